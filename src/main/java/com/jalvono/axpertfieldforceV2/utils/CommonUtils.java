/*
 * Static Android helpers that convert images to and from Base64, flatten JSON objects into string
 * maps (optionally kept only where a key matches a caption list), format and parse dates, hash
 * with MD5, drive the soft keyboard, progress dialogs and snackbars, and append lines to log
 * files. No state lives in this class; every method is static, but several read or write shared
 * static fields on Const: the network-alert guard, the credentials and session loaded from shared
 * preferences, the server URL and project name, and the log path and switches.
 * checkSharedPrefUserDetails derives the stored password value by chaining md5 twice. writeSyncLog
 * stamps each line with getCurrentDateTime. getStrToDate relies on getStrDateFormate and its
 * fallback.
 */
package com.jalvono.axpertfieldforceV2.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.jalvono.axpertfieldforceV2.model.MainListviewmodel;
import com.jalvono.axpertfieldforceV2.model.MainReportViewModel;
import com.jalvono.axpertfieldforceV2.model.Reportmodel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    // Converting Base64 to Bitmap
    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    public static Bitmap convertBase64ToBitmap(String pBase64Str) throws IllegalArgumentException {
        // Everything up to and including the first comma is dropped, so a data-URI prefix such as
        // "data:image/png;base64," is skipped. With no comma, indexOf gives -1 and substring(0)
        // keeps the whole string. Base64.decode throws IllegalArgumentException on malformed
        // input, and decodeByteArray returns null when the bytes are not a decodable image.
        byte[] decodedBytes = Base64.decode(pBase64Str.substring(pBase64Str.indexOf(",") + 1), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    // Converting Bitmap to Base64
    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    public static String convertBitmapToBase64(Bitmap pBitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the encoder ignores the quality value 100. The whole compressed
        // image is buffered in memory before encoding.
        pBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        // Base64.DEFAULT wraps the output with line breaks every 76 characters. A consumer that
        // needs a single-line string must strip them.
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
    }

    // Json Converting
    public static HashMap<String, String> iterateOverJSON(JSONObject pJsonObject) {
        // The result is a HashMap, so the JSON key order is not kept. getString coerces numbers,
        // booleans and nested values to their string form. A key whose lookup throws is printed
        // and skipped, and the other keys are still collected.
        Iterator<String> iter = pJsonObject.keys();
        String value = "";
        HashMap<String, String> keyValueMap = new HashMap<String, String>();
        while (iter.hasNext()) {
            String key = iter.next();
            try {
                value = pJsonObject.getString(key);
                System.out.println("iterateOverJSON ::  key:: " + key + "  value :: " + value);
                keyValueMap.put(key, value);
            } catch (JSONException e) {
                // Something went wrong!
                e.printStackTrace();
            }
        }
        return keyValueMap;
    }

    /**
     * In this Gson variant, primitives become their plain text, so a JSON string "abc" is stored
     * without quotes. Arrays, objects and JsonNull are not primitives, so they are stored as their
     * serialized JSON text; JsonNull becomes "null".
     */
    public static HashMap<String, String> iterateOverJSON(JsonObject pJsonObject) {
        String value = "";
        HashMap<String, String> keyValueMap = new HashMap<String, String>();
        Set<Map.Entry<String, JsonElement>> entries = pJsonObject.entrySet();
        for (Map.Entry<String, JsonElement> entry : entries) {
            String key = entry.getKey();
            value = entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : entry.getValue().toString();
            System.out.println("iterateOverJson:::  " + entry.getKey() + "  value::: " + value);
            keyValueMap.put(key, value);
        }
        return keyValueMap;
    }


    //GetAppdateTime
    public static String getDateAndTime(long milliSeconds,
                                        String dateFormat) {
        // Create a DateFormatter object for displaying date in specified
        // format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        // Create a calendar object that will convert the date and time value in
        // milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        // Both the Calendar and the formatter use the device's default time zone, so the same
        // milliseconds can print differently on devices in different zones.
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    // MD5 hex digest
    public final static String md5(final String inputString) {
        // Stays empty and is returned as "" when the MD5 algorithm is unavailable.
        String hash = "";
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that encoding.
            messageDigest.update(inputString.getBytes());
            byte[] messageDigest1 = messageDigest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest1.length; i++) {
                // Masking with 0xFF turns the signed byte into 0–255: byte -1 becomes 255 and
                // gives "ff". Byte 10 gives "a", which the loop below pads to "0a". Every digest
                // therefore yields exactly 32 lowercase hex characters.
                String hex = Integer.toHexString(0xFF & messageDigest1[i]);
                while (hex.length() < 2)
                    hex = "0" + hex;
                hexString.append(hex);
            }
            hash = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hash;
    }

    /**
     * Current date in the device's default time zone, year-month-day with dashes.
     */
    public static String getCurrentDate() {
        Date d = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(d.getTime());
    }
    public static String getCurrentDateTime() {
        Date d = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(d.getTime());
    }

    /**
     * Compact timestamp with no separators, always 14 digits (year through seconds), suited to
     * file names.
     */
    public static String getExportCurrentDateTime() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        final Calendar current_calendar = Calendar.getInstance();
        return sdf.format(current_calendar.getTimeInMillis());

    }

    /**
     * Parses and re-emits with the same dd/MM/yyyy pattern, so parseable input is normalized.
     * Single-digit day or month gains a leading zero, and lenient parsing rolls out-of-range
     * values forward, such as day 32 into the next month. Text that does not parse is returned
     * unchanged.
     */
    public static String getShowDate(String pDateStr) {
        String mytime = pDateStr;
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "dd/MM/yyyy");
        Date myDate = null;
        try {
            myDate = dateFormat.parse(mytime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat timeFormat = new SimpleDateFormat(
                "dd/MM/yyyy");

        if (myDate == null) {
            return pDateStr;
        }
        return timeFormat.format(myDate);
    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            // A freshly created View is not attached to a window, so its window token is null when
            // nothing has focus.
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public static void hideSoftKeyboardCurrent(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // Unlike hideSoftKeyboard, this does nothing at all when no view has focus.
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    view.getWindowToken(), 0);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public static void hideSoftKeyboardBtn(Activity activity, View v) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses the application window token, so it targets the top-level window containing v
        // rather than any sub-window v sits in.
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public static void showSoftKeyboardBtn(Activity activity, View v) {
        System.out.println("showKeyboard::" + v);
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // This toggles rather than only showing. If the keyboard is already visible, the call
        // hides it. SHOW_FORCED keeps a shown keyboard up until it is explicitly hidden.
        inputMethodManager.toggleSoftInputFromWindow(
                v.getApplicationWindowToken(),
                InputMethodManager.SHOW_FORCED, 0);
    }

    public static void showSoftKeyboard(Activity activity, View view) {
        // The keyboard is requested only if the view actually took focus. SHOW_IMPLICIT is a
        // request the system may decline.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showProgressDialog(ProgressDialog pDialog) {
        if (pDialog != null && !pDialog.isShowing()) {
            pDialog.show();
        }
    }

    /**
     * The message is applied only when the dialog is not yet showing, so calling this on a visible
     * dialog leaves its current text unchanged.
     */
    public static void showProgressDialogMessage(ProgressDialog pDialog, String pMessage) {
        if (pDialog != null && !pDialog.isShowing()) {
            pDialog.setMessage(pMessage);
            pDialog.show();
        }
    }

    public static void hideProgressDialog(ProgressDialog pDialog) {
        if (pDialog != null && pDialog.isShowing()) {
            // Requires the dialog's context to be a ContextWrapper, or the cast throws. Dismissal
            // is skipped while the owning activity is finishing. Any other base context dismisses
            // unconditionally.
            Context context = ((ContextWrapper) pDialog.getContext()).getBaseContext();
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    pDialog.dismiss();
                }
            } else {
                pDialog.dismiss();
            }
        }
    }

    // Network failed
    public static void netConnectivityFailed(Context mActivity) {
        // Const.hasNetworkAlertShown is a process-wide guard, so repeated failures show one dialog
        // at a time. It is reset both on OK and on any dismissal, including back press. If neither
        // runs, later calls show nothing.
        if (!Const.hasNetworkAlertShown) {
            Const.hasNetworkAlertShown = true;
            new AlertDialog.Builder(mActivity)
                    .setTitle("No Internet Connection")
                    .setMessage("It looks like your internet connection is off. Please turn" +
                            " it on and try again")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Const.hasNetworkAlertShown = false;
                            dialog.dismiss();
                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        public void onDismiss(DialogInterface dialog) {
                            Const.hasNetworkAlertShown = false;
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    /**
     * Expects yyyy-MM-dd HH:mm:ss in the default time zone. Returns 0 when the text does not
     * parse.
     */
    public static long getTimeMilliSec(String timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = 0;
        try {
            Date date = format.parse(timeStamp);
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Reformats the text into to_DateFormate through getStrDateFormate, then parses that string
     * with to_DateFormate. Returns null if this second parse fails.
     */
    public static Date getStrToDate(String timeStamp, String from_DateFormate, String to_DateFormate) {
        SimpleDateFormat oldformat = new SimpleDateFormat(from_DateFormate);
        SimpleDateFormat newformat = new SimpleDateFormat(to_DateFormate);
        try {
            Date date = null;
            // When getStrDateFormate takes its dd/MM/yyyy fallback, it emits yyyy-MM-dd whatever
            // to_DateFormate is. Parsing with a different to_DateFormate can then fail and yield
            // null.
            date = newformat.parse(getStrDateFormate(timeStamp, from_DateFormate, to_DateFormate));


            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getDateToStr(Date timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return format.format(timeStamp);
    }

    /**
     * Parses with from_DateFormate and formats with to_DateFormate. On failure it retries the same
     * text once as dd/MM/yyyy and then returns yyyy-MM-dd, ignoring to_DateFormate. If that retry
     * also fails, the from format now equals dd/MM/yyyy, so the original text is returned.
     * Recursion is at most one level deep. Example: "5/3/2021" with from yyyy-MM-dd parses as a
     * year, throws, and becomes "2021-03-05".
     */
    public static String getStrDateFormate(String dateStr, String from_DateFormate, String to_DateFormate) {
        String mytime = dateStr;
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                from_DateFormate);
        Date myDate = null;
        try {
            myDate = dateFormat.parse(mytime);
        } catch (ParseException e) {
            e.printStackTrace();
            if (from_DateFormate.equals("dd/MM/yyyy")) {
                return dateStr;
            }
            return getStrDateFormate(dateStr, "dd/MM/yyyy", "yyyy-MM-dd");
        }

        SimpleDateFormat timeFormat = new SimpleDateFormat(
                to_DateFormate);

        return timeFormat.format(myDate);
    }


    // Joins the values as a comma-separated list of single-quoted strings
    public static String getQuotedStr(ArrayList<String> pOfflineStructList) {
        // Example: ["a","b"] gives 'a','b', and a single item gives 'a'. An empty list returns "".
        // Values are inserted verbatim, so any quotes inside them pass through unchanged.
        String formattedString = "";
        System.out.println("getQuotedStrLastindes:: " + pOfflineStructList.size());
        for (int i = 0; i < pOfflineStructList.size(); i++) {
            if (i == pOfflineStructList.size() - 1) {
                formattedString = formattedString + "'" + pOfflineStructList.get(i) + "'";
            } else {
                formattedString = formattedString + "'" + pOfflineStructList.get(i) + "',";
            }
            System.out.println("getQuotedStrLastindes:: " + i + pOfflineStructList.size());
        }
        return formattedString;
    }

    public static void checkSharedPrefUserDetails(Context mActivity) {
        String str_userName="";
        String str_userPwd="";
        // Missing keys default to "", and those empty values are still stored and hashed below.
        SharedPreferences loginPreferences = mActivity.getSharedPreferences("loginPrefs", mActivity.MODE_PRIVATE);

        str_userName = loginPreferences.getString("username", "");
        Const.BASE_USERNAME=str_userName;
        str_userPwd = loginPreferences.getString("password", "");
        // The stored password is trimmed and hashed, and that hex digest is prefixed with
        // Const.SEED_V and hashed again. Const.BASE_PASSWORD receives only the second digest,
        // never the plain text.
        String pwdEncry = CommonUtils.md5(str_userPwd.trim());
        String pwdSeedEncry = CommonUtils.md5(Const.SEED_V + pwdEncry);
        Const.BASE_PASSWORD=pwdSeedEncry;

        String str_userSession = loginPreferences.getString("sessionId", "");
        Const.SEESION_ID = str_userSession;

        // Logs only whether a session id exists, masking its value.
        System.out.println("str_userSession ::" + (str_userSession.isEmpty() ? "" : "****"));
    }

    public static boolean checkSharedPrefProjectDetails(Context mActivity) {
        boolean found = false;
        // Checks the preferences XML on disk, so Const is updated and true returned only when
        // ServerDetails has been saved before. Keys missing from that store set Const.BASE_URL or
        // Const.PROJECT_NAME to null.
        File settingsFile = new File(mActivity.getApplicationInfo().dataDir, "shared_prefs/ServerDetails.xml");
        if (settingsFile.exists()) {
            SharedPreferences pref = mActivity.getSharedPreferences("ServerDetails", mActivity.MODE_PRIVATE);
            String ServerIP = pref.getString("ServerIP", null);
            String ServerProjectName = pref.getString("ServerProjectName", null);
            System.out.println("server IP" + ServerIP);
            Const.BASE_URL = ServerIP;
            Const.PROJECT_NAME = ServerProjectName;
            found = true;
        }
        return found;
    }

    public static void showToast(String pMesage, Activity pActivity, View pView) {
        Snackbar snackbar = Snackbar.make(pView, pMesage, Snackbar.LENGTH_LONG);
        // Get the Snackbar's layout view
        ViewGroup.LayoutParams params = snackbar.getView().getLayoutParams();
        params.width = ViewGroup.LayoutParams.FILL_PARENT;
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(pActivity, android.R.color.holo_green_dark));
        snackbar.show();
    }

    public static void showAlertToast(String pMesage, Activity pActivity, View pView) {
        // A custom duration of 5000 milliseconds and a red background mark this as the alert
        // variant of the green showToast.
        Snackbar snackbar = Snackbar.make(pView, pMesage, 5000);
        ViewGroup.LayoutParams params = snackbar.getView().getLayoutParams();
        params.width = ViewGroup.LayoutParams.FILL_PARENT;

        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(pActivity, android.R.color.holo_red_light));
        // Show the Snackbar
        snackbar.show();
    }

    /**
     * Keeps only JSON keys matching some header caption after trimming and ignoring case; for
     * example, key "Name " matches caption "name". The LinkedHashMap follows the JSON key order,
     * not the caption list order. Several matching captions re-put the same entry, and keys with
     * no caption are dropped.
     */
    public static LinkedHashMap<String, String> iterateOverJSONLinkedHashMap(JSONObject pJsonObject, ArrayList<MainReportViewModel> headrowreportArrayList) {
        System.out.println("iterateOverJSONLinkedHashMapheadrowreportArrayList:: " + headrowreportArrayList.size());
        Iterator<String> iter = pJsonObject.keys();
        String value = "";
        LinkedHashMap<String, String> keyValueMap = new LinkedHashMap<String, String>();
        while (iter.hasNext()) {
            String key = iter.next();
            String strCaptionName = "";
            for (int i = 0; i < headrowreportArrayList.size(); i++) {
                strCaptionName = headrowreportArrayList.get(i).getHlinkcaptionname();
                if (strCaptionName.toLowerCase().trim().equalsIgnoreCase(key.toLowerCase().trim())) {
                    try {
                        value = pJsonObject.getString(key);
                        System.out.println("iterateOverJSONLinkedHashMap ::  key:: " + key + "  value :: " + value);
                        keyValueMap.put(key, value);
                    } catch (JSONException e) {
                        // Something went wrong!
                        e.printStackTrace();
                    }
                }

            }

        }
        return keyValueMap;
    }

    /**
     * Same caption filtering as iterateOverJSONLinkedHashMap, matched against list-view caption
     * names.
     */
    public static LinkedHashMap<String, String> iterateOverJSONListLinkedHashMap(JSONObject pJsonObject, ArrayList<MainListviewmodel> headrowlistviewArrayList) {
        System.out.println("iterateOverJSONLinkedHashMapheadrowreportArrayList:: " + headrowlistviewArrayList.size());
        Iterator<String> iter = pJsonObject.keys();
        String value = "";
        LinkedHashMap<String, String> keyValueMap = new LinkedHashMap<String, String>();
        while (iter.hasNext()) {
            String key = iter.next();
            String strCaptionName = "";
            for (int i = 0; i < headrowlistviewArrayList.size(); i++) {
                strCaptionName = headrowlistviewArrayList.get(i).getListviewcaptionname();
                if (strCaptionName.toLowerCase().trim().equalsIgnoreCase(key.toLowerCase().trim())) {
                    try {
                        value = pJsonObject.getString(key);
                        System.out.println("iterateOverJSONlistLinkedHashMap ::  key:: " + key + "  value :: " + value);
                        keyValueMap.put(key, value);
                    } catch (JSONException e) {
                        // Something went wrong!
                        e.printStackTrace();
                    }
                }

            }

        }
        return keyValueMap;
    }

    public static long getTimeStamp() {
        long dt_l = 0;
        try {
            // Formatting now to millisecond precision and parsing it back gives the current epoch
            // milliseconds. 0 is returned only if that round trip throws.
            String dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new java.util.Date());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            Date date = null;
            date = format.parse(dt);
            dt_l = date.getTime();
            String dt1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new java.util.Date(dt_l));
            return dt_l;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dt_l;
    }

    public static void writeLog(String LogText) {
        // Nothing is written unless Const.isWrite_AppLog is set. Each call opens the file, appends
        // one line and closes it, so lines are never buffered between calls.
        if (Const.isWrite_AppLog) {

            try {
                String logLine = LogText + System.getProperty("line.separator");
                String path = Const.APP_LOG_PATH;
                // mkdir creates only the last directory level and returns false silently. If the
                // parent is missing, createNewFile below throws an IOException that is printed and
                // swallowed.
                new File(path).mkdir();
                File file = new File(path + "/MobileLog.txt");

                if (!file.exists()){
                    file.createNewFile();
                }

                // Open in append mode
                FileOutputStream fileOutputStream = new FileOutputStream(file, true);
                try {
                    fileOutputStream.write(logLine.getBytes());
                } finally {
                    fileOutputStream.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Unlike writeLog, this always writes, whatever Const.isWrite_AppLog says. Each line is an
     * insert-style statement with values in single quotes, in a fixed column order: timestamp,
     * Const.APP_VERSION, Const.USERNAME, then the five arguments as given, unescaped.
     */
    public static void writeSyncLog(String transname,String recid,String status,String errorname,String errordtl) {


        try {
            String path = Const.APP_LOG_PATH;
            new File(path).mkdir();
            File file = new File(path + "/SyncLog.txt");

            if (!file.exists()){
                file.createNewFile();
            }

            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            String dataln = "into axmMoblog (recordedon,version,username,transactionname,recid,status,errorname,details) values ('"+ getCurrentDateTime() +"','"+ Const.APP_VERSION+"','"+Const.USERNAME+"','"+transname+"','"+recid+"','"+status+"','"+errorname+"','"+errordtl+"' ) " ;

            try {
                fileOutputStream.write((dataln+ System.getProperty("line.separator")).getBytes());
            } finally {
                fileOutputStream.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }



    }

    /**
     * Same caption filtering as iterateOverJSONLinkedHashMap, matched against the report model's
     * caption names.
     */
    public static LinkedHashMap<String, String> iterateOverJSONLinkedHashMapChart(JSONObject pJsonObject, ArrayList<Reportmodel> headrowreportArrayList) {
        System.out.println("iterateOverJSONLinkedHashMapheadrowreportArrayList:: " + headrowreportArrayList.size());
        Iterator<String> iter = pJsonObject.keys();
        String value = "";
        LinkedHashMap<String, String> keyValueMap = new LinkedHashMap<String, String>();
        while (iter.hasNext()) {
            String key = iter.next();
            String strCaptionName = "";
            for (int i = 0; i < headrowreportArrayList.size(); i++) {
                strCaptionName = headrowreportArrayList.get(i).getCaptionname();
                if (strCaptionName.toLowerCase().trim().equalsIgnoreCase(key.toLowerCase().trim())) {
                    try {
                        value = pJsonObject.getString(key);
                        System.out.println("iterateOverJSONLinkedHashMap ::  key:: " + key + "  value :: " + value);
                        keyValueMap.put(key, value);
                    } catch (JSONException e) {
                        // Something went wrong!
                        e.printStackTrace();
                    }
                }

            }

        }
        return keyValueMap;
    }

    public static boolean isDeviceLandscape(Context ctx)
    {
        WindowManager wm = (WindowManager) ctx.getSystemService(
                Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        Point outSize = new Point();
        // getSize reports the usable display size in the current rotation, excluding system
        // decorations. A square size returns false.
        display.getSize(outSize);
        System.out.println("outsize"+outSize);

        // Landscape when the display, as currently rotated, is wider than it is tall
        return outSize.x > outSize.y;
    }

    public static int getScreenWidth(Context context)
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Resource display metrics reflect the current orientation, so the width and height swap
        // when the device rotates.
        int width = context.getResources().getDisplayMetrics().widthPixels;

        return width;
    }

    public static int getScreenHeight(Context context)
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        int width = context.getResources().getDisplayMetrics().heightPixels;

        return width;
    }

    public static String getDateSeparator(String pDate)
    {
        // Finds the first character that is not a letter, digit or underscore. "12/05/2020" gives
        // "/" and "12-05-2020" gives "-". Only that single character is returned, and null when
        // none exists.
        Pattern regex = Pattern.compile("[^\\w]");
        Matcher regexMatcher = regex.matcher(pDate);
        if (regexMatcher.find()) {
            return  regexMatcher.group(0);
        }
        else
            return null;

    }

    /**
     * Truncates a numeric string, returning the prefix built before the first integer digit beyond
     * MAX_BEFORE_POINT or decimal digit beyond MAX_DECIMAL. Trace ("12.345",3,2): 1 and 2 count as
     * integer digits, the dot sets after, 3 and 4 fill the two decimals, and 5 exceeds them,
     * returning "12.34". ("12345",3,2) returns "123". Characters are not checked to be digits. An
     * empty string throws at charAt(0).
     */
    public static String perfectDecimal(String str,int MAX_BEFORE_POINT,int MAX_DECIMAL){
        // A leading point gains a zero, so ".5" becomes "0.5" and that zero counts toward
        // MAX_BEFORE_POINT.
        if(str.charAt(0) == '.') str = "0"+str;
        int max = str.length();

        String rFinal = "";
        boolean after = false;
        int up = 0, decimal = 0;
        char t;
        for(int i = 0; i < max; i++) {
            t = str.charAt(i);
            if(t != '.' && !after) {
                up++;
                if(up > MAX_BEFORE_POINT) return rFinal;
            }else if(t == '.') {
                after = true;
            }else {
                decimal++;
                if(decimal > MAX_DECIMAL)
                    return rFinal;
            }
            rFinal = rFinal + t;
        }return rFinal;
    }

    public static boolean isValidDateFormat(String inDate) {
        boolean valid=false;
        //set the format to be compared here, we check for dd/MM/yyyy
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Strict parsing rejects out-of-range fields such as month 13. parse still needs only a
        // valid prefix, so a valid date followed by extra characters counts as valid. A null
        // argument throws from trim.
        dateFormat.setLenient(false);
        try {
            //parse inDate to dd/MM/yyyy format;
            dateFormat.parse(inDate.trim());
           //return true here if no error thrown by dateformat.parse
            valid=true;
        } catch (ParseException pe)
        {
            //Only catch block throws you false here.
            valid=false;
        }
        return valid;
    }

    /**
     * Returns the first run of consecutive digits only. "ab12c34" gives "12", and text without
     * digits gives "".
     */
    public static String extractNumber(final String str) {

        if(str == null || str.isEmpty()) return "";

        StringBuilder sb = new StringBuilder();
        boolean found = false;
        for(char c : str.toCharArray()){
            if(Character.isDigit(c)){
                sb.append(c);
                found = true;
            } else if(found){
                // If we already found a digit before and this char is not a digit, stop looping
                break;
            }
        }

        return sb.toString();
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceIMEI(Activity pactivity) {
        String deviceUniqueIdentifier = null;
        TelephonyManager tm = (TelephonyManager) pactivity.getSystemService(Context.TELEPHONY_SERVICE);
        if (null != tm) {
            deviceUniqueIdentifier = tm.getDeviceId();
        }
        // Falls back to Settings.Secure.ANDROID_ID when the telephony service is absent or reports
        // a null or empty device id.
        if (null == deviceUniqueIdentifier || 0 == deviceUniqueIdentifier.length()) {
            deviceUniqueIdentifier = Settings.Secure.getString(pactivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceUniqueIdentifier;
    }

    /**
     * The name is lowercased and trimmed, and "return" alone is mapped to "ntfy_return" before the
     * lookup in this app's package. getIdentifier yields 0 when no drawable has that name, and an
     * exception also leaves 0.
     */
    public static int getDrawableResIdByImageName(Activity pActivity, String strImageName) {
        int id = 0;
        try
        {
            String finalImageName=strImageName.toLowerCase().trim();
            if(finalImageName.equalsIgnoreCase("return"))
            {
                finalImageName="ntfy_"+finalImageName;
            }
            Resources resources = pActivity.getResources();
            id=resources.getIdentifier(finalImageName,"drawable",pActivity.getPackageName());
        }
        catch (Exception ex)
        {
            System.out.println("getDrawableResIdByImageNameExecp:"+ex.toString());
            ex.printStackTrace();
        }

        return id;
    }

    public static Drawable getDrawableByImageName(Activity pActivity, String strImageName) {
        Drawable d = null;
        try
        {
            String finalImageName=strImageName.toLowerCase().trim();
            if(finalImageName.equalsIgnoreCase("return"))
            {
                finalImageName="ntfy_"+finalImageName;
            }

            Resources resources = pActivity.getResources();
            int resourceId=resources.getIdentifier(finalImageName,"drawable",pActivity.getPackageName());
            // For an unknown name the id is 0 and getDrawable throws. A drawable that is not a
            // BitmapDrawable fails the cast. Both land in the catch and return null. Otherwise the
            // bitmap is scaled with filtering to 45×45 pixels, ignoring aspect ratio.
            Drawable iconc= pActivity.getResources().getDrawable(resourceId);
            Bitmap bitmapc=((BitmapDrawable)iconc).getBitmap();
            d = new BitmapDrawable(pActivity.getResources(), Bitmap.createScaledBitmap(bitmapc, 45, 45, true));
        }
        catch (Exception ex)
        {
            System.out.println("getDrawableResIdByImageNameExecp:"+ex.toString());
            ex.printStackTrace();
        }

        return d;
    }

    public static String getFirstLetterCapitailize(Activity pactivity, String pSrcString) {
        String upperString="";
        if(pSrcString!=null && !pSrcString.isEmpty()) {
            // Only the first character is uppercased; the rest keep their case, so "hELLO" becomes
            // "HELLO". Null or empty input returns "".
            upperString = pSrcString.substring(0, 1).toUpperCase() + pSrcString.substring(1);
        }
        return upperString;
    }
    
    
    /**
     * Creates a horizontal, back-cancelable dialog with range 0–100 and shows it immediately. The
     * caller owns it, updates its progress and must dismiss it, for example through
     * hideProgressDialog.
     */
    public static ProgressDialog progressdialogcreation( Context context,String message){
        ProgressDialog progressBar;
        progressBar = new ProgressDialog(context);
        progressBar.setCancelable(true);//you can cancel it by pressing back button
        progressBar.setMessage(message);
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBar.setProgress(0);//initially progress is 0
        progressBar.setMax(100);//sets the maximum value 100
        progressBar.show();
        return progressBar;
    }
}
