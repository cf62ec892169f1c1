/*
 * Room DAO for promotions and their linked shop, SKU and rule rows; each read is keyed by a single
 * id, and each insert overload replaces a row that conflicts on key.
 */
package com.renlanex.pos.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renlanex.pos.database.entity.promotion.Promotion;
import com.renlanex.pos.database.entity.promotion.PromotionRule;
import com.renlanex.pos.database.entity.promotion.PromotionShop;
import com.renlanex.pos.database.entity.promotion.PromotionSku;

import java.util.List;

@Dao
public interface PromotionDao {
    /**
     * Returns all promotions of one shop, or an empty list when there are none.
     */
    @Query("select * from promotion where shopId=?")
    List<Promotion> getPromotion(String shopId);

    /**
     * REPLACE means inserting a promotion whose key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Promotion promotion);

    /**
     * Link rows are read by promotionId alone, with no shop or deleted filter.
     */
    @Query("select * from promotion_shop where promotionId=?")
    List<PromotionShop> getShops(String promotionId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PromotionShop shop);

    @Query("select * from promotion_sku where promotionId=?")
    List<PromotionSku> getSkus(String promotionId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PromotionSku sku);

    /**
     * Returns null when no rule has this promotion type. With no order by, it is unspecified which rule
     * comes back when there are several.
     */
    @Query("select * from promotion_rule where promotionId=? limit 1")
    PromotionRule getRule(String promotionType);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PromotionRule rule);
}
