package com.jalvono.axpertfieldforceV2.ui;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvono.axpertfieldforceV2.Controller.AXMControl;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.dal.DatabaseConstants;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.NetworkUtils;
import com.github.rubensousa.floatingtoolbar.FloatingToolbar;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Main screen after login. It routes drawer items to form, report and chart lists, settings,
 * notifications and sync actions, and it hosts the purge-by-table dialog and the logout prompt.
 */
public class DashboardActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, Toolbar.OnMenuItemClickListener, FloatingToolbar.MorphListener {
    View promptsView;
    String edt = null;
    Calendar myCalendar;
    EditText purge_frmDate;
    EditText purge_toDate;
    private ProgressDialog pDialog;
    CoordinatorLayout coordinatorLayout_dashboard;
    private FloatingToolbar mFloatingToolbar;
    private TabLayout mTabLayout;
    private PopupWindow pwindo;

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        String title = getString(R.string.app_name);

        int id = item.getItemId();
        if (id == R.id.nav_Form) {
            title = getString(R.string.title_Form);
            Intent intent = new Intent(this, MenuListActivity.class);
            intent.putExtra("name", title);
            startActivity(intent);

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

        else if (id == R.id.nav_Report) {
            title = getString(R.string.title_Report);
            Intent intent = new Intent(this, MenuListActivity.class);
            intent.putExtra("name", title);
            startActivity(intent);
        }

        else if (id == R.id.nav_Chart) {
            title = getString(R.string.title_Chart);
            Intent intent = new Intent(this, MenuListActivity.class);
            intent.putExtra("name", title);
            startActivity(intent);
        }

        else if(id == R.id.nav_Purge) {
                    purgeData();
        }

        else if (id == R.id.nav_Settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);

        }
        else if (id == R.id.nav_Inbound) {

            // Inbound, offline-table update and outbound calls each need a connection. The
            // progress dialog is shown before AXMControl starts the work, and pDialog is handed to
            // it.
            if( NetworkUtils.isNetworkAvailable(this)) {

                CommonUtils.showProgressDialog(pDialog);
                AXMControl axmControl = new AXMControl(this);
                axmControl.ProcessInbounds(pDialog, coordinatorLayout_dashboard);
            }else {
                CommonUtils.showAlertToast("No Internet Connection", DashboardActivity.this, coordinatorLayout_dashboard);
            }
        }else if (id == R.id.nav_updateOffData) {
            if(NetworkUtils.isNetworkAvailable(this)) {
                CommonUtils.showProgressDialog(pDialog);
                AXMControl axmControl = new AXMControl(this);
                axmControl.UpdateOfflineTables(this, pDialog, coordinatorLayout_dashboard);
            }else {
                CommonUtils.showAlertToast("No Internet Connection", DashboardActivity.this, coordinatorLayout_dashboard);
            }
        }
        else if (id == R.id.nav_Outbound) {

          if(NetworkUtils.isNetworkAvailable(this)) {

                CommonUtils.showProgressDialog(pDialog);
                AXMControl axmControl = new AXMControl(this);
                axmControl.ProcessOutbounds(this, coordinatorLayout_dashboard, pDialog);
            }else {
                CommonUtils.showAlertToast("No Internet Connection", DashboardActivity.this, coordinatorLayout_dashboard);
            }
        }

        else if (id == R.id.nav_notification) {
            Intent allIntent = new Intent(this,NotificationActivity.class);
            allIntent.putExtra("notfyFor", "Pending");
            startActivity(allIntent);
        }

        // The drawer is closed whatever item was chosen, including ones that open dialogs.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning false means NavigationView does not mark the item as selected, so no entry
        // stays highlighted.
        return false;
    }

    /**
     * Shows the offline tables as a multiple-choice list with a from/to date range. On OK it
     * checks that both dates are set and in order, then passes each checked table to
     * deleteDataToSqlite.
     */
    private void purgeData() {

        LayoutInflater inflater = LayoutInflater.from(this);
        promptsView = inflater.inflate(R.layout.purge_prompts, null);
        String[] opts = DatabaseConstants.getAllOfflineTables(this);
        final ListView listView = promptsView.findViewById(R.id.purgedatalist);

        ArrayAdapter<String> valueArray = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_multiple_choice, opts) {
            // Each table name is drawn in red in the multiple-choice list.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setTextColor(Color.RED);
                return view;
            }
        };

        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(valueArray);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Purge Table");
        // Both buttons start with null listeners. Cancel just closes the dialog, and OK gets its
        // real handler in onShow.
        alertDialogBuilder
                .setPositiveButton("OK", null)
                .setNegativeButton("Cancel", null);

        alertDialogBuilder.setView(promptsView);
        // This must run after promptsView is inflated above, because it looks the date fields up
        // in that view.
        DateSelectorForPurge();

        final AlertDialog mAlertDialog = alertDialogBuilder.create();
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override

            public void onShow(final DialogInterface dialog) {

                // The OK listener is replaced here, after the dialog is shown, so that failed
                // checks leave the dialog open. A listener passed to the builder would close it on
                // every click. getButton only returns the button once the dialog has been created
                // and shown.
                Button b = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // matches("") is a regex match against the empty pattern, so it is true
                        // only for an empty field. Both dates must be picked before anything else
                        // is checked.
                        if (!purge_frmDate.getText().toString().matches("") && !purge_toDate.getText().toString().matches("")) {
                            if (isPurge_toDateGRTfrmDate(purge_frmDate.getText().toString(), purge_toDate.getText().toString())) {
                                List<String> l = new ArrayList<>();
                                int len = listView.getCount();
                                SparseBooleanArray selected = listView.getCheckedItemPositions();
                                // getCheckedItemPositions is sparse. get(j) is false for rows that
                                // were never touched, so every position up to getCount is tested.
                                for (int j = 0; j < len; j++) {
                                    if (selected.get(j)) {
                                        l.add(listView.getItemAtPosition(j).toString());
                                    }
                                }

                                // Each checked table is passed to deleteDataToSqlite separately.
                                // The dialog closes only when at least one table was chosen, and
                                // stays open otherwise.
                                if (l.size() > 0) {
                                    for (int i = 0; i < l.size(); i++) {
                                        DatabaseConstants.deleteDataToSqlite(DashboardActivity.this, l.get(i), "");
                                    }
                                    // cancel() closes the dialog only after every selected table
                                    // has been handled.
                                    dialog.cancel();
                                } else {
                                    Toast.makeText(DashboardActivity.this, "Please select the tables", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(DashboardActivity.this, "To Date should be greater than the from Date", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(DashboardActivity.this, "Please fill the Date", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        mAlertDialog.show();
    }

    /**
     * Builds the same dialog and runs the same checks as purgeData. Here OK only validates and
     * closes the dialog, and no table is passed to deleteDataToSqlite.
     */
    private void runSQLresults() {

        LayoutInflater inflater = LayoutInflater.from(this);
        promptsView = inflater.inflate(R.layout.purge_prompts, null);
        String[] opts = DatabaseConstants.getAllOfflineTables(this);
        final ListView listView = promptsView.findViewById(R.id.purgedatalist);

        ArrayAdapter<String> valueArray = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_multiple_choice, opts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setTextColor(Color.RED);
                return view;
            }
        };

        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(valueArray);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Purge Table");
        alertDialogBuilder
                .setPositiveButton("OK", null)
                .setNegativeButton("Cancel", null);

        alertDialogBuilder.setView(promptsView);
        DateSelectorForPurge();

        final AlertDialog mAlertDialog = alertDialogBuilder.create();
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override

            public void onShow(final DialogInterface dialog) {

                Button b = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (!purge_frmDate.getText().toString().matches("") && !purge_toDate.getText().toString().matches("")) {
                            if (isPurge_toDateGRTfrmDate(purge_frmDate.getText().toString(), purge_toDate.getText().toString())) {
                                List<String> l = new ArrayList<>();
                                int len = listView.getCount();
                                SparseBooleanArray selected = listView.getCheckedItemPositions();
                                for (int j = 0; j < len; j++) {
                                    if (selected.get(j)) {
                                        l.add(listView.getItemAtPosition(j).toString());
                                    }
                                }

                                if (l.size() > 0) {

                                    dialog.cancel();
                                } else {
                                    Toast.makeText(DashboardActivity.this, "Please select the tables", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(DashboardActivity.this, "To Date should be greater than the from Date", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(DashboardActivity.this, "Please fill the Date", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        mAlertDialog.show();
    }

    /**
     * Uses a strict after(), so equal dates are rejected. Both fields take their time of day from
     * the same Calendar.getInstance() call, so picking the same day for both gives equal values
     * and fails.
     */
    private boolean isPurge_toDateGRTfrmDate(String frmDate, String toDate) {
        Date D_frmDate = CommonUtils.getStrToDate(frmDate, "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm:ss");
        Date D_toDate = CommonUtils.getStrToDate(toDate, "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm:ss");
        return D_toDate.after(D_frmDate);
    }

    private void DateSelectorForPurge() {
        myCalendar = Calendar.getInstance();

        purge_frmDate = promptsView.findViewById(R.id.purge_frmDate);
        purge_frmDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iconcalendar, 0);
        // Turning off touch focus keeps the keyboard from opening. A tap goes to the click
        // listener, which shows the date picker.
        purge_frmDate.setFocusableInTouchMode(false);
        purge_toDate = promptsView.findViewById(R.id.purge_toDate);
        purge_toDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iconcalendar, 0);
        purge_toDate.setFocusableInTouchMode(false);

        // One listener serves both date fields. The edt flag, set by whichever field was tapped,
        // decides which field receives the value.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();

            }

        };

        purge_frmDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt = "1";
                // The picker opens at myCalendar's current value. Because myCalendar is shared,
                // the to-date picker starts at the last picked from-date, and the reverse.
                new DatePickerDialog(DashboardActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        purge_toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt = "2";
                new DatePickerDialog(DashboardActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }

    private void updateLabel() {

        String myFormat = "dd/MM/yyyy HH:mm:ss";
        // The pattern and Locale.US must match the pattern that isPurge_toDateGRTfrmDate parses
        // with. Otherwise the comparison reads different values.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        // edt is only set by the two field clicks that open the picker. "1" writes the from field
        // and "2" writes the to field.
        if (edt.equalsIgnoreCase("1")) {
            purge_frmDate.setText(sdf.format(myCalendar.getTime()));
        } else if (edt.equalsIgnoreCase("2")) {
            purge_toDate.setText(sdf.format(myCalendar.getTime()));
        }
    }



    private void exitAppDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Do you want to logout ?");
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // When isAppFirstTime is false, logout goes to FirstTimeActivity, and
                        // otherwise to LoginActivity. finish() removes the dashboard so Back
                        // cannot return to it.
                        boolean isAppFirstTime = DatabaseConstants.isAppFirstTime(DashboardActivity.this);
                        if (!isAppFirstTime) {
                            Intent logOutIntent = new Intent(DashboardActivity.this, FirstTimeActivity.class);
                            startActivity(logOutIntent);
                            finish();
                        } else {
                            Intent logOutIntent = new Intent(DashboardActivity.this, LoginActivity.class);
                            startActivity(logOutIntent);
                            finish();
                        }
                    }
                });

        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Back is handled in order. An open drawer closes first, then a showing popup closes. Only
     * then is the logout prompt offered.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if(pwindo != null && pwindo.isShowing() ) {
            // Closing the popup also hides the floating toolbar and moves the tabs back to the
            // first one.
            pwindo.dismiss();
            mFloatingToolbar.hide();
            mTabLayout.getTabAt(0).select();
        }else {
            exitAppDialog();
        }
    }


}
