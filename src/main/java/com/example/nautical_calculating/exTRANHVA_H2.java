/*
 * Keeps eight double values in private fields, each with a getter and a setter, without validation
 * or computation. The only constructor takes all eight, so every instance starts fully populated
 * by the caller.
 */
package com.example.nautical_calculating;

public class exTRANHVA_H2 {
    private double HTM;
    private double VM;
    private double HTK;
    private double VK;
    private double PT0;
    private double D0;
    private double Dat;
    private double Tm;

    public double getHTM() {
        return HTM;
    }

    public void setHTM(double HTM) {
        this.HTM = HTM;
    }

    public double getVM() {
        return VM;
    }

    public void setVM(double VM) {
        this.VM = VM;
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

    public double getDat() {
        return Dat;
    }

    public void setDat(double Dat) {
        this.Dat = Dat;
    }

    public double getTm() {
        return Tm;
    }

    public void setTm(double Tm) {
        this.Tm = Tm;
    }

    /**
     * The order is HTM, VM, HTK, VK, PT0, d0, Dat, Tm, so HTM and VM come before HTK and VK. In
     * exTINHTRUOC the order is the reverse, and because all eight values are doubles, the compiler
     * cannot flag a mix-up.
     */
    public exTRANHVA_H2(double HTM, double VM, double HTK, double VK, double PT0, double d0, double Dat, double Tm) {
        this.HTM = HTM;
        this.VM = VM;
        this.HTK = HTK;
        this.VK = VK;
        this.PT0 = PT0;
        D0 = d0;
        this.Dat = Dat;
        this.Tm = Tm;
    }
}
