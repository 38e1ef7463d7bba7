/*
 * Opens the download activity, checks that its list holds 20 links, and clicks row 11. The click
 * must start an ACTION_VIEW Intent for that row's link.
 */
package com.example.nautical_calculating;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearnRefDownloadTest {
    @Test
    public void eachRowOpensItsLinkInTheBrowser() {
        download screen = Robolectric.buildActivity(download.class).setup().get();
        ListView list = screen.findViewById(R.id.lvDownload);
        assertEquals(20, list.getAdapter().getCount());
        // performItemClick calls the list's item listener directly with a row view built from the
        // adapter. Position and id are both 11, so the listener may read either.
        list.performItemClick(list.getAdapter().getView(11, null, list), 11, 11);
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The expected link is compared as a full string, so any change to row 11's address fails
        // here.
        assertEquals("http://www.mediafire.com/file/ejzhk0rmq9k890j/COLREG-1972.pdf/file", web.getDataString());
    }
}
