/*
 * Carries seven double values in private fields behind plain getters and setters, with no checks
 * and no computed results. This class has only one constructor, which takes all seven values, so
 * an instance always starts with caller-chosen values rather than defaults of 0.0.
 */
package com.example.nautical_calculating;

public class exTDKC_T {
    private double HTK;
    private double VK;
    private double PT0;
    private double D0;
    private double D1;
    private double TM;
    private double VM;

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

    public double getTM() {
        return TM;
    }

    public void setTM(double TM) {
        this.TM = TM;
    }

    public double getVM() {
        return VM;
    }

    public void setVM(double VM) {
        this.VM = VM;
    }

    /**
     * The parameter order is HTK, VK, PT0, d0, d1, TM, VM, so TM comes before VM. Because every
     * argument is a double, the compiler does not catch a swapped pair.
     */
    public exTDKC_T(double HTK, double VK, double PT0, double d0, double d1, double TM, double VM) {
        this.HTK = HTK;
        this.VK = VK;
        this.PT0 = PT0;
        D0 = d0;
        D1 = d1;
        this.TM = TM;
        this.VM = VM;
    }
}
