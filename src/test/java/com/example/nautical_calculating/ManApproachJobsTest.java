/*
 * Drives each manoeuvring screen the way a user would and checks its answers against hand-worked
 * values. start and tab bring a screen or tab page up, example loads a listed exercise, and tap
 * presses compute and captures the intent it starts. shown builds the result screen from that
 * intent and scrapes every number it displays, while map presses the result screen's map button
 * and returns the array passed to the chart. Every step ends by draining the main looper, so later
 * helpers see finished UI work. ManApproachRulesTest reuses these helpers.
 */
package com.example.nautical_calculating;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One test per job of the manoeuvring rows 7-17: the user loads worked example 1 from the exercise
 * list (typing the guarded field would open ws instead), taps compute, and reads the result screen. Known answers come from plane vector geometry
 * (relative-motion triangles) worked out apart from the app; the app plots on a small chart, so
 * courses and times agree to a few tenths.
 */
@RunWith(RobolectricTestRunner.class)
public class ManApproachJobsTest {
    /**
     * One absolute tolerance for every array comparison: an expected 125.13 accepts anything from
     * 124.83 to 125.43. This also covers map arrays carrying chart-rounded values, such as 40.1
     * against a shown 39.90.
     */
    static final double TOL = 0.3;

    /**
     * Runs everything queued on the main looper, so clicks, fragment transactions and list
     * callbacks have finished before the next assertion.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * setup() moves the activity through create, start, resume and visible; the idle afterwards
     * lets work posted during those steps finish.
     */
    static Activity start(Class<? extends Activity> c) {
        Activity a = Robolectric.buildActivity(c).setup().get();
        idle();
        return a;
    }

    /** The view of tab f0/f1 of a tabbed screen. */
    static View tab(Activity a, int pager, int i) {
        ((androidx.viewpager2.widget.ViewPager2) a.findViewById(pager)).setCurrentItem(i, false);
        // Without idling, ViewPager2 has not yet added the page's fragment and the lookup returns
        // null. The "f" + position tag is the one FragmentStateAdapter gives its fragments when
        // item ids equal positions.
        idle();
        return ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag("f" + i).getView();
    }

    /** Taps the exercise button, then row n (1-based) of the list. */
    static void example(View root, int button, int list, int n) {
        // The button opens the exercise list. Row n sits at position n - 1, and that value is also
        // passed as the row id.
        root.findViewById(button).performClick();
        ((ListView) root.findViewById(list)).performItemClick(null, n - 1, n - 1);
        // Idling lets the chosen example's values reach the input fields before compute is tapped.
        idle();
    }

    /**
     * Returns null when the tap started no screen, which is how ManApproachRulesTest detects a
     * refused calculation.
     */
    static Intent tap(Activity a, View root, int button) {
        root.findViewById(button).performClick();
        idle();
        // getNextStartedActivity consumes the intent, so a second call returns the one after it or
        // null.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Starts the result screen the intent names and returns every number it shows, in order. */
    static double[] shown(Intent in) {
        // Building the result screen from the captured intent makes it read exactly the extras the
        // calculation screen put there.
        Activity r = Robolectric.buildActivity(resultClass(in), in).setup().get();
        idle();
        List<Double> out = new ArrayList<>();
        // Starts at the content root, so only the layout's own views are scanned. The depth-first
        // child order fixes the order of the returned numbers.
        numbers(r.findViewById(android.R.id.content), out);
        double[] d = new double[out.size()];
        for (int i = 0; i < d.length; i++) d[i] = out.get(i);
        return d;
    }

    static Class<? extends Activity> resultClass(Intent in) {
        try {
            // The intent names its target class explicitly. An unknown name becomes an
            // AssertionError, so the test fails rather than dealing with a checked exception.
            return Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void numbers(View v, List<Double> out) {
        // Buttons and views that are not shown are skipped, so button captions and hidden rows add
        // no numbers.
        if (v instanceof TextView && !(v instanceof android.widget.Button) && v.isShown()) {
            // The lookbehind rejects a match that starts right after a letter, digit, underscore
            // or dot, so the 2 in "V2" is not taken; a leading minus is kept. For example,
            // "Crosses ahead of the target at 4.51 " yields 4.51.
            Matcher m = Pattern.compile("(?<![\\w.])-?\\d+(\\.\\d+)?").matcher(((TextView) v).getText());
            while (m.find()) out.add(Double.parseDouble(m.group()));
        }
        // Recurses into every child, so text views nested at any depth are collected.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) numbers(((ViewGroup) v).getChildAt(i), out);
    }

    /** Starts the result screen, taps its map button and returns the array handed to the map. */
    static double[] map(Intent result, int mapButton, String vandong) {
        Activity r = Robolectric.buildActivity(resultClass(result), result).setup().get();
        // The click only records the map screen's intent in the shadow; the map itself is never
        // launched.
        r.findViewById(mapButton).performClick();
        Intent in = shadowOf(r).getNextStartedActivity();
        assertEquals(tranhva_v_map.class.getName(), in.getComponent().getClassName());
        // Next to the intent's target, this checks the vandong value the Globals application holds
        // after the click.
        assertEquals(vandong, ((Globals) r.getApplication()).getVandong());
        // The numbers travel as a double array under "description", inside a Bundle extra named
        // "bundle".
        return in.getBundleExtra("bundle").getDoubleArray("description");
    }

    /**
     * assertArrayEquals also fails when the lengths differ, so each expected array must list every
     * number shown or passed.
     */
    static void near(double[] expected, double[] actual) {
        assertArrayEquals(expected, actual, TOL);
    }

    @Test
    public void cmlCrossesTheTargetsCourseAtTheWidestAngle() {
        Activity a = start(cml.class);
        View v = a.getWindow().getDecorView();
        example(v, R.id.imagebutton_CML_baitap, R.id.lv_CML_bt, 1);
        Intent in = tap(a, v, R.id.imagebuttonCML_calc);
        // target 162° 15 kn, own 12 kn, bearing 10°, 8.5 Nm: widest angle asin(12/15) = 53.13°
        near(new double[]{125.13, 33.25, 4.51}, shown(in));
        assertTrue(((TextView) Robolectric.buildActivity(CML_kq.class, in).setup().get().findViewById(R.id.textViewCML_D))
                .getText().toString().startsWith("Crosses ahead of the target at 4.51 "));
        // The result course 125.13 is 162 - (90 - 53.13). The map array holds it first, then the
        // inputs: own speed 12, target course 162 and speed 15, bearing 10 and distance 8.5. The
        // time 33.25 comes last.
        near(new double[]{125.13, 12, 162, 15, 10, 8.5, 33.25}, map(in, R.id.imagebuttonCML_MAP, "cml"));
    }

    @Test
    public void cmReachesThePointAheadOfTheTarget() {
        Activity a = start(cm.class);
        View v = a.getWindow().getDecorView();
        example(v, R.id.imagebuttonCM_baitap, R.id.lv_CM_bt, 1);
        Intent in = tap(a, v, R.id.imagebuttonCM_calc);
        // The map array below carries 40.1 and 14.3 against the shown 39.90 and 14.36; both pairs
        // are within TOL.
        near(new double[]{39.90, 14.36}, shown(in));
        near(new double[]{40.1, 22, 162, 15, 10, 9.5, 14.3}, map(in, R.id.imagebuttonCM_MAP, "cm"));
    }

    @Test
    public void tsvFindsCourseAndTimeToTheNewStation() {
        Activity a = start(tsv_main.class);
        View v = tab(a, R.id.viewPaperTSV, 0);
        example(v, R.id.imagebuttonTSV_baitap, R.id.lv_TSV_bt, 1);
        Intent in = tap(a, v, R.id.imagebuttonTSV_calc);
        near(new double[]{17.31, 34.56}, shown(in));
        near(new double[]{17.4, 15, 0, 9, 180, 0, 34.4}, map(in, R.id.imagebuttonTDTD_V_MAP, "tdtd_v"));
    }

    @Test
    public void tstFindsCourseAndSpeedToReachTheStationInTheTime() {
        Activity a = start(tst_main.class);
        View v = tab(a, R.id.viewPaperTST, 0);
        example(v, R.id.imagebuttonTST_baitap, R.id.lvTST_bt, 1);
        Intent in = tap(a, v, R.id.imagebuttonTST_calc);
        near(new double[]{21.49, 32.90}, shown(in));
        near(new double[]{21.5, 32.9, 61, 15, 21, 6.1, 27}, map(in, R.id.imagebuttonTDTD_T_MAP, "tdtd_t"));
    }

    @Test
    public void tshFindsSpeedAndTimeOnAGivenCourse() {
        Activity a = start(tsh_main.class);
        View v = tab(a, R.id.viewPaperTSH, 0);
        example(v, R.id.imagebuttonTSH_baitap, R.id.lvTSH_bt, 1);
        Intent in = tap(a, v, R.id.imagebuttonTSH_calc);
        near(new double[]{35.56, 7.90}, shown(in));
        near(new double[]{80, 35.6, 0, 12, 200, 3, 7.9}, map(in, R.id.imagebuttonTDTD_H_MAP, "tdtd_h"));
    }

    @Test
    public void oactmReachesTheDistanceInLeastTime() {
        Activity a = start(oactm.class);
        View v = a.getWindow().getDecorView();
        example(v, R.id.imagebutton_tdkc_tmin_baitap, R.id.lv_tdkc_tmin_bt, 1);
        Intent in = tap(a, v, R.id.imagebuttonTDKCs_Tmin_calc);
        // heading straight for where the target will be: course, minutes, bearing on arrival
        near(new double[]{343.74, 9.87, 343.74}, shown(in));
        // As in the other map arrays, the result course comes first and the time in minutes last.
        near(new double[]{343.74, 36, 280, 24, 10, 8, 9.87}, map(in, R.id.imagebuttonTDKC_Tmin_MAP, "tdkc_tmin"));
    }

    @Test
    public void oacpClosesOnAConstantBearing() {
        Activity a = start(oacp.class);
        View v = a.getWindow().getDecorView();
        example(v, R.id.imagebutton_tdkc_pvkd_baitap, R.id.lv_tdkc_pvkd_bt, 1);
        Intent in = tap(a, v, R.id.imagebuttonTDKCs_PTKD_calc);
        near(new double[]{352.64, 6.28}, shown(in));
        near(new double[]{352.64, 30, 250, 18, 20, 6, 6.28}, map(in, R.id.imagebuttonTDKC_PTKD_MAP, "tdkc_ptkd"));
    }

    @Test
    public void oactGivesBothCoursesToBeAtTheDistanceAfterTheTime() {
        Activity a = start(oact.class);
        View v = a.getWindow().getDecorView();
        example(v, R.id.imagebutton_tdkc_t_baitap, R.id.lv_tdkc_t_bt, 1);
        Intent in = tap(a, v, R.id.imagebuttonTDKCs_T_calc);
        // course and bearing after 10 min for each of the two solutions
        near(new double[]{124.81, 36.18, 46.33, 134.95}, shown(in));
        // Both solution courses, 124.81 and 46.33, lead the map array and both bearings close it.
        // The map's 36.19 against the shown 36.18 is within TOL.
        near(new double[]{124.81, 46.33, 36, 0, 12, 100, 8, 10, 36.19, 134.95},
                map(in, R.id.imagebuttonTDKC_T_MAP, "tdkc_t"));
    }

    @Test
    public void tcDminGetsAsCloseAsTheSlowerShipCan() {
        Activity a = start(tc_dmin.class);
        View v = a.getWindow().getDecorView();
        // no edition guard here, so the example is typed: target 115° 21 kn, own 15 kn, bearing 10°, 9.5 Nm
        String[] typed = {"115", "21", "15", "10", "9.5"};
        int[] ids = {R.id.editTextTiepcans_Dmin_HTK, R.id.editTextTiepcans_Dmin_Vk, R.id.editTextTiepcans_Dmin_Vvd,
                R.id.editTextTiepcans_Dmin_PCM, R.id.editTextTiepcans_Dmin_D0};
        // The typed values pair with ids by index, so both arrays must keep the same order.
        for (int i = 0; i < ids.length; i++) ((android.widget.EditText) v.findViewById(ids[i])).setText(typed[i]);
        Intent in = tap(a, v, R.id.imagebuttonTiepcans_Dmin_calc);
        near(new double[]{70.58, 33.78, 4.67}, shown(in));
        near(new double[]{70.6, 15, 115, 21, 10, 9.5, 33.8}, map(in, R.id.imagebuttonTiepcan_Dmin_MAP, "tc_dmin"));
    }

    @Test
    public void daikcGivesTheApproachAndThreeLegsRoundTheTarget() {
        Activity a = start(daikc.class);
        View v = a.getWindow().getDecorView();
        example(v, R.id.imagebutton_daikc_baitap, R.id.lv_daikc_bt, 1);
        Intent in = tap(a, v, R.id.imagebutton_daikc_calc);
        // closing 7 -> 5 Nm on the bearing, then 6 Nm chords passing 4 Nm from the target
        near(new double[]{334.74, 8.70, 279.06, 56.80, 5.58, 21.11, 126.45, 20.31}, java.util.Arrays.copyOf(shown(in), 8));
        // For daikc only the size of the map array is checked: 15 values.
        assertEquals(15, map(in, R.id.imagebuttonDAIKC_MAP, "tdkc_daikc").length);
    }

    @Test
    public void tsvLvAllowsForTheTurnAndOpensTheMap() {
        Activity a = start(tsv_lv.class);
        View v = a.getWindow().getDecorView();
        example(v, R.id.imagebuttonTSV_lv_baitap, R.id.lv_TSV_lv_bt, 1);
        Intent in = tap(a, v, R.id.imagebuttonTSV_lv_calc);
        // Here compute opens the map directly, with no result screen in between, so the values are
        // read from the map intent itself.
        assertEquals(tranhva_v_map.class.getName(), in.getComponent().getClassName());
        assertEquals("luonvong", ((Globals) a.getApplication()).getVandong());
        // The picked indices put the array's values in the order the comment below gives them.
        double[] d = in.getBundleExtra("bundle").getDoubleArray("description");
        // course without the turn, turn angle, turn minutes, then the final course and time
        near(new double[]{349.69, 159.69, 4.44, 353.93, 38.62},
                new double[]{d[14], d[12], d[13], d[8], d[9]});
    }
}
