/*
 * Computes the chance that a normally distributed error stays within ±a of zero. The activity
 * reads the mean square error m and the limit a from two fields, rejects a zero or negative m and
 * a negative a with a dialog, and otherwise passes a/(m·√2) to the static erf. It shows the result
 * as a percentage. The reset button clears both inputs and the result.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Probability of a normally distributed error: given the mean square error m and a limit a, the
 * chance that one error stays within +/- a is P = erf(a / (m * sqrt 2)).
 */
public class ppx extends AppCompatActivity {
    EditText edM, edA;
    TextView tvKQ;
    /**
     * A shared helper that reads numbers from the fields, styles the two buttons and rounds the
     * shown result.
     */
    TinhToan tinh = new TinhToan();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppx);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeDV14a));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        edM = findViewById(R.id.editTextPpx_m);
        edA = findViewById(R.id.editTextPpx_a);
        tvKQ = findViewById(R.id.textViewPpx_KQ);
        ImageButton imageButtonTinh = findViewById(R.id.imagebuttonPpx_calc);
        ImageButton imageButtonReset = findViewById(R.id.imagebuttonPpx_reset);
        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double m = tinh.NhanDLv(edM);
                double a = tinh.NhanDLv(edA);
                // m = 0 would divide by zero in the next step. A negative a would give erf a
                // negative argument, which its approximation does not cover. The old result is
                // cleared first, so a stale figure never stays beside the dialog.
                if (m <= 0 || a < 0) {
                    tvKQ.setText("");
                    new AlertDialog.Builder(ppx.this).setTitle(getString(R.string.ppx_error))
                            .setPositiveButton("OK", null).show();
                    return;
                }
                // For a = m, x = 1/√2 ≈ 0.7071 and P ≈ 0.6827. For a = 2m, P ≈ 0.9545; for a = 3m,
                // P ≈ 0.9973.
                double p = erf(a / (m * Math.sqrt(2)));
                // P is scaled to percent before LAMTRON, so a = m shows about 68.27 %.
                tvKQ.setText(getString(R.string.ppx_result) + " " + tinh.LAMTRON(p * 100, 100) + " %");
            }
        });
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edM.setText("");
                edA.setText("");
                tvKQ.setText("");
            }
        });
    }

    /** Error function, Abramowitz and Stegun 7.1.26 (error below 1.5e-7), for x >= 0. */
    static double erf(double x) {
        // The argument must be ≥ 0: at x ≈ -3.05 the denominator reaches zero. For x = 0, t = 1.
        double t = 1 / (1 + 0.3275911 * x);
        // The five coefficients are evaluated by Horner's rule, innermost first. At t = 1 they sum
        // to 0.999999999.
        double poly = t * (0.254829592 + t * (-0.284496736 + t * (1.421413741 + t * (-1.453152027 + t * 1.061405429))));
        // At x = 0 this gives 1 - 0.999999999 ≈ 0, so a = 0 shows 0 %. For large x, exp(-x²)
        // vanishes and the result tends to 1.
        return 1 - poly * Math.exp(-x * x);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
