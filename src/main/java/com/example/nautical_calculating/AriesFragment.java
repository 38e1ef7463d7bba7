/*
 * Shows two angle values computed by Tv, plus a time-format label, a date-time string and a
 * coordinate string taken from Globals. onCreateView reads the date parts, time and longitude from
 * Globals as strings and parses them. It then calls tv.HO_DAMa and reads the results back from
 * tv's fields. Finally it formats them with tinh.ToStringAngleA into two sam rows and displays
 * them through a CustomAdapterSAM.
 */
package com.example.nautical_calculating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class AriesFragment extends Fragment {

    private String title;
    private int page, time_format;
    private ListView lvAries;
    TextView tvTimeFormat_aries, tvDateQS4, tvToado4;

    private CustomAdapterSAM customAdapter4;
    private ArrayList<sam> arraySam4;

    //DEFINE PARA TINH TOAN
    TinhToan tinh=new TinhToan(); Tv tv=new Tv();
    double vido, kinhdo, giothegioi;
    int ngay, thang, nam;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_aries2, container, false);
        tvTimeFormat_aries = view.findViewById(R.id.textViewBTSar_TimeFormat);
        tvDateQS4 = view.findViewById(R.id.textViewBTSar_DATE);
        tvToado4 = view.findViewById(R.id.textViewBTSar_COOR);
        lvAries = view.findViewById(R.id.lvBTSn_aries);

        //LAY DU LIEU TU MAIN
        final Globals globals = (Globals) getActivity().getApplication();
        // Globals supplies these values as strings. parseInt and parseDouble throw
        // NumberFormatException if one is empty or not numeric, and that aborts view creation.
        ngay = Integer.parseInt(globals.getNgayBTSn());
        thang = Integer.parseInt(globals.getThangBTSn());
        nam = Integer.parseInt(globals.getNamBTSn());

        giothegioi = Double.parseDouble(globals.getTgBTS());
        kinhdo = Double.parseDouble(globals.getKdBTS());

        //TINH TOAN THIEN VAN
        arraySam4=new ArrayList<>();
        customAdapter4 = new CustomAdapterSAM(getActivity(), R.layout.row_item_sunmoon, arraySam4);
        // HO_DAMa must run before TmxpT and TgxpT are read, because the results are taken from
        // tv's fields after this call rather than returned by it.
        tv.HO_DAMa(ngay, thang, nam, kinhdo, giothegioi);

        double GSA=tv.TmxpT;
        double GSA_Green=tv.TgxpT;

        sam tm4=new sam(getString(R.string.THIENVAN_GOCGIO), tinh.ToStringAngleA(GSA));
        sam tg4=new sam(getString(R.string.THIENVAN_GOCGIOtg), tinh.ToStringAngleA(GSA_Green));

        arraySam4.add(tm4); arraySam4.add(tg4);
        lvAries.setAdapter(customAdapter4);

        // A time_format of 0 selects THIENVAN_GIOMUIb; any other number selects THIENVAN_GIOMUIc.
        time_format = Integer.parseInt(globals.getTime_format());
        if (time_format == 0)
            tvTimeFormat_aries.setText(getString(R.string.THIENVAN_GIOMUIb));
        else
            tvTimeFormat_aries.setText(getString(R.string.THIENVAN_GIOMUIc));

        tvDateQS4.setText(globals.getNgaygioQS());
        tvToado4.setText(globals.getStrToado());

        return view;
    }

}
