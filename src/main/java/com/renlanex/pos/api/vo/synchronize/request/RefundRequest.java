/*
 * Request body whose datas list holds refund models, such as those getRefundModel builds.
 */
package com.renlanex.pos.api.vo.synchronize.request;

import com.renlanex.pos.api.vo.synchronize.model.SynRefundModel;

import java.util.List;

public class RefundRequest {
    /**
     *POS 退货时上传
     */
    public List<SynRefundModel> datas;
}
