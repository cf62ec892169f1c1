/*
 * Holds an order as received, with amounts and counts as strings, and converts it into database
 * entities. getOrder builds the Order header, getOrderItem builds one OrderItem per skuList entry,
 * and getPayItem builds one PayItem per payWayList entry, each keyed by orderGid. The three
 * methods share no state, so they can be called in any order.
 */
package com.renlanex.pos.api.vo.order.model;

import com.google.gson.Gson;
import com.renlanex.pos.api.vo.member.model.MemberModel;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.database.entity.order.Order;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.database.entity.order.PayItem;
import com.renlanex.pos.utils.logger.L;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.format.DateTimeFormat;

public class OrderModel {
	public String totalAmt;
	public String payAmt;
	public String orderTime;
	public String discountAmt;
	public String orderGid;
	public String cashierUserName;
	public String refundTime;
	public String refundOperateUserName;
	public String skuCount;
	public List<OrderItemModel> skuList;
	public List<PayInfoModel> payWayList;
	public MemberModel member;
	public List<OrderPromotionModel> orderPromotions;
	public int status;

	public static Order getOrder(OrderModel order) {
		// orderTime must match the yyyy-MM-dd HH:mm:ss pattern, or Joda throws
		// IllegalArgumentException; the time is read in the default time zone.
		Order orderEntity = new Order(order.orderGid, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(order.orderTime).getMillis());
		orderEntity.payPrice = new BigDecimal(order.payAmt);
		orderEntity.totalPrice = new BigDecimal(order.totalAmt);
		// The change given back is paid minus total, so payAmt 100 and totalAmt 85.5 give 14.5;
		// the result is negative when payAmt is the smaller value.
		orderEntity.backChangePrice = orderEntity.payPrice.subtract(orderEntity.totalPrice);
		// skuCount must be an integer string, or parseInt throws NumberFormatException.
		orderEntity.count = Integer.parseInt(order.skuCount);
		orderEntity.userName = order.cashierUserName;
		return orderEntity;
	}

	public static List<OrderItem> getOrderItem(OrderModel order) {
		List<OrderItem> orderItems = new ArrayList<>();
		// A null skuList throws NullPointerException here, while an empty one yields an empty
		// list.
		for (OrderItemModel orderItem : order.skuList) {
			OrderItem orderItemEntity = new OrderItem(orderItem.barcode, orderItem.quantity, order.orderGid);
			// BigDecimal.valueOf(double) uses the double's canonical decimal string, so a price of
			// 0.1 stays 0.1; beforePrice and price start out equal.
			orderItemEntity.beforePrice = BigDecimal.valueOf(orderItem.price);
			orderItemEntity.price = BigDecimal.valueOf(orderItem.price);
			orderItemEntity.total = BigDecimal.valueOf(orderItem.total);
			orderItemEntity.unitName = orderItem.unitName;
			orderItemEntity.name = orderItem.skuName;
			orderItemEntity.type = orderItem.cartItemType;
			orderItemEntity.priceMode = orderItem.priceMode;
			orderItems.add(orderItemEntity);
		}
		return orderItems;
	}
	public static List<PayItem> getPayItem(OrderModel order) {
		List<PayItem> payItems = new ArrayList<>();
		for (PayInfoModel payInfoModel : order.payWayList) {
			PayItem payItem = new PayItem();
			// A non-null type sets a card PayType only for IC or MAGNETIC, and any other value
			// leaves payItem.type unassigned here, with payWayGid ignored.
			if (payInfoModel.type != null) {
				if (payInfoModel.type.equals("IC")) {
					payItem.type = PayType.IC_CARD;
				} else if (payInfoModel.type.equals("MAGNETIC")) {
					payItem.type = PayType.MAGNETIC_CARD;
				}

			} else {
				payItem.type = PayType.getTypeInt(payInfoModel.payWayGid);
			}
			payItem.orderId = order.orderGid;
			payItem.payAmount = new BigDecimal(payInfoModel.amount);
			payItem.outTradeNo = payInfoModel.outTradeNo;
			payItem.productCode = payInfoModel.productCode;
			L.d(new Gson().toJson(payItem));
			payItems.add(payItem);
		}
		return payItems;

	}
}
