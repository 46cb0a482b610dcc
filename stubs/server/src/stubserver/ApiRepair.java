/*
 * Stand-in for the app's backend server, which can't be had here: repair requests and their
 * workflow (create, book a time, re-dispatch, finish, shop-manager confirm, acceptance with a
 * rating, stop with a reason), month lists grouped by status, searches and filters, the device
 * tree with its problems, stop reasons and the repair shop's details, and the repairman picker's
 * people searches. Records live in "repairs" in the shape of TRepairWork. workStatus: 1 waiting
 * for a booked time, 2 time booked (the shop to confirm it), 3 repair overdue, 4 waiting for
 * acceptance, 5 accepted, 6 booking overdue, 7 stopped, 8 being repaired.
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
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ApiRepair {
    private ApiRepair() {
    }

    static final int PENDING_DATE = 1, DATE_CONFIRMED = 2, REPAIR_OVERDUE = 3, PENDING_AUDIT = 4, AUDITED = 5,
            DATE_OVERDUE = 6, STOPPED = 7, REPAIRING = 8;
    private static final String[] NAMES = {"", "Waiting for a repair time", "Repair time booked", "Repair overdue", "Waiting for acceptance",
            "Accepted", "Booking overdue", "Stopped", "Being repaired"};

    static void register(StubServer s) {
        s.on("api/repair/list", ApiRepair::monthList);
        s.on("api/repair/stopReason", q -> J.obj("reasonList", J.map(q.paged(q.db.all("stopReasons")), r -> J.pick(r, "reasonName", "reasonType"))));
        s.on("api/repair/shopDetail", q -> {
            JsonObject sh = ApiOrg.shop(q, q.l("shopID"));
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
            int st = status(r);
            if (st != PENDING_DATE && st != DATE_OVERDUE && st != REPAIRING && st != REPAIR_OVERDUE) throw Req.fail("The repair time can't be booked now");
            r.addProperty("expectTime", at);
            r.addProperty("expctDt", ApiForms.time(at));
            r.addProperty("expectDate", ApiForms.time(at));
            for (String k : new String[]{"repairEstimateMoney", "remark"}) if (q.has(k)) r.addProperty(k, q.s(k));
            // Booking moves the request on; while being repaired only the expected time changes.
            if (st == PENDING_DATE || st == DATE_OVERDUE) r.addProperty("workStatus", DATE_CONFIRMED);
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
            r.addProperty("dispatchMillis", System.currentTimeMillis());
            r.addProperty("userChangeRepairMan", false);
            message(q, r, J.l(u, "id", 0), "A repair was dispatched to you");
            return null;
        });
        s.on("api/repair/finish", q -> {
            JsonObject r = repair(q, repairId(q));
            if (J.l(r, "repairManId", 0) != q.uid()) throw Req.fail("Only the repairman can do this");
            if (stopping(q)) return stop(q, r);
            int st = status(r);
            if (st != REPAIRING && st != REPAIR_OVERDUE) throw Req.fail("This repair is not being repaired");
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
            if (stopping(q)) return stop(q, r);
            // The shop confirms the booked time; the repair is then under way.
            if (status(r) != DATE_CONFIRMED) throw Req.fail("This repair has no booked time to confirm");
            r.addProperty("workStatus", REPAIRING);
            r.addProperty("operateDt", ApiForms.time(System.currentTimeMillis()));
            message(q, r, J.l(r, "repairManId", 0), "The shop confirmed the repair time");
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
            r.addProperty("workStatus", result == 1 ? AUDITED : REPAIRING);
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
        s.on("api/contacts/search/bydept", ApiRepair::byDept);
        s.on("api/repair/searchMan", q -> {
            String key = q.has("keyword") ? q.s("keyword").toLowerCase() : "";
            return people(q.db.where("users", u -> (J.s(u, "realName", "") + " " + J.s(u, "mobile", "")).toLowerCase().contains(key)));
        });
        s.on("api/contacts/search/byshop", ApiRepair::byShop);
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

    /** The status as of now: a repair unbooked a day after it was sent, or under way past its booked time, is overdue. */
    static int status(JsonObject r) {
        int st = J.i(r, "workStatus", PENDING_DATE);
        long now = System.currentTimeMillis();
        if (st == PENDING_DATE && J.l(r, "dispatchMillis", J.l(r, "reportMillis", now)) < now - 86400000L) return DATE_OVERDUE;
        if (st == REPAIRING && J.l(r, "expectTime", Long.MAX_VALUE) < now) return REPAIR_OVERDUE;
        return st;
    }

    /** A finish or confirmation that carries a stop reason stops the repair. */
    private static boolean stopping(Req q) {
        return q.has("stopReason") || q.has("reasonType") || q.has("stopReasonContent");
    }

    private static JsonObject view(Req q, JsonObject r) {
        JsonObject o = J.copy(r);
        o.remove("reportMillis");
        o.remove("dispatchMillis");
        o.addProperty("workStatus", status(r));
        // An overdue booking may be sent to another repairman.
        o.addProperty("userChangeRepairMan", J.b(r, "userChangeRepairMan") || status(r) == DATE_OVERDUE);
        o.addProperty("name", J.s(r, "problemName", ""));
        o.addProperty("kvTitle", J.s(r, "deviceTitle", ""));
        if (!J.has(o, "expectDate") && J.has(o, "expctDt")) o.addProperty("expectDate", J.s(o, "expctDt"));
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

    /**
     * A month of repairs ("date" yyyyMM) for a shop or user, one tab ("repairStatus": 0 all,
     * 1 under way, 2 finished, 3 abnormal), grouped by status; and whether the user may report one.
     */
    private static JsonObject monthList(Req q) {
        String month = q.has("date") ? q.s("date") : java.time.YearMonth.now().format(Store.MONTH);
        if (month.matches("\\d{6}")) month = month.substring(0, 4) + "-" + month.substring(4);
        Long shop = q.l("shopId");
        Long user = q.l("userId");
        int want = J.i(q.d(), "repairStatus", 0);
        String key = q.s("serialNumber");
        Map<Integer, JsonArray> groups = new LinkedHashMap<>();
        List<JsonObject> list = shop != null && shop > 0 ? q.db.where("repairs", r -> J.l(r, "shopId", 0) == shop) : mine(q);
        list.sort(Comparator.comparing((JsonObject r) -> J.l(r, "reportMillis", 0L)).reversed());
        for (JsonObject r : list) {
            if (!J.s(r, "reportDate", "").startsWith(month.substring(0, Math.min(7, month.length())))) continue;
            // The user's own list is already theirs; another user's is what they reported or repair.
            if (user != null && user > 0 && user != q.uid() && J.l(r, "reporterId", 0) != user && J.l(r, "repairManId", 0) != user) continue;
            if (key != null && !key.isEmpty() && !(J.s(r, "serialNumber", "") + J.s(r, "shopName", "") + J.s(r, "problemName", "")).toLowerCase().contains(key.toLowerCase())) continue;
            int st = status(r);
            if (want > 0 && tab(st) != want) continue;
            groups.computeIfAbsent(st, k -> new JsonArray()).add(view(q, r));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, JsonArray> e : groups.entrySet())
            out.add(J.obj("statusType", e.getKey(), "statusName", NAMES[e.getKey()], "repairVoList", e.getValue()));
        return J.obj("repairMonthlyList", out, "date", q.s("date"), "canAddRepair", J.b(q.user, "canAddRepair"));
    }

    /** The list tab of a status: 2 finished, 3 abnormal (overdue or stopped), 1 under way. */
    private static int tab(int st) {
        if (st == AUDITED) return 2;
        if (st == REPAIR_OVERDUE || st == DATE_OVERDUE || st == STOPPED) return 3;
        return 1;
    }

    /**
     * FindRepairWork filters: executors, shops, status (the filter's keys: 1 time to fix, 2 to
     * repair, 3 overdue, 4 to accept, 5 accepted), report and repair days, brand.
     */
    private static List<JsonObject> find(Req q, List<JsonObject> base) {
        List<Long> men = J.ids(q.d(), "executorIds");
        List<Long> shops = J.ids(q.d(), "shopId");
        Integer st = q.i("shopStatus");
        String reported = q.s("reportDate");
        String repaired = q.s("repairDate");
        Long brand = q.l("brandId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : base) {
            if (!men.isEmpty() && !men.contains(J.l(r, "repairManId"))) continue;
            if (!shops.isEmpty() && !shops.contains(J.l(r, "shopId"))) continue;
            if (st != null && st > 0 && filterKey(status(r)) != st) continue;
            if (reported != null && !reported.isEmpty() && !J.s(r, "reportDate", "").startsWith(reported)) continue;
            if (repaired != null && !repaired.isEmpty() && !J.s(r, "finishDt", "").startsWith(repaired)) continue;
            JsonObject sh = q.db.get("shops", J.l(r, "shopId"));
            if (brand != null && brand > 0 && (sh == null || J.l(sh, "brandId", 0) != brand)) continue;
            out.add(r);
        }
        out.sort(Comparator.comparing((JsonObject r) -> J.l(r, "reportMillis", 0L)).reversed());
        return out;
    }

    private static int filterKey(int st) {
        if (st == PENDING_DATE) return 1;
        if (st == DATE_CONFIRMED || st == REPAIRING) return 2;
        if (st == REPAIR_OVERDUE || st == DATE_OVERDUE) return 3;
        return st == PENDING_AUDIT || st == AUDITED ? st : 0;
    }

    /** People of the user's departments: their own, the ones above, and for shop staff the shop's chain. */
    private static Object byDept(Req q) {
        Set<Long> depts = new HashSet<>();
        for (Long d : J.ids(q.user, "dptIds")) {
            JsonObject sh = q.db.get("shops", d);
            if (sh != null) depts.add(d);
            for (Long up = sh != null ? J.l(sh, "dptId") : d; up != null; ) {
                depts.add(up);
                JsonObject dept = q.db.get("depts", up);
                up = dept == null ? null : J.l(dept, "parentId");
            }
        }
        return people(q.db.where("users", u -> J.ids(u, "dptIds").stream().anyMatch(depts::contains)));
    }

    /** Without an area, the areas with shops (of the shop type); with one, its shops' managers. */
    private static Object byShop(Req q) {
        int type = J.i(q.d(), "shopType", 0);
        Long area = q.l("areaId");
        Long brand = q.l("brandId");
        List<JsonObject> shops = q.db.where("shops", sh -> (type <= 0 || J.i(sh, "shopType", 0) == type)
                && (brand == null || brand <= 0 || J.l(sh, "brandId", 0) == brand));
        if (area == null) {
            JsonArray areas = new JsonArray();
            for (JsonObject a : q.db.all("areas"))
                if (shops.stream().anyMatch(sh -> inArea(q, sh, J.l(a, "id"))))
                    areas.add(J.obj("areaId", J.l(a, "id"), "areaName", J.s(a, "areaName")));
            return J.obj("areaList", areas);
        }
        JsonArray out = new JsonArray();
        for (JsonObject sh : shops) {
            JsonObject lead = q.db.get("users", J.l(sh, "leaderId"));
            if (lead == null || !inArea(q, sh, area)) continue;
            out.add(J.obj("shopId", J.l(sh, "id"), "shopName", J.s(sh, "name"), "managerId", J.l(lead, "id"),
                    "managerName", J.s(lead, "realName"), "managerImgUrl", J.s(lead, "headImgUrl", "")));
        }
        return J.obj("shopList", out);
    }

    private static boolean inArea(Req q, JsonObject sh, Long area) {
        for (Long a = J.l(sh, "areaId"); a != null; ) {
            if (a.equals(area)) return true;
            JsonObject up = q.db.get("areas", a);
            a = up == null ? null : J.l(up, "parentId");
        }
        return false;
    }

    private static JsonObject people(List<JsonObject> users) {
        users.sort(Comparator.comparing((JsonObject u) -> J.s(u, "realName", "")));
        return J.obj("users", J.map(users, u -> J.obj("id", J.l(u, "id"), "name", J.s(u, "realName"), "imgUrl", J.s(u, "headImgUrl", ""))));
    }

    static String day(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).toLocalDate().format(Store.DAY);
    }
}
