/*
 * Room entity recording one plugin payment keyed by gid and tied to an order through orderGid,
 * with its trade status, raw transData string, shop, remark and version.
 */
package com.renlanex.pos.database.entity.order;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class PluginPay {

    @PrimaryKey
    @NonNull
    public String gid;
    public String orderGid;
    //支付方式
    public String productCode;
    //外部交易号 支付收款单号
    public String outTradeNo;
    public String tradeStatus;
    public String remark;
    public long version;
    public String transData;
    public String shopId;

}
