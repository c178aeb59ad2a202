/*
 * Checks under Robolectric the local SQLite rules the app relies on. These cover the tables a new
 * database starts with, refused duplicate keys, field-type mapping for created tables,
 * user-prefixed sequence numbers, offline reports with named parameters and the hash stored for a
 * saved password. db and single open the helper's database directly, beside the DatabaseConstants
 * calls under test.
 */
package com.jalvono.axpertfieldforceV2.dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonObject;
import com.jalvono.axpertfieldforceV2.Controller.AXMControl;
import com.jalvono.axpertfieldforceV2.TestSupport;
import com.jalvono.axpertfieldforceV2.model.CreateTableModel;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Const;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The local database rules the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseRulesTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        // The helper singleton outlives a test within one JVM. Clearing it makes getInstance build
        // a new one on this test's application, so each test starts from a new database.
        TestSupport.resetDatabase();
        context = RuntimeEnvironment.getApplication();
        // The sequence test expects this name as the prefix.
        Const.BASE_USERNAME = "john";
    }

    private SQLiteDatabase db() {
        return DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * Returns the first column of the first row. Callers use it only on queries that always return
     * a row, such as count(*) or an aggregate.
     */
    private String single(String sql, String... args) {
        Cursor cursor = db().rawQuery(sql, args);
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }

    @Test
    public void newDatabaseHasTheAppTablesAndNoServer() {
        Set<String> tables = new HashSet<>();
        // Table names are lower-cased because the app creates some in mixed case, such as
        // axappData and AxpSequence.
        Cursor cursor = db().rawQuery("select lower(name) from sqlite_master where type='table'", null);
        while (cursor.moveToNext())
            tables.add(cursor.getString(0));
        cursor.close();
        for (String table : new String[]{"trn_notification", "trn_menu_icons", "axptables", "axpstructure", "axpsequence",
                "axpaudit", "axappdata", "dual", "tempstructimage", "axmlogin", "axpreport", "axmserver"})
            assertTrue(table, tables.contains(table));
        // dual holds exactly one row.
        assertEquals("1", single("select count(*) from dual"));
        assertEquals("0", single("select parvalue from axappData where particular='firsttimesync'"));
        assertFalse(DatabaseConstants.hasServer(context));

        ContentValues server = new ContentValues();
        server.put("axmserver_url", "http://127.0.0.1:8080/axpert");
        server.put("axmserver_projectName", "fieldforce");
        // A successful insert reports the new row id, which is above 0.
        assertTrue(DatabaseConstants.insertDataToSqlite(context, "axmserver", server) > 0);
        assertTrue(DatabaseConstants.hasServer(context));
        // the (url, project) pair is unique: the second insert is refused and reports 0
        assertEquals(0, DatabaseConstants.insertDataToSqlite(context, "axmserver", server));
        server.put("axmnotfy_url", "http://127.0.0.1:8080");
        // The where clause is raw SQL text, and the result is the number of rows changed.
        assertEquals(1, DatabaseConstants.updateDataToSqlite(context, "axmserver", server, "axmserver_projectName='fieldforce'"));
        assertEquals("http://127.0.0.1:8080", single("select axmnotfy_url from axmserver"));
    }

    @Test
    public void createTableMapsFieldTypesAndKeepsAxmrecidUnique() {
        ArrayList<CreateTableModel> fields = new ArrayList<>();
        // Type codes map as c to TEXT, n to INTEGER and d to DATETIME, except that axmrecid
        // becomes INTEGER although it is given as c.
        for (String[] field : new String[][]{{"axmrecid", "c"}, {"qty", "n"}, {"orderdate", "d"}, {"remarks", "c"}}) {
            CreateTableModel model = new CreateTableModel();
            model.setStr_field_name(field[0]);
            model.setStr_field_type(field[1]);
            fields.add(model);
        }
        DatabaseConstants.createTable(context, "orders", fields);

        Cursor info = db().rawQuery("pragma table_info(orders)", null);
        StringBuilder types = new StringBuilder();
        while (info.moveToNext())
            types.append(info.getString(1)).append(':').append(info.getString(2)).append(' ');
        info.close();
        assertEquals("axmrecid:INTEGER qty:INTEGER orderdate:DATETIME remarks:TEXT ", types.toString());

        ContentValues row = new ContentValues();
        row.put("axmrecid", 7);
        assertTrue(DatabaseConstants.insertDataToSqlite(context, "orders", row) > 0);
        // A second row with the same axmrecid is refused and reports 0, as the duplicate server
        // pair does.
        assertEquals(0, DatabaseConstants.insertDataToSqlite(context, "orders", row));
    }

    @Test
    public void insertToTableStoresEveryRowOfAOneFieldTable() {
        db().execSQL("create table note (remarks text)");
        // The first list holds values and the second field names. With a single field, each value
        // becomes its own row, so two values give two rows.
        DatabaseConstants.insertToTable(context, new ArrayList<>(Arrays.asList("first", "second")), new ArrayList<>(Arrays.asList("remarks")), "note");
        assertEquals("first,second", single("select group_concat(remarks) from note"));
    }

    @Test
    public void sequenceValueIsTheUsersPrefixAndNextValue() throws Exception {
        ContentValues seq = new ContentValues();
        seq.put("TransID", "ordr");
        seq.put("Prefix", "john");
        seq.put("Steps", 1);
        // The result is Prefix followed by NextVal, "john" and 5; Steps does not appear in it.
        seq.put("NextVal", 5);
        DatabaseConstants.insertDataToSqlite(context, "AxpSequence", seq);

        assertEquals("john5", DatabaseConstants.getSequenceValue(context, "ordr"));
        Const.BASE_USERNAME = "mary";
        // Prefix is matched against the current user name, and no row has "mary", so the result is
        // null.
        assertNull(DatabaseConstants.getSequenceValue(context, "ordr"));
    }

    @Test
    public void offlineReportRunsItsSqlWithNamedParametersOnLocalTables() throws Exception {
        db().execSQL("create table customer (customerid integer primary key, name text, region text)");
        // Only Cask passes both filters: Acme fails id >= 2 and Bolt is in South.
        db().execSQL("insert into customer values (1, 'Acme', 'North'), (2, 'Bolt', 'South'), (3, 'Cask', 'North')");
        ContentValues report = new ContentValues();
        report.put("TransID", "custlist");
        // a quoted ':' is text, not a parameter
        report.put("SQL", "select name as Name, 'a:b' as tag from customer where region = :region and customerid >= :fromid order by name");
        DatabaseConstants.insertDataToSqlite(context, "AxpReport", report);

        JsonObject params = new JsonObject();
        // The parameters are added in a different order from the SQL, so binding must go by name
        // rather than position.
        params.addProperty("fromid", "2");
        params.addProperty("region", "North");
        JSONObject grid = new JSONObject(new AXMControl(context).getOfflineIviewRes("custlist", params))
                .getJSONArray("result").getJSONObject(0);

        JSONObject head = grid.getJSONObject("headrow");
        // Head keys are the lower-cased column aliases, so Name becomes name; totalrows counts
        // result rows.
        assertEquals("name", head.getJSONObject("name").getString("name"));
        assertEquals("false", head.getJSONObject("tag").getString("hide"));
        assertEquals(1, head.getInt("totalrows"));
        JSONArray rows = grid.getJSONArray("row");
        assertEquals(1, rows.length());
        assertEquals("Cask", rows.getJSONObject(0).getString("name"));
        assertEquals("a:b", rows.getJSONObject(0).getString("tag"));
        // rowno numbers the result rows from 1.
        assertEquals(1, rows.getJSONObject(0).getInt("rowno"));
    }

    @Test
    public void savedPasswordIsSentAsTheSeededHash() {
        context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit()
                .putString("username", "john").putString("password", "abc").putString("sessionId", "s1").commit();
        // Copies the saved login into Const, hashing the password.
        CommonUtils.checkSharedPrefUserDetails(context);
        // md5("1983" + md5("abc"))
        assertEquals("eb4efa92895b7fb39548662145387a87", Const.BASE_PASSWORD);
        assertEquals("s1", Const.SEESION_ID);
    }
}
