/*
 * Reads a scale-printed barcode into a product, a unit price and a weight. getScale checks the
 * barcode against a prefix and a layout pattern kept in MMKV settings, takes the PLU from
 * characters 2 to 7, looks the SKU up by PLU, and then, by layout, reads a total and/or a weight
 * from fixed digit positions and derives whatever the barcode lacks. A failed check returns null.
 */
package com.renlanex.pos.business.scale.barcode;

import android.content.Context;

import com.google.gson.Gson;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.constant.PriceMode;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.utils.logger.L;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BarcodeScale {
    public BigDecimal price;
    public int weight;
    public Sku sku;

    public BarcodeScale(){
        price = BigDecimal.ZERO;
        weight = 0;
    }

    public static BarcodeScale getScale(Context context, String barcode) {
        //解析条码
        BarcodeScale barcodeScale = new BarcodeScale();
        String barcodeStart = MMKV.defaultMMKV().decodeString("DEVICE_SETTING_KEY_BARCODE_START", "21");
        String barcodeType = MMKV.defaultMMKV().decodeString("DEVICE_SETTING_KEY_BARCODE_TYPE", "");

        if (barcodeStart.length() < 2 || barcode.length() < 12 || !barcodeStart.equals(barcode.substring(0, 2))) {
            return null;
        }
        // The layout pattern must have exactly the barcode's length, which keeps the substrings
        // used by the longer layouts below in range.
        if (barcodeType.length() != barcode.length()) {
            return null;
        }
        String plu = barcode.substring(2, 7);
        //查询商品
        Sku sku = PosApp.get(context).mAppDatabase.skuDao().querySkuByPlu(plu);
        // A PLU of "00000" may go on without a stored SKU; only the two layouts carrying both
        // total and weight then build one.
        if (sku == null && !plu.equals("00000")) {
            return null;
        }
        barcodeScale.sku = sku;
        // A layout of the right length that matches no case still returns the object with price 0,
        // weight 0 and the looked-up SKU.
        switch (barcodeType) {
            case "FFWWWWWEEEEEC": {
                if (sku == null || sku.price.compareTo(BigDecimal.ZERO) == 0) {
                    return null;
                }
                // Characters 7 to 12 are a total with two decimals, kept at scale 3, and dividing
                // by the SKU price keeps scale 3. Example: "01234" gives 12.340, and at price
                // 24.68 the weight is 0.500 × 1000 = 500.
                BigDecimal amount = new BigDecimal(barcode.substring(7, 12)).divide(new BigDecimal(100), 3, RoundingMode.HALF_UP);

                barcodeScale.price = sku.price;
                barcodeScale.weight = amount.divide(sku.price, RoundingMode.HALF_UP).multiply(new BigDecimal(1000)).intValue();
            }
            break;
            case "FFWWWWWEEEEENNNNNC": {
                if (sku == null) {
                    barcodeScale.sku = new Sku();
                    barcodeScale.sku.categoryId = "0";
                    barcodeScale.sku.shortName = "称重商品";
                    barcodeScale.sku.unitName = "";
                    barcodeScale.sku.priceMode = PriceMode.SCALE;
                    barcodeScale.sku.name = "称重商品";
                    barcodeScale.sku.barcode = "L000001";
                    barcodeScale.sku.categoryId = "0";
                    barcodeScale.sku.discountFlag =false;
                }
                // Non-digit characters make parseInt or BigDecimal throw NumberFormatException.
                // Example: total "01500" is 15.00 and weight "00500" is 500, so the price is 15.00
                // × 1000 / 500 = 30.00.
                barcodeScale.weight = Integer.parseInt(barcode.substring(12, 17));
                BigDecimal price = new BigDecimal(barcode.substring(7, 12)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);

                // A zero weight would divide by zero, so the price becomes 0 instead.
                if(barcodeScale.weight!=0) {
                    barcodeScale.price = price.multiply(new BigDecimal(1000)).divide(new BigDecimal(barcodeScale.weight), 2, RoundingMode.HALF_UP);
                }else {
                    barcodeScale.price = BigDecimal.ZERO;
                }
                // Only a built SKU takes the derived price; a stored SKU keeps its own.
                if(sku==null) {
                    barcodeScale.sku.price = barcodeScale.price;
                }
            }
            break;
            case "FFWWWWWNNNNNC": {
                if (sku == null || sku.price.compareTo(BigDecimal.ZERO) == 0) {
                    return null;
                }
                barcodeScale.price = sku.price;
                barcodeScale.weight = Integer.parseInt(barcode.substring(7, 12));
            }
            break;
            case "FFWWWWWNNNNNEEEEEC": {
                if (sku == null) {
                    barcodeScale.sku = new Sku();
                    barcodeScale.sku.categoryId = "0";
                    barcodeScale.sku.shortName = "称重商品";
                    barcodeScale.sku.unitName = "";
                    barcodeScale.sku.priceMode = PriceMode.SCALE;
                    barcodeScale.sku.name = "称重商品";
                    barcodeScale.sku.barcode = "L000001";
                    barcodeScale.sku.categoryId = "0";
                    barcodeScale.sku.discountFlag =false;
                }
                // Same as the layout above with the fields swapped: weight at characters 7 to 12,
                // total at 12 to 17.
                barcodeScale.weight = Integer.parseInt(barcode.substring(7, 12));
                BigDecimal price = new BigDecimal(barcode.substring(12, 17)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);

                if(barcodeScale.weight!=0) {
                    barcodeScale.price = price.multiply(new BigDecimal(1000)).divide(new BigDecimal(barcodeScale.weight), 2, RoundingMode.HALF_UP);
                }else {
                    barcodeScale.price = BigDecimal.ZERO;
                }
                if(sku==null) {
                    barcodeScale.sku.price = barcodeScale.price;
                }
            }
            break;
        }
        L.d("bs:"+new Gson().toJson(barcodeScale));
        return barcodeScale;
    }
}
