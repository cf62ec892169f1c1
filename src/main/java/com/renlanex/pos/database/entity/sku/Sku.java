/*
 * Plain mutable record describing one sku, with public fields and no behavior; every BigDecimal
 * price or rate field stays null until assigned, while the numeric and boolean fields start at 0
 * and false.
 */
package com.renlanex.pos.database.entity.sku;

import java.math.BigDecimal;

public class Sku {

    public String itemId;
    public String barcode;
    public String shortName;
    public String name;
    public String mnemonicCode;
    public String description;
    /**
     * Three separate category id fields are kept, and nothing in this class ties them together or
     * checks them.
     */
    public String categoryId;
    public String categoryId2;
    public String categoryId3;

    public String productPlace;
    public String unitName;
    public String brandId;
    public String supplierId;
    public String shopId;
    public String merchantId;
    public String expiration;
    public String productionDate;
    public String size;
    public String pluCode;
    public String freshCode;
    public String logoUrl;
    public BigDecimal minPrice;
    public BigDecimal purchasePrice;
    public BigDecimal price;
    public BigDecimal memberPrice;
    public BigDecimal wholesalePrice;
    public BigDecimal transferPrice;
    public BigDecimal inputTaxRate;
    public boolean discountFlag;
    public boolean pointFlag;
    public int priceMode;
    public int shelfLife;
    public int initStock;
    public int minStock;
    public int maxStock;
    public int sort;
    public int itemType;
    public boolean bigPackage;
    public boolean changePriceFlag;
    public int commisonFlag;
    /**
     * field1 to field3 are free strings with no meaning fixed in this class.
     */
    public String field1;
    public String field2;
    public String field3;
    public long version;
    public boolean deleted;
    public String color;

}
