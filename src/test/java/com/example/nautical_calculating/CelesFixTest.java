/*
 * Robolectric tests of the two-line (hieudocao) and three-line (hieudocao3) fix screens. Only
 * azimuths or a single value are typed in. The other inputs stay at the screens' defaults, which
 * hold the positions and intercepts in the comments. fix reads the result text's second line,
 * split at ";" into latitude and longitude in signed degrees.
 */
package com.example.nautical_calculating;

import static com.example.nautical_calculating.CelesAlmanacTest.deg;
import static com.example.nautical_calculating.Screens.dialogTitle;
import static com.example.nautical_calculating.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CelesFixTest {

    static double[] fix(TextView kq) {
        // The result text must have at least two lines, and the second must hold "lat;lon".
        String[] p = kq.getText().toString().split("\n")[1].split(";");
        return new double[]{deg(p[0]), deg(p[1])};
    }

    // AP 10°N 106°E; azimuth 000 intercept +5', azimuth 090 intercept -3'. By hand: 5' north, 3'
    // west: lat 10°05'N; mean lat 10.0417°, dlon = 3 / (60 cos 10.0417°) = 0.05078° -> 105°56.95'E
    @Test
    public void twoLinesOfPositionGiveTheFix() {
        hieudocao a = Robolectric.buildActivity(hieudocao.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        type(a, R.id.editTextHDC_AC1, "0");
        type(a, R.id.editTextHDC_AC2, "90");
        a.findViewById(R.id.imagebuttonHDC_calc).performClick();
        double[] f = fix(a.findViewById(R.id.textViewHDC_KQ));
        assertEquals(10 + 5 / 60.0, f[0], 1e-4);
        // 106 − 0.05078 = 105.94922°, which is 105°56.95'E.
        assertEquals(106 - 0.05078, f[1], 1e-4);

        type(a, R.id.editTextHDC_VDph, "-"); // half typed: counts as 0 and is shown as 0
        a.findViewById(R.id.imagebuttonHDC_calc).performClick();
        // A lone minus sign is rewritten in the field as "0", and the latitude of the fix stays at
        // 10°05'.
        assertEquals("0", ((TextView) a.findViewById(R.id.editTextHDC_VDph)).getText().toString());
        assertEquals(10 + 5 / 60.0, fix(a.findViewById(R.id.textViewHDC_KQ))[0], 1e-4);
    }

    @Test
    public void interceptRulesForTwoLines() {
        hieudocao a = Robolectric.buildActivity(hieudocao.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.widget.Spinner) a.findViewById(R.id.spinHDC_KD)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        double[] f = fix(a.findViewById(R.id.textViewHDC_KQ));
        assertEquals(-106, f[1], 0.2);
        // An intercept of 26 in the first line makes calculate start ws.
        type(a, R.id.editTextHDC_dH1, "26");
        a.findViewById(R.id.imagebuttonHDC_calc).performClick();
        assertEquals(ws.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        ((android.widget.Spinner) a.findViewById(R.id.spinHDC_VD)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("There is a large error in intercept", dialogTitle());
    }

    // AP 10°N 106°E, azimuths 000, 090, 180 with intercepts +4', -2', +3' (x east, y north in miles):
    // least squares y = (4 - 3)/2 = 0.5, x = -2; one common error e: y + e = 4, x + e = -2, -y + e = 3
    // -> e = 3.5, y = 0.5, x = -5.5. Weight 0.5: x = -3.75, y = 0.5 -> lat 10°00.5'N,
    // lon 106 - 3.75 / (60 cos 10.0042°) = 105.93653°
    @Test
    public void threeLinesOfPositionMixedByTheWeightOfACommonError() {
        hieudocao3 a = Robolectric.buildActivity(hieudocao3.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        type(a, R.id.editTextHDC_AC1, "0");
        type(a, R.id.editTextHDC_AC2, "90");
        type(a, R.id.editTextHDC_AC3, "180");
        // Only the azimuths are typed, so the default intercepts +4', −2', +3' and the default
        // weight 0.5 are used.
        a.findViewById(R.id.imagebuttonHDC_calc).performClick();
        double[] f = fix(a.findViewById(R.id.textViewHDC3_KQ));
        assertEquals(10 + 0.5 / 60, f[0], 1e-4);
        // The longitude mixes the two solutions: x = 0.5·(−2) + 0.5·(−5.5) = −3.75 miles.
        // 3.75/(60·cos 10.0042°) = 0.06347°, giving 105.93653°.
        assertEquals(105.93653, f[1], 1e-4);
        // A weight of 1.5 is rejected with a dialog rather than used.
        type(a, R.id.editTextHDC_HesoTQ, "1.5");
        a.findViewById(R.id.imagebuttonHDC_calc).performClick();
        assertEquals("Weight of the errors ?", dialogTitle());
        // The help link starts hieudocao3_note, which is built from that Intent to read its text.
        a.findViewById(R.id.textViewHDC_help).performClick();
        android.content.Intent help = shadowOf(a).getNextStartedActivity();
        hieudocao3_note note = Robolectric.buildActivity(hieudocao3_note.class, help).setup().get();
        String text = ((TextView) note.findViewById(R.id.textViewHDC3_note)).getText().toString();
        org.junit.Assert.assertTrue(text, text.startsWith("Enter the assumed position"));
    }
}
