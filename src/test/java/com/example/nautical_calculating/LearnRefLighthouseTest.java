/*
 * Drives the lighthouse screens under Robolectric. A country-list row stores the chosen country in
 * the Globals application object and starts lighthouse_map, which reads that country back to set
 * its title and place its markers. Because this state is shared, tests set the country and region
 * in Globals before openMap builds the map. list_lighthouse is filled directly for each listed
 * country key. The region popup is driven through its own click listener, and marker positions are
 * compared with charted coordinates.
 */
package com.example.nautical_calculating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LearnRefLighthouseTest {

    /**
     * The application object also holds the country and region that lighthouse_map reads when it
     * is created, so setting them here decides what the next openMap shows.
     */
    private static Globals g() {
        return (Globals) RuntimeEnvironment.getApplication();
    }

    private static lighthouse_map openMap() {
        // setup() runs create, start and resume, and idling the main looper then runs work posted
        // during setup, so the caller can inspect the screen straight away.
        lighthouse_map map = Robolectric.buildActivity(lighthouse_map.class).setup().get();
        ShadowLooper.idleMainLooper();
        return map;
    }

    @Test
    public void aCountryTabRowOpensItsMapWhereTheSpinnerAndCentreButtonFindALighthouse() {
        lighthouses_main main = Robolectric.buildActivity(lighthouses_main.class).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment africa = main.getSupportFragmentManager().findFragmentByTag("f0");
        ListView countries = africa.getView().findViewById(R.id.lvCountryAfrica);
        // getView with a null convertView builds the row view the click needs; row 0 of the Africa
        // list is Algeria.
        countries.performItemClick(countries.getAdapter().getView(0, null, countries), 0, 0);
        // Robolectric only records the started intent without launching it, so the map is built
        // separately below.
        assertEquals(lighthouse_map.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Algeria", g().getCountryName());

        // The new map finds Algeria through Globals, which the row click set, not through the
        // recorded intent.
        lighthouse_map map = openMap();
        assertEquals("Lighthouses of Algeria", map.getSupportActionBar().getTitle());
        assertEquals(View.GONE, map.findViewById(R.id.line_RegionOption2).getVisibility());
        List<Marker> markers = map.map.getMarkers();
        assertEquals(4, markers.size());
        // Index 1 is Cherchell, which is why the spinner below selects position 1 and the camera
        // latitude is checked against 36.6114.
        assertEquals("Cherchell Lighthouse", markers.get(1).getTitle());

        ((Spinner) map.findViewById(R.id.spinnerLighthouse)).setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals("Fl(2+1) W 15s 40,1m 25,0M", ((TextView) map.findViewById(R.id.textMap_COMMON)).getText().toString());
        // A map click adds a fifth marker, and the centre button is expected to remove it again
        // and move the camera to the selected lighthouse.
        map.map.click(new LatLng(36.0, 3.0));
        assertEquals(5, map.map.getMarkers().size());
        map.findViewById(R.id.imagebuttonCenter).performClick();
        assertEquals(4, map.map.getMarkers().size());
        assertEquals(36.6114, map.map.getCameraPosition().target.latitude, 1e-9);
        assertTrue(markers.get(1).isInfoWindowShown());
    }

    @Test
    public void everyCountryTheRegionTabsOpenHasLighthousesAndAnUnknownOneHasNone() {
        String[] keys = {"Algeria", "Angola", "australiaChristmasIsland", "BAHRAIN", "BANGLADEHS", "BRUNEI", "CAMBODIA",
                "CHINA", "Australia", "anguilla", "AntiguaandBarbuda", "Argentina", "Bolivia", "Albania", "Austria"};
        list_lighthouse list = new list_lighthouse();
        for (String key : keys) {
            // The same list object is refilled for every key, and each result needs at least two
            // lights with latitude within ±90, longitude within ±180 and a non-empty getDACDIEM.
            list.LAPDSDEN(key);
            assertTrue(key, list.arrayListLIGHTHOUSE.size() >= 2);
            for (dsLIGHTHOUSE d : list.arrayListLIGHTHOUSE) {
                assertTrue(key, Math.abs(d.getLAT()) <= 90 && Math.abs(d.getLONG()) <= 180 && !d.getDACDIEM().isEmpty());
            }
        }
        // "Atlantis" follows "Austria" on the same list, so an empty result also shows that the
        // previous country's entries do not carry over.
        list.LAPDSDEN("Atlantis");
        assertEquals(0, list.arrayListLIGHTHOUSE.size());
    }

    private static PopupMenu regions(lighthouse_map map) {
        map.findViewById(R.id.imageRegionOption).performClick();
        // The region button's popup is the latest one Robolectric recorded.
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static int pick(lighthouse_map map, PopupMenu popup, int id) {
        // This calls the popup's listener with the item, as a user tap would, and returns the
        // marker count once that region has loaded.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        return map.map.getMarkers().size();
    }

    /** The named light stands within about a quarter of a mile of its charted place. */
    private static void charted(lighthouse_map map, String name, double lat, double lon) {
        // The tolerance of 0.005 degrees is about 0.3 nautical miles of latitude (0.005 × 60).
        // Only the first marker with the title is checked, and a missing title fails with the
        // light's name.
        for (Marker m : map.map.getMarkers()) {
            if (name.equals(m.getTitle())) {
                assertEquals(name, lat, m.getPosition().latitude, 0.005);
                assertEquals(name, lon, m.getPosition().longitude, 0.005);
                return;
            }
        }
        fail(name);
    }

    @Test
    public void regionButtonListsTheCountrysOwnRegionsAndAPickLoadsThatRegion() {
        g().setCountryName("us");
        // With an empty region option the us map opens with no markers until a region is picked.
        g().setRegionOption("");
        lighthouse_map map = openMap();
        assertEquals(0, map.map.getMarkers().size());
        PopupMenu popup = regions(map);
        // The us popup has 31 items, with the all item (_All) first.
        assertEquals(31, popup.getMenu().size());
        assertEquals(R.id._All, popup.getMenu().getItem(0).getItemId());
        assertEquals(63, pick(map, popup, R.id._Maine));
        assertEquals("Maine", ((TextView) map.findViewById(R.id.textRegionOption)).getText().toString());
        // All must include lights on both coasts and on a lake, and each one is checked against
        // its charted position.
        pick(map, popup, R.id._All);
        charted(map, "Cuckolds Light", 43.7794, -69.65);
        charted(map, "Isle Au Haut Light", 44.0647, -68.6514);
        charted(map, "Bakers Island Light", 42.5365, -70.786);
        charted(map, "Burlington Breakwater South Light", 44.47, -73.2257);
        charted(map, "Point Vicente Light", 33.7419, -118.4106);

        // Reopening with another country shows that country's own popup, which has five items for
        // canada.
        g().setCountryName("canada");
        map = openMap();
        popup = regions(map);
        assertEquals(5, popup.getMenu().size());
        assertEquals(11, pick(map, popup, R.id._Labrador));
        assertEquals(70, pick(map, popup, R.id._all));
        for (Marker m : map.map.getMarkers()) // Cape Spear, the most easterly point, lies at 52º37' W
            assertTrue(m.getTitle(), m.getPosition().longitude < -52);

        g().setCountryName("VIETNAM");
        map = openMap();
        popup = regions(map);
        assertEquals(5, popup.getMenu().size());
        // VIETNAM uses its own item ids (den_all, den_truongsa) rather than _All or _all.
        assertEquals(95, pick(map, popup, R.id.den_all));
        assertEquals(13, pick(map, popup, R.id.den_truongsa));
    }
}
