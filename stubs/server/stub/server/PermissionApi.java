package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stub.server.Rows.*;

/** PermissionProtocol: the merchant's operators; an added operator signs in with the permission groups given to it. */
public class PermissionApi {

    public static void register(BackOffice s) {
        s.route("v1/user/list", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : SyncApi.merchantRows(s, c, "user")) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"userGid", "userName", "nickName", "phonenumber", "status"}) o.add(f, u.get(f));
                l.add(o);
            }
            return datas(l);
        });
        s.route("v1/user/detail", c -> {
            JsonObject u = operator(s, c), shop = s.store.find("shop", "shopGid", str(u, "shopGid"));
            JsonObject r = new JsonObject();
            r.addProperty("gid", str(u, "userGid"));
            r.addProperty("merchantGid", str(u, "merchantGid"));
            r.addProperty("merchantName", str(s.store.find("merchant", "merchantGid", str(u, "merchantGid")), "merchantName"));
            r.addProperty("shopGid", str(u, "shopGid"));
            r.addProperty("shopName", str(shop, "shopName"));
            for (String f : new String[]{"nickName", "userName", "phonenumber", "status"}) r.add(f, u.get(f));
            JsonArray owned = new JsonArray(), all = new JsonArray();
            boolean owner = u.has("owner") && u.get("owner").getAsBoolean();
            List<String> groups = new ArrayList<>();
            for (JsonElement g : arr(u, "groups")) groups.add(g.getAsString());
            for (JsonObject g : s.store.table("permGroup")) {
                JsonObject p = new JsonObject();
                p.addProperty("groupName", str(g, "groupName"));
                p.addProperty("posPermissionGroupId", lng(g, "posPermissionGroupId"));
                all.add(p);
                if (owner || groups.contains(str(g, "posPermissionGroupId"))) owned.add(p.deepCopy());
            }
            r.add("ownedGroupList", owned);
            r.add("allGroup", all);
            return r;
        });
        s.route("v1/user/deleteUser", c -> {
            JsonObject u = operator(s, c);
            if (u.has("owner") && u.get("owner").getAsBoolean()) throw new ApiError("5002", "店主账号不能删除");
            s.store.table("user").remove(u);
            s.store.table("token").removeIf(t -> is(t, "userGid", str(u, "userGid")));
            return null;
        });
        s.route("v1/user/add", c -> {
            if (s.store.find("user", "phonenumber", c.param("phonenumber")) != null) throw new ApiError("5003", "该手机号已被使用");
            if (c.param("userGid") != null && s.store.find("user", "userGid", c.param("userGid")) != null) throw new ApiError("5004", "员工已存在");
            JsonObject u = new JsonObject();
            u.addProperty("userGid", c.param("userGid") != null ? c.param("userGid") : "U" + s.store.nextId());
            u.addProperty("userName", c.param("phonenumber"));
            u.addProperty("password", hash(c.param("password")));
            u.addProperty("owner", false);
            u.addProperty("merchantGid", SyncApi.merchantGid(c));
            u.add("groups", new JsonArray());
            s.store.table("user").add(u);
            return edit(s, c, u);
        });
        s.route("v1/user/update", c -> edit(s, c, operator(s, c)));
        s.route("v1/user/resetEmployeePassword", c -> {
            operator(s, c).addProperty("password", hash(c.param("password")));
            return null;
        });
    }

    /** The operator named by userGid, of the signed-in user's merchant. */
    static JsonObject operator(BackOffice s, Call c) {
        JsonObject u = s.store.find("user", "userGid", c.param("userGid"));
        if (u == null || !is(u, "merchantGid", SyncApi.merchantGid(c))) throw new ApiError("5001", "员工不存在");
        return u;
    }

    /** Applies an OperatorEditRequest's nickName, phonenumber, shop, status and permission groups. */
    static Object edit(BackOffice s, Call c, JsonObject u) {
        String phone = c.param("phonenumber");
        JsonObject other = s.store.find("user", "phonenumber", phone);
        if (phone != null && other != null && other != u) throw new ApiError("5003", "该手机号已被使用");
        if (phone != null) {
            u.addProperty("phonenumber", phone);
            u.addProperty("userName", phone);
        }
        if (c.param("nickName") != null) u.addProperty("nickName", c.param("nickName"));
        String shopGid = c.param("shopGid");
        if (shopGid != null) {
            JsonObject shop = s.store.find("shop", "shopGid", shopGid);
            if (shop == null || !is(shop, "merchantGid", SyncApi.merchantGid(c))) throw new ApiError("5005", "门店不存在");
            u.addProperty("shopGid", shopGid);
        }
        u.addProperty("status", lng(c.body(), "status"));
        if (c.body().has("ownedGroupList")) {
            JsonArray groups = new JsonArray();
            for (JsonObject g : objs(c.body(), "ownedGroupList")) groups.add(str(g, "posPermissionGroupId"));
            u.add("groups", groups);
        }
        return null;
    }
}
