/*
 * Holds the supplier records from a synchronize response and looks up one supplier by id in the
 * JSON cached under the MMKV key GET_SUPPLIER.
 */
package com.renlanex.pos.api.vo.synchronize.response;

import com.google.gson.Gson;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynSupplierModel;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 供货商信息
 */
public class SupplierResponse extends BaseResponse {

    public List<SynSupplierModel> datas;

    /**
     * Each call parses the whole cached JSON again with Gson and scans the list in order; the
     * first record whose supplierGid equals supplierId is returned, or null when none match.
     */
    public static SynSupplierModel getModel(String supplierId) {
        SupplierResponse supplierResponse = new Gson().fromJson(MMKV.defaultMMKV().decodeString("GET_SUPPLIER"), SupplierResponse.class);
        for (int i = 0; i < supplierResponse.datas.size(); i++) {
            if (supplierResponse.datas.get(i).supplierGid.equals(supplierId)) {
                return supplierResponse.datas.get(i);
            }
        }
        return null;
    }
}
