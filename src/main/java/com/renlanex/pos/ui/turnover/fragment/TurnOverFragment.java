/*
 * Shows the current user's shift summary and carries out the shift handover. Each onResume loads
 * the user's latest Work record and queries orders, refunds, member orders and credit bills, each
 * scoped by that shift's inWorkTime and the user id. It sums them into the on-screen totals and
 * copies the cash figures into the shared TurnOverData. onViewClicked either opens per-pay-type
 * breakdown dialogs or starts the handover. turnOver then deletes held orders, stamps and saves
 * the Work, optionally prints using that TurnOverData, and logs out, so the handover relies on
 * onResume having filled data first.
 */
package com.renlanex.pos.ui.turnover.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.renlanex.ListenerUtils;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.creditbill.CreditBill;
import com.renlanex.pos.database.entity.order.MemberOrder;
import com.renlanex.pos.database.entity.order.Order;
import com.renlanex.pos.database.entity.order.PayItem;
import com.renlanex.pos.database.entity.order.PayItemCount;
import com.renlanex.pos.database.entity.order.Refund;
import com.renlanex.pos.database.entity.order.RestingOrder;
import com.renlanex.pos.database.entity.work.Work;
import com.renlanex.pos.databinding.FragmentTurnOverBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.printer.Printer;
import com.renlanex.pos.device.printer.PrinterData;
import com.renlanex.pos.device.printer.TurnOverData;
import com.renlanex.pos.ui.setting.activity.SynchronizeActivity;
import com.renlanex.pos.ui.turnover.dialog.TurnoverDetailDialog;
import com.renlanex.pos.utils.logger.L;
import com.renlanex.pos.widget.AlertDialog;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * A simple {@link Fragment} subclass.
 */
public class TurnOverFragment extends Fragment {

    private FragmentTurnOverBinding binding;
    /**
     * Set in onAttach. Used for database access and dialogs, and cast to Activity when the
     * handover finishes.
     */
    private Context context;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentTurnOverBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the user has no Work, the on-duty label is blank and every list below stays empty,
        // so all totals show zero and all counts show 0.
        Work work = PosApp.get(context).mAppDatabase.workDao().getLastWork(UserInfo.getUserId());
        DateTime dateTime = new DateTime();
        binding.onDutyTimeText.setText(work != null ? "上班时间：" + new DateTime(work.inWorkTime).toString("yyyy-MM-dd HH:mm") : "");
        // The handover time shown is the moment the screen resumed, not the moment turnOver runs.
        binding.offDutyTimeText.setText("交班时间：" + dateTime.toString("yyyy-MM-dd HH:mm"));

        List<Order> orders = new ArrayList<>();
        List<Refund> refunds = new ArrayList<>();
        List<MemberOrder> memberOrders = new ArrayList<>();
        List<CreditBill> creditOrders = new ArrayList<>();
        if (work != null) {
            // All four queries receive the same shift-start millis and user id, so these figures
            // cover the same user and starting point.
            orders = PosApp.get(context).mAppDatabase.orderDao().queryOrderByTime(new DateTime(work.inWorkTime).getMillis(), UserInfo.getUserId());
            refunds = PosApp.get(context).mAppDatabase.orderDao().queryRefundByTime(new DateTime(work.inWorkTime).getMillis(), UserInfo.getUserId());
            memberOrders = PosApp.get(context).mAppDatabase.orderDao().queryMemberOrderByTime(new DateTime(work.inWorkTime).getMillis(), UserInfo.getUserId());
            creditOrders = PosApp.get(context).mAppDatabase.orderDao().queryCreditByTime(new DateTime(work.inWorkTime).getMillis(), UserInfo.getUserId());
        }

        BigDecimal receive = BigDecimal.ZERO;
        BigDecimal real = BigDecimal.ZERO;
        BigDecimal store = BigDecimal.ZERO;
        BigDecimal credit = BigDecimal.ZERO;
        for (Order order : orders) {
            // A missing payPrice falls back to totalPrice, and this is written into the loaded
            // Order. For example, one order paying 10.00 and one with a null payPrice and
            // totalPrice 5.50 give receive = 15.50.
            if (order.payPrice == null) {
                order.payPrice = order.totalPrice;
            }
            receive = receive.add(order.payPrice);
            // real starts equal to receive and the refund loop subtracts from it: receipts of
            // 100.00 and refunds of 30.00 leave real at 70.00.
            real = real.add(order.payPrice);
        }
        // Every amount is shown rounded to two places with HALF_UP, so 15.505 displays as ￥ 15.51.
        binding.receivingText.setText("￥ " + receive.setScale(2, RoundingMode.HALF_UP));
        binding.receivingNumberText.setText(orders.size() + "笔  |  ");

        BigDecimal refund_price = new BigDecimal("0");
        for (Refund refund : refunds) {
            refund_price = refund_price.add(refund.payPrice);
            real = real.subtract(refund.payPrice);
        }
        binding.refundText.setText("￥ " + refund_price.setScale(2, RoundingMode.HALF_UP));
        // cashRefundText and cashRefundNumberText are set again further down with cash-only refund
        // figures, and those later values are the ones that stay on screen.
        binding.cashRefundText.setText("￥ " + refund_price.setScale(2, RoundingMode.HALF_UP));
        binding.realText.setText("￥ " + real.setScale(2, RoundingMode.HALF_UP));
        binding.refundNumberText.setText(refunds.size() + "笔  |  ");
        binding.cashRefundNumberText.setText(refunds.size() + "笔");

        for (MemberOrder memberOrder : memberOrders) {
            store = store.add(memberOrder.price);
        }
        binding.storeText.setText("￥ " + store.setScale(2, RoundingMode.HALF_UP));
        binding.storeNumberText.setText(memberOrders.size() + "笔  |  ");

        for (CreditBill creditOrder : creditOrders) {
            credit = credit.add(creditOrder.totalPrice);
        }
        binding.creditNumberText.setText(creditOrders.size() + "笔  |  ");
        binding.creditText.setText(credit.setScale(2, RoundingMode.HALF_UP).toString());

        // Second pass over cash-only records only. These lists also stay empty when there is no
        // Work.
        List<PayItem> cashOrders = new ArrayList<>();
        List<PayItem> backchanges = new ArrayList<>();
        List<PayItem> cashRefunds = new ArrayList<>();
        List<MemberOrder> cashMemberOrders = new ArrayList<>();
        List<CreditBill> cashCreditOrders = new ArrayList<>();
        if (work != null) {
            cashOrders = PosApp.get(context).mAppDatabase.orderDao().queryCashByTime(new DateTime(work.inWorkTime).getMillis(), UserInfo.getUserId());
            cashRefunds = PosApp.get(context).mAppDatabase.orderDao().queryRefundCashByTime(new DateTime(work.inWorkTime).getMillis(), UserInfo.getUserId());
            backchanges = PosApp.get(context).mAppDatabase.orderDao().queryBackchangeByTime(new DateTime(work.inWorkTime).getMillis(), UserInfo.getUserId());
            cashMemberOrders = PosApp.get(context).mAppDatabase.orderDao().queryCashMemberOrderByTime(new DateTime(work.inWorkTime).getMillis(), UserInfo.getUserId());
            cashCreditOrders = PosApp.get(context).mAppDatabase.orderDao().queryCreditCashByTime(new DateTime(work.inWorkTime).getMillis(), UserInfo.getUserId());
        }

        BigDecimal cash_total = BigDecimal.ZERO;
        BigDecimal cash_refund = BigDecimal.ZERO;
        BigDecimal cash_real = BigDecimal.ZERO;
        int cashNumber = 0;
        int cashRefundNumber = 0;
        // Cash orders, member orders and credit bills each add one to cashNumber and add their
        // amount to both cash_total and cash_real. For example, cash orders of 50.00 and 20.00, a
        // member top-up of 100.00 and a credit repayment of 30.00 give cashNumber = 4 and
        // cash_total = 200.00.
        for (PayItem item : cashOrders) {
            cashNumber++;
            cash_total = cash_total.add(item.payAmount);
            cash_real = cash_real.add(item.payAmount);
        }
        // Backchange items change both cash totals but are not counted in cashNumber.
        for (PayItem item : backchanges) {
            cash_total = cash_total.add(item.payAmount);
            cash_real = cash_real.add(item.payAmount);
        }
        // Each cash refund adds one to cashRefundNumber, and its payAmount is added as stored to
        // both cash_refund and cash_real.
        for (PayItem item : cashRefunds) {
            cashRefundNumber++;
            cash_refund = cash_refund.add(item.payAmount);
            cash_real = cash_real.add(item.payAmount);
        }
        for (MemberOrder order : cashMemberOrders) {
            cashNumber++;
            cash_total = cash_total.add(order.price);
            cash_real = cash_real.add(order.price);
        }
        for (CreditBill creditOrder : cashCreditOrders) {
            cashNumber++;
            cash_total = cash_total.add(creditOrder.totalPrice);
            cash_real = cash_real.add(creditOrder.totalPrice);
        }
        binding.cashRealText.setText("￥ " + cash_real.setScale(2, RoundingMode.HALF_UP));
        binding.cashRefundText.setText("￥ " + cash_refund.setScale(2, RoundingMode.HALF_UP));
        binding.cashTotalText.setText("￥ " + cash_total.setScale(2, RoundingMode.HALF_UP));
        binding.cashTotalNumberText.setText(cashNumber + "笔");
        binding.cashRefundNumberText.setText(cashRefundNumber + "笔");
        // The spinner returns to position 1 on every resume. turnOver prints only when the
        // selected position is above 0 and passes that position as the number, so printing happens
        // unless the user picks position 0.
        binding.turnOverNumberSpinner.setSelection(1);

        // The cash figures are stored as two-place strings for the printout. cashRealCount is the
        // sum of both counts, so 4 cash-ins and 1 refund give 5.
        data.cashInAmount = cash_total.setScale(2, RoundingMode.HALF_UP).toString();
        data.cashInCount = cashNumber;
        data.cashOutAmount = cash_refund.setScale(2, RoundingMode.HALF_UP).toString();
        data.cashOutCount = cashRefundNumber;
        data.cashRealAmount = cash_real.setScale(2, RoundingMode.HALF_UP).toString();
        data.cashRealCount = cashNumber + cashRefundNumber;
        // The four detail links and the handover button all go through onViewClicked. Listeners
        // are registered on each resume, after the totals are computed.
        ListenerUtils.setClickListener(this::onViewClicked, binding.receivingDetailText, binding.refundDetailText,
                binding.storeDetailText, binding.creditDetailText, binding.turnOverBtn);
    }

    /**
     * Runs the handover. restingOrders is null when there are no held orders to clear; otherwise
     * each one is deleted before anything else happens.
     */
    private void turnOver(List<RestingOrder> restingOrders) {
        if (restingOrders != null) {
            for (RestingOrder restingOrder : restingOrders) {
                PosApp.get(context).mAppDatabase.orderDao().delete(restingOrder);
            }
        }
        // The Work is loaded again instead of reusing the one from onResume, then its turnOverTime
        // is set to now and it is written back through insert.
        Work work = PosApp.get(context).mAppDatabase.workDao().getLastWork(UserInfo.getUserId());
        if (work != null) {
            work.turnOverTime = System.currentTimeMillis();
            PosApp.get(context).mAppDatabase.workDao().insert(work);
            int number = binding.turnOverNumberSpinner.getSelectedItemPosition();
            // The per-type queries here receive work.inWorkTime directly. Only printers that
            // DeviceUtils reports as TYPE_ESC are sent the turnover data.
            if (number > 0) {
                List<PayItemCount> pays = PosApp.get(context).mAppDatabase.orderDao().queryPayByType(work.inWorkTime, UserInfo.getUserId());
                List<PayItemCount> credits = PosApp.get(context).mAppDatabase.orderDao().queryCreditByType(work.inWorkTime, UserInfo.getUserId());
                List<PayItemCount> refunds = PosApp.get(context).mAppDatabase.orderDao().queryRefundByType(work.inWorkTime, UserInfo.getUserId());
                List<PayItemCount> members = PosApp.get(context).mAppDatabase.orderDao().queryMemberByType(work.inWorkTime, UserInfo.getUserId());
                for (Printer printer : DeviceUtils.printer) {
                    if (DeviceUtils.getPrinterType(printer) == DeviceUtils.TYPE_ESC) {
                        printer.write(context, PrinterData.getTurnOverData(context, number, work, pays, refunds, credits, members, data));
                    }
                }
            }
        }
        // The steps from here on run whether or not a Work was found. PRINT_ID is reset to 0 in
        // the default MMKV store, the Work is logged as JSON, and SynchronizeActivity is started
        // with type LOGOUT. Finally the hosting activity is finished, which requires context to be
        // an Activity.
        MMKV.defaultMMKV().putInt("PRINT_ID", 0);
        PosApp.get(context).sendLog("turnover", "进行交班：" + new Gson().toJson(work));
        Intent intent = new Intent(context, SynchronizeActivity.class);
        intent.putExtra("type", "LOGOUT");
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * Initialized when the fragment is constructed, despite sitting below its uses. onResume
     * overwrites its cash fields each time, and turnOver hands it to PrinterData.
     */
    private TurnOverData data = new TurnOverData();

    /**
     * Each detail case reloads the latest Work, does nothing if there is none, and otherwise
     * queries per-pay-type totals from the shift start and shows them in a TurnoverDetailDialog
     * under the matching title.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.receivingDetailText:
                Work work = PosApp.get(context).mAppDatabase.workDao().getLastWork(UserInfo.getUserId());
                if (work == null) break;
                List<PayItemCount> pays = PosApp.get(context).mAppDatabase.orderDao().queryPayByType(new DateTime(work.inWorkTime).getMillis(), UserInfo.getUserId());
                new TurnoverDetailDialog(context, "收款明细", pays).show();
                break;
            case R.id.creditDetailText:
                work = PosApp.get(context).mAppDatabase.workDao().getLastWork(UserInfo.getUserId());
                if (work == null) break;
                List<PayItemCount> payCredits = PosApp.get(context).mAppDatabase.orderDao().queryCreditByType(new DateTime(work.inWorkTime).getMillis(), UserInfo.getUserId());
                new TurnoverDetailDialog(context, "还款明细", payCredits).show();
                break;
            case R.id.storeDetailText:
                work = PosApp.get(context).mAppDatabase.workDao().getLastWork(UserInfo.getUserId());
                if (work == null) break;
                List<PayItemCount> payMembers = PosApp.get(context).mAppDatabase.orderDao().queryMemberByType(new DateTime(work.inWorkTime).getMillis(), UserInfo.getUserId());
                new TurnoverDetailDialog(context, "储值明细", payMembers).show();
                break;
            case R.id.refundDetailText:
                work = PosApp.get(context).mAppDatabase.workDao().getLastWork(UserInfo.getUserId());
                if (work == null) break;
                List<PayItemCount> payRefunds = PosApp.get(context).mAppDatabase.orderDao().queryRefundByType(new DateTime(work.inWorkTime).getMillis(), UserInfo.getUserId());
                // Each refund row's type and total is written to the debug log before the dialog
                // opens.
                for (PayItemCount payRefund : payRefunds) {
                    L.d("pays:" + payRefund.type + " price:" + payRefund.totalPrice.toString());
                }
                new TurnoverDetailDialog(context, "退款明细", payRefunds).show();
                break;
            case R.id.turnOverBtn:
                // If held orders exist, a confirmation dialog is shown first, and its callback
                // calls turnOver with this same list so those orders get deleted. With none,
                // turnOver(null) skips the deletion.
                List<RestingOrder> restingOrders = PosApp.get(context).mAppDatabase.orderDao().queryRestingOrder();
                if (restingOrders.size() > 0) {
                    AlertDialog alertDialog = new AlertDialog(context, "提示", "有挂单未处理，是否继续交班？\n（此操作将清空挂单记录）",
                            () -> {
                                turnOver(restingOrders);
                            }, "取消", "继续");
                    alertDialog.show();
                } else {
                    turnOver(null);
                }
                break;
        }
    }
}
