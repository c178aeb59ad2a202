/*
 * Stores push notifications in trn_notification and reads them through the static handle from
 * DataAccessLayer. Most reads filter by project and user, taking Const.PROJECT_NAME and
 * Const.BASE_USERNAME at call time, so those must be set beforehand; fetchSno and fetchBySno
 * ignore them. Status and Seen_status are TEXT columns. The two update methods set them to '1' for
 * one Sno, and the zero and one queries compare them with integer literals.
 */
package com.jalvono.axpertfieldforceV2.dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.jalvono.axpertfieldforceV2.utils.Const;

public class TrnNotification  extends DataAccessLayer {

	public TrnNotification(Context ctx) {
		super(ctx);

	}

	/**
	 * Returns the new row id, or -1 on failure.
	 */
	public long insert_notification_data(String sno, String notify_id, String user_id, String project_id, String str_title, String str_message, String str_notfy_icon_url, String str_timeStamp, String str_imageUrl, String str_actionArray, String str_status, String str_seen_status) {

		ContentValues args = new ContentValues();
		args.put("Sno", sno);
		args.put("notify_id", notify_id);
		args.put("user_id", user_id);
		args.put("project_id", project_id);
		args.put("Title", str_title);
		args.put("Message", str_message);
		args.put("Notfy_icon_url", str_notfy_icon_url);
		args.put("TimeStamp", str_timeStamp);
		args.put("Image_url", str_imageUrl);
		args.put("Action_array", str_actionArray);
		args.put("Status", str_status);
		args.put("Seen_status", str_seen_status);

		return mDb.insert("trn_notification", null, args);
	}

	public Cursor fetchSno() throws SQLException {

		Cursor mCursorFetch = mDb.rawQuery("SELECT * FROM trn_notification", null);

		if (mCursorFetch != null) {
			mCursorFetch.moveToFirst();
		}

		return mCursorFetch;
	}

	public Cursor fetch() throws SQLException {

		String query = "Select * from trn_notification where project_id = ? and user_id = ?";

		// String.valueOf turns a null constant into the text "null", which then matches only rows
		// stored with that text.
		Cursor mCursorFetch = mDb.rawQuery(query, new String[] { String.valueOf(Const.PROJECT_NAME), String.valueOf(Const.BASE_USERNAME) });

		if (mCursorFetch != null) {
			mCursorFetch.moveToFirst();
		}

		return mCursorFetch;

	}

	public Cursor fetchBySno(String sno) throws SQLException {

		String query = "Select * from trn_notification where Sno = ?";

		Cursor mCursorFetch = mDb.rawQuery(query, new String[] { String.valueOf(sno) });

		if (mCursorFetch != null) {
			mCursorFetch.moveToFirst();
		}

		return mCursorFetch;

	}

	public Cursor fetchBySeenStatusZero() throws SQLException {

		// Because Seen_status has TEXT affinity, the literal 0 is compared as text, so rows stored
		// as '0' match.
		String query = "Select * from trn_notification where Seen_status = 0 and project_id = ? and user_id = ?";

		Cursor mCursorFetch = mDb.rawQuery(query, new String[] { String.valueOf(Const.PROJECT_NAME), String.valueOf(Const.BASE_USERNAME) });

		if (mCursorFetch != null) {
			mCursorFetch.moveToFirst();
		}

		return mCursorFetch;
	}

	public Cursor fetchByNotiyStatusZero() throws SQLException {

		String query = "Select * from trn_notification where Status = 0 and project_id = ? and user_id = ?";

		Cursor mCursorFetch = mDb.rawQuery(query, new String[] { String.valueOf(Const.PROJECT_NAME), String.valueOf(Const.BASE_USERNAME) });

		if (mCursorFetch != null) {
			mCursorFetch.moveToFirst();
		}

		return mCursorFetch;

	}
	public Cursor fetchByNotiyStatusOne() throws SQLException {

		String query = "Select * from trn_notification where Status = 1 and project_id = ? and user_id = ?";

		Cursor mCursorFetch = mDb.rawQuery(query, new String[] { String.valueOf(Const.PROJECT_NAME), String.valueOf(Const.BASE_USERNAME) });

		if (mCursorFetch != null) {
			mCursorFetch.moveToFirst();
		}

		return mCursorFetch;

	}

	/**
	 * rawQuery only compiles the UPDATE; the statement runs when the cursor is stepped, so without
	 * moveToFirst the row would not change. The returned cursor has no rows and should be closed.
	 */
	public Cursor updateByNotificationSeenStatus(String selectedSno) {
		String choiceQuery = "UPDATE trn_notification SET Seen_status ='1' WHERE Sno = ? ; ";
		Cursor mCursorUserChoice = mDb.rawQuery(choiceQuery, new String[] { String.valueOf(selectedSno) });
		if (mCursorUserChoice != null) {
			mCursorUserChoice.moveToFirst();
		}
		return mCursorUserChoice;

	}

	/**
	 * As in updateByNotificationSeenStatus, the moveToFirst call is what executes the update, here
	 * on Status.
	 */
	public Cursor updateByNotificationStatus(String selectedSno) {
		String choiceQuery = "UPDATE trn_notification SET Status ='1' WHERE Sno = ? ; ";
		Cursor mCursorUserChoice = mDb.rawQuery(choiceQuery, new String[] { String.valueOf(selectedSno) });
		if (mCursorUserChoice != null) {
			mCursorUserChoice.moveToFirst();
		}
		return mCursorUserChoice;

	}

}
