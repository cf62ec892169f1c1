/*
 * Plain record linking a barcode to a parent barcode within a shop.
 */
package com.renlanex.pos.database.entity.sku;

public class SkuBarcode {
    public String barcode;
    public String parentBarcode;
    public String shopId;
    public long version;
    public boolean deleted;
}
