/*
 * Extends BaseResponse with a public list of ReaderInfo entries, held in the field datas.
 */
package com.renlanex.pos.api.vo.liberary.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.ReaderInfo;

import java.util.List;

public class QueryReaderResponse extends BaseResponse{
    public List<ReaderInfo> datas;

}
