/*
 * Walks the app from its launcher through server setup, login, the dashboard, a form, a report
 * with parameters, a chart, a push notification and settings, in one test against a local server
 * started in setUp. After each step show runs the main thread for a second, prints the screen's
 * visible texts and saves a PNG of its view tree, numbered in order. The port comes from the
 * tour.port system property, or 0 when that is unset.
 */
package com.jalvono.axpertfieldforceV2.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import server.AxpertServer;

/**
 * The app's start (README): starts the server stand-in, then runs the app from its launcher screen
 * as a new user would, printing what each screen shows and saving a picture of it in target/tour.
 * Run it with: mvn -B test -Dtest=AppTour -Dmaven.test.redirectTestOutputToFile=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppTour {
    private AxpertServer server;
    /**
     * Numbers the pictures so their file names sort in visiting order, such as
     * 01-SplashActivity.png.
     */
    private int shot;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        server = AxpertServer.start(Integer.getInteger("tour.port", 0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void show(Activity screen) throws Exception {
        show(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
    }

    private void show(String name, View root) throws Exception {
        // Lets posted and delayed tasks run so the screen has settled before it is read.
        TestSupport.pass(1000);
        System.out.println("\n== " + name);
        for (String text : TestSupport.texts(root))
            System.out.println("   " + text.replace("\n", " | "));
        File dir = new File("target/tour");
        dir.mkdirs();
        File picture = new File(dir, String.format("%02d-%s.png", ++shot, name));
        // The view must already be laid out, since a zero width or height makes createBitmap
        // throw. With the class qualifiers at xhdpi, a full screen is 720 by 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // draw gives real pixels only because the class runs in NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: " + picture + ")");
    }

    @Test
    public void tour() throws Exception {
        String url = "http://127.0.0.1:" + server.getPort() + "/axpert";
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        Activity welcome = TestSupport.grantPermissionsAndNext(splash);
        show(welcome);

        welcome.findViewById(R.id.btn_welcome_start).performClick();
        Activity config = TestSupport.next(welcome);
        TestSupport.addServer(config, url, "fieldforce");
        show(config);

        config.findViewById(R.id.btn_server_done).performClick();
        Activity login = TestSupport.next(config);
        show(login);

        Activity dashboard = TestSupport.logIn(login, "john", "john123");
        // The grid gets its adapter only after the menu has arrived from the server.
        TestSupport.waitFor(() -> ((GridView) dashboard.findViewById(R.id.listView1)).getAdapter() != null);
        show(dashboard);

        MenuListActivity forms = fromDrawer(dashboard, R.id.nav_Form);
        show(forms);
        ((GridView) forms.findViewById(R.id.gridView_menu)).performItemClick(null, 1, 1);
        // Position 1 of the forms grid opens this FormActivity. Its fields are added later, hence
        // the wait for a first child.
        FormActivity form = TestSupport.next(forms);
        TestSupport.waitFor(() -> ((ViewGroup) form.findViewById(R.id.lLayout_form_fields)).getChildCount() > 0);
        show(form);

        // the Visits report tile: a report that asks for its parameters first
        ((GridView) dashboard.findViewById(R.id.listView1)).performItemClick(null, 3, 3);
        ReportActivity report = TestSupport.next(dashboard);
        // Checking for the parameters button, rather than any dialog, skips a dialog that lacks
        // it.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_pDialogBtn) != null);
        Dialog parameters = ShadowDialog.getLatestDialog();
        show("ReportActivity-parameters", parameters.getWindow().getDecorView());
        parameters.findViewById(R.id.btn_pDialogBtn).performClick();
        // The report has loaded once its RecyclerView gets an adapter.
        TestSupport.waitFor(() -> ((RecyclerView) report.findViewById(R.id.rv_report)).getAdapter() != null);
        show(report);

        MenuListActivity charts = fromDrawer(dashboard, R.id.nav_Chart);
        // The chart list loads from the server, so the test waits for its adapter field.
        TestSupport.waitFor(() -> charts.chartAdaptr != null);
        show(charts);
        ((GridView) charts.findViewById(R.id.gridView_menu)).performItemClick(null, 0, 0);
        ChartActivity chart = TestSupport.next(charts);
        TestSupport.waitFor(() -> chart.array.size() > 0);
        show(chart);

        // a push from the notify server, then the notifications screen from the drawer
        TestSupport.deliver(TestSupport.push(server, "N1001"));
        show(fromDrawer(dashboard, R.id.nav_notification));
        show(fromDrawer(dashboard, R.id.nav_Settings));
    }

    private static <T extends Activity> T fromDrawer(Activity dashboard, int item) throws Exception {
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return TestSupport.next(dashboard);
    }
}
