/*
 * Runs form screens end to end: a form is opened from a dashboard tile, from the drawer's forms
 * grid or from a report-link intent. The test waits until the field model is loaded, then fills
 * fields by name through each field's view. Saves are checked with SQL on the server when online,
 * and with TestSupport.localValue on the local database when offline. The static helpers tile,
 * loaded, field, type, pick and attach find views through form.formModel and form.fieldOptions, so
 * they need a form whose fields are already built. Further tests cover the visit record list and
 * its search, dependent prices, attachments and barcode scan results.
 */
package com.jalvono.axpertfieldforceV2.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.ServerTest;
import com.jalvono.axpertfieldforceV2.TestSupport;
import com.jalvono.axpertfieldforceV2.dal.DatabaseConstants;
import com.jalvono.axpertfieldforceV2.model.DashMenuViewModel;
import com.jalvono.axpertfieldforceV2.model.Fieldlistmodel;
import com.jalvono.axpertfieldforceV2.utils.ScanActivity;
import com.jalvono.axpertfieldforceV2.utils.XmlGuiCheckbox;
import com.jalvono.axpertfieldforceV2.utils.XmlGuiPickOne;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fill and save online, save offline, attachments, barcode scan, record list, report-link drill-down (form side). */
@RunWith(RobolectricTestRunner.class)
public class FormTest extends ServerTest {

    /** Taps the dashboard tile of the form; the loaded screen it opens. */
    static <T extends Activity> T tile(Activity dash, String sname) throws Exception {
        // Uses listView1, the grid of tiles on the dashboard home.
        return tile(dash, R.id.listView1, sname);
    }

    /** Opens the form from the drawer's Forms list. */
    private FormActivity fromFormsMenu(String sname) throws Exception {
        // Logs in, then opens the drawer's Form item; the form is then picked from that screen's
        // gridView_menu grid.
        DashboardActivity dash = TestSupport.startToDashboard(server, "john", "john123");
        dash.onNavigationItemSelected(((NavigationView) dash.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_Form));
        return tile(TestSupport.next(dash), R.id.gridView_menu, sname);
    }

    static <T extends Activity> T tile(Activity dash, int gridId, String sname) throws Exception {
        GridView grid = (GridView) dash.findViewById(gridId);
        // Grid items arrive asynchronously, so the loop below would see no items without this
        // wait.
        TestSupport.waitFor(() -> grid.getCount() > 0);
        // The loop does not stop at the first match: every item whose struct id equals sname is
        // clicked, and when none matches nothing is clicked.
        for (int i = 0; i < grid.getCount(); i++)
            if (((DashMenuViewModel) grid.getAdapter().getItem(i)).getMenuStructID().equals(sname))
                grid.performItemClick(null, i, i);
        // The started activity is cast to the caller's type, so an unexpected screen fails at the
        // caller's assignment.
        T screen = TestSupport.next(dash);
        // Only form screens wait for loading; list screens such as ListviewActivity are returned
        // as soon as they start.
        if (screen instanceof FormActivity)
            loaded((FormActivity) screen);
        return screen;
    }

    static void loaded(FormActivity form) throws Exception {
        // Loaded means fields exist and the form counts no pending calls; the extra 500 ms lets
        // the work those calls queued finish.
        TestSupport.waitFor(() -> form.formModel.getFields().size() > 0 && form.pendingCalls == 0);
        TestSupport.pass(500);
    }

    /**
     * Linear search by field name; the AssertionError carries the name, so a failing test shows
     * which field was missing.
     */
    static Fieldlistmodel field(FormActivity form, String name) {
        for (Fieldlistmodel field : form.formModel.getFields())
            if (field.getFldName().equals(name))
                return field;
        throw new AssertionError(name);
    }

    /** Taps the text field, types the value and leaves the field. */
    static void type(FormActivity form, String name, String value) {
        // obj is the view the form built for the field; text fields may be wrapped in a
        // TextInputLayout, so they are unwrapped to their EditText.
        Object view = field(form, name).obj;
        EditText text = view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : (EditText) view;
        text.requestFocus();
        text.setText(value);
        // Moving focus to the save button makes the field lose focus, which triggers any handling
        // the form runs when a field is left.
        form.findViewById(R.id.btn_form_save).requestFocus();
    }

    /** Picks the option of a select field. */
    static void pick(FormActivity form, String name, String option) {
        XmlGuiPickOne pick = (XmlGuiPickOne) field(form, name).obj;
        // The spinner position is the option's index in the form's option array for that field, so
        // spinner order must match fieldOptions.
        pick.spinnerView().setSelection(Arrays.asList(form.fieldOptions.get(name)).indexOf(option));
        // Gives the selection listener and any dependent refresh 100 ms to run.
        TestSupport.pass(100);
    }

    @Test
    public void salesOrderFromTheDashboardIsFilledWithItsDependentPriceAndSavedOnline() throws Exception {
        FormActivity form = tile(TestSupport.startToDashboard(server, "john", "john123"), "salesord");
        pick(form, "customer", "Hill Top");
        pick(form, "product", "Oil 1L");
        // Price is never typed: picking "Oil 1L" fills it through the form's dependency on
        // product, so the test waits for "160.00".
        TestSupport.waitFor(() -> "160.00".equals(field(form, "price").getData()));
        type(form, "qty", "12");
        type(form, "orderdate", "05/04/2024");
        form.findViewById(R.id.btn_form_save).performClick();
        // Saving is asynchronous, so the test waits for the server row before reading its values.
        TestSupport.waitFor(() -> "1".equals(server.value("select count(*) from salesorder where customer = 'Hill Top'")));
        // Typed values come back normalised: qty "12" is stored as 12.00 and the date "05/04/2024"
        // as 2024-04-05, and createdby is the logged-in user.
        assertEquals("Oil 1L|12.00|160.00|2024-04-05|john", server.value(
                "select product || '|' || qty || '|' || price || '|' || orderdate || '|' || createdby from salesorder where customer = 'Hill Top'"));
    }

    @Test
    public void visitListOpensARecordLoadedWithLoadDataAndSavesItsChange() throws Exception {
        ListviewActivity list = tile(TestSupport.startToDashboard(server, "john", "john123"), "visit");
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        // The seeded visit table gives eight cards.
        TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 8);
        TestSupport.pass(500);
        assertTrue(TestSupport.texts(rows).containsAll(Arrays.asList("ACME Traders", "28/03/2024", "Green Grocers", "12/03/2024")));
        // A positive width shows the card's first value was laid out, not just bound.
        assertTrue(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.headingvaluerecycle1).getWidth() > 0);
        // Tapping card 1 opens the Green Grocers record, whose values are checked below.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.headingkeyrecyclelayout).performClick();
        FormActivity form = TestSupport.next(list);
        loaded(form);
        // Loaded values show the display forms: dates as dd/MM/yyyy and amounts with two decimals.
        assertEquals("Green Grocers|Jaipur|12/03/2024|6300.00|Warm|Coffee 200g", field(form, "customer").getData() + "|" + field(form, "city").getData()
                + "|" + field(form, "visitdate").getData() + "|" + field(form, "amount").getData() + "|" + field(form, "rating").getData() + "|" + field(form, "topics").getData());
        type(form, "remarks", "Asked for a demo");
        form.findViewById(R.id.btn_form_save).performClick();
        TestSupport.waitFor(() -> "Asked for a demo".equals(server.value("select remarks from visit where customer = 'Green Grocers'")));
        // The count staying at 8 shows the save updated the opened record instead of inserting a
        // new one.
        assertEquals("8", server.value("select count(*) from visit"));
    }

    @Test
    public void visitListSearchShowsOnlyMatchingCardsWhichOpenTheirOwnRecordsAndClearingShowsAllAgain() throws Exception {
        ListviewActivity list = tile(TestSupport.startToDashboard(server, "john", "john123"), "visit");
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 8);
        // "acme" in lower case still matches "ACME Traders", leaving its two visits.
        list.searchView.setQuery("acme", false);
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        TestSupport.pass(500);
        assertTrue(TestSupport.texts(rows).containsAll(Arrays.asList("28/03/2024", "10/01/2024")) && !TestSupport.texts(rows).contains("Green Grocers"));
        // Position 1 of the filtered list must open the second ACME visit, dated 10/01/2024, so
        // clicks map to filtered rows and not to the unfiltered positions.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.headingkeyrecyclelayout).performClick();
        FormActivity form = TestSupport.next(list);
        loaded(form);
        assertEquals("ACME Traders|10/01/2024|New price list shown", field(form, "customer").getData() + "|" + field(form, "visitdate").getData() + "|" + field(form, "remarks").getData());
        list.searchView.setQuery("", false);
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 8);
    }

    /** As a report link opens it: the link's values fill their fields and refresh those that depend on them. */
    @Test
    public void reportLinkValuesFillTheFormAndEveryFieldTypeSavesWhatWasEnteredButNoMandatoryFieldEmpty() throws Exception {
        // The login creates the session the directly built form needs.
        TestSupport.startToDashboard(server, "john", "john123");
        HashMap<String, String> link = new HashMap<>();
        link.put("customer", "Bright Foods");
        // These extras are the ones a report link passes: the source "report", the structure name,
        // and hMapValues mapping field names to values.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormActivity.class).putExtra("structFrom", "report")
                .putExtra("structName", "visit").putExtra("hMapValues", link);
        FormActivity form = Robolectric.buildActivity(FormActivity.class, intent).setup().get();
        loaded(form);
        // City is not in the link; it is filled from the customer, Bright Foods giving Bengaluru.
        TestSupport.waitFor(() -> "Bengaluru".equals(field(form, "city").getData()));
        assertEquals("Bright Foods", field(form, "customer").getData());

        form.findViewById(R.id.btn_form_save).performClick();
        TestSupport.pass(100);
        // The first save is refused because the mandatory visit date is empty; the final count of
        // 9 shows that save added nothing.
        assertTrue(TestSupport.texts(form.getWindow().getDecorView()).contains("Visit date cannot be empty"));
        type(form, "visitdate", "15/04/2024");
        type(form, "amount", "4500.50");
        type(form, "remarks", "Samples left");
        ((CheckBox) field(form, "followup").obj).setChecked(true);
        ((RadioGroup) field(form, "rating").obj).check(2);
        ListView topics = ((XmlGuiCheckbox) field(form, "topics").obj).listView();
        // Checking list positions 2 and 4 is saved as the comma-joined "Rice 5kg,Tea 250g"; the
        // followup checkbox is saved as "T".
        topics.setItemChecked(2, true);
        topics.setItemChecked(4, true);
        form.findViewById(R.id.btn_form_save).performClick();
        TestSupport.waitFor(() -> "1".equals(server.value("select count(*) from visit where remarks = 'Samples left'")));
        assertEquals("Bright Foods|Bengaluru|2024-04-15|4500.50|T|Cold|Rice 5kg,Tea 250g", server.value("select customer || '|' || city || '|' || visitdate"
                + " || '|' || amount || '|' || followup || '|' || rating || '|' || topics from visit where remarks = 'Samples left'"));
        // Nine is the eight seeded visits plus this one.
        assertEquals("9", server.value("select count(*) from visit"));
    }

    /** A file the user picks to attach. */
    static void attach(FormActivity form, String name) throws Exception {
        // A real file with known contents is written so the uploaded bytes can later be compared
        // as text.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), ("contents of " + name).getBytes());
        form.findViewById(R.id.btn_form_attach).performClick();
        // The attach button starts a picker; the test answers that intent with RESULT_OK and the
        // file's URI, as a picker would.
        Intent pick = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void offlineSalesOrdersAreQueuedUnderAdvancingSequenceNumbersWithAuditAndImageRows() throws Exception {
        Activity dash = TestSupport.startToDashboard(server, "john", "john123");
        // Waiting for the first sync and the tiles before going offline ensures the local tables
        // the form reads offline are filled.
        TestSupport.waitFor(() -> DatabaseConstants.isFirstTimeSyncCompleted(dash) && TestSupport.tilesShown(dash));
        TestSupport.network(false);
        FormActivity form = tile(dash, "salesord");
        pick(form, "customer", "Delta Stores");
        pick(form, "product", "Rice 5kg");
        // Offline the price comes from the local copy, shown as "350" without the decimals the
        // online lookup gives.
        assertEquals("350", field(form, "price").getData());
        type(form, "qty", "3");
        attach(form, "order.jpg");
        // The first save stores record john1 with qty 3; the form stays open, so qty is changed to
        // 4 and saved again as john2.
        form.findViewById(R.id.btn_form_save).performClick();
        type(form, "qty", "4");
        form.findViewById(R.id.btn_form_save).performClick();
        assertEquals("john1|Delta Stores|Rice 5kg|3|350|0|john", TestSupport.localValue("select axmrecid || '|' || customer || '|' || product"
                + " || '|' || qty || '|' || price || '|' || syncstatus || '|' || createdby from salesorder where axmrecid = 'john1'"));
        assertEquals("4", TestSupport.localValue("select qty from salesorder where axmrecid = 'john2'"));
        // Record ids are the user name plus the sequence value, and after two saves NextVal has
        // advanced to 3.
        assertEquals("3", TestSupport.localValue("select NextVal from AxpSequence where TransID = 'salesord'"));
        // Each offline save queues one Pending audit row for the salesorder table.
        assertEquals("salesorder|Pending,salesorder|Pending", TestSupport.localValue("select group_concat(TblName || '|' || Status) from AxpAudit"));
        // Only john1 owns the image, because the file was attached before the first save.
        assertEquals("john1|order.jpg", TestSupport.localValue("select RECORDID || '|' || ImageNAME from TEMPSTRUCTIMAGE"));
        // Nothing reached the server: its salesorder count stays at 5.
        assertEquals("5", server.value("select count(*) from salesorder"));
    }

    @Test
    public void offlineAPickRefreshesTheOptionsOfTheListWhoseQueryNamesIt() throws Exception {
        // Rewrites the product field's query on the server so that its options depend on the
        // :customer value, bounded by that customer's id.
        server.value("update axp_tstructflds set fldsql = 'select name from product where productid <= (select customerid from customer where name = :customer) order by name'"
                + " where sname = 'salesord' and fld_name = 'product'");
        Activity dash = TestSupport.startToDashboard(server, "john", "john123");
        TestSupport.waitFor(() -> DatabaseConstants.isFirstTimeSyncCompleted(dash) && TestSupport.tilesShown(dash));
        TestSupport.network(false);
        FormActivity form = tile(dash, "salesord");
        pick(form, "customer", "Bright Foods");
        // Offline, picking Bright Foods re-runs the product query with that customer and leaves
        // two products in the spinner.
        assertEquals(2, ((XmlGuiPickOne) field(form, "product").obj).spinnerView().getCount());
        pick(form, "product", "Coffee 200g");
        assertEquals("180", field(form, "price").getData());
    }

    @Test
    public void expenseFromTheFormsMenuIsSavedAndItsAttachedFileUploaded() throws Exception {
        FormActivity form = fromFormsMenu("expense");
        attach(form, "receipt.pdf");
        // The picked file appears as one row in the attachment list before saving.
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.rcyVw_form_attach)).getAdapter().getItemCount());
        type(form, "expdate", "03/04/2024");
        type(form, "amount", "640");
        form.findViewById(R.id.btn_form_save).performClick();
        // The attachment is uploaded on save; its row is matched by the picked file name.
        TestSupport.waitFor(() -> "1".equals(server.value("select count(*) from axp_uploads where filename = 'receipt.pdf'")));
        assertEquals("contents of receipt.pdf", server.value("select utf8tostring(filedata) from axp_uploads"));
        // Category was never set in this test yet is saved as Travel; amount "640" is stored as
        // 640.00.
        assertEquals("Travel|640.00|john", server.value("select category || '|' || amount || '|' || createdby from expense where expdate = date '2024-04-03'"));
    }

    @Test
    public void aScanFillsTheFieldLastTappedAndACancelledScanLeavesIt() throws Exception {
        FormActivity form = fromFormsMenu("expense");
        type(form, "description", "Taxi");
        // The second pass, with null, cancels the scan by pressing back instead of delivering a
        // barcode.
        for (String barcode : new String[]{"INV-2024-0042", null}) {
            form.findViewById(R.id.btn_form_scan).performClick();
            // The scan button starts ScanActivity for a result; the test runs that activity itself
            // from the same intent.
            Intent scan = shadowOf(form).getNextStartedActivityForResult().intent;
            ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
            if (barcode != null)
                scanner.handleResult(new Result(barcode, null, null, BarcodeFormat.CODE_128));
            else
                scanner.onBackPressed();
            // A scan and a back press both finish with result code 88, so the code alone does not
            // show whether a barcode was read.
            assertEquals(88, shadowOf(scanner).getResultCode());
            shadowOf(form).receiveResult(scan, 88, shadowOf(scanner).getResultIntent());
            // description, the field typed last, receives the barcode in place of "Taxi", and
            // after the cancelled pass it still holds that barcode.
            assertEquals("INV-2024-0042", field(form, "description").getData());
        }
    }
}
