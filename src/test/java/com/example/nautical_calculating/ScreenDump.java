/*
 * Prints every shown, non-empty TextView of one activity, with its class, its on-screen rectangle
 * and its text, so a screen's wording can be read from the console. The screen and the language
 * come from system properties, with MainActivity as the default screen. For MainActivity it also
 * taps login and dumps each tab of open_app in turn. walk recurses from the decor view down and
 * indents by depth.
 */
package com.example.nautical_calculating;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a real test: starts a screen of the app under Robolectric and prints the texts a user would see.
 * Excluded from the normal run; start it with:  mvn -q test -Dtest=ScreenDump [-Dscreen=ws] [-Dscreen.language=vi]
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenDump {

    @Test
    public void run() throws Exception {
        RuntimeEnvironment.setQualifiers("+h2400dp"); // a tall screen, so that whole lists show
        String language = System.getProperty("screen.language");
        if (language != null && !language.isEmpty()) {
            LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), language); // as the language menu saves it
        }
        String screen = System.getProperty("screen", "MainActivity");
        // The property must be a simple class name in this package that extends Activity;
        // otherwise forName or asSubclass throws and the run fails.
        Class<? extends Activity> type = Class.forName(getClass().getPackage().getName() + "." + screen).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        dump(screen, activity);
        if (activity instanceof MainActivity) {
            activity.findViewById(R.id.imagebuttonLOGIN).performClick();
            // open_app is built from the intent the login tap queued, so it receives the same
            // extras.
            Activity menu = Robolectric.buildActivity(open_app.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            TabLayout tabs = menu.findViewById(R.id.tab_layout);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                // Each tab is selected and the looper drained before dumping, so the dump shows
                // that tab's content.
                tabs.getTabAt(i).select();
                shadowOf(Looper.getMainLooper()).idle();
                dump("open_app, tab " + tabs.getTabAt(i).getText(), menu);
            }
        }
    }

    static void dump(String title, Activity activity) {
        System.out.println("\n===== " + title + " =====");
        walk(activity.getWindow().getDecorView(), 0);
    }

    private static void walk(View v, int depth) {
        // A view that is not shown is skipped together with everything under it.
        if (!v.isShown()) return;
        Rect r = new Rect();
        // A view with no part inside the window prints no text, but its children are still walked.
        boolean onScreen = v.getGlobalVisibleRect(r);
        if (v instanceof TextView && onScreen) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.length() > 0) {
                // The indent is two spaces per two levels of depth, capped at depth 12. For
                // example, depth 9 gives min(9, 12) / 2 = 4, which is 8 spaces.
                System.out.printf("%s%-22s %-20s \"%s\"%n", "  ".repeat(Math.min(depth, 12) / 2),
                        v.getClass().getSimpleName(), r.toShortString(), text);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), depth + 1);
        }
    }
}
