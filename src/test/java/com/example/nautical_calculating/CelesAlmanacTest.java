/*
 * Robolectric tests that drive the nautical_almanac input screen, press calculate, then check the
 * results in the Globals application object and on the almanac, locsao and timsao screens. open
 * sets the date picker and the hour, minute and second spinners. calc clicks calculate and returns
 * the Intent it started. row switches an almanac tab and reads one list item. Results reach the
 * other screens only through Globals, so each result screen is built after calc has run. Angles
 * are compared as signed degrees parsed by deg, which the other test classes import too.
 */
package com.example.nautical_calculating;

import static com.example.nautical_calculating.Screens.dialogTitle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CelesAlmanacTest {

    /** "183º25'13.8'' " or "07º46'58.2'' S" to signed degrees. */
    static double deg(String s) {
        // The split pattern swallows the degree sign, both apostrophes and spaces, so
        // "07º46'58.2'' S" gives "07", "46", "58.2", "S". A trailing hemisphere letter lands in
        // p[3] and is not read here.
        String[] p = s.trim().split("[º'\\s]+");
        // A leading minus is stripped here and applied on the next line. Example: 183 + 25/60 +
        // 13.8/3600 = 183.4205.
        double v = Double.parseDouble(p[0].replace("-", "")) + Double.parseDouble(p[1]) / 60 + Double.parseDouble(p[2]) / 3600;
        // The sign comes from a leading "-" or a trailing S or W, so "07º46'58.2'' S" becomes
        // -7.7828.
        return (s.startsWith("-") || s.trim().endsWith("S") || s.trim().endsWith("W")) ? -v : v;
    }

    /**
     * month0 is zero-based, as DatePicker expects, so 9 is October. h, m and s are passed as
     * spinner positions.
     */
    static nautical_almanac open(int year, int month0, int day, int h, int m, int s) {
        nautical_almanac a = Robolectric.buildActivity(nautical_almanac.class).setup().visible().get();
        // Lets work posted during setup finish before the inputs are changed.
        shadowOf(Looper.getMainLooper()).idle();
        ((DatePicker) a.findViewById(R.id.LichBTSa)).updateDate(year, month0, day);
        ((Spinner) a.findViewById(R.id.spinBTS_GIO)).setSelection(h);
        ((Spinner) a.findViewById(R.id.spinBTS_PHUT)).setSelection(m);
        ((Spinner) a.findViewById(R.id.spinBTS_GIAY)).setSelection(s);
        // Spinner selection callbacks run through the main looper, so idling here makes the new
        // time take effect before calculate is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * getNextStartedActivity consumes the recorded Intent, so each click is read once; it is null
     * when nothing was started.
     */
    static Intent calc(nautical_almanac a) {
        a.findViewById(R.id.imagebuttonBTS_calc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    static Globals g() {
        // The cast holds only because the test application is the app's Globals class.
        return (Globals) RuntimeEnvironment.getApplication();
    }

    // Sun 1992 Oct 13 0h: RA 13h13m31.4s, Dec -7°47'01" (Meeus, Astronomical Algorithms, ex. 25.a);
    // GMST 21.8013° (IAU formula) so GHA = 21.8013 - 198.3808 + 360 = 183.4205°
    @Test
    public void sunGhaAndDeclinationAgreeWithPublishedValues() {
        // Month position 9 with day 13 is 13 October 1992 at 0h 0m 0s.
        Intent i = calc(open(1992, 9, 13, 0, 0, 0));
        // A normal calculation opens the almanac screen.
        assertEquals(almanac.class.getName(), i.getComponent().getClassName());
        assertEquals(183.4205, deg(g().getGgtg()), 0.1);
        assertEquals(-7.7836, deg(g().getXv()), 0.1);
        // getXkn should match the right ascension in degrees: 13h = 195°, 13m = 3.25°, 31.4s =
        // 0.1308°, for 198.3808°.
        assertEquals(198.3808, deg(g().getXkn()), 0.1);
        almanac al = Robolectric.buildActivity(almanac.class).setup().visible().get();
        // Tab 1, list lvMTa_new, item 3 must show the same GHA as Globals. Tab 3, lvBTSn_aries,
        // item 1 holds the GMST figure and is checked to a tighter 0.01°.
        assertEquals(183.4205, deg(row(al, 1, R.id.lvMTa_new, 3).getValue()), 0.1);
        assertEquals(21.8013, deg(row(al, 3, R.id.lvBTSn_aries, 1).getValue()), 0.01);
    }

    static sam row(almanac al, int tab, int list, int i) {
        ((androidx.viewpager2.widget.ViewPager2) al.findViewById(R.id.viewPaper2)).setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        // "f" plus the position is the tag that ViewPager2's fragment adapter gives each page.
        Fragment f = al.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return (sam) ((ListView) f.getView().findViewById(list)).getAdapter().getItem(i);
    }

    // Ho Chi Minh City (the sample position 10°46'N 106°40'E), 21 June, zone +7: sunrise about
    // 05:32, sunset 18:16, meridian passage 12:00 + 1m42s (equation of time) - 6m40s (1°40' east of 105°E) = 11:55
    @Test
    public void twilightTabShowsSunriseSunsetAndMeridianPassage() {
        // Position 5 on the month picker is June, so the date is 21 June 2022.
        nautical_almanac a = open(2022, 5, 21, 5, 0, 0);
        calc(a);
        String sunrise = g().getTc_mtmoc();
        // The pattern accepts 05:30 to 05:34, which is two minutes either side of the expected
        // 05:32, written as "HH : mm".
        assertTrue(sunrise, sunrise.matches("05 : 3[0-4]"));
        assertTrue(g().getTc_mtlan(), g().getTc_mtlan().matches("18 : 1[4-9]"));
        assertTrue(g().getTc_MTQKT(), g().getTc_MTQKT().matches("11 : 5[4-6]"));
        assertTrue(g().getTc_bmhh().compareTo(g().getTc_bmdd()) < 0);
        // On this ordinary day, with both sunrise and sunset, get_indicate is a single space.
        assertEquals(" ", g().get_indicate());
        almanac al = Robolectric.buildActivity(almanac.class).setup().visible().get();
        // The twilight tab's item 4 is labelled Sunrise and repeats the text stored in Globals.
        assertEquals("Sunrise", row(al, 2, R.id.lvBTSn_twilight, 4).getName());
        assertEquals(sunrise, row(al, 2, R.id.lvBTSn_twilight, 4).getValue());
    }

    @Test
    public void zoneTimeBeforeMidnightRollsTheDateBackToTheOldYear() {
        // Starts from 1 January 2023 at 00:00:00, so a backward step in time has to cross the
        // year.
        nautical_almanac a = open(2023, 0, 1, 0, 0, 0);
        ((Spinner) a.findViewById(R.id.spinBTS_Time)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) a.findViewById(R.id.spinBTS_GIO)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        calc(a);
        // The date has to roll back across the year to 31/12/2022, with month and year changing
        // too.
        assertEquals("31", g().getNgayBTSn());
        assertEquals("12", g().getThangBTSn());
        assertEquals("2022", g().getNamBTSn());
        // getTgBTS is decimal hours in a string: 19 + 22/60 + 33/3600 = 19.37583.
        assertEquals(19.0 + 22 / 60.0 + 33 / 3600.0, Double.parseDouble(g().getTgBTS()), 1e-9);
    }

    @Test
    public void zoneNotMatchingTheLongitudeWarnsAndZoneButtonFixesIt() {
        nautical_almanac a = open(2022, 5, 21, 5, 0, 0);
        EditText zone = a.findViewById(R.id.editTextBTS_MUIGIO_gio);
        // The position 106°40'E gives 106.67/15 ≈ 7.1, so zone 7 is expected and 5 is a mismatch.
        zone.setText("5");
        // The mismatch warning does not stop navigation: the almanac screen is still started, and
        // the dialog is shown as well.
        assertEquals(almanac.class.getName(), calc(a).getComponent().getClassName());
        assertEquals("The time zone does not match the longitude", dialogTitle());
        // The zone button works the zone out from the longitude, writing 7 and setting the zone
        // spinner to position 0.
        a.findViewById(R.id.btnTinhmuigio).performClick();
        assertEquals("7", zone.getText().toString());
        assertEquals(0, ((Spinner) a.findViewById(R.id.spinBTS_MUIGIO)).getSelectedItemPosition());
    }

    @Test
    public void editedPositionOpensTheEditionNotice() {
        nautical_almanac a = open(2022, 5, 21, 5, 0, 0);
        ((EditText) a.findViewById(R.id.editTextBTS_VD_do)).setText("20");
        assertEquals(ws.class.getName(), calc(a).getComponent().getClassName());
    }

    @Test
    public void starsTabListsTheStarsAndOpensTheConstellation() {
        calc(open(2022, 5, 21, 12, 0, 0));
        almanac al = Robolectric.buildActivity(almanac.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = al.getSupportFragmentManager().findFragmentByTag("f0");
        ListView lv = f.getView().findViewById(R.id.lvDanhsachSAO_new);
        // The star list holds 58 entries, and list index i is star number i + 1, so index 17 is
        // star 18.
        assertEquals(58, lv.getAdapter().getCount());
        dsSAO sirius = (dsSAO) lv.getAdapter().getItem(17);
        assertEquals("18. Sirius (α CMa)", sirius.getTENSAO());
        // getXVSO is the declaration value, negative for south.
        assertEquals(-16.74, sirius.getXVSO(), 0.1);
        // Item 0 opens StarsImage, which shows the star's constellation, while item 5 starts ws
        // instead.
        lv.performItemClick(null, 0, 0);
        Intent i = shadowOf(al).getNextStartedActivity();
        assertEquals(StarsImage.class.getName(), i.getComponent().getClassName());
        StarsImage img = Robolectric.buildActivity(StarsImage.class, i).setup().get();
        assertEquals("Andromeda", ((TextView) img.findViewById(R.id.textViewChomsao)).getText().toString());
        lv.performItemClick(null, 5, 5);
        assertEquals(ws.class.getName(), shadowOf(al).getNextStartedActivity().getComponent().getClassName());
        // RoboMenuItem fakes the menu item, so the fragment's menu handler can be driven without a
        // real menu.
        f.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menuTimsao));
        assertEquals(timsao.class.getName(), shadowOf(al).getNextStartedActivity().getComponent().getClassName());
    }

    // 21 June 2022 11:22:33 UT at 10°46'N 106°40'E (18:22 local): Polaris stands within its polar
    // distance (0°39') of the pole, so it is in the band 5°..15° with altitude 10.8° ± 0.7°
    @Test
    public void filterListsOnlyStarsInTheAltitudeBand() {
        // 11:22:33 UT with the sample position, so the positions are those in the comment above.
        calc(open(2022, 5, 21, 11, 22, 33));
        locsao l = Robolectric.buildActivity(locsao.class).setup().visible().get();
        ((EditText) l.findViewById(R.id.editTextMinH)).setText("5");
        ((EditText) l.findViewById(R.id.editTextMaxH)).setText("15");
        // Filters with the band 5..15° typed into the min and max fields.
        l.findViewById(R.id.button_locsao).performClick();
        ListView lv = l.findViewById(R.id.lvDanhsachSAOs_loc);
        boolean polaris = false;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            dsSAO s = (dsSAO) lv.getAdapter().getItem(i);
            // Both ends of the band are inclusive, and no listed star may fall outside it.
            assertTrue(s.getHcSAO() >= 5 && s.getHcSAO() <= 15);
            if (s.getTENSAO().startsWith("58. Polaris")) {
                polaris = true;
                // The tolerance of 0.7° covers Polaris circling about 0°39' from the pole.
                assertEquals(10.77, s.getHcSAO(), 0.7);
            }
        }
        assertTrue(polaris);
        // The toast count must equal the number of rows in the list.
        assertEquals("Number of stars: " + lv.getAdapter().getCount(), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) l.findViewById(R.id.editTextMinH)).setText("40");
        l.findViewById(R.id.button_locsao).performClick();
        assertEquals("Error in value of altitude", dialogTitle());
    }

    @Test
    public void findAStarShowsItsPositionAndPicture() {
        calc(open(2022, 5, 21, 11, 22, 33));
        timsao t = Robolectric.buildActivity(timsao.class).setup().visible().get();
        ((Spinner) t.findViewById(R.id.spin_Timsao)).setSelection(57);
        shadowOf(Looper.getMainLooper()).idle();
        String text = ((TextView) t.findViewById(R.id.textview_timsao_AC)).getText().toString();
        // An azimuth near north can read 359º or 0º depending on which side of the meridian it
        // falls.
        assertTrue(text, text.startsWith("Azimuth 359º") || text.startsWith("Azimuth 0º"));
        assertTrue(text, text.contains("Dec 89º"));
        // getCreatedFromResId identifies which drawable resource the image view was given.
        assertEquals(R.drawable.chomsao_umi, shadowOf(((android.widget.ImageView) t.findViewById(R.id.Stars_Image_Find)).getDrawable()).getCreatedFromResId());
    }
}
