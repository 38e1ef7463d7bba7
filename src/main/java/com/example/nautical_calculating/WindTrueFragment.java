/*
 * Computes true wind direction and speed from the ship's true heading and speed plus the apparent
 * wind angle off the bow, its side and its speed, then prints the result and draws the vector
 * triangle. onCreateView binds the inputs, and the side spinner, the m/s checkbox and the
 * calculate button each call calc. calc normalises the inputs into the shared double fields and
 * gets vector tips and the resulting course and distance from the TinhToan instance. On success it
 * calls drawSomething, which reads those same fields to scale and draw onto a new bitmap. Text
 * watchers from xoaDL hide the result whenever any input changes.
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
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

public class WindTrueFragment extends Fragment {
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    EditText edHT, edVT, edGg, edVg ;
    TextView tv_Vgio, tv_HV, tv_KQ;
    CheckBox checkBox;
    Spinner spinMANGIO;
    ImageButton imageButtonReset, imageButtonTinh;
    ScrollView scrollView;
    LinearLayout linearKQ;
    private ImageView mImageView;
    //bitmap
    private Paint mPaint = new Paint();
    private Paint mPaintText;
    private int mColorBlack;
    private int mColorPrimary;
    private int mColorAccent;
    private int mColorXanh;
    private int mColorGreen;
    private int mColorDacam;
    private int mColorBlue;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    //end bitmap
    TinhToan tinh = new TinhToan();
    /**
     * Sign multiplier for the apparent wind angle: 1 for spinner position 0, -1 for position 1,
     * and 0 when nothing is selected, which puts the apparent wind on the heading itself.
     */
    int manGIO=0;// >0 nghĩa là mạn phải, <0 mạn trái
    Boolean dvms = false; // là đơn vị m/s
    /**
     * State shared by calc and drawSomething: calc fills the headings and speeds, with speeds held
     * in knots even when dvms is set, and drawSomething reads them and stores its pixels-per-knot
     * scale in K1.
     */
    private double K1, huongdithat=0, huongdithatN=0,vantoctau=0, huonggioCG=0, huonggioCGN=0, vantocgioCG=0, huonggioThat=0,vantocgioThat=0;
    private double[] ArrData;
    /**
     * Starts true; the ship-speed watcher in xoaDL sets it false and nothing here sets it back,
     * after which calc opens the ws activity instead of computing.
     */
    boolean tieptuc = true;
    public WindTrueFragment() {
        // Required empty public constructor
        mPaintText = new Paint(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Binds the views, sets up colours, the side spinner and the unit checkbox, and wires each
     * control to calc or to clearing the inputs.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wind_true2, container, false);
        edGg =  v.findViewById(R.id.editTextGioCamgiac_man);
        edVg =  v.findViewById(R.id.editTextGioCamgiac_Vgt);
        edHT =  v.findViewById(R.id.editTextGioCamgiac_HT);
        edVT =  v.findViewById(R.id.editTextGioCamgiac_V);
        mImageView = v.findViewById(R.id.imageview_giothuc);
        spinMANGIO = v.findViewById(R.id.spinGioCG_man);
        checkBox = v.findViewById(R.id.checkBox_ms);
        tv_Vgio = v.findViewById(R.id.textView_VgCG);
        tv_HV = v.findViewById(R.id.windTrue_HV);
        tv_HV.setText(getString(R.string._HEADING2) + " & " + getString(R.string._Vgiothuc));
        tv_KQ = v.findViewById(R.id.textViewGioThuc_KQ);
        checkBox = v.findViewById(R.id.checkBox_ms);
        imageButtonTinh = v.findViewById(R.id.imagebuttonGioT_calc);
        imageButtonReset = v.findViewById(R.id.imagebuttonGioT_reset);
        scrollView = v.findViewById(R.id.SCR_giothuc);
        linearKQ = v.findViewById(R.id.lineTrueWind_KQ);
        edGg.setSelectAllOnFocus(true);
        edVg.setSelectAllOnFocus(true);
        edHT.setSelectAllOnFocus(true);
        edVT.setSelectAllOnFocus(true);
        // The watchers are attached before any text is set by code, so later setText calls from
        // reset or from the heading normalisation in calc also trigger them.
        xoaDL();
        //vẽ đồ thị kết
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        int widthReal = metrics.heightPixels;
        // The image view is made a square 20 px narrower than the screen; drawSomething later
        // takes its bitmap size from the view's laid-out size, not from these numbers.
        int width = metrics.widthPixels - 20;
        mImageView.getLayoutParams().height = width;
        mImageView.getLayoutParams().width = width;
        // xin màu
        mColorAccent = ResourcesCompat.getColor(getResources(), R.color.colorAccent, null);
        mColorPrimary = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        mColorBlack = ResourcesCompat.getColor(getResources(), R.color.colorDen, null);
        mColorBlue = ResourcesCompat.getColor(getResources(), R.color.colorBlue, null);
        mColorXanh = ResourcesCompat.getColor(getResources(), R.color.colorXanhBiec, null);
        mColorGreen = ResourcesCompat.getColor(getResources(), R.color.colorGreen, null);
        mColorDacam = ResourcesCompat.getColor(getResources(), R.color.colorDacam, null);
        //spinner
        String[] lblMan = getResources().getStringArray(R.array.lblMan);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, lblMan);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinMANGIO.setAdapter(adapter);
        spinMANGIO.setSelection(0);//chọn mặc định là mũi
        // Set directly as well, because calc may read manGIO before the selection listener has
        // first run.
        manGIO = 1;
        spinMANGIO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                switch (arg2) {
                    case 0:
                        manGIO = 1;
                        break;
                    case 1:
                        manGIO = -1;
                        break;
                }
                calc();// tính toán để vẽ hình
            }

            public void onNothingSelected(AdapterView<?> arg0) {
                manGIO = 0;
            }
        });
        // dung van toc gio ms hay knot
        checkBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (checkBox.isChecked()) {
                    dvms = true;
                    tv_Vgio.setText(getResources().getString(R.string._Vms)); // van toc gio tinh ms
                } else {
                    dvms = false;
                    tv_Vgio.setText(getResources().getString(R.string.lblMh)); // van toc gio tinh hai ly
                }
                // Recomputing right away means the same typed number is reinterpreted in the new
                // unit, not converted.
                calc();// tính toán để vẽ hình
            }
        });
        // reset dữ liệu
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the fields fires the xoaDL watchers, which hide the result and, through
                // the ship-speed field, set tieptuc false.
                edGg.setText("");
                edHT.setText("");
                edVT.setText("");
                edVg.setText("");
            }
        });
        //tính toán
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calc();
            }
        });
        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);
        return v;
    }

    /**
     * Reads the four inputs, builds the apparent wind and reversed ship velocity as vector tips
     * from the origin, and takes the course and distance between them as the true wind. Bad
     * results and any exception show a title-only dialog; success fills tv_KQ and redraws.
     */
    public void calc() {
        if (!tieptuc) {
            Intent intent = new Intent(getActivity(), ws.class);
            startActivity(intent);
        } else {
            try {
                // hướng đi thật , Đổi về 360 độ
                huongdithat = tinh.NhanDLv(edHT);
                // Folded with %: 370 becomes 10 and is written back to the field; exactly 360 is
                // kept.
                if (huongdithat > 360) {
                    huongdithat %= 360;
                    edHT.setText("" + huongdithat);
                }
                //góc lệch hướng gió
                double glghg = tinh.NhanDLv(edGg);
                // The angle off the bow is folded by 180, not 360: 200 becomes 20.
                if (glghg > 180) {
                    glghg %= 180;
                    edGg.setText("" + glghg);
                }
                //chênh lệch hướng gió cảm giác và hướng gió thực tế
                double cHG = (glghg * manGIO);
                //Hướng gió cảm giác N
                huonggioCGN = tinh.handle_angle(huongdithat + cHG);
                //Hướng đi thật N
                huongdithatN = tinh.azimuth_reverse(huongdithat);//  hướng đi thật Negative
                //Hướng gió cảm giác
                //hướng gió cảm giác quy về hướng vị trí gió thổi về
                huonggioCG = tinh.azimuth_reverse(huonggioCGN);// góc này dùng để vẽ hình
                //lấy tốc gió và tốc độ tàu
                vantoctau = tinh.NhanDLv(edVT);
                // tốc độ gió cảm giác
                vantocgioCG = tinh.NhanDLv(edVg);
                // Apparent wind in m/s is converted to knots so both speeds share one unit: 10 m/s
                // gives 10*3600/1852 ≈ 19.44.
                if(dvms==true)vantocgioCG = vantocgioCG * 3600 / 1852;
                try {
                    //tính tọa độ khi có hướng và tốc độ
                    //Vị trí cho hướng gió thổi cảm giác
                    tinh.vitricuoiA(0, 0, vantocgioCG, huonggioCG);
                    double Vgw1 = tinh.POS2lat;
                    double Vgw2 = tinh.POS2long;
                    //Vị trí cho hướng đi thật của tàu
                    tinh.vitricuoiA(0, 0, vantoctau, huongdithatN);
                    double V1 = tinh.POS2lat;
                    double V2 = tinh.POS2long;
                    // đi từ vị trí gió đến tàu được hướng đi và vận tốc sẽ là vtg thật
                    tinh.lxDrome(Vgw1, Vgw2, V1, V2);
                    huonggioThat = Math.round(tinh.DIRlxDrome);
                    vantocgioThat = tinh.DISlxDrome;
                    // A zero apparent speed is rejected before drawing, which also keeps Rmax in
                    // drawSomething above zero.
                    if (vantocgioCG == 0.0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle(getString(R.string.lblKetqua));
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.show();
                    } else if (huonggioThat < 0 || vantocgioThat < 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle(getString(R.string.lblKetqua));
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.show();
                    } else {
                        // The speed stays in knots internally and is converted back only for
                        // display: 19.44 kn gives 19.44*1852/3600 ≈ 10 m/s.
                        if(dvms==true ){
                            double V =( vantocgioThat * 1852 )/ 3600;
                            V = tinh.LAMTRON(V,10);
                            tv_KQ.setText(getString(R.string._Hgiothuc) + " " + huonggioThat + "º  \n" + getString(R.string._Vgiothuc) + " " + V + " m/s");
                        }else
                            tv_KQ.setText(getString(R.string._Hgiothuc) + " " + huonggioThat + "º  \n" + getString(R.string._Vgiothuc) + " " + tinh.LAMTRON(vantocgioThat, 10) + " " + getString(R.string.lblMh));
                        linearKQ.setVisibility(View.VISIBLE);
                        //vẽ hìnnh
                        drawSomething(mImageView);
                    }
                } catch (Exception e) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(getString(R.string.lblKetqua));
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                }
            } catch (Exception ex) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getString(R.string.lblKetqua));
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
        }
    }
    /**
     * Draws, around the view centre, the ship outline, the apparent wind vector, the ship velocity
     * chained onto its end and the true wind closing back to the centre, plus a heading line.
     * Lengths use one common scale so the triangle closes.
     */
    private void drawSomething(View cardView) {
        int width = cardView.getWidth();
        int height = cardView.getHeight();
        int x = (width ) / 2;
        int y = (height ) / 2;
        double Hvong;
        double Rmax = Math.max(Math.max(vantoctau, vantocgioCG), vantocgioThat);
        // The longest of the three speeds spans 80% of the half-width: width 1000 gives x 500, and
        // Rmax 20 kn gives K1 20 px per knot.
        Hvong = (0.8 * x / Rmax);
        K1 = Hvong;
        mBitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(mBitmap);
        mCanvas = new Canvas(mBitmap);
        // Moving the origin to the centre lets every vector start at (0,0), the ship's position.
        mCanvas.translate(x, y);
        mPaint.setStrokeWidth(2);
        mPaint.setAntiAlias(true);
        Point tdmTau = new Point(0, 0);// tâm tàu
        // Ship size follows the half-height y, not the speeds.
        vetau(tdmTau, huongdithat, y);//Vẽ tàu
        mPaint.setStrokeWidth(2);
        //tạm điểm
        Point Vgeo1 = tinhP(tdmTau,huonggioCGN, K1 * vantocgioCG);// vẽ đến đầu mũi tàu
        mPaint.setColor(mColorPrimary);
        mCanvas.drawLine(0, 0, Vgeo1.x, Vgeo1.y, mPaint);
        //vẽ tam giác mũi tên
        if(vantocgioCG!=0)
            vetamgiac(tdmTau, huonggioCG, x);
        // The ship vector starts at the apparent wind tip and follows the reversed heading, so its
        // end is where the true wind line begins.
        Point toado1 = tinhP(Vgeo1,huongdithatN, K1 * vantoctau );// cộng vào để vẽ
        mPaint.setColor(mColorAccent);
        mCanvas.drawLine(Vgeo1.x,Vgeo1.y , toado1.x, toado1.y , mPaint);
        if(vantoctau!=0)
            vetamgiac(toado1, huongdithatN, x);
        // vẽ từ đường thật
        // tạm điểm
        mPaint.setColor(mColorBlue);
        double huongEND = tinh.azimuth_reverse(huonggioThat);
        // The true wind line runs from the end of the chained vectors back to the centre.
        mCanvas.drawLine(toado1.x, toado1.y , 0, 0, mPaint);
        if(vantocgioThat!=0)
            vetamgiac(tdmTau, huongEND, x);
        mPaint.setColor(mColorXanh);
        mPaint.setStrokeWidth(2);
        // Separate line from the centre along the heading, scaled by ship speed.
        Vgeo1 = tinhP(tdmTau,huongdithat, K1 * vantoctau);// vẽ đến đầu mũi tàu
        mCanvas.drawLine(0, 0, Vgeo1.x, Vgeo1.y, mPaint);
        if(vantoctau!=0)
            vetamgiac(Vgeo1, huongdithat, x);
    }

    /**
     * Offsets p by r pixels at compass angle goc in screen coordinates, where y grows downward: 0°
     * points up and 90° right. Example: goc 90, r 100 from (0,0) gives (100,0). Each offset is
     * rounded to an int.
     */
    private Point tinhP(Point p, double goc, double r) {
        double chieudai = r;
        double x = p.x + (int) Math.round(chieudai * Math.sin(Math.toRadians(goc)));
        double y = p.y + (int) Math.round(-1 * chieudai * Math.cos(Math.toRadians(goc)));
        return new Point((int) x, (int) y);
    }

    /**
     * Draws a notched arrowhead with its tip at p and its body along azimuth_reverse(A); length is
     * r/20 and the wings sit ±60° off that line at r/70. Example: r 500 gives a 25 px arrow with
     * wings of about 7 px.
     */
    public void vetamgiac(Point p, double A, double r) {
        double goc = tinh.azimuth_reverse(A);
        double VaphaiG = 60;//hai cạnh lập với đầu mũi tên
        double GocPphai = tinh.handle_angle(goc + VaphaiG);//phia phai
        double GocPtrai = tinh.handle_angle(goc - VaphaiG);//phia trai
        Point ptamgiac = tinhP(p, goc, r/20);

        Point ptphai = tinhP(ptamgiac, GocPphai, r/70);
        Point pttrai = tinhP(ptamgiac, GocPtrai, r/70);

        Path mPath = new Path();
        mPath.moveTo(p.x, p.y);
        mPath.lineTo(ptphai.x, ptphai.y);
        mPath.lineTo(ptamgiac.x, ptamgiac.y);
        mPath.lineTo(pttrai.x, pttrai.y);
        mPath.close();
        /* cac ham ve */
        mCanvas.drawPath(mPath,mPaint);
    }

    /**
     * Draws the hull as a five-point outline: bow at r/4.4 along the heading, shoulders ±40° off
     * the reversed heading at r/8 from the bow, and stern corners r/3.2 further back. Example: r
     * 500 puts the bow about 114 px from the centre.
     */
    public void vetau(Point p, double hg, double r) {
        Path mPath = new Path();
        double goc = tinh.azimuth_reverse(hg);
        Point ptamgiac = tinhP(p, hg, r / 4.4);
        //Góc lập so với tâm
        float GocP2 = 40;
        double Goctuoi = goc;
        double GocP2phai = tinh.handle_angle(Goctuoi + GocP2);
        double GocP2trai = tinh.handle_angle(Goctuoi - GocP2);

        Point rA = tinhP(ptamgiac, GocP2phai, r / (360.0 / 45.0));
        Point rB = tinhP(ptamgiac, GocP2trai, r / (360.0 / 45.0));
        //Điểm còn lại
        Point rAA = tinhP(rA, Goctuoi, r / 3.2);
        Point rBB = tinhP(rB, Goctuoi, r / 3.2);
        // truong hop la mui tau tren mui tau
        mPath.moveTo(ptamgiac.x, ptamgiac.y);
        mPath.lineTo(rA.x, rA.y);
        mPath.lineTo(rAA.x, rAA.y);
        mPath.lineTo(rBB.x, rBB.y);
        mPath.lineTo(rB.x, rB.y);
        mPath.close();

        mPaint.setColor(mColorDacam);
        mCanvas.drawPath(mPath,mPaint);

    }

    /**
     * Adds a watcher to each input that hides the result panel on any change.
     */
    private void xoaDL() {
        EditText[] arrEd = {edHT, edVT, edGg, edVg};
        for (EditText edt : arrEd) {
            edt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    linearKQ.setVisibility(View.INVISIBLE);
                    // Compares by reference; arrEd[1] is edVT, the ship-speed field.
                    if (edt == arrEd[1]) {
                        tieptuc = false;
                    }

                }
                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
    }
}
