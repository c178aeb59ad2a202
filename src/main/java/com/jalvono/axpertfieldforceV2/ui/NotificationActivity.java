/*
 * Shows stored notifications in a swipeable list, filtered as All, Pending or Completed, and lets
 * the user act on one. The filter comes first from the "notfyFor" intent extra and later from the
 * floating menu buttons. Either way, loadData reads rows from TrnNotification into the shared
 * mDataSet list and installs a fresh SwipeRecyclerViewAdapter over it. Each row's Action_array
 * JSON becomes action models, which the adapter shows as swipe buttons or behind a "More" popup
 * built by showActionSheet. Choosing an action clears the system notification for the row's Sno,
 * starts NotificationResponseActivity with the action, filter and Sno as extras, and finishes this
 * activity.
 */
package com.jalvono.axpertfieldforceV2.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.dal.TrnNotification;
import com.jalvono.axpertfieldforceV2.model.NotifyModel;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.DividerItemDecoration;
import com.jalvono.axpertfieldforceV2.utils.NotificationUtils;
import com.jalvono.axpertfieldforceV2.utils.powermenu.CustomPowerMenu;
import com.jalvono.axpertfieldforceV2.utils.powermenu.OnMenuItemClickListener;
import com.jalvono.axpertfieldforceV2.utils.powermenu.PowerMenuUtils;
import com.jalvono.axpertfieldforceV2.utils.powermenu.customs.items.IconPowerMenuItem;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.crashlytics.android.Crashlytics;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.util.Attributes;
import com.drivemode.android.typeface.TypefaceHelper;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the views, data list and current adapter that loadData and the row click handlers all
 * share; every path into them starts from lifecycle or view callbacks on the UI thread.
 */
public class NotificationActivity extends AppCompatActivity  {

    /**
     * The popup built by the latest showActionSheet call; its item click handler dismisses it
     * after launching the response screen.
     */
    private CustomPowerMenu iconMenu;
    private RecyclerView mRecyclerView;
    private TextView tvEmptyView;
    private SwipeRecyclerViewAdapter mAdapter;
    /**
     * Shared by reference with the adapter: loadData clears and refills this same list, and each
     * adapter built there keeps it as its notfyList.
     */
    private ArrayList<NotifyModel> mDataSet = new ArrayList<>();
    private FloatingActionButton fab_ntfy_all, fab_ntfy_pending, fab_ntfy_ntfd;
    private Toolbar toolbar;
    /**
     * Floating menu that holds the three filter buttons; its icon toggle animation is replaced in
     * createCustomAnimation.
     */
    FloatingActionMenu fabmenu_ntfy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Starts Crashlytics crash reporting through Fabric for the rest of the activity.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.swiprecyclerview);
        // Applies the bundled Open Sans font to this activity's views, so it has to follow
        // setContentView, once those views exist.
        TypefaceHelper.getInstance().setTypeface(this, "fonts/OpenSans-Regular.ttf");
        // Must run before loadData, which uses mRecyclerView and tvEmptyView, and before
        // createCustomAnimation, which uses fabmenu_ntfy.
        getViewCasting();
        mDataSet = new ArrayList<>(); // total notification
        Intent intent = getIntent();
        // The extra is matched case-insensitively against All, Pending and Completed; with no
        // extra or any other value nothing is loaded here, and the list fills only once a filter
        // button is pressed.
        if (getIntent().getExtras() != null && intent.getStringExtra("notfyFor") != null) {
            String notfyClicked = intent.getStringExtra("notfyFor");
            System.out.println("notfyClickedRecyclerview : " + notfyClicked);
            if (notfyClicked.equalsIgnoreCase("All")) {
                getSupportActionBar().setTitle(" Notification ");
                loadData("All");
            } else if (notfyClicked.equalsIgnoreCase("Pending")) {
                getSupportActionBar().setTitle(" Notification ");
                loadData("Pending");
            } else if (notfyClicked.equalsIgnoreCase("Completed")) {
                getSupportActionBar().setTitle(" Notification");
                loadData("Completed");
            }
        }
        createCustomAnimation();
    }

    /**
     * Finds the views, sets up the list and toolbar, and wires the three filter buttons; every
     * findViewById here reads the layout inflated by setContentView, so this must come after it.
     */
    private void getViewCasting() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvEmptyView = (TextView) findViewById(R.id.empty_view);
        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        fabmenu_ntfy = (FloatingActionMenu) findViewById(R.id.fab_menu_ntfy);
        fab_ntfy_all = (FloatingActionButton) findViewById(R.id.fab_ntfy_all);
        fab_ntfy_pending = (FloatingActionButton) findViewById(R.id.fab_ntfy_pending);
        fab_ntfy_ntfd = (FloatingActionButton) findViewById(R.id.fab_ntfy_ntfd);
        // The adapter constructor attaches its own scroll listener only when the layout manager is
        // a LinearLayoutManager, so this choice is what enables last-visible-row tracking.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.divider)));

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The toolbar's up arrow behaves exactly like the back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // This listener only logs; the row positions used to place the action popup are tracked by
        // the adapter's own listener.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
                Log.e("RecyclerView", "onScrollStateChanged");
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Each filter button closes the menu if open, with animation, retitles the toolbar and
        // reloads; the filter string also travels into the adapter and on to the response screen
        // as "ntfyfromNtfyOn".
        fab_ntfy_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fabmenu_ntfy.isOpened()) {
                    fabmenu_ntfy.close(true);
                }
                getSupportActionBar().setTitle("All Notification");
                loadData("All");
            }
        });

        fab_ntfy_ntfd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fabmenu_ntfy.isOpened()) {
                    fabmenu_ntfy.close(true);
                }
                getSupportActionBar().setTitle("Completed Notification");
                loadData("Completed");
            }
        });

        fab_ntfy_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fabmenu_ntfy.isOpened()) {
                    fabmenu_ntfy.close(true);
                }
                getSupportActionBar().setTitle("Pending Notification");
                loadData("Pending");
            }
        });
    }

    /**
     * Replaces the menu button's default icon toggle: the icon shrinks to 20% of its size in 50
     * ms, then grows back to full size in 150 ms.
     */
    private void createCustomAnimation() {
//defining view's animation
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(fabmenu_ntfy.getMenuIconView(), "scaleX", 1.0f, 0.2f);
        ObjectAnimator scaleOutY = ObjectAnimator.ofFloat(fabmenu_ntfy.getMenuIconView(), "scaleY", 1.0f, 0.2f);

        ObjectAnimator scaleInX = ObjectAnimator.ofFloat(fabmenu_ntfy.getMenuIconView(), "scaleX", 0.2f, 1.0f);
        ObjectAnimator scaleInY = ObjectAnimator.ofFloat(fabmenu_ntfy.getMenuIconView(), "scaleY", 0.2f, 1.0f);

        scaleOutX.setDuration(50);
        scaleOutY.setDuration(50);

        scaleInX.setDuration(150);
        scaleInY.setDuration(150);

        // The icon is swapped as the grow phase starts, while it is at its smallest; isOpened is
        // read at that moment to choose the close or menu icon.
        scaleInX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                fabmenu_ntfy.getMenuIconView().setImageResource(fabmenu_ntfy.isOpened()
                        ? R.drawable.ic_close : R.drawable.ic_menu_white);
            }
        });

        // X and Y of each phase run together, and the grow phase waits for scaleOutX to end.
        set.play(scaleOutX).with(scaleOutY);
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        // Tension 2 applies to both phases and makes the grow phase pass 1.0 before settling back.
        set.setInterpolator(new OvershootInterpolator(2));

        fabmenu_ntfy.setIconToggleAnimatorSet(set);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Replaces the list contents with the rows for one filter. It opens the notification store,
     * walks the cursor, turns each row into a NotifyModel with its parsed actions, closes the
     * cursor and store, then either shows the empty view or installs a new adapter.
     */
    public void loadData(String str_notfy_clicked) {

        TrnNotification notifyList = new TrnNotification(this);
        notifyList.open();
        Cursor mNotfyCursor = null;
        // Pending and Completed use fetchByNotiyStatusZero and fetchByNotiyStatusOne; a string
        // matching none of the three leaves the cursor null, so callers pass only these values.
        if (str_notfy_clicked.equalsIgnoreCase("All")) {
            mNotfyCursor = notifyList.fetch();
        } else if (str_notfy_clicked.equalsIgnoreCase("Pending")) {
            mNotfyCursor = notifyList.fetchByNotiyStatusZero();
        } else if (str_notfy_clicked.equalsIgnoreCase("Completed")) {
            mNotfyCursor = notifyList.fetchByNotiyStatusOne();
        }
        System.out.println("mNotfyCursor.getCount() : " + mNotfyCursor.getCount());
        // Cleared before refilling; because the previous adapter holds this same list, its rows
        // are gone from that point on.
        mDataSet.clear();
        if (mNotfyCursor.getCount() > 0) {
            // Each row is reached with moveToPosition by index, and every column, Sno included, is
            // read as a string by column name.
            for (int i = 0; i < mNotfyCursor.getCount(); i++) {
                mNotfyCursor.moveToPosition(i);
                NotifyModel newNtfy = new NotifyModel();
                String notfySno = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("Sno"));
                newNtfy.setStr_sno(notfySno);
                String notfyTitle = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("Title"));
                newNtfy.setStr_title(notfyTitle);
                String notfyMessage = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("Message"));
                newNtfy.setStr_message(notfyMessage);
                String notfyIconUrl = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("Notfy_icon_url"));
                newNtfy.setStr_notfy_icon_url(notfyIconUrl);
                String notfyTime = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("TimeStamp"));
                newNtfy.setStr_timeStamp(notfyTime);
                String notfyStatus = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("Status"));
                newNtfy.setStr_status(notfyStatus);
                String notfySeenStatus = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("Seen_status"));
                newNtfy.setStr_seen_status(notfySeenStatus);
                // Example: [{"action_name":"Accept","action_url":"a"}] yields one action model
                // whose name is Accept and whose URL is a.
                String notfyActionList = mNotfyCursor.getString(mNotfyCursor.getColumnIndex("Action_array"));
                System.out.println("INNotificatioReterive :: " + notfyActionList);

                JSONArray actnJsonArray;
                ArrayList<NotifyModel> actionArrayList = new ArrayList<>();

                try {
                    // Action_array must be a JSON array of objects, each with "action_name" and
                    // "action_url". If the text is not a JSON array, the action list stays empty.
                    // If one entry lacks a key, the entries parsed before it are kept and the rest
                    // are dropped.
                    actnJsonArray = new JSONArray(notfyActionList);
                    actionArrayList = new ArrayList<>();

                    for (int k = 0; k < actnJsonArray.length(); k++) {
                        JSONObject jsonObject = actnJsonArray.getJSONObject(k);
                        NotifyModel ntfyModelAction = new NotifyModel();

                        String str_actionName = jsonObject.getString("action_name");
                        ntfyModelAction.setStr_ntfy_action_name(str_actionName);

                        String str_actionUrl = jsonObject.getString("action_url");
                        ntfyModelAction.setStr_ntfy_action_url(str_actionUrl);
                        actionArrayList.add(ntfyModelAction);
                        System.out.println("actionJsonArray infor :: " + str_actionName + "  " + str_actionUrl);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Stored even when parsing failed, so a row may carry an empty or partial action
                // list.
                newNtfy.setNtfyActionArray(actionArrayList);
                mDataSet.add(newNtfy);
            }// for loop end

        }// if end

        // Cursor and store are closed before any view is touched; the models already hold every
        // value the adapter needs.
        mNotfyCursor.close();
        TrnNotification.close();
        // No rows hides the list and shows the empty view; the adapter is left as it was.
        if (mDataSet.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            tvEmptyView.setVisibility(View.GONE);
            // A new adapter is built on every non-empty load; setAdapter detaches the previous
            // one, whose onDetachedFromRecyclerView then removes its scroll listener.
            mAdapter = new SwipeRecyclerViewAdapter(this, mDataSet, str_notfy_clicked, mRecyclerView);
            // Single mode lets the swipe library keep at most one row swiped open at a time.
            mAdapter.setMode(Attributes.Mode.Single);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a popup menu of a notification's actions and shows it anchored to pView. Actions with
     * an empty name are skipped, and each remaining one gets an icon looked up from its name.
     * isLastItemReached picks whether the popup opens above the anchor or below it. Exceptions
     * while building or showing are printed and swallowed.
     */
    public void showActionSheet(ArrayList<NotifyModel> clckActionList, String sno, String clckOnNotifyList, View pView, boolean isLastItemReached) {
        try {
            System.out.println("showActionSheetOut :" + clckOnNotifyList + " isLastItemReached::" + isLastItemReached);
            ArrayList<String> titlelist = new ArrayList<String>();
            ArrayList<String> urllist = new ArrayList<String>();
            Drawable mActionDrawble;
            ArrayList<IconPowerMenuItem> actionList = new ArrayList<>();
            for (int i = 0; i < clckActionList.size(); i++) {
                String actionName = clckActionList.get(i).getStr_ntfy_action_name();
                // Each action model must carry a non-null name; the name is both the menu title
                // and the key for its icon.
                if (actionName.length() > 0) {
                    mActionDrawble = CommonUtils.getDrawableByImageName(this, actionName);
                    IconPowerMenuItem iconMenuObj = new IconPowerMenuItem(mActionDrawble, actionName);
                    actionList.add(iconMenuObj);
                }
            }
            System.out.println("menuactionList::" + actionList.size() + "::" + actionList.toString());
            String[] ss = titlelist.toArray(new String[0]);
            String[] ss1 = urllist.toArray(new String[0]);
            // The item click handler runs later, outside this try block, so anything it throws is
            // not caught here.
            iconMenu = PowerMenuUtils.getIconPowerMenu(NotificationActivity.this, NotificationActivity.this, actionList,
                    new OnMenuItemClickListener<IconPowerMenuItem>() {
                        @Override
                        public void onItemClick(int position, IconPowerMenuItem item) {
                            // sno must be a decimal integer string: it is parsed to the id of the
                            // system notification to clear, while the unparsed string goes to the
                            // response screen.
                            NotificationUtils.clearNotifications(getApplicationContext(), Integer.parseInt(sno));
                            Intent ntftIntent = new Intent(NotificationActivity.this, NotificationResponseActivity.class);
                            ntftIntent.putExtra("ntfyfrom", "recyclerview");
                            ntftIntent.putExtra("ntfyfromClickedAction", item.getTitle());
                            ntftIntent.putExtra("ntfyfromNtfyOn", clckOnNotifyList);
                            ntftIntent.putExtra("ntfySno", sno);
                            startActivity(ntftIntent);
                            // finish removes this list from the back stack, so leaving the
                            // response screen does not return here.
                            finish();
                            iconMenu.dismiss();
                        }
                    });


            if (iconMenu.isShowing()) {
                iconMenu.dismiss();
            } else {
                // Rows flagged as near the bottom get the popup above the anchor; all others get
                // it below.
                if (isLastItemReached) {
                    iconMenu.showAsAnchorRightTop(pView);
                } else {
                    iconMenu.showAsAnchorRightBottom(pView);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("poerMenuExce::" + ex.toString());
        }

    }

    /**
     * Binds notification models to swipe rows that reveal up to two action slots when dragged from
     * the right edge, and records the last visible row so popups near the bottom open upward.
     */
    public class SwipeRecyclerViewAdapter extends RecyclerSwipeAdapter<SwipeRecyclerViewAdapter.SimpleViewHolder> {

        private Context mContext;
        private Toast toast;
        private ArrayList<NotifyModel> notfyList;
        private String clikedOnNotfy;
        /**
         * Written only by scrollListener; until the first scroll both stay 0, so only row 0 counts
         * as near the bottom.
         */
        private int totalItemCount;
        private int lastVisibleItem;
        private int visibleThreshold = 5;
        /**
         * Shared by all rows and recomputed by each click handler just before showActionSheet
         * reads it.
         */
        boolean isLastItemReached = false;
        /**
         * Kept so onDetachedFromRecyclerView can remove it; stays null when the layout manager is
         * not a LinearLayoutManager.
         */
        private RecyclerView.OnScrollListener scrollListener;

        /**
         * Caches a row's subviews; slot one and slot two are the action buttons revealed by
         * swiping, each an icon and a label inside its own LinearLayout.
         */
        public class SimpleViewHolder extends RecyclerView.ViewHolder {
            SwipeLayout swipeLayout;
            TextView tvName, tvEmailId;
            ImageButton btnLocation;
            TextView tvEdit, tvShare, tvDelete;
            ImageView imgVw_swipe_prfle, imgVw_swipe_acionOne, imgVw_swipe_acionTwo, imgVw_swipe_action;
            LinearLayout lLayout_swipe_actionOne, lLayout_swipe_actionTwo;
            TextView txtVW_swipe_actionOne, txtVW_swipe_actionTwo;

            public SimpleViewHolder(View itemView) {
                super(itemView);
                swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
                lLayout_swipe_actionOne = (LinearLayout) itemView.findViewById(R.id.lLayout_swipe_actionOne);
                lLayout_swipe_actionTwo = (LinearLayout) itemView.findViewById(R.id.lLayout_swipe_actionTwo);
                tvName = (TextView) itemView.findViewById(R.id.tvName);
                tvEmailId = (TextView) itemView.findViewById(R.id.tvEmailId);
                tvDelete = (TextView) itemView.findViewById(R.id.tvDelete);
                tvEdit = (TextView) itemView.findViewById(R.id.tvEdit);
                tvShare = (TextView) itemView.findViewById(R.id.tvShare);
                btnLocation = (ImageButton) itemView.findViewById(R.id.btnLocation);
                imgVw_swipe_prfle = (ImageView) itemView.findViewById(R.id.imgVw_swipe_prfle);
                imgVw_swipe_acionOne = (ImageView) itemView.findViewById(R.id.imgVw_swipe_acionOne);
                imgVw_swipe_acionTwo = (ImageView) itemView.findViewById(R.id.imgVw_swipe_acionTwo);
                txtVW_swipe_actionOne = (TextView) itemView.findViewById(R.id.txtVW_swipe_actionOne);
                txtVW_swipe_actionTwo = (TextView) itemView.findViewById(R.id.txtVW_swipe_actionTwo);
                imgVw_swipe_action = (ImageView) itemView.findViewById(R.id.imgVw_swipe_action);
            }
        }

        /**
         * Keeps the list by reference, which is loadData's mDataSet, and the filter name that
         * every action launch forwards as "ntfyfromNtfyOn".
         */
        public SwipeRecyclerViewAdapter(Context context, ArrayList<NotifyModel> objectList, String clickedOn, RecyclerView recyclerView) {
            mContext = context;
            notfyList = objectList;
            clikedOnNotfy = clickedOn;

            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                scrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // Both values are adapter positions and counts: with 12 rows and the
                        // eighth row lowest on screen, totalItemCount is 12 and lastVisibleItem is
                        // 7.
                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        System.out.println("lastvisibleitem" + lastVisibleItem);

                        // Both branches only log; isLastItemReached is set by the click handlers,
                        // not here.
                        if (totalItemCount <= (lastVisibleItem)) {
                            System.out.println("notFyBottomReached::" + lastVisibleItem + "::isLastItemReached:" + isLastItemReached);
                        } else {
                            System.out.println("notFyBottomReached::" + lastVisibleItem + "::isLastItemReached::" + isLastItemReached);
                        }
                    }
                };
                recyclerView.addOnScrollListener(scrollListener);
            }

        }

        @Override
        public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; parent is still
            // passed so the row's layout params resolve against it.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.swipe_row_item, parent, false);
            return new SimpleViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final SimpleViewHolder viewHolder, final int position) {


            // position is captured by the click handlers below as it was at bind time.
            final NotifyModel item = notfyList.get(position);
            final ArrayList<NotifyModel> actionList = item.getNtfyActionArray();
            System.out.println("bindviewholder: " + actionList.size());

            viewHolder.tvName.setText(CommonUtils.getFirstLetterCapitailize(NotificationActivity.this, item.getStr_title()));
            viewHolder.tvEmailId.setText(CommonUtils.getFirstLetterCapitailize(NotificationActivity.this, item.getStr_message()));
            final String notificationSno = item.getStr_sno();
            String ntfyStatus = item.getStr_status();
            System.out.println("ntfyStatus : " + ntfyStatus);
            System.out.println("clikedOnNotfy : " + clikedOnNotfy);

            // PullOut slides bottom_wrapper in beside the row as the row is dragged away from the
            // right edge.
            viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolder.swipeLayout.findViewById(R.id.bottom_wrapper));

            viewHolder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                }

                @Override
                public void onOpen(SwipeLayout layout) {
                }

                @Override
                public void onStartClose(SwipeLayout layout) {
                }

                @Override
                public void onClose(SwipeLayout layout) {
                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                }
            });
            // The action icon, a long press and the More slot all open the full action popup. A
            // row counts as near the bottom when lastVisibleItem equals its position or the next
            // one: with lastVisibleItem 7, rows 6 and 7 open upward and row 5 opens downward.
            viewHolder.imgVw_swipe_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (lastVisibleItem == (position + 1)) {
                        isLastItemReached = true;
                    } else if (lastVisibleItem == position) {
                        isLastItemReached = true;
                    } else {
                        isLastItemReached = false;
                    }

                    showActionSheet(actionList, notificationSno, clikedOnNotfy, v, isLastItemReached);
                }
            });
            viewHolder.swipeLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (lastVisibleItem == (position + 1)) {
                        isLastItemReached = true;
                    } else if (lastVisibleItem == position) {
                        isLastItemReached = true;
                    } else {
                        isLastItemReached = false;
                    }

                    showActionSheet(actionList, notificationSno, clikedOnNotfy, v, isLastItemReached);
                    // Returning false leaves the long press unconsumed, so the view's normal click
                    // handling still runs on release.
                    return false;
                }
            });

            // The avatar letter is the first character of the capitalized title, so the title must
            // yield at least one character; ColorGenerator.MATERIAL picks the color from the model
            // object's hashCode.
            String firstLetter = String.valueOf(CommonUtils.getFirstLetterCapitailize(NotificationActivity.this, item.getStr_title()).charAt(0));
            ColorGenerator generator = ColorGenerator.MATERIAL;
            int color = generator.getColor(notfyList.get(position));
            TextDrawable drawable = TextDrawable.builder().buildRound(firstLetter, color);
            viewHolder.imgVw_swipe_prfle.setImageDrawable(drawable);

            int sizeOfAction = actionList.size();
            System.out.println("sizeOfAction : " + sizeOfAction);
            // Swipe and slot two are reset to enabled and visible first because holders are
            // recycled; a holder bound earlier with one action or none would otherwise keep slot
            // two hidden or swiping turned off.
            viewHolder.swipeLayout.setSwipeEnabled(true);
            viewHolder.lLayout_swipe_actionTwo.setVisibility(View.VISIBLE);
            // One action: it fills slot one and slot two is hidden; tapping the slot-one icon
            // launches that action directly.
            if (sizeOfAction == 1) {

                viewHolder.lLayout_swipe_actionTwo.setVisibility(View.GONE);
                String actionName = "";

                for (int i = 0; i < actionList.size(); i++) {
                    if (i == 0) {
                        actionName = actionList.get(i).getStr_ntfy_action_name();
                        String actionUrl = actionList.get(i).getStr_ntfy_action_url();
                        viewHolder.txtVW_swipe_actionOne.setText(actionName);
                        String actionImgUrl = Const.BASE_URL + actionUrl;
                        // The slot icon is looked up by the action's name, not by its URL.
                        int actionResId = CommonUtils.getDrawableResIdByImageName(NotificationActivity.this, actionName);
                        viewHolder.imgVw_swipe_acionOne.setImageResource(actionResId);
                    }
                }
                // Copied into a final local so the click listener can capture the name chosen in
                // the loop.
                final String finalActionName1 = actionName;
                viewHolder.imgVw_swipe_acionOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // notificationSno must be a decimal integer string, since it is parsed to
                        // the id of the system notification to clear.
                        NotificationUtils.clearNotifications(getApplicationContext(), Integer.parseInt(notificationSno));
                        Intent ntftIntent = new Intent(NotificationActivity.this, NotificationResponseActivity.class);
                        ntftIntent.putExtra("ntfyfrom", "recyclerview");
                        ntftIntent.putExtra("ntfyfromClickedAction", finalActionName1);
                        ntftIntent.putExtra("ntfyfromNtfyOn", clikedOnNotfy);
                        ntftIntent.putExtra("ntfySno", notificationSno);
                        startActivity(ntftIntent);
                        finish();
                    }
                });

            } else if (sizeOfAction == 2) {

                // Two actions: the first fills slot one and the second fills slot two, and each
                // icon launches its own action.
                String actionName = "";
                String actionName1 = "";

                for (int i = 0; i < actionList.size(); i++) {
                    if (i == 0) {
                        actionName = actionList.get(i).getStr_ntfy_action_name();
                        String actionUrl = actionList.get(i).getStr_ntfy_action_url();
                        String actionImgUrl = Const.BASE_URL + actionUrl;
                        int actionResId = CommonUtils.getDrawableResIdByImageName(NotificationActivity.this, actionName);
                        viewHolder.imgVw_swipe_acionOne.setImageResource(actionResId);
                    }
                    else if (i == 1) {
                        actionName1 = actionList.get(i).getStr_ntfy_action_name();
                        String actionUrl = actionList.get(i).getStr_ntfy_action_url();
                        String actionImgUrl = Const.BASE_URL + actionUrl;
                        int actionResId = CommonUtils.getDrawableResIdByImageName(NotificationActivity.this, actionName1);
                        viewHolder.imgVw_swipe_acionTwo.setImageResource(actionResId);
                    }
                    // Both labels are set on every pass; after the second pass each holds its
                    // final name.
                    viewHolder.txtVW_swipe_actionOne.setText(actionName);
                    viewHolder.txtVW_swipe_actionTwo.setText(actionName1);
                }
                final String finalActionName = actionName;
                viewHolder.imgVw_swipe_acionOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NotificationUtils.clearNotifications(getApplicationContext(), Integer.parseInt(notificationSno));
                        Intent ntftIntent = new Intent(NotificationActivity.this, NotificationResponseActivity.class);
                        ntftIntent.putExtra("ntfyfrom", "recyclerview");
                        ntftIntent.putExtra("ntfyfromClickedAction", finalActionName);
                        ntftIntent.putExtra("ntfyfromNtfyOn", clikedOnNotfy);
                        ntftIntent.putExtra("ntfySno", notificationSno);
                        startActivity(ntftIntent);
                        finish();
                    }
                });

                final String finalActionName11 = actionName1;
                viewHolder.imgVw_swipe_acionTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NotificationUtils.clearNotifications(getApplicationContext(), Integer.parseInt(notificationSno));
                        Intent ntftIntent = new Intent(NotificationActivity.this, NotificationResponseActivity.class);
                        ntftIntent.putExtra("ntfyfrom", "recyclerview");
                        ntftIntent.putExtra("ntfyfromClickedAction", finalActionName11);
                        ntftIntent.putExtra("ntfyfromNtfyOn", clikedOnNotfy);
                        ntftIntent.putExtra("ntfySno", notificationSno);
                        startActivity(ntftIntent);
                        finish();
                    }
                });
            } else if (sizeOfAction > 2) {

                // More than two actions: slot one becomes a fixed More entry that opens the popup
                // with every action, and slot two launches the first action directly. With actions
                // A, B and C, slot two shows A, while B and C are reached through More.
                String actionName = "";
                for (int i = 0; i < actionList.size(); i++) {
                    if (i == 0) {
                        String actionUrl = actionList.get(i).getStr_ntfy_action_url();
                        System.out.println("actionUrl:: " + actionUrl);
                        actionName = actionList.get(i).getStr_ntfy_action_name();
                        String actionImgUrl = Const.BASE_URL + actionUrl;
                        int actionResId = CommonUtils.getDrawableResIdByImageName(NotificationActivity.this, actionName);
                        viewHolder.imgVw_swipe_acionTwo.setImageResource(actionResId);
                    }
                    else if (i == 1) {
                        String ntfyActionName1 = actionList.get(i).getStr_ntfy_action_name();
                    }
                    // These lines sit inside the loop, so each pass writes the same values again.
                    viewHolder.txtVW_swipe_actionOne.setText("More");
                    viewHolder.imgVw_swipe_acionOne.setImageResource(R.drawable.more);
                    viewHolder.txtVW_swipe_actionTwo.setText(actionName);
                }
                // Here the whole slot-one layout takes the click, not just its icon, and it uses
                // the same near-bottom test as the other popup triggers.
                viewHolder.lLayout_swipe_actionOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        System.out.println("showActionSheetIn :" + clikedOnNotfy + " lastVisibleItem::" + lastVisibleItem + ":position::" + position + " ::totalItemCount:" + totalItemCount);
                        if (lastVisibleItem == (position + 1)) {
                            isLastItemReached = true;
                        } else if (lastVisibleItem == position) {
                            isLastItemReached = true;
                        } else {
                            isLastItemReached = false;
                        }
                        showActionSheet(actionList, notificationSno, clikedOnNotfy, v, isLastItemReached);
                    }
                });
                final String finalActionName = actionName;
                viewHolder.imgVw_swipe_acionTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NotificationUtils.clearNotifications(getApplicationContext(), Integer.parseInt(notificationSno));
                        Intent ntftIntent = new Intent(NotificationActivity.this, NotificationResponseActivity.class);
                        ntftIntent.putExtra("ntfyfrom", "recyclerview");
                        ntftIntent.putExtra("ntfyfromClickedAction", finalActionName);
                        ntftIntent.putExtra("ntfyfromNtfyOn", clikedOnNotfy);
                        ntftIntent.putExtra("ntfySno", notificationSno);
                        startActivity(ntftIntent);
                        finish();
                    }
                });
            } else {
                // No actions: swiping is turned off, so the row shows only title, message and
                // avatar.
                viewHolder.swipeLayout.setSwipeEnabled(false);
            }
            // Lets the swipe library record this row's open or closed state by position, which
            // Single mode needs to close other rows when one opens.
            mItemManger.bindView(viewHolder.itemView, position);
        }

        /**
         * RecyclerView calls this when the adapter is replaced, so removing the listener keeps
         * only the current adapter's listener writing lastVisibleItem.
         */
        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            if (scrollListener != null) {
                recyclerView.removeOnScrollListener(scrollListener);
            }
        }

        @Override
        public int getItemCount() {
            return notfyList.size();
        }

        /**
         * Tells the swipe library which view in each row is the SwipeLayout; the id is the same
         * for every position.
         */
        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe;
        }

        /**
         * Cancels any toast still showing so the new message replaces it instead of waiting behind
         * it.
         */
        private void showToast(String message) {
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
            toast.show();
        }

    }
}
