/*
 * Reads a prebuilt dictionary database that MainActivity copies into the app's database path, and
 * returns single columns of table CnTb as lists of strings or as one string. Every query method
 * calls openDatabase, runs a raw SELECT *, walks the cursor from the first row, then closes the
 * cursor and the database, so no connection stays open between calls. The list methods come in
 * pairs that run the same query and read different column indexes, giving two parallel lists whose
 * entries match by position. The SQLiteOpenHelper base only lets getReadableDatabase prepare the
 * database file and folder; onCreate and onUpgrade do nothing.
 */
package com.vallenor.tbCnDic2018.database4july;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper{
    /**
     * The databases folder on a device; the asset copy in MainActivity writes to
     * getDatabasePath(DBNAME) instead, the file openDatabase reads.
     */
    public static final String DBLOCATION = "/data/data/com.vallenor.tbCnDic2018.database4july/databases/";
    /**
     * Used only to resolve the database file path in openDatabase.
     */
    private Context mContext;
    /**
     * The one handle that every query method uses; closeDatabase closes it but leaves the
     * reference set, so openDatabase checks isOpen and reopens a closed handle instead of
     * returning early.
     */
    private SQLiteDatabase mDatabase;
    public static final String DB_NAME = "NAME";
    public static final String DBNAME = "CnTbDic2.sqlite" ;
    public DatabaseHelper(Context context){
        // Version 1 with empty onCreate and onUpgrade means SQLiteOpenHelper never builds or
        // migrates the schema, so table CnTb must come from the copied asset file.
        super(context,DBNAME,null,1);
        this.mContext = context;
    }
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        }
    public void openDatabase(){
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        if(mDatabase!=null && mDatabase.isOpen()){
            return;
        }
        // Opens read-write without a create flag, so this fails if the copied file is not yet at
        // getDatabasePath(DBNAME); while the handle is already open, the early return above makes
        // the call do nothing.
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }
    // CLOSE THE DATABASE
    public void closeDatabase(){
        if(mDatabase!=null){
            mDatabase.close();
        }
    }
    public static final String DB_NAME1 = "NAME";
    /**
     * Returns up to 50 values of column 1 for rows whose TdCn starts with a fixed prefix
     * character, and readingf returns column 5 of the same query. The caller pairs the two lists
     * by index, which depends on both queries returning rows in the same order, since neither has
     * ORDER BY.
     */
    public ArrayList<String> reading(){
        ArrayList<String> arr = new ArrayList<>();
        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where TdCn LIKE '\u0F40"+"%'" + " LIMIT 50 ", null);
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop adds
        // nothing and an empty list comes back.
        cursor.moveToFirst();//read even the first row
        while(!cursor.isAfterLast()){
            arr.add(new String(cursor.getString(1)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return arr;
    }
    /**
     * Same query as reading, but returns column 5 instead of column 1.
     */
    public ArrayList<String> readingf(){
        ArrayList<String> arr = new ArrayList<>();
        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where TdCn LIKE '\u0F40"+"%'" + " LIMIT 50 ", null);
        cursor.moveToFirst();//read even the first row
        while(!cursor.isAfterLast()){
            arr.add(new String(cursor.getString(5)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return arr;
    }
    /**
     * Filters on SpCn instead of TdCn and returns column 0; reading2f returns column 4 of the same
     * rows.
     */
    public ArrayList<String> reading2(){
        ArrayList<String> arr = new ArrayList<>();
       openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where SpCn LIKE '\u0F40"+"%'" + " LIMIT 50 ", null);
        cursor.moveToFirst();//read even the first row
        while(!cursor.isAfterLast()){
            arr.add(new String(cursor.getString(0)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return arr;
    }
    public ArrayList<String> reading2f(){
        ArrayList<String> arr = new ArrayList<>();
        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where SpCn LIKE '\u0F40"+"%'" + " LIMIT 50 ", null);
        cursor.moveToFirst();//read even the first row
        while(!cursor.isAfterLast()){
            arr.add(new String(cursor.getString(4)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return arr;
    }
    /**
     * Same query and column as reading2, and reading3f matches reading2f; MainActivity shows this
     * pair as its default list for position 3.
     */
    public ArrayList<String> reading3(){
        ArrayList<String> arr = new ArrayList<>();
        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where SpCn LIKE '\u0F40"+"%'" + " LIMIT 50 ", null);
        cursor.moveToFirst();//read even the first row
        while(!cursor.isAfterLast()){
            arr.add(new String(cursor.getString(0)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return arr;
    }
    public ArrayList<String> reading3f(){
        ArrayList<String> arr = new ArrayList<>();
        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where SpCn LIKE '\u0F40"+"%'" + " LIMIT 50 ", null);
        cursor.moveToFirst();//read even the first row
        while(!cursor.isAfterLast()){
            arr.add(new String(cursor.getString(4)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return arr;
    }

    /**
     * Prefix search on TdCn, up to 100 rows. For s = "ab" the bound pattern is "ab%", so rows
     * whose TdCn starts with ab match, and any % or _ typed in s acts as a LIKE wildcard. An empty
     * s returns an empty list without opening the database, and a null s throws at s.length().
     */
    public ArrayList<String> red(String s){
        if(s.length()!= 0) {
            ArrayList<String> arr = new ArrayList<>();
          openDatabase();
            // Binding the pattern as a query argument keeps the typed text out of the SQL string
            // itself.
            String[] name = {s + "%"};
            Cursor c = mDatabase.rawQuery("select * from CnTb where TdCn LIKE ? LIMIT 100 ", name, null);
            if (c != null) {
                c.moveToFirst();
            }
            while (!c.isAfterLast()) {
                arr.add(new String(c.getString(1)));
                c.moveToNext();
            }
            c.close();
            closeDatabase();
            return arr;
        }
        else{
            return new ArrayList<>();
        }
    }
    /**
     * Same search as red but returns column 5, so its result lines up by index with red's.
     */
    public ArrayList<String> redf(String s){
        if(s.length()!= 0) {
            ArrayList<String> arr = new ArrayList<>();
            openDatabase();
            String[] name = {s + "%"};
            Cursor c = mDatabase.rawQuery("select * from CnTb where TdCn LIKE ? LIMIT 100 ", name, null);
            if (c != null) {
                c.moveToFirst();
            }
            while (!c.isAfterLast()) {
                arr.add(new String(c.getString(5)));
                c.moveToNext();
            }
            c.close();
            closeDatabase();
            return arr;
        }
        else{
            return new ArrayList<>();
        }
    }
    /**
     * Runs the same TdCn search as red and returns column 1; red2f returns column 5 of the same
     * rows.
     */
    public ArrayList<String> red2(String s){
        if(s.length()!= 0) {
            ArrayList<String> arr = new ArrayList<>();
           openDatabase();
            String[] name = {s + "%"};
            Cursor c = mDatabase.rawQuery("select * from CnTb where TdCn LIKE ? LIMIT 100 ", name, null);
            if (c != null) {
                c.moveToFirst();
            }
            while (!c.isAfterLast()) {
                arr.add(new String(c.getString(1)));
                c.moveToNext();
            }
            c.close();
            closeDatabase();
            return arr;
        }
        else{
            return new ArrayList<>();
        }
    }
    public ArrayList<String> red2f(String s){
        if(s.length()!= 0) {
            ArrayList<String> arr = new ArrayList<>();
            openDatabase();
            String[] name = {s + "%"};
            Cursor c = mDatabase.rawQuery("select * from CnTb where TdCn LIKE ? LIMIT 100 ", name, null);
            if (c != null) {
                c.moveToFirst();
            }
            while (!c.isAfterLast()) {
                arr.add(new String(c.getString(5)));
                c.moveToNext();
            }
            c.close();
            closeDatabase();
            return arr;
        }
        else{
            return new ArrayList<>();
        }
    }
    /**
     * Searches SpCn instead and returns column 0; red3f returns column 4 of the same rows.
     */
    public ArrayList<String> red3(String s){
        if(s.length()!= 0) {
            ArrayList<String> arr = new ArrayList<>();
            openDatabase();
            String[] name = {s + "%"};
            Cursor c = mDatabase.rawQuery("select * from CnTb where SpCn LIKE ? LIMIT 100 ", name, null);
            if (c != null) {
                c.moveToFirst();
            }
            while (!c.isAfterLast()) {
                arr.add(new String(c.getString(0)));
                c.moveToNext();
            }
            c.close();
            closeDatabase();
            return arr;
        }
        else{
            return new ArrayList<>();
        }
    }
    public ArrayList<String> red3f(String s){
        if(s.length()!= 0) {
            ArrayList<String> arr = new ArrayList<>();
            openDatabase();
            String[] name = {s + "%"};
            Cursor c = mDatabase.rawQuery("select * from CnTb where SpCn LIKE ? LIMIT 100 ", name, null);
            if (c != null) {
                c.moveToFirst();
            }
            while (!c.isAfterLast()) {
                arr.add(new String(c.getString(4)));
                c.moveToNext();
            }
            c.close();
            closeDatabase();
            return arr;
        }
        else{
            return new ArrayList<>();
        }
    }
    /**
     * Finds the row whose TdCn equals st exactly and returns its column 5; if several rows match,
     * the cursor's first row is used. The key must exist: with no match the cursor is empty and
     * getString fails.
     */
    public String Detail(String st){
        String st1;
        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where TdCn =?",new String[]{st},null);
        cursor.moveToFirst();
        st1 = cursor.getString(5);
        cursor.close();
        closeDatabase();
        return st1;
    }
    /**
     * Same exact TdCn lookup as Detail, returning column 3.
     */
    public String Detailp2(String st){
        String st1;
        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where TdCn =?",new String[]{st},null);
        cursor.moveToFirst();
        st1 = cursor.getString(3);
        cursor.close();
        closeDatabase();
        return st1;
    }
    /**
     * Exact lookup on SpCn, returning column 2.
     */
    public String Detailp1(String st){
        String st1;
        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where SpCn =?",new String[]{st},null);
        cursor.moveToFirst();
        st1 = cursor.getString(2);
        cursor.close();
        closeDatabase();
        return st1;
    }
    /**
     * Exact TdCn lookup returning column 4.
     */
    public String Detail2(String st){
        String st1;
        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where TdCn =?",new String[]{st},null);
        cursor.moveToFirst();
        st1 = cursor.getString(4);
        cursor.close();
        closeDatabase();
        return st1;
    }
    /**
     * Exact SpCn lookup returning column 4.
     */
    public String Detail3(String st){
        String st1;
        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM CnTb where SpCn =?",new String[]{st},null);
        cursor.moveToFirst();
        st1 = cursor.getString(4);
        cursor.close();
        closeDatabase();
        return st1;
    }
}
