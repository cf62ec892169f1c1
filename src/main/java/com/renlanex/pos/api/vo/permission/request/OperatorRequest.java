/*
 * Identifies a single operator by its user gid.
 */
package com.renlanex.pos.api.vo.permission.request;

public class OperatorRequest
{
  //请求用户时候的字段
  public String userGid;
}
