/*
 * Stores and reads point-of-sale records in a Room-managed SQLite database: orders and their line
 * items, held (resting) orders, credit bills, payment and refund-payment items, refunds,
 * promotions, plugin payments and member orders. Writes go through per-entity insertion and
 * deletion adapters built once in the constructor, each wrapped in its own transaction. Reads bind
 * arguments into a pooled query, walk the cursor column by column into entity objects, then close
 * the cursor and return the query to the pool. Every money column crosses the shared
 * BigDecimalConverter: BigDecimal becomes a nullable Long on write and back again on read, so a
 * null amount stays null both ways.
 */
package com.renlanex.pos.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlanex.pos.database.BigDecimalConverter;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Implements every OrderDao method against one RoomDatabase; all adapters and the shared delete
 * statement are built once per instance and reused, so one instance can serve many calls.
 */
public final class OrderDao_Impl implements OrderDao {
  /**
   * Database every adapter, statement and query in this class runs against; transactions begin and
   * end on it, and cursors are opened through it.
   */
  private final RoomDatabase __db;

  /**
   * Single converter used by every bind and every read; a change to how it maps BigDecimal to Long
   * changes every stored amount and every sum the aggregate queries compute.
   */
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  /**
   * Writes Order rows with INSERT OR REPLACE, so inserting an Order whose id already exists
   * replaces the earlier row instead of failing.
   */
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  /**
   * OrderItem writer, also INSERT OR REPLACE; its key is a primitive long, so it is always bound
   * and never NULL.
   */
  private final EntityInsertionAdapter<OrderItem> __insertionAdapterOfOrderItem;

  /**
   * CreditBill writer with replace-on-conflict behavior; it also stores the status, payWay and
   * updateTime columns that the credit queries filter on.
   */
  private final EntityInsertionAdapter<CreditBill> __insertionAdapterOfCreditBill;

  /**
   * RestingOrder writer; replace-on-conflict, so saving the same held order again overwrites it.
   */
  private final EntityInsertionAdapter<RestingOrder> __insertionAdapterOfRestingOrder;

  /**
   * Single RestingOrderItem writer with INSERT OR REPLACE; insert(RestingOrderItem) uses it, while
   * insertAll uses the stricter adapter declared below.
   */
  private final EntityInsertionAdapter<RestingOrderItem> __insertionAdapterOfRestingOrderItem;

  /**
   * OrderPromotion writer; replace-on-conflict on its String id.
   */
  private final EntityInsertionAdapter<OrderPromotion> __insertionAdapterOfOrderPromotion;

  /**
   * Second RestingOrderItem writer, differing only in using INSERT OR ABORT: a key conflict throws
   * instead of replacing. insertAll relies on it, so a duplicate id in a batch fails the whole
   * batch.
   */
  private final EntityInsertionAdapter<RestingOrderItem> __insertionAdapterOfRestingOrderItem_1;

  /**
   * PayItem writer; replace-on-conflict. The type and createTime columns it stores drive the cash,
   * change and per-type summaries.
   */
  private final EntityInsertionAdapter<PayItem> __insertionAdapterOfPayItem;

  /**
   * RefundPayItem writer with the same column layout as PayItem, written to its own table.
   */
  private final EntityInsertionAdapter<RefundPayItem> __insertionAdapterOfRefundPayItem;

  /**
   * Refund writer; replace-on-conflict. It stores payState and type, which the refund queries
   * filter and group on.
   */
  private final EntityInsertionAdapter<Refund> __insertionAdapterOfRefund;

  /**
   * PluginPay writer keyed by gid; replace-on-conflict.
   */
  private final EntityInsertionAdapter<PluginPay> __insertionAdapterOfPluginPay;

  /**
   * MemberOrder writer using INSERT OR ABORT, so a second MemberOrder with an existing id throws
   * rather than overwriting.
   */
  private final EntityInsertionAdapter<MemberOrder> __insertionAdapterOfMemberOrder;

  /**
   * Deletes an Order by its id only; every other field of the passed object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Order> __deletionAdapterOfOrder;

  /**
   * Deletes an OrderItem by its long id.
   */
  private final EntityDeletionOrUpdateAdapter<OrderItem> __deletionAdapterOfOrderItem;

  /**
   * Deletes a RestingOrder by id; its RestingOrderItem rows are not touched by this statement.
   */
  private final EntityDeletionOrUpdateAdapter<RestingOrder> __deletionAdapterOfRestingOrder;

  /**
   * Deletes one RestingOrderItem by id.
   */
  private final EntityDeletionOrUpdateAdapter<RestingOrderItem> __deletionAdapterOfRestingOrderItem;

  /**
   * Deletes one PayItem by id.
   */
  private final EntityDeletionOrUpdateAdapter<PayItem> __deletionAdapterOfPayItem;

  /**
   * Deletes one RefundPayItem by id.
   */
  private final EntityDeletionOrUpdateAdapter<RefundPayItem> __deletionAdapterOfRefundPayItem;

  /**
   * Reusable compiled statement that deletes every OrderItem of one order; it is acquired and
   * released around each use so it is not bound twice at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderItem;

  /**
   * Builds every adapter up front; each one compiles its SQL lazily from createQuery and shares
   * the database handle, so building them here does not touch the database.
   */
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding positions below must match the column order in the INSERT text one to one; adding a
    // column needs both the list and the bind index changed together.
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns and fourteen placeholders; the table name is quoted because ORDER is an
        // SQL keyword and would not parse bare.
        return "INSERT OR REPLACE INTO `Order` (`id`,`createdTime`,`userName`,`count`,`totalPrice`,`remark`,`version`,`payPrice`,`backChangePrice`,`payState`,`shopId`,`userId`,`memberId`,`salesmanId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // Android's statement binding rejects a null String, so each nullable String column goes
        // through a null check and bindNull.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        // createdTime is a primitive long, so an unset value is stored as 0 rather than NULL.
        stmt.bindLong(2, value.createdTime);
        if (value.userName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userName);
        }
        // count is widened from its Java type to a 64-bit integer for SQLite.
        stmt.bindLong(4, value.count);
        final Long _tmp;
        // The converter may return null, for example when totalPrice itself is null; that case is
        // stored as SQL NULL, and the read side maps NULL back through fromLong(null).
        _tmp = __bigDecimalConverter.toLong(value.totalPrice);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.remark == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.remark);
        }
        // version is always written; the ByVersion queries compare it with a strict greater-than.
        stmt.bindLong(7, value.version);
        final Long _tmp_1;
        // payPrice takes the same null-preserving route as totalPrice.
        _tmp_1 = __bigDecimalConverter.toLong(value.payPrice);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        final Long _tmp_2;
        // backChangePrice is likewise converted and may be stored as NULL.
        _tmp_2 = __bigDecimalConverter.toLong(value.backChangePrice);
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        // payState is written as an integer; the queries select on specific values of it (0, 1,
        // and for refunds also 5).
        stmt.bindLong(10, value.payState);
        // shopId is one of the filter columns of the ByVersion and failure queries; a NULL stored
        // here is never matched by their shopId = ? test.
        if (value.shopId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.shopId);
        }
        // userId is what the ByTime queries match on; a NULL here excludes the row from all of
        // them.
        if (value.userId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.userId);
        }
        // memberId and salesmanId are the last two columns and exist only on Order, not on Refund.
        if (value.memberId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.memberId);
        }
        if (value.salesmanId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.salesmanId);
        }
      }
    };
    // Binding order again follows the sixteen-column list of the OrderItem INSERT.
    this.__insertionAdapterOfOrderItem = new EntityInsertionAdapter<OrderItem>(__db) {
      @Override
      public String createQuery() {
        // Sixteen columns; orderId links an item to its Order, and deleteOrderItem and
        // queryOrderItemById select on it.
        return "INSERT OR REPLACE INTO `OrderItem` (`id`,`merchantId`,`barCode`,`quantity`,`orderId`,`type`,`promotionId`,`offPrice`,`name`,`createdTime`,`priceMode`,`beforePrice`,`discount`,`price`,`total`,`unitName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItem value) {
        // The key is a primitive long and cannot be null, so there is no NULL branch as there is
        // for the String keys elsewhere.
        stmt.bindLong(1, value.id);
        if (value.merchantId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.merchantId);
        }
        if (value.barCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.barCode);
        }
        // quantity is always bound; the read side passes it to the OrderItem constructor.
        stmt.bindLong(4, value.quantity);
        // A null orderId is stored as NULL, and such an item is then out of reach of
        // queryOrderItemById and deleteOrderItem, since = ? never matches NULL.
        if (value.orderId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.orderId);
        }
        stmt.bindLong(6, value.type);
        if (value.promotionId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.promotionId);
        }
        final Long _tmp;
        // offPrice is converted to a nullable Long; null stays NULL.
        _tmp = __bigDecimalConverter.toLong(value.offPrice);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.name);
        }
        // createdTime is the column queryOrderItemByVersion filters on with a strict greater-than.
        stmt.bindLong(10, value.createdTime);
        stmt.bindLong(11, value.priceMode);
        final Long _tmp_1;
        // beforePrice, price and total each go through the converter separately, so any one of
        // them can be NULL independently.
        _tmp_1 = __bigDecimalConverter.toLong(value.beforePrice);
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        // discount is a plain integer, not a converted amount.
        stmt.bindLong(13, value.discount);
        final Long _tmp_2;
        _tmp_2 = __bigDecimalConverter.toLong(value.price);
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __bigDecimalConverter.toLong(value.total);
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_3);
        }
        if (value.unitName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.unitName);
        }
      }
    };
    // CreditBill's fifteen columns are bound positionally in the same order as its INSERT list.
    this.__insertionAdapterOfCreditBill = new EntityInsertionAdapter<CreditBill>(__db) {
      @Override
      public String createQuery() {
        // The status and payWay columns written here decide membership in the credit queries:
        // status 0 rows feed the organization queries, status 1 rows feed the ByTime ones.
        return "INSERT OR REPLACE INTO `CreditBill` (`id`,`merchantId`,`orderId`,`quantity`,`totalPrice`,`createdTime`,`updateTime`,`version`,`status`,`shopId`,`createUserId`,`payUserId`,`organizationId`,`payWay`,`payId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreditBill value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.merchantId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.merchantId);
        }
        if (value.orderId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.orderId);
        }
        // quantity is a primitive and always bound.
        stmt.bindLong(4, value.quantity);
        final Long _tmp;
        // totalPrice is the value summed by queryCreditBill and queryCreditByType; a NULL here
        // adds nothing to those sums.
        _tmp = __bigDecimalConverter.toLong(value.totalPrice);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        stmt.bindLong(6, value.createdTime);
        // updateTime, not createdTime, is what queryCreditByTime and queryCreditCashByTime compare
        // against.
        stmt.bindLong(7, value.updateTime);
        stmt.bindLong(8, value.version);
        // status is stored as an integer and filtered on exact values.
        stmt.bindLong(9, value.status);
        if (value.shopId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.shopId);
        }
        if (value.createUserId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.createUserId);
        }
        // payUserId, not createUserId, is the user column the credit ByTime and ByType queries
        // match.
        if (value.payUserId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.payUserId);
        }
        // organizationId is the grouping key of queryCreditBill and a filter of
        // queryCreditBillByOrganization.
        if (value.organizationId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.organizationId);
        }
        // payWay is reported as type by queryCreditByType.
        stmt.bindLong(14, value.payWay);
        if (value.payId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.payId);
        }
      }
    };
    // RestingOrder has nine columns and no version or userId, so none of the ByVersion or ByTime
    // queries read it.
    this.__insertionAdapterOfRestingOrder = new EntityInsertionAdapter<RestingOrder>(__db) {
      @Override
      public String createQuery() {
        // Nine columns in the order the bind method below follows.
        return "INSERT OR REPLACE INTO `RestingOrder` (`id`,`merchantId`,`createdTime`,`userName`,`count`,`totalPrice`,`shopId`,`payState`,`memberId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RestingOrder value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.merchantId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.merchantId);
        }
        // createdTime orders the list returned by queryRestingOrder, newest first.
        stmt.bindLong(3, value.createdTime);
        if (value.userName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userName);
        }
        stmt.bindLong(5, value.count);
        final Long _tmp;
        // totalPrice uses the same null-preserving conversion as the other amounts.
        _tmp = __bigDecimalConverter.toLong(value.totalPrice);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.shopId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.shopId);
        }
        // payState is kept on held orders as well, but no query in this class filters held orders
        // by it.
        stmt.bindLong(8, value.payState);
        if (value.memberId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.memberId);
        }
      }
    };
    // Replace-on-conflict writer used by insert(RestingOrderItem).
    this.__insertionAdapterOfRestingOrderItem = new EntityInsertionAdapter<RestingOrderItem>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns; restingOrderId links the item to its held order.
        return "INSERT OR REPLACE INTO `RestingOrderItem` (`id`,`merchantId`,`barCode`,`quantity`,`restingOrderId`,`type`,`name`,`priceMode`,`beforePrice`,`discount`,`shortname`,`price`,`total`,`unitName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RestingOrderItem value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.merchantId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.merchantId);
        }
        if (value.barCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.barCode);
        }
        stmt.bindLong(4, value.quantity);
        // queryRestingOrderItemById selects on this column, so a NULL here hides the item from
        // that lookup.
        if (value.restingOrderId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.restingOrderId);
        }
        stmt.bindLong(6, value.type);
        if (value.name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.name);
        }
        stmt.bindLong(8, value.priceMode);
        final Long _tmp;
        // beforePrice, price and total are converted independently; each may end up NULL.
        _tmp = __bigDecimalConverter.toLong(value.beforePrice);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        stmt.bindLong(10, value.discount);
        // shortname exists on held-order items only; OrderItem has promotionId and offPrice in its
        // place.
        if (value.shortname == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.shortname);
        }
        final Long _tmp_1;
        _tmp_1 = __bigDecimalConverter.toLong(value.price);
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __bigDecimalConverter.toLong(value.total);
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.unitName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.unitName);
        }
      }
    };
    // OrderPromotion has five columns: its own id, the promotion, the order it applies to, a
    // timestamp and the amount taken off.
    this.__insertionAdapterOfOrderPromotion = new EntityInsertionAdapter<OrderPromotion>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE on OrderPromotion; conflicts replace by key.
        return "INSERT OR REPLACE INTO `OrderPromotion` (`id`,`promotionId`,`orderId`,`createTime`,`offPrice`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderPromotion value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.promotionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.promotionId);
        }
        // orderId is the lookup column of queryOrderPromotionById.
        if (value.orderId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.orderId);
        }
        // createTime is compared strictly by queryOrderPromotionByVersion.
        stmt.bindLong(4, value.createTime);
        final Long _tmp;
        // offPrice converted to a nullable Long, null kept as NULL.
        _tmp = __bigDecimalConverter.toLong(value.offPrice);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    // Same columns and bindings as the first RestingOrderItem adapter; only the conflict clause
    // differs.
    this.__insertionAdapterOfRestingOrderItem_1 = new EntityInsertionAdapter<RestingOrderItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a key conflict raise a constraint exception instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `RestingOrderItem` (`id`,`merchantId`,`barCode`,`quantity`,`restingOrderId`,`type`,`name`,`priceMode`,`beforePrice`,`discount`,`shortname`,`price`,`total`,`unitName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RestingOrderItem value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.merchantId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.merchantId);
        }
        if (value.barCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.barCode);
        }
        stmt.bindLong(4, value.quantity);
        if (value.restingOrderId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.restingOrderId);
        }
        stmt.bindLong(6, value.type);
        if (value.name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.name);
        }
        stmt.bindLong(8, value.priceMode);
        final Long _tmp;
        _tmp = __bigDecimalConverter.toLong(value.beforePrice);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        stmt.bindLong(10, value.discount);
        if (value.shortname == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.shortname);
        }
        final Long _tmp_1;
        _tmp_1 = __bigDecimalConverter.toLong(value.price);
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __bigDecimalConverter.toLong(value.total);
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.unitName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.unitName);
        }
      }
    };
    // PayItem's eleven columns are bound positionally.
    this.__insertionAdapterOfPayItem = new EntityInsertionAdapter<PayItem>(__db) {
      @Override
      public String createQuery() {
        // The type column written here is what queryCashByTime (type 0), queryBackchangeByTime
        // (type 50) and queryPayByType filter or group on.
        return "INSERT OR REPLACE INTO `PayItem` (`id`,`merchantId`,`type`,`amount`,`payAmount`,`orderId`,`createTime`,`userId`,`outTradeNo`,`productCode`,`remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PayItem value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.merchantId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.merchantId);
        }
        // type is a plain integer, always bound.
        stmt.bindLong(3, value.type);
        final Long _tmp;
        // amount is stored but the per-type summary sums payAmount, not amount.
        _tmp = __bigDecimalConverter.toLong(value.amount);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        // payAmount is the value queryPayByType adds up per type.
        _tmp_1 = __bigDecimalConverter.toLong(value.payAmount);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.orderId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.orderId);
        }
        // createTime is the lower bound column of every PayItem time query.
        stmt.bindLong(7, value.createTime);
        // userId is matched by the cash, change and per-type queries; a NULL here drops the row
        // from all of them.
        if (value.userId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.userId);
        }
        if (value.outTradeNo == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.outTradeNo);
        }
        if (value.productCode == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.productCode);
        }
        if (value.remark == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.remark);
        }
      }
    };
    // Mirrors the PayItem adapter for the RefundPayItem table.
    this.__insertionAdapterOfRefundPayItem = new EntityInsertionAdapter<RefundPayItem>(__db) {
      @Override
      public String createQuery() {
        // Same eleven columns as PayItem, which lets queryRefundCashByTime read these rows into
        // PayItem objects.
        return "INSERT OR REPLACE INTO `RefundPayItem` (`id`,`merchantId`,`type`,`amount`,`payAmount`,`orderId`,`createTime`,`userId`,`outTradeNo`,`productCode`,`remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RefundPayItem value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.merchantId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.merchantId);
        }
        stmt.bindLong(3, value.type);
        final Long _tmp;
        _tmp = __bigDecimalConverter.toLong(value.amount);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        // payAmount is the value queryRefundByType adds up per type.
        _tmp_1 = __bigDecimalConverter.toLong(value.payAmount);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.orderId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.orderId);
        }
        // createTime is the lower bound for queryRefundPayByVersion, queryRefundCashByTime and
        // queryRefundByType.
        stmt.bindLong(7, value.createTime);
        if (value.userId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.userId);
        }
        if (value.outTradeNo == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.outTradeNo);
        }
        if (value.productCode == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.productCode);
        }
        if (value.remark == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.remark);
        }
      }
    };
    // Refund carries a merchantId and a type that Order does not, and lacks memberId and
    // salesmanId.
    this.__insertionAdapterOfRefund = new EntityInsertionAdapter<Refund>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns; type sits between version and payPrice, so the bind indices from 9 on
        // differ from Order's.
        return "INSERT OR REPLACE INTO `Refund` (`id`,`merchantId`,`createdTime`,`userName`,`count`,`totalPrice`,`remark`,`version`,`type`,`payPrice`,`backChangePrice`,`payState`,`shopId`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Refund value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.merchantId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.merchantId);
        }
        stmt.bindLong(3, value.createdTime);
        if (value.userName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userName);
        }
        stmt.bindLong(5, value.count);
        final Long _tmp;
        // totalPrice is what queryRefundCount sums per type.
        _tmp = __bigDecimalConverter.toLong(value.totalPrice);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.remark == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.remark);
        }
        stmt.bindLong(8, value.version);
        // type is the grouping key of queryRefundCount.
        stmt.bindLong(9, value.type);
        final Long _tmp_1;
        _tmp_1 = __bigDecimalConverter.toLong(value.payPrice);
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __bigDecimalConverter.toLong(value.backChangePrice);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        // payState: queryRefundByVersion keeps rows equal to 1; queryRefundByTime keeps 1 or 5.
        stmt.bindLong(12, value.payState);
        if (value.shopId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.shopId);
        }
        if (value.userId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.userId);
        }
      }
    };
    // PluginPay uses gid as its key column instead of id, and stores no money amounts, so the
    // converter is not used here.
    this.__insertionAdapterOfPluginPay = new EntityInsertionAdapter<PluginPay>(__db) {
      @Override
      public String createQuery() {
        // Nine columns, all Strings except version.
        return "INSERT OR REPLACE INTO `PluginPay` (`gid`,`orderGid`,`outTradeNo`,`tradeStatus`,`transData`,`productCode`,`version`,`shopId`,`remark`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PluginPay value) {
        if (value.gid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.gid);
        }
        if (value.orderGid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.orderGid);
        }
        if (value.outTradeNo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.outTradeNo);
        }
        if (value.tradeStatus == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.tradeStatus);
        }
        if (value.transData == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.transData);
        }
        if (value.productCode == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.productCode);
        }
        // version is the strict lower-bound column of queryPosPayByVersion.
        stmt.bindLong(7, value.version);
        if (value.shopId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.shopId);
        }
        if (value.remark == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.remark);
        }
      }
    };
    // MemberOrder uses INSERT OR ABORT, so re-inserting an existing id throws.
    this.__insertionAdapterOfMemberOrder = new EntityInsertionAdapter<MemberOrder>(__db) {
      @Override
      public String createQuery() {
        // Seven columns; payType is reported as type by queryMemberByType.
        return "INSERT OR ABORT INTO `MemberOrder` (`id`,`createdTime`,`phone`,`price`,`shopId`,`userId`,`payType`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberOrder value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        stmt.bindLong(2, value.createdTime);
        if (value.phone == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.phone);
        }
        final Long _tmp;
        // price is the amount summed by queryMemberByType.
        _tmp = __bigDecimalConverter.toLong(value.price);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.shopId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.shopId);
        }
        if (value.userId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userId);
        }
        // payType is an integer; queryCashMemberOrderByTime keeps only payType 0.
        stmt.bindLong(7, value.payType);
      }
    };
    // Deletion adapters bind only the key, so the passed object needs just its id set.
    this.__deletionAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // Removes at most one row, since id is matched for equality.
        return "DELETE FROM `Order` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    // OrderItem deletion by its long key.
    this.__deletionAdapterOfOrderItem = new EntityDeletionOrUpdateAdapter<OrderItem>(__db) {
      @Override
      public String createQuery() {
        // The same equality-on-id pattern as the other deletions.
        return "DELETE FROM `OrderItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItem value) {
        stmt.bindLong(1, value.id);
      }
    };
    // RestingOrder deletion by id.
    this.__deletionAdapterOfRestingOrder = new EntityDeletionOrUpdateAdapter<RestingOrder>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RestingOrder` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RestingOrder value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    // Single held-order item deletion by id.
    this.__deletionAdapterOfRestingOrderItem = new EntityDeletionOrUpdateAdapter<RestingOrderItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RestingOrderItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RestingOrderItem value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    // PayItem deletion by id.
    this.__deletionAdapterOfPayItem = new EntityDeletionOrUpdateAdapter<PayItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PayItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PayItem value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    // RefundPayItem deletion by id.
    this.__deletionAdapterOfRefundPayItem = new EntityDeletionOrUpdateAdapter<RefundPayItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RefundPayItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RefundPayItem value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    // Holds the one statement that deletes by orderId rather than by primary key.
    this.__preparedStmtOfDeleteOrderItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every item sharing the given orderId in one statement, so an order with three
        // items loses all three.
        final String _query = "delete from `OrderItem` where orderId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Order order) {
    // Room's check that no suspending, coroutine-based transaction is in progress here; it throws
    // instead of running this blocking call.
    __db.assertNotSuspendingTransaction();
    // Opening a transaction makes the insert commit or roll back as a unit; if the caller already
    // holds one, this nests inside it.
    __db.beginTransaction();
    try {
      // The adapter compiles its INSERT once, binds the Order fields and executes; a constraint
      // failure throws here and skips the success mark.
      __insertionAdapterOfOrder.insert(order);
      // Marking success before endTransaction is what makes the write commit; without it
      // endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, so an exception from the insert leaves no open transaction
      // and the write is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final OrderItem orderItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An existing row with the same long id is replaced.
      __insertionAdapterOfOrderItem.insert(orderItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CreditBill creditBill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replacing keeps the latest status and updateTime for a re-saved bill.
      __insertionAdapterOfCreditBill.insert(creditBill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final RestingOrder restingOrder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replaces any held order with the same id.
      __insertionAdapterOfRestingOrder.insert(restingOrder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final RestingOrderItem restingOrderItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the replace adapter, not the abort one that insertAll uses.
      __insertionAdapterOfRestingOrderItem.insert(restingOrderItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final OrderPromotion orderPromotion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same single-row transaction pattern.
      __insertionAdapterOfOrderPromotion.insert(orderPromotion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<RestingOrderItem> orderItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Iterates the list through the ABORT adapter; a duplicate id, for example the third of five
      // items, throws before setTransactionSuccessful runs, and the first two inserts are rolled
      // back too.
      __insertionAdapterOfRestingOrderItem_1.insert(orderItems);
      // Reached only if every item in the list inserted; an empty list commits with nothing
      // written.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PayItem payItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replaces any PayItem with the same id.
      __insertionAdapterOfPayItem.insert(payItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final RefundPayItem refundPayItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replaces any RefundPayItem with the same id.
      __insertionAdapterOfRefundPayItem.insert(refundPayItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Refund refund) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replaces any Refund with the same id.
      __insertionAdapterOfRefund.insert(refund);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PluginPay pluginPay) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replaces any PluginPay with the same gid.
      __insertionAdapterOfPluginPay.insert(pluginPay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final MemberOrder memberOrder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the ABORT adapter, so this call does not overwrite an earlier member order.
      __insertionAdapterOfMemberOrder.insert(memberOrder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Order order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected row count, which is dropped here, so a missing id is not
      // reported to the caller.
      __deletionAdapterOfOrder.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OrderItem orderItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row count dropped; deleting an absent id is silent.
      __deletionAdapterOfOrderItem.handle(orderItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RestingOrder restingOrder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row count dropped.
      __deletionAdapterOfRestingOrder.handle(restingOrder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RestingOrderItem restingOrderItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row count dropped.
      __deletionAdapterOfRestingOrderItem.handle(restingOrderItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PayItem payItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row count dropped.
      __deletionAdapterOfPayItem.handle(payItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RefundPayItem refundPayItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row count dropped.
      __deletionAdapterOfRefundPayItem.handle(refundPayItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOrderItem(final String orderId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it must go back through release, which the finally
    // block does after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderItem.acquire();
    int _argIndex = 1;
    // A null orderId binds NULL, and orderId = NULL never matches, so no rows are deleted.
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    // Arguments are bound before the transaction starts; only execution is inside it.
    __db.beginTransaction();
    try {
      // The number of deleted rows is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens even when the delete throws, so the shared statement can be acquired
      // again.
      __preparedStmtOfDeleteOrderItem.release(_stmt);
    }
  }

  @Override
  public List<Refund> queryRefundByVersion(final String shopId, final long version) {
    // Strict greater-than: with stored versions 3, 4 and 5, passing 4 returns only the version 5
    // row, so passing the highest version already held returns only newer rows.
    final String _sql = "select * from refund where version>? and shopId=? and payState=1";
    // Takes a pooled query object sized for two arguments; it must be released after use, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is version and placeholder 2 is shopId, matching their order in the SQL, not
    // the parameter order of the method.
    _statement.bindLong(_argIndex, version);
    _argIndex = 2;
    // A null shopId makes shopId = NULL, which matches nothing, so the result is an empty list.
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    // Throws if a suspending transaction is active, as the write paths do.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor into memory and without a cancellation signal; the
    // cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop; a missing column throws rather than
      // reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "payPrice");
      final int _cursorIndexOfBackChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "backChangePrice");
      final int _cursorIndexOfPayState = CursorUtil.getColumnIndexOrThrow(_cursor, "payState");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      // Sizes the list from the row count; an empty result gives an empty list, never null.
      final List<Refund> _result = new ArrayList<Refund>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Refund _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        // Refund is built from id and createdTime through its constructor, and every other field
        // is then set directly.
        _item = new Refund(_tmpId,_tmpCreatedTime);
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.merchantId = _tmpMerchantId;
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.userName = _tmpUserName;
        final int _tmpCount;
        // getInt and getLong give 0 for a NULL column, so primitive fields cannot tell a stored
        // NULL from 0.
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.count = _tmpCount;
        final Long _tmp;
        // Amount columns are checked for NULL first so a NULL stays null through fromLong instead
        // of becoming 0.
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
        }
        // fromLong turns the stored Long back into the BigDecimal field; null in, null out as far
        // as this code passes it.
        _item.totalPrice = __bigDecimalConverter.fromLong(_tmp);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.remark = _tmpRemark;
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.version = _tmpVersion;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPayPrice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPayPrice);
        }
        _item.payPrice = __bigDecimalConverter.fromLong(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBackChangePrice)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfBackChangePrice);
        }
        _item.backChangePrice = __bigDecimalConverter.fromLong(_tmp_2);
        final int _tmpPayState;
        _tmpPayState = _cursor.getInt(_cursorIndexOfPayState);
        _item.payState = _tmpPayState;
        final String _tmpShopId;
        _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        _item.shopId = _tmpShopId;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        _result.add(_item);
      }
      // The list holds one fresh Refund per row in cursor order; the SQL has no ORDER BY, so that
      // order is not specified.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Order> queryOrderByVersion(final String shopId, final long version) {
    // Lower-case `order` still names the Order table, since SQLite table names are
    // case-insensitive; the backticks are needed because ORDER is a keyword.
    final String _sql = "select * from `order` where version>? and shopId=? and payState=1";
    // Two arguments: version first, shopId second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, version);
    _argIndex = 2;
    // A null shopId yields an empty list, as shopId = NULL never matches.
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    __db.assertNotSuspendingTransaction();
    // Same uncopied cursor as the other reads, closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfPayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "payPrice");
      final int _cursorIndexOfBackChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "backChangePrice");
      final int _cursorIndexOfPayState = CursorUtil.getColumnIndexOrThrow(_cursor, "payState");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfSalesmanId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesmanId");
      // Presized to the row count; empty when nothing matches.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        // Order gets id and createdTime through its constructor and the rest by field assignment.
        _item = new Order(_tmpId,_tmpCreatedTime);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.userName = _tmpUserName;
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.count = _tmpCount;
        final Long _tmp;
        // NULL totalPrice stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
        }
        _item.totalPrice = __bigDecimalConverter.fromLong(_tmp);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.remark = _tmpRemark;
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.version = _tmpVersion;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPayPrice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPayPrice);
        }
        _item.payPrice = __bigDecimalConverter.fromLong(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBackChangePrice)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfBackChangePrice);
        }
        _item.backChangePrice = __bigDecimalConverter.fromLong(_tmp_2);
        final int _tmpPayState;
        _tmpPayState = _cursor.getInt(_cursorIndexOfPayState);
        _item.payState = _tmpPayState;
        final String _tmpShopId;
        _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        _item.shopId = _tmpShopId;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        _item.memberId = _tmpMemberId;
        final String _tmpSalesmanId;
        // salesmanId is read as a String and is null when the column is NULL.
        _tmpSalesmanId = _cursor.getString(_cursorIndexOfSalesmanId);
        _item.salesmanId = _tmpSalesmanId;
        _result.add(_item);
      }
      // Rows come back in unspecified order since there is no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Order> queryFailureOrder(final String shopId) {
    // Only the shop and payState narrow the result, so all matching rows are loaded at once.
    final String _sql = "select * from `order` where shopId=? and payState=0";
    // One argument, the shopId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null shopId matches nothing and gives an empty list.
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfPayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "payPrice");
      final int _cursorIndexOfBackChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "backChangePrice");
      final int _cursorIndexOfPayState = CursorUtil.getColumnIndexOrThrow(_cursor, "payState");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfSalesmanId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesmanId");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        // Built the same way as in the other Order reads.
        _item = new Order(_tmpId,_tmpCreatedTime);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.userName = _tmpUserName;
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.count = _tmpCount;
        final Long _tmp;
        // Amounts keep NULL as null through the isNull check.
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
        }
        _item.totalPrice = __bigDecimalConverter.fromLong(_tmp);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.remark = _tmpRemark;
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.version = _tmpVersion;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPayPrice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPayPrice);
        }
        _item.payPrice = __bigDecimalConverter.fromLong(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBackChangePrice)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfBackChangePrice);
        }
        _item.backChangePrice = __bigDecimalConverter.fromLong(_tmp_2);
        final int _tmpPayState;
        _tmpPayState = _cursor.getInt(_cursorIndexOfPayState);
        _item.payState = _tmpPayState;
        final String _tmpShopId;
        _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        _item.shopId = _tmpShopId;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        _item.memberId = _tmpMemberId;
        final String _tmpSalesmanId;
        _tmpSalesmanId = _cursor.getString(_cursorIndexOfSalesmanId);
        _item.salesmanId = _tmpSalesmanId;
        _result.add(_item);
      }
      // Unordered list of fresh Order objects, empty if none match.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderItem> queryOrderItemByVersion(final long createdTime) {
    // With item times 100, 200 and 300, passing 200 returns only the 300 row.
    final String _sql = "select * from orderitem where createdTime>?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only argument, bound as a long.
    _statement.bindLong(_argIndex, createdTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barCode");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionId");
      final int _cursorIndexOfOffPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offPrice");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfPriceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMode");
      final int _cursorIndexOfBeforePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "beforePrice");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderItem _item;
        final String _tmpBarCode;
        _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        // OrderItem is constructed from barCode, quantity and orderId; id and the remaining fields
        // are assigned after.
        _item = new OrderItem(_tmpBarCode,_tmpQuantity,_tmpOrderId);
        final long _tmpId;
        // The long id is read with getLong, giving 0 for a NULL column.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.merchantId = _tmpMerchantId;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpPromotionId;
        _tmpPromotionId = _cursor.getString(_cursorIndexOfPromotionId);
        _item.promotionId = _tmpPromotionId;
        final Long _tmp;
        // offPrice keeps NULL as null.
        if (_cursor.isNull(_cursorIndexOfOffPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfOffPrice);
        }
        _item.offPrice = __bigDecimalConverter.fromLong(_tmp);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.name = _tmpName;
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.createdTime = _tmpCreatedTime;
        final int _tmpPriceMode;
        _tmpPriceMode = _cursor.getInt(_cursorIndexOfPriceMode);
        _item.priceMode = _tmpPriceMode;
        final Long _tmp_1;
        // beforePrice, price and total are checked for NULL one by one, so each can be null
        // independently.
        if (_cursor.isNull(_cursorIndexOfBeforePrice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfBeforePrice);
        }
        _item.beforePrice = __bigDecimalConverter.fromLong(_tmp_1);
        final int _tmpDiscount;
        _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
        _item.discount = _tmpDiscount;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPrice);
        }
        _item.price = __bigDecimalConverter.fromLong(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfTotal);
        }
        _item.total = __bigDecimalConverter.fromLong(_tmp_3);
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        _item.unitName = _tmpUnitName;
        _result.add(_item);
      }
      // Items of every order after the time bound, in unspecified order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderItem> queryOrderItemById(final String orderId) {
    // Equality on orderId; a null argument matches no row and gives an empty list.
    final String _sql = "select * from orderitem where orderId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null check needed because a null String cannot be bound directly.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barCode");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionId");
      final int _cursorIndexOfOffPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offPrice");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfPriceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMode");
      final int _cursorIndexOfBeforePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "beforePrice");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderItem _item;
        final String _tmpBarCode;
        _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        // Same construction as queryOrderItemByVersion.
        _item = new OrderItem(_tmpBarCode,_tmpQuantity,_tmpOrderId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.merchantId = _tmpMerchantId;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpPromotionId;
        _tmpPromotionId = _cursor.getString(_cursorIndexOfPromotionId);
        _item.promotionId = _tmpPromotionId;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfOffPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfOffPrice);
        }
        _item.offPrice = __bigDecimalConverter.fromLong(_tmp);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.name = _tmpName;
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.createdTime = _tmpCreatedTime;
        final int _tmpPriceMode;
        _tmpPriceMode = _cursor.getInt(_cursorIndexOfPriceMode);
        _item.priceMode = _tmpPriceMode;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBeforePrice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfBeforePrice);
        }
        _item.beforePrice = __bigDecimalConverter.fromLong(_tmp_1);
        final int _tmpDiscount;
        _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
        _item.discount = _tmpDiscount;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfPrice);
        }
        _item.price = __bigDecimalConverter.fromLong(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfTotal);
        }
        _item.total = __bigDecimalConverter.fromLong(_tmp_3);
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        _item.unitName = _tmpUnitName;
        _result.add(_item);
      }
      // All items of that order, unordered; empty if the order has none or does not exist.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PayItem> queryPayItemByVersion(final long createTime) {
    // No shop or user filter; only the time bound.
    final String _sql = "select * from payitem where createTime>?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, createTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payAmount");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOutTradeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "outTradeNo");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final List<PayItem> _result = new ArrayList<PayItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PayItem _item;
        // PayItem is built with its no-argument constructor and every field is assigned from the
        // row.
        _item = new PayItem();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.merchantId = _tmpMerchantId;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final Long _tmp;
        // amount keeps NULL as null.
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAmount);
        }
        _item.amount = __bigDecimalConverter.fromLong(_tmp);
        final Long _tmp_1;
        // payAmount keeps NULL as null, separately from amount.
        if (_cursor.isNull(_cursorIndexOfPayAmount)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPayAmount);
        }
        _item.payAmount = __bigDecimalConverter.fromLong(_tmp_1);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.orderId = _tmpOrderId;
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        // createTime is a primitive; a NULL column reads as 0.
        _item.createTime = _tmpCreateTime;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final String _tmpOutTradeNo;
        _tmpOutTradeNo = _cursor.getString(_cursorIndexOfOutTradeNo);
        _item.outTradeNo = _tmpOutTradeNo;
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.productCode = _tmpProductCode;
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.remark = _tmpRemark;
        _result.add(_item);
      }
      // Unordered list, empty when nothing is newer.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderPromotion> queryOrderPromotionByVersion(final long createTime) {
    // Only the time bound applies, across all orders.
    final String _sql = "select * from orderpromotion where createTime>?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, createTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfOffPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offPrice");
      final List<OrderPromotion> _result = new ArrayList<OrderPromotion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderPromotion _item;
        // No-argument constructor, then field by field.
        _item = new OrderPromotion();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpPromotionId;
        _tmpPromotionId = _cursor.getString(_cursorIndexOfPromotionId);
        _item.promotionId = _tmpPromotionId;
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.orderId = _tmpOrderId;
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.createTime = _tmpCreateTime;
        final Long _tmp;
        // offPrice keeps NULL as null.
        if (_cursor.isNull(_cursorIndexOfOffPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfOffPrice);
        }
        _item.offPrice = __bigDecimalConverter.fromLong(_tmp);
        _result.add(_item);
      }
      // Unordered list, possibly empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderPromotion> queryOrderPromotionById(final String orderId) {
    // Equality on orderId; a null argument matches nothing.
    final String _sql = "select * from orderpromotion where orderId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfOffPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offPrice");
      final List<OrderPromotion> _result = new ArrayList<OrderPromotion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderPromotion _item;
        // Built the same way as in queryOrderPromotionByVersion.
        _item = new OrderPromotion();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpPromotionId;
        _tmpPromotionId = _cursor.getString(_cursorIndexOfPromotionId);
        _item.promotionId = _tmpPromotionId;
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.orderId = _tmpOrderId;
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.createTime = _tmpCreateTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfOffPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfOffPrice);
        }
        _item.offPrice = __bigDecimalConverter.fromLong(_tmp);
        _result.add(_item);
      }
      // All promotions of that order, unordered.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RefundPayItem> queryRefundPayByVersion(final long createTime) {
    // Only the time bound; no user or type filter.
    final String _sql = "select * from refundpayitem where createTime>?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, createTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payAmount");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOutTradeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "outTradeNo");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final List<RefundPayItem> _result = new ArrayList<RefundPayItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RefundPayItem _item;
        // RefundPayItem is built with its no-argument constructor.
        _item = new RefundPayItem();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.merchantId = _tmpMerchantId;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final Long _tmp;
        // amount and payAmount are NULL-checked separately.
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAmount);
        }
        _item.amount = __bigDecimalConverter.fromLong(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPayAmount)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPayAmount);
        }
        _item.payAmount = __bigDecimalConverter.fromLong(_tmp_1);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.orderId = _tmpOrderId;
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.createTime = _tmpCreateTime;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final String _tmpOutTradeNo;
        _tmpOutTradeNo = _cursor.getString(_cursorIndexOfOutTradeNo);
        _item.outTradeNo = _tmpOutTradeNo;
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.productCode = _tmpProductCode;
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.remark = _tmpRemark;
        _result.add(_item);
      }
      // Unordered list, possibly empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Order queryOrderById(final String id) {
    // LIMIT 1 stops after the first match; id is matched exactly.
    final String _sql = "select * from `Order` where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, matches nothing and leads to a null result.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfPayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "payPrice");
      final int _cursorIndexOfBackChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "backChangePrice");
      final int _cursorIndexOfPayState = CursorUtil.getColumnIndexOrThrow(_cursor, "payState");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfSalesmanId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesmanId");
      // Single-object result instead of a list, since at most one row comes back.
      final Order _result;
      // moveToFirst is false on an empty cursor, which selects the null branch below.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        // Same construction as the list reads: id and createdTime through the constructor.
        _result = new Order(_tmpId,_tmpCreatedTime);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.userName = _tmpUserName;
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result.count = _tmpCount;
        final Long _tmp;
        // NULL amounts stay null.
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
        }
        _result.totalPrice = __bigDecimalConverter.fromLong(_tmp);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.remark = _tmpRemark;
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _result.version = _tmpVersion;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPayPrice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPayPrice);
        }
        _result.payPrice = __bigDecimalConverter.fromLong(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBackChangePrice)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfBackChangePrice);
        }
        _result.backChangePrice = __bigDecimalConverter.fromLong(_tmp_2);
        final int _tmpPayState;
        _tmpPayState = _cursor.getInt(_cursorIndexOfPayState);
        _result.payState = _tmpPayState;
        final String _tmpShopId;
        _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        _result.shopId = _tmpShopId;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.userId = _tmpUserId;
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        _result.memberId = _tmpMemberId;
        final String _tmpSalesmanId;
        _tmpSalesmanId = _cursor.getString(_cursorIndexOfSalesmanId);
        _result.salesmanId = _tmpSalesmanId;
      } else {
        // No matching row gives null, not an empty Order; callers must check for it.
        _result = null;
      }
      // Either a fully populated Order or null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Refund queryRefundById(final String id, final String shopId) {
    // Both id and shopId must match; a refund with the right id in another shop gives null.
    final String _sql = "select * from refund where id=? and shopId=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is id, placeholder 2 is shopId, in the order they appear in the SQL.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    // Either argument null makes the match fail and the result null.
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "payPrice");
      final int _cursorIndexOfBackChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "backChangePrice");
      final int _cursorIndexOfPayState = CursorUtil.getColumnIndexOrThrow(_cursor, "payState");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final Refund _result;
      // An empty cursor leads to the null branch.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        // Built through the id and createdTime constructor, the rest by field.
        _result = new Refund(_tmpId,_tmpCreatedTime);
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _result.merchantId = _tmpMerchantId;
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.userName = _tmpUserName;
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result.count = _tmpCount;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
        }
        _result.totalPrice = __bigDecimalConverter.fromLong(_tmp);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.remark = _tmpRemark;
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _result.version = _tmpVersion;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.type = _tmpType;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPayPrice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPayPrice);
        }
        _result.payPrice = __bigDecimalConverter.fromLong(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBackChangePrice)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfBackChangePrice);
        }
        _result.backChangePrice = __bigDecimalConverter.fromLong(_tmp_2);
        final int _tmpPayState;
        _tmpPayState = _cursor.getInt(_cursorIndexOfPayState);
        _result.payState = _tmpPayState;
        final String _tmpShopId;
        _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        _result.shopId = _tmpShopId;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.userId = _tmpUserId;
      } else {
        // No matching row returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CreditBill> queryCreditBillByVersion(final String shopId, final long version) {
    // Here shopId is placeholder 1 and version placeholder 2, the reverse of the Order and Refund
    // version queries.
    final String _sql = "select * from creditbill where shopId=? and version>?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null shopId yields an empty list.
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    _argIndex = 2;
    // version bound second to match its position in the SQL.
    _statement.bindLong(_argIndex, version);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfPayUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "payUserId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfPayWay = CursorUtil.getColumnIndexOrThrow(_cursor, "payWay");
      final int _cursorIndexOfPayId = CursorUtil.getColumnIndexOrThrow(_cursor, "payId");
      final List<CreditBill> _result = new ArrayList<CreditBill>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CreditBill _item;
        // CreditBill uses a no-argument constructor; every field is set from the row.
        _item = new CreditBill();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.merchantId = _tmpMerchantId;
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.orderId = _tmpOrderId;
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.quantity = _tmpQuantity;
        final Long _tmp;
        // totalPrice keeps NULL as null.
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
        }
        _item.totalPrice = __bigDecimalConverter.fromLong(_tmp);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        // createdTime, updateTime and version are primitives and read as 0 when NULL.
        _item.createdTime = _tmpCreatedTime;
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.updateTime = _tmpUpdateTime;
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.version = _tmpVersion;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final String _tmpShopId;
        _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        _item.shopId = _tmpShopId;
        final String _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
        _item.createUserId = _tmpCreateUserId;
        final String _tmpPayUserId;
        _tmpPayUserId = _cursor.getString(_cursorIndexOfPayUserId);
        _item.payUserId = _tmpPayUserId;
        final String _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        _item.organizationId = _tmpOrganizationId;
        final int _tmpPayWay;
        _tmpPayWay = _cursor.getInt(_cursorIndexOfPayWay);
        _item.payWay = _tmpPayWay;
        final String _tmpPayId;
        _tmpPayId = _cursor.getString(_cursorIndexOfPayId);
        _item.payId = _tmpPayId;
        _result.add(_item);
      }
      // Unordered list, possibly empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CreditBill> queryCreditBillByOrganization(final String shopId,
      final String organizationId) {
    // Three conditions: shop, organization and status 0; rows with any other status are left out.
    final String _sql = "select * from creditbill where shopId=? and organizationId=? and status=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null shopId or organizationId makes the list empty.
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    _argIndex = 2;
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, organizationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfPayUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "payUserId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfPayWay = CursorUtil.getColumnIndexOrThrow(_cursor, "payWay");
      final int _cursorIndexOfPayId = CursorUtil.getColumnIndexOrThrow(_cursor, "payId");
      final List<CreditBill> _result = new ArrayList<CreditBill>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CreditBill _item;
        // Same field-by-field mapping as the other CreditBill reads.
        _item = new CreditBill();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.merchantId = _tmpMerchantId;
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.orderId = _tmpOrderId;
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.quantity = _tmpQuantity;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
        }
        _item.totalPrice = __bigDecimalConverter.fromLong(_tmp);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.createdTime = _tmpCreatedTime;
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.updateTime = _tmpUpdateTime;
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.version = _tmpVersion;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final String _tmpShopId;
        _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        _item.shopId = _tmpShopId;
        final String _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
        _item.createUserId = _tmpCreateUserId;
        final String _tmpPayUserId;
        _tmpPayUserId = _cursor.getString(_cursorIndexOfPayUserId);
        _item.payUserId = _tmpPayUserId;
        final String _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        _item.organizationId = _tmpOrganizationId;
        final int _tmpPayWay;
        _tmpPayWay = _cursor.getInt(_cursorIndexOfPayWay);
        _item.payWay = _tmpPayWay;
        final String _tmpPayId;
        _tmpPayId = _cursor.getString(_cursorIndexOfPayId);
        _item.payId = _tmpPayId;
        _result.add(_item);
      }
      // Unordered list of matching bills.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CreditBillCount> queryCreditBill(final String shopId) {
    // Example: bills (org A, 100), (org A, 250), (org B, 40) give A with quantity 2 and amount
    // 350, and B with 1 and 40. version is not aggregated, so SQLite orders each group by the
    // version of one of its rows, not by a minimum or maximum.
    final String _sql = "select organizationId,count(id) quantity,sum(totalPrice) amount from creditbill where shopId=? and status=0 group by organizationId order by version";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null shopId matches nothing and yields no groups.
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The aliases quantity and amount in the SQL are the names looked up here; renaming an alias
      // breaks this lookup.
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      // With GROUP BY, no matching bills means no rows at all, so the list is empty rather than
      // holding a zero entry.
      final List<CreditBillCount> _result = new ArrayList<CreditBillCount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CreditBillCount _item;
        // CreditBillCount is filled from the three aggregate columns only.
        _item = new CreditBillCount();
        final String _tmpOrganizationId;
        // A group of bills whose organizationId is NULL comes back with a null organizationId.
        _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        _item.organizationId = _tmpOrganizationId;
        final int _tmpQuantity;
        // count(id) skips rows with a NULL id, so quantity counts only bills that have an id.
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.quantity = _tmpQuantity;
        final Long _tmp;
        // sum is NULL when every totalPrice in the group is NULL; that case becomes a null amount
        // rather than zero.
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAmount);
        }
        // The summed stored Long goes back through fromLong, the same conversion as a single
        // stored amount.
        _item.amount = __bigDecimalConverter.fromLong(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RestingOrder> queryRestingOrder() {
    // No filter at all; descending createdTime puts the most recent held order first, and equal
    // times come back in unspecified order.
    final String _sql = "select * from restingorder order by createdTime desc";
    // Zero arguments, so nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfPayState = CursorUtil.getColumnIndexOrThrow(_cursor, "payState");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final List<RestingOrder> _result = new ArrayList<RestingOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RestingOrder _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        // RestingOrder is built through its id and createdTime constructor, the rest by field.
        _item = new RestingOrder(_tmpId,_tmpCreatedTime);
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.merchantId = _tmpMerchantId;
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.userName = _tmpUserName;
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.count = _tmpCount;
        final Long _tmp;
        // totalPrice keeps NULL as null.
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
        }
        _item.totalPrice = __bigDecimalConverter.fromLong(_tmp);
        final String _tmpShopId;
        _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        _item.shopId = _tmpShopId;
        final int _tmpPayState;
        _tmpPayState = _cursor.getInt(_cursorIndexOfPayState);
        _item.payState = _tmpPayState;
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        _item.memberId = _tmpMemberId;
        _result.add(_item);
      }
      // Every held order in descending time order; empty if there are none.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RestingOrderItem> queryRestingOrderItem() {
    // Callers wanting one order's items use queryRestingOrderItemById instead.
    final String _sql = "select * from restingorderitem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barCode");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfRestingOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "restingOrderId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPriceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMode");
      final int _cursorIndexOfBeforePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "beforePrice");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final List<RestingOrderItem> _result = new ArrayList<RestingOrderItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RestingOrderItem _item;
        final String _tmpBarCode;
        _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final String _tmpRestingOrderId;
        _tmpRestingOrderId = _cursor.getString(_cursorIndexOfRestingOrderId);
        // Built from barCode, quantity and restingOrderId, then id and the remaining fields are
        // assigned.
        _item = new RestingOrderItem(_tmpBarCode,_tmpQuantity,_tmpRestingOrderId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.merchantId = _tmpMerchantId;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.name = _tmpName;
        final int _tmpPriceMode;
        _tmpPriceMode = _cursor.getInt(_cursorIndexOfPriceMode);
        _item.priceMode = _tmpPriceMode;
        final Long _tmp;
        // beforePrice, price and total are each NULL-checked on their own.
        if (_cursor.isNull(_cursorIndexOfBeforePrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfBeforePrice);
        }
        _item.beforePrice = __bigDecimalConverter.fromLong(_tmp);
        final int _tmpDiscount;
        _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
        _item.discount = _tmpDiscount;
        final String _tmpShortname;
        _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
        _item.shortname = _tmpShortname;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPrice);
        }
        _item.price = __bigDecimalConverter.fromLong(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfTotal);
        }
        _item.total = __bigDecimalConverter.fromLong(_tmp_2);
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        _item.unitName = _tmpUnitName;
        _result.add(_item);
      }
      // All items, unordered.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RestingOrderItem> queryRestingOrderItemById(final String restingOrderId) {
    // Equality on restingOrderId; a null argument matches nothing.
    final String _sql = "select * from restingorderitem where restingOrderId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (restingOrderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, restingOrderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barCode");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfRestingOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "restingOrderId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPriceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMode");
      final int _cursorIndexOfBeforePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "beforePrice");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final List<RestingOrderItem> _result = new ArrayList<RestingOrderItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RestingOrderItem _item;
        final String _tmpBarCode;
        _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final String _tmpRestingOrderId;
        _tmpRestingOrderId = _cursor.getString(_cursorIndexOfRestingOrderId);
        // Same construction as queryRestingOrderItem.
        _item = new RestingOrderItem(_tmpBarCode,_tmpQuantity,_tmpRestingOrderId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.merchantId = _tmpMerchantId;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.name = _tmpName;
        final int _tmpPriceMode;
        _tmpPriceMode = _cursor.getInt(_cursorIndexOfPriceMode);
        _item.priceMode = _tmpPriceMode;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfBeforePrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfBeforePrice);
        }
        _item.beforePrice = __bigDecimalConverter.fromLong(_tmp);
        final int _tmpDiscount;
        _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
        _item.discount = _tmpDiscount;
        final String _tmpShortname;
        _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
        _item.shortname = _tmpShortname;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPrice);
        }
        _item.price = __bigDecimalConverter.fromLong(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfTotal);
        }
        _item.total = __bigDecimalConverter.fromLong(_tmp_2);
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        _item.unitName = _tmpUnitName;
        _result.add(_item);
      }
      // Items of that held order, unordered; empty when it has none.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Order> queryOrderByTime(final long createdTime, final String userId) {
    // There is no shop filter here, unlike the version queries; user and time alone select the
    // rows.
    final String _sql = "select * from `order` where createdTime>? and payState=1 and userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // createdTime is placeholder 1, userId placeholder 2.
    _statement.bindLong(_argIndex, createdTime);
    _argIndex = 2;
    // A null userId matches nothing and gives an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfPayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "payPrice");
      final int _cursorIndexOfBackChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "backChangePrice");
      final int _cursorIndexOfPayState = CursorUtil.getColumnIndexOrThrow(_cursor, "payState");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfSalesmanId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesmanId");
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        // Same Order construction as the other reads.
        _item = new Order(_tmpId,_tmpCreatedTime);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.userName = _tmpUserName;
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.count = _tmpCount;
        final Long _tmp;
        // NULL amounts stay null.
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
        }
        _item.totalPrice = __bigDecimalConverter.fromLong(_tmp);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.remark = _tmpRemark;
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.version = _tmpVersion;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPayPrice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPayPrice);
        }
        _item.payPrice = __bigDecimalConverter.fromLong(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBackChangePrice)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfBackChangePrice);
        }
        _item.backChangePrice = __bigDecimalConverter.fromLong(_tmp_2);
        final int _tmpPayState;
        _tmpPayState = _cursor.getInt(_cursorIndexOfPayState);
        _item.payState = _tmpPayState;
        final String _tmpShopId;
        _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        _item.shopId = _tmpShopId;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        _item.memberId = _tmpMemberId;
        final String _tmpSalesmanId;
        _tmpSalesmanId = _cursor.getString(_cursorIndexOfSalesmanId);
        _item.salesmanId = _tmpSalesmanId;
        _result.add(_item);
      }
      // Unordered list, possibly empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Refund> queryRefundByTime(final long createdTime, final String userId) {
    // The parentheses keep the OR inside the payState test; without them a payState 5 row of any
    // user or time would match.
    final String _sql = "select * from refund where createdTime>? and (payState=1 or payState=5) and userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // createdTime first, userId second, as in the SQL.
    _statement.bindLong(_argIndex, createdTime);
    _argIndex = 2;
    // A null userId yields an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "payPrice");
      final int _cursorIndexOfBackChangePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "backChangePrice");
      final int _cursorIndexOfPayState = CursorUtil.getColumnIndexOrThrow(_cursor, "payState");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final List<Refund> _result = new ArrayList<Refund>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Refund _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        // Same Refund construction as the other reads.
        _item = new Refund(_tmpId,_tmpCreatedTime);
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.merchantId = _tmpMerchantId;
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.userName = _tmpUserName;
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.count = _tmpCount;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
        }
        _item.totalPrice = __bigDecimalConverter.fromLong(_tmp);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.remark = _tmpRemark;
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.version = _tmpVersion;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPayPrice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPayPrice);
        }
        _item.payPrice = __bigDecimalConverter.fromLong(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBackChangePrice)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfBackChangePrice);
        }
        _item.backChangePrice = __bigDecimalConverter.fromLong(_tmp_2);
        final int _tmpPayState;
        _tmpPayState = _cursor.getInt(_cursorIndexOfPayState);
        _item.payState = _tmpPayState;
        final String _tmpShopId;
        _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        _item.shopId = _tmpShopId;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        _result.add(_item);
      }
      // Unordered list, possibly empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PayItem> queryCashByTime(final long createTime, final String userId) {
    // Only type 0 rows; other payment types are excluded.
    final String _sql = "select * from payitem where createTime>? and type=0 and userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // createTime is placeholder 1, userId placeholder 2.
    _statement.bindLong(_argIndex, createTime);
    _argIndex = 2;
    // A null userId matches nothing.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payAmount");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOutTradeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "outTradeNo");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final List<PayItem> _result = new ArrayList<PayItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PayItem _item;
        // Mapped field by field like the other PayItem reads.
        _item = new PayItem();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.merchantId = _tmpMerchantId;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAmount);
        }
        _item.amount = __bigDecimalConverter.fromLong(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPayAmount)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPayAmount);
        }
        _item.payAmount = __bigDecimalConverter.fromLong(_tmp_1);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.orderId = _tmpOrderId;
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.createTime = _tmpCreateTime;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final String _tmpOutTradeNo;
        _tmpOutTradeNo = _cursor.getString(_cursorIndexOfOutTradeNo);
        _item.outTradeNo = _tmpOutTradeNo;
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.productCode = _tmpProductCode;
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.remark = _tmpRemark;
        _result.add(_item);
      }
      // Unordered list, possibly empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CreditBill> queryCreditByTime(final long updateTime, final String payUserId) {
    // Uses updateTime, so a bill created long ago still appears if it was last updated after the
    // bound.
    final String _sql = "select * from creditbill where updateTime>? and payUserId=? and status=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // updateTime first, payUserId second.
    _statement.bindLong(_argIndex, updateTime);
    _argIndex = 2;
    // A null payUserId gives an empty list.
    if (payUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, payUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfPayUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "payUserId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfPayWay = CursorUtil.getColumnIndexOrThrow(_cursor, "payWay");
      final int _cursorIndexOfPayId = CursorUtil.getColumnIndexOrThrow(_cursor, "payId");
      final List<CreditBill> _result = new ArrayList<CreditBill>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CreditBill _item;
        // Same mapping as the other CreditBill reads.
        _item = new CreditBill();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.merchantId = _tmpMerchantId;
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.orderId = _tmpOrderId;
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.quantity = _tmpQuantity;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
        }
        _item.totalPrice = __bigDecimalConverter.fromLong(_tmp);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.createdTime = _tmpCreatedTime;
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.updateTime = _tmpUpdateTime;
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.version = _tmpVersion;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final String _tmpShopId;
        _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        _item.shopId = _tmpShopId;
        final String _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
        _item.createUserId = _tmpCreateUserId;
        final String _tmpPayUserId;
        _tmpPayUserId = _cursor.getString(_cursorIndexOfPayUserId);
        _item.payUserId = _tmpPayUserId;
        final String _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        _item.organizationId = _tmpOrganizationId;
        final int _tmpPayWay;
        _tmpPayWay = _cursor.getInt(_cursorIndexOfPayWay);
        _item.payWay = _tmpPayWay;
        final String _tmpPayId;
        _tmpPayId = _cursor.getString(_cursorIndexOfPayId);
        _item.payId = _tmpPayId;
        _result.add(_item);
      }
      // Unordered list, possibly empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CreditBill> queryCreditCashByTime(final long updateTime, final String payUserId) {
    // Four conditions: updateTime after the bound, payWay 0, the payer and status 1.
    final String _sql = "select * from creditbill where updateTime>? and payWay=0 and payUserId=? and status=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // updateTime first, payUserId second; payWay and status are fixed in the SQL.
    _statement.bindLong(_argIndex, updateTime);
    _argIndex = 2;
    // A null payUserId gives an empty list.
    if (payUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, payUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
      final int _cursorIndexOfPayUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "payUserId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfPayWay = CursorUtil.getColumnIndexOrThrow(_cursor, "payWay");
      final int _cursorIndexOfPayId = CursorUtil.getColumnIndexOrThrow(_cursor, "payId");
      final List<CreditBill> _result = new ArrayList<CreditBill>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CreditBill _item;
        // Same mapping as the other CreditBill reads.
        _item = new CreditBill();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.merchantId = _tmpMerchantId;
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.orderId = _tmpOrderId;
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.quantity = _tmpQuantity;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
        }
        _item.totalPrice = __bigDecimalConverter.fromLong(_tmp);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.createdTime = _tmpCreatedTime;
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.updateTime = _tmpUpdateTime;
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.version = _tmpVersion;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final String _tmpShopId;
        _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        _item.shopId = _tmpShopId;
        final String _tmpCreateUserId;
        _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
        _item.createUserId = _tmpCreateUserId;
        final String _tmpPayUserId;
        _tmpPayUserId = _cursor.getString(_cursorIndexOfPayUserId);
        _item.payUserId = _tmpPayUserId;
        final String _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        _item.organizationId = _tmpOrganizationId;
        final int _tmpPayWay;
        _tmpPayWay = _cursor.getInt(_cursorIndexOfPayWay);
        _item.payWay = _tmpPayWay;
        final String _tmpPayId;
        _tmpPayId = _cursor.getString(_cursorIndexOfPayId);
        _item.payId = _tmpPayId;
        _result.add(_item);
      }
      // Unordered list, possibly empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PayItem> queryBackchangeByTime(final long createTime, final String userId) {
    // Same shape as queryCashByTime with type 50 in place of 0.
    final String _sql = "select * from payitem where createTime>? and type=50 and userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // createTime first, userId second.
    _statement.bindLong(_argIndex, createTime);
    _argIndex = 2;
    // A null userId gives an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payAmount");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOutTradeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "outTradeNo");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final List<PayItem> _result = new ArrayList<PayItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PayItem _item;
        // Mapped field by field into PayItem.
        _item = new PayItem();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.merchantId = _tmpMerchantId;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAmount);
        }
        _item.amount = __bigDecimalConverter.fromLong(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPayAmount)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPayAmount);
        }
        _item.payAmount = __bigDecimalConverter.fromLong(_tmp_1);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.orderId = _tmpOrderId;
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.createTime = _tmpCreateTime;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final String _tmpOutTradeNo;
        _tmpOutTradeNo = _cursor.getString(_cursorIndexOfOutTradeNo);
        _item.outTradeNo = _tmpOutTradeNo;
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.productCode = _tmpProductCode;
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.remark = _tmpRemark;
        _result.add(_item);
      }
      // Unordered list, possibly empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PayItem> queryRefundCashByTime(final long createTime, final String userId) {
    // The table is refundpayitem even though the result type is PayItem; this works because both
    // tables have the same column names.
    final String _sql = "select * from refundpayitem where createTime>? and type=0 and userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // createTime first, userId second.
    _statement.bindLong(_argIndex, createTime);
    _argIndex = 2;
    // A null userId gives an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payAmount");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOutTradeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "outTradeNo");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final List<PayItem> _result = new ArrayList<PayItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PayItem _item;
        // A PayItem is created for each refund payment row; its fields come from the refund table.
        _item = new PayItem();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpMerchantId;
        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.merchantId = _tmpMerchantId;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAmount);
        }
        _item.amount = __bigDecimalConverter.fromLong(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPayAmount)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfPayAmount);
        }
        _item.payAmount = __bigDecimalConverter.fromLong(_tmp_1);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.orderId = _tmpOrderId;
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.createTime = _tmpCreateTime;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final String _tmpOutTradeNo;
        _tmpOutTradeNo = _cursor.getString(_cursorIndexOfOutTradeNo);
        _item.outTradeNo = _tmpOutTradeNo;
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.productCode = _tmpProductCode;
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.remark = _tmpRemark;
        _result.add(_item);
      }
      // Unordered list, possibly empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PayItemCount> queryPayByType(final long createTime, final String userId) {
    // Example: rows (type 0, 500), (type 0, 300), (type 50, 200) give type 0 with 800 and 2, then
    // type 50 with 200 and 1; ORDER BY type sorts the groups in ascending order.
    final String _sql = "select type,sum(payAmount) totalPrice,count(id) num from payitem where createTime>? and userId=? group by type order by type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // createTime first, userId second.
    _statement.bindLong(_argIndex, createTime);
    _argIndex = 2;
    // A null userId gives no groups.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The aliases totalPrice and num come from the SQL; PayItemCount's type, totalPrice and num
      // are filled from them.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      // With GROUP BY, no matching rows means an empty list rather than one zero row.
      final List<PayItemCount> _result = new ArrayList<PayItemCount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PayItemCount _item;
        _item = new PayItemCount();
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final Long _tmp;
        // A group where every payAmount is NULL sums to NULL and becomes a null totalPrice.
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
        }
        // The summed stored value goes through the same fromLong conversion as a single amount.
        _item.totalPrice = __bigDecimalConverter.fromLong(_tmp);
        final int _tmpNum;
        // num is count(id), which skips rows whose id is NULL.
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        _item.num = _tmpNum;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PayItemCount> queryRefundByType(final long createTime, final String userId) {
    // Same grouping and ordering as queryPayByType, applied to the refund payment table.
    final String _sql = "select type,sum(payAmount) totalPrice,count(id) num from refundpayitem where createTime>? and userId=? group by type order by type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // createTime first, userId second.
    _statement.bindLong(_argIndex, createTime);
    _argIndex = 2;
    // A null userId gives no groups.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      // Empty when nothing matches, since groups only exist for matching rows.
      final List<PayItemCount> _result = new ArrayList<PayItemCount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PayItemCount _item;
        _item = new PayItemCount();
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final Long _tmp;
        // An all-NULL group sum becomes null.
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
        }
        _item.totalPrice = __bigDecimalConverter.fromLong(_tmp);
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        _item.num = _tmpNum;
        _result.add(_item);
      }
      // One PayItemCount per type, ascending by type.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PayItemCount> queryCreditByType(final long updateTime, final String payUserId) {
    // payWay is aliased to type and totalPrice is summed, so the result fits the same PayItemCount
    // shape as the payment summaries.
    final String _sql = "select payWay type,sum(totalPrice) totalPrice,count(id) num from creditbill where updateTime>? and payUserId=? and status=1 group by payWay order by payWay";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // updateTime first, payUserId second.
    _statement.bindLong(_argIndex, updateTime);
    _argIndex = 2;
    // A null payUserId gives no groups.
    if (payUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, payUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Reads the aliased type column, which holds payWay values.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final List<PayItemCount> _result = new ArrayList<PayItemCount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PayItemCount _item;
        _item = new PayItemCount();
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final Long _tmp;
        // An all-NULL group of totalPrice becomes null.
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
        }
        _item.totalPrice = __bigDecimalConverter.fromLong(_tmp);
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        _item.num = _tmpNum;
        _result.add(_item);
      }
      // One PayItemCount per payWay, ascending.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PayItemCount> queryMemberByType(final long createdTime, final String userId) {
    // payType is aliased to type and price to totalPrice so PayItemCount can hold the result.
    final String _sql = "select payType type,sum(price) totalPrice,count(id) num from MemberOrder where createdTime>? and userId=? group by payType order by payType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // createdTime first, userId second.
    _statement.bindLong(_argIndex, createdTime);
    _argIndex = 2;
    // A null userId gives no groups.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final List<PayItemCount> _result = new ArrayList<PayItemCount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PayItemCount _item;
        _item = new PayItemCount();
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final Long _tmp;
        // An all-NULL price group sums to NULL and becomes null.
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
        }
        _item.totalPrice = __bigDecimalConverter.fromLong(_tmp);
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        _item.num = _tmpNum;
        _result.add(_item);
      }
      // One entry per payType, ascending.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PayItemCount> queryRefundCount(final long createdTime, final String userId) {
    // Unlike queryRefundByTime, every payState is included here.
    final String _sql = "select type,sum(totalPrice) totalPrice,count(id) num from refund where createdTime>? and userId=? group by type order by type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // createdTime first, userId second.
    _statement.bindLong(_argIndex, createdTime);
    _argIndex = 2;
    // A null userId gives no groups.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final List<PayItemCount> _result = new ArrayList<PayItemCount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PayItemCount _item;
        _item = new PayItemCount();
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final Long _tmp;
        // An all-NULL totalPrice group becomes null.
        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
        }
        _item.totalPrice = __bigDecimalConverter.fromLong(_tmp);
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        _item.num = _tmpNum;
        _result.add(_item);
      }
      // One entry per refund type, ascending.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PluginPay> queryPosPayByVersion(final long version, final String shopId) {
    // version is placeholder 1 and shopId placeholder 2, matching the method's parameter order.
    final String _sql = "select * from PluginPay where version>? and shopId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Strict bound: passing the highest version already held returns only newer rows.
    _statement.bindLong(_argIndex, version);
    _argIndex = 2;
    // A null shopId gives an empty list.
    if (shopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfOrderGid = CursorUtil.getColumnIndexOrThrow(_cursor, "orderGid");
      final int _cursorIndexOfOutTradeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "outTradeNo");
      final int _cursorIndexOfTradeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeStatus");
      final int _cursorIndexOfTransData = CursorUtil.getColumnIndexOrThrow(_cursor, "transData");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final List<PluginPay> _result = new ArrayList<PluginPay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PluginPay _item;
        // PluginPay uses a no-argument constructor and no converted amounts; every column except
        // version is a String.
        _item = new PluginPay();
        final String _tmpGid;
        _tmpGid = _cursor.getString(_cursorIndexOfGid);
        _item.gid = _tmpGid;
        final String _tmpOrderGid;
        _tmpOrderGid = _cursor.getString(_cursorIndexOfOrderGid);
        _item.orderGid = _tmpOrderGid;
        final String _tmpOutTradeNo;
        _tmpOutTradeNo = _cursor.getString(_cursorIndexOfOutTradeNo);
        _item.outTradeNo = _tmpOutTradeNo;
        final String _tmpTradeStatus;
        _tmpTradeStatus = _cursor.getString(_cursorIndexOfTradeStatus);
        _item.tradeStatus = _tmpTradeStatus;
        final String _tmpTransData;
        _tmpTransData = _cursor.getString(_cursorIndexOfTransData);
        _item.transData = _tmpTransData;
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.productCode = _tmpProductCode;
        final long _tmpVersion;
        // version is a primitive and reads as 0 for a NULL column.
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.version = _tmpVersion;
        final String _tmpShopId;
        _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        _item.shopId = _tmpShopId;
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.remark = _tmpRemark;
        _result.add(_item);
      }
      // Unordered list, possibly empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PluginPay> queryAllPluginPay() {
    // Loads the whole table into memory at once.
    final String _sql = "select * from PluginPay";
    // Zero arguments, nothing bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfOrderGid = CursorUtil.getColumnIndexOrThrow(_cursor, "orderGid");
      final int _cursorIndexOfOutTradeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "outTradeNo");
      final int _cursorIndexOfTradeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeStatus");
      final int _cursorIndexOfTransData = CursorUtil.getColumnIndexOrThrow(_cursor, "transData");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final List<PluginPay> _result = new ArrayList<PluginPay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PluginPay _item;
        // Same mapping as queryPosPayByVersion.
        _item = new PluginPay();
        final String _tmpGid;
        _tmpGid = _cursor.getString(_cursorIndexOfGid);
        _item.gid = _tmpGid;
        final String _tmpOrderGid;
        _tmpOrderGid = _cursor.getString(_cursorIndexOfOrderGid);
        _item.orderGid = _tmpOrderGid;
        final String _tmpOutTradeNo;
        _tmpOutTradeNo = _cursor.getString(_cursorIndexOfOutTradeNo);
        _item.outTradeNo = _tmpOutTradeNo;
        final String _tmpTradeStatus;
        _tmpTradeStatus = _cursor.getString(_cursorIndexOfTradeStatus);
        _item.tradeStatus = _tmpTradeStatus;
        final String _tmpTransData;
        _tmpTransData = _cursor.getString(_cursorIndexOfTransData);
        _item.transData = _tmpTransData;
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.productCode = _tmpProductCode;
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.version = _tmpVersion;
        final String _tmpShopId;
        _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        _item.shopId = _tmpShopId;
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.remark = _tmpRemark;
        _result.add(_item);
      }
      // Every row, unordered.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MemberOrder> queryMemberOrderByTime(final long createdTime, final String userId) {
    // No shop filter; user and time alone select rows.
    final String _sql = "select * from MemberOrder where createdTime>? and userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // createdTime first, userId second.
    _statement.bindLong(_argIndex, createdTime);
    _argIndex = 2;
    // A null userId gives an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
      final List<MemberOrder> _result = new ArrayList<MemberOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MemberOrder _item;
        // MemberOrder is built with its no-argument constructor and filled field by field.
        _item = new MemberOrder();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.createdTime = _tmpCreatedTime;
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.phone = _tmpPhone;
        final Long _tmp;
        // price keeps NULL as null.
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPrice);
        }
        _item.price = __bigDecimalConverter.fromLong(_tmp);
        final String _tmpShopId;
        _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        _item.shopId = _tmpShopId;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final int _tmpPayType;
        // payType is a primitive int; NULL reads as 0.
        _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
        _item.payType = _tmpPayType;
        _result.add(_item);
      }
      // Unordered list, possibly empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MemberOrder> queryCashMemberOrderByTime(final long createdTime, final String userId) {
    // Three conditions: time after the bound, payType 0 and the user.
    final String _sql = "select * from MemberOrder where createdTime>? and payType=0 and userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // createdTime first, userId second.
    _statement.bindLong(_argIndex, createdTime);
    _argIndex = 2;
    // A null userId gives an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
      final List<MemberOrder> _result = new ArrayList<MemberOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MemberOrder _item;
        // Same mapping as queryMemberOrderByTime.
        _item = new MemberOrder();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.createdTime = _tmpCreatedTime;
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.phone = _tmpPhone;
        final Long _tmp;
        // price keeps NULL as null.
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPrice);
        }
        _item.price = __bigDecimalConverter.fromLong(_tmp);
        final String _tmpShopId;
        _tmpShopId = _cursor.getString(_cursorIndexOfShopId);
        _item.shopId = _tmpShopId;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.userId = _tmpUserId;
        final int _tmpPayType;
        _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
        _item.payType = _tmpPayType;
        _result.add(_item);
      }
      // Unordered list of payType 0 member orders.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
