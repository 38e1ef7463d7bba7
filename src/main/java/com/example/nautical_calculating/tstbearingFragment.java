/*
 * Reads seven numeric inputs, two of them distances that can be shown in nautical miles or yards,
 * passes them to tinhTdtd_t.TDTD_T, and opens tdtd_t_kq with the rounded results and inputs packed
 * in a Bundle. An exercise list can instead fill every input from 31 built-in rows. The dvYard1
 * and dvYard2 flags record which unit each distance field holds, and tinhKQ converts yards back
 * before computing. The tieptuc flag, cleared by any edit to ed_tvd and set again when an exercise
 * is picked, decides whether the calculate button computes or starts ws.
 */
package com.example.nautical_calculating;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class tstbearingFragment extends Fragment {
    /**
     * Key constants shared with the activity that reads the Bundle, so both sides must use the
     * same strings.
     */
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String BUNDLE = "bundle";

    TinhToan tinhBT=new TinhToan();;
    VD tinhTdtd_t=new VD();;
    /**
     * Holds a reference to the last result array built by tinhKQ.
     */
    private double[] ArrData;
    private ArrayList<exTDTD_T> arrayBaitapTDTD_T;
    ArrayList arrayListBase;
    ArrayAdapter adapterBase;
    ScrollView scrollView;
    EditText ed_tvd, ed_htk, ed_vk, ed_d0, ed_d1, ed_PC0, ed_PC1;
    CheckBox checkBox1, checkBox2;
    ImageButton imageButtonTinh, imageButtonReset, imageButtonBaitap;
    TextView tvD0, tvD1;
    LinearLayout linearLayout_TDTD_T;
    private ListView lvBaitap;

    /**
     * True while the matching distance field holds yards; each checkbox click flips its flag and
     * converts the field's current value.
     */
    Boolean dvYard1 = false;
    Boolean dvYard2 = false;
    /**
     * Starts true; the TextWatcher on ed_tvd sets it false on every text change, and only an
     * exercise pick sets it true again.
     */
    boolean tieptuc = true;

    public tstbearingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tstbearing, container, false);
        ed_tvd = view.findViewById(R.id.editTextTST_Tvd);
        ed_htk = view.findViewById(R.id.editTextTST_HTK);
        ed_vk = view.findViewById(R.id.editTextTST_Vk);
        ed_d0 = view.findViewById(R.id.editTextTST_D0);
        ed_d1 = view.findViewById(R.id.editTextTST_D1);
        ed_PC0 = view.findViewById(R.id.editTextTST_PC0);
        ed_PC1 = view.findViewById(R.id.editTextTST_PC1);
        imageButtonTinh = view.findViewById(R.id.imagebuttonTST_calc);
        imageButtonReset = view.findViewById(R.id.imagebuttonTST_reset);
        checkBox1 = view.findViewById(R.id.checkBoxTST_yards1);
        checkBox2 = view.findViewById(R.id.checkBoxTST_yards2);
        tvD0 = view.findViewById(R.id.textViewTST_D0);//Cự ly ban đầu
        tvD1 = view.findViewById(R.id.textViewTST_D1);//Cự ly chỉ đạo
        lvBaitap = view.findViewById(R.id.lvTST_bt);
        imageButtonBaitap = view.findViewById(R.id.imagebuttonTST_baitap);
        scrollView = view.findViewById(R.id.SCR_TST);
        linearLayout_TDTD_T = view.findViewById(R.id.lineDanhsachBT_TST);
        // The exercise list stays hidden until the exercise button fills and shows it.
        linearLayout_TDTD_T.setVisibility(View.INVISIBLE);
        //Tự động chọn nội dung trong ô nhập khi click vào
        ed_tvd.setSelectAllOnFocus(true);
        ed_htk.setSelectAllOnFocus(true);
        ed_vk.setSelectAllOnFocus(true);
        ed_d0.setSelectAllOnFocus(true);
        ed_d1.setSelectAllOnFocus(true);
        ed_PC0.setSelectAllOnFocus(true);
        ed_PC1.setSelectAllOnFocus(true);
        //Sự thay doi
        xoaDLa();
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When tieptuc is false the button opens ws instead of computing.
                if (tieptuc==false){
                    Intent resultActivity = new Intent(getContext(), ws.class);
                    startActivity(resultActivity);}
                else if(tieptuc==true){
                    tinhKQ();
                }

            }
        });
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing ed_tvd fires its watcher, so after a reset the calculate button starts
                // ws. The yard checkboxes and flags are left as they are, so refilled distances
                // are still read in the chosen unit.
                ed_tvd.setText("");
                ed_htk.setText("");
                ed_vk.setText("");
                ed_d0.setText("");
                ed_d1.setText("");
                ed_PC0.setText("");
                ed_PC1.setText("");
                ed_tvd.setText("");
            }
        });
        imageButtonBaitap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                arrayBaitapTDTD_T = new ArrayList<>();
                // Seven parallel arrays, one entry per exercise; each must hold at least 31 values
                // because the loop indexes all of them up to turnParams.length.
                double[] K= new double[]{61, 348, 301, 300, 63, 170, 42, 136, 311, 16, 345, 50, 93, 38, 5, 93, 163, 194, 125, 263, 216, 100, 38, 292, 109, 211, 307, 122, 38, 311, 310};
                double[] VK= new double[]{15, 19, 16, 14, 13, 15, 15, 14, 15, 16, 20, 14, 17, 22, 15, 18, 16, 11, 27, 16, 16, 23, 12, 26, 22, 20, 21, 25, 17, 17, 15};
                double[] PT0= new double[]{21, 119, 221, 180, 13, 5, 178, 81, 41, 296, 205, 205, 245, 78, 225, 243, 73, 349, 215, 88, 316, 195, 338, 152, 309, 81, 232, 197, 168, 181, 205};
                double[] D0= new double[]{6.1, 8, 5.7, 5, 3.5, 6, 5.3, 5, 4, 10.5, 4.3, 5.6, 7.2, 9.2, 6.5, 6, 7.3, 5.6, 6.2, 6.6, 7.4, 3.8, 4.2, 7.3, 4.2, 6.9, 10.5, 5.6, 6, 6.1, 6};
                double[] PT1 = new double[]{151, 168, 311, 300, 303, 220, 222, 246, 311, 236, 30, 145, 273, 78, 140, 63, 343, 74, 215, 123, 201, 195, 288, 232, 194, 131, 232, 77, 38, 221, 150};
                double[] D1 = new double[]{5.5, 6.1, 5.7, 6, 9.3, 3.5, 1.5, 5, 3, 3.6, 5.2, 10.7, 3.2, 2.4, 6.5, 7.2, 3.1, 7.5, 11, 8.3, 3.5, 7.8, 8.4, 7.3, 3, 6.9, 4, 6.8, 3, 6.1, 5};
                double[] TM= new double[]{27, 15, 17, 18, 24, 17, 10, 32, 12, 30, 16, 23, 8, 25, 23, 21, 31, 26, 13, 10, 25, 13, 25, 9, 10, 7, 16, 19, 14, 6, 15};
                exTDTD_T[] turnParams = new exTDTD_T[31];
                for (int i = 0; i < turnParams.length; i++) {
                    // The constructor takes K, VK, PT0, D0, PT1, D1, TM in this order, and the
                    // list click reads them back through the matching getters.
                    turnParams[i] = new exTDTD_T(K[i], VK[i], PT0[i], D0[i], PT1[i], D1[i], TM[i]);
                    arrayBaitapTDTD_T.add(turnParams[i]);
                }
                // The list shows only the numbers 1 to 31, so list position i maps to
                // arrayBaitapTDTD_T.get(i) and to the label i+1.
                arrayListBase= new ArrayList();
                for (int i=0; i<arrayBaitapTDTD_T.size(); i++){
                    arrayListBase.add(i+1);
                }
                //Tạo mảng giao giữa listview và giao diện để doc mảng hiển thị
                //Mảng này được tạo từ mảng trong hàm thứ nhất ( trong cùng 1 hàm)
                adapterBase = new ArrayAdapter(getContext(), R.layout.support_simple_spinner_dropdown_item,arrayListBase);
                lvBaitap.setAdapter(adapterBase);
                linearLayout_TDTD_T.setVisibility(View.VISIBLE);
                linearLayout_TDTD_T.requestFocus();
            }
        });
        lvBaitap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Matches the number shown in the list row, used in the toast.
                final int qty = i + 1;
                exTDTD_T od = arrayBaitapTDTD_T.get(i);
                // Sample distances are written in nautical miles, so yard mode is switched off
                // first. setChecked does not fire the checkbox OnClickListener, so the old field
                // value is not converted here, only the flag and label.
                if (dvYard1) { checkBox1.setChecked(false); dvYard1 = false; tvD0.setText(getResources().getString(R.string._HAILY)); }
                if (dvYard2) { checkBox2.setChecked(false); dvYard2 = false; tvD1.setText(getResources().getString(R.string._HAILY)); }
                ed_htk.setText(""+ od.getHTK());
                ed_vk.setText(""+ od.getVK());
                ed_PC0.setText(""+ od.getPT0());
                ed_d0.setText(""+ od.getD0());
                ed_PC1.setText(""+ od.getPT1());
                ed_d1.setText(""+ od.getD1());
                ed_tvd.setText(""+ od.getTM());
                // Must follow the ed_tvd setText above, because that call fires the watcher and
                // sets tieptuc to false.
                tieptuc=true;
                scrollView.scrollTo(0,0);
                linearLayout_TDTD_T.setVisibility(View.INVISIBLE);
                // Empties the list; arrayBaitapTDTD_T is rebuilt the next time the exercise button
                // is pressed.
                arrayListBase.clear();
                adapterBase.notifyDataSetChanged();
                Toast.makeText(getContext(), getString(R.string.lblChonbaitap)+" " + qty, Toast.LENGTH_LONG).show();
            }
        });
        tinhBT.ImageTayTinh(imageButtonTinh);
        tinhBT.ImageTayReset(imageButtonReset);
        tinhBT.ImageTayBT(imageButtonBaitap);

        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double N;
                // The click has already toggled the box, so isChecked gives the new unit.
                // Non-numeric text is left unchanged and only the label switches.
                if (checkBox1.isChecked() == true) {
                    dvYard1 = true;
                    tvD0.setText(getResources().getString(R.string.lblCulydoY));
                    if (tinhBT.isNumber(ed_d0.getText().toString())) {
                        // One nautical mile is 1852 / 0.9144 yards, about 2025.37, so 6 becomes
                        // about 12152.23 before LAMTRON is applied.
                        N = Double.parseDouble(ed_d0.getText().toString()) * 1852 / 0.9144;
                        N = tinhBT.LAMTRON(N, 100);
                        ed_d0.setText(""+N);
                    }
                } else{
                    dvYard1 = false;
                    tvD0.setText(getResources().getString(R.string._HAILY));
                    if (tinhBT.isNumber(ed_d0.getText().toString())) {
                        // Inverse of the conversion above: yards times 0.9144 gives metres, and
                        // dividing by 1852 gives nautical miles.
                        N = Double.parseDouble(ed_d0.getText().toString()) * 0.9144 / 1852;
                        N = tinhBT.LAMTRON(N, 100);
                        ed_d0.setText(""+N);
                    }
                }
            }
        });
        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double N;
                if (checkBox2.isChecked() == true) {
                    dvYard2 = true;
                    tvD1.setText(getResources().getString(R.string.lblCulydoY));
                    if (tinhBT.isNumber(ed_d1.getText().toString())) {
                        // Same conversion as for ed_d0, applied to the second distance field and
                        // its own flag.
                        N = Double.parseDouble(ed_d1.getText().toString()) * 1852 / 0.9144;
                        N = tinhBT.LAMTRON(N, 100);
                        ed_d1.setText(""+N);
                    }
                } else {
                    dvYard2 = false;
                    tvD1.setText(getResources().getString(R.string._HAILY));
                    if (tinhBT.isNumber(ed_d1.getText().toString())) {
                        N = Double.parseDouble(ed_d1.getText().toString()) * 0.9144 / 1852;
                        N = tinhBT.LAMTRON(N, 100);
                        ed_d1.setText(""+N);
                    }
                }
            }
        });
        return view;
    }

    /**
     * Wraps the title and array in a nested Bundle stored under the BUNDLE key, so the receiver
     * must first read BUNDLE and then TITLE and DESCRIPTION.
     */
    private void byBundleArr(String title, double[] description) {
        Intent teopheptinhTDTD_T = new Intent(getContext(), tdtd_t_kq.class);
        Bundle bundle = new Bundle();
        String a = title;
        double[] b = description;
        bundle.putString(TITLE, a);
        bundle.putDoubleArray(DESCRIPTION, b);
        teopheptinhTDTD_T.putExtra(BUNDLE, bundle);
        startActivity(teopheptinhTDTD_T);
    }

    /**
     * Reads every input through NhanDLv, normalises the three angles, converts yard distances,
     * computes, then either shows a dialog or starts the result screen. Any exception thrown on
     * the way is caught, and nothing is shown.
     */
    private void tinhKQ() {
        try {
            double TVD, HTK, VK, D0, D1, PC0, PC1, KQH, KQV;
            HTK=tinhBT.NhanDLv(ed_htk);
            // Only values above 360 are reduced, and the reduced value is written back to the
            // field: 725 becomes 5, while 360 and negative values are kept as entered.
            if (HTK>360)  {HTK=HTK%360 ; ed_htk.setText(""+HTK);}
            PC0=tinhBT.NhanDLv(ed_PC0);
            if (PC0>360)  {PC0=PC0%360 ; ed_PC0.setText(""+PC0);}
            PC1=tinhBT.NhanDLv(ed_PC1);
            if (PC1>360){PC1=PC1%360;ed_PC1.setText(""+PC1);}
            TVD=tinhBT.NhanDLv(ed_tvd);
            VK=tinhBT.NhanDLv(ed_vk);
            // The distance is multiplied by 10 here and divided by 10 when passed on, so the net
            // effect is only the yard conversion: 10000 yards becomes 100000 × 0.9144 / 1852,
            // about 49.37, and 4.937 is passed.
            D0=(tinhBT.NhanDLv(ed_d0)*10);
            if (dvYard1 == true) {
                D0 = D0 * 0.9144 / 1852;
            }
            D1=(tinhBT.NhanDLv(ed_d1)*10);
            if (dvYard2 == true) {
                D1 = D1 * 0.9144 / 1852;
            }
            // Results are read from the TDTD_T_kqH and TDTD_T_kqV fields of tinhTdtd_t after this
            // call, so the call must come first.
            tinhTdtd_t.TDTD_T(HTK, VK, PC0, D0/10, PC1, D1/10, TVD);
            //Kiem tra neu khong the co van de
            KQH = Math.round(tinhTdtd_t.TDTD_T_kqH * 10) / 10.0;
            KQV = Math.round(tinhTdtd_t.TDTD_T_kqV * 10) / 10.0;
            // A negative value in either rounded result stops here with a dialog that has only a
            // title and an OK button.
            if (KQH < 0 || KQV < 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.lblKetqua));
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
               //Đưa sang Bảng kết quả và xử lý dữ liệu.
                double[] data;
                // Fixed layout the receiving activity depends on: 0 and 1 are the two results, 2
                // to 6 are HTK, VK, TVD, PC0 and PC1, and 7 and 8 are the two distances in
                // nautical miles.
                data = new double[9];
                ArrData=data;
                data[0]=KQH;
                data[1]=KQV;
                data[2]=HTK;
                data[3]=VK;
                data[4]=TVD;
                data[5]=PC0;
                data[6]=PC1;
                data[7]=D0/10;
                data[8]=D1/10;
                byBundleArr("Cu Tèo:",data);
            }
        } catch (Exception e) { }
    }

    private void xoaDLa(){
        //Tạo điều kiện nhận tín hiệu rồi xử lý tín hiệu đó.
        ed_tvd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change, including setText from code, clears the flag, so the next calculate
                // press starts ws.
                tieptuc= false;
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}
