/*
 * Holds eight double values in private fields, each with its own getter and setter. A caller fills
 * the object either all at once through the eight-argument constructor or field by field after the
 * empty constructor. Nothing is checked, converted or derived, so NaN, infinities and negatives
 * are kept as given, and each getter returns whatever the last constructor or setter call stored.
 */
package com.example.nautical_calculating;

public class exTDKC_PVKD_daiKC {
    private double HTK;
    private double VK;
    private double PT0;
    private double D0;
    private double D1;
    private double D2;
    private double VM;
    private double MAN;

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

    public double getD1() {
        return D1;
    }

    public void setD1(double d1) {
        D1 = d1;
    }

    public double getD2() {
        return D2;
    }

    public void setD2(double d2) {
        D2 = d2;
    }

    public double getVM() {
        return VM;
    }

    public void setVM(double VM) {
        this.VM = VM;
    }

    public double getMAN() {
        return MAN;
    }

    public void setMAN(double MAN) {
        this.MAN = MAN;
    }

    //khoi tao
    public exTDKC_PVKD_daiKC() {
    }

    /**
     * The arguments are all double and positional, so two swapped values still compile and are
     * stored silently. They map in the order HTK, VK, PT0, D0, D1, D2, VM, MAN, which matches the
     * field declarations.
     */
    public exTDKC_PVKD_daiKC(double HTK, double VK, double PT0, double d0, double d1, double d2, double VM, double MAN) {
        this.HTK = HTK;
        this.VK = VK;
        this.PT0 = PT0;
        D0 = d0;
        D1 = d1;
        D2 = d2;
        this.VM = VM;
        this.MAN = MAN;
    }
}
