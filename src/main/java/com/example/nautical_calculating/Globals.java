/*
 * Holds app-wide values in one Application object: integer settings, many text fields, two
 * nullable numbers, a coordinate pair and an image index. Each value is reached only through a
 * getter/setter pair that stores and returns it unchanged, without validation or conversion. The
 * values live in memory on this object, and nothing here saves or reloads them. attachBaseContext
 * hands Application the context that LocaleHelper builds from the base with "en", not the base
 * itself.
 */
package com.example.nautical_calculating;

import android.app.Application;
import android.content.Context;

public class Globals extends Application {
    /**
     * The integer settings start at 0 until a setter stores another value.
     */
    private int lights = 0;
    private int rules = 0;
    private int sounds = 0;
    private int sounds2 = 0;
    private int conv = 0;
    /**
     * The text fields start as empty strings, so getters return "" rather than null unless a
     * caller has stored null.
     */
    private String vdBTS = "";
    private String kdBTS = "";
    private String ngayBTSn = "";
    private String thangBTSn = "";
    private String namBTSn = "";
    private String TgBTS = "";

    private String pv = "";
    private String dc = "";
    private String gg = "";
    private String xv = "";
    private String strToado = "";
    private String ngaygioQS = "";
    /**
     * Declares ten text fields on one line, each with its own accessor pair below. Tc_trangmoc and
     * Tc_tranglan are capitalised, but their accessors use the getTc_/setTc_ spelling.
     */
    private String tc_bmhh = "", tc_bmdd = "", tc_hhhh = "", tc_hhdd = "", tc_mtmoc = "", tc_mtlan = "", Tc_trangmoc = "", Tc_tranglan = "", _indicate = "", tc_MTQKT = "";
    private String ngaygioQSn = "";
    private String time_format = "";
    private String ggtg = "";
    private String strPsunrise = "";

    private String strPsunset = "";
    private String xkn = "";
    /**
     * HC and V are boxed and start as null. Unboxing a getter result into a double before the
     * matching setter has stored a value throws NullPointerException.
     */
    private Double HC = null;
    private Double V = null;
    private String COV = "";

    private String CountryName = "";
    private String CountryTit = "";
    /**
     * lat and lon are primitives, so they read 0.0 until set, which cannot be told apart from a
     * stored 0.0.
     */
    private double lat,lon;
    private String RegionOption = "";
    private String Vandong = "";

    /**
     * Starts at -1, unlike the integer settings above, which start at 0.
     */
    private int sttImage = -1;

    @Override
    protected void attachBaseContext(Context base) {
        // Passes the context returned by LocaleHelper.onAttach for base and "en" up to
        // Application, in place of base.
        super.attachBaseContext(LocaleHelper.onAttach(base, "en"));
    }

    public int getLights() {
        return lights;
    }

    /**
     * Stores the argument as given. No setter in this class checks ranges or null.
     */
    public void setLights(int lights) {
        this.lights = lights;
    }

    public int getRules() {
        return rules;
    }

    public void setRules(int rules) {
        this.rules = rules;
    }

    public int getSounds() {
        return sounds;
    }

    public void setSounds(int sounds) {
        this.sounds = sounds;
    }

    public int getSounds2() {
        return sounds2;
    }

    /**
     * The parameter is named sounds but the method writes sounds2, leaving sounds untouched.
     */
    public void setSounds2(int sounds) {
        this.sounds2 = sounds;
    }

    public int getConv() {
        return conv;
    }

    public void setConv(int conv) {
        this.conv = conv;
    }


    public String getVdBTS() {
        return vdBTS;
    }

    public void setVdBTS(String vdBTS) {
        this.vdBTS = vdBTS;
    }

    public String getKdBTS() {
        return kdBTS;
    }

    public void setKdBTS(String kdBTS) {
        this.kdBTS = kdBTS;
    }

    public String getNgayBTSn() {
        return ngayBTSn;
    }

    public void setNgayBTSn(String ngayBTSn) {
        this.ngayBTSn = ngayBTSn;
    }

    public String getThangBTSn() {
        return thangBTSn;
    }

    public void setThangBTSn(String thangBTSn) {
        this.thangBTSn = thangBTSn;
    }

    public String getNamBTSn() {
        return namBTSn;
    }

    public void setNamBTSn(String namBTSn) {
        this.namBTSn = namBTSn;
    }

    public String getTgBTS() {
        return TgBTS;
    }

    public void setTgBTS(String tgBTS) {
        // Assigns the capitalised field TgBTS directly. setTc_trangmoc and setTc_tranglan follow
        // the same pattern.
        TgBTS = tgBTS;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getDc() {
        return dc;
    }

    public void setDc(String dc) {
        this.dc = dc;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getXv() {
        return xv;
    }

    public void setXv(String xv) {
        this.xv = xv;
    }

    public String getStrToado() {
        return strToado;
    }

    public void setStrToado(String strToado) {
        this.strToado = strToado;
    }

    public String getNgaygioQS() {
        return ngaygioQS;
    }

    public void setNgaygioQS(String ngaygioQS) {
        this.ngaygioQS = ngaygioQS;
    }

    public String getTc_bmhh() {
        return tc_bmhh;
    }

    public void setTc_bmhh(String tc_bmhh) {
        this.tc_bmhh = tc_bmhh;
    }

    public String getTc_bmdd() {
        return tc_bmdd;
    }

    public void setTc_bmdd(String tc_bmdd) {
        this.tc_bmdd = tc_bmdd;
    }

    public String getTc_hhhh() {
        return tc_hhhh;
    }

    public void setTc_hhhh(String tc_hhhh) {
        this.tc_hhhh = tc_hhhh;
    }

    public String getTc_hhdd() {
        return tc_hhdd;
    }

    public void setTc_hhdd(String tc_hhdd) {
        this.tc_hhdd = tc_hhdd;
    }

    public String getTc_mtmoc() {
        return tc_mtmoc;
    }

    public void setTc_mtmoc(String tc_mtmoc) {
        this.tc_mtmoc = tc_mtmoc;
    }

    public String getTc_mtlan() {
        return tc_mtlan;
    }

    public void setTc_mtlan(String tc_mtlan) {
        this.tc_mtlan = tc_mtlan;
    }

    public String getTc_trangmoc() {
        return Tc_trangmoc;
    }

    public void setTc_trangmoc(String tc_trangmoc) {
        Tc_trangmoc = tc_trangmoc;
    }

    public String getTc_tranglan() {
        return Tc_tranglan;
    }

    public void setTc_tranglan(String tc_tranglan) {
        Tc_tranglan = tc_tranglan;
    }

    public String get_indicate() {
        return _indicate;
    }

    public void set_indicate(String _indicate) {
        this._indicate = _indicate;
    }

    public String getTc_MTQKT() {
        return tc_MTQKT;
    }

    public void setTc_MTQKT(String tc_MTQKT) {
        this.tc_MTQKT = tc_MTQKT;
    }

    public String getNgaygioQSn() {
        return ngaygioQSn;
    }

    public void setNgaygioQSn(String ngaygioQSn) {
        this.ngaygioQSn = ngaygioQSn;
    }

    public String getTime_format() {
        return time_format;
    }

    public void setTime_format(String time_format) {
        this.time_format = time_format;
    }

    public String getGgtg() {
        return ggtg;
    }

    public void setGgtg(String ggtg) {
        this.ggtg = ggtg;
    }

    public String getStrPsunrise() {
        return strPsunrise;
    }

    public void setStrPsunrise(String strPsunrise) {
        this.strPsunrise = strPsunrise;
    }

    public String getStrPsunset() {
        return strPsunset;
    }

    public void setStrPsunset(String strPsunset) {
        this.strPsunset = strPsunset;
    }

    public String getXkn() {
        return xkn;
    }

    public void setXkn(String xkn) {
        this.xkn = xkn;
    }


    public Double getHC() {
        return HC;
    }

    /**
     * Accepts null, which returns HC to its initial unset state; setV behaves the same for V.
     */
    public void setHC(Double HC) {
        this.HC = HC;
    }

    public Double getV() {
        return V;
    }

    public void setV(Double v) {
        this.V = v;
    }


    public String getCOV() {
        return COV;
    }

    public void setCOV(String COV) {
        this.COV = COV;
    }


    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String countryName) {
        this.CountryName = countryName;
    }

    public String getCountryTit() {
        return CountryTit;
    }

    public void setCountryTit(String CountryTit) {
        this.CountryTit = CountryTit;
    }

    /**
     * Returns 0.0 if setLat has never been called; getLon behaves the same.
     */
    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getRegionOption() {
        return RegionOption;
    }

    public void setRegionOption(String RegionOption) {
        this.RegionOption = RegionOption;
    }

    public String getVandong() {
        return Vandong;
    }

    public void setVandong(String Vandong) {
        this.Vandong = Vandong;
    }

    public int getSttImage() {
        return sttImage;
    }

    /**
     * Accepts any int, including -1.
     */
    public void setSttImage(int sttImage) {
        this.sttImage = sttImage;
    }
}
