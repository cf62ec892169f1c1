/*
 * Response body for promotion rule synchronization, with the rule records in the datas list on top
 * of BaseResponse.
 */
package com.renlanex.pos.api.vo.synchronize.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynPromotionRuleModel;

import java.util.List;

/**
 * 促销规则模型
 */

public class PromotionRuleResponse extends BaseResponse {

    public List<SynPromotionRuleModel> datas;
}
