/*
 * Shows a payment report for the date range chosen in the time layout, split into income and
 * refunds by payment method. loadData fetches the report, stores a successful non-empty response
 * in currentResponse, and calls setViews. setViews fills the list and pie chart from the income or
 * refund data, depending on position. Tapping the income or refund panel changes position and
 * redraws without a new request. Tapping a pie slice highlights the matching list row through the
 * entries list, and printList prints currentResponse.
 */
package com.renlanex.pos.ui.report.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.report.model.ReportIncomeModel;
import com.renlanex.pos.api.vo.report.request.ReportRequest;
import com.renlanex.pos.api.vo.report.response.ReportIncomeResponse;
import com.renlanex.pos.constant.ReportType;
import com.renlanex.pos.databinding.FragmentReportPayBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.printer.Printer;
import com.renlanex.pos.device.printer.PrinterData;
import com.renlanex.pos.ui.report.adapter.ReportPayAdapter;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.ReportTimeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class ReportPayFragment extends Fragment {

    private FragmentReportPayBinding payBinding;
    private Context context;
    /**
     * Last successful response that had data. It is null before the first load and after an error,
     * a non-success code or an empty result, and printList refuses to print while it is null.
     */
    private ReportIncomeResponse currentResponse;
    private ArrayList<PieEntry> entries;
    /**
     * 0 selects the income tab and any other value selects refunds; onViewClicked only sets 0 or
     * 1. The field is not reset by loadData, so a reload keeps the tab the user last picked.
     */
    private int position = 0;
    private ReportPayAdapter adapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs before the root is returned, so the first request starts while the view is
        // still being created.
        payBinding = FragmentReportPayBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        return payBinding.getRoot();
    }

    private void initView() {
        payBinding.reportTimeLayout.setType(ReportTimeLayout.TYPE_STANDARD);
        payBinding.reportTimeLayout.setPrintVisible(true);
        payBinding.reportTimeLayout.setPrintListener(this::printList);
        payBinding.reportTimeLayout.setClickListener(this::loadData);

        payBinding.stateView.setLoadingResource(R.layout.layout_loading);
        payBinding.stateView.setRetryResource(R.layout.layout_retry);
        payBinding.stateView.setOnRetryClickListener(this::loadData);
        payBinding.stateView.setEmptyResource(R.layout.layout_report_empty);

        // Both summary panels share one handler, which tells them apart by view id.
        ListenerUtils.setClickListener(this::onViewClicked, payBinding.incomeLayout, payBinding.refundLayout);

        loadData();
    }


    private void loadData() {
        ReportRequest request = new ReportRequest();
        // Only the calendar date is sent, formatted as yyyy-MM-dd, so the time of day in startTime
        // and endTime does not affect the query.
        request.startDate = new DateTime(payBinding.reportTimeLayout.startTime).toString("yyyy-MM-dd");
        request.endDate = new DateTime(payBinding.reportTimeLayout.endTime).toString("yyyy-MM-dd");

        // The loading state stays up until onNext or onError replaces it with retry, empty or
        // content.
        payBinding.stateView.showLoading();
        RetrofitApi.getReportProtocol(context).getIncome(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ReportIncomeResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException responseException) {
                        super.onError(responseException);
                        currentResponse = null;
                        BigToast.getInstance().showToast(context, responseException.message);
                        payBinding.stateView.showRetry();
                    }

                    @Override
                    public void onNext(ReportIncomeResponse reportIncomeResponse) {
                        super.onNext(reportIncomeResponse);
                        // "0000" is the only code treated as success; any other code shows the
                        // server's msg and offers retry.
                        if (!reportIncomeResponse.code.equals("0000")) {
                            currentResponse = null;
                            BigToast.getInstance().showToast(context, reportIncomeResponse.msg);
                            payBinding.stateView.showRetry();
                        } else if (reportIncomeResponse.incomeList.size() == 0 && reportIncomeResponse.refundList.size() == 0) {
                            currentResponse = null;
                            payBinding.stateView.showEmpty();
                        } else {
                            payBinding.stateView.showContent();
                            currentResponse = reportIncomeResponse;
                            payBinding.incomeText.setText(reportIncomeResponse.incomeTotal);
                            // setViews overwrites this with the total for the selected tab.
                            payBinding.listPriceText.setText(reportIncomeResponse.incomeTotal);
                            payBinding.refundText.setText(reportIncomeResponse.refundTotal);

                            setViews();
                        }
                    }
                });
    }


    /**
     * Requires currentResponse to be non-null. A new adapter and new chart data are built on every
     * call, so switching tabs rebuilds both from the stored response.
     */
    private void setViews() {
        if (position == 0) {
            adapter = new ReportPayAdapter(context, currentResponse.incomeList);

            payBinding.payList.setAdapter(adapter);
            initPieChart(payBinding.incomeChart, getEntries(currentResponse.incomeList));
            // The selected panel gets blue_grey_200 and hides its detail text; the other panel
            // gets blue_grey_100 and shows its detail text.
            payBinding.incomeLayout.setBackgroundResource(R.color.blue_grey_200);
            payBinding.incomeDetailText.setVisibility(View.GONE);
            payBinding.refundLayout.setBackgroundResource(R.color.blue_grey_100);
            payBinding.refundDetailText.setVisibility(View.VISIBLE);
            // The footer label and amount always follow the selected tab.
            payBinding.listText.setText("收入合计");
            payBinding.listPriceText.setText(currentResponse.incomeTotal);


        } else {
            adapter = new ReportPayAdapter(context, currentResponse.refundList);

            payBinding.payList.setAdapter(adapter);
            initPieChart(payBinding.incomeChart, getEntries(currentResponse.refundList));
            payBinding.incomeLayout.setBackgroundResource(R.color.blue_grey_100);
            payBinding.incomeDetailText.setVisibility(View.VISIBLE);
            payBinding.refundLayout.setBackgroundResource(R.color.blue_grey_200);
            payBinding.refundDetailText.setVisibility(View.GONE);
            payBinding.listText.setText("退款合计");
            payBinding.listPriceText.setText(currentResponse.refundTotal);
        }
    }

    /**
     * Ids other than the two panels fall through the switch and change nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.incomeLayout:
                position = 0;
                setViews();
                break;
            case R.id.refundLayout:
                position = 1;
                setViews();
                break;
        }
    }


    /**
     * Each model becomes one slice in list order, so slice index i matches adapter row i. For
     * example, subtotal "12.50" with payWayName "Cash" gives a slice of value 12.5 labelled
     * "Cash". Float.parseFloat throws on a subtotal that is not a number. The list is also kept in
     * the entries field for getEntryPosition.
     */
    private ArrayList<PieEntry> getEntries(List<ReportIncomeModel> lists) {
        entries = new ArrayList<>();
        for (ReportIncomeModel model : lists) {
            entries.add(new PieEntry(Float.parseFloat(model.subtotal), model.payWayName));
        }
        return entries;
    }

    /**
     * Matches by label, not by object, so the first entry with an equal payWayName wins when names
     * repeat; returns -1 when no label matches.
     */
    private int getEntryPosition(PieEntry entry) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getLabel().equals(entry.getLabel())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The single incomeChart is reused for both tabs, so every call resets its styling, replaces
     * its data and sets a new selection listener.
     */
    private void initPieChart(PieChart pieChart, ArrayList<PieEntry> entries) {
        // Slices show raw subtotals, not percentages.
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);


        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(ContextCompat.getColor(context, R.color.brown_50));

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // Both radii are percentages of the chart radius, leaving a thin ring between 58 and 61
        // that is drawn in white at alpha 110 of 255.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setRotationAngle(0);

        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        // Alpha 00 makes slice labels invisible. Together with transparent value text and the
        // hidden legend, the chart shows only coloured slices, and names and amounts appear in the
        // list.
        pieChart.setEntryLabelColor(Color.parseColor("#00FFFFFF"));

        pieChart.animateY(1400, Easing.EaseInOutQuad);
        pieChart.getLegend().setEnabled(false);


        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        ArrayList<Integer> colors = new ArrayList<>();
        // When there are more slices than ReportType.COLORS, MPAndroidChart reuses the colours in
        // a cycle.
        for (int color : ReportType.COLORS) {
            colors.add(color);
        }

        dataSet.setColors(colors);


        PieData data = new PieData(dataSet);
        data.setValueTextColor(ContextCompat.getColor(context, android.R.color.transparent));

        pieChart.setData(data);

        // Forces a redraw so the new data appears at once.
        pieChart.invalidate();
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The listener reads the adapter field when a slice is tapped, so it always
                // targets the adapter set by the latest setViews.
                adapter.highLightPosition = getEntryPosition((PieEntry) e);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected() {
                // -1 clears any row highlight.
                adapter.highLightPosition = -1;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the report to every printer classified as ESC; if none is connected, nothing happens
     * and no message is shown. The dates printed are read from the time layout at print time.
     */
    public void printList() {
        if (currentResponse == null) {
            // Shown when no loaded data exists.
            BigToast.getInstance().showToast(context, "无法打印");
            return;
        }
        if (DeviceUtils.hasEscPrinter()) {
            for (Printer printer : DeviceUtils.printer) {
                if (DeviceUtils.getPrinterType(printer) == DeviceUtils.TYPE_ESC) {
                    printer.write(context, PrinterData.getIncomeReportData(context, new DateTime(payBinding.reportTimeLayout.startTime).toString("yyyy-MM-dd"),
                            new DateTime(payBinding.reportTimeLayout.endTime).toString("yyyy-MM-dd"), currentResponse));

                }
            }
        }
    }

}
