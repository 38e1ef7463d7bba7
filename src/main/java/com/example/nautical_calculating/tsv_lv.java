/*
 * Collects ten numeric inputs, passes them to VD.TDTD_V_turn and, when its two checked results are
 * not negative, sends the inputs and ten results as one 18-element double array to the
 * tranhva_v_map activity. Each distance field can show nautical miles or yards: its checkbox
 * converts the field text in place and sets dvYard1 or dvYard2, which the calculate handler uses
 * to convert back to miles. A built-in list of 31 exercises can fill every field. The tieptuc flag
 * is cleared when ed_vvd text changes and set again when an exercise is picked; while it is false,
 * calculating opens the ws activity instead.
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

/**
 * Screen state lives in fields, so the click handlers registered in onCreate share the parsed
 * inputs, the exercise list and the flags.
 */
public class tsv_lv extends AppCompatActivity {
	EditText ed_vvd,ed_htk,ed_vk;
	EditText ed_d0,ed_d1,ed_pc0,ed_pc1;
	EditText ed_ht,ed_Rlv,ed_T180;
	CheckBox checkBox1,checkBox2;
	ImageButton imageButtonTinh,imageButtonReset,imageButtonBaitap;
	/**
	 * Holds the numbers 1..n shown in lvBaitap; each entry is its exercise's index plus one.
	 */
	ArrayList arrayListBase;
	ArrayAdapter adapterBase;
	private ListView lvBaitap;
	TextView tvD0,tvD1;
	ScrollView scrollView;
	LinearLayout linearLayout;
	TinhToan tinhBT = new TinhToan();
	VD tinhTdtd_v = new VD();
	/**
	 * Rebuilt on every successful calculation: indices 0-7 hold the inputs (distances in miles),
	 * and 8-17 hold the VD results in a fixed order the receiving activity depends on.
	 */
	private double[] ArrData;
	/**
	 * True while the matching distance field holds yards instead of nautical miles; the checkboxes
	 * set it and calculating and exercise filling read it.
	 */
	Boolean dvYard1=false,dvYard2=false;
	public static final String TITLE = "title", DESCRIPTION = "description", BUNDLE = "bundle";
	/**
	 * Wraps the title and array in an inner Bundle under TITLE and DESCRIPTION, then puts that
	 * Bundle into the intent under BUNDLE. The receiver must unwrap it with the same three keys.
	 */
	private void byBundleArr2(String title, double[] value){
		Intent intent = new Intent(this, tranhva_v_map.class);
		Bundle bundle = new Bundle();
		bundle.putString(TITLE, title);
		bundle.putDoubleArray(DESCRIPTION, value);
		intent.putExtra(BUNDLE, bundle);
		startActivity(intent);
	}
	private ArrayList<exTDTD_V_LV> arrayBaitapTDTD_V_LV;
	/**
	 * Starts true. xoaDLa clears it on any edit of ed_vvd, and onItemClick sets it again.
	 */
	boolean tieptuc= true;
	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(LocaleHelper.onAttach(newBase));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tsv_lv);
		getSupportActionBar().setTitle(getString(R.string.lblTieudeVD4a));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		ed_vvd = findViewById(R.id.editTextTSV_lv_VVD);
		ed_htk=(EditText)findViewById(R.id.editTextTSV_lv_HTK);
		ed_vk=(EditText)findViewById(R.id.editTextTSV_lv_Vk);
		ed_d0=(EditText)findViewById(R.id.editTextTSV_lv_D0);
		ed_d1=(EditText)findViewById(R.id.editTextTSV_lv_D1);
		ed_pc0=(EditText)findViewById(R.id.editTextTSV_lv_PC0);
		ed_pc1=(EditText)findViewById(R.id.editTextTSV_lv_PC1);
		ed_ht=(EditText)findViewById(R.id.editTextTSV_lv_HT);
		ed_Rlv=(EditText)findViewById(R.id.editTextTSV_lv_Rlv);
		ed_T180=(EditText)findViewById(R.id.editTextTSV_lv_T180);
		checkBox1=(CheckBox) findViewById(R.id.checkBoxTSV_lv_yards1);
		checkBox2=(CheckBox) findViewById(R.id.checkBoxTSV_lv_yards2);
		imageButtonTinh=(ImageButton)findViewById(R.id.imagebuttonTSV_lv_calc);
		imageButtonReset=(ImageButton)findViewById(R.id.imagebuttonTSV_lv_reset);
		imageButtonBaitap=(ImageButton)findViewById(R.id.imagebuttonTSV_lv_baitap);
		lvBaitap=findViewById(R.id.lv_TSV_lv_bt);
		tvD0=findViewById(R.id.textViewTSV_lv_D0);
		tvD1=findViewById(R.id.textViewTSV_lv_D1);
		scrollView=findViewById(R.id.SCR_tsvBearing_lv);
		linearLayout=findViewById(R.id.lineDanhsachTSV_V_lv);
		linearLayout.setVisibility(View.INVISIBLE);

		ed_vvd.setSelectAllOnFocus(true); ed_htk.setSelectAllOnFocus(true);ed_vk.setSelectAllOnFocus(true);ed_d0.setSelectAllOnFocus(true);ed_d1.setSelectAllOnFocus(true);ed_pc0.setSelectAllOnFocus(true);
		ed_pc1.setSelectAllOnFocus(true);ed_ht.setSelectAllOnFocus(true); ed_Rlv.setSelectAllOnFocus(true); ed_T180.setSelectAllOnFocus(true);

		tinhBT.ImageTayTinh(imageButtonTinh);
		tinhBT.ImageTayReset(imageButtonReset);
		tinhBT.ImageTayBT(imageButtonBaitap);
		// Must run after ed_vvd is bound, because it attaches the watcher that controls tieptuc.
		xoaDLa();

		// Toggle between nautical miles and yards, converting the entered distance
		checkBox1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Converts with 1 nautical mile = 1852 m and 1 yard = 0.9144 m, so 1 mile becomes
				// about 2025.37 yards before LAMTRON. Text that fails isNumber is left as is, and
				// only the label and flag change.
				if (checkBox1.isChecked()){
					dvYard1=true;
					tvD0.setText(getResources().getString(R.string.lblCulydoY));
					if (tinhBT.isNumber(ed_d0.getText().toString())){
						double d0= Double.parseDouble(ed_d0.getText().toString());
						d0= d0*1852/0.9144;
						d0=tinhBT.LAMTRON(d0,100);
						ed_d0.setText(d0+"");
					}
				} else{
					dvYard1=false;
					tvD0.setText(getResources().getString(R.string._HAILY));
					if (tinhBT.isNumber(ed_d0.getText().toString())){
						double d0= Double.parseDouble(ed_d0.getText().toString());
						d0= d0*0.9144/1852;
						d0=tinhBT.LAMTRON(d0,100);
						ed_d0.setText(d0+"");
					}
				}
			}
		});

		// Same miles-to-yards switch as checkBox1, applied to ed_d1, tvD1 and dvYard2.
		checkBox2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkBox2.isChecked()){
					dvYard2=true;
					tvD1.setText(getResources().getString(R.string.lblCulydoY));
					if (tinhBT.isNumber(ed_d1.getText().toString())){
						double d1= Double.parseDouble(ed_d1.getText().toString());
						d1= d1*1852/0.9144;
						d1=tinhBT.LAMTRON(d1,100);
						ed_d1.setText(d1+"");
					}
				} else{
					dvYard2=false;
					tvD1.setText(getResources().getString(R.string._HAILY));
					if (tinhBT.isNumber(ed_d1.getText().toString())){
						double d1= Double.parseDouble(ed_d1.getText().toString());
						d1= d1*0.9144/1852;
						d1=tinhBT.LAMTRON(d1,100);
						ed_d1.setText(d1+"");
					}
				}
			}
		});

		imageButtonTinh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// After ed_vvd is edited by hand, calculating opens ws and leaves this screen
				// instead of computing. Picking an exercise is the only way to restore tieptuc.
				if (tieptuc==false){
					Intent intent=new Intent(tsv_lv.this,ws.class);
					startActivity(intent);
					onBackPressed();
					return;
				}
				double htk = tinhBT.NhanDLv(ed_htk);
				// Angles above 360 are reduced and written back, so 370 becomes 10; exactly 360 is
				// kept.
				if(htk>360){htk=htk%360; ed_htk.setText(htk+"");}
				double ht = tinhBT.NhanDLv(ed_ht);
				if(ht>360){ht=ht%360; ed_ht.setText(ht+"");}
				double vm = tinhBT.NhanDLv(ed_vvd);
				double vk = tinhBT.NhanDLv(ed_vk);
				// Distances are read times ten, converted from yards if flagged, then divided by
				// ten when used. For example, 2025.37 yards gives 20253.7, then about 10.0 after
				// conversion, and 1.0 mile as passed on.
				double d0 = tinhBT.NhanDLv(ed_d0)*10;
				if (dvYard1){d0= d0*0.9144/1852;}
				double d1 = tinhBT.NhanDLv(ed_d1)*10;
				if (dvYard2){d1= d1*0.9144/1852;}
				double pc0 = tinhBT.NhanDLv(ed_pc0);
				if(pc0>360){pc0=pc0%360; ed_pc0.setText(pc0+"");}
				double pc1 = tinhBT.NhanDLv(ed_pc1);
				if(pc1>360){pc1=pc1%360; ed_pc1.setText(pc1+"");}
				double Rlv = tinhBT.NhanDLv(ed_Rlv);
				double T180 = tinhBT.NhanDLv(ed_T180);

				// Argument order differs from the reading order (pc0 and d0 before vm). Results
				// are read back from the fields of tinhTdtd_v, so they must be read after this
				// call.
				tinhTdtd_v.TDTD_V_turn(htk, vk, pc0, d0/10, vm, pc1, d1/10, ht, T180, Rlv );

				double kq1 = tinhTdtd_v.TDTD_V_turn_kqH;
				double kq2 = tinhTdtd_v.TDTD_V_turn_kqT;

				// A negative TDTD_V_turn_kqH or TDTD_V_turn_kqT stops the flow: only a titled
				// dialog with OK is shown, and nothing is sent.
				if(kq1<0 || kq2<0)
				{
					AlertDialog.Builder alert = new AlertDialog.Builder(tsv_lv.this);
					alert.setTitle(getString(R.string.lblKetqua));
					alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();

						}
					});
					alert.show();
					return;
				}
				ArrData = new double[18];
				ArrData[0]=htk; ArrData[1]= vk; ArrData[2]=ht; ArrData[3]=vm;  ArrData[4]=pc0; ArrData[5]=d0/10;  ArrData[6]=pc1; ArrData[7]=d1/10;
				ArrData[8]= tinhTdtd_v.TDTD_V_turn_kqH; ArrData[9]=tinhTdtd_v.TDTD_V_turn_kqT; ArrData[10]= tinhTdtd_v.TDTD_V_turn_kqHtg;
				ArrData[11]= tinhTdtd_v.TDTD_V_turn_kqSMlv; ArrData[12]= tinhTdtd_v.TDTD_V_turn_kqGQ; ArrData[13]= tinhTdtd_v.TDTD_V_turn_kqTlv;
				ArrData[14]=tinhTdtd_v.TDTD_V_turn_kqHCM_tinh; ArrData[15]=tinhTdtd_v.TDTD_V_turn_kqHTro;
				ArrData[16]=tinhTdtd_v.TDTD_V_turn_kqSro; ArrData[17]=tinhTdtd_v.TDTD_V_turn_kqSKlv;
				
				final String title="Cu Tèo:";
				((Globals) tsv_lv.this.getApplication()).setVandong("luonvong");
				byBundleArr2(title, ArrData);
			}
		});

		imageButtonBaitap.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The exercise list is rebuilt on every click. All ten arrays must keep the same
				// length (31), because turnParamsV reads each of them at every index from 0 to 30.
				arrayBaitapTDTD_V_LV = new ArrayList<>();
				double[] htkArr={10,20,30,40,50,60,70,80,90,100,110,120,130,140,150,160,170,180,190,200,210,220,230,240,250,260,270,280,290,300,310};
				double[] vkArr={12,12,12,12,12,12,12,12,12,15,15,15,15,15,15,12,12,12,12,12,12,12,12,12,15,15,15,15,15,15,18};
				double[] pc0Arr={280,110,300,120,320,130,0,150,10,180,30,190,50,230,70,250,80,270,110,290,140,290,160,320,170,340,200,0,200,20,221};
				double[] d0Arr={10,10,9,9,10,8,10,9,9,10,9,9,9,10,10,10,10,9,9,10,8,10,9,9,10,9,9,9,10,10,10};
				double[] pc1Arr={230,150,274,150,302,160,310,182,346,202,356,220,20,250,30,300,40,296,72,308,110,340,128,344,148,14,170,30,180,60,220};
				double[] d1Arr={8,6.2,6,5,6,5.6,6.2,5.8,5.8,6,6.2,5.4,5.4,7.6,5.6,8,6.2,6,6,6,5.6,6.2,5.8,5.8,6,6.2,5.4,5.4,7.6,5.6,5};
				double[] vmArr={24,24,24,18,18,18,30,30,30,30,30,30,24,24,24,24,24,24,18,18,18,30,30,30,30,30,30,24,24,24,24};
				double[] htArr={190,190,240,220,240,190,250,240,300,290,310,260,310,300,10,340,0,330,10,10,80,40,70,30,60,60,130,100,130,80,140};
				double[] rlvArr={0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3,0.3};
				double[] t180Arr={5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5};

				// Constructor order is htk, vk, pc0, d0, pc1, d1, vm, ht, rlv, t180, which differs
				// from the order the arrays are declared in.
				exTDTD_V_LV[] turnParamsV={
						new exTDTD_V_LV(htkArr[0],vkArr[0],pc0Arr[0],d0Arr[0],pc1Arr[0],d1Arr[0],vmArr[0],htArr[0],rlvArr[0],t180Arr[0]),
						new exTDTD_V_LV(htkArr[1],vkArr[1],pc0Arr[1],d0Arr[1],pc1Arr[1],d1Arr[1],vmArr[1],htArr[1],rlvArr[1],t180Arr[1]),
						new exTDTD_V_LV(htkArr[2],vkArr[2],pc0Arr[2],d0Arr[2],pc1Arr[2],d1Arr[2],vmArr[2],htArr[2],rlvArr[2],t180Arr[2]),
						new exTDTD_V_LV(htkArr[3],vkArr[3],pc0Arr[3],d0Arr[3],pc1Arr[3],d1Arr[3],vmArr[3],htArr[3],rlvArr[3],t180Arr[3]),
						new exTDTD_V_LV(htkArr[4],vkArr[4],pc0Arr[4],d0Arr[4],pc1Arr[4],d1Arr[4],vmArr[4],htArr[4],rlvArr[4],t180Arr[4]),
						new exTDTD_V_LV(htkArr[5],vkArr[5],pc0Arr[5],d0Arr[5],pc1Arr[5],d1Arr[5],vmArr[5],htArr[5],rlvArr[5],t180Arr[5]),
						new exTDTD_V_LV(htkArr[6],vkArr[6],pc0Arr[6],d0Arr[6],pc1Arr[6],d1Arr[6],vmArr[6],htArr[6],rlvArr[6],t180Arr[6]),
						new exTDTD_V_LV(htkArr[7],vkArr[7],pc0Arr[7],d0Arr[7],pc1Arr[7],d1Arr[7],vmArr[7],htArr[7],rlvArr[7],t180Arr[7]),
						new exTDTD_V_LV(htkArr[8],vkArr[8],pc0Arr[8],d0Arr[8],pc1Arr[8],d1Arr[8],vmArr[8],htArr[8],rlvArr[8],t180Arr[8]),
						new exTDTD_V_LV(htkArr[9],vkArr[9],pc0Arr[9],d0Arr[9],pc1Arr[9],d1Arr[9],vmArr[9],htArr[9],rlvArr[9],t180Arr[9]),
						new exTDTD_V_LV(htkArr[10],vkArr[10],pc0Arr[10],d0Arr[10],pc1Arr[10],d1Arr[10],vmArr[10],htArr[10],rlvArr[10],t180Arr[10]),

						new exTDTD_V_LV(htkArr[11],vkArr[11],pc0Arr[11],d0Arr[11],pc1Arr[11],d1Arr[11],vmArr[11],htArr[11],rlvArr[11],t180Arr[11]),
						new exTDTD_V_LV(htkArr[12],vkArr[12],pc0Arr[12],d0Arr[12],pc1Arr[12],d1Arr[12],vmArr[12],htArr[12],rlvArr[12],t180Arr[12]),
						new exTDTD_V_LV(htkArr[13],vkArr[13],pc0Arr[13],d0Arr[13],pc1Arr[13],d1Arr[13],vmArr[13],htArr[13],rlvArr[13],t180Arr[13]),
						new exTDTD_V_LV(htkArr[14],vkArr[14],pc0Arr[14],d0Arr[14],pc1Arr[14],d1Arr[14],vmArr[14],htArr[14],rlvArr[14],t180Arr[14]),
						new exTDTD_V_LV(htkArr[15],vkArr[15],pc0Arr[15],d0Arr[15],pc1Arr[15],d1Arr[15],vmArr[15],htArr[15],rlvArr[15],t180Arr[15]),

						new exTDTD_V_LV(htkArr[16],vkArr[16],pc0Arr[16],d0Arr[16],pc1Arr[16],d1Arr[16],vmArr[16],htArr[16],rlvArr[16],t180Arr[16]),
						new exTDTD_V_LV(htkArr[17],vkArr[17],pc0Arr[17],d0Arr[17],pc1Arr[17],d1Arr[17],vmArr[17],htArr[17],rlvArr[17],t180Arr[17]),
						new exTDTD_V_LV(htkArr[18],vkArr[18],pc0Arr[18],d0Arr[18],pc1Arr[18],d1Arr[18],vmArr[18],htArr[18],rlvArr[18],t180Arr[18]),
						new exTDTD_V_LV(htkArr[19],vkArr[19],pc0Arr[19],d0Arr[19],pc1Arr[19],d1Arr[19],vmArr[19],htArr[19],rlvArr[19],t180Arr[19]),
						new exTDTD_V_LV(htkArr[20],vkArr[20],pc0Arr[20],d0Arr[20],pc1Arr[20],d1Arr[20],vmArr[20],htArr[20],rlvArr[20],t180Arr[20]),
						new exTDTD_V_LV(htkArr[21],vkArr[21],pc0Arr[21],d0Arr[21],pc1Arr[21],d1Arr[21],vmArr[21],htArr[21],rlvArr[21],t180Arr[21]),
						new exTDTD_V_LV(htkArr[22],vkArr[22],pc0Arr[22],d0Arr[22],pc1Arr[22],d1Arr[22],vmArr[22],htArr[22],rlvArr[22],t180Arr[22]),
						new exTDTD_V_LV(htkArr[23],vkArr[23],pc0Arr[23],d0Arr[23],pc1Arr[23],d1Arr[23],vmArr[23],htArr[23],rlvArr[23],t180Arr[23]),
						new exTDTD_V_LV(htkArr[24],vkArr[24],pc0Arr[24],d0Arr[24],pc1Arr[24],d1Arr[24],vmArr[24],htArr[24],rlvArr[24],t180Arr[24]),
						new exTDTD_V_LV(htkArr[25],vkArr[25],pc0Arr[25],d0Arr[25],pc1Arr[25],d1Arr[25],vmArr[25],htArr[25],rlvArr[25],t180Arr[25]),
						
						new exTDTD_V_LV(htkArr[26],vkArr[26],pc0Arr[26],d0Arr[26],pc1Arr[26],d1Arr[26],vmArr[26],htArr[26],rlvArr[26],t180Arr[26]),
						new exTDTD_V_LV(htkArr[27],vkArr[27],pc0Arr[27],d0Arr[27],pc1Arr[27],d1Arr[27],vmArr[27],htArr[27],rlvArr[27],t180Arr[27]),
						new exTDTD_V_LV(htkArr[28],vkArr[28],pc0Arr[28],d0Arr[28],pc1Arr[28],d1Arr[28],vmArr[28],htArr[28],rlvArr[28],t180Arr[28]),
						new exTDTD_V_LV(htkArr[29],vkArr[29],pc0Arr[29],d0Arr[29],pc1Arr[29],d1Arr[29],vmArr[29],htArr[29],rlvArr[29],t180Arr[29]),
						new exTDTD_V_LV(htkArr[30],vkArr[30],pc0Arr[30],d0Arr[30],pc1Arr[30],d1Arr[30],vmArr[30],htArr[30],rlvArr[30],t180Arr[30])
				};

				for(int i=0;i<turnParamsV.length;i++){
					arrayBaitapTDTD_V_LV.add(turnParamsV[i]);
				}

				arrayListBase= new ArrayList();
				for (int i = 0; i < arrayBaitapTDTD_V_LV.size(); i++) {
					arrayListBase.add(i + 1);
				}

				// The adapter shows the 1-based numbers, not the exercise objects. A list position
				// therefore equals the index into arrayBaitapTDTD_V_LV.
				adapterBase= new ArrayAdapter(tsv_lv.this,R.layout.support_simple_spinner_dropdown_item,arrayListBase);
				lvBaitap.setAdapter(adapterBase);
				linearLayout.setVisibility(View.VISIBLE);
				linearLayout.requestFocus();
			}
		});

		lvBaitap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				int pos=position+1;
				// The position indexes directly into the exercise list built by the Baitap button,
				// and pos is only its 1-based number for the toast.
				exTDTD_V_LV turnParamsV = arrayBaitapTDTD_V_LV.get(position);
				ed_htk.setText(""+ turnParamsV.getHTK());
				ed_vk.setText(""+ turnParamsV.getVK());
				ed_pc0.setText(""+ turnParamsV.getPT0());
				// Exercise distances are in miles and are converted to yards when a yard checkbox is ticked.
				ed_d0.setText(""+ (dvYard1 ? tinhBT.LAMTRON(turnParamsV.getD0()*1852/0.9144,100) : turnParamsV.getD0()));
				ed_pc1.setText(""+ turnParamsV.getPT1());
				ed_d1.setText(""+ (dvYard2 ? tinhBT.LAMTRON(turnParamsV.getD1()*1852/0.9144,100) : turnParamsV.getD1()));
				// Setting ed_vvd fires the xoaDLa watcher and clears tieptuc. The later assignment
				// at the end of this handler restores it, so that line must stay last.
				ed_vvd.setText(""+ turnParamsV.getVM());
				ed_ht.setText(""+ turnParamsV.getHT());
				ed_Rlv.setText(""+ turnParamsV.getRlv());
				ed_T180.setText(""+ turnParamsV.getT180());

				scrollView.scrollTo(0,0);
				linearLayout.setVisibility(View.INVISIBLE);
				// Emptying the backing list and notifying hides every entry. Another click on the
				// Baitap button is needed to choose again.
				arrayListBase.clear();
				adapterBase.notifyDataSetChanged();

				Toast.makeText(tsv_lv.this,getString(R.string.lblChonbaitap)+" "+pos, Toast.LENGTH_LONG).show();
				tieptuc= true;
			}
		});

		imageButtonReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Clearing ed_vvd fires its watcher, so tieptuc becomes false after a reset. The
				// checkboxes and dvYard flags are left unchanged.
				EditText[] editTexts =new EditText[]{ed_vvd,ed_htk,ed_vk,ed_d0,ed_d1,ed_pc0,ed_pc1,ed_ht,ed_Rlv,ed_T180};
				for(EditText x:editTexts){
					x.setText("");
				}
			}
		});
	}
	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	/**
	 * Attaches a watcher to ed_vvd only. Any change, including text set from code, makes the
	 * calculate button open ws until an exercise is chosen.
	 */
	private void xoaDLa() {
		ed_vvd.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				tieptuc= false;
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
}
