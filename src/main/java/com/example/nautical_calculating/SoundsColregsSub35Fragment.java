/*
 * Shows a page of sound-signal descriptions, each paired with an image button that plays a raw
 * audio clip and highlights its own text. onCreateView inflates the layout, caches the eleven
 * buttons and eleven text views, and gives each button its own listener. Each listener calls
 * Boimau to paint every text in colorDen, then paints its own text in colorAccent, then releases
 * any earlier MediaPlayer through stopPlaying before creating and starting a new one. The single
 * mp field is the shared player state, so these buttons never leave two clips playing at once. An
 * options menu item also stops playback.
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

public class SoundsColregsSub35Fragment extends Fragment {
    /**
     * Current player; null before the first click and after stopPlaying has released it. Each
     * click replaces it, so it holds at most one live player.
     */
    private MediaPlayer mp;
    int dem = 0;
    ImageButton imageButton_Contron, imageButton_Hettron, imageButton_Matdieukhien,imageButton_Hanche_neo;
    ImageButton imageButton_dayui_contron, imageButton_dayui_hettron;
    ImageButton imageButton_Neolonhon100, imageButton_Neonhohon100, imageButton_Maccanlonhon100, imageButton_Maccannhohon100;
    ImageButton imageButton_Hoatieu;
    JustifiedTextView JTV_contron, JTV_hettron, JTV_matdieukhien, JTV_hanche_neo;
    JustifiedTextView JTV_dayui_contron, JTV_dayui_hettron;
    JustifiedTextView JTV_neolonhon100, JTV_neonhohon100, JTV_maccanlonhon100, JTV_maccannhohon100;
    JustifiedTextView JTV_hoatieu;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sounds_colregs_sub35,container,false);
        // Runs on every inflation of this fragment's view, so the hint appears again whenever the
        // view is recreated.
        Toast.makeText(view.getContext(), getString(R.string.COLREG_AMTHANH_HEAR),Toast.LENGTH_LONG).show();
        // The casts assume each layout id refers to a widget of the cast type; otherwise a
        // ClassCastException is thrown here.
        imageButton_Contron = (ImageButton) view.findViewById(R.id.imagebuttonColreg4_Contron_n1);
        imageButton_Hettron = (ImageButton) view.findViewById(R.id.imagebuttonColreg4_Hettron_n1);
        imageButton_Matdieukhien = (ImageButton) view.findViewById(R.id.imagebuttonColreg4_Matdieukhien_n1);
        imageButton_Hanche_neo = (ImageButton) view.findViewById(R.id.imagebuttonColreg4_hanche_danhca_neo_n1);
        imageButton_dayui_contron = (ImageButton) view.findViewById(R.id.imagebuttonColreg4_dayui_contron_n1);
        imageButton_dayui_hettron = (ImageButton) view.findViewById(R.id.imagebuttonColreg4_dayui_hettron_n1);
        imageButton_Neolonhon100 = (ImageButton) view.findViewById(R.id.imagebuttonColreg4_neolonhon100_n1);
        imageButton_Neonhohon100 = (ImageButton) view.findViewById(R.id.imagebuttonColreg4_neonhohon100_n1);
        imageButton_Maccanlonhon100 = (ImageButton) view.findViewById(R.id.imagebuttonColreg4_Maccanlonhon100_n1);
        imageButton_Maccannhohon100 = (ImageButton) view.findViewById(R.id.imagebuttonColreg4_Maccannhohon100_n1);
        imageButton_Hoatieu = (ImageButton) view.findViewById(R.id.imagebuttonColreg4_Hoatieu_n1);
        JTV_contron = (JustifiedTextView) view.findViewById(R.id.JTcontron_n1);
        JTV_hettron = (JustifiedTextView) view.findViewById(R.id.JThettron_n1);
        JTV_matdieukhien = (JustifiedTextView) view.findViewById(R.id.JTmatdieukhien_n1);
        JTV_hanche_neo = (JustifiedTextView) view.findViewById(R.id.JThanche_danhca_neo_n1);
        JTV_dayui_contron = (JustifiedTextView) view.findViewById(R.id.JTdayui_contron_n1);
        JTV_dayui_hettron = (JustifiedTextView) view.findViewById(R.id.JTdayui_hettron_n1);
        JTV_neolonhon100 = (JustifiedTextView) view.findViewById(R.id.JTneolonhon100_n1);
        JTV_neonhohon100 = (JustifiedTextView) view.findViewById(R.id.JTneonhohon100_n1);
        JTV_maccanlonhon100 = (JustifiedTextView) view.findViewById(R.id.JTmaccanlonhon100_n1);
        JTV_maccannhohon100 = (JustifiedTextView) view.findViewById(R.id.JTmaccannhohon100_n1);
        JTV_hoatieu = (JustifiedTextView) view.findViewById(R.id.JThoatieu_n1);
        Globals application=(Globals) getActivity().getApplication();
        // Each listener below keeps the same order: reset all colors, highlight its own text,
        // release the old player, then create and start the new clip. The reset must come before
        // the highlight, or the highlight would be painted over. The release must come before
        // create, so the earlier clip stops instead of overlapping. Boimau receives the captured
        // root layout rather than the clicked view1, because it searches that root for the text
        // views by id.
        imageButton_Contron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Boimau(view);
                JTV_contron.setTextColor(getResources().getColor(R.color.colorAccent));
                stopPlaying();
                // MediaPlayer.create returns an already prepared player, so start can be called
                // right away with no separate prepare step.
                mp = MediaPlayer.create(getActivity(), R.raw.chuyenhuongchongoat_a);
                mp.start();
            }
        });

        imageButton_Hettron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Boimau(view);
                JTV_hettron.setTextColor(getResources().getColor(R.color.colorAccent));
                stopPlaying();
                mp = MediaPlayer.create(getActivity(), R.raw.hettron_a);
                mp.start();
            }
        });

        imageButton_Matdieukhien.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Boimau(view);
                JTV_matdieukhien.setTextColor(getResources().getColor(R.color.colorAccent));
                stopPlaying();
                mp = MediaPlayer.create(getActivity(), R.raw.matdieukhien_a);
                mp.start();
            }
        });
        imageButton_Hanche_neo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Boimau(view);
                JTV_hanche_neo.setTextColor(getResources().getColor(R.color.colorAccent));
                stopPlaying();
                mp = MediaPlayer.create(getActivity(), R.raw.matdieukhien_a);
                mp.start();
            }
        });
        // Plays the same clip as the Contron button; only the highlighted text differs. The
        // dayui_hettron button below likewise shares the Hettron clip.
        imageButton_dayui_contron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Boimau(view);
                JTV_dayui_contron.setTextColor(getResources().getColor(R.color.colorAccent));
                stopPlaying();
                mp = MediaPlayer.create(getActivity(), R.raw.chuyenhuongchongoat_a);
                mp.start();
            }
        });
        imageButton_dayui_hettron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Boimau(view);
                JTV_dayui_hettron.setTextColor(getResources().getColor(R.color.colorAccent));
                stopPlaying();
                mp = MediaPlayer.create(getActivity(), R.raw.hettron_a);
                mp.start();
            }
        });

        imageButton_Neolonhon100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Boimau(view);
                JTV_neolonhon100.setTextColor(getResources().getColor(R.color.colorAccent));
                stopPlaying();
                mp = MediaPlayer.create(getActivity(), R.raw.neolonhon100_a);
                mp.start();
            }
        });
        imageButton_Neonhohon100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Boimau(view);
                JTV_neonhohon100.setTextColor(getResources().getColor(R.color.colorAccent));
                stopPlaying();
                mp = MediaPlayer.create(getActivity(), R.raw.neonhohon100_a);
                mp.start();
            }
        });
        imageButton_Maccanlonhon100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Boimau(view);
                JTV_maccanlonhon100.setTextColor(getResources().getColor(R.color.colorAccent));
                stopPlaying();
                mp = MediaPlayer.create(getActivity(), R.raw.maccanlonhon100_a);
                mp.start();
            }
        });
        imageButton_Maccannhohon100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Boimau(view);
                JTV_maccannhohon100.setTextColor(getResources().getColor(R.color.colorAccent));
                stopPlaying();
                mp = MediaPlayer.create(getActivity(), R.raw.maccannhohon100_a);
                mp.start();
            }
        });
        imageButton_Hoatieu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Boimau(view);
                JTV_hoatieu.setTextColor(getResources().getColor(R.color.colorAccent));
                stopPlaying();
                mp = MediaPlayer.create(getActivity(), R.raw.tauhoatieu_a);
                mp.start();
            }
        });
        // Without this flag the fragment's onCreateOptionsMenu is not called, and the audio menu
        // item never appears.
        setHasOptionsMenu(true);
        return view;
    }

    // Resets every description text in the given layout to the default color.
    private void Boimau(View view){
        // Looks up all eleven fields again from the given root and reassigns them. With the root
        // from onCreateView, they end up pointing at the same widgets that were set there.
        JTV_contron = (JustifiedTextView) view.findViewById(R.id.JTcontron_n1);
        JTV_hettron = (JustifiedTextView) view.findViewById(R.id.JThettron_n1);
        JTV_matdieukhien = (JustifiedTextView) view.findViewById(R.id.JTmatdieukhien_n1);
        JTV_hanche_neo = (JustifiedTextView) view.findViewById(R.id.JThanche_danhca_neo_n1);
        JTV_dayui_contron = (JustifiedTextView) view.findViewById(R.id.JTdayui_contron_n1);
        JTV_dayui_hettron = (JustifiedTextView) view.findViewById(R.id.JTdayui_hettron_n1);
        JTV_neolonhon100 = (JustifiedTextView) view.findViewById(R.id.JTneolonhon100_n1);
        JTV_neonhohon100 = (JustifiedTextView) view.findViewById(R.id.JTneonhohon100_n1);
        JTV_maccanlonhon100 = (JustifiedTextView) view.findViewById(R.id.JTmaccanlonhon100_n1);
        JTV_maccannhohon100 = (JustifiedTextView) view.findViewById(R.id.JTmaccannhohon100_n1);
        JTV_hoatieu = (JustifiedTextView) view.findViewById(R.id.JThoatieu_n1);
        // Order in the array does not matter, since every entry gets the same color. Every entry
        // must be non-null, because the loop calls setTextColor on each one without a check.
        JustifiedTextView jt[] = new JustifiedTextView[]{JTV_contron,JTV_hettron,JTV_matdieukhien,JTV_hanche_neo,JTV_dayui_contron,JTV_dayui_hettron,JTV_neolonhon100
                ,JTV_neonhohon100,JTV_maccanlonhon100,JTV_maccannhohon100,JTV_hoatieu};
        for(int i=0; i < jt.length; i++){
            jt[i].setTextColor(getResources().getColor(R.color.colorDen));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the menu whose menuAudio item is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_audio,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Playback stops, but the call still falls through to super, so the item is not reported
        // as consumed here.
        if (item.getItemId() == R.id.menuAudio) {
            stopPlaying();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Releasing frees the player's resources even if its clip has already finished. Setting mp to
     * null makes repeated calls do nothing and lets the next click create a fresh player.
     */
    private void stopPlaying() {
        if (mp != null) {
            mp.release();
            mp = null;
        }
    }
}
