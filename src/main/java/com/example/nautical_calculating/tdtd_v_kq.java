/*
 * Solves a maneuvering-board problem in which ship M must move relative to target ship K between
 * two bearing/distance fixes, and draws the solution on a bitmap. onCreate makes the ImageView
 * square, loads the passed array into the double fields through setDataByBundleArr, and wires
 * three buttons. One button draws the relative-motion construction with step-by-step help text. A
 * second draws both ships' runs over the elapsed time, and the third forwards a subset of the
 * values to tranhva_v_map. Each drawing method sets the scale fields K1 and K2 and replaces
 * mBitmap and mCanvas, which vetauA, vetamgiac and vetau draw on, so those helpers need a drawing
 * method to have run first.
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

public class tdtd_v_kq extends AppCompatActivity {
    /**
     * Keys shared by setDataByBundleArr and byBundleArr2: the array travels under DESCRIPTION
     * inside a nested Bundle stored under BUNDLE.
     */
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";

    /**
     * Headings and bearings are in degrees and tm is in hours; K1 (pixels per speed unit) and K2
     * (pixels per distance unit) are recomputed on every draw.
     */
    private double D1, D0, PC1, PC0, vantocK, K2, huongK, K1, huongM, tm, vantocM;

    private int mColorPrimary, mColorAccent, mColorBlack, mColorBlue, mColorXanh, mColorGreen, mColorDacam;
    TextView tvTm;
    ImageButton imageButtonHD, imageButtonMap, imageButtonLVD;
    TextView tvHm, tvHelp;

    // declaring objects of Paint and imageview class
    private Paint mPaint = new Paint();
    private Paint mPaintText = new Paint(Paint.UNDERLINE_TEXT_FLAG);
    private ImageView mImageView;
    /**
     * mBitmap and mCanvas are replaced on each draw, and the canvas origin is moved to the bitmap
     * centre, which is where K sits.
     */
    private Bitmap mBitmap;
    private Canvas mCanvas;
    TinhToan tinh = new TinhToan();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleHelper.onAttach before the activity uses it, so
        // strings and the language check in the help listener follow that context's locale.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdtd_v_kq);

        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD4));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // declaring width and height
        // for our canvas
        int height;
        int width;
        tvHm = (TextView) findViewById(R.id.textViewTDTD_V_kq_H);
        tvTm = (TextView) findViewById(R.id.textViewTDTD_V_kq_T);
        imageButtonLVD = (ImageButton) findViewById(R.id.imagebuttonTDTD_V_LVD);
        imageButtonHD = (ImageButton) findViewById(R.id.imagebuttonTDTD_V_HD);
        imageButtonMap = (ImageButton) findViewById(R.id.imagebuttonTDTD_V_MAP);
        mImageView = (ImageView) findViewById(R.id.imageviewTDTD_V);
        tvHelp = (TextView) findViewById(R.id.textViewHelp);



        // getting the height and
        // width of our canvas

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        height = displayMetrics.heightPixels;
        // Both sides of the ImageView take the screen width less 20 pixels, giving a square area
        // whose centre the drawing methods use as K's position.
        width = displayMetrics.widthPixels-20;



        // setting height and
        // width of imageview
        mImageView.getLayoutParams().height = width;
        mImageView.getLayoutParams().width = width;

        mColorAccent = ResourcesCompat.getColor(getResources(), R.color.colorAccent, null);
        mColorPrimary = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        mColorBlack = ResourcesCompat.getColor(getResources(), R.color.colorDen, null);
        mColorBlue = ResourcesCompat.getColor(getResources(), R.color.colorBlue, null);
        mColorXanh = ResourcesCompat.getColor(getResources(), R.color.colorXanhBiec, null);
        mColorGreen = ResourcesCompat.getColor(getResources(), R.color.colorGreen, null);
        mColorDacam = ResourcesCompat.getColor(getResources(), R.color.colorDacam, null);

        //hứng dữ liệu
        setDataByBundleArr();

        imageButtonLVD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drawing reads the view's laid-out width and height, which are zero until layout
                // has run, so it happens at click time.
                drawSomething(mImageView);

                // Vietnamese help when the locale language is "vi", English otherwise.
                if ("vi".equals(getResources().getConfiguration().locale.getLanguage())) {
                    tvHelp.setText("Các bước dựng hình:\n" +
                            "1.Đặt vị trí tàu mục tiêu K ở tâm lưới;\n\n" +
                            "2.Dựng vector vận tốc tàu mục tiêu VK;\n\n" +
                            "3.Dựng vòng tròn tâm K bán kính vận tốc tàu vận động VM;\n\n" +
                            "4.Đánh dấu điểm M0 (PT0, D0) và điểm M1 (PT1, D1);\n\n" +
                            "5.Nối M0 với M1: tìm được hướng và quãng đường chuyển động tương đối:Hro, Sro;\n\n" +
                            "6.Tịnh tiến đường Hro về đầu mút vector VK cắt vòng tròn vừa dựng tại điểm A;\n\n" +
                            "7.Nối tâm K với A để nhận được tam giác vận tốc với 3 cạnh:VM,VK,Vro, đo hướng vector Vm để xác định hướng vận động của tàu M;\n\n" +
                            "8.Tính thời gian vận động t = Sro/Vro.");

                }else{
                    tvHelp.setText("Graphic steps:\n\n" +
                            "1. Place the target ship K at the center of the maneuvering board;\n\n" +
                            "2. Draw the target ship velocity vector VK;\n\n" +
                            "3. Draw a circle with center K and radius of the own ship velocity VM;\n\n" +
                            "4. Mark point M0 (PT0, D0) and point M1 (PT1, D1);\n\n" +
                            "5. Connect M0 with M1 to get the direction and distance of relative movement: Hro, Sro;\n\n" +
                            "6. Translate line Hro to the end of vector VK to intersect the circle just drawn at point A;\n\n" +
                            "7. Connect center K with A to get a velocity triangle with 3 sides: VM, VK, Vro, measure the direction of vector Vm to determine the course of ship M;\n\n" +
                            "8. Calculate the movement time t = Sro/Vro.\n\n" +
                            "note:\n" +
                            "PT0,D0: initial bearing and distance.\n" +
                            "PT1,D1: final bearing and distance.\n" +
                            "VM:speed of the own ship.\n" +
                            "HTK,VK:course and speed of the target ship.");
                }
            }
        });

        imageButtonHD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the help text, since this picture has no step list.
                tvHelp.setText("");
                drawSomethingH(mImageView);

            }
        });

        imageButtonMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals g = (Globals) getApplication();
                // Records "tdtd_v" on the shared Globals application object before leaving this
                // screen.
                g.setVandong("tdtd_v");
                // Time goes back to minutes for the map screen; the order here (M heading, M
                // speed, K heading, K speed, PC0, D0, minutes) differs from the incoming array,
                // and PC1 and D1 are not sent.
                double[] array = {huongM, vantocM, huongK, vantocK, PC0, D0, tm * 60};
                byBundleArr2("Cu Tèo:", array);

            }
        });

        tinh.ImageTayLVD(imageButtonLVD);
        tinh.ImageTayHD(imageButtonHD);
        tinh.ImageTayMAP(imageButtonMap);
    }

    /**
     * Packs the title and array into a Bundle under BUNDLE with the same TITLE and DESCRIPTION
     * keys this activity reads, then starts tranhva_v_map.
     */
    private void byBundleArr2(String string, double[] data) {
        Intent intent = new Intent(tdtd_v_kq.this, tranhva_v_map.class);
        Bundle bundle = new Bundle();

        bundle.putString(TITLE, string);
        bundle.putDoubleArray(DESCRIPTION, data);
        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);
    }

    private void drawSomethingH(View view) {
        mImageView.setBackgroundResource(R.drawable.pv3b);

        int width = view.getWidth();
        int height = view.getHeight();
        int mx = width / 2;
        int my = height / 2;

        //tính hệ số K1
        double tocdomax = Math.max(vantocM, this.vantocK);
        // K1 maps the faster speed to 70% of the half-width: with mx 500 and speeds 12 and 8, K1 =
        // 350/12 ≈ 29.2 px per unit, so K's 8-unit vector is about 233 px long.
        K1 = mx * 0.7 / tocdomax;

        //Tính hệ số K2
        double d1 = this.vantocK * tm;
        // d1 and d2 are the distances each ship covers in tm hours; speed 12 for tm 0.5 gives 6.
        double d2 = vantocM * tm;
        // K2 fits the largest of the two fix distances and the two run distances into half the
        // half-width, so every plotted track stays on the board.
        K2 = mx * 0.5 / Math.max(Math.max(D0, D1), Math.max(d1, d2));

        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        mCanvas = new Canvas(mBitmap);
        // Translating by (mx, my) puts K at the bitmap centre, so tinhP offsets from (0,0) land
        // there.
        mCanvas.translate(mx, my);

        mPaint.setAntiAlias(true);
        int steps = (mx - 5) / 5;
        //Tính góc phương vị hai chiều M0-Mo(reverse 180)
        double PC0r = tinh.azimuth_reverse(PC0);
        // M's initial and final positions are plotted from K along the bearings azimuth_reverse
        // returns for PC0 and PC1, at D0 and D1 scaled by K2.
        double PC1r = tinh.azimuth_reverse(PC1);

        // m0 is the origin at K; the local Point named K1 below holds the tip of K's velocity
        // vector and shadows the scale field, which is therefore written this.K1.
        Point m0 = new Point();
        m0.set(0, 0);

        //Điểm M0
        Point M0 = tinhP(m0, PC0r, D0 * K2);

        //Điểm M1
        Point M1 = tinhP(m0, PC1r, D1 * K2);

        //Điểm K1 là đầu mũi vector mũi vector tốc độ
        Point K1 = tinhP(m0, huongK, vantocK * this.K1);

        //Điểm A là đầu mũi vector mũi vector tốc độ tàu M
        Point pA = tinhP(m0, huongM, vantocM * this.K1);
        // Reference lines run north, east, south and west from K; north stops at 0.85·mx, where
        // the 0˚ label is drawn.
        Point pHBac = tinhP(m0, 0, mx * 0.85);
        Point pD1 = tinhP(m0, 90, mx * 1.0);
        Point pD2 = tinhP(m0, 180, mx * 1.0);
        Point pD3 = tinhP(m0, 270, mx * 1.0);

        //Đường phương vị 0,90,180,270-điểm pHB,pD1,pD2,pD3
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine(0, 0, pHBac.x, pHBac.y, mPaint);
        mCanvas.drawLine(0, 0, pD1.x, pD1.y, mPaint);
        mCanvas.drawLine(0, 0, pD2.x, pD2.y, mPaint);
        mCanvas.drawLine(0, 0, pD3.x, pD3.y, mPaint);

        mPaint.setTextSize(25);
        mCanvas.drawText("0˚", pHBac.x, pHBac.y, mPaint);

        //Hàm tính đường lx
        tinh.vitricuoiA(0, 0, vantocK*this.K1, huongK);
        // vitricuoiA reports through POS2lat and POS2long, so each result is copied out before the
        // next call; lxDrome's DIRlxDrome for the pair (K's scaled velocity tip, M's) gives the
        // direction used for the arrows on the relative side and at M1.
        double lat1 = tinh.POS2lat;
        double lng1 = tinh.POS2long;
        tinh.vitricuoiA(0, 0, vantocM*this.K1, huongM);
        double lat2 = tinh.POS2lat;
        double lng2 = tinh.POS2long;
        tinh.lxDrome(lat1,lng1,lat2,lng2);
        double HlxDrome = tinh.DIRlxDrome;

        //Đường tương đối từ M0 (vm) đến tàu M (đã cập nhật)
        Point ptuongdoiM = tinhP(M0, huongM, d2 * this.K2);

        //Đường tương đối từ M0 (vm) đến tàu K (đã cập nhật)
        Point ptuongdoiK = tinhP(m0, huongK, d1 * this.K2);

        // ptuongdoiM is M after running d2 along its heading from M0, ptuongdoiK is K after
        // running d1 from the centre; canhvetau, a fifth of mx, sets the ship symbol size.
        int canhvetau = (mx / 5);

        // Type 2 draws M's symbol with an mColorDacam circle, type 1 draws K's with mColorXanh.
        vetauA(ptuongdoiM, huongM, canhvetau, 2, vantocM);//tàu nước ta
        vetauA(ptuongdoiK, huongK, canhvetau, 1, vantocK);//tàu nước ngoài


        mPaint.setColor(this.mColorPrimary);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine(M0.x, M0.y, M1.x, M1.y, mPaint);
        // The relative-motion line M0→M1 gets its arrowhead at M1, pointing along HlxDrome.
        vetamgiac(M1, HlxDrome, mx * 1.0);

        mPaint.setColor(mColorBlue);
        mPaint.setStrokeWidth(2);
        mCanvas.drawLine(0, 0, K1.x, K1.y, mPaint);
        // A zero speed gives a zero-length vector, so the arrowhead is skipped; the same test
        // guards M's vector below.
        if (vantocK != 0)
            vetamgiac(K1, huongK, mx * 1.0);

        //Vòng tròn bán kính vận tốc M
        mPaint.setStrokeWidth(1);
        mPaint.setColor(mColorAccent);
        mPaint.setStyle(Paint.Style.STROKE);


        // Circle of radius VM·K1 around K: every course of M puts its velocity tip on this circle.
        mCanvas.drawCircle(m0.x, m0.y, (float) (vantocM * (this.K1)), mPaint);

        //Kẻ đường vector vận tốc M
        mPaint.setColor(mColorAccent);
        mPaint.setStrokeWidth(2);
        mPaint.setStyle(Paint.Style.FILL);


        mCanvas.drawLine(0, 0, pA.x, pA.y, mPaint);
        if (vantocM != 0)
            vetamgiac(pA, huongM, mx * 1.0);

        //Vẽ vector H1
        mPaint.setStrokeWidth(1);
        mPaint.setColor(mColorPrimary);
        mPaint.setStrokeWidth(2);
        mCanvas.drawLine(K1.x, K1.y, pA.x, pA.y, mPaint);
        // The side from K's velocity tip to M's closes the velocity triangle; its arrowhead uses
        // the same direction as the M0→M1 line.
        vetamgiac(pA, HlxDrome, mx * 1.0);

        //Nối M1 với vị trí tương đối của tàu M và tàu K.
        mPaint.setStrokeWidth(1);
        mPaint.setColor(mColorBlack);
        // Black lines join the final fix M1 and K's run position to M's run position, and M1 back
        // to K.
        mCanvas.drawLine(M1.x, M1.y, ptuongdoiM.x, ptuongdoiM.y, mPaint);
        mCanvas.drawLine(ptuongdoiK.x, ptuongdoiK.y, ptuongdoiM.x, ptuongdoiM.y, mPaint);
        mCanvas.drawLine(M1.x, M1.y, m0.x, m0.y, mPaint);
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(M0.x, M0.y, ptuongdoiM.x, ptuongdoiM.y, mPaint);

        mPaint.setColor(mColorBlue);
        mCanvas.drawLine(m0.x, m0.y, ptuongdoiK.x, ptuongdoiK.y, mPaint);


        mPaint.setColor(mColorBlack);
        mPaint.setStrokeWidth(2);
        mPaint.setStyle(Paint.Style.FILL);

        // mx/120 is integer division: mx 500 gives dots of radius 4, and any mx below 120 gives
        // radius 0.
        mCanvas.drawCircle(M0.x, M0.y, mx / 120, mPaint);
        mCanvas.drawCircle(M1.x, M1.y, mx / 120, mPaint);


    }

    private void drawSomething(View view) {
        mImageView.setBackgroundResource(R.drawable.pv3b);

        int width = view.getWidth();
        int height = view.getHeight();
        int mx = width / 2;
        int my = height / 2;

        //tính hệ số K1
        double tocdomax = Math.max(vantocM, this.vantocK);
        K1 = mx * 0.7 / tocdomax;

        //Tính hệ số K2
        K2 = mx * 0.5 / Math.max(D1, D0);

        // In this construction K2 uses only the fix distances: D0 10, D1 4 and mx 500 give K2 =
        // 250/10 = 25 px per unit, so M0 sits 250 px from K.
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        mCanvas = new Canvas(mBitmap);
        mCanvas.translate(mx, my);

        mPaint.setAntiAlias(true);
        // steps spaces ten range rings out to about mx-5: with mx 500, steps is 49 and the outer
        // ring's radius is 490.
        int steps = (mx - 5) / 10;
        int angle = 0;
        Point m0 = new Point();
        m0.set(0, 0);//de trung voi mo ban chinh

        //VẼ PHƯƠNG VỊ.S
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(1);
        // 36 spokes at 10° intervals, each ending 20 px inside the half-width, where its degree
        // label is drawn.
        for (int i = 0; i < 36; i++) {
            angle = i * 10;
            Point pe = tinhP(m0, angle, mx - 20);
            mCanvas.drawLine(0, 0, pe.x, pe.y, mPaint);
            mCanvas.drawText(angle + "", pe.x, pe.y, mPaint);
        }

        //Vẽ vòng tròn
        mPaint.setStyle(Paint.Style.STROKE);
        for (int i = 1; i < 11; i++) {
            mCanvas.drawCircle(0, 0, i * steps, mPaint);
        }
        //Vẽ vector mũi tên K



        mPaint.setColor(mColorBlue);
        mPaint.setStrokeWidth(2);

        // pk is the tip of K's velocity vector, the starting corner of the velocity triangle.
        Point pk = tinhP(m0, huongK, vantocK * this.K1);

        mCanvas.drawLine(0, 0, pk.x, pk.y, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        if (vantocK != 0)
            vetamgiac(pk, huongK, mx * 1.0);
        //Vẽ điểm M0
        mPaint.setColor(mColorBlack);
        mPaint.setStrokeWidth(1);
        Point PM0 = tinhP(m0, tinh.azimuth_reverse(PC0), D0 * K2);
        mPaint.setColor(mColorAccent);

        mPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawCircle(PM0.x, PM0.y, mx / 120, mPaint);

        Point PM1 = tinhP(m0, tinh.azimuth_reverse(PC1), D1 * K2);
        mCanvas.drawCircle(PM1.x, PM1.y, mx / 120, mPaint);


        //Vẽ Đường tương đối
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(PM0.x, PM0.y, PM1.x, PM1.y, mPaint);

        //Vẽ vector vận tốc tàu M

        Point pm = tinhP(m0, huongM, vantocM * K1);
        mPaint.setStrokeWidth(2);
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(0, 0, pm.x, pm.y, mPaint);

        if (vantocM != 0)
            vetamgiac(pm, huongM, mx * 1.0);
        mCanvas.drawText("A", pm.x + 10, pm.y, mPaint);
        //Tam giác vận tốc
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(pk.x, pk.y, pm.x, pm.y, mPaint);
        //Hướng lx của hai tàu
        tinh.vitricuoiA(0, 0, vantocK, huongK);
        // Here vitricuoiA receives unscaled speeds, not K1-scaled ones as in drawSomethingH; the
        // resulting direction sets the arrowheads at M1 and at M's velocity tip.
        double lat1 = tinh.POS2lat;
        double lng1 = tinh.POS2long;
        tinh.vitricuoiA(0, 0, vantocM, huongM);
        double lat2 = tinh.POS2lat;
        double lng2 = tinh.POS2long;
        tinh.lxDrome(lat1, lng1, lat2, lng2);
        double HCPAcuaM = tinh.DIRlxDrome;
        mPaint.setColor(mColorPrimary);
        mPaint.setStyle(Paint.Style.FILL);
        // FILL before the arrowheads so vetamgiac fills them; STROKE afterwards so the speed
        // circle is drawn as an outline.
        vetamgiac(PM1, HCPAcuaM, mx * 1.0);
        vetamgiac(pm, HCPAcuaM, mx * 1.0);
        mPaint.setStyle(Paint.Style.STROKE);
        //Vẽ mũi tên vector vận tốc tàu M
        mPaint.setColor(mColorAccent);
        mPaint.setStrokeWidth(1);
        //Vòng tròn
        mCanvas.drawCircle(0, 0, (float) (vantocM * K1), mPaint);
        //Tàu M
        Point tauM = tinhP(m0, huongM, mx * 0.8);
        // tauM extends M's course line to 0.8·mx from K, with an arrowhead at its end.
        mPaint.setColor(mColorAccent);
        mPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawLine(0, 0, tauM.x, tauM.y, mPaint);
        vetamgiac(tauM, huongM, mx * 1.0);//Tàu nước ta


        //Đánh dấu K
        mPaint.setColor(mColorBlack);
        mPaint.setStrokeWidth(1);
        // K is labelled above the centre, and M0 and M1 to the right of their dots.
        mCanvas.drawText("K", m0.x, m0.y - 10, mPaint);
        mCanvas.drawText("M1", PM1.x + 12, PM1.y, mPaint);
        mCanvas.drawText("M0", PM0.x + 10, PM0.y, mPaint);


    }
    /**
     * Draws a ship symbol: a circle of radius chieudai/8 at pM coloured by i, then in black a
     * course line of length v·K1/6 along angle with two barbs of chieudai/12 turned ±40° from the
     * reversed heading. It uses its own Paint, so mPaint is untouched. With K1 29.2 and v 12 the
     * line is about 58 px.
     */
    public void vetauA(Point pM, double angle, double chieudai, int i, double v) {
        Path path = new Path();
        Paint mt = new Paint();
        if (i == 1) {
            mt.setColor(mColorXanh);
        } else {
            mt.setColor(mColorDacam);
        }
        mt.setStrokeWidth(2);
        mt.setStyle(Paint.Style.STROKE);
        mCanvas.drawCircle(pM.x, pM.y, (float) chieudai / 8, mt);
        double angleReverse = tinh.azimuth_reverse(angle);
        Point p1 = tinhP(pM, angle, v*K1/6);
        Point p2 = tinhP(p1, tinh.handle_angle(angleReverse + 40), chieudai / 12);
        Point p3 = tinhP(p1, tinh.handle_angle(angleReverse - 40), chieudai / 12);
        mt.setStrokeWidth(2);
        path.moveTo(pM.x, pM.y);
        path.lineTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.moveTo(p1.x, p1.y);
        path.lineTo(p3.x, p3.y);
        // close() ends the contour started at p1, drawing the segment from p3 back to p1.
        path.close();
        mt.setColor(mColorBlack);
        mCanvas.drawPath(path, mt);

    }

    /**
     * Builds a five-sided hull: bow p1 at chieudai/4.4 along angle from pM, shoulders p2 and p3 at
     * ±40° from the reverse, and stern corners p4 and p5 a further chieudai/3.2 back along the
     * reversed heading; mPaint keeps its current style and takes a colour chosen by i.
     */
    public void vetau(Point pM, double angle, double chieudai, int i) {
        Path path = new Path();
        double angleReverse = tinh.azimuth_reverse(angle);
        Point p1 = tinhP(pM, angle, chieudai / 4.4);
        Point p2 = tinhP(p1, tinh.handle_angle(angleReverse + 40), chieudai / 8);
        Point p3 = tinhP(p1, tinh.handle_angle(angleReverse - 40), chieudai / 8);
        Point p4 = tinhP(p2, angleReverse, chieudai / 3.2);
        Point p5 = tinhP(p3, angleReverse, chieudai / 3.2);
        path.moveTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p4.x, p4.y);
        path.lineTo(p5.x, p5.y);
        path.lineTo(p3.x, p3.y);
        path.close();
        if (i == 1) {
            mPaint.setColor(mColorXanh);
        } else {
            mPaint.setColor(mColorDacam);
        }
        mCanvas.drawPath(path, mPaint);

    }

    /**
     * Arrowhead with its tip at pM pointing along angle: pmuiten is chieudai/60 back along the
     * reversed heading, with barbs of chieudai/110 at ±60° from it. With chieudai 500 the notch is
     * about 8 px back and the barbs about 5 px. It uses mPaint as the caller left it, so colour
     * and style must be set first.
     */
    public void vetamgiac(Point pM, double angle, double chieudai) {
        double angleReverse = tinh.azimuth_reverse(angle);
        double angleHQ = tinh.handle_angle(angleReverse + 60);
        double angleHQ2 = tinh.handle_angle(angleReverse - 60);
        Point pmuiten = tinhP(pM, angleReverse, chieudai / 60);
        Point pQ = tinhP(pmuiten, angleHQ, chieudai / 110);
        Point pR = tinhP(pmuiten, angleHQ2, chieudai / 110);
        Path path = new Path();
        path.moveTo(pM.x, pM.y);
        path.lineTo(pQ.x, pQ.y);
        path.lineTo(pmuiten.x, pmuiten.y);
        path.lineTo(pR.x, pR.y);
        path.close();
        mCanvas.drawPath(path, mPaint);

    }

    /**
     * Converts a compass heading (degrees clockwise from north) and a length into a screen point
     * offset from m0, with y negated because screen y grows downward. Heading 90 and length 100
     * give (m0.x+100, m0.y), and heading 0 gives (m0.x, m0.y-100). Each offset is rounded to whole
     * pixels separately.
     */
    private Point tinhP(Point m0, double huong, double chieudai) {
        double x = Math.sin(Math.toRadians(huong)) * chieudai;
        double y = Math.cos(Math.toRadians(huong)) * (-1 * chieudai);
        double x0, y0;
        x0 = Math.round(x);
        y0 = Math.round(y);
        Point P = new Point(m0.x + (int) x0, m0.y + (int) y0);
        return P;
    }

    private void setDataByBundleArr() {
        //lấy dữ liệu gửi đến
        Intent intent = getIntent();
        // The caller must supply a Bundle under BUNDLE with at least nine values under
        // DESCRIPTION; the title is read but not stored.
        Bundle bundle = intent.getBundleExtra(BUNDLE);
        bundle.getString(TITLE);
        double[] data = bundle.getDoubleArray(DESCRIPTION);

        huongM = data[0];
        // Input time is in minutes and tm is in hours: 30 minutes gives tm = 0.5, while the label
        // shows the raw minutes.
        tm = data[1] / 60;
        tvHm.setText(getString(R.string.lblHUONG) + " " + huongM + "º");
        tvTm.setText(getString(R.string.lblThoigian) + " " + data[1] + " " + getString(R.string.lblPhut));

        // The remaining order is K's heading and speed, M's speed, bearings PC0 and PC1, then
        // distances D0 and D1.
        huongK = data[2];
        vantocK = data[3];
        vantocM = data[4];
        PC0 = data[5];
        PC1 = data[6];
        D0 = data[7];
        D1 = data[8];
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like Back and returns to the previous screen.
        onBackPressed();
        return true;
    }

}
