/*
 * The same guard as NoDoubleClickUtils but with a four-second window and its own timestamp, so the
 * two guards never block each other.
 */
package com.renlanex.pos.utils;

/**
 * Function: 对账单的防止双重点击
 */
public class SettlementNoDoubleClickUtils {
    private static final int SPACE_TIME = 4000;
    private static long lastClickTime;

    public synchronized static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean doubleClick;
        // The first call passes because lastClickTime starts at 0.
        if (currentTime - lastClickTime > SPACE_TIME) {
            doubleClick = false;
            lastClickTime = currentTime;
        } else {
            doubleClick = true;
        }
        return doubleClick;
    }
}
