/*
 * Response holding one order's full details, including member, items, payments and promotions.
 * getModel copies these fields into an OrderModel, the same type that QueryOrderResponse lists and
 * OrderInfoResponse carries. Callers can then handle a single order the same way as orders from a
 * list.
 */
package com.renlanex.pos.api.vo.order.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.member.model.MemberModel;
import com.renlanex.pos.api.vo.order.model.OrderItemModel;
import com.renlanex.pos.api.vo.order.model.OrderModel;
import com.renlanex.pos.api.vo.order.model.OrderPromotionModel;
import com.renlanex.pos.api.vo.order.model.PayInfoModel;
import com.renlanex.pos.utils.logger.L;

import java.util.ArrayList;
import java.util.List;

public class QueryOneOrderResponse extends BaseResponse {
    public String orderGid;//订单ID
    public int status;//订单状态
    public String totalAmt;//订单总金额
    public String discountAmt;//订单折扣金额
    public String payAmt;//支付金额
    public String orderTime;//下单时间
    public String skuCount;//数量
    public String refundTime;//退款时间
    public String refundOperateUserName;//退款操作员
    public String cashierUserName;//下单操作员
    public MemberModel member;
    public List<OrderItemModel> skuList;
    public List<PayInfoModel> payWayList;

    public List<OrderPromotionModel> orderPromotions;

    /**
     * Copies each field one to one, and a null argument throws NullPointerException on the first
     * read. Only payWayList gets a default, so skuList, orderPromotions and member may still be
     * null in the returned model.
     */
    public static OrderModel getModel(QueryOneOrderResponse queryOneOrderResponse) {
        OrderModel orderModel = new OrderModel();
        orderModel.orderGid = queryOneOrderResponse.orderGid;
        orderModel.orderTime = queryOneOrderResponse.orderTime;
        orderModel.status = queryOneOrderResponse.status;
        orderModel.totalAmt = queryOneOrderResponse.totalAmt;
        orderModel.cashierUserName = queryOneOrderResponse.cashierUserName;
        orderModel.discountAmt = queryOneOrderResponse.discountAmt;
        orderModel.payAmt = queryOneOrderResponse.payAmt;
        orderModel.skuCount = queryOneOrderResponse.skuCount;
        orderModel.refundTime = queryOneOrderResponse.refundTime;
        orderModel.refundOperateUserName = queryOneOrderResponse.refundOperateUserName;
        // The list is assigned by reference, as are orderPromotions and member. Changes made
        // through the model therefore also show in the response.
        orderModel.skuList = queryOneOrderResponse.skuList;
        // payWayList may be null, for example for an unpaid order; it then becomes an empty list.
        orderModel.payWayList = queryOneOrderResponse.payWayList == null ? new ArrayList<>() : queryOneOrderResponse.payWayList;
        orderModel.orderPromotions = queryOneOrderResponse.orderPromotions;
        orderModel.member = queryOneOrderResponse.member;
        // payWayList cannot be null here after the default above, so size() does not throw.
        L.d("payWayList size:" + orderModel.payWayList.size());
        return orderModel;
    }
}
