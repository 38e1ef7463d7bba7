/*
 * Robolectric tests for celes_cor's altitude-correction tabs. They press calculate on the default
 * inputs, change one control at a time, and read the corrected altitude Ho from the result text.
 * tab switches the ViewPager2 page and returns that page's fragment, tagged "f" plus the position.
 * ho strips the text's three-character prefix and parses the rest with deg.
 */
package com.example.nautical_calculating;

import static com.example.nautical_calculating.CelesAlmanacTest.deg;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CelesCorTest {

    static Fragment tab(celes_cor a, int i) {
        ((androidx.viewpager2.widget.ViewPager2) a.findViewById(R.id.viewPaperTVcor)).setCurrentItem(i, false);
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentByTag("f" + i);
    }

    static double ho(View v, int id) {
        // substring(3) drops the label before the angle; a shorter text would throw.
        return deg(((TextView) v.findViewById(id)).getText().toString().substring(3));
    }

    // Star 30°00', eye 10 m, 10°C, 1010 hPa: dip 1.76'·sqrt(10) = 5.57', refraction cot(29.907° +
    // 7.31/34.307) = 1.72' (almanac table: 1.7') -> Ho 29°52.71'. Run 12 kn for 0.5 h toward the
    // star's azimuth: + 6' -> 29°58.71'
    @Test
    public void starAltitudeCorrectedForDipRefractionAndRun() {
        celes_cor a = Robolectric.buildActivity(celes_cor.class).setup().visible().get();
        View v = tab(a, 0).getView();
        // No field is typed, so the result depends on the tab's defaults matching the figures in
        // the comment above.
        v.findViewById(R.id.imagebuttonHCDC_SAO2_calc).performClick();
        // The tolerance of 0.01' is written in degrees as 0.01/60.
        assertEquals(29 + 52.71 / 60, ho(v, R.id.textViewHCDC_SAO2_KQ), 0.01 / 60);
        ((CheckBox) v.findViewById(R.id.checkBox_HCDC_SAO2)).performClick();
        v.findViewById(R.id.imagebuttonHCDC_SAO2_calc).performClick();
        assertEquals(29 + 58.71 / 60, ho(v, R.id.textViewHCDC_SAO2_KQ), 0.01 / 60);
        ((EditText) v.findViewById(R.id.editTextHCDC_SAO2_dcm)).setText("12");
        v.findViewById(R.id.imagebuttonHCDC_SAO2_calc).performClick();
        assertEquals(ws.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // Sun lower limb 45°30' in June: dip 5.57', refraction 0.98', parallax 0.11', semidiameter 15.8'
    // -> Ho 45°39.36'; upper limb: 31.6' less
    @Test
    public void sunAltitudeCorrectedForTheChosenLimb() {
        celes_cor a = Robolectric.buildActivity(celes_cor.class).setup().visible().get();
        View v = tab(a, 1).getView();
        v.findViewById(R.id.imagebuttonHCDC_MT2_calc).performClick();
        assertEquals(45 + 39.36 / 60, ho(v, R.id.textViewHCDCMT2_KQ), 0.01 / 60);
        ((Spinner) v.findViewById(R.id.spinHCDC_MT2_Mepdo)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        v.findViewById(R.id.imagebuttonHCDC_MT2_calc).performClick();
        assertEquals(45 + 7.76 / 60, ho(v, R.id.textViewHCDCMT2_KQ), 0.01 / 60);
    }
}
