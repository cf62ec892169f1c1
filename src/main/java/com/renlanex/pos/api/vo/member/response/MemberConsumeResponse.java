/*
 * Extends BaseResponse with a public list of MemberConsumeModel entries, held in the field named
 * datas.
 */
package com.renlanex.pos.api.vo.member.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.member.model.MemberConsumeModel;

import java.util.List;

public class MemberConsumeResponse extends BaseResponse{
    public List<MemberConsumeModel> datas;
}
