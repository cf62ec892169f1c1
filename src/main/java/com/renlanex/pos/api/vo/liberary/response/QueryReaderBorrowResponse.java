/*
 * Extends BaseResponse with a public list of ReaderBorrow records, held in the field named datas.
 */
package com.renlanex.pos.api.vo.liberary.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.ReaderBorrow;

import java.util.List;

public class QueryReaderBorrowResponse extends BaseResponse{
    public List<ReaderBorrow> datas;

}
