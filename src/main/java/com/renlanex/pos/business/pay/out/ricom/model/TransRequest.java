/*
 * Plain holder for one Ricom transaction request. RicomPayService fills only the fields a
 * transaction needs and turns the object into JSON with Gson. The JSON keys are these field names
 * exactly as spelled, mixed case included, and fields left null are left out of the JSON.
 */
package com.renlanex.pos.business.pay.out.ricom.model;

public class TransRequest {
    public String trans_type;
    /**
     * A zero-padded 12-digit string in hundredths of the amount, produced by
     * RicomPayService.getAmount.
     */
    public String trans_amount;

    public String mis_operno;
    public String mis_posno;   //终端编号
    public String mis_ticketno; //订单号

    public String trans_date;  //交易日期

    public String trans_authno; //按照系统下达的授权号来查找对应交易

    public String goods_detail;

    public String reject_no;
    public String trans_referno; //查询/撤销/退货/转账交易时使用

    public String Trans_Orgcardno; //Trans_Orgcardno：持卡人真实卡号
    public String Trans_Orgcardexp; //Trans_Orgcardexp：持卡人卡过期时间
    public String trans_termno; //trans_termno：终端号


    public String Trans_PrintData;

    public String installment_num;

    public String QRTrans_OrderNo;  //商户订单号

    public String QRTrans_QrNo;     //授权码

    public String QRTrans_CardNo;   //交易流水号

    public String QRTrans_Remark;   //二维码备注
}
