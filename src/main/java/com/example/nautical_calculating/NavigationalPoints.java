/*
 * Manages a small table of navigational points, each with a name, a note, a picture and a position
 * entered as degrees, minutes and seconds plus N/S and E/W spinners. nhanToado turns the entry
 * fields into signed decimal degrees. Add and Update then store those degrees as text in a Points
 * object and Base64-encode the picture into arrayEncodeImage, a list kept index-for-index with
 * arrayPoints. Tapping a row fills the form back and records the row in vitri, which Update needs;
 * xoaDL clears the form and resets vitri to -1. Save writes the table to DatabasePoints, Display
 * reloads it, Delete empties it, and the map button opens PointsDisplay.
 */
package com.example.nautical_calculating;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class NavigationalPoints extends AppCompatActivity {
    /**
     * Degree, minute and second fields for latitude (vd1*) and longitude (kd1*), plus the name and
     * note fields; nhanToado reads the six coordinate fields and a row click fills them back.
     */
    EditText vd1Do, vd1Ph, vd1Gi, kd1Do, kd1Ph, kd1Gi, edName, edGHichu;
    Button btnAdd, btnUpdate, btnDelete, btnSave, btnClear, btnDisplay, btnReset, btnMapview, btnLoadImage, btnClearImage;
    ImageView imageView;
    private ListView lvTDD;
    // khai bao array chuoi, chua ten vi do (N,S) kinh do (E,W)
    String[] arrVD = {"N", "S"};
    String[] arrKD = {"E", "W"};
    // khai bao spinner, ma tra ve, ten dv do
    Spinner TDD_spinVD, TDD_spinKD;
    /**
     * Hemisphere sign used by nhanToado: 1 for N or E, -1 for S or W, and 0 only after
     * onNothingSelected. It is multiplied into the decimal degrees.
     */
    int TDD_tenVD = 0;
    int TDD_tenKD = 0;
    /**
     * canhbao holds the picture-size warning text chosen by locale in onCreate; it becomes the
     * dialog title when an encoded picture is refused.
     */
    String name, ghichu, canhbao;


    Dv tinhDV = new Dv();
    TinhToan tinh = new TinhToan();
    /**
     * Index of the selected point in arrayPoints, not in the ListView. -1 means no row is
     * selected, and Update then shows the no-row dialog; xoaDL and the dialog outcomes reset it.
     */
    private int vitri = -1;
    // khai bao bang TDD
    private ArrayList<Points> arrayPoints, arrayPointsPlus;
    /**
     * Base64 text of each point's picture, parallel to arrayPoints. Every add, remove, set and
     * clear in this class touches both lists at the same index, and the Points objects themselves
     * only carry the text "picture".
     */
    private ArrayList<String> arrayEncodeImage;
    private CustomAdapterPoints customAdapter;
    private double[] ArrData;
    double latitude, longitude;
    /**
     * sohuong is only set after a long-press delete, to show the remaining count in a toast.
     */
    int sohuong;
    TextView tvTDdau;
    double vd1, kd1;
    double VD_c = 1000, KD_c = 1000;



    // database
    DatabasePoints db = new DatabasePoints(this);
    /**
     * Converts between Bitmap and Base64 text, both when a picture is stored and when a selected
     * row's picture is shown.
     */
    Base64CODEC base64CODEC = new Base64CODEC();

    int DEM = 0;
    /**
     * This request code only has to match between imageChooser and the check in onActivityResult.
     */
    int SELECT_PICTURE = 200;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is passed through LocaleHelper.onAttach first, so the activity is
        // attached to the context that helper returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigational_points);
        getSupportActionBar().setTitle(getString(R.string.NavigationalPoints));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // khai bao lien ket Edit Text
        vd1Do = (EditText) findViewById(R.id.editTextPoints_VDdau_do);
        vd1Ph = (EditText) findViewById(R.id.editTextPoints_VDdau_ph);
        vd1Gi = (EditText) findViewById(R.id.editTextPoints_VDdau_gi);

        kd1Do = (EditText) findViewById(R.id.editTextPoints_KDdau_do);
        kd1Ph = (EditText) findViewById(R.id.editTextPoints_KDdau_ph);
        kd1Gi = (EditText) findViewById(R.id.editTextPoints_KDdau_gi);
        edGHichu = (EditText) findViewById(R.id.editTextPoints_Ghichu);
        imageView = (ImageView) findViewById(R.id.PointImage);
        imageView.setImageResource(R.drawable.no_picture);
        // lien ket voi cau truc table
        btnAdd = (Button) findViewById(R.id.buttonPoints_add);
        btnUpdate = (Button) findViewById(R.id.buttonPoints_update);
        btnReset = (Button) findViewById(R.id.buttonPoints_reset);
        btnClear = (Button) findViewById(R.id.buttonPoints_clear);
        btnSave = (Button) findViewById(R.id.buttonPoints_save);
        btnDisplay = (Button) findViewById(R.id.buttonPoints_display);
        btnDelete = (Button) findViewById(R.id.buttonPoints_delete);
        btnMapview = (Button) findViewById(R.id.buttonPoints_mapview);
        btnLoadImage = (Button) findViewById(R.id.BSelectImage);
        btnClearImage = (Button) findViewById(R.id.BDeleteImage);

        lvTDD = (ListView) findViewById(R.id.lvPoints);
        TDD_spinVD = (Spinner) findViewById(R.id.spinPoints_VD);
        TDD_spinKD = (Spinner) findViewById(R.id.spinPoints_KD);
        tvTDdau = (TextView) findViewById(R.id.tvLatLon);
        edName = (EditText) findViewById(R.id.editTextPoints_Name);

        // get language
        if ("vi".equals(getResources().getConfiguration().locale.getLanguage())){
            tvTDdau.setText("Tọa độ");
            btnLoadImage.setText("Tải lên một hình ảnh");
            btnClearImage.setText("Xóa hình ảnh hiện hành");
            canhbao="Hãy dùng tệp có dung lượng nhỏ hơn 650 KB";}
        else{
            tvTDdau.setText("Coordinates");
            btnLoadImage.setText("Load a picture");
            btnClearImage.setText("Clear the picture");
            canhbao="Please use a file size smaller 650 KB";
            }

        // Focus vao mot ban ghi
        vd1Do.setSelectAllOnFocus(true);
        vd1Ph.setSelectAllOnFocus(true);
        vd1Gi.setSelectAllOnFocus(true);

        kd1Do.setSelectAllOnFocus(true);
        kd1Ph.setSelectAllOnFocus(true);
        kd1Gi.setSelectAllOnFocus(true);
        edGHichu.setSelectAllOnFocus(true);
        edName.setSelectAllOnFocus(true);
        // khai bao spin values
        ArrayAdapter<String> adapterVD= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,arrVD);
        adapterVD.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        TDD_spinVD.setAdapter(adapterVD);
        // Latitude starts on N, so TDD_tenVD is set to 1 to match before any listener callback
        // arrives.
        TDD_spinVD.setSelection(0);
        TDD_tenVD = 1;
        TDD_spinVD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is N (sign 1) and position 1 is S (sign -1), following the order of
                // arrVD.
                switch (position){
                    case 0:
                        TDD_tenVD =1;
                        break;
                    case 1:
                        TDD_tenVD = -1;
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // A sign of 0 makes nhanToado accept only 0 or 90 degrees.
                TDD_tenVD =0;

            }
        });
        ArrayAdapter<String> adapterKD= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,arrKD);
        adapterKD.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        TDD_spinKD.setAdapter(adapterKD);
        // Longitude starts on W, so its sign starts at -1.
        TDD_spinKD.setSelection(1);
        TDD_tenKD = -1;
        TDD_spinKD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Position 0 is E (1) and position 1 is W (-1), matching arrKD.
                switch (position){
                    case 0:
                        TDD_tenKD =1;
                        break;
                    case 1:
                        TDD_tenKD = -1;

                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                TDD_tenKD =0;
            }
        });

        //khai dao bang hanh trinh
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_header_points, lvTDD, false);
        // The header takes ListView position 0, so data rows start at 1 and the click handlers
        // subtract one to get the arrayPoints index.
        lvTDD.addHeaderView(header);


        // The two sample pictures are encoded first, so their Base64 texts sit at indices 0 and 1
        // and match the two sample points added below.
        Bitmap bitmap_anbang = ((BitmapDrawable)getDrawable(R.drawable.anbang)).getBitmap();
        Bitmap bitmap_namyet = ((BitmapDrawable)getDrawable(R.drawable.namyet)).getBitmap();

        arrayEncodeImage = new ArrayList<>();
        String encode_anbang = base64CODEC.convertToBase64(bitmap_anbang);
        String encode_namyet = base64CODEC.convertToBase64(bitmap_namyet);
        arrayEncodeImage.add(encode_anbang);
        arrayEncodeImage.add(encode_namyet);

        arrayPoints = new ArrayList<>();
        // The adapter wraps arrayPoints itself, so list changes appear after notifyDataSetChanged.
        customAdapter = new CustomAdapterPoints (this, R.layout.row_item_points, arrayPoints);
        // Example data
        Points anbang = new Points(1,
                                           "Anbang Island",
                                           "7.88",
                                           "112.92",
                                           "picture",
                                                "The island's upper part is 160 m long and 130 m wide at most. At low tide, the island is about 3 m high, and the edge of the island's shore extends about 50 m further. The island's shore is surrounded by large coral rocks. The west coast is a narrow strip of sand; the south coast of the island is a sandbank that changes seasonally: from April to July every year, more sand is deposited to form a long sandbank; but from August onwards, this sandbank gradually disappears and moves to the east coast of the island. The total land area of the island is 1.58 ha.");
        Points namyet = new Points(1,
                                         "Namyet Island",
                                         "10.18",
                                         "114.35",
                                       "picture",
                                                   "The island has a slightly narrow oval shape, lying along the east-west axis with a length of about 700 m, a width of about 150 m and a natural area of 6 ha[6] - 9.7 ha. The island is 2-3.5 m high. From October 2021, Vietnam began to conduct a new round of land reclamation on Nam Yet, Son Ca and Phan Vinh islands. According to images taken by the Sentinel-2 satellite (ESA), as of September 2024, the land area of this island is about 67 ha, about 2.4 km long and about 500 m wide with a ship lock about 40 ha wide.");
        // Add data to the adapter
        arrayPoints.add(anbang);
        arrayPoints.add(namyet);
        lvTDD.setAdapter(customAdapter);

        lvTDD.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView,final View view, int i, long l) {
                // Position 0 is the header and is ignored.
                if (i>0) {
                    try {
                        // The picture is cleared first, so a failed decode below leaves no picture
                        // from the previous row on screen.
                        imageView.setImageBitmap(null);
                        vitri = i - 1;
                        Points dulieu = arrayPoints.get(vitri);
                        edGHichu.setText("" + dulieu.getGhichu());
                        edName.setText(dulieu.getName());

                        Bitmap bitmapBT = base64CODEC.convertToBitmap(
                                arrayEncodeImage.get(vitri));
                        imageView.setImageBitmap(bitmapBT);

                        // Lat and lon are held as decimal strings; text that does not parse throws
                        // NumberFormatException and ends in the Error Data toast.
                        double vdau_c = Double.parseDouble(dulieu.getLat());
                        double kdau_c = Double.parseDouble(dulieu.getLon());

                        // Each decimal value goes to tinh.Chuyenvido or tinh.Chuyenkinhdo together
                        // with that axis's degree, minute and second fields and its hemisphere
                        // spinner.
                        tinh.Chuyenvido(vdau_c, vd1Do, vd1Ph, vd1Gi, TDD_spinVD);
                        tinh.Chuyenkinhdo(kdau_c, kd1Do, kd1Ph, kd1Gi, TDD_spinKD);

                    }
                    catch (Exception e) {
                        // Fields already filled before a failure keep their new text; only the
                        // toast reports the error.
                        Toast.makeText(NavigationalPoints.this, "Error Data", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        // Long press on the data to delete a data row
        lvTDD.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, final View view, int i, long l) {
                if (i>0) {
                    // The index is saved before the dialog opens, because the dialog callbacks run
                    // later and read vitri.
                    vitri = i - 1;
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(NavigationalPoints.this);
                    alertDialog.setTitle(getString(R.string.lblXOABANGHI_hoi));

                    // cau lenh neu ton tai
                    alertDialog.setPositiveButton(getString(R.string.lblXOABANGHI_xoa), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            try {
                                // Both parallel lists lose the same index, so pictures stay
                                // aligned with points.
                                arrayPoints.remove(vitri);
                                arrayEncodeImage.remove(vitri);
                                customAdapter.notifyDataSetChanged();
                                vitri = -1;
                                // xoaDL clears the form and sets vitri back to -1.
                                xoaDL();
                                sohuong = arrayPoints.size();
                                Toast.makeText(NavigationalPoints.this,
                                        "the number of points is  " + sohuong, Toast.LENGTH_LONG).show();
                            }
                            catch (Exception e) {

                            }
                        }
                    });

                    // cau lenh neu khong ton tai
                    alertDialog.setNegativeButton(getString(R.string.lblXOABANGHI_khongxoa), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            vitri = -1;
                            xoaDL();
                            dialogInterface.cancel();

                        }
                    });
                    alertDialog.show();
                }
                return false;
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String encode="";
                try {
                    // A name is required; an empty name only shows a toast and nothing is added.
                    if (edName.getText().toString().isEmpty()) {
                        Toast.makeText(NavigationalPoints.this, "NAME ?", Toast.LENGTH_SHORT).show();
                    } else { name = edName.getText().toString();
                    Toast.makeText(NavigationalPoints.this, "Wait for a moment...", Toast.LENGTH_SHORT).show();
                    // The picture is whatever the ImageView shows, so when nothing is picked the
                    // placeholder image is encoded and stored too.
                    Bitmap bitmap = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
                    encode = base64CODEC.convertToBase64(bitmap);
                    // Integer division by 1024 counts whole blocks of characters. For example,
                    // 4,083,712 characters give 3988 and are refused, while 4,082,688 give 3987
                    // and pass.
                    if (encode.length()/1024 > 3987) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(NavigationalPoints.this);
                        alertDialog.setTitle(canhbao);
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                        alertDialog.show();
                        return;
                    }
                    Points dulieu = new Points();

                    // cac cau lenh khong duoc doi cho
                    nhanToado();
                    // nhanToado sets NaN after showing its own dialog, so the point is dropped
                    // without a second message.
                    if (Double.isNaN(vd1) || Double.isNaN(kd1)) return;
                    // lay data
                    ghichu = tinh.NhanDLstr(edGHichu);
                    dulieu.setName(name);
                    dulieu.setGhichu(ghichu);
                    // The coordinates are stored as text after tinh.LAMTRON with 100, the same
                    // form a row click parses back.
                    String latstr = String.valueOf(tinh.LAMTRON(vd1, 100));
                    String lonstr = String.valueOf(tinh.LAMTRON(kd1, 100));
                    dulieu.setLat(latstr);
                    dulieu.setLon(lonstr);
                    dulieu.setImage("picture");
                    // New points go to the end, and the picture is appended at the same moment so
                    // both lists keep the same length.
                    arrayPoints.add(dulieu);
                    arrayEncodeImage.add(encode);
                    customAdapter.notifyDataSetChanged();
                    Toast.makeText(NavigationalPoints.this, "Done", Toast.LENGTH_SHORT).show();

                    xoaDL();
                    }
                }
                catch (Exception e) {
                    // Exceptions from reading or encoding the picture, or from the helper calls,
                    // all end in this one toast.
                    Toast.makeText(NavigationalPoints.this, "Invalid Data", Toast.LENGTH_SHORT).show();
                }
            }
        });


        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear empties only the in-memory table and the form; database rows stay until
                // Delete or a new Save.
                _deleteTableData();
                Toast.makeText(NavigationalPoints.this, "Done", Toast.LENGTH_SHORT).show();
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xoaDL();
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String encode;
                // vitri is -1 until a row is tapped or long-pressed, and xoaDL resets it after
                // every add, update or reset.
                if (vitri == -1)
                {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(NavigationalPoints.this);
                    alertDialog.setTitle(getString(R.string.RoutePlan_noRow));
                    alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });
                    alertDialog.show();
                    return;
                }
                try {
                    if (edName.getText().toString().isEmpty()) {
                        Toast.makeText(NavigationalPoints.this, "NAME ?", Toast.LENGTH_SHORT).show();
                    } else{
                    name = edName.getText().toString();
                    Toast.makeText(NavigationalPoints.this, "Wait for a moment...", Toast.LENGTH_SHORT).show();
                    Bitmap bitmap = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
                    encode = base64CODEC.convertToBase64(bitmap);
                    if (encode.length()/1024 > 3987) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(NavigationalPoints.this);
                        alertDialog.setTitle(canhbao);
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                        alertDialog.show();
                        return;
                    }
                    else {
                        // get returns the Points object held by the list, so the setters below
                        // change that row in place.
                        Points dulieu = arrayPoints.get(vitri);
                        nhanToado();
                        if (Double.isNaN(vd1) || Double.isNaN(kd1)) return;
                        ghichu = tinh.NhanDLstr(edGHichu);

                        String latstr = String.valueOf(tinh.LAMTRON(vd1, 100));
                        String lonstr = String.valueOf(tinh.LAMTRON(kd1, 100));

                        dulieu.setLat(latstr);
                        dulieu.setLon(lonstr);
                        dulieu.setGhichu(ghichu);
                        dulieu.setName(name);
                        dulieu.setImage("picture");

                        // The new picture replaces the old one at the same index, which keeps the
                        // lists parallel.
                        arrayEncodeImage.set(vitri, encode);

                        customAdapter.notifyDataSetChanged();
                        Toast.makeText(NavigationalPoints.this, "Done", Toast.LENGTH_SHORT).show();

                        // xoa du lieu cu
                        xoaDL();

                    }
                    }
                }
                catch (Exception e) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(NavigationalPoints.this);
                    alertDialog.setTitle("Error Data !");
                    alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });
                    alertDialog.show();
                }
            }
        });

        btnLoadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageChooser();
            }
        });

        btnClearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the ImageView changes here; a point's stored picture changes when Add or
                // Update encodes what is shown.
                imageView.setImageResource(R.drawable.no_picture);
            }
        });


        // Delete all data in the database
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation only appears when the database holds rows; otherwise a
                // data-empty toast is shown.
                if (db.numberOfRows() > 0) {

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(NavigationalPoints.this);
                    alertDialog.setTitle(getString(R.string.RoutePlan_deleteData));

                    // cau lenh neu ton tai
                    alertDialog.setPositiveButton(getString(R.string.lblXOABANGHI_xoa), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            try {
                                // The database is emptied first, then the table and form, so both
                                // end up empty.
                                db.deleteAlldata();
                                Toast.makeText(NavigationalPoints.this, getString(R.string.RoutePlan_deleteData_finish), Toast.LENGTH_SHORT).show();
                                _deleteTableData();
                            } catch (Exception e) {
                                Toast.makeText(NavigationalPoints.this, "Error Data", Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                    // cau lenh neu khong ton tai
                    alertDialog.setNegativeButton(getString(R.string.lblXOABANGHI_khongxoa), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            vitri = -1;
                            xoaDL();
                            dialogInterface.cancel();
                        }
                    });
                    alertDialog.show();
                } else {
                    Toast.makeText(NavigationalPoints.this, getString(R.string.RoutePlan_dataEmpty), Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Save to Database
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty table cannot be saved.
                if (arrayPoints.size() == 0) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(NavigationalPoints.this);
                    alertDialog.setTitle(getString(R.string.RoutePlan_noData));
                    alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });
                    alertDialog.show();
                    return;
                }
                else if (arrayPoints.size() >2){
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(NavigationalPoints.this);
                    alertDialog.setTitle(getString(R.string.Points_tieptuc));
                    alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });
                    alertDialog.show();
                    return;
                }
                // Check whether the database already holds data
                if (db.numberOfRows() > 0) {
                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(NavigationalPoints.this);
                    alertDialog.setTitle(getString(R.string.RoutePlan_noteSave));
                    alertDialog.setPositiveButton(getString(R.string.RoutePlan_continueSave), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            db.deleteAlldata();
                            _saveDatabase();
                            _deleteTableData();
                        }
                    });

                    // cau lenh neu khong ton tai
                    alertDialog.setNegativeButton(getString(R.string.RoutePlan_continueCancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            vitri = -1;
                            xoaDL();
                            dialogInterface.cancel();
                        }
                    });
                    alertDialog.show();
                } else {
                    // With an empty database the points are written at once and the table is
                    // cleared, so Display is needed to see them again.
                    _saveDatabase();
                    _deleteTableData();
                }
            }
        });

        // Display Data to Tablayout
        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Display replaces whatever the table shows with the database contents.
                _loadDatabase();
            }
        });


        // Show points on map
        btnMapview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are put in the intent.
                Intent goiManHinh = new Intent(NavigationalPoints.this, PointsDisplay.class);
                startActivity(goiManHinh);
            }
        });

        // Loading runs after the sample points are added. If the database has rows they replace
        // the samples; if it is empty the samples stay and a data-empty toast appears.
        _loadDatabase();

    }
    /**
     * Inserts every table row into the database in list order, pairing each point with the Base64
     * picture at the same index. It does not clear the database, so callers that replace data call
     * deleteAlldata first.
     */
    private void _saveDatabase() {
        // Save Data to Database
        try {

            for (int k = 0; k < arrayPoints.size(); ++k) {
                Points dulieu = new Points();
                dulieu = arrayPoints.get(k);
                String encode = arrayEncodeImage.get(k);
                // Name, lat, lon and note come from the Points object, but the picture comes from
                // arrayEncodeImage, since the object only holds "picture".
                db.insertPoints(dulieu.getName(), dulieu.getLat(), dulieu.getLon(), encode, dulieu.getGhichu());
            }
            Toast.makeText(NavigationalPoints.this, getString(R.string.RoutePlan_noteSave3), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(NavigationalPoints.this, "Invalid Data", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Empties both parallel lists together, refreshes the list and clears the form, which also
     * sets vitri to -1.
     */
    private void _deleteTableData() {
        arrayPoints.clear();
        arrayEncodeImage.clear();
        customAdapter.notifyDataSetChanged();
        xoaDL();
    }


    // load database lên hiển thị trong ListView
    private void _loadDatabase() {
        // Rows are read only when numberOfRows is above zero; an empty database leaves the current
        // table as it is.
        if (db.numberOfRows() > 0) {
            try {
                List<Points> displayDB = db.getAllWaypoints();
                // Both lists are cleared before refilling, so the table mirrors the database and
                // the lists stay aligned.
                arrayPoints.clear();
                arrayEncodeImage.clear();
                customAdapter.notifyDataSetChanged();
                for (int i = 0; i < displayDB.size(); i++) {
                    Points dulieu = displayDB.get(i);
                    // Each row is copied with "picture" in place of its image, and the Base64 text
                    // from getImage goes into arrayEncodeImage at the same index.
                    Points donvi = new Points (dulieu.getId(),dulieu.getName(), dulieu.getLat(), dulieu.getLon(),
                                                "picture", dulieu.getGhichu());
                    arrayPoints.add(donvi);
                    arrayEncodeImage.add(dulieu.getImage());
                    customAdapter.notifyDataSetChanged();

                }
                Toast.makeText(NavigationalPoints.this, getString(R.string.RoutePlan_databaseLoad), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(NavigationalPoints.this, "Invalid Data...", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(NavigationalPoints.this, getString(R.string.RoutePlan_dataEmpty), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resets the entry form: the coordinate and note fields are emptied, the picture goes back to
     * the placeholder and vitri goes to -1. edName is not in the array, so the name stays, and the
     * spinners keep their selection.
     */
    private void xoaDL() {
        // xoa du lieu tren EditText
        EditText[] arrayEditDelete = {edGHichu,vd1Do, vd1Ph, vd1Gi,
                kd1Do, kd1Ph, kd1Gi, edGHichu};

        for (int i = 0; i < arrayEditDelete.length; i++) {
            arrayEditDelete[i].setText("");
        }
        imageView.setImageResource(R.drawable.no_picture);
        vitri = -1;

    }
    /**
     * Reads the degree, minute and second fields into signed decimal degrees in vd1 and kd1. After
     * an error dialog the rejected value is NaN and it returns early, so the callers add nothing.
     */
    private void nhanToado() {
        // nhap vi do dau
        double vd_dbdo = tinh.NhanDLv(vd1Do);
        double vd_dbpt = tinh.NhanDLv(vd1Ph);
        double vd_dbgy = tinh.NhanDLv(vd1Gi);
        // Degrees, minutes and seconds combine into decimal degrees: 10, 30 and 36 give 10 + 0.5 +
        // 0.01 = 10.51.
        vd1 = vd_dbdo + vd_dbpt / 60 + vd_dbgy / 3600;

        // Only the combined value is tested against the upper bound. 89 degrees 60 minutes gives
        // exactly 90 and passes, while 90 degrees 1 minute gives 90.0167 and is refused.
        if (vd1 > 90) {
            // NaN is the failure signal the callers test. Returning here leaves kd1 with its value
            // from an earlier call, which the callers do not use because vd1 is already NaN.
            vd1 = Double.NaN;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(NavigationalPoints.this);
            alertDialog.setTitle("Error in value of latitude");
            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });
            alertDialog.show();
            return;
        }

        // A sign of 0 only comes from onNothingSelected. In that case only 0 and exactly 90 are
        // accepted, and the field itself is set to 1, so later calls also treat latitude as N
        // until the spinner reports a selection.
        if (TDD_tenVD == 0) {
            if (((vd1 != 0) && (vd1 != 90))) {
                vd1 = Double.NaN;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(NavigationalPoints.this);
                alertDialog.setTitle("the name of latitude ?");
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                alertDialog.show();
                return;
            } else
                TDD_tenVD = 1;
        }

        // The sign turns the magnitude into a signed value: 10.51 with S selected becomes -10.51.
        vd1 = TDD_tenVD * vd1;

        // nhap kinh do dau
        double kd_dbdo = tinh.NhanDLv(kd1Do);
        double kd_dbpt = tinh.NhanDLv(kd1Ph);
        double kd_dbgy = tinh.NhanDLv(kd1Gi);
        // Longitude is combined the same way: 106, 45 and 0 give 106.75.
        kd1 = kd_dbdo + kd_dbpt / 60 + kd_dbgy / 3600;

        // As with latitude, only a combined value above 180 is refused; 179 degrees 60 minutes
        // gives exactly 180 and passes.
        if (kd1 > 180) {
            kd1 = Double.NaN;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(NavigationalPoints.this);
            alertDialog.setTitle("Error in value of longitude");
            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });
            alertDialog.show();
            return;
        }
        // With no hemisphere selected, only 0 and 180 pass, and the sign field is set to 1 for
        // later calls too.
        if (TDD_tenKD == 0) {
            if ((kd1 != 0) && (kd1 != 180)) {
                kd1 = Double.NaN;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(NavigationalPoints.this);
                alertDialog.setTitle("the name of longitude ?");
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                alertDialog.show();
                return;
            } else
                TDD_tenKD = 1;
        }
        // W gives -1, so 106.75 W is stored as -106.75.
        kd1 = TDD_tenKD * kd1;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow in the action bar behaves like the back button.
        onBackPressed();
        return true;
    }

    // implementing onActivityResult method
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picture chooser is used; a cancelled pick leaves the
        // current picture in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_PICTURE) {
                // Get the URI of the selected image
                Uri selectedImageUri = data.getData();
                if (selectedImageUri != null) {
                    // The picked picture is only displayed here; it is encoded and stored when Add
                    // or Update reads the ImageView.
                    imageView.setImageURI(selectedImageUri);
                }
            }
        }
    }
    // Chooser
    void imageChooser() {
        // create an instance of the
        // intent of the type image
        Intent i = new Intent();
        // Any image MIME type is accepted. ACTION_GET_CONTENT lets the user pick from apps that
        // offer such content, and the result comes back to onActivityResult under SELECT_PICTURE.
        i.setType("image/*");
        i.setAction(Intent.ACTION_GET_CONTENT);

        // pass the constant to compare it
        // with the returned requestCode
        startActivityForResult(Intent.createChooser(i, "Select Picture"), SELECT_PICTURE);
    }
    public static final String DESCRIPTION = "description";
    public static final String BUNDLE = "bundle";

    public static final String TITLE = "title";
}
