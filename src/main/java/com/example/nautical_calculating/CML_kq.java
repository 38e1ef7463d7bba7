/*
 * Displays the result of the cml calculation passed in the intent and offers two further views of
 * it. onCreate reads the nine-value array into fields, fills three text lines and makes the image
 * view square. The LVD button draws a relative-motion plot from those fields onto that image. The
 * map button sets the "cml" mode on the Globals application object, then hands seven of the values
 * to tranhva_v_map.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

/**
 * Result screen of cml. The array under BUNDLE/DESCRIPTION is 0 course, 1 time in minutes,
 * 2 VDCML_kq_D, 3 target course, 4 target speed, 5 bearing, 6 D0 in Nm, 7 own speed, 8 VDCML_KQ_info.
 */
public class CML_kq extends AppCompatActivity {
    public static final String DESCRIPTION = "description";
    public static final String TITLE = "title";
    public static final String BUNDLE = "bundle";

    TinhToan tinh = new TinhToan();
    TextView tvHm, tvTm, tvD;
    ImageButton imageButtonMap, imageButtonLVD;
    private ImageView mImageView;
    private double huongM, tm, dKQ, huongK, vantocK, bearingM0, distanceM0, vantocM;
    private int info;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the saved language, so every getString on this screen returns
        // text in that language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cml_kq);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD9));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvHm = findViewById(R.id.textViewCML_H);
        tvTm = findViewById(R.id.textViewCML_T);
        tvD = findViewById(R.id.textViewCML_D);
        imageButtonLVD = findViewById(R.id.imagebuttonCML_LVD);
        imageButtonMap = findViewById(R.id.imagebuttonCML_MAP);
        mImageView = findViewById(R.id.imageviewCML);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Makes the image a square one screen width minus 20 px on a side, so the plot drawn
        // around its middle fits the same way in both directions.
        mImageView.getLayoutParams().height = metrics.widthPixels - 20;
        mImageView.getLayoutParams().width = metrics.widthPixels - 20;

        // The array must hold at least nine values in the order of the class comment; a shorter
        // one throws before any text is shown.
        double[] m = getIntent().getBundleExtra(BUNDLE).getDoubleArray(DESCRIPTION);
        huongM = m[0]; tm = m[1]; dKQ = m[2]; huongK = m[3]; vantocK = m[4];
        bearingM0 = m[5]; distanceM0 = m[6]; vantocM = m[7]; info = (int) m[8];
        tvHm.setText(getString(R.string.lblHUONG) + " " + huongM + "º");
        tvTm.setText(getString(R.string.lblThoigian) + " " + tm + " " + getString(R.string.lblPhut));
        // Only an info value of exactly 1 selects lblCML_info1; every other value selects the
        // second label.
        tvD.setText(getString(info == 1 ? R.string.lblCML_info1 : R.string.lblCML_info2) + " " + dKQ + " " + getString(R.string._HAILY));

        imageButtonLVD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawSomething(mImageView);
            }
        });
        imageButtonMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Globals) getApplication()).setVandong("cml");
                Intent intent = new Intent(CML_kq.this, tranhva_v_map.class);
                Bundle bundle = new Bundle();
                bundle.putString(TITLE, "Cu Tèo:");
                // The map screen receives, in this order: own course, own speed, target course,
                // target speed, bearing, D0 and time in minutes.
                bundle.putDoubleArray(DESCRIPTION, new double[]{huongM, vantocM, huongK, vantocK, bearingM0, distanceM0, tm});
                intent.putExtra(BUNDLE, bundle);
                startActivity(intent);
            }
        });
        tinh.ImageTayLVD(imageButtonLVD);
        tinh.ImageTayMAP(imageButtonMap);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    // Relative plot: target K at the centre, its vector VK, own vector VM, own position M0 and its relative track
    private void drawSomething(View view) {
        int centerX = view.getWidth() / 2;
        // The width is 0 until the view has been laid out, and in that case nothing is drawn.
        if (centerX == 0) return;
        mImageView.setBackgroundResource(R.drawable.pv3b);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        mImageView.setImageBitmap(bitmap);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(centerX, view.getHeight() / 2);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        // Sets pixels per knot so that the faster of the two vectors spans 0.7 of half the width.
        // Example: width 700 and speeds 10 and 14 kn give 17.5 px/kn, so the vectors are drawn 175
        // and 245 px long.
        double speedScale = 0.7 * centerX / Math.max(vantocM, vantocK);
        Point K = new Point(0, 0);
        Point VK = tinhP(K, huongK, vantocK * speedScale);
        Point VM = tinhP(K, huongM, vantocM * speedScale);
        // M0 is placed 0.5·centerX from K along tinh.azimuth_reverse of the bearing. D0 is
        // therefore drawn at that length, which makes the distance scale 0.5·centerX / distanceM0
        // px per Nm.
        Point M0 = tinhP(K, tinh.azimuth_reverse(bearingM0), 0.5 * centerX);
        // The relative speed in knots (length of VK→VM divided by speedScale), times tm/60 hours,
        // gives the relative run in Nm; this is then converted to pixels. Example: 10 kn for 30
        // min with D0 8 Nm and centerX 350 gives 5 Nm × 21.875 ≈ 109 px.
        double sro = Math.hypot(VM.x - VK.x, VM.y - VK.y) / speedScale * tm / 60 * 0.5 * centerX / distanceM0;
        // Gives the direction of VK→VM as a compass angle; the y difference is reversed because
        // screen y grows downward.
        Point M1 = tinhP(M0, Math.toDegrees(Math.atan2(VM.x - VK.x, VK.y - VM.y)), sro);
        paint.setColor(ResourcesCompat.getColor(getResources(), R.color.colorBlue, null));
        canvas.drawLine(K.x, K.y, VK.x, VK.y, paint);
        paint.setColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null));
        canvas.drawLine(K.x, K.y, VM.x, VM.y, paint);
        canvas.drawCircle(M0.x, M0.y, centerX / 60f, paint);
        paint.setColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        canvas.drawLine(VK.x, VK.y, VM.x, VM.y, paint);
        canvas.drawLine(M0.x, M0.y, M1.x, M1.y, paint);
        paint.setColor(ResourcesCompat.getColor(getResources(), R.color.colorDen, null));
        paint.setTextSize(25);
        canvas.drawText("K", K.x + 10, K.y, paint);
        canvas.drawText("M0", M0.x + 10, M0.y, paint);
        canvas.drawText("M1", M1.x + 10, M1.y, paint);
    }

    /**
     * Returns the point at a compass direction (degrees clockwise from north) and a pixel distance
     * from P0. Sin gives the x step, and cos is subtracted from y because screen y runs down.
     * Example: direction 90 and distance 100 from (0,0) give (100,0).
     */
    private Point tinhP(Point P0, double direction, double distance) {
        return new Point(P0.x + (int) Math.round(Math.sin(Math.toRadians(direction)) * distance),
                P0.y - (int) Math.round(Math.cos(Math.toRadians(direction)) * distance));
    }
}
