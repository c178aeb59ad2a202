/*
 * Stores menu icon images in trn_menu_icons and reads them back through the static handle
 * inherited from DataAccessLayer, so open() must have run first. Rows are matched by RecId for
 * updates and single lookups.
 */
package com.jalvono.axpertfieldforceV2.dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

public class TrnMenuIcon  extends DataAccessLayer {

	public TrnMenuIcon(Context ctx) {
		super(ctx);

	}

	/**
	 * Returns the new row id, or -1 if the insert fails. No duplicate check is done, so inserting
	 * the same RecId twice leaves two rows.
	 */
	public long insert_menu_icons_data(String str_menuIconSno, String str_menuIconRecId, String str_menuIconImageName, String str_menuIconImageData, String str_menuIconImageUpdated) {

		ContentValues args = new ContentValues();
		args.put("Sno", str_menuIconSno);
	    args.put("RecId", str_menuIconRecId);
		args.put("ImageName", str_menuIconImageName);
		args.put("ImageData", str_menuIconImageData);
		args.put("UpdatedOn",  str_menuIconImageUpdated);
		return mDb.insert("trn_menu_icons", null, args);
	}

	/**
	 * Rewrites every row with this RecId but leaves RecId itself unchanged. Returns false when no
	 * row matches, for example for an icon that was never inserted.
	 */
	public boolean updateImageDetailsByRecordId(String str_menuIconSno, String str_menuIconRecId, String str_menuIconImageName, String str_menuIconImageData, String str_menuIconImageUpdated) {
		ContentValues mCVArgs = new ContentValues();
		mCVArgs.put("Sno", str_menuIconSno);
		mCVArgs.put("ImageName", str_menuIconImageName);
		mCVArgs.put("ImageData", str_menuIconImageData);
		mCVArgs.put("UpdatedOn",  str_menuIconImageUpdated);
		String updateQuery="RecId = ?";
		return DataAccessLayer.mDb.update("trn_menu_icons", mCVArgs, updateQuery, new String[] { String.valueOf(str_menuIconRecId) }) > 0;

	}

	/**
	 * The cursor comes back positioned on the first row; on an empty table moveToFirst returns
	 * false and the cursor has no rows. The caller must close it.
	 */
	public Cursor fetch() throws SQLException {

		Cursor mCursorFetch = mDb.rawQuery("SELECT * FROM trn_menu_icons", null);

		if (mCursorFetch != null) {
			mCursorFetch.moveToFirst();
		}

		return mCursorFetch;
	}

	/**
	 * The cursor is positioned like fetch(), so an unknown RecId yields an empty cursor rather
	 * than null.
	 */
	public Cursor fetchByRecordId(String recordId) throws SQLException {

		String query = "Select * from trn_menu_icons where RecId = ?";

		Cursor mCursorFetch = mDb.rawQuery(query, new String[] { String.valueOf(recordId) });

		if (mCursorFetch != null) {
			mCursorFetch.moveToFirst();
		}

		return mCursorFetch;

	}

}
