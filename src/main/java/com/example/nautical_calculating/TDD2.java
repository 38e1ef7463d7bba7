/*
 * Plain data holder for one row: a sequence number STT, distance, direction and a ghichu text.
 * They are filled by the four-argument constructor or the setters.
 */
package com.example.nautical_calculating;

public class TDD2 {
    private int STT;
    private double distance;
    private double direction;
    /**
     * This is the only reference field, so it is the one value that can be null.
     */
    private String ghichu;
    public int getSTT() {
        return STT;
    }

    public void setSTT(int STT) {
        this.STT = STT;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getDirection() {
        return direction;
    }

    public void setDirection(double direction) {
        this.direction = direction;
    }

    public String getGhichu() {
        return ghichu;
    }

    public void setGhichu(String ghichu) {
        this.ghichu = ghichu;
    }
    /**
     * The no-argument constructor leaves STT, distance and direction at 0 and ghichu null.
     */
    public TDD2(){
    }

    public TDD2(int STT, double distance, double direction, String ghichu) {
        this.STT = STT;
        this.distance = distance;
        this.direction = direction;
        this.ghichu = ghichu;
    }

}
