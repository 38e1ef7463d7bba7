package com.example.nautical_calculating;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a real test: starts a screen of the app under Robolectric and prints the texts a user would see.
 * Excluded from the normal run; start it with:  mvn -q test -Dtest=ScreenDump [-Dscreen=ws] [-Dscreen.qualifiers=vi]
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenDump {

    @Test
    public void run() throws Exception {
        String qualifiers = System.getProperty("screen.qualifiers");
        if (qualifiers != null && !qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        String screen = System.getProperty("screen", "MainActivity");
        Class<? extends Activity> type = Class.forName(getClass().getPackage().getName() + "." + screen).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        dump(screen, activity);
    }

    static void dump(String title, Activity activity) {
        System.out.println("\n===== " + title + " =====");
        walk(activity.getWindow().getDecorView(), 0);
    }

    private static void walk(View v, int depth) {
        if (!v.isShown()) return;
        Rect r = new Rect();
        boolean onScreen = v.getGlobalVisibleRect(r);
        if (v instanceof TextView && onScreen) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.length() > 0) {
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
