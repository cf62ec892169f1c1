/*
 * String constants: one permission name and eight action names. Each action is prefixed
 * DUAL_SCREEN_, so the sender and the receiver match on exactly the same text.
 */
package com.renlanex.pos.constant;

public interface DualScreenCode {

    /**
     * Qualified with the app's package, unlike the action names below.
     */
    String PERMISSION_DUAL_SCREEN="com.renlanex.pos.PERMISSION_DUAL_SCREEN";
    String SET_MESSAGE = "DUAL_SCREEN_SET_MESSAGE";
    String SET_MODE = "DUAL_SCREEN_SET_MODE";
    String EXIT = "DUAL_SCREEN_EXIT";
    String SHOW_CASH_DIALOG = "DUAL_SCREEN_SHOW_CASH_DIALOG";
    String DISMISS_CASH_DIALOG = "DUAL_SCREEN_DISMISS_CASH_DIALOG";
    String SHOW_PWD_DIALOG = "DUAL_SCREEN_SHOW_PWD_DIALOG";
    String SET_SETTLEMENT_STATUS = "DUAL_SCREEN_SET_SETTLEMENT_STATUS";
    String SET_CASHIER = "DUAL_SCREEN_SET_CASHIER";

}
