/*
 * Runs a screen that reads two positions as degrees, minutes and seconds, each with a hemisphere
 * spinner, and shows a direction and a distance for each of two calculations. khoitao finds the
 * views, fills the spinners and attaches listeners that keep the sign fields tenVD1, tenKD1,
 * tenVD2 and tenKD2 in step with the spinners. tinhKQ turns each position into signed decimal
 * degrees, validates it with dialogs, and passes the four values to the shared TinhToan instance.
 * It then reads that instance's result fields and writes them into the result panel. Any field
 * edit or spinner change hides the panel again, so a shown result always matches the current
 * inputs.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class TinhHuongKC extends AppCompatActivity {
	EditText Vd1do;
	EditText Vd1ph;
	EditText Vd1gi;

	EditText Kd1do;
	EditText Kd1ph;
	EditText Kd1gi;

	EditText Vd2do;
	EditText Vd2ph;
	EditText Vd2gi;

	EditText Kd2do;
	EditText Kd2ph;
	EditText Kd2gi;

	Spinner spinVD1;
	Spinner spinKD1;
	Spinner spinVD2;
	Spinner spinKD2;
	ImageButton imageButtonTinh;
	ImageButton imageButtonReset;
	LinearLayout linekq;
	TextView tvKCLX;
	TextView tvKCLXc;
	TextView tvHLX;
	TextView tvHLXc;
	/**
	 * Sign multipliers for the four coordinates: 1 for spinner index 0 (N or E), -1 for index 1 (S
	 * or W), and 0 after onNothingSelected, which tinhKQ treats as no hemisphere chosen.
	 */
	int tenVD1 = 0, tenKD1 = 0, tenVD2 = 0, tenKD2 = 0;
	/**
	 * Index order matters: the spinner listeners map position 0 to +1 and position 1 to -1, so
	 * swapping these entries would flip every sign.
	 */
	String[] arrVD = {"N", "S"};
	String[] arrKD = {"E", "W"};
	TinhToan tinh = new TinhToan();
	/**
	 * Only the declaration sets this true; the Kd2gi watcher set up in xoaDLa sets it false, and
	 * nothing shown resets it, so after the first edit of that field the calculate button opens
	 * ResultActivity instead of calculating.
	 */
	boolean tieptuc = true;                                                       // Tiếp tục tính toán hay vào Result view

	public static final String BUNDLE ="bundle";
	public static final String TITLE ="title";
	public static final String DESCRIPTION="description";


	/**
	 * Builds the activity on the context returned by LocaleHelper.onAttach, which must happen
	 * before any resources are read in onCreate.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(LocaleHelper.onAttach(newBase));
	}

//----------------------------------- Hàm tạo khởi tạo chạy đầu tiên -------------------------------------------------
	@Override
	protected void onCreate (Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tinh_huong_k_c);

		getSupportActionBar().setTitle(getString(R.string.lblTieudeDV1));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true); //back button

		// khoitao must run before the listeners below, because it is what assigns imageButtonTinh
		// and imageButtonReset; the listeners would be attached to null otherwise.
		khoitao();
		imageButtonTinh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tinhKQ();
			}
		});
		imageButtonReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				xoaDL();
			}
		});
		tinh.ImageTayTinh(imageButtonTinh);
		tinh.ImageTayReset(imageButtonReset);
//---------------------------------------Kết thúc tạo --------------------------------------------------------------------
	}

	/**
	 * Makes the action bar's up arrow behave like the back key; returning true tells the framework
	 * the navigation was handled.
	 */
	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	/**
	 * Re-runs khoitao first, which resets the spinners to index 0 and all sign fields to 1 and
	 * hides the result panel, then blanks all twelve coordinate fields.
	 */
	private void xoaDL(){
		khoitao();
		EditText[] arrXoa = new EditText[]{Vd1do,Vd1ph,Vd1gi,Kd1do,Kd1ph,Kd1gi,Vd2do,Vd2ph,Vd2gi,Kd2do,Kd2ph,Kd2gi};
		for (EditText view : arrXoa) {
			view.setText("");
		}
	}
	/**
	 * Hides the result panel on any text change in the twelve coordinate fields, so an edited
	 * input never sits next to a result computed from older values.
	 */
	public void hideLine() {
		EditText[] arrhide =new EditText[]{Vd1do,Vd1ph,Vd1gi,Kd1do,Kd1ph,Kd1gi,Vd2do,Vd2ph,Vd2gi,Kd2do,Kd2ph,Kd2gi};
		for (EditText view : arrhide) {
			view.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					linekq.setVisibility(View.INVISIBLE);
				}
				@Override
				public void afterTextChanged(Editable s) {}
			});
		}
	}
	//------------------------------------ Tính toán ------------------------------------------------------------
	private void tinhKQ() {
		// When tieptuc is false, no calculation happens; the activity starts ResultActivity and
		// then backs out of itself.
		if (!tieptuc) {
			Intent intent= new Intent(TinhHuongKC.this,ResultActivity.class);
			startActivity(intent);
		onBackPressed();
		}
		else {
			// Any exception thrown while reading fields or calculating ends the method with no
			// message, leaving the result panel unchanged.
			try {
				double vd1do = tinh.NhanDLv(Vd1do);
				double vd1ph = tinh.NhanDLv(Vd1ph);
				double vd1gi = tinh.NhanDLv(Vd1gi);
				double kd1do = tinh.NhanDLv(Kd1do);
				double kd1ph = tinh.NhanDLv(Kd1ph);
				double kd1gi = tinh.NhanDLv(Kd1gi);
				// Converts to decimal degrees; the fields are doubles, so the divisions are not
				// truncated, e.g. 10° 30' 36" gives 10 + 0.5 + 0.01 = 10.51.
				double dlvd1 = vd1do + vd1ph / 60 + vd1gi / 3600d;
				double dlkd1 = kd1do + kd1ph / 60 + kd1gi / 3600d;
				// Latitude above 90 is rejected with a dialog and the calculation stops; the user
				// corrects the field and presses calculate again.
				if (dlvd1 > 90) {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Error in departure lat");
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
					builder.show();
					return;
				} else if (tenVD1 == 0) {
					// Reached only when no hemisphere is selected: exactly 0 or 90 degrees is
					// accepted with multiplier 1, any other value stops with a dialog asking for
					// the name.
					if ((dlvd1 == 0) || (dlvd1 == 90)) {
						tenVD1 = 1;
					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						builder.setTitle("the name of departure lat ?");
						builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
						builder.show();
						return;
					}
				} // Let's the person choose the name again if he does not
			// Applies the hemisphere sign, e.g. 10.51 with S selected (tenVD1 = -1) becomes
			// -10.51.
			dlvd1 = dlvd1 * tenVD1;
			//cheching, informing and choose the name of long
			if (dlkd1 > 180) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Error in departure long ");
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
				builder.show();
				return;
			} else if (tenKD1 == 0) {
				// Longitude follows the same pattern as latitude with a limit of 180: above 180 is
				// rejected, and with no hemisphere chosen only 0 or 180 is accepted.
				if ((dlkd1 == 0) || (dlkd1 == 180)) {
					tenKD1 = 1;
				} else {

					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("The name of departure long  ?");
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
					builder.show();
					return;
				}
			}//let's the person choose the name again if he don't choose it
			dlkd1 = dlkd1 * tenKD1;
			//------------------------------------------------------------
			double vd2do = tinh.NhanDLv(Vd2do);
			double vd2ph = tinh.NhanDLv(Vd2ph);
			double vd2gi = tinh.NhanDLv(Vd2gi);
			double kd2do = tinh.NhanDLv(Kd2do);
			double kd2ph = tinh.NhanDLv(Kd2ph);
			double kd2gi = tinh.NhanDLv(Kd2gi);
			// The arrival position goes through the same conversion, range checks and sign step as
			// the departure position.
			double dlvd2 = vd2do + vd2ph / 60 + vd2gi / 3600d;
			double dlkd2 = kd2do + kd2ph / 60 + kd2gi / 3600d;
			
			//cheching, informing and choose the name of lat 2
			if (dlvd2 > 90) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Error in arrival lat ");
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});builder.show();
				return;
			} else if (tenVD2 == 0) {
				if ((dlvd2 == 0) || (dlvd2 == 90)) {
					tenVD2 = 1;
					//tên là Bắc
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("the name of arrival lat ?");
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
					builder.show();
					return;
				}
			} // Let's choose the name again if the person don't choose it
				// From here on, all four values are signed decimal degrees, with south and west
				// negative.
				dlvd2=dlvd2*tenVD2; // change the direction of lat 2 (N/S as 1, -1)
			//cheching, informing and choose the name of long 2
			if (dlkd2>180){
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Error in arrival long ");
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
				builder.show();
				return;
			}
			else if (tenKD2==0){
				if((dlkd2==0)||(dlkd2==180)) { tenKD2=1;
				}
				else {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("The name of arrival long  ?");
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
					builder.show();
					return;
				}
			}//Let's the person choose the name again if he don't choose it
				// After this step, dlkd2 carries the east/west sign like dlkd1, so the two
				// positions are comparable.
				dlkd2=dlkd2*tenKD2; //the change follow up the east or west
			// confirm whether person is really sailing or they do not

			if ((dlvd1==dlvd2)&&(dlkd1==dlkd2)){
				// Identical start and end points get only a dialog; the result panel stays hidden,
				// so no direction is shown for a zero-length leg.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(getString(R.string.lblKetqua));
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
				builder.show();
				// "the person keep sailing the same point"
			}
			else{
				// TinhToan returns results through its fields, and each call overwrites them, so
				// every value is copied into a local right after the call that produced it.
				tinh.lxDromeA(dlvd1,dlkd1,dlvd2,dlkd2);
				double hlxg= tinh.DIRlxDrome;
				double lxgdifmS= tinh.DISlxDrome;
				tinh.otDromeA(dlvd1,dlkd1,dlvd2,dlkd2);
				double Hotgdgbien= tinh.DIRotDrome;
				double kctddif= tinh.DISotDrome;
				// Rounds to two decimals, e.g. 45.6789 × 100 = 4567.89, rounds to 4568, then ÷ 100
				// = 45.68.
				double hlxg19= Math.round(hlxg*100.0)/100.0;
				// Calls otDromeA with the points swapped, which overwrites DIRotDrome; Hotgdgbien
				// was read beforehand, so the forward value is kept.
				tinh.otDromeA(dlvd2,dlkd2,dlvd1,dlkd1);
				double Hotgdgbien2= tinh.DIRotDrome;
				double hot19= Math.round(Hotgdgbien*100.0);
				double lxgdif19= Math.round(lxgdifmS*100.0)/100.0;
				double kctdvear= Math.round(kctddif*100.0);
				double Hotdvenvao= tinh.azimuth_reverse(Hotgdgbien2);
				double hotdva= Math.round(Hotdvenvao*100.0);
				// tính theo loxodrome
				tinh.lxDrome(dlvd1,dlkd1,dlvd2,dlkd2);
				// lxDrome overwrites DIRlxDrome and DISlxDrome, which is why hlxg and lxgdifmS
				// were copied out above before this call.
				double hlxo= tinh.DIRlxDrome;
				double lxdifmS= tinh.DISlxDrome;
				tinh.otDrome(dlvd1,dlkd1,dlvd2,dlkd2);
				double Hotgd= tinh.DIRotDrome;
				double kctd= tinh.DISotDrome;

				double hlxo22= Math.round(hlxo*100.0)/100.0;
				tinh.otDrome(dlvd2,dlkd2,dlvd1,dlkd1);
				double Hotgd2= tinh.DIRotDrome;
				double hot22= Math.round(Hotgd*100.0);
				double lxdif22= Math.round(lxdifmS*100.0)/100.0;
				double kctdva= Math.round(kctd*100.0);
				double Hotdvevao= tinh.azimuth_reverse(Hotgd2);
				double hotdvao= Math.round(Hotdvevao*100.0);
				// result of lxDromeA
				tvHLX.setText(getString(R.string.lblDV_kqHKC_Huong) + " " + String.valueOf(hlxg19) + "º");      // "Huong lxDromeA :"
				// The first pair of rows shows the lxDromeA results, and the second pair below
				// shows the lxDrome results.
				tvKCLX.setText(getString(R.string.lblDV_kqHKC_Khoangcach) + " " + String.valueOf(lxgdif19) + " " + getString(R.string._HAILY)); //" Khoangcach lxDromeA :"
				// result of lxDrome
				tvHLXc.setText(getString(R.string.lblDV_kqHKC_Huong) + " " + String.valueOf(hlxo22) + "º");    //" Huong lxDrome :"
				tvKCLXc.setText(getString(R.string.lblDV_kqHKC_Khoangcach) + " " + String.valueOf(lxdif22) + " " + getString(R.string._HAILY)); //" KhoangCach lxDrome :"
				// The panel is shown only after all four texts are set; any later edit or spinner
				// change hides it again.
				linekq.setVisibility(View.VISIBLE);
			}

		}catch (Exception e){
			}
		}
	}
	//----------------------- Khởi tạo các view ----------------------------------------------
	private void khoitao (){
		// Looks up every view and resets state: all four spinners go to index 0 with signs of 1,
		// and the result panel is hidden.
		Vd1do=(EditText) findViewById(R.id.editTextHuongvaKC_VD1do);
		Vd1ph=(EditText) findViewById(R.id.editTextHuongvaKC_VD1ph);
		Vd1gi=(EditText) findViewById(R.id.editTextHuongvaKC_VD1gi);

		Kd1do=(EditText) findViewById(R.id.editTextHuongvaKC_KD1do);
		Kd1ph=(EditText) findViewById(R.id.editTextHuongvaKC_KD1ph);
		Kd1gi=(EditText) findViewById(R.id.editTextHuongvaKC_KD1gi);

		Vd2do=(EditText) findViewById(R.id.editTextHuongvaKC_VD2do);
		Vd2ph=(EditText) findViewById(R.id.editTextHuongvaKC_VD2ph);
		Vd2gi=(EditText) findViewById(R.id.editTextHuongvaKC_VD2gi);

		Kd2do=(EditText) findViewById(R.id.editTextHuongvaKC_KD2do);
		Kd2ph=(EditText) findViewById(R.id.editTextHuongvaKC_KD2ph);
		Kd2gi=(EditText) findViewById(R.id.editTextHuongvaKC_KD2gi);

		spinVD1=(Spinner) findViewById(R.id.spinTinh_huong_kcVD1);
		spinKD1=(Spinner) findViewById(R.id.spinTinh_huong_kcKD1);
		spinVD2=(Spinner) findViewById(R.id.spinTinh_huong_kcVD2);
		spinKD2=(Spinner) findViewById(R.id.spinTinh_huong_kcKD2);

		//imagebutton Tinh and Reset
		imageButtonTinh =(ImageButton) findViewById(R.id.imagebuttonTinhHuong_KC_calc);
		imageButtonReset =(ImageButton) findViewById(R.id.imagebuttonTinhHuong_KC_reset);
		linekq =(LinearLayout) findViewById(R.id.lineKQ);
		// Hidden at startup and on every reset until a successful calculation shows it.
		linekq.setVisibility(View.INVISIBLE);

		tvHLX = (TextView) findViewById(R.id.textViewHLX);
		tvKCLX = (TextView) findViewById(R.id.textViewKCLX);
		tvHLXc = (TextView) findViewById(R.id.textViewHLXc);
		tvKCLXc = (TextView) findViewById(R.id.textViewKCLXc);

		// auto select when users enter lat & long
		Vd1do.setSelectAllOnFocus(true); Vd1ph.setSelectAllOnFocus(true); Vd1gi.setSelectAllOnFocus(true);
		Vd2do.setSelectAllOnFocus(true); Vd2ph.setSelectAllOnFocus(true); Vd2gi.setSelectAllOnFocus(true);
		Kd2do.setSelectAllOnFocus(true); Kd2ph.setSelectAllOnFocus(true); Kd2gi.setSelectAllOnFocus(true);
		Kd1do.setSelectAllOnFocus(true); Kd1ph.setSelectAllOnFocus(true); Kd1gi.setSelectAllOnFocus(true);
		// editing Kd2gi stops further calculation
		xoaDLa();
		{
			//lat1 and lat2
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_dropdown_item,
					arrVD);
			// One adapter serves both latitude spinners, and adapter3 below serves both longitude
			// spinners.
			adapter.setDropDownViewResource( android.R.layout.simple_list_item_single_choice);
			spinVD1.setAdapter(adapter);
			spinVD1.setSelection(0);
			// Set directly to match index 0, because the selection listener is only attached
			// further down.
			tenVD1=1;
			spinVD2.setAdapter(adapter);
			spinVD2.setSelection(0);
			tenVD2=1;
			//long1 and long2
			ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_dropdown_item,
					arrKD);
			adapter3.setDropDownViewResource( android.R.layout.simple_list_item_single_choice);
			spinKD1.setAdapter(adapter3);
			spinKD1.setSelection(0);
			tenKD1=1;
			spinKD2.setAdapter(adapter3);
			spinKD2.setSelection(0);
			tenKD2=1;
		}

		// Position 0 gives +1 and position 1 gives -1; any change also hides the result panel,
		// because its signs no longer match the spinners.
		spinVD1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				switch (position) {
					case 0:
						tenVD1 = 1;
						break;
					case 1:
						tenVD1 = -1;
						break;
				}
				linekq.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// 0 makes tinhKQ ask for the hemisphere unless the value is exactly 0 or 90.
				tenVD1=0;
			}
		});
		// Same mapping as spinVD1, for the arrival latitude sign tenVD2.
		spinVD2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				switch (position) {
					case 0:
						tenVD2 = 1;
						break;
					case 1:
						tenVD2 = -1;
						break;
				}
				linekq.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				tenVD2=0;
			}
		});
		// Same mapping for the departure longitude sign tenKD1, which tinhKQ checks against 0 and
		// 180.
		spinKD1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				switch (position) {
					case 0:
						tenKD1 = 1;
						break;
					case 1:
						tenKD1 = -1;
						break;
				}
				linekq.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				tenKD1=0;
			}
		});
		// Same mapping for the arrival longitude sign tenKD2.
		spinKD2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				switch (position) {
					case 0:
						tenKD2 = 1;
						break;
					case 1:
						tenKD2 = -1;
						break;
				}
				linekq.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				tenKD2=0;
			}
		});

		// Runs last, once every EditText field has been assigned, since it attaches a watcher to
		// each of them.
		hideLine();
	}



	/**
	 * Any text change in Kd2gi, including one made by setText, switches tieptuc to false, which
	 * reroutes the calculate button to ResultActivity.
	 */
	private void xoaDLa (){
		Kd2gi.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				tieptuc= false;
			}
			@Override
			public void afterTextChanged(Editable s) {}
		});
	}
}
