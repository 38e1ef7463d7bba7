/*
 * Checks the input rules and edge cases of the avoidance and approach screens: the time order, cap
 * and numbering of observation rows; required fields; reduction of bearings past 360;
 * yards-to-miles entry; row selection after reloads; and the cases where no manoeuvre exists. In
 * each rejection the test reads the dialog title and checks that no screen was started.
 */
package com.example.nautical_calculating;

import static com.example.nautical_calculating.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AvoidanceRulesTest {

    /**
     * The list's first row is a header, so one is taken off the adapter count to get the number of
     * observation rows.
     */
    private static int rows(target_motion s) {
        return ((ListView) s.findViewById(R.id.lvMuctieus)).getAdapter().getCount() - 1;
    }

    @Test
    public void observationsMustBeNumbersInTimeOrderAndAtMostFive() {
        // The two buttons above are compared in the later rows: starting from three marks at 0, 2
        // and 4 min, a mark at 3 min is refused as out of time order and the count stays 3.
        target_motion s = start(target_motion.class); // opens with marks at 0, 2 and 4 min
        tap(s, R.id.buttonMuctieus_add);
        // Tapping add with the fields as the screen opens gives the empty-input dialog.
        assertEquals(s.getString(R.string.VANDONG_Nhacnho2), dialogTitle());
        type(s, R.id.editTextMuctieus_tm, "3");
        type(s, R.id.editTextMuctieus_bearing, "30");
        type(s, R.id.editTextMuctieus_distance, "7");
        tap(s, R.id.buttonMuctieus_add);
        assertEquals(s.getString(R.string.VANDONG_Nhacnho1), dialogTitle());
        assertEquals(3, rows(s));
        for (String t : new String[]{"6", "8"}) {
            type(s, R.id.editTextMuctieus_tm, t);
            // A bearing of 370 is accepted; picking the row later shows it stored as 10.0, that is
            // 370 - 360.
            type(s, R.id.editTextMuctieus_bearing, "370");
            type(s, R.id.editTextMuctieus_distance, "7");
            tap(s, R.id.buttonMuctieus_add);
        }
        assertEquals(5, rows(s));
        pick(s, R.id.lvMuctieus, 5);
        assertEquals("10.0", text(s, R.id.editTextMuctieus_bearing));
        type(s, R.id.editTextMuctieus_tm, "10");
        // A sixth mark is refused with the cap dialog, and the count stays at five.
        tap(s, R.id.buttonMuctieus_add);
        assertEquals(s.getString(R.string.VANDONG_Nhacnho3a), dialogTitle());
        assertEquals(5, rows(s));
    }

    @Test
    public void targetMotionNeedsOwnCourseSpeedAndTwoObservations() {
        target_motion s = start(target_motion.class);
        tap(s, R.id.imagebuttonMuctieus_calc);
        // The dialogs come in a set order. With no own course the course dialog shows; after
        // course 6 is typed, the next missing input is reported; after the example is loaded and
        // cleared, one mark alone brings the too-few-observations dialog.
        assertEquals(s.getString(R.string.VANDONG_Nhacnho8), dialogTitle());
        type(s, R.id.editTextMuctieus_HTM, "6");
        tap(s, R.id.imagebuttonMuctieus_calc);
        assertEquals(s.getString(R.string.VANDONG_Nhacnho9a), dialogTitle());
        example(s, R.id.imagebutton_target_motion_baitap, R.id.lv_target_motion_bt, 1);
        tap(s, R.id.buttonMuctieus_clear);
        type(s, R.id.editTextMuctieus_tm, "0");
        type(s, R.id.editTextMuctieus_bearing, "330");
        type(s, R.id.editTextMuctieus_distance, "10");
        tap(s, R.id.buttonMuctieus_add);
        tap(s, R.id.imagebuttonMuctieus_calc);
        assertEquals(s.getString(R.string.VANDONG_Nhacnho10), dialogTitle());
        // No Intent is started when input is refused.
        assertNull(next(s));
    }

    @Test
    public void targetCourseIsAveragedAroundNorth() {
        // Own 090° 12 kn; target on 200° 6.00, 215° 5.66, 230.7° 5.75 NM at 0/6/12 min: its legs
        // run 000.3° and 359.8°, so it steers 000.1°, not 180.1°.
        target_motion s = start(target_motion.class);
        // Example 9 is loaded only for its own speed. Clear then removes its marks, and the course
        // and marks are typed in.
        example(s, R.id.imagebutton_target_motion_baitap, R.id.lv_target_motion_bt, 9); // own 12 kn
        tap(s, R.id.buttonMuctieus_clear);
        type(s, R.id.editTextMuctieus_HTM, "90");
        String[][] marks = {{"0", "200", "6"}, {"6", "215", "5.66"}, {"12", "230.7", "5.75"}};
        for (String[] m : marks) {
            type(s, R.id.editTextMuctieus_tm, m[0]);
            type(s, R.id.editTextMuctieus_bearing, m[1]);
            type(s, R.id.editTextMuctieus_distance, m[2]);
            tap(s, R.id.buttonMuctieus_add);
        }
        tap(s, R.id.imagebuttonMuctieus_calc);
        target_motion_kq r = start(target_motion_kq.class, next(s));
        // The assertion is numeric: 0.1 ± 0.1 accepts 0.0 to 0.2, so an answer printed as 359.95°
        // would fail even though it points the same way. An arithmetic mean of 000.3° and 359.8°
        // would give about 180.05°.
        assertEquals(0.1, number(r, R.id.textViewHtk_Vk_KQ_Htk, R.string.lblHuongdiTauMTt), 0.1);
    }

    @Test
    public void typedCourseIsUsedAndBearingsPast360AreReduced() {
        // Example 1 with own course typed as 130 and the bearing as 416 (= 056): plane answer
        // 341.99° 6.12 NM after 53 min.
        tinhtruoc s = start(tinhtruoc.class);
        example(s, R.id.imagebutton_Tinhtruoc_baitap, R.id.lv_Tinhtruoc_bt, 1);
        type(s, R.id.editTextTINHDONs_HT, "130");
        type(s, R.id.editTextTINHDONs_PCM, "416");
        tap(s, R.id.imagebuttonTINHDONs_calc);
        // The typed 416 is written back to the field already reduced, as 56.0.
        assertEquals("56.0", text(s, R.id.editTextTINHDONs_PCM));
        double[] r = extras(next(s));
        assertEquals(341.99, r[0], 0.05);
        assertEquals(6.12, r[1], 0.01);
    }

    @Test
    public void precalculationExamplesShareTheirStartingDistance() {
        tinhtruoc s = start(tinhtruoc.class);
        // Example 17 is loaded into both screens; each must show the same starting distance, 8.65.
        example(s, R.id.imagebutton_Tinhtruoc_baitap, R.id.lv_Tinhtruoc_bt, 17);
        tinhtruoc_t t = start(tinhtruoc_t.class);
        example(t, R.id.imagebutton_Tinhtruoct_baitap, R.id.lv_Tinhtruoct_bt, 17);
        assertEquals("8.65", text(t, R.id.editTextTINHDONt_D0));
        assertEquals("8.65", text(s, R.id.editTextTINHDONs_D0));
    }

    @Test
    public void editingTheExampleTimeOpensTheFullEditionPage() {
        tinhtruoc s = start(tinhtruoc.class);
        example(s, R.id.imagebutton_Tinhtruoc_baitap, R.id.lv_Tinhtruoc_bt, 1);
        type(s, R.id.editTextTINHDONs_T, "30");
        // Changing the example's time sends the user to the full-edition page and finishes this
        // screen, with no result screen opened.
        tap(s, R.id.imagebuttonTINHDONs_calc);
        assertEquals(ws.class.getName(), next(s).getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    @Test
    public void yardsAreConvertedToNauticalMiles() {
        tinhtruoc_t s = start(tinhtruoc_t.class);
        example(s, R.id.imagebutton_Tinhtruoct_baitap, R.id.lv_Tinhtruoct_bt, 1);
        tap(s, R.id.checkBox_Tinhdont_yards1);
        // 10 NM shows as 20253.72 yards, which is 10 × 1852 m / 0.9144 m = 20253.72. The
        // calculation still receives 10.0 NM as extra 6.
        assertEquals("20253.72", text(s, R.id.editTextTINHDONt_D0));
        tap(s, R.id.imagebuttonTINHDONt_calc);
        assertEquals(10.0, extras(next(s))[6], 0.001);

        tinhtruoc_t t = start(tinhtruoc_t.class); // box ticked first: the example's 10 NM come in yards
        tap(t, R.id.checkBox_Tinhdont_yards1);
        example(t, R.id.imagebutton_Tinhtruoct_baitap, R.id.lv_Tinhtruoct_bt, 1);
        assertEquals("20253.72", text(t, R.id.editTextTINHDONt_D0));
        // A lone "." is not a number, so ticking the box leaves it as typed instead of converting
        // it.
        type(t, R.id.editTextTINHDONt_D0, ".");
        tap(t, R.id.checkBox_Tinhdont_yards1); // nothing to convert yet
        assertEquals(".", text(t, R.id.editTextTINHDONt_D0));
    }

    @Test
    public void theHeaderRowOrAReloadedListLeavesNoRowSelected() {
        bautroisao b = start(bautroisao.class);
        example(b, R.id.imagebutton_tranhva_baitap, R.id.lv_tranhva_bt, 1);
        // Picking the header selects no row, so update reports that nothing is selected.
        pick(b, R.id.lv_Tranhva_Ketquado, 0); // the header
        tap(b, R.id.buttonTranhva_update);
        assertEquals(b.getString(R.string.VANDONG_Nhacnho4), dialogTitle());
        for (String t : new String[]{"20", "30"}) {
            type(b, R.id.editTextTranhva_T, t);
            type(b, R.id.editTextTranhva_P, "100");
            type(b, R.id.editTextTranhva_D, "5");
            tap(b, R.id.buttonTranhva_Add);
        }
        pick(b, R.id.lv_Tranhva_Ketquado, 5);
        // Reloading the example rebuilds the list, so the earlier pick of row 5 no longer counts
        // and update again reports no selection.
        example(b, R.id.imagebutton_tranhva_baitap, R.id.lv_tranhva_bt, 1); // three marks again
        tap(b, R.id.buttonTranhva_update);
        assertEquals(b.getString(R.string.VANDONG_Nhacnho4), dialogTitle());

        target_motion s = start(target_motion.class);
        for (String t : new String[]{"6", "8"}) {
            type(s, R.id.editTextMuctieus_tm, t);
            type(s, R.id.editTextMuctieus_bearing, "10");
            type(s, R.id.editTextMuctieus_distance, "7");
            tap(s, R.id.buttonMuctieus_add);
        }
        pick(s, R.id.lvMuctieus, 5);
        example(s, R.id.imagebutton_target_motion_baitap, R.id.lv_target_motion_bt, 1);
        tap(s, R.id.buttonMuctieus_update);
        // The observation screen follows the same rule: after an example reload, update finds no
        // row selected.
        assertEquals(s.getString(R.string.VANDONG_Nhacnho4), dialogTitle());
    }

    @Test
    public void zeroSpeedsGiveNoApproach() {
        tinhtruoc_tmin s = start(tinhtruoc_tmin.class);
        example(s, R.id.imagebutton_Tinhtruoctmin_baitap, R.id.lv_Tinhtruoctmin_bt, 1);
        type(s, R.id.editTextTINHDONtmin_Vm, "0");
        type(s, R.id.editTextTINHDONtmin_Vk, "0");
        // With both speeds 0 the relative speed is 0 and t = -(p·v)/|v|² would divide by zero. The
        // screen shows a result dialog and opens nothing.
        tap(s, R.id.imagebuttonTINHDONtmin_calc);
        assertEquals(s.getString(R.string.lblKetqua), dialogTitle());
        assertNull(next(s));
    }

    @Test
    public void noAvoidanceWhenThereIsNoRiskOfCollision() {
        bautroisao b = start(bautroisao.class);
        example(b, R.id.imagebutton_tranhva_baitap, R.id.lv_tranhva_bt, 1);
        tap(b, R.id.imagebuttonTranhva_HTKVK); // Dmin 0.5 NM
        // A safe distance equal to the computed Dmin of 0.5 NM means no avoidance is needed.
        type(b, R.id.editTextTranhva_Dat, "0.5");
        pick(b, R.id.lv_Tranhva, 0);
        assertEquals(b.getString(R.string.VANDONG_Nhacnho13a), dialogTitle());
        assertNull(next(b));

        saomua_ha s = start(saomua_ha.class);
        example(s, R.id.imagebutton_tranhva2_baitap, R.id.lv_tranhva2_bt, 1);
        type(s, R.id.editTextTranhvaN_HTK, "39"); // target runs away along its bearing
        // Worked check: a target at 039° 30 kn moves (18.88, 23.31) kn against own (4.17, 23.64),
        // so v = (14.71, -0.32). With p = (3.78, 4.66), p·v = 54.1 > 0: the range is already
        // opening and no avoidance exists.
        type(s, R.id.editTextTranhvaN_VK, "30");
        pick(s, R.id.lv_TranhvaN, 0);
        assertEquals(s.getString(R.string.lblKetqua), dialogTitle());
        assertNull(next(s));
    }

    @Test
    public void speedChangeCannotAvoidOnReciprocalCoursesWithDminZero() {
        bautroisao s = start(bautroisao.class);
        example(s, R.id.imagebutton_tranhva_baitap, R.id.lv_tranhva_bt, 7);
        tap(s, R.id.imagebuttonTranhva_HTKVK);
        pick(s, R.id.lv_Tranhva, 1);
        // The dialog title is the string with "!" appended. Example 7 has reciprocal courses and
        // Dmin 0, a case a speed change cannot resolve.
        assertEquals(s.getString(R.string.VANDONG_Nhacnho15) + "!", dialogTitle());
        assertNull(next(s));
    }

    @Test
    public void approachOnASteadyBearing() {
        // Example 3: target 165° 21 kn on 030° 7 NM, own 18 kn. Keeping the bearing steady the
        // relative motion runs down 210°; the faster-closing own course is 085.58°, relative speed
        // 25.02 kn, so 7 -> 3 NM takes 9.59 min.
        tiepcan_v_lonhon s = start(tiepcan_v_lonhon.class);
        example(s, R.id.imagebutton_Vlon_baitap, R.id.lv_Vlon_bt, 3);
        tap(s, R.id.imagebuttonKNtiepcan_calc);
        tap(s, R.id.button_khanang_P);
        Intent i = next(s);
        assertEquals(tdkc_ptkd_kq.class.getName(), i.getComponent().getClassName());
        assertEquals(85.58, extras(i)[0], 0.05);
        // Worked check: closing 7 to 3 NM at 25.02 kn takes 4/25.02 h = 0.160 h = 9.59 min.
        assertEquals(9.59, extras(i)[1], 0.05);
    }

    @Test
    public void approachNeedsTheTargetToBeFaster() {
        tiepcan_v_lonhon s = start(tiepcan_v_lonhon.class);
        example(s, R.id.imagebutton_Vlon_baitap, R.id.lv_Vlon_bt, 1);
        // 24 kn equals the target's speed in example 1, and an equal speed is refused: the result
        // row stays invisible.
        type(s, R.id.editTextKNtiepcan_Vm, "24");
        tap(s, R.id.imagebuttonKNtiepcan_calc);
        assertEquals(s.getString(R.string.lblKetqua), dialogTitle());
        assertEquals(View.INVISIBLE, s.findViewById(R.id.LineKETQUA_TC).getVisibility());
    }

    @Test
    public void resultScreensDrawTheirPlotsAndOpenTheMap() {
        tinhtruoc s = start(tinhtruoc.class);
        example(s, R.id.imagebutton_Tinhtruoc_baitap, R.id.lv_Tinhtruoc_bt, 1);
        tap(s, R.id.imagebuttonTINHDONs_calc);
        tinhtruoc_kq r = start(tinhtruoc_kq.class, next(s));
        tap(r, R.id.imagebuttonTINHDON_LVD);
        assertTrue(((ImageView) r.findViewById(R.id.imageviewTinhdon)).getDrawable() instanceof BitmapDrawable);
        tap(r, R.id.imagebuttonTINHDON_MAP);
        Intent i = next(r);
        // The map Intent carries the 53-minute time as extra 6.
        assertEquals(53.0, extras(i)[6], 1e-9);
        tranhva_v_map m = start(tranhva_v_map.class, i);
        assertEquals(s.getString(R.string.lblTieudeVD11), m.getSupportActionBar().getTitle());
        assertEquals(2, m.map.getMarkers().size());

        saomua_ha a = start(saomua_ha.class);
        example(a, R.id.imagebutton_tranhva2_baitap, R.id.lv_tranhva2_bt, 1);
        pick(a, R.id.lv_TranhvaN, 0);
        tranhva_kq k = start(tranhva_kq.class, next(a));
        tap(k, R.id.rTranhva_H_pa2);
        assertTrue(((ImageView) k.findViewById(R.id.imageviewTRANHVA_H)).getDrawable() instanceof BitmapDrawable);
        tap(k, R.id.imagebuttonTRANHVA_H_MAP);
        tranhva_v_map h = start(tranhva_v_map.class, next(k));
        // The avoidance map shows its option row, and choosing the second option still leaves two
        // markers.
        assertEquals(View.VISIBLE, h.findViewById(R.id.linearTVH).getVisibility());
        tap(h, R.id.r_pa2);
        assertEquals(2, h.map.getMarkers().size());
    }

    @Test
    public void registeredOnlyScreensAndHelpMenusOpen() {
        tranhva_map empty = start(tranhva_map.class);
        // Even with no Intent extras, the avoidance map opens and places two markers.
        assertEquals(2, empty.map.getMarkers().size());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), tranhva_map.class);
        Bundle b = new Bundle();
        // The array goes in a Bundle under "description", and that Bundle goes into the Intent
        // under "bundle".
        b.putDoubleArray("description", new double[]{47.95, 5.88, 323.35, 11.5, 268, 18, 39, 6, 24, 10.5, 106.7, 1});
        i.putExtra("bundle", b);
        tranhva_map m = start(tranhva_map.class, i);
        assertEquals(10.5, m.map.getMarkers().get(0).getPosition().latitude, 0.2);

        tranhva_note n = start(tranhva_note.class);
        assertEquals(n.getString(R.string.av_note), text(n, R.id.textViewTranhvaNote));

        target_motion t = start(target_motion.class);
        bautroisao s = start(bautroisao.class);
        // Both menu items open note2 from both screens.
        for (int item : new int[]{R.id.help_table, R.id.menuNote2}) {
            shadowOf(t).clickMenuItem(item);
            assertEquals(note2.class.getName(), next(t).getComponent().getClassName());
            shadowOf(s).clickMenuItem(item);
            assertEquals(note2.class.getName(), next(s).getComponent().getClassName());
        }
    }
}
