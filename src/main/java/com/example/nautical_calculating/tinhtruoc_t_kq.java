/*
 * Shows the solution of a relative-motion problem for two ships: the launching Intent supplies
 * nine numbers, which are read into fields and printed as the bearing, the time and the final
 * distance. Two image buttons redraw a square ImageView. One plots the maneuvering-board
 * construction with step-by-step help; the other plots where both ships are after Tm minutes. A
 * third button forwards seven of the values to the tranhva_v_map screen. Both plots paint on a
 * fresh bitmap whose origin is moved to the view centre, turn every bearing and length into a
 * screen point through tinhP, and share mCanvas and mPaint with the helpers; vetauA also reads K1,
 * so a plot must create the canvas and set K1 before calling it.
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

/**
 * The problem values are filled once in onCreate and afterwards only read by the click handlers;
 * K1, K2, mBitmap and mCanvas are rebuilt by every plot.
 */
public class tinhtruoc_t_kq extends AppCompatActivity {
    private int mColorBlack;
    /**
     * These keys are used both to read the incoming bundle and to build the bundle sent to the map
     * screen.
     */
    public static final String TITLE = "title";//tieu de bai toan
    public static final String DESCRIPTION = "description";//Mo ta
    public static final String BUNDLE = "bundle";


    private int mColorXanh;
    private int mColorBlue;
    private int mColorGreen;
    private int mColorAccent;
    private int mColorPrimary;
    private int mColorDacam;
    private int mColorDotham;

    private Paint mPaint = new Paint();
    private Paint mPaintText = new Paint(Paint.UNDERLINE_TEXT_FLAG);
    private ImageView mImageView;
    private Canvas mCanvas;
    private Bitmap mBitmap;
    // Phuong
    private double PC1;
    /**
     * D0 and PC0 are the initial distance and bearing (point M0), and D1 and PC1 the final ones
     * (point M1); speeds are in distance units per hour, since drawSomethingH turns them into
     * distance with speed × Tm/60.
     */
    private double D1;
    private double D0;
    private double PC0;
    /**
     * K1 is pixels per unit of speed (and also of distance in drawSomething); both K1 and K2 are
     * recomputed on every draw.
     */
    private double K1;
    private double K2;//ti le theo D khac K1 theo V
    private double vantocM;
    private double huongM;
    TinhToan tinh = new TinhToan();
    ImageButton imageButtonLVD;
    ImageButton imageButtonHD;
    ImageButton imageButtonMap;

    TextView tvT;
    TextView tvD;
    TextView tvHelp;
    TextView tvP;

    private double huongK;
    private double vantocK;
    /**
     * Tm is in minutes, as its label says and as drawSomethingH divides it by 60.
     */
    private double Tm;


    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context passes through LocaleHelper.onAttach before use, and the help button's
        // language check reads the configuration of this context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tinhtruoc_t_kq);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD11a));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvP = (TextView)findViewById(R.id.textViewTINHDONt_kq_P);
        tvT = (TextView)findViewById(R.id.textViewTINHDONt_kq_T);
        tvD = (TextView)findViewById(R.id.textViewTinhtruoc_t_D); //Khoang cach gan nhat
        mImageView = (ImageView) findViewById(R.id.imageviewTinhdont);
        tvHelp = (TextView) findViewById(R.id.textViewHelp);

        // The plot is a square with side equal to screen width minus 20 px, so the metrics height
        // is replaced; a 1080 px wide screen gives a 1060 × 1060 view and tamX = 530 in the plots.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;//pixel
        int width = metrics.widthPixels;
        height = width-20;
        mImageView.getLayoutParams().height = height;
        mImageView.getLayoutParams().width = height;
        // Mau
        mColorAccent = ResourcesCompat.getColor(getResources(), R.color.colorAccent, null);
        mColorPrimary = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        mColorBlack = ResourcesCompat.getColor(getResources(), R.color.colorDen, null);
        mColorBlue = ResourcesCompat.getColor(getResources(), R.color.colorBlue, null);
        mColorXanh = ResourcesCompat.getColor(getResources(), R.color.colorXanhBiec, null);
        mColorGreen = ResourcesCompat.getColor(getResources(), R.color.colorGreen, null);
        mColorDacam = ResourcesCompat.getColor(getResources(), R.color.colorDacam, null);
        mColorDotham = ResourcesCompat.getColor(getResources(), R.color.colorDotham, null);


        imageButtonLVD = (ImageButton) findViewById(R.id.imagebuttonTINHDONt_LVD);
        imageButtonHD = (ImageButton) findViewById(R.id.imagebuttonTINHDONt_HD);
        imageButtonMap = (ImageButton) findViewById(R.id.imagebuttonTINHDONt_MAP);

        tinh.ImageTayLVD(imageButtonLVD);
        tinh.ImageTayHD(imageButtonHD);
        tinh.ImageTayMAP(imageButtonMap);

        // This has to run before any click, because every handler reads the fields it fills.
        setDataByBundleArr();

        imageButtonLVD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String language = getResources().getConfiguration().locale.getLanguage();
                // Vietnamese help is shown only when the language is "vi"; any other language gets
                // the English text, which also carries a legend of the symbols.
                if ("vi".equals(language))
                {
                    tvHelp.setText("Các bước dựng hình:\n\n" +
                            "1. Đặt vị trí tàu mục tiêu (K) ở tâm lưới vận động;\n\n" +
                            "2. Từ tâm lưới vận động dựng các vector VK và VM;\n\n" +
                            "3. Nối đầu mút vector VK tới đầu mút vector VM để nhận được vector vận tốc chuyển động tương đối Vro;\n\n" +
                            "4. Đánh dấu điểm M0(PT0,D0);\n\n" +
                            "5. Dựng vòng tròn tâm K với bán kính D1;\n\n" +
                            "6. Từ M0 dựng đường thẳng song song với Vro cắt đường tròn vừa dựng tại M1;\n\n" +
                            "7. Hướng từ M1 tới K là phương vị cần tìm;\n\n" +
                            "7. Quãng đường chuyển động tương đối Sro là độ dài đoạn thẳng M0M1;\n\n" +
                            "8. Tính t = Sro/Vro;");


                }
                else
                {
                    tvHelp.setText("Graphic steps:\n\n" +
                            "1. Place the target ship (K) at the center of the maneuvering board;\n\n" +
                            "2. From K, draw vectors VK and VM;\n\n" +
                            "3. Connect the end of vector VK to the end of vector VM to obtain the relative motion velocity vector Vro;\n\n" +
                            "4. Mark point M0(PT0,D0);\n\n" +
                            "5. Draw a circle centered at K with radius D1;\n\n" +
                            "6. From M0, draw a line parallel to Vro that intersects the circle just drawn at M1;\n\n" +
                            "7. The direction from M1 to K is the required bearing;\n\n" +
                            "7. The relative motion distance Sro is the length of the line segment M0M1;\n\n" +
                            "8. Calculate t = Sro/Vro;\n\n"+
                            "note:\n" +
                            "PT0,D0: initial bearing and distance.\n" +
                            "D1:final distance.\n"+
                            "HTM,VM:course and speed of own ship(vector VM).\n"+
                            "HTK,VK:course and speed of target ship(vector VK).");
                }
                // Each click builds a new bitmap, so the plot is redrawn from scratch.
                drawSomething(mImageView);
            }
        });
        imageButtonHD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This plot has no construction steps, so the help text is cleared.
                drawSomethingH(mImageView);
                tvHelp.setText("");
            }
        });
        imageButtonMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Globals) getApplication()).setVandong("tinhtruoc_t");
                // This order differs from the incoming one (own course and speed, target course
                // and speed, initial bearing and distance, time); the array is positional, so this
                // order is exactly what the receiver gets.
                double[] arr2 = new double[]{huongM, vantocM, huongK, vantocK, PC0, D0,Tm};
                byBundleArr2("Cu Tèo:", arr2);
            }
        });
    }


    /**
     * Plots the state after Tm minutes, with K's start at the centre: own ship moved from M0 along
     * its course by Sm, target moved from the centre along its course by S0, together with M0, M1,
     * the D1 circle and the bearing line. It runs from a click, after layout, so getWidth returns
     * the square size.
     */
    private void drawSomethingH(View view){

        mImageView.setBackgroundResource(R.drawable.pv3b);
        // Distance run in Tm minutes is speed × Tm/60; for example, 12 knots over 30 minutes gives
        // 6 units.
        double Sm= vantocM*(Tm/60.0);
        double S0= (Tm/60.0)* vantocK;
        int tamX = view.getWidth()/2; // Tam X
        int tamY = view.getHeight()/2; // Tam Y
        int width = view.getWidth();  // Do rong imageview
        int height = view.getHeight();  // Do cao imageview
        // K2 fits the largest of D0, D1, Sm and S0 into half the radius (tamX 530, largest 8 →
        // 33.125 px per unit), while K1 fits the faster speed into 70% of it, so vectors and
        // distances use different scales here.
        double maxD = Math.max(D1,D0);
        maxD= Math.max(maxD,Sm);
        maxD= Math.max(maxD,S0);
        K2 = 0.5*(tamX)/(maxD);// ti le khoang cach
        K1 = 0.7*(tamX)/Math.max(vantocM,vantocK);

        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        mCanvas = new Canvas(mBitmap);
        // After translate, (0,0) is the view centre, where K is drawn, and every point from tinhP
        // is relative to it.
        mCanvas.translate(tamX,tamY);
        mPaint.setAntiAlias(true);
        int R1 = (tamX-5)/5;// Ban kinh nho nhat
        Point PO = new Point(0,0);
        // Four axis spokes; the north one is shortened to 0.85 of the radius and carries the "0˚"
        // label at its end.
        Point P_0 = tinhP(PO,0,tamX*0.85);
        Point P_90 = tinhP(PO,90,tamX);
        Point P_180 = tinhP(PO,180,tamX);
        Point P_270 = tinhP(PO,270,tamX);

        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine(0,0, (float) P_0.x, (float) P_0.y, mPaint);
        mCanvas.drawLine(0,0, (float) P_90.x, (float) P_90.y, mPaint);
        mCanvas.drawLine(0,0, (float) P_180.x, (float) P_180.y, mPaint);
        mCanvas.drawLine(0,0, (float) P_270.x, (float) P_270.y, mPaint);
        mPaint.setTextSize(25);
        mPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawText("0˚",(float) P_0.x, (float) P_0.y,mPaint);
        // Ve tau K Target
        mPaint.setColor(mColorBlue);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(2);
        // Each speed vector ends at speed × K1 along the course; a thinner line then extends it to
        // 0.8 of the radius to show the course beyond the vector.
        Point P_K = tinhP(PO,huongK,vantocK*K1);
        mCanvas.drawLine(0,0, (float) P_K.x, (float) P_K.y, mPaint);
        vetamgiac(P_K, huongK,tamX);
        // Ve do tu Tm
        Point P_KT= tinhP(PO,huongK,tamX*0.8);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine((float) P_K.x, (float) P_K.y, (float) P_KT.x, (float) P_KT.y, mPaint);
        vetamgiac(P_KT, huongK,tamX);

        // Ve tau M own
        mPaint.setColor(mColorAccent);
        Point P_M = tinhP(PO,huongM,vantocM*K1);
        mPaint.setStrokeWidth(2);
        mCanvas.drawLine(0,0, (float) P_M.x, (float) P_M.y, mPaint);
        vetamgiac(P_M, huongM,tamX);

        // Ve do tu Tm
        Point P_MT= tinhP(PO,huongM,tamX*0.8);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine((float) P_M.x, (float) P_M.y, (float) P_MT.x, (float) P_MT.y, mPaint);
        vetamgiac(P_MT, huongM,tamX);


        //Ve KM
        tinh.vitricuoiA(0,0,vantocK,huongK);
        double P_K_lat = tinh.POS2lat;
        double P_K_long =  tinh.POS2long;
        tinh.vitricuoiA(0,0,vantocM,huongM);
        double P_M_lat = tinh.POS2lat;
        double P_M_long =  tinh.POS2long;
        tinh.lxDrome(P_K_lat,P_K_long,P_M_lat,P_M_long);
        mPaint.setColor(mColorPrimary);
        mPaint.setStrokeWidth(2);
        mCanvas.drawLine((float) P_K.x, (float) P_K.y, (float) P_M.x, (float) P_M.y, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        vetamgiac(P_M, tinh.DIRlxDrome,tamX);

        //Ve M0 M1
        double PC11 = tinh.azimuth_reverse(PC0);
        Point M0 = tinhP(PO,PC11,K2*D0);
        PC11 = tinh.azimuth_reverse(PC1);
        Point M1 = tinhP(PO,PC11,K2*D1);

        mPaint.setColor(mColorPrimary);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine((float) M0.x, (float) M0.y, (float) M1.x, (float) M1.y, mPaint);
        mPaint.setColor(mColorBlack);
        mPaint.setStyle(Paint.Style.FILL);
        // tamX/120 is integer division: tamX 530 gives a 4 px dot, and any tamX below 120 gives
        // radius 0.
        mCanvas.drawCircle( (float) M0.x,  (float) M0.y,tamX/120, mPaint);



        mPaint.setColor(mColorAccent);
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.STROKE);

        // The D1 circle needs STROKE, and the style is set back to FILL for the M1 dot because
        // mPaint carries over into later draws.
        mCanvas.drawCircle( 0, 0, (float) (D1*K2), mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawCircle( (float) M1.x,  (float) M1.y,tamX/120, mPaint);



         // Tau M own tai T1  Phai quy ve K2
        Point P_MT1 = tinhP(M0,huongM,Sm*K2);

        // vetauA places the symbol on the K2 distance scale, but its bow line length comes from K1
        // and the speed.
        vetauA(P_MT1, huongM,tamX/5, 2,vantocM);// Ve duong len huong Truc chinh
        mPaint.setColor(mColorAccent);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine((float) M0.x, (float) M0.y, (float) P_MT1.x, (float) P_MT1.y, mPaint);
        // Tau K Target tai T1
        Point P_KT1 = tinhP(PO,huongK,S0*K2);

        vetauA(P_KT1, huongK,tamX/5, 1,vantocK);
        //Ve Vxo han = M1K
        mPaint.setColor(mColorBlack);
        // The bearing line runs from K along PC1 to 0.8 of the radius with an arrowhead, then the
        // segment M1–K is drawn.
        Point P_Vxo= tinhP(PO,PC1,tamX*0.8);
        mCanvas.drawLine(0,0, (float) P_Vxo.x, (float) P_Vxo.y, mPaint);
        vetamgiac(P_Vxo, PC1,tamX);

        mCanvas.drawLine((float) M1.x, (float) M1.y, (float) PO.x, (float) PO.y, mPaint);
        // D thoi diem T1

        mCanvas.drawLine((float)P_KT1.x, (float)P_KT1.y, (float)P_MT1.x, (float)P_MT1.y, mPaint);
        mPaint.setColor(mColorBlue);
        mCanvas.drawLine((float)M1.x, (float)M1.y, (float)P_MT1.x, (float)P_MT1.y, mPaint);
    }
//***********************************************************************
    public void vetauA (Point PS, double huong, double Hm, int mau, double vT) {//mau=1: xanh, khac: da cam
        Path path = new Path();
        Paint pantautron = new Paint();
        if (mau==1) pantautron.setColor(mColorXanh);
        else pantautron.setColor(mColorDacam);
        pantautron.setStrokeWidth(2);
        pantautron.setStyle(Paint.Style.STROKE);
        // Ve hinh tron
        mCanvas.drawCircle((float) PS.x, (float) PS.y, (float) Hm/8, pantautron);// tam trong, Ban kinh chia

        double huongT = tinh.azimuth_reverse(huong);
        Point P_M0 = tinhP(PS,huong,K1*vT/6);// Diem Mui tau
        double huong1 = tinh.handle_angle(huongT + 40);// mom tau
        double huong2 = tinh.handle_angle(huongT - 40);
        Point P_M1 = tinhP(P_M0,huong1,Hm/12);
        Point P_M2 = tinhP(P_M0,huong2,Hm/12);

        pantautron.setStrokeWidth(2);
        // Ve mui ten
        path.moveTo((float) PS.x, (float) PS.y);
        path.lineTo((float) P_M0.x, (float) P_M0.y);
        path.lineTo((float) P_M1.x, (float) P_M1.y);
        // moveTo starts a new contour, so the second wing is not joined to the end of the first.
        path.moveTo((float) P_M0.x, (float) P_M0.y);
        path.lineTo((float) P_M2.x, (float) P_M2.y);
        path.close();
        pantautron.setColor(mColorBlack);mCanvas.drawPath(path, pantautron);
    }

    //***********************************************************************
// options
    //***********************************************************************
    private void drawSomething(View view)
    {

        mImageView.setBackgroundResource(R.drawable.pv3b);

        int tamX = view.getWidth()/2; // Tam X
        int tamY = view.getHeight()/2; // Tam Y
        int width = view.getWidth();  // Do rong imageview
        int height = view.getHeight();  // Do cao imageview
        // Taking the maximum over both speeds and both distances lets vectors and D0/D1 share one
        // scale; tamX 530 with largest value 15 gives K1 ≈ 24.73 px per unit.
        double vM =  Math.max(vantocM,vantocK);
        vM =  Math.max(vM,D0);
        vM =  Math.max(vM,D1);

        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        mCanvas = new Canvas(mBitmap);
        mCanvas.translate(tamX,tamY);
        mPaint.setAntiAlias(true);
        // R1 is integer-divided, so the 10 rings end at 10 × R1 ≤ tamX − 5; with tamX 530, R1 = 52
        // and the outer ring has radius 520.
        int R1 = (tamX-5)/10;// Ban kinh nho nhat
        Point PO = new Point(0,0);
        Point PT = tinhP(PO,0,tamX-5);//Him lon len 0 do
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(1);
        for (int z=0; z<36; z++) {
            // Spokes stop at tamX − 20, and each label is drawn at its spoke's end.
            Point p0 = tinhP(PO, z * 10, tamX - 20);
            mCanvas.drawLine(0, 0, (float) p0.x, (float) p0.y, mPaint);
            mCanvas.drawText(z * 10 + "", (float) p0.x, (float) p0.y, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        for(int w=1; w<11; w++){
            mCanvas.drawCircle( 0, 0,R1*w, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        K1 = 0.7*(tamX)/vM;// ti le khoang cach
        // Ve tau K Target
        mPaint.setColor(mColorBlue);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(2);
        Point P_K = tinhP(PO,huongK,vantocK*K1);

        mCanvas.drawLine(0,0, (float) P_K.x, (float) P_K.y, mPaint);
        vetamgiac(P_K, huongK,tamX);
        // Ve tau M own
        Point P_M = tinhP(PO,huongM,vantocM*K1);
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(0,0, (float) P_M.x, (float) P_M.y, mPaint);
        vetamgiac(P_M, huongM,tamX);

        //Ve KM
        tinh.vitricuoiA(0,0,vantocK,huongK);
        double P_K_lat = tinh.POS2lat;
        double P_K_long =  tinh.POS2long;
        tinh.vitricuoiA(0,0,vantocM,huongM);
        double P_M_lat = tinh.POS2lat;
        double P_M_long =  tinh.POS2long;
        tinh.lxDrome(P_K_lat,P_K_long,P_M_lat,P_M_long);
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine((float) P_K.x, (float) P_K.y, (float) P_M.x, (float) P_M.y, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        vetamgiac(P_M, tinh.DIRlxDrome,tamX);
        // huong tau M
        Point P_MT= tinhP(PO,huongM,tamX*0.8);

        Point P_KT= tinhP(PO,huongK,tamX*0.8);
        mPaint.setStrokeWidth(1);

        mPaint.setColor(mColorAccent);
        mCanvas.drawLine((float) P_M.x, (float) P_M.y, (float) P_MT.x, (float) P_MT.y, mPaint);
        vetamgiac(P_MT, huongM,tamX);

        mPaint.setColor(mColorBlue);
        mCanvas.drawLine((float) P_K.x, (float) P_K.y, (float) P_KT.x, (float) P_KT.y, mPaint);
        vetamgiac(P_KT, huongK,tamX);
        // M0, M1
        mPaint.setStrokeWidth(2);
        // Same placement of M0 and M1 as in drawSomethingH, but with K1, so both the points and
        // the D1 circle share the vectors' scale.
        double PC11 = tinh.azimuth_reverse(PC0);
        Point M0 = tinhP(PO,PC11,K1*D0);
        PC11 = tinh.azimuth_reverse(PC1);
        Point M1 = tinhP(PO,PC11,K1*D1);

        mPaint.setColor(mColorAccent);
        mPaint.setStyle(Paint.Style.FILL);

        mCanvas.drawCircle( (float) M0.x,  (float) M0.y,tamX/120, mPaint);
        mCanvas.drawCircle( (float) M1.x,  (float) M1.y,tamX/120, mPaint);

        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.STROKE);

        // M1 sits at K1 × D1 from K, so it lies on this circle up to tinhP's rounding.
        mCanvas.drawCircle( 0, 0, (float) (D1*K1), mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColorBlack);
        mCanvas.drawLine(0,0, (float) M1.x, (float) M1.y, mPaint);

        // The bearing line from K along PC1, to 0.8 of the radius, ends in an arrowhead.
        Point Pt1 = tinhP(PO,PC1,tamX*0.8);
        mCanvas.drawLine((float) 0, (float) 0, (float) Pt1.x, (float) Pt1.y, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        vetamgiac(Pt1, PC1,tamX);

        mPaint.setStrokeWidth(2);
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine((float) M0.x, (float) M0.y, (float) M1.x, (float) M1.y, mPaint);

        mPaint.setColor(mColorBlack);
        // The labels are offset 5 px right of their points.
        mCanvas.drawText("K", PO.x+5, PO.y, mPaint);
        mCanvas.drawText("M0", M0.x+5, M0.y, mPaint);
        mCanvas.drawText("M1", M1.x+5, M1.y, mPaint);

    }
//***********************************************************************
    public void vetau (Point PS, double huong, double Hm, int mau) {//mau=1: xanh, khac: da cam
        Path path = new Path();
        double huongT = tinh.azimuth_reverse(huong);
        Point P_M0 = tinhP(PS,huong,Hm/4.4);// Diem Mui tau
        double huong1 = tinh.handle_angle(huongT + 40);// mom tau
        double huong2 = tinh.handle_angle(huongT - 40);
        Point P_M1 = tinhP(P_M0,huong1,Hm/8);
        Point P_M2 = tinhP(P_M0,huong2,Hm/8);
        Point PT1 = tinhP(P_M1,huongT,Hm/3.2);
        Point PT2 = tinhP(P_M2,huongT,Hm/3.2);
        // Ve mui tau
        path.moveTo((float) P_M0.x, (float) P_M0.y);
        path.lineTo((float) P_M1.x, (float) P_M1.y);
        path.lineTo((float) PT1.x, (float) PT1.y);
        path.lineTo((float) PT2.x, (float) PT2.y);
        path.lineTo((float) P_M2.x, (float) P_M2.y);
        path.close();
        if (mau ==1) mPaint.setColor(mColorXanh);
        else mPaint.setColor(mColorDacam);
        mCanvas.drawPath(path, mPaint);
    }
//***********************************************************************
    // Ve dau mui ten tai PS
    public void vetamgiac (Point PS, double huong, double Hm) {
        double x = Hm/110;
        double tamgiac = 60;

        Path path = new Path();
        double huongT = tinh.azimuth_reverse(huong);
        double huong1 = tinh.handle_angle(huongT + tamgiac);
        double huong2 = tinh.handle_angle(huongT - tamgiac);
        Point P_M = tinhP(PS,huongT,Hm/(tamgiac));
        Point P_M1 = tinhP(P_M,huong1,x);
        Point P_M2 = tinhP(P_M,huong2,x);

        path.moveTo((float)  PS.x, (float)  PS.y);
        path.lineTo((float)  P_M1.x, (float)  P_M1.y);
        path.lineTo((float)  P_M.x, (float)  P_M.y);
        path.lineTo((float)  P_M2.x, (float)  P_M2.y);
        path.close();
        mCanvas.drawPath(path, mPaint);
    }

//***********************************************************************
// Diem cach P0 mot khoang D0 theo huong huongx (truc y huong len tren)
private Point tinhP (Point P0, double huongx, double D0) {
    double Dx = Math.sin (Math.toRadians(huongx))*D0;
    double Dy = -1 *(Math.cos (Math.toRadians(huongx))*D0);
    int Cx = (int) Math.round(Dx);
    int Cy = (int) Math.round(Dy);
    int Mx = P0.x + Cx;
    int My = P0.y + Cy;
    Point P = new Point(Mx,My);
    return P;
}

///CHUYEN MAN HINH
private void setDataByBundleArr() {
    // The launching Intent must hold a bundle under BUNDLE with a double array under DESCRIPTION
    // of at least nine entries, in the order read below; the text views show the raw double
    // values.
    Intent intent = getIntent();
    Bundle bundle = intent.getBundleExtra(BUNDLE);

    bundle.getString(TITLE);
    double[] description = bundle.getDoubleArray(DESCRIPTION);

    PC1 = description[0];
    Tm = description[1];
    huongM =  description[2];
    tvP.setText(getString(R.string.lblPHUONGVI)+ " " + PC1 + "º");
    tvT.setText(getString(R.string.lblThoigian)+" "+Tm+" "+getString(R.string.lblPhut));

    huongK =  description[3];
    vantocK = description[4];
    PC0 = description[5];
    D0 = description[6];

    vantocM = description[7];
    D1 =  description[8];
    tvD.setText(getString(R.string.lblTieudeVD14)+" "+D1+" "+getString(R.string._HAILY));

}
//############### map###############################################################
private void byBundleArr2(String title, double[] ds) {

    // The title and array go into a bundle under the same keys this screen reads, and that bundle
    // opens the map screen.
    Intent intent = new Intent(this, tranhva_v_map.class);

    Bundle bundle = new Bundle();
    bundle.putString(TITLE, title);
    bundle.putDoubleArray(DESCRIPTION, ds);

    intent.putExtra(BUNDLE, bundle);

    startActivity(intent);

}
////////////////////////////////////////////
@Override
public boolean onSupportNavigateUp() {
    // The up arrow behaves like back; returning true marks the event handled.
    onBackPressed();
    return true;
}
}
