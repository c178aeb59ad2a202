package de.codecrafters.tableview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for SortableTableView's TableHeaderAdapter (the library is not served): the header cell
 * of each column of a TableView.
 */
public abstract class TableHeaderAdapter {
    private final Context mContext;

    public TableHeaderAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public abstract View getHeaderView(int columnIndex, ViewGroup parentView);
}
