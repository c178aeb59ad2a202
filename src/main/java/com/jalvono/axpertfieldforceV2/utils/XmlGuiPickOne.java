/*
 * Builds a labelled single-choice field on a searchable spinner. The constructor stacks a caption
 * and the spinner in a vertical box, applies hidden and read-only flags, and titles the search
 * dialog from the caption. setValue fills the spinner through a HintAdapter with an extra empty
 * entry at the end and picks either a given index or a position past the real options. getValue
 * returns the selected item's text, or "" when nothing is selected. setSelection depends on
 * setValue having created the adapter first.
 */
package com.jalvono.axpertfieldforceV2.utils;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvono.axpertfieldforceV2.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class XmlGuiPickOne extends LinearLayout {
    String tag = XmlGuiPickOne.class.getName();
    HintAdapter paramsvalueArray;
    TextView label;
    SearchableSpinner spinner;
    public XmlGuiPickOne(Context paramContext, AttributeSet attrs) {
        super(paramContext);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public XmlGuiPickOne(Context paramContext, String readonly, String pHiddenValue, String labelText, String options,  LinearLayout.LayoutParams lParams) {
        super(paramContext);
        LinearLayout newLi = new LinearLayout(paramContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        // The params built on the line above are discarded, so the caller decides this container's
        // size and margins.
        params = lParams;
        newLi.setLayoutParams(params);
        newLi.setOrientation(VERTICAL);


        label = new TextView(paramContext);
        label.setText(labelText);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-1, -2);
        labelParams.setMargins(25,15,0,0);
        label.setLayoutParams(labelParams);
        newLi.addView(label);


        label.setVisibility(View.VISIBLE);

        spinner = new SearchableSpinner(paramContext);
        LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(-1, -2);
        spinnerParams.setMargins(0,2,10,5);
        spinner.setFocusable(true);
        spinner.setFocusableInTouchMode(true);
        // The spinner asks for focus while it is being built, before it is attached to a window.
        spinner.requestFocus();
        spinner.setBackgroundResource(R.drawable.gradient_spinner);
        // The params set here replace spinnerParams, so its margins are never applied.
        spinner.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));



        newLi.addView(spinner);

        addView(newLi);


        if(pHiddenValue.equalsIgnoreCase("T")){
            spinner.setVisibility(View.GONE);
            label.setVisibility(View.GONE);
            newLi.setVisibility(View.GONE);
        }

        if(readonly.equalsIgnoreCase("T")){
            newLi.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_border_spinner_readonly));
            spinner.setEnabled(false);
        }
        else{
            newLi.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_border_spinner));
        }

        String getFldCaption;
        // Only the text before the first "*" is used, so a label "City*" gives the dialog title
        // "Select City".
        if(labelText.contains("*")){
            getFldCaption = labelText.split("\\*")[0];
        }else{
            getFldCaption = labelText;
        }


        spinner.setTitle("Select " + getFldCaption);


        // Hides the soft keyboard on every focus change, whether gained or lost, so it does not
        // cover the searchable spinner.
        spinner.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(spinner.getWindowToken(), 0);
            }
        });
    }

    public SearchableSpinner spinnerView(){
        return spinner;
    }

    /**
     * After spinnerValueClear removes the adapter, there is no selected item and the result is "".
     */
    public String getValue() {
        int poso = spinner.getSelectedItemPosition();
        System.out.println("getSelectedItemPosition : "+spinner.getSelectedItemPosition());
        String selectedValue = "";
        if (spinner != null && spinner.getSelectedItem() != null) {
            selectedValue = spinner.getSelectedItem().toString();
        }
        System.out.println("selectedValueSpinner :; "+selectedValue);
        return selectedValue;
    }

    /**
     * The empty string appended after the options makes the adapter count one more than the option
     * array. A defValue other than -1 is passed straight to the spinner as a position.
     */
    public void setValue(String[] paramsOptArray, int defValue) {
        paramsvalueArray = new HintAdapter(getContext(), android.R.layout.simple_spinner_item );
        paramsvalueArray.addAll(paramsOptArray);
        paramsvalueArray.add("");
        spinner.setAdapter(paramsvalueArray);

        // The length is only logged and has no effect on which item is selected.
        int defValueLength = Integer.toString(defValue).length();
        System.out.println("defValueLength:: "+defValueLength);
        // -1 means no default: select the trailing empty entry
        if (defValue == -1) {
            spinner.setSelection(paramsvalueArray.getCount());
        } else {
            spinner.setSelection(defValue);
        }
    }


    /**
     * Same adapter setup as the overload above, but always takes the no-default branch.
     */
    public void setValue(String[] opts) {
        paramsvalueArray = new HintAdapter(getContext(), android.R.layout.simple_spinner_item );
        paramsvalueArray.addAll(opts);
        paramsvalueArray.add("");
        spinner.setAdapter(paramsvalueArray);
        spinner.setSelection(paramsvalueArray.getCount());
    }

    public void setPromptValue(String opts) {
        spinner.setPrompt(opts);
    }

    /**
     * Uses the adapter made by setValue, so calling this first throws a NullPointerException.
     */
    public void setSelection(int seletdValue){
        System.out.println("seletdValue :: "+seletdValue);
        spinner.setSelection(seletdValue);
        // Tells the adapter to redraw after the selection changes.
        paramsvalueArray.notifyDataSetChanged();
    }

    public void spinnerValueClear() {
        spinner.setAdapter(null);
    }

    /**
     * Repeats the constructor's focus steps, so the field can take focus again after a save.
     */
    public void setFocusAfterSave(){
        spinner.setFocusable(true);
        spinner.setFocusableInTouchMode(true);
        spinner.requestFocus();
    }
}
