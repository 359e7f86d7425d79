/*
 * Keeps cash records in one SQLite table whose rows hold a name, a purpose and a denomination, all
 * as text, plus an autoincrement ID. addDetails inserts one row through the writable database, and
 * getAllDetails reads each row's name and denomination back into a map. The table name is also
 * passed as the database file name, at schema version 1.
 */
package r.vavy.cashcalculatorindia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

public class DataBaseHelper extends SQLiteOpenHelper {

    static String cash_table = "CASH_DETAILS";
    static String COL1 = "NAME";
    static String COL2 = "PURPOSE";
    static String COL3 = "DENOMINATION";


    public DataBaseHelper(Context context) {
        super(context,cash_table,null,1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        String CREATE_QUERY = "CREATE TABLE IF NOT EXISTS "+cash_table+" (ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                +COL1+" TEXT, "+COL2+" TEXT, "+COL3+" TEXT)";
        sqLiteDatabase.execSQL(CREATE_QUERY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        // Raising the version discards every stored row, because the table is dropped and then
        // rebuilt empty by onCreate.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+cash_table);
        onCreate(sqLiteDatabase);
    }

    public boolean addDetails(String name,String purpose, String denomination)
    {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL1,name);
        contentValues.put(COL2,purpose);
        contentValues.put(COL3,denomination);

        // insert returns -1 when the row could not be written, and that becomes false here.
        long result = sqLiteDatabase.insert(cash_table,null,contentValues);
        return (result != -1);
    }

    public HashMap getAllDetails()
    {
        HashMap<String,String> cash_details = new HashMap<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // Each row's name maps to its denomination.
        Cursor cursor = sqLiteDatabase.query(cash_table,new String[]{COL1,COL3},null,null,null,null,null);
        while (cursor.moveToNext())
        {
            // Rows that share a name collapse into one entry, and the row read last wins. PURPOSE
            // is never read back.
            cash_details.put(cursor.getString(0),cursor.getString(1));
        }
        cursor.close();
        return cash_details;
    }




}
