/*
 * Local result of a payment attempt: a status code and message, whether the whole payment is
 * finished, the local serial number, the paid, change and still unpaid amounts, and any credit
 * bill.
 */
package com.renlanex.pos.business.pay.model;

import com.renlanex.pos.database.entity.creditbill.CreditBill;

import java.math.BigDecimal;

public class PayResponse {
    public String code;//支付状态编码
    public String msg;

    public boolean isFinish = false;//该字段是否完成整个支付

    public String outTradeNo;//本地流水号
    public BigDecimal payPrice;//实付总金额
    public BigDecimal changePrice;//找零金额
    public BigDecimal remainPrice;//支付中 未支付金额

    public CreditBill credit; //赊账的信息
    public String productCode;
}
