/*
 * Shows a closest-approach result and draws it as a plot. onCreate reads nine doubles from the
 * launching intent's bundle into fields and shows course, time and Dmin as text. It then wires
 * three buttons: one draws a relative-motion plot, one draws a true-motion plot, and one forwards
 * the inputs to the tranhva_v_map activity. Both drawing methods build a new bitmap and canvas,
 * recompute the scale factors K1 and K2, and then call tinhP, vetamgiac and vetauA, which all draw
 * on the shared mCanvas. tinhP, vetamgiac and vetau also share mPaint, so each colour, style or
 * width set on it carries over to later steps until changed.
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

public class tiepcan_dmin_kq extends AppCompatActivity {

    /**
     * Keys for the nested Bundle: the outer intent extra is stored under BUNDLE, and TITLE and
     * DESCRIPTION are keys inside it.
     */
    public static final String BUNDLE = "bundle";
    public static final String DESCRIPTION = "description";
    public static final String TITLE = "title";

    ImageButton imageButtonLVD;
    ImageButton imageButtonHD;
    ImageButton imageButtonMap;

    TextView tvHm;
    TextView tvTm;
    TextView tvDmin;
    /**
     * Own ship's course in degrees, from description[0].
     */
    private double huongM;
    /**
     * Time to closest approach in hours; the bundle carries minutes and setDataByBundleArr divides
     * by 60.
     */
    private double tm;
    private double Dmin;
    TextView tvHelp;

    private ImageView mImageView;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    /**
     * Shared paint reused by nearly every drawing step, so its colour, style, stroke width and
     * text size persist between steps and between redraws.
     */
    private Paint mPaint = new Paint();
    private Paint mPaintText = new Paint(Paint.UNDERLINE_TEXT_FLAG);
    private int mColorPrimary;
    private int mColorAccent;
    private int mColorBlack;
    private int mColorBlue;
    private int mColorXanh;
    private int mColorGreen;
    private  int mColorDacam;

    /**
     * Course and speed of the other ship, plus the initial bearing PCM and distance D0 of point
     * M0.
     */
    private double huongK;
    private double vantocK;
    private  double PCM;
    private  double D0;

    private  double vantocM;
    /**
     * Bearing used with Dmin to place point M1 on the plots.
     */
    private double PCc;

    /**
     * K2 converts distance to pixels and K1 converts speed to pixels; both are set anew by each
     * drawing method, and vetauA reads K1, so it must run after that assignment.
     */
    private double K2;
    private double K1;
    TinhToan tinh = new TinhToan();

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with LocaleHelper.onAttach, so getResources() and the "vi"
        // language check below read from the returned context.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiepcan_dmin_kq);

        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD10));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvHm = findViewById(R.id.textViewTiepcan_Dmin_kq_H);
        tvTm = findViewById(R.id.textViewTiepcan_Dmin_kq_T);
        tvDmin = findViewById(R.id.textViewTiepcan_Dmin_kq_Dmin);
        tvHelp = findViewById(R.id.textViewHelp);

        mImageView = (ImageView) findViewById(R.id.imageviewTiepcan_Dmin);
        // Makes the image view square, with a side of the screen width minus 20 px; the bitmaps
        // later take their size from the laid-out view instead.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels - 20;
        mImageView.getLayoutParams().height = screenWidth;
        mImageView.getLayoutParams().width = screenWidth;

        mColorAccent = ResourcesCompat.getColor(getResources(), R.color.colorAccent, null);
        mColorPrimary = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        mColorBlack = ResourcesCompat.getColor(getResources(), R.color.colorDen, null);
        mColorBlue = ResourcesCompat.getColor(getResources(), R.color.colorBlue, null);
        mColorXanh = ResourcesCompat.getColor(getResources(), R.color.colorXanhBiec, null);
        mColorGreen= ResourcesCompat.getColor(getResources(), R.color.colorGreen, null);
        mColorDacam = ResourcesCompat.getColor(getResources(), R.color.colorDacam, null);

        imageButtonLVD = findViewById(R.id.imagebuttonTiepcan_Dmin_LVD);
        imageButtonHD = findViewById(R.id.imagebuttonTiepcan_Dmin_HD);
        imageButtonMap = findViewById(R.id.imagebuttonTiepcan_Dmin_MAP);

        // Must run before any click handler fires, because every drawing step and the map button
        // read the fields it fills.
        setDataByBundleArr();
        imageButtonLVD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawSomething(mImageView);
                // The relative-motion help text is chosen by the resource locale: Vietnamese for
                // "vi", otherwise English with an added note on the symbols.
                if (("vi".equals(getResources().getConfiguration().locale.getLanguage()))) {
                    tvHelp.setText("Các bước dựng hình:" +
                            "\n\n1. Đặt vị trí tàu mục tiêu (K) ở tâm lưới vận động;" +
                            "\n\n2. Từ tâm lưới vận động dựng vector VK;" +
                            "\n\n3. Đánh dấu điểm M0(PT0,D0);" +
                            "\n\n6. Dựng đường tròn tâm K với bán kính VM;" +
                            "\n\n5. Từ đầu mút vector VK dựng đường thẳng tiếp tuyến với đường tròn vừa dựng tại A;" +
                            "\n\n6. Nối điểm K với điểm A để nhận được tam giác vận tốc : VM,VK và Vro;" +
                            "\n\n7. Đo hướng của vector VM để có được hướng HTM;" +
                            "\n\n8. Từ M0 dựng đường thẳng song song với vector chuyển động tương đối Vro cắt đường HTM tại M1;" +
                            "\n\n9. Độ dài đoạn thẳng KM1 là cự ly ngắn nhất Dmin, độ dài đoạn thẳng M0M1 là khoảng cách chuyển động tương đối Sro;" +
                            "\n\n10. Tính thời gian t = Sro/Vro.");
                } else {
                    tvHelp.setText("Graphic steps:" +
                            "\n\n1. Place the target ship (K) at the center of the motion grid;" +
                            "\n\n2. From the center of the motion grid, construct the vector VK;" +
                            "\n\n3. Mark the point M0(PT0,D0);" +
                            "\n\n6. Construct a circle with center K and radius VM;" +
                            "\n\n5. From the end of the vector VK, construct a line tangent to the circle just constructed at A;" +
                            "\n\n6. Connect point K with point A to obtain the velocity triangle: VM, VK and Vro;" +
                            "\n\n7. Measure the direction of vector VM to obtain the direction HTM;" +
                            "\n\n8. From M0, construct a line parallel to the relative motion vector Vro that intersects the HTM line at M1;" +
                            "\n\n9. The length of the line segment KM1 is the shortest distance Dmin, the length of the line segment M0M1 is the relative motion distance Sro;" +
                            "\n\n10. Calculate the time t = Sro/Vro." +
                            "\n\nnote:" +
                            "\nPT0,D0: initial bearing and distance." +
                            "\nHTM,VM:course and speed of own ship(vector VM)." +
                            "\nHTK,VK:course and speed of target ship(vector VK).");
                }

            }
        });

        imageButtonHD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawSomethingH(mImageView);
                tvHelp.setText("");
            }
        });

        imageButtonMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records "tc_dmin" on the application object before opening the map screen.
                Globals global = ((Globals)getApplication());
                global.setVandong("tc_dmin");

                // Time is converted back from hours to minutes, for example tm = 0.5 is sent as
                // 30; the array order here differs from the order of the received description
                // array.
                double[] arr = {huongM, vantocM, huongK, vantocK, PCM, D0, tm*60};
                byBundleArr2("Cu Tèo:", arr);
            }
        });

        tinh.ImageTayLVD(imageButtonLVD );
        tinh.ImageTayHD(imageButtonHD );
        tinh.ImageTayMAP(imageButtonMap);

    }



    /**
     * Packs the title and the value array into a Bundle stored under BUNDLE and starts
     * tranhva_v_map with it.
     */
    private void byBundleArr2(String title, double[] arr) {

        Intent mIntent = new Intent(this, tranhva_v_map.class);

        Bundle mBundle = new Bundle();
        mBundle.putString(TITLE, title);
        mBundle.putDoubleArray(DESCRIPTION, arr);

        mIntent.putExtra(BUNDLE, mBundle);
        startActivity(mIntent);

    }

    /**
     * Relative-motion plot with the other ship K at the centre: a bearing grid, velocity vectors
     * from the centre, the relative-motion line, and points M0 and M1. Canvas coordinates are
     * shifted so that (0,0) is the view centre.
     */
    private void drawSomething(View view) {
        mImageView.setBackgroundResource(R.drawable.pv3b);
        int width = (int)view.getWidth();
        int height = (int)view.getHeight();
        int mX = width/2;
        int mY = height/2;

        // The farther of M0 and M1 is placed at half the radius, and the faster speed vector
        // reaches 0.7 of it. Example with mX = 500, D0 = 8, Dmin = 2 and speeds 12 and 15: K2 =
        // 250/8 = 31.25 px per unit and K1 = 350/15 ≈ 23.3, so the speed-15 vector is 350 px long.
        double mS = Math.max(D0, Dmin);
        K2 = 0.5* mX/mS;
        K1 = (0.7* mX)/Math.max(vantocM, vantocK);

        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        mCanvas = new Canvas(mBitmap);
        mCanvas.translate(mX, mY);
        mPaint.setAntiAlias(true);

        Point taid = new Point(0,0);
        //// Các vòng tròn bán kính.
        int lipS = (mX-5)/ 10;
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(1);
        // Draws 36 radial lines every 10°, each labelled with its bearing at its outer end.
        for (int i=0; i<36; i++){
            int bearing = i*10;
            Point pS = tinhP(taid, bearing, mX-20 );
            mCanvas.drawLine(0f, 0f, pS.x, pS.y, mPaint);
            mCanvas.drawText("" + bearing, pS.x, pS.y, mPaint);
        }

        // Switches to STROKE before the rings, otherwise each ring would be painted as a filled
        // disc over the earlier ones.
        mPaint.setStyle(Paint.Style.STROKE);
        for (int i=1; i<11; i++){
            mCanvas.drawCircle(0f,0f, (float) i*lipS, mPaint);
        }

        ///// Vận tốc tàu khác
        mPaint.setColor(mColorBlue);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(2);
        Point pK = tinhP (taid, huongK, vantocK * K1);
        mCanvas.drawLine(0f,0f, pK.x, pK.y, mPaint);
        // Arrowhead at the tip of K's vector; it relies on the FILL style set above.
        vetamgiac(pK, huongK, mX);

        ///// Vận tốc tàu của mình
        Point pM = tinhP (taid, huongM, vantocM* K1);
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(0f,0f, pM.x, pM.y, mPaint);
        // No arrowhead is drawn for a zero own-ship speed, because pM then coincides with the
        // centre.
        if (vantocM != 0) vetamgiac(pM, huongM, mX);
////////////// Hướng chuyển động tương đối
        tinh.vitricuoiA(0,0, vantocK, huongK);
        double pos21_a_K = tinh.POS2lat;
        double pos21_i_K = tinh.POS2long;

        tinh.vitricuoiA(0,0, vantocM, huongM);
        double pos21_a_M = tinh.POS2lat;
        double pos21_i_M = tinh.POS2long;

        tinh.lxDrome(pos21_a_K, pos21_i_K, pos21_a_M, pos21_i_M);

        mPaint.setColor(mColorPrimary);
        mPaint.setStrokeWidth(2);
        mCanvas.drawLine(pK.x, pK.y, pM.x, pM.y,mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        vetamgiac(pM, tinh.DIRlxDrome, mX);

////////////// Điểm M0
        Point pM0 = tinhP(taid, tinh.azimuth_reverse(PCM), D0*K2);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColorBlack);
        mCanvas.drawCircle(pM0.x, pM0.y, mX/120, mPaint);

    //// Vẽ đường tròn tâm K bán kính VM
        mPaint.setColor(mColorAccent);
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.STROKE);
        // Circle centred on K with radius equal to the own-ship speed vector, the circle named in
        // step 4 of the help text.
        mCanvas.drawCircle(0, 0, (float) (vantocM* K1), mPaint);
        ///// Vẽ đường dmin
        Point pM1 = tinhP(taid, tinh.azimuth_reverse(PCc), Dmin*K2);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(mColorBlack);
        mPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawCircle(pM1.x, pM1.y, mX/120, mPaint);

        mCanvas.drawLine(0,0, pM1.x, pM1.y, mPaint);
        ///// Vẽ đường chuyển động tương đối M0-M1
        mPaint.setColor(mColorPrimary);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine(pM0.x, pM0.y, pM1.x, pM1.y,mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        vetamgiac(pM1, tinh.DIRlxDrome, mX);

        mPaint.setStrokeWidth(2);
        mPaint.setColor(mColorBlack);
        mPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawCircle(pM.x, pM.y, mX/120, mPaint);
        /// LX nhìn thấy
        Point pLXS = tinhP (taid, huongM, mX*0.8);
        Point pLXT = tinhP (taid, huongK, mX*0.8);
        //// VẼ CÁC VECTOR Ở tâm
        mPaint.setColor(mColorAccent);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine(0, 0, pLXS.x, pLXS.y, mPaint);
        vetamgiac(pLXS, huongM, mX);

        mPaint.setColor(mColorBlue);
        mCanvas.drawLine(0, 0, pLXT.x, pLXT.y, mPaint);
        vetamgiac(pLXT, huongK, mX);
/////////////////
        mPaint.setColor(mColorBlack);
        mCanvas.drawText("K", taid.x + 10, taid.y, mPaint);
        mCanvas.drawText("M0", pM0.x + 10, pM0.y, mPaint);
        mCanvas.drawText("M1", pM1.x + 10, pM1.y, mPaint);
        // The end of the own-ship speed vector is labelled A, the tangent point in the help steps.
        mCanvas.drawText("A", pM.x + 10, pM.y, mPaint);
    }

    /**
     * Draws a ship marker on mCanvas with its own Paint: a ring of radius chieudai/8, coloured
     * mColorXanh when loaident is 1 and mColorDacam otherwise, and a black arrow of length
     * vantoc·K1/6 along huong. The arrow has two barbs of length chieudai/12 at ±40° about
     * azimuth_reverse(huong).
     */
    public void vetauA(Point Ptam, double huong, double chieudai, int loaident, double vantoc){
        Path path = new Path();
        Paint pTau =  new Paint();
        if (loaident == 1) {
            pTau.setColor(mColorXanh);
        } else  {pTau.setColor(mColorDacam);}

        pTau.setStrokeWidth(2);
        pTau.setStyle(Paint.Style.STROKE);
        mCanvas.drawCircle(Ptam.x, Ptam.y, (float)chieudai/8,  pTau);

        double huongKH = tinh.azimuth_reverse(huong);
    ////// Vẽ vector
        Point pV = tinhP(Ptam, huong, vantoc*K1/6 );
        Point ph = tinhP(pV, tinh.handle_angle(huongKH + 40), chieudai/12);
        Point pt = tinhP(pV, tinh.handle_angle(huongKH - 40), chieudai/12);
    ////// Vẽ tàu
        pTau.setStrokeWidth(2);
        // Vẽ đường nối chiều dài tàu
        path.moveTo(Ptam.x, Ptam.y);
        path.lineTo(pV.x, pV.y);
        path.lineTo(ph.x, ph.y);
        // The second barb starts a new contour from the arrow tip, so close() joins only pt back
        // to pV.
        path.moveTo(pV.x, pV.y);
        path.lineTo(pt.x, pt.y);

        path.close();
        pTau.setColor(mColorBlack);
        mCanvas.drawPath(path, pTau);
    }

    /**
     * True-motion plot with K's start at the centre. It draws the velocity triangle, both ships'
     * positions after time tm, and the Dmin point, with four axis lines marking north, east, south
     * and west.
     */
    private void drawSomethingH(View view) {
        mImageView.setBackgroundResource(R.drawable.pv3b);
        int width = (int)view.getWidth();
        int height = (int)view.getHeight();
        int mX = width/2;
        int mY = height/2;
    //Khoảng cách đi được trong thời gian tm
        double D1a = vantocK * tm;
        double D1b = vantocM * tm;

        double maxS = Math.max(D0, Dmin);
        maxS = Math.max(Math.max(D1a, D1b), maxS);
        // The largest of D0, Dmin, D1a and D1b maps to 0.4·mX, and the faster speed maps to
        // 0.6·mX. Example: mX = 500, D0 = 8, D1a = 10 → K2 = 200/10 = 20 px per unit.
        K2 = 0.4*mX/maxS;
        K1 = (0.6* mX)/Math.max(vantocM, vantocK);

        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        mCanvas = new Canvas(mBitmap);
        mCanvas.translate(mX, mY);
        mPaint.setAntiAlias(true);

        // lipH is computed but not read again in this method.
        int lipH = (mX-5)/5;

        Point pKlip = new Point(0, 0);

        Point pM0H = tinhP(pKlip,  tinh.azimuth_reverse(PCM), D0*K2);
        Point pKVM = tinhP(pKlip,  huongK, vantocK*K1);
        // The north line stops at 0.85·mX so that the "0˚" label fits inside the view; the other
        // three lines run the full radius.
        Point pA = tinhP(pKlip,  0, mX*0.85);
        Point pB = tinhP(pKlip,  90.0, mX);
        Point pC = tinhP(pKlip,  180.0, mX);
        Point pD = tinhP(pKlip,  270.0, mX);

        mPaint.setColor(mColorXanh);

        mPaint.setStrokeWidth(1);
        mCanvas.drawLine(0f, 0f, pA.x, pA.y, mPaint);
        mCanvas.drawLine(0f, 0f, pB.x, pB.y, mPaint);
        mCanvas.drawLine(0f, 0f, pC.x, pC.y, mPaint);
        mCanvas.drawLine(0f, 0f, pD.x, pD.y, mPaint);
        // The text size of 25 stays on the shared mPaint, so labels from a later drawSomething
        // call also use it.
        mPaint.setTextSize(25f);
        mCanvas.drawText("0˚", pA.x, pA.y, mPaint);

////////////// Vẽ véc tơ vận tốc tàu đang xét
        mPaint.setColor(mColorBlue);
        mPaint.setStrokeWidth(2);
        mPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawLine(0f, 0f, pKVM.x, pKVM.y, mPaint);
        if (vantocK !=0) {vetamgiac(pKVM, huongK, mX);}
////////////// Vẽ đường tròn vận tốc tàu 1
        mPaint.setStrokeWidth(1);
        mPaint.setColor(mColorAccent);
        mPaint.setStyle(Paint.Style.STROKE);
        // Own-ship speed circle centred at the tip of K's vector, rather than at the centre as in
        // the relative plot.
        mCanvas.drawCircle(pKVM.x, pKVM.y, (float) (vantocM* K1), mPaint);

////////////// Vẽ véc tơ vận tốc tàu 1
        Point pHVM = tinhP(pKVM, tinh.azimuth_reverse(huongM), vantocM*K1);
        mPaint.setStrokeWidth(2);
        mCanvas.drawLine(pKVM.x, pKVM.y, pHVM.x, pHVM.y, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        vetamgiac(pKVM, huongM, mX);

                                                /////////HÌnh tàu
        mPaint.setColor(mColorXanh);
        // K's position after tm along its course, drawn as a ship marker; the line from M0 to it
        // follows.
        Point pKctd =  tinhP(pKlip,  huongK, D1a*K2);
        vetauA(pKctd, huongK, mX/5, 1, vantocK);

        mPaint.setColor(mColorAccent);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine(pM0H.x, pM0H.y, pKctd.x, pKctd.y, mPaint);

        // Own ship starts at M0 and moves D1b·K2 along its course to pHctd.
        Point pHctd =  tinhP(pM0H,  huongM, D1b*K2);
        vetauA(pHctd, huongM, mX/5, 2, vantocM);

        mPaint.setColor(mColorBlack);
        mCanvas.drawCircle(pM0H.x, pM0H.y, mX/120, mPaint);

//////////// tam giác vận tốc
        tinh.vitricuoiA(0,0, vantocK*K1, huongK);
        double pos21_a_K = tinh.POS2lat;
        double pos21_i_K = tinh.POS2long;

        tinh.vitricuoiA(0,0, vantocM*K1, huongM);
        double pos21_a_M = tinh.POS2lat;
        double pos21_i_M = tinh.POS2long;

        tinh.lxDrome(pos21_a_K, pos21_i_K, pos21_a_M, pos21_i_M);
                                                        ///// hướng chuyển động tương đối
        double huongKH = tinh.DIRlxDrome;

        mPaint.setStrokeWidth(2);
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(pHVM.x,pHVM.y, 0, 0, mPaint);

        // The relative-motion arrowhead is placed at the centre point, at the end of the
        // pHVM–centre line.
        vetamgiac(pKlip, huongKH, mX);

        mPaint.setColor(mColorBlack);
        mPaint.setStrokeWidth(1);

        // Dmin point placed as in drawSomething, but with this method's K2.
        Point pHminD = tinhP(pKlip, tinh.azimuth_reverse(PCc), Dmin*K2);
        mCanvas.drawCircle(pHminD.x, pHminD.y, mX/120, mPaint);
        mCanvas.drawLine(pKlip.x, pKlip.y, pHminD.x, pHminD.y, mPaint);

        mPaint.setColor(mColorPrimary);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine(pM0H.x, pM0H.y,pHminD.x, pHminD.y, mPaint);
        vetamgiac(pHminD, huongKH, mX);

        mPaint.setStrokeWidth(1);
        mCanvas.drawLine(pHctd.x, pHctd.y,pHminD.x, pHminD.y, mPaint);

        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(pHctd.x, pHctd.y,pKctd.x, pKctd.y, mPaint);

    }

    /**
     * Draws a filled five-point hull outline with the shared mPaint, which is recoloured as a side
     * effect. The bow point lies chieudai/4.4 ahead of Ptam, two shoulder points lie chieudai/12
     * from it at ±40° about the reverse heading, and two stern points lie chieudai/3.2 further
     * back from the shoulders.
     */
    public void vetau(Point Ptam, double huong, double chieudai, int loaident){
        Path path = new Path();
        double huongKH = tinh.azimuth_reverse(huong);
        Point ph = tinhP(Ptam, huong, chieudai/4.4);
    // Thêm điểm h va t vào thân tàu
        Point pha = tinhP(ph, tinh.handle_angle(huongKH+40), chieudai/12);
        Point pta = tinhP(ph, tinh.handle_angle(huongKH-40), chieudai/12);
    // xác định đuôi tàu
        Point pha1 = tinhP(pha, huongKH, chieudai/3.2);
        Point pta1 = tinhP(pta, huongKH, chieudai/3.2);

        path.moveTo(ph.x, ph.y);
        path.lineTo(pha.x, pha.y);
        path.lineTo(pha1.x, pha1.y);
        path.lineTo(pta1.x, pta1.y);
        path.lineTo(pta.x, pta.y);

        path.close();
        if (loaident==1){
            mPaint.setColor(mColorXanh);
        } else {mPaint.setColor(mColorDacam);}
        mCanvas.drawPath(path, mPaint);
    }

    // Vẽ đầu mũi tên tại pKC theo hướng huongKC
    public void vetamgiac(Point pKC, double huongKC, double _R)
    {
        // The arrow's back point pC lies _R/60 behind the tip pKC, and two wings lie _R/110 from
        // pC at ±60° about the reverse direction. 220/2 is integer 110. For _R = 500, pC is about
        // 8 px back and each wing about 5 px out; the tip-wing-pC-wing shape is drawn in mPaint's
        // current style.
        double BG = tinh.azimuth_reverse(huongKC);
        double bgh = tinh.handle_angle(BG + 60);
        double bgt = tinh.handle_angle(BG - 60);
        Point pC = tinhP(pKC, BG, _R/60.0);
        Point pH = tinhP(pC, bgh,_R/(220/2) );
        Point pT = tinhP(pC, bgt,_R/(220/2) );
        Path path = new Path();
        path.moveTo(pKC.x, pKC.y);
        path.lineTo(pH.x, pH.y);
        path.lineTo(pC.x, pC.y);
        path.lineTo(pT.x, pT.y);
        path.close();
        mCanvas.drawPath(path, mPaint);
    }

    // Điểm cách pKlip một khoảng theo phương vị (0º hướng lên, theo chiều kim đồng hồ)
    private Point tinhP(Point pKlip, double azimuth, double khoang){
        // Screen y grows downward, so north maps to −y. Example: azimuth 90, khoang 100 gives
        // offset (100, 0); azimuth 0 gives (0, −100).
        double _x = Math.sin(Math.toRadians(azimuth))*khoang;
        double _y = -1*Math.cos(Math.toRadians(azimuth))*khoang;
        // Each offset is rounded to the nearest pixel before being added to the integer start
        // point.
        _x = Math.round(_x);
        _y = Math.round(_y);

        return new Point(pKlip.x + (int)_x, pKlip.y + (int)_y);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action-bar up arrow acts like the back button, and the return value marks the event
        // as handled.
        onBackPressed();
        return true;
    }

    //Reads the result values from the intent bundle and shows them
    private void setDataByBundleArr() {
        Bundle receiveBundle = getIntent().getBundleExtra(BUNDLE);
        receiveBundle.getString(TITLE);
        // Index layout: 0 own course, 1 time in minutes, 2 Dmin, 3 K course, 4 K speed, 5 PCM, 6
        // D0, 7 own speed, 8 PCc.
        double[] description = receiveBundle.getDoubleArray(DESCRIPTION);

        huongM = description[0];
        // Minutes are stored as hours, for example 45 becomes 0.75; the text below shows the
        // original minute value.
        tm= description[1]/60.0;
        Dmin= description[2];

        tvHm.setText(getString(R.string.lblHUONG)+ " "+ description[0] + "º");
        tvTm.setText(getString(R.string.lblTHOIGIAN_Dmin)+ " "+ description[1] + " "+getString(R.string.lblPhut));
        tvDmin.setText(getString(R.string.lblKHOANGCACH_Dmin)+ " "+ description[2] + " " + getString(R.string._HAILY));

        huongK = description[3];
        vantocK = description[4];
        PCM = description[5];
        D0 = description[6];

        vantocM = description[7];
        PCc = description[8];
    }

}
