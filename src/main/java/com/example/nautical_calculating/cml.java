/*
 * Screen that reads five inputs, passes them to tinhVD.VDCML and opens CML_kq with the results
 * packed in a double array. khoitao binds the views and wires the distance unit checkbox, and
 * onCreate sets the button and list handlers. The shared flag tieptuc picks what the calculate
 * button does: tinhKQ while it is true, or starting ws once ed_d0 has changed. A TextWatcher
 * clears the flag on any change to ed_d0, and picking an exercise sets it again. The exercise
 * button builds 37 preset cases whose list items refill the inputs.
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class cml extends AppCompatActivity {

    //Khai bao cac bien su dung trong trang tinh cml
    EditText ed_vvd, ed_pcm, ed_htk, ed_vk, ed_d0;
    ImageButton imageButtonTinh,imageButtonReset,imageButtonBaitap;
    TextView tvD0;CheckBox checkBox1;ScrollView scrollView;LinearLayout linearLayout;
    /**
     * True while D0 is held in yards. The checkbox handler and exercise selection keep it in step
     * with checkBox1 and the D0 label, and tinhKQ reads it to decide whether to convert D0 back to
     * nautical miles.
     */
    Boolean dvYard1=false;

    //Khai bao cac thuat toan
    //kl 0.9144 m=1yards , 1852  m=1 Nm
    TinhToan tinhToan = new TinhToan();
    VD tinhVD = new VD();
    /**
     * Second TinhToan instance, used for number checks, rounding and button image setup, while
     * tinhToan reads the input fields.
     */
    TinhToan tinh = new TinhToan();

    /**
     * Both are created only when the exercise button is pressed, and list items exist only after
     * that, so the item handler that clears them never runs before they are set.
     */
    ArrayAdapter adapterBase;
    ArrayList arrayListBase;

    //Bai tap quy tac va thuc hanh ve tranh cam va
    private ListView lvBaitap;
    private ArrayList<exCML> arrayBaitapCML;
    //Mang ket qua gui sang trang ket qua
    private double[] ArrData;
    //Khoa du lieu truyen qua Bundle
    public static final String BUNDLE="bundle", TITLE="title",DESCRIPTION="description";


    //set lang
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    //false khi D0 bi sua, luc do nut tinh chuyen sang trang ws
    boolean tieptuc=true;

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cml);
        //Set thanh tiêu đề
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD9));
        //set thanh quay lai
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //Khởi tạo các button, thanh tiêu đề, các trường
        khoitao();

        //Nut tinh: tinh ket qua hoac chuyen sang trang ws
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tieptuc){
                    tinhKQ();
                }else{
                    // Reached after ed_d0 has changed, whether typed, converted by the unit
                    // checkbox or cleared by reset. It starts ws and then calls onBackPressed,
                    // which leaves this screen.
                    Intent intent = new Intent(cml.this,ws.class);
                    startActivity(intent);
                    onBackPressed();
                }

            }
        });
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing ed_d0 fires its TextWatcher, so after a reset the calculate button
                // takes the ws path until an exercise is picked.
                ed_vvd.setText("");ed_htk.setText("");ed_vk.setText("");ed_d0.setText("");ed_pcm.setText("");
            }
        });
        lvBaitap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i indexes the same list the numbers 1 to 37 were built from, so the
                // item labelled 1 loads index 0.
                exCML ContenceBT = arrayBaitapCML.get(i);
                // Exercise distances are in nautical miles, so the checkbox, flag and label are
                // reset first. No conversion runs, because setChecked does not trigger the
                // checkbox's click listener.
                checkBox1.setChecked(false);
                dvYard1 = false;
                tvD0.setText(getResources().getString(R.string._HAILY));
                ed_htk.setText(""+ContenceBT.getHTK());
                ed_vk.setText(""+ContenceBT.getVK());
                ed_pcm.setText(""+ContenceBT.getPT0());
                ed_d0.setText(""+ContenceBT.getD0());
                ed_vvd.setText(""+ContenceBT.getVM());
                // Setting ed_d0 above fired the TextWatcher and cleared tieptuc, so the flag must
                // be restored after the fields are filled, or the calculate button would open ws.
                tieptuc=true;
                scrollView.scrollTo(0,0);
                // Hides and empties the list, so the exercise button must be pressed again to
                // rebuild it.
                linearLayout.setVisibility(View.INVISIBLE);
                arrayListBase.clear();
                adapterBase.notifyDataSetChanged();
                Toast.makeText(cml.this, getString(R.string.lblChonbaitap)+" "+(i+1), Toast.LENGTH_LONG).show();
            }
        });
        imageButtonBaitap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilt on every press from the parallel arrays below, where entry i of each
                // array belongs to the same exercise.
                arrayBaitapCML = new ArrayList<>();
                //Du lieu 37 bai tap
                double hTK[] = {162,300,160,290,170,240,257,240,120,270,215,230,310,300,270,90,310,330,350,290,350,22,20,30,330,60,40,10,90,100,100,100,120,120,135,90,320};
                double vM[] = {15,30,24,26,27,30,24,18,16,24,24,30,21,18,21,22,18,19,24,24,27,27,24,15,15,27,21,18,12,21,21,30,21,18,18,15,24};
                double pT0[] = {10,155,20,180,30,40,50,330,180,60,70,80,90,100,0,0,110,120,130,140,150,160,170,180,190,200,210,220,230,240,250,260,270,280,290,300,151};
                double v[] = {8.5,16,7,14,9.5,8,5.5,6,6,10,9,8,9,10,8,6,6,10,10,9.5,8,9,8,6,8,10,7,8,6.5,8,8,9,7.5,10,9,7,10};
                double D0[] = {12,15,18,20,21,21,15,15,15,18,18,24,16,15,18,19,9,12,18,18,18,24,15,12,12,21,9,12,9,15,15,12,18,15,12,12,12};
                exCML[] cmls = new exCML[37];
                for (int i = 0; i < cmls.length; i++) {
                    // Argument order is hTK, vM, pT0, v, D0. The item handler writes them back
                    // through the getters into ed_htk, ed_vvd, ed_pcm, ed_vk and ed_d0.
                    cmls[i] = new exCML(hTK[i], vM[i], pT0[i], v[i], D0[i]);
                    arrayBaitapCML.add(cmls[i]);
                }
                arrayListBase = new ArrayList<>();
                for (int i = 0; i < arrayBaitapCML.size(); i++) {
                    arrayListBase.add(i + 1);
                }
                adapterBase = new ArrayAdapter(cml.this, R.layout.support_simple_spinner_dropdown_item, arrayListBase);
                lvBaitap.setAdapter(adapterBase);
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.requestFocus();
            }
        });
        tinh.ImageTayBT(imageButtonBaitap);
        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);
    }


    /**
     * Puts a title and a text into a Bundle stored under the BUNDLE key for CML_kq. byBundleArr
     * uses the same keys but puts a double array under DESCRIPTION.
     */
    private void byBundle(String str1, String str2) {
        //Truyen ket qua cho CML_kq
        Intent i = new Intent(cml.this, CML_kq.class);
        Bundle bd =new Bundle();
        bd.putString(TITLE,str1);
        bd.putString(DESCRIPTION,str2);
        i.putExtra(BUNDLE,bd);
        startActivity(i);
    }

    //Cau lenh ket noi quay lai trang chu
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    //khoi tao he thong/ layout
    private void khoitao() {

        //khoi tao
        ed_vvd = findViewById(R.id.editTextCMLs_Vvd);
        ed_pcm = findViewById(R.id.editTextCMLs_PCM);
        ed_htk = findViewById(R.id.editTextCMLs_HTK);
        ed_vk = findViewById(R.id.editTextCMLs_Vk);
        ed_d0 = findViewById(R.id.editTextCMLs_D0);
        //Start buoc nhap
        ed_vk.setSelectAllOnFocus(true);
        //start buoc nhap
        ed_d0.setSelectAllOnFocus(true);
        //start buoc nhap
        ed_vvd.setSelectAllOnFocus(true);
        //start buoc nhap
        ed_htk.setSelectAllOnFocus(true);
        //start buoc nhap
        ed_pcm.setSelectAllOnFocus(true);
        // Called right after ed_d0 is found, so every later change to it, including text set by
        // code, clears tieptuc.
        xoaDLa();
        checkBox1 = findViewById(R.id.checkBox_CMLs_yards1);
        tvD0 = findViewById(R.id.textViewCMLs_D0);
        imageButtonTinh = findViewById(R.id.imagebuttonCML_calc);
        imageButtonReset = findViewById(R.id.imagebuttonCML_reset);
        lvBaitap=(ListView)findViewById(R.id.lv_CML_bt);
        linearLayout=(LinearLayout)findViewById(R.id.lineDanhsachBT_CML);
        linearLayout.setVisibility(View.INVISIBLE);
        imageButtonBaitap=(ImageButton)findViewById(R.id.imagebutton_CML_baitap);
        scrollView =(ScrollView) findViewById(R.id.SCR_cml);

        //yes no check box.
        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox1.isChecked()) {
                    dvYard1 = true;
                    //doi hai ly sang yards
                    tvD0.setText(getResources().getString(R.string.lblCulydoY));
                    if(tinh.isNumber(ed_d0.getText().toString())){
                        double a =Double.parseDouble(ed_d0.getText().toString())* 1852 / 0.9144;
                        double aa =tinh.LAMTRON(a,100);
                        ed_d0.setText(""+aa);
                    }
                } else {
                    dvYard1 = false;
                    //ne su dung NM
                    tvD0.setText(getResources().getString(R.string._HAILY));
                    if(tinh.isNumber(ed_d0.getText().toString())){
                        double a =Double.parseDouble(ed_d0.getText().toString())*  0.9144 / 1852;
                        double aa =tinh.LAMTRON(a,100);
                        ed_d0.setText(""+aa);
                    }

                }

            }
        });
    }

    private void byBundleArr(String str1, double[] doubles) {

        Intent i = new Intent(cml.this, CML_kq.class);
        Bundle bd =new Bundle();
        bd.putString(TITLE,str1);
        bd.putDoubleArray(DESCRIPTION,doubles);
        i.putExtra(BUNDLE,bd);
        startActivity(i);
    }

    //tinh ket qua va gui sang CML_kq

    private void tinhKQ() {

        double a,b,c,d,x,y,aa,dd,ee;
        try{
            // Values above 360 are reduced modulo 360 and written back to the field; for example
            // 370 becomes 10, while 360 itself is kept.
            a= tinhToan.NhanDLv(ed_htk);
            if (a>360) {
                aa = a % 360;
                a=aa;
                ed_htk.setText(""+a);
            }
            b=tinhToan.NhanDLv(ed_vvd);

            c=tinhToan.NhanDLv(ed_vk);
            x=tinhToan.NhanDLv(ed_d0);
            // y is D0 in nautical miles; for example, 2025.37 yards gives about 1.0. The multiply
            // by 10 and later divide by 10 cancel out.
            if (dvYard1){
                y=x*10* 0.9144 / 1852;}
            else{y=x*10;}
            y=y/10;


            // Same modulo 360 reduction as hTK, also written back.
            d=tinhToan.NhanDLv(ed_pcm);
            if (d>360) {
                dd = d % 360;
                d=dd;
                ed_pcm.setText(""+d);
            }
            // Arguments go in the order hTK, Vk, PCM, distance in NM, Vvd, which differs from the
            // on-screen field order. Results are then read from tinhVD's fields.
            tinhVD.VDCML(a,c,d,y,b);

            // A negative value in either result shows only a titled dialog whose OK button
            // dismisses it, and CML_kq is not opened.
            if(tinhVD.VDCML_kq_Htm< 0|| tinhVD.VDCML_kq_tm<0) {
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle(getString(R.string.lblKetqua));
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                alert.show();
            }
            else{

                dd= tinhVD.VDCML_kq_Htm;
                ee= tinhVD.VDCML_kq_tm;

                //lam tron 2 chu so thap phan
                dd = Math.round(dd * 100.0) / 100.0;
                ee = Math.round(ee * 100.0) / 100.0;

                int VDCML_KQinfo= tinhVD.VDCML_KQ_info;

                double VDCML_d=tinhVD.VDCML_kq_D;
                // Layout sent to CML_kq: slots 0 and 1 hold the rounded results, 2 the D result, 3
                // to 7 the inputs hTK, Vk, PCM, distance in NM and Vvd, and 8 the info code stored
                // as a double.
                ArrData=new double[9];
                ArrData[0]=dd;ArrData[1]=ee;ArrData[2]=VDCML_d; ArrData[3]=a;ArrData[4]=c;ArrData[5]=d;ArrData[6]=y;ArrData[7]=b;ArrData[8]=VDCML_KQinfo;
                byBundleArr("Cu Tèo:", ArrData);}

        }catch(Exception e){
        }


    }
    //danh dau khi D0 bi thay doi

    private void xoaDLa() {

        ed_d0.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires for every change to ed_d0, whether typed or set by code.
                tieptuc=false;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
