/*
 * Shows the result of a relative-motion problem solved for a given time, then draws it on a square
 * bitmap. onCreate reads a nine-value array from the starting intent into fields and prints the
 * course, time and bearing. It then wires three buttons. One redraws the plotting-board
 * construction and shows step-by-step help text. One draws the true-motion picture. One forwards
 * the inputs to the map screen. Both drawing methods recreate mCanvas and set the scales K1 and
 * K2, so vetauA and vetamgiac must run only after one of them.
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

public class tdkc_tmin_kq extends AppCompatActivity {

    /**
     * Bundle keys used both to read this screen's input and to build the bundle sent to the map
     * screen, so both sides share the same key names.
     */
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String BUNDLE = "bundle";
    private double huongM;
    /**
     * Time in hours, derived from the minutes passed at index 1; the map button converts it back
     * to minutes.
     */
    private double tm;
    private double huongK;
    private double vantocK;
    /**
     * Read from index 5 and passed through azimuth_reverse to place M0 at distance D0 from the
     * centre point K.
     */
    private double PCM;
    private double D0;

    /**
     * D1 is compared against D0 to pick which construction is drawn and which help text is shown.
     */
    private double D1;
    private double vantocM;

    /**
     * K1 converts speeds to pixels for velocity vectors; K2 converts distances to pixels for
     * positions. Both are recomputed on every draw from the current view size.
     */
    private double K1,K2;
    /** What to draw the stuff on. */
    private Canvas mCanvas;
    /** What is shown in the view. */
    private Bitmap mBitmap;
    /** What to draw with. */
    private Paint mPaint = new Paint();
    private Paint mPaintText = new Paint(Paint.UNDERLINE_TEXT_FLAG);


    /**
     * Resolved once in onCreate and then used by every drawing method, so drawing must not run
     * before onCreate finishes.
     */
    private int mColorAccent;
    private int mColorPrimary;
    private int mColorBlack;
    private int mColorBlue;
    private int mColorXanh;
    private int mColorGreen;
    private int mColorDacam;


    /** The view we draw into, it will contain our bitmap. */
    private ImageView mImageView;
    ImageButton imageButtonLVD, imageButtonHD, imageButtonMap;
    TextView tvHelp,tvHm;

    /**
     * Single helper shared by all drawing code; some of its methods leave results in its fields
     * (POS2lat, POS2long, DIRlxDrome, DISlxDrome), which are read right after the call.
     */
    TinhToan tinh= new TinhToan();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleHelper.onAttach before the activity uses it. The
        // resources and the language check in the help button therefore follow the context that
        // helper returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdkc_tmin_kq);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD6));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        tvHm = findViewById(R.id.textViewTDKC_Tmin_kq_H);
        tvHelp=findViewById(R.id.textViewHelp);


        mImageView = (ImageView) findViewById(R.id.imageviewTDKC_Tmin);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // ghi do lon width,height cho lam viec creat bitmap
        mImageView.getLayoutParams().height=width-20;
        // Both layout dimensions are set to screen width minus 20, so the image view is square.
        // centerX is then a usable radius for every circle and line on the board.
        mImageView.getLayoutParams().width=width-20;



        mColorAccent = ResourcesCompat.getColor(getResources(), R.color.colorAccent, null);
        mColorPrimary = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        mColorBlack =  ResourcesCompat.getColor(getResources(), R.color.colorDen, null);
        mColorBlue =  ResourcesCompat.getColor(getResources(), R.color.colorBlue, null);
        mColorXanh = ResourcesCompat.getColor(getResources(), R.color.colorXanhBiec, null);
        mColorGreen  =  ResourcesCompat.getColor(getResources(), R.color.colorGreen, null);
        mColorDacam  =  ResourcesCompat.getColor(getResources(), R.color.colorDacam, null);
        imageButtonLVD=findViewById(R.id.imagebuttonTDKC_Tmin_LVD);
        imageButtonHD=findViewById(R.id.imagebuttonTDKC_Tmin_HD);
        imageButtonMap=findViewById(R.id.imagebuttonTDKC_Tmin_MAP);

        // Runs before the listeners are attached, so every button already sees the loaded course,
        // speed, distance and time fields.
        setDataByBundleArr();

        imageButtonLVD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redraws the board first, then picks help text by language and by whether D1 is
                // smaller than D0. The two cases describe different constructions, eleven steps
                // versus twelve.
                drawSomething(mImageView);
                // Texts are hard-coded here rather than taken from resources, so Vietnamese is
                // chosen by comparing the current locale's language code with "vi".
                if ("vi".equals(getResources().getConfiguration().locale.getLanguage())) {
                    if (D1<D0) tvHelp.setText("Các bước dựng hình:\n" +
                            "1. Đặt vị trí tàu mục tiêu (K) ở tâm lưới vận động;\n" +
                            "2. Từ tâm lưới vận động dựng vector VK;\n" +
                            "3. Đánh dấu điểm M0(PT0,D0);\n" +
                            "4. Tính giá trị X = D1*VK/VM;\n" +
                            "5. Từ K theo hướng ngược với hướng HTK đặt đoạn thẳng KC = X;\n" +
                            "6. Dựng các đường tròn tâm K với các bán kính là D1 và VM;\n" +
                            "7. Nối M0 với C cắt đường tròn có bán kính D1 tại M1 để nhận được hướng chuyển động tương đối Hro(hướng từ M0 tới M1) và khoảng cách chuyển động tương đối Sro=M0M1;\n" +
                            "8. Tịnh tiến đường Hro về đầu mút vector VK cắt đường tròn có bán kính VM tại A;\n" +
                            "9. Nối K với A để có được tam giác vận tốc:VK,VM,Vro;\n" +
                            "10. Đo hướng của vector VM để có được hướng HTM, đo cạnh Vro của tam giác để xác định module của vector vận tốc tương đối Vro;\n" +
                            "11. Tính thời gian t = Sro/Vro.");

                    else tvHelp.setText("Các bước dựng hình:\n1. Đặt vị trí tàu mục tiêu (K) ở tâm lưới vận động;" +
                            "\n2. Từ tâm lưới vận động dựng vector VK;" +
                            "\n3. Đánh dấu điểm M0(PT0,D0);" +
                            "\n4. Tính giá trị X = D1*VK/VM;" +
                            "\n5. Từ K theo hướng HTK đặt đoạn thẳng KC = X;" +
                            "\n6. Dựng đường tròn tâm K với các bán kính là VM;" +
                            "\n7. Nối M0 với C để nhận được hướng chuyển động tương đối Hro(hướng từ C tới M0);" +
                            "\n8. Tịnh tiến đường Hro về đầu mút vector VK cắt đường tròn đã dựng tại A;" +
                            "\n9. Nối K với A để có được tam giác vận tốc:VK,VM,Vro;" +
                            "\n10. Đo hướng của vector VM để có được hướng HTM, đo cạnh Vro của tam giác để xác định module của vector vận tốc tương đối Vro;" +
                            "\n11.Đánh dấu giao điểm M1 giữa đường KA và đường Hro, độ dài đoạn M0M1 là khoảng cách chuyển đông tương đối Sro;" +
                            "\n12.Tính t = Sro/Vro");

                }


                else {
                    // The English texts add a note block defining PT0, D0, HTM, VM, HTK and VK,
                    // which the Vietnamese texts do not include.
                    if (D1<D0) tvHelp.setText("Graphic steps:\n1. Place the target ship (K) at the center of the maneuvering board;\n" +
                            "2. From K, draw the vector VK;\n" +
                            "3. Mark the point M0(PT0,D0);\n" +
                            "4. Calculate the value of X = D1*VK/VM;\n" +
                            "5. From K in the opposite direction to the direction of HTK, place the line segment KC = X;\n" +
                            "6. Draw circles centered at K with radii D1 and VM;\n" +
                            "7. Connect M0 with C to intersect the circle with radius D1 at M1 to obtain the relative motion direction Hro (direction from M0 to M1) and the relative motion distance Sro=M0M1;\n" +
                            "8. Translate the line Hro to the end of the vector VK intersecting the circle with radius VM at A;\n" +
                            "9. Connect K with A to obtain the velocity triangle: VK,VM,Vro;\n" +
                            "10. Measure the direction of the VM vector to get the HTM direction, measure the side Vro of the triangle to determine the module of the relative velocity vector Vro;\n" +
                            "11. Calculate the time t = Sro/Vro.\n"+
                            "note:\nPT0,D0: initial bearing and distance.\nHTM,VM:course and speed of own ship(vector VM).\nHTK,VK:course and speed of target ship(vector VK).");

                    else tvHelp.setText("Graphic steps:\n1. Place the target ship (K) at the center of the maneuvering board;" +
                            "\n2. From K, draw the vector VK;" +
                            "\n3. Mark the point M0(PT0,D0);" +
                            "\n4. Calculate the value of X = D1*VK/VM;" +
                            "\n5. From K, in the direction of HTK, place the line segment KC = X;" +
                            "\n6. Draw a circle with center K and radius VM;" +
                            "\n7. Connect M0 with C to get the relative motion direction Hro (direction from C to M0);" +
                            "\n8. Translate line Hro to the end of vector VK intersecting the drawn circle at A;" +
                            "\n9. Connect K with A to get the velocity triangle: VK, VM, Vro;" +
                            "\n10. Measure the direction of vector VM to get the direction HTM, measure the side Vro of the triangle to determine the module of the relative velocity vector Vro;" +
                            "\n11. Mark the intersection point M1 between line KA and line Hro, the length of segment M0M1 is the relative motion distance Sro;" +
                            "\n12. Calculate t = Sro/Vro\n" +
                            "note:\nPT0,D0: initial bearing and distance.\n" +
                            "HTM,VM:course and speed of own ship(vector VM).\n" +
                            "HTK,VK:course and speed of target ship(vector VK).");
                }


            }
        });

        imageButtonHD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the plotting-board help, since it does not describe the true-motion
                // drawing that follows.
                tvHelp.setText("");
                drawSomethingH(mImageView);
            }
        });


        imageButtonMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Globals)tdkc_tmin_kq.this.getApplication()).setVandong("tdkc_tmin");
                // Order matters: the map screen reads own course, own speed, target course, target
                // speed, PCM, D0 and time. Time is sent in minutes, e.g. tm 0.5 h becomes 30.
                double[] arr = { huongM, vantocM , huongK, vantocK, PCM, D0, tm*60};  //Thời gian tính theo phút
                // Globals is told which problem type is active just before this call, so the map
                // screen can tell where the array came from.
                byBundleArr2("Cu Tèo:", arr);
            }
        });

        tinh.ImageTayLVD(imageButtonLVD);
        tinh.ImageTayHD(imageButtonHD);
        tinh.ImageTayMAP(imageButtonMap);
    }
    /**
     * Wraps the title and array in an inner Bundle stored under BUNDLE, the same nesting
     * setDataByBundleArr expects when reading.
     */
    private void byBundleArr2(String title,double[] arr) {
        Intent intent = new Intent(tdkc_tmin_kq.this, tranhva_v_map.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putDoubleArray(DESCRIPTION, arr);
        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);
    }

    /**
     * Draws a ship marker at p: a ring of radius kich/8, coloured by phanloai (1 gives Xanh,
     * anything else Dacam), plus a black arrow along banh. Its own Paint is used, so mPaint
     * colours set just before a call have no effect here.
     */
    public void vetauA(Point p,double banh,double kich,int phanloai,double vm){
        // ve tautai
        Path path=new Path();

        Paint paint = new Paint();
        if (phanloai==1)paint.setColor(mColorXanh); else paint.setColor(mColorDacam);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        // With centerX 500, callers pass kich 100, giving a ring of radius 12.5 px and arrow barbs
        // 100/12 ≈ 8 px long.
        mCanvas.drawCircle(p.x, p.y, (float) kich /8, paint);
        // ve tau
        double banh1=tinh.azimuth_reverse(banh);
        // The arrow is one sixth of the speed vector's length on the board, because it reuses K1.
        // It is therefore correct only after a draw method has set K1.
        Point p0 = tinhP(p,banh, K1*vm/6);
        // Barbs are laid off from the arrow tip at 40 degrees either side of the reverse bearing,
        // forming a V that points along banh.
        Point p1 = tinhP(p0,tinh.handle_angle(banh1+40), kich/12);
        Point p2 = tinhP(p0,tinh.handle_angle(banh1-40), kich/12);

        paint.setStrokeWidth(2);
        path.moveTo(p.x,p.y);
        path.lineTo(p0.x,p0.y);
        path.lineTo(p1.x,p1.y);
        path.moveTo(p0.x,p0.y);
        path.lineTo(p2.x,p2.y);
        path.close();
        paint.setColor(mColorBlack);
        mCanvas.drawPath(path,paint);
    }


    /**
     * Draws the true-motion picture. K starts at the centre and M starts at M0. Both are moved
     * along their courses for tm hours using the distance scale K2, while the velocity triangle is
     * drawn with the speed scale K1.
     */
    private void drawSomethingH(View view) {
        mImageView.setBackgroundResource(R.drawable.pv3b);
        int width = view.getWidth();
        int height = view.getHeight();
        int centerX = width / 2;
        int centerY = height / 2;

        // Example: VK 10, D1 2, VM 15 gives X = 10*2/15 ≈ 1.33.
        double kcX=vantocK*D1/vantocM; // X = D1*VK/VM
        // The largest of X, D1 and D0 is mapped to half the radius. With centerX 500, D1 2, D0 6
        // and X 1.33, K2 = 250/6 ≈ 41.7 px per unit, so D0 lands 250 px from the centre.
        K2=0.5*centerX/Math.max(kcX,Math.max(D1,D0));
        // The larger speed is mapped to 70% of the radius. With VK 10 and VM 15, K1 = 350/15 ≈
        // 23.3 px per knot, so VM is drawn 350 px long.
        K1=0.7*centerX/Math.max(vantocK,vantocM);

        // A fresh bitmap is created on each click, replacing the previous drawing; it needs the
        // view's laid-out size, so it only works after layout.
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        // tao va translate toa do
        mCanvas = new Canvas(mBitmap);
        // Moves the origin to the view centre, so tinhP offsets from (0,0) are measured from K.
        mCanvas.translate(centerX,centerY);
        mPaint.setAntiAlias(true);
        int kc=(centerX-5)/5;
        Point p0 = new Point(0,0); // tam

        tinhP(p0,huongM,0.7*centerX );
        // M1 is placed at distance D1 on the reverse of own course.
        Point m1=tinhP(p0,tinh.azimuth_reverse(huongM),D1*K2 );
        tinhP(p0,huongK,0.7*centerX );
        Point k1=tinhP(p0,huongK,vantocK * K1 );
        // M0: the reverse of PCM at distance D0 from K.
        Point m01=tinhP(p0,tinh.azimuth_reverse(PCM),D0*K2 );
        // C for the D1 >= D0 case lies X along the target course.
        Point ko=tinhP(p0,huongK,kcX*K2 );

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColorAccent);

        // Tip of the VM vector, also used as point A of the velocity triangle.
        Point k00=tinhP(p0,huongM, vantocM * K1 );
        // The north axis is shortened to 85% so the "0˚" label drawn at its end stays inside the
        // view.
        Point ktHm=tinhP(p0,0, centerX*0.85);
        Point ktH1 =tinhP(p0,90, centerX);
        Point ktH2 =tinhP(p0,180, centerX);
        Point ktH3 =tinhP(p0,270, centerX);
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine(0, 0,ktHm.x,ktHm.y,mPaint);
        mCanvas.drawLine(0, 0,ktH1.x,ktH1.y,mPaint);
        mCanvas.drawLine(0, 0,ktH2.x,ktH2.y,mPaint);
        mCanvas.drawLine(0, 0,ktH3.x,ktH3.y,mPaint);
        mPaint.setTextSize(25);
        mPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawText("0˚", ktHm.x, ktHm.y, mPaint);

        // The tips of the scaled VK and VM vectors are passed to lxDrome. Its DIRlxDrome result is
        // used as the direction of the relative-velocity side from the VK tip to the VM tip.
        tinh.vitricuoiA(0,0,vantocK*K1,huongK);
        double tukm=tinh.POS2lat;
        double tukinhdo=tinh.POS2long;

        tinh.vitricuoiA(0,0,vantocM*K1,huongM);
        double tondm=tinh.POS2lat;
        double tondinhdo=tinh.POS2long;
        tinh.lxDrome(tukm,tukinhdo,tondm,tondinhdo);
        double htkm=tinh.DIRlxDrome;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColorAccent);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mColorAccent);
        mPaint.setStrokeWidth(1);
        // Circle of radius VM on the speed scale, on which the VM vector's tip lies.
        mCanvas.drawCircle(0, 0, (float) (vantocM*K1), mPaint); // duong tron chi huong, ban kinh

        mPaint.setColor(mColorBlue);
        mPaint.setStrokeWidth(2);
        mCanvas.drawLine(0, 0,k1.x,k1.y,mPaint); // hien thi K

        mPaint.setStyle(Paint.Style.FILL);
        // A zero target speed leaves the vector at the centre, so no arrowhead is drawn for it.
        if (vantocK!=0) vetamgiac(k1,huongK,centerX);

        // D0 > D1: C is laid off opposite the target course. D0 <= D1: C lies along it, matching
        // the two help-text constructions.
        if (D0>D1){
            // K's true position after tm hours uses the distance scale: e.g. 10 knots for 0.5 h
            // moves 5 units, about 208 px at K2 41.7.
            Point kt=tinhP(p0,huongK,vantocK*tm*K2 ); // vi tri tau K sau thoi gian tm
            mPaint.setColor(mColorBlue);
            mPaint.setStyle(Paint.Style.FILL);
            // centerX/5 is integer division, so the marker size is truncated before vetauA scales
            // it.
            vetauA(kt,huongK,centerX/5,1,vantocK);

            // M's true position after tm hours starts from M0 rather than the centre.
            Point mt=tinhP(m01,huongM,vantocM*tm*K2 ); // vi tri tau M sau thoi gian tm
            mPaint.setColor(mColorAccent);
            vetauA(mt,huongM,centerX/5,2,vantocM);

            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mColorBlack);
            mCanvas.drawCircle(0, 0, (float) (D1*K2), mPaint); // duong tron ban kinh D1

            mPaint.setStyle(Paint.Style.FILL);
            // C for this case: X along the reverse of the target course.
            Point m1x=tinhP(p0,tinh.azimuth_reverse(huongK),kcX*K2 );
            mPaint.setColor(mColorAccent);
            mPaint.setColor(mColorDacam);
            mPaint.setStrokeWidth(1);
            mCanvas.drawLine(0, 0,m1x.x,m1x.y,mPaint); // ddoan KC
            mPaint.setColor(mColorPrimary);
            mCanvas.drawLine(m01.x, m01.y,m1x.x,m1x.y,mPaint); // ddoan M0C
            // The arrowhead at C points along the relative-velocity direction htkm, showing the
            // direction of relative motion along M0C.
            vetamgiac(m1x,htkm,centerX);
            mPaint.setColor(mColorAccent);
            mPaint.setStrokeWidth(2);
            mCanvas.drawLine(0, 0,k00.x,k00.y,mPaint); // hien thi M
            if (vantocM!=0)vetamgiac(k00, huongM, centerX);
            

            mPaint.setColor(mColorPrimary);
            // Third side of the velocity triangle, from the VK tip to the VM tip, with its
            // arrowhead at the VM end.
            mCanvas.drawLine(k1.x,k1.y,k00.x,k00.y,mPaint);
            vetamgiac(k00, htkm, centerX);

            mPaint.setColor(mColorBlue);
            mPaint.setStrokeWidth(1);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mColorAccent);
            mPaint.setStrokeWidth(1);
            // Lines from M0 to K's final position, from K to M1, and from M1 to M's final position
            // tie the true tracks to the relative construction.
            mCanvas.drawLine( m01.x, m01.y,kt.x,kt.y,mPaint);
            mCanvas.drawLine( 0, 0,m1.x,m1.y,mPaint);
            mPaint.setColor(mColorBlue);
            mPaint.setStyle(Paint.Style.FILL);



            // The paint is still in FILL style, but drawLine strokes regardless of style.
            mCanvas.drawLine(m1.x, m1.y,mt.x,mt.y,mPaint);
            mCanvas.drawLine(p0.x, p0.y,kt.x,kt.y,mPaint); // ve duong di cua K

            mPaint.setColor(mColorBlack);
            // Radius centerX/120 uses integer division, e.g. 500/120 = 4 px.
            mCanvas.drawCircle(m1.x, m1.y, centerX/120, mPaint); // khoang M1
            mCanvas.drawCircle(m1x.x, m1x.y, centerX/120, mPaint); // khoang C
            mCanvas.drawCircle(m01.x, m01.y, centerX/120, mPaint); // khoang m0

        }
        else { // khi D1 >= D0

            // Same true positions as the other branch, but M's relative position is then derived
            // from them.
            Point kt=tinhP(p0,huongK,vantocK*tm*K2 ); // vi tri tau K sau thoi gian tm
            mPaint.setStyle(Paint.Style.FILL);
            vetauA(kt,huongK,centerX/5,1,vantocK);
            mCanvas.drawLine( p0.x, p0.y,kt.x,kt.y,mPaint); // ve duong di cua K
            Point mt=tinhP(m01,huongM,vantocM*tm*K2 ); // vi tri tau M sau thoi gian tm
            vetauA(mt,huongM,centerX/5,2,vantocM);

            mPaint.setColor(mColorBlue);
            mPaint.setStrokeWidth(1);

            mPaint.setColor(mColorAccent);
            mPaint.setStrokeWidth(2);
            mCanvas.drawLine(0, 0,k00.x,k00.y,mPaint); // hien thi M
            if (vantocM!=0) vetamgiac(k00, huongM, centerX);

            mPaint.setColor(mColorPrimary);
            mCanvas.drawLine(k1.x,k1.y,k00.x,k00.y,mPaint);
            vetamgiac(k00, htkm, centerX);

            mPaint.setStrokeWidth(1);
            mPaint.setColor(mColorBlack);

            // Target course reversed, used to undo K's own travel from M's true position.
            double htko=tinh.azimuth_reverse(huongK);
            double km=vantocK*tm;

            // M's final position shifted back by K's travelled distance VK*tm gives where M lies
            // relative to K's starting point.
            Point k0m=tinhP(mt,htko,km*K2 );
            mCanvas.drawLine( mt.x, mt.y,k0m.x,k0m.y,mPaint); // ve KM

            mPaint.setColor(mColorAccent);
            mCanvas.drawLine( mt.x, mt.y,kt.x,kt.y,mPaint); // ve MK

            mPaint.setColor(mColorPrimary);
            // Line from C to that relative position, with the arrowhead at the relative position
            // along htkm.
            mCanvas.drawLine(ko.x, ko.y,k0m.x,k0m.y,mPaint);
            vetamgiac(k0m,htkm,centerX);

            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mColorBlack);
            mCanvas.drawCircle(ko.x, ko.y, centerX/120, mPaint); // hien thi C

            mCanvas.drawCircle(k0m.x, k0m.y, centerX/120, mPaint);
            mCanvas.drawCircle(m01.x, m01.y, centerX/120, mPaint); // hien thi M0
            mPaint.setColor(mColorPrimary);
            mPaint.setStrokeWidth(1);
            mCanvas.drawLine(k0m.x,k0m.y,m01.x,m01.y,mPaint);
            
        }

    }


    /**
     * Draws a filled hull-shaped polygon whose bow points along angle: a0 is the bow, a1 and a2
     * are shoulders at ±40 degrees off the reverse bearing, and a3 and a4 are the stern corners
     * further aft.
     */
    public void vetau (Point p,double angle,double kichco,int phanloai){
        // tinh tu mui, ve theo 2 phan

        Path path=new Path();

        // Example with kichco 100: bow 22.7 px ahead of p, shoulders 12.5 px from the bow, stern
        // corners 31.25 px behind the shoulders.
        double angle1=tinh.azimuth_reverse(angle);
        Point a0 = tinhP(p,angle, kichco /4.4);
        Point a1 = tinhP(a0,tinh.handle_angle(angle1+40), kichco /8);
        Point a2 = tinhP(a0,tinh.handle_angle(angle1-40), kichco /8);
        // Both stern corners move along the same reverse bearing, so the hull sides stay parallel.
        Point a3 = tinhP(a1,angle1, kichco /3.2);
        Point a4 = tinhP(a2,angle1, kichco /3.2);

        path.moveTo(a0.x,a0.y);
        path.lineTo(a1.x,a1.y);
        path.lineTo(a3.x,a3.y);
        path.lineTo(a4.x,a4.y);
        path.lineTo(a2.x,a2.y);
        path.close();

        if(phanloai==1) mPaint.setColor(mColorXanh); else mPaint.setColor(mColorDacam);
        mCanvas.drawPath(path,mPaint);
    }


    /**
     * Draws the plotting-board construction: a 10-degree radial grid with ten range rings, the VK
     * and VM vectors from K at the centre, the relative-velocity side, and then one of two
     * constructions chosen by comparing D1 with D0.
     */
    private void drawSomething(View view) {
        mImageView.setBackgroundResource(R.drawable.pv3b);
        int width = view.getWidth();
        int height = view.getHeight();
        int centerX = width / 2;
        int centerY = height / 2;

        // Same X and scale computations as drawSomethingH, so both pictures use identical K1 and
        // K2 for the same view size.
        double kcX=vantocK*D1/vantocM; // X = D1*VK/VM
        K2=0.5*centerX/Math.max(kcX,Math.max(D1,D0));
        K1=0.7*centerX/Math.max(vantocK,vantocM);

        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        // tao va translate toa do
        mCanvas = new Canvas(mBitmap);
        // After translation, the grid, vectors and construction are all measured from K at the
        // view centre.
        mCanvas.translate(centerX,centerY);
        mPaint.setAntiAlias(true);

        // tinh cac diem
        Point p0 = new Point(0,0);
        Point k0 = new Point(0,0);

        // ve duong tron khoang cach
        int kc=(centerX-5)/10;
        // Spokes every 10 degrees (36 of them) reach centerX-20 and are labelled in degrees. The
        // rings are spaced at (centerX-5)/10, giving ten evenly spaced rings.
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(1);
        for ( int i =0; i< 36; i++){
            int g=(int)10*i;
            Point pi_inside = tinhP(p0,g,centerX-20 );
            mCanvas.drawLine( 0, 0,pi_inside.x,pi_inside.y,mPaint);
            mCanvas.drawText(""+g, pi_inside.x, pi_inside.y, mPaint);
        }
        // ve theo kc
        mPaint.setStyle(Paint.Style.STROKE);
        for ( int i =1; i< 11; i++){
            mCanvas.drawCircle(p0.x, p0.y, (float) kc*i, mPaint);
        }

        mPaint.setColor(mColorBlue);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(2);
        // Tip of VK on the speed scale; it is the start of the relative-velocity side.
        Point dmk = tinhP(k0,huongK, vantocK * K1 );
        mCanvas.drawLine(0, 0,dmk.x,dmk.y,mPaint); // ve mui
        if (vantocK!=0) vetamgiac(dmk,huongK,centerX);

        Point dmm = tinhP(p0,huongM, vantocM * K1 );
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(0, 0,dmm.x,dmm.y,mPaint); // ve mui
        vetamgiac(dmm,huongM,centerX);

        // Unscaled speeds are passed here, unlike drawSomethingH, because DISlxDrome is multiplied
        // by tm below to give a distance.
        tinh.vitricuoiA(0,0,vantocK,huongK);
        double tukm=tinh.POS2lat;
        double tukinhdo=tinh.POS2long;

        tinh.vitricuoiA(0,0,vantocM,huongM);
        double tondm=tinh.POS2lat;
        double tondinhdo=tinh.POS2long;

        // The line from the VK tip to the VM tip and the points are taken from DIRlxDrome and
        // DISlxDrome.
        tinh.lxDrome(tukm,tukinhdo,tondm,tondinhdo);
        double htko=tinh.DISlxDrome;
        double htkm=tinh.DIRlxDrome;
        // Relative distance covered in tm hours: e.g. a relative-speed result of 8 for 0.5 h gives
        // 4, which the D1 > D0 branch turns into M1.
        double km=htko*tm;
        
        mPaint.setColor(mColorPrimary);
        // Relative-velocity side drawn from the VK tip to the VM tip, with the arrowhead at the VM
        // tip.
        mCanvas.drawLine(dmk.x,dmk.y,dmm.x,dmm.y,mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        vetamgiac(dmm, tinh.DIRlxDrome,centerX);
        // duong drome
        Point m10p=tinhP(p0,huongK,kcX*K2 );

        // m10p lies X along the target course and m2p lies X along its reverse. Each branch uses
        // one of them as point C.
        Point m2p=tinhP(p0,tinh.azimuth_reverse(huongK),kcX*K2 );
        Point m1p=tinhP(p0,huongM,0.8*centerX );


        // M1 for the D1 <= D0 case: distance D1 on the reverse of own course.
        Point m01p=tinhP(p0,tinh.azimuth_reverse(huongM),D1*K2 );
        Point m00p=tinhP(p0,huongK,0.8*centerX );

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColorAccent);


        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine( 0, 0,m1p.x,m1p.y,mPaint); // ve M
        vetamgiac(m1p,huongM,centerX);

        mPaint.setColor(mColorBlue);
        mCanvas.drawLine(0, 0,m00p.x,m00p.y,mPaint); // ve K
        vetamgiac(m00p,huongK,centerX);

        // When D1 equals D0 this branch runs here, but drawSomethingH takes its D1 >= D0 branch,
        // and the help text takes its D1 >= D0 variant.
        if (D1<=D0){ // truong hop D1 <= D0
            // M0 is found by reversing PCM and stepping D0 from K.
            double kp=tinh.azimuth_reverse(PCM);
            Point k1p=tinhP(p0,kp,D0*K2 );
            mPaint.setColor(mColorBlack);
            mPaint.setStrokeWidth(1);

            mPaint.setColor(mColorBlack);
            mCanvas.drawLine( 0, 0,m01p.x,m01p.y,mPaint); // ve KM1

            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2);
            mPaint.setColor(mColorAccent);
            mCanvas.drawCircle(p0.x, p0.y, (float) (vantocM*K1), mPaint); // duong tron ban kinh VM
            mPaint.setColor(mColorPrimary);
            mCanvas.drawCircle(p0.x, p0.y,(float) (D1*K2), mPaint); // duong tron ban kinh D1

            mPaint.setColor(mColorDacam);
            mPaint.setStrokeWidth(1);
            mCanvas.drawLine( 0, 0,m2p.x,m2p.y,mPaint); // ve ddoan KC

            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mColorPrimary);
            mPaint.setStrokeWidth(1);
            // M0C drawn toward the C on the reverse target course, with the arrowhead at C along
            // htkm.
            mCanvas.drawLine( k1p.x, k1p.y,m2p.x,m2p.y,mPaint); // ve M0C
            mPaint.setStyle(Paint.Style.FILL);
            // Relies on the FILL style set just above, so the arrowhead is filled.
            vetamgiac(m2p,htkm,centerX);

            mPaint.setColor(mColorAccent);
            mPaint.setStyle(Paint.Style.FILL);
            mCanvas.drawCircle(k1p.x, k1p.y, centerX/120, mPaint); // hien thi M0
            mCanvas.drawCircle(m01p.x, m01p.y, centerX/120, mPaint); // hien thi M1

            mPaint.setColor(mColorBlack);
            mCanvas.drawCircle(m2p.x, m2p.y, centerX/120, mPaint); // hien thi C
            // ten toa do
            mPaint.setColor(mColorBlack);
            mCanvas.drawText("C", m2p.x+10, m2p.y, mPaint);
            mCanvas.drawText("M1", m01p.x+10, m01p.y, mPaint);
            mCanvas.drawText("M0", k1p.x+10, k1p.y, mPaint);


        }
        else { // truong hop D1 > D0
            // Same M0 placement as the other branch.
            double kp=tinh.azimuth_reverse(PCM);
            Point m1p2=tinhP(p0,kp,D0*K2 );
            mPaint.setColor(mColorBlack);
            mPaint.setStrokeWidth(2);
            mCanvas.drawLine( 0, 0,m1p2.x,m1p2.y,mPaint); // ve KM0

            // M1 is M0 moved along the relative direction by the relative distance km, scaled by
            // K2.
            Point m1p2xx=tinhP(m1p2,htkm,km*K2 );

            mPaint.setColor(mColorPrimary);
            // CM1 here uses the C lying along the target course.
            mCanvas.drawLine( m10p.x, m10p.y,m1p2xx.x,m1p2xx.y,mPaint); // ve CM1

            vetamgiac(m1p2xx,htkm,centerX);

            mPaint.setColor(mColorAccent);
            mPaint.setStyle(Paint.Style.STROKE);
            // The VM circle is drawn in STROKE style, so the labels and markers below switch back
            // to FILL.
            mCanvas.drawCircle(p0.x, p0.y, (float) (vantocM*K1), mPaint); // duong tron ban kinh VM

            mPaint.setColor(mColorAccent); // ve KA
            mCanvas.drawLine( 0, 0,dmm.x,dmm.y,mPaint);

            mPaint.setColor(mColorDacam);
            mPaint.setStrokeWidth(1);
            mCanvas.drawLine( k0.x, k0.y,m10p.x,m10p.y,mPaint); // ve KC

            mPaint.setColor(mColorPrimary);
            mPaint.setStyle(Paint.Style.FILL);

            mPaint.setColor(mColorBlack);
            mCanvas.drawText("C", m10p.x+10, m10p.y, mPaint);

            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mColorAccent);
            mCanvas.drawCircle(m1p2.x, m1p2.y, centerX/120, mPaint); //in M0
            mPaint.setColor(mColorBlack);
            mCanvas.drawCircle(m10p.x, m10p.y, centerX/120, mPaint); // C
            
            mPaint.setStrokeWidth(1);
            mPaint.setColor(mColorAccent);
            mCanvas.drawCircle(m1p2xx.x, m1p2xx.y, centerX/120, mPaint); // M1

            mPaint.setColor(mColorPrimary);
            // Closes the construction by joining M1 back to M0 along the relative-motion line.
            mCanvas.drawLine(m1p2xx.x,m1p2xx.y,m1p2.x,m1p2.y,mPaint);

            mPaint.setColor(mColorBlack);
            mCanvas.drawText("M0", m1p2.x+10, m1p2.y, mPaint);
            mCanvas.drawText("M1", m1p2xx.x+10, m1p2xx.y, mPaint);
        }
        // K labels the centre and A labels the VM tip, in both branches.
        mPaint.setColor(mColorBlack);
        mCanvas.drawText("K", k0.x+10, k0.y, mPaint);
        mCanvas.drawText("A", dmm.x+10, dmm.y, mPaint);
        
    }


    /**
     * Draws an arrowhead whose tip is d0 and which points along angle. It fills or strokes with
     * mPaint's current colour and style, so callers set those first.
     */
    public void vetamgiac(Point d0,double angle,double banh){
        double angle1=tinh.azimuth_reverse(angle);
        // The wings spread 60 degrees either side of the reverse bearing.
        double angle2=tinh.handle_angle(angle1+60);
        double angle3=tinh.handle_angle(angle1-60);

        // With banh 500, the notch lies about 8 px behind the tip and each wing is about 5 px.
        // Each step is rounded to whole pixels by tinhP, so small arrowheads can look uneven.
        Point d1= tinhP(d0,angle1,banh/60);
        Point d2= tinhP(d1,angle2,banh/110);
        Point d3= tinhP(d1,angle3,banh/110);

        Path path=new Path();
        // Tip to wing, wing to notch, notch to other wing, then back to the tip, giving a barbed
        // head.
        path.moveTo(d0.x,d0.y);
        path.lineTo(d2.x,d2.y);
        path.lineTo(d1.x,d1.y);
        path.lineTo(d3.x,d3.y);
        path.close();
        mCanvas.drawPath(path,mPaint);
    }


    /**
     * Returns the point at bearing angle (degrees clockwise from north) and distance d pixels from
     * p.
     */
    private Point tinhP(Point p, double angle, double d){

        // The y offset is negated because screen y grows downward. Angle 0 with d 100 gives
        // (0,-100), straight up; angle 90 gives (100,0), to the right.
        double x_P = Math.sin(Math.toRadians( angle ))* d;
        double y_P = -Math.cos(Math.toRadians( angle ))* d;
        // Offsets are rounded to whole pixels before being added to the integer Point.
        double x_P_i = Math.round( x_P );
        double y_P_i = Math.round( y_P );
        Point p_n= new Point(p.x+(int)x_P_i,p.y+(int)y_P_i);
        return p_n;
    }

    /**
     * The toolbar's up arrow behaves like the back button and reports the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp(){
        //What to do on back clicked
        onBackPressed();
        return true;
    }private void setDataByBundleArr() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(BUNDLE);
        // title is read but not used for display.
        String title = bundle.getString(TITLE);
        double[] arr = bundle.getDoubleArray(DESCRIPTION);

        //0:huongM, 1:time (phut), 2:phuong vi, 3:huongK, 4:VK, 5:PCM, 6:D0, 7:D1, 8:VM
        huongM = arr[0];
        // Time arrives in minutes; e.g. 30 becomes tm 0.5 hours for the speed × time distances.
        double t1 = arr[1];
        tm = t1/60;//tm=thời gian theo giờ
        // The bearing at index 2 is only displayed, never stored. Values are printed as raw
        // doubles, so 30 shows as 30.0.
        tvHm.setText(getString(R.string.lblHUONG)+" "+arr[0]+"º \n" +getString(R.string.lblThoigian)+" "+arr[1]+" "+ getString(R.string.lblPhut)+" \n"+getString(R.string.lblPHUONGVI)+" "+arr[2]+"º");

        huongK = arr[3];
        vantocK = arr[4];
        PCM = arr[5];
        D0= arr[6];

        D1 = arr[7];
        vantocM = arr[8];
    }
}
