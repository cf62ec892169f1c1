/*
 * Shows income and refund breakdowns for a chosen date range as two pie charts, and can print the
 * last report that loaded. onCreateView wires the time picker and the retry view to loadData, then
 * starts a first load. loadData sends the dates as yyyy-MM-dd. On a success code it stores the
 * response and its dates for printList, then draws each list through getEntries, getLegendEntry
 * and initPieChart, or shows that list's placeholder. Slices and legend lines both take their
 * colour from COLORS by index, so each legend line matches its slice.
 */
package com.renlanex.pos.ui.report.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.report.model.ReportIncomeModel;
import com.renlanex.pos.api.vo.report.request.ReportRequest;
import com.renlanex.pos.api.vo.report.response.ReportIncomeResponse;
import com.renlanex.pos.databinding.FragmentReportIncomeBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.printer.Printer;
import com.renlanex.pos.device.printer.PrinterData;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.ReportTimeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class ReportIncomeFragment extends Fragment {
    /**
     * Slice and legend colours, used in list order, so slice i and legend entry i share a colour.
     * Lists longer than 12 items reuse the colours from the start.
     */
    public static final int[] COLORS = {
            Color.rgb(0, 139, 205), Color.rgb(255, 238, 35), Color.rgb(0, 158, 157), Color.rgb(243, 151, 0), Color.rgb(161, 201, 125),
            Color.rgb(187, 123, 172), Color.rgb(131, 193, 213), Color.rgb(220, 157, 112), Color.rgb(0, 152, 63),
            Color.rgb(249, 208, 201), Color.rgb(200, 78, 77), Color.rgb(129, 197, 171)
    };
    /**
     * Set in onAttach and used for inflation, toasts, colours and printing; it is null before the
     * fragment is attached.
     */
    private Context context;
    private FragmentReportIncomeBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the attached context instead of the inflater passed in. attachToRoot is
        // false because the fragment manager adds the returned root to the container.
        binding = FragmentReportIncomeBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.reportTimeLayout.setType(ReportTimeLayout.TYPE_STANDARD);
        binding.reportTimeLayout.setPrintVisible(true);
        // Search reloads the charts with the picker's current range; print uses what was stored
        // from the last successful load.
        binding.reportTimeLayout.setPrintListener(this::printList);
        binding.reportTimeLayout.setClickListener(this::loadData);

        binding.stateView.setLoadingResource(R.layout.layout_loading);
        binding.stateView.setRetryResource(R.layout.layout_retry);
        binding.stateView.setOnRetryClickListener(this::loadData);

        // Loads at once so the charts fill for the picker's starting range.
        loadData();
    }

    private void loadData() {
        // The loading view stays until onNext or onError swaps it for content or retry.
        binding.stateView.showLoading();
        ReportRequest request = new ReportRequest();
        // Joda formats the time in the device's default zone and keeps only the calendar day, so
        // the server receives whole days.
        request.startDate = new DateTime(binding.reportTimeLayout.startTime).toString("yyyy-MM-dd");
        request.endDate = new DateTime(binding.reportTimeLayout.endTime).toString("yyyy-MM-dd");
        // The request runs on the IO scheduler and results arrive on the main thread, which the
        // view updates below need.
        RetrofitApi.getReportProtocol(context).getIncome(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ReportIncomeResponse>() {
            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                super.onError(e);
                // A failed call shows its message and offers retry. The response stored by an
                // earlier load is kept, so print still uses it.
                BigToast.getInstance().showToast(context, e.message);
                binding.stateView.showRetry();
            }

            @Override
            public void onNext(ReportIncomeResponse value) {
                super.onNext(value);
                // Only code 0000 counts as success. Any other code shows the server message and
                // offers retry, and the previously stored response is kept.
                if (value.code.equals("0000")) {
                    binding.stateView.showContent();
                    // The response and the dates it was requested for are stored together, so a
                    // later print matches what was loaded even if the picker changes afterwards.
                    currentResponse = value;
                    currentStartDate = request.startDate;
                    currentEndDate = request.endDate;
                    // A null or empty list swaps the chart for its placeholder. The two lists are
                    // checked separately, so one chart can show while the other is empty.
                    if (value.incomeList != null && value.incomeList.size() != 0) {
                        binding.noIncomeLayout.mainLayout.setVisibility(View.GONE);
                        binding.incomeChart.setVisibility(View.VISIBLE);
                        initPieChart(binding.incomeChart, getEntries(value.incomeList), getLegendEntry(value.incomeList));
                    } else {
                        binding.noIncomeLayout.mainLayout.setVisibility(View.VISIBLE);
                        binding.incomeChart.setVisibility(View.GONE);
                    }
                    if (value.refundList != null && value.refundList.size() != 0) {
                        binding.noRefundLayout.mainLayout.setVisibility(View.GONE);
                        binding.refundChart.setVisibility(View.VISIBLE);
                        initPieChart(binding.refundChart, getEntries(value.refundList), getLegendEntry(value.refundList));
                    } else {
                        binding.noRefundLayout.mainLayout.setVisibility(View.VISIBLE);
                        binding.refundChart.setVisibility(View.GONE);
                    }
                } else {
                    BigToast.getInstance().showToast(context, value.msg);
                    binding.stateView.showRetry();
                }
            }
        });
    }

    /**
     * Builds one slice per model in list order, sized by its subtotal parsed from text. A subtotal
     * that is not a number makes parseFloat throw NumberFormatException, and a null one throws
     * NullPointerException.
     */
    private ArrayList<PieEntry> getEntries(List<ReportIncomeModel> list) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (ReportIncomeModel model : list) {
            entries.add(new PieEntry(Float.parseFloat(model.subtotal)));
        }
        return entries;

    }

    /**
     * Builds the custom legend in the same order as getEntries, so legend entry i uses COLORS[i %
     * 12] just as slice i does. For example, the 14th item (i = 13) takes COLORS[1].
     */
    private ArrayList<LegendEntry> getLegendEntry(List<ReportIncomeModel> list) {
        ArrayList<LegendEntry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            entries.add(new LegendEntry(list.get(i).payWayName + "：" + list.get(i).subtotal,
                    Legend.LegendForm.LINE, 40, 8, null, COLORS[i % COLORS.length]));
        }
        return entries;
    }

    /**
     * Sets every option and the data each time it runs, so a reload replaces the chart's previous
     * data and legend instead of adding to them.
     */
    private void initPieChart(PieChart pieChart, ArrayList<PieEntry> entries, ArrayList<LegendEntry> legendEntries) {
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(ContextCompat.getColor(context, R.color.brown_50));

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // The hole covers 58 percent of the radius and the translucent ring reaches 61 percent,
        // leaving a 3 percent band around the hole.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        // Starts a 1.4 second grow animation along the Y axis; the data set below is what gets
        // animated once setData and invalidate run.
        pieChart.animateY(1400, Easing.EaseInOutQuad);

        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setTextSize(16f);
        legend.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);
        // setCustom replaces the legend the chart would build from the data set, which is why
        // getLegendEntry must keep the slices' order and colours.
        legend.setCustom(legendEntries);

        // The label is empty because the custom legend supplies all the text.
        PieDataSet pieDataSet = new PieDataSet(entries, "");

        pieDataSet.setDrawIcons(false);

        ArrayList<Integer> colors = new ArrayList<>();

        // The whole palette is passed and the data set cycles it by slice index, matching the
        // legend's i % COLORS.length choice.
        for (int color : COLORS) {
            colors.add(color);
        }

        pieDataSet.setColors(colors);


        PieData data = new PieData(pieDataSet);

        // 值的颜色：透明，不显示数值
        data.setValueTextColor(ContextCompat.getColor(context, android.R.color.transparent));
        pieChart.setData(data);

        pieChart.invalidate();
    }


    /**
     * Last successful response and the dates it was requested for; null until the first success,
     * which printList checks.
     */
    private ReportIncomeResponse currentResponse;
    private String currentStartDate;
    private String currentEndDate;

    /**
     * Prints the stored response. Nothing is written unless an ESC printer is present, and only
     * printers of type 0 get the data. The date range on the slip is the one the stored response
     * was loaded for.
     */
    private void printList() {
        // Before any successful load there is nothing to print, so the user gets a toast instead.
        if (currentResponse == null) {
            BigToast.getInstance().showToast(context, "无法打印");
            return;
        }
        if (DeviceUtils.hasEscPrinter()) {
            // Each attached printer of ESC type receives its own copy of the report; printers of
            // other types are skipped.
            for (Printer printer : DeviceUtils.printer) {
                if (DeviceUtils.getPrinterType(printer) == DeviceUtils.TYPE_ESC) {
                    printer.write(context, PrinterData.getIncomeReportData(context,
                            currentStartDate,
                            currentEndDate,
                            currentResponse));
                }
            }
        }
    }
}
