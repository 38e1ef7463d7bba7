/*
 * Holds one record made of a name string, two double values kept in LAT and LONG, and a second
 * string in DACDIEM. The record is filled either all at once by the four-argument constructor or
 * field by field through its setters.
 */
package com.example.nautical_calculating;

public class dsLIGHTHOUSE {
    private String TENDEN;
    private double LAT;
    private double LONG;
    private String DACDIEM;

    public String getDACDIEM() {
        return DACDIEM;
    }

    public void setDACDIEM(String DACDIEM) {
        this.DACDIEM = DACDIEM;
    }

    /**
     * Leaves both strings null and both doubles at 0.0 until the setters are called.
     */
    public dsLIGHTHOUSE()
    {

    }
    public dsLIGHTHOUSE(String TENDEN,double LAT,double LONG,String DACDIEM)
    {
        this.TENDEN=TENDEN;
        this.LAT=LAT;
        this.LONG=LONG;
        this.DACDIEM=DACDIEM;
    }

    public String getTENDEN() {
        return TENDEN;
    }

    public void setTENDEN(String TENDEN) {
        this.TENDEN = TENDEN;
    }

    public double getLAT() {
        return LAT;
    }

    public void setLAT(double LAT) {
        this.LAT = LAT;
    }

    public double getLONG() {
        return LONG;
    }

    public void setLONG(double LONG) {
        this.LONG = LONG;
    }
}
