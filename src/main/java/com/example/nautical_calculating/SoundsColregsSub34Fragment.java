/*
 * Shows eight sound signals, each as an image button paired with a justified text view. Clicking a
 * button resets every text view to the default colour through Boimau, highlights its own text in
 * the accent colour, releases any player still held in mp, and plays the paired raw audio through
 * a new MediaPlayer. Only one player is held at a time, and the options menu's audio item releases
 * it to stop playback.
 */
package com.example.nautical_calculating;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.codesgood.views.JustifiedTextView;

public class SoundsColregsSub34Fragment extends Fragment {
    /**
     * Holds the player currently in use, or null when there is none; stopPlaying must run before a
     * new player is assigned here, or the old one is dropped without release.
     */
    private MediaPlayer mp;
    /**
     * The text views for the eight signals, in the same order as the buttons below; each click
     * handler highlights the view that matches its button.
     */
    JustifiedTextView JTV_doihuong_phai,JTV_doihuong_trai,JTV_vuot_phai,JTV_vuot_trai,JTV_dongyvuot,JTV_Kdongyvuot,JTV_luimay,JTV_ngoat;
    ImageButton imageButton_Doihuong_Phai, imageButton_Doihuong_Trai, imageButton_Vuot_Phai, imageButton_Vuot_Trai, imageButton_Dongy_vuot, imageButton_KDongy_vuot, imageButton_Luimay,imageButton_Ngoat;
    int dem=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sounds_colregs_sub34, container, false);
        // Shown each time onCreateView runs, not only the first time the fragment appears.
        Toast.makeText(view.getContext(), getString(R.string.COLREG_AMTHANH_HEAR), Toast.LENGTH_LONG).show();

        imageButton_Doihuong_Phai = (ImageButton) view.findViewById(R.id.imagebuttonColreg4_CH_phai_n1);
        imageButton_Doihuong_Trai = (ImageButton) view.findViewById(R.id.imagebuttonColreg4_CH_trai_n1);
        imageButton_Vuot_Phai = (ImageButton) view.findViewById(R.id.imagebuttonColreg4Vuotphai_n1);
        imageButton_Vuot_Trai = (ImageButton) view.findViewById(R.id.imagebuttonColreg4Vuottrai_n1);
        imageButton_Dongy_vuot = (ImageButton) view.findViewById(R.id.imagebuttonColreg4Dongyvuot_n1);
        imageButton_KDongy_vuot = (ImageButton) view.findViewById(R.id.imagebuttonColreg4KDongyvuot_n1);
        imageButton_Luimay = (ImageButton) view.findViewById(R.id.imagebuttonColreg4Luimay_n1);
        imageButton_Ngoat = (ImageButton) view.findViewById(R.id.imagebuttonColreg4Ngoat_n1);

        JTV_doihuong_phai=(JustifiedTextView) view.findViewById(R.id.JTdoihuong_phai_n1);
        JTV_doihuong_trai=(JustifiedTextView) view.findViewById(R.id.JTdoihuong_trai_n1);
        JTV_vuot_phai=(JustifiedTextView) view.findViewById(R.id.JTvuot_phai_n1);
        JTV_vuot_trai=(JustifiedTextView) view.findViewById(R.id.JTvuot_trai_n1);
        JTV_dongyvuot=(JustifiedTextView) view.findViewById(R.id.JTDongyvuot_n1);
        JTV_Kdongyvuot=(JustifiedTextView) view.findViewById(R.id.JTKDongyvuot_n1);
        JTV_luimay=(JustifiedTextView) view.findViewById(R.id.JTLuimay_n1);
        JTV_ngoat=(JustifiedTextView) view.findViewById(R.id.JTNgoat_n1);

        final Globals application = (Globals) getActivity().getApplication();
        imageButton_Doihuong_Phai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here view is the inflated root captured from onCreateView, not the clicked
                // button v, so Boimau searches the whole layout. Resetting first and highlighting
                // second leaves exactly one text accented after each click.
                Boimau(view);
                JTV_doihuong_phai.setTextColor(getResources().getColor(R.color.colorAccent));
                // Releasing before create keeps at most one player alive, so pressing a second
                // button cuts off the first sound.
                stopPlaying();
                // MediaPlayer.create returns a player that is already prepared, so start can be
                // called right after it.
                mp = MediaPlayer.create(getActivity(), R.raw.chuyenhuongphai_a);
                mp.start();

            }
        });
        imageButton_Doihuong_Trai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boimau(view);
                JTV_doihuong_trai.setTextColor(getResources().getColor(R.color.colorAccent));
                stopPlaying();
                mp = MediaPlayer.create(getActivity(), R.raw.chuyenhuongtrai_a);
                mp.start();
            }
        });
        imageButton_Vuot_Phai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boimau(view);
                JTV_vuot_phai.setTextColor(getResources().getColor(R.color.colorAccent));
                stopPlaying();
                mp = MediaPlayer.create(getActivity(), R.raw.vuotphai_a);
                mp.start();
            }
        });
        imageButton_Vuot_Trai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boimau(view);
                JTV_vuot_trai.setTextColor(getResources().getColor(R.color.colorAccent));
                stopPlaying();
                mp = MediaPlayer.create(getActivity(), R.raw.vuottrai_a);
                mp.start();
            }
        });
        imageButton_Dongy_vuot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boimau(view);
                JTV_dongyvuot.setTextColor(getResources().getColor(R.color.colorAccent));
                stopPlaying();
                mp = MediaPlayer.create(getActivity(), R.raw.dongychovuot_a);
                mp.start();
            }
        });
        imageButton_KDongy_vuot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boimau(view);
                JTV_Kdongyvuot.setTextColor(getResources().getColor(R.color.colorAccent));
                stopPlaying();
                mp = MediaPlayer.create(getActivity(), R.raw.khongdongychovuot_a);
                mp.start();
            }
        });
        imageButton_Luimay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boimau(view);
                JTV_luimay.setTextColor(getResources().getColor(R.color.colorAccent));
                stopPlaying();
                mp = MediaPlayer.create(getActivity(), R.raw.luimay_a);
                mp.start();
            }
        });
        imageButton_Ngoat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boimau(view);
                JTV_ngoat.setTextColor(getResources().getColor(R.color.colorAccent));
                stopPlaying();
                mp = MediaPlayer.create(getActivity(), R.raw.chuyenhuongchongoat_a);
                mp.start();
            }
        });
        // Needed so that the host calls this fragment's onCreateOptionsMenu and
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
        return view;
    }
    /**
     * Looks up all eight views again from the given root, reassigns the fields, then sets each to
     * colorDen; given the root from onCreateView, the lookups find the same views the fields
     * already hold.
     */
    private void Boimau(View view) {
        JTV_doihuong_phai = (JustifiedTextView) view.findViewById(R.id.JTdoihuong_phai_n1);
        JTV_doihuong_trai = (JustifiedTextView) view.findViewById(R.id.JTdoihuong_trai_n1);
        JTV_vuot_phai = (JustifiedTextView) view.findViewById(R.id.JTvuot_phai_n1);
        JTV_vuot_trai = (JustifiedTextView) view.findViewById(R.id.JTvuot_trai_n1);
        JTV_dongyvuot = (JustifiedTextView) view.findViewById(R.id.JTDongyvuot_n1);
        JTV_Kdongyvuot = (JustifiedTextView) view.findViewById(R.id.JTKDongyvuot_n1);
        JTV_luimay = (JustifiedTextView) view.findViewById(R.id.JTLuimay_n1);
        JTV_ngoat = (JustifiedTextView) view.findViewById(R.id.JTNgoat_n1);
        JustifiedTextView[] viewjtv = new JustifiedTextView[]{JTV_doihuong_phai, JTV_doihuong_trai, JTV_vuot_phai, JTV_vuot_trai, JTV_dongyvuot, JTV_Kdongyvuot, JTV_luimay, JTV_ngoat};
        for (int i = 0; i < viewjtv.length; i++) {
            viewjtv[i].setTextColor(getResources().getColor(R.color.colorDen));
        }
    }
    /**
     * release frees the player's resources, and setting mp to null makes a second call do nothing,
     * so this can be called when nothing is playing.
     */
    private void stopPlaying() {
        if (mp != null) {
            mp.release();
            mp = null;
        }
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the audio menu items to the host's action bar menu.
        inflater.inflate(R.menu.menu_audio, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The result of super is returned for every item, menuAudio included, so this method does not
     * report the selection as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menuAudio) {
            stopPlaying();
        }
        return super.onOptionsItemSelected(item);
    }
}
