// Stand-in for the Sunmi scale library com.sunmi.scalelibrary (not served here): the built-in scale reports the weight com.renlanex.stub.device.Devices holds.
package com.sunmi.scalelibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.renlanex.stub.device.Devices;
import com.sunmi.electronicscaleservice.ScaleCallback;

/**
 * Reports the weight in Devices to the latest getData callback, at once and on each change, as
 * absolute grams flagged 1 when negative; onDestroy unregisters it.
 */
public class ScaleManager {
    private static ScaleManager instance;
    private Runnable weigher;

    public interface ScaleServiceConnection {
        void onServiceConnected();

        void onServiceDisconnect();
    }

    public static synchronized ScaleManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleManager();
        }
        return instance;
    }

    public void connectService(ScaleServiceConnection connection) {
        new Handler(Looper.getMainLooper()).post(connection::onServiceConnected);
    }

    /**
     * Reports the weight now and on every change.
     */
    public void getData(ScaleCallback callback) throws RemoteException {
        Devices.removeWeight(weigher);
        weigher = () -> {
            int grams = Devices.grams();
            try {
                callback.getData(Math.abs(grams), grams < 0 ? 1 : 0, 1);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        };
        Devices.onWeight(weigher);
        weigher.run();
    }

    public void zero() throws RemoteException {
        Devices.zero();
    }

    public void onDestroy() {
        Devices.removeWeight(weigher);
        weigher = null;
    }
}
