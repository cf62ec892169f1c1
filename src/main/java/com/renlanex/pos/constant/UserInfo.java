/*
 * Reads the user's, device's and shop's details from the default MMKV store. It also picks default
 * supplier, brand, unit, bookshelf and library category records from JSON responses cached under
 * SynchronizeType keys, and a default product category from the app database via skuDao. Each
 * default lookup parses its JSON and reads .datas, so its data must already be synced. Gson gives
 * null for absent JSON, and the field access would then throw.
 */
package com.renlanex.pos.constant;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renlanex.pos.PosApp;
import com.renlanex.pos.api.vo.liberary.model.Bookshelf;
import com.renlanex.pos.api.vo.liberary.model.LiberaryCategory;
import com.renlanex.pos.api.vo.liberary.response.QueryBookshelfResponse;
import com.renlanex.pos.api.vo.liberary.response.QueryLiberaryCategoryResponse;
import com.renlanex.pos.api.vo.synchronize.model.SynBrandModel;
import com.renlanex.pos.api.vo.synchronize.model.SynSupplierModel;
import com.renlanex.pos.api.vo.synchronize.response.BrandResponse;
import com.renlanex.pos.api.vo.synchronize.response.SupplierResponse;
import com.renlanex.pos.api.vo.synchronize.response.UnitResponse;
import com.renlanex.pos.api.vo.synchronize.response.UserInfoResponse;
import com.renlanex.pos.database.entity.sku.Category;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class UserInfo {

    public static final String KEY_ACCESS_TOKEN = "key_access_token";
    public static final String KEY_REFRESH_TOKEN = "key_refresh_token";
    public static final String KEY_USER_ID = "key_user_id";
    public static final String KEY_USER_NAME = "key_user_name";
    /**
     * This key holds a whole JSON object, not a bare list; getPermissions parses it as
     * UserInfoResponse.
     */
    public static final String KEY_USER_PERMISSION = "permission";
    public static final String KEY_DEVICE_ID = "key_device_id";
    public static final String KEY_SHOP_ID = "key_shop_id";
    public static final String KEY_SHOP_NAME = "key_shop_name";
    public static final String KEY_MERCHANT_NAME = "key_merchant_name";
    /**
     * Each simple getter returns the string saved under its key, read from MMKV on every call.
     */
    public static String getUserId() {
        return MMKV.defaultMMKV().decodeString(KEY_USER_ID);
    }
    public static String getDeviceId() {
        return MMKV.defaultMMKV().decodeString(KEY_DEVICE_ID);
    }
    public static String getShopId() {
        return MMKV.defaultMMKV().decodeString(KEY_SHOP_ID);
    }

    public static String getShopName() {
        return MMKV.defaultMMKV().decodeString(KEY_SHOP_NAME);
    }

    public static String getUserName() {
        return MMKV.defaultMMKV().decodeString(KEY_USER_NAME);
    }

    /**
     * Parses the stored JSON again on each call, so the result reflects the latest saved user
     * info.
     */
    public static List<String> getPermissions() {
        return new Gson().fromJson(MMKV.defaultMMKV().decodeString(KEY_USER_PERMISSION), UserInfoResponse.class).permission;
    }

    /**
     * Returns only the supplier named 临时供应商, or null if none has that name. Unlike the brand and
     * category lookups, it has no fallback to the first entry.
     */
    public static SynSupplierModel getDefaultSupplier() {
        String json = MMKV.defaultMMKV().decodeString(SynchronizeType.GET_SUPPLIER_DB);
        List<SynSupplierModel> datas = new Gson().fromJson(json, SupplierResponse.class).datas;
        for (SynSupplierModel synSupplierModel : datas) {
            if ("临时供应商".equals(synSupplierModel.name)){
                return synSupplierModel;
            }
        }
        return null;
    }

    /**
     * Loads the current shop's categories and returns the first match in list order. With an empty
     * categoryId that is the category named 临时分类; otherwise it is the one whose id equals
     * categoryId. With no match it falls back to the first category, or null for an empty list.
     * For example, an id missing from the list gives categories.get(0).
     */
    public static Category getDefaultCategory(Context context, String categoryId) {
        List<Category> categories = PosApp.get(context).mAppDatabase.skuDao().queryCategory(getShopId());
        for(Category category:categories)
        {
            if(TextUtils.isEmpty(categoryId) && "临时分类".equals(category.name))
            {
                return category;
            }else if(categoryId != null && categoryId.equals(category.id))
            {
                return category;
            }
        }
        if (categories.size()>0){
            return categories.get(0);
        }else {
            return null;
        }
    }

    /**
     * Prefers the brand named 临时品牌, then the first cached brand, then null when the list is empty.
     */
    public static SynBrandModel getDefaultBrand() {
        String json = MMKV.defaultMMKV().decodeString(SynchronizeType.GET_BRAND_DB);
        List<SynBrandModel> datas = new Gson().fromJson(json, BrandResponse.class).datas;
        for (SynBrandModel synBrandModel : datas) {
            if ("临时品牌".equals(synBrandModel.name)){
                return synBrandModel;
            }
        }
        if (datas.size()>0){
            return datas.get(0);
        }else {
            return null;
        }
    }

    /**
     * Returns the first cached unit and has no empty-list branch, so at least one unit must be
     * cached or get(0) throws.
     */
    public static String getDefaultUnit(){
        String json = MMKV.defaultMMKV().decodeString(SynchronizeType.GET_UNIT_DB);
        List<String> datas = new Gson().fromJson(json, UnitResponse.class).datas;

        return datas.get(0);
    }

    /**
     * Takes the first cached bookshelf in the order the response listed them.
     */
    public static Bookshelf getDefaultBookShelf(){
        String json = MMKV.defaultMMKV().decodeString(SynchronizeType.GET_LIBERARY_BOOKSHELF_DB);
        List<Bookshelf> datas = new Gson().fromJson(json, QueryBookshelfResponse.class).datas;
        // With no shelf left, a shelf without a code is returned, which the book form asks to fill.
        return datas.isEmpty() ? new Bookshelf() : datas.get(0);
    }

    /**
     * Returns the first cached library category. Like getDefaultUnit, it needs a non-empty list or
     * get(0) throws.
     */
    public static LiberaryCategory getDefaultLiberaryCategory(){
        String json = MMKV.defaultMMKV().decodeString(SynchronizeType.GET_LIBERARY_CATEGORY_DB);
        List<LiberaryCategory> datas = new Gson().fromJson(json, QueryLiberaryCategoryResponse.class).datas;
        return datas.get(0);
    }


}
