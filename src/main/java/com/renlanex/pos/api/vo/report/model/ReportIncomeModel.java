/*
 * One income report row per payment way, with the total as text and the count as an int.
 */
package com.renlanex.pos.api.vo.report.model;

public class ReportIncomeModel
{
  public String payWayGid;
  
  public String payWayName;
  
  public String subtotal;         //交易总额
  
  public int count;               //交易笔数
  
}
