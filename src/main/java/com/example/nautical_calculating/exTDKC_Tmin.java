/*
 * Stores six double values in private fields, reached through matching getters and setters.
 * Nothing is validated or computed; each getter returns the value last written.
 */
package com.example.nautical_calculating;

public class exTDKC_Tmin {
    private double HTK;
    private double VK;
    private double PT0;
    private double D0;
    private double D1;
    private double VM;

    /**
     * Leaves every field at Java's default of 0.0 until a setter or the six-argument constructor
     * supplies real values.
     */
    public exTDKC_Tmin() {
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

    /**
     * The argument is written straight into VM, the same field that getVM reads back.
     */
    public void setVM(double TM) {
        this.VM = TM;
    }

    /**
     * Six positional doubles map in the order HTK, VK, PT0, d0, d1, VM; a misordered call still
     * compiles.
     */
    public exTDKC_Tmin(double HTK, double VK, double PT0, double d0, double d1, double VM) {
        this.HTK = HTK;
        this.VK = VK;
        this.PT0 = PT0;
        D0 = d0;
        D1 = d1;
        this.VM = VM;
    }
}
