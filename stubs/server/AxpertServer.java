/*
 * Stand-in for the Axpert REST server and its notification server: a small working replacement
 * that answers what utils/AxmIo, Controller/AXMControl and dal/DatabaseConstants send. It runs on
 * the JDK's HTTP server at 127.0.0.1 and keeps the one project it serves in an in-memory H2
 * database loaded from /server/seed.sql. Every answer is worked out from that data and the request.
 *
 * Requests are POSTs of {"_parameters":[{"<verb>":{...}}]} (the notification endpoints api/... take
 * a flat object), routed on the last segment of the path, in any case and under any prefix.
 * Answers are {"result":[...]} with HTTP 200; errors are {"result":[{"error":{"msg","status","save"}}]}.
 * A GET of .../<name> answers the image <name> of axp_images (menu and notification icons).
 *
 * Two verbs have no builder in the app yet; this is their body and answer:
 * - LoadData {"loaddata":{"axpapp","s","username","password","transid","recordid"}} answers as
 *   doformload does for a saved record: {"result":[{"result":[{"n":field,"v":value,"r":"1","t":data_type},...]}]}.
 * - GetDependentFieldValues {"getdependentfieldvalues":{"axpapp","s","username","password","transid",
 *   "field":"<changed field>","values":{"<field>":"<value>",...}}} answers the same list shape, one
 *   element {"n","v","t","r"} for each field whose expression or fldsql names the changed field (or a
 *   field recomputed before it) as :field. v is the expression's first value, or for fldsql the
 *   new options joined by "~".
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvono.axpertfieldforceV2.utils.NamedParamStatement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.h2.tools.RunScript;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class AxpertServer {
    private static final AtomicInteger DATABASES = new AtomicInteger();
    private static final List<String> SESSION_VERBS = Arrays.asList("getchoices", "getmenuicons", "getmobilemenu",
            "gettablestructure", "gettablesdata", "doformload", "loaddata", "getdependentfieldvalues", "savedata",
            "uploadfile", "getiview", "getlview", "getparams", "getdependparamsvalues");
    private static final String[] PARAM_KEYS = {"a0", "a2", "a4", "a5", "a6", "a9", "a10", "a12", "a13", "a14", "a21", "a56"};

    private static final List<Integer> NUMBERS = Arrays.asList(Types.TINYINT, Types.SMALLINT, Types.INTEGER, Types.BIGINT,
            Types.NUMERIC, Types.DECIMAL, Types.REAL, Types.FLOAT, Types.DOUBLE);
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Connection db;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    /** Rows of a query: the lower-case column labels, which of them are numeric, and the rows as strings. */
    private static class Table {
        final List<String> cols = new ArrayList<>();
        final Set<String> numeric = new HashSet<>();
        final List<JsonObject> rows = new ArrayList<>();

        String first() {
            return rows.isEmpty() ? null : rows.get(0).get(cols.get(0)).getAsString();
        }
    }

    private AxpertServer(int port) throws Exception {
        // The driver and the seed are reached through this class, so any class loader that loads it (a test's too) will do.
        db = new org.h2.Driver().connect("jdbc:h2:mem:axpert" + DATABASES.incrementAndGet() + "_" + System.nanoTime(), new Properties());
        try (Reader seed = new InputStreamReader(AxpertServer.class.getResourceAsStream("/server/seed.sql"), StandardCharsets.UTF_8)) {
            RunScript.execute(db, seed);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server with a fresh database on the port (0 = any free one). */
    public static AxpertServer start(int port) {
        try {
            return new AxpertServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("Axpert server stand-in did not start: " + e, e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Runs SQL on the server's data for tests: a SELECT's first value (or null), else the update count. */
    public String value(String sql, Object... args) throws SQLException {
        synchronized (db) {
            return sql.trim().toLowerCase(Locale.ROOT).startsWith("select") ? query(sql, args).first() : String.valueOf(update(sql, args));
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try {
            db.close();
        } catch (SQLException ignored) {
        }
    }

    public static void main(String[] args) throws Exception {
        AxpertServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Axpert server stand-in: http://127.0.0.1:" + server.getPort() + "/axpert (any path prefix works)");
        synchronized (server.db) {
            System.out.println("Project: " + server.query("select name from axp_project").first());
            for (JsonObject user : server.query("select username, password from axp_users order by username").rows)
                System.out.println("User: " + user.get("username").getAsString() + "  password: " + user.get("password").getAsString());
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("(.)/$", "$1");
            String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            System.out.println(exchange.getRequestMethod() + " " + path + " " + body.replaceAll("\\s*\\n\\s*", " "));
            if (exchange.getRequestMethod().equalsIgnoreCase("GET")) {
                String image;
                synchronized (db) {
                    try {
                        image = query("select image from axp_images where lower(name) = lower(?)", name).first();
                    } catch (SQLException e) {
                        image = null;
                    }
                }
                if (image != null) {
                    send(exchange, 200, "image/png", Base64.getDecoder().decode(image));
                    return;
                }
            } else {
                String reply;
                synchronized (db) {
                    reply = answer(name, body);
                }
                if (reply != null) {
                    send(exchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            JsonObject notFound = new JsonObject();
            notFound.addProperty("error", "not_found");
            notFound.addProperty("error_description", "Nothing is served at " + path);
            send(exchange, 404, "application/json; charset=utf-8", GSON.toJson(notFound).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    /** The answer to a POST on the endpoint name, or null when there is no such endpoint. */
    private String answer(String name, String body) {
        try {
            JsonObject request = body.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
            JsonObject p = request;
            if (request.has("_parameters")) {
                JsonObject tag = request.getAsJsonArray("_parameters").get(0).getAsJsonObject();
                p = tag.entrySet().iterator().next().getValue().getAsJsonObject();
            }
            switch (name) {
                case "login":
                    return login(p);
                case "setmobileuser":
                    return setMobileUser(p);
                case "setmobileresponse":
                    return setMobileResponse(p);
                case "deletemobileproject":
                    return deleteMobileProject(p);
            }
            if (!SESSION_VERBS.contains(name))
                return null;
            String user = query("select username from axp_sessions where s = ?", str(p, "s")).first();
            if (user == null)
                return error("Session is not valid, please log in again");
            if (!str(p, "axpapp").isEmpty() && !str(p, "axpapp").equalsIgnoreCase(project()))
                return error("Project " + str(p, "axpapp") + " is not served here");
            switch (name) {
                case "getchoices":
                    return getChoices(p);
                case "getmenuicons":
                    return getMenuIcons(p);
                case "getmobilemenu":
                    JsonObject menu = new JsonObject();
                    menu.add("axmmenu", menu());
                    return result(menu);
                case "gettablestructure":
                    return getTableStructure(p);
                case "gettablesdata":
                    return getTablesData(p);
                case "doformload":
                case "loaddata":
                    return formLoad(p);
                case "getdependentfieldvalues":
                    return dependentFieldValues(p);
                case "savedata":
                    return saveData(p, user);
                case "uploadfile":
                    return uploadFile(p, user);
                case "getiview":
                    return getIview(p);
                case "getlview":
                    return getLview(p);
                case "getparams":
                    return getParams(p);
                default:
                    return getDependParams(p);
            }
        } catch (Exception e) {
            return error(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    // ---- menu, login and sessions ----

    private String project() throws SQLException {
        return query("select name from axp_project").first();
    }

    private JsonObject menu() throws SQLException {
        JsonObject menu = new JsonObject();
        Table pages = query("select * from axp_pages order by pageorder");
        if (!pages.rows.isEmpty())
            menu.add("row", GSON.toJsonTree(pages.rows));
        return menu;
    }

    private String login(JsonObject p) throws Exception {
        if (!str(p, "axpapp").equalsIgnoreCase(project()))
            return error("Project " + str(p, "axpapp") + " is not served here");
        Table users = query("select username, password, ugroup, uroles, email, reportingto from axp_users where lower(username) = lower(?)",
                str(p, "username"));
        String seed = str(p, "seed").isEmpty() ? "1983" : str(p, "seed");
        if (users.rows.isEmpty() || !md5(seed + md5(str(users.rows.get(0), "password"))).equalsIgnoreCase(str(p, "password")))
            return error("Invalid username or password");
        JsonObject user = users.rows.get(0);
        String s = UUID.randomUUID().toString().replace("-", "");
        update("insert into axp_sessions values (?, ?, current_timestamp)", s, str(user, "username"));
        JsonObject r = new JsonObject();
        r.addProperty("status", "Success");
        r.addProperty("s", s);
        r.addProperty("ugroup", str(user, "ugroup"));
        r.addProperty("uroles", str(user, "uroles"));
        r.addProperty("username", str(user, "username"));
        r.addProperty("reportingto", str(user, "reportingto"));
        r.addProperty("usergroup", str(user, "ugroup"));
        r.addProperty("email", str(user, "email"));
        r.add("axmmenu", menu());
        return result(r);
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
            hex.append(String.format("%02x", b));
        return hex.toString();
    }

    // ---- getchoices, icons, master tables ----

    private String getChoices(JsonObject p) throws SQLException {
        String sql = str(p, "sql").trim();
        if (!sql.toLowerCase(Locale.ROOT).matches("(?s)(select|with)\\b.*"))
            return error("Only a SELECT is answered");
        JsonObject rows = new JsonObject();
        rows.add("row", GSON.toJsonTree(query(sql).rows));
        return result(rows);
    }

    private String getMenuIcons(JsonObject p) throws SQLException {
        JsonObject icons = new JsonObject();
        for (JsonElement icon : p.getAsJsonArray("icons")) {
            String recid = str(icon.getAsJsonObject(), "recid");
            Table t = query("select i.name as filename, i.image from axp_menuicons m join axp_images i on i.name = m.name"
                    + " where cast(m.recid as varchar) = ?", recid);
            if (!t.rows.isEmpty())
                icons.add(recid, t.rows.get(0));
        }
        return result(icons);
    }

    private String getTableStructure(JsonObject p) throws SQLException {
        Timestamp since = timestamp(str(p, "tabslastmodifiedon"));
        Table tables = query("select tablename, tstructid, istactive, fillsql, sqlmodifiedon from axp_mastertables"
                + (since != null ? " where sqlmodifiedon > ?" : "") + " order by tablename", since != null ? new Object[]{since} : new Object[0]);
        JsonArray list = new JsonArray();
        for (JsonObject t : tables.rows) {
            JsonObject structure = new JsonObject();
            for (JsonObject col : query("select column_name, data_type from information_schema.columns where table_schema = 'PUBLIC'"
                    + " and table_name = upper(?) order by ordinal_position", str(t, "tablename")).rows) {
                String type = str(col, "data_type").toUpperCase(Locale.ROOT);
                structure.addProperty(str(col, "column_name").toUpperCase(Locale.ROOT),
                        type.matches("INT.*|BIGINT|SMALLINT|TINYINT|NUMERIC|DECIMAL|REAL|DOUBLE.*|FLOAT.*") ? "float"
                                : type.startsWith("DATE") || type.startsWith("TIMESTAMP") ? "datetime" : "varchar");
            }
            JsonObject table = new JsonObject();
            table.addProperty("tstructid", str(t, "tstructid"));
            table.addProperty("istactive", str(t, "istactive"));
            table.addProperty("tablenme", str(t, "tablename"));
            table.addProperty("sqlmodifiedon", str(t, "sqlmodifiedon"));
            table.addProperty("fillsql", str(t, "fillsql"));
            table.add("structure", structure);
            list.add(table);
        }
        JsonObject r = new JsonObject();
        r.add("tablestructures", list);
        return wrap(r);
    }

    private String getTablesData(JsonObject p) throws SQLException {
        JsonArray list = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("tables")) {
            String name = str(e.getAsJsonObject(), "tablename");
            Table reg = query("select tablename, fillsql from axp_mastertables where lower(tablename) = lower(?) and istactive = 'T'", name);
            if (reg.rows.isEmpty())
                return error("Table " + name + " is not a master table");
            Timestamp since = timestamp(str(e.getAsJsonObject(), "modifiedon"));
            Table rows = query("select * from (" + str(reg.rows.get(0), "fillsql") + ") t" + (since != null ? " where modifiedon > ?" : ""),
                    since != null ? new Object[]{since} : new Object[0]);
            JsonObject table = new JsonObject();
            table.addProperty("tablename", str(reg.rows.get(0), "tablename"));
            table.add("tabledata", GSON.toJsonTree(rows.rows));
            list.add(table);
        }
        JsonObject r = new JsonObject();
        r.add("tablesdata", list);
        return wrap(r);
    }

    // ---- forms ----

    private String formTable(String transid) throws SQLException {
        String table = query("select tablename from axp_tstructtabs where lower(tstruct) = lower(?)", transid).first();
        if (table == null)
            throw new IllegalArgumentException("Form " + transid + " is not defined");
        return table;
    }

    private Table fields(String transid) throws SQLException {
        return query("select fld_name, fld_caption, data_type, hidden, allowempty, fldsql, expression, fld_decimal from axp_tstructflds"
                + " where lower(sname) = lower(?) order by sno", transid);
    }

    private static JsonObject fieldValue(String name, String value, String type) {
        JsonObject e = new JsonObject();
        e.addProperty("n", name);
        e.addProperty("v", value);
        e.addProperty("t", type);
        e.addProperty("r", "1");
        return e;
    }

    /** doformload and LoadData: the fields with their defaults (recordid "0") or with a saved record's values. */
    private String formLoad(JsonObject p) throws Exception {
        String transid = str(p, "transid"), recordid = str(p, "recordid");
        String table = formTable(transid);
        JsonObject record = null;
        if (!recordid.isEmpty() && !recordid.equals("0")) {
            Table t = query("select * from " + table + " where cast(recordid as varchar) = ?", recordid);
            if (t.rows.isEmpty())
                return error("Record " + recordid + " of " + transid + " is not found");
            record = t.rows.get(0);
        }
        Map<String, Object> values = new HashMap<>();
        JsonArray list = new JsonArray();
        for (JsonObject f : fields(transid).rows) {
            String name = str(f, "fld_name"), type = str(f, "data_type"), expression = str(f, "expression");
            String value = record != null ? str(record, name.toLowerCase(Locale.ROOT))
                    : isSelect(expression) ? nvl(named(expression, values).first()) : expression;
            values.put(name.toLowerCase(Locale.ROOT), typed(type, value));
            list.add(fieldValue(name, value, type));
        }
        return result(list);
    }

    private String dependentFieldValues(JsonObject p) throws Exception {
        String transid = str(p, "transid");
        formTable(transid);
        Map<String, String> sent = lowerKeys(p.getAsJsonObject("values"));
        Table fields = fields(transid);
        Map<String, Object> values = new HashMap<>();
        for (JsonObject f : fields.rows)
            values.put(str(f, "fld_name").toLowerCase(Locale.ROOT), typed(str(f, "data_type"), nvl(sent.get(str(f, "fld_name").toLowerCase(Locale.ROOT)))));
        Set<String> changed = new HashSet<>();
        changed.add(str(p, "field").toLowerCase(Locale.ROOT));
        JsonArray list = new JsonArray();
        for (JsonObject f : fields.rows) {
            String name = str(f, "fld_name"), type = str(f, "data_type");
            String expression = str(f, "expression"), options = str(f, "fldsql");
            if (isSelect(expression) && names(expression, changed)) {
                String value = nvl(named(expression, values).first());
                values.put(name.toLowerCase(Locale.ROOT), typed(type, value));
                changed.add(name.toLowerCase(Locale.ROOT));
                list.add(fieldValue(name, value, type));
            } else if (isSelect(options) && names(options, changed)) {
                Table t = named(options, values);
                List<String> choices = new ArrayList<>();
                for (JsonObject row : t.rows)
                    choices.add(str(row, t.cols.get(0)));
                list.add(fieldValue(name, String.join("~", choices), type));
            }
        }
        return result(list);
    }

    private static boolean names(String sql, Set<String> fields) {
        for (String name : new NamedParamStatement(sql).fields)
            if (fields.contains(name.toLowerCase(Locale.ROOT)))
                return true;
        return false;
    }

    /** savedata: inserts the record, or updates the one with the same axmrecid (a retried upload) or recordid. */
    private String saveData(JsonObject p, String user) throws Exception {
        String transid = str(p, "transid"), recordid = str(p, "recordid");
        String table = formTable(transid);
        JsonObject recdata = p.getAsJsonArray("recdata").get(0).getAsJsonObject();
        JsonObject row = recdata.entrySet().iterator().next().getValue().getAsJsonArray().get(0).getAsJsonObject();
        Map<String, String> columns = lowerKeys(row.getAsJsonObject("columns"));
        List<String> names = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (JsonObject f : fields(transid).rows) {
            String name = str(f, "fld_name").toLowerCase(Locale.ROOT);
            String value = columns.get(name);
            if (str(f, "allowempty").equalsIgnoreCase("F") && (value == null || value.trim().isEmpty()))
                return error(str(f, "fld_caption") + " cannot be left empty");
            if (value != null) {
                names.add(name);
                values.add(typed(str(f, "data_type"), value));
            }
        }
        String axmrecid = nvl(columns.get("axmrecid"));
        String id = axmrecid.isEmpty() ? null
                : query("select recordid from " + table + " where axmrecid = ? and createdby = ?", axmrecid, user).first();
        if (id == null && !recordid.isEmpty() && !recordid.equals("0")) {
            id = query("select recordid from " + table + " where cast(recordid as varchar) = ?", recordid).first();
            if (id == null)
                return error("Record " + recordid + " of " + transid + " is not found");
        }
        if (id != null) {
            StringBuilder sql = new StringBuilder("update " + table + " set modifiedon = current_timestamp");
            for (String name : names)
                sql.append(", ").append(name).append(" = ?");
            values.add(id);
            update(sql + " where recordid = ?", values.toArray());
        } else {
            names.addAll(Arrays.asList("createdby", "axmrecid"));
            values.add(user);
            values.add(axmrecid.isEmpty() ? null : axmrecid);
            String marks = String.join(", ", Collections.nCopies(names.size(), "?"));
            try (PreparedStatement st = db.prepareStatement("insert into " + table + " (" + String.join(", ", names)
                    + ", createdon, modifiedon) values (" + marks + ", current_timestamp, current_timestamp)", Statement.RETURN_GENERATED_KEYS)) {
                bind(st, values.toArray());
                st.executeUpdate();
                try (ResultSet keys = st.getGeneratedKeys()) {
                    keys.next();
                    id = keys.getString(1);
                }
            }
        }
        JsonObject message = new JsonObject();
        message.addProperty("msg", "Saved");
        message.addProperty("recordid", id);
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject r = new JsonObject();
        r.add("message", messages);
        return wrap(r);
    }

    private String uploadFile(JsonObject p, String user) throws SQLException {
        String name = str(p, "filename"), data = str(p, "filedata");
        if (name.isEmpty() || data.isEmpty())
            return error("A file needs a name and its data");
        update("insert into axp_uploads values (?, ?, ?, current_timestamp)", name, Base64.getMimeDecoder().decode(data), user);
        JsonObject r = new JsonObject();
        r.addProperty("status", "success");
        return result(r);
    }

    // ---- reports ----

    /** The grid of getiview/getLview: headrow with the counts and the given column objects, rows with rowno first. */
    private static String grid(Table t, Map<String, JsonObject> columns) {
        JsonObject head = new JsonObject();
        head.addProperty("totalrows", String.valueOf(t.rows.size()));
        head.addProperty("datarows", String.valueOf(t.rows.size()));
        for (String col : t.cols)
            if (columns.containsKey(col))
                head.add(col, columns.get(col));
        if (columns.containsKey("rowno"))
            head.add("rowno", columns.get("rowno"));
        JsonArray rows = new JsonArray();
        for (int i = 0; i < t.rows.size(); i++) {
            JsonObject row = new JsonObject();
            row.addProperty("rowno", String.valueOf(i + 1));
            for (Map.Entry<String, JsonElement> e : t.rows.get(i).entrySet())
                row.add(e.getKey(), e.getValue());
            rows.add(row);
        }
        JsonObject r = new JsonObject();
        r.add("headrow", head);
        r.add("row", rows);
        return wrap(r);
    }

    private static JsonObject column(String name, String caption, String width, String dec, String align, String type,
                                     String hlink, String pop, String hltype, String map, String hide) {
        JsonObject c = new JsonObject();
        c.addProperty(name, caption);
        c.addProperty("width", width);
        c.addProperty("dec", dec);
        c.addProperty("align", align);
        c.addProperty("type", type);
        c.addProperty("hlink", hlink);
        c.addProperty("pop", pop);
        c.addProperty("hltype", hltype);
        c.addProperty("map", map);
        c.addProperty("hide", hide);
        return c;
    }

    private JsonObject report(String name) throws SQLException {
        Table t = query("select iname, caption, iview_sql from axp_iviews where lower(iname) = lower(?)", name);
        if (t.rows.isEmpty())
            throw new IllegalArgumentException("Report " + name + " is not defined");
        return t.rows.get(0);
    }

    /** The report's parameter values: those sent (by a0), else their defaults, typed for the SQL. */
    private Map<String, Object> paramValues(Table params, JsonElement sent) {
        Map<String, String> given = lowerKeys(sent != null && sent.isJsonPrimitive() ? new JsonParser().parse(sent.getAsString()) : sent);
        Map<String, Object> values = new HashMap<>();
        for (JsonObject param : params.rows) {
            String a0 = str(param, "a0").toLowerCase(Locale.ROOT);
            values.put(a0, typed(str(param, "a4"), given.containsKey(a0) ? given.get(a0) : str(param, "defvalue")));
        }
        return values;
    }

    private Table params(String report) throws SQLException {
        return query("select * from axp_iviewparams where lower(iname) = lower(?) order by ord", report);
    }

    private String getIview(JsonObject p) throws SQLException {
        JsonObject report = report(str(p, "name"));
        Table t = named(str(report, "iview_sql"), paramValues(params(str(report, "iname")), p.get("params")));
        Map<String, JsonObject> columns = new HashMap<>();
        // the row number is a hidden column of a report: the report screen finds a tapped row by it
        columns.put("rowno", column("rowno", "Row No", "40", "0", "Right", "n", "", "", "", "", "true"));
        for (String col : t.cols) {
            boolean n = t.numeric.contains(col);
            columns.put(col, column(col, col, "80", "0", n ? "Right" : "Left", n ? "n" : "c", "", "", "", "", "false"));
        }
        for (JsonObject c : query("select * from axp_iviewcols where lower(iname) = lower(?)", str(report, "iname")).rows)
            columns.put(str(c, "col_name"), column(str(c, "col_name"), str(c, "caption"), str(c, "width"), str(c, "dec"), str(c, "align"),
                    str(c, "type"), str(c, "hlink"), str(c, "pop"), str(c, "hltype"), str(c, "map"), str(c, "hide")));
        return grid(t, columns);
    }

    /** getLview: the form's saved records, newest first, with the form's visible fields as columns (then a hidden rowno) and their recordid. */
    private String getLview(JsonObject p) throws SQLException {
        String transid = str(p, "transid");
        String table = formTable(transid);
        Map<String, JsonObject> columns = new HashMap<>();
        List<String> names = new ArrayList<>();
        for (JsonObject f : fields(transid).rows) {
            if (str(f, "hidden").equalsIgnoreCase("T"))
                continue;
            String name = str(f, "fld_name").toLowerCase(Locale.ROOT), type = str(f, "data_type");
            names.add(name);
            columns.put(name, column(name, str(f, "fld_caption"), "100", str(f, "fld_decimal").isEmpty() ? "0" : str(f, "fld_decimal"),
                    type.equals("n") ? "Right" : "Left", type.equals("n") || type.equals("d") ? type : "c", "", "", "", "", "false"));
        }
        columns.put("rowno", column("rowno", "Row No", "40", "0", "Right", "n", "", "", "", "", "true"));
        return grid(query("select " + String.join(", ", names) + ", recordid from " + table + " order by recordid desc"), columns);
    }

    /** One parameter as getparams/getDependparamsValues give it, its options computed with the other values. */
    private JsonObject param(JsonObject def, Map<String, Object> values) throws SQLException {
        JsonObject o = new JsonObject();
        for (String key : PARAM_KEYS)
            o.addProperty(key, str(def, key));
        if (!str(def, "a15").isEmpty()) {
            JsonObject children = new JsonObject();
            children.addProperty("s", str(def, "a15"));
            o.add("a15", children);
        }
        JsonObject attr = new JsonObject();
        attr.addProperty("ord", str(def, "ord"));
        attr.addProperty("value", str(def, "defvalue"));
        o.add("attr", attr);
        if (isSelect(str(def, "psql"))) {
            Table t = named(str(def, "psql"), values);
            JsonArray response = new JsonArray();
            for (JsonObject row : t.rows) {
                JsonObject choice = new JsonObject();
                choice.add(str(def, "a0"), row.get(t.cols.get(0)));
                response.add(choice);
            }
            o.add("response", response);
        }
        return o;
    }

    private String getParams(JsonObject p) throws SQLException {
        JsonObject report = report(str(p, "name"));
        Table params = params(str(report, "iname"));
        Map<String, Object> values = paramValues(params, null);
        JsonObject r = new JsonObject();
        JsonObject root = new JsonObject();
        root.addProperty("name", str(report, "iname"));
        root.addProperty("caption", str(report, "caption"));
        boolean shown = false;
        for (JsonObject def : params.rows)
            shown |= !str(def, "a21").equalsIgnoreCase("true");
        root.addProperty("showparams", String.valueOf(shown));
        r.add("root", root);
        for (JsonObject def : params.rows)
            r.add(str(def, "a0"), param(def, values));
        return result(r);
    }

    private String getDependParams(JsonObject p) throws SQLException {
        JsonObject report = report(str(p, "name"));
        Table params = params(str(report, "iname"));
        Map<String, Object> values = paramValues(params, p.get("params"));
        List<String> children = Arrays.asList(str(p, "depparams").toLowerCase(Locale.ROOT).split("\\s*,\\s*"));
        JsonObject r = new JsonObject();
        JsonObject root = new JsonObject();
        root.addProperty("name", str(report, "iname"));
        root.addProperty("depparams", str(p, "depparams"));
        r.add("root", root);
        for (JsonObject def : params.rows)
            if (children.contains(str(def, "a0").toLowerCase(Locale.ROOT)))
                r.add(str(def, "a0"), param(def, values));
        return result(r);
    }

    // ---- the notification server's endpoints (flat bodies) ----

    private static String notifyReply(boolean ok, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", String.valueOf(ok));
        r.addProperty("statusCode", ok ? "200" : "400");
        r.addProperty("errMsg", message);
        return r.toString();
    }

    /** Whether s_id is a session of user_id in this project. */
    private boolean sessionOf(JsonObject p) throws SQLException {
        String user = query("select username from axp_sessions where s = ?", str(p, "s_id")).first();
        return user != null && user.equalsIgnoreCase(str(p, "user_id")) && str(p, "project_id").equalsIgnoreCase(project());
    }

    private String setMobileUser(JsonObject p) throws SQLException {
        if (!sessionOf(p))
            return notifyReply(false, "Session is not valid for this user and project");
        update("merge into axp_devices key (user_id, device_id) values (?, ?, ?, current_timestamp)",
                str(p, "user_id").toLowerCase(Locale.ROOT), str(p, "device_id"), str(p, "token"));
        return notifyReply(true, "");
    }

    private String setMobileResponse(JsonObject p) throws SQLException {
        if (!sessionOf(p))
            return notifyReply(false, "Session is not valid for this user and project");
        JsonObject response = p.has("response") && p.get("response").isJsonObject() ? p.getAsJsonObject("response") : new JsonObject();
        if (str(p, "notify_id").isEmpty() || str(response, "actname").isEmpty())
            return notifyReply(false, "A response needs the notification and an action");
        update("merge into axp_ntfy_responses key (notify_id, user_id) values (?, ?, ?, ?, current_timestamp)",
                str(p, "notify_id"), str(p, "user_id").toLowerCase(Locale.ROOT), str(response, "actname"), str(response, "comments"));
        return notifyReply(true, "");
    }

    private String deleteMobileProject(JsonObject p) throws SQLException {
        if (!str(p, "project_id").equalsIgnoreCase(project()))
            return notifyReply(false, "Project " + str(p, "project_id") + " is not served here");
        int n = update("delete from axp_devices where user_id = lower(?) and device_id = ?", str(p, "user_id"), str(p, "device_id"));
        return notifyReply(n > 0, n > 0 ? "" : "This device is not registered for the user");
    }

    // ---- JSON and SQL helpers ----

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String nvl(String s) {
        return s == null ? "" : s;
    }

    private static Map<String, String> lowerKeys(JsonElement o) {
        Map<String, String> map = new HashMap<>();
        if (o != null && o.isJsonObject())
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject().entrySet())
                map.put(e.getKey().toLowerCase(Locale.ROOT), str(o.getAsJsonObject(), e.getKey()));
        return map;
    }

    /** {"result":[{"result":inner}]} */
    private static String result(JsonElement inner) {
        JsonObject r = new JsonObject();
        r.add("result", inner);
        return wrap(r);
    }

    /** {"result":[element]} */
    private static String wrap(JsonObject element) {
        JsonArray list = new JsonArray();
        list.add(element);
        JsonObject body = new JsonObject();
        body.add("result", list);
        return GSON.toJson(body);
    }

    private static String error(String msg) {
        JsonObject error = new JsonObject();
        error.addProperty("msg", msg);
        error.addProperty("status", "false");
        error.addProperty("save", "false");
        JsonObject r = new JsonObject();
        r.add("error", error);
        return wrap(r);
    }

    private static boolean isSelect(String sql) {
        return sql.trim().toLowerCase(Locale.ROOT).startsWith("select");
    }

    private static final String DAY = "dd/MM/yyyy";
    private static final String MOMENT = "dd/MM/yyyy HH:mm:ss";

    /** A value as the app sends it, turned into what the column or parameter of that type takes. */
    private static Object typed(String type, String value) {
        if (type.equals("d") || type.equals("Date/Time")) {
            if (value.trim().isEmpty())
                return null;
            for (String format : new String[]{DAY, "yyyy-MM-dd"}) {
                try {
                    return new java.sql.Date(new SimpleDateFormat(format).parse(value.trim()).getTime());
                } catch (ParseException ignored) {
                }
            }
            throw new IllegalArgumentException("Not a date: " + value);
        }
        if (type.equals("n") || type.equals("Numeric")) {
            if (value.trim().isEmpty())
                return null;
            try {
                return new BigDecimal(value.replace(",", "").trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Not a number: " + value);
            }
        }
        return value;
    }

    private static Timestamp timestamp(String value) {
        try {
            return new Timestamp(new SimpleDateFormat(MOMENT).parse(value).getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    private static String text(Object v) {
        if (v == null)
            return "";
        if (v instanceof Timestamp)
            return new SimpleDateFormat(MOMENT).format(v);
        if (v instanceof java.sql.Date)
            return new SimpleDateFormat(DAY).format(v);
        if (v instanceof BigDecimal)
            return ((BigDecimal) v).toPlainString();
        if (v instanceof byte[])
            return Base64.getEncoder().encodeToString((byte[]) v);
        return v.toString();
    }

    private static void bind(PreparedStatement st, Object... args) throws SQLException {
        for (int i = 0; i < args.length; i++)
            st.setObject(i + 1, args[i]);
    }

    private Table query(String sql, Object... args) throws SQLException {
        Table t = new Table();
        try (PreparedStatement st = db.prepareStatement(sql)) {
            bind(st, args);
            try (ResultSet rs = st.executeQuery()) {
                ResultSetMetaData md = rs.getMetaData();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    String col = md.getColumnLabel(i).toLowerCase(Locale.ROOT);
                    t.cols.add(col);
                    if (NUMBERS.contains(md.getColumnType(i)))
                        t.numeric.add(col);
                }
                while (rs.next()) {
                    JsonObject row = new JsonObject();
                    for (int i = 1; i <= t.cols.size(); i++)
                        row.addProperty(t.cols.get(i - 1), text(rs.getObject(i)));
                    t.rows.add(row);
                }
            }
        }
        return t;
    }

    /** Runs SQL with named parameters (:name), each taken from values by its lower-case name. */
    private Table named(String sql, Map<String, Object> values) throws SQLException {
        NamedParamStatement stmt = new NamedParamStatement(sql);
        Object[] args = new Object[stmt.fields.size()];
        for (int i = 0; i < args.length; i++)
            args[i] = values.get(stmt.fields.get(i).toLowerCase(Locale.ROOT));
        return query(stmt.alSQL, args);
    }

    private int update(String sql, Object... args) throws SQLException {
        try (PreparedStatement st = db.prepareStatement(sql)) {
            bind(st, args);
            return st.executeUpdate();
        }
    }
}
