package com.jalvono.axpertfieldforceV2.utils;

import com.jalvono.axpertfieldforceV2.model.Menumodel;

import java.util.ArrayList;

/**
 * Session state of the app (server, project, user, menu) and the SQL and JSON text it sends or
 * rebuilds. The server URL and project come from the axmserver row picked on the login screen.
 */
public class Const {
    public static String BASE_URL = "";
    public static String BASE_URL_NOTFY = "";
    public static String BASE_URL_SMS = "";
    public static String PROJECT_NAME = "";
    public static String BASE_USERNAME = "";
    public static String USERNAME = "";
    public static String BASE_PASSWORD = "";
    public static String SEESION_ID = "";
    public static String EMAIL_ID = "";
    public static String APP_VERSION = "";
    public static String APP_LOG_PATH;
    public static final String SEED_V = "1983";
    public static final String TOPIC_GLOBAL = "global";
    // No demo server is configured: the fallback entry of the login spinner has no URL.
    public static final String DEMO_PROJECT_NEME = "";
    public static final String DEMO_URL = "";
    public static boolean isWrite_AppLog = false;
    public static boolean hasNetworkAlertShown = false;
    public static ArrayList<Menumodel> MENULIST = new ArrayList<>();

    /**
     * The SQL builders below read the server's metadata tables with getchoices. With isList true
     * the names come already quoted by CommonUtils.getQuotedStr; otherwise one name is quoted here.
     */
    private static String names(String pNames, boolean isList) {
        return isList ? pNames : "'" + pNames.replace("'", "''") + "'";
    }

    public static String queryTable(String pStructs) {
        return "select tstruct, tablename from axp_tstructtabs where tstruct in (" + pStructs + ")";
    }

    public static String formrquery(String pStructs, boolean isList) {
        return "select sname, sno, fld_name, fld_caption, data_type, hidden, readonly, allowempty, fldsql, srcfld, expression,"
                + " data_width, fld_details, modeofentry, setcarry, label, password_char, fld_decimal, subtext"
                + " from axp_tstructflds where sname in (" + names(pStructs, isList) + ") order by sname, sno";
    }

    public static String getDepdentencyquery(String pStructs, boolean isList) {
        return "select mstruct, dstruct, mfield, dfield, rtype from axp_relations where mstruct in (" + names(pStructs, isList) + ")";
    }

    public static String getIviewQuery(String pIviews, boolean isList) {
        return "select " + (isList ? "iname, " : "") + "axmreporthdrrow, type, f_name, f_caption from axp_iviewcards"
                + " where iname in (" + names(pIviews, isList) + ")";
    }

    public static String getSQLforChart() {
        return "select i_name, x_column, y_column, chart_label from axp_chartcfg";
    }

    public static String getSQLforMenuDTL() {
        return "select menu_sname, menu_cap, menutype, datawithreport from axp_dashtiles";
    }

    public static String getAlterTableQuery(String pTableName, String pColumnDef) {
        return "ALTER TABLE " + pTableName + " ADD COLUMN " + pColumnDef;
    }

    /** Wraps a JSON array of rows as a getchoices reply: {"result":[{"result":{"row":[...]}}]}. */
    public static String getJsonAppendData(String pRowArray) {
        return "{\"result\":[{\"result\":{\"row\":" + pRowArray + "}}]}";
    }

    /** Wraps header columns (an object's members, without braces) and rows as a getiview reply. */
    public static String getJformatefor_Iview(String pColumns, String pRowArray) {
        return "{\"result\":[{\"headrow\":{" + pColumns + "},\"row\":" + pRowArray + "}]}";
    }
}
