/*
 * Has only the one-argument constructor, so unlike the library, which is declared in layout XML
 * through the (Context, AttributeSet) constructor, it can only be built in code.
 */
package com.toptoche.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SearchableSpinner library (not served): a Spinner whose tap opens a dialog with
 * the given title, a search box and the adapter's entries; the entry tapped is selected.
 */
public class SearchableSpinner extends Spinner {
    private String title = "";

    public SearchableSpinner(Context context) {
        super(context, MODE_DIALOG);
    }

    public void setTitle(String pTitle) {
        title = pTitle;
    }

    @Override
    public boolean performClick() {
        if (getAdapter() == null)
            return false;
        final List<String> all = new ArrayList<>();
        for (int i = 0; i < getAdapter().getCount(); i++)
            all.add(String.valueOf(getAdapter().getItem(i)));
        final ArrayAdapter<String> shown = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>(all));
        final EditText search = new EditText(getContext());
        search.setHint("Search");
        ListView list = new ListView(getContext());
        list.setAdapter(shown);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(search);
        box.addView(list);
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setTitle(title).setView(box)
                .setNegativeButton("Close", null).create();
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shown.clear();
                for (String item : all)
                    if (item.toLowerCase().contains(s.toString().toLowerCase()))
                        shown.add(item);
            }

            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                setSelection(all.indexOf(shown.getItem(position)));
                dialog.dismiss();
            }
        });
        dialog.show();
        return true;
    }
}
