/*
 * Drives the wind activity under Robolectric through its ViewPager2 tabs and checks the computed
 * true and apparent winds against the vector sums worked out above each test. The tab helper
 * switches the pager, drains the main looper so the page fragment exists, then fetches that page's
 * view. Each test presses the calculate button on the screen's preset inputs and reads the result
 * TextView. The text is split on newlines and checked one line at a time, so only the text's
 * layout ties the tests to the screen.
 */
package com.example.nautical_calculating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CelesWindTest {

    /**
     * Switches without smooth scrolling so the page is bound at once. The main looper must be
     * idled before the lookup, or findFragmentByTag returns null and getView throws. The "f" plus
     * position tag matches how ViewPager2's FragmentStateAdapter tags the fragments it adds.
     */
    static View tab(wind a, int i) {
        ((androidx.viewpager2.widget.ViewPager2) a.findViewById(R.id.viewPaper6)).setCurrentItem(i, false);
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentByTag("f" + i).getView();
    }

    // Heading 045 at 12 kn, apparent wind 30° on the starboard bow at 20 kn (from 075). Vectors
    // (east, north) the wind blows toward: apparent 20·(sin255, cos255) = (-19.32, -5.18); the
    // ship's own wind toward 225: (-8.49, -8.49); true = (-10.83, 3.31): from 107°, 11.3 kn
    @Test
    public void trueWindFromApparentWind() {
        wind a = Robolectric.buildActivity(wind.class).setup().visible().get();
        View v = tab(a, 0);
        v.findViewById(R.id.imagebuttonGioT_calc).performClick();
        String[] t = ((TextView) v.findViewById(R.id.textViewGioThuc_KQ)).getText().toString().split("\n");
        assertTrue(t[0], t[0].endsWith(" 107.0º  "));
        assertTrue(t[1], t[1].startsWith("Wind speed 11.3 "));
        // Ticking the m/s box is expected to redraw the result at once, with no second calculate
        // press. The same input digits are then read as m/s, so the true speed changes.
        v.findViewById(R.id.checkBox_ms).performClick();
        t = ((TextView) v.findViewById(R.id.textViewGioThuc_KQ)).getText().toString().split("\n");
        // 20 m/s = 38.88 kn: (-37.55, -10.06) - (-8.49, -8.49) = (-29.07, -1.58) -> 29.11 kn = 15.0 m/s
        assertEquals("Wind speed 15.0 m/s", t[1]);
        ((EditText) v.findViewById(R.id.editTextGioCamgiac_V)).setText("15");
        // Once the apparent speed is changed to 15, the calculate press is expected to start ws
        // rather than only refresh the text.
        v.findViewById(R.id.imagebuttonGioT_calc).performClick();
        assertEquals(ws.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // True wind from 090 at 20 kn, heading 045 at 12 kn: true (-20, 0) + own (-8.49, -8.49) =
    // (-28.49, -8.49) -> apparent from 073.4°, 28.4° on the starboard bow, 29.7 kn
    @Test
    public void apparentWindFromTrueWind() {
        wind a = Robolectric.buildActivity(wind.class).setup().visible().get();
        View v = tab(a, 1);
        v.findViewById(R.id.imagebuttonGioCG_calc).performClick();
        String[] t = ((TextView) v.findViewById(R.id.textViewGioCG_KQ)).getText().toString().split("\n");
        // The 73.4° direction and 28.4° angle worked out above are expected as 73.0 and 28.0. The
        // shown values therefore drop the fraction before printing one decimal, while the 29.7 kn
        // speed keeps it.
        assertTrue(t[0], t[0].endsWith(" 73.0º  "));
        assertEquals("Wind angle 28.0º  Starboard", t[1]);
        assertTrue(t[2], t[2].startsWith("Wind speed 29.7 "));
    }
}
