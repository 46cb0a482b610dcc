/*
 * Stand-in for the app's backend server, which can't be had here: check forms of the five kinds
 * (1 RVR score table, 2 common form, 3 ability model, 4 option table, 5 summary table): blank forms
 * from the "forms" collection, server drafts, submissions, report previews, generated reports and
 * their problem lists, read marks, and the corrective actions (rectifications) made from them.
 * A submission is a "reports" record with generated=false until its report is generated.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ApiForms {
    private ApiForms() {
    }

    static final int RVR = 1, COMMON = 2, ABILITY = 3, OPTION = 4, SUMMARY = 5;
    /** OptionModel.optionType: passed, failed, not applicable */
    static final int CORRECT = 1, ERROR = 2, NA = 3;

    static void register(StubServer s) {
        s.on("api/resultData/selectData", q -> {
            JsonObject d = q.db.find("drafts", "key", draftKey(q.d()));
            return d == null ? null : d.get("data");
        });
        s.on("api/resultData/saveData", q -> {
            String key = draftKey(q.d());
            JsonObject d = q.db.find("drafts", "key", key);
            if (d == null) d = q.db.insert("drafts", J.obj("key", key, "userId", q.uid()));
            d.add("data", q.d().has("data") ? q.d().get("data") : q.d().get("formData"));
            return null;
        });
        s.on("api/form/checkoutFormInfo", q -> blank(q, RVR));
        s.on("api/form/getOptionFormInfo", q -> blank(q, OPTION));
        s.on("api/form/getAbilityForm", q -> blank(q, ABILITY));
        s.on("api/form/getSummaryFormInfo", ApiForms::summaryForm);
        s.on("api/form/getCommonFormInfo", q -> commonForm(q, form(q, J.l(q.d(), "formId")), null));
        // the app reads these replies as a String: data null (the app's "RESPONSE_OK")
        s.on("api/form/checkinFormResult", q -> { submit(q, RVR); return null; });
        s.on("api/form/checkinOptionFormResult", q -> { submit(q, OPTION); return null; });
        s.on("api/form/checkinSummaryFormResult", q -> { submit(q, SUMMARY); return null; });
        s.on("api/form/saveAbilityFormResult", q -> {
            JsonObject r = submit(q, ABILITY);
            generate(q, r, J.obj());
            return J.obj("reportID", String.valueOf(J.l(r, "id")));
        });
        s.on("api/form/saveCommonForm", q -> {
            JsonObject r = submit(q, COMMON);
            generate(q, r, J.obj());
            // a form filled from a task's operation item (union type 2, unionId the item's id) is linked to that item
            if (J.i(q.d(), "unionType", 0) == 2) for (JsonObject t : q.db.all("tasks")) for (JsonObject item : J.objs(J.a(t, "operatorDataList")))
                if (J.l(item, "formId", -1) == J.l(r, "formId", -2) && java.util.Objects.equals(J.l(item, "id"), arrangeId(q.d()))) {
                    item.addProperty("reportId", J.l(r, "id"));
                    item.addProperty("operateItemValue", String.valueOf(J.l(r, "id")));
                }
            return J.obj("reportID", J.l(r, "id"));
        });
        s.on("api/form/reportPreview", q -> reportVo(q, pending(q)));
        s.on("api/form/optionReportPreview", q -> reportVo(q, pending(q)));
        s.on("api/form/summaryReportPreview", q -> reportVo(q, pending(q)));
        s.on("api/form/findReportInfoById", q -> reportVo(q, report(q)));
        s.on("api/form/findOptionReportInfoById", q -> reportVo(q, report(q)));
        s.on("api/form/findSummaryReportInfoById", q -> reportVo(q, report(q)));
        s.on("api/form/findAbilityReportInfo", q -> {
            JsonObject r = report(q);
            JsonObject vo = reportVo(q, r);
            JsonObject c = J.o(r, "content");
            vo.addProperty("resultName", J.s(r, "scoreSummaryText", ""));
            // one result row per sub-form, named as the app shows it
            JsonArray results = new JsonArray();
            for (JsonObject sub : J.objs(J.a(c, "subFormArray"))) results.add(J.obj("kindName", J.s(sub, "subFormName", ""), "isDone", J.b(sub, "isDone"), "isPass", J.b(sub, "isPass")));
            vo.add("resultKindArray", results);
            vo.addProperty("formName", formName(q, r));
            return vo;
        });
        s.on("api/form/saveReport", q -> J.obj("reportID", J.l(generate(q, pending(q), q.d()), "id")));
        s.on("api/form/saveOptionReport", q -> J.obj("reportID", J.l(generate(q, pending(q), q.d()), "id")));
        s.on("api/form/saveSummaryReport", q -> J.obj("reportID", J.l(generate(q, pending(q), q.d()), "id")));
        s.on("api/form/evaluationDetail", q -> filled(q, report(q)));
        s.on("api/form/optionDetail", q -> filled(q, report(q)));
        s.on("api/form/findCommonReportById", q -> {
            JsonObject r = q.db.get("reports", q.has("reportId") ? q.l("reportId") : q.l("id"));
            if (r == null) throw Req.fail("No such report");
            return commonForm(q, form(q, J.l(r, "formId")), r);
        });
        s.on("api/form/reportReview", q -> {
            JsonObject r = report(q);
            List<Long> readers = J.ids(r, "readBy");
            if (!readers.contains(q.uid())) readers.add(q.uid());
            r.add("readBy", J.arr(readers));
            r.addProperty("reviewStatus", 1);
            return null;
        });
        s.on("api/form/findProblemCategoryListOfReport", q -> {
            JsonObject r = q.db.get("reports", q.has("reportId") ? q.l("reportId") : q.l("resultId"));
            if (r == null) throw Req.fail("No such report");
            JsonArray all = new JsonArray();
            JsonArray rectifying = new JsonArray();
            JsonArray unhandled = new JsonArray();
            for (JsonObject p : problems(q, r)) {
                all.add(p);
                if (J.i(p, "handleType", 0) == 2) rectifying.add(p);
                else if (J.i(p, "handleType", 0) == 0) unhandled.add(p);
            }
            return J.obj("allProblemList", all, "rectifyingProblemList", rectifying, "unHandledProblemList", unhandled);
        });
        s.on("api/form/findProblemListOfReport", q -> {
            JsonObject r = q.db.get("reports", q.l("reportId"));
            if (r == null) throw Req.fail("No such report");
            return J.obj("problemList", J.arr(problems(q, r)));
        });
        s.on("api/rect/saveRect", ApiForms::saveRect);
        s.on("api/rect/rectDetail", q -> {
            JsonObject rect = q.db.get("rects", q.has("rectificationId") ? q.l("rectificationId") : q.l("id"));
            if (rect == null) throw Req.fail("No such corrective action");
            JsonObject out = J.pick(rect, "reportId", "name", "onSceneProblemList");
            JsonArray works = new JsonArray();
            for (JsonObject w : J.objs(J.a(rect, "rectWorkList"))) {
                JsonObject t = q.db.get("tasks", J.l(w, "workId"));
                JsonObject o = J.copy(w);
                if (t != null) {
                    o.addProperty("workStatus", J.i(t, "workStatus", 1));
                    o.addProperty("workResult", J.i(t, "workResult", 0));
                }
                works.add(o);
            }
            out.add("rectWorkList", works);
            return out;
        });
    }

    // ---- keys

    static Long formId(JsonObject d) {
        for (String k : new String[]{"checklistID", "formId", "formID", "formMainId"}) if (J.l(d, k) != null) return J.l(d, k);
        return null;
    }

    static Long arrangeId(JsonObject d) {
        for (String k : new String[]{"patrolShopArrangeID", "sourceId", "unionId", "arrangeId"}) if (J.l(d, k) != null) return J.l(d, k);
        return null;
    }

    static Long parentId(JsonObject d) {
        for (String k : new String[]{"parentFormID", "parentFormId"}) {
            Long v = J.l(d, k);
            // a summary table sends its own id as its parent when it is submitted and previewed
            if (v != null && v > 0 && !v.equals(formId(d))) return v;
        }
        return null;
    }

    private static String draftKey(JsonObject d) {
        return formId(d) + "/" + arrangeId(d) + "/" + parentId(d) + "/" + J.s(d, "sourceType", J.s(d, "unionType", ""));
    }

    static JsonObject form(Req q, Long id) throws Req.ApiError {
        JsonObject f = q.db.get("forms", id);
        if (f == null) throw Req.fail("No such form");
        return f;
    }

    private static String formName(Req q, JsonObject r) {
        JsonObject f = q.db.get("forms", J.l(r, "formId"));
        return f == null ? "" : J.s(f, "name");
    }

    static JsonObject report(Req q) throws Req.ApiError {
        JsonObject r = q.db.get("reports", q.has("reportID") ? q.l("reportID") : q.l("reportId"));
        if (r == null) throw Req.fail("No such report");
        return r;
    }

    /** The submission waiting for its report, for arrangement, form and parent form. */
    private static JsonObject pending(Req q) throws Req.ApiError {
        Long form = formId(q.d());
        Long arrange = arrangeId(q.d());
        Long parent = parentId(q.d());
        JsonObject found = null;
        for (JsonObject r : q.db.all("reports")) {
            if (J.l(r, "formId", 0) != (form == null ? -1 : form)) continue;
            if (!java.util.Objects.equals(J.l(r, "arrangeId"), arrange) || !java.util.Objects.equals(J.l(r, "parentFormId"), parent)) continue;
            if (!J.b(r, "generated")) return r;
            found = r;
        }
        if (found != null) return found;
        throw Req.fail("Please fill in and submit the form first");
    }

    // ---- blank and filled forms

    private static JsonObject header(Req q, JsonObject f, Long shopId) {
        JsonObject sh = q.db.get("shops", shopId);
        JsonObject b = sh == null ? null : q.db.get("brands", J.l(sh, "brandId"));
        return J.obj("formName", J.s(f, "name"), "shopName", sh == null ? "" : J.s(sh, "name"),
                "brandName", b == null ? "" : J.s(b, "brandName"), "gradeDate", LocalDate.now().format(Store.DAY));
    }

    /** A blank form of the kind, with the request's ids and the shop's header. */
    private static JsonObject blank(Req q, int type) throws Req.ApiError {
        JsonObject f = form(q, formId(q.d()));
        if (J.i(f, "formType", 0) != type) throw Req.fail("This form is of another kind");
        Long shop = J.l(q.d(), "shopID");
        JsonObject out = J.merge(J.copy(J.o(f, "content")), header(q, f, shop));
        out.addProperty("patrolShopArrangeID", J.s(q.d(), "patrolShopArrangeID", ""));
        out.addProperty("shopID", shop == null ? "" : String.valueOf(shop));
        out.addProperty(type == ABILITY ? "formID" : "checklistID", String.valueOf(J.l(f, "id")));
        out.addProperty("parentFormID", parentId(q.d()) == null ? "" : String.valueOf(parentId(q.d())));
        if (type == ABILITY) out.addProperty("formType", String.valueOf(type));
        return out;
    }

    /** A report's form as it was filled in. */
    private static JsonObject filled(Req q, JsonObject r) {
        JsonObject out = J.copy(J.o(r, "content"));
        JsonObject f = q.db.get("forms", J.l(r, "formId"));
        if (f != null) J.merge(out, header(q, f, J.l(r, "shopId")));
        return out;
    }

    private static JsonObject summaryForm(Req q) throws Req.ApiError {
        JsonObject f = form(q, formId(q.d()));
        Long arrange = arrangeId(q.d());
        Long shop = J.l(q.d(), "shopID");
        JsonObject out = header(q, f, shop);
        out.addProperty("formId", J.l(f, "id"));
        out.add("resultOptionArray", J.a(J.o(f, "content"), "resultOptionArray"));
        out.addProperty("hasResultTip", J.has(J.o(f, "content"), "resultTip"));
        out.addProperty("resultTip", J.s(J.o(f, "content"), "resultTip", ""));
        out.add("relationFormArray", relationForms(q, f, arrange));
        return out;
    }

    /** The summary's child forms with the state of their reports under this arrangement. */
    private static JsonArray relationForms(Req q, JsonObject f, Long arrange) {
        JsonArray out = new JsonArray();
        for (Long id : J.ids(J.o(f, "content"), "relationFormIds")) {
            JsonObject child = q.db.get("forms", id);
            if (child == null) continue;
            JsonObject rep = null;
            for (JsonObject r : q.db.all("reports"))
                if (J.l(r, "formId", 0) == id && J.l(r, "parentFormId", 0) == J.l(f, "id", -1)
                        && java.util.Objects.equals(J.l(r, "arrangeId"), arrange) && J.b(r, "generated")) rep = r;
            JsonObject o = J.obj("checklistID", id, "formName", J.s(child, "name"), "formType", J.i(child, "formType", 1),
                    "checklistStatus", rep == null ? 0 : 1, "reportID", rep == null ? null : J.l(rep, "id"),
                    "checkFormTime", rep == null ? null : time(J.l(rep, "checkDate", 0)), "isPick", rep != null);
            if (rep != null) {
                o.addProperty("score", J.i(rep, "realScore", 0));
                o.addProperty("scoreRate", J.l(rep, "realTotal", 0) == 0 ? 0 : (double) J.l(rep, "realScore", 0) / J.l(rep, "realTotal", 0));
                o.add("kindOptionArray", optionTotals(rep));
            }
            out.add(o);
        }
        return out;
    }

    /** A common form's components; with a report, the values it was filled with. */
    static JsonObject commonForm(Req q, JsonObject f, JsonObject r) {
        JsonArray comps = r != null && J.has(r, "content") ? J.a(J.o(r, "content"), "formComponents") : J.a(J.o(f, "content"), "formComponents");
        JsonObject out = J.obj("formId", J.l(f, "id"), "formName", J.s(f, "name"), "formComponents", comps.deepCopy());
        if (r != null) {
            out.addProperty("reportId", J.l(r, "id"));
            // the basic information: who recorded it, when, and the record number
            JsonObject u = q.db.get("users", J.l(r, "inspectorId"));
            out.addProperty("reporterName", u == null ? "" : J.s(u, "realName"));
            out.addProperty("reporterDptName", u == null ? "" : J.s(u, "dptName", ""));
            out.addProperty("checkDate", time(J.l(r, "checkDate", 0)));
            out.addProperty("serialNumber", J.s(f, "formSeriesId", "") + "-" + J.l(r, "id"));
            out.addProperty("unionId", J.l(r, "arrangeId"));
            out.addProperty("unionType", J.i(r, "unionType", 0));
            // 2 read, 1 to be read (the shop's manager, the CC'd people), 0 nothing to read
            JsonObject sh = q.db.get("shops", J.l(r, "shopId"));
            out.addProperty("reportReviewStatus", J.ids(r, "readBy").contains(q.uid()) ? 2
                    : J.ids(r, "ccUserIds").contains(q.uid()) || sh != null && J.l(sh, "leaderId", 0) == q.uid() ? 1 : 0);
        }
        return out;
    }

    // ---- submit and generate

    /** Stores a filled form as its arrangement's pending submission, scoring it on the way. */
    private static JsonObject submit(Req q, int type) throws Req.ApiError {
        JsonObject d = q.d();
        Long formId = formId(d);
        JsonObject f = form(q, formId);
        Long arrange = arrangeId(d);
        Long parent = parentId(d);
        JsonObject r = null;
        for (JsonObject x : q.db.all("reports"))
            if (!J.b(x, "generated") && J.l(x, "formId", 0) == formId && java.util.Objects.equals(J.l(x, "arrangeId"), arrange)
                    && java.util.Objects.equals(J.l(x, "parentFormId"), parent)) r = x;
        if (r == null) r = q.db.insert("reports", J.obj("formId", formId, "generated", false));
        JsonObject plan = arrange == null ? null : q.db.get("plans", arrange);
        Long shop = J.l(d, "shopID");
        if (shop == null && plan != null) shop = J.l(plan, "shopId");
        r.addProperty("formType", type);
        r.addProperty("arrangeId", arrange);
        r.addProperty("parentFormId", parent);
        r.addProperty("shopId", shop);
        r.addProperty("inspectorId", q.uid());
        r.addProperty("checkDate", System.currentTimeMillis());
        if (J.has(d, "unionType")) r.addProperty("unionType", J.i(d, "unionType", 0));
        JsonObject content = J.copy(d);
        for (String k : new String[]{"pageNumber", "pageSize"}) content.remove(k);
        r.add("content", content);
        score(q, r, f);
        return r;
    }

    /** Score, problem list and result text of a submission. */
    private static void score(Req q, JsonObject r, JsonObject f) {
        JsonObject c = J.o(r, "content");
        int type = J.i(r, "formType", 1);
        int score = 0;
        int total = 0;
        JsonArray problems = new JsonArray();
        if (type == RVR) {
            for (JsonObject kind : J.objs(J.a(c, "kindArray"))) {
                for (JsonObject p : J.objs(J.a(kind, "problemArray"))) {
                    if (J.b(p, "isNA")) continue;
                    int max = J.i(p, "problemTotal", 0);
                    int got = J.i(p, "problemScore", max);
                    boolean picked = false;
                    for (JsonObject ch : J.objs(J.a(p, "chanceArray"))) picked |= J.b(ch, "isPick");
                    if (J.i(p, "problemType", 2) == 1 && picked) got = 0;
                    score += got;
                    total += max;
                    if (got < max || picked) {
                        JsonObject pr = problem(p, kind, RVR, "chanceArray");
                        pr.addProperty("problemScore", got);
                        problems.add(pr);
                    }
                }
            }
        } else if (type == OPTION) {
            for (JsonObject kind : J.objs(J.a(c, "kindArray"))) {
                for (JsonObject p : J.objs(J.a(kind, "problemArray"))) {
                    // the failed sub-items, each with its own photos, description and reasons
                    JsonArray failed = new JsonArray();
                    for (JsonObject sp : J.objs(J.a(p, "subProblemArray"))) {
                        for (JsonObject o : J.objs(J.a(sp, "optionArray"))) {
                            if (!J.b(o, "isPick")) continue;
                            if (J.i(o, "optionType", 0) == ERROR) failed.add(J.obj("subProblemID", J.l(sp, "subProblemID", 0),
                                    "subProblemName", J.s(sp, "subProblemName", ""), "problemDescription", J.s(sp, "problemDescription", ""), "descImgArr", images(sp),
                                    "chanceArray", picked(sp, "subProblemChanceArray", "subOtherChanceArray")));
                            if (J.i(o, "optionType", 0) != NA) total++;
                            if (J.i(o, "optionType", 0) == CORRECT) score++;
                        }
                    }
                    if (failed.size() > 0) problems.add(J.merge(problem(p, kind, OPTION, "chanceArray"), J.obj("subProblemArray", failed)));
                }
            }
        } else if (type == ABILITY) {
            for (JsonObject sub : J.objs(J.a(c, "subFormArray"))) {
                for (JsonObject kind : J.objs(J.a(sub, "subFormKindArray"))) {
                    for (JsonObject p : J.objs(J.a(kind, "problemArray"))) {
                        // unanswered questions (a sub-form still locked) are neither passed nor failed
                        if (J.b(p, "isNa") || !J.b(p, "isDone")) continue;
                        total++;
                        if (J.b(p, "isPass")) score++;
                        else problems.add(problem(p, kind, ABILITY, "chanceArray"));
                    }
                }
            }
        } else if (type == SUMMARY) {
            for (JsonObject rf : J.objs(J.a(c, "relationFormArray"))) {
                JsonObject child = q.db.get("reports", J.l(rf, "reportID"));
                if (child == null) continue;
                score += J.i(child, "realScore", 0);
                total += J.i(child, "realTotal", 0);
            }
        }
        r.addProperty("realScore", score);
        r.addProperty("realTotal", total);
        r.add("problems", problems);
        String text = "";
        if (type == SUMMARY) {
            for (JsonObject o : J.objs(J.a(c, "resultOptionArray"))) if (J.b(o, "isPick")) text = J.s(o, "optionName", "");
        } else if (total > 0) {
            int pct = score * 100 / total;
            text = pct >= 90 ? "Excellent" : pct >= 75 ? "Good" : pct >= 60 ? "Pass" : "Fail";
        }
        r.addProperty("scoreSummaryText", text);
    }

    /** One non-compliant item of a submission, as ProblemListItem. */
    private static JsonObject problem(JsonObject p, JsonObject kind, int formType, String chances) {
        JsonArray picked = picked(p, chances, "otherChanceArray");
        JsonArray imgs = images(p);
        return J.obj("problemID", J.l(p, "problemID", J.l(p, "problemId", 0)), "problemName", J.s(p, "problemName", ""),
                "kindID", J.l(kind, "kindID", 0), "kindName", J.s(kind, "kindName", ""), "formType", formType,
                "problemScore", J.i(p, "problemScore", 0), "problemDescription", J.s(p, "problemDescription", ""),
                "chanceArray", picked, "descImgArr", imgs, "handleType", 0, "rectifyType", 0);
    }

    /** The picked reasons of an item or sub-item, from its reason lists. */
    private static JsonArray picked(JsonObject p, String... lists) {
        JsonArray picked = new JsonArray();
        for (String list : lists)
            for (JsonObject ch : J.objs(J.a(p, list))) if (J.b(ch, "isPick")) picked.add(J.pick(ch, "chanceID", "chanceName"));
        return picked;
    }

    /** The uploaded photos of an answered item or sub-item. */
    private static JsonArray images(JsonObject p) {
        JsonArray imgs = new JsonArray();
        long n = 0;
        for (JsonObject img : J.objs(J.a(p, "descImgArr")))
            if (J.has(img, "imgUrl")) imgs.add(J.obj("id", ++n, "imgUrl", J.s(img, "imgUrl")));
        return imgs;
    }

    /** Turns a submission into its report: summary, CC people, additions and check time. */
    private static JsonObject generate(Req q, JsonObject r, JsonObject d) {
        if (J.has(d, "summary")) r.addProperty("summary", J.s(d, "summary"));
        if (J.has(d, "additionalCcUserIds")) r.add("ccUserIds", J.arr(J.ids(d, "additionalCcUserIds")));
        if (J.has(d, "additionArray")) r.add("additionArray", J.a(d, "additionArray"));
        if (J.has(d, "scoreSummaryImg")) r.addProperty("scoreSummaryImg", J.s(d, "scoreSummaryImg"));
        if (!J.b(r, "generated")) {
            r.addProperty("generated", true);
            r.addProperty("checkDate", System.currentTimeMillis());
            notifyCc(q, r);
        }
        return r;
    }

    /** Tells the shop manager and the CC'd people that a report is out. */
    private static void notifyCc(Req q, JsonObject r) {
        List<Long> to = new ArrayList<>(J.ids(r, "ccUserIds"));
        JsonObject sh = q.db.get("shops", J.l(r, "shopId"));
        if (sh != null && J.has(sh, "leaderId") && !to.contains(J.l(sh, "leaderId"))) to.add(J.l(sh, "leaderId"));
        for (Long u : to) {
            if (u == q.uid()) continue;
            q.db.insert("messages", J.obj("userId", u, "functionType", 2, "unionType", 12, "unionId", J.l(r, "id"),
                    "msgTitle", "New patrol report", "msgContent", formName(q, r) + " for " + ApiOrg.shopName(q, J.l(r, "shopId")),
                    "sendTime", LocalDateTime.now().format(Store.TIME), "isRead", false, "shopId", J.l(r, "shopId"),
                    "extra", J.obj("reportId", J.l(r, "id"), "formType", J.i(r, "formType", 1))));
        }
    }

    // ---- report views

    /** Totals of picked options of a report, over all its kinds. */
    private static JsonArray optionTotals(JsonObject r) {
        return optionTotals(r, null);
    }

    /**
     * Picks of each option of a report's form (a score table's problem options, an option table's
     * sub-problem options), counted in one kind, or in all when only is null.
     */
    private static JsonArray optionTotals(JsonObject r, JsonObject only) {
        Map<String, JsonObject> totals = new LinkedHashMap<>();
        for (JsonObject kind : J.objs(J.a(J.o(r, "content"), "kindArray")))
            for (JsonObject p : J.objs(J.a(kind, "problemArray"))) {
                List<JsonObject> options = J.objs(J.a(p, "options"));
                for (JsonObject sp : J.objs(J.a(p, "subProblemArray"))) options.addAll(J.objs(J.a(sp, "optionArray")));
                for (JsonObject o : options) {
                    JsonObject t = totals.computeIfAbsent(J.s(o, "optionName", ""), k -> J.obj("optionID", J.l(o, "optionID", 0),
                            "optionName", k, "optionType", J.i(o, "optionType", 0), "isPick", false, "mPickCount", 0));
                    if (J.b(o, "isPick") && (only == null || only == kind)) t.addProperty("mPickCount", J.i(t, "mPickCount", 0) + 1);
                }
            }
        return J.arr(totals.values());
    }

    static String time(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(Store.TIME).substring(0, 16);
    }

    /** Problems of a report with how each is handled: 1 fixed on site, 2 in a corrective action, 0 not yet. */
    static List<JsonObject> problems(Req q, JsonObject r) {
        JsonObject rect = q.db.find("rects", "reportId", J.l(r, "id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : J.objs(J.a(r, "problems"))) {
            JsonObject o = J.copy(p);
            JsonArray works = new JsonArray();
            if (rect != null) {
                for (JsonObject on : J.objs(J.a(rect, "onSceneProblemList")))
                    if (J.l(on, "formProblemId", -1) == J.l(p, "problemID", -2)) o.addProperty("handleType", 1);
                for (JsonObject w : J.objs(J.a(rect, "rectWorkList"))) {
                    boolean covers = false;
                    for (JsonObject ps : J.objs(J.a(w, "problemList"))) covers |= J.l(ps, "formProblemId", -1) == J.l(p, "problemID", -2);
                    for (Long id : J.ids(w, "formProblemId")) covers |= id.equals(J.l(p, "problemID"));
                    if (!covers) continue;
                    o.addProperty("handleType", 2);
                    JsonObject t = q.db.get("tasks", J.l(w, "workId"));
                    works.add(J.obj("workId", J.l(w, "workId"), "name", J.s(w, "workName", ""), "workType", 1,
                            "workStatus", t == null ? 1 : J.i(t, "workStatus", 1), "workResult", t == null ? 0 : J.i(t, "workResult", 0),
                            "submitEndTime", t == null ? 0 : J.l(t, "submitEndTime", 0) * 1000, "submitTime", t == null ? 0 : J.l(t, "submitTime", 0) * 1000,
                            "auditTime", t == null ? 0 : J.l(t, "auditTime", 0) * 1000, "auditEndTime", t == null ? 0 : J.l(t, "auditEndTime", 0) * 1000));
                }
            }
            o.add("rectifyWorkArray", works);
            out.add(o);
        }
        return out;
    }

    /** The report page (ReportVo) of a submission or generated report, computed from what was filled in. */
    static JsonObject reportVo(Req q, JsonObject r) {
        JsonObject c = J.o(r, "content");
        int type = J.i(r, "formType", 1);
        JsonObject sh = q.db.get("shops", J.l(r, "shopId"));
        JsonObject owner = sh == null ? null : q.db.get("users", J.l(sh, "leaderId"));
        JsonObject insp = q.db.get("users", J.l(r, "inspectorId"));
        JsonArray kinds = new JsonArray();
        JsonArray chances = new JsonArray();
        int green = 0, red = 0, na = 0;
        for (JsonObject kind : J.objs(J.a(c, "kindArray"))) {
            int ks = 0, kt = 0;
            for (JsonObject p : J.objs(J.a(kind, "problemArray"))) {
                if (type == RVR && !J.b(p, "isNA")) {
                    int max = J.i(p, "problemTotal", 0);
                    kt += max;
                    ks += Math.min(max, J.i(p, "problemScore", max));
                }
                for (JsonObject ch : J.objs(J.a(p, "chanceArray")))
                    if (J.b(ch, "isPick")) chances.add(J.obj("chanceID", J.l(ch, "chanceID", 0), "chanceName", J.s(ch, "chanceName", ""),
                            "problemName", J.s(p, "problemName", ""), "kindName", J.s(kind, "kindName", "")));
                for (JsonObject sp : J.objs(J.a(p, "subProblemArray")))
                    for (JsonObject o : J.objs(J.a(sp, "optionArray"))) {
                        if (!J.b(o, "isPick")) continue;
                        int t = J.i(o, "optionType", 0);
                        if (t == CORRECT) green++;
                        else if (t == ERROR) red++;
                        else if (t == NA) na++;
                        // an option table scores each passed option, out of those not N/A
                        if (type == OPTION && t != NA) kt++;
                        if (type == OPTION && t == CORRECT) ks++;
                    }
            }
            kinds.add(J.obj("kindName", J.s(kind, "kindName", ""), "realScore", ks, "realTotal", kt,
                    "scoreRate", kt == 0 ? null : (double) ks / kt, "optionKind", optionTotals(r, kind)));
        }
        JsonArray logs = new JsonArray();
        JsonObject plan = q.db.get("plans", J.l(r, "arrangeId"));
        if (plan != null) {
            JsonObject creator = q.db.get("users", J.l(plan, "createUserId"));
            logs.add(J.obj("nodeType", 1, "userId", J.l(plan, "createUserId"), "realName", creator == null ? "" : J.s(creator, "realName"),
                    "time", J.l(plan, "planMillis", 0), "isLast", false));
            if (J.has(plan, "actualExecuteTime"))
                logs.add(J.obj("nodeType", 2, "userId", J.l(plan, "exeId"), "realName", ApiOrg.userName(q, J.l(plan, "exeId")),
                        "time", J.l(plan, "actualExecuteTime", 0) * 1000, "isLast", false));
        }
        logs.add(J.obj("nodeType", 4, "userId", J.l(r, "inspectorId"), "realName", insp == null ? "" : J.s(insp, "realName"),
                "time", J.l(r, "checkDate", 0), "isLast", true));
        JsonArray rects = new JsonArray();
        for (JsonObject rect : q.db.where("rects", x -> J.l(x, "reportId", 0) == J.l(r, "id", -1))) {
            // a corrective action made from the report follows it in the log
            logs.get(logs.size() - 1).getAsJsonObject().addProperty("isLast", false);
            logs.add(J.obj("nodeType", 3, "userId", J.l(rect, "createUserId"), "realName", ApiOrg.userName(q, J.l(rect, "createUserId")),
                    "time", J.l(rect, "createTime", 0), "isLast", true));
            int done = 0;
            JsonArray works = J.a(rect, "rectWorkList");
            for (JsonObject w : J.objs(works)) {
                JsonObject t = q.db.get("tasks", J.l(w, "workId"));
                if (t != null && ApiTasks.finished(t)) done++;
            }
            rects.add(J.obj("rectificationId", J.l(rect, "id"), "rectificationName", J.s(rect, "name", ""),
                    "rateStr", done + "/" + works.size(), "zhengGaiStr", done == works.size() ? "Corrected" : "Correcting"));
        }
        String summaryOption = "";
        for (JsonObject o : J.objs(J.a(c, "resultOptionArray"))) if (J.b(o, "isPick")) summaryOption = J.s(o, "optionName", "");
        JsonObject f = q.db.get("forms", J.l(r, "formId"));
        List<Long> cc = J.ids(r, "ccUserIds");
        StringBuilder ccs = new StringBuilder();
        for (Long id : cc) ccs.append(ccs.length() == 0 ? "" : ",").append(id);
        return J.obj("reportID", J.b(r, "generated") ? J.l(r, "id") : 0, "resultId", J.l(r, "id"), "shopID", J.l(r, "shopId", 0),
                "checklistID", J.l(r, "formId"), "patrolShopArrangeID", J.l(r, "arrangeId", 0),
                "parentFormID", J.has(r, "parentFormId") ? String.valueOf(J.l(r, "parentFormId")) : "",
                "formName", f == null ? "" : J.s(f, "name"), "formType", type,
                "shopName", sh == null ? "" : J.s(sh, "name"), "shopType", sh == null ? 1 : J.i(sh, "shopType", 1),
                "shopownerID", owner == null ? 0 : J.l(owner, "id"), "shopownerName", owner == null ? "" : J.s(owner, "realName"),
                "inspectorID", J.l(r, "inspectorId", 0), "inspectorName", insp == null ? "" : J.s(insp, "realName"),
                "inspectorPosition", insp == null ? "" : J.s(insp, "roleName", ""), "checkDepartmentName", insp == null ? "" : J.s(insp, "dptName", ""),
                "checkDate", time(J.l(r, "checkDate", 0)), "summary", J.s(r, "summary", ""),
                "realScore", J.i(r, "realScore", 0), "realTotal", J.i(r, "realTotal", 0), "scoreSummaryImg", J.s(r, "scoreSummaryImg", ""),
                "configureResult", J.s(r, "scoreSummaryText", ""), "chancePointNum", String.valueOf(chances.size()),
                "additionalCcUserIds", ccs.toString(), "reportProblemNum", J.a(r, "problems").size(),
                // a submission not yet generated has nothing to acknowledge
                "reportReviewStatus", !J.b(r, "generated") ? 0 : J.ids(r, "readBy").contains(q.uid()) ? 2 : J.ids(r, "ccUserIds").contains(q.uid()) || owner != null && J.l(owner, "id", 0) == q.uid() ? 1 : 0,
                "rulesArray", new JsonArray(), "additionArray", J.has(r, "additionArray") ? J.a(r, "additionArray") : J.a(J.o(f, "content"), "additionArray"),
                "chancePointArr", chances, "checklistKindScoreArr", kinds, "kindOptionArray", optionTotals(r),
                "planLogList", logs, "formReportRectifyList", rects, "warningProblemList", new JsonArray(),
                "allGreenNum", green, "allRedNum", red, "allYellowNum", 0, "allNaNum", na,
                "relationFormArray", type == SUMMARY ? J.a(c, "relationFormArray") : new JsonArray(),
                "summaryOption", summaryOption, "resultTip", J.s(c, "resultTip", ""), "hasResultTip", J.b(c, "hasResultTip"));
    }

    // ---- corrective actions

    /** Saves a corrective action: on-site fixes, and one task for each corrective work item. */
    private static Object saveRect(Req q) throws Req.ApiError {
        JsonObject d = q.d();
        JsonObject rep = q.db.get("reports", J.l(d, "reportId"));
        if (rep == null) throw Req.fail("No such report");
        if (!q.has("name")) throw Req.fail("Please give the corrective action a name");
        JsonArray works = new JsonArray();
        for (JsonObject w : J.objs(J.a(d, "rectWorkList"))) {
            JsonObject t = ApiTasks.newTask(q, w, 2);
            // each related item goes with the report item's images, description, sub-items, reasons and score
            for (JsonObject p : J.objs(J.a(t, "problemList"))) for (JsonObject rp : J.objs(J.a(rep, "problems")))
                if (J.l(rp, "problemID", -1) == J.l(p, "problemID", -2)) J.merge(p, J.pick(rp, "descImgArr", "problemDescription", "subProblemArray", "chanceArray", "problemScore"));
            JsonObject o = J.copy(w);
            o.addProperty("workId", J.l(t, "id"));
            t.addProperty("rectifyWorkName", q.s("name"));
            works.add(o);
        }
        JsonObject rect = q.db.insert("rects", J.obj("reportId", J.l(rep, "id"), "name", q.s("name"), "createUserId", q.uid(),
                "onSceneProblemList", J.a(d, "onSceneProblemList"), "rectWorkList", works, "createTime", System.currentTimeMillis()));
        for (JsonObject w : J.objs(works)) {
            JsonObject t = q.db.get("tasks", J.l(w, "workId"));
            t.addProperty("rectifyWorkId", String.valueOf(J.l(rect, "id")));
        }
        return null;
    }
}
