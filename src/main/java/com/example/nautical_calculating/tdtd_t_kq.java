/*
 * Reads two ships' courses and speeds, an interval and two bearing/distance pairs from the
 * launching intent, then shows a maneuvering-board solution. The board is drawn on an offscreen
 * bitmap inside a square image view. setDataByBundleArr fills the value fields in onCreate, and
 * the three button listeners later read them. One button shows help text and draws the
 * relative-motion plot with the target K at the centre. Another draws the plot with travelled
 * distances added, and the third sends a subset of the values to a map screen. Both drawing
 * methods replace mBitmap and mCanvas, rescale K1 and K2, and share mPaint with the helpers tinhP,
 * vetamgiac and vetauA.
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

public  class tdtd_t_kq extends AppCompatActivity  {
    /**
     * These keys are used both to read the incoming nested bundle and to build the one sent to the
     * map screen, so both ends share one format.
     */
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String BUNDLE = "bundle";
    ImageButton imageButtonLVD, imageButtonHD, imageButtonMap;
    private ImageView mImageView;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    /**
     * This paint is shared by both drawing methods and by vetamgiac and vetau. Its colour, stroke
     * width, style and text size carry over from one draw to the next, so each step sets what it
     * needs before drawing.
     */
    private Paint mPaint = new Paint();
    private Paint mPaintText = new Paint(Paint.UNDERLINE_TEXT_FLAG);
    TextView tvHm, tvVm, tvHelp;
    private int mColorAccent, mColorPrimary, mColorBlack, mColorBlue, mColorXanh, mColorGreen, mColorDacam;
    TinhToan tinh = new TinhToan();
    /**
     * huongM and vantocM are the own ship's course and speed (VM), huongK and vantocK are the
     * target's (VK), and tm is the interval in hours, converted from minutes in
     * setDataByBundleArr.
     */
    private double huongM, vantocM, huongK, vantocK, tm;
    /**
     * These are pixel scales: K1 per unit of speed for velocity vectors and K2 per unit of
     * distance for positions. Each drawing method recomputes them, and vetauA reads K1, so vetauA
     * must run after one of them.
     */
    private double K1, K2;
    /**
     * These hold the initial and final bearing/distance pairs, PT0,D0 and PT1,D1 in the help text.
     */
    private double PC0, PC1, D0, D1;
    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by LocaleHelper.onAttach before any resources or strings are
        // loaded.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdtd_t_kq);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD5));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvHm = findViewById(R.id.textViewTDTD_T_kq_H);
        tvVm = findViewById(R.id.textViewTDTD_T_kq_V);
        imageButtonLVD = findViewById(R.id.imagebuttonTDTD_T_LVD);
        imageButtonHD = findViewById(R.id.imagebuttonTDTD_T_HD);
        imageButtonMap = findViewById(R.id.imagebuttonTDTD_T_MAP);
        mImageView = findViewById(R.id.imageviewTDTD_T);
        tvHelp =  findViewById(R.id.textViewHelp);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int h = displayMetrics.heightPixels;
        // The image view is made square, 20 px narrower than the screen, and the drawing methods
        // later size their bitmap from the view's laid-out width and height.
        int w = displayMetrics.widthPixels-20;

        mImageView.getLayoutParams().height = w;
        mImageView.getLayoutParams().width = w;
        mColorAccent = ResourcesCompat.getColor(getResources(), R.color.colorAccent, null);
        mColorPrimary = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        mColorBlack =  ResourcesCompat.getColor(getResources(), R.color.colorDen, null);
        mColorBlue = ResourcesCompat.getColor(getResources(), R.color.colorBlue, null);
        mColorXanh = ResourcesCompat.getColor(getResources(), R.color.colorXanhBiec, null);
        mColorGreen = ResourcesCompat.getColor(getResources(), R.color.colorGreen, null);
        mColorDacam = ResourcesCompat.getColor(getResources(), R.color.colorDacam, null);
        // This needs tvHm and tvVm already bound, because it writes the own ship's course and
        // speed into them.
        setDataByBundleArr();
        imageButtonLVD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The help text language follows the current locale: Vietnamese for "vi", English
                // otherwise.
                if ("vi".equals(getResources().getConfiguration().locale.getLanguage())) {
                    tvHelp.setText("Các bước dựng hình:\n\n"
                           + "1. Đặt vị trí tàu mục tiêu (K) ở tâm lưới vận động;\n\n"
                            + "2. Từ tâm lưới vận động dựng vector VK;\n\n"
                            + "2. Đánh dấu các điểm M0(PT0,D0) và điểm M1(PT1,D1);\n\n"
                            + "3. Nối M0 với M1 để nhận được hướng và quãng đường chuyển động tương đối:"
                            + "Hro(hướng từ M0 tới M1) và Sro=M0M1;\n\n"
                            + "4. Tính module vận tốc chuyển động tương đối Vro=Sro/t;\n\n"
                            + "5. Dựng tam giác vận tốc:từ đầu mút vector VK dựng vector Vro, nối từ K tới đầu mút vector Vro để nhận được vector VM"

                    );
                } else {
                    tvHelp.setText("Graphic steps:\n\n"
                            + "1. Place the target ship (K) at the center of the maneuvering board;\n\n"
                            + "2. From the center of the manevering board, construct the vector VK;\n\n"
                            + "2. Mark the points M0(PT0,D0) and M1(PT1,D1);\n\n"
                            + "3. Connect M0 with M1 to get the direction and distance of relative movement: Hro (direction from M0 to M1) and Sro=M0M1;\n\n"
                            + "4. Calculate the module of the vector of relative motion velocity Vro=Sro/t;\n\n"
                            + "5. Construct the velocity triangle: from the end of the vector VK draw the vector Vro, connect from K to the end of the vector Vro to get the vector VM\n"
                            + "note:\n"
                            + "PT0,D0: initial bearing and distance.\n"
                            + "PT1,D1: final bearing and distance.\n"
                            + "HTM,VM:course and speed of own ship(vector VM).\n"
                            + "HTK,VK:course and speed of target ship(vector VK).");

                }
                drawSomething(mImageView);
            }
        });
        imageButtonHD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvHelp.setText("");
                drawSomethingH(mImageView);
            }
        });
        imageButtonMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Globals globals = ((Globals) getApplication());
                globals.setVandong("tdtd_t");
                // The map screen gets seven values in this order. tm is turned back into minutes
                // (0.5 h gives 30), and PC1 and D1 are not included.
                double[] mangGT = {huongM,vantocM,huongK,vantocK,PC0,D0,tm*60};
                byBundleArr2("Cu Tèo:", mangGT);
            }
        });
        tinh.ImageTayLVD(imageButtonLVD);
        tinh.ImageTayHD(imageButtonHD);
        tinh.ImageTayMAP(imageButtonMap);


    }

    /**
     * Nests the title and value array inside a bundle stored under BUNDLE, the same layout
     * setDataByBundleArr expects, and opens tranhva_v_map with it.
     */
    private void byBundleArr2(String title, double[] description) {
        Intent intent = new Intent(this, tranhva_v_map.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putDoubleArray(DESCRIPTION, description);

        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);


    }


    /**
     * Draws the plot with the distances both ships cover in tm. Positions and distances share the
     * scale K2, and velocity vectors use K1. A ship marker from vetauA is placed at the end of
     * each travel leg.
     */
    private void drawSomethingH(View view) {
        mImageView.setBackgroundResource(R.drawable.pv3b);
        int imageWidth = view.getWidth();
        int imageHeight = view.getHeight();
        int w =  imageWidth / 2;
        int h =  imageHeight / 2;
        // S1 and S2 are the distances the target and own ship cover in tm hours, e.g. 12 kn and 10
        // kn over 0.5 h give S1 = 6 and S2 = 5.
        double S1=vantocK*tm, S2= vantocM*tm, MAX;
        MAX = Math.max(D0,D1);
        MAX = Math.max(MAX,S1);
        MAX = Math.max(MAX,S2);
        // The largest of D0, D1, S1 and S2 spans half the half-width. With w = 300, D0 = 8, D1 =
        // 5, S1 = 6 and S2 = 5, MAX is 8 and K2 = 18.75 px per unit.
        K2=0.5*w/MAX;
        // The faster ship's vector spans 0.7 of the half-width. With w = 300 and speeds 12 and 10,
        // K1 = 17.5, so 12 kn draws as 210 px.
        K1 = 0.7*w / Math.max(this.vantocM, this.vantocK);
        mBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        mCanvas  = new Canvas(mBitmap);
        // After this translate, (0,0) is the view centre, where K sits. Screen y grows downward,
        // which is why tinhP negates the cosine.
        mCanvas.translate(w, h);
        mPaint.setAntiAlias(true);
        int circle_radius = (w - 5) / 5;
        Point max_point = new Point(0, 0);  //toạ độ tâm
        // M0 and M1 are placed along azimuth_reverse of the observed bearings, at K2 times their
        // distances from K.
        Point maxM0 = tinhP(max_point, tinh.azimuth_reverse(PC0), K2*D0);
        Point maxM1 = tinhP(max_point, tinh.azimuth_reverse(PC1), K2*D1);
        Point maxK = tinhP(max_point, huongK, K1*vantocK);
        Point maxM = tinhP(max_point, huongM, K1*vantocM);
        // The north arm is shorter (0.85w) than the other three arms, and the "0˚" label is drawn
        // at its end.
        Point maxN = tinhP(max_point, 0, w*0.85);
        Point maxE = tinhP(max_point, 90, w);
        Point maxS = tinhP(max_point, 180, w);
        Point maxW = tinhP(max_point, 270, w);
        //vẽ khung chữ thập
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine(0, 0, maxN.x, maxN.y, mPaint);
        mCanvas.drawLine(0, 0, maxE.x, maxE.y, mPaint);
        mCanvas.drawLine(0, 0, maxS.x, maxS.y, mPaint);
        mCanvas.drawLine(0, 0, maxW.x, maxW.y, mPaint);
        mPaint.setTextSize(25);
        mCanvas.drawText("" + 0 + "˚", maxN.x, maxN.y, mPaint);
        // vitricuoiA leaves its result in tinh.POS2lat and POS2long, so each result is copied
        // right away before the next call overwrites it. lxDrome then leaves DIRlxDrome, which is
        // used as the relative-motion arrow angle.
        tinh.vitricuoiA(0, 0, vantocK * K1, huongK);
        double K2lat = tinh.POS2lat, K2long = tinh.POS2long;
        tinh.vitricuoiA(0, 0, vantocM * K1, huongM);
        double M2lat = tinh.POS2lat, M2long = tinh.POS2long;
        tinh.lxDrome(K2lat, K2long, M2lat, M2long);
        double angle_ro = tinh.DIRlxDrome;
        // maxSro is the end of the own ship's run from M0 along huongM over tm. maxVro is the end
        // of the target's run from K along huongK.
        Point maxSro = tinhP(maxM0,huongM,K2*S2);
        Point maxVro = tinhP(max_point,huongK,K2*S1);
        // Markers use cr = w/5. wa = 2 gives the orange-circle colour for the own ship and wa = 1
        // gives the other colour for the target.
        vetauA(maxSro, huongM, w / 5, 2, vantocM);
        vetauA(maxVro, huongK, w / 5, 1, vantocK);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColorPrimary);
        mPaint.setStrokeWidth(1);
        //vẽ hro M0->M1
        mCanvas.drawLine(maxM0.x, maxM0.y, maxM1.x, maxM1.y, mPaint);

        // An arrowhead is drawn only when M0 and M1 differ; identical points give no relative
        // direction.
        if (( D0 != D1 ) || ( PC0 != PC1))
        {
            //vẽ mũi tên lxdrome:
            vetamgiac(maxM1, angle_ro, w);
        }

        //vẽ Vk hướng K
        mPaint.setColor(mColorBlue);
        mPaint.setStrokeWidth(2);
        mCanvas.drawLine(0, 0, maxK.x, maxK.y, mPaint);
        if (vantocK != 0) {
            vetamgiac(maxK, huongK, w);
        }

        mPaint.setStrokeWidth(1);
        //vẽ Vm hướng M
        mPaint.setColor(mColorAccent);
        mPaint.setStrokeWidth(2);
        mCanvas.drawLine(0, 0, maxM.x, maxM.y, mPaint);
        if (vantocM != 0) {
            vetamgiac(maxM, huongM, w);
        }

        mPaint.setStrokeWidth(1);
        mPaint.setColor(mColorPrimary);
        ///vẽ Vr vecto chồn
        mPaint.setStrokeWidth(2);
        mCanvas.drawLine(maxK.x, maxK.y, maxM.x, maxM.y, mPaint);
        if (( D0 != D1 ) || ( PC0 != PC1))
        {
            //vẽ mũi tên Vro:
            vetamgiac(maxM, angle_ro, w);
        }
        mPaint.setStrokeWidth(1);
        mPaint.setColor(mColorBlack);
        // These lines link M1 and K to the run end points, closing the figure between the observed
        // and travelled positions.
        mCanvas.drawLine(maxM1.x, maxM1.y, maxSro.x, maxSro.y, mPaint);
        mCanvas.drawLine(maxVro.x, maxVro.y, maxSro.x, maxSro.y, mPaint);
        mCanvas.drawLine(maxM1.x, maxM1.y, max_point.x, max_point.y, mPaint);
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(maxM0.x, maxM0.y, maxSro.x, maxSro.y, mPaint);
        mPaint.setColor(mColorBlue);
        mCanvas.drawLine(max_point.x, max_point.y, maxVro.x, maxVro.y, mPaint);


        mPaint.setColor(mColorBlack);
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.FILL);
        // The dots are drawn last so they sit on top of the lines. Their radius is w/120 in
        // integer division, so w = 300 gives 2 px.
        mCanvas.drawCircle(maxM0.x, maxM0.y, w / 120, mPaint); //M0
        mCanvas.drawCircle(maxM1.x, maxM1.y, w / 120, mPaint); //M1

    }
    /**
     * Draws a ship marker at p1: a circle of radius cr/8 in a colour chosen by wa, plus a black
     * arrow toward hu. The arrow stem is one sixth of the ship's K1-scaled velocity vector, with
     * two wings of length cr/12. It reads K1, so K1 must already be set.
     */
    public void vetauA(Point p1,double hu, double cr, int wa, double vantoc){
        //OA
        Path path = new Path();
        Paint paint = new Paint();
        if (wa==1) {paint.setColor(mColorXanh);} else {paint.setColor(mColorDacam);}
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        mCanvas.drawCircle(p1.x, p1.y, (float)cr/8, paint);
        double hu180 = tinh.azimuth_reverse(hu);
        // The stem length scales with speed, e.g. K1 = 17.5 and vantoc = 12 give about 35 px.
        Point pvuong2 = tinhP(p1,hu,K1*vantoc/6);
        double  hu40 = tinh.handle_angle(hu180+40);
        double hu320 = tinh.handle_angle(hu180-40);
        Point pgoc50m1 = tinhP(pvuong2,hu40, cr/12);
        Point pgoc50m2 = tinhP(pvuong2,hu320, cr/12);
        paint.setStrokeWidth(2);
        path.moveTo(p1.x, p1.y);
        path.lineTo(pvuong2.x,pvuong2.y);
        path.lineTo(pgoc50m1.x,pgoc50m1.y);

        // moveTo starts a second stroke from the stem tip, so the two wings are drawn as separate
        // lines rather than one connected polyline.
        path.moveTo(pvuong2.x,pvuong2.y);
        path.lineTo(pgoc50m2.x,pgoc50m2.y);
        path.close();
        paint.setColor(mColorBlack);
        mCanvas.drawPath(path, paint);
    }
    /**
     * Draws the maneuvering board: 36 spokes, ten rings, K at the centre with VK and VM drawn from
     * it, M0 and M1 plotted at scale K2, and the relative vector from the tip of VK to the tip of
     * VM.
     */
    private void drawSomething(View view) {
        mImageView.setBackgroundResource(R.drawable.pv3b);
        int imageWidth = view.getWidth();
        int imageHeight = view.getHeight();
        int w =  imageWidth / 2;
        int h =  imageHeight / 2;
        double MAXv = Math.max(this.vantocM, this.vantocK);
        // The faster ship's vector spans 0.7 of the half-width, e.g. w = 300 and a top speed of 12
        // give K1 = 17.5. K2 maps the larger of D0 and D1 to 0.5w.
        K1 = 0.7*w / MAXv;
        K2 = 0.5*w /Math.max(D0,D1);
        mBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        mCanvas  = new Canvas(mBitmap);
        mCanvas.translate(w, h);
        mPaint.setAntiAlias(true);
        Point max_point = new Point(0, 0);  //toạ độ tâm
        // The rings are spaced (w - 5)/10 apart in integer division. With w = 300 the spacing is
        // 29 and the outer ring is 290 px.
        int circle_radius = (w - 5) / 10;
        //vẽ khung chữ thập
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(1);

        // The spokes run every 10°, from 0 to 350, each labelled with its angle at its outer end.
        for (int i=0; i<36; i++){
            int angle = i*10;
            Point maxP = tinhP(max_point, angle, w-20);
            mCanvas.drawLine(0, 0, maxP.x, maxP.y, mPaint);
            mCanvas.drawText("" + angle, maxP.x, maxP.y, mPaint);
        }
        ///vẽ vòng tròn lớn:
        mPaint.setStyle(Paint.Style.STROKE);
        for (int i = 1; i < 11; i++) {
            // Draw circle
            mCanvas.drawCircle(0, 0, i * circle_radius, mPaint);
        }

        //vẽ Vk hướng K
        mPaint.setColor(mColorBlue);
        mPaint.setStrokeWidth(2);
        Point maxK = tinhP(max_point, huongK,K1*vantocK);
        mCanvas.drawLine(0, 0, maxK.x, maxK.y, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        if (vantocK != 0) {
            vetamgiac(maxK, huongK, w);
        }
        mPaint.setColor(mColorBlack);
        mPaint.setStrokeWidth(1);
        //vẽ M0
        Point maxM0 = tinhP(max_point, tinh.azimuth_reverse(PC0),K2*D0);
        mPaint.setColor(mColorAccent);
        mPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawCircle(maxM0.x, maxM0.y, w / 120, mPaint); //M0
        //vẽ M1
        Point maxM1 = tinhP(max_point, tinh.azimuth_reverse(PC1),K2*D1);
        mCanvas.drawCircle(maxM1.x, maxM1.y, w / 120, mPaint); //M1
        //vẽ hro M0->M1
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(maxM0.x, maxM0.y, maxM1.x, maxM1.y, mPaint);


        //vẽ Vm hướng M
        Point maxM = tinhP(max_point, huongM,K1*vantocM);
        mPaint.setColor(mColorAccent);
        mPaint.setStrokeWidth(2);
        mCanvas.drawLine(0, 0, maxM.x, maxM.y, mPaint);
        if (vantocM != 0) {
            vetamgiac(maxM, huongM, w);
        }


        ///vẽ Vr vecto chồn
        mPaint.setColor(mColorPrimary);

        // This segment joins the tip of VK to the tip of VM, forming the velocity triangle from
        // the help text.
        mCanvas.drawLine(maxK.x, maxK.y, maxM.x, maxM.y, mPaint);
        // Here the raw speeds go to vitricuoiA, not K1-scaled ones. Each POS2 pair is copied
        // before the next call overwrites it, and DIRlxDrome then gives the arrow angle.
        tinh.vitricuoiA(0,0,vantocK,huongK);
        double K2lat = tinh.POS2lat, K2long = tinh.POS2long;
        tinh.vitricuoiA(0,0,vantocM,huongM);
        double M2lat = tinh.POS2lat, M2long = tinh.POS2long;
        tinh.lxDrome(K2lat,K2long,M2lat,M2long);
        mPaint.setColor(mColorPrimary);
        mPaint.setStyle(Paint.Style.FILL);
        // Both relative-motion arrowheads, at M1 and at the tip of VM, are drawn only when M0 and
        // M1 differ.
        if (( D0 != D1 ) || ( PC0 != PC1))
        {
            //vẽ mũi tên lxdrome:
            vetamgiac(maxM1,  tinh.DIRlxDrome, w);
        }
        if (( D0 != D1 ) || ( PC0 != PC1))
        {
            //vẽ mũi tên Vro:
            vetamgiac(maxM,  tinh.DIRlxDrome, w);
        }

        // Vm:
        mPaint.setColor(mColorAccent);
        mPaint.setStyle(Paint.Style.FILL);
        // Thin course lines of fixed length 0.8w are always drawn with arrowheads. This keeps both
        // courses visible even when a speed of zero leaves no arrowhead on its velocity vector.
        double chieu_dai_mui_ten=0.8*w;
        Point maxPtM =tinhP(max_point,huongM,chieu_dai_mui_ten);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine(0, 0, maxPtM.x, maxPtM.y, mPaint);
        vetamgiac(maxPtM, huongM, w);
        //Vk:
        mPaint.setColor(mColorBlue);
        Point maxPtK =tinhP(max_point,huongK,chieu_dai_mui_ten);
        mCanvas.drawLine(0, 0, maxPtK.x, maxPtK.y, mPaint);
        vetamgiac(maxPtK, huongK, w);
        //nhãn đường và điểm
        mPaint.setColor(mColorBlack);
        mCanvas.drawText("M0", maxM0.x+10, maxM0.y, mPaint);
        mCanvas.drawText("M1", maxM1.x+10, maxM1.y, mPaint);
        mCanvas.drawText("K", max_point.x, max_point.y-10, mPaint);


    }

    /**
     * Builds a closed five-point outline around p1 for a heading of hu: a nose point cr/4.4 ahead,
     * two points cr/8 off it, and two more cr/3.2 further along azimuth_reverse(hu). It is filled
     * with mPaint in a colour chosen by wa.
     */
    public void vetau(Point p1,double hu, double cr, int wa){
        Path path = new Path();
        double hu180 = tinh.azimuth_reverse(hu);  //hướng tàu thuyền :(tuc3 là mui tàu)
        Point p0 = tinhP(p1,hu, cr/4.4);
        double  hu40 = tinh.handle_angle(hu180+40);
        double hu320 = tinh.handle_angle(hu180-40);
        Point pgoc50m1 = tinhP(p0,hu40, cr/8);
        Point pgoc50m2 = tinhP(p0,hu320, cr/8);
        Point pgoc140m1 = tinhP(pgoc50m1,hu180, cr/3.2);
        Point pgoc140m2 = tinhP(pgoc50m2,hu180, cr/3.2);
        path.moveTo(p0.x, p0.y);
        path.lineTo(pgoc50m1.x,pgoc50m1.y);
        path.lineTo(pgoc140m1.x,pgoc140m1.y);
        path.lineTo(pgoc140m2.x,pgoc140m2.y);
        path.lineTo(pgoc50m2.x,pgoc50m2.y);
        path.close();
        if (wa==1) {mPaint.setColor(mColorXanh);} else {mPaint.setColor(mColorDacam);}
        mCanvas.drawPath(path, mPaint);
    }


    /**
     * Draws an arrowhead whose tip is at p1, using mPaint's current colour and style. The base
     * point lies cr/60 from p1 along azimuth_reverse(hu), and the two wing points lie cr/110 from
     * the base at ±60° from that angle. With cr = w = 300, the base is 5 px back and each wing is
     * about 2.7 px long.
     */
    public void vetamgiac(Point p1,double hu, double cr){
        double hu180 = tinh.azimuth_reverse(hu);
        double hu60 = tinh.handle_angle(hu180+60);
        double hu320 = tinh.handle_angle(hu180-60);
        Point pvuong2 = tinhP(p1,hu180,cr/60);
        Point pgoc50m1 = tinhP(pvuong2,hu60, cr/110);
        Point pgoc50m2 = tinhP(pvuong2,hu320, cr/110);
        Path path = new Path();
        path.moveTo(p1.x, p1.y);
        path.lineTo(pgoc50m1.x,pgoc50m1.y);
        path.lineTo(pvuong2.x,pvuong2.y);
        path.lineTo(pgoc50m2.x,pgoc50m2.y);
        path.close();
        mCanvas.drawPath(path, mPaint);
    }


    /**
     * Returns p1 shifted by length canh at compass angle goc, in degrees clockwise from screen-up.
     * x uses sin and y uses negative cos, each rounded to whole pixels. For example, goc 90 and
     * canh 100 give (+100, 0), and goc 0 and canh 50 give (0, -50).
     */
    private Point tinhP(Point p1, double goc, double canh){
        double p1x = Math.sin(Math.toRadians(goc))*canh;
        double p1y = -1*Math.cos(Math.toRadians(goc))*canh;
        long l1x = Math.round(p1x);
        long l1y = Math.round(p1y);
        p1x = (double) l1x;
        p1y = (double) l1y;
        Point p2x = new Point(p1.x+(int)p1x, p1.y+(int)p1y);
        return p2x;
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The action-bar up arrow behaves like Back, and returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }
    /**
     * Expects a bundle under BUNDLE holding at least nine doubles: own course and speed, target
     * course and speed, the interval in minutes, PC0, PC1, D0 and D1.
     */
    private void setDataByBundleArr() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(BUNDLE);
        final String title = bundle.getString(TITLE);
        final double description[] = bundle.getDoubleArray(DESCRIPTION);
        huongM = description[0];
        vantocM = description[1];
        tvHm.setText(getString(R.string.lblHUONG)+ " "+huongM+"º");
        tvVm.setText(getString(R.string.lblVANTOC)+" "+vantocM+" "+getString(R.string.lblMh));
        huongK= description[2];
        vantocK= description[3];
        // The interval arrives in minutes and is kept in hours, e.g. 30 becomes 0.5, so speed × tm
        // gives distance.
        tm= description[4]/60;
        PC0= description[5];PC1= description[6];
        D0=description[7];D1=description[8];

    }



}
