// Stand-in for the Sunmi T1 customer-display SDK sunmi.ds (not served here): connection events.
package sunmi.ds.callback;

public interface IConnectionCallback {
    enum ConnState {
        AIDL_CONN, VICE_SERVICE_CONN, VICE_APP_CONN
    }

    void onDisConnect();

    void onConnected(ConnState state);
}
