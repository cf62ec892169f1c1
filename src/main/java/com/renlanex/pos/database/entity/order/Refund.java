/*
 * Room entity for a refund header that mirrors Order's amount fields and adds type and merchantId.
 * Like Order, its constructor takes shopId and userId from the default MMKV store under
 * key_shop_id and key_user_id, so both are null if those keys are unset.
 */
package com.renlanex.pos.database.entity.order;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.tencent.mmkv.MMKV;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 退款单 Entity
 */
@Entity
public class Refund implements Serializable {
    @PrimaryKey
    @NonNull
    public String id;
    //创建时间
    public long createdTime;

    public String remark;

    public String shopId;

    public String userId;

    public int count;

    public BigDecimal totalPrice;
    //支付 优惠
    public BigDecimal payPrice;

    public BigDecimal backChangePrice;
    //0 语音挂单 1无
    public int payState;

    public String userName;
    public int type;

    public String merchantId;

    public long version;

    public Refund(@NonNull String id, long createdTime) {
        this.id = id;
        this.createdTime = createdTime;
        this.shopId = MMKV.defaultMMKV().decodeString("key_shop_id");
        this.userId = MMKV.defaultMMKV().decodeString("key_user_id");
    }

    /**
     * Sample refund whose id is the current time in milliseconds as a string; id and createdTime
     * come from two separate clock reads, so they can differ, and two calls in the same
     * millisecond give the same id.
     */
    public static Refund getTestOrder(){
        Refund order=new Refund(""+System.currentTimeMillis(),System.currentTimeMillis());
        order.count=3;
        order.totalPrice=new BigDecimal(150);
        return order;
    }
}
