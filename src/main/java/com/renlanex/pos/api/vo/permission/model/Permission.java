/*
 * Permission group name and numeric id, used by both operator edit requests and detail responses.
 */
package com.renlanex.pos.api.vo.permission.model;

public class Permission
{
  public String groupName;            //权限组名称
  public int posPermissionGroupId;    //权限组id
  
}
