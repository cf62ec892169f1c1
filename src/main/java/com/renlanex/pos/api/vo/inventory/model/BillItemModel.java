/*
 * Inventory bill line in API form, with static converters between it and the InventoryBill
 * database entity. Each converter builds a new list in input order. Prices and subtotals travel as
 * strings here and as BigDecimal in the entity. The three entity-to-model converters fill
 * different extras: price and total for handler bills, stock for taking, reason for loss. Fields a
 * converter skips stay null or zero. The name is copied only toward the entity.
 */
package com.renlanex.pos.api.vo.inventory.model;

import com.renlanex.pos.database.entity.inventory.InventoryBill;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BillItemModel {
    public String barcode;
    public String name;
    public int quantity;
    public int priceMode;
    public String purchasePrice;
    public String total;
    public String unitName;
    public String reason;//报损原因
    public int stock;//进货库存
    public static List<BillItemModel> getModelFromHandler(List<InventoryBill> list) {
        List<BillItemModel> models = new ArrayList<>();
        BillItemModel model;
        for (InventoryBill bill : list) {
            model = new BillItemModel();
            model.barcode = bill.barcode;
            model.priceMode = bill.priceMode;
            // toString throws NullPointerException if the entity's purchasePrice or subtotal is
            // null.
            model.purchasePrice = bill.purchasePrice.toString();
            model.quantity = bill.quantity;
            model.unitName = bill.unit;
            model.total = bill.subtotal.toString();
            models.add(model);
        }
        return models;
    }

    /**
     * Builds entities from API lines by parsing the price and total strings, so "12.50" becomes
     * BigDecimal 12.50. A null or non-numeric string throws, and no partial list is returned. The
     * input tax rate is always set to zero.
     */
    public static List<InventoryBill> getInventoryBill(List<BillItemModel> list) {
        List<InventoryBill> inventoryBills = new ArrayList<>();
        InventoryBill model;
        for (BillItemModel bill : list) {
            model = new InventoryBill();
            model.barcode = bill.barcode;
            model.quantity = bill.quantity;
            model.priceMode = bill.priceMode;
            model.name = bill.name;
            model.unit =bill.unitName;
            model.purchasePrice = new BigDecimal(bill.purchasePrice);
            model.inputTaxRate = new BigDecimal(0);
            model.quantity = bill.quantity;
            model.subtotal = new BigDecimal(bill.total);
            inventoryBills.add(model);
        }
        return inventoryBills;
    }


    /**
     * Stock-taking conversion copies the counted stock but leaves the price and total null.
     */
    public static List<BillItemModel> getModelFromTaking(List<InventoryBill> list) {
        List<BillItemModel> models = new ArrayList<>();
        BillItemModel model;
        for (InventoryBill bill : list) {
            model = new BillItemModel();
            model.barcode = bill.barcode;
            model.priceMode = bill.priceMode;
            model.quantity = bill.quantity;
            model.unitName = bill.unit;
            model.stock = bill.stock;
            models.add(model);
        }
        return models;
    }

    /**
     * Loss conversion copies the loss reason; price, total and stock are not set.
     */
    public static List<BillItemModel> getModelFromLoss(List<InventoryBill> list) {
        List<BillItemModel> models = new ArrayList<>();
        BillItemModel model;
        for (InventoryBill bill : list) {
            model = new BillItemModel();
            model.barcode = bill.barcode;
            model.priceMode = bill.priceMode;
            model.quantity = bill.quantity;
            model.unitName = bill.unit;
            model.reason= bill.reason;
            models.add(model);
        }
        return models;
    }
}
