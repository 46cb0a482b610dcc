/*
 * Stand-in for the app's backend server, which can't be had here: reporting forms (incident and
 * record reports filed under a workbench menu) and their handling: the forms of a menu, drafts and
 * submissions, the handlers' list with marks, search and "next", verify / handle / result steps,
 * the reporter's satisfaction rating, and the workbench's unhandled counts.
 * Definitions live in "reportingForms" (their components in a "forms" record of type 2), filed
 * reports in "reportings". Status: 0 draft, 1 to verify, 2 verified, 3 in process, 4 processed.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ApiReporting {
    private ApiReporting() {
    }

    static void register(StubServer s) {
        s.on("api/reporting/formList", q -> J.map(menuForms(q, q.l("unionMenuId")), f -> J.obj("reportingFormOperateId", J.l(f, "id"),
                "formMainId", J.l(f, "formMainId"), "name", J.s(f, "name"))));
        s.on("api/reporting/writeFormList", q -> J.a(J.o(ApiForms.form(q, q.l("formMainId")), "content"), "formComponents").deepCopy());
        s.on("api/reporting/reportingList", ApiReporting::reportingList);
        s.on("api/reporting/delete", q -> {
            JsonObject r = reporting(q, q.l("id"));
            if (J.i(r, "status", 0) != 0 || J.l(r, "createUserId", 0) != q.uid()) throw Req.fail("Only your own drafts can be deleted");
            q.db.delete("reportings", J.l(r, "id"));
            return null;
        });
        s.on("api/reporting/saveSubmit", ApiReporting::saveSubmit);
        s.on("api/reporting/reportingDetail", q -> detail(q, reporting(q, q.l("id"))));
        s.on("api/reporting/availableReportingFormType", q -> {
            JsonObject u = ApiAccount.target(q);
            List<Long> seen = new ArrayList<>();
            JsonArray out = new JsonArray();
            for (JsonObject r : q.db.where("reportings", x -> J.l(x, "createUserId", 0) == J.l(u, "id", -1) && J.i(x, "status", 0) != 0)) {
                JsonObject f = q.db.get("reportingForms", J.l(r, "reportingFormId"));
                if (f == null || seen.contains(J.l(f, "id"))) continue;
                seen.add(J.l(f, "id"));
                out.add(J.obj("reportingFormId", J.l(f, "id"), "reportingFormName", J.s(f, "name")));
            }
            return J.obj("formList", out);
        });
        s.on("api/reportingHandle/handleList", q -> J.obj("resultOutList", J.map(q.paged(handleList(q)), r -> listItem(q, r))));
        s.on("api/reportingHandle/reportingHandelDetail", q -> detail(q, reporting(q, q.l("id"))));
        s.on("api/reportingHandle/nextDetail", q -> {
            List<JsonObject> list = handleList(q);
            Long cur = q.l("id");
            for (int i = 0; i < list.size(); i++)
                if (J.l(list.get(i), "id", 0) == (cur == null ? -1 : cur) && i + 1 < list.size()) return detail(q, list.get(i + 1));
            for (JsonObject r : list) if (J.l(r, "id", 0) != (cur == null ? -1 : cur)) return detail(q, r);
            throw Req.fail("No more reports to handle");
        });
        s.on("api/reportingHandle/updateIsMark", q -> {
            JsonObject r = reporting(q, q.l("id"));
            List<Long> marks = J.ids(r, "markedBy");
            if (J.b(q.d(), "isMark")) {
                if (!marks.contains(q.uid())) marks.add(q.uid());
            } else marks.remove(q.uid());
            r.add("markedBy", J.arr(marks));
            return null;
        });
        s.on("api/reportingHandle/handleStatus", ApiReporting::handleStatus);
        s.on("api/reportingHandle/unHandleNum", q -> {
            JsonArray out = new JsonArray();
            for (Long menu : J.ids(q.d(), "unionMenuIds")) {
                int n = 0;
                for (JsonObject r : q.db.all("reportings"))
                    if (handles(q, r) && J.l(r, "unionMenuId", 0) == menu && J.i(r, "status", 0) > 0 && J.i(r, "status", 0) < 4) n++;
                out.add(J.obj("unionMenuId", menu, "num", n));
            }
            return out;
        });
        s.on("api/reporting/queryEval", q -> {
            JsonObject r = q.db.get("reportings", q.has("reportingFormResultId") ? q.l("reportingFormResultId") : q.l("id"));
            JsonObject f = r == null ? q.db.get("reportingForms", q.l("reportingFormOperateId")) : q.db.get("reportingForms", J.l(r, "reportingFormId"));
            if (f == null) throw Req.fail("No such report");
            return evalModel(q, f, r);
        });
        s.on("api/reporting/saveEval", q -> {
            JsonObject r = reporting(q, q.l("reportingFormResultId"));
            if (J.l(r, "createUserId", 0) != q.uid()) throw Req.fail("Only the reporter can rate this report");
            if (J.i(r, "status", 0) != 4) throw Req.fail("The report is not processed yet");
            r.add("eval", J.pick(q.d(), "selectedLableId", "evaluationContent", "imgUrls", "score"));
            return null;
        });
    }

    static JsonObject reporting(Req q, Long id) throws Req.ApiError {
        JsonObject r = q.db.get("reportings", id);
        if (r == null) throw Req.fail("No such report");
        return r;
    }

    private static List<JsonObject> menuForms(Req q, Long menu) {
        return q.db.where("reportingForms", f -> menu == null || menu <= 0 || J.l(f, "unionMenuId", 0) == menu);
    }

    /** The handlers of a report are named on its form. */
    private static boolean handles(Req q, JsonObject r) {
        JsonObject f = q.db.get("reportingForms", J.l(r, "reportingFormId"));
        return f != null && J.ids(f, "handlerIds").contains(q.uid());
    }

    /** Tabs: 1 all filed, 2 not completed, 3 completed, 4 drafts; a user id shows that user's (no drafts). */
    private static JsonArray reportingList(Req q) {
        int tab = J.i(q.d(), "status", 1);
        Long menu = q.l("unionMenuId");
        Long user = q.l("userId");
        long who = user != null && user > 0 ? user : q.uid();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : q.db.all("reportings")) {
            if (J.l(r, "createUserId", 0) != who) continue;
            // From a staff member's page the app sends the form's id in unionMenuId.
            if (menu != null && menu > 0 && J.l(r, "unionMenuId", 0) != menu && J.l(r, "reportingFormId", 0) != menu) continue;
            int st = J.i(r, "status", 0);
            boolean in = tab == 4 ? st == 0 && who == q.uid() : tab == 2 ? st > 0 && st < 4 : tab == 3 ? st == 4 : st > 0;
            if (in) out.add(r);
        }
        out.sort(Comparator.comparing((JsonObject r) -> J.s(r, "createTime", "")).reversed());
        return J.map(q.paged(out), r -> listItem(q, r));
    }

    /** Reports the caller handles for a menu: completeStatus 1 open, 2 done; search and marks filter. */
    private static List<JsonObject> handleList(Req q) {
        Long menu = q.l("unionMenuId");
        int complete = J.i(q.d(), "completeStatus", 1);
        String search = q.s("search");
        boolean marked = J.b(q.d(), "isMark");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : q.db.all("reportings")) {
            int st = J.i(r, "status", 0);
            if (st == 0 || !handles(q, r)) continue;
            if (menu != null && menu > 0 && J.l(r, "unionMenuId", 0) != menu) continue;
            if ((complete == 2) != (st == 4)) continue;
            if (marked && !J.ids(r, "markedBy").contains(q.uid())) continue;
            if (search != null && !search.isEmpty()) {
                JsonObject f = q.db.get("reportingForms", J.l(r, "reportingFormId"));
                String text = (f == null ? "" : J.s(f, "name")) + " " + ApiOrg.userName(q, J.l(r, "createUserId")) + " " + J.s(r, "serialNumber", "");
                if (!text.toLowerCase().contains(search.toLowerCase())) continue;
            }
            String day = J.s(r, "createTime", "");
            if (q.has("beginTime") && day.compareTo(q.s("beginTime")) < 0) continue;
            if (q.has("endTime") && day.substring(0, Math.min(10, day.length())).compareTo(q.s("endTime")) > 0) continue;
            out.add(r);
        }
        out.sort(Comparator.comparing((JsonObject r) -> J.s(r, "createTime", "")).reversed());
        return out;
    }

    private static JsonObject listItem(Req q, JsonObject r) {
        JsonObject f = q.db.get("reportingForms", J.l(r, "reportingFormId"));
        JsonObject u = q.db.get("users", J.l(r, "createUserId"));
        return J.obj("id", J.l(r, "id"), "createUserId", J.l(r, "createUserId"), "reportingFormId", J.l(r, "reportingFormId"),
                "reportingFormOperateId", J.l(r, "reportingFormId"), "formResultId", J.l(r, "id"), "serialNumber", J.s(r, "serialNumber", ""),
                "createTime", J.s(r, "createTime", ""), "name", f == null ? "" : J.s(f, "name"), "operateType", f == null ? 1 : J.i(f, "operateType", 1),
                "reporterName", u == null ? "" : J.s(u, "realName"), "reporterDptNames", u == null ? "" : J.s(u, "dptName", ""),
                "mobile", u == null ? "" : J.s(u, "mobile"), "status", J.i(r, "status", 0),
                "isMark", J.ids(r, "markedBy").contains(q.uid()), "hasEvaluation", f != null && J.b(f, "hasEvaluation"));
    }

    /** The report with its reporter, its filled components and its handling so far. */
    private static JsonObject detail(Req q, JsonObject r) {
        JsonObject f = q.db.get("reportingForms", J.l(r, "reportingFormId"));
        JsonObject basic = listItem(q, r);
        JsonObject h = J.o(r, "handle");
        JsonObject labels = f == null ? null : J.o(f, "labels");
        JsonObject opt = J.obj("id", J.l(r, "id"), "operateType", f == null ? 1 : J.i(f, "operateType", 1),
                "reviewLableList", lables(labels, "review"), "handlingLableList", lables(labels, "handling"),
                "handledLableList", lables(labels, "handled"));
        if (h != null) J.merge(opt, h);
        if (J.has(r, "eval") && f != null) opt.add("reportEval", evalModel(q, f, r));
        JsonArray logs = new JsonArray();
        logs.add(J.obj("nodeType", 1, "userId", J.l(r, "createUserId"), "realName", ApiOrg.userName(q, J.l(r, "createUserId")),
                "time", J.l(r, "createMillis", 0), "isLast", h == null));
        if (h != null) for (JsonObject step : J.objs(J.a(r, "steps"))) logs.add(step);
        return J.obj("userBasic", basic, "handleOption", opt, "formDetail", J.a(r, "formDetail"), "formComponents", J.a(r, "formDetail"),
                "formId", J.l(r, "formMainId"), "formName", f == null ? "" : J.s(f, "name"), "formResultId", J.l(r, "id"),
                "statisticsPromptTemplate", f == null ? "" : J.s(f, "statisticsPromptTemplate", ""),
                "reportReviewStatus", J.i(r, "status", 0) == 4 ? 1 : 0, "evaluationStaus", J.i(r, "status", 0) == 4, "planLogList", logs);
    }

    /** A step's labels as the app reads them (lableId, labelName). */
    private static JsonArray lables(JsonObject labels, String step) {
        return J.map(J.objs(labels == null ? null : J.a(labels, step)), l -> J.obj("lableId", J.l(l, "id"), "labelName", J.s(l, "labelName")));
    }

    /** Saves a draft (status 0) or files it (1): components as sent, a serial number on filing. */
    private static JsonObject saveSubmit(Req q) throws Req.ApiError {
        JsonObject d = q.d();
        JsonObject r = J.l(d, "id", 0) > 0 ? reporting(q, J.l(d, "id")) : null;
        if (r != null && J.i(r, "status", 0) != 0) throw Req.fail("This report was already filed");
        JsonObject f = q.db.get("reportingForms", r != null ? J.l(r, "reportingFormId") : J.l(d, "reportingFormOperateId"));
        if (f == null) throw Req.fail("No such reporting form");
        if (r == null) r = q.db.insert("reportings", J.obj("reportingFormId", J.l(f, "id"), "formMainId", J.l(f, "formMainId"),
                "unionMenuId", J.has(d, "unionMenuId") ? J.l(d, "unionMenuId") : J.l(f, "unionMenuId"), "createUserId", q.uid(), "status", 0));
        r.add("formDetail", J.a(d, "formDetail"));
        r.addProperty("createTime", LocalDateTime.now().format(Store.TIME));
        r.addProperty("createMillis", System.currentTimeMillis());
        if (J.i(d, "status", 0) == 1) {
            for (JsonObject c : J.objs(J.a(d, "formDetail")))
                if (J.b(c, "isValidate") && !J.has(c, "componentValue") && J.a(c, "tfiles").size() == 0 && !anySelected(c))
                    throw Req.fail("Please fill in " + J.s(c, "title", "every required item"));
            r.addProperty("status", 1);
            r.addProperty("serialNumber", "R" + LocalDate.now().format(Store.DAY).replace("-", "") + String.format("%03d", J.l(r, "id", 0)));
            for (Long h : J.ids(f, "handlerIds"))
                q.db.insert("messages", J.obj("userId", h, "functionType", 7, "moduleDetailType", 8, "unionType", 6, "unionId", J.l(r, "id"),
                        "msgTitle", J.s(f, "name"), "msgContent", "New report from " + J.s(q.user, "realName"),
                        "sendTime", LocalDateTime.now().format(Store.TIME), "isRead", false, "extra", J.obj("unionMenuId", J.l(r, "unionMenuId"))));
        }
        return detail(q, r);
    }

    private static boolean anySelected(JsonObject c) {
        for (JsonObject o : J.objs(J.a(c, "options"))) if (J.b(o, "selected")) return true;
        return false;
    }

    /** One handling step: 1 verify, 2 handle, 3 result; the status moves on as the form's flow says. */
    private static Object handleStatus(Req q) throws Req.ApiError {
        JsonObject r = reporting(q, q.l("id"));
        if (!handles(q, r)) throw Req.fail("You don't handle this report");
        JsonObject f = q.db.get("reportingForms", J.l(r, "reportingFormId"));
        int op = f == null ? 1 : J.i(f, "operateType", 1);
        int step = J.i(q.d(), "updateStatus", 1);
        JsonObject h = J.o(r, "handle");
        if (h == null) {
            h = new JsonObject();
            r.add("handle", h);
        }
        String[] names = {"review", "handling", "handleResult"};
        String name = names[Math.max(0, Math.min(2, step - 1))];
        JsonObject o = J.o(q.d(), step == 1 ? "reviewOpinion" : step == 2 ? "handlingOpinion" : "handleResultOpinion");
        if (o != null) {
            h.addProperty(name + "Opinion", J.s(o, name + "Opinion", ""));
            h.addProperty(name + "LabelId", J.l(o, "lableId"));
            h.addProperty(name + "LabelName", J.s(o, "lableName", ""));
            JsonArray imgs = new JsonArray();
            // The app sends the image urls joined by commas.
            for (String url : J.s(o, name + "ImgId", "").split(","))
                if (!url.isEmpty()) imgs.add(J.obj("fileUrl", url));
            h.add(name + "ImgId", imgs);
        }
        int status = op == 1 ? 4 : step == 1 ? 2 : step == 2 ? 3 : 4;
        r.addProperty("status", Math.max(J.i(r, "status", 1), status));
        JsonArray steps = J.a(r, "steps");
        steps.add(J.obj("nodeType", step + 1, "userId", q.uid(), "realName", J.s(q.user, "realName"), "time", System.currentTimeMillis(), "isLast", false));
        r.add("steps", steps);
        if (J.i(r, "status", 0) == 4)
            q.db.insert("messages", J.obj("userId", J.l(r, "createUserId"), "functionType", 7, "moduleDetailType", 7, "unionType", 6,
                    "unionId", J.l(r, "id"), "msgTitle", f == null ? "Report" : J.s(f, "name"), "msgContent", "Your report has been processed",
                    "sendTime", LocalDateTime.now().format(Store.TIME), "isRead", false, "extra", J.obj("unionMenuId", J.l(r, "unionMenuId"))));
        return null;
    }

    private static JsonObject evalModel(Req q, JsonObject f, JsonObject r) {
        JsonObject e = r == null ? null : J.o(r, "eval");
        return J.obj("operateLabelList", J.a(f, "evalLabels"), "score", e == null ? null : J.d(e, "score", 0),
                "evaluationContent", e == null ? "" : J.s(e, "evaluationContent", ""), "imgUrls", e == null ? "" : J.s(e, "imgUrls", ""),
                "labelId", e == null ? null : J.l(e, "selectedLableId"));
    }
}
