// Stand-in for the OPO device SDK OnePlusOneAndroidSDK (not served here): the built-in scale reports the weight com.renlanex.stub.device.Devices holds.
package OnePlusOneAndroidSDK.ScalesOS;

import android.content.Context;

import com.renlanex.stub.device.Devices;

import java.io.File;

public class ScalesSDK {
    private final OnWeightListener listener;
    private final Runnable weigher;

    public interface OnWeightListener {
        void onWeight(WeightInfo info);
    }

    public static class WeightInfo {
        private final String status;
        private final String grossWeight;

        WeightInfo(String status, String grossWeight) {
            this.status = status;
            this.grossWeight = grossWeight;
        }

        public String getStatus() {
            return status;
        }

        /**
         * In kg, e.g. "1.250".
         */
        public String getGrossWeight() {
            return grossWeight;
        }
    }

    private ScalesSDK(OnWeightListener listener) {
        this.listener = listener;
        weigher = () -> this.listener.onWeight(new WeightInfo("Stable", Devices.kg()));
    }

    public static ScalesSDK getInstance(Context context, OnWeightListener listener) {
        return new ScalesSDK(listener);
    }

    /**
     * Starts reporting the weight, now and on every change.
     */
    public boolean Open(File device) {
        Devices.onWeight(weigher);
        weigher.run();
        return true;
    }

    public void Zero() {
        Devices.zero();
    }

    public void Close() {
        Devices.removeWeight(weigher);
    }
}
