package com.jalvono.axpertfieldforceV2.utils;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Keeps its last entry as the hint: the entry stays selectable by position but is not listed,
 * so setSelection(getCount()) selects it.
 */
public class HintAdapter extends ArrayAdapter<String> {
    public HintAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return count > 0 ? count - 1 : count;
    }
}
