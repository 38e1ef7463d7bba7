/*
 * Takes a latitude as degrees, minutes and seconds, checks it, and shows two results computed by
 * TinhToan, one labelled for the ellipsoid and one for the sphere, each followed by a minute mark.
 * Each input gets two TextWatchers: the ones added by XoaKQA clear both results on every change,
 * and the ones added by xoaDLa clear the tieptuc flag. The calculate button reads that flag first,
 * so it computes only while tieptuc is still true; once the flag is false, a tap opens ws and
 * leaves this screen.
 */
package com.example.nautical_calculating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class vddd extends AppCompatActivity {

    EditText edVDdo;
    EditText edVDph;
    EditText edVDgi;
    ImageButton imageButtonTinh;
    ImageButton imageButtonReset;
    TextView tvKqElip;
    TextView tvKqCau;
    TinhToan tinh = new TinhToan();
    /**
     * Starts true and is set false by the watchers added in xoaDLa; nothing in this class sets it
     * back to true.
     */
    boolean tieptuc = true;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vddd);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeDV2));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        edVDdo = (EditText) findViewById(R.id.editTextVDDD_VDdo);
        edVDph = (EditText) findViewById(R.id.editTextVDDD_VDph);
        edVDgi = (EditText) findViewById(R.id.editTextVDDD_VDgi);

        edVDdo.setSelectAllOnFocus(true);
        edVDgi.setSelectAllOnFocus(true);
        edVDph.setSelectAllOnFocus(true);
        // xoaDLa runs right after the three fields are found, because it dereferences them; its
        // watchers touch only the flag, so the result views are not needed yet.
        xoaDLa();

        imageButtonTinh = (ImageButton) findViewById(R.id.imagebuttonVDDD_calc);
        imageButtonReset = (ImageButton) findViewById(R.id.imagebuttonVDDD_reset);
        tvKqCau = (TextView) findViewById(R.id.textViewVDDD_KQcau);
        tvKqElip = (TextView) findViewById(R.id.textViewVDDD_KQelip);



        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                if (!tieptuc) {
                    Intent intent = new Intent(vddd.this, ws.class);
                    startActivity(intent);
                    onBackPressed();

                } else {
                    // Any exception thrown while reading the fields or computing is caught and
                    // dropped, so the result views keep whatever text they had.
                    try {
                        // Minutes and seconds are folded into decimal degrees, e.g. 10°30'36"
                        // gives 10 + 30/60 + 36/3600 = 10.51.
                        double VDdo = tinh.NhanDLv(edVDdo) + tinh.NhanDLv(edVDph) / 60 + tinh.NhanDLv(edVDgi) / 3600;
                        // Only values above 90 are rejected; exactly 90 goes on to the
                        // calculation.
                        if (VDdo > 90) {
                            AlertDialog.Builder alert = new AlertDialog.Builder(vddd.this);
                            alert.setTitle("Error in Lat !");
                            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface d, int which) {
                                    d.cancel();
                                }
                            });
                            alert.show();

                        } else {
                            double kq1 = tinh.VDDD(VDdo);
                            double kq2 = tinh.VDDDc(VDdo);
                            tvKqElip.setText(getString(R.string.lblDV_kqVDDD_Elip) + " " + kq1 + "'");
                            tvKqCau.setText(getString(R.string.lblDV_kqVDDD_Cau) + " " + kq2 + "'");

                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the fields fires both sets of watchers, so a reset also blanks the
                // results and clears tieptuc.
                edVDdo.setText("");
                edVDph.setText("");
                edVDgi.setText("");

            }
        });

        // These watchers call XoaDL, which uses tvKqElip and tvKqCau, so they are attached only
        // after those views are found.
        XoaKQA(edVDdo);
        XoaKQA(edVDph);
        XoaKQA(edVDgi);
        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);

    }

    /**
     * Empties both result lines; it runs on every text change in any of the three inputs.
     */
    private void XoaDL() {
        tvKqElip.setText("");
        tvKqCau.setText("");
    }

    /**
     * Attaches a watcher whose onTextChanged clears the results, so a shown result never sits
     * beside edited input.
     */
    private void XoaKQA(@NonNull EditText e) {
        e.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                XoaDL();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    // Any edit to the inputs makes the calculate button open the ws screen instead
    private void xoaDLa() {
        EditText[] x = new EditText[]{edVDdo, edVDph, edVDgi};
        for (int i = 0; i < x.length; i++) {
            x[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    tieptuc = false;
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }


    }
}
