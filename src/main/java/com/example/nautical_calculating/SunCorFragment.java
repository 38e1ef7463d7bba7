/*
 * Computes a corrected altitude from a sextant reading and shows it in a result panel.
 * onCreateView finds seven input fields, a month spinner and a second spinner, then the calculate
 * button combines the sextant altitude (in degrees, minutes and seconds) with the IC, DCM,
 * temperature and AS values and a value from tv.RSUN. The spinner listeners keep HCDC_MT_Thang and
 * HCDC_MT_Mepdo current and hide any old result. xoaKQ attaches watchers that clear the result and
 * clear the tieptuc flag on any edit, and that flag decides whether the button calculates or opens
 * the ws activity.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

public class SunCorFragment extends Fragment {
    ImageButton imageButtonTinh, imageButtonReset;
    Spinner spinHCDC_MT_Thang, spinHCDC_MT_Mepdo;
    /**
     * Month number derived from the month spinner as position + 1; it becomes 0 if the spinner
     * reports nothing selected.
     */
    int  HCDC_MT_Thang;
    /**
     * Set to -1 for the first entry and 1 for the second, and to 0 when nothing is selected; it
     * stays 0 until the listener first fires.
     */
    int HCDC_MT_Mepdo =0 ;
    TextView tvKQ;
    Tv tv = new Tv();
    TinhToan tinh = new TinhToan();
    EditText edOCdo, edOCph, edOCgi, edDCM, edIC, edND, edAS;
    LinearLayout linearLayout;
    /**
     * Starts true, and the text watchers set it false on any edit; nothing in this class sets it
     * back to true.
     */
    boolean tieptuc = true;

    public SunCorFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_sun_cor, container, false);
        edOCdo = v.findViewById(R.id.editTextHCDC_MT2_OC_do);
        edOCph = v.findViewById(R.id.editTextHCDC_MT2_OC_ph);
        edOCgi = v.findViewById(R.id.editTextHCDC_MT2_OC_gi);
        edDCM =v.findViewById(R.id.editTextHCDC_MT2_dcm);
        edIC = v.findViewById(R.id.editTextHCDC_MT2_IC);
        edND =v.findViewById(R.id.editTextHCDC_MT2_Nhietdo);
        edAS =v.findViewById(R.id.editTextHCDC_MT2_Apsuat);
        edOCdo.setSelectAllOnFocus(true);
        edOCph.setSelectAllOnFocus(true);
        edOCgi.setSelectAllOnFocus(true);
        edDCM.setSelectAllOnFocus(true);
        edIC.setSelectAllOnFocus(true);
        edND.setSelectAllOnFocus(true);
        edAS.setSelectAllOnFocus(true);
        // Must run after the seven fields are assigned, because it registers watchers on them;
        // tvKQ and linearLayout are only read later, when a watcher fires.
        xoaKQ();
        linearLayout = v.findViewById(R.id.LineHCDCMT2);
        // The result panel stays hidden until a calculation succeeds.
        linearLayout.setVisibility(View.GONE);
        imageButtonTinh = v.findViewById(R.id.imagebuttonHCDC_MT2_calc);
        imageButtonReset = v.findViewById(R.id.imagebuttonHCDC_MT2_reset);
        spinHCDC_MT_Mepdo = v.findViewById(R.id.spinHCDC_MT2_Mepdo);
        spinHCDC_MT_Thang = v.findViewById(R.id.spinHCDC_MT2_THANG);
        tvKQ = v.findViewById(R.id.textViewHCDCMT2_KQ);
        //Thang
        ArrayAdapter adapter0 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, tv.arrTHANG);
        adapter0.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinHCDC_MT_Thang.setAdapter(adapter0);
        // Position 5 becomes HCDC_MT_Thang 6 once the listener applies position + 1.
        spinHCDC_MT_Thang.setSelection(5);
        //Mep do
        String[] MEPDO = getResources().getStringArray(R.array.MEPDO);
        ArrayAdapter adapter1 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, MEPDO);
        adapter1.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinHCDC_MT_Mepdo.setAdapter(adapter1);
        // Selecting the second entry makes HCDC_MT_Mepdo 1 when the listener first fires.
        spinHCDC_MT_Mepdo.setSelection(1);


        spinHCDC_MT_Mepdo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                linearLayout.setVisibility(View.GONE);
                // Any position other than 0 or 1 falls through the switch and keeps the previous
                // value.
                switch (pos){
                    case 0:
                        HCDC_MT_Mepdo = -1;
                        tvKQ.setText("");
                        break;
                    case 1:
                        HCDC_MT_Mepdo = 1;
                        tvKQ.setText("");
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                HCDC_MT_Mepdo = 0;
            }
        });


        spinHCDC_MT_Thang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Converts the zero-based position to a month number, for example position 0 gives
                // 1.
                HCDC_MT_Thang = pos+1;
                tvKQ.setText("");
                linearLayout.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                HCDC_MT_Thang = 0;

            }
        });

        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once any field has been edited, the button starts the ws activity and then
                // triggers back navigation on the host activity instead of calculating.
                if(tieptuc == false) {
                    Intent intent = new Intent(getActivity(), ws.class);
                    startActivity(intent);
                    getActivity().onBackPressed();
                }
                else {
                    // Any exception thrown in this block is swallowed, so the result text and
                    // panel are left unchanged.
                    try {
                        // Degrees, minutes and seconds are combined into decimal degrees; for
                        // example 45, 30 and 36 give 45 + 0.5 + 0.01 = 45.51.
                        double OC = tinh.NhanDLv(edOCdo) + tinh.NhanDLv(edOCph) / 60.0 + tinh.NhanDLv(edOCgi) / 3600.0;

                        // An altitude above 90 degrees is rejected with a dialog, and nothing is
                        // computed.
                        if (OC > 90) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setTitle("Error in the sextant altitude");
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            builder.show();
                        } else {
                            // A blank or non-numeric IC is replaced with 0 before it is read. This
                            // setText also fires the watcher, which sets tieptuc false.
                            if (!tinh.isNumber(edIC.getText().toString()))
                                edIC.setText("0");
                            double IC = tinh.NhanDLv(edIC);
                            double DCM = tinh.NhanDLv(edDCM);
                            // Only the temperature is validated here. DCM and AS are read without
                            // a number check.
                            if (!tinh.isNumber(edND.getText().toString())) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                builder.setTitle("Error in the value of temperature");
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                                builder.show();
                            } else {
                                double NDs = tinh.NhanDLv(edND);
                                double AS = tinh.NhanDLv(edAS);
                                // Rs depends on both the month number and the second spinner's -1,
                                // 1 or 0 value.
                                double Rs = tv.RSUN(HCDC_MT_Thang, HCDC_MT_Mepdo);
                                double kq = tv.HIEUCHINH_DC_MT(OC, DCM, IC, NDs, AS, Rs);
                                String temp = tinh.ToStringAngleA(kq);
                                tvKQ.setText("Ho " + temp);
                                // The panel is shown and given focus so that the new result is
                                // brought into view.
                                linearLayout.setVisibility(View.VISIBLE);
                                linearLayout.requestFocus();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        });



        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XoaDL();
            }
        });
        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);
        return v;
    }

    /**
     * Each setText("") fires the text watchers, so a reset also sets tieptuc false. Changing the
     * spinner selections re-runs their listeners, which also clear the result.
     */
    private void XoaDL(){
        edIC.setText("");edDCM.setText("");edND.setText("");edAS.setText("");
        edOCdo.setText("");edOCph.setText("");edOCgi.setText("");
        spinHCDC_MT_Thang.setSelection(0);spinHCDC_MT_Mepdo.setSelection(0);
        tvKQ.setText("");
        linearLayout.setVisibility(View.GONE);
    }


    private void xoaKQ(){
        EditText[] textViews = {edAS,edND,edOCdo, edOCph, edOCgi,edDCM,edIC};
        for (EditText textView : textViews) {
            textView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    tvKQ.setText("");
                    linearLayout.setVisibility(View.GONE);
                    // Any edit marks the inputs as changed, which switches the calculate button to
                    // its ws branch.
                    tieptuc = false;
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }


}
