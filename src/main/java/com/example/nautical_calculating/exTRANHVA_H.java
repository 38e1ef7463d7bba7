/*
 * Holds thirteen double values in private fields. They form three indexed groups, D0–D2, PC0–PC2
 * and T0–T2, plus HTM, VM, Dat and Tm, each with its own getter and setter. The only constructor
 * takes all thirteen values, so no empty instance exists. Nothing is computed or checked here;
 * getters hand back exactly what the constructor or the last setter stored.
 */
package com.example.nautical_calculating;

public class exTRANHVA_H {
    /**
     * The fields are declared grouped by letter. The constructor instead takes them grouped by
     * index, as a T, PC, D triple for each of 0, 1 and 2.
     */
    private double D0;
    private double D1;
    private double D2;
    private double PC0;
    private double PC1;
    private double PC2;
    private double T0;
    private double T1;
    private double T2;
    private double HTM;
    private double VM;
    private double Dat;
    /**
     * Tm uses a lower-case m here, so its accessors are getTm and setTm, not the getTM that
     * exTDKC_T and exTDTD_T expose.
     */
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

    public double getT0() {
        return T0;
    }

    public void setT0(double t0) {
        T0 = t0;
    }

    public double getPC0() {
        return PC0;
    }

    public void setPC0(double PC0) {
        this.PC0 = PC0;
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

    public double getPC1() {
        return PC1;
    }

    public void setPC1(double PC1) {
        this.PC1 = PC1;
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

    public double getPC2() {
        return PC2;
    }

    public void setPC2(double PC2) {
        this.PC2 = PC2;
    }

    public double getD2() {
        return D2;
    }

    public void setD2(double d2) {
        D2 = d2;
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
     * The parameter order is HTM, VM, then t0, PC0, d0, t1, PC1, d1, t2, PC2, d2, then Dat and Tm.
     * The body assigns in a different order, but each parameter goes to its same-named field, so
     * the order of assignment has no effect. With thirteen positional doubles, a shifted argument
     * still compiles.
     */
    public exTRANHVA_H(double HTM, double VM, double t0, double PC0, double d0, double t1, double PC1, double d1, double t2, double PC2, double d2, double Dat, double Tm) {
        D0 = d0;
        D1 = d1;
        D2 = d2;
        this.PC0 = PC0;
        this.PC1 = PC1;
        this.PC2 = PC2;
        T0 = t0;
        T1 = t1;
        T2 = t2;
        this.HTM = HTM;
        this.VM = VM;
        this.Dat = Dat;
        this.Tm = Tm;
    }
}
