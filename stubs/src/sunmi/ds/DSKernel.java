// Stand-in for the Sunmi T1 customer-display SDK sunmi.ds (not served here): the kernel connects at once and records everything sent to the display in com.renlanex.stub.device.Devices.shown().
package sunmi.ds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renlanex.stub.device.Devices;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sunmi.ds.callback.IConnectionCallback;
import sunmi.ds.callback.IReceiveCallback;
import sunmi.ds.callback.ISendCallback;
import sunmi.ds.data.DataPacket;

public class DSKernel {
    private static final DSKernel kernel = new DSKernel();
    private final List<IReceiveCallback> receivers = new CopyOnWriteArrayList<>();

    public static DSKernel newInstance() {
        return kernel;
    }

    public static String getDSDPackageName() {
        return SF.DSD_PACKNAME;
    }

    public void init(Context context, IConnectionCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onConnected(IConnectionCallback.ConnState.VICE_APP_CONN));
    }

    /**
     * The display sends nothing back, so the callbacks are kept but never called.
     */
    public void addReceiveCallback(IReceiveCallback callback) {
        receivers.add(callback);
    }

    public void sendData(DataPacket packet) {
        Devices.show(packet.getData().data);
        if (packet.getCallback() != null) {
            packet.getCallback().onSendSuccess(0);
        }
    }

    public void sendCMD(String recPackageName, String json, long taskId, ISendCallback callback) {
        Devices.show(json);
        if (callback != null) {
            callback.onSendSuccess(taskId);
        }
    }

    public void TEST(String json) {
        Devices.show(json);
    }
}
