/*
 * Parses the error body of a failed Retrofit response into an APIError, using the Gson converter
 * of the main client from RetroFitClient.
 */
package com.jalvono.axpertfieldforceV2.utils.Network;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtils {

    public static APIError parseError(Response<?> response) {

        Converter<ResponseBody, APIError> converter =
                RetroFitClient.getClient()
                        .responseBodyConverter(APIError.class, new Annotation[0]);

        APIError error;

        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            // If reading the body throws an IOException, an empty APIError is returned instead.
            error = new APIError();
        }

        return error;
    }

}
