/*
 * Sales query over a date range and a category level, defaulting to the "date" dimension and
 * subtotalAmount sorting.
 */
package com.renlanex.pos.api.vo.report.request;

public class ReportSalesRequest
{
  public String dateDimType = "date";
  
  public String startDate;
  
  public String endDate;
  
  public int level;
  
  public String categoryGid;
  
  public String sortBy = "subtotalAmount";
  
}
