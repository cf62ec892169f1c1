/*
 * Response body for department synchronization, with the department records in the datas list on
 * top of BaseResponse.
 */
package com.renlanex.pos.api.vo.synchronize.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynOrganizationModel;

import java.util.List;

/**
 * 部门表模型
 */
public class OrganizationResponse extends BaseResponse {

    public List<SynOrganizationModel> datas;
}
