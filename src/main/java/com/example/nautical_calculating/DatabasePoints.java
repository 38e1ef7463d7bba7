package com.example.nautical_calculating;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps named points in the "points" table of the "pointsManager" database. Every column but id
 * holds text.
 */
public class DatabasePoints extends SQLiteOpenHelper {

    static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "pointsManager";
    public static final String TABLE_NAME = "points";

    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_LAT = "lat";
    public static final String KEY_LON = "lon";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_GHICHU = "ghichu";


    public DatabasePoints(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Column order is id, name, lat, lon, image, ghichu. getPoints and getAllWaypoints read by
     * index 0 to 5, so changing the order here changes which field each index returns. SQLite
     * fills the integer primary key id when an insert omits it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        /*
        here we store the data as a table with 6 columns
        id - name - lat - lon - image - ghichu
         */
        db.execSQL("create table " + TABLE_NAME + " (id integer primary key,name text, lat text,lon text,image text,ghichu text)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        String.format("DROP TABLE IF EXISTS %s", TABLE_NAME);

        // Any rise in DATABASE_VERSION drops the table and recreates it empty, losing every saved
        // point.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);

    }

    // INSERT DATA INTO DATABASE
    public boolean insertPoints (String name, String lat, String lon,String image, String ghichu)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_NAME, name);
        contentValues.put(KEY_LAT, lat);
        contentValues.put(KEY_LON, lon);
        contentValues.put(KEY_IMAGE, image);
        contentValues.put(KEY_GHICHU, ghichu);
        db.insert(TABLE_NAME, null, contentValues);
        // Returns true whatever db.insert reports.
        return true;
    }

    // RETRIEVE SPECIFIC DATA BY ID
    public Cursor getData(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // The int id keeps the joined clause to digits and an optional minus sign. The returned
        // cursor belongs to the caller, who must close it.
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " where " + KEY_ID + "=" + id, null);
        return res;
    }

    // GET THE NUMBER OF TOTAL ROWS / ENTRI
    public int numberOfRows()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // The long from queryNumEntries is cast to int, so counts above Integer.MAX_VALUE do not
        // fit.
        int numRows = (int) DatabaseUtils.queryNumEntries(db, TABLE_NAME);
        return numRows;
    }

    // UPDATE THE DATABASE
    public boolean updatePoints(Integer id, String name, String lat, String lon,String image, String ghichu)
    {
        // open the database
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("lat", lat);
        contentValues.put("lon", lon);
        contentValues.put("image", image);
        contentValues.put("ghichu", ghichu);
        // An unknown id updates no row yet still returns true.
        db.update(TABLE_NAME, contentValues, "id = ? ", new String[] {Integer.toString(id)});
        return true;
    }

    //DELETE A SINGLE ROW
    public void deleteSingleData(Integer id)
    {
        // open the database
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME,  "id = ? ", new String[] {Integer.toString(id)});
        // The next getReadableDatabase or getWritableDatabase call reopens the database closed
        // here.
        db.close();
    }

    //DELETE ALL DATA FROM THE TABLE
    public void deleteAlldata()
    {
        // open a writable database
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
        db.close();
    }

    // GET a single Points
    public Points getPoints(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_NAME, null, KEY_ID + " = ?",
                new String[] { String.valueOf(id) }, null, null, null);
        // When no row has this id the cursor is empty, and null is returned.
        if (cursor == null || !cursor.moveToFirst())
            return null;

        return new Points(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                cursor.getString(3), cursor.getString(4), cursor.getString(5));
    }

    /**
     * Returns every stored point as a Points object, read by column index.
     */
    public List<Points> getAllWaypoints()
    {
        // create an array list to store each point, as an object that contains all the values of that point
        List<Points> pointsList = new ArrayList<>();

        //open a readable database
        SQLiteDatabase db = this.getReadableDatabase();

        // write a select * query
        String selectALLQuery = "SELECT * FROM " + TABLE_NAME;

        // THE CURSORS POINTS THE ROW OF DATA AT A TIME
        Cursor cursor = db.rawQuery(selectALLQuery, null);

        // move the cursor to the very top (top of the data)
        cursor.moveToFirst();

        // loop through ALL the data table and copy each bit into the array
        while (cursor.isAfterLast() == false)
        {
            // making a temporary point object, and storing it into the array
            Points P = new Points(cursor.getInt(0),
                    (cursor.getString(1)),
                    (cursor.getString(2)),
                    (cursor.getString(3)),
                    (cursor.getString(4)),
                    (cursor.getString(5)));

            // putting that object into the list
            pointsList.add(P);
            cursor.moveToNext();
        }

        // An empty table makes isAfterLast true at once, so the list returned is empty.
        return pointsList;

    }

}
