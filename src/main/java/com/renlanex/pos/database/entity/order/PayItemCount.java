package com.renlanex.pos.database.entity.order;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.math.BigDecimal;

/**
 * 支付方式统计 ViewModel
 */
@Entity(tableName = "torder_item_count_dict")
public class PayItemCount {

    // 数量
    @ColumnInfo(name = "COUNT")
    public int num;
    // 总价
    @ColumnInfo(name = "SUM")
    public BigDecimal totalPrice;
    // 00 现金
    // 03 借款
    // 04 还款
    // 05 找零
    // 06 微信
    // 07 支付宝
    // 08 POS机
    // 09 团购抵用
    // 10 微信充值
    // 13 让利
    // 18 线上
    // 19 线下
    // 20 惠民
    @PrimaryKey
    public int type;
}
