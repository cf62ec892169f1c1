/*
 * Stores and reads single values in one private SharedPreferences file, choosing the typed put or
 * get from the runtime class of the value passed in. setParam and getParam handle the same five
 * boxed types. A value written as an Integer therefore has to be read back with an Integer
 * default, because reading it with another default type makes SharedPreferences throw a
 * ClassCastException.
 */
package com.renlanex.pos.device.dualscreen;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {
    private static final String FILE_NAME = "share_sunmimainscreenapp";

    public static void setParam(Context context, final String key, Object object) {

        // The choice of method depends on the simple class name, so a null object throws a
        // NullPointerException here. Any type other than the five below writes nothing, yet the
        // empty edit is still committed.
        String type = object.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }

        // commit writes synchronously and blocks the calling thread until the file is saved.
        editor.commit();
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        // The default both picks the getter and supplies the value for a missing key; for example,
        // getParam(ctx, "k", 0) returns the stored int or 0. A null default throws here.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        if ("String".equals(type)) {
            return sp.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defaultObject);
        }

        // Reached for any default type outside the five handled, whatever is stored under the key.
        return null;
    }

}
