/*
 * Room entity for an organization of either kind, keyed by id, with contact details, shop link, a
 * number and a running total, plus a deleted flag and a version.
 */
package com.renlanex.pos.database.entity.creditbill;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.math.BigDecimal;

@Entity
public class Organization {
    @PrimaryKey
    @NonNull
    public String id;
    public String name;
    //1挂账Organization 2是收款Organization
    public int type;

    public int number;

    public BigDecimal totalPrice;

    public String contact;

    public String phone;
    public String shopId;
    public boolean deleted;
    public long version;
}
