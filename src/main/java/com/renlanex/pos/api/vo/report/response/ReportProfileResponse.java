/*
 * Summary reply in which each metric is a ReportProfileModel, so every figure comes with a
 * previous value, a current value, a difference and a trend code.
 */
package com.renlanex.pos.api.vo.report.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.report.model.ReportProfileModel;

public class ReportProfileResponse extends BaseResponse
{
  public ReportProfileModel totalIncome;        //总收入
  
  public ReportProfileModel refundAmount;       //退款金额
  
  public ReportProfileModel netIncome;          //净收入
  
  public ReportProfileModel grossProfit;        //毛利
  
  /**
   * Even the rate is a ReportProfileModel, so its values are strings like the amounts.
   */
  public ReportProfileModel grossProfitRate;    //毛利率
  
  public ReportProfileModel pricePerOrder;      //下单金额
  
  public ReportProfileModel totalQuantity;      //- 销售件数
  
  public ReportProfileModel refundQuantity;     //- 退款件数
  
  public ReportProfileModel netProfit;          //- 净利润
  
  public ReportProfileModel orderQuantity;      //- 下单量
  
}
