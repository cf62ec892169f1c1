/*
 * Adds an order serial number and a trade status to the base response.
 */
package com.renlanex.pos.api.vo.pay.response;

import com.renlanex.pos.api.vo.BaseResponse;

public class PayQueryResponse extends BaseResponse
{
  public String productCode;  //支付中心订单流水号
  
  public String tradeStatus;  //交易状态
  
  
}
