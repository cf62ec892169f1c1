/*
 * Holds the result of a Ricom transaction as plain strings. The response code and the merchant,
 * card, trace and reference numbers, terminal, date, time and amount are nine public fields. The
 * twelve private fields, from issuer to trans_type, are reached through getters and setters that
 * store and return values unchanged, with no checks, so null passes straight through.
 */
package com.renlanex.pos.business.pay.out.ricom.model;

public class TransResponse {
    public String rspcode;// 状态码
    public String trans_merchno;//商户号
    public String trans_cardno;//卡号(明文)
    public String trans_traceno;//交易流水号
    /**
     * issuer is private although it sits among the public fields, so it must be read with
     * getIssuer rather than directly.
     */
    private String issuer; //发卡行
    public String trans_referno; //系统参考号
    public String trans_date; //交易日期
    public String trans_time; //交易时间
    public String trans_termno; //终端号
    public String trans_amount; //金额
    private String card_type;//卡类型
    private String Fhjb;
    private String Field59;           //交易标识-原交易传送
    private String Tag_6A;            //Tag_6A:Qrcode Mid
    private String rspcode_txt;       //发卡行描述
    private String trans_bankno;      //发卡行号
    private String trans_channle;     //交易渠道
    private String trans_merchname;   //商户名称
    private String trans_name;        //商户名简称
    private String trans_settleamount;//折扣后金额
    private String trans_type;        //交易类型

    /**
     * These accessors keep the field names as they are, so the odd names Fhjb, Field59 and Tag_6A
     * appear unchanged in getFhjb, getField59 and getTag_6A.
     */
    public String getFhjb() {
        return Fhjb;
    }

    public void setFhjb(String fhjb) {
        Fhjb = fhjb;
    }

    public String getField59() {
        return Field59;
    }

    public void setField59(String field59) {
        Field59 = field59;
    }

    public String getTag_6A() {
        return Tag_6A;
    }

    public void setTag_6A(String tag_6A) {
        Tag_6A = tag_6A;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getRspcode_txt() {
        return rspcode_txt;
    }

    public void setRspcode_txt(String rspcode_txt) {
        this.rspcode_txt = rspcode_txt;
    }

    public String getTrans_bankno() {
        return trans_bankno;
    }

    public void setTrans_bankno(String trans_bankno) {
        this.trans_bankno = trans_bankno;
    }

    public String getTrans_channle() {
        return trans_channle;
    }

    public void setTrans_channle(String trans_channle) {
        this.trans_channle = trans_channle;
    }

    public String getTrans_merchname() {
        return trans_merchname;
    }

    public void setTrans_merchname(String trans_merchname) {
        this.trans_merchname = trans_merchname;
    }

    public String getTrans_name() {
        return trans_name;
    }

    public void setTrans_name(String trans_name) {
        this.trans_name = trans_name;
    }

    public String getTrans_settleamount() {
        return trans_settleamount;
    }

    public void setTrans_settleamount(String trans_settleamount) {
        this.trans_settleamount = trans_settleamount;
    }

    /**
     * Unlike TransRequest, where trans_type is a public field, here it is private and only
     * reachable through these accessors.
     */
    public String getTrans_type() {
        return trans_type;
    }

    public void setTrans_type(String trans_type) {
        this.trans_type = trans_type;
    }
}
