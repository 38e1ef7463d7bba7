/*
 * Filters a star list by computed altitude and, optionally, azimuth, then shows the matches in a
 * list. onCreate loads date, time and position from the Globals application object through
 * setDataByBundleArr. Each press of the filter button checks the ranges, asks Tv for values for
 * that date, builds the star list for the current language, and computes each star's altitude and
 * azimuth. Stars inside the ranges are copied into arrayListSAO2 and, when the checkbox is ticked,
 * arrayListSAO3. The list is hidden whenever the checkbox or a range field changes, so the list
 * the item click handler picks by checkbox state is the one on screen.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public  class locsao extends AppCompatActivity {

    EditText edMinH, edMaxH;

    EditText edMinP, edMaxP;
    CheckBox cb;

    ListView lvSAO;

    Button btnLoc;

    /**
     * Observation inputs filled once by setDataByBundleArr; ngay, thang and nam are held as
     * doubles but cast back to int when passed to Tv.
     */
    double ngay,thang,nam,giothegioi,vido,kinhdo;

    /**
     * Shared calculator: each filter run reads results back from public fields of tv and from
     * tv.arrayListSAO.
     */
    Tv tv = new Tv();

    TinhToan tinh = new TinhToan();
    /**
     * Stars passing the altitude filter; rebuilt on every filter press.
     */
    private ArrayList<dsSAO> arrayListSAO2;
    /**
     * Subset of arrayListSAO2 that is also within the azimuth range; only built while the checkbox
     * is ticked, so it stays null until the first such run.
     */
    private ArrayList<dsSAO> arrayListSAO3;
    private CustomAdapterSAO customAdapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Passes the base context through LocaleHelper.onAttach before attaching it, so resources
        // looked up later come from the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locsao);

        getSupportActionBar().setTitle(getString(R.string._TVDanhsachsao));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        edMinH = (EditText) findViewById(R.id.editTextMinH);
        edMaxH = (EditText) findViewById(R.id.editTextMaxH);

        edMinP = (EditText) findViewById(R.id.editTextMinP);
        edMaxP = (EditText) findViewById(R.id.editTextMaxP);

        cb = (CheckBox) findViewById(R.id.checkBox_StarsAc);

        edMinH.setSelectAllOnFocus(true);
        edMaxH.setSelectAllOnFocus(true);

        edMinP.setSelectAllOnFocus(true);
        edMaxP.setSelectAllOnFocus(true);

         // Attaches the watchers before lvSAO is looked up; this works because the callbacks read
         // the field only when text changes later.
         xoaDL();

        lvSAO = (ListView) findViewById(R.id.lvDanhsachSAOs_loc);

        btnLoc = (Button) findViewById(R.id.button_locsao);

        final Globals g = (Globals) getApplication();


        // Azimuth fields are editable only while the checkbox is ticked; any toggle hides the
        // current list because it was filtered under the other setting.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            if(cb.isChecked()){
                edMinP.setEnabled(true);
                edMaxP.setEnabled(true);

            }else{
                edMinP.setEnabled(false);
                edMaxP.setEnabled(false);

            }
                lvSAO.setVisibility(View.GONE);
            }
        });

        // Must run before any filter press, since the click handler reads ngay, thang, nam,
        // giothegioi, vido and kinhdo.
        setDataByBundleArr();

        btnLoc.setOnClickListener(new View.OnClickListener() {

            // Fields of the listener, so with the checkbox unticked minP and maxP keep their last
            // values (0 before any azimuth run) and still feed min and max below.
            double minP,maxP;
            double minH,maxH;
            @Override
            public void onClick(View view) {

                // Altitudes above 75 are clamped and written back to the field, e.g. entering 80
                // becomes 75.0; lower values are left unchanged.
                minH = tinh.NhanDLv(edMinH);
                if(minH>75){
                    minH = 75;
                    edMinH.setText(""+minH);
                }
                maxH =tinh.NhanDLv(edMaxH);
                if(maxH>75){
                    maxH = 75;
                    edMaxH.setText(""+maxH);
                }
                // Empty or reversed altitude ranges stop the run with an error dialog, e.g. min 30
                // with max 30 is rejected.
                if(minH >= maxH){
                    AlertDialog.Builder builder = new AlertDialog.Builder(locsao.this);
                    builder.setTitle("Error in value of altitude");

                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.cancel();
                        }
                    });

                    AlertDialog dialog = builder.show();
                    return;
                }


                if(cb.isChecked()) {

                    minP = tinh.NhanDLv(edMinP);
                    maxP = tinh.NhanDLv(edMaxP);


                    // Azimuths above 360 wrap by modulo and are written back, e.g. 400 becomes
                    // 40.0; exactly 360 is kept as is.
                    if(minP>360){
                        minP = minP%360;
                        edMinP.setText(""+minP);
                    }

                    if(maxP>360){
                        maxP = maxP%360;
                        edMaxP.setText(""+maxP);
                    }

                    // Only equal bounds are rejected; bounds in either order are accepted because
                    // min and max are sorted below.
                    if(minP==maxP){

                        AlertDialog.Builder builder = new AlertDialog.Builder(locsao.this);
                        builder.setTitle("Error in value of azimuth");

                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.cancel();
                            }
                        });

                        AlertDialog dialog = builder.show();
                       return;

                    }
                }


                int intNam = (int)nam;
                // Computes date-dependent values for the given day, month, year, longitude and
                // universal time; TmxpT is read back and passed to each star's calculation.
                tv.HO_DAMa((int) ngay, (int) thang, intNam, kinhdo, giothegioi);

                double TmxpT = tv.TmxpT;

                double TgxpT = tv.TgxpT;

                // The list builder is chosen by the current locale language: Vietnamese uses
                // LAPDSSAO and every other language LAPDSSAO_ENG, after which tv.arrayListSAO is
                // read.
                if ("vi".equals(getResources().getConfiguration().locale.getLanguage())){

                    tv.LAPDSSAO();
                }else{
                    tv.LAPDSSAO_ENG();
                }

                // The azimuth range is the closed interval between the two bounds in whichever
                // order they were typed, e.g. 300 and 20 keep azimuths from 20 to 300, not the arc
                // through 0.
                double max = Math.max(minP,maxP);
                double min = Math.min(minP,maxP);

                // Updates each star in tv.arrayListSAO in place with the values Hc_Ac_SAO leaves
                // in tv, so XVSO and TSO are replaced by computed values before filtering.
                for(int i = 0; i<tv.arrayListSAO.size();i++){
                    dsSAO sao = new dsSAO();
                    sao = tv.arrayListSAO.get(i);
                    tv.Hc_Ac_SAO(sao.getTSO(),sao.getDTSO(),sao.getXVSO(),sao.getDXVSO(),vido,intNam,TmxpT);
                    sao.setAcSAO(tv.AcsT);
                    sao.setHcSAO(tv.HcsT);
                    sao.setXVSO(tv.XvsT);
                    sao.setTSO(tv.TmsT);
                    sao.setXKNs(tv.XKNsT);

                }


                // Copies stars whose altitude is within minH to maxH inclusive into new dsSAO
                // objects, so the adapter's list holds different objects from tv.arrayListSAO.
                arrayListSAO2 = new ArrayList<>();
                //lọc chiều cao
                for(int i = 0; i<tv.arrayListSAO.size();i++){
                    dsSAO sao = new dsSAO();
                    sao = tv.arrayListSAO.get(i);
                if(sao.getHcSAO()>=minH && sao.getHcSAO()<=maxH) {
                    dsSAO detailIN = new dsSAO(sao.getTENSAO(),sao.getTSO(),sao.getDTSO(),sao.getXVSO(),sao.getDXVSO(),sao.getAcSAO(),sao.getHcSAO(),sao.getXKNs());
                    arrayListSAO2.add(detailIN);
                }
            }


            // The azimuth filter runs over the altitude-filtered list, so a star must pass both
            // ranges; the toast reports how many stars are in the list being shown.
            if(cb.isChecked()) {

                arrayListSAO3 = new ArrayList<>();
                //lọc azi góc
                for (int i = 0; i < arrayListSAO2.size(); i++) {
                    dsSAO sao = new dsSAO();
                    sao = arrayListSAO2.get(i);
                    if (sao.getAcSAO() >= min && sao.getAcSAO() <= max) {
                        dsSAO detailIN = new dsSAO(sao.getTENSAO(), sao.getTSO(), sao.getDTSO(), sao.getXVSO(), sao.getDXVSO(), sao.getAcSAO(), sao.getHcSAO(), sao.getXKNs());
                        arrayListSAO3.add(detailIN);
                    }
                }

                customAdapter = new CustomAdapterSAO(locsao.this, R.layout.row_item_sao, arrayListSAO3);
                // hiện số sao
                Toast.makeText(locsao.this, getString(R.string._TVtongsosao) + " " + arrayListSAO3.size(), Toast.LENGTH_LONG).show();

            }else {
                customAdapter = new CustomAdapterSAO(locsao.this, R.layout.row_item_sao, arrayListSAO2);
                // hiện số sao
                Toast.makeText(locsao.this, getString(R.string._TVtongsosao) + " " + arrayListSAO2.size(), Toast.LENGTH_LONG).show();


            }

                // Showing the list here is undone by any later edit of a range field or toggle of
                // the checkbox.
                lvSAO.setAdapter(customAdapter);

                lvSAO.setVisibility(View.VISIBLE);


            }
        });


        lvSAO.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Positions above 1 open the ws screen; positions 0 and 1 take the star from the
                // list that matches the checkbox state, pass tinh.tachso of its name to
                // g.setSttImage, then open StarsImage.
                if(i>1) {
                    Intent intent = new Intent(locsao.this, ws.class);
                    startActivity(intent);

                }else {
                    dsSAO sao = new dsSAO();

                   if(cb.isChecked()){
                       sao = arrayListSAO3.get(i);
                   }else{
                       sao = arrayListSAO2.get(i);
                   }

                    g.setSttImage(tinh.tachso(sao.getTENSAO()));

                    Intent intent = new Intent(locsao.this, StarsImage.class);
                    startActivity(intent);
                }
            }
        });


    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button.
        onBackPressed();
        return true;
    }



    /**
     * Parses the strings stored in Globals: day, month and year with Integer.parseInt, the rest
     * with Double.parseDouble, so a non-numeric value throws NumberFormatException during
     * onCreate.
     */
    private void setDataByBundleArr() {

        Globals g = (Globals) getApplication();

        ngay = Integer.parseInt(g.getNgayBTSn());
        thang = Integer.parseInt(g.getThangBTSn());//tháng
        nam = Integer.parseInt(g.getNamBTSn()); //năm
        giothegioi = Double.parseDouble(g.getTgBTS()); //giờ TG
        vido = Double.parseDouble(g.getVdBTS());
        kinhdo = Double.parseDouble(g.getKdBTS());

    }

    /**
     * Hides the list as soon as any of the four range fields changes, so a list computed from
     * earlier inputs is not left on screen while they are edited.
     */
    private void xoaDL() {

        EditText[] list ={edMaxH,edMinH,edMinP,edMaxP};
        for (EditText e: list) {

            e.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    lvSAO.setVisibility(View.GONE);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }

    }
}
