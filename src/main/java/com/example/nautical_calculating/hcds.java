/*
 * Reads three numeric fields, computes a depth correction from them with Dv.corr_sound, and shows
 * it in a result row that stays hidden until a calculation succeeds. Text watchers on every field
 * hide that row again on each edit, and a second set of watchers clears the tieptuc flag. The calc
 * button checks tieptuc first. While it is still true the result is computed; otherwise the button
 * opens the ws screen and leaves this one. The reset button empties the three fields, which itself
 * fires both sets of watchers.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class hcds extends AppCompatActivity {

    Dv dv = new Dv();
    EditText edND, edDM, edDS;
    TextView tvKQ;
    ImageButton imageButtonTinh,imageButtonReset;
    LinearLayout linearLayout;
    TinhToan tinh = new TinhToan();
    /**
     * Starts true and is only ever set to false, by the watchers added in xoaDLa; nothing in this
     * class sets it back to true.
     */
    boolean tieptuc= true;

    @Override
    protected void attachBaseContext(Context base) {
        // Hands the base context to LocaleHelper.onAttach before the superclass attaches it, so
        // strings fetched later with getString come from the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hcds);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeDV7));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        edND = findViewById(R.id.editTextHCDS_Nhietdo);
        edDM = findViewById(R.id.editTextHCDS_Doman);
        edDS = findViewById(R.id.editTextHCDS_Dosaudo);
        tvKQ = findViewById(R.id.textViewHCDS_KQ);
        linearLayout = findViewById(R.id.LineHCDS);
        // Hidden at start so no result is visible before the first calculation.
        linearLayout.setVisibility(View.GONE);

        edND.setSelectAllOnFocus(true);
        edDM.setSelectAllOnFocus(true);
        edDS.setSelectAllOnFocus(true);

        //-----kiem tra sua gia tri du lieu--------
        xoaDLa();
        //----- Nut : tinh tay, reset----
        imageButtonTinh = findViewById(R.id.imagebuttonHCDS_calc);
        imageButtonReset = findViewById(R.id.imagebuttonHCDS_reset);

        // These watchers, like those from xoaDLa, fire on every text change, including the reset
        // button's setText calls, so the result row disappears whenever an input is altered.
        edDS.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                            linearLayout.setVisibility(View.GONE);
                                        }
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                                        @Override
                                        public void afterTextChanged(Editable s) { }
                                    });
        edND.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                            linearLayout.setVisibility(View.GONE);
                                        }
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                                        @Override
                                        public void afterTextChanged(Editable s) { }
                                    });
        edDM.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                            linearLayout.setVisibility(View.GONE);
                                        }
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                                        @Override
                                        public void afterTextChanged(Editable s) { }
                                    });

        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Tính lượng hiệu chỉnh độ sâu
                if (tieptuc==false) {
                    // Reached once any field's text has changed since xoaDLa ran. The calculation
                    // is skipped, ws is started, and onBackPressed then closes this screen.
                    final Intent iten = new Intent(hcds.this, ws.class);
                    startActivity(iten);
                    onBackPressed();
                }
                else
                {   try
                {
                    // Only the first field is validated here; the other two go straight to
                    // NhanDLv. Any exception thrown there or in the formula is caught below, and
                    // the result row is left as it was.
                    boolean bl = tinh.isNumber(edND.getText().toString());
                    if (bl == false){
                        AlertDialog.Builder alerD = new AlertDialog.Builder(hcds.this);
                        // The dialog's single button just cancels it, and no result is shown for
                        // this tap.
                        alerD.setTitle("Error in the value of temperature");
                        alerD.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alerD.show();
                    }
                    else {
                        double nd = tinh.NhanDLv(edND);
                        double dm = tinh.NhanDLv(edDM);
                        double ds = tinh.NhanDLv(edDS);
                        // The correction is ds times the ratio of corr_sound's value to 1500,
                        // minus one. It is rounded to two decimals by scaling by 100, rounding and
                        // dividing back, and corr_sound receives ds divided by 20 as its third
                        // argument. For example, with ds 100 the third argument is 5; if
                        // corr_sound returned 1530, the result would be 100 × (1530/1500 − 1) =
                        // 2.0.
                        double ketqua = Math.round(ds * (dv.corr_sound(nd, dm, ds / 20) / 1500 - 1) * 100.0) / 100.0;

                        linearLayout.setVisibility(View.VISIBLE);
                        // The row is made visible only after the value is computed, then given
                        // focus.
                        linearLayout.requestFocus();
                        tvKQ.setText(getString(R.string.DIAVAN_LUONGHCDOSAU) + " " + ketqua + " m");
                    }
                } catch (Exception e) {
                }
                }
            }
        });


        //- Ham cho nut: imageButtonReset
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each setText fires the watchers on these fields, so resetting also hides the
                // result and sets tieptuc to false.
                edND.setText("");
                edDM.setText("");
                edDS.setText("");
            }
        });

        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);



    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow enabled in onCreate behaves like the back button.
        onBackPressed();
        return true;
    }


    /**
     * Registers one more watcher on each of the three fields. It must be called after the
     * findViewById lookups in onCreate, since it dereferences the fields. The first change to any
     * field after that turns tieptuc false for the rest of this screen's life.
     */
    private void xoaDLa() {
        EditText[] listET = new EditText[3];
        listET[0] = edND; listET[1] = edDM; listET[2] = edDS;

        for (EditText edc : listET) {
            edc.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    tieptuc = false;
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
