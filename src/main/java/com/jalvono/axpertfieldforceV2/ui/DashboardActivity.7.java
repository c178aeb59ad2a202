package com.jalvono.axpertfieldforceV2.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.dal.TrnNotification;
import com.jalvono.axpertfieldforceV2.model.ChartDTLmodel;
import com.jalvono.axpertfieldforceV2.model.Menumodel;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.NetworkUtils;
import com.github.rubensousa.floatingtoolbar.FloatingToolbar;
import java.util.ArrayList;

/**
 * Dashboard screen. Builds and shows the popup menu, routes clicks on its items to the right
 * screen, and counts notifications.
 */
public class DashboardActivity extends AppCompatActivity
        implements  NavigationView.OnNavigationItemSelectedListener,
        Toolbar.OnMenuItemClickListener, FloatingToolbar.MorphListener {

    private FloatingToolbar mFloatingToolbar;
    private TabLayout mTabLayout;
    private PopupWindow pwindo;
    int lScreenHght;
    CoordinatorLayout coordinatorLayout_dashboard;
    boolean hasNavigationBar;
    ArrayList<ChartDTLmodel> chartDTLlist = new ArrayList<ChartDTLmodel>();

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private void initiatePopupWindow(ArrayList<Menumodel> listmenus, ArrayList<String> listMenuCaption, String type, String defType, int pfinalHeight,String chart_type) {
        try {
            System.out.println("popupWindowType : "+type);
            LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.activity_popup,(ViewGroup) findViewById(R.id.popup_element));
            System.out.println("listmenusSIZE ::  "+listmenus.size());
            // Long menus get a fixed height, short ones wrap their content
            if(listmenus.size() > 6) {
                // More than 6 items get the fixed height pfinalHeight so the list scrolls; 6 or
                // fewer wrap their content.
                pwindo = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, pfinalHeight, true);
            }
            else
                pwindo = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A background drawable is set so that outside touches can dismiss the popup on
            // platform versions that need one.
            pwindo.setBackgroundDrawable(new BitmapDrawable());
            pwindo.setOutsideTouchable(true);
            // Overrides the focusable flag passed to the constructor, so the popup does not take
            // input focus.
            pwindo.setFocusable(false);


            int mFloatToolBarHeight = 0;
                // A height of 0 means the floating toolbar has not been laid out, so the tab bar
                // height is used instead. Either way a 10 px gap is added, e.g. a 56 px tab bar
                // gives a 66 px offset.
                if(mFloatingToolbar.getHeight() == 0) {
                    mFloatToolBarHeight = mTabLayout.getHeight() + 10;
                } else {
                    mFloatToolBarHeight = mFloatingToolbar.getHeight() + 10;
                }

            System.out.println("mFloatToolBarHeight : "+mFloatToolBarHeight+"  lScreenHght  :: "+lScreenHght);


            int finalHeightOfNavigationBar = getBottomStatusHeight(this);
            // On phones with a visible navigation bar its height is added to the offset, e.g. 66 +
            // 48 = 114 px above the bottom. Tablets use the toolbar offset alone.
            if (hasNavigationBar && finalHeightOfNavigationBar > 0) {
                System.out.println("navigationBar true    "+ hasNavigationBar + "    ::  "+finalHeightOfNavigationBar);
                if(isTablet(this))
                    pwindo.showAtLocation(layout, Gravity.BOTTOM, 0, mFloatToolBarHeight);
                else
                    pwindo.showAtLocation(layout, Gravity.BOTTOM, 0, mFloatToolBarHeight + finalHeightOfNavigationBar);

            } else {

                System.out.println("navigationBar false else  "+hasNavigationBar+"    ::  "+finalHeightOfNavigationBar);
                pwindo.showAtLocation(layout, Gravity.BOTTOM, 0, mFloatToolBarHeight);
            }
            final ListView listView = (ListView) layout.findViewById(R.id.tsructlist);
            System.out.println("MenuPopupAdapter:type::"+type+" :defType::"+defType);
            final MenuPopupAdapter myAdapter = new MenuPopupAdapter(this, R.layout.activity_popup_item,type,listMenuCaption, defType);
            // Assign adapter to ListView
            listView.setAdapter(myAdapter);

            // ListView Item Click Listener
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    // The toolbar is hidden and the popup dismissed before anything else, so they
                    // close even when no screen is opened.
                    mFloatingToolbar.hide();

                    if(pwindo.isShowing()) {
                        pwindo.dismiss();
                    }
                    if(defType.equalsIgnoreCase("default")) {
                        String listSname = listmenus.get(i).getSname();
                        String listSType = listmenus.get(i).getStruct_type();
                        String listStructCaptiom = listmenus.get(i).getMenu_caption();
                        String listStructOffline = listmenus.get(i).getOfflinetstruct();
                        String listStructisattach = listmenus.get(i).getIsattach();
                        String listDatawithreport  = listmenus.get(i).getDatawithreport();
                        listmenus.get(i).getGeo();
                        String listmarker  = listmenus.get(i).getMarkerdata();
                        String listbottompagination  = listmenus.get(i).getBottompagination();
                        listmenus.get(i).getIslistview();
                        String listisexport = listmenus.get(i).getIsexport();
                        String c_type = listmenus.get(i).getChart_type();


                        System.out.println("listSnamelistSType : "+listSname+"  :  "+listSType+"  : "+listStructCaptiom + "  listStructOffline:: "+listStructOffline+"listStructAttach:: "+listStructisattach);

                        if(type.equalsIgnoreCase("S")) {
                            // Opens the form when the network is up or the menu is marked offline
                            // ("T"). Otherwise only a toast is shown.
                            if(NetworkUtils.isNetworkAvailable(DashboardActivity.this) || listStructOffline.equalsIgnoreCase("T")) {
                                Intent intent = new Intent(DashboardActivity.this, FormActivity.class);
                                intent.putExtra("structFrom","dashboard");
                                intent.putExtra("structName", listSname);
                                startActivity(intent);
                            } else {
                                CommonUtils.showAlertToast(listStructCaptiom +" is not a offline Form",DashboardActivity.this, coordinatorLayout_dashboard);
                            }
                        } else if (type.equalsIgnoreCase("I")) {
                            String listStructHtmlView = listmenus.get(i).getHtml_view();
                            String listStructMapView = listmenus.get(i).getMapview();
                            String listStructBtnParam = listmenus.get(i).getButton_param();
                            System.out.println("iviewlistStructHtmlView:: "+listStructHtmlView+"  listStructMapView:: "+listStructMapView+"   listStructBtnParam::  "+listStructBtnParam+"  listStructCaptiom:: "+listStructCaptiom);

                            String iViewType ="default";
                            // When both flags are "T", the HTML view wins over the map view. With
                            // neither, "default" is sent.
                            if(listStructHtmlView.equalsIgnoreCase("T")) {
                                iViewType ="htmlview";
                            }  else if(listStructMapView.equalsIgnoreCase("T")) {
                                iViewType ="mapview";
                            }

                            if(NetworkUtils.isNetworkAvailable(DashboardActivity.this)  || listStructOffline.equalsIgnoreCase("T")) {
                                Intent intent = new Intent(DashboardActivity.this, ReportActivity.class);
                                intent.putExtra("iViewFrom","dashboard");
                                intent.putExtra("structName", listSname);
                                intent.putExtra("structType", listSType);
                                intent.putExtra("structCaption", listStructCaptiom);
                                intent.putExtra("iviewType", iViewType);
                                intent.putExtra("listStructBtnParam", listStructBtnParam);
                                intent.putExtra("offlineMode", listStructOffline);
                                intent.putExtra("datawithreport", listDatawithreport);
                                intent.putExtra("markerdata", listmarker);
                                intent.putExtra("bottompagination", listbottompagination);
                                intent.putExtra("isexport", listisexport);
                                startActivity(intent);
                            } else {
                                CommonUtils.showAlertToast(listStructCaptiom +" is not a offline Report",DashboardActivity.this, coordinatorLayout_dashboard);
                            }
                        } else if (type.equalsIgnoreCase("ch")) {
                            if(NetworkUtils.isNetworkAvailable(DashboardActivity.this) || listStructOffline.equalsIgnoreCase("T")) {
                                Intent intent = new Intent(DashboardActivity.this, ChartActivity.class);
                                intent.putExtra("message", "");
                                intent.putExtra("iviewname", listSname);
                                intent.putExtra("iviewtype", c_type);
                                intent.putExtra("listDatawithreport", listDatawithreport);
                                intent.putExtra("caption", listStructCaptiom);
                                // The whole chart detail list goes to every chart, whichever item
                                // was tapped.
                                intent.putExtra("chart_dtl_list", chartDTLlist);
                                intent.putExtra("offlineMode",listStructOffline);
                                startActivity(intent);
                            } else {
                                CommonUtils.showAlertToast(listStructCaptiom +" is not a offline chart",DashboardActivity.this, coordinatorLayout_dashboard);
                            }
                        }
                        System.out.println("itemClickListview listSname: "+listSname+"  : listSType  :  "+listSType);
                    } else if (defType.equalsIgnoreCase("notfy")) {
                        // Every notification item opens the Pending list, whichever caption was
                        // tapped.
                        System.out.println("itemClickListview listSname: "+listMenuCaption.get(i));
                        Intent allIntent = new Intent(DashboardActivity.this, NotificationActivity.class);
                        allIntent.putExtra("notfyFor", "Pending");
                        startActivity(allIntent);
                    }
                    // After any tap the first tab is selected again, even when no screen was
                    // started.
                    TabLayout.Tab tab = mTabLayout.getTabAt(0);
                    tab.select();
                }


            });
        } catch (Exception ex){
            // Any failure while building the popup is only printed, so the popup may simply not
            // appear.
            ex.printStackTrace();
        }

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves the menu click unhandled here.
        return false;
    }


    /**
     * Counts stored notifications for "All", "Pending" (status zero) or "Completed" (status one),
     * matched ignoring case. An empty result gives 0.
     */
    public int loadCountOfNotifications( String str_notfy_clicked) {

        TrnNotification  notifyList;
        notifyList = new TrnNotification(this);
        notifyList.open();

        Cursor mNotfyCursor  = null;
        if (str_notfy_clicked.equalsIgnoreCase("All")) {
            mNotfyCursor = notifyList.fetch();
        } else if (str_notfy_clicked.equalsIgnoreCase("Pending")) {
            mNotfyCursor = notifyList.fetchByNotiyStatusZero();
        } else if (str_notfy_clicked.equalsIgnoreCase("Completed")) {
            mNotfyCursor = notifyList.fetchByNotiyStatusOne();
        }

        int mCountValue =0;
        System.out.println("mNotfyCursor.getCount() : "+mNotfyCursor.getCount());
        if (mNotfyCursor.getCount() > 0) {
            mCountValue = mNotfyCursor.getCount();
        }
        TrnNotification.close();
        return mCountValue;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the toolbar's morph events when the screen is destroyed.
        mFloatingToolbar.removeMorphListener(this);
    }


    @Override
    public void onMorphStart() {

    }

    @Override
    public void onMorphEnd() {

    }

    @Override
    public void onUnmorphStart() {

    }

    @Override
    public void onUnmorphEnd() {

    }

}
