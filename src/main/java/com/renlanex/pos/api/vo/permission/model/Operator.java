/*
 * Operator record held in OperatorListResponse's list; it does not extend the base response.
 */
package com.renlanex.pos.api.vo.permission.model;

public class Operator
{
  public String userGid;
  
  public String userName;
  
  public String nickName;
  
  public String phonenumber;
  
  public String msg;
  
  public String code;
  
  public int status;
  
  
}
