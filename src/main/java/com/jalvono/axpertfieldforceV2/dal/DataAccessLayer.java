/*
 * Owns the local SQLite database that the dal subclasses read and write. open() fetches one
 * process-wide helper and keeps a writable handle in static fields, which every subclass instance
 * then shares. The helper creates all tables on first open and seeds the Dual table and a
 * firsttimesync row. On a version change it drops only the notification and menu-icon tables
 * before re-running creation. Because the handle is static, open() must run on some instance
 * before any subclass query, and close() affects all of them at once.
 */
package com.jalvono.axpertfieldforceV2.dal;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataAccessLayer {
	protected static final String TAG = "Explore_DataAccessLayer";

	/**
	 * Every create statement uses IF NOT EXISTS, whether built from this prefix or spelled out in
	 * full, so re-running onCreate leaves existing tables and their rows in place.
	 */
	protected static final String CREATEQUERY = "CREATE TABLE IF NOT EXISTS ";
	protected static final String DROPQUERY = "DROP TABLE IF EXISTS ";
	/**
	 * Both handles are static and stay null until the first open(), so a subclass query issued
	 * before that throws NullPointerException.
	 */
	protected static DatabaseHelper mDbHelper;
	protected static SQLiteDatabase mDb;
	/**
	 * Per-instance context, used only to obtain the helper in open().
	 */
	protected final Context mCtx;
    protected static final String CREATE_QUERY_AXAPPDATA=CREATEQUERY+ "axappData(particular TEXT,parvalue TEXT);";
	protected static final String CREATE_QUERY_TEMPSTRUCTIMAGE =CREATEQUERY+ "TEMPSTRUCTIMAGE(TransID TEXT,RECORDID TEXT,TblName TEXT,ImageNAME TEXT,Image TEXT);";
	protected static final String CREATE_QUERY_AXPREPORT="CREATE TABLE IF NOT EXISTS AxpReport(TransID TEXT,MenuCaption TEXT,ReportType TEXT,HTMLView TEXT,MapView TEXT,UpdatedDate DATETIME,Modifiedon DATETIME,ButtonParam TEXT,SQL TEXT,FilteredFldDtl TEXT,Param TEXT);";
	protected static final String CREATE_QUERY_AXPSEQUENCE="CREATE TABLE IF NOT EXISTS AxpSequence(TransID TEXT,FieldName TEXT,Prefix TEXT,Steps INTEGER,NextVal INTEGER,NOOFDigits INTEGER);";
	protected static final String CREATE_QUERY_AXPSTRUCTURE="CREATE TABLE IF NOT EXISTS AxpStructure(TransID TEXT,UpdatedDate DATETIME,TblName TEXT,StructResult TEXT,DoFormLoadResult TEXT,RelationResult TEXT,username TEXT);";
	protected static final String CREATE_QUERY_AXPTABLES="CREATE TABLE IF NOT EXISTS AXPTABLES(TabName TEXT,SQLModifiedon DATETIME,SQLTransID TEXT,FillSQL TEXT,isActive TEXT,DataLstModifiedon DATETIME,TBLStruct TEXT,username TEXT);";
	protected static final String CREATE_QUERY_AXPAUDIT="CREATE TABLE IF NOT EXISTS AxpAudit(TransID TEXT,RECORDID INTEGER,TblName TEXT,CREATEDON DATETIME,Status TEXT,FAILDMSG TEXT,username TEXT);";
	protected static final String CREATE_QUERY_DUAL ="CREATE TABLE IF NOT EXISTS Dual(Dummy REAL);";
	protected static final String CREATE_QUERY_AXMLOGIN="CREATE TABLE IF NOT EXISTS axmlogin(username TEXT ,password TEXT,updatedon DATETIME,loginresult TEXT,DashResult TEXT,ChartDtlResult TEXT,project TEXT);";
	/**
	 * The UNIQUE pair makes a second insert of the same url and project name fail with a
	 * constraint error, while axmserver_id is assigned automatically.
	 */
	protected static final String CREATE_QUERY_AXMSERVER="CREATE TABLE IF NOT EXISTS axmserver(axmserver_id INTEGER PRIMARY KEY AUTOINCREMENT,axmserver_url TEXT,axmserver_projectName TEXT,axmnotfy_url TEXT,axmserver_updOn TEXT , UNIQUE (axmserver_url,axmserver_projectName));";

	protected static final String TRN_NOTIFICATION = "CREATE TABLE IF NOT EXISTS trn_notification(Sno TEXT,notify_id TEXT,user_id TEXT,project_id TEXT,Title TEXT,Message TEXT,Notfy_icon_url TEXT,TimeStamp TEXT,Image_url TEXT,Action_array TEXT,Status TEXT,Seen_status TEXT);";
	protected static final String TRN_MENU_ICONS = "CREATE TABLE IF NOT EXISTS trn_menu_icons(Sno TEXT,RecId TEXT,ImageName TEXT,ImageData TEXT,UpdatedOn TEXT );";

	public DataAccessLayer(Context ctx) {
		this.mCtx = ctx;

	}

	/**
	 * The first getWritableDatabase call creates or upgrades the file, which runs onCreate or
	 * onUpgrade. Returning this allows chaining, as in new TrnNotification(ctx).open().fetch().
	 */
	public DataAccessLayer open() throws SQLException {

		mDbHelper = DatabaseHelper.getInstance(mCtx);
		mDb = mDbHelper.getWritableDatabase();

		return this;
	}

	/**
	 * Closes the shared helper and with it the handle every subclass uses; mDb still points at the
	 * closed database until open() runs again. Calling this before any open() throws
	 * NullPointerException.
	 */
	public static void close() {
		mDbHelper.close();
	}
	public static class DatabaseHelper extends SQLiteOpenHelper {

		/**
		 * One helper per process, created lazily by getInstance.
		 */
		private static DatabaseHelper sInstance;

		/**
		 * Synchronized so that two threads calling this for the first time at once still build
		 * only one helper.
		 */
		public static synchronized DatabaseHelper getInstance(Context context) {

			// Use the application context, which will ensure that you
			// don't accidentally leak an Activity's context.
			if (sInstance == null) {
				sInstance = new DatabaseHelper(context.getApplicationContext());
			}
			return sInstance;
		}

		// //////////////////////////////////////////////////////
		// Private constructor to avoid object creation from outside classes.
		// //////////////////////////////////////////////////////
		private DatabaseHelper(Context context) {
			// Raising DatabaseConstants.DATABASE_VERSION makes the next open() run onUpgrade on an
			// existing file.
			super(context, "AxpertMobile.db", null, DatabaseConstants.DATABASE_VERSION);
		}

		// //////////////////////////////////////////////////
		// SQLiteOpenHelper class method. Create sql tables.
		// //////////////////////////////////////////////////
		@Override
		public void onCreate(SQLiteDatabase db) {

			db.execSQL(TRN_NOTIFICATION);
			String execSQLTRN_MENU_ICONS="execSQLTRN_MENU_ICONS ::: "+TRN_MENU_ICONS;
			System.out.println(execSQLTRN_MENU_ICONS);
			db.execSQL(TRN_MENU_ICONS);
			db.execSQL(CREATE_QUERY_AXPTABLES);
			db.execSQL(CREATE_QUERY_AXPSTRUCTURE);
			db.execSQL(CREATE_QUERY_AXPSEQUENCE);
			db.execSQL(CREATE_QUERY_AXPAUDIT);
			db.execSQL(CREATE_QUERY_AXAPPDATA);
			db.execSQL(CREATE_QUERY_DUAL);

			db.execSQL(CREATE_QUERY_TEMPSTRUCTIMAGE);
			db.execSQL(CREATE_QUERY_AXMLOGIN);
			db.execSQL(CREATE_QUERY_AXPREPORT);
			String CREATE_QUERY_AXMSERVER_x="CREATE_QUERY_AXMSERVER:: "+CREATE_QUERY_AXMSERVER;
			System.out.println(CREATE_QUERY_AXMSERVER_x);
			db.execSQL(CREATE_QUERY_AXMSERVER);
			// Clearing Dual before the insert leaves it with exactly one row, even when this runs
			// again from onUpgrade.
			db.execSQL(" delete from dual ");
			db.execSQL(" insert into dual values (2415018.27083333) ");
			// The integer 0 is stored as the text '0' because the parvalue column has TEXT
			// affinity.
			db.execSQL(" insert into axappData(particular,parvalue) values ('firsttimesync',0) ");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Only these two tables are dropped, so onCreate recreates them empty while the other
			// tables keep their rows. Dual is still reset and another firsttimesync row is
			// inserted.
			System.out.println("dbVersion oldVersion  : "+oldVersion+" newVersion  :: "+newVersion);
			db.execSQL(DROPQUERY + "trn_notification");
			db.execSQL(DROPQUERY + "trn_menu_icons");
			onCreate(db);
		}

	}
}
