/*
 * Adds nothing to the base response, so only its inherited fields are read.
 */
package com.renlanex.pos.api.vo.pay.response;

import com.renlanex.pos.api.vo.BaseResponse;

public class PayMemberCardResponse extends BaseResponse
{
}
