package de.codecrafters.tableview.listeners;

/** Stand-in for SortableTableView's TableDataClickListener (the library is not served): a tapped row. */
public interface TableDataClickListener<T> {

    void onDataClicked(int rowIndex, T clickedData);
}
