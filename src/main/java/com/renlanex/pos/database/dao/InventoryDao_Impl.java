/*
 * Implements InventoryDao over a RoomDatabase with fixed SQL. Insert and delete run inside a
 * transaction through statement adapters built once in the constructor. The two queries bind their
 * arguments into a pooled RoomSQLiteQuery and map each cursor row to an InventoryBill. Purchase
 * price, input tax rate and subtotal pass through the shared BigDecimalConverter: they are stored
 * as long hundredths and read back as BigDecimal. Both readers look columns up by name, so the
 * column order in the table does not affect them.
 */
package com.renlanex.pos.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renlanex.pos.database.BigDecimalConverter;
import com.renlanex.pos.database.entity.inventory.InventoryBill;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InventoryDao_Impl implements InventoryDao {
    // Database that every statement and transaction runs against; the constructor sets it once.
    private final RoomDatabase __db;

    // Reusable INSERT OR REPLACE statement for a single bill; only insert() uses it.
    private final EntityInsertionAdapter<InventoryBill> __insertionAdapterOfInventoryBill;

    // One converter serves both binding and reading, so amounts are scaled the same way on the way
    // in and out.
    private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

    // Deletes by id alone; every other field of the bill passed in is ignored.
    private final EntityDeletionOrUpdateAdapter<InventoryBill> __deletionAdapterOfInventoryBill;

    public InventoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfInventoryBill = new EntityInsertionAdapter<InventoryBill>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a bill that collides with an existing row on the primary key or
                // another unique constraint overwrites that row instead of raising an error. The
                // 13 placeholders follow this column list in order.
                return "INSERT OR REPLACE INTO `InventoryBill` (`id`,`shopId`,`type`,`barcode`,`name`,`unit`,`purchasePrice`,`inputTaxRate`,`quantity`,`subtotal`,`priceMode`,`stock`,`reason`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InventoryBill value) {
                // Placeholders are 1-based. id, type, quantity, priceMode and stock are primitives
                // and are always bound, while each string binds NULL when absent.
                stmt.bindLong(1, value.id);
                if (value.shopId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.shopId);
                }
                stmt.bindLong(3, value.type);
                if (value.barcode == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.barcode);
                }
                if (value.name == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.name);
                }
                if (value.unit == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.unit);
                }
                final Long _tmp;
                // A purchase price of 3.456 rounds half-up to 3.46 and is bound as 346; a null
                // price stays NULL rather than becoming 0.
                _tmp = __bigDecimalConverter.toLong(value.purchasePrice);
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = __bigDecimalConverter.toLong(value.inputTaxRate);
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_1);
                }
                stmt.bindLong(9, value.quantity);
                final Long _tmp_2;
                _tmp_2 = __bigDecimalConverter.toLong(value.subtotal);
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_2);
                }
                stmt.bindLong(11, value.priceMode);
                stmt.bindLong(12, value.stock);
                if (value.reason == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.reason);
                }
            }
        };
        this.__deletionAdapterOfInventoryBill = new EntityDeletionOrUpdateAdapter<InventoryBill>(__db) {
            @Override
            public String createQuery() {
                // A bill whose id matches no row deletes nothing and raises no error.
                return "DELETE FROM `InventoryBill` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InventoryBill value) {
                stmt.bindLong(1, value.id);
            }
        };
    }

    // If binding or execution throws, setTransactionSuccessful is never reached, so endTransaction
    // in the finally block rolls the insert back.
    @Override
    public void insert(InventoryBill bill) {
        // Room's guard against running this blocking call while a suspending transaction is open.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfInventoryBill.insert(bill);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(InventoryBill bill) {
        // Same transaction pattern as insert: a failed delete leaves the table unchanged.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfInventoryBill.handle(bill);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<InventoryBill> queryBill(int type, String shopId) {
        // A null shopId is bound as NULL, and shopId=NULL is never true in SQL, so it returns an
        // empty list rather than bills with no shop.
        final String _sql = "select * from inventorybill where type=? and shopId=?";
        // Taken from Room's shared statement pool with 2 argument slots; the finally block must
        // release it so it can be reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        if (shopId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, shopId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each index is looked up by name and throws IllegalArgumentException if the column is
            // missing, for example a table that lacks the priceMode column added in 4→5.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
            final int _cursorIndexOfInputTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "inputTaxRate");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
            final int _cursorIndexOfPriceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMode");
            final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
            final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
            // Sized to the row count up front; zero matches yield an empty list, never null.
            final List<InventoryBill> _result = new ArrayList<InventoryBill>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final InventoryBill _item;
                _item = new InventoryBill();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.shopId = _cursor.getString(_cursorIndexOfShopId);
                _item.type = _cursor.getInt(_cursorIndexOfType);
                _item.barcode = _cursor.getString(_cursorIndexOfBarcode);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.unit = _cursor.getString(_cursorIndexOfUnit);
                final Long _tmp;
                // getLong cannot report SQL NULL, so isNull is checked first to keep an unknown
                // price null rather than 0.00; a stored 346 reads back as 3.46.
                if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfPurchasePrice);
                }
                _item.purchasePrice = __bigDecimalConverter.fromLong(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInputTaxRate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfInputTaxRate);
                }
                _item.inputTaxRate = __bigDecimalConverter.fromLong(_tmp_1);
                _item.quantity = _cursor.getInt(_cursorIndexOfQuantity);
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfSubtotal)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfSubtotal);
                }
                _item.subtotal = __bigDecimalConverter.fromLong(_tmp_2);
                _item.priceMode = _cursor.getInt(_cursorIndexOfPriceMode);
                _item.stock = _cursor.getInt(_cursorIndexOfStock);
                _item.reason = _cursor.getString(_cursorIndexOfReason);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public InventoryBill queryOne(String barCode, int type, String shopId) {
        // limit 1 returns whichever matching row SQLite yields first if several bills share the
        // barcode, type and shop. A null barcode or shopId matches nothing.
        final String _sql = "select * from inventorybill where barcode=? and type=? and shopId=? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (barCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, barCode);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        _argIndex = 3;
        if (shopId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, shopId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
            final int _cursorIndexOfInputTaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "inputTaxRate");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
            final int _cursorIndexOfPriceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMode");
            final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
            final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
            final InventoryBill _result;
            // An empty cursor makes moveToFirst return false, so no match gives null rather than
            // an exception.
            if (_cursor.moveToFirst()) {
                _result = new InventoryBill();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.shopId = _cursor.getString(_cursorIndexOfShopId);
                _result.type = _cursor.getInt(_cursorIndexOfType);
                _result.barcode = _cursor.getString(_cursorIndexOfBarcode);
                _result.name = _cursor.getString(_cursorIndexOfName);
                _result.unit = _cursor.getString(_cursorIndexOfUnit);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfPurchasePrice);
                }
                _result.purchasePrice = __bigDecimalConverter.fromLong(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInputTaxRate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfInputTaxRate);
                }
                _result.inputTaxRate = __bigDecimalConverter.fromLong(_tmp_1);
                _result.quantity = _cursor.getInt(_cursorIndexOfQuantity);
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfSubtotal)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfSubtotal);
                }
                _result.subtotal = __bigDecimalConverter.fromLong(_tmp_2);
                _result.priceMode = _cursor.getInt(_cursorIndexOfPriceMode);
                _result.stock = _cursor.getInt(_cursorIndexOfStock);
                _result.reason = _cursor.getString(_cursorIndexOfReason);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
