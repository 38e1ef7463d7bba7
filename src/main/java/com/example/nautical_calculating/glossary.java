/*
 * Shows a searchable list of term and explanation pairs, one letter at a time. Picking a letter in
 * the spinner opens a pair of raw text resources. DocFile reads them into two line arrays, and
 * NapDL pairs those arrays by index into tudien entries shown through MyAdapter. Typing in the
 * search box runs MyAdapter's filter, which keeps entries whose term starts with the typed text
 * and stores the matches in FilteredArrList; the row-click handler reads that list to find the
 * tapped entry. Tapping a row offers to copy the pair to the clipboard and open Google Translate,
 * while letters from the third on open the ws activity instead.
 */
package com.example.nautical_calculating;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class glossary extends AppCompatActivity {
    /**
     * Labels for the spinner, 24 in all. An item's position is its case number in the selection
     * switch, so entry 0 opens the A files and the last entry, "x, y, z", shares one pair of
     * files.
     */
    private String arrTD[] ={"a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x, y, z"};
    /**
     * Lines of the current letter's term file; line i belongs with line i of arrChugiai.
     */
    private String arrTutra[];
    /**
     * Lines of the current letter's explanation file, filled by the same DocFile call as arrTutra.
     */
    private String arrChugiai[];
    private ListView lvtudien;
    /**
     * Entries of the loaded letter, rebuilt by each NapDL call. Row clicks also fall back to this
     * list when FilteredArrList is empty.
     */
    private ArrayList<tudien> arrayTudien;
    /**
     * Adapter for the current letter, replaced on every load, so the search box's watcher filters
     * whichever adapter was built last.
     */
    private MyAdapter adapter1;
    private Spinner spinTU;
    private EditText edtutra;
    /**
     * Matches from the latest filter run, written by performFiltering and read by the row-click
     * handler to map a tapped position back to its entry.
     */
    private ArrayList<tudien> FilteredArrList;
    /**
     * Streams opened by the spinner handler for the chosen letter and then read and closed by
     * DocFile; in holds the terms and in2 the explanations.
     */
    private InputStream in, in2;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by the one LocaleHelper.onAttach returns before anything
        // else uses it, so this activity's resources resolve through that context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glossary);

        // Title
        getSupportActionBar().setTitle(getString(R.string.lblTitThuatngu));
        // Back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lvtudien = (ListView) findViewById(R.id.lvTudien);
        edtutra = (EditText) findViewById(R.id.editTextTudien);

        // Her şeyi seç
        edtutra.setSelectAllOnFocus(true);

        spinTU = (Spinner) findViewById(R.id.spinTudien);
        // The closed spinner shows the arrTD label of the chosen position, and the open dropdown
        // uses single-choice rows so the current letter is marked.
        ArrayAdapter spiadapterTu = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrTD);
        spiadapterTu.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinTU.setAdapter(spiadapterTu);
        // Mục đầu tiên mặc định của thẻ Spinner
        spinTU.setSelection(0);

        // Shown each time the activity is created, before any letter has loaded.
        Toast.makeText(this, "Tap an item to translate",
                Toast.LENGTH_LONG).show();

        // Spin
        spinTU.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the chosen letter's pair of streams is opened here. The switch has no
                // default, so a position outside 0 to 23 would leave in and in2 as they were.
                switch(position){
                    case 0: // A
                        in = getResources().openRawResource(R.raw.tutra_a);
                        in2 = getResources().openRawResource(R.raw.chugiai_a);
                        break;
                    case 1: // B
                        in = getResources().openRawResource(R.raw.tutra_b);
                        in2 = getResources().openRawResource(R.raw.chugiai_b);
                        break;
                    case 2: // C
                        in = getResources().openRawResource(R.raw.tutra_c);
                        in2 = getResources().openRawResource(R.raw.chugiai_c);
                        break;
                    case 3: // D
                        in = getResources().openRawResource(R.raw.tutra_d);
                        in2 = getResources().openRawResource(R.raw.chugiai_d);
                        break;
                    case 4: // E
                        in = getResources().openRawResource(R.raw.tutra_e);
                        in2 = getResources().openRawResource(R.raw.chugiai_e);
                        break;
                    case 5: // F
                        in = getResources().openRawResource(R.raw.tutra_f);
                        in2 = getResources().openRawResource(R.raw.chugiai_f);
                        break;
                    case 6: // G
                        in = getResources().openRawResource(R.raw.tutra_g);
                        in2 = getResources().openRawResource(R.raw.chugiai_g);
                        break;
                    case 7: // H
                        in = getResources().openRawResource(R.raw.tutra_h);
                        in2 = getResources().openRawResource(R.raw.chugiai_h);
                        break;
                    case 8: // I
                        in = getResources().openRawResource(R.raw.tutra_i);
                        in2 = getResources().openRawResource(R.raw.chugiai_i);
                        break;
                    case 9: // J
                        in = getResources().openRawResource(R.raw.tutra_j);
                        in2 = getResources().openRawResource(R.raw.chugiai_j);
                        break;
                    case 10: // K
                        in = getResources().openRawResource(R.raw.tutra_k);
                        in2 = getResources().openRawResource(R.raw.chugiai_k);
                        break;
                    case 11: //L
                        in = getResources().openRawResource(R.raw.tutra_l);
                        in2 = getResources().openRawResource(R.raw.chugiai_l);
                        break;
                    case 12: // M
                        in = getResources().openRawResource(R.raw.tutra_m);
                        in2 = getResources().openRawResource(R.raw.chugiai_m);
                        break;
                    case 13: // N
                        in = getResources().openRawResource(R.raw.tutra_n);
                        in2 = getResources().openRawResource(R.raw.chugiai_n);
                        break;
                    case 14: // O
                        in = getResources().openRawResource(R.raw.tutra_o);
                        in2 = getResources().openRawResource(R.raw.chugiai_o);
                        break;
                    case 15: // P
                        in = getResources().openRawResource(R.raw.tutra_p);
                        in2 = getResources().openRawResource(R.raw.chugiai_p);
                        break;
                    case 16: // Q
                        in = getResources().openRawResource(R.raw.tutra_q);
                        in2 = getResources().openRawResource(R.raw.chugiai_q);
                        break;
                    case 17: // R
                        in = getResources().openRawResource(R.raw.tutra_r);
                        in2 = getResources().openRawResource(R.raw.chugiai_r);
                        break;
                    case 18: // S
                        in = getResources().openRawResource(R.raw.tutra_s);
                        in2 = getResources().openRawResource(R.raw.chugiai_s);
                        break;
                    case 19: // T
                        in = getResources().openRawResource(R.raw.tutra_t);
                        in2 = getResources().openRawResource(R.raw.chugiai_t);
                        break;
                    case 20: // U
                        in = getResources().openRawResource(R.raw.tutra_u);
                        in2 = getResources().openRawResource(R.raw.chugiai_u);
                        break;
                    case 21: // V
                        in = getResources().openRawResource(R.raw.tutra_v);
                        in2 = getResources().openRawResource(R.raw.chugiai_v);
                        break;
                    case 22: // W
                        in = getResources().openRawResource(R.raw.tutra_w);
                        in2 = getResources().openRawResource(R.raw.chugiai_w);
                        break;
                    case 23: // XYZ
                        in = getResources().openRawResource(R.raw.tutra_xyz);
                        in2 = getResources().openRawResource(R.raw.chugiai_xyz);
                        break;
                }
                // Only A and B (positions 0 and 1) are loaded into the list. NapDL consumes the
                // streams just opened, and clearing the search box afterwards means the new list
                // starts with no leftover search text.
                if(position <= 1){
                    NapDL();
                    edtutra.setText("");
                }
                else{
                    // For any later letter the list is not reloaded. The spinner is put back on A
                    // and the ws activity is started, so picking "c" (position 2) opens ws.
                    spinTU.setSelection(0);
                    Intent inttudien = new Intent(glossary.this, ws.class);
                    startActivity(inttudien);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        lvtudien.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                // Built fresh for each tap; position is final so the button callback can still use
                // it once the dialog is answered.
                AlertDialog.Builder builder = new AlertDialog.Builder(glossary.this);
                builder.setTitle(getString(R.string.lblTranslate));
                builder.setPositiveButton(getString(R.string.lblTieudeDV15a_4), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tudien ddt = new tudien();
                        String s = "";
                        // An empty FilteredArrList is read as no search being active, so the
                        // position indexes the full list. Otherwise it indexes the filtered list,
                        // which is what the adapter shows after a search with results.
                        if (FilteredArrList.isEmpty())
                            ddt = arrayTudien.get(position);
                        else {
                            ddt = FilteredArrList.get(position);
                        }
                        // Copy clipboard
                        s = ddt.getTutra() + "\n" + ddt.getChugiai();
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // "Copy" is only the clip's label; the text that gets pasted is s.
                        ClipData clip = ClipData.newPlainText("Copy", s);
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(glossary.this, getString(R.string.lblTranslateCopy), Toast.LENGTH_LONG).show();
                         // Open Google Translate
                         Intent internet = new Intent(Intent.ACTION_VIEW);
                         // ACTION_VIEW with an https URI hands the address to an app that handles
                         // web links, where the user can paste the copied text.
                         Uri uri = Uri.parse("https://translate.google.com/");
                         internet.setData(uri);
                         startActivity(internet);
                    }
                });
                builder.setNegativeButton(getString(R.string.lblTieudeDV15a_5), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel closes the dialog without copying or opening anything.
                        dialog.cancel();
                    }
                });
                builder.show();
            }
        });

        // TODO Filter the search list based on the text that the user types
        edtutra.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // When user changed the Text
                adapter1.getFilter().filter(s.toString().trim());
            }
        });

    }

    /**
     * Reads both streams to the end, one array entry per line, and closes them. It depends on the
     * spinner handler having just opened in and in2 for the chosen letter.
     */
    private void DocFile(){
        ArrayList<String> al1 = new ArrayList<String>();
        // No charset is given, so bytes are decoded with the platform default, which on Android is
        // UTF-8.
        InputStreamReader is1 = new InputStreamReader(in);
        BufferedReader br1 = new BufferedReader(is1);

        ArrayList<String> al2 = new ArrayList<String>();
        InputStreamReader is2 = new InputStreamReader(in2);
        BufferedReader br2 = new BufferedReader(is2);

        if(in!=null){
            try{
                String read;
                // readLine strips line endings, and a blank line still adds an empty entry, so
                // blank lines keep their place in the index pairing.
                while ((read = br1.readLine()) != null) {
                    al1.add(read);
                }
                // Once closed, the stream cannot be read again, so a new selection must reopen it.
                in.close();

                // The array is sized to the exact line count, so toArray fills it in place.
                arrTutra = new String[al1.size()];
                arrTutra = al1.toArray(arrTutra);
            } catch (IOException e) {

            }
        }
        if(in2!=null){
            try{
                String read;
                while ((read = br2.readLine()) != null) {
                    al2.add(read);
                }
                in2.close();

                arrChugiai = new String[al2.size()];
                arrChugiai = al2.toArray(arrChugiai);
            } catch (IOException e) {

            }
        }
    }

    /**
     * Loads the current letter by reading the files, pairing them and installing a new adapter.
     * Line i of the term file pairs with line i of the explanation file. The loop runs over the
     * term count, so the explanation file needs at least as many lines, and extra explanation
     * lines are left out: 3 terms and 4 explanations give 3 entries.
     */
    private void NapDL(){
        DocFile();
        arrayTudien = new ArrayList<tudien>();
        tudien[] th = new tudien[arrChugiai.length];
        for (int i = 0; i < arrTutra.length; i++) {
            th[i] = new tudien(arrTutra[i], arrChugiai[i]);
            arrayTudien.add(th[i]);
        }
        // A new adapter per load replaces the old one, dropping any filter result it held.
        adapter1 = new MyAdapter(this, arrayTudien);
        // Set the MyAdapter
        lvtudien.setAdapter(adapter1);
    }

    /**
     * List adapter over the loaded entries that also filters them by term prefix. mOriginalValues
     * keeps the full list and mDisplayedValues holds the rows currently shown.
     */
    public class MyAdapter extends BaseAdapter implements Filterable {
        /**
         * Caches a row's text views so a recycled row skips findViewById.
         */
        private class ViewHolder {
            TextView tvName, tvPrice;
            LinearLayout llContainer;
        }

        LayoutInflater inflater;
        private ArrayList<tudien> mOriginalValues; // Original Values
        private ArrayList<tudien> mDisplayedValues; // Values to be displayed

        public MyAdapter(Context context, ArrayList<tudien> mCoun) {
            mOriginalValues = mCoun;
            // Both fields start as the same list object, so until a filter runs the shown rows are
            // the full set.
            mDisplayedValues = mCoun;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The count follows the displayed list, so after a filter only the matches are laid
            // out.
            return mDisplayedValues.size(); // return the number of records
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the entry; the click handler reads entries from its
            // own lists instead.
            return position; // return the ID of the records
        }

        @Override
        public long getItemId(int position) {
            return position; // return the ID of the string
        }

        // TODO Custom ListView
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A row is inflated only when the ListView has none to recycle; a recycled row carries
            // its holder in its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                // With no parent passed, layout params from the row layout's root element are not
                // applied.
                convertView = inflater.inflate(R.layout.row_item_tudien, null);

                holder.tvName = (TextView) convertView.findViewById(R.id.textViewTudien_tu);
                holder.tvPrice = (TextView) convertView.findViewById(R.id.textViewTudien_chugiai);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The term goes in the first text view and the explanation in the second, both taken
            // from the displayed list so positions match getCount.
            holder.tvName.setText(mDisplayedValues.get(position).getTutra());
            holder.tvPrice.setText(mDisplayedValues.get(position).getChugiai());
            return convertView;
        }

        // TODO the Filter
        @Override
        public Filter getFilter() {
            // A new Filter is created on each call, and the watcher calls getFilter on every
            // keystroke.
            Filter filter = new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint,
                                              FilterResults results) {
                    // Runs on the main thread, so the shown list is swapped and the ListView
                    // notified where views may be touched.
                    mDisplayedValues = (ArrayList<tudien>) results.values; // has the filtered values
                    notifyDataSetChanged(); // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults(); // Holds the results of a filtering operation in values
                    // Replaced by a new empty list at the start of every run, so after an empty
                    // search it stays empty, which the click handler reads as no search active.
                    FilteredArrList = new ArrayList<tudien>();

                    // Only taken if the adapter was built with a null list; otherwise the
                    // constructor has already set it.
                    if (mOriginalValues == null) {
                        // saves the original data in mOriginalValues
                        mOriginalValues = new ArrayList<tudien>(mDisplayedValues);
                    }if (constraint == null || constraint.length() == 0) {
                        // Empty text restores the full list.
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // Both term and search text are lowercased and matched as a prefix, so
                        // typing "an" keeps "Anchor" and "ANCHORAGE" but not "Seaman".
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            if (mOriginalValues.get(i).getTutra().toLowerCase().startsWith(constraint.toString())) {
                                // Matching entries are copied into new tudien objects rather than
                                // shared with the full list.
                                tudien _tudien = new tudien(mOriginalValues.get(i).getTutra(), mOriginalValues.get(i).getChugiai());
                                // adds filtered array list to FilteredArrList
                                FilteredArrList.add(_tudien);
                            }
                        }
                        // set the Filtered result to return
                        results.count = FilteredArrList.size(); // add the counts and numbers of remaining lists
                        results.values = FilteredArrList;
                    }
                    return results;
                }
            };
            return filter;
        }
    }

    /**
     * The action-bar Up arrow acts like Back and closes this screen; returning true marks the
     * event handled.
     */
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }

    //Tạo menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater =getMenuInflater();
        menuInflater.inflate(R.menu.menu_note2, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // TODO the menu click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id =item.getItemId();

        // Either menu entry opens the glossary_note screen, and the item is still passed on to the
        // superclass afterwards.
        if(id == R.id.help_table || id == R.id.menuNote2){
            // Go to the glossary note page
            Intent tudienShip = new Intent(this, glossary_note.class);
            startActivity(tudienShip);
        }
        return super.onOptionsItemSelected(item);
    }
}
