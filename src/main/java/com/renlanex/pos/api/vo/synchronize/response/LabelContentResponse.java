/*
 * Response body for label content synchronization, with the records in the datas list on top of
 * BaseResponse.
 */
package com.renlanex.pos.api.vo.synchronize.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynLabelContentModel;

import java.util.List;

/**
 * 标签内容表模型
 */
public class LabelContentResponse extends BaseResponse {
    public List<SynLabelContentModel> datas;
}
