/*
 * Checks the rules the sailing and record screens keep. South and west choices become negative
 * coordinates, and out-of-range or identical inputs raise a titled dialog and leave the result row
 * hidden. Filled locked fields send the user to ws or ResultActivity, and the route, point and
 * measurement tables refuse or keep rows as expected. Dialogs are read through
 * Screens.dialogTitle, which gives null when none is showing. The last test calls DatabaseHandler
 * and DatabasePoints directly, without any screen.
 */
package com.example.nautical_calculating;

import static com.example.nautical_calculating.Screens.dialogTitle;
import static com.example.nautical_calculating.Screens.start;
import static com.example.nautical_calculating.Screens.tap;
import static com.example.nautical_calculating.Screens.text;
import static com.example.nautical_calculating.Screens.type;
import static com.example.nautical_calculating.MarineNavRecordsTest.confirm;
import static com.example.nautical_calculating.MarineNavRecordsTest.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Rules the sailing screens rest on: hemisphere signs, range checks, this edition's limits, the databases. */
@RunWith(RobolectricTestRunner.class)
public class MarineNavRulesTest {

    /**
     * Returns the class name of the next activity the screen started, or null when it started
     * none. Each call takes that intent off the queue, so a second call sees the following one.
     */
    static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void southAndWestHemispheresGiveNegativeCoordinates() {
        // Only the course field is typed, and the expected output shows that the other inputs
        // default to 10º latitude, 106º E and 60 nm.
        plane_sailing_plus p = start(plane_sailing_plus.class);
        type(p, R.id.editTextPlane_HT, "0");
        select(p, R.id.spinPlane_VD, 1); // 10º S, 60 nm north -> 9º S
        tap(p, R.id.imagebuttonPlane_calc);
        // 60 nm north is 1º of latitude, so −10º becomes −9º, printed back as 09º S.
        assertTrue(text(p, R.id.textMap_Plane_Sailing).contains("09º00'0.0'' S ; 106º00'0.0'' E"));

        TinhHuongKC t = start(TinhHuongKC.class); // 1º E to 1º W on the equator: 270º, 120 nm
        type(t, R.id.editTextHuongvaKC_VD1do, "0"); type(t, R.id.editTextHuongvaKC_KD1do, "1");
        type(t, R.id.editTextHuongvaKC_VD2do, "0"); type(t, R.id.editTextHuongvaKC_KD2do, "1");
        // Position 1 makes the arrival −1º against a departure of +1º. On the equator the 2º
        // difference at 60 nm per degree gives 120 nm, heading due west.
        select(t, R.id.spinTinh_huong_kcKD2, 1);
        tap(t, R.id.imagebuttonTinhHuong_KC_calc);
        assertTrue(text(t, R.id.textViewHLXc).endsWith(" 270.0º"));
        assertTrue(text(t, R.id.textViewKCLXc).contains(" 120.0 "));
    }

    @Test
    public void outOfRangeOrIdenticalPositionsGiveADialogAndNoResult() {
        TinhHuongKC t = start(TinhHuongKC.class);
        // 90º1' lies past the pole, so the departure-latitude check refuses it before any
        // calculation.
        type(t, R.id.editTextHuongvaKC_VD1do, "90"); type(t, R.id.editTextHuongvaKC_VD1ph, "1");
        tap(t, R.id.imagebuttonTinhHuong_KC_calc);
        assertEquals("Error in departure lat", dialogTitle());
        assertEquals(View.INVISIBLE, t.findViewById(R.id.lineKQ).getVisibility());

        TinhHuongKC same = start(TinhHuongKC.class); // all empty: both positions 0º 0º
        tap(same, R.id.imagebuttonTinhHuong_KC_calc);
        // Identical positions give no course, so the result-titled dialog shows instead.
        assertEquals(same.getString(R.string.lblKetqua), dialogTitle());
        assertEquals(View.INVISIBLE, same.findViewById(R.id.lineKQ).getVisibility());

        plane_sailing_plus p = start(plane_sailing_plus.class);
        // A longitude above 180 is refused.
        type(p, R.id.editTextPlane_KDdo, "181");
        tap(p, R.id.imagebuttonPlane_calc);
        assertEquals("Error in Long !", dialogTitle());

        cungvonglon c = start(cungvonglon.class);
        type(c, R.id.editTextHuongvaKC_VD1do, "10");
        // A 95º arrival latitude has its own title, and the expected text ends in a space, which
        // the match must keep.
        type(c, R.id.editTextHuongvaKC_VD2do, "95");
        tap(c, R.id.imagebuttonTinhHuong_KC_calc);
        assertEquals("Error in arrival lat ", dialogTitle());

        ppx x = start(ppx.class);
        type(x, R.id.editTextPpx_a, "1"); // m left empty
        tap(x, R.id.imagebuttonPpx_calc);
        assertEquals(x.getString(R.string.ppx_error), dialogTitle());
    }

    @Test
    public void thisEditionsLockedFieldsOpenTheEditionNote() {
        btt b = start(btt.class);
        // Calculating after typing into the Vm field starts ws instead of computing.
        type(b, R.id.editTextBTT_Vm, "15");
        tap(b, R.id.imagebuttonTinhgiodong_calc);
        assertEquals(ws.class.getName(), started(b));

        TinhHuongKC t = start(TinhHuongKC.class);
        // A whole-degree arrival longitude still computes and shows the result row.
        type(t, R.id.editTextHuongvaKC_KD2do, "1");
        tap(t, R.id.imagebuttonTinhHuong_KC_calc);
        assertEquals(View.VISIBLE, t.findViewById(R.id.lineKQ).getVisibility());
        // Once the minutes of the arrival longitude are filled, calculating starts ResultActivity
        // instead. The test then builds that activity from the captured intent to read the
        // description it renders.
        type(t, R.id.editTextHuongvaKC_KD2gi, "30");
        tap(t, R.id.imagebuttonTinhHuong_KC_calc);
        Intent i = shadowOf(t).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), i.getComponent().getClassName());
        ResultActivity r = Robolectric.buildActivity(ResultActivity.class, i).setup().get();
        assertEquals(r.getString(R.string.ws_link), text(r, R.id.textViewResult_description));
    }

    @Test
    public void measurementTableAddUpdateAndDelete() {
        tinh_saiso s = start(tinh_saiso.class);
        ListView lv = s.findViewById(R.id.lv_Saiso);
        // Clear empties the table, so the row counts below start from the header alone.
        tap(s, R.id.buttonSaiso_clear);
        type(s, R.id.editTextSaiso_data, "10");
        tap(s, R.id.buttonSaiso_add);
        // Non-numeric input is refused with a dialog, and no row is added.
        type(s, R.id.editTextSaiso_data, "abc");
        tap(s, R.id.buttonSaiso_add);
        assertEquals("Error in data", dialogTitle());
        assertEquals(2, lv.getAdapter().getCount()); // header + 1 row
        type(s, R.id.editTextSaiso_data, "12");
        tap(s, R.id.buttonSaiso_add);
        // Row 1 is the first data row, and the 10 reads back as 10.0.
        lv.performItemClick(null, 1, 0);
        assertEquals("10.0", text(s, R.id.editTextSaiso_data));
        type(s, R.id.editTextSaiso_data, "11");
        tap(s, R.id.buttonSaiso_update);
        // Position 2 is the 12. Deleting it leaves the header and the updated 11.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 2, 0);
        confirm();
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals(11.0, ((saiso) lv.getAdapter().getItem(1)).getDATA(), 0);
        // typing in the value field locks the calculation in this edition
        tap(s, R.id.imagebuttonSaiso_calc);
        assertEquals(ws.class.getName(), started(s));

    }

    @Test
    public void routeAndPointTablesRefuseWhatTheyCannotSave() {
        RoutePlan r = start(RoutePlan.class);
        type(r, R.id.editTextRoutePlan_Course, "10"); type(r, R.id.editTextRoutePlan_S, "5");
        tap(r, R.id.buttonRoutePlan_add); // a fourth leg
        tap(r, R.id.buttonRoutePlan_save);
        // With the three default legs plus this one, save is refused with the RoutePlan_tieptuc
        // dialog.
        assertEquals(r.getString(R.string.RoutePlan_tieptuc), dialogTitle());
        // An empty course makes add show the noData dialog.
        type(r, R.id.editTextRoutePlan_Course, "");
        tap(r, R.id.buttonRoutePlan_add);
        assertEquals(r.getString(R.string.RoutePlan_noData), dialogTitle());
        // An emptied table also gives noData on save, and nothing is written.
        tap(r, R.id.buttonRoutePlan_clear);
        tap(r, R.id.buttonRoutePlan_save);
        assertEquals(r.getString(R.string.RoutePlan_noData), dialogTitle());
        assertEquals(0, new DatabaseHandler(r).numberOfRows());

        NavigationalPoints p = start(NavigationalPoints.class);
        // Add with no name shows only a toast.
        tap(p, R.id.buttonPoints_add);
        assertEquals("NAME ?", ShadowToast.getTextOfLatestToast());
        type(p, R.id.editTextPoints_Name, "Buoy B");
        tap(p, R.id.buttonPoints_add);
        // Save refuses the list holding Buoy B with the Points_tieptuc dialog, and the database
        // stays empty.
        tap(p, R.id.buttonPoints_save);
        assertEquals(p.getString(R.string.Points_tieptuc), dialogTitle());
        assertEquals(0, new DatabasePoints(p).numberOfRows());
    }

    @Test
    public void refusedOrCancelledEntriesLeaveTheTablesAsTheyWere() {
        NavigationalPoints p = start(NavigationalPoints.class);
        ListView points = p.findViewById(R.id.lvPoints);
        type(p, R.id.editTextPoints_Name, "Buoy C");
        // Latitude 95 is refused, and the list keeps its header and the two sample rows.
        type(p, R.id.editTextPoints_VDdau_do, "95");
        tap(p, R.id.buttonPoints_add);
        assertEquals("Error in value of latitude", dialogTitle());
        assertEquals(3, points.getAdapter().getCount()); // header + the two sample islands

        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.insertWaypoints("10.0", "106.0", "60.0", "0.0", "stored");
        db.insertWaypoints("11.0", "106.0", "0.0", "0.0", "");
        RoutePlan r = start(RoutePlan.class); // opens with the stored leg
        ListView legs = r.findViewById(R.id.lvRoutePlan);
        // These two legs exist only in the list and are never saved.
        for (String course : new String[]{"90", "180"}) {
            type(r, R.id.editTextRoutePlan_Course, course); type(r, R.id.editTextRoutePlan_S, "30");
            tap(r, R.id.buttonRoutePlan_add);
        }
        // Row 3 is one of the unsaved legs. Display then reloads from the database, so that
        // selection no longer matches any row and update is refused with noRow.
        legs.performItemClick(null, 3, 0);
        tap(r, R.id.buttonRoutePlan_display); // back to the one stored leg
        tap(r, R.id.buttonRoutePlan_update);
        assertEquals(r.getString(R.string.RoutePlan_noRow), dialogTitle());
        // Save asks for confirmation. The negative button cancels, and idling lets the dismissal
        // run.
        tap(r, R.id.buttonRoutePlan_save);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertEquals(2, legs.getAdapter().getCount()); // no placeholder row left behind
        // Both stored rows survive the cancelled save.
        assertEquals(2, db.numberOfRows());
    }

    @Test
    public void databasesAddUpdateAndDeleteRows() {
        DatabaseHandler w = new DatabaseHandler(RuntimeEnvironment.getApplication());
        w.insertWaypoints("10.0", "106.0", "60.0", "0.0", "a");
        w.insertWaypoints("11.0", "106.0", "0.0", "0.0", "b");
        // Ids come from the database, and the first row read back is the first one inserted.
        int id = w.getAllWaypoints().get(0).getId();
        w.updateWaypoints(id, "12.5", "-70.0", "30.0", "45.0", "c");
        Waypoints first = w.getWaypoints(id);
        assertEquals("12.5 -70.0 30.0 45.0 c", first.getLat() + " " + first.getLon() + " " + first.getDistance() + " " + first.getDirection() + " " + first.getGhichu());
        // Deleting by id leaves only the second row, whose note is b.
        w.deleteSingleData(id);
        assertEquals(1, w.numberOfRows());
        assertEquals("b", w.getAllWaypoints().get(0).getGhichu());
        w.deleteAlldata();
        assertEquals(0, w.getAllWaypoints().size());

        DatabasePoints p = new DatabasePoints(RuntimeEnvironment.getApplication());
        // The fourth argument is the image field, which reads back exactly as it was given.
        p.insertPoints("Light", "1.0", "2.0", "QUJD", "white");
        id = p.getAllWaypoints().get(0).getId();
        p.updatePoints(id, "Wreck", "-1.0", "-2.0", "REVG", "marked");
        Points q = p.getPoints(id);
        assertEquals("Wreck -1.0 -2.0 REVG marked", q.getName() + " " + q.getLat() + " " + q.getLon() + " " + q.getImage() + " " + q.getGhichu());
        p.deleteSingleData(id);
        assertEquals(0, p.numberOfRows());
        // An emptied table reads back as an empty list.
        List<Points> none = p.getAllWaypoints();
        assertTrue(none.isEmpty());
    }
}
