/*
 * Shows the worked answer to a four-leg relative-motion problem. setDataByBundleArr reads fifteen
 * numbers from the launching Intent and prints the four own courses and leg times. These are the
 * target course and speed, own speed, initial bearing and distance, two distance circles, four
 * courses and four times. When the hidden spinner reports its selection, drawSomething draws a
 * maneuvering board into a bitmap with the target K at its center. It uses tinhVroHro to turn each
 * own course into a relative course and speed, and tinhP to place each point by bearing and
 * distance. The drawing helpers share mCanvas, mPaint and the scale K1, so they only work after
 * drawSomething has built the canvas. The map button forwards the same fifteen values to another
 * activity.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import java.util.Locale;

public class daikc_kq extends AppCompatActivity {

    public static final String BUNDLE="bundle";  //1 phan tu la Bundle de bao gom cac phan tu con, va phan tu nay la phan tu bat buoc
    /**
     * The keys BUNDLE, TITLE and DESCRIPTION are used both when reading the incoming Intent and
     * when building the outgoing one, so both sides share one layout.
     */
    public static final String TITLE="title";
    public static final String DESCRIPTION="description";


    private LinearLayout myLinearLayout;
    /**
     * Rebuilt on every map-button click from the fields below, in the same index order that
     * setDataByBundleArr reads.
     */
    private double[] ArrData ; //Mang du lieu gui sang MAP

    private Paint mPaint, mPaintText ;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    /**
     * Resolved once in onCreate; drawSomething and the ship helpers read them and never change
     * them.
     */
    private int mColorAccent,mColorPrimary  ,mColorBlack,mColorDacam, mColorBlue, mColorXanh, mColorGreen;

    /**
     * Filled only by setDataByBundleArr from indexes 0 to 14 of the incoming array, and not
     * changed afterwards. tm1..tm4 are divided by 60 when turned into leg lengths, so they act as
     * minutes against speeds per hour.
     */
    double htk, vk, vm, pt0, d0,d1,d2, htm1, htm2, htm3, htm4, tm1, tm2, tm3, tm4;
    double pt1, pt2, tm;

    /**
     * Set only inside drawSomething, so they hold zero until the first drawing has run.
     */
    double Hro1, Hro2, Hro3, Hro4, Vro1, Vro2, Vro3, Vro4; //cac doan duong M0M1, M1M2, M2M3, M3M4
    /**
     * Scratch outputs of tinhVroHro; each call overwrites them, so callers copy them out straight
     * away.
     */
    double HroT, VroT;

    // khai bao TinhToan
    TinhToan tinh = new TinhToan();

    /**
     * Pixels per speed or distance unit, set at the start of drawSomething; vetauA also scales by
     * it and sees 0 if called earlier.
     */
    private double K1; //tỷ lệ tô phóng vẽ
    Spinner spinner;
    ImageView mImageView;
    ImageButton imageButtonMap; // chuyen MAP
    /**
     * Entries for the spinner, which stays invisible; the chosen item is never read, and the
     * selection event only serves to trigger the drawing.
     */
    String[] arrVD =  {"N", "S"};
    TextView tvKQ, tvHelp;


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));//change language
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be looked up before setDataByBundleArr runs, because that method writes to
        // tvKQ.
        setContentView(R.layout.activity_daikc_kq);

        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD16));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //them mui ten go ve cac chua nang truoc trong AndroidManifest

        mPaint = new Paint();
        mPaintText = new Paint(Paint.UNDERLINE_TEXT_FLAG);

        tvKQ = findViewById(R.id.textViewDAIKC_kq);
        imageButtonMap= (ImageButton) findViewById(R.id.imagebuttonDAIKC_MAP);
        mImageView = (ImageView) findViewById(R.id.imageviewDAIKC);
        tvHelp= findViewById(R.id.textViewHelp);

        // Screen metrics size the board image; only the width is used, so the image stays square.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        //anh vuong theo chieu rong man hinh
        mImageView.getLayoutParams().height = width-20;
        // Makes the ImageView a square 20 px narrower than the screen; drawSomething later sizes
        // its bitmap from the view's measured width and height.
        mImageView.getLayoutParams().width = width-20;

        spinner= (Spinner) findViewById(R.id.spinDAIKC);
        spinner.setVisibility(View.INVISIBLE);

        mColorAccent = ResourcesCompat.getColor(getResources(), R.color.colorAccent, null);
        mColorPrimary = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        mColorBlack = ResourcesCompat.getColor(getResources(), R.color.colorDen, null);
        mColorBlue = ResourcesCompat.getColor(getResources(), R.color.colorBlue, null);
        mColorXanh = ResourcesCompat.getColor(getResources(), R.color.colorXanhBiec, null);
        mColorGreen = ResourcesCompat.getColor(getResources(), R.color.colorGreen, null);
        mColorDacam = ResourcesCompat.getColor(getResources(), R.color.colorDacam, null);

        // Must run before any drawing, because drawSomething reads every field this call fills.
        setDataByBundleArr ();


        imageButtonMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Packs the fields back in the same order they arrived, so the next activity gets
                // exactly the values this one received.
                ArrData = new double[15];
                ArrData[0] =htk;
                ArrData[1] =vk;
                ArrData[2] =vm;
                ArrData[3] =pt0;
                ArrData[4] =d0;
                ArrData[5] =d1;
                ArrData[6] =d2;
                ArrData[7] =htm1;
                ArrData[8] =htm2;
                ArrData[9] =htm3;
                ArrData[10] =htm4;
                ArrData[11] =tm1;
                ArrData[12] =tm2;
                ArrData[13] =tm3;
                ArrData[14] =tm4;
                ((Globals) getApplication()).setVandong("tdkc_daikc");
                // Sends the array under a fixed title string via byBundleArr.
                byBundleArr("Cu Tèo:",ArrData);

            }
        });

        ArrayAdapter arrayAdapter= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arrVD);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinner.setAdapter(arrayAdapter);
        // Selecting item 0 makes the spinner deliver onItemSelected once it is laid out. Drawing
        // happens there rather than in onCreate, where mImageView is not yet measured and getWidth
        // returns 0, a size Bitmap.createBitmap rejects.
        spinner.setSelection(0);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {  //sự kiện khi chọn spinner
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                //Ve so do
                drawSomething(mImageView);
                //kiem tra lua 2 ngon ngu vi va en
                Locale current = getResources().getConfiguration().locale;
                // Only an exact "vi" language code picks the Vietnamese help text; every other
                // locale gets the English text.
                String ngonngu_hientai= current.getLanguage();
                String strvi = "vi";
                if (strvi.equals(ngonngu_hientai)){
                    tvHelp.setText("Các bước dựng hình:" + "\n\n"
                            + "1. Đặt vị trí tàu mục tiêu (K) ở tâm lưới vận động;" + "\n\n"
                            + "2. Từ tâm lưới vận động dựng vector VK;" + "\n\n"
                            + "3. Đánh dấu điểm M0(PT0,D0);" + "\n\n"
                            + "4. Dựng 3 vòng tròn tâm K bán kính là VM, D1 và D2;" + "\n\n"
                            + "5. Đánh dấu giao điểm M1 của đường PT0 với vòng tròn bán kính D1, hướng và khoảng cách chuyển động tương đối là Hro1(hướng từ M0 tới M1) và Sro1 = M0M1;" + "\n\n"
                            + "6. Tịnh tiến đường Hro1 về đầu mút vector VK để nhận được giao điểm của nó với vòng tròn bán kính VM, từ đó có được tam giác vận tốc thứ nhất : VK, VM và Vro1, đo hướng vector VM của tam giác vận tốc này để tìm hướng đi HTM1;" + "\n\n"
                            + "7. Từ M1 dựng đường tiếp tuyến với đường tròn bán kính D2 cắt đường tròn bán kính D1 tại M2,hướng từ M1 tới M2 là hướng chuyển động tương đối Hro2, độ dài đoạn thẳng M1M2 là quãng đường chuyển động tương đối Sro2;" + "\n\n"
                            + "8. Tịnh tiến đường Hro2 về đầu mút vector VK để nhận được giao điểm của nó với vòng tròn bán kính VM, từ đó có được tam giác vận tốc thứ hai : VK, VM và Vro2, đo hướng vector VM của tam giác vận tốc này để tìm hướng đi HTM2;" + "\n\n"
                            + "9. Từ M2 dựng đường tiếp tuyến với đường tròn bán kính D2 cắt đường tròn bán kính D1 tại M3, ,hướng từ M2 tới M3 là hướng chuyển động tương đối Hro3, độ dài đoạn thẳng M2M3 là quãng đường chuyển động tương đối Sro3;" + "\n\n"
                            + "10. Tịnh tiến đường Hro3 về đầu mút vector VK để nhận được giao điểm của nó với vòng tròn bán kính VM, từ đó có được tam giác vận tốc thứ hai : VK, VM và Vro3, đo hướng vector VM của tam giác vận tốc này để tìm hướng đi HTM3;" + "\n\n"
                            + "11. Từ M3 dựng đường tiếp tuyến với đường tròn bán kính D2 tại M4, ,hướng từ M3 tới M4 là hướng chuyển động tương đối Hro4, độ dài đoạn thẳng M3M4 là quãng đường chuyển động tương đối Sro4;" + "\n\n"
                            + "12. Tịnh tiến đường Hro4 về đầu mút vector VK để nhận được giao điểm của nó với vòng tròn bán kính VM, từ đó có được tam giác vận tốc thứ hai : VK, VM và Vro4, đo hướng vector VM của tam giác vận tốc này để tìm hướng đi HTM4;" + "\n\n"
                            + "13. Tính t1=Sro1/Vro1; t2=Sro2/Vro2; t3=Sro3/Vro3; t4=Sro4/Vro4." + "\n\n"
                            + "14. Việc dựng các đường tiếp tuyến với đường tròn bán kính D2 phải theo nguyên tắc: nếu giữ mục tiêu ở mạn phải thì dựng tiếp tuyến về bên trái, nếu giữ mục tiêu ở mạn trái thì dựng tiếp tuyến về bên phải.");
                }else
                {
                    tvHelp.setText("Graphic steps:" +
                            "\n" + "1. Place the target ship (K) at the center of the maneuvering board;" + "\n\n"
                            + "2. From K, draw the vector VK;" + "\n\n"
                            + "3. Mark the point M0(PT0,D0);" + "\n\n"
                            + "4. Draw 3 circles with center K and radius VM, D1 and D2;" + "\n\n"
                            + "5. Mark the intersection point M1 of the PT0 line with the circle of radius D1, the direction and relative movement distance are Hro1 (direction from M0 to M1) and Sro1 = M0M1;" + "\n\n"
                            + "6. Translate the line Hro1 to the end of the vector VK to get its intersection point with the circle of radius VM, from which the first velocity triangle is obtained: VK, VM and Vro1, measure the direction of the vector VM of this velocity triangle to find the course HTM1;" + "\n\n"
                            + "7. From M1, draw a tangent line to the circle of radius D2 that intersects the circle of radius D1 at M2, the direction from M1 to M2 is the direction of relative motion Hro2, the length of line segment M1M2 is the relative motion distance Sro2;" + "\n\n"
                            + "8. Translate line Hro2 to the end of vector VK to get its intersection with the circle of radius VM, from which the second velocity triangle is obtained: VK, VM and Vro2, measure the direction of vector VM of this velocity triangle to find the course HTM2;" + "\n\n"
                            + "9. From M2, draw a tangent line to the circle of radius D2 that intersects the circle of radius D1 at M3, the direction from M2 to M3 is the direction of relative motion Hro3, the length of line segment M2M3 is the relative motion distance Sro3;" + "\n\n"
                            + "10. Translate line Hro3 to the end of vector VK to get its intersection with the circle of radius VM, from which we get the second velocity triangle: VK, VM and Vro3, measure the direction of vector VM of this velocity triangle to find the course HTM3;" + "\n\n"
                            + "11. From M3, draw a tangent line to the circle of radius D2 at M4, the direction from M3 to M4 is the direction of relative motion Hro4, the length of line segment M3M4 is the distance of relative motion Sro4;" + "\n" +
                            "12. Translate line Hro4 to the end of vector VK to get its intersection with the circle of radius VM, from which we get the second velocity triangle: VK, VM and Vro4, measure the direction of vector VM of this velocity triangle to find the course HTM4;" + "\n\n"
                            + "13. Calculate t1=Sro1/Vro1; t2=Sro2/Vro2; t3=Sro3/Vro3; t4=Sro4/Vro4." + "\n\n"
                            + "14. The drawing of tangent lines to the circle of radius D2: if the target is kept on the starboard side, draw the tangent line to the left; if the target is kept on the port side, draw the tangent line to the right." +
                            "\n\nnote:\nPT0,D0: initial bearing and distance.\nD1,D2:the range of distances\nHTM,VM:course and speed of own ship(vector VM).\nHTK,VK:course and speed of target ship(vector VK).");

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    // Tinh van toc va huong chuyen dong tuong doi (VroT, HroT)
    private void tinhVroHro(double _HTMs, double  _HTK, double _Vm, double _Vk) {
        //Tinh vi tri mut VK
        tinh.vitricuoi(0, 0, _Vk, _HTK);
        // vitricuoi from the origin gives the tip of the target speed vector; its results sit in
        // tinh fields, so they are copied before the next call overwrites them.
        double Xp=tinh.POS2lat;
        double Yp=tinh.POS2long;
        //Tinh vi tri mut VM
        tinh.vitricuoi(0, 0, _Vm, _HTMs);
        // Same for the own-speed vector at course _HTMs.
        double Xs=tinh.POS2lat;
        double Ys=tinh.POS2long;
        //Van toc chuyen dong va huong di tuong doi
        tinh.lxDrome(Xp, Yp,Xs, Ys);
        HroT=tinh.DIRlxDrome;
        VroT=tinh.DISlxDrome;
    }

    //Ham thiet ke MAP
    private void drawSomething(View view) {

        // Sets the board background image; the generated bitmap is drawn over it.
        mImageView.setBackgroundResource(R.drawable.pv3b);

        int gridHeight = view.getHeight();
        int gridWidth = view.getWidth();
        // Integer halves; after the translate below they are the offsets of the board center.
        int gridHalfHeight = gridHeight / 2;
        int gridHalfWidth= gridWidth / 2;

        // Integer spacing of the ten range rings. Example: half width 500 gives (500-5)/10 = 49
        // px, so the outer ring has radius 490 px.
        int sodoan= (gridHalfWidth-5)/10; //Khoang cach giua 10 vong tron
        double _BivanTD =Math.max(vm,vk);
        // Scales the larger of the two speeds to 70% of the half width. Example: half width 500,
        // vm 15, vk 10 gives K1 = 350/15 ≈ 23.3 px per unit, so the VM circle has radius 350 px.
        // Distances d0, d1, d2 and leg lengths use the same factor.
        K1 = 0.7*gridHalfWidth/_BivanTD;

        // Tạo một Bitmap mới với chiều rộng và chiều cao giống như view
        mBitmap = Bitmap.createBitmap(gridWidth, gridHeight, Bitmap.Config.ARGB_8888);
        // A new bitmap is made on every call, so each redraw starts from a blank board.
        mImageView.setImageBitmap(mBitmap);

        // Tạo một Canvas mới và truyền vào Bitmap
        mCanvas = new Canvas(mBitmap);
        // After this, canvas (0,0) is the board center, which is where K and the origin of every
        // speed vector are placed.
        mCanvas.translate(gridHalfWidth, gridHalfHeight);
        // Tạo một Paint Bút vẽ
        mPaint.setAntiAlias(true);

        //Tao 36 diem de xac dinh vach chia Angle
        Point Pgiua= new Point(0,0);
        Point ptA;

        //Ve so
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(1f);
        // Draws 36 spokes from 0 to 350 degrees in 10-degree steps, each 20 px short of the half
        // width, with the degree value written at the outer end.
        for (int i=0;i<=35;i++){
            int x=i*10;
            ptA=tinhP(Pgiua,x,gridHalfWidth-20);
            mCanvas.drawLine(0,0,ptA.x,ptA.y,mPaint);
            mCanvas.drawText(""+x,ptA.x,ptA.y,mPaint);
        }

        //Ve 10 vong tron
        mPaint.setStyle(Paint.Style.STROKE);
        // Rings at sodoan, 2*sodoan, up to 10*sodoan pixels, in the stroke style set just above.
        for (int i=1;i<=10; i++)mCanvas.drawCircle(0, 0, sodoan*i, mPaint);

        //Ve vong tron VM
        float _BK1 =(float) (vm * K1);
        mPaint.setColor(mColorAccent);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(2);
        // The style ends as STROKE, so the VM, D1 and D2 circles are drawn as outlines.
        mPaint.setStyle(Paint.Style.STROKE);
        mCanvas.drawCircle(0, 0, _BK1, mPaint);

        //Ve duong tron D1 - D2 mau xanh
        mPaint.setColor(mColorBlue);
        mCanvas.drawCircle(0, 0, (float) (d1*K1), mPaint);
        mCanvas.drawCircle(0, 0, (float) (d2*K1), mPaint);

        //Ve diem M0
        double _poCnTCS = tinh.azimuth_reverse(pt0);

        // ptTs1..ptTs4 are the tips of the own-speed vectors for the four courses; ptM0..ptM4 are
        // the relative positions.
        Point ptM0, ptTs1, ptTs2, ptTs3, ptTs4;
        // M0 sits at distance d0*K1 from K, in the direction tinh.azimuth_reverse returns for pt0.
        ptM0=tinhP(Pgiua,_poCnTCS,d0*K1);
        mPaint.setColor(mColorAccent);
        mPaint.setStyle(Paint.Style.FILL);
        // Point markers have radius gridHalfWidth/120 in integer division, for example 4 px at
        // half width 500. From here on the style stays FILL, so markers and later arrowheads are
        // filled.
        mCanvas.drawCircle(ptM0.x, ptM0.y, gridHalfWidth/120, mPaint);

        //Ve duong HTK ve ket qua HTK (doan)
        Point ptK;
        // Tip of the target speed vector: length vk*K1 along htk, starting at K.
        ptK=tinhP(Pgiua, htk, vk*K1);
        mPaint.setColor(mColorBlue);
        mCanvas.drawLine(Pgiua.x,Pgiua.y,ptK.x,ptK.y,mPaint);

        //Ve tam giac van toc thu nhat
        vetamgiac(ptK, htk, gridHalfWidth);

        //Ve vector Vm ve doan
        Point ptM1;
        // Tip of the own-speed vector for leg 1. The line from ptK to this tip, drawn next, is the
        // relative velocity of the first triangle.
        ptTs1=tinhP(Pgiua, htm1, vm*K1);
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(Pgiua.x,Pgiua.y,ptTs1.x,ptTs1.y,mPaint);
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(ptK.x,ptK.y,ptTs1.x,ptTs1.y,mPaint);

        //2. Tinh Vro1, Hro1
        tinhVroHro(htm1, htk, vm, vk);
        // Copied at once because the next tinhVroHro call overwrites HroT and VroT.
        Hro1 = HroT; // lay tu bien TOAN CUC
        Vro1 = VroT;

        //Ve ta giac van toc 1
        vetamgiac(ptTs1, Hro1, gridHalfWidth);

        //Ve tam giac van toc 2
        mPaint.setColor(mColorAccent);
        // vetamgiac draws in whatever colour mPaint holds, so the colour is set before each call.
        vetamgiac(ptTs1, htm1, gridHalfWidth);
        // Relative distance of leg 1 is speed times minutes over 60. Example: Vro1 12 and tm1 30
        // give 6 units, drawn 6*K1 px from M0 along Hro1.
        double _canh_M0M1 =  (Vro1*tm1/60);
        // Each M point is built from the one before, so M1 must exist before M2, and so on to M4.
        ptM1 = tinhP(ptM0, Hro1, _canh_M0M1*K1);
        mCanvas.drawCircle(ptM1.x, ptM1.y, gridHalfWidth/120, mPaint);

        //Ve M0M1
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(ptM0.x,ptM0.y,ptM1.x,ptM1.y,mPaint);

        //Giai bai toan lan 2
        //Ve tam giac van toc thu 3
        vetamgiac(ptM1, Hro1, gridHalfWidth);
        mPaint.setColor(mColorAccent);
        Point ptM2;
        // Leg 2 repeats the leg 1 steps with htm2 and tm2, starting from M1.
        ptTs2=tinhP(Pgiua, htm2, vm*K1);
        mCanvas.drawLine(Pgiua.x,Pgiua.y,ptTs2.x,ptTs2.y,mPaint);
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(ptK.x,ptK.y,ptTs2.x,ptTs2.y,mPaint);

        //3 Tinh Vro2, Hro2 lan 2
        tinhVroHro(htm2, htk, vm, vk);
        Hro2 = HroT; // lay tu bien TOAN CUC
        Vro2 = VroT;

        //Ve ta giac van toc 2
        vetamgiac(ptTs2, Hro2,gridHalfWidth);

        //Ve tam giac van toc 5
        mPaint.setColor(mColorAccent);
        vetamgiac(ptTs2, htm2, gridHalfWidth);
        // Same leg-length rule as leg 1, already scaled by K1.
        ptM2 = tinhP(ptM1, Hro2, Vro2*tm2/60*K1);
        mCanvas.drawCircle(ptM2.x, ptM2.y, gridHalfWidth/120, mPaint);

        //Ve M1M2
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(ptM1.x,ptM1.y,ptM2.x,ptM2.y,mPaint);

        //Giai bai toan lan 3
        //Ve tam giac van toc thu 6
        vetamgiac(ptM2, Hro2, gridHalfWidth);
        mPaint.setColor(mColorAccent);
        Point ptM3;
        // Leg 3 uses htm3 and tm3, starting from M2.
        ptTs3=tinhP(Pgiua, htm3,vm*K1);
        mCanvas.drawLine(Pgiua.x,Pgiua.y,ptTs3.x,ptTs3.y,mPaint);
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(ptK.x,ptK.y,ptTs3.x,ptTs3.y,mPaint);

        //4. Tinh Vro3, Hro3 lan3
        tinhVroHro(htm3, htk, vm, vk);
        Hro3 = HroT; // lay tu bien TOAN CUC
        Vro3 = VroT;

        //Ve ta giac van toc 3
        vetamgiac(ptTs3,Hro3,gridHalfWidth);

        //Ve tam giac van toc 8
        mPaint.setColor(mColorAccent);
        vetamgiac(ptTs3, htm3,gridHalfWidth);
        // Leg length for leg 3: Vro3*tm3/60 units, times K1.
        ptM3 = tinhP(ptM2, Hro3, Vro3*tm3/60*K1);
        mCanvas.drawCircle(ptM3.x, ptM3.y,  gridHalfWidth/120, mPaint);

        //Ve M2M3
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(ptM2.x,ptM2.y,ptM3.x,ptM3.y,mPaint);

        //Giai bai toan lan 4
        //Ve tam giac van toc thu 9
        vetamgiac(ptM3, Hro3, gridHalfWidth);
        mPaint.setColor(mColorAccent);
        Point ptM4;
        // Leg 4 uses htm4 and tm4, starting from M3.
        ptTs4=tinhP(Pgiua, htm4, vm*K1);
        mCanvas.drawLine(Pgiua.x,Pgiua.y,ptTs4.x,ptTs4.y,mPaint);
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(ptK.x,ptK.y,ptTs4.x,ptTs4.y,mPaint);

        //5. Tinh Vro4, Hro4 lan 4
        tinhVroHro(htm4, htk, vm, vk);
        Hro4 = HroT; // lay tu bien TOAN CUC
        Vro4 = VroT;

        //Ve ta giac van toc 4
        vetamgiac(ptTs4,Hro4,gridHalfWidth);

        //Ve tam giac van toc lan 11
        mPaint.setColor(mColorAccent);
        vetamgiac(ptTs4, htm4,gridHalfWidth);
        // M4 is the end point of the final relative leg.
        ptM4 = tinhP(ptM3, Hro4, Vro4*tm4/60*K1);
        mCanvas.drawCircle(ptM4.x, ptM4.y,  gridHalfWidth/120, mPaint);

        //Ve M3M4
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(ptM3.x,ptM3.y,ptM4.x,ptM4.y,mPaint);

        // Arrowhead at the end of the final leg, pointing along Hro4.
        vetamgiac(ptM4, Hro4, gridHalfWidth);

        //Ghi chu tim duoc
        mPaint.setColor(mColorBlack);
        // Labels are drawn last in black, so they sit on top of the lines; each starts at its
        // point's pixel position.
        mCanvas.drawText("K",Pgiua.x,Pgiua.y,mPaint);
        mCanvas.drawText("M0",ptM0.x, ptM0.y, mPaint);
        mCanvas.drawText("M1",ptM1.x, ptM1.y, mPaint);
        mCanvas.drawText("M2",ptM2.x, ptM2.y, mPaint);
        mCanvas.drawText("M3",ptM3.x, ptM3.y, mPaint);
        mCanvas.drawText("M4",ptM4.x, ptM4.y, mPaint);
        mCanvas.drawText("HTM1", ptTs1.x, ptTs1.y, mPaint);
        mCanvas.drawText("HTM2", ptTs2.x, ptTs2.y, mPaint);
        mCanvas.drawText("HTM3", ptTs3.x, ptTs3.y, mPaint);
        mCanvas.drawText("HTM4", ptTs4.x, ptTs4.y, mPaint);

    }

    // Ve tau dang mui ten
    public void vetauA(Point _TD, double _HTK, double _Kichthuoc, int _Mausac, double _Vk) {
        // Draws a ring of radius _Kichthuoc/8 around _TD and an arrow of length K1*_Vk/6 along
        // _HTK. The colour is chosen by _Mausac: 1 gives one colour and any other value the other,
        // though the arrow itself is then drawn in black. It uses its own Paint, so it leaves
        // mPaint unchanged.
        Path path=new Path();
        Paint paint = new Paint();
        if (_Mausac == 1) paint.setColor(mColorXanh); else paint.setColor(mColorDacam);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
        mCanvas.drawCircle(_TD.x, _TD.y, (float) _Kichthuoc/8, paint);

        double _HKquayve = tinh.azimuth_reverse(_HTK);
        // The arrow length follows the K1 scale, so it is only meaningful after drawSomething has
        // set K1.
        Point _TD1= tinhP(_TD, _HTK, K1*_Vk/6);  //xac dinh toa do tam tau
        // The two barbs leave _TD1 at plus and minus 40 degrees from the angle azimuth_reverse
        // gives for _HTK, each _Kichthuoc/8 long.
        double _Htauquay = tinh.handle_angle(_HKquayve + 40); //xac dinh huong emo mui tau
        double _corner = _Kichthuoc/8;
        Point _MUI = tinhP( _TD1,_Htauquay, _corner);
        Point _MUN = tinhP( _TD1, tinh.handle_angle(_HKquayve - 40), _corner);
        paint.setStrokeWidth(4);
        path.moveTo(_TD.x, _TD.y);
        path.lineTo(_TD1.x, _TD1.y);
        path.lineTo(_MUI.x, _MUI.y);
        path.moveTo(_TD1.x, _TD1.y);
        path.lineTo(_MUN.x, _MUN.y);
        path.close();
        paint.setColor(mColorBlack);
        mCanvas.drawPath(path, paint);
    }

    // Ve tau dang hinh than tau
    public void vetau(Point _TD, double _HTK, double _B, int _Mausac) {
        // Builds a five-point hull outline. The bow is _B/4.4 from _TD along _HTK, two shoulders
        // sit _B/8 from the bow at plus and minus 40 degrees off the reversed heading, and two
        // stern points lie a further _B/3.2 back. It changes the colour of mPaint, which later
        // shared drawing then inherits.
        Path path = new Path();
        double _HKquayve = tinh.azimuth_reverse(_HTK);
        Point _TD1= tinhP(_TD, _HTK, _B/4.4);  //xac dinh toa do mui tau
        double _Htaumui = tinh.handle_angle(_HKquayve + 40); //xac dinh huong emo mui tau
        double _HtaumuiNGANG = tinh.handle_angle(_HKquayve - 40);// ung voi 2 huong mui tau
        double _corner = _B/8;
        Point _MUI = tinhP( _TD1,_Htaumui, _corner);
        Point _MUN = tinhP( _TD1,_HtaumuiNGANG, _corner);

        // Tinh toa do duoi tau
        Point _MUI2= tinhP(_MUI, _HKquayve, _B/3.2);
        // Both stern points are moved by the same offset, so the sides stay parallel.
        Point _MUN2= tinhP(_MUN, _HKquayve, _B/3.2);
        path.moveTo(_TD1.x, _TD1.y);
        path.lineTo(_MUI.x , _MUI.y);
        path.lineTo(_MUI2.x , _MUI2.y);
        path.lineTo(_MUN2.x , _MUN2.y);
        path.lineTo(_MUN.x , _MUN.y);
        path.close();
        // With _Mausac equal to 1 one colour is used; any other value gives the other.
        if (_Mausac==1) mPaint.setColor(mColorXanh); else mPaint.setColor(mColorDacam);
        mCanvas.drawPath(path, mPaint);
    }

    /**
     * Draws a small arrowhead at _vitridau. The tip is the start point, and the two barbs end at
     * points found by stepping _Chieudai/60 along the angle azimuth_reverse gives for _HTm, then
     * _Chieudai/110 sideways at plus and minus 60 degrees. Callers pass half the board width, so
     * the head scales with the screen. It draws with mPaint as it stands.
     */
    public void vetamgiac( Point _vitridau, double _HTm, double _Chieudai ) {
        double hRol = tinh.azimuth_reverse(_HTm);
        double hRa = tinh.handle_angle(hRol + 60);
        double hRpl = tinh.handle_angle(hRol - 60);
        double mauc = _Chieudai/60;
        double mau = _Chieudai/110;
        Point ptVbig = tinhP(_vitridau, hRol, mauc);
        Point ptA = tinhP(ptVbig, hRa, mau);
        Point ptP = tinhP(ptVbig, hRpl, mau);

        // Huong, distance luu hinh tam giac
        Path path = new Path();
        // The closed path runs start, barb A, base point, barb P, so with a FILL style it fills as
        // an arrowhead shape.
        path.moveTo(_vitridau.x, _vitridau.y);
        path.lineTo(ptA.x,ptA.y);
        path.lineTo(ptVbig.x,ptVbig.y);
        path.lineTo(ptP.x,ptP.y);

        path.close();
        mCanvas.drawPath(path, mPaint);
    }

    // TINH vi tri diem M1 khi biet DIR/Dis
    // RE d_DIR theo azimuth
    private Point tinhP(Point _vitridau,double d_DIR,double d_Dis) {
        // Compass convention: 0 degrees points up and angles turn clockwise. Sine drives x and
        // minus cosine drives y, because screen y grows downward. Example: bearing 90 and distance
        // 100 move the point about 100 px right and 0 px down, while bearing 0 moves it 100 px up.
        double _x = Math.sin(Math.toRadians(d_DIR)) * d_Dis;
        double _y = -1 * (Math.cos(Math.toRadians(d_DIR)) * d_Dis);
        int intx = (int) (Math.round(_x));
        int inty = (int) (Math.round(_y));
        // Offsets are rounded to whole pixels separately from the start point, so rounding does
        // not build up within one call.
        Point p = new Point(_vitridau.x + intx, _vitridau.y + inty);
        return p;
    }//tinhP

    // Ham gui bundleArr
    private void byBundleArr(String title, double[] description) {
        // Wraps the title and array in one inner Bundle under BUNDLE, the same layout
        // setDataByBundleArr expects when reading.
        Intent intent = new Intent(this, tranhva_v_map.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE,title);
        bundle.putDoubleArray(DESCRIPTION,description);
        intent.putExtra(BUNDLE,bundle);
        startActivity(intent);
    }
    /**
     * Precondition: the launching Intent must carry a Bundle under BUNDLE with a double array of
     * at least 15 values under DESCRIPTION. If the bundle is missing, the getString call throws;
     * if the array is missing or shorter, the reads below throw.
     */
    private void setDataByBundleArr () {
        Intent intentReceiver= getIntent();
        Bundle bundleReceiver = intentReceiver.getBundleExtra(BUNDLE);
        String s1 = bundleReceiver.getString(TITLE);
        double[] s2 = bundleReceiver.getDoubleArray(DESCRIPTION);
        tvKQ.setVisibility(View.VISIBLE);

        // Indexes 0 to 14 fix the meaning of each value; senders and the map button must keep this
        // same order.
        htk= s2[0];
        vk= s2[1];
        vm= s2[2];
        pt0=s2[3];
        d0= s2[4];
        d1= s2[5];
        d2= s2[6];
        htm1=s2[7];
        htm2=s2[8];
        htm3=s2[9];
        htm4=s2[10];
        tm1=s2[11];
        tm2=s2[12];
        tm3=s2[13];
        tm4=s2[14];
        // Builds four lines, one for each leg, each giving the course and time after
        // tinh.LAMTRON(value, 10) and followed by a newline.
        String A = getString(R.string.lblKetqua_2) +"\n"
                + getString(R.string.lblHUONG) + " " + tinh.LAMTRON(htm1, 10) + "º" + " ; "+ getString(R.string.lblThoigian) + " " + tinh.LAMTRON(tm1,10)+ " " + getString(R.string.lblPhut) + " \n"
                + getString(R.string.lblHUONG) + " " + tinh.LAMTRON(htm2, 10) + "º" + " ; "+ getString(R.string.lblThoigian) + " " +tinh.LAMTRON(tm2,10)  + " " + getString(R.string.lblPhut) + " \n"
                + getString(R.string.lblHUONG) + " " + tinh.LAMTRON(htm3, 10) + "º"+ " ; "+ getString(R.string.lblThoigian) + " " +tinh.LAMTRON(tm3,10)  + " " + getString(R.string.lblPhut) + " \n"
                + getString(R.string.lblHUONG) + " " + tinh.LAMTRON(htm4, 10) + "º"+ " ; "+ getString(R.string.lblThoigian) + " " +tinh.LAMTRON(tm4,10)  + " " + getString(R.string.lblPhut) + " \n";
        tvKQ.setText(A);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action-bar up arrow enabled in onCreate acts like the back button, and returning
        // true marks the event as handled.
        onBackPressed();
        return true;
    }
}
