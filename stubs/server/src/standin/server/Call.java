// Stand-in for the app's backend (which can't be had here): one request and its answer. Parameters are
// read from the query, a form body and the top level of a JSON body alike (the app sends each kind);
// the answers are the envelopes the app's converters read:
//   keyed(..)     {code:1, msg, data: encrypt(json, data_key)}   KeyedJsonConverter, the app's default
//   openKeyed(..) {code:1, msg, data: encrypt(json, "")}         PlainJsonConverter (base file, config)
//   plain(..)     {code:0, message, data: json}                  FallbackJsonConverter, LoggingJsonConverter
//   model(..)     {code:200, message, data: json}                com.core.engine's JsonDataConverter
// The cipher is the one of the app's crypto stand-in (stubs/src/main/java/com/alley/openssl): AES/CBC/
// PKCS5Padding, key and IV the two halves of the SHA-256 of the key string, standard Base64 text.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Call {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A business failure: answered as {code, msg, message} (40001 for a missing or expired token). */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final int ERROR = 4000;
    static final int TOKEN = 40001;

    final HttpExchange exchange;
    final String path;
    final String rawQuery;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    JsonElement json;
    private final String dataKey;
    boolean answered;

    Call(HttpExchange exchange, String dataKey) throws IOException {
        this.exchange = exchange;
        this.dataKey = dataKey;
        this.path = exchange.getRequestURI().getRawPath();
        this.rawQuery = exchange.getRequestURI().getRawQuery();
        readPairs(rawQuery);
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
                json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) add(e.getKey(), e.getValue().getAsString());
                    }
                }
            } else {
                readPairs(text);
            }
        }
    }

    private void readPairs(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(decode(name), decode(value));
        }
    }

    private void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** The first value among [names] that is given and not blank, else "". */
    String param(String... names) {
        for (String name : names) {
            List<String> values = params.get(name);
            if (values != null && !values.isEmpty() && !values.get(0).isEmpty()) return values.get(0);
        }
        return "";
    }

    /** The [index]th value sent under a blank name (the app sends some fields without one). */
    String blank(int index) {
        List<String> values = params.get("");
        return values != null && values.size() > index ? values.get(index) : "";
    }

    int intParam(int fallback, String... names) {
        try {
            return Integer.parseInt(param(names));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    String header(String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    /** "http://host:port" as the client addressed this server. */
    String origin() {
        String host = header("Host");
        return "http://" + (host.isEmpty() ? "127.0.0.1" : host);
    }

    String method() {
        return exchange.getRequestMethod();
    }

    // ------------------------------------------------------------------ envelopes

    void keyed(Object data) throws IOException {
        keyedText(data instanceof String ? (String) data : GSON.toJson(data));
    }

    /** Keyed envelope whose data is [text] itself (a plain string, not JSON). */
    void keyedText(String text) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("code", 1);
        out.addProperty("msg", "");
        out.addProperty("data", encrypt(text, dataKey));
        json(out);
    }

    void openKeyed(Object data) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("code", 1);
        out.addProperty("msg", "");
        out.addProperty("data", encrypt(GSON.toJson(data), ""));
        json(out);
    }

    void plain(Object data) throws IOException {
        envelope(0, data);
    }

    void model(Object data) throws IOException {
        envelope(200, data);
    }

    private void envelope(int code, Object data) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", "");
        out.add("data", GSON.toJsonTree(data));
        json(out);
    }

    void fail(int code, String message) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", message);
        out.addProperty("message", message);
        json(out);
    }

    void json(Object body) throws IOException {
        send(200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    void html(String page) throws IOException {
        send(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    void text(int status, String type, String body) throws IOException {
        send(status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    void send(int status, String type, byte[] body) throws IOException {
        answered = true;
        exchange.getResponseHeaders().set("Content-Type", type);
        if (method().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A file, honouring a single "Range: bytes=a-b" (players ask for parts of media). */
    void file(Path file, String type) throws IOException {
        byte[] all = Files.readAllBytes(file);
        String range = header("Range");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range.startsWith("bytes=") && all.length > 0) {
            String[] ends = range.substring(6).split("-", 2);
            int from = ends[0].isEmpty() ? Math.max(0, all.length - Integer.parseInt(ends[1])) : Integer.parseInt(ends[0]);
            int to = ends[0].isEmpty() || ends.length < 2 || ends[1].isEmpty() ? all.length - 1
                    : Math.min(all.length - 1, Integer.parseInt(ends[1]));
            if (from <= to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
                send(206, type, Arrays.copyOfRange(all, from, to + 1));
                return;
            }
        }
        send(200, type, all);
    }

    /** An ordered JSON object from name, value pairs. */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    /** Page [page] (from 1) of [all], [size] per page. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ------------------------------------------------------------------ crypto (the app's scheme)

    static String encrypt(String text, String key) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text, or "" when [data] is not such a ciphertext for [key]. */
    static String decrypt(String data, String key) {
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(data));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return "";
        }
    }

    private static Cipher cipher(int mode, String key) throws GeneralSecurityException {
        byte[] material = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOfRange(material, 0, 16), "AES"),
                new IvParameterSpec(Arrays.copyOfRange(material, 16, 32)));
        return cipher;
    }

    static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
