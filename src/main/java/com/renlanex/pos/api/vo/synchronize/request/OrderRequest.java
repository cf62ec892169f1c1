/*
 * Request body wrapping a list of synchronized order models under datas.
 */
package com.renlanex.pos.api.vo.synchronize.request;

import com.renlanex.pos.api.vo.synchronize.model.SynOrderModel;

import java.util.List;

public class OrderRequest {
    public List<SynOrderModel> datas;
}
