/*
 * Request body for paying an order online. It holds the order header fields, the order's pay
 * records, line items and promotions as sync models, optional card entries, and the online pay
 * order. getOrderRequest fills everything except aims and pluginPayWay from a local Order and its
 * related lists. setCardInfo adds card data separately. posPayType, orderType, wipeAmt, payFee and
 * source are never set by the builder, so they keep their defaults.
 */
package com.renlanex.pos.api.vo.pay.request;

import com.renlanex.pos.api.vo.pay.model.CardPayModel;
import com.renlanex.pos.api.vo.pay.model.OnlinePayOrderModel;
import com.renlanex.pos.api.vo.synchronize.model.SynOrderItemModel;
import com.renlanex.pos.api.vo.synchronize.model.SynOrderPromotionModel;
import com.renlanex.pos.api.vo.synchronize.model.SynPayItemModel;
import com.renlanex.pos.database.entity.order.Order;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.database.entity.order.PayItem;
import com.renlanex.pos.database.entity.promotion.OrderPromotion;
import com.renlanex.pos.device.DeviceInfoUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OnlinePayRequest {
    public String totalAmt; //总金额
    public String remark; //备注
    public String posPayType = "online";
    public String orderGid; //订单id
    public int orderType = 0;
    public String memberGid; //会员id
    public String salesmanGid;//营业员id
    public String wipeAmt = "0";//抹零
    public String payFee = "0"; //手续费
    public String source = "POS";
    public String cashierUserName;
    public String cashierUserGid;
    public String deviceId;
    public long createTime;
    public long version;
    public String payAmt;//实收总金额
    public String pluginPayWay; //插件支付方式
    public List<SynPayItemModel> payOrders; //支付流水
    public List<SynOrderItemModel> orderItems; //订单明细
    public List<SynOrderPromotionModel> orderPromotions;//订单优惠

    public List<CardPayModel> aims;

    /**
     * Replaces aims with a new list holding exactly one card entry, so a second call keeps only
     * the last card. phoneMob is stored in the password field.
     */
    public void setCardInfo(String amount, String payWayGid, String cardUid, String cardType, String phoneMob) {
        aims = new ArrayList<>();
        CardPayModel cardPayModel = new CardPayModel();
        cardPayModel.amount = amount;
        cardPayModel.cardUid = cardUid;
        cardPayModel.cardType = cardType;
        cardPayModel.password = phoneMob;
        cardPayModel.payWayGid = payWayGid;
        aims.add(cardPayModel);
    }
    public OnlinePayOrderModel onlinePayOrder;
    /**
     * order, the three lists and totalFee must be non-null, and so must order.totalPrice and
     * order.payPrice, since toString is called on them. Only list entries whose orderId equals
     * order.id are kept, so callers may pass lists that span several orders.
     */
    public static OnlinePayRequest  getOrderRequest(Order order, List<PayItem> payItemList,
                                                    List<OrderItem> orderItemList,
                                                    List<OrderPromotion> orderPromotions,
                                                    int payType, String authCode, BigDecimal totalFee, String outTradeNo){
        OnlinePayRequest onlinePayRequest= new OnlinePayRequest();
        onlinePayRequest.orderGid=order.id;
        onlinePayRequest.createTime=order.createdTime;
        // deviceId comes from the device serial here, whereas OnlineRefundRequest takes it from
        // UserInfo.
        onlinePayRequest.deviceId= DeviceInfoUtils.getSerial();
        onlinePayRequest.totalAmt=order.totalPrice.toString();
        onlinePayRequest.payAmt=order.payPrice.toString();
        onlinePayRequest.memberGid=order.memberId;
        onlinePayRequest.salesmanGid=order.salesmanId;
        onlinePayRequest.remark=order.remark;
        onlinePayRequest.version=order.version;
        onlinePayRequest.cashierUserGid=order.userId;
        onlinePayRequest.cashierUserName=order.userName;
        // The three lists start empty, so the request sends empty lists rather than null when no
        // entry matches the order.
        onlinePayRequest.payOrders=new ArrayList<>();
        onlinePayRequest.orderItems=new ArrayList<>();
        onlinePayRequest.orderPromotions=new ArrayList<>();
        for(PayItem payItem:payItemList){
            // An entry with a null orderId throws NullPointerException here; the same holds in the
            // two loops below.
            if(payItem.orderId.equals(onlinePayRequest.orderGid)){
                onlinePayRequest.payOrders.add(SynPayItemModel.getPayItemModel(payItem));
            }
        }
        for(OrderItem orderItem:orderItemList){
            if(orderItem.orderId.equals(onlinePayRequest.orderGid)){
                onlinePayRequest.orderItems.add(SynOrderItemModel.getOrderItemModel(orderItem));
            }
        }
        for(OrderPromotion orderPromotion:orderPromotions){
            if(orderPromotion.orderId.equals(onlinePayRequest.orderGid)){
                onlinePayRequest.orderPromotions.add(SynOrderPromotionModel.getPromotionModel(orderPromotion));
            }
        }
        // totalFee is rounded into onlinePayOrder.amount on its own. totalAmt and payAmt carry the
        // order's prices as their toString gives them.
        onlinePayRequest.onlinePayOrder=OnlinePayOrderModel.getPayOrder("订单支付",payType,authCode,totalFee,outTradeNo);
        return onlinePayRequest;
    }
}
