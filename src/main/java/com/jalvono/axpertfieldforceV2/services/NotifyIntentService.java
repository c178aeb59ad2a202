/*
 * Turns the rows returned by TrnNotification.fetchBySeenStatusZero into custom tray notifications
 * whose buttons open NotificationResponseActivity. onHandleIntent walks the cursor and passes each
 * row's columns to createNotificationByDb. That method parses the row's action JSON, picks one of
 * four RemoteViews layouts by action count, and fills a collapsed view and, from API 16, an
 * expanded copy. It then posts the result under the row's Sno. Button images and the optional icon
 * come from getBitmapFromURL as Const.BASE_URL plus a stored relative path, so one row can cost
 * several blocking requests on the service's worker thread. getTimeMilliSec and getShowDate both
 * read timestamps in the yyyy-MM-dd HH:mm:ss pattern: one gives epoch milliseconds for the
 * notification time, the other gives display text.
 */
package com.jalvono.axpertfieldforceV2.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.dal.TrnNotification;
import com.jalvono.axpertfieldforceV2.ui.NotificationResponseActivity;
import com.jalvono.axpertfieldforceV2.utils.Const;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * IntentService runs onHandleIntent on a single worker thread, one start request at a time, and
 * stops itself once its queue is empty. The incoming intent's contents are never read here, so
 * every start rescans the table from the beginning.
 */
public class NotifyIntentService extends IntentService {

    /**
     * The platform creates services through a public no-argument constructor. The class name
     * passed to the superclass only names the worker thread.
     */
    public NotifyIntentService() {
        super(NotifyIntentService.class.getName());
    }

    /**
     * Posts one notification per cursor row, in cursor order. Nothing in this class updates the
     * rows, so whether a row is returned again on the next start depends on code elsewhere.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        // open() is called before any query on this object. The matching close is the static
        // TrnNotification.close() at the end of the method.
        TrnNotification notifyList = new TrnNotification(getApplicationContext());
        notifyList.open();

        // The loop below posts rows in whatever order this query returns them.
        Cursor mNotfyCursor = notifyList.fetchBySeenStatusZero();

        // The try wraps only the cursor walk, so the finally releases the cursor even when a row
        // throws, for example a non-numeric Sno reaching Integer.parseInt.
        try {

        // With zero rows nothing is posted, and control goes straight to closing the cursor and
        // the database.
        if (mNotfyCursor.getCount() > 0) {

            // Positions run from 0 to getCount()-1. moveToPosition selects the row that the
            // getString calls below read.
            for (int i = 0; i < mNotfyCursor.getCount(); i++) {
                mNotfyCursor.moveToPosition(i);

                // Columns are looked up by name on every pass and all values are read as strings.
                // Sno is later parsed to an int for the notification id, and is also passed on
                // unchanged as the str_sno extra.
                String notfySno = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("Sno"));
                String notfyTitle = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("Title"));
                String notfyMessage = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("Message"));
                // An empty path selects the bundled notfy_icon drawable in createNotificationByDb.
                // A non-empty one is fetched from the server.
                String notfyIconUrl = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("Notfy_icon_url"));
                String notfyTime = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("TimeStamp"));
                // Holds a JSON array of objects, each with action_name and action_url keys. Its
                // length decides which layout the row gets.
                String notfyActionList = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("Action_array"));

                // Android routes System.out to the log under the System.out tag, so these prints
                // show up in logcat.
                System.out.println("INNotificatioReterive :: " + notfyTitle);

                // Each row is posted under its Sno, so a later run replaces the notification
                // posted for the same row.
                createNotificationByDb(getApplicationContext(),
                        notfySno,
                        notfyTitle,
                        notfyMessage,
                        notfyIconUrl,
                        notfyTime,
                        notfyActionList);
            }

        }

        } finally {
            // Runs whether the loop finished or threw, so the cursor never outlives this call.
            mNotfyCursor.close();
        }

        // This sits outside the finally, so it runs only when every row was posted without an
        // exception, and always after the cursor has been closed.
        TrnNotification.close();
    }

    /**
     * Builds and posts one notification for a row in four stages. First a base Notification from
     * the compat builder, then the action JSON into two parallel lists, then a branch on the list
     * size that fills RemoteViews and wires PendingIntents, and finally NotificationManager.notify
     * with the Sno as id. Every button intent targets NotificationResponseActivity and carries the
     * title, message, clicked label, numeric id, raw Sno and the notfytray source tag.
     */
    private void createNotificationByDb(
            Context mContext,
            String selSno,
            String title, String message, String notfyIconUrl, String timeStamp, String str_actnJsonArray) {

        // Parallel lists: index k of arrayList is the label and index k of arrayListUrl is the
        // image path of action k. The branches below rely on that pairing when they fill each
        // slot.
        ArrayList<String> arrayList = new ArrayList<String>();
        ArrayList<String> arrayListUrl = new ArrayList<String>();

        // This is the single-argument support-library Builder, which takes no channel id.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext);

        // The builder supplies only the ticker, small icon, time and auto-cancel. Title, message
        // and buttons come from the RemoteViews set later, so a row that matches no branch is
        // posted with just these fields.
        mBuilder.setTicker(title);
        mBuilder.setSmallIcon(R.drawable.notfy_icon);
        // getTimeMilliSec returns 0 for a timestamp it cannot parse, which places the notification
        // time at the epoch.
        mBuilder.setWhen(getTimeMilliSec(timeStamp));
        mBuilder.setAutoCancel(true);

        // build() runs before the custom views exist. The views, flags and when are then written
        // directly onto the fields of the returned Notification.
        Notification notification = mBuilder.build();

        System.out.println("timeStamp :: " + timeStamp);

        // Writes the when field on the built object directly, with the same value passed to
        // setWhen above.
        notification.when = getTimeMilliSec(timeStamp);

        String s[] = {"Approve", "Reject", "Forward", "Reply", "Approve", "reject", "Forward", "Reply",};

        // A JSONException stops parsing at the failing element, whether the text is malformed or
        // an element lacks action_name or action_url. The lists keep every action read before that
        // point, and the notification is still built from them.
        try {
            arrayList = new ArrayList<String>();
            arrayListUrl = new ArrayList<String>();

            // A non-array or malformed string throws here, before any element is read, which
            // leaves both lists empty and sends the row down the no-branch path.
            JSONArray actnJsonArray = new JSONArray(str_actnJsonArray);

            // Array order becomes button order: element 0 fills the first slot, element 1 the
            // second, and so on.
            for (int k = 0; k < actnJsonArray.length(); k++) {

                JSONObject jsonObject = actnJsonArray.getJSONObject(k);

                // Both keys are read before either add, so a missing url cannot leave a label
                // without its path; the two lists always end the same length.
                String str_actionName = jsonObject.getString("action_name");
                String str_actionUrl = jsonObject.getString("action_url");

                System.out.println("actionJsonArray infor :: "
                        + str_actionName
                        + "  " + str_actionUrl);

                arrayList.add(str_actionName);
                arrayListUrl.add(str_actionUrl);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The count picks the branch. Sizes 1, 2 and 3 each get a layout with that many buttons.
        // Above 3 the layout shows two buttons plus More. Size 0 matches no branch and posts the
        // plain builder notification.
        int actionArraySize = arrayList.size();

        System.out.println("actionArraySize :: " + actionArraySize);

        // This is the shared lower offset for every request code drawn from r below.
        int min = 10;
        Random rN = new Random();
        // r serves every PendingIntent request code in this call, each drawn fresh. The collapsed
        // and expanded copies of the same button therefore get different codes.
        Random r = new Random();

        // The row's Sno, which the list screen clears once the notification is answered.
        int createNotificationId = Integer.parseInt(selSno);

        // Single action: the label and image path are each list's only element.
        if (actionArraySize == 1) {
            // Custom View

            System.out.println("actionArraySize 1:: " + actionArraySize);

            String label1 = "";

            // With one element the loop runs once, so label1 ends up as element 0.
            for (int i = 0; i < arrayList.size(); i++) {
                label1 = arrayList.get(i);
            }

            String imageUrlOne = "";
            for (int i = 0; i < arrayListUrl.size(); i++) {
                imageUrlOne = arrayListUrl.get(i);
            }

            // Stored paths are relative, and Const.BASE_URL is prefixed to each one before
            // fetching.
            String str_imageUrlOne = Const.BASE_URL + imageUrlOne;
            // This blocks on the network. A failed fetch or an undecodable body yields null, and
            // that null is passed straight to setImageViewBitmap.
            Bitmap bitmap = getBitmapFromURL(str_imageUrlOne);

            System.out.println("DynamicImage :: " + str_imageUrlOne + "  " + bitmap);

            // This is the collapsed view. The same layout is inflated again below for the expanded
            // view, so each copy has to be filled on its own.
            RemoteViews contentView = new RemoteViews(mContext.getPackageName(), R.layout.custom_notfy_one);

            contentView.setTextViewText(R.id.text_title, title);
            contentView.setTextViewText(R.id.text_msg, message);
            // The white background is applied at runtime on R.id.layout. From Lollipop only the
            // expanded copy's text is forced black.
            contentView.setInt(R.id.layout, "setBackgroundColor", Color.WHITE);

            System.out.println("labelOne :; " + label1);

            contentView.setTextViewText(R.id.txtVW_actionOne, label1);
            // Shows the row's timestamp in the dd-MMM-yyyy hh:mm a form that getShowDate produces.
            contentView.setTextViewText(R.id.txtVW_time, getShowDate(timeStamp));
            contentView.setImageViewBitmap(R.id.imgVw_acionOne, bitmap);

            // A non-empty icon path is downloaded and shown. An empty one falls back to the
            // bundled notfy_icon drawable.
            if (notfyIconUrl.length() > 0) {
                String str_imageIconUrl = Const.BASE_URL + notfyIconUrl;
                Bitmap bitmapIcon = getBitmapFromURL(str_imageIconUrl);
                contentView.setImageViewBitmap(R.id.imgVw_notify, bitmapIcon);
            } else {
                contentView.setImageViewResource(R.id.imgVw_notify, R.drawable.notfy_icon);
            }

            // Both flags are OR-ed onto whatever build() already set, including the auto-cancel
            // bit from setAutoCancel.
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            // The button opens NotificationResponseActivity with what it needs to handle the row:
            // the label as clickedButton, the int id, and the raw Sno string.
            Intent switchIntent = new Intent(mContext, NotificationResponseActivity.class);

            switchIntent.putExtra("title", title);
            switchIntent.putExtra("message", message);
            switchIntent.putExtra("clickedButton", label1);
            switchIntent.putExtra("notificationId", createNotificationId);
            switchIntent.putExtra("str_sno", selSno);
            // Every button built in this class sets the same notfytray source tag.
            switchIntent.putExtra("ntfyfrom", "notfytray");
            // With FLAG_ACTIVITY_CLEAR_TOP, when an instance of the activity already exists in the
            // task, the activities above it are closed instead of a new copy being stacked on top.
            switchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // PendingIntents that differ only in extras count as the same one. With
            // FLAG_UPDATE_CURRENT, a shared request code would let a later button's extras
            // overwrite an earlier one's. A random code from 10..999999999 keeps
            // each button's intent separate, barring a chance collision.
            PendingIntent pendingSwitchIntent = PendingIntent.getActivity(mContext, r.nextInt(999999990) + min, switchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The PendingIntent is bound to the lLayout_actionOne view of the collapsed layout.
            contentView.setOnClickPendingIntent(R.id.lLayout_actionOne, pendingSwitchIntent);

            // Replaces the builder's default content with the custom layout.
            notification.contentView = contentView;

            // Expandable View
            if (android.os.Build.VERSION.SDK_INT >= 16) {

                // bigContentView exists only from API 16, so older devices get just the collapsed
                // view. Every field is repeated because RemoteViews copies are independent, and
                // the PendingIntents are built again with their own request codes.
                RemoteViews expandedView = new RemoteViews(mContext.getPackageName(), R.layout.custom_notfy_one);

                expandedView.setTextViewText(R.id.text_title, title);
                expandedView.setTextViewText(R.id.text_msg, message);
                expandedView.setTextViewText(R.id.txtVW_actionOne, label1);
                expandedView.setImageViewBitmap(R.id.imgVw_acionOne, bitmap);
                expandedView.setInt(R.id.layout, "setBackgroundColor", Color.WHITE);
                expandedView.setTextViewText(R.id.txtVW_time, getShowDate(timeStamp));

                if (notfyIconUrl.length() > 0) {
                    String str_imageIconUrl = Const.BASE_URL + notfyIconUrl;
                    Bitmap bitmapIcon = getBitmapFromURL(str_imageIconUrl);
                    expandedView.setImageViewBitmap(R.id.imgVw_notify, bitmapIcon);
                } else {
                    expandedView.setImageViewResource(R.id.imgVw_notify, R.drawable.notfy_icon);
                }

                // From Lollipop the expanded copy's text views are set to black. The collapsed
                // view keeps the layout's own text colours.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    expandedView.setTextColor(R.id.text_title, Color.BLACK);
                    expandedView.setTextColor(R.id.text_msg, Color.BLACK);
                    expandedView.setTextColor(R.id.txtVW_actionOne, Color.BLACK);
                    expandedView.setTextColor(R.id.txtVW_time, Color.BLACK);
                }

                // This is a separate Intent for the expanded copy, with the same extras as the
                // collapsed button's, so tapping either view sends the same data.
                Intent switchIntent1 = new Intent(mContext, NotificationResponseActivity.class);

                switchIntent1.putExtra("title", title);
                switchIntent1.putExtra("message", message);
                switchIntent1.putExtra("clickedButton", label1);
                switchIntent1.putExtra("notificationId", createNotificationId);
                switchIntent1.putExtra("str_sno", selSno);
                switchIntent1.putExtra("ntfyfrom", "notfytray");
                switchIntent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                PendingIntent pendingSwitchIntent1 = PendingIntent.getActivity(mContext, r.nextInt(999999990) + min, switchIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
                expandedView.setOnClickPendingIntent(R.id.lLayout_actionOne, pendingSwitchIntent1);

                // Once this is set, the notification can be expanded to a second, separately
                // filled copy of the same layout.
                notification.bigContentView = expandedView;

            }

        } else if (actionArraySize == 2) {
            // Custom View

            System.out.println("actionArraySize 2:: " + actionArraySize);

            String label1 = "";
            String label2 = "";

            // Labels are taken by index. For size 2 the loop sets label1 from element 0 and label2
            // from element 1.
            for (int i = 0; i < arrayList.size(); i++) {

                if (i == 0) {
                    label1 = arrayList.get(i);
                } else if (i == 1) {
                    label2 = arrayList.get(i);
                }
            }

            String imageUrlOne = "";
            String imageUrlTwo = "";

            // Image paths use the same index mapping, so each action's label and image stay
            // paired.
            for (int i = 0; i < arrayListUrl.size(); i++) {
                if (i == 0) {
                    imageUrlOne = arrayListUrl.get(i);
                } else if (i == 1) {
                    imageUrlTwo = arrayListUrl.get(i);
                }
            }

            String str_imageUrlOne = Const.BASE_URL + imageUrlOne;
            String str_imageUrlTwo = Const.BASE_URL + imageUrlTwo;

            // Two blocking fetches happen here. With a non-empty icon path the collapsed view
            // needs three requests in all, and the expanded view fetches the icon again.
            Bitmap bitmap = getBitmapFromURL(str_imageUrlOne);
            Bitmap bitmap2 = getBitmapFromURL(str_imageUrlTwo);

            System.out.println("label2 :" + label1 + "    ::   " + label2);

            RemoteViews contentView = new RemoteViews(mContext.getPackageName(),
                    R.layout.custom_notfy_two);

            contentView.setTextViewText(R.id.text_title, title);
            contentView.setTextViewText(R.id.text_msg, message);
            contentView.setTextViewText(R.id.txtVW_actionOne, label1);
            contentView.setTextViewText(R.id.txtVW_actionTwo, label2);
            contentView.setTextViewText(R.id.txtVW_time, getShowDate(timeStamp));
            contentView.setImageViewBitmap(R.id.imgVw_acionOne, bitmap);
            contentView.setImageViewBitmap(R.id.imgVw_acionTwo, bitmap2);
            contentView.setInt(R.id.layout, "setBackgroundColor", Color.WHITE);

            if (notfyIconUrl.length() > 0) {
                String str_imageIconUrl = Const.BASE_URL + notfyIconUrl;
                Bitmap bitmapIcon = getBitmapFromURL(str_imageIconUrl);

                contentView.setImageViewBitmap(R.id.imgVw_notify, bitmapIcon);
            } else {
                contentView.setImageViewResource(R.id.imgVw_notify, R.drawable.notfy_icon);
            }

            // These flags belong to the whole Notification, so they cover both the collapsed and
            // expanded views.
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            // Each button gets its own Intent object. The two differ only in the clickedButton
            // label.
            Intent actionOneIntent = new Intent(mContext, NotificationResponseActivity.class);

            actionOneIntent.putExtra("title", title);
            actionOneIntent.putExtra("message", message);
            actionOneIntent.putExtra("clickedButton", label1);
            actionOneIntent.putExtra("notificationId", createNotificationId);
            actionOneIntent.putExtra("str_sno", selSno);
            actionOneIntent.putExtra("ntfyfrom", "notfytray");

            actionOneIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Both buttons differ only in extras. With one shared request code,
            // FLAG_UPDATE_CURRENT would make the first button deliver label2 as well.
            PendingIntent pendingActionOneIntent = PendingIntent.getActivity(mContext, r.nextInt(999999990) + min, actionOneIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            contentView.setOnClickPendingIntent(R.id.lLayout_actionOne, pendingActionOneIntent);

            Intent actionTwoIntent = new Intent(mContext, NotificationResponseActivity.class);

            actionTwoIntent.putExtra("title", title);
            actionTwoIntent.putExtra("message", message);
            actionTwoIntent.putExtra("clickedButton", label2);
            actionTwoIntent.putExtra("notificationId", createNotificationId);
            actionTwoIntent.putExtra("str_sno", selSno);
            actionTwoIntent.putExtra("ntfyfrom", "notfytray");

            actionTwoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingActionTwoIntent = PendingIntent.getActivity(mContext, r.nextInt(999999990) + min, actionTwoIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            contentView.setOnClickPendingIntent(R.id.lLayout_actionTwo, pendingActionTwoIntent);

            notification.contentView = contentView;

            // Expandable View
            if (Build.VERSION.SDK_INT >= 16) {
                // This is the expanded two-button copy, with the same fields as the collapsed view
                // plus black text from Lollipop.
                RemoteViews expandedView = new RemoteViews(mContext.getPackageName(), R.layout.custom_notfy_two);

                expandedView.setTextViewText(R.id.text_title, title);
                expandedView.setTextViewText(R.id.text_msg, message);
                expandedView.setTextViewText(R.id.txtVW_actionOne, label1);
                expandedView.setTextViewText(R.id.txtVW_actionTwo, label2);
                expandedView.setTextViewText(R.id.txtVW_time, getShowDate(timeStamp));
                expandedView.setImageViewBitmap(R.id.imgVw_acionOne, bitmap);
                expandedView.setImageViewBitmap(R.id.imgVw_acionTwo, bitmap2);
                expandedView.setInt(R.id.layout, "setBackgroundColor", Color.WHITE);

                if (notfyIconUrl.length() > 0) {
                    String str_imageIconUrl = Const.BASE_URL + notfyIconUrl;
                    Bitmap bitmapIcon = getBitmapFromURL(str_imageIconUrl);

                    expandedView.setImageViewBitmap(R.id.imgVw_notify, bitmapIcon);
                } else {

                    expandedView.setImageViewResource(R.id.imgVw_notify, R.drawable.notfy_icon);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    expandedView.setTextColor(R.id.text_title, Color.BLACK);
                    expandedView.setTextColor(R.id.text_msg, Color.BLACK);
                    expandedView.setTextColor(R.id.txtVW_actionOne, Color.BLACK);
                    expandedView.setTextColor(R.id.txtVW_actionTwo, Color.BLACK);
                    expandedView.setTextColor(R.id.txtVW_time, Color.BLACK);
                }

                // OR-ing the same bits a second time leaves the flags value unchanged.
                notification.flags |= Notification.FLAG_NO_CLEAR;
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                Intent actionOneIntent1 = new Intent(mContext, NotificationResponseActivity.class);

                actionOneIntent1.putExtra("title", title);
                actionOneIntent1.putExtra("message", message);
                actionOneIntent1.putExtra("clickedButton", label1);
                actionOneIntent1.putExtra("notificationId", createNotificationId);
                actionOneIntent1.putExtra("str_sno", selSno);
                actionOneIntent1.putExtra("ntfyfrom", "notfytray");
                actionOneIntent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                PendingIntent pendingActionOneIntent1 = PendingIntent.getActivity(mContext, r.nextInt(999999990) + min, actionOneIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
                expandedView.setOnClickPendingIntent(R.id.lLayout_actionOne, pendingActionOneIntent1);

                Intent actionTwoIntent1 = new Intent(mContext, NotificationResponseActivity.class);

                actionTwoIntent1.putExtra("title", title);
                actionTwoIntent1.putExtra("message", message);
                actionTwoIntent1.putExtra("clickedButton", label2);
                actionTwoIntent1.putExtra("notificationId", createNotificationId);
                actionTwoIntent1.putExtra("str_sno", selSno);
                actionTwoIntent1.putExtra("ntfyfrom", "notfytray");
                actionTwoIntent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                PendingIntent pendingActionTwoIntent1 = PendingIntent.getActivity(mContext, r.nextInt(999999990) + min, actionTwoIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
                expandedView.setOnClickPendingIntent(R.id.lLayout_actionTwo, pendingActionTwoIntent1);

                notification.bigContentView = expandedView;

            }

        } else if (actionArraySize == 3) {
            // Custom View

            System.out.println("actionArraySize 3:: " + actionArraySize);

            // Three actions map one-to-one onto the three slots of custom_notfy_three.
            String label1 = "";
            String label2 = "";
            String label3 = "";

            for (int i = 0; i < arrayList.size(); i++) {
                if (i == 0) {
                    label1 = arrayList.get(i);
                } else if (i == 1) {
                    label2 = arrayList.get(i);
                } else if (i == 2) {
                    label3 = arrayList.get(i);
                }
            }

            System.out.println("label2 :" + label1 + "    ::   " + label2 + " ::  " + label3);

            String imageUrlOne = "";
            String imageUrlTwo = "";
            String imageUrlThree = "";

            for (int i = 0; i < arrayListUrl.size(); i++) {
                if (i == 0) {
                    imageUrlOne = arrayListUrl.get(i);
                } else if (i == 1) {
                    imageUrlTwo = arrayListUrl.get(i);
                } else if (i == 2) {
                    imageUrlThree = arrayListUrl.get(i);
                }
            }

            String str_imageUrlOne = Const.BASE_URL + imageUrlOne;
            String str_imageUrlTwo = Const.BASE_URL + imageUrlTwo;
            String str_imageUrlThree = Const.BASE_URL + imageUrlThree;

            // One image fetch per button; any of the three can be null.
            Bitmap bitmap = getBitmapFromURL(str_imageUrlOne);
            Bitmap bitmap2 = getBitmapFromURL(str_imageUrlTwo);
            Bitmap bitmap3 = getBitmapFromURL(str_imageUrlThree);

            RemoteViews contentView = new RemoteViews(mContext.getPackageName(),
                    R.layout.custom_notfy_three);

            contentView.setTextViewText(R.id.text_title, title);
            contentView.setTextViewText(R.id.text_msg, message);
            contentView.setTextViewText(R.id.txtVW_actionOne, label1);
            contentView.setTextViewText(R.id.txtVW_actionTwo, label2);
            contentView.setTextViewText(R.id.txtVW_actionThree, label3);
            contentView.setTextViewText(R.id.txtVW_time, getShowDate(timeStamp));
            contentView.setImageViewBitmap(R.id.imgVw_acionOne, bitmap);
            contentView.setImageViewBitmap(R.id.imgVw_acionTwo, bitmap2);
            contentView.setImageViewBitmap(R.id.imgVw_acionThree, bitmap3);
            contentView.setInt(R.id.layout, "setBackgroundColor", Color.WHITE);

            if (notfyIconUrl.length() > 0) {
                String str_imageIconUrl = Const.BASE_URL + notfyIconUrl;
                Bitmap bitmapIcon = getBitmapFromURL(str_imageIconUrl);

                contentView.setImageViewBitmap(R.id.imgVw_notify, bitmapIcon);
            } else {
                contentView.setImageViewResource(R.id.imgVw_notify, R.drawable.notfy_icon);
            }

            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            Intent actionOneIntent = new Intent(mContext, NotificationResponseActivity.class);

            actionOneIntent.putExtra("title", title);
            actionOneIntent.putExtra("message", message);
            actionOneIntent.putExtra("clickedButton", label1);
            actionOneIntent.putExtra("notificationId", createNotificationId);
            actionOneIntent.putExtra("str_sno", selSno);
            actionOneIntent.putExtra("ntfyfrom", "notfytray");
            actionOneIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingActionOneIntent = PendingIntent.getActivity(mContext, r.nextInt(999999990) + min, actionOneIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            contentView.setOnClickPendingIntent(R.id.lLayout_actionOne, pendingActionOneIntent);

            Intent actionTwoIntent = new Intent(mContext, NotificationResponseActivity.class);

            actionTwoIntent.putExtra("title", title);
            actionTwoIntent.putExtra("message", message);
            actionTwoIntent.putExtra("clickedButton", label2);
            actionTwoIntent.putExtra("notificationId", createNotificationId);
            actionTwoIntent.putExtra("str_sno", selSno);
            actionTwoIntent.putExtra("ntfyfrom", "notfytray");
            actionTwoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingActionTwoIntent = PendingIntent.getActivity(mContext, r.nextInt(999999990) + min, actionTwoIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            contentView.setOnClickPendingIntent(R.id.lLayout_actionTwo, pendingActionTwoIntent);

            // The third button gets its own PendingIntent, bound to lLayout_actionThree.
            Intent actionThreeIntent = new Intent(mContext, NotificationResponseActivity.class);

            actionThreeIntent.putExtra("title", title);
            actionThreeIntent.putExtra("message", message);
            actionThreeIntent.putExtra("clickedButton", label3);
            actionThreeIntent.putExtra("notificationId", createNotificationId);
            actionThreeIntent.putExtra("str_sno", selSno);
            actionThreeIntent.putExtra("ntfyfrom", "notfytray");
            actionThreeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingActionThreeIntent = PendingIntent.getActivity(mContext, r.nextInt(999999990) + min, actionThreeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            contentView.setOnClickPendingIntent(R.id.lLayout_actionThree, pendingActionThreeIntent);

            notification.contentView = contentView;

            // Expandable View
            if (Build.VERSION.SDK_INT >= 16) {
                // This is the expanded three-button copy, filled the same way as the collapsed
                // one, with black text from Lollipop.
                RemoteViews expandedView = new RemoteViews(mContext.getPackageName(), R.layout.custom_notfy_three);

                expandedView.setTextViewText(R.id.text_title, title);
                expandedView.setTextViewText(R.id.text_msg, message);
                expandedView.setTextViewText(R.id.txtVW_actionOne, label1);
                expandedView.setTextViewText(R.id.txtVW_actionTwo, label2);
                expandedView.setTextViewText(R.id.txtVW_actionThree, label3);
                expandedView.setImageViewBitmap(R.id.imgVw_acionOne, bitmap);
                expandedView.setImageViewBitmap(R.id.imgVw_acionTwo, bitmap2);
                expandedView.setImageViewBitmap(R.id.imgVw_acionThree, bitmap3);
                expandedView.setTextViewText(R.id.txtVW_time, getShowDate(timeStamp));
                expandedView.setInt(R.id.layout, "setBackgroundColor", Color.WHITE);

                if (notfyIconUrl.length() > 0) {
                    String str_imageIconUrl = Const.BASE_URL + notfyIconUrl;
                    Bitmap bitmapIcon = getBitmapFromURL(str_imageIconUrl);

                    expandedView.setImageViewBitmap(R.id.imgVw_notify, bitmapIcon);
                } else {
                    expandedView.setImageViewResource(R.id.imgVw_notify, R.drawable.notfy_icon);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    expandedView.setTextColor(R.id.text_title, Color.BLACK);
                    expandedView.setTextColor(R.id.text_msg, Color.BLACK);
                    expandedView.setTextColor(R.id.txtVW_actionOne, Color.BLACK);
                    expandedView.setTextColor(R.id.txtVW_actionTwo, Color.BLACK);
                    expandedView.setTextColor(R.id.txtVW_actionThree, Color.BLACK);
                    expandedView.setTextColor(R.id.txtVW_time, Color.BLACK);

                }

                notification.flags |= Notification.FLAG_NO_CLEAR;
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                Intent actionOneIntent1 = new Intent(mContext, NotificationResponseActivity.class);

                actionOneIntent1.putExtra("title", title);
                actionOneIntent1.putExtra("message", message);
                actionOneIntent1.putExtra("clickedButton", label1);
                actionOneIntent1.putExtra("notificationId", createNotificationId);
                actionOneIntent1.putExtra("str_sno", selSno);
                actionOneIntent1.putExtra("ntfyfrom", "notfytray");

                actionOneIntent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                PendingIntent pendingActionOneIntent1 = PendingIntent.getActivity(mContext, r.nextInt(999999990) + min, actionOneIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
                expandedView.setOnClickPendingIntent(R.id.lLayout_actionOne, pendingActionOneIntent1);

                Intent actionTwoIntent1 = new Intent(mContext, NotificationResponseActivity.class);
                actionTwoIntent1.putExtra("title", title);
                actionTwoIntent1.putExtra("message", message);
                actionTwoIntent1.putExtra("clickedButton", label2);
                actionTwoIntent1.putExtra("notificationId", createNotificationId);
                actionTwoIntent1.putExtra("str_sno", selSno);
                actionTwoIntent1.putExtra("ntfyfrom", "notfytray");
                actionTwoIntent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                PendingIntent pendingActionTwoIntent1 = PendingIntent.getActivity(mContext, r.nextInt(999999990) + min, actionTwoIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
                expandedView.setOnClickPendingIntent(R.id.lLayout_actionTwo, pendingActionTwoIntent1);

                Intent actionThreeIntent2 = new Intent(mContext, NotificationResponseActivity.class);

                actionThreeIntent2.putExtra("title", title);
                actionThreeIntent2.putExtra("message", message);
                actionThreeIntent2.putExtra("clickedButton", label3);
                actionThreeIntent2.putExtra("notificationId", createNotificationId);
                actionThreeIntent2.putExtra("str_sno", selSno);
                actionThreeIntent2.putExtra("ntfyfrom", "notfytray");
                actionThreeIntent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                PendingIntent pendingActionThreeIntent2 = PendingIntent.getActivity(mContext, r.nextInt(999999990) + min, actionThreeIntent2, PendingIntent.FLAG_UPDATE_CURRENT);
                expandedView.setOnClickPendingIntent(R.id.lLayout_actionThree, pendingActionThreeIntent2);

                notification.bigContentView = expandedView;
            }

        } else if (actionArraySize > 3) {
            //Custom View

            System.out.println("actionArraySize >3:: " + actionArraySize);

            // Four or more actions: only the first two get their own buttons in
            // custom_notfy_more_three, and the third slot is a More button. For example, with five
            // actions the buttons show elements 0 and 1, and More carries all five names and
            // paths.
            String label1 = "";
            String label2 = "";
            String label3 = "";

            // Indices 3 and above never reach a label variable. They get to the activity only
            // through the full lists attached to the More intent.
            for (int i = 0; i < arrayList.size(); i++) {
                if (i == 0) {
                    label1 = arrayList.get(i);
                } else if (i == 1) {
                    label2 = arrayList.get(i);
                } else if (i == 2) {
                    label3 = arrayList.get(i);
                }
            }

            System.out.println("label2 :" + label1 + "    ::   " + label2 + " ::  " + label3);

            String imageUrlOne = "";
            String imageUrlTwo = "";
            String imageUrlThree = "";

            for (int i = 0; i < arrayListUrl.size(); i++) {
                if (i == 0) {
                    imageUrlOne = arrayListUrl.get(i);
                } else if (i == 1) {
                    imageUrlTwo = arrayListUrl.get(i);
                } else if (i == 2) {
                    imageUrlThree = arrayListUrl.get(i);
                }
            }

            String str_imageUrlOne = Const.BASE_URL + imageUrlOne;
            String str_imageUrlTwo = Const.BASE_URL + imageUrlTwo;
            String str_imageUrlThree = Const.BASE_URL + imageUrlThree;

            Bitmap bitmap = getBitmapFromURL(str_imageUrlOne);
            Bitmap bitmap2 = getBitmapFromURL(str_imageUrlTwo);
            Bitmap bitmap3 = getBitmapFromURL(str_imageUrlThree);

            // This layout has two action buttons and a More slot, and each is wired to its own
            // PendingIntent below.
            RemoteViews contentView = new RemoteViews(mContext.getPackageName(),
                    R.layout.custom_notfy_more_three);

            contentView.setTextViewText(R.id.text_title, title);
            contentView.setTextViewText(R.id.text_msg, message);

            contentView.setTextViewText(R.id.txtVW_actionOne, label1);
            contentView.setTextViewText(R.id.txtVW_actionTwo, label2);

            contentView.setImageViewBitmap(R.id.imgVw_acionOne, bitmap);
            contentView.setImageViewBitmap(R.id.imgVw_acionTwo, bitmap2);
            contentView.setInt(R.id.layout, "setBackgroundColor", Color.WHITE);

            String time = Long.toString(getTimeMilliSec(timeStamp));

            contentView.setTextViewText(R.id.txtVW_time, getShowDate(timeStamp));

            if (notfyIconUrl.length() > 0) {
                String str_imageIconUrl = Const.BASE_URL + notfyIconUrl;
                Bitmap bitmapIcon = getBitmapFromURL(str_imageIconUrl);

                contentView.setImageViewBitmap(R.id.imgVw_notify, bitmapIcon);
            } else {
                contentView.setImageViewResource(R.id.imgVw_notify, R.drawable.notfy_icon);
            }


            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            Intent actionOneIntent = new Intent(mContext, NotificationResponseActivity.class);

            actionOneIntent.putExtra("title", title);
            actionOneIntent.putExtra("message", message);
            actionOneIntent.putExtra("clickedButton", label1);
            actionOneIntent.putExtra("notificationId", createNotificationId);
            actionOneIntent.putExtra("str_sno", selSno);
            actionOneIntent.putExtra("ntfyfrom", "notfytray");
            actionOneIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingActionOneIntent = PendingIntent.getActivity(mContext, r.nextInt(999999990) + min, actionOneIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            contentView.setOnClickPendingIntent(R.id.lLayout_actionOne, pendingActionOneIntent);

            Intent actionTwoIntent = new Intent(mContext, NotificationResponseActivity.class);

            actionTwoIntent.putExtra("title", title);
            actionTwoIntent.putExtra("message", message);
            actionTwoIntent.putExtra("clickedButton", label2);
            actionTwoIntent.putExtra("notificationId", createNotificationId);
            actionTwoIntent.putExtra("str_sno", selSno);
            actionTwoIntent.putExtra("ntfyfrom", "notfytray");
            actionTwoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingActionTwoIntent = PendingIntent.getActivity(mContext, r.nextInt(999999990) + min, actionTwoIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            contentView.setOnClickPendingIntent(R.id.lLayout_actionTwo, pendingActionTwoIntent);

            // The More intent sends the literal label More instead of an action name, together
            // with both complete lists. The activity therefore receives every action, including
            // the two already shown as buttons.
            Intent actionThreeIntent = new Intent(mContext, NotificationResponseActivity.class);

            actionThreeIntent.putExtra("title", title);
            actionThreeIntent.putExtra("message", message);
            actionThreeIntent.putExtra("clickedButton", "More");
            // ArrayList matches no dedicated putExtra overload, so both lists are attached through
            // the Serializable one.
            actionThreeIntent.putExtra("actionArrayList", arrayList);
            actionThreeIntent.putExtra("actionArrayListUrl", arrayListUrl);
            actionThreeIntent.putExtra("notificationId", createNotificationId);
            actionThreeIntent.putExtra("str_sno", selSno);
            actionThreeIntent.putExtra("ntfyfrom", "notfytray");
            actionThreeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingActionThreeIntent = PendingIntent.getActivity(mContext, r.nextInt(999999990) + min, actionThreeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            contentView.setOnClickPendingIntent(R.id.lLayout_actionThree, pendingActionThreeIntent);

            notification.contentView = contentView;

            // Expandable View
            if (Build.VERSION.SDK_INT >= 16) {
                // This is the expanded copy of the More layout, with the same two buttons plus
                // More and black text from Lollipop.
                RemoteViews expandedView = new RemoteViews(mContext.getPackageName(), R.layout.custom_notfy_more_three);

                expandedView.setTextViewText(R.id.text_title, title);
                expandedView.setTextViewText(R.id.text_msg, message);

                expandedView.setTextViewText(R.id.txtVW_actionOne, label1);
                expandedView.setTextViewText(R.id.txtVW_actionTwo, label2);

                expandedView.setImageViewBitmap(R.id.imgVw_acionOne, bitmap);
                expandedView.setImageViewBitmap(R.id.imgVw_acionTwo, bitmap2);
                expandedView.setInt(R.id.layout, "setBackgroundColor", Color.WHITE);
                expandedView.setTextViewText(R.id.txtVW_time, getShowDate(timeStamp));

                if (notfyIconUrl.length() > 0) {
                    String str_imageIconUrl = Const.BASE_URL + notfyIconUrl;
                    Bitmap bitmapIcon = getBitmapFromURL(str_imageIconUrl);
                    expandedView.setImageViewBitmap(R.id.imgVw_notify, bitmapIcon);
                } else {
                    expandedView.setImageViewResource(R.id.imgVw_notify, R.drawable.notfy_icon);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    expandedView.setTextColor(R.id.text_title, Color.BLACK);
                    expandedView.setTextColor(R.id.text_msg, Color.BLACK);
                    expandedView.setTextColor(R.id.txtVW_actionOne, Color.BLACK);
                    expandedView.setTextColor(R.id.txtVW_actionTwo, Color.BLACK);
                    // In this layout the third slot's text view is txtVW_actionThreeMore, so that
                    // is the id coloured here. No view in this class sets its text, so it shows
                    // whatever the layout defines.
                    expandedView.setTextColor(R.id.txtVW_actionThreeMore, Color.BLACK);
                    expandedView.setTextColor(R.id.txtVW_time, Color.BLACK);
                }

                notification.flags |= Notification.FLAG_NO_CLEAR;
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                Intent actionOneIntent1 = new Intent(mContext, NotificationResponseActivity.class);
                actionOneIntent1.putExtra("title", title);
                actionOneIntent1.putExtra("message", message);
                actionOneIntent1.putExtra("clickedButton", label1);
                actionOneIntent1.putExtra("notificationId", createNotificationId);
                actionOneIntent1.putExtra("str_sno", selSno);
                actionOneIntent1.putExtra("ntfyfrom", "notfytray");
                actionOneIntent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                PendingIntent pendingActionOneIntent1 = PendingIntent.getActivity(mContext, r.nextInt(999999990) + min, actionOneIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
                expandedView.setOnClickPendingIntent(R.id.lLayout_actionOne, pendingActionOneIntent1);

                Intent actionTwoIntent1 = new Intent(mContext, NotificationResponseActivity.class);

                actionTwoIntent1.putExtra("title", title);
                actionTwoIntent1.putExtra("message", message);
                actionTwoIntent1.putExtra("clickedButton", label2);
                actionTwoIntent1.putExtra("notificationId", createNotificationId);
                actionTwoIntent1.putExtra("str_sno", selSno);
                actionTwoIntent1.putExtra("ntfyfrom", "notfytray");
                actionTwoIntent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                PendingIntent pendingActionTwoIntent1 = PendingIntent.getActivity(mContext, r.nextInt(999999990) + min, actionTwoIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
                expandedView.setOnClickPendingIntent(R.id.lLayout_actionTwo, pendingActionTwoIntent1);

                Intent actionThreeIntent2 = new Intent(mContext, NotificationResponseActivity.class);

                actionThreeIntent2.putExtra("title", title);
                actionThreeIntent2.putExtra("message", message);
                // This mirrors the collapsed More intent, so opening from the expanded view also
                // delivers both full lists.
                actionThreeIntent2.putExtra("clickedButton", "More");
                actionThreeIntent2.putExtra("actionArrayList", arrayList);
                actionThreeIntent2.putExtra("actionArrayListUrl", arrayListUrl);
                actionThreeIntent2.putExtra("notificationId", createNotificationId);
                actionThreeIntent2.putExtra("str_sno", selSno);
                actionThreeIntent2.putExtra("ntfyfrom", "notfytray");
                actionThreeIntent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                PendingIntent pendingActionThreeIntent2 = PendingIntent.getActivity(mContext, r.nextInt(999999990) + min, actionThreeIntent2, PendingIntent.FLAG_UPDATE_CURRENT);
                expandedView.setOnClickPendingIntent(R.id.lLayout_actionThree, pendingActionThreeIntent2);

                notification.bigContentView = expandedView;
            }
        }

        System.out.println("createNotificationId  :: " + createNotificationId);

        // The Notification already carries the views, flags and intents built above. This lookup
        // only fetches the system service that posts it.
        NotificationManager nm =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Posting under the row's Sno replaces an entry already shown for that row.
        nm.notify(createNotificationId, notification);
    }


    /**
     * Downloads and decodes an image synchronously. Returns null when the URL is malformed, the
     * connection or read fails, or the body cannot be decoded. An HTTP error status makes
     * getInputStream throw an IOException, so that case also ends as null.
     */
    public Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                try {
                    // decodeStream returns null when the bytes are not an image format that
                    // BitmapFactory supports.
                    return BitmapFactory.decodeStream(input);
                } finally {
                    // The inner finally closes the stream even if decoding throws, and the outer
                    // finally then disconnects, in that order.
                    input.close();
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // The stack trace goes to standard error, and the caller receives null instead of the
            // exception.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Converts a yyyy-MM-dd HH:mm:ss timestamp to epoch milliseconds, reading it in the device's
     * default time zone. A new SimpleDateFormat is created on each call, so no instance of that
     * non-thread-safe class is shared. A ParseException leaves the result at 0 instead of failing.
     */
    public static long getTimeMilliSec(String timeStamp) {
        // HH is the 24-hour field, so an hour of 14 parses as two in the afternoon. The formatter
        // is lenient by default, so out-of-range fields such as minute 75 roll over into the next
        // hour, and text after the seconds is ignored.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timeMilliseconds = 0;

        try {
            Date date = format.parse(timeStamp);

            timeMilliseconds = date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Returns 0 when parsing failed, and the parsed instant otherwise.
        return timeMilliseconds;
    }

    /**
     * Reformats the stored timestamp for display as day, abbreviated month, year and 12-hour time
     * with an AM/PM marker. For example, hour 14 and minute 05 become 02:05 PM. Month
     * abbreviations come from the device's default locale.
     */
    private String getShowDate(String dateStr) {

        String mytime = "";

        mytime = dateStr;

        // This uses the same pattern as getTimeMilliSec, so a timestamp either parses for both
        // methods or for neither.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");

        Date myDate = null;

        try {
            // Input must match the pattern. A ParseException is only logged and leaves myDate
            // null, and the string is then shown as it came.
            myDate = dateFormat.parse(mytime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (myDate == null) {
            return mytime;
        }

        // hh is the 12-hour field with values 01 to 12, and a adds the marker, so an hour of 00 is
        // shown as 12 AM.
        SimpleDateFormat timeFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");

        String finalDate = timeFormat.format(myDate);

        return finalDate;
    }
}
