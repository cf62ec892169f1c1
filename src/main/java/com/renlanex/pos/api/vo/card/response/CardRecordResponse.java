package com.renlanex.pos.api.vo.card.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.card.model.CardRecordModel;

import java.util.List;

/**
 * 电子卡交易记录
 */
public class CardRecordResponse extends BaseResponse {
    /**
     * 交易记录
     */
    public List<CardRecordModel> datas;
}
