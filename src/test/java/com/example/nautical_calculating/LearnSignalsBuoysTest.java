/*
 * Checks the signalling and buoy screens by building each activity and reading its tab pages
 * through the tab and shownIn helpers shared from LearnColregsTest. The row helper reads a single
 * TextView from one list row. The buoy test runs with native graphics. Each buoy tab must show its
 * description text, and where it has a GIF view, that view's drawable must be an Animatable that
 * is already running.
 */
package com.example.nautical_calculating;

import static com.example.nautical_calculating.LearnColregsTest.shownIn;
import static com.example.nautical_calculating.LearnColregsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class LearnSignalsBuoysTest {

    /**
     * Asking the adapter for a fresh view with a null convertView lets any position be read, even
     * rows that are not laid out on screen.
     */
    static String row(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void signalingShowsFlagsSemaphoreAndMorse() {
        signaling screen = Robolectric.buildActivity(signaling.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tab_layoutSIG);
        assertEquals("Morse code", tabs.getTabAt(2).getText());

        ListView flags = tab(screen, R.id.viewPaperSIG, 0).findViewById(R.id.lvCOHIEUa);
        // The 36 rows are 26 letters followed by 10 digits: A is row 0, so O is row 14 and R is
        // row 17, and the digit 0 comes right after Z at row 26.
        assertEquals(36, flags.getCount());
        assertEquals("O-Oscar", row(flags, 14, R.id.textViewCO1));
        assertEquals("Man overboard.", row(flags, 14, R.id.textViewCO2));
        assertEquals("R-Romeo", row(flags, 17, R.id.textViewCO1));
        assertEquals("0-Zero", row(flags, 26, R.id.textViewCO1));

        ListView semaphore = tab(screen, R.id.viewPaperSIG, 1).findViewById(R.id.lvCOTAYa);
        // The 30 semaphore rows run from Cancel at position 0 to Z at position 29.
        assertEquals(30, semaphore.getCount());
        assertEquals("Cancel", row(semaphore, 0, R.id.textViewNUT1));
        assertEquals("Z", row(semaphore, 29, R.id.textViewNUT1));

        View morse = tab(screen, R.id.viewPaperSIG, 2);
        assertTrue(shownIn(morse, screen.getString(R.string.Morse_code)));
        assertTrue(screen.getString(R.string.Morse_code).contains("S ...     T -"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void buoyTabsShowEachMarkAndPlayItsNightLight() {
        phao screen = Robolectric.buildActivity(phao.class).setup().get();
        // texts and gifs are parallel arrays indexed by tab position on viewPaper8.
        int[] texts = {R.string.Phao_Cardinal_w, R.string.Phao_Isolated, R.string.Phao_Special, R.string.Phao_Safe, R.string.Phao_Lateral_starboard, R.string.Phao_Emergency};
        // A 0 means that tab has no GIF to check, which applies to the last tab, Phao_Emergency.
        int[] gifs = {R.id.GifImageView_Cardinal_w_dem, R.id.GifImageView_isolated_dem, R.id.GifImageView_special_dem, R.id.GifImageView_safe_dem, R.id.GifImageView_lateral_dem2, 0};
        for (int i = 0; i < texts.length; i++) {
            View page = tab(screen, R.id.viewPaper8, i);
            assertTrue("tab " + i, shownIn(page, screen.getString(texts[i])));
            if (gifs[i] != 0) {
                assertTrue("tab " + i, ((Animatable) ((GifImageView) page.findViewById(gifs[i])).getDrawable()).isRunning());
            }
        }
    }
}
