/*
 * Plain holder pairing a string payload with a DataModel; it has no behavior.
 */
package com.renlanex.pos.device.dualscreen;

public class Data {
    public String data;
    public DataModel dataModel;
}
