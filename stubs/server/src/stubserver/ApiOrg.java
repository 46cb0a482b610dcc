/*
 * Stand-in for the app's backend server, which can't be had here: organisation endpoints (address
 * book, areas, brands, departments, shops and their staff, pickers of shops, departments and
 * people), all read from the users, depts, shops, areas and brands collections.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps organisation endpoint paths onto handlers that read request fields and the users, depts,
 * shops, areas and brands collections, then build JSON replies. Several handlers share a few
 * helpers. inDept climbs a shop's department through each parentId until it matches or runs out.
 * myShops picks shops by the user's shopId, else their areaId, else returns every shop.
 * managedDepts falls back to all departments when the user manages none. Name searches are
 * case-insensitive substring matches on name or shortName, or on realName and mobile. shop() fails
 * the request when the id is not found.
 */
final class ApiOrg {
    private ApiOrg() {
    }

    static void register(StubServer s) {
        s.on("api/user/addressBookList", ApiOrg::addressBook);
        s.on("api/area/listAll", q -> J.obj("areaList", J.map(q.db.all("areas"), a -> J.pick(a, "areaId=id", "areaName"))));
        s.on("api/dept/allShopList", q -> pithyShops(q, q.db.all("shops")));
        s.on("api/repair/shopList", q -> pithyShops(q, myShops(q)));
        s.on("api/dept/shopInfo", q -> {
            JsonObject sh = shop(q, q.l("shopId"));
            JsonObject lead = q.db.get("users", J.l(sh, "leaderId"));
            JsonObject area = q.db.get("areas", J.l(sh, "areaId"));
            return J.obj("shopId", J.l(sh, "id"), "shopName", J.s(sh, "name"), "shortName", J.s(sh, "shortName"),
                    "shopType", J.i(sh, "shopType", 1), "areaName", area == null ? "" : J.s(area, "areaName"),
                    "mobile", lead == null ? J.s(sh, "tel", "") : J.s(lead, "mobile"),
                    "headImgUrl", lead == null ? "" : J.s(lead, "headImgUrl", ""),
                    "shopLeaderId", lead == null ? null : J.l(lead, "id"),
                    "shopLeaderName", lead == null ? "" : J.s(lead, "realName"));
        });
        s.on("api/dept/shopStaffs", q -> {
            long shopId = J.l(shop(q, q.l("shopId")), "id", 0);
            return J.obj("shopStaffs", staffItems(named(q, q.db.where("users", u -> J.l(u, "shopId", -1) == shopId))));
        });
        s.on("api/dept/shopStatistics", ApiOrg::shopStatistics);
        s.on("api/cal/userList", q -> {
            Long dpt = q.l("dptId");
            return staffItems(named(q, q.db.where("users", u -> dpt == null || J.ids(u, "dptIds").contains(dpt)
                    || inDept(q, J.l(u, "shopId"), dpt))));
        });
        s.on("api/cal/deptList", q -> J.map(managedDepts(q), d -> J.pick(d, "dptId=id", "dptName=name")));
        s.on("api/dptInstanceCal/shopList", q -> J.obj("data", shopsByArea(q)));
        s.on("api/certificate/deptListInCertResult", q -> {
            boolean all = J.b(q.d(), "needAll");
            List<Long> mine = J.ids(q.user, "dptIds");
            String name = q.s("name");
            JsonArray depts = new JsonArray();
            JsonArray shops = new JsonArray();
            for (JsonObject d : q.db.all("depts"))
                if ((all || mine.contains(J.l(d, "id"))) && matches(d, name)) depts.add(dept(d));
            for (JsonObject sh : q.db.all("shops"))
                if ((all || mine.contains(J.l(sh, "id")) || mine.stream().anyMatch(d -> inDept(q, J.l(sh, "id"), d))
                        || J.l(sh, "id", 0) == J.l(q.user, "shopId", -1)) && matches(sh, name))
                    shops.add(J.obj("id", J.l(sh, "id"), "name", J.s(sh, "name"), "shortName", J.s(sh, "shortName"), "dptNo", J.s(sh, "shopNo")));
            return J.obj("deptList", depts, "shopList", shops);
        });
        s.on("api/certificate/userListInCertResult", q -> {
            Map<Long, JsonObject> users = new LinkedHashMap<>();
            for (JsonObject c : q.db.all("certs")) {
                JsonObject u = q.db.get("users", J.l(c, "createUserId"));
                if (u != null) users.put(J.l(u, "id"), J.pick(u, "id", "mobile", "realName"));
            }
            return J.obj("createUserList", J.arr(users.values()));
        });
        s.on("api/dptInstanceCal/dptList", q -> {
            String name = q.s("dptName");
            JsonArray list = new JsonArray();
            for (JsonObject d : q.db.all("depts"))
                if (matches(d, name)) list.add(J.obj("id", J.l(d, "id"), "dptId", J.l(d, "id"), "dptName", J.s(d, "name"), "dptNo", J.s(d, "dptNo")));
            return J.obj("dptList", list);
        });
        s.on("api/frontPlan/brandList", ApiOrg::brands);
        s.on("api/dptInstanceCal/brandList", ApiOrg::brands);
        s.on("api/frontPlan/deptList", q -> J.map(managedDepts(q), d -> J.obj("dptId", J.l(d, "id"), "relateDptId", J.l(d, "id"), "dptName", J.s(d, "name"))));
        s.on("api/frontPlan/shopList", q -> {
            Long dpt = q.l("dptId");
            return J.map(q.db.where("shops", sh -> dpt == null || dpt <= 0 || inDept(q, J.l(sh, "id"), dpt)), sh -> shopItem(q, sh));
        });
        s.on("api/checkPlan/shopList", q -> J.obj("shopArray", J.map(myShops(q), sh -> shopItem(q, sh))));
        s.on("api/workPlan/shopList", q -> J.obj("shopArray", J.map(myShops(q), sh -> {
            JsonObject lead = q.db.get("users", J.l(sh, "leaderId"));
            return J.obj("id", J.l(sh, "id"), "shopName", J.s(sh, "name"), "shortName", J.s(sh, "shortName"), "shopNo", J.s(sh, "shopNo"),
                    "shopToken", "shop-" + J.l(sh, "id"), "shopLeaderName", lead == null ? "" : J.s(lead, "realName"));
        })));
    }

    static JsonObject shop(Req q, Long id) throws Req.ApiError {
        JsonObject sh = q.db.get("shops", id);
        if (sh == null) throw Req.fail("No such shop");
        return sh;
    }

    static String shopName(Req q, Long id) {
        JsonObject sh = q.db.get("shops", id);
        return sh == null ? "" : J.s(sh, "name");
    }

    static String userName(Req q, Long id) {
        JsonObject u = q.db.get("users", id);
        return u == null ? "" : J.s(u, "realName");
    }

    /** A shop belongs to a department directly or through a parent department. */
    static boolean inDept(Req q, Long shopId, Long dptId) {
        JsonObject sh = q.db.get("shops", shopId);
        if (sh == null || dptId == null) return false;
        Long d = J.l(sh, "dptId");
        while (d != null) {
            if (d.equals(dptId)) return true;
            JsonObject dept = q.db.get("depts", d);
            d = dept == null ? null : J.l(dept, "parentId");
        }
        return false;
    }

    /** The shops a user works in or looks after (all of them for head-office staff). */
    static List<JsonObject> myShops(Req q) {
        JsonObject u = q.user;
        if (J.has(u, "shopId")) return q.db.where("shops", sh -> J.l(sh, "id", 0) == J.l(u, "shopId", -1));
        if (J.has(u, "areaId")) return q.db.where("shops", sh -> J.l(sh, "areaId", 0) == J.l(u, "areaId", -1));
        return q.db.all("shops");
    }

    /** Departments the user manages; head-office users (no manager role) see every one. */
    static List<JsonObject> managedDepts(Req q) {
        List<JsonObject> mine = q.db.where("depts", d -> J.l(d, "managerId", 0) == q.uid());
        return mine.isEmpty() ? q.db.all("depts") : mine;
    }

    static JsonObject dept(JsonObject d) {
        return J.pick(d, "id", "name", "shortName", "dptNo");
    }

    static JsonObject shopItem(Req q, JsonObject sh) {
        JsonObject b = q.db.get("brands", J.l(sh, "brandId"));
        return J.obj("id", J.l(sh, "id"), "shopId", J.l(sh, "id"), "dptId", J.l(sh, "id"), "dptName", J.s(sh, "name"),
                "brandName", b == null ? "" : J.s(b, "brandName"), "mobile", J.s(sh, "tel", ""), "dptNo", J.s(sh, "shopNo"));
    }

    static JsonObject userItem(Req q, JsonObject u) {
        JsonObject area = q.db.get("areas", J.l(u, "areaId"));
        JsonObject sh = q.db.get("shops", J.l(u, "shopId"));
        long dpt = sh != null ? J.l(sh, "id", 0) : J.ids(u, "dptIds").isEmpty() ? 0 : J.ids(u, "dptIds").get(0);
        return J.obj("id", J.l(u, "id"), "userId", J.l(u, "id"), "realName", J.s(u, "realName"), "username", J.s(u, "username"),
                "mobile", J.s(u, "mobile"), "email", J.s(u, "email", ""), "type", J.i(u, "roleType", 0),
                "areaId", area == null ? 0 : J.l(area, "id"), "areaName", area == null ? "" : J.s(area, "areaName"),
                "dptId", dpt, "dptName", sh != null ? J.s(sh, "name") : J.s(u, "dptName", ""));
    }

    private static boolean matches(JsonObject o, String name) {
        return name == null || name.isEmpty() || J.s(o, "name", "").toLowerCase().contains(name.toLowerCase())
                || J.s(o, "shortName", "").toLowerCase().contains(name.toLowerCase());
    }

    private static List<JsonObject> named(Req q, List<JsonObject> users) {
        String name = q.s("name");
        if (name == null || name.isEmpty()) return users;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users)
            if (J.s(u, "realName", "").toLowerCase().contains(name.toLowerCase()) || J.s(u, "mobile", "").contains(name)) out.add(u);
        return out;
    }

    static JsonArray staffItems(List<JsonObject> users) {
        return J.map(users, u -> J.pick(u, "userId=id", "realName", "headImgUrl", "mobile", "roleName"));
    }

    /** Address book: temp 1 by department, 3 by shop, 2 shop managers by area; searchName filters. */
    private static JsonArray addressBook(Req q) {
        int temp = J.i(q.d(), "temp", 1);
        String search = q.s("searchName");
        JsonArray out = new JsonArray();
        List<JsonObject> groups = temp == 3 ? q.db.all("shops") : temp == 2 ? q.db.all("areas") : q.db.all("depts");
        for (JsonObject g : groups) {
            long gid = J.l(g, "id", 0);
            JsonArray people = new JsonArray();
            for (JsonObject u : q.db.all("users")) {
                boolean in;
                if (temp == 3) in = J.l(u, "shopId", -1) == gid;
                else if (temp == 2) {
                    JsonObject sh = q.db.get("shops", J.l(u, "shopId"));
                    in = J.i(u, "roleType", 0) == 1 && sh != null && J.l(sh, "areaId", -1) == gid;
                } else in = J.ids(u, "dptIds").contains(gid);
                if (!in) continue;
                if (search != null && !search.isEmpty() && !J.s(u, "realName", "").toLowerCase().contains(search.toLowerCase())
                        && !J.s(u, "mobile", "").contains(search)) continue;
                people.add(userItem(q, u));
            }
            if (people.size() > 0 || search == null || search.isEmpty())
                out.add(J.obj("dptId", gid, "dptName", J.s(g, temp == 2 ? "areaName" : "name"), "userDetailOuts", people));
        }
        return out;
    }

    /** Shops grouped by area, each shop as a pickable entry. */
    private static JsonArray shopsByArea(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject a : q.db.all("areas")) {
            JsonArray shops = new JsonArray();
            for (JsonObject sh : q.db.where("shops", x -> J.l(x, "areaId", 0) == J.l(a, "id", -1)))
                shops.add(J.obj("id", J.l(sh, "id"), "userId", J.l(sh, "id"), "dptId", J.l(sh, "id"), "realName", J.s(sh, "name"),
                        "dptName", J.s(sh, "name"), "username", J.s(sh, "shopNo"), "areaId", J.l(a, "id"), "areaName", J.s(a, "areaName"), "type", 3));
            out.add(J.obj("dptId", J.l(a, "id"), "dptName", J.s(a, "areaName"), "userDetailOuts", shops));
        }
        return out;
    }

    private static JsonObject pithyShops(Req q, List<JsonObject> shops) {
        Long area = q.l("areaId");
        String key = q.has("shopKeyword") ? q.s("shopKeyword") : q.s("keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sh : shops) {
            if (area != null && area > 0 && J.l(sh, "areaId", 0) != area) continue;
            if (key != null && !key.isEmpty() && !J.s(sh, "name", "").toLowerCase().contains(key.toLowerCase())
                    && !J.s(sh, "shopNo", "").contains(key)) continue;
            JsonObject lead = q.db.get("users", J.l(sh, "leaderId"));
            out.add(J.obj("shopID", J.l(sh, "id"), "shopName", J.s(sh, "name"), "shopNo", J.s(sh, "shopNo"),
                    "shopShortName", J.s(sh, "shortName"), "dptNo", J.s(sh, "shopNo"),
                    "shopLeaderName", lead == null ? "" : J.s(lead, "realName")));
        }
        return J.obj("shopList", J.arr(q.paged(out)));
    }

    private static JsonObject brands(Req q) {
        return J.obj("userBrandOuts", J.map(q.db.all("brands"), b -> J.pick(b, "id", "brandName")));
    }

    /** Counts of a shop's patrol reports, corrective actions and repairs. */
    private static JsonObject shopStatistics(Req q) throws Req.ApiError {
        long shopId = J.l(shop(q, q.l("shopId")), "id", 0);
        int reports = q.db.where("reports", r -> J.l(r, "shopId", 0) == shopId).size();
        List<JsonObject> rects = q.db.where("rects", r -> {
            JsonObject rep = q.db.get("reports", J.l(r, "reportId"));
            return rep != null && J.l(rep, "shopId", 0) == shopId;
        });
        int rectDone = 0;
        for (JsonObject r : rects) if (J.i(r, "status", 0) == 1) rectDone++;
        List<JsonObject> repairs = q.db.where("repairs", r -> J.l(r, "shopId", 0) == shopId);
        int repairDone = 0;
        int qualified = 0;
        for (JsonObject r : repairs) {
            if (J.i(r, "workStatus", 0) == ApiRepair.AUDITED) {
                repairDone++;
                if (J.i(r, "reviewResult", 0) == 1) qualified++;
            }
        }
        return J.obj("totalReportNum", reports, "totalRectNum", rects.size(), "finishedRectNum", rectDone,
                "totalRepairNum", repairs.size(), "finishRepairNum", repairDone, "qualifiedRepairNum", qualified,
                "hasRepairPermit", J.b(q.user, "canAddRepair") || J.l(q.user, "shopId", -1) == shopId);
    }
}
