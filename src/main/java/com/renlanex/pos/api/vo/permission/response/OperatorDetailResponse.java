/*
 * Operator detail reply with the operator, merchant and shop ids and names, contact details,
 * status and two lists of permission groups.
 */
package com.renlanex.pos.api.vo.permission.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.permission.model.Permission;

import java.util.List;

public class OperatorDetailResponse extends BaseResponse
{
  public String gid;
  
  public String merchantGid;
  
  public String merchantName;
  
  public String shopGid;
  
  public String shopName;
  
  public String nickName;
  
  public String userName;
  
  public List<Permission> ownedGroupList;
  
  /**
   * A separate list of the same Permission type as ownedGroupList, so both lists can be matched by
   * group id.
   */
  public List<Permission> allGroup;
  
  public String phonenumber;
  
  public int status;
  
}
