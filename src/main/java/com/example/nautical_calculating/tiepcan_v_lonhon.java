/*
 * Collects six numeric inputs, normalizes them and runs the VD calculations in Vlon to decide
 * which of three follow-up results (P, Dmin, D) can be opened. A calculate press parses the fields
 * into the shared double fields and rejects Vm >= Vk or D1 >= D0 with a dialog. Otherwise it calls
 * Tiepcan_Vlon, then runs a second calculation for each flag that call raises, and a negative
 * result from that calculation disables the matching detail button. Each detail button reruns its
 * calculation on the stored fields and sends the rounded results and inputs to a result screen as
 * a double array in a Bundle. A list of 40 preset exercises can fill the fields, and two check
 * boxes switch D0 and D1 between yards and nautical miles. The tieptuc flag, cleared by any change
 * to ed_pcm, makes the next calculate press open ws instead.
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
import android.widget.Button;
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

import com.codesgood.views.JustifiedTextView;

import java.util.ArrayList;

public class tiepcan_v_lonhon extends AppCompatActivity {

    /**
     * tinh parses field text (NhanDLv), tests text (isNumber) and post-processes converted
     * distances (LAMTRON). Vlon exposes its results as fields, which the handlers read back right
     * after each call.
     */
    TinhToan tinh = new TinhToan();
    VD Vlon = new VD();

    EditText ed_vm;
    EditText ed_htk;
    EditText ed_vk;
    EditText ed_d0;
    EditText ed_D1;

    EditText ed_pcm;

    Button btnKhanang_P;
    Button btnKhanang_Dmin;
    Button btnKhanang_D;
    ImageButton imageButtonTinh;
    ImageButton imageButtonReset;
    ImageButton imageButtonBaitap;

    CheckBox checkBox1;
    CheckBox checkBox2;

    TextView tvD0;
    TextView tvD1;

    ScrollView scrollView;

    /**
     * Inputs as of the last calculate press. D0 and D1 are already converted to nautical miles
     * when their yard box is ticked, and Htk and PCM are reduced modulo 360 when above 360. The
     * detail buttons reuse these values instead of rereading the text fields.
     */
    double Vm;
    double Htk;
    double Vk;
    double D1;
    double D0;
    double PCM;

    LinearLayout linearLayout;

    JustifiedTextView JV_D;
    JustifiedTextView JV_Dmin;
    JustifiedTextView JV_P;

    /**
     * Payload for the result screens, built as a new array on each detail press; its length and
     * slot order depend on which button built it.
     */
    private double[] ArrData;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources for this screen are resolved through the context returned by
        // LocaleHelper.onAttach rather than the raw base context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiepcan_v_lonhon);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD13));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // khoitao must run first: it binds the views and assigns linearLayout, which the XoaKQ
        // watchers hide on every edit.
        khoitao();
        XoaKQ(ed_vm);
        XoaKQ(ed_htk);
        XoaKQ(ed_vk);
        XoaKQ(ed_d0);
        XoaKQ(ed_pcm);
        XoaKQ(ed_D1);

        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each setText here also fires the XoaKQ watcher. Clearing ed_pcm also fires the
                // xoaDLa watcher, so after a reset tieptuc is false and the next calculate press
                // opens ws.
                ed_vm.setText("");
                ed_htk.setText("");
                ed_vk.setText("");
                ed_d0.setText("");
                ed_pcm.setText("");
                ed_D1.setText("");
                linearLayout.setVisibility(View.INVISIBLE);
            }
        });

        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

           // tieptuc is false once ed_pcm has changed since the screen opened or an exercise was
           // last chosen. The press then starts ws and closes this screen with onBackPressed,
           // skipping the calculation.
           if(tieptuc == false)
           {
               Intent ComActivityIntent = new Intent(tiepcan_v_lonhon.this, ws.class);
               startActivity(ComActivityIntent);
               onBackPressed();
               return ;
           }
           try{

            Vm = tinh.NhanDLv(ed_vm);
            Htk = tinh.NhanDLv(ed_htk);
               // Example: 370 becomes 10 and is written back to the field; exactly 360 is kept as
               // it is.
               if(Htk>360){
                   Htk =Htk%360;
                   ed_htk.setText(""+Htk);
               }
            Vk = tinh.NhanDLv(ed_vk);

            D0 = tinh.NhanDLv(ed_d0);
               // Yard input is turned into nautical miles, e.g. 4050.74 * 0.9144 / 1852 ≈ 2.0; the
               // field text keeps showing yards.
               if(dvYard1 == true)
               { D0 = ((D0*0.9144)/1852);
               }

               D1 = tinh.NhanDLv(ed_D1);
               if(dvYard2 == true)
               { D1 = ((D1*0.9144)/1852);
               }

            PCM = tinh.NhanDLv(ed_pcm);
               // Writing the reduced value back into ed_pcm fires the xoaDLa watcher, so tieptuc
               // turns false and the next calculate press opens ws.
               if(PCM>360){
                   PCM =PCM%360;
                   ed_pcm.setText(""+PCM);
               }

            // The calculations run only when Vm is below Vk and D1 below D0. Otherwise a dialog
            // with just the result title and an OK button appears, and this press does not make
            // the result panel visible.
            if(Vm>=Vk || D1>=D0)
            {
                AlertDialog.Builder myalert = new AlertDialog.Builder(tiepcan_v_lonhon.this);
                myalert.setTitle(getString(R.string.lblKetqua));
                myalert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.cancel();
                    }
                });
                myalert.show();
            }
            else {

                // Tiepcan_Vlon takes (Htk, Vk, Vm, PCM, D0, D1), while the follow-up calls take
                // their arguments in other orders, so keep each call's order as written. The TC_P,
                // TC_Dmin and TC_D flags are read only after this call.
                Vlon.Tiepcan_Vlon(Htk,Vk,Vm,PCM,D0,D1);


                // The three blocks follow one rule. A false flag, or a true flag whose follow-up
                // result is negative in either field, shows the string with the "a" suffix and
                // disables the detail button. Otherwise the plain string is shown and the button
                // is enabled.
                if (Vlon.TC_P) {

                    Vlon.TDKC_PCKD(Htk,Vk,PCM,D0,Vm,D1);
                    if (Vlon.TDKC_PVKD_kqH < 0 || Vlon.TDKC_PVKD_kqT<0 ) {
                        JV_P.setText(getString(R.string.Yeucau_KNtiepcan1a));
                        btnKhanang_P.setEnabled(false); }
                    else {
                        JV_P.setText(getString(R.string.Yeucau_KNtiepcan1));
                        btnKhanang_P.setEnabled(true); }
                }
                else {
                    JV_P.setText(getString(R.string.Yeucau_KNtiepcan1a));
                    btnKhanang_P.setEnabled(false); }


                if (Vlon.TC_Dmin) {

                    Vlon.Tiepcan_Dmin(Htk,Vk,PCM,D0,Vm);
                    if (Vlon.Tiepcan_Dmin_KQ_Htm < 0 || Vlon.Tiepcan_Dmin_KQ_Tm<0) {
                        JV_Dmin.setText(getString(R.string.Yeucau_KNtiepcan2a));
                        btnKhanang_Dmin.setEnabled(false); }
                    else { JV_Dmin.setText(getString(R.string.Yeucau_KNtiepcan2));
                        btnKhanang_Dmin.setEnabled(true); }
                }
                else { JV_Dmin.setText(getString(R.string.Yeucau_KNtiepcan2a));
                    btnKhanang_Dmin.setEnabled(false); }


                if (Vlon.TC_D) {

                    Vlon.TDKC_Tmin(Htk,Vk,PCM,D0,Vm,D1);
                    if (Vlon.TDKC_Tmin_kqH < 0 || Vlon.TDKC_Tmin_kqT<0) {
                        JV_D.setText(getString(R.string.Yeucau_KNtiepcan3a));
                        btnKhanang_D.setEnabled(false); }
                    else { JV_D.setText(getString(R.string.Yeucau_KNtiepcan3));
                        btnKhanang_D.setEnabled(true); }
                }
                else {  JV_D.setText(getString(R.string.Yeucau_KNtiepcan3a));
                    btnKhanang_D.setEnabled(false); }

                // The panel is shown, focused and scrolled to its top edge so the three verdicts
                // are in view.
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.requestFocus();
                scrollView.scrollTo(0,linearLayout.getTop());

               }

           } catch(Exception e){ }
            }
        });

        //------------bai tap---------------------

        imageButtonBaitap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

        // A fresh list is built on every press, so exercises never pile up; the result panel is
        // hidden while choosing.
        arrayBaitapTDKC_PVKD = new ArrayList<>();
        linearLayout.setVisibility(View.INVISIBLE);

               // Six parallel arrays of 40 values each give one exercise per index. The local
               // arrays D0 and PCM shadow the fields of the same names only inside this method.
               double [] HTK = {280, 140, 165,135, 330, 180, 20, 330, 330, 220,10, 335, 260, 300, 50,
                                40, 310, 55, 65, 66, 300, 270, 160, 155, 340, 330, 350, 195, 5, 205, 20, 35,
                                40, 20, 60, 80, 100, 90, 110, 90};

               double [] VK = {24, 18, 21, 18, 9, 8, 10, 21, 9, 15, 21, 24, 12, 15, 12, 15,
                                9, 12, 9, 15, 20, 18, 24, 18, 12, 18, 15, 9, 18, 18, 15, 9,
                                24, 15, 18, 15, 20, 15, 15, 18};

               double [] D0 = {10,20,30,40,50,60,70,80,90,100,110,120,130,140,150,160,170,180,190,200,
                               10,20,30,40,50,60,70,80,90,100,110,120,130,140,150,160,170,180,190,200};

               double [] PCM = {8, 10, 7, 10, 9, 6, 6, 11, 10, 11, 10, 10, 7, 8, 8, 11,
                                10, 6, 7.5, 11, 8.5, 8, 8, 6, 10, 10, 9, 6, 12, 8, 8, 5,
                                6, 7, 4, 9, 5, 10, 9, 8};

               double [] VM = {5, 5, 3, 6, 3.5, 3, 3, 6, 4.5, 6, 5, 4.5, 2.5, 3.5, 4, 4,
                                6, 2, 2, 3.5, 3.5, 3, 4, 3, 3, 3, 2, 2, 2, 3, 2.5, 1,
                                3, 4, 1, 3, 3, 4, 3.2, 3};

               double [] D1 = {20, 12, 18, 15, 7, 7, 9, 18, 8, 12, 20, 16, 10, 9, 10,
                                12, 6, 10, 8,10, 19, 16, 18, 17, 11, 14, 12, 6, 12, 14, 11, 7,
                                18, 12, 12, 11, 18, 10, 12, 15};

                exTDKC_PVKD[] arr_baitapVlon = new exTDKC_PVKD[40];

                for (int i = 0; i < arr_baitapVlon.length; i++)
                {
                    // The constructor order is (HTK, VK, D0, PCM, VM, D1), unlike the calculation
                    // calls.
                    arr_baitapVlon[i] = new exTDKC_PVKD( HTK[i], VK[i], D0[i], PCM[i], VM[i], D1[i] );
                    arrayBaitapTDKC_PVKD.add(arr_baitapVlon[i]);
                }
                // The list shows only the numbers 1 to 40; a tapped position maps straight back to
                // arrayBaitapTDKC_PVKD by index.
                arrayListBase = new ArrayList();
                for (int i = 0; i < arrayBaitapTDKC_PVKD.size(); i++) { arrayListBase.add(i+1); }

                adapterBase = new ArrayAdapter(tiepcan_v_lonhon.this , R.layout.support_simple_spinner_dropdown_item, arrayListBase);
                lvBaitap.setAdapter(adapterBase);
                linearLayoutBT.setVisibility(View.VISIBLE);
                linearLayoutBT.requestFocus();

            }
        });

        lvBaitap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                int store;
                store = position+1;
                // position indexes arrayBaitapTDKC_PVKD directly; store is the 1-based number
                // shown in the list and in the toast.
                exTDKC_PVKD list = arrayBaitapTDKC_PVKD.get(position);

                ed_htk.setText(  "" +list.getHTK()  );
                ed_vk.setText(  "" +list.getVK()  );

                // The value from getPT0 fills ed_pcm, and this setText fires the xoaDLa watcher,
                // which sets tieptuc to false.
                ed_pcm.setText(  "" +list.getPT0()  );

                // The yard check boxes are not touched. D0 and D1 are in nautical miles and are
                // converted to yards where a box is ticked.
                ed_d0.setText(  "" +(dvYard1 ? tinh.LAMTRON(list.getD0()*1852/0.9144, 100) : list.getD0())  );
                ed_D1.setText(  "" +(dvYard2 ? tinh.LAMTRON(list.getD1()*1852/0.9144, 100) : list.getD1())  );
                ed_vm.setText(  "" +list.getVM()  );

                // Must come after the setText calls, because the ed_pcm write above has just made
                // tieptuc false. Placed earlier, the next calculate press would go to ws.
                tieptuc = true;
                scrollView.scrollTo(0,0);
                linearLayoutBT.setVisibility(View.INVISIBLE );


                // Emptying arrayListBase and notifying the adapter clears the visible list.
                // arrayBaitapTDKC_PVKD is kept, and the exercise button rebuilds both lists.
                arrayListBase.clear();
                adapterBase.notifyDataSetChanged();

             Toast.makeText(tiepcan_v_lonhon.this,  getString(R.string.lblChonbaitap)+ " "+store ,
                        Toast.LENGTH_LONG).show();
            }
        });
                                           //-------------khi bam vao nut chi tiet tinh toan khi chuyen doi vi tri

            btnKhanang_P.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try{
                    // Recomputes from the fields stored at the last calculate press, so field
                    // edits made since then are not used until calculate is pressed again.
                    Vlon.TDKC_PCKD(Htk,Vk,PCM,D0,Vm,D1);
                    if (Vlon.TDKC_PVKD_kqH < 0 || Vlon.TDKC_PVKD_kqT<0)
                    {
                        AlertDialog.Builder myalert = new AlertDialog.Builder(tiepcan_v_lonhon.this);
                        myalert.setTitle(getString(R.string.lblKetqua));
                        myalert.setPositiveButton("OK", new DialogInterface.OnClickListener()
                        {

                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.cancel();
                            }
                        });
                        myalert.show();
                    }
                    else {
                          // (double) casts the long from Math.round before the division, keeping
                          // two decimals: 3.14159 -> 314 -> 3.14.
                          double kqH = Vlon.TDKC_PVKD_kqH; kqH = (double) Math.round(kqH * 100)/100;
                          double kqT = Vlon.TDKC_PVKD_kqT; kqT = (double) Math.round(kqT * 100)/100;

                        // Slots: 0 kqH, 1 kqT, 2 Htk, 3 Vk, 4 Vm, 5 PCM, 6 D0, 7 D1, with D0 and
                        // D1 in nautical miles.
                        ArrData = new double[8];
                        ArrData[0] = kqH;
                        ArrData[1] = kqT;
                        ArrData[2] = Htk;
                        ArrData[3] = Vk;
                        ArrData[4] = Vm;
                        ArrData[5] = PCM;
                        ArrData[6] = D0;
                        ArrData[7] = D1;

                        byBundleArr_P("Cu T\u00e8o:", ArrData);
                    }
                    } catch(Exception e){ }
                }
            });


            btnKhanang_D.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try{
                    Vlon.TDKC_Tmin(Htk,Vk,PCM,D0,Vm,D1);
                    if (Vlon.TDKC_Tmin_kqH < 0 || Vlon.TDKC_Tmin_kqT<0)
                    {
                        AlertDialog.Builder myalert = new AlertDialog.Builder(tiepcan_v_lonhon.this);
                        myalert.setTitle(getString(R.string.lblKetqua));
                        myalert.setPositiveButton("OK", new DialogInterface.OnClickListener()
                        {

                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.cancel();
                            }
                        });
                        myalert.show();
                    }
                    else {

                           double kqH = Vlon.TDKC_Tmin_kqH;  kqH = (double) Math.round(kqH * 100)/100;
                           double kqT = Vlon.TDKC_Tmin_kqT;  kqT = (double) Math.round(kqT * 100)/100;
                           double kqP = Vlon.TDKC_Tmin_kqP;  kqP = (double) Math.round(kqP * 100)/100;

                        // Nine slots: 0 kqH, 1 kqT, 2 kqP, 3 Htk, 4 Vk, 5 PCM, 6 D0, 7 D1, 8 Vm.
                        // Vm sits last here, unlike in the P payload.
                        ArrData = new double[9];
                        ArrData[0] = kqH;
                        ArrData[1] = kqT;
                        ArrData[2] = kqP;
                        ArrData[3] = Htk;
                        ArrData[4] = Vk;
                        ArrData[5] = PCM;
                        ArrData[6] = D0;
                        ArrData[7] = D1;
                        ArrData[8] = Vm;

                        byBundleArr_D("Cu T\u00e8o:", ArrData);
                    }
                    } catch(Exception e){ }
                }
            });

            btnKhanang_Dmin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try{
                    // Tiepcan_Dmin takes no D1, so this result does not depend on the second
                    // distance field.
                    Vlon.Tiepcan_Dmin(Htk,Vk,PCM,D0,Vm);
                    if (Vlon.Tiepcan_Dmin_KQ_Htm < 0 || Vlon.Tiepcan_Dmin_KQ_Tm<0)
                    {
                        AlertDialog.Builder myalert = new AlertDialog.Builder(tiepcan_v_lonhon.this);
                        myalert.setTitle(getString(R.string.lblKetqua));
                        myalert.setPositiveButton("OK", new DialogInterface.OnClickListener()
                        {

                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.cancel();
                            }
                        });
                        myalert.show();
                    }
                    else {

                          // htm and tm keep one decimal (12.34 -> 123 -> 12.3). dmin is first
                          // divided by 10 and then keeps two decimals: 25.678 -> 2.5678 -> 2.57.
                          double htm = Vlon.Tiepcan_Dmin_KQ_Htm;  htm = (double) Math.round(htm * 10)/10;
                          double tm = Vlon.Tiepcan_Dmin_KQ_Tm;    tm = (double) Math.round(tm * 10)/10;
                          double dmin = Vlon.Tiepcan_Dmin_KQ_Dmin; dmin = dmin/10; dmin = (double) Math.round(dmin * 100)/100;

                        // Slots: 0 htm, 1 tm, 2 dmin, 3 Htk, 4 Vk, 5 PCM, 6 D0, 7 Vm, 8
                        // Tiepcan_Dmin_KQ_PCM, the last one taken from Vlon without rounding.
                        ArrData = new double[9];
                        ArrData[0] = htm;
                        ArrData[1] = tm;
                        ArrData[2] = dmin;
                        ArrData[3] = Htk;
                        ArrData[4] = Vk;
                        ArrData[5] = PCM;
                        ArrData[6] = D0;
                        ArrData[7] = Vm;
                        ArrData[8] = Vlon.Tiepcan_Dmin_KQ_PCM;

                        byBundleArr_Dmin("Cu T\u00e8o:", ArrData);

                    }
                    } catch(Exception e){ }
                }
            });

    }

    /**
     * The three byBundleArr methods differ only in their target screen. Each puts the title under
     * TITLE and the array under DESCRIPTION in an inner Bundle stored as the BUNDLE extra, so a
     * receiver unwraps the BUNDLE extra first.
     */
    private void byBundleArr_Dmin(String kh_vtinh, double[] arrData) {

        Intent intent = new Intent(this, tiepcan_dmin_kq.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, kh_vtinh);
        bundle.putDoubleArray(DESCRIPTION, arrData);
        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);
    }

    public static final String BUNDLE     = "bundle";
    public static final String TITLE      = "title";
    public static final String DESCRIPTION= "description";
    private void byBundleArr_D(String kh_vtinh, double[] arrData) {

        Intent intent = new Intent(this, tdkc_tmin_kq.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, kh_vtinh);
        bundle.putDoubleArray(DESCRIPTION, arrData);
        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);
    }

    private void byBundleArr_P(String kh_vtinh, double[] arrData) {

        Intent intent = new Intent(this, tdkc_ptkd_kq.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, kh_vtinh);
        bundle.putDoubleArray(DESCRIPTION, arrData);
        intent.putExtra(BUNDLE, bundle);
        startActivity(intent);
    }

    /**
     * Any text change in the given field hides the result panel, so verdicts from older inputs are
     * not left on screen beside edited values.
     */
    private void XoaKQ(EditText editText1)   {

               editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                linearLayout.setVisibility(View.INVISIBLE);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        }); }

    /**
     * True while the matching box is ticked, meaning the field holds yards. The calculate press
     * and the exercise loader read these flags to convert.
     */
    Boolean   dvYard1 = false;
    Boolean   dvYard2 = false;

    /**
     * Binds every view, hides the result and exercise panels until needed and wires the unit
     * boxes. xoaDLa is called here so the ed_pcm watcher exists from the start.
     */
    private void khoitao() {

        ed_vm = (EditText)findViewById(R.id.editTextKNtiepcan_Vm);
        ed_htk = (EditText)findViewById(R.id.editTextKNtiepcan_HTK);
        ed_vk = (EditText)findViewById(R.id.editTextKNtiepcan_Vk);
        ed_d0 = (EditText)findViewById(R.id.editTextKNtiepcan_D0);
        ed_pcm = (EditText)findViewById(R.id.editTextKNtiepcan_PCM);
        ed_D1 = (EditText)findViewById(R.id.editTextKNtiepcan_D1);
        btnKhanang_P = (Button)findViewById(R.id.button_khanang_P);
        btnKhanang_Dmin = (Button)findViewById(R.id.button_khanang_Dmin);
        btnKhanang_D = (Button)findViewById(R.id.button_khanang_D);
        imageButtonTinh =  (ImageButton)findViewById(R.id.imagebuttonKNtiepcan_calc);
        imageButtonReset = (ImageButton)findViewById(R.id.imagebuttonKNtiepcan_reset);
        imageButtonBaitap = (ImageButton)findViewById(R.id.imagebutton_Vlon_baitap);


        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);
        tinh. ImageTayBT(imageButtonBaitap);
        scrollView = (ScrollView)findViewById(R.id.SCR_KNtiepcan);

        checkBox1 = (CheckBox) findViewById(R.id.checkBox_KNtiepcan_yards1);
        checkBox2 = (CheckBox) findViewById(R.id.checkBox_KNtiepcan_yards2);

        tvD0 = (TextView) findViewById(R.id.textViewKNtiepcan_D0);
        tvD1 = (TextView) findViewById(R.id.textViewKNtiepcan_D1);

        linearLayout = (LinearLayout) findViewById(R.id.LineKETQUA_TC);
        linearLayout.setVisibility(View.INVISIBLE);

        linearLayoutBT = (LinearLayout) findViewById(R.id.lineDanhsachBT_Vlon);
        linearLayoutBT.setVisibility(View.INVISIBLE);

        lvBaitap = (ListView) findViewById(R.id.lv_Vlon_bt);
        scrollView = (ScrollView)findViewById(R.id.SCR_KNtiepcan);

        JV_P = (JustifiedTextView) findViewById(R.id.JTV_Tiepcan_P);
        JV_Dmin = (JustifiedTextView) findViewById(R.id.JTV_Tiepcan_Dmin);
        JV_D = (JustifiedTextView) findViewById(R.id.JTV_Tiepcan_D);

        // Focusing a field selects all its text, so typing replaces the old value.
        ed_vm.setSelectAllOnFocus(true);
        ed_htk.setSelectAllOnFocus(true);
        ed_vk.setSelectAllOnFocus(true);
        ed_d0.setSelectAllOnFocus(true);
        ed_pcm.setSelectAllOnFocus(true);
        ed_D1.setSelectAllOnFocus(true);

        xoaDLa();

        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking converts the current text from nautical miles to yards: 2 * 1852 /
                // 0.9144 ≈ 4050.74, then passed through LAMTRON with 100. The flag and the label
                // change even when the text is not a number, and then the text is left untouched.
                if (checkBox1.isChecked()== true)
                {
                    dvYard1 = true;
                    tvD0.setText(getResources().getString(R.string.lblCulydoY));
                    if ( tinh.isNumber(ed_d0.getText().toString()) ) {
                        double store =  ( ( Double.parseDouble(ed_d0.getText().toString()) *1852)/0.9144 );
                        store = tinh.LAMTRON(store, 100);
                        ed_d0.setText( "" +store );
                    }
                }
                else {
                    // Unticking converts back the same way, e.g. 4050.74 * 0.9144 / 1852 ≈ 2.0.
                    dvYard1 = false;
                    tvD0.setText(getResources().getString(R.string._HAILY));
                    if ( tinh.isNumber(ed_d0.getText().toString()) ) {
                        double store = ( ( Double.parseDouble(ed_d0.getText().toString()) *0.9144)/1852 );
                        store = tinh.LAMTRON(store, 100);
                        ed_d0.setText( "" +store );
                    }
                }
            }
        });


        // Same handling for ed_D1, tvD1 and dvYard2, independent of the first box, so D0 and D1
        // may be in different units.
        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox2.isChecked()== true)
                {
                    dvYard2 = true;
                    tvD1.setText(getResources().getString(R.string.lblCulydoY));
                    if ( tinh.isNumber(ed_D1.getText().toString()) ) {
                        double store = ( ( Double.parseDouble(ed_D1.getText().toString()) *1852)/0.9144 );
                        store = tinh.LAMTRON(store, 100);
                        ed_D1.setText( "" +store );
                    }
                }
                else {
                    dvYard2 = false;
                    tvD1.setText(getResources().getString(R.string._HAILY));
                    if ( tinh.isNumber(ed_D1.getText().toString()) ) {
                        double store = ( ( Double.parseDouble(ed_D1.getText().toString()) *0.9144)/1852 );
                        store = tinh.LAMTRON(store, 100);
                        ed_D1.setText( "" +store );
                    }
                }
            }
        });

    }

    /**
     * Exercise objects behind the list, in list order; null until the exercise button is first
     * pressed.
     */
    private ArrayList<exTDKC_PVKD> arrayBaitapTDKC_PVKD;

    private ListView  lvBaitap;

    ArrayAdapter adapterBase; 
    ArrayList arrayListBase ;   //ds mang sy truc
    
    /**
     * Holds the exercise list; the exercise button makes it visible and choosing an item hides it
     * again.
     */
    LinearLayout linearLayoutBT;

    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }

    /**
     * Starts true, so calculating works until ed_pcm changes; only choosing an exercise sets it
     * back to true.
     */
    boolean tieptuc = true;
    private void xoaDLa()  {  // editing the bearing makes the next calculation open ws instead

        ed_pcm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires for typing and for every setText on ed_pcm, including reset, PCM
                // normalization and exercise loading.
                tieptuc = false;
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        }); }
}
