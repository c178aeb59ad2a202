/*
 * Drives the logged-in dashboard against the test server that ServerTest provides. It checks that
 * the tile grid and the locally cached menu icons match the server's tables, and that the floating
 * toolbar's forms popup opens the chosen form. It also checks that confirming logout leads to
 * login, or to first run once no server row is left, and that settings export the local database
 * file to external storage and import it back. setUp builds a fresh dashboard before each test, so
 * every test starts from a completed login.
 */
package com.jalvono.axpertfieldforceV2.ui;

import android.app.Activity;
import android.database.Cursor;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.ListView;

import com.github.rubensousa.floatingtoolbar.FloatingToolbar;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.ServerTest;
import com.jalvono.axpertfieldforceV2.TestSupport;
import com.jalvono.axpertfieldforceV2.dal.DatabaseConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dashboard home, quick-open, settings, log out. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends ServerTest {
    private DashboardActivity dashboard;

    /**
     * Logs in through the real login screens, then gives the dashboard's startup work 1000 ms
     * before any view is inspected.
     */
    @Before
    public void setUp() throws Exception {
        dashboard = TestSupport.startToDashboard(server, "john", "john123");
        TestSupport.pass(1000);
    }

    /**
     * Counts the rows of a local table by querying it with no columns, selection or ordering; the
     * cursor is closed before returning so no cursor stays open across tests.
     */
    private int localCount(String table) {
        Cursor cursor = DatabaseConstants.commonTableQuery(dashboard, table, null, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void homeShowsTheServersTilesWithTheirIcons() throws Exception {
        GridView grid = (GridView) dashboard.findViewById(R.id.listView1);
        // The grid's adapter is set only after the tiles load, so counting before this wait could
        // fail on a null adapter.
        TestSupport.waitFor(() -> grid.getAdapter() != null);
        // The expected count is read from the server, so the assertion follows whatever tiles the
        // seed data defines.
        assertEquals(Integer.parseInt(server.value("select count(*) from axp_dashtiles")), grid.getAdapter().getCount());
        assertTrue(TestSupport.texts(grid).contains(server.value("select menu_cap from axp_dashtiles where menu_sname = 'custlist'")));
        // The icons are cached locally in trn_menu_icons, one local row for each server icon row.
        assertEquals(Integer.parseInt(server.value("select count(*) from axp_menuicons")), localCount("trn_menu_icons"));
    }

    @Test
    public void floatingToolbarOpensAFormFromTheFormsOfTheMenu() throws Exception {
        // The fab reveals the floating toolbar, whose first child opens a popup holding the list
        // of forms.
        dashboard.findViewById(R.id.fab).performClick();
        FloatingToolbar toolbar = (FloatingToolbar) dashboard.findViewById(R.id.floatingToolbar);
        toolbar.getChildAt(0).performClick();
        ListView forms = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tsructlist);
        // Only structures of type 's' with page_visible 'T' on the server should be listed.
        assertEquals(Integer.parseInt(server.value("select count(*) from axp_pages where struct_type = 's' and page_visible = 'T'")),
                forms.getAdapter().getCount());
        // The search has no upper bound, so "Sales order" must be present in the list.
        int salesOrder = 0;
        while (!"Sales order".equals(forms.getAdapter().getItem(salesOrder)))
            salesOrder++;
        forms.performItemClick(forms.getAdapter().getView(salesOrder, null, forms), salesOrder, salesOrder);
        // The item click must start the form screen for structName "salesord", not just close the
        // popup.
        Activity form = TestSupport.next(dashboard);
        assertTrue(form instanceof FormActivity);
        assertEquals("salesord", form.getIntent().getStringExtra("structName"));
    }

    /**
     * Back press shows the logout confirmation and the positive button accepts it; the activity
     * started afterwards is returned so callers can check where logout routes.
     */
    private Activity confirmLogout() throws Exception {
        dashboard.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains("Do you want to logout ?"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.pass(100);
        return TestSupport.next(dashboard);
    }

    @Test
    public void logOutGoesToLoginOrToFirstRunWhenNoServerIsLeft() throws Exception {
        assertTrue(confirmLogout() instanceof LoginActivity);
        // With every axmserver row deleted, the same logout must route to first-run setup instead
        // of login.
        DatabaseConstants.deleteDataToSqlite(dashboard, "axmserver", null);
        assertTrue(confirmLogout() instanceof FirstTimeActivity);
    }

    @Test
    public void settingsExportsTheDatabaseAndImportsItBack() throws Exception {
        NavigationView drawer = (NavigationView) dashboard.findViewById(R.id.nav_view);
        dashboard.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_Settings));
        SettingsActivity settings = TestSupport.next(dashboard);
        settings.findViewById(R.id.btn_settings_export).performClick();
        // Exactly one file is expected here, so the export directory must start empty for this
        // test.
        File[] exported = new File(Environment.getExternalStorageDirectory(), "Axpert/ExportedDB").listFiles();
        assertEquals(1, exported.length);
        // Equal byte length with the live database file shows the whole file was copied.
        assertEquals(dashboard.getDatabasePath(DatabaseConstants.DATABASE_NAME).length(), exported[0].length());

        File importDir = new File(Environment.getExternalStorageDirectory(), "Axpert/ImportDB");
        importDir.mkdirs();
        // Moving the export into Axpert/ImportDB places it where the import button reads it, under
        // the database's own name.
        assertTrue(exported[0].renameTo(new File(importDir, DatabaseConstants.DATABASE_NAME)));
        // Emptying axmlogin means the single row counted afterwards can only come from the
        // imported copy.
        DatabaseConstants.deleteDataToSqlite(dashboard, "axmlogin", null);
        // The import asks for confirmation; this test proceeds with the dialog's negative button
        // and then waits 100 ms.
        settings.findViewById(R.id.btn_settings_import).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.pass(100);
        assertEquals(1, localCount("axmlogin"));
    }
}
