/*
 * Computes relative-motion answers between own ship and a target: approach and avoidance headings,
 * times, closest-approach distances, and target course and speed from repeated bearing and range
 * fixes. Each public method takes angles in degrees, speeds and distances, and works with plane
 * trigonometry or position steps. Results go into public fields of the instance rather than being
 * returned, and -1 marks a rejected case or a caught exception. All position and bearing work goes
 * through the one tinhvandong helper, whose output fields (POS2lat, POS2long, DIRlxDrome,
 * DISlxDrome, anti_D, anti_H) each call overwrites, so every read must come right after the call
 * that filled it. Calls on one instance must not interleave, because TDKC_PCKD_daiKC and
 * TDTD_V_turn chain other methods and read their result fields between runs.
 */
package com.example.nautical_calculating;

public class VD {
    /**
     * Created once in the constructor and shared by every method; its output fields keep the last
     * call's values between method calls.
     */
    TinhToan tinhvandong;
    public VD() {
        tinhvandong = new TinhToan();
    }

    // Kiem tra goc tuong doi co nam trong goc chhk1 hay khong
    private boolean KN_TDKC_PVKD(double BEARING, double DISTANCE, double tinhsohieubaoanhachkhoi, double COURSE, double SPEED, double tinhtande) {
        boolean choco;

        double DRpa = tinhvandong.azimuth_reverse(COURSE);
        double RELATIVEbearing = tinhvandong.CalReAngle(DRpa, BEARING);
        // Half-angle from the ratio of the two lengths, e.g. 1 over 2 gives 30 degrees. A ratio
        // above 1 gives NaN, no exception, and every comparison with NaN is false, so choco then
        // ends up false.
        double chhk1 = Math.toDegrees(Math.asin(tinhsohieubaoanhachkhoi / DISTANCE));
        double chhk2 = chhk1 + Math.toDegrees(Math.asin(tinhtande / SPEED));
        // True only when the relative bearing lies inside the half-angle on either side, e.g. RB
        // -20 and chhk1 30 give true and RB 40 gives false.
        if (Math.abs(RELATIVEbearing) <= Math.abs(chhk1)) {
            choco = true;
        }
        else {
            choco = false;
        }

        return choco;
    }

    // Xac dinh cac dieu kien tiep can TC_P, TC_Dmin, TC_D
    public void Tiepcan_Vlon(double BEARING, double DISTANCE, double tinhsohieubaoanhachkhoi, double COURSE, double SPEED, double tinhtande) {
        // Math calls here never throw, so the catch only takes exceptions from the tinhvandong
        // calls. In that case the three flags keep their previous values, because the catch
        // assigns nothing. A NaN chhk1 or chhk2 makes every flag that compares against it false.
        try {
            double DRpa = tinhvandong.azimuth_reverse(COURSE);
            double RELATIVEbearing = tinhvandong.CalReAngle(DRpa, BEARING);
            double chhk1 = Math.toDegrees(Math.asin(tinhsohieubaoanhachkhoi / DISTANCE));
            // Widens the first half-angle by asin(tinhtande / SPEED), e.g. chhk1 30 and a ratio of
            // 0.5 give 60.
            double chhk2 = chhk1 + Math.toDegrees(Math.asin(tinhtande / SPEED));
            if (Math.abs(RELATIVEbearing) <= Math.abs(chhk1)) {
                TC_P = true;
            }
            else {
                TC_P = false;
            }
            // Uses a strict test with a 90-degree margin, so RB 100 with chhk1 30 gives true (100
            // < 120), while RB 120 gives false.
            if (Math.abs(RELATIVEbearing) < Math.abs(chhk1) + 90) {
                TC_Dmin = true;
            }
            else {
                TC_Dmin = false;
            }
            // Same inclusive test as TC_P but against the wider chhk2, so any case with TC_P true
            // also has TC_D true when chhk2 is not below chhk1.
            if (Math.abs(RELATIVEbearing) <= Math.abs(chhk2)) {
                TC_D = true;
            }
            else {
                TC_D = false;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Heading and time written by TDTD_V. TDTD_V_turn reads them between its two TDTD_V runs.
     */
    double TDTD_V_kqH, TDTD_V_kqT;
    /**
     * Flags written only by Tiepcan_Vlon. They stay unchanged if a helper call there throws.
     */
    boolean TC_P, TC_Dmin, TC_D;
    // Ham tinh toan bam duong khi biet vi tri o o (0, 0), thoi gian quan sat, huong & van toc 2 tau
    public void VDCML(double TARGET_COURSE, double TARGET_SPEED, double BEARING, double DISTANCE, double OWN_SPEED) {
        try {
            // The relative bearing here is taken between the azimuth_reverse of BEARING and
            // TARGET_COURSE. htm starts as that bearing but is replaced before it is stored.
            double DRpa = tinhvandong.azimuth_reverse(BEARING);
            double RELATIVEbearing = tinhvandong.CalReAngle(DRpa, TARGET_COURSE);
            double htm = RELATIVEbearing;
            double tm;
            // Each early rejection sets only the heading and time to -1, so VDCML_kq_D and
            // VDCML_KQ_info keep whatever an earlier call left in them.
            if(DISTANCE == 0) {
                VDCML_kq_Htm = -1;
                VDCML_kq_tm = -1;

                return;
            }
            if (OWN_SPEED == 0) {
                VDCML_kq_Htm = -1;
                VDCML_kq_tm = -1;

                return;
            }
            // OWN_SPEED must be strictly below TARGET_SPEED so OWN_SPEED / TARGET_SPEED stays under 1
            // for Math.asin. The negated form also rejects a NaN OWN_SPEED or TARGET_SPEED.
            if(!(OWN_SPEED < TARGET_SPEED)) {
                VDCML_kq_Htm = -1;
                VDCML_kq_tm = -1;

                return;
            }
            // For positive speeds, chhk lies strictly between 0 and 90 degrees, e.g. OWN_SPEED 3
            // and TARGET_SPEED 5 give about 36.87.
            double chhk = Math.toDegrees(Math.asin(OWN_SPEED/TARGET_SPEED));
            // The *10 and /10 cancel, and the *100 pairs with the /100 below to keep two decimals.
            // E.g. |RB| - chhk = 20, chhk = 30 and DISTANCE 10 give 0.342*10/0.5 = 6.84.
            double Dtm = Math.abs(Math.sin(Math.toRadians(Math.abs(RELATIVEbearing) - chhk)))*10*DISTANCE/Math.sin(Math.toRadians(chhk))/10*100;
            // Rounds to two decimals, e.g. 6.8404 becomes 684 after the *100 above and then 6.84.
            Dtm = Math.round(Dtm)/100.0;
            // The info code depends on where |RB| falls against chhk: 1 when it is below, 2 when
            // it is above. When |RB| equals chhk exactly, neither branch assigns, so the previous
            // VDCML_KQ_info remains.
            if (Math.abs(RELATIVEbearing) < chhk) {
                // Truong hop bong
                VDCML_KQ_info = 1;
            }
            else {
                double subHCKCHHK = Math.abs(RELATIVEbearing) - chhk;

                if (subHCKCHHK > 0) {
                    // Truong hop chet
                    VDCML_KQ_info = 2;
                }
            }
            // Only exact differences of 0 or 180 are rejected, e.g. BEARING 10 with TARGET_COURSE
            // 190. Both sides are evaluated, since | does not short-circuit.
            if (!(Math.abs(BEARING - TARGET_COURSE) == 0 | Math.abs(BEARING - TARGET_COURSE) == 180)) {

                // The sign of RB picks the side. A positive RB gives TARGET_COURSE + chhk - 90,
                // otherwise TARGET_COURSE - chhk + 90; e.g. TARGET_COURSE 40 and chhk 30 give -20 or
                // 100
                // before handle_angle. A zero RB takes the second form.
                htm = tinhvandong.handle_angle(RELATIVEbearing > 0 ? TARGET_COURSE + chhk - 90 : TARGET_COURSE - chhk + 90);
                // These guards keep the next formula from dividing by zero through sin(chhk) and
                // tan(chhk).
                double c = Math.sin(Math.toRadians(chhk));
                if (c == 0) {
                    VDCML_kq_Htm = -1;
                    VDCML_kq_tm = -1;
                    return;
                }
                if (Math.tan(Math.toRadians(chhk)) == 0) {
                    VDCML_kq_Htm = -1;
                    VDCML_kq_tm = -1;
                    return;
                }
                // Result in minutes (*60): the relative run over the relative speed. The divisor
                // OWN_SPEED / tan(chhk) equals sqrt(TARGET_SPEED² - OWN_SPEED²), the relative speed;
                // e.g. TARGET_SPEED 5 and OWN_SPEED 3 give 4.
                tm = Math.sin(Math.toRadians(Math.abs(RELATIVEbearing)))*DISTANCE/Math.sin(Math.toRadians(chhk))*60/(OWN_SPEED/Math.tan(Math.toRadians(chhk)));
                // VDCML_kq_D is written only on this success path, together with the heading and
                // time.
                VDCML_kq_Htm = htm;
                VDCML_kq_tm = tm;
                VDCML_kq_D = Dtm;
                // A heading and time that are both exactly 0 are turned into the -1 marker.
                // VDCML_kq_D keeps the value just written.
                if ((htm == 0) & (tm == 0)) {
                    VDCML_kq_Htm = -1;
                    VDCML_kq_tm = -1;
                }
            }
            else {
                // Truong hop bam duong sai vi tri
                VDCML_kq_Htm = -1;
                VDCML_kq_tm = -1;
            }

        } catch (Exception e) {
            // A helper exception resets heading and time only. Distance and info keep their last
            // values.
            VDCML_kq_Htm = -1;
            VDCML_kq_tm = -1;
        }
    }
    /**
     * Outputs of VDCML: heading, time in minutes and the rounded distance. A value of -1 in the
     * first two means no answer.
     */
    public double VDCML_kq_Htm, VDCML_kq_tm, VDCML_kq_D;
    /**
     * 1 or 2 as chosen in VDCML. It is not reset when VDCML rejects its input.
     */
    public int VDCML_KQ_info;

    /**
     * Outputs of Tiepcan_Dmin. On a rejection, PCM is left unchanged while the other three become
     * -1.
     */
    public double Tiepcan_Dmin_KQ_Dmin, Tiepcan_Dmin_KQ_Htm, Tiepcan_Dmin_KQ_Tm, Tiepcan_Dmin_KQ_PCM;
    // Tinh toan huong, thoi gian va khoang cach nho nhat khi tiep can
    public void Tiepcan_Dmin(double so1, double TV1, double HTT, double kc, double TVPTT) {
        try {
            double DRpa = tinhvandong.azimuth_reverse(HTT);
            // The relative bearing is taken between the azimuth_reverse of HTT and so1, and its
            // sign later picks the side for the heading.
            double RELATIVEbearing = tinhvandong.CalReAngle(DRpa, so1);
            if (TVPTT == 0) {
                Tiepcan_Dmin_KQ_Dmin = -1;
                Tiepcan_Dmin_KQ_Htm = -1;
                Tiepcan_Dmin_KQ_Tm = -1;
                return;
            }
            // Written in negated form so that TVPTT above TV1, or a NaN in either value, is
            // rejected. Equal speeds pass and make chhk 90.
            if (!(TVPTT <= TV1)) {
                Tiepcan_Dmin_KQ_Dmin = -1;
                Tiepcan_Dmin_KQ_Htm = -1;
                Tiepcan_Dmin_KQ_Tm = -1;
                return;
            }
            // E.g. TVPTT 5 and TV1 10 give asin(0.5) = 30 degrees.
            double chhk = Math.toDegrees(Math.asin(TVPTT / TV1));
            // Unlike VDCML, a zero RB takes the first form here (>=). With so1 40 and chhk 30 this
            // gives -20 or 100 before handle_angle.
            double goc = RELATIVEbearing >= 0 ? so1 + chhk - 90 : so1 - chhk + 90;
            if (kc == 0) {
                Tiepcan_Dmin_KQ_Dmin = -1;
                Tiepcan_Dmin_KQ_Htm = -1;
                Tiepcan_Dmin_KQ_Tm = -1;
                return;
            }
            double htm = tinhvandong.handle_angle(goc);
            // Scaled by 10, e.g. |RB| - chhk = 30 and kc 4 give 0.5 * 4 * 10 = 20. The later check
            // compares anti_D * 10 against this scaled value.
            double Dmin = Math.abs(Math.sin(Math.toRadians(Math.abs(RELATIVEbearing) - chhk)) * kc) * 10;
            double cosgoc = Math.cos(Math.toRadians(Math.abs(RELATIVEbearing) - chhk));
            if (Math.cos(Math.toRadians(chhk)) * TV1 == 0) {
                Tiepcan_Dmin_KQ_Dmin = -1;
                Tiepcan_Dmin_KQ_Htm = -1;
                Tiepcan_Dmin_KQ_Tm = -1;
                return;
            }
            // Time in minutes: the along-track part over the speed component. E.g. cosgoc 0.866,
            // kc 4, cos(chhk) 0.866 and TV1 10 give 4 / 10 * 60 = 24.
            double tm = Math.abs(cosgoc * kc / (Math.cos(Math.toRadians(chhk)) * TV1)) * 60;
            // calANTI fills anti_D, which must be read before any other helper call overwrites it.
            tinhvandong.calANTI(tm, kc, HTT, so1, TV1, htm, TVPTT);
            // Khoang cach tinh lai khong duoc lon hon Dmin qua 0.1
            if (Math.round(tinhvandong.anti_D * 10) > Math.round(Dmin) + 1) {
                Tiepcan_Dmin_KQ_Dmin = -1;
                Tiepcan_Dmin_KQ_Htm = -1;
                Tiepcan_Dmin_KQ_Tm = -1;
                return;
            }
            Tiepcan_Dmin_KQ_Tm = tm;
            Tiepcan_Dmin_KQ_Dmin = Dmin;
            Tiepcan_Dmin_KQ_Htm = htm;
            // The target is stepped from the origin by kc along HTT and then moved for tm minutes
            // at TV1 along so1. Separately, own ship is stepped from the origin for tm minutes at
            // TVPTT along htm. PCM is the lxDrome direction from own ship's point to the target's
            // point.
            tinhvandong.vitricuoi(0, 0, kc, HTT);
            double lat1 = tinhvandong.POS2lat;
            double long1 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(lat1, long1, Tiepcan_Dmin_KQ_Tm * TV1 / 60, so1);
            double lat2 = tinhvandong.POS2lat;
            double long2 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(0, 0, Tiepcan_Dmin_KQ_Tm * TVPTT / 60, Tiepcan_Dmin_KQ_Htm);
            double lat3 = tinhvandong.POS2lat;
            double long3 = tinhvandong.POS2long;
            tinhvandong.lxDrome(lat3, long3, lat2, long2);
            Tiepcan_Dmin_KQ_PCM = tinhvandong.DIRlxDrome;
            // PCM has already been written when this all-zero case resets the other three results
            // to -1.
            if ((Tiepcan_Dmin_KQ_Dmin == 0) & (Tiepcan_Dmin_KQ_Htm == 0) & (Tiepcan_Dmin_KQ_Tm == 0)) {
                Tiepcan_Dmin_KQ_Dmin = -1;
                Tiepcan_Dmin_KQ_Htm = -1;
                Tiepcan_Dmin_KQ_Tm = -1;
            }
        } catch (Exception ex) {
            // On an exception, PCM keeps its earlier value.
            Tiepcan_Dmin_KQ_Dmin = -1;
            Tiepcan_Dmin_KQ_Htm = -1;
            Tiepcan_Dmin_KQ_Tm = -1;
        }
    }

    // Ham tinh toan tranh va R = N + NC khi khong xet den toi khi TDTD nguy hiem
    public double tranhva_V_v, tranhva_V_tm;
    /**
     * Builds two limiting directions from the relative heading plus or minus CHHK and turned by
     * 180 degrees. For each direction, the law of sines gives a speed along HCTT. The smaller
     * magnitude is kept in tranhva_V_v, and tranhva_V_tm is the time to run the remaining distance
     * at the speed of the difference vector.
     */
    public void Tranhva_V(double HCTT, double TUONGDOI_HUONG, double TUONGDOI_KC, double TUONGDOI_DG, double huongtaua, double vantoctaustt) {
        double VSTVN = 0;
        try {
            // CHHK is in degrees, converted with a literal pi. A ratio above 1 gives NaN, which
            // then flows into the results without raising.
            double CHHK = Math.asin(TUONGDOI_DG / TUONGDOI_KC) * 180 / 3.141592653589793;
            // E.g. TUONGDOI_HUONG 30 and CHHK 20 give 230 and 190 before handle_angle.
            double huongconghk1 = tinhvandong.handle_angle(TUONGDOI_HUONG + CHHK + 180);
            double huongconghk2 = tinhvandong.handle_angle(TUONGDOI_HUONG + 180 - CHHK);
            double tuhuongconghk1 = huongconghk1 - HCTT;
            double sintuhuongconghk1 = Math.sin(Math.toRadians(tuhuongconghk1));
            double tuhuongconghk2 = huongconghk2 - HCTT;
            double sintuhuongconghk2 = Math.sin(Math.toRadians(tuhuongconghk2));
            // A zero sine would divide by zero below. Only the time is set to -1, and tranhva_V_v
            // keeps its old value.
            if ((sintuhuongconghk1 == 0) || (sintuhuongconghk2 == 0)) {
                tranhva_V_tm = -1;
            }
            else {
                double VSTVN1 = Math.sin(Math.toRadians(huongconghk1 - huongtaua)) * vantoctaustt / sintuhuongconghk1;
                double VSTVN2 = Math.sin(Math.toRadians(huongconghk2 - huongtaua)) * vantoctaustt / sintuhuongconghk2;
                // Both candidates are compared by size only, so the sign of the chosen speed is
                // dropped.
                VSTVN = Math.min(Math.abs(VSTVN1), Math.abs(VSTVN2));
                // Law of cosines for the difference vector, e.g. VSTVN 6, vantoctaustt 8 and an
                // angle of 90 give 10.
                double he = Math.sqrt(Math.pow(VSTVN, 2) + Math.pow(vantoctaustt, 2) - 2 * VSTVN * vantoctaustt * Math.cos(Math.toRadians(huongtaua - HCTT)));
                double de = 0;
                // A range at or inside TUONGDOI_DG leaves no distance to run, so the time becomes
                // 0 rather than -1.
                if(TUONGDOI_KC <= TUONGDOI_DG) {
                    de=0;
                }
                else {
                    // E.g. TUONGDOI_KC 5 and TUONGDOI_DG 3 give 4.
                    de = Math.sqrt(Math.pow(TUONGDOI_KC, 2) - Math.pow(TUONGDOI_DG, 2));
                }
                double tm = 0;
                if(he==0) {
                    tm = -1;

                }
                else {
                    // Minutes, e.g. de 4 and he 10 give 24.
                    tm = de * 60/ he;
                }
                tranhva_V_v = VSTVN;
                tranhva_V_tm = tm;
            }
        } catch (Exception e) {
            // Only the time is reset. tranhva_V_v keeps its previous value.
            tranhva_V_tm = -1;
        }
    }
    /**
     * Outputs of Tranhva_H: two headings with their times, all -1 when no answer.
     */
    public double tranhva_H_htm1, tranhva_H_htm2, tranhva_H_tm1, tranhva_H_tm2;
    // Ham tinh toan tranh va TRTK
    public void Tranhva_H(double VSTVN, double TUONGDOI_HUONG, double TUONGDOI_KC, double TUONGDOI_DG, double huongtaua, double vantoctaustt) {
        // This method has no try block, so exceptions from tinhvandong reach the caller. Bad
        // ratios give NaN instead of an exception.
        double CHHK = Math.asin(TUONGDOI_DG / TUONGDOI_KC) * 180 / 3.141592653589793;
        double huongconghk1 = tinhvandong.handle_angle(TUONGDOI_HUONG + CHHK + 180);
        double huongconghk2 = tinhvandong.handle_angle(TUONGDOI_HUONG + 180 - CHHK);
        // These are sines of the angle needed on each limiting direction. They are clamped below
        // so that asin stays defined.
        double SINhuongconghk1 = Math.sin(Math.toRadians(huongconghk1 - huongtaua)) * vantoctaustt / VSTVN;
        double SINhuongconghk2 = Math.sin(Math.toRadians(huongconghk2 - huongtaua)) * vantoctaustt / VSTVN;
        // Values outside [-1, 1] are clamped, e.g. 1.3 becomes 1 and gives a 90-degree asin. A NaN
        // fails both tests and becomes 1.
        if (Math.abs(SINhuongconghk1) <= 1) {

        }
        else {
            if (SINhuongconghk1 < 0) {
                SINhuongconghk1 = -1;
            }
            else {
                SINhuongconghk1 = 1;

            }
        }
        // The first heading adds CHHK, while the second one below subtracts it.
        double huongVN1 = Math.toDegrees(Math.asin(SINhuongconghk1)) + CHHK + TUONGDOI_HUONG;
        if (Math.abs(SINhuongconghk2) <= 1) {

        }
        else {
            if (SINhuongconghk2 < 0) {
                SINhuongconghk2 = -1;
            }
            else {
                SINhuongconghk2 = 1;
            }
        }
        double huongVN2 = Math.toDegrees(Math.asin(SINhuongconghk2)) - CHHK + TUONGDOI_HUONG;
        huongVN1 = tinhvandong.handle_angle(huongVN1);
        huongVN2 = tinhvandong.handle_angle(huongVN2);
        double de = 0;
        if(TUONGDOI_KC <= TUONGDOI_DG) {
            de=0;
        }
        else {
            // Here the *60 is applied to de, while Tranhva_V applies it at the division. Either
            // way the times come out in minutes.
            de = Math.sqrt(Math.pow(TUONGDOI_KC, 2) - Math.pow(TUONGDOI_DG, 2)) * 60;
        }
        // A zero radicand gives Infinity or NaN, not an exception, and a NaN time counts as
        // nonzero in the test below.
        double tm1 = de / Math.sqrt(Math.pow(VSTVN, 2) + Math.pow(vantoctaustt, 2) - 2 * VSTVN * vantoctaustt * Math.cos(Math.toRadians(huongVN1 - huongtaua)));
        double tm2 = de / Math.sqrt(Math.pow(VSTVN, 2) + Math.pow(vantoctaustt, 2) - 2 * VSTVN * vantoctaustt * Math.cos(Math.toRadians(huongVN2 - huongtaua)));
        // Results are written only when both times are nonzero. Otherwise the next block sets all
        // four to -1.
        if((tm1 != 0) & (tm2 != 0)) {
            tranhva_H_htm1 = huongVN1;
            tranhva_H_htm2 = huongVN2;
            tranhva_H_tm1 = tm1;
            tranhva_H_tm2 = tm2;
        }
        if((tm1 == 0) | (tm2 == 0)) {
            tranhva_H_htm1 = -1;
            tranhva_H_htm2 = -1;
            tranhva_H_tm1 = -1;
            tranhva_H_tm2 = -1;
        }
        // Checked last, so a zero VSTVN overrides any results written above.
        if (VSTVN == 0) {
            tranhva_H_htm1 = -1;
            tranhva_H_htm2 = -1;
            tranhva_H_tm1 = -1;
            tranhva_H_tm2 = -1;
        }
    }

    // Ham tinh toan kc min khi biet diem quan sat; huong, van toc tau minh; huong de, tuong doi kc, van toc muc tieu
    public double TDKC_Tmin_kqH, TDKC_Tmin_kqT, TDKC_Tmin_kqP;
	/**
	 * Finds a heading and time for a target run, using one of two triangle constructions picked by
	 * comparing t with TVPTT. kqH is the heading and kqT the time. kqP is the anti_H from a
	 * calANTI run with those results. Every rejection sets only kqH and kqT to -1, so kqP can keep
	 * an older value.
	 */
	public void TDKC_Tmin(double so1, double TV1, double HTT, double TVPTT, double TDPTT, double t)
    {
        // Tested before the try, because TDPTT divides the sine ratios and times below.
        if (TDPTT == 0) {
            TDKC_Tmin_kqH = -1;
            TDKC_Tmin_kqT = -1;
            return;
        }
        try {
            double DRpa = tinhvandong.azimuth_reverse(HTT);
            double RELATIVEbearing = tinhvandong.CalReAngle(DRpa, so1);
            double M1;
            double M2;
            double M;
            double GOCBPT;
            double chhkbpt;
            double HCBPT;
            double chhk;
            double HPTT;
            double kc_min;
            double D2;
            // Chooses the construction: when t is below TVPTT, the first branch builds GOCBPT from
            // M2 / M; otherwise the second branch uses the cosine difference with D2.
            if (t < TVPTT) {

                // Nudged to 0.001 (179.999 for 180) so that M2 is not zero. Only the exact values 0 and 180 are
                // caught.
                if (RELATIVEbearing == 180 | RELATIVEbearing == 0) {
                    RELATIVEbearing = RELATIVEbearing == 180 ? 179.999 : 0.001;
                }
                // M1 is own ship's run over t, and M2 is its component across the bearing line.
                M1 = TV1 * t;
                M2 = Math.sin(Math.toRadians(RELATIVEbearing)) * M1;
                M = TDPTT * TVPTT + M1 * Math.cos(Math.toRadians(RELATIVEbearing));
                // M is the atan denominator, so zero is rejected rather than left to give a
                // 90-degree angle.
                if (M == 0) {
                    TDKC_Tmin_kqH = -1;
                    TDKC_Tmin_kqT = -1;
                    return;

                }
                // atan returns a value between -90 and 90, so GOCBPT cannot tell which quadrant it
                // lies in.
                GOCBPT = Math.toDegrees(Math.atan(M2 / M));
                chhkbpt = RELATIVEbearing - GOCBPT;
                // Written in negated form so that a ratio above 1, or a NaN, is rejected before
                // asin.
                if(!(Math.abs(Math.sin(Math.toRadians(chhkbpt)) * TV1 / TDPTT) <= 1)) {
                    TDKC_Tmin_kqH = -1;
                    TDKC_Tmin_kqT = -1;
                    return;
                }
                chhk = Math.toDegrees(Math.asin(Math.sin(Math.toRadians(chhkbpt)) * TV1 / TDPTT));
                HCBPT = chhkbpt + chhk;
                // HCBPT divides the distance term below, so a zero sine is rejected.
                if (Math.sin(Math.toRadians(HCBPT)) == 0) {
                    TDKC_Tmin_kqH = -1;
                    TDKC_Tmin_kqT = -1;
                    return;
                }
                HPTT = tinhvandong.handle_angle(HTT - GOCBPT + chhk);
                // E.g. RB 90, TVPTT 10, HCBPT 90, t 4 and TDPTT 12 give |(10 - 4) * 60 / 12| = 30.
                kc_min = Math.abs((Math.sin(Math.toRadians(RELATIVEbearing)) * TVPTT / Math.sin(Math.toRadians(HCBPT)) - t) * 60 / TDPTT);

            }
            else {
                // M2 is now own ship's run along the bearing line, compared with D2 = TVPTT *
                // TDPTT.
                M1 = t * TV1;
                M2 = Math.cos(Math.toRadians(RELATIVEbearing)) * M1;
                D2 = TVPTT * TDPTT;
                // M2 - D2 equals the atan denominator on the next line, so a zero value is
                // rejected first.
                if (M2 - D2 == 0) {
                    TDKC_Tmin_kqH = -1;
                    TDKC_Tmin_kqT = -1;
                    return;
                }
                GOCBPT = Math.atan(Math.sin(Math.toRadians(RELATIVEbearing)) * M1 / (M1 * Math.cos(Math.toRadians(RELATIVEbearing)) - D2)) * 180 / 3.141592653589793;
                chhkbpt = GOCBPT - RELATIVEbearing;
                if(!(Math.abs(Math.sin(Math.toRadians(chhkbpt)) * TV1 / TDPTT) <= 1)) {
                    TDKC_Tmin_kqH = -1;
                    TDKC_Tmin_kqT = -1;
                    return;
                }
                chhk = Math.toDegrees(Math.asin(Math.sin(Math.toRadians(chhkbpt)) * TV1 / TDPTT));
                // A negative atan denominator puts GOCBPT 180 degrees off, so the heading is then
                // based on the reciprocal DRpa, otherwise on HTT.
                if (M2 - D2 < 0) {
                    HPTT = tinhvandong.handle_angle(DRpa - GOCBPT + chhk);
                }
                else {
                    HPTT = tinhvandong.handle_angle(HTT - GOCBPT - chhk);
                }
                // Speed of the difference vector by the law of cosines, e.g. TDPTT 12, TV1 5 and
                // an angle of 90 give 13.
                double DMV1 = Math.sqrt(Math.pow(TDPTT, 2) + Math.pow(TV1, 2) - TDPTT * 2 * TV1 * Math.cos(Math.toRadians(HPTT - so1)));
                // Range at time t by the law of cosines between TVPTT and t along DRpa.
                double QSK1 = Math.sqrt(Math.pow(TVPTT, 2) + Math.pow(t, 2) - 2 * TVPTT * t * Math.cos(Math.toRadians(DRpa - HPTT)));
                if (DMV1 == 0) {
                    TDKC_Tmin_kqH = -1;
                    TDKC_Tmin_kqT = -1;
                    return;
                }
                // E.g. QSK1 6.5 and DMV1 13 give 6.5 * 60 / 13 = 30.
                kc_min = Math.abs(QSK1 * 60/DMV1);
            }
            // Only an exact difference of 180 is rejected. A heading that differs by 540 or by
            // 179.9999 passes.
            if (Math.abs(HPTT - so1) == 180) {
                TDKC_Tmin_kqH = -1;
                TDKC_Tmin_kqT = -1;
                return;
            }
            else {

                TDKC_Tmin_kqH = HPTT;
                TDKC_Tmin_kqT = kc_min;
                // kc_min is passed as the first argument and TVPTT as the second. kqP is read
                // right after, before any other call can replace anti_H.
                tinhvandong.calANTI(kc_min, TVPTT, HTT, so1, TV1, HPTT, TDPTT);
                TDKC_Tmin_kqP = tinhvandong.anti_H;
                // kqP stays set even when this all-zero case turns heading and time into -1.
                if((TDKC_Tmin_kqH == 0) & (TDKC_Tmin_kqT == 0)) {
                    TDKC_Tmin_kqH = -1;
                    TDKC_Tmin_kqT = -1;
                    return;
                }

            }
        } catch (Exception exception) {
            // An exception leaves kqP at whatever it held before.
            TDKC_Tmin_kqH = -1;
            TDKC_Tmin_kqT = -1;
        }
    }
    /**
     * Single-run outputs of TDKC_PCKD. TDKC_PCKD_daiKC copies them into the numbered fields below
     * after each run.
     */
    public double TDKC_PVKD_kqH, TDKC_PVKD_kqT;
    public double TDKC_PVKD_kqH1, TDKC_PVKD_kqT1, TDKC_PVKD_kqH2, TDKC_PVKD_kqT2, TDKC_PVKD_kqH3, TDKC_PVKD_kqT3, TDKC_PVKD_kqH4, TDKC_PVKD_kqT4;
    /**
     * Runs TDKC_PCKD four times. The first run goes from kc to DAIKC. Each later run keeps the
     * DAIKC range, aiming its heading at an angle chhk from the direction back to the first point.
     * Results are copied out after each run because the next run overwrites TDKC_PVKD_kqH and
     * TDKC_PVKD_kqT. Times for the last three legs are the chord length over a closing speed,
     * computed here.
     */
    public void TDKC_PCKD_daiKC(double so1, double TV1, double HTT, double kc, double TVPTT, double DAIKC, double HPTT, double dau) {
        // The half-angle takes its sign from dau, e.g. HPTT 1, DAIKC 2 and dau -1 give -30
        // degrees. A ratio above 1 gives NaN.
        double chhk = Math.toDegrees(Math.asin(HPTT / DAIKC)) * dau;
        // Chord length for that half-angle, e.g. DAIKC 2 and HPTT 1 give 2 * sqrt(3) ≈ 3.46.
        double do_dai = Math.sqrt(DAIKC * DAIKC - HPTT * HPTT) * 2;
        // Only heading and time are copied from this first run. kqT2 to kqT4 come from the formula
        // here, not from TDKC_PCKD.
        TDKC_PCKD(so1, TV1, HTT, kc, TVPTT, DAIKC);
        TDKC_PVKD_kqH1 = TDKC_PVKD_kqH;
        TDKC_PVKD_kqT1 = TDKC_PVKD_kqT;
        // Doan thu nhat
        double HTT1 = tinhvandong.handle_angle(HTT + chhk);
        TDKC_PCKD(so1, TV1, HTT1, DAIKC, TVPTT, HPTT);
        TDKC_PVKD_kqH2 = TDKC_PVKD_kqH;
        double DRpa = tinhvandong.azimuth_reverse(HTT1);
        double RELATIVEbearing = tinhvandong.CalReAngle(DRpa, so1);
        // Same closing-speed sum as DMV in the T < kc branch of TDKC_PCKD, built from the relative
        // bearing of HTT1.
        double TDKC = Math.cos(Math.toRadians(Math.toDegrees(Math.asin(Math.sin(Math.toRadians(RELATIVEbearing)) * TV1 / TVPTT)))) * TVPTT
                + Math.cos(Math.toRadians(RELATIVEbearing)) * TV1;
        // Scaled by 60 so that the times below come out in minutes.
        double quangduong = do_dai * 60;
        TDKC_PVKD_kqT2 = quangduong / TDKC;
        // lat0/long0 is the reference point at range DAIKC along HTT. lat1/long1 is the end of the
        // first chord, stepped from the origin along HTT1.
        tinhvandong.vitricuoi(0, 0, DAIKC, HTT);
        double lat0 = tinhvandong.POS2lat;
        double long0 = tinhvandong.POS2long;
        tinhvandong.vitricuoi(0, 0, do_dai, HTT1);
        double lat1 = tinhvandong.POS2lat;
        double long1 = tinhvandong.POS2long;
        // Doan thu hai
        tinhvandong.lxDrome(lat1, long1, lat0, long0);
        double HTT2 = tinhvandong.handle_angle(tinhvandong.DIRlxDrome + chhk);
        TDKC_PCKD(so1, TV1, HTT2, DAIKC, TVPTT, HPTT);
        TDKC_PVKD_kqH3 = TDKC_PVKD_kqH;
        double DRpa2 = tinhvandong.azimuth_reverse(HTT2);
        double RELATIVEbearing2 = tinhvandong.CalReAngle(DRpa2, so1);
        TDKC_PVKD_kqT3 = quangduong / (Math.cos(Math.toRadians(Math.toDegrees(Math.asin(Math.sin(Math.toRadians(RELATIVEbearing2)) * TV1 / TVPTT)))) * TVPTT
                + Math.cos(Math.toRadians(RELATIVEbearing2)) * TV1);
        // The next chord starts from the previous chord end, so the legs form a chain around the
        // reference point.
        tinhvandong.vitricuoi(lat1, long1, do_dai, HTT2);
        double lat2 = tinhvandong.POS2lat;
        double long2 = tinhvandong.POS2long;
        // Doan thu ba
        tinhvandong.lxDrome(lat2, long2, lat0, long0);
        double HTT3 = tinhvandong.handle_angle(tinhvandong.DIRlxDrome + chhk);
        TDKC_PCKD(so1, TV1, HTT3, DAIKC, TVPTT, HPTT);
        TDKC_PVKD_kqH4 = TDKC_PVKD_kqH;
        double DRpa3 = tinhvandong.azimuth_reverse(HTT3);
        double RELATIVEbearing3 = tinhvandong.CalReAngle(DRpa3, so1);
        TDKC_PVKD_kqT4 = quangduong / (Math.cos(Math.toRadians(Math.toDegrees(Math.asin(Math.sin(Math.toRadians(RELATIVEbearing3)) * TV1 / TVPTT)))) * TVPTT
                + Math.cos(Math.toRadians(RELATIVEbearing3)) * TV1);
    }

    // Ham tinh toan kc vao diem hen tuc thoi & khoang thoi gian T bat ky theo cau lenh
    // Tinh toan vi tri tau moi khi CÓ tac dong cua vi tri tau minh va GOC QUET top
    public void TDKC_PCKD(double so1, double TV1, double HTT, double kc, double TVPTT, double T) {
        // Gives the heading and time to change range from kc to T. A T below kc means closing and
        // a T above kc means opening. Results go into TDKC_PVKD_kqH and TDKC_PVKD_kqT, with -1
        // when there is no answer.
        double DMV;
        double CHHK;
        double HPTT;
        double QSK;
        if (T < kc) {
            if (TVPTT < TV1) {
                KN_TDKC_PVKD(so1, TV1, TVPTT, HTT, kc, T);
            }
        }
        try {
            if (TVPTT == 0) {
                TDKC_PVKD_kqH = -1;
                TDKC_PVKD_kqT = -1;
                return;
            }
            double RUsH = tinhvandong.azimuth_reverse(HTT);
            double RELATIVEbearing = tinhvandong.CalReAngle(RUsH , so1);
            // Rejecting this case keeps the asin argument within [-1, 1] for a positive TVPTT.
            // E.g. RB 90, TV1 10 and TVPTT 5 give 10 > 5, which is rejected.
            if(Math.abs(Math.sin(Math.toRadians(RELATIVEbearing)) * TV1) > TVPTT) {
                TDKC_PVKD_kqH = -1;
                TDKC_PVKD_kqT = -1;
                return;
            }
            else {
                // E.g. RB 30, TV1 10 and TVPTT 10 give asin(0.5) = 30 degrees.
                double chhk1 = Math.toDegrees(Math.asin(Math.sin(Math.toRadians(RELATIVEbearing)) * TV1 / TVPTT));
                if (T < kc) {

                    // Closing speed, e.g. chhk1 30, TVPTT 10, RB 30 and TV1 10 give 8.66 + 8.66 =
                    // 17.32. A value of zero or below cannot close the gap.
                    DMV = Math.cos(Math.toRadians(chhk1)) * TVPTT + Math.cos(Math.toRadians(RELATIVEbearing)) * TV1;
                    if (DMV <= 0) {
                        //Tau HP khong du sinh luc de tiep can
                        TDKC_PVKD_kqH = -1;
                        TDKC_PVKD_kqT = -1;
                        return;
                    }
                    CHHK = HTT + chhk1;
                    HPTT = tinhvandong.handle_angle(CHHK);
                    // E.g. kc 6 and T 4 with DMV 17.32 give 2 * 60 / 17.32 ≈ 6.93 minutes.
                    QSK = Math.abs(kc - T) * 60 / DMV;
                    TDKC_PVKD_kqH = HPTT;
                    TDKC_PVKD_kqT = QSK;
                }
                else {
                    if (T > kc) {
                        // For opening, the heading is taken from the reversed bearing RUsH minus
                        // chhk1, and the along-track term is subtracted in the speed.
                        CHHK = RUsH - chhk1;
                        DMV = Math.cos(Math.toRadians(chhk1)) * TVPTT - Math.cos(Math.toRadians(RELATIVEbearing)) * TV1;
                        if (DMV <= 0) {
                            //Tau HP khong du sinh luc de tach xa
                            TDKC_PVKD_kqH = -1;
                            TDKC_PVKD_kqT = -1;
                            return;
                        }
                        HPTT = tinhvandong.handle_angle(CHHK);
                        QSK = Math.abs(kc - T) * 60 / DMV;
                        TDKC_PVKD_kqH = HPTT;
                        TDKC_PVKD_kqT = QSK;
                    }
                    else {
                        // Equal ranges need no run and are rejected. If T or kc is NaN, no branch
                        // assigns, and the previous results go on to the final check.
                        if (T == kc) {
                            TDKC_PVKD_kqH = -1;
                            TDKC_PVKD_kqT = -1;
                            return;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            TDKC_PVKD_kqH = -1;
            TDKC_PVKD_kqT = -1;
            return;
        }
        // A heading or time of exactly 0 is folded into -1 together with the other value. Every
        // earlier rejection path has already returned.
        if ((TDKC_PVKD_kqH != 0) && (TDKC_PVKD_kqT != 0)) {
            return;
        }
        TDKC_PVKD_kqH = -1;
        TDKC_PVKD_kqT = -1;

    }
    /**
     * Outputs of the TargetData*Xn methods. Their catch blocks reset only HCK and VK, so Dmin
     * keeps its last value on an exception.
     */
    public double kqTinh_Dmin,kqTinh_HCK,kqTinh_VK;
    /**
     * Estimates target course and speed from two fixes. Own ship runs tinhtande for the elapsed
     * time along COURSE. The first fix is stepped from the origin and the second from own ship's
     * moved position. Speed is the distance between the fixes over the elapsed time, and course is
     * their lxDrome direction.
     */
    public void TargetData2Xn(double COURSE, double tinhtande, double t1, double so1, double HCTT, double t2, double DISTANCE_HEN, double GOC_HEN) {
        // Both ranges are scaled by a tenth before use. calTV_Dmin multiplies by 10 again, so Dmin
        // returns in the input's scale.
        double so1V2 = so1/10.0;
        double DISTANCE_HEN_V2 = DISTANCE_HEN/10.0;
        // Converts minutes to hours, e.g. t1 0 and t2 6 give 0.1. Equal times give a zero divisor
        // below and an infinite or NaN speed, not an exception.
        double dt = (t2 - t1) / 60.0;
        try {
            tinhvandong.vitricuoi(0, 0, tinhtande * dt, COURSE);
            double lat1 = tinhvandong.POS2lat;
            double long1 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(0, 0, so1V2, HCTT);
            double lat2 = tinhvandong.POS2lat;
            double long2 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(lat1, long1, DISTANCE_HEN_V2, GOC_HEN);
            double lat3 = tinhvandong.POS2lat;
            double long3 = tinhvandong.POS2long;
            tinhvandong.lxDrome( lat2, long2, lat3, long3);
            kqTinh_VK = tinhvandong.DISlxDrome/dt;

            tinhvandong.lxDrome(lat2, long2, lat3, long3);
            kqTinh_HCK = tinhvandong.DIRlxDrome;

            // Dmin is computed from the second fix and the scaled first range.
            kqTinh_Dmin = calTV_Dmin(HCTT, so1V2, GOC_HEN, DISTANCE_HEN_V2);
        } catch (Exception ex) {
            kqTinh_HCK = -1;
            kqTinh_VK = -1;
        }

    }
    /**
     * Places three fixes using the P variants of the helper calls, with own ship running along
     * COURSE for both intervals. It then fits a straight line through the three fixes and stores
     * the line's lxDromeP direction in HUONGMOI. This method has no try block, so helper
     * exceptions reach the caller.
     */
    public void TargetData3XP(double COURSE, double tinhtande, double t1, double so1, double HCTT, double t2, double DISTANCE_HEN, double GOC_HEN, double t3, double DISTANCE_HEN2, double GOC_HEN2) {
        double x1 = t2 - t1;
        x1 = (tinhtande * (x1 / 60.0));
        tinhvandong.vitricuoiP(0, 0, x1, COURSE);
        double lat1 = tinhvandong.POS2lat;
        double long1 = tinhvandong.POS2long;
        x1 = t3 - t2;
        x1 = (tinhtande * (x1 / 60.0));
        tinhvandong.vitricuoiP(lat1, long1, x1, COURSE);
        double lat2 = tinhvandong.POS2lat;
        double long2 = tinhvandong.POS2long;
        tinhvandong.vitricuoiP(0, 0, so1/10.0, HCTT);
        double lat3 = tinhvandong.POS2lat;
        double long3 = tinhvandong.POS2long;
        tinhvandong.vitricuoiP(lat1, long1, DISTANCE_HEN/10.0, GOC_HEN);
        double lat4 = tinhvandong.POS2lat;
        double long4 = tinhvandong.POS2long;
        tinhvandong.vitricuoiP(lat2, long2, DISTANCE_HEN2/10.0, GOC_HEN2);
        double lat5 = tinhvandong.POS2lat;
        double long5 = tinhvandong.POS2long;

        // Hoi quy tuyen tinh qua 3 diem
        double average_x = (lat3 + lat4 + lat5)/3.0;
        double average_y = (long3 + long4 + long5)/3.0;
        // b1 and b2 are the least-squares sums, with longitude as the input and latitude as the
        // output. b is the slope of lat against long. When all three longitudes are equal, b2 is 0
        // and b becomes infinite or NaN.
        double b1 = (lat3 * long3 + lat4 * long4 + lat5 * long5 - average_x * average_y * 3.0);
        double b2 = (long3 * long3 + long4 * long4 + long5 * long5 - 3.0 * average_y *  average_y);
        double b = b1 / b2;
        // a is the latitude where the fitted line crosses long 0, from lat = a + b * long at the
        // mean point.
        double a = average_x - average_y * b;
        // (0, -a/b) and (a, 0) are the line's two axis crossings: lat 0 gives long = -a/b, and
        // long 0 gives lat = a. The direction between them is therefore the direction of the
        // fitted line.
        tinhvandong.lxDromeP(0, (a/b) * -1, a, 0);
        HUONGMOI = tinhvandong.DIRlxDromeP;
    }

    /**
     * Rounded outputs of TDTD_V_turn, taken from its second TDTD_V run and from the turn
     * quantities it derives.
     */
    public double TDTD_V_turn_kqH, TDTD_V_turn_kqT, TDTD_V_turn_kqGQ, TDTD_V_turn_kqTlv, TDTD_V_turn_kqHtg, TDTD_V_turn_kqSMlv, TDTD_V_turn_kqSKlv;

    // Ham tinh toan so hieu chuan khi biet 3 diem quan sat lien tiep
    public double TV_Kro, TV_Vro;
    /**
     * Speed is the plain mean of the leg values and direction the mean around the circle (each
     * leg's signed turn from the first), so legs of unequal duration weigh equally. Dmin comes
     * from the last observation only.
     */
    public void TargetData3Xn(double COURSE, double tinhtande, double t1, double so1, double HCTT, double t2, double DISTANCE_HEN, double GOC_HEN, double t3, double DISTANCE_HEN2, double GOC_HEN2) {
        double so1V2 = so1 / 10.0;
        double DISTANCE_HEN_V2 = DISTANCE_HEN / 10.0;
        double DISTANCE_HEN2_V2 = DISTANCE_HEN2 / 10.0;
        // Own ship's run in each interval, with times treated as minutes, e.g. tinhtande 12 over 5
        // minutes gives 1.
        double m1 = tinhtande*((t2-t1)/60.0);
        double m2 = tinhtande*((t3-t2)/60.0);
        try {
            // Own ship's track is built first. Each fix is then stepped from the own-ship position
            // of its own time: the first from the origin and the later ones from the points just
            // built.
            tinhvandong.vitricuoi(0, 0, m1, COURSE);
            double lat1 = tinhvandong.POS2lat;
            double long1 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(lat1, long1, m2, COURSE);
            double lat2 = tinhvandong.POS2lat;
            double long2 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(0, 0, so1V2, HCTT);
            double lat3 = tinhvandong.POS2lat;
            double long3 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(lat1, long1, DISTANCE_HEN_V2, GOC_HEN);
            double lat4 = tinhvandong.POS2lat;
            double long4 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(lat2, long2, DISTANCE_HEN2_V2, GOC_HEN2);
            double lat5 = tinhvandong.POS2lat;
            double long5 = tinhvandong.POS2long;
            tinhvandong.lxDrome( lat3, long3, lat4, long4);
            // Each leg speed is that leg's lxDrome distance over its own duration in hours.
            double qsk1 = tinhvandong.DISlxDrome/((t2 - t1)/60.0);
            tinhvandong.lxDrome(lat4, long4, lat5, long5);
            double qsk2 = tinhvandong.DISlxDrome/((t3 - t2)/60.0);

            kqTinh_VK = (qsk1 + qsk2) *0.5;

            tinhvandong.lxDrome( lat3, long3, lat4, long4);
            double qsk3 = tinhvandong.DIRlxDrome;
            tinhvandong.lxDrome(lat4, long4, lat5, long5);
            double qsk4 = tinhvandong.DIRlxDrome;

            // E.g. leg directions 350 and 10 with a signed turn of +20 give 350 + 10 = 360 before
            // handle_angle. A plain average would give 180.
            kqTinh_HCK = tinhvandong.handle_angle(qsk3 + tinhvandong.CalReAngle(qsk4, qsk3) * 0.5);

            kqTinh_Dmin = calTV_Dmin(HCTT, so1V2, GOC_HEN2, DISTANCE_HEN2_V2);

        } catch (Exception ex) {
            kqTinh_HCK = -1;
            kqTinh_VK = -1;
        }

    }
    /**
     * Same scheme as TargetData3Xn, extended to four fixes and three legs. It averages three leg
     * speeds, averages the three leg directions as signed turns from the first leg, and takes Dmin
     * from the fourth fix.
     */
    public void TargetData4Xn(double COURSE, double tinhtande, double t1, double so1, double HCTT, double t2, double DISTANCE_HEN, double GOC_HEN, double t3, double DISTANCE_HEN2, double GOC_HEN2, double t4, double DISTANCE_HEN3, double GOC_HEN3) {
        double so1V2 = so1 / 10.0;
        double DISTANCE_HEN_V2 = DISTANCE_HEN / 10.0;
        double DISTANCE_HEN2_V2 = DISTANCE_HEN2 / 10.0;
        double DISTANCE_HEN3_V2 = DISTANCE_HEN3 / 10.0;
        double m1 = tinhtande*((t2-t1)/60.0);
        double m2 = tinhtande*((t3-t2)/60.0);
        double m3 = tinhtande*((t4-t3)/60.0);
        try {
            tinhvandong.vitricuoi(0, 0, m1, COURSE);
            double lat1 = tinhvandong.POS2lat;
            double long1 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(lat1, long1, m2, COURSE);
            double lat2 = tinhvandong.POS2lat;
            double long2 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(lat2, long2, m3, COURSE);
            double lat3 = tinhvandong.POS2lat;
            double long3 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(0, 0, so1V2, HCTT);
            double lat4 = tinhvandong.POS2lat;
            double long4 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(lat1, long1, DISTANCE_HEN_V2, GOC_HEN);
            double lat5 = tinhvandong.POS2lat;
            double long5 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(lat2, long2, DISTANCE_HEN2_V2, GOC_HEN2);
            double lat6 = tinhvandong.POS2lat;
            double long6 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(lat3, long3, DISTANCE_HEN3_V2, GOC_HEN3);
            double lat7 = tinhvandong.POS2lat;
            double long7 = tinhvandong.POS2long;
            tinhvandong.lxDrome( lat4, long4, lat5, long5);
            double qsk1 = (tinhvandong.DISlxDrome/((t2 - t1)/60.0));
            tinhvandong.lxDrome(lat5, long5, lat6, long6);
            double qsk2 = (tinhvandong.DISlxDrome/((t3 - t2)/60.0));
            tinhvandong.lxDrome(lat6, long6, lat7, long7);
            double qsk3 = (tinhvandong.DISlxDrome/((t4 - t3)/60.0));

            kqTinh_VK = (qsk1 + qsk2 + qsk3) / 3.0;

            tinhvandong.lxDrome( lat4, long4, lat5, long5);
            double qsk4 = (tinhvandong.DIRlxDrome);
            tinhvandong.lxDrome(lat5, long5, lat6, long6);
            double qsk5 = (tinhvandong.DIRlxDrome);
            tinhvandong.lxDrome(lat6, long6, lat7, long7);
            double qsk6 = (tinhvandong.DIRlxDrome);

            // The first leg's own turn is zero, so it is left out of the sum but still counted in
            // the divisor. E.g. legs 80, 90 and 100 give 80 + (10 + 20) / 3 = 90.
            kqTinh_HCK = tinhvandong.handle_angle(qsk4 + (tinhvandong.CalReAngle(qsk5, qsk4) + tinhvandong.CalReAngle(qsk6, qsk4))/ 3.0);

            kqTinh_Dmin = calTV_Dmin(HCTT, so1V2, GOC_HEN3, DISTANCE_HEN3_V2);

        } catch (Exception ex) {
            kqTinh_HCK = -1;
            kqTinh_VK = -1;
        }

    }
    /**
     * Same scheme with five fixes and four legs. Speed and direction are averaged over the four
     * legs, and Dmin comes from the fifth fix.
     */
    public void TargetData5Xn(double COURSE, double tinhtande, double t1, double so1, double HCTT, double t2, double DISTANCE_HEN, double GOC_HEN, double t3, double DISTANCE_HEN2, double GOC_HEN2, double t4, double DISTANCE_HEN3, double GOC_HEN3, double t5, double DISTANCE_HEN4, double GOC_HEN4) {
        double so1V2 = so1 / 10.0;
        double DISTANCE_HEN_V2 = DISTANCE_HEN / 10.0;
        double DISTANCE_HEN2_V2 = DISTANCE_HEN2 / 10.0;
        double DISTANCE_HEN3_V2 = DISTANCE_HEN3 / 10.0;
        double DISTANCE_HEN4_V2 = DISTANCE_HEN4 / 10.0;
        double m1 = tinhtande*((t2-t1)/60.0);
        double m2 = tinhtande*((t3-t2)/60.0);
        double m3 = tinhtande*((t4-t3)/60.0);
        double m4 = tinhtande*((t5-t4)/60.0);
        try {
            tinhvandong.vitricuoi(0, 0, m1, COURSE);
            double lat1 = tinhvandong.POS2lat;
            double long1 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(lat1, long1, m2, COURSE);
            double lat2 = tinhvandong.POS2lat;
            double long2 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(lat2, long2, m3, COURSE);
            double lat3 = tinhvandong.POS2lat;
            double long3 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(lat3, long3, m4, COURSE);
            double lat4 = tinhvandong.POS2lat;
            double long4 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(0, 0, so1V2, HCTT);
            double lat5 = tinhvandong.POS2lat;
            double long5 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(lat1, long1, DISTANCE_HEN_V2, GOC_HEN);
            double lat6 = tinhvandong.POS2lat;
            double long6 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(lat2, long2, DISTANCE_HEN2_V2, GOC_HEN2);
            double lat7 = tinhvandong.POS2lat;
            double long7 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(lat3, long3, DISTANCE_HEN3_V2, GOC_HEN3);
            double lat8 = tinhvandong.POS2lat;
            double long8 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(lat4, long4, DISTANCE_HEN4_V2, GOC_HEN4);
            double lat9 = tinhvandong.POS2lat;
            double long9 = tinhvandong.POS2long;
            tinhvandong.lxDrome( lat5, long5, lat6, long6);
            double qsk1 = (tinhvandong.DISlxDrome/((t2 - t1)/60.0));
            tinhvandong.lxDrome(lat6, long6, lat7, long7);
            double qsk2 = (tinhvandong.DISlxDrome/((t3 - t2)/60.0));
            tinhvandong.lxDrome(lat7, long7, lat8, long8);
            double qsk3 = (tinhvandong.DISlxDrome/((t4 - t3)/60.0));
            tinhvandong.lxDrome(lat8, long8, lat9, long9);
            double qsk4 = (tinhvandong.DISlxDrome/((t5 - t4)/60.0));

            kqTinh_VK = (qsk1 + qsk2 + qsk3 + qsk4) / 4.0;

            tinhvandong.lxDrome( lat5, long5, lat6, long6);
            double qsk5 = (tinhvandong.DIRlxDrome);
            tinhvandong.lxDrome(lat6, long6, lat7, long7);
            double qsk6 = (tinhvandong.DIRlxDrome);
            tinhvandong.lxDrome(lat7, long7, lat8, long8);
            double qsk7 = (tinhvandong.DIRlxDrome);
            tinhvandong.lxDrome(lat8, long8, lat9, long9);
            double qsk8 = (tinhvandong.DIRlxDrome);

            // E.g. legs 80, 90, 100 and 110 give 80 + (10 + 20 + 30) / 4 = 95.
            kqTinh_HCK = tinhvandong.handle_angle(qsk5 + (tinhvandong.CalReAngle(qsk6, qsk5) + tinhvandong.CalReAngle(qsk7, qsk5) + tinhvandong.CalReAngle(qsk8, qsk5))/ 4.0);

            kqTinh_Dmin = calTV_Dmin(HCTT, so1V2, GOC_HEN4, DISTANCE_HEN4_V2);

        } catch (Exception ex) {
            kqTinh_HCK = -1;
            kqTinh_VK = -1;
        }

    }

    /**
     * Returns ten times the perpendicular distance given by the angle between the two lines, for
     * the scaled values the callers pass. The relative bearing is a plain difference with no wrap.
     * A zero atan denominator returns -1. E.g. RB 90, so1 3 and DISTANCE_HEN 4: atan(3 / -4) is
     * about -36.87 degrees, whose sine is -0.6, giving |10 * 4 * -0.6| = 24.
     */
    public double calTV_Dmin(double HCTT, double so1, double GOC_HEN, double DISTANCE_HEN) {
        double RELATIVEbearing = 0;
        RELATIVEbearing = GOC_HEN - HCTT;
        double cosRELATIVEbearing = Math.cos(Math.toRadians(RELATIVEbearing));
        double x1 = cosRELATIVEbearing * so1 - DISTANCE_HEN;
        double result = 0;
        if(x1 == 0) {
            result = -1;
        }
        else {
            result = Math.abs(10.0 * DISTANCE_HEN * Math.sin(Math.atan(Math.sin(Math.toRadians(RELATIVEbearing)) * so1 / (so1 * Math.cos(Math.toRadians(RELATIVEbearing)) - DISTANCE_HEN))));
        }
        return result;
    }

    /**
     * Written only by TargetData3XP.
     */
    double HUONGMOI;




    /**
     * Outputs of TDTD_T: target heading and speed, -1 when no answer.
     */
    double TDTD_T_kqH, TDTD_T_kqV;
    // Tinh toan TDsuy diem neu biet tai thoi diem QS hai tau cia T1 & T2 va quang duong ma HAI tau YY di duoc
    public void TDTD_T(double COURSE, double tinhtande, double GOC_HEN, double DISTANCE_HEN, double GOC_HEN2, double DISTANCE_HEN2, double t) {
        // Rejected only when both ranges are zero. Both comparisons are evaluated, since & does
        // not short-circuit.
        if (DISTANCE_HEN == 0 & DISTANCE_HEN2 == 0) {
            TDTD_T_kqH = -1;
            TDTD_T_kqV = -1;
            return;
        }
        // Converts minutes to hours for own ship's run below.
        double dt = t / 60.0;
        try {
            // Both bearings pass through azimuth_reverse before they are used to step the target
            // positions.
            GOC_HEN = tinhvandong.azimuth_reverse(GOC_HEN);
            GOC_HEN2 = tinhvandong.azimuth_reverse(GOC_HEN2);
            // The first target position is stepped from the origin. The second is stepped from own
            // ship's position after its run along COURSE.
            tinhvandong.vitricuoi(0, 0, DISTANCE_HEN, GOC_HEN);
            double lat1 = tinhvandong.POS2lat;
            double long1 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(0, 0, tinhtande * dt, COURSE);
            double lat2 = tinhvandong.POS2lat;
            double long2 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(lat2, long2, DISTANCE_HEN2, GOC_HEN2);
            double lat3 = tinhvandong.POS2lat;
            double long3 = tinhvandong.POS2long;
            tinhvandong.lxDrome(lat1, long1, lat3, long3);
            TDTD_T_kqH = tinhvandong.DIRlxDrome;
            // The zero-time case is caught only after the position work. Otherwise speed is
            // distance over hours, e.g. 2 over 0.25 gives 8.
            if (dt != 0) {
                TDTD_T_kqV = tinhvandong.DISlxDrome / dt;
                if ((TDTD_T_kqH == 0) & (TDTD_T_kqV == 0)) {
                    TDTD_T_kqH = -1;
                    TDTD_T_kqV = -1;
                }
            }
            else {
                TDTD_T_kqH = -1;
                TDTD_T_kqV = -1;
            }
        } catch (Exception ex) {
            TDTD_T_kqH = -1;
            TDTD_T_kqV = -1;
        }
    }

    /**
     * Outputs of TDKC_T: two candidate headings and the anti_H from calANTI for each.
     */
    public double TDKC_T_kqH1, TDKC_T_kqH2, TDKC_T_kqP1, TDKC_T_kqP2;
    // Tinh toan hai huong de dat khoang cach DAIKC sau thoi gian t
    public void TDKC_T(double so1, double TV1, double HTT, double kc, double TVPTT, double DAIKC, double t) {
        try {
            if (kc == 0) {
                TDKC_T_kqH1 = -1;
                TDKC_T_kqH2 = -1;
                TDKC_T_kqP1 = -1;
                TDKC_T_kqP2 = -1;
                return;
            }
            double DRpa = tinhvandong.azimuth_reverse(HTT);
            double RELATIVEbearing = tinhvandong.CalReAngle(DRpa, so1);
            // M1 is own ship's run over t.
            double M1 = TV1 * t;
            // Range after own ship's run, by the law of cosines, since kc * 2 * TV1 * t equals 2 *
            // kc * M1. E.g. kc 5, M1 3 and RB 90 give sqrt(34) ≈ 5.83.
            double kcT = Math.sqrt(Math.pow(kc, 2) + Math.pow(M1, 2) - kc * 2 * TV1 * t * Math.cos(Math.toRadians(RELATIVEbearing)));
            if (kcT == 0) {
                TDKC_T_kqH1 = -1;
                TDKC_T_kqH2 = -1;
                TDKC_T_kqP1 = -1;
                TDKC_T_kqP2 = -1;
                return;
            }
            // kcT is already known to be nonzero, so this product is zero only when TVPTT or t is
            // zero. It is the divisor of the acos ratio.
            if (kcT * TVPTT * t == 0) {
                TDKC_T_kqH1 = -1;
                TDKC_T_kqH2 = -1;
                TDKC_T_kqP1 = -1;
                TDKC_T_kqP2 = -1;
                return;
            }
            double M2 = TVPTT * t;
            double tuso = Math.pow(kcT, 2) + Math.pow(M2, 2) - Math.pow(DAIKC, 2);
            double mauso = kcT * 2 * TVPTT * t;
            // Keeps the acos argument within range, e.g. kcT 5, M2 4 and DAIKC 3 give (25 + 16 -
            // 9) / 40 = 0.8, so goc is about 36.87.
            if (Math.abs(tuso / mauso) <= 1) {
                double goc = Math.toDegrees(Math.acos((Math.pow(kcT, 2) + Math.pow(M2, 2) - Math.pow(DAIKC, 2)) / mauso));
                // Only the upper bound of the asin argument is tested here. A value below -1 gives
                // NaN headings rather than -1.
                if (Math.sin(Math.toRadians(RELATIVEbearing)) * M1 / kcT <= 1) {
                    // Both headings share one base angle and differ by 2 * goc, one on each side.
                    double HPTT1 = Math.toDegrees(Math.asin(Math.sin(Math.toRadians(RELATIVEbearing)) * M1 / kcT)) + HTT + goc;
                    double HPTT2 = Math.toDegrees(Math.asin(M1 * Math.sin(Math.toRadians(RELATIVEbearing)) / kcT)) + HTT - goc;
                    HPTT1 = tinhvandong.handle_angle(HPTT1);
                    HPTT2 = tinhvandong.handle_angle(HPTT2);
                    // calANTI takes the time in minutes. Each call replaces anti_H, so the first
                    // value is saved before the second call.
                    double tphut = t * 60;
                    tinhvandong.calANTI(tphut, kc, HTT, so1, TV1, HPTT1, TVPTT);
                    double anti_H1 = tinhvandong.anti_H;
                    tinhvandong.calANTI(tphut, kc, HTT, so1, TV1, HPTT2, TVPTT);
                    double anti_H2 = tinhvandong.anti_H;
                    TDKC_T_kqH1 = HPTT1;
                    TDKC_T_kqH2 = HPTT2;
                    TDKC_T_kqP1 = anti_H1;
                    TDKC_T_kqP2 = anti_H2;
                    // All four outputs must be exactly zero for this reset to apply.
                    if ((HPTT1 == 0) & (HPTT2 == 0) & (anti_H1 == 0) & (anti_H2 == 0)) {
                        TDKC_T_kqH1 = -1;
                        TDKC_T_kqH2 = -1;
                        TDKC_T_kqP1 = -1;
                        TDKC_T_kqP2 = -1;
                    }
                    return;
                }
                TDKC_T_kqH1 = -1;
                TDKC_T_kqH2 = -1;
                TDKC_T_kqP1 = -1;
                TDKC_T_kqP2 = -1;
                return;
            }
            TDKC_T_kqH1 = -1;
            TDKC_T_kqH2 = -1;
            TDKC_T_kqP1 = -1;
            TDKC_T_kqP2 = -1;
        } catch (Exception ex) {
            TDKC_T_kqH1 = -1;
            TDKC_T_kqH2 = -1;
            TDKC_T_kqP1 = -1;
            TDKC_T_kqP2 = -1;
        }
    }

    // Ham bam duong ra du theo cau lenh
    // HAI tau QH vao gap nhau o diem M (tai HAI tau DS tuong doi: Xo1 & Yo1) sau t1, va thoi gian dich chuyen khi biet duong that (bpt) tai diem N (DST d,h)
    public void TDTD_V_turn(double COURSE, double tinhtande, double GOC_HEN, double DISTANCE_HEN, double TV2, double GOC_HEN2, double DISTANCE_HEN2, double t2, double bank, double radius) {
        // The first TDTD_V run gives the heading used as the target of the turn, kept in chhk.
        TDTD_V(COURSE, tinhtande, GOC_HEN, DISTANCE_HEN, TV2, GOC_HEN2, DISTANCE_HEN2);
        double chhk = TDTD_V_kqH;
        // t2 is used here as an angle, the heading before the turn, and rangle is the turn from it
        // to chhk.
        double rangle = tinhvandong.CalReAngle(chhk, t2);
        // The turn's middle heading, e.g. t2 0 and rangle 60 give 30.
        double So1 = tinhvandong.handle_angle(t2 + rangle / 2.0);
        // Chord of the turning arc, e.g. radius 1 and rangle 60 give 2 * 1 * 0.5 = 1.
        double m = Math.abs(radius * 2 * Math.sin(Math.toRadians(rangle / 2)));
        // Time scaled by the size of the turn, e.g. bank 3 and rangle 60 give 1.
        double E = bank / 180 * Math.abs(rangle);
        tinhvandong.vitricuoi(0, 0, m, So1);
        double lat1 = tinhvandong.POS2lat;
        double long1 = tinhvandong.POS2long;
        // Distance own ship covers in E minutes, e.g. tinhtande 12 and E 1 give 0.2.
        double s = tinhtande * E / 60;
        tinhvandong.vitricuoi(0, 0, s, COURSE);
        double lat2 = tinhvandong.POS2lat;
        double long2 = tinhvandong.POS2long;
        // HCMD and TVmd are the direction and distance from own ship's point on COURSE to the
        // chord end.
        tinhvandong.lxDrome(lat2, long2, lat1, long1);
        double HCMD = tinhvandong.DIRlxDrome;
        double TVmd = tinhvandong.DISlxDrome;
        tinhvandong.vitricuoi(0, 0, DISTANCE_HEN, tinhvandong.azimuth_reverse(GOC_HEN));
        double lat3 = tinhvandong.POS2lat;
        double long3 = tinhvandong.POS2long;
        tinhvandong.vitricuoi(0, 0, DISTANCE_HEN2, tinhvandong.azimuth_reverse(GOC_HEN2));
        double lat4 = tinhvandong.POS2lat;
        double long4 = tinhvandong.POS2long;
        // The second observation is shifted by TVmd against HCMD, which moves the fix to account
        // for the turn.
        tinhvandong.vitricuoi(lat4, long4, TVmd, tinhvandong.azimuth_reverse(HCMD));
        double lat5 = tinhvandong.POS2lat;
        double long5 = tinhvandong.POS2long;
        tinhvandong.lxDromeC(lat3, long3, lat5, long5);
        double HUONGTaudichuyen = tinhvandong.DIRlxDrome;
        double QDTaudichuyen = tinhvandong.DISlxDrome;
        // The bearing and distance from the origin to the shifted fix become the second
        // observation for the final TDTD_V run. If that run gives -1, the -1 passes through the
        // rounding.
        tinhvandong.lxDromeC(0, 0, lat5, long5);
        TDTD_V(COURSE, tinhtande, GOC_HEN, DISTANCE_HEN, TV2, tinhvandong.azimuth_reverse(tinhvandong.DIRlxDrome), tinhvandong.DISlxDrome);
        // Each stored value passes through LAMTRON with 10.
        TDTD_V_turn_kqH = tinhvandong.LAMTRON(TDTD_V_kqH, 10);
        TDTD_V_turn_kqT = tinhvandong.LAMTRON(TDTD_V_kqT, 10);
        TDTD_V_turn_kqGQ = tinhvandong.LAMTRON(rangle, 10);
        TDTD_V_turn_kqTlv = tinhvandong.LAMTRON(E, 10);
        TDTD_V_turn_kqHtg = tinhvandong.LAMTRON(So1, 10);
        TDTD_V_turn_kqSMlv = tinhvandong.LAMTRON(m, 10);
        TDTD_V_turn_kqSKlv = tinhvandong.LAMTRON(s, 10);
        TDTD_V_turn_kqHCM_tinh = tinhvandong.LAMTRON(chhk, 10);
        TDTD_V_turn_kqHTro = tinhvandong.LAMTRON(HCMD, 10);
        TDTD_V_turn_kqSro = tinhvandong.LAMTRON(TVmd, 10);
    }
    /**
     * Values from the first TDTD_V run and the turn chord, rounded the same way as the outputs
     * above.
     */
    public double TDTD_V_turn_kqHCM_tinh, TDTD_V_turn_kqHTro, TDTD_V_turn_kqSro;

    // Tinh toan TD vao diem gap nhau o phia truoc tau minh khi biet tai thoi diem QS hai tau cia T1 & T2 va van toc HAI tau YY
    public void TDTD_V(double COURSE, double tinhtande, double GOC_HEN, double DISTANCE_HEN, double TV2, double GOC_HEN2, double DISTANCE_HEN2) {
        try {
            // Rejected only when both ranges are zero. The TV2 check next prevents a division by
            // zero in the sine ratio.
            if ((DISTANCE_HEN == 0) & (DISTANCE_HEN2 == 0)) {
                TDTD_V_kqH = -1;
                TDTD_V_kqT = -1;
                return;
            }
            if (TV2 == 0) {
                TDTD_V_kqT = -1;
                TDTD_V_kqH = -1;
                return;
            }
            GOC_HEN = tinhvandong.azimuth_reverse(GOC_HEN);
            GOC_HEN2 = tinhvandong.azimuth_reverse(GOC_HEN2);
            // Both target positions are stepped from the origin, and lxDromeA then gives the
            // relative track and its length.
            tinhvandong.vitricuoi(0, 0, DISTANCE_HEN, GOC_HEN);
            double lat1 = tinhvandong.POS2lat;
            double long1 = tinhvandong.POS2long;
            tinhvandong.vitricuoi(0, 0, DISTANCE_HEN2, GOC_HEN2);
            double lat2 = tinhvandong.POS2lat;
            double long2 = tinhvandong.POS2long;
            tinhvandong.lxDromeA(lat1, long1, lat2, long2);
            double TDTD_01 = tinhvandong.DIRlxDrome;
            double TDKC_01 = tinhvandong.DISlxDrome;
            // Sine rule for the meeting heading, e.g. COURSE - TDTD_01 = 30, tinhtande 10 and TV2
            // 20 give 0.25, an asin of about 14.48 degrees.
            double value = Math.sin(Math.toRadians(COURSE - TDTD_01)) * tinhtande / TV2;
            if (Math.abs(value) <= 1) {
                TDTD_V_kqH = tinhvandong.handle_angle(TDTD_01 + Math.toDegrees(Math.asin(value)));
                // Time in minutes is the relative distance over the speed of the difference
                // vector. A zero radicand gives Infinity or NaN rather than -1.
                TDTD_V_kqT = TDKC_01 * 60 / Math.sqrt(Math.pow(tinhtande, 2) + Math.pow(TV2, 2) - tinhtande * 2 * TV2 * Math.cos(Math.toRadians(COURSE - TDTD_V_kqH)));
                if ((TDTD_V_kqH == 0) & (TDTD_V_kqT == 0)) {
                    TDTD_V_kqH = -1;
                    TDTD_V_kqT = -1;
                }
                return;
            }
            // Reached only when the sine ratio is out of range.
            TDTD_V_kqT = -1;
            TDTD_V_kqH = -1;
        } catch (Exception ex) {
            TDTD_V_kqT = -1;
            TDTD_V_kqH = -1;
        }
    }
    /**
     * Relative track direction saved by TDTD_H. It stays set even when TDTD_H later rejects the
     * case.
     */
    double TDTD_H_Kro;
    double TDTD_H_kqV, TDTD_H_kqT;
    // Ham tinh toan TD vao diem gap nhau o phia truoc tau minh khi biet tai thoi diem quan sat hai tau cia T1 & T2
    public void TDTD_H(double COURSE, double TH2, double tinhtande, double GOC_HEN, double DISTANCE_HEN, double GOC_HEN2, double DISTANCE_HEN2) {
        // Runs only unless both ranges are zero. Every rejection below sets the time and speed to
        // -1.
        if (!((DISTANCE_HEN == 0) & (DISTANCE_HEN2 == 0))) {
            try {
                GOC_HEN = tinhvandong.handle_angle(GOC_HEN);
                GOC_HEN2 = tinhvandong.handle_angle(GOC_HEN2);
                double DRpa1 = tinhvandong.azimuth_reverse(GOC_HEN);
                double DRpa2 = tinhvandong.azimuth_reverse(GOC_HEN2);
                tinhvandong.vitricuoi(0, 0, DISTANCE_HEN, DRpa1);
                double lat1 = tinhvandong.POS2lat;
                double long1 = tinhvandong.POS2long;
                tinhvandong.vitricuoi(0, 0, DISTANCE_HEN2, DRpa2);
                double lat2 = tinhvandong.POS2lat;
                double long2 = tinhvandong.POS2long;
                tinhvandong.lxDrome(lat1, long1, lat2, long2);
                TDTD_H_Kro = tinhvandong.DIRlxDrome;
                double TVtd = tinhvandong.DISlxDrome;
                // Angle sizes between the relative track and COURSE, between the relative track
                // and TH2, and between TH2 and COURSE.
                double HCTTMVCHHK = Math.abs(tinhvandong.CalReAngle(COURSE, TDTD_H_Kro));
                double HCBPTMVCHHK = Math.abs(tinhvandong.CalReAngle(TH2, TDTD_H_Kro));
                double C = Math.abs(tinhvandong.CalReAngle(TH2, COURSE));
                // Headings more than 90 degrees apart are rejected, e.g. COURSE 0 and TH2 100.
                if (C > 90) {
                    TDTD_H_kqT = -1;
                    TDTD_H_kqV = -1;

                    return;
                }
                else {
                    if (!(Math.sin(Math.toRadians(COURSE - TDTD_H_Kro)) == 0)) {
                        if (!(tinhtande <= 0)) {
                            // Law of sines for the speed, e.g. an angle of 30 on top, tinhtande 10
                            // and 90 below give 5.
                            TDTD_H_kqV = Math.sin(Math.toRadians(HCBPTMVCHHK)) * tinhtande / Math.sin(Math.toRadians(HCTTMVCHHK));
                            if (!(TDTD_H_kqV < 0)) {
                                // The radicand must be positive before its square root divides the
                                // relative distance.
                                if (Math.pow(tinhtande, 2) + Math.pow(TDTD_H_kqV, 2) - 2 * tinhtande * TDTD_H_kqV * Math.cos(Math.toRadians(C)) > 0) {
                                    //Tinh toan cu ly di chuyen
                                    TDTD_H_kqT = TVtd * 60 / Math.sqrt(Math.pow(tinhtande, 2) + Math.pow(TDTD_H_kqV, 2) - 2 * tinhtande * TDTD_H_kqV * Math.cos(Math.toRadians(C)));
                                    if ((TDTD_H_kqT == 0) & (TDTD_H_kqV == 0)) {
                                        TDTD_H_kqT = -1;
                                        TDTD_H_kqV = -1;

                                        return;
                                    }
                                    else {

                                        //Kiem tra lai
                                        tinhvandong.vitricuoi(0, 0, TDTD_H_kqV * TDTD_H_kqT / 60, COURSE);
                                        double lat3 = tinhvandong.POS2lat;
                                        double long3 = tinhvandong.POS2long;
                                        tinhvandong.vitricuoi(0, 0, DISTANCE_HEN, GOC_HEN);
                                        double lat4 = tinhvandong.POS2lat;
                                        double long4 = tinhvandong.POS2long;
                                        tinhvandong.vitricuoi(lat4, long4, TDTD_H_kqT * tinhtande / 60, TH2);
                                        double lat5 = tinhvandong.POS2lat;
                                        double long5 = tinhvandong.POS2long;
                                        tinhvandong.lxDrome(lat3, long3, lat5, long5);
                                        // Both bearings are rounded to whole degrees before
                                        // comparing, e.g. 45.4 and 47 give 45 and 47, a difference
                                        // of 2, which is rejected.
                                        double SS = Math.round(Math.abs((double) Math.round(tinhvandong.DIRlxDrome) - Math.round(GOC_HEN2)));
                                        if (SS > 1) {
                                            TDTD_H_kqT = -1;
                                            TDTD_H_kqV = -1;

                                            return;
                                        }
                                        //end kiem tra


                                    }
                                }
                                else {
                                    TDTD_H_kqT = -1;
                                    TDTD_H_kqV = -1;

                                    return;
                                }
                            }
                            else {
                                TDTD_H_kqT = -1;
                                TDTD_H_kqV = -1;

                                return;
                            }
                        }
                        else {
                            TDTD_H_kqT = -1;
                            TDTD_H_kqV = -1;

                            return;
                        }
                    }
                    else {
                        TDTD_H_kqT = -1;
                        TDTD_H_kqV = -1;

                        return;
                    }
                }
            } catch (Exception ex) {
                TDTD_H_kqT = -1;
                TDTD_H_kqV = -1;

                return;
            }
        }
        else {
            TDTD_H_kqT = -1;
            TDTD_H_kqV = -1;

            return;
        }
    }


}
