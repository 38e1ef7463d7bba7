/*
 * Converts a number typed by the user from one chosen unit into several related units, within one
 * category such as length, mass, speed or pressure. onCreate reads the category key from the
 * application object, titles the screen, and fills the spinner with that category's unit labels.
 * It also hooks both the text field and the spinner to chuyendoi. chuyendoi checks the text,
 * multiplies it by fixed factors chosen by category and spinner position, and writes the lines to
 * the result view. The listeners and chuyendoi share state through unitCal and vitriCOV, so the
 * order of each label array must match the case numbers in chuyendoi.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Each instance serves a single category for its whole life: unitCal is set once in onCreate. The
 * typed text and vitriCOV change with the user, and each change triggers a fresh conversion.
 */
public class unit_conv_cal extends AppCompatActivity {

    /**
     * Used only for its isNumber check in chuyendoi, which decides whether the typed text is
     * allowed to reach Double.parseDouble.
     */
    TinhToan tinh = new TinhToan();
    EditText edCONV;
    Spinner spinnerCOV;
    TextView tvKQ;
    /**
     * KQ is the result text being built. As a field it keeps its last value between calls, so
     * every case block starts it with a plain assignment before appending lines. unitCal is the
     * category key that selects both the spinner labels and the conversion block.
     */
    String KQ,unitCal;
    /**
     * Zero-based index of the selected unit in list_unit_cov. It starts at 0, matching
     * setSelection(0) in onCreate, and only the spinner listener changes it.
     */
    private int vitriCOV;
    /**
     * Unit labels for the current category. An entry's index is the case number chuyendoi uses for
     * it, so inserting or reordering labels shifts every conversion after that point.
     */
    String[] list_unit_cov;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by whatever LocaleHelper.onAttach returns, so resources
        // used by this screen come from that wrapped context. This hook runs before onCreate, so
        // the wrapping is in place before any view is built.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before the findViewById calls below, or they find no
        // views.
        setContentView(R.layout.activity_unit_conv_cal);
        // Default title; each branch of the category switch below replaces it with a title that
        // names the category.
        getSupportActionBar().setTitle("Unit Conversion");
        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow in the action bar; tapping it reaches onSupportNavigateUp.
        actionBar.setDisplayHomeAsUpEnabled(true);
        edCONV = (EditText) findViewById(R.id.editTextCOV);
        tvKQ = (TextView) findViewById(R.id.textViewKQ_COV);
        // Focusing the field selects its current text, so the next keystroke replaces the old
        // value instead of appending to it.
        edCONV.setSelectAllOnFocus(true);

        // thiết lập thay đổi văn bản
        edCONV.addTextChangedListener(new TextWatcher() {
            // Only onTextChanged does any work; the other two callbacks are required by the
            // TextWatcher interface.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including deleting the last character. The result view is
                // cleared and then recomputed from the new text, so it follows the field keystroke
                // by keystroke.
                tvKQ.setText("");
                chuyendoi();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The application object must be a Globals instance, or this cast throws
        // ClassCastException. It supplies the category key for this screen.
        Globals globals = ((Globals) this.getApplication());
        spinnerCOV = (Spinner) findViewById(R.id.spin_cov);
        // unitCal is assigned only here, so the category cannot change while this activity lives.
        unitCal = globals.getCOV();

        // A switch on a null String throws NullPointerException, so getCOV must return a non-null
        // key. A key matching none of the cases leaves list_unit_cov null.
        switch (unitCal) {
            // These case labels, including "presure", are the same strings chuyendoi tests, so a
            // key must be spelled identically in both places.
            case "volume":
                getSupportActionBar().setTitle("Unit Conversion(volume)");
                // Eleven labels at positions 0 to 10, matching cases 0 to 10 of the volume block
                // in chuyendoi.
                list_unit_cov = new String[]{
                        "cubit inch","cubit foot","cubit yard","milliliter","cubit meter"
                        ,"quart(U.S.)","gallon(U.S.)","liter"
                        ,"register ton","measure ton","freight ton"};
                break;

            case "volume-mass":
                getSupportActionBar().setTitle("Unit Conversion(volume-mass)");
                // Four labels at positions 0 to 3, matching the four cases of the volume-mass
                // block.
                list_unit_cov = new String[]{
                        "cubit foot of seawater","cubit foot of freshwater","cubit foot of ice","displacement ton"
                };
                break;

            case "length":
                getSupportActionBar().setTitle("Unit Conversion(length)");
                // Eleven labels at positions 0 to 10, matching the length cases, from inch at 0 to
                // kilometer at 10.
                list_unit_cov = new String[]{
                        "inch","foot(U.S.)","foot(U.S.Survey)","yard","fathom","cable(U.S.)",
                        "cable(British)","statute mile","nautical mile","meter","kilometer"
                };
                break;

            case "area":
                getSupportActionBar().setTitle("Unit Conversion(area)");
                // Seven labels at positions 0 to 6, matching the area cases.
                list_unit_cov = new String[]{
                        "square inch","square foot","square yard",
                        "square (statute) mile","square centimeter",
                        "square meter","square kilometer"
                };
                break;

            case "speed":
                getSupportActionBar().setTitle("Unit Conversion(speed)");
                // Seven labels at positions 0 to 6, matching the speed cases; knot is position 4.
                list_unit_cov = new String[]{
                        "foot per minute","yard per minute","foot per second",
                        "statute mile per hour","knot",
                        "kilometer per hour","meter per second"
                };
                break;

            case "astronomy":
                getSupportActionBar().setTitle("Unit Conversion(astronomy)");
                // Ten labels at positions 0 to 9, matching the astronomy cases.
                list_unit_cov = new String[]{
                        "mean solar unit","sidereal unit","microsecond","second",
                        "minute","hour","calendar year(common)",
                        "calendar year(leap)","parsec","astronomical unit"
                };
                break;

            case "mass":
                getSupportActionBar().setTitle("Unit Conversion(mass)");
                // Six labels at positions 0 to 5, matching the mass cases.
                list_unit_cov = new String[]{
                        "ounce","pound","short ton","long ton","kilogram","metric ton"
                };
                break;

            case "presure":
                getSupportActionBar().setTitle("Unit Conversion(pressure)");
                // Eleven labels at positions 0 to 10, matching the pressure block. The title says
                // "pressure" while the key remains "presure".
                list_unit_cov = new String[]{
                        "dyne per square centimeter",
                        "gram per square centimeter",
                        "milibar",
                        "milimeter of mercury",
                        "centimeter of mercury",
                        "inch of mercury",
                        "centimeter of water",
                        "foot of water",
                        "pound per square inch",
                        "kilogram per square centimeter",
                        "bar"
                };
                break;
        }

        // thiết lập thay đổi đơn vị tính toán
        ArrayAdapter<String> adapterCOV = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,
                list_unit_cov);
        // The closed spinner uses the row layout given to the constructor, while the open list
        // shows single-choice rows with a check mark.
        adapterCOV.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinnerCOV.setAdapter(adapterCOV);
        // Position 0 matches the initial value of vitriCOV, so the field and the spinner agree
        // before any selection event arrives.
        spinnerCOV.setSelection(0);

        spinnerCOV.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position must be stored before chuyendoi runs, because chuyendoi reads
                // vitriCOV instead of taking a parameter. Picking another unit then reconverts the
                // number already in the field.
                vitriCOV = position;
                tvKQ.setText("");
                chuyendoi();
            }

            // If the selection is cleared, vitriCOV keeps the last position and the result stays
            // as it was.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    // cho phép nhấn nút back trở về màn hình chính
    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves exactly like the back button; returning true reports the navigation
        // as handled.
        onBackPressed();
        return true;
    }

    // hàm tính toán chính
    public void chuyendoi()
    {
        // Returns early with an empty result for blank, non-numeric or zero input. Otherwise it
        // runs the block whose category equals unitCal and the case equal to vitriCOV. Each output
        // line is the input times a fixed factor, printed by String.format with eight decimals in
        // the default locale, so the decimal separator follows that locale.
        String input_check;
        double ip;
        // The blank check comes first, so neither isNumber nor parseDouble ever sees empty text.
        if(edCONV.getText().toString().isEmpty())
        {
            tvKQ.setText("");
            return;
        }
        input_check = edCONV.getText().toString();

        // Double.parseDouble throws NumberFormatException on text it cannot read, so the parse
        // below depends on isNumber returning false for such text. Rejected input just clears the
        // result.
        if(!tinh.isNumber(input_check))
        {
            tvKQ.setText("");
            return;
        }

        // Reads the field again rather than reusing input_check; both hold the same text at this
        // point.
        ip = Double.parseDouble(edCONV.getText().toString());
        // Zero is treated like blank input, so typing 0 shows nothing instead of lines of zeros.
        // "-0" also stops here, since -0.0 == 0 is true. Negative numbers pass through and give
        // negative results.
        if(ip==0){
            tvKQ.setText("");
            return;
        }

        // convert pressure unit
        if(unitCal == "presure")
        {
            // The category blocks are separate if statements tested in turn, and KQ is set only
            // inside a block whose guard holds. Pressure cases produce different numbers of lines:
            // one for centimeter of mercury (case 4) and eleven for pound per square inch (case
            // 8).
            switch (vitriCOV) {
                case 0: //dyne per square centimeter
                    // Example: 2500 dynes per square centimeter gives 2500*0.001 = 2.50000000
                    // millibar and 2500*0.000001 = 0.00250000 bar.
                    KQ = String.format("%.8f",ip*0.001)+ " millibar\n";
                    KQ = KQ + String.format("%.8f",ip*0.000001) + " bar";
                    break;

                case 1: //gram per square centimeter
                    // Gram per square centimeter and centimeter of water share the factor 1, so an
                    // input of 3 prints 3.00000000 centimeter of water.
                    KQ = String.format("%.8f",ip*1)+ " centimeter of water\n";
                    KQ = KQ + String.format("%.8f",ip*0.980665) + " millibar\n";
                    KQ = KQ + String.format("%.8f",ip*0.07355592)+ " centimeter of mercury\n";
                    KQ = KQ + String.format("%.8f",ip*0.028959) + " inch of mercury\n";
                    KQ = KQ + String.format("%.8f",ip*0.0142233) + " pound per square inch\n";
                    KQ = KQ + String.format("%.8f",ip*0.001) + " kilogram per square centimeter\n";
                    KQ = KQ + String.format("%.8f",ip*0.000967841) + " atmosphere";
                    break;

                case 2: //milibar
                    // Example: 1013.25 millibar gives 1013250.00000000 dynes per square
                    // centimeter, and 1013.25*0.00098692 = 0.99999669 atmosphere on the last line.
                    KQ = String.format("%.8f", ip*1000.0) + " dynes per square centimeter\n";
                    KQ = KQ + String.format("%.8f", ip*1.01971621 ) + " grams per square centimeter\n";
                    KQ = KQ + String.format("%.8f", ip*0.7500617 ) + " millimeter of mercury\n";
                    KQ = KQ + String.format("%.8f", ip*0.03345526 ) + " foot of water\n";
                    KQ = KQ + String.format("%.8f", ip*0.02952998 ) + " inch of mercury\n";
                    KQ = KQ + String.format("%.8f", ip*0.01450377 ) + " pound per square of inch\n";
                    KQ = KQ + String.format("%.8f", ip*0.001 ) + " bar\n";
                    KQ = KQ +  String.format("%.8f", ip*0.00098692 ) + " atmosphere";
                    break;

                case 3: //milimeter of mercury
                    KQ = String.format("%.8f", ip*1.35951 ) + " grams per square centimeter\n";
                    KQ = KQ + String.format("%.8f", ip*1.3332237 ) + " millibar\n";
                    // Millimeters to centimeters of mercury divides by ten through the factor 0.1;
                    // case 4 below does the reverse with 10.
                    KQ = KQ + String.format("%.8f", ip*0.1 ) + " centimeter of mercury\n";
                    KQ = KQ + String.format("%.8f", ip*0.04460334 ) + " foot of water\n";
                    KQ = KQ + String.format("%.8f", ip*0.039370079 ) + " inch of mercury\n";
                    KQ = KQ + String.format("%.8f", ip*0.01933677 ) + " pound per square of inch\n";
                    KQ = KQ + String.format("%.8f", ip*0.00131579 ) + " atmosphere";
                    break;

                case 4: //centimeter of mercury
                    // Only the millimeter line is produced for this unit; 7.6 gives 76.00000000
                    // millimeter of mercury.
                    KQ = String.format("%.8f", ip*10) + " millimeter of mercury";
                    break;

                case 5: //inch of mercury
                    KQ =  String.format("%.8f", ip*34.53155) + " grams per square centimeter\n";
                    KQ = KQ + String.format("%.8f", ip*33.86389 ) + " millibars\n";
                    // Example: 29.92 inch of mercury times 25.4 gives 759.96800000 millimeters of
                    // mercury.
                    KQ = KQ + String.format("%.8f", ip*25.4 ) + " millimeters of mercury\n";
                    KQ = KQ + String.format("%.8f", ip*1.132925 ) + " feet of water\n";
                    KQ = KQ + String.format("%.8f", ip*0.4911541 ) + " pound per square of inch\n";
                    KQ = KQ +  String.format("%.8f", ip*0.03342106 ) + " atmosphere";
                    break;

                case 6: //centimeter of water
                    // Uses the same factors as case 1 in reverse, so centimeter of water maps one
                    // to one onto grams per square centimeter.
                    KQ = String.format("%.8f", ip*1) + " grams per square centimeter\n";
                    KQ = KQ + String.format("%.8f", ip*0.001 ) + " kilogram per square centimeter";
                    break;

                case 7: //foot of water
                    // Example: 2 feet of water gives 2*30.48 = 60.96000000 grams per square
                    // centimeter.
                    KQ = String.format("%.8f", ip*30.48) + " grams per square centimeter\n";
                    KQ = KQ + String.format("%.8f", ip*29.89067 ) + " millibars\n";
                    KQ = KQ + String.format("%.8f", ip*2.241985 ) + " centimeters of mercury\n";
                    KQ = KQ + String.format("%.8f", ip*0.882671 ) + " inch of mercury\n";
                    KQ = KQ + String.format("%.8f", ip*0.4335275 ) + " pound per square of inch\n";
                    KQ = KQ + String.format("%.8f", ip*0.0294998 ) + " atmosphere";
                    break;

                case 8: //pound per square of inch
                    KQ = String.format("%.8f", ip*68947.57) + " dynes per square centimeter\n";
                    KQ = KQ + String.format("%.8f", ip*70.30696 ) + " grams per square centimeter\n";
                    // Same factor as the grams line above, consistent with the factor 1 between
                    // the two units in case 1.
                    KQ = KQ + String.format("%.8f", ip*70.30696 ) + " centimeter of water\n";
                    KQ = KQ + String.format("%.8f", ip*68.94757 ) + " millibars\n";
                    KQ = KQ + String.format("%.8f", ip*51.71493 ) + " millimeters of mercury\n";
                    KQ = KQ + String.format("%.8f", ip*5.171493 ) + " centimeters of mercury\n";
                    KQ = KQ + String.format("%.8f", ip*2.306659 ) + " feet of water\n";
                    KQ = KQ + String.format("%.8f", ip*2.036021 ) + " inches of mercury\n";
                    KQ = KQ + String.format("%.8f", ip*0.07030696 ) + " kilogram per square centimeter\n";
                    KQ = KQ + String.format("%.8f", ip*0.06894757 ) + " bar\n";
                    KQ = KQ + String.format("%.8f", ip*0.06804596 ) + " atmosphere";
                    break;

                case 9: //kilogram per square centimeter
                    // Both lines use 1000, since a kilogram per square centimeter is 1000 grams,
                    // or centimeters of water, per square centimeter here.
                    KQ = String.format("%.8f", ip*1000.0) + " grams per square centimeter\n";
                    KQ = KQ + String.format("%.8f", ip*1000.0 ) + " centimeters of water";
                    break;

                case 10: //bar
                    // Example: 1 bar gives 1000000.00000000 dynes per square centimeter and
                    // 1000.00000000 millibars.
                    KQ = String.format("%.8f", ip*1000000.0) + " dynes per square centimeter\n";
                    KQ = KQ + String.format("%.8f", ip*1000.0 ) + " millibars";
                    break;
            }
        }

        // convert area unit
        if(unitCal == "area")
        {
            // Area cases follow the seven labels of the area list. Output lines may name units
            // that the spinner does not offer, such as acre or square nautical mile.
            switch (vitriCOV) {
                case 0: //square inch
                    // Example: 2 square inches gives 2*6.4516 = 12.90320000 square centimeter.
                    KQ = String.format("%.8f",ip*6.4516)+ " square centimeter";
                    break;

                case 1: //square foot
                    // Example: 10 square feet gives 1440.00000000 square inches, 0.92903040 square
                    // meter and 0.00022957 acre.
                    KQ = String.format("%.8f", ip*144) + " square inches\n";
                    KQ = KQ + String.format("%.8f", ip*0.09290304 ) + " square meter\n";
                    KQ = KQ + String.format("%.8f", ip*0.000022957 ) + " acre";
                    break;

                case 2: //square yard
                    KQ =  String.format("%.8f", ip*9.0) + " square feet\n";
                    KQ = KQ + String.format("%.8f", ip*0.83612736 ) + " square meter";
                    break;

                case 3: //square mile
                    // 27878400 is 5280 squared, the square feet in a square statute mile; 0.5
                    // gives 13939200.00000000 square feet and 320.00000000 acres.
                    KQ =  String.format("%.8f", ip*27878400) + " square feet\n";
                    KQ = KQ + String.format("%.8f", ip*640.0 ) + " acres\n";
                    KQ = KQ + String.format("%.8f", ip*2.589988110336 ) + " square kilometers";
                    break;

                case 4: //square centimeter
                    KQ =  String.format("%.8f", ip*0.1550003) + " square inch\n";
                    KQ = KQ + String.format("%.8f", ip*0.00107639 ) + " square foot";
                    break;

                case 5: //square meter
                    KQ =  String.format("%.8f", ip*10.76391) + " square feet\n";
                    KQ = KQ + String.format("%.8f", ip*1.19599005 ) + " square yards";
                    break;

                case 6: //square kilometer
                    // Square kilometers produce three lines: acres, square statute miles and
                    // square nautical miles.
                    KQ =  String.format("%.8f", ip*247.1053815) + " acres\n";
                    KQ = KQ + String.format("%.8f", ip*0.38610216 ) + " square statute mile\n";
                    KQ = KQ +  String.format("%.8f", ip*0.29155335 ) + " square nautical mile";
                    break;
            }
        }

        // convert astronomic unit
        if(unitCal == "astronomy") {
            // Astronomy cases mix time units with distance units; positions 8 and 9 convert
            // distances.
            switch (vitriCOV) {
                case 0: //mean solar unit
                    // Cases 0 and 1 use close to reciprocal factors, so 1 mean solar unit gives
                    // 1.00273791 sidereal units.
                    KQ = String.format("%.8f", ip * 1.00273791) + " sidereal units";
                    break;

                case 1: //sidereal unit
                    KQ = String.format("%.8f", ip * 0.99726957) + " mean solar units";
                    break;

                case 2: //microsecond
                    // Only eight decimals are printed, so an input of 0.004 microsecond shows as
                    // 0.00000000 second.
                    KQ = String.format("%.8f", ip * 0.000001) + " second";
                    break;

                case 3: //second
                    KQ = String.format("%.8f", ip * 1000000) + " microseconds\n";
                    // These factors are rounded constants, so the eight printed decimals show
                    // their rounding: 3600 seconds gives 1.00000800 hour.
                    KQ = KQ + String.format("%.8f", ip * 0.01666667) + " minute\n";
                    KQ = KQ + String.format("%.8f", ip * 0.00027778) + " hour\n";
                    KQ = KQ + String.format("%.8f", ip * 0.00001157) + " day";
                    break;

                case 4: //minute
                    // Example: 90 minutes gives 5400.00000000 seconds.
                    KQ = String.format("%.8f", ip * 60.0) + " seconds\n";
                    KQ = KQ + String.format("%.8f", ip * 0.01666667) + " hour\n";
                    KQ = KQ + String.format("%.8f", ip * 0.00069444) + " day";
                    break;

                case 5: //hour
                    // Example: 2 hours gives 7200.00000000 seconds and 120.00000000 minutes.
                    KQ = String.format("%.8f", ip * 3600.0) + " seconds\n";
                    KQ = KQ + String.format("%.8f", ip * 60.0) + " minutes\n";
                    KQ = KQ + String.format("%.8f", ip * 0.0416666) + " day";
                    break;

                case 6: //calendar year(common)
                    // The factors follow from 365 days: 365*86400 = 31536000 seconds, 365*1440 =
                    // 525600 minutes and 365*24 = 8760 hours.
                    KQ = String.format("%.8f", ip * 31536000.0) + " seconds\n";
                    KQ = KQ + String.format("%.8f", ip * 525600.0) + " minutes\n";
                    KQ = KQ + String.format("%.8f", ip * 8760.0) + " hours\n";
                    KQ = KQ + String.format("%.8f", ip * 365.0) + " days";
                    break;

                case 7: //calendar year(leap)
                    // Same derivation with 366 days: 31622400 seconds, 527040 minutes and 8784
                    // hours.
                    KQ = String.format("%.8f", ip * 31622400.0) + " seconds\n";
                    KQ = KQ + String.format("%.8f", ip * 527040.0) + " minutes\n";
                    KQ = KQ + String.format("%.8f", ip * 8784.0) + " hours\n";
                    KQ = KQ + String.format("%.8f", ip * 366.0) + " days";
                    break;

                case 8: //parsec
                    // The product is evaluated left to right in double. 1 parsec prints as
                    // 30860000000000.00000000 kilometers, because %.8f writes the full integer
                    // part with no exponent.
                    KQ = String.format("%.8f", ip * 30860000.0 * 1000000.0) + " kilometers\n";
                    KQ = KQ + String.format("%.8f", ip * 19170000.0 * 1000000.0) + " statute miles\n";
                    KQ = KQ + String.format("%.8f", ip * 16660000.0 * 1000000.0) + " nautical miles\n";
                    KQ = KQ + String.format("%.8f", ip * 206300.0) + " astronomical units\n";
                    KQ = KQ + String.format("%.8f", ip * 3.262) + " light years";
                    break;

                case 9: //astronomical unit
                    // Example: 2 astronomical units gives 299200000.00000000 kilometers.
                    KQ = String.format("%.8f", ip * 149600000.0) + " kilometers\n";
                    KQ = KQ + String.format("%.8f", ip * 92960000.0) + " statute miles\n";
                    KQ = KQ + String.format("%.8f", ip * 80780000.0) + " nautical miles";
                    break;
            }
        }

        // convert length unit
        if(unitCal == "length") {
            // Length cases follow the eleven labels of the length list.
            switch (vitriCOV) {
                case 0: //inch
                    // Example: 2 inches gives 50.80000000 millimeters and 5.08000000 centimeters.
                    KQ = String.format("%.8f", ip * 25.4) + " millimeters\n";
                    KQ = KQ + String.format("%.8f", ip * 2.54) + " centimeters\n";
                    break;

                case 1: //foot(U.S.)
                    KQ = String.format("%.8f", ip * 12.0) + " inches\n";
                    KQ = KQ + String.format("%.8f", ip * 1.0) + " British foot\n";
                    // The yard and fathom lines divide by 3.0 and 6.0 where the others multiply; 6
                    // feet gives 2.00000000 yard and 1.00000000 fathom.
                    KQ = KQ + String.format("%.8f", ip / 3.0) + " yard\n";
                    KQ = KQ + String.format("%.8f", ip * 0.3048) + " meter\n";
                    KQ = KQ + String.format("%.8f", ip / 6.0) + " fathom";
                    break;

                case 2: //foot(U.S.Survey)
                    // The survey foot produces a single meter line.
                    KQ = String.format("%.8f", ip * 0.30480061) + " meter";
                    break;

                case 3: //yard
                    KQ = String.format("%.8f", ip * 36.0) + " inches\n";
                    KQ = KQ + String.format("%.8f", ip * 3.0) + " feet\n";
                    KQ = KQ + String.format("%.8f", ip * 0.9144) + " meters";
                    break;

                case 4: //fathom
                    KQ = String.format("%.8f", ip * 6.0) + " feet\n";
                    KQ = KQ + String.format("%.8f", ip * 2.0) + " yards\n";
                    KQ = KQ + String.format("%.8f", ip * 1.8288) + " meters";
                    break;

                case 5: //cable(U.S.)
                    KQ = String.format("%.8f", ip * 720.0) + " feet\n";
                    KQ = KQ + String.format("%.8f", ip * 240.0) + " yards\n";
                    // 219.456 is 720 feet times 0.3048 meter per foot.
                    KQ = KQ + String.format("%.8f", ip * 219.456) + " meters";
                    break;

                case 6: //cable(British)
                    // One line only: a British cable is taken as one tenth of a nautical mile.
                    KQ = String.format("%.8f", ip * 0.1) + " nautical mile";
                    break;

                case 7: //statute mile
                    KQ = String.format("%.8f", ip * 5280.0) + " feet\n";
                    KQ = KQ + String.format("%.8f", ip * 1760.0) + " yards\n";
                    KQ = KQ + String.format("%.8f", ip * 1609.344) + " meters\n";
                    // The kilometer factor is the meter factor divided by 1000.
                    KQ = KQ + String.format("%.8f", ip * 1.609344) + " kilometers\n";
                    KQ = KQ + String.format("%.8f", ip * 0.86897624) + " nautical mile";
                    break;

                case 8: //nautical mile
                    KQ = String.format("%.8f", ip * 6076.11548556) + " feet\n";
                    KQ = KQ + String.format("%.8f", ip * 2025.37182852) + " yards\n";
                    // Example: 3 nautical miles gives 5556.00000000 meters and 5.55600000
                    // kilometers.
                    KQ = KQ + String.format("%.8f", ip * 1852.0) + " meters\n";
                    KQ = KQ + String.format("%.8f", ip * 1.852) + " kilometers\n";
                    KQ = KQ + String.format("%.8f", ip * 1.150779448) + " statute miles";
                    break;

                case 9: //meter
                    KQ = String.format("%.8f", ip * 100.0) + " centimeters\n";
                    // Meter produces seven lines, from centimeters to nautical miles.
                    KQ = KQ + String.format("%.8f", ip * 39.370079) + " inches\n";
                    KQ = KQ + String.format("%.8f", ip * 3.2808399) + " feet\n";
                    KQ = KQ + String.format("%.8f", ip * 1.0936133) + " yards\n";
                    KQ = KQ + String.format("%.8f", ip * 0.54680665) + " fathom\n";
                    KQ = KQ + String.format("%.8f", ip * 0.00062137) + " statute mile\n";
                    KQ = KQ + String.format("%.8f", ip * 0.00053996) + " nautical mile";
                    break;

                case 10: //kilometer
                    // The feet and yards factors are the meter factors of case 9 times 1000.
                    KQ = String.format("%.8f", ip * 3280.8399) + " feet\n";
                    KQ = KQ + String.format("%.8f", ip * 1093.6133) + " yards\n";
                    KQ = KQ + String.format("%.8f", ip * 1000.0) + " meters\n";
                    KQ = KQ + String.format("%.8f", ip * 0.62137119) + " statute mile\n";
                    KQ = KQ + String.format("%.8f", ip * 0.5399568) + " nautical mile";
                    break;
            }
        }

        //convert mass unit
        if(unitCal == "mass") {
            // Mass cases follow the six labels of the mass list.
            switch (vitriCOV) {
                case 0: //ounce
                    // 437.5 grains is 7000 grains per pound divided by 16 ounces; 2 ounces gives
                    // 875.00000000 grains.
                    KQ = String.format("%.8f", ip * 437.5) + " grains\n";
                    KQ = KQ + String.format("%.8f", ip * 28.349523125) + " grams\n";
                    KQ = KQ + String.format("%.8f", ip * 0.0625) + " pound\n";
                    // The kilogram factor is the gram factor divided by 1000.
                    KQ = KQ + String.format("%.8f", ip * 0.028349523125) + " kilogram";
                    break;

                case 1: //pound
                    KQ = String.format("%.8f", ip * 7000.0) + " grains\n";
                    KQ = KQ + String.format("%.8f", ip * 16.0) + " ounces\n";
                    KQ = KQ + String.format("%.8f", ip * 0.45359237) + " kilogram";
                    break;

                case 2: //short ton
                    KQ = String.format("%.8f", ip * 2000.0) + " pounds\n";
                    // 907.18474 is 2000 pounds times 0.45359237 kilogram per pound.
                    KQ = KQ + String.format("%.8f", ip * 907.18474) + " kilograms\n";
                    KQ = KQ + String.format("%.8f", ip * 0.90718474) + " metric ton\n";
                    KQ = KQ + String.format("%.8f", ip * 0.8928571) + " long ton";
                    break;

                case 3: //long ton
                    KQ = String.format("%.8f", ip * 2240.0) + " pounds\n";
                    // 1016.0469088 is 2240 pounds times 0.45359237 kilogram per pound.
                    KQ = KQ + String.format("%.8f", ip * 1016.0469088) + " kilograms\n";
                    KQ = KQ + String.format("%.8f", ip * 1.12) + " short ton\n";
                    KQ = KQ + String.format("%.8f", ip * 1.0160469088) + " metric ton";
                    break;

                case 4: //kilogram
                    KQ = String.format("%.8f", ip * 2.204623) + " pounds\n";
                    KQ = KQ + String.format("%.8f", ip * 0.00110231) + " short ton\n";
                    KQ = KQ + String.format("%.8f", ip * 0.0009842065) + " long ton";
                    break;

                case 5: //metric ton
                    // As the last case, metric ton needs no break; control leaves the switch after
                    // its lines.
                    KQ = String.format("%.8f", ip * 2204.623) + " pounds\n";
                    KQ = KQ + String.format("%.8f", ip * 1000.0) + " kilograms\n";
                    KQ = KQ + String.format("%.8f", ip * 1.102311) + " short ton\n";
                    KQ = KQ + String.format("%.8f", ip * 0.9842065) + " long ton";
            }
        }

        //convert speed unit
        if(unitCal == "speed") {
            // Speed cases follow the seven labels of the speed list.
            switch (vitriCOV) {
                case 0: //foot per minute
                    KQ = String.format("%.8f", ip * 0.01666667) + " foot per second\n";
                    // 0.00508 is 0.3048 meter per foot divided by 60 seconds; 100 feet per minute
                    // gives 0.50800000 meter per second.
                    KQ = KQ + String.format("%.8f", ip * 0.00508) + " meter per second";
                    break;

                case 1: //yard per minute
                    // Example: 10 yards per minute gives 30.00000000 feet per minute and
                    // 0.15240000 meter per second.
                    KQ = String.format("%.8f", ip * 3.0) + " feet per minute\n";
                    KQ = KQ + String.format("%.8f", ip * 0.05) + " foot per second\n";
                    KQ = KQ + String.format("%.8f", ip * 0.03409091) + " statute mile per hour\n";
                    KQ = KQ + String.format("%.8f", ip * 0.02962419) + " knot\n";
                    KQ = KQ + String.format("%.8f", ip * 0.01524) + " meter per second";
                    break;

                case 2: //foot per second
                    KQ = String.format("%.8f", ip * 60.0) + " feet per minute\n";
                    KQ = KQ + String.format("%.8f", ip * 20.0) + " yards per minute\n";
                    KQ = KQ + String.format("%.8f", ip * 1.09728) + " kilometers per hour\n";
                    KQ = KQ + String.format("%.8f", ip * 0.68181818) + " statute mile per hour\n";
                    KQ = KQ + String.format("%.8f", ip * 0.5924838) + " knot\n";
                    KQ = KQ + String.format("%.8f", ip * 0.3048) + " meter per second";
                    break;

                case 3: //statute mile per hour
                    // 88 is 5280 feet per mile divided by 60 minutes per hour.
                    KQ = String.format("%.8f", ip * 88.0) + " feet per minute\n";
                    KQ = KQ + String.format("%.8f", ip * 29.33333333) + " yards per minute\n";
                    KQ = KQ + String.format("%.8f", ip * 1.609344) + " kilometers per hour\n";
                    KQ = KQ + String.format("%.8f", ip * 1.46666667) + " feet per second\n";
                    KQ = KQ + String.format("%.8f", ip * 0.86897624) + " knot\n";
                    KQ = KQ + String.format("%.8f", ip * 0.44704) + " meter per second";
                    break;

                case 4: //knot
                    // Example: 10 knots gives 18.52000000 kilometers per hour and 10*0.51444444 =
                    // 5.14444440 meter per second.
                    KQ = String.format("%.8f", ip * 101.26859143) + " feet per minute\n";
                    KQ = KQ + String.format("%.8f", ip * 33.75619714) + " yards per minute\n";
                    KQ = KQ + String.format("%.8f", ip * 1.852) + " kilometers per hour\n";
                    KQ = KQ + String.format("%.8f", ip * 1.68780986) + " feet per second\n";
                    KQ = KQ + String.format("%.8f", ip * 1.15077945) + " statute mile per hour\n";
                    KQ = KQ + String.format("%.8f", ip * 0.51444444) + " meter per second";
                    break;

                case 5: //kilometer per hour
                    // Kilometers per hour produce only two lines: statute miles per hour and
                    // knots.
                    KQ = String.format("%.8f", ip * 0.62137119) + " statute mile per hour\n";
                    KQ = KQ + String.format("%.8f", ip * 0.5399568) + " knot";
                    break;

                case 6: //meter per second
                    KQ = String.format("%.8f", ip * 196.8503934) + " feet per minute\n";
                    KQ = KQ + String.format("%.8f", ip * 65.6167978) + " yards per minute\n";
                    // Example: 5 meters per second gives 18.00000000 kilometers per hour.
                    KQ = KQ + String.format("%.8f", ip * 3.6) + " kilometers per hour\n";
                    KQ = KQ + String.format("%.8f", ip * 3.2808399) + " feet per second\n";
                    KQ = KQ + String.format("%.8f", ip * 2.23693632) + " statute miles per hour\n";
                    KQ = KQ + String.format("%.8f", ip * 1.94384449) + " knots";
                    break;
            }
        }

        //convert volume unit
        if(unitCal == "volume") {
            // Volume cases follow the eleven labels of the volume list.
            switch (vitriCOV) {
                case 0: //cubit inch
                    // The liter factor is the cubic centimeter factor divided by 1000, and
                    // 0.004329004 is about one over the 231 cubic inches in a gallon.
                    KQ = String.format("%.8f", ip * 16.387064) + " cubic centimeters\n";
                    KQ = KQ + String.format("%.8f", ip * 0.016387064) + " liter\n";
                    KQ = KQ + String.format("%.8f", ip * 0.004329004) + " gallon";
                    break;

                case 1: //cubit foot
                    // 1728 is 12 cubed, the cubic inches in a cubic foot; the cubic meter factor
                    // is the liter factor divided by 1000.
                    KQ = String.format("%.8f", ip * 1728.0) + " cubic inches\n";
                    KQ = KQ + String.format("%.8f", ip * 28.316846592) + " liters\n";
                    KQ = KQ + String.format("%.8f", ip * 7.480519) + " U.S.gallons\n";
                    KQ = KQ + String.format("%.8f", ip * 6.228822) + " imperial(British) gallons\n";
                    KQ = KQ + String.format("%.8f", ip * 0.028316846592) + " cubic meter\n";
                    break;

                case 2: //cubit yard
                    // 46656 is 36 cubed and 27 is 3 cubed, the cubic inches and cubic feet in a
                    // cubic yard.
                    KQ = String.format("%.8f", ip * 46656.0) + " cubic inches\n";
                    KQ = KQ + String.format("%.8f", ip * 764.554857984) + " liters\n";
                    KQ = KQ + String.format("%.8f", ip * 201.974026) + " U.S.gallons\n";
                    KQ = KQ + String.format("%.8f", ip * 168.1782) + " imperial(British) gallons\n";
                    KQ = KQ + String.format("%.8f", ip * 27.0) + " cubic feet\n";
                    KQ = KQ + String.format("%.8f", ip * 0.764554857984) + " cubic meter";
                    break;

                case 3: //milliliter
                    // Milliliter produces three lines: cubic inches, U.S. gallons and imperial
                    // gallons.
                    KQ = String.format("%.8f", ip * 0.06102374) + " cubic inche\n";
                    KQ = KQ + String.format("%.8f", ip * 0.0002641721) + " U.S.gallon\n";
                    KQ = KQ + String.format("%.8f", ip * 0.00021997) + " imperial(British) gallon";
                    break;

                case 4: //cubit meter
                    KQ = String.format("%.8f", ip * 264.172035) + " U.S.gallons\n";
                    KQ = KQ + String.format("%.8f", ip * 219.96878) + " imperial(British) gallons\n";
                    KQ = KQ + String.format("%.8f", ip * 35.31467) + " cubic feet\n";
                    KQ = KQ + String.format("%.8f", ip * 1.307951) + " cubic yards";
                    break;

                case 5: //quart
                    // 57.75 is a quarter of 231 cubic inches; 4 quarts gives 231.00000000 cubic
                    // inches and 1.00000000 gallon.
                    KQ = String.format("%.8f", ip * 57.75) + " cubic inches\n";
                    KQ = KQ + String.format("%.8f", ip * 32.0) + " fluid ounces\n";
                    KQ = KQ + String.format("%.8f", ip * 2.0) + " pints\n";
                    KQ = KQ + String.format("%.8f", ip * 0.9463529) + " liter\n";
                    KQ = KQ + String.format("%.8f", ip * 0.25) + " gallon";
                    break;

                case 6: //gallon
                    // The milliliter factor is the liter factor times 1000.
                    KQ = String.format("%.8f", ip * 3785.412) + " milliliters\n";
                    KQ = KQ + String.format("%.8f", ip * 231.0) + " cubic inches\n";
                    KQ = KQ + String.format("%.8f", ip * 0.1336806) + " cubic foot\n";
                    KQ = KQ + String.format("%.8f", ip * 4.0) + " quarts\n";
                    KQ = KQ + String.format("%.8f", ip * 3.785412) + " liters\n";
                    KQ = KQ + String.format("%.8f", ip * 0.8326725) + " imperial(British) gallon";
                    break;

                case 7: //liter
                    KQ = String.format("%.8f", ip * 1000.0) + " milliliters\n";
                    KQ = KQ + String.format("%.8f", ip * 61.02374) + " cubic inches\n";
                    KQ = KQ + String.format("%.8f", ip * 1.056688) + " quarts\n";
                    KQ = KQ + String.format("%.8f", ip * 0.2641721) + " gallon";
                    break;

                case 8: //register ton
                    // 2.8316846592 is 100 times the cubic meter factor of one cubic foot.
                    KQ = String.format("%.8f", ip * 100.0) + " cubic feet\n";
                    KQ = KQ + String.format("%.8f", ip * 2.8316846592) + " cubic meter";
                    break;

                case 9: //measure ton
                    // Measure ton and freight ton both equal 40 cubic feet, so cases 9 and 10 each
                    // report one of the other.
                    KQ = String.format("%.8f", ip * 40.0) + " cubic feet\n";
                    KQ = KQ + String.format("%.8f", ip * 1.0) + " freight ton";
                    break;

                case 10: //freight ton
                    KQ = String.format("%.8f", ip * 40.0) + " cubic feet\n";
                    KQ = KQ + String.format("%.8f", ip * 1.0) + " measurement ton";
                    break;
            }
        }

        //convert volume-mass unit
        if(unitCal == "volume-mass") {
            // Volume-mass cases turn a volume of water or ice into pounds, or a displacement ton
            // into its seawater volume.
            switch (vitriCOV) {
                case 0: //cubit foot of seawater
                    KQ = String.format("%.8f", ip * 64.0) + " pounds";
                    break;

                case 1: //cubit foot of freshwater
                    // The label carries the temperature on a second line, so this case prints two
                    // lines from one value.
                    KQ = String.format("%.8f", ip * 62.428) + " pounds at temperature of maximum density\n(4°C = 39°.2F)";
                    break;

                case 2: //cubit foot of ice
                    KQ = String.format("%.8f", ip * 56.0) + " pounds";
                    break;

                case 3: //displacement ton
                    // Consistent with case 0: 35 cubic feet at 64 pounds each is 2240 pounds, one
                    // long ton.
                    KQ = String.format("%.8f", ip * 35.0) + " cubic feet of seawater\n";
                    KQ = KQ + String.format("%.8f", ip * 1.0) + " long ton";
                    break;
            }
        }

        // Puts "=" on its own first line above the result lines; this runs after whichever block
        // matched.
        KQ = "= \n" + KQ;
        // This is the only place a non-empty result reaches the view; every early return above
        // leaves it empty.
        tvKQ.setText(KQ);
    }
}
