/*
 * Room entity with one credit total per organization, since organizationId is the only primary
 * key; quantity and amount hold the count and the sum.
 */
package com.renlanex.pos.database.entity.creditbill;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.math.BigDecimal;

@Entity
public class CreditBillCount {
    //先用机构 id作为主键，机构就是客户，代表客户挂账
    @PrimaryKey
    @NonNull
    public String organizationId;
    //挂账笔数
    public int quantity;

    public BigDecimal amount;
}
