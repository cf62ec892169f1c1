/*
 * Builds upload payloads for refunds: each refund of type 1 becomes a SynRefundModel carrying its
 * header data, plus the order items and refund payment items whose orderId equals the refund's id.
 * Refunds of other types are dropped, and orderType and source keep their field defaults because
 * the builder never sets them.
 */
package com.renlanex.pos.api.vo.synchronize.model;

import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.database.entity.order.Refund;
import com.renlanex.pos.database.entity.order.RefundPayItem;
import com.renlanex.pos.device.DeviceInfoUtils;
import com.renlanex.pos.utils.logger.L;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SynRefundModel {

    /**
     * 只用退款支付方式
     */
    public List<SynPayItemModel> refundOrders;
    /**
     * 总退款
     */
    public String refundTotal;
    /**
     * 退款时间
     */
    public long refundTime;
    /**
     * 设备id
     */
    public String deviceId;
    /**
     * orderItems
     */
    public List<SynOrderItemModel> orderItems;
    /**退款原订单号*/
    public String orderGid;
    public int refundType;
    public String remark;
    public int orderType=0;
    public String source = "POS";
    public String refundOperateUserGid;
    public String refundOperateUserName;
    public long version;

    /**
     * Scans both item lists once per accepted refund, so cost grows with refunds times items.
     * Example: with R1 of type 1, R2 of type 2 and three order items whose orderId is R1's id, the
     * result is one model with three orderItems.
     */
    public static List<SynRefundModel> getRefundModel(List<Refund> refunds, List<OrderItem>
        orderItemList, List<RefundPayItem> refundPayItemList) {
        List<SynRefundModel> result = new ArrayList<>();
        for (Refund refund : refunds) {
            L.d("o.type:" + refund.type);
            if (refund.type == 1) {
                SynRefundModel refundModel = new SynRefundModel();
                refundModel.refundTime =refund.createdTime;
                // The device id comes from DeviceInfoUtils.getSerial for every model, not from the
                // refund record.
                refundModel.deviceId = DeviceInfoUtils.getSerial();
                refundModel.refundTotal = refund.payPrice.toString();
                refundModel.remark = refund.remark;
                refundModel.version = refund.version;
                // orderGid holds the refund's own id, and the order item matching below compares
                // against this value.
                refundModel.orderGid = refund.id;
                refundModel.refundType = refund.type;
                refundModel.refundOperateUserGid = refund.userId;
                refundModel.refundOperateUserName = refund.userName;

                if (refund.type == 1) {
                    refundModel.orderItems = new ArrayList<>();
                    for (OrderItem item : orderItemList) {
                        // Matching calls equals on item.orderId, so an order item with a null
                        // orderId throws NullPointerException.
                        if (item.orderId.equals(refundModel.orderGid)) {
                            refundModel.orderItems
                                .add(SynOrderItemModel.getOrderItemModel(item));
                        }
                    }
                }

                // The payment list is always created, so a refund with no matching payment items
                // is sent with an empty list rather than null.
                refundModel.refundOrders = new ArrayList<>();
                for (RefundPayItem refundPayItem : refundPayItemList) {
                    if (refundPayItem.orderId.equals(refund.id)) {
                        refundModel.refundOrders.add(SynPayItemModel.getRefundItemModel(refundPayItem));
                    }
                }

                result.add(refundModel);
            }

        }

        return result;
    }

    private static boolean hasScanPay(Refund refund, List<RefundPayItem> refundPayItemList) {
        boolean scan = false;
        for (RefundPayItem refundPayItem : refundPayItemList) {
            if (refundPayItem.orderId.equals(refund.id) && (refundPayItem.type == PayType.SCAN
                || refundPayItem.type == PayType.UP_B2C || refundPayItem.type == PayType.IC_CARD
                || refundPayItem.type == PayType.MAGNETIC_CARD)) {
                scan = true;
                break;
            }
        }
        return scan;
    }
}
