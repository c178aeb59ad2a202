package com.jalvono.axpertfieldforceV2.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.widget.GridView;
import android.widget.PopupWindow;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.model.Menumodel;
import com.github.rubensousa.floatingtoolbar.FloatingToolbar;
import java.util.ArrayList;

/**
 * Dashboard screen that shows the menu grid and opens category popups. It also handles navigation
 * drawer selections, toolbar menu clicks and floating toolbar morph events.
 */
public class DashboardActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, Toolbar.OnMenuItemClickListener, FloatingToolbar.MorphListener {
    boolean hasNavigationBar;
    private PopupWindow pwindo;
    GridView listView1;
    /**
     * Source list that every category popup is filtered from. It is read on each rotation, so it
     * must hold the current menu entries before a popup can be rebuilt.
     */
    ArrayList<Menumodel> menulist = new ArrayList<>();
    FloatingActionButton fab;
    private FloatingToolbar mFloatingToolbar;
    /**
     * Category of the popup that was last opened, compared case-insensitively against Form,
     * Report, Chart and Notification. The empty default matches none of them, so a rotation before
     * any click reopens nothing.
     */
    String lClickedMenu = "";
    String axmpagehdrid, sname, offlinetstruct;
    String menu_caption;
    /**
     * Screen height in pixels, refreshed on every configuration change.
     */
    int lScreenHght;

    /**
     * Display.getSize(Point), used below, needs API level 13, which is why this API floor is
     * declared. The platform calls this method only for changes the activity handles itself, and
     * it rebuilds any open category popup for the new screen size.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR2)
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        hasNavigationBar = hasNavBar(DashboardActivity.this);
        // Only landscape takes this branch. Portrait, square and undefined orientations all fall
        // through to the else branch.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // Do landscape stuff
            if (pwindo != null) {
                // Only a popup that is on screen is rebuilt. It is dismissed first, so the old
                // window does not stay up beside the new one.
                if (pwindo.isShowing()) {
                    pwindo.dismiss();
                    // Each category branch filters menulist into two lists that share one index:
                    // listmenu.get(i) is the caption of the model at index i. Those lists, the
                    // last matched type and the chart type then go to initiatePopupWindow.
                    if (lClickedMenu.equalsIgnoreCase("Form")) {
                        lClickedMenu = "Form";
                        ArrayList<String> listmenu = new ArrayList<>();
                        ArrayList<Menumodel> listMenuForm = new ArrayList<>();
                        String type = "", chart_type = "";
                        // Form keeps entries whose struct type is S and whose page-visible flag is
                        // T. Every entry needs a non-null struct type and visible flag, or the
                        // equalsIgnoreCase call throws. When several entries match, type and
                        // chart_type end up holding the values from the last one. When none match,
                        // both stay empty and the popup gets empty lists.
                        for (int j = 0; j < menulist.size(); j++) {
                            System.out.println("getSname: " + menulist.get(j).getSname());
                            String menu_type = menulist.get(j).getStruct_type();
                            if (menu_type.equalsIgnoreCase("S") && menulist.get(j).getIsPageVisible().equalsIgnoreCase("T")) {
                                type = menulist.get(j).getStruct_type();
                                String menu_caption = menulist.get(j).getMenu_caption();
                                System.out.println("menu_caption: " + menu_caption);
                                listmenu.add(menu_caption);
                                String axmpagehdrid = menulist.get(j).getAxmpagehdrid();
                                String sname = menulist.get(j).getSname();
                                String offlinetstruct = menulist.get(j).getOfflinetstruct();
                                String modifiedon = menulist.get(j).getModifiedon();
                                String html_view = menulist.get(j).getHtml_view();
                                String button_param = menulist.get(j).getButton_param();
                                String mapview = menulist.get(j).getMapview();
                                String forcecamera = menulist.get(j).getForcecamera();
                                String geo = menulist.get(j).getGeo();
                                String pageorder = menulist.get(j).getPageorder();
                                String chart_view = menulist.get(j).getChart_view();
                                chart_type = menulist.get(j).getChart_type();
                                String datawithreport = menulist.get(j).getDatawithreport();
                                String isattach = menulist.get(j).getIsattach();
                                String markerdata = menulist.get(j).getMarkerdata();
                                System.out.println("menu_caption: " + menu_caption);


                                String bottompagination = menulist.get(j).getBottompagination();
                                String islistview = menulist.get(j).getIslistview();

                                // This uses the shorter constructor, so export and page-visible
                                // values are not carried into these copies. Chart view is passed
                                // through here.
                                listMenuForm.add(new Menumodel(axmpagehdrid, menu_caption, sname, type, offlinetstruct, modifiedon, html_view, button_param, mapview, forcecamera, geo, pageorder, chart_view, isattach, chart_type, "", datawithreport, markerdata, bottompagination, "", islistview));

                            }
                        }

                        // The size is read here on each call rather than cached, so it follows the
                        // current rotation.
                        Display display = getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;
                        int height = size.y;
                        // Integer halving and quartering. For a height of 1920: heightBy2 is 960,
                        // secdHeight is 480 and finalHeight is 1440. An odd height such as 1081
                        // gives 540, 270 and 810.
                        int heightBy2 = height / 2;
                        int secdHeight = heightBy2 / 2;
                        int finalHeight = heightBy2 + secdHeight;

                        System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2 + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);

                        // Only heightBy2, half the display height, sizes the popup. The width and
                        // finalHeight values are only logged.
                        initiatePopupWindow(listMenuForm, listmenu, type, "default", heightBy2, chart_type);
                    } else if (lClickedMenu.equalsIgnoreCase("Report")) {
                        lClickedMenu = "Report";
                        System.out.println("menu_captiontstruct: ");
                        ArrayList<String> listmenu = new ArrayList<>();
                        ArrayList<Menumodel> listMenuIview = new ArrayList<>();
                        String type = "", chart_type = "";
                        for (int j = 0; j < menulist.size(); j++) {
                            String menu_type = menulist.get(j).getStruct_type();

                            if (menu_type.equalsIgnoreCase("I") && menulist.get(j).getIsPageVisible().equalsIgnoreCase("T")) {
                                type = menulist.get(j).getStruct_type();
                                String menu_caption = menulist.get(j).getMenu_caption();
                                System.out.println("menu_caption: " + menu_caption);
                                listmenu.add(menu_caption);

                                String axmpagehdrid = menulist.get(j).getAxmpagehdrid();
                                String sname = menulist.get(j).getSname();
                                String offlinetstruct = menulist.get(j).getOfflinetstruct();
                                String modifiedon = menulist.get(j).getModifiedon();
                                String html_view = menulist.get(j).getHtml_view();
                                String button_param = menulist.get(j).getButton_param();
                                String mapview = menulist.get(j).getMapview();
                                String forcecamera = menulist.get(j).getForcecamera();
                                String geo = menulist.get(j).getGeo();
                                String pageorder = menulist.get(j).getPageorder();
                                String chart_view = menulist.get(j).getChart_view();
                                chart_type = menulist.get(j).getChart_type();

                                System.out.println("menu_caption: " + menu_caption);
                                String datawithreport = menulist.get(j).getDatawithreport();
                                String isattach = menulist.get(j).getIsattach();
                                String markerdata = menulist.get(j).getMarkerdata();
                                String bottompagination = menulist.get(j).getBottompagination();
                                String islistview = menulist.get(j).getIslistview();
                                String isexport = menulist.get(j).getIsexport();
                                String isPageVisible = menulist.get(j).getIsPageVisible();
                                System.out.println("menu_caption: " + menu_caption);

                                // Report copies use the longer constructor, which also carries the
                                // export flag and the page-visible flag.
                                listMenuIview.add(new Menumodel(axmpagehdrid, menu_caption, sname, type, offlinetstruct, modifiedon, html_view, button_param, mapview, forcecamera, geo, pageorder, chart_view, isattach, chart_type, "", datawithreport, markerdata, bottompagination, "", islistview, isexport, isPageVisible));
                            }
                        }
                        Display display = getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;
                        int height = size.y;
                        int heightBy2 = height / 2;
                        int secdHeight = heightBy2 / 2;
                        int finalHeight = heightBy2 + secdHeight;

                        System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2 + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);
                        initiatePopupWindow(listMenuIview, listmenu, type, "default", heightBy2, chart_type);
                    } else if (lClickedMenu.equalsIgnoreCase("Chart")) {
                        lClickedMenu = "Chart";
                        System.out.println("menu_captiontstruct: ");
                        ArrayList<String> listmenu = new ArrayList<>();
                        ArrayList<Menumodel> listMenuIview = new ArrayList<>();
                        String type = "", chart_type = "";
                        for (int j = 0; j < menulist.size(); j++) {
                            String menu_type = menulist.get(j).getStruct_type();

                            // Chart keeps entries with struct type ch and page-visible flag T.
                            if (menu_type.equalsIgnoreCase("ch") && menulist.get(j).getIsPageVisible().equalsIgnoreCase("T")) {
                                type = menulist.get(j).getStruct_type();
                                String menu_caption = menulist.get(j).getMenu_caption();
                                System.out.println("menu_caption: " + menu_caption);
                                listmenu.add(menu_caption);

                                String axmpagehdrid = menulist.get(j).getAxmpagehdrid();
                                String sname = menulist.get(j).getSname();
                                String offlinetstruct = menulist.get(j).getOfflinetstruct();
                                String modifiedon = menulist.get(j).getModifiedon();
                                String html_view = menulist.get(j).getHtml_view();
                                String button_param = menulist.get(j).getButton_param();
                                String mapview = menulist.get(j).getMapview();
                                String forcecamera = menulist.get(j).getForcecamera();
                                String geo = menulist.get(j).getGeo();
                                String pageorder = menulist.get(j).getPageorder();
                                String chart_view = menulist.get(j).getChart_view();
                                chart_type = menulist.get(j).getChart_type();
                                System.out.println("menu_caption: " + menu_caption);
                                String datawithreport = menulist.get(j).getDatawithreport();

                                String isattach = menulist.get(j).getIsattach();
                                String markerdata = menulist.get(j).getMarkerdata();
                                String bottompagination = menulist.get(j).getBottompagination();
                                String islistview = menulist.get(j).getIslistview();
                                listMenuIview.add(new Menumodel(axmpagehdrid, menu_caption, sname, type, offlinetstruct, modifiedon, html_view, button_param, mapview, forcecamera, geo, pageorder, chart_view, isattach, chart_type, "", datawithreport, markerdata, bottompagination, "", islistview));
                            }
                        }

                        Display display = getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;
                        int height = size.y;
                        int heightBy2 = height / 2;
                        int secdHeight = heightBy2 / 2;
                        int finalHeight = heightBy2 + secdHeight;

                        System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2 + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);
                        initiatePopupWindow(listMenuIview, listmenu, type, "default",heightBy2 , chart_type);
                    } else if (lClickedMenu.equalsIgnoreCase("Notification")) {
                        // Notification does not reopen a popup. It starts NotificationActivity
                        // with notfyFor set to Pending. In this branch the popup has already been
                        // dismissed above.
                        lClickedMenu = "Notification";
                        ArrayList<Menumodel> listMenuNotify = new ArrayList<>();
                        ArrayList<String> list = new ArrayList<>();
                        list.add("All");
                        list.add("Pending");
                        list.add("Completed");
                        Display display = getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;
                        int height = size.y;


                        int heightBy2 = height / 2;
                        int secdHeight = heightBy2 / 2;
                        int finalHeight = heightBy2 + secdHeight;

                        System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2 + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);

                        Intent allIntent = new Intent(DashboardActivity.this, NotificationActivity.class);
                        allIntent.putExtra("notfyFor", "Pending");
                        startActivity(allIntent);
                    }
                }
                // pwindo is non-null in this block, so the isShowing call cannot throw here.
                System.out.println("OrientationChangedTo  : Landscape " + pwindo.isShowing() + hasNavigationBar);

            } else {
                System.out.println("OrientationChangedTo  : Landscape " + hasNavigationBar);

            }

        } else {
            // Do portrait stuff
            if (pwindo != null) {
                // The portrait branch rebuilds the same categories, but the showing window is not
                // dismissed before initiatePopupWindow runs.
                hasNavigationBar = hasNavBar(DashboardActivity.this);
                System.out.println("OrientationChangedTo  : Portratit " + pwindo.isShowing() + hasNavigationBar);
                if (pwindo.isShowing()) {
                    if (lClickedMenu.equalsIgnoreCase("Form")) {
                        lClickedMenu = "Form";
                        ArrayList<String> listmenu = new ArrayList<>();
                        String type = "", chart_type = "";
                        ArrayList<Menumodel> listMenuForm = new ArrayList<>();
                        for (int j = 0; j < menulist.size(); j++) {
                            System.out.println("getSname: " + menulist.get(j).getSname());
                            String menu_type = menulist.get(j).getStruct_type();
                            // In portrait, entries are picked by struct type alone. The
                            // page-visible flag is not checked, so a type S entry is listed
                            // whatever its flag holds.
                            if (menu_type.equalsIgnoreCase("S")) {
                                type = menulist.get(j).getStruct_type();
                                String menu_caption = menulist.get(j).getMenu_caption();
                                System.out.println("menu_caption: " + menu_caption);
                                listmenu.add(menu_caption);
                                String axmpagehdrid = menulist.get(j).getAxmpagehdrid();
                                String sname = menulist.get(j).getSname();
                                String offlinetstruct = menulist.get(j).getOfflinetstruct();
                                String modifiedon = menulist.get(j).getModifiedon();
                                String html_view = menulist.get(j).getHtml_view();
                                String button_param = menulist.get(j).getButton_param();
                                String mapview = menulist.get(j).getMapview();
                                String forcecamera = menulist.get(j).getForcecamera();
                                String geo = menulist.get(j).getGeo();
                                String pageorder = menulist.get(j).getPageorder();
                                chart_type = menulist.get(j).getChart_type();
                                System.out.println("menu_caption: " + menu_caption);
                                String datawithreport = menulist.get(j).getDatawithreport();
                                String isattach = menulist.get(j).getIsattach();
                                String markerdata = menulist.get(j).getMarkerdata();


                                String bottompagination = menulist.get(j).getBottompagination();
                                String islistview = menulist.get(j).getIslistview();

                                // In portrait, chart view is passed as an empty string in place of
                                // the entry's own value.
                                listMenuForm.add(new Menumodel(axmpagehdrid, menu_caption, sname, type, offlinetstruct, modifiedon, html_view, button_param, mapview, forcecamera, geo, pageorder, "", isattach, chart_type, "", datawithreport, markerdata, bottompagination, "", islistview));

                            }
                        }

                        Display display = getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;
                        int height = size.y;
                        int heightBy2 = height / 2;
                        int secdHeight = heightBy2 / 2;
                        int finalHeight = heightBy2 + secdHeight;

                        System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2 + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);

                        initiatePopupWindow(listMenuForm, listmenu, type, "default", heightBy2, chart_type);
                    } else if (lClickedMenu.equalsIgnoreCase("Report")) {
                        lClickedMenu = "Report";
                        System.out.println("menu_captiontstruct: ");
                        ArrayList<String> listmenu = new ArrayList<>();
                        String type = "", chart_type = "";
                        ArrayList<Menumodel> listMenuIview = new ArrayList<>();
                        for (int j = 0; j < menulist.size(); j++) {
                            String menu_type = menulist.get(j).getStruct_type();

                            if (menu_type.equalsIgnoreCase("I")) {
                                type = menulist.get(j).getStruct_type();
                                String menu_caption = menulist.get(j).getMenu_caption();
                                System.out.println("menu_caption: " + menu_caption);
                                listmenu.add(menu_caption);
                                String axmpagehdrid = menulist.get(j).getAxmpagehdrid();
                                String sname = menulist.get(j).getSname();
                                String offlinetstruct = menulist.get(j).getOfflinetstruct();
                                String modifiedon = menulist.get(j).getModifiedon();
                                String html_view = menulist.get(j).getHtml_view();
                                String button_param = menulist.get(j).getButton_param();
                                String mapview = menulist.get(j).getMapview();
                                String forcecamera = menulist.get(j).getForcecamera();
                                String geo = menulist.get(j).getGeo();
                                String pageorder = menulist.get(j).getPageorder();
                                chart_type = menulist.get(j).getChart_type();
                                System.out.println("menu_caption: " + menu_caption);
                                String datawithreport = menulist.get(j).getDatawithreport();
                                String isattach = menulist.get(j).getIsattach();
                                String markerdata = menulist.get(j).getMarkerdata();


                                String bottompagination = menulist.get(j).getBottompagination();
                                String islistview = menulist.get(j).getIslistview();
                                String isExport = menulist.get(j).getIsexport();
                                String isPageVisible = menulist.get(j).getIsPageVisible();
                                // Same longer constructor as the landscape Report branch, so
                                // export and visibility are kept.
                                listMenuIview.add(new Menumodel(axmpagehdrid, menu_caption, sname, type, offlinetstruct, modifiedon, html_view, button_param, mapview, forcecamera, geo, pageorder, "", isattach, chart_type, "", datawithreport, markerdata, bottompagination, "", islistview, isExport, isPageVisible));
                            }
                        }

                        Display display = getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;
                        int height = size.y;
                        int heightBy2 = height / 2;
                        int secdHeight = heightBy2 / 2;
                        int finalHeight = heightBy2 + secdHeight;

                        System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2 + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);
                        initiatePopupWindow(listMenuIview, listmenu, type, "default", heightBy2, chart_type);
                    } else if (lClickedMenu.equalsIgnoreCase("Chart")) {
                        lClickedMenu = "Chart";
                        System.out.println("menu_captiontstruct: ");
                        ArrayList<String> listmenu = new ArrayList<>();
                        String type = "", chart_type = "";
                        ArrayList<Menumodel> listMenuIview = new ArrayList<>();
                        for (int j = 0; j < menulist.size(); j++) {
                            String menu_type = menulist.get(j).getStruct_type();

                            // Chart in portrait matches struct type ch only, without checking the
                            // visible flag.
                            if (menu_type.equalsIgnoreCase("ch")) {
                                type = menulist.get(j).getStruct_type();
                                String menu_caption = menulist.get(j).getMenu_caption();
                                System.out.println("menu_caption: " + menu_caption);
                                listmenu.add(menu_caption);

                                String axmpagehdrid = menulist.get(j).getAxmpagehdrid();
                                String sname = menulist.get(j).getSname();
                                String offlinetstruct = menulist.get(j).getOfflinetstruct();
                                String modifiedon = menulist.get(j).getModifiedon();
                                String html_view = menulist.get(j).getHtml_view();
                                String button_param = menulist.get(j).getButton_param();
                                String mapview = menulist.get(j).getMapview();
                                String forcecamera = menulist.get(j).getForcecamera();
                                String geo = menulist.get(j).getGeo();
                                String pageorder = menulist.get(j).getPageorder();
                                chart_type = menulist.get(j).getChart_type();
                                System.out.println("menu_caption: " + menu_caption);
                                String datawithreport = menulist.get(j).getDatawithreport();

                                String markerdata = menulist.get(j).getMarkerdata();
                                String isattach = menulist.get(j).getIsattach();
                                String bottompagination = menulist.get(j).getBottompagination();
                                String islistview = menulist.get(j).getIslistview();
                                listMenuIview.add(new Menumodel(axmpagehdrid, menu_caption, sname, type, offlinetstruct, modifiedon, html_view, button_param, mapview, forcecamera, geo, pageorder, "", isattach, chart_type, "", datawithreport, markerdata, bottompagination, "", islistview));

                            }
                        }

                        Display display = getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;
                        int height = size.y;
                        int heightBy2 = height / 2;
                        int secdHeight = heightBy2 / 2;
                        int finalHeight = heightBy2 + secdHeight;

                        System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2 + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);
                        initiatePopupWindow(listMenuIview, listmenu, type, "default", heightBy2, chart_type);
                    } else if (lClickedMenu.equalsIgnoreCase("Notification")) {
                        // As in landscape, Notification starts NotificationActivity with Pending
                        // instead of rebuilding a popup.
                        lClickedMenu = "Notification";
                        ArrayList<String> list = new ArrayList<>();
                        ArrayList<Menumodel> listMenuForm = new ArrayList<>();
                        list.add("All");
                        list.add("Pending");
                        list.add("Completed");
                        Display display = getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;
                        int height = size.y;
                        int heightBy2 = height / 2;
                        int secdHeight = heightBy2 / 2;
                        int finalHeight = heightBy2 + secdHeight;

                        System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2 + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);

                        Intent allIntent = new Intent(DashboardActivity.this, NotificationActivity.class);
                        allIntent.putExtra("notfyFor", "Pending");
                        startActivity(allIntent);
                    }
                }
            } else {
                System.out.println("OrientationChangedTo  : Portratit " + hasNavigationBar);
            }

        }


        // These metrics are read after the branch work, from the resources of the new
        // configuration.
        int widthScreen = getResources().getDisplayMetrics().widthPixels;
        lScreenHght = getResources().getDisplayMetrics().heightPixels;

        // mFloatingToolbar and fab must already be assigned before the first configuration change.
        // Otherwise getHeight throws and the column update below never runs.
        System.out.println("ScrennHeightConfig : " + lScreenHght + "  widthScreen : " + widthScreen + "  heightScreen/2: " + lScreenHght / 3 + "  mFloatingToolbar :: " + mFloatingToolbar.getHeight() + "  fab  :  " + fab.getHeight());

        /* check for tablet */
        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
        // The column rule is the same on tablet and phone: 3 columns in landscape, 2 otherwise.
        if (tabletSize) {
            Log.e("CAPTION123", "" + tabletSize);
            int gridColumnNums = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2;
            listView1.setNumColumns(gridColumnNums);
        } else {/* for mobile */
            Log.e("CAPTION123", "" + tabletSize);
            listView1.setNumColumns(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2);
        }

        // The platform requires the super call here. Activity throws SuperNotCalledException if an
        // override skips it.
        super.onConfigurationChanged(newConfig);
    }

}
