/*
 * Plain JUnit tests with no Robolectric runner. Each makes a new Tv, calls one of its methods, and
 * checks the return value or the public fields the call leaves set. Each test builds its own
 * instance, so no state is carried between tests.
 */
package com.example.nautical_calculating;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CelesTvTest {

    // Sun at Tromsø 69°39'N 18°58'E: midnight sun on 21 June (-2, never sets to -0.833°), polar
    // night on 21 December (-1, never rises to it); at 80°S in June the Sun stays below -6°
    @Test
    public void sunThatNeverCrossesTheAltitudeGivesTheFailureCodes() {
        Tv tv = new Tv();
        // The arguments are latitude, longitude, day, month, year, target altitude and two further
        // codes. A return of −2 means the altitude is never reached from above, and −1 means it is
        // never reached from below.
        assertEquals(-2, tv.BI_HOa(69.65, 18.97, 21, 6, 2022, -0.833, 1, 1), 0);
        assertEquals(-1, tv.BI_HOa(69.65, 18.97, 21, 12, 2022, -0.833, 2, 1), 0);
        assertEquals(-1, tv.BI_HOa(-80, 18.97, 21, 6, 2022, -6, 1, 1), 0);
    }

    @Test
    public void zoneTimeCarriesIntoTheNextDayAndLeapDay() {
        Tv tv = new Tv();
        // 20 h with −10 gives 20 + 10 = 30 h, which carries to 6 h on the next day and across the
        // year to 1/1/2023.
        tv.tinhTg(20, 31, 12, 2022, -150, -10);
        assertEquals(6, tv.TgNew, 1e-9);
        assertEquals("1/1/2023", tv.NgayNew + "/" + tv.ThangNew + "/" + tv.NamNew);
        // 23 h with −3 gives 26 h, so 28 February 2024 moves to 29 February because 2024 is a leap
        // year.
        tv.tinhTg(23, 28, 2, 2024, -45, -3);
        assertEquals("29/2/2024", tv.NgayNew + "/" + tv.ThangNew + "/" + tv.NamNew);
        assertEquals(-3, tv.Muigio(-45), 0);
        // 179/15 = 11.93, which rounds to zone 12; likewise −45/15 = −3 above.
        assertEquals(12, tv.tinhmuigio(179), 0);
    }

    // Rigorous precession from J2000 (Meeus 21.2: zeta, z, theta) to 2022.5 against the catalogue's
    // annual changes, for Sirius and Polaris (SHA compared on the sky, i.e. times cos dec), within about 1 minute of arc
    @Test
    public void starPositionsFollowPrecessionFromJ2000() {
        Tv tv = new Tv();
        tv.LAPDSSAO_ENG();
        for (int i : new int[]{17, 57}) {
            dsSAO s = tv.arrayListSAO.get(i);
            // T = 0.225 Julian centuries is 22.5 years after J2000, and `as` converts arcseconds
            // to radians.
            double T = 0.225, as = Math.PI / 180 / 3600;
            double zeta = (2306.2181 * T + 0.30188 * T * T) * as, z = (2306.2181 * T + 1.09468 * T * T) * as;
            double th = (2004.3109 * T - 0.42665 * T * T) * as;
            // Right ascension is taken as 360° − getTSO, and declination comes from getXVSO.
            double a0 = Math.toRadians(360 - s.getTSO()), d0 = Math.toRadians(s.getXVSO());
            double A = Math.cos(d0) * Math.sin(a0 + zeta);
            double B = Math.cos(th) * Math.cos(d0) * Math.cos(a0 + zeta) - Math.sin(th) * Math.sin(d0);
            double C = Math.sin(th) * Math.cos(d0) * Math.cos(a0 + zeta) + Math.cos(th) * Math.sin(d0);
            double ra = Math.toDegrees(Math.atan2(A, B) + z), dec = Math.toDegrees(Math.asin(C));
            // Year 2022 is passed with the other time arguments at 0. XvsT and XKNsT are then
            // compared with the rigorous declination and right ascension.
            tv.Hc_Ac_SAO(s.getTSO(), s.getDTSO(), s.getXVSO(), s.getDXVSO(), 0, 2022, 0);
            assertEquals(dec, tv.XvsT, 0.01);
            // Wraps the difference into −180..180, so 359.9° against 0.1° gives −0.2° rather than
            // 359.8°.
            double dRa = ((tv.XKNsT - ra) % 360 + 540) % 360 - 180;
            // Multiplying by cos dec turns the right-ascension gap into an angle on the sky. 0.02°
            // is about 1.2'.
            assertEquals(0, dRa * Math.cos(Math.toRadians(dec)), 0.02);
        }
    }

    // Azimuths 045 and 225 give parallel lines: no crossing, the assumed position stays
    @Test
    public void parallelLinesOfPositionLeaveTheAssumedPosition() {
        Tv tv = new Tv();
        // Azimuths 45 and 225 are 180° apart, so the lines are parallel, and VD_hdc and KD_hdc
        // must keep the assumed 10 and 106.
        tv.HIEUDOCAO(45, 225, 3, 2, 10, 106);
        assertEquals(10, tv.VD_hdc, 0);
        assertEquals(106, tv.KD_hdc, 0);
    }
}
