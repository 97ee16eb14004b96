/*
 * Stand-in for the app's backend (the server behind app.network.RetrofitClient.BASE_URL, which
 * cannot be had here): USN-based pull and push shared by every sync module, note history,
 * resource check-in, chunk and thumbnail uploads, file uploads and base data.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Part;
import backend.BackendState.Module;
import backend.BackendState.Task;
import backend.BackendState.User;

final class Sync {
    /** How a module's items travel: tables inside data, one list as data, or one object as data. */
    enum Kind { TABLES, LIST, SINGLE }

    static final class Spec {
        final String usnKey;
        final Kind kind;
        final String idKey;
        final String[] tables;
        final String[] lastKeys;

        Spec(String usnKey, Kind kind, String idKey, String... tablesAndLastKeys) {
            this.usnKey = usnKey;
            this.kind = kind;
            this.idKey = idKey;
            tables = new String[tablesAndLastKeys.length / 2];
            lastKeys = new String[tables.length];
            for (int i = 0; i < tables.length; i++) {
                tables[i] = tablesAndLastKeys[2 * i];
                lastKeys[i] = tablesAndLastKeys[2 * i + 1];
            }
        }
    }

    static final Map<String, Spec> SPECS = new LinkedHashMap<>();

    static {
        SPECS.put("note", new Spec("noteModuleUSN", Kind.TABLES, "id",
                "notebook", "last_notebook_id", "note", "last_note_id"));
        SPECS.put("todo", new Spec("todoModuleUSN", Kind.TABLES, "id",
                "category", "last_category_id", "template", "last_template_id", "todo", "last_todo_id"));
        SPECS.put("tags", new Spec("tagsModuleUSN", Kind.LIST, "id", "data", "last_id"));
        SPECS.put("resource", new Spec("resourceModuleUSN", Kind.LIST, "resource_id", "data", "last_id"));
        SPECS.put("user", new Spec("userModuleUSN", Kind.SINGLE, null));
        SPECS.put("clockin", new Spec("clockInModuleUSN", Kind.TABLES, "id",
                "clockin", "last_clockin_id", "log", "last_log_id", "template", "last_template_id",
                "template_category", "last_template_category_id", "icon_category", "last_icon_category_id",
                "icon", "last_icon_id"));
        SPECS.put("bill", new Spec("billModuleUSN", Kind.TABLES, "id",
                "book", "last_book_id", "account", "last_account_id", "category", "last_category_id",
                "budget", "last_budget_id", "item", "last_item_id", "resource", "last_resource_id"));
    }

    private final BackendState st;
    private final Accounts accounts;
    private final JsonObject data;

    Sync(BackendState st, Accounts accounts, JsonObject data) {
        this.st = st;
        this.accounts = accounts;
        this.data = data;
    }

    private Module module(User u, String name) {
        return st.modules.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).computeIfAbsent(name, k -> new Module());
    }

    private static TreeMap<String, JsonObject> table(Module m, String name) {
        return m.tables.computeIfAbsent(name, k -> new TreeMap<>());
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static long number(JsonObject o, String key) {
        try {
            return (long) Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    Object usn(Call c) {
        User u = accounts.user(c);
        JsonObject module = new JsonObject();
        for (Map.Entry<String, Spec> e : SPECS.entrySet()) {
            module.addProperty(e.getValue().usnKey, module(u, e.getKey()).usn);
        }
        JsonObject o = new JsonObject();
        o.add("module", module);
        return o;
    }

    /** Items with from_USN < usn <= to_USN, each table in id order after its last id, at most count_limit a page. */
    Object pull(Call c, String name) {
        User u = accounts.user(c);
        Spec s = SPECS.get(name);
        Module m = module(u, name);
        JsonObject out = new JsonObject();
        out.addProperty(s.usnKey, m.usn);
        if (s.kind == Kind.SINGLE) {
            out.add("data", m.single == null ? new JsonObject() : m.single.deepCopy());
            return out;
        }
        int from = c.num("from_USN");
        int to = c.num("to_USN") <= 0 || c.num("to_USN") > m.usn ? m.usn : c.num("to_USN");
        int room = c.num("count_limit") > 0 ? c.num("count_limit") : 100;
        JsonElement lastIn = c.body.get("last_params");
        JsonObject lastParams = lastIn != null && lastIn.isJsonObject() ? lastIn.getAsJsonObject() : new JsonObject();
        JsonObject tables = new JsonObject();
        JsonObject lastOut = new JsonObject();
        boolean truncated = false;
        int total = 0;
        for (int i = 0; i < s.tables.length; i++) {
            String last = s.kind == Kind.LIST ? (c.str("last_id") == null ? "" : c.str("last_id")) : str(lastParams, s.lastKeys[i]);
            String lastId = last;
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonObject> e : table(m, s.tables[i]).entrySet()) {
                long usn = number(e.getValue(), "usn");
                if (usn <= from || usn > to) {
                    continue;
                }
                total++;
                if (!last.isEmpty() && e.getKey().compareTo(last) <= 0) {
                    continue;
                }
                if (room == 0) {
                    truncated = true;
                    continue;
                }
                room--;
                items.add("resource".equals(name) ? withUrls(u, e.getValue(), c) : e.getValue().deepCopy());
                lastId = e.getKey();
            }
            tables.add(s.tables[i], items);
            lastOut.addProperty(s.lastKeys[i], lastId);
        }
        out.addProperty("truncated", truncated);
        out.addProperty("total", total);
        if (s.kind == Kind.LIST) {
            out.add("data", tables.get("data"));
            out.add("last_id", lastOut.get("last_id"));
        } else {
            out.add("data", tables);
            out.add("last_params", lastOut);
        }
        return out;
    }

    /**
     * Stores each item under its id with the next USN. The answer carries the new module USN when
     * the caller was up to date, else the caller's own, so that its next pull fetches what it missed.
     */
    Object push(Call c, String name) {
        User u = accounts.user(c);
        Spec s = SPECS.get(name);
        Module m = module(u, name);
        int callerUsn = c.num(s.usnKey);
        boolean current = callerUsn == m.usn;
        JsonElement in = c.body.get("data");
        JsonObject out = new JsonObject();
        if (s.kind == Kind.SINGLE) {
            if (in != null && in.isJsonObject()) {
                m.single = in.getAsJsonObject().deepCopy();
                m.usn++;
            }
            out.addProperty(s.usnKey, current ? m.usn : callerUsn);
            out.add("data", m.single == null ? new JsonObject() : m.single.deepCopy());
            return out;
        }
        Map<String, List<JsonObject>> incoming = new LinkedHashMap<>();
        for (String t : s.tables) {
            JsonElement list = s.kind == Kind.LIST ? in : (in != null && in.isJsonObject() ? in.getAsJsonObject().get(t) : null);
            List<JsonObject> items = new ArrayList<>();
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    if (e.isJsonObject() && !str(e.getAsJsonObject(), s.idKey).isEmpty()) {
                        items.add(e.getAsJsonObject().deepCopy());
                    }
                }
            }
            incoming.put(t, items);
        }
        boolean overWords = false;
        if ("note".equals(name)) {
            checkCount(u, m, "notebook", incoming.get("notebook"), "max_note_category_quantity", 500001, "笔记分类数量已达上限");
            double words = accounts.limit(u, "note_content_word_limit");
            // Only a note past the word limit stays out; the rest of the push is stored before the refusal.
            overWords = incoming.get("note").removeIf(note -> words >= 0 && number(note, "deleted") == 0 && number(note, "content_words") > words);
        } else if ("todo".equals(name)) {
            checkCount(u, m, "category", incoming.get("category"), "max_todo_category_quantity", 500002, "待办分类数量已达上限");
        }
        for (Map.Entry<String, List<JsonObject>> e : incoming.entrySet()) {
            TreeMap<String, JsonObject> table = table(m, e.getKey());
            for (JsonObject item : e.getValue()) {
                String id = str(item, s.idKey);
                JsonObject old = table.get(id);
                if ("note".equals(e.getKey()) && old != null
                        && !(str(old, "content").equals(str(item, "content")) && str(old, "title").equals(str(item, "title")))) {
                    JsonObject version = new JsonObject();
                    version.addProperty("time", Accounts.millis());
                    version.add("note", old);
                    st.history.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).computeIfAbsent(id, k -> new ArrayList<>()).add(version);
                }
                item.addProperty("usn", ++m.usn);
                table.put(id, item);
            }
        }
        if (overWords) {
            throw new Fail(500003, "笔记字数超出限制");
        }
        out.addProperty(s.usnKey, current ? m.usn : callerUsn);
        return out;
    }

    /** Refuses a push that raises the count of live items in a table above the rule's limit. */
    private void checkCount(User u, Module m, String table, List<JsonObject> incoming, String rule, int code, String msg) {
        double limit = accounts.limit(u, rule);
        if (limit < 0) {
            return;
        }
        Map<String, JsonObject> after = new TreeMap<>(table(m, table));
        int before = live(after);
        for (JsonObject item : incoming) {
            after.put(str(item, "id"), item);
        }
        int count = live(after);
        if (count > limit && count > before) {
            throw new Fail(code, msg);
        }
    }

    private static int live(Map<String, JsonObject> items) {
        int n = 0;
        for (JsonObject o : items.values()) {
            // The default notebook counts against no limit, as in the app's own count.
            if (number(o, "deleted") == 0 && !"00000000000000000000000000000001".equals(str(o, "id"))) {
                n++;
            }
        }
        return n;
    }

    private JsonObject withUrls(User u, JsonObject resource, Call c) {
        JsonObject o = resource.deepCopy();
        String key = str(o, "md5_checksum") + str(o, "size");
        if (st.blobs.containsKey("file/" + key)) {
            o.addProperty("remote_url", c.baseUrl() + "resource/" + u.uuid + "/" + key);
        }
        String thumb = "thumb/" + u.uuid + "/" + str(o, "resource_id");
        if (st.blobs.containsKey(thumb)) {
            o.addProperty("thumb_remote_url", "resource/" + thumb);
        }
        return o;
    }

    /** note/history: earlier versions of one note, newest first, as far back as the user's rule allows. */
    Object history(Call c) {
        User u = accounts.user(c);
        double days = accounts.limit(u, "note_version_day_count");
        long since = days < 0 ? Long.MIN_VALUE : Accounts.millis() - (long) (days * 24 * 3600 * 1000);
        List<JsonObject> versions = st.history.getOrDefault(u.id, new LinkedHashMap<>()).getOrDefault(c.str("id"), new ArrayList<>());
        JsonArray list = new JsonArray();
        for (int i = versions.size() - 1; i >= 0; i--) {
            if (versions.get(i).get("time").getAsLong() >= since) {
                list.add(versions.get(i).get("note").deepCopy());
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** demo/clear: drops the user's synced data; the USNs keep counting. */
    Object clear(Call c) {
        User u = accounts.user(c);
        for (Module m : st.modules.getOrDefault(u.id, new LinkedHashMap<>()).values()) {
            m.tables.clear();
            m.single = null;
        }
        st.history.remove(u.id);
        return new JsonObject();
    }

    // ---- files

    private static String month() {
        return Accounts.format(Accounts.millis()).substring(0, 7);
    }

    private static double gb(long bytes) {
        return bytes / 1024.0 / 1024.0 / 1024.0;
    }

    /**
     * checkIn: task_id 0 when the file (md5 followed by size) is already stored, else the id of an
     * upload task and the chunks it already holds.
     */
    Object checkIn(Call c) {
        User u = accounts.user(c);
        String key = c.str("data_resource_checksum");
        if (key == null || key.length() <= 32) {
            throw new Fail(0, "文件校验信息有误");
        }
        long size;
        try {
            size = Long.parseLong(key.substring(32));
        } catch (NumberFormatException e) {
            throw new Fail(0, "文件校验信息有误");
        }
        double volume = accounts.limit(u, "up_volume_mon");
        if (volume >= 0 && gb(u.volume.getOrDefault(month(), 0L) + size) > volume) {
            throw new Fail(500006, "本月上传流量已用完");
        }
        double space = accounts.limit(u, "user_space");
        long used = 0;
        for (long n : u.space.values()) {
            used += n;
        }
        if (space >= 0 && !u.space.containsKey(key) && gb(used + size) > space) {
            throw new Fail(500007, "存储空间不足");
        }
        int taskId = 0;
        int chunks = 0;
        if (st.blobs.containsKey("file/" + key)) {
            u.space.put(key, size);
            u.volume.merge(month(), size, Long::sum);
        } else {
            for (Map.Entry<String, Task> e : st.tasks.entrySet()) {
                if (e.getValue().uid.equals(u.id) && e.getValue().key.equals(key)) {
                    taskId = Integer.parseInt(e.getKey());
                    while (e.getValue().chunks.containsKey(chunks + 1)) {
                        chunks++;
                    }
                }
            }
            if (taskId == 0) {
                Task t = new Task();
                t.uid = u.id;
                t.key = key;
                t.size = size;
                taskId = st.nextTaskId++;
                st.tasks.put(String.valueOf(taskId), t);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("task_id", taskId);
        o.addProperty("chunk_count", chunks);
        return o;
    }

    /** chunkUpload: chunk now of total for a task; the file is stored once every chunk is in. */
    Object chunkUpload(Call c) {
        User u = accounts.user(c);
        Task t = st.tasks.get(c.str("task_id"));
        if (t == null || !t.uid.equals(u.id)) {
            throw new Fail(0, "上传任务不存在");
        }
        int now = c.num("now");
        int total = c.num("total");
        if (c.files.isEmpty() || now < 1 || total < now) {
            throw new Fail(0, "上传参数有误");
        }
        t.total = total;
        t.chunks.put(now, Base64.getEncoder().encodeToString(c.files.get(0).bytes));
        boolean complete = true;
        for (int i = 1; i <= total; i++) {
            complete &= t.chunks.containsKey(i);
        }
        if (complete) {
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            for (int i = 1; i <= total; i++) {
                byte[] b = Base64.getDecoder().decode(t.chunks.get(i));
                file.write(b, 0, b.length);
            }
            st.blobs.put("file/" + t.key, Base64.getEncoder().encodeToString(file.toByteArray()));
            st.tasks.remove(c.str("task_id"));
            u.space.put(t.key, (long) file.size());
            u.volume.merge(month(), (long) file.size(), Long::sum);
        }
        JsonObject o = new JsonObject();
        o.addProperty("task_id", c.num("task_id"));
        o.addProperty("now", now);
        o.addProperty("total", total);
        o.addProperty("complete", complete ? 1 : 0);
        return o;
    }

    /** thumb: stores a resource's thumbnail and records its address on the synced resource. */
    Object thumb(Call c) {
        User u = accounts.user(c);
        String rid = c.str("resource_id") != null ? c.str("resource_id") : c.str("resourceId");
        if (rid == null || c.files.isEmpty()) {
            throw new Fail(0, "上传参数有误");
        }
        String path = "thumb/" + u.uuid + "/" + rid;
        st.blobs.put(path, Base64.getEncoder().encodeToString(c.files.get(0).bytes));
        Module m = module(u, "resource");
        JsonObject resource = table(m, "data").get(rid);
        if (resource != null) {
            resource.addProperty("thumb_remote_url", "resource/" + path);
            resource.addProperty("usn", ++m.usn);
        }
        JsonObject o = new JsonObject();
        o.addProperty("thumb_remote_url", "resource/" + path);
        return o;
    }

    /** upload: avatar and feedback pictures; answers their addresses. */
    Object upload(Call c) {
        if (c.files.isEmpty()) {
            throw new Fail(0, "没有文件");
        }
        JsonArray urls = new JsonArray();
        for (Part p : c.files) {
            String name = UUID.randomUUID().toString().replace("-", "").substring(0, 12) + "-"
                    + (p.filename == null ? "file" : p.filename.replaceAll("[^A-Za-z0-9._-]", "_"));
            st.blobs.put("upload/" + name, Base64.getEncoder().encodeToString(p.bytes));
            urls.add(c.baseUrl() + "upload/" + name);
        }
        JsonObject o = new JsonObject();
        o.add("url", urls);
        return o;
    }

    /** The bytes behind a download path (resource/, res/, upload/), or null. */
    byte[] file(String path) {
        String[] seg = path.split("/");
        String key = null;
        if ((seg[0].equals("resource") || seg[0].equals("res")) && seg.length == 3) {
            key = "file/" + seg[2];
        } else if ((seg[0].equals("resource") || seg[0].equals("res")) && seg.length == 4 && seg[1].equals("thumb")) {
            key = "thumb/" + seg[2] + "/" + seg[3];
        } else if (seg[0].equals("upload") && seg.length == 2) {
            key = "upload/" + seg[1];
        }
        String b64 = key == null ? null : st.blobs.get(key);
        return b64 == null ? null : Base64.getDecoder().decode(b64);
    }

    // ---- base data

    Object clockBaseData(Call c) {
        return data.getAsJsonObject("clock").deepCopy();
    }

    Object billBaseData(Call c) {
        return data.getAsJsonObject("bill").deepCopy();
    }
}
