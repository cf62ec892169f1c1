/*
 * Pairs a numeric pay way code with its display name.
 */
package com.renlanex.pos.business.pay.model;

public class PayTypeModel {
    public int payWay;
    public String name;

    public PayTypeModel(int payWay, String name) {
        this.payWay = payWay;
        this.name = name;
    }

}
