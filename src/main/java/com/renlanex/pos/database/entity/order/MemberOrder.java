/*
 * Room entity for a single member order row keyed by id, with phone, pay type, price, shop, user
 * and creation time; it holds no item or payment rows itself.
 */
package com.renlanex.pos.database.entity.order;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.math.BigDecimal;

/**
 * 特惠订单 Entity
 */
@Entity
public class MemberOrder {

    @PrimaryKey
    @NonNull
    public String id;

    public String phone;

    public int payType;

    public BigDecimal price;

    public String shopId;

    public String userId;

    public long createdTime;

}
