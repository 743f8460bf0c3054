/*
 * State of the backend stand-in (see BackendServer): the seed data of stubs/backend/data.json, the
 * users with their tokens and SMS codes, and the files it serves, all in memory.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class Store {

    /** A user: its JSON is what intf/user/login and intf/user/my answer (AuthCodeLoginRsp.UserInfo). */
    public static class User {
        public final JsonObject info;
        /** What the server keeps of the user beside its profile (coupons, orders, location...). */
        public final JsonObject state = new JsonObject();

        User(JsonObject info) {
            this.info = info;
        }

        public String id() {
            return info.get("userId").getAsString();
        }

        /** The array under this key of the user's state, made empty on first use. */
        public JsonArray array(String key) {
            if (!state.has(key)) {
                state.add(key, new JsonArray());
            }
            return state.getAsJsonArray(key);
        }
    }

    /** Times as the app's screens read them. */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Placeholder pictures, one solid colour a kind {name, width, height, RGB}, served as
     * files/<name>.png: the data's image fields name them (BackendServer answers them as full URLs).
     */
    private static final Object[][] PICTURES = {{"banner", 750, 300, 0x42A5F5}, {"goods", 240, 240, 0xFFA726},
            {"launch", 720, 1280, 0x7E57C2}, {"newer_gift", 600, 750, 0xEF5350}, {"task", 120, 120, 0x66BB6A},
            {"pay", 96, 96, 0x26C6DA}, {"message", 690, 240, 0xEC407A}, {"avatar", 120, 120, 0x8D6E63},
            {"game", 160, 160, 0x5C6BC0}, {"sponsor", 160, 160, 0xFFCA28}};

    /** The seed data, changed in place as requests come. */
    public final JsonObject data;
    final Map<String, User> usersByPhone = new HashMap<>();
    final Map<String, User> usersByToken = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1000;

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8);
        Store store = new Store(JsonParser.parseString(json).getAsJsonObject());
        for (Object[] p : PICTURES) {
            int w = (int) p[1], h = (int) p[2];
            int[] pixels = new int[w * h];
            Arrays.fill(pixels, (int) p[3]);
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, w, h, pixels, 0, w);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            store.putFile("files/" + p[0] + ".png", png.toByteArray());
        }
        return store;
    }

    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    /** The last SMS code sent to this phone (tests read it as a person reads the message). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Four digits: the app's identity check (IdentityAuthenticationActivity) takes exactly four. */
    String newSmsCode(String phone) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    /** A logged-in user for a test that starts behind the login screen. */
    public synchronized User loginForTest(String phone) {
        return login(phone);
    }

    /** The user a token belongs to, as a test checks what the app stored. */
    public synchronized User userByTokenForTest(String token) {
        return userByToken(token);
    }

    User userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    /** Logs the phone's user in (made on first login from the seed's new-user template). */
    User login(String phone) {
        User user = usersByPhone.get(phone);
        if (user == null) {
            JsonObject info = data.getAsJsonObject("newUser").deepCopy();
            info.addProperty("userId", newId());
            info.addProperty("phone", phone);
            user = new User(info);
            user.state.add("coupons", data.getAsJsonArray("newUserCoupons").deepCopy());
            usersByPhone.put(phone, user);
        }
        usersByToken.values().remove(user);
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        user.info.addProperty("token", token);
        usersByToken.put(token, user);
        return user;
    }

    public JsonArray array(String key) {
        return data.getAsJsonArray(key);
    }

    /** The element of the seed array whose field equals the value, or null. */
    public JsonObject find(String arrayKey, String field, String value) {
        return find(array(arrayKey), field, value);
    }

    /** The element of the array whose field equals the value, or null. */
    public static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The field's text, "" when it is missing or null. */
    public static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** The element of the seed array whose field equals the value; a request for another is refused. */
    public JsonObject need(String arrayKey, String field, String value, String missing) {
        return need(array(arrayKey), field, value, missing);
    }

    /** The element of the array whose field equals the value; a request for another is refused. */
    public static JsonObject need(JsonArray array, String field, String value, String missing) {
        JsonObject o = find(array, field, value);
        if (o == null) {
            throw new BackendServer.ApiError("400", missing);
        }
        return o;
    }

    Object file(String path) {
        return files.get(path);
    }

    public void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }
}
