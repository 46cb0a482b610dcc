/*
 * Stand-in for the app's backend server, which can't be had here: statistics computed from the
 * tasks: by department, sub-department, person, shop and area (received, finished, on time,
 * audited, passed, with the warning status of the user's rate thresholds), the thresholds
 * themselves, and the regional daily report (seven-day completion trends and rankings of areas,
 * shops and shop staff). A day's score is the share of tasks due that day that were submitted.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class ApiStats {
    private ApiStats() {
    }

    static void register(StubServer s) {
        s.on("api/dptInstanceCal/dptLevelTaskCalList", q -> {
            Long dpt = q.l("dptId");
            JsonObject parent = dpt == null || dpt <= 0 ? null : q.db.get("depts", dpt);
            // the table opens with the total of the department asked for, then its sub-departments,
            // or, in a department without any, its people
            List<JsonObject> rows = new ArrayList<>();
            rows.add(J.merge(cal(q, scoped(q, t -> parent == null || inDept(q, t, dpt))), J.obj("dptId", parent == null ? 0 : dpt,
                    "dptName", parent == null ? "Total" : J.s(parent, "name"), "hasSon", true, "type", 1)));
            for (JsonObject d : q.db.all("depts")) {
                boolean child = parent == null ? !J.has(d, "parentId") : J.l(d, "parentId", 0) == dpt;
                if (!child) continue;
                long id = J.l(d, "id", 0);
                boolean hasSon = !q.db.where("depts", x -> J.l(x, "parentId", 0) == id).isEmpty();
                rows.add(J.merge(cal(q, scoped(q, t -> inDept(q, t, id))), J.obj("dptId", id, "dptName", J.s(d, "name"),
                        "hasSon", hasSon, "type", 1)));
            }
            if (parent != null && rows.size() == 1) rows.addAll(people(q, dpt));
            return J.obj("dptCalList", J.arr(rows));
        });
        s.on("api/dptInstanceCal/dptUserTaskCalList", q -> J.obj("dptCalList", J.arr(people(q, q.l("dptId")))));
        s.on("api/dptInstanceCal/shopTaskCalList", q -> {
            List<Long> picked = J.ids(q.d(), "dptList");
            if (picked.isEmpty() && q.has("dptId")) picked.add(q.l("dptId"));
            // the total of the shops first, then each shop
            List<JsonObject> rows = new ArrayList<>();
            rows.add(J.merge(cal(q, scoped(q, t -> picked.isEmpty() || picked.stream().anyMatch(id -> inShop(q, t, id))), 2),
                    J.obj("dptId", 0, "dptName", "Total", "hasSon", false, "type", 2)));
            for (JsonObject sh : q.db.all("shops")) {
                long id = J.l(sh, "id", 0);
                if (!picked.isEmpty() && !picked.contains(id)) continue;
                rows.add(J.merge(cal(q, scoped(q, t -> inShop(q, t, id)), 2),
                        J.obj("dptId", id, "dptName", J.s(sh, "name"), "hasSon", false, "type", 2)));
            }
            return J.obj("dptCalList", J.arr(rows));
        });
        s.on("api/areaInstanceCal/areaCal", q -> {
            Long area = q.l("formValueId");
            JsonObject parent = q.db.get("areas", area);
            // the total of the area asked for (or of all) first, then its sub-areas
            List<JsonObject> rows = new ArrayList<>();
            rows.add(J.merge(cal(q, scoped(q, t -> parent == null || inArea(q, t, area))), J.obj("formValueId", parent == null ? 0 : area,
                    "formValueName", parent == null ? "Total" : J.s(parent, "areaName"), "statisticConfigId", J.l(q.d(), "unionMenuId", 0),
                    "treeLeaf", false, "hasSon", true, "type", 1)));
            for (JsonObject a : q.db.all("areas")) {
                boolean child = parent == null ? !J.has(a, "parentId") : J.l(a, "parentId", 0) == J.l(parent, "id", -1);
                if (!child) continue;
                long id = J.l(a, "id", 0);
                boolean hasSon = !q.db.where("areas", x -> J.l(x, "parentId", 0) == id).isEmpty();
                rows.add(J.merge(cal(q, scoped(q, t -> inArea(q, t, id))), J.obj("formValueId", id, "formValueName", J.s(a, "areaName"),
                        "statisticConfigId", J.l(q.d(), "unionMenuId", 0), "treeLeaf", !hasSon, "hasSon", hasSon, "type", 1)));
            }
            return J.obj("titleName", parent == null ? "All areas" : J.s(parent, "areaName"), "calList", J.arr(rows));
        });
        s.on("api/dptInstanceCal/userWarninSetting", q -> {
            int type = J.i(q.d(), "type", 1);
            JsonObject mine = null;
            for (JsonObject w : q.db.all("warningSettings"))
                if (J.l(w, "userId", 0) == q.uid() && J.i(w, "type", 0) == type) mine = w;
            JsonObject out = mine == null ? J.obj("auditPer", "80", "finishPer", "80", "passPer", "80", "timelyPer", "80") : J.copy(mine);
            out.addProperty("type", type);
            out.remove("userId");
            out.remove("id");
            return out;
        });
        s.on("api/dptInstanceCal/insertSetting", q -> {
            int type = J.i(q.d(), "type", 1);
            JsonObject mine = null;
            for (JsonObject w : q.db.all("warningSettings"))
                if (J.l(w, "userId", 0) == q.uid() && J.i(w, "type", 0) == type) mine = w;
            if (mine == null) mine = q.db.insert("warningSettings", J.obj("userId", q.uid(), "type", type));
            for (String k : new String[]{"auditPer", "finishPer", "passPer", "timelyPer"}) if (q.has(k)) mine.addProperty(k, q.s(k));
            return null;
        });
        // regional daily report
        s.on("api/areaDaily/dptList", q -> J.obj("dptOuts", J.map(ApiOrg.managedDepts(q), d -> J.obj("dptId", J.l(d, "id"), "dptName", J.s(d, "name")))));
        s.on("api/areaDaily/averageHead", q -> {
            JsonObject area = q.db.get("areas", J.l(q.user, "areaId"));
            List<JsonObject> all = q.db.all("shops");
            List<JsonObject> mine = area == null ? all : q.db.where("shops", sh -> J.l(sh, "areaId", 0) == J.l(area, "id", -1));
            String day = day(q);
            return J.obj("countryShop", all.size(), "areaShop", mine.size(), "areaName", area == null ? "All areas" : J.s(area, "areaName"),
                    "countryAverage", score(q, users(q, all), day), "areaAverager", score(q, users(q, mine), day));
        });
        s.on("api/areaDaily/sevenDayTrend", q -> trends(q, areaGroups(q)));
        s.on("api/areaDaily/areaRank", q -> ranks(q, areaGroups(q)));
        s.on("api/areaDaily/shopRank", q -> {
            String day = day(q);
            Long area = q.l("areaId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sh : q.db.all("shops")) {
                if (area != null && !inArea(q, sh, area)) continue;
                JsonObject lead = q.db.get("users", J.l(sh, "leaderId"));
                rows.add(J.obj("shopId", J.l(sh, "id"), "areaId", J.l(sh, "areaId"), "shopName", J.s(sh, "name"),
                        "shopLeaderName", lead == null ? "" : J.s(lead, "realName"), "average", score(q, users(q, single(sh)), day)));
            }
            rows.sort(Comparator.comparing((JsonObject o) -> -J.d(o, "average", 0)));
            for (int i = 0; i < rows.size(); i++) {
                JsonObject o = rows.get(i);
                o.addProperty("totalRank", i + 1);
                int inArea = 1;
                for (int k = 0; k < i; k++) if (J.l(rows.get(k), "areaId", -1) == J.l(o, "areaId", -2)) inArea++;
                o.addProperty("areaRank", inArea);
            }
            return J.obj("shopRankList", J.arr(rows));
        });
        s.on("api/areaDaily/areaDetailHead", q -> {
            JsonObject a = q.db.get("areas", q.l("areaId"));
            if (a == null) throw Req.fail("No such area");
            List<JsonObject> shops = shopsOf(q, J.l(a, "id", 0));
            String day = day(q);
            JsonObject best = null;
            for (JsonObject sh : shops) if (best == null || score(q, users(q, single(sh)), day) > score(q, users(q, single(best)), day)) best = sh;
            return J.obj("areaId", J.l(a, "id"), "areaName", J.s(a, "areaName"), "areaShop", shops.size(), "areaAverage", score(q, users(q, shops), day),
                    "bestShopName", best == null ? "" : J.s(best, "name"), "bestAverage", best == null ? 0 : score(q, users(q, single(best)), day));
        });
        s.on("api/areaDaily/areaDetailSevenDayTrend", q -> trends(q, shopGroups(q, shopsOf(q, J.l(q.d(), "areaId", 0)))));
        s.on("api/areaDaily/areaDetailShopRank", q -> ranks(q, shopGroups(q, shopsOf(q, J.l(q.d(), "areaId", 0)))));
        s.on("api/areaDaily/areaDetailInstanceComplete", q -> {
            List<JsonObject> shops = q.has("shopId") ? single(ApiOrg.shop(q, q.l("shopId"))) : shopsOf(q, J.l(q.d(), "areaId", 0));
            List<Long> people = users(q, shops);
            String day = day(q);
            JsonArray rows = new JsonArray();
            for (JsonObject c : q.db.all("categories")) {
                int got = 0, done = 0;
                for (JsonObject t : q.db.all("tasks")) {
                    if (J.l(t, "unionCategoryId", 0) != J.l(c, "id", -1) || !people.contains(J.l(t, "exeUserId"))) continue;
                    if (!day.equals(ApiTasks.date(J.l(t, "submitEndTime", 0)))) continue;
                    got++;
                    if (ApiTasks.finished(t)) done++;
                }
                rows.add(J.obj("configName", J.s(c, "title"), "receive", got, "complete", done, "completeRate", J.pct(done, got)));
            }
            return J.obj("instanceCompletes", rows);
        });
        s.on("api/areaDaily/shopHead", q -> {
            JsonObject sh = unit(q, q.l("shopId"));
            String day = day(q);
            JsonObject lead = q.db.get("users", J.l(sh, J.has(sh, "leaderId") ? "leaderId" : "managerId"));
            JsonObject best = null;
            float bestScore = -1;
            for (Long u : members(q, sh)) {
                float sc = score(q, single(u), day);
                if (sc > bestScore) {
                    bestScore = sc;
                    best = q.db.get("users", u);
                }
            }
            return J.obj("dptId", J.l(sh, "id"), "dptName", J.s(sh, "name"), "shopLeaderId", lead == null ? 0 : J.l(lead, "id"),
                    "shopLeaderName", lead == null ? "" : J.s(lead, "realName"), "leaderAverage", lead == null ? 0 : score(q, single(J.l(lead, "id")), day),
                    "bestUserId", best == null ? 0 : J.l(best, "id"), "bestUserName", best == null ? "" : J.s(best, "realName"), "bestAverage", Math.max(0, bestScore));
        });
        s.on("api/areaDaily/shopUserSevenTrend", q -> trends(q, userGroups(q)));
        s.on("api/areaDaily/shopUserRank", q -> ranks(q, userGroups(q)));
        s.on("api/areaDaily/shopUserInstanceList", q -> {
            List<Long> people = q.has("userId") ? single(q.l("userId")) : members(q, unit(q, q.l("shopId")));
            String day = day(q);
            JsonArray rows = new JsonArray();
            for (JsonObject t : q.db.all("tasks")) {
                if (!people.contains(J.l(t, "exeUserId")) || !day.equals(ApiTasks.date(J.l(t, "submitEndTime", 0)))) continue;
                // isComplete: true on time, false not submitted, null submitted late; isQualified null until audited
                boolean late = J.l(t, "submitTime", 0) > J.l(t, "submitEndTime", 0);
                rows.add(J.obj("exeId", J.l(t, "id"), "workName", J.s(t, "title", ""), "workType", J.i(t, "workType", 1),
                        "isComplete", ApiTasks.finished(t) ? (late ? null : Boolean.TRUE) : Boolean.FALSE, "isQualified", J.i(t, "workStatus", 1) == 4 ? J.i(t, "workResult", 0) == 1 : null));
            }
            return J.obj("userInstanceDetailList", rows);
        });
    }

    // ---- task statistics

    /** Tasks due in the request's period (beginTime/endTime or beginDate/endDate, else this month). */
    static List<JsonObject> scoped(Req q, Predicate<JsonObject> p) {
        String begin = q.has("beginTime") ? q.s("beginTime") : q.has("beginDate") ? q.s("beginDate") : LocalDate.now().withDayOfMonth(1).format(Store.DAY);
        String end = q.has("endTime") ? q.s("endTime") : q.has("endDate") ? q.s("endDate") : LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth()).format(Store.DAY);
        Integer status = q.i("status");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : q.db.all("tasks")) {
            String due = ApiTasks.date(J.l(t, "submitEndTime", 0));
            if (due.compareTo(begin.substring(0, Math.min(10, begin.length()))) < 0 || due.compareTo(end.substring(0, Math.min(10, end.length()))) > 0) continue;
            if (status != null && status > 0 && !column(t, status)) continue;
            if (p.test(t)) out.add(t);
        }
        return out;
    }

    /** A department's people with tasks in the period, as rows of type 2 (a person's id as dptId), which the screens take for people. */
    private static List<JsonObject> people(Req q, Long dpt) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : q.db.all("users")) {
            long uid = J.l(u, "id", 0);
            if (dpt != null && dpt > 0 && !J.ids(u, "dptIds").contains(dpt) && !ApiOrg.inDept(q, J.l(u, "shopId"), dpt)) continue;
            List<JsonObject> mine = scoped(q, t -> ApiTasks.executor(t, uid));
            if (mine.isEmpty()) continue;
            rows.add(J.merge(cal(q, mine), J.obj("dptId", uid, "exeUserId", uid, "dptName", J.s(u, "realName"), "hasSon", false, "type", 2)));
        }
        return rows;
    }

    /** A task of the shop: its own shop, or its executor's. */
    static boolean inShop(Req q, JsonObject t, long shop) {
        return J.l(t, "shopId", -1) == shop || shopOf(q, t) == shop;
    }

    private static long shopOf(Req q, JsonObject t) {
        JsonObject u = q.db.get("users", J.l(t, "exeUserId"));
        return u == null ? -1 : J.l(u, "shopId", -1);
    }

    /** A cell's tasks, by the status code its column sends: 1 finished, 3 on time, 5 passed, 7 audited. */
    private static boolean column(JsonObject t, int status) {
        boolean audited = J.i(t, "workStatus", 1) == 4;
        switch (status) {
            case 1: return ApiTasks.finished(t);
            case 3: return ApiTasks.finished(t) && J.l(t, "submitTime", Long.MAX_VALUE) <= J.l(t, "submitEndTime", 0);
            case 5: return audited && J.i(t, "workResult", 0) == 1;
            case 7: return audited;
            default: return true;
        }
    }

    static boolean inDept(Req q, JsonObject t, long dpt) {
        JsonObject u = q.db.get("users", J.l(t, "exeUserId"));
        if (u == null) return false;
        if (J.ids(u, "dptIds").contains(dpt)) return true;
        for (Long d : J.ids(u, "dptIds")) {
            JsonObject x = q.db.get("depts", d);
            while (x != null) {
                if (J.l(x, "id", 0) == dpt) return true;
                x = q.db.get("depts", J.l(x, "parentId"));
            }
        }
        return ApiOrg.inDept(q, J.l(u, "shopId"), dpt);
    }

    /** A task (or a shop) of the area or one of its sub-areas. */
    private static boolean inArea(Req q, JsonObject t, long area) {
        JsonObject sh = J.has(t, "areaId") ? t : q.db.get("shops", shopOf(q, t));
        JsonObject a = sh == null ? null : q.db.get("areas", J.l(sh, "areaId"));
        while (a != null) {
            if (J.l(a, "id", 0) == area) return true;
            a = q.db.get("areas", J.l(a, "parentId"));
        }
        return false;
    }

    /** Received, finished, on-time, audited and passed counts with rates and warning statuses. */
    private static JsonObject cal(Req q, List<JsonObject> tasks) {
        return cal(q, tasks, 1);
    }

    /** The same, warned by the user's rule of this type (1 departments and areas, 2 stores). */
    private static JsonObject cal(Req q, List<JsonObject> tasks, int type) {
        int received = tasks.size(), finish = 0, timely = 0, audit = 0, pass = 0;
        for (JsonObject t : tasks) {
            if (!ApiTasks.finished(t)) continue;
            finish++;
            if (J.l(t, "submitTime", Long.MAX_VALUE) <= J.l(t, "submitEndTime", 0)) timely++;
            if (J.i(t, "workStatus", 1) == 4) {
                audit++;
                if (J.i(t, "workResult", 0) == 1) pass++;
            }
        }
        JsonObject o = J.obj("received", received, "finish", finish, "finishPer", J.pct(finish, received), "timely", timely,
                "timelyPer", J.pct(timely, received), "audit", audit, "auditPer", J.pct(audit, finish), "pass", pass, "passPer", J.pct(pass, audit));
        JsonObject rule = null;
        for (JsonObject w : q.db.all("warningSettings")) if (J.l(w, "userId", 0) == q.uid() && J.i(w, "type", 1) == type) rule = w;
        for (String k : new String[]{"finish", "timely", "audit", "pass"}) {
            double limit = rule == null ? 80 : J.d(rule, k + "Per", 80);
            int pct = Integer.parseInt(J.s(o, k + "Per").replace("%", ""));
            // a status: 2 under the warning rule, 1 met
            o.addProperty(k + "Color", pct < limit ? 2 : 1);
        }
        return o;
    }

    // ---- regional daily report

    /** The request's day; without one, yesterday, as the app means it. */
    private static String day(Req q) {
        return q.has("day") ? q.s("day").substring(0, Math.min(10, q.s("day").length())) : LocalDate.now().minusDays(1).format(Store.DAY);
    }

    private static <T> List<T> single(T x) {
        List<T> l = new ArrayList<>();
        l.add(x);
        return l;
    }

    private static List<JsonObject> shopsOf(Req q, long area) {
        return q.db.where("shops", sh -> J.l(sh, "areaId", 0) == area);
    }

    private static List<Long> users(Req q, List<JsonObject> shops) {
        List<Long> out = new ArrayList<>();
        for (JsonObject sh : shops)
            for (JsonObject u : q.db.where("users", x -> J.l(x, "shopId", -1) == J.l(sh, "id", -2))) out.add(J.l(u, "id"));
        return out;
    }

    /** Share (0-100) of the people's tasks due that day that were submitted. */
    private static float score(Req q, List<Long> people, String day) {
        int got = 0, done = 0;
        for (JsonObject t : q.db.all("tasks")) {
            if (!people.contains(J.l(t, "exeUserId")) || !day.equals(ApiTasks.date(J.l(t, "submitEndTime", 0)))) continue;
            got++;
            if (ApiTasks.finished(t)) done++;
        }
        return got == 0 ? 0f : Math.round(1000f * done / got) / 10f;
    }

    /** A named group of people for trends and ranks: {areaId|shopId|userId, name, people}. */
    private static final class Group {
        final String key;
        final long id;
        final String name;
        final List<Long> people;

        Group(String key, long id, String name, List<Long> people) {
            this.key = key;
            this.id = id;
            this.name = name;
            this.people = people;
        }
    }

    private static List<Group> areaGroups(Req q) {
        List<Long> ids = J.ids(q.d(), "areaIds");
        List<Group> out = new ArrayList<>();
        for (JsonObject a : q.db.all("areas"))
            if (ids.isEmpty() || ids.contains(J.l(a, "id")))
                out.add(new Group("area", J.l(a, "id", 0), J.s(a, "areaName"), users(q, shopsOf(q, J.l(a, "id", 0)))));
        return out;
    }

    private static List<Group> shopGroups(Req q, List<JsonObject> shops) {
        List<Long> ids = J.ids(q.d(), "shopIds");
        List<Group> out = new ArrayList<>();
        for (JsonObject sh : shops)
            if (ids.isEmpty() || ids.contains(J.l(sh, "id"))) out.add(new Group("shop", J.l(sh, "id", 0), J.s(sh, "name"), users(q, single(sh))));
        return out;
    }

    private static List<Group> userGroups(Req q) throws Req.ApiError {
        List<Long> ids = J.ids(q.d(), "userIds");
        List<Group> out = new ArrayList<>();
        for (Long id : members(q, unit(q, q.l("shopId")))) {
            JsonObject u = q.db.get("users", id);
            if (ids.isEmpty() || ids.contains(id)) out.add(new Group("user", id, J.s(u, "realName"), single(id)));
        }
        return out;
    }

    /** The shop, or the department, a shop or department daily report is about (its id comes as shopId). */
    private static JsonObject unit(Req q, Long id) throws Req.ApiError {
        JsonObject sh = q.db.get("shops", id);
        return sh != null ? sh : J.merge(J.copy(q.db.get("depts", id) == null ? ApiOrg.shop(q, id) : q.db.get("depts", id)), J.obj("dept", true));
    }

    /** The people of a shop, or of a department with its shops. */
    private static List<Long> members(Req q, JsonObject unit) {
        long id = J.l(unit, "id", 0);
        if (!J.b(unit, "dept")) return users(q, single(unit));
        List<Long> out = new ArrayList<>();
        for (JsonObject u : q.db.all("users"))
            if (J.ids(u, "dptIds").contains(id) || ApiOrg.inDept(q, J.l(u, "shopId"), id)) out.add(J.l(u, "id"));
        return out;
    }

    /** Groups asked for by id, else the chosen ones: the day's best three, best first. */
    private static List<Group> chosen(Req q, List<Group> groups) {
        for (String k : new String[]{"areaIds", "shopIds", "userIds"}) if (!J.ids(q.d(), k).isEmpty()) return groups;
        String d = day(q);
        List<Group> out = new ArrayList<>(groups);
        out.sort(Comparator.comparing((Group g) -> -score(q, g.people, d)));
        return out.subList(0, Math.min(3, out.size()));
    }

    /** Each group's score on each of the seven days up to the request's day (the chosen groups). */
    private static JsonObject trends(Req q, List<Group> all) {
        LocalDate last = LocalDate.parse(day(q));
        List<Group> groups = chosen(q, all);
        JsonArray out = new JsonArray();
        for (Group g : groups) {
            JsonArray days = new JsonArray();
            for (int back = 6; back >= 0; back--) {
                String d = last.minusDays(back).format(Store.DAY);
                float sc = score(q, g.people, d);
                int rank = 1;
                for (Group o : all) if (score(q, o.people, d) > sc) rank++;
                days.add(J.obj("day", d, "average", sc, "areaId", "area".equals(g.key) ? g.id : null, "areaName", g.name,
                        "shopNum", g.people.size(), "todayRank", rank, "rrType", 1));
            }
            out.add(J.obj(g.key + "Id", g.id, g.key + "Name", g.name, "sevenDayTrends", days));
        }
        return J.obj("sevenDayTrends", out);
    }

    /** The groups ranked by the day's score; the chosen ones (whose trends come unasked) are marked. */
    private static JsonObject ranks(Req q, List<Group> groups) {
        String d = day(q);
        List<Group> chosen = chosen(q, groups);
        List<JsonObject> rows = new ArrayList<>();
        for (Group g : groups)
            rows.add(J.obj(g.key + "Id", g.id, g.key + "Name", g.name, "average", score(q, g.people, d), "isChoose", chosen.contains(g)));
        rows.sort(Comparator.comparing((JsonObject o) -> -J.d(o, "average", 0)));
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("rankNUm", i + 1);
        return J.obj("userActionList", J.arr(rows), "sevenDayTrends", new JsonArray());
    }
}
