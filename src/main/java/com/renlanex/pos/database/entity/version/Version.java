/*
 * Plain record holding a named long value for one shop.
 */
package com.renlanex.pos.database.entity.version;

public class Version {

    public String id;
    public String name;
    public String shopId;
    public long value;

}
