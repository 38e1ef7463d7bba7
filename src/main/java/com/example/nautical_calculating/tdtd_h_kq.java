/*
 * Shows the result of a relative-motion (maneuvering board) problem. onCreate reads own-ship speed
 * and time, both courses, and two bearing/distance observations from a colon-separated string in
 * the launching intent, then shows speed and time and waits for one of two buttons. The LVD button
 * rebuilds a bitmap over the ImageView, draws a polar grid centred on the target K with the
 * velocity vectors, the M0–M1 relative track and arrowheads, and fills in localized construction
 * steps. The map button hands a numeric array to tranhva_v_map. Drawing shares the mCanvas and
 * mPaint fields, so setDataByBundle must run before any drawing, and each helper paints with
 * whatever colour the caller last set.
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

public class tdtd_h_kq extends AppCompatActivity
{
        /**
         * Keys for the extras bundle: the launching intent stores its data under BUNDLE with TITLE
         * and DESCRIPTION inside, and byBundleArr2 reuses the same keys for tranhva_v_map.
         */
        public static final String TITLE = "title";
        public static final String DESCRIPTION = "description";
        public static final String BUNDLE = "bundle";
        TextView tvVM ,tvTM,tvHelp;
        /**
         * Inputs parsed in setDataByBundle: speeds and courses of own ship M and target K, tm in
         * hours, and bearings PC0/PC1 with distances D0/D1.
         */
        private double  vantocK,vantocM,tm,D0,D1,huongK,huongM,PC0,PC1,Kro;
        /**
         * Pixel scales set by each draw method: K1 maps speed to pixels and K2 maps distance to
         * pixels. vetauA also reads K1, so it must run after a draw method has set it.
         */
        private double  K1,K2;
        ImageButton imageButtonLVD,imageButtonMap;
        /**
         * Rebuilt on every draw, so each click starts from an empty bitmap.
         */
        private Bitmap mBitmap;
        private Canvas mCanvas;
        private Paint mPaint = new Paint ();
        private ImageView mImageView;
        private int mColorAccent,mColorPrimary,mColorXanh,mColorBlue,mColorBlack,mColorGreen,mColorDacam ;
        private Paint mPaintText=new Paint(Paint.UNDERLINE_TEXT_FLAG);
        /**
         * TinhToan returns its results in fields (POS2lat, POS2long, DIRlxDrome, DISlxDrome),
         * which the draw methods copy into locals right after each call.
         */
        TinhToan tinh = new TinhToan();

        @Override
        protected void attachBaseContext(Context newBase) {
            // Wraps the base context through LocaleHelper so getString and the "vi" check in the
            // LVD handler see the chosen locale.
            super.attachBaseContext(LocaleHelper.onAttach(newBase));
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_tdtd_h_kq);
            tvVM=findViewById(R.id.textViewTDTD_H_kq_V);
            tvTM=findViewById(R.id.textViewTDTD_H_kq_T);
            imageButtonLVD=findViewById(R.id.imagebuttonTDTD_H_LVD);
            imageButtonMap=findViewById(R.id.imagebuttonTDTD_H_MAP);
            mImageView = (ImageView) findViewById(R.id.imageviewTDTD_H);
            tvHelp=findViewById(R.id.textViewHelp);

            DisplayMetrics displayMetrics1 = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics1);
            int height = displayMetrics1.heightPixels;
            // 20 pixels less than the screen width, used for both sides so the diagram area is
            // square.
            int width = displayMetrics1.widthPixels-20;
            //dat kich thuoc hinh anh
            mImageView.getLayoutParams().height = width; 
            mImageView.getLayoutParams().width = width;
            //bang mau
            mColorAccent =  ResourcesCompat.getColor(getResources(), R.color.colorAccent, null);
            mColorPrimary =  ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
            mColorBlack =  ResourcesCompat.getColor(getResources(), R.color.colorDen, null);
            mColorBlue=  ResourcesCompat.getColor(getResources(), R.color.colorBlue, null);
            mColorXanh=ResourcesCompat.getColor(getResources(), R.color.colorXanhBiec, null);
            mColorGreen=ResourcesCompat.getColor(getResources(), R.color.colorGreen, null);
            mColorDacam=ResourcesCompat.getColor(getResources(), R.color.colorDacam, null);
            //title
            getSupportActionBar().setTitle(getString(R.string.lblTieudeVD3a));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Runs after the TextViews are found because it writes tvVM and tvTM; if the bundle is
            // missing or malformed, the exception ends onCreate.
            setDataByBundle();
            imageButtonLVD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Drawing is deferred to the click, after layout, so view.getWidth() reflects
                    // the measured size used to create the bitmap.
                    drawSomething(mImageView);
                    // Only Vietnamese gets the Vietnamese steps; every other language falls to the
                    // English text, which also carries a note on the symbols.
                    if ("vi".equals(getResources().getConfiguration().locale.getLanguage())) {
                        tvHelp.setText("Các bước dựng hình:\n\n1. Đặt vị trí tàu mục tiêu (K) ở tâm lưới vận động;\n\n2. Từ tâm lưới vận động dựng vector VK;\n\n3. Đánh dấu các điểm M0(PT0,D0) và điểm M1(PT1,D1);\n\n4. Nối M0 với M1 để nhận được hướng và quãng đường chuyển động tương đối:Hro(hướng từ M0 tới M1) và Sro=M0M1;\n\n5. Dựng đường HTM từ tâm lưới;\n\n6. Tịnh tiến đường M0M1 về đầu mút vector VK cắt đường HTM tại điểm mà từ đó nhận được vector VM;\n\n7. Đo trên tam giác vận tốc để tìm module của vector chuyển động tương đối Vro;\n\n8. Tính t = Sro/Vro");
                    }
                    else
                    {
                        tvHelp.setText("Graphic steps:\n" +
                                "1. Place the target ship (K) at the center of the maneuvering board;\n\n" +
                                "2. From the center of the manevering board, draw the vector VK;\n\n" +
                                "3. Mark the points M0(PT0,D0) and M1(PT1,D1);\n\n" +
                                "4. Connect M0 with M1 to get the direction and distance of relative movement: Hro (direction from M0 to M1) and Sro=M0M1;\n\n" +
                                "5. Draw the HTM line from the center of the maneuvering board;\n\n" +
                                "6. Translate the M0M1 line to the end of the vector VK to intersect the HTM line at the point from which the vector VM is obtained;\n\n" +
                                "7. Measure on the velocity triangle to find the modulus of the relative motion vector Vro;\n\n" +
                                "8. Calculate t = Sro/Vro.\n\n" +
                                "note:\n" +
                                "PT0,D0: initial bearing and distance.\n" +
                                "PT1,D1: final bearing and distance.\n" +
                                "HTM,VM:course and speed of own ship(vector VM).\n" +
                                "HTK,VK:course and speed of target ship(vector VK).");
                    }
                }
            });
            imageButtonMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Globals) ( tdtd_h_kq.this).getApplication()).setVandong("tdtd_h");
                    // Order the map screen receives: own course and speed, target course and
                    // speed, first bearing and distance, then time converted back to minutes (tm
                    // of 0.5 h gives 30).
                    double[] dulieu={huongM,vantocM,huongK,vantocK,PC0,D0,tm*60};
                    byBundleArr2("Cu Tèo:",dulieu);
                }
            });

            tinh.ImageTayLVD(imageButtonLVD);
            tinh.ImageTayMAP(imageButtonMap);

        }

    /**
     * Alternative diagram that places M0 and M1 on reverse bearings and draws both ships advanced
     * by their runs over tm.
     */
    private void drawSomethingH(View view) {

        mImageView.setBackgroundResource(R.drawable.pv3b);
        int widthAnh = view.getWidth();
        int heightAnh = view.getHeight();
        int centerX = widthAnh / 2;
        int centerY = heightAnh / 2;
        // PT1 va Vat tai thoi d iem T1
        double VMT=vantocK*tm;
        double VMT2=vantocM*tm;
        double MK_ax_1=Math.max(D0, D1);
        // Runs in time tm are vantocK*tm for the target and vantocM*tm for own ship. The largest
        // of these and D0, D1 sets K2, so with centerX 500 and a largest value of 10, K2 is 25 and
        // that item lands at half radius.
        double MK_ax_2=Math.max(VMT, VMT2);
        double MK_ax_a=Math.max(MK_ax_1, MK_ax_2);
        K2=centerX*0.5/MK_ax_a;
        // The faster ship's vector spans 70% of the radius.
        K1=centerX*0.7/Math.max(vantocM, vantocK);

        mBitmap = Bitmap.createBitmap(widthAnh, heightAnh, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        mCanvas = new Canvas(mBitmap);

        // Origin moved to the bitmap centre, so every point below is an offset from K at (0,0).
        mCanvas.translate(centerX, centerY);

        mPaint.setAntiAlias(true);

        int R=(centerX-5)/5;
        // dung tam
        Point center = new Point (0,0);
        // The north line is shortened to 0.85 of the radius to leave room for the "0˚" label drawn
        // at its tip.
        Point p_0 = tinhP(center,0.0,0.85*centerX);
        Point p_90 = tinhP(center,90.0,centerX);
        Point p_180 = tinhP(center,180.0,centerX);
        Point p_270 = tinhP(center,270.0,centerX);



            mPaint.setColor(mColorXanh);
            mPaint.setStrokeWidth(1);
            // 0doter
            mCanvas.drawLine(
                    0,
                    0,
                    p_0.x,
                    p_0.y,
                    mPaint);
            //90doter
            mCanvas.drawLine(
                    0,
                    0,
                    p_90.x,
                    p_90.y,
                    mPaint);

            //180doter
            mCanvas.drawLine(
                    0,
                    0,
                    p_180.x,
                    p_180.y,
                    mPaint);

            //270doter
            mCanvas.drawLine(
                    0,
                    0,
                    p_270.x,
                    p_270.y,
                    mPaint);

            //0doter
            mPaint.setTextSize(25);
            String text="0˚";

            mCanvas.drawText(text,
                    p_0.x,
                    p_0.y,
                    mPaint);

        //dau nhin M!M2

        Double x_1=tinh.azimuth_reverse(PC0);
        // Plotted on the reverse of each bearing, unlike drawSomething, which uses PC0 and PC1
        // directly.
        Point PC0_P=tinhP(center,x_1,K2*D0);
        Double x_2=tinh.azimuth_reverse(PC1);
        Point PC1_P=tinhP(center,x_2,K2*D1);
        //diem m1

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColorBlack);
        mPaint.setStrokeWidth(1);
        mCanvas.drawCircle(
                (float) PC0_P.x,
                (float) PC0_P.y,
                centerX/120,
                mPaint
        );
        //diem m2
        mCanvas.drawCircle(
                (float) PC1_P.x,
                (float) PC1_P.y,
                centerX/120,
                mPaint
        );
        //Day la buoc tinh Hro
        tinh.vitricuoi(0,0,D0*K2,tinh.azimuth_reverse(PC0));
        double Lat_m=tinh.POS2lat;
        double Long_m=tinh.POS2long;
        tinh.vitricuoi(0,0,D1*K2,tinh.azimuth_reverse(PC1));
        double Lat_m1=tinh.POS2lat;
        double Long_m1=tinh.POS2long;
        tinh.lxDrome(Lat_m,Long_m,Lat_m1,Long_m1);
        Double Hro=tinh.DIRlxDrome;
        //ve Hro
        mPaint.setColor(mColorPrimary);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine(
                PC0_P.x,
                PC0_P.y,
                PC1_P.x,
                PC1_P.y,
                mPaint);
        //ve mui ten cho Hro
        vetamgiac(PC1_P,Hro,centerX);

        //ve HK
        Point PXL;

        PXL=tinhP(center,huongK,K1*vantocK);
        mPaint.setColor(mColorBlue);
        mPaint.setStrokeWidth(2);
        mCanvas.drawLine(0, 0, PXL.x, PXL.y, mPaint);
        vetamgiac(PXL, huongK ,centerX);

        //ve HM
        Point PXL_M=tinhP(center,huongM,K1*vantocM);
        mPaint.setColor(mColorAccent);
        mPaint.setStrokeWidth(2);
        mCanvas.drawLine(0, 0, PXL_M.x, PXL_M.y, mPaint);
        vetamgiac(PXL_M, huongM ,centerX);

        // Direction from the tip of VM toward the tip of VK, taken from the vitricuoiA end points
        // at speed scale K1.
        tinh.vitricuoiA(0,0,vantocM*K1,huongM);
        Lat_m=tinh.POS2lat;
        Long_m=tinh.POS2long;
        tinh.vitricuoiA(0,0,vantocK*K1,huongK);
        Lat_m1=tinh.POS2lat;
        Long_m1=tinh.POS2long;
        tinh.lxDrome(Lat_m,Long_m,Lat_m1,Long_m1);
        // vector VKrel
        Double DIRvao=tinh.DIRlxDrome;

        // Arrow for the relative vector, drawn at the midpoint of the VM–VK side and pointing
        // along Hro.
        Point Mkrel=tinhP(PXL_M,DIRvao,K1*((tinh.DISlxDrome)*0.5));
        // tinh tien M0M1 ve M
        mPaint.setColor(mColorPrimary);
        mPaint.setStrokeWidth(2);
        mCanvas.drawLine(PXL_M.x, PXL_M.y,PXL.x, PXL.y, mPaint);
        vetamgiac(Mkrel,Hro,centerX);
        //ve tau M
        Point PCM=tinhP(PC0_P,huongM,K2*VMT2);
        // Ship symbol size is a fifth of the radius.
        int l=centerX/5;
        vetauA(PCM,huongM,l,2,vantocM);
       //ve tau K
        Point PCK=tinhP(center,huongK,K2*VMT);
        vetauA(PCK,huongK,l,1,vantocK);




    }
    /**
     * Draws a ship marker: a circle of radius l/8 in the colour picked by loai (1 for the target
     * hue, anything else for the own-ship hue). It adds a black bow line along HK whose length
     * grows with Vk, tipped with two 40° barbs.
     */
    public void vetauA(Point PCK,double HK,double l,int loai,double Vk)
    {


        // Create a Path
        Path path = new Path();
        // Create a Paint
        Paint myPaint = new Paint();
        if(loai==1)
            {
                myPaint.setColor(mColorXanh);
            }
            else
            {
                myPaint.setColor(mColorDacam);
            }

        myPaint.setStrokeWidth(2);
        // Draw contour line
        myPaint.setStyle(Paint.Style.STROKE);
        mCanvas.drawCircle(
                (float) PCK.x,
                (float) PCK.y,
                (float) l/8,
                myPaint
        );

        Double x_1=tinh.azimuth_reverse(HK);
        Point PXL;

        // Bow length uses K1, so for Vk 10 and K1 17.5 the line is about 29 pixels.
        PXL=tinhP(PCK,HK,K1*Vk/6);
        //1
        double x_2=tinh.handle_angle(x_1+40);
        Point PC1A=tinhP(PXL,x_2,l/12);
        //2
        Double x_2A=tinh.handle_angle(x_1-40);
        Point PC2A=tinhP(PXL,x_2A,l/12);

        //ve mui tau

        myPaint.setStrokeWidth(2);


        // Add a new point to the path
        path.moveTo(PCK.x,PCK.y);
        // Add a new point to the path
        path.lineTo(PXL.x,PXL.y);
        // Add a new point to the path
        path.lineTo(PC1A.x,PC1A.y);
        // moveTo starts a second subpath, so the second barb starts at the bow tip instead of
        // continuing from the first barb's end.
        path.moveTo(PXL.x,PXL.y);
        path.lineTo(PC2A.x,PC2A.y);
        path.close();
        myPaint.setColor(mColorBlack);

        mCanvas.drawPath(path,myPaint);

    }
    /**
     * Main diagram for the LVD button: grid, VK and VM from K, points M0 and M1 with the relative
     * track, the triangle side from VM to VK, course lines and labels.
     */
    private void drawSomething(View view) {


        mImageView.setBackgroundResource(R.drawable.pv3b);
        int widthAnh = view.getWidth();
        int heightAnh = view.getHeight();
        int centerX = widthAnh / 2;
        int centerY = heightAnh / 2;
        //ve kich thuoc anh


        double MK_ax_vantoc=Math.max(vantocM, vantocK);
        // Worked example: centerX 500 with speeds 20 and 10 gives K1 = 17.5, so VM is 350 px and
        // VK 175 px. D0 8 and D1 5 give K2 = 31.25, placing M0 250 px out.
        K1=centerX*0.7/MK_ax_vantoc;
        double MK_ax_Dayu=Math.max(D0, D1);
        K2=centerX*0.5/MK_ax_Dayu;

        mBitmap = Bitmap.createBitmap(widthAnh, heightAnh, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        mCanvas = new Canvas(mBitmap);

        mCanvas.translate(centerX, centerY);
        //khoi tao tam
        Point center = new Point (0,0);

        mPaint.setAntiAlias(true);


        // ve cac duong HTM
        int R=(centerX-5)/10;
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(1);
        // 36 radial lines every 10°, each labelled with its bearing 20 pixels inside the edge.
        for(int i=0;i<36;i++)
        {
            int l=10;
            int HTM=i*l;
            Point P1=tinhP(center,HTM,centerX-20);
            mCanvas.drawLine(
                    0,
                    0,
                    P1.x,
                    P1.y,
                    mPaint);

            String text=""+HTM;

            mCanvas.drawText(text,
                    P1.x,
                    P1.y,
                    mPaint);
        }
            //ve duong tron vach chia
        mPaint.setStyle(Paint.Style.STROKE);
        for(int j=1;j<11;j++)
        {
            mCanvas.drawCircle(
                    0,
                    0,
                    j*R,
                    mPaint);
        }
        //ve PXL
        //tinh x,y cua PXL
        Point PXL;
        mPaint.setColor(mColorBlue);
        mPaint.setStrokeWidth(2);
        PXL=tinhP(center,huongK,K1*vantocK);
        Point PXL_M=tinhP(center,huongM,K1*vantocM);
        mCanvas.drawLine(0, 0, PXL.x, PXL.y, mPaint);
        // FILL makes the arrowheads drawn by vetamgiac solid; lines ignore the style.
        mPaint.setStyle(Paint.Style.FILL);
        // A zero-speed vector has no direction, so its arrowhead is skipped.
        if(vantocK!=0)
        {
            vetamgiac( PXL,huongK ,centerX);
        }
        //ve PC
        //tinh toa do PC0 va PC1
        double Xm0=PC0;
        double Xm1=PC1;

        mPaint.setColor(mColorBlack);
        mPaint.setStrokeWidth(1);
        //diem 0
        Point PC0_P=tinhP(center,Xm0,K2*D0);
        mPaint.setColor(mColorAccent);
        mPaint.setStyle(Paint.Style.FILL);

        mCanvas.drawCircle(
                (float) PC0_P.x,
                (float) PC0_P.y,
                centerX/120,
                mPaint
        );
        Point PC1_P=tinhP(center,Xm1,K2*D1);
        //diem 1
        mCanvas.drawCircle(
                (float) PC1_P.x,
                (float) PC1_P.y,
                centerX/120,
                mPaint
        );
        // Hro, the direction of relative motion from M0 to M1, comes from the unscaled positions;
        // only its direction is used.
        tinh.vitricuoiA(0,0,D0,PC0);
        double Lat_m=tinh.POS2lat;
        double Long_m=tinh.POS2long;
        tinh.vitricuoiA(0,0,D1,PC1);
        double Lat_m1=tinh.POS2lat;
        double Long_m1=tinh.POS2long;
        tinh.lxDrome(Lat_m,Long_m,Lat_m1,Long_m1);
        //ve Hro
        Double Hro=tinh.DIRlxDrome;
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(
                PC0_P.x,
                PC0_P.y,
                PC1_P.x,
                PC1_P.y,
                mPaint);
        //ve vector VM
        mPaint.setStrokeWidth(2);
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(0, 0, PXL_M.x, PXL_M.y, mPaint);
        if(vantocM!=0)
        {
            vetamgiac( PXL_M,huongM ,centerX);
        }
        //ve Hro
        mPaint.setColor(mColorPrimary);
        // Side of the speed triangle from the VM tip to the VK tip, that is, the relative track
        // translated onto the vectors.
        mCanvas.drawLine(PXL.x,PXL.y,PXL_M.x,PXL_M.y,mPaint);
        tinh.vitricuoiA(0,0,vantocM*K1,huongM);
        Lat_m=tinh.POS2lat;
        Long_m=tinh.POS2long;
        tinh.vitricuoiA(0,0,vantocK*K1,huongK);
        Lat_m1=tinh.POS2lat;
        Long_m1=tinh.POS2long;
        tinh.lxDrome(Lat_m,Long_m,Lat_m1,Long_m1);
        Double DisH=tinh.DISlxDrome;
        Double DirH=tinh.DIRlxDrome;
        Point PXL_1;

        // 2*(DisH*0.5) equals DisH, so PXL_1 lies one DisH from the VM tip along DirH; the Hro
        // arrowhead of the translated track is drawn there.
        PXL_1=tinhP(PXL_M,DirH,2*((DisH)*0.5));

        // tinh nhanh HTM va HK tai M1
                vetamgiac( PXL_1,Hro ,centerX);
        //mui ten tai M1
        vetamgiac( PC1_P,Hro ,centerX);
        mPaint.setColor(mColorAccent);
        mPaint.setStrokeWidth(1);
        // Course lines HTM and HK run to 0.8 of the radius, past the speed vectors, so the courses
        // can be read on the grid.
        Double Cdich=0.8*centerX;
        //ve HTM
        PXL_M=tinhP(center,huongM,Cdich);
        Point PXL_2=tinhP(center,huongK,Cdich);
        mCanvas.drawLine(0,0,PXL_M.x,PXL_M.y,mPaint);
        vetamgiac( PXL_M,huongM ,centerX);
        mPaint.setColor(mColorBlue);
        //ve HK
        mCanvas.drawLine(0,0,PXL_2.x,PXL_2.y,mPaint);
        vetamgiac( PXL_2,huongK ,centerX);
        mPaint.setColor(mColorBlack);
        // Labels sit 10 pixels right of each point; K sits 10 pixels above the centre.
        String text="M0";

        mCanvas.drawText(text,
                PC0_P.x+10,
                PC0_P.y,
                mPaint);
        text="M1";

        mCanvas.drawText(text,
                PC1_P.x+10,
                PC1_P.y,
                mPaint);
        text="K";

        mCanvas.drawText(text,
                center.x,
                center.y-10,
                mPaint);
        mPaintText.setColor(mColorPrimary);

    }
    /**
     * Draws a closed ship outline at PCK with the bow toward HK, filled or stroked according to
     * mPaint's current style, in the colour picked by loai.
     */
    public void vetau(Point PCK,double HK,double l,int loai)
    {


        // Create a Path
        Path path = new Path();

        Double x_1=tinh.azimuth_reverse(HK);
        Point PXL;
        //tinh x,y cua PXL
        PXL=tinhP(PCK,HK,l/4.4);
        //1
        double x_2=tinh.handle_angle(x_1+40);
        Point PC1A=tinhP(PXL,x_2,l/8);
        //2
        Double x_2A=tinh.handle_angle(x_1-40);
        Point PC2A=tinhP(PXL,x_2A,l/8);
        //3
        Point PXM=tinhP(PC1A,x_1,l/3.2);
        //4
        Point PXN=tinhP(PC2A,x_1,l/3.2);
        //ve mui tau


        // Add a new point to the path
        path.moveTo(PXL.x,PXL.y);
        // Add a new point to the path
        path.lineTo(PC1A.x,PC1A.y);
        path.lineTo(PXM.x,PXM.y);
        path.lineTo(PXN.x,PXN.y);
        path.lineTo(PC2A.x,PC2A.y);
        path.close();
        if(loai==1)
            {
                mPaint.setColor(mColorXanh);
            }
            else
            {
                mPaint.setColor(mColorDacam);
            }

        mCanvas.drawPath(path,mPaint);

    }
    /**
     * Arrowhead with its tip at PC65 pointing along Hcr, drawn with mPaint's current colour and
     * style, so callers set the colour before calling.
     */
    public void vetamgiac(Point PC65,double Hcr,double centerX)
    {

        double x=tinh.azimuth_reverse(Hcr);
        double HTMX=tinh.handle_angle(x+60);
        double HTMY=tinh.handle_angle(x-60);
        Point PXL;
        // Inner notch point is centerX/60 back from the tip. The two wings are centerX/110 from
        // that notch at ±60° about the reverse bearing, so the path tip–wing–notch–wing forms a
        // barbed head.
        PXL=tinhP(PC65,x,centerX/60);
        Point PX=tinhP(PXL,HTMX,centerX/110);

        Point PY=tinhP(PXL,HTMY,centerX/110);

        Path path = new Path();
        // Add a new point to the path

        path.moveTo(PC65.x,PC65.y);
        // Add a new point to the path
        path.lineTo(PX.x,PX.y);
        // Add a new point to the path
        path.lineTo(PXL.x,PXL.y);
        // Add a new point to the path
        path.lineTo(PY.x,PY.y);
        path.close();
        mCanvas.drawPath(path,mPaint);


    }
    /**
     * Converts a bearing in degrees clockwise from north and a distance in pixels into a point
     * offset from p1. y is negated because canvas y grows downward. Example: bearing 90 and d 100
     * from (0,0) give (100,0); bearing 0 gives (0,-100).
     */
    private Point tinhP(Point p1, double huong,double d)
    {
        double X2,Y2;
        int pxs,pys;
        X2=Math.sin(Math.toRadians(huong))*d;
        Y2=Math.cos(Math.toRadians(huong))*d*-1;
        // Rounded before the int cast, so offsets go to the nearest pixel rather than being
        // truncated toward zero.
        X2=Math.round(X2);
        Y2=Math.round(Y2);
        pxs= (int) X2;
        pys= (int) Y2;
        return new Point(p1.x+pxs,p1.y+pys);

    }
    @Override
    public boolean onSupportNavigateUp()
    {
        // The up arrow acts as back; returning true marks the navigation handled.
        onBackPressed();
        return true;
    }
    private void setDataByBundle()
        {

            Bundle bundleFromMain = this.getIntent().getBundleExtra(BUNDLE);

            String title = bundleFromMain.getString(TITLE);
            String description = bundleFromMain.getString(DESCRIPTION);
            // Example: description "12:30:45:90:10:30:50:8:5:0" gives vantocM 12, tm 0.5 h, huongM
            // 45, huongK 90, vantocK 10, PC0 30, PC1 50, D0 8, D1 5 and Kro 0. Fewer than ten
            // fields, or a non-number, throws.
            String[] values = description.split("[:]");

            String VanTocM = values[0];
            String TM_ = values[1];
            vantocM = Double.parseDouble(VanTocM);
            // Time arrives in minutes and is kept in hours, so speed times tm is a distance.
            tm=Double.parseDouble(TM_)/60;
            vantocK = Double.parseDouble(values[4]);
            huongM= Double.parseDouble(values[2]);
            huongK= Double.parseDouble(values[3]);

            PC0= Double.parseDouble(values[5]);
            PC1= Double.parseDouble(values[6]);

            D0=Double.parseDouble(values[7]);
            D1=Double.parseDouble(values[8]);
            Kro=Double.parseDouble(values[9]);



            // Shows the raw strings as received, not the parsed numbers.
            tvVM.setText(getString(R.string.lblVANTOC)+" " + VanTocM + " "+getString(R.string.lblMh));
            tvTM.setText(getString(R.string.lblThoigian)+" "+TM_+" "+getString(R.string.lblPhut));
        }
    private void byBundleArr2(String str_OBJ, double[] valueB) {

        Intent mIntent = new Intent(this, tranhva_v_map.class);
        Bundle mBundle = new Bundle();
        mBundle.putString(TITLE, str_OBJ);
        // The receiver gets a double array under DESCRIPTION, not the colon-separated string this
        // activity reads.
        mBundle.putDoubleArray(DESCRIPTION, valueB);
        mIntent.putExtra(BUNDLE, mBundle);
        startActivity(mIntent);
    }
}
