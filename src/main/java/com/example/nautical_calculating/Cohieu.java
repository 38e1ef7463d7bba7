/*
 * Holds one list row: a label string, an int image id and a description string, all set by the
 * constructor and each replaceable through its setter.
 */
package com.example.nautical_calculating;

public class Cohieu {
    private String kihieu;
    /**
     * CohieuFragment passes an R.drawable id here, so this is a resource id.
     */
    private int hinh;
    private String noidung;

    /**
     * cho phép gán bằng đối tượng cohieu + parameters!!(constructor)
     */
    public Cohieu(String kihieu, int hinh, String noidung) {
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
