package com.jalvono.axpertfieldforceV2.ui;

import android.content.res.Configuration;
import android.graphics.Point;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import com.jalvono.axpertfieldforceV2.R;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.mobidevelop.spl.widget.SplitPaneLayout;
import org.json.JSONObject;

public class ChartActivity extends AppCompatActivity {


    JSONObject resultChartJsonObj;
    LinearLayout parent;

    String lcaption = "", isListDatawithreport = "";
    boolean tabletSize;
    SplitPaneLayout spL_chart;

    String iviewname = "", charttype = "";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_chart, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button goes straight to super.onBackPressed() and then still falls through to
        // the default handling below.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Called by the system when the device configuration changes while your
     * activity is running.  Note that this will <em>only</em> be called if
     * you have selected configurations you would like to handle with the
     * {@link android.R.attr#configChanges} attribute in your manifest.  If
     * any configuration change occurs that is not selected to be reported
     * by that attribute, then instead of reporting it the system will stop
     * and restart the activity (to have it launched with the new
     * configuration).
     * <p>
     * <p>At the time that this function has been called, your Resources
     * object will have been updated to return resource values matching the
     * new configuration.
     *
     * @param newConfig The new device configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        System.out.println("chartonConfig");
        // Every orientation and size branch below does the same rebuild, and only when
        // isListDatawithreport is "t"; for any other value the chart is left as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            System.out.println("onConfgCfart:::landscape" + lcaption + "  isListDatawithreport:: " + isListDatawithreport);
            // Resources already match the new configuration here, so isTablet reflects the
            // qualifiers for the new orientation.
            boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
            if (tabletSize) {
                // The value is trimmed and compared ignoring case, so " T " matches; the default
                // "" never does.
                if (isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {

                    try {
                        // A View can have only one parent, so spL_chart is detached first, which
                        // leaves it free to be added again.
                        if (spL_chart != null) {
                            ViewGroup parent = (ViewGroup) spL_chart.getParent();
                            if (parent != null) {
                                parent.removeView(spL_chart);
                            }
                        }
                        initUi();
                        // resultChartJsonObj, charttype, lcaption and iviewname must still hold
                        // the last chart's values, because the chart is rebuilt from these fields.
                        parseResultIviewJson(resultChartJsonObj, charttype, lcaption, iviewname);
                    } catch (Exception ex) {
                        System.out.println("excpeOnConfig:: " + ex.toString());
                        ThrowableExtension.printStackTrace(ex);
                    }
                }
            } else {
                if (isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {

                    try {
                        if (spL_chart != null) {
                            ViewGroup parent = (ViewGroup) spL_chart.getParent();
                            if (parent != null) {
                                parent.removeView(spL_chart);
                            }
                        }
                        initUi();
                        parseResultIviewJson(resultChartJsonObj, charttype, lcaption, iviewname);
                    } catch (Exception ex) {
                        System.out.println("excpeOnConfig:: " + ex.toString());
                        ThrowableExtension.printStackTrace(ex);
                    }
                }
            }
        } else { // In portrait
            System.out.println("onConfgCfart:::portrait");
            boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
            if (tabletSize) {
                if (isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {

                    try {
                        if (spL_chart != null) {
                            ViewGroup parent = (ViewGroup) spL_chart.getParent();
                            if (parent != null) {
                                parent.removeView(spL_chart);
                            }
                        }
                        initUi();
                        parseResultIviewJson(resultChartJsonObj, charttype, lcaption, iviewname);
                    } catch (Exception ex) {
                        System.out.println("excpeOnConfig:: " + ex.toString());
                        ThrowableExtension.printStackTrace(ex);
                    }
                }
            } else {
                if (isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {

                    try {
                        if (spL_chart != null) {
                            ViewGroup parent = (ViewGroup) spL_chart.getParent();
                            if (parent != null) {
                                parent.removeView(spL_chart);
                            }
                        }

                        initUi();
                        parseResultIviewJson(resultChartJsonObj, charttype, lcaption, iviewname);
                    } catch (Exception ex) {
                        System.out.println("excpeOnConfig:: " + ex.toString());
                        ThrowableExtension.printStackTrace(ex);
                    }
                }
            }
        }
        // Activity requires this super call and throws if it is skipped.
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Reports true for ROTATION_90 and ROTATION_270, relative to the display's natural
     * orientation. On a device whose natural orientation is landscape, ROTATION_0 is landscape yet
     * this returns false. Unknown rotation values also give false.
     */
    private boolean isDeviceLandscape() {
        // check if it is landscape mode
        boolean onlylandscape = false;
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point outSize = new Point();
        // outSize is read only for logging and does not affect the result.
        display.getSize(outSize);
        System.out.println("outsize" + outSize);
        final int r = display.getRotation();
        switch (r) {
            case Surface.ROTATION_0:
                onlylandscape = false;
                break;
            case Surface.ROTATION_90:
                onlylandscape = true;
                break;
            case Surface.ROTATION_180:
                onlylandscape = false;
                break;
            case Surface.ROTATION_270:
                onlylandscape = true;
                break;
            default:
                break;
        }
        return onlylandscape;
    }


}
