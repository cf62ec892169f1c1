/*
 * Payment reply that adds two serial numbers, a trade status, the received amount and a batch id
 * to the base response fields.
 */
package com.renlanex.pos.api.vo.pay.response;

import com.renlanex.pos.api.vo.BaseResponse;

import java.math.BigDecimal;

public class PayOrderResponse extends BaseResponse
{
  
  public String outTradeNo;               //结算流水号
  
  public String productCode;              //tradeCode
  
  public String rechargeOutTradeNo;       //会员卡付款流水号
  
  public String tradeStatus;              //交易状态,收银台返回的字段
  
  /**
   * BigDecimal keeps the received amount exact, unlike the text amounts used by the report models.
   */
  public BigDecimal amount;               //实收金额,收银台返回字段
  
  public String sessionId;                //收银台内部批量流水
}
