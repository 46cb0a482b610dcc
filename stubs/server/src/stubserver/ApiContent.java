/*
 * Stand-in for the app's backend server, which can't be had here: content endpoints (banners,
 * notices, opinions, news and their detail and share data, daily slogans and consultations,
 * training folders and files, comments and replies, the message centre).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ApiContent {
    private ApiContent() {
    }

    static void register(StubServer s) {
        s.on("api/orgBanner/bannerList", q -> J.map(contents(q, "banner"), ApiContent::contentItem));
        s.on("api/orgNotice/noticeList", q -> J.map(contents(q, "notice"), ApiContent::contentItem));
        s.on("api/opinion/list", q -> J.obj("list", J.map(q.paged(contents(q, "opinion")), ApiContent::contentItem)));
        s.on("api/orgBanner/getBanner", q -> detail(q, "banner"));
        s.on("api/orgNotice/getNotice", q -> detail(q, "notice"));
        s.on("api/opinion/detail", q -> detail(q, "opinion"));
        s.on("api/look/queryData", q -> {
            Long type = q.l("newsTypeId");
            List<JsonObject> news = new ArrayList<>();
            for (JsonObject c : contents(q, "news"))
                if (type == null || type <= 0 || J.l(c, "newsTypeId", 0) == type) news.add(c);
            return J.obj("newsDataOutList", J.map(q.paged(news), c -> J.merge(contentItem(c), J.obj("unionId", J.l(c, "id")))));
        });
        s.on("api/look/looked", q -> {
            JsonObject look = q.db.get("looks", q.l("lookedId"));
            if (look == null) throw Req.fail("No such item");
            look.addProperty("isRead", true);
            return null;
        });
        s.on("api/share/newsEncodeDetail", q -> {
            JsonObject c = q.db.get("contents", q.l("newsId"));
            if (c == null) throw Req.fail("No such article");
            return J.obj("title", J.s(c, "title"), "description", J.s(c, "description", ""), "imgUrl", J.s(c, "imgUrl", ""),
                    "url", "@/h5/" + J.l(c, "id"), "canShare", J.b(c, "canShare"));
        });
        s.on("api/share/shareRecord", q -> {
            q.db.insert("shares", J.obj("userId", q.uid(), "type", q.s("type"), "newsId", q.l("newsId"), "time", System.currentTimeMillis()));
            return null;
        });
        s.on("api/indexSlogan/queryProblem", q -> {
            boolean onlyAsked = J.b(q.d(), "hasProblem");
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> slogans = new ArrayList<>(q.db.all("slogans"));
            slogans.sort(Comparator.comparing((JsonObject o) -> J.s(o, "dateStr", "")).reversed());
            for (JsonObject sl : slogans) {
                boolean asked = !q.db.where("consults", c -> J.s(sl, "dateStr", "").equals(J.s(c, "consultDate"))).isEmpty();
                if (onlyAsked && !asked) continue;
                out.add(J.merge(slogan(sl), J.obj("hasProblem", asked)));
            }
            return J.obj("sloganOutList", J.arr(q.paged(out)));
        });
        s.on("api/indexSlogan/querySlogan", q -> {
            JsonObject sl = q.db.find("slogans", "dateStr", LocalDate.now().format(Store.DAY));
            return sl == null ? new JsonObject() : slogan(sl);
        });
        // The home tab's reading card: today's news and copies sent to me, and how many were read.
        s.on("api/look/calculator", q -> {
            String today = LocalDate.now().format(Store.DAY);
            JsonArray out = new JsonArray();
            for (int type = 1; type <= 2; type++) {
                int all = 0, read = 0;
                for (JsonObject x : looked(q, type)) {
                    if (!(type == 1 ? J.s(x, "createTime", "") : ApiTasks.date(J.l(x, "publishTime", 0))).startsWith(today)) continue;
                    all++;
                    if (J.b(ApiTasks.look(q, type == 1 ? "news" : "task", J.l(x, "id", 0)), "isRead")) read++;
                }
                out.add(J.obj("type", type, "newsName", type == 1 ? "News" : "Copied to me", "todayNews", all, "todayLooked", read));
            }
            return out;
        });
        s.on("api/look/typeList", q -> {
            int type = J.i(q.d(), "unionType", 1);
            JsonArray unread = new JsonArray(), read = new JsonArray();
            for (JsonObject x : q.paged(looked(q, type))) {
                JsonObject l = ApiTasks.look(q, type == 1 ? "news" : "task", J.l(x, "id", 0));
                JsonObject o = type == 1 ? J.merge(J.pick(x, "unionId=id", "title", "description", "createTime", "imgUrl", "url"),
                        J.obj("lookId", J.l(l, "id"), "isRead", J.b(l, "isRead"), "typeName", "News", "contentType", 1, "url", J.s(contentItem(x), "url")))
                        : J.merge(ApiTasks.row(q, x), J.obj("lookId", J.l(l, "id")));
                (J.b(l, "isRead") ? read : unread).add(o);
            }
            JsonObject part = J.obj("unlookList", unread, "lookedList", read);
            return type == 1 ? J.obj("appTypeNewsOut", part, "appTypeCCOut", J.obj()) : J.obj("appTypeCCOut", part, "appTypeNewsOut", J.obj());
        });
        s.on("api/indexSlogan/saveSloganLike", q -> {
            JsonObject sl = q.db.get("slogans", q.l("id"));
            if (sl == null) throw Req.fail("No such slogan");
            sl.addProperty("count", J.i(sl, "count", 0) + 1);
            return null;
        });
        s.on("api/indexSlogan/consultList", q -> {
            String day = q.s("consultDate");
            List<JsonObject> list = q.db.where("consults", c -> day == null || day.equals(J.s(c, "consultDate")));
            // newest first: the app reverses each page it gets
            list.sort(Comparator.comparing((JsonObject c) -> J.l(c, "createTime", 0L)).reversed());
            // type 1 marks the caller's own entries, 2 everyone else's
            return J.obj("userConsultOutList", J.map(q.paged(list),
                    c -> J.merge(consultItem(c), J.obj("type", J.l(c, "userId", 0) == q.uid() ? 1 : 2))));
        });
        s.on("api/indexSlogan/saveConsult", q -> {
            if (!q.has("content")) throw Req.fail("Please enter your question");
            JsonObject c = q.db.insert("consults", J.obj("consultDate", q.has("consultDate") ? q.s("consultDate") : LocalDate.now().format(Store.DAY),
                    "content", q.s("content"), "userId", q.uid(), "username", J.s(q.user, "realName"), "type", 1,
                    "createTime", System.currentTimeMillis()));
            return consultItem(c);
        });
        s.on("api/fileFolder/directoryList", ApiContent::directory);
        s.on("api/comment/commentNum", q -> J.obj("num", comments(q, J.i(q.d(), "unionType", 0), unionId(q)).size()));
        s.on("api/comment/commentList", q -> J.obj("commentList",
                J.map(q.paged(comments(q, J.i(q.d(), "unionType", 0), unionId(q))), c -> comment(q, c))));
        s.on("api/comment/replyList", q -> {
            JsonObject c = q.db.get("comments", q.l("commentID"));
            if (c == null) throw Req.fail("No such comment");
            return J.obj("comment", comment(q, c), "replyList",
                    J.map(comments(q, 6, String.valueOf(J.l(c, "id"))), r -> comment(q, r)));
        });
        s.on("api/comment/addComment", q -> {
            if (!q.has("commentContent") && J.a(q.d(), "commentImgArr").size() == 0) throw Req.fail("Please write a comment");
            q.db.insert("comments", J.obj("unionType", q.i("unionType"), "unionID", q.s("unionID"), "commentContent", q.s("commentContent"),
                    "commentImgArr", J.a(q.d(), "commentImgArr"), "commentUserID", q.uid(), "commentTime", System.currentTimeMillis()));
            return null;
        });
        s.on("api/comment/deleteComment", q -> {
            JsonObject c = q.db.get("comments", q.l("commentID"));
            if (c == null) throw Req.fail("No such comment");
            if (J.l(c, "commentUserID", 0) != q.uid()) throw Req.fail("Only the author can delete a comment");
            q.db.delete("comments", J.l(c, "id"));
            for (JsonObject r : comments(q, 6, String.valueOf(J.l(c, "id")))) q.db.delete("comments", J.l(r, "id"));
            return null;
        });
        s.on("api/msg/msgSummary", q -> {
            JsonArray mods = new JsonArray();
            for (JsonObject m : q.db.all("msgModules")) {
                int type = J.i(m, "functionType", 0);
                List<JsonObject> mine = q.db.where("messages", x -> J.l(x, "userId", 0) == q.uid() && J.i(x, "functionType", 0) == type);
                int unread = 0;
                JsonObject last = null;
                for (JsonObject x : mine) {
                    if (!J.b(x, "isRead")) unread++;
                    if (last == null || J.s(x, "sendTime", "").compareTo(J.s(last, "sendTime", "")) > 0) last = x;
                }
                JsonObject o = J.merge(J.copy(m), J.obj("msgCount", unread));
                if (last != null) J.merge(o, J.obj("msgTitle", J.s(last, "msgTitle"), "msgContent", J.s(last, "msgContent"), "msgSendTimeStamp", millis(J.s(last, "sendTime"))));
                mods.add(o);
            }
            return J.obj("msgModuleList", mods);
        });
        s.on("api/msg/hasUnreadMsg", q -> J.obj("unreadCount", q.db.where("messages", m -> J.l(m, "userId", 0) == q.uid() && !J.b(m, "isRead")).size()));
        s.on("api/msg/msgList", ApiContent::messages);
        s.on("api/msg/clearMsgStatus", q -> {
            Integer type = q.i("functionType");
            for (JsonObject m : q.db.where("messages", x -> J.l(x, "userId", 0) == q.uid() && (type == null || J.i(x, "functionType", 0) == type)))
                m.addProperty("isRead", true);
            return null;
        });
        s.on("api/msg/auditUserListOfMsg", q -> J.obj("data", msgPeople(q, "auditUserId")));
        s.on("api/msg/exeUserListOfMsg", q -> J.obj("data", msgPeople(q, "exeUserId")));
        s.on("api/msg/shopListOfMsg", q -> {
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject m : myMessages(q))
                if (J.has(m, "shopId") && !shops.contains(q.db.get("shops", J.l(m, "shopId")))) shops.add(q.db.get("shops", J.l(m, "shopId")));
            shops.remove(null);
            return J.obj("shopVos", J.map(shops, sh -> ApiOrg.shopItem(q, sh)));
        });
    }

    private static List<JsonObject> contents(Req q, String kind) {
        List<JsonObject> list = q.db.where("contents", c -> kind.equals(J.s(c, "kind")));
        list.sort(Comparator.comparing((JsonObject c) -> J.s(c, "createTime", "")).reversed());
        return list;
    }

    /** The list row of a banner, notice, opinion or news item; its page is served at /h5/<id>. */
    private static JsonObject contentItem(JsonObject c) {
        JsonObject o = J.pick(c, "id", "title", "description", "imgUrl", "createTime");
        o.addProperty("contentType", 1);
        o.addProperty("url", J.has(c, "url") ? J.s(c, "url") : "@/h5/" + J.l(c, "id"));
        return o;
    }

    private static JsonObject detail(Req q, String kind) throws Req.ApiError {
        JsonObject c = q.db.get("contents", q.l("id"));
        if (c == null || !kind.equals(J.s(c, "kind"))) throw Req.fail("No such " + kind);
        return J.pick(c, "id", "title", "content", "createTime", "imgUrl");
    }

    /** A slogan as IndexSloganModel: its day as epoch milliseconds, its text as content. */
    private static JsonObject slogan(JsonObject sl) {
        long day = LocalDate.parse(J.s(sl, "dateStr")).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return J.merge(J.pick(sl, "id", "name", "slogan", "picUrl", "count", "content=desc"), J.obj("date", day));
    }

    /** News items (type 1) or tasks copied to the caller (type 2), newest first. */
    private static List<JsonObject> looked(Req q, int type) {
        if (type == 1) return contents(q, "news");
        List<JsonObject> list = q.db.where("tasks", t -> J.ids(t, "ccUserIds").contains(q.uid()));
        list.sort(Comparator.comparing((JsonObject t) -> J.l(t, "publishTime", 0L)).reversed());
        return list;
    }

    private static JsonObject consultItem(JsonObject c) {
        return J.pick(c, "id", "type", "content", "username", "createTime");
    }

    /** Folders and files of one folder (the menu's top level when none is named). */
    private static JsonObject directory(Req q) {
        // the app sends its menu's unionMenuId as directoryId and the opened folder as folderId
        Long dir = q.l("folderId");
        Long menu = q.l("directoryId");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject f : q.db.all("files")) {
            boolean here = dir == null || dir <= 0 ? !J.has(f, "parentId") && (menu == null || menu <= 0 || J.l(f, "unionMenuId", 0) == menu)
                    : J.l(f, "parentId", 0) == dir;
            if (!here) continue;
            boolean folder = J.i(f, "type", 2) == 1;
            JsonObject o = J.obj("id", J.l(f, "id"), "name", J.s(f, "name"), "type", folder ? 1 : 2,
                    "folderId", folder ? J.l(f, "id") : J.l(f, "parentId"), "downloadType", -1, "fileUrl", folder ? "" : J.s(f, "fileUrl"),
                    "fileName", J.s(f, "name"), "fileSize", folder ? 0 : size(q.srv, J.s(f, "fileUrl")), "createTime", J.s(f, "createTime", ""));
            items.add(o);
        }
        items.sort(Comparator.comparing((JsonObject o) -> J.i(o, "type", 2)));
        return J.obj("fileFolderArray", J.arr(q.paged(items)), "pageNumber", q.page(), "directoryId", dir);
    }

    /** Size of a served file ("@/files/..." in the data). */
    static long size(StubServer srv, String url) {
        if (url == null || !url.startsWith("@/files/")) return 0;
        try {
            Path p = srv.filesDir().resolve(url.substring("@/files/".length())).normalize();
            return Files.exists(p) ? Files.size(p) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    private static String unionId(Req q) {
        for (String k : new String[]{"unionID", "workID", "repairID", "reportID", "subID"}) if (q.has(k)) return q.s(k);
        return "";
    }

    private static List<JsonObject> comments(Req q, int type, String unionId) {
        List<JsonObject> list = q.db.where("comments", c -> J.i(c, "unionType", 0) == type && unionId.equals(J.s(c, "unionID")));
        list.sort(Comparator.comparing((JsonObject c) -> J.l(c, "commentTime", 0L)).reversed());
        return list;
    }

    private static JsonObject comment(Req q, JsonObject c) {
        JsonObject u = q.db.get("users", J.l(c, "commentUserID"));
        JsonObject o = J.pick(c, "commentID=id", "commentContent", "commentTime", "commentUserID", "commentImgArr");
        o.addProperty("commentUserName", u == null ? "" : J.s(u, "realName"));
        o.addProperty("commentHeadUrl", u == null ? "" : J.s(u, "headImgUrl", ""));
        o.addProperty("replyNum", comments(q, 6, String.valueOf(J.l(c, "id"))).size());
        return o;
    }

    private static List<JsonObject> myMessages(Req q) {
        Integer type = q.i("functionType");
        return q.db.where("messages", m -> J.l(m, "userId", 0) == q.uid() && (type == null || J.i(m, "functionType", 0) == type));
    }

    private static JsonObject messages(Req q) {
        List<String> forms = new ArrayList<>();
        for (com.google.gson.JsonElement e : J.a(q.d(), "formSeriesIdList")) forms.add(e.getAsString());
        List<Long> shops = J.ids(q.d(), "shopIdList");
        String from = q.s("beginDate");
        String to = q.s("endDate");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : myMessages(q)) {
            if (q.has("workType") && J.i(m, "workType", -1) != q.i("workType")) continue;
            if (q.has("auditUserId") && J.l(m, "auditUserId", -1) != q.l("auditUserId")) continue;
            if (q.has("exeUserId") && J.l(m, "exeUserId", -1) != q.l("exeUserId")) continue;
            if (!shops.isEmpty() && !shops.contains(J.l(m, "shopId"))) continue;
            if (!forms.isEmpty() && !forms.contains(J.s(m, "formSeriesId"))) continue;
            String day = J.s(m, "sendTime", "");
            if (from != null && !from.isEmpty() && day.compareTo(from) < 0) continue;
            if (to != null && !to.isEmpty() && day.substring(0, Math.min(10, day.length())).compareTo(to) > 0) continue;
            out.add(m);
        }
        out.sort(Comparator.comparing((JsonObject m) -> J.s(m, "sendTime", "")).reversed());
        return J.obj("msgArray", J.map(q.paged(out), m -> {
            JsonObject o = J.copy(m);
            o.remove("userId");
            o.addProperty("sendTime", millis(J.s(m, "sendTime")));
            o.addProperty("msgEventTime", millis(J.s(m, "msgEventTime", J.s(m, "sendTime"))));
            if (!o.has("extra")) o.add("extra", new JsonObject());
            return o;
        }));
    }

    /** A stored "yyyy-MM-dd HH:mm:ss" time as the epoch milliseconds the app reads. */
    private static long millis(String time) {
        return LocalDateTime.parse(time, Store.TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Auditors or executors named in the caller's messages of one module. */
    private static JsonArray msgPeople(Req q, String key) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject m : myMessages(q)) if (J.has(m, key) && !ids.contains(J.l(m, key))) ids.add(J.l(m, key));
        JsonArray out = new JsonArray();
        for (Long id : ids) {
            JsonObject u = q.db.get("users", id);
            // as the filter reads a person: type 0 is its "All" row, any other type a person
            if (u != null) out.add(J.merge(ApiOrg.userItem(q, u), J.obj("type", 1)));
        }
        return out;
    }
}
