/*
 * Common contract for the scale drivers: setup, zeroing, shutdown, polled weight and status, and a
 * push callback for each reading.
 */
package com.renlanex.pos.device.scale;

import android.content.Context;

public interface Scale {

    void init(Context context);
    void zero();

    void close();

    int getWeight();

    boolean isConnected();

    String getStatus();

    void addOnScaleCallback(OnScaleCallback scaleCallback);

    interface OnScaleCallback {
        void onScale(String weight);
    }

    interface OnDeviceCallback {
        void onConnected();

        void onNotFound();
    }
}
