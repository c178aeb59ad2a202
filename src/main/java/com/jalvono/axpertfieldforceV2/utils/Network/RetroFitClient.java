/*
 * Builds Retrofit instances on first use and caches them in static fields, one each for
 * Const.BASE_URL, the notification URL and the SMS URL. Each instance gets its own OkHttp client
 * with 60-second timeouts and a Gson converter. Calling resetRetrofitInstance makes the next
 * getClient or getNodeClient rebuild from the current constant values.
 */
package com.jalvono.axpertfieldforceV2.utils.Network;

import com.jalvono.axpertfieldforceV2.utils.Const;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroFitClient {
    /**
     * Stays null if building failed, so getClient can return null and will try again on its next
     * call.
     */
    private static Retrofit retrofit = null;
    private static Retrofit retrofitSms = null;
    private static Retrofit retrofitNode = null;

    public static Retrofit getClient() {
        if (retrofit==null) {
            try {

                System.out.println("urlInClient:: " + Const.BASE_URL);

                // Retrofit requires a base URL that parses and ends in a slash. One it rejects
                // throws here and is caught below, leaving retrofit null.
                retrofit = new Retrofit.Builder()
                        .baseUrl((Const.BASE_URL + "/").trim())
                        .client(getOkhttpClient())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }catch (Exception e){
                System.out.println("urlInClient:Exception: " +e.getMessage());
                e.printStackTrace();
            }
        }
        return retrofit;
    }
    /**
     * The SMS instance is not cleared, so it keeps the URL it was first built with.
     */
    public static void resetRetrofitInstance(){
        retrofit=null;
        retrofitNode=null;
    }

    public static Retrofit getNodeClient() {
        if (retrofitNode==null) {
            // Unlike in getClient, build errors here are not caught and reach the caller.
            retrofitNode= new Retrofit.Builder()
                    .baseUrl(Const.BASE_URL_NOTFY + "/")
                    .client(getOkhttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitNode;

    }

    public static Retrofit getSmsClient() {

        if (retrofitSms==null) {
              retrofitSms = new Retrofit.Builder()
                    .baseUrl(Const.BASE_URL_SMS + "/")
                    .client(getOkhttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitSms;
    }

    /**
     * Each call builds a new client, so the Retrofit instances share no connection pool. Logging
     * is off, so request and response contents are not written to the log.
     */
    public static OkHttpClient getOkhttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
        return  okHttpClient;
    }
}
