/*
 * Int codes that tell a normal priced spec from a weighed one.
 */
package com.renlanex.pos.constant;

public interface PriceMode {
    int NORMAL = 0;//正常规格模式
    int SCALE = 1;//称重规格模式
}
