/*
 * Stand-in for the app's backend server, which can't be had here: repair requests and their
 * workflow (create, book a time, re-dispatch, finish, shop-manager confirm, acceptance with a
 * rating, stop with a reason), month lists grouped by status, searches and filters, the device
 * tree with its problems, stop reasons and the repair shop's details. Records live in "repairs"
 * in the shape of TRepairWork. workStatus: 1 waiting for a booked time, 2 time booked, 3 being
 * repaired, 4 waiting for acceptance, 5 accepted, 6 booking overdue, 7 stopped, 8 repair overdue.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ApiRepair {
    private ApiRepair() {
    }

    static final int PENDING_DATE = 1, DATE_CONFIRMED = 2, REPAIRING = 3, PENDING_AUDIT = 4, AUDITED = 5,
            DATE_OVERDUE = 6, STOPPED = 7, REPAIR_OVERDUE = 8;
    private static final String[] NAMES = {"", "Waiting for a repair time", "Repair time booked", "Being repaired", "Waiting for acceptance",
            "Accepted", "Booking overdue", "Stopped", "Repair overdue"};

    static void register(StubServer s) {
        s.on("api/repair/list", ApiRepair::monthList);
        s.on("api/repair/stopReason", q -> J.obj("reasonList", J.map(q.paged(q.db.all("stopReasons")), r -> J.pick(r, "reasonName", "reasonType"))));
        s.on("api/repair/shopDetail", q -> {
            JsonObject sh = ApiOrg.shop(q, q.l("shopId") != null ? q.l("shopId") : q.l("id"));
            return J.obj("shopID", J.l(sh, "id"), "shopName", J.s(sh, "name"), "shopCode", J.s(sh, "shopNo"),
                    "address", J.s(sh, "address", ""), "shopType", J.i(sh, "shopType", 1));
        });
        s.on("api/repair/device", q -> {
            long parent = J.l(q.d(), "id", 0);
            return J.map(q.db.where("devices", d -> J.l(d, "parentId", 0) == parent), d -> J.pick(d, "id", "name", "parentId", "level"));
        });
        s.on("api/repair/problems", q -> {
            long dev = J.l(q.d(), "id", 0);
            return J.map(q.db.where("deviceProblems", p -> J.ids(p, "deviceIds").isEmpty() || J.ids(p, "deviceIds").contains(dev)),
                    p -> J.pick(p, "id", "name"));
        });
        s.on("api/repair/create", ApiRepair::create);
        s.on("api/repair/detail", q -> view(q, repair(q, J.l(q.d(), "id"))));
        s.on("api/repair/expect", q -> {
            JsonObject r = repair(q, J.l(q.d(), "id"));
            if (J.l(r, "repairManId", 0) != q.uid()) throw Req.fail("Only the repairman can book the time");
            long at = J.l(q.d(), "expectTime", J.l(q.d(), "timeM", J.l(q.d(), "expectTimeM", 0)));
            if (at <= 0) throw Req.fail("Please choose the expected repair time");
            r.addProperty("expectTime", at);
            r.addProperty("expctDt", ApiForms.time(at));
            for (String k : new String[]{"repairEstimateMoney", "remark"}) if (q.has(k)) r.addProperty(k, q.s(k));
            r.addProperty("workStatus", DATE_CONFIRMED);
            r.addProperty("userChangeRepairMan", false);
            message(q, r, J.l(r, "reporterId", 0), "The repair time was booked for " + ApiForms.time(at));
            return null;
        });
        s.on("api/repair/modify", q -> {
            JsonObject r = repair(q, J.l(q.d(), "id"));
            Long man = J.l(q.d(), "repairManId");
            if (man == null) man = J.l(q.d(), "userId");
            if (man == null) for (JsonObject e : J.objs(J.a(q.d(), "executors"))) man = J.l(e, "contactsID");
            JsonObject u = q.db.get("users", man);
            if (u == null) throw Req.fail("Please choose a repairman");
            r.addProperty("repairManId", J.l(u, "id"));
            r.addProperty("repairManName", J.s(u, "realName"));
            r.addProperty("repairManPhoneNumber", J.s(u, "mobile"));
            r.addProperty("repairManAvatar", J.s(u, "headImgUrl", ""));
            r.addProperty("workStatus", PENDING_DATE);
            r.addProperty("userChangeRepairMan", true);
            message(q, r, J.l(u, "id", 0), "A repair was dispatched to you");
            return null;
        });
        s.on("api/repair/finish", q -> {
            JsonObject r = repair(q, repairId(q));
            boolean stop = J.has(q.d(), "stopReason") || J.has(q.d(), "reasonType") || J.has(q.d(), "stopReasonContent");
            if (J.l(r, "repairManId", 0) != q.uid()) throw Req.fail("Only the repairman can do this");
            if (stop) return stop(q, r);
            int st = status(r);
            if (st != DATE_CONFIRMED && st != REPAIRING && st != REPAIR_OVERDUE) throw Req.fail("This repair is not being repaired");
            long done = J.l(q.d(), "finishTime", 0) > 0 ? J.l(q.d(), "finishTime", 0) : System.currentTimeMillis();
            r.addProperty("finishDt", ApiForms.time(done));
            r.addProperty("operateDt", ApiForms.time(System.currentTimeMillis()));
            r.addProperty("repairNotes", first(q.d(), "repairNotes", "remark", "notes", "description"));
            r.add("repairImages", images(q.d(), "repairImages", "images", "imgs"));
            if (J.has(q.d(), "repairActualMoney")) r.addProperty("repairActualMoney", q.s("repairActualMoney"));
            r.addProperty("workStatus", PENDING_AUDIT);
            message(q, r, J.l(r, "reporterId", 0), "The repair is done, please accept it");
            return null;
        });
        s.on("api/repair/shopManagerConfirm", q -> {
            JsonObject r = repair(q, repairId(q));
            if (J.l(r, "reporterId", 0) != q.uid() && !J.b(q.user, "canAddRepair")) throw Req.fail("Only the shop can confirm");
            if (J.has(q.d(), "stopReason") || J.has(q.d(), "reasonType") || J.has(q.d(), "stopReasonContent")) return stop(q, r);
            int st = status(r);
            if (st != DATE_CONFIRMED && st != REPAIRING && st != REPAIR_OVERDUE) throw Req.fail("This repair is not being repaired");
            r.addProperty("workStatus", PENDING_AUDIT);
            r.addProperty("finishDt", ApiForms.time(System.currentTimeMillis()));
            return null;
        });
        s.on("api/repair/audit", q -> {
            JsonObject r = repair(q, J.l(q.d(), "id"));
            if (J.l(r, "reporterId", 0) != q.uid()) throw Req.fail("Only the reporter can accept the repair");
            if (status(r) != PENDING_AUDIT) throw Req.fail("This repair is not waiting for acceptance");
            int result = J.i(q.d(), "checkResult", 0);
            if (result == 0) throw Req.fail("Please choose the acceptance result");
            r.addProperty("reviewResult", result);
            r.addProperty("score", J.i(q.d(), "score", J.i(q.d(), "rating", 0)));
            r.addProperty("reviewNotes", first(q.d(), "reviewNotes", "description", "remark"));
            r.add("reviewImages", images(q.d(), "reviewImages", "images", "imgs"));
            r.addProperty("reviewDate", ApiForms.time(System.currentTimeMillis()));
            r.addProperty("reviewDt", ApiForms.time(System.currentTimeMillis()));
            r.addProperty("workStatus", result == 1 ? AUDITED : DATE_CONFIRMED);
            message(q, r, J.l(r, "repairManId", 0), result == 1 ? "Your repair was accepted" : "Your repair was not accepted, please repair again");
            return null;
        });
        s.on("api/repair/find", q -> J.map(q.paged(find(q, q.db.all("repairs"))), r -> view(q, r)));
        s.on("api/index/findRepair", q -> J.map(q.paged(find(q, mine(q))), r -> view(q, r)));
        s.on("api/index/pendingRepair", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : mine(q)) if (status(r) != AUDITED && status(r) != STOPPED) out.add(r);
            return J.map(out, r -> view(q, r));
        });
    }

    static JsonObject repair(Req q, Long id) throws Req.ApiError {
        JsonObject r = q.db.get("repairs", id);
        if (r == null) throw Req.fail("No such repair");
        return r;
    }

    private static Long repairId(Req q) {
        Long id = J.l(q.d(), "repairWorkId");
        return id != null && id > 0 ? id : J.l(q.d(), "id");
    }

    /** The status as of now: an unbooked repair older than a day, or a repair past its booked time, is overdue. */
    static int status(JsonObject r) {
        int st = J.i(r, "workStatus", PENDING_DATE);
        long now = System.currentTimeMillis();
        if (st == PENDING_DATE && J.l(r, "reportMillis", now) < now - 86400000L) return DATE_OVERDUE;
        if (st == DATE_CONFIRMED && J.l(r, "expectTime", Long.MAX_VALUE) < now) return REPAIR_OVERDUE;
        return st;
    }

    private static JsonObject view(Req q, JsonObject r) {
        JsonObject o = J.copy(r);
        o.remove("reportMillis");
        o.addProperty("workStatus", status(r));
        o.addProperty("name", J.s(r, "problemName", ""));
        o.addProperty("kvTitle", J.s(r, "deviceTitle", ""));
        return o;
    }

    /** Repairs a user reported, repairs, or whose shop they work in or look after. */
    private static List<JsonObject> mine(Req q) {
        List<Long> shops = new ArrayList<>();
        for (JsonObject sh : ApiOrg.myShops(q)) shops.add(J.l(sh, "id"));
        return q.db.where("repairs", r -> J.l(r, "reporterId", 0) == q.uid() || J.l(r, "repairManId", 0) == q.uid() || shops.contains(J.l(r, "shopId")));
    }

    private static String first(JsonObject d, String... keys) {
        for (String k : keys) if (J.has(d, k) && !J.s(d, k).isEmpty()) return J.s(d, k);
        return "";
    }

    private static JsonArray images(JsonObject d, String... keys) {
        JsonArray out = new JsonArray();
        for (String k : keys) {
            if (!J.has(d, k) || !d.get(k).isJsonArray()) continue;
            for (JsonElement e : d.getAsJsonArray(k))
                out.add(e.isJsonObject() ? J.obj("imgUrl", J.s(e.getAsJsonObject(), "imgUrl", J.s(e.getAsJsonObject(), "url", ""))) : J.obj("imgUrl", e.getAsString()));
            break;
        }
        return out;
    }

    private static Object stop(Req q, JsonObject r) {
        String reason = first(q.d(), "stopReasonContent", "stopReason", "reasonName");
        if (reason.isEmpty() && J.has(q.d(), "reasonType")) {
            JsonObject sr = q.db.find("stopReasons", "reasonType", J.i(q.d(), "reasonType", 0));
            if (sr != null) reason = J.s(sr, "reasonName");
        }
        r.addProperty("stopReasonContent", reason);
        r.addProperty("stopDescription", first(q.d(), "stopDescription", "description", "remark"));
        r.addProperty("workStatus", STOPPED);
        message(q, r, J.l(r, "reporterId", 0) == q.uid() ? J.l(r, "repairManId", 0) : J.l(r, "reporterId", 0), "The repair was stopped: " + reason);
        return null;
    }

    /** A new request: the shop, device, problem, urgency, pictures and repairman it was sent with. */
    private static Object create(Req q) throws Req.ApiError {
        JsonObject d = q.d();
        JsonObject sh = ApiOrg.shop(q, J.l(d, "shopId"));
        if (!J.has(d, "problemName") && !J.has(d, "problemId")) throw Req.fail("Please choose the problem");
        JsonObject man = q.db.get("users", J.l(d, "repairManId"));
        if (man == null) man = q.db.get("users", J.l(sh, "repairManId"));
        if (man == null) throw Req.fail("Please choose a repairman");
        JsonObject r = J.copy(d);
        for (String k : new String[]{"pageNumber", "pageSize", "id"}) r.remove(k);
        long now = System.currentTimeMillis();
        r.addProperty("shopName", J.s(sh, "name"));
        r.addProperty("shopCode", J.s(sh, "shopNo"));
        r.addProperty("shopAddress", J.s(sh, "address", ""));
        r.addProperty("shopType", J.i(sh, "shopType", 1));
        r.addProperty("repairManId", J.l(man, "id"));
        r.addProperty("repairManName", J.s(man, "realName"));
        r.addProperty("repairManPhoneNumber", J.s(man, "mobile"));
        r.addProperty("repairManAvatar", J.s(man, "headImgUrl", ""));
        r.addProperty("reporterId", q.uid());
        r.addProperty("reporterName", J.s(q.user, "realName"));
        r.addProperty("reportDate", ApiForms.time(now));
        r.addProperty("reportMillis", now);
        r.addProperty("workStatus", PENDING_DATE);
        r.addProperty("userChangeRepairMan", false);
        if (!J.has(r, "troubleImages")) r.add("troubleImages", new JsonArray());
        q.db.insert("repairs", r);
        r.addProperty("serialNumber", "W" + java.time.LocalDate.now().format(Store.DAY).replace("-", "") + String.format("%03d", J.l(r, "id", 0)));
        message(q, r, J.l(man, "id", 0), "A new repair request from " + J.s(sh, "name"));
        return null;
    }

    private static void message(Req q, JsonObject r, long to, String text) {
        if (to <= 0 || to == q.uid()) return;
        q.db.insert("messages", J.obj("userId", to, "functionType", 5, "moduleDetailType", 9, "unionType", 7, "unionId", J.l(r, "id"),
                "msgTitle", J.s(r, "problemName", "Repair"), "msgContent", text, "shopId", J.l(r, "shopId"),
                "sendTime", LocalDateTime.now().format(Store.TIME), "isRead", false));
    }

    /** A month of repairs ("date" yyyy-MM) for a shop or user, one status (0 all), grouped by status. */
    private static JsonObject monthList(Req q) {
        String month = q.has("date") ? q.s("date") : java.time.YearMonth.now().format(Store.MONTH);
        Long shop = q.l("shopId");
        Long user = q.l("userId");
        int want = J.i(q.d(), "repairStatus", 0);
        String key = q.s("serialNumber");
        Map<Integer, JsonArray> groups = new LinkedHashMap<>();
        List<JsonObject> list = shop != null && shop > 0 ? q.db.where("repairs", r -> J.l(r, "shopId", 0) == shop) : mine(q);
        list.sort(Comparator.comparing((JsonObject r) -> J.l(r, "reportMillis", 0L)).reversed());
        for (JsonObject r : list) {
            if (!J.s(r, "reportDate", "").startsWith(month.substring(0, Math.min(7, month.length())))) continue;
            if (user != null && user > 0 && J.l(r, "reporterId", 0) != user && J.l(r, "repairManId", 0) != user) continue;
            if (key != null && !key.isEmpty() && !(J.s(r, "serialNumber", "") + J.s(r, "shopName", "") + J.s(r, "problemName", "")).toLowerCase().contains(key.toLowerCase())) continue;
            int st = status(r);
            if (want > 0 && st != want) continue;
            groups.computeIfAbsent(st, k -> new JsonArray()).add(view(q, r));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, JsonArray> e : groups.entrySet())
            out.add(J.obj("status", e.getKey(), "statusName", NAMES[e.getKey()], "repairVoList", e.getValue()));
        return J.obj("repairMonthlyList", out, "date", month);
    }

    /** FindRepairWork filters: executors, shop, shop status, report and repair dates, brand. */
    private static List<JsonObject> find(Req q, List<JsonObject> base) {
        List<Long> men = J.ids(q.d(), "executorIds");
        Long shop = q.l("shopId");
        Integer st = q.i("shopStatus");
        String reported = q.s("reportDate");
        String repaired = q.s("repairDate");
        Long brand = q.l("brandId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : base) {
            if (!men.isEmpty() && !men.contains(J.l(r, "repairManId"))) continue;
            if (shop != null && shop > 0 && J.l(r, "shopId", 0) != shop) continue;
            if (st != null && st > 0 && status(r) != st) continue;
            if (reported != null && !reported.isEmpty() && !J.s(r, "reportDate", "").startsWith(reported)) continue;
            if (repaired != null && !repaired.isEmpty() && !J.s(r, "finishDt", "").startsWith(repaired)) continue;
            JsonObject sh = q.db.get("shops", J.l(r, "shopId"));
            if (brand != null && brand > 0 && (sh == null || J.l(sh, "brandId", 0) != brand)) continue;
            out.add(r);
        }
        out.sort(Comparator.comparing((JsonObject r) -> J.l(r, "reportMillis", 0L)).reversed());
        return out;
    }

    static String day(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).toLocalDate().format(Store.DAY);
    }
}
