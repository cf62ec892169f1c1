/*
 * Pairs a book's library fields with its SkuDetailModel in a single save request.
 */
package com.renlanex.pos.api.vo.liberary.request;

import com.renlanex.pos.api.vo.liberary.model.BookInfo;
import com.renlanex.pos.api.vo.sku.model.SkuDetailModel;

public class BookInfoRequest  
{
	public BookInfo bookInfo;
	public SkuDetailModel skuDataVo;
}
