/*
 * Fetches a server list for the structure named in the launching intent and shows each record as
 * an expandable card in a searchable RecyclerView. onCreate reads the intent extras and starts the
 * service call. Its success callback hands the JSON to parseLviewJson, which builds the header
 * column models, one value map per row and one summary model per row, then attaches a new
 * MyListAdapter. The adapter shows whatever filteredModelList holds. Its search filter swaps that
 * list, each bind maps a card back to its row map through clickedPosition, and opening a card
 * fills the detail area through createDetaillistview. Tapping a card opens FormActivity for that
 * record. The inner adapter reads the activity's fields directly, so parseLviewJson must fill them
 * before the adapter is built.
 */
package com.jalvono.axpertfieldforceV2.ui;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.model.MainListviewmodel;
import com.jalvono.axpertfieldforceV2.utils.AxmIo;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterface;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.drivemode.android.typeface.TypefaceHelper;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own query-text listener, so every edit in the toolbar SearchView arrives at
 * onQueryTextChange and from there at the adapter's filter.
 */
public class ListviewActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    //Strings
    String structName_str_list="";
    /**
     * Caption from the "structName_caption" extra. It becomes the toolbar title and is forwarded
     * to FormActivity with the record.
     */
    String structName_caption_list;

    //Arraylist
    ArrayList<MainListviewmodel>  headrowLviewArrayList =new ArrayList<>();
    /**
     * One value map per "row" entry, at the same index as rownoArraylist and recordidlist.
     * clickedPosition searches it by the "rowno" value to find a card's data.
     */
    ArrayList<LinkedHashMap<String,String>> LviewrowArraylist =new ArrayList<>();
    /**
     * Row numbers, one per parsed row, at the same index as LviewrowArraylist. Cleared and
     * refilled on each parse.
     */
    ArrayList<String> rownoArraylist =new ArrayList<>();
    /**
     * Record ids, one per parsed row, with "" where a row has none. Cleared and refilled on each
     * parse.
     */
    ArrayList<String> recordidlist =new ArrayList<>();
    /**
     * Holds the last lowercased query passed to filter(). Starts as "".
     */
    String searchString="";

    ArrayList<MainListviewmodel>  hmdatalist =new ArrayList<>();

    //Listview
    RecyclerView recyclerView;
    /**
     * Stays null until the first successful parse, which is why onQueryTextChange checks it before
     * filtering.
     */
    private ListviewActivity.MyListAdapter listAdapter;
    /**
     * Full, unfiltered set of row models, each carrying the row number, record id and three
     * summary values. Every search runs against this list, so clearing the query restores all
     * rows.
     */
    ArrayList<MainListviewmodel>  listviewarraylist =new ArrayList<>();
    /**
     * The models currently shown. getItemCount and onBindViewHolder read it by position. After a
     * parse it refers to the same list object as listviewarraylist, and each published search
     * result replaces it.
     */
    List<MainListviewmodel> filteredModelList = new ArrayList<>();

    //Search
    SearchView searchView;
    ArrayList<LinkedHashMap<String, String>> filterdtllist ;

    //empty list
    TextView txtVw_listview_empty;

    //API call
    AxmIo AXMInOut;

    /**
     * Builds the screen and then requests the data. The list gets its adapter only once the
     * success callback has parsed a response, so until then nothing is bound.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listrecycle);
        //ToolBar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_listviewrecycle);

        // The toolbar title, the tinted back arrow and the search text all use white against the
        // primaryDark toolbar background.
        toolbar.setTitleTextColor(Color.WHITE);
        // Must come before the getSupportActionBar calls below, since the support action bar
        // exists only after a toolbar is installed here.
        setSupportActionBar(toolbar);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrw_back);
        // SRC_ATOP replaces the arrow's visible pixels with white and keeps its transparency, so
        // only its colour changes.
        upArrow.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setBackgroundResource(R.color.colorPrimaryDark);
        toolbar.setVisibility(View.VISIBLE);
        recyclerView =(RecyclerView) findViewById(R.id.recycler_view);
        // Tells the RecyclerView that content changes never resize the view itself, so changing
        // the list does not force a full relayout.
        recyclerView.setHasFixedSize(true);
        // Logs the display-derived orientation next to the CommonUtils landscape check, as a
        // diagnostic only.
        System.out.println("oriention"+getScreenOrientation()+ CommonUtils.isDeviceLandscape(ListviewActivity.this));

        // A vertical LinearLayoutManager, so cards stack one per line.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        txtVw_listview_empty =(TextView) findViewById(R.id.txtVw_listview_empty);

        //Listview Bundle values.
        Bundle bundleFormActvty = getIntent().getExtras();
        // getExtras() returns null when the intent has no extras, so the launching screen must
        // always supply "structName" and "structName_caption" or this line throws.
        structName_str_list = bundleFormActvty.getString("structName");
        structName_caption_list= bundleFormActvty.getString("structName_caption");
        System.out.println("StructNAme_str_list" +structName_str_list);

        //Api call for listview
        makeGetLViewServiceCall();

        //Title
        setTitle(structName_caption_list);
        // Applies the OpenSans font asset from the app's assets to this activity's views.
        TypefaceHelper.getInstance().setTypeface(this,"fonts/OpenSans-Regular.ttf");
    }

    /**
     * ListView Response from API
     */
    private void makeGetLViewServiceCall() {
        // The service is sent an empty JSON parameter object, so it receives no column filters.
        JsonObject paramJsonColumns=new JsonObject();
        // A new AxmIo is created per call and kept in AXMInOut.
        AXMInOut=new AxmIo(ListviewActivity.this);
        // Passes the structure name, the parameters, this activity as the context, and a callback
        // that either parses the success body or shows the failure text.
        AXMInOut.LVIEW_Service_call(Const.BASE_USERNAME, Const.BASE_PASSWORD,structName_str_list, paramJsonColumns,ListviewActivity.this,new RetrofitResultInterface() {
            @Override
            public void onGetSuccess(String getResponse) {
                System.out.println("reportResponseLView : "+getResponse.toString());
                try {
                    // A body that is not a JSON object throws here. The exception is only logged,
                    // so the screen keeps no adapter and shows no rows.
                    JSONObject LviewResultObj = new JSONObject(getResponse);
                    parseLviewJson(LviewResultObj);
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
            @Override
            public void onGetFailed(String error,String dtlMsg) {
                System.out.println("ReportLViewResponseerror: " + error);
                // Shows the error text when present, otherwise dtlMsg. If both are null or empty,
                // nothing is shown.
                if (error != null && error.length() > 0) {
                    Toast.makeText(ListviewActivity.this, error, Toast.LENGTH_LONG).show();
                } else if (dtlMsg != null && dtlMsg.length() > 0) {
                    Toast.makeText(ListviewActivity.this, dtlMsg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * ListView Response parsing and order of arraylist and hashmap IS MANAGED
     * @param LviewResultObj is SERVICE RESPONSE
     * @throws JSONException
     */
    private void parseLviewJson(JSONObject LviewResultObj) throws JSONException {
        // Each entry of "result" rebuilds the header list and all row lists from scratch, so with
        // several entries only the last entry's columns and rows remain. Any exception ends the
        // loop early and falls through to building the adapter with whatever was collected.
        try {
            // A response without a "result" array throws at once. The catch below then leaves
            // every list empty and the adapter shows nothing.
            JSONArray ja = LviewResultObj.getJSONArray("result");
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jsonObject = ja.getJSONObject(i);

                JSONObject headRowObj=jsonObject.getJSONObject("headrow");
                // Both counts are kept as strings and later compared with "0" as text, so a count
                // of "00" would not be treated as empty.
                String totalRowSize=headRowObj.getString("totalrows");
                String dataRowSize=headRowObj.getString("datarows");

                // A new list rather than a clear, so an adapter built from an earlier parse keeps
                // its own column list.
                headrowLviewArrayList =new ArrayList<>();

                Iterator<String> keys = headRowObj.keys();
                while(keys.hasNext()) {
                    String key = (String) keys.next();

                    // These keys carry paging and row bookkeeping rather than columns, so they are
                    // only logged. Every other key must map to a JSON object, or getJSONObject
                    // below throws and aborts the whole parse.
                    if(key.equalsIgnoreCase("pagesize") ||key.equalsIgnoreCase("axrowtype")
                            ||key.equalsIgnoreCase("axp__font") ||key.equalsIgnoreCase("reccount")
                            ||key.equalsIgnoreCase("totalrows") ||key.equalsIgnoreCase("datarows"))
                    {
                        Log.v("categorykeyhyperlink", key);
                    }else {
                        MainListviewmodel newHLModel =new MainListviewmodel();
                        Log.v("cateelsekeyhyperlink", key);
                        if(headRowObj.has(key)){
                            System.out.println("headRowObjInside:: " +headRowObj.toString());
                            JSONObject innerJObjecthperlink = headRowObj.getJSONObject(key);
                            System.out.println("innerJObject   : " +innerJObjecthperlink);
                            // The column's caption name is the key itself. The adapter and the
                            // detail view match row-map keys against this name, ignoring case and
                            // surrounding spaces.
                            newHLModel.setListviewcaptionname(key);

                            // Each attribute below is copied only when present. An absent one
                            // stays unset on the model and is not defaulted here.
                            if(innerJObjecthperlink.has("width")){
                                String str_width = innerJObjecthperlink.getString("width");
                                System.out.println("str_hlink" +str_width);
                                newHLModel.setListviewwidth(str_width);
                            }

                            if(innerJObjecthperlink.has("dec")){
                                String str_dec = innerJObjecthperlink.getString("dec");
                                newHLModel.setListviewdec(str_dec);
                            }

                            if(innerJObjecthperlink.has("align")){
                                String str_align = innerJObjecthperlink.getString("align");
                                newHLModel.setListviewalign(str_align);
                            }

                            if(innerJObjecthperlink.has("type")){
                                String str_type = innerJObjecthperlink.getString("type");
                                newHLModel.setListviewtype(str_type);
                            }

                            if(innerJObjecthperlink.has("hlink")){
                                String str_hlink = innerJObjecthperlink.getString("hlink");
                                System.out.println("str_hlink" +str_hlink);
                                newHLModel.setListviewhlink(str_hlink);
                            }

                            if(innerJObjecthperlink.has("pop")){
                                String str_pop = innerJObjecthperlink.getString("pop");
                                newHLModel.setListviewpop(str_pop);
                            }

                            if(innerJObjecthperlink.has("hltype")){
                                String str_hltype = innerJObjecthperlink.getString("hltype");
                                newHLModel.setListviewhltype(str_hltype);
                            }

                            if(innerJObjecthperlink.has("map")){
                                String str_map = innerJObjecthperlink.getString("map");
                                newHLModel.setListviewmap(str_map);
                            }

                            if(innerJObjecthperlink.has("hide")){
                                String str_hide = innerJObjecthperlink.getString("hide");
                                newHLModel.setListviewhide(str_hide);
                            }

                            // The display caption sits under the same key inside the column's own
                            // object. For example, "cust":{"width":"100","cust":"Customer"} gives
                            // caption name "cust" and caption "Customer".
                            if(innerJObjecthperlink.has(key)){
                                System.out.println("keycaption"+ innerJObjecthperlink.getString(key));
                                String headermapcaption = innerJObjecthperlink.getString(key);
                                newHLModel.setListviewcaption(headermapcaption);
                            }

                            // Columns are appended in key order, and that order decides which
                            // three columns form the card summary.
                            headrowLviewArrayList.add(newHLModel);
                        }
                    }
                }

                // Read before the empty check below, so a result entry without a "row" array
                // throws even when both counts are zero.
                JSONArray rowArray = jsonObject.getJSONArray("row");//row

                // All four row collections are reset together so their indexes stay aligned for
                // this result entry.
                LviewrowArraylist =new ArrayList<>();
                rownoArraylist.clear();
                recordidlist.clear();
                listviewarraylist.clear();

                // Only when both counts are "0" is the list hidden and the empty-state text shown.
                // Any other pair of counts goes through the row loop, even if the array turns out
                // to be empty.
                if(totalRowSize.equalsIgnoreCase("0") && dataRowSize.equalsIgnoreCase("0")){
                    LviewrowArraylist.clear();
                    recyclerView.setVisibility(View.GONE);
                    txtVw_listview_empty.setVisibility(View.VISIBLE);
                }

                else {
                    // Each row's rowno and recordid are appended, at the same index, to two
                    // activity-wide lists, and with the row's summary values to a new model in
                    // listviewarraylist. A missing field is stored as "". Like
                    // LviewrowArraylist, these lists are reset per result entry.
                    for (int j = 0; j < rowArray.length(); j++) {
                        JSONObject rowJsonObject = rowArray.getJSONObject(j);
                        MainListviewmodel newLModel =new MainListviewmodel();
                        String record_row_no="";
                        if (rowJsonObject.has("rowno")) {
                            record_row_no = rowJsonObject.getString("rowno");
                        }
                        newLModel.setListview_row_no(record_row_no);

                        String record_list_id="";
                        if (rowJsonObject.has("recordid")) {
                            record_list_id = rowJsonObject.getString("recordid");
                        }
                        newLModel.setListview_recId(record_list_id);

                        recordidlist.add(record_list_id);
                        rownoArraylist.add(record_row_no);

                        //new LinkedHashMap for Every rowObj for Recyclerview
                        LinkedHashMap<String, String> LviewResultHashmap = CommonUtils.iterateOverJSONListLinkedHashMap(rowJsonObject, headrowLviewArrayList);
                        LviewrowArraylist.add(LviewResultHashmap);

                        // The card's summary values, as the bind shows them from the first three
                        // header columns, are what the search filter matches.
                        String[] summaryValues = {"", "", ""};
                        // Checks at most the first three columns. For example, with columns name,
                        // city, phone and email, the summaries are the name, city and phone
                        // values, and email appears only when the card is opened. A hidden summary
                        // column leaves its slot as "".
                        for (int k = 0; k < 3 && k < headrowLviewArrayList.size(); k++) {
                            for (String hmKeyField : LviewResultHashmap.keySet()) {
                                if (headrowLviewArrayList.get(k).getListviewcaptionname().toLowerCase().trim().equalsIgnoreCase(hmKeyField.toLowerCase().trim()) && !"true".equalsIgnoreCase(headrowLviewArrayList.get(k).getListviewhide())) {
                                    summaryValues[k] = LviewResultHashmap.get(hmKeyField);
                                }
                            }
                        }
                        newLModel.setLviewdataprimary(summaryValues[0]);
                        newLModel.setLviewdatasecondary(summaryValues[1]);
                        newLModel.setLviewdatatertiary(summaryValues[2]);
                        listviewarraylist.add(newLModel);
                    }
                }
            }
        } catch (Exception e) {
            // Only logged. Rows parsed before the failure stay in the lists and are still shown.
            ThrowableExtension.printStackTrace(e);
        }
        // The adapter is built even when the empty branch ran or parsing threw part way. It then
        // shows whatever rows were collected, all of them until a search narrows them.
        filteredModelList = listviewarraylist;
        // The adapter keeps references to the row maps and the header columns, not copies, and
        // each call replaces any earlier adapter on the RecyclerView.
        listAdapter = new MyListAdapter(ListviewActivity.this,LviewrowArraylist,headrowLviewArrayList,rownoArraylist);
        recyclerView.setAdapter(listAdapter);
    }

    /**
     * To Create Menu for Recyclerview
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the search action, then turns its action view into the
        // toolbar search box.
        getMenuInflater().inflate(R.menu.menu_listview, menu);
        final MenuItem searchitem = menu.findItem(R.id.action_search);
        // MenuItemCompat fetches the item's action view on every supported API level. The cast
        // requires the menu item to declare the support SearchView.
        searchView = (SearchView) MenuItemCompat.getActionView(searchitem);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Builds the searchable configuration from this activity's own component entry, which
        // SearchView uses for submit handling.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName( )) );

        searchView.setIconifiedByDefault(false);

        //Editext color
        final TextView searchText = (TextView) searchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(Color.parseColor("#FFFFFF"));
        searchText.setHintTextColor(Color.parseColor("#FFFFFF"));
        searchText.setHint("Search ...");

        // After this, every keystroke reaches onQueryTextChange and from there the adapter's
        // filter.
        searchView.setOnQueryTextListener(this);
        if (Build.VERSION.SDK_INT >= 11) {
            // This later call overrides the false set above, so on API 11 and up the search box
            // starts collapsed to an icon.
            searchView.setIconifiedByDefault(true);
            EditText text = null;
            text = (EditText) this.findViewById(R.id.search_src_text);

            ImageView closeButton = null;
            closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
            searchView.setOnSearchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("clickedonsearch");
                }
            });
            // The close button collapses the whole search view and its menu item rather than only
            // clearing the text.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchView.onActionViewCollapsed();
                    searchitem.collapseActionView();
                }
            });
        }

        // Both callbacks only log and return true, so expanding and collapsing the search item
        // always go ahead.
        MenuItemCompat.setOnActionExpandListener(searchitem,
                new MenuItemCompat.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        System.out.println("setOnActionExpandListener : collapse");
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
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back key and leaves this screen. There is no
            // break, so control leaves the switch and the superclass result is still returned.
            case android.R.id.home:
                super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView run its default submit action. Filtering already
        // happened as the text changed.
        return false;
    }
    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters on every text change. Before the first parse there is no adapter, and the text
        // is ignored.
        if (listAdapter != null) {
            listAdapter.getFilter().filter(newText);
        }
        return true;
    }

    /**
     * To Create filter for Recyclerview Search
     * @param models is Listviewarraylist
     * @param query is Edttext string
     * @return filteredModelList
     */
    private List<MainListviewmodel> filter(List<MainListviewmodel> models, String query) {
        // Matches the same three summary values as the adapter's Filter, but synchronously. It
        // assigns filteredModelList and searchString itself, so the adapter must be notified
        // afterwards before any card changes. For example, the query "Door" becomes "door" and
        // keeps a model whose secondary value is "Blue Door".
        System.out.println("modelssizeoflviewarray" + models.size());
        final String lowerCaseQuery = query.toLowerCase();
        searchString = lowerCaseQuery;

        filteredModelList = new ArrayList<>();
        for (MainListviewmodel model : models) {
            System.out.println("filterTextvalue: "+model.getLviewdataprimary().toLowerCase());
            final String ptext = model.getLviewdataprimary().toLowerCase();
            final String stext = model.getLviewdatasecondary().toLowerCase();
            final String desc = model.getLviewdatatertiary().toLowerCase();

            System.out.println("description" + desc + "descvalue" + lowerCaseQuery);
            // A model is kept when any one of its three summary values contains the query.
            if (ptext.contains(lowerCaseQuery) || stext.contains(lowerCaseQuery) || desc.contains(lowerCaseQuery)){
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    /**
     * To Create ListView for Recyclerview
     */
    public class MyListAdapter extends RecyclerView.Adapter<MyListAdapter.ProductViewHolder> implements Filterable {
        /**
         * Context used to inflate the card layout.
         */
        private Context mCtx;
        /**
         * rowList holds the row maps.
         */
        private ArrayList<LinkedHashMap<String, String>> rowList;
        ArrayList<MainListviewmodel>  mModel;

        /**
         * Holds the header column models passed in as newLModel. Index 0 to 2 fill the card's
         * three summary lines and the rest go to the detail area.
         */
        ArrayList<MainListviewmodel>  mainListviewmodel =new ArrayList<>();

        public MyListAdapter(Context mCtx, ArrayList<LinkedHashMap<String, String>> rowList,ArrayList<MainListviewmodel> newLModel,ArrayList<String> rownoArraylist) {
            this.mCtx = mCtx;
            this.rowList = rowList;
            this.mainListviewmodel =newLModel;
        }

        /**
         * Inflate the view and return the new ViewHolder
         */
        @Override
        public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //Inflate the view and return the new ViewHolder
            View view = LayoutInflater.from(mCtx).inflate(R.layout.activity_group_list,null);
            // Each holder looks up its child views once, so later binds only set text and
            // listeners.
            return new ProductViewHolder(view);
        }
        /**
         * Replace the contents of a view (invoked by the layout manager)
         */
        @Override
        public void onBindViewHolder(final ProductViewHolder holder, final int position) {
            /**
             * Row number is used to look up the row data for this position
             */
            // The card at this position is the row model the search filter last let through. The
            // bind fills its summary captions and values again.
            final MainListviewmodel mainListviewmodelAdapter = filteredModelList.get(position);
            // The row number links the filtered model back to its full row map, since filtering
            // changes positions but not row numbers.
            String str_row_no =mainListviewmodelAdapter.getListview_row_no();
            // The card's row number is mapped back to the index of the row map carrying that
            // "rowno". If no map carries it, clickedPosition gives 0 and the first row is shown.
            final int positionByRowno=clickedPosition(str_row_no);
            // With no rows at all this lookup throws, but getItemCount is then 0, so no bind runs.
            LinkedHashMap<String, String> clickedDtlList =rowList.get(positionByRowno);

            // Walks every key of the row map and tests it against the first three columns, so one
            // key can fill at most one of the three summary lines.
            StringBuilder str_listChild_value=new StringBuilder();
            System.out.println("clickedsize:::::"+clickedDtlList.size());

            if (clickedDtlList.size() > 0) {
                Set hkey = clickedDtlList.keySet();
                Iterator it = hkey.iterator();
                while (it.hasNext()) {
                    String hmKeyField = (String) it.next();

                    try {
                        //primarykey
                        if(mainListviewmodel.size() > 0 && mainListviewmodel.get(0).getListviewcaptionname().toLowerCase().trim().equalsIgnoreCase(hmKeyField.toLowerCase().trim())&& !"true".equalsIgnoreCase(mainListviewmodel.get(0).getListviewhide())){
                            String listviewcaption;
                            // The "rowno" column always gets the fixed caption "Row No" rather
                            // than the server caption.
                            if (mainListviewmodel.get(0).getListviewcaptionname().equalsIgnoreCase("rowno")) {
                                 listviewcaption = "Row No";
                            } else {
                                 listviewcaption =mainListviewmodel.get(0).getListviewcaption();
                            }
                            String hmData = clickedDtlList.get(hmKeyField);

                            // Writes the shown caption and value back into the row model. Because
                            // the search filter reads these same fields, later searches match
                            // exactly what the card displays.
                            mainListviewmodelAdapter.setLviewkeyprimary(listviewcaption);
                            mainListviewmodelAdapter.setLviewdataprimary(hmData);

                            //Adapter bind
                            holder.textViewTitlekey1.setText(listviewcaption);
                            holder.textViewtitlevalue1.setText(hmData);

                            String TextToDisplay;
                            if (hmData != null && hmData.length() > 0) {
                                // The avatar shows the upper-cased first character of the primary
                                // value. A null or empty value gets "A" instead.
                                TextToDisplay = String.valueOf(hmData.charAt(0)).toUpperCase();
                            } else {
                                TextToDisplay = "A";
                            }

                            // The avatar colour comes from the adapter position, so the same
                            // position always gets the same colour, and a record shown at a new
                            // position after filtering may change colour.
                            ColorGenerator generator = ColorGenerator.MATERIAL;
                            int color = generator.getColor(position);
                            TextDrawable drawable = TextDrawable.builder().buildRound(TextToDisplay,color);
                            holder.imageViewlist.setImageDrawable(drawable);
                        }

                        //secondarykey
                        if(mainListviewmodel.size() > 1 && mainListviewmodel.get(1).getListviewcaptionname().toLowerCase().trim().equalsIgnoreCase(hmKeyField.toLowerCase().trim())&& !"true".equalsIgnoreCase(mainListviewmodel.get(1).getListviewhide())){
                            String listviewcaption;
                            if (mainListviewmodel.get(1).getListviewcaptionname().equalsIgnoreCase("rowno")) {
                                 listviewcaption = "Row No";
                            } else {
                                 listviewcaption =mainListviewmodel.get(1).getListviewcaption();
                            }
                            String hmData = clickedDtlList.get(hmKeyField);

                            mainListviewmodelAdapter.setLviewkeysecondary(listviewcaption);
                            mainListviewmodelAdapter.setLviewdatasecondary(hmData);

                            //Adapter bind
                            holder.textViewTitlekey2.setText(listviewcaption);
                            holder.textViewtitlevalue2.setText(hmData);
                        }

                        //tertiarykey
                        if(mainListviewmodel.size() > 2 && mainListviewmodel.get(2).getListviewcaptionname().toLowerCase().trim().equalsIgnoreCase(hmKeyField.toLowerCase().trim())&& !"true".equalsIgnoreCase(mainListviewmodel.get(2).getListviewhide())){
                            String listviewcaption;
                            if (mainListviewmodel.get(2).getListviewcaptionname().equalsIgnoreCase("rowno")) {
                                 listviewcaption = "Row No";
                            } else {
                                 listviewcaption =mainListviewmodel.get(2).getListviewcaption();
                            }
                            String hmData = clickedDtlList.get(hmKeyField);

                            mainListviewmodelAdapter.setLviewkeytertiary(listviewcaption);
                            mainListviewmodelAdapter.setLviewdatatertiary(hmData);

                            //Adapter bind
                            holder.textViewTitlekey3.setText(listviewcaption);
                            holder.textViewtitlevalue3.setText(hmData);
                        }
                    }
                    catch(Exception ex){
                        // Caught for each key, so a failure on one key is logged and the remaining
                        // keys are still bound.
                        ThrowableExtension.printStackTrace(ex);
                    }
                }
            }

            /**
             * LisItem click event for recyclerview
             */
            holder.relativelayout_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ListviewActivity.this,FormActivity.class);
                    intent.putExtra("structFrom","list");
                    intent.putExtra("structName",structName_str_list);
                    intent.putExtra("structRecId",mainListviewmodelAdapter.getListview_recId());
                    intent.putExtra("structName_caption",structName_caption_list);
                    startActivity(intent);
                }
            });

            /**
             * Arrow Image click event for recyclerview
             */
            holder.isUp=false;
            holder.relativeLayout_child.setVisibility(View.GONE);
            holder.left_menu_list_header_arrowrecycle.clearAnimation();
            holder.left_menu_list_header_arrowrecycle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isUp records whether this card's detail area is open. The visibility checks
                    // make a click act only when the view state agrees with that flag.
                    if(holder.isUp) {
                        holder.isUp=false;
                        if(holder.relativeLayout_child.getVisibility() == View.VISIBLE) {
                            holder.relativeLayout_child.setVisibility(View.GONE);

                            // Turns the arrow from 180 degrees back to 0 around its own centre
                            // over 300 ms. setFillAfter keeps the final angle after the animation
                            // ends.
                            RotateAnimation rotateAnimation = new RotateAnimation(
                                    180.0f, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f);
                            rotateAnimation.setInterpolator(new DecelerateInterpolator());
                            rotateAnimation.setRepeatCount(0);
                            rotateAnimation.setDuration(300);
                            rotateAnimation.setFillAfter(true);
                            holder.left_menu_list_header_arrowrecycle.startAnimation(rotateAnimation);
                        }
                    } else {
                        holder.isUp=true;
                        if(holder.relativeLayout_child.getVisibility() == View.GONE) {
                            holder.relativeLayout_child.setVisibility(View.VISIBLE);

                            // Opening turns the arrow from 0 to 180 degrees in the same way, then
                            // builds the detail rows.
                            RotateAnimation rotateAnimation = new RotateAnimation(
                                    0.0f, 180.0f,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f);
                            rotateAnimation.setInterpolator(new DecelerateInterpolator());
                            rotateAnimation.setRepeatCount(0);
                            rotateAnimation.setDuration(300);
                            rotateAnimation.setFillAfter(true);
                            holder.left_menu_list_header_arrowrecycle.startAnimation(rotateAnimation);
                            StringBuilder str_listChild_value;
                            String str_row_no =mainListviewmodelAdapter.getListview_row_no();
                            // The row map is looked up again when the click happens, using the row
                            // number captured at bind time.
                            int positionByRowno=clickedPosition(str_row_no);
                            LinkedHashMap<String, String> clickedDtlList =rowList.get(positionByRowno);
                            // createDetaillistview clears the container before adding rows, so
                            // reopening a card rebuilds its details rather than appending
                            // duplicates.
                            createDetaillistview(clickedDtlList,holder.relativeLayout_child,mainListviewmodel);

                            System.out.println("clickedchildsize:::::"+clickedDtlList.size()+position+str_row_no+positionByRowno);
                            str_listChild_value=new StringBuilder();
                        }
                    }
                }
            });

            // Measured on every bind. The padding below steps by screen diagonal, and setPadding
            // takes pixels. For example, a 5.5-inch phone falls in the 4-inch band and gets 35 px
            // of left padding. Screens of 10 inches and up keep the layout's own padding.
            double diagonalInches = diagonalinchesscreen();
            //colon padding for tablet
            if (diagonalInches >= 10) {
            }
            else if (diagonalInches >= 7) {
                holder.textViewtitlecolon1.setPadding(0, 0, 5, 0);
                holder.textViewtitlecolon2.setPadding(0, 0, 5, 0);
                holder.textViewtitlecolon3.setPadding(0, 0, 5, 0);
            }
            else if (diagonalInches >= 6) {
                holder.textViewtitlecolon1.setPadding(0, 0, 15, 0);
                holder.textViewtitlecolon2.setPadding(0, 0, 15, 0);
                holder.textViewtitlecolon3.setPadding(0, 0, 15, 0);
            }
            else if (diagonalInches >= 4) {
                holder.textViewtitlecolon1.setPadding(35, 0, 0, 0);
                holder.textViewtitlecolon2.setPadding(35, 0, 0, 0);
                holder.textViewtitlecolon3.setPadding(35, 0, 0, 0);
            }else{
                holder.textViewtitlecolon1.setPadding(20, 0, 0, 0);
                holder.textViewtitlecolon2.setPadding(20, 0, 0, 0);
                holder.textViewtitlecolon3.setPadding(20, 0, 0, 0);
            }
        }

        /**
         * Gets the number of items
         */
        @Override
        public int getItemCount() {
            // One card per row the search filter last let through.
            return filteredModelList.size();
        }

        @Override
        public Filter getFilter() {
            // Returns a new Filter on each call. Filter runs performFiltering on a worker thread
            // and delivers publishResults on the UI thread.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    // The typed text and the model values are both lowercased before comparing.
                    String charString = charSequence.toString().toLowerCase();
                    // The result goes only into filterResults here, off the main thread, so the
                    // cards change when publishResults stores it.
                    FilterResults filterResults = new FilterResults();
                    // An empty query returns the full list object itself, so clearing the search
                    // shows every parsed row again.
                    if (charString.isEmpty()) {
                        filterResults.values = listviewarraylist;
                    } else {
                        ArrayList<MainListviewmodel> filteredList = new ArrayList<>();
                        // For example, "ra" keeps a model whose primary value is "Ravi" and drops
                        // one whose three values are "Alpha", "North" and "".
                        for (MainListviewmodel model : listviewarraylist) {
                            System.out.println("filterTextvalue: "+model.getLviewdataprimary().toLowerCase());
                            final String ptext = model.getLviewdataprimary().toLowerCase();
                            final String stext = model.getLviewdatasecondary().toLowerCase();
                            final String desc = model.getLviewdatatertiary().toLowerCase();

                            System.out.println("description" + desc + "descvalue" + charString);
                            if (ptext.contains(charString) || stext.contains(charString) || desc.contains(charString)){
                                filteredList.add(model);
                            }
                        }

                        filterResults.values = filteredList;
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Replaces the shown list with the filter's result and redraws every card
                    // through the activity's adapter reference.
                    filteredModelList = (ArrayList<MainListviewmodel>) filterResults.values;
                    listAdapter.notifyDataSetChanged();
                }
            };
        }

        /**
         * Holding View
         */
        class ProductViewHolder extends RecyclerView.ViewHolder {
            LinearLayout relativelayout_parent;
            ImageView imageViewlist;
            ImageView left_menu_list_header_arrowrecycle;
            TextView textViewTitlekey1;
            TextView textViewtitlecolon1;
            TextView textViewtitlevalue1;
            TextView textViewTitlekey2;
            TextView textViewtitlecolon2;
            TextView textViewtitlevalue2;
            TextView textViewTitlekey3;
            TextView textViewtitlecolon3;
            TextView textViewtitlevalue3;
            TextView textViewchildkey;
            /**
             * Per-holder flag for whether the detail area is open. It is reset on every bind.
             */
            boolean isUp;
            LinearLayout relativeLayout_child;

            public ProductViewHolder(View itemView) {
                super(itemView);
                relativelayout_parent=(LinearLayout)itemView.findViewById(R.id.headingkeyrecyclelayout);
                relativeLayout_child=(LinearLayout) itemView.findViewById(R.id.relative_layout_child);
                textViewTitlekey1 = (TextView) itemView.findViewById(R.id.headingkeyrecycle1);
                textViewtitlecolon1 = (TextView) itemView.findViewById(R.id.headingcolonrecycle1);
                textViewtitlevalue1 = (TextView) itemView.findViewById(R.id.headingvaluerecycle1);
                textViewTitlekey2 = (TextView) itemView.findViewById(R.id.headingkeyrecycle2);
                textViewtitlecolon2 = (TextView) itemView.findViewById(R.id.headingcolonrecycle2);
                textViewtitlevalue2 = (TextView) itemView.findViewById(R.id.headingvaluerecycle2);
                textViewTitlekey3 = (TextView) itemView.findViewById(R.id.headingkeyrecycle3);
                textViewtitlecolon3 = (TextView) itemView.findViewById(R.id.headingcolonrecycle3);
                textViewtitlevalue3 = (TextView) itemView.findViewById(R.id.headingvaluerecycle3);
                imageViewlist = (ImageView) itemView.findViewById(R.id.liviewrecycle_image);
                left_menu_list_header_arrowrecycle = (ImageView) itemView.findViewById(R.id.left_menu_list_header_arrowrecycle);
                textViewchildkey =(TextView) itemView.findViewById(R.id.Childkeyrecycle);
            }
        }
    }

    /**
     * Fills the card's detail container with one caption, colon and value line for each column
     * from index 3 on that is marked visible and whose caption name matches a key in the row map.
     */
    private void createDetaillistview(LinkedHashMap<String, String> clickedDtlList, LinearLayout relativeLayout_child, ArrayList<MainListviewmodel> mainListviewmodel) {
        try {
            // Removing the old children first makes each call rebuild the detail area from
            // scratch.
            relativeLayout_child.removeAllViews();
            double diagonalInches = diagonalinchesscreen();
            System.out.println("inches of tabletin listview" + diagonalInches);
            // Starts at 3 because columns 0 to 2 are already shown as the card's summary lines.
            for(int k=3;k<mainListviewmodel.size();k++){
                String strCaptionName =mainListviewmodel.get(k).getListviewcaptionname();
                String listviewcaption =mainListviewmodel.get(k).getListviewcaption();
                String listviewhiddenfield =mainListviewmodel.get(k).getListviewhide();

                if (clickedDtlList.size() > 0) {
                    Set hkey = clickedDtlList.keySet();
                    Iterator it = hkey.iterator();
                    while (it.hasNext()) {
                        String hmKeyField = (String) it.next();
                        String fieldNameUpperCase;
                        String fieldValueUpperCase;
                        String hmData = clickedDtlList.get(hmKeyField);
                        System.out.println("Str_DtllistviewKey:::hmKeyField::" + hmKeyField + "  hmData:: " + hmData + "  hkey:: " + hkey);
                        System.out.println("mainListviewmodel"+mainListviewmodel.size());

                        // Caption names and map keys are compared after lowercasing and trimming,
                        // so "Amount " matches "amount".
                        if (hmKeyField.toLowerCase().trim().equalsIgnoreCase(strCaptionName.toLowerCase().trim())) {
                            // Only a column whose hide value is "false", in any letter case, gets
                            // a line. Any other value breaks out of the key loop and moves on to
                            // the next column.
                            if (!listviewhiddenfield.toLowerCase().equalsIgnoreCase("false")) break;
                            LinearLayout lLayout_dtlRprt = new LinearLayout(this);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 5, 0, 5);
                            lLayout_dtlRprt.setLayoutParams(params);
                            CardView card = new CardView(this);
                            LinearLayout.LayoutParams cparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            card.setLayoutParams(cparams);
                            card.setRadius(9);
                            card.setContentPadding(15, 15, 15, 15);
                            card.setCardElevation(9);
                            LinearLayout lLayout_dtlRprt_view = new LinearLayout(this);
                            LinearLayout.LayoutParams paramsview = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            lLayout_dtlRprt_view.setOrientation(LinearLayout.HORIZONTAL);
                            paramsview.setMargins(0, 10, 0, 10);
                            lLayout_dtlRprt_view.setLayoutParams(paramsview);

                            boolean tablet_size = getResources().getBoolean(R.bool.isTablet);
                            boolean smallertabletsize = getResources().getBoolean(R.bool.isSmallerTablet);
                            System.out.println("valuesizeofsmallertablet" + smallertabletsize);
                            // Left padding for the detail line in pixels. It is 80 for screens
                            // from 6 to under 10 inches, 180 for 4 to under 6, and none below 4 or
                            // from 10 up.
                            if (diagonalInches >= 10) {
                            }
                            else if (diagonalInches >= 7) {
                                lLayout_dtlRprt_view.setPadding(80, 0, 0, 0);
                            }
                            else if (diagonalInches >= 6) {
                                lLayout_dtlRprt_view.setPadding(80, 0, 0, 0);
                            }
                            else if (diagonalInches >= 4) {
                                lLayout_dtlRprt_view.setPadding(180, 0, 0, 0);
                            }
                            TextView txtVwCaption = new TextView(this);
                            // Width 0 with weights splits the line's width 3 : 1 : 6 between
                            // caption, colon and value.
                            LinearLayout.LayoutParams paramsviewcaption = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.3f);
                            txtVwCaption.setLayoutParams(paramsviewcaption);

                            if (strCaptionName.equalsIgnoreCase("rowno")) {
                                listviewcaption = "Row No";
                            } else {
                                listviewcaption = mainListviewmodel.get(k).getListviewcaption();
                            }

                            // Rows without a caption are not shown
                            if (listviewcaption != null && listviewcaption.length() > 0) {
                                // Upper-cases only the first character, so "amount" becomes
                                // "Amount".
                                fieldNameUpperCase = listviewcaption.substring(0, 1).toUpperCase() + listviewcaption.substring(1);
                                txtVwCaption.setText(fieldNameUpperCase);
                                txtVwCaption.setTextSize(16);
                                lLayout_dtlRprt_view.addView(txtVwCaption);

                                TextView txtVwColon = new TextView(this);
                                LinearLayout.LayoutParams paramscolon = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.1f);
                                txtVwColon.setLayoutParams(paramscolon);
                                // Colon padding depends on both the screen band and the
                                // orientation, with landscape pushing the colon further right. For
                                // example, a 6.5-inch phone gets 20 px in landscape and none in
                                // portrait.
                                if (diagonalInches >= 10) {
                                }
                                else if (diagonalInches >= 7) {
                                    if(CommonUtils.isDeviceLandscape(ListviewActivity.this)) {
                                        txtVwColon.setPadding(30, 0, 0, 0);
                                    }else {
                                        txtVwColon.setPadding(5, 0, 0, 0);
                                    }
                                }
                                else if (diagonalInches >= 6) {
                                    if(CommonUtils.isDeviceLandscape(ListviewActivity.this)) {
                                        txtVwColon.setPadding(20, 0, 0, 0);
                                    }else {
                                        txtVwColon.setPadding(0, 0, 0, 0);
                                    }
                                }
                                else if (diagonalInches >= 4) {
                                    if(CommonUtils.isDeviceLandscape(ListviewActivity.this)) {
                                        txtVwColon.setPadding(10, 0, 0, 0);
                                    }else {
                                        txtVwColon.setPadding(0, 0, 5, 0);
                                    }
                                }
                                else {
                                    if(CommonUtils.isDeviceLandscape(ListviewActivity.this)) {
                                        txtVwColon.setPadding(10, 0, 0, 0);
                                    }else {
                                        txtVwColon.setPadding(0, 0, 5, 0);
                                    }
                                }
                                txtVwColon.setText(":");
                                txtVwColon.setTextSize(16);
                                lLayout_dtlRprt_view.addView(txtVwColon);

                                TextView txtVwValue = new TextView(this);
                                LinearLayout.LayoutParams paramsviewvalue = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f);
                                txtVwValue.setLayoutParams(paramsviewvalue);
                                fieldValueUpperCase = "";
                                // Capitalised the same way as the caption. A null or empty value
                                // shows as blank text.
                                if (hmData != null && hmData.length() > 0) {
                                    fieldValueUpperCase = hmData.substring(0, 1).toUpperCase() + hmData.substring(1);
                                }

                                txtVwValue.setText(fieldValueUpperCase);
                                txtVwValue.setTextSize(16);
                                lLayout_dtlRprt_view.addView(txtVwValue);
                                relativeLayout_child.addView(lLayout_dtlRprt_view);
                                System.out.println("listChildCrea:lLayout_dtlRprt:"+lLayout_dtlRprt.getChildCount());
                                // Stops after the first matching key, so each column adds at most
                                // one line.
                                break;
                            }
                        }
                    }
                }
            }
            System.out.println("listChildCrea::" + relativeLayout_child.getChildCount());
        } catch (NumberFormatException ex) {
            System.out.println("listChildExec::" + ex.getMessage());
            ThrowableExtension.printStackTrace(ex);
        }
    }

    /**
     * To calculate device size  for Recyclerview sizing
     */
    private double diagonalinchesscreen() {
        // Converts the display size in pixels to inches on each axis and combines them by
        // Pythagoras. For example, 1080 x 1920 pixels at 480 dpi on both axes gives 2.25 and 4.0
        // inches, and sqrt(5.0625 + 16) is about 4.59 inches.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float wi = width / dm.xdpi;
        float hi = height / dm.ydpi;
        double screenInches = Math.sqrt(wi * wi + hi * hi);
        System.out.println("inches of tablet" + screenInches);
        return screenInches;
    }

    /**
     * To get RowNO to get correct position in Recyclerview
     */
    private int clickedPosition(String str_row_no) {
        // Linear scan comparing row numbers without regard to case. For rows numbered "1", "2" and
        // "3", the input "2" returns 1. The argument must not be null, while a map without "rowno"
        // simply fails to match.
        for(int i=0;i<LviewrowArraylist.size();i++) {
            if(str_row_no.equalsIgnoreCase(LviewrowArraylist.get(i).get("rowno"))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the screen orientation derived from the display size
     */
    public int getScreenOrientation()
    {
        // Decides orientation from the default display's current width and height. Equal sides
        // give ORIENTATION_SQUARE, a taller display gives portrait, and anything else gives
        // landscape.
        Display getOrient = getWindowManager().getDefaultDisplay();
        int orientation = Configuration.ORIENTATION_UNDEFINED;
        if(getOrient.getWidth()==getOrient.getHeight()){
            orientation = Configuration.ORIENTATION_SQUARE;
        } else{
            if(getOrient.getWidth() < getOrient.getHeight()){
                orientation = Configuration.ORIENTATION_PORTRAIT;
            }else {
                orientation = Configuration.ORIENTATION_LANDSCAPE;
            }
        }
        return orientation;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Android calls this only for configuration changes the activity declares it handles. For
        // any other change the activity is recreated, and onCreate fetches the list again.
        super.onConfigurationChanged(newConfig);
    }
}
