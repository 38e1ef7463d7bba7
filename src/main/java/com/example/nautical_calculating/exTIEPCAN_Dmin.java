/*
 * Holds five double values in private fields behind getters and setters, with no validation or
 * derived values. The only constructor takes all five values, so no empty instance can be made.
 */
package com.example.nautical_calculating;

public class exTIEPCAN_Dmin {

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

    /**
     * Writes the argument into VM, the field that getVM returns.
     */
    public void setVM(double TM) {
        this.VM = TM;
    }

    /**
     * The arguments map as HTK, VK, PT0, d0, VM. Because all five are doubles, a misordered call
     * is not caught at compile time.
     */
    public exTIEPCAN_Dmin(double HTK, double VK, double PT0, double d0, double VM) {
        this.HTK = HTK;
        this.VK = VK;
        this.PT0 = PT0;
        D0 = d0;
        this.VM = VM;
    }
}
