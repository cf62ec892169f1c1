/*
 * Response body for label synchronization, with the label records in the datas list on top of
 * BaseResponse.
 */
package com.renlanex.pos.api.vo.synchronize.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynLabelModel;

import java.util.List;

/**
 * 标签表模型
 */
public class LabelResponse extends BaseResponse {

    public List<SynLabelModel> datas;
}
