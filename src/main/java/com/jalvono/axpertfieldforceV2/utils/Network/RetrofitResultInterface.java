/*
 * Request callback: response text on success; error text and request id on failure.
 */
package com.jalvono.axpertfieldforceV2.utils.Network;

public interface  RetrofitResultInterface {
    void   onGetSuccess(String message);
    void   onGetFailed(String error, String requestId);
}
