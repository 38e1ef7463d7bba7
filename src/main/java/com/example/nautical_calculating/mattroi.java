/*
 * Plain holder for two doubles, T0 and HO, set through the constructor or setters and read back
 * with getters, without checks.
 */
package com.example.nautical_calculating;

public class mattroi {
    private double T0,HO;

    public mattroi(){}

    public mattroi(double t0, double HO) {
        this.T0 = t0;
        this.HO = HO;
    }

    public double getT0() {
        return T0;
    }

    public void setT0(double t0) {
        T0 = t0;
    }

    public double getHO() {
        return HO;
    }

    public void setHO(double HO) {
        this.HO = HO;
    }
}
