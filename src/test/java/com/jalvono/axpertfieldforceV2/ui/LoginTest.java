/*
 * Checks the login screen from the user's side. An online login opens the dashboard, stores the
 * server's session id and registers the push token. Remember-me refills the form after a relaunch,
 * and empty or wrong credentials are refused. Offline, login falls back to the login and menu
 * cached for the project, and back asks before leaving the app. tapLogin fills and taps without
 * waiting, so each test waits itself for the outcome.
 */
package com.jalvono.axpertfieldforceV2.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.ServerTest;
import com.jalvono.axpertfieldforceV2.TestSupport;
import com.jalvono.axpertfieldforceV2.utils.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in online, log in offline, exit, push token registration. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {

    /**
     * Fills both fields and taps login; any result arrives later, so callers wait for errors,
     * dialogs or finishing.
     */
    private void tapLogin(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.editTextEmail)).setText(user);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(R.id.loginbutton).performClick();
    }


    @Test
    public void onlineLoginOpensTheDashboardAndRegistersThePushToken() throws Exception {
        Activity dashboard = TestSupport.logIn(TestSupport.loginScreen(server), "john", "john123");
        assertTrue(dashboard instanceof DashboardActivity);
        // Const.SEESION_ID must hold the session the server recorded for this user.
        assertEquals(server.value("select s from axp_sessions where username = 'john'"), Const.SEESION_ID);
        assertTrue(Const.MENULIST.size() > 0);

        // the token service the messaging stand-in starts keeps the token; setMobileUser sent it at login
        TestSupport.runStartedServices(dashboard);
        // The token is read once, before the wait; if it is null here, the wait below cannot
        // succeed.
        String token = dashboard.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", null);
        TestSupport.waitFor(() -> token != null && token.equals(server.value("select token from axp_devices where user_id = 'john'")));
    }

    @Test
    public void rememberMeRefillsTheLoginAfterARelaunch() throws Exception {
        LoginActivity login = TestSupport.loginScreen(server);
        ((android.widget.CheckBox) login.findViewById(R.id.saveLoginCheckBox)).setChecked(true);
        TestSupport.logIn(login, "mary", "mary123");
        // resetApp and launch rebuild the app, so the refilled values can only come from what
        // remember-me stored.
        TestSupport.resetApp();
        LoginActivity relaunched = TestSupport.launch();
        assertEquals("mary", ((EditText) relaunched.findViewById(R.id.editTextEmail)).getText().toString());
        assertEquals("mary123", ((EditText) relaunched.findViewById(R.id.editTextPassword)).getText().toString());
        assertTrue(((android.widget.CheckBox) relaunched.findViewById(R.id.saveLoginCheckBox)).isChecked());
    }

    @Test
    public void loginIsRefusedWithEmptyFieldsOrAWrongPassword() throws Exception {
        LoginActivity login = TestSupport.loginScreen(server);
        tapLogin(login, "", "john123");
        assertEquals("Username is not entered", ((EditText) login.findViewById(R.id.editTextEmail)).getError().toString());
        tapLogin(login, "john", "");
        assertEquals("Password is not entered", ((EditText) login.findViewById(R.id.editTextPassword)).getError().toString());
        // Neither empty-field attempt reached the server: no session row exists.
        assertNull(server.value("select s from axp_sessions"));

        tapLogin(login, "john", "wrong");
        TestSupport.waitFor(() -> TestSupport.texts(login.getWindow().getDecorView()).toString().contains("Invalid username or password"));
        // After the server refuses the password the login screen stays open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void offlineLoginUsesTheCachedLoginOfTheProject() throws Exception {
        // An online login first leaves a cached login and cached tiles for the offline attempt.
        Activity online = TestSupport.logIn(TestSupport.loginScreen(server), "john", "john123");
        // the dashboard has cached its tiles, as it does on each online start
        TestSupport.waitFor(() -> ((android.widget.GridView) online.findViewById(R.id.listView1)).getAdapter() != null);
        TestSupport.resetApp();
        TestSupport.network(false);
        LoginActivity login = TestSupport.launch();

        tapLogin(login, "john", "wrong");
        // Gives the offline attempt 3000 ms to respond.
        TestSupport.pass(3000);
        assertFalse(login.isFinishing());
        boolean alerted = false;
        // Every shown dialog is searched, not only the latest, because the alert need not be the
        // last one shown.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs())
            alerted |= TestSupport.texts(dialog.getWindow().getDecorView()).contains("No Internet Connection");
        assertTrue(alerted);

        tapLogin(login, "john", "john123");
        // Offline, the correct password matches the cached login and the screen finishes.
        TestSupport.waitFor(login::isFinishing);
        assertTrue(TestSupport.next(login) instanceof DashboardActivity);
        // The menu list is filled from the cache even though the network is off.
        assertTrue(Const.MENULIST.size() > 0);
    }

    @Test
    public void theDashboardOpensOfflineWhenTheNetworkDropsBeforeItsMenuIsCached() throws Exception {
        LoginActivity login = TestSupport.loginScreen(server);
        tapLogin(login, "john", "john123");
        TestSupport.waitFor(login::isFinishing);
        // The network drops after login finished but before the dashboard reads its menu, and the
        // dashboard must still open.
        TestSupport.network(false);
        assertTrue(TestSupport.next(login) instanceof DashboardActivity);
    }

    @Test
    public void backOnLoginAsksAndLeavesTheApp() throws Exception {
        LoginActivity login = TestSupport.loginScreen(server);
        login.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains("Do you want to exit?"));
        // The positive button accepts the exit.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.pass(100);
        Intent home = shadowOf(login).getNextStartedActivity();
        // Started intents are skipped until one carries categories; that intent must be the home
        // intent.
        while (home.getCategories() == null)
            home = shadowOf(login).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // Besides sending the user home, the login screen finishes.
        assertTrue(login.isFinishing());
    }
}
