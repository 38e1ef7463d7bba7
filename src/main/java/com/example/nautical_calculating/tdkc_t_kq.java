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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

/**
 * Shows the two result courses and bearings passed in by intent and plots the construction on a
 * polar grid centred on K, redrawing it each time an option is picked.
 */
public class tdkc_t_kq extends AppCompatActivity {
    public tdkc_t_kq() {
        tinh = new TinhToan();
    }

    /**
     * True selects the pair huongM1/PC1, false selects huongM2/PC2. It stays false until the first
     * radio button is checked.
     */
    boolean PA1; //Phương án 1 || 0
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Paint mPaint = new Paint();
    private Paint mPaintText = new Paint(Paint.UNDERLINE_TEXT_FLAG);

    ImageButton imageButtonMap;
    private ImageView mImageView; //mImageView là hình minh họa của class View
    TextView tvKQ, tvHelp;
    private int mColorAccent;
    private int mColorPrimary;
    private int mColorBlack;
    private int mColorBlue;
    private int mColorXanh;
    private int mColorGreen;
    private int mColorDacam;
    /**
     * Pixels per unit of speed or distance. It is zero until drawSomething runs, so vetauA draws
     * nothing useful before the first draw.
     */
    private double K1; //Tỷ lệ

    private double huongK, vantocK, vantocM;
    private double huongM1, huongM2, huongM;
    private double D1, PC1, PC2, tm, D0, PCM;

    ImageButton imageButtonHD;
    ImageButton imageButtonLVD;
    private LinearLayout myLinearLayout;
    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources and the locale checked for the help text come from the context returned by
        // LocaleHelper.onAttach.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";

    TinhToan tinh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdkc_tkq);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD8));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //enable the back button to return to landing activity


        tvKQ = (TextView) findViewById(R.id.textViewTDKC_T_kq);
        imageButtonMap= (ImageButton) findViewById(R.id.imagebuttonTDKC_T_MAP);
        mImageView = (ImageView) findViewById(R.id.imageviewTDKC_T);
        tvHelp = (TextView) findViewById(R.id.textViewHelp);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);


        int d_int = (int) (metrics.heightPixels );
        int d_int1 = (int) (metrics.widthPixels -20);
        // Both sides get the screen width minus 20, so the square view fits across the screen and
        // the grid circle is round.
        mImageView.getLayoutParams().height = d_int1;
        mImageView.getLayoutParams().width = d_int1;

        mColorAccent = ResourcesCompat.getColor(getResources(), R.color.colorAccent, null);
        mColorPrimary = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        mColorBlack = ResourcesCompat.getColor(getResources(), R.color.colorDen, null);
        mColorBlue = ResourcesCompat.getColor(getResources(), R.color.colorBlue, null);
        mColorXanh = ResourcesCompat.getColor(getResources(), R.color.colorXanhBiec, null);
        mColorGreen= ResourcesCompat.getColor(getResources(), R.color.colorGreen, null);
        mColorDacam= ResourcesCompat.getColor(getResources(), R.color.colorDacam, null);

        //lấy dữ liệu  đã nhập

        setDataByBundleArr();

        imageButtonMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Globals) getApplication()).setVandong("tdkc_t");
                // The slot order differs from the one read in setDataByBundleArr, and D1 is not
                // sent.
                double[] globalArr = new double[10];

                globalArr[0] = huongM1;
                globalArr[1] = huongM2;
                globalArr[2] = vantocM;
                globalArr[3] = huongK;
                globalArr[4] = vantocK;
                globalArr[5] = PCM;
                globalArr[6] = D0;
                globalArr[7] = tm;
                globalArr[8] = PC1;
                globalArr[9] = PC2;

                byBundleArr2("Cu Tèo:", globalArr);
            }
        });

    }

    //sự kiện khi chọn các phương án
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.rTDKC_T_pa1:
                if (checked)
                    // phương án 1
                    PA1 = true;
                // huongM is set even when the click leaves the button unchecked. Only PA1 depends
                // on checked.
                huongM = huongM1;
                drawSomething(mImageView);

                break;
            case R.id.rTDKC_T_pa2:
                if (checked)
                    // phương án 2
                    PA1 = false;
                huongM = huongM2;
                drawSomething(mImageView);
                break;
        }
    }
    /**
     * Needs a laid-out view, because Bitmap.createBitmap throws on zero width or height. It is
     * only called from radio clicks, after layout.
     */
    private void drawSomething(View view) {

        // The new ARGB_8888 bitmap starts fully transparent, so this background shows behind the
        // drawing.
        mImageView.setBackgroundResource(R.drawable.pv3b);

        // Get the dimensions of the View
        int targetW = view.getWidth();
        int targetH = view.getHeight();
        int center_x = targetW / 2;
        int center_y = targetH / 2;
        int cir_R = center_x; // bán kính đường tròn lớn nhất
        double MAX;
        Double K; // K là hệ số bán kính đường tròn
        MAX = Math.max(D1, D0);
        MAX = Math.max(MAX, Math.max(vantocM, vantocK));
        // The largest of the speeds and distances sets the scale, so it reaches 0.7 of the
        // radius. For example, cir_R 500 and a largest value of 20 give K = 17.5 px per unit.
        K = 0.7 * cir_R / MAX;
        K1 = K;

        //  tính quãng đường SM, SK
        double SM0 = vantocM * tm / 60;
        // Speeds are per hour and tm is in minutes. For example, vantocK 12 and tm 30 give S0 = 6.
        double S0 = vantocK * tm / 60;


        // Xác định vị trí 2 tàu:
        int pos_x = 0;
        int pos_y = 0;

        // Create a bitmap and set it to the ImageView

        mBitmap = Bitmap.createBitmap(targetW,targetH,Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);


        //mCanvas là hình minh họa của class canvas
        mCanvas = new Canvas(mBitmap);

        //Translate vị trí về center
        mCanvas.translate(center_x, center_y);
        mPaint.setAntiAlias(true);

        // VẼ CÁC đường tròn
        Point pComp = new Point(0,0);
        // Ten evenly spaced rings. For example, center_x 500 gives 49 px per ring.
        int chia=(center_x-5)/10;

        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(1f);
        // Vẽ các tia: bội 10 độ, tổng cộng 36 tia
        for (int i = 0; i < 36; i++) {
            int angle = i * 10;
            Point p1 = tinhP(pComp, angle, center_x-20);
            mCanvas.drawLine(0, 0, p1.x, p1.y, mPaint);
            mCanvas.drawText("" + angle , p1.x, p1.y, mPaint);
        }
        // Circles must be stroked; with FILL each ring would be a disc covering the grid. Lines
        // ignore the style.
        mPaint.setStyle(Paint.Style.STROKE);
        for (int i = 1; i < 11; i++) {
            mCanvas.drawCircle(0, 0, chia*i, mPaint);
        }

        // VẼ VECTOR GÓC VÀ TỐC ĐỘ
        mPaint.setColor(mColorBlue);
        mPaint.setStrokeWidth(2f);
        Point p2 = tinhP(pComp,huongK,vantocK*K1);
        mCanvas.drawLine(0, 0, p2.x, p2.y, mPaint);


        mPaint.setStyle(Paint.Style.FILL);
        // A zero speed gives a zero-length vector with no tip to mark.
        if (vantocK!=0) vetamgiac(p2, huongK, center_x);
        Point p3 = tinhP(pComp,huongM,vantocM*K1);
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(0, 0, p3.x, p3.y, mPaint);
        if (vantocM!=0) vetamgiac(p3, huongM, center_x);

        //////// VẼ VỊ TRÍ BAN ĐẦU M0

        //MAIN
        mPaint.setColor(mColorAccent);
        //Tọa độ vị trí đầu con tàu
        Point p4 = tinhP(pComp, tinh.azimuth_reverse(PCM),D0*K1);
        // Integer division, so center_x below 130 gives a zero-radius dot. For example, center_x
        // 520 gives 4 px.
        mCanvas.drawCircle(p4.x, p4.y, (center_x)/130, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        // Vẽ vòng tròn tâm K bán kính D1
        float r2 = (float) (D1*K1);
        mPaint.setStrokeWidth(2f);
        mPaint.setStyle(Paint.Style.STROKE);
        mCanvas.drawCircle(0,0, r2, mPaint);


        //Main
        Point p5 = tinhP(pComp,huongM,0.8*cir_R);
        //sub
        Point p6 = tinhP(pComp,huongK,0.8*cir_R);


        // VẼ VECTOR HƯỚNG
        mPaint.setColor(mColorAccent);
        // p5 vector
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1f);
        mCanvas.drawLine(0,0,p5.x,p5.y,mPaint);

        //MAIN Vẽ tam giác chỉ mũi tên
        vetamgiac(p5, huongM, cir_R);

        mPaint.setColor(mColorBlue);

        // p6 vector
        if (vantocK!=0) mCanvas.drawLine(0,0,p6.x,p6.y,mPaint);

        //SUB Vẽ tam giác chỉ mũi tên
        if (vantocK!=0) vetamgiac(p6, huongK, cir_R);

        mPaint.setColor(mColorAccent);
        // VẼ VECTOR HƯỚNG KẾT THÚC


        ////////////////////VẼ NỬA SAU

        /// vị trí M1: từ M0 ngược chiều VK một đoạn SK
        double az_hk_pv_M = tinh.azimuth_reverse(huongK);
        Point p7 = tinhP(p4,az_hk_pv_M ,S0*K1);
        // Vẽ điểm M1
        mCanvas.drawCircle(p7.x, p7.y, (center_x)/130, mPaint);

        mPaint.setColor(mColorBlack);
        mCanvas.drawText("M0" , p4.x+10, p4.y,mPaint);
        mCanvas.drawText("M1" , p7.x+10, p7.y,mPaint);

        //VẼ ĐOẠN M0M1
        mPaint.setColor(mColorPrimary);
        mPaint.setStrokeWidth(2f);
        mCanvas.drawLine(p4.x, p4.y, p7.x, p7.y, mPaint);

        // making the filled circle
        mPaint.setStyle(Paint.Style.FILL);
        // bán kính đường tròn tâm M1
        float r3 = (float) (SM0*K1);
        //vẽ hình
        mPaint.setStrokeWidth(2f);
        mPaint.setColor(mColorBlue);
        mPaint.setStyle(Paint.Style.STROKE);
        mCanvas.drawCircle(p7.x, p7.y, r3, mPaint);

        //Xác định điểm cuối đoạn SM từ M1 theo hướng tàu
        Point p8 = tinhP(p7,huongM,SM0*K1);

        // TAO LAI CHE DO VẼ FILL
        mPaint.setColor(mColorBlack);
        mPaint.setStyle(Paint.Style.FILL);
        // Vẽ điểm cuối
        mCanvas.drawCircle(p8.x, p8.y, center_x/130, mPaint);

        mPaint.setColor(mColorAccent);
        vetamgiac(p8, huongM, cir_R); //Vẽ tam giác chỉ hướng cho tàu
        //vẽ đoạn từ M1 tới điểm cuối
        mCanvas.drawLine(p7.x,p7.y,p8.x,p8.y,mPaint);

        mPaint.setColor(mColorBlack);
        mPaint.setStrokeWidth(2f);
        mCanvas.drawLine(pos_x,pos_y,p8.x,p8.y,mPaint); //vẽ đường đi cho con tàu đích

        //VẼ PHƯƠNG VỊ K
        Double azimuth;
        // PA1 pairs this bearing with the course chosen in onRadioButtonClicked.
        if (PA1) azimuth = PC1; else azimuth = PC2;

        // The bearing line is drawn with M's speed length, so it shares the vector scale.
        Point pc1 = tinhP(pComp,azimuth,vantocM*K1);
        mCanvas.drawLine(pos_x,pos_y,pc1.x,pc1.y,mPaint);
        vetamgiac(pc1, azimuth, cir_R); //Vẽ tam giác chỉ hướng cho tàu

        mCanvas.drawText("K" , pos_x+10, pos_y,mPaint);

        //TEXVIEW HƯỚNG DẪN HOẠT ĐỘNG VẼ
        if("vi".equals(getResources().getConfiguration().locale.getLanguage())) {
            tvHelp.setText("Các bước dựng hình:" + "\n\n" +
                    "1. Đặt vị trí tàu mục tiêu (K) ở tâm lưới vận động;" + "\n\n" +
                    "2. Từ tâm lưới vận động dựng vector VK;" + "\n\n" +
                    "3. Đánh dấu điểm M0(PT0,D0);" + "\n\n" +
                    "4. Tính giá trị SK = VK*t;" + "\n\n" +
                    "5. Từ M0 dựng đường thẳng song song và ngược chiều với vector VK rồi đặt trên đó đoạn thẳng M0M1=SK;" + "\n\n" +
                    "6. Dựng đường tròn tâm M1 với bán kính SM=VM*t;" + "\n\n" +
                    "7. Dựng đường tròn tâm K với bán kính D1;" + "\n\n" +
                    "8. Đánh dấu 2 giao điểm của 2 vòng tròn này;" + "\n\n" +
                    "9. Hướng từ M1 tới các giao điểm của 2 vòng tròn là các hướng đi cần tính;" + "\n\n" +
                    "10. Hướng từ các giao điểm của 2 vòng tròn tới K là các phương vị cần tính;"
            );
        }else{
            tvHelp.setText("Graphic steps:" + "\n\n" +
                    "1. Place the target ship (K) at the center of the maneuvering board;" + "\n\n" +
                    "2. From K, draw the vector VK;" + "\n\n" +
                    "3. Mark the point M0(PT0,D0);" + "\n\n" +
                    "4. Calculate the value SK = VK*t;" + "\n\n" +
                    "5. From M0, draw a line parallel and in the opposite direction to the vector VK and place on it the line segment M0M1=SK;" + "\n\n" +
                    "6. Draw a circle centered at M1 with radius SM=VM*t;" + "\n\n" +
                    "7. Draw a circle centered at K with radius D1;" + "\n\n" +
                    "8. Mark the 2 intersections of these 2 circles;" + "\n\n" +
                    "9. The directions from M1 to the intersections of the 2 circles are the courses to be calculated;" + "\n\n" +
                    "10. The directions from the intersections of the 2 circles to K are the azimuths to be calculated;" +"\n\n"+
                    "note:" +"\n"+
                    "PT0,D0: initial bearing and distance." +"\n"+
                    "D1: final distance." +"\n"+
                    "HTM,VM:course and speed of own ship(vector VM)." +"\n"+
                    "HTK,VK:course and speed of target ship(vector VK)."
            );
        }


    }
//////Hàm vẽ tàu A
    public void vetauA(Point point, double pvk, double size, int kieu, double SDM) // (điểm đặt đầu con tàu,kích thước tàu)
    {
        Path mPath = new Path();
        // Uses its own Paint, so the shared mPaint state is untouched. vetau and vetamgiac use the
        // shared mPaint instead.
        Paint mPaint = new Paint();
        //đánh dấu điểm đầu con tàu
        if (kieu==1) {mPaint.setColor(mColorXanh);} else{mPaint.setColor(mColorDacam);}
        mPaint.setStrokeWidth(2f); // set the size
        mPaint.setStyle(Paint.Style.STROKE);
        mCanvas.drawCircle(point.x, point.y, (float) size / 8, mPaint);
        // kết thúc vẽ điểm đầu con tàu


        double pvk_cc = tinh.azimuth_reverse(pvk);
        // The stem from the bow is K1*SDM/6 long, and the head arms open 40° each side of the
        // reversed heading.
        Point p8 = tinhP(point,pvk,K1*SDM/6);
        Point p9 = tinhP(p8,tinh.handle_angle(pvk_cc+40),(double) size/12);
        Point p10 = tinhP(p8,tinh.handle_angle(pvk_cc-40),(double) size/12);
        mPaint.setStrokeWidth(2f);
        // đường điem đầu 1 cho tàu
        mPath.moveTo(point.x, point.y);
        mPath.lineTo(p8.x, p8.y);
        mPath.lineTo(p9.x, p9.y);
        mPath.moveTo(p8.x, p8.y);
        mPath.lineTo(p10.x, p10.y);
        mPath.close();
        mPaint.setColor(mColorBlack);
        mCanvas.drawPath(mPath, mPaint);

    }

//////Hàm vẽ tàu

    public void vetau(Point point, double hd, double size, int loai) // (điểm đặt đầu con tàu,kích thước tàu)
    {
        Path mPath = new Path();

        // vẽ dấu tàu
        double hd_cc = tinh.azimuth_reverse(hd);
        Point p8 = tinhP(point,hd,size/4.4);
        Point p9 = tinhP(p8,tinh.handle_angle(hd_cc+40),(double) size/8);
        Point p10 = tinhP(p8,tinh.handle_angle(hd_cc-40),(double) size/8);
        Point p11 = tinhP(p9,hd_cc,(double) size/3.2);
        Point p12 = tinhP(p10,hd_cc,(double) size/3.2);

        mPath.moveTo(p8.x, p8.y);
        mPath.lineTo(p9.x, p9.y);
        mPath.lineTo(p11.x, p11.y);
        mPath.lineTo(p12.x, p12.y);
        mPath.lineTo(p10.x, p10.y);
        mPath.close();

        // Colour is set just before drawing, but style and width come from whatever mPaint last
        // held.
        if (loai==1) {mPaint.setColor(mColorXanh);} else{mPaint.setColor(mColorDacam);}
        mCanvas.drawPath(mPath, mPaint);
    }

    //vẽ tam giác mũi tên
    public void vetamgiac(Point p3, double pv_of_a, double size) // (điểm đặt đầu con tàu, phương vị, size)
    {
        // The arrowhead tip sits at p3. The back point is size/60 behind it and the wings are
        // size/110 long at ±60° off the reversed heading. For example, size 500 gives 8 px and 5
        // px after rounding.
        double pvi = tinh.azimuth_reverse(pv_of_a);
        double piai = tinh.handle_angle(pvi + 60);
        double picc = tinh.handle_angle(pvi - 60);
        Point p4 = tinhP(p3,pvi,size/60);
        Point p5 = tinhP(p4,piai,(double) size/110);
        Point p6 = tinhP(p4,picc,(double) size/110);
        //Vẽ tam giác
        Path mPath = new Path();
        mPath.moveTo(p3.x, p3.y);
        mPath.lineTo(p5.x, p5.y);
        mPath.lineTo(p4.x, p4.y);
        mPath.lineTo(p6.x, p6.y);

        mPath.close();
        // Drawn with the caller's mPaint, so a STROKE style gives an outline and FILL gives a
        // solid head.
        mCanvas.drawPath(mPath, mPaint);
    }
// Tinh toa do  điểm tiếp theo
    private Point tinhP(Point p, double d, double s) {
        // d is an azimuth in degrees clockwise from north. Screen y grows downward, hence the
        // negated cosine. For example, d 0 with s 10 gives (0,-10), and d 90 gives (10,0).
        double x = Math.sin(Math.toRadians(d)) * s;
        double y = Math.cos(Math.toRadians(d)) * s * -1;
        // Rounding to whole pixels can shift short segments by up to half a pixel on each axis.
        int roundx = (int) Math.round(x);
        int roundy = (int) Math.round(y);
        return new Point(p.x + roundx, p.y + roundy);
    }
    private void byBundleArr2(String title, double[] description) {
        Intent intent = new Intent(this, tranhva_v_map.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putDoubleArray(DESCRIPTION, description);
        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);
    }

    private void setDataByBundleArr() {
        // A missing bundle or an array shorter than 11 entries throws here. Entries are read by
        // fixed position.
        Bundle bundle = getIntent().getBundleExtra(BUNDLE);

        String title = bundle.getString(TITLE);
        double[] description = bundle.getDoubleArray(DESCRIPTION);

        huongM1=description[0];
        huongM2=description[1];
        vantocM=description[2];
        huongK=description[3];
        vantocK=description[4];
        PCM=description[5];
        D0=description[6];
        tm=description[7];
        PC1=description[8];
        PC2=description[9];
        D1=description[10];


        // description[8] and [9] are the same values as PC1 and PC2.
        tvKQ.setText(getString(R.string.lblKetqua_2)+ "\n"
                +getString(R.string.lblHUONG)+" "+huongM1 + "º ; " + getString(R.string.lblPHUONGVI) + " "+ description[8]+ "º \n"
                +getString(R.string.lblHUONG)+" "+huongM2 + "º ; " + getString(R.string.lblPHUONGVI) + " "+ description[9]+ "º"
        );

    }
    @Override
    public boolean onSupportNavigateUp(){
        // Up acts as back; returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }
}
