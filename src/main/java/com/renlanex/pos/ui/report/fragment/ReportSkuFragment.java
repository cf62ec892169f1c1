/*
 * Shows product sales statistics for the date range and category picked in the report time bar,
 * either as a top-ten view or as a paged list. The time bar's click and category callbacks, and
 * the two mode buttons, all go through refreshData, which resets paging and calls loadData to pick
 * the top-ten or list request from contentPosition. Requests run on the io scheduler and their
 * results arrive on the main thread. There they fill the pie charts and the rank and legend lists.
 * The position field picks sales or refund rows in both modes, and the print action sends the full
 * report to every ESC-type printer.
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
import com.renlanex.pos.api.vo.report.model.ReportSalesModel;
import com.renlanex.pos.api.vo.report.request.ReportListRequest;
import com.renlanex.pos.api.vo.report.request.ReportSalesRequest;
import com.renlanex.pos.api.vo.report.response.ReportSalesResponse;
import com.renlanex.pos.constant.ReportType;
import com.renlanex.pos.databinding.FragmentReportSkuBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.printer.Printer;
import com.renlanex.pos.device.printer.PrinterData;
import com.renlanex.pos.ui.report.adapter.ReportRankAdapter;
import com.renlanex.pos.ui.report.adapter.ReportSalesAdapter;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadMore;
import com.renlanex.pos.widget.ReportTimeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 商品销售统计分析
 */
public class ReportSkuFragment extends Fragment implements LoadMore.LoadMoreListener {
    /**
     * Set in onAttach and used for inflation, toasts, colours and API calls, so views must not be
     * built before attach.
     */
    private Context context;
    private FragmentReportSkuBinding binding;
    /**
     * Values for contentPosition, which picks the mode loadData requests and shows.
     */
    private static final int POSITION_TOP_10 = 1;
    private static final int POSITION_LIST = 2;
    /**
     * Values for position, sent unchanged as the list request's dataType; POSITION_ALL is used
     * only by printList so that one response carries both sales and refund rows.
     */
    private static final int POSITION_SALES = 1;
    private static final int POSITION_REFUND = 2;
    private static final int POSITION_ALL = 3;
    private int contentPosition = POSITION_TOP_10;
    /**
     * Latest top-ten response, kept so the sales and refund tabs can redraw from it without a new
     * request.
     */
    private ReportSalesResponse currentResponse;
    /**
     * Also sent as dataType by loadList, and setTop10Views may force it to whichever side has
     * data.
     */
    private int position = POSITION_SALES;  // 1销售  2 退货
    private ReportRankAdapter rankAdapter;
    private ReportSalesAdapter salesAdapter;
    /**
     * One-based page for loadList; onLoadMore raises it and a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Cleared when a later page returns no rows, which stops further load-more calls until the
     * next refresh.
     */
    private boolean hasMore = true;
    /**
     * Keeps onLoadMore from starting a second list request while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Generation counter; loadList captures it per request and drops any response whose captured
     * value no longer matches.
     */
    private int requestSerial = 0;
    /**
     * The same list instance is handed to the rank adapter on page one, so later pages can append
     * to it and just notify the adapter.
     */
    private List<ReportSalesModel> sales;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the attached context rather than the passed inflater; the binding stays in
        // a field because every callback reads views through it.
        binding = FragmentReportSkuBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * Wires the time bar, state view, load-more and click handlers, then starts the first top-ten
     * load, which matches the initial contentPosition.
     */
    private void initView() {
        binding.reportTimeLayout.setType(ReportTimeLayout.TYPE_CATEGORY);
        binding.reportTimeLayout.setPrintVisible(true);
        // The print action reads only the date range, not the selected category.
        binding.reportTimeLayout.setPrintListener(this::printList);
        binding.reportTimeLayout.setClickListener(this::refreshData);
        binding.reportTimeLayout.setCategoryListener(this::refreshData);

        binding.stateView.setLoadingResource(R.layout.layout_loading);
        binding.stateView.setRetryResource(R.layout.layout_retry);
        binding.stateView.setEmptyResource(R.layout.layout_report_empty);
        // Retry calls loadData without resetting paging, so a failed first page is simply
        // requested again.
        binding.stateView.setOnRetryClickListener(this::loadData);

        // LoadMore reports scrolling on rankList back to onLoadMore.
        new LoadMore(this).attach(binding.rankList);
        ListenerUtils.setClickListener(this::onViewClicked,
                binding.incomeLayout, binding.refundLayout, binding.top10Btn, binding.listBtn);
        loadTop10();
    }

    /**
     * Bumping requestSerial makes any list response still in flight stale, and clearing isLoading
     * lets the new first page start at once.
     */
    private void refreshData() {
        page = 1;
        hasMore = true;
        isLoading = false;
        requestSerial++;
        loadData();
    }

    /**
     * Besides sending the request, switches the visible layout and swaps the two button colours,
     * so the active mode's button is teal.
     */
    private void loadData() {
        if (contentPosition == POSITION_TOP_10) {
            loadTop10();
            binding.top10Layout.setVisibility(View.VISIBLE);
            binding.listLayout.setVisibility(View.GONE);
            binding.top10Btn.setBackgroundResource(R.color.teal_300);
            binding.listBtn.setBackgroundResource(R.color.blue_grey_200);
        } else if (contentPosition == POSITION_LIST) {
            loadList();
            binding.top10Layout.setVisibility(View.GONE);
            binding.listLayout.setVisibility(View.VISIBLE);
            binding.top10Btn.setBackgroundResource(R.color.blue_grey_200);
            binding.listBtn.setBackgroundResource(R.color.teal_300);
        }
    }

    /**
     * Prints one report covering both sales and refund rows for the chosen dates. It asks for page
     * 1 with 9999 rows, unlike the 20 rows the on-screen list uses.
     */
    private void printList() {
        ReportListRequest report = new ReportListRequest();
        report.startDate = new DateTime(binding.reportTimeLayout.startTime).toString("yyyy-MM-dd");
        report.endDate = new DateTime(binding.reportTimeLayout.endTime).toString("yyyy-MM-dd");
        report.dataType = POSITION_ALL;
        report.page = 1;
        report.rows = 9999;
        RetrofitApi.getReportProtocol(context).getSkuSaleList(report)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ReportSalesResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        BigToast.getInstance().showToast(context, e.message);
                    }

                    @Override
                    public void onNext(ReportSalesResponse response) {
                        super.onNext(response);
                        // Only the "0000" code reaches the printers; any other code shows the
                        // failure toast.
                        if (response.code.equals("0000")) {
                            if (DeviceUtils.hasEscPrinter()) {
                                // Writes the same report to each printer whose type is ESC, so two
                                // ESC printers print two copies.
                                for (Printer printer : DeviceUtils.printer) {
                                    if (DeviceUtils.getPrinterType(printer) == DeviceUtils.TYPE_ESC) {
                                        printer.write(context, PrinterData.getSkuReportData("商品销售统计", 1, report.startDate,
                                                report.endDate, response.salesDatas, response.refundDatas));
                                    }
                                }
                            }
                        } else {
                            BigToast.getInstance().showToast(context, "加载订单数据失败");
                        }
                    }
                });

    }

    /**
     * Requests one page of 20 rows of the current sales or refund type, filtered by the selected
     * category when one is set.
     */
    private void loadList() {
        isLoading = true;
        // Captured now so the callbacks can tell whether a refresh happened after this request was
        // sent.
        final int serial = requestSerial;
        if (page == 1) {
            // The full-screen loading state appears only for the first page; later pages load
            // under the existing rows.
            binding.stateView.showLoading();
        }
        ReportListRequest report = new ReportListRequest();
        report.startDate = new DateTime(binding.reportTimeLayout.startTime).toString("yyyy-MM-dd");
        report.endDate = new DateTime(binding.reportTimeLayout.endTime).toString("yyyy-MM-dd");
        if (binding.reportTimeLayout.selectCategory != null) {
            report.categoryGid = binding.reportTimeLayout.selectCategory.id;
            report.level = binding.reportTimeLayout.selectCategory.level;
        }
        report.dataType = position;
        report.page = page;
        report.rows = 20;
        RetrofitApi.getReportProtocol(context).getSkuSaleList(report)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ReportSalesResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        // A stale response returns before touching isLoading, which refreshData
                        // has already cleared for the newer request.
                        if (serial != requestSerial) {
                            return;
                        }
                        BigToast.getInstance().showToast(context, e.message);
                        if (page == 1) {
                            binding.stateView.showRetry();
                        } else {
                            // Rolls back the increment from onLoadMore. For example, page 3 fails,
                            // page goes back to 2, and the next scroll asks for page 3 again.
                            page--;
                        }
                        isLoading = false;
                    }

                    @Override
                    public void onNext(ReportSalesResponse response) {
                        super.onNext(response);
                        if (serial != requestSerial) {
                            return;
                        }
                        if (response.code.equals("0000")) {
                            List<ReportSalesModel> salesModelList;
                            // Picks the sales or refund list from the response according to the
                            // position in effect when the response arrives.
                            if (position == POSITION_SALES) {
                                salesModelList = response.salesDatas;
                            } else {
                                salesModelList = response.refundDatas;
                            }
                            if (page == 1) {
                                // A null first page becomes an empty list so a later addAll has a
                                // list to append to.
                                sales = salesModelList != null ? salesModelList : new ArrayList<>();
                                // A fresh adapter on page one drops rows left from an earlier
                                // filter or from the top-ten view.
                                rankAdapter = new ReportRankAdapter(context, sales);
                                binding.rankList.setAdapter(rankAdapter);
                                if (sales.size() > 0) {
                                    binding.stateView.showContent();
                                } else {
                                    binding.stateView.showEmpty();
                                }
                            } else if (salesModelList != null && salesModelList.size() > 0) {
                                sales.addAll(salesModelList);
                                rankAdapter.notifyDataSetChanged();
                            } else {
                                // A later page with no rows is treated as the end of the data.
                                hasMore = false;
                            }
                        } else {
                            // Any code other than "0000" is handled like a network error: retry on
                            // page one, otherwise roll back the page.
                            BigToast.getInstance().showToast(context, "加载订单数据失败");
                            if (page == 1) {
                                binding.stateView.showRetry();
                            } else {
                                page--;
                            }
                        }
                        isLoading = false;
                    }
                });
    }

    /**
     * Loads the top-ten sales and refund rows in one request. It has no paging and does not check
     * requestSerial, so it relies only on currentResponse being replaced.
     */
    private void loadTop10() {
        binding.stateView.showLoading();
        ReportSalesRequest report = new ReportSalesRequest();
        report.startDate = new DateTime(binding.reportTimeLayout.startTime).toString("yyyy-MM-dd");
        report.endDate = new DateTime(binding.reportTimeLayout.endTime).toString("yyyy-MM-dd");
        if (binding.reportTimeLayout.selectCategory != null) {
            report.categoryGid = binding.reportTimeLayout.selectCategory.id;
            report.level = binding.reportTimeLayout.selectCategory.level;
        }
        RetrofitApi.getReportProtocol(context).getTop10Sales(report)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ReportSalesResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        BigToast.getInstance().showToast(context, e.message);
                        binding.stateView.showRetry();
                    }

                    @Override
                    public void onNext(ReportSalesResponse response) {
                        super.onNext(response);
                        // Stored before drawing so the tab clicks in onViewClicked can redraw from
                        // the same data.
                        currentResponse = response;
                        setTop10Views();
                    }
                });
    }

    /**
     * Redraws the top-ten view from currentResponse for the current position. It forces position
     * onto the side that has data, styles the two tabs, then rebuilds both pie charts and both
     * lists.
     */
    private void setTop10Views() {
        if (!currentResponse.code.equals("0000")) {
            BigToast.getInstance().showToast(context, currentResponse.msg);
            binding.stateView.showRetry();
            return;
        }

        // Null and empty lists both count as no data.
        boolean hasIncome = currentResponse.salesDatas != null && currentResponse.salesDatas.size() != 0;
        boolean hasRefund = currentResponse.refundDatas != null && currentResponse.refundDatas.size() != 0;
        if (!hasIncome && !hasRefund) {
            binding.stateView.showEmpty();
            return;
        }
        if (hasIncome) {
            binding.incomeLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the missing tab's space in the layout.
            binding.incomeLayout.setVisibility(View.INVISIBLE);
        }
        if (hasRefund) {
            binding.refundLayout.setVisibility(View.VISIBLE);
        } else {
            binding.refundLayout.setVisibility(View.INVISIBLE);
        }
        // The spacer disappears only when both tabs are shown; with one tab it still holds space.
        binding.afterPlaceView.setVisibility(hasIncome && hasRefund ? View.GONE : View.INVISIBLE);

        // For example, no sales rows and three refund rows set position to refund, even if the
        // sales tab was the last one picked.
        if (!hasIncome) {
            position = POSITION_REFUND;
        }
        if (!hasRefund) {
            position = POSITION_SALES;
        }

        List<ReportSalesModel> datas;
        if (position == POSITION_SALES) {
            datas = currentResponse.salesDatas;
            // The selected tab gets the darker shade and hides its detail hint, while the other
            // tab shows its hint.
            binding.incomeLayout.setBackgroundResource(R.color.blue_grey_200);
            binding.incomeDetailText.setVisibility(View.GONE);
            binding.refundLayout.setBackgroundResource(R.color.blue_grey_100);
            binding.refundDetailText.setVisibility(View.VISIBLE);
        } else {
            datas = currentResponse.refundDatas;
            binding.incomeLayout.setBackgroundResource(R.color.blue_grey_100);
            binding.incomeDetailText.setVisibility(View.VISIBLE);
            binding.refundLayout.setBackgroundResource(R.color.blue_grey_200);
            binding.refundDetailText.setVisibility(View.GONE);
        }

        binding.stateView.showContent();
        // Both charts and both adapters share the same datas list, so a slice's index in the chart
        // matches its row in the legend list.
        initPieChart(binding.priceChart, getAmountEntries(datas), "前十名金额占比");
        initPieChart(binding.numberChart, getNumberEntries(datas), "前十名数量占比");

        rankAdapter = new ReportRankAdapter(context, datas);
        salesAdapter = new ReportSalesAdapter(context, datas);
        binding.rankList.setAdapter(rankAdapter);
        binding.legendList.setAdapter(salesAdapter);

        binding.priceChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Maps the tapped slice back to a legend row by name, then clears the other
                // chart's highlight so only one chart shows a selection.
                salesAdapter.highLightPosition = getEntryPosition((PieEntry) e, datas);
                salesAdapter.notifyDataSetChanged();
                binding.numberChart.highlightValue(null);
            }

            @Override
            public void onNothingSelected() {
                // Clearing the selection sets -1, which getEntryPosition also returns when no name
                // matches.
                salesAdapter.highLightPosition = -1;
                salesAdapter.notifyDataSetChanged();
            }
        });

        binding.numberChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                salesAdapter.highLightPosition = getEntryPosition((PieEntry) e, datas);
                salesAdapter.notifyDataSetChanged();
                binding.priceChart.highlightValue(null);
            }

            @Override
            public void onNothingSelected() {
                salesAdapter.highLightPosition = -1;
                salesAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Linear search for the first row whose skuName equals the slice label. With duplicate names
     * the first row wins, and with no match it returns -1.
     */
    private int getEntryPosition(PieEntry e, List<ReportSalesModel> datas) {
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).skuName.equals(e.getLabel())) {
                return i;
            }
        }
        return -1;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The mode buttons start new requests through refreshData.
            case R.id.top10Btn:
                contentPosition = POSITION_TOP_10;
                refreshData();
                break;
            case R.id.listBtn:
                contentPosition = POSITION_LIST;
                refreshData();
                break;
            case R.id.incomeLayout:
                // The income and refund tabs send no request; they redraw from currentResponse,
                // and the paging reset only matters for a later list load.
                position = POSITION_SALES;
                page = 1;
                hasMore = true;
                setTop10Views();
                break;
            case R.id.refundLayout:
                position = POSITION_REFUND;
                page = 1;
                hasMore = true;
                setTop10Views();
                break;
            default:
                break;
        }
    }

    /**
     * Turns each row's amount string into a slice value with the row's skuName as label. For
     * example, "12.50" becomes a 12.5 slice; a string that is not a number makes Float.parseFloat
     * throw.
     */
    private ArrayList<PieEntry> getAmountEntries(List<ReportSalesModel> salesModelList) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (ReportSalesModel salesModel : salesModelList) {
            entries.add(new PieEntry(Float.parseFloat(salesModel.subtotalAmount), salesModel.skuName));
        }
        return entries;
    }

    /**
     * Same as getAmountEntries but uses the quantity string, so both charts have slices in the
     * same order.
     */
    private ArrayList<PieEntry> getNumberEntries(List<ReportSalesModel> salesModelList) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (ReportSalesModel salesModel : salesModelList) {
            entries.add(new PieEntry(Float.parseFloat(salesModel.subtotalQuantity), salesModel.skuName));
        }
        return entries;
    }

    /**
     * Sets up a donut chart with no legend and with transparent values and labels. Slice names are
     * therefore seen only through the legend list and its highlight. The animation replays each
     * time the chart is rebuilt.
     */
    private void initPieChart(PieChart pieChart, ArrayList<PieEntry> entries, String centerText) {
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(ContextCompat.getColor(context, R.color.brown_50));
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // Hole and translucent ring radii are percentages of the chart radius, so the ring shows
        // as a thin band between 58 and 61.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.getLegend().setEnabled(false);
        pieChart.setCenterText(centerText);
        pieChart.animateY(1400, Easing.EaseInOutQuad);
        pieChart.setEntryLabelColor(Color.parseColor("#00FFFFFF"));  // 隐藏文字

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        // Colours come from ReportType.COLORS in order; the chart library reuses them cyclically
        // when there are more slices than colours.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int color : ReportType.COLORS) {
            colors.add(color);
        }
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // Value text is drawn in the transparent colour, which hides slice values the same way the
        // label colour hides names.
        data.setValueTextColor(ContextCompat.getColor(context, android.R.color.transparent));
        pieChart.setData(data);
        pieChart.invalidate();
    }

    @Override
    public void onLoadMore() {
        L.d("调用这里了没有");
        // page is advanced only in list mode, when more data is expected and no request is in
        // flight. This prevents skipped or repeated pages.
        if (contentPosition == POSITION_LIST && hasMore && !isLoading) {
            // loadList reads this page number; if that request fails it lowers the page again, so
            // a page is never skipped.
            page++;
            loadList();
        }
    }
}
