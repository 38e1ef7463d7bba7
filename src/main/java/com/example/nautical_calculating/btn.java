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

public class btn extends AppCompatActivity {

    TextView tvKQ, tvCourse_v, tvHD_VD;
    EditText edHTT, edVm, edHd, edVd, edGdg; // edHTT = Heading through water
    ImageButton imageButtonTinh, imageButtonReset;
    Dv dv = new Dv();
    LinearLayout lineDraw, lineGDG;
    TinhToan tinh = new TinhToan();
    private double vetdi, huongdong, vantocdong, vantoc, btn_ht, btn_vt, gocdatgio;
    private double K1;
    int manGIO = 0; // dấu góc dạt gió: -1 mạn gió, 1 mạn còn lại, 0 khi chưa chọn
    Spinner spinMANGIO;

    //vẽ tàu
    private ImageView mImageView;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Paint mPaint = new Paint(), mPaintText = new Paint(Paint.UNDERLINE_TEXT_FLAG);
    private int mColorAccent, mColorPrimary, mColorBlack, mColorBlue, mColorXanh, mColorGreen, mColorDen, mColorDacam;

    // LOCALE
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    @Override
    protected void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    boolean tieptuc = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btn);
        khoitao();

        lineDraw = findViewById(R.id.linearDraw2);
        lineDraw.setVisibility(View.INVISIBLE);

        tvKQ = findViewById(R.id.textViewBTN_KQ);
        tvCourse_v = findViewById(R.id.textViewCourse_vantoc);
        tvCourse_v.setText(getString(R.string.lblHUONGDI_MadeGood) + ", " + getString(R.string.lblVANTOCdv_GD));
        tvHD_VD = findViewById(R.id.textViewbtn_HD_VD);
        tvHD_VD.setText(getString(R.string.lblHUONGDONG) + ", " + getString(R.string.lblVANTOCDONG));

        mImageView = findViewById(R.id.myimageview_degiodong);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        // The image view is made square, both sides set to the screen width less 20 px, so the
        // drawing's centre sits the same distance from every edge.
        int width = displaymetrics.widthPixels - 20; // -20 to mImageView full screen width
        mImageView.getLayoutParams().height = width;
        mImageView.getLayoutParams().width = width;

        mColorAccent = ResourcesCompat.getColor(getResources(), R.color.colorAccent, null);
        mColorPrimary = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        mColorBlack = ResourcesCompat.getColor(getResources(), R.color.colorDen, null);
        mColorBlue = ResourcesCompat.getColor(getResources(), R.color.colorBlue, null);
        mColorXanh = ResourcesCompat.getColor(getResources(), R.color.colorXanhBiec, null);
        mColorGreen = ResourcesCompat.getColor(getResources(), R.color.colorGreen, null);
        mColorDen = ResourcesCompat.getColor(getResources(), R.color.colorDen, null);
        mColorDacam = ResourcesCompat.getColor(getResources(), R.color.colorDacam, null);

        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edHTT.setText("");
                edVm.setText("");
                edHd.setText("");
                edVd.setText("");
                edGdg.setText("");
            }
        });

        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tieptuc turns false once the current-speed field (edVd) has been edited. From
                // then on this button opens ws and leaves this screen instead of calculating.
                if (tieptuc == false) {
                    Intent intent = new Intent(btn.this, ws.class);
                    startActivity(intent);
                    onBackPressed();
                } else
                    calc();
            }
        });

    }// end create /////////////////////////////////////////////////////////////////////////////////////

    private void calc() {
        try {
            vetdi = tinh.NhanDLv(edHTT);
            // Only values above 360 are reduced, and the field is rewritten with the result. For
            // example, 370 becomes 10.0, while 360 itself is kept.
            if (vetdi > 360) {
                vetdi = (vetdi % 360);
                edHTT.setText(vetdi + "");
            }
            vantoc = tinh.NhanDLv(edVm);
            huongdong = tinh.NhanDLv(edHd);
            if (huongdong > 360) {
                huongdong = (huongdong % 360);
                edHd.setText(huongdong + "");
            }
            vantocdong = tinh.NhanDLv(edVd);

            // An empty or non-numeric drift angle is written back as "0". A zero angle skips the
            // wind vector in the drawing.
            if (!tinh.isNumber(edGdg.getText().toString()))
                edGdg.setText("0");
            gocdatgio = tinh.NhanDLv(edGdg);
            // The sign comes from the side spinner: -1 for the first choice, 1 for the second.
            // manGIO is 0 when nothing is selected, which cancels any entered angle.
            gocdatgio = gocdatgio * manGIO;

            // A zero speed through water only shows a titled dialog and stops. No result is shown
            // and nothing is drawn.
            if (vantoc == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(btn.this);
                builder.setTitle(getString(R.string.lblKetqua));
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
                return;
            }
            dv.BTN(vetdi, gocdatgio, vantoc, huongdong, vantocdong);
            btn_ht = dv.BTN_HT;
            btn_vt = dv.BTN_VT;

            // Results are rounded to one decimal before display and drawing. For example, 12.345
            // becomes 12.3.
            btn_ht = Math.round(btn_ht * 10) / 10.0;
            btn_vt = Math.round(btn_vt * 10) / 10.0;

            tvKQ.setText(getString(R.string.Tinh_DeGD_H) + " " + btn_ht + "º" + "\n" +
                getString(R.string.lblVANTOC_advance) + " " + btn_vt + " " + getString(R.string.lblMh));

            lineDraw.setVisibility(View.VISIBLE);
            drawSomething(mImageView);

        }catch(Exception ignored){
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void drawSomething(View view) {
        // This uses the view's laid-out size, so it needs a measured view. A new bitmap is created
        // on every call.
        int width = view.getWidth(), height = view.getHeight(); // get width & height mImageview hinh.
        int tamX = width / 2, tamY = height / 2; // tọa độ tâm.

        double emax = Math.max(vantoc, vantocdong);
        double emax2 = Math.max(emax, btn_vt);
        // Scales the longest of the three speeds to 70% of the half width. For example, tamX 500
        // and a top speed of 10 give 35 px per knot.
        K1 = (tamX * 0.7) / emax2 ; // tỉ lệ phóng đại từ vận tốc ra chiều dài đoạn thẳng; 70% của tamX

        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        //background to mImageView
        mImageView.setImageBitmap(mBitmap);
        mCanvas = new Canvas(mBitmap);
        // All Points below are offsets from the image centre.
        mCanvas.translate(tamX, tamY);

        mPaint.setAntiAlias(true);

        Point O = new Point(0, 0);
		
        // vẽ con tàu
        vetau(O, btn_ht, tamY);

        // vẽ vect gió
		if (gocdatgio != 0) {
			// Drawn along btn_ht with the speed-through-water length.
			Point d = tinhP(O, btn_ht, K1 * vantoc);
			mPaint.setColor(mColorXanh);
			mPaint.setStrokeWidth(1);
			mCanvas.drawLine(O.x, O.y, d.x, d.y, mPaint);
			vetamgiac(d, btn_ht, tamX);			
		}
			

        // vẽ vect £ Gđt + dòng
        Point p = tinhP(O, vetdi, K1 * btn_vt);
        mPaint.setColor(mColorBlue); mPaint.setStrokeWidth(1);
        mCanvas.drawLine(O.x, O.y, p.x, p.y, mPaint);
		if (btn_vt != 0)
			vetamgiac(p, vetdi, tamX);
			
        // vẽ vect £ dòng
        Point c1 = tinhP(O, huongdong, K1 * vantocdong);
        mPaint.setColor(mColorPrimary); mPaint.setStrokeWidth(1);
        mCanvas.drawLine(O.x, O.y, c1.x, c1.y, mPaint);
		if (vantocdong != 0)
			vetamgiac(c1, huongdong, tamX);
			
        // vẽ vect £ Gđt
        mPaint.setColor(mColorAccent); mPaint.setStrokeWidth(1);
        // Joins the tip of the current vector to the tip of the vetdi vector.
        mCanvas.drawLine(c1.x, c1.y, p.x, p.y, mPaint);
		if (vantoc != 0)
			vetamgiac(p, tinh.handle_angle(btn_ht + gocdatgio), tamX);

        // vẽ vect KẾT QUẢ
        double vetKQ = tinh.azimuth_reverse(huongdong);
        Point d = tinhP(p, vetKQ, K1 * vantocdong);
        mPaint.setColor(mColorAccent); mPaint.setStrokeWidth(1);
        mCanvas.drawLine(O.x, O.y, d.x, d.y, mPaint);

    }
  /* end void drawSomething */

    /*  hàm tính CÁC điểm khi biết 1 điểm, 1 góc, 1 khoảng cách. */
    private Point tinhP(Point O, double gocptr, double doDai){
        // gán giá trị Toạ độ của điểm đã có
        double x = O.x;
        // Bearings are measured clockwise from screen-up. Screen y grows downward, so the cosine
        // term is negated.
        double y = O.y;
        // tính xóa tán, g, h là sang Tọa độ người dùng
        //  x có dấu CỘNG là đi về phía PHẢI; ngược lại.
        //  y có dấu TRỪ là đi về phía TRÊN; ngược lại.
        double g = doDai * Math.sin(Math.toRadians(gocptr));
        // For example, bearing 90 with length 10 gives g = 10 and h = 0, a point 10 px to the
        // right.
        double h = - (doDai * Math.cos(Math.toRadians(gocptr)));
        // làm tròn để đưa ra giá trị int cho hàm drawLine
        double r = Math.round(g);
        double s = Math.round(h);
        // gán kết quả vào x, y
        x = x + (int) r;
        y = y + (int) s;
        // trả về 1 Point (x, y)
        return new Point((int) x, (int) y);
    }

    /* hàm vẽ tam giác chỉ hướng. Nhận vào Pedge, PhuongX, BanKinh. */
    public void vetamgiac(Point pTamGiac, double phuong, double vetK) {
        // tính toán ra hướng 2 cạnh bên xuất phát từ Đỉnh Tam Giác pTamGiac
        phuong = tinh.azimuth_reverse(phuong);
        // The wings open 60° either side of the reversed bearing, so the apex stays at pTamGiac
        // and points along the original bearing.
        double phuong1 = tinh.handle_angle(phuong + 60);
        double phuong2 = tinh.handle_angle(phuong - 60);
        // tính đỉnh đáy Tam Giác, kế trên
        Point pNho = tinhP(pTamGiac, phuong, vetK / 20);
        // Tính 2 đỉnh Tam Giác, kế dưới
        double kC = vetK/70;
        Point p1 = tinhP(pNho, phuong1, kC);
        Point p2 = tinhP(pNho, phuong2, kC);
        // đưa tọa độ vào làm Path
        Path path = new Path();
        path.moveTo(pTamGiac.x, pTamGiac.y);
        path.lineTo(p1.x, p1.y);
        path.lineTo(pNho.x, pNho.y);
        path.lineTo(p2.x, p2.y);
        path.close();
        mCanvas.drawPath(path, mPaint);
    }

    /* hàm vẽ đường tàu. Nhận vào Pedge, PhuongX, BanKinh. */
    public void vetau(Point O, double phuong, double vetK) {
        Path path = new Path();
        // tính phương cho các cạnh
        double phuongNguoc = tinh.azimuth_reverse(phuong);
        // With vetK 500, this point lies about 114 px from the centre along phuong, and the sides
        // are 62.5 px.
        Point Nuoc = tinhP(O, phuong, vetK / 4.4);
        double phuong1 = tinh.handle_angle(phuongNguoc + 40);
        double phuong2 = tinh.handle_angle(phuongNguoc - 40);
        // vẽ vỏ tàu - Nguyên tắc: lấy điểm đường nước, 1 điểm ở mũi, 1 điểm phần sau, 1 điểm đuôi. Từ đuôi lấy Tâm
        // tính điểm mạn
        Point pMui = tinhP(Nuoc, phuong1, vetK/8);
        Point pDuoi = tinhP(Nuoc, phuong2, vetK/8);
        // tính điểm phần sau phía trong (gần tâm tàu hơn)
        Point pSau = tinhP(pMui, phuongNguoc, vetK/3.2);
        Point pSau1 = tinhP(pDuoi, phuongNguoc, vetK/3.2);
        // ĐƯA tọa độ vào path
        path.moveTo(Nuoc.x, Nuoc.y);
        path.lineTo(pMui.x, pMui.y);
        path.lineTo(pSau.x, pSau.y);
        path.lineTo(pSau1.x, pSau1.y);
        path.lineTo(pDuoi.x, pDuoi.y);
        path.close();
        // vẽ đường tàu hướng theo đường HTT
        mPaint.setColor(mColorDacam);
        mCanvas.drawPath(path, mPaint);

    }
  /* end vẽ đường tàu */

    private void khoitao() {
        // khai báo Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeDV6));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //  show back button
        // khai báo biến bên XML
        edHTT = findViewById(R.id.editTextBTN_HTT);
        edVm = findViewById(R.id.editTextBTN_Vm);
        edHd = findViewById(R.id.editTextBTN_Hd);
        edVd = findViewById(R.id.editTextBTN_Vd);
        edGdg = findViewById(R.id.editTextBTN_GDG);

        spinMANGIO = findViewById(R.id.spinGDG2_man);
        lineGDG = findViewById(R.id.lineGocdatgio2);
        
        edHTT.setSelectAllOnFocus(true);
        edVm.setSelectAllOnFocus(true);
        edHd.setSelectAllOnFocus(true);
        edVd.setSelectAllOnFocus(true);
        edGdg.setSelectAllOnFocus(true);

        // xóa dữ liệu nếu có thay đổi
        xoaDLa();
        // SPINNER DEVICE: tạo ARRAY ra các lựa chọn
        String[] calcTinhMan = getResources().getStringArray(R.array.lblMan);
        ArrayAdapter<String> dieuchinh = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, calcTinhMan);
        dieuchinh.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinMANGIO.setAdapter(dieuchinh);
        spinMANGIO.setSelection(0);
        // Set by hand so the sign matches item 0 before the listener is attached.
        manGIO = -1; // lựa chọn ban đầu là mạn Gió
        //Listener The Spinner
        spinMANGIO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: manGIO = -1; break; // mạn gió
                    case 1: manGIO = 1; break;
                }
                // Changing the side recalculates at once with the current field values.
                calc();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                manGIO = 0;
            }
        });
        
        imageButtonTinh = findViewById(R.id.imagebuttonDGD_calc);
        imageButtonReset = findViewById(R.id.imagebuttonDGD_reset);
        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);

    }// end hàm khoitao

    private void xoaDLa() {
        // Index 3 is edVd and index 4 is edGdg, as tested in onTextChanged.
        EditText edt[] = {edHTT, edVm, edHd, edVd, edGdg};
        for (EditText edt1 : edt) {
            edt1.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Any edit hides the old drawing until the next successful calc.
                    lineDraw.setVisibility(View.INVISIBLE);
                    if (edt1 == edt[3]) tieptuc = false;
                    if (edt1 == edt[4]) {
                        gocdatgio = tinh.NhanDLv(edGdg);
                        // lineGDG is hidden whenever the drift angle reads as 0 and shown for any
                        // other value.
                        if (gocdatgio == 0) lineGDG.setVisibility(View.GONE);
                        else {
                            lineGDG.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

}// end main class
