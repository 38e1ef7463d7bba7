/*
 * Lets the user build a route as a table of legs (course, distance, note) from a start position
 * entered as degrees, minutes and seconds with hemisphere spinners, then computes where each leg
 * ends and stores the waypoints in a database. The button handlers all edit the shared list
 * arrayRoutePlan, which customAdapter shows beneath a header row, so a list position is one more
 * than its row index, and the picked row is held in vitri. Saving chains the start position
 * through tinh.vitricuoi leg by leg into arrayVitri, then pads the leg list with one closing row
 * so both lists have the same length. _saveDatabase then writes the two lists pairwise. Loading
 * reverses this: legs come from every stored row but the last, and the start position comes from
 * the first row, while an optional GPS mode feeds fused-location fixes to the start-position
 * fields until it is switched off or the screen closes.
 */
package com.example.nautical_calculating;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

public class RoutePlan extends AppCompatActivity {

	private double[] ArrData;

	EditText edC, edD;  // Course, Distance
	EditText vd1Do, vd1Ph, vd1Gi;  // V/D start
	EditText kd1Do, kd1Ph, kd1Gi;  // K/D
	EditText edGHichu;
	Button btnAdd, btnUpdate, btnReset;
	Button btnSave, btnClear, btnDisplay, btnDelete;
	Button btnMapview; // open map
	TextView tvTDdau; // Position start

	TextView tvHD; // Distance


	private ListView lvTDD;

	ImageButton imageButtonReset;
	ImageButton imageButtonTinh;

	Spinner TDD_spinVD;
	String[] arrVD = {"N", "S"};

	Spinner TDD_spinKD;
	String[] arrKD = {"E", "W"};


	private LocationRequest locationRequest;

	CheckBox checkBoxGPS;

	private FusedLocationProviderClient fusedLocationClient;
	private LocationCallback locationCallback;


	/**
	 * Index into arrayRoutePlan of the row picked in the list, or -1 when none is picked; Update
	 * refuses to run while it is -1, and clearInputFields, deletion and cancelled dialogs reset
	 * it.
	 */
	private int vitri = -1;

	private CustomAdapterRoutePlan customAdapter;
	/**
	 * Legs shown in the table; the adapter holds this same list, so each change here needs
	 * customAdapter.notifyDataSetChanged() before it reaches the screen.
	 */
	private ArrayList<TDD2> arrayRoutePlan;
	/**
	 * Filled on save: index 0 is the start point and index i+1 is the end of leg i, so it holds
	 * one entry more than there are legs.
	 */
	private ArrayList<VITRI> arrayVitri;

	int sohuong; // the number of courses

	/**
	 * On save this is made to refer to the very list object held in arrayRoutePlan, not a copy, so
	 * a row added through it also appears in the table.
	 */
	private ArrayList<TDD2> arrayRoutePlanPlus;

// Start point in degree
	double vd1;
	/**
	 * Start longitude in decimal degrees, made signed during save by multiplying with TDD_tenKD,
	 * just as the latitude is signed with TDD_tenVD.
	 */
	double kd1;


	/**
	 * Used as a sign multiplier: 1 for N, -1 for S, 0 when the spinner reports nothing selected,
	 * in which case saving accepts only a latitude of 0 or 90.
	 */
	int TDD_tenVD = 0;  // type or name of Latitude
	int TDD_tenKD = 0; // type or name of Longitude

	Dv tinhDV = new Dv();
	TinhToan tinh = new TinhToan();

	double latitude;
	double longitude;

	double VD_c = 1000;
	double KD_c = 1000;

	boolean CDL = false;
	boolean tieptuc = true;

	int DEM=0;

	double VDgps = 1000;
	double KDgps = 1000;

	/**
	 * Created during field initialisation with this activity as its context; every save, load and
	 * delete below goes through this one handler.
	 */
	DatabaseHandler db = new DatabaseHandler(this);


	public static final String TITLE = "title";
	public static final String DESCRIPTION = "description";
	public static final String BUNDLE = "bundle";


	@Override
	protected void attachBaseContext(Context newBase) {
		// Hands the base class the context returned by LocaleHelper.onAttach, so the getString
		// lookups in this screen resolve through that context.
		super.attachBaseContext( LocaleHelper.onAttach(newBase));
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_route_plan);

		getSupportActionBar().setTitle(getString(R.string.RoutePlan));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);


		edC = (EditText) findViewById(R.id.editTextRoutePlan_Course);
		edD = (EditText) findViewById(R.id.editTextRoutePlan_S);
		vd1Do = (EditText) findViewById(R.id.editTextRoutePlan_VDdau_do);
		vd1Ph = (EditText) findViewById(R.id.editTextRoutePlan_VDdau_ph);
		vd1Gi = (EditText) findViewById(R.id.editTextRoutePlan_VDdau_gi);
		kd1Do = (EditText) findViewById(R.id.editTextRoutePlan_KDdau_do);
		kd1Ph = (EditText) findViewById(R.id.editTextRoutePlan_KDdau_ph);
		kd1Gi = (EditText) findViewById(R.id.editTextRoutePlan_KDdau_gi);
		edGHichu = (EditText) findViewById(R.id.editTextRoutePlan_Ghichu);

		btnAdd = (Button)findViewById(R.id.buttonRoutePlan_add);
		btnUpdate = (Button)findViewById(R.id.buttonRoutePlan_update);
		btnReset = (Button)findViewById(R.id.buttonRoutePlan_reset);
		btnClear = (Button)findViewById(R.id.buttonRoutePlan_clear);
		btnSave = (Button)findViewById(R.id.buttonRoutePlan_save);
		btnDisplay = (Button)findViewById(R.id.buttonRoutePlan_display);
		btnDelete = (Button)findViewById(R.id.buttonRoutePlan_delete);
		btnMapview = (Button)findViewById(R.id.buttonRoutePlan_mapview);

		tvTDdau = (TextView) findViewById(R.id.textViewRoutePlan_TDdau);
		tvHD = (TextView) findViewById(R.id.textViewRouteH_D);
		tvHD.setText(getString(R.string.lblQUANGDUONGdv)+ ", "+getString(R.string._Hgiothuc));

		lvTDD = (ListView) findViewById(R.id.lvRoutePlan);

		TDD_spinVD = (Spinner) findViewById(R.id.spinRoutePlan_VD);
		TDD_spinKD = (Spinner) findViewById(R.id.spinRoutePlan_KD);

		checkBoxGPS = (CheckBox) findViewById(R.id.checkBox1_RoutePlan);
		// Each click re-reads the box state in _checkBoxGPS, which either starts location updates
		// or stops them and reloads the saved route.
		checkBoxGPS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				_checkBoxGPS();
			}
		});


		edC.setSelectAllOnFocus(true);
		edD.setSelectAllOnFocus(true);
		vd1Do.setSelectAllOnFocus(true);
		vd1Ph.setSelectAllOnFocus(true);
		vd1Gi.setSelectAllOnFocus(true);
		kd1Do.setSelectAllOnFocus(true);
		kd1Ph.setSelectAllOnFocus(true);
		kd1Gi.setSelectAllOnFocus(true);
		edGHichu.setSelectAllOnFocus(true);


		// Registered before any code fills the longitude fields, so text written later by code
		// triggers the watcher as well as typing does.
		watchLongitudeInput();

// lvTDD có header
		LayoutInflater inflater = getLayoutInflater();
		// The header is added before setAdapter; from here on list position 0 is this header, so
		// the row handlers subtract one to index arrayRoutePlan.
		ViewGroup headertitleTable = (ViewGroup) inflater.inflate(R.layout.layout_header_route, lvTDD, false);
		lvTDD.addHeaderView(headertitleTable);


		arrayRoutePlan = new ArrayList<TDD2>();
		customAdapter = new CustomAdapterRoutePlan(this, R.layout.row_item_tinhduongdi2, arrayRoutePlan);

		// Three sample legs fill the table at start; _loadDatabase clears them when the database
		// holds any rows, and keeps them when it is empty.
		TDD2 tdd0 = new TDD2(1, 14.91, 124.31, getString(R.string.RoutePlan_note1));
		TDD2 tdd1 = new TDD2(2, 99.42, 77.25, getString(R.string.RoutePlan_note2));
		TDD2 tdd2 = new TDD2(5, 48.36, 37.17, getString(R.string.RoutePlan_note3));

		arrayRoutePlan.add(tdd0);
		arrayRoutePlan.add(tdd1);
		arrayRoutePlan.add(tdd2);

		lvTDD.setAdapter(customAdapter);


		// Spinner V/D
		ArrayAdapter adapter_VD = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrVD);
		adapter_VD.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);


		TDD_spinVD.setAdapter(adapter_VD);
		TDD_spinVD.setSelection(0);
		// Set by hand because the listener below is attached afterwards; this keeps the sign in
		// step with the N shown at start.
		TDD_tenVD = 1;
		TDD_spinVD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

				switch (i) {
					case 0:
						TDD_tenVD = 1;
						break;  // North
					case 1:
						TDD_tenVD = -1;
						break;  // South
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
				TDD_tenVD = 0;
			}
		});

		// Spinner K/D
		ArrayAdapter adapter_KD = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrKD);
		adapter_KD.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
		TDD_spinKD.setAdapter(adapter_KD);
		TDD_spinKD.setSelection(1);
		// West is preselected, so a start longitude is taken as negative unless E is chosen.
		TDD_tenKD = -1;
		TDD_spinKD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

				switch (i) {
					case 0:
						TDD_tenKD = 1;
						break;  // East
					case 1:
						TDD_tenKD = -1;
						break;  // West
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
				TDD_tenKD = 0;
			}
		});

		// After the spinners get their adapters, so the saved hemispheres are the ones shown.
		_loadDatabase();

		/* Display data log */
		lvTDD.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

				if (i > 0) // chọn không được là hàng title
				{
					// Subtracting one skips the header: list position 1 is arrayRoutePlan index 0.
					vitri = i - 1;
					TDD2 tdd = arrayRoutePlan.get(vitri);
					edC.setText("" + tdd.getDirection());
					edD.setText("" + tdd.getDistance());
					edGHichu.setText("" + tdd.getGhichu());

				}


			}
		});
		lvTDD.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (i > 0) {
					vitri = i - 1;

					AlertDialog.Builder builder = null;
					builder = new AlertDialog.Builder(RoutePlan.this);
					builder.setTitle(getString(R.string.lblXOABANGHI_hoi));
					builder.setPositiveButton(getString(R.string.lblXOABANGHI_xoa), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface, int i) {

							try {
								// vitri still holds the row chosen by the long press that opened
								// this dialog; after removal it is reset so no stale index
								// survives to Update.
								arrayRoutePlan.remove(vitri);
								customAdapter.notifyDataSetChanged();
								vitri = -1;
								clearInputFields();
								sohuong = arrayRoutePlan.size();
								Toast toast = Toast.makeText(RoutePlan.this, "the number of courses is  " + sohuong, Toast.LENGTH_LONG);
								toast.show();
							} catch (Exception x) {
							}


						}
					});
					builder.setNegativeButton(getString(R.string.lblXOABANGHI_khongxoa), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							vitri = -1;
							clearInputFields();
							dialogInterface.cancel();

						}
					});
					builder.show();

				}

				return false;

			}
		});


		// Button add
		btnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A parse failure in either field, such as empty or non-numeric text, jumps to the
				// alert and return, so no half-filled leg is added.
				TDD2 tdd = new TDD2();

				/*
				** Course edC 0--360, & Distance edD
				 */
				try {
					// handling Course
					double COU = Double.parseDouble(edC.getText().toString());
					// Courses above 360 are reduced modulo 360 and written back to the field, e.g.
					// 370 becomes 10.0; exactly 360 is kept as entered.
					if (COU>360){
						COU = COU%360;
						edC.setText(String.valueOf(COU).toString());
					}

					// handling Distance
					double DIS = Double.parseDouble(edD.getText().toString());
					COU = tinh.LAMTRON(COU, 100);
					DIS = tinh.LAMTRON(DIS, 100);
					tdd.setDirection(COU);
					tdd.setDistance(DIS);
					tdd.setGhichu(edGHichu.getText().toString());

				} catch (Exception e) {
					AlertDialog.Builder builder = null;
					builder = new AlertDialog.Builder(RoutePlan.this);
					builder.setTitle(getString(R.string.RoutePlan_noData));
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							dialogInterface.cancel();
						}
					});
					builder.show();
					return;
				}

				// Legs are appended at the end, so the route order is the order in which they were
				// added.
				arrayRoutePlan.add(tdd);

				customAdapter.notifyDataSetChanged();
				clearInputFields();

			}
		});

		/* Update */
		btnUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// neu chua xac dinh hang can sua thi thong bao

				if (vitri == -1) {
					AlertDialog.Builder builder = null;
					builder = new AlertDialog.Builder(RoutePlan.this);
					builder.setTitle(getString(R.string.RoutePlan_noRow));
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							dialogInterface.cancel();
						}
					});
					builder.show();
					return;

				} 
				
				/* 
				** da xac dinh hang can sua
				 */
				TDD2 t = arrayRoutePlan.get(vitri);

				// Unlike Add, this changes the picked TDD2 object in place; the list keeps the
				// same object and only the adapter needs telling. On bad input the selection is
				// kept so the user can correct and retry.
				try {
					// handling course
					double COU = Double.parseDouble(edC.getText().toString());
					if (COU>360){
						COU = COU%360;
						edC.setText(String.valueOf(COU).toString());
					}
					// handling Distance
					double DIS = Double.parseDouble(edD.getText().toString());

					COU = tinh.LAMTRON(COU, 100);
					DIS = tinh.LAMTRON(DIS, 100);
					t.setDirection(COU);
					t.setDistance(DIS);
					t.setGhichu(edGHichu.getText().toString());

					customAdapter.notifyDataSetChanged();
					clearInputFields();
				} catch (Exception e) {
					AlertDialog.Builder builder = null;
					builder = new AlertDialog.Builder(RoutePlan.this);
					builder.setTitle("missing data input !");
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							dialogInterface.cancel();
						}
					});
					builder.show();
					return;
				}

			}
		});


		// delete table data
		btnClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {



				_deleteTableData();

			}
		});

		/* Reset data input */

		btnReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				clearInputFields();
			}
		});


		/* Save all data in table to Database */
		btnSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Saving needs one to three legs: an empty table and a table of more than three
				// rows are both refused with an alert before anything is computed.
				if (arrayRoutePlan.size() == 0) {
					AlertDialog.Builder builder = null;
					builder = new AlertDialog.Builder(RoutePlan.this);
					builder.setTitle(getString(R.string.RoutePlan_noData));
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							dialogInterface.cancel();
						}
					});
					builder.show();
					return;
				} else if (arrayRoutePlan.size() > 3) {
					AlertDialog.Builder builder = null;
					builder = new AlertDialog.Builder(RoutePlan.this);
					builder.setTitle(getString(R.string.RoutePlan_tieptuc));
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							dialogInterface.cancel();
						}
					});
					builder.show();
					return;
				}

// Start point
				// latitude
				double vdd = tinh.NhanDLv(vd1Do);
				double vdp = tinh.NhanDLv(vd1Ph);
				double vdg = tinh.NhanDLv(vd1Gi);
				// Degrees, minutes and seconds become decimal degrees, e.g. 10° 30' 36'' gives 10
				// + 0.5 + 0.01 = 10.51.
				vd1 = vdd + vdp / 60 + vdg / 3600;

				// Only the magnitude is checked here; the hemisphere sign is applied further down.
				if (vd1 > 90) {
					AlertDialog.Builder builder = null;
					builder = new AlertDialog.Builder(RoutePlan.this);
					builder.setTitle("Error in value of latitude");
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							dialogInterface.cancel();
						}
					});
					builder.show();
					return;
				}


				if (TDD_tenVD == 0) {
					// With no hemisphere selected, only 0 and 90 are accepted and treated as
					// north; any other value stops the save with an alert.
					if (vd1 == 0 || vd1 == 90) {
						TDD_tenVD = 1;
					} else {
						AlertDialog.Builder builder = null;
						builder = new AlertDialog.Builder(RoutePlan.this);
						builder.setTitle("the name of latitude ?");
						builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								dialogInterface.cancel();
							}
						});
						builder.show();
						return;
					}
				}

				vd1 = vd1 * TDD_tenVD;  // chuyen sang trang thai so am phan bac


				// Kinh do
				double kdd = tinh.NhanDLv(kd1Do);
				double kdp = tinh.NhanDLv(kd1Ph);
				double kdg = tinh.NhanDLv(kd1Gi);
				kd1 = kdd + kdp / 60 + kdg / 3600;
				// Same steps as the latitude with a limit of 180, e.g. 106° 45' 0'' gives 106.75,
				// which becomes -106.75 with W selected.
				if (kd1 > 180) {
					AlertDialog.Builder builder = null;
					builder = new AlertDialog.Builder(RoutePlan.this);
					builder.setTitle("Error in value of longitude");
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							dialogInterface.cancel();
						}
					});
					builder.show();
					return;
				}

				if (TDD_tenKD == 0) {
					if (kd1 == 0 || kd1 == 180) {
						TDD_tenKD = 1;
					} else {
						AlertDialog.Builder builder = null;
						builder = new AlertDialog.Builder(RoutePlan.this);
						builder.setTitle("the name of longitude ?");
						builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								dialogInterface.cancel();
							}
						});
						builder.show();
						return;
					}
				}

				kd1 = kd1 * TDD_tenKD;  // chuyen sang trang thai so am phan bac

				sohuong = arrayRoutePlan.size();

				//*** Tinh toa do vi tri tung huong

				arrayVitri = new ArrayList<VITRI>();
				// The start position is element 0; each loop pass below reads element i as the
				// start of leg i and appends that leg's end, chaining the legs one after another.
				VITRI oldVitri = new VITRI(vd1, kd1);
				arrayVitri.add(oldVitri);

				arrayRoutePlanPlus = arrayRoutePlan;


				for (int i = 0; i < arrayRoutePlan.size(); i++) {
					TDD2 tDD = new TDD2();
					tDD = arrayRoutePlan.get(i);

					VITRI vt = new VITRI();
					vt = arrayVitri.get(i);

					double vitoau = vt.getLat();
					double kinhdauu = vt.getLon();
					double dis = tDD.getDistance();
					double hdt = tDD.getDirection();

					// bat dau ham tim vi tri cuoi

					tinh.vitricuoi(vitoau, kinhdauu, dis, hdt);

					// vitricuoi leaves its result in tinh.POS2lat and tinh.POS2long, which the
					// next call overwrites, so they are copied into a new VITRI at once.
					VITRI vitricuoi = new VITRI(tinh.POS2lat, tinh.POS2long);
					arrayVitri.add(vitricuoi);

				} // end for (tính toa do hanh trinh)


				// insert data to database
				TDD2 tddNew = new TDD2(arrayRoutePlanPlus.size(), 0, 0, "");
				// The closing row pads the legs to the length of arrayVitri (legs + 1) so
				// _saveDatabase can pair them by index; its id is the leg count and its distance
				// and direction are 0. Because the list is shared, this row also sits in the table
				// until it is removed or the table is cleared.
				arrayRoutePlanPlus.add(tddNew);

				// An existing stored route is replaced only after confirmation; with an empty
				// database the new route is written straight away.
				if (db.numberOfRows() > 0) {
					AlertDialog.Builder builder = null;
					builder = new AlertDialog.Builder(RoutePlan.this);
					builder.setTitle(getString(R.string.RoutePlan_noteSave));
					builder.setPositiveButton(getString(R.string.RoutePlan_continueSave), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							// Order matters: old rows go first, then the insert reads both lists,
							// and only after that is the table cleared.
							db.deleteAlldata();
							_saveDatabase();
							_deleteTableData();

						}


					});
					builder.setNegativeButton(getString(R.string.RoutePlan_continueCancel), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							// Cancelling takes back the closing row added above, leaving the table
							// with just the legs.
							arrayRoutePlanPlus.remove(arrayRoutePlanPlus.size() - 1);
							customAdapter.notifyDataSetChanged();

							vitri = -1;
							clearInputFields();
							dialogInterface.cancel();

						}
					});
					builder.show();

				} else {

					_saveDatabase();
					_deleteTableData();
				}

			}
		}); //  end save


		// delete all data in database

		btnDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (db.numberOfRows() > 0) {
					AlertDialog.Builder builder = null;
					builder = new AlertDialog.Builder(RoutePlan.this);
					builder.setTitle(getString(R.string.RoutePlan_deleteData));
					builder.setPositiveButton(getString(R.string.lblXOABANGHI_xoa), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface, int i) {

							try {
								// Once the database is emptied the table is cleared too; the start
								// position fields are left as they are.
								db.deleteAlldata();
								Toast.makeText(RoutePlan.this, getString(R.string.RoutePlan_deleteData_finish), Toast.LENGTH_SHORT).show();
								_deleteTableData();

							} catch (Exception x) {
								Toast toast = Toast.makeText(RoutePlan.this, "Error Data", Toast.LENGTH_LONG);
								toast.show();
							}


						}
					});
					builder.setNegativeButton(getString(R.string.lblXOABANGHI_khongxoa), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							vitri = -1;
							clearInputFields();
							dialogInterface.cancel();

						}
					});
					builder.show();

				} else {
					Toast.makeText(RoutePlan.this, getString(R.string.RoutePlan_dataEmpty), Toast.LENGTH_SHORT).show();
				}


			}
		});

		/*  load all data of database to table*/

		btnDisplay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				_loadDatabase();

			}
		});//  end display
		
		/* Display ve co */
		
		btnMapview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(RoutePlan.this, RoutePlanDisplay.class);
				startActivity(intent);
				// finish() removes this screen after starting RoutePlanDisplay, so it is not
				// waiting underneath the map screen.
				finish();
			}
		});

	}

	/**
	 * Writes one row per entry of arrayVitri: row i holds the start of leg i with that leg's
	 * distance, direction and note, and the last row holds the route's end with the 0/0 closing
	 * row. It relies on the save handler having filled arrayVitri and padded arrayRoutePlanPlus to
	 * the same length; numbers are stored as text via String.valueOf.
	 */
	private void _saveDatabase() {
		try {
			for (int i = 0; i < arrayVitri.size(); i++) {
				VITRI pos = new VITRI();
				pos = arrayVitri.get(i);

				TDD2 tSender = new TDD2();
				tSender = arrayRoutePlanPlus.get(i);

				db.insertWaypoints(String.valueOf(pos.getLat()), String.valueOf(pos.getLon()),
						String.valueOf(tSender.getDistance()), String.valueOf(tSender.getDirection()), tSender.getGhichu());

				// Shown once per inserted row, not once per save.
				Toast.makeText(RoutePlan.this, getString(R.string.RoutePlan_noteSave3), Toast.LENGTH_SHORT).show();

			}


		} catch (Exception x) {
			Toast toast = Toast.makeText(RoutePlan.this, "Error Data", Toast.LENGTH_LONG);
			toast.show();
		}
	}

	/**
	 * Rebuilds the table from the database and drops any pending selection; with an empty database
	 * only a toast is shown and the table is left as it was.
	 */
	private void _loadDatabase() {
		if (db.numberOfRows() > 0) {

			if (checkBoxGPS.isChecked()) {
				checkBoxGPS.setChecked(false);
				// GPS would keep overwriting the loaded start position, so it is switched off
				// first. With the box now unchecked, _checkBoxGPS stops updates, blanks the
				// position fields and runs this method once more from inside; this call then
				// carries on and loads the same rows again.
				_checkBoxGPS();
			}

			List<Waypoints> array_database = db.getAllWaypoints();

			arrayRoutePlan.clear();
			vitri = -1;
			customAdapter.notifyDataSetChanged();

			// The loop stops one short of the end, skipping the closing row written on save, e.g.
			// four stored rows give three legs.
			for (int i = 0; i < array_database.size() - 1; i++) {
				Waypoints waypoints = array_database.get(i);
				TDD2 tdd9 = new TDD2(waypoints.getId(), Double.valueOf(waypoints.getDistance()), Double.valueOf(waypoints.getDirection()), waypoints.getGhichu());
				arrayRoutePlan.add(tdd9);

				customAdapter.notifyDataSetChanged();
			}


			// Row 0 holds the start position written by _saveDatabase; its coordinates were stored
			// as text and are parsed back here before going to the start fields and spinners.
			Waypoints waypoints = array_database.get(0);
			String lat = waypoints.getLat();
			String lon = waypoints.getLon();

			// display values on the panel Vi tri
			tinh.Chuyenvido(Double.valueOf(lat), vd1Do, vd1Ph, vd1Gi, TDD_spinVD);
			tinh.Chuyenkinhdo(Double.valueOf(lon), kd1Do, kd1Ph, kd1Gi, TDD_spinKD);



			Toast.makeText(RoutePlan.this, getString(R.string.RoutePlan_databaseLoad), Toast.LENGTH_SHORT).show();

		} else {
			Toast.makeText(RoutePlan.this, getString(R.string.RoutePlan_dataEmpty), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Empties only the on-screen table and leg inputs; the database and the start position fields
	 * are untouched.
	 */
	private void _deleteTableData() {
		arrayRoutePlan.clear();
		customAdapter.notifyDataSetChanged();
		clearInputFields();
	}

	/**
	 * Acts on the box state at call time: when checked, updates start only if the GPS provider is
	 * on, otherwise a toast is shown and the box stays checked with no updates; when unchecked,
	 * updates stop and the start position is restored from the database.
	 */
	private void _checkBoxGPS() {
		if (checkBoxGPS.isChecked()) {
			LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				Toast.makeText(RoutePlan.this, getString(R.string.lblTieudeDV15a_1), Toast.LENGTH_LONG).show();
			} else {
				getLocation2();
			}

		} else {

			stopLocationUpdates();
			_loadDatabase();

		}
	}

	// lay vi tri hien tai
	public void getLocation2() {

		// Only checks the fine-location permission and returns with a toast when it is missing; no
		// permission request is made here.
		if (ActivityCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)

		{

			Toast.makeText(this, R.string.lblTieudeDV15a_6, Toast.LENGTH_SHORT).show();
			return;
		}

		Toast.makeText(this, "Wait...", Toast.LENGTH_SHORT).show();
		// Each call builds a new client, request and callback and stores them in the fields that
		// stopLocationUpdates and onDestroy use to unregister.
		fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

		locationRequest = LocationRequest.create();
		locationRequest.setInterval(100);
		locationRequest.setFastestInterval(50);
		locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		locationCallback = new LocationCallback() {
			@Override
			public void onLocationResult(LocationResult locationResult) {

				if (locationResult != null) {
					// A result may carry several fixes; each one replaces VDgps and KDgps, so
					// after the loop they hold the last fix of the batch.
					for (Location location : locationResult.getLocations()) {
						VDgps = location.getLatitude();
						KDgps = location.getLongitude();

						// The callback runs on the main looper given to requestLocationUpdates
						// below, so the views can be written directly here.
						tinh.Chuyenvido(VDgps, vd1Do, vd1Ph, vd1Gi, TDD_spinVD);
						tinh.Chuyenkinhdo(KDgps, kd1Do, kd1Ph, kd1Gi, TDD_spinKD);
					}
				}
			}
		};

		fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());

	}



	/**
	 * Does nothing until getLocation2 has created a callback. The field is not cleared afterwards,
	 * so each later call unregisters again and blanks the six start-position fields again.
	 */
	private void stopLocationUpdates() {
		if (locationCallback != null) {
			fusedLocationClient.removeLocationUpdates(locationCallback);

			EditText texts[] = {vd1Do, vd1Ph, vd1Gi, kd1Do, kd1Ph, kd1Gi};
			for (int i = 0; i < texts.length; i++)
				texts[i].setText("");

		}

	}

	// muon sang trang khac ma dang ket noi GPS
	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		stopLocationUpdates();
		return true;
	}

	@Override
	public boolean onKeyDown(int key, KeyEvent event) {


		// Back is handled here by stopping updates and finishing, and the key is reported as
		// consumed so the default back handling does not also run.
		if (key == KeyEvent.KEYCODE_BACK) {
			stopLocationUpdates();
			finish();
			return true;
		} else {
			return super.onKeyDown(key, event);
		}

	}


	@Override
	protected void onDestroy() {
		// Only unregisters; unlike stopLocationUpdates it leaves the position fields as they are.
		if (locationCallback != null) {
			fusedLocationClient.removeLocationUpdates(locationCallback);
		}
		super.onDestroy();
	}

	// lắng nghe tại EditText kinh độ tại cột giây
	private void watchLongitudeInput() {

		// Any change to the longitude seconds field, typed or set by code such as the setText
		// calls in stopLocationUpdates, sets tieptuc to false.
		kd1Gi.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				tieptuc = false;
			}

			@Override
			public void afterTextChanged(Editable editable) {


			}
		});
	}


	/**
	 * Clears only the leg inputs and drops the row selection; the start position fields and the
	 * table stay as they are.
	 */
	private void clearInputFields() {
		edC.setText("");
		edD.setText("");
		edGHichu.setText("");

		vitri = -1;

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_note2, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Both menu entries open the same note2 screen, and the base method still runs for every
		// item.
		if (item.getItemId() == R.id.help_table || item.getItemId() == R.id.menuNote2) {

			Intent intent = new Intent(this, note2.class);
			startActivity(intent);
		}

		return super.onOptionsItemSelected(item);
	}

}
