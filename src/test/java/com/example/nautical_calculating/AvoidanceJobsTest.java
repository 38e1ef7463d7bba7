/*
 * Runs every Manoeuvring job from its example 1 and checks each result screen against
 * independently computed answers. Each test loads an example into an input screen, taps calculate,
 * starts the result screen from the Intent that tap produced, and reads labelled numbers from it.
 * Tolerances follow the precision each screen shows.
 */
package com.example.nautical_calculating;

import static com.example.nautical_calculating.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One run per job of the Manoeuvring tab rows 0-6, each through its example 1. The known answers
 * come from plane relative-motion geometry (own ship at the origin, target position = bearing and
 * distance, relative velocity = target velocity - own velocity), worked out apart from the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AvoidanceJobsTest {

    @Test
    public void targetMotionFromThreeObservations() {
        // Own 006° 18 kn; target at 0/2/4 min on 330° 10.45, 332° 9.3, 335° 8.1 NM:
        // mean leg course 104.96°, mean leg speed 29.92 kn; the line from the first to the last
        // mark passes 2.97 NM off (3.0 shown).
        target_motion s = start(target_motion.class);
        // Loads example 1 from the screen's example list into the inputs.
        example(s, R.id.imagebutton_target_motion_baitap, R.id.lv_target_motion_bt, 1);
        tap(s, R.id.imagebuttonMuctieus_calc);
        // The result screen is started from the Intent the input screen produced, so the extras it
        // carries are what gets tested.
        target_motion_kq r = start(target_motion_kq.class, next(s));
        assertEquals(104.96, number(r, R.id.textViewHtk_Vk_KQ_Htk, R.string.lblHuongdiTauMTt), 0.1);
        assertEquals(29.92, number(r, R.id.textViewHtk_Vk_KQ_Vk, R.string.lblVantocTauMTt), 0.05);
        assertEquals(2.97, number(r, R.id.textViewHtk_Vk_KQ_Dmin, R.string.lblKHOANGCACH_Dmin), 0.05);
        // Checks only that a bitmap plot was drawn, not what it shows.
        assertTrue(((ImageView) r.findViewById(R.id.imageviewTARGET_MOTION)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void closestPointOfApproach() {
        // Own 120° 21 kn, target 161° 14 kn on 056° 10 NM: CPA 3.85 NM on 348.6° after 39.8 min.
        tinhtruoc_tmin s = start(tinhtruoc_tmin.class);
        // Worked check: with x east and y north, the relative velocity is (4.56 - 18.19, -13.24 +
        // 10.50) = (-13.63, -2.74) kn, which is 13.90 kn toward 258.6°. The target starts at p =
        // (8.29, 5.59). Then t = -(p·v)/|v|² = 128.3/193.2 = 0.664 h = 39.8 min, and p + vt =
        // (-0.76, 3.78) is 3.85 NM on 348.6°.
        example(s, R.id.imagebutton_Tinhtruoctmin_baitap, R.id.lv_Tinhtruoctmin_bt, 1);
        tap(s, R.id.imagebuttonTINHDONtmin_calc);
        tinhtruoc_tmin_kq r = start(tinhtruoc_tmin_kq.class, next(s));
        assertEquals(348.64, number(r, R.id.textViewTINHDONtmin_kq_P, R.string.lblPHUONGVI_Dmin), 0.1);
        assertEquals(39.84, number(r, R.id.textViewTINHDONtmin_kq_T, R.string.lblTHOIGIAN_Dmin), 0.1);
        assertEquals(3.85, number(r, R.id.textViewTinhtruoc_tmin_D, R.string.lblKHOANGCACH_Dmin), 0.1);
    }

    @Test
    public void bearingAndDistanceAfterATime() {
        // Same ships, 53 min ahead: 310.26° 4.91 NM.
        tinhtruoc s = start(tinhtruoc.class);
        example(s, R.id.imagebutton_Tinhtruoc_baitap, R.id.lv_Tinhtruoc_bt, 1);
        tap(s, R.id.imagebuttonTINHDONs_calc);
        tinhtruoc_kq r = start(tinhtruoc_kq.class, next(s));
        // Worked check: at t = 53/60 h, p + vt = (8.29 - 12.04, 5.59 - 2.42) = (-3.75, 3.17). That
        // is 4.91 NM, bearing 360 - 49.74 = 310.26°.
        assertEquals(310.26, number(r, R.id.textViewTINHDON_kq_P, R.string.lblPHUONGVI), 0.05);
        assertEquals(4.91, number(r, R.id.textViewTINHDON_kq_D, R.string.lblDV_kqHKC_Khoangcach), 0.01);
    }

    @Test
    public void timeToReachADistance() {
        // Same ships closing from 10 to 8 NM: the range reads 8.0 NM (below 8.05) after 9.32 min,
        // on 050.1°.
        tinhtruoc_t s = start(tinhtruoc_t.class);
        example(s, R.id.imagebutton_Tinhtruoct_baitap, R.id.lv_Tinhtruoct_bt, 1);
        tap(s, R.id.imagebuttonTINHDONt_calc);
        tinhtruoc_t_kq r = start(tinhtruoc_t_kq.class, next(s));
        assertEquals(50.07, number(r, R.id.textViewTINHDONt_kq_P, R.string.lblPHUONGVI), 0.1);
        // Worked check: solving |p + vt| = 8.05 gives 193.24t² - 256.58t + 35.20 = 0, so t =
        // 0.1554 h = 9.32 min. Exactly 8 NM would take 9.57 min, so the screen steps until the
        // range drops below 8.05 and rounds to 8.0.
        assertEquals(9.32, number(r, R.id.textViewTINHDONt_kq_T, R.string.lblThoigian), 0.05);
    }

    @Test
    public void avoidanceByCourseFromBearingAndDistance() {
        // Own 010° 24 kn, target 268° 18 kn on 039° 6 NM: Dmin 0.36 NM. After a 3 min delay the
        // target is on 037.7° 4.36 NM; to pass at 2 NM own ship steers 047.95° (5.88 min) or
        // 323.35° (11.50 min).
        saomua_ha s = start(saomua_ha.class);
        example(s, R.id.imagebutton_tranhva2_baitap, R.id.lv_tranhva2_bt, 1);
        tap(s, R.id.imagebuttonTranhvaN_TinhDmin);
        // Dmin is read from the input screen itself, before any result screen opens.
        assertEquals(0.36, number(s, R.id.textViewTranhvaN_Dmin, R.string.lblKHOANGCACH_Dmin), 0.005);
        pick(s, R.id.lv_TranhvaN, 0);
        tranhva_kq r = start(tranhva_kq.class, next(s));
        String[] lines = text(r, R.id.textViewTVHKQ).split("\n");
        assertEquals(47.95, Double.parseDouble(lines[0].replaceAll("^\\D*([\\d.]+).*", "$1")), 0.05);
        assertEquals(323.35, Double.parseDouble(lines[1].replaceAll("^\\D*([\\d.]+).*", "$1")), 0.05);
        // The spaces around each time require the value to stand alone, so the 11.50-minute answer
        // must be printed as 11.5, without the trailing zero.
        assertTrue(text(r, R.id.textViewTVHKQ).contains(" 5.88 ") && text(r, R.id.textViewTVHKQ).contains(" 11.5 "));
    }

    @Test
    public void avoidanceBySpeedFromObservations() {
        // Own 010° 24 kn; target on 040° 9, 039.5° 7.9, 039° 6.8 NM at 0/2/4 min: target 268.4° 18.4
        // kn, Dmin 0.48 NM. After 3 min, slowing to 11.16 kn passes at 2 NM, in 12.18 min.
        bautroisao s = start(bautroisao.class);
        example(s, R.id.imagebutton_tranhva_baitap, R.id.lv_tranhva_bt, 1);
        tap(s, R.id.imagebuttonTranhva_HTKVK);
        assertEquals(268.40, number(s, R.id.textViewTranhva_HTK_VK, R.string.lblHUONGDI), 0.05);
        assertEquals(18.43, number(s, R.id.textViewTranhva_HTK_VK, R.string.lblVantoc), 0.05);
        assertEquals(0.48, number(s, R.id.textViewTranhva_Dmin, R.string.lblKHOANGCACH_Dmin), 0.05);
        pick(s, R.id.lv_Tranhva, 1);
        tranhva_v_map m = start(tranhva_v_map.class, next(s));
        // Both numbers come from one text view, found through different labels.
        assertEquals(11.16, number(m, R.id.tvTranhvaV_kq, R.string.lblVANTOC), 0.02);
        assertEquals(12.18, number(m, R.id.tvTranhvaV_kq, R.string.lblThoigian), 0.02);
        // The map must show exactly two markers and at least one line.
        assertEquals(2, m.map.getMarkers().size());
        assertFalse(m.map.getPolylines().isEmpty());
    }

    @Test
    public void approachWhenTheTargetIsFaster() {
        // Own 20 kn, target 280° 24 kn on 010° 8 NM. Steady bearing is out of reach; the least
        // distance 4.42 NM comes on course 313.6° after 30.1 min, and 5 NM is reached soonest on
        // 333.13° in 15.0 min.
        tiepcan_v_lonhon s = start(tiepcan_v_lonhon.class);
        example(s, R.id.imagebutton_Vlon_baitap, R.id.lv_Vlon_bt, 1);
        tap(s, R.id.imagebuttonKNtiepcan_calc);
        // The steady-bearing button stays disabled because that approach cannot be reached; only
        // the least-distance and the 5-NM buttons can be used.
        assertFalse(s.findViewById(R.id.button_khanang_P).isEnabled());
        tap(s, R.id.button_khanang_Dmin);
        Intent dmin = next(s);
        assertEquals(tiepcan_dmin_kq.class.getName(), dmin.getComponent().getClassName());
        // The least-distance Intent's extras hold course, time and distance in that order. Time
        // gets the looser 0.15 tolerance.
        assertEquals(313.6, extras(dmin)[0], 0.05);
        assertEquals(30.1, extras(dmin)[1], 0.15);
        assertEquals(4.42, extras(dmin)[2], 0.01);
        tap(s, R.id.button_khanang_D);
        Intent d = next(s);
        assertEquals(tdkc_tmin_kq.class.getName(), d.getComponent().getClassName());
        // The fixed-distance Intent's extras hold course first and time second.
        assertEquals(333.13, extras(d)[0], 0.02);
        assertEquals(15.0, extras(d)[1], 0.02);
    }
}
