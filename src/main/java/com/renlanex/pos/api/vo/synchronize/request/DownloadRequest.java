/*
 * Request for downloading data, carrying a version value and the number of rows wanted.
 */
package com.renlanex.pos.api.vo.synchronize.request;

public class DownloadRequest {
    public long version;
    public int rows;// 条数
}
