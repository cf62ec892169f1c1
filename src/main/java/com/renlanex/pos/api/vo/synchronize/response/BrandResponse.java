/*
 * Holds the brand records from a synchronize response and looks up one brand by id in the JSON
 * cached under the MMKV key GET_BRAND.
 */
package com.renlanex.pos.api.vo.synchronize.response;

import com.google.gson.Gson;
import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynBrandModel;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 品牌信息
 */
public class BrandResponse extends BaseResponse {

    public List<SynBrandModel> datas;

    /**
     * Each call parses the whole cached JSON again with Gson and scans the list in order; the
     * first record whose brandGid equals brandId is returned, or null when none match.
     */
    public static SynBrandModel getModel(String brandId) {
        BrandResponse synBrandResponse = new Gson().fromJson(MMKV.defaultMMKV().decodeString("GET_BRAND"), BrandResponse.class);
        for (int i = 0; i < synBrandResponse.datas.size(); i++) {
            if (synBrandResponse.datas.get(i).brandGid.equals(brandId)) {
                return synBrandResponse.datas.get(i);
            }
        }
        return null;
    }
}
