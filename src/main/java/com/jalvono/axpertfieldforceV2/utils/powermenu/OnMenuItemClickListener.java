/*
 * Callback from CustomPowerMenu with the tapped row's zero-based position and its item.
 */
package com.jalvono.axpertfieldforceV2.utils.powermenu;

public interface OnMenuItemClickListener<T> {
    void onItemClick(int position, T item);
}
