package com.jalvono.axpertfieldforceV2.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.model.MainReportViewModel;
import com.jalvono.axpertfieldforceV2.model.ParamsModel;
import com.jalvono.axpertfieldforceV2.model.ParamsviewModel;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.FileOpen;
import com.jalvono.axpertfieldforceV2.utils.OnLoadMoreListener;
import com.jalvono.axpertfieldforceV2.utils.WriteExcel;
import com.github.clans.fab.FloatingActionMenu;
import com.itextpdf.text.DocumentException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import jxl.write.WriteException;
import org.json.JSONException;

public class ReportActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    SearchView searchView;
    public static int ITEMS_PER_PAGE = 10;
    RecyclerView rv_report;
    AppBarLayout appBar_reprt_pagination;
    WebView wv_report;
    String ServerIP = "";
    SwipeRefreshLayout swipeLayout;
    String structbottompagination = "";
    String structisexport = "";
    FloatingActionMenu fabmenu_export;
    ScrollView sv_dtlReport;
    TextView txtVw_report_empty, txt_view_pg_no, txtview_searchparam;
    private ReportAdapter mAdapter;
    ParamsviewModel paramsviewModel = new ParamsviewModel();
    ArrayList<MainReportViewModel> headrowreportArrayList = new ArrayList<>();
    ArrayList<LinkedHashMap<String, String>> iviewrowArraylist = new ArrayList<>();
    private File dir;
    ArrayList<MainReportViewModel> reportArrayListFinal = new ArrayList<>();
    String rootcaption = null;
    String attributeorder = null;
    ArrayList<String> modelList = null;
    boolean isParamAvailable = false, isParamAvailableTemp = false, isSearchAvailable = false;
    private String path;
    private ProgressDialog pDialog;
    boolean ispdfAvailable = false;
    boolean isDetailView = false;
    private File fileexcel;

    private boolean checkSharedPreference() {
        File f = new File("/data/data/com.jalvono.axpertmobile/shared_prefs/ServerDetails.xml");
        if (f.exists()) {

            SharedPreferences pref = getSharedPreferences("ServerDetails", MODE_PRIVATE); // 0 - for private mode
            ServerIP = pref.getString("ServerIP", null);
            String ServerProjectName = pref.getString("ServerProjectName", null);
            System.out.println("server IP" + ServerIP);
            Const.BASE_URL = ServerIP;
            Const.PROJECT_NAME = ServerProjectName;
            return true;
        }
        return false;
    }

    private void checkSharedPrefUserDetails() {
        File f1 = new File("/data/data/com.jalvono.axpertmobile/shared_prefs/ServerDetails.xml");
        SharedPreferences loginPreferences = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        String str_userName = loginPreferences.getString("username", "");
        Const.BASE_USERNAME = str_userName;
        String str_userPwd = loginPreferences.getString("password", "");
        String pwdEncry = CommonUtils.md5(str_userPwd.trim());
        String pwdSeedEncry = CommonUtils.md5("1983" + pwdEncry);
        Const.BASE_PASSWORD = pwdSeedEncry;
        String str_userSession = loginPreferences.getString("sessionId", "");
        Const.SEESION_ID = str_userSession;
    }

    private void fillDataToFields(String pFieldValue, String pDepenDpValue) {
        try {
            System.out.println("loadDataToFieldsformModelField.fields.size()" + ParamsviewModel.paramFields.size());
            for (int i = 0; i < ParamsviewModel.paramFields.size(); i++) {
                ParamsModel fieldValue = ParamsviewModel.paramFields.get(i);
                System.out.println("fieldValue  ::  " + fieldValue + "pDepenDpValue   " + pDepenDpValue);
                if (fieldValue.getFieldid_a0().equalsIgnoreCase(pFieldValue)) {
                    System.out.println("fillDataToFieldsFIELDNAME  :: " + fieldValue.getFieldid_a0());
                    System.out.println("fillDataToFieldspFieldValue :: " + pFieldValue + "fieldValue  : " + fieldValue.getFieldid_a0() + " getFldName  : " + ParamsviewModel.paramFields.get(i).getFieldid_a0() + "  pDepenDpValue::" + pDepenDpValue);
                    fieldValue.setData(pDepenDpValue);


                }

            }


        } catch (Exception e) {
            Log.e("ReportActivity", "Error Filling  Data to Form  : " + e);
        }
    }
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_report, menu);

        final MenuItem searchitem = menu.findItem(R.id.action_search);
        MenuItem paramitem = menu.findItem(R.id.action_parameters);
        MenuItem refreshitem = menu.findItem(R.id.action_refresh);
        System.out.println("optionMenu:isParamAvailable:: " + isParamAvailable + " :size::" + paramsviewModel.paramFields.size());
        if (isParamAvailable && !isAllParams_Hidden()) {
            paramitem.setVisible(true);
            txtview_searchparam.setVisibility(View.VISIBLE);
        } else {
            paramitem.setVisible(false);
        }

        if (isSearchAvailable) {
            searchitem.setVisible(true);
        } else {
            searchitem.setVisible(false);

        }
        searchView = (SearchView) MenuItemCompat.getActionView(searchitem);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(false);

        TextView searchText = (TextView) searchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(Color.parseColor("#FFFFFF"));
        searchText.setHintTextColor(Color.parseColor("#FFFFFF"));
        searchText.setHint("Search ...");


        searchView.setOnQueryTextListener(this);

        if (Build.VERSION.SDK_INT >= 11) {

            searchView.setIconifiedByDefault(true);

            EditText text = (EditText) findViewById(R.id.search_src_text);


            ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);

            searchView.setOnSearchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("clickedonsearch");
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchView.onActionViewCollapsed();
                    //Collapse the action view
                    searchitem.collapseActionView();
                }
            });
        }
        MenuItemCompat.setOnActionExpandListener(searchitem,
                new MenuItemCompat.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {

                        System.out.println("setOnActionExpandListener : collapse");
                        mAdapter.setFilter(reportArrayListFinal);
                        return true; // Return true to collapse action view
                    }

                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        System.out.println("setOnActionExpandListener : Expand");

                        return true; // Return true to expand action view
                    }
                });


        return super.onCreateOptionsMenu(menu);

    }
    @Override
    public void onPause() {
        removeSearchableDialog();
        super.onPause();
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        pDialog = null;
    }

    public void removeSearchableDialog() {
        Fragment searchableSpinnerDialog = getSupportFragmentManager().findFragmentByTag("TAG");
        if (searchableSpinnerDialog != null) {
            if (searchableSpinnerDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(searchableSpinnerDialog).commit();
            }
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            if (isDetailView) {
                rv_report.setVisibility(View.VISIBLE);
                txtVw_report_empty.setVisibility(View.GONE);
                wv_report.setVisibility(View.GONE);
                sv_dtlReport.setVisibility(View.GONE);

                if (structisexport.equalsIgnoreCase("T")) {
                    fabmenu_export.setVisibility(View.VISIBLE);
                } else {
                    fabmenu_export.setVisibility(View.GONE);
                }
                if (fabmenu_export.isOpened()) {
                    fabmenu_export.close(true);
                }
                isSearchAvailable = true;
                ispdfAvailable = true;
                if (structbottompagination.equalsIgnoreCase("T")) {
                    appBar_reprt_pagination.setVisibility(View.VISIBLE);
                } else {
                    appBar_reprt_pagination.setVisibility(View.GONE);
                }
                if (isParamAvailableTemp) {
                    isParamAvailable = true;
                } else {
                    isParamAvailable = false;
                }
                invalidateOptionsMenu();
                isDetailView = false;
            } else {
                super.onBackPressed();
            }
        }


        if (id == R.id.action_parameters) {
            paramsdialog(rootcaption, attributeorder, paramsviewModel, modelList);
        }
        if (id == R.id.action_rprt_pdf) {
            if (iviewrowArraylist.size() > 0) {
                path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Axpert/PDF Files";
                dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                try {
                    createPDF(headrowreportArrayList, iviewrowArraylist);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (DocumentException e) {
                    e.printStackTrace();
                }
            }
        }
        if (id == R.id.action_refresh) {
            try {
                makeGetIViewServiceCall();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }
    private void showTwoButtonSnackbar(String pmessage, final File pUri, final String pFileName) {
        LinearLayout.LayoutParams objLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), pmessage, Snackbar.LENGTH_INDEFINITE);
        snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        FrameLayout.LayoutParams parentParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
        layout.setLayoutParams(parentParams);
        layout.setPadding(0, 0, 0, 0);
        layout.setLayoutParams(parentParams);


        // Inflate our custom view
        View snackView = getLayoutInflater().inflate(R.layout.my_snackbar, null);
        // Configure the view
        TextView messageTextView = (TextView) snackView.findViewById(R.id.message_text_view);
        messageTextView.setText(pmessage);
        // Dismiss button
        TextView textViewOne = (TextView) snackView.findViewById(R.id.first_text_view);
        textViewOne.setText("Dismiss");
        textViewOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Dismiss", "showTwoButtonSnackbar() : allow clicked");
                snackbar.dismiss();
            }
        });
        // View button
        TextView textViewTwo = (TextView) snackView.findViewById(R.id.second_text_view);
        textViewTwo.setText("View");
        textViewTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Log.d("Deny", "showTwoButtonSnackbar() : deny clicked");
                    new FileOpen();
                    try {
                        FileOpen.openFile(ReportActivity.this, pUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (pUri.toString().contains(".pdf")) {
                        Toast.makeText(ReportActivity.this, "PDF cannot be opened", Toast.LENGTH_SHORT).show();
                    } else if (pUri.toString().contains(".xls") || pUri.toString().contains(".xlsx")) {
                        Toast.makeText(ReportActivity.this, "Excel cannot be opened", Toast.LENGTH_SHORT).show();
                    }

                }
                snackbar.dismiss();
            }
        });

        // Add the view to the Snackbar's layout
        layout.addView(snackView, objLayoutParams);

        // Show the Snackbar
        snackbar.show();

    }
    //This method will return the navigation bar height
    public static int getNavBarHeight(Context c) {
        int result = 0;
        int resourceId = c.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = c.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }


    @Override
    public void onBackPressed() {
        if (isDetailView) {
            rv_report.setVisibility(View.VISIBLE);
            txtVw_report_empty.setVisibility(View.GONE);
            wv_report.setVisibility(View.GONE);
            sv_dtlReport.setVisibility(View.GONE);

            if (structisexport.equalsIgnoreCase("T")) {
                fabmenu_export.setVisibility(View.VISIBLE);
            } else {
                fabmenu_export.setVisibility(View.GONE);
            }
            if (fabmenu_export.isOpened()) {
                fabmenu_export.close(true);
            }
            isSearchAvailable = true;

            if (structbottompagination.equalsIgnoreCase("T")) {
                appBar_reprt_pagination.setVisibility(View.VISIBLE);
            } else {
                appBar_reprt_pagination.setVisibility(View.GONE);
            }
            if (isParamAvailableTemp) {
                isParamAvailable = true;
            } else {
                isParamAvailable = false;
            }

            invalidateOptionsMenu();
            isDetailView = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        AutoRefresh();
        super.onResume();
    }

    private void AutoRefresh() {
        try {
            makeGetIViewServiceCall();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void SwipeAutoRefresh() {

        if (swipeLayout != null) {

            swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
            swipeLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            if (swipeLayout != null && !isDetailView) {
                                try {
                                    makeGetIViewServiceCall();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipeLayout.setRefreshing(false);
                                    }
                                }, 1000);
                            } else {
                                swipeLayout.setRefreshing(false);
                            }
                        }

                    });
        }

    }


    private boolean isDeviceLandscape() {
        boolean isLandscape = false;
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Get the current Display.
        final Display display = wm.getDefaultDisplay();
        final Point displaySize = new Point();
        display.getSize(displaySize);
        // Surface.ROTATION_90 and Surface.ROTATION_270 are equal to 1 and 3 respectively.
        final int rotation = display.getRotation();
        if (rotation == Surface.ROTATION_0) {// Portrait

        } else if (rotation == Surface.ROTATION_90) {// Landscape (Right)
            isLandscape = true;
        } else if (rotation == Surface.ROTATION_180) {// Portrait (Reverse)

        } else if (rotation == Surface.ROTATION_270) {// Landscape (Left)
            isLandscape = true;
        }
        return isLandscape;
    }
    private static Uri getUriForFile(Context context, File file) {
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                String Packagename = context.getPackageName();
                System.out.println("packagename" + Packagename);

                imageUri = FileProvider.getUriForFile(context, Packagename+".Provider", file);
            } catch (IllegalArgumentException e) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The file is outside the FileProvider's configured paths.
                    throw new SecurityException();
                } else { // Lower than API 24 (M, L, K)
                    imageUri = Uri.fromFile(file);
                }
            }
        } else {
            imageUri = Uri.fromFile(file);
        }
        return imageUri;
    }
    private int navigationpage(int position) {
        int currentpage = Integer.valueOf(txt_view_pg_no.getText().toString().split("/")[0]);
        int finalcurrentpage = currentpage - 1;
        int finalitemperpage = finalcurrentpage * ReportActivity.ITEMS_PER_PAGE;
        int finalclickedposition = finalitemperpage + position;
        return finalclickedposition;
    }
    private int clickedPosition(String str_row_no) {
        for (int i = 0; i < iviewrowArraylist.size(); i++) {
            if (str_row_no.equalsIgnoreCase(iviewrowArraylist.get(i).get("rowno"))) {
                return i;

            }
        }
        return 0;
    }
    public static String generateNumberSigns(int n) {
        String s = "";
        for (int i = 0; i < n; i++) {
            s += "#";
        }
        return s;
    }
    private void createExcelSheet(final ArrayList<MainReportViewModel> headrowreportArrayList, final ArrayList<LinkedHashMap<String, String>> iviewrowArraylist, String structName_caption) {
        WriteExcel test = new WriteExcel();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String Fnamexls = structName_caption.trim() + System.currentTimeMillis() + ".xls";
        File sdCard = Environment.getExternalStorageDirectory();
        File directory = new File(sdCard.getAbsolutePath() + "/Axpert/Excel Files");
        directory.mkdirs();
        fileexcel = new File(directory, Fnamexls);
        test.setOutputFile(String.valueOf(fileexcel));
        try {
            test.write(headrowreportArrayList, iviewrowArraylist, structName_caption);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }
        showTwoButtonSnackbar("Excel Downloaded Successfully", fileexcel, structName_caption);
    }
    private boolean isAllParams_Hidden() {
        boolean isAllHidden = true;
        for (int i = 0; i < paramsviewModel.paramFields.size(); i++) {
            if (paramsviewModel.paramFields.get(i).getHidden_a21().equalsIgnoreCase("false")) {
                isAllHidden = false;
                break;
            }
        }
        return isAllHidden;
    }

    public class ReportAdapter extends RecyclerView.Adapter {
        private final int VIEW_ITEM = 1;
        private final int VIEW_PROG = 0;

        ArrayList<MainReportViewModel> mModel;

        // The minimum amount of items to have below your current scroll position
        // before loading more.
        private int visibleThreshold = 5;
        private int lastVisibleItem, totalItemCount;
        private boolean loading;
        private OnLoadMoreListener onLoadMoreListener;

        private List<MainReportViewModel> studentList;
        public ReportAdapter(List<MainReportViewModel> students, RecyclerView recyclerView) {
            this.studentList = students;
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();

                recyclerView
                        .addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView,
                                                   int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);

                                totalItemCount = linearLayoutManager.getItemCount();
                                lastVisibleItem = linearLayoutManager
                                        .findLastVisibleItemPosition();
                                System.out.println("lastvisibleitem" + lastVisibleItem);
                                if (!loading
                                        && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                    // End has been reached
                                    if (onLoadMoreListener != null) {
                                        onLoadMoreListener.onLoadMore();
                                    }
                                    loading = true;
                                }
                            }
                        });
            }
        }
        @Override
        public int getItemViewType(int position) {
            return studentList.get(position) != null ? VIEW_ITEM : VIEW_PROG;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh;
            if (viewType == VIEW_ITEM) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);

                vh = new ReportViewHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);

                vh = new ProgressViewHolder(v);
            }
            return vh;
        }
        public class ProgressViewHolder extends RecyclerView.ViewHolder {
            public ProgressBar progressBar;

            public ProgressViewHolder(View v) {
                super(v);
                progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
            }
        }
    }
}
