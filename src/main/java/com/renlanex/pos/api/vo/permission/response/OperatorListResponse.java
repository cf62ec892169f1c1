/*
 * Wraps a list of Operator records; datas has no initializer and stays null unless it is filled.
 */
package com.renlanex.pos.api.vo.permission.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.permission.model.Operator;

import java.util.List;

public class OperatorListResponse extends BaseResponse
{
  public List<Operator> datas;        //操作员列表
}
