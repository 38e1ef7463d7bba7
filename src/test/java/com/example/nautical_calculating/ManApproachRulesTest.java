/*
 * Tests the relative-motion calculators oactm, cml, tc_dmin, tsv_main, oacp and daikc through
 * helpers shared from ManApproachJobsTest. Each test starts a screen, loads a numbered worked
 * example into its fields, edits some fields and taps calculate. tap returns the started result
 * intent, and shown pulls the result numbers from it so near can compare them. When a calculation
 * is refused, tap returns null and a new dialog shows instead, which is what refused checks.
 */
package com.example.nautical_calculating;

import static com.example.nautical_calculating.ManApproachJobsTest.example;
import static com.example.nautical_calculating.ManApproachJobsTest.idle;
import static com.example.nautical_calculating.ManApproachJobsTest.near;
import static com.example.nautical_calculating.ManApproachJobsTest.shown;
import static com.example.nautical_calculating.ManApproachJobsTest.start;
import static com.example.nautical_calculating.ManApproachJobsTest.tab;
import static com.example.nautical_calculating.ManApproachJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ManApproachRulesTest {

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The calculation was refused: only the titled result dialog shows and no screen starts. */
    static void refused(Activity a, View root, int calc) {
        // Keeping the dialog that showed before the tap proves the one showing afterwards is new
        // and not left over from an earlier step.
        Dialog before = ShadowDialog.getLatestDialog();
        assertNull(tap(a, root, calc));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != before && d.isShowing());
    }

    @Test
    public void aTargetRunningAwayAlongItsBearingIsNoSpecialCase() {
        // example 1, target on 280º: with the bearing 280º too the result lies between 279.9º and 280.1º
        double[][] r = new double[3][];
        // The three runs differ only in the bearing, in steps of 0.1º around the target's 280º
        // course.
        String[] bearings = {"279.9", "280", "280.1"};
        for (int i = 0; i < 3; i++) {
            Activity a = start(oactm.class);
            View v = a.getWindow().getDecorView();
            example(v, R.id.imagebutton_tdkc_tmin_baitap, R.id.lv_tdkc_tmin_bt, 1);
            type(v, R.id.editTextTDKCs_Tmin_PCM, bearings[i]);
            r[i] = shown(tap(a, v, R.id.imagebuttonTDKCs_Tmin_calc));
        }
        // For each result value k, the middle run must lie between its neighbours, which is when
        // the product of the two successive differences is not negative. For example, 5.0, 5.1,
        // 5.3 gives 0.1 × 0.2 > 0, while a jump such as 5, 9, 5 gives 4 × −4 < 0. The 1e-9 margin
        // absorbs rounding.
        for (int k = 0; k < r[1].length; k++)
            assertTrue(Arrays.toString(r[1]), (r[1][k] - r[0][k]) * (r[2][k] - r[1][k]) >= -1e-9);
    }

    @Test
    public void editingTheGuardedFieldSendsTheCalculateButtonToWs() {
        Activity a = start(cml.class);
        View v = a.getWindow().getDecorView();
        example(v, R.id.imagebutton_CML_baitap, R.id.lv_CML_bt, 1);
        // Setting D0 to 9 after loading example 1 makes the calculate button start ws and finish
        // cml instead of showing a result.
        type(v, R.id.editTextCMLs_D0, "9");
        Intent in = tap(a, v, R.id.imagebuttonCML_calc);
        assertEquals(ws.class.getName(), in.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void bearingsPast360AreReducedAndShownInTheField() {
        Activity a = start(cml.class);
        View v = a.getWindow().getDecorView();
        example(v, R.id.imagebutton_CML_baitap, R.id.lv_CML_bt, 1);
        // 522 − 360 = 162 and 370 − 360 = 10. The reduced values are written back to the fields as
        // doubles, which is why they read "162.0" and "10.0".
        type(v, R.id.editTextCMLs_HTK, "522");
        type(v, R.id.editTextCMLs_PCM, "370");
        Intent in = tap(a, v, R.id.imagebuttonCML_calc);
        assertEquals("162.0", text(v, R.id.editTextCMLs_HTK));
        assertEquals("10.0", text(v, R.id.editTextCMLs_PCM));
        near(new double[]{125.13, 33.25, 4.51}, shown(in));
    }

    @Test
    public void emptyFieldsBecomeZeroAndGiveNoResult() {
        Activity a = start(tc_dmin.class);
        View v = a.getWindow().getDecorView();
        // No example is loaded, so the fields start empty; the refused tap writes "0" into them.
        refused(a, v, R.id.imagebuttonTiepcans_Dmin_calc);
        assertEquals("0", text(v, R.id.editTextTiepcans_Dmin_Vvd));
        assertEquals("0", text(v, R.id.editTextTiepcans_Dmin_D0));
    }

    @Test
    public void speedsThatMakeTheManoeuvreImpossibleGiveNoResult() {
        // cml and tc_dmin are for a ship slower than the target: equal or higher own speed is refused
        Activity a = start(cml.class);
        View v = a.getWindow().getDecorView();
        example(v, R.id.imagebutton_CML_baitap, R.id.lv_CML_bt, 1);
        type(v, R.id.editTextCMLs_Vvd, "15");
        refused(a, v, R.id.imagebuttonCML_calc);

        a = start(tc_dmin.class);
        v = a.getWindow().getDecorView();
        example(v, R.id.imagebutton_tiepcan_dmin_baitap, R.id.lv_tiepcan_dmin_bt, 1);
        // 25 kn is at or above the target speed of example 1, so the refusal rule stated above
        // applies.
        type(v, R.id.editTextTiepcans_Dmin_Vvd, "25");
        refused(a, v, R.id.imagebuttonTiepcans_Dmin_calc);

        // own 15 kn cannot make good 40° relative to a 30 kn target heading 0°
        a = start(tsv_main.class);
        // On tsv_main the fields live on tab 0 of viewPaperTSV, so that page is the root view here
        // rather than the decor view.
        v = tab(a, R.id.viewPaperTSV, 0);
        example(v, R.id.imagebuttonTSV_baitap, R.id.lv_TSV_bt, 1);
        type(v, R.id.editTextTSV_Vk, "30");
        refused(a, v, R.id.imagebuttonTSV_calc);

        // oacp: a target running away along the bearing as fast as own ship is never closed on
        a = start(oacp.class);
        v = a.getWindow().getDecorView();
        example(v, R.id.imagebutton_tdkc_pvkd_baitap, R.id.lv_tdkc_pvkd_bt, 1);
        // The target course is set to the bearing and the target speed to own speed, both copied
        // from the example's own fields, so the case holds whatever numbers example 1 uses.
        type(v, R.id.editTextTDKCs_PTKD_HTK, text(v, R.id.editTextTDKCs_PTKD_PCM));
        type(v, R.id.editTextTDKCs_PTKD_Vk, text(v, R.id.editTextTDKCs_PTKD_Vvd));
        refused(a, v, R.id.imagebuttonTDKCs_PTKD_calc);
    }

    @Test
    public void cmlTellsWhenTheCrossingIsAstern() {
        Activity a = start(cml.class);
        View v = a.getWindow().getDecorView();
        example(v, R.id.imagebutton_CML_baitap, R.id.lv_CML_bt, 2);
        Intent in = tap(a, v, R.id.imagebuttonCML_calc);
        // target 300° 30 kn, own 15 kn, bearing 155°, 16 Nm: crosses 2.79 Nm astern
        near(new double[]{240.0, 42.39, 2.79}, shown(in));
        // CML_kq is built from the same result intent, so its distance text shows the 2.79 Nm
        // figure from the results.
        assertTrue(text(Robolectric.buildActivity(CML_kq.class, in).setup().get().getWindow().getDecorView(), R.id.textViewCML_D)
                .startsWith("Crosses astern of the target at 2.79 "));
    }

    @Test
    public void oactmOpensOutToTheDistanceInLeastTime() {
        Activity a = start(oactm.class);
        View v = a.getWindow().getDecorView();
        // exercise 33: target 40° 24 kn, own 18 kn, bearing 130°, open from 3 to 6 Nm: run straight away
        example(v, R.id.imagebutton_tdkc_tmin_baitap, R.id.lv_tdkc_tmin_bt, 33);
        // The three shown results are checked against these values within near's tolerance.
        near(new double[]{268.47, 6.64, 88.47}, shown(tap(a, v, R.id.imagebuttonTDKCs_Tmin_calc)));
    }

    @Test
    public void daikcConvertsEachDistanceByItsOwnYardsBoxAndNeedsD2BelowD1() {
        Activity a = start(daikc.class);
        View v = a.getWindow().getDecorView();
        example(v, R.id.imagebutton_daikc_baitap, R.id.lv_daikc_bt, 1);
        // Ticking only the second yards box converts D2 alone, and the converted value appears in
        // the field before calculating.
        v.findViewById(R.id.checkBox_daikc_yards2).performClick();
        assertEquals("8101.49", text(v, R.id.editText_daikc_D2));
        Intent in = tap(a, v, R.id.imagebutton_daikc_calc);
        // Only the first four result values are compared.
        near(new double[]{334.74, 8.70, 279.06, 56.80}, Arrays.copyOf(shown(in), 4));

        // Typing 10200 means D2 is no longer below D1, so the tap gives no intent and a dialog
        // shows.
        type(v, R.id.editText_daikc_D2, "10200");
        assertNull(tap(a, v, R.id.imagebutton_daikc_calc));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void relativeBearingTabTakesTheSideFromItsSpinner() {
        Activity a = start(tsv_main.class);
        View v = tab(a, R.id.viewPaperTSV, 1);
        // exercise 6: target 30°, bearings 250° and 320° are 40° and 110° on the target's starboard side
        example(v, R.id.imagebuttonTSVgk_baitap, R.id.lv_TSVgk_bt, 6);
        assertEquals("40.0", text(v, R.id.editTextTSV_GK0));
        assertEquals("110.0", text(v, R.id.editTextTSV_GK1));
        near(new double[]{137.28, 10.82}, shown(tap(a, v, R.id.imagebuttonTSVgk_calc)));

        ((Spinner) v.findViewById(R.id.spinTSV_manGK1)).setSelection(1);
        // Idling lets the spinner's selection reach the screen before the second calculation.
        idle();
        near(new double[]{306.83, 19.04}, shown(tap(a, v, R.id.imagebuttonTSVgk_calc)));
    }
}
