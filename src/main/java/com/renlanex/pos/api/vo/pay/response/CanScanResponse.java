/*
 * Response that carries a plain list of strings beside the base response fields.
 */
package com.renlanex.pos.api.vo.pay.response;

import com.renlanex.pos.api.vo.BaseResponse;

import java.util.List;

public class CanScanResponse extends BaseResponse
{
  public List<String> datas;
}
