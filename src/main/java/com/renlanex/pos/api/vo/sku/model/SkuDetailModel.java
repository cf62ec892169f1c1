/*
 * Full SKU detail model: prices as strings, three levels of category gids, stock limits, sale
 * flags, and lists of combined barcodes, package units and suite contents. The three list models
 * each offer the same static duplicate-barcode check.
 */
package com.renlanex.pos.api.vo.sku.model;

import java.util.List;

/**
 * 商品详情
 */
public class SkuDetailModel
{
  public String barcode;
  
  public String freshCode;                                      //生鲜码
  
  public String shortName;                                      //缩略名称
  
  public boolean deleted;                                       //删除标识
  
  public String mnemonicCode;                                   //助记码
  
  /**
   * The three category gids run from level one in categoryGid to level three in categoryGid3, the
   * same shape that setCategoryId fills in the request classes.
   */
  public String categoryGid3;                                   //三级品类gid
  
  public String supplierGid;                                    //供应商gid
  
  /**
   * Like every price and rate field here, this is text; the request classes parse such text with
   * new BigDecimal, so it must be a plain decimal number such as "9.90".
   */
  public String price;                                          //零售价
  
  public String skuName;                                        //商品名称
  
  public String pluCode;                                        //plu码
  
  public String purchasePrice;                                  //采购价
  
  public String transferPrice;                                  //转让价
  
  public String wholesalePrice;                                 //批发价
  
  public String memberPrice;                                    //会员价
  
  public String inputTaxRate;                                   //进项税率
  
  public String minPrice;                                       //最低售价
  
  public String unitName;                                       //单位名称
  
  public String brandGid;                                       //品牌
  
  public String imgUrl;                                         //图片地址
  
  public String categoryGid;                                    //一级品类
  
  public String categoryGid2;                                   //二级品类
  
  public String gid;
  
  /**
   * Stock counts are ints, so an unset value reads as 0, not as missing.
   */
  public int initStock;                                         //起始库存
  
  public int maxStock;
  
  public int minStock;
  
  public String size;
  
  public int shelfLife;                                         //保质期
  
  /**
   * An int flag, unlike the boolean discountFlag, pointFlag and changePriceFlag.
   */
  public int commisionFlag;                                     //提成标识
  
  public boolean discountFlag;                                  //打折标识
  
  /**
   * A long millisecond value; the request classes' getSku fill the matching Sku field with
   * System.currentTimeMillis().
   */
  public long version;                                          //系统时间戳
  
  /**
   * The only field given an initial value, so a new model starts with this flag true.
   */
  public boolean packageFlag = true;                            //打包销售标识
  
  /**
   * None of the three lists has an initializer, so they stay null until set, and hasRepeat needs a
   * non-null list to scan.
   */
  public List<SkuBarcodeModel> barcodeList;                     //含有的组合sku条码列表
  
  public List<SkuPackageModel> packageList;                     //含有的套装内容列表
  
  public List<SkuSuiteModel> suiteList;                         //含有的组合内容列表
  
  public boolean changePriceFlag;                               //变价标识
  
  public boolean pointFlag;                                     //积分标识
  
  public int priceMode;                                         //计价方式
  
  public int itemType;                                          //1需要拆件 2无需拆件
  
  
}
