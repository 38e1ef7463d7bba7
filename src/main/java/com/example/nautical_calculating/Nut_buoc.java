/*
 * Mutable holder for the three values its constructor takes in order: kihieu, hinh and noidung.
 * Each value can be read and replaced through its getter and setter, and nothing is validated, so
 * nulls are kept as given.
 */
package com.example.nautical_calculating;

public class Nut_buoc {
    private  String kihieu;
    private int hinh;
    private String noidung;
    public Nut_buoc( String kihieu,int hinh,String noidung) {
        this.kihieu = kihieu;
        this.hinh = hinh;
        this.noidung = noidung;
    }

    public int getHinh() {
        return hinh;
    }

    public void setHinh(int hinh) {
        this.hinh = hinh;
    }

    public String getKihieu() {
        return kihieu;
    }

    public void setKihieu(String kihieu) {
        this.kihieu = kihieu;
    }

    public String getNoidung() {
        return noidung;
    }

    public void setNoidung(String noidung) {
        this.noidung = noidung;
    }
}
