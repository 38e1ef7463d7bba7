/*
 * Plain data holder for one record: a name string plus seven double values, each read and written
 * through a matching getter and setter. It does no calculation or checking of its own, so any
 * range rules on the values belong to the code that fills it.
 */
package com.example.nautical_calculating;

public class dsSAO {
    private String TENSAO;
    private double TSO;
    private double DTSO;
    private double XVSO;
    private double DXVSO;
    private double AcSAO;
    private double HcSAO;
    private double XKNs;

    /**
     * With this constructor the name stays null and every double stays 0.0 until set.
     */
    public dsSAO() {
    }

    /**
     * Arguments run name first, then TSO, DTSO, XVSO, DXVSO, AcSAO, HcSAO and XKNs. Since all
     * seven numbers are double, passing two of them in the wrong order still compiles and silently
     * swaps the stored values.
     */
    public dsSAO(String TENSAO, double TSO, double DTSO, double XVSO, double DXVSO, double AcSAO, double HcSAO, double XKNs) {
        this.TENSAO = TENSAO;
        this.TSO = TSO;
        this.DTSO = DTSO;
        this.XVSO = XVSO;
        this.DXVSO = DXVSO;
        this.AcSAO = AcSAO;
        this.HcSAO = HcSAO;
        this.XKNs = XKNs;
    }

    public String getTENSAO() {
        return TENSAO;
    }

    public void setTENSAO(String TENSAO) {
        this.TENSAO = TENSAO;
    }

    public double getTSO() {
        return TSO;
    }

    public void setTSO(double TSO) {
        this.TSO = TSO;
    }

    public double getDTSO() {
        return DTSO;
    }

    public void setDTSO(double DTSO) {
        this.DTSO = DTSO;
    }

    public double getXVSO() {
        return XVSO;
    }

    public void setXVSO(double XVSO) {
        this.XVSO = XVSO;
    }

    public double getDXVSO() {
        return DXVSO;
    }

    public void setDXVSO(double DXVSO) {
        this.DXVSO = DXVSO;
    }

    public double getAcSAO() {
        return AcSAO;
    }

    public void setAcSAO(double acSAO) {
        this.AcSAO = acSAO;
    }

    public double getHcSAO() {
        return HcSAO;
    }

    public void setHcSAO(double hcSAO) {
        this.HcSAO = hcSAO;
    }

    public double getXKNs() {
        return XKNs;
    }

    public void setXKNs(double XKNs) {
        this.XKNs = XKNs;
    }
}
