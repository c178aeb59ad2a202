/*
 * Drives the menu-list screens under Robolectric against the test server, for forms, reports and
 * charts. openFromDrawer fires a drawer item on a logged-in dashboard and takes the list screen
 * from TestSupport.next. tiles, find and entries turn the grid or a chart's view tree into plain
 * strings, so the tests can compare them with literal expectations. The chart tests wait for the
 * asynchronously filled chart list before they touch its grid, then open each tile in turn. The
 * last test fills the local cache through the login sync, removes the server rows and turns the
 * network off, then draws a chart from the cache.
 */
package com.jalvono.axpertfieldforceV2.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.rubensousa.floatingtoolbar.FloatingToolbar;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.ServerTest;
import com.jalvono.axpertfieldforceV2.TestSupport;
import com.jalvono.axpertfieldforceV2.dal.DatabaseConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.codecrafters.tableview.TableView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Browse and search forms, reports and charts; view each chart kind; a chart from the offline cache. */
@RunWith(RobolectricTestRunner.class)
public class MenuListAndChartTest extends ServerTest {

    /**
     * Performs the item through the NavigationView's menu, as a drawer tap would, and returns the
     * activity TestSupport.next finds after the dashboard.
     */
    private static MenuListActivity openFromDrawer(Activity dashboard, int item) throws Exception {
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return TestSupport.next(dashboard);
    }

    /**
     * Builds every adapter view with no recycled view, so the result covers all the adapter's
     * items and not only those laid out on screen, and it reflects any filter the adapter applies.
     */
    private static List<String> tiles(MenuListActivity list) {
        GridView grid = (GridView) list.findViewById(R.id.gridView_menu);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            out.addAll(TestSupport.texts(grid.getAdapter().getView(i, null, grid)));
        return out;
    }

    /** The first view of the given kind in the tree, or null. */
    private static <T extends View> T find(View view, Class<T> kind) {
        // Depth-first and pre-order: a node is checked before its children, so a matching
        // container wins over a matching child.
        if (kind.isInstance(view))
            return kind.cast(view);
        // The instanceof test sits in the loop condition, so a leaf view ends the loop before any
        // cast to ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), kind);
            if (found != null)
                return found;
        }
        return null;
    }

    /** The chart's entries as label=value: a slice's label, else its data set's label. */
    private static String entries(View view) {
        StringBuilder out = new StringBuilder();
        Chart<?> chart = find(view, Chart.class);
        // The tree must hold a Chart, because getData is called on what find returns. Non-pie
        // entries all take their set's label, so a three-point line chart gives the same label
        // three times, each with its own y value.
        for (DataSet<?> set : chart.getData().getDataSets())
            for (Entry e : set.getEntries())
                out.append(e instanceof PieEntry ? ((PieEntry) e).getLabel() : set.getLabel()).append('=').append(e.getY()).append(' ');
        // Each pair is followed by a space, and trim drops the last one, giving "East=9750.25
        // North=27300.0" with no trailing blank.
        return out.toString().trim();
    }

    @Test
    public void formsAndReportsAreListedSearchedAndTheTapOpensTheEntryShown() throws Exception {
        // Every test here logs in the same user, so the lists and charts asserted below are the
        // ones the server gives that user.
        Activity dashboard = TestSupport.startToDashboard(server, "john", "john123");
        MenuListActivity reports = openFromDrawer(dashboard, R.id.nav_Report);
        // The order of the tile texts is the order of the adapter items, so the assertion also
        // checks the report order.
        assertEquals("[Customers, Visits report, Customer cards, Customer map, Price list]", tiles(reports).toString());

        MenuListActivity forms = openFromDrawer(dashboard, R.id.nav_Form);
        assertEquals("[Customer visit, Sales order, Expense claim]", tiles(forms).toString());
        // The search box lives in the list's toolbar as an action view, so it has to be expanded
        // before its query is set.
        MenuItem search = ((Toolbar) forms.findViewById(R.id.toolbar_menuList)).getMenu().findItem(R.id.action_search_menu);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("ORDER", false);
        // The query "ORDER" matches "Sales order", so the filter ignores case.
        assertEquals("[Sales order]", tiles(forms).toString());
        ((GridView) forms.findViewById(R.id.gridView_menu)).performItemClick(null, 0, 0);
        // The click went to position 0 of the filtered grid, so the activity that starts is for
        // Sales order, not for the first form in the full list.
        Intent opened = shadowOf(forms).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("salesord", opened.getStringExtra("structName"));

        // closing the search shows every form again
        search.collapseActionView();
        // Collapsing the action view clears the filter, and all three forms come back in their
        // first order.
        assertEquals("[Customer visit, Sales order, Expense claim]", tiles(forms).toString());
    }

    @Test
    public void eachChartKindIsDrawnFromTheServerRowsAndTheTapOpensItWithItsTable() throws Exception {
        // Keyed by the chart's iname, so the loop can look up each chart whatever order the server
        // sends them in.
        Map<String, String> expected = new HashMap<>();
        expected.put("ch_pie", "East=9750.25 North=27300.0 South=31900.5 West=19400.0");
        expected.put("ch_donut", "East=2.0 North=2.0 South=2.0 West=2.0");
        expected.put("ch_halfpie", "Beverages=2.0 Staples=3.0");
        expected.put("ch_bar", "Coffee 200g=5400.0 Oil 1L=9600.0 Rice 5kg=8750.0 Sugar 1kg=4500.0 Tea 250g=4800.0");
        expected.put("ch_hbar", "Bengaluru=8200.5 Chennai=23700.0 Delhi=21000.0 Jaipur=6300.0 Kolkata=9750.25 Mumbai=15300.0 Pune=4100.0");
        expected.put("ch_line", "Visit amount by month=20700.5 Visit amount by month=29150.25 Visit amount by month=38500.0");
        Activity dashboard = TestSupport.startToDashboard(server, "john", "john123");
        MenuListActivity charts = openFromDrawer(dashboard, R.id.nav_Chart);
        // The chart list arrives after the screen opens, so the test waits until the adapter is
        // set before reading the grid.
        TestSupport.waitFor(() -> charts.chartAdaptr != null);
        GridView grid = (GridView) charts.findViewById(R.id.gridView_menu);
        // Six tiles, one for each chart kind in the expected map.
        assertEquals(6, grid.getAdapter().getCount());

        for (int i = 0; i < 6; i++) {
            // each tile draws its chart; the tap opens that chart, in arrival order
            String name = charts.chartlistItem.get(i).getIname();
            // The count of '=' signs in the expected string is the count of entries. For ch_pie
            // the split gives five pieces, so 5 − 1 = 4 slices, and the tile's small chart must
            // hold those four.
            assertEquals(name, expected.get(name).split("=").length - 1, find(grid.getAdapter().getView(i, null, grid), Chart.class).getData().getEntryCount());
            grid.performItemClick(null, i, 0);
            ChartActivity chart = TestSupport.next(charts);
            // ChartActivity loads its rows after it opens, so the test waits until its array has
            // any, then compares.
            TestSupport.waitFor(() -> chart.array.size() > 0);
            assertEquals(name, chart.iviewname);
            // The name is passed as the assertion message, so a failure says which chart kind
            // differs.
            assertEquals(name, expected.get(name), entries(chart.parent));
            // find returns null when the chart isn't a BarChart, so only bar kinds check the
            // width.
            BarChart bars = find(chart.parent, BarChart.class);
            if (bars != null) // one bar a row, apart from the next one, whatever the values
                assertEquals(0.9f, bars.getData().getBarWidth(), 0f);
            // Of the six kinds, only ch_pie and ch_bar show a table beside the chart. Its first
            // row holds a serial number, the label and the value as the server formats it, such as
            // "5400.0000" for the bar.
            TableView<?> table = find(chart.parent, TableView.class);
            if (name.equals("ch_pie") || name.equals("ch_bar"))
                assertEquals(name.equals("ch_pie") ? "[1, East, 9750.25]" : "[1, Coffee 200g, 5400.0000]",
                        java.util.Arrays.toString((String[]) table.getDataAdapter().getItem(0)));
            else
                assertNull(name, table);
        }
    }

    @Test
    public void aBarRowThatNetsANegativeValueLeavesTheRowsAfterItDrawn() throws Exception {
        // a return larger than the product's order nets the middle row below zero
        server.value("insert into salesorder (customer, product, qty, price, orderdate, createdby) values ('Coastal Mart', 'Oil 1L', -70, 160.00, date '2024-03-30', 'john')");
        Activity dashboard = TestSupport.startToDashboard(server, "john", "john123");
        MenuListActivity charts = openFromDrawer(dashboard, R.id.nav_Chart);
        TestSupport.waitFor(() -> charts.chartAdaptr != null);
        GridView grid = (GridView) charts.findViewById(R.id.gridView_menu);
        int i = 0;
        while (!charts.chartlistItem.get(i).getIname().equals("ch_bar"))
            i++;
        // The tile still holds five bars after the negative row is added, so a row below zero
        // doesn't stop the bars after it.
        assertEquals(5, find(grid.getAdapter().getView(i, null, grid), Chart.class).getData().getEntryCount());

        grid.performItemClick(null, i, 0);
        ChartActivity chart = TestSupport.next(charts);
        TestSupport.waitFor(() -> chart.array.size() > 0);
        // Oil 1L had 9600.0. The inserted return adds −70 × 160 = −11200, so the net is 9600 −
        // 11200 = −1600. The later products keep their values.
        assertEquals("Coffee 200g=5400.0 Oil 1L=-1600.0 Rice 5kg=8750.0 Sugar 1kg=4500.0 Tea 250g=4800.0", entries(chart.parent));
        // The table beside the chart still lists all five rows, the negative one included.
        assertEquals(5, find(chart.parent, TableView.class).getDataAdapter().getCount());
    }

    @Test
    public void chartOfAnOfflinePageIsDrawnFromTheCacheWithoutNetwork() throws Exception {
        // The condition below needs the halfpie page's SQL stored locally, the tiles shown, and
        // all five product rows copied into the local product table.
        DashboardActivity dashboard = TestSupport.startToDashboard(server, "john", "john123");
        // the first-time sync at login caches the offline chart's page and the master table it reads
        TestSupport.waitFor(() -> DatabaseConstants.getColumnValue(dashboard, "ch_halfpie", "SQL") != null && TestSupport.tilesShown(dashboard)
                && DatabaseConstants.isTableExists(dashboard, "product")
                && DatabaseConstants.commonTableQuery(dashboard, "product", null, null, null, null, null, null).getCount() == 5);
        // With the server's products gone and the network off, the expected slices can only come
        // from the local copy.
        server.value("delete from product");
        TestSupport.network(false);

        dashboard.findViewById(R.id.fab).performClick();
        FloatingToolbar bar = (FloatingToolbar) dashboard.findViewById(R.id.floatingToolbar);
        // The floating toolbar's children follow its menu items, so the index of action_chart in
        // the menu is the child to click.
        for (int i = 0; i < bar.getMenu().size(); i++)
            if (bar.getMenu().getItem(i).getItemId() == R.id.action_chart)
                bar.getChildAt(i).performClick();
        // The chart list opens as a popup window, and the test finds the entry by its caption, not
        // by position.
        ListView popup = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tsructlist);
        for (int i = 0; i < popup.getAdapter().getCount(); i++)
            if (popup.getAdapter().getItem(i).equals("Products by category"))
                popup.performItemClick(null, i, 0);
        ChartActivity chart = TestSupport.next(dashboard);
        TestSupport.pass(1000);
        assertEquals("ch_halfpie", chart.iviewname);
        assertEquals("Beverages=2.0 Staples=3.0", entries(chart.parent));
        // The latest dialog must not be left showing after the offline draw.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
