/*
 * Extends BaseResponse with a public list of BookHistory entries, which stays null unless
 * something assigns it.
 */
package com.renlanex.pos.api.vo.liberary.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.BookHistory;

import java.util.List;

public class BookHistoryResponse extends BaseResponse{
    public List<BookHistory> datas;

}
