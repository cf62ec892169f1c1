/*
 * Sync payload for one sold line. getOrderItemModel flattens a local OrderItem for upload inside
 * SynOrderModel. getCreditBillItem builds an OrderItem from a line nested in a downloaded credit
 * bill, taking the order id and creation time from that bill. Money values travel as decimal
 * strings.
 */
package com.renlanex.pos.api.vo.synchronize.model;

import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.utils.FileUtils;

import java.math.BigDecimal;

public class SynOrderItemModel {
    public String barcode;
    public int cartItemType;
    public String total;
    public String unitName;
    public String price;
    public int quantity;
    public String offPrice;
    public String promotionGid;
    public String skuName;
    public int priceMode;

    public static OrderItem getCreditBillItem(SynCreditBillModel synCreditBillModel, SynOrderItemModel model) {
        OrderItem orderItem = new OrderItem(model.barcode, model.quantity, synCreditBillModel.orderGid);
        // The id is taken from the current clock time in milliseconds rather than from the
        // payload.
        orderItem.id = System.currentTimeMillis();
        orderItem.createdTime = synCreditBillModel.createTime;
        orderItem.unitName = model.unitName;
        orderItem.name = model.skuName;
        // price and total must be decimal strings, and null or non-numeric values throw; offPrice,
        // promotionGid, cartItemType and priceMode are not copied on this path.
        orderItem.price = new BigDecimal(model.price);
        orderItem.total = new BigDecimal(model.total);
        FileUtils.delay1Second();
        return orderItem;
    }

    /**
     * price, total and offPrice must be non-null because each is turned into a string; unitName
     * and skuName are not filled for upload.
     */
    public static SynOrderItemModel getOrderItemModel(OrderItem orderItem) {
        SynOrderItemModel model =  new SynOrderItemModel();
        model.barcode = orderItem.barCode;
        model.price = orderItem.price.toString();
        model.total = orderItem.total.toString();
        model.quantity = orderItem.quantity;
        model.offPrice = orderItem.offPrice.toString();
        model.promotionGid = orderItem.promotionId;
        model.cartItemType = orderItem.type;
        model.priceMode = orderItem.priceMode;
        return model;
    }

}
