/*
 * Turns a star's sextant altitude, typed in degrees, minutes and seconds, into a corrected
 * altitude and shows it in tvKQ as "Ho" plus an angle. onCreateView finds the fields, adds the
 * xoaKQ watchers and wires the checkbox, calculate and reset buttons. The calculate click checks
 * the altitude and temperature and calls tv.HIEUCHINH_DC_SAO; when checkBox is ticked, it also
 * adds tv.TDDC_ship divided by 60. The watchers and the calculate click share the tieptuc flag,
 * which starts true and turns false on any text change; after that, the click starts the ws
 * activity instead of calculating.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

public class StarsCorFragment extends Fragment {

    EditText edIC,edDCM, edOCdo, edOCph, edOCgi, edND, edAS, edHTT, edV, edT, edAC;
    LinearLayout linearLayout, linearLayout2;
    CheckBox checkBox;
    ImageButton imageButtonTinh, imageButtonReset;
    TextView tvKQ;
    Tv tv= new Tv();
    TinhToan tinh= new TinhToan();
    /**
     * tieptuc is only written by the xoaKQ watchers, and always to false.
     */
    boolean dichchuyen=false, tieptuc=true;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_stars_cor,container,false);
        edOCdo = v.findViewById(R.id.editTextHCDC_SAO2_OC_do);
        edOCph=v.findViewById(R.id.editTextHCDC_SAO2_OC_ph);
        edOCgi=v.findViewById(R.id.editTextHCDC_SAO2_OC_gi);
        edDCM = v.findViewById(R.id.editTextHCDC_SAO2_dcm);
        edIC = v.findViewById(R.id.editTextHCDC_SAO2_IC);
        edND = v.findViewById(R.id.editTextHCDC_SAO2_Nhietdo);
        edAS = v.findViewById(R.id.editTextHCDC_SAO2_Apsuat);
        checkBox = v.findViewById(R.id.checkBox_HCDC_SAO2);
        edHTT = v.findViewById(R.id.editTextHCDC_SAO2_HTT);
        edV = v.findViewById(R.id.editTextHCDC_SAO2_Vm);
        edT=v.findViewById(R.id.editTextHCDC_SAO2_Tm);
        edAC=v.findViewById(R.id.editTextHCDC_SAO2_AC);

        edOCdo.setSelectAllOnFocus(true);
        edOCph.setSelectAllOnFocus(true);
        edOCgi.setSelectAllOnFocus(true);
        edDCM.setSelectAllOnFocus(true);
        edIC.setSelectAllOnFocus(true);
        edND.setSelectAllOnFocus(true);
        edAS.setSelectAllOnFocus(true);
        edHTT.setSelectAllOnFocus(true);
        edV.setSelectAllOnFocus(true);
        edT.setSelectAllOnFocus(true);
        edAC.setSelectAllOnFocus(true);

        // Must run after every EditText above is found, because xoaKQ builds its array from these
        // fields; tvKQ and linearLayout2 can be found later because the watchers only use them
        // when text changes.
        xoaKQ();

        linearLayout=v.findViewById(R.id.LineHCDC_SAO2);
        linearLayout2=v.findViewById(R.id.LineHCDCSAO2);
        linearLayout.setVisibility(View.GONE);
        linearLayout2.setVisibility(View.GONE);
        imageButtonTinh=v.findViewById(R.id.imagebuttonHCDC_SAO2_calc);
        imageButtonReset=v.findViewById(R.id.imagebuttonHCDC_SAO2_reset);

        tvKQ=v.findViewById(R.id.textViewHCDC_SAO2_KQ);

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            // Ticking shows linearLayout; unticking hides it and clears edHTT, edV, edT and edAC,
            // the four fields read only when the box is ticked, which also fires their watchers.
            // The result row linearLayout2 is hidden either way.
            if (checkBox.isChecked()){
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.GONE);
            }
            else {
                edHTT.setText(""); edV.setText(""); edT.setText(""); edAC.setText("");
                linearLayout.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.GONE);
            }
            tvKQ.setText("");
            }
        });




        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs were edited: open the ws screen and leave instead of calculating
                if (!tieptuc)
                {
                    Intent intent2 = new Intent(getActivity(),ws.class);
                    startActivity(intent2);
                    getActivity().onBackPressed();
                }
                else{


                    // Any exception in this block, for example Double.parseDouble in NhanDL
                    // failing on text such as "1..2", is caught by the empty catch, so the click
                    // ends with no result and no message.
                    try {

                        // Sextant altitude: degrees + minutes/60 + seconds/3600
                        double doSextant=tinh.NhanDLv(edOCdo)+
                                tinh.NhanDLv(edOCph)/60 +
                                tinh.NhanDLv(edOCgi)/3600;
                        // Example: 45, 30 and 36 give 45 + 0.5 + 0.01 = 45.51. Only totals above
                        // 90 are rejected; anything at or below 90, negative values included, goes
                        // on.
                        if (doSextant>90){
                            AlertDialog.Builder alertdialog = new AlertDialog.Builder(getContext());
                            alertdialog.setTitle("Error in the sextant altitude");
                            alertdialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            alertdialog.show();
                        }
                        else {

                            // A non-numeric index correction is replaced by "0" and treated as
                            // zero rather than rejected. This setText, like the others in this
                            // click, fires an xoaKQ watcher, so tieptuc becomes false and the next
                            // click goes to ws.
                            if (!(tinh.isNumber(edIC.getText().toString()))){edIC.setText("0");}
                            double ic=tinh.NhanDLv(edIC);
                            double dcm=tinh.NhanDLv(edDCM);
                            // Temperature is the only input checked with isNumber before use; a
                            // bad value shows a dialog and skips the calculation entirely.
                            if (!(tinh.isNumber(edND.getText().toString()))){
                                AlertDialog.Builder alertdialog = new AlertDialog.Builder(getContext());
                                alertdialog.setTitle("Error in the value of temperature");
                                alertdialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                                alertdialog.show();
                            }
                            else{

                                double nhietdo=tinh.NhanDLv(edND);
                                double apsuat=tinh.NhanDLv(edAS);
                                double hc=tv.HIEUCHINH_DC_SAO(doSextant, dcm, ic, nhietdo, apsuat);
                                if (checkBox.isChecked()){
                                    double htt=tinh.NhanDLv(edHTT);
                                    // Values above 360 are reduced modulo 360 and written back, so
                                    // 370 becomes 10.0; exactly 360 or negative values are kept as
                                    // typed.
                                    if(htt>360){htt=htt%360; edHTT.setText(""+htt); }
                                    double Ac=tinh.NhanDLv(edAC);
                                    if(Ac>360){Ac=Ac%360; edAC.setText(""+Ac); }
                                    double vm=tinh.NhanDLv(edV);
                                    // edT is read through the local NhanDL rather than
                                    // tinh.NhanDLv. Its value is multiplied by 60 before it is
                                    // passed in, and the call's result is divided by 60 before it
                                    // is added; for example, edT = 2 passes 120.
                                    double t=NhanDL(edT);
                                    hc=hc+tv.TDDC_ship(htt, vm,Ac,t*60)/60;
                                }

                                // The result row is made visible only here, after a full
                                // calculation; the watchers and reset hide it again.
                                String s_kq=tinh.ToStringAngleA(hc);
                                linearLayout2.setVisibility(View.VISIBLE);
                                tvKQ.setText("Ho"+" "+s_kq);
                            }
                        }
                    }catch(Exception e){}
                }
            }
        });
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the fields fires their watchers, which clear tvKQ and set tieptuc to
                // false; checkBox and linearLayout keep their current state.
                edAS.setText("");edND.setText("");edOCdo.setText("");edOCph.setText("");
                edOCgi.setText("");edDCM.setText("");edIC.setText("");edHTT.setText("");
                edV.setText("");edT.setText("");edAC.setText("");linearLayout2.setVisibility(View.GONE);
            }
        });

        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);

        return v;

    }


    /**
     * An empty field is rewritten to "0" and returns 0. Any other text goes to Double.parseDouble,
     * which throws NumberFormatException for non-numbers; the calculate click's catch absorbs
     * that.
     */
    private double NhanDL(EditText a)
    {

        if(a.getText().toString().isEmpty())
        {
            a.setText("0");
            return 0;
        }
        else
        {
            double kq;
            kq=Double.parseDouble(a.getText().toString());
            return kq;
        }
    }

    // Any edit clears the shown result and blocks further calculation
    private void xoaKQ()
    {
        // All eleven input fields get their own watcher, and only onTextChanged acts.
        EditText[] arrEd =new EditText[]
                {
                        edAS,edND,edOCdo,edOCph,edOCgi,
                        edDCM,edIC,edHTT,edV,edT,edAC};
        for(EditText edInputTxt : arrEd)
        {
            edInputTxt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    tvKQ.setText("");
                    linearLayout2.setVisibility(View.GONE);
                    tieptuc=false;
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }
}
