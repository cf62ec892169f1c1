/*
 * Income report reply: the income and refund totals as strings, each with its own list of
 * ReportIncomeModel rows per payment way.
 */
package com.renlanex.pos.api.vo.report.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.report.model.ReportIncomeModel;

import java.util.List;

public class ReportIncomeResponse extends BaseResponse
{
  public String incomeTotal;
  
  public String refundTotal;
  
  public List<ReportIncomeModel> incomeList;          //收款明细
  
  public List<ReportIncomeModel> refundList;          //退款明细
  
  
}
