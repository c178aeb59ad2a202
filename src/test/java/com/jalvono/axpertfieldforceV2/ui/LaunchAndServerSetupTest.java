/*
 * Covers where each launch leads and how server rows are kept. A first launch goes through the
 * welcome screen and server setup to login, and a later launch goes straight to login. The splash
 * asks again while any permission is denied. Server rows in the local axmserver table are added,
 * edited, kept free of duplicates and removed. Removing a project must leave the notify client on
 * the project the user logs in to. Every row assertion compares against servers(), which renders
 * the table as "project@url;" in id order.
 */
package com.jalvono.axpertfieldforceV2.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.ServerTest;
import com.jalvono.axpertfieldforceV2.TestSupport;
import com.jalvono.axpertfieldforceV2.dal.DatabaseConstants;
import com.jalvono.axpertfieldforceV2.utils.PermissionUtility;
import com.jalvono.axpertfieldforceV2.utils.Network.RetroFitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch and route, welcome, server setup. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndServerSetupTest extends ServerTest {

    private String servers() {
        Cursor cursor = DatabaseConstants.commonTableQuery(org.robolectric.RuntimeEnvironment.getApplication(), "axmserver",
                new String[]{"axmserver_projectName", "axmserver_url"}, null, null, null, "axmserver_id", null);
        StringBuilder rows = new StringBuilder();
        while (cursor.moveToNext())
            rows.append(cursor.getString(0)).append('@').append(cursor.getString(1)).append(';');
        cursor.close();
        return rows.toString();
    }

    @Test
    public void firstLaunchLeadsThroughServerSetupToLoginAndTheNextLaunchToLogin() throws Exception {
        // With no server configured, the launch must land on the welcome screen.
        Activity welcome = TestSupport.launch();
        assertTrue(welcome instanceof WelcomeScreenActivity);

        welcome.findViewById(R.id.btn_welcome_start).performClick();
        Activity config = TestSupport.next(welcome);
        // The URL is entered with a trailing "/", which the assertion below expects to be dropped.
        TestSupport.addServer(config, "http://127.0.0.1:" + server.getPort() + "/axpert/", "fieldforce");
        config.findViewById(R.id.btn_server_done).performClick();
        assertTrue(TestSupport.next(config) instanceof LoginActivity);
        // the trailing "/" is dropped: the Retrofit client adds it
        assertEquals("fieldforce@http://127.0.0.1:" + server.getPort() + "/axpert;", servers());

        // Now that a server row exists, a new launch skips welcome and setup.
        Activity again = TestSupport.launch();
        assertTrue(again instanceof LoginActivity);
    }

    @Test
    public void theSplashAsksAgainUntilEveryPermissionIsAllowed() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Object lastRequest = null;
        // Two rounds deny the permission at index 0 and then at index 4, so at least five
        // permissions must be requested.
        for (int denied : new int[]{0, 4}) {
            // Gives the splash 2000 ms to issue its permission request.
            TestSupport.pass(2000);
            // The argument list is evaluated left to right, so the previous request is compared
            // with the new one: each denial must produce a fresh request.
            assertNotSame(lastRequest, lastRequest = shadowOf(splash).getLastRequestedPermission());
            String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
            int[] results = new int[asked.length];
            // New int arrays are zero-filled and PERMISSION_GRANTED is 0, so only the chosen entry
            // is denied.
            results[denied] = PackageManager.PERMISSION_DENIED;
            splash.onRequestPermissionsResult(PermissionUtility.REQUEST_CODE, asked, results);
            // While any permission is denied, no next screen may start.
            assertNull(TestSupport.next(splash));
        }
        assertTrue(TestSupport.grantPermissionsAndNext(splash) instanceof WelcomeScreenActivity);
    }

    @Test
    public void serverRowsAreAddedEditedAndRemoved() throws Exception {
        ServerConfigActivity config = Robolectric.buildActivity(ServerConfigActivity.class).setup().get();
        TestSupport.addServer(config, "http://127.0.0.1:1/a", "fieldforce");
        // Adding the same URL and project a second time leaves a single row.
        TestSupport.addServer(config, "http://127.0.0.1:1/a", "fieldforce");
        TestSupport.addServer(config, "http://127.0.0.1:2/b", "other");
        assertEquals("fieldforce@http://127.0.0.1:1/a;other@http://127.0.0.1:2/b;", servers());

        ListView list = (ListView) config.findViewById(R.id.lstVw_server_config);
        // Tapping row 0 loads it into the edit fields, so the following addServer changes that row
        // in place and it keeps its first position.
        list.performItemClick(null, 0, 0);
        assertEquals("http://127.0.0.1:1/a", ((EditText) config.findViewById(R.id.edtTxt_server_url)).getText().toString());
        String url = "http://127.0.0.1:" + server.getPort() + "/a";
        TestSupport.addServer(config, url, "fieldforce");
        assertEquals("fieldforce@" + url + ";other@http://127.0.0.1:2/b;", servers());

        // removing it unregisters the device from the project's notify server (here the same server)
        config.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit().putString("username", "john").commit();
        server.value("insert into axp_devices values ('john', 'device-1', 'token', current_timestamp)");
        list.performItemClick(null, 0, 0);
        config.findViewById(R.id.btn_server_remove).performClick();
        assertEquals("other@http://127.0.0.1:2/b;", servers());
        // Unregistering is asynchronous, so the test waits for the device row to disappear.
        TestSupport.waitFor(() -> server.value("select count(*) from axp_devices").equals("0"));
    }

    @Test
    public void editingARowIntoAnotherListedRowKeepsBothRows() throws Exception {
        ServerConfigActivity config = Robolectric.buildActivity(ServerConfigActivity.class).setup().get();
        TestSupport.addServer(config, "http://127.0.0.1:1/a", "fieldforce");
        TestSupport.addServer(config, "http://127.0.0.1:2/b", "other");
        ((ListView) config.findViewById(R.id.lstVw_server_config)).performItemClick(null, 0, 0);
        TestSupport.addServer(config, "http://127.0.0.1:2/b", "other");
        assertEquals("fieldforce@http://127.0.0.1:1/a;other@http://127.0.0.1:2/b;", servers());
        // The edit is refused with this toast, and both rows keep their values.
        assertEquals("This server and project are already listed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removingAProjectLeavesTheNotifyClientOnTheProjectLoggedInTo() throws Exception {
        LoginActivity login = TestSupport.loginScreen(server);
        login.findViewById(R.id.imgvw_login_setting).performClick();
        Activity config = TestSupport.next(login);
        String url = "http://127.0.0.1:" + server.getPort() + "/axpert";
        ((EditText) config.findViewById(R.id.edtTxt_server_notify_url)).setText(url + "/yard-notify");
        TestSupport.addServer(config, url, "yard-east");
        ((ListView) config.findViewById(R.id.lstVw_server_config)).performItemClick(null, 1, 1);
        config.findViewById(R.id.btn_server_remove).performClick();
        config.findViewById(R.id.btn_server_done).performClick();

        Activity dashboard = TestSupport.logIn(TestSupport.next(config), "john", "john123");
        TestSupport.runStartedServices(dashboard);
        TestSupport.waitFor(() -> server.value("select token from axp_devices where user_id = 'john'") != null);
        // After login the node client's base URL is the project URL plus "/", not the removed
        // project's notify URL.
        assertEquals(url + "/", RetroFitClient.getNodeClient().baseUrl().toString());
    }
}
