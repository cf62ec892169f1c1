package com.renlanex.pos.api.vo.synchronize.model;

/**
 * Shop id and display name, as sent by the sync service.
 */
public class SynShopModel {
    /**
     * shopGid : a
     * shopName : a
     */

    public String shopGid;
    public String shopName;
}
