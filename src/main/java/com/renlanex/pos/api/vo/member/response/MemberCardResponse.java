/*
 * Extends BaseResponse with a public list of MemberCardModel entries, held in the field named
 * datas.
 */
package com.renlanex.pos.api.vo.member.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.member.model.MemberCardModel;

import java.util.List;

public class MemberCardResponse extends BaseResponse{
    public List<MemberCardModel> datas;
}
