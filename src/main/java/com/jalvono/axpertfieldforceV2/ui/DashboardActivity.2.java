package com.jalvono.axpertfieldforceV2.ui;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Point;
import android.support.annotation.RequiresApi;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvono.axpertfieldforceV2.Controller.AXMControl;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.model.Menumodel;
import com.jalvono.axpertfieldforceV2.utils.AxmIo;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterface;
import com.jalvono.axpertfieldforceV2.utils.NetworkUtils;
import com.github.rubensousa.floatingtoolbar.FloatingToolbar;
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * Dashboard screen. It receives navigation drawer selections, toolbar menu clicks and floating
 * toolbar morph events.
 */
public class DashboardActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        Toolbar.OnMenuItemClickListener, FloatingToolbar.MorphListener {

    private ProgressDialog pDialog;
    AxmIo AXMInOut;

    private PopupWindow pwindo;
    /**
     * This is the source for the Form, Report and Chart popups. If it is empty, those popups open
     * with no entries.
     */
    ArrayList<Menumodel> menulist = new ArrayList<Menumodel>();
    String lClickedMenu = "";
    String message = null;
    String axmpagehdrid;
    String menu_caption;
    String offlinetstruct;
    String sname;

    private FloatingToolbar mFloatingToolbar;

    private Toolbar toolbar_dashboard;
    GridView listView1;
    RecyclerView rv_fabmenu;
    private TabLayout mTabLayout;
    ImageButton BTN_OutBound;
    ImageButton imgBtn_db_search;

    FloatingActionButton fab;
    CoordinatorLayout coordinatorLayout_dashboard;
    ImageButton imgBtn_dashb_exit;
    TextView txtVw_dashBTitle;

    /**
     * Handles a click on the floating toolbar menu. Form, Report and Chart each filter menulist by
     * struct type and show the matches in a popup. Close hides the toolbar, Exit asks to leave,
     * Outbound pushes data when online, and Notification opens NotificationActivity.
     */
    @TargetApi(3)
    @RequiresApi(api = 3)
    private void loadTab_listItem(MenuItem item) {
        if (pwindo != null && pwindo.isShowing()) {
            pwindo.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    pwindo.dismiss();
                }
            });

        }
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // getHeight returns 0 if the views have not been laid out yet.
        System.out.println("menuitemclick : " + item
                + "  mFloatingToolbar:: " + mFloatingToolbar.getHeight() + "  rv_fabmenu  : " + rv_fabmenu.getHeight()
                + " screenHeight :: " + height + " screenWidth :: " + width);
        int toolBarHeight = mFloatingToolbar.getHeight();
        int rvHeight = rv_fabmenu.getHeight();
        if (item.getItemId() == R.id.action_close) {
            mFloatingToolbar.hide();
        } else if (item.getItemId() == R.id.action_form) {
            // lClickedMenu records the last tab opened. Close, Exit and Outbound leave it
            // unchanged.
            lClickedMenu = "Form";
            String menu_caption;
            ArrayList<String> listmenu = new ArrayList<String>();
            ArrayList<Menumodel> listMenuForm = new ArrayList<Menumodel>();
            String type = "";
            String chart_type = "";
            for (int j = 0; j < menulist.size(); j++) {
                // These locals, and those declared below, shadow the same-named fields, so the
                // fields sname, axmpagehdrid and offlinetstruct are never written here.
                String sname = menulist.get(j).getSname();
                System.out.println("getSname: " + sname);
                String menu_type = menulist.get(j).getStruct_type();
                // Matching ignores case, so "s"/"S" and "t"/"T" are treated alike. Pages whose
                // visibility flag is not T are left out of the popup.
                if (menu_type.equalsIgnoreCase("S") && menulist.get(j).getIsPageVisible().equalsIgnoreCase("T")) {
                    // type and chart_type end up holding the values from the last matching entry.
                    // When nothing matches, they stay "" and the popup still opens with empty
                    // lists.
                    type = menulist.get(j).getStruct_type();
                    menu_caption = menulist.get(j).getMenu_caption();
                    listmenu.add(menu_caption);
                    String axmpagehdrid = menulist.get(j).getAxmpagehdrid();
                    sname = menulist.get(j).getSname();
                    String offlinetstruct = menulist.get(j).getOfflinetstruct();
                    String modifiedon = menulist.get(j).getModifiedon();
                    String html_view = menulist.get(j).getHtml_view();
                    String button_param = menulist.get(j).getButton_param();
                    String mapview = menulist.get(j).getMapview();
                    String forcecamera = menulist.get(j).getForcecamera();
                    String geo = menulist.get(j).getGeo();
                    String pageorder = menulist.get(j).getPageorder();
                    chart_type = menulist.get(j).getChart_type();
                    String datawithreport = menulist.get(j).getDatawithreport();
                    String isattach = menulist.get(j).getIsattach();
                    String markerdata = menulist.get(j).getMarkerdata();
                    String bottompagination = menulist.get(j).getBottompagination();
                    String islistview = menulist.get(j).getIslistview();
                    System.out.println("menu_caption: " + menu_caption);
                    // Each entry keeps its caption at the same index in listmenu, so the caption
                    // list and the model list stay aligned. Form entries use the 21-argument
                    // constructor, which has no export or visibility values.
                    listMenuForm.add(new Menumodel(axmpagehdrid, menu_caption, sname, type, offlinetstruct, modifiedon, html_view, button_param,
                            mapview, forcecamera, geo, pageorder, "", isattach, chart_type, "", datawithreport, markerdata, bottompagination, "", islistview));
                }
            }

            // The popup is given half the screen height. For example, with a height of 1920 this
            // gives heightBy2 960, secdHeight 480 and finalHeight 1440, but only heightBy2 is
            // passed on and finalHeight is only logged.
            int heightBy2 = height / 2;
            int secdHeight = heightBy2 / 2;
            int finalHeight = heightBy2 + secdHeight;
            System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2
                    + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);
            initiatePopupWindow(listMenuForm, listmenu, type, "default", heightBy2, chart_type);

        } else if (item.getItemId() == R.id.action_report) {
            lClickedMenu = "Report";
            String menu_caption;
            System.out.println("menu_captiontstruct: ");
            ArrayList<String> listmenu = new ArrayList<String>();
            String type = "";
            String chart_type = "";
            ArrayList<Menumodel> listMenuIview = new ArrayList<Menumodel>();
            for (int j = 0; j < menulist.size(); j++) {
                String menu_type = menulist.get(j).getStruct_type();
                if (menu_type.equalsIgnoreCase("I") && menulist.get(j).getIsPageVisible().equalsIgnoreCase("T")) {
                    type = menulist.get(j).getStruct_type();
                    menu_caption = menulist.get(j).getMenu_caption();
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
                    String isattach = menulist.get(j).getIsattach();
                    String datawithreport = menulist.get(j).getDatawithreport();
                    String markerdata = menulist.get(j).getMarkerdata();
                    String bottompagination = menulist.get(j).getBottompagination();
                    String islistview = menulist.get(j).getIslistview();
                    // Only report entries carry isExport and isPageVisible, through the
                    // 23-argument constructor.
                    String isExport = menulist.get(j).getIsexport();
                    String isPageVisible = menulist.get(j).getIsPageVisible();

                    System.out.println("menu_caption: " + menu_caption);
                    listMenuIview.add(new Menumodel(axmpagehdrid, menu_caption, sname, type, offlinetstruct, modifiedon, html_view, button_param,
                            mapview, forcecamera, geo, pageorder, "", isattach, chart_type, "", datawithreport, markerdata, bottompagination, "", islistview, isExport, isPageVisible));
                }
            }

            int heightBy2 = height / 2;
            int secdHeight = heightBy2 / 2;
            int finalHeight = heightBy2 + secdHeight;
            System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2
                    + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);
            initiatePopupWindow(listMenuIview, listmenu, type, "default", heightBy2, chart_type);

        } else
            if (item.getItemId() == R.id.action_chart) {
                lClickedMenu = "Chart";
                String menu_caption;

                System.out.println("menu_captiontstruct: ");
                ArrayList<String> listmenu = new ArrayList<String>();
                String type = "";
                String chart_type = "";
                ArrayList<Menumodel> listMenuIview = new ArrayList<Menumodel>();
                for (int j = 0; j < menulist.size(); j++) {
                    String menu_type = menulist.get(j).getStruct_type();
                    // Chart pages are the entries whose struct type is "ch", with the same
                    // visibility rule as forms and reports.
                    if (menu_type.equalsIgnoreCase("ch") && menulist.get(j).getIsPageVisible().equalsIgnoreCase("T")) { //ch charts
                        type = menulist.get(j).getStruct_type();
                        menu_caption = menulist.get(j).getMenu_caption();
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
                        String isattach = menulist.get(j).getIsattach();
                        String datawithreport = menulist.get(j).getDatawithreport();
                        String markerdata = menulist.get(j).getMarkerdata();
                        String bottompagination = menulist.get(j).getBottompagination();
                        String islistview = menulist.get(j).getIslistview();

                        System.out.println("menu_caption: " + menu_caption);
                        listMenuIview.add(new Menumodel(axmpagehdrid, menu_caption, sname, type, offlinetstruct, modifiedon, html_view, button_param,
                                mapview, forcecamera, geo, pageorder, "", isattach, chart_type, "", datawithreport, markerdata, bottompagination, "", islistview));
                    }
                }

                int heightBy2 = height / 2;
                int secdHeight = heightBy2 / 2;
                int finalHeight = heightBy2 + secdHeight;
                System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2
                        + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);
                initiatePopupWindow(listMenuIview, listmenu, type, "default", heightBy2, chart_type);

            } else if (item.getItemId() == R.id.action_exit) {
                System.out.println("exitClick in menu");
                exitAppDialog();
            } else if (item.getItemId() == R.id.action_outbound) {
                if (NetworkUtils.isNetworkAvailable(DashboardActivity.this)) {
                    // The dialog is hidden as soon as ProcessOutbounds returns. pDialog is also
                    // handed to that call.
                    CommonUtils.showProgressDialog(pDialog);
                    AXMControl axmControl = new AXMControl(DashboardActivity.this);
                    axmControl.ProcessOutbounds(DashboardActivity.this, coordinatorLayout_dashboard, pDialog);
                    CommonUtils.hideProgressDialog(pDialog);
                } else {
                    // Offline handling differs from the outbound button, which shows a toast
                    // instead.
                    CommonUtils.netConnectivityFailed(DashboardActivity.this);
                }
            } else if (item.getItemId() == R.id.action_notfy) {
                lClickedMenu = "Notification";

                ArrayList<Menumodel> listMenuForm = new ArrayList<Menumodel>();
                ArrayList<String> listmenu = new ArrayList<String>();
                listmenu.add("All");
                listmenu.add("Pending");
                listmenu.add("Completed");
                int heightBy2 = height / 2;
                int secdHeight = heightBy2 / 2;
                int finalHeight = heightBy2 + secdHeight;
                System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2
                        + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);
                // This always opens the notification screen with notfyFor set to "Pending",
                // whichever of the three labels the user might want.
                Intent allIntent = new Intent(DashboardActivity.this, NotificationActivity.class);
                allIntent.putExtra("notfyFor", "Pending");
                startActivity(allIntent);

            }
    }

    /**
     * Tabs are appended, but their text is set through getTabAt(i), so the labels land on the
     * right tabs only if the layout had no tabs before this call. tabName must be at least as long
     * as tabIcons, or indexing it throws.
     */
    private void setupTabIcons(int[] tabIcons, String[] tabName) {
        for (int i = 0; i < tabIcons.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setIcon(tabIcons[i]));
            mTabLayout.getTabAt(i).setText(tabName[i]);
        }
    }

    /**
     * Must run after the content view is set, since every lookup and the title text rely on these
     * ids being in the layout.
     */
    private void getViewCasting() {
        coordinatorLayout_dashboard = (CoordinatorLayout) findViewById(R.id.coordinatorLayout_dashboard);
        toolbar_dashboard = (Toolbar) findViewById(R.id.toolbar_dashboard);
        rv_fabmenu = (RecyclerView) findViewById(R.id.recyclerView);
        txtVw_dashBTitle = (TextView) findViewById(R.id.txtVw_dashBTitle);
        imgBtn_dashb_exit = (ImageButton) findViewById(R.id.imgBtn_dashb_exit);
        listView1 = (GridView) findViewById(R.id.listView1);
        txtVw_dashBTitle.setText(R.string.str_dashboard);

        mFloatingToolbar = (FloatingToolbar) findViewById(R.id.floatingToolbar);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        BTN_OutBound = (ImageButton) findViewById(R.id.imgBtn_outBound);
        imgBtn_db_search = (ImageButton) findViewById(R.id.imgBtn_db_search);
        imgBtn_dashb_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitAppDialog();
            }
        });

        // The button starts hidden, so its listener only takes effect once some code makes it
        // visible.
        BTN_OutBound.setVisibility(View.GONE);
        BTN_OutBound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(DashboardActivity.this)) {
                    CommonUtils.showProgressDialog(pDialog);
                    AXMControl axmControl = new AXMControl(DashboardActivity.this);
                    axmControl.ProcessOutbounds(DashboardActivity.this, coordinatorLayout_dashboard, pDialog);
                    CommonUtils.hideProgressDialog(pDialog);
                } else {
                    CommonUtils.showAlertToast("No Internet Connection", DashboardActivity.this, coordinatorLayout_dashboard);
                }
            }
        });
    }

    /**
     * Returning true with nothing inflated keeps the options menu empty at this point.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Exit shows the dialog and still lets the superclass handle the item.
        if (id == R.id.action_exit) {
            exitAppDialog();
        }

        return super.onOptionsItemSelected(item);
    }

    public void makeMenuCall() {
        CommonUtils.showProgressDialog(pDialog);
        AXMInOut = new AxmIo(DashboardActivity.this);
        // The query sent to the choice service names the menu columns the response is expected to
        // carry for parseMenuJSON.
        AXMInOut.getChoiceServiceCallRetroFit("", "", "Select menu_sname,title,caption,menutype,menuenabled," +
                "showdashboard,menuorder,mno,icon, detailimage from menuhdrdtl", "false", this, new RetrofitResultInterface() {

            @Override
            public void onGetSuccess(String menuResult) {

                System.out.println("MenuResponse :: " + menuResult);
                // The dialog is hidden before parsing, so it closes even when the response is not
                // valid JSON.
                CommonUtils.hideProgressDialog(pDialog);
                try {
                    JSONObject menuResultObj = new JSONObject(menuResult);
                    parseMenuJSON(menuResultObj);
                } catch (Exception je) {
                    je.printStackTrace();
                }


            }

            @Override
            public void onGetFailed(String message, String errMsg) {
                System.out.println("MenuResponseFailed :: " + message);
                CommonUtils.hideProgressDialog(pDialog);
                String tstMsg = "";

                // message takes priority over errMsg. If both are null or empty, the toast shows
                // an empty string.
                if (message != null && message.length() > 0) {
                    tstMsg = message;
                } else if (errMsg != null && errMsg.length() > 0) {
                    tstMsg = errMsg;
                }

                CommonUtils.showAlertToast(tstMsg, DashboardActivity.this, coordinatorLayout_dashboard);

            }

        });
    }

}
