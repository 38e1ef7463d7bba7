/*
 * Android fragment for a relative-motion calculation. It reads the own course and speed, a
 * target's bearing and distance at two observations, and a further speed. It converts the two
 * distances between nautical miles and yards when their checkboxes change. The calculate button
 * normalises the angles, runs VD.TDTD_V, rounds the two results and opens tdtd_v_kq with them. The
 * list button offers 50 built-in exercises that fill the fields. The shared flag tieptuc decides
 * whether calculate computes or opens ws: any edit to ed_vvd clears it, and picking an exercise
 * sets it again.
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

public class tsvbearingFragment extends Fragment {
    /**
     * Bundle keys used by byBundleArr: the inner Bundle is stored under BUNDLE, and inside it the
     * title goes under TITLE and the nine-value result array under DESCRIPTION.
     */
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    EditText ed_vvd, ed_htk, ed_vk, ed_d0, ed_d1, ed_pc0, ed_pc1;
    CheckBox checkBox1, checkBox2;
    ImageButton imageButtonTinh, imageButtonReset, imageButtonBaitap;
    LinearLayout linearLayout;
    ArrayAdapter adapterBase;
    ArrayList arrayListBase;

    TinhToan tinhBT = new TinhToan();
    VD tinhTdtd_v = new VD();
    /**
     * Filled only when both rounded results are non-negative; the index layout is set in TinhKQ.
     */
    private double[] ArrData;

    /**
     * True while the matching distance field holds yards instead of nautical miles; TinhKQ and the
     * exercise loader both read these flags.
     */
    Boolean dvYard1 = false, dvYard2 = false;
    /**
     * Starts true. The watcher from xoaDLa sets it false on any change to ed_vvd, including
     * setText calls made in code, and only an exercise pick sets it back to true.
     */
    boolean tieptuc = true;
    ScrollView scrollView;
    TextView tvD0, tvD1;
    private ArrayList<exTDTD_V> arrayBaitapTDTD_V;
    private ListView lvBaitap;
    private int vitri = -1;
    int manTAU = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tsvbearing, container, false);

        ed_vvd = view.findViewById(R.id.editTextTSV_VVD);
        ed_htk = view.findViewById(R.id.editTextTSV_HTK);
        ed_vk = view.findViewById(R.id.editTextTSV_Vk);
        ed_d0 = view.findViewById(R.id.editTextTSV_D0);
        ed_d1 = view.findViewById(R.id.editTextTSV_D1);
        ed_pc0 = view.findViewById(R.id.editTextTSV_PC0);
        ed_pc1 = view.findViewById(R.id.editTextTSV_PC1);

        checkBox1 = view.findViewById(R.id.checkBoxTSV_yards1);
        checkBox2 = view.findViewById(R.id.checkBoxTSV_yards2);

        imageButtonTinh = view.findViewById(R.id.imagebuttonTSV_calc);
        imageButtonReset = view.findViewById(R.id.imagebuttonTSV_reset);
        imageButtonBaitap = view.findViewById(R.id.imagebuttonTSV_baitap);

        lvBaitap = view.findViewById(R.id.lv_TSV_bt);
        tvD0 = view.findViewById(R.id.textViewTSV_D0);
        tvD1 = view.findViewById(R.id.textViewTSV_D1);

        scrollView = view.findViewById(R.id.SCR_tsvBearing);
        linearLayout = view.findViewById(R.id.lineDanhsachTSV_V);
        // The exercise list panel stays hidden until the exercise button fills and shows it.
        linearLayout.setVisibility(View.INVISIBLE);
        ed_vvd.setSelectAllOnFocus(true);
        ed_htk.setSelectAllOnFocus(true);
        ed_vk.setSelectAllOnFocus(true);
        ed_d0.setSelectAllOnFocus(true);
        ed_d1.setSelectAllOnFocus(true);
        ed_pc0.setSelectAllOnFocus(true);
        ed_pc1.setSelectAllOnFocus(true);
        // Attached after the view lookups, so every later change to ed_vvd, including the reset
        // button's, clears tieptuc.
        xoaDLa();


        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double xx;
                // The click has already toggled the box, so checked means switching to yards. The
                // current number is converted by metres (1852 per nautical mile, 0.9144 per yard),
                // e.g. 3 nm × 1852 / 0.9144 ≈ 6076.1155 before tinhBT.LAMTRON(…, 100). If the
                // field is not a number, only the label changes.
                if (checkBox1.isChecked()) {
                    dvYard1 = true;
                    tvD0.setText(getResources().getString(R.string.lblCulydoY));
                    if (tinhBT.isNumber(ed_d0.getText().toString())) {
                        xx = ((Double.parseDouble(ed_d0.getText().toString()) * 1852) / 0.9144);
                        xx = tinhBT.LAMTRON(xx, 100);
                        ed_d0.setText(xx + "");
                    }
                } else {
                    dvYard1 = false;
                    tvD0.setText(getResources().getString(R.string._HAILY));
                    if (tinhBT.isNumber(ed_d0.getText().toString())) {
                        // Reverse conversion from yards back to nautical miles, e.g. 6076.1155 ×
                        // 0.9144 / 1852 ≈ 3.
                        xx = ((Double.parseDouble(ed_d0.getText().toString()) * 0.9144) / 1852);
                        xx = tinhBT.LAMTRON(xx, 100);
                        ed_d0.setText(xx + "");
                    }
                }
            }
        });
        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double xx;
                if (checkBox2.isChecked()) {
                    dvYard2 = true;
                    tvD1.setText(getResources().getString(R.string.lblCulydoY));
                    if (tinhBT.isNumber(ed_d1.getText().toString())) {
                        xx = ((Double.parseDouble(ed_d1.getText().toString()) * 1852) / 0.9144);
                        xx = tinhBT.LAMTRON(xx, 100);
                        ed_d1.setText(xx + "");
                    }
                } else {
                    dvYard2 = false;
                    tvD1.setText(getResources().getString(R.string._HAILY));
                    if (tinhBT.isNumber(ed_d1.getText().toString())) {
                        xx = ((Double.parseDouble(ed_d1.getText().toString()) * 0.9144) / 1852);
                        xx = tinhBT.LAMTRON(xx, 100);
                        ed_d1.setText(xx + "");
                    }
                }
            }
        });
        // bang_khiTinh
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // When tieptuc is false, the button opens the ws activity instead of computing.
                if (tieptuc)
                    TinhKQ();
                else {
                    Intent intent = new Intent(getContext(), ws.class);
                    startActivity(intent);
                }

            }
        });
        // bang_Reset
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clearing ed_vvd fires its watcher, so after a reset tieptuc is false.
                ed_vvd.setText(""); ed_htk.setText(""); ed_vk.setText("");
                ed_d0.setText("");  ed_d1.setText("");
                ed_pc0.setText("");  ed_pc1.setText("");
            }
        });

        imageButtonBaitap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt on every press. Index i of each parallel array belongs to
                // exercise i + 1, and each array has 50 entries to match the loop bound.
                arrayBaitapTDTD_V = new ArrayList<exTDTD_V>();
                double[] HTK = {0,130,180,235,260,30,225,310,25,57,5,27,125,173,245,150,45,120,340,5,273,0,55
                        ,220,295,145,260,270,295,330,350,12,29,125,205,300,15,180,202,275,300,115,0,355,85
                        ,175,190,270,250,55};
                double[] Vk = {9,12,15,18,12,18,21,12,18,15,15,21,12,18,15,12,15,18,15,9,21,18,15,14,12,15,12
                        ,15,21,12,15,9,14,9,14,15,18,12,9,14,6,9,15,18,12,15,18,21,9,15};
                double[] PT0 = {180,310,0,55,80,250,65,125,310,337,185,207,305,353,65,30,160,350,115,225,90
                        ,180,235,40,115,45,65,90,325,110,350,12,29,125,205,180,75,310,157,80,85,345,280,145
                        ,145,85,340,180,205,280};
                double[] D0 = {0,0,0,0,0,3,3,5,3,3,0,0,0,0,0,3,5,4,6,5,0,0,0,0,0,8,7,5,6,3,0,0,0,0,0,2,3,6,4,3
                        ,4,6,7,2,3,4,3,5,3,2.5};
                double[] PT1 = {220,350,260,0,110,320,125,175,170,237,135,297,335,88,335,150,225,120,205,85,123
                        ,270,195,140,295,355,125,120,40,90,170,268,269,330,310,135,315,260,67,110,30,70,220,25,250
                        ,10,40,65,340,235};
                double[] D1 = {4,4,5,6,5.5,7,3,5,4,4,4,6,7,4,6,4,6,5,4,3,4.5,4.5,7,5,4,3,4,5,4,3,6,4,6,4,6,6,1.5,4
                        ,4,3,4,4,4,2.5,3,4,3,3,3,4.5};
                double[] VM = {15,30,27,33,21,27,36,33,30,33,21,33,30,33,27,27,27,24,33,15,36,30,33,22,27,27,27,33,33
                        ,15,33,21,29,18,28,27,30,21,24,27,15,21,36,27,21,27,24,36,18,27};

                exTDTD_V baiTap[] = new exTDTD_V[50];

                for (int i = 0; i < 50; i++) {
                    baiTap[i] = new exTDTD_V(HTK[i], Vk[i], PT0[i], D0[i], PT1[i], D1[i], VM[i]);
                    arrayBaitapTDTD_V.add(baiTap[i]);
                }

                int ii;
                // The adapter only shows the numbers 1 to 50. The clicked position is used as the
                // index into arrayBaitapTDTD_V.
                arrayListBase = new ArrayList();
                for (ii = 0; ii < arrayBaitapTDTD_V.size(); ii++) {
                    arrayListBase.add(ii + 1);
                }
                adapterBase = new ArrayAdapter(getContext(), R.layout.support_simple_spinner_dropdown_item, arrayListBase);
                lvBaitap.setAdapter(adapterBase);

                // Shows the list panel that onItemClick hides again after a selection.
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.requestFocus();

            }
        });
        lvBaitap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int soBai = position + 1;
                exTDTD_V tsv = (exTDTD_V) arrayBaitapTDTD_V.get(position);
                ed_htk.setText(tsv.getHTK() + "");
                ed_vk.setText(tsv.getVK() + "");

                ed_pc0.setText(tsv.getPT0() + "");
                // Exercise distances are in nautical miles, so they are converted with the same
                // 1852 / 0.9144 factor when that field is set to yards.
                ed_d0.setText((dvYard1 ? tinhBT.LAMTRON(tsv.getD0() * 1852 / 0.9144, 100) : tsv.getD0()) + "");

                ed_pc1.setText(tsv.getPT1() + "");
                ed_d1.setText((dvYard2 ? tinhBT.LAMTRON(tsv.getD1() * 1852 / 0.9144, 100) : tsv.getD1()) + "");
                ed_vvd.setText(tsv.getVM() + "");

                // Must come after the setText calls above, because setting ed_vvd at the line
                // before fires the watcher that clears tieptuc. Without this, the calculate button
                // would open ws right after loading an exercise.
                tieptuc = true;
                scrollView.scrollTo(0, 0);
                linearLayout.setVisibility(View.INVISIBLE);
                // Empties the list after a choice. A new press of the exercise button fills it
                // again.
                arrayListBase.clear();
                adapterBase.notifyDataSetChanged();

                Toast.makeText(getContext(), getString(R.string.lblChonbaitap) + " " + (soBai), Toast.LENGTH_LONG).show();
            }
        });
        tinhBT.ImageTayTinh(imageButtonTinh);
        tinhBT.ImageTayReset(imageButtonReset);
        tinhBT.ImageTayBT(imageButtonBaitap);

        return view;
    }

    /**
     * Reads every field, runs the calculation, and either shows an alert or passes the results on.
     * Any exception thrown while reading or computing ends the method silently, with no
     * navigation.
     */
    private void TinhKQ() {
        try {
            double HTK = tinhBT.NhanDLv(ed_htk);
            // Only values above 360 are wrapped, and the field is rewritten with the result: 370
            // becomes 10, while exactly 360 and negative values pass unchanged.
            if (HTK > 360) {
                HTK = HTK % 360;
                ed_htk.setText(HTK + "");
            }
            double VM = tinhBT.NhanDLv(ed_vvd);
            double VK = tinhBT.NhanDLv(ed_vk);
            // The ×10 here is cancelled by the /10 at the call and at ArrData[7]. The net value is
            // the field in nautical miles, e.g. 6076.1155 yards → 60761.155 × 0.9144 / 1852 = 30 →
            // 3.0.
            double D0 = tinhBT.NhanDLv(ed_d0) * 10;
            if (dvYard1) D0 = (D0 * 0.9144) / 1852;
            double D1 = tinhBT.NhanDLv(ed_d1) * 10;
            if (dvYard2) D1 = (D1 * 0.9144) / 1852;
            double PT0 = tinhBT.NhanDLv(ed_pc0);
            if (PT0 > 360) {
                PT0 = PT0 % 360;
                ed_pc0.setText(PT0 + "");
            }
            double PT1 = tinhBT.NhanDLv(ed_pc1);
            if (PT1 > 360) {
                PT1 = PT1 % 360;
                ed_pc1.setText(PT1 + "");
            }

            // Results are read back from the tinhTdtd_v fields TDTD_V_kqH and TDTD_V_kqT after
            // this call, so this call must come first.
            tinhTdtd_v.TDTD_V(HTK, VK, PT0, D0/10, VM, PT1, D1 / 10);
            double kqH = tinhTdtd_v.TDTD_V_kqH;
            double kqT = tinhTdtd_v.TDTD_V_kqT;

            // Rounds to one decimal place: 12.345 × 10 = 123.45, which rounds to 123 and gives
            // 12.3.
            kqH = Math.round(kqH * 10.0) / 10.0;
            kqT = Math.round(kqT * 10.0) / 10.0;

            // A negative value in either result only opens a dialog titled with lblKetqua. Nothing
            // is passed on.
            if (kqH < 0 || kqT < 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.lblKetqua));
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                // Layout: [0] kqH, [1] kqT, [2] course, [3] own speed, [4] the ed_vvd speed, [5]
                // first bearing, [6] second bearing, [7] first distance in nm, [8] second distance
                // in nm.
                ArrData = new double[9];
                ArrData[0] = kqH;
                ArrData[1] = kqT;
                ArrData[2] = HTK;
                ArrData[3] = VK;
                ArrData[4] = VM;
                ArrData[5] = PT0;
                ArrData[6] = PT1;
                ArrData[7] = D0/10;
                ArrData[8] = D1/10;
                String zS = "Cu Tèo:";
                byBundleArr(zS, ArrData);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Wraps the title and array in a Bundle nested under BUNDLE in the Intent and starts tdtd_v_kq
     * with it.
     */
    private void byBundleArr(String tvED, double[] Mang) {
        Intent intent = new Intent(getContext(), tdtd_v_kq.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, tvED);
        bundle.putDoubleArray(DESCRIPTION, Mang);
        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);

    }

    /**
     * Installs the only text watcher in this fragment, and only on ed_vvd. The other fields do not
     * affect tieptuc.
     */
    private void xoaDLa() {
        ed_vvd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, whether typed or set in code.
                tieptuc = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

}
