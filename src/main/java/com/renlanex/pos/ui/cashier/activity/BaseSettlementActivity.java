package com.renlanex.pos.ui.cashier.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settlement screens implement these to show offline, online or member payment content.
 */
public abstract class BaseSettlementActivity extends AppCompatActivity {
    public abstract void showOfflineContent(int payType, int mode);

    public abstract void showOnlineContent(int payType, int subPayType, boolean isDisablePay, int mode, String orderNo, boolean isPayError, String message);

    public abstract void showMemberPay();
}
