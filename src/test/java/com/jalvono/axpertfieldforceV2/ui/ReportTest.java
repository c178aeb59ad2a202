/*
 * Runs reports under Robolectric against the test server and checks their screens. A report is
 * opened three ways: by a dashboard tile, from the floating toolbar's popup, or from the drawer's
 * report list. The tests then fill the parameter dialog, submit it and read the rows the
 * RecyclerView has laid out. setUp sets ReportActivity's static page size and logs in before each
 * test, so the page counts start from a known value. The tests cover search, refresh, detail,
 * paging, endless loading, links, HTML, map, PDF and Excel export, offline runs from the local
 * cache, and server refusals.
 */
package com.jalvono.axpertfieldforceV2.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.ServerTest;
import com.jalvono.axpertfieldforceV2.TestSupport;
import com.jalvono.axpertfieldforceV2.dal.DatabaseConstants;
import com.jalvono.axpertfieldforceV2.utils.XmlGuiPickOne;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.codecrafters.tableview.TableView;
import jxl.Sheet;
import jxl.Workbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reports run from the dashboard, its floating toolbar popup or the drawer's report list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ReportTest extends ServerTest {
    /**
     * Set in setUp for every test. The helpers read tiles, the floating toolbar and the drawer
     * from it.
     */
    private Activity dashboard;

    /**
     * ITEMS_PER_PAGE is static, so it is set again before every test. A value left by one test
     * must not change the page counts of the next.
     */
    @Before
    public void setUp() throws Exception {
        ReportActivity.ITEMS_PER_PAGE = 10;
        dashboard = TestSupport.startToDashboard(server, "john", "john123");
    }

    private ReportActivity fromTile(int position) throws Exception {
        GridView grid = (GridView) dashboard.findViewById(R.id.listView1);
        // The tiles arrive after login, so the wait holds until all five report tiles are in the
        // adapter.
        TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 5);
        grid.performItemClick(null, position, 0);
        return TestSupport.next(dashboard);
    }

    /** The report at that position of the report popup of the dashboard's floating toolbar. */
    private ReportActivity fromPopup(int position) throws Exception {
        // The fab reveals the floating toolbar, and its second child opens the report popup.
        dashboard.findViewById(R.id.fab).performClick();
        ((ViewGroup) dashboard.findViewById(R.id.floatingToolbar)).getChildAt(1).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.tsructlist)).performItemClick(null, position, 0);
        return TestSupport.next(dashboard);
    }

    /** The report at that position of the drawer's report list. */
    private ReportActivity fromReportList(int position) throws Exception {
        NavigationView drawer = (NavigationView) dashboard.findViewById(R.id.nav_view);
        ((DashboardActivity) dashboard).onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_Report));
        Activity list = TestSupport.next(dashboard);
        ((GridView) list.findViewById(R.id.gridView_menu)).performItemClick(null, position, 0);
        return TestSupport.next(list);
    }

    /** The parameter dialog the report shows once its parameters have arrived. */
    private static Dialog paramsDialog() throws Exception {
        // The wait ends at the first dialog holding the submit button, since other dialogs can
        // appear first.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_pDialogBtn) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static List<String> shown(Activity screen) {
        // Lets 100 ms pass so a change posted by the last action is laid out before the texts are
        // read.
        TestSupport.pass(100);
        return TestSupport.texts(screen.getWindow().getDecorView());
    }

    /** The primary titles of the rows the list shows. */
    private static List<String> rows(ReportActivity report) {
        TestSupport.pass(100);
        RecyclerView list = (RecyclerView) report.findViewById(R.id.rv_report);
        List<String> titles = new ArrayList<>();
        // Only laid-out children are read, which is why the class uses a tall screen. A hidden
        // list counts as no rows at all.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++)
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_rprt_ptitle)).getText().toString());
        return titles;
    }

    private static void menu(ReportActivity report, int item) {
        ((Toolbar) report.findViewById(R.id.toolbar_report)).getMenu().performIdentifierAction(item, 0);
    }

    /** Taps View on the exported file's snackbar: the viewer it asks for. */
    private static Intent view(ReportActivity report) {
        // Lets 500 ms pass so the snackbar exists. Its action view is then clicked by its id.
        TestSupport.pass(500);
        report.findViewById(R.id.second_text_view).performClick();
        Intent intent = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The file reaches the viewer through a content URI, not a file path.
        assertEquals("content", intent.getData().getScheme());
        return intent;
    }

    @Test
    public void runReportWithParametersSearchRefreshAndDetail() throws Exception {
        ReportActivity report = fromTile(3);
        Dialog dialog = paramsDialog();
        LinearLayout fields = (LinearLayout) dialog.findViewById(R.id.layoutparams);
        // The minimum amount field shows "0" with no label text of its own.
        assertEquals(Arrays.asList("From date", "01/01/2024", "To date", "31/12/2030", "0"), TestSupport.texts(fields));
        // the from date through its picker, the minimum amount with a thousands separator
        fields.getChildAt(1).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 1 is February, and the field shows
        // 01/02/2024 in dd/MM/yyyy.
        picker.updateDate(2024, 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.pass(100);
        ((TextInputLayout) fields.getChildAt(4)).getEditText().setText("10,000");
        dialog.findViewById(R.id.btn_pDialogBtn).performClick();
        TestSupport.waitFor(() -> rows(report).size() == 3);
        assertEquals(Arrays.asList("Coastal Mart", "Fresh Farm", "ACME Traders"), rows(report));
        // The header lists every parameter with its entered value. The blank Customer shows as
        // nothing after its colon.
        assertTrue(shown(report).contains("From date : 01/02/2024   To date : 31/12/2030   Minimum amount : 10,000   Customer :    "));

        report.searchView.setQuery("fresh", false);
        // "fresh" matches "Fresh Farm", so the search ignores case.
        assertEquals(Arrays.asList("Fresh Farm"), rows(report));
        report.searchView.setQuery("nobody", false);
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        // An empty query brings back every row of the last run.
        report.searchView.setQuery("", false);

        server.value("update visit set remarks = 'Contract renewed' where customer = 'Fresh Farm'");
        menu(report, R.id.action_refresh);
        // Refresh runs the report on the server again, so the changed remark shows without a new
        // parameter dialog.
        TestSupport.waitFor(() -> shown(report).contains("Contract renewed"));

        RecyclerView list = (RecyclerView) report.findViewById(R.id.rv_report);
        list.getChildAt(1).findViewById(R.id.layout_report_items).performClick();
        List<String> detail = shown(report);
        // The detail view shows the tapped row's fields by caption and none of the other rows.
        assertTrue(detail.containsAll(Arrays.asList("Customer", "Fresh Farm", "Remarks", "Contract renewed")));
        assertFalse(detail.contains("Coastal Mart"));
        report.onBackPressed();
        // Back from the detail returns to the list with its three rows.
        assertEquals(3, rows(report).size());

        // the parameters again, as last entered
        menu(report, R.id.action_parameters);
        Dialog again = ShadowDialog.getLatestDialog();
        // The dialog keeps the last entered values, the picked date and the separator included.
        assertEquals(Arrays.asList("From date", "01/02/2024", "To date", "31/12/2030", "10,000"),
                TestSupport.texts(again.findViewById(R.id.layoutparams)));
        // a run with no rows shows none of the last run's
        ((TextInputLayout) ((LinearLayout) again.findViewById(R.id.layoutparams)).getChildAt(4)).getEditText().setText("10,000,000");
        again.findViewById(R.id.btn_pDialogBtn).performClick();
        TestSupport.waitFor(() -> shown(report).contains("No data found"));
        // When the run returns nothing, the list shows no rows left over from the last run.
        assertEquals(0, rows(report).size());
    }

    @Test
    public void dependentParameterIsRefilledForTheChosenRegion() throws Exception {
        ReportActivity report = fromTile(2);
        LinearLayout fields = (LinearLayout) paramsDialog().findViewById(R.id.layoutparams);
        // spinnerView gives the Spinner inside each pick-one field: region first, then city.
        Spinner region = ((XmlGuiPickOne) fields.getChildAt(0)).spinnerView(), city = ((XmlGuiPickOne) fields.getChildAt(1)).spinnerView();
        // Choosing the region refills the city spinner. The wait holds until that region's first
        // city arrives.
        region.setSelection(2);
        TestSupport.waitFor(() -> "Bengaluru".equals(city.getItemAtPosition(0)));
        // The chosen region has two cities.
        assertEquals(2, city.getAdapter().getCount());
        city.setSelection(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pDialogBtn).performClick();
        TestSupport.waitFor(() -> rows(report).equals(Arrays.asList("ACME Traders")));
    }

    @Test
    public void pagesStayWithinTheRowsAndFollowThePageSize() throws Exception {
        // Adds 17 visits on top of the 8 the report already returns, for 25 rows. In pages of 10
        // that is 10, 10 and 5, so the counter reads "1/3".
        server.value("insert into visit (customer, city, visitdate, amount, remarks, createdby) "
                + "select 'Hill Top', 'Guwahati', dateadd('DAY', x, date '2024-04-01'), 1000 + x, '', 'john' from system_range(1, 17)");
        ReportActivity report = fromTile(3);
        paramsDialog().findViewById(R.id.btn_pDialogBtn).performClick();
        TextView page = (TextView) report.findViewById(R.id.paginationnumber);
        RecyclerView list = (RecyclerView) report.findViewById(R.id.rv_report);
        TestSupport.waitFor(() -> page.getText().toString().equals("1/3"));
        // Three taps on next from page 1 stop at page 3, so next doesn't pass the last page.
        for (int i = 0; i < 3; i++)
            report.findViewById(R.id.pgination_next).performClick();
        assertEquals("3/3", page.getText().toString());
        // The last page holds the 5 remaining rows.
        assertEquals(5, list.getAdapter().getItemCount());
        // Three taps back stop at page 1.
        for (int i = 0; i < 3; i++)
            report.findViewById(R.id.pgination_previous).performClick();
        assertEquals("1/3", page.getText().toString());
        ((Spinner) report.findViewById(R.id.selectpgsize)).setSelection(1);
        TestSupport.pass(100);
        // The size at index 1 gives 15 rows a page, as the counts show: 25 rows make pages of 15
        // and 10, so "1/2".
        assertEquals("1/2", page.getText().toString());
        assertEquals(15, list.getAdapter().getItemCount());
        // a larger page size chosen on a later page starts again at the first page
        report.findViewById(R.id.pgination_next).performClick();
        assertEquals("2/2", page.getText().toString());
        ((Spinner) report.findViewById(R.id.selectpgsize)).setSelection(3);
        TestSupport.pass(100);
        assertEquals("1/1", page.getText().toString());
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void moreRowsLoadWhenTheListIsScrolledToItsEnd() throws Exception {
        // Adds 20 products with ids 101 to 120, named Item 1 to Item 20, priced 1 to 20, all in
        // the same category.
        server.value("insert into product select 100 + x, 'Item ' || x, 'Misc', x, current_timestamp from system_range(1, 20)");
        ReportActivity report = fromReportList(4);
        Dialog dialog = paramsDialog();
        ((TextInputLayout) ((LinearLayout) dialog.findViewById(R.id.layoutparams)).getChildAt(0)).getEditText().setText("2");
        dialog.findViewById(R.id.btn_pDialogBtn).performClick();
        RecyclerView list = (RecyclerView) report.findViewById(R.id.rv_report);
        TestSupport.waitFor(() -> rows(report).contains("Item 10") && !rows(report).contains("Item 1"));
        // The first run loads 15 rows.
        assertEquals(15, list.getAdapter().getItemCount());
        list.scrollBy(0, 10000);
        // Right after the scroll the item count grows by one, before the next rows have loaded.
        assertEquals(16, list.getAdapter().getItemCount());
        TestSupport.pass(5000);
        // After the 5000 ms pass the list holds 24 items.
        assertEquals(24, list.getAdapter().getItemCount());
    }

    @Test
    public void reportLinksOpenTheFormAndTheReportWithTheRowsValues() throws Exception {
        ReportActivity report = fromTile(2);
        Dialog params = paramsDialog();
        // region East (the first), any city (the blank entry after the options)
        ((XmlGuiPickOne) ((LinearLayout) params.findViewById(R.id.layoutparams)).getChildAt(1)).spinnerView().setSelection(2);
        params.findViewById(R.id.btn_pDialogBtn).performClick();
        // Region stays at its first entry and city is blank, so the run returns the two customers
        // of that region.
        TestSupport.waitFor(() -> rows(report).equals(Arrays.asList("Eastern Supplies", "Hill Top")));
        RecyclerView list = (RecyclerView) report.findViewById(R.id.rv_report);
        list.getChildAt(0).findViewById(R.id.tv_rprt_ptitle).performClick();
        // the form link: the row's customer goes to the form's customer field
        Activity form = TestSupport.next(report);
        assertTrue(form instanceof FormActivity);
        // The form gets the row's customer in a map keyed by the form field's name.
        assertEquals("{customer=Eastern Supplies}", form.getIntent().getSerializableExtra("hMapValues").toString());
        TestSupport.waitFor(() -> shown(form).contains("Eastern Supplies"));

        // the report link: the row's customer and the link's fixed values are the linked report's parameters
        list.getChildAt(0).findViewById(R.id.tv_rprt_cColmn).performClick();
        ReportActivity visits = TestSupport.next(report);
        Dialog dialog = paramsDialog();
        // The fixed dates and the zero amount come from the link. Only the customer comes from the
        // row.
        assertEquals(Arrays.asList("From date", "01/01/2000", "To date", "31/12/2099", "0", "Eastern Supplies"),
                TestSupport.texts(dialog.findViewById(R.id.layoutparams)));
        dialog.findViewById(R.id.btn_pDialogBtn).performClick();
        TestSupport.waitFor(() -> rows(visits).equals(Arrays.asList("Eastern Supplies")));
        // The linked report's title is its own, not the one it was opened from.
        assertEquals("Visits report", visits.getTitle().toString());
    }

    @Test
    public void htmlReportShowsTheRowsAsHtml() throws Exception {
        ReportActivity report = fromReportList(2);
        WebView web = (WebView) report.findViewById(R.id.wv_report);
        TestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // Each row is rendered as a div with the customer in bold and the city and region on a
        // second line.
        assertTrue(html.startsWith("<div style=\"padding:8px;border-bottom:1px solid #ccc\"><b>ACME Traders</b><br/>Chennai, South</div>"));
        // Counting "<div" gives one per row: 8 rows.
        assertEquals(8, html.split("<div").length - 1);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void mapReportMarksTheRowsPlacesBesideItsTable() throws Exception {
        ReportActivity report = fromPopup(3);
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) report.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // one marker a row (the first load and the one on resume add them again)
        TestSupport.waitFor(() -> map[0] != null && map[0].getMarkers().size() >= 8);
        // Markers follow the row order, so index 7 is the eighth row and index 0 the first.
        assertEquals("Hill Top", map[0].getMarkers().get(7).getTitle());
        Marker acme = map[0].getMarkers().get(0);
        assertEquals("ACME Traders", acme.getTitle());
        assertEquals(13.0827, acme.getPosition().latitude, 1e-6);
        assertEquals(80.2707, acme.getPosition().longitude, 1e-6);
        List<String> table = shown(report);
        // The table beside the map starts with the title, the headings S.NO, Customer and City,
        // then row 1.
        assertEquals(Arrays.asList("Customer map", "S.NO", "Customer", "City", "1", "ACME Traders", "Chennai"), table.subList(0, 7));

        TableView<?> rows = (TableView<?>) report.findViewById(R.id.tableView_map);
        ((ListView) rows.getChildAt(1)).performItemClick(null, 1, 1);
        TestSupport.pass(100);
        assertEquals(12.9716, map[0].getCameraPosition().target.latitude, 1e-6);
        assertEquals(77.5946, map[0].getCameraPosition().target.longitude, 1e-6);
    }

    @Test
    public void reportExportsToPdfAndExcelFilesThatOpen() throws Exception {
        ReportActivity report = fromTile(3);
        paramsDialog().findViewById(R.id.btn_pDialogBtn).performClick();
        TestSupport.waitFor(() -> rows(report).contains("Delta Stores"));
        report.findViewById(R.id.fab_menu_attachment_pdf).performClick();
        TestSupport.pass(500);
        // Only the first file in the folder is read, so the test assumes this export is the only
        // PDF there.
        File pdf = new File(Environment.getExternalStorageDirectory(), "Axpert/PDF Files").listFiles()[0];
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        // The PDF headings are the upper-cased column names, while the Excel sheet below uses the
        // captions. Dates print as dd/MM/yyyy and amounts with two decimals.
        assertTrue(text.startsWith("Visits report\nCUSTOMER VISITDATE AMOUNT REMARKS CREATEDBY\n"
                + "ACME Traders 10/01/2024 12500.00 New price list shown john\nBright Foods 18/01/2024 8200.50 Wants credit terms john\n"));
        assertTrue(text.endsWith("\nACME Traders 28/03/2024 11200.00 Repeat order john"));
        assertTrue(shown(report).contains("PDF Downloaded Successfully"));
        // The PDF snackbar's View asks for a viewer of type application/pdf.
        assertEquals("application/pdf", view(report).getType());

        report.findViewById(R.id.fab_menu_attachment_Excel).performClick();
        File xls = new File(Environment.getExternalStorageDirectory(), "Axpert/Excel Files").listFiles()[0];
        Sheet sheet = Workbook.getWorkbook(xls).getSheet(0);
        // One title row, one heading row and 8 data rows: 10 rows, with the data at rows 2 to 9.
        assertEquals(10, sheet.getRows());
        assertEquals("Visits report", sheet.getCell(0, 0).getContents());
        List<String> heading = new ArrayList<>(), first = new ArrayList<>();
        for (int c = 0; c < sheet.getColumns(); c++) {
            heading.add(sheet.getCell(c, 1).getContents());
            first.add(sheet.getCell(c, 2).getContents());
        }
        assertEquals(Arrays.asList("Customer", "Visit date", "Amount", "Remarks", "Visited by"), heading);
        assertEquals(Arrays.asList("ACME Traders", "10/01/2024", "12500.00", "New price list shown", "john"), first);
        // Column 3 is Remarks, and row 9 is the last visit.
        assertEquals("Repeat order", sheet.getCell(3, 9).getContents());
        assertEquals("application/vnd.ms-excel", view(report).getType());
    }

    @Test
    public void offlineReportRunsOnTheCachedData() throws Exception {
        // the first-time sync at login caches the offline report and the master tables
        TestSupport.waitFor(() -> DatabaseConstants.getColumnValue(dashboard, "prodlist", "Param") != null && TestSupport.tilesShown(dashboard)
                && String.valueOf(DatabaseConstants.getOffline_iViewRecords(dashboard, "", "select * from product", null).get("rowValue")).contains("Tea"));
        TestSupport.network(false);
        // Server prices are set to 1 after going offline, so the expected rows and the price 160
        // can only come from the local copy.
        server.value("update product set price = 1");
        ReportActivity report = fromReportList(4);
        Dialog dialog = paramsDialog();
        ((TextInputLayout) ((LinearLayout) dialog.findViewById(R.id.layoutparams)).getChildAt(0)).getEditText().setText("150");
        dialog.findViewById(R.id.btn_pDialogBtn).performClick();
        // With the parameter at 150, the cached data gives these three products.
        assertEquals(Arrays.asList("Coffee 200g", "Oil 1L", "Rice 5kg"), rows(report));
        ((RecyclerView) report.findViewById(R.id.rv_report)).getChildAt(1).findViewById(R.id.layout_report_items).performClick();
        // The detail of row 1 shows Oil 1L and its cached price.
        assertTrue(shown(report).containsAll(Arrays.asList("Oil 1L", "160")));
    }

    @Test
    public void offlineReportWithoutStoredCardsClosesItsProgressDialog() throws Exception {
        TestSupport.waitFor(() -> DatabaseConstants.getColumnValue(dashboard, "prodlist", "Param") != null);
        // The report's cards are removed on the server, and its page is marked as changed a day
        // ahead, so the offline update fetches it again.
        server.value("delete from axp_iviewcards where iname = 'prodlist'");
        server.value("update axp_pages set modifiedon = dateadd('DAY', 1, current_timestamp) where sname = 'prodlist'");
        ((DashboardActivity) dashboard).onNavigationItemSelected(((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_updateOffData));
        // The wait ends once FilteredFldDtl no longer starts with "{", which shows the re-fetched
        // page without cards has been stored.
        TestSupport.waitFor(() -> !String.valueOf(DatabaseConstants.getColumnValue(dashboard, "prodlist", "FilteredFldDtl")).startsWith("{"));
        TestSupport.network(false);
        fromReportList(4);
        TestSupport.pass(100);
        // Checks every dialog shown in the test: none may be a ProgressDialog still showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
    }

    @Test
    public void reportTheServerRefusesShowsItsMessage() throws Exception {
        ReportActivity report = fromTile(3);
        Dialog dialog = paramsDialog();
        // The session is deleted only after the dialog is shown, so loading the parameters
        // succeeds and only the run is refused.
        server.value("delete from axp_sessions");
        dialog.findViewById(R.id.btn_pDialogBtn).performClick();
        TestSupport.waitFor(() -> shown(report).contains("Report loading failed  : Session is not valid, please log in again"));
    }
}
