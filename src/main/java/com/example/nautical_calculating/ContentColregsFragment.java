/*
 * Builds a scrolling list of 42 rule titles, all with the same icon, and opens a different screen
 * depending on which row is tapped. onCreateView inflates the layout and fills arrayVandong with
 * Vandong entries whose titles come from string resources. It hands that same list to a
 * CustomAdapter, then attaches the adapter and a click listener to the ListView, so rows appear in
 * the order the entries are added. A tap on one of the first three rows starts colregs_intent with
 * a Bundle of extras, and any other row starts ws with no extras.
 */
package com.example.nautical_calculating;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class ContentColregsFragment extends Fragment {
    /**
     * Keys used by the click handler: TITLE and DESCRIPTION name the two strings inside the
     * Bundle, and BUNDLE names the extra that carries that Bundle on the Intent.
     */
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String BUNDLE = "bundle";
    /**
     * These are rebuilt on every onCreateView call, so each new view gets a fresh list instead of
     * appending to the previous one.
     */
    private ListView lvColreg;
    private ArrayList<Vandong> arrayVandong;
    private CustomAdapter customAdapter;
    int dem=0;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
            // attachToRoot is false because the fragment returns this view and the framework adds
            // it to container itself; passing container still lets the root's layout parameters
            // resolve.
            View view = inflater.inflate(R.layout.fragment_content_colregs, container, false);
            lvColreg = (ListView) view.findViewById(R.id.lvCOLREG);
            //listviews
            //Adding List into ArrayList
            arrayVandong = new ArrayList<>();
            // The adapter keeps a reference to arrayVandong, not a copy, so the entries added
            // below become its rows. They are all added before setAdapter, which is why no change
            // notification is needed.
            customAdapter = new CustomAdapter(this.getActivity(), R.layout.row_item_vandong, arrayVandong);

            Vandong vandong1, vandong2,vandong3,vandong4,vandong5,vandong6,vandong7,vandong8,vandong9,vandong10, vandong11,vandong12,vandong13,vandong14,vandong15,vandong16,vandong17,vandong18, vandong19,vandong20,vandong21,vandong22,vandong23,vandong24,vandong25,vandong26, vandong27,vandong28,vandong29,vandong30,vandong31,vandong32,vandong33,vandong34, vandong35,vandong36,vandong37,vandong38,vandong39,vandong40,vandong41,vandong42;
            // Every entry uses the content1 drawable, so rows differ only by their title string;
            // CustomAdapter shows the drawable through getHinh and the title through getTenbai.
            vandong1 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu1_tit));
            vandong2 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu2_tit));
            vandong3 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu3_tit));
            vandong4 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu4_tit));
            vandong5 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu5_tit));
            vandong6 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu6_tit));
            vandong7 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu7_tit));
            vandong8 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu8_tit));
            vandong9 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu9_tit));
            vandong10 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu10_tit));
            vandong11 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu11_tit));
            vandong12 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu12_tit));
            vandong13 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu13_tit));
            vandong14 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu14_tit));
            vandong15 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu15_tit));
            vandong16 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu16_tit));
            vandong17 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu17_tit));
            vandong18 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu18_tit));
            vandong19 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu19_tit));
            vandong20 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu20_tit));
            vandong21 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu21_tit));
            vandong22 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu22_tit));
            vandong23 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu23_tit));
            vandong24 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu24_tit));
            vandong25 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu25_tit));
            vandong26 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu26_tit));
            vandong27 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu27_tit));
            vandong28 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu28_tit));
            vandong29 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu29_tit));
            vandong30 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu30_tit));
            vandong31 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu31_tit));
            vandong32 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu32_tit));
            vandong33 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu33_tit));
            vandong34 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu34_tit));
            vandong35 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu35_tit));
            vandong36 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu36_tit));
            vandong37 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu37_tit));
            vandong38 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Dieu38_tit));
            // The last four entries take their titles from the Phuluc string resources instead of
            // the Dieu ones, filling positions 38 to 41.
            vandong39 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Phuluc1_tit));
            vandong40 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Phuluc2_tit));
            vandong41 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Phuluc3_tit));
            vandong42 = new Vandong(R.drawable.content1,getString(R.string.COLREG_Phuluc4_tit));
            //Hình+ Tên

            arrayVandong.add(vandong1);
            // Insertion order fixes each entry's list position, and that position is the index i
            // the click handler tests, so reordering these adds changes which rows open
            // colregs_intent.
            arrayVandong.add(vandong2);
            arrayVandong.add(vandong3);
            arrayVandong.add(vandong4);
            arrayVandong.add(vandong5);
            arrayVandong.add(vandong6);
            arrayVandong.add(vandong7);
            arrayVandong.add(vandong8);
            arrayVandong.add(vandong9);
            arrayVandong.add(vandong10);
            arrayVandong.add(vandong11);
            arrayVandong.add(vandong12);
            arrayVandong.add(vandong13);
            arrayVandong.add(vandong14);
            arrayVandong.add(vandong15);
            arrayVandong.add(vandong16);
            arrayVandong.add(vandong17);
            arrayVandong.add(vandong18);
            arrayVandong.add(vandong19);
            arrayVandong.add(vandong20);
            arrayVandong.add(vandong21);
            arrayVandong.add(vandong22);
            arrayVandong.add(vandong23);
            arrayVandong.add(vandong24);
            arrayVandong.add(vandong25);
            arrayVandong.add(vandong26);
            arrayVandong.add(vandong27);
            arrayVandong.add(vandong28);
            arrayVandong.add(vandong29);
            arrayVandong.add(vandong30);
            arrayVandong.add(vandong31);
            arrayVandong.add(vandong32);
            arrayVandong.add(vandong33);
            arrayVandong.add(vandong34);
            arrayVandong.add(vandong35);
            arrayVandong.add(vandong36);
            arrayVandong.add(vandong37);
            arrayVandong.add(vandong38);
            arrayVandong.add(vandong39);
            arrayVandong.add(vandong40);
            arrayVandong.add(vandong41);
            arrayVandong.add(vandong42);
            lvColreg.setAdapter(customAdapter);
            // The listener is replaced along with the adapter on every onCreateView and receives
            // the tapped row's position as i, counted from 0.
            lvColreg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Only positions 0, 1 and 2 take this branch. For example, tapping the second
                    // row gives i = 1 and a description of "2", so the description is always the
                    // one-based row number "1", "2" or "3".
                    if(i<=2){
                        String description = String.valueOf(i+1);

                        Intent intent1 = new Intent(view.getContext(),colregs_intent.class);
                        //pacKing to bundle
                        Bundle bundle = new Bundle();
                        // The title is the same literal for all three rows; only the description
                        // varies with the tapped row.
                        bundle.putString(TITLE, "Cu Tèo");
                        bundle.putString(DESCRIPTION, description);
                        //add bundle to intent
                        intent1.putExtra(BUNDLE, bundle);
                        // The Bundle travels as a single extra under the BUNDLE key, so it is read
                        // back as one Bundle, with TITLE and DESCRIPTION inside it.
                        startActivity(intent1);
                    }else{
                        // Positions 3 to 41, every row from the fourth onward, start ws with no
                        // extras, so that screen gets nothing telling it which row was tapped.
                        Intent intent1 = new Intent(view.getContext(),ws.class);
                        startActivity(intent1);
                    }
                }
            });


            // Returning the inflated root hands it to the fragment framework, which attaches it to
            // container.
            return view;
        }



    }
