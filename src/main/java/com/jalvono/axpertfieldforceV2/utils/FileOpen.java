package com.jalvono.axpertfieldforceV2.utils;

import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import com.jalvono.axpertfieldforceV2.ui.ReportActivity;

import java.io.File;
import java.io.IOException;

/** Offers an exported file to the apps that can view its type. */
public class FileOpen {
    public static void openFile(Context context, File file) throws IOException {
        if (!file.exists())
            throw new IOException("File not found: " + file);
        String name = file.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(ReportActivity.getUriForFile(context, file), type != null ? type : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
