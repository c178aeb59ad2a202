package com.jalvono.axpertfieldforceV2.ui;
import android.app.ProgressDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalvono.axpertfieldforceV2.Controller.AXMControl;
import com.jalvono.axpertfieldforceV2.model.ParamsModel;
import com.jalvono.axpertfieldforceV2.model.ParamsviewModel;
import com.jalvono.axpertfieldforceV2.utils.AxmIo;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterface;
import com.google.gson.JsonObject;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Report screen that runs an iview with the entered parameters, either through the web service or
 * from local data, and parses the JSON result.
 */
public class ReportActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * Activity Variables
     */
    RelativeLayout parent_report;

    AxmIo AXMInOut;



    private ProgressDialog pDialog;

    private JSONObject temp_iviewResultObj;

    String structName_str = "";

    ParamsviewModel paramsviewModel = new ParamsviewModel();

    Boolean isOfflineMode = false;



    boolean paramOccurenceFlag = false;



    private String TAG = ReportActivity.class.getSimpleName();



    /**
     * Builds the request from a raw map of field name to value, then runs the report online or
     * from the offline store. A null value or an empty key is sent as an empty string. A
     * non-String value or a null key throws inside the loop. The catch then drops that entry and
     * every later one, and the call still goes out with the entries added so far.
     */
    private void makeGetIViewServiceCallparameters(HashMap parameters) {

        JsonObject paramJsonColumns = new JsonObject();

        try {
            Set mapSet = (Set) parameters.entrySet();
            //Creating Iterator on HashMap Set
            Iterator mapIterator = mapSet.iterator();
            while (mapIterator.hasNext()) {
                Map.Entry mapEntry = (Map.Entry) mapIterator.next();
                String keyValue = (String) mapEntry.getKey();
                Object value = (Object) mapEntry.getValue();
                System.out.println("keyvalueservicallkey" + keyValue);
                System.out.println("keyvalueservicallvalue" + value);
                if (value != null && keyValue.length() > 0) {


                    value = (String) value;


                    paramJsonColumns.addProperty(keyValue, (String) value);





                }
                else {


                    paramJsonColumns.addProperty(keyValue, "");
                }
            }


        } catch (Exception e) {
            Log.e( TAG,"Error in ivieparam::" + e.getMessage());
            e.printStackTrace();
        }
        System.out.println("paramJsonColumns: "+paramJsonColumns.toString());

        if (!isOfflineMode) {
            AXMInOut = new AxmIo(this);
            AXMInOut.IVIEW_Service_call(Const.BASE_USERNAME, Const.BASE_PASSWORD, structName_str, paramJsonColumns, ReportActivity.this, new RetrofitResultInterface() {
                @Override
                public void onGetSuccess(String getResponse) {
                    // The dialog is hidden in both callbacks. Otherwise a failed call would leave
                    // it on screen.
                    CommonUtils.hideProgressDialog(pDialog);
                    System.out.println("reportResponseIView : " + getResponse.toString());
                    try {
                        JSONObject iviewResultObj= new JSONObject( getResponse);
                        // Only the online path stores the parsed result here. The offline branch
                        // leaves any earlier result in place.
                        temp_iviewResultObj = iviewResultObj;
                        parseIviewJson(iviewResultObj);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onGetFailed(String message, String dtlMsg) {
                    System.out.println("ReportIViewResponseerror: " + message);
                    CommonUtils.hideProgressDialog(pDialog);

                    String errorMsg = "";
                    // The short message wins over the detail message. If both are null or empty,
                    // the snackbar shows empty text.
                    if (message != null && message.length() > 0) {
                        errorMsg = message;
                    } else if (dtlMsg != null && dtlMsg.length() > 0) {

                        errorMsg = dtlMsg;
                    }

                    final Snackbar snackbar = Snackbar.make(parent_report, errorMsg, 5000);
                    // Widened to MATCH_PARENT so the red error bar spans the whole screen width
                    // instead of the default snackbar width.
                    snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ReportActivity.this, android.R.color.holo_red_light));

                    snackbar.show();

                }
            });

        }else

        {
            // The offline branch never hides pDialog and shows no snackbar. Parse and database
            // errors are only printed.
            AXMControl axmControl = new AXMControl(this);
            try {
                String iViewResult = axmControl.getOfflineIviewRes(structName_str,paramJsonColumns);
                System.out.println("reportResponseIViewOffline : " + iViewResult);
                JSONObject iviewResultObj = new JSONObject(iViewResult);

                parseIviewJson(iviewResultObj);



            } catch (JSONException e) {
                e.printStackTrace();
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }
    }










    /**
     * Fills one parameter's spinner with pParamsList. When paramOccurenceFlag is set, the stored
     * value of the same field id, matched ignoring case, becomes the default selection.
     */
    private void populateSpinner(String pSpnrFrom,ParamsModel paramsfieldValue, ArrayList<String> pParamsList) {


        String currentFieldName = paramsfieldValue.getFieldid_a0();

        System.out.println("paramsfieldValue:: "+paramsfieldValue+"  currentFieldName:: "+currentFieldName+"  pParamsList :: "+pParamsList.size()+"  pSpnrFrom:: "+pSpnrFrom);

        ArrayList<String> parameterfields = new ArrayList<>();


        String[] stringArray =pParamsList.toArray(new String[0]);

        System.out.println("Stringarraypopulatereload::  "+pParamsList.toString());

        List<String> finalValue = new ArrayList<>();

        for(int i=0;i<stringArray.length;i++) {
            Log.e("keypopulatestringarray",""+stringArray[i]);

            finalValue.add(stringArray[i]);
        }



        String[] finalArray = finalValue.toArray(new String[0]);

        System.out.println("paramOccurenceFlag::"+paramOccurenceFlag);

        if (paramOccurenceFlag) {
            int position=0;
            System.out.println("paramsoccurenceflagtrue");
            // setAdapterData runs once per field, so the adapter ends with the position of the
            // last match found. A field with no match keeps the earlier position or 0. With no
            // paramFields at all, the adapter is never set.
            for (int k = 0; k < paramsviewModel.paramFields.size(); k++) {
                if (currentFieldName.equalsIgnoreCase(paramsviewModel.paramFields.get(k).getFieldid_a0())) {

                    position= toGetPositionForDefaultValue(pParamsList, String.valueOf(paramsviewModel.paramFields.get(k).getData()));

                }

                paramsfieldValue.setAdapterData(stringArray,position);
            }

            System.out.println("getStrFieldPopulatePOst::   currentFieldName:: "+currentFieldName+"  position:: "+position);



        } else {


            // Without an earlier occurrence there is no default value to look up, so the first
            // entry is selected.
            paramsfieldValue.setAdapterData(stringArray,0);


        }



    }




    /**
     * Sends every entry of paramsviewModel.paramFields. A repeated field id keeps only the last
     * value, because the JsonObject property is replaced. A null getData() throws here before any
     * request is made, since only JSONException is declared.
     */
    private void makeGetIViewServiceCall() throws JSONException {

        JsonObject paramJsonColumns = new JsonObject();


        for (int i = 0; i < paramsviewModel.paramFields.size(); i++) {
            String fldID = paramsviewModel.paramFields.get(i).getFieldid_a0();

            String datavalueParam = paramsviewModel.paramFields.get(i).getData().toString();
            paramJsonColumns.addProperty(fldID, datavalueParam);

        }
        if (!isOfflineMode) {

            AXMInOut = new AxmIo(this);
            AXMInOut.IVIEW_Service_call(Const.BASE_USERNAME, Const.BASE_PASSWORD, structName_str, paramJsonColumns, ReportActivity.this, new RetrofitResultInterface() {
                @Override
                public void onGetSuccess(String getResponse) {
                    CommonUtils.hideProgressDialog(pDialog);
                    System.out.println("reportResponseIView : " + getResponse.toString());
                    try {
                         JSONObject iviewResultObj= new JSONObject(getResponse);
                         temp_iviewResultObj = iviewResultObj;
                         parseIviewJson(iviewResultObj);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onGetFailed(String message, String dtlMsg) {
                    System.out.println("ReportIViewResponseerror: " + message);
                    CommonUtils.hideProgressDialog(pDialog);

                    String errorMsg = "";
                    if (message != null && message.length() > 0) {
                        errorMsg = message;
                    } else if (dtlMsg != null && dtlMsg.length() > 0) {

                        errorMsg = dtlMsg;
                    }

                    final Snackbar snackbar = Snackbar.make(parent_report, errorMsg, 5000);
                    snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ReportActivity.this, android.R.color.holo_red_light));

                    snackbar.show();

                }
            });
        } else {
            AXMControl axmControl = new AXMControl(this);
            try {
                String iViewResult = axmControl.getOfflineIviewRes(structName_str, paramJsonColumns);
                JSONObject iviewResultObj = new JSONObject(iViewResult);

                parseIviewJson(iviewResultObj);

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
    }






}
