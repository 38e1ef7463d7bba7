/*
 * Checks the GPS-driven screens and the help menus under Robolectric. Before each test, gpsOn
 * grants fine location and enables the GPS provider. at builds a GPS fix, simulateLocation
 * delivers it, and the main looper is then idled so the screen's listener runs before its text is
 * read. Other tests check the bundle handed to the map screen and count the GPS requests each
 * screen holds through unticking, pause, resume and destroy. Help items are checked by the
 * activity they start.
 */
package com.example.nautical_calculating;

import static com.example.nautical_calculating.Screens.start;
import static com.example.nautical_calculating.Screens.tap;
import static com.example.nautical_calculating.Screens.text;
import static com.example.nautical_calculating.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Positions from the location stand-in, the map screens they open, and the help screens. */
@RunWith(RobolectricTestRunner.class)
public class MarineNavGpsAndHelpTest {
    @Before
    public void gpsOn() {
        // The permission and the enabled GPS provider are both in place before any screen in these
        // tests is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    static Location at(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        // The fix gets 5 m accuracy and the current time.
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void offlineGps2ShowsTheReportedPosition() {
        offline_gps2 a = start(offline_gps2.class);
        tap(a, R.id.checkBox1_GPS2);
        // 10.5 becomes 10º30' (0.5 × 60) and −106.75 becomes 106º45' W (0.75 × 60); the negative
        // longitude is shown as W.
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(at(10.5, -106.75));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(a, R.id.tvGPS2location), text(a, R.id.tvGPS2location).startsWith("10º30'0.0'' N ; 106º45'0.0'' W"));
    }

    @Test
    public void offlineGpsHandsThePositionToItsMap() {
        offline_gps a = start(offline_gps.class);
        tap(a, R.id.checkBox1_GPS);
        // The map button stays invisible until a fix has arrived.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.buttonGPS_Map).getVisibility()); // no fix yet
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(at(-33.5, 151.25));
        shadowOf(Looper.getMainLooper()).idle();
        // −33.5 becomes 33º30' S and 151.25 becomes 151º15' E.
        assertTrue(text(a, R.id.tvGPSlocation), text(a, R.id.tvGPSlocation).startsWith("33º30'0.0'' S ; 151º15'0.0'' E"));
        tap(a, R.id.buttonGPS_Map);
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The array holds latitude, longitude and a third value of 1.0, in that order.
        double[] data = intent.getBundleExtra("bundle").getDoubleArray("description");
        assertEquals("-33.5 151.25 1.0", data[0] + " " + data[1] + " " + data[2]);

        // The map is built from the same intent, and its first marker's snippet repeats the
        // formatted position.
        offline_gps_map map = Robolectric.buildActivity(offline_gps_map.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("33º30'0.0'' S ; 151º15'0.0'' E", map.map.getMarkers().get(0).getSnippet());
    }

    @Test
    public void planeSailingFromTheGpsFix() {
        plane_sailing_plus a = start(plane_sailing_plus.class);
        tap(a, R.id.checkBox1_plane);
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(at(0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // With course 0 from 0º 0º, the run goes due north along the meridian, and the destination
        // is marker 1.
        type(a, R.id.editTextPlane_HT, "0");
        tap(a, R.id.imagebuttonPlane_calc); // 60 nm north of 0º 0º
        // 60 nm of latitude is one degree, giving 01º N. At exactly 0º the longitude carries no E
        // or W letter.
        assertEquals("01º00'0.0'' N ; 000º00'0.0'' ", a.map.getMarkers().get(1).getSnippet());
    }

    static int requests(Activity a) {
        // This counts the GPS requests the shadow LocationManager still holds for the screen.
        return shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).getLocationRequests(LocationManager.GPS_PROVIDER).size();
    }

    @Test
    public void locationUpdatesStopWhenTheirScreenNoLongerShows() {
        offline_gps g = start(offline_gps.class);
        tap(g, R.id.checkBox1_GPS);
        // The second tap unticks the box, which must remove the request the first tap made.
        tap(g, R.id.checkBox1_GPS); // unticked
        assertEquals(0, requests(g));

        for (Class<? extends Activity> c : new Class[]{plane_sailing_plus.class, offline_gps2.class}) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(c).setup();
            tap(screen.get(), c == plane_sailing_plus.class ? R.id.checkBox1_plane : R.id.checkBox1_GPS2);
            // For these two screens, pausing drops the request and resuming registers exactly one
            // again.
            screen.pause();
            assertEquals(c.getName(), 0, requests(screen.get()));
            screen.resume();
            assertEquals(c.getName(), 1, requests(screen.get()));
        }
        for (Class<? extends Activity> c : new Class[]{RoutePlan.class, traverse_sailing_plus.class}) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(c).setup();
            tap(screen.get(), c == RoutePlan.class ? R.id.checkBox1_RoutePlan : R.id.checkBox1_traverse);
            assertEquals(c.getName(), 1, requests(screen.get()));
            // RoutePlan and traverse_sailing_plus hold one request after the tick, and the count
            // is checked only after the full pause, stop and destroy.
            screen.pause().stop().destroy();
            assertEquals(c.getName(), 0, requests(screen.get()));
        }
    }

    @Test
    public void helpMenusOpenTheirScreens() {
        traverse_sailing_plus t = start(traverse_sailing_plus.class);
        // The help item opens viewdoc with the traverse theory string under "description" in the
        // "bundle" extra.
        shadowOf(t).clickMenuItem(R.id.traverse_help);
        Intent doc = shadowOf(t).getNextStartedActivity();
        assertEquals(viewdoc.class.getName(), doc.getComponent().getClassName());
        Bundle b = doc.getBundleExtra("bundle");
        assertEquals(t.getString(R.string.lblTheory_TDD_hinhhoc), b.getString("description"));

        luonvong l = start(luonvong.class);
        // Both luonvong menu items open luonvong_note.
        for (int item : new int[]{R.id.help_table, R.id.menuNote2}) {
            shadowOf(l).clickMenuItem(item);
            assertEquals(luonvong_note.class.getName(), next(l));
        }
        tinh_saiso s = start(tinh_saiso.class);
        shadowOf(s).clickMenuItem(R.id.cong_thuc);
        assertEquals(saiso_note.class.getName(), next(s));
        // The formula item opens saiso_note, and that screen's text must contain "n - 1".
        assertTrue(text(start(saiso_note.class), R.id.textViewSaisoNote).contains("n - 1"));
    }
}
