/*
 * One sales report row; amounts, quantities and rates are all held as strings, not numbers.
 */
package com.renlanex.pos.api.vo.report.model;

public class ReportSalesModel
{
  public String categoryName;
  
  public String skuName;
  
  public String barcode;
  
  public String categoryGid;
  
  public String subtotalAmount;
  
  public String subtotalQuantity;
  
  public String amountRate;
  
  public String quantityRate;
  
}
