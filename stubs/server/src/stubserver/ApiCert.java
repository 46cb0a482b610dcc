/*
 * Stand-in for the app's backend server, which can't be had here: certificates and licences:
 * types with counts, the list of a type (everyone's, mine, or an advanced search on form version,
 * field values and dates, holders and entry people), expiry warnings, the upload form, saving with
 * a one-time submit token, detail, history and delete. Types live in "certTypes" (their form in a
 * "forms" record of type 2), certificates in "certs".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ApiCert {
    private ApiCert() {
    }

    static void register(StubServer s) {
        s.on("api/certificate/getCertTypeList", q -> J.obj("certTypeList", J.map(q.db.all("certTypes"), t -> J.obj("certId", J.l(t, "id"),
                "certName", J.s(t, "certName"), "certNum", q.db.where("certs", c -> J.l(c, "certId", 0) == J.l(t, "id", -1)).size()))));
        s.on("api/certificate/getUserCertList", ApiCert::list);
        s.on("api/certificate/getForm", q -> {
            JsonObject t = type(q, q.l("certId"));
            return ApiForms.commonForm(q, ApiForms.form(q, J.l(t, "formId")), null);
        });
        s.on("api/certificate/saveCert", ApiCert::save);
        s.on("api/certificate/getUserCertDetail", q -> {
            JsonObject c = version(q, q.l("certResultId"));
            JsonObject t = q.db.get("certTypes", J.l(c, "certId"));
            return J.obj("certId", J.l(c, "certId"), "certResultId", J.l(c, "id"), "formId", t == null ? null : J.l(t, "formId"),
                    "formName", t == null ? "" : J.s(t, "certName"), "certName", t == null ? "" : J.s(t, "certName"),
                    "certificateNumber", J.s(c, "certificateNumber", ""), "authorizedDptId", J.l(c, "authorizedDptId"),
                    "needCreateNewCert", false, "formComponents", J.a(c, "formComponents"));
        });
        s.on("api/certificate/deleteUserCert", q -> {
            JsonObject c = cert(q, q.l("certResultId"));
            if (J.l(c, "createUserId", 0) != q.uid() && !J.b(q.user, "certAdmin")) throw Req.fail("Only the person who entered it can delete it");
            q.db.delete("certs", J.l(c, "id"));
            return null;
        });
        s.on("api/certificate/getUserCertHistory", q -> {
            JsonObject c = cert(q, q.l("certResultId"));
            JsonArray out = new JsonArray();
            // the current version first, then the earlier ones, newest first
            List<JsonObject> versions = new ArrayList<>(J.objs(J.a(c, "history")));
            versions.add(J.obj("certificateNumber", J.s(c, "certificateNumber", ""), "createTime", J.l(c, "createTime"),
                    "createUserId", J.l(c, "createUserId"), "imgUrl", imgUrl(c)));
            java.util.Collections.reverse(versions);
            for (JsonObject h : versions) {
                JsonObject o = J.pick(h, "certificateNumber", "createTime", "createUserId", "imgUrl");
                o.addProperty("certResultId", J.l(h, "id", J.l(c, "id")));
                o.addProperty("createUserName", ApiOrg.userName(q, J.l(h, "createUserId")));
                out.add(o);
            }
            return J.obj("historyVoList", out);
        });
        s.on("api/certificate/certFormVersionList", q -> {
            JsonObject t = type(q, q.l("certId"));
            return J.obj("formVersionList", J.arr(java.util.Collections.singletonList(J.obj("id", J.l(t, "formId"), "version", J.i(t, "version", 1)))));
        });
        s.on("api/certificate/componentNameList", q -> {
            JsonObject t = type(q, q.l("certId"));
            Integer kind = q.i("type");
            JsonArray out = new JsonArray();
            for (JsonObject c : J.objs(J.a(J.o(ApiForms.form(q, J.l(t, "formId")), "content"), "formComponents"))) {
                int ct = J.i(c, "componentType", 0);
                // type 1 the fields searched by value (text and choices), 2 the dates; none asks for every titled field
                boolean date = ct >= 9 && ct <= 11;
                boolean want = kind == null || kind == 0 || kind == 1 && !date && ct != 7 || kind == 2 && date;
                if (want && ct != 8) out.add(J.obj("id", J.l(c, "componentId"), "title", J.s(c, "title"), "componentType", ct));
            }
            return J.obj("componentNameList", out);
        });
        s.on("api/certificate/optionComponentNameList", q -> {
            JsonObject t = type(q, q.l("certId"));
            JsonArray out = new JsonArray();
            for (JsonObject c : J.objs(J.a(J.o(ApiForms.form(q, J.l(t, "formId")), "content"), "formComponents")))
                if (J.l(c, "componentId", 0) == J.l(q.d(), "componentId", -1))
                    for (JsonObject o : J.objs(J.a(c, "options"))) out.add(J.obj("id", J.l(o, "optionId"), "optionTitle", J.s(o, "optionTitle")));
            return J.obj("optionList", out);
        });
    }

    private static JsonObject type(Req q, Long id) throws Req.ApiError {
        JsonObject t = q.db.get("certTypes", id);
        if (t == null) throw Req.fail("No such certificate type");
        return t;
    }

    private static JsonObject cert(Req q, Long id) throws Req.ApiError {
        JsonObject c = q.db.get("certs", id);
        if (c == null) throw Req.fail("No such certificate");
        return c;
    }

    /** A certificate, or an earlier version of one, which its history keeps under an id of its own. */
    private static JsonObject version(Req q, Long id) throws Req.ApiError {
        for (JsonObject c : q.db.all("certs"))
            for (JsonObject h : J.objs(J.a(c, "history"))) if (id != null && J.l(h, "id", 0) == id) return h;
        return cert(q, id);
    }

    private static JsonObject comp(JsonObject cert, Long id) {
        for (JsonObject c : J.objs(J.a(cert, "formComponents"))) if (id != null && J.l(c, "componentId", 0) == id) return c;
        return null;
    }

    private static String imgUrl(JsonObject cert) {
        for (JsonObject c : J.objs(J.a(cert, "formComponents")))
            for (JsonObject f : J.objs(J.a(c, "tfiles"))) if (J.has(f, "fileUrl")) return J.s(f, "fileUrl");
        return "";
    }

    /** Expiry warnings: a date field within its warning window (days) of today. */
    private static JsonArray warnings(JsonObject t, JsonObject cert) {
        JsonArray out = new JsonArray();
        for (JsonObject w : J.objs(J.a(t, "warnings"))) {
            JsonObject c = comp(cert, J.l(w, "componentId"));
            if (c == null || !J.s(c, "componentValue", "").matches("\\d{4}-\\d\\d-\\d\\d.*")) continue;
            LocalDate due = LocalDate.parse(J.s(c, "componentValue").substring(0, 10));
            long left = ChronoUnit.DAYS.between(LocalDate.now(), due);
            if (left > J.i(w, "warningDateValue", 30)) continue;
            out.add(J.obj("warningKeyname", J.s(c, "title", ""), "warningBaseDate", due.format(Store.DAY), "warningDateValue", (int) left,
                    "warningDatePeriodType", J.i(w, "warningDatePeriodType", 1), "certResultId", J.l(cert, "id")));
        }
        return out;
    }

    /** The certificates of a type: type/certStatus 1 mine, else everyone's, with the advanced search's conditions. */
    private static JsonObject list(Req q) throws Req.ApiError {
        JsonObject d = q.d();
        Long certId = J.has(d, "certId") ? J.l(d, "certId") : J.l(d, "certID");
        JsonObject t = type(q, certId);
        boolean mine = J.i(d, "certStatus", J.i(d, "type", 0)) == 1 || J.has(d, "userID");
        List<Long> creators = J.ids(d, "createUserIds");
        List<Long> depts = J.ids(d, "dptIds");
        JsonObject adv = J.o(d, "advanceSearch");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : q.db.where("certs", x -> J.l(x, "certId", 0) == J.l(t, "id", -1))) {
            if (mine && J.l(c, "createUserId", 0) != q.uid()) continue;
            if (!creators.isEmpty() && !creators.contains(J.l(c, "createUserId"))) continue;
            if (!depts.isEmpty() && !depts.contains(J.l(c, "authorizedDptId"))) continue;
            if (J.has(d, "certificateNumber") && !J.s(c, "certificateNumber", "").contains(J.s(d, "certificateNumber"))) continue;
            String made = ApiRepair.day(J.l(c, "createTime", 0));
            if (J.has(d, "createBeginDate") && made.compareTo(J.s(d, "createBeginDate")) < 0) continue;
            if (J.has(d, "createEndDate") && made.compareTo(J.s(d, "createEndDate")) > 0) continue;
            boolean expired = false;
            for (JsonObject w : J.objs(warnings(t, c))) expired |= J.i(w, "warningDateValue", 1) < 0;
            // in effect and/or expired ("stopped"); neither ticked filters nothing
            boolean inEffect = J.b(d, "isInEffect"), stopped = J.b(d, "isStopped");
            if ((inEffect || stopped) && !(inEffect && !expired || stopped && expired)) continue;
            if (adv != null && !advanced(c, adv)) continue;
            out.add(c);
        }
        out.sort(Comparator.comparing((JsonObject c) -> J.l(c, "createTime", 0L)).reversed());
        return J.obj("formId", J.l(t, "formId"), "userCertList", J.map(q.paged(out), c -> {
            JsonObject k = comp(c, J.l(t, "keywordComponentId"));
            JsonObject dept = q.db.get("depts", J.l(c, "authorizedDptId"));
            if (dept == null) dept = q.db.get("shops", J.l(c, "authorizedDptId"));
            JsonArray warn = warnings(t, c);
            return J.obj("certResultId", J.l(c, "id"), "certificateNumber", J.s(c, "certificateNumber", ""),
                    "createTime", J.l(c, "createTime"), "createUserId", J.l(c, "createUserId"), "createUserName", ApiOrg.userName(q, J.l(c, "createUserId")),
                    "authorizedDptId", J.l(c, "authorizedDptId"), "dptName", dept == null ? "" : J.s(dept, "name"), "imgUrl", imgUrl(c),
                    "keywordComponentName", k == null ? "" : J.s(k, "title", ""), "keywordComponentValue", k == null ? "" : J.s(k, "componentValue", ""),
                    "warningDateValue", warn.size() == 0 ? 0 : J.i(warn.get(0).getAsJsonObject(), "warningDateValue", 0), "userCertWarningList", warn);
        }));
    }

    private static boolean advanced(JsonObject cert, JsonObject adv) {
        for (int n = 1; n <= 2; n++) {
            Long id = J.l(adv, "componentId" + n);
            if (id == null) continue;
            JsonObject c = comp(cert, id);
            if (c == null) return false;
            // option fields keep no text: they match by the option id below
            if (J.has(adv, "componentValue" + n) && J.a(c, "options").size() == 0 && !J.s(c, "componentValue", "").contains(J.s(adv, "componentValue" + n))) return false;
            Long opt = J.l(adv, "componentOptionId" + n);
            if (opt != null) {
                boolean hit = false;
                for (JsonObject o : J.objs(J.a(c, "options"))) hit |= J.l(o, "optionId", 0) == opt && J.b(o, "selected");
                if (!hit) return false;
            }
        }
        Long tid = J.l(adv, "timeComponentId");
        if (tid != null) {
            JsonObject c = comp(cert, tid);
            String v = c == null ? "" : J.s(c, "componentValue", "");
            if (J.has(adv, "timeComponentBegin") && v.compareTo(J.s(adv, "timeComponentBegin")) < 0) return false;
            if (J.has(adv, "timeComponentEnd") && (v.isEmpty() || v.compareTo(J.s(adv, "timeComponentEnd")) > 0)) return false;
        }
        return true;
    }

    /** Saves a new certificate or a new version of one; the submit token is used up. */
    private static JsonObject save(Req q) throws Req.ApiError {
        String token = q.header("submitToken");
        JsonObject st = token == null ? null : q.db.find("submitTokens", "token", token);
        if (st == null) throw Req.fail("This form was already submitted");
        q.db.all("submitTokens").remove(st);
        JsonObject d = q.d();
        JsonObject t = type(q, J.l(d, "certId"));
        JsonArray comps = J.a(d, "formComponents");
        for (JsonObject c : J.objs(comps))
            if (J.b(c, "isValidate") && !J.has(c, "componentValue") && J.a(c, "tfiles").size() == 0)
                throw Req.fail("Please fill in " + J.s(c, "title", "every required item"));
        JsonObject c = J.l(d, "certResultId", 0) > 0 && !J.b(d, "needCreateNewCert") ? q.db.get("certs", J.l(d, "certResultId")) : null;
        if (c != null) {
            JsonArray hist = J.a(c, "history");
            JsonObject old = J.obj("id", q.db.nextId("certs"), "imgUrl", imgUrl(c));
            for (String k : new String[]{"certId", "certificateNumber", "authorizedDptId", "createTime", "createUserId", "formComponents"}) old.add(k, c.get(k));
            hist.add(old);
            c.add("history", hist);
        } else c = q.db.insert("certs", J.obj("certId", J.l(t, "id"), "history", new JsonArray()));
        c.add("formComponents", comps);
        JsonObject numberComp = comp(c, J.l(t, "numberComponentId"));
        c.addProperty("certificateNumber", numberComp != null ? J.s(numberComp, "componentValue", "") : J.s(d, "certificateNumber", ""));
        c.addProperty("authorizedDptId", J.has(d, "authorizedDptId") ? J.l(d, "authorizedDptId") : J.l(c, "authorizedDptId"));
        c.addProperty("createUserId", q.uid());
        c.addProperty("createTime", System.currentTimeMillis());
        return J.obj("certResultId", J.l(c, "id"));
    }
}
