/*
 * Version-check result: download size, an update flag telling optional from forced, a remark, the
 * download URL, and the latest app version, version code and database version to compare with the
 * installed ones.
 */
package com.renlanex.pos.api.vo.auth.response;

import com.renlanex.pos.api.vo.BaseResponse;

/**
 * 获取新版本
 */
public class VersionResponse extends BaseResponse {
    /**
     * 文件大小,用于打款流量
     */
    public long fileSize;

    /**
     * 更新标志 0:可更新       1：强制更新
     */
    public String updateFlag;

    /**
     * 文本描述
     */
    public String remark;

    /**
     * 下载地址
     */
    public String url;

    /**
     * 最新版本数据,用于提示,比对当前版本
     */
    public String lastAppVersion;

    /**
     * 最新版本数据库,用于提示,比对当前数据库版本，不一致后台执行更新，且升级
     */
    public int lastDbVersion;

    public int lastAppVersionCode;


}
