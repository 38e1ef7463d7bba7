/*
 * Draws a scaled bearing-and-distance plot on a square bitmap from a colon-separated string passed
 * in the intent bundle. onCreate parses that string with setDataByBundle and sizes the image view
 * from the screen width. Drawing starts only from the hidden spinner's selection listener.
 * drawSomething draws a compass rose, then the htk/vk and htm/vm vectors scaled by K1, the
 * observation points scaled by K2, and a line from the first point along TinhToan's DIRlxDrome.
 * tinhP turns a bearing and a pixel length into a canvas point, and vetamgiac draws an arrowhead
 * at a point.
 */
package com.example.nautical_calculating;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

public class target_motion_kq extends AppCompatActivity {
    /**
     * Pixels per distance unit for the observation points; K1 below is pixels per speed unit for
     * the vectors. Both are recomputed on every drawSomething call.
     */
    private double K2;
    private double K1;
    /**
     * Observation distances; entries not read by setDataByBundle stay 0, and zeros never raise the
     * maximum used for K2.
     */
    double D0 = 0, D1 = 0, D2 = 0, D3 = 0, D4 = 0;
    private ImageView mImageView;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Paint mPaint = new Paint();
    private Paint mPaintText = new Paint(Paint.UNDERLINE_TEXT_FLAG);
    private int mColorPrimary, mColorBlack, mColorDacam, mColorAccent, mColorBlue, mColorGreen, mColorXanh;
    TextView tvHTK_VK_HTK, tvHTK_VK_VK, tvHTK_VK_Dmin;
    double htk, vk, htm, vm, P0, P1, P2, P3, P4;
    TinhToan tinh = new TinhToan();
    /**
     * Number of observation pairs in the passed string; drawSomething draws dots only for values
     * from 2 to 5.
     */
    int solando;
    Spinner spinTARGET;
    /**
     * Set by the spinner listener to 1 for the first entry, -1 for the second and 0 when nothing
     * is selected.
     */
    int Plane_tenVD = 0;
    String[] arrVD = {"N",
            "S"};

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_motion_kq);
        tvHTK_VK_HTK = findViewById(R.id.textViewHtk_Vk_KQ_Htk);
        tvHTK_VK_VK = findViewById(R.id.textViewHtk_Vk_KQ_Vk);
        tvHTK_VK_Dmin = findViewById(R.id.textViewHtk_Vk_KQ_Dmin);
        mImageView = findViewById(R.id.imageviewTARGET_MOTION);
        spinTARGET = findViewById(R.id.spinTARGET);
        spinTARGET.setVisibility(View.INVISIBLE);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD1));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setDataByBundle();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels;
        // Subtracts 20 px from the screen width and uses the result for both sides, so the drawing
        // area is square, e.g. 1080 becomes 1060 × 1060.
        int widthPixels = displayMetrics.widthPixels - 5-5 - 10;
        mImageView.getLayoutParams().height = widthPixels;
        mImageView.getLayoutParams().width = widthPixels;
        mColorAccent = ResourcesCompat.getColor(getResources(), R.color.colorAccent, null);
        mColorPrimary = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        mColorBlack = ResourcesCompat.getColor(getResources(), R.color.colorDen, null);
        mColorBlue = ResourcesCompat.getColor(getResources(), R.color.colorBlue, null);
        mColorXanh = ResourcesCompat.getColor(getResources(), R.color.colorXanhBiec, null);
        mColorGreen = ResourcesCompat.getColor(getResources(), R.color.colorGreen, null);
        mColorDacam = ResourcesCompat.getColor(getResources(), R.color.colorDacam, null);
        ArrayAdapter<String> aaVD = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arrVD);
        aaVD.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinTARGET.setAdapter(aaVD);
        spinTARGET.setSelection(0);
        Plane_tenVD = 1;
        // This listener is the only caller of drawSomething. The spinner reports its initial
        // selection here after layout, when the image view already has its real size.
        spinTARGET.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                if (pos == 0) {
                    Plane_tenVD = 1;
                }
                if (pos == 1) {
                    Plane_tenVD = -1;
                }
                drawSomething(mImageView);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                Plane_tenVD = 0;
            }
        });
    }

    private void drawSomething(View view) { //view: image

        mImageView.setBackgroundResource(R.drawable.pv3b);
        int widthImg = view.getWidth();
        int heightImg = view.getHeight();
        // Because the view is square, radius, center_x and center_y are all half the width, e.g.
        // 530 for 1060.
        int radius = widthImg / 2;
        int center_x = widthImg / 2;
        int center_y = heightImg / 2;
        double max = 0;
        max = Math.max(D0, D1);
        max = Math.max(max, D2);
        max = Math.max(max, D3);
        max = Math.max(max, D4);
        // Places the farthest observation at half the radius, e.g. radius 530 and a largest D of
        // 10 give K2 = 26.5, so that point lands 265 px out. With every D at 0, max stays 0 and K2
        // becomes infinite.
        K2 = 0.5 * radius / max;
        // Places the faster vector at 70% of the radius, e.g. vm 12, vk 8 and radius 530 give K1 ≈
        // 30.9, so the vectors are 371 px and about 247 px long.
        K1 = 0.7 * radius / Math.max(vm, vk);
        mBitmap = Bitmap.createBitmap(widthImg, heightImg, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        mCanvas = new Canvas(mBitmap);
        // Moves the origin to the centre so that every tinhP offset from FP (0,0) is measured from
        // the middle of the plot.
        mCanvas.translate(center_x, center_y);
        mPaint.setAntiAlias(true);
        Point FP1;
        Point FP;
        int radMax = center_x - 5;
        int k;
        // Ring spacing for the ten circles, e.g. center_x 530 gives radMax 525 and rings every 52
        // px.
        int radMax1 = radMax / 10;
        FP = new Point(0, 0);
        FP1 = tinhP(FP, 0, radMax);

        // DRAW COMPASS AREA
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(1);
        // Thirty-six spokes 10° apart, each labelled with its bearing, ending 30 px inside the
        // edge so the labels fit.
        int jmp = 360 / 36;//10
        for (int i = 0; i < 36; ++i) {//ve duong chia 36
            k = jmp * i;
            Point p2 = tinhP(FP, k, center_x - 30);
            mCanvas.drawLine(0, 0, p2.x, p2.y, mPaint);
            mCanvas.drawText("" + k, p2.x, p2.y, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        for (int i = 1; i < 11; ++i) {//ve 10 duong tron
            mCanvas.drawCircle(0, 0, radMax1 * i, mPaint);
        }
        // END DRAW COMPASS
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mColorBlue);
        mPaint.setStyle(Paint.Style.FILL); //FILL
        mPaint.setStrokeWidth(2);
        // Pixel tips of the htk/vk and htm/vm vectors, drawn from the centre with the shared scale
        // K1.
        Point p6 = tinhP(FP, htk, vk * K1);//vẽ điểm K0
        Point p7 = tinhP(FP, htm, vm * K1);//vẽ điểm M0
        // The same two vectors rebuilt as positions from (0,0) with vitricuoi, so that lxDrome can
        // give the distance (DISlxDrome) and direction (DIRlxDrome) from the htm/vm tip to the
        // htk/vk tip; DIRlxDrome is also reused for the line at t0.
        tinh.vitricuoi(0, 0, vm, htm); //vịtrí biểu thị vị trí cuối
        double vd0_start = tinh.POS2lat;
        double kd0_start = tinh.POS2long; //vị trí M0
        tinh.vitricuoi(0, 0, vk, htk); //vịtrí biểu thị vị trí cuối
        double vdk_start = tinh.POS2lat;
        double kdk_start = tinh.POS2long; //vị trí K0
        tinh.lxDrome(vd0_start, kd0_start, vdk_start, kdk_start);
        double BTA = tinh.DISlxDrome;
        // USED IN MOVING OBJE
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(p6.x, p6.y, p7.x, p7.y, mPaint); //day HTK va VM
        mPaint.setStyle(Paint.Style.FILL);
        // The arrowhead is skipped when the two tips coincide, because then the line has no
        // length.
        if (BTA != 0)
            vetamgiac(p6, tinh.DIRlxDrome, radius);
        // END USED IN MOVING OBJE

        mPaint.setStrokeWidth(1);
        Point p5t, p2t, p4t, p3t, p1t;//vẽ điểm Ki
        // Each point lies at bearing P and distance D × K2 from the centre; the variable names do
        // not follow the index order, e.g. p5t comes from P0/D0.
        p5t = tinhP(FP, P0, K2 * D0);
        p2t = tinhP(FP, P1, K2 * D1);
        p4t = tinhP(FP, P2, K2 * D2);
        p3t = tinhP(FP, P3, K2 * D3);
        p1t = tinhP(FP, P4, K2 * D4);
        // Endpoint of a line of length center_x/2 that starts at the first observation and runs
        // along DIRlxDrome.
        Point t0 = tinhP(p5t, tinh.DIRlxDrome, center_x / 2);//vẽ điểm ti
        // DRAW PLOTTED OBSERVATIONS
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColorPrimary);
        if (solando == 2) {
            // Both center_x and radius equal half the width, so all dot sizes match, e.g. 530/80 =
            // 6 px by integer division.
            mCanvas.drawCircle(p5t.x, p5t.y, center_x / 80, mPaint);
            mCanvas.drawCircle(p2t.x, p2t.y, center_x / 80, mPaint);
            mPaint.setColor(mColorPrimary);
        }
        if (solando == 3) {
            mCanvas.drawCircle(p5t.x, p5t.y, center_x / 80, mPaint);
            mCanvas.drawCircle(p2t.x, p2t.y, center_x / 80, mPaint);
            mCanvas.drawCircle(p4t.x, p4t.y, center_x / 80, mPaint);
            mPaint.setColor(mColorPrimary);
        }
        if (solando == 4) {
            mCanvas.drawCircle(p5t.x, p5t.y, radius / 80, mPaint);
            mCanvas.drawCircle(p2t.x, p2t.y, radius / 80, mPaint);
            mCanvas.drawCircle(p4t.x, p4t.y, radius / 80, mPaint);
            mCanvas.drawCircle(p3t.x, p3t.y, radius / 80, mPaint);
            mPaint.setColor(mColorPrimary);
        }
        if (solando == 5) {
            mCanvas.drawCircle(p5t.x, p5t.y, radius / 80, mPaint);
            mCanvas.drawCircle(p2t.x, p2t.y, radius / 80, mPaint);
            mCanvas.drawCircle(p4t.x, p4t.y, radius / 80, mPaint);
            mCanvas.drawCircle(p3t.x, p3t.y, radius / 80, mPaint);
            mCanvas.drawCircle(p1t.x, p1t.y, radius / 80, mPaint);
            mPaint.setColor(mColorPrimary);
        }
        // END DRAW PLOTTED OBSERVATIONS

        mCanvas.drawLine(p5t.x, p5t.y, t0.x, t0.y, mPaint);// VẼ HTPĐ.
        vetamgiac(t0, tinh.DIRlxDrome, radius);
        // PAINT THE REQUIRED HTM - HTK
        mPaint.setStrokeWidth(2);
        mPaint.setColor(mColorBlue);
        mPaint.setStyle(Paint.Style.FILL);
        // The two vectors are drawn last, so they lie on top of the rose and the observation
        // marks.
        mCanvas.drawLine(0, 0 , p6.x, p6.y , mPaint);
        vetamgiac(p6,htk, radius);
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(0, 0, p7.x, p7.y, mPaint);
        vetamgiac(p7,htm, radius);
    }

    /**
     * Draws a notched arrowhead with its tip at FP pointing along azi. The base point sits rad/60
     * back on the reverse bearing, and two wings go rad/110 from it at ±60° around that bearing;
     * with rad 530 that is about 8.8 px back and 4.8 px wings. The path goes tip, wing, base,
     * wing, so the back edge is notched.
     */
    public void vetamgiac(Point FP, double azi, double rad) {
        Point p1, p2, p3;
        double a1, a2;
        double r;
        a1 = tinh.azimuth_reverse(azi);
        a2 = tinh.handle_angle(a1 + 60);//a1∓60
        // base of the marker
        r = rad / 60;
        p1 = tinhP(FP, a1, r);    //Vẽ điểm arrow
        r = rad / 110;
        // 2 marker angles
        p2 = tinhP(p1, a2, r);    //Vẽ tam giác
        a2 = tinh.handle_angle(a1 - 60);
        p3 = tinhP(p1, a2, r);

        // draw the triangle
        Path path = new Path();
        path.moveTo(FP.x, FP.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p1.x, p1.y);
        path.lineTo(p3.x, p3.y);
        path.close();
        mCanvas.drawPath(path, mPaint);
    }

    private Point tinhP(Point centerPoint, double angle, double radius) {
        double x_radius;
        double y_radius;
        // Converts a compass bearing (0 up, clockwise) to screen offsets; y is negated because
        // canvas y grows downward, e.g. 0° and 100 give (0, −100), 90° gives (100, 0) and 180°
        // gives (0, 100).
        x_radius = (Math.sin(Math.toRadians(angle)) * radius);
        y_radius = (Math.cos(Math.toRadians(angle)) * radius);
        y_radius = y_radius * (-1);

        double px, py;
        // Rounds to the nearest pixel before the int cast instead of truncating toward zero.
        px = Math.round(x_radius);
        py = Math.round(y_radius);

        return new Point(centerPoint.x + (int) px, centerPoint.y + (int) py);
    }

    // button back
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void setDataByBundle() {
        // Expects a colon-separated string: [0] htk, [1] vk, [2] Dmin, [3] the point count
        // solando, [4] htm, [5] vm, then bearing/distance pairs from [6]. A count of 3 needs
        // indices up to 11, and a shorter string throws. Any count outside 2 to 5 leaves every P
        // and D at 0.
        Bundle extras = getIntent().getBundleExtra("bundle");
        extras.getString("title");
        String description1 = extras.getString("description");
        String[] strA = description1.split("[:]");
        // The labels show the raw text as sent, while the same fields are parsed again below,
        // where non-numeric text throws NumberFormatException.
        String myStr1 = strA[0];//HTK
        String myStr2 = strA[1];//VK
        String myStr3 = strA[2];
        tvHTK_VK_HTK.setText(getString(R.string.lblHuongdiTauMTt) + " " + myStr1 + "º");
        tvHTK_VK_VK.setText(getString(R.string.lblVantocTauMTt) + " " + myStr2 + " " + getString(R.string.lblMh));
        tvHTK_VK_Dmin.setText(getString(R.string.lblKHOANGCACH_Dmin) + " " + myStr3 + " " + getString(R.string._HAILY));
        solando = Integer.parseInt(strA[3]);
        htk = Double.parseDouble(strA[0]);
        vk = Double.parseDouble(strA[1]);
        htm = Double.parseDouble(strA[4]);
        vm = Double.parseDouble(strA[5]);
        switch (solando) {
            // Each case reads exactly its own number of bearing/distance pairs, starting at index
            // 6.
            case 2:
                P0 = Double.parseDouble(strA[6]);
                D0 = Double.parseDouble(strA[7]);
                P1 = Double.parseDouble(strA[8]);
                D1 = Double.parseDouble(strA[9]);
                break;
            case 3:
                P0 = Double.parseDouble(strA[6]);
                D0 = Double.parseDouble(strA[7]);
                P1 = Double.parseDouble(strA[8]);
                D1 = Double.parseDouble(strA[9]);
                P2 = Double.parseDouble(strA[10]);
                D2 = Double.parseDouble(strA[11]);
                break;
            case 4:
                P0 = Double.parseDouble(strA[6]);
                D0 = Double.parseDouble(strA[7]);
                P1 = Double.parseDouble(strA[8]);
                D1 = Double.parseDouble(strA[9]);
                P2 = Double.parseDouble(strA[10]);
                D2 = Double.parseDouble(strA[11]);
                P3 = Double.parseDouble(strA[12]);
                D3 = Double.parseDouble(strA[13]);
                break;
            case 5:
                P0 = Double.parseDouble(strA[6]);
                D0 = Double.parseDouble(strA[7]);
                P1 = Double.parseDouble(strA[8]);
                D1 = Double.parseDouble(strA[9]);
                P2 = Double.parseDouble(strA[10]);
                D2 = Double.parseDouble(strA[11]);
                P3 = Double.parseDouble(strA[12]);
                D3 = Double.parseDouble(strA[13]);
                P4 = Double.parseDouble(strA[14]);
                D4 = Double.parseDouble(strA[15]);
                break;
            default:
                break;
        }
    }
}
