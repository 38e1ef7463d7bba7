/*
 * Covers the unit conversion screens, from the category list to the table for one category to the
 * calculator. The category number travels in a "bundle" extra under "description". The unit kind
 * the calculator uses is the COV string on the Globals application. The table screen sets COV, and
 * the calculator reads it at creation, so COV must be set before building unit_conv_cal. The
 * calculator updates its result as text is typed, formats each value with 8 decimals and leaves
 * the result blank for input it cannot use.
 */
package com.example.nautical_calculating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LearnRefUnitConvTest {

    private static void click(ListView list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /**
     * Builds the same extras the list sends: "title" is only shown in the table screen, and
     * "description" selects the category.
     */
    private static Intent category(int n) {
        Bundle b = new Bundle();
        b.putString("title", "t");
        b.putString("description", String.valueOf(n));
        return new Intent(RuntimeEnvironment.getApplication(), unit_conv_intent.class).putExtra("bundle", b);
    }

    /**
     * COV is set first because the calculator reads it at creation. The spinner change is idled so
     * its listener picks the source unit before the value is typed. No button is pressed; the
     * result is read straight after setText.
     */
    private static String convert(String cov, int unit, String value) {
        ((Globals) RuntimeEnvironment.getApplication()).setCOV(cov);
        unit_conv_cal cal = Robolectric.buildActivity(unit_conv_cal.class).setup().get();
        ((Spinner) cal.findViewById(R.id.spin_cov)).setSelection(unit);
        ShadowLooper.idleMainLooper();
        ((EditText) cal.findViewById(R.id.editTextCOV)).setText(value);
        return ((TextView) cal.findViewById(R.id.textViewKQ_COV)).getText().toString();
    }

    @Test
    public void lengthRowOpensItsTableAndTheCalculatorConvertsNauticalMiles() {
        unit_conv list = Robolectric.buildActivity(unit_conv.class).setup().get();
        click(list.findViewById(R.id.lvUnitConv), 4);
        Intent next = shadowOf(list).getNextStartedActivity();
        // Row 4 of the list passes category "4" as a string, not as an int extra.
        assertEquals("4", next.getBundleExtra("bundle").getString("description"));

        unit_conv_intent table = Robolectric.buildActivity(unit_conv_intent.class, next).setup().get();
        assertEquals("Unit Conversion (length)", table.getSupportActionBar().getTitle());
        ListView rows = table.findViewById(R.id.lvConvIntent);
        assertEquals(11, rows.getAdapter().getCount());
        // Row 8 of the length table is the nautical mile, and spinner index 8 in the calculator is
        // the same unit.
        assertEquals("1 nautical mile=", ((conversion) rows.getAdapter().getItem(8)).getUnit());
        table.onOptionsItemSelected(new RoboMenuItem(R.id._calculation));
        assertEquals(unit_conv_cal.class.getName(), shadowOf(table).getNextStartedActivity().getComponent().getClassName());

        // 2 nautical miles at 1852 m each gives 3704.00000000 meters. 3704 / 0.3048 gives
        // 12152.23097112 feet, which is listed first.
        String result = convert("length", 8, "2");
        assertTrue(result, result.startsWith("= \n12152.23097112 feet\n"));
        assertTrue(result, result.contains("3704.00000000 meters\n"));
    }

    @Test
    public void referenceOnlyCategoriesOfferNoCalculatorAndLongPressCopiesARow() {
        Globals g = (Globals) RuntimeEnvironment.getApplication();
        g.setCOV("mass");
        unit_conv_intent charts = Robolectric.buildActivity(unit_conv_intent.class, category(2)).setup().get();
        // Category 2 sets openmenu false and leaves COV unchanged at "mass". The calculation menu
        // item then starts nothing.
        assertFalse(charts.openmenu);
        assertEquals("mass", g.getCOV());
        charts.onOptionsItemSelected(new RoboMenuItem(R.id._calculation));
        assertNull(shadowOf(charts).getNextStartedActivity());

        unit_conv_intent pressure = Robolectric.buildActivity(unit_conv_intent.class, category(7)).setup().get();
        // Category 7 sets COV to "presure", spelled as the calculator expects.
        assertEquals("presure", g.getCOV());
        ListView rows = pressure.findViewById(R.id.lvConvIntent);
        // A long press on row 4 opens a copy dialog. Its positive button copies the row's unit
        // text, a newline, then its value.
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getAdapter().getView(4, null, rows), 4, 4);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clip = (ClipboardManager) pressure.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1 centimeter of mercury= \n10 millimeters of mercury", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void calculatorLeavesBlankForEmptyZeroOrTextAndUsesTheTableFactors() {
        // Empty, zero and non-numeric input all leave the result blank, with no error or toast.
        assertEquals("", convert("mass", 1, ""));
        assertEquals("", convert("mass", 1, "0"));
        assertEquals("", convert("mass", 1, "abc"));
        assertTrue(convert("mass", 1, "1").startsWith("= \n7000.00000000 grains\n"));
        assertTrue(convert("presure", 2, "1").contains("\n0.75006170 millimeter of mercury\n"));
        // 100 of speed unit 0 giving 0.508 m/s means a factor of 0.00508 m/s per unit. The other
        // checks likewise pin single factors of the table.
        assertTrue(convert("speed", 0, "100").endsWith("\n0.50800000 meter per second"));
        assertTrue(convert("volume-mass", 3, "2").endsWith("\n2.00000000 long ton"));
    }
}
