/*
 * Android screen that reads six numeric fields (two angles, two speed-like values and two
 * distances), passes them to VD.TDKC_PCKD, and opens tdkc_ptkd_kq with the rounded results plus
 * the inputs. onCreate calls khoitao to bind views and the unit checkboxes, then wires the
 * calculate, reset and exercise buttons. The exercise button builds 70 preset cases, and tapping a
 * list entry copies one case into the fields. The fields dvYard1 and dvYard2 decide whether each
 * distance field holds yards or nautical miles, and every place that fills, converts or reads
 * those fields checks them. The tieptuc field decides whether calculate computes or opens ws
 * instead.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class oacp extends AppCompatActivity {
    /**
     * Bundle keys shared with tdkc_ptkd_kq: BUNDLE names the extra holding the bundle, and TITLE
     * and DESCRIPTION name its string and double-array entries.
     */
    public static final String BUNDLE = "bundle";
    public static final String DESCRIPTION = "description";
    public static final String TITLE = "title";

    EditText ed_vvd,ed_htk,ed_vk,ed_d0,ed_d1,ed_pcm;
    TextView tvD0,tvD1;
    CheckBox checkBox1,checkBox2;
    /**
     * True when the matching distance field (d0 or d1) is shown in yards rather than nautical
     * miles; false means nautical miles.
     */
    Boolean dvYard1,dvYard2;
    TinhToan tinhToan;
    VD tinhVD;
    ScrollView scrollView;
    /**
     * While true, the calculate button computes; once false, it opens ws and leaves this screen.
     */
    boolean tieptuc;
    private ListView lvBaitap;
    ImageButton imageButtonReset,imageButtonTinh,imageButtonBaitap;
    LinearLayout linearLayout;
    ArrayAdapter adapterBase;
    ArrayList arrayListBase;
    RadioButton radioGPS,radioBanphim;
    /**
     * Result array handed to tdkc_ptkd_kq; its eight slots are filled in a fixed order in tinhKQ.
     */
    private double [] ArrData;
    private ArrayList<exTDKC_PVKD> arrayBaitapTDKC_PVKD;

    /**
     * Helpers and flags are set here so they exist before onCreate runs; both distances start in
     * nautical miles and calculation starts enabled.
     */
    public oacp() {
        tinhToan = new TinhToan();
        tinhVD = new VD();
        dvYard1=dvYard2=false;
        tieptuc=true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources and strings are resolved through the context returned by
        // LocaleHelper.onAttach.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oacp);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD7));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        khoitao();
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tieptuc is cleared by any text change in ed_pcm, so after such an edit this
                // opens ws and closes the current screen instead of calculating.
                if(tieptuc==false) {
                    Intent intent = new Intent(oacp.this,ws.class);
                    startActivity(intent);
                    onBackPressed();
                }
                else{
                    tinhKQ();
                }
            }
        });
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing ed_pcm also fires its text watcher, so after a reset the next calculate
                // tap opens ws.
                ed_vvd.setText("");
                ed_htk.setText("");
                ed_vk.setText("");
                ed_d0.setText("");
                ed_d1.setText("");
                ed_pcm.setText("");
            }
        });
        lvBaitap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                exTDKC_PVKD obj;
                int j;
                // The position i indexes the list built by the exercise button, which must have
                // been tapped first; the list shows i+1, so j is the 1-based label used in the
                // toast.
                obj = arrayBaitapTDKC_PVKD.get(i);
                j = i+1;
                ed_htk.setText(""+ obj.getHTK());
                ed_vk.setText(""+ obj.getVK());
                ed_pcm.setText(""+ obj.getPT0());
                // Preset distances are in nautical miles; if yards are selected they are converted
                // with 1852 m per mile and 0.9144 m per yard, for example 2 becomes 3704/0.9144 ≈
                // 4050.74 before LAMTRON is applied.
                ed_d0.setText(""+ (dvYard1 ? tinhToan.LAMTRON((obj.getD0()*1852)/0.9144, 100) : obj.getD0()));
                ed_d1.setText(""+ (dvYard2 ? tinhToan.LAMTRON((obj.getD1()*1852)/0.9144, 100) : obj.getD1()));
                ed_vvd.setText(""+ obj.getVM());
                // This must come after the setText calls, because setting ed_pcm just triggered
                // the watcher that set tieptuc to false.
                tieptuc=true;
                scrollView.scrollTo(0,0);
                linearLayout.setVisibility(View.INVISIBLE);
                // Emptying the backing list and notifying the adapter blanks the hidden list, so
                // the exercise button must rebuild it before another pick.
                arrayListBase.clear();
                adapterBase.notifyDataSetChanged();
                Toast.makeText(oacp.this,""+getString(R.string.lblChonbaitap)+" "+j,Toast.LENGTH_LONG).show();
            }
        });
        imageButtonBaitap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i;
                arrayBaitapTDKC_PVKD = new ArrayList();
                double[] ArrTT , ArrMT, ArrET, ArrK,ArrDO,ArrT3;
                i =0;
                // Six parallel arrays, one value per exercise; the loop below reads indexes 0 to
                // 69 of each, so every array must hold at least 70 entries.
                ArrTT = new double[]{250,255,145,0,270,250,255,145,0,270,110,180,30,0,85,110,180,30,0,85,180,270,90,315,290,180,270,90,315,290,180,270,90,315,290,50,245,355,60,90,50,245,355,60,90,0,175,180,345,295,0,175,180,345,295,140,300,260,240,0,140,300,260,240,0,140,300,260,240,0};
                ArrMT = new double[]{18,18,12,21,18,18,18,12,21,18,21,18,18,12,15,21,18,18,12,15,21,12,15,12,9,21,12,15,12,9,21,12,15,12,9,6,12,15,21,12,6,12,15,21,12,18,21,15,18,15,18,21,15,18,15,18,15,12,18,21,18,15,12,18,21,18,15,12,18,21};
                ArrET = new double[]{20,125,270,285,105,20,125,270,285,105,350,250,255,165,295,350,250,255,165,295,100,45,60,10,295,100,45,60,10,295,100,45,60,10,295,180,20,45,0,210,180,20,45,0,210,110,220,15,215,85,110,220,15,215,85,170,170,45,45,225,170,170,45,45,225,170,170,45,45,225};
                ArrK = new double[]{6,6,6,5,6,6,6,6,5,6,6,3,6,6,4.5,6,3,6,6,4.5,6,6,6,6,5,6,6,6,6,5,6,6,6,6,5,6,6,4,4.5,6,6,6,4,4.5,6,5.5,6,6,5.5,5,5.5,6,6,5.5,5,4,6,5.5,6,6,4,6,5.5,6,6,4,6,5.5,6,6};
                ArrDO = new double[]{2,2,2,1,2,9,10,10,9,10,2,1,2,2,1.5,10,8,10,10,8.5,2,2,2,2,1,10,10,10,10,9,0,0,0,0,0,2,2,1,1.5,2,10,10,8,8.5,10,1.5,2,2,1.5,1,9.5,10,10,9.5,9,1,2,1.5,2,2,10,10,9.5,10,10,0,0,0,0,0};
                ArrT3 = new double[]{30,24,21,33,36,30,24,21,33,36,33,30,30,18,33,33,30,30,18,33,36,33,33,24,21,36,33,33,24,21,36,33,33,24,21,18,24,33,36,21,18,24,33,36,21,33,36,21,27,30,33,36,21,27,30,27,27,18,33,36,27,27,18,33,36,27,27,18,33,36};

                exTDKC_PVKD[] bt = new exTDKC_PVKD[70];
                for (i = 0; i<70; i++) {
                    bt[i] = new exTDKC_PVKD(ArrTT[i], ArrMT[i], ArrET[i], ArrK[i], ArrDO[i] , ArrT3[i]);
                    arrayBaitapTDKC_PVKD.add(bt[i]);
                }
                arrayListBase = new ArrayList<Object>();
                // The list shows only the numbers 1 to 70, and the clicked position maps back to
                // the same index in arrayBaitapTDKC_PVKD.
                for (i = 0; i < arrayBaitapTDKC_PVKD.size(); i++)
                    arrayListBase.add(i + 1);
                adapterBase = new ArrayAdapter(oacp.this, R.layout.support_simple_spinner_dropdown_item, arrayListBase);
                lvBaitap.setAdapter(adapterBase);
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.requestFocus();
            }
        });

        tinhToan.ImageTayBT(imageButtonBaitap);
        tinhToan.ImageTayTinh(imageButtonTinh);
        tinhToan.ImageTayReset(imageButtonReset);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void tinhKQ() {
        try {
            double X,X1,X2,X3,X4,X5,X6;
            // An angle above 360 is reduced modulo 360 and written back to the field, e.g. 370
            // becomes 10; exactly 360 and negative values are left as they are.
            X = tinhToan.NhanDLv(ed_htk);
            if(X>360){
                while (X>360){
                    X=X%360;
                }
                ed_htk.setText(""+X);
            }

            X1= tinhToan.NhanDLv(ed_vvd);
            X2= tinhToan.NhanDLv(ed_vk);
            X3= tinhToan.NhanDLv(ed_d0);
            // The distance is scaled by 10, optionally converted from yards to nautical miles, and
            // divided by 10 again when used, so the value passed on is the distance in nautical
            // miles either way.
            X3*=10;
            if(dvYard1)  //=true
                X3=(X3*0.9144)/1852;
            X6= tinhToan.NhanDLv(ed_d1);
            X6*=10;
            if(dvYard2)  //=true
                X6=(X6*0.9144)/1852;
            X4= tinhToan.NhanDLv(ed_pcm);
            if(X4>360){
                while (X4>360){
                    X4=X4%360;
                }
                ed_pcm.setText(""+X4);
            }
            // Argument order is htk, vk, pcm, d0, vvd, d1.
            tinhVD.TDKC_PCKD(X,X2,X4,X3/10,X1,X6/10);
            // If either result is negative, only a titled dialog with an OK button is shown and
            // nothing is passed on.
            if(tinhVD.TDKC_PVKD_kqH < 0 || tinhVD.TDKC_PVKD_kqT<0 ) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setTitle(getString(R.string.lblKetqua));
                builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert1 = builder1.create();
                alert1.show();
            }
            else{
                double kqT,kqH,kqTl,kqHl;
                kqH=tinhVD.TDKC_PVKD_kqH;
                kqT=tinhVD.TDKC_PVKD_kqT;
                // Results are rounded to two decimals, e.g. 3.14159 → 314.159 → 314 → 3.14.
                kqHl=Math.round(kqH*100.0d)/100.0d;
                kqTl=Math.round(kqT*100.0d)/100.0d;
                // Slot order that the result screen reads: 0 and 1 are the rounded results, then
                // htk, vk, vvd, pcm, d0 and d1 (distances in nautical miles).
                ArrData = new double[8];
                ArrData[0] = kqHl;
                ArrData[1] = kqTl;
                ArrData[2] = X;
                ArrData[3] = X2;
                ArrData[4] = X1;
                ArrData[5] = X4;
                ArrData[6] = X3/10;
                ArrData[7] = X6/10;
                byBundleArr("Cu Tèo:", ArrData);
            }
        }catch (Exception ignored){}

    }

    /**
     * Wraps the title and the array in a Bundle under TITLE and DESCRIPTION, stores it under
     * BUNDLE and starts tdkc_ptkd_kq.
     */
    private void byBundleArr(String title,double[] arrDouble)
    {
        Intent intent =new Intent(this,tdkc_ptkd_kq.class);
        Bundle bundle=new Bundle();
        bundle.putString(TITLE,title);
        bundle.putDoubleArray(DESCRIPTION,arrDouble);
        intent.putExtra(BUNDLE,bundle);
        startActivity(intent);
    }

    private void khoitao() {
        ed_vvd =findViewById(R.id.editTextTDKCs_PTKD_Vvd);
        ed_htk=findViewById(R.id.editTextTDKCs_PTKD_HTK);
        ed_vk=findViewById(R.id.editTextTDKCs_PTKD_Vk);
        ed_d0=findViewById(R.id.editTextTDKCs_PTKD_D0);
        ed_d1=findViewById(R.id.editTextTDKCs_PTKD_D1);
        ed_pcm=findViewById(R.id.editTextTDKCs_PTKD_PCM);
        checkBox1=findViewById(R.id.checkBox_TDKCs_PTKD_yards1);
        checkBox2=findViewById(R.id.checkBox_TDKCs_PTKD_yards2);
        tvD0=findViewById(R.id.textViewTDKC_PVKD_D0);
        tvD1=findViewById(R.id.textViewTDKC_PVKD_D1);


        // Focusing a field selects its whole text, so typing replaces the old value.
        ed_vvd.setSelectAllOnFocus(true);
        ed_htk.setSelectAllOnFocus(true);
        ed_vk.setSelectAllOnFocus(true);
        ed_d0.setSelectAllOnFocus(true);
        ed_d1.setSelectAllOnFocus(true);
        ed_pcm.setSelectAllOnFocus(true);


        // The watcher is attached before any preset or calculation writes to ed_pcm, so those
        // programmatic writes also clear tieptuc.
        xoaDLa();
        lvBaitap =(ListView)findViewById(R.id.lv_tdkc_pvkd_bt);
        linearLayout =(LinearLayout)findViewById(R.id.lineDanhsachBT_tdkc_pvkd);
        // The exercise list stays hidden until the exercise button fills it.
        linearLayout.setVisibility(View.INVISIBLE);
        imageButtonBaitap =(ImageButton)findViewById(R.id.imagebutton_tdkc_pvkd_baitap);
        scrollView=findViewById(R.id.SCR_oacp);
        imageButtonTinh=findViewById(R.id.imagebuttonTDKCs_PTKD_calc);
        imageButtonReset=findViewById(R.id.imagebuttonTDKCs_PTKD_reset);
        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the unit converts the number already in the field, yards = miles × 1852
                // / 0.9144, or the reverse, and then passes it through LAMTRON; non-numeric text
                // is left as it is, but the flag and label still change.
                if (checkBox1.isChecked()) {
                    dvYard1=true;
                    tvD0.setText(getResources().getString(R.string.lblCulydoY));
                    if (tinhToan.isNumber(ed_d0.getText().toString())) {
                        double r;
                        r = (Double.parseDouble(ed_d0.getText().toString()) *1852)/0.9144 ;
                        r = tinhToan.LAMTRON(r, 100);
                        ed_d0.setText("" + r);
                    }
                } else {
                    dvYard1=false;
                    tvD0.setText(getResources().getString(R.string._HAILY));
                    if (tinhToan.isNumber(ed_d0.getText().toString())) {
                        double r;
                        r = (Double.parseDouble(ed_d0.getText().toString()) * 0.9144)/ 1852;
                        r = tinhToan.LAMTRON(r, 100);
                        ed_d0.setText("" + r);
                    }
                }
            }

        });

        // Same conversion as above, applied to the second distance field with dvYard2 and its
        // label.
        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox2.isChecked()) {
                    dvYard2=true;
                    tvD1.setText(getResources().getString(R.string.lblCulydoY));
                    if (tinhToan.isNumber(ed_d1.getText().toString())) {
                        double r;
                        r = (Double.parseDouble(ed_d1.getText().toString()) *1852)/0.9144 ;
                        r = tinhToan.LAMTRON(r, 100);
                        ed_d1.setText("" + r);
                    }
                } else {
                    dvYard2=false;
                    tvD1.setText(getResources().getString(R.string._HAILY));
                    if (tinhToan.isNumber(ed_d1.getText().toString())) {
                        double r;
                        r = (Double.parseDouble(ed_d1.getText().toString()) * 0.9144)/ 1852;
                        r = tinhToan.LAMTRON(r, 100);
                        ed_d1.setText("" + r);
                    }
                }
            }

        });
    }

    // Any edit of the bearing field makes the calculate button open ws instead of computing
    private void xoaDLa(){
        // Only onTextChanged acts; the other two callbacks are required by TextWatcher and do
        // nothing.
        ed_pcm.addTextChangedListener( new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tieptuc=false;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        } );

    }
}
