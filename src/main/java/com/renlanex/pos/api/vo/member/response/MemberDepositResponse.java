/*
 * Extends BaseResponse with a public list of MemberDepositModel entries, held in the field named
 * datas.
 */
package com.renlanex.pos.api.vo.member.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.member.model.MemberDepositModel;

import java.util.List;

public class MemberDepositResponse extends BaseResponse{
    public List<MemberDepositModel> datas;
}
