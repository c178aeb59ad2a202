/*
 * Manages the axmserver rows. loadServers reads them ordered by id into serverList and a label
 * list in the same order, so a list position maps to a row. Tapping a row sets selectedServer and
 * fills the three inputs; Save then updates that row, and with nothing selected it inserts a new
 * one. Remove unregisters the device through the row's notify URL before it deletes the row. Each
 * save or removal reloads the list and clears the selection, and Done or back opens the login
 * screen and finishes this one.
 */
package com.jalvono.axpertfieldforceV2.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.dal.DataAccessLayer;
import com.jalvono.axpertfieldforceV2.dal.DatabaseConstants;
import com.jalvono.axpertfieldforceV2.model.ServerProjectModel;
import com.jalvono.axpertfieldforceV2.utils.AxmIo;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.Network.RetroFitClient;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterface;

import java.util.ArrayList;

/**
 * Adds, edits and removes the server and project rows (axmserver) that the login screen lists.
 * Tapping a row picks it for editing or removal; Done opens the login screen.
 */
public class ServerConfigActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These inputs hold the URL, project and notify URL of the row being edited or added.
     */
    EditText edtTxt_server_url, edtTxt_server_project, edtTxt_server_notify_url;
    ListView lstVw_server_config;
    /**
     * Kept in the same order as the list's labels.
     */
    ArrayList<ServerProjectModel> serverList = new ArrayList<>();
    /**
     * Null means Save inserts a new row.
     */
    ServerProjectModel selectedServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_config);
        edtTxt_server_url = (EditText) findViewById(R.id.edtTxt_server_url);
        edtTxt_server_project = (EditText) findViewById(R.id.edtTxt_server_project);
        edtTxt_server_notify_url = (EditText) findViewById(R.id.edtTxt_server_notify_url);
        lstVw_server_config = (ListView) findViewById(R.id.lstVw_server_config);
        findViewById(R.id.btn_server_save).setOnClickListener(this);
        findViewById(R.id.btn_server_remove).setOnClickListener(this);
        findViewById(R.id.btn_server_done).setOnClickListener(this);
        lstVw_server_config.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedServer = serverList.get(position);
                edtTxt_server_url.setText(selectedServer.getStr_axmserver_url());
                edtTxt_server_project.setText(selectedServer.getStr_axmserver_projectName());
                edtTxt_server_notify_url.setText(selectedServer.getStr_axm_notfy_url());
            }
        });
        loadServers();
    }

    /**
     * Each label is the project name, a line break and then the URL.
     */
    private void loadServers() {
        serverList.clear();
        ArrayList<String> rows = new ArrayList<>();
        Cursor cursor = DatabaseConstants.commonTableQuery(this, DatabaseConstants.DB_TABLE_AXMSERVER, new String[]{
                DatabaseConstants.AXMSERVER_ID, DatabaseConstants.AXMSERVER_URL, DatabaseConstants.AXMSERVER_PROJECT_NAME,
                DatabaseConstants.AXMSERVER_NOTFY_URL}, null, null, null, DatabaseConstants.AXMSERVER_ID, null);
        while (cursor.moveToNext()) {
            ServerProjectModel server = new ServerProjectModel();
            server.setStr_axmserver_id(cursor.getInt(0));
            server.setStr_axmserver_url(cursor.getString(1));
            server.setStr_axmserver_projectName(cursor.getString(2));
            server.setStr_axm_notfy_url(cursor.getString(3));
            serverList.add(server);
            rows.add(server.getStr_axmserver_projectName() + "\n" + server.getStr_axmserver_url());
        }
        cursor.close();
        lstVw_server_config.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // The selection is cleared, so a Save after reloading adds a row unless a row is tapped
        // again.
        selectedServer = null;
        edtTxt_server_url.setText("");
        edtTxt_server_project.setText("");
        edtTxt_server_notify_url.setText("");
    }

    @Override
    public void onClick(View v) {
        // Any other view, the Done button here, acts like back.
        switch (v.getId()) {
            case R.id.btn_server_save:
                saveServer();
                break;
            case R.id.btn_server_remove:
                if (selectedServer != null)
                    removeServer(selectedServer);
                break;
            default:
                onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always leads to the login screen and not to the previous screen.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void saveServer() {
        // RetroFitClient adds the "/" that ends the base URL.
        String url = edtTxt_server_url.getText().toString().trim().replaceAll("/+$", "");
        String project = edtTxt_server_project.getText().toString().trim();
        if (url.length() == 0 || project.length() == 0) {
            Toast.makeText(this, "Enter the server URL and the project", Toast.LENGTH_LONG).show();
            return;
        }
        ContentValues values = new ContentValues();
        values.put(DatabaseConstants.AXMSERVER_URL, url);
        values.put(DatabaseConstants.AXMSERVER_PROJECT_NAME, project);
        values.put(DatabaseConstants.AXMSERVER_NOTFY_URL, edtTxt_server_notify_url.getText().toString().trim().replaceAll("/+$", ""));
        values.put(DatabaseConstants.AXMSERVER_UPDATED_ON, CommonUtils.getCurrentDateTime());
        SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(this).getWritableDatabase();
        long saved;
        try {
            // insert returns -1 on failure, and an update ignored on conflict affects 0 rows; the
            // check below catches both.
            saved = selectedServer == null ? db.insert(DatabaseConstants.DB_TABLE_AXMSERVER, null, values)
                    : db.updateWithOnConflict(DatabaseConstants.DB_TABLE_AXMSERVER, values, DatabaseConstants.AXMSERVER_ID + "=?",
                    new String[]{String.valueOf(selectedServer.getStr_axmserver_id())}, SQLiteDatabase.CONFLICT_IGNORE);
        } finally {
            // Closed in finally, so the database is released even when the write throws.
            db.close();
        }
        if (saved <= 0) {
            Toast.makeText(this, "This server and project are already listed", Toast.LENGTH_LONG).show();
            return;
        }
        // The saved project becomes the selected one, and the Retrofit client is rebuilt so the
        // next call uses the current settings.
        getSharedPreferences("loginPrefs", MODE_PRIVATE).edit().putString("selectedProject", project).commit();
        RetroFitClient.resetRetrofitInstance();
        loadServers();
    }

    /** Unregisters this device from the project's notify server, then forgets the row; the notify client is put back. */
    private void removeServer(ServerProjectModel server) {
        String notifyUrl = server.getStr_axm_notfy_url(), notifyUrlBefore = Const.BASE_URL_NOTFY;
        // A notify URL that is null or shorter than 8 characters falls back to the server URL.
        Const.BASE_URL_NOTFY = notifyUrl == null || notifyUrl.length() < 8 ? server.getStr_axmserver_url() : notifyUrl;
        SharedPreferences loginPrefs = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        // Rebuilt so the delete call goes to the notify URL; the earlier URL is restored and the
        // client rebuilt again right after the call is issued.
        RetroFitClient.resetRetrofitInstance();
        // Both results are ignored, and the row is deleted whatever the server answers.
        new AxmIo(this).deleteMobileProjectServiceCall(loginPrefs.getString("username", ""), server.getStr_axmserver_projectName(),
                CommonUtils.getDeviceIMEI(this), this, new RetrofitResultInterface() {
            @Override
            public void onGetSuccess(String message) {
            }

            @Override
            public void onGetFailed(String error, String detail) {
            }
        });
        Const.BASE_URL_NOTFY = notifyUrlBefore;
        RetroFitClient.resetRetrofitInstance();

        SQLiteDatabase db = DataAccessLayer.DatabaseHelper.getInstance(this).getWritableDatabase();
        try {
            db.delete(DatabaseConstants.DB_TABLE_AXMSERVER, DatabaseConstants.AXMSERVER_ID + "=?",
                    new String[]{String.valueOf(server.getStr_axmserver_id())});
        } finally {
            db.close();
        }
        // When the removed row's project was the selected one, the selection is dropped from
        // loginPrefs.
        if (server.getStr_axmserver_projectName().equals(loginPrefs.getString("selectedProject", "")))
            loginPrefs.edit().remove("selectedProject").commit();
        loadServers();
    }
}
