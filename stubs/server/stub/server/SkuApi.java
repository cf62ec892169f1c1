package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static stub.server.Rows.*;

/** SkuProtocol: categories and SKUs of the shop; every change gets a new version, so the next download sees it. Also the stock kept on the sku row. */
public class SkuApi {
    /** SkuAddRequest/SkuEditRequest field → SynSkuModel (sku row) field where the names differ. */
    static final String[][] RENAMED = {{"supplierGid", "supplierGId"}, {"productionPlace", "productPlace"}, {"commisionFlag", "commisonFlag"}};

    public static void register(BackOffice s) {
        s.route("v1/category/add", c -> {
            String parentId = c.param("parentId") == null ? "0" : c.param("parentId");
            JsonObject parent = "0".equals(parentId) ? null : category(s, c, parentId);
            JsonObject cat = new JsonObject();
            cat.addProperty("shopGid", SyncApi.shopGid(c));
            cat.addProperty("id", "C" + s.store.nextId());
            cat.addProperty("name", c.param("name"));
            cat.addProperty("parentId", parentId);
            cat.addProperty("level", parent == null ? 1 : lng(parent, "level") + 1);
            cat.addProperty("dataFlag", "E");
            cat.addProperty("version", s.store.bumpVersion());
            s.store.table("category").add(cat);
            JsonObject r = new JsonObject();
            r.addProperty("categoryId", str(cat, "id"));
            r.addProperty("name", str(cat, "name"));
            r.addProperty("parentId", parentId);
            r.addProperty("version", lng(cat, "version"));
            return r;
        });
        s.route("v1/category/edit", c -> {
            JsonObject cat = category(s, c, c.param("categoryId"));
            cat.addProperty("name", c.param("name"));
            return version(s, cat);
        });
        s.route("v1/category/delete/{categoryId}", c -> {
            JsonObject cat = category(s, c, c.param("categoryId"));
            cat.addProperty("dataFlag", "D");
            return version(s, cat);
        });
        s.route("v1/sku/add", c -> {
            if (find(s, SyncApi.shopGid(c), c.param("barcode")) != null) throw new ApiError("3002", "条码已存在");
            JsonObject sku = new JsonObject();
            sku.addProperty("shopGid", SyncApi.shopGid(c));
            sku.addProperty("gid", "K" + s.store.nextId());
            sku.addProperty("stock", lng(c.body(), "initStock"));
            s.store.table("sku").add(sku);
            return write(s, c, sku);
        });
        s.route("v1/sku/edit", c -> write(s, c, sku(s, c, c.param("barcode"))));
        s.route("v1/sku/delete/{barcode}", c -> {
            JsonObject sku = sku(s, c, c.param("barcode"));
            sku.addProperty("dataFlag", "D");
            sku.addProperty("version", s.store.bumpVersion());
            return null;
        });
        s.route("v1/sku/uploadImage", c -> {
            // the image file is kept by the back office's file store; the app gets its address (host/path, no scheme)
            JsonObject img = new JsonObject();
            img.addProperty("id", "I" + s.store.nextId());
            s.store.table("image").add(img);
            JsonObject r = new JsonObject();
            r.addProperty("imgUrl", "127.0.0.1:" + s.port() + "/image/" + str(img, "id") + ".jpg");
            return r;
        });
        s.route("v1/sku/view/{barcode}", c -> data(detail(s, sku(s, c, c.param("barcode")))));
        s.route("v1/barcode/search/{barcode}", c -> {
            // the back office's goods library: the same barcode kept by any shop
            JsonObject sku = first(s.store.table("sku"), r -> is(r, "barcode", c.param("barcode")) && !is(r, "dataFlag", "D"));
            if (sku == null) throw new ApiError("3001", "商品不存在");
            JsonObject d = detail(s, sku);
            d.remove("stock");
            return data(d);
        });
        s.route("v1/sku/exists/{barcode}", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("isExists", find(s, SyncApi.shopGid(c), c.param("barcode")) != null);
            return r;
        });
        s.route("v1/sku/createUniquePluCode", c -> {
            int n = 1;
            for (JsonObject sku : where(s.store.table("sku"), r -> is(r, "shopGid", SyncApi.shopGid(c)) && str(r, "pluCode") != null))
                n = Math.max(n, (int) lng(sku, "pluCode") + 1);
            JsonObject r = new JsonObject();
            r.addProperty("pluCode", String.format("%05d", n));
            return r;
        });
        s.route("v1/sku/costPrice/{barcode}", c -> {
            JsonObject sku = sku(s, c, c.param("barcode"));
            JsonObject r = new JsonObject();
            r.addProperty("costPrice", money(cost(sku)));
            return r;
        });
        s.route("v1/sku/updateSellingPrice", c -> {
            JsonObject sku = sku(s, c, c.param("barcode"));
            sku.addProperty("price", money(dec(c.body(), "sellPrice")));
            sku.addProperty("version", s.store.bumpVersion());
            return null;
        });
    }

    /** The live sku of the shop with this barcode or with this extra barcode, or null. */
    public static JsonObject find(BackOffice s, String shopGid, String barcode) {
        List<JsonObject> skus = s.store.table("sku");
        JsonObject sku = first(skus, r -> is(r, "shopGid", shopGid) && is(r, "barcode", barcode) && !is(r, "dataFlag", "D"));
        if (sku != null) return sku;
        JsonObject b = first(s.store.table("barcode"), r -> is(r, "shopGid", shopGid) && is(r, "barcode", barcode) && !is(r, "dataFlag", "D"));
        return b == null ? null : find(s, shopGid, str(b, "parentBarcode"));
    }

    /** Adds delta (pieces, or grams for weighed goods) to the sku's stock; unknown goods (e.g. manual entries) are skipped. */
    public static void moveStock(BackOffice s, String shopGid, String barcode, long delta) {
        JsonObject sku = find(s, shopGid, barcode);
        if (sku != null) sku.addProperty("stock", lng(sku, "stock") + delta);
    }

    /** The sku's cost: the average purchase price kept by stock-in, else its purchase price. */
    public static java.math.BigDecimal cost(JsonObject sku) {
        return sku != null && sku.has("avgCost") ? dec(sku, "avgCost") : dec(sku, "purchasePrice");
    }

    static JsonObject sku(BackOffice s, Call c, String barcode) {
        JsonObject sku = find(s, SyncApi.shopGid(c), barcode);
        if (sku == null) throw new ApiError("3001", "商品不存在");
        return sku;
    }

    static JsonObject category(BackOffice s, Call c, String id) {
        JsonObject cat = first(s.store.table("category"), r -> is(r, "id", id) && is(r, "shopGid", SyncApi.shopGid(c)) && !is(r, "dataFlag", "D"));
        if (cat == null) throw new ApiError("3005", "分类不存在");
        return cat;
    }

    static JsonObject categoryById(BackOffice s, String id) {
        return id == null ? null : s.store.find("category", "id", id);
    }

    static JsonObject version(BackOffice s, JsonObject row) {
        row.addProperty("version", s.store.bumpVersion());
        JsonObject r = new JsonObject();
        r.addProperty("version", lng(row, "version"));
        return r;
    }

    static JsonObject data(JsonObject d) {
        JsonObject r = new JsonObject();
        r.add("data", d);
        return r;
    }

    /** Copies an add/edit request onto the sku row (SynSkuModel names) and its extra barcodes, at a new version. */
    static Object write(BackOffice s, Call c, JsonObject sku) {
        JsonObject b = c.body().deepCopy();
        for (String[] r : RENAMED) if (b.has(r[0])) b.add(r[1], b.remove(r[0]));
        JsonArray barcodes = arr(b, "barcodeList");
        for (String f : new String[]{"barcodeList", "packageList", "suiteList", "stock", "shopGid", "gid"}) b.remove(f);
        for (java.util.Map.Entry<String, JsonElement> e : b.entrySet()) sku.add(e.getKey(), e.getValue());
        sku.addProperty("dataFlag", "E");
        sku.addProperty("version", s.store.bumpVersion());
        for (JsonElement e : barcodes) {
            JsonObject x = e.getAsJsonObject();
            JsonObject row = first(s.store.table("barcode"), r -> is(r, "shopGid", SyncApi.shopGid(c)) && is(r, "barcode", str(x, "barcode")));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("shopGid", SyncApi.shopGid(c));
                row.addProperty("barcode", str(x, "barcode"));
                s.store.table("barcode").add(row);
            }
            row.addProperty("parentBarcode", str(sku, "barcode"));
            row.addProperty("dataFlag", x.has("deleted") && x.get("deleted").getAsBoolean() ? "D" : "E");
            row.addProperty("version", s.store.bumpVersion());
        }
        return null;
    }

    /** The sku row as SkuDetailModel. */
    static JsonObject detail(BackOffice s, JsonObject sku) {
        JsonObject d = sku.deepCopy();
        for (String[] r : RENAMED) if (d.has(r[1])) d.add(r[0], d.remove(r[1]));
        d.addProperty("deleted", is(sku, "dataFlag", "D"));
        JsonArray barcodes = new JsonArray();
        for (JsonObject b : where(s.store.table("barcode"), r -> is(r, "shopGid", str(sku, "shopGid")) && is(r, "parentBarcode", str(sku, "barcode")) && !is(r, "dataFlag", "D"))) {
            JsonObject x = new JsonObject();
            x.addProperty("barcode", str(b, "barcode"));
            x.addProperty("deleted", false);
            barcodes.add(x);
        }
        d.add("barcodeList", barcodes);
        return d;
    }
}
