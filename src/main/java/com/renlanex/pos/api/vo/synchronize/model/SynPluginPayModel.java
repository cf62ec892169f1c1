/*
 * Upload payload for a payment made through a plugin, built from PluginPay rows by
 * getPluginPayModel in input order. Each record keeps its trade status, raw transaction data and
 * version. posPayType is fixed to "plugin".
 */
package com.renlanex.pos.api.vo.synchronize.model;

import com.renlanex.pos.database.entity.order.PluginPay;

import java.util.ArrayList;
import java.util.List;

public class SynPluginPayModel {
    public String productCode;
    public String sessionId;
    public String tradeStatus;
    public String outTradeNo;
    public String transData;
    public long version;
    public String posPayType = "plugin";

    public static List<SynPluginPayModel> getPluginPayModel(List<PluginPay> pluginPays) {
        List<SynPluginPayModel> synPluginPayModels = new ArrayList<>();
        for (PluginPay item : pluginPays) {
            SynPluginPayModel synPluginPayModel = new SynPluginPayModel();
            synPluginPayModel.productCode = item.productCode;
            // The local order gid is sent in the sessionId field, since this payload has no
            // orderGid field.
            synPluginPayModel.sessionId = item.orderGid;
            synPluginPayModel.outTradeNo = item.outTradeNo;
            synPluginPayModel.tradeStatus = item.tradeStatus;
            synPluginPayModel.transData = item.transData;
            synPluginPayModel.version = item.version;
            synPluginPayModels.add(synPluginPayModel);
        }
        return synPluginPayModels;

    }

}
