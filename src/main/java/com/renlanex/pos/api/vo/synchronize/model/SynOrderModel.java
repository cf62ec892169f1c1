/*
 * Upload payload for one completed sale with its lines, payments and applied promotions.
 * getOrderItemModel takes flat lists of orders, pay items, order items and order promotions. It
 * skips any order that has a scan or aggregate payment and groups the remaining rows under their
 * order by matching order id. Promotions are de-duplicated per order by promotion gid. The device
 * serial is read for each order, and the nested entries are built by the SynPayItemModel,
 * SynOrderItemModel and SynOrderPromotionModel converters.
 */
package com.renlanex.pos.api.vo.synchronize.model;

import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.database.entity.order.Order;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.database.entity.order.PayItem;
import com.renlanex.pos.database.entity.promotion.OrderPromotion;
import com.renlanex.pos.device.DeviceInfoUtils;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class SynOrderModel {
    public String orderGid;
    public String totalAmt;
    public String offPrice;
    /**
     * These defaults are sent because the builder below never sets them: order type 0, zero wipe
     * amount and fee, and source POS; offPrice, paidAmt and promotionGid stay null.
     */
    public int orderType = 0;
    public String wipeAmt = "0";
    public long createTime;
    public String payFee = "0";
    public String payAmt;
    public String paidAmt;
    public String remark;
    public String promotionGid;
    public String deviceId;
    public String memberGid;
    public String salesmanGid;
    public String source = "POS";
    public long version;
    public List<SynOrderItemModel> orderItems;
    public List<SynPayItemModel> payOrders;
    public List<SynOrderPromotionModel> orderPromotions;
    public String cashierUserGid;
    public String cashierUserName;

    /**
     * Every row list is scanned once per order, so the cost grows with orders times rows. Orders
     * with no matching rows still get empty lists, not null ones.
     */
    public static List<SynOrderModel> getOrderItemModel(List<Order> orders, List<PayItem> payItems, List<OrderItem> orderItems, List<OrderPromotion> orderPromotions) {
        List<SynOrderModel> synOrderModelList = new ArrayList<>();
        for (Order order : orders) {
            // A single matching pay item of type SCAN, ABC_CHASE_AGGREGATE or ICBC_CHASE_AGGREGATE
            // is enough to drop the whole order.
            if (hasScanPay(order, payItems)) {// 扫码支付不上传
                continue;
            }
            SynOrderModel orderModel = new SynOrderModel();
            orderModel.orderGid = order.id;
            orderModel.createTime = order.createdTime;
            orderModel.deviceId = DeviceInfoUtils.getSerial();
            // Amounts are rounded to two decimals, half up, so 12.345 is sent as "12.35" and 7 as
            // "7.00".
            orderModel.totalAmt = order.totalPrice.setScale(2, RoundingMode.HALF_UP).toString();
            orderModel.payAmt = order.payPrice.setScale(2, RoundingMode.HALF_UP).toString();
            orderModel.memberGid = order.memberId;
            orderModel.salesmanGid = order.salesmanId;
            orderModel.remark = order.remark;
            orderModel.version = order.version;
            orderModel.cashierUserGid = order.userId;
            orderModel.cashierUserName = order.userName;
            orderModel.payOrders = new ArrayList<>();
            orderModel.orderItems = new ArrayList<>();
            orderModel.orderPromotions = new ArrayList<>();

            for (PayItem payItem : payItems) {
                // payItem.orderId must be non-null because equals is called on it.
                if (payItem.orderId.equals(orderModel.orderGid)) {
                    orderModel.payOrders.add(SynPayItemModel.getPayItemModel(payItem));
                }
            }

            for (OrderItem orderItem : orderItems) {
                // orderItem.orderId must be non-null because equals is called on it.
                if (orderItem.orderId.equals(orderModel.orderGid)) {
                    orderModel.orderItems.add(SynOrderItemModel.getOrderItemModel(orderItem));
                }
            }
            // The order's promotion rows are converted first. Each is then added only if its gid
            // is not already present, so two rows for one promotion give one entry carrying the
            // first row's offPrice.
            List<SynOrderPromotionModel> promotionModels = getOrderPromotionByOrder(orderModel.orderGid, orderPromotions);
            for (SynOrderPromotionModel promotionModel : promotionModels) {
                if (!hasPromotion(orderModel.orderPromotions, promotionModel)) {
                    orderModel.orderPromotions.add(promotionModel);
                }
            }
            synOrderModelList.add(orderModel);
        }
        return synOrderModelList;
    }

    /**
     * orderId is the receiver of equals, so promotion rows with a null orderId are skipped rather
     * than failing.
     */
    private static List<SynOrderPromotionModel> getOrderPromotionByOrder(String orderId, List<OrderPromotion> orderPromotions) {
        List<SynOrderPromotionModel> promotionModels = new ArrayList<>();
        for (OrderPromotion orderPromotion : orderPromotions) {
            if (orderId.equals(orderPromotion.orderId)) {
                promotionModels.add(SynOrderPromotionModel.getPromotionModel(orderPromotion));
            }
        }
        return promotionModels;
    }

    /**
     * Linear search by promotionGid; a candidate with a null gid throws once the list is
     * non-empty.
     */
    private static boolean hasPromotion(List<SynOrderPromotionModel> orderPromotions, SynOrderPromotionModel orderPromotion) {
        for (SynOrderPromotionModel promotionModel : orderPromotions) {
            if (orderPromotion.promotionGid.equals(promotionModel.promotionGid)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns true at the first pay item of this order that uses a scan or aggregate channel. An
     * order with no pay items returns false and is uploaded.
     */
    private static boolean hasScanPay(Order order, List<PayItem> payItems) {
        for (PayItem payItem : payItems) {
            if (payItem.orderId.equals(order.id) && (payItem.type == PayType.SCAN || payItem.type == PayType.ABC_CHASE_AGGREGATE || payItem.type == PayType.ICBC_CHASE_AGGREGATE)) {
                return true;
            }
        }
        return false;
    }
}
