// Stand-in for the weigh service client API com.mt.retail.weighapi (not served here): its callbacks.
package com.mt.retail.weighapi;

public interface IMtWeighView {
    void onMtWeighServiceConnected();

    void onMtWeighServiceDisconnected();

    /**
     * JSON with result ("0" stable, "-1000" unstable, "-1002" overload), net, zero, tareType,
     * tare and unit.
     */
    void onWeightChanged(String resultJson);

    void onBaseInfoChanged(String baseInfoJson);

    void onSetTareFinished(String resultJson);

    void onZeroFinished(int resultCode);
}
