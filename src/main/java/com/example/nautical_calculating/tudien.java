/*
 * Holds a pair of strings, tutra and chugiai, set through either constructor or the setters and
 * read back unchanged by the getters.
 */
package com.example.nautical_calculating;

public class tudien {
    private String tutra;
    private String chugiai;

    public tudien() {

    }

    public String getTutra() {
        return tutra;
    }

    public void setTutra(String tutra) {
        this.tutra = tutra;
    }

    public String getChugiai() {
        return chugiai;
    }

    public void setChugiai(String chugiai) {
        this.chugiai = chugiai;
    }

    public tudien(String tutra, String chugiai) {
        this.tutra = tutra;
        this.chugiai = chugiai;
    }

}
