package com.jalvono.axpertfieldforceV2.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvono.axpertfieldforceV2.R;

import java.util.List;

import de.codecrafters.tableview.TableDataAdapter;
import de.codecrafters.tableview.TableView;

/**
 * Rows of a report or chart table: each cell shows its text (an empty cell for null), and the
 * selected row is highlighted.
 */
public class SimpleTableDataAdapter extends TableDataAdapter<String[]> {

    private int selectedRowIdx = -1;

    public SimpleTableDataAdapter(Context context, List<String[]> data, TableView<String[]> tableView) {
        super(context, data, tableView);
    }

    /** The row to highlight from the next redraw on. */
    public void setSelectedRowIdx(int rowIdx) {
        selectedRowIdx = rowIdx;
    }

    @Override
    public View getCellView(int rowIndex, int columnIndex, ViewGroup parentView) {
        String[] row = getItem(rowIndex);
        TextView cell = new TextView(getContext());
        cell.setText(columnIndex < row.length && row[columnIndex] != null ? row[columnIndex] : "");
        cell.setPadding(16, 12, 16, 12);
        if (rowIndex == selectedRowIdx)
            cell.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.table_row_selected));
        return cell;
    }
}
