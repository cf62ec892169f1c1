package com.renlanex.pos.business.pay.out.bmp.model;

public class GetOrderRequest {
    public String sessionId;
    /**
     * Defaults to 0, so no slip prints unless set to 1.
     */
    public int isPrint=0;//是否打印签购单	1为打印 0为不打印
}
