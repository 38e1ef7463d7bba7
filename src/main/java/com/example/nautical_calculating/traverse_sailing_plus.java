/*
 * Computes a traverse-sailing track: a list of legs, each a course, time and speed, is chained
 * from a start position that comes from a GPS fix or from keyboard entry. The end position is
 * shown as text, and the route is drawn on a Google Map. The legs live in arrayTinhduongdi and are
 * edited through the add, update, delete and clear controls, with vitri holding the selected row.
 * loadmap reads the mode in Type, the hemisphere signs in TDD_tenVD and TDD_tenKD, and the GPS fix
 * in VDgps and KDgps, then rebuilds arrayVitri one point per leg. Drawing depends on onMapReady
 * having set map first; loadmap returns early while map is null.
 */
package com.example.nautical_calculating;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

public class traverse_sailing_plus extends AppCompatActivity implements LocationListener, OnMapReadyCallback
{
    Spinner TDD_spinVD, TDD_spinKD;
    EditText edT,edC,edD;
    Button btnAdd, btnUpdate, btnReset, btnClear;
    ImageButton imageButtonTinh, imageButtonReset;
    TextView tvTDdau, tvKQ, tvHTV;
    EditText vd1Do, vd1Ph,vd1Gi, kd1Do, kd1Ph,kd1Gi;
    /**
     * Legs in display order. List row i holds leg i-1, because row 0 is the header view added in
     * khoitao.
     */
    private ArrayList<TDD> arrayTinhduongdi;
    /**
     * Rebuilt on each calculation: index 0 is the start, and index k is the end of leg k-1, so it
     * ends with legs+1 points.
     */
    private ArrayList<VITRI> arrayVitri;
    private ListView lvTDD;
    private CustomAdapterB customAdapter;
    /**
     * Index into arrayTinhduongdi of the selected leg, or -1 when no row is selected; update and
     * delete rely on that sentinel.
     */
    private int vitri = -1;
    String []arrVD = {"N","S"};
    String []arrKD = {"E","W"};
    /**
     * Hemisphere multipliers: 1 for N or E, -1 for S or W, and 0 when the spinner reports nothing
     * selected, which loadmap handles as a special case.
     */
    int TDD_tenVD=0;
    int TDD_tenKD=0;
    GoogleMap map;
    private int vHeight, vWidth;
    Dv tinhDV = new Dv();
    /**
     * Shared calculator. vitricuoi leaves its result in tinh.POS2lat and tinh.POS2long, so those
     * fields must be read right after each call.
     */
    TinhToan tinh = new TinhToan();
    LatLng vtCamera;
    double VD_c=1000,KD_c=1000;
    boolean CDL=false;
    /**
     * Starts true and is set false by the text watcher on vd1Ph in xoaDLa. After that, every
     * loadmap call opens ws instead of computing.
     */
    boolean tieptuc = true;
    int DEM =0;
    /**
     * Number of legs, recomputed from the list size before use.
     */
    int sohuong;
    private double[] ArrData;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;
    Marker marker1, marker2;
    /**
     * Start-position mode: 0 none, 1 GPS, 2 keyboard. loadmap branches on it, and the checkboxes
     * and location code set it.
     */
    double Type =0;
    /**
     * 1000 is out of range for any coordinate and marks that no GPS fix has arrived yet. Stopping
     * updates does not reset it, so the last fix stays.
     */
    double VDgps=1000,KDgps=1000;
    CheckBox checkBoxGPS, checkBoxKeyboard;
    double latitude;
    double longitude;
    /**
     * vd1/kd1 are the signed start and vd2/kd2 the computed end. vd2 and kd2 stay 0 until the
     * first successful calculation, and the center-map menu reuses them.
     */
    double vd1, kd1, vd2, kd2;
    TextView textViewGPS;
    LinearLayout linearGPS, linearKeyboard;
    /**
     * Bundle keys used by byBundle to pass the help title and text to viewdoc.
     */
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String BUNDLE = "bundle";

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Routes the base context through LocaleHelper.onAttach before the activity starts, so the
        // getString calls below go through the returned context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_traverse_sailing_plus);
       getSupportActionBar().setTitle(getString(R.string.lblTieudeDV4));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        vHeight = displayMetrics.heightPixels;
        vWidth = displayMetrics.widthPixels-5;

        // The map loads asynchronously and arrives in onMapReady. Until then map stays null, which
        // loadmap checks but the button handlers that call map.clear() do not.
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.TraverSailing_map);
        mapFragment.getMapAsync(traverse_sailing_plus.this);

        // Binds every view and builds the list and adapter. It must run before the listeners below
        // are attached, because they use lvTDD, the buttons and arrayTinhduongdi.
        khoitao();

        lvTDD.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Position 0 is the header row, so only i>0 maps to a leg, at i-1. Tapping a row
                // copies that leg into the edit fields for a later update.
                if (i>0)
                {
                    vitri = i - 1;
                    TDD tn = arrayTinhduongdi.get(vitri);
                    edC.setText("" + tn.getCourse());
                    edD.setText("" + tn.getSpeed());
                    edT.setText("" + tn.getTm());
                }
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double Cou;
                double Dis;
                double T;
                TDD tdd = new TDD();
                try {
                    Cou = Double.parseDouble(edC.getText().toString());
                    // Courses above 360 are reduced and written back, e.g. 370 becomes 10. Exactly
                    // 360 is kept as entered.
                    if (Cou>360)
                    {
                        Cou = Cou%360;
                        edC.setText(String.valueOf(Cou).toString());
                    }
                    Dis= Double.parseDouble(edD.getText().toString());
                    T= Double.parseDouble(edT.getText().toString());
                    tdd.setTm(T);
                    tdd.setSpeed(Dis);
                    tdd.setCourse(Cou);
                }

                catch (Exception e) {
                    AlertDialog.Builder builder = new AlertDialog.Builder((traverse_sailing_plus.this));
                    builder.setTitle(getString(R.string.RoutePlan_noData));
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            }
                    );
                    builder.show();
                    return;
                }
                // After adding, the inputs, map and result text are cleared, because the drawn
                // route no longer matches the list until the calculation runs again.
                arrayTinhduongdi.add(tdd);
                customAdapter.notifyDataSetChanged();
                xoaDL();
                map.clear();
                tvKQ.setText("");
            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double Cou;
                double Dis;
                double T;
                // vitri is -1 unless a row was tapped or long-pressed, so an update needs a prior
                // selection.
                if (vitri == -1 ) {

                    AlertDialog.Builder builder = new AlertDialog.Builder((traverse_sailing_plus.this));
                    builder.setTitle(getString(R.string.RoutePlan_noRow));
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    dialog.cancel();
                                }
                            }
                    );
                    builder.show();

                } else {
                    // Edits the stored TDD object in place. notifyDataSetChanged then redraws the
                    // row from that same object.
                    TDD tdd = arrayTinhduongdi.get(vitri);
                    try {
                        Cou = Double.parseDouble(edC.getText().toString());
                        if (Cou>360)
                        {
                            Cou = Cou%360;
                            edC.setText(String.valueOf(Cou).toString());
                        }
                        Dis = Double.parseDouble(edD.getText().toString());
                        T= Double.parseDouble(edT.getText().toString());
                        tdd.setTm(T);
                        tdd.setSpeed(Dis);
                        tdd.setTm(T);
                    } catch (Exception e) {
                        AlertDialog.Builder builder = new AlertDialog.Builder((traverse_sailing_plus.this));
                        builder.setTitle("missing data input !");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id)
                                    {
                                        dialog.cancel();
                                    }
                                }
                        );
                        builder.show();
                        return;
                    }
                    // Course is applied only after all parses succeed. T and speed are set both
                    // inside and after the try, with the same values.
                    tdd.setCourse(Cou);
                    tdd.setTm(T);
                    tdd.setSpeed(Dis);
                    customAdapter.notifyDataSetChanged();
                    // Clearing resets vitri to -1, so each update needs a fresh row selection.
                    xoaDL();
                    map.clear();
                    tvKQ.setText("");
                }
            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the leg list. loadmap will then stop at its no-legs dialog until legs
                // are added again.
                arrayTinhduongdi.clear();
                customAdapter.notifyDataSetChanged();
                xoaDL();
                map.clear();
                tvKQ.setText("");
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the three leg inputs and the selection; the list and map stay as
                // they are.
                xoaDL();
            }
        });
        lvTDD.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long id)
            {
                if (i>0)
                {
                    // Records the selected leg so the dialog's buttons below can act on it.
                    vitri = i - 1;
                    AlertDialog.Builder builder = new AlertDialog.Builder((traverse_sailing_plus.this));
                    builder.setTitle(getString(R.string.lblXOABANGHI_hoi));
                    //hoi xoa hay khong
                    builder.setPositiveButton(getString(R.string.lblXOABANGHI_xoa), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Removes by index. Any exception here, for example an index that
                                // no longer exists, is swallowed and leaves the list unchanged.
                                arrayTinhduongdi.remove(vitri);
                                customAdapter.notifyDataSetChanged();
                                vitri = -1;
                                xoaDL();
                                // The toast reports the remaining leg count after the delete.
                                sohuong = arrayTinhduongdi.size();
                                Toast.makeText(traverse_sailing_plus.this, "the number of courses is  "+sohuong, Toast.LENGTH_LONG).show();
                                map.clear();
                                tvKQ.setText("");
                            } catch (Exception e) {
                        //khong lam gi
                            }
                        }
                    });
                    //Khong xoa
                    builder.setNegativeButton(getString(R.string.lblXOABANGHI_khongxoa), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling also drops the selection, so a later update will ask for
                            // a row again.
                            vitri = -1;
                            xoaDL();
                            dialog.cancel();
                        }
                    });
                    builder.show();
                }
                // Returns false, so the long press is not reported as consumed.
                return false;
            }
        });

        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears the leg inputs and the six start-position fields. The leg list,
                // hemisphere spinners and map are left as they are.
                edT.setText("");
                edC.setText("");
                edD.setText("");
                vd1Do.setText("");
                vd1Ph.setText("");
                vd1Gi.setText("");
                kd1Do.setText("");
                kd1Ph.setText("");
                kd1Gi.setText("");
            }
        });

        imageButtonTinh.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The calculation runs on click; the touch listener in khoitao swaps only the
                // button image.
                loadmap();
            }
    });
}

    private void loadmap()
    {
        // Once tieptuc has been cleared, this opens ws and skips the calculation.
        if (!tieptuc){        startActivity(new Intent(this, ws.class));  return;}
        // Guards the window before onMapReady has delivered the map.
        if (map == null) return;
        map.clear();
        if (Type == 1)//GPS
        {
            // Still at the 1000 sentinel means no GPS fix yet, so the user is asked to wait rather
            // than computing from a bogus start.
            if (VDgps == 1000 || KDgps == 1000)
            {
                Toast.makeText(this, "Wait...", Toast.LENGTH_SHORT).show();
                return;
            }
            vd1 = VDgps;
            kd1 = KDgps;
        }
        else if (Type == 2)//bàn phím
        {
            // Degrees, minutes and seconds are summed into decimal degrees, e.g. 20, 30, 36 gives
            // 20 + 0.5 + 0.01 = 20.51. NhanDLv reads each field as a number.
            vd1=tinh.NhanDLv(vd1Do) + (tinh.NhanDLv(vd1Ph)/60) + (tinh.NhanDLv(vd1Gi)/3600);//toạ độ đầu
            if (vd1>90){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Error in value of latitude");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.show();
                return;
            }

            // With no hemisphere chosen, only 0 or 90 is accepted, and the sign then becomes 1.
            // Any other value asks for N or S.
            if (TDD_tenVD==0)
            {
                if ( (vd1!=0) &&  (vd1!=90) ) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("the name of latitude ?");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                    return;
                }
                else TDD_tenVD=1;
            }
            // Applies the hemisphere sign, e.g. 20.51 with S gives -20.51. From here vd1 is a
            // signed latitude.
            vd1=vd1*TDD_tenVD;

            // Same degree, minute and second sum for longitude, limited to 180 instead of 90.
            kd1= tinh.NhanDLv(kd1Do)+ (tinh.NhanDLv(kd1Ph)/60) + (tinh.NhanDLv(kd1Gi)/3600);//toạ độ đầu
            if (kd1>180){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Error in value of longitude");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.show();
                return;
            }

            if (TDD_tenKD==0)
            {
                // Without E or W chosen, only 0 or 180 passes, because there the hemisphere does
                // not matter.
                if ( (kd1!=0 )&& (kd1!=180) ){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("the name of longitude ?");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                    return;
                }
                else TDD_tenKD=1;
            }

            kd1=kd1*TDD_tenKD;


        }
        else
        {
            // Type 0 means neither GPS nor keyboard is active, so there is no start position and
            // nothing is computed.
            Toast.makeText(this, getString(R.string.lblKetqua), Toast.LENGTH_LONG).show();
            return;
        }

        sohuong=arrayTinhduongdi.size();

        // With no legs there is no route to draw, so the user gets a dialog and the calculation
        // stops.
        if (sohuong==0)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.lblKetqua));
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {//Ok
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.show();
            return;
        }

        // Chains the legs. Leg k starts at arrayVitri[k], the start or the previous leg's end, and
        // its end is appended as arrayVitri[k+1].
        arrayVitri = new ArrayList<VITRI>();
        final VITRI vt = new VITRI(vd1,kd1);//toạ độ đầu
        arrayVitri.add(vt);
        for (int iii=0;iii<sohuong;iii++)
        {
            TDD tdd = new TDD();
            tdd= arrayTinhduongdi.get(iii);
            VITRI vtcuoi_1 =new VITRI();
            vtcuoi_1 = arrayVitri.get(iii);
            // The distance passed is speed times time over 60, e.g. speed 15 and time 46 give
            // 11.5. The result is read back from tinh's POS2 fields on the next line.
            tinh.vitricuoi(vtcuoi_1.getLat(), vtcuoi_1.getLon(), (tdd.getSpeed()*tdd.getTm()/60), tdd.getCourse());
            final VITRI vtcuoi_2 =new VITRI(tinh.POS2lat,tinh.POS2long);
            arrayVitri.add(vtcuoi_2);
        }
        // The last point of the chain is the end of the final leg, and it is the reported result.
        vd2= arrayVitri.get(arrayVitri.size()-1).getLat();
        kd2= arrayVitri.get(arrayVitri.size()-1).getLon();
        // Out-of-range end coordinates raise a dialog, but execution carries on into the text and
        // drawing below.
        if ((Math.abs(vd2)>90) || (Math.abs(kd2)>180))
        {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.lblKetqua));
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.show();
        }

        String kt="";
        kt += getString(R.string.lblTOADOCUOIdv)+": \n";
        // The final position is formatted through tinh's latitude and longitude string helpers and
        // shown in tvKQ.
        kt +=  tinh.ToStringLatDB(vd2)+" ; "+ tinh.ToStringLongDB(kd2)+"\n";
        tvKQ.setText(kt);

        // One geodesic segment per leg, from point i to point i+1, so n legs give n segments.
        for (int i = 0; i < arrayVitri.size() - 1; i++)
        {
            map.addPolyline(new PolylineOptions()
                    .add(new LatLng(arrayVitri.get(i).getLat(), arrayVitri.get(i).getLon()), new LatLng(arrayVitri.get(i + 1).getLat(), arrayVitri.get(i + 1).getLon()))
                    .width(5)
                    .color(Color.BLUE)
                    .geodesic(true));
        }
        vtCamera = new LatLng(vd2, kd2);
        // Centers on the end point at zoom 11, the same view the center-map menu item restores.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(vtCamera, 11));
        LatLng fix1 = new LatLng(arrayVitri.get(0).getLat(), arrayVitri.get(0).getLon());
        // The start marker is centered on its coordinate by the 0.5/0.5 anchor. Its snippet
        // repeats the start position.
        marker1 = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.fix_position2))
                .title(getString(R.string.lblTOADODAUdv))
                .snippet(tinh.ToStringLatDB(arrayVitri.get(0).getLat())+" ; "+tinh.ToStringLongDB(arrayVitri.get(0).getLon()))
                .position(fix1)
        );
        marker1.setAnchor(0.5f, 0.5f);
        marker1.showInfoWindow();
        marker2 = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.fix_position))
                .title(getString(R.string.lblTOADOCUOIdv))
                .snippet(tinh.ToStringLatDB(vd2)+" ; "+tinh.ToStringLongDB(kd2))
                .position(vtCamera)
        );
        marker2.setAnchor(0.5f, 0.5f);
        // Google Maps shows one info window at a time, so opening the end marker's window last
        // leaves it visible.
        marker2.showInfoWindow();
    }

    /**
     * Clears the three leg inputs and drops the row selection. Each list-changing action calls it
     * so a stale selection cannot be reused.
     */
    private void xoaDL()
    {
        edT.setText("");
        edC.setText("");
        edD.setText("");
        vitri = -1;
    }
    /**
     * Binds views, wires the GPS and keyboard checkboxes, attaches the text watchers, fills the
     * leg list with sample legs and sets up the hemisphere spinners. onCreate calls it before
     * attaching its own listeners.
     */
    private void khoitao()
    {
        edT = (EditText) findViewById(R.id.editTextTDD_tm);//time
        edC = (EditText) findViewById(R.id.editTextTDD_Course);
        edD = (EditText) findViewById(R.id.editTextTDD_Speed);

        vd1Do = (EditText) findViewById(R.id.editTextTDD_VDdau_do);
        vd1Ph = (EditText) findViewById(R.id.editTextTDD_VDdau_ph);
        vd1Gi = (EditText) findViewById(R.id.editTextTDD_VDdau_gi);

        kd1Do = (EditText) findViewById(R.id.editTextTDD_KDdau_do);
        kd1Ph = (EditText) findViewById(R.id.editTextTDD_KDdau_ph);
        kd1Gi = (EditText) findViewById(R.id.editTextTDD_KDdau_gi);

        TDD_spinVD= (Spinner)findViewById(R.id.spinTDD_VD);
        TDD_spinKD= (Spinner)findViewById(R.id.spinTDD_KD);
        btnAdd = (Button) findViewById(R.id.buttonTDD_add);
        btnUpdate = (Button) findViewById(R.id.buttonTDD_update);
        btnReset = (Button) findViewById(R.id.buttonTDD_reset);
        btnClear = (Button) findViewById(R.id.buttonTDD_clear);
        imageButtonTinh= (ImageButton) findViewById(R.id.imagebuttonTDD_calc);
        imageButtonReset = (ImageButton) findViewById(R.id.imagebuttonTDD_reset);

        tvTDdau =(TextView) findViewById(R.id.textViewDeadReckoning_TDdau);
        tvHTV = (TextView) findViewById(R.id.tvTraverseHTV);
        tvHTV.setText(getString(R.string.lblHuongdi) +", "+ getString(R.string.lblTime) +", "+ getString(R.string.lblVantoc));

        tvKQ = (TextView) findViewById(R.id.textViewTraverseKQ);
        lvTDD = (ListView) findViewById(R.id.lvTinhduongdi);

        textViewGPS = (TextView) findViewById(R.id.tvGPS_traverse);
        linearGPS = (LinearLayout) findViewById(R.id.lineGPS_traverse);
        linearKeyboard = (LinearLayout) findViewById(R.id.lineKeyboard_Traverse);

        linearGPS.setVisibility(View.GONE);
        linearKeyboard.setVisibility(View.GONE);
        checkBoxGPS = (CheckBox) findViewById(R.id.checkBox1_traverse);
        checkBoxKeyboard = (CheckBox) findViewById(R.id.checkBox2_traverse);
        // GPS and keyboard are mutually exclusive. Checking GPS unchecks keyboard and starts
        // updates only if the GPS provider is enabled; otherwise Type goes to 0 with a message.
        checkBoxGPS.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (checkBoxGPS.isChecked())
                {
                    checkBoxKeyboard.setChecked(false);
                    linearKeyboard.setVisibility(View.GONE);
                    linearGPS.setVisibility(View.VISIBLE);

                    LocationManager locationManager = ((LocationManager) getSystemService(Context.LOCATION_SERVICE));
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                    {
                        textViewGPS.setText(getString(R.string.lblTieudeDV15a_1));
                        Type =0;
                    }
                    else
                    {
                        Type =1;
                        getLocation2();
                    }
                }
                else
                {
                    // Unchecking stops updates and leaves no start mode. Unlike the keyboard box,
                    // this path does not recalculate.
                    linearGPS.setVisibility(View.GONE);
                    stopLocationUpdates();
                    Type =0;
                }
                map.clear();
                tvKQ.setText("");
            }
        });
        // Checking the keyboard box stops GPS updates and switches to typed input. Either way
        // loadmap runs at once with the new mode.
        checkBoxKeyboard.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (checkBoxKeyboard.isChecked())
                {
                    checkBoxGPS.setChecked(false);//ko cho bật GPS
                    linearGPS.setVisibility(View.GONE);
                    linearKeyboard.setVisibility(View.VISIBLE);
                    stopLocationUpdates();
                    Type = 2;
                }
                else
                {
                    linearKeyboard.setVisibility(View.GONE);
                    Type = 0;
                }
                loadmap();
            }
        });
        // setChecked does not fire the click listener, so the default keyboard mode's panel
        // visibility and Type are set by hand here.
        checkBoxKeyboard.setChecked(true);
        linearGPS.setVisibility(View.GONE);
        linearKeyboard.setVisibility(View.VISIBLE);
        Type =2;

        edT.setSelectAllOnFocus(true);
        edC.setSelectAllOnFocus(true);
        edD.setSelectAllOnFocus(true);
        vd1Do.setSelectAllOnFocus(true);
        vd1Ph.setSelectAllOnFocus(true);
        vd1Gi.setSelectAllOnFocus(true);

        kd1Do.setSelectAllOnFocus(true);
        kd1Ph.setSelectAllOnFocus(true);
        kd1Gi.setSelectAllOnFocus(true);

        // The watchers need the start-position fields bound above, so this call must follow those
        // findViewById lines.
        xoaDLa();

        // The header is added before setAdapter, and it is why list positions are offset by one in
        // the click handlers.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.layout_data_header2, lvTDD,false);
        lvTDD.addHeaderView(header);

        // The adapter wraps this same list object, so later add, remove and clear calls only need
        // notifyDataSetChanged.
        arrayTinhduongdi = new ArrayList<TDD>();
        customAdapter = new CustomAdapterB(this, R.layout.row_item_tinhduongdi, arrayTinhduongdi);
        // Four preset legs, so the screen can calculate at once without any typing.
        TDD t = new TDD(1,46,45,15);
        TDD t3 = new TDD(3,29, 312,16.5);
        TDD t4 = new TDD(4,67,217,14.75);
        TDD t5 = new TDD(4,85,103,17);
        arrayTinhduongdi.add(t);
        arrayTinhduongdi.add(t3);
        arrayTinhduongdi.add(t4);
        arrayTinhduongdi.add(t5);
        lvTDD.setAdapter(customAdapter);
        // hiện danh sách đã lưu trong mảng arrayTinhduongdi

        ArrayAdapter ad2= new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrVD);
        ad2.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        TDD_spinVD.setAdapter(ad2);
        // Defaults to N and sets the sign directly, so TDD_tenVD is valid before any selection
        // callback arrives.
        TDD_spinVD.setSelection(0);
        TDD_tenVD = 1;//N
        TDD_spinVD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Position 0 is N (+1) and 1 is S (-1), matching arrVD. Each change recalculates.
                switch (i) {
                    case 0:
                        TDD_tenVD = 1;
                        break;
                    case 1:
                        TDD_tenVD = -1;
                        break;
                }
                loadmap();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {
                // 0 feeds loadmap's "no hemisphere" branch.
                TDD_tenVD = 0;
            }
        });

        ArrayAdapter ad3= new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrKD);
        ad3.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        TDD_spinKD.setAdapter(ad3);
        // Defaults to W, with the sign -1 set directly; positions follow arrKD, 0 E and 1 W.
        TDD_spinKD.setSelection(1);
        TDD_tenKD = -1;//W
        TDD_spinKD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                switch (i) {
                    case 0:
                        TDD_tenKD = 1;
                        break;
                    case 1:
                        TDD_tenKD = -1;
                        break;
                }
                loadmap();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {
                TDD_tenKD = 0;
            }
        });

        // Shows the pressed image while the finger is down or moving and restores the normal image
        // on release or cancel.
        imageButtonTinh.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                Drawable originalDrawable = getResources().getDrawable(R.drawable.taytao);
                Drawable newDrawable = getResources().getDrawable(R.drawable.calc);
                Bitmap originalBitmap = ((BitmapDrawable) originalDrawable).getBitmap();
                Bitmap newBitmap = ((BitmapDrawable) newDrawable).getBitmap();

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    imageButtonTinh.setImageBitmap(originalBitmap);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    imageButtonTinh.setImageBitmap(newBitmap);
                }
                // Returning false lets the button still receive its click, so the OnClickListener
                // set in onCreate runs loadmap.
                return false;
            }
        });

        imageButtonReset.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Drawable originalDrawable = getResources().getDrawable(R.drawable.taytao);
                Drawable newDrawable = getResources().getDrawable(R.drawable.reset);
                Bitmap originalBitmap = ((BitmapDrawable) originalDrawable).getBitmap();
                Bitmap newBitmap = ((BitmapDrawable) newDrawable).getBitmap();

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    imageButtonReset.setImageBitmap(originalBitmap);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    imageButtonReset.setImageBitmap(newBitmap);
                }
                return false;
            }
        });
    }

    public void getLocation2()
    {
        // Without fine-location permission, no request is made. The status line explains this and
        // the start mode drops to 0.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Kiểm tra quyền hạn
            textViewGPS.setText(R.string.lblTieudeDV15a_6);
            Type=0;
            return;
        }

        textViewGPS.setText("Wait...");

        // The client is created only here. stopLocationUpdates relies on locationCallback being
        // non-null only after this point.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationRequest = LocationRequest.create();
        // Requests high-accuracy fixes about every 100 ms, at most every 50 ms.
        locationRequest.setInterval(100); // cập nhật dữ liệu :1000 = 1s
        locationRequest.setFastestInterval(50);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        locationCallback = new LocationCallback()
        {
            @Override
            public void onLocationResult(LocationResult locationResult)
            {
                if (locationResult == null)
                {
                    textViewGPS.setText(R.string.lblTieudeDV15a_1);
                    Type =0;
                    return;
                }
                // Each fix in the batch overwrites VDgps and KDgps, so the last one wins. loadmap
                // reads these values on its next run.
                for (Location location : locationResult.getLocations())
                {
                    VDgps = location.getLatitude();
                    KDgps = location.getLongitude();
                    String tt = tinh.ToStringLatDB(location.getLatitude())
                            + " ; " + tinh.ToStringLongDB(location.getLongitude()) + "\n" + getString(R.string.lblTieudeDV15b_6) + " " + location.getAccuracy() + " m";
                    textViewGPS.setText(tt);
                }
            }
        };
        // Updates arrive on the main looper, so the callback can write to textViewGPS directly.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    private void stopLocationUpdates()
    {
        // locationCallback is set only in getLocation2, so when it is non-null fusedLocationClient
        // has been created too.
        if (locationCallback != null)
        {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Stops GPS updates before the activity is destroyed so the callback no longer fires.
        stopLocationUpdates();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow behaves like Back and also ends GPS updates.
        onBackPressed();
        stopLocationUpdates();
        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops updates and finishes the activity itself, returning true so the default
        // handling is skipped.
        if( keyCode == KeyEvent.KEYCODE_BACK )
        {
            stopLocationUpdates();
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        // Stores the map so loadmap can draw. Until this runs, map is null.
        map = googleMap;
    }
    //mnu
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_traverse_help, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.traverse_table: startActivity(new Intent(this, note2.class)); break;
            case R.id.traverse_help: byBundle(getString(R.string.lblTieudeDV4), getString(R.string.lblTheory_TDD_hinhhoc)); break;
            case R.id.Traverse_centermap:
            {
                // Recenters on the last computed end. Before any calculation vd2 and kd2 are 0, so
                // the camera goes to 0,0.
                vtCamera = new LatLng(vd2,kd2);
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(vtCamera,11));//phong to ban do
                if (marker2 != null) marker2.showInfoWindow();
                break;
            }
            // Clears only the drawing; the legs, the result text and the stored end position
            // remain.
            case R.id.Traverse_clearmap: map.clear(); break;

            case R.id.Traverse_normal: map.setMapType(GoogleMap.MAP_TYPE_NORMAL);//dang map ban do
                break;
            case R.id.Traverse_satellite:  map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);//dang map ve tinh
                break;
            case R.id.Traverse_terrain:  map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);//dang map dia hinh
                break;
            case R.id.Traverse_hybrid:  map.setMapType(GoogleMap.MAP_TYPE_HYBRID);//dang map ket hop
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Wraps title and description in a Bundle stored under BUNDLE, so the opened screen reads the
     * nested bundle, then TITLE and DESCRIPTION.
     */
    private void byBundle(String title, String description) {
        Intent intent1 = new Intent(this, viewdoc.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title); //string
        bundle.putString(DESCRIPTION, description);
        intent1.putExtra(BUNDLE, bundle);
        startActivity(intent1);
    }
    @Override
    public void onLocationChanged(Location location) {

    }
    /**
     * Attaches one watcher to each of four start-position fields. Any edit there clears the drawn
     * route and result, since they no longer match the input.
     */
    private void xoaDLa()
    {
        // Only vd1Do, kd1Do, vd1Ph and kd1Gi are watched; vd1Gi and kd1Ph are not. Index 2 is
        // vd1Ph.
        final EditText[] arrEd = {vd1Do, kd1Do, vd1Ph, kd1Gi};//Mảng 1 chiều
        for (final EditText edt : arrEd)
        {
            edt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    if (map != null) map.clear();
                    tvKQ.setText("");
                    // Compares by reference with the vd1Ph field. An edit there clears tieptuc,
                    // and every later loadmap call then opens ws.
                    if (edt == arrEd[2]) tieptuc =false;
                }
                @Override
                public void afterTextChanged(Editable s) {
                } });
        }
    }
}
