/*
 * Shows a relative-motion (maneuvering board) solution for own ship M and target ship K, drawn on
 * a square bitmap over the board background. onCreate sizes the image view, loads colors and reads
 * a nine-value input array from the launching Intent into fields. Those fields feed the three
 * buttons: one draws the board construction and shows step-by-step help text, one draws the
 * positions reached after the computed time, and one forwards a seven-value array to the map
 * screen. All drawing goes through the shared mCanvas and mPaint, with tinhP turning a bearing and
 * length into screen points around the board center.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

public class cm_kq extends AppCompatActivity {
    /**
     * Keys for the nested Bundle that travels inside the Intent extra named BUNDLE; the same keys
     * are used to read input and to build the map request.
     */
    public static final String DESCRIPTION = "description";
    public static final String TITLE = "title";
    public static final String BUNDLE = "bundle";

    /**
     * Helper whose vitricuoiA and lxDrome calls leave their results in its fields (POS2lat,
     * POS2long, DIRlxDrome), so each result is copied out before the next call overwrites it.
     */
    TinhToan tinh = new TinhToan();

    TextView tvHm, tvTm, tvHelp;
    ImageButton imageButtonMap, imageButtonLVD, imageButtonHD;

    /**
     * huongM is own course in degrees; tm is the time in hours, derived from the minutes in the
     * input array.
     */
    private double huongM,tm;
    private ImageView mImageView;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    /**
     * Shared by every drawing method; color, stroke width and style carry over between steps, so
     * each step sets what it needs before drawing.
     */
    private Paint mPaint = new Paint();
    private Paint mPaintText = new Paint(Paint.UNDERLINE_TEXT_FLAG);
    /**
     * Pixels per speed unit and pixels per distance unit, recomputed at the start of each drawing
     * so the largest value fits inside the board.
     */
    private double speedScale,distanceScale;
    private double huongK,vantocK;
    private double vantocM;
    private double bearingM0;
    private double bearingM1;
    private double distanceM0;
    private double distanceM1;
    private int mColorAccent;
    private int mColorPrimary;
    private int mColorBlack;
    private int mColorBlue;
    private int mColorXanh;
    private int mColorGreen;
    private int mColorDacam;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cm_kq);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD9a));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // ánh xạ
        tvHm = findViewById(R.id.textViewCM_H);
        tvTm = findViewById(R.id.textViewCM_T);
        tvHelp = findViewById(R.id.textViewHelp);
        imageButtonLVD = (ImageButton) findViewById(R.id.imagebuttonCM_LVD);
        imageButtonHD = (ImageButton) findViewById(R.id.imagebuttonCM_HD);
        imageButtonMap = (ImageButton) findViewById(R.id.imagebuttonCM_MAP);

        mImageView = findViewById(R.id.imageviewCM);
        // set width height for image
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // Makes the image a square as wide as the screen less 20 px, so width and height, and
        // therefore centerX and centerY, match when drawing.
        int sizeMap = width - 20;
        mImageView.getLayoutParams().height = sizeMap;
        mImageView.getLayoutParams().width = sizeMap;

        mColorAccent = ResourcesCompat.getColor(getResources(), R.color.colorAccent, null);
        mColorPrimary = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        mColorBlack = ResourcesCompat.getColor(getResources(), R.color.colorDen, null);
        mColorBlue = ResourcesCompat.getColor(getResources(), R.color.colorBlue, null);
        mColorXanh = ResourcesCompat.getColor(getResources(), R.color.colorXanhBiec, null);
        mColorGreen = ResourcesCompat.getColor(getResources(), R.color.colorGreen, null);
        mColorDacam = ResourcesCompat.getColor(getResources(), R.color.colorDacam, null);

        // Must run after the TextViews are found, since it writes course and time into tvHm and
        // tvTm.
        setDataByBundleArr();
        // mới phối hợp hành động
        imageButtonLVD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // vẽ hình cm theo lvd
                drawSomething(mImageView);
                // Chooses between the Vietnamese and the English help text from the current
                // configuration's language.
                if (getResources().getConfiguration().locale.getLanguage()=="vi")
                    tvHelp.setText("Các bước dựng hình:\n" +
                            "\n" +
                            "1. Đặt vị trí tàu mục tiêu (K) ở tâm lưới vận động;\n" +
                            "\n" +
                            "2. Từ K dựng vector VK;\n" +
                            "\n" +
                            "3. Đánh dấu điểm M0(PT0,D0);\n" +
                            "\n" +
                            "4. Trên đường vector VK đánh dấu điểm M1 với KM1=D1;\n" +
                            "\n" +
                            "5. Nối điểm M0 tới điểm M1, nhận được quãng đường chuyển động tương đối Sro = M0M1;\n" +
                            "\n" +
                            "6. Dựng vòng tròn tâm K với bán kính VM;\n" +
                            "\n" +
                            "7. Từ đầu mút vector VK dựng đường thẳng song song với đường M0M1 và theo hướng M0M1 cắt đường tròn vừa dựng tại điểm A;\n" +
                            "\n" +
                            "8. Nối điểm K với điểm A để nhận được tam giác vector VM, VK,Vro\n" +
                            "\n" +
                            "9. Đo hướng vector VM để tìm hướng đi HTM;\n" +
                            "\n" +
                            "10. Đo trên tam giác vận tốc để tìm module của vector chuyển động tương đối Vro;\n" +
                            "\n" +
                            "11. Tính t = Sro/Vro;");
                else
                    tvHelp.setText("Graphic steps:\n" +
                            "\n" +
                            "1. Place the target ship (K) at the center of the maneuvering board;\n" +
                            "\n" +
                            "2. From K, draw the vector VK;\n" +
                            "\n" +
                            "3. Mark point M0(PT0,D0);\n" +
                            "\n" +
                            "4. On the vector VK, mark point M1 with KM1=D1;\n" +
                            "\n" +
                            "5. Connect point M0 to point M1, get the relative motion distance Sro = M0M1;\n" +
                            "\n" +
                            "6. Draw a circle with center K and radius VM;\n" +
                            "\n" +
                            "7. From the end of the vector VK, draw a line parallel to line M0M1 and in the direction of M0M1 to intersect the circle just drawn at point A;\n" +
                            "\n" +
                            "8. Connect point K to point A to get the vector triangle VM, VK, Vro\n" +
                            "\n" +
                            "9. Measure the direction of vector VM to get the course HTM;\n" +
                            "\n" +
                            "10. Measure on the velocity triangle to find the module of the relative motion vector Vro;\n" +
                            "\n" +
                            "11. Calculate t = Sro/Vro;\n" +
                            "\n" +
                            "note:\n" +
                            "PT0,D0: initial bearing and distance.\n" +
                            "D1: distance ahead the target ship;\n" +
                            "HTM,VM:course and speed of own ship(vector VM).\n" +
                            "HTK,VK:course and speed of target ship(vector VK).");
            }
        });
        imageButtonHD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the construction help text, which only applies to the board-construction
                // drawing.
                tvHelp.setText("");
                drawSomethingH(mImageView);
            }
        });
        imageButtonMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Globals glb=(Globals) getApplication();
                glb.setVandong("cm");

                // The map screen gets seven values in this order: own course, own speed, target
                // course, target speed, initial bearing, initial distance and time. m[6] turns tm
                // back into minutes, e.g. tm 0.5 h gives 30.
                double[] m=new double[7];
                m[0]=huongM;
                m[1]=vantocM;
                m[2]=huongK;
                m[3]=vantocK;
                m[4]=bearingM0;
                m[5]=distanceM0;
                m[6]=tm*60;//phut
                byBundleArr2("Cu Tèo:",m);
            }
        });
        //image
        tinh.ImageTayLVD(imageButtonLVD);
        tinh.ImageTayHD(imageButtonHD);
        tinh.ImageTayMAP(imageButtonMap);
    }
    /**
     * Sends the array and title in a Bundle nested under BUNDLE, matching the layout that
     * setDataByBundleArr reads.
     */
    private void byBundleArr2(String title, double[] mangM) {
        Intent intent = new Intent(this, tranhva_v_map.class);
        Bundle bundle = new Bundle();

        bundle.putString(TITLE, title);
        bundle.putDoubleArray(DESCRIPTION, mangM);
        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);
    }
    /**
     * Expects a Bundle under BUNDLE whose DESCRIPTION array has at least nine values: 0 own
     * course, 1 time in minutes, 2 target course, 3 target speed, 4 own speed, 5 and 6 bearings of
     * M0 and M1, 7 and 8 their distances. A shorter array throws ArrayIndexOutOfBoundsException,
     * and a missing bundle or array throws NullPointerException.
     */
    private void setDataByBundleArr(){
        // get Bundle request
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(BUNDLE);

        String title = bundle.getString(TITLE);
        double[] mangM = bundle.getDoubleArray(DESCRIPTION);
        huongM = (double) mangM[0];
        // Minutes are divided by 60 so that speed times tm gives distance, e.g. 30 minutes gives
        // tm 0.5 and 12 knots gives 6.
        tm = ((double) mangM[1])/60;
        tvHm.setText(getString(R.string.lblHUONG)+" "+huongM+"º");
        // The time label shows the raw minute value, not tm.
        tvTm.setText(getString(R.string.lblThoigian)+" "+(double) mangM[1]+" "+getString(R.string.lblPhut));

        huongK = (double) mangM[2];
        vantocK = (double) mangM[3];
        vantocM = (double) mangM[4];
        bearingM0= (double) mangM[5];
        bearingM1= (double) mangM[6];
        distanceM0= (double) mangM[7];
        distanceM1= (double) mangM[8];
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returns true so the action bar treats the up press as handled after going back.
        onBackPressed();
        return true;
    }

    /**
     * Draws the plot after time tm: own ship advanced from M0 along its course, the target
     * advanced from the center along its course, plus the speed vectors and the relative-motion
     * line. It reads the view's current size, so it relies on the view being laid out; with a zero
     * width, Bitmap.createBitmap throws IllegalArgumentException.
     */
    private void drawSomethingH(View view)
    {
        mImageView.setBackgroundResource(R.drawable.pv3b);
        int width = view.getWidth();
        int height = view.getHeight();
        int centerX = width / 2;
        int centerY = height / 2;

        double max = Math.max(vantocM,vantocK);//tính tỉ lệ đơn vị so với vận tốc lớn nhất
        // The larger speed maps to 70% of the half-width, e.g. centerX 500 and speeds 12 and 20
        // give 350/20 = 17.5 px per knot.
        speedScale = 0.7*centerX / max;
        double t = tm;
        double lmk = vantocK * t; //quãng đường trong thời gian t
        double lmm = vantocM * t;
        // The scale covers the distances travelled in time t as well as the two ranges, so no
        // plotted point passes half the board. E.g. ranges 8 and 5 with lmm 6 give max 8, and with
        // centerX 500 distanceScale is 250/8 = 31.25.
        max = Math.max(Math.max(distanceM0,distanceM1),Math.max(lmk,lmm));//tính tỉ lệ đơn vị so với vận tốc hoặc quãng đường lớn nhất
        distanceScale = 0.5*centerX / max;


        // mới vẽ ảnh bản đồ mà không cần bị lặp
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        mCanvas = new Canvas(mBitmap);

        // ban đầu cho vẽ từ giữa (0,0) ra 4 phía: trên, dưới, trái, phải. Sau đó cho này lại giúp cho từ giữa ra 4 góc phần tư
        mCanvas.translate(centerX, centerY);

        mPaint.setAntiAlias(true);
        int distance_between = (centerX-5)/5;
        Point Jp = new Point(0,0);      // điểm tọa độ
        Point M0P=tinhP(Jp,tinh.azimuth_reverse(bearingM0),distanceScale*distanceM0);
        Point M1P=tinhP(Jp,tinh.azimuth_reverse(bearingM1),distanceScale*distanceM1);
        Point VK=tinhP(Jp,huongK,speedScale*vantocK);
        Point VM=tinhP(Jp,huongM,speedScale*vantocM);
        //trục góc phương vị-TRUE
        Point T0=tinhP(Jp,0,centerX*0.85);
        Point T90=tinhP(Jp,90,centerX);
        Point T180=tinhP(Jp,180,centerX);
        Point T270=tinhP(Jp,270,centerX);

        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine(0, 0, T0.x, T0.y, mPaint);//SN
        mCanvas.drawLine(0, 0, T90.x, T90.y, mPaint);//Dong
        mCanvas.drawLine(0, 0, T180.x, T180.y, mPaint);//nam
        mCanvas.drawLine(0, 0, T270.x, T270.y, mPaint);//tay
        mPaint.setTextSize(25);
        mCanvas.drawText("0˚", T0.x, T0.y, mPaint);

        //----vẽ trục cm--- tọa độ tâm

        //toạ độ KA
        tinh.vitricuoiA(0,0,vantocK*speedScale,huongK);
        double kMlat=tinh.POS2lat;
        double kMlong=tinh.POS2long;
        //toạ độ mũi tàu
        tinh.vitricuoiA(0,0,vantocM*speedScale,huongM);
        double AetauLat=tinh.POS2lat;
        double AetauLong=tinh.POS2long;
        //tính hướng đi trong loxoDrome
        tinh.lxDrome(kMlat,kMlong,AetauLat,AetauLong);
        double loDirection=tinh.DIRlxDrome;
        //
        Point M1_0_aP=tinhP(M0P,huongM,lmm*distanceScale);
        Point K_0_aP=tinhP(Jp,huongK,lmk*distanceScale);
        //cho vẽ tàu
        vetauA(M1_0_aP,huongM,centerX/5,2,vantocM);
        vetauA(K_0_aP,huongK,centerX/5,1,vantocK);


        mPaint.setColor(mColorPrimary);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine(M0P.x, M0P.y, M1P.x, M1P.y, mPaint);
        vetamgiac(M1P,loDirection,centerX);//vẽ mui tên M1

        //vẽ vetamgiac so dong
        mPaint.setColor(mColorBlue);
        mPaint.setStrokeWidth(2);
        mCanvas.drawLine(0, 0, VK.x, VK.y, mPaint);
        // With zero speed the vector has no length, so no arrowhead is drawn on it.
        if (vantocK!=0)
            vetamgiac(VK,huongK,centerX);

        //vẽ vetamgiac hướng tàu mình VM
        mPaint.setStrokeWidth(1);
        mPaint.setColor(mColorAccent);
        //-- vẽ hình tròn của véc tơ độ dài này
        mPaint.setStyle(Paint.Style.STROKE);
        // The own-speed circle: every point on it is an own-ship vector of speed vantocM from K.
        mCanvas.drawCircle(0, 0, (float) (vantocM*speedScale), mPaint);
        //vẽ vetor tàu mình
        mPaint.setColor(mColorAccent);
        mPaint.setStrokeWidth(2);
        mPaint.setStyle(Paint.Style.FILL);//fill cho to nét
        mCanvas.drawLine(0, 0, VM.x, VM.y, mPaint);
        if (vantocM!=0)
            vetamgiac(VM,huongM,centerX);

        mPaint.setStrokeWidth(1);
        // vẽ hướng loxodrome từ VK đến VM
        mPaint.setColor(mColorPrimary);
        mPaint.setStrokeWidth(2);
        // The side from the VK tip to the VM tip is the relative-velocity side of the speed
        // triangle; its arrowhead uses the loxodrome direction found above.
        mCanvas.drawLine(VK.x, VK.y, VM.x, VM.y, mPaint);
        vetamgiac(VM,loDirection,centerX);

        mPaint.setStrokeWidth(1);
        //vẽ các đường PK, PM
        mPaint.setColor(mColorBlack);
        // Links M1 to own ship's advanced position, the two advanced positions to each other, and
        // M1 to the center.
        mCanvas.drawLine(M1P.x, M1P.y, M1_0_aP.x, M1_0_aP.y, mPaint);
        mCanvas.drawLine(K_0_aP.x, K_0_aP.y, M1_0_aP.x, M1_0_aP.y, mPaint);
        mCanvas.drawLine(M1P.x, M1P.y, Jp.x, Jp.y, mPaint);
        //đường độ dài từ m_0 tới a
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(M0P.x, M0P.y, M1_0_aP.x, M1_0_aP.y, mPaint);
        //đường độ dài từ K_0 tới a
        mPaint.setColor(mColorBlue);
        mCanvas.drawLine(Jp.x, Jp.y, K_0_aP.x, K_0_aP.y, mPaint);

        mPaint.setColor(mColorBlack);
        mPaint.setStrokeWidth(2);
        mPaint.setStyle(Paint.Style.FILL);//fill cho to nét
        // Integer division sets the dot radius, e.g. centerX 500 gives 4 px; below 120 px the
        // radius becomes 0.
        mCanvas.drawCircle(M0P.x, M0P.y, centerX/120, mPaint);
        mCanvas.drawCircle(M1P.x, M1P.y, centerX/120, mPaint);
    }
    /**
     * Draws the maneuvering-board construction: a radial grid and range rings, the VK and VM
     * vectors from the center, the own-speed circle, M0 and M1 with the relative-motion line
     * between them, and labels. The scales are computed as in drawSomethingH, but the distance
     * scale here only considers the two ranges.
     */
    private void drawSomething(View view)
    {
        mImageView.setBackgroundResource(R.drawable.pv3b);
        int width = view.getWidth();
        int height = view.getHeight();
        int centerX = width / 2;
        int centerY = height / 2;

        double max = Math.max(vantocM,vantocK);//tính tỉ lệ đơn vị so với vận tốc lớn nhất
        speedScale = 0.7*centerX / max;
        max = Math.max(distanceM1,distanceM0);//tính tỉ lệ đơn vị so với quãng đường lớn nhất
        distanceScale = 0.5*centerX / max;


        // mới vẽ ảnh bản đồ mà không cần bị lặp
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        mCanvas = new Canvas(mBitmap);

        // ban đầu cho vẽ từ giữa (0,0) ra 4 phía: trên, dưới, trái, phải. Sau đó cho này lại giúp cho từ giữa ra 4 góc phần tư
        mCanvas.translate(centerX, centerY);

        mPaint.setAntiAlias(true);
        Point Jp = new Point(0,0);      // điểm tọa độ
        // The ten rings are spaced (centerX−5)/10 apart, e.g. centerX 500 gives 49 px, so the
        // outer ring has a radius of 490.
        int distance_between = (centerX-5)/10;

        // cho vẽ axis
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(1);
        // 36 spokes at 10° steps, each labelled with its angle at the spoke end, 20 px inside the
        // half-width.
        for(int i = 0; i < 36; i++) {
            int angle = i * 10;
            Point p = tinhP(Jp,angle,(centerX-20));
            mCanvas.drawLine(0, 0, p.x, p.y, mPaint);

            p = tinhP(Jp,angle,(centerX-20));
            mCanvas.drawText(angle+"", p.x, p.y, mPaint);
        }

        mPaint.setStyle(Paint.Style.STROKE);
        for(int i=1;i<11;i++) {
            mCanvas.drawCircle(0, 0, distance_between*i, mPaint);
        }
        //-----
        //-- vẽ tâm K
        mPaint.setColor(mColorBlue);
        mPaint.setStrokeWidth(2);
        Point VK=tinhP(Jp,huongK,vantocK*speedScale);
        mCanvas.drawLine(0, 0, VK.x, VK.y, mPaint);
        mPaint.setStyle(Paint.Style.FILL);//fill cho to nét
        if (vantocK!=0)
            vetamgiac(VK,huongK,centerX);

        // vẽ VM -- ta làm M0
        mPaint.setColor(mColorBlack);
        mPaint.setStrokeWidth(1);
        // M0 and M1 are placed at tinh.azimuth_reverse of their bearings, at their ranges scaled
        // by distanceScale.
        Point M0P=tinhP(Jp,tinh.azimuth_reverse(bearingM0),distanceScale*distanceM0);
        Point M1P=tinhP(Jp,tinh.azimuth_reverse(bearingM1),distanceScale*distanceM1);

        //vẽ M1
        mPaint.setColor(mColorAccent);
        mPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawCircle(M1P.x, M1P.y,centerX/120 , mPaint);
        //vẽ PT
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(M0P.x, M0P.y, M1P.x, M1P.y, mPaint);

        // vẽ VM trục tàu mình
        Point VM=tinhP(Jp,huongM,vantocM*speedScale);
        mPaint.setStrokeWidth(2);
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(0, 0, VM.x, VM.y, mPaint);
        if (vantocM!=0)
            vetamgiac(VM,huongM,centerX);
        //vẽ đường VK->VM
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(VK.x, VK.y, VM.x, VM.y, mPaint);
        //tính truside
        tinh.vitricuoiA(0,0,vantocK,huongK);
        double kMlat=tinh.POS2lat;
        double kMlong=tinh.POS2long;
        tinh.vitricuoiA(0,0,vantocM,huongM);
        double AetauLat=tinh.POS2lat;
        double AetauLong=tinh.POS2long;
        tinh.lxDrome(kMlat,kMlong,AetauLat,AetauLong);
        mPaint.setColor(mColorPrimary);
        mPaint.setStyle(Paint.Style.FILL);
        vetamgiac(M1P,tinh.DIRlxDrome,centerX);
        vetamgiac(VM,tinh.DIRlxDrome,centerX);
        //
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mColorAccent);
        mPaint.setStrokeWidth(1);
        //-- vẽ hình tròn của véc tơ độ dài này
        mCanvas.drawCircle(0, 0, (float) (vantocM*speedScale),  mPaint);
        //vẽ đường thẳng
        Point toaDoNH=tinhP(Jp,huongM,centerX*0.8);
        mPaint.setColor(mColorAccent);
        mPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawLine(0, 0, toaDoNH.x,toaDoNH.y, mPaint);
        vetamgiac(toaDoNH,huongM,centerX);
        //vẽ M0
        mPaint.setColor(mColorAccent);
        mPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawCircle(M0P.x, M0P.y,centerX/120 , mPaint);

        //vẽ chữ
        mPaint.setColor(mColorBlack);
        // Labels sit 10 px to the right of each point; A marks the VM tip, the point where the
        // triangle closes on the speed circle.
        mCanvas.drawText("M0", M0P.x+10, M0P.y, mPaint);
        mCanvas.drawText("M1", M1P.x+10, M1P.y, mPaint);
        mCanvas.drawText("K", Jp.x+10, Jp.y, mPaint);
        mCanvas.drawText("A", VM.x+10, VM.y, mPaint);
    }
    /**
     * Draws a ship marker at toadoA: a ring of radius chieudai/8 in the color chosen by kieu (1 or
     * other), then a black heading line whose length grows with speed (speedScale·V/6), with two
     * barbs chieudai/12 long at ±40° from the reverse azimuth. It uses a local Paint, so the
     * shared mPaint is left unchanged.
     */
    public void vetauA(Point toadoA, double huong, double chieudai, int kieu, double V)
    {
        Path path = new Path();
        int rong=2;
        Paint mPaint1=new Paint();
        if (kieu==1)
            mPaint1.setColor(mColorXanh);
        else
            mPaint1.setColor(mColorDacam);
        mPaint1.setStrokeWidth(rong);
        mPaint1.setStyle(Paint.Style.STROKE);

        mCanvas.drawCircle(toadoA.x, toadoA.y, (float) chieudai/8, mPaint1);
        double azi_reverse=tinh.azimuth_reverse(huong);
        Point M0=tinhP(toadoA,huong, (speedScale*V)/6);
        Point M1=tinhP(M0,tinh.handle_angle(azi_reverse+40), chieudai/12);
        Point M2=tinhP(M0,tinh.handle_angle(azi_reverse-40), chieudai/12);
        //
        mPaint1.setStrokeWidth(rong);
        //
        path.moveTo(toadoA.x,toadoA.y);
        path.lineTo(M0.x, M0.y);
        path.lineTo(M1.x, M1.y);
        // The path moves back to the line's tip so the second barb also starts at M0 instead of
        // continuing from the first barb's end.
        path.moveTo(M0.x, M0.y);
        path.lineTo(M2.x, M2.y);
        path.close();//khép kin
        mPaint1.setColor(mColorBlack);
        mCanvas.drawPath(path, mPaint1);
    }

    /**
     * Builds a five-point hull outline: bow M0 ahead of toadoA by chieudai/4.4, two shoulders
     * chieudai/8 off at ±40°, and stern corners chieudai/3.2 behind the shoulders. It fills with
     * the shared mPaint, whose color is changed here according to kieu.
     */
    public void vetau(Point toadoA, double huong, double chieudai, int kieu)
    {
        Path path = new Path();

        double azi_reverse=tinh.azimuth_reverse(huong);
        Point M0=tinhP(toadoA,huong, chieudai/4.4);
        Point M1=tinhP(M0,tinh.handle_angle(azi_reverse+40), chieudai/8);
        Point M2=tinhP(M0,tinh.handle_angle(azi_reverse-40), chieudai/8);
        Point M3=tinhP(M1,azi_reverse, chieudai/3.2);
        Point M4=tinhP(M2,azi_reverse, chieudai/3.2);

        path.moveTo(M0.x,M0.y);
        path.lineTo(M1.x, M1.y);
        path.lineTo(M3.x, M3.y);
        path.lineTo(M4.x, M4.y);
        path.lineTo(M2.x, M2.y);
        path.close();//khép kin
        //
        if (kieu==1)
            mPaint.setColor(mColorXanh);
        else
            mPaint.setColor(mColorDacam);
        mCanvas.drawPath(path, mPaint);
    }
    /**
     * Draws an arrowhead at toadoA with the shared mPaint, so the caller sets the color and style
     * first. The point mui is chieudai/60 away along the reverse azimuth, and the two side points
     * sit chieudai/110 from mui at ±60°. E.g. chieudai 500 gives about 8.3 px and 4.5 px.
     */
    public void vetamgiac(Point toadoA,double huong, double chieudai)
    {
        double azi_reverse=tinh.azimuth_reverse(huong);
        double ngdai_diem2=tinh.handle_angle(azi_reverse+60);
        double ngdai_diem1=tinh.handle_angle(azi_reverse-60);
        //
        Point mui=tinhP(toadoA,(azi_reverse), chieudai/60);
        Point diem2=tinhP(mui,(ngdai_diem2), chieudai/110);//tinh o day ngắn cho nhọn
        Point diem1=tinhP(mui,(ngdai_diem1), chieudai/110);
        //
        Path path = new Path();
        path.moveTo(toadoA.x,toadoA.y);
        path.lineTo(diem2.x, diem2.y);
        path.lineTo(mui.x, mui.y);
        path.lineTo(diem1.x, diem1.y);
        path.close();//khép kin
        mCanvas.drawPath(path, mPaint);
    }

    /**
     * Converts a compass direction (degrees clockwise from north) and a pixel length into a point
     * offset from P0. The y value is negated because screen y grows downward, e.g. direction 90
     * with length 100 gives (+100, 0) and direction 0 gives (0, −100).
     */
    private Point tinhP(final  Point P0, final double direction, final double distance) {
        double x2 = (double) (Math.sin(Math.toRadians(direction)) * distance);
        double y2 = -1*(double) (Math.cos(Math.toRadians(direction)) * distance);
        // Rounds before casting to int so the offsets snap to the nearest pixel rather than being
        // cut toward zero.
        x2=Math.round(x2);y2=Math.round(y2);//chuyển về số nguyên k thì bị lỗi
        Point P = new Point(P0.x + (int)x2, P0.y + (int)y2);
        return P;
    }

}
