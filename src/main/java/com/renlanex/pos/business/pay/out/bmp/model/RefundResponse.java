package com.renlanex.pos.business.pay.out.bmp.model;

/**
 * Refund result; the org fields describe the original sale, while the other fields describe the
 * refund.
 */
public class RefundResponse {

    public String orderNo;//商户订单号
    public String amt;//交易金额
    public String authCode;//授权码
    public String resCode;//响应码
    public String resMsg;//响应码描述
    public String merchantID;//商户号
    public String merchantName;// 商户名称
    public String batchNo;//批次号
    public String traceNo;//流水号
    public String checkNo;//对账批次号
    public String operID;//操作员号
    public String transDate;//交易日期：yyyyMMdd
    public String transTime;//交易时间：HHmmss
    public String refNo;//参考号
    public String terminalID;//终端号
    public String sessionId;//会话ID
    public String transName;//交易类型
    public String orgRefNo;//原交易参考号
    public String orgTraceNo;//原流水号
    public String orgAmt;//原交易金额
    /**
     * Spelled paytype here but payType in PayResponse; Gson matches keys exactly.
     */
    public String paytype;
}
