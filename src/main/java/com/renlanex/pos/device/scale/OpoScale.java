/*
 * Wraps ScalesSDK, which reads a scale on the fixed serial device /dev/ttyS0 and reports each
 * reading to the listener given to getInstance. The listener stores status and gross weight
 * exactly as the SDK sends them. It passes the gross weight string straight to the callback
 * without reformatting it to three decimals.
 */
package com.renlanex.pos.device.scale;

import OnePlusOneAndroidSDK.ScalesOS.ScalesSDK;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

public class OpoScale implements Scale {
    private String status;
    private boolean isConnected = false;
    private ScalesSDK scalesSDK;
    private String weight;
    private OnScaleCallback scaleCallback;

    @Override
    public void init(Context context) {
        scalesSDK = ScalesSDK.getInstance(context, info -> {
            status = info.getStatus();
            weight = info.getGrossWeight();
            if (scaleCallback != null) {
                scaleCallback.onScale(info.getGrossWeight());
            }
        });
        // isConnected becomes true only when Open succeeds; close sets it back to false.
        if(scalesSDK.Open(new File("/dev/ttyS0"))){
            isConnected = true;
        }
    }

    @Override
    public void zero() {
        if (scalesSDK != null) {
            scalesSDK.Zero();
        }
    }

    @Override
    public void close() {
        isConnected = false;
        if (scalesSDK != null) {
            scalesSDK.Close();
        }
    }

    @Override
    public int getWeight() {
        // Read once into a local so one value is both null-checked and parsed. "1.25" becomes
        // 1250, and before any reading arrives the result is 0.
        String current = weight;
        if (current == null) {
            return 0;
        }
        return new BigDecimal(current).multiply(new BigDecimal(1000)).intValue();
    }

    @Override
    public boolean isConnected() {
        return isConnected;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public void addOnScaleCallback(OnScaleCallback scaleCallback) {
        this.scaleCallback = scaleCallback;
    }
}
