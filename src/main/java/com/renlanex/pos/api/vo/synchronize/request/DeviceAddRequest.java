/*
 * Request body describing this device for registration; appType defaults to "pos" unless
 * overwritten.
 */
package com.renlanex.pos.api.vo.synchronize.request;

public class DeviceAddRequest {
    public String deviceId;
    /**应用类型，pos收银*/
    public String appType = "pos";
    public String name;
    public String osName;
    public String buildVersion;
    public String manufacturer;
    public String model;
    
}
