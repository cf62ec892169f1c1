/*
 * Request that names one member by its memberGid and carries nothing else.
 */
package com.renlanex.pos.api.vo.member.request;

public class MemberRequest {
    public String memberGid;
}
