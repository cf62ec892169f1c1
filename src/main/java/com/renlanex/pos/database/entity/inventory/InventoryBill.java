package com.renlanex.pos.database.entity.inventory;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.math.BigDecimal;

/**
 * 进销存
 */
@Entity
public class InventoryBill {
    /**
     * Not autoGenerate, so the caller must assign a distinct id; rows left at 0 collide on insert.
     */
    @PrimaryKey
    public long id;
    public String shopId;
    public String barcode;
    public String name;
    // 1进货 2出货 3盈 4亏
    public int type;
    // 单价
    public BigDecimal purchasePrice;
    //进销存实体，进销项税额（只针对1，进货）
    public BigDecimal inputTaxRate;
    // 1按重量 0按数量
    public int priceMode=0;
    // 数量
    public int quantity;
    // 重量单位
    public String unit;
    // 库存
    public int stock;

    // 小计金额
    public BigDecimal subtotal;
    public String reason;
    //判断是否新商品
    public boolean isNew=true;
}
