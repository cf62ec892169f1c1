/*
 * Sales report reply with separate ReportSalesModel lists for sales and for refunds.
 */
package com.renlanex.pos.api.vo.report.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.report.model.ReportSalesModel;

import java.util.List;

public class ReportSalesResponse extends BaseResponse
{
  public List<ReportSalesModel> salesDatas;
  
  public List<ReportSalesModel> refundDatas;
  
}
