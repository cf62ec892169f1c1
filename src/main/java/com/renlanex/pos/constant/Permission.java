package com.renlanex.pos.constant;

/**
 * Permission keys in the form v1:module[:action]. Constant names need not match the key:
 * MEMBER_DEPOSIT holds recharge and BOUNS holds v1:active:apply, so search by value. The Javadoc
 * names the page group and the trailing comment the feature.
 */
public interface Permission {


    /**首页*/
    String SKU="v1:sku";//商品列表(正式)
    /**首页*/
    String SALES_CREATE="v1:sales:create";//销售开单（正式）
    /**销售退货*/
    String SALES_RETURN="v1:sales:return";//销售历史页功能
    /**销售退货*/
    String SALES_RETURN_GOODS="v1:sales:returnGoods";//销售历史续单退款
    /**销售退货*/
    String SALES_CHANGE_MONEY="v1:sales:changeMoney";//销售退货修改金额选项


    /**库存*/
    String INVENTORY="v1:inventory";//进销存列表页	商品进销存列表
    /**库存*/
    String INVENTORY_PURCHASE="v1:inventory:purchase";//快速入库
    /**库存*/
    String SKU_PURCHASE="v1:sku:purchase";//库存表中推荐入库按钮功能以及新建库存后续单入库
    /**商品*/
    String SKU_ADD="v1:sku:add";//从商品管理新建商品


    /**会员*/
    String MEMBER="v1:member";//会员首页
    /**会员*/
    String MEMBER_ADD="v1:member:add";//新增会员
    /**会员*/
    String MEMBER_UPDATE="v1:member:update";//编辑会员
    /**会员*/
    String MEMBER_DELETE="v1:member:delete";//删除会员
    /**会员*/
    String MEMBER_DEPOSIT="v1:member:recharge";//会员充值



    /**小程序*/
    String EXPRESS="v1:groupon:huirong";//小程序（正式）
    /**统计*/
    String REPORT="v1:report";//数据统计界面，展示数据（正式）
    /**我的*/
    String OPERATOR="v1:user";//门店管理页面，操作员管理（正式）
    /**统计*/
    String BOUNS="v1:active:apply";//中行红包（正式）

    /**图书馆*/
    String LIBERARY="v1:book";//图书馆主界面入口权限
    /**图书馆*/
    String LIBERARY_SETTING="v1:book:setting";//图书馆设置页访问权限

    /**一卡通*/
    String CARD="v1:aim:card";//一卡通主界面
    /**一卡通*/
    String CARD_DEPOSIT="v1:aim:card:recharge";//一卡通充值
    /**一卡通*/
    String CARD_RESET_PWD="v1:aim:card:resetPassword";//一卡通重置密码
    /**一卡通*/
    String CARD_RETURN_CARD="v1:aim:card:returnCard";//一卡通退卡


}
