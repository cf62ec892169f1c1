/*
 * Declares the Room reads, inserts and deletes for resting orders and their items, orders and
 * order items, pay items, refunds, member orders, plugin payments, order promotions and credit
 * bills. Each @Query runs its SQL with every :name placeholder bound from the parameter of the
 * same name. Each REPLACE @Insert overwrites a row that conflicts on a key, and each @Delete
 * removes the row matching the entity's primary key. Many reads are incremental: they return rows
 * whose v, id or date is strictly greater than the value given, mostly within one organizationId.
 * The credit queries join credit (A) to credits (B) on creditId, filtering on B's organization and
 * payType and on A's date and amount.
 */
package com.renlanex.pos.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renlanex.pos.database.entity.creditbill.CreditBill;
import com.renlanex.pos.database.entity.creditbill.CreditBillCount;
import com.renlanex.pos.database.entity.order.MemberOrder;
import com.renlanex.pos.database.entity.order.Order;
import com.renlanex.pos.database.entity.order.OrderItem;
import com.renlanex.pos.database.entity.order.PayItem;
import com.renlanex.pos.database.entity.order.PayItemCount;
import com.renlanex.pos.database.entity.order.PluginPay;
import com.renlanex.pos.database.entity.order.Refund;
import com.renlanex.pos.database.entity.order.RefundPayItem;
import com.renlanex.pos.database.entity.order.RestingOrder;
import com.renlanex.pos.database.entity.order.RestingOrderItem;
import com.renlanex.pos.database.entity.promotion.OrderPromotion;

import java.util.List;

@Dao
public interface OrderDao {

    /**
     * REPLACE means saving a resting order whose key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(RestingOrder restingOrder);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(RestingOrderItem restingOrderItem);

    /**
     * Unlike the single insert above, this sets no conflict strategy, so Room's default ABORT
     * applies and a row clashing on a key makes the call fail instead of replacing.
     */
    @Insert()
    public void insertAll(List<RestingOrderItem> restingOrderItems);

    /**
     * All items of one resting order; an id with no items gives an empty list.
     */
    @Query("select * from restingorderitem where restingOrderId=:restingOrderId")
    public List<RestingOrderItem> queryRestingOrderItemById(String restingOrderId);

    @Query("select * from restingorder")
    public List<RestingOrder> queryRestingOrder();

    @Query("select * from restingorderitem")
    public List<RestingOrderItem> queryRestingOrderItem();

    /**
     * Removes the row whose primary key equals this item's; its other fields are not compared.
     */
    @Delete()
    public void delete(RestingOrderItem restingOrderItem);

    @Delete()
    public void delete(RestingOrder restingOrder);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(Refund refund);

    /**
     * Both ids must match. With no such row, this single-object return is null.
     */
    @Query("select * from refund where refundId=:refundId and orderId = :orderId")
    public Refund queryRefundById(String orderId,String refundId);

    /**
     * Strictly greater: with v=40, rows with v 41 and up are returned but not 40. The parameters
     * are bound by name, so their order differs from queryRefundByTime without affecting the SQL,
     * but callers must follow each signature.
     */
    @Query("select * from refund where v >:v and organizationId = :organizationId")
    public List<Refund> queryRefundByVersion(String organizationId, long v);

    @Query("select * from refund where date >:time and organizationId = :organizationId")
    public List<Refund> queryRefundByTime(long time, String organizationId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(RefundPayItem refundPayItem);

    /**
     * Unlike the refund query above, this has no organization filter.
     */
    @Query("select * from refundpayitem where v >:v ")
    public List<RefundPayItem> queryRefundPayByVersion( long v);

    @Delete()
    public void delete(RefundPayItem refundPayItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(Order order);

    /**
     * order is back-quoted because ORDER is an SQL keyword; without the quotes the statement would
     * not parse.
     */
    @Query("select * from `order` where v >:v and organizationId = :organizationId")
    public List<Order> queryOrderByVersion(String organizationId, long v);

    /**
     * date must be strictly later than time, so a row dated exactly time is left out.
     */
    @Query("select * from `order` where date>:time and organizationId = :organizationId")
    public List<Order> queryOrderByTime(long time, String organizationId);

    @Query("select * from `order` where orderId=:orderId")
    public Order queryOrderById(String orderId);

    @Delete()
    public void delete(Order order);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(OrderItem orderItem);

    /**
     * Order items are selected by orderId alone, with no organization filter.
     */
    @Query("select * from orderitem where orderId=:orderId")
    public List<OrderItem> queryOrderItemById(String orderId);

    @Query("select * from orderitem where v >:v")
    public List<OrderItem> queryOrderItemByVersion( long v);

    @Delete()
    public void delete(OrderItem orderItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(PayItem payItem);

    @Query("select * from payitem where v >:v")
    public List<PayItem> queryPayItemByVersion( long v);

    /**
     * Only rows with isCash = 1 in the organization after time.
     */
    @Query("select * from payitem where date>:time and isCash = 1 and organizationId = :organizationId")
    public List<PayItem> queryCashByTime(long time, String organizationId);

    /**
     * Joins each credit row A to its header B and keeps entries with B.payType 5 and a positive
     * A.amount after time.
     */
    @Query("select * from credit A inner join credits B on A.creditId = B.creditId where A.date>:time and B.organizationId=:organizationId and B.payType=5 and A.amount > 0")
    public List<CreditBill> queryCreditCashByTime(long time, String organizationId);

    @Query("select * from credit A inner join credits B on A.creditId = B.creditId where A.date>:time and B.organizationId=:organizationId and B.payType = 3")
    public List<CreditBill> queryCreditByTime(long time, String organizationId);

    /**
     * Same join and filters as queryCreditByTime, but only A.amount is selected, so each
     * PayItemCount receives just that column.
     */
    @Query("select A.amount from credit A inner join credits B on A.creditId = B.creditId where A.date>:time and B.organizationId=:organizationId and B.payType = 3")
    public List<PayItemCount> queryCreditByType(long time, String organizationId);

    @Query("select * from credit A inner join credits B on A.creditId = B.creditId where A.date>:time and B.organizationId=:organizationId and B.payType = 5 and A.discountAmount > 0")
    public List<PayItem> queryBackchangeByTime(long time, String organizationId);

    /**
     * Same as queryCashByTime, except rows with type 11 are left out.
     */
    @Query("select * from payitem where date>:time and isCash = 1 and organizationId = :organizationId and type!=11")
    public List<PayItem> queryRefundCashByTime(long time, String organizationId);

    /**
     * Filters on the refund's date and organization, not the payitem's, and returns each match's
     * refund v under the name v.
     */
    @Query("select refund.v as v from payitem inner join refund on payitem.refundId = refund.refundId where refund.date>:time and isCash = 1 and refund.organizationId = :organizationId")
    public List<PayItemCount> queryRefundCount(long time, String organizationId);

    @Delete()
    public void delete(PayItem payItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(MemberOrder memberOrder);

    @Query("select * from memberorder where date>:time and payType=1 and organizationId = :organizationId")
    public List<MemberOrder> queryCashMemberOrderByTime(long time, String organizationId);

    @Query("select * from memberorder where date>:time and organizationId = :organizationId")
    public List<MemberOrder> queryMemberOrderByTime(long time, String organizationId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(PluginPay posPay);

    /**
     * Uses id, not v, as the increasing key, together with posid.
     */
    @Query("select * from pluginpay where id >:id and posid = :posid")
    public List<PluginPay> queryPosPayByVersion(long id, String posid);

    @Query("select * from pluginpay")
    public List<PluginPay> queryAllPluginPay();

    /**
     * Removes every item of the order in one statement, unlike delete(OrderItem), which removes
     * one row by key.
     */
    @Query("DELETE FROM orderitem WHERE orderId=:orderId")
    public void deleteOrderItem(String orderId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(OrderPromotion orderPromotion);

    @Query("select * from orderpromotion where orderId =:orderId")
    public List<OrderPromotion> queryOrderPromotionById(String orderId);

    /**
     * Incremental by id, with no organization or order filter.
     */
    @Query("select * from orderpromotion where id >:id")
    public List<OrderPromotion> queryOrderPromotionByVersion(long id);

    /**
     * Orders with payStatus 5 whose orderId also appears in a refund with payStatus 2 in the same
     * organization; organizationId fills both placeholders.
     */
    @Query("select * from `order` where orderId IN (select orderId from refund where payStatus=2 and organizationId=:organizationId) and payStatus=5 and organizationId=:organizationId")
    public List<Order> queryFailureOrder(String organizationId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(CreditBill creditBill);

    /**
     * The incremental key here is the header's B.id, not a v column.
     */
    @Query("select * from credit A inner join credits B on A.creditId=B.creditId where B.id>:version and B.organizationId = :organizationId")
    public List<CreditBill> queryCreditBillByVersion(String organizationId, long version);

    @Query("select * from credit A inner join credits B on A.creditId=B.creditId where B.organizationId = :organizationId and A.creditId=:creditBillId")
    public List<CreditBill> queryCreditBillByOrganization(String organizationId, String creditBillId);

    /**
     * Returns only the header columns B.*, so a header with several matching credit rows appears
     * once per row.
     */
    @Query("select B.* from credit A inner join credits B on A.creditId = B.creditId where B.organizationId=:organizationId and B.payType = 3")
    public List<CreditBillCount> queryCreditBill(String organizationId);

    /**
     * Amounts of credit rows whose header payType is not 5 and whose A.amount is nonzero, after
     * time.
     */
    @Query("select A.amount from credit A inner join credits B on A.creditId = B.creditId where A.date>:time and B.organizationId=:organizationId and B.payType != 5 and A.amount!=0")
    public List<PayItemCount> queryPayByType(long time, String organizationId);

    /**
     * Same as queryPayByType plus A.isRefund = 1, so its rows are a subset of that query's.
     */
    @Query("select A.amount from credit A inner join credits B on A.creditId = B.creditId where A.date>:time and B.organizationId=:organizationId and B.payType != 5 and A.amount!=0 and A.isRefund = 1")
    public List<PayItemCount> queryRefundByType(long time, String organizationId);

    /**
     * Takes the header's B.amount instead of A.amount and has no payType filter; a header repeats
     * once for each matching credit row.
     */
    @Query("select B.amount from credit A inner join credits B on A.creditId = B.creditId where A.date>:time and B.organizationId=:organizationId and A.amount!=0")
    public List<PayItemCount> queryMemberByType(long time, String organizationId);
}
