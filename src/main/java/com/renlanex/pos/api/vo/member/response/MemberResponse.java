/*
 * Extends BaseResponse with a public list of MemberModel entries, held in the field datas.
 */
package com.renlanex.pos.api.vo.member.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.member.model.MemberModel;

import java.util.List;

public class MemberResponse extends BaseResponse{
    public List<MemberModel> datas;
}
