/*
 * Room entity for a held order header keyed by id: count, total, shop, user name, member, merchant
 * and a pay state. Unlike Order, the constructor reads nothing from MMKV, so shopId stays null
 * until the caller sets it.
 */
package com.renlanex.pos.database.entity.order;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 挂单 Entity
 */
@Entity
public class RestingOrder implements Serializable {
    @PrimaryKey
    @NonNull
    public String id;
    public long createdTime;

    public int count;
    public String shopId;
    public BigDecimal totalPrice;
    public String userName;
    public String memberId;

    //0 语音挂单 1无
    public int payState;
    public String merchantId;

    public RestingOrder(@NonNull String id, long createdTime) {
        this.id = id;
        this.createdTime = createdTime;
    }

    /**
     * Sample held order with a time-based string id, count 3 and total 150; id and createdTime are
     * separate clock reads.
     */
    public static RestingOrder getTestOrder(){
        RestingOrder order=new RestingOrder(""+System.currentTimeMillis(),System.currentTimeMillis());
        order.count=3;
        order.totalPrice=new BigDecimal(150);
        return order;
    }
}
