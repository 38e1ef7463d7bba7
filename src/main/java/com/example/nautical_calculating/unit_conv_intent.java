/*
 * Shows a read-only reference list of unit equivalences for one category, chosen by a number
 * passed in through the launching Intent. onCreate looks up the ListView, then setDataByBundle
 * reads that number and fills arrayCon with fixed conversion rows for the matching case. It also
 * attaches CustomAdapter_conv, sets the bar title and, for most categories, records a category key
 * on the application's Globals object and sets openmenu. The options menu reads openmenu, so the
 * flag must be decided before the menu is built; when it is true, the menu offers an item that
 * opens unit_conv_cal. A long press on a row asks for confirmation and then copies that row's two
 * texts to the system clipboard.
 */
package com.example.nautical_calculating;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Each row is a conversion built from two strings: a left-hand label, usually ending in "=" or
 * ":", and a right-hand text whose embedded newline characters hold several equivalents. The rows
 * are fixed text; nothing on this screen computes a value.
 */
public class unit_conv_intent extends AppCompatActivity {
    /**
     * Backing rows for the list, filled once in setDataByBundle and never changed afterwards. The
     * long-click handler reads it by the position the ListView reports, so row order here is both
     * the on-screen order and the clipboard lookup index.
     */
    private ArrayList<conversion> arrayCon;
    /**
     * Built over arrayCon with the row_item_tudien row layout. It is attached to lvIntent only
     * inside the matched switch cases.
     */
    private CustomAdapter_conv customAdapter;
    ListView lvIntent;
    /**
     * Category index parsed from the bundle. The values 0 to 10 each select one case; any other
     * value matches none.
     */
    private int CHON;
    /**
     * Raw category text from the bundle's "description" entry, kept as read before it is parsed
     * into CHON.
     */
    private String noidung;
    /**
     * Gate for the calculator menu, read by both menu methods. It is set true for area, astronomy,
     * length, mass, pressure, speed, volume and volume-mass. It is false for charts, earth and
     * meteorology, and stays at this false default when CHON matches no case.
     */
    boolean openmenu = false;
    /**
     * Wraps the base context with LocaleHelper.onAttach before the activity uses it. String
     * resources looked up here, such as the bar title in onCreate, therefore come from the context
     * that helper returns.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before Khoitao looks up lvConvIntent, or findViewById
        // finds nothing.
        setContentView(R.layout.activity_unit_conv_intent);
        // This resource title is only a default: every matched case in setDataByBundle replaces it
        // with a fixed English title. It stays visible only when CHON falls outside 0 to 10.
        getSupportActionBar().setTitle(getString(R.string.lblTitChuyendoi));
        // Shows the up arrow; pressing it is routed to onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Khoitao must run before setDataByBundle, because each matched case calls setAdapter on
        // lvIntent, which is still null until Khoitao assigns it.
        Khoitao();
        setDataByBundle();
        // The long-press handler relies on arrayCon already being filled, which is true by the
        // time any user input arrives because setDataByBundle has just run.
        lvIntent.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            // Opens a Yes/No dialog for the pressed row. The position is final so the Yes handler,
            // which runs later when the button is tapped, can still read it.
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // A new dialog is built on every long press, using this activity as its context.
                AlertDialog.Builder builder=new AlertDialog.Builder(unit_conv_intent.this);
                builder.setTitle("Copy this item to clipboard ?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        conversion temp=new conversion();
                        // The row is fetched when Yes is tapped, not at the long press. Since
                        // arrayCon is never modified after loading, the captured position still
                        // points at the same row.
                        temp=arrayCon.get(position);
                        // The copied text is the label, a space and a newline, then the
                        // equivalents text with its own embedded newlines. Pasting it therefore
                        // gives the label on one line and each equivalent on the lines after it.
                        String text=temp.getUnit()+" \n"+temp.getUnit_conv();
                        ClipboardManager clipboard =
                                (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // The label "Copy" is clip metadata for the system; only the second
                        // argument becomes the pasted text.
                        ClipData clip = ClipData.newPlainText("Copy",text);
                        clipboard.setPrimaryClip(clip); //copy to clipboard
                        // Confirms the copy; it is shown only on the Yes path, after
                        // setPrimaryClip has run.
                        Toast.makeText(unit_conv_intent.this, "This item has been copied to clipboard", Toast.LENGTH_LONG).show();

                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes the dialog without touching the clipboard.
                        dialog.cancel();
                    }
                });
                builder.show();

                // Returning false reports the long press as not consumed to the ListView; the
                // dialog is already showing either way.
                return false;
            }
        });
    }
    /**
     * Sends the up arrow to the back action, so it returns to whichever screen started this one
     * rather than to a fixed parent. It always reports the event as handled.
     */
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }

    /**
     * Only binds the list view field; it has to run after setContentView and before any setAdapter
     * call.
     */
    private void Khoitao() {
        lvIntent=(ListView) findViewById(R.id.lvConvIntent);

    }
    /**
     * Expects the launching Intent to carry a Bundle under "bundle" whose "description" string is
     * a decimal integer. Integer.valueOf throws NumberFormatException for any other text, and a
     * missing bundle fails at the first getString. Example: "4" gives CHON 4, the length case:
     * eleven rows, the title "Unit Conversion (length)", key "length" stored on Globals, and
     * openmenu true.
     */
    private void setDataByBundle()
    {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String tieude = bundle.getString("title");
        noidung = bundle.getString("description");
        // CHON is parsed once here; the switch below is its only reader.
        CHON=Integer.valueOf(noidung);

        // Globals is the application object, so a key stored through setCOV outlives this activity
        // and is shared with the other screens of the app.
        Globals globals = (Globals) getApplication();
        arrayCon=new ArrayList<conversion>();

        // The adapter is built over the still-empty list. Rows are added to that same list object
        // before setAdapter runs, so the ListView sees all of them when it first lays out.
        customAdapter=new CustomAdapter_conv(unit_conv_intent.this,R.layout.row_item_tudien,arrayCon);

        // Each matched case follows one pattern: set the title, build the rows, add them in
        // display order, attach the adapter, optionally call setCOV, and set openmenu. Example:
        // CHON 7 takes the pressure case with eleven rows, key "presure" and openmenu true. A
        // value such as 11 skips every case, leaving the list without an adapter and openmenu
        // false.
        switch (CHON)
        {
            case 0://area
                getSupportActionBar().setTitle("Unit Conversion (area)");
                // Within a right-hand text, equivalents are separated by " \n". Each label states
                // one unit of the source quantity, e.g. "1 square inch=" followed by its metric
                // value.
                conversion class_1=new conversion("1 square inch=","6.4516 square centimeters");
                conversion class_2=new conversion("1 square foot=","144 square inches \n 0.09290304 square meter \n 0.000022957 acre");
                conversion class_3=new conversion("1 square yard=","9  square feet \n 0.83612736 square meter");
                conversion class_4=new conversion("1 square (statute) mile=","27,878,400 square feet \n 640 acres \n 2.589988110336 square kilometers");
                conversion class_5=new conversion("1 square centimeter=","0.1550003 square inch \n 0.00107639 square foot");
                conversion class_6=new conversion("1 square meter=","10.76391 square feet \n 1.19599005 square yards");
                conversion class_7=new conversion("1 square kilometer=","247.1053815 acres \n 0.38610216 square statute mile \n 0.29155335 square nautical mile");


                arrayCon.add(class_1);
                arrayCon.add(class_2);
                arrayCon.add(class_3);
                arrayCon.add(class_4);
                arrayCon.add(class_5);
                arrayCon.add(class_6);
                arrayCon.add(class_7);
                lvIntent.setAdapter(customAdapter);
                // Category keys are plain strings stored exactly as written in each case. This
                // value is what Globals holds when the calculator is opened from this screen.
                globals.setCOV("area");
                openmenu=true;
                break;
            case 1://astronomy

                getSupportActionBar().setTitle("Unit Conversion (astronomy)");
                // Several astronomy rows give formulas in t (the year) instead of fixed numbers.
                // They are display text only; nothing here evaluates them.
                conversion class_as_1=new conversion("1 mean solar unit=","1.00273791 sidereal units");
                conversion class_as_2=new conversion("1 sidereal unit=","0.99726957 mean solar units \n 0.000001 second");
                conversion class_as_3=new conversion("1 microsecond="," 0.000001 second");
                conversion class_as_4=new conversion("1 second=","1,000,000 microseconds \n 0.01666667 minute \n 0.00027778 hour \n 0.00001157 day");
                conversion class_as_5=new conversion("1 minute=","60 seconds \n 0.01666667 hour \n 0.00069444 day");
                conversion class_as_6=new conversion("1 hour=","3,600 seconds \n 60 minutes \n 0.04166667 day");
                conversion class_as_7=new conversion("1 mean solar day=","24h03m56.55536s of mean sidereal time \n 1 rotation of earth with respect to sun (mean) \n 1.00273791 rotations of earth with respect to vernal equinox (mean) \n 1.0027378118868 rotations of earth with respect to stars (mean)");
                conversion class_as_8=new conversion("1 mean sidereal day=","23h56m04.09054s of mean solar time");
                conversion class_as_9=new conversion("1 sidereal month=","27.321661 days \n 27d07h43m11.5s");
                conversion class_as_10=new conversion("1 synodical month=","29.530588 days \n 29d12h44m02.8s");
                conversion class_as_11=new conversion("1 tropical (ordinary) year=","31,556,925.975 seconds \n 525,948.766 minutes \n 8,765.8128 hours \n 365.24219879d – 0.0000000614d (t–1900),  where t = the year (date) = 365d05h48m46s");
                conversion class_as_12=new conversion("1 sidereal year=","365d.25636042 + 0.0000000011 (t–1900),  where t = the year (date) = 365d06h09m09.5s");
                conversion class_as_13=new conversion("1 calendar year (common)=","31,536,000 seconds \n 525,600 minutes \n 8,760 hours \n 365 days");
                conversion class_as_14=new conversion("1 calendar year (leap)=","31,622,400 seconds \n 527,040 minutes \n 8,784 hours \n 366 days");
                conversion class_as_15=new conversion("1 light-year=","9,460,000,000,000 kilometers \n 5,880,000,000,000 statute miles \n 5,110,000,000,000 nautical miles \n 63,240 astronomical units \n 0.3066 parsecs");
                conversion class_as_16=new conversion("1 parsec=","30,860,000,000,000 kilometers \n 19,170,000,000,000 statute miles \n 16,660,000,000,000 nautical miles \n 206,300 astronomical units \n 3.262 light years");
                conversion class_as_17=new conversion("1 astronomical unit=","149,600,000 kilometers \n 92,960,000 statute miles \n 80,780,000 nautical miles \n 499.012s light-time \n mean distance, earth to sun");
                conversion class_as_18=new conversion("Mean distance, earth to moon=","384,400 kilometers \n 238,855 statute miles \n 207,559 nautical miles");
                conversion class_as_19=new conversion("Mean distance, earth to sun=","149,600,000 kilometers \n 92,957,000 statute miles \n 80,780,000 nautical miles \n 1 astronomical unit");
                conversion class_as_20=new conversion("Sun’s diameter=","1,392,000 kilometers \n 865,000 statute miles \n 752,000 nautical miles");
                conversion class_as_21=new conversion("Sun’s mass=","2,200,000,000,000,000,000,000,000,000 short tons \n 2,000,000,000,000,000,000,000,000,000 long tons");
                conversion class_as_22=new conversion("Speed of sun relative to neighboring stars=","19.4 kilometers per second \n 12.1 statute miles per second \n 10.5 nautical miles per second");
                conversion class_as_23=new conversion("Orbital speed of earth=","29.8 kilometers per second \n 18.5 statute miles per second \n 16.1 nautical miles per second");
                conversion class_as_24=new conversion("Obliquity of the ecliptic=","23°27′08.26″ – 0.4684″ (t–1900), where t = the year (date)");
                conversion class_as_25=new conversion("General precession of the equinoxes=","50.2564″ + 0.000222″ (t–1900), per year, where t = the year (date)");
                conversion class_as_26=new conversion("Precession of the equinoxes in right ascension=","46.0850″ + 0.000279″ (t–1900), per year, where t = the year (date)");
                conversion class_as_27=new conversion("Precession of the equinoxes in declination=","20.0468″ – 0.000085″ (t–1900), per year, where t = the year (date)");
                // Astronomy has 28 rows, the largest case, all added in the order they are
                // declared.
                conversion class_as_28=new conversion("Magnitude ratio=","2.512");

                arrayCon.add(class_as_1);
                arrayCon.add(class_as_2);
                arrayCon.add(class_as_3);
                arrayCon.add(class_as_4);
                arrayCon.add(class_as_5);
                arrayCon.add(class_as_6);
                arrayCon.add(class_as_7);
                arrayCon.add(class_as_8);
                arrayCon.add(class_as_9);
                arrayCon.add(class_as_10);
                arrayCon.add(class_as_11);
                arrayCon.add(class_as_12);
                arrayCon.add(class_as_13);
                arrayCon.add(class_as_14);
                arrayCon.add(class_as_15);
                arrayCon.add(class_as_16);
                arrayCon.add(class_as_17);
                arrayCon.add(class_as_18);
                arrayCon.add(class_as_19);
                arrayCon.add(class_as_20);
                arrayCon.add(class_as_21);
                arrayCon.add(class_as_22);
                arrayCon.add(class_as_23);
                arrayCon.add(class_as_24);
                arrayCon.add(class_as_25);
                arrayCon.add(class_as_26);
                arrayCon.add(class_as_27);
                arrayCon.add(class_as_28);
                lvIntent.setAdapter(customAdapter);
                globals.setCOV("astronomy");
                openmenu=true;
                break;
            case 2://charts
                getSupportActionBar().setTitle("Unit Conversion (charts)");
                // Chart rows describe scale relations as text. This case makes no setCOV call, so
                // the Globals key is left untouched, and openmenu false keeps the calculator item
                // hidden.
                conversion class_chart_1 = new conversion("Nautical miles per inch=","reciprocal of natural scale ÷ 72,913.39");
                conversion class_chart_2 = new conversion("Statute miles per inch=","reciprocal of natural scale ÷ 63,360");
                conversion class_chart_3 = new conversion("Inches per nautical mile=","72,913.39 × natural scale");
                conversion class_chart_4 = new conversion("Inches per statute mile=","63,360 × natural scale");
                conversion class_chart_5 = new conversion("Natural scale=","1:72,913.39 × nautical miles per inch \n 1:63,360 × statute miles per inch");

                arrayCon.add(class_chart_1);
                arrayCon.add(class_chart_2);
                arrayCon.add(class_chart_3);
                arrayCon.add(class_chart_4);
                arrayCon.add(class_chart_5);
                lvIntent.setAdapter(customAdapter);
                openmenu=false;
                break;
            case 3://earth
                getSupportActionBar().setTitle("Unit Conversion (earth)");
                conversion class_earth_1 = new conversion("Acceleration due to gravity (standard)=","980.665 centimeters per second per second \n 32.1740 feet per second per second");
                conversion class_earth_2 = new conversion("Mass-ratio—Sun/Earth=","332,958");
                conversion class_earth_3 = new conversion("Mass-ratio—Sun/(Earth & Moon)=","328,912");
                conversion class_earth_4 = new conversion("Mass-ratio—Earth/Moon=","81.30");
                conversion class_earth_5 = new conversion("Mean density=","5.517 grams per cubic centimeter");
                conversion class_earth_6 = new conversion("Velocity of escape=","6.94 statute miles per second");
                conversion class_earth_7 = new conversion("Curvature of surface=","0.8 foot per nautical mile");
                // An empty right-hand text makes this row act as a heading for the ellipsoid rows
                // that follow it.
                conversion class_earth_8 = new conversion("World Geodetic System (WGS) Ellipsoid of 1984:","");
                conversion class_earth_9 = new conversion("Equatorial radius (a)=","6,378,137 meters \n 3,443.918 nautical miles");
                conversion class_earth_10 = new conversion("Polar radius (b)=","6,356,752.314 meters \n 3432.372 natical miles");
                conversion class_earth_11 = new conversion("Mean radius (2a + b)/3=","6,371,008.770 meters \n 3440.069 nautical miles");
                conversion class_earth_12 = new conversion("Flattening or ellipticity (f = 1 – b/a)=","1/298.257223563 \n 0.003352811");
                conversion class_earth_13 = new conversion("Eccentricity (e)=","0.081819191");

                arrayCon.add(class_earth_1);
                arrayCon.add(class_earth_2);
                arrayCon.add(class_earth_3);
                arrayCon.add(class_earth_4);
                arrayCon.add(class_earth_5);
                arrayCon.add(class_earth_6);
                arrayCon.add(class_earth_7);
                arrayCon.add(class_earth_8);
                arrayCon.add(class_earth_9);
                arrayCon.add(class_earth_10);
                arrayCon.add(class_earth_11);
                arrayCon.add(class_earth_12);
                arrayCon.add(class_earth_13);
                lvIntent.setAdapter(customAdapter);
                // Earth constants get no calculator: there is no setCOV call and openmenu is
                // false.
                openmenu=false;
                break;
            case 4://length
                getSupportActionBar().setTitle("Unit Conversion (length)");
                conversion class_length_1 = new conversion("1 inch=","25.4 millimeters \n 2.54 centimeters");
                conversion class_length_2 = new conversion("1 foot (U.S.)=","12 inches \n 1 British foot \n 1/3 yard \n 0.3048 meter \n 1/6 fathom");
                conversion class_length_3 = new conversion("1 foot (U.S. Survey)=","0.30480061 meter");
                conversion class_length_4 = new conversion("1 yard=","36 inches \n 3 feet \n 0.9144 meter");
                conversion class_length_5 = new conversion("1 fathom=","6 feet \n 2 yards \n 1.8288 meters");
                conversion class_length_6= new conversion("1 cable (U.S.)=","720 feet \n 240 yards \n 219.456 meters");
                conversion class_length_7 = new conversion("1 cable (British)=","0.1 nautical mile");
                conversion class_length_8 = new conversion("1 statute mile=","5,280 feet \n 1,760 yards \n 1,609.344 meters \n 1.609344 kilometers \n 0.86897624 nautical mile");
                conversion class_length_9 = new conversion("1 nautical mile=","6,076.11548556 feet \n 2,025.37182852 yards \n 1,852 meters \n 1.852 kilometers \n 1.150779448 statute miles");
                conversion class_length_10 = new conversion("1 meter=","100 centimeters \n 39.370079 inches \n 3.28083990 feet \n 1.09361330 yards \n 0.54680665 fathom \n 0.00062137 statute mile \n 0.00053996 nautical mile");
                conversion class_length_11 = new conversion("1 kilometer=","3,280.83990 feet \n 1,093.61330 yards \n 1,000 meters \n 0.62137119 statute mile \n 0.53995680 nautical mile");

                arrayCon.add(class_length_1);
                arrayCon.add(class_length_2);
                arrayCon.add(class_length_3);
                arrayCon.add(class_length_4);
                arrayCon.add(class_length_5);
                arrayCon.add(class_length_6);
                arrayCon.add(class_length_7);
                arrayCon.add(class_length_8);
                arrayCon.add(class_length_9);
                arrayCon.add(class_length_10);
                arrayCon.add(class_length_11);
                // Here openmenu is set before setAdapter, unlike the other cases. The order inside
                // a case does not matter, because the options menu is created only after onCreate
                // returns.
                openmenu=true;
                lvIntent.setAdapter(customAdapter);
                globals.setCOV("length");
                break;
            case 5://mass
                getSupportActionBar().setTitle("Unit Conversion (mass)");
                conversion class_mass_1 = new conversion("1 ounce=","437.5 grains \n 28.349523125 grams \n 0.0625 pound \n 0.028349523125 kilogram");
                conversion class_mass_2= new conversion("1 pound=","7,000 grains \n 16 ounces \n 0.45359237 kilogram");
                conversion class_mass_3 = new conversion("1 short ton=","2,000 pounds \n 907.18474 kilograms \n 0.90718474 metric ton \n 0.8928571 long ton");
                conversion class_mass_4 = new conversion("1 long ton=","2,240 pounds \n 1,016.0469088 kilograms \n 1.12 short tons \n 1.0160469088 metric tons");
                conversion class_mass_5 = new conversion("1 kilogram=","2.204623 pounds \n 0.00110231 short ton \n 0.0009842065 long ton");
                conversion class_mass_6 = new conversion("1 metric ton=","2,204.623 pounds \n 1,000 kilograms \n 1.102311 short tons \n 0.9842065 long ton");

                arrayCon.add(class_mass_1);
                arrayCon.add(class_mass_2);
                arrayCon.add(class_mass_3);
                arrayCon.add(class_mass_4);
                arrayCon.add(class_mass_5);
                arrayCon.add(class_mass_6);
                lvIntent.setAdapter(customAdapter);
                globals.setCOV("mass");
                openmenu=true;
                break;
            case 6://meteorology
                getSupportActionBar().setTitle("Unit Conversion (meteorology)");
                // A heading row with empty equivalents; the gas percentages listed after it belong
                // under it.
                conversion class_mete_1 = new conversion("Atmosphere (dry air) :","");
                conversion class_mete_2 = new conversion("Nitrogen=","78.08%");
                conversion class_mete_3 = new conversion("Oxygen=","20.95%");
                conversion class_mete_4 = new conversion("Argon=","0.93%");
                conversion class_mete_5 = new conversion("Carbon dioxide=","0.03%");
                conversion class_mete_6 = new conversion("Neon=","0.0018%");
                conversion class_mete_7 = new conversion("Helium=","0.000524%");
                conversion class_mete_8 = new conversion("Krypton=","0.0001%");
                conversion class_mete_9 = new conversion("Hydrogen=","0.00005%");
                conversion class_mete_10 = new conversion("Xenon=","0.0000087%");
                conversion class_mete_11 = new conversion("Ozone=","0 to 0.000007% (increasing with altitude)");
                conversion class_mete_12 = new conversion("Radon=","0.000000000000000006% (decreasing with altitude)");
                // One row can hold many equivalents; this one has eleven lines separated by " \n".
                conversion class_mete_13 = new conversion("Standard atmospheric pressure at sea level=","1,013.250 dynes per square centimeter \n 1,033.227 grams per square centimeter \n 1,033.227 centimeters of water \n 1,013.250 millibars \n 760 millimeters of mercury \n 76 centimeters of mercury \n 33.8985 feet of water \n 29.92126 inches of mercury \n 14.6960 pounds per square inch \n 1.033227 kilograms per square centimeter \n 1.013250 bars");
                conversion class_mete_14 = new conversion("Absolute zero=","(–)273.16°C \n (–)459.69°F");

                arrayCon.add(class_mete_1);
                arrayCon.add(class_mete_2);
                arrayCon.add(class_mete_3);
                arrayCon.add(class_mete_4);
                arrayCon.add(class_mete_5);
                arrayCon.add(class_mete_6);
                arrayCon.add(class_mete_7);
                arrayCon.add(class_mete_8);
                arrayCon.add(class_mete_9);
                arrayCon.add(class_mete_10);
                arrayCon.add(class_mete_11);
                arrayCon.add(class_mete_12);
                arrayCon.add(class_mete_13);
                arrayCon.add(class_mete_14);

                lvIntent.setAdapter(customAdapter);
                // Meteorology has no calculator: no setCOV call, and openmenu stays false.
                openmenu=false;
                break;
            case 7://pressure
                getSupportActionBar().setTitle("Unit Conversion (pressure)");

                conversion class_press_1=new conversion("1 dyne per square centimeter=","0.001 millibar \n 0.000001 bar");
                conversion class_press_2=new conversion("1 gram per square centimeter=","1 centimeter of water \n 0.980665 millibar \n 0.07355592 centimeter of mercury \n 0.0289590 inch of mercury \n 0.0142233 pound per square inch \n 0.001 kilogram per square centimeter \n 0.000967841 atmosphere");
                conversion class_press_3=new conversion("1 millibar=","1,000 dynes per square centimeter \n 1.01971621 grams per square centimeter \n 0.7500617 millimeter of mercury \n 0.03345526 foot of water \n 0.02952998 inch of mercury \n 0.01450377 pound per square inch \n 0.001 bar \n 0.00098692 atmosphere");
                conversion class_press_4=new conversion("1 millimeter of mercury=","1.35951 grams per square centimeter \n 1.3332237 millibars \n  0.1 centimeter of mercury \n 0.04460334 foot of water \n 0.039370079 inch of mercury \n 0.01933677 pound per square inch \n 0.001315790 atmosphere");
                conversion class_press_5=new conversion("1 centimeter of mercury=","10 millimeters of mercury");
                conversion class_press_6=new conversion("1 inch of mercury=","34.53155 grams per square centimeter \n 33.86389 millibars \n 25.4 millimeters of mercury \n 1.132925 feet of water \n 0.4911541 pound per square inch \n 0.03342106 atmosphere");
                conversion class_press_7=new conversion("1 centimeter of water=","1 gram per square centimeter \n 0.001 kilogram per square centimeter");
                conversion class_press_8=new conversion("1 foot of water=","30.48000 grams per square centimeter \n 29.89067 millibars \n 2.241985 centimeters of mercury \n 0.882671 inch of mercury \n 0.4335275 pound per square inch \n 0.02949980 atmosphere");
                conversion class_press_9=new conversion("1 pound per square inch=","68,947.57 dynes per square centimeter \n 70.30696 grams per square centimeter \n 70.30696 centimeters of water \n 68.94757 millibars \n 51.71493 millimeters of mercury \n 5.171493 centimeters of mercury \n 2.306659 feet of water \n 2.036021 inches of mercury \n 0.07030696 kilogram per square centimeter \n 0.06894757 bar \n 0.06804596 atmosphere");
                conversion class_press_10=new conversion("1 kilogram per square centimeter=","1,000 grams per square centimeter \n 1,000 centimeters of water");
                conversion class_press_11=new conversion("1 bar=","1,000,000 dynes per square centimeter \n 1,000 millibars");



                arrayCon.add(class_press_1);
                arrayCon.add(class_press_2);
                arrayCon.add(class_press_3);
                arrayCon.add(class_press_4);
                arrayCon.add(class_press_5);
                arrayCon.add(class_press_6);
                arrayCon.add(class_press_7);
                arrayCon.add(class_press_8);
                arrayCon.add(class_press_9);
                arrayCon.add(class_press_10);
                arrayCon.add(class_press_11);

                lvIntent.setAdapter(customAdapter);
                // The key for this case is stored as the literal "presure". Any code comparing
                // against it must use that exact string.
                globals.setCOV("presure");
                openmenu=true;
                break;
            case 8://speed
                getSupportActionBar().setTitle("Unit Conversion (speed)");

                conversion class_speed_1 = new conversion("1 foot per minute=","0.01666667 foot per second \n 0.00508 meter per second");
                conversion class_speed_2 = new conversion("1 yard per minute=","3 feet per minute \n 0.05 foot per second \n 0.03409091 statute mile per hour \n 0.02962419 knot \n 0.01524 meter per second");
                conversion class_speed_3 = new conversion("1 foot per second=","60 feet per minute \n 20 yards per minute \n 1.09728 kilometers per hour \n 0.68181818 statute mile per hour \n 0.59248380 knot \n 0.3048 meter per second");
                conversion class_speed_4 = new conversion("1 statute mile per hour=","88 feet per minute \n 29.33333333 yards per minute \n 1.609344 kilometers per hour \n 1.46666667 feet per second \n 0.86897624 knot \n 0.44704 meter per second");
                conversion class_speed_5 = new conversion("1 knot=","101.26859143 feet per minute \n 33.75619714 yards per minute \n 1.852 kilometers per hour \n 1.68780986 feet per second \n 1.15077945 statute miles per hour \n 0.51444444 meter per second");
                conversion class_speed_6=new conversion("1 kilometer per hour=","0.62137119 statute mile per hour \n 0.53995680 knot");
                conversion class_speed_7=new conversion("1 meter per second=","196.85039340 feet per minute \n 65.6167978 yards per minute \n 3.6 kilometers per hour \n 3.28083990 feet per second \n 2.23693632 statute miles per hour \n 1.94384449 knots");
                conversion class_speed_8=new conversion("Light in vacuo=","299,792.5 kilometers per second \n 186,282 statute miles per second \n 161,875 nautical miles per second \n 983.570 feet per microsecond");
                conversion class_speed_9=new conversion("Light in air=","299,708 kilometers per second \n 186,230 statute miles per second \n 161,829 nautical miles per second \n 983.294 feet per microsecond");
                conversion class_speed_10=new conversion("Sound in dry air at 59°F or 15°C and standard sea level pressure=","1,116.45 feet per second \n 761.22 statute miles per hour \n 661.48 knots \n 340.29 meters per second");
                conversion class_speed_11= new conversion("Sound in 3.485 percent saltwater at 60°F=","4,945.37 feet per second \n 3,371.85 statute miles per hour \n 2,930.05 knots \n 1,507.35 meters per second");



                arrayCon.add(class_speed_1);
                arrayCon.add(class_speed_2);
                arrayCon.add(class_speed_3);
                arrayCon.add(class_speed_4);
                arrayCon.add(class_speed_5);
                arrayCon.add(class_speed_6);
                arrayCon.add(class_speed_7);
                arrayCon.add(class_speed_8);
                arrayCon.add(class_speed_9);
                arrayCon.add(class_speed_10);
                arrayCon.add(class_speed_11);
                lvIntent.setAdapter(customAdapter);
                globals.setCOV("speed");
                openmenu=true;
                break;
            case 9://volume
                getSupportActionBar().setTitle("Unit Conversion (volume)");

                conversion class_vol_1 = new conversion("1 cubic inch=","16.387064 cubic centimeters \n 0.016387064 liter \n 0.004329004 gallon");
                conversion class_vol_2 = new conversion("1 cubic foot=","1,728 cubic inches \n 28.316846592 liters \n 7.480519 U.S. gallons \n 6.228822 imperial (British) gallons \n 0.028316846592 cubic meter");
                conversion class_vol_3 = new conversion("1 cubic yard=","46,656 cubic inches \n 764.554857984 liters \n 201.974026 U.S. gallons \n 168.1782 imperial (British) gallons \n 27 cubic feet \n 0.764554857984 cubic meter");
                conversion class_vol_4 = new conversion("1 milliliter=","0.06102374 cubic inch \n 0.0002641721 U.S. gallon \n 0.00021997 imperial (British) gallon");
                conversion class_vol_5 = new conversion("1 cubic meter=","264.172035 U.S. gallons \n 219.96878 imperial (British) gallons \n 35.31467 cubic feet \n 1.307951 cubic yards");
                conversion class_vol_6 = new conversion("1 quart (U.S.)=","57.75 cubic inches \n 32 fluid ounces \n 2 pints \n 0.9463529 liter \n 0.25 gallon");
                conversion class_vol_7 = new conversion("1 gallon (U.S.)=","3,785.412 milliliters \n 231 cubic inches \n 0.1336806 cubic foot \n 4 quarts \n 3.785412 liters \n 0.8326725 imperial (British) gallon");
                conversion class_vol_8 = new conversion("1 liter=","1,000 milliliters \n 61.02374 cubic inches \n 1.056688 quarts \n 0.2641721 gallon");
                // The ton rows at the end of this case define volume tons in cubic feet, with the
                // metric value where one is given.
                conversion class_vol_9 = new conversion("1 register ton=","100 cubic feet \n 2.8316846592 cubic meters");
                conversion class_vol_10= new conversion("1 measure ton=","40 cubic feet \n 1 freight ton");
                conversion class_vol_11= new conversion("1 freight ton=","40 cubic feet \n 1 measurement ton");

                arrayCon.add(class_vol_1);
                arrayCon.add(class_vol_2);
                arrayCon.add(class_vol_3);
                arrayCon.add(class_vol_4);
                arrayCon.add(class_vol_5);
                arrayCon.add(class_vol_6);
                arrayCon.add(class_vol_7);
                arrayCon.add(class_vol_8);
                arrayCon.add(class_vol_9);
                arrayCon.add(class_vol_10);
                arrayCon.add(class_vol_11);


                lvIntent.setAdapter(customAdapter);
                globals.setCOV("volume");
                openmenu=true;
                break;
            case 10://volume_mass
                getSupportActionBar().setTitle("Unit Conversion (volume-mass)");

                conversion class_volm_1=new conversion("1 cubic foot of seawater=","64 pounds");
                conversion class_volm_2=new conversion("1 cubic foot of freshwater=","62.428 pounds at temperature of maximum density (4°C = 39°.2F)");
                conversion class_volm_3=new conversion("1 cubic foot of ice=","56 pounds");
                conversion class_volm_4=new conversion("1 displacement ton=","35 cubic feet of seawater \n 1 long ton");

                arrayCon.add(class_volm_1);
                arrayCon.add(class_volm_2);
                arrayCon.add(class_volm_3);
                arrayCon.add(class_volm_4);

                lvIntent.setAdapter(customAdapter);
                // The key for this case contains a hyphen; it is stored verbatim like the others.
                globals.setCOV("volume-mass");
                openmenu=true;
                break;
        }
        // Shown for every CHON, including values no case matched, where the list stays empty with
        // no adapter.
        Toast.makeText(this, "Select and hold an item to copy it to the clipboard if needed.", Toast.LENGTH_LONG).show();
    }

    /**
     * Inflates menu_unitconvert only when openmenu is true, so charts, earth, meteorology and
     * unmatched values show no calculation item. super is still called in both branches so the
     * default menu handling runs.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if(openmenu==true)
        getMenuInflater().inflate(R.menu.menu_unitconvert,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The openmenu check repeats the one in onCreateOptionsMenu, so no activity starts when
        // the flag is false even if this id arrives. Other ids fall through to super.
        if(item.getItemId()==R.id._calculation && openmenu==true)
        {
            // The Intent carries no extras; the category chosen on this screen is left on Globals
            // by setCOV.
            Intent newActivity=new Intent(unit_conv_intent.this,unit_conv_cal.class);
            startActivity(newActivity);
        }
        // Returns super's result even after starting unit_conv_cal, instead of returning true for
        // the handled item.
        return super.onOptionsItemSelected(item);
    }
}
