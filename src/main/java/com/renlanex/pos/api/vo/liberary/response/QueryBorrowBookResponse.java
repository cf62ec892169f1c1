/*
 * Extends BaseResponse with one BorrowBook object, held in the public field data.
 */
package com.renlanex.pos.api.vo.liberary.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.BorrowBook;

public class QueryBorrowBookResponse extends BaseResponse {
	public BorrowBook data;
}
