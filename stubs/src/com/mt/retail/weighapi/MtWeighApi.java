// Stand-in for the weigh service client API com.mt.retail.weighapi (not served here): connects at once to a scale that reports the weight com.renlanex.stub.device.Devices holds.
package com.mt.retail.weighapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renlanex.stub.device.Devices;

public class MtWeighApi {
    private static final MtWeighApi instance = new MtWeighApi();
    private IMtWeighView view;
    private final Runnable weigher = () -> {
        IMtWeighView v = view;
        if (v != null) {
            v.onWeightChanged("{\"result\":\"0\",\"net\":\"" + Devices.kg()
                    + "\",\"zero\":\"0\",\"tareType\":\"0\",\"tare\":\"0.000\",\"unit\":\"kg\"}");
        }
    };

    public static MtWeighApi getInstance() {
        return instance;
    }

    public boolean connectToService(Context context, IMtWeighView view) {
        new Handler(Looper.getMainLooper()).post(() -> {
            this.view = view;
            view.onMtWeighServiceConnected();
            Devices.onWeight(weigher);
            weigher.run();
        });
        return true;
    }

    public boolean isNotConnectToService() {
        return view == null;
    }

    public void setZero() {
        Devices.zero();
        view.onZeroFinished(0);
    }

    public void disconnectService(Context context) {
        Devices.removeWeight(weigher);
        IMtWeighView v = view;
        view = null;
        v.onMtWeighServiceDisconnected();
    }
}
