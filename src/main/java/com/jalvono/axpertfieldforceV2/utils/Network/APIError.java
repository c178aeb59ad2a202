package com.jalvono.axpertfieldforceV2.utils.Network;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON error body of a failed (non-2xx) response: {"error":"...","error_description":"..."}.
 */
public class APIError {
    private String error;
    @SerializedName("error_description")
    private String errorDescription;

    public APIError() {
    }

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
