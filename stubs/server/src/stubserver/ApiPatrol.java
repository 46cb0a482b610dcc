/*
 * Stand-in for the app's backend server, which can't be had here: patrol plans and self-check
 * plans (board, counts, calendar, check-in, edit, delete), patrol statistics, form pickers, the
 * report lists (mine, CC'd, by day, history) and the shop ranking. Plans live in "plans"
 * (selfCheck marks a shop's own check), reports in "reports".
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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps patrol endpoint paths onto handlers over the plans, reports, forms, rects and tasks
 * collections. A plan's state comes from its reports: one counts when its arrangeId and formId
 * match, it is generated, and it has no parentFormId. From that, planStatus gives 1, 2 or 3.
 * deptPlans drops self-check plans and filters by department and executor. boardPlans narrows
 * those to a month, and rangePlans to a date range and brand; counts and the calendar lists build
 * on them. Report lists start from generated reports and take their correction state from rects
 * and tasks. Days are compared as yyyy-MM-dd strings in the system zone.
 */
final class ApiPatrol {
    private ApiPatrol() {
    }

    static void register(StubServer s) {
        s.on("api/frontPlan/planCount", q -> counts(q, boardPlans(q)));
        s.on("api/frontcal/calculator", q -> counts(q, rangePlans(q)));
        s.on("api/frontPlan/formList", q -> J.map(boardPlans(q), p -> planItem(q, p)));
        s.on("api/frontPlan/saveFrontPlan", q -> savePlan(q, q.db.insert("plans", J.obj("createUserId", q.uid()))));
        s.on("api/frontPlan/updateFrontPlan", q -> savePlan(q, plan(q, q.l("id"))));
        s.on("api/frontPlan/selectFrontDetail", q -> planDetail(q, plan(q, q.l("id"))));
        s.on("api/frontPlan/deleteFrontPlan", q -> {
            JsonObject p = plan(q, q.l("id"));
            for (JsonObject r : q.db.where("reports", x -> J.l(x, "arrangeId", 0) == J.l(p, "id", -1)))
                if (J.b(r, "generated")) throw Req.fail("A plan with a finished report can't be deleted");
            q.db.delete("plans", J.l(p, "id"));
            return null;
        });
        s.on("api/frontPlan/shopClock", q -> {
            JsonObject p = plan(q, q.l("id"));
            if (J.l(p, "exeId", 0) != q.uid()) throw Req.fail("Only the plan's executor can check in");
            long t = J.l(q.d(), "actualExecuteTime", System.currentTimeMillis() / 1000);
            p.addProperty("actualExecuteTime", String.valueOf(t));
            if (q.has("actualExecuteAddress")) p.addProperty("actualExecuteAddress", q.s("actualExecuteAddress"));
            for (String k : new String[]{"latitude", "longitude"}) if (q.has(k)) p.addProperty(k, q.s(k));
            return null;
        });
        s.on("api/cal/monthList", ApiPatrol::monthList);
        s.on("api/cal/dayList", q -> {
            long day = J.l(q.d(), "dayTimeStamp", 0);
            String date = LocalDateTime.ofInstant(Instant.ofEpochMilli(day), ZoneId.systemDefault()).toLocalDate().format(Store.DAY);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : deptPlans(q)) if (date.equals(day(p))) out.add(p);
            return J.map(out, p -> planItem(q, p));
        });
        s.on("api/frontcal/allFront", q -> {
            Integer status = q.i("status");
            Long form = formOf(q);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : rangePlans(q)) {
                if (form != null && !J.ids(p, "formIds").contains(form)) continue;
                if (status != null && status == 1 && (form != null ? report(q, p, form) == null : planStatus(q, p) != 3)) continue;
                out.add(p);
            }
            return J.obj("planList", J.map(q.paged(out), p -> planItem(q, p)));
        });
        s.on("api/frontcal/shopDetail", q -> {
            Long shop = q.l("targetDptId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : rangePlans(q)) if (shop == null || J.l(p, "shopId", 0) == shop) out.add(p);
            return J.obj("planList", J.map(q.paged(out), p -> planItem(q, p)));
        });
        s.on("api/frontcal/shopFinish", q -> {
            Integer status = q.i("status");
            Long form = formOf(q);
            // patrolled as the statistics count it: a report of the form (of any form) exists
            List<Long> done = new ArrayList<>();
            for (JsonObject p : rangePlans(q))
                for (Long f : J.ids(p, "formIds"))
                    if ((form == null || form.equals(f)) && report(q, p, f) != null) done.add(J.l(p, "shopId"));
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject sh : deptShops(q))
                if ((status == null || status == 1) == done.contains(J.l(sh, "id"))) shops.add(sh);
            return J.obj("shopList", J.map(shops, sh -> {
                JsonObject lead = q.db.get("users", J.l(sh, "leaderId"));
                return J.obj("shopID", J.l(sh, "id"), "shopName", J.s(sh, "name"), "shopNo", J.s(sh, "shopNo"), "shopShortName", J.s(sh, "shortName"),
                        "dptNo", J.s(sh, "shopNo"), "shopLeaderName", lead == null ? "" : J.s(lead, "realName"));
            }));
        });
        s.on("api/checkPlan/checkPlanList", q -> {
            String month = q.has("planDate") ? q.s("planDate") : YearMonth.now().format(Store.MONTH);
            List<Long> shops = ids(ApiOrg.myShops(q));
            List<JsonObject> out = q.db.where("plans", p -> J.b(p, "selfCheck") && shops.contains(J.l(p, "shopId")) && day(p).startsWith(month));
            out.sort(Comparator.comparing(ApiPatrol::day).reversed());
            return J.obj("checkPlanArray", J.map(out, p -> planItem(q, p)));
        });
        s.on("api/checkPlan/checkForm", q -> {
            Long shop = q.l("dptId");
            return J.obj("checkFormList", J.map(q.db.where("forms", f -> J.b(f, "selfCheck") && (shop == null || formForShop(q, f, shop))), ApiPatrol::formSummary));
        });
        s.on("api/checkPlan/saveCheckPlan", q -> {
            JsonObject f = q.db.get("forms", q.l("formId"));
            if (f == null || q.db.get("shops", q.l("dptId")) == null) throw Req.fail("Please choose a shop and a form");
            JsonObject p = q.db.insert("plans", J.obj("selfCheck", true, "shopId", q.l("dptId"), "exeId", q.uid(), "createUserId", q.uid(),
                    "formIds", J.arr(java.util.Collections.singletonList(J.l(f, "id"))), "planMillis", System.currentTimeMillis(), "planDateTime", "",
                    "actualExecuteTime", String.valueOf(System.currentTimeMillis() / 1000)));
            return J.obj("id", J.l(p, "id"));
        });
        s.on("api/form/list", q -> {
            Long dpt = q.l("dptId");
            String name = q.s("name");
            return J.map(q.db.where("forms", f -> !J.b(f, "selfCheck") && J.i(f, "formType", 0) != 2 && !J.b(f, "reportingForm")
                    && (dpt == null || dpt <= 0 || !J.has(f, "dptId") || under(q, dpt, J.l(f, "dptId")) || J.ids(f, "dptIds").contains(dpt))
                    && (name == null || J.s(f, "name", "").toLowerCase().contains(name.toLowerCase()))), ApiPatrol::formSummary);
        });
        s.on("api/form/myGenReportList", q -> reportList(q, mine(q)));
        s.on("api/form/myCcReportList", q -> reportList(q, ccd(q)));
        s.on("api/form/myCcReportShopList", q -> {
            Map<Long, JsonObject> shops = new LinkedHashMap<>();
            for (JsonObject r : ccd(q)) {
                JsonObject sh = q.db.get("shops", J.l(r, "shopId"));
                if (sh != null) shops.put(J.l(sh, "id"), ApiOrg.shopItem(q, sh));
            }
            return J.obj("shopVos", J.arr(shops.values()));
        });
        s.on("api/form/myCcReportFormList", q -> {
            Map<Long, JsonObject> forms = new LinkedHashMap<>();
            for (JsonObject r : ccd(q)) {
                JsonObject f = q.db.get("forms", J.l(r, "formId"));
                if (f != null) forms.put(J.l(f, "id"), formSummary(f));
            }
            return J.obj("formList", J.arr(forms.values()));
        });
        s.on("api/form/myMonthlyGenReportList", ApiPatrol::monthlyReports);
        s.on("api/form/reportHistory", q -> {
            JsonObject base = q.db.get("reports", q.l("reportID"));
            Long form = base != null ? J.l(base, "formId") : q.l("formMainId");
            Long shop = base != null ? J.l(base, "shopId") : q.l("targetDptId");
            List<JsonObject> list = q.db.where("reports", r -> J.b(r, "generated") && J.l(r, "formId", 0) == (form == null ? -1 : form)
                    && (shop == null || J.l(r, "shopId", 0) == shop));
            list.sort(Comparator.comparing((JsonObject r) -> J.l(r, "checkDate", 0L)).reversed());
            return J.obj("historyList", J.map(q.paged(list), r -> J.obj("reportID", J.l(r, "id"), "checkDate", J.l(r, "checkDate"))));
        });
        s.on("api/ability/shopRankList", ApiPatrol::shopRank);
    }

    // ---- plans

    /** The form a request names, by id or by its series (the statistics cells send the series). */
    private static Long formOf(Req q) {
        if (q.l("formMainId") != null || !q.has("formSeriesId")) return q.l("formMainId");
        JsonObject f = q.db.find("forms", "formSeriesId", q.s("formSeriesId"));
        return f == null ? -1L : J.l(f, "id");
    }

    static JsonObject plan(Req q, Long id) throws Req.ApiError {
        JsonObject p = q.db.get("plans", id);
        if (p == null) throw Req.fail("No such plan");
        return p;
    }

    /** The plan's day as yyyy-MM-dd. */
    static String day(JsonObject p) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(J.l(p, "planMillis", 0)), ZoneId.systemDefault()).toLocalDate().format(Store.DAY);
    }

    private static List<Long> ids(List<JsonObject> list) {
        List<Long> out = new ArrayList<>();
        for (JsonObject o : list) out.add(J.l(o, "id"));
        return out;
    }

    /** The report of one form of a plan, once generated. */
    static JsonObject report(Req q, JsonObject p, long formId) {
        for (JsonObject r : q.db.all("reports"))
            if (J.l(r, "arrangeId", 0) == J.l(p, "id", -1) && J.l(r, "formId", 0) == formId && J.b(r, "generated") && !J.has(r, "parentFormId")) return r;
        return null;
    }

    /** 1 planned, 2 under way (checked in or partly done), 3 completed. */
    static int planStatus(Req q, JsonObject p) {
        List<Long> forms = J.ids(p, "formIds");
        int done = 0;
        for (Long f : forms) if (report(q, p, f) != null) done++;
        if (!forms.isEmpty() && done == forms.size()) return 3;
        return done > 0 || J.has(p, "actualExecuteTime") && !J.b(p, "selfCheck") ? 2 : 1;
    }

    static JsonArray planForms(Req q, JsonObject p) {
        JsonArray out = new JsonArray();
        for (Long id : J.ids(p, "formIds")) {
            JsonObject f = q.db.get("forms", id);
            if (f == null) continue;
            JsonObject r = report(q, p, id);
            out.add(J.obj("formMainId", id, "formName", J.s(f, "name"), "formType", J.i(f, "formType", 1),
                    "status", r == null ? 0 : 1, "reportId", r == null ? null : J.l(r, "id"),
                    "score", r == null || J.l(r, "realTotal", 0) == 0 ? null : J.i(r, "realScore", 0),
                    "scoreSummaryText", r == null ? "" : J.s(r, "scoreSummaryText", "")));
        }
        return out;
    }

    static JsonObject planItem(Req q, JsonObject p) {
        JsonObject exe = q.db.get("users", J.l(p, "exeId"));
        return J.obj("id", J.l(p, "id"), "frontPlanId", J.l(p, "id"), "shopId", J.l(p, "shopId"), "shopName", ApiOrg.shopName(q, J.l(p, "shopId")),
                "arrangeeId", J.l(p, "exeId"), "arrangeeName", exe == null ? "" : J.s(exe, "realName"),
                "planDate", String.valueOf(J.l(p, "planMillis", 0)), "planDateTime", J.s(p, "planDateTime", ""),
                "actualRemindTime", J.has(p, "remindTimeStamp") ? LocalDateTime.ofInstant(Instant.ofEpochMilli(J.l(p, "remindTimeStamp", 0)),
                        ZoneId.systemDefault()).format(Store.TIME) : "",
                "status", planStatus(q, p), "formList", planForms(q, p));
    }

    private static JsonObject planDetail(Req q, JsonObject p) {
        JsonObject exe = q.db.get("users", J.l(p, "exeId"));
        JsonObject sh = q.db.get("shops", J.l(p, "shopId"));
        return J.obj("id", J.l(p, "id"), "shopId", J.l(p, "shopId"), "shopName", sh == null ? "" : J.s(sh, "name"),
                "exeId", J.l(p, "exeId"), "exeName", exe == null ? "" : J.s(exe, "realName"), "relateDptId", J.l(p, "relateDptId"),
                "planDate", String.valueOf(J.l(p, "planMillis", 0)), "planDateTime", J.s(p, "planDateTime", ""),
                "remindTimeStamp", J.l(p, "remindTimeStamp"), "status", planStatus(q, p),
                "actualExecuteTime", J.s(p, "actualExecuteTime", ""), "actualExecuteAddress", J.s(p, "actualExecuteAddress", ""),
                "latitude", J.s(p, "latitude", sh == null ? "" : J.s(sh, "latitude", "")),
                "longitude", J.s(p, "longitude", sh == null ? "" : J.s(sh, "longitude", "")), "formList", planForms(q, p));
    }

    /** Stores what AddFrontPlanSubmit sent: shop, executor, department, day and time, reminder, forms. */
    private static Object savePlan(Req q, JsonObject p) throws Req.ApiError {
        JsonObject d = q.d();
        if (!J.has(d, "targetDptId") && !J.has(p, "shopId")) throw Req.fail("Please choose a shop");
        if (J.has(d, "targetDptId")) p.addProperty("shopId", J.l(d, "targetDptId"));
        p.addProperty("exeId", J.l(d, "exeId", 0) > 0 ? J.l(d, "exeId", 0) : J.l(p, "exeId", q.uid()));
        if (J.has(d, "relateDptId")) p.addProperty("relateDptId", J.l(d, "relateDptId"));
        long day = J.has(d, "planDateMils") ? J.l(d, "planDateMils", 0)
                : LocalDate.parse(J.s(d, "planDate", LocalDate.now().format(Store.DAY))).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        String time = J.s(d, "planDateTime", "");
        LocalDate date = LocalDateTime.ofInstant(Instant.ofEpochMilli(day), ZoneId.systemDefault()).toLocalDate();
        LocalDateTime at = time.matches("\\d\\d:\\d\\d") ? date.atTime(Integer.parseInt(time.substring(0, 2)), Integer.parseInt(time.substring(3)))
                : date.atStartOfDay();
        p.addProperty("planMillis", at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        p.addProperty("planDateTime", time.matches("\\d\\d:\\d\\d") ? time : "");
        if (J.has(d, "remindTimeStamp")) p.addProperty("remindTimeStamp", J.l(d, "remindTimeStamp"));
        else p.remove("remindTimeStamp");
        // the app sends the whole list the plan keeps (rows removed on screen are left out)
        List<Long> forms = new ArrayList<>();
        for (JsonObject f : J.objs(J.a(d, "formList"))) {
            Long id = J.l(f, "formMainId");
            if (J.b(f, "isDel")) forms.remove(id);
            else if (id != null && !forms.contains(id)) forms.add(id);
        }
        if (forms.isEmpty()) throw Req.fail("Please choose at least one form");
        p.add("formIds", J.arr(forms));
        return null;
    }

    /** Plans of the department in question, patrols only. */
    private static List<JsonObject> deptPlans(Req q) {
        Long dpt = q.has("relateDptId") ? q.l("relateDptId") : q.l("dptId");
        Long user = q.l("userId");
        return q.db.where("plans", p -> !J.b(p, "selfCheck")
                && (dpt == null || dpt <= 0 || J.l(p, "relateDptId", 0) == dpt || ApiOrg.inDept(q, J.l(p, "shopId"), dpt))
                && (user == null || user <= 0 || J.l(p, "exeId", 0) == user));
    }

    private static List<JsonObject> deptShops(Req q) {
        Long dpt = q.l("relateDptId");
        Long brand = q.l("brandId");
        return q.db.where("shops", sh -> (dpt == null || dpt <= 0 || ApiOrg.inDept(q, J.l(sh, "id"), dpt))
                && (brand == null || brand <= 0 || J.l(sh, "brandId", 0) == brand));
    }

    /** The board's plans: one month ("planDate" yyyy-MM) of a department. */
    private static List<JsonObject> boardPlans(Req q) {
        String month = q.has("planDate") ? q.s("planDate") : YearMonth.now().format(Store.MONTH);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : deptPlans(q)) if (day(p).startsWith(month.length() > 7 ? month.substring(0, 7) : month)) out.add(p);
        out.sort(Comparator.comparing((JsonObject p) -> J.l(p, "planMillis", 0L)));
        return out;
    }

    /** Plans in a date range (begin/end dates, else this month), of a brand and department. */
    private static List<JsonObject> rangePlans(Req q) {
        String begin = q.has("beginDate") ? q.s("beginDate") : YearMonth.now().atDay(1).format(Store.DAY);
        String end = q.has("endDate") ? q.s("endDate") : YearMonth.now().atEndOfMonth().format(Store.DAY);
        Long brand = q.l("brandId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : deptPlans(q)) {
            String day = day(p);
            if (day.compareTo(begin.substring(0, Math.min(10, begin.length()))) < 0 || day.compareTo(end.substring(0, Math.min(10, end.length()))) > 0) continue;
            JsonObject sh = q.db.get("shops", J.l(p, "shopId"));
            if (brand != null && brand > 0 && (sh == null || J.l(sh, "brandId", 0) != brand)) continue;
            out.add(p);
        }
        out.sort(Comparator.comparing((JsonObject p) -> J.l(p, "planMillis", 0L)));
        return out;
    }

    /** Per form: plans arranged, forms completed, shops patrolled and not. */
    private static JsonObject counts(Req q, List<JsonObject> plans) {
        Map<Long, int[]> byForm = new LinkedHashMap<>();
        Map<Long, List<Long>> patrolled = new LinkedHashMap<>();
        for (JsonObject p : plans) {
            for (Long f : J.ids(p, "formIds")) {
                int[] c = byForm.computeIfAbsent(f, k -> new int[2]);
                c[0]++;
                if (report(q, p, f) != null) {
                    c[1]++;
                    patrolled.computeIfAbsent(f, k -> new ArrayList<>());
                    if (!patrolled.get(f).contains(J.l(p, "shopId"))) patrolled.get(f).add(J.l(p, "shopId"));
                }
            }
        }
        int shops = deptShops(q).size();
        JsonArray rows = new JsonArray();
        // the first row totals the forms' rows (the screens show it apart, not clickable)
        int[] sum = new int[2];
        java.util.Set<Long> anyPatrolled = new java.util.HashSet<>();
        for (int[] c : byForm.values()) {
            sum[0] += c[0];
            sum[1] += c[1];
        }
        for (List<Long> l : patrolled.values()) anyPatrolled.addAll(l);
        rows.add(J.obj("formMainId", 0, "formName", "Total", "formSeriesId", "", "arrangCount", sum[0], "completeCount", sum[1],
                "patrolCount", anyPatrolled.size(), "noPatrolCount", Math.max(0, shops - anyPatrolled.size()), "rowType", 2));
        for (Map.Entry<Long, int[]> e : byForm.entrySet()) {
            JsonObject f = q.db.get("forms", e.getKey());
            int pat = patrolled.containsKey(e.getKey()) ? patrolled.get(e.getKey()).size() : 0;
            rows.add(J.obj("formMainId", e.getKey(), "formName", f == null ? "" : J.s(f, "name"), "formSeriesId", f == null ? "" : J.s(f, "formSeriesId"),
                    "arrangCount", e.getValue()[0], "completeCount", e.getValue()[1], "patrolCount", pat,
                    "noPatrolCount", Math.max(0, shops - pat), "rowType", 1));
        }
        Long dpt = q.l("relateDptId");
        JsonObject d = q.db.get("depts", dpt);
        return J.obj("dptName", d == null ? "" : J.s(d, "name"), "relateDptId", dpt == null ? 0 : dpt, "planCountList", rows);
    }

    /** Each day of the month ("monthTimeStamp") with the shops planned that day. */
    private static JsonArray monthList(Req q) {
        long ms = J.l(q.d(), "monthTimeStamp", System.currentTimeMillis());
        YearMonth month = YearMonth.from(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()));
        List<JsonObject> plans = deptPlans(q);
        JsonArray out = new JsonArray();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            LocalDate date = month.atDay(d);
            String key = date.format(Store.DAY);
            JsonArray list = new JsonArray();
            for (JsonObject p : plans) {
                if (!key.equals(day(p))) continue;
                JsonObject sh = q.db.get("shops", J.l(p, "shopId"));
                list.add(J.obj("dptId", J.l(p, "shopId"), "dptName", sh == null ? "" : J.s(sh, "name"),
                        "dptShortName", sh == null ? "" : J.s(sh, "shortName"), "status", planStatus(q, p)));
            }
            out.add(J.obj("dayTime", key, "day", String.valueOf(d), "isToday", date.equals(LocalDate.now()), "planList", list));
        }
        return out;
    }

    // ---- forms

    /** A department is the ancestor or lies below it. */
    static boolean under(Req q, Long dpt, Long ancestor) {
        JsonObject d = q.db.get("depts", dpt);
        while (d != null) {
            if (J.l(d, "id", 0) == (ancestor == null ? -1 : ancestor)) return true;
            d = q.db.get("depts", J.l(d, "parentId"));
        }
        return false;
    }

    static boolean formForShop(Req q, JsonObject f, long shopId) {
        List<Long> d = J.ids(f, "dptIds");
        if (d.isEmpty()) return true;
        for (Long x : d) if (x == shopId || ApiOrg.inDept(q, shopId, x)) return true;
        return false;
    }

    static JsonObject formSummary(JsonObject f) {
        JsonObject o = J.pick(f, "id", "name", "formType", "description", "formSeriesId", "totalScore", "version", "dptId", "dptName",
                "createTime", "createUserId");
        o.addProperty("formSerialId", J.s(f, "formSeriesId", ""));
        o.addProperty("isUse", true);
        o.addProperty("canAddOppt", true);
        o.addProperty("summaryFormCanUse", true);
        return o;
    }

    // ---- report lists

    private static List<JsonObject> mine(Req q) {
        return q.db.where("reports", r -> J.b(r, "generated") && (J.l(r, "inspectorId", 0) == q.uid()
                || J.l(r, "shopId", -1) == J.l(q.user, "shopId", -2)));
    }

    private static List<JsonObject> ccd(Req q) {
        return q.db.where("reports", r -> J.b(r, "generated") && J.ids(r, "ccUserIds").contains(q.uid()));
    }

    /** 1 while problems wait for correction, 2 once corrected (or nothing to correct). */
    static int rectStatus(Req q, JsonObject r) {
        if (J.a(r, "problems").size() == 0) return 2;
        JsonObject rect = q.db.find("rects", "reportId", J.l(r, "id"));
        if (rect == null) return 1;
        for (JsonObject w : J.objs(J.a(rect, "rectWorkList"))) {
            JsonObject t = q.db.get("tasks", J.l(w, "workId"));
            if (t != null && !ApiTasks.finished(t)) return 1;
        }
        return 2;
    }

    /** Report rows filtered by the request: shop(s), form series, day or month or range, finish status. */
    private static JsonObject reportList(Req q, List<JsonObject> base) {
        String date = q.s("date");
        int finish = J.i(q.d(), "finishStatus", 0);
        Long shop = q.l("shopId");
        List<Long> shops = J.ids(q.d(), "shopIdList");
        List<String> series = new ArrayList<>();
        for (JsonElement e : J.a(q.d(), "formSeriesIdList")) series.add(e.getAsString());
        String begin = q.s("beginDate");
        String end = q.s("endDate");
        List<JsonObject> inScope = new ArrayList<>();
        for (JsonObject r : base) {
            String day = LocalDateTime.ofInstant(Instant.ofEpochMilli(J.l(r, "checkDate", 0)), ZoneId.systemDefault()).toLocalDate().format(Store.DAY);
            if (date != null && !date.isEmpty() && !day.startsWith(date)) continue;
            if (begin != null && !begin.isEmpty() && day.compareTo(begin) < 0) continue;
            if (end != null && !end.isEmpty() && day.compareTo(end) > 0) continue;
            if (shop != null && shop > 0 && J.l(r, "shopId", 0) != shop) continue;
            if (!shops.isEmpty() && !shops.contains(J.l(r, "shopId"))) continue;
            JsonObject f = q.db.get("forms", J.l(r, "formId"));
            if (!series.isEmpty() && (f == null || !series.contains(J.s(f, "formSeriesId")))) continue;
            inScope.add(r);
        }
        int rectifying = 0;
        int rectified = 0;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : inScope) {
            int st = rectStatus(q, r);
            if (st == 1) rectifying++;
            else rectified++;
            if (finish == 0 || finish == st) out.add(r);
        }
        out.sort(Comparator.comparing((JsonObject r) -> J.l(r, "checkDate", 0L)).reversed());
        return J.obj("totalMyReportNum", inScope.size(), "recityingMyReportNum", rectifying, "recitiedMyReportNum", rectified,
                "myReportList", J.map(q.paged(out), r -> reportRow(q, r)));
    }

    static JsonObject reportRow(Req q, JsonObject r) {
        JsonObject f = q.db.get("forms", J.l(r, "formId"));
        JsonObject u = q.db.get("users", J.l(r, "inspectorId"));
        int problems = J.a(r, "problems").size();
        int[] works = rectWorks(q, r);
        return J.obj("id", J.l(r, "id"), "reportID", J.l(r, "id"), "formId", J.l(r, "formId"), "formName", f == null ? "" : J.s(f, "name"),
                "formType", J.i(r, "formType", 1), "shopId", J.l(r, "shopId"), "shopName", ApiOrg.shopName(q, J.l(r, "shopId")),
                "reporterName", u == null ? "" : J.s(u, "realName"), "reporterDptName", u == null ? "" : J.s(u, "dptName", ""),
                "checkDate", J.l(r, "checkDate"), "realScore", J.i(r, "realScore", 0), "realTotal", J.i(r, "realTotal", 0),
                "scoreRate", J.l(r, "realTotal", 0) == 0 ? "" : J.pct(J.l(r, "realScore", 0), J.l(r, "realTotal", 0)),
                "resultStr", J.s(r, "scoreSummaryText", ""), "problemNum", problems, "rectifyStatus", rectStatus(q, r),
                "reviewStatus", J.i(r, "reviewStatus", 0),
                // the names the app's list row (MyReportListItem) reads
                "reportTime", J.l(r, "checkDate"), "result", J.s(r, "scoreSummaryText", ""), "rectifyNum", works[0], "rectifiedNum", works[1],
                "finishRate", works[0] == 0 ? 0f : (float) works[1] / works[0]);
    }

    /** The report's corrective works: how many, and how many finished. */
    private static int[] rectWorks(Req q, JsonObject r) {
        int[] n = new int[2];
        JsonObject rect = q.db.find("rects", "reportId", J.l(r, "id"));
        if (rect == null) return n;
        for (JsonObject w : J.objs(J.a(rect, "rectWorkList"))) {
            n[0]++;
            JsonObject t = q.db.get("tasks", J.l(w, "workId"));
            if (t != null && ApiTasks.finished(t)) n[1]++;
        }
        return n;
    }

    /** Per day of the month: reports received and corrective actions received and finished. */
    private static JsonObject monthlyReports(Req q) {
        String m = q.has("month") ? q.s("month") : YearMonth.now().format(Store.MONTH);
        YearMonth month = YearMonth.parse(m.substring(0, 7));
        Long shop = q.l("shopId");
        JsonArray days = new JsonArray();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            String key = month.atDay(d).format(Store.DAY);
            int reports = 0;
            int rects = 0;
            int rectsDone = 0;
            for (JsonObject r : mine(q)) {
                if (shop != null && shop > 0 && J.l(r, "shopId", 0) != shop) continue;
                String day = LocalDateTime.ofInstant(Instant.ofEpochMilli(J.l(r, "checkDate", 0)), ZoneId.systemDefault()).toLocalDate().format(Store.DAY);
                if (!key.equals(day)) continue;
                reports++;
                if (q.db.find("rects", "reportId", J.l(r, "id")) != null) {
                    rects++;
                    if (rectStatus(q, r) == 2) rectsDone++;
                }
            }
            days.add(J.obj("dayTime", key, "dayReceivedReportNum", reports, "dayReceivedRectificationNum", rects, "dayFinishedRectificationNum", rectsDone));
        }
        return J.obj("dayReportList", days);
    }

    /** Shops ranked by their reports' average score rate in the period (dateType 1 week, 2 month, else all). */
    private static JsonObject shopRank(Req q) {
        int dateType = J.i(q.d(), "dateType", 2);
        Long area = q.l("areaId");
        Integer type = q.i("shopType");
        long now = System.currentTimeMillis();
        long span = dateType == 1 ? 7L * 86400000 : dateType == 2 ? 30L * 86400000 : Long.MAX_VALUE / 4;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sh : q.db.all("shops")) {
            if (area != null && area > 0 && J.l(sh, "areaId", 0) != area) continue;
            if (type != null && type > 0 && J.i(sh, "shopType", 1) != type) continue;
            Double cur = average(q, J.l(sh, "id", 0), now - span, now);
            Double prev = average(q, J.l(sh, "id", 0), now - 2 * span, now - span);
            rows.add(J.obj("shopId", J.l(sh, "id"), "shopName", J.s(sh, "name"), "abilityNumber", cur == null ? null : (float) (Math.round(cur * 10) / 10.0),
                    "prev", prev, "isShopUser", J.l(q.user, "shopId", -1) == J.l(sh, "id", -2)));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> -J.d(o, "abilityNumber", -1)));
        List<JsonObject> prevOrder = new ArrayList<>(rows);
        prevOrder.sort(Comparator.comparing((JsonObject o) -> -J.d(o, "prev", -1)));
        int rank = 0;
        for (JsonObject o : rows) {
            rank++;
            boolean scored = J.has(o, "abilityNumber");
            o.addProperty("rank", scored ? rank : null);
            int before = prevOrder.indexOf(o) + 1;
            o.addProperty("rankChange", scored && J.has(o, "prev") ? before - rank : null);
            o.remove("prev");
        }
        if (J.i(q.d(), "orderType", 1) == 2) java.util.Collections.reverse(rows);
        return J.obj("shopLevelRankList", J.arr(q.paged(rows)));
    }

    private static Double average(Req q, long shopId, long from, long to) {
        double sum = 0;
        int n = 0;
        for (JsonObject r : q.db.all("reports")) {
            if (!J.b(r, "generated") || J.l(r, "shopId", 0) != shopId || J.l(r, "realTotal", 0) == 0) continue;
            long t = J.l(r, "checkDate", 0);
            if (t < from || t >= to) continue;
            sum += 100.0 * J.l(r, "realScore", 0) / J.l(r, "realTotal", 1);
            n++;
        }
        return n == 0 ? null : sum / n;
    }
}
