// Stand-in for the Sunmi T1 customer-display SDK sunmi.ds (not served here): the result of a send.
package sunmi.ds.callback;

public interface ISendCallback {
    void onSendSuccess(long taskId);
}
