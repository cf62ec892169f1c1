/*
 * Shows a profit summary for the date range chosen in the time layout. loadData requests the
 * profile report. On success, each metric's current value and its trend text from
 * ReportType.getTrend go into a pair of text views. Nothing is kept between loads, so each reload
 * simply overwrites the views. Both the time layout and the retry view start loadData again, and
 * printing is hidden.
 */
package com.renlanex.pos.ui.report.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renlanex.pos.R;
import com.renlanex.pos.api.ApiObserver;
import com.renlanex.pos.api.RetrofitApi;
import com.renlanex.pos.api.exception.ExceptionHandle;
import com.renlanex.pos.api.vo.report.request.ReportRequest;
import com.renlanex.pos.api.vo.report.response.ReportProfileResponse;
import com.renlanex.pos.constant.ReportType;
import com.renlanex.pos.databinding.FragmentReportProfitBinding;
import com.renlanex.pos.widget.BigToast;
import com.renlanex.pos.widget.ReportTimeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.joda.time.DateTime;

public class ReportProfileFragment extends Fragment {


    private FragmentReportProfitBinding profitBinding;
    private Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs before the root is returned, so the first request starts during view
        // creation.
        profitBinding = FragmentReportProfitBinding.inflate(LayoutInflater.from(context), container, false);
        initView();
        return profitBinding.getRoot();
    }

    private void initView() {
        profitBinding.reportTimeLayout.setType(ReportTimeLayout.TYPE_STANDARD);
        // This report has no print action, unlike the payment report.
        profitBinding.reportTimeLayout.setPrintVisible(false);
        profitBinding.reportTimeLayout.setClickListener(this::loadData);

        profitBinding.stateView.setLoadingResource(R.layout.layout_loading);
        profitBinding.stateView.setRetryResource(R.layout.layout_retry);
        // No empty layout is set, so a successful response always shows content, even if every
        // metric is zero.
        profitBinding.stateView.setOnRetryClickListener(this::loadData);

        loadData();
    }


    private void loadData() {

        // Loading shows before the request is built and stays until onNext or onError replaces it.
        profitBinding.stateView.showLoading();
        ReportRequest request = new ReportRequest();
        // Only the date part is sent, formatted as yyyy-MM-dd.
        request.startDate = new DateTime(profitBinding.reportTimeLayout.startTime).toString("yyyy-MM-dd");
        request.endDate = new DateTime(profitBinding.reportTimeLayout.endTime).toString("yyyy-MM-dd");
        RetrofitApi.getReportProtocol(context).getProfile(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ReportProfileResponse>() {
                    @Override
                    public void onError(ExceptionHandle.ResponseException responseException) {
                        super.onError(responseException);
                        // The retry view lets the user call loadData again with the same range.
                        BigToast.getInstance().showToast(context, responseException.message);
                        profitBinding.stateView.showRetry();
                    }

                    @Override
                    public void onNext(ReportProfileResponse response) {
                        super.onNext(response);
                        // Any code other than "0000" shows the server's msg and the retry view;
                        // the previous values stay in the hidden content.
                        if (!response.code.equals("0000")) {
                            BigToast.getInstance().showToast(context, response.msg);
                            profitBinding.stateView.showRetry();
                        } else {
                            // Each metric object supplies its current value as text, and the whole
                            // object goes to getTrend for the comparison line under it.
                            profitBinding.stateView.showContent();
                            profitBinding.quantityText.setText(response.totalQuantity.current);
                            profitBinding.quantityBeforeText.setText(ReportType.getTrend(response.totalQuantity));

                            profitBinding.incomeText.setText(response.totalIncome.current);
                            profitBinding.incomeBeforeText.setText(ReportType.getTrend(response.totalIncome));

                            profitBinding.grossProfitText.setText(response.grossProfit.current);
                            profitBinding.grossProfitBeforeText.setText(ReportType.getTrend(response.grossProfit));

                            profitBinding.grossProfitRateText.setText(response.grossProfitRate.current);
                            profitBinding.grossProfitRateBeforeText.setText(ReportType.getTrend(response.grossProfitRate));


                            profitBinding.customQuantityText.setText(response.orderQuantity.current);
                            profitBinding.customQuantityBeforeText.setText(ReportType.getTrend(response.orderQuantity));

                            profitBinding.customPriceText.setText(response.pricePerOrder.current);
                            // pricePerOrder pairs with customPriceText and customPayBeforeText.
                            profitBinding.customPayBeforeText.setText(ReportType.getTrend(response.pricePerOrder));


                            profitBinding.refundQuantityText.setText(response.refundQuantity.current);
                            profitBinding.refundQuantityBeforeText.setText(ReportType.getTrend(response.refundQuantity));

                            profitBinding.refundText.setText(response.refundAmount.current);
                            profitBinding.refundBeforeText.setText(ReportType.getTrend(response.refundAmount));

                            profitBinding.netIncomeText.setText(response.netIncome.current);
                            profitBinding.netIncomeBeforeText.setText(ReportType.getTrend(response.netIncome));
                            // Net income and net profit follow the same value-and-trend pattern as
                            // the other metrics.
                            profitBinding.netProfitText.setText(response.netProfit.current);
                            profitBinding.netProfitBeforeText.setText(ReportType.getTrend(response.netProfit));
                        }
                    }
                });
    }

}
