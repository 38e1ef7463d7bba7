/*
 * Checks the About screen end to end. It starts the main screen, fires its About menu item, builds
 * the About activity from the Intent that tap started, then compares the name and version lines.
 */
package com.example.nautical_calculating;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Test
    public void showsTheNameAndTheVersionOfTheBuild() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.main_about));
        // The About activity is built from the Intent the main screen actually started, so the
        // menu item's wiring is tested too.
        about screen = Robolectric.buildActivity(about.class, shadowOf(main).getNextStartedActivity()).setup().get();

        assertEquals(screen.getString(R.string.app_name), ((TextView) screen.findViewById(R.id.textAboutName)).getText().toString());
        // This literal must change whenever the build's version name or code changes.
        assertEquals("Version 4.4.1 (build 165)", ((TextView) screen.findViewById(R.id.textAboutVersion)).getText().toString());
    }
}
