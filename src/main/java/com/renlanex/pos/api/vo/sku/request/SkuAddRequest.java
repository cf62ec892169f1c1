/*
 * Form data for adding an SKU, plus two helpers that turn it into a local Sku row. setCategoryId
 * fills the three category gids from one chosen Category by walking up its parents in the app
 * database for the current shop. getSku then copies a subset of the fields into a new Sku, parsing
 * the price strings to BigDecimal and stamping the shop id and version. Call setCategoryId before
 * getSku, because getSku copies only what the category fields hold at that moment.
 */
package com.renlanex.pos.api.vo.sku.request;

import android.content.Context;
import android.text.TextUtils;

import com.renlanex.pos.PosApp;
import com.renlanex.pos.api.vo.sku.model.SkuBarcodeModel;
import com.renlanex.pos.api.vo.sku.model.SkuPackageModel;
import com.renlanex.pos.api.vo.sku.model.SkuSuiteModel;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.sku.Category;
import com.renlanex.pos.database.entity.sku.Sku;

import java.math.BigDecimal;
import java.util.List;

public class SkuAddRequest
{
  
  public String barcode;                                        //SKU编号    可新增
  
  public String freshCode;                                      //生鲜码     可编辑
  
  public String shortName;                                      //缩略名称   可编辑
  
  public String mnemonicCode;                                   //助记码     可编辑
  
  public String supplierGid;                                    //供应商     可编辑
  
  public String price;                                          //零售价格   可编辑
  
  public String skuName;                                        //商品名称
  
  public String pluCode;                                        //plu码      可编辑
  
  public String purchasePrice;                                  //采购价     可编辑
  
  public String transferPrice;                                  //转让价     可编辑
  
  public String wholesalePrice;                                 //批发价     可编辑
  
  public String memberPrice;                                    //会员价     可编辑
  
  public String inputTaxRate;                                   //进项税率   可编辑
  
  public String minPrice;                                       //最低售价   可编辑
  
  public String unitName;                                       //商品单位   可编辑
  
  public String brandGid;                                       //品牌     可编辑
  
  public String imgUrl;                                         //图片地址   可编辑
  
  public String gid;
  
  public String categoryGid;                                    //一级品类   可编辑
  
  public String categoryGid2;                                   //二级品类   可编辑
  
  public String categoryGid3;                                   //三级品类   可编辑
  
  public String size;                                           //规格       可编辑
  
  /**
   * getSku copies none of the three lists into the Sku.
   */
  public List<SkuBarcodeModel> barcodeList;                     //含有的组合sku条码列表
  
  public List<SkuPackageModel> packageList;                     //含有的套装内容列表
  
  public List<SkuSuiteModel> suiteList;                         //含有的组合内容列表
  
  public boolean changePriceFlag;                               //变价标识         可编辑
  
  public boolean discountFlag;                                  //打折标识         可编辑
  
  public String productionPlace;                                //产地            可编辑
  
  public int minStock;                                          //最低库存量        可编辑
  
  public int maxStock;                                          //最高库存量        可编辑
  
  public int initStock;                                         //期初库存         可编辑
  
  public String expiration;                                     //过期时间
  
  public int commisionFlag;                                     //提成标识
  
  public int shelfLife;                                         //保质期           可编辑
  
  public boolean pointFlag;                                     //积分标识
  
  public int priceMode;                                         //计价方式: 1:称重菜 2:普通菜  可编辑
  
  public int itemType;                                          //1需要拆件 2无需拆件,,,,除PLU称重产品意外的 商品都是需要拆件, 称重商品是不用 比如卤菜
  
  /**
   * Fills the category ids from the chosen node up to level one: level 2 looks up one parent,
   * level 3 looks up two. Fields below the chosen level are cleared, and any other level
   * changes nothing.
   */
  public void setCategoryId(Context context, Category data)
  {
    // A level-one node is a root, so choosing A leaves the fields as (A, null, null).
    if (data.level == 1)
    {
      categoryGid = data.id;
      categoryGid2 = null;
      categoryGid3 = null;
    }
    else if (data.level == 2)
    {
      categoryGid2 = data.id;
      categoryGid3 = null;
      
      // One lookup by parentId within UserInfo.getShopId() finds the level-one ancestor; the
      // result is read directly, so the parent must be stored for that shop.
      Category parent = PosApp.get(context).mAppDatabase.skuDao().queryCategoryById(data.parentId, UserInfo.getShopId());
      
      categoryGid = parent.id;
    }
    else if (data.level == 3)
    {
      // A level-three choice sets all three fields, so nothing needs clearing; C under B under A
      // gives (A, B, C).
      categoryGid3 = data.id;
      
      Category parent2 = PosApp.get(context).mAppDatabase.skuDao().queryCategoryById(data.parentId, UserInfo.getShopId());
      
      categoryGid2 = parent2.id;
      
      // The second lookup uses parent2.parentId, so the level-two parent has to be fetched first.
      Category parent1 = PosApp.get(context).mAppDatabase.skuDao().queryCategoryById(parent2.parentId, UserInfo.getShopId());
      
      categoryGid = parent1.id;
    }
  }
  
  /**
   * Builds a new Sku from the current fields. The retail price is always parsed, so a null price
   * throws NullPointerException and non-numeric text throws NumberFormatException. freshCode,
   * pluCode, brandGid, imgUrl, size, productionPlace, the stock fields, expiration, commisionFlag,
   * shelfLife and itemType are not copied.
   */
  public Sku getSku()
  {
    Sku sku = new Sku();
    sku.barcode = this.barcode;
    // A new Sku always starts as not deleted.
    sku.deleted = false;
    // TextUtils.isEmpty is true for both null and "", so either gives a null price instead of an
    // exception; "3.50" gives 3.50. The same rule applies to each optional price and rate below.
    sku.transferPrice = TextUtils.isEmpty(transferPrice) ? null : new BigDecimal(transferPrice);
    sku.mnemonicCode = this.mnemonicCode;
    sku.changePriceFlag = this.changePriceFlag;
    sku.discountFlag = this.discountFlag;
    sku.pointFlag = this.pointFlag;
    sku.priceMode = priceMode;
    sku.price = new BigDecimal(price);
    sku.supplierId = this.supplierGid;
    sku.wholesalePrice = TextUtils.isEmpty(wholesalePrice) ? null : new BigDecimal(this.wholesalePrice);
    sku.memberPrice = TextUtils.isEmpty(memberPrice) ? null : new BigDecimal(this.memberPrice);
    sku.inputTaxRate = TextUtils.isEmpty(inputTaxRate) ? null : new BigDecimal(this.inputTaxRate);
    sku.minPrice = TextUtils.isEmpty(minPrice) ? null : new BigDecimal(this.minPrice);
    sku.categoryId = this.categoryGid;
    sku.categoryId2 = this.categoryGid2;
    sku.categoryId3 = this.categoryGid3;
    sku.purchasePrice = TextUtils.isEmpty(purchasePrice) ? null : new BigDecimal(this.purchasePrice);
    // The shop id comes from UserInfo, not from the request, so the Sku is tied to the current
    // shop.
    sku.shopId = UserInfo.getShopId();
    sku.shortName = this.shortName;
    sku.name = this.skuName;
    sku.unitName = this.unitName;
    // The version is the wall-clock millis at the moment of the call and is not taken from any
    // field.
    sku.version = System.currentTimeMillis();
    return sku;
  }
}
