/*
 * Connects to the ScaleManager service and, once connected, registers a ScaleCallback that
 * receives each reading as an integer with separate sign and stability flags. Readings update the
 * weight and status fields and go to the OnScaleCallback as three-decimal strings. Registration
 * happens only inside the connection callback, so no data arrives before the service connects.
 */
package com.renlanex.pos.device.scale;

import android.content.Context;
import android.os.RemoteException;

import com.sunmi.electronicscaleservice.ScaleCallback;
import com.sunmi.scalelibrary.ScaleManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SunmiScale implements Scale {
    ScaleManager scaleManager;
    private String status;
    private boolean isConnected = false;
    private int weight = 0;
    private OnScaleCallback scaleCallback;

    @Override
    public void init(Context context) {
        scaleManager = ScaleManager.getInstance(context);
        scaleManager.connectService(new ScaleManager.ScaleServiceConnection() {
            @Override
            public void onServiceConnected() {
                isConnected = true;
                try {
                    scaleManager.getData(new ScaleCallback.Stub() {
                        @Override
                        public void getData(int getValue, int isMinus, int isStable) {
                            // The value arrives unsigned with a separate minus flag. For example,
                            // 1250 with isMinus 1 is stored as -1250 and reported as "-1.250".
                            weight = isMinus == 1 ? -getValue : getValue;
                            if (isStable == 1) {
                                status = "Stable";
                            } else {
                                status = "noStable";
                            }
                            if (scaleCallback != null) {
                                scaleCallback.onScale(new BigDecimal(SunmiScale.this.weight).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString());
                            }
                        }
                    });
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onServiceDisconnect() {
                isConnected = false;
            }
        });
    }

    @Override
    public void zero() {
        // Zeroing needs init to have run and the service to be connected; a RemoteException is
        // printed and ignored.
        if (scaleManager != null && isConnected) {
            try {
                scaleManager.zero();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void close() {
        // init must run first, since scaleManager is set only there.
        scaleManager.onDestroy();
    }

    @Override
    public int getWeight() {
        return weight;
    }

    @Override
    public boolean isConnected() {
        return false;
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
