package com.jalvono.axpertfieldforceV2.utils.Network;

/**
 * Callback for dashboard iview requests. On success it carries the iview's name, chart type and
 * caption with the response.
 */
public interface RetrofitResultInterfaceIDashboard {
    void   onGetSuccess(String message, String iVName, String chartType, String iVCaption);
    void   onGetFailed(String error);
}
