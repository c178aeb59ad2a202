package com.jalvono.axpertfieldforceV2.utils;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvono.axpertfieldforceV2.model.ParamsModel;
import com.jalvono.axpertfieldforceV2.model.ParamsviewModel;
import com.jalvono.axpertfieldforceV2.utils.Network.APIError;
import com.jalvono.axpertfieldforceV2.utils.Network.ErrorUtils;
import com.jalvono.axpertfieldforceV2.utils.Network.RetroFitApiInterface;
import com.jalvono.axpertfieldforceV2.utils.Network.RetroFitClient;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterface;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterfaceIDashboard;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's calls to the Axpert REST server. Each builds its request body in the
 * {"_parameters":[{"verb":{...}}]} envelope (or posts the body its caller built), sends it through
 * RetroFitApiInterface and answers onGetSuccess(body) or onGetFailed(message, detail).
 */
public class AxmIo {
    private Context context;

    public AxmIo(Context pContext) {
        context = pContext;
    }

    private static RetroFitApiInterface api() {
        return RetroFitClient.getClient().create(RetroFitApiInterface.class);
    }

    private static RetroFitApiInterface nodeApi() {
        return RetroFitClient.getNodeClient().create(RetroFitApiInterface.class);
    }

    /** The verb's object with the project and the session; the caller adds its own keys. */
    private static JsonObject verbBody(String user, String pwd) {
        JsonObject verb = new JsonObject();
        verb.addProperty("axpapp", Const.PROJECT_NAME);
        verb.addProperty("s", Const.SEESION_ID);
        if (user != null) {
            verb.addProperty("username", user);
            verb.addProperty("password", pwd);
        }
        return verb;
    }

    private static JsonObject envelope(String pVerb, JsonObject verb) {
        JsonObject tag = new JsonObject();
        tag.add(pVerb, verb);
        JsonArray array = new JsonArray();
        array.add(tag);
        JsonObject body = new JsonObject();
        body.add("_parameters", array);
        return body;
    }

    private static void send(Call<ResponseBody> call, final RetrofitResultInterface pResult) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        pResult.onGetSuccess(response.body().string());
                    } catch (IOException e) {
                        pResult.onGetFailed(e.getMessage(), e.toString());
                    }
                } else {
                    APIError error = ErrorUtils.parseError(response);
                    pResult.onGetFailed(error.getError(), error.getErrorDescription() != null ? error.getErrorDescription() : response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pResult.onGetFailed(t.getMessage(), t.toString());
            }
        });
    }

    public void Login_ServiceCall(String user, String pwd, Context pContext, RetrofitResultInterface pResult) {
        JsonObject verb = verbBody(user, CommonUtils.md5(Const.SEED_V + CommonUtils.md5(pwd)));
        verb.remove("s");
        verb.addProperty("seed", Const.SEED_V);
        send(api().getLoginDetails(envelope("login", verb)), pResult);
    }

    public void getChoiceServiceCallRetroFit(String user, String pwd, String sql, String trace, Context pContext, RetrofitResultInterface pResult) {
        JsonObject verb = verbBody(user, pwd);
        verb.addProperty("seed", Const.SEED_V);
        verb.addProperty("sql", sql);
        verb.addProperty("params", "");
        verb.addProperty("trace", trace);
        send(api().getMenuDetails(envelope("getchoices", verb)), pResult);
    }

    private static JsonObject recordBody(String user, String pwd, String transid, String recordid) {
        JsonObject verb = verbBody(user, pwd);
        verb.addProperty("transid", transid);
        verb.addProperty("recordid", recordid);
        return verb;
    }

    public void doformloadCallRetroFit(String user, String pwd, String transid, String recordid, Context pContext, RetrofitResultInterface pResult) {
        send(api().getDoFormLoadCall(envelope("doformload", recordBody(user, pwd, transid, recordid))), pResult);
    }

    /** A saved record's values, in the shape doformload answers. */
    public void loadDataCallRetroFit(String user, String pwd, String transid, String recordid, Context pContext, RetrofitResultInterface pResult) {
        send(api().getLoadDataCall(envelope("loaddata", recordBody(user, pwd, transid, recordid))), pResult);
    }

    /** The fields that depend on the changed field, recomputed from the form's current values. */
    public void getDependentFieldValuesCallRetroFit(String user, String pwd, String transid, String field, JsonObject pValues,
                                                    Context pContext, RetrofitResultInterface pResult) {
        JsonObject verb = verbBody(user, pwd);
        verb.addProperty("transid", transid);
        verb.addProperty("field", field);
        verb.add("values", pValues);
        send(api().getDependentCall(envelope("getdependentfieldvalues", verb)), pResult);
    }

    public void getMenuIconCallRetroFit(Context pContext, JsonArray pRecIds, RetrofitResultInterface pResult) {
        JsonObject verb = verbBody(null, null);
        verb.add("icons", pRecIds);
        send(api().getMenuIconDetails(envelope("getmenuicons", verb)), pResult);
    }

    public void getMobileMenuServiceCall(JsonObject pBody, Context pContext, RetrofitResultInterface pResult) {
        send(api().getMobileMenuApiCall(pBody), pResult);
    }

    public void getTableStructServiceCall(JsonObject pBody, Context pContext, RetrofitResultInterface pResult) {
        send(api().getTableStructureApiCall(pBody), pResult);
    }

    public void getMasterTableDataServiceCall(JsonObject pBody, Context pContext, RetrofitResultInterface pResult) {
        send(api().getMasterTableDataApiCall(pBody), pResult);
    }

    public void saveDataServiceCall(JsonObject pBody, Context pContext, RetrofitResultInterface pResult) {
        send(api().saveDataApiCall(pBody), pResult);
    }

    public void uploadFileServiceCall(JsonObject pBody, Context pContext, RetrofitResultInterface pResult) {
        send(api().uploadFileApiCall(pBody), pResult);
    }

    public void IVIEW_Service_call(String user, String pwd, String iviewName, JsonObject pParams, Context pContext, RetrofitResultInterface pResult) {
        JsonObject verb = verbBody(user, pwd);
        verb.addProperty("name", iviewName);
        verb.add("params", pParams);
        send(api().getIviewCall(envelope("getiview", verb)), pResult);
    }

    /** A chart's rows; the callback gets the iview's name, then its chart type, then its caption. */
    public void IVIEW_Service_call_Dashboard(final String chartType, String user, String pwd, final String iviewName, final String caption,
                                            Context pContext, final RetrofitResultInterfaceIDashboard pResult) {
        IVIEW_Service_call(user, pwd, iviewName, new JsonObject(), pContext, new RetrofitResultInterface() {
            @Override
            public void onGetSuccess(String message) {
                pResult.onGetSuccess(message, iviewName, chartType, caption);
            }

            @Override
            public void onGetFailed(String error, String detail) {
                pResult.onGetFailed(error != null ? error : detail);
            }
        });
    }

    public void IVIEWParams_Service_call(String iviewName, Context pContext, RetrofitResultInterface pResult) {
        JsonObject verb = verbBody(null, null);
        verb.addProperty("name", iviewName);
        send(api().getIviewParam(envelope("getparams", verb)), pResult);
    }

    /** The changed parameter's value, with the current values of all the others, for its children. */
    public void IVIEWDependentParams_Service_call(String user, String pwd, String iviewName, String pField, String pDepChild,
                                                 HashMap pValues, ParamsviewModel pParams, Context pContext, RetrofitResultInterface pResult) {
        JsonObject params = new JsonObject();
        for (ParamsModel param : pParams.getFields()) {
            if (param.getData() != null)
                params.addProperty(param.getFieldid_a0(), param.getData().toString());
        }
        for (Object item : pValues.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            params.addProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        JsonObject verb = verbBody(user, pwd);
        verb.addProperty("name", iviewName);
        verb.addProperty("field", pField);
        verb.addProperty("depparams", pDepChild);
        verb.add("params", params);
        send(api().getIviewDependencyParam(envelope("getdependparamsvalues", verb)), pResult);
    }

    public void LVIEW_Service_call(String user, String pwd, String transid, JsonObject pParams, Context pContext, RetrofitResultInterface pResult) {
        JsonObject verb = verbBody(user, pwd);
        verb.addProperty("transid", transid);
        verb.add("params", pParams);
        send(api().getLviewCall(envelope("getlview", verb)), pResult);
    }

    /** Registers this device and its push token for the user and project on the notify server. */
    public void setMobileUserServiceCall(String deviceId, String token, Context pContext, RetrofitResultInterface pResult) {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", Const.BASE_USERNAME);
        body.addProperty("project_id", Const.PROJECT_NAME);
        body.addProperty("s_id", Const.SEESION_ID);
        body.addProperty("device_id", deviceId);
        body.addProperty("token", token);
        send(nodeApi().setUserDetails(body), pResult);
    }

    /** Removes this device's registration for the user and project from the notify server. */
    public void deleteMobileProjectServiceCall(String user, String project, String deviceId, Context pContext, RetrofitResultInterface pResult) {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", user);
        body.addProperty("project_id", project);
        body.addProperty("device_id", deviceId);
        send(nodeApi().deleteFirebaseProject(body), pResult);
    }

    public void setMobileResponseServiceCall(Context pContext, JsonObject pBody, RetrofitResultInterface pResult) {
        send(nodeApi().setMobileResponse(pBody), pResult);
    }
}
