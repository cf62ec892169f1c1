/*
 * Converts money amounts to and from a Long count of hundredths: 12.345 is stored as 1235 and read
 * back as 12.35, and null stays null.
 */
package com.renlanex.pos.database;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalConverter {
    public BigDecimal fromLong(Long value) {
        return (value == null) ? null : (new BigDecimal(value).multiply(new BigDecimal("0.01")));
    }

    public Long toLong(BigDecimal bigDecimal) {
        if (bigDecimal == null) {
            return null;
        } else {
            return bigDecimal.setScale(2, RoundingMode.HALF_UP).multiply(new BigDecimal(100)).longValue();
        }
    }
}
