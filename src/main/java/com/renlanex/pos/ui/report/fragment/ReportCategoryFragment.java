/*
 * Shows a category sales report in two modes: a top-ten view with amount and quantity pie charts
 * plus rank and legend lists, and a paged list loaded twenty rows at a time as the user scrolls.
 * The time layout supplies the date range and class level for every request, and its changes run
 * refreshData, which routes through loadData by contentPosition. position picks sales or refund
 * rows for both modes, so the list shows whichever side was last picked in the top-ten view. page,
 * hasMore, isLoading and listRequestId together keep list paging in order and drop stale
 * responses, while printing fetches all rows separately and sends them to ESC printers.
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
import com.renlanex.pos.databinding.FragmentReportCategoryBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.printer.Printer;
import com.renlanex.pos.device.printer.PrinterData;
import com.renlanex.pos.ui.report.adapter.ReportRankAdapter;
import com.renlanex.pos.ui.report.adapter.ReportSalesAdapter;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.LoadMore;
import com.renlanex.pos.widget.ReportTimeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class ReportCategoryFragment extends Fragment implements LoadMore.LoadMoreListener {

    private FragmentReportCategoryBinding binding;
    private Context context;
    /**
     * The sales and refund values double as the request dataType; POSITION_ALL is sent only by
     * printList, whose output uses both salesDatas and refundDatas.
     */
    private static final int POSITION_SALES = 1;
    private static final int POSITION_REFUND = 2;
    private static final int POSITION_ALL = 3;
    /**
     * Values for contentPosition; they overlap numerically with the sales/refund constants but
     * live in a separate field, so the two sets are never compared with each other.
     */
    private static final int POSITION_TOP_10 = 1;
    private static final int POSITION_LIST = 2;
    private int contentPosition = POSITION_TOP_10;
    private int position = POSITION_SALES;
    private ReportRankAdapter rankAdapter;
    private ReportSalesAdapter salesAdapter;
    /**
     * Last top-ten response, kept so that switching between the income and refund tabs redraws
     * from it without a new request.
     */
    private ReportSalesResponse currentResponse;
    /**
     * Next list page to request, starting at 1; onLoadMore increments it before the request and a
     * failed later page steps it back.
     */
    private int page = 1;
    private boolean hasMore = true;
    /**
     * Set while a list page is in flight so onLoadMore cannot send a second request on top of it.
     */
    private boolean isLoading = false;
    /**
     * Bumped for each list request and on resets; a response whose captured id no longer matches
     * is ignored, so a slow page from an old range or mode cannot overwrite newer rows.
     */
    private int listRequestId = 0;
    /**
     * Rows shown by rankAdapter in list mode; later pages are appended to this same list.
     */
    private List<ReportSalesModel> sales;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReportCategoryBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * Wires the time layout so print runs printList and a range or class change runs refreshData,
     * then sets up the loading, retry and empty states and starts in top-ten mode to match
     * contentPosition's initial value. LoadMore is attached to rankList, which both modes share,
     * so onLoadMore has to check the mode itself.
     */
    private void initView() {
        binding.reportTimeLayout.setType(ReportTimeLayout.TYPE_CLASS);
        binding.reportTimeLayout.setPrintVisible(true);
        binding.reportTimeLayout.setPrintListener(() -> printList());
        binding.reportTimeLayout.setClickListener(() -> refreshData());
        binding.reportTimeLayout.setClassListener(() -> refreshData());
        binding.stateView.setLoadingResource(R.layout.layout_loading);
        binding.stateView.setRetryResource(R.layout.layout_retry);
        binding.stateView.setEmptyResource(R.layout.layout_report_empty);
        binding.stateView.setOnRetryClickListener(() -> refreshData());
        loadTop10();
        new LoadMore(this).attach(binding.rankList);
        ListenerUtils.setClickListener(this::onViewClicked, binding.top10Btn, binding.listBtn, binding.incomeLayout, binding.refundLayout);
    }

    /**
     * Resets paging before reloading the current mode. Bumping listRequestId invalidates a list
     * page still in flight, and clearing isLoading lets the new first page start even though that
     * stale response will never reset it.
     */
    private void refreshData() {
        page = 1;
        hasMore = true;
        isLoading = false;
        listRequestId++;
        loadData();
    }

    /**
     * Starts the request for the current mode, then swaps which layout is visible and which mode
     * button carries the selected color.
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
     * Asks for page 1 with 9999 rows and dataType POSITION_ALL, so the printout covers sales and
     * refunds for the range in one call, independent of the list's paging state.
     */
    private void printList() {
        ReportListRequest request = new ReportListRequest();
        request.startDate = new DateTime(binding.reportTimeLayout.startTime).toString("yyyy-MM-dd");
        request.endDate = new DateTime(binding.reportTimeLayout.endTime).toString("yyyy-MM-dd");
        request.level = binding.reportTimeLayout.currentClass;
        request.dataType = POSITION_ALL;
        request.page = 1;
        request.rows = 9999;
        RetrofitApi.getReportProtocol(context)
                .getCategorySaleList(request)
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
                        // Only the code "0000" counts as success, as in the other handlers.
                        if (!response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, "加载订单数据失败");
                        } else {
                            // Each printer whose type is TYPE_ESC receives the same report; with
                            // none, nothing is printed and no message is shown.
                            if (DeviceUtils.hasEscPrinter()) {
                                for (Printer printer : DeviceUtils.printer) {
                                    if (DeviceUtils.getPrinterType(printer) == DeviceUtils.TYPE_ESC) {
                                        printer.write(context, PrinterData.getSkuReportData("类别销售统计", 2, request.startDate, request.endDate, response.salesDatas, response.refundDatas));
                                    }
                                }
                            }
                        }
                    }
                });
    }

    private void loadList() {
        // Captured id for this page; when reached through refreshData the counter rises twice,
        // which does not matter because only equality is checked.
        final int requestId = ++listRequestId;
        isLoading = true;
        // Only the first page replaces the screen with the loading view; later pages load beneath
        // the rows already shown.
        if (page == 1) {
            binding.stateView.showLoading();
        }
        ReportListRequest request = new ReportListRequest();
        request.startDate = new DateTime(binding.reportTimeLayout.startTime).toString("yyyy-MM-dd");
        request.endDate = new DateTime(binding.reportTimeLayout.endTime).toString("yyyy-MM-dd");
        request.level = binding.reportTimeLayout.currentClass;
        request.dataType = position;
        request.page = page;
        request.rows = 20;
        RetrofitApi.getReportProtocol(context)
                .getCategorySaleList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ReportSalesResponse>() {

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        super.onError(e);
                        // A stale response returns without touching page or isLoading, since a
                        // newer request now owns them.
                        if (requestId != listRequestId) {
                            return;
                        }
                        BigToast.getInstance().showToast(context, e.message);
                        // A failure on a later page keeps the rows already loaded, shows the
                        // toast and steps page back, so the next scroll asks for it again.
                        if (page == 1) {
                            binding.stateView.showRetry();
                        } else {
                            page--;
                        }
                        isLoading = false;
                    }

                    @Override
                    public void onNext(ReportSalesResponse response) {
                        super.onNext(response);
                        if (requestId != listRequestId) {
                            return;
                        }
                        // A non-success code is handled like a network error: the retry view on
                        // page 1, otherwise page steps back so the next scroll asks for it again.
                        if (!response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, "加载订单数据失败");
                            if (page == 1) {
                                binding.stateView.showRetry();
                            } else {
                                page--;
                            }
                        } else {
                            // position picks the side: after the refund tab was chosen in top-ten
                            // mode, position is 2 and refundDatas is listed.
                            List<ReportSalesModel> datas = position == POSITION_SALES ? response.salesDatas : response.refundDatas;
                            // Page 1 rebuilds the adapter, even when the list is empty, so rows
                            // from an earlier range or tab are dropped. A null page 1 is shown
                            // as empty and clears hasMore.
                            if (page == 1) {
                                sales = datas != null ? datas : new ArrayList<>();
                                if (datas == null) {
                                    hasMore = false;
                                }
                                rankAdapter = new ReportRankAdapter(context, sales);
                                binding.rankList.setAdapter(rankAdapter);
                                if (sales.size() > 0) {
                                    binding.stateView.showContent();
                                } else {
                                    binding.stateView.showEmpty();
                                }
                            } else if (datas != null && datas.size() > 0) {
                                sales.addAll(datas);
                                rankAdapter.notifyDataSetChanged();
                            } else {
                                hasMore = false;
                            }
                        }
                        // Cleared after both success and a failure code so the next scroll may
                        // load again.
                        isLoading = false;
                    }
                });
    }

    /**
     * Fetches the top-ten categories for the current range and level; the response is cached in
     * currentResponse and rendered by setTop10Views. No request id guards it, so responses are
     * applied in arrival order.
     */
    private void loadTop10() {
        ReportSalesRequest request = new ReportSalesRequest();
        request.startDate = new DateTime(binding.reportTimeLayout.startTime).toString("yyyy-MM-dd");
        request.endDate = new DateTime(binding.reportTimeLayout.endTime).toString("yyyy-MM-dd");
        request.level = binding.reportTimeLayout.currentClass;
        binding.stateView.showLoading();
        RetrofitApi.getReportProtocol(context)
                .getTop10Category(request)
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
                        currentResponse = response;
                        setTop10Views();
                    }
                });
    }

    /**
     * Renders currentResponse for the selected side. A side with no rows hides its tab but keeps
     * its space, and afterPlaceView stays only when one tab is missing. If only one side has rows,
     * position is forced to it: with three sales rows and no refunds, position becomes
     * POSITION_SALES even after a refund tab click. The selected tab gets blue_grey_200 and hides
     * its detail text. Charts, rank list and legend list are all rebuilt from the same datas.
     */
    private void setTop10Views() {
        if (!currentResponse.code.equals("0000")) {
            BigToast.getInstance().showToast(context, currentResponse.msg);
            binding.stateView.showRetry();
        } else {
            boolean isIncome = currentResponse.salesDatas != null && currentResponse.salesDatas.size() != 0;
            boolean isRefund = currentResponse.refundDatas != null && currentResponse.refundDatas.size() != 0;
            if (!isIncome && !isRefund) {
                binding.stateView.showEmpty();
            } else {
                if (isIncome) {
                    binding.incomeLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.incomeLayout.setVisibility(View.INVISIBLE);
                }
                if (isRefund) {
                    binding.refundLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.refundLayout.setVisibility(View.INVISIBLE);
                }
                if (isIncome && isRefund) {
                    binding.afterPlaceView.setVisibility(View.GONE);
                } else {
                    binding.afterPlaceView.setVisibility(View.INVISIBLE);
                }
                if (!isIncome) {
                    position = POSITION_REFUND;
                }
                if (!isRefund) {
                    position = POSITION_SALES;
                }
                List<ReportSalesModel> datas;
                if (position == POSITION_SALES) {
                    datas = currentResponse.salesDatas;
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
                initPieChart(binding.priceChart, getAmountEntries(datas), "前十名金额占比");
                initPieChart(binding.numberChart, getNumberEntries(datas), "前十名数量占比");
                rankAdapter = new ReportRankAdapter(context, datas);
                salesAdapter = new ReportSalesAdapter(context, datas);
                binding.rankList.setAdapter(rankAdapter);
                binding.legendList.setAdapter(salesAdapter);
                // Tapping a slice in either chart highlights the legend row with the same name and
                // clears the other chart's highlight, so only one chart shows a selection;
                // deselecting sets the legend highlight to -1.
                binding.priceChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        salesAdapter.highLightPosition = getEntryPosition((PieEntry) e, datas);
                        salesAdapter.notifyDataSetChanged();
                        binding.numberChart.highlightValue(null);
                    }

                    @Override
                    public void onNothingSelected() {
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
        }
    }

    /**
     * Matches by category name rather than slice index; the first row with an equal name wins, and
     * no match gives -1, the same value onNothingSelected uses for no highlight.
     */
    private int getEntryPosition(PieEntry e, List<ReportSalesModel> datas) {
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).categoryName.equals(e.getLabel())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Mode buttons reset paging and reload; tab buttons only change position and redraw from
     * currentResponse without a request.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top10Btn:
                contentPosition = POSITION_TOP_10;
                // Drops any list page still in flight so it cannot rebuild rankList after
                // switching to top ten. The list button needs no bump because loadList increments
                // the id itself.
                listRequestId++;
                page = 1;
                hasMore = true;
                loadData();
                break;
            case R.id.listBtn:
                contentPosition = POSITION_LIST;
                page = 1;
                hasMore = true;
                loadData();
                break;
            case R.id.incomeLayout:
                position = POSITION_SALES;
                setTop10Views();
                break;
            case R.id.refundLayout:
                position = POSITION_REFUND;
                setTop10Views();
                break;
        }
    }

    /**
     * One slice per row, in row order, valued by parsing the amount string; "12.50" gives a 12.5
     * slice labeled with its category name. A null or non-numeric amount throws from
     * Float.parseFloat.
     */
    private ArrayList<PieEntry> getAmountEntries(List<ReportSalesModel> datas) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (ReportSalesModel data : datas) {
            entries.add(new PieEntry(Float.parseFloat(data.subtotalAmount), data.categoryName));
        }
        return entries;
    }

    /**
     * Same as getAmountEntries but sized by subtotalQuantity, so both charts share labels and
     * order.
     */
    private ArrayList<PieEntry> getNumberEntries(List<ReportSalesModel> datas) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (ReportSalesModel data : datas) {
            entries.add(new PieEntry(Float.parseFloat(data.subtotalQuantity), data.categoryName));
        }
        return entries;
    }

    /**
     * Configures a donut chart showing raw values, not percentages. Entry labels are drawn fully
     * transparent and value text is transparent too, so slices carry no text, and the built-in
     * legend is disabled. Slice colors come from ReportType.COLORS in order.
     */
    private void initPieChart(PieChart pieChart, ArrayList<PieEntry> entries, String text) {
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(ContextCompat.getColor(context, R.color.brown_50));
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // Both radii are percentages of the chart radius, so the translucent ring shows as a 3
        // percent band just outside the hole.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.getLegend().setEnabled(false);
        pieChart.setCenterText(text);
        // Animates the slices in over 1400 ms on every render, tab switches included.
        pieChart.animateY(1400, Easing.EaseInOutQuad);
        pieChart.setEntryLabelColor(Color.parseColor("#00FFFFFF"));
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        ArrayList<Integer> colors = new ArrayList<>();
        for (int color : ReportType.COLORS) colors.add(color);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueTextColor(ContextCompat.getColor(context, android.R.color.transparent));
        pieChart.setData(data);
        pieChart.invalidate();
    }

    @Override
    public void onLoadMore() {
        // Only list mode pages; page is advanced before loadList reads it and is stepped back
        // there if that page fails.
        if (contentPosition == POSITION_LIST && hasMore && !isLoading) {
            page++;
            loadList();
        }
    }
}
