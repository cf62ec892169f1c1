package com.renlanex.pos.api.vo.synchronize.model;

import com.google.gson.Gson;
import com.renlanex.pos.database.entity.sku.Sku;
import com.renlanex.pos.utils.logger.L;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Sync payload for one product. Money and rate fields arrive as decimal strings, and flags arrive
 * as booleans or ints.
 */
public class SynSkuModel {
    /**
     * barcode : 1234
     * skuName : 哇哈哈
     * shortName :
     * unitName : r
     * categoryGid : a
     * categoryGid2 : a
     * categoryGid3 : a
     * price : 1.0
     * memberPrice : 1.0
     * wholesalePrice : 1.0
     * itemType : 0
     * productPlace :
     * version : 1
     * packageFlag : false/true
     * dataFlag : D
     * purchasePrice :      进价
     * minPrice :111           保底价
     * inputTaxRate :             税率
     * description :            描述
     * mnemonicCode :            助记码
     * supplierGid :        供应商
     * changePriceFlag :             是否是称重食品
     * priceMode :                作价方式
     * pointFlag :            是否允许积分
     * discountFlag :            是否允许折扣
     * expiration            保质期  天
     * color :            颜色
     * size :             规格
     * productionDate :            生产日期            额外字段
     * freshCode :               鲜度
     * pluCode :            PLU
     * initStock :               初始库存              额外字段
     * brandGid :      品牌
     * field1 : ;           额外字段1
     * field2 : 999;        额外字段2
     * field3 :             额外字段3
     * sort             排序
     * commisonFlag     是否提成商品
     * shelfLife        商品保质期 天
     * minStock         最低库存 报警
     * maxStock         最大库存 报警
     * itemId           商品号
     * transferPrice    调拨价格
     */

    public String barcode;
    public String skuName;
    public String shortName;
    public String unitName;
    public String categoryGid;
    public String categoryGid2;
    public String categoryGid3;
    public String price;
    public String memberPrice;
    public String wholesalePrice;
    public int itemType;
    public String productPlace;
    public long version;
    public boolean packageFlag;
    public String dataFlag;

    /**进价*/
    public String purchasePrice;
    /**保底价*/
    public String minPrice;
    /**税率*/
    public String inputTaxRate;
    /**描述*/
    public String description;
    /**助记码*/
    public String mnemonicCode;
    /**供应商*/
    public String supplierGId;
    /**是否是称重食品*/
    public boolean changePriceFlag;
    /**作价方式*/
    public int priceMode;
    /**是否允许积分*/
    public boolean pointFlag;
    /**是否允许折扣*/
    public boolean discountFlag;
    /**保质期  天*/
    public String expiration;
    /**颜色*/
    public String color;
    /**尺码*/
    public String size;
    /**生产日期*/
    public String productionDate;
    /**鲜度*/
    public String freshCode;
    /**PLU*/
    public String pluCode;
    /**初始库存*/
    public int initStock;
    /**品牌*/
    public String brandGid;
    public String field1;
    public String field2;
    public String field3;
    /**排序*/
    public int sort;
    /**是否提成商品*/
    public int commisonFlag;
    /**商品保质期 天*/
    public int shelfLife;
    /**最低库存 报警*/
    public int minStock;
    /**最大库存 报警*/
    public int maxStock;
    /**商品号*/
    public String itemId;
    /**调拨价格*/
    public String transferPrice;
    /**
     * Converts each model into a Sku in input order. One row that fails to parse throws, and the
     * call returns no partial list.
     */
    public static List<Sku> getSku(List<SynSkuModel> synSkuModelList) {
        List<Sku> result = new ArrayList<>();
        for (SynSkuModel model : synSkuModelList) {
            Sku sku = new Sku();
            sku.barcode = model.barcode;
            // price is parsed with no null check, so a null price throws NullPointerException and
            // a non-numeric one throws NumberFormatException. "1.0" gives scale 1, and
            // BigDecimal.equals treats it as different from 1.00.
            sku.price = new BigDecimal(model.price);
            sku.unitName = model.unitName;
            sku.name = model.skuName;
            sku.shortName = model.shortName;
            sku.categoryId = model.categoryGid;
            sku.categoryId2 = model.categoryGid2;
            sku.categoryId3 = model.categoryGid3;
            sku.version = model.version;
            // packageFlag is stored on the Sku as bigPackage.
            sku.bigPackage = model.packageFlag;
            // "D" marks the product deleted. A null dataFlag throws NullPointerException.
            sku.deleted = model.dataFlag.equals("D");
            // Each optional amount below stays at the Sku's default when null, and must parse as a
            // decimal when present.
            if(model.purchasePrice!=null){
                sku.purchasePrice = new BigDecimal(model.purchasePrice);
            }
            if(model.minPrice!=null){
                sku.minPrice = new BigDecimal(model.minPrice);
            }
            if(model.inputTaxRate!=null){
                sku.inputTaxRate = new BigDecimal(model.inputTaxRate);
            }
            if(model.memberPrice!=null){
                sku.memberPrice = new BigDecimal(model.memberPrice);
            }
            if(model.wholesalePrice!=null){
                sku.wholesalePrice = new BigDecimal(model.wholesalePrice);
            }
            // The supplier id comes from supplierGId and is stored as supplierId.
            sku.supplierId = model.supplierGId;
            sku.priceMode = model.priceMode;
            sku.pointFlag = model.pointFlag;
            sku.discountFlag = model.discountFlag;
            sku.changePriceFlag = model.changePriceFlag;
            if(model.transferPrice!=null){
                sku.transferPrice = new BigDecimal(model.transferPrice);
            }
            sku.mnemonicCode = model.mnemonicCode;
            sku.description = model.description;
            sku.itemType = model.itemType;
            sku.expiration = model.expiration;
            sku.color = model.color;
            sku.size = model.size;
            sku.productPlace = model.productPlace;
            sku.productionDate = model.productionDate;
            sku.freshCode = model.freshCode;
            sku.pluCode = model.pluCode;
            // initStock is copied as an int, so a missing value arrives as 0.
            sku.initStock = model.initStock;

            sku.itemId = model.itemId;
            sku.brandId = model.brandGid;

            sku.field1 = model.field1;
            sku.field2 = model.field2;
            sku.field3 = model.field3;
            sku.sort = model.sort;

            sku.commisonFlag = model.commisonFlag;
            sku.shelfLife = model.shelfLife;
            sku.minStock = model.minStock;
            sku.maxStock = model.maxStock;
            result.add(sku);
        }
        // The whole converted list is serialized to JSON for the debug log, so the cost grows with
        // the list size.
        L.d("cs:"+new Gson().toJson(result));
        return result;
    }
}
