/*
 * Stand-in for the app's backend server, which can't be had here: projects made from templates
 * (categories and events with estimated completion times): list by creator and status, create with
 * a one-time submit token, detail, edit, finish events, remarks and logs, discard, restore, delete,
 * collaborators. Projects live in "projects" (events inside their typeList), templates in
 * "templates". Project status: 1 completed, 2 in progress, 3 discarded.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ApiProject {
    private ApiProject() {
    }

    static void register(StubServer s) {
        s.on("api/project/selectProjectList", q -> {
            int who = J.i(q.d(), "createUserType", 0);
            int status = J.i(q.d(), "status", 0);
            Long menu = q.l("unionMenuId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : q.db.all("projects")) {
                boolean mine = J.l(p, "createUserId", 0) == q.uid();
                if (!mine && !J.ids(p, "userIds").contains(q.uid()) && !J.b(q.user, "projectAdmin")) continue;
                if (who == 1 && !mine || who == 2 && mine) continue;
                if (status > 0 && status(p) != status) continue;
                if (menu != null && menu > 0 && J.has(p, "unionMenuId") && J.l(p, "unionMenuId", 0) != menu) continue;
                out.add(p);
            }
            out.sort(Comparator.comparing((JsonObject p) -> J.s(p, "createTime", "")).reversed());
            return J.obj("projecDtos", J.map(q.paged(out), p -> row(q, p)));
        });
        s.on("api/project/selectTemplateList", q -> {
            Long menu = q.l("unionMenuId");
            return J.obj("templateDtos", J.map(q.db.where("templates", t -> menu == null || menu <= 0 || !J.has(t, "unionMenuId")
                    || J.l(t, "unionMenuId", 0) == menu), t -> J.pick(t, "id", "name")));
        });
        s.on("api/project/templateDetail", q -> {
            JsonObject t = q.db.get("templates", q.has("id") ? q.l("id") : q.l("templateId"));
            if (t == null) throw Req.fail("No such template");
            // each event's estimated finish: its completionTime in days from today, as epoch milliseconds
            JsonArray types = new JsonArray();
            for (JsonObject ty : J.objs(J.a(t, "templateTypeDetails"))) {
                JsonObject o = J.copy(ty);
                for (JsonObject d : J.objs(J.a(o, "detailList")))
                    if (J.has(d, "completionTime")) d.addProperty("completionTimeStr", String.valueOf(LocalDate.now().plusDays(J.i(d, "completionTime", 0))
                            .atTime(18, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
                types.add(o);
            }
            return J.obj("templateTypeDetails", types);
        });
        s.on("api/project/createProject", q -> {
            String token = q.header("submitToken");
            JsonObject st = token == null ? null : q.db.find("submitTokens", "token", token);
            if (st == null) throw Req.fail("This project was already submitted");
            q.db.all("submitTokens").remove(st);
            if (!q.has("projectName")) throw Req.fail("Please give the project a name");
            JsonObject p = q.db.insert("projects", J.obj("projectName", q.s("projectName"), "type", J.i(q.d(), "type", 3),
                    "templateId", q.l("templateId"), "unionMenuId", q.l("unionMenuId"), "dptIds", J.a(q.d(), "dptIds"),
                    "createUserId", q.uid(), "createTime", String.valueOf(System.currentTimeMillis()), "status", 2, "userIds", new JsonArray(),
                    "logs", new JsonArray()));
            p.add("typeList", types(q, p, J.a(q.d(), "typeList")));
            log(q, p, 1);
            return null;
        });
        s.on("api/project/selectProjectDetail", q -> detail(q, project(q, q.l("projectId"))));
        s.on("api/project/updateProject", q -> {
            JsonObject p = project(q, q.l("projectId"));
            if (J.l(p, "createUserId", 0) != q.uid()) throw Req.fail("Only the creator can edit the project");
            if (q.has("projectName")) p.addProperty("projectName", q.s("projectName"));
            p.add("typeList", types(q, p, J.a(q.d(), "typeList")));
            log(q, p, 5);
            return null;
        });
        s.on("api/project/finishHandle", q -> {
            JsonObject[] pe = event(q, q.l("eventId"));
            int st = J.i(q.d(), "status", 1);
            pe[1].addProperty("status", st);
            pe[1].addProperty("finishTime", st == 1 ? String.valueOf(System.currentTimeMillis()) : null);
            log(q, pe[0], st == 1 ? 2 : 3);
            return null;
        });
        s.on("api/project/saveRemark", q -> {
            JsonObject[] pe = event(q, q.l("eventId"));
            if (!q.has("remark")) throw Req.fail("Remarks can't be empty");
            pe[1].addProperty("remark", q.s("remark"));
            pe[1].addProperty("remarkId", J.l(pe[1], "eventId", 0));
            log(q, pe[0], 4);
            return null;
        });
        s.on("api/project/selectRemarkAndLogs", q -> {
            JsonObject[] pe = event(q, q.l("eventId"));
            JsonArray logs = new JsonArray();
            for (JsonObject l : J.objs(J.a(pe[0], "logs")))
                if (!J.has(l, "eventId") || J.l(l, "eventId", 0) == J.l(pe[1], "eventId", -1)) logs.add(l);
            return J.obj("logsList", logs, "remark", J.obj("remark", J.s(pe[1], "remark", ""), "remrkId", J.l(pe[1], "remarkId", 0)));
        });
        s.on("api/project/deleteOrAbandoned", q -> {
            JsonObject p = project(q, q.l("projectId"));
            if (J.l(p, "createUserId", 0) != q.uid()) throw Req.fail("Only the creator can do this");
            if (J.b(q.d(), "isDel") || J.b(q.d(), "isDetele")) {
                q.db.delete("projects", J.l(p, "id"));
                return null;
            }
            int st = J.i(q.d(), "status", 3);
            p.addProperty("discarded", st == 3);
            log(q, p, st == 3 ? 6 : 7);
            return null;
        });
        s.on("api/project/saveCooperator", q -> {
            JsonObject p = project(q, q.l("projectId"));
            List<Long> ids = J.ids(p, "userIds");
            int op = J.i(q.d(), "operateType", 1);
            for (Long u : J.ids(q.d(), "userIds")) {
                if (q.db.get("users", u) == null) continue;
                if (op == 2) ids.remove(u);
                else if (!ids.contains(u)) ids.add(u);
            }
            p.add("userIds", J.arr(ids));
            return J.obj("relationUsers", users(q, p));
        });
    }

    private static JsonObject project(Req q, Long id) throws Req.ApiError {
        JsonObject p = q.db.get("projects", id);
        if (p == null) throw Req.fail("No such project");
        return p;
    }

    /** The project and event holding an event id. */
    private static JsonObject[] event(Req q, Long id) throws Req.ApiError {
        for (JsonObject p : q.db.all("projects"))
            for (JsonObject t : J.objs(J.a(p, "typeList")))
                for (JsonObject e : J.objs(J.a(t, "eventList")))
                    if (id != null && J.l(e, "eventId", 0) == id) return new JsonObject[]{p, e};
        throw Req.fail("No such event");
    }

    /** 3 discarded, 1 when every event is done, else 2. */
    static int status(JsonObject p) {
        if (J.b(p, "discarded")) return 3;
        int all = 0, done = 0;
        for (JsonObject t : J.objs(J.a(p, "typeList")))
            for (JsonObject e : J.objs(J.a(t, "eventList"))) {
                all++;
                if (J.i(e, "status", 0) == 1) done++;
            }
        return all > 0 && all == done ? 1 : 2;
    }

    private static JsonArray users(Req q, JsonObject p) {
        JsonArray out = new JsonArray();
        for (Long id : J.ids(p, "userIds")) {
            JsonObject u = q.db.get("users", id);
            if (u != null) out.add(J.obj("userId", id, "cooperationUserName", J.s(u, "realName"), "mobile", J.s(u, "mobile")));
        }
        return out;
    }

    private static JsonObject row(Req q, JsonObject p) {
        int all = 0, done = 0;
        for (JsonObject t : J.objs(J.a(p, "typeList")))
            for (JsonObject e : J.objs(J.a(t, "eventList"))) {
                all++;
                if (J.i(e, "status", 0) == 1) done++;
            }
        List<Long> dpts = J.longs(J.a(p, "dptIds"));
        JsonObject d = dpts.isEmpty() ? null : q.db.get("depts", dpts.get(0));
        if (d == null && !dpts.isEmpty()) d = q.db.get("shops", dpts.get(0));
        return J.obj("projectId", J.l(p, "id"), "projectName", J.s(p, "projectName"), "createTime", J.s(p, "createTime", ""),
                "createUserId", J.l(p, "createUserId"), "realName", ApiOrg.userName(q, J.l(p, "createUserId")),
                "dptId", d == null ? 0 : J.l(d, "id"), "dptName", d == null ? "" : J.s(d, "name"), "finishPer", J.pct(done, all),
                "relationUsers", users(q, p), "isCreateUser", J.l(p, "createUserId", 0) == q.uid(), "status", status(p), "type", J.i(p, "type", 3));
    }

    /** Categories and events with days left or overdue as of today. */
    private static JsonObject detail(Req q, JsonObject p) {
        JsonArray types = new JsonArray();
        for (JsonObject t : J.objs(J.a(p, "typeList"))) {
            JsonObject o = J.copy(t);
            int all = 0, done = 0;
            JsonArray events = new JsonArray();
            for (JsonObject e : J.objs(J.a(t, "eventList"))) {
                all++;
                JsonObject ev = J.copy(e);
                ev.remove("remark");
                ev.remove("remarkId");
                if (J.i(e, "status", 0) == 1) done++;
                else if (J.l(e, "estimatedCompleteTime") != null) {
                    LocalDate due = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(J.l(e, "estimatedCompleteTime", 0)), ZoneId.systemDefault()).toLocalDate();
                    long left = ChronoUnit.DAYS.between(LocalDate.now(), due);
                    ev.addProperty("timeStatus", left >= 0 ? 1 : 2);
                    ev.addProperty("diffDays", (int) Math.abs(left));
                }
                boolean logs = false;
                for (JsonObject l : J.objs(J.a(p, "logs"))) logs |= J.l(l, "eventId", -1) == J.l(e, "eventId", -2);
                ev.addProperty("hasLogs", logs || J.has(e, "remark"));
                events.add(ev);
            }
            o.add("eventList", events);
            o.addProperty("totalNum", all);
            o.addProperty("finishNum", done);
            o.addProperty("projectId", J.l(p, "id"));
            types.add(o);
        }
        return J.obj("projectId", J.l(p, "id"), "projectName", J.s(p, "projectName"), "status", status(p), "type", J.i(p, "type", 3),
                "isCreateUser", J.l(p, "createUserId", 0) == q.uid(), "typeList", types);
    }

    /** Categories and events as sent (the template's names and ids), keeping the state of events that already exist. */
    private static JsonArray types(Req q, JsonObject p, JsonArray sent) {
        long nextType = 1, nextEvent = 1;
        for (JsonObject x : q.db.all("projects"))
            for (JsonObject t : J.objs(J.a(x, "typeList"))) {
                nextType = Math.max(nextType, J.l(t, "projectTypeId", 0) + 1);
                for (JsonObject e : J.objs(J.a(t, "eventList"))) nextEvent = Math.max(nextEvent, J.l(e, "eventId", 0) + 1);
            }
        JsonArray out = new JsonArray();
        for (JsonObject t : J.objs(sent)) {
            long typeId = J.l(t, "templateTypeId", J.l(t, "projectTypeId", 0));
            JsonObject o = J.obj("projectTypeId", typeId > 0 ? typeId : nextType++,
                    "projectTypeName", J.s(t, "templateTypeName", J.s(t, "projectTypeName", "")));
            JsonArray events = new JsonArray();
            for (JsonObject e : J.objs(J.a(t, "eventList"))) {
                JsonObject old = null;
                for (JsonObject ot : J.objs(J.a(p, "typeList")))
                    for (JsonObject oe : J.objs(J.a(ot, "eventList"))) if (J.l(oe, "eventId", -1) == J.l(e, "templateTypeDetailId", J.l(e, "eventId", -2))) old = oe;
                JsonObject ev = old != null ? J.copy(old) : J.obj("eventId", nextEvent++, "status", 0);
                ev.addProperty("eventName", J.s(e, "templateTypeDetailName", J.s(e, "eventName", "")));
                String est = ApiTasks.secs(J.s(e, "estimatedCompleteTime"));
                if (est != null) ev.addProperty("estimatedCompleteTime", String.valueOf(Long.parseLong(est) * 1000));
                events.add(ev);
            }
            o.add("eventList", events);
            out.add(o);
        }
        return out;
    }

    /** operateType as the app names them: 1 created, 2 event finished, 3 event reopened, 4 remark; and 5 edited, 6 discarded, 7 restored. */
    private static void log(Req q, JsonObject p, int type) {
        JsonArray logs = J.a(p, "logs");
        long id = logs.size() + 1;
        logs.add(J.obj("logId", id, "operateType", type, "createUserId", q.uid(), "creatorName", J.s(q.user, "realName"),
                "createTime", String.valueOf(System.currentTimeMillis()), "eventId", q.l("eventId")));
        p.add("logs", logs);
    }
}
