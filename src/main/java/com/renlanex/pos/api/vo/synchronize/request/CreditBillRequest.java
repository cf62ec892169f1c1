/*
 * Request body wrapping a list of synchronized credit bill models under datas.
 */
package com.renlanex.pos.api.vo.synchronize.request;

import com.renlanex.pos.api.vo.synchronize.model.SynCreditBillModel;

import java.util.List;

public class CreditBillRequest {
    public List<SynCreditBillModel> datas;
}
