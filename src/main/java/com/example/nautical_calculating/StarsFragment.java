/*
 * Lists stars with values computed for the day, month, year and time stored in Globals, and sends
 * row taps and menu items to other screens. onCreateView parses the stored strings and calls
 * tv.HO_DAMa. It builds tv.arrayListSAO in Vietnamese or English, runs tv.Hc_Ac_SAO for each star
 * and copies tv's output fields back into that star. It then hands the list to CustomAdapterSAO.
 */
package com.example.nautical_calculating;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class StarsFragment extends Fragment {

    ListView lvSAO;
    TextView tvDateQS, tvToado, tvTimeFormat_star;
    int ngay, thang, nam;
    double  giothegioi, vido, kinhdo;
    private CustomAdapterSAO customAdapter;
    Tv tv= new Tv();
    TinhToan tinh = new TinhToan();
    private int time_format;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View v;
        v = inflater.inflate(R.layout.fragment_stars2,container,false);
        lvSAO= v.findViewById(R.id.lvDanhsachSAO_new);
        tvDateQS=v.findViewById(R.id.textViewBTS_Date_new);
        tvToado=v.findViewById(R.id.textViewBTS_Coordinates_new);
        tvTimeFormat_star=v.findViewById(R.id.textViewBTS_TimeFormat_new);

        // Every stored value passes through Integer.parseInt or Double.parseDouble, so a missing
        // or non-numeric string throws here and no view is created.
        Globals g = (Globals) getActivity().getApplication();
        ngay=Integer.parseInt(g.getNgayBTSn());
        thang=Integer.parseInt(g.getThangBTSn());
        nam=Integer.parseInt(g.getNamBTSn());
        giothegioi=Double.parseDouble(g.getTgBTS());
        vido=Double.parseDouble(g.getVdBTS());
        kinhdo=Double.parseDouble(g.getKdBTS());
        time_format=Integer.parseInt(g.getTime_format());

        if (time_format==0){tvTimeFormat_star.setText(getString(R.string.THIENVAN_GIOMUIb));}

        else{
            tvTimeFormat_star.setText(getString(R.string.THIENVAN_GIOMUIc));
        }


        tvToado.setText(g.getStrToado());
        tv.HO_DAMa(ngay, thang, nam, kinhdo, giothegioi);
        // HO_DAMa returns nothing; its results are read from tv fields afterwards, so the call
        // must come first.
        double tmx=tv.TmxpT;
        double tgx=tv.TgxpT;


        if(getResources().getConfiguration().locale.getLanguage()=="vi")
        {tv.LAPDSSAO();}
        else tv.LAPDSSAO_ENG();


        // Each star is updated in place inside tv.arrayListSAO, which is the same list given to
        // the adapter below. Its tv output fields are copied right after each Hc_Ac_SAO call,
        // before the next star's call overwrites them.
        for (int i=0 ; i<tv.arrayListSAO.size();i++)
        {
            dsSAO sao= new dsSAO();
            sao=tv.arrayListSAO.get(i);

            tv.Hc_Ac_SAO(sao.getTSO(), sao.getDTSO(), sao.getXVSO(),
                    sao.getDXVSO(), vido, nam, tmx);
            sao.setAcSAO(tv.AcsT); sao.setHcSAO(tv.HcsT);
            sao.setXVSO(tv.XvsT);sao.setTSO(tv.TmsT); sao.setXKNs(tv.XKNsT);
        }

        customAdapter = new CustomAdapterSAO(getActivity(), R.layout.row_item_sao,
                tv.arrayListSAO );
        lvSAO.setAdapter(customAdapter);
        tvDateQS.setText(g.getNgaygioQS());
        lvSAO.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the first two rows open StarsImage, after storing tinh.tachso of the star
                // name as the image index. Every row from position 2 on starts the ws activity
                // instead.
                if (position>1)
                {
                    Intent intent = new Intent(getContext(),ws.class);
                    startActivity(intent);
                }
                else{
                    dsSAO sao= new dsSAO();
                    sao=tv.arrayListSAO.get(position);
                    g.setSttImage(tinh.tachso(sao.getTENSAO()));
                    Intent intent = new Intent(getActivity(),StarsImage.class);
                    startActivity(intent);
                }
            }
        });

        return v;


        }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_locsao,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both menu items only start another activity; the result of super is returned in every
        // case, unmatched items included.
        switch (item.getItemId())
        {
            case R.id.menuLocsao:
                Intent intent = new Intent(getActivity(),locsao.class);
                startActivity(intent);
                break;
            case R.id.menuTimsao:
                Intent intent1 = new Intent(getActivity(),timsao.class);
                startActivity(intent1);
        }
        return super.onOptionsItemSelected(item);
    }
}
