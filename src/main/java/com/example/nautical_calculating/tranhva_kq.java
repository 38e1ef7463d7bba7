/*
 * Shows the result of a collision-avoidance manoeuvre, either a change of course or a change of
 * speed, and draws it as a relative-motion plot on a square bitmap. setDataByBundleArr, called
 * from onCreate, unpacks a double array from the launching intent into fields, using the mode that
 * Globals.getVandong() reports, and fills the result and help texts. A radio button click picks
 * one of two course options and calls drawSomething; in speed mode the spinner listener calls
 * drawSomething2. Both draw through tinhP for bearing-to-pixel points, vetamgiac for arrowheads
 * and tinhVroHro for the relative velocity, sharing mPaint, mCanvas, K1, HroT and VroT. The map
 * button forwards a subset of the values to tranhva_v_map under the same bundle keys.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

/**
 * The fields below are filled once from the intent and then read by both draw methods, so a redraw
 * only repaints and never recomputes the inputs.
 */
public class tranhva_kq extends AppCompatActivity {
    private Bitmap mBitmap;
    private Canvas mCanvas;
    /**
     * One Paint is shared by every drawing step and by vetamgiac, so colour, style and stroke
     * width carry over from one call to the next; each step sets only what it changes.
     */
    private Paint mPaint=new Paint();
    private ImageView mImageView;
    /**
     * TinhToan returns its results in fields (POS2lat, POS2long, DIRlxDrome, DISlxDrome), so each
     * value must be read right after the call that produced it and before the next call overwrites
     * it.
     */
    TinhToan tinh=new TinhToan();


    //Các điều kiện đầu vào báo vào lưới vận động
    //Điền phần đầu vào
    //1.Huong va van toc 2 thay doi
    double HCK, HCM, D0, PC0;
    /**
     * The two course options offered in course-change mode, each with its time in minutes; a radio
     * button copies one pair into HCMtv and Ttv.
     */
    double HCM1, T1;
    double HCM2, T2;
    /**
     * VMtv is the new own-ship speed used in speed-change mode; VM stays the initial speed and,
     * with VK, sets the drawing scale.
     */
    double VM, VMtv;
    double VK;
    /**
     * Dat is drawn as the safety circle around M0, and Dmin at bearing PCmin is drawn as a line
     * from M0; Ttk is the delay before the target reaches K1.
     */
    double Dat, Dmin, PCmin, Ttk,Ttv; //Ttk,Ttv:thời gian chưa đổi hướng (trễ)
    boolean PA1;//điều kiện đổi hướng. True đổi hướng lần 1, False đổi hướng lần 2

    /**
     * Read from the intent only to be passed on to the map screen; no drawing step here uses them.
     */
    double Px2,Dx2;

    //hệ số xác định quãng đường và tỉ lệ khi vẽ lên màn hình
    private double K1, K2;

    //Xác định vector vận tốc tướng đối tương ứng với : Lượt đổi ; tình trạng tàu đích
    private double HroT; // Hướng tốc độ tương đối;
    /**
     * Both are overwritten by every tinhVroHro call, so each draw step reads them immediately
     * after the call for the vector it needs.
     */
    private double VroT; // Tốc độ tương đối khi đổi hướng trê,đầu,đổi lần 2 hoặc thay đổi vận tốc

    //Các thông số đưa vào biểu mẫu
    TextView tvKQ, tvHelp;
    /**
     * Course chosen by the last radio click; it stays 0 until a radio button is pressed, and
     * drawSomething reads it as the new course.
     */
    double HCMtv;

    private ImageButton imageButtonMAP;

    /**
     * Two fixed labels for the spinner, "N" and "S", mapped to +1 and -1 in Plane_tenVD by the
     * selection listener.
     */
    String[] arrVD=new String[2];
    /**
     * Holds +1, -1 or 0 from the spinner listener; the drawing code in this class does not read
     * it.
     */
    int Plane_tenVD = 0;

    /**
     * Wraps the base context with LocaleHelper.onAttach before anything else runs, so getString
     * and the locale check in setDataByBundleArr see the context it returns.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranhva_kq);

        // Provisional title; setDataByBundleArr replaces it with the course- or speed-change title
        // once the mode is known.
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD2));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvKQ = (TextView) findViewById(R.id.textViewTVHKQ);
        tvHelp= findViewById(R.id.textViewHelp);
        mImageView = (ImageView) findViewById(R.id.imageviewTRANHVA_H);
        imageButtonMAP = (ImageButton) findViewById(R.id.imagebuttonTRANHVA_H_MAP);

        // The option row starts hidden and is made visible only in course-change mode, where the
        // two radio buttons choose an option.
        linearLayout = (LinearLayout) findViewById(R.id.lineOptionTVH);
        linearLayout.setVisibility(View.GONE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // The image is made square, with each side equal to the screen width minus 20 px, so cx
        // equals cy later and the rings and spokes fit inside it.
        int width = displayMetrics.widthPixels - 20;

        mImageView.getLayoutParams().height = width;
        mImageView.getLayoutParams().width = width;


        //Lua chon Vung dong van toc
        spinTARGET = (Spinner) findViewById(R.id.spinTV);
        // The spinner is invisible but still keeps a selection, and its listener is what draws the
        // plot in speed-change mode.
        spinTARGET.setVisibility(View.INVISIBLE);
        // All colours must be loaded before any draw method runs, because they are only read from
        // these fields.
        mColorAccent= ResourcesCompat.getColor(getResources(),R.color.colorAccent,null);
        mColorPrimary= ResourcesCompat.getColor(getResources(),R.color.colorPrimary,null);
        mColorBlack=ResourcesCompat.getColor(getResources(),R.color.colorDen,null);
        mColorBlue=ResourcesCompat.getColor(getResources(),R.color.colorBlue,null);
        mColorXanh=ResourcesCompat.getColor(getResources(),R.color.colorXanhBiec,null);
        mColorGreen=ResourcesCompat.getColor(getResources(),R.color.colorGreen,null);
        mColorDacam=ResourcesCompat.getColor(getResources(),R.color.colorDacam,null);

        //Get bundle
        this.setDataByBundleArr();

        // Array Adapter : Dong van toc
        arrVD[0] ="N";
        arrVD[1] ="S";

        ArrayAdapter<String> adapterVD = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, arrVD);
        adapterVD.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinTARGET.setAdapter(adapterVD);
        spinTARGET.setSelection(0);

        // Matches the default selection 0 ("N"), which the listener also maps to 1.
        Plane_tenVD =1;

        // A Spinner reports its current selection to this listener once it is laid out, so in
        // speed-change mode this is where drawSomething2 first runs, when the image view already
        // has a size.
        spinTARGET.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int pos = position;
                switch (pos) {
                    case 0:
                        Plane_tenVD =1;
                        break;
                    case 1:
                        Plane_tenVD= -1;
                        break;

                }
                // Only the speed-change mode redraws here; course-change drawing comes from the
                // radio buttons instead.
                Globals globalVariable = (Globals) getApplication();
                if(globalVariable.getVandong() == "thaydoiV"){
                    drawSomething2(mImageView);
                }

            }

            public void onNothingSelected(AdapterView<?> parent) {
                Plane_tenVD=0;
            }
        });

        // Sends a different array for each mode, so the map screen must read indices by the same
        // mode.
        imageButtonMAP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Globals globalVariable = (Globals) getApplication();
                if(globalVariable.getVandong() == "thaydoiH"){
                    // Course mode order: option 1 course and time, option 2 course and time, Px2,
                    // Dx2, target course, target speed, own speed (9 values).
                    double []arrDouble2={HCM1,T1,HCM2,T2,Px2,Dx2,HCK,VK,VM};
                    byBundleArr2("Cu Tèo:",arrDouble2);
                }
                if(globalVariable.getVandong() == "thaydoiV"){
                    // Speed mode order: own course, new speed, target course, target speed, Px2,
                    // Dx2, avoidance time (7 values).
                    double []arrDouble2={HCM,VMtv,HCK,VK,Px2,Dx2,Ttv};
                    byBundleArr2("Cu Tèo:",arrDouble2);
                }
            }
        });

    }
    LinearLayout linearLayout;

    /**
     * Packs a title and the value array into a nested Bundle under the BUNDLE key, the same layout
     * setDataByBundleArr reads, and starts the map activity with it.
     */
    private void byBundleArr2(String title, double [] description) {
        Intent intent = new Intent(this, tranhva_v_map.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putDoubleArray(DESCRIPTION, description);
        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);
    }


    //RADIOBUTTON
    public  void  onRadioButtonClicked(View view){
        // Only the PA1 assignment is guarded by checked; HCMtv, Ttv and the redraw run on every
        // click of either button.
        boolean checked=((RadioButton) view).isChecked();

        switch (view.getId()){
            // Option 1 sets PA1 true and loads HCM1/T1 as the course and time to draw; option 2
            // sets PA1 false and loads HCM2/T2.
            case R.id.rTranhva_H_pa1:
                if(checked)     PA1=true;
                HCMtv=HCM1;
                Ttv=T1;
                drawSomething(mImageView);
                 break;
            case R.id.rTranhva_H_pa2:
                if(checked)     PA1=false;
                HCMtv=HCM2;
                Ttv=T2;
                drawSomething(mImageView);
                 break;
        }
    }

    //Tinh toan xac dinh Vector vto
    private void tinhVroHro(double HCM, double HC0, double VM, double V0){
        // Places each speed vector as a point reached from the origin, speed standing in for
        // distance along its course, so the two tips are the ends of the VK and VM vectors.
        tinh.vitricuoi(0,0,V0,HC0);
        double Kx=tinh.POS2lat, Ky=tinh.POS2long;

        tinh.vitricuoi(0,0,VM,HCM);
        double Mx=tinh.POS2lat, My=tinh.POS2long;

        // The direction and distance between the two tips give the relative velocity; callers
        // reverse HroT with azimuth_reverse before drawing, so the drawn line points from the VM
        // tip toward the VK tip.
        tinh.lxDrome(Kx,Ky,Mx,My);

        HroT = tinh.DIRlxDrome;
        VroT = tinh.DISlxDrome;
    }

    //VE VECTOR
    private void drawSomething2(View view) {
        // Speed-change plot; it differs from drawSomething only in the avoidance part, where the
        // new speed VMtv is laid along the unchanged course HCM instead of VM along a new course.
        mImageView.setBackgroundResource(R.drawable.pv3b);
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        int cx = viewWidth / 2;
        int cy = viewHeight / 2;
        int largeur=cx;

        double maxV = Math.max(VM, VK);
        // Pixels per knot, also used for miles. Example: cx=500, VM=14, VK=10 gives
        // K1=0.7*500/14=25, so the longer vector spans 350 px and D0=8 is drawn 200 px out. At
        // least one speed must be non-zero for a finite scale.
        K1=0.7*cx/maxV;

        // A new bitmap sized to the view is made on every call, so the view must already be laid
        // out; a zero width or height would make createBitmap fail.
        mBitmap = Bitmap.createBitmap(viewWidth,viewHeight, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        mCanvas =new Canvas(mBitmap);

        // Moves the origin to the view centre, so M0 at (0,0) is the own ship and every tinhP
        // result is relative to the centre.
        mCanvas.translate(cx,cy);
        mPaint.setAntiAlias(true);

        Point M0=new Point(0,0);
        Point dotM1,dotM2,dotVK,dotK0,dotK1 ,dotK2 ,dotA,dotB, dotC;

        int value=10;
        float rayon= largeur-5;
        // Ten rings spaced by the integer ray. Example: cx=500 gives rayon=495 and ray=49, so the
        // rings have radii 49, 98 … 490.
        int ray  = (int) (rayon/value);
        double rayTEXT= largeur-20;
        //VE DUONG TRON
        dotM1=tinhP(M0,0,rayon);
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(1);
        // Draws 36 spokes, one every 10°, from the centre to largeur-20, each labelled with its
        // bearing at the outer end.
        for (int i=0;i<36;i++){
            int t=10*i;
            dotM1=tinhP(M0,t, rayTEXT);
            mCanvas.drawLine(0,0,dotM1.x, dotM1.y,mPaint);
            mCanvas.drawText(t+"",dotM1.x, dotM1.y,mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        for( int i=1;i<value+1;i++){
            float t1=i*ray;
            mCanvas.drawCircle(0,0,t1,mPaint);
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mColorBlue);
        mPaint.setStrokeWidth(2);
        rayTEXT= largeur*0.8;
        // Target course line out to 0.8 of the radius, in blue, with an arrowhead at its end.
        dotK0=tinhP(M0,HCK,rayTEXT);
        mCanvas.drawLine(M0.x,M0.y,dotK0.x,dotK0.y,mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        vetamgiac(dotK0,HCK,largeur);

        //VE VECTOR VAN TOC TAU DICH
        rayTEXT= VK*K1;
        // Tip of the target speed vector; it is also the fixed end of every relative-velocity line
        // drawn later.
        dotVK=tinhP(M0,HCK,rayTEXT);
        vetamgiac(dotVK,HCK,largeur);

        //VE DUONG TRON THAY DOI HUONG VA MS TAU
        mPaint.setColor(mColorAccent);
        mPaint.setStyle(Paint.Style.STROKE);

        // Safety circle of radius Dat miles, drawn at the same K1 scale as the speed vectors.
        rayTEXT= Dat*K1;
        mCanvas.drawCircle(0,0,(float) rayTEXT,mPaint);
        rayTEXT= 0.8*largeur;
        dotM1= tinhP(M0,HCM,rayTEXT);
        mCanvas.drawLine(M0.x,M0.y,dotM1.x,dotM1.y,mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        vetamgiac(dotM1,HCM,largeur);
        //VE VECTOR VAN TOC THAY DOI
        rayTEXT= VM*K1;
        dotM2=tinhP(M0,HCM,rayTEXT);
        vetamgiac(dotM2,HCM,largeur);

        //-------------THAY DOI HUONG-------------------
        //VE VEC TOR VTO
        mPaint.setColor(mColorPrimary);
        // The line from the VM tip to the VK tip is the relative velocity vector for the current
        // course and speed.
        mCanvas.drawLine( dotM2.x,dotM2.y,dotVK.x,dotVK.y,mPaint);
        tinhVroHro(HCM,HCK,VM,VK);
        // The reversed bearing is the target's relative-motion direction, used both for the
        // arrowhead at the VK tip and for the track from K0.
        rayTEXT= tinh.azimuth_reverse(HroT);

        //TINH TOA DO D
        double d1 = VroT*Ttk/60; //QUANG DUONG DUOC THAY DOI HUING
        mPaint.setStyle(Paint.Style.FILL);
        vetamgiac(dotVK,rayTEXT,largeur);
        // Target's initial position: D0 miles at bearing PC0 from M0, scaled by K1.
        dotK0= tinhP(M0,PC0,K1*D0);

        //VE CHAM
        mPaint.setColor(mColorBlue);
        mCanvas.drawCircle(dotK0.x,dotK0.y,(float) (cx/130),mPaint);
        dotK1 = new Point(0,0); //khoi tao
        // d1 is the relative distance covered during the delay: speed per hour times minutes over
        // 60. Example: VroT=12, Ttk=5 gives d1=1 mile, so K1 sits 1*K1 px from K0 along the
        // relative track. With no delay K1 stays at the origin and K0 is used instead.
        if(Ttk >0) {
            dotK1 = tinhP(dotK0, rayTEXT, K1 * d1);
            mCanvas.drawCircle(dotK1.x, dotK1.y, (float) (cx / 130), mPaint);
        }
        // Extends the initial relative track from K0 by a full radius, so the line reaches across
        // the plot.
        dotK2 =tinhP(dotK0, rayTEXT,largeur);
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(dotK0.x,dotK0.y,dotK2.x,dotK2.y,mPaint);
        vetamgiac(dotK2,rayTEXT,largeur);

        //hinh va cham
        //TINH TOA DO DIEM A THO CUA DICH
        mPaint.setColor(mColorAccent);

        rayTEXT= VMtv*K1;
        // Tip of the new-speed vector VMtv along the unchanged course; the line from it to the VK
        // tip is the new relative velocity.
        dotB=tinhP(M0,HCM,rayTEXT);
        vetamgiac(dotB,HCM,largeur);

        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(dotB.x,dotB.y,dotVK.x,dotVK.y,mPaint);

        // Recomputed with the new speed, so HroT and VroT now describe the avoidance relative
        // motion, not the initial one.
        tinhVroHro(HCM,HCK,VMtv,VK);
        rayTEXT= tinh.azimuth_reverse(HroT);

        double d2 = VroT*Ttv/60; //QUANG DUONG DUOC THAY DOI HUING
        mPaint.setStyle(Paint.Style.FILL);
        vetamgiac(dotVK,rayTEXT,largeur);

        //VE TOA DO DIEM A
        if(Ttk >0) {
            // d2 is the relative distance covered during Ttv minutes at the new relative speed; C,
            // labelled "A", lies d2 along the new track, and the drawn segment runs twice that
            // far. The start is K1 after a delay, else K0.
            dotA = tinhP(dotK1, rayTEXT, K1 * 2 * d2);
            dotC = tinhP(dotK1, rayTEXT, K1 * d2);
            mPaint.setColor(mColorPrimary);
            mCanvas.drawLine(dotK1.x, dotK1.y, dotA.x, dotA.y, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mColorBlack);
            mCanvas.drawCircle(dotC.x, dotC.y, (float) (cx / 130), mPaint);
        }else{
            dotA = tinhP(dotK0, rayTEXT, K1 * 2 *d2);
            dotC = tinhP(dotK0, rayTEXT, K1 * d2);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mColorPrimary);
            mCanvas.drawLine(dotK0.x, dotK0.y, dotA.x, dotA.y, mPaint);
            mPaint.setColor(mColorBlack);
            mCanvas.drawCircle(dotC.x, dotC.y, (float) (cx / 130),mPaint);
        }

        mPaint.setColor(mColorBlack);
        // Line from M0 at bearing PCmin with length Dmin, drawn in black alongside the labels.
        rayTEXT= K1*Dmin;
        dotM2=tinhP(M0,PCmin,rayTEXT);
        mCanvas.drawLine(M0.x,M0.y,dotM2.x,dotM2.y,mPaint);

        // The label "A" is placed at dotC, the point reached after Ttv, not at the far end dotA of
        // the segment.
        mCanvas.drawText("M0",M0.x,M0.y,mPaint);
        mCanvas.drawText("K0",dotK0.x,dotK0.y,mPaint);
        mCanvas.drawText("A",dotC.x+5,dotC.y,mPaint);
        mCanvas.drawText("B",dotB.x+5,dotB.y,mPaint);
        if(Ttk>0)  mCanvas.drawText("K1",dotK1.x,dotK1.y,mPaint);

    }

    /**
     * Course-change plot; uses HCMtv and Ttv, which only the radio buttons set, so it shows the
     * option last chosen.
     */
    private void drawSomething(View view) {
        mImageView.setBackgroundResource(R.drawable.pv3b);
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        int cx = viewWidth / 2;
        int cy = viewHeight / 2;
        int largeur=cx;

        double maxV = Math.max(VM, VK);
        // Same scale as in drawSomething2: the larger of VM and VK spans 0.7 of the half-width.
        K1=0.7*cx/maxV;

        mBitmap = Bitmap.createBitmap(viewWidth,viewHeight, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        mCanvas =new Canvas(mBitmap);

        mCanvas.translate(cx,cy);
        mPaint.setAntiAlias(true);

        Point M0=new Point(0,0);
        Point dotM1,dotM2,dotVK,dotK0,dotK1 ,dotK2 ,dotA,dotB, dotC;

        int value=10;
        float rayon= largeur-5;
        int ray  = (int) (rayon/value);
        double rayTEXT= largeur-20;
        //VE DUONG TRON
        dotM1=tinhP(M0,0,rayon);
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(1);
        for (int i=0;i<36;i++){
            int t=10*i;
            dotM1=tinhP(M0,t, rayTEXT);
            mCanvas.drawLine(0,0,dotM1.x, dotM1.y,mPaint);
            mCanvas.drawText(t+"",dotM1.x, dotM1.y,mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        for( int i=1;i<value+1;i++){
            float t1=i*ray;
            mCanvas.drawCircle(0,0,t1,mPaint);
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mColorBlue);
        mPaint.setStrokeWidth(2);
        rayTEXT= largeur*0.8;
        dotK0=tinhP(M0,HCK,rayTEXT);
        mCanvas.drawLine(M0.x,M0.y,dotK0.x,dotK0.y,mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        vetamgiac(dotK0,HCK,largeur);

        //VE VECTOR VAN TOC TAU DICH
        rayTEXT= VK*K1;
        dotVK=tinhP(M0,HCK,rayTEXT);
        vetamgiac(dotVK,HCK,largeur);

        //VE DUONG TRON THAY DOI HUONG VA MS TAU
        mPaint.setColor(mColorAccent);
        mPaint.setStyle(Paint.Style.STROKE);
        rayTEXT= Dat*K1;
        mCanvas.drawCircle(0,0,(float) rayTEXT,mPaint);
        rayTEXT= 0.8*largeur;
        dotM1= tinhP(M0,HCM,rayTEXT);
        mCanvas.drawLine(M0.x,M0.y,dotM1.x,dotM1.y,mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        vetamgiac(dotM1,HCM,largeur);
        //VE VECTOR VAN TOC THAY DOI
        rayTEXT= VM*K1;
        dotM2=tinhP(M0,HCM,rayTEXT);
        vetamgiac(dotM2,HCM,largeur);

        //-------------THAY DOI HUONG-------------------
        //VE VEC TOR VTO
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine( dotM2.x,dotM2.y,dotVK.x,dotVK.y,mPaint);
        tinhVroHro(HCM,HCK,VM,VK);
        rayTEXT= tinh.azimuth_reverse(HroT);
        //TINH TOA DO D
        double d1 = VroT*Ttk/60; //QUANG DUONG DUOC THAY DOI HUING
        mPaint.setStyle(Paint.Style.FILL);
        vetamgiac(dotVK,rayTEXT,largeur);
        dotK0= tinhP(M0,PC0,K1*D0);

        mPaint.setColor(mColorBlue);
        mCanvas.drawCircle(dotK0.x,dotK0.y,(float) (cx/130),mPaint);
        dotK1 = new Point(0,0); //khoi tao
        if(Ttk >0) {
            dotK1 = tinhP(dotK0, rayTEXT, K1 * d1);
            mCanvas.drawCircle(dotK1.x, dotK1.y, (float) (cx / 130), mPaint);
        }
        dotK2 =tinhP(dotK0, rayTEXT,largeur);
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(dotK0.x,dotK0.y,dotK2.x,dotK2.y,mPaint);
        vetamgiac(dotK2,rayTEXT,largeur);

        //hinh va cham
        //TINH TOA DO DIEM A THO CUA DICH
        mPaint.setColor(mColorAccent);

        // New course line for the chosen option, drawn like the initial course line but at bearing
        // HCMtv.
        rayTEXT= 0.8*largeur;
        dotM1=tinhP(M0,HCMtv,rayTEXT);
        mCanvas.drawLine(M0.x,M0.y,dotM1.x,dotM1.y,mPaint);
        vetamgiac(dotM1,HCMtv,largeur);

        mPaint.setColor(mColorAccent);
        rayTEXT= VM*K1;
        // Own speed is kept and only the course changes, so the new vector tip B lies on the
        // circle of radius VM drawn next.
        dotB=tinhP(M0,HCMtv,rayTEXT);

        vetamgiac(dotB,HCMtv,largeur);
        mPaint.setStyle(Paint.Style.STROKE);
        mCanvas.drawCircle(0,0,(float) (K1*VM),mPaint);
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(dotB.x,dotB.y,dotVK.x,dotVK.y,mPaint);

        // Relative velocity for the new course at the same speed; d2 below uses its magnitude with
        // the option's time.
        tinhVroHro(HCMtv,HCK,VM,VK);
        rayTEXT= tinh.azimuth_reverse(HroT);

        double d2 = VroT*Ttv/60; //QUANG DUONG DUOC THAY DOI HUING
        mPaint.setStyle(Paint.Style.FILL);
        vetamgiac(dotVK,rayTEXT,largeur);

        //VE TOA DO DIEM A
        if(Ttk >0) {
            // Same construction as in drawSomething2: point C (labelled "A") at d2 and the segment
            // end at twice d2 from K1, or from K0 when there is no delay.
            dotA = tinhP(dotK1, rayTEXT, K1 * 2 * d2);
            dotC = tinhP(dotK1, rayTEXT, K1 * d2);
            mPaint.setColor(mColorPrimary);
            mCanvas.drawLine(dotK1.x, dotK1.y, dotA.x, dotA.y, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mColorBlack);
            mCanvas.drawCircle(dotC.x, dotC.y, (float) (cx / 130), mPaint);
        }else{
            dotA = tinhP(dotK0, rayTEXT, K1 * 2 *d2);
            dotC = tinhP(dotK0, rayTEXT, K1 * d2);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mColorPrimary);
            mCanvas.drawLine(dotK0.x, dotK0.y, dotA.x, dotA.y, mPaint);
            mPaint.setColor(mColorBlack);
            mCanvas.drawCircle(dotC.x, dotC.y, (float) (cx / 130),mPaint);
        }

        mPaint.setColor(mColorBlack);
        // Scaled like every other distance, so Dmin in miles becomes K1*Dmin px from the centre.
        rayTEXT= K1*Dmin;
        dotM2=tinhP(M0,PCmin,rayTEXT);
        mCanvas.drawLine(M0.x,M0.y,dotM2.x,dotM2.y,mPaint);

        mCanvas.drawText("M0",M0.x+5,M0.y,mPaint);
        mCanvas.drawText("K0",dotK0.x+5,dotK0.y,mPaint);
        // Labels are offset 5 px to the right so they sit beside the point markers rather than on
        // them.
        mCanvas.drawText("A",dotC.x+5,dotC.y,mPaint);
        mCanvas.drawText("B",dotB.x+5,dotB.y,mPaint);
        if(Ttk>0)  mCanvas.drawText("K1",dotK1.x,dotK1.y,mPaint);

    }

    // Draws an arrow head with its tip at O, pointing along the given direction
    public void vetamgiac(Point O, double angle, double lenght){

        // G is the base point behind the tip; A and B are the two barbs spread from G.
        Point G, A, B;
        double V;
        double ngang;

        // Works from the reversed direction V, so G lies behind the tip and the barbs at V+60 and
        // V-60 point backward from G.
        V= tinh.azimuth_reverse(angle);
        angle= tinh.handle_angle(V+60);

        ngang= tinh.handle_angle(V-60);
        // Sizes scale with lenght. Example: lenght=500 gives G about 8 px behind the tip and barbs
        // about 5 px long; the closed path tip-B-G-A fills a notched arrowhead in the current
        // paint.
        G= tinhP(O, V,lenght/60);

        B= tinhP(G,angle,lenght/110);
        A= tinhP(G,ngang,lenght/110);

        Path path=new Path();
        path.moveTo(O.x,O.y);
        path.lineTo(B.x,B.y);
        path.lineTo(G.x,G.y);
        path.lineTo(A.x,A.y);
        path.close();
        mCanvas.drawPath(path, mPaint);
    }
    // Point at distance D from O along bearing d (degrees, clockwise from screen up)
    private Point tinhP(Point O, double d, double D){
        Point M;
        double x0;
        double y0;

        // Bearing is measured clockwise from screen up: x grows with sin and y is negated because
        // canvas y grows downward. Example: d=90, D=100 gives (O.x+100, O.y); d=0 gives (O.x,
        // O.y-100).
        x0= Math.sin(Math.toRadians(d))*D;
        y0=-1*Math.cos(Math.toRadians(d))*D;
        // Rounding before the int cast keeps points on the nearest pixel instead of always
        // truncating toward zero.
        x0=Math.round(x0);
        y0=Math.round(y0);

        M= new Point(O.x+(int) x0, O.y+(int) y0);
        return M;
    }
    //===================== Constants and Variables========================
    private int mColorAccent;
    /**
     * Set once in onCreate from colour resources and only read afterwards by the draw steps.
     */
    private int mColorBlack;
    private int mColorPrimary;
    private int mColorBlue;
    private int mColorXanh;
    private int mColorGreen;
    private int mColorDacam;

    Spinner spinTARGET;

    /**
     * Bundle keys shared by both directions: setDataByBundleArr reads the incoming intent with
     * them and byBundleArr2 writes the map intent with them.
     */
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String BUNDLE = "bundle";
    /**
     * The action bar's up arrow behaves like the back button, returning to the previous screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }



    /**
     * Expects the intent to carry a Bundle under BUNDLE with a double array under DESCRIPTION;
     * without it the lookups below fail. The array layout depends on the mode.
     */
    private void setDataByBundleArr() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(BUNDLE);
        bundle.getString(TITLE);
        double [] description= bundle.getDoubleArray(DESCRIPTION);
        //Get bundle
        Globals globalVariable = (Globals) getApplication();
        // Course-change layout, 16 values: target course, own course, two course/time options, D0,
        // PC0, VM, VK, Dat, Dmin, PCmin, delay, Px2, Dx2.
        if(globalVariable.getVandong() == "thaydoiH"){
            // Shows the row holding the two option radio buttons, which this mode needs to pick a
            // course to draw.
            linearLayout.setVisibility(View.VISIBLE);
            HCK = description[0];
            HCM = description[1];
            HCM1 = description[2];
            T1 = description[3];
            HCM2 = description[4];
            T2 = description[5];
            D0 = description[6];
            PC0 = description[7];
            VM = description[8];
            VK = description[9];
            Dat = description[10];
            Dmin = description[11];
            PCmin = description[12];
            Ttk = description[13];
            Px2 = description[14];
            Dx2 = description[15];

            // Lists both options on two lines, each course in degrees with its time in minutes.
            tvKQ.setText(
                    getString(R.string.lblHUONG) + " " + HCM1
                            + "\u00ba " + getString(R.string.lblThoigian)
                            + " " + T1 + " " + getString(R.string.lblPhut) + "\n"
                            + getString(R.string.lblHUONG) + " " + HCM2
                            + "\u00ba " + getString(R.string.lblThoigian)
                            + " " + T2 + " "
                            + getString(R.string.lblPhut));
            getSupportActionBar().setTitle(getString(R.string.lblThaydoiHuong));

            // Chooses between the Vietnamese and the English help text by comparing the locale
            // language with "vi".
            if (getResources().getConfiguration().locale.getLanguage() == "vi") {
                tvHelp.setText("Các bước dựng hình:\n" +
                        "1. Đặt vị trí tàu vận động (M0) ở tâm lưới vận động;\n\n" +
                        "2. Đánh dấu vị trí ban đầu tàu mục tiêu(K0) theo PT0, D0;\n\n" +
                        "3. Dựng các vector VM,VK sau đó nối đầu mút các vector này để xác định vector chuyển động tương đối Vro;\n\n" +
                        "4. Từ K0 dựng đường song song với đường Hro(hướng vector Vro);\n\n" +
                        "5. Dựng đường vuông góc từ M0 xuống đường chuyển động tương đối đã dựng để xác định Dmin, " +
                        "nếu Dat < Dmin thì bắt đầu tính toán tránh va theo các bước :\n\n" +
                        "+ Dựng vòng tròn tâm M0 bán kính VM;\n\n" +
                        "+ Đánh dấu vị trí tàu mục tiêu K1 sau thời gian trễ trên đường song song với Hro: " +
                        "K0K1=Vro*thời gian trễ\n\n" +
                        "+ Từ K1 dựng đường thẳng tiếp tuyến (đường chuyển động tương đối Hro) với vòng tròn tâm M0 bán kính Dat " +
                        "tại điểm A (nếu thời gian trễ là 0 thì dựng từ K0);\n\n" +
                        "+ Độ dài đoạn thẳng K1A(hoặc K0A nếu thời gian trễ bằng 0) là quãng đường chuyển động tương đối Sro;\n\n" +
                        "+ Tịnh tiến đường Hro vừa dựng về đầu mút vector VK cắt vòng tròn bán kính VM tại điểm B;\n\n" +
                        "+ Hướng từ M0 tới B là hướng HTM cần xác định;\n\n" +
                        "+ Tính thời gian tránh va t = Sro/Vro.");

            } else{
                tvHelp.setText("Graphic steps \n" +
                        "1. Place the position of the moving ship (M0) at the center of the maneuvering board;\n" +
                        "\n2. Mark the initial position of the target ship (K0) according to PT0, D0;\n" +
                        "\n3. Draw vectors VM, VK then connect the ends of these vectors to determine the relative motion vector Vro;\n" +
                        "\n4. From K0, draw a line parallel to the Hro line (direction of vector Vro);\n" +
                        "\n5. Draw a perpendicular line from M0 to the drawn relative motion line to determine Dmin, " +
                        "if Dat < Dmin then start calculating collision avoidance according to the following steps:\n" +
                        "\n+ Draw a circle with center M0 and radius VM;\n" +
                        "\n+ Mark the position of the target ship K1 after the delay time on the line parallel to " +
                        "Hro: K0K1=Vro*delay time\n" +
                        "\n+ From K1, draw a tangent line (relative motion line Hro) to the circle with center M0 and radius Dat at " +
                        "point A (if the delay time is 0 then draw from K0);\n" +
                        "\n+ The length of line segment K1A (or K0A if the delay time is 0) is the relative movement distance Sro;\n" +
                        "\n+ Translate the line Hro just drawn to the end of vector VK intersecting the circle with radius VM at point B;\n" +
                        "\n+ The direction from M0 to B is the course HTM that needs to be determined;\n" +
                        "\n+ Calculate the time to avoid collision t = Sro/Vro. \n"+
                        "\nNOTE:\nPT0,D0: initial bearing and distance" +
                        ".\nHTM,VM:initial course and speed of the own ship.\n" +
                        "HTK,VK:course and speed of the target ship.\nDat:Safety Distance");
            }

        }
        // Speed-change layout, 14 values: target course, own course, D0, PC0, VM, new speed VMtv,
        // VK, Dat, Dmin, PCmin, delay, avoidance time, Px2, Dx2.
        if(globalVariable.getVandong() == "thaydoiV"){
            HCK = description[0];
            HCM = description[1];
            D0 = description[2];
            PC0 = description[3];
            VM = description[4];
            VMtv = description[5];
            VK = description[6];
            Dat = description[7];
            Dmin = description[8];
            PCmin = description[9];
            Ttk = description[10];
            Ttv = description[11];
            Px2 = description[12];
            Dx2 = description[13];

            // Shows the new speed with its unit and the avoidance time in minutes.
            tvKQ.setText( getString(R.string.lblKetqua_2) + "\n" + getString(R.string.lblVANTOC)
                    + " " + VMtv + " " + getString(R.string.lblMh) + " ; "
                    + getString(R.string.lblThoigian) + " " + Ttv
                    + " " + getString(R.string.lblPhut));
            getSupportActionBar().setTitle(getString(R.string.lblThaydoiVantoc));
            // Help text for speed change differs from the course version only where B is found: on
            // the own course line rather than on the speed circle.
            if (getResources().getConfiguration().locale.getLanguage() == "vi") {
                tvHelp.setText("Các bước dựng hình:\n" +
                        "1. Đặt vị trí tàu vận động (M0) ở tâm lưới vận động;\n\n" +
                        "2. Đánh dấu vị trí ban đầu tàu mục tiêu(K0) theo PT0, D0;\n\n" +
                        "3. Dựng các vector VM,VK sau đó nối đầu mút các vector này để xác định vector chuyển động tương đối Vro;\n\n" +
                        "4. Từ K0 dựng đường song song với đường Hro(hướng vector Vro);\n\n" +
                        "5. Dựng đường vuông góc từ M0 xuống đường chuyển động tương đối đã dựng để xác định Dmin, " +
                        "nếu Dat < Dmin thì bắt đầu tính toán tránh va theo các bước :\n\n" +
                        "+ Dựng vòng tròn tâm M0 bán kính VM;\n\n" +
                        "+ Đánh dấu vị trí tàu mục tiêu K1 sau thời gian trễ trên đường song song với Hro: " +
                        "K0K1=Vro*thời gian trễ\n\n" +
                        "+ Từ K1 dựng đường thẳng tiếp tuyến (đường chuyển động tương đối Hro) với vòng tròn tâm M0 bán kính Dat " +
                        "tại điểm A (nếu thời gian trễ là 0 thì dựng từ K0);\n\n" +
                        "+ Độ dài đoạn thẳng K1A(hoặc K0A nếu thời gian trễ bằng 0) là quãng đường chuyển động tương đối Sro;\n\n" +
                        "+ Tịnh tiến đường Hro vừa dựng về đầu mút vector VK cắt đường HTM tại điểm B;\n\n" +
                        "+ Vector M0B là vận tốc VM cần xác định;\n\n" +
                        "+ Tính thời gian tránh va t = Sro/Vro.");

            } else{
                tvHelp.setText("Graphic steps \n" +
                        "1. Place the position of the moving ship (M0) at the center of the maneuvering board;\n" +
                        "\n2. Mark the initial position of the target ship (K0) according to PT0, D0;\n" +
                        "\n3. Draw vectors VM, VK then connect the ends of these vectors to determine the relative motion vector Vro;\n" +
                        "\n4. From K0, draw a line parallel to the Hro line (direction of vector Vro);\n" +
                        "\n5. Draw a perpendicular line from M0 to the drawn relative motion line to determine Dmin, " +
                        "if Dat < Dmin then start calculating collision avoidance according to the following steps:\n" +
                        "\n+ Draw a circle with center M0 and radius VM;\n" +
                        "\n+ Mark the position of the target ship K1 after the delay time on the line parallel to " +
                        "Hro: K0K1=Vro*delay time\n" +
                        "\n+ From K1, draw a tangent line (relative motion line Hro) to the circle with center M0 and radius Dat at " +
                        "point A (if the delay time is 0 then draw from K0);\n" +
                        "\n+ The length of line segment K1A (or K0A if the delay time is 0) is the relative movement distance Sro;\n" +
                        "\n+ Translate the Hro line just drawn to the end of the VK vector, intersecting the HTM line at point B;\n" +
                        "\n+ Vector M0B is the VM velocity that needs to be determined;\n" +
                        "\n+ Calculate the time to avoid collision t = Sro/Vro. \n"+
                        "\nNOTE:\nPT0,D0: initial bearing and distance.\n" +
                        "HTM,VM:course and speed of own ship.\n" +
                        "HTK,VK:course and speed of target ship.\n" +
                        "Dat:Safety Distance");
            }

        }
    }

}
