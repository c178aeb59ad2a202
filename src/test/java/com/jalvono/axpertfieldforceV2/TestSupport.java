package com.jalvono.axpertfieldforceV2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.jalvono.axpertfieldforceV2.dal.DataAccessLayer;
import com.jalvono.axpertfieldforceV2.services.AxpertMessagingService;
import com.jalvono.axpertfieldforceV2.services.NotifyIntentService;
import com.jalvono.axpertfieldforceV2.ui.SplashActivity;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.Network.RetroFitClient;
import com.jalvono.axpertfieldforceV2.utils.PermissionUtility;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import server.AxpertServer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would under Robolectric: clears the process-wide state that
 * Robolectric does not reset between tests, lets time pass on the main thread while server
 * answers arrive, follows the screens an Activity starts and reads what a screen shows.
 */
public class TestSupport {
    public static void resetDatabase() throws Exception {
        clear(DataAccessLayer.DatabaseHelper.class, "sInstance");
    }

    /** Drops the instance a class keeps in a static field. */
    private static void clear(Class<?> type, String field) throws Exception {
        Field instance = type.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A new process on a device with an id: no database helper, no session, no Retrofit clients. */
    public static void resetApp() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        resetDatabase();
        // a snackbar an earlier test left showing would keep the new ones queued behind it
        clear(Class.forName("android.support.design.widget.SnackbarManager"), "sSnackbarManager");
        RetroFitClient.resetRetrofitInstance();
        Const.BASE_URL = "";
        Const.BASE_URL_NOTFY = "";
        Const.PROJECT_NAME = "";
        Const.BASE_USERNAME = "";
        Const.BASE_PASSWORD = "";
        Const.SEESION_ID = "";
        Const.MENULIST = new ArrayList<>();
        Const.hasNetworkAlertShown = false;
    }

    /** Runs the main thread for the given time, as delayed tasks come due. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main thread until the condition holds, waiting for server answers (20 s at most); the
     * main thread's clock moves on with the real one.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            pass(50);
            if (condition.call())
                return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting");
    }

    /** The dashboard shows its tiles: its menu has come from the server, and it goes on offline only after that. */
    public static boolean tilesShown(Activity dashboard) {
        return ((android.widget.GridView) dashboard.findViewById(R.id.listView1)).getAdapter() != null;
    }

    /** The next screen the Activity started, created and resumed; null if it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // a permission request is answered by the system, not a screen of the app
        while (intent != null && intent.getComponent() == null)
            intent = shadowOf(from).getNextStartedActivity();
        if (intent == null)
            return null;
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The splash screen's permission request is answered "allow"; the screen it then opens. */
    public static <T extends Activity> T grantPermissionsAndNext(Activity splash) throws Exception {
        pass(2000);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        int[] granted = new int[permissions.length];
        splash.onRequestPermissionsResult(PermissionUtility.REQUEST_CODE, permissions, granted);
        return next(splash);
    }

    /** Fills the server setup screen's fields and saves them. */
    public static void addServer(Activity config, String url, String project) {
        ((EditText) config.findViewById(R.id.edtTxt_server_url)).setText(url);
        ((EditText) config.findViewById(R.id.edtTxt_server_project)).setText(project);
        config.findViewById(R.id.btn_server_save).performClick();
    }

    /** Types the user and password on the login screen, taps Login and waits for the screen it opens. */
    public static <T extends Activity> T logIn(Activity login, String user, String password) throws Exception {
        ((EditText) login.findViewById(R.id.editTextEmail)).setText(user);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(R.id.loginbutton).performClick();
        waitFor(login::isFinishing);
        return next(login);
    }

    /**
     * From the launcher, as a new user: allow the permissions, add the server, log in; the dashboard
     * it opens.
     */
    public static <T extends Activity> T startToDashboard(AxpertServer server, String user, String password) throws Exception {
        return logIn(loginScreen(server), user, password);
    }

    /** The app started from the launcher, its permissions allowed: the screen the splash screen opens. */
    public static <T extends Activity> T launch() throws Exception {
        return grantPermissionsAndNext(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** From the launcher, as a new user: allow the permissions, add the server; the login screen it opens. */
    public static <T extends Activity> T loginScreen(AxpertServer server) throws Exception {
        return loginScreen(server, "");
    }

    /** As loginScreen(server), with the project's notify URL entered in the server setup. */
    public static <T extends Activity> T loginScreen(AxpertServer server, String notifyUrl) throws Exception {
        Activity welcome = launch();
        welcome.findViewById(R.id.btn_welcome_start).performClick();
        Activity config = next(welcome);
        ((EditText) config.findViewById(R.id.edtTxt_server_notify_url)).setText(notifyUrl);
        addServer(config, "http://127.0.0.1:" + server.getPort() + "/axpert", "fieldforce");
        config.findViewById(R.id.btn_server_done).performClick();
        return next(config);
    }

    /** Runs the services the app (or a stand-in acting as the system) has started, as the system would. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices(android.content.Context context) throws Exception {
        for (Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); intent != null;
             intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            Class<android.app.Service> service = (Class<android.app.Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(service, intent).create().startCommand(0, 1);
        }
    }

    /** Every text the screen shows, in view order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }

    /**
     * The push the notify server sends for its notification row: the data keys that
     * AxpertMessagingService reads, for the project this server serves.
     */
    public static Intent push(AxpertServer server, String notifyId) throws Exception {
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        String[][] keys = {{"user_id", "user_id"}, {"title", "title"}, {"message", "message"}, {"icon", "icon_url"},
                {"image", "image_url"}, {"actions", "actions"}, {"timestamp", "formatdatetime(createdon, 'yyyy-MM-dd HH:mm:ss')"}};
        for (String[] key : keys)
            push.putExtra(key[0], server.value("select " + key[1] + " from axp_notifications where notify_id = ?", notifyId));
        push.putExtra("notify_id", notifyId);
        return push.putExtra("project_id", server.value("select name from axp_project"));
    }

    /** Delivers the push as Firebase would: the app's messaging service, then the tray service it starts. */
    public static void deliver(Intent push) {
        Robolectric.buildService(AxpertMessagingService.class, push).create().startCommand(0, 1);
        Intent tray = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(NotifyIntentService.class, tray).create().handleIntent();
    }

    /** The first value a query on the app's local database gives (null when it gives no row). */
    public static String localValue(String sql, String... args) {
        try (android.database.Cursor cursor = DataAccessLayer.DatabaseHelper.getInstance(RuntimeEnvironment.getApplication())
                .getReadableDatabase().rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** The device loses (false) or regains (true) its network. */
    public static void network(boolean on) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(on ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED) : null);
    }
}
