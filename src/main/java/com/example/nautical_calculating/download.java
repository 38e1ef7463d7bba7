/*
 * Shows a fixed list of twenty downloadable documents and installers in a ListView, and when a row
 * is tapped, hands that row's web address to whatever app handles view intents. onCreate builds
 * the Vandong rows, attaches a CustomAdapterDownload and registers a click listener whose switch
 * maps each row position to one address; action_web does the hand-off. A row's title and its
 * address are linked only by position, so the order of the add calls and the case numbers must
 * stay in step.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class download extends AppCompatActivity {
    private int vitri = -1;
    private ArrayList<Vandong> arrayVandong ;
    private CustomAdapterDownload customAdapter;
    private ListView lvDL;
    /**
     * Passes the incoming context through LocaleHelper.onAttach before the activity is set up, so
     * later resource lookups such as the getString call in onCreate go through the context that
     * call returns.
     */
    @Override
    protected void attachBaseContext(final Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        // getSupportActionBar returns null when the activity's theme has no action bar, so these
        // two calls need a theme that supplies one.
        getSupportActionBar().setTitle(getString(R.string.lblDownload));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lvDL = (ListView) findViewById(R.id.lvDownload);
        // The list and the adapter are created before any rows are added, and every row is in
        // place before setAdapter runs further down.
        arrayVandong = new ArrayList<>();
        customAdapter = new CustomAdapterDownload(download.this
                , R.layout.row_item_download
                , arrayVandong);

        // Every row uses the same icon and only the title differs; the leading spaces are part of
        // each displayed title.
        Vandong VDL1 = new Vandong(R.drawable.download2, "   2019 Nautical Almanac");
        Vandong VDL2 = new Vandong(R.drawable.download2, "   2020 Nautical Almanac");
        Vandong VDL3 = new Vandong(R.drawable.download2, "   2021 Nautical Almanac");
        Vandong VDL4 = new Vandong(R.drawable.download2, "   2022 Nautical Almanac");
        Vandong VDL5 = new Vandong(R.drawable.download2, "   2023 Nautical Almanac");
        Vandong VDL6 = new Vandong(R.drawable.download2, "   2024 Nautical Almanac");
        Vandong VDL7 = new Vandong(R.drawable.download2, "   2025 Nautical Almanac");
        Vandong VDL8 = new Vandong(R.drawable.download2, "   MarCal_EN setup - Maritime and ENC. English version for Windows  ");
        Vandong VDL9 = new Vandong(R.drawable.download2, "   Maneuvering And Control");
        Vandong VDL10= new Vandong(R.drawable.download2, "   Radar Navigation And Maneuvering Board Manual");
        Vandong VDL11= new Vandong(R.drawable.download2, "   Short Guide To Celestial Navigation");
        Vandong VDL12= new Vandong(R.drawable.download2, "   Colregs-1972");
        Vandong VDL13= new Vandong(R.drawable.download2, "   Phân tích toán học và xử lý các thông tin hàng hải");
        Vandong VDL14= new Vandong(R.drawable.download2, "   Hàng hải tập 1");
        Vandong VDL15= new Vandong(R.drawable.download2, "   Hàng hải tập 2");
        Vandong VDL16= new Vandong(R.drawable.download2, "   Qui tắc tránh va quốc tế 1972");
        Vandong VDL17= new Vandong(R.drawable.download2, "   Hàng hải thiên văn tập 1");
        Vandong VDL18= new Vandong(R.drawable.download2, "   Thủy nghiệp tập 1");
        Vandong VDL19= new Vandong(R.drawable.download2, "   Thủy nghiệp tập 2");
        Vandong VDL20= new Vandong(R.drawable.download2, "   MarCal_VI setup-Hàng hải và Hải đồ điện tử.  Phiên bản tiếng Việt dùng cho Windows");

        // Add order fixes each row's position: VDL1 becomes position 0 and VDL20 becomes position
        // 19, and these are the keys the switch below uses.
        arrayVandong.add(VDL1);
        arrayVandong.add(VDL2);
        arrayVandong.add(VDL3);
        arrayVandong.add(VDL4);
        arrayVandong.add(VDL5);
        arrayVandong.add(VDL6);
        arrayVandong.add(VDL7);
        arrayVandong.add(VDL8);
        arrayVandong.add(VDL9);
        arrayVandong.add(VDL10);
        arrayVandong.add(VDL11);
        arrayVandong.add(VDL12);
        arrayVandong.add(VDL13);
        arrayVandong.add(VDL14);
        arrayVandong.add(VDL15);
        arrayVandong.add(VDL16);
        arrayVandong.add(VDL17);
        arrayVandong.add(VDL18);
        arrayVandong.add(VDL19);
        arrayVandong.add(VDL20);
        lvDL.setAdapter(customAdapter);
        lvDL.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each case number is a row position from the add order above. For example,
                // tapping the eighth row gives position 7 and opens the address in case 7, which
                // belongs to VDL8's installer. A position outside 0 to 19 matches no case and does
                // nothing. Inserting or reordering a row needs the same change here.
                switch (position) {
                    case 0: action_web("https://www.mediafire.com/file/avkvs3xfcmyq8c9/2019_Nautical_Almanac.pdf/file"); break;
                    case 1: action_web("https://www.mediafire.com/file/63s7xjfbweg96fs/2020_Nautical_Almanac.pdf/file"); break;
                    case 2: action_web("https://www.mediafire.com/file/3vai1h464iiwo86/2021_Nautical_Almanac.pdf/file"); break;
                    case 3: action_web("https://www.mediafire.com/file/4qm0y4mo68vte2x/2022_Nautical_Almanac.pdf/file"); break;
                    case 4: action_web("https://www.mediafire.com/file/jevczf2tamdaqsc/2023_Nautical_Almanac.pdf/file"); break;
                    case 5: action_web("https://www.mediafire.com/file/9f1t2e43gtoqf8s/2024_Nautical_Almanac.pdf/file"); break;
                    case 6: action_web("https://www.mediafire.com/file/is73wkgw0hb27cw/2025_Nautical_Almanac.pdf/file"); break;
                    case 7: action_web("https://www.mediafire.com/file/jvkily042e54a08/MarCal_EN_setup.rar/file"); break;
                    case 8: action_web("https://www.mediafire.com/file/wec8elbkj80pm0r/MANEUVERING_AND_CONTROL.pdf/file"); break;
                    case 9: action_web("https://www.mediafire.com/file/0uukfj2paxt0stk/RadarNavigationAndManeuveringBoardManual.pdf/file"); break;
                    case 10: action_web("https://www.mediafire.com/file/oe1wwm0e7tbqa7y/Short_Guide_To_Celestial_Navigation.pdf/file"); break;
                    case 11: action_web("http://www.mediafire.com/file/ejzhk0rmq9k890j/COLREG-1972.pdf/file"); break;
                    case 12: action_web("http://www.mediafire.com/file/seh2nc1bqvetrr3/Phan_tich_TH_va_XL_cac_TTHH.pdf/file"); break;
                    case 13: action_web("http://www.mediafire.com/file/ldv88vabbc65ljn/hang_hai_T1.pdf/file"); break;
                    case 14: action_web("http://www.mediafire.com/file/7eych87pjijf6ol/hang_hai_T2.pdf/file"); break;
                    case 15: action_web("http://www.mediafire.com/file/8ffuanbf7dy2nuj/Qui_tac_tranh_va_quoc_te_1972.pdf/file"); break;
                    case 16: action_web("https://www.mediafire.com/file/4tn965axi6f3krz/tvhh1.pdf/file"); break;
                    case 17: action_web("https://www.mediafire.com/file/b14uk11ropkjib3/thb1.pdf/file"); break;
                    case 18: action_web("https://www.mediafire.com/file/se4yfzzpm6ld3lf/thb2.pdf/file"); break;
                    case 19: action_web("https://www.mediafire.com/file/kssxy6pjpxmc5tk/MarCal_VI_setup.rar/file"); break;

                }
            }
        });
    }
    /**
     * Treats the up arrow in the action bar like the back key, and returns true to tell the
     * framework the navigation was handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * Wraps the text in an ACTION_VIEW intent and starts it, so the system picks a browser or
     * another app for the address. If startActivity throws, for instance when no app can handle
     * the intent, the catch block consumes the exception and the tap simply has no effect.
     */
    private void action_web(String link)
    {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(intent);
        } catch (Exception ex)
        {

        }

    }
}
