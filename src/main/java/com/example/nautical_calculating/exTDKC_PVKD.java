/*
 * Groups the same six double values as exCM (HTK, VK, PT0, D0, D1 and VM) behind getters and
 * setters, with no logic.
 */
package com.example.nautical_calculating;

public class exTDKC_PVKD {

    private double HTK;
    private double VK;
    private double PT0;
    private double D0;
    private double D1;
    private double VM;

    /**
     * Leaves every field at 0.0 until it is set.
     */
    public exTDKC_PVKD() {
    }

    /**
     * Arguments run HTK, VK, PT0, D0, D1, VM, the same order exCM uses, and a swap among these
     * doubles compiles without complaint.
     */
    public exTDKC_PVKD(double HTK, double VK, double PT0, double d0, double d1, double VM) {
        this.HTK = HTK;
        this.VK = VK;
        this.PT0 = PT0;
        D0 = d0;
        D1 = d1;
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
}
