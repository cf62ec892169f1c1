/*
 * Refund reply with the refund serial number, a trade status and the refunded amount held as an
 * exact BigDecimal.
 */
package com.renlanex.pos.api.vo.pay.response;

import com.renlanex.pos.api.vo.BaseResponse;

import java.math.BigDecimal;

public class PayRefundResponse extends BaseResponse
{
  public String outRefundNo;  //退款流水号
  
  public String tradeStatus;              //交易状态,收银台返回的字段
  
  public BigDecimal amount;               //实退金额,收银台返回字段
  
  
}
