/*
 * Reads a heading, a speed, a current direction and speed, and an optional angle, passes them to
 * dv.BTT, then shows the returned direction and speed and draws all of them as a vector diagram.
 * onCreate calls khoitao to bind the fields, spinner and text watchers, then wires the two
 * buttons. calc fills the shared fields huongdithat, vantoc, huongdong, vantocdong, gocdatgio, htt
 * and vt, which drawSomething then reads. tinhP turns every azimuth and length into screen points
 * for the ship, arrows and lines. Editing any field hides the diagram until the next calculation.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

public class btt extends AppCompatActivity {
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String BUNDLE = "bundle";

    Dv dv = new Dv();
    TinhToan tinh = new TinhToan();
    EditText edVm, edHT, edHd, edVd, edGdg;
    ImageButton imageButtonTinh, imageButtonReset;
    TextView tvKQ, tvHeding_v, tvHD_VD;
    Spinner spinMANGIO;
    LinearLayout lineGDG, lineDraw;
    /**
     * Sign applied to the angle from edGdg: -1 for spinner item 0, 1 for item 1, 0 when nothing is
     * selected. calc multiplies the angle by it, so 0 drops the angle.
     */
    int manGIO = 0;
    /**
     * Written by calc and read by drawSomething, so the diagram always shows the values of the
     * last calculation.
     */
    private double huongdithat, vantoc, vt, htt, huongdong, vantocdong, gocdatgio;

    //bien ve luoi kiem
    private ImageView mImageView;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Paint mPaint = new Paint();
    private Paint mPaintText = new Paint(Paint.UNDERLINE_TEXT_FLAG);

    private int mColorBlack, mColorBlue, mColorPrimary, mColorAccent, mColorGreen;
    private int mColorDen, mColorXanh, mColorDacam;

    private double[] ArrData;

    // pitch độ dài của ảnh so với thự tế.
    private double pixelScale;
    /**
     * Set to false by the watcher on edVm (arrEd[1]). After that the calc button opens ws and
     * leaves this screen instead of calculating.
     */
    boolean tieptuc = true;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btt);
        // Must follow setContentView because it looks up views, and must precede the listeners
        // below because it assigns imageButtonTinh and imageButtonReset.
        khoitao();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int mHeight = displayMetrics.heightPixels;
        // The 20-pixel reduction becomes both the width and the height of the image view, so the
        // diagram area is square.
        int mWidth = displayMetrics.widthPixels - 20;

        // get view
        mImageView = (ImageView) findViewById(R.id.myimageview_tinhgiodong);
        lineDraw = (LinearLayout) findViewById(R.id.linearDraw);
        // INVISIBLE rather than GONE keeps the view laid out, so drawSomething can read a non-zero
        // width and height from it.
        lineDraw.setVisibility(View.INVISIBLE);

        tvKQ = (TextView ) findViewById(R.id.textViewBTT_KQ);
        tvHeding_v = (TextView) findViewById(R.id.textViewHeading_vantoc);
        tvHeding_v.setText(getString(R.string._HEADING2) + ", " + getString(R.string.lblVANTOCdv_GD));
        tvHD_VD = (TextView) findViewById(R.id.textViewbtt_HD_VD);
        tvHD_VD.setText(getString(R.string.lblHUONGDONG) + ", " + getString(R.string.lblVANTOCDONG));

        //thuoc tinh mImageView
        ViewGroup.LayoutParams params = mImageView.getLayoutParams();
        // The LayoutParams object is changed in place; no setLayoutParams call follows.
        params.height = mWidth;
        params.width = mWidth;

        //color
        mColorAccent = ResourcesCompat.getColor(getResources(), R.color.colorAccent, null);
        mColorPrimary = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        mColorBlack = ResourcesCompat.getColor(getResources(), R.color.colorDen, null);
        mColorBlue = ResourcesCompat.getColor(getResources(), R.color.colorBlue, null);
        mColorXanh = ResourcesCompat.getColor(getResources(), R.color.colorXanhBiec, null);
        mColorGreen = ResourcesCompat.getColor(getResources(), R.color.colorGreen, null);
        mColorDen = ResourcesCompat.getColor(getResources(), R.color.colorDen, null);
        mColorDacam = ResourcesCompat.getColor(getResources(), R.color.colorDacam, null);

        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Once tieptuc is false, every later press goes to ws.
                if (!tieptuc) {
                    Intent i = new Intent(btt.this, ws.class);
                    startActivity(i);
                    // Closes this screen after ws is started.
                    onBackPressed();
                } else {
                    calc();
                }
            }
        });
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each setText fires the text watchers, so reset also hides the diagram, sets
                // tieptuc to false through edVm, and shows or hides lineGDG from the new value of
                // edGdg.
                edVm.setText("");
                edHT.setText("");
                edGdg.setText("");
                edHd.setText("");
                edVd.setText("");
            }
        });

        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Runs from the calc button and again on every spinner selection. Any exception in parsing or
     * computing is caught, leaving the screen unchanged.
     */
    private void calc() {

        try {

            huongdithat = tinh.NhanDLv(edHT);
            // tính 0< huong di that <= 360
            if (huongdithat > 360) {
                // Only values above 360 are reduced, and the reduced value is written back to the
                // field. For example, 370 becomes 10 and 725 becomes 5. Exactly 360 stays 360, and
                // negative values pass through unchanged.
                huongdithat = huongdithat % 360;
                edHT.setText("" + huongdithat);

            }
            vantoc = tinh.NhanDLv(edVm);

            huongdong = tinh.NhanDLv(edHd);
            // tính 0< huong dong <= 360
            if (huongdong > 360) {
                huongdong = huongdong % 360;
                edHd.setText("" + huongdong);
            }

            vantocdong = tinh.NhanDLv(edVd);

            // A non-numeric angle is replaced by "0" so that NhanDLv reads zero. This setText also
            // fires the watcher, which hides lineGDG.
            if (!tinh.isNumber(edGdg.getText().toString()))
                edGdg.setText("0");

            // For example, 15 with spinner item 0 selected gives -15, and with item 1 gives 15.
            gocdatgio = tinh.NhanDLv(edGdg) * manGIO;

            dv.BTT(huongdithat, vantoc, huongdong, vantocdong, gocdatgio);

            // A negative BTT_HTT is treated as no result. Only a dialog with an OK button appears,
            // and tvKQ and the diagram are not updated.
            if (dv.BTT_HTT < 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.lblKetqua));
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();

            } else {
                htt = dv.BTT_HTT;
                vt = dv.BTT_VT;
                String s = getString(R.string.lblHtt_DV) + " " + htt
                        + "º" + "\n" + getString(R.string.lblVTT_DV)
                        + " " + vt + " " + getString(R.string.lblMh);

                tvKQ.setText(s);
                // The view is made visible before drawing because drawSomething sizes the bitmap
                // from the view's current width and height.
                lineDraw.setVisibility(View.VISIBLE);
                drawSomething(mImageView);

            }
        } catch (Exception e) {
        }

    }

    /**
     * xoaDLa must run after the five EditTexts are found, because it captures them in an array.
     * lineDraw and lineGDG are used only later, when a watcher fires.
     */
    private void khoitao() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        getSupportActionBar().setTitle(getString(R.string.lblTieudeDV5));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            edHT = (EditText) findViewById(R.id.editTextBTT_HT);
            edVm = (EditText) findViewById(R.id.editTextBTT_Vm);
            edHd = (EditText) findViewById(R.id.editTextBTT_Hd);
            edVd = (EditText) findViewById(R.id.editTextBTT_Vd);
            edGdg = (EditText) findViewById(R.id.editTextBTT_Gdg);

            edHT.setSelectAllOnFocus(true);
            edVm.setSelectAllOnFocus(true);
            edHd.setSelectAllOnFocus(true);
            edVd.setSelectAllOnFocus(true);
            edGdg.setSelectAllOnFocus(true);

            xoaDLa();

            spinMANGIO = (Spinner) findViewById(R.id.spinGDG_man);
            lineGDG = (LinearLayout) findViewById(R.id.lineGocdatgio);
            imageButtonTinh = (ImageButton) findViewById(R.id.imagebuttonTinhgiodong_calc);
            imageButtonReset = (ImageButton) findViewById(R.id.imagebuttonTinhgiodong_reset);

            String[] manGIOs = getResources().getStringArray(R.array.lblMan);

            ArrayAdapter<String> arrSpinAirTemp = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_dropdown_item, manGIOs);
            arrSpinAirTemp.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

            spinMANGIO.setAdapter(arrSpinAirTemp);
            spinMANGIO.setSelection(0);
            // Matches item 0, which is selected on the line above, before any selection event
            // arrives.
            manGIO = -1;

            spinMANGIO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Each selection also recalculates, so switching the sign updates the result
                    // without pressing the button.
                    switch (i) {
                        case 0:
                            manGIO = -1;
                            break;
                        case 1:
                            manGIO = 1;
                            break;
                        // Any other position leaves manGIO unchanged.
                        default:
                            break;
                    }
                    calc();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    manGIO = 0;
                }
            });


    }

    /**
     * Adds one watcher per field. The watchers compare the captured reference against arrEd[1]
     * (edVm) and arrEd[4] (edGdg) to pick the extra action.
     */
    private void xoaDLa() {
        EditText arrEd[] = {edHT, edVm, edHd, edVd, edGdg};
        for (EditText edt : arrEd) {
            edt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    lineDraw.setVisibility(View.INVISIBLE);
                    if (edt == arrEd[1]) {
                        tieptuc = false;
                    }
                    if (edt == arrEd[4]) {
                        // Stores the angle unsigned in gocdatgio. calc recomputes gocdatgio with
                        // the sign before using it. lineGDG is shown only while the angle reads
                        // non-zero.
                        gocdatgio = tinh.NhanDLv(edGdg);
                        if (gocdatgio == 0) {
                            lineGDG.setVisibility(View.GONE);
                        } else
                            lineGDG.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    //ve sơ đồ

    private void drawSomething(View view) {

        // The canvas origin is moved to the view centre. pixelScale makes the largest of the three
        // speeds span 70% of the half-width. For example, W = 700 gives cx = 350; with a top speed
        // of 10, each unit is 24.5 px.
        int W = view.getWidth();
        int H = view.getHeight();
        int cy = (int) (H) / 2;
        int cx = W / 2;

        double maxVelo = Math.max(Math.max(vantoc, vantocdong), vt);

        pixelScale = 0.7 * cx / maxVelo;

        // create bitmap and tie to image view
        mBitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        // create a canvas for drawing and tell it to draw into bitmap
        mCanvas = new Canvas(mBitmap);
        // move x,y coords to center of canvas
        mCanvas.translate(cx, cy);

        // setup paint
        mPaint.setAntiAlias(true);

        // do the drawing

        //Toa do tau :
        Point tau = new Point(0, 0);
        // The ship outline is drawn at the origin, pointing along huongdithat, and sized from cy.
        vetau(tau, huongdithat, cy);

        //Ve vector huong di
        Point heading = tinhP(tau, huongdithat, vantoc * pixelScale);
        // The first arrow runs along the heading, with length vantoc. It always gets an arrowhead,
        // even when vantoc is zero.
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine(0, 0, heading.x, heading.y, mPaint);
        vetamgiac(heading, huongdithat, cx);

        // The second arrow has the same length but is turned by the signed angle. Its tip, kept in
        // heading, is where the current vector starts.
        double hdKhong = huongdithat + gocdatgio;
        hdKhong = tinh.handle_angle(hdKhong);
        heading = tinhP(tau, hdKhong, vantoc * pixelScale);
        mPaint.setColor(mColorAccent);
        mPaint.setStrokeWidth(1);
        mCanvas.drawLine(0, 0, heading.x, heading.y, mPaint);
        if (vantoc != 0) {
            vetamgiac(heading, hdKhong, cx);
        }

        //huong dong
        Point current = tinhP(heading, huongdong, vantocdong * pixelScale);
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(heading.x, heading.y, current.x, current.y, mPaint);
        // An arrowhead is skipped for a zero-length vector, where the direction would be
        // meaningless.
        if (vantocdong != 0) {
            vetamgiac(current, huongdong, cx);
        }

        //ve VT
        mPaint.setColor(mColorBlue);
        // The resulting vector runs from the ship to the end of the current vector. Its arrowhead
        // uses htt, the direction returned by dv.BTT, not the drawn line.
        mCanvas.drawLine(0, 0, current.x, current.y, mPaint);
        if (vt != 0) {
            vetamgiac(current, htt, cx);
        }


    }

    /**
     * Azimuth is measured clockwise from screen up. Screen y grows downward, so the cosine is
     * negated. For example, azimuth 90 with distance 10 gives (+10, 0), and azimuth 0 gives (0,
     * -10). Offsets are rounded to whole pixels.
     */
    private Point tinhP(Point PStart, double Azimuth, double distance) {
        //double cong huong di thuc truc toa do;

        double deltaX = distance * Math.sin(Math.toRadians(Azimuth));
        double deltaY = distance * Math.cos(Math.toRadians(Azimuth)) * -1;

        deltaX = Math.round(deltaX);
        deltaY = Math.round(deltaY);

        return new Point(PStart.x + (int) deltaX, PStart.y + (int) deltaY);
    }

    /**
     * Builds an arrowhead at p from the direction hd given by azimuth_reverse. mui lies
     * chieu_cao/20 along hd, and two barbs lie chieu_cao/70 from mui at hd±60. The closed path
     * p→mui1→mui→mui2 is drawn in the current paint colour. Callers pass cx, so with cx = 350 the
     * arrowhead is about 17 px long.
     */
    public void vetamgiac(Point p, double Azimuth, double chieu_cao) {

        double hd = tinh.azimuth_reverse(Azimuth);

        double l = chieu_cao / 20;

        double hdMu = tinh.handle_angle(hd + 60);
        double hdDay = tinh.handle_angle(hd - 60);

        Point mui = tinhP(p, hd, l);
        double c = chieu_cao / 70;
        Point mui1 = tinhP(mui, hdMu, c);
        Point mui2 = tinhP(mui, hdDay, c);

        Path mPath = new Path();
        mPath.moveTo(p.x, p.y);
        mPath.lineTo(mui1.x, mui1.y);
        mPath.lineTo(mui.x, mui.y);
        mPath.lineTo(mui2.x, mui2.y);
        mPath.close();
        mCanvas.drawPath(mPath, mPaint);

    }

    /**
     * The nose is l = chieu_cao/4.4 along tuongdoi. Shoulders sit chieu_cao/8 from the nose at
     * thatsu±40, and the sides run a further chieu_cao/3.2 along thatsu. With cy = 300 these
     * lengths are about 68, 37.5 and 94 px. The paint colour set here is replaced by the next
     * setColor in drawSomething.
     */
    public void vetau(Point ts, double tuongdoi, double chieu_cao) {
        double l = chieu_cao / 4.4;
        Path mPath = new Path();
        double thatsu = tinh.azimuth_reverse(tuongdoi);
        Point nui = tinhP(ts, tuongdoi, l);
        // tinh phai trai
        double huongPhai = tinh.handle_angle(thatsu + 40);
        double huongTrai = tinh.handle_angle(thatsu - 40);
        double lph = chieu_cao / 8;

        Point tph = tinhP(nui, huongPhai, lph);
        Point ttr = tinhP(nui, huongTrai, lph);

        lph = chieu_cao / 3.2;
        Point phai = tinhP(tph, thatsu, lph);
        Point trai = tinhP(ttr, thatsu, lph);

        mPath.moveTo(nui.x, nui.y);
        mPath.lineTo(tph.x, tph.y);
        mPath.lineTo(phai.x, phai.y);
        mPath.lineTo(trai.x, trai.y);
        mPath.lineTo(ttr.x, ttr.y);

        mPath.close();
        mPaint.setColor(mColorDacam);
        mCanvas.drawPath(mPath, mPaint);
    }

}
