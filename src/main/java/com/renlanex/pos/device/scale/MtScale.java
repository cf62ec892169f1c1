/*
 * Adapts a weighing service reached through MtWeighApi to the Scale interface. init binds to the
 * service and registers a listener, and the service then pushes JSON results. Each result is
 * parsed into MtWeight and turned into an integer weight (net times 1000) and a status string,
 * then sent to the registered OnScaleCallback as a three-decimal string. zero and close act only
 * while the service reports a connection, and the getters return the last values the listener
 * stored.
 */
package com.renlanex.pos.device.scale;

import android.content.Context;

import com.google.gson.Gson;
import com.mt.retail.weighapi.IMtWeighView;
import com.mt.retail.weighapi.MtWeighApi;
import com.renlanex.pos.business.scale.model.MtWeight;
import com.renlanex.pos.utils.logger.L;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MtScale implements Scale {

    MtWeighApi weightApi;
    /**
     * Set only by the service's connect and disconnect callbacks, not by init itself.
     */
    private boolean isConnected = false;
    private String status;
    /**
     * Net weight times 1000, truncated by intValue; for example a net of "1.2345" is stored as
     * 1234.
     */
    private int weight = 0;
    private OnScaleCallback scaleCallback;
    private  Context  context;

    @Override
    public void init(Context context) {
        this.context = context;
        weightApi = MtWeighApi.getInstance();
        weightApi.connectToService(context, new IMtWeighView() {

            @Override
            public void onMtWeighServiceConnected() {
                isConnected = true;
            }

            @Override
            public void onMtWeighServiceDisconnected() {
                isConnected = false;

            }

            @Override
            public void onWeightChanged(String resultJson) {
                MtWeight  mtWeight = new Gson().fromJson(resultJson,MtWeight.class);
                // Codes "0" and "-1001" count as stable and "-1000" as unstable, and all three
                // update the weight. "-1002" sets overflow and any other code sets unstable, and
                // both of these keep the previous weight.
                if (mtWeight.getResult().equals("0")||mtWeight.getResult().equals("-1001")) {
                    MtScale.this.weight = new BigDecimal(mtWeight.getNet()).multiply(new BigDecimal(1000)).intValue();
                    status = "Stable";
                } else if(mtWeight.getResult().equals("-1000")) {
                    MtScale.this.weight = new BigDecimal(mtWeight.getNet()).multiply(new BigDecimal(1000)).intValue();
                    status = "UnStable";
                }else if (mtWeight.getResult().equals("-1002")){
                    status = "Flow";
                }else{
                    status = "UnStable";
                }
                if (scaleCallback != null) {
                    // Fires on every push, whatever the code. The stored integer is scaled back,
                    // so 1234 gives "1.234", rounded half up to three decimals.
                    scaleCallback.onScale(new BigDecimal(MtScale.this.weight).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).toString());
                }
            }

            @Override
            public void onBaseInfoChanged(String s) {
                L.d("收到基础信息变化:" + s);
            }

            @Override
            public void onSetTareFinished(String resultJson) {
                L.d("去皮完成:" + resultJson);
            }

            @Override
            public void onZeroFinished(int resultCode) {
                L.d("归零完成:" + resultCode);
            }
        });

    }

    @Override
    public void zero() {
        // Checks the service's own connection state rather than the isConnected field.
        if (weightApi != null && !weightApi.isNotConnectToService()) {
            weightApi.setZero();
        }

    }

    @Override
    public void close() {

        if (weightApi != null &&!weightApi.isNotConnectToService()) {
            weightApi.disconnectService(context);
        }
    }

    @Override
    public int getWeight() {
        return weight;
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
