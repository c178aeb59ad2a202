package com.jalvono.axpertfieldforceV2.utils.powermenu.customs.items;

import android.graphics.drawable.Drawable;

/** One row of an icon menu: an icon and its title. */
public class IconPowerMenuItem {
    private final Drawable icon;
    private final String title;

    public IconPowerMenuItem(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
