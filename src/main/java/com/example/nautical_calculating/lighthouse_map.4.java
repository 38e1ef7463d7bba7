package com.example.nautical_calculating;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that shows lighthouse records on a map; it receives the map through OnMapReadyCallback
 * and popup menu choices through OnMenuItemClickListener.
 */
public class lighthouse_map extends AppCompatActivity implements OnMapReadyCallback, PopupMenu.OnMenuItemClickListener {

    /**
     * Records for the selected region, rebuilt on every call to LAPDSDEN_canada, so an earlier
     * selection never carries over.
     */
    private ArrayList<dsLIGHTHOUSE> arrayListLIGHTHOUSE;
    TextView tvRegionOpption;
    Globals g;
    ArrayList<String> arrNHANDANG;
    ArrayList<String> arrStringVitri;
    ArrayList<String> arrTENDEN;
    List<Marker> markers;
    List<LatLng> latLngs;

    // Builds the Canadian lighthouse records, keeps those of the selected region and shows them.
    public void LAPDSDEN_canada() {
        // The label shows the same option value that the branches below compare against.
        tvRegionOpption.setText(g.getRegionOption());
        // Records d0 to d10 form the Labrador group. The characteristic text is stored as given.
        // Heights and ranges use a decimal comma, as in "137,0m", while some periods use a point,
        // as in "7.5s", so any code that reads these strings must accept both.
        dsLIGHTHOUSE d0 = new dsLIGHTHOUSE("Belle Isle Northeast Light", 52.013944, -55.280611, "Fl W 10s 137m 17,0M");
        dsLIGHTHOUSE d1 = new dsLIGHTHOUSE("Belle Isle South End Lower Light", 51.878346, -55.383561, "Fl W 20s 50,0m 18,0M");
        dsLIGHTHOUSE d2 = new dsLIGHTHOUSE("Belle Isle South End Upper Light", 51.880293, -55.382059, "Fl W 20s 137,0m 18,0M");
        dsLIGHTHOUSE d3 = new dsLIGHTHOUSE("Camp Island Light", 52.169796, -55.648834, "Fl W 5s 42,0m 15,0M");
        dsLIGHTHOUSE d4 = new dsLIGHTHOUSE("Castle Island Light", 51.972214, -55.853042, "Fl W 6s 20,0m 15,0M");
        dsLIGHTHOUSE d5 = new dsLIGHTHOUSE("Double Island Light", 52.255532, -55.553845, "Fl W 6s 38,0m 7,0M");
        dsLIGHTHOUSE d6 = new dsLIGHTHOUSE("Kenamu River Range Front Light", 53.480079, -59.897464, "Oc G 6s 7,0m 13,0M");
        dsLIGHTHOUSE d7 = new dsLIGHTHOUSE("Kenamu River Range Rear Light", 53.474703, -59.91718, "Oc G 6s 7,0m 13,0M");
        dsLIGHTHOUSE d8 = new dsLIGHTHOUSE("Point Amour Lighthouse", 51.460616, -56.858281, "Oc W 20s 46,0m 24,0M");
        dsLIGHTHOUSE d9 = new dsLIGHTHOUSE("Red Bay Light", 51.724709, -56.436001, "Fl W 5s 36,0m 15,0M");
        dsLIGHTHOUSE d10 = new dsLIGHTHOUSE("Terrington Narrows Light", 53.343961, -60.401736, "Dir WRG 10,0m 19,0M");

        // Records d11 to d43 form the Newfoundland Atlantic Coast group, 33 entries.
        dsLIGHTHOUSE d11 = new dsLIGHTHOUSE("Bacalhao Island Light", 49.686896, -54.556774, "Fl W 10s 106,0m 17,0M");
        // This record has the same coordinates as d11, so both records fall on one point.
        dsLIGHTHOUSE d12 = new dsLIGHTHOUSE("Bacalhao Island Sector Light", 49.686896, -54.556774, "Dir WRG 71,0m 23,0M");
        dsLIGHTHOUSE d13 = new dsLIGHTHOUSE("Baccalieu Island North Point Light", 48.149909, -52.798229, "Fl W 6s 176,0m 7,0M");
        dsLIGHTHOUSE d14 = new dsLIGHTHOUSE("Baccalieu Island Southwest Point Light", 48.107307, -52.810917, "Fl W 10s 53,0m 16,0M");
        dsLIGHTHOUSE d15 = new dsLIGHTHOUSE("Bay Bulls Light", 47.310878, -52.747054, "Fl W 6s 62,5m 7,0M");
        dsLIGHTHOUSE d16 = new dsLIGHTHOUSE("Bell Island Light", 47.65503, -52.916379, "Fl W 6s 53,0m 17,0M");
        dsLIGHTHOUSE d17 = new dsLIGHTHOUSE("Brigus Light", 47.548469, -53.182095, "Fl W 3s. 34,0m 8,0M");
        dsLIGHTHOUSE d18 = new dsLIGHTHOUSE("Cabot Islands Light", 49.175125, -53.36684, "Fl W 10s 23,0m 17,0M");
        dsLIGHTHOUSE d19 = new dsLIGHTHOUSE("Cape Bauld Light", 51.640074, -55.427249, "Fl W 15s 23,0m 17,0M");
        dsLIGHTHOUSE d20 = new dsLIGHTHOUSE("Cape Bonavista Light", 48.701521, -53.08523, "Fl W 10s 51,0m 16,0M");
        dsLIGHTHOUSE d21 = new dsLIGHTHOUSE("Cape Norman Light", 51.628254, -55.905872, "Fl (3) W 30s 35,0m 21,0M");
        dsLIGHTHOUSE d22 = new dsLIGHTHOUSE("Cape Race Lighthouse", 46.658667, -53.073778, "Fl W 7.5s 52,0m 24,0M");
        dsLIGHTHOUSE d23 = new dsLIGHTHOUSE("Cape Spear Light", 47.520028, -52.623611, "Fl (3) W 15s 71,0m 20,0M");
        dsLIGHTHOUSE d24 = new dsLIGHTHOUSE("Cape St. Francis Light", 47.808799, -52.786696, "Fl W 5s 29,0m 15,0M");
        dsLIGHTHOUSE d25 = new dsLIGHTHOUSE("Conche Light", 50.886167, -55.897514, "Fl R 6s 6,0m 4,0M");
        dsLIGHTHOUSE d26 = new dsLIGHTHOUSE("Ferryland Head Light", 47.0169, -52.857512, "Fl W 10s 58,0m 15,0M");
        dsLIGHTHOUSE d27 = new dsLIGHTHOUSE("Fort Amherst Lighthouse", 47.563524, -52.680424, "Fl W 15s 40,0m 17,0M");
        dsLIGHTHOUSE d28 = new dsLIGHTHOUSE("Fox Point Light", 51.356172, -55.555109, "Fl W 10s 27,0m 17,0M");
        dsLIGHTHOUSE d29 = new dsLIGHTHOUSE("Green Island Light", 48.504133, -53.043268, "Fl W 4s 28,0m 15,0M");
        dsLIGHTHOUSE d30 = new dsLIGHTHOUSE("Green Point Light", 47.611522, -53.176714, "L Fl W 10s 17,0m 6,0M");
        dsLIGHTHOUSE d31 = new dsLIGHTHOUSE("Gull Island Lighthouse", 49.997388, -55.363336, "Fl W 10s 160,0m 17,0M");
        dsLIGHTHOUSE d32 = new dsLIGHTHOUSE("Hant's Harbour Light", 48.021832, -53.254533, "Iso W 6s 20,0m 13,0M");
        dsLIGHTHOUSE d33 = new dsLIGHTHOUSE("Heart's Content Light", 47.882348, -53.385264, "Oc W 6s 25,0m 8,0M");
        dsLIGHTHOUSE d34 = new dsLIGHTHOUSE("King's Cove Head Light", 48.575787, -53.322554, "Fl W 4s 54,0m 5,0M");
        dsLIGHTHOUSE d35 = new dsLIGHTHOUSE("Little Denier Island Lighthouse", 48.685787, -53.589702, "Fl W 3s 91,0m 7,0M");
        dsLIGHTHOUSE d36 = new dsLIGHTHOUSE("Long Island East End Light", 49.597612, -55.580435, "Fl W 6s 31,0m 7,0M");
        dsLIGHTHOUSE d37 = new dsLIGHTHOUSE("Long Point Lighthouse", 49.687746, -54.80007, "Fl W 5s 101,0m 16,0M");
        dsLIGHTHOUSE d38 = new dsLIGHTHOUSE("Offer Wadham Lighthouse", 49.593495, -53.762956, "Fl W 3s 30,0m 6,0M");
        dsLIGHTHOUSE d39 = new dsLIGHTHOUSE("Peckford Island Lighthouse", 49.530516, -53.851437, "Fl W 10s 16,0m 17,0M");
        dsLIGHTHOUSE d40 = new dsLIGHTHOUSE("Puffin Island Light", 49.061652, -53.551048, "Fl W 5s 21,0m 16,0M");
        dsLIGHTHOUSE d41 = new dsLIGHTHOUSE("Random Head Harbour Light", 48.094731, -53.545303, "Fl W 3s 38,0m 7,0M");
        dsLIGHTHOUSE d42 = new dsLIGHTHOUSE("Surgeon Cove Point Light", 49.518825, -55.117349, "Fl W 5s 74,0m 16,0M");
        dsLIGHTHOUSE d43 = new dsLIGHTHOUSE("Westport Cove Light", 49.786348, -56.645903, "Fl W 4s 10,0m 7,0M");

        // Records d44 to d60 form the Newfoundland South Coast group, 17 entries. The name "Green
        // Island Light" at d53 is also used by d29 at a different position, so a name alone does
        // not identify a record.
        dsLIGHTHOUSE d44 = new dsLIGHTHOUSE("Boar Island Light", 47.606622, -57.586649, "Fl W 5s 63,0m 15,0M");
        dsLIGHTHOUSE d45 = new dsLIGHTHOUSE("Cape Pine Light", 46.617142, -53.531591, "Fl W 5s 96,0m 16,0M");
        dsLIGHTHOUSE d46 = new dsLIGHTHOUSE("Cape Ray Light", 47.621139, -59.303944, "Fl W 15s 36,0m 17,0M");
        dsLIGHTHOUSE d47 = new dsLIGHTHOUSE("Cape St. Mary's Light", 46.823065, -54.196105, "Fl W 5s 119,0m 21,0M");
        dsLIGHTHOUSE d48 = new dsLIGHTHOUSE("Channel Head Light", 47.565876, -59.123659, "Fl W 10s 29,0m 17,0M");
        dsLIGHTHOUSE d49 = new dsLIGHTHOUSE("Colombier Islands Light", 47.591885, -58.897382, "Fl W 5s 18,0m 15,0M");
        dsLIGHTHOUSE d50 = new dsLIGHTHOUSE("Dawson Point Light", 47.643491, -47.643491, "Fl W 5s 17,0m 16,0M");
        dsLIGHTHOUSE d51 = new dsLIGHTHOUSE("Garnish Light", 47.236495, -55.35831, "Q R 8,0m 6,0M");
        dsLIGHTHOUSE d52 = new dsLIGHTHOUSE("Grand Bank East Pier Light", 47.101295, -55.749384, "Q G 8,0m 5,0M");
        dsLIGHTHOUSE d53 = new dsLIGHTHOUSE("Green Island Light", 46.88009, -56.085543, "Fl W 10s 45,0m 15,0M");
        dsLIGHTHOUSE d54 = new dsLIGHTHOUSE("Little Burin Island Light", 46.980564, -55.190916, "Fl W 10s 26,0m 17,0M");
        dsLIGHTHOUSE d55 = new dsLIGHTHOUSE("Long Island South Point Light", 47.298112, -54.704554, "Fl W 5s 72,0m 15,0M");
        dsLIGHTHOUSE d56 = new dsLIGHTHOUSE("Northwest Head Light", 47.512489, -57.408663, "Fl W 3s 38,0m 13,0M");
        dsLIGHTHOUSE d57 = new dsLIGHTHOUSE("Point Verde Light", 47.237558, -54.015327, "Fl W 5s 30,0m 13,0M");
        dsLIGHTHOUSE d58 = new dsLIGHTHOUSE("Powles Head Light", 46.690229, -53.401609, "Fl W 10s 31,0m 22,0M");
        dsLIGHTHOUSE d59 = new dsLIGHTHOUSE("Rose Blanche Light", 47.601676, -58.694592, "Fl R 10s 29,0m 13,0M");
        dsLIGHTHOUSE d60 = new dsLIGHTHOUSE("St. Jacques Island Light", 47.473746, -55.406051, "Fl W 6s 40,0m 16,0M");

        // Records d61 to d69 form the Newfoundland West Coast group, 9 entries. With 11 + 33 + 17
        // + 9, the four groups hold all 70 records, and each record is in exactly one group.
        dsLIGHTHOUSE d61 = new dsLIGHTHOUSE("Cape Anguille Lighthouse", 47.900703, -59.411101, "Fl W 5s 25,0m 15,0M");
        dsLIGHTHOUSE d62 = new dsLIGHTHOUSE("Flowers Cove Light", 51.30838, -56.748497, "Fl G 3s 5,0m 4,0M");
        dsLIGHTHOUSE d63 = new dsLIGHTHOUSE("Harbour Point Light", 48.457238, -58.488707, "Fl W 6s 11,0m 5,0M");
        dsLIGHTHOUSE d64 = new dsLIGHTHOUSE("Keppel Island Light", 50.633116, -57.322133, "Fl W 15s 36,0m 17,0M");
        dsLIGHTHOUSE d65 = new dsLIGHTHOUSE("Lobster Cove Head Light", 49.60288, -57.955876, "Iso W 4s 35,0m 12,0M");
        dsLIGHTHOUSE d66 = new dsLIGHTHOUSE("New Ferolle Peninsula Light", 51.022574, -57.09569, "Q (4) W 7.5s 28,0m 20,0M");
        dsLIGHTHOUSE d67 = new dsLIGHTHOUSE("Point Riche Lighthouse", 50.6984, -57.4105, "Fl W 5s 29,0m 15,0M");
        dsLIGHTHOUSE d68 = new dsLIGHTHOUSE("South Head Light", 49.146667, -58.370361, "Fl W 4s 35,0m 6,0M");
        dsLIGHTHOUSE d69 = new dsLIGHTHOUSE("Woody Point Light", 49.504795, -57.912532, "Fl R 4s 14,0m 4,0M");

        // All lists are replaced, not cleared, before filling. Anything still holding the old list
        // objects keeps the old contents.
        arrayListLIGHTHOUSE = new ArrayList<>();

        // These lists start empty here; this method does not fill them.
        arrNHANDANG = new ArrayList<String>();
        arrStringVitri = new ArrayList<String>();
        arrTENDEN = new ArrayList<String>();
        markers = new ArrayList<>();
        latLngs = new ArrayList<>();

        // The branches are separate ifs, not else-ifs. Each compares against a different literal,
        // so at most one branch runs and no record is added twice. If the option matches none of
        // them, the list stays empty and makeLighthouses still runs with no records.
        if (g.getRegionOption()=="All of Regions")
        {
            // This branch adds every group in index order, d0 through d69, so the full list keeps
            // the same order as the region lists placed one after another.
            arrayListLIGHTHOUSE.add(d0);
            arrayListLIGHTHOUSE.add(d1);
            arrayListLIGHTHOUSE.add(d2);
            arrayListLIGHTHOUSE.add(d3);
            arrayListLIGHTHOUSE.add(d4);
            arrayListLIGHTHOUSE.add(d5);
            arrayListLIGHTHOUSE.add(d6);
            arrayListLIGHTHOUSE.add(d7);
            arrayListLIGHTHOUSE.add(d8);
            arrayListLIGHTHOUSE.add(d9);
            arrayListLIGHTHOUSE.add(d10);

            arrayListLIGHTHOUSE.add(d11);
            arrayListLIGHTHOUSE.add(d12);
            arrayListLIGHTHOUSE.add(d13);
            arrayListLIGHTHOUSE.add(d14);
            arrayListLIGHTHOUSE.add(d15);
            arrayListLIGHTHOUSE.add(d16);
            arrayListLIGHTHOUSE.add(d17);
            arrayListLIGHTHOUSE.add(d18);
            arrayListLIGHTHOUSE.add(d19);
            arrayListLIGHTHOUSE.add(d20);
            arrayListLIGHTHOUSE.add(d21);
            arrayListLIGHTHOUSE.add(d22);
            arrayListLIGHTHOUSE.add(d23);
            arrayListLIGHTHOUSE.add(d24);
            arrayListLIGHTHOUSE.add(d25);
            arrayListLIGHTHOUSE.add(d26);
            arrayListLIGHTHOUSE.add(d27);
            arrayListLIGHTHOUSE.add(d28);
            arrayListLIGHTHOUSE.add(d29);
            arrayListLIGHTHOUSE.add(d30);
            arrayListLIGHTHOUSE.add(d31);
            arrayListLIGHTHOUSE.add(d32);
            arrayListLIGHTHOUSE.add(d33);
            arrayListLIGHTHOUSE.add(d34);
            arrayListLIGHTHOUSE.add(d35);
            arrayListLIGHTHOUSE.add(d36);
            arrayListLIGHTHOUSE.add(d37);
            arrayListLIGHTHOUSE.add(d38);
            arrayListLIGHTHOUSE.add(d39);
            arrayListLIGHTHOUSE.add(d40);
            arrayListLIGHTHOUSE.add(d41);
            arrayListLIGHTHOUSE.add(d42);
            arrayListLIGHTHOUSE.add(d43);

            arrayListLIGHTHOUSE.add(d44);
            arrayListLIGHTHOUSE.add(d45);
            arrayListLIGHTHOUSE.add(d46);
            arrayListLIGHTHOUSE.add(d47);
            arrayListLIGHTHOUSE.add(d48);
            arrayListLIGHTHOUSE.add(d49);
            arrayListLIGHTHOUSE.add(d50);
            arrayListLIGHTHOUSE.add(d51);
            arrayListLIGHTHOUSE.add(d52);
            arrayListLIGHTHOUSE.add(d53);
            arrayListLIGHTHOUSE.add(d54);
            arrayListLIGHTHOUSE.add(d55);
            arrayListLIGHTHOUSE.add(d56);
            arrayListLIGHTHOUSE.add(d57);
            arrayListLIGHTHOUSE.add(d58);
            arrayListLIGHTHOUSE.add(d59);
            arrayListLIGHTHOUSE.add(d60);

            arrayListLIGHTHOUSE.add(d61);
            arrayListLIGHTHOUSE.add(d62);
            arrayListLIGHTHOUSE.add(d63);
            arrayListLIGHTHOUSE.add(d64);
            arrayListLIGHTHOUSE.add(d65);
            arrayListLIGHTHOUSE.add(d66);
            arrayListLIGHTHOUSE.add(d67);
            arrayListLIGHTHOUSE.add(d68);
            arrayListLIGHTHOUSE.add(d69);
        }
        // Adds the Labrador group, d0 to d10, 11 entries.
        if (g.getRegionOption() == "Labrador")
        {
            arrayListLIGHTHOUSE.add(d0);arrayListLIGHTHOUSE.add(d1);arrayListLIGHTHOUSE.add(d2);
            arrayListLIGHTHOUSE.add(d3);arrayListLIGHTHOUSE.add(d4);arrayListLIGHTHOUSE.add(d5);
            arrayListLIGHTHOUSE.add(d6);arrayListLIGHTHOUSE.add(d7);arrayListLIGHTHOUSE.add(d8);
            arrayListLIGHTHOUSE.add(d9);arrayListLIGHTHOUSE.add(d10);

        }
        // Adds the Atlantic Coast group, d11 to d43. A record moved between groups must be moved
        // in both its region branch and the full list above.
        if (g.getRegionOption() == "Newfoundland Atlantic Coast")
        {
            arrayListLIGHTHOUSE.add(d11);arrayListLIGHTHOUSE.add(d12);arrayListLIGHTHOUSE.add(d13);
            arrayListLIGHTHOUSE.add(d14);arrayListLIGHTHOUSE.add(d15);arrayListLIGHTHOUSE.add(d16);
            arrayListLIGHTHOUSE.add(d17);arrayListLIGHTHOUSE.add(d18);arrayListLIGHTHOUSE.add(d19);
            arrayListLIGHTHOUSE.add(d20);arrayListLIGHTHOUSE.add(d21);arrayListLIGHTHOUSE.add(d22);
            arrayListLIGHTHOUSE.add(d23);arrayListLIGHTHOUSE.add(d24);arrayListLIGHTHOUSE.add(d25);
            arrayListLIGHTHOUSE.add(d26);arrayListLIGHTHOUSE.add(d27);arrayListLIGHTHOUSE.add(d28);
            arrayListLIGHTHOUSE.add(d29);arrayListLIGHTHOUSE.add(d30);arrayListLIGHTHOUSE.add(d31);
            arrayListLIGHTHOUSE.add(d32);arrayListLIGHTHOUSE.add(d33);arrayListLIGHTHOUSE.add(d34);
            arrayListLIGHTHOUSE.add(d35);arrayListLIGHTHOUSE.add(d36);arrayListLIGHTHOUSE.add(d37);
            arrayListLIGHTHOUSE.add(d38);arrayListLIGHTHOUSE.add(d39);arrayListLIGHTHOUSE.add(d40);
            arrayListLIGHTHOUSE.add(d41);arrayListLIGHTHOUSE.add(d42);arrayListLIGHTHOUSE.add(d43);

        }
        // Adds the South Coast group, d44 to d60.
        if (g.getRegionOption() == "Newfoundland South Coast")
        {
            arrayListLIGHTHOUSE.add(d44);arrayListLIGHTHOUSE.add(d45);arrayListLIGHTHOUSE.add(d46);
            arrayListLIGHTHOUSE.add(d47);arrayListLIGHTHOUSE.add(d48);arrayListLIGHTHOUSE.add(d49);
            arrayListLIGHTHOUSE.add(d50);arrayListLIGHTHOUSE.add(d51);arrayListLIGHTHOUSE.add(d52);
            arrayListLIGHTHOUSE.add(d53);arrayListLIGHTHOUSE.add(d54);arrayListLIGHTHOUSE.add(d55);
            arrayListLIGHTHOUSE.add(d56);arrayListLIGHTHOUSE.add(d57);arrayListLIGHTHOUSE.add(d58);
            arrayListLIGHTHOUSE.add(d59);arrayListLIGHTHOUSE.add(d60);
        }
        // Adds the West Coast group, d61 to d69.
        if (g.getRegionOption() == "Newfoundland West Coast")
        {
            arrayListLIGHTHOUSE.add(d61);arrayListLIGHTHOUSE.add(d62);arrayListLIGHTHOUSE.add(d63);
            arrayListLIGHTHOUSE.add(d64);arrayListLIGHTHOUSE.add(d65);arrayListLIGHTHOUSE.add(d66);
            arrayListLIGHTHOUSE.add(d67);arrayListLIGHTHOUSE.add(d68);arrayListLIGHTHOUSE.add(d69);

        }

        // Runs last, after every list has been replaced and the selected records added, so it only
        // sees the current region.
        makeLighthouses();

    }

    }
