/*
 * Request body for updating an operator: the user and shop ids, editable profile fields, the owned
 * permission groups and a status.
 */
package com.renlanex.pos.api.vo.permission.request;

import com.renlanex.pos.api.vo.permission.model.Permission;

import java.util.List;

public class OperatorEditRequest
{
  //更新用户使用的字段
  public String userGid;
  
  public String shopGid;
  
  //可编辑字段
  public String nickName;
  
  public String phonenumber;
  
  public String password;        //密码(可传空)
  
  public List<Permission> ownedGroupList;
  
  //不可编辑字段
  public int status;
  
}
