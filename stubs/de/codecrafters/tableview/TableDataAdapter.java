package de.codecrafters.tableview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Stand-in for SortableTableView's TableDataAdapter (the library is not served): the rows of a
 * TableView; each row is one cell view per column, from getCellView.
 */
public abstract class TableDataAdapter<T> extends ArrayAdapter<T> {
    private final TableView<T> mTableView;

    public TableDataAdapter(Context context, List<T> data, TableView<T> tableView) {
        super(context, 0, data);
        mTableView = tableView;
    }

    public abstract View getCellView(int rowIndex, int columnIndex, ViewGroup parentView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(getContext());
        for (int column = 0; column < mTableView.getColumnCount(); column++)
            row.addView(getCellView(position, column, row), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return row;
    }
}
