/*
 * Declares inventory bill storage: insert, delete, list by type and shop, and fetch one by
 * barcode, type and shop.
 */
package com.renlanex.pos.database.dao;

import com.renlanex.pos.database.entity.inventory.InventoryBill;

import java.util.List;

public interface InventoryDao {

    void insert(InventoryBill bill);

    void delete(InventoryBill bill);

    List<InventoryBill> queryBill(int type, String shopId);

    InventoryBill queryOne(String barCode, int type, String shopId);
}
