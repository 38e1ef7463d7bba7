/*
 * Holds one measurement of a series. Its number is fixed when the object is made; its value can be
 * read and replaced through setDATA.
 */
package com.example.nautical_calculating;

/**
 * One measurement of a series: its number and the measured value.
 */
public class saiso {
    private int STT;
    private double DATA;

    public saiso() {
    }

    public saiso(int STT, double DATA) {
        this.STT = STT;
        this.DATA = DATA;
    }

    public double getDATA() {
        return DATA;
    }

    public void setDATA(double DATA) {
        this.DATA = DATA;
    }
}
