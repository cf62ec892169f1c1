/*
 * Sync payload for a brand: its gid and display name.
 */
package com.renlanex.pos.api.vo.synchronize.model;

public class SynBrandModel {
    public String brandGid;
    public String name;
}
