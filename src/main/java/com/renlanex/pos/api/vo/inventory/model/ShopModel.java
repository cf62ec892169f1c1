/*
 * Minimal shop entry: an identifier and a display name.
 */
package com.renlanex.pos.api.vo.inventory.model;

public class ShopModel {
    public String shopId;
    public String name;
}
