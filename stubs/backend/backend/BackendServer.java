/*
 * Stand-in for the app's backend API (the real server can't be had here). A small working server on
 * the JDK's HTTP server and Gson, bound to 127.0.0.1 on the port it is given. It speaks the app's own
 * protocol (net/SignUtil: request {"param": AES(json + sign)}, answer {"param": AES({code, errorMsg,
 * data})}), keeps its state in memory seeded from stubs/backend/data.json, and computes every answer
 * from the request and that state. Endpoints are registered by the Api* classes beside this one.
 */
package backend;

import com.garrovio.baogtuan.androidapp.net.AES;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {

    public static final String OK = "200";
    public static final String NEED_LOGIN = "101";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request: its decrypted parameters and the user of its token (null without one). */
    public static class Req {
        public final String path;
        public final JsonObject p;
        public final Store.User user;

        Req(String path, JsonObject p, Store.User user) {
            this.path = path;
            this.p = p;
            this.user = user;
        }

        public String str(String key) {
            return Store.str(p, key);
        }

        public int num(String key, int def) {
            String s = str(key);
            return s.isEmpty() ? def : (int) Double.parseDouble(s);
        }
    }

    /** A refused request: the answer carries this code and message. */
    public static class ApiError extends RuntimeException {
        final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public interface Handler {
        Object handle(Req req);
    }

    public final Store store;
    private final HttpServer server;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Boolean> needsUser = new HashMap<>();

    public BackendServer(int port) throws IOException {
        store = Store.load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        Api.register(this);
        server.start();
    }

    /** The base URL the app's HttpUtil is pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** An endpoint anyone may call. */
    public void open(String path, Handler handler) {
        handlers.put(path, handler);
        needsUser.put(path, false);
    }

    /** An endpoint that needs a logged-in user: without a valid token it answers code 101. */
    public void user(String path, Handler handler) {
        handlers.put(path, handler);
        needsUser.put(path, true);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            // The object-storage endpoint (util/OssUploadUtil's OSS client, path style
            // /bucket/key): a PUT keeps the file, served back at the same path.
            if ("PUT".equals(ex.getRequestMethod())) {
                store.putFile(path, readAll(ex.getRequestBody()));
                send(ex, 200, new byte[0]);
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                Object file = store.file(path);
                if (file == null) {
                    send(ex, 404, "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, (byte[]) file);
                }
                return;
            }
            Handler handler = handlers.get(path);
            if (handler == null) {
                throw new ApiError("404", "未知接口 " + path);
            }
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String param = JsonParser.parseString(body).getAsJsonObject().get("param").getAsString();
            String plain = decrypt(param);
            checkSign(plain);
            JsonObject p = JsonParser.parseString(plain).getAsJsonObject();
            p.remove("sign");
            Store.User user = store.userByToken(ex.getRequestHeaders().getFirst("token"));
            if (needsUser.get(path) && user == null) {
                throw new ApiError(NEED_LOGIN, "请先登录");
            }
            Object data;
            synchronized (store) {
                data = handler.handle(new Req(path, p, user));
            }
            answer.put("code", OK);
            answer.put("errorMsg", "");
            answer.put("data", data);
        } catch (ApiError e) {
            answer.put("code", e.code);
            answer.put("errorMsg", e.getMessage());
            answer.put("data", null);
        } catch (RuntimeException e) {
            answer.put("code", "500");
            answer.put("errorMsg", String.valueOf(e));
            answer.put("data", null);
        }
        Map<String, String> wrapped = new HashMap<>();
        // the data's files ("files/...", the placeholder pictures) as full URLs of this server, as Glide loads them
        wrapped.put("param", encrypt(GSON.toJson(answer).replace("\"files/", "\"" + baseUrl() + "files/")));
        send(ex, 200, GSON.toJson(wrapped).getBytes(StandardCharsets.UTF_8));
    }

    /** The sign is made as net/SignUtil makes it: MD5 of the sorted k=v pairs and the sign password. */
    private static void checkSign(String plain) {
        @SuppressWarnings("unchecked")
        Map<String, Object> data = new Gson().fromJson(plain, Map.class);
        Object sign = data.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(data).entrySet()) {
            if (e.getValue() != null) {
                sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        sb.append("&signPassword=").append(AES.sign);
        if (!md5(sb.toString()).equals(sign)) {
            throw new ApiError("403", "签名错误");
        }
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encrypt(String plain) {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8)));
    }

    private static String decrypt(String text) {
        return new String(cipher(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static byte[] cipher(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(AES.sec.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new ApiError("400", "报文无法解密");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
