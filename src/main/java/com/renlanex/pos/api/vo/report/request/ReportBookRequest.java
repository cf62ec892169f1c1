/*
 * Paged report query with defaults of dateDimType "date" and status 0; page and rows stay 0 unless
 * set.
 */
package com.renlanex.pos.api.vo.report.request;

public class ReportBookRequest
{
  public String dateDimType = "date";
  
  public String startDate;
  
  public String endDate;
  
  public int page;
  
  public int rows;
  
  public int status = 0;
  
}
