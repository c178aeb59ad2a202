/*
 * Holds the names of the app's SQLite tables and columns, plus static helpers that read and write
 * that database and copy its file to and from external storage. Each helper gets the shared
 * DatabaseHelper singleton from DataAccessLayer, opens the writable database, usually runs its
 * work inside a transaction, and closes the handle in a finally block, so the next helper call
 * opens it again. Query helpers turn rows into Gson JsonArray or JsonObject values, such as the
 * list of active inbound tables, pending audit rows, a savedata request for one offline record, or
 * rows and column descriptors for an offline report. Several lookups filter on the static
 * Const.BASE_USERNAME and Const.PROJECT_NAME values, and saveDataParams also reads
 * Const.SEESION_ID, so these must be set before those helpers are called. The export and import
 * helpers copy the database file with FileChannel transfers and report the outcome through Toast
 * messages.
 */
package com.jalvono.axpertfieldforceV2.dal;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.model.CreateTableModel;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

/**
 * Static-only holder: every constant and helper is static, so nothing here depends on an instance.
 */
public class DatabaseConstants {

	/**
	 * Assigned by exportDataBase to the database file name inside the app-specific external
	 * "Database" directory; here it is only assigned and printed.
	 */
	public static File myExternalFile;
	/**
	 * Holds database related constants & queries.
	 */
	public static final String DATABASE_NAME = "AxpertMobile.db";
	public static final String DATABASE_TABLE_TRN_MENU_ICONS = "trn_menu_icons";
	/**
	 * Not final, unlike most constants here, so other code can reassign it at run time.
	 */
	public static int DATABASE_VERSION = 1;

	/**
	 * Directory name passed to getExternalFilesDir when exportDataBase builds myExternalFile.
	 */
	public static String filepath = "Database";

	/**
	 * Database table to hold user details.
	 */

	public static final String DB_TABLE_AXMLOGIN = "axmlogin";

	/**
	 * Key to Database table to hold user id.
	 */
	public static final String AXMLOGIN_USERNAME = "username";
	/**
	 * 
	 * Key to Database table to hold user Login Detail.
	 */
	public static final String AXMLOGIN_LOGIN_RESULT = "loginresult";
	/**
	 * 
	 * Key to Database table to hold user password.
	 */
	public static final String AXMLOGIN_PWD = "password";
	/**
	 * 
	 * Key to Database table to hold project name.
	 */
	public static final String AXMLOGIN_PROJECT = "project";
	/**
	 * 
	 * Key to Database table to hold updated date.
	 */
	public static final String AXMLOGIN_UPDATED_DATE = "updatedon";
	/**
	 * 
	 * Key to Database table to hold chart details
	 */

	public static final String AXMLOGIN_CHART_DETAIL_RESULT = "ChartDtlResult";
	/**
	 * 
	 * Key to Database table to hold Dashboard details.
	 */
	public static final String AXMLOGIN_DASH_RESULT = "DashResult";

	/**
	 * Database table to hold server details.
	 */

	public static final String DB_TABLE_AXMSERVER = "axmserver";

	/**
	 * 
	 * Key to Database table to hold server id.
	 */
	public static final String AXMSERVER_ID = "axmserver_id";
	/**
	 * 
	 * Key to Database table to hold server url
	 */
	public static final String AXMSERVER_URL = "axmserver_url";
	/**
	 * 
	 * Key to Database table to hold updated date.
	 */
	public static final String AXMSERVER_UPDATED_ON = "axmserver_updOn";
	/**
	 * 
	 * Key to Database table to store the project name.
	 */
	public static final String AXMSERVER_PROJECT_NAME = "axmserver_projectName";
	/**
	 * 
	 * Key to Database table to store the  notfy_url.
	 */
	public static final String AXMSERVER_NOTFY_URL = "axmnotfy_url";

	/**
	 * Database table to hold axapp details.
	 */
	public static final String DB_TABLE_AXAPPDATA = "axappData";

	/**
	 * Key to Database table to hold name.
	 */
	public static final String AXAPPDATA_PARTICULAR = "particular";

	/**
	 * Key to Database table to hold the parameter value.
	 */
	public static final String AXAPPDATA_PARAMVALUE = "parvalue";


	/**
	 * Puts a single fixed value into the dual table. It pairs with SQLITE_DUAL_VALUE_DELETE, which
	 * empties the table.
	 */
	public static final String SQLITE_DUAL_JULIAN_DATE_INSERT = " insert into dual values (2415018.27083333) ";

	public static final String SQLITE_DUAL_VALUE_DELETE = " delete from dual ";

	/**
	 * Seeds the 'firsttimesync' row of axappData with 0. isFirstTimeSyncCompleted reads that same
	 * row and treats only a value of "1" as done.
	 */
	public static final String SQLITE_AXAPPDATA_FIRST_TIME_DATA_INSERT = " insert into "
			+ DatabaseConstants.DB_TABLE_AXAPPDATA
			+ "("+DatabaseConstants.AXAPPDATA_PARTICULAR+","+DatabaseConstants.AXAPPDATA_PARAMVALUE+") values ('firsttimesync',0) ";

	/**
	 * Fragments for building SQL by concatenation. createTable puts comma plus space between
	 * column definitions and ends the statement with SQLITE_CLOSING_BRACKET and then
	 * SQLITE_CLOSING_SEMICOLUMN.
	 */
	public static final String SQLITE_COMMA = ",";

	public static final String SQLITE_SPACE = " ";

	public static final String SQLITE_CLOSING_SEMICOLUMN = ";";

	/**
	 * Has a leading space, so callers can append it straight after a column type without adding a
	 * separator.
	 */
	public static final String SQLITE_CLOSING_BRACKET = " )";

	public static final String SQLITE_OPENNING_BRACKET = " ( ";

	public static final String SQLITE_EQUAL_SIGN = " = ";

	public static final String SQLITE_DOT = ".";

	/**
	 * Key to Database table to hold ID
	 */
	public static final String ID = "ID";

	public static int INDEX_NOT_DEFINED = -1;

	/**
	 * SQLite datatypes
	 */
	public static final String SQLITE_TEXT = "TEXT";
	/**
	 * Type names that GetSqliteType returns and createTable writes after each column name.
	 */
	public static final String SQLITE_INTEGER = "INTEGER";
	public static final String SQLITE_DATETIME = "DATETIME";
	public static final String SQLITE_CREATE_TABLE = "CREATE TABLE ";
	public static final String SQLITE_SELECT_ALL_FROM = "SELECT  * FROM ";

	/**
	 * Kept without surrounding spaces, unlike the AUTOINCREMENT variant below, so callers must add
	 * their own separator.
	 */
	public static final String SQLITE_INTEGER_PRIMARY_KEY = "INTEGER PRIMARY KEY";
	public static final String SQLITE_TEXT_PRIMARY_KEY = "TEXT PRIMARY KEY";
	/**
	 * Has leading and trailing spaces, so it can be appended straight after a column name.
	 */
	public static final String SQLITE_INTEGER_PRIMARY_KEY_AUTOINCREMENT = " INTEGER PRIMARY KEY AUTOINCREMENT ";
	public static final String SQLITE_CREATE_TABLE_IF_NOT_EXISTS = "CREATE TABLE IF NOT EXISTS ";
	/**
	 * createTable uses this for any field named axmrecid, whatever its declared type. It allows
	 * many NULLs but no duplicate numbers.
	 */
	public static final String SQLITE_INTEGER_UNIQUE_KEY = "INTEGER UNIQUE DEFAULT NULL";

	/**
	 * Column names for the notification table DATABASE_TABLE_TRN_NOTIFICATION; TRN_NTFY_SNO has
	 * the same value as TRN_MENU_ICONS_SNO.
	 */
	public final static String TRN_NTFY_IMAGE_URL = "Image_url";
	public final static String TRN_NTFY_ICON_URL = "Notfy_icon_url";
	public final static String TRN_NTFY_STATUS = "Status";
	public final static String TRN_NTFY_ACTION_ARRAY = "Action_array";
	public final static String TRN_NTFY_TITLE = "Title";
	public final static String TRN_NTFY_MESSAGE = "Message";
	public final static String TRN_NTFY_TIME_STAMP = "TimeStamp";
	public final static String TRN_NTFY_USER_ID = "user_id";
	public final static String TRN_NTFY_PROJECT_ID = "project_id";
	public final static String TRN_NTFY_ID = "notify_id";
	public final static String TRN_SEEN_STATUS = "Seen_status";
	public final static String TRN_NTFY_SNO = "Sno";
	public static final String AXPREPORT_HTML_VIEW = "HTMLView";
	public static final String AXPREPORT_MAP_VIEW = "MapView";


	/**
	 * Images table constants
	 */

	public static final String DATABASE_TABLE_TRN_NOTIFICATION = "trn_notification";

	/**
	 * Column names for the menu icon table DATABASE_TABLE_TRN_MENU_ICONS.
	 */
	public static final String TRN_MENU_ICONS_SNO = "Sno";
	public static final String TRN_MENU_ICONS_RECORD_ID = "RecId";
	public static final String TRN_MENU_ICONS_RECORD_IMAGE_NAME = "ImageName";
	public static final String TRN_MENU_ICONS_RECORD_IMAGE_DATA = "ImageData";
	public static final String TRN_MENU_ICONS_RECORD_UPDATED_ON = "UpdatedOn";

	/**
	 * TEMPSTRUCTIMAGE table constants
	 */

	public static final String DB_TEMPSTRUCTIMAGE = "TEMPSTRUCTIMAGE";

	/**
	 * Column names of TEMPSTRUCTIMAGE. getFldImage selects on RECORDID and TblName, and
	 * deleteImageRecord deletes on ImageNAME and RECORDID.
	 */
	public static final String TEMPSTRUCTIMAGE_TRANSID = "TransID";

	public static final String TEMPSTRUCTIMAGE_TABLE_NAME= "TblName";

	public static final String TEMPSTRUCTIMAGE_RECORDID= "RECORDID";

	public static final String TEMPSTRUCTIMAGE_IMAGE_NAME= "ImageNAME";

	public static final String TEMPSTRUCTIMAGE_IMAGE= "Image";


	//////////////	AxpSequence start ////////////
	/**
	 * AxpSequence table constants
	 */	
	public static final String DB_TABLE_AXPSEQUENCE = "AxpSequence";
	/**
	 * Column names of AxpSequence. getSequenceValue builds its result by joining the Prefix value
	 * with the NextVal value.
	 */
	public static final String AXPSEQUENCE_PREFIX = "Prefix";
	public static final String AXPSEQUENCE_FIELD_NAME = "FieldName";
	public static final String AXPSEQUENCE_NO_OF_DIGITS = "NOOFDigits";
	public static final String AXPSEQUENCE_TRANSID = "TransID";
	public static final String AXPSEQUENCE_NEXT_VALUE="NextVal";
	public static final String AXPSEQUENCE_STEPS="Steps";

	//////////////	AxpSequence end ////////////


	/////////////AxpReport tabel............

	public static final String DB_TABLE_AXPREPORT = "AxpReport";
	// for iView
	public static final String AXPREPORT_TRANSID = "TransID";
	/**
	 * Column names of AxpReport. getColumnValue looks rows up by TransID, and
	 * getStored_OfflineReports lists TransID, Modifiedon and ReportType.
	 */
	public static final String AXPREPORT_MENU_CAPTION = "MenuCaption";
	public static final String AXPREPORT_MODIFIEDON = "Modifiedon";
	public static final String AXPREPORT_REPORT_TYPE = "ReportType";
	public static final String AXPREPORT_REPORT_SQL = "SQL";
	public static final String AXPREPORT_BUTTON_PARAM = "ButtonParam";
	public static final String AXPREPORT_REPORT_PARAM = "Param";
	public static final String AXPREPORT_FILTERED_FIELD_DTL = "FilteredFldDtl";
	public static final String AXPREPORT_UPDATED_DATE = "UpdatedDate";

	/**
	 * Table name with the same value as the table used by the dual insert and delete statements
	 * above, since SQLite table names ignore case.
	 */
	public static final String DB_TABLE_DUAL= "Dual";
	// dummy field name of dual table
	public static final String DUAL_DUMMY_JULIAN_DATE_VALUE = "Dummy";


	//////////////	AxpAudit  start ////////////
	/**
	 * AxpAudit table constants
	 */	
	public static final String DB_TABLE_AXPAUDIT = "AxpAudit";
	/**
	 * Column names of AxpAudit. getAuditJArray sends back every row whose Status is not 'Success',
	 * oldest CREATEDON first.
	 */
	public static final String AXPAUDIT_USER_NAME = "username";
	public static final String AXPAUDIT_TRANSID = "TransID";
	public static final String AXPAUDIT_RECORDID= "RECORDID";
	public static final String AXPAUDIT_STRUCT_TABLE_NAME= "TblName";
	public static final String AXPAUDIT_RECORD_STATUS= "Status";
	public static final String AXPAUDIT_RECORD_FAILDMSG= "FAILDMSG";
	public static final String AXPAUDIT_CREATEDON= "CREATEDON";

	//AxpInboundApi
	public static final String DB_TABLE_AXPTABLES = "AXPTABLES";

	/**
	 * Column names of AXPTABLES. InboundDataReq reads TabName, FillSQL and DataLstModifiedon from
	 * rows whose isActive is 't' in any case.
	 */
	public static final String AXPTABLES_USER_NAME = "username";
	public static final String AXPTABLES_TABLE_NAME = "TabName";
	public static final String AXPTABLES_FILLSQL = "FillSQL";
	public static final String AXPTABLES_SQLMODIFIEDON = "SQLModifiedon";
	public static final String AXPTABLES_DATA_LAST_MODIFIEDON = "DataLstModifiedon";
	public static final String AXPTABLES_TABLE_STRUCTURE = "TBLStruct";
	public static final String AXPTABLES_TRANCEID = "SQLTransID";
	public static final String AXPTABLES_IS_ACTIVE = "isActive";


	//AxpStructure table constants
	public static final String AXPSTRUCTURE_USER_NAME = "username";
	/**
	 * Column names of AxpStructure. queryTable and getTableNameByStrud filter on TransID together
	 * with the username column.
	 */
	public static final String AXPSTRUCTURE_TRANSID = "TransID";
	public static final String AXPSTRUCTURE_STRUCT_TABLE_NAME = "TblName";
	public static final String AXPSTRUCTURE_GETSTRUCTURE_RESULT = "StructResult";
	public static final String AXPSTRUCTURE_GET_RELATION_RESULT = "RelationResult";
	public static final String AXPSTRUCTURE_GET_DO_FORMLOAD_RESULT = "DoFormLoadResult";
	public static final String AXPSTRUCTURE_UPDATED_DATE = "UpdatedDate";

	/**
	 * getStored_OfflineStructs first deletes rows in this table where both TransID and TblName are
	 * null, then lists the rest.
	 */
	public static final String DB_TABLE_AXPSTRUCTURE = "AxpStructure";


	/**
	 * Returns true only when the axappData 'firsttimesync' value equals "1", ignoring case. It
	 * returns false when the row is missing, the value is null, or any read fails.
	 */
	public static boolean isFirstTimeSyncCompleted(Context context) {
		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		try {
			// The table and column names are typed inline, but they match DB_TABLE_AXAPPDATA,
			// AXAPPDATA_PARAMVALUE and AXAPPDATA_PARTICULAR.
			String query = " select parvalue from axappData where particular='firsttimesync' ";
			Cursor mCursorFetch = db.rawQuery(query, null);

			if (mCursorFetch != null) {
				mCursorFetch.moveToFirst();
			}
			try {
				// With no matching row, the cursor has no current row, so getString throws and the
				// outer catch returns false. A null parvalue ends the same way through a
				// NullPointerException.
				return mCursorFetch.getString(mCursorFetch.getColumnIndex(AXAPPDATA_PARAMVALUE)).equalsIgnoreCase("1");
			} finally {
				mCursorFetch.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		} finally {
			// Runs after either return. The transaction is never marked successful, which leaves
			// nothing to undo because this method only reads.
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Sets DashResult on the axmlogin row for the current Const.BASE_USERNAME and
	 * Const.PROJECT_NAME. A null value is stored as SQL NULL, and with no matching row nothing
	 * changes.
	 */
	public static void updateDashList_offline(Context context, String value) {
		String sql = "UPDATE axmlogin SET DashResult = ? WHERE username = ? and project = ?";
		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		// The statement is compiled after beginTransaction, so it runs inside that transaction.
		SQLiteStatement stmt = db.compileStatement(sql);
		if (value == null) {
			stmt.bindNull(1);
		} else {
			stmt.bindString(1, value);
		}
		stmt.bindString(2, String.valueOf(Const.BASE_USERNAME));
		stmt.bindString(3, String.valueOf(Const.PROJECT_NAME));
		try {
			stmt.execute();
			// Reached only when execute does not throw. There is no catch, so a failure is rolled
			// back, the database is closed, and the exception goes on to the caller.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Checks whether any server entry is stored in the axmserver table.
	 */
	public static boolean hasServer(Context context) {
		boolean serverExists = false;
		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		try {
			String query = " select * from axmserver";
			Cursor mCursorFetch = db.rawQuery(query, null);

			if (mCursorFetch != null) {
				mCursorFetch.moveToFirst();
			}
			// getCount gives the size of the whole result, so it does not depend on the
			// moveToFirst call above.
			if (mCursorFetch.getCount() > 0) {
				serverExists = true;
			}
			mCursorFetch.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
		return serverExists;
	}

	/**
	 * Returns true only for MEDIA_MOUNTED, the read-write state; MEDIA_MOUNTED_READ_ONLY and every
	 * other state give false.
	 */
	private static boolean isSDCardWriteable() {
		boolean rc = false;

		String state = Environment.getExternalStorageState();

		if(Environment.MEDIA_MOUNTED.equals(state)) {
			rc = true;
		}

		return rc;
	}

	/**
	 * Copies Axpert/AxpertMobile.db from the external storage root over a fixed file path under
	 * the data directory. The package folder in that path is typed in full, not read from the
	 * context.
	 */
	public static void importDataBase(Context mActivity){

		String DB_TABLE = "/data/com.jalvono.axpertmobile/databases/AxpertMobile.db";

		String  sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		File sd = new File(sdcardPath);
		File data = Environment.getDataDirectory();

		String currentDBPath = "/Axpert/"+ DATABASE_NAME;
		String backupDBPath = DB_TABLE ;
		File currentDB = new File(sd, currentDBPath);
		File backupDB = new File(data, backupDBPath);
		System.out.println("importcurrentDB:: "+currentDB.toString());
		try {
			FileChannel src = new FileInputStream(currentDB).getChannel();
			FileChannel dst = new FileOutputStream(backupDB).getChannel();
			// transferFrom with position 0 and the full source size writes the whole source file
			// from the start of the destination.
			dst.transferFrom(src, 0, src.size());
			src.close();
			dst.close();
			// Shown only once the copy has finished. An IOException, such as a missing source
			// file, is printed and no message is shown.
			Toast.makeText(mActivity, "Please wait", Toast.LENGTH_SHORT).show();

		} catch (IOException e) {
			System.out.println("importDbExcep::"+e.getLocalizedMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Copies the app's own database file to "Axpert/Export Database/AxpertMobile.db" on external
	 * storage. This happens only when the external storage root is writable and the database file
	 * exists. Every exception is printed.
	 */
	public static void exportDataBase(Context mActivity){
		try {
			myExternalFile = new File(mActivity.getExternalFilesDir(filepath), DATABASE_NAME);
			System.out.println("directory myExternalFile   " + myExternalFile);

			File sd = Environment.getExternalStorageDirectory();
			File data = Environment.getDataDirectory();

			if (sd.canWrite()) {
				// Doubled separators are collapsed by java.io.File, so this resolves to
				// data/<package>/databases/AxpertMobile.db under the data directory.
				String currentDBPath = "//data//" + mActivity.getPackageName() + "//databases//"+ DATABASE_NAME;

				String backupDBPath =DATABASE_NAME;

				System.out.println("backupDBPath:: "+backupDBPath);

				File currentDB = new File(data, currentDBPath);
				File backupDB = new File(sd, backupDBPath);


				File sdCard = Environment.getExternalStorageDirectory();
				File directory = new File(sdCard.getAbsolutePath() + ("/Axpert/Export Database/"+backupDBPath));
				// Creates the whole "Axpert/Export Database" chain if needed. The folder name
				// contains a space, so any code that reads this path must keep it.
				directory.getParentFile().mkdirs();

				if(currentDB.exists()) {

					FileChannel src = new FileInputStream(currentDB).getChannel();
					FileChannel dst = new FileOutputStream(directory).getChannel();
					dst.transferFrom(src, 0, src.size());
					src.close();
					dst.close();
				}
			}
		} catch(Exception e) {
			System.out.println("ExceptionInExportDB:::  "+e.getMessage());
		}
	}

	/**
	 * Call this from your code to invoke database export.
	 *
	 */


	public static void exportDB(Context mActivity) {
		File sd = Environment.getExternalStorageDirectory();
		File directory = new File(sd.getAbsolutePath() + ("/Axpert/ExportedDB"));
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}

		String backupDBPath = mActivity.getResources().getString(R.string.app_name) + "_" + CommonUtils.getExportCurrentDateTime() +".db";
		// getDatabasePath gives the real location of AxpertMobile.db, so this copy does not depend
		// on a hard-coded data path.
		File currentDB = mActivity.getDatabasePath(DatabaseConstants.DATABASE_NAME);
		File backupDB = new File(directory, backupDBPath);
		try {
			copyFile(new FileInputStream(currentDB), new FileOutputStream(backupDB),mActivity,"Exported!");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Copy the database from FromFile to ToFile and notify the user via Toast
	 * messages.
	 *
	 * @param fromFile
	 *            source
	 * @param toFile
	 *            destination
	 * @throws IOException
	 *             if cannot close the streams
	 */

	public static void copyFile(FileInputStream fromFile, FileOutputStream toFile,Context mActivity, String message)
			throws IOException {
		FileChannel fromChannel = null;
		FileChannel toChannel = null;

		try {
			fromChannel = fromFile.getChannel();
			toChannel = toFile.getChannel();
			// transferTo from position 0 with the full size copies the entire file in a single
			// call.
			fromChannel.transferTo(0, fromChannel.size(), toChannel);
		} finally {
			// Nested finally blocks make sure toChannel is still closed even when closing
			// fromChannel throws.
			try {
				if (fromChannel != null) {
					fromChannel.close();
				}
			} finally {
				if (toChannel != null) {
					toChannel.close();
				}
			}
		}

		Toast.makeText(mActivity, "DB "+message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Call this from your code when you want to restore the database.
	 *
	 * @throws IOException
	 *             if cannot close the streams
	 */



	public static boolean importDB(Context mActivity) throws IOException {
		File sd = Environment.getExternalStorageDirectory();
		File directory = new File(sd.getAbsolutePath() + ("/Axpert/ImportDB"));
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}

		String backupDBPath = DatabaseConstants.DATABASE_NAME;
		boolean status = false;
		File backupDB = new File(directory, backupDBPath);

		String dbPath = backupDB.getAbsolutePath();
		// Same path as backupDB; the separate final File lets the dialog listeners refer to it.
		final File newDb = new File(dbPath);
		// Destination path
		final File oldDb = mActivity.getDatabasePath(DatabaseConstants.DATABASE_NAME);

		if (newDb.exists()) {

			AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
			builder.setMessage("Do you want delete the db ?");
			builder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					// On "Yes" the current database is deleted before the copy. On "No" the copy
					// simply overwrites the file at the same path.
					deleteDB(mActivity);
					try {
						copyFile(new FileInputStream(newDb), new FileOutputStream(oldDb),mActivity, "Imported!");
					} catch (IOException e) {
						e.printStackTrace();
						Toast.makeText(mActivity, "Database import failed", Toast.LENGTH_LONG).show();
					}

					// Opens the copied file through the shared helper and closes the handle
					// straight away.
					DataAccessLayer.DatabaseHelper.getInstance(mActivity).getWritableDatabase()
					.close();


				}
			});

			builder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					try {
						copyFile(new FileInputStream(newDb), new FileOutputStream(oldDb),mActivity, "Imported!");
					} catch (IOException e) {
						e.printStackTrace();
						Toast.makeText(mActivity, "Database import failed", Toast.LENGTH_LONG).show();
					}
					DataAccessLayer.DatabaseHelper.getInstance(mActivity).getWritableDatabase()
					.close();

				}
			});
			AlertDialog dialog = builder.create();
			// The title is set on the built dialog, after create, and not on the builder.
			dialog.setTitle("Deleting Database");
			dialog.show();


			status = true;
		}
		// False only when no import file exists; in that case no dialog is shown and nothing is
		// copied.
		return status;
	}

	public static void deleteDB(Context mActivity){
		// deleteDatabase returns true only when the file was removed; a false result gives no
		// message.
		boolean result = mActivity.deleteDatabase(DATABASE_NAME);
		if (result == true) {
			Toast.makeText(mActivity, "DB Deleted!", Toast.LENGTH_LONG).show();
		}
	}


	/**
	 * create table with the given name and fields
	 * @param pTableName
	 * @param pFieldList
	 */

	public static void createTable(Context pCntxt,String pTableName,ArrayList< CreateTableModel> pFieldList) {
		if ( pFieldList != null && pTableName != null ) {
			SQLiteDatabase db =  DataAccessLayer.DatabaseHelper.getInstance(pCntxt).getWritableDatabase();

			try {
				System.out.println("CreateTable fields:: "+pFieldList.size());
				StringBuilder sbCreateTable = new StringBuilder();
				sbCreateTable.append("CREATE TABLE IF NOT EXISTS ");
				sbCreateTable.append(pTableName);
				sbCreateTable.append(" ( ");
				for ( int i=0;i<pFieldList.size();i++ ) {
					String fieldName = pFieldList.get(i).getStr_field_name();
					System.out.println("CreateTable fieldsfieldName:: "+fieldName+" type::"+pFieldList.get(i).getStr_field_type());
					// The match ignores case and surrounding spaces, but the name is written into
					// the SQL exactly as given.
					if(fieldName.toLowerCase().trim().equalsIgnoreCase("axmrecid")) {
						System.out.println("CreateTablefieldsfieldName:: "+fieldName);
						sbCreateTable.append(fieldName);
						sbCreateTable.append(" ");
						sbCreateTable.append(SQLITE_INTEGER_UNIQUE_KEY);

					}

					else {
						String fieldType = GetSqliteType(pFieldList.get(i).getStr_field_type());
						System.out.println("CreateTablefieldsfieldName:: "+fieldName+"  fieldType::"+fieldType);
						// GetSqliteType starts from SQLITE_TEXT and only ever swaps in other
						// constants, so this check always passes. A null field type throws inside
						// GetSqliteType, and that error is logged.
						if ( fieldType!= null ) {
							sbCreateTable.append(fieldName);
							sbCreateTable.append(" ");
							sbCreateTable.append(fieldType);
						}
					}
					// Adds the separator only between definitions, so the last column is followed
					// directly by the closing bracket.
					if ( i != pFieldList.size()-1) {
						sbCreateTable.append(SQLITE_COMMA);
						sbCreateTable.append(SQLITE_SPACE);
					}
				}

				sbCreateTable.append(SQLITE_CLOSING_BRACKET);
				sbCreateTable.append(SQLITE_CLOSING_SEMICOLUMN);
				// Runs without a transaction, since a single CREATE TABLE statement is atomic.
				db.execSQL(sbCreateTable.toString());
				System.out.println("CreateTable sbCreateTable:: "+sbCreateTable.toString());

			}catch (SecurityException ex) {
				Log.e("createTable", ex.toString());
			}catch (Exception ex) {
				Log.e("createTable", ex.toString());
			}finally {
				if ( db != null) {
					try {
						db.close();
					} catch (Exception ex) {
						Log.e("createTable", ex.toString());
					}
				}
			}
		}
	}

	public static final String SQLITE_DOUBLE = "DOUBLE";

	/**
	 * get fields type
	 * @param pFieldType
	 * @return
	 */
	public static String GetSqliteType(String pFieldType) {
		String type = SQLITE_TEXT;
		System.out.println("GetSqliteType:: "+pFieldType.toLowerCase());
		if ( pFieldType.toLowerCase().equals("n")
				|| pFieldType.toLowerCase().equals("float")
				|| pFieldType.toLowerCase().equalsIgnoreCase("integer")) {
			type = SQLITE_INTEGER;
		}  else if ( pFieldType.toLowerCase().equals("d")
				|| pFieldType.toLowerCase().equals("datetime")) {
			type = SQLITE_DATETIME;
		}else if (pFieldType.toLowerCase().equalsIgnoreCase("integer primary key")) {
			type = SQLITE_INTEGER_PRIMARY_KEY;
		} 

		return type;
	}

	/**
	 * Insert the records into specif table name
	 */

	public static void insertToTable(Context context,
			ArrayList<String> array_vals,
			ArrayList<String> field_vals, String pTableName) {

		SQLiteStatement insertStmt = null;
		Log.d("Inside Insert","Insertion starts for table name: "+pTableName);
		SQLiteDatabase myDataBase = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		try
		{

			int s = 0,k = 0,j=1,i;
			String titleString = "";
			String markString = "";
			Log.d("**createDynamicDatabase", "in oncreate");
			// Adds every column but the last with a trailing comma, then adds the last one alone.
			// With no fields, field_vals.get(0) throws and the error is only logged.
			for (i = 0; i < field_vals.size()-1; i++) {

				titleString += field_vals.get(i);

				titleString += ",";
				markString += "?,";

			}
			titleString += field_vals.get(i);
			markString += "?";
			String INSERT = "insert into "
					+ pTableName
					+ "(" + titleString + ")" + "values(" + markString + ")";


			System.out.println("Insert statement: " + INSERT+"  array_vals:: "+array_vals.size());
			// Each pass takes the next field_vals.size() values. If the number of values is not a
			// whole multiple of that size, get(k+s) throws partway through the final row.
			while(s<array_vals.size())
			{
				System.out.println("Size of array1" + array_vals.size());
				j=1;
				insertStmt = myDataBase.compileStatement(INSERT);
				for (k = 0; k < field_vals.size(); k++) {
					System.out.println("BindString: insertStmt.bindString("+j+","+array_vals.get(k+s)+")");
					// Every value is bound as text. Android's bindString rejects a null value, so
					// a null in array_vals stops the loop through the catch.
					insertStmt.bindString(j, array_vals.get(k+s));
					j++;

				}
				insertStmt.execute();
				s=s+field_vals.size();
			}
		}catch (SecurityException ex) {
			Log.e("createTable", ex.toString());
		}catch (Exception ex) {
			Log.e("createTable", ex.toString());
		}finally {
			if ( myDataBase != null) {
				try {
					myDataBase.close();
				} catch (Exception ex) {
					Log.e("createTable", ex.toString());
				}
			}
		}

	}


	/**
	 * Inserts data into the specified table
	 *
	 * @param context
	 *            the context of application
	 * @param tableName
	 *            table name
	 * @param values
	 *            values to be inserted
	 * @return
	 * @throws SQLException
	 *             {@link Exception}
	 */
	public static long insertDataToSqlite(Context context, String tableName,
			ContentValues values) throws SQLException {
		long affectedRows = 0;

		// Get a database object to insert the values into local database
		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		try {
			affectedRows = (db.insertOrThrow(tableName, null, values));
			db.setTransactionSuccessful();
			Log.i("DB_Data_Insert", "" + "Record Inserted successfully");
		} catch (Exception e) {
			Log.i("DB_Data_Insert", "" + "Error while trying to Insert "
					+ e.getMessage());
		} finally {
			db.endTransaction();

			db.close();
		}
		return affectedRows;
	}

    /**
     * Update Data in Specified Table
     * @param context
     * @param tableName
     * @param values
     * @param condition
     * @return int affectedRows
     * @throws SQLException
     */
	public static int updateDataToSqlite(Context context, String tableName,
			ContentValues values, String condition) throws SQLException {
		int affectedRows = 0;
		// Get a database object to update the values in local database
		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		try {
			affectedRows = (db.update(tableName, values, condition, null));
			db.setTransactionSuccessful();

			Log.i("DB_Data_Update", "" + "Record Updated successfully");
		} catch (Exception e) {
			Log.i("DB_Data_Update", "" + "Error while trying to Update "
					+ e.getMessage());
		} finally {
			db.endTransaction();

			db.close();
		}
		return affectedRows;
	}

	/**
	 * Builds one {tablename, fillsql, modifiedon} object for each active AxpTables row, sorted by
	 * table name. AxpTables and AXPTABLES name the same table, because SQLite ignores case in
	 * table names.
	 */
	public static JsonArray InboundDataReq(Context context) {

		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		JsonArray JArray = new JsonArray();
		try {
			String queryStr = "select TabName, FillSQL, DataLstModifiedon from AxpTables"
					+" where lower(isactive) = 't' order by TabName";

			Cursor mCursorFetch = db.rawQuery(queryStr, null);
			if(mCursorFetch != null){
				while(mCursorFetch.moveToNext()){
					String tabname = mCursorFetch.getString(mCursorFetch.getColumnIndex("TabName"));
					String fillsql = mCursorFetch.getString(mCursorFetch.getColumnIndex("FillSQL"));

					String datalstmodifiedon = mCursorFetch.getString(mCursorFetch.getColumnIndex("DataLstModifiedon"));
					// Only values longer than four characters are reformatted from "yyyy-MM-dd
					// HH:mm:ss" to "dd/MM/yyyy HH:mm:ss"; shorter values such as "0" are sent as
					// they are. A null value throws here, and the array then keeps only the rows
					// already added.
					if(datalstmodifiedon.length() > 4){
						datalstmodifiedon = CommonUtils.getStrDateFormate(datalstmodifiedon,"yyyy-MM-dd HH:mm:ss","dd/MM/yyyy HH:mm:ss");
					}

					JsonObject JObj = new JsonObject();
					JObj.addProperty("tablename", tabname);
					JObj.addProperty("fillsql", fillsql);
					JObj.addProperty("modifiedon", datalstmodifiedon);
					JArray.add(JObj);
				}
			}
		}catch(Exception ex) {
			ex.printStackTrace();
		}finally {
			db.endTransaction();
			db.close();
		}

		return JArray;
	}


	/**
	 * Lists {transid, recordid, tblname} for every AxpAudit row that has not reached 'Success',
	 * oldest CREATEDON first. In SQL, Status != 'Success' is never true for a NULL status, so rows
	 * with a NULL status are left out.
	 */
	public static JsonArray getAuditJArray(Context context) {
		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		JsonArray JArray = new JsonArray();
		try {
			String queryStr = "select TransID, RECORDID, TblName from "
					+DatabaseConstants.DB_TABLE_AXPAUDIT+""
					+ " where Status != 'Success' order by CREATEDON asc";

			Cursor mCursorFetch = db.rawQuery(queryStr, null);
			if(mCursorFetch != null){
				while(mCursorFetch.moveToNext()){
					String transid = mCursorFetch.getString(mCursorFetch.getColumnIndex("TransID"));
					String recordid = mCursorFetch.getString(mCursorFetch.getColumnIndex("RECORDID"));
					String tabname = mCursorFetch.getString(mCursorFetch.getColumnIndex("TblName"));

					JsonObject JObj = new JsonObject();
					JObj.addProperty("transid", transid);
					JObj.addProperty("recordid", recordid);
					JObj.addProperty("tblname", tabname);
					JArray.add(JObj);
				}
			}
		}catch(Exception ex) {
			ex.printStackTrace();
		}finally {
			db.endTransaction();

			db.close();
		}

		return JArray;
	}


	/**
	 * get tablename from local database 
	 * @param tableName
	 * @return True | False
	 */
	public static boolean isTableExists(Context context,String tableName) {

		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		try{

			Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where lower(tbl_name) = ?", new String[] { tableName.toLowerCase() });
			if(cursor != null) {
				while(cursor.moveToNext()) {
					String tbl_name_temp = cursor.getString(cursor.getColumnIndex("tbl_name"));
					if (tbl_name_temp.equalsIgnoreCase(tableName ) ) {
						cursor.close();
						return true;
					}
				}
				cursor.close();
			}
		}catch(Exception ex) {
			ex.printStackTrace();
		}finally {
			db.endTransaction();
			db.close();
		}
		return false;
	}


	/**
	 * Returns {imageName, Image} for every TEMPSTRUCTIMAGE row with the given record ID and table
	 * name, or an empty array when there are none or the lookup fails.
	 */
	public static JsonArray getFldImage(Context context,String tblName,
			String recID) throws SQLException {

		JsonArray JArray = new JsonArray();

		try {
			SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
			db.beginTransaction();

			try {
				String queryStr = "select ImageNAME, Image from "+DatabaseConstants.DB_TEMPSTRUCTIMAGE+" where RECORDID = ? and TblName = ?";

				Cursor mCursorFetch = db.rawQuery(queryStr, new String[] { recID, tblName });

				if(mCursorFetch != null){
					while(mCursorFetch.moveToNext()){
						String imageName = mCursorFetch.getString(mCursorFetch.getColumnIndex(DatabaseConstants.TEMPSTRUCTIMAGE_IMAGE_NAME));
						String Image = mCursorFetch.getString(mCursorFetch.getColumnIndex(DatabaseConstants.TEMPSTRUCTIMAGE_IMAGE));
						JsonObject JObj = new JsonObject();
						JObj.addProperty("imageName", imageName);
						JObj.addProperty("Image", Image);
						JArray.add(JObj);
					}
				}
			}catch(Exception ex) {
				ex.printStackTrace();
			}

			db.endTransaction();
			db.close();

		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return JArray;
	}


	/**
	 * Reads the row of tblName whose axmrecid equals recID and puts every column into a JSON
	 * object, using "" for nulls. The value of its recordid column is then passed to
	 * saveDataParams. If there is no row, getString throws and an empty JsonObject is returned. If
	 * several rows match, only the first is used.
	 */
	public static JsonObject createParamForOffOutboundeData(Context context,
			String tblName, String recID, String transID) {
		JsonObject resultObj = new JsonObject();
		String tempRecID = "0";
		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		try {
			JsonObject fldObj = new JsonObject();
			// The table name is joined into the SQL text because SQL placeholders can bind only
			// values, not identifiers.
			String queryStr = "select * from "+tblName+" where axmrecid = ?";
			Cursor mCursorFetch = db.rawQuery(queryStr, new String[] { recID });

			if (mCursorFetch != null) {
				mCursorFetch.moveToFirst();
			}

			for (int i = 0; i < mCursorFetch.getColumnCount(); i++) {
				String fldID = mCursorFetch.getColumnName(i).toString();
				String fldVal = "";
				if (mCursorFetch.getString(i) != null) {
					fldVal = mCursorFetch.getString(i).toString();
				}

				// Stays "0" when the table has no recordid column, so the request then carries "0"
				// as its record ID.
				if(fldID.equalsIgnoreCase("recordid")){
					tempRecID = fldVal;
				}

				fldObj.addProperty(fldID, fldVal);
			}

			resultObj = saveDataParams(transID, tempRecID, fldObj);

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}

		return resultObj;
	}

	/** The savedata request for one record: its columns as row 001 of axp_recid1. */
	public static JsonObject saveDataParams(String transID, String tempRecID, JsonObject fldObj) {
		JsonObject resultObj = new JsonObject();
		JsonObject ColJObj = new JsonObject();
		ColJObj.addProperty("rowno","001");
		ColJObj.addProperty("text",tempRecID);
		ColJObj.add("columns",fldObj);


		JsonArray AxpRecJArr = new JsonArray();
		AxpRecJArr.add(ColJObj);

		JsonObject subObj = new JsonObject();
		subObj.add("axp_recid1", AxpRecJArr);


		JsonArray tempArray2 = new JsonArray();
		tempArray2.add(subObj);


		JsonObject tempObj = new JsonObject();
		tempObj.addProperty("axpapp", Const.PROJECT_NAME);
		tempObj.addProperty("s", Const.SEESION_ID);
		tempObj.addProperty("transid", transID);
		tempObj.addProperty("recordid", tempRecID);
		tempObj.add("recdata", tempArray2);

		JsonObject tempObj2 = new JsonObject();
		tempObj2.add("savedata", tempObj);

		JsonArray tempJArr = new JsonArray();
		tempJArr.add(tempObj2);


		resultObj.add("_parameters", tempJArr);
		return resultObj;
	}


	/**
	 * Runs any single statement in a transaction and returns true when execSQL does not throw.
	 * With CREATE TABLE IF NOT EXISTS it also returns true when the table already existed.
	 */
	public static Boolean isTableCreated(Context context, String query ) throws SQLException
	{
		boolean creatationStatus = false;
		
		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		try {
			db.execSQL(query);
			db.setTransactionSuccessful();
			creatationStatus = true;
		} catch (Exception ex) {
			ex.printStackTrace();
			creatationStatus = false;
		} finally {
			db.endTransaction();
			db.close();
		}
		
		return creatationStatus;
	}
	
	
	/**
	 * Same body as isTableCreated: true when the statement runs without an exception, false after
	 * a printed failure.
	 */
	public static Boolean isTableAltered(Context context, String query ) throws SQLException
	{
		boolean creatationStatus = false;
		
		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		
		try {
			db.execSQL(query);
			db.setTransactionSuccessful();
			creatationStatus = true;
		} catch (Exception ex) {
			ex.printStackTrace();
			creatationStatus = false;
		} finally {
			db.endTransaction();
			db.close();
		}
		return creatationStatus;
	}
	
	
	/**
	 * Deletes TEMPSTRUCTIMAGE rows that match both the image name and the record ID. Failures are
	 * printed and not thrown.
	 */
	public static void deleteImageRecord(Context context, String tblName, String recID, String imageName ){
		
		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		
		try{
			String condition = "ImageNAME = ? and RECORDID= ?";
			db.delete(DatabaseConstants.DB_TEMPSTRUCTIMAGE, condition, new String[] { imageName, recID });
			db.setTransactionSuccessful();
		}catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}
	
	//////// common table query 
	
	public static Cursor queryTable(Context context ,String whereValue  ) throws SQLException
	{
		Cursor cursor = null;
		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		try {
			String table = DatabaseConstants.DB_TABLE_AXPSTRUCTURE;
			String[] columns = { DatabaseConstants.AXPSTRUCTURE_GETSTRUCTURE_RESULT, DatabaseConstants.AXPSTRUCTURE_GET_DO_FORMLOAD_RESULT,
					DatabaseConstants.AXPSTRUCTURE_GET_RELATION_RESULT };
			String selection = AXPSTRUCTURE_TRANSID + " =? AND " + AXPSTRUCTURE_USER_NAME + " =?";
			String[] selectionArgs = { whereValue, Const.BASE_USERNAME };
			String groupBy = null;
			String having = null;
			String orderBy = null;
			String limit = null;

			cursor = db.query(table, columns, selection, selectionArgs,
					groupBy, having, orderBy, limit);
			
			System.out.println("readtable:: "+cursor.getCount());
		}catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
		return cursor;
	}
	
	/**
	 * get cursor object from specific table
	 * @param context
	 * @return
	 */
	public static Cursor commonTableQuery(Context context,String pTable,String[] pColumns,String pSelection,String[] pSelectionArgs,
			String pGroupBy,String pOrderBy,String pLimit) throws SQLException
	{
		Cursor cursor = null;
		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		try {
			cursor = db.query(pTable, pColumns, pSelection, pSelectionArgs, pGroupBy, null, pOrderBy, pLimit);
			
			System.out.println("readtableCommon:: "+cursor.getCount());
		}catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
		return cursor;
	}

	/**
	 * getcolumn value from specific table
	 * @param context
	 * @return
	 */
	public static String getColumnValue(Context context,String iViewName, String colmnName) {
		String result = null;
		try {
			String table = DatabaseConstants.DB_TABLE_AXPREPORT;
			String[] columns = {colmnName};
			String condition = AXPREPORT_TRANSID + " =?";
			String[] selectionArgs = { iViewName };
			String groupBy = null;
			String orderBy = null;
			String limit = null;
			
			Cursor fetchSeqCursor =  commonTableQuery(context, table, columns, condition, selectionArgs, groupBy, orderBy, limit);
			
			for(int i = 0; i<fetchSeqCursor.getCount(); i++){
				fetchSeqCursor.moveToPosition(i);
				result = fetchSeqCursor.getString(fetchSeqCursor.getColumnIndex(colmnName));
			}
			fetchSeqCursor.close();
		}catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
	
	/**
	 * getSequenceValue from Axpsequence local database 
	 * @param context
	 * @return
	 */
	public static String getSequenceValue(Context context, String whereValue) throws SQLException
	{
		String str_value = null;
		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		try {
			String table = DatabaseConstants.DB_TABLE_AXPSEQUENCE;
			String[] columns = { DatabaseConstants.AXPSEQUENCE_TRANSID, AXPSEQUENCE_PREFIX ,DatabaseConstants.AXPSEQUENCE_NEXT_VALUE};
			String selection = AXPSEQUENCE_TRANSID + " =? AND " + AXPSEQUENCE_PREFIX + " =?";
			String[] selectionArgs = { whereValue, Const.BASE_USERNAME };
			String groupBy = null;
			String having = null;
			String orderBy = null;
			String limit = null;

			Cursor cursor = db.query(table, columns, selection, selectionArgs,
					groupBy, having, orderBy, limit);
			
			System.out.println("readtableSEQUENCE:: "+cursor.getCount());
			
			for ( int i=0;i<cursor.getCount();i++ ) {
				cursor.moveToPosition(i);
				String str_prefix = cursor.getString(cursor.getColumnIndex(DatabaseConstants.AXPSEQUENCE_PREFIX));
				String str_nextValue = cursor.getString(cursor.getColumnIndex(DatabaseConstants.AXPSEQUENCE_NEXT_VALUE));

				str_value = str_prefix+str_nextValue;

			}

		}catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
		return str_value;
	}

	/**
	 * get table name by structure id
	 * @param pStructID
	 * @return Table name
	 * @throws SQLException
	 */
	public static String getTableNameByStrud(Context context,String pStructID) throws SQLException {
		String str_value = null;
		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		try {
			String table = DatabaseConstants.DB_TABLE_AXPSTRUCTURE;
			String[] columns = { DatabaseConstants.AXPSTRUCTURE_STRUCT_TABLE_NAME };
			String selection = AXPSTRUCTURE_TRANSID + " =? AND " + AXPSTRUCTURE_USER_NAME + " =?";
			String[] selectionArgs = { pStructID, Const.BASE_USERNAME };
			String groupBy = null;
			String having = null;
			String orderBy = null;
			String limit = null;

			Cursor cursorTable = db.query(table, columns, selection, selectionArgs,
					groupBy, having, orderBy, limit);
			System.out.println("readtabletTableName:: "+cursorTable.getCount());
			for ( int i=0;i<cursorTable.getCount();i++ ) {
				cursorTable.moveToPosition(i);
				String str_tablename = cursorTable.getString(cursorTable.getColumnIndex(DatabaseConstants.AXPSTRUCTURE_STRUCT_TABLE_NAME));
				str_value = str_tablename ;
			}
		}catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
		return str_value;
	}
	
	/**
	 * Returns a cursor of username, password and loginresult for the given user through
	 * commonTableQuery. If that call returns null, the getCount log line throws to the caller.
	 */
	public static Cursor fetchUserDetailsByUserNameOnly( Context pCntxt,String usernames ) {
		String table = DatabaseConstants.DB_TABLE_AXMLOGIN;
		String[] columns = {DatabaseConstants.AXMLOGIN_USERNAME,
				DatabaseConstants.AXMLOGIN_PWD,
				DatabaseConstants.AXMLOGIN_LOGIN_RESULT
		};

		String selection = AXMLOGIN_USERNAME
				+ " =? ";

		String[] selectionArgs = { usernames};
		String groupBy = null;
		String orderBy = null;
		String limit = null;

		Cursor fetchLoginCursor = DatabaseConstants.commonTableQuery(pCntxt, table,
				columns, selection, selectionArgs, groupBy,
				orderBy, limit);
		System.out.println("fetchLoginCursorUSER :: "+fetchLoginCursor.getCount());
		return fetchLoginCursor;
	}
	/**
	 * Runs the caller's report SQL with Args. rowValue holds one object per row, with a 1-based
	 * rowno and lower-cased column names mapped to text values ("" for null). colValue holds a
	 * hidden rowno descriptor, one visible descriptor per column, and totalrows and datarows, both
	 * equal to the row count. Failures are logged with the SQL. Because both parts are added only
	 * at the end, a failure gives an empty object.
	 */
	public static JsonObject getOffline_iViewRecords(Context context,
			String iViewName, String reportSQL, String[] Args) {
		JsonObject resultObj = new JsonObject();
		JsonArray rowArray = new JsonArray();

		SQLiteDatabase db = DataAccessLayer.DatabaseHelper
				.getInstance(context).getWritableDatabase();
		db.beginTransaction();

		try {
			ArrayList<String> colmnNameList = new ArrayList<String>();
			String querySQL = reportSQL;
			Cursor mCursorFetch = db.rawQuery(querySQL, Args);
			// Names are lower-cased, so two columns that differ only in case share one key, and
			// the later one replaces the earlier in each row object and descriptor.
			for (int i = 0; i < mCursorFetch.getColumnCount(); i++) {
				colmnNameList.add(mCursorFetch.getColumnName(i).toString()
						.toLowerCase());
			}

			if (mCursorFetch != null) {
				mCursorFetch.moveToFirst();
				while (mCursorFetch.isAfterLast() == false) {
					JsonObject JObj = new JsonObject();
					// getPosition is 0-based, so the first row gets rowno 1. Here it is a number,
					// while the descriptor below uses the text "rowno".
					JObj.addProperty("rowno", mCursorFetch.getPosition() + 1);

					for (int i = 0; i < mCursorFetch.getColumnCount(); i++) {
						String fldID = mCursorFetch.getColumnName(i)
								.toString().toLowerCase();
						String fldVal = "";

						if (mCursorFetch.getString(i) != null) {
							fldVal = mCursorFetch.getString(i).toString();
						}

						JObj.addProperty(fldID, fldVal);
					}

					rowArray.add(JObj);
					mCursorFetch.moveToNext();
				}
			}

			JsonObject colObj = new JsonObject();
			// the row number is a hidden column, as the server gives it: the report finds a tapped row by it
			JsonObject rownoObj = new JsonObject();
			rownoObj.addProperty("rowno", "rowno");
			rownoObj.addProperty("hide", "true");
			colObj.add("rowno", rownoObj);
			for (int i = 0; i < colmnNameList.size(); i++) {

				JsonObject fldObj = new JsonObject();
				fldObj.addProperty(colmnNameList.get(i),
						colmnNameList.get(i));
				// Every column gets the same fixed layout: width 80, no decimals, left aligned,
				// type "c", visible.
				fldObj.addProperty("width", "80");
				fldObj.addProperty("dec", "0");
				fldObj.addProperty("align", "Left");
				fldObj.addProperty("type", "c");
				fldObj.addProperty("hide", "false");
				colObj.add(colmnNameList.get(i), fldObj);

			}

			colObj.addProperty("totalrows", rowArray.size());
			colObj.addProperty("datarows", rowArray.size());

			resultObj.add("colValue", colObj);
			resultObj.add("rowValue", rowArray);

		} catch (Exception ex) {
			ex.printStackTrace();
			CommonUtils.writeLog("error While loading offline "+iViewName+" records, error: "+ex.getMessage());
			CommonUtils.writeLog("SQL: "+reportSQL);
		} finally {
			db.endTransaction();
			db.close();
		}

		return resultObj;
	}
	
	/**
	 * Returns true when tblName has a column named tblName + "ID", ignoring case. For example,
	 * table "orders" is matched by a column "ordersID" or "ORDERSID". Column names come from the
	 * statement itself, so an empty table still works. Any failure gives false.
	 */
	public static Boolean isTwoWay_sync(Context context, String tblName){
		
		Boolean compared = false;
		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();

		String servrTBLID = tblName+"ID";
		
		try {
			ArrayList<String> colmnNameList = new ArrayList<String>();
			String querySQL = "select * from "+tblName;
			Cursor mCursorFetch = db.rawQuery(querySQL, null);
			
			for (int i = 0; i < mCursorFetch.getColumnCount(); i++) {
				if(servrTBLID.equalsIgnoreCase(mCursorFetch.getColumnName(i).toString())){
					compared = true;
					break;
				}
			}
			mCursorFetch.close();
			
		}catch(Exception ex) {
			ex.printStackTrace();
		}finally {
			db.endTransaction();
			db.close();
		}

		return compared ? true : false;
	}
	
	/**
	 * Returns the 'lastSyncDate' value reformatted from "yyyy-MM-dd HH:mm:ss" to "dd/MM/yyyy
	 * HH:mm:ss". It returns "" when the row is missing or empty. A null stored value makes the
	 * equalsIgnoreCase call throw after the assignment, so null is returned.
	 */
	public static String getLastModifiedOn(Context context) {
		String modifiedDate = "";

		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		try {
			String query = " select parvalue from "
					+ DatabaseConstants.DB_TABLE_AXAPPDATA + " where "
					+ DatabaseConstants.AXAPPDATA_PARTICULAR
					+ "='lastSyncDate' ";
			Cursor mCursorFetch = db.rawQuery(query, null);

			if (mCursorFetch != null) {
				mCursorFetch.moveToFirst();
			}
			modifiedDate = mCursorFetch.getString(mCursorFetch
					.getColumnIndex(DatabaseConstants.AXAPPDATA_PARAMVALUE));
			mCursorFetch.close();

			if(!modifiedDate.equalsIgnoreCase("")){
				modifiedDate = CommonUtils.getStrDateFormate(modifiedDate, "yyyy-MM-dd HH:mm:ss","dd/MM/yyyy HH:mm:ss");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
		return modifiedDate;
	}
	
	/**
	 * Lists {transid, modifiedon, reporttype} for every AxpReport row, in the order SQLite returns
	 * them.
	 */
	public static JsonArray getStored_OfflineReports(Context context){
		JsonArray JArray = new JsonArray();

		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		try {
			String queryStr = "select transid,modifiedon,reporttype from "
					+DatabaseConstants.DB_TABLE_AXPREPORT;

			Cursor mCursorFetch = db.rawQuery(queryStr, null);
			if(mCursorFetch != null){
				while(mCursorFetch.moveToNext()){
					String transid = mCursorFetch.getString(mCursorFetch.getColumnIndex(DatabaseConstants.AXPREPORT_TRANSID));
					String modifiedon = mCursorFetch.getString(mCursorFetch.getColumnIndex(DatabaseConstants.AXPREPORT_MODIFIEDON));
					String reporttype = mCursorFetch.getString(mCursorFetch.getColumnIndex(DatabaseConstants.AXPREPORT_REPORT_TYPE));

					JsonObject JObj = new JsonObject();
					JObj.addProperty("transid", transid);
					JObj.addProperty("modifiedon", modifiedon);
					JObj.addProperty("reporttype", reporttype);
					JArray.add(JObj);
				}
			}
		}catch(Exception ex) {
			ex.printStackTrace();
		}finally {
			db.endTransaction();
			db.close();
		}

		return JArray;
	}

	public static JsonArray getStored_OfflineStructs(Context context){
		
		String conditionUpdate = AXPSTRUCTURE_TRANSID + " is null and "+AXPSTRUCTURE_STRUCT_TABLE_NAME +" is null";
		// Runs in its own transaction and closes the database before this method opens it again
		// below.
		deleteDataToSqlite(context, DatabaseConstants.DB_TABLE_AXPSTRUCTURE, conditionUpdate);
		
		JsonArray JArray = new JsonArray();

		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		try {
			String queryStr = "select transid,updateddate,tblname from "
					+DatabaseConstants.DB_TABLE_AXPSTRUCTURE;

			Cursor mCursorFetch = db.rawQuery(queryStr, null);
			if(mCursorFetch != null){
				while(mCursorFetch.moveToNext()){
					String transid = mCursorFetch.getString(mCursorFetch.getColumnIndex(DatabaseConstants.AXPSTRUCTURE_TRANSID));
					String updateddate = mCursorFetch.getString(mCursorFetch.getColumnIndex(DatabaseConstants.AXPSTRUCTURE_UPDATED_DATE));
					String tblname = mCursorFetch.getString(mCursorFetch.getColumnIndex(DatabaseConstants.AXPSTRUCTURE_STRUCT_TABLE_NAME));

					JsonObject JObj = new JsonObject();
					JObj.addProperty("transid", transid);
					JObj.addProperty("updateddate", updateddate);
					JObj.addProperty("tblname", tblname);
					JArray.add(JObj);
				}
			}
		}catch(Exception ex) {
			ex.printStackTrace();
		}finally {
			db.endTransaction();
			db.close();
		}

		return JArray;
	}
	
	/**
	 * get tablename Exists in Axptables from local database 
	 * @param tableName
	 * @return True | False
	 */
	public static boolean isTExistsInAXPTABLE(Context context,String tableName) {
		String str_value = null;
		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		try {

			String query = " select tabname from axptables where tabname=? ";

			Cursor mCursorFetch = db.rawQuery(query, new String[] { tableName });

			if (mCursorFetch != null) {
				mCursorFetch.moveToFirst();
			}

			str_value = mCursorFetch.getString(mCursorFetch.getColumnIndex(AXPTABLES_TABLE_NAME));
			mCursorFetch.close();
			return str_value.equalsIgnoreCase(tableName);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();

			db.close();
		}
		return false;
	}


	/**
	 * Deletes the rows matching condition, with conditionArgs bound to its placeholders. Called
	 * with no arguments, the varargs become an empty array. A null condition deletes every row.
	 * Returns the number of rows deleted, or 0 after a logged failure.
	 */
	public static int deleteDataToSqlite(Context context, String tableName,
			String condition, String... conditionArgs) throws SQLException {
		int affectedRows = 0;
		// Get a database object to delete the values from local database
		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		try {
			affectedRows = (db.delete(tableName, condition, conditionArgs));
			db.setTransactionSuccessful();

			Log.i("DB_Data_Delete", "" + "Record Delete successfully");
		} catch (Exception e) {
			Log.i("DB_Data_Delete", "" + "Error while trying to Delete "
					+ e.getMessage());
		} finally {
			db.endTransaction();

			db.close();
		}
		return affectedRows;
	}
	
	/**
	 * Returns every distinct tbl_name in sqlite_master. This includes internal tables created by
	 * SQLite or the platform, not only the tables this app defines. If reading fails, the names
	 * collected so far are still returned.
	 */
	public static String[] getAllOfflineTables(Context context) {
		ArrayList<String> list = new ArrayList<String>();
		SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();
		try {

			String queryStr = "select DISTINCT tbl_name from sqlite_master";

			Cursor mCursorFetch = db.rawQuery(queryStr, null);
			if(mCursorFetch != null){
				while(mCursorFetch.moveToNext()){
					list.add(mCursorFetch.getString(0).toString());
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
		return list.toArray(new String[list.size()]);
	}
	

	
}
