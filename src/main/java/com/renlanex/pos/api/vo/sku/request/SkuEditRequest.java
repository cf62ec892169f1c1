/*
 * Form data for editing an SKU, with the same two helpers as the add request. setCategoryId walks
 * up the chosen Category's parents in the app database for the current shop, but writes only the
 * chosen level and the levels above it. getSku copies a subset of the fields into a new Sku, with
 * the prices parsed to BigDecimal. Run setCategoryId before getSku so that the Sku sees the
 * updated category gids.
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

public class SkuEditRequest
{
  
  public String barcode;                                        //SKU编号
  
  public String freshCode;                                      //生鲜码
  
  public String shortName;                                      //缩略名称
  
  public String mnemonicCode;                                   //助记码
  
  public String supplierGid;                                    //供应商
  
  public String price;                                          //零售价格
  
  public String skuName;                                        //商品名称
  
  public String pluCode;                                        //plu码
  
  public String purchasePrice;                                  //采购价
  
  public String transferPrice;                                  //转让价
  
  public String wholesalePrice;                                 //批发价
  
  public String memberPrice;                                    //会员价
  
  public String inputTaxRate;                                   //进项税率
  
  public String minPrice;                                       //最低售价
  
  public String unitName;                                       //商品单位
  
  public String brandGid;                                       //品牌
  
  public String imgUrl;                                         //图片地址
  
  public String categoryGid;                                    //一级品类
  
  public String categoryGid2;                                   //二级品类
  
  public String categoryGid3;                                   //三级品类
  
  public String size;                                           //规格
  
  public List<SkuBarcodeModel> barcodeList;                     //含有的组合sku条码列表
  
  public List<SkuPackageModel> packageList;                     //含有的套装内容列表
  
  public List<SkuSuiteModel> suiteList;                         //含有的组合内容列表
  
  public boolean changePriceFlag;                               //变价标识
  
  public boolean discountFlag;                                  //打折标识
  
  public String productionPlace;                                //产地
  
  public int minStock;                                          //最低库存量
  
  public int maxStock;                                          //最高库存量
  
  public int initStock;                                         //期初库存
  
  public int commisionFlag;                                     //提成标识
  
  public int shelfLife;                                         //保质期
  
  public boolean pointFlag;                                     //积分标识
  
  public int priceMode;                                         //计价方式 1:称重菜 2:普通菜
  
  public int itemType;                                          //1需要拆件 2无需拆件
  
  /**
   * Unlike the add request, nothing below the chosen level is cleared. If the fields held (A, B,
   * C) and the level-one node D is chosen, they become (D, B, C). A level outside 1 to 3 changes
   * nothing.
   */
  public void setCategoryId(Context context, Category data)
  {
    if (data.level == 1)
    {
      categoryGid = data.id;
    }
    else if (data.level == 2)
    {
      categoryGid2 = data.id;
      
      // Finds the level-one parent by parentId within UserInfo.getShopId(); the result is read
      // directly, so that parent must be stored for the shop.
      Category parent = PosApp.get(context).mAppDatabase.skuDao().queryCategoryById(data.parentId, UserInfo.getShopId());
      
      categoryGid = parent.id;
    }
    else if (data.level == 3)
    {
      categoryGid3 = data.id;
      
      Category parent2 = PosApp.get(context).mAppDatabase.skuDao().queryCategoryById(data.parentId, UserInfo.getShopId());
      
      categoryGid2 = parent2.id;
      
      // The lookups run in order, because parent2 must be known before its own parentId can be
      // queried.
      Category parent1 = PosApp.get(context).mAppDatabase.skuDao().queryCategoryById(parent2.parentId, UserInfo.getShopId());
      
      categoryGid = parent1.id;
    }
  }
  
  /**
   * Builds a new Sku instead of changing a stored one. deleted is forced to false and version is
   * reset to the current millis, so the edited row carries a new version.
   */
  public Sku getSku()
  {
    Sku sku = new Sku();
    sku.barcode = this.barcode;
    sku.deleted = false;
    sku.transferPrice = TextUtils.isEmpty(transferPrice) ? null : new BigDecimal(transferPrice);
    sku.mnemonicCode = this.mnemonicCode;
    sku.changePriceFlag = this.changePriceFlag;
    sku.discountFlag = this.discountFlag;
    sku.pointFlag = this.pointFlag;
    sku.priceMode = priceMode;
    // The retail price is parsed without an empty check, so null throws NullPointerException and
    // text such as "abc" throws NumberFormatException.
    sku.price = new BigDecimal(price);
    sku.supplierId = this.supplierGid;
    // For the optional prices and the tax rate, null or "" gives null, and "12.5" gives 12.5.
    sku.wholesalePrice = TextUtils.isEmpty(wholesalePrice) ? null : new BigDecimal(this.wholesalePrice);
    sku.memberPrice = TextUtils.isEmpty(memberPrice) ? null : new BigDecimal(this.memberPrice);
    sku.inputTaxRate = TextUtils.isEmpty(inputTaxRate) ? null : new BigDecimal(this.inputTaxRate);
    sku.minPrice = TextUtils.isEmpty(minPrice) ? null : new BigDecimal(this.minPrice);
    sku.categoryId = this.categoryGid;
    sku.categoryId2 = this.categoryGid2;
    sku.categoryId3 = this.categoryGid3;
    sku.purchasePrice = TextUtils.isEmpty(purchasePrice) ? null : new BigDecimal(this.purchasePrice);
    // The shop id is taken from UserInfo, not from the request fields.
    sku.shopId = UserInfo.getShopId();
    sku.shortName = this.shortName;
    sku.name = this.skuName;
    // freshCode, pluCode, brandGid, imgUrl, size, productionPlace, the stock fields, shelfLife,
    // commisionFlag, itemType and the three lists are left out of the Sku.
    sku.unitName = this.unitName;
    sku.version = System.currentTimeMillis();
    return sku;
  }
}
