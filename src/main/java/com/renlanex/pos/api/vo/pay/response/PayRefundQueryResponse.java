/*
 * Adds only a trade status string to the base response.
 */
package com.renlanex.pos.api.vo.pay.response;

import com.renlanex.pos.api.vo.BaseResponse;

public class PayRefundQueryResponse extends BaseResponse
{
  public String tradeStatus;
}
