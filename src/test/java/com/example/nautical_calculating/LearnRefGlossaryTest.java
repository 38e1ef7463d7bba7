/*
 * Exercises the glossary screen: typing a prefix into the search box, choosing a letter in the
 * spinner, tapping a term to copy it, and the note menu. The list and filter update
 * asynchronously, so every step is followed by settle(), which idles the main looper repeatedly
 * with short real sleeps. A further test reads the raw term and explanation files for every letter
 * directly. It checks that they line up one to one.
 */
package com.example.nautical_calculating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.fakes.RoboMenuItem;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LearnRefGlossaryTest {

    /**
     * About 200 ms of real time in 20 rounds, so work done off the main thread and posted back has
     * time to arrive and run. The final idle runs anything posted during the last sleep.
     */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(10); } catch (InterruptedException e) { }
        }
        ShadowLooper.idleMainLooper();
    }

    private static glossary open() {
        glossary screen = Robolectric.buildActivity(glossary.class).setup().get();
        settle();
        return screen;
    }

    /**
     * The list is expected to update from the text change alone; no search button is pressed.
     */
    private static void search(glossary screen, String text) {
        ((EditText) screen.findViewById(R.id.editTextTudien)).setText(text);
        settle();
    }

    /**
     * Builds a fresh row view from the adapter, so the read works whether or not that row is on
     * screen.
     */
    private static String term(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list)
                .findViewById(R.id.textViewTudien_tu)).getText().toString();
    }

    @Test
    public void searchingAWordShowsItsEntryAndTappingItCopiesItForTranslation() {
        glossary screen = open();
        search(screen, "anc");
        ListView list = screen.findViewById(R.id.lvTudien);
        // "anc" matches only one term, "Anchor".
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Anchor", term(list, 0));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the term, a newline, then its explanation. Only the explanation's
        // opening words are checked.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("Anchor\nA heavy device"));
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://translate.google.com/", web.getDataString());
    }

    @Test
    public void searchIgnoresCaseMatchesOnlyTheStartAndAnUnknownWordEmptiesTheList() {
        glossary screen = open();
        ListView list = screen.findViewById(R.id.lvTudien);
        // With an empty search, letter A's list shows six terms. "ship" matches none because only
        // the start of a term is compared.
        assertEquals(6, list.getAdapter().getCount());
        search(screen, "AB");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Abeam", term(list, 0));
        search(screen, "ship");
        assertEquals(0, list.getAdapter().getCount());
        search(screen, "");
        // Clearing the search box must bring back the full list.
        assertEquals(6, list.getAdapter().getCount());
    }

    @Test
    public void letterBLoadsItsListAndLaterLettersOpenTheWebPageAndReturnToA() {
        glossary screen = open();
        Spinner letters = screen.findViewById(R.id.spinTudien);
        ListView list = screen.findViewById(R.id.lvTudien);
        // Spinner position 1 (B) loads its list in place and starts no activity.
        letters.setSelection(1);
        settle();
        assertEquals("Ballast", term(list, 0));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        // Position 5 is expected to start ws and snap the spinner back to 0, which reloads the A
        // list.
        letters.setSelection(5);
        settle();
        assertEquals(ws.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, letters.getSelectedItemPosition());
        assertEquals("Abeam", term(list, 0));
    }

    @Test
    public void everyTermFileHasOneExplanationPerTermStartingWithItsLetter() throws Exception {
        Context c = open();
        // "xyz" is one file shared by three letters. The first-letter check therefore accepts any
        // of x, y or z for it.
        String[] letters = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q",
                "r", "s", "t", "u", "v", "w", "xyz"};
        for (String l : letters) {
            // Line i of tutra_<letter> pairs with line i of chugiai_<letter>, so the two files
            // must have the same number of lines.
            List<String> terms = lines(c, "tutra_" + l), notes = lines(c, "chugiai_" + l);
            assertTrue(l, terms.size() >= 3);
            assertEquals(l, terms.size(), notes.size());
            for (String t : terms) assertTrue(t, l.indexOf(Character.toLowerCase(t.charAt(0))) >= 0);
        }
    }

    private static List<String> lines(Context c, String name) throws Exception {
        // getIdentifier returns 0 for a missing file, and openRawResource then throws, so a
        // missing file fails the test.
        int id = c.getResources().getIdentifier(name, "raw", c.getPackageName());
        List<String> out = new ArrayList<>();
        // Lines are decoded with the platform default charset, and readLine strips the line
        // endings.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(c.getResources().openRawResource(id)))) {
            for (String s; (s = r.readLine()) != null; ) out.add(s);
        }
        return out;
    }

    @Test
    public void noteMenuOpensTheTranslationAndNoteTabs() {
        glossary screen = open();
        Intent next = null;
        // Both menu items must start glossary_note. The Intent kept from the last one is used to
        // build the note screen.
        for (int item : new int[]{R.id.help_table, R.id.menuNote2}) {
            screen.onOptionsItemSelected(new RoboMenuItem(item));
            next = shadowOf(screen).getNextStartedActivity();
            assertEquals(glossary_note.class.getName(), next.getComponent().getClassName());
        }

        glossary_note note = Robolectric.buildActivity(glossary_note.class, next).setup().get();
        settle();
        // The translation tab is page 0 of the note screen's pager, tagged "f0".
        Fragment translate = note.getSupportFragmentManager().findFragmentByTag("f0");
        assertTrue(translate instanceof glossary_translateFragment);
        String text = ((TextView) translate.getView().findViewById(R.id.text_glossary_translate)).getText().toString();
        assertTrue(text.contains("Google Translate"));
    }
}
