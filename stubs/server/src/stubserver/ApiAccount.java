/*
 * Stand-in for the app's backend server, which can't be had here: sign-in and account endpoints
 * (login, enterprise config, password recovery with captcha and codes, profile, ability trend and
 * rank, workbench menus and shortcuts, third-party menu pages, push settings, server time, upload
 * and submit tokens).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class ApiAccount {
    private ApiAccount() {
    }

    private static final Random RND = new Random();
    /** captcha token -> text */
    private static final Map<String, String> captchas = new HashMap<>();
    private static String newestCaptcha;
    /** mobile or e-mail -> code "sent" to it */
    private static final Map<String, String> codes = new HashMap<>();
    /** password-change token -> mobile or e-mail */
    private static final Map<String, String> changeTokens = new HashMap<>();

    static void register(StubServer s) {
        s.pub("api/user/login", ApiAccount::login);
        s.pub("api/authentication/config", q -> {
            JsonObject c = q.db.find("orgConfigs", "orgKey", q.s("orgKey"));
            if (c == null) throw Req.fail("Unknown enterprise code");
            return J.pick(c, "id", "orgKey", "orgValue");
        });
        s.pub("api/user/languageSet", q -> {
            if (q.user != null) q.user.addProperty("language", q.s("language"));
            return null;
        });
        s.pub("api/qiniu/getTime", q -> J.obj("currentTime", String.valueOf(System.currentTimeMillis())));
        // The newest release, when it is newer than the version the app sends.
        s.on("api/version/checkUpdate", q -> {
            JsonObject latest = q.db.setting("appVersion").getAsJsonObject();
            return newer(J.s(latest, "version"), q.s("version")) ? latest : J.obj("version", q.s("version"));
        });
        s.raw("api/verifyCode/getKaptchaImage", true, ApiAccount::captcha);
        s.pub("api/verifyCode/getMsg", q -> sendCode(q, "mobile"));
        s.pub("api/verifyCode/getMailCode", q -> sendCode(q, "email"));
        s.pub("api/verifyCode/checkMsg", q -> checkCode(q, q.s("mobile")));
        s.pub("api/verifyCode/checkEmail", q -> checkCode(q, q.s("email")));
        s.pub("api/user/forgetPassword", ApiAccount::setPassword);
        s.on("api/user/resetPassword", ApiAccount::setPassword);
        s.on("api/user/updatePassword", ApiAccount::setPassword);
        s.on("api/qiniu/appCommonToken", q -> {
            long deadline = System.currentTimeMillis() / 1000 + 3600;
            String policy = J.obj("scope", "selravia", "deadline", deadline,
                    "returnBody", "{\"key\":\"$(key)\",\"hash\":\"$(etag)\"}").toString();
            // A Qiniu upload token joins the access key, the URL-safe Base64 HMAC-SHA1 signature
            // of the encoded put policy, and the encoded policy itself with colons. In this stub
            // the first two parts are a fixed word and a random UUID, not a key and a signature,
            // so only the policy part (scope, deadline and return body) carries meaning, and Qiniu
            // itself would reject the token.
            String token = "stub:" + UUID.randomUUID().toString().replace("-", "") + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            q.db.all("uploadTokens").add(J.obj("token", token, "deadline", deadline));
            return J.obj("token", token);
        });
        s.on("api/common/getSubmitToken", q -> {
            String t = UUID.randomUUID().toString();
            q.db.all("submitTokens").add(J.obj("token", t, "userId", q.uid()));
            return J.obj("submitToken", t);
        });
        s.on("api/center/userDetail", q -> {
            JsonObject u = target(q);
            JsonArray roles = new JsonArray();
            for (JsonObject d : depts(q, u)) roles.add(J.obj("dptName", J.s(d, "name"), "roleName", J.s(u, "roleName")));
            return J.merge(J.pick(u, "realName", "headImgUrl", "mobile", "email", "username", "userId=id"), J.obj("roleList", roles));
        });
        s.on("api/user/userDetail", q -> {
            JsonObject u = q.db.get("users", q.l("userId") != null ? q.l("userId") : q.l("id"));
            if (u == null) throw Req.fail("No such user");
            return userDetail(u);
        });
        s.on("api/center/userAbilityTrend", q -> J.obj("userAbilityDaily", abilityTrend(q, target(q))));
        s.on("api/center/userRoleRank", ApiAccount::roleRank);
        s.on("api/menu/menulist", ApiAccount::menulist);
        s.on("api/menu/setFast", q -> {
            List<Long> ids = new ArrayList<>();
            for (JsonObject m : J.objs(J.a(q.d(), "appFastMenuOut"))) ids.add(J.l(m, "menuId", 0));
            JsonObject f = q.db.find("fastMenus", "userId", q.uid());
            if (f == null) f = q.db.insert("fastMenus", J.obj("userId", q.uid()));
            f.add("menuIds", J.arr(ids));
            return null;
        });
        s.on("api/menu/thirdDetail", q -> {
            JsonObject t = q.db.find("thirdPages", "unionMenuId", q.l("unionMenuId"));
            if (t == null) throw Req.fail("This menu has no page configured");
            return J.pick(t, "name", "href", "params");
        });
        s.on("api/msg/getPushSettings", q -> {
            JsonObject mine = q.db.find("pushSettings", "userId", q.uid());
            JsonObject base = mine != null ? mine : q.db.setting("defaultPushSettings").getAsJsonObject();
            JsonObject out = J.copy(base);
            out.remove("userId");
            out.remove("id");
            return out;
        });
        s.on("api/msg/setPushSettings", q -> {
            JsonObject mine = q.db.find("pushSettings", "userId", q.uid());
            if (mine == null) mine = q.db.insert("pushSettings", J.obj("userId", q.uid()));
            J.merge(mine, q.d());
            return null;
        });
    }

    private static JsonObject login(Req q) throws Req.ApiError {
        if (J.b(q.d(), "isEnterpriseVerification") || J.b(q.d(), "enterpriseVerification"))
            throw Req.fail("Enterprise sign-in is not available on this server");
        String mobile = q.s("mobile");
        JsonObject u = q.db.find("users", "mobile", mobile);
        if (u == null) u = q.db.find("users", "username", mobile);
        if (u == null || !J.s(u, "password", "").equalsIgnoreCase(q.s("password")))
            throw Req.fail("Wrong phone number or password");
        if (J.i(u, "status", 0) != 0) throw Req.fail("This account is disabled");
        String token = q.srv.issueToken(J.l(u, "id", 0));
        u.addProperty("pushToken", q.s("pushToken"));
        u.addProperty("loginTime", LocalDateTime.now().format(Store.TIME));
        JsonObject out = J.copy(u);
        out.addProperty("userToken", token);
        for (String k : new String[]{"language", "areaId", "shopId", "dptId"}) out.remove(k);
        return out;
    }

    /** The user a profile request names, or the caller. */
    static JsonObject target(Req q) throws Req.ApiError {
        Long id = q.l("userId");
        JsonObject u = id == null || id <= 0 ? q.user : q.db.get("users", id);
        if (u == null) throw Req.fail("No such user");
        return u;
    }

    static List<JsonObject> depts(Req q, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (Long id : J.ids(u, "dptIds")) {
            JsonObject d = q.db.get("depts", id);
            if (d == null) d = q.db.get("shops", id);
            if (d != null) out.add(d);
        }
        return out;
    }

    static JsonObject userDetail(JsonObject u) {
        return J.merge(J.pick(u, "realName", "dptIds", "dptName", "roleId", "mobile", "roleName", "id", "email", "username"),
                J.obj("isHideMobile", false));
    }

    /** Last seven days: per task category, the user's received and finished tasks. */
    private static JsonArray abilityTrend(Req q, JsonObject u) {
        JsonArray days = new JsonArray();
        long uid = J.l(u, "id", 0);
        for (int back = 0; back < 7; back++) {
            String day = LocalDate.now().minusDays(back).format(Store.DAY);
            JsonArray rows = new JsonArray();
            double score = 0;
            for (JsonObject c : q.db.all("categories")) {
                int total = 0;
                int done = 0;
                for (JsonObject t : q.db.all("tasks")) {
                    if (J.l(t, "exeUserId", 0) != uid || J.l(t, "unionCategoryId", 0) != J.l(c, "id", 0)) continue;
                    if (!day.equals(ApiTasks.date(J.l(t, "submitEndTime", 0)))) continue;
                    total++;
                    if (ApiTasks.finished(t)) done++;
                }
                int weight = J.i(c, "weight", 0);
                Float rate = total == 0 ? null : (float) done / total;
                if (rate != null) score += rate * weight;
                rows.add(J.obj("workCategoryName", J.s(c, "title"), "totalNum", total, "finishNum", done, "weight", weight, "rate", rate));
            }
            days.add(J.obj("date", LocalDate.parse(day).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(), "abilityNumber", Math.round(score), "userDailyWorkList", rows));
        }
        return days;
    }

    /** Yesterday's place among users of the same role, by finished tasks. */
    private static JsonObject roleRank(Req q) throws Req.ApiError {
        JsonObject u = target(q);
        String yesterday = LocalDate.now().minusDays(1).format(Store.DAY);
        long mine = finishedOn(q, J.l(u, "id", 0), yesterday);
        int rank = 1;
        for (JsonObject o : q.db.where("users", x -> J.l(x, "roleId", -1) == J.l(u, "roleId", -2)))
            if (finishedOn(q, J.l(o, "id", 0), yesterday) > mine) rank++;
        return J.merge(J.pick(u, "roleId", "roleName"), J.obj("rank", rank));
    }

    private static long finishedOn(Req q, long uid, String day) {
        return q.db.where("tasks", t -> J.l(t, "exeUserId", 0) == uid && ApiTasks.finished(t)
                && J.l(t, "submitTime", 0) > 0 && day.equals(ApiTasks.date(J.l(t, "submitTime", 0)))).size();
    }

    private static JsonObject menulist(Req q) {
        JsonArray groups = new JsonArray();
        for (JsonObject g : q.db.all("menuGroups")) {
            JsonArray children = new JsonArray();
            for (JsonObject m : q.db.all("menus"))
                if (J.l(m, "parentMenuId", 0) == J.l(g, "id", 0) && visible(q, m)) children.add(menuItem(q, m));
            groups.add(J.obj("menuName", J.s(g, "menuName"), "menuId", J.l(g, "id", 0), "children", children));
        }
        JsonArray fast = new JsonArray();
        JsonObject f = q.db.find("fastMenus", "userId", q.uid());
        List<Long> ids = f != null ? J.ids(f, "menuIds") : J.ids(q.db.setting("defaultFastMenus").getAsJsonObject(), "menuIds");
        for (Long id : ids) {
            JsonObject m = q.db.find("menus", "menuId", id);
            if (m != null && visible(q, m)) fast.add(menuItem(q, m));
        }
        return J.obj("appUserTotalMenuOut", groups, "appFastMenuOut", fast);
    }

    /** A menu with role limits shows only to those roles. */
    private static boolean visible(Req q, JsonObject m) {
        List<Long> roles = J.ids(m, "roleIds");
        return roles.isEmpty() || roles.contains(J.l(q.user, "roleId", 0));
    }

    private static JsonObject menuItem(Req q, JsonObject m) {
        JsonObject o = J.pick(m, "id", "menuId", "menuName", "menuHref", "menuType", "unionMenuId", "unionModule",
                "menuIcon", "parentMenuId", "sortid", "treeLeaf", "treeLevel", "permission");
        o.addProperty("userId", q.uid());
        return o;
    }

    private static StubServer.Raw captcha(Req q) throws Exception {
        System.setProperty("java.awt.headless", "true");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) text.append(RND.nextInt(10));
        String token = UUID.randomUUID().toString().replace("-", "");
        captchas.put(token, text.toString());
        newestCaptcha = text.toString();
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(240, 244, 248));
        g.fillRect(0, 0, 120, 44);
        g.setColor(new Color(30, 60, 120));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.drawString(text.toString(), 22, 33);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        StubServer.Raw r = new StubServer.Raw(png.toByteArray(), "image/png");
        r.headers.put("codeToken", token);
        return r;
    }

    /** Whether dotted version a is above b ("1.10" > "1.9"). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int n = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (m != n) return m > n;
        }
        return false;
    }

    /** The text of the newest captcha picture: what a user reads off the screen. */
    static synchronized String newestCaptcha() {
        return newestCaptcha;
    }

    /** The last code "sent" to a phone number or e-mail address: what its owner receives. */
    static String codeSentTo(String to) {
        return codes.get(to);
    }

    /** Checks the captcha, then "sends" a code: there is no SMS or mail here, so it goes to the server log. */
    private static Object sendCode(Req q, String field) throws Req.ApiError {
        String expected = captchas.get(q.header("codeToken") == null ? "" : q.header("codeToken"));
        if (expected == null || !expected.equalsIgnoreCase(q.s("verifyCode")))
            throw Req.fail("Wrong picture code");
        captchas.remove(q.header("codeToken"));
        String to = q.s(field);
        if (q.db.find("users", field, to) == null) throw Req.fail("No account uses " + to);
        String code = String.format("%06d", RND.nextInt(1000000));
        codes.put(to, code);
        System.out.println("Verification code for " + to + ": " + code);
        return null;
    }

    private static JsonObject checkCode(Req q, String to) throws Req.ApiError {
        String code = to == null ? null : codes.get(to);
        if (code == null || !code.equals(q.s("msgCode"))) throw Req.fail("Wrong verification code");
        codes.remove(to);
        String t = UUID.randomUUID().toString().replace("-", "");
        changeTokens.put(t, to);
        return J.obj("updatePassWordToken", t);
    }

    private static Object setPassword(Req q) throws Req.ApiError {
        String who = changeTokens.get(q.s("updatePassWordToken") == null ? "" : q.s("updatePassWordToken"));
        if (who == null) throw Req.fail("The verification has expired, please start again");
        JsonObject u = q.db.find("users", "mobile", who);
        if (u == null) u = q.db.find("users", "email", who);
        if (u == null || (q.s("mobile") != null && !q.s("mobile").equals(J.s(u, "mobile")) && !q.s("mobile").equals(J.s(u, "email"))))
            throw Req.fail("The verification does not match this account");
        changeTokens.remove(q.s("updatePassWordToken"));
        u.addProperty("password", q.s("password"));
        u.addProperty("loginType", 0);
        return null;
    }
}
