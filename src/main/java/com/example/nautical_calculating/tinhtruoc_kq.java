package com.example.nautical_calculating;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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

public class tinhtruoc_kq extends AppCompatActivity {
    private Paint mPaint = new Paint(); //khai báo 1 bút vẽ mPaint
    private Paint mPaintText = new Paint(8); //khai báo 1 bút ghi chữ mPaintText
    private Canvas mCanvas;//khai bao canvas
    private Bitmap mBitmap;//khai bao bitmap
    private ImageView mImageView;//khai bao anh
    TextView tvP,tvD,tvM,tvK,tvHelp;
    private double PC1,D1,huongM,vantocM,vantocK,huongK,D0,PC0,Tm;
    private double K1,K2;//K1: he so chieu dai vector van toc; K2: he so chieu dai ve vi tri
    //khai bao mau
    private int mColorAccent, mColorPrimary,mColorBlack,mColorBlue,mColorXanh,mColorGreen,mColorDacam;
    TinhToan tinh=new TinhToan();//khai bao lop tinh toan
    ImageButton imageButtonLVD;
    ImageButton imageButtonHD;
    ImageButton imageButtonMap;
    @Override
    protected void attachBaseContext(Context newBase) {   //ap dung ngon ngu da chon
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    //hang so luu tru tam du lieu, tieu de, noi dung
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tinhtruoc_kq);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD11));//dat tieu de
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//hien thi nut back
        //--khai bao va ket noi voi cac doi tuong
        tvP = (TextView) findViewById(R.id.textViewTINHDON_kq_P);
        tvD = (TextView) findViewById(R.id.textViewTINHDON_kq_D);
        mImageView = (ImageView) findViewById(R.id.imageviewTinhdon);
        tvHelp = (TextView) findViewById(R.id.textViewHelp);
        //---------------------------------------------------------------
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        // The image is made square, with its side equal to the screen width minus 20 px. That is
        // why dou (width/2) serves as the radius of the board in both drawings.
        int width = dm.widthPixels-20;
        mImageView.getLayoutParams().height = width;
        mImageView.getLayoutParams().width = width;
        //----------lay mau sac---------
        Resources res = getResources();
        mColorAccent = ResourcesCompat.getColor(res,R.color.colorAccent,null);
        mColorPrimary = ResourcesCompat.getColor(res,R.color.colorPrimary,null);
        mColorBlack = ResourcesCompat.getColor(res,R.color.colorDen,null);
        mColorBlue = ResourcesCompat.getColor(res,R.color.colorBlue,null);
        mColorXanh = ResourcesCompat.getColor(res,R.color.colorXanhBiec,null);
        mColorGreen = ResourcesCompat.getColor(res,R.color.colorGreen,null);
        mColorDacam = ResourcesCompat.getColor(res,R.color.colorDacam,null);
        //--ket noi cac nut hinh
        imageButtonLVD =(ImageButton) findViewById(R.id.imagebuttonTINHDON_LVD);
        imageButtonHD =(ImageButton) findViewById(R.id.imagebuttonTINHDON_HD);
        imageButtonMap =(ImageButton) findViewById(R.id.imagebuttonTINHDON_MAP);
        //--dat hinh cho nut
        tinh.ImageTayLVD(imageButtonLVD);
        tinh.ImageTayHD(imageButtonHD);
        tinh.ImageTayMAP(imageButtonMap);
        //------------------------------
        //--lay du lieu tu man hinh truoc
        setDataByBundleArr();
        //==================cac ham tu nut hinh
        imageButtonLVD.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                drawSomething(mImageView);
                if(getResources().getConfiguration().locale.getLanguage()=="vi")
                {tvHelp.setText("Các bước dựng hình:" +
                        "\n\n1. Đặt vị trí tàu mục tiêu (K) ở tâm lưới vận động;" +
                        "\n\n2. Từ tâm lưới vận động dựng các vector VK và VM;" +
                        "\n\n3. Nối đầu mút vector VK tới đầu mút vector VM để nhận được vector vận tốc chuyển động tương đối Vro;" +
                        "\n\n4. Đánh dấu điểm M0(PT0,D0);" +
                        "\n\n5. Tính quãng đường chuyển động tương đối Sro = Vro*t" +
                        "\n\n6. Từ M0 dựng đường thẳng song song với Vro và  trên nó đặt đoạn thẳng M0M1=Sro;" +
                        "\n\n7. Hướng từ M1 tới K là phương vị cần tìm;" +
                        "\n\n7. Khoảng cách D1 cần tìm là độ dài đoạn thẳng M1K;"
                );}
                else
                {tvHelp.setText("Graphic steps:\n\n1. Place the target ship (K) at the center of the maneuvering board;" +
                        "\n\n2. From K, draw vectors VK and VM;" +
                        "\n\n3. Connect the end of vector VK to the end of vector VM to obtain the relative motion velocity vector Vro;" +
                        "\n\n4. Mark point M0(PT0,D0);" +
                        "\n\n5. Calculate the relative distance of motion Sro = Vro*t" +
                        "\n\n6. From M0, draw a line parallel to Vro and on it place the line segment M0M1=Sro;" +
                        "\n\n7. The direction from M1 to K is the required bearing;" +
                        "\n\n7. The distance D1 required is the length of the line segment M1K;"+
                        "\n\nnote:" +
                        "\nPT0,D0: initial bearing and distance." +
                        "\nHTM,VM:course and speed of own ship(vector VM)." +
                        "\nHTK,VK:course and speed of target ship(vector VK)."
                );
                }
            }});
        imageButtonHD.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View arg0) {
                tvHelp.setText("");
                drawSomethingH(mImageView);

            }});
        imageButtonMap.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                //Luu tru lai de quay ve phan de
                ((Globals)tinhtruoc_kq.this.getApplication()).setVandong("tinhtruoc");
                // This array is ordered differently from the one received: speeds sit next to
                // their courses, and Tm*60 turns hours back into the minutes that came in.
                double vitri_tau_A[]={huongM,vantocM,huongK,vantocK,PC0,D0,Tm*60.0};
                byBundleArr2("Cu Tèo:",vitri_tau_A);
            }});
    }//============================END CREATE=======
    //---vetauA--hinh minh hoa vi tri tau: vong tron va mui ten huong di---------
    public void vetauA(Point point, double hdtau,double kichco,int mau,double vantoctau) {
        Path path=new Path();
        Paint p1=new Paint();
        if(mau==1){p1.setColor(mColorXanh);}else{p1.setColor(mColorDacam);}
        p1.setStrokeWidth(2);
        p1.setStyle(Paint.Style.STROKE);
        mCanvas.drawCircle(point.x, point.y,(float)kichco/8,p1);

        //-------tinh toan cac toa do moi------
        double hdnguoc=tinh.azimuth_reverse(hdtau);
        double canhH=(double)vantoctau*K1/6.0;//chieu dai canh H
        Point H=tinhP(point,hdtau,canhH);
        // The two barbs go back from the arrow tip at 40 degrees either side of the reverse
        // course. Each barb is kichco/12 long.
        Point T=tinhP(H,tinh.handle_angle(hdnguoc+40),(double)kichco/12);
        Point P=tinhP(H,tinh.handle_angle(hdnguoc-40),(double)kichco/12);
        //------ket thuc tinh toan toa do-----

            p1.setStrokeWidth(2);
            path.moveTo(point.x, point.y);
            path.lineTo(H.x, H.y);
            path.lineTo(T.x, T.y);
            path.moveTo(H.x, H.y);
            path.lineTo(P.x, P.y);
            path.close();

        // The circle has already been drawn in the ship colour. The arrow is always black whatever
        // mau is.
        p1.setColor(mColorBlack);
        mCanvas.drawPath(path, p1);
        //---------ket thuc ham ve hinh------
    }
   //-----------BAT DAU IMAGE HC-----------
    private void drawSomethingH(View v) {
        mImageView.setBackgroundResource(R.drawable.pv3b);//hinh nen

        // Distance run equals time in hours times speed, for example 0.5 h * 10 kn = 5 miles.
        double VMM= (double)Tm * vantocM;//Quang duong tau M di trong thoi gian Tm
        double VKK=(double)Tm * vantocK;//Quang duong tau K di trong thoi gian Tm
        //-------------------------------------------------------------
        int imageWidth = v.getWidth();//do rong cua anh
        int imageHeight = v.getHeight();
        //-------
        int dou = imageWidth/2;// tam hinh tron nam giua
        int zero = imageHeight/2;
        //-He so K2 - do dai ve vi tri
        double qd=Math.max(D1,D0);
        qd=Math.max(qd,VMM);
        qd=Math.max(qd,VKK);
        K2=0.5*dou /qd;
        //-He so K1 - do dai vector toc do
        double vt=Math.max(vantocM,vantocK);
        K1=0.7*dou/vt;
        mBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        mCanvas = new Canvas(mBitmap);
        mCanvas.translate(dou, zero );
        mPaint.setAntiAlias(true);
        int bk = 5;
        int songong = (dou-bk)/5 ;
        Point O_Point=new Point(0,0);
        //-----------Ve 4 huong chinh Bac Dong Nam Tay-------------------
        Point heading1_to_Point=tinhP(O_Point,0,(double) dou * 0.85);
        Point heading2_to_Point=tinhP(O_Point,90,dou);
        Point heading3_to_Point=tinhP(O_Point,180,dou);
        Point heading4_to_Point=tinhP(O_Point,270,dou);
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine(0,0, heading1_to_Point.x, heading1_to_Point.y,mPaint);
        mCanvas.drawLine(0,0, heading2_to_Point.x, heading2_to_Point.y,mPaint);
        mCanvas.drawLine(0,0, heading3_to_Point.x, heading3_to_Point.y,mPaint);
        mCanvas.drawLine(0,0, heading4_to_Point.x, heading4_to_Point.y,mPaint);
        mPaint.setTextSize(25);
        mPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawText("0˚",heading1_to_Point.x,heading1_to_Point.y,mPaint);
        //------------------------------------------------------------
        double hthuong=tinh.azimuth_reverse(PC0);//huong tu K toi M0 = phuong vi nguoc

        // M0 lies opposite the bearing PC0 as seen from K, because PC0 is taken from the own ship
        // toward K.
        Point M0_Point=tinhP(O_Point,hthuong,K2*D0);//Diem M0
        double Dve=VMM*K2; //---Quang duong can ve
        // Here K is not fixed at the centre. M moves from M0 along its own course, and K moves
        // from the origin along huongK, both drawn on the same K2 scale.
        Point M1_Point=tinhP(M0_Point,huongM,Dve);
        Point K_Point=tinhP(O_Point,huongK,VKK*K2);
        int dosize=dou/5;//--do lon hinh tau
        // mau=1 selects the blue-green colour and any other value selects orange.
        vetauA(K_Point,huongK,dosize,1,vantocK);// mau=1 mau xanh, =2 mau da cam
        vetauA(M1_Point,huongM,dosize,2,vantocM);
        mPaint.setColor(mColorBlack);
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawCircle(M0_Point.x,M0_Point.y,dou/120,mPaint);//ve cham o M0
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(M0_Point.x,M0_Point.y, M1_Point.x, M1_Point.y,mPaint);
        //----ve tam K va quang duong tau K
        mPaint.setColor(mColorBlue);
        mCanvas.drawCircle(0,0,dou/120,mPaint);
        mCanvas.drawLine(O_Point.x,O_Point.y, K_Point.x,K_Point.y, mPaint);
        //------------------
        //-ve vector van toc VM tu M0
        Point M_Point=tinhP(M0_Point,huongM,K1*vantocM);
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(M0_Point.x,M0_Point.y, M_Point.x,M_Point.y, mPaint);//vector VM
        vetamgiac(M_Point,huongM,dou);//mui vector van toc tau M
        //-----ve vector toc do tau K mau xanh dam
        mPaint.setColor(mColorBlue);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1);
        Point VK_Point=tinhP(O_Point,huongK,K1*vantocK);
        mCanvas.drawLine(0,0, VK_Point.x,VK_Point.y, mPaint);
        if(vantocK!=0){
         vetamgiac(VK_Point,huongK,dou);//mui vector van toc VK
        }
        // ---ve phuong vi PC1--
        mPaint.setColor(mColorBlack);
        Point PC1_Point=tinhP(O_Point,PC1,dou*0.8);
        mCanvas.drawLine(O_Point.x,O_Point.y, PC1_Point.x, PC1_Point.y,mPaint);
        vetamgiac(PC1_Point,PC1,dou);//mui vector PC
        //----noi K va M1
        mCanvas.drawLine(K_Point.x,K_Point.y, M1_Point.x, M1_Point.y,mPaint);
    }



    //---ve hinh luoi van dong: K o tam, vector van toc VK, VM, Vro va cac vi tri M0, M1
    //M_Point-van toc M
    //K_Point-van toc K
    //M0_Point-vi tri M0
    //M1_Point-vi tri M1
    private void drawSomething(View view) { //ve anh do hoa
        mImageView.setBackgroundResource(R.drawable.pv3b);//hinh nen
        // The size is read when the button is pressed, after layout, so it is non-zero.
        // Bitmap.createBitmap throws on a zero width or height.
        int imageWidth = view.getWidth();//do rong cua anh
        int imageHeight = view.getHeight();
        //-------
        int dou = imageWidth/2;// tam hinh tron nam giua
        int zero = imageHeight/2;
        //-K1 he so chieu dai vector van toc, K2 he so khoang cach
        double vt=Math.max(vantocM,vantocK);
        // The longer speed vector spans 70% of the radius. For example, dou=300 and vt=15 give
        // K1=14 px per knot. If both speeds are 0, K1 is infinite, 0*K1 is NaN, and
        // Math.round(NaN) gives 0, so both vectors collapse onto their start point.
        K1=0.7*dou/vt;//chieu dai vector van toc
        double qd=Math.max(D1,D0);
        // The farther of the two distances D0 and D1 is plotted at 70% of the radius.
        K2=0.7*dou/qd;
        //-----
        mBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        //--------------ket thuc tinh---------

        //ve luoi van dong
        mCanvas = new Canvas(mBitmap);
        // After this translate, (0,0) is the image centre, so every tinhP result is an offset from
        // the centre of the board.
        mCanvas.translate(dou, zero );
        mPaint.setAntiAlias(true);
        int bk = 5;
        int x = 0;
        int y = 0;
        Point O_Point=new Point(x,y); //Goc toa do
        // Ten range rings at equal spacing cover the radius less the 5 px margin.
        int songong = (dou-bk)/10 ;
        // Set mau xanh
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(1);
        // There is one ray every 10 degrees, 0 to 350. The rays stop 20 px short of the radius so
        // the labels drawn at their ends stay inside the image.
        for (int i = 0; i < 36; i++) {
            int huong=(i * 10);
            Point to_Point=tinhP(O_Point,huong,((double)dou-bk*4));
            mCanvas.drawLine(x, y, to_Point.x, to_Point.y,mPaint);
            String myString = "" + huong ;
            mCanvas.drawText(myString, to_Point.x, to_Point.y,mPaint);
        }// ve 36 tia va ve so
        // Set nét
        mPaint.setStyle(Paint.Style.STROKE);
        // ve cac vong tron khoang cach
        for (int i = 1; i <11; i++)
         {mCanvas.drawCircle(x, y,songong*i, mPaint);}
        //---vector van toc tau K
        mPaint.setColor(mColorBlue);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(2);
        Point K_Point=tinhP(O_Point,huongK,K1*vantocK);
        mCanvas.drawLine(x, y, K_Point.x,K_Point.y, mPaint);
        // A zero-length vector ends at its own origin and has no direction worth marking.
        if(vantocK!=0)
        {vetamgiac(K_Point,huongK,dou);}
        //---vector van toc tau M
        Point M_Point=tinhP(O_Point,huongM,K1*vantocM);//M_Point-diem cuoi vector van toc M
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(x, y, M_Point.x, M_Point.y,mPaint);//vector van toc M
        if(vantocM!=0)
        {vetamgiac(M_Point,huongM,dou);}
        //----tinh huong vector tuong doi tu VK toi VM
        tinh.vitricuoi(0,0,vantocK,huongK);
        double Km1=tinh.POS2lat;
        double Km2=tinh.POS2long;
        tinh.vitricuoi(0,0,vantocM,huongM);
        double Km3=tinh.POS2lat;
        double Km4=tinh.POS2long;
        tinh.lxDrome(Km1,Km2,Km3,Km4);
        //---------ve vector Vro tu dau VK toi dau VM
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(K_Point.x, K_Point.y,M_Point.x,M_Point.y, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        if(vantocM!=0 || vantocK!=0)
         { vetamgiac(M_Point, tinh.DIRlxDrome, dou); }
        //------------------------ve duong huong di cua M-------
        Point heading2_to_Point=tinhP(O_Point,huongM,dou*0.8);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(M_Point.x, M_Point.y, heading2_to_Point.x, heading2_to_Point.y,mPaint);
        vetamgiac(heading2_to_Point,huongM,dou);
        //---ve duong huong di cua K
        mPaint.setColor(mColorBlue);
        Point heading2a_to_Point=tinhP(O_Point,huongK,dou*0.8);
        mCanvas.drawLine(K_Point.x, K_Point.y, heading2a_to_Point.x, heading2a_to_Point.y,mPaint);
        vetamgiac(heading2a_to_Point,huongK,dou);
        //--tinh toa do M0
        double hthuong=tinh.azimuth_reverse(PC0);//phuong vi nguoc
        Point M0_Point=tinhP(O_Point,hthuong,K2*D0);
        mPaint.setColor(mColorAccent);
        mPaint.setStrokeWidth(2);
        mPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawCircle(M0_Point.x,M0_Point.y,dou/120,mPaint);//ve cham o M0
        //----tinh toa do M1
        double hthuong1=tinh.azimuth_reverse(PC1);
        Point M1_Point=tinhP(O_Point,hthuong1,K2*D1);
        mPaint.setColor(mColorBlack);
        mCanvas.drawLine(0, 0, M1_Point.x, M1_Point.y,mPaint);
        Point PC1_Point=tinhP(O_Point,PC1,dou*0.8);
        mCanvas.drawLine(O_Point.x, O_Point.y, PC1_Point.x, PC1_Point.y,mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        vetamgiac(PC1_Point,PC1,dou);//mui phuong vi PC1
        //ve M1
        mPaint.setStrokeWidth(2);
        mPaint.setColor(mColorAccent);
        mCanvas.drawCircle(M1_Point.x,M1_Point.y,dou/120,mPaint);
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(M0_Point.x, M0_Point.y, M1_Point.x, M1_Point.y,mPaint);
        // M0M1 is drawn parallel to Vro, so its arrowhead reuses DIRlxDrome. With both speeds zero
        // there is no relative motion to mark.
        if(vantocM!=0 || vantocK!=0)
        {   vetamgiac(M1_Point, tinh.DIRlxDrome, dou);  }
        mPaint.setStrokeWidth(1);
        mPaint.setColor(mColorBlack);
        //-------
        mCanvas.drawText("K",O_Point.x+5,O_Point.y,mPaint);
        mCanvas.drawText("M0",M0_Point.x+5,M0_Point.y,mPaint);
        mCanvas.drawText("M1",M1_Point.x+5,M1_Point.y,mPaint);
        //------
    }
    //ve hinh tau
    public void vetau(Point point, double hdtau,double kichco,int mau) {
        Path path=new Path();
        double hdnguoc=tinh.azimuth_reverse(hdtau);
        double canhH=(double)kichco/4.4;//chieu dai canh H
        double canhT=(double)kichco/8.0;
        double canhTP=(double)kichco/3.2;
        Point H=tinhP(point,hdtau,canhH);
        Point T=tinhP(H,tinh.handle_angle(hdnguoc+40),canhT);
        Point P=tinhP(H,tinh.handle_angle(hdnguoc-40),canhT);
        Point D=tinhP(T,hdnguoc,canhTP);
        Point C=tinhP(P,hdnguoc,canhTP);
        path.moveTo(H.x, H.y);
        path.lineTo(T.x, T.y);
        path.lineTo(D.x, D.y);
        path.lineTo(C.x, C.y);
        path.lineTo(P.x, P.y);
        path.close();
        if(mau==1){mPaint.setColor(mColorXanh);}else{mPaint.setColor(mColorDacam);}
        mCanvas.drawPath(path, mPaint);
    }//====================================
    //ve mui ten tam giac tai diem point theo huong hdtau
    public void vetamgiac(Point point, double hdtau,double kichco) {
        double hdnguoc=tinh.azimuth_reverse(hdtau);
        double H_dai= kichco / 60.0;//chieu dai mui ten
        double b1=(kichco)/110.0;
        //-lech 60 do hai ben de tim hai dinh tam giac
        double ht1=tinh.handle_angle(hdnguoc+60);
        double ht2=tinh.handle_angle(hdnguoc-60);
        Point H1=tinhP(point,hdnguoc,H_dai);
        Point T=tinhP(H1,ht1,b1);
        Point P=tinhP(H1,ht2,b1);
        Path path=new Path();
        path.moveTo(point.x, point.y);
        path.lineTo(T.x, T.y);
        path.lineTo(H1.x, H1.y);
        path.lineTo(P.x, P.y);
        path.close();
        mCanvas.drawPath(path, mPaint);
    }//===============================================
    //---tinh toa do diem cach mP mot khoang kc theo phuong vi pv0 (truc y huong len)
    private Point tinhP(Point mP, double pv0, double kc) {
        Point kehd=new Point(0,0);
        double P_x = Math.sin(Math.toRadians(pv0)) * kc;
        double P_y = Math.cos(Math.toRadians(pv0)) * kc;
        P_y = P_y * -1;
        P_x = Math.round(P_x);
        P_y = Math.round(P_y);
        kehd.x=(int)P_x + mP.x;
        kehd.y=(int)P_y +mP.y;
        return kehd;
    }
    /**
     * Input array layout: A[0] PC1, A[1] D1, A[2] huongM, A[3] huongK, A[4] vantocK, A[5] PC0,
     * A[6] D0, A[7] vantocM, A[8] time in minutes. A missing bundle or an array shorter than 9
     * throws here, while onCreate is still running.
     */
    private void setDataByBundleArr() {
        Bundle args2 = getIntent().getBundleExtra(BUNDLE);
        String title = args2.getString(TITLE);
        double A[] = args2.getDoubleArray(DESCRIPTION);
        PC1=A[0];//phuong vi
        D1=A[1];//khoang cach
        huongM=A[2];
        tvP.setText(getString(R.string.lblPHUONGVI)+" "+PC1+"º");
        tvD.setText(getString(R.string.lblDV_kqHKC_Khoangcach)+" "+D1+" "+getString(R.string._HAILY));
        huongK=A[3];
        vantocK=A[4];
        PC0=A[5];
        D0=A[6];
        vantocM=A[7];
        // Minutes become hours so that speed times Tm gives distance. For example, A[8]=30 gives
        // Tm=0.5, and 12 kn then covers 6 miles.
        Tm=(A[8]/60.0);
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }//===============
    /**
     * Packs the array under the same BUNDLE, TITLE and DESCRIPTION keys that this activity reads
     * its own input from.
     */
    private void byBundleArr2(String itemText, double[] itemId) {
        Intent intent = new Intent (this, tranhva_v_map.class);
        Bundle args = new Bundle();
        args.putString(TITLE, itemText);
        args.putDoubleArray(DESCRIPTION, itemId);
        intent.putExtra(BUNDLE, args);
        startActivity(intent);
    }

}//class
