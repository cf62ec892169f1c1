// Stand-in for the Sunmi T1 customer-display SDK sunmi.ds (not served here): one packet for a display-side app.
package sunmi.ds.data;

import sunmi.ds.callback.ISendCallback;

public class DataPacket {
    private final String recPackageName;
    private final DSData data;
    private final ISendCallback callback;

    public DataPacket(String recPackageName, DSData data, ISendCallback callback) {
        this.recPackageName = recPackageName;
        this.data = data;
        this.callback = callback;
    }

    public DSData getData() {
        return data;
    }

    public ISendCallback getCallback() {
        return callback;
    }
}
