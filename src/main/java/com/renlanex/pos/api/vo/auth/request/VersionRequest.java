package com.renlanex.pos.api.vo.auth.request;

/**
 * 获取新版本Request
 */
public class VersionRequest {

    /**
     * 应用ID
     */
    public String appId = "com.braberia.huishop.pos";
    /**
     * 应用类型
     */
    public String appType = "pos";

    /**
     * 应用版本
     */
    public int appVersionCode;

    /**
     * 系统版本 比如android6.0
     */
    public String osVersion;

}
