/*
 * Carries seven double values in private fields with paired getters and setters. It mirrors
 * exTINHTRUOC except that D1 replaces TM in the last slot. Values are stored exactly as passed,
 * and the full constructor is the only one.
 */
package com.example.nautical_calculating;

public class exTINHTRUOCt {
    private double HTK;
    private double VK;
    private double HTM;
    private double VM;
    private double PT0;
    private double D0;
    private double D1;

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

    /**
     * The parameter order is HTK, VK, HTM, VM, PT0, d0, d1. Two adjacent doubles such as d0 and d1
     * can be swapped without any compile error.
     */
    public exTINHTRUOCt(double HTK, double VK, double HTM, double VM, double PT0, double d0, double d1) {
        this.HTK = HTK;
        this.VK = VK;
        this.HTM = HTM;
        this.VM = VM;
        this.PT0 = PT0;
        D0 = d0;
        D1 = d1;
    }
}
