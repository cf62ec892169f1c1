/*
 * Holds six values named for a weight reading (result, net, zero, tare type, tare and unit), all
 * as plain strings behind getters and setters. Nothing is parsed or checked here, so a caller that
 * needs numbers must convert them and handle null or malformed text itself.
 */
package com.renlanex.pos.business.scale.model;

public class MtWeight {
    private   String result;
    private String net;
    private String zero;
    private String tareType;
    private String tare;
    private String unit;
    public String getResult() {
        return result;
    }
    public void setResult(String result) {
        this.result = result;
    }
    public String getNet() {
        return net;
    }
    public void setNet(String net) {
        this.net = net;
    }
    public String getZero() {
        return zero;
    }
    public void setZero(String zero) {
        this.zero = zero;
    }
    public String getTareType() {
        return tareType;
    }
    public void setTareType(String tareType) {
        this.tareType = tareType;
    }
    public String getTare() {
        return tare;
    }
    public void setTare(String tare) {
        this.tare = tare;
    }
    public String getUnit() {
        return unit;
    }
    public void setUnit(String unit) {
        this.unit = unit;
    }

}
