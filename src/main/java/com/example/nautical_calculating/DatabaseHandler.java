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
 * Keeps waypoints in the "waypoints" table of the "dataManager" database. Every column but id
 * holds text.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "dataManager";
    public static final String TABLE_NAME = "waypoints";

    public static final String KEY_ID = "id";
    public static final String KEY_LAT = "lat";
    public static final String KEY_LON = "lon";
    public static final String KEY_DISTANCE = "distance";
    public static final String KEY_DIRECTION = "direction";
    public static final String KEY_GHICHU = "ghichu";


    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    /**
     * Column order is id, lat, lon, distance, direction, ghichu. getWaypoints and getAllWaypoints
     * read by index 0 to 5, so reordering columns here shifts every value read back. Because id is
     * an integer primary key, SQLite assigns it when an insert omits it, as insertWaypoints does.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        /*
        here we store the data as a table with 6 columns

        id - lat - lon - distance - direction - ghichu
         */

        db.execSQL("create table " + TABLE_NAME + " (id integer primary key, lat text,lon text,distance text, direction text,ghichu text)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        String.format("DROP TABLE IF EXISTS %s", TABLE_NAME);

        // Raising DATABASE_VERSION drops the table and recreates it empty, so every stored
        // waypoint is lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);

    }

    // INSERT DATA INTO DATABASE
    public boolean insertWaypoints (String lat, String lon, String distance, String direction, String ghichu)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_LAT, lat);
        contentValues.put(KEY_LON, lon);
        contentValues.put(KEY_DISTANCE, distance);
        contentValues.put(KEY_DIRECTION, direction);
        contentValues.put(KEY_GHICHU, ghichu);
        db.insert(TABLE_NAME, null, contentValues);
        // Returns true whether or not db.insert added a row.
        return true;
    }

    // RETRIEVE SPECIFIC DATA BY ID
    public Cursor getData(int id)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // id is an int, so the joined clause holds only digits and possibly a minus sign. The
        // caller owns the returned cursor and must close it.
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " where " + KEY_ID + "=" + id, null);
        return res;
    }

    // GET THE NUMBER OF TOTAL ROWS / ENTRI
    public int numberOfRows()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // queryNumEntries returns a long; the cast keeps counts up to Integer.MAX_VALUE.
        int numRows = (int) DatabaseUtils.queryNumEntries(db, TABLE_NAME);
        return numRows;
    }

    // UPDATE THE DATABASE
    public boolean updateWaypoints(Integer id, String lat, String lon, String distance, String direction, String ghichu)
    {
        // open the database
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("lat", lat);
        contentValues.put("lon", lon);
        contentValues.put("distance", distance);
        contentValues.put("direction", direction);
        contentValues.put("ghichu", ghichu);
        // An id with no matching row changes nothing and still returns true.
        db.update(TABLE_NAME, contentValues, "id = ? ", new String[] {Integer.toString(id)});
        return true;
    }

    //DELETE A SINGLE ROW
    public void deleteSingleData(Integer id)
    {
        // open the database
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME,  "id = ? ", new String[] {Integer.toString(id)});
        // Closing here is undone on the next getReadableDatabase or getWritableDatabase call,
        // which reopens the database.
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

    // GET a single Waypoints
    public Waypoints getWaypoints(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_NAME, null, KEY_ID + " = ?",
                new String[] { String.valueOf(id) }, null, null, null);
        // An id with no row leaves the cursor empty, so null is returned.
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null)
                cursor.close();
            return null;
        }

        return new Waypoints(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                cursor.getString(3), cursor.getString(4), cursor.getString(5));
    }

    // GET ALL of the points stored
    // WE WANT TO WRITE THE OBJECT INTO AN ARRAY TO SHOW THE OBJECTS IN AN ARRAY
    public List<Waypoints> getAllWaypoints()
    {
        // create an array list to store each waypoint, as an object that contains all the values of that waypopint
        List<Waypoints> pointsList = new ArrayList<>();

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
            // making a temporary WayPoint object, and storing it into the array
            Waypoints P = new Waypoints(cursor.getInt(0),
                    (cursor.getString(1)),
                    (cursor.getString(2)),
                    (cursor.getString(3)),
                    (cursor.getString(4)),
                    (cursor.getString(5)));

            // putting that object into the list
            pointsList.add(P);
            cursor.moveToNext();
        }

        // On an empty table, isAfterLast is already true after moveToFirst, so the loop is skipped
        // and an empty list comes back.
        return pointsList;

    }

}
