/*
 * Refund request for one order. It collects the order's non-scan refund entries as
 * otherRefundWays. The first builder also adds an online refund order for the given amount and
 * trade number. The second builder sends no online refund order and passes an extra value into
 * card refund entries. The constructor sets deviceId from UserInfo, so both builders get it.
 */
package com.renlanex.pos.api.vo.pay.request;

import com.renlanex.pos.api.vo.pay.model.OnlineRefundOrderModel;
import com.renlanex.pos.api.vo.synchronize.model.SynPayItemModel;
import com.renlanex.pos.constant.PayType;
import com.renlanex.pos.constant.UserInfo;
import com.renlanex.pos.database.entity.order.RefundPayItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OnlineRefundRequest {
    public String deviceId;
    public String orderGid;//标识订单的ID
    public String remark;//备注
    public List<SynPayItemModel> otherRefundWays;//其他退款方式
    public OnlineRefundOrderModel onlineRefundOrderReq;
    public OnlineRefundRequest(){
        deviceId = UserInfo.getDeviceId();
    };
    public static OnlineRefundRequest getOrderRequest(String orderGid, List<RefundPayItem> refundItemList, BigDecimal totalRefundFee, String outTradeNo, String outRefundNo){
        OnlineRefundRequest refundRequest=new OnlineRefundRequest();
        refundRequest.orderGid=orderGid;
        refundRequest.otherRefundWays=new ArrayList<>();
        for(RefundPayItem refundPayItem:refundItemList){
            // Entries of other orders and entries of type SCAN are skipped. An entry with a null
            // orderId throws NullPointerException.
            if(refundPayItem.orderId.equals(refundRequest.orderGid)&&refundPayItem.type!=PayType.SCAN) {
                refundRequest.otherRefundWays.add(SynPayItemModel.getRefundItemModel(refundPayItem));
            }
        }
        // totalRefundFee must be non-null, since it is rounded to two decimals. outRefundNo is
        // passed last, as the refund number.
        refundRequest.onlineRefundOrderReq= OnlineRefundOrderModel.getRefundOrder("商户pos申请退款",totalRefundFee,outTradeNo,outRefundNo);
        return refundRequest;
    }

    public static OnlineRefundRequest getOrderRequest(String orderGid, List<RefundPayItem> refundItemList,String value){
        OnlineRefundRequest refundRequest=new OnlineRefundRequest();
        refundRequest.orderGid=orderGid;
        refundRequest.otherRefundWays=new ArrayList<>();
        for(RefundPayItem refundPayItem:refundItemList){
            if(refundPayItem.orderId.equals(refundRequest.orderGid)&&refundPayItem.type!=PayType.SCAN) {
                // Only IC card and magnetic card entries pass value to the two-argument converter;
                // other non-scan types use the plain one.
                if(refundPayItem.type==PayType.IC_CARD||refundPayItem.type==PayType.MAGNETIC_CARD){
                    refundRequest.otherRefundWays.add(SynPayItemModel.getRefundItemModel(refundPayItem,value ));
                }else {
                    refundRequest.otherRefundWays.add(SynPayItemModel.getRefundItemModel(refundPayItem));
                }
            }
        }
        // Left null, so this request carries no online refund amount.
        refundRequest.onlineRefundOrderReq=null;
        return refundRequest;
    }

}
