/*
 * Holds cash-in, cash-out and real-cash totals: amounts as strings, counts as integers.
 */
package com.renlanex.pos.device.printer;

public class TurnOverData {
    public String cashInAmount;
    public int cashInCount;
    public String cashOutAmount;
    public int cashOutCount;
    public String cashRealAmount;
    public int cashRealCount;
}
