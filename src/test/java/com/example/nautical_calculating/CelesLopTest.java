/*
 * Robolectric tests for celes_lop's star and Sun sight tabs. Calculate starts a result activity,
 * and result reads that Intent's double array from bundle "bundle", key "description". Index 0 is
 * latitude, 1 longitude, 2 Hc, 3 Ho, 4 intercept in minutes and 5 azimuth. The Intent is also kept
 * in started, so starlop_kq or sunlop_kq can be built from it and their map text checked.
 */
package com.example.nautical_calculating;

import static com.example.nautical_calculating.CelesAlmanacTest.deg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CelesLopTest {

    static Fragment tab(celes_lop a, int i) {
        ((androidx.viewpager2.widget.ViewPager2) a.findViewById(R.id.viewPaperTV2)).setCurrentItem(i, false);
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentByTag("f" + i);
    }

    /**
     * result overwrites this field on every call, so it always holds the Intent read last.
     */
    static Intent started;

    static double[] result(celes_lop a) {
        // getNextStartedActivity consumes the Intent, and a null one would throw on the next line.
        started = shadowOf(a).getNextStartedActivity();
        return started.getBundleExtra("bundle").getDoubleArray("description");
    }

    // Diphda (star 4), 21 June 2022 22:00 UT, AP 10°N 106°E. By hand: SHA 348°49', Dec S17°52'
    // (J2000 349°06.2', S17°59.2' moved by 22.5 years of precession); GHA Aries from GMST
    // 280.46062 + 360.98564736629 n (n = 8207.4167 days) = 240.0793°; LHA = 240.0793 + 106 + 348.8220
    // - 360 = 334.9013°; sin Hc = sin10 sin(-17.864) + cos10 cos(-17.864) cos334.9013 -> Hc 52.708°.
    // Ho from 52°51': dip 5.57', refraction 0.76' -> 52°44.67' = 52.7445°; intercept +2.2'
    @Test
    public void starSightGivesHcAzimuthAndInterceptOnTheMap() {
        celes_lop a = Robolectric.buildActivity(celes_lop.class).setup().visible().get();
        Fragment f = tab(a, 0);
        // No field is typed, so the tab's defaults supply Diphda, 22:00 UT, the assumed position
        // and 52°51'.
        f.getView().findViewById(R.id.imagebuttonCALC_STAR_LOP).performClick();
        double[] r = result(a);
        assertEquals(10, r[0], 0);
        assertEquals(106, r[1], 0);
        assertEquals(52.708, r[2], 0.02);
        assertEquals(52.7445, r[3], 0.005);
        assertEquals(138.2, r[5], 0.2);
        assertEquals(3, r[6], 0);
        starlop_kq kq = Robolectric.buildActivity(starlop_kq.class, started).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        String t = ((TextView) kq.findViewById(R.id.textMap_StarLop)).getText().toString();
        assertTrue(t, t.startsWith("4. Diphda (β Cet)\nHc 52º42'"));
        // The intercept is (52.7445 − 52.708)·60 ≈ 2.2'.
        assertEquals(2.2, r[4], 0.05);
        assertTrue(t, t.contains("Intercept 2.2"));
    }

    // 28 June 2022 03:00 UT, AP 10°N 106°E, lower limb 58°29': dip 1.76'·sqrt(10) = 5.57', refraction
    // 0.61', parallax 0.08', semidiameter (June) 15.8' -> Ho 58°38.70' = 58.6450°; upper limb 58.1183°
    @Test
    public void sunSightGivesHoAndInterceptAgainstTheSunsHc() {
        celes_lop a = Robolectric.buildActivity(celes_lop.class).setup().visible().get();
        Fragment f = tab(a, 1);
        EditText ic = f.getView().findViewById(R.id.editTextSunLop_IC);
        // The index-correction field is emptied to check that calculate rewrites it as "0".
        ic.setText("");
        f.getView().findViewById(R.id.imagebuttonCALC_Sun_LOP).performClick();
        assertEquals("0", ic.getText().toString());
        double[] r = result(a);
        Tv tv = new Tv();
        // The expected Hc and azimuth come from calling Hc_Ac_MATTROIa directly with the tab's
        // default date, time and position and reading HcmtT and AcmtT.
        tv.Hc_Ac_MATTROIa(28, 6, 2022, 10, 106, 3);
        assertEquals(tv.HcmtT, r[2], 1e-9);
        assertEquals(58.6450, r[3], 0.002);
        // The intercept must be exactly (Ho − Hc) in minutes of arc.
        assertEquals((r[3] - r[2]) * 60, r[4], 1e-9);
        assertEquals(tv.AcmtT, r[5], 1e-9);
        sunlop_kq kq = Robolectric.buildActivity(sunlop_kq.class, started).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        String t = ((TextView) kq.findViewById(R.id.textMap_SunLop)).getText().toString();
        assertTrue(t, t.startsWith("Hc 58º36'") && t.contains("Ho 58º38'"));
        ((android.widget.Spinner) f.getView().findViewById(R.id.spinSun_Mepdo)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        f.getView().findViewById(R.id.imagebuttonCALC_Sun_LOP).performClick();
        assertEquals(58.1183, result(a)[3], 0.002);
    }

    @Test
    public void sightRulesRejectBadValuesAndLockedFields() {
        celes_lop a = Robolectric.buildActivity(celes_lop.class).setup().visible().get();
        Fragment f = tab(a, 0);
        EditText oc = f.getView().findViewById(R.id.editTextStarLop_OCdo);
        // A sextant altitude of 86° is refused with a dialog.
        oc.setText("86");
        f.getView().findViewById(R.id.imagebuttonCALC_STAR_LOP).performClick();
        assertEquals("Error in value of Sextant Altitude", Screens.dialogTitle());
        oc.setText("52");
        EditText utc = f.getView().findViewById(R.id.editTextStarLop_UTCgio);
        // With UTC hour 10 the star case starts no activity, so nothing is recorded.
        utc.setText("10");
        f.getView().findViewById(R.id.imagebuttonCALC_STAR_LOP).performClick();
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        utc.setText("22");
        ((EditText) f.getView().findViewById(R.id.editTextStarLop_VDdo)).setText("95");
        ((EditText) f.getView().findViewById(R.id.editTextStarLop_VDph)).setText("30");
        f.getView().findViewById(R.id.imagebuttonCALC_STAR_LOP).performClick();
        // Latitude degrees of 95 are rewritten as 5.0, and with 30' the latitude sent is 5.5°.
        assertEquals("5.0", ((EditText) f.getView().findViewById(R.id.editTextStarLop_VDdo)).getText().toString());
        assertEquals(5.5, result(a)[0], 1e-9);
        ((EditText) f.getView().findViewById(R.id.editTextStarLop_OCgi)).setText("30");
        f.getView().findViewById(R.id.imagebuttonCALC_STAR_LOP).performClick();
        assertEquals(ws.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
