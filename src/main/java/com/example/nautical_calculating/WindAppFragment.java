/*
 * Computes and draws the apparent wind on a moving ship from four typed inputs: true wind
 * direction and speed, and ship heading and speed. onCreateView binds the views and wires the
 * listeners. The calculate button, the unit checkbox and the hidden spinner all lead to calc,
 * which parses the fields and normalizes angles. calc then uses the shared TinhToan instance to
 * combine both motions into an apparent wind direction and speed. It writes the text result and
 * calls drawSomething, which paints the vector diagram from the fields calc just filled. Editing
 * any input hides the result panel.
 */
package com.example.nautical_calculating;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

public class WindAppFragment extends Fragment {
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";

    TextView tvAPPwind_HV, tvAPPwind_HV2, tv_KQ, tv_Vgio;
    EditText edHGt, edVgt, edHT, edVT;

    Spinner spinMANGIO;
    CheckBox checkBox;

    LinearLayout linearKQ;

    ImageButton imageButtonTinh, imageButtonReset;

    private ImageView mImageView;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Paint mPaint = new Paint();

    private int mColorPrimary;
    private int mColorAccent;
    private int mColorBlack;
    private int mColorBlue;
    private int mColorXanh;
    private int mColorDacam;
    private int mColorGreen;

    /**
     * State shared by calc and drawSomething. Directions are in degrees, and the wind speeds are
     * held in knots once calc has converted any m/s input. Each N field holds the azimuth_reverse
     * of the matching direction.
     */
    private double huonggiothuc, vantocgiothuc, vantoctau, huongdithat;
    private double donvitinh, pixelScale, huonggioCG, vantocgioCG, gocman;
    private double huongdithatN, huonggiothucN;

    private Paint mPaintText = new Paint(Paint.UNDERLINE_TEXT_FLAG);
    private Rect mRect = new Rect();
    private Rect mBounds = new Rect();
    /**
     * vitricuoiA and lxDrome leave their results in this helper's own fields (POS2lat, POS2long,
     * DIRlxDrome, DISlxDrome), so calc reads each result right after its call and keeps the calls
     * in order.
     */
    TinhToan tinh = new TinhToan();
    /**
     * True while the m/s checkbox is checked. calc then converts the typed true wind speed to
     * knots and converts the apparent speed back to m/s for display.
     */
    Boolean dvms = false;

    public WindAppFragment() {

    }

    int manGIO = 0;
    /**
     * Starts true. The watcher in xoaDL sets it to false once the ship-speed field changes, and
     * nothing in this class sets it back, so from then on the calculate button starts ws instead
     * of calling calc.
     */
    boolean tieptuc = true;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_wind_app2, container, false);

        edHGt = root.findViewById(R.id.editTextGioCamgiacA_Hgt);
        edVgt = root.findViewById(R.id.editTextGioCamgiacA_Vgt);
        edHT = root.findViewById(R.id.editTextGioCamgiacA_HT);
        edVT = root.findViewById(R.id.editTextGioCamgiacA_V);

        tv_Vgio = root.findViewById(R.id.textView_VgCG2);
        tvAPPwind_HV = root.findViewById(R.id.tvAPPwind_HV);
        tvAPPwind_HV.setText(getString(R.string._HEADING2)+" & "+getString(R.string._Vgiothuc));
        tv_KQ = root.findViewById(R.id.textViewGioCG_KQ);
        linearKQ = root.findViewById(R.id.lineAPPWind_KQ);
        tvAPPwind_HV2 = root.findViewById(R.id.tvAPPwind_HV2);
        tvAPPwind_HV2.setText(getString(R.string._Ht)+" & "+getString(R.string._Vgiothuc));
        checkBox = root.findViewById(R.id.checkBox_ms2);


        imageButtonTinh = root.findViewById(R.id.imagebuttonGioCG_calc);
        imageButtonReset = root.findViewById(R.id.imagebuttonGioCG_reset);

        mImageView = root.findViewById(R.id.imageview_giocg);
        spinMANGIO = root.findViewById(R.id.spinWIND);

        spinMANGIO.setVisibility(View.INVISIBLE);

        edHGt.setSelectAllOnFocus(true);
        edVgt.setSelectAllOnFocus(true);
        edHT.setSelectAllOnFocus(true);
        edVT.setSelectAllOnFocus(true);

        // Runs after the four EditText fields are bound; called earlier, the array in xoaDL would
        // hold nulls.
        xoaDL();

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int height = metrics.heightPixels;
        final int width = metrics.widthPixels;
        // Makes the image view a square 20 px narrower than the screen, e.g. 1080 px wide gives
        // 1060 by 1060. drawSomething then gets equal width and height, and the diagram sits
        // centered.
        mImageView.getLayoutParams().height = width-20;
        mImageView.getLayoutParams().width = width-20;



        mColorAccent = (int) ResourcesCompat.getColor(getResources(), R.color.colorAccent, null);
        mColorPrimary = (int) ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        mColorBlack = (int) ResourcesCompat.getColor(getResources(), R.color.colorDen, null);
        mColorBlue = (int) ResourcesCompat.getColor(getResources(), R.color.colorBlue, null);
        mColorXanh = (int) ResourcesCompat.getColor(getResources(), R.color.colorXanhBiec, null);
        mColorGreen = (int) ResourcesCompat.getColor(getResources(), R.color.colorGreen, null);
        mColorDacam = (int) ResourcesCompat.getColor(getResources(), R.color.colorDacam, null);

        String[] ms = getResources().getStringArray(R.array.lblMan);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, ms);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinMANGIO.setAdapter(adapter);
        spinMANGIO.setSelection(0);
        manGIO = 1;

        spinMANGIO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 maps to 1 and position 1 to -1; any other position keeps the previous
                // manGIO. Each selection recomputes the result.
                switch (position) {
                    case 0:
                        manGIO = 1;
                        break;

                    case 1:
                        manGIO = -1;
                        break;
                }
                calc();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                manGIO = 0;
            }
        });
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switches only the displayed unit label and recomputes. The speed typed in the
                // field is reread and reinterpreted in the new unit.
                if (checkBox.isChecked()) {
                    dvms = true;
                    tv_Vgio.setText(getResources().getString(R.string._Vms));
                } else {
                    dvms = false;
                    tv_Vgio.setText(getResources().getString(R.string.lblMh));
                }
                calc();
            }
        });

        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing through setText goes through the xoaDL watchers, so the result panel is
                // hidden and, for edVT, tieptuc becomes false.
                edHT.setText("");
                edHT.setText("");
                edVT.setText("");

                edVgt.setText("");
                edHGt.setText("");
                linearKQ.setVisibility(View.INVISIBLE);
            }
        });
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tieptuc) {
                    Intent intent = new Intent(getActivity(), ws.class);
                    startActivity(intent);
                } else {
                    calc();
                }
            }
        });

        return root;
    }

    private void calc() {
        // Shown before parsing, so the panel stays visible even when a dialog below returns early.
        linearKQ.setVisibility(View.VISIBLE);


        try {
            huongdithat = tinh.NhanDLv(edHT);
            // Only values above 360 are reduced, e.g. 370 becomes 10 and 725 becomes 5, while 360
            // itself is kept. The reduced value is written back into the field.
            if (huongdithat > 360) {
                huongdithat = huongdithat % 360;
                edHT.setText("" + huongdithat);
            }
            vantoctau = tinh.NhanDLv(edVT);
            vantocgiothuc = tinh.NhanDLv(edVgt);
            // A zero true wind speed shows a title-only dialog and stops before drawing. For
            // positive input this also keeps drawSomething's maxOfV from being zero.
            if (vantocgiothuc == 0) {
                AlertDialog.Builder ad = new AlertDialog.Builder(getActivity());
                ad.setTitle(getString(R.string.lblKetqua));
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                ad.show();

                return;
            }
            // m/s to knots
            if (dvms == true) {
                // Example: 10 m/s gives 10 * 3600 / 1852 ≈ 19.44 knots.
                vantocgiothuc = vantocgiothuc * 3600d / 1852d;
            }

            huonggiothuc = tinh.NhanDLv(edHGt);
            if (huonggiothuc > 360) {
                huonggiothuc = huonggiothuc % 360;
                edHGt.setText("" + huonggiothuc);
            }

            huonggiothucN = tinh.azimuth_reverse(huonggiothuc);
            huongdithatN = tinh.azimuth_reverse(huongdithat);

            // Chains two legs: the first from the origin along huonggiothucN for the true wind
            // speed, the second from that end point along huongdithatN for the ship speed. lxDrome
            // then measures the direction and distance from the origin to the final point. That
            // direction is passed through azimuth_reverse once more to give the apparent wind
            // direction, and the distance is the apparent speed.
            tinh.vitricuoiA(0, 0, vantocgiothuc, huonggiothucN);
            tinh.vitricuoiA(tinh.POS2lat, tinh.POS2long, vantoctau, huongdithatN);
            tinh.lxDrome(0, 0, tinh.POS2lat, tinh.POS2long);
            huonggioCG = tinh.azimuth_reverse(tinh.DIRlxDrome);
            vantocgioCG = tinh.DISlxDrome;

            // Math.round yields a long stored in a double, so the direction prints with a trailing
            // ".0", e.g. 35.0.
            double a1 = Math.round(huonggioCG);


            if (huonggioCG < 0 || vantocgioCG < 0) {

                AlertDialog.Builder ad = new AlertDialog.Builder(getActivity());
                ad.setTitle(getString(R.string.lblKetqua));
                ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                ad.show();
                return;
            }
            // The rounded sign of the relative angle picks the side label. A positive value uses
            // lblMan[0], and zero or negative uses lblMan[1], while the magnitude is always shown.
            // For example, -35 prints 35.0º with the second label. Exactly 0 and 180 drop the side
            // label.
            double gmg = tinh.CalReAngle(huonggioCG, huongdithat);

            double c = Math.round(gmg);
            String str0 = getResources().getStringArray(R.array.lblMan)[0];
            String str1 = getResources().getStringArray(R.array.lblMan)[1];
            String strHG = getString(R.string._Hgm);
            double aa = Math.abs(c);
            String lblKQPhai = strHG + " " + aa + "\u00BA  " + str0;
            String lblKQTrai = strHG + " " + aa + "\u00BA  " + str1;
            String lblKQ = lblKQPhai;

            if (c > 0) {
                lblKQ = lblKQPhai;
            } else lblKQ = lblKQTrai;

            if (c == 0 || c == 180) lblKQ = strHG + " " + aa + "\u00BA  ";

            if (dvms == true) {
                // Converts the knot result back to m/s for display, e.g. 19.44 knots gives about
                // 10.0 m/s, then passes it through LAMTRON.
                double xx = vantocgioCG * 1852d / 3600d;
                double aaa = tinh.LAMTRON(xx, 10);
                tv_KQ.setText(getString(R.string._Hgiothuc) + " " + a1 + "\u00BA  \n" + lblKQ+"\n"+getString(R.string._Vgiothuc)+" "+aaa+" m/s");
            } else {

                tv_KQ.setText(getString(R.string._Hgiothuc) + " " + a1 + "\u00BA  \n" + lblKQ+"\n"+getString(R.string._Vgiothuc)+" "+tinh.LAMTRON(vantocgioCG, 10)+" "+getString(R.string.lblMh));

            }
            // Reached only after every check passed, so the diagram always matches the text just
            // written.
            drawSomething(mImageView);

        } catch (Exception e) {
            // Any exception in the block, such as a parse failure or a bitmap size error, shows
            // the same title-only dialog.
            AlertDialog.Builder ad = new AlertDialog.Builder(getActivity());
            ad.setTitle(getString(R.string.lblKetqua));
            ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            ad.show();
            return;
        }
    }


    /**
     * Repaints on a new bitmap each call and reads the fields calc has just set, so it must only
     * run after a successful calc.
     */
    private void drawSomething(View view) {

        // Canvas bounds
        int width = view.getWidth();
        int height = view.getHeight();
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        double maxOfV = Math.max(Math.max(vantoctau, vantocgioCG), vantocgiothuc);
        double alotsize = halfWidth;
        // Scales the longest of the three speeds to 80% of the half width. Example: width 700
        // gives halfWidth 350, and a maximum of 20 knots gives 14 px per knot, so the longest
        // vector is 280 px.
        pixelScale = 0.8 * alotsize / maxOfV;

        // Bitmap.createBitmap throws when width or height is zero, as on a view not yet laid out;
        // that exception lands in calc's catch.
        mBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        mImageView.setImageBitmap(mBitmap);


        mCanvas = new Canvas(mBitmap);
        // Moves the origin to the center, so the points tinhP builds from (0,0) spread around the
        // middle.
        mCanvas.translate(halfWidth, halfHeight);
        mPaint.setStrokeWidth(2);
        mPaint.setAntiAlias(true);
        Point p1 = new Point(0, 0);

        // The ship outline is sized by the half height and drawn first, so the vectors lie over
        // it.
        vetau(p1, huongdithat, halfHeight);

        //----------Ve vtgioCG
        double huonggiothiCG = tinh.azimuth_reverse(huonggioCG);
        Point pA = tinhP(p1, huonggioCG, vantocgioCG * pixelScale);

        mPaint.setColor(mColorPrimary);
        mPaint.setStrokeWidth(2);
        mCanvas.drawLine(0, 0, pA.x, pA.y, mPaint);
        // Arrowheads are skipped for zero-length vectors. vetamgiac paints with whatever color
        // mPaint holds, so each setColor comes before it.
        if (vantocgioCG != 0){
            vetamgiac(p1, huonggiothiCG, alotsize);
        }

        //----------- Ve vtt nguoc
        Point pB = tinhP(pA, huongdithatN, vantoctau * pixelScale);

        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(pA.x, pA.y, pB.x, pB.y, mPaint);
        if (vantoctau != 0) vetamgiac(pB, huongdithatN, alotsize);

        //----------- Ve vtt
        mPaint.setColor(mColorBlue);
        mCanvas.drawLine(pB.x, pB.y, 0, 0, mPaint);
        if (vantocgiothuc != 0) vetamgiac(p1, huonggiothucN, alotsize);

        //---------- Ve vtt xanh
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(2);
        // A separate line from the center along the ship's heading, scaled by ship speed.
        Point p13 = tinhP(p1, huongdithat, vantoctau * pixelScale);
        mCanvas.drawLine(0, 0, p13.x, p13.y, mPaint);
        if (vantoctau != 0) vetamgiac(p13, huongdithat, alotsize);


    }

    /**
     * Treats the angle as a bearing clockwise from screen-up. The y term is negated because canvas
     * y grows downward. With r=100, a bearing of 90 moves (+100, 0), 0 moves (0, -100) and 180
     * moves (0, +100). Offsets are rounded to whole pixels.
     */
    private Point tinhP(Point p0, double at, double r) {
        double a = r * Math.sin(Math.toRadians(at));
        double b = r * Math.cos(Math.toRadians(at)) * -1;

        long aa = Math.round(a);
        long bb = Math.round(b);
        Point p = new Point(p0.x + (int) aa, p0.y + (int) bb);
        return p;
    }

    /**
     * Draws a small arrowhead at pa0. The third argument is a size (drawSomething passes
     * alotsize), not a speed. The path is filled because mPaint keeps Paint's default fill style.
     * With size 350 the tip is 17.5 px from pa0 and each wing 5 px from the tip.
     */
    public void vetamgiac(Point pa0, double huongVT, double vantoc) {

        Point P1, P2, P3;
        double donvi = vantoc / 20;

        huongVT = tinh.azimuth_reverse(huongVT);
        // The wings sit 60 degrees either side of the reversed direction.
        double h120 = tinh.handle_angle(huongVT + 60);
        double hham60 = tinh.handle_angle(huongVT - 60);
        P1 = tinhP(pa0, huongVT, donvi);
        P2 = tinhP(P1, h120, vantoc / 70);
        P3 = tinhP(P1, hham60, vantoc / 70);
        Path path1 = new Path();
        // Tracing pa0, P2, P1, P3 and closing gives a notched arrow shape.
        path1.moveTo(pa0.x, pa0.y);
        path1.lineTo(P2.x, P2.y);
        path1.lineTo(P1.x, P1.y);
        path1.lineTo(P3.x, P3.y);
        path1.close();
        mCanvas.drawPath(path1, mPaint);
    }

    /**
     * Draws the ship outline around pht, pointing along hcan; vantoc is a size (drawSomething
     * passes the half height). With 340 the bow is about 77 px out, the shoulders 42.5 px back
     * from it, and the sides about 106 px long. The color is set here, so callers must set their
     * own color afterwards.
     */
    public void vetau(Point pht, double hcan, double vantoc) {
        Path path1 = new Path();
        Point P1, P2, P3, P4, P5;

        // bow points along the heading, the hull extends along the reverse heading
        double hnguoc = tinh.azimuth_reverse(hcan);
        double hp1 = tinh.handle_angle(hnguoc + 40);
        double hp2 = tinh.handle_angle(hnguoc - 40);
        P1 = tinhP(pht, hcan, vantoc / 4.4d);
        P2 = tinhP(P1, hp1, vantoc / 8);
        P3 = tinhP(P1, hp2, vantoc / 8);
        P4 = tinhP(P2, hnguoc, vantoc / 3.2d);
        P5 = tinhP(P3, hnguoc, vantoc / 3.2d);

        // Outline order: bow, one shoulder, its stern corner, the other stern corner, the other
        // shoulder.
        path1.moveTo(P1.x, P1.y);
        path1.lineTo(P2.x, P2.y);
        path1.lineTo(P4.x, P4.y);
        path1.lineTo(P5.x, P5.y);
        path1.lineTo(P3.x, P3.y);
        path1.close();
        mPaint.setColor(mColorDacam);
        mCanvas.drawPath(path1, mPaint);
    }

    /**
     * Gives each input field its own watcher, and any edit hides the result panel. Index 1 of
     * arrEd is edVT, the ship-speed field, the only one that clears tieptuc.
     */
    private void xoaDL() {
        EditText[] arrEd = new EditText[]{edHT, edVT, edHGt, edVgt};
        for (EditText edt : arrEd) {
            edt.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    linearKQ.setVisibility(View.INVISIBLE);
                    if (edt == arrEd[1]) {
                        tieptuc = false;
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

}
