/*
 * Shows the response screen for a pushed notification, where the user picks an action, types a
 * comment and posts both to the server, then leaves for the notification list or the login screen.
 * It is entered two ways, chosen by the "ntfyfrom" extra: "recyclerview" arrives with the action
 * already chosen and a local row key, while "notfytray" arrives from the system tray and either
 * opens the comment panel at once or, for "More", first shows a horizontal action bar built by
 * ColorsAdapter. onCreate copies server and login settings into Const statics before any request
 * can use them. The tick button reads the stored row by its key through TrnNotification and calls
 * makeJsonObjReq. The request callbacks show a Snackbar whose dismissal updates the local seen and
 * response flags and navigates away. The fields str_ntfy_frm_clickedActn and isFromNtfyDashFlag
 * are shared by onCreate, the adapter's clicks and the tick handler, and they decide what is sent
 * and where the user goes next.
 */
package com.jalvono.axpertfieldforceV2.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.dal.TrnNotification;
import com.jalvono.axpertfieldforceV2.utils.AxmIo;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterface;
import com.jalvono.axpertfieldforceV2.utils.NetworkUtils;
import com.jalvono.axpertfieldforceV2.utils.NotificationUtils;
import com.crashlytics.android.Crashlytics;
import com.drivemode.android.typeface.TypefaceHelper;
import com.google.gson.JsonObject;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Screen state lives in plain fields because the intent branch in onCreate, the inner adapter's
 * click listener and the request callbacks all read and write the same values.
 */
public class NotificationResponseActivity extends AppCompatActivity {
    private static final String TAG = NotificationResponseActivity.class.getSimpleName();
    private TextView txtRegId, txtMessage;
    private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";
    private ProgressDialog pDialog;
    String message = null;
    CoordinatorLayout cLayout_rootMain;
    /**
     * Filled from the display metrics each time the adapter creates a cell, and only printed in
     * that sizing log.
     */
    DisplayMetrics metricsValue;
    int widthValue = 0, heightValue = 0;

    private RecyclerView rv_bottomMenu;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;

    /**
     * Title, message and pressed button come from the tray intent; they stay empty on the list
     * path.
     */
    String strTitle = "", strMessage = "", strCilckedButton = "";
    /**
     * Local row key for the tray path, used to mark the row seen on open, to look it up on tick
     * and to update it after the request.
     */
    String str_sNo = "";
    /**
     * Local row key for the list path, used in place of str_sNo whenever isFromNtfyDashFlag is
     * true.
     */
    String str_ntfy_rec_sno = "";
    /**
     * Action name sent as "actname". It is set from the list intent, from the tray button when it
     * isn't "more", or from a tapped cell in the action bar.
     */
    String str_ntfy_frm_clickedActn = "";
    /**
     * Passed back as the "notfyFor" extra whenever this screen returns to NotificationActivity.
     */
    String str_ntfyfromNtfyOn = "";
    /**
     * System notification id cleared in onResume; getIntExtra leaves it 0 when the tray did not
     * send one, and it stays 0 on the list path.
     */
    int strNotificationId;
    LinearLayout lLayout_comment;
    EditText eTxt_cmnt;
    ImageView imgVw_action_tick;
    JsonObject jsonsavedata, jsonparameters;
    /**
     * Set true when the comment panel is shown and false when the screen resets or the user goes
     * back.
     */
    boolean isCommentFlag = false;
    /**
     * True only on the list path; it picks which row key is used and whether exits go to
     * NotificationActivity or LoginActivity.
     */
    boolean isFromNtfyDashFlag = false;

    private BroadcastReceiver mRegistrationBroadcastReceiver;
    RelativeLayout rLayout_activity_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is started before the layout is set, so a failure while inflating is
        // still reported.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_notification);
        TypefaceHelper.getInstance().setTypeface(this,"fonts/OpenSans-Regular.ttf");
        // Both settings loaders run before any view or request, because makeJsonObjReq reads
        // Const.BASE_URL and Const.SEESION_ID.
        checkSharedPreference();
        checkSharedPrefUserDetails();
        // Not cancelable, so the user can't dismiss it while the response request is in flight; it
        // is hidden only by the callbacks.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.msg_progress));
        pDialog.setCancelable(false);

        // Views must be bound before the intent branch below, which changes their visibility.
        getViewCasting();
        try {
            Intent intent = getIntent();
            // If the extra is absent, equalsIgnoreCase on null throws, the catch below logs it,
            // and the screen keeps its default layout with the main panel visible.
            String str_ntfy_from = intent.getStringExtra("ntfyfrom");
            System.out.println("str_ntfy_from : " + str_ntfy_from);
            // List path: the action was chosen on the previous screen, so the main panel is hidden
            // and the comment panel with the tick shows at once.
            if (str_ntfy_from.equalsIgnoreCase("recyclerview")) {
                System.out.println("str_ntfy_rec_sno : " + str_ntfy_from);
                str_ntfy_rec_sno = intent.getStringExtra("ntfySno");
                str_ntfy_frm_clickedActn = intent.getStringExtra("ntfyfromClickedAction");
                str_ntfyfromNtfyOn = intent.getStringExtra("ntfyfromNtfyOn");
                System.out.println("str_ntfy_rec_sno : " + str_ntfy_rec_sno + " ::str_ntfy_frm_clickedActn::" + str_ntfy_frm_clickedActn + " str_ntfyfromNtfyOn::" + str_ntfyfromNtfyOn);
                isFromNtfyDashFlag = true;
                rLayout_activity_main.setVisibility(View.INVISIBLE);
                imgVw_action_tick.setVisibility(View.VISIBLE);
                lLayout_comment.setVisibility(View.VISIBLE);
            } else if (str_ntfy_from.equalsIgnoreCase("notfytray")) {

                strTitle = intent.getStringExtra("title");
                strMessage = intent.getStringExtra("message");

                strCilckedButton = intent.getStringExtra("clickedButton");
                // "more" means no single action was chosen yet; the action is set later by a tap
                // in the action bar. The compare ignores case, as does the later "More" check.
                if (!strCilckedButton.equalsIgnoreCase("more")) {
                    str_ntfy_frm_clickedActn = strCilckedButton;

                }
                strNotificationId = intent.getIntExtra("notificationId", 0);
                str_sNo = intent.getStringExtra("str_sno");
                System.out.println("strNotificationId :: " + strNotificationId);

                // update status to seen
                if (str_sNo.length() > 0 && !str_sNo.equalsIgnoreCase(null)) {
                    TrnNotification trn_update = new TrnNotification(this);
                    trn_update.open();

                    trn_update.updateByNotificationSeenStatus(str_sNo);
                    TrnNotification.close();
                }
                System.out.println("intentResultValue" + "           " + "titl ::" + strTitle + "  : " + strMessage + "  :  " + strCilckedButton);

                // The screen changes only when title, message and button are all non-empty;
                // otherwise the default main panel stays.
                if (strTitle.length() > 0 && !strTitle.equalsIgnoreCase(null) && strMessage.length() > 0 && !strMessage.equalsIgnoreCase(null) && strCilckedButton.length() > 0 && !strCilckedButton.equalsIgnoreCase(null)) {
                    // The two extras are parallel lists, names and icon paths at the same index,
                    // and both go to the adapter.
                    if (strCilckedButton.equalsIgnoreCase("More")) {
                        ArrayList<String> actionList = getIntent().getStringArrayListExtra("actionArrayList");
                        ArrayList<String> actionListUrl = getIntent().getStringArrayListExtra("actionArrayListUrl");
                        rv_bottomMenu.setVisibility(View.VISIBLE);
                        mAdapter = new ColorsAdapter(getApplicationContext(), actionList, actionListUrl, strTitle, strMessage);
                        rv_bottomMenu.setAdapter(mAdapter);
                    } else {
                        // A direct action button skips the action bar and opens the comment panel.
                        isCommentFlag = true;
                        rLayout_activity_main.setVisibility(View.INVISIBLE);
                        imgVw_action_tick.setVisibility(View.VISIBLE);
                        lLayout_comment.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("getStringExtra_EX", "" + e);
        }
        // Runs after the try block, so the registration id is shown even when reading the extras
        // failed.
        displayFirebaseRegId();
    }

    /**
     * Binds every view, wires the toolbar, the comment field, the tick button and the action bar,
     * and sets the starting visibility, with the main panel shown and the comment panel and tick
     * hidden.
     */
    private void getViewCasting() {
        cLayout_rootMain = (CoordinatorLayout) findViewById(R.id.cLayout_rootMain);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Toolbar back leads to the same places as onBackPressed: the list with its "notfyFor"
        // filter, or the login screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFromNtfyDashFlag) {
                    Intent newIntentv = new Intent(NotificationResponseActivity.this, NotificationActivity.class);
                    newIntentv.putExtra("notfyFor", str_ntfyfromNtfyOn);
                    startActivity(newIntentv);
                    finish();
                } else {
                    Intent newIntentv = new Intent(NotificationResponseActivity.this, LoginActivity.class);
                    startActivity(newIntentv);
                    finish();
                }
            }
        });
        rLayout_activity_main = (RelativeLayout) findViewById(R.id.rLayout_activity_main);
        lLayout_comment = (LinearLayout) findViewById(R.id.lLayout_comment);
        eTxt_cmnt = (EditText) findViewById(R.id.eTxt_cmnt);
        // The field can't take focus until it is touched, so the keyboard does not open on
        // arrival; the touch listener below allows focus and returns false so the touch still
        // reaches the EditText.
        eTxt_cmnt.setFocusable(false);
        imgVw_action_tick = (ImageView) findViewById(R.id.imgVw_action_tick);
        lLayout_comment.setVisibility(View.INVISIBLE);
        rLayout_activity_main.setVisibility(View.VISIBLE);
        imgVw_action_tick.setVisibility(View.INVISIBLE);

        rv_bottomMenu = (RecyclerView) findViewById(R.id.rv_bottomMenu);
        // Horizontal dividers and a horizontal manager lay the action cells out in one scrolling
        // row.
        rv_bottomMenu.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL));

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_bottomMenu.setLayoutManager(mLayoutManager);

        txtRegId = (TextView) findViewById(R.id.txt_reg_id);
        txtMessage = (TextView) findViewById(R.id.txt_push_message);
        eTxt_cmnt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                eTxt_cmnt.setFocusableInTouchMode(true);
                return false;
            }
        });
        // The tick hides the keyboard, trims the comment, picks the row key by isFromNtfyDashFlag,
        // reads that row and posts the response. If no row matches, nothing is sent.
        imgVw_action_tick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard();
                String enterdCmnt = eTxt_cmnt.getText().toString().trim();
                if (isFromNtfyDashFlag) {
                    TrnNotification notifyList = new TrnNotification(getApplicationContext());
                    notifyList.open();
                    // Looks up the list path's row by its local key.
                    Cursor mNotfyCursor = notifyList.fetchBySno(str_ntfy_rec_sno);
                    if (mNotfyCursor.getCount() > 0) {
                        // Only id, user and project are used in the request; the other columns are
                        // read and printed.
                        String notfyId = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("notify_id"));
                        String notfyUser_id = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("user_id"));
                        String notfyProject_id = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("project_id"));
                        String notfyTitle = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("Title"));
                        String notfyMesage = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("Message"));
                        String notfyIconUrl = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("Notfy_icon_url"));
                        String notfyTimestamp = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("TimeStamp"));
                        String notfyActionArray = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("Action_array"));
                        System.out.println("INNotificatioReterive :: " + notfyTitle);

                        //action saving
                        makeJsonObjReq(notfyId, notfyUser_id, notfyProject_id, str_ntfy_frm_clickedActn, enterdCmnt);

                    }
                    // The cursor and the database are closed once the request has been started;
                    // the request itself finishes later on its callback.
                    mNotfyCursor.close();
                    TrnNotification.close();
                } else {
                    TrnNotification notifyList = new TrnNotification(getApplicationContext());
                    notifyList.open();
                    // The tray path looks up its row with str_sNo, the same key that was marked
                    // seen in onCreate.
                    Cursor mNotfyCursor = notifyList.fetchBySno(str_sNo);
                    if (mNotfyCursor.getCount() > 0) {
                        String notfyId = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("notify_id"));
                        String notfyUser_id = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("user_id"));
                        String notfyProject_id = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("project_id"));
                        String notfyTitle = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("Title"));
                        String notfyMesage = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("Message"));
                        String notfyIconUrl = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("Notfy_icon_url"));
                        String notfyTimestamp = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("TimeStamp"));
                        String notfyActionArray = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("Action_array"));
                        System.out.println("INNotificatioReterive :: " + notfyTitle);

                        //action saving
                        makeJsonObjReq(notfyId, notfyUser_id, notfyProject_id, str_ntfy_frm_clickedActn, enterdCmnt);

                    }
                    mNotfyCursor.close();
                    TrnNotification.close();
                }

            }
        });


    }

    /**
     * When the ServerDetails preferences file exists in the app data folder, copies its server
     * address, project name and notify URL into Const and returns true; otherwise Const is left as
     * it was and false is returned.
     */
    private boolean checkSharedPreference() {
        boolean result = false;
        File serverDetailsFile = new File(getApplicationInfo().dataDir, "shared_prefs/ServerDetails.xml");
        if (serverDetailsFile.exists()) {
            SharedPreferences pref = getSharedPreferences("ServerDetails", MODE_PRIVATE);
            String ServerIP = pref.getString("ServerIP", null);
            String ServerProjectName = pref.getString("ServerProjectName", null);
            String serverNotfyUri = pref.getString("ServerNotifyUrl", null);
            System.out.println("server IP" + ServerIP);
            // getString with a null default means a missing key puts null into Const.
            Const.BASE_URL = ServerIP;
            Const.PROJECT_NAME = ServerProjectName;
            Const.BASE_URL_NOTFY = serverNotfyUri;
            result = true;
        }
        return result;
    }

    /**
     * Loads the saved login into Const: user name and session id as stored, and the password as
     * md5 of Const.SEED_V joined with md5 of the trimmed password. Missing keys fall back to empty
     * strings.
     */
    private void checkSharedPrefUserDetails() {
        String filePath = getApplicationInfo().dataDir + "/shared_prefs/ServerDetails.xml";
        File f = new File(filePath);
        SharedPreferences loginPreferences = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        String str_userName = loginPreferences.getString("username", "");
        Const.BASE_USERNAME = str_userName;
        String str_userPwd = loginPreferences.getString("password", "");
        String pwdEncry = CommonUtils.md5(str_userPwd.trim());
        String pwdSeedEncry = CommonUtils.md5(Const.SEED_V + pwdEncry);
        Const.BASE_PASSWORD = pwdSeedEncry;
        String str_userSession = loginPreferences.getString("sessionId", "");
        Const.SEESION_ID = str_userSession;
    }

    /**
     * Show and hide check isShowing first, so repeated calls do nothing extra.
     */
    private void showProgressDialog() {
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    private void hideProgressDialog() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Builds the request body from the row's ids plus the session id and the REST path, nests the
     * action and comment under "response", and sends it through AxmIo. With no network it only
     * reports connectivity failure, and no dialog or request is made.
     */
    public void makeJsonObjReq(String strNotify_id, String strUser_id, String strProject_id, final String strActionStatus,
                               String comment) {

        if (NetworkUtils.isNetworkAvailable(this)) {
            showProgressDialog();
            JsonObject jsoncolumns = new JsonObject();
            jsoncolumns.addProperty("notify_id", strNotify_id);
            jsoncolumns.addProperty("user_id", strUser_id);
            jsoncolumns.addProperty("project_id", strProject_id);
            jsoncolumns.addProperty("s_id", Const.SEESION_ID);
            jsoncolumns.addProperty("authorization", "testauthorization");
            // The server address from the preferences gets a trailing slash here.
            jsoncolumns.addProperty("RestDllPath", Const.BASE_URL + "/");

            JsonObject jsonactionResponse = new JsonObject();
            jsonactionResponse.addProperty("actname", strActionStatus);
            jsonactionResponse.addProperty("comments", comment);
            jsoncolumns.add("response", jsonactionResponse);
            System.out.println("notifyResponse::" + jsoncolumns.toString());

            AxmIo AXMInjOut = new AxmIo(this);
            AXMInjOut.setMobileResponseServiceCall(this, jsoncolumns, new RetrofitResultInterface() {
                @Override
                public void onGetSuccess(String getResponse) {
                    System.out.println("finalresponseString :: " + getResponse.toString());
                    Log.e("finalresponseString :: ", getResponse.toString());

                        // The dialog is hidden before parsing, so it closes even when the body
                        // can't be parsed.
                        hideProgressDialog();
                        try {
                            JSONObject resultObj = new JSONObject(getResponse);
                            // getString throws when a key is missing, so the body needs
                            // "statusCode", "status" and "errMsg"; otherwise the catch logs it, no
                            // Snackbar shows and the screen stays as it is.
                            resultObj.getString("statusCode");
                            String status = resultObj.getString("status");
                            String resMessage = resultObj.getString("errMsg");
                            // Only a "false" status, trimmed and with any case, counts as failure;
                            // every other value takes the success branch.
                            if (status.toLowerCase().trim().equalsIgnoreCase("false")) {
                                System.out.println("resMessage: " + resMessage);

                                Snackbar snackbar = Snackbar
                                        .make(cLayout_rootMain, "Save failed  : " + resMessage, Snackbar.LENGTH_LONG);
                                // customize snackbar main view
                                snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                                // customize background view
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(NotificationResponseActivity.this, android.R.color.holo_red_light));
                                // After a failure the row is only marked seen, not answered, once
                                // the red Snackbar is dismissed; then the screen resets and leaves
                                // for the list or the login screen.
                                snackbar.setCallback(new Snackbar.Callback() {
                                    @Override
                                    public void onDismissed(Snackbar snackbar, int event) {
                                        super.onDismissed(snackbar, event);
                                        rv_bottomMenu.setVisibility(View.INVISIBLE);
                                        isCommentFlag = false;
                                        imgVw_action_tick.setVisibility(View.INVISIBLE);
                                        rLayout_activity_main.setVisibility(View.VISIBLE);
                                        lLayout_comment.setVisibility(View.INVISIBLE);

                                        if (isFromNtfyDashFlag) {
                                            TrnNotification trn_update = new TrnNotification(NotificationResponseActivity.this);
                                            trn_update.open();
                                            trn_update.updateByNotificationSeenStatus(str_ntfy_rec_sno);
                                            TrnNotification.close();

                                            Intent newReIntent = new Intent(NotificationResponseActivity.this, NotificationActivity.class);
                                            newReIntent.putExtra("notfyFor", str_ntfyfromNtfyOn);
                                            startActivity(newReIntent);
                                            finish();
                                        } else {
                                            TrnNotification trn_update = new TrnNotification(NotificationResponseActivity.this);
                                            trn_update.open();
                                            trn_update.updateByNotificationSeenStatus(str_sNo);
                                            TrnNotification.close();

                                            Intent newIntent = new Intent(NotificationResponseActivity.this, LoginActivity.class);
                                            startActivity(newIntent);
                                            finish();
                                        }
                                    }
                                });
                                snackbar.show();
                            } else {
                                // The tick is hidden at once so the same response can't be sent
                                // again while the success Snackbar shows.
                                imgVw_action_tick.setVisibility(View.INVISIBLE);
                                Snackbar snackbar = Snackbar.make(cLayout_rootMain, "Response Saved successfully", Snackbar.LENGTH_SHORT);
                                snackbar.setActionTextColor(Color.BLACK);
                                // customize snackbar main view
                                snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                                // customize background view
                                View sbView = snackbar.getView();
                                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(Color.BLACK);
                                sbView.setBackgroundColor(ContextCompat.getColor(NotificationResponseActivity.this, android.R.color.holo_green_dark));
                                // On dismissal after success the row gets both its response status
                                // and its seen flag, keyed by the same path choice, before the
                                // screen navigates away.
                                snackbar.setCallback(new Snackbar.Callback() {
                                    @Override
                                    public void onDismissed(Snackbar snackbar, int event) {
                                        super.onDismissed(snackbar, event);
                                        rv_bottomMenu.setVisibility(View.INVISIBLE);
                                        isCommentFlag = false;
                                        imgVw_action_tick.setVisibility(View.INVISIBLE);
                                        rLayout_activity_main.setVisibility(View.VISIBLE);
                                        lLayout_comment.setVisibility(View.INVISIBLE);

                                        if (isFromNtfyDashFlag) {
                                            TrnNotification trn_update = new TrnNotification(NotificationResponseActivity.this);
                                            trn_update.open();
                                            trn_update.updateByNotificationStatus(str_ntfy_rec_sno);
                                            trn_update.updateByNotificationSeenStatus(str_ntfy_rec_sno);
                                            TrnNotification.close();

                                            Intent newReIntent = new Intent(NotificationResponseActivity.this, NotificationActivity.class);
                                            newReIntent.putExtra("notfyFor", str_ntfyfromNtfyOn);
                                            startActivity(newReIntent);
                                            finish();
                                        } else {
                                            TrnNotification trn_update = new TrnNotification(NotificationResponseActivity.this);
                                            trn_update.open();
                                            trn_update.updateByNotificationStatus(str_sNo);
                                            trn_update.updateByNotificationSeenStatus(str_sNo);
                                            TrnNotification.close();

                                            Intent newIntent = new Intent(NotificationResponseActivity.this, LoginActivity.class);
                                            startActivity(newIntent);
                                            finish();
                                        }
                                    }
                                });
                                snackbar.show();
                            }
                        } catch (Exception e1) {
                            System.out.println("excepNotfySucc::" + e1.toString());
                            e1.printStackTrace();
                        }


                }

                // Transport failure shows a red Snackbar for 5000 ms and stays on this screen, so
                // the user can tap the tick again.
                @Override
                public void onGetFailed(String message, String bodyMessage) {
                    hideProgressDialog();
                    System.out.println("NotifSaveError : " + message);
                    String errorMsg = "";
                    // A null or empty message leaves the Snackbar text empty.
                    if (message != null && message.length() > 0) {
                        errorMsg = message;
                    }
                    Snackbar snackbar = Snackbar.make(cLayout_rootMain, errorMsg, 5000);
                    // customize snackbar main view
                    snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // customize background view
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(NotificationResponseActivity.this, android.R.color.holo_red_light));

                    snackbar.show();
                }
            });
        } else {
            CommonUtils.netConnectivityFailed(this);
        }
    }

    /**
     * Hides the soft keyboard using the decor view's window token, which works whichever view has
     * focus.
     */
    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Back does not call super; it starts the matching screen itself and finishes, so this
     * activity never stays on the back stack.
     */
    @Override
    public void onBackPressed() {
        isCommentFlag = false;
        imgVw_action_tick.setVisibility(View.INVISIBLE);
        if (isFromNtfyDashFlag) {
            Intent newIntentv = new Intent(this, NotificationActivity.class);
            newIntentv.putExtra("notfyFor", str_ntfyfromNtfyOn);
            startActivity(newIntentv);
            finish();
        } else {
            Intent newIntentv = new Intent(this, LoginActivity.class);
            startActivity(newIntentv);
            finish();
        }

    }

    /**
     * Shows the registration id saved under "ah_firebase", or a waiting message when it is null or
     * empty.
     */
    private void displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        String regId = pref.getString("regId", null);

        Log.e(TAG, "Firebase reg id: " + regId);

        if (!TextUtils.isEmpty(regId))
            txtRegId.setText("Firebase Reg Id: " + regId);
        else
            txtRegId.setText("Firebase Reg Id is not received yet!");
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("onresumecalledDefault");


        // Removes this screen's tray notification each time it resumes; on the list path the id is
        // 0.
        NotificationUtils.clearNotifications(getApplicationContext(), strNotificationId);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The menu is inflated, but returning false means Android does not show it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        item.getItemId();

        // No item is handled here; every click goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inner, not static, so its click listener can set the outer activity's action field and panel
     * visibility.
     */
    public class ColorsAdapter extends RecyclerView.Adapter<ColorsAdapter.ViewHolder> {
        private List<String> mDataSet;
        private List<String> mUrlList;
        private Context mContext;
        private String mStrTitle = "", mStrMessage = "";

        /**
         * The name and icon lists are read by the same position, so the URL list must be at least
         * as long as the names; the names list sets the item count.
         */
        public ColorsAdapter(Context context, List<String> list, List<String> urllist, String strTitle, String strMessage) {
            mContext = context;
            mDataSet = list;
            mUrlList = urllist;
            mStrTitle = strTitle;
            mStrMessage = strMessage;
        }

        // Create new views (invoked by the layout manager)
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
            // create a new view
            View v = LayoutInflater.from(mContext)
                    .inflate(R.layout.inflate_rv_main, parent, false);
            // If the row fits at 90 px per action, each cell gets an equal share of the parent
            // width. With a 720 px parent and 4 actions, 360 < 720 gives cells 180 px wide; with
            // 10 actions, 900 is not less than 720, so cells keep their inflated width and the row
            // scrolls.
            int height = parent.getMeasuredHeight();
            int fullWidth = parent.getMeasuredWidth();
            // Division by the list size can't hit zero here, since an empty list gives
            // getItemCount 0 and no cell is created.
            int widthBySize = parent.getMeasuredWidth() / mDataSet.size();
            int totalWidthBySize = mDataSet.size() * 90;
            metricsValue = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metricsValue);
            heightValue = metricsValue.heightPixels;
            widthValue = metricsValue.widthPixels;
            if (totalWidthBySize < fullWidth) {
                System.out.println("SIzeinAdapter in if:: " + parent.getMeasuredHeight() + " :parent.getMeasuredWidth() ;" + parent.getMeasuredWidth() + "  widthBySize : " + widthBySize + "  totalWidthBySize: " + totalWidthBySize);
                v.setLayoutParams(new RecyclerView.LayoutParams(widthBySize, RecyclerView.LayoutParams.WRAP_CONTENT));
            }
            System.out.println("SIzeinAdapter:: " + parent.getMeasuredHeight() + " :parent.getMeasuredWidth() ;" + parent.getMeasuredWidth() + "  widthBySize : " + widthBySize + "  totalWidthBySize: " + totalWidthBySize + "   widthValue :: " + widthValue + " heightValue: " + heightValue);
            return new ViewHolder(v);
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // - get element from your dataset at this position
            // - replace the contents of the view with that element
            String str_actionName = mDataSet.get(position);
            String str_actionUrl = mUrlList.get(position);
            holder.mTextView.setText(str_actionName);
            String str_imageUrlOne = Const.BASE_URL + str_actionUrl;
            new File(str_imageUrlOne);

            // The icon is the drawable whose name matches the action name, found through
            // CommonUtils.
            int actionResId = CommonUtils.getDrawableResIdByImageName(NotificationResponseActivity.this, str_actionName);

            holder.imgVw_if_action.setImageResource(actionResId);

            // A tap stores the action name in the outer field the tick handler sends, then hides
            // the action bar and opens the comment panel.
            holder.if_lLayout_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String horClickedPosName = mDataSet.get(position);
                    System.out.println("clickedInAdapter :: " + horClickedPosName);
                    str_ntfy_frm_clickedActn = horClickedPosName;
                    // The panel opens only when the adapter's title, message and the tapped name
                    // are all non-empty; otherwise the action is stored but the screen does not
                    // change.
                    if (mStrTitle.length() > 0 && !mStrTitle.equalsIgnoreCase(null) && mStrMessage.length() > 0 && !mStrMessage.equalsIgnoreCase(null) && horClickedPosName.length() > 0 && !horClickedPosName.equalsIgnoreCase(null)) {
                        isCommentFlag = true;
                        imgVw_action_tick.setVisibility(View.VISIBLE);
                        rLayout_activity_main.setVisibility(View.INVISIBLE);
                        rv_bottomMenu.setVisibility(View.INVISIBLE);
                        lLayout_comment.setVisibility(View.VISIBLE);

                    }
                }
            });
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            // One cell per action name.
            return mDataSet.size();
        }

        // Provide a reference to the views for each data item
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mTextView;
            public ImageView imgVw_if_action;
            public LinearLayout if_lLayout_main;

            /**
             * Looks up the cell's container, label and icon once per holder, so binding only sets
             * their content.
             */
            public ViewHolder(View v) {
                super(v);
                if_lLayout_main = (LinearLayout) v.findViewById(R.id.if_lLayout_main);
                mTextView = (TextView) v.findViewById(R.id.tv_if_action);
                imgVw_if_action = (ImageView) v.findViewById(R.id.imgVw_if_action);
            }
        }
    }
}
