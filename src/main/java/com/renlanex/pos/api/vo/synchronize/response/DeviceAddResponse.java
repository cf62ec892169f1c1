/*
 * Response to adding a device, carrying the returned primary key id.
 */
package com.renlanex.pos.api.vo.synchronize.response;

import com.renlanex.pos.api.vo.BaseResponse;

public class DeviceAddResponse extends BaseResponse {

    public String id;//返回主键id
}
