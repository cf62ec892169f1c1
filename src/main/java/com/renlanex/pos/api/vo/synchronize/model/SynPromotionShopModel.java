/*
 * Maps synchronized shop-promotion links into PromotionShop entities, moving each gid field into
 * its matching id field and deriving the deleted flag from dataFlag.
 */
package com.renlanex.pos.api.vo.synchronize.model;

import com.renlanex.pos.database.entity.promotion.PromotionShop;
import com.renlanex.pos.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class SynPromotionShopModel {
    /**
     * gid : a
     * promotionGid : a
     * merchantGid : a
     * shopGid : a
     * version : 1
     * dataFlag : D
     */
    /**门店促销*/
    public String promotionGid;
    public String gid;
    public String merchantGid;
    public String shopGid;
    public long version;
    public String dataFlag;

    /**
     * Returns one entity per model, in input order. dataFlag must be non-null, and
     * FileUtils.delay1Second is called after every element is added, so it runs once per entry.
     */
    public static List<PromotionShop> getPromotionShop(List<SynPromotionShopModel> list){
        List<PromotionShop> result = new ArrayList<>();
        for (SynPromotionShopModel model : list) {
            PromotionShop promotionShop = new PromotionShop();
            promotionShop.id = model.gid;
            promotionShop.promotionId = model.promotionGid;
            promotionShop.merchantId = model.merchantGid;
            promotionShop.shopId = model.shopGid;
            promotionShop.version = model.version;
            promotionShop.deleted = model.dataFlag.equals("D");
            result.add(promotionShop);
            FileUtils.delay1Second();
        }
        return result;
    }


}
