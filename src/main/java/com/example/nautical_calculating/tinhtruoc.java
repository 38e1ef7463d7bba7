/*
 * Screen for a two-vessel calculation: the user types own heading and speed, a second heading and
 * speed, a distance, a bearing and a time, and the button hands them to TinhToan.calANTI, whose
 * anti_H and anti_D results are opened in tinhtruoc_kq. khoitao binds all views and hooks up the
 * distance-unit checkbox and the time-field watcher, onCreate then attaches the button and list
 * listeners, and tinhKQ does the reading, normalising and forwarding. The exercise button builds
 * 31 preset exercises that fill every input when one is picked from the list. The tieptuc flag
 * ties these together: it is cleared whenever the time field's text changes and set again only
 * when an exercise is picked, and the compute button checks it first.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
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

public class tinhtruoc extends AppCompatActivity {
    /**
     * Input fields in screen order; every value is read through tinh.NhanDLv, and picking an
     * exercise overwrites all seven.
     */
    EditText ed_htm,ed_vm,ed_htk,ed_vk,ed_d0, ed_pcm, ed_tm;
    ImageButton imageButtonTinh,imageButtonReset,imageButtonBaitap;
    ScrollView scrollView;
    /**
     * Shared calculator instance; calANTI stores its results in the anti_H and anti_D fields of
     * this same object, so they must be read right after the call.
     */
    TinhToan tinh=new TinhToan();
    // danh sách bài tập tính trước
    private ArrayList<exTINHTRUOC> arrayBaitapTinhtruoc;
    private ListView lvBaitap;
    LinearLayout linearLayout;
    //mảng dữ liệu add vào listview
    ArrayList arrayListBase;
    //adapter base
    ArrayAdapter adapterBase;
    /**
     * Result array rebuilt on each successful calculation; its index order is what the result
     * screen receives.
     */
    private double[] ArrData;
    CheckBox checkBox1;
    /**
     * True while the distance field holds yards instead of nautical miles; the checkbox, exercise
     * filling and tinhKQ all branch on it.
     */
    Boolean dvYard1=false;
    // biến check khi click nút bài tập
    boolean tieptuc=true;
    TextView tvD0;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tinhtruoc);
        // kích hoạt nút lùi lại
        getSupportActionBar().setTitle(getString(R.string.lblTieudeVD11));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Views must be bound here before any listener below is attached, otherwise the
        // findViewById fields are still null.
        khoitao();

        // phần sự kiện nút tính nút reset và danh sach bài tập
        imageButtonTinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When tieptuc is false (time field edited or reset since the last exercise pick)
                // the button opens the ws activity and leaves this screen instead of calculating.
                if(!tieptuc) {
                    Intent i = new Intent(tinhtruoc.this, ws.class);
                    startActivity(i);
                    onBackPressed();
                }else
                    tinhKQ();
            }
        });
        imageButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing ed_tm fires the time watcher, so after a reset tieptuc is false and the
                // next compute press leaves the screen.
                ed_htm.setText("");
                ed_vm.setText("");
                ed_htk.setText("");
                ed_vk.setText("");
                ed_d0.setText("");
                ed_pcm.setText("");
                ed_tm.setText("");
            }
        });
        // xét listview sự kiện
        lvBaitap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //get item listview
                int numBT=position+1;
                // Position indexes straight into the exercise list because the displayed numbers
                // were added in the same order, one per exercise.
                exTINHTRUOC item = (exTINHTRUOC) arrayBaitapTinhtruoc.get(position);
                ed_htk.setText(item.getHTK()+""); //htk
                ed_vk.setText(item.getVK() +""); //vk
                ed_pcm.setText(item.getPT0()+""); //pt0
                // Stored distances are in nautical miles; with yards active they are converted
                // with the same 1852/0.9144 factor the checkbox uses.
                ed_d0.setText((dvYard1 ? tinh.LAMTRON(item.getD0()*1852/0.9144, 100) : item.getD0()) +"");  //d0
                ed_vm.setText(item.getVM()+""); //vm
                ed_htm.setText(item.getHTM()+""); //htm
                ed_tm.setText(item.getTM() +"");
                // Must come after ed_tm.setText above, because that setText triggers the watcher
                // that sets tieptuc to false.
                tieptuc=true;
                scrollView.scrollTo(0,0);
                linearLayout.setVisibility(View.INVISIBLE);
                // Emptying the backing list and notifying the adapter leaves the hidden list blank
                // until the exercise button rebuilds it.
                arrayListBase.clear();
                adapterBase.notifyDataSetChanged();
                // Message shows the 1-based number, e.g. position 0 shows exercise 1.
                Toast.makeText(tinhtruoc.this, getString(R.string.lblChonbaitap)+" "+numBT, Toast.LENGTH_LONG).show();
            }
        });
        //listview danh sách bài tập
        imageButtonBaitap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //khởi tạo phần
                arrayBaitapTinhtruoc=new ArrayList<>();
                double htmArr[];
                // Exercise count; the loop reads indexes 0 to 30 of each array, so every array
                // needs at least 31 entries.
                double hamSo= 31;
                htmArr = new double[]{161, 23, 221, 250, 223, 155, 123, 241, 310, 358, 141, 130, 261, 340, 350, 191, 313, 281, 0, 40, 341, 283, 301, 30, 93, 350, 203, 321, 230, 43, 54};
                double[] ArrData1 = new double[]{14, 12, 14, 22, 12, 16, 11, 11, 20, 9, 15, 10, 12, 17.5, 10, 11, 13, 13, 15.4, 11, 12, 9, 15, 13.2, 13, 13, 14, 16, 11, 12, 15};
                double[] ArrData2 = new double[]{120, 70, 180, 230, 270, 114, 170, 200, 290, 45, 100, 177, 220, 320, 37, 150, 0, 240, 340, 87, 300, 330, 260, 10, 140, 309, 250, 280, 210, 90, 320};
                double[] ArrData3 = new double[]{21, 24, 21, 30, 24, 24, 22, 16.5, 27, 18, 22.5, 20, 18, 24, 20, 16.5, 26, 19.5, 21, 22, 18, 18, 22.5, 18, 26, 19.5, 28, 24, 15, 24, 18};
                double[] ArrData4 = new double[]{56, 128, 120, 168, 335, 50, 228, 140, 228, 110, 36, 235, 160, 258, 102, 86, 58, 180, 278, 152, 236, 28, 200, 308, 205, 245, 308, 220, 148, 155, 260};
                double[] ArrData5 = new double[]{10, 8, 10, 10, 10, 11.4, 7.3, 7.85, 9, 7.5, 10.7, 6.7, 8.6, 8, 8.3, 7.85, 8.65, 9.3, 7, 9.2, 8.6, 6, 10.7, 6, 10.8, 9.3, 9.3, 11.4, 5, 10, 9};
                double[] ArrData6 = new double[]{53, 40, 50, 60, 50, 53, 40, 50, 60, 51, 53, 40, 50, 60, 50, 53, 40, 50, 60, 50, 53, 40, 50, 60, 50, 53, 40, 50, 60, 50, 30};

                // Each exercise takes the i-th entry of all seven arrays in constructor order, so
                // the arrays are parallel columns.
                exTINHTRUOC[] Arr2 = new exTINHTRUOC[(int) hamSo];
                for (int i = 0; i < hamSo; i++) {//31
                    Arr2[i] = new exTINHTRUOC(htmArr[i], ArrData1[i], ArrData2[i], ArrData3[i], ArrData4[i], ArrData5[i], ArrData6[i]);
                    arrayBaitapTinhtruoc.add(Arr2[i]);
                }
                arrayListBase=new ArrayList<>();
                // The list shows only the numbers 1 to 31, not the exercise data.
                for(int i=0;i<arrayBaitapTinhtruoc.size();i++)
                    arrayListBase.add(i+1);
                // A new list and adapter are built on every press, replacing whatever the previous
                // press created.
                adapterBase=new ArrayAdapter(tinhtruoc.this, R.layout.support_simple_spinner_dropdown_item,arrayListBase);
                //add data in listview
                lvBaitap.setAdapter(adapterBase);
                //show listview
                linearLayout.setVisibility(View.VISIBLE);
                // The panel starts invisible in khoitao and is shown only here; picking an item
                // hides it again.
                linearLayout.requestFocus();
            }
        });
        tinh.ImageTayBT(imageButtonBaitap);
        tinh.ImageTayTinh(imageButtonTinh);
        tinh.ImageTayReset(imageButtonReset);
    }

    // nút gọi lùi lại ngoài on create
    @Override
    public boolean onSupportNavigateUp() {
        // Up arrow behaves like the back button and returns true to mark the event handled.
        onBackPressed();
        return true;
    }

    // hàm xét nút tính
    private void tinhKQ()
    {
        try{
        // Angles above 360 are reduced and written back, e.g. 370 becomes 10.0; exactly 360 and
        // negative values pass unchanged.
        double ht=tinh.NhanDLv(ed_htm);
        if(ht>360)
        {
            ht=ht%360;
            ed_htm.setText(ht+"");
        }
            double vtau=tinh.NhanDLv(ed_vm);
            double hc=tinh.NhanDLv(ed_htk);
            if(hc>360)
            {
                hc=hc%360;
                ed_htk.setText(hc+"");
            }
            double vc=tinh.NhanDLv(ed_vk);
            // Multiplied by 10 here and divided by 10 when used, so the value given to calANTI is
            // the entered distance, converted from yards to nautical miles when dvYard1 is set.
            double chuy=tinh.NhanDLv(ed_d0)*10;
            if(dvYard1)
                chuy=chuy*0.9144/1852.0;
            double pt0=tinh.NhanDLv(ed_pcm);
            if(pt0>360)
            {
                pt0=pt0%360;
                ed_pcm.setText(pt0+"");
            }
            double T=tinh.NhanDLv(ed_tm);
            // Argument order for calANTI is time, distance, bearing, second heading, second speed,
            // own heading, own speed.
            tinh.calANTI(T,chuy/10,pt0,hc,vc,ht,vtau);
            // A negative result from either field opens a dialog with only the result title and an
            // OK button; nothing is forwarded.
            if(tinh.anti_H<0 || tinh.anti_D<0)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.lblKetqua));
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing but close the dialog
                        dialog.cancel();
                    }
                });
                builder.show();
            }else {
                // Results are rounded to two decimals, e.g. 3.14159 becomes 314 after
                // Math.round(x*100) and 3.14 after dividing by 100.
                double antiH=tinh.anti_H;
                double antiD=tinh.anti_D;
                // làm tròn 2 chữ số thập phân
                antiH = Math.round(antiH * 100);
                antiH = antiH / 100;
                antiD = Math.round(antiD * 100);
                antiD = antiD / 100;
                // Layout: 0 anti_H, 1 anti_D, 2 own heading, 3 second heading, 4 second speed, 5
                // bearing, 6 distance in nautical miles, 7 own speed, 8 time.
                ArrData = new double[9];
                ArrData[0] = antiH;
                ArrData[1] = antiD;
                ArrData[2] = ht;
                ArrData[3] = hc;
                ArrData[4] = vc;
                ArrData[5] = pt0;
                ArrData[6] = chuy/10;
                ArrData[7] = vtau;
                ArrData[8] = T;
                // The fixed title string travels under TITLE and the array under DESCRIPTION.
                byBundleArr("Cu Tèo:", ArrData);
            }
        }catch(Exception ex)
        {
        }// end phần try cacth
    }

    // hàm gán bundle gọi cả chuỗi lẫn mảng
    private void byBundleArr(String Str, double[] arr) {
        //truyen bundle
        Intent iBundle = new Intent(this, tinhtruoc_kq.class);
        // The string and array are packed in an inner bundle stored as one extra under BUNDLE, so
        // the receiver must first get that bundle.
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, Str);
        bundle.putDoubleArray(DESCRIPTION, arr);
        iBundle.putExtra(BUNDLE, bundle);
        startActivity(iBundle);
    }
    /**
     * Keys shared with the receiving screen; changing them breaks how it reads the extras.
     */
    public static final String BUNDLE = "bundle";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";

    // phần khởi tạo thành phần edit text
    private void khoitao() {
        //Tìm biến thông qua Id trong layout//
        ed_htm = (EditText) findViewById(R.id.editTextTINHDONs_HT);
        ed_vm = (EditText) findViewById(R.id.editTextTINHDONs_Vm);
        ed_htk = (EditText) findViewById(R.id.editTextTINHDONs_HTK);
        ed_vk = (EditText) findViewById(R.id.editTextTINHDONs_Vk);
        ed_d0 = (EditText) findViewById(R.id.editTextTINHDONs_D0);
        ed_pcm = (EditText) findViewById(R.id.editTextTINHDONs_PCM);
        ed_tm = (EditText) findViewById(R.id.editTextTINHDONs_T);
        imageButtonTinh = (ImageButton) findViewById(R.id.imagebuttonTINHDONs_calc);
        imageButtonReset = (ImageButton) findViewById(R.id.imagebuttonTINHDONs_reset);
        lvBaitap = (ListView) findViewById(R.id.lv_Tinhtruoc_bt);
        linearLayout = (LinearLayout) findViewById(R.id.lineDanhsachBT_Tinhtruoc);
        // Exercise list panel starts hidden until the exercise button fills it.
        linearLayout.setVisibility(View.INVISIBLE);
        imageButtonBaitap=(ImageButton) findViewById(R.id.imagebutton_Tinhtruoc_baitap);
        scrollView=(ScrollView) findViewById(R.id.SCR_Tinhtruoc);
        checkBox1=(CheckBox)findViewById(R.id.checkBox_Tinhdon_yards1);
        tvD0=(TextView)findViewById(R.id.tvTinhtruoc_D0);
        ed_htm.setSelectAllOnFocus(true);
        ed_vm.setSelectAllOnFocus(true);
        ed_htk.setSelectAllOnFocus(true);
        ed_vk.setSelectAllOnFocus(true);
        ed_d0.setSelectAllOnFocus(true);
        ed_pcm.setSelectAllOnFocus(true);
        ed_tm.setSelectAllOnFocus(true);
        // Time-field watcher must be attached during setup so that any later edit of the time
        // clears tieptuc.
        xoaDLa();
        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and label always switch; the distance value is converted only when the
                // field holds a number, otherwise it is left as typed.
                if(checkBox1.isChecked()) {
                    dvYard1 = true;
                    tvD0.setText(getResources().getString(R.string.lblCulydoY));
                    // đổi hải lý sang yard
                    if (tinh.isNumber(ed_d0.getText().toString())){
                        // Nautical miles to yards: 1 nautical mile gives 1852 / 0.9144, about
                        // 2025.37 yards, before tinh.LAMTRON(dover, 100) is applied.
                        double dover=Double.parseDouble(ed_d0.getText().toString())*1852.0/0.9144;
                        dover=tinh.LAMTRON(dover,100);
                        ed_d0.setText(dover+"");
                    }
                }else{
                    dvYard1=false;
                    tvD0.setText(getResources().getString(R.string._HAILY));
                    // đổi yard sang hải lý
                    if (tinh.isNumber(ed_d0.getText().toString())) {
                        // Reverse of the conversion above, yards times 0.9144 / 1852; switching
                        // back and forth can change the value through LAMTRON each time.
                        double dover = Double.parseDouble(ed_d0.getText().toString()) * 0.9144 / 1852.0;
                        dover = tinh.LAMTRON(dover, 100);
                        ed_d0.setText(dover + "");
                    }
                }
            }
        });
    }
    private void xoaDLa()
    {
        // Only onTextChanged acts; it fires for typing and for programmatic setText alike.
        ed_tm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the time text, including clearing it on reset or refilling it from
                // an exercise, clears the flag until an exercise pick sets it again.
                tieptuc=false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
