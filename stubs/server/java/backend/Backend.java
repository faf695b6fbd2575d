/*
 * Stand-in for the app's backend server, which can't be had. A small HTTP server on 127.0.0.1
 * (JDK com.sun.net.httpserver) that answers the paths NetworkRequestAPI calls, in the JSON shape
 * the app's beans read: {"stateCode": ..., "message": ..., "result": ...}. Its records come from
 * one JSON data file (seed.json ships beside it): an object whose members are named collections
 * of records. Reads filter those records by the request's parameters; writes are kept, so the
 * next read shows them. Each area of the app registers its handlers in its own *Api class.
 * start() points the app's requests here through the OkGo stand-in's setting "okgo.base".
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Backend {

    /** One request as the server saw it. */
    public static class Req {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, byte[]> files;

        Req(String path, Map<String, String> params, Map<String, byte[]> files) {
            this.path = path;
            this.params = params;
            this.files = files;
        }

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public interface Handler {
        /** Returns the whole JSON body of the answer. */
        String handle(Req req);
    }

    private static final Gson GSON = new Gson();
    private final JsonObject data;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final List<Req> received = Collections.synchronizedList(new ArrayList<Req>());
    private final AtomicLong ids = new AtomicLong(1000);
    private HttpServer server;

    public Backend(JsonObject data) {
        this.data = data;
        AccountApi.register(this);
        VideoApi.register(this);
        CourseApi.register(this);
        MyApi.register(this);
        QuestionApi.register(this);
        StudyApi.register(this);
        CfaApi.register(this);
    }

    /** Reads the data file given by path, or the seed that ships beside the server when null. */
    public static Backend fromFile(String path) throws IOException {
        return new Backend(read(new java.io.FileInputStream(path == null ? "stubs/server/data/seed.json" : path)));
    }

    private static JsonObject read(InputStream in) throws IOException {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    public static Backend fromJson(String json) {
        return new Backend(JsonParser.parseString(json).getAsJsonObject());
    }

    /** Starts on a free port of 127.0.0.1 and points the app's requests here. */
    public Backend start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        System.setProperty("okgo.base", base());
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("okgo.base");
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** The requests received so far, oldest first. */
    public List<Req> requests() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The last request received on a path, or null. */
    public Req last(String path) {
        List<Req> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    // ---- records ----

    public synchronized JsonArray all(String collection) {
        JsonElement e = data.get(collection);
        if (e == null) {
            e = new JsonArray();
            data.add(collection, e);
        }
        return e.getAsJsonArray();
    }

    /** The records of a collection whose members equal every given name/value pair. */
    public synchronized List<JsonObject> find(String collection, String... nameValues) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all(collection)) {
            JsonObject o = e.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i + 1 < nameValues.length; i += 2) {
                if (!nameValues[i + 1].equals(str(o, nameValues[i]))) {
                    match = false;
                    break;
                }
            }
            if (match) {
                out.add(o);
            }
        }
        return out;
    }

    public JsonObject first(String collection, String... nameValues) {
        List<JsonObject> l = find(collection, nameValues);
        return l.isEmpty() ? null : l.get(0);
    }

    public synchronized JsonObject add(String collection, JsonObject record) {
        all(collection).add(record);
        return record;
    }

    public synchronized void remove(String collection, JsonObject record) {
        all(collection).remove(record);
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ---- answers ----

    public static String ok(Object result) {
        return answer("success", "成功", result);
    }

    public static String fail(String stateCode, String message) {
        return answer(stateCode, message, null);
    }

    public static String answer(String stateCode, String message, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", stateCode);
        o.addProperty("message", message);
        if (result != null) {
            o.add("result", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        }
        return o.toString();
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, files);
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
        Req req = new Req(path, params, files);
        received.add(req);
        Handler h = handlers.get(path);
        byte[] out;
        int code = 200;
        if (h == null) {
            code = 404;
            out = fail("404", "no handler for " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            String json;
            synchronized (this) {
                json = AccountApi.replaced(this, req) ? fail("9", "您的账号已在其他设备登录，请重新登录") : h.handle(req);
            }
            out = json.getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    private static void parseQuery(String q, Map<String, String> into) throws IOException {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
                                       Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attr(headers, "name");
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attr(headers, "filename") != null) {
                files.put(name, bytes);
            } else {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String name) {
        int i = headers.indexOf(" " + name + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + name + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int s = i + name.length() + 3;
        return headers.substring(s, headers.indexOf('"', s));
    }
}
