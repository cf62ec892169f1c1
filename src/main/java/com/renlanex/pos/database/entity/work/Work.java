/*
 * Plain record pairing a shop and user id with three long time values.
 */
package com.renlanex.pos.database.entity.work;

public class Work {
    public long id;
    public String shopId;
    public String userId;
    public long inWorkTime;
    public long turnOverTime;
    public long  updateTime;
}
