/*
 * Reads date, time and position from the Globals application object, runs starCalculator's HO_DAMa
 * and then Hc_Ac_SAO for every star in arrayListSAO, and stores the results back into each dsSAO
 * row. A spinner lists the star names in list order; choosing one formats that row's AcSAO, HcSAO,
 * TSO, XKNs and XVSO values with calculator and shows the star's picture. All computation happens
 * once in onCreate; a selection only reads the stored rows.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class timsao extends AppCompatActivity {
    Spinner spinnerSAO;
    TextView tvTimeFormat_star, tvAC;
    ImageView imageView_star;
    /**
     * Holds both the star list and the result fields (TmxpT, AcsT, HcsT and so on) that each
     * calculation call leaves behind, so each value must be read right after the call that sets
     * it.
     */
    Tv starCalculator = new Tv();
    TinhToan calculator = new TinhToan();
    double vido, kinhdo, giothegioi;
    private int nam, thang, ngay, time_format;
    String[] tensao;
    private int vitriSAO;
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timsao);
        getSupportActionBar().setTitle(getString(R.string._TVtimsao));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTimeFormat_star= findViewById(R.id.textViewTimsao_TimeFormat_new);
        imageView_star = findViewById(R.id.Stars_Image_Find);
        tvAC = findViewById(R.id.textview_timsao_AC);
        Globals g2 = (Globals) getApplication();
        // These Globals values are strings; Integer.parseInt and Double.parseDouble throw
        // NumberFormatException if any is empty or not numeric, which would stop onCreate.
        ngay = Integer.parseInt(g2.getNgayBTSn());
        thang = Integer.parseInt(g2.getThangBTSn());
        nam = Integer.parseInt(g2.getNamBTSn());
        giothegioi = Double.parseDouble(g2.getTgBTS());
        vido = Double.parseDouble(g2.getVdBTS());
        kinhdo = Double.parseDouble(g2.getKdBTS());
        time_format = Integer.parseInt(g2.getTime_format());
        String strDate = (time_format == 0 ? getString(R.string.THIENVAN_GIOMUIb) : getString(R.string.THIENVAN_GIOMUIc)) + "\n"
                + g2.getStrToado() + "\n" + g2.getNgaygioQS();
        tvTimeFormat_star.setText(strDate);
        starCalculator.HO_DAMa(ngay, thang, nam, kinhdo, giothegioi);
        double Tm_xp = starCalculator.TmxpT;
        double Tg_xp = starCalculator.TgxpT;
        // The star list is built in Vietnamese only when the current locale language is vi,
        // otherwise in English; this must run before the loops that read arrayListSAO.
        if ("vi".equals(getResources().getConfiguration().locale.getLanguage())) {
            starCalculator.LAPDSSAO();
        }else {
            starCalculator.LAPDSSAO_ENG();
        }
        starCalculator.makeListStarsImage();
        for (int i = 0; i < starCalculator.arrayListSAO.size(); i++) {
            dsSAO starDS = new dsSAO();
            starDS = starCalculator.arrayListSAO.get(i);
            // Each call takes the star's stored TSO, DTSO, XVSO and DXVSO with the latitude, year
            // and Tm_xp; the setters below then overwrite XVSO and TSO with computed values, so a
            // second pass over the list would feed results back in as inputs.
            starCalculator.Hc_Ac_SAO(starDS.getTSO(), starDS.getDTSO(), starDS.getXVSO(), starDS.getDXVSO(), vido, nam, Tm_xp);
            starDS.setAcSAO(starCalculator.AcsT);
            starDS.setHcSAO(starCalculator.HcsT);
            starDS.setXVSO(starCalculator.XvsT);
            starDS.setTSO(starCalculator.TmsT);
            starDS.setXKNs(starCalculator.XKNsT);
        }
        // tensao[i] mirrors arrayListSAO.get(i), so a spinner position is also a list index.
        tensao = new String[58];
        spinnerSAO = findViewById(R.id.spin_Timsao);
        for (int i = 0; i < starCalculator.arrayListSAO.size(); i++) {
            dsSAO starDS = new dsSAO();
            starDS = starCalculator.arrayListSAO.get(i);
            tensao[i] = starDS.getTENSAO();
        }
        ArrayAdapter<String> adapterSpin = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, tensao);
        adapterSpin.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinnerSAO.setAdapter(adapterSpin);
        spinnerSAO.setSelection(0);
        spinnerSAO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                vitriSAO = position;
                dsSAO starDS = new dsSAO();
                starDS = starCalculator.arrayListSAO.get(vitriSAO);
                String stAC = calculator.ToStringAngleA(starDS.getAcSAO());
                String stHC = calculator.ToStringAngleA(starDS.getHcSAO());
                String stTS = calculator.ToStringAngleA(starDS.getTSO());
                String stXKN = calculator.ToStringAngleA(starDS.getXKNs());
                String stXV = calculator.ToStringLatDB(starDS.getXVSO());
                String stKQ = getString(R.string.lblPHUONGVItv)+" " + stAC + "\n"
                        + getString(R.string.lblDocao)+" " + stHC + "\n"+ getString(R.string.THIENVAN_GOCGIOa)+" " + stTS + "\n"
                        + getString(R.string.THIENVAN_XICHKINH)+" " + stXKN + "\n"+ getString(R.string.THIENVAN_XICHVIa)+" "+  stXV ;
                tvAC.setText(stKQ);
                // The picture is chosen by the int tachso returns for the star name, not by the
                // spinner position, so the names and the list_stars_images indices must agree.
                int sothutuSAO = calculator.tachso(starDS.getTENSAO());
                imageView_star.setImageResource(starCalculator.list_stars_images.get(sothutuSAO));

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
