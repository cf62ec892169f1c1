/*
 * Shared base for response objects: a result code, a message and a version number.
 */
package com.renlanex.pos.api.vo;

public class BaseResponse {
    public String code;
    public String msg;
    public long version;
}
