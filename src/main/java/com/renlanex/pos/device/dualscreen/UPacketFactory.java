package com.renlanex.pos.device.dualscreen;

import org.json.JSONException;
import org.json.JSONObject;

import sunmi.ds.callback.ISendCallback;
import sunmi.ds.data.DSData;
import sunmi.ds.data.DataPacket;

/**
 * Builds the packets SunmiDualScreen sends to the customer display.
 */
public class UPacketFactory {

    /**
     * A TEXT packet for the display app recPackageName; json holds its title and content.
     */
    public static DataPacket buildShowText(String recPackageName, String json, ISendCallback callback) {
        DSData data = new DSData();
        data.dataType = DSData.DataType.DATA;
        try {
            data.data = new JSONObject().put("dataModel", DataModel.TEXT.name()).put("data", json).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new DataPacket(recPackageName, data, callback);
    }
}
