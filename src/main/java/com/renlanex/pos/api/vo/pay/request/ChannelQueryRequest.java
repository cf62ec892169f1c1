/*
 * Query request keyed by outTradeNo and the channel's trade number.
 */
package com.renlanex.pos.api.vo.pay.request;

public class ChannelQueryRequest {
    public String outTradeNo;
    public String channelTradeNo;
}
