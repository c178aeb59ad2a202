/*
 * Builds a labelled, multi-select checklist field from a "~"-separated option string. The
 * constructor lays out a bordered vertical box that holds the label and a fixed-height ListView in
 * multiple-choice mode, then applies hidden and read-only flags. setValue swaps in a new option
 * list and checks the entries named in a comma-separated default. getValue reads back the checked
 * rows as a comma-joined string, the same format setValue accepts. All string arguments must be
 * non-null, because each is dereferenced without a check.
 */
package com.jalvono.axpertfieldforceV2.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvono.axpertfieldforceV2.R;

import java.util.ArrayList;

public class XmlGuiCheckbox  extends LinearLayout {
    String tag = XmlGuiCheckbox.class.getName();
    ArrayAdapter<String> aa;
    TextView label;
    ListView list;
    String[] opts;
    ArrayAdapter<String> valueArray;
    public XmlGuiCheckbox(Context context){
        super(context);
    }

    public XmlGuiCheckbox(Context paramContext, AttributeSet attrs) {
        super(paramContext, attrs);
    }

    /**
     * The "T" flags are compared case-insensitively, so "t" also counts; any other value leaves
     * the field visible and editable. lParams is not applied.
     */
    public XmlGuiCheckbox(Context context, String pReadOnly, String pHiddenValue, String LabelText, String options, LinearLayout.LayoutParams lParams){
        super(context);

        boolean tabletSize = context.getResources().getBoolean(R.bool.isTablet);

        LinearLayout newLi = new LinearLayout(context);
        // The -1 and -2 values are MATCH_PARENT and WRAP_CONTENT.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        params.setMargins(20,30,20,10);
        // This background is always replaced further down by the readonly or editable border.
        newLi.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_border_edittext));
        newLi.setLayoutParams(params);
        newLi.setOrientation(VERTICAL);

        label = new TextView(context);
        label.setText(LabelText);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-1, -2);
        labelParams.setMargins(25,15,0,0);
        label.setLayoutParams(labelParams);
        newLi.addView(label);




        list = new ListView(context);

        // Without this, an enclosing scroll container would take vertical drags and the inner list
        // could not scroll; returning false still lets the list handle the touch itself.
        list.setOnTouchListener(new View.OnTouchListener() {
            // Setting on Touch Listener for handling the touch inside ScrollView
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // The list gets a fixed height (150 on tablets, 300 otherwise) because it sits inside a
        // scrolling parent and scrolls on its own.
        if(tabletSize){
            LinearLayout.LayoutParams listlabelParams = new LinearLayout.LayoutParams(-1, 150);
            listlabelParams.setMargins(10, 5, 0, 10);
            list.setLayoutParams(listlabelParams);
        }else{
            LinearLayout.LayoutParams listlabelParams = new LinearLayout.LayoutParams(-1, 300);
            listlabelParams.setMargins(10,5,0,10);
            list.setLayoutParams(listlabelParams);
        }

        list.setScrollingCacheEnabled(false);
        list.setSmoothScrollbarEnabled(true);
        list.setFocusableInTouchMode(false);

        newLi.addView(list);
        addView(newLi);

        // Options are split on "~", so "Red~Green~Blue" yields three rows.
        opts = options.split("\\~");
        aa = new ArrayAdapter<>(context,
                android.R.layout.simple_list_item_multiple_choice, opts);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(aa);

        if(pHiddenValue.equalsIgnoreCase("T")){
            list.setVisibility(View.GONE);
            label.setVisibility(View.GONE);
            newLi.setVisibility(View.GONE);
        }

        // A disabled list still shows its checked rows, but the user cannot change them.
        if(pReadOnly.equalsIgnoreCase("T")){
            newLi.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_border_spinner_readonly));
            list.setEnabled(false);
        }
        else{
            newLi.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_border_spinner));
        }

        if(LabelText.contains("*")){
            String[] getFldCaption = LabelText.split("\\*");
        }


    }

    public ListView listView(){
        return list;
    }

    /**
     * Replaces the constructor's adapter, so any earlier checks are not kept. Matching trims both
     * sides and ignores case: with opts {"Red","Green","Blue"} and defValue "green, BLUE",
     * positions 1 and 2 are checked. An empty defValue leaves nothing checked.
     */
    public void setValue(String[] opts, String defValue) {
        valueArray =    new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_multiple_choice, opts);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        System.out.println("setCheckListValue:: "+ opts.toString()+"   defValue:: " + defValue);
        list.setAdapter(valueArray);

        if(defValue.length() > 0){
            if(defValue.contains(",")){
                String[] checklistarry = defValue.split(",");
                for(int poso = 0 ;poso < opts.length ;poso++){
                    for(int j = 0 ; j <checklistarry.length ; j++){
                        // The break stops the scan of the defaults once this option has matched.
                        // Each option is tested on its own, so duplicate options are all checked.
                        if(opts[poso].toLowerCase().trim().equalsIgnoreCase(checklistarry[j].toLowerCase().trim())){
                            System.out.println("loaddatachecklistvalue"+checklistarry[j]+"  :opts[i]::"+opts[poso]+":poso::"+poso);
                            list.setItemChecked(poso, true);
                            break;
                        }
                    }
                }
            }else{
                System.out.println("loaddatachecklistvalueSingle"+defValue);
                // A default without a comma checks only the first option that matches it.
                for(int poso = 0 ;poso < opts.length ;poso++){
                    if(opts[poso].toLowerCase().trim().equalsIgnoreCase(defValue.toLowerCase().trim())){
                        list.setItemChecked(poso, true);
                        break;
                    }
                }
            }
        }
    }
    /**
     * Reads the list's current adapter, so after setValue it reports the new options rather than
     * the constructor's ones.
     */
    public String getValue() {
        String selectedvalue = "";

        ArrayList<String> checklistvalueArray = new ArrayList<String>();
        final StringBuilder sb;
        // Walks every row rather than only the checked array, because that array can hold entries
        // that are present but false.
        int len = list.getCount();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < len; i++)
            if (checked.get(i)) {
                String item = list.getItemAtPosition(i).toString();
                // Each checked item is prefixed with a comma, so checking rows 0 and 2 of
                // Red/Green/Blue builds ",Red,Blue".
                selectedvalue += "," + item.toString();
            }

        sb = new StringBuilder(selectedvalue);
        // Drop the leading separator
        if(selectedvalue.length() > 0){
            // Removes the leading comma, turning ",Red,Blue" into "Red,Blue". With nothing checked
            // the result stays "".
            sb.deleteCharAt(0);
        }

        return sb.toString();
    }

}
