/*
 * Walks the COLREG learning screens the way a user does and checks that each path lands on the
 * right rule, page or sound. A list row is tapped with real touch events, a tab's view is fetched
 * after the pager settles, and the captured next Intent is rebuilt into the target activity.
 * Several tests share pager tab positions, list row indices and fragment tags, so a change to a
 * list order or tab order breaks them together. A ShadowMediaPlayer listener records every player
 * the sounds screens create. A recursive view walk checks that a string is really visible, not
 * merely present in the layout.
 */
package com.example.nautical_calculating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LearnColregsTest {

    /**
     * The same pager and tag pattern serves colregs2, ShapesColregsSub and SoundsColregsSub, so it
     * takes the pager id as a parameter. requireView fails loudly if the page was never created.
     */
    static View tab(AppCompatActivity screen, int pager, int page) {
        ((ViewPager2) screen.findViewById(pager)).setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = screen.getSupportFragmentManager().findFragmentByTag("f" + page);
        return f.requireView();
    }

    /** A real tap on a visible row, so a row layout that swallows touches fails it. */
    static Intent tapRow(Activity screen, ListView list, int row) {
        // getChildAt counts only rows on screen, so the adapter position is shifted by the first
        // visible position. A row scrolled off screen gives null here.
        View v = list.getChildAt(row - list.getFirstVisiblePosition());
        float x = v.getLeft() + 10, y = v.getTop() + 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A full second of looper time lets the list's tap timeout pass and its posted click run
        // before the started Intent is read. With idle() alone, the click can still be pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Builds the target screen from the exact Intent the previous screen started, so its extras
     * reach it unchanged.
     */
    static <T extends AppCompatActivity> T open(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void rulesTabRowOpensTheRuleText() {
        colregs2 screen = Robolectric.buildActivity(colregs2.class).setup().get();
        // Row 1 of the first tab is expected to lead to Rule 2, so row 0 is not Rule 2.
        Intent next = tapRow(screen, tab(screen, R.id.viewPaper3, 0).findViewById(R.id.lvCOLREG), 1);

        colregs_intent rule = open(next, colregs_intent.class);
        assertEquals("Rule 2. Responsibility", rule.getSupportActionBar().getTitle());
        assertEquals(rule.getString(R.string.COLREG_Dieu2_1), ((TextView) rule.findViewById(R.id.JustifiedTextView_Colreg)).getText().toString());
    }

    @Test
    public void rowsWithoutTheirOwnScreenOpenWs() {
        colregs2 screen = Robolectric.buildActivity(colregs2.class).setup().get();
        ListView rules = tab(screen, R.id.viewPaper3, 0).findViewById(R.id.lvCOLREG);
        // The rules list is expected to hold 42 rows. Row 2 opens colregs_intent like row 1, while
        // row 3 and row 1 of the lights tab start ws.
        assertEquals(42, rules.getCount());
        assertEquals(colregs_intent.class.getName(), tapRow(screen, rules, 2).getComponent().getClassName());
        assertEquals(ws.class.getName(), tapRow(screen, rules, 3).getComponent().getClassName());
        ListView lights = tab(screen, R.id.viewPaper3, 1).findViewById(R.id.lvLIGHTS);
        assertEquals(ws.class.getName(), tapRow(screen, lights, 1).getComponent().getClassName());
    }

    @Test
    public void annexNumbersPickTheAnnexes() {
        Bundle bundle = new Bundle();
        bundle.putString(ContentColregsFragment.DESCRIPTION, "39");
        colregs_intent annex = open(new Intent().putExtra(ContentColregsFragment.BUNDLE, bundle), colregs_intent.class);
        assertEquals("Annex I. Positioning and technical details of lights and shapes", annex.getSupportActionBar().getTitle());
    }

    @Test
    public void copyMenuCopiesTheRuleAndOpensTheTranslator() {
        Bundle bundle = new Bundle();
        bundle.putString(ContentColregsFragment.DESCRIPTION, "5");
        colregs_intent rule = open(new Intent().putExtra(ContentColregsFragment.BUNDLE, bundle), colregs_intent.class);
        // The copy menu item only opens a confirmation dialog. Copying and the browser launch
        // happen on its positive button, after the looper drains.
        rule.onOptionsItemSelected(new RoboMenuItem(R.id.menuCopy));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clip = (ClipboardManager) rule.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the rule title, a newline, then the rule body string, with nothing in
        // between.
        assertEquals("Rule 5. Look-out\n" + rule.getString(R.string.COLREG_Dieu5_1), clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The positive button is also expected to start an ACTION_VIEW Intent for the translator
        // page, so the user can paste the copied text there.
        Intent browser = shadowOf(rule).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://translate.google.com/", browser.getDataString());
    }

    @Test
    public void lightsTabFirstRowOpensTheDefinitions() {
        colregs2 screen = Robolectric.buildActivity(colregs2.class).setup().get();
        Intent next = tapRow(screen, tab(screen, R.id.viewPaper3, 1).findViewById(R.id.lvLIGHTS), 0);

        colregs_lights_dinhnghia lights = open(next, colregs_lights_dinhnghia.class);
        assertEquals("Rule 21. Definitions", lights.getSupportActionBar().getTitle());
        assertTrue(shown(lights, R.string.COLREG_Dieu21_1));
    }

    @Test
    public void shapesTabOpensFourShapePages() {
        colregs2 screen = Robolectric.buildActivity(colregs2.class).setup().get();
        // The shapes tab is page 2 and opens its own activity through a button, not a list row.
        tab(screen, R.id.viewPaper3, 2).findViewById(R.id.imagebuttonRule_shapes).performClick();

        ShapesColregsSub shapes = open(shadowOf(screen).getNextStartedActivity(), ShapesColregsSub.class);
        // Page 3 is the last of the four shape pages. Its text must be visible, not only inflated.
        View page = tab(shapes, R.id.viewPaper4, 3);
        assertEquals(4, ((ViewPager2) shapes.findViewById(R.id.viewPaper4)).getAdapter().getItemCount());
        assertTrue(page.toString(), shownIn(page, shapes.getString(R.string.COLREG_SHAPES_30_1)));
    }

    @Test
    public void soundsTabPlaysTheTappedSignal() {
        // The create listener must be installed before any screen is built, or the players made on
        // the first click are missed.
        List<ShadowMediaPlayer> players = recordPlayers();
        colregs2 screen = Robolectric.buildActivity(colregs2.class).setup().get();
        tab(screen, R.id.viewPaper3, 3).findViewById(R.id.imagebuttonRule).performClick();

        SoundsColregsSub sounds = open(shadowOf(screen).getNextStartedActivity(), SoundsColregsSub.class);
        View page = tab(sounds, R.id.viewPaper5, 0);
        // Opening the sounds screen is expected to show a toast with the COLREG_AMTHANH_HEAR text.
        assertEquals(sounds.getString(R.string.COLREG_AMTHANH_HEAR), ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.imagebuttonColreg4Luimay_n1).performClick();

        // One tap creates exactly one player, loaded from the matching raw sound and started. The
        // tapped signal's label turns colorAccent.
        assertEquals(1, players.size());
        assertEquals(R.raw.luimay_a, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(sounds.getColor(R.color.colorAccent), ((TextView) page.findViewById(R.id.JTLuimay_n1)).getCurrentTextColor());
    }

    @Test
    public void aNewSignalStopsTheLastAndTheMenuStopsPlaying() {
        List<ShadowMediaPlayer> players = recordPlayers();
        SoundsColregsSub sounds = Robolectric.buildActivity(SoundsColregsSub.class).setup().get();
        View page = tab(sounds, R.id.viewPaper5, 1);
        // Two signals are tapped in a row on page 1. The first player must be released (state
        // END), and its label goes back to colorDen.
        page.findViewById(R.id.imagebuttonColreg4_Hettron_n1).performClick();
        page.findViewById(R.id.imagebuttonColreg4_neonhohon100_n1).performClick();

        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(R.raw.neonhohon100_a, players.get(1).getSourceResId());
        assertEquals(sounds.getColor(R.color.colorDen), ((TextView) page.findViewById(R.id.JThettron_n1)).getCurrentTextColor());
        // The menuAudio item on the page fragment "f1" is expected to release the player that is
        // still playing.
        sounds.getSupportFragmentManager().findFragmentByTag("f1").onOptionsItemSelected(new RoboMenuItem(R.id.menuAudio));
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }

    @Test
    public void lightScreensStartedDirectlyShowTheirRule() {
        // screens and rules are parallel arrays: entry i of each belongs together.
        // colregs_lights_culy is checked against Rule 22.
        Class<?>[] screens = {colregs_lights_culy.class, colregs_lights_23.class, colregs_lights_24.class, colregs_lights_25.class,
                colregs_lights_26.class, colregs_lights_27.class, colregs_lights_29.class, colregs_lights_30.class};
        int[] rules = {22, 23, 24, 25, 26, 27, 29, 30};
        for (int i = 0; i < screens.length; i++) {
            // Each light screen is started with no extras. Each must still pick its own rule, with
            // no Intent from the list.
            AppCompatActivity screen = (AppCompatActivity) Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            String rule = "Rule " + rules[i] + ".";
            assertTrue(rule, screen.getSupportActionBar().getTitle().toString().startsWith(rule));
            // The body string id is found by name, "COLREG_Dieu" plus the rule number plus "_1". A
            // missing resource gives 0, and getString then throws.
            int body = screen.getResources().getIdentifier("COLREG_Dieu" + rules[i] + "_1", "string", screen.getPackageName());
            assertTrue(rule, shown(screen, body));
        }
    }

    @Test
    public void airCushionLightFlashes() {
        colregs_lights_23 screen = Robolectric.buildActivity(colregs_lights_23.class).setup().get();
        // The drawable's frame animation must already be running right after setup, with no user
        // action.
        assertTrue(((AnimationDrawable) ((ImageView) screen.findViewById(R.id.imageDemkhi)).getDrawable()).isRunning());
    }

    /**
     * Every data source gets a 1000 ms length and no preparation delay, so players built from raw
     * resources can be prepared and started under the shadow. The returned list grows as the
     * screens create players.
     */
    static List<ShadowMediaPlayer> recordPlayers() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    static boolean shown(Activity screen, int string) {
        return shownIn(screen.getWindow().getDecorView(), screen.getString(string));
    }

    /**
     * Depth-first search for a TextView whose text equals the target exactly and that isShown,
     * which means it and all its ancestors are visible. It stops at the first match. A page hidden
     * by the pager does not count.
     */
    static boolean shownIn(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (shownIn(g.getChildAt(i), text)) return true;
        }
        return false;
    }
}
