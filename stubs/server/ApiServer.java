// Stands in for the app's server, which can't be had: registration, login, code verification
// (the codes it would send by SMS are kept in `sms`), update info, file download (with Range,
// for resumed downloads) and crash reports. Runs on 127.0.0.1 on the JDK's HTTP server; the app
// reaches it through ApiClient with the System property "norsavia.api.base" set to baseUrl().

package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiServer {
    /** Register/login requests one address may make in WINDOW before it gets 429. */
    public volatile int limit = 5;
    /** How long an address's count lasts from its first counted request: 15 minutes. */
    static final long WINDOW = 15 * 60 * 1000L;
    /** Update-info settings: the document names files.get(updateFile) as the download. */
    public volatile int versionCode;
    public volatile boolean market;
    public volatile boolean mandatory;
    public volatile String updateFile = "update.apk";
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Verification codes in the order they were sent. */
    public final List<String> sms = new CopyOnWriteArrayList<>();
    public final List<String> crashReports = new CopyOnWriteArrayList<>();
    /** Verified accounts: phone -> name. */
    public final Map<String, String> accounts = new ConcurrentHashMap<>();
    final Set<String> registrations = ConcurrentHashMap.newKeySet();
    /** Issued code -> the values it was issued for (the registration's values, or the login phone). */
    final Map<String, List<String>> codes = new ConcurrentHashMap<>();
    final Map<String, Integer> requests = new ConcurrentHashMap<>();
    final Map<String, Long> firstRequest = new ConcurrentHashMap<>();
    final Random random = new Random();
    HttpServer http;

    public ApiServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String lastCode() {
        return sms.isEmpty() ? null : sms.get(sms.size() - 1);
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (path.equals("/register") || path.equals("/login")) {
                String from = ex.getRemoteAddress().getAddress().getHostAddress();
                long now = System.currentTimeMillis();
                Long first = firstRequest.get(from);
                if (first == null || now - first >= WINDOW) {
                    firstRequest.put(from, now);
                    requests.remove(from);
                }
                if (requests.merge(from, 1, Integer::sum) > limit) {
                    reply(ex, 429, message("too many requests"));
                } else if (path.equals("/register")) {
                    register(ex, new JSONObject(body));
                } else {
                    String phone = new JSONObject(body).optString("phone");
                    if (accounts.containsKey(phone)) {
                        issueCode(Collections.singletonList(phone));
                        reply(ex, 200, new JSONObject());
                    } else {
                        reply(ex, 404, message("no account for this phone"));
                    }
                }
            } else if (path.equals("/verify")) {
                verify(ex, new JSONObject(body));
            } else if (path.equals("/update")) {
                reply(ex, 200, new JSONObject().put("versionCode", versionCode)
                        .put("downloadUrl", baseUrl() + "/files/" + updateFile)
                        .put("market", market).put("mandatory", mandatory));
            } else if (path.startsWith("/files/")) {
                sendFile(ex, files.get(path.substring("/files/".length())));
            } else if (path.equals("/crash")) {
                crashReports.add(body);
                reply(ex, 200, new JSONObject());
            } else {
                reply(ex, 404, message("not found"));
            }
        } catch (JSONException e) {
            reply(ex, 400, message("bad request"));
        }
    }

    /** A registration is known by the values it carries, whatever their field names. */
    void register(HttpExchange ex, JSONObject request) throws IOException, JSONException {
        List<String> values = new ArrayList<>();
        for (Iterator<String> keys = request.keys(); keys.hasNext(); ) {
            values.add(request.getString(keys.next()));
        }
        Collections.sort(values);
        if (!registrations.add(String.join("\n", values))) {
            reply(ex, 400, message("user exists"));
        } else {
            issueCode(values);
            reply(ex, 200, new JSONObject());
        }
    }

    /** The code must have been issued for values that are all among the request's phone and name. */
    void verify(HttpExchange ex, JSONObject request) throws IOException, JSONException {
        String phone = request.optString("phone");
        String name = request.optString("name");
        List<String> issuedFor = codes.get(request.optString("code"));
        if (issuedFor == null || !Arrays.asList(phone, name).containsAll(issuedFor)) {
            reply(ex, 400, message("\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u06cc\u0633\u062a"));
            return;
        }
        codes.remove(request.optString("code"));
        if (name.isEmpty()) {
            name = accounts.getOrDefault(phone, "");
        }
        accounts.put(phone, name);
        reply(ex, 200, new JSONObject().put("name", name).put("phone", phone));
    }

    void issueCode(List<String> issuedFor) {
        String code = String.format(Locale.ROOT, "%05d", random.nextInt(100000));
        codes.put(code, issuedFor);
        sms.add(code);
    }

    void sendFile(HttpExchange ex, byte[] file) throws IOException {
        if (file == null) {
            reply(ex, 404, message("not found"));
            return;
        }
        int start = 0;
        int end = file.length - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        boolean partial = range != null && range.startsWith("bytes=");
        if (partial) {
            String[] parts = range.substring(6).split("-", -1);
            start = Integer.parseInt(parts[0]);
            if (!parts[1].isEmpty()) {
                end = Math.min(end, Integer.parseInt(parts[1]));
            }
            if (start > end) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + file.length);
                ex.sendResponseHeaders(416, -1);
                ex.close();
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + file.length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        send(ex, partial ? 206 : 200, Arrays.copyOfRange(file, start, end + 1));
    }

    static String message(String text) {
        return "{\"message\":" + JSONObject.quote(text) + "}";
    }

    static void reply(HttpExchange ex, int status, Object json) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, status, json.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
