/*
 * Reads no layout attributes beyond LinearLayout's, so unlike the library a column count or header
 * colour given in XML is ignored: the count stays 0, and the header and every row stay empty,
 * until setColumnCount is called.
 */
package de.codecrafters.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import de.codecrafters.tableview.listeners.TableDataClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SortableTableView's TableView (the library is not served): a header row built from
 * the header adapter over a list of rows built from the data adapter, all columns of equal width; a
 * tap on a row goes to the data click listeners.
 */
public class TableView<T> extends LinearLayout {
    private final LinearLayout mHeader;
    private final ListView mRows;
    private final List<TableDataClickListener<T>> mClickListeners = new ArrayList<>();
    private int mColumnCount;
    private TableHeaderAdapter mHeaderAdapter;
    private TableDataAdapter<T> mDataAdapter;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeader = new LinearLayout(context);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRows = new ListView(context);
        addView(mRows, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mRows.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (TableDataClickListener<T> listener : mClickListeners)
                    listener.onDataClicked(position, mDataAdapter.getItem(position));
            }
        });
    }

    public void setColumnCount(int columnCount) {
        mColumnCount = columnCount;
        buildHeader();
        if (mDataAdapter != null)
            mDataAdapter.notifyDataSetChanged();
    }

    public int getColumnCount() {
        return mColumnCount;
    }

    public void setHeaderAdapter(TableHeaderAdapter headerAdapter) {
        mHeaderAdapter = headerAdapter;
        buildHeader();
    }

    public void setHeaderBackgroundColor(int color) {
        mHeader.setBackgroundColor(color);
    }

    public void setDataAdapter(TableDataAdapter<T> dataAdapter) {
        mDataAdapter = dataAdapter;
        mRows.setAdapter(dataAdapter);
    }

    public TableDataAdapter<T> getDataAdapter() {
        return mDataAdapter;
    }

    public void addDataClickListener(TableDataClickListener<T> listener) {
        mClickListeners.add(listener);
    }

    private void buildHeader() {
        mHeader.removeAllViews();
        if (mHeaderAdapter == null)
            return;
        for (int column = 0; column < mColumnCount; column++)
            mHeader.addView(mHeaderAdapter.getHeaderView(column, mHeader), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
}
