package com.example.nautical_calculating;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Map screen for lighthouses along the coast and offshore islands. Through OnMapReadyCallback it
 * receives the map, and through PopupMenu.OnMenuItemClickListener it receives menu choices.
 */
public class lighthouse_map extends AppCompatActivity implements OnMapReadyCallback, PopupMenu.OnMenuItemClickListener {

    TextView tvRegionOpption;

    List<LatLng> latLngs;
    List<Marker> markers;

    /**
     * Holds the lighthouses for the current region. Only LAPDSDEN_vn fills it, from the parallel
     * arrays below, and each call replaces it.
     */
    private ArrayList<dsLIGHTHOUSE> arrayListLIGHTHOUSE;
    ArrayList<String> arrNHANDANG, arrStringVitri, arrTENDEN;

    Globals g;

    /*
     * Builds the list of lighthouses for the selected region, with their names,
     * positions and light descriptions, and then calls makeLighthouses().
     */
    public void LAPDSDEN_vn() {

        // The label shows the same region option string that the checks below compare against.
        tvRegionOpption.setText(g.getRegionOption());

        // The names, latitudes, longitudes and light descriptions are parallel lists of 95 entries
        // each, so index i in every list is the same lighthouse. The region ranges further down
        // are hard-coded indices into this order. Inserting or removing an entry shifts every
        // later lighthouse into a different region unless those bounds are updated too. Names come
        // from string resources, so they follow the device language.
        String[] stringName = new String[]{
                getString(R.string.vinh_thuc),
                getString(R.string.dao_tran),
                getString(R.string.co_to),
                getString(R.string.ha_mai),
                getString(R.string.hon_bai),
                getString(R.string.long_chau),
                getString(R.string.ba_lat),
                getString(R.string.quat_lam),
                getString(R.string.hon_dau),
                getString(R.string.diem_dien),
                getString(R.string.bach_long_vi),
                getString(R.string.lach_giang),
                getString(R.string.lach_trao),
                getString(R.string.hon_me),
                getString(R.string.bien_son),
                getString(R.string.hon_mat),
                getString(R.string.cua_hoi),
                getString(R.string.cua_sot),
                getString(R.string.cua_nhuong),
                getString(R.string.mui_ron),
                getString(R.string.cua_ranh),
                getString(R.string.nhat_le),
                getString(R.string.mui_lay),
                getString(R.string.cua_tung),
                getString(R.string.con_co),
                getString(R.string.cua_viet),
                getString(R.string.thuan_an),
                getString(R.string.chan_may),
                getString(R.string.son_tra),
                getString(R.string.tien_sa),
                getString(R.string.quan_tuong),
                getString(R.string.tan_hiep),
                getString(R.string.cu_lao_cham),
                getString(R.string.cua_dai),
                getString(R.string.ky_ha),
                getString(R.string.van_ca),
                getString(R.string.ly_son),
                getString(R.string.cang_ly_son),
                getString(R.string.bai_can_ly_son),
                getString(R.string.sa_ky),
                getString(R.string.ba_lang_an),
                getString(R.string.sa_huynh),
                getString(R.string.hon_nuoc),
                getString(R.string.phuoc_mai),
                getString(R.string.cu_lao_xanh),
                getString(R.string.ganh_den),
                getString(R.string.dai_lanh),
                getString(R.string.hon_nua),
                getString(R.string.hon_do),
                getString(R.string.hon_lon),
                getString(R.string.mui_chut),
                getString(R.string.ba_ngoi),
                getString(R.string.hon_chut),
                getString(R.string.mui_dinh),
                getString(R.string.phan_thiet),
                getString(R.string.trieu_duong),
                getString(R.string.phu_quy),
                getString(R.string.phan_ri),
                getString(R.string.hon_hai),
                getString(R.string.da_rang),
                getString(R.string.da_lat),
                getString(R.string.da_tay),
                getString(R.string.an_bang),
                getString(R.string.tien_nu),
                getString(R.string.song_tu_tay),
                getString(R.string.truong_sa_lon),
                getString(R.string.son_ca),
                getString(R.string.sinh_ton),
                getString(R.string.nam_yet),
                getString(R.string.phuc_tan),
                getString(R.string.que_duong),
                getString(R.string.huyen_tran),
                getString(R.string.ba_ke),
                getString(R.string.vung_tau),
                getString(R.string.bay_canh),
                getString(R.string.ke_ga),
                getString(R.string.ba_kiem),
                getString(R.string.aval),
                getString(R.string.da_trang),
                getString(R.string.cua_tieu),
                getString(R.string.hon_khoai),
                getString(R.string.hon_chuoi),
                getString(R.string.tho_chu),
                getString(R.string.hon_kho),
                getString(R.string.duong_dong),
                getString(R.string.an_thoi),
                getString(R.string.hon_dam),
                getString(R.string.nam_du),
                getString(R.string.rach_gia),
                getString(R.string.hon_chong),
                getString(R.string.nui_nai),
                getString(R.string.bo_de),
                getString(R.string.ong_doc),
                getString(R.string.ho_tau),
                getString(R.string.ba_dong)
        };

        // Latitudes in decimal degrees north, in the same order as the names. For example,
        // 20.25666667 is 20° + 15/60 + 24/3600, which is 20° 15′ 24″.
        Double[] latitude = new Double[]{
                21.3962777778,
                21.2376944444,
                20.9992777778,
                20.71847222,
                20.73758333,
                20.6243333333,
                20.25666667,
                20.18372222,
                20.6664166667,
                20.55980556,
                20.1338333333,
                19.98672222,
                19.79013889,
                19.3688611111,
                19.33894444,
                18.79555556,
                18.76491667,
                18.468888889,
                18.26569444,
                18.1189166667,
                17.7011944444,
                17.4825833333,
                17.084,
                17.0198055556,
                17.15775,
                16.90194444,
                16.5700277778,
                16.3382778,
                16.21686111,
                16.1396666667,
                16.12230556,
                15.95833333,
                15.95611111,
                15.87655556,
                15.4820833333,
                15.423888888889,
                15.38655556,
                15.3805,
                15.3800555556,
                15.2079166667,
                15.2418333333,
                14.66772222,
                14.2490555556,
                13.76130556,
                13.6145,
                13.36397222,
                12.89655556,
                12.82805556,
                12.48136111,
                12.19430556,
                12.2106388889,
                11.88108333,
                11.78252778,
                11.36083333,
                10.9174722222,
                10.4998611111,
                10.5393055556,
                11.1649166667,
                9.9737222222,
                13.0910277778,
                8.6661944444,
                8.8450833333,
                7.8919166667,
                8.8711388889,
                11.4281944444,
                8.64066667,
                10.3739722222,
                9.88586111,
                10.17913889,
                8.1664166667,
                7.8193888889,
                8.0201666667,
                7.9363888889,
                10.3340555556,
                8.66652778,
                10.69516667,
                10.50775,
                10.4014444444,
                8.65755556,
                10.2257222222,
                8.42902778,
                8.9475,
                9.29283333,
                9.2972222222,
                10.21725,
                10.01183333,
                10.00136111,
                9.6788055556,
                10.00822222,
                10.1436388889,
                10.3658611111,
                8.7566944444,
                9.03877778,
                9.5310833333,
                9.6861111111
        };

        // Longitudes in decimal degrees east, in the same order as the names. Every value lies
        // between about 103° and 115°.
        Double[] longitude = new Double[]{
                108.0024722222,
                107.9632222222,
                107.7574444444,
                107.45455556,
                107.17902778,
                107.1551111111,
                106.59630556,
                106.36222222,
                106.8163888889,
                106.57763889,
                107.7259722222,
                106.18147222,
                105.92861111,
                105.9312777778,
                105.82533333,
                105.96191667,
                105.7591667,
                105.94122222,
                106.12247222,
                106.4307222222,
                106.491,
                106.6256111111,
                107.1141944444,
                107.1096666667,
                107.3384722222,
                107.19186111,
                107.6282222222,
                108.0172778,
                108.20555556,
                108.3220833333,
                108.21386111,
                108.50352778,
                108.53691667,
                108.3895,
                108.6914722222,
                108.7986944444,
                109.14183333,
                109.09575,
                109.1463611111,
                108.92375,
                108.9400277778,
                109.08105556,
                109.1925277778,
                109.25088889,
                109.35775,
                109.29411111,
                109.4570556,
                109.39316667,
                109.35961111,
                109.33411111,
                109.1999166667,
                109.20419444,
                109.22138889,
                109.01433333,
                108.1064444444,
                108.9531666667,
                108.9331944444,
                108.5640277778,
                109.0843611111,
                109.3266388889,
                111.6642222222,
                112.1952222222,
                112.9215277778,
                114.6807777778,
                114.3311666667,
                111.91733333,
                114.4814444444,
                114.33002778,
                114.36305556,
                110.5965277778,
                110.5009444444,
                110.6308888889,
                111.7180555556,
                107.0776944444,
                106.70591667,
                107.9915,
                107.50966667,
                107.014,
                106.60455556,
                106.863188889,
                104.83222222,
                104.52544444,
                103.47444444,
                103.4506388889,
                103.9563333333,
                104.01208333,
                104.03355556,
                104.3531666667,
                105.07658333,
                104.6011111111,
                104.4445,
                105.2227222222,
                104.81163889,
                106.3768333333,
                106.5760555556
        };

        // Each entry is a light characteristic: flash pattern, colour, period, height in metres
        // and range in nautical miles. The decimal mark is a comma. For example, "Fl(2+1) W 30s
        // 126,0m 20,7M" is a white group of 2 then 1 flashes repeating every 30 s, 126.0 m high,
        // visible for 20.7 nautical miles. The text is passed on as-is and is not parsed here.
        ArrayList<String> stringArrAnhSang = new ArrayList<>();
        stringArrAnhSang.add("Fl W 5s 84,5m 20,7M");
        stringArrAnhSang.add("Fl(4) W 30s 200,8m 20,7M");
        stringArrAnhSang.add("Fl(2+1) W 30s 126,0m 20,7M");
        stringArrAnhSang.add("Fl(3) W 30s 181,0m 20,7M");
        stringArrAnhSang.add("Fl(3+1) W 23s 45,1m 18,2M");
        stringArrAnhSang.add("Fl(3) W 30s 110,0m 21,6M");
        stringArrAnhSang.add("Fl(3+1) W 20s 36,6m 17,9M");
        stringArrAnhSang.add("Fl(3) W 10s 29,1m 17,8M");
        stringArrAnhSang.add("Fl(2) W 15s 63,5m 20,7M");
        stringArrAnhSang.add("Fl W 5s 26,5m 17,5M");
        stringArrAnhSang.add("Fl(2) W 10s 80,0m 20,0M");
        stringArrAnhSang.add("Fl(2+1) W 10s 29,8m 16,0M");
        stringArrAnhSang.add("Fl(2) W 10s 27,0m 15,0M");
        stringArrAnhSang.add("Fl(4) W 30s 154,0m 20,7M");
        stringArrAnhSang.add("Fl W 5s 33,5m 18,8M");
        stringArrAnhSang.add("Fl(2+1) W 30s 201,3m 20,6M");
        stringArrAnhSang.add("Fl(3) W 15s 28,2m 18,6M");
        stringArrAnhSang.add("Fl(2) W 6s 90,2m 19,0M");
        stringArrAnhSang.add("Fl W 4s 35,0m 19,6M");
        stringArrAnhSang.add("Fl(4) W 20s 205,0m 20,4M");
        stringArrAnhSang.add("Fl(3+1) W 16s 20,6m 18,8M");
        stringArrAnhSang.add("Fl(2+1) W 12s 35,5m 18,9M");
        stringArrAnhSang.add("Fl(2) W 10s 37,5m 18,0M");
        stringArrAnhSang.add("Fl(3+1) W 20s 44,0m 10,8M");
        stringArrAnhSang.add("Fl(3) W 15s 76,0m 22,1M");
        stringArrAnhSang.add("Fl(2) W 6s 22,4m 17,0M");
        stringArrAnhSang.add("Fl(3) W 10s 36,8m 18,5M");
        stringArrAnhSang.add("Fl W 5s 60,4m 17,9M");
        stringArrAnhSang.add("Fl(2+1) W 6s 238,4m 10,1M");
        stringArrAnhSang.add("Fl(2) W 10s 158,5m 23,0M");
        stringArrAnhSang.add("Fl W 3s 41,9m 17,8M");
        stringArrAnhSang.add("Fl W 10s 46,1m 10,8M");
        stringArrAnhSang.add("Fl(3+1) W 30s 139,5m 20,7M");
        stringArrAnhSang.add("Fl(4) W 15s 28,3m 20,7M");
        stringArrAnhSang.add("Fl(2+1) W 12s 29,4m 17,0M");
        stringArrAnhSang.add("Fl(3) W 10s 32,6m 16,0M");
        stringArrAnhSang.add("Fl W 5s 50,0m 21,5M");
        stringArrAnhSang.add("Fl(3) W 12s 14,6m 10,8M");
        stringArrAnhSang.add("Fl(3+1) W 15s 11,1m 10,8M");
        stringArrAnhSang.add("Fl(2) W 20s 14,6m 16,0M");
        stringArrAnhSang.add("Fl(2) W 6s 48,0m 18,3M");
        stringArrAnhSang.add("Fl(2) W 10s 87,1m 18,0M");
        stringArrAnhSang.add("Fl W 5s 62,5m 18,0M");
        stringArrAnhSang.add("Fl(2+1) W 15s 54,0m 18,0M");
        stringArrAnhSang.add("Fl(3+1) W 12s 119,0m 27,0M");
        stringArrAnhSang.add("Fl W 5s 22,5m 17,0M");
        stringArrAnhSang.add("Fl(3) W 16s 110,0m 16,0M");
        stringArrAnhSang.add("Fl(4) W 15s 87,5m 16,0M");
        stringArrAnhSang.add("Fl(2) W 10s 81,0m 12,0M");
        stringArrAnhSang.add("Fl(3) W 10s 102,0m 26,0M");
        stringArrAnhSang.add("Fl(2) W 7s 42,0m 9,0M");
        stringArrAnhSang.add("Fl(3+1) W 7s 89,5m 24,0M");
        stringArrAnhSang.add("Fl W 5s 58,0m 10,0M");
        stringArrAnhSang.add("Fl(2+1) W 20s 186,0m 26,0M");
        stringArrAnhSang.add("Fl(3) W 10s 15,0m 10,0M");
        stringArrAnhSang.add("Fl(2+1) W 10s 11,5m 10,0M");
        stringArrAnhSang.add("Fl(2) W 15s 124,0m 20,0M");
        stringArrAnhSang.add("Fl(4) W 10s 19,2m 11,0M");
        stringArrAnhSang.add("Fl(2+1) W 10s 122,0m 20,0M");
        stringArrAnhSang.add("Fl(2) W 6s 20,5m 12,0M");
        stringArrAnhSang.add("Fl W 5s 40.0m 18,0M");
        stringArrAnhSang.add("Fl(3) W 10s 22,0m 16,0M");
        stringArrAnhSang.add("Fl(2) W 10s 22,2m 15,0M");
        stringArrAnhSang.add("Fl(2+1) W 10s 20,5m 15,0M");
        stringArrAnhSang.add("Fl W 15s 36,0m 21,0M");
        stringArrAnhSang.add("Fl W 10s 25,0m 18,5M");
        stringArrAnhSang.add("Fl(2) W 10s 25,5m 15,0M");
        stringArrAnhSang.add("Fl(2+1) W 15s 25,0m 20,0M");
        stringArrAnhSang.add("Fl(3) W 15s 25,0m 15,0M");
        stringArrAnhSang.add("Fl W 5s 23,4m 12,0M");
        stringArrAnhSang.add("Fl(3) W 10s 23,4m 12,0M");
        stringArrAnhSang.add("Fl(2+1) W 10s 23,4m 12,0M");
        stringArrAnhSang.add("Fl(3+1) W 12s 22,5m 12,0M");
        stringArrAnhSang.add("Fl(2) W 12s 193,0m 15,0M");
        stringArrAnhSang.add("Fl(3) W 20s 212,0m 26,7M");
        stringArrAnhSang.add("Fl(3+1) W 20s 65,0m 22,0M");
        stringArrAnhSang.add("Fl(3) W 10s 122,0m 18,0M");
        stringArrAnhSang.add("Fl W 5s 22,5m 15,0M");
        stringArrAnhSang.add("Fl W 5s 16,8m 17,0M");
        stringArrAnhSang.add("Fl(3+1) W 10s 22,3m 14,0M");
        stringArrAnhSang.add("Fl(2) W 10s 300,0m 26,7M");
        stringArrAnhSang.add("Fl(2) W 7s 131,0m 23,0M");
        stringArrAnhSang.add("Fl(2) W 7s 131,0m 23,0M");
        stringArrAnhSang.add("Fl W 5s 15,0m 10,0M");
        stringArrAnhSang.add("Fl(2) W 10s 15,0m 15,0M");
        stringArrAnhSang.add("Fl(2) W 6s 16,8m 13,0M");
        stringArrAnhSang.add("Fl(2) W 10s 22,7m 10,0M");
        stringArrAnhSang.add("Fl(3) W 10s 295,0m 25,0M");
        stringArrAnhSang.add("Fl(2) W 8s 26,5m 18,0M");
        stringArrAnhSang.add("Fl(3+1) W 16s 36,6m 16,0M");
        stringArrAnhSang.add("Fl(2) W 10s 122,4m 19,0M");
        stringArrAnhSang.add("Fl(4) W 12s 20,0m 12,0M");
        stringArrAnhSang.add("Fl(2+1) W 12s 16,8m 13,0M");
        stringArrAnhSang.add("Fl(2) W 7s 22,0m 12,0M");
        stringArrAnhSang.add("Fl W 5s 30,4m 19,0M");




        // The list is re-created on every call, so a later call for a different region replaces
        // the previous lighthouses instead of appending to them.
        arrayListLIGHTHOUSE = new ArrayList<>();

        arrNHANDANG = new ArrayList<>();
        arrStringVitri = new ArrayList<>();
        arrTENDEN = new ArrayList<>();

        // Markers and positions are also reset here, although this method does not fill them.
        markers = new ArrayList<>();
        latLngs = new ArrayList<>();

        // The region is matched against localized resource strings, so the stored option must be
        // the same localized text. These are independent checks, not an else-if chain. If the
        // option matches none of them, the list stays empty when makeLighthouses() is called.
        if (getString(R.string.den_all).equals(g.getRegionOption())) {
            // Bounded by the name count. The latitude, longitude and description lists must each
            // have at least that many entries, or indexing them throws an out-of-bounds exception.
            for (int i = 0; i < stringName.length; i++) {
                dsLIGHTHOUSE coordinate = new dsLIGHTHOUSE(stringName[i], latitude[i], longitude[i], stringArrAnhSang.get(i));
                arrayListLIGHTHOUSE.add(coordinate);
            }
        }
        if (getString(R.string.den_bac).equals(g.getRegionOption())) {
            // Indices 0 to 25 inclusive, which is 26 lighthouses. The upper bound is inclusive, so
            // the next region starts at 26.
            for (int i = 0; i <= 25; i++) {
                dsLIGHTHOUSE coordinate = new dsLIGHTHOUSE(stringName[i], latitude[i], longitude[i], stringArrAnhSang.get(i));
                arrayListLIGHTHOUSE.add(coordinate);
            }
        }

        if (getString(R.string.den_trung).equals(g.getRegionOption())) {
            // Indices 26 to 59 inclusive, which is 34 lighthouses.
            for (int i = 26; i <= 59; i++) {
                dsLIGHTHOUSE coordinate = new dsLIGHTHOUSE(stringName[i], latitude[i], longitude[i], stringArrAnhSang.get(i));
                arrayListLIGHTHOUSE.add(coordinate);
            }
        }

        if (getString(R.string.den_truongsa).equals(g.getRegionOption())) {
            // Indices 60 to 72 inclusive, which is 13 lighthouses.
            for (int i = 60; i <= 72; i++) {
                dsLIGHTHOUSE coordinate = new dsLIGHTHOUSE(stringName[i], latitude[i], longitude[i], stringArrAnhSang.get(i));
                arrayListLIGHTHOUSE.add(coordinate);
            }
        }

        if (getString(R.string.den_nam).equals(g.getRegionOption())) {
            // Indices 73 to 94 inclusive, which is 22 lighthouses. 94 is the last index of the 95
            // entries. Together the four ranges cover every index exactly once (26 + 34 + 13 + 22
            // = 95), so they hold the same set as the all-regions option.
            for (int i = 73; i <= 94; i++) {
                dsLIGHTHOUSE coordinate = new dsLIGHTHOUSE(stringName[i], latitude[i], longitude[i], stringArrAnhSang.get(i));
                arrayListLIGHTHOUSE.add(coordinate);
            }
        }

        // Runs only after the list for the chosen region is complete.
        makeLighthouses();
    }
}
