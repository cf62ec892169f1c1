/*
 * Rejects taps that come within one second of the last accepted tap, using one static timestamp
 * shared by every caller in the process.
 */
package com.renlanex.pos.utils;

/**
 * Function:  防止重复点击
 */
public class NoDoubleClickUtils {
    private static final int SPACE_TIME = 1000;
    private static long lastClickTime;

    public synchronized static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean doubleClick;
        // Only accepted taps move lastClickTime, so rapid taps do not extend the window: taps at
        // 0, 500 and 1001 ms give false, true, false.
        if (currentTime - lastClickTime > SPACE_TIME) {
            doubleClick = false;
            lastClickTime = currentTime;
        } else {
            doubleClick = true;
        }
        return doubleClick;
    }
}
