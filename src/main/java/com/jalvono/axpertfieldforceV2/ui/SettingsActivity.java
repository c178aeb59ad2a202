package com.jalvono.axpertfieldforceV2.ui;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.dal.DatabaseConstants;

import java.io.IOException;

/**
 * Exports the local database to Axpert/ExportedDB on the external storage, and imports one put in
 * Axpert/ImportDB.
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Axpert/";
        ((TextView) findViewById(R.id.txtVw_settings_folders)).setText("Export to: " + folder + "ExportedDB\nImport from: "
                + folder + "ImportDB/" + DatabaseConstants.DATABASE_NAME);
        findViewById(R.id.btn_settings_export).setOnClickListener(this);
        findViewById(R.id.btn_settings_import).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_settings_export) {
            DatabaseConstants.exportDB(this);
        } else {
            try {
                if (!DatabaseConstants.importDB(this))
                    Toast.makeText(this, "No database to import", Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
