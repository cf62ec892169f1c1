/*
 * Sync payload describing a pay way: its gid, display name and type string.
 */
package com.renlanex.pos.api.vo.synchronize.model;

public class SynPayWayModel {

    public String gid;
    public String payWayName;
    public String type;

}
