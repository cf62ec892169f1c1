/*
 * Extends BaseResponse with one LiberarySetting object, held in the public field data.
 */
package com.renlanex.pos.api.vo.liberary.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.LiberarySetting;

public class LiberarySettingResponse extends BaseResponse{
	public LiberarySetting data;

	

}
