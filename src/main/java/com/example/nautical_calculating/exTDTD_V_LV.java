/*
 * Keeps ten double values in private fields, each with a getter and a setter. The first seven
 * match exTDTD_V field for field, followed by HT, Rlv and T180. An instance is built either empty,
 * with all ten fields at 0.0, or through the ten-argument constructor, and nothing is computed or
 * validated along the way.
 */
package com.example.nautical_calculating;

public class exTDTD_V_LV {
    private double HTK;
    private double VK;
    private double PT0;
    private double D0;
    private double PT1;
    private double D1;
    private double VM;
    /**
     * HT, Rlv and T180 are the three values this holder adds beyond the seven it shares with
     * exTDTD_V.
     */
    private double HT;
    private double Rlv;
    private double T180;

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

    public double getVM() {
        return VM;
    }

    public void setVM(double VM) {
        this.VM = VM;
    }

    public double getHT() {
        return HT;
    }

    public void setHT(double HT) {
        this.HT = HT;
    }

    public double getRlv() {
        return Rlv;
    }

    public void setRlv(double rlv) {
        Rlv = rlv;
    }

    public double getT180() {
        return T180;
    }

    public void setT180(double t180) {
        T180 = t180;
    }

    /**
     * Every field, including HT, Rlv and T180, starts at 0.0. The caller must set each one it
     * needs.
     */
    public exTDTD_V_LV() {

    }

    /**
     * The ten parameters follow the declaration order, ending HT, rlv, t180. With this many
     * positional doubles, a shifted or swapped argument compiles and leaves the wrong value in a
     * field.
     */
    public exTDTD_V_LV(double HTK, double VK, double PT0, double d0, double PT1, double d1, double VM, double HT, double rlv, double t180) {
        this.HTK = HTK;
        this.VK = VK;
        this.PT0 = PT0;
        D0 = d0;
        this.PT1 = PT1;
        D1 = d1;
        this.VM = VM;
        this.HT = HT;
        Rlv = rlv;
        T180 = t180;
    }
}
