/*
 * Shows a solved ship-manoeuvre problem on a Google map. It reads own ship's start position from
 * degree/minute/second fields and the N/S and E/W spinners, takes the computed solution values
 * from an Intent bundle, and draws both ships' tracks, end markers and speed arrows. The mode
 * string from Globals picks the action-bar title, how setDataByBundleArr unpacks the bundle's
 * double array, and which of loadmap, loadmap2 or loadmap3 draws. Every drawing step chains
 * tinh.vitricuoi calls whose end points come back through tinh.POS2lat/POS2long, and arrow points
 * come back through the shared vd1..kd3 fields, so each result must be read before the next call.
 * Editing a coordinate clears the map, while the spinners, radio buttons and refresh button clear
 * it and redraw it.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

/**
 * Implements OnMapReadyCallback, so the map instance arrives later through onMapReady. Until then
 * map is null, and every path that draws must wait for it.
 */
public class tranhva_v_map extends AppCompatActivity implements OnMapReadyCallback {
    GoogleMap map;
    /**
     * One shared calculator: vitricuoi leaves its end point in tinh.POS2lat and tinh.POS2long.
     * Every caller therefore copies those two fields into locals or fields before the next
     * vitricuoi call overwrites them.
     */
    TinhToan tinh = new TinhToan();
    /**
     * vdm1/kdm1 hold own ship's signed start position and vdm2/kdm2 its end after the first leg.
     * vd1..kd3 are the arrow tip and wing points written by VEMUITEN, and VETAU writes vd1..kd5.
     * The remaining values are courses, speeds, times, bearings and distances unpacked from the
     * bundle.
     */
    double vdm1, kdm1, vdm2, kdm2,
            htk, htm, vk, vm, tm, pt0, d0, vd1, kd1, vd2, kd2, vd3, kd3,
            htm1, htm2, htm3, htm4, tm1, tm2, tm3, tm4,
            htm0, vd4, kd4, vd5, kd5, pt1, pt2, Tlv, Sro, HTro, htm_tinh, Stg, d1, Htg, GQ, d2, SKlv;
    Spinner spinVD, spinKD;
    String[] arrVD ={"N", "S"};
    String[] arrKD={"E", "W"};
    /**
     * Mode key read from Globals in onCreate. It selects the title, the index layout of the bundle
     * array, and the draw method used by onMapReady, the spinners and the refresh button.
     */
    String vandongID ="";
    EditText edVDdo, edVDph, edVDgi, edKDdo, edKDph, edKDgi;
    TextView tvKQ;
    LinearLayout lineTVH;
    /**
     * marker is own ship's marker from the latest draw, which the centre button reopens. markerA
     * is the single tap marker, which is removed and replaced on each map click.
     */
    Marker marker, markerA;
    /**
     * Own ship's final position from the latest draw, kept as the target of the centre button.
     */
    LatLng vtCamera;
    ImageButton imageButtonCenter;
    ImageButton imageButtonRefresh;
    private int vWidth;
    private int vHeight;
    /**
     * Picks one of the two solutions in the thaydoiH and tdkc_t modes: true takes htm1 (and tm1
     * for thaydoiH), false takes htm2 (and tm2).
     */
    boolean PA1;
    Circle circleM, circleK;
    /**
     * Hemisphere sign multipliers applied to the entered magnitudes: 1 for N or E, -1 for S or W,
     * and 0 when the spinner reports that nothing is selected.
     */
    int tvV_tenVD =0;
    int tvV_tenKD =0;

    @Override
    protected void attachBaseContext(Context base) {
        // Passes the base context through LocaleHelper.onAttach first, so the string resources
        // used for titles and summaries resolve through the context it returns.
        super.attachBaseContext( LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranhva_v_map);

        // The mode comes from the Application object, not from the Intent. A key that matches no
        // case leaves the default title in place.
        vandongID=((Globals)tranhva_v_map.this.getApplication()).getVandong();
        switch (vandongID){
            case "tdtd_h":
                getSupportActionBar().setTitle(getString(R.string.lblTieudeVD3a));
                break;
            case "tinhtruoc":
                getSupportActionBar().setTitle(getString(R.string.lblTieudeVD11));
                break;
            case "tinhtruoc_t":
                getSupportActionBar().setTitle(getString(R.string.lblTieudeVD11a));
                break;
            case "thaydoiH":
                getSupportActionBar().setTitle(getString(R.string.lblThaydoiHuong));
                break;
            case "thaydoiV":
                getSupportActionBar().setTitle(getString(R.string.lblThaydoiVantoc));
                break;
            case "tdtd_v":
                getSupportActionBar().setTitle(getString(R.string.lblTieudeVD4));
                break;
            case "luonvong":
                getSupportActionBar().setTitle(getString(R.string.lblTieudeVD4a));
                break;
            case "tdtd_t":
                getSupportActionBar().setTitle(getString(R.string.lblTieudeVD5));
                break;
            case "tdkc_t":
                getSupportActionBar().setTitle(getString(R.string.lblTieudeVD8));
                break;
            case "tdkc_tmin":
                getSupportActionBar().setTitle(getString(R.string.lblTieudeVD6));
                break;
            case "tdkc_ptkd":
                getSupportActionBar().setTitle(getString(R.string.lblTieudeVD7));
                break;
            case "cml":
                getSupportActionBar().setTitle(getString(R.string.lblTieudeVD9));
                break;
            case "cm":
                getSupportActionBar().setTitle(getString(R.string.lblTieudeVD9a));
                break;
            case "CPA":
                getSupportActionBar().setTitle(getString(R.string.lblTieudeVD11b));
                break;
            case "tc_dmin":
                getSupportActionBar().setTitle(getString(R.string.lblTieudeVD10));
                break;
            case "tdkc_daikc":
                getSupportActionBar().setTitle(getString(R.string.lblTieudeVD16));
                break;
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Starts on the first solution until a radio button changes it.
        PA1=true;

        //kích thước màn hình
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        vHeight =displayMetrics.heightPixels; //chiều dài
        vWidth =displayMetrics.widthPixels-5; //chiều rộng

        imageButtonCenter=(ImageButton)findViewById(R.id.imagebuttonTranhvaV);
        imageButtonRefresh=(ImageButton)findViewById(R.id.imagebutton_refreshMap);
        edVDdo=(EditText)findViewById(R.id.edtVDmap_VDdau_do);
        edVDph=(EditText)findViewById(R.id.edtVDmap_VDdau_ph);
        edVDgi=(EditText)findViewById(R.id.edtVDmap_VDdau_gi);
        edKDdo=(EditText)findViewById(R.id.edtVDmap_KDdau_do);
        edKDph=(EditText)findViewById(R.id.edtVDmap_KDdau_ph);
        edKDgi=(EditText)findViewById(R.id.edtVDmap_KDdau_gi);

        spinVD =(Spinner)findViewById(R.id.spinVDmap_VD);
        spinKD =(Spinner)findViewById(R.id.spinVDmap_KD);
        tvKQ=(TextView)findViewById(R.id.tvTranhvaV_kq);
        lineTVH=(LinearLayout) findViewById(R.id.linearTVH);
        // Both result views start hidden. setDataByBundleArr shows them only for the modes that
        // print a summary or offer a choice of solution.
        lineTVH.setVisibility(View.GONE);
        tvKQ.setVisibility(View.GONE);
        edVDdo.setSelectAllOnFocus(true);
        edVDph.setSelectAllOnFocus(true);
        edVDgi.setSelectAllOnFocus(true);
        edKDdo.setSelectAllOnFocus(true);
        edKDph.setSelectAllOnFocus(true);
        edKDgi.setSelectAllOnFocus(true);
        // Must run after the six fields are looked up above, because it attaches a text watcher to
        // each of them.
        xoaDLa();

        MapFragment mapFragment =(MapFragment) getFragmentManager().findFragmentById(R.id.myMap4);
        // Drawing waits for onMapReady. That callback arrives later on the main thread, after
        // setDataByBundleArr below has filled the solution fields, so the draw methods see those
        // values.
        mapFragment.getMapAsync(this);

        //Lấy dữ liệu
        setDataByBundleArr();

        // tải spinner bắc nam
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arrVD);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinVD.setAdapter(arrayAdapter);
        spinVD.setSelection(0);
        // Set directly as well as in the listener, so a draw that happens before the first
        // selection callback still treats the latitude as N.
        tvV_tenVD =1;
        spinVD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int iPos, long id) {
                switch (iPos) {
                    case 0: {
                        tvV_tenVD =1;
                        break;
                    }
                    case 1: {
                        tvV_tenVD =-1;
                        break;
                    }
                }
                // A selection can arrive before onMapReady has set map. In that case only the sign
                // is stored, and the first draw in onMapReady picks it up.
                if (map == null) return;
                map.clear();
                // Redraws with the method that matches the mode, so the new hemisphere sign takes
                // effect at once instead of waiting for a refresh.
                if (vandongID=="tdkc_daikc"){
                    loadmap2();
                }else if (vandongID=="luonvong"){
                    loadmap3();
                }else {
                    loadmap();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With 0, the next draw multiplies the latitude to 0.
                tvV_tenVD =0;//ko chọn nam hay bắc

            }
        });

        // tải spinner đông tây
        ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arrKD);
        arrayAdapter2.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinKD.setAdapter(arrayAdapter2);
        spinKD.setSelection(0);
        tvV_tenKD =1;
        spinKD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int iPos, long id) {
                switch (iPos) {
                    case 0: {
                        tvV_tenKD =1;
                        break;
                    }
                    case 1: {
                        tvV_tenKD =-1;
                        break;
                    }
                }
                // Same guard and mode-based redraw as the latitude spinner, here for the E/W sign
                // applied to kdm1.
                if (map == null) return;
                map.clear();
                if (vandongID=="tdkc_daikc"){
                    loadmap2();
                }else if (vandongID=="luonvong"){
                    loadmap3();
                }else {
                    loadmap();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                tvV_tenKD =0;//ko chọn đông hay tây

            }
        });
    }



//Kiểm tra nút đã ấn
    public void onRadioButtonClicked(View view) {
        // xem nút có được chọn hay không
        boolean checked = ((RadioButton) view).isChecked();

        // Thay đổi dựa trên ID của nút
        switch(view.getId()) {
            // Bound from the layout to both solution radio buttons. PA1 changes only when the
            // tapped button ends up checked, but the map is cleared and redrawn with loadmap in
            // either case, and loadmap is where PA1 is read.
            case R.id.r_pa1:
                if (checked)
                   PA1 =true;
               map.clear();
               loadmap();
                break;
            case R.id.r_pa2:
                if (checked)
                    PA1 = false;
                map.clear();
               loadmap();
                break;
        }
    }





  //khởi tạo các vị trí theo bắc nam ,đông tây
   private void initPosition(){
       //kiem tra vi do
       vdm1= tinh.NhanDLv(edVDdo) +tinh.NhanDLv(edVDph)/60 +tinh.NhanDLv(edVDgi)/3600;
       // Builds the latitude from degrees, minutes and seconds: 10, 30, 36 give 10 + 0.5 + 0.01 =
       // 10.51, and the S sign then turns this into -10.51. Only the upper bound is checked. On
       // failure a dialog is shown and the method returns before the sign is applied or the
       // longitude is read.
       if (vdm1>90)
       { // Bảng thông báo lỗi
           AlertDialog.Builder alertDialogBuilder =new AlertDialog.Builder(this);
           alertDialogBuilder.setTitle("Error in Lat !");
           alertDialogBuilder.setPositiveButton("OK",
                   new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int arg1) {
                           dialog.cancel();

                       }
                   });
           alertDialogBuilder.show();
           return; //không luu tru gi, thoat khoi code kiem tra
       }
       vdm1 *=tvV_tenVD;

       //Kiem tra kinh do
       kdm1= tinh.NhanDLv(edKDdo) +tinh.NhanDLv(edKDph)/60 +tinh.NhanDLv(edKDgi)/3600;
       // Same check for the longitude, with 180 as the limit.
       if (kdm1>180)
       { // Bảng thông báo lỗi
           AlertDialog.Builder alertDialogBuilder =new AlertDialog.Builder(this);
           alertDialogBuilder.setTitle("Error in Long !");
           alertDialogBuilder.setPositiveButton("OK",
                   new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int arg1) {
                           dialog.cancel();

                       }
                   });
           alertDialogBuilder.show();
           return; //không luu tru gi, thoat khoi code kiem tra
       }
       kdm1 *=tvV_tenKD; //neu nhap phuong vi Nam, Tay thi thay the gia tri
   }



    //vẽ map trường hợp luồng vòng
    public void loadmap3(){
       // Draws the luonvong case. From own ship's start it draws a short leg back along the
       // reverse of htm0, a leg along Htg for Stg, then a leg along htm for tm minutes. The target
       // starts d0 from own ship's start on bearing pt0 and runs tm minutes on htk.
       initPosition(); //khởi tạo các vị trí theo bắc nam ,đông tây

        //moi diem dau
        tinh.vitricuoi(vdm1,kdm1,vm*0.2,tinh.azimuth_reverse(htm0));
         // The leg behind the start is vm*0.2 long, the same length as a speed arrow, so vm = 12
         // gives 2.4.
         double viridau=tinh.POS2lat;
         double kinhridau=tinh.POS2long;

        //hien thi tau di duong luồng vitricuoi(lat1, long1, Squangduong, huong tau chay);
        PolylineOptions polyT11 =new PolylineOptions().add(new LatLng(vdm1,kdm1), new LatLng(viridau,kinhridau)) .width(2).color(Color.RED).geodesic(true);
        map.addPolyline(polyT11);

        //moi diem binh hanh
        tinh.vitricuoi(vdm1, kdm1,Stg, Htg);
        // Turning point reached after Stg along Htg from the start. These are the same Htg and Stg
        // values printed in the summary for this mode.
        double vibh=tinh.POS2lat;
        double kinhbh=tinh.POS2long;
        //hien thi tau di duong luồng vitricuoi(lat1, long1, Squangduong, huong tau chay);
        PolylineOptions polyT12 =new PolylineOptions().add(new LatLng(vdm1,kdm1), new LatLng(vibh,kinhbh)) .width(2).color(Color.RED).geodesic(true);
        map.addPolyline(polyT12);


        //hien thi tau tro ve
        tinh.vitricuoi(vibh,kinhbh,vm*tm/60.0,htm);
        // Final leg from the turning point. tm is in minutes, so the distance is vm*tm/60: vm = 12
        // and tm = 30 give 6.
        double vitauC=tinh.POS2lat;
        double kinhC=tinh.POS2long;
        //kiem tra tau di duong
        PolylineOptions polyT3c =new PolylineOptions().add(new LatLng(vibh,kinhbh), new LatLng(vitauC,kinhC)) .width(2).color(Color.RED).geodesic(true);
        map.addPolyline(polyT3c);

        //ve mui ten to cuong do vector van toc
        VEMUITEN(vitauC,kinhC,htm,vm);
        // VEMUITEN has just set vd1..kd3 for this position. The three black lines (base to tip,
        // then each wing to tip) must be added before the next VEMUITEN call overwrites those
        // fields.
        PolylineOptions polyTc1 =new PolylineOptions().add(new LatLng(vitauC,kinhC), new LatLng(vd1,kd1)) .width(4).color(Color.BLACK).geodesic(true);
        map.addPolyline(polyTc1);
        PolylineOptions polyTc2 =new PolylineOptions().add(new LatLng(vd2,kd2), new LatLng(vd1,kd1)) .width(4).color(Color.BLACK).geodesic(true);
        map.addPolyline(polyTc2);
        PolylineOptions polyTc3 =new PolylineOptions().add(new LatLng(vd3,kd3), new LatLng(vd1,kd1)) .width(4).color(Color.BLACK).geodesic(true);
        map.addPolyline(polyTc3);

        //Hien thi dau tau
        LatLng dautau=new LatLng(vitauC,kinhC);
        // Own ship's marker sits at the end of the final leg, and its snippet shows that position
        // formatted as latitude ; longitude.
        String s_vitau = tinh.ToStringLatDB(vitauC);
        String s_kinhtau = tinh.ToStringLongDB(kinhC);
        marker = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.fix_position2))
                .title("Own Ship")
                .snippet(s_vitau + " ; " + s_kinhtau)
                .position(dautau));
        marker.setAnchor(0.5f, 0.5f);
        marker.showInfoWindow(); // hiển thị ngay cửa sổ thông tin


        //Khi chua tranh va
        tinh.vitricuoi(vdm1, kdm1,d0,pt0);
        // Target's start: d0 along bearing pt0 from own ship's start position.
        double vi0=tinh.POS2lat;
        double kinh0=tinh.POS2long;

        //neu khong tranh va thi tau tai
        tinh.vitricuoi(vi0,kinh0,vk*tm/60.0,htk);
        // Target's end after tm minutes on its unchanged course htk, which is vk*tm/60 from its
        // start.
        double vitk=tinh.POS2lat;
        double kinhk=tinh.POS2long;
        LatLng markerK=new LatLng(vitk,kinhk);
        String s_vitk = tinh.ToStringLatDB(vitk);
        String s_kinhk = tinh.ToStringLongDB(kinhk);
        map.addPolyline(new PolylineOptions().add(new LatLng(vi0,kinh0), new LatLng(vitk,kinhk)).width(2).color(Color.BLUE).geodesic(true));
        Marker markerKB = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.fix_position))
                .title("Target Ship")
                .snippet(s_vitk + " ; " + s_kinhk)
                .position(markerK));
        markerKB.setAnchor(0.5f, 0.5f);
        markerKB.showInfoWindow(); // hiển thị ngay cửa sổ thông tin

        // ve mui ten to cuong do vector van toc
        VEMUITEN(vitk,kinhk,htk,vk);
        PolylineOptions polyTk1 =new PolylineOptions().add(new LatLng(vitk,kinhk), new LatLng(vd1,kd1)) .width(4).color(Color.BLACK).geodesic(true);
        map.addPolyline(polyTk1);
        PolylineOptions polyTk2 =new PolylineOptions().add(new LatLng(vd2,kd2), new LatLng(vd1,kd1)) .width(4).color(Color.BLACK).geodesic(true);
        map.addPolyline(polyTk2);
        PolylineOptions polyTk3 =new PolylineOptions().add(new LatLng(vd3,kd3), new LatLng(vd1,kd1)) .width(4).color(Color.BLACK).geodesic(true);
        map.addPolyline(polyTk3);

        //hien thi vi tri tau luc truoc
        map.addPolyline(new PolylineOptions().add(new LatLng(vdm1, kdm1), new LatLng(vi0,kinh0)).width(1).color(Color.WHITE).geodesic(true));
        // The white lines pair the two ships: the line above joins both start points, and this one
        // joins own ship's final point to the target's final point.
        map.addPolyline(new PolylineOptions().add(new LatLng(vitauC, kinhC), new LatLng(vitk,kinhk)).width(1).color(Color.WHITE).geodesic(true));


        //di chuyen camera
        double CamLat=vitauC;
        double CamLong=kinhC;
        vtCamera = new LatLng(CamLat, CamLong);
        CameraUpdate update;
        update = CameraUpdateFactory.newLatLngZoom(vtCamera, 11);
        map.moveCamera(update);
    }



    //ve bang trường hợp 2 tàu đi tùy đường
    public void loadmap2() {
        // Draws the tdkc_daikc case. Own ship runs four legs in turn, leg i on course htm_i for
        // tm_i minutes, each leg starting where the previous one ended. The target runs the same
        // four time slices on its constant course htk, and paired white lines join the two ships
        // at each slice boundary.
        double CamLat, CamLong;

        initPosition(); //khởi tạo các vị trí theo bắc nam ,đông tây

        //tính vị trí tàu mình
        tinh.vitricuoi(vdm1, kdm1,vm*tm1/60.0,htm1);
        // vdm2/kdm2 keep the first turning point. The later turning points live only in locals of
        // this method.
        vdm2=tinh.POS2lat;
        kdm2=tinh.POS2long;
        LatLng moT = new LatLng(vdm2,kdm2);
        //hien thi tau di duong
        PolylineOptions polyT1 =new PolylineOptions().add(new LatLng(vdm1,kdm1), new LatLng(vdm2,kdm2)) .width(4).color(Color.RED).geodesic(true);
        map.addPolyline(polyT1);

        //di moi chang
        tinh.vitricuoi(vdm2,kdm2,vm*tm2/60.0,htm2);
        double viT2=tinh.POS2lat;
        double kinhT2=tinh.POS2long;
        PolylineOptions polyT2 =new PolylineOptions().add(new LatLng(vdm2,kdm2), new LatLng(viT2,kinhT2)) .width(4).color(Color.RED).geodesic(true);
        map.addPolyline(polyT2);

        tinh.vitricuoi(viT2,kinhT2,vm*tm3/60.0,htm3);
        double viT3=tinh.POS2lat;
        double kinhT3=tinh.POS2long;
        PolylineOptions polyT3 =new PolylineOptions().add(new LatLng(viT2,kinhT2), new LatLng(viT3,kinhT3)) .width(4).color(Color.RED).geodesic(true);
        map.addPolyline(polyT3);

        tinh.vitricuoi(viT3,kinhT3,vm*tm4/60.0,htm4);
        double viT4=tinh.POS2lat;
        double kinhT4=tinh.POS2long;
        PolylineOptions polyT4 =new PolylineOptions().add(new LatLng(viT3,kinhT3), new LatLng(viT4,kinhT4)) .width(4).color(Color.RED).geodesic(true);
        map.addPolyline(polyT4);

        //cham
        LatLng dautau=new LatLng(viT4,kinhT4);
        // Own ship's marker and its info window go at the end of the fourth leg.
        String s_vitau = tinh.ToStringLatDB(viT4);
        String s_kinhtau = tinh.ToStringLongDB(kinhT4);
        marker = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.fix_position2))
                .title("Own Ship")
                .snippet(s_vitau + " ; " + s_kinhtau)
                .position(dautau));
        marker.setAnchor(0.5f, 0.5f);
        marker.showInfoWindow(); // hiển thị ngay cửa sổ thông tin

        //ve mui ten to cuong do vector van toc
        VEMUITEN(viT4,kinhT4,htm4,vm);
        // The arrow on own ship points along the last leg's course htm4, starting from its final
        // position.
        PolylineOptions polyT21 =new PolylineOptions().add(new LatLng(viT4,kinhT4), new LatLng(vd1,kd1)) .width(4).color(Color.BLACK).geodesic(true);
        map.addPolyline(polyT21);
        PolylineOptions polyT22 =new PolylineOptions().add(new LatLng(vd2,kd2), new LatLng(vd1,kd1)) .width(4).color(Color.BLACK).geodesic(true);
        map.addPolyline(polyT22);
        PolylineOptions polyT23 =new PolylineOptions().add(new LatLng(vd3,kd3), new LatLng(vd1,kd1)) .width(4).color(Color.BLACK).geodesic(true);
        map.addPolyline(polyT23);



        //Khi chua tranh va
        tinh.vitricuoi(vdm1, kdm1,d0,pt0);
        // Target's starting point, d0 on bearing pt0 from own ship's start. It gets the plain
        // target icon without a title.
        double vi0=tinh.POS2lat;
        double kinh0=tinh.POS2long;
        LatLng markerTK = new LatLng(vi0,kinh0);

        //neu khong tranh va thi tau tai 1
        tinh.vitricuoi(vi0,kinh0,vk*tm1/60.0,htk);
        // Each slice starts from the previous slice's end, so after four calls the target has
        // covered vk*(tm1+tm2+tm3+tm4)/60. For example, vk = 10 with four 6-minute slices gives 4.
        double vitk=tinh.POS2lat;
        double kinhk=tinh.POS2long;
        LatLng markerK=new LatLng(vitk,kinhk);

        //neu khong tranh va thi tau tai 2
        tinh.vitricuoi(vitk,kinhk,vk*tm2/60.0,htk);
        double vitk2=tinh.POS2lat;
        double kinhk2=tinh.POS2long;
        LatLng markerK2=new LatLng(vitk2,kinhk2);

        //neu khong tranh va thi tau tai 3
        tinh.vitricuoi(vitk2,kinhk2,vk*tm3/60.0,htk);
        double vitk3=tinh.POS2lat;
        double kinhk3=tinh.POS2long;
        LatLng markerK3=new LatLng(vitk3,kinhk3);

        //neu khong tranh va thi tau tai 4
        tinh.vitricuoi(vitk3,kinhk3,vk*tm4/60.0,htk);
        double vitk4=tinh.POS2lat;
        double kinhk4=tinh.POS2long;
        LatLng markerK4=new LatLng(vitk4,kinhk4);

        //cham
        LatLng TKBcham=new LatLng(vitk4,kinhk4);
        String s_vitk = tinh.ToStringLatDB(vitk4);
        String s_kinhk = tinh.ToStringLongDB(kinhk4);
        // One blue line covers the whole target run because its course htk is the same in every
        // slice.
        map.addPolyline(new PolylineOptions().add(new LatLng(vi0,kinh0), new LatLng(vitk4,kinhk4)).width(4).color(Color.BLUE).geodesic(true));
        Marker markerKB = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.target_position2))
                .position(markerTK));
        markerKB.setAnchor(0.5f, 0.5f);
        Marker markerKB1 = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.target_position2))
                .position(markerK));
        markerKB1.setAnchor(0.5f, 0.5f);
        Marker markerKB2 = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.target_position2))
                .position(markerK2));
        markerKB2.setAnchor(0.5f, 0.5f);
        Marker markerKB3 = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.target_position2))
                .position(markerK3));
        markerKB3.setAnchor(0.5f, 0.5f);
        // Only the final target marker carries the title, the coordinates and an open info window.
        // The intermediate markers are unlabelled.
        Marker markerKB4 = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.fix_position))
                .title("Target Ship")
                .snippet(s_vitk + " ; " + s_kinhk)
                .position(TKBcham));
        markerKB4.setAnchor(0.5f, 0.5f);
        markerKB4.showInfoWindow(); // hiển thị ngay cửa sổ thông tin

        // ve mui ten to cuong do vector van toc
        VEMUITEN(vitk4,kinhk4,htk,vk);
        PolylineOptions polyTk1 =new PolylineOptions().add(new LatLng(vitk4,kinhk4), new LatLng(vd1,kd1)) .width(4).color(Color.BLACK).geodesic(true);
        map.addPolyline(polyTk1);
        PolylineOptions polyTk2 =new PolylineOptions().add(new LatLng(vd2,kd2), new LatLng(vd1,kd1)) .width(4).color(Color.BLACK).geodesic(true);
        map.addPolyline(polyTk2);
        PolylineOptions polyTk3 =new PolylineOptions().add(new LatLng(vd3,kd3), new LatLng(vd1,kd1)) .width(4).color(Color.BLACK).geodesic(true);
        map.addPolyline(polyTk3);


        //hien thi vi tri tau luc truoc
        map.addPolyline(new PolylineOptions().add(new LatLng(vdm1, kdm1), new LatLng(vi0,kinh0)).width(2).color(Color.WHITE).geodesic(true));
        // Each white line pairs own ship's point with the target's point at the same slice
        // boundary, from the first turning point through the fourth.
        map.addPolyline(new PolylineOptions().add(new LatLng(vdm2, kdm2), new LatLng(vitk,kinhk)).width(2).color(Color.WHITE).geodesic(true));
        map.addPolyline(new PolylineOptions().add(new LatLng(viT2, kinhT2), new LatLng(vitk2,kinhk2)).width(2).color(Color.WHITE).geodesic(true));
        map.addPolyline(new PolylineOptions().add(new LatLng(viT3, kinhT3), new LatLng(vitk3,kinhk3)).width(2).color(Color.WHITE).geodesic(true));
        map.addPolyline(new PolylineOptions().add(new LatLng(viT4, kinhT4), new LatLng(vitk4,kinhk4)).width(2).color(Color.WHITE).geodesic(true));


        //di chuyen camera
        CamLat=viT4;
        // The camera centres on own ship's end point after the fourth leg.
        CamLong=kinhT4;
        vtCamera = new LatLng(CamLat, CamLong);
        CameraUpdate update;
        update = CameraUpdateFactory.newLatLngZoom(vtCamera, 11);
        map.moveCamera(update);
    }

    //ve bang trường hợp con lai
    public void loadmap() {
        // Draws every other mode as a single leg. Own ship runs tm minutes on htm from the entered
        // start, and the target runs the same tm on htk from a point d0 away on bearing pt0. The
        // coordinate checks of initPosition are repeated inline here, after htm (and for thaydoiH
        // also tm) is replaced by the solution chosen with PA1.
        double CamLat, CamLong;
        String s_vi, s_kinh;

        //kiem tra neu thay doi huong
        if(vandongID=="thaydoiH") {
            if (PA1 == true) {
                htm = htm1;
                tm=tm1;
            } else {
                htm = htm2;
                tm=tm2;
            }
        }
    //chọn hướng theo phương án đã chọn
        if (vandongID=="tdkc_t")
        {
            if (PA1 == true) {
                htm = htm1;
            } else {
                htm = htm2;
            }
        }

        //kiem tra vi do
        vdm1= tinh.NhanDLv(edVDdo) +tinh.NhanDLv(edVDph)/60 +tinh.NhanDLv(edVDgi)/3600;
        // Same validation and sign rule as initPosition. A failed check shows the dialog and
        // returns before anything is drawn.
        if (vdm1>90)
        { // Bảng thông báo lỗi
            AlertDialog.Builder alertDialogBuilder =new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Error in Lat !");
            alertDialogBuilder.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int arg1) {
                            dialog.cancel();

                        }
                    });
            alertDialogBuilder.show();
            return; //không luu tru gi, thoat khoi code kiem tra
        }
        vdm1 *=tvV_tenVD;

        //Kiem tra kinh do
        kdm1= tinh.NhanDLv(edKDdo) +tinh.NhanDLv(edKDph)/60 +tinh.NhanDLv(edKDgi)/3600;
        if (kdm1>180)
        { // Bảng thông báo lỗi
            AlertDialog.Builder alertDialogBuilder =new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Error in Long !");
            alertDialogBuilder.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int arg1) {
                            dialog.cancel();

                        }
                    });
            alertDialogBuilder.show();
            return; //không luu tru gi, thoat khoi code kiem tra
        }
        kdm1 *=tvV_tenKD; //neu nhap phuong vi Nam, Tay thi thay the gia tri

        //tính vị trí tàu mình
        tinh.vitricuoi(vdm1, kdm1,vm*tm/60.0,htm);
        // Own ship's end point: vm = 15 and tm = 20 give a leg of 15*20/60 = 5 along htm.
        vdm2=tinh.POS2lat;
        kdm2=tinh.POS2long;
        LatLng moT=new LatLng(vdm2,kdm2);
        s_vi = tinh.ToStringLatDB(vdm2);
        s_kinh = tinh.ToStringLongDB(kdm2);

        //Khi chua tranh va
        tinh.vitricuoi(vdm1, kdm1,d0,pt0);
        // Target start, d0 along pt0 from own ship's start. The next call moves it vk*tm/60 along
        // htk, so both ships cover the same tm minutes.
        double vi0=tinh.POS2lat;
        double kinh0=tinh.POS2long;
        //neu khong tranh va thi tau tai
        tinh.vitricuoi(vi0,kinh0,vk*tm/60.0,htk);
        double vitk=tinh.POS2lat;
        double kinhk=tinh.POS2long;
        LatLng markerK=new LatLng(vitk,kinhk);
        String s_vitk = tinh.ToStringLatDB(vitk);
        String s_kinhk = tinh.ToStringLongDB(kinhk);
        Marker markerKB = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.fix_position))
                .title("Target Ship")
                .snippet(s_vitk + " ; " + s_kinhk)
                .position(markerK));
            markerKB.setAnchor(0.5f, 0.5f);
            markerKB.showInfoWindow(); // hiển thị ngay cửa sổ thông tin
        // ve mui ten to cuong do vector van toc
        if (vandongID=="cm") //neu là đề bài tìm hứơng khi biết cự ly
        {
            // For cm, the target's arrow does not follow htk. lxDrome gets the target's end point
            // and own ship's end point, and the arrow uses the direction it leaves in
            // tinh.DIRlxDrome. The arrow length still comes from vk.
            tinh.lxDrome(vitk,kinhk,vdm2,kdm2);
                VEMUITEN(vitk,kinhk,tinh.DIRlxDrome,vk);
            }else { //neu ko phai tìm hứơng khi biết cự ly
                VEMUITEN(vitk,kinhk,htk,vk);
                }
        // These lines must follow the target's VEMUITEN call directly, because the own-ship arrow
        // drawn below reuses vd1..kd3.
        PolylineOptions polyTk1 =new PolylineOptions().add(new LatLng(vitk,kinhk), new LatLng(vd1,kd1)) .width(4).color(Color.BLACK).geodesic(true);
        map.addPolyline(polyTk1);
        PolylineOptions polyTk2 =new PolylineOptions().add(new LatLng(vd2,kd2), new LatLng(vd1,kd1)) .width(4).color(Color.BLACK).geodesic(true);
        map.addPolyline(polyTk2);
        PolylineOptions polyTk3 =new PolylineOptions().add(new LatLng(vd3,kd3), new LatLng(vd1,kd1)) .width(4).color(Color.BLACK).geodesic(true);
        map.addPolyline(polyTk3);


        //hien thi tau khi tránh vacham
        marker = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.fix_position2))
                .title("Own Ship")
                .snippet(s_vi + " ; " + s_kinh)
                .position(moT));
            marker.setAnchor(0.5f, 0.5f);
            marker.showInfoWindow(); // hiển thị ngay cửa sổ thông tin

        // ve mui ten to
        VEMUITEN(vdm2,kdm2,htm,vm);
        // Own ship's arrow runs along htm and reaches vm*0.2 ahead of its end point.
        PolylineOptions polyTt1 =new PolylineOptions().add(new LatLng(vdm2,kdm2), new LatLng(vd1,kd1)) .width(4).color(Color.BLACK).geodesic(true);
        map.addPolyline(polyTt1);
        PolylineOptions polyTt2 =new PolylineOptions().add(new LatLng(vd2,kd2), new LatLng(vd1,kd1)) .width(4).color(Color.BLACK).geodesic(true);
        map.addPolyline(polyTt2);
        PolylineOptions polyTt3 =new PolylineOptions().add(new LatLng(vd3,kd3), new LatLng(vd1,kd1)) .width(4).color(Color.BLACK).geodesic(true);
        map.addPolyline(polyTt3);

        //hien thi tau di
        PolylineOptions polyT =new PolylineOptions().add(new LatLng(vdm1,kdm1), new LatLng(vdm2,kdm2)) .width(2).color(Color.RED).geodesic(true);
        map.addPolyline(polyT);
        //hien thi tau di duong song song
        PolylineOptions polyTanh =new PolylineOptions().add(new LatLng(vi0,kinh0), new LatLng(vitk,kinhk)) .width(2).color(Color.BLUE).geodesic(true);
        map.addPolyline(polyTanh);
        //hien thi vi tri tau luc truoc
        map.addPolyline(new PolylineOptions().add(new LatLng(vdm1, kdm1), new LatLng(vi0,kinh0)).width(1).color(Color.WHITE).geodesic(true));
        // The white lines pair both ships at the start and at the end of the tm minutes, and the
        // blue line shows the target's run.
        map.addPolyline(new PolylineOptions().add(new LatLng(vdm2, kdm2), new LatLng(vitk,kinhk)).width(1).color(Color.WHITE).geodesic(true));
        //di chuyen camera
        CamLat=vdm2;
        CamLong=kdm2;
        vtCamera = new LatLng(CamLat, CamLong);
        CameraUpdate update;
        update = CameraUpdateFactory.newLatLngZoom(vtCamera, 11);
        map.moveCamera(update);
    }

    //su kien nhan
    @Override
    public  void onMapReady(final GoogleMap googleMap) {
        // Stores the map, draws once for the current mode, then wires the tap marker and both
        // buttons. These listeners exist only from this point on.
        map=googleMap;

       if (vandongID == "tdkc_daikc"){
           loadmap2();
       }else if (vandongID == "luonvong"){
           loadmap3();
       }
        else {
        loadmap();
        }

        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                // xóa markerable được đặt trước đó
                if (markerA != null)
                    markerA.remove();
                // Tạo chuỗi chứa tọa độ
                String s_point_lat = tinh.ToStringLatDB(point.latitude);
                String s_point_long = tinh.ToStringLongDB(point.longitude);
                // tạo markerable và đặt ở vị trí được nhấp vào và hiển thị cửa sổ thông tin đánh dấu
                markerA = map.addMarker(new MarkerOptions().position(point).title(s_point_lat + " ; " + s_point_long));
                markerA.showInfoWindow();
            }
        });

        imageButtonCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The centre button removes the tap marker, animates back to vtCamera while
                // keeping the current zoom, and reopens own ship's info window from the latest
                // draw.
                if (markerA != null) {
                    markerA.remove();
                }
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(vtCamera, googleMap.getCameraPosition().zoom);
                map.animateCamera(update);
                marker.showInfoWindow();
            }
        });

        imageButtonRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Refresh clears everything, including the tap marker, and redraws from the current
               // field values. After an edit has cleared the map, this is the direct way to draw
               // it again.
               map.clear();
                if (vandongID == "tdkc_daikc") {
                    loadmap2();
                }
                else if (vandongID == "luonvong") {
                    loadmap3();
                }
                else {
                    loadmap();
                }
            }
        });

    }


    //nut back
    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow in the action bar behaves like Back. Returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }

    //de nhan du lieu
    private void setDataByBundleArr(){
        // Reads the double array stored under description in the bundle extra named bundle. Its
        // index order depends on the mode, so each branch below must match how the sender packed
        // it. Modes other than the five named use the order htm, vm, htk, vk, pt0, d0, tm.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String title = bundle.getString("title");
        double[] s =bundle.getDoubleArray("description");

        // thaydoiV uses the same seven-value order as the default and also prints the speed and
        // time.
        if (vandongID=="thaydoiV") {
            tvKQ.setVisibility(View.VISIBLE);
            htm=s[0];vm=s[1];htk=s[2];vk=s[3];pt0=s[4];d0=s[5];tm=s[6];
            tvKQ.setText(getString(R.string.lblKetqua_2)+"\n"+getString(R.string.lblVANTOC)+" "+vm+" "+getString(R.string.lblMh)+" ; "+getString(R.string.lblThoigian)+" "+tm+" "+getString(R.string.lblPhut));
            lineTVH.setVisibility(View.GONE);
        }
        else if (vandongID=="thaydoiH") {
            tvKQ.setVisibility(View.VISIBLE);
            lineTVH.setVisibility(View.VISIBLE);
            htm1=s[0];tm1=s[1]; htm2=s[2];tm2=s[3];
            pt0=s[4];d0=s[5];htk=s[6];vk=s[7];vm=s[8];
            tvKQ.setText(getString(R.string.lblKetqua_2)+"\n"+getString(R.string.lblHUONG)+" "+htm1+"º ; "+getString(R.string.lblThoigian)+" "+tm1+" "+getString(R.string.lblPhut)+"\n"+getString(R.string.lblHUONG)+" "+htm2+"º ; "+getString(R.string.lblThoigian)+" "+tm2+" "+getString(R.string.lblPhut));
        }
        else if (vandongID=="tdkc_t") {
            tvKQ.setVisibility(View.VISIBLE);
            lineTVH.setVisibility(View.VISIBLE);
            htm1=s[0];htm2=s[1];vm=s[2];htk=s[3];vk=s[4];pt0=s[5];d0=s[6];tm=s[7];pt1=s[8];pt2=s[9];
            tvKQ.setText(getString(R.string.lblKetqua_2)+"\n"+getString(R.string.lblHUONG)+" "+htm1+"º ; "+getString(R.string.lblPHUONGVI)+" "+pt1+"º \n"+getString(R.string.lblHUONG)+" "+htm2+"º ; "+getString(R.string.lblPHUONGVI)+" "+pt2+"º");
        }
        else if (vandongID=="tdkc_daikc") {
            tvKQ.setVisibility(View.VISIBLE);
            htk=s[0];vk=s[1];vm=s[2];pt0=s[3];d0=s[4];d1=s[5];d2=s[6];
            htm1=s[7];htm2=s[8];htm3=s[9];htm4=s[10];tm1=s[11];tm2=s[12];tm3=s[13];tm4=s[14];

            tvKQ.setText(getString(R.string.lblKetqua_2)+"\n"+getString(R.string.lblHUONG)+" "+tinh.LAMTRON(htm1,10)+"º ; "+getString(R.string.lblThoigian)+" "+tinh.LAMTRON(tm1,10)+" "+getString(R.string.lblPhut)+" \n"+
                    getString(R.string.lblHUONG)+" "+tinh.LAMTRON(htm2,10)+"º ; "+getString(R.string.lblThoigian)+" "+tinh.LAMTRON(tm2,10)+" "+getString(R.string.lblPhut)+" \n"+
                    getString(R.string.lblHUONG)+" "+tinh.LAMTRON(htm3,10)+"º ; "+getString(R.string.lblThoigian)+" "+tinh.LAMTRON(tm3,10)+" "+getString(R.string.lblPhut)+" \n"+
                    getString(R.string.lblHUONG)+" "+tinh.LAMTRON(htm4,10)+"º ; "+getString(R.string.lblThoigian)+" "+tinh.LAMTRON(tm4,10)+" "+getString(R.string.lblPhut)+" \n");
        }
        else if (vandongID=="luonvong") {
            tvKQ.setVisibility(View.VISIBLE);
            // luonvong packs eighteen values. htm and tm at indices 8 and 9 describe the final
            // leg, and Htg and Stg at 10 and 11 describe the first leg that loadmap3 draws.
            htk=s[0];vk=s[1];htm0=s[2];vm=s[3];pt0=s[4];d0=s[5];pt1=s[6];d1=s[7];htm=s[8];tm=s[9];
            Htg=s[10];Stg=s[11];GQ=s[12];Tlv=s[13];htm_tinh=s[14];HTro=s[15];Sro=s[16];SKlv=s[17];

            String PA = "";
            // The side letter follows the sign of GQ, with a negative value giving T. Only the
            // absolute value of GQ is printed before the letter.
            if (GQ < 0) {
                PA = "T";
            } else {
                PA = "P";
            }
            //neu dung cho viet
            if (getResources().getConfiguration().locale.getLanguage()=="vi") {
                tvKQ.setText(getString(R.string.lblKetqua_2)
                        + "\nHm1 " + htm_tinh + "º  α " + Math.abs(GQ) + "º" + PA
                        + "  Hmlv " + Htg + "º"
                        + "\nHρlv " + HTro + "º  " + "Sρlv " + Sro + " hl" + "  " + "Smlv " + Stg + " hl" + "   "
                        + "\nTlv " + Tlv + " phút"+ "  " + "Sklv " + SKlv + " hl"+" "+"\nHm2 " + htm + "º  " +"Tm " + tm + " phút");
            }
            else
            tvKQ.setText(getString(R.string.lblKetqua_2)+"\n"+getString(R.string.lblHUONG)+" "+htm+"º "+getString(R.string.lblThoigian)+" "+tm+" "+getString(R.string.lblPhut));

        }
            else{
            //con lai la lay gia tri
                htm=s[0];vm=s[1];htk=s[2];vk=s[3];pt0=s[4];d0=s[5];tm=s[6];
        }
    }


    // vẽ tàu
    private void VETAU(double lat1, double long1, double huongtau) {
        // tính tọa độ của đầu tàu
        tinh.vitricuoi(lat1, long1, 0.075, huongtau);
       // Builds a hull outline rather than an arrow. The bow point lies 0.075 ahead of the given
       // position. From it, legs of 0.035 on heading+135, 0.1 along the reverse course, 0.05 on
       // reverse+90 and 0.1 along the heading follow, each starting where the previous one ended.
       // The five points land in vd1..kd5, which are the same fields VEMUITEN uses for its arrow.
       vd1 = tinh.POS2lat;
       kd1 = tinh.POS2long;
        // tính tọa độ của đuôi tàu
        double gocDuoi = tinh.handle_angle(huongtau + 135);
        tinh.vitricuoi(vd1, kd1, 0.035, gocDuoi);
       vd2 = tinh.POS2lat;
       kd2 = tinh.POS2long;
        // hướng ngược của tàu
        double huongNguoc = tinh.azimuth_reverse(huongtau);
        tinh.vitricuoi(vd2, kd2, 0.1, huongNguoc);
        vd3 = tinh.POS2lat;
        kd3 = tinh.POS2long;
        // tính tọa độ mạn tàu
        double gocMan = tinh.handle_angle(huongNguoc + 90);
        tinh.vitricuoi(vd3, kd3, 0.05, gocMan);
        vd4 = tinh.POS2lat;
        kd4 = tinh.POS2long;
        // tính tọa độ mạn bên kia theo hướng tàu
        tinh.vitricuoi(vd4, kd4, 0.1, huongtau);
        vd5 = tinh.POS2lat;
        kd5 = tinh.POS2long;
    }




    //ve vet mui ten dinh tau
    private void VEMUITEN(double lat1, double long1, double htm, double vm) {
        //luu diem dau dinh tau
        tinh.vitricuoi(lat1, long1, vm *0.2, htm);
        // Computes a velocity arrow. The tip lies vm*0.2 along htm from the given point, so a
        // faster ship gets a longer arrow (vm = 10 gives 2). Both wings lie 0.1 from the tip, on
        // htm+135 and htm-135 passed through handle_angle; for htm = 90 these are 225 and -45
        // before handle_angle. The parameters htm and vm shadow the fields with the same names, so
        // only the passed values are used.
        vd1 = tinh.POS2lat;
        kd1 = tinh.POS2long;
        double goc1 = tinh.handle_angle(htm + 135);

        // tính tọa độ cánh thứ nhất của mũi tên
        tinh.vitricuoi(vd1, kd1, 0.1, goc1);
        vd2 = tinh.POS2lat;
        kd2 = tinh.POS2long;
        double goc2 = tinh.handle_angle(htm - 135);

        // tính tọa độ cánh thứ hai của mũi tên
        tinh.vitricuoi(vd1, kd1, 0.1, goc2);
        vd3 = tinh.POS2lat;
        kd3 = tinh.POS2long;
    }


    // tạo menu để người dùng lựa chọn
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items come from menu_map_type, and onOptionsItemSelected turns each item into a map
        // type.
        getMenuInflater().inflate(R.menu.menu_map_type, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other id leaves the map type unchanged and goes to the superclass.
        switch (item.getItemId()) {
            case R.id.MAP_nomarl:
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case R.id.MAP_hybrid:
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;
            case R.id.MAP_satellite:
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.MAP_terrain:
                map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    // xóa bản đồ khi nhập lại tọa độ
    private void xoaDLa(){
        // Adds a watcher to each of the six coordinate fields. Any change, even one typed digit,
        // clears the drawn map so that no track stays on screen next to a changed position.
        // Nothing is redrawn here, and the null check covers edits made before onMapReady.
        EditText[] arr = new EditText[] {edVDdo, edVDph ,edVDgi,
                edKDdo, edKDph, edKDgi};
        for (int i = 0; i < arr.length; i++){
            arr[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                   if (map != null) map.clear();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Moves a marker in a straight line in latitude and longitude over 2000 ms, re-posting itself
     * every 16 ms on a Handler bound to the calling thread's looper. At 1000 ms, t = 0.5 puts the
     * marker midway. The start position is converted to screen pixels and back through the map
     * projection. Once t reaches 1, the marker is hidden or shown according to hideMarker.
     */
    public void animateMarker(final Marker marker, final LatLng toPosition,
                              final boolean hideMarker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = map.getProjection();
        final LatLng startLatLng = proj.fromScreenLocation(proj.toScreenLocation(marker.getPosition()));
        final long duration = 2000;
        final Interpolator interpolator = new LinearInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed
                        / (float) duration);
                double lng = t * toPosition.longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * toPosition.latitude + (1 - t)
                        * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));

                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                } else {
                    if (hideMarker) {
                        marker.setVisible(false);
                    } else {
                        marker.setVisible(true);
                    }
                }
            }
        });
    }


}
