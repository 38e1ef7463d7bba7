/*
 * Drives the route-plan and navigational-point screens under Robolectric the way a user would,
 * through the start, type, tap and text helpers of Screens. It then checks what lands in the two
 * SQLite helpers, in the list adapters and in the next started activity. The static select and
 * confirm helpers here are shared with MarineNavRulesTest. Both drain the main looper after
 * acting, because listeners and dialog callbacks post their work there, and an assertion made
 * before idling would see the old state.
 */
package com.example.nautical_calculating;

import static com.example.nautical_calculating.Screens.start;
import static com.example.nautical_calculating.Screens.tap;
import static com.example.nautical_calculating.Screens.text;
import static com.example.nautical_calculating.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Route plans and navigational points: lists on screen, SQLite, and the map stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MarineNavRecordsTest {

    /**
     * Sets a spinner's position and idles the main looper so that the selection listener has run.
     * As the tests use the hemisphere spinners, 0 is N or E and 1 is S or W.
     */
    static void select(Activity a, int spinnerId, int position) {
        ((Spinner) a.findViewById(spinnerId)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the positive button of the latest dialog, whichever AlertDialog class built it, then
     * drains the looper so the resulting list or database change is done before the next
     * assertion. It throws if no dialog was shown or if the latest dialog is neither kind.
     */
    static void confirm() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void routePlanSavesTheComputedWaypointsAndLoadsThemBack() {
        // Clearing first empties the default legs, so the two legs added below are the only ones.
        RoutePlan a = start(RoutePlan.class);
        tap(a, R.id.buttonRoutePlan_clear);
        type(a, R.id.editTextRoutePlan_Course, "0"); type(a, R.id.editTextRoutePlan_S, "60");
        tap(a, R.id.buttonRoutePlan_add);
        type(a, R.id.editTextRoutePlan_Course, "90"); type(a, R.id.editTextRoutePlan_S, "60");
        tap(a, R.id.buttonRoutePlan_add);
        type(a, R.id.editTextRoutePlan_VDdau_do, "10");
        type(a, R.id.editTextRoutePlan_KDdau_do, "106");
        select(a, R.id.spinRoutePlan_KD, 0);
        tap(a, R.id.buttonRoutePlan_save);

        // 60 nm north from 10N 106E, then 60 nm east along 11N: 60 / (60 cos 11º) = 1.01872º of longitude
        List<Waypoints> w = new DatabaseHandler(a).getAllWaypoints();
        // There is one row per leg start carrying that leg's distance and course, plus the final
        // position, which has no leg of its own, so only its coordinates are checked.
        assertEquals(3, w.size());
        assertEquals("10.0 106.0 60.0 0.0", w.get(0).getLat() + " " + w.get(0).getLon() + " " + w.get(0).getDistance() + " " + w.get(0).getDirection());
        assertEquals("11.0 106.0 60.0 90.0", w.get(1).getLat() + " " + w.get(1).getLon() + " " + w.get(1).getDistance() + " " + w.get(1).getDirection());
        assertEquals("11.0 107.01872", w.get(2).getLat() + " " + w.get(2).getLon());

        ListView lv = a.findViewById(R.id.lvRoutePlan);
        assertEquals(1, lv.getAdapter().getCount()); // only the header once saved
        // Display rebuilds the list from the database, and the start latitude field is refilled
        // from the first stored row as the whole number that was typed.
        tap(a, R.id.buttonRoutePlan_display);
        assertEquals(3, lv.getAdapter().getCount());
        assertEquals("10", text(a, R.id.editTextRoutePlan_VDdau_do));

        tap(a, R.id.buttonRoutePlan_mapview);
        // The intent is only inspected, and RoutePlanDisplay is not run here.
        assertEquals(RoutePlanDisplay.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        RoutePlan again = start(RoutePlan.class); // reopened: the saved start 10º N 106º E, not W
        assertEquals("106", text(again, R.id.editTextRoutePlan_KDdau_do));
        // Position 0 is east, which matches the positive stored longitude.
        assertEquals(0, ((Spinner) again.findViewById(R.id.spinRoutePlan_KD)).getSelectedItemPosition());
        // Both the help-table item and the note item open note2.
        for (int item : new int[]{R.id.help_table, R.id.menuNote2}) {
            shadowOf(again).clickMenuItem(item);
            assertEquals(note2.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void routePlanDisplayDrawsTheStoredRouteAndSavesOneDrawnByHand() {
        // The rows are written straight into the database before the screen starts, so they are
        // what it draws when it opens.
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.insertWaypoints("10.0", "106.0", "60.0", "0.0", "leg one");
        // Zero distance and zero course mark this row as the route's end point.
        db.insertWaypoints("11.0", "106.0", "0.0", "0.0", "");
        RoutePlanDisplay a = start(RoutePlanDisplay.class);
        // Two stored points give two markers joined by one polyline, and the info text lists the
        // stored 60.0 nm leg.
        assertEquals(2, a.map.getMarkers().size());
        assertEquals(1, a.map.getPolylines().size());
        assertTrue(text(a, R.id.textView_info).contains(" 60.0 "));

        // Ticking the box lets map clicks add points. The two clicks differ by 1º of latitude,
        // which at 60 nm per degree is the 60 nm leg checked below.
        tap(a, R.id.check_RoutePlan_map);
        a.map.click(new com.google.android.gms.maps.model.LatLng(0, 0));
        a.map.click(new com.google.android.gms.maps.model.LatLng(1, 0));
        shadowOf(a).clickMenuItem(R.id.RoutePlan_save);
        confirm(); // replace the stored route
        List<Waypoints> w = db.getAllWaypoints();
        // The two clicked points replace the two stored rows instead of being added to them.
        assertEquals(2, w.size());
        assertEquals("60.0 0.0", w.get(0).getDistance() + " " + w.get(0).getDirection()); // 1º of latitude due north
    }

    @Test
    public void navigationalPointsAddEditDeleteSaveAndShowOnTheMap() {
        NavigationalPoints a = start(NavigationalPoints.class);
        ListView lv = a.findViewById(R.id.lvPoints);
        assertEquals(3, lv.getAdapter().getCount()); // header + the two sample islands

        // Row 0 is the header, so position 1 is the first sample island; the long-press asks for a
        // delete that confirm accepts.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 1, 0);
        confirm(); // delete Anbang Island
        assertEquals(2, lv.getAdapter().getCount());

        type(a, R.id.editTextPoints_Name, "Buoy A");
        type(a, R.id.editTextPoints_VDdau_do, "10"); type(a, R.id.editTextPoints_VDdau_ph, "30");
        type(a, R.id.editTextPoints_KDdau_do, "106"); type(a, R.id.editTextPoints_KDdau_ph, "45");
        // With east selected, 10º30' and 106º45' are saved as 10.5 and 106.75, since 30/60 = 0.5
        // and 45/60 = 0.75.
        select(a, R.id.spinPoints_KD, 0);
        tap(a, R.id.buttonPoints_add);
        assertEquals(3, lv.getAdapter().getCount());

        lv.performItemClick(null, 2, 0); // edit Buoy A
        assertEquals("Buoy A", text(a, R.id.editTextPoints_Name));
        type(a, R.id.editTextPoints_Ghichu, "Safe water mark");
        // The note typed after selecting the row is kept by update and shows up in the saved row
        // below.
        tap(a, R.id.buttonPoints_update);

        tap(a, R.id.buttonPoints_save);
        // Save writes the whole list in order, with the remaining sample island first and Buoy A
        // second.
        List<Points> p = new DatabasePoints(a).getAllWaypoints();
        assertEquals(2, p.size());
        assertEquals("Buoy A 10.5 106.75 Safe water mark", p.get(1).getName() + " " + p.get(1).getLat() + " " + p.get(1).getLon() + " " + p.get(1).getGhichu());
        // Each saved point carries an image string, and here the codec turns it back into a
        // bitmap.
        assertNotNull(new Base64CODEC().convertToBitmap(p.get(1).getImage()));

        tap(a, R.id.buttonPoints_display);
        assertEquals(3, lv.getAdapter().getCount());
        tap(a, R.id.buttonPoints_mapview);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PointsDisplay.class.getName(), next.getComponent().getClassName());

        // A fresh PointsDisplay reads the saved table and titles its markers by point name in
        // saved order. Its coordinate text is in degrees, minutes and seconds; for example 10.18º
        // shows as 10º10'48.0'', because 0.18 × 60 = 10.8' and 0.8 × 60 = 48''.
        PointsDisplay d = start(PointsDisplay.class);
        assertEquals(2, d.map.getMarkers().size());
        assertEquals("Namyet Island", d.map.getMarkers().get(0).getTitle());
        assertTrue(text(d, R.id.textPoints_toado).startsWith("10º10'48.0'' N"));
    }
}
