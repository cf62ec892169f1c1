/*
 * Extends BaseResponse with one member's details as flat public fields rather than a nested model.
 * The static getModel copies those fields into a new MemberModel, so callers can treat a detail
 * response like a list entry from MemberResponse.
 */
package com.renlanex.pos.api.vo.member.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.member.model.MemberModel;

public class MemberDetailResponse extends BaseResponse {
    public   String memberGid;
    public   String name;
    public   String phone;
    public   String cardNo;
    public   String point;
    public  String balance;
    public  int level;
    public String discount;
    public String remark;
    public String cardTitle;
    public int existPassword;
    public String birth;
    public String address;

    /**
     * Copies all thirteen shared fields one by one, and beforeBalance and afterBalance stay null
     * in the result. A null argument throws NullPointerException on the first read.
     */
    public static MemberModel getModel(MemberDetailResponse memberDetailResponse){
        MemberModel memberModel = new MemberModel();
        memberModel.balance = memberDetailResponse.balance;
        memberModel.cardNo = memberDetailResponse.cardNo;
        memberModel.cardTitle = memberDetailResponse.cardTitle;
        memberModel.memberGid = memberDetailResponse.memberGid;
        memberModel.name = memberDetailResponse.name;
        memberModel.phone = memberDetailResponse.phone;
        memberModel.point = memberDetailResponse.point;
        memberModel.level = memberDetailResponse.level;
        memberModel.discount = memberDetailResponse.discount;
        memberModel.remark = memberDetailResponse.remark;
        memberModel.existPassword = memberDetailResponse.existPassword;
        memberModel.birth = memberDetailResponse.birth;
        memberModel.address = memberDetailResponse.address;
        return memberModel;
    }
}
