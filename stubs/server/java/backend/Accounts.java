/*
 * Stand-in for the app's backend (the server behind app.network.RetrofitClient.BASE_URL, which
 * cannot be had here): accounts, SMS codes, access tokens, third-party bindings, rules, VIP
 * orders, feedback, unregister, articles, config, upgrade and push registration.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendState.Module;
import backend.BackendState.Order;
import backend.BackendState.Sms;
import backend.BackendState.Third;
import backend.BackendState.Token;
import backend.BackendState.User;

final class Accounts {
    static final long TOKEN_LIFE = 30L * 24 * 3600;
    static final long SMS_LIFE = 10 * 60 * 1000L;
    static final int TOKEN_INVALID = 100007;
    static final int TOKEN_EXPIRED = 100035;

    private final BackendState st;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();

    Accounts(BackendState st, JsonObject data) {
        this.st = st;
        this.data = data;
    }

    static long millis() {
        return System.currentTimeMillis();
    }

    static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- tokens and users

    User user(Call c) {
        Token t = token(c);
        if (t.expiretime < millis() / 1000) {
            throw new Fail(TOKEN_EXPIRED, "登录已过期，请重新登录");
        }
        return st.users.get(t.uid);
    }

    private Token token(Call c) {
        String token = c.token();
        Token t = token == null ? null : st.tokens.get(token);
        if (t == null || !st.users.containsKey(t.uid)) {
            throw new Fail(TOKEN_INVALID, "登录状态已失效，请重新登录");
        }
        return t;
    }

    User byMobile(String mobile) {
        for (User u : st.users.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    private User create(String mobile, String areaCode, String nickname) {
        User u = new User();
        u.id = String.valueOf(st.nextUserId++);
        u.uuid = UUID.randomUUID().toString().replace("-", "");
        u.mobile = mobile;
        u.area_code = empty(areaCode) ? "86" : areaCode;
        u.nickname = !empty(nickname) ? nickname : "用户" + (mobile != null ? mobile.substring(Math.max(0, mobile.length() - 4)) : u.id);
        u.createtime = millis() / 1000;
        st.users.put(u.id, u);
        // Each account starts with the default to-do category and notebook, which its first pull brings.
        for (Map.Entry<String, JsonElement> module : data.getAsJsonObject("new_account").entrySet()) {
            Module m = st.modules.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).computeIfAbsent(module.getKey(), k -> new Module());
            for (Map.Entry<String, JsonElement> table : module.getValue().getAsJsonObject().entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    JsonObject item = row.getAsJsonObject().deepCopy();
                    item.addProperty("create_time", format(u.createtime * 1000));
                    item.addProperty("modify_time", format(u.createtime * 1000));
                    item.addProperty("usn", ++m.usn);
                    m.tables.computeIfAbsent(table.getKey(), k -> new TreeMap<>()).put(item.get("id").getAsString(), item);
                }
            }
        }
        return u;
    }

    void delete(User u) {
        st.users.remove(u.id);
        st.tokens.values().removeIf(t -> t.uid.equals(u.id));
        st.pushIds.values().removeIf(uid -> uid.equals(u.id));
        st.modules.remove(u.id);
        st.history.remove(u.id);
    }

    private static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void setPassword(User u, String password) {
        if (empty(password)) {
            throw new Fail(0, "请输入密码");
        }
        u.salt = UUID.randomUUID().toString();
        u.password = hash(u.salt, password);
    }

    private boolean passwordMatches(User u, String password) {
        return u.password != null && password != null && u.password.equals(hash(u.salt, password));
    }

    boolean isVip(User u) {
        return u.vip == 1 && !empty(u.vip_end_time) && u.vip_end_time.compareTo(format(millis())) > 0;
    }

    JsonObject rule(User u) {
        return data.getAsJsonObject("rules").getAsJsonObject(isVip(u) ? "vip" : "normal");
    }

    /** A rule value as a number; a negative value means unlimited. */
    double limit(User u, String key) {
        JsonElement e = rule(u).get(key);
        try {
            return e == null ? -1 : Double.parseDouble(e.getAsString());
        } catch (NumberFormatException ex) {
            return -1;
        }
    }

    JsonObject userInfo(User u, String token, Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Long.parseLong(u.id));
        o.addProperty("user_id", Long.parseLong(u.id));
        o.addProperty("uuid", u.uuid);
        o.addProperty("username", u.mobile != null ? u.mobile : "u" + u.id);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar);
        o.addProperty("mobile", u.mobile);
        o.addProperty("vip", u.vip);
        o.addProperty("vip_start_time", u.vip_start_time);
        o.addProperty("vip_end_time", u.vip_end_time);
        o.addProperty("package_name", u.package_name);
        o.addProperty("score", 0);
        o.addProperty("createtime", u.createtime);
        Token t = token == null ? null : st.tokens.get(token);
        o.addProperty("access_token", token);
        o.addProperty("token", token);
        o.addProperty("expires_in", TOKEN_LIFE);
        o.addProperty("expiretime", t == null ? 0 : t.expiretime);
        o.addProperty("platform", c.str("platform"));
        o.addProperty("driver_code", c.str("driver_code"));
        Third qq = u.third.get("qq");
        Third wechat = u.third.get("wechat");
        o.addProperty("QQBindAccount", qq == null ? "" : qq.openname);
        o.addProperty("WeChatBindAccount", wechat == null ? "" : wechat.openname);
        return o;
    }

    private JsonObject wrap(User u, String token, Call c) {
        JsonObject o = new JsonObject();
        o.add("userinfo", userInfo(u, token, c));
        return o;
    }

    /** Signs the user in with a new access token. */
    private JsonObject session(User u, Call c) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        Token t = new Token();
        t.uid = u.id;
        t.expiretime = millis() / 1000 + TOKEN_LIFE;
        st.tokens.put(sb.toString(), t);
        return wrap(u, sb.toString(), c);
    }

    // ---- SMS codes

    private static String mobile(Call c, String key) {
        String m = c.str(key);
        if (m == null || !m.trim().matches("\\d{5,15}")) {
            throw new Fail(0, "请输入正确的手机号");
        }
        return m.trim();
    }

    Object sendSms(Call c) {
        String mobile = mobile(c, "mobile");
        String event = c.str("event");
        User owner = byMobile(mobile);
        if (owner != null && ("register".equals(event) || "changemobile".equals(event))) {
            throw new Fail(0, "该手机号已注册");
        }
        if (owner == null && ("resetpwd".equals(event) || "changepwd".equals(event) || "cancellation".equals(event))) {
            throw new Fail(0, "该手机号未注册");
        }
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1000000));
        s.event = event;
        s.time = millis();
        st.sms.put(mobile, s);
        // No SMS is sent: the code only goes to standard output, and smsCode reads it back, where
        // a real backend texts it to the number.
        System.out.println("[backend] SMS code " + s.code + " for " + mobile + " (" + event + ")");
        return new JsonObject();
    }

    String smsCode(String mobile) {
        Sms s = st.sms.get(mobile);
        return s == null ? null : s.code;
    }

    private void checkCode(String mobile, String code) {
        Sms s = st.sms.get(mobile);
        if (s == null || code == null || !s.code.equals(code.trim()) || millis() - s.time > SMS_LIFE) {
            throw new Fail(0, "验证码错误或已过期");
        }
        st.sms.remove(mobile);
    }

    // ---- user/*

    Object register(Call c) {
        String mobile = mobile(c, "mobile");
        String password = c.str("password");
        String confirm = c.str("confirm_password");
        if (confirm != null && !confirm.equals(password)) {
            throw new Fail(0, "两次输入的密码不一致");
        }
        if (byMobile(mobile) != null) {
            throw new Fail(0, "该手机号已注册");
        }
        checkCode(mobile, c.str("verifyCode"));
        User u = create(mobile, c.str("area_code"), null);
        setPassword(u, password);
        return session(u, c);
    }

    Object login(Call c) {
        String mobile = mobile(c, "mobile");
        User u = byMobile(mobile);
        if (u == null || !passwordMatches(u, c.str("password"))) {
            throw new Fail(0, "手机号或密码错误");
        }
        return session(u, c);
    }

    Object smsLogin(Call c) {
        String mobile = mobile(c, "mobile");
        checkCode(mobile, c.str("verifyCode"));
        User u = byMobile(mobile);
        return session(u != null ? u : create(mobile, c.str("area_code"), null), c);
    }

    Object logout(Call c) {
        token(c);
        st.tokens.remove(c.token());
        return new JsonObject();
    }

    Object info(Call c) {
        return wrap(user(c), c.token(), c);
    }

    /** An expired token may still be exchanged for a new one. */
    Object refreshToken(Call c) {
        User u = st.users.get(token(c).uid);
        st.tokens.remove(c.token());
        return session(u, c);
    }

    Object changePassword(Call c) {
        User u = user(c);
        if (u.password != null && !passwordMatches(u, c.str("password"))) {
            throw new Fail(0, "原密码错误");
        }
        String password = c.str("new_password");
        String confirm = c.str("confirm_password");
        if (confirm != null && !confirm.equals(password)) {
            throw new Fail(0, "两次输入的密码不一致");
        }
        setPassword(u, password);
        return wrap(u, c.token(), c);
    }

    Object resetPassword(Call c) {
        String mobile = mobile(c, "mobile");
        User u = byMobile(mobile);
        if (u == null) {
            throw new Fail(0, "该手机号未注册");
        }
        if (empty(c.str("newpassword"))) {
            throw new Fail(0, "请输入密码");
        }
        checkCode(mobile, c.str("captcha"));
        setPassword(u, c.str("newpassword"));
        st.tokens.values().removeIf(t -> t.uid.equals(u.id));
        return new JsonObject();
    }

    Object profile(Call c) {
        User u = user(c);
        JsonElement nested = c.body.get("userinfo");
        JsonObject src = nested != null && nested.isJsonObject() ? nested.getAsJsonObject() : c.body;
        if (src.has("nickname") && !src.get("nickname").isJsonNull()) {
            if (empty(src.get("nickname").getAsString())) {
                throw new Fail(0, "昵称不能为空");
            }
            u.nickname = src.get("nickname").getAsString().trim();
        }
        if (src.has("avatar") && !src.get("avatar").isJsonNull()) {
            u.avatar = src.get("avatar").getAsString();
        }
        return wrap(u, c.token(), c);
    }

    /** user/changemobile and user/bindMobile: the new number proves itself with its SMS code. */
    Object changeMobile(Call c) {
        User u = user(c);
        String mobile = mobile(c, "mobile");
        User other = byMobile(mobile);
        if (other != null && other != u) {
            throw new Fail(0, "该手机号已被其他账号使用");
        }
        String password = c.str("password");
        if (!empty(password) && u.password != null && !passwordMatches(u, password)) {
            throw new Fail(0, "密码错误");
        }
        checkCode(mobile, c.str("verifyCode"));
        u.mobile = mobile;
        if (!empty(c.str("area_code"))) {
            u.area_code = c.str("area_code");
        }
        if (!empty(password) && u.password == null) {
            setPassword(u, password);
        }
        return wrap(u, c.token(), c);
    }

    // ---- third/*

    private static JsonObject parseUserInfo(String text) {
        if (text == null) {
            return null;
        }
        List<String> tries = new ArrayList<>();
        tries.add(text);
        try {
            tries.add(URLDecoder.decode(text, "UTF-8"));
        } catch (Exception ignored) {
        }
        try {
            tries.add(new String(Base64.getDecoder().decode(text.trim()), StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
        for (String s : tries) {
            try {
                JsonElement e = JsonParser.parseString(s);
                if (e.isJsonObject()) {
                    return e.getAsJsonObject();
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    private static String field(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive() && !empty(e.getAsString())) {
                return e.getAsString();
            }
        }
        return null;
    }

    private static String platform(Call c) {
        String type = c.str("type") != null ? c.str("type") : c.str("platform");
        type = type == null ? "" : type.trim().toLowerCase(Locale.ROOT);
        if (!type.equals("wechat") && !type.equals("qq")) {
            throw new Fail(0, "不支持的登录方式");
        }
        return type;
    }

    /** The third-party account named by the request's type and userinfo. */
    private Object[] identity(Call c) {
        String platform = platform(c);
        JsonObject info = parseUserInfo(c.str("userinfo") != null ? c.str("userinfo") : c.str("userInfo"));
        String openid = info == null ? null : field(info, "unionid", "openid");
        if (openid == null) {
            throw new Fail(0, "第三方账号信息有误");
        }
        Third t = new Third();
        t.openid = openid;
        t.openname = field(info, "nickname", "nickName");
        return new Object[]{platform, t, field(info, "headimgurl", "figureurl_qq_2", "figureurl_qq", "avatar")};
    }

    private User byThird(String platform, String openid) {
        for (User u : st.users.values()) {
            Third t = u.third.get(platform);
            if (t != null && openid.equals(t.openid)) {
                return u;
            }
        }
        return null;
    }

    Object thirdLogin(Call c) {
        Object[] id = identity(c);
        User u = byThird((String) id[0], ((Third) id[1]).openid);
        JsonObject o = u == null ? new JsonObject() : session(u, c);
        o.addProperty("exist", u == null ? 0 : 1);
        return o;
    }

    Object thirdCreate(Call c) {
        Object[] id = identity(c);
        Third t = (Third) id[1];
        User u = byThird((String) id[0], t.openid);
        if (u == null) {
            u = create(null, null, t.openname);
            u.avatar = (String) id[2];
            u.third.put((String) id[0], t);
        }
        return session(u, c);
    }

    Object thirdBind(Call c) {
        Object[] id = identity(c);
        Third t = (Third) id[1];
        String mobile = mobile(c, "mobile");
        User other = byThird((String) id[0], t.openid);
        User u = byMobile(mobile);
        if (other != null && other != u) {
            throw new Fail(0, "该第三方账号已绑定其他账号");
        }
        if (u != null && u.third.containsKey(id[0]) && !u.third.get(id[0]).openid.equals(t.openid)) {
            throw new Fail(0, "该手机号已绑定其他第三方账号");
        }
        checkCode(mobile, c.str("verifyCode"));
        if (u == null) {
            u = create(mobile, c.str("area_code"), t.openname);
            u.avatar = (String) id[2];
        }
        if (!empty(c.str("password")) && u.password == null) {
            setPassword(u, c.str("password"));
        }
        u.third.put((String) id[0], t);
        return session(u, c);
    }

    Object thirdBindInfo(Call c) {
        User u = user(c);
        Object[] id = identity(c);
        Third t = (Third) id[1];
        User other = byThird((String) id[0], t.openid);
        if (other != null && other != u) {
            throw new Fail(0, "该第三方账号已绑定其他账号");
        }
        u.third.put((String) id[0], t);
        JsonObject o = new JsonObject();
        o.addProperty("openname", t.openname);
        return o;
    }

    Object thirdUnbind(Call c) {
        User u = user(c);
        String platform = platform(c);
        if (!u.third.containsKey(platform)) {
            throw new Fail(0, "未绑定该账号");
        }
        if (u.mobile == null && u.third.size() == 1) {
            throw new Fail(0, "请先绑定手机号");
        }
        u.third.remove(platform);
        return new JsonObject();
    }

    Object thirdDetail(Call c) {
        User u = user(c);
        JsonArray list = new JsonArray();
        for (String platform : new String[]{"wechat", "qq"}) {
            Third t = u.third.get(platform);
            JsonObject o = new JsonObject();
            o.addProperty("platform", platform);
            o.addProperty("openname", t == null ? "" : t.openname);
            o.addProperty("is_bind", t == null ? 0 : 1);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    // ---- rules, VIP orders

    /** current: the rule that applies to this user now; common: the rule of normal users. */
    Object rules(Call c) {
        User u = user(c);
        JsonObject o = new JsonObject();
        o.add("current", rule(u).deepCopy());
        o.add("common", data.getAsJsonObject("rules").getAsJsonObject("normal").deepCopy());
        return o;
    }

    private static JsonObject orderJson(Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("ordersn", o.ordersn);
        j.addProperty("createtime", o.createtime);
        j.addProperty("price", o.price);
        j.addProperty("order_status", o.order_status);
        j.addProperty("use_status", o.use_status);
        j.addProperty("package_name", o.package_name);
        j.addProperty("pay_type", o.pay_type);
        j.addProperty("package_starttime", o.package_starttime);
        j.addProperty("package_endtime", o.package_endtime);
        return j;
    }

    Object orders(Call c) {
        User u = user(c);
        int page = Math.max(1, c.num("page"));
        int size = c.num("pagesize") > 0 ? c.num("pagesize") : 10;
        String status = c.str("order_status");
        List<Order> mine = new ArrayList<>();
        for (int i = st.orders.size() - 1; i >= 0; i--) {
            Order o = st.orders.get(i);
            if (o.uid.equals(u.id) && (empty(status) || status.equals(o.order_status))) {
                mine.add(o);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            list.add(orderJson(mine.get(i)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("page", String.valueOf(page));
        o.addProperty("pagesize", String.valueOf(size));
        o.addProperty("totalPage", String.valueOf((mine.size() + size - 1) / size));
        o.add("list", list);
        return o;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** api/v1/packages.html: the VIP packages, each with its pay links for a signed-in user. */
    String packagesPage(Call c) {
        User u = null;
        try {
            u = user(c);
        } catch (Fail ignored) {
        }
        StringBuilder sb = new StringBuilder();
        if (u != null && isVip(u)) {
            sb.append("<p>").append(escape(u.package_name)).append("，有效期至 ").append(escape(u.vip_end_time)).append("</p>");
        }
        for (JsonElement e : data.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            sb.append("<div class=\"package\"><b>").append(escape(p.get("name").getAsString())).append("</b> ￥")
                    .append(escape(p.get("price").getAsString())).append(" / ").append(p.get("days").getAsInt()).append("天");
            if (u != null) {
                for (String[] pay : new String[][]{{"ALIPAY", "支付宝支付"}, {"WECHATPAY", "微信支付"}}) {
                    // These links lead only to orderPage, which takes no payment, so neither pay
                    // type ever reaches Alipay or WeChat Pay.
                    sb.append(" <a href=\"packages/order?package_id=").append(p.get("id").getAsString())
                            .append("&pay_type=").append(pay[0]).append("&access_token=").append(c.token()).append("\">")
                            .append(pay[1]).append("</a>");
                }
            }
            sb.append("</div>");
        }
        if (u == null) {
            sb.append("<p>请先登录</p>");
        }
        return html("开通会员", sb.toString());
    }

    /** api/v1/packages/order: creates an order, which stays unpaid (WAIT_PAY). */
    String orderPage(Call c) {
        User u;
        try {
            u = user(c);
        } catch (Fail f) {
            return html("开通会员", "<p>请先登录</p>");
        }
        JsonObject pkg = null;
        for (JsonElement e : data.getAsJsonArray("packages")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(c.str("package_id"))) {
                pkg = e.getAsJsonObject();
            }
        }
        if (pkg == null) {
            return html("开通会员", "<p>套餐不存在</p>");
        }
        Order o = new Order();
        o.id = String.valueOf(st.nextOrderId++);
        o.uid = u.id;
        o.ordersn = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(millis())) + o.id;
        o.createtime = format(millis());
        o.price = pkg.get("price").getAsString();
        o.order_status = "WAIT_PAY";
        o.use_status = "0";
        o.package_name = pkg.get("name").getAsString();
        o.pay_type = "WECHATPAY".equals(c.str("pay_type")) ? "WECHATPAY" : "ALIPAY";
        o.package_starttime = "";
        o.package_endtime = "";
        st.orders.add(o);
        return html("订单 " + o.ordersn, "<p>" + escape(o.package_name) + " ￥" + escape(o.price) + "</p><p>待支付</p>");
    }

    // ---- support, cancellation, articles, config, upgrade, push

    private JsonObject list(String key) {
        JsonObject o = new JsonObject();
        o.add("list", data.getAsJsonArray(key).deepCopy());
        return o;
    }

    Object supportOptions(Call c) {
        return list("support_options");
    }

    Object supportSubmit(Call c) {
        JsonElement options = c.body.get("option");
        boolean noOption = options == null || !options.isJsonArray() || options.getAsJsonArray().size() == 0;
        if (empty(c.str("suggest")) && noOption) {
            throw new Fail(0, "请填写反馈内容");
        }
        JsonObject o = c.body.deepCopy();
        o.addProperty("time", format(millis()));
        st.feedback.add(o);
        return new JsonObject();
    }

    Object cancellationOptions(Call c) {
        return list("cancellation_options");
    }

    Object cancellationSubmit(Call c) {
        User u = user(c);
        if (u.mobile != null) {
            checkCode(u.mobile, c.str("verifyCode"));
        }
        JsonObject o = c.body.deepCopy();
        o.addProperty("user_id", u.id);
        o.addProperty("mobile", u.mobile);
        o.addProperty("time", format(millis()));
        st.cancellations.add(o);
        delete(u);
        return new JsonObject();
    }

    Object article(Call c) {
        JsonObject a = data.getAsJsonObject("articles").getAsJsonObject(c.arg);
        if (a == null) {
            throw new Fail(0, "文章不存在");
        }
        return a.deepCopy();
    }

    Object config(Call c) {
        String name = c.str("name");
        JsonObject conf = name == null ? null : data.getAsJsonObject("config").getAsJsonObject(name);
        if (conf == null) {
            throw new Fail(0, "配置不存在");
        }
        JsonObject o = new JsonObject();
        o.add("config", conf.deepCopy());
        return o;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** software/upgrade: the newest published release above the caller's version, if any. */
    Object upgrade(Call c) {
        String current = empty(c.str("app_version")) ? "0" : c.str("app_version");
        JsonObject newest = null;
        for (JsonElement e : data.getAsJsonArray("releases")) {
            JsonObject r = e.getAsJsonObject();
            if (compareVersions(r.get("version").getAsString(), current) > 0
                    && (newest == null || compareVersions(r.get("version").getAsString(), newest.get("version").getAsString()) > 0)) {
                newest = r;
            }
        }
        JsonObject o = newest == null ? new JsonObject() : newest.deepCopy();
        if (newest == null) {
            o.addProperty("version", current);
            o.addProperty("is_force", false);
        }
        o.addProperty("is_upgrade", newest != null);
        o.addProperty("platform", c.str("platform"));
        o.addProperty("channel", c.str("channel"));
        return o;
    }

    Object pushInit(Call c) {
        User u = user(c);
        if (empty(c.str("registration_id"))) {
            throw new Fail(0, "缺少 registration_id");
        }
        st.pushIds.put(c.str("registration_id"), u.id);
        return new JsonObject();
    }

    Object pushCancel(Call c) {
        if (c.str("registration_id") != null) {
            st.pushIds.remove(c.str("registration_id"));
        }
        return new JsonObject();
    }
}
