/*
 * Shows the result of a closest-approach calculation and draws it on a square image, either as a
 * maneuvering-board plot or as a relative-motion sketch. onCreate reads ten doubles from the
 * launching intent into fields, fills three result labels and sizes the image view. Three buttons
 * then choose what happens next. Two of them rebuild the bitmap through drawSomething or
 * drawSomethingH, which set the scales K1 and K2 and the canvas that the helper drawing methods
 * rely on. The third packs the motion data and opens the map screen.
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

public class tinhtruoc_tmin_kq extends AppCompatActivity {
    /**
     * Inputs filled once by setDataByBundleArr from the incoming array, then read by both drawing
     * methods and by the map button.
     */
    private  double PC1,Tm,huongM,huongK,vantocK,PC0,D0,vantocM,D1,Sro;
    TextView tvP,tvT,tvD,tvHelp;
    ImageButton imageButtonMap,imageButtonLVD,imageButtonHD;


    /**
     * Shared paint reused across all drawing steps; vetamgiac and vetau draw with whatever color
     * and style it holds at the time of the call.
     */
    private Paint mPaint = new Paint();
    /**
     * Created fresh by each drawing method; vetauA, vetau and vetamgiac draw on it, so they may
     * only run after drawSomething or drawSomethingH has set it.
     */
    private Canvas mCanvas;
    private Bitmap mBitmap;
    private Paint mPaintText = new Paint(Paint.UNDERLINE_TEXT_FLAG);
    private ImageView mImageView;
    private  int mColorAccent, mColorPrimary, mColorBlack, mColorXanh, mColorDacam, mColorBlue, mColorGreen, mColorDotham;
    private double K1,K2;//K1: scale for speed vectors, K2: scale for distances
    TinhToan tinh=new TinhToan();
    /**
     * Keys used both to read the incoming bundle and to build the outgoing one, so the sender and
     * receiver must agree on them.
     */
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleHelper.onAttach so resource lookups, including the
        // locale checked for the help text, follow that helper's language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tinhtruoc_tmin_kq);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD11b));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvP=(TextView)findViewById(R.id.textViewTINHDONtmin_kq_P);
        tvT=(TextView)findViewById(R.id.textViewTINHDONtmin_kq_T);
        tvD=(TextView)findViewById(R.id.textViewTinhtruoc_tmin_D);
        mImageView = (ImageView)findViewById(R.id.imageviewTinhdontmin);
        tvHelp=(TextView)findViewById(R.id.textViewHelp);
        //LAY KICH THUOC VA DO PHAN GIAI CUA MAN HINH
        int width, height;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        // Makes the image a square whose side is the screen width minus 20 px. Because of this,
        // middleX equals middleY later and one scale serves both axes.
        int kg = (int) width - 20;
        mImageView.getLayoutParams().height = kg;
        mImageView.getLayoutParams().width = kg;

        //LAY MAU
        mColorAccent = ResourcesCompat.getColor(getResources(), R.color.colorAccent, null);
        mColorPrimary = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        mColorBlack = ResourcesCompat.getColor(getResources(), R.color.colorDen, null);
        mColorBlue = ResourcesCompat.getColor(getResources(), R.color.colorBlue, null);
        mColorXanh = ResourcesCompat.getColor(getResources(), R.color.colorXanhBiec, null);
        mColorGreen = ResourcesCompat.getColor(getResources(), R.color.colorGreen, null);
        mColorDacam = ResourcesCompat.getColor(getResources(), R.color.colorDacam, null);
        mColorDotham = ResourcesCompat.getColor(getResources(), R.color.colorDotham, null);

        //lay image button
        imageButtonLVD=(ImageButton)findViewById(R.id.imagebuttonTINHDONtmin_LVD);
        imageButtonHD=(ImageButton)findViewById(R.id.imagebuttonTinhtruocTmin_HD);
        imageButtonMap=(ImageButton)findViewById(R.id.imagebuttonTinhtruocTmin_MAP);
        //PICTURE' LINK
        tinh.ImageTayLVD(imageButtonLVD);
        tinh.ImageTayHD(imageButtonHD);
        tinh.ImageTayMAP(imageButtonMap);
        //get lay du lieu
        setDataByBundleArr();
        //VE LUOI VAN DONG
        imageButtonLVD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the language code "vi" selects the Vietnamese steps; any other locale gets
                // the English text with its legend.
                String lang= getResources().getConfiguration().locale.getLanguage();
                if("vi".equals(lang)) {
                    tvHelp.setText( "Các bước dựng hình:\n" +
                            "\n" +
                            "1. Đặt vị trí tàu mục tiêu (K) ở tâm lưới vận động;\n" +
                            "\n" +
                            "2. Từ tâm lưới vận động dựng các vector VK và VM;\n" +
                            "\n" +
                            "3. Nối đầu mút vector VK tới đầu mút vector VM để nhận được vector vận tốc chuyển động tương đối Vro;\n" +
                            "\n" +
                            "3. Đánh dấu điểm M0(PT0,D0);\n" +
                            "\n" +
                            "4. Từ M0 dựng đường thẳng song song với Vro;\n" +
                            "\n" +
                            "5. Từ tâm K dựng đường thẳng vuông góc với đường vừa dựng tại điểm M1\n" +
                            "\n" +
                            "5. Độ dài KM1 là khoảng cách CPA, hướng từ M1 tới K là phương vị CPA;\n" +
                            "\n" +
                            "7. Quãng đường chuyển động tương đối Sro là khoảng cách M0M1;\n" +
                            "\n" +
                            "8. Tính tCPA = Sro/Vro;");
                }else{
                    tvHelp.setText( "Graphic steps:\n" +
                            "\n" +
                            "1. Place the target ship (K) at the center of the maneuvering board;\n" +
                            "\n" +
                            "2. From K, draw vectors VK and VM;\n" +
                            "\n" +
                            "3. Connect the end of vector VK to the end of vector VM to obtain the relative motion velocity vector Vro;\n" +
                            "\n" +
                            "3. Mark point M0(PT0,D0);\n" +
                            "\n" +
                            "4. From M0, draw a line parallel to Vro;\n" +
                            "\n" +
                            "5. From K, draw a line perpendicular to the line just drawn at point M1\n" +
                            "\n" +
                            "5. The length of KM1 is the CPA distance, the direction from M1 to K is the CPA bearing;\n" +
                            "\n" +
                            "7. The relative motion distance Sro is the distance M0M1;\n" +
                            "\n" +
                            "8. Calculate tCPA = Sro/Vro;\n" +
                            "\n" +
                            "note:\n" +
                            "PT0,D0: initial bearing and distance.\n" +
                            "HTM,VM:course and speed of own ship(vector VM).\n" +
                            "HTK,VK:course and speed of target ship(vector VK).");
                }
                // The drawing happens on click, after layout, so view.getWidth() and getHeight()
                // return the laid-out size of the image.
                drawSomething(mImageView);
            }

        });
        //VE HIEU DO
        imageButtonHD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvHelp.setText("");
                drawSomethingH(mImageView);
            }
        });
        //TRANH VAI TRU MAP
        imageButtonMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Globals) tinhtruoc_tmin_kq.this.getApplication()).setVandong("CPA");
                // Order sent to the map screen: own course, own speed, target course, target
                // speed, initial bearing, initial distance, time. This differs from the order of
                // the incoming array.
                double[] vandongM = {huongM, vantocM, huongK, vantocK, PC0, D0, Tm};
                byBundleArr2("Cu Tèo:", vandongM);
            }
        });

    }
    /**
     * Draws a ship marker at A: a circle of radius Dplus/8, plus a black heading arrow of length
     * K1*Vm/6 with two Dplus/12 barbs at ±40° about the reversed heading. typeTau 1 colors the
     * circle with mColorXanh; any other value uses mColorDacam. It reads K1, so it must be called
     * after a drawing method has set the scales.
     */
    public void vetauA(Point A, double heading,double Dplus,int typeTau, double Vm){
        Path path = new Path(); ;
        Paint paint;paint= new Paint();
        if (typeTau==1)paint.setColor(mColorXanh);else paint.setColor(mColorDacam);
        paint.setStrokeWidth(2); paint.setStyle(Paint.Style.STROKE);
        mCanvas.drawCircle(A.x,A.y,(float) Dplus/8,paint);
        double a=tinh.azimuth_reverse(heading);
        Point A0=tinhP(A,heading, K1*Vm/6);
        Point A1=tinhP(A0,tinh.handle_angle(a+40),Dplus/12);
        Point A2=tinhP(A0,tinh.handle_angle(a-40),Dplus/12);

        paint.setStrokeWidth(2);
        path.moveTo(A.x,A.y);
        path.lineTo(A0.x,A0.y);
        path.lineTo(A1.x,A1.y);
        path.moveTo(A0.x,A0.y);
        path.lineTo(A2.x,A2.y);
        // close() adds a segment back to the last moveTo point, A0, so the path forms both barbs.
        path.close();
        paint.setColor(mColorBlack);
        mCanvas.drawPath(path,paint);

    }
    /**
     * Draws the relative-motion sketch: compass axes, the speed vectors, the relative track M0 to
     * M1, and both ships at their positions after Tm minutes.
     */
    private void drawSomethingH(View view){
        mImageView.setBackgroundResource(R.drawable.pv3b);
        // Distance run in Tm minutes at the given speed. For example, 12 kn for 30 min gives 6 nm.
        double Dm=this.vantocM*(this.Tm/60);
        double Dk=(this.Tm/60)*this.vantocK;
        // get height and width of canvas of this view.
        int width = view.getWidth();
        int height = view.getHeight();

        // Get middle point of x,y of the view.
        int middleX = width/2;
        int middleY = height/2;
        // The distance scale fits the largest of D1, D0, Dm, Dk and Sro. The speed scale lets the
        // faster vector span 70% of the half-width. For example, with middleX 500 and speeds 12
        // and 8, K1 = 350/12 ≈ 29.2 px per knot.
        double dM=Math.max(this.D1,this.D0),R=middleX;dM=Math.max(dM,Dm);dM=Math.max(dM,Dk);dM=Math.max(dM,Sro);;
        K2=0.5f*R/dM;
        K1=0.7*R/Math.max(this.vantocM,this.vantocK);
        //////////////////////////////////////////////////////////////////////
        // Create a bitmap and use it to create a new canvas.
        mBitmap = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        mCanvas = new Canvas(mBitmap);

        // Set the origin of canvas in the center of the mImageView.
        mCanvas.translate(middleX,middleY);

        // Set anti alias.
        mPaint.setAntiAlias(true);
        // Tam quan sat O:Origine
        int cm=(middleX-5)/5;//cm
        Point O=new Point(0,0);
        // axis 0
        Point Nxx=tinhP(O,0,R*0.85);
        // axis 90
        Point E=tinhP(O,90,R);
        // axis 180
        Point W=tinhP(O,180,R);
        // axis 270
        Point S=tinhP(O,270,R);

        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth((float) 1);
        mCanvas.drawLine(0,0,Nxx.x,Nxx.y,mPaint);
        mCanvas.drawLine(0,0,E.x,E.y,mPaint);
        mCanvas.drawLine(0,0,W.x,W.y,mPaint);
        mCanvas.drawLine(0,0,S.x,S.y,mPaint);
        mPaint.setTextSize((float) 25);
        mPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawText("0\u02da", Nxx.x, Nxx.y, mPaint);

        mPaint.setColor(mColorBlue);mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth((float) 2);
        Point Vk=tinhP(O,huongK,K1*vantocK);
        mCanvas.drawLine(0,0,Vk.x,Vk.y,mPaint);
        vetamgiac(Vk,huongK,R);
        // Extends the speed vector as a thin line out to 80% of R, to show the course direction
        // beyond the vector tip.
        Point Vk0=tinhP(O,huongK,R*0.8);
        mPaint.setStrokeWidth((float) 1);
        mCanvas.drawLine(Vk.x,Vk.y,Vk0.x,Vk0.y,mPaint);
        vetamgiac(Vk0,huongK,R);
//vector Vm
        mPaint.setColor(mColorAccent);
        Point Vm=tinhP(O,huongM,K1*vantocM);
        mPaint.setStrokeWidth((float) 2);
        mCanvas.drawLine(0,0,Vm.x,Vm.y,mPaint);
        vetamgiac(Vm,huongM,R);
        Point Vm0=tinhP(O,huongM,R*0.8);
        mPaint.setStrokeWidth((float) 1);
        mCanvas.drawLine(Vm.x,Vm.y,Vm0.x,Vm0.y,mPaint);
        vetamgiac(Vm0,huongM,R);

        //vector chuyen dong tuong doi
        tinh.vitricuoiA(0,0,vantocK,huongK);
        double  POS1lat=tinh.POS2lat,POS1long=tinh.POS2long;
        tinh.vitricuoiA(0,0,vantocM,huongM);
        double  POS0lat=tinh.POS2lat,POS0long=tinh.POS2long;
        // The direction that lxDrome leaves in tinh.DIRlxDrome is used as the direction of travel
        // from the VK tip to the VM tip. It also orients the M0 to M1 track below.
        tinh.lxDrome(POS1lat,POS1long,POS0lat,POS0long);
        mPaint.setColor(mColorPrimary);
        mPaint.setStrokeWidth((float) 2);
        mCanvas.drawLine(Vk.x,Vk.y,Vm.x,Vm.y,mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        vetamgiac(Vm,tinh.DIRlxDrome,R);
//M0 PT0,D0
        double PTk0;
        PTk0=tinh.azimuth_reverse(PC0);
        // M0 is placed at the bearing returned by azimuth_reverse(PC0), at D0 scaled by K2.
        Point M0=tinhP(O,PTk0,K2*this.D0);
        mPaint.setColor(mColorBlack);mPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawCircle(M0.x,M0.y,middleX/120,mPaint);
        //D1,Sro
        Point M1=tinhP(M0,tinh.DIRlxDrome,K2*Sro);
        mPaint.setColor(mColorPrimary);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine(M0.x,M0.y,M1.x,M1.y,mPaint);
        mPaint.setColor(mColorAccent);
        mCanvas.drawCircle(M1.x,M1.y,middleX/120,mPaint);
        mPaint.setColor(mColorDotham);
        mCanvas.drawLine(M1.x,M1.y,0,0,mPaint);
///////////////vetaum
        Point Am=tinhP(M0,huongM,Dm*K2);
        vetauA(Am,huongM,middleX/5,2,this.vantocM);
        mPaint.setColor(mColorAccent);mPaint.setStrokeWidth(1);
        mCanvas.drawLine(M0.x,M0.y,Am.x,Am.y,mPaint);
        Point Ak=tinhP(O,huongK,Dk*K2);
        vetauA(Ak,huongK,middleX/5,1,this.vantocK);
// dinh huong mui tau PC1
        mPaint.setColor(mColorBlack);
        Point PC11=tinhP(O,PC1,R*0.8);
        mCanvas.drawLine(0,0,PC11.x,PC11.y,mPaint);
        vetamgiac(PC11,PC1,R);
        mCanvas.drawLine(Am.x,Am.y,Ak.x,Ak.y,mPaint);
        mCanvas.drawLine(Am.x,Am.y,M1.x,M1.y,mPaint);
    }


    /**
     * Draws the maneuvering-board plot: a polar grid, the VK and VM vectors from the center, the
     * relative vector between their tips, and the labelled points K, M0 and M1.
     */
    private void drawSomething(View view){
        // Get graphic object
        mImageView.setBackgroundResource(R.drawable.pv3b);
        // get height and width of canvas of this view.
        int width = view.getWidth();
        int height = view.getHeight();

        // Get middle point of x,y of the view.
        int middleX = width/2;
        int middleY = height/2;
        double R0=Math.max(this.vantocM,this.vantocK);
        double dM=Math.max(this.D1,this.D0);dM=Math.max(dM,Sro);
        // This plot uses the same 70% rule as drawSomethingH, but the distance scale covers only
        // D1, D0 and Sro. For example, with middleX 500 and the largest distance 10 nm, K2 = 25 px
        // per nm.
        K2=0.5f*middleX/dM;
        K1=0.7*middleX/R0;

        //////////////////////////////////////////////////////////////////////
        // Create a bitmap and use it to create a new canvas.
        mBitmap = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        mCanvas = new Canvas(mBitmap);

        // Set the origin of canvas in the center of the mImageView.
        mCanvas.translate(middleX,middleY);
        // Set anti alias.
        mPaint.setAntiAlias(true);
        // Ve luoi
        Point O=new Point(0,0);
        // Ring spacing divides the radius into ten rings. For example, middleX 500 gives cm = 49
        // and an outer ring of 490 px.
        int cm=(middleX-5)/10;//cm
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth((float) 1);
        int a;
        //gan ve luoi vi
        for(int i=0;i<36;i++){
            a=10*i ;
            Point b=tinhP(O,a,(middleX-20));
            mCanvas.drawLine(0,0,b.x,b.y,mPaint);
            mCanvas.drawText(""+a,b.x,b.y,mPaint);
        }
        // The rings need STROKE style; FILL would paint solid discs over the spokes.
        mPaint.setStyle(Paint.Style.STROKE);
        for(int i=1;i<11;i++){
            mCanvas.drawCircle(0,0,cm*i,mPaint);
        }

        mPaint.setStyle(Paint.Style.STROKE);

        mPaint.setColor(mColorBlue);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth((float) 2);
        //vector Vk
        Point Vk=tinhP(O,huongK,K1*vantocK);
        mCanvas.drawLine(0,0,Vk.x,Vk.y,mPaint);
        vetamgiac(Vk,huongK,middleX);

//vector Vm
        Point Vm=tinhP(O,huongM,K1*vantocM);
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(0,0,Vm.x,Vm.y,mPaint);
        vetamgiac(Vm,huongM,middleX);

        //vector chuyen dong tuong doi
        tinh.vitricuoiA(0,0,vantocK,huongK);
        double  POS1lat=tinh.POS2lat,POS1long=tinh.POS2long;
        tinh.vitricuoiA(0,0,vantocM,huongM);
        double  POS0lat=tinh.POS2lat,POS0long=tinh.POS2long;
        tinh.lxDrome(POS1lat,POS1long,POS0lat,POS0long);
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(Vk.x,Vk.y,Vm.x,Vm.y,mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        vetamgiac(Vm,tinh.DIRlxDrome,middleX);

        Point Vm0=tinhP(O,huongM,middleX*0.8);
        Point Vk0=tinhP(O,huongK,middleX*0.8);
        mPaint.setStrokeWidth((float) 1);
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(Vm.x,Vm.y,Vm0.x,Vm0.y,mPaint);
        vetamgiac(Vm0,huongM,middleX);
        mPaint.setColor(mColorBlue);
        mCanvas.drawLine(Vk.x,Vk.y,Vk0.x,Vk0.y,mPaint);
        vetamgiac(Vk0,huongK,middleX);
//M0 PT0,D0
        Point M0=tinhP(O,tinh.azimuth_reverse(PC0),K2*this.D0);
        //D1,Sro
        Point M1=tinhP(M0,tinh.DIRlxDrome,K2*Sro);

        mPaint.setColor(mColorAccent);
        mPaint.setStrokeWidth((float) 2f);
        mPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawCircle(M0.x,M0.y,middleX/120,mPaint);
        mCanvas.drawCircle(M1.x,M1.y,middleX/120,mPaint);

        mPaint.setStrokeWidth(1);
/////
// dinh huong mui tau PC1
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColorBlack);
        Point PC11=tinhP(O,PC1,middleX*0.8);
        mCanvas.drawLine(0,0,PC11.x,PC11.y,mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        vetamgiac(PC11,PC1,middleX);
/////////////
//RELATIVE VECTOR
        mPaint.setStrokeWidth(2);
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(M0.x,M0.y,M1.x,M1.y,mPaint);

        //------------
        //line from K to M1
        mPaint.setColor(mColorDotham);
        mCanvas.drawLine(0,0,M1.x,M1.y,mPaint);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(mColorBlack);
        mCanvas.drawText("K",O.x+5,O.y,mPaint);
         mCanvas.drawText("M0",M0.x+5,M0.y,mPaint);
        mCanvas.drawText("M1",M1.x+5,M1.y,mPaint);
}
    /**
     * Builds a closed five-point hull shape at A0. A1 is a cTau/4.4 step ahead along hTau, A2 and
     * A5 are cTau/8 side points at ±40° about the reversed heading, and A3 and A4 sit cTau/3.2
     * behind those.
     */
    public void vetau(Point A0, double hTau, double cTau, int typeTau){
        Path d1 = new Path();
        //tinh 5 diem A1,A2,A3,A4,A5
        double DIRA1=tinh.azimuth_reverse(hTau);
        Point A1=tinhP(A0,hTau,cTau/4.4);
        Point A2=tinhP(A1,tinh.handle_angle(DIRA1+40),cTau/8);
        Point A5=tinhP(A1,tinh.handle_angle(DIRA1-40),cTau/8);

        Point A3=tinhP(A2,DIRA1,cTau/3.2);
        Point A4=tinhP(A5,DIRA1,cTau/3.2);

        d1.moveTo(A1.x,A1.y);
        d1.lineTo(A2.x,A2.y);
        d1.lineTo(A3.x,A3.y);
        d1.lineTo(A4.x,A4.y);
        d1.lineTo(A5.x,A5.y);

        d1.close();

        // Fills with the shared paint, so the current style of mPaint decides whether the shape is
        // outlined or filled.
        if (typeTau==1) mPaint.setColor(mColorXanh); else mPaint.setColor(mColorDacam);
        mCanvas.drawPath(d1,mPaint);

    }
    /**
     * Draws an arrowhead whose tip is at dinhVector, pointing along angle. A1 lies r/60 back from
     * the tip along the value returned by azimuth_reverse(angle), and A0 and A2 branch r/110 from
     * A1 at ±60°. The path runs tip, A0, A1, A2 and back to the tip. Size scales with r, and the
     * color comes from mPaint.
     */
    public void vetamgiac(Point dinhVector, double angle,double r){
        double DIRA1=tinh.azimuth_reverse(angle);
        double DIRA0=tinh.handle_angle(DIRA1+60);
        double DIRA2=tinh.handle_angle(DIRA1-60);
        Point A1=tinhP(dinhVector,DIRA1,r/60);
        Point A0=tinhP(A1,DIRA0,r/110);
        Point A2=tinhP(A1,DIRA2,r/110);
        Path d1 = new Path();
        d1.moveTo(dinhVector.x,dinhVector.y);
        d1.lineTo(A0.x,A0.y);
        d1.lineTo(A1.x,A1.y);
        d1.lineTo(A2.x,A2.y);
        d1.close();
        mCanvas.drawPath(d1,mPaint);

    }
    /**
     * Returns A moved by a length along a bearing in degrees, measured clockwise from screen-up. x
     * uses sin, and y uses the negated cos because canvas y grows downward. For example, from
     * (0,0), bearing 90 and length 100 give (100,0), while bearing 0 gives (0,-100).
     */
    private Point tinhP(Point A, double diem, double cotchieu){
        double xA;
        double yA;
        xA=(  (Math.sin(Math.toRadians(diem) ) )* cotchieu);
        yA=( Math.cos(Math.toRadians(diem))) *cotchieu*-1;
        // Rounds each offset to whole pixels before adding it, so a cos(90°) of about 6e-17
        // becomes 0 instead of leaving a fraction.
        xA= Math.round(xA);yA= Math.round(yA);
        Point B = new Point(A.x+(int)xA,A.y+(int)yA)   ;
        return B;
    }
    /**
     * Expects the intent to carry a bundle under BUNDLE with at least ten doubles. The order is
     * PC1, Tm, own course, target course, target speed, PC0, D0, own speed, D1, Sro.
     */
    private void setDataByBundleArr() {
        Intent intent = getIntent();
        Bundle bundle1 = intent.getBundleExtra(BUNDLE);
        String colName = bundle1.getString(TITLE);
        double[] des = bundle1.getDoubleArray(DESCRIPTION);
        PC1=des[0];
        Tm=des[1];
        huongM=des[2];
        huongK=des[3];
        vantocK=des[4];
        PC0=des[5];
        D0=des[6];
        vantocM=des[7];
        D1=des[8];
        Sro=des[9];
        // The three labels show D1 in nautical miles, PC1 in degrees and Tm in minutes, as
        // received, without rounding.
        tvD.setText(getString(R.string.lblKHOANGCACH_Dmin)+" "+D1+" "+getString(R.string._HAILY));
        tvP.setText(getString(R.string.lblPHUONGVI_Dmin)+" "+PC1+"\u00ba");
        tvT.setText(getString(R.string.lblTHOIGIAN_Dmin)+" "+Tm+" "+getString(R.string.lblPhut));

    }
    /**
     * Sends the title and array to tranhva_v_map under the same keys this screen reads, then
     * starts that activity on top of this one.
     */
    private void byBundleArr2(String arg1, double[] Vandong) {
        Intent intent = new Intent(tinhtruoc_tmin_kq.this, tranhva_v_map.class);

        Bundle bundle1 = new Bundle();
        bundle1.putString(TITLE, arg1);
        bundle1.putDoubleArray(DESCRIPTION, Vandong);
        intent.putExtra(BUNDLE, bundle1);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action-bar up arrow behaves like the back button and returns to the previous screen.
        onBackPressed();
        return true;
    }
}
