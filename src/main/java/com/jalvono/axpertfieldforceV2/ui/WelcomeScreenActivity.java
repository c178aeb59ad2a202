package com.jalvono.axpertfieldforceV2.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jalvono.axpertfieldforceV2.R;

/**
 * Shown while no server is configured: it leads to the server setup, which then opens the login
 * screen.
 */
public class WelcomeScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        findViewById(R.id.btn_welcome_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelcomeScreenActivity.this, ServerConfigActivity.class));
                finish();
            }
        });
    }
}
