/*
 * Room entity for a sale order header keyed by a string id, holding counts, total, pay and change
 * amounts, member, salesman and user name. The constructor fills shopId and userId from the
 * default MMKV store, so an order made before those keys are written gets null for both.
 * getTestOrder builds a fixed sample order.
 */
package com.renlanex.pos.database.entity.order;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.tencent.mmkv.MMKV;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 销售订单 Entity
 */
@Entity
public class Order implements Serializable {
    @PrimaryKey
    @NonNull
    public String id;
    //创建时间
    public long createdTime;

    public String remark;

    public String shopId;

    public String userId;

    public String memberId;

    public String salesmanId;

    public int count;

    public BigDecimal totalPrice;
    //支付 优惠
    public BigDecimal payPrice;

    public BigDecimal backChangePrice;
    //0 语音挂单 1无
    public int payState;

    public String userName;


    public long version;

    /**
     * Reads the current shop and user from MMKV at construction time instead of taking them as
     * arguments.
     */
    public Order(@NonNull String id, long createdTime) {
        this.id = id;
        this.createdTime = createdTime;
        this.shopId = MMKV.defaultMMKV().decodeString("key_shop_id");
        this.userId = MMKV.defaultMMKV().decodeString("key_user_id");
    }

    /**
     * The fixed id matches the orderId used by OrderItem.getTestSku, so those sample lines belong
     * to this sample order; createdTime is the current clock.
     */
    public static Order getTestOrder(){
        Order order=new Order("12345678903214",System.currentTimeMillis());
        order.remark="这里是备注信息";
        order.count=3;
        order.totalPrice=new BigDecimal("120.0");
        order.payPrice=new BigDecimal("100.0");
        return order;
    }
}
