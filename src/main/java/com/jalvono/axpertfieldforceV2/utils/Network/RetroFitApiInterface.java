/*
 * Declares the HTTP calls the app makes through Retrofit. Every method is a POST that returns the
 * raw ResponseBody, so callers parse the reply text themselves. Most calls take a Gson JsonObject
 * as the request body and declare a JSON content type. That body is serialized by the converter of
 * whichever Retrofit instance created the service. Paths are relative, so the server a call
 * reaches depends on the base URL of that instance.
 */
package com.jalvono.axpertfieldforceV2.utils.Network;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetroFitApiInterface {
    /**
     * These paths have no leading slash, so Retrofit appends them to the base URL's path. Retrofit
     * requires that base URL to end in a slash, which RetroFitClient ensures by appending one.
     */
    @Headers("Content-Type: application/json")
    @POST("ASBMenuRest.dll/datasnap/rest/TASBMenuREST/login")
    Call<ResponseBody> getLoginDetails(@Body JsonObject jsonValues);

    @Headers("Content-Type: application/json")
    @POST("asbmenurest.dll/datasnap/rest/Tasbmenurest/getchoices")
    Call<ResponseBody> getMenuDetails(@Body JsonObject jsonValues);

    @Headers("Content-Type: application/json")
    @POST("ASBTStructRest.dll/datasnap/rest/TASBTStruct/LoadData")
    Call<ResponseBody> getLoadDataCall(@Body JsonObject jsonValues);


    @Headers("Content-Type: application/json")
    @POST("ASBTStructRest.dll/datasnap/rest/TASBTStruct/doformload")
    Call<ResponseBody> getDoFormLoadCall(@Body JsonObject doFormLoadJsonObj);

    @Headers("Content-Type: application/json")
    @POST("ASBTStructRest.dll/datasnap/rest/TASBTStruct/GetDependentFieldValues")
    Call<ResponseBody> getDependentCall(@Body JsonObject doFormLoadJsonObj);

    @Headers("Content-Type: application/json")
    @POST("ASBMenuRest.dll/datasnap/rest/TASBMenuREST/getMenuIcons")
    Call<ResponseBody> getMenuIconDetails(@Body JsonObject jsonValues);

    @Headers("Content-Type: application/json")
    @POST("ASBTStructRest.dll/datasnap/rest/TASBTStruct/savedata")
    Call<ResponseBody> saveDataApiCall(@Body JsonObject dependentJsonObject);



    @Headers("Content-Type: application/json")
    @POST("ASBMenuRest.dll/datasnap/rest/TASBMenuREST/getmobilemenu")
    Call<ResponseBody> getMobileMenuApiCall(@Body JsonObject jsonValues);

    @Headers("Content-Type: application/json")
    @POST("ASBMenuRest.dll/datasnap/rest/TASBMenuREST/GetTablesData")
    Call<ResponseBody> getMasterTableDataApiCall(@Body JsonObject jsonObject);

    @Headers("Content-Type: application/json")
    @POST("ASBIViewRest.dll/datasnap/rest/TASBIViewREST/getLview")
    Call<ResponseBody> getLviewCall(@Body JsonObject jsonValues);

    @Headers("Content-Type: application/json")
    @POST("AsbIViewRest.dll/datasnap/rest/TASBIViewREST/getiview")
    Call<ResponseBody> getIviewCall(@Body JsonObject jsonValues);

    @Headers("Content-Type: application/json")
    @POST("AsbIViewRest.dll/datasnap/rest/TASBIViewREST/getDependparamsValues")
    Call<ResponseBody> getIviewDependencyParam(@Body JsonObject jsonObject);

    @Headers("Content-Type: application/json")
    @POST("AsbIViewRest.dll/datasnap/rest/TASBIViewREST/getparams")
    Call<ResponseBody> getIviewParam(@Body JsonObject jsonObject);


    @Headers("Content-Type: application/json")
    @POST("ASBTStructRest.dll/datasnap/rest/TASBTStruct/uploadfile")
    Call<ResponseBody> uploadFileApiCall(@Body JsonObject jsonObject);


    @Headers("Content-Type: application/json")
    @POST("ASBMenuRest.dll/datasnap/rest/TASBMenuREST/GetTableStructure")
    Call<ResponseBody> getTableStructureApiCall(@Body JsonObject jsonObject);

    /**
     * The api/ paths follow the same relative rule, so they reach whichever host the creating
     * client points at.
     */
    @Headers("Content-Type: application/json")
    @POST("api/deleteMobileProject")
    Call<ResponseBody> deleteFirebaseProject(@Body JsonObject jsonObject);

    @Headers("Content-Type: application/json")
    @POST("api/setMobileUser")
    Call<ResponseBody> setUserDetails(@Body JsonObject jsonValues);

    @Headers("Content-Type: application/json")
    @POST("api/setMobileResponse")
    Call<ResponseBody> setMobileResponse(@Body JsonObject jsonValues);

    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * in the base URL. Each argument becomes a query parameter, and Retrofit leaves a null
     * argument out of the URL.
     */
    @POST("/send/?")
    Call<ResponseBody> sendSingleSmsCall(@Query("username") String user, @Query("hash") String apikey, @Query("sender") String Sendername,
                                     @Query("numbers") String mobileNum, @Query("message") String msgTxt, @Query("test") String test) ;

    /**
     * Unlike the JSON calls above, this one declares no Content-Type header. The Gson converter
     * then sends application/json with a UTF-8 charset.
     */
    @POST("bulk_json/")
    Call<ResponseBody> sendBulkSmsCall(@Body JsonObject jsonValues);


}
