package com.jalvono.axpertfieldforceV2.utils;

/** Called when a list scrolls to its end and more rows can be appended. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
