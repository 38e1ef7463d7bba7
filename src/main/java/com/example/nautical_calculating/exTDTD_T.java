/*
 * Keeps seven double values in private fields with one getter and one setter each. It has the same
 * shape as exTDTD_H except that TM takes the last slot instead of HTM. Values pass through
 * unchanged and unchecked.
 */
package com.example.nautical_calculating;

public class exTDTD_T {
    private double HTK;
    private double VK;
    private double PT0;
    private double D0;
    private double PT1;
    private double D1;
    private double TM;

    /**
     * Leaves every field at 0.0, so a getter called before the matching setter returns 0.0.
     */
    public exTDTD_T() {

    }

    public double getHTK() {
        return HTK;
    }

    public void setHTK(double HTK) {
        this.HTK = HTK;
    }

    public double getVK() {
        return VK;
    }

    public void setVK(double VK) {
        this.VK = VK;
    }

    public double getPT0() {
        return PT0;
    }

    public void setPT0(double PT0) {
        this.PT0 = PT0;
    }

    public double getD0() {
        return D0;
    }

    public void setD0(double d0) {
        D0 = d0;
    }

    public double getPT1() {
        return PT1;
    }

    public void setPT1(double PT1) {
        this.PT1 = PT1;
    }

    public double getD1() {
        return D1;
    }

    public void setD1(double d1) {
        D1 = d1;
    }

    public double getTM() {
        return TM;
    }

    public void setTM(double TM) {
        this.TM = TM;
    }

    /**
     * The order is HTK, VK, PT0, d0, PT1, d1, TM. Since all seven are doubles, only the position
     * tells them apart at the call site.
     */
    public exTDTD_T(double HTK, double VK, double PT0, double d0, double PT1, double d1, double TM) {
        this.HTK = HTK;
        this.VK = VK;
        this.PT0 = PT0;
        D0 = d0;
        this.PT1 = PT1;
        D1 = d1;
        this.TM = TM;
    }
}
