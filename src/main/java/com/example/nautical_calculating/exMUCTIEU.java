/*
 * Holds fourteen double values for one record: HTM and VM, followed by four groups of T, PT and D
 * numbered 0 to 3. Each value has a plain getter and setter and there is no computation, so the
 * class only carries data from the code that builds it to the code that reads it.
 */
package com.example.nautical_calculating;

public class exMUCTIEU {
    private double HTM;
    private double VM;
    /**
     * Fields from here on repeat as T, PT, D for index 0, then for 1, 2 and 3, and the constructor
     * takes them in that same grouped order.
     */
    private double T0;
    private double PT0;
    private double D0;
    private double T1;
    private double PT1;
    private double D1;
    private double T2;
    private double PT2;
    private double D2;
    private double T3;
    private double PT3;
    private double D3;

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

    public double getT0() {
        return T0;
    }

    public void setT0(double t0) {
        T0 = t0;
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

    public double getT1() {
        return T1;
    }

    public void setT1(double t1) {
        T1 = t1;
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

    public double getT2() {
        return T2;
    }

    public void setT2(double t2) {
        T2 = t2;
    }

    public double getPT2() {
        return PT2;
    }

    public void setPT2(double PT2) {
        this.PT2 = PT2;
    }

    public double getD2() {
        return D2;
    }

    public void setD2(double d2) {
        D2 = d2;
    }

    public double getT3() {
        return T3;
    }

    public void setT3(double t3) {
        T3 = t3;
    }

    public double getPT3() {
        return PT3;
    }

    public void setPT3(double PT3) {
        this.PT3 = PT3;
    }

    public double getD3() {
        return D3;
    }

    public void setD3(double d3) {
        D3 = d3;
    }

    /**
     * Being the only constructor, it needs all fourteen values at once: HTM, VM, then T0, PT0, D0,
     * T1, PT1, D1, T2, PT2, D2, T3, PT3, D3. All are double, so a shifted argument, say a D passed
     * where a T belongs, compiles and is stored silently in the wrong field.
     */
    public exMUCTIEU(double HTM, double VM, double t0, double PT0, double d0, double t1, double PT1, double d1, double t2, double PT2, double d2, double t3, double PT3, double d3) {
        this.HTM = HTM;
        this.VM = VM;
        T0 = t0;
        this.PT0 = PT0;
        D0 = d0;
        T1 = t1;
        this.PT1 = PT1;
        D1 = d1;
        T2 = t2;
        this.PT2 = PT2;
        D2 = d2;
        T3 = t3;
        this.PT3 = PT3;
        D3 = d3;
    }
}
