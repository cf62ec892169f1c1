/*
 * Period comparison cell: the previous value, the current value and their difference as strings,
 * plus an int trend code.
 */
package com.renlanex.pos.api.vo.report.model;

public class ReportProfileModel
{
  public String previous;         //上期
  
  public String current;          //本期
  
  public int trend;               //趋势（1：上升，-1：下降 2: 持平，3：无趋势比较）
  
  public String difference;       //差值
  
  
}
