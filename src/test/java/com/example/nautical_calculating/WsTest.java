/*
 * Builds the ws activity through its full lifecycle under Robolectric and checks its screen: the
 * action bar title, and that the textLink2 view is tappable and holds exactly one URL span, which
 * points to an app's Play Store page.
 */
package com.example.nautical_calculating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WsTest {
    @Test
    public void showsTheLinkAsATappableLink() {
        ws screen = Robolectric.buildActivity(ws.class).setup().get();
        TextView link = screen.findViewById(R.id.textLink2);

        assertEquals("Nautical Calculators", screen.getSupportActionBar().getTitle());
        assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
        // The cast to Spanned assumes that textLink2 holds styled text; if it held a plain String,
        // this line would throw ClassCastException.
        URLSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.getText().length(), URLSpan.class);
        assertEquals(1, spans.length);
        assertTrue(spans[0].getURL().startsWith("https://play.google.com/store/apps/details?id="));
    }
}
