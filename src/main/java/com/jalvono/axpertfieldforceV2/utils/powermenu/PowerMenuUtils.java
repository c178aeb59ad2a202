/*
 * Builds a CustomPowerMenu and ties it to a lifecycle. An observer registered with the owner
 * dismisses the popup on ON_DESTROY, so a menu left open does not outlive its screen.
 */
package com.jalvono.axpertfieldforceV2.utils.powermenu;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.jalvono.axpertfieldforceV2.utils.powermenu.customs.items.IconPowerMenuItem;

import java.util.ArrayList;

public class PowerMenuUtils {
    /** A popup list of the items, each with its icon and title; it closes with its owner screen. */
    public static CustomPowerMenu getIconPowerMenu(Context context, LifecycleOwner lifecycleOwner, ArrayList<IconPowerMenuItem> items,
                                                   OnMenuItemClickListener<IconPowerMenuItem> listener) {
        final CustomPowerMenu menu = new CustomPowerMenu(context, items, listener);
        // The menu comes back already bound but not shown; the caller chooses where to show it.
        lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                menu.dismiss();
            }
        });
        return menu;
    }
}
