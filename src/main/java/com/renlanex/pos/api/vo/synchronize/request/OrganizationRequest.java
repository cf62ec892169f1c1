/*
 * Request body wrapping a list of synchronized organization models under datas.
 */
package com.renlanex.pos.api.vo.synchronize.request;

import com.renlanex.pos.api.vo.synchronize.model.SynOrganizationModel;

import java.util.List;

public class OrganizationRequest {
    public List<SynOrganizationModel> datas;
}
