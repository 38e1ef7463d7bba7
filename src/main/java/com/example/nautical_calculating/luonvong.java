/*
 * Turn calculator screen: reads two headings, the edRlvS value, speed and the edLtau value, then
 * hands them to TinhToan.calTurnDataA. It shows the course change, distance to new course, rate of
 * turn and time of turn, which it reads back from tinh's public fields. The tieptuc flag starts
 * true and is cleared by any text change in four of the inputs. Once it is cleared, pressing
 * calculate opens the ws screen and leaves instead of calculating. The options menu opens
 * luonvong_note.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public  class luonvong extends AppCompatActivity {

    EditText edHT1,edHT2,edRlvS,edVm;
    TextView tvRateofTurn,tvTimeOfTurn,tvCourseChange,tvDistanceToNewCourse;
    LinearLayout linearLayout;
    TinhToan tinh = new TinhToan();
    /**
     * Starts true and is set false by the xoaDLa watchers; nothing here sets it back, so after the
     * first edit of those four fields every calculate press takes the ws branch.
     */
    boolean tieptuc = true;
    EditText edLtau;
    ImageButton imageButtonTinh,imageButtonReset;
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luonvong);

        getSupportActionBar().setTitle(getString(R.string.lblTieudeDV16));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        edHT1 = (EditText) findViewById(R.id.editTextLuonvong_HT1);
        edHT2 = (EditText) findViewById(R.id.editTextLuonvong_HT2);

        edVm = (EditText) findViewById(R.id.editTextLuonvong_Vantoc);
        edRlvS = (EditText) findViewById(R.id.editTextLuonvong_BLLV);

        edLtau = (EditText) findViewById(R.id.editTextLuonvong_Ltau);

        edHT1.setSelectAllOnFocus(true);
        edHT2.setSelectAllOnFocus(true);
        edVm.setSelectAllOnFocus(true);
        edRlvS.setSelectAllOnFocus(true);
        edLtau.setSelectAllOnFocus(true);

        // Registered before linearLayout is looked up; the callback reads the field only on later
        // edits.
        xoaDLa();

        linearLayout = (LinearLayout) findViewById(R.id.lineLuonvong_KQ);
        linearLayout.setVisibility(View.GONE);

        imageButtonTinh = (ImageButton) findViewById(R.id.imagebuttonLUONVONG_calc);
        imageButtonReset = (ImageButton) findViewById(R.id.imagebuttonLUONVONG_reset);

       tvRateofTurn = (TextView) findViewById(R.id.lineLuonvong_KQ_Vquay);
        tvCourseChange = (TextView) findViewById(R.id.lineLuonvong_KQ_gocquay);

        tvDistanceToNewCourse = (TextView)findViewById(R.id.lineLuonvong_KQ_D1);
        tvTimeOfTurn = (TextView) findViewById(R.id.lineLuonvong_KQ_T);

        // Clears four inputs but not edLtau; each setText fires the xoaDLa watcher, which hides
        // the results and clears tieptuc.
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edHT1.setText("");
                edHT2.setText("");
                edVm.setText("");
                edRlvS.setText("");
            }
        });
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With tieptuc false, the press opens ws and then calls onBackPressed, so this
                // screen closes behind it.
                if(!tieptuc){
                    Intent intent = new Intent(luonvong.this, ws.class);
                    startActivity(intent);
                    onBackPressed();
                } else {
                    double ht1 = tinh.NhanDLv(edHT1);
                    // Headings above 360 wrap by modulo and are written back, e.g. 370 becomes
                    // 10.0; the write-back also fires the watcher, which clears tieptuc for the
                    // next press.
                    if (ht1 > 360) {
                        ht1 = ht1 % 360;
                        edHT1.setText("" + ht1);
                    }

                    double ht2 = tinh.NhanDLv(edHT2);

                    if (ht2 > 360) {
                        ht2 = ht2 % 360;
                        edHT2.setText("" + ht2);
                    }

                    double r = tinh.NhanDLv(edRlvS);
                    double v = tinh.NhanDLv(edVm);
                    double LTau = tinh.NhanDLv(edLtau);

                    // All values shown below are read back from tinh's public fields after this
                    // call.
                    tinh.calTurnDataA(ht1, ht2, r, v, LTau);

                    // nếu r = 0, góc đổi hướng = 0 hoặc v = 0
                    if ((r == 0)|(tinh.Course_Change == 0)|(v == 0)) {

                        // A zero edRlvS value, zero speed or zero course change ends the run with
                        // a dialog that has only a title and an OK button; no result text is
                        // updated.
                        AlertDialog.Builder builder = new AlertDialog.Builder(luonvong.this);
                        builder.setTitle(getString(R.string.lblKetqua));

                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.cancel();
                            }
                        });

                        AlertDialog dialog = builder.show();

                        return;
                    }
                    // The sign of the course change picks the label: positive uses chuoiN[0],
                    // negative uses chuoiN[1] with the absolute value, e.g. -30 shows 30º with
                    // chuoiN[1]. Exactly 180 is checked last and replaces the text with one that
                    // has no label.
                    String[] chuoiN = getResources().getStringArray(R.array.lblMan);

                    if (tinh.Course_Change > 0)
                        tvCourseChange.setText(getString(R.string.lblTieudeDV16a) + " " + tinh.Course_Change  + "º " + chuoiN[0]);

                    if (tinh.Course_Change < 0)
                        tvCourseChange.setText(getString(R.string.lblTieudeDV16a) + " " + Math.abs(tinh.Course_Change)  + "º " + chuoiN[1]);
                    // đảo hướng
                    if (tinh.Course_Change == 180)
                        tvCourseChange.setText(getString(R.string.lblTieudeDV16a) + " " + Math.abs(tinh.Course_Change)  + "º");
                    // khoảng cách đến hướng gốc mới
                    if (tinh.Distance_to_new_Course == -2){
                        // A Distance_to_new_Course of -2 is shown as the lblTieudeDV16f text
                        // instead of a distance in nautical-mile units.
                        tvDistanceToNewCourse.setText(getString(R.string.lblTieudeDV16d) + " " + getString(R.string.lblTieudeDV16f));


                    }else {
                        tvDistanceToNewCourse.setText(getString(R.string.lblTieudeDV16d) + " " + tinh.Distance_to_new_Course + " " + getString(R.string._HAILY));
                    }

                    // vận tốc quay
                    tvRateofTurn.setText(getString(R.string.lblTieudeDV16b) + " " + tinh.RateOfTurn+ getString(R.string.lblTieudeDV16c));

                    tvTimeOfTurn.setText(getString(R.string.lblTieudeDV16e) + " " + tinh.TimeofTurn + " " + getString(R.string.lblPhut));
                    // Results become visible only after every text is set, and focus moves to the
                    // result block.
                    linearLayout.setVisibility(View.VISIBLE);
                    linearLayout.requestFocus();
                }
            }
        });

        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);

    }

    /**
     * Watches four inputs but not edLtau, so changing that field alone neither hides the results
     * nor clears tieptuc.
     */
    private void xoaDLa() {
        EditText[] list = {edHT1,edHT2,edVm,edRlvS};
        for (EditText e: list) {

            e.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    linearLayout.setVisibility(View.GONE);
                    tieptuc = false;
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_note2, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.help_table || id == R.id.menuNote2) {
            // Either menu item opens the note screen; the event is still passed to the superclass
            // afterwards.
            Intent intent = new Intent(luonvong.this, luonvong_note.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
