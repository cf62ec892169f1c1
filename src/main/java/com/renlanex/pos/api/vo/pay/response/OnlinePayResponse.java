/*
 * Empty class; unlike the other responses here, it extends no base type.
 */
package com.renlanex.pos.api.vo.pay.response;

public class OnlinePayResponse
{
}
