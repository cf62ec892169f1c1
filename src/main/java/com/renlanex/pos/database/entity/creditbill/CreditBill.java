/*
 * Room entity for one credit bill row, keyed by a string id, holding the amount, shop and
 * organization links, payer, bill count, settlement way, status, merchant, version and timestamps.
 */
package com.renlanex.pos.database.entity.creditbill;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.math.BigDecimal;

@Entity
public class CreditBill {
    @PrimaryKey
    @NonNull
    public String id;
    public String orderId;
    public BigDecimal totalPrice;
    public String shopId;
    public String organizationId;
    public String createUserId;
    public String payId;
    //欠款人
    public String payUserId;
   //欠款笔数
    public int quantity;
    //结算方式
    public int payWay;

    public long createdTime;
    public int status;
    public String merchantId;
    public long updateTime;
    @Ignore
    public boolean isSelected;
    public long version;
}
