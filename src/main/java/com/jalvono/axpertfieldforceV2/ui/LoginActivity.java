/*
 * Runs the login screen: it loads the server projects stored in the local axmserver table into a
 * spinner, restores remembered credentials from the "loginPrefs" file, and copies the chosen
 * project's URLs and name into the "ServerDetails" preferences and the static fields of Const. A
 * login tap is checked first for a project, a username and a password. With a network it calls the
 * remote login service through AxmIo; without one it looks up a cached login result in the
 * axmlogin table by username, hashed password and project. Both paths feed the JSON into
 * parseJSON, which builds the menu list, stores the session and credentials, may start the first
 * offline sync, upserts the axmlogin row and registers the device. After a two-second delay it
 * opens DashboardActivity. Other screens read the Const fields set here (BASE_URL, PROJECT_NAME,
 * BASE_USERNAME, BASE_PASSWORD, SEESION_ID, MENULIST), so a project must be selected before login
 * for those fields to point at the right server.
 */
package com.jalvono.axpertfieldforceV2.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvono.axpertfieldforceV2.Controller.AXMControl;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.dal.DatabaseConstants;
import com.jalvono.axpertfieldforceV2.model.Menumodel;
import com.jalvono.axpertfieldforceV2.model.ServerProjectModel;
import com.jalvono.axpertfieldforceV2.utils.AxmIo;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.Network.RetroFitClient;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterface;
import com.jalvono.axpertfieldforceV2.utils.NetworkUtils;
import com.jalvono.axpertfieldforceV2.utils.PermissionUtility;
import com.crashlytics.android.Crashlytics;
import com.drivemode.android.typeface.TypefaceHelper;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import fr.ganfra.materialspinner.MaterialSpinner;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener for the login button and the settings icon. Most fields hold
 * views or values that one callback writes and a later one reads, such as status, which parseJSON
 * sets and the delayed dashboard runnable passes on.
 */
public class LoginActivity extends Activity implements View.OnClickListener{

    /**
     * Used as the log tag when displayFirebaseRegId logs the registration id.
     */
    private String TAG = LoginActivity.class.getSimpleName();

    private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";
    private ProgressDialog pDialog;
    /**
     * A new instance is created on every makeJsonObjReq call and is not reused between logins.
     */
    AxmIo AXMInOut;

    /**
     * Name of the preferences file that receives the full login JSON under "MyObject", plus
     * "UserName" and "UserReortingTo", after a successful parse.
     */
    public static final String PREFS_NAME = "AM_AXPERT";
    /**
     * Chunk size in characters for readVersionFromFile; a 250-character file is read in three
     * passes of 100, 100 and 50.
     */
    public static final int READ_BLOCK_SIZE = 100;
    /**
     * mPrefs is the PREFS_NAME file, while prefs is this activity's own preferences from
     * getPreferences(0), the same store parseJSON writes "loginstatus" into.
     */
    SharedPreferences mPrefs, prefs;

    EditText username, password;
    TextView txtVw_login_version, txtVw_spnr_login;
    RelativeLayout rLayout_parentLogin;
    ImageView imgvw_login_setting;

    Button loginbutton;
    SharedPreferences.Editor editor;
    String restoredText;

    // OFFLINE VARIABLES
    String struct_type;
    /**
     * Filled for each menu row inside parseJSON, so after the loop these fields hold the values of
     * the last row processed.
     */
    String offlinetstruct;
    JSONObject jsonobject;

    String user;
    String pwd;
    String message;
    /**
     * Set from the "status" key of the login result and later passed to DashboardActivity as the
     * "message" extra by the delayed runnable.
     */
    String status;
    String axmpagehdrid,menu_caption,sname;
    String temp1,temp2;

    int M = 0;
    int N = 1;

    /**
     * Rebuilt on every parseJSON call; the same list object is published to Const.MENULIST and
     * passed to the dashboard intent.
     */
    ArrayList<Menumodel> menulist = new ArrayList<Menumodel>();

    /**
     * Filled only by checkSharedPreference from the "ServerDetails" preferences that the spinner
     * listener writes.
     */
    String ServerIP = "", ServerProjectName = "";
    /**
     * Holds the sname of every offline menu row whose struct_type is "s"; it is cleared at the
     * start of each parse and handed to the first-time sync and the struct-table call.
     */
    ArrayList<String> offlineStructList = new ArrayList<String>();
    ArrayList<String> offlineReportList = new ArrayList<String>();

    MaterialSpinner spnr_login_projectName;

    /**
     * The "loginPrefs" file stores saveLogin, username, password, selectedProject and sessionId
     * between launches.
     */
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    private Boolean saveLogin;
    private CheckBox saveLoginCheckBox;

    String userChoosenTask="";
    /**
     * Project name remembered from the last login under "selectedProject"; getProjectDetails uses
     * it to preselect the spinner, and as the shown name when the project table is empty.
     */
    String spnrSelecteValue = "";
    /**
     * The two lists run in parallel: index i of prjctNameList is the display name of
     * prjctDetailsList.get(i), so a spinner position indexes both.
     */
    ArrayList<String> prjctNameList = new ArrayList<>();
    ArrayList<ServerProjectModel> prjctDetailsList = new ArrayList<>();
    /**
     * Request code sent by checkExternalStoragePermission for the two storage permissions.
     */
    public static final int REQUEST_EXTERNAL_PERMISSION_CODE = 666;
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static final String[] PERMISSIONS_EXTERNAL_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Gates the login button: set only when a real spinner item is chosen and cleared by
     * onNothingSelected, so the first check in onClick fails until a project is picked.
     */
    boolean spnrSelected = false;
    /**
     * Set to true in parseJSON when any menu row is marked offline, and not set back to false
     * anywhere in this class.
     */
    boolean isOffline = false;
    /**
     * Last spinner position chosen; the adapter's getDropDownView paints that row blue, so with
     * the initial value 0 the first row is highlighted before any choice.
     */
    int selectedItem;

    /**
     * The order of steps matters: views must be bound before the saved credentials are written
     * into them, and spnrSelecteValue must be read from loginPrefs before getProjectDetails uses
     * it to preselect the spinner.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Crash reporting is started before the layout is inflated, so later failures in onCreate
        // are covered.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_login);


        // Resolves the log folder first so that Const.APP_LOG_PATH is ready before anything writes
        // an app log.
        getAppPath();

        CommonUtils.checkSharedPrefProjectDetails(LoginActivity.this);
        getViewCasting();

        // Both branches set the flag to true, so app logging ends up switched on whatever its
        // earlier value was.
        if (Const.isWrite_AppLog) {
            Const.isWrite_AppLog =true;
        }else {
            Const.isWrite_AppLog = true;
        }

        TypefaceHelper.getInstance().setTypeface(this, "fonts/OpenSans-Regular.ttf");

        mPrefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        prefs = getPreferences(0);
        loginPreferences = getSharedPreferences("loginPrefs", MODE_PRIVATE);

        // The remembered project is read in both branches, so the last chosen project is
        // preselected even when the user opted not to save the username and password.
        saveLogin = loginPreferences.getBoolean("saveLogin", false);
        if (saveLogin == true) {
            username.setText(loginPreferences.getString("username", ""));
            password.setText(loginPreferences.getString("password", ""));

            spnrSelecteValue = loginPreferences.getString("selectedProject", "");

            System.out.println("SaveLogintrueSpnrSelecteValue::"+spnrSelecteValue);
            saveLoginCheckBox.setChecked(true);
        }else {
            spnrSelecteValue = loginPreferences.getString("selectedProject", "");

            System.out.println("SaveLogintrueSpnrSelecteValue:Else:"+spnrSelecteValue);
        }

        // Fills the spinner and may schedule a preselection, which fires the listener that sets
        // Const.BASE_URL and Const.PROJECT_NAME.
        getProjectDetails();

        // The receiver is only created here; onResume registers it for both actions and onPause
        // unregisters it. A "registrationComplete" broadcast subscribes to the global topic and
        // logs the id, and a "pushNotification" broadcast shows the message in a toast.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // now subscribe to `global` topic to receive app wide
                    // notifications
                    FirebaseMessaging.getInstance().subscribeToTopic(Const.TOPIC_GLOBAL);

                    displayFirebaseRegId();

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received

                    String message = intent.getStringExtra("message");

                    Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();

                }
            }
        };

        // Requests storage, camera and phone-state permissions together; the result comes back
        // under PermissionUtility.REQUEST_CODE in onRequestPermissionsResult.
        PermissionUtility.checkPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        userChoosenTask = "readVersionFile";
    }

    /**
     * getExternalFilesDir can return null when shared storage is unavailable; the exists() call
     * then throws, the catch logs it, and Const.APP_LOG_PATH keeps its previous value.
     */
    private void getAppPath() {
        try {
            File path = getExternalFilesDir("Logs");
            if (!path.exists()) {
                path.mkdirs();
            }
            Const.APP_LOG_PATH = path.getAbsolutePath();

        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Replaces the default back behaviour with an exit confirmation.
     */
    @Override
    public void onBackPressed() {
        exitAppDialog();
    }

    /**
     * "Yes" brings the home screen to the front with a HOME intent and then finishes this
     * activity; "No" only closes the dialog.
     */
    private void exitAppDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Do you want to exit?");
        builder.setPositiveButton("Yes",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        LoginActivity.this.finish();
                    }
                });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Binds the views, prepares a progress dialog that cannot be cancelled, appends the app
     * version, colours the status bar and installs the spinner listener, which does the project
     * switching.
     */
    private void getViewCasting() {

       rLayout_parentLogin = (RelativeLayout) findViewById(R.id.rLayout_rootLogin);
        this.username = (EditText) findViewById(R.id.editTextEmail);
        this.password = (EditText) findViewById(R.id.editTextPassword);
        saveLoginCheckBox = (CheckBox) findViewById(R.id.saveLoginCheckBox);

        txtVw_login_version = (TextView) findViewById(R.id.txtVw_login_version);
        loginbutton = (Button) findViewById(R.id.loginbutton);
        imgvw_login_setting = (ImageView) findViewById(R.id.imgvw_login_setting);
        txtVw_spnr_login = (TextView) findViewById(R.id.txtVw_spnr_login);
        txtVw_spnr_login.setVisibility(View.GONE);
        spnr_login_projectName = (MaterialSpinner) findViewById(R.id.spnr_login_projectName);
        // This single dialog is shared by the online, offline and parse paths, each of which hides
        // it on its own exit.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        loginbutton.setOnClickListener(this);
        imgvw_login_setting.setOnClickListener(this);

        Window window = this.getWindow();


        // This is the same view as txtVw_login_version; the version name is appended to whatever
        // text the layout holds, and that combined text becomes Const.APP_VERSION.
        TextView appVersion = (TextView) findViewById(R.id.txtVw_login_version);
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            appVersion.append(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Const.APP_VERSION = appVersion.getText().toString();

        // Clearing the translucent flag and drawing the system bar background are both needed for
        // setStatusBarColor to take effect, and that call exists only from Lollipop on.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.my_statusbar_color));
        }

        // Runs when the user picks a project and when getProjectDetails selects one in code, so
        // remembered and single-project selections also update the server settings below.
        spnr_login_projectName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // With no real item chosen, getSelectedItem gives null, which String.valueOf turns
                // into "null", so the hint row and empty selections are skipped here.
                if (!String.valueOf(spnr_login_projectName.getSelectedItem()).equalsIgnoreCase("null")) {
                    if (spnr_login_projectName.getSelectedItemPosition() != -1) {

                        spnr_login_projectName.setEnableErrorLabel(false);
                        spnr_login_projectName.setEnableFloatingLabel(true);
                        spnrSelected = true;
                        txtVw_spnr_login.setVisibility(View.GONE);

                    // Each lookup returns "" instead of throwing when position is outside
                    // prjctDetailsList.
                    String str_projectUrl = getProjectUrl(position);
                    String str_projectName = getProjectName(position);
                    String str_projectNotfyUrl = getProjectNotifyUrl(position);

                    selectedItem = position;
                    System.out.println("getProjectUrl:" + str_projectUrl + "  projectName:: " + str_projectName + " :  PROJECT_NAME::" + Const.PROJECT_NAME.trim()+"  str_projectNotfyUrl::"+str_projectNotfyUrl);

                    // Const.PROJECT_NAME still holds the previous project at this point. A
                    // different name clears the credential fields, unticks remember-login and
                    // resets the Retrofit client before the new URL is stored below; picking the
                    // same project keeps what was typed.
                    if (!Const.PROJECT_NAME.trim().equalsIgnoreCase(str_projectName.trim())) {
                        username.setText("");
                        password.setText("");
                        saveLoginCheckBox.setChecked(false);

                        RetroFitClient.resetRetrofitInstance();

                        username.requestFocus();
                    }


                    // commit writes synchronously, so checkSharedPreference finds the file and
                    // these values once login completes.
                    SharedPreferences ServerDetails = getSharedPreferences("ServerDetails", MODE_PRIVATE);
                    SharedPreferences.Editor ServerDetailsEditor = ServerDetails.edit();
                    ServerDetailsEditor.putString("ServerIP", str_projectUrl);
                    ServerDetailsEditor.putString("ServerProjectName", str_projectName);
                    ServerDetailsEditor.putString("ServerNotifyUrl", str_projectNotfyUrl);
                    ServerDetailsEditor.commit();

                    // Updated after the comparison above; moving these lines before it would make
                    // every selection look like the same project and skip the credential reset.
                    Const.BASE_URL = str_projectUrl;
                    Const.PROJECT_NAME = str_projectName;
                    Const.BASE_URL_NOTFY = str_projectNotfyUrl;
                    }
                }
            }

            // Clearing the flag makes the next login tap show the "select project" error.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spnrSelected = false;
            }
        });
    }

    /**
     * Returns the server URL of the project at the given index, or "" if the index is out of
     * range, because the exception is caught.
     */
    private String getProjectUrl(int position) {
        String name = "";
        try {

            String projectUrl = prjctDetailsList.get(position).getStr_axmserver_url();
            name =projectUrl;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }
    /**
     * Same lookup pattern as getProjectUrl but for the notification URL; an out-of-range index
     * gives "".
     */
    private String getProjectNotifyUrl(int position) {
        String name = "";
        try {

            String projectUrl = prjctDetailsList.get(position).getStr_axm_notfy_url();
            name =projectUrl;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Returns the project name used both for the change check in the spinner listener and for
     * Const.PROJECT_NAME; an out-of-range index gives "".
     */
    private String getProjectName(int position) {
        String name = "";
        try {

            String projectName = prjctDetailsList.get(position).getStr_axmserver_projectName();
            name =projectName;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Reads every axmserver row into the two parallel lists, then sets up the spinner and, when
     * possible, selects a project automatically.
     */
    private void getProjectDetails() {
        try {

            String table = "axmserver";
            String[] columns = new String[] {"axmserver_id", "axmserver_projectName", "axmserver_url", "axmnotfy_url"};
            String condition = null;
            String[] selectionArgs = null;
            String groupBy = null;
            String orderBy = null;
            String limit = null;

            Cursor fetchSeqCursor = DatabaseConstants.commonTableQuery(this, table, columns, condition, selectionArgs, groupBy, orderBy, limit);

            // A new list replaces prjctDetailsList, while prjctNameList is cleared in place; both
            // end with one entry per cursor row.
            prjctDetailsList = new ArrayList<>();
            prjctNameList.clear();

            for (int i = 0; i < fetchSeqCursor.getCount(); i++) {
                fetchSeqCursor.moveToPosition(i);

                ServerProjectModel newProj = new ServerProjectModel();

                int str_prjctId = fetchSeqCursor.getInt(fetchSeqCursor.getColumnIndex("axmserver_id"));
                newProj.setStr_axmserver_id(str_prjctId);

                String str_prjctName = fetchSeqCursor.getString(fetchSeqCursor.getColumnIndex("axmserver_projectName"));
                prjctNameList.add(str_prjctName);
                newProj.setStr_axmserver_projectName(str_prjctName);

                String str_prjctUrl = fetchSeqCursor.getString(fetchSeqCursor.getColumnIndex("axmserver_url"));
                newProj.setStr_axmserver_url(str_prjctUrl);

                String str_notfy_url = fetchSeqCursor.getString(fetchSeqCursor.getColumnIndex("axmnotfy_url"));
                newProj.setStr_axm_notfy_url(str_notfy_url);


                prjctDetailsList.add(newProj);
            }
            fetchSeqCursor.close();
        }catch (Exception ex) {
            ex.printStackTrace();
        }

        System.out.println("getprjctDetls:prjctNameList: "+prjctNameList.size()+" prjctDetailsList:: "+prjctDetailsList.size());

        // The spinner gets an adapter only when the table has rows or a project name was
        // remembered; otherwise it stays empty and login cannot pass the project check.
        if (prjctNameList.size() > 0 || spnrSelecteValue.length() > 0) {

            // Fallback for an empty table: the spinner shows the remembered name, but the single
            // details entry points at the demo project URL and name, and Const.PROJECT_NAME
            // becomes the demo name.
            if (prjctNameList.size() == 0 && spnrSelecteValue.length() > 0) {
                ServerProjectModel newProj = new ServerProjectModel();
                prjctNameList.add(spnrSelecteValue.trim());
                newProj.setStr_axmserver_id(1);
                newProj.setStr_axmserver_projectName(Const.DEMO_PROJECT_NEME);
                newProj.setStr_axmserver_url(Const.DEMO_URL);
                prjctDetailsList.add(newProj);
                Const.PROJECT_NAME = Const.DEMO_PROJECT_NEME;
            }

            // The adapter draws from prjctNameList, so entry order matches prjctDetailsList and
            // positions map between them.
            ArrayAdapter<String> prjctNameAdapter = new ArrayAdapter<String>(LoginActivity.this, R.layout.login_spinner_item, prjctNameList) {

                @Override
                public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
                {
                    TextView v = (TextView) super.getDropDownView(position, convertView, parent);

                    if (position == selectedItem )
                        v.setTextColor(Color.BLUE);
                    return v;
                }
            };
            prjctNameAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
            spnr_login_projectName.setAdapter(prjctNameAdapter);

            // A single project is selected at spinner index 1, the slot after the hint, so the
            // user does not need to pick it.
            if (prjctNameList.size() == 1 && prjctDetailsList.size() == 1){
                System.out.println("insideSpnerSize1");
                spnr_login_projectName.setSelection(1);
                prjctNameAdapter.notifyDataSetChanged();

            }
            // "-1" and an empty name both mean there is nothing remembered to preselect.
            if (spnrSelecteValue.length() > 0 && !spnrSelecteValue.equalsIgnoreCase("-1")) {

                // Example: with names ["A","B"] and "B" remembered, the index is 1 and the spinner
                // is set to 2; a name not in the list gives -1, so setSelection(0) falls on the
                // hint slot.
                final int defValuePos = toGetPositionForDefaultValue(prjctNameList, spnrSelecteValue.trim());
                System.out.println("getprjctDetls:defValuePos: "+defValuePos);

                // Posting to the view queue runs the selection after the adapter has been attached
                // and the spinner has been laid out.
                spnr_login_projectName.post(new Runnable() {
                    @Override
                    public void run() {
                        spnr_login_projectName.setSelection((defValuePos+1));
                        prjctNameAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }
    /**
     * Returns the first index whose entry equals defaultValue exactly (case-sensitive), or -1 when
     * there is none or the list is empty.
     */
    private int toGetPositionForDefaultValue(List<String> resultStringArray, String defaultValue) {

        int index = -1;

        for (int i=0; i < resultStringArray.size(); i++) {
            System.out.println("sepStringArray.get(i)Def :: " + resultStringArray.get(i));
            if (resultStringArray.get(i).equals(defaultValue)) {

                index = i;
                break;
            }

        }

        return index;
    }

    /**
     * Returns true only when both read and write storage are already granted; otherwise it starts
     * a request for both and returns false, since the user's answer arrives later through
     * onRequestPermissionsResult.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean checkExternalStoragePermission(Activity activity){
        boolean hasExternalStoragePermission=true;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) {
            int readStoragePermissionState = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeStoragePermissionState = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            hasExternalStoragePermission =
                    readStoragePermissionState ==PackageManager.PERMISSION_GRANTED &&
                            writeStoragePermissionState ==PackageManager.PERMISSION_GRANTED;
            if (!hasExternalStoragePermission) {
                this.requestPermissions(
                        PERMISSIONS_EXTERNAL_STORAGE,
                       REQUEST_EXTERNAL_PERMISSION_CODE
                );
            }
        }
        return hasExternalStoragePermission;
    }

    /**
     * Only PermissionUtility.REQUEST_CODE is matched; results for REQUEST_EXTERNAL_PERMISSION_CODE
     * or the 200 code in askPermissions leave the switch without any effect.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {

            case PermissionUtility.REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                return;
            }
        }
    }

    /**
     * Reads a text file from the external storage folder in 100-character chunks and, if it has
     * any content, replaces the version label with it; a missing or unreadable file is only logged
     * and the label stays as it was.
     */
    public void readVersionFromFile() {
        try {
            FileInputStream fileIn = new FileInputStream(new File(Environment
                    .getExternalStorageDirectory() + "/AxpertMobile/AxpertMobileVersion.txt"));
            InputStreamReader InputRead= new InputStreamReader(fileIn);

            char[] inputBuffer= new char[READ_BLOCK_SIZE];
            String s="";
            int charRead;

            // read returns -1 at end of file, and the greater-than-zero test stops the loop on
            // that value.
            while ((charRead=InputRead.read(inputBuffer))>0) {
                // char to string conversion
                String readstring=String.copyValueOf(inputBuffer,0,charRead);
                s +=readstring;
            }
            InputRead.close();

            System.out.println("fileString::"+s);

            if (s.length() > 0) {
                txtVw_login_version.setText(s);
            }

        } catch (Exception e) {
            System.out.println("fileStringExcep: "+e);
            e.printStackTrace();
        }
    }

        /**
         * True from API 23 (Marshmallow), the first level at which dangerous permissions must be
         * requested at runtime.
         */
        protected boolean shouldAskPermissions() {
            return (Build.VERSION.SDK_INT > 22);
        }

        /**
         * Requests the two storage permissions under code 200, which onRequestPermissionsResult
         * does not handle.
         */
        @TargetApi(23)
        protected void askPermissions() {
            String[] permissions = {
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            };
            int requestCode = 200;
            requestPermissions(permissions, requestCode);
        }


    /**
     * Checks for the preference XML file on disk, so the result is false until the spinner
     * listener has committed "ServerDetails" at least once. Const is filled from the stored values
     * only when both BASE_URL and PROJECT_NAME are ""; if either is already set, both stay
     * unchanged.
     */
    private boolean checkSharedPreference() {
        boolean isHave = false;
        File f = new File(getApplicationInfo().dataDir, "shared_prefs/ServerDetails.xml");
        if (f.exists()) {
            SharedPreferences pref = getSharedPreferences("ServerDetails", MODE_PRIVATE);
            ServerIP = pref.getString("ServerIP", null);
            ServerProjectName = pref.getString("ServerProjectName", null);

            System.out.println("server IP" + ServerIP);

            if ("".equals(Const.BASE_URL) && "".equals(Const.PROJECT_NAME)) {
                Const.BASE_URL = ServerIP;
                Const.PROJECT_NAME = ServerProjectName;
            }
            isHave = true;
        }
        return isHave;
    }


    /**
     * Broadcast receiver to get notification broadcast. Broadcast receiver will
     * be called when notification is received.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    /**
     * Fetches Firebase reg id from shared preferences and prints it
     */
    private void displayFirebaseRegId() {
        // Reads from the "ah_firebase" preferences, which are written elsewhere; this method only
        // logs the id.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        String regId = pref.getString("regId", null);

        Log.e(TAG, "Firebase reg id: " + regId);

        // A null or empty id both take the "not received yet" branch.
        if (!TextUtils.isEmpty(regId)) {
            System.out.println("Firebase Reg Id: " + regId);

        } else {
            System.out.println("Firebase Reg Id is not received yet!: " + regId);

        }
    }

    /**
     * Registers the receivers on every resume to pair with the unregister in onPause, and
     * re-applies remembered credentials in case they changed while the screen was away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("onresumecalledDefault");

        registerReceivers();

        saveLogin = loginPreferences.getBoolean("saveLogin", false);
        if (saveLogin == true) {
            username.setText(loginPreferences.getString("username", ""));
            password.setText(loginPreferences.getString("password", ""));
            saveLoginCheckBox.setChecked(true);
        }


    }

    /**
     * One receiver instance is registered under two filters, so the single unregister call in
     * onPause removes both registrations.
     */
    private void registerReceivers() {
        // register registration complete receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        // register new push message receiver
        // by doing this, the activity will be notified each time a new message
        // arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));
    }

    /**
     * Unregisters before the superclass pause so that no broadcast reaches the activity while it
     * is in the background.
     */
    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    /**
     * Making json object request
     * */

    public void makeJsonObjReq() {

        // The dialog stays up until parseJSON, the parse catch or onGetFailed hides it.
        CommonUtils.showProgressDialogMessage(pDialog, "Login Application...");

        // Raw field text is sent as typed; only the empty check in onClick trims it.
        user = username.getText().toString();
        pwd = password.getText().toString();

        AXMInOut = new AxmIo(LoginActivity.this);
        // On success the response is parsed and may lead to the dashboard; on failure a red
        // snackbar shows the server's message.
        AXMInOut.Login_ServiceCall(user, pwd,LoginActivity.this, new RetrofitResultInterface() {
            @Override
            public void onGetSuccess(String getResponse) {

                JSONObject loginResultObj = null;

                try {
                    System.out.println("loginFullResponeLogin:: "+getResponse.toString());
                    // parseJSON catches its own exceptions, so this catch mainly handles a
                    // response that is not valid JSON, such as an HTML error page.
                    loginResultObj = new JSONObject(getResponse);
                    parseJSON(loginResultObj);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    CommonUtils.hideProgressDialog(pDialog);
                    CommonUtils.showAlertToast("Login failed", LoginActivity.this, rLayout_parentLogin);
                }

            }

            @Override
            public void onGetFailed(String message, String dtlMsg) {

                // message is preferred over dtlMsg; if both are null or empty, the snackbar shows
                // empty text.
                String errorMsg = "";
                if (message != null && message.length() > 0) {
                    errorMsg = message;
                } else if (dtlMsg != null && dtlMsg.length() > 0) {
                    errorMsg = dtlMsg;
                }

                CommonUtils.hideProgressDialog(pDialog);

                // The duration of 5000 is in milliseconds, and the view is widened to full width
                // so the red bar spans the screen.
                Snackbar snackbar = Snackbar.make(rLayout_parentLogin, errorMsg, 5000);
                snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(LoginActivity.this, android.R.color.holo_red_light));
                snackbar.show();
            }
        });
    }

    /**
     * Shared by the online and offline paths. It expects a "result" array whose entries hold
     * either an "error" object or a "result" object containing "axmmenu" with a "row" array of
     * menu entries. Any missing required key throws into the outer catch, which logs, hides the
     * dialog and shows no message.
     */
    private void parseJSON(JSONObject loginJson) throws JSONException {
        try{
            CommonUtils.writeLog("Login Started");


            String ugroup, uroles;

            JSONObject jsonobjf = loginJson;
            JSONArray axparr = loginJson.getJSONArray("result");

            // Reset for each parse so that menu rows from a previous attempt do not pile up; the
            // report array collects descriptors of offline report and chart rows.
            offlineStructList.clear();
            JsonArray J_OfflineReportArray = new JsonArray();

            for (int i = 0; i < axparr.length(); i++) {

                JSONObject c = (JSONObject) axparr.get(i);

                // An error entry shows the server message and hides the dialog, but the loop
                // carries on to any later entries.
                if (c.has("error")) {
                    JSONObject errorJsonObj = c.getJSONObject("error");

                    String erroraveMsg = errorJsonObj.getString("msg");
                    String errorMsgStatus = errorJsonObj.getString("status");

                    System.out.println("errorSave: " + erroraveMsg + " : errormsg : " + errorMsgStatus);

                    CommonUtils.hideProgressDialog(pDialog);

                    Snackbar snackbar = Snackbar.make(rLayout_parentLogin, "Login failed  : " + erroraveMsg, Snackbar.LENGTH_LONG);
                    snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(LoginActivity.this, android.R.color.holo_red_light));
                    snackbar.show();


                } else {
                    // status, s (the session id), ugroup and uroles are required; getString throws
                    // if any is absent.
                    JSONObject list = c.getJSONObject("result");

                    status = list.getString("status");
                    String s = list.getString("s");
                    ugroup = list.getString("ugroup");
                    uroles = list.getString("uroles");

                    // The upper-case key takes priority over the lower-case one; if neither is
                    // present the value stays "".
                    String usernameParse = "";
                    if (list.has("USERNAME")) {
                        usernameParse = list.getString("USERNAME");
                    } else if (list.has("username")) {
                        usernameParse = list.getString("username");
                    }

                    String userReportingTo = "";
                    if (list.has("REPORTINGTO")) {
                        userReportingTo = list.getString("REPORTINGTO");
                    } else if (list.has("reportingto")) {
                        userReportingTo = list.getString("reportingto");
                    }

                    if (list.has("USERGROUP")) {
                        String userGroup = list.getString("USERGROUP");
                    } else if (list.has("usergroup")) {
                        String userGroup = list.getString("usergroup");
                    }

                    // When neither key exists, Const.EMAIL_ID keeps the value from any earlier
                    // login in this process.
                    if (list.has("EMAIL")) {
                        Const.EMAIL_ID = list.getString("EMAIL");
                    } else if (list.has("email")) {
                        Const.EMAIL_ID = list.getString("email");
                    }

                    // An empty axmmenu object goes to the "configure the project for mobile"
                    // branch instead of logging in.
                    JSONObject axmenu = list.getJSONObject("axmmenu");
                    if (axmenu.length() > 0) {
                        JSONArray secondarr = axmenu.getJSONArray("row");

                        CommonUtils.writeLog("MenuList lenth: " + secondarr.length());
                        CommonUtils.writeLog("SessionID received (" + Const.PROJECT_NAME + ")");

                        // Cleared before the rows are added; Const.MENULIST points to this same
                        // list object, so it is emptied as well.
                        menulist.clear();

                        // Inner for loop starts

                        for (int j = 0; j < secondarr.length(); j++) {

                            JSONObject d = (JSONObject) secondarr.get(j);

                            // These keys are required on every row; one missing key aborts the
                            // whole login through the outer catch.
                            axmpagehdrid = d.getString("axmpagehdrid");
                            menu_caption = d.getString("menu_caption");
                            sname = d.getString("sname");

                            struct_type = d.getString("struct_type");
                            offlinetstruct = d.getString("offlinetstruct");
                            String modifiedon = d.getString("modifiedon");
                            String html_view = d.getString("html_view");
                            String button_param = d.getString("button_param");
                            String mapview = d.getString("mapview");
                            String forcecamera = d.getString("forcecamera");
                            String pageorder = d.getString("pageorder");
                            String chart_type = d.getString("c_type");
                            String menuBar_type = d.getString("menubar_type");

                            // Optional keys default to "" when absent.
                            String geo = "";
                            if (d.has("geo")) {
                                geo = d.getString("geo");
                            }

                            String markerdata = "";
                            if (d.has("marker")) {
                                markerdata = d.getString("marker");
                            }

                            String datawithreport = "";
                            if (d.has("datawithreport")) {
                                datawithreport = d.getString("datawithreport");
                            }

                            System.out.println("logindatawithreport:: "+datawithreport+"  menu_caption:: "+menu_caption);

                            String isattach = "";
                            if (d.has("isattach")) {
                                isattach = d.getString("isattach");
                            }

                            String reportSQL = "";
                            if (d.has("report_sql")) {
                                reportSQL = d.getString("report_sql");
                            }

                            String chart_view = "";
                            if (d.has("chart_view")) {
                                chart_view = d.getString("chart_view");
                            }

                            String bottompagination = "";
                            if (d.has("bottompagination")) {
                                bottompagination = d.getString("bottompagination");
                            }

                            String islistview = "";
                            if (d.has("islistview")) {
                                islistview = d.getString("islistview");
                            }
                            System.out.println("islistview" + islistview);

                            String isExport = "";
                            if (d.has("isexport")) {
                                isExport = d.getString("isexport");
                            }

                            // A row without page_visible is treated as "F".
                            String isPageVisibe = "";
                            if (d.has("page_visible")) {
                                isPageVisibe = d.getString("page_visible");
                            } else {
                                isPageVisibe = "F";
                            }

                            // A row is offline when offlinetstruct is "t" in any case. Offline "s"
                            // rows add their sname to offlineStructList, "i" and "ch" rows add an
                            // eight-property JSON descriptor to the report array, and other
                            // offline types only set isOffline.
                            if (offlinetstruct.toLowerCase().equalsIgnoreCase("t")) {
                                isOffline = true;

                                if (struct_type.equalsIgnoreCase("s")) {
                                    offlineStructList.add(sname);
                                } else if (struct_type.equalsIgnoreCase("i") || struct_type.equalsIgnoreCase("ch")) {

                                    JsonObject JObj = new JsonObject();
                                    JObj.addProperty("sname", sname);
                                    JObj.addProperty("menu_caption", menu_caption);
                                    JObj.addProperty("struct_type", struct_type);
                                    JObj.addProperty("html_view", html_view);
                                    JObj.addProperty("button_param", button_param);
                                    JObj.addProperty("mapview", mapview);
                                    JObj.addProperty("report_sql", reportSQL);
                                    JObj.addProperty("modifiedon", modifiedon);

                                    J_OfflineReportArray.add(JObj);

                                }
                            }


                            // Every row becomes a Menumodel, offline or not; the 23 arguments are
                            // positional, so their order must match the constructor.
                            menulist.add(new Menumodel(axmpagehdrid, menu_caption, sname, struct_type, offlinetstruct, modifiedon
                                    , html_view, button_param, mapview, forcecamera, geo, pageorder, chart_view, isattach
                                    , chart_type, menuBar_type, datawithreport, markerdata, bottompagination, reportSQL, islistview, isExport, isPageVisibe));
                        }
                        ///Inner for loop ends here

                        System.out.println("loginstatus  : "+ status);

                        // Written to this activity's private preferences, not to PREFS_NAME.
                        editor = getPreferences(0).edit();
                        editor.putString("loginstatus", status);
                        editor.commit();

                        // Assigns a reference, not a copy, so any later change to menulist is also
                        // seen through Const.MENULIST.
                        Const.MENULIST = menulist;
                        Log.e("status", editor.toString());
                        Log.e("statusmenu", "" + menulist);

                        SharedPreferences.Editor prefsEditor = mPrefs.edit();
                        prefsEditor.putString("MyObject", jsonobjf.toString());
                        prefsEditor.putString("UserName", usernameParse);
                        prefsEditor.putString("UserReortingTo", userReportingTo);
                        prefsEditor.commit();

                        String luser = username.getText().toString();
                        String lpwd = password.getText().toString();

                        // Both branches store the selected project, the username and the session
                        // id, and both set BASE_PASSWORD to md5(SEED_V + md5(trimmed password)).
                        // The checked branch also saves the typed password and saveLogin=true; the
                        // unchecked branch removes any saved password.
                        if (saveLoginCheckBox.isChecked()) {
                            loginPrefsEditor = loginPreferences.edit();
                            loginPrefsEditor.putBoolean("saveLogin", true);

                            loginPrefsEditor.putString("selectedProject", spnr_login_projectName.getSelectedItem().toString());
                            loginPrefsEditor.putString("username", luser);
                            loginPrefsEditor.putString("password", lpwd);
                            loginPrefsEditor.putString("sessionId", s);
                            loginPrefsEditor.commit();

                            Const.BASE_USERNAME = luser;
                            // The same two-step hash is computed in fetchUserDetailByUserName, so
                            // the value stored in axmlogin can be matched for offline logins;
                            // trimming means leading and trailing spaces do not change the hash.
                            String pwdEncry = CommonUtils.md5(lpwd.trim());
                            String pwdSeedEncry = CommonUtils.md5(Const.SEED_V+pwdEncry);
                            Const.BASE_PASSWORD = pwdSeedEncry;

                            Const.SEESION_ID = s;

                        } else {
                            loginPrefsEditor = loginPreferences.edit();
                            loginPrefsEditor.putBoolean("saveLogin", false);

                            loginPrefsEditor.putString("selectedProject", spnr_login_projectName.getSelectedItem().toString());
                            loginPrefsEditor.putString("username", luser);
                            loginPrefsEditor.remove("password");
                            loginPrefsEditor.putString("sessionId", s);
                            loginPrefsEditor.commit();

                            Const.BASE_USERNAME = luser;
                            String pwdEncry = CommonUtils.md5(lpwd.trim());
                            Const.BASE_PASSWORD = CommonUtils.md5(Const.SEED_V+pwdEncry);
                            Const.SEESION_ID = s;
                        }

                        // The file exists once a project has been selected. The old receiver is
                        // unregistered and a new one is registered that no longer shows a toast
                        // for push messages; onPause later unregisters this new instance.
                        if (checkSharedPreference()) {

                            /* call broadcast receivr here */
                            LocalBroadcastManager.getInstance(LoginActivity.this).unregisterReceiver(mRegistrationBroadcastReceiver);
                            mRegistrationBroadcastReceiver = new BroadcastReceiver() {
                                @Override
                                public void onReceive(Context context, Intent intent) {
                                    // checking for type intent filter
                                    if (intent.getAction().equals("registrationComplete")) {
                                        // now subscribe to `global` topic to receive app wide
                                        // notifications
                                        FirebaseMessaging.getInstance().subscribeToTopic(Const.TOPIC_GLOBAL);

                                        displayFirebaseRegId();

                                    } else if (intent.getAction().equals("pushNotification")) {
                                        // new push notification is received
                                        String message = intent.getStringExtra("message");
                                    }
                                }
                            };
                            registerReceivers();
                        }

                        // getToken can return null if the device has not yet received a token; the
                        // null is passed on to the device registration call.
                        String str_firebaseId = FirebaseInstanceId.getInstance().getToken();
                        String str_imei_no = CommonUtils.getDeviceIMEI(LoginActivity.this);

                        System.out.println("FirebaseId login : " + str_firebaseId + "  ::str_imei_no::" + str_imei_no);


                        // The first sync runs only when the database reports it has not run and at
                        // least one offline row was seen; isFirstTimeCalled becomes true only if
                        // ProcessFirstTimeSync returns true.
                        boolean isFirstTimeCalled = false;
                        AXMControl axmControl = new AXMControl(LoginActivity.this);
                         if (DatabaseConstants.isFirstTimeSyncCompleted(this) == false && isOffline == true) {

                            if (axmControl.ProcessFirstTimeSync(this, offlineStructList, J_OfflineReportArray, pDialog, rLayout_parentLogin)) {
                                isFirstTimeCalled = true;
                            }
                        }
                        System.out.println("processfirsttimesyncvalueslogin"+offlineStructList.size());
                        // Passing isFirstTimeCalled lets insertToLoginTable skip the struct-table
                        // call when the first sync has already been started.
                        insertToLoginTable(loginJson.toString(), offlineStructList, isFirstTimeCalled);


                        if (NetworkUtils.isNetworkAvailable(LoginActivity.this)) {
                            if (Const.BASE_URL_NOTFY == null || Const.BASE_URL_NOTFY.length( )<8) {
                                Const.BASE_URL_NOTFY = Const.BASE_URL;
                            }

                            AxmIo AXMInjOut = new AxmIo(LoginActivity.this);
                            // Both callbacks do nothing, so the registration result does not
                            // affect login.
                            AXMInjOut.setMobileUserServiceCall(str_imei_no, str_firebaseId, LoginActivity.this, new RetrofitResultInterface() {
                                @Override
                                public void onGetSuccess(String getResponse) {
                                }

                                @Override
                                public void onGetFailed(String message, String bodyMessage) {
                                }
                            });
                        }



                        // The dashboard opens 2000 ms later. The credential fields are cleared,
                        // the status and menu list are passed as extras, and this activity
                        // finishes so that back does not return to login.
                        new Handler().postDelayed(new Runnable() {

                            // Using handler with postDelayed called runnable run method

                            @Override
                            public void run() {

                                CommonUtils.writeLog("Start Dashboard Intent");
                                System.out.println("AllvaluesFinal:fieldArrayList:: time");

                                username.setText("");
                                password.setText("");

                                Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
                                intent.putExtra("message", status);
                                intent.putExtra("menulist", menulist);
                                startActivity(intent);

                                CommonUtils.hideProgressDialog(pDialog);

                                LoginActivity.this.finish();

                            }
                        }, 2000);


                    } else {

                        // Reached when axmmenu is an empty object: the user stays on the login
                        // screen with a message.
                        CommonUtils.hideProgressDialog(pDialog);
                        CommonUtils.showAlertToast("Please configure the project for mobile ! ", LoginActivity.this, rLayout_parentLogin);
                    }

                }
            }

        // Logged even when the result held only error entries.
        CommonUtils.writeLog("Login Ended");

        } catch (Exception ex){
            ex.printStackTrace();
            CommonUtils.writeLog("Login error: " + ex.getMessage());
            CommonUtils.hideProgressDialog(pDialog);
        }
    }

    /**
     * Upserts the axmlogin row keyed by username and project: it updates first and inserts only
     * when no row matched. On that first insert, if there are offline menus and the first-time
     * sync was not started, it fetches the offline struct tables.
     */
    private void insertToLoginTable(String loginResult, ArrayList<String> pOfflineStructList, boolean isFirstTime) {

        System.out.println("isfirsttimesyncvalues"+isFirstTime);
        System.out.println("projectNameLogin:: "+Const.PROJECT_NAME);

        ContentValues loginValues = new ContentValues();
        // Stores the hashed password from Const.BASE_PASSWORD, which is what
        // fetchUserDetailByUserName compares against.
        loginValues.put("username", Const.BASE_USERNAME);
        loginValues.put("password", Const.BASE_PASSWORD);
        loginValues.put("updatedon", CommonUtils.getCurrentDateTime());
        loginValues.put("loginresult", loginResult);
        loginValues.put("project", Const.PROJECT_NAME);

        // quotes are doubled so user input cannot break out of the SQL literal
        String condition = "username = '" + String.valueOf(Const.BASE_USERNAME).replace("'", "''") + "' and project = '" + String.valueOf(Const.PROJECT_NAME).replace("'", "''") + "'";
        // A result of zero or less means no row matched or the update failed; either way an insert
        // is tried.
        int affectedRow = DatabaseConstants.updateDataToSqlite(this, "axmlogin", loginValues, condition);
        if (affectedRow <= 0) {
            long insertedLoginValue = DatabaseConstants.insertDataToSqlite(this, "axmlogin", loginValues);

            System.out.println("insertedLoginValue::: " + insertedLoginValue);

            // Example: a user's first login on a project with offline menus, where
            // ProcessFirstTimeSync returned false, gets the struct-table call; later logins only
            // update the row.
            if (insertedLoginValue > 0 && isFirstTime == false && isOffline == true) {

                System.out.println("insertedLoginValue:::isFirstTime " + insertedLoginValue);
                AXMControl axmControlLogin = new AXMControl(this);
                axmControlLogin.structTableCall(this, pOfflineStructList, pDialog, rLayout_parentLogin);

            }
        }
    }

    /**
     * Checks are made in order: project, username, password, then network. Without a network, the
     * cached result for the same user, password and project is replayed through parseJSON. With a
     * network, the remote login is called only when both Const.BASE_URL and Const.PROJECT_NAME are
     * non-empty; otherwise the tap does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginbutton:

                CommonUtils.hideSoftKeyboard(this);

                String usernames = username.getText().toString();
                String passwords = password.getText().toString();
                String projectName = String.valueOf(spnr_login_projectName.getSelectedItem());

                System.out.println("loginbuttonClick:; "+spnrSelected);
                if (!spnrSelected) {
                    spnr_login_projectName.setEnableErrorLabel(true);
                    spnr_login_projectName.setError("Please select project name");
                } else if (username.getText().toString().trim().length() == 0) {
                    username.setError("Username is not entered");
                    username.requestFocus();
                } else if (password.getText().toString().trim().length() == 0) {
                    password.setError("Password is not entered");
                    password.requestFocus();
                } else if (!NetworkUtils.isNetworkAvailable(LoginActivity.this)) {

                    // The offline path: no network, so credentials are checked against rows saved
                    // by earlier online logins.
                    CommonUtils.showProgressDialogMessage(pDialog, "Login Application...");

                    Cursor loginCursor = fetchUserDetailByUserName(usernames, passwords);

                    if (loginCursor.getCount() > 0) {

                        // Each matching row is parsed in turn; with one row per user and project,
                        // as insertToLoginTable keeps it, this runs once.
                        for (int i = 0; i < loginCursor.getCount(); i++) {

                            loginCursor.moveToPosition(i);

                            String loginResult = loginCursor.getString(loginCursor.getColumnIndex("loginresult"));

                            JSONObject loginResultObj = null;

                            try {

                                System.out.println("loginFullResponeLoginOFFLINE:: "+loginResult.toString());
                                loginResultObj = new JSONObject(loginResult);
                                parseJSON(loginResultObj);

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }else {
                        // No cached login matches this user, password and project, so the user is
                        // told that connectivity is needed.
                        if (pDialog!= null && pDialog.isShowing()) {
                            CommonUtils.hideProgressDialog(pDialog);
                        }
                        CommonUtils.netConnectivityFailed(this);
                    }
                    loginCursor.close();


                } else {

                    String concaattString = Const.BASE_URL + "  :Name:" + Const.PROJECT_NAME;
                    System.out.println("concaattString:: " + concaattString);

                    // Both values come from the spinner listener or checkSharedPreference; if
                    // either is empty the tap shows nothing and no dialog appears.
                    if (Const.BASE_URL.length() > 0 && Const.PROJECT_NAME.length() > 0) {
                        makeJsonObjReq();
                    }

                }
                break;

            // Opens server configuration and finishes this screen, so it is rebuilt with fresh
            // project data on return.
            case R.id.imgvw_login_setting:
               Intent stngsIntent = new Intent(this, ServerConfigActivity.class);
                startActivity(stngsIntent);
                finish();
                break;

            default:
                break;

        }
    }

    /**
     * Hashes the password the same way parseJSON does and queries axmlogin by username, hash and
     * Const.PROJECT_NAME using bound arguments. The caller must close the returned cursor; a login
     * cached under another project does not match.
     */
    private Cursor fetchUserDetailByUserName(String usernames, String password) {
        String pwdEncry = CommonUtils.md5(password.trim());
        String pwdSeedEncry = CommonUtils.md5(Const.SEED_V+pwdEncry);

        String table = "axmlogin";
        String[] columns = new String[] {
                "username",
                "password",
                "loginresult"
        };
        String selection = "username =? AND password =?AND project =?";
        String[] selectionArgs = new String[] { usernames, pwdSeedEncry, Const.PROJECT_NAME };
        String groupBy = null;
        String orderBy = null;
        String limit = null;

        Cursor fetchLoginCursor = DatabaseConstants.commonTableQuery(this, table, columns, selection, selectionArgs, groupBy, orderBy, limit);

        System.out.println("fetchLoginCursor :: " + fetchLoginCursor.getCount());

        return fetchLoginCursor;
    }
}
