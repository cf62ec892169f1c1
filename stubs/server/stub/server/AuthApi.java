/*
 * Registers the sign-in side of the back office on the given BackOffice, each route through open,
 * so the dispatcher checks no token; changepassword (type other than 0) and shop/add look up the
 * caller with c.user() themselves and answer 1006 without one. An SMS captcha is a stored row
 * whose code goes only to standard output, and checkCaptcha removes it on a match, so each one
 * works once. Login still hands out tokens to a user without a shop, but with code 2005. A new
 * shop copies the first merchant's unit, brand, supplier and pay-way rows with fresh gids. A token
 * refresh deletes the old pair.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;

import static stub.server.Rows.*;

/** AuthProtocol: sign-in, register with an SMS captcha (printed to the log), passwords, tokens, version, shop add. */
public class AuthApi {
    static final Random RANDOM = new Random();

    public static void register(BackOffice s) {
        s.open("v1/user/login", c -> {
            JsonObject u = s.store.find("user", "phonenumber", c.param("loginName"));
            if (u == null || !is(u, "password", hash(String.valueOf(c.param("password"))))) throw new ApiError("1001", "账号或密码错误");
            if (lng(u, "status") != 0) throw new ApiError("1002", "账号已停用");
            JsonObject t = s.issueToken(u);
            JsonObject r = new JsonObject();
            r.addProperty("token", str(t, "token"));
            r.addProperty("refreshToken", str(t, "refreshToken"));
            if (str(u, "shopGid") == null) {
                r.addProperty("code", "2005");
                r.addProperty("msg", "请先创建店铺");
            }
            return r;
        });
        s.open("v1/captcha/sms", c -> {
            String mobile = c.param("mobile");
            int type = (int) lng(c.body(), "captchaType");
            if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) throw new ApiError("1003", "手机号格式错误");
            boolean known = s.store.find("user", "phonenumber", mobile) != null;
            if (type == 0 && known) throw new ApiError("1004", "该手机号已注册");
            if (type == 1 && !known) throw new ApiError("1005", "该手机号未注册");
            JsonObject cap = new JsonObject();
            cap.addProperty("captchaId", String.valueOf(s.store.nextId()));
            cap.addProperty("mobile", mobile);
            cap.addProperty("type", type);
            cap.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            cap.addProperty("expires", System.currentTimeMillis() + 5 * 60 * 1000L);
            s.store.table("captcha").add(cap);
            System.out.println("BackOffice SMS to " + mobile + ": captcha " + str(cap, "code") + " (captchaId " + str(cap, "captchaId") + ")");
            JsonObject r = new JsonObject();
            r.addProperty("captchaId", str(cap, "captchaId"));
            return r;
        });
        s.open("v1/user/register", c -> {
            String mobile = c.param("mobile");
            checkCaptcha(s, c, 0);
            if (s.store.find("user", "phonenumber", mobile) != null) throw new ApiError("1004", "该手机号已注册");
            JsonObject u = new JsonObject();
            u.addProperty("userGid", "U" + s.store.nextId());
            u.addProperty("userName", mobile);
            u.addProperty("phonenumber", mobile);
            u.addProperty("nickName", mobile);
            u.addProperty("password", hash(c.param("password")));
            u.addProperty("status", 0);
            u.addProperty("owner", true);
            u.add("groups", new JsonArray());
            s.store.table("user").add(u);
            JsonObject t = s.issueToken(u);
            JsonObject r = new JsonObject();
            r.addProperty("token", str(t, "token"));
            r.addProperty("refreshToken", str(t, "refreshToken"));
            return r;
        });
        s.open("v1/user/changepassword", c -> {
            JsonObject u;
            if (lng(c.body(), "type") == 0) {
                checkCaptcha(s, c, 1);
                u = s.store.find("user", "phonenumber", c.param("mobile"));
            } else {
                u = c.user();
                if (u == null) throw new ApiError("1006", "登录已失效，请重新登录");
                if (!is(u, "password", hash(String.valueOf(c.param("oldPassword"))))) throw new ApiError("1007", "原密码错误");
            }
            if (u == null) throw new ApiError("1005", "该手机号未注册");
            u.addProperty("password", hash(c.param("password")));
            return null;
        });
        s.open("v1/shop/add", c -> {
            JsonObject u = c.user();
            if (u == null) throw new ApiError("1006", "登录已失效，请重新登录");
            if (str(u, "shopGid") != null) throw new ApiError("1008", "该账号已有店铺");
            String merchantGid = "M" + s.store.nextId(), shopGid = "S" + s.store.nextId();
            JsonObject m = new JsonObject();
            m.addProperty("merchantGid", merchantGid);
            m.addProperty("merchantName", c.param("shopName"));
            s.store.table("merchant").add(m);
            JsonObject shop = c.body().deepCopy();
            shop.remove("token");
            shop.addProperty("shopGid", shopGid);
            shop.addProperty("merchantGid", merchantGid);
            s.store.table("shop").add(shop);
            // a new merchant starts with the back office's default lists (those of the first merchant)
            String template = str(s.store.table("merchant").get(0), "merchantGid");
            for (String t : new String[]{"unit", "brand", "supplier", "payWay"}) {
                List<JsonObject> rows = s.store.table(t);
                for (JsonObject r : where(rows, r -> is(r, "merchantGid", template))) {
                    JsonObject n = r.deepCopy();
                    n.addProperty("merchantGid", merchantGid);
                    if (n.has("brandGid")) n.addProperty("brandGid", "B" + s.store.nextId());
                    if (n.has("supplierGid")) n.addProperty("supplierGid", "P" + s.store.nextId());
                    rows.add(n);
                }
            }
            JsonObject cat = new JsonObject();
            cat.addProperty("shopGid", shopGid);
            cat.addProperty("id", "C" + s.store.nextId());
            cat.addProperty("name", "临时分类");
            cat.addProperty("parentId", "0");
            cat.addProperty("level", 1);
            cat.addProperty("dataFlag", "E");
            cat.addProperty("version", s.store.bumpVersion());
            s.store.table("category").add(cat);
            u.addProperty("merchantGid", merchantGid);
            u.addProperty("shopGid", shopGid);
            u.addProperty("owner", true);
            return null;
        });
        s.open("v1/token/refresh", c -> {
            JsonObject t = s.store.find("token", "refreshToken", c.param("refreshToken"));
            if (t == null || !is(t, "token", c.param("token")) || lng(t, "refreshExpires") < System.currentTimeMillis())
                throw new ApiError("1009", "登录已失效，请重新登录");
            s.store.table("token").remove(t);
            JsonObject n = s.issueToken(s.store.find("user", "userGid", str(t, "userGid")));
            JsonObject r = new JsonObject();
            r.addProperty("token", str(n, "token"));
            r.addProperty("refreshToken", str(n, "refreshToken"));
            return r;
        });
        s.open("v1/version/upgrade", c -> {
            JsonObject v = s.store.find("appVersion", "appId", c.param("appId"));
            if (v == null) throw new ApiError("1010", "未知应用");
            return v.deepCopy();
        });
    }

    static void checkCaptcha(BackOffice s, Call c, int type) {
        JsonObject cap = s.store.find("captcha", "captchaId", c.param("captchaId"));
        if (cap == null || lng(cap, "type") != type || !is(cap, "mobile", c.param("mobile")) || !is(cap, "code", c.param("captcha"))
                || lng(cap, "expires") < System.currentTimeMillis())
            throw new ApiError("1011", "验证码错误或已过期");
        s.store.table("captcha").remove(cap);
    }
}
