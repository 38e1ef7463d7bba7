/*
 * Runs one calculation per test through the real screen: type a few fields, tap compute, read the
 * result text. Fields the test does not type keep the values the screen starts with, so several
 * tests depend on the screen's own defaults or preloaded samples. Checks use contains or endsWith
 * on formatted text, so number format, the degree sign and unit strings are all part of what is
 * tested.
 */
package com.example.nautical_calculating;

import static com.example.nautical_calculating.MarineNavRecordsTest.select;
import static com.example.nautical_calculating.Screens.start;
import static com.example.nautical_calculating.Screens.tap;
import static com.example.nautical_calculating.Screens.text;
import static com.example.nautical_calculating.Screens.type;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One job per test, run as a user would: open the screen, type, tap, read the result. */
@RunWith(RobolectricTestRunner.class)
public class MarineNavJobsTest {

    @Test
    public void planeSailing60MilesNorthEast() {
        // d lat = 60 cos 45º = 42.43' -> 10º42'25.6'' N; departure 60 sin 45º = 42.43 nm;
        // mean lat 10º21.2', d long = 42.43 / cos 10.354º = 43.13' -> 106º43'07.7'' E
        plane_sailing_plus a = start(plane_sailing_plus.class);
        // Only the course and the start are typed; the 60 nm distance is the value the screen
        // already holds.
        type(a, R.id.editTextPlane_HT, "45");
        type(a, R.id.editTextPlane_VDdo, "10");
        type(a, R.id.editTextPlane_KDdo, "106");
        tap(a, R.id.imagebuttonPlane_calc);
        String kq = text(a, R.id.textMap_Plane_Sailing);
        // The suffix pins the departure, 42.43, followed by the screen's unit string.
        assertTrue(kq, kq.contains("10º42'25.6'' N ; 106º43'7.7'' E") && kq.endsWith(" 42.43 " + a.getString(R.string._HAILY)));
    }

    @Test
    public void traverseOfTwoLegsEndsWhereTheLegsAddUp() {
        traverse_sailing_plus a = start(traverse_sailing_plus.class);
        // Clearing first makes sure only the two legs typed below are summed.
        tap(a, R.id.buttonTDD_clear);
        // 60 min at 6 kn on 000 (6 nm north), then 30 min at 12 kn on 180 (6 nm south): back at the start
        type(a, R.id.editTextTDD_tm, "60"); type(a, R.id.editTextTDD_Course, "0"); type(a, R.id.editTextTDD_Speed, "6");
        tap(a, R.id.buttonTDD_add);
        type(a, R.id.editTextTDD_tm, "30"); type(a, R.id.editTextTDD_Course, "180"); type(a, R.id.editTextTDD_Speed, "12");
        tap(a, R.id.buttonTDD_add);
        tap(a, R.id.imagebuttonTDD_calc);
        // The legs cancel, so the result equals the start position the screen already holds.
        assertTrue(text(a, R.id.textViewTraverseKQ), text(a, R.id.textViewTraverseKQ).contains("40º00'0.0'' N ; 070º00'0.0'' W"));
    }

    @Test
    public void currentTriangleGivesCourseAndSpeedOverGround() {
        // 12 kn on 000 with a 5 kn current setting 090: 13 kn (5-12-13) on atan(5/12) = 22.6º
        btt a = start(btt.class);
        // The 12 kn speed is not typed; it is the value the screen starts with.
        type(a, R.id.editTextBTT_HT, "0");
        type(a, R.id.editTextBTT_Hd, "90");
        type(a, R.id.editTextBTT_Vd, "5");
        tap(a, R.id.imagebuttonTinhgiodong_calc);
        String kq = text(a, R.id.textViewBTT_KQ);
        assertTrue(kq, kq.contains(" 22.6º") && kq.contains(" 13.0 "));
    }

    @Test
    public void headingToSteerAgainstACurrent() {
        // Track 000 at 12 kn through the water, current 090 at 2 kn: steer 360 - asin(2/12) = 350.4º,
        // made good 12 cos(9.59º) = 11.8 kn
        btn a = start(btn.class);
        // Speed and current rate are not typed; the test relies on the screen's 12 kn and 2 kn.
        type(a, R.id.editTextBTN_HTT, "0");
        type(a, R.id.editTextBTN_Hd, "90");
        tap(a, R.id.imagebuttonDGD_calc);
        String kq = text(a, R.id.textViewBTN_KQ);
        assertTrue(kq, kq.contains(" 350.4º") && kq.contains(" 11.8 "));
    }

    @Test
    public void rhumbLineAlongTheEquator() {
        // 0º to 1º E on the equator: course 090, 60 nm
        TinhHuongKC a = start(TinhHuongKC.class);
        type(a, R.id.editTextHuongvaKC_VD1do, "0");
        type(a, R.id.editTextHuongvaKC_KD1do, "0");
        type(a, R.id.editTextHuongvaKC_VD2do, "0");
        type(a, R.id.editTextHuongvaKC_KD2do, "1");
        tap(a, R.id.imagebuttonTinhHuong_KC_calc);
        // A 1º difference in longitude at latitude 0 is 60' × cos 0 = 60 nm, due east.
        assertTrue(text(a, R.id.textViewHLXc), text(a, R.id.textViewHLXc).endsWith(" 90.0º"));
        assertTrue(text(a, R.id.textViewKCLXc), text(a, R.id.textViewKCLXc).contains(" 60.0 "));
    }

    @Test
    public void greatCircleAlongTheParallel45() {
        // 45N 0E to 45N 90E: cos d = sin²45 + cos²45 cos 90 = 0.5, d = 60º = 3600 nm;
        // tan C = sin 90 / (cos45 tan45) gives 54.74º; final course 180 - 54.74 = 125.26º;
        // vertex: cos lat = cos45 sin 54.74 gives 54º44', tan dlong = 1/(sin45 tan54.74) = 1 gives 45º E
        cungvonglon a = start(cungvonglon.class);
        type(a, R.id.editTextHuongvaKC_VD1do, "45");
        type(a, R.id.editTextHuongvaKC_KD1do, "0");
        type(a, R.id.editTextHuongvaKC_VD2do, "45");
        type(a, R.id.editTextHuongvaKC_KD2do, "90");
        tap(a, R.id.imagebuttonTinhHuong_KC_calc);
        assertTrue(text(a, R.id.textViewHOTc), text(a, R.id.textViewHOTc).endsWith(" 54.74º"));
        // The 60º great-circle arc is 60 × 60 = 3600 nm.
        assertTrue(text(a, R.id.textViewKCOTc), text(a, R.id.textViewKCOTc).contains(" 3600.0 "));
        assertTrue(text(a, R.id.textViewHOT2c), text(a, R.id.textViewHOT2c).endsWith(" 125.26º"));
        assertTrue(text(a, R.id.textViewVlat), text(a, R.id.textViewVlat).contains("54º44'"));
        String vlong = text(a, R.id.textViewVlong); // the course is rounded to 0.01º first: within 1' of 45º
        assertTrue(vlong, vlong.contains("045º00'") || vlong.contains("044º59'"));
    }

    @Test
    public void greatCircleDueSouthAlongAMeridian() {
        cungvonglon a = start(cungvonglon.class); // 20N 106E to 10N 106E: 180º all the way, 600 nm
        type(a, R.id.editTextHuongvaKC_VD1do, "20");
        type(a, R.id.editTextHuongvaKC_KD1do, "106");
        type(a, R.id.editTextHuongvaKC_VD2do, "10");
        type(a, R.id.editTextHuongvaKC_KD2do, "106");
        tap(a, R.id.imagebuttonTinhHuong_KC_calc);
        assertTrue(text(a, R.id.textViewHOTc), text(a, R.id.textViewHOTc).endsWith(" 180.0º"));
        // 10º of latitude along a meridian is 10 × 60 = 600 nm, on course 180.
        assertTrue(text(a, R.id.textViewKCOTc), text(a, R.id.textViewKCOTc).contains(" 600.0 "));
    }

    @Test
    public void greatCircleVertexLiesInTheDeparturesHemisphere() {
        // cos latV = |cos lat1 sin C|: 37º48' N 122º25' W -> 35º N 140º E sets out on 302.6º, vertex
        // 48º16' N; 34º S 18º30' E -> 31º55' S 115º50' E sets out on 120.7º, vertex 44º30' S
        cungvonglon a = start(cungvonglon.class);
        type(a, R.id.editTextHuongvaKC_VD1do, "37"); type(a, R.id.editTextHuongvaKC_VD1ph, "48");
        type(a, R.id.editTextHuongvaKC_KD1do, "122"); type(a, R.id.editTextHuongvaKC_KD1ph, "25");
        // Item 1 of the longitude spinner has to give W for the 122º25' W departure.
        select(a, R.id.spinTinh_huong_kcKD1, 1);
        type(a, R.id.editTextHuongvaKC_VD2do, "35"); type(a, R.id.editTextHuongvaKC_KD2do, "140");
        tap(a, R.id.imagebuttonTinhHuong_KC_calc);
        String vlat = text(a, R.id.textViewVlat);
        assertTrue(vlat, vlat.contains("48º16'") && vlat.endsWith(" N"));

        cungvonglon s = start(cungvonglon.class);
        // Item 1 of the latitude spinners sets S for both southern latitudes.
        type(s, R.id.editTextHuongvaKC_VD1do, "34"); select(s, R.id.spinTinh_huong_kcVD1, 1);
        type(s, R.id.editTextHuongvaKC_KD1do, "18"); type(s, R.id.editTextHuongvaKC_KD1ph, "30");
        type(s, R.id.editTextHuongvaKC_VD2do, "31"); type(s, R.id.editTextHuongvaKC_VD2ph, "55");
        select(s, R.id.spinTinh_huong_kcVD2, 1);
        type(s, R.id.editTextHuongvaKC_KD2do, "115"); type(s, R.id.editTextHuongvaKC_KD2ph, "50");
        tap(s, R.id.imagebuttonTinhHuong_KC_calc);
        vlat = text(s, R.id.textViewVlat);
        assertTrue(vlat, vlat.contains("44º30'") && vlat.endsWith(" S"));
    }

    @Test
    public void meridionalPartsOfLatitude30() {
        // sphere: ln tan 60º x 3437.79 = 1888.40'; WGS-84 ellipsoid: minus 11.51' = 1876.89'
        vddd a = start(vddd.class);
        // Nothing is typed, so latitude 30 is the value the screen starts with.
        tap(a, R.id.imagebuttonVDDD_calc);
        assertTrue(text(a, R.id.textViewVDDD_KQcau).endsWith(" 1888.4'"));
        assertTrue(text(a, R.id.textViewVDDD_KQelip).endsWith(" 1876.89'"));
    }

    @Test
    public void turningCircleOfAQuarterTurn() {
        // R 0.5 nm at 12 kn: 0.955 x 12 / 0.5 = 22.9º/min, 90º in 3.9 min,
        // wheel-over R tan 45º + 185.2 m = 0.6 nm
        luonvong a = start(luonvong.class);
        // 185.2 m is 0.1 nm; added to R tan 45º = 0.5 nm it gives the 0.6 nm wheel-over distance.
        type(a, R.id.editTextLuonvong_Ltau, "185.2");
        tap(a, R.id.imagebuttonLUONVONG_calc);
        assertTrue(text(a, R.id.lineLuonvong_KQ_gocquay).endsWith(" 90.0º Starboard"));
        assertTrue(text(a, R.id.lineLuonvong_KQ_Vquay).contains(" 22.9"));
        assertTrue(text(a, R.id.lineLuonvong_KQ_T).contains(" 3.9 "));
        assertTrue(text(a, R.id.lineLuonvong_KQ_D1).contains(" 0.6 "));
    }

    @Test
    public void echoSounderCorrectionAtZeroDegrees() {
        // 0 ºC, 35 ‰, 100 m (mean depth 5 m): c = 1449.14 + 0.160272 x 5 = 1449.94 m/s,
        // correction 100 x (1449.94 / 1500 - 1) = -3.34 m
        hcds a = start(hcds.class);
        // Temperature, salinity and depth are all the screen's starting values.
        tap(a, R.id.imagebuttonHCDS_calc);
        assertTrue(text(a, R.id.textViewHCDS_KQ), text(a, R.id.textViewHCDS_KQ).endsWith(" -3.34 m"));
    }

    @Test
    public void errorsOfTheFiveSampleMeasurements() {
        // 40.3 40 40.5 40.1 40.7: mean 40.32, sum of squares 0.328, m = sqrt(0.328/4) = 0.29,
        // M = 0.2864 / sqrt 5 = 0.13
        tinh_saiso a = start(tinh_saiso.class);
        // The five sample measurements are the ones the screen is preloaded with.
        tap(a, R.id.imagebuttonSaiso_calc);
        String kq = text(a, R.id.textViewSaiso_KQ);
        assertTrue(kq, kq.contains(" 0.29\n") && kq.contains(" 0.13\n") && kq.endsWith(" 40.32"));
    }

    @Test
    public void probabilityWithinOneAndTwoMeanSquareErrors() {
        ppx a = start(ppx.class);
        // An interval a equal to m, 2 = 2, is one mean square error.
        type(a, R.id.editTextPpx_m, "2");
        type(a, R.id.editTextPpx_a, "2");
        tap(a, R.id.imagebuttonPpx_calc);
        assertTrue(text(a, R.id.textViewPpx_KQ).endsWith(" 68.27 %"));
        // a = 4 is two mean square errors for the same m = 2.
        type(a, R.id.editTextPpx_a, "4");
        tap(a, R.id.imagebuttonPpx_calc);
        assertTrue(text(a, R.id.textViewPpx_KQ).endsWith(" 95.45 %"));
    }
}
