/*
 * Collects a list of repeated measurements, lets the user add, edit, delete or clear them, and
 * computes their mean, sample standard deviation and standard error of the mean. arraySaiso is
 * shared by the adapter and every handler; vitri holds the array index of the row picked by a tap,
 * or -1 when none is picked. The list has a header row, so each list position is one more than the
 * array index. The result panel linearLayout is hidden whenever the data or the entry text changes
 * and shown only after a calculation.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class tinh_saiso extends AppCompatActivity {
    private ArrayList<saiso> arraySaiso;
    Button btnAdd, btnUpdate, btnReset, btnClear;
    EditText edData;
    TextView tvS;
    /**
     * -1 means no row is selected; Update refuses to run until a tap sets it, and Update and the
     * delete dialog reset it.
     */
    private int vitri= -1;
    int solando;
    TinhToan tinh = new TinhToan();
    LinearLayout linearLayout;
    ImageButton imageButtonTinh, imageButtonBaitap;
    private double data;
    private ListView lvSaiso;
    private CustomAdapterS customAdapter;
    /**
     * Starts true and turns false on the first change to edData; while false, the calculator
     * button opens ws instead of computing.
     */
    boolean tieptuc=true;
    ScrollView scrollView;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tinh_saiso);
        getSupportActionBar().setTitle(getString(R.string.lblTieudeDV14b));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        btnAdd = findViewById(R.id.buttonSaiso_add);
        btnUpdate = findViewById(R.id.buttonSaiso_update);
        btnReset = findViewById(R.id.buttonSaiso_reset);
        btnClear = findViewById(R.id.buttonSaiso_clear);
        lvSaiso = findViewById(R.id.lv_Saiso);
        tvS = findViewById(R.id.textViewSaiso_KQ);
        // The header takes list position 0, which is why the click handlers ignore position 0 and
        // subtract 1.
        ViewGroup headerViewGroup = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_header_ss, lvSaiso, false);
        lvSaiso.addHeaderView(headerViewGroup);
        edData = findViewById(R.id.editTextSaiso_data);
        edData.setSelectAllOnFocus(true);
        imageButtonTinh = findViewById(R.id.imagebuttonSaiso_calc);
        tinh.ImageTayTinh(imageButtonTinh);
        linearLayout=(LinearLayout) findViewById(R.id.LineSaisoKQ);
        linearLayout.setVisibility(View.GONE);
        scrollView=(ScrollView)findViewById(R.id.SCR_saiso);
        arraySaiso = new ArrayList<>();
        customAdapter = new CustomAdapterS(tinh_saiso.this,R.layout.row_item_saiso,arraySaiso);
        // Five sample readings are preloaded so the list is not empty when the screen first opens.
        saiso itemA =new saiso(1,40.3);
        saiso itemB =new saiso(1,40);
        saiso itemC =new saiso(1,40.5);
        saiso itemD =new saiso(1,40.1);
        saiso itemE =new saiso(1,40.7);

        arraySaiso.add(itemA);
        arraySaiso.add(itemB);
        arraySaiso.add(itemC);
        arraySaiso.add(itemD);
        arraySaiso.add(itemE);

        lvSaiso.setAdapter(customAdapter);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    saiso  itemS = new saiso();
                    // Text that tinh.isNumber rejects shows an error dialog and returns before any
                    // row is created or the list is changed.
                    if(!tinh.isNumber(edData.getText().toString()) ){
                        AlertDialog.Builder b1=new AlertDialog.Builder(tinh_saiso.this);
                        b1.setTitle("Error in data");
                        b1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id)
                            {
                                dialog.cancel();
                            }
                        });
                        b1.show();
                        return;
                    }
                    // The stored value is what tinh.NhanDLv reads from the field once isNumber has
                    // accepted the text.
                    itemS.setDATA(tinh.NhanDLv(edData));
                    arraySaiso.add(itemS);
                    customAdapter.notifyDataSetChanged();
                    // Clearing the field fires the TextWatcher, which also sets tieptuc to false.
                    edData.setText("");
                    linearLayout.setVisibility(View.GONE);
                }
                catch (Exception ex) {
                }
            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Update needs a row picked by a tap first; otherwise a dialog asks for one and
                // nothing changes.
                if(vitri == -1){
                    AlertDialog.Builder b1=new AlertDialog.Builder(tinh_saiso.this);
                    b1.setTitle(getString(R.string.RoutePlan_noRow));
                    b1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id)
                        {
                            dialog.cancel();
                        }
                    });
                    b1.show();
                    return;
                }
                try {

                    if(!tinh.isNumber(edData.getText().toString()) ){
                        AlertDialog.Builder b1=new AlertDialog.Builder(tinh_saiso.this);
                        b1.setTitle("Error in data");
                        b1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id)
                            {
                                dialog.cancel();
                            }
                        });
                        b1.show();
                        return;
                    }
                    double data =tinh.NhanDLv(edData);
                    // The saiso object is changed in place, so notifyDataSetChanged is enough to
                    // redraw the row.
                    saiso  itemS = arraySaiso.get(vitri);
                    itemS.setDATA(data);
                    customAdapter.notifyDataSetChanged();
                    edData.setText("");
                    // Clears the selection so a second Update needs a new tap.
                    vitri=-1;
                    linearLayout.setVisibility(View.GONE);
                }
                catch (Exception ex) {
                }
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edData.setText("");
                linearLayout.setVisibility(View.GONE);
            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear empties the list completely; a later calculation then stops at the
                // fewer-than-two-rows check.
                arraySaiso.clear();
                customAdapter.notifyDataSetChanged();
                edData.setText("");
                linearLayout.setVisibility(View.GONE);
            }
        });
        lvSaiso.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if(position>0) {


                    // Maps the list position to the array index: the third data row sits at
                    // position 3 and becomes index 2, which the delete button then removes.
                    vitri = position - 1;

                    AlertDialog.Builder b2 = new AlertDialog.Builder(tinh_saiso.this);
                    b2.setTitle(getString(R.string.lblXOABANGHI_hoi));
                    b2.setPositiveButton(getString(R.string.lblXOABANGHI_xoa), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            // Removes the row at vitri, set when the dialog opened; the negative
                            // button only resets vitri and the field.
                            arraySaiso.remove(vitri);
                            customAdapter.notifyDataSetChanged();
                            vitri = -1;
                            edData.setText("");
                            // solando is refreshed only here and is used only for the toast.
                            solando =arraySaiso.size();
                            Toast.makeText(tinh_saiso.this, "the number of rows is  "+ solando,Toast.LENGTH_LONG).show();
                            linearLayout.setVisibility(View.GONE);
                        }
                    });
                    b2.setNegativeButton(getString(R.string.lblXOABANGHI_khongxoa), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            vitri = -1;
                            edData.setText("");

                            dialog.cancel();
                        }
                    });
                    b2.show();
                }
                return false;
            }
        });



        lvSaiso.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                  if(position > 0){
                    vitri = position -1;
                    saiso itemS =arraySaiso.get(vitri);
                    // Puts the tapped row's value in the field for editing with Update;
                    // concatenating with an empty string turns the double into text.
                    edData.setText(""+itemS.getDATA());
                }

            }
        });

        edData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text change, typed or set by code, stops calculation through tieptuc and
                // hides the previous result.
                tieptuc=false;
                linearLayout.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When tieptuc is false, the button starts ws and then closes this screen,
                // skipping the statistics.
                if(!tieptuc){
                    Intent inContent =new Intent(tinh_saiso.this,ws.class);
                    startActivity(inContent);
                    onBackPressed();
                    return;
                }
                try{
                    // At least two rows are required because the deviation divides by size - 1;
                    // with one row that is 0/0, which gives NaN.
                    if(arraySaiso.size()<2){
                        AlertDialog.Builder b1=new AlertDialog.Builder(tinh_saiso.this);
                        b1.setTitle(getString(R.string.lblKetqua));
                        b1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id)
                            {
                                dialog.cancel();
                            }
                        });
                        b1.show();
                        return;
                    }
                    double d, tong=0;

                    for(int n=0; n< arraySaiso.size();n++){
                        saiso itemS= new saiso();
                        itemS =arraySaiso.get(n);
                        tong =tong+itemS.getDATA();
                    }
                    // Mean d: for the five sample rows, 201.6 / 5 = 40.32.
                    d =tong/arraySaiso.size();

                    double tongBP=0,sB, save;
                    for(int i=0; i<arraySaiso.size();i++){
                        saiso itemS =new saiso();
                        itemS =arraySaiso.get(i);
                        tongBP=tongBP+(((itemS.getDATA())-d)*((itemS.getDATA())-d));
                    }
                    // Sample standard deviation with n - 1 in the divisor: for the sample rows the
                    // squared deviations add up to 0.328, 0.328 / 4 = 0.082, and its root is about
                    // 0.2864.
                    sB= java.lang.Math.sqrt(tongBP/(arraySaiso.size()-1));
                    // Standard error of the mean, sB divided by the root of the row count: 0.2864
                    // / sqrt(5) is about 0.1281.
                    save= sB/java.lang.Math.sqrt(arraySaiso.size());
                    double sBp, savep;
                    // Rounds to two decimals by scaling by 100: 28.64 rounds to 29, giving 0.29
                    // for sB and 0.13 for save.
                    sBp = java.lang.Math.round(sB*100)/100.0;
                    savep = java.lang.Math.round(save*100)/100.0;
                    tvS.setText(getString(R.string.lblTieudeDV14c)+" " +sBp+"\n"
                            + getString(R.string.lblTieudeDV14d)+" " +savep+"\n"
                            + getString(R.string.lblTieudeDV14e)+" "+ tinh.LAMTRON(d,100));
                    linearLayout.setVisibility(View.VISIBLE);
                    linearLayout.requestFocus();
                    // Scrolls to the panel's top offset so the newly shown result comes into view.
                    scrollView.scrollTo(0,linearLayout.getTop());
                }catch (Exception ex) {
                }
            }

        });
    }
   @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater menuInflater=getMenuInflater();
        menuInflater.inflate(R.menu.menu_tinh_saiso, menu);
        return super.onCreateOptionsMenu(menu);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Each menu item opens note2 or saiso_note; after either start, the superclass handler
        // still runs and its result is returned.
        switch (item.getItemId()){
            case R.id.ban_ghi:
                Intent inNhap=new Intent(this,note2.class);
                startActivity(inNhap);
                break;
            case R.id.cong_thuc:
                Intent inhelp2=new Intent(this,saiso_note.class);
                startActivity(inhelp2);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
