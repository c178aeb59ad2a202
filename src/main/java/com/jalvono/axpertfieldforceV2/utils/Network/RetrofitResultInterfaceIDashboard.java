package com.jalvono.axpertfieldforceV2.utils.Network;

/**
 * Callback for dashboard iview requests. On success it carries the iview's name, caption and chart
 * type with the response.
 */
public interface RetrofitResultInterfaceIDashboard {
    void   onGetSuccess(String message, String iVName, String iVCaption, String chartType);
    void   onGetFailed(String error);
}
