/*
 * Builds the header row of a TableView. The table asks getHeaderView once per column index, and
 * each call makes a new bold TextView from the captions array, so the array's length decides which
 * columns get a caption. A colour set through setTextColor reaches only header views built after
 * that call.
 */
package com.jalvono.axpertfieldforceV2.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.codecrafters.tableview.TableHeaderAdapter;

/** Header of a report or chart table: one bold caption per column, in the text colour given. */
public class SimpleTableHeaderAdapter extends TableHeaderAdapter {

    private final String[] headers;
    private int textColor = Color.BLACK;

    public SimpleTableHeaderAdapter(Context context, String[] headers) {
        super(context);
        this.headers = headers;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public View getHeaderView(int columnIndex, ViewGroup parentView) {
        TextView header = new TextView(getContext());
        // A column index at or past the end of the captions gets an empty caption instead of an
        // ArrayIndexOutOfBoundsException: with three captions, index 3 shows "".
        header.setText(columnIndex < headers.length ? headers[columnIndex] : "");
        header.setTypeface(Typeface.DEFAULT_BOLD);
        header.setTextColor(textColor);
        header.setPadding(16, 16, 16, 16);
        return header;
    }
}
