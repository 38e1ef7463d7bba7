/*
 * Shows the result screen for one maneuvering-board problem. setDataByBundleArr reads a double
 * array from the launching intent into the fields and fills the two result labels. Two buttons
 * each redraw a fresh square bitmap in mImageView: drawSomething draws the relative-motion plot
 * and drawSomethingH draws the true-motion plot. Both share mCanvas, mPaint, the scale fields K1
 * and K2, and tinhP, which turns an azimuth and distance into a screen point. A third button sets
 * a tag in Globals, repacks the values and starts tranhva_v_map.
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

public class tdkc_ptkd_kq extends AppCompatActivity {
    // extra names
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    TextView tvHm, tvTm;
    ImageButton imageButtonLVD, imageButtonHD, imageButtonMap;
    TextView tvHelp;
    /**
     * Created again by each draw method. vetauA, vetau and vetamgiac draw on mCanvas, so they only
     * work after drawSomething or drawSomethingH has assigned it.
     */
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private ImageView mImageView;
    /**
     * One shared paint whose colour, stroke width and style are changed step by step. vetamgiac
     * and vetau draw with whatever state the caller left on it, so the order of setColor and
     * setStyle calls before them matters.
     */
    private Paint  mPaint = new Paint();
    private Paint mPaintText = new Paint(Paint.UNDERLINE_TEXT_FLAG);
    private int mColorAccent;
    private int mColorPrimary;
    private int mColorBlack;
    private int mColorBlue;
    private int mColorXanh;
    private int mColorGreen;
    private int mColorDacam;
    /**
     * tm is in hours (minutes divided by 60). K1 is pixels per speed unit and is set by both draw
     * methods. K2 is pixels per distance unit and is set only by drawSomethingH.
     */
    private double huongM, tm, huongK, vantocK, vantocM, PCM, D0, D1, K1, K2;
    TinhToan tinh= new TinhToan();

    /**
     * Wraps the base context through LocaleHelper before super, so resources and the language
     * check in the help button follow the locale it chooses.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        //gọi override context
        super.attachBaseContext(LocaleHelper.onAttach(newBase));

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdkc_ptkd_kq);
        getSupportActionBar().setTitle(this.getString(R.string.lblTieudeVD7));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // i can nhan: Hm,Tm
        //create controller
        tvHm = findViewById(R.id.textViewTDKC_PTKD_kq_H);
        tvTm = findViewById(R.id.textViewTDKC_PTKD_kq_T);
        mImageView = findViewById(R.id.imageviewTDKC_PVKD);
        tvHelp = findViewById(R.id.textViewHelp);
        // get display dimensions
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Only the width is used: the image view becomes a square 20 px narrower than the screen.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels - 20;
        //set imageview size to square bitmap
        mImageView.getLayoutParams().height = width;
        mImageView.getLayoutParams().width = width;
        mColorAccent = ResourcesCompat.getColor(getResources(), R.color.colorAccent, null);
        mColorPrimary = ResourcesCompat.getColor(getResources(),R.color.colorPrimary, null);
        mColorBlack = ResourcesCompat.getColor(getResources(),R.color.colorDen, null);
        mColorBlue = ResourcesCompat.getColor(getResources(),R.color.colorBlue, null);
        mColorXanh = ResourcesCompat.getColor(getResources(),R.color.colorXanhBiec, null);
        mColorGreen = ResourcesCompat.getColor(getResources(),R.color.colorGreen, null);
        mColorDacam = ResourcesCompat.getColor(getResources(),R.color.colorDacam, null);
        // The labels must be found before this call, because it writes into tvHm and tvTm as well
        // as filling the numeric fields.
        setDataByBundleArr();
        //create controller
        imageButtonLVD = findViewById(R.id.imagebuttonTDKC_PTKD_LVD);
        imageButtonHD = findViewById(R.id.imagebuttonTDKC_PTKD_HD);
        imageButtonMap = findViewById(R.id.imagebuttonTDKC_PTKD_MAP);
        setDataByBundleArr();
        imageButtonLVD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view size is read at click time, after layout, so v.getWidth() is non-zero
                // here.
                drawSomething(mImageView);
                // Chooses the Vietnamese or English construction steps by the current resource
                // locale's language code.
                if ("vi".equals(getResources().getConfiguration().locale.getLanguage()))
                    tvHelp.setText("Các bước dựng hình:" +
                            "\n" +
                            "\n1. Đặt vị trí tàu mục tiêu (K) ở tâm lưới vận động;" +
                            "\n" +
                            "\n2. Từ tâm lưới vận động dựng vector VK;" +
                            "\n" +
                            "\n3. Đánh dấu các điểm M0(PT0,D0) và điểm M1(PT0,D1);" +
                            "\n" +
                            "\n4. Nối M0 với M1 để nhận được hướng và quãng đường chuyển động tương đối:Hro(hướng từ M0 tới M1) và Sro=M0M1;" +
                            "\n" +
                            "\n5. Dựng đường tròn tâm K bán kính VM;" +
                            "\n" +
                            "\n6. Tịnh tiến đường M0M1 về đầu mút vector VK cắt đường tròn vừa dựng tại điểm mà từ đó nhận được hướng HTM;" +
                            "\n" +
                            "\n7. Đo trên tam giác vận tốc để tìm module của vector chuyển động tương đối Vro;" +
                            "\n" +
                            "\n8. Tính t = Sro/Vro\n" +
                            "");
                else
                    tvHelp.setText("" +
                            "Graphic steps:" +
                            "\n" +
                            "\n1. Place the target ship (K) at the center of the maneuvering board;" +
                            "\n" +
                            "\n2. From K, draw the vector VK;" +
                            "\n" +
                            "\n3. Mark the points M0(PT0,D0) and M1(PT0,D1);" +
                            "\n" +
                            "\n4. Connect M0 with M1 to get the direction and distance of relative movement: Hro (direction from M0 to M1) and Sro=M0M1;" +
                            "\n" +
                            "\n5. Draw a circle with center K and radius VM;" +
                            "\n6. Translate line M0M1 to the end of vector VK to intersect the circle just drawn at the point from which the HTM course is obtained;" +
                            "\n" +
                            "\n7. Measure on the velocity triangle to find the modulus of the relative motion vector Vro;" +
                            "\n" +
                            "\n8. Calculate t = Sro/Vro." +
                            "" +
                            "\n\nnote:" +
                            "\nPT0,D0: initial bearing and distance." +
                            "\nD1: final distance." +
                            "\nHTM,VM:course and speed of own ship(vector VM)." +
                            "\nHTK,VK:course and speed of target ship(vector VK).");
            }
        });
        imageButtonHD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The true-motion plot has no step list, so the help text is cleared to an empty
                // string.
                drawSomethingH(mImageView);
                tvHelp.setText("" +
                                "");
            }
        });
        //click image map
        imageButtonMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title;
                //call tranhva_v_map
                //set vandong="tdkc_ptkd"
                Globals myGlobals = (Globals)getApplication();
                // The tag is stored on the application object before the map activity starts, so
                // that activity can find it there.
                myGlobals.setVandong("tdkc_ptkd");
                //NOI DUNG
                title="Cu Tèo:";
                // Order differs from the incoming array: speeds follow their courses, there is no
                // D1, and time is converted back to minutes (tm 0.5 becomes 30).
                double[] arr={huongM,vantocM,huongK,vantocK,PCM,D0,tm*60};
                byBundleArr2(title,arr);
            }
        });
        tinh.ImageTayLVD(imageButtonLVD);
        tinh.ImageTayHD(imageButtonHD);
        tinh.ImageTayMAP(imageButtonMap);
    }

    /**
     * Packs the values into a Bundle under TITLE and DESCRIPTION, nests it under BUNDLE, and
     * starts tranhva_v_map. These are the same keys setDataByBundleArr reads.
     */
    private void byBundleArr2(String title, double[] description) {
        //create intent
        Intent intent = new Intent(this, tranhva_v_map.class);
        //create bundle
        Bundle bundle = new Bundle();

        bundle.putString(TITLE, title);
        bundle.putDoubleArray(DESCRIPTION, description);
        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);
    }
    public void vetauA(Point orgin, double heading,double size, int mauXK,double vantoc) {
        Path SnapIcon = new Path();
        Paint SnapPaint = new Paint();
        if (mauXK == 1)
            SnapPaint.setColor(mColorXanh);
        else
            SnapPaint.setColor(mColorDacam);
        SnapPaint.setStrokeWidth(2);
        SnapPaint.setStyle(Paint.Style.STROKE);
        //vẽ hình tròn ở vị trí làm điểm
        mCanvas.drawCircle((int)orgin.x,(int)orgin.y,(float)size/8,SnapPaint);
        double Heading,w,swd;
        // The barbs are set 40 degrees either side of the angle returned here, not of heading
        // itself.
        Heading=tinh.azimuth_reverse(heading);
        Point PuK=tinhP(orgin, heading, K1*vantoc/6);
        w=tinh.handle_angle(Heading+40);
        swd=size/12;
        //Snapping Point
        Point SnapL = tinhP(PuK,w,swd);
        w=tinh.handle_angle(Heading-40);
        Point SnapR = tinhP(PuK, w,swd);
        SnapPaint.setStrokeWidth((float)2);
        SnapIcon.moveTo((float)orgin.x,(float)orgin.y);
        SnapIcon.lineTo((float)PuK.x,(float)PuK.y);
        SnapIcon.lineTo((float)SnapL.x,(float)SnapL.y);
        SnapIcon.moveTo((float)PuK.x,(float)PuK.y);
        SnapIcon.lineTo((float)SnapR.x,(float)SnapR.y);
        SnapIcon.close();
        SnapPaint.setColor(mColorBlack);
        mCanvas.drawPath(SnapIcon, SnapPaint);
    }
    /**
     * Draws the true-motion plot. Mj is the largest of D0, D1 and the distances both ships cover
     * in tm, and K2 maps it to half of duongkinh. Example: half-width 300, D0 8, D1 2, tm 0.5,
     * vantocK 12, vantocM 16 gives Mj = max(8, 2, 6, 8) = 8 and K2 = 150/8 = 18.75 px per unit. K1
     * = 210/16 = 13.125 px per speed unit.
     */
    private void drawSomethingH(View v) {
        //set background draw
        mImageView.setBackgroundResource(R.drawable.pv3b);
        int viewWidth = v.getWidth();
        int viewHeight = v.getHeight();
        int viewHalfW = viewWidth/2;
        int viewHalfH = viewHeight/2;
        double Mj,mjHalf;
        double duongkinh=viewHalfW;
        Mj=Math.max(Math.max(Math.max(D1,D0),tm*vantocK),tm*vantocM);
        mjHalf=(double) ((0.5*duongkinh)/Mj);
        Mj=(double) ((0.7*duongkinh)/ Math.max(vantocM,vantocK));
        K1=Mj;
        K2=mjHalf;
        // create a bitmap to draw on
        mBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);//set bitmap to imageView
        //use canvas
        mCanvas = new Canvas(mBitmap);
        //dich chuyen ve tam diem truc
        mCanvas.translate(viewHalfW, viewHalfH);
        //paint
        mPaint.setAntiAlias(true);//smooth
        int  RcMj;
        RcMj= (viewHalfW-5)/5;
        Point O=new Point(0,0);
        Point K = tinhP(O, huongK, vantocK*K1);
        // Both range points lie on the azimuth_reverse(PCM) line, at D0*K2 and D1*K2 px from the
        // centre.
        Point D_0 = tinhP(O, tinh.azimuth_reverse(PCM), D0*K2);
        Point D_1 = tinhP(O, tinh.azimuth_reverse(PCM), D1*K2);
        Point M_ = tinhP(O, huongM,vantocM*K1);
        // The north line is shortened to 0.85 of the radius, leaving room for the only label,
        // drawn at its end.
        Point xK = tinhP(O,0,duongkinh*0.85);
        Point xM = tinhP(O,90,duongkinh);
        Point xN = tinhP(O,180,duongkinh);
        Point xP = tinhP(O,270,duongkinh);
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth((float)1);
        //Huong MBBĐ
        mCanvas.drawLine(0,0,(float)xK.x,(float)xK.y,this.mPaint);
        mCanvas.drawLine(0,0,(float)xM.x,(float)xM.y,this.mPaint);
        mCanvas.drawLine(0,0,(float)xN.x,(float)xN.y,this.mPaint);
        mCanvas.drawLine(0,0,(float)xP.x,(float)xP.y,this.mPaint);
        //viet chu

        mPaint.setTextSize(25);
        mCanvas.drawText("0"+ "\u02da", (int)xK.x, (int)xK.y, this.mPaint);
        // The result is read from tinh.POS2lat and POS2long. The call at 252 uses the same fields,
        // so the first pair is copied out before it. Both scale distance by K1, not K2.
        tinh.vitricuoiA(0,0,D0*K1,tinh.azimuth_reverse(PCM));
        double _D0x, _D0y,_D1x,_D1y,gocHd_dirk;
        _D0x=tinh.POS2lat;_D0y=tinh.POS2long;
        tinh.vitricuoiA(0,0,D1*K1,tinh.azimuth_reverse(PCM));
        _D1x=tinh.POS2lat;_D1y=tinh.POS2long;
        // The direction from the first result point to the second comes back in tinh.DIRlxDrome.
        // It orients the arrowhead on the M_ to K line below.
        tinh.lxDrome(_D0x,_D0y, _D1x,_D1y);
        gocHd_dirk=tinh.DIRlxDrome;
        mPaint.setStrokeWidth((float)1);
        mPaint.setColor(mColorAccent);
        mPaint.setStyle(Paint.Style.STROKE);
        // The circle's radius equals the own-speed vector length vantocM*K1.
        mCanvas.drawCircle((int)0,(int)0,(float)(vantocM*K1),this.mPaint);
        // Start point D_0 advanced along huongM by the distance covered in tm. Example: 16 × 0.5 ×
        // 18.75 = 150 px.
        Point MTiepTheo = tinhP(D_0, huongM, vantocM*tm*K2);
        mPaint.setStyle(Paint.Style.FILL);
        vetauA(MTiepTheo,huongM,viewHalfW/5,2, vantocM);//vẽ tàu M1
        //ve VECTO Vm
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine((float)D_0.x,(float)D_0.y,(float)MTiepTheo.x,(float)MTiepTheo.y,this.mPaint);
        //huong vecto Vk
        Point _Kdi = tinhP(O, huongK,vantocK*tm*K2);
        vetauA(_Kdi,huongK,viewHalfW/5,1, vantocK);//vẽ tàu K moi
        //Ve Vecto Vm
        mPaint.setStrokeWidth((float)2);
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(0,0,(float) M_.x,(float)M_.y,this.mPaint);
        //tam giac vm
        vetamgiac(M_,huongM,duongkinh);
        mPaint.setColor(mColorBlue);
        mCanvas.drawLine(0,0,(float)K.x ,(float)K.y,this.mPaint);
        // Skipped for a zero speed because the vector has zero length and the arrowhead would have
        // no shaft.
        if (vantocK!=0)
            vetamgiac(K,huongK,duongkinh);
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine((float)M_.x, (float)M_.y, (float)K.x, (float)K.y, this.mPaint);
        vetamgiac(M_,gocHd_dirk,duongkinh);
        mPaint.setStrokeWidth((float)1);
        // Joins the two advanced positions, then D_1 to the advanced own position, in different
        // colours.
        mCanvas.drawLine((float)_Kdi.x ,(float)_Kdi.y,(float)MTiepTheo.x,(float)MTiepTheo.y, this.mPaint);
        mPaint.setColor(mColorBlue);
        mCanvas.drawLine((float)D_1.x,(float)D_1.y,(float)MTiepTheo.x,(float)MTiepTheo.y,this.mPaint);
        //huong mui MK VK
        if (D1>D0){
            mPaint.setStyle(Paint.Style.FILL);
            Point Mui_MK=tinhP(O, tinh.azimuth_reverse(PCM),0.8*duongkinh);
            mPaint.setColor(mColorPrimary);
            mCanvas.drawLine(0,0,(float)Mui_MK.x,(float)Mui_MK.y, this.mPaint);
            vetamgiac(Mui_MK,tinh.azimuth_reverse(PCM),duongkinh);
        }
        else{
            mPaint.setStrokeWidth((float)1);
            mPaint.setColor(mColorPrimary);
            mCanvas.drawLine(0,0,(float)D_0.x,(float)D_0.y,this.mPaint);
            Point Mui_MK=tinhP(O, PCM,0.8*duongkinh);
            mCanvas.drawLine(0,0,(float)Mui_MK.x,(float)Mui_MK.y, this.mPaint);
            vetamgiac(Mui_MK,PCM,duongkinh);
        }
        mPaint.setStrokeWidth((float)1);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColorBlack);
        // viewHalfW/120 is integer division: a half-width of 300 gives dots of radius 2 px, and
        // below 120 the radius is 0.
        mCanvas.drawCircle((float)D_0.x, (float)D_0.y, viewHalfW/120, this.mPaint);
        mCanvas.drawCircle((float)D_1.x, (float)D_1.y, viewHalfW/120, this.mPaint);
    }
    /**
     * Draws the relative-motion plot. Ranges are scaled by mjHalf = 0.5*duongkinh/max(D1, D0),
     * speeds by K1 as in drawSomethingH, and K2 is left unchanged. Example: half-width 300 with D0
     * 8 gives 18.75 px per distance unit.
     */
    private void drawSomething(View v) {
        //set background draw
        mImageView.setBackgroundResource(R.drawable.pv3b);
        int viewWidth = v.getWidth();
        int viewHeight = v.getHeight();
        int viewHalfW = viewWidth/2;
        int viewHalfH = viewHeight/2;
        double Mj,mjHalf;
        double duongkinh=viewHalfW;
        //khoang cach lon nhat
        Mj=Math.max(D1,D0);
        mjHalf=(double) ((0.5*duongkinh)/Mj);
        Mj=(double) ((0.7*duongkinh)/ Math.max(vantocM,vantocK));
        K1=Mj;

        // create a bitmap to draw on
        mBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);//set bitmap to imageView
        //use canvas
        mCanvas = new Canvas(mBitmap);
        //dich chuyen ve tam diem truc
        mCanvas.translate(viewHalfW, viewHalfH);
        //paint
        mPaint.setAntiAlias(true);//smooth
        int  RcMj;
        Point O=new Point(0,0);
        RcMj= (viewHalfW-5)/10;
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth((float)1);
        // 36 spokes at 10-degree steps, each labelled with its bearing at its outer end,
        // viewHalfW-20 px from the centre.
        for(int i=0;i<36;i++){
            Point p = tinhP(O,i*10, viewHalfW-20);
            mCanvas.drawLine(0,0,(float)p.x,(float)p.y,this.mPaint);
            mCanvas.drawText("" + i*10, (int)p.x, (int)p.y, this.mPaint);
        }
        //ve cac duong tron
        mPaint.setStyle(Paint.Style.STROKE);
        // Ten rings spaced RcMj apart. Example: half-width 300 gives (295)/10 = 29 px, so rings
        // run out to 290 px.
        for(int i=1;i<11;i++){
            mCanvas.drawCircle((int)0,(int)0,(float)(RcMj*i),this.mPaint);
        }
        // The K label sits 10 px above the centre, where the target is placed.
        Point K=new Point(0,-10);
        //ve K
        mPaint.setColor(mColorBlack);
        mPaint.setStrokeWidth((float)1);
        mCanvas.drawText("K", (int)K.x, (int)K.y, this.mPaint);
        //ve vecto K
        mPaint.setColor(mColorBlue);
        mPaint.setStrokeWidth((float) 2);
        Point Vk= tinhP(O, huongK, K1*vantocK);
        mCanvas.drawLine(0,0,(float)Vk.x,(float)Vk.y,this.mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        // The arrowhead is skipped when vantocK is 0, because Vk then coincides with the centre.
        if (vantocK!=0)
            vetamgiac(Vk,huongK,duongkinh);
        Point Vm= tinhP(O, huongM, K1*vantocM);
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(0,0,(float)Vm.x,(float)Vm.y,this.mPaint);
        //ve D0
        mPaint.setColor(mColorAccent);
        // M0 and M1 lie on the azimuth_reverse(PCM) line. The larger of D0 and D1 lands at exactly
        // half of duongkinh.
        Point M0= tinhP(O, tinh.azimuth_reverse(PCM), D0*mjHalf);
        mCanvas.drawCircle((float)M0.x, (float)M0.y, viewHalfW/120, this.mPaint);
        Point M1= tinhP(O, tinh.azimuth_reverse(PCM), mjHalf*D1);
        mCanvas.drawCircle((float)M1.x, (float)M1.y, viewHalfW/120, this.mPaint);
        mPaint.setColor(mColorBlack);
        mCanvas.drawText("M0", (int)M0.x + 10, (int)M0.y, this.mPaint);
        mCanvas.drawText("M1", (int)M1.x + 10, (int)M1.y, this.mPaint);
        //huong hd
        mPaint.setColor(mColorAccent);
        mPaint.setStyle(Paint.Style.FILL);
        if (vantocM!=0)
            vetamgiac(Vm,huongM,duongkinh);
        //ve duong tron vm
        float p=(float)(vantocM*K1);
        mPaint.setStrokeWidth((float)1);
        mPaint.setStyle(Paint.Style.STROKE);
        mCanvas.drawCircle((int)0,(int)0,p,this.mPaint);
        // Direction markers at 0.8 of the radius show the two courses independently of speed. The
        // target's marker is drawn only for a non-zero vantocK.
        Point MuiVm= tinhP(O, huongM, duongkinh*0.8);
        Point MuiVk= tinhP(O, huongK, duongkinh*0.8);
        mPaint.setColor(mColorAccent);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth((float)1);
        mCanvas.drawLine(0,0,(float) MuiVm.x, (float) MuiVm.y, this.mPaint);
        vetamgiac(MuiVm,huongM,duongkinh);
        mPaint.setColor(mColorBlue);
        if (vantocK!=0)
            mCanvas.drawLine(0,0,(float)MuiVk.x,(float)MuiVk.y,this.mPaint);
        if (vantocK!=0)
            vetamgiac(MuiVk,huongK,duongkinh);
        //ve so sanh
        if (D1<D0){
            mPaint.setStrokeWidth((float)1);
            mPaint.setColor(mColorPrimary);
            mCanvas.drawLine((float)M0.x,(float)M0.y,0,0,this.mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            vetamgiac(M1,PCM,duongkinh);
            //vecto vk
            mPaint.setColor(mColorPrimary);
            mPaint.setStrokeWidth((float) 2);
            mCanvas.drawLine((float)Vk.x ,(float)Vk.y ,(float)Vm.x ,(float)Vm.y,this.mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            vetamgiac(Vm,PCM,duongkinh);

        }
        else{
            mPaint.setColor(mColorPrimary);
            mPaint.setStrokeWidth((float)1);
            mPaint.setStyle(Paint.Style.FILL);
            mCanvas.drawLine(0,0,(float)M1.x,(float)M1.y,this.mPaint);
            vetamgiac(M1,tinh.azimuth_reverse(PCM),duongkinh);
            //vecto V0
            mPaint.setStrokeWidth((float)2);
            mCanvas.drawLine((float)Vk.x ,(float)Vk.y ,(float)Vm.x ,(float)Vm.y,this.mPaint);
            vetamgiac(Vm,tinh.azimuth_reverse(PCM),duongkinh);
        }
    }
    //Ve hinh tau tai vi tri cho truoc, mui theo huong di
    public void vetau(Point orgin, double heading, double size,int color) {
        Path SnapIcon = new Path();
        double Heading,w,swd;
        Heading=tinh.azimuth_reverse(heading);
        Point PuK=tinhP(orgin, heading, size/4.4);
        w=tinh.handle_angle(Heading+40);
        swd=size/9;
        Point SnapL = tinhP(PuK,w,swd);
        w=tinh.handle_angle(Heading-40);
        Point SnapR = tinhP(PuK, w,swd);
        Point R4 = tinhP(SnapL,Heading,size/3.2);
        Point R5 = tinhP(SnapR,Heading,size/3.2);
        SnapIcon.moveTo((float)PuK.x,(float)PuK.y);
        SnapIcon.lineTo((float)SnapL.x,(float)SnapL.y);
        SnapIcon.lineTo((float)R4.x,(float)R4.y);
        SnapIcon.lineTo((float)R5.x,(float)R5.y);
        SnapIcon.lineTo((float)SnapR.x,(float)SnapR.y);
        SnapIcon.close();
        if (color==1)
            mPaint.setColor(mColorXanh);
        else
            mPaint.setColor(mColorDacam);
        mCanvas.drawPath(SnapIcon, mPaint);
    }

    //Ve tam giac tai dinh nhat dinh
    public void vetamgiac(Point orgin, double heading, double size) {
        Path SnapIcon = new Path();
        double Heading,w,swd;
        Heading=tinh.azimuth_reverse(heading);
        w=tinh.handle_angle(Heading+60);
        swd=size/60;
        Point PuK=tinhP(orgin, Heading, swd);
        Point SnapL = tinhP(PuK,w, size/110);
        w=tinh.handle_angle(Heading-60);
        Point SnapR = tinhP(PuK, w,size/110);
        SnapIcon.moveTo((float)orgin.x,(float)orgin.y);
        SnapIcon.lineTo((float)SnapL.x,(float)SnapL.y);
        SnapIcon.lineTo((float)PuK.x,(float)PuK.y);
        SnapIcon.lineTo((float)SnapR.x,(float)SnapR.y);
        SnapIcon.close();
        mCanvas.drawPath(SnapIcon, mPaint);
    }

    // point at the given azimuth and distance from P0 (screen y grows downward)
    private Point tinhP(Point P0,double azimuth,double distance){
        double x,y;
        x= Math.round(distance* Math.sin(Math.toRadians(azimuth)));
        y= Math.round((-1)*distance*Math.cos(Math.toRadians(azimuth)));
        return new Point(P0.x+(int)x, P0.y+(int)y);
    }

    /**
     * Needs an intent carrying a bundle under BUNDLE with at least eight doubles under
     * DESCRIPTION. getBundleExtra returns null when the extra is missing, so the bundle.getString
     * call would throw. Index order: 0 huongM, 1 minutes, 2 huongK, 3 vantocK, 4 vantocM, 5 PCM, 6
     * D0, 7 D1.
     */
    private void setDataByBundleArr() {
        Intent intent = getIntent();
        //get bundle
        Bundle bundle = intent.getBundleExtra(BUNDLE);
        String title = bundle.getString(TITLE);
        double[] description = bundle.getDoubleArray(DESCRIPTION);
        //get
        huongM = description[0];
        // Minutes become hours so that speed times tm gives a distance. Example: 30 becomes 0.5.
        tm = description[1]/60;
        tvHm.setText(getString(R.string.lblHUONG) + " " + huongM + "º");
        // The label shows the raw minute value, not tm.
        tvTm.setText(getString(R.string.lblThoigian) + " " + description[1] + " " + getString(R.string.lblPhut));
        huongK = description[2];
        vantocK=description[3];
        vantocM=description[4];
        PCM=description[5];
        D0=description[6];
        D1=description[7];
    }
    //click back
    @Override
    public boolean onSupportNavigateUp() {
        // Handles the up arrow enabled in onCreate the same way as the back button. Returning true
        // marks the event as consumed.
        onBackPressed();
        return true;

    }

}
