/*
 * Paged list query. Unless changed, it sends dateDimType "date", sortOrder "desc" and sortBy
 * "subtotalAmount", which is the name of a ReportSalesModel field.
 */
package com.renlanex.pos.api.vo.report.request;

public class ReportListRequest
{
  public String dateDimType = "date";
  
  public String startDate;
  
  public String endDate;
  
  public int page;
  
  public int rows;
  
  public int dataType;
  
  public int level;
  
  public String categoryGid;
  
  public String sortOrder = "desc";
  
  public String sortBy = "subtotalAmount";
  
}
