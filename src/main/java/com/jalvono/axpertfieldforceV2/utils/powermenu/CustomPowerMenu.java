/*
 * Builds a vertical list with one TextView row per item, the icon left of its title, inside a
 * focusable PopupWindow sized to its content. The show methods place the popup beside an anchor,
 * and isShowing and dismiss pass through to it. A tap on a row reports its position and item to
 * the listener, and nothing here closes the popup after the tap.
 */
package com.jalvono.axpertfieldforceV2.utils.powermenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvono.axpertfieldforceV2.utils.powermenu.customs.items.IconPowerMenuItem;

import java.util.ArrayList;

/** A popup menu of icon items beside an anchor view; a tap on an item goes to the listener. */
public class CustomPowerMenu {
    private final PopupWindow popup;

    public CustomPowerMenu(Context context, final ArrayList<IconPowerMenuItem> items,
                           final OnMenuItemClickListener<IconPowerMenuItem> listener) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.size(); i++) {
            // Copying the index into a final local gives each anonymous listener its own position;
            // the loop variable itself cannot be captured.
            final int position = i;
            TextView row = new TextView(context);
            row.setText(items.get(i).getTitle());
            row.setTextColor(Color.BLACK);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(24, 16, 24, 16);
            row.setCompoundDrawablesWithIntrinsicBounds(items.get(i).getIcon(), null, null, null);
            row.setCompoundDrawablePadding(16);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read from the list at click time, using the position fixed when
                    // the row was built.
                    listener.onItemClick(position, items.get(position));
                }
            });
            list.addView(row);
        }
        // The last argument makes the popup focusable. With the background drawable set next, a
        // touch outside it or the Back key closes it.
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }

    public void showAsAnchorRightBottom(View anchor) {
        // An x offset of the anchor's width puts the popup's left edge at the anchor's right edge,
        // just below the anchor.
        popup.showAsDropDown(anchor, anchor.getWidth(), 0);
    }

    public void showAsAnchorRightTop(View anchor) {
        // The content is measured first because the popup has not been laid out yet, so its
        // measured height would still be 0. The y offset moves it from below the anchor to end at
        // the anchor's top: an anchor 48 px tall and a menu 200 px tall give -248.
        popup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popup.showAsDropDown(anchor, anchor.getWidth(), -anchor.getHeight() - popup.getContentView().getMeasuredHeight());
    }
}
