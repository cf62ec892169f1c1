/*
 * Member card payment request: card number, mobile, BigDecimal amount and a unique payment id.
 */
package com.renlanex.pos.api.vo.pay.request;

import java.math.BigDecimal;

public class PayMemberCardRequest {
    public String code;//卡号
    public String mobile;//手机号码
    public BigDecimal amount;//金额
    public String orderId;//支付唯一标识
}
