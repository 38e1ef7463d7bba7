/*
 * Plain data holder for one row of four values: a sequence number STT, tm, course and speed. They
 * are set through the four-argument constructor or the setters.
 */
package com.example.nautical_calculating;

public class TDD {
    private int STT;
    private double tm;
    private double course;
    private double speed;
    /**
     * The no-argument constructor leaves all four fields at 0.
     */
    public TDD(){
    }
    public TDD(int STT, double tm, double course, double speed) {
        this.STT = STT;
        this.tm = tm;
        this.course = course;
        this.speed = speed;
    }

    public int getSTT() {
        return STT;
    }

    public void setSTT(int STT) {
        this.STT = STT;
    }

    public double getTm() {
        return tm;
    }

    public void setTm(double tm) {
        this.tm = tm;
    }

    public double getCourse() {
        return course;
    }

    public void setCourse(double course) {
        this.course = course;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

}
