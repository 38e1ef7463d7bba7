/*
 * Robolectric test of the nds star-identification screen. It sets the date, azimuth and altitude,
 * leaves the other inputs at their defaults, presses calculate and checks the star named. A match
 * fills the name text, shows LineNDS, stores the star number in Globals through getSttImage, and
 * makes the name open StarsImage. An azimuth with no star near it gives a failure text instead.
 */
package com.example.nautical_calculating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CelesStarIdTest {

    // 21 June 2022 11:22:33 UT at 10°46'N 106°40'E: Polaris is within 0°39' of the pole, so it is
    // seen at azimuth about 000 and altitude 10.8° ± 0.7°; no other star is near there.
    @Test
    public void identifiesPolarisFromItsAzimuthAndAltitude() {
        nds a = Robolectric.buildActivity(nds.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((DatePicker) a.findViewById(R.id.LichNDSa)).updateDate(2022, 5, 21);
        ((EditText) a.findViewById(R.id.editTextNDS_Phuongvi)).setText("359.5");
        ((EditText) a.findViewById(R.id.editTextNDS_Docao)).setText("10.3");
        a.findViewById(R.id.imagebuttonNDS_calc).performClick();
        TextView name = a.findViewById(R.id.textViewNDS_TENSAO);
        // The name text starts with the star's name, and its LHA follows on a new line.
        assertTrue(name.getText().toString(), name.getText().toString().startsWith("58. Polaris (α UMi)\nLHA "));
        assertEquals(View.VISIBLE, ((View) a.findViewById(R.id.LineNDS)).getVisibility());
        // The star number stored in Globals is 58, matching the star named.
        assertEquals(58, ((Globals) RuntimeEnvironment.getApplication()).getSttImage());
        name.performClick();
        assertEquals(StarsImage.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        ((EditText) a.findViewById(R.id.editTextNDS_Phuongvi)).setText("90");
        a.findViewById(R.id.imagebuttonNDS_calc).performClick();
        assertEquals("identification failed", name.getText().toString());
    }
}
