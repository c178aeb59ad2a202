/*
 * Exercises the app's sync paths end to end against the test server: the first-time sync at login,
 * a slow server, inbound, outbound, update offline data, purge and the master-table sync. Most
 * tests start from synced(), change rows through server.value, then trigger a sync from the
 * dashboard drawer. drawer() blocks until that sync's progress dialog closes. Results are checked
 * on both sides: TestSupport.localValue queries the device database and server.value queries the
 * server's.
 */
package com.jalvono.axpertfieldforceV2.ui;

import android.app.Dialog;
import android.content.ContentValues;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvono.axpertfieldforceV2.Controller.AXMControl;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.ServerTest;
import com.jalvono.axpertfieldforceV2.TestSupport;
import com.jalvono.axpertfieldforceV2.dal.DatabaseConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** First-time sync, inbound, outbound, update offline data, purge. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest extends ServerTest {

    /** Logs in as john and waits for the first-time offline sync that the login starts. */
    private DashboardActivity synced() throws Exception {
        DashboardActivity dash = TestSupport.startToDashboard(server, "john", "john123");
        // The completed flag is not the last step to land, so synced() also waits for a report's
        // Param and for the tiles; tests read AxpReport.Param straight after it returns.
        TestSupport.waitFor(() -> DatabaseConstants.isFirstTimeSyncCompleted(dash) && TestSupport.localValue("select Param from AxpReport") != null
                && TestSupport.tilesShown(dash));
        return dash;
    }

    /** Taps the drawer item and waits until the progress dialog it shows is gone. */
    private static void drawer(DashboardActivity dash, int item) throws Exception {
        dash.onNavigationItemSelected(((NavigationView) dash.findViewById(R.id.nav_view)).getMenu().findItem(item));
        // Taken right after the tap, so this is the dialog that item opened; its closing marks the
        // end of that sync.
        Dialog progress = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !progress.isShowing());
    }

    @Test
    public void firstTimeSyncAtLoginStoresStructuresFormTablesRelationsReportsAndMasterTables() throws Exception {
        synced();
        assertEquals("salesorder", TestSupport.localValue("select TblName from AxpStructure where TransID = 'salesord' and username = 'john'"));
        assertTrue(TestSupport.localValue("select StructResult from AxpStructure").contains("\"fld_caption\":\"Quantity\""));
        assertTrue(TestSupport.localValue("select DoFormLoadResult from AxpStructure").contains("\"n\":\"qty\",\"v\":\"1\""));
        assertTrue(TestSupport.localValue("select RelationResult from AxpStructure").contains("\"dstruct\":\"visit\""));
        // The prefix is the user name and numbering starts at 1 with step 1, which is why later
        // tests expect offline records john1 and john2.
        assertEquals("john|1|1", TestSupport.localValue("select Prefix || '|' || NextVal || '|' || Steps from AxpSequence where TransID = 'salesord'"));
        // The form's table is created locally but starts empty.
        assertEquals("0", TestSupport.localValue("select count(*) from salesorder"));
        assertEquals("prodlist|i", TestSupport.localValue("select TransID || '|' || ReportType from AxpReport"));
        assertTrue(TestSupport.localValue("select Param from AxpReport").contains("minprice"));
        assertEquals("8|5", TestSupport.localValue("select (select count(*) from customer) || '|' || (select count(*) from product)"));
        assertEquals("Coastal Mart|Mumbai", TestSupport.localValue("select name || '|' || city from customer where customerid = 3"));
        // The mark is the newest modifiedon among the customer rows; the inbound tests rely on it
        // as the cutoff for what counts as new.
        assertEquals("2024-01-08 09:00:00", TestSupport.localValue("select DataLstModifiedon from AXPTABLES where TabName = 'customer'"));
    }

    /** The relations answer seconds after the login, each report's parameters over a second after they are asked for. */
    @Test
    public void firstTimeSyncStoresTheRelationsAndReportParametersOfAServerThatAnswersSlowly() throws Exception {
        // The alias lets SQL call Thread.sleep, which returns null, so the "is null" test keeps
        // every row while delaying each one.
        server.value("create alias sleep for 'java.lang.Thread.sleep'");
        String[][] slow = {{"axp_relations", "2500"}, {"axp_iviewparams", "150"}};
        for (String[] table : slow) {
            // Each table is renamed and replaced by a view of the same name, so the app's queries
            // hit the delayed view: 2500 ms per relations row and 150 ms per report-parameter row.
            server.value("alter table " + table[0] + " rename to " + table[0] + "_rows");
            server.value("create view " + table[0] + " as select * from " + table[0] + "_rows where sleep(" + table[1] + ") is null");
        }
        DashboardActivity dash = TestSupport.startToDashboard(server, "john", "john123");
        // Gives the slow queries time before the wait begins.
        TestSupport.pass(10000);
        TestSupport.waitFor(() -> DatabaseConstants.isFirstTimeSyncCompleted(dash) && TestSupport.localValue("select Param from AxpReport") != null);
        assertTrue(TestSupport.localValue("select RelationResult from AxpStructure").contains("\"dstruct\":\"visit\""));
        assertTrue(TestSupport.localValue("select Param from AxpReport").contains("minprice"));
    }

    @Test
    public void inboundFetchesOnlyRowsNewerThanTheLastAndUpsertsThemByTheTablesKey() throws Exception {
        DashboardActivity dash = synced();
        // Customer 3 gets a newer modifiedon, so inbound must fetch it and update it in place by
        // its key.
        server.value("update customer set city = 'Navi Mumbai', modifiedon = timestamp '2024-02-01 09:00:00' where customerid = 3");
        // Customer 9 is newer still (2024-02-03), so inbound inserts it; the count goes from 8 to
        // 9.
        server.value("insert into customer values (9, 'Iris Retail', 'Kochi', 'South', 9.93, 76.26, timestamp '2024-02-03 09:00:00')");
        // Customer 1 changes but keeps a modifiedon older than the stored mark, so it is skipped
        // and stays Chennai locally.
        server.value("update customer set city = 'Madras' where customerid = 1");
        drawer(dash, R.id.nav_Inbound);
        assertEquals("9", TestSupport.localValue("select count(*) from customer"));
        assertEquals("Navi Mumbai|Iris Retail|Chennai", TestSupport.localValue("select (select city from customer where customerid = 3)"
                + " || '|' || (select name from customer where customerid = 9) || '|' || (select city from customer where customerid = 1)"));
        // The mark moves to the newest fetched row, customer 9's timestamp.
        assertEquals("2024-02-03 09:00:00", TestSupport.localValue("select DataLstModifiedon from AXPTABLES where TabName = 'customer'"));
    }

    @Test
    public void inboundStillUpsertsATablesRowsAfterTheServerAddsAColumnToIt() throws Exception {
        DashboardActivity dash = synced();
        // The server's table now has a column the local one lacks; row 3 must still be upserted
        // and the mark must move to 2024-02-01.
        server.value("alter table customer add column phone varchar(20)");
        server.value("update customer set city = 'Navi Mumbai', modifiedon = timestamp '2024-02-01 09:00:00' where customerid = 3");
        drawer(dash, R.id.nav_Inbound);
        assertEquals("Navi Mumbai|2024-02-01 09:00:00", TestSupport.localValue("select (select city from customer where customerid = 3)"
                + " || '|' || DataLstModifiedon from AXPTABLES where TabName = 'customer'"));
    }

    /** Two sales orders saved offline, the first with a photo and an order date, the second without either. */
    private void queueTwoOrders(DashboardActivity dash) throws Exception {
        // Saves made with the network off stay queued on the device for outbound.
        TestSupport.network(false);
        FormActivity form = FormTest.tile(dash, "salesord");
        FormTest.pick(form, "customer", "Hill Top");
        FormTest.pick(form, "product", "Tea 250g");
        FormTest.type(form, "orderdate", "06/04/2024");
        FormTest.attach(form, "signed.jpg");
        form.findViewById(R.id.btn_form_save).performClick();
        // Clearing the date and saving again queues a second order, john2, with no date.
        FormTest.type(form, "orderdate", "");
        form.findViewById(R.id.btn_form_save).performClick();
        TestSupport.network(true);
    }

    @Test
    public void outboundSendsQueuedRecordsWithTheirImagesAndKeepsARefusedOneQueuedWithItsMessage() throws Exception {
        DashboardActivity dash = synced();
        queueTwoOrders(dash);
        // The server now refuses an empty order date, so john1 goes through and john2 is refused.
        server.value("update axp_tstructflds set allowempty = 'F' where fld_name = 'orderdate'");
        drawer(dash, R.id.nav_Outbound);
        // Audit rows come in queue order, so the first status is john1's and the second john2's.
        TestSupport.waitFor(() -> "Success,Failed".equals(TestSupport.localValue("select group_concat(Status) from AxpAudit")));
        // The server assigns its own recordid; after a successful send, the local row must carry
        // that id and syncstatus 1.
        String id = server.value("select recordid from salesorder where axmrecid = 'john1'");
        assertEquals("Hill Top|Tea 250g|120.00|2024-04-06|john", server.value("select customer || '|' || product || '|' || price || '|' || orderdate"
                + " || '|' || createdby from salesorder where axmrecid = 'john1'"));
        assertEquals("signed.jpg", server.value("select filename from axp_uploads"));
        // The local image queue is empty once the photo has been uploaded.
        assertEquals("0", TestSupport.localValue("select count(*) from TEMPSTRUCTIMAGE"));
        assertEquals("Success|" + id + "|1", TestSupport.localValue("select (select Status from AxpAudit where RECORDID = 'john1') || '|' || recordid"
                + " || '|' || syncstatus from salesorder where axmrecid = 'john1'"));
        assertEquals("Order date cannot be left empty", TestSupport.localValue("select FAILDMSG from AxpAudit where RECORDID = 'john2'"));
        assertEquals("0", server.value("select count(*) from salesorder where axmrecid = 'john2'"));

        // Once empty dates are allowed again, a second outbound must send only john2.
        server.value("update axp_tstructflds set allowempty = 'T' where fld_name = 'orderdate'");
        drawer(dash, R.id.nav_Outbound);
        TestSupport.waitFor(() -> TestSupport.localValue("select Status from AxpAudit where RECORDID = 'john2'").equals("Success"));
        // Exactly one copy of each order on the server shows john1 was not sent twice.
        assertEquals("1|1", server.value("select count(*) || '|' || (select count(*) from salesorder where axmrecid = 'john1') from salesorder where axmrecid = 'john2'"));
    }

    /** A sales order of Tea 250g for the customer, saved with no network. */
    private static void saveOrderOffline(DashboardActivity dash, String customer) throws Exception {
        TestSupport.network(false);
        FormActivity form = FormTest.tile(dash, "salesord");
        FormTest.pick(form, "customer", customer);
        FormTest.pick(form, "product", "Tea 250g");
        form.findViewById(R.id.btn_form_save).performClick();
        TestSupport.network(true);
    }

    @Test
    public void offlineRecordNumbersGoOnAfterAStructureRefreshAndOutboundSendsEachRecord() throws Exception {
        DashboardActivity dash = synced();
        saveOrderOffline(dash, "Hill Top");
        // Changing the caption alone does not mark the form as changed; moving the page's
        // modifiedon a day ahead does, so update offline data fetches it.
        server.value("update axp_tstructflds set fld_caption = 'Units' where fld_name = 'qty'");
        server.value("update axp_pages set modifiedon = dateadd('DAY', 1, current_timestamp) where sname = 'salesord'");
        drawer(dash, R.id.nav_updateOffData);
        TestSupport.waitFor(() -> TestSupport.localValue("select StructResult from AxpStructure").contains("\"Units\""));
        // Saved after the refresh, this order must be numbered john2, so the refresh must leave
        // the local sequence alone.
        saveOrderOffline(dash, "Coastal Mart");
        drawer(dash, R.id.nav_Outbound);
        TestSupport.waitFor(() -> "Success,Success".equals(TestSupport.localValue("select group_concat(Status) from AxpAudit")));
        assertEquals("john1 Hill Top,john2 Coastal Mart", server.value("select group_concat(axmrecid || ' ' || customer order by axmrecid) from salesorder where axmrecid like 'john%'"));
    }

    @Test
    public void updateOfflineDataRefreshesTheMenuAndOnlyTheStructuresAndReportsChangedSinceTheLastSync() throws Exception {
        DashboardActivity dash = synced();
        // Both changes are made without touching axp_pages, so the first pass must ignore them.
        server.value("update axp_tstructflds set fld_caption = 'Units' where fld_name = 'qty'");
        server.value("update axp_iviewparams set defvalue = '50' where a0 = 'minprice'");
        // The first pass runs with nothing marked changed; the second runs after salesord and
        // prodlist are bumped a day ahead.
        for (boolean changed : new boolean[]{false, true}) {
            if (changed)
                server.value("update axp_pages set modifiedon = dateadd('DAY', 1, current_timestamp) where sname in ('salesord', 'prodlist')");
            drawer(dash, R.id.nav_updateOffData);
            // On the first pass this holds at once, so the pause below leaves time for any wrong
            // refresh to land before the check.
            TestSupport.waitFor(() -> TestSupport.localValue("select Param from AxpReport").contains("\"50\"") == changed);
            TestSupport.pass(2000);
            assertEquals(changed, TestSupport.localValue("select StructResult from AxpStructure").contains("\"Units\""));
        }
        // Refreshing the report keeps its type.
        assertEquals("i", TestSupport.localValue("select ReportType from AxpReport"));
        dash.onNavigationItemSelected(((NavigationView) dash.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_Report));
        // The refreshed menu must offer a visitrep tile in the report grid.
        assertNotNull(FormTest.tile(TestSupport.next(dash), R.id.gridView_menu, "visitrep"));
    }

    @Test
    public void purgeDeletesTheChosenTablesRowsModifiedWithinTheRange() throws Exception {
        DashboardActivity dash = synced();
        dash.onNavigationItemSelected(((NavigationView) dash.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_Purge));
        // Lets the purge dialog open before it is fetched.
        TestSupport.pass(100);
        AlertDialog purge = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) purge.findViewById(R.id.purge_frmDate)).setText("01/01/2024 00:00:00");
        ((EditText) purge.findViewById(R.id.purge_toDate)).setText("06/01/2024 00:00:00");
        ListView tables = (ListView) purge.findViewById(R.id.purgedatalist);
        // The list rows are taken to follow the order of getAllOfflineTables, so that array's
        // index of customer is the row to check.
        tables.setItemChecked(Arrays.asList(DatabaseConstants.getAllOfflineTables(dash)).indexOf("customer"), true);
        purge.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Five of the eight customers fall in the range and are deleted; products were not chosen
        // and keep all five rows.
        assertEquals("3|5", TestSupport.localValue("select (select count(*) from customer) || '|' || (select count(*) from product)"));
    }

    /** With no offline form or report there is no first-time sync; the master tables alone come down. */
    @Test
    public void masterTableSyncCreatesTheTablesAndFillsThemWithTheServersRows() throws Exception {
        // With no page marked as an offline form, login starts no first-time sync.
        server.value("update axp_pages set offlinetstruct = 'F'");
        DashboardActivity dash = TestSupport.startToDashboard(server, "john", "john123");
        // The master-table sync is started by hand here; once it completes, the completed flag is
        // set.
        new AXMControl(dash).createMasterTable(dash.coordinatorLayout_dashboard, null);
        TestSupport.waitFor(() -> DatabaseConstants.isFirstTimeSyncCompleted(dash));
        // 8 customers and 5 products come down; product 1 is Tea 250g at 120.
        assertEquals("8|5|Tea 250g|120", TestSupport.localValue("select (select count(*) from customer) || '|' || count(*) || '|' || (select name"
                + " || '|' || price from product where productid = 1) from product"));
    }
}
