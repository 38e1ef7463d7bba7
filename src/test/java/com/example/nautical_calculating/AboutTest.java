package com.example.nautical_calculating;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Test
    public void showsTheNameAndTheVersionOfTheBuild() {
        about screen = Robolectric.buildActivity(about.class).setup().get();

        assertEquals(screen.getString(R.string.app_name), ((TextView) screen.findViewById(R.id.textAboutName)).getText().toString());
        assertEquals("Version 4.4.1 (build 165)", ((TextView) screen.findViewById(R.id.textAboutVersion)).getText().toString());
    }
}
