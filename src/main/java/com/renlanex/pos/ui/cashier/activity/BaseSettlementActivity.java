/*
 * Contract for settlement screens: show offline or online payment content for a pay type and its
 * position, or member payment.
 */
package com.renlanex.pos.ui.cashier.activity;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseSettlementActivity extends AppCompatActivity {
    public abstract void showOfflineContent(int payType, int typePosition);

    public abstract void showOnlineContent(int payType, int typePosition, boolean isButtonVisible, int image, String noticeText, boolean isLittleTipShow, String littleText);

    public abstract void showMemberPay();
}
