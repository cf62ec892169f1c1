/*
 * Response body returned after adding a category, echoing its id, name and parent id.
 */
package com.renlanex.pos.api.vo.sku.response;

import com.renlanex.pos.api.vo.BaseResponse;

/**
 * <pre>
 * @Description: 分类添加response
 * </pre>
 */
public class CategoryAddResponse extends BaseResponse {
    public String categoryId;
    public String name;
    public String parentId;
}
