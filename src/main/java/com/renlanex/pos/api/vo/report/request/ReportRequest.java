/*
 * Date range query whose dimension type defaults to "date".
 */
package com.renlanex.pos.api.vo.report.request;

public class ReportRequest
{
  public String dateDimType = "date";
  
  public String startDate;
  
  public String endDate;
  
}
