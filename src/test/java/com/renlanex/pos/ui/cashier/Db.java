package com.renlanex.pos.ui.cashier;

import android.database.Cursor;

import com.renlanex.pos.PosApp;

import org.robolectric.RuntimeEnvironment;

/** Reads the app's database as the cashier tests check it. */
final class Db {
    private Db() {
    }

    /** The first column of the first row of the query, or null when there is none. */
    static String one(String sql, Object... args) {
        try (Cursor c = PosApp.get(RuntimeEnvironment.getApplication()).mAppDatabase.query(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
