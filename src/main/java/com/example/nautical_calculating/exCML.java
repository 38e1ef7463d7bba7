/*
 * Groups five double values, HTK, VK, PT0, D0 and VM, behind getters and setters, with no logic of
 * its own.
 */
package com.example.nautical_calculating;

public class exCML {
    private double HTK;
    private double VK;
    private double PT0;
    private double D0;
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

    public double getVM() {
        return VM;
    }

    public void setVM(double VM) {
        this.VM = VM;
    }

    /**
     * As the only constructor, it makes callers supply all five values in the order HTK, VK, PT0,
     * D0, VM. Because all are double, a swap compiles and goes unnoticed.
     */
    public exCML(double HTK, double VK, double PT0, double d0, double VM) {
        this.HTK = HTK;
        this.VK = VK;
        this.PT0 = PT0;
        D0 = d0;
        this.VM = VM;
    }
}
