/*
 * Hosts a full-screen camera barcode scanner and returns one outcome to the activity that started
 * it. The scanner view is built in code and placed inside the layout's content frame, and its
 * camera runs only between onResume and onPause. A decoded code, the toolbar's up arrow and the
 * back button all finish the activity with result code 88 and a "BARCODERESULT" extra. That extra
 * holds the decoded text on success and "failed" on either cancel path. A toolbar icon toggles the
 * torch, and the icon is hidden on devices that report no camera flash.
 */
package com.jalvono.axpertfieldforceV2.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.ui.FormActivity;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler{

    /**
     * Created in onCreate and used by every lifecycle method below, so it must exist before
     * onResume runs.
     */
    private ZXingScannerView mScannerView;
    ImageView imgVw_scan_flash;
    Toolbar toolbar_scanner;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // The layout must be set before the findViewById calls, which would otherwise return null.
        setContentView(R.layout.scan_screen);
        toolbar_scanner = (Toolbar) findViewById(R.id.toolbar_scanner);
        mScannerView = new ZXingScannerView(ScanActivity.this); // Programmatically initialize the scanner view
        imgVw_scan_flash = (ImageView)findViewById(R.id.imgVw_scan_flash);



        boolean isFlashAvlble = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        System.out.println("isFlashAvlble::"+isFlashAvlble);
        if(isFlashAvlble == false){
            imgVw_scan_flash.setVisibility(View.GONE);
        }
        // The torch starts off, so the first tap of the flash icon turns it on.
        mScannerView.setFlash(false);

        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.content_scanner);
        // The scanner view has no place in the XML layout and appears only once it is added to
        // this frame.
        contentFrame.addView(mScannerView);

        toolbar_scanner.setTitle("Scan");
        toolbar_scanner.setTitleTextColor(Color.WHITE);
        // The toolbar must be installed as the action bar before getSupportActionBar is used, or
        // that call returns null.
        setSupportActionBar(toolbar_scanner);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrw_back);
        // Tints the back-arrow drawable white to match the white title.
        upArrow.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar_scanner.setBackgroundResource(R.color.colorPrimaryDark);
        toolbar_scanner.setVisibility(View.VISIBLE);

        imgVw_scan_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("getFlash::"+mScannerView.getFlash());
                // The icon shows the action the next tap will take: flash_on while the torch is
                // off, flash_off while it is on.
                if(mScannerView.getFlash() == true){
                    mScannerView.setFlash(false);
                    imgVw_scan_flash.setImageResource(R.drawable.ic_flash_on);
                }else{
                    mScannerView.setFlash(true);
                    imgVw_scan_flash.setImageResource(R.drawable.ic_flash_off);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow follows the same cancel path as onBackPressed, returning "failed" under
        // code 88.
        if(id == android.R.id.home){
            Intent intentData = new Intent(ScanActivity.this, FormActivity.class);
            intentData.putExtra("BARCODERESULT", "failed");
            setResult(88, intentData);
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intentData = new Intent(ScanActivity.this, FormActivity.class);
        intentData.putExtra("BARCODERESULT", "failed");
        setResult(88, intentData);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered again on each resume, so results keep arriving after the
        // activity returns from the background.
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing the camera here lets other apps use it while this screen is not in front.
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void handleResult(Result rawResult) {
        Log.v("rawResult:",rawResult.getText());
        // The decoded text goes back under the same code 88 used for cancels, so the caller tells
        // the two apart by the "failed" value.
        Intent intentData = new Intent(ScanActivity.this, FormActivity.class);
        intentData.putExtra("BARCODERESULT", rawResult.getText());
        setResult(88, intentData);
        // Finishing right after the first result means only one scan is ever delivered.
        finish();
    }
}
