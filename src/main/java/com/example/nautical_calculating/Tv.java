/*
 * Stateful celestial calculator: every method writes its results into public fields, so callers
 * must read a result right after the call, before the next call overwrites it. A date and time
 * flow through jd and gmst to the hour angles of the Sun and the stars. altAz then turns
 * declination and LHA into altitude and azimuth, and suKien repeats TD_MATTROIa to find rising,
 * setting or meridian times. The fix methods solve lines of position as east and north miles and
 * hand the offset to TinhToan.vitricuoi through denViTri. The list methods build lists indexed by
 * star number from the SAO table.
 */
package com.example.nautical_calculating;

import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 * Celestial calculator. Results are left in public fields, as in VD. Angles are in degrees,
 * longitudes and zones east positive, times in hours. "Tg" is a Greenwich hour angle, "Tm" a local
 * one, "Xv" a declination and "XKN" a right ascension in degrees.
 * Sun: low-precision formulas of the Astronomical Almanac; GHA Aries: GMST from the Julian date;
 * stars: J2000 SHA and declination of the 57 navigational stars and Polaris, with annual
 * precession.
 */
public class Tv {
    public String[] arrVD = {"N", "S"};
    public String[] arrKD = {"E", "W"};
    public String[] arrGIO = new String[24];
    public String[] arrPvaG = new String[60];
    public String[] arrTHANG = new String[12];

    /**
     * Replaced, not appended to, by LAPDSSAO or LAPDSSAO_ENG, and empty until one of them is
     * called.
     */
    public ArrayList<dsSAO> arrayListSAO = new ArrayList<>();
    /**
     * In these lists, index i belongs to star number i and index 0 to the whole sky; each list is
     * rebuilt by its own method.
     */
    public ArrayList<Integer> list_stars_images = new ArrayList<>();
    public ArrayList<String> list_name_chomsao = new ArrayList<>();
    public ArrayList<String> list_name_chomsao_ENG = new ArrayList<>();

    // tinhTg: Greenwich date and time
    public double TgNew;
    /**
     * The Greenwich date that tinhTg produces after carrying the time over midnight.
     */
    public int NgayNew, ThangNew, NamNew;
    // HO_DAMa: GHA and LHA of Aries
    public double TgxpT, TmxpT;
    // Hc_Ac_SAO: star
    public double HcsT, AcsT, TmsT, XvsT, XKNsT;
    // TD_MATTROIa / Hc_Ac_MATTROIa: Sun
    public double HcmtT, AcmtT, TmmtT, TgmtT, XvmtT, xknmtT;
    // HIEUDOCAO / HIEUDOCAO3: fix
    public double VD_hdc, KD_hdc;

    /**
     * Fills arrPvaG with "00".."59", arrGIO with "00".."23" and arrTHANG with "1".."12", all in
     * one loop of 60.
     */
    public Tv() {
        for (int i = 0; i < 60; i++) {
            String s = (i < 10 ? "0" : "") + i;
            arrPvaG[i] = s;
            if (i < 24) arrGIO[i] = s;
            if (i < 12) arrTHANG[i] = "" + (i + 1);
        }
    }

    // name|Bayer letter|constellation|SHA J2000|declination J2000; the star number is the row + 1
    private static final String[] SAO = {
            "Alpheratz|α|And|357.90308|29.09044",
            "Ankaa|α|Phe|353.42896|-42.30600",
            "Schedar|α|Cas|349.87317|56.53733",
            "Diphda|β|Cet|349.10262|-17.98661",
            "Achernar|α|Eri|335.57146|-57.23675",
            "Hamal|α|Ari|328.20662|23.46242",
            "Acamar|θ|Eri|315.43467|-40.30472",
            "Menkar|α|Cet|314.43012|4.08975",
            "Mirfak|α|Per|308.91929|49.86117",
            "Aldebaran|α|Tau|291.01983|16.50931",
            "Rigel|β|Ori|281.36554|-8.20164",
            "Capella|α|Aur|280.82767|45.99800",
            "Bellatrix|γ|Ori|278.71725|6.34969",
            "Elnath|β|Tau|278.42704|28.60744",
            "Alnilam|ε|Ori|275.94663|-1.20192",
            "Betelgeuse|α|Ori|271.20704|7.40706",
            "Canopus|α|Car|264.01204|-52.69567",
            "Sirius|α|CMa|258.71283|-16.71611",
            "Adhara|ε|CMa|255.34354|-28.97208",
            "Procyon|α|CMi|245.17450|5.22500",
            "Pollux|β|Gem|243.67104|28.02619",
            "Avior|ε|Car|234.37150|-59.50947",
            "Suhail|λ|Vel|223.00100|-43.43258",
            "Miaplacidus|β|Car|221.70008|-69.71719",
            "Alphard|α|Hya|218.10317|-8.65861",
            "Regulus|α|Leo|207.90704|11.96722",
            "Dubhe|α|UMa|194.06804|61.75103",
            "Denebola|β|Leo|182.73508|14.57206",
            "Gienah|γ|Crv|176.04846|-17.54192",
            "Acrux|α|Cru|173.35042|-63.09908",
            "Gacrux|γ|Cru|172.20850|-57.11322",
            "Alioth|ε|UMa|166.49271|55.95983",
            "Spica|α|Vir|158.70175|-11.16133",
            "Alkaid|η|UMa|153.11483|49.31328",
            "Hadar|β|Cen|149.04412|-60.37303",
            "Menkent|θ|Cen|148.32938|-36.36994",
            "Arcturus|α|Boo|146.08471|19.18242",
            "Rigil Kentaurus|α|Cen|140.09796|-60.83400",
            "Zubenelgenubi|α|Lib|137.28037|-16.04178",
            "Kochab|β|UMi|137.32362|74.15550",
            "Alphecca|α|CrB|126.32804|26.71469",
            "Antares|α|Sco|112.64808|-26.43200",
            "Atria|α|TrA|107.83375|-69.02772",
            "Sabik|η|Oph|102.40546|-15.72492",
            "Shaula|λ|Sco|96.59783|-37.10383",
            "Rasalhague|α|Oph|96.26638|12.56003",
            "Eltanin|γ|Dra|90.84846|51.48889",
            "Kaus Australis|ε|Sgr|83.95700|-34.38461",
            "Vega|α|Lyr|80.76525|38.78369",
            "Nunki|σ|Sgr|76.18362|-26.29672",
            "Altair|α|Aql|62.30417|8.86833",
            "Peacock|α|Pav|53.58808|-56.73508",
            "Deneb|α|Cyg|49.64204|45.28033",
            "Enif|ε|Peg|33.95350|9.87500",
            "Al Na'ir|α|Gru|27.94175|-46.96097",
            "Fomalhaut|α|PsA|15.58729|-29.62225",
            "Markab|α|Peg|13.80979|15.20528",
            "Polaris|α|UMi|322.04546|89.26411"
    };
    /**
     * CHOM, CHOM_ENG, CHOM_VI and CHOM_IMG are parallel arrays: one index gives a constellation's
     * code, names and picture. An entry must be added at the same position in all four.
     */
    private static final String[] CHOM = {"And", "Phe", "Cas", "Cet", "Eri", "Ari", "Per", "Tau", "Ori", "Aur", "Car", "CMa", "CMi", "Gem",
            "Vel", "Hya", "Leo", "UMa", "Crv", "Cru", "Vir", "Cen", "Boo", "Lib", "UMi", "CrB",
            "Sco", "TrA", "Oph", "Dra", "Sgr", "Lyr", "Aql", "Pav", "Cyg", "Peg", "Gru", "PsA"};
    private static final String[] CHOM_ENG = {"Andromeda", "Phoenix", "Cassiopeia", "Cetus", "Eridanus",
            "Aries", "Perseus", "Taurus", "Orion", "Auriga", "Carina", "Canis Major", "Canis Minor", "Gemini",
            "Vela", "Hydra", "Leo", "Ursa Major", "Corvus", "Crux", "Virgo", "Centaurus", "Bootes", "Libra",
            "Ursa Minor", "Corona Borealis", "Scorpius", "Triangulum Australe", "Ophiuchus", "Draco",
            "Sagittarius", "Lyra", "Aquila", "Pavo", "Cygnus", "Pegasus", "Grus", "Piscis Austrinus"};
    private static final String[] CHOM_VI = {"Tiên Nữ", "Phượng Hoàng", "Thiên Hậu", "Kình Ngư", "Ba Giang",
            "Bạch Dương", "Anh Tiên", "Kim Ngưu", "Lạp Hộ", "Ngự Phu", "Thuyền Để", "Đại Khuyển", "Tiểu Khuyển",
            "Song Tử", "Thuyền Phàm", "Trường Xà", "Sư Tử", "Đại Hùng", "Ô Nha", "Nam Thập Tự", "Xử Nữ",
            "Bán Nhân Mã", "Mục Phu", "Thiên Bình", "Tiểu Hùng", "Bắc Miện", "Thiên Yết", "Nam Tam Giác",
            "Xà Phu", "Thiên Long", "Nhân Mã", "Thiên Cầm", "Thiên Ưng", "Khổng Tước", "Thiên Nga", "Phi Mã",
            "Thiên Hạc", "Nam Ngư"};
    private static final int[] CHOM_IMG = {R.drawable.chomsao_and, R.drawable.chomsao_phe, R.drawable.chomsao_cas,
            R.drawable.chomsao_cet, R.drawable.chomsao_eri, R.drawable.chomsao_ari, R.drawable.chomsao_per,
            R.drawable.chomsao_tau, R.drawable.chomsao_ori, R.drawable.chomsao_aur, R.drawable.chomsao_car,
            R.drawable.chomsao_cma, R.drawable.chomsao_cmi, R.drawable.chomsao_gem, R.drawable.chomsao_vel,
            R.drawable.chomsao_hya, R.drawable.chomsao_leo, R.drawable.chomsao_uma, R.drawable.chomsao_crv,
            R.drawable.chomsao_cru, R.drawable.chomsao_vir, R.drawable.chomsao_cen, R.drawable.chomsao_boo,
            R.drawable.chomsao_lib, R.drawable.chomsao_umi, R.drawable.chomsao_crb, R.drawable.chomsao_sco,
            R.drawable.chomsao_tra, R.drawable.chomsao_oph, R.drawable.chomsao_dra, R.drawable.chomsao_sgr,
            R.drawable.chomsao_lyr, R.drawable.chomsao_aql, R.drawable.chomsao_pav, R.drawable.chomsao_cyg,
            R.drawable.chomsao_peg, R.drawable.chomsao_gru, R.drawable.chomsao_psa};

    /**
     * Finds the index in CHOM of a star's constellation by matching the third field of its SAO
     * row; star numbers start at 1. An unknown code returns 0. Example: star 58 has "UMi", which
     * gives index 24.
     */
    private int chom(int star) {
        String code = SAO[star - 1].split("\\|")[2];
        for (int i = 0; i < CHOM.length; i++) if (CHOM[i].equals(code)) return i;
        return 0;
    }

    /**
     * Fills arrayListSAO anew: "n. Name (Bayer)" with SHA and declination at J2000 and their annual
     * changes from precession (m = 3.07496 s, n = 20.0431").
     */
    private void lapDS(boolean vi) {
        // Builds a new list on each call, so repeated calls never duplicate stars.
        arrayListSAO = new ArrayList<>();
        for (int i = 0; i < SAO.length; i++) {
            String[] f = SAO[i].split("\\|");
            double sha = Double.parseDouble(f[3]), dec = Double.parseDouble(f[4]);
            // Right ascension in radians, from SHA = 360 - RA.
            double ra = Math.toRadians(360 - sha);
            // Annual precession in RA, m + n·sin RA·tan dec, in seconds of time (n = 20.0431" =
            // 1.33621 s). Dividing by 240 gives degrees, since 1 s of time equals 1/240°.
            double dRA = (3.07496 + 1.33621 * Math.sin(ra) * Math.tan(Math.toRadians(dec))) / 240;
            // Annual change in declination, n·cos RA, converted from arcseconds to degrees.
            double dDec = 20.0431 * Math.cos(ra) / 3600;
            String bayer = f[1] + " " + (vi ? CHOM_VI[chom(i + 1)] : f[2]);
            // SHA falls as RA rises, so the annual SHA change is passed as -dRA.
            arrayListSAO.add(new dsSAO((i + 1) + ". " + f[0] + " (" + bayer + ")", sha, -dRA, dec, dDec, 0, 0, 0));
        }
    }

    public void LAPDSSAO() {
        lapDS(true);
    }

    public void LAPDSSAO_ENG() {
        lapDS(false);
    }

    // pictures and constellation names by star number; 0 is the whole sky
    public void makeListStarsImage() {
        list_stars_images = new ArrayList<>();
        list_stars_images.add(R.drawable.chomsao_sky);
        for (int i = 1; i <= SAO.length; i++) list_stars_images.add(CHOM_IMG[chom(i)]);
    }

    public void tenChomsao() {
        list_name_chomsao = new ArrayList<>();
        list_name_chomsao.add("Bầu trời sao");
        for (int i = 1; i <= SAO.length; i++) list_name_chomsao.add("Chòm " + CHOM_VI[chom(i)]);
    }

    public void tenChomsao_ENG() {
        list_name_chomsao_ENG = new ArrayList<>();
        list_name_chomsao_ENG.add("Star sky");
        for (int i = 1; i <= SAO.length; i++) list_name_chomsao_ENG.add(CHOM_ENG[chom(i)]);
    }

    /**
     * Reduces an angle to [0, 360). Java's % keeps the sign of the dividend, hence the correction.
     * Examples: -30 gives 330, 370 gives 10.
     */
    static double chuan360(double a) {
        a = a % 360;
        return a < 0 ? a + 360 : a;
    }

    // Julian date of 0h UT of a Gregorian date
    static double jd(int ngay, int thang, int nam) {
        // January and February count as months 13 and 14 of the previous year, so the leap day
        // comes at the end of the counted year.
        if (thang <= 2) {
            nam--;
            thang += 12;
        }
        // Integer division gives the Gregorian correction 2 - a + a/4. Example: 1 Jan 2000 becomes
        // nam 1999, thang 13, a 19, and yields 2451544.5.
        int a = nam / 100;
        return Math.floor(365.25 * (nam + 4716)) + Math.floor(30.6001 * (thang + 1)) + ngay + 2 - a + a / 4 - 1524.5;
    }

    // Greenwich mean sidereal time in degrees = GHA Aries
    static double gmst(double jd) {
        // Counts days and Julian centuries from JD 2451545.0; at that instant the result is
        // 280.46°.
        double n = jd - 2451545.0, t = n / 36525;
        return chuan360(280.46061837 + 360.98564736629 * n + 0.000387933 * t * t);
    }

    /**
     * Zone time to Greenwich time: UT = G - zone, with the date carried over midnight.
     */
    public void tinhTg(double G, int ngay, int thang, int nam, double KD, double muigio) {
        // Example: G = 3 h at zone +7 gives ut = -4 and them = -1, so TgNew is 20 h and the date
        // moves back one day.
        double ut = G - muigio;
        int them = (int) Math.floor(ut / 24);
        TgNew = ut - 24 * them;
        // GregorianCalendar months are 0-based, hence thang - 1; add also rolls the month and year
        // over.
        GregorianCalendar c = new GregorianCalendar(nam, thang - 1, ngay);
        c.add(GregorianCalendar.DAY_OF_MONTH, them);
        NgayNew = c.get(GregorianCalendar.DAY_OF_MONTH);
        ThangNew = c.get(GregorianCalendar.MONTH) + 1;
        NamNew = c.get(GregorianCalendar.YEAR);
    }

    // standard zone of a longitude, whole hours east positive
    public double Muigio(double KD) {
        // Example: KD 106.7 gives 7.11, which rounds to zone 7. Math.round rounds halves upward,
        // so 7.5° E gives 1 and 7.5° W gives 0.
        return Math.round(KD / 15.0);
    }

    public double tinhmuigio(double KD) {
        return Muigio(KD);
    }

    public void HO_DAMa(int ngay, int thang, int nam, double KD, double Tg) {
        // GHA of Aries from the JD of the date's 0h plus Tg hours; adding the east longitude gives
        // the LHA.
        TgxpT = gmst(jd(ngay, thang, nam) + Tg / 24);
        TmxpT = chuan360(TgxpT + KD);
    }

    /**
     * Solves the navigational triangle for sin h. Clamping keeps asin from returning NaN when
     * rounding pushes the value just past ±1. The atan2 azimuth runs clockwise from north, so an
     * LHA under 180 (body to the west) gives an azimuth over 180.
     */
    private static double[] altAz(double vd, double xv, double tm) {
        double f = Math.toRadians(vd), d = Math.toRadians(xv), t = Math.toRadians(tm);
        double sh = Math.sin(f) * Math.sin(d) + Math.cos(f) * Math.cos(d) * Math.cos(t);
        double h = Math.asin(Math.max(-1, Math.min(1, sh)));
        double az = Math.atan2(-Math.cos(d) * Math.sin(t), Math.sin(d) * Math.cos(f) - Math.cos(d) * Math.sin(f) * Math.cos(t));
        return new double[]{Math.toDegrees(h), chuan360(Math.toDegrees(az))};
    }

    /**
     * Star for the year (mid-year epoch): SHA and declination moved by their annual changes, LHA
     * from the LHA of Aries, then altitude and azimuth at latitude VD.
     */
    public void Hc_Ac_SAO(double TSO, double DTSO, double XVSO, double DXVSO, double VD, int nam, double Tmxp) {
        // Years from J2000 to mid-year, for example 24.5 for 2024; the annual changes are
        // multiplied by this.
        double t = nam + 0.5 - 2000;
        double sha = chuan360(TSO + DTSO * t);
        XvsT = XVSO + DXVSO * t;
        // The star's LHA is the LHA of Aries plus its SHA; its right ascension in degrees is 360 -
        // SHA.
        TmsT = chuan360(Tmxp + sha);
        XKNsT = chuan360(360 - sha);
        double[] ha = altAz(VD, XvsT, TmsT);
        HcsT = ha[0];
        AcsT = ha[1];
    }

    /**
     * Sun's declination, right ascension, GHA and LHA at a date and UT.
     */
    public void TD_MATTROIa(int ngay, int thang, int nam, double KD, double Tg) {
        // Works from days since J2000: mean longitude L and mean anomaly g, then ecliptic
        // longitude lam with the centre terms and obliquity eps. atan2 keeps RA in the correct
        // quadrant.
        double j = jd(ngay, thang, nam) + Tg / 24, n = j - 2451545.0;
        double L = 280.460 + 0.9856474 * n, g = Math.toRadians(357.528 + 0.9856003 * n);
        double lam = Math.toRadians(L + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g));
        double eps = Math.toRadians(23.439 - 0.0000004 * n);
        xknmtT = chuan360(Math.toDegrees(Math.atan2(Math.cos(eps) * Math.sin(lam), Math.cos(lam))));
        XvmtT = Math.toDegrees(Math.asin(Math.sin(eps) * Math.sin(lam)));
        // The Sun's GHA is GMST minus its RA; adding the east longitude gives the LHA. These
        // fields are also overwritten while suKien runs.
        TgmtT = chuan360(gmst(j) - xknmtT);
        TmmtT = chuan360(TgmtT + KD);
    }

    public void Hc_Ac_MATTROIa(int ngay, int thang, int nam, double VD, double KD, double Tg) {
        // Must fill XvmtT and TmmtT first, because altAz reads them.
        TD_MATTROIa(ngay, thang, nam, KD, Tg);
        double[] ha = altAz(VD, XvmtT, TmmtT);
        HcmtT = ha[0];
        AcmtT = ha[1];
    }

    /**
     * Zone time of the Sun's centre at altitude h0 in the morning (kieu 1) or evening (kieu 2) of
     * the local date; for kieu 0 the meridian passage. -1: the Sun stays below h0 all day, -2: above.
     */
    private double suKien(double VD, double KD, int ngay, int thang, int nam, double h0, int kieu, double muigio) {
        // Starts from local noon in UT, 12 h minus the longitude in hours; for example, KD 105
        // gives 5 h.
        double ut = 12 - KD / 15;
        for (int i = 0; i < 6; i++) {
            TD_MATTROIa(ngay, thang, nam, KD, ut);
            double dich = 0;
            if (kieu != 0) {
                double f = Math.toRadians(VD), d = Math.toRadians(XvmtT);
                // c is the cosine of the LHA at which the Sun's centre is at h0. c > 1 means it
                // never rises to h0 and returns -1; c < -1 means it never sinks to h0 and returns
                // -2.
                double c = (Math.sin(Math.toRadians(h0)) - Math.sin(f) * Math.sin(d)) / (Math.cos(f) * Math.cos(d));
                if (c > 1) return -1;
                if (c < -1) return -2;
                dich = Math.toDegrees(Math.acos(c));
                // The evening event lies west at LHA acos(c), the morning event east at 360 minus
                // that, and the meridian passage at 0.
                if (kieu == 1) dich = 360 - dich;
            }
            // Shifts ut by the LHA error, wrapped into -180..180 so that one step is at most 12 h,
            // at 15° per hour. Each round recomputes the Sun for the new ut.
            ut += (chuan360(dich - TmmtT + 180) - 180) / 15;
        }
        // Returns zone time reduced to 0..24 h without changing the date. Example: ut 22.5 at zone
        // +7 gives 29.5, which becomes 5.5.
        return chuan360((ut + muigio) * 15) / 15;
    }

    public double BI_HOa(double VD, double KD, int ngay, int thang, int nam, double h0, int kieu, double muigio) {
        return suKien(VD, KD, ngay, thang, nam, h0, kieu, muigio);
    }

    // zone time of the Sun's meridian passage
    public double MTQKT(double VD, double KD, int ngay, int thang, int nam, double muigio) {
        // Passing kieu 0 skips the altitude test, so this call never returns -1 or -2.
        return suKien(VD, KD, ngay, thang, nam, 0, 0, muigio);
    }

    /**
     * Observed altitude of a star from the sextant altitude OC (degrees): index correction IC and
     * dip 1.76'·sqrt(eye height in m), then refraction (Bennett) scaled to the temperature (°C) and
     * pressure (hPa).
     */
    public double HIEUCHINH_DC_SAO(double OC, double dcm, double IC, double nhietdo, double apsuat) {
        // IC is in minutes and dip is 1.76'·√height, with negative heights taken as 0. Example: OC
        // 10°, IC 0 and a 16 m eye give a dip of 7.04' and ha ≈ 9.883°.
        double ha = OC + IC / 60 - 1.76 * Math.sqrt(Math.max(dcm, 0)) / 60;
        // Refraction in minutes; for ha 10° it comes to about 5.4'.
        double R = 1 / Math.tan(Math.toRadians(ha + 7.31 / (ha + 4.4)));
        // At 1010 hPa and 10 °C both factors are 1, so R is left unchanged.
        R = R * (apsuat / 1010) * (283 / (273 + nhietdo));
        return ha - R / 60;
    }

    /**
     * As for a star, plus the Sun's parallax (0.15'·cos h) and semidiameter RS in minutes (signed by
     * RSUN for the limb).
     */
    public double HIEUCHINH_DC_MT(double OC, double dcm, double IC, double nhietdo, double apsuat, double RS) {
        double ho = HIEUCHINH_DC_SAO(OC, dcm, IC, nhietdo, apsuat);
        // Parallax and semidiameter are both in minutes and are added after refraction.
        return ho + (0.15 * Math.cos(Math.toRadians(ho)) + RS) / 60;
    }

    /**
     * The Sun's semidiameter in minutes for a month: + for the lower limb (mep 1), - for the upper
     * limb (mep -1).
     */
    public double RSUN(int thang, int mep) {
        // Semidiameters by month, from January to December.
        double[] sd = {16.3, 16.2, 16.1, 16.0, 15.9, 15.8, 15.8, 15.8, 15.9, 16.0, 16.2, 16.3};
        // A month outside 1..12 uses 16.0. mep is a plain multiplier, so any other value scales
        // the result.
        return (thang >= 1 && thang <= 12 ? sd[thang - 1] : 16.0) * mep;
    }

    /**
     * Change of altitude in minutes from the ship's run: speed (kn) × time (min) / 60 × cos(Ac - course).
     */
    public double TDDC_ship(double htt, double vt, double ac, double tphut) {
        // Example: 12 kn for 30 min on a course equal to the azimuth gives 6'; with the azimuth
        // 90° off the course it gives 0.
        return vt * tphut / 60 * Math.cos(Math.toRadians(ac - htt));
    }

    private void denViTri(double VD, double KD, double x, double y) {
        TinhToan tinh = new TinhToan();
        // Turns x east and y north in miles into a distance and a compass direction (atan2(x, y)
        // measures from north), passes them to vitricuoi, and reads the result from POS2lat and
        // POS2long.
        tinh.vitricuoi(VD, KD, Math.hypot(x, y), chuan360(Math.toDegrees(Math.atan2(x, y))));
        VD_hdc = tinh.POS2lat;
        KD_hdc = tinh.POS2long;
    }

    /**
     * Fix from two lines of position: azimuths AC (degrees) and intercepts DH (miles, toward the
     * body positive) from the assumed position VD, KD. Parallel lines leave the assumed position.
     */
    public void HIEUDOCAO(double AC1, double AC2, double DH1, double DH2, double VD, double KD) {
        double s1 = Math.sin(Math.toRadians(AC1)), c1 = Math.cos(Math.toRadians(AC1));
        double s2 = Math.sin(Math.toRadians(AC2)), c2 = Math.cos(Math.toRadians(AC2));
        // Solves s·x + c·y = DH for both lines by Cramer's rule; det is near 0 when the azimuths
        // are equal or 180° apart. Example: AC 0 and 90 with DH 5 and 3 give x = 3, y = 5, that is
        // 3 miles east and 5 north.
        double det = s1 * c2 - c1 * s2;
        if (Math.abs(det) < 1e-9) {
            VD_hdc = VD;
            KD_hdc = KD;
            return;
        }
        denViTri(VD, KD, (DH1 * c2 - DH2 * c1) / det, (s1 * DH2 - s2 * DH1) / det);
    }

    /**
     * Fix from three lines of position, intercepts DH in degrees. The least-squares point (random
     * errors) and the point at equal distance from the three lines (one common, systematic error)
     * are mixed by the weight w of the systematic error, 0..1.
     */
    public void HIEUDOCAO3(double AC1, double AC2, double AC3, double DH1, double DH2, double DH3, double VD, double KD, double w) {
        // Multiplying by 60 turns intercepts in degrees into minutes of arc, which are miles.
        double[] a = {AC1, AC2, AC3}, p = {DH1 * 60, DH2 * 60, DH3 * 60};
        double ss = 0, sc = 0, cc = 0, sp = 0, cp = 0;
        double[][] m = new double[3][4];
        for (int i = 0; i < 3; i++) {
            double s = Math.sin(Math.toRadians(a[i])), c = Math.cos(Math.toRadians(a[i]));
            // Accumulates the sums for the least-squares normal equations of s·x + c·y = p.
            ss += s * s; sc += s * c; cc += c * c; sp += s * p[i]; cp += c * p[i];
            // Each row is one equation of s·x + c·y + e = p, where e is the error shared by all
            // three lines.
            m[i] = new double[]{s, c, 1, p[i]};
        }
        // det = ss·cc - sc² is 0 when all three azimuths are equal or opposite.
        double det = ss * cc - sc * sc;
        if (Math.abs(det) < 1e-9) {
            VD_hdc = VD;
            KD_hdc = KD;
            return;
        }
        double x = (sp * cc - cp * sc) / det, y = (ss * cp - sc * sp) / det;
        // k = -1 replaces no column, so d3 is the system's own determinant. When it is near 0, or
        // w is 0, the least-squares point is kept; w = 1 gives the equal-distance point alone.
        double d3 = det3(m, -1);
        if (w > 0 && Math.abs(d3) > 1e-9) {
            x = (1 - w) * x + w * det3(m, 0) / d3;
            y = (1 - w) * y + w * det3(m, 1) / d3;
        }
        denViTri(VD, KD, x, y);
    }

    // determinant of the 3x3 system m (Cramer's rule: column k replaced by the right-hand side)
    private double det3(double[][] m, int k) {
        double[][] a = new double[3][3];
        for (int i = 0; i < 3; i++) for (int j = 0; j < 3; j++) a[i][j] = (j == k) ? m[i][3] : m[i][j];
        // Expands the determinant along the first row.
        return a[0][0] * (a[1][1] * a[2][2] - a[1][2] * a[2][1]) - a[0][1] * (a[1][0] * a[2][2] - a[1][2] * a[2][0])
                + a[0][2] * (a[1][0] * a[2][1] - a[1][1] * a[2][0]);
    }
}
