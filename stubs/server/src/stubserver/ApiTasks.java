/*
 * Stand-in for the app's backend server, which can't be had here: tasks (work items) and the work
 * lists: task detail, execute and submit, audit, agent, operation items, auditor change; my tasks,
 * my audits, my report reviews, tasks I published, their month calendars; category, config and
 * statistics lists; read marks; shop work goals. Tasks live in "tasks" in the shape of
 * TaskProcessDetailData, times as epoch seconds in text. workStatus: 1 to submit, 2 to audit,
 * 3 submission overdue, 4 audited, 5 audit overdue; workType 1 task, 2 report, 3 notice.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class ApiTasks {
    private ApiTasks() {
    }

    /** A task's status as the published list's filter codes it: 1 to submit, 2 overdue, 3 submitted, 4 completed. */
    private static final int[] PUBLISHED = {0, 1, 3, 2, 4, 3};

    /** The verify and review lists' source filter: its position (1 target, 2 regular, 3 corrective, 4 audit corrective, 5 assigned) as the task's workTarget. */
    private static final int[] CHECK_SOURCES = {0, 3, 1, 2, 4, 5};

    static void register(StubServer s) {
        s.on("api/work/exeDetail", q -> detail(q, task(q, q.l("id"))));
        s.on("api/work/exeSubmit", ApiTasks::submit);
        s.on("api/auditWork/auditSubmit", q -> {
            JsonObject t = task(q, q.l("id"));
            if (!String.valueOf(q.uid()).equals(J.s(t, "auditUserId"))) throw Req.fail("You are not the auditor of this task");
            if (status(t) != 2 && status(t) != 5) throw Req.fail("This task is not waiting for an audit");
            t.addProperty("workStatus", "4");
            t.addProperty("workResult", String.valueOf(J.i(q.d(), "workResult", 1)));
            t.addProperty("auditView", q.s("auditView") == null ? "" : q.s("auditView"));
            t.addProperty("auditImgUrl", urls(q.d().get("imgUrl")));
            t.addProperty("auditTime", now());
            notify(q, t, J.l(t, "exeUserId", 0), "Your task was audited");
            return null;
        });
        s.on("api/work/exeAgent", q -> {
            JsonObject t = task(q, q.l("id"));
            if (!J.b(t, "agentEnable")) throw Req.fail("This task can't be handed to an agent");
            JsonObject u = q.db.get("users", q.l("agentUserId"));
            if (u == null) throw Req.fail("No such user");
            t.addProperty("agentUserId", J.l(u, "id"));
            t.addProperty("agentUserName", J.s(u, "realName"));
            return null;
        });
        s.on("api/work/saveOperateData", q -> {
            JsonObject t = task(q, q.l("workInstanceId"));
            JsonArray items = J.a(t, "operatorDataList");
            long id = 1; // unique over all tasks: deleteOperateData names the item by its id alone
            for (JsonObject o2 : q.db.all("tasks")) for (JsonObject o : J.objs(J.a(o2, "operatorDataList"))) id = Math.max(id, J.l(o, "id", 0) + 1);
            JsonObject f = q.db.get("forms", q.l("formId"));
            items.add(J.obj("id", id, "workInstanceId", J.l(t, "id"), "formId", q.l("formId"), "formName", f == null ? "" : J.s(f, "name"),
                    "operateName", f == null ? "" : J.s(f, "name"), "callbackType", "4", "operateItemValue", "", "isRequired", false));
            t.add("operatorDataList", items);
            return J.obj("id", id);
        });
        s.on("api/work/deleteOperateData", q -> {
            Long id = q.l("id");
            for (JsonObject t : q.db.all("tasks")) {
                JsonArray kept = new JsonArray();
                boolean hit = false;
                for (JsonObject o : J.objs(J.a(t, "operatorDataList"))) {
                    if (J.l(o, "id", 0) == (id == null ? -1 : id) && "4".equals(J.s(o, "callbackType"))) hit = true;
                    else kept.add(o);
                }
                if (hit) {
                    t.add("operatorDataList", kept);
                    return null;
                }
            }
            throw Req.fail("No such operation item");
        });
        s.on("api/auditWork/updateAudits", q -> {
            JsonObject t = task(q, q.has("id") ? q.l("id") : q.l("workId"));
            JsonObject u = q.db.get("users", q.has("userId") ? q.l("userId") : q.l("auditUserId"));
            if (u == null) throw Req.fail("No such user");
            t.addProperty("auditUserId", String.valueOf(J.l(u, "id")));
            t.addProperty("auditUserName", J.s(u, "realName"));
            return null;
        });
        // A work assigned by hand (RectWorkModel under a fresh submit token): one new task.
        s.on("api/instance/saveWorkAssign", q -> assign(q, 5));
        s.on("api/instance/saveInstance", q -> assign(q, 1));
        s.on("api/item/getCategoryList", q -> J.map(q.db.all("categories"), c -> J.pick(c, "id", "title")));
        s.on("api/item/itemList", q -> {
            long who = J.l(q.d(), "userId", 0) > 0 ? J.l(q.d(), "userId", 0) : q.uid();
            return items(q, filter(q, t -> executor(t, who)));
        });
        s.on("api/myAudit/auditMonthList", q -> items(q, filter(q, t -> auditor(t, q.uid()) && J.i(t, "workType", 1) != 2)));
        s.on("api/myReport/reportMonthList", q -> items(q, filter(q, t -> auditor(t, q.uid()) && J.i(t, "workType", 1) == 2)));
        // One day of a calendar (the request's "day"): the same lists as the month ones.
        s.on("api/item/itemDayList", q -> {
            long who = J.l(q.d(), "userId", 0) > 0 ? J.l(q.d(), "userId", 0) : q.uid();
            return items(q, filter(q, t -> executor(t, who)));
        });
        s.on("api/myAudit/auditDayList", q -> items(q, filter(q, t -> auditor(t, q.uid()) && J.i(t, "workType", 1) != 2)));
        s.on("api/myReport/reportDayList", q -> items(q, filter(q, t -> auditor(t, q.uid()) && J.i(t, "workType", 1) == 2)));
        s.on("api/instance/myPublishInstanceList", q -> {
            String day = q.s("day");
            String month = q.s("month");
            Integer st = q.i("status");
            Integer type = q.i("workType");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : q.db.all("tasks")) {
                if (J.l(t, "publishUserId", 0) != q.uid()) continue;
                String due = date(J.l(t, "submitEndTime", 0));
                if (day != null && !day.isEmpty() && !due.equals(day)) continue;
                if ((day == null || day.isEmpty()) && month != null && !month.isEmpty() && !due.startsWith(month)) continue;
                if (st != null && st > 0 && PUBLISHED[status(t)] != st) continue;
                if (type != null && type > 0 && J.i(t, "workType", 1) != type) continue;
                out.add(t);
            }
            return items(q, out);
        });
        s.on("api/instance/myPublishCalList", q -> calendar(q, q.s("month"), t -> J.l(t, "publishUserId", 0) == q.uid()));
        s.on("api/item/queryItemDayList", q -> {
            long who = J.l(q.d(), "userId", 0) > 0 ? J.l(q.d(), "userId", 0) : q.uid();
            return calendar(q, q.s("submitEndTime1"), t -> executor(t, who));
        });
        s.on("api/myAudit/auditMonthCalList", q -> calendar(q, q.s("months"), t -> auditor(t, q.uid()) && J.i(t, "workType", 1) != 2));
        s.on("api/myReport/reportMonthCalList", q -> calendar(q, q.s("months"), t -> auditor(t, q.uid()) && J.i(t, "workType", 1) == 2));
        s.on("api/work/exeDetailList", q -> rows(q, filter(q, t -> executor(t, q.uid()), null, true)));
        s.on("api/auditWork/auditDetailList", q -> rows(q, filter(q, t -> auditor(t, q.uid()) && J.i(t, "workType", 1) != 2, CHECK_SOURCES, false)));
        s.on("api/reportBrowse/reportDetailList", q -> rows(q, filter(q, t -> auditor(t, q.uid()) && J.i(t, "workType", 1) == 2, CHECK_SOURCES, false)));
        s.on("api/work/exeDetailCategory", q -> {
            Long cat = q.l("unionCategoryId");
            Predicate<JsonObject> mine = t -> executor(t, q.uid()) && (cat == null || J.l(t, "unionCategoryId", 0) == cat);
            return J.obj("taskList", rows(q, where(q, mine, 1)), "reportList", rows(q, where(q, mine, 2)), "remindList", rows(q, where(q, mine, 3)));
        });
        s.on("api/auditWork/auditConfigList", q -> byStage(q, false));
        s.on("api/reportBrowse/reportSubmitList", q -> byStage(q, true));
        s.on("api/dptInstanceCal/userTaskList", q -> {
            Long user = q.l("exeUserId");
            return J.obj("dptUserCalList", rows(q, ApiStats.scoped(q, t -> (user == null || executor(t, user) || ApiStats.inShop(q, t, user)) && (!q.has("dptId") || ApiStats.inDept(q, t, q.l("dptId"))))));
        });
        s.on("api/workPlan/morePlanList", q -> {
            Long shop = q.l("shopId");
            String day = q.has("date") ? q.s("date") : LocalDate.now().format(Store.DAY);
            List<JsonObject> out = q.db.where("goals", g -> (shop == null || J.l(g, "shopId", 0) == shop)
                    && J.s(g, "beginDate", "").compareTo(day) <= 0 && J.s(g, "endDate", "").compareTo(day) >= 0);
            return J.obj("planIndexList", J.map(out, g -> goal(q, g)));
        });
        // The home tab's sections: today's work by category, tasks to audit and reports to read by
        // config, and the work goals of the caller's shop in effect today.
        s.on("api/work/exeList", q -> {
            String today = LocalDate.now().format(Store.DAY);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : q.db.all("categories")) {
                List<JsonObject> mine = q.db.where("tasks", t -> executor(t, q.uid()) && J.l(t, "unionCategoryId", 0) == J.l(c, "id", -1)
                        && (today.equals(date(J.l(t, "submitEndTime", 0))) || status(t) == 3));
                if (mine.isEmpty()) continue;
                int done = 0, late = 0;
                for (JsonObject t : mine) {
                    if (finished(t)) done++;
                    if (status(t) == 3) late++;
                }
                out.add(J.obj("name", J.s(c, "title"), "instanceCount", mine.size(), "completeCount", done, "overtimeCount", late));
            }
            return J.arr(out);
        });
        s.on("api/auditWork/auditList", q -> J.arr(byConfig(q, false)));
        s.on("api/reportBrowse/reportCalList", q -> J.arr(byConfig(q, true)));
        s.on("api/workPlan/planList", q -> {
            Long shop = J.l(q.user, "shopId");
            String day = LocalDate.now().format(Store.DAY);
            List<JsonObject> out = q.db.where("goals", g -> (shop == null || J.l(g, "shopId", 0) == shop)
                    && J.s(g, "beginDate", "").compareTo(day) <= 0 && J.s(g, "endDate", "").compareTo(day) >= 0);
            return J.obj("planIndexList", J.map(out, g -> goal(q, g)));
        });
        s.on("api/workPlan/savePlan", q -> {
            for (JsonObject it : J.objs(J.a(q.d(), "planDetailList"))) {
                JsonObject g = q.db.get("goals", J.has(it, "planDetailId") ? J.l(it, "planDetailId") : J.l(it, "TodayPlanId"));
                if (g == null) throw Req.fail("No such goal");
                // The sent number is the goal's finished amount so far (a row left as it was sends its loaded value).
                g.addProperty("finishNum", J.d(it, "todayFinishNum", J.d(g, "finishNum", 0)));
            }
            return null;
        });
    }

    /** A shop work goal as IndexPlanItem. */
    private static JsonObject goal(Req q, JsonObject g) {
        JsonObject o = J.copy(g);
        o.addProperty("planDetailId", J.l(g, "id"));
        o.addProperty("shopName", ApiOrg.shopName(q, J.l(g, "shopId")));
        double done = J.d(g, "finishNum", 0);
        o.addProperty("finishRate", J.i(g, "value", 0) == 0 ? 0f : (float) (done / J.i(g, "value", 0)));
        return o;
    }

    /** The caller's audits (or report reviews) per config: counts by stage and the latest deadlines. */
    private static List<JsonObject> byConfig(Req q, boolean reports) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : q.db.all("tasks")) {
            if (!auditor(t, q.uid()) || (J.i(t, "workType", 1) == 2) != reports || !J.has(t, "workConfigId")) continue;
            JsonObject row = null;
            for (JsonObject r : out) if (J.l(r, "workConfigId", 0) == J.l(t, "workConfigId", -1)) row = r;
            if (row == null) {
                row = J.obj("workConfigId", J.l(t, "workConfigId"), "workName", J.s(t, "title"), "noAuditCount", 0, "auditCount", 0,
                        "submitCount", 0, "noSubmitCount", 0, "submitEndTime", "0", "auditEndTime", "0");
                out.add(row);
            }
            int st = status(t);
            String key = st == 4 ? "auditCount" : st == 2 || st == 5 ? (reports ? "submitCount" : "noAuditCount") : reports ? "noSubmitCount" : null;
            if (key != null) row.addProperty(key, J.i(row, key, 0) + 1);
            if (reports && st == 4) row.addProperty("submitCount", J.i(row, "submitCount", 0) + 1);
            for (String k : new String[]{"submitEndTime", "auditEndTime"})
                if (J.l(t, k, 0) > J.l(row, k, 0)) row.addProperty(k, J.s(t, k));
        }
        for (JsonObject r : out) {
            if (!reports) r.addProperty("auditEndTime", LocalDateTime.ofInstant(Instant.ofEpochSecond(J.l(r, "auditEndTime", 0)),
                    ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            long all = J.l(r, "submitCount", 0) + J.l(r, "noSubmitCount", 0);
            if (reports) r.addProperty("finishRatio", all == 0 ? 0 : (int) (100 * J.l(r, "submitCount", 0) / all));
        }
        return out;
    }

    static JsonObject task(Req q, Long id) throws Req.ApiError {
        JsonObject t = q.db.get("tasks", id);
        if (t == null) throw Req.fail("No such task");
        return t;
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static String date(long secs) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(secs), ZoneId.systemDefault()).toLocalDate().format(Store.DAY);
    }

    /** A time the app sent (millis, seconds, or a date text) as epoch seconds in text. */
    static String secs(String v) {
        if (v == null || v.trim().isEmpty()) return null;
        v = v.trim();
        if (v.matches("\\d+")) {
            long n = Long.parseLong(v);
            return String.valueOf(n > 100000000000L ? n / 1000 : n);
        }
        String[] pats = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String p : pats) {
            try {
                LocalDateTime t = p.length() == 10 ? LocalDate.parse(v, DateTimeFormatter.ofPattern(p)).atTime(23, 59)
                        : LocalDateTime.parse(v, DateTimeFormatter.ofPattern(p));
                return String.valueOf(t.atZone(ZoneId.systemDefault()).toEpochSecond());
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /** The status as of now: an open task past its deadline is overdue. */
    static int status(JsonObject t) {
        int st = J.i(t, "workStatus", 1);
        long now = System.currentTimeMillis() / 1000;
        if (st == 1 && J.l(t, "submitEndTime", Long.MAX_VALUE) < now) return 3;
        if (st == 2 && J.l(t, "auditEndTime", Long.MAX_VALUE) < now) return 5;
        return st;
    }

    /** Submitted (whether audited yet or not). */
    static boolean finished(JsonObject t) {
        int st = J.i(t, "workStatus", 1);
        return st == 2 || st == 4 || st == 5;
    }

    static boolean executor(JsonObject t, long uid) {
        return J.l(t, "exeUserId", 0) == uid || J.l(t, "agentUserId", 0) == uid;
    }

    static boolean auditor(JsonObject t, long uid) {
        return String.valueOf(uid).equals(J.s(t, "auditUserId"));
    }

    private static List<JsonObject> where(Req q, Predicate<JsonObject> p, int type) {
        return q.db.where("tasks", t -> p.test(t) && J.i(t, "workType", 1) == type);
    }

    /** The list filters of MyWorkListSubmitModel / WLSubmitModel. */
    private static List<JsonObject> filter(Req q, Predicate<JsonObject> base) {
        return filter(q, base, null, false);
    }

    /** The same, with the list's source positions (null: the workTarget codes) and whether its status 2 is any submitted task (audited or not). */
    private static List<JsonObject> filter(Req q, Predicate<JsonObject> base, int[] sources, boolean submitted) {
        String months = q.has("months") ? q.s("months") : q.s("submitEndTime1");
        String day = q.s("day");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : q.db.all("tasks")) {
            if (!base.test(t)) continue;
            // 0 is "all" in the app's filters.
            if (q.has("workType") && q.i("workType") != 0 && J.i(t, "workType", 1) != q.i("workType")) continue;
            if (q.has("workTarget") && q.i("workTarget") != 0 && J.i(t, "workTarget", 1) != (sources == null ? q.i("workTarget") : sources[q.i("workTarget")])) continue;
            if (q.has("workStatus") && q.i("workStatus") != 0 && (submitted && q.i("workStatus") == 2 ? !finished(t) : status(t) != q.i("workStatus"))) continue;
            if (q.has("unionCategoryId") && J.l(t, "unionCategoryId", 0) != q.l("unionCategoryId")) continue;
            if (q.has("shopId") && J.l(t, "shopId", 0) != q.l("shopId")) continue;
            String due = date(J.l(t, "submitEndTime", 0));
            if (day != null && !day.isEmpty() && !due.equals(day)) continue;
            if ((day == null || day.isEmpty()) && months != null && months.length() >= 7 && !due.startsWith(months.substring(0, 7))) continue;
            out.add(t);
        }
        out.sort(Comparator.comparing((JsonObject t) -> J.l(t, "submitEndTime", 0L)).reversed());
        return out;
    }

    private static JsonObject items(Req q, List<JsonObject> list) {
        return J.obj("itemArray", J.map(q.paged(list), t -> row(q, t)));
    }

    private static JsonArray rows(Req q, List<JsonObject> list) {
        return J.map(q.paged(list), t -> row(q, t));
    }

    /** The caller's read mark on a list entry ("looks"), made on first sight. */
    static JsonObject look(Req q, String kind, long target) {
        for (JsonObject l : q.db.all("looks"))
            if (J.l(l, "userId", 0) == q.uid() && kind.equals(J.s(l, "kind")) && J.l(l, "targetId", 0) == target) return l;
        return q.db.insert("looks", J.obj("userId", q.uid(), "kind", kind, "targetId", target, "isRead", false));
    }

    /** A task as a list card (WorkTaskItem). */
    static JsonObject row(Req q, JsonObject t) {
        JsonObject l = look(q, "task", J.l(t, "id", 0));
        JsonObject o = J.pick(t, "id", "exeUserId", "auditUserId", "auditUserName", "serialNumber", "submitEndTime", "auditEndTime",
                "submitTime", "exeUserName", "auditTime", "name", "title", "description", "workType", "workTarget", "workResult");
        o.addProperty("workStatus", String.valueOf(status(t)));
        o.addProperty("exeUserName", ApiOrg.userName(q, J.l(t, "exeUserId")));
        o.addProperty("auditUserName", ApiOrg.userName(q, J.l(t, "auditUserId")));
        o.addProperty("dptName", dptNames(q, t));
        o.addProperty("lookId", J.l(l, "id"));
        o.addProperty("isRead", J.b(l, "isRead"));
        o.addProperty("detailTarget", J.i(t, "workTarget", 1));
        o.addProperty("operateItemType", J.i(t, "operateItemType", 1));
        o.addProperty("workTypeStr", J.s(t, "workType", "1"));
        return o;
    }

    /** The executor's department or shop, as stored on the task or on the user. */
    static String dptNames(Req q, JsonObject t) {
        JsonObject u = q.db.get("users", J.l(t, "exeUserId"));
        return J.s(t, "exeDptNames", u == null ? "" : J.s(u, "dptName", ""));
    }

    /** The task page: the stored task with names and status as of now. */
    private static JsonObject detail(Req q, JsonObject t) {
        JsonObject o = J.copy(t);
        for (String k : new String[]{"unionCategoryId", "publishUserId", "workConfigId", "shopId"}) o.remove(k);
        for (String k : new String[]{"beginDate", "endDate"}) if ("".equals(J.s(o, k, ""))) o.remove(k); // no period: null
        o.addProperty("workStatus", String.valueOf(status(t)));
        o.addProperty("exeUserName", ApiOrg.userName(q, J.l(t, "exeUserId")));
        o.addProperty("auditUserName", ApiOrg.userName(q, J.l(t, "auditUserId")));
        o.addProperty("exeDptNames", dptNames(q, t));
        o.addProperty("publishTime", J.s(t, "publishTime", ""));
        look(q, "task", J.l(t, "id", 0)).addProperty("isRead", true);
        return o;
    }

    /** Execution: the values, pictures and options of each operation item, then "submitted". */
    private static Object submit(Req q) throws Req.ApiError {
        JsonObject t = task(q, q.l("id"));
        if (!executor(t, q.uid())) throw Req.fail("You are not the executor of this task");
        int st = status(t);
        if (st == 2 || st == 4 || st == 5) throw Req.fail("This task was already submitted");
        if (st == 3 && !J.b(t, "allowTimeoutSubmit")) throw Req.fail("The deadline for this task has passed");
        JsonArray sent = J.a(q.d(), "operatorDataList");
        List<JsonObject> own = J.objs(J.a(t, "operatorDataList"));
        int type = J.i(t, "operateItemType", 1);
        // Operate item types 2 and 4: the first entry is the template new items are made from.
        for (JsonObject item : type == 2 || type == 4 ? own.subList(Math.min(1, own.size()), own.size()) : own) {
            JsonObject in = null;
            for (JsonObject s : J.objs(sent))
                if (J.l(s, "id", -1) == J.l(item, "id", -2) || J.l(s, "operateItemId", -1) == J.l(item, "operateItemId", -2)) in = s;
            if (in == null) {
                if (J.b(item, "isRequired")) throw Req.fail("Please complete " + J.s(item, "operateName", "every required item"));
                continue;
            }
            for (String k : in.keySet()) if (!"id".equals(k) && !"operateItemId".equals(k)) item.add(k, in.get(k).deepCopy());
            if (in.has("imgUrl") && !in.get("imgUrl").isJsonPrimitive()) item.addProperty("imgUrl", urls(in.get("imgUrl")));
        }
        t.addProperty("workStatus", "2");
        t.addProperty("submitTime", now());
        if (J.has(t, "auditUserId")) notify(q, t, J.l(t, "auditUserId", 0), "A task is waiting for your audit");
        return null;
    }

    /** Picture lists as the comma-separated urls the task keeps. */
    static String urls(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) return e.getAsString();
        StringBuilder sb = new StringBuilder();
        for (JsonElement x : e.getAsJsonArray()) {
            String u = x.isJsonObject() ? J.s(x.getAsJsonObject(), "imgUrl", J.s(x.getAsJsonObject(), "url", "")) : x.getAsString();
            if (u.isEmpty()) continue;
            sb.append(sb.length() == 0 ? "" : ",").append(u);
        }
        return sb.toString();
    }

    private static void notify(Req q, JsonObject t, long to, String text) {
        if (to <= 0 || to == q.uid()) return;
        q.db.insert("messages", J.obj("userId", to, "functionType", 1, "unionType", 1, "unionId", J.l(t, "id"), "workType", J.i(t, "workType", 1),
                "exeUserId", J.l(t, "exeUserId"), "auditUserId", J.l(t, "auditUserId"), "msgTitle", J.s(t, "title", ""), "msgContent", text,
                "sendTime", LocalDateTime.now().format(Store.TIME), "isRead", false, "exeDptName", J.s(t, "exeDptNames", "")));
    }

    /** Each day of a month: tasks due, submitted, and waiting for audit. */
    private static JsonObject calendar(Req q, String month, Predicate<JsonObject> p) {
        YearMonth m = month != null && month.length() >= 7 ? YearMonth.parse(month.substring(0, 7)) : YearMonth.now();
        JsonArray days = new JsonArray();
        List<JsonObject> tasks = q.db.where("tasks", p);
        for (int d = 1; d <= m.lengthOfMonth(); d++) {
            String key = m.atDay(d).format(Store.DAY);
            int all = 0, submitted = 0, audit = 0;
            for (JsonObject t : tasks) {
                if (!key.equals(date(J.l(t, "submitEndTime", 0)))) continue;
                all++;
                if (finished(t)) submitted++;
                if (status(t) == 2 || status(t) == 5) audit++;
            }
            days.add(J.obj("dayTime", key, "day", String.valueOf(d), "isToday", m.atDay(d).equals(LocalDate.now()),
                    "instanceCount", all, "submitCount", submitted, "auditCount", audit, "iconType", 0));
        }
        return J.obj("itemOut", days);
    }

    /** Tasks of one recurring config the caller audits: not submitted, to audit, audited. */
    private static JsonObject byStage(Req q, boolean reports) {
        Long cfg = q.l("workConfigId");
        List<JsonObject> none = new ArrayList<>(), audit = new ArrayList<>(), done = new ArrayList<>();
        for (JsonObject t : q.db.all("tasks")) {
            if (!auditor(t, q.uid()) || (J.i(t, "workType", 1) == 2) != reports) continue;
            if (cfg != null && J.l(t, "workConfigId", 0) != cfg) continue;
            int st = status(t);
            (st == 1 || st == 3 ? none : st == 2 || st == 5 ? audit : done).add(t);
        }
        return J.obj("noSubmitList", rows(q, none), "auditList", rows(q, audit), "auditedList", rows(q, done));
    }

    /** A task of the sent work (task, report or reminder) with its CC users; the submit token is used up. */
    private static Object assign(Req q, int target) throws Req.ApiError {
        String token = q.header("submitToken");
        JsonObject st = token == null ? null : q.db.find("submitTokens", "token", token);
        if (st == null) throw Req.fail("This work was already created");
        q.db.all("submitTokens").remove(st);
        JsonObject d = q.d();
        if (!q.has("workName")) throw Req.fail("Please give the work a title");
        int type = J.i(d, "workType", 1);
        JsonObject t = newTask(q, d, target);
        t.addProperty("workType", String.valueOf(type == 2 || type == 3 ? type : 1));
        if (type == 3) {
            t.addProperty("auditUserId", "");
            t.addProperty("auditUserName", "");
        }
        StringBuilder cc = new StringBuilder();
        for (JsonObject c : J.objs(J.a(d, "ccUserList"))) {
            String n = ApiOrg.userName(q, J.l(c, "ccUserId", 0));
            if (!n.isEmpty()) cc.append(cc.length() == 0 ? "" : ",").append(n);
        }
        t.addProperty("ccUserName", cc.toString());
        return null;
    }

    /** A task from a corrective work item (RectWorkModel) or an assignment. */
    static JsonObject newTask(Req q, JsonObject w, int target) throws Req.ApiError {
        String exe = J.s(w, "exeUserId", "");
        Long exeId = null;
        for (String p : exe.split(",")) if (p.trim().matches("\\d+")) {
            exeId = Long.parseLong(p.trim());
            break;
        }
        JsonObject u = q.db.get("users", exeId);
        if (u == null) throw Req.fail("Please choose who carries out " + J.s(w, "workName", "the work"));
        JsonArray items = new JsonArray();
        long n = 0;
        for (JsonObject op : J.objs(J.a(w, "operateDataList"))) {
            JsonArray opts = new JsonArray();
            long m = 0;
            for (JsonObject o : J.objs(J.a(op, "optionInList")))
                opts.add(J.obj("id", ++m, "optionTitle", J.s(o, "optionTitle", J.s(o, "title", "")), "isDefault", J.b(o, "isDefault"), "selected", J.b(o, "isDefault")));
            items.add(J.obj("id", ++n, "operateItemId", n, "operateName", J.s(op, "operateName", ""), "operateItemValue", "",
                    "callbackType", J.s(op, "callbackType", "1"), "numberType", J.s(op, "numberType", "0"), "isRequired", J.b(op, "isRequired"),
                    "isMultipleSelect", J.b(op, "isMultipleSelect"), "imgUseAlbumEnable", J.b(op, "imgUseAlbumEnable"),
                    "exampleImgUrl", J.s(op, "exampleImgUrl", ""), "imgUrl", "", "dataOptionInList", opts));
        }
        JsonArray problems = new JsonArray();
        for (JsonObject p : J.objs(J.a(w, "problemList")))
            problems.add(J.obj("problemID", J.l(p, "formProblemId", 0), "problemName", J.s(p, "problemName", ""), "kindName", J.s(p, "kindName", "")));
        JsonObject aud = q.db.get("users", J.l(w, "auditUserId"));
        JsonObject t = q.db.insert("tasks", J.obj("title", J.s(w, "workName", ""), "name", J.s(w, "workName", ""),
                "description", J.s(w, "description", ""), "workType", "1", "workTarget", String.valueOf(target), "workStatus", "1", "workResult", "0",
                "exeUserId", exeId, "exeUserName", J.s(u, "realName"), "exeDptNames", J.s(u, "dptName", ""),
                "auditUserId", aud == null ? "" : String.valueOf(J.l(aud, "id")), "auditUserName", aud == null ? "" : J.s(aud, "realName"),
                "auditUserType", "1", "publishUserId", q.uid(), "publishTime", now(),
                "submitEndTime", secs(J.s(w, "submitEndTime")) == null ? String.valueOf(System.currentTimeMillis() / 1000 + 3 * 86400) : secs(J.s(w, "submitEndTime")),
                "auditEndTime", secs(J.s(w, "auditEndTime")) == null ? String.valueOf(System.currentTimeMillis() / 1000 + 5 * 86400) : secs(J.s(w, "auditEndTime")),
                "submitTime", "", "auditTime", "", "operateItemType", "1", "agentEnable", true, "allowTimeoutSubmit", true,
                "exampleImgUrl", J.s(w, "exampleImgUrl", ""), "operatorDataList", items, "problemList", problems, "unionCategoryId", 1));
        t.addProperty("serialNumber", "T" + LocalDate.now().format(Store.DAY).replace("-", "") + String.format("%03d", J.l(t, "id", 0)));
        notify(q, t, exeId, "A new task for you: " + J.s(t, "title", ""));
        return t;
    }
}
