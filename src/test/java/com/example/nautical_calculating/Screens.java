/*
 * Static helpers the screen tests share. Each helper that acts on a view drains the main looper
 * afterwards, so posted listener work is finished before the caller asserts. type only sets the
 * text and does not idle. The reading helpers return text, a number after a label, the queued
 * intent, its double extras and the title of the dialog on screen.
 */
package com.example.nautical_calculating;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What a user does on the avoidance screens: start, type, tap, pick an example, read. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /**
     * A null intent leaves Robolectric to make its default launch intent. setup carries the
     * activity through create, start and resume.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void pick(Activity a, int listId, int position) {
        ((ListView) a.findViewById(listId)).performItemClick(null, position, position);
        idle();
    }

    /** Taps the example button, then example number n (1-based) in the list it opens. */
    static void example(Activity a, int button, int list, int n) {
        tap(a, button);
        pick(a, list, n - 1);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first number in the view's text after the given label text. */
    static double number(Activity a, int id, int label) {
        String t = text(a, id);
        String l = a.getString(label);
        // Only the text after the label's first occurrence is searched; for example, "Speed: 12.5
        // kn" with the label "Speed:" gives 12.5. If the label is absent, indexOf gives −1 and the
        // search starts at label length − 1. If there is no number at all, group throws.
        Matcher m = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(t.substring(t.indexOf(l) + l.length()));
        m.find();
        return Double.parseDouble(m.group());
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static double[] extras(Intent i) {
        // Reads the double array stored under "description" inside the "bundle" extra.
        return i.getBundleExtra("bundle").getDoubleArray("description");
    }

    /** The title of the dialog on screen, or null when none shows. */
    static String dialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog that has been dismissed counts as none.
        if (d == null || !d.isShowing()) return null;
        if (d instanceof android.app.AlertDialog) return shadowOf((android.app.AlertDialog) d).getTitle().toString();
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            // AppCompat dialogs are not framework AlertDialogs, so their title is read from the
            // alertTitle view.
            return ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
        }
        return shadowOf(d).getTitle().toString();
    }
}
