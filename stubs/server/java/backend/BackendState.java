/*
 * Stand-in for the app's backend (the server behind app.network.RetrofitClient.BASE_URL, which
 * cannot be had here): everything it has received, kept in memory and, when a file is given,
 * saved there as JSON after every change.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class BackendState {
    long nextUserId = 10001;
    int nextTaskId = 1;
    long nextOrderId = 1;
    Map<String, User> users = new LinkedHashMap<>();
    Map<String, Token> tokens = new HashMap<>();
    Map<String, Sms> sms = new HashMap<>();
    /** user id -> module name -> module */
    Map<String, Map<String, Module>> modules = new HashMap<>();
    /** user id -> note id -> earlier versions ({time, note}) */
    Map<String, Map<String, List<JsonObject>>> history = new HashMap<>();
    /** stored files, base64 */
    Map<String, String> blobs = new HashMap<>();
    Map<String, Task> tasks = new HashMap<>();
    List<Order> orders = new ArrayList<>();
    List<JsonObject> feedback = new ArrayList<>();
    List<JsonObject> cancellations = new ArrayList<>();
    /** push registration id -> user id */
    Map<String, String> pushIds = new HashMap<>();

    static final class User {
        String id;
        String uuid;
        String mobile;
        String area_code;
        String salt;
        String password;
        String nickname;
        String avatar;
        long createtime;
        int vip;
        String vip_start_time;
        String vip_end_time;
        String package_name;
        /** platform (wechat, qq) -> binding */
        Map<String, Third> third = new HashMap<>();
        /** yyyy-MM -> bytes uploaded */
        Map<String, Long> volume = new HashMap<>();
        /** stored file key -> size */
        Map<String, Long> space = new HashMap<>();
    }

    static final class Third {
        String openid;
        String openname;
    }

    static final class Token {
        String uid;
        long expiretime;
    }

    static final class Sms {
        String code;
        String event;
        long time;
    }

    static final class Module {
        int usn;
        /** table -> id -> item, ordered by id */
        Map<String, TreeMap<String, JsonObject>> tables = new HashMap<>();
        JsonObject single;
    }

    static final class Task {
        String uid;
        String key;
        long size;
        int total;
        TreeMap<Integer, String> chunks = new TreeMap<>();
    }

    static final class Order {
        String id;
        String uid;
        String ordersn;
        String createtime;
        String price;
        String order_status;
        String use_status;
        String package_name;
        String pay_type;
        String package_starttime;
        String package_endtime;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static BackendState load(File file) throws IOException {
        if (file == null || !file.isFile()) {
            return new BackendState();
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            BackendState state = GSON.fromJson(reader, BackendState.class);
            return state == null ? new BackendState() : state;
        }
    }

    void save(File file) throws IOException {
        File tmp = new File(file.getPath() + ".tmp");
        try (Writer writer = Files.newBufferedWriter(tmp.toPath(), StandardCharsets.UTF_8)) {
            GSON.toJson(this, writer);
        }
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
