package com.wellarix.kitchen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static com.wellarix.kitchen.server.Js.a;
import static com.wellarix.kitchen.server.Js.has;
import static com.wellarix.kitchen.server.Js.i;
import static com.wellarix.kitchen.server.Js.l;
import static com.wellarix.kitchen.server.Js.o;
import static com.wellarix.kitchen.server.Js.obj;
import static com.wellarix.kitchen.server.Js.s;

/**
 * Stand-in for the shop backend: the in-memory store behind {@link MallDispatcher}, seeded from
 * seed.json. It keeps the catalogue and, per purchaser, the cart, orders, wallet, coupons, points,
 * favourites, history and after-sales, and applies the shop's rules to them (prices, stock,
 * coupons, freight, order states). Tests and the start runner read SMS codes and inspect or flip
 * state through the public methods; every public method locks the store like a request does.
 */
public final class MallStore {

    /** A refusal the dispatcher answers as {code, msg} (500 plain, 503 blacklist, 507, 508, 911...). */
    public static final class Refusal extends RuntimeException {
        public final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Refusal no(String msg) {
        return new Refusal(500, msg);
    }

    static final long MIN = 60_000L, DAY = 86_400_000L, PAY_WINDOW = 30 * MIN;

    /** The per-purchaser state. Lists are live; read them inside {@code synchronized (store)}. */
    public static final class Account {
        public final JsonObject purchaser;
        public final Map<String, Integer> balance = new HashMap<>(), freeze = new HashMap<>(), points = new HashMap<>();
        public final List<JsonObject> addresses = new ArrayList<>(), couponRecords = new ArrayList<>(), cart = new ArrayList<>(),
                orders = new ArrayList<>(), afterSales = new ArrayList<>(), balanceLedger = new ArrayList<>(),
                pointsLedger = new ArrayList<>(), redeemed = new ArrayList<>(), debts = new ArrayList<>(), refunds = new ArrayList<>(),
                trades = new ArrayList<>(), payments = new ArrayList<>(), feedback = new ArrayList<>();
        /** productSaleId to the time it was added or viewed, newest last. */
        public final LinkedHashMap<Integer, Long> favourites = new LinkedHashMap<>(), history = new LinkedHashMap<>();
        public final Set<Integer> seenPopups = new HashSet<>();
        public final Map<String, Integer> lastDeliveryMethod = new HashMap<>();
        public final Map<Integer, Integer> integralBought = new HashMap<>(), integralCouponBought = new HashMap<>();
        final Map<String, JsonArray> anotherKeys = new HashMap<>();
        public JsonObject noticeConfig = new JsonObject(), pushRecord = new JsonObject();

        Account(JsonObject purchaser) {
            this.purchaser = purchaser;
        }

        public String id() {
            return s(purchaser, "id");
        }

        public int balance(String supplierId) {
            return balance.getOrDefault(supplierId, 0);
        }

        public int points(String supplierId) {
            return points.getOrDefault(supplierId, 0);
        }

        public JsonObject order(String number) {
            for (JsonObject o : orders) if (number != null && number.equals(s(o, "number"))) return o;
            return null;
        }
    }

    final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private long clockOffset;
    private int seq = 100;

    JsonObject platformConfig, versions;
    final List<JsonObject> adminColumns = new ArrayList<>(), categories = new ArrayList<>();
    final Map<String, JsonObject> suppliers = new LinkedHashMap<>(), purchasers = new LinkedHashMap<>();
    final Map<Integer, JsonObject> products = new LinkedHashMap<>(), combs = new HashMap<>(), giftProducts = new LinkedHashMap<>(),
            coupons = new LinkedHashMap<>(), integralProducts = new LinkedHashMap<>(), integralCoupons = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>(), tokens = new HashMap<>();
    final Map<String, Integer> searchCounts = new HashMap<>();
    final Set<String> uploadTokens = new HashSet<>();
    /** The photo storage's files by key (see {@link Storage}). */
    final Map<String, byte[]> uploads = new HashMap<>();

    /** Loads seed.json; {@code baseUrl} (ending in "/") replaces "$BASE/" in it. */
    public MallStore(String baseUrl) {
        this.baseUrl = baseUrl;
        load(JsonParser.parseString(seedText().replace("$BASE/", baseUrl)).getAsJsonObject());
    }

    /** The seed from the class path (next to this class), or from the source tree as a fallback. */
    static String seedText() {
        try (InputStream in = open()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json of the shop backend stand-in is unreadable", e);
        }
    }

    private static InputStream open() throws IOException {
        InputStream in = MallStore.class.getResourceAsStream("seed.json");
        if (in != null) return in;
        return new FileInputStream(new File("stubs/server/com/wellarix/kitchen/server/seed.json"));
    }

    // ---------------------------------------------------------------- loading

    private void load(JsonObject seed) {
        long now = now();
        platformConfig = o(seed, "platformConfig");
        versions = o(seed, "versions");
        for (JsonElement e : a(seed, "adminColumns")) adminColumns.add(e.getAsJsonObject());
        for (JsonElement e : a(seed, "suppliers")) {
            JsonObject sup = e.getAsJsonObject();
            suppliers.put(s(sup, "id"), sup);
            for (JsonElement n : a(sup, "notices")) n.getAsJsonObject().addProperty("createTime", now + l(n.getAsJsonObject(), "days", 0) * DAY);
            for (JsonElement p : a(sup, "productPromotions")) {
                JsonObject pr = p.getAsJsonObject();
                pr.addProperty("validBegan", now + l(pr, "beganDays", 0) * DAY);
                pr.addProperty("validEnded", now + l(pr, "endedDays", 0) * DAY);
            }
            for (JsonElement k : a(sup, "seckills")) {
                JsonObject sk = k.getAsJsonObject();
                sk.addProperty("startTime", now + l(sk, "startMin", 0) * MIN);
                sk.addProperty("endTime", now + l(sk, "endMin", 0) * MIN);
                for (JsonElement x : a(sk, "products")) x.getAsJsonObject().addProperty("remainingStock", i(x.getAsJsonObject(), "stock"));
            }
        }
        for (JsonElement e : a(seed, "categories")) categories.add(e.getAsJsonObject());
        for (JsonElement e : a(seed, "products")) {
            JsonObject p = e.getAsJsonObject();
            int id = i(p, "id");
            if (!has(p, "status")) p.addProperty("status", 1);
            if (!has(p, "oversold")) p.addProperty("oversold", 0);
            if (!has(p, "homePageImg")) p.addProperty("homePageImg", baseUrl + "img/p" + id + ".png");
            products.put(id, p);
            for (JsonElement c : a(p, "combs")) {
                c.getAsJsonObject().addProperty("productSaleId", id);
                combs.put(i(c.getAsJsonObject(), "id"), c.getAsJsonObject());
            }
        }
        for (JsonElement e : a(seed, "giftProducts")) {
            JsonObject g = e.getAsJsonObject();
            g.addProperty("remainingStock", i(g, "stock"));
            giftProducts.put(i(g, "id"), g);
        }
        for (JsonElement e : a(seed, "coupons")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("validBegan", now + l(c, "beganDays", 0) * DAY);
            c.addProperty("validEnded", now + l(c, "endedDays", 0) * DAY);
            coupons.put(i(c, "id"), c);
        }
        for (JsonElement e : a(seed, "integralProducts")) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("remainingStock", i(p, "stock"));
            integralProducts.put(i(p, "id"), p);
        }
        for (JsonElement e : a(seed, "integralCoupons")) integralCoupons.put(i(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : a(seed, "purchasers")) loadPurchaser(e.getAsJsonObject(), now);
    }

    private void loadPurchaser(JsonObject p, long now) {
        p.addProperty("createTime", now + l(p, "createDays", 0) * DAY);
        purchasers.put(s(p, "id"), p);
        Account acc = new Account(p);
        accounts.put(s(p, "id"), acc);
        for (Map.Entry<String, JsonElement> e : o(p, "balance").entrySet()) acc.balance.put(e.getKey(), e.getValue().getAsInt());
        for (Map.Entry<String, JsonElement> e : o(p, "points").entrySet()) acc.points.put(e.getKey(), e.getValue().getAsInt());
        acc.noticeConfig = obj("id", 1, "purchaserId", s(p, "id"), "isOpen", 0, "msgIsOpen", 0, "noticeTime", 0, "createTime", now);
        for (Map.Entry<String, JsonElement> e : o(p, "noticeConfig").entrySet()) acc.noticeConfig.add(e.getKey(), e.getValue());
        for (JsonElement e : a(p, "addresses")) acc.addresses.add(e.getAsJsonObject());
        for (JsonElement e : a(p, "couponRecords")) {
            JsonObject r = e.getAsJsonObject();
            acc.couponRecords.add(obj("id", i(r, "id"), "couponId", i(r, "couponId"), "used", i(r, "used"),
                    "createTime", now + l(r, "days", 0) * DAY, "orderNumber", null));
        }
        for (JsonElement e : a(p, "favourites")) acc.favourites.put(e.getAsInt(), now - DAY);
        for (JsonElement e : a(p, "history")) acc.history.put(e.getAsInt(), now - DAY);
        for (JsonElement e : a(p, "cart")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("time", now - DAY);
            acc.cart.add(c);
        }
        for (JsonElement e : a(p, "balanceLedger")) {
            JsonObject r = e.getAsJsonObject();
            acc.balanceLedger.add(ledger(s(r, "supplierId", "S1001"), i(r, "amount"), i(r, "state"), s(r, "linkNo"), now + l(r, "days", 0) * DAY));
        }
        for (JsonElement e : a(p, "orders")) seedOrder(acc, e.getAsJsonObject(), now);
    }

    /** A past order from the seed, priced by the same rules as a new one (stock is not touched). */
    private void seedOrder(Account acc, JsonObject so, long now) {
        JsonObject sup = supplier(s(so, "supplierId"));
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : a(so, "lines")) {
            JsonObject l = e.getAsJsonObject();
            lines.add(line(comb(i(l, "combId")), i(l, "num"), null));
        }
        JsonObject order = priceOrder(acc, sup, lines, i(so, "deliveryMethod"), address(acc, i(so, "addressId")), new ArrayList<>(), s(so, "remark", ""), 1, null);
        long created = now + l(so, "days", 0) * DAY;
        order.addProperty("number", new SimpleDateFormat("yyyyMMdd").format(new Date(created)) + String.format("%06d", nextSeq()));
        order.addProperty("createTime", created);
        int status = i(so, "status");
        order.addProperty("status", status);
        if (Js.b(so, "paid")) {
            order.addProperty("payStatus", 2);
            order.addProperty("paidType", 1);
            order.addProperty("paidTime", created + MIN);
            order.addProperty("receiveAmount", i(order, "amount"));
        }
        if (status >= 6 && status <= 10) {
            order.addProperty("sendTime", created + 2 * 60 * MIN);
            order.addProperty("driverPhone", s(sup, "driverPhone"));
        }
        if (status == 10) {
            order.addProperty("receiveTime", created + 5 * 60 * MIN);
            order.addProperty("fulfilledTime", created + 5 * 60 * MIN);
        }
        order.addProperty("afterSaleStatus", status >= 2 && status <= 10 ? 1 : 0);
        track(order, created, "订单已提交");
        acc.orders.add(0, order);
    }

    // ---------------------------------------------------------------- public API for tests

    public synchronized long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Moves the store's clock, e.g. past an unpaid order's payment window. */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    /** The SMS code the stand-in sent to this phone (null if none), as the user reads it. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Logs the purchaser with this phone in without the SMS step and returns the whcc_token. */
    public synchronized String issueToken(String phone) {
        JsonObject p = purchaserByPhone(phone);
        if (p == null) throw no("该手机号未注册");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(p, "id"));
        return token;
    }

    /** The bytes the photo storage keeps under this key (null if none), as its console shows them. */
    public synchronized byte[] upload(String key) {
        byte[] b = uploads.get(key);
        return b == null ? null : b.clone();
    }

    /** The account of a purchaser, by phone or id. */
    public synchronized Account account(String phoneOrId) {
        Account acc = accounts.get(phoneOrId);
        if (acc != null) return acc;
        JsonObject p = purchaserByPhone(phoneOrId);
        return p == null ? null : accounts.get(s(p, "id"));
    }

    public synchronized void setBlacklisted(String phone, boolean on) {
        purchaserByPhone(phone).addProperty("blacklisted", on);
    }

    /** A closed supplier answers 507 to its purchasers (the app offers to choose another one). */
    public synchronized void setSupplierClosed(String supplierId, boolean closed) {
        supplier(supplierId).addProperty("closed", closed);
    }

    /** A resting supplier reports open 0 in its business hours and refuses new orders. */
    public synchronized void setSupplierResting(String supplierId, boolean resting) {
        supplier(supplierId).addProperty("resting", resting);
    }

    /** The app version record (type 1 = Android); change minimumVersion/version to force 911 or updates. */
    public synchronized JsonObject version(int type) {
        return o(versions, String.valueOf(type));
    }

    public synchronized void setStock(int productSaleId, int stock) {
        product(productSaleId).addProperty("stockQuantity", stock);
    }

    public synchronized void setProductStatus(int productSaleId, int status) {
        product(productSaleId).addProperty("status", status);
    }

    public synchronized void setCombPrice(int combId, int sellPrice) {
        comb(combId).addProperty("sellPrice", sellPrice);
    }

    /** The supplier's free-freight promotion (processing, conditionAmount in fen); change it to move the threshold. */
    public synchronized JsonObject promotionFreight(String supplierId) {
        return o(supplier(supplierId), "promotionFreight");
    }

    public synchronized void setBalance(String phone, String supplierId, int amount) {
        account(phone).balance.put(supplierId, amount);
    }

    /** The supplier moves an order on: 6 shipped (driver or waybill set), 8 delivered, and so on. */
    public synchronized void setOrderStatus(String orderNumber, int status) {
        Object[] found = findOrder(orderNumber);
        JsonObject order = (JsonObject) found[1];
        JsonObject sup = supplier(s(order, "supplierId"));
        order.addProperty("status", status);
        if (status >= 6 && status <= 9 && !has(order, "sendTime")) {
            order.addProperty("sendTime", now());
            order.addProperty("driverPhone", s(sup, "driverPhone"));
            if (i(order, "deliveryMethod") == 3) {
                order.add("logisticsInfoList", Js.el(Collections.singletonList(obj("logisticsId", "SF" + (1_000_000_000L + nextSeq()), "logisticsCategory", "shunfeng"))));
            }
            track(order, now(), "商家已发货，配送员 " + s(sup, "driverPhone"));
        }
        if (status == 8 || status == 9) track(order, now(), "已送达");
    }

    /** Marks an order's third-party payment paid (only a test's own call does this; the channels answer unpaid). */
    public synchronized void completePayment(String orderNumber) {
        Object[] found = findOrder(orderNumber);
        Account acc = (Account) found[0];
        JsonObject order = (JsonObject) found[1];
        JsonObject pay = null;
        for (JsonObject p : acc.payments) if (orderNumber.equals(s(p, "orderNumber"))) pay = p;
        int balancePart = pay == null ? 0 : i(pay, "balanceAmount");
        String sid = s(order, "supplierId");
        if (balancePart > acc.balance(sid)) throw new Refusal(508, "可用余额不足");
        if (pay != null) pay.addProperty("status", 2);
        markPaid(acc, order, balancePart, 1);
        for (JsonObject d : acc.debts) {
            if (sid.equals(s(d, "supplierId")) && owed(d)) settleDebt(acc, d);
        }
    }

    /** Marks a top-up trade paid: the amount and its gift go to the balance. */
    public synchronized void completeTrade(String tradeNo) {
        for (Account acc : accounts.values()) {
            for (JsonObject t : acc.trades) {
                if (tradeNo.equals(s(t, "tradeNo")) && i(t, "status") == 0) {
                    t.addProperty("status", 2);
                    String sid = s(t, "supplierId");
                    credit(acc, sid, i(t, "amount"), 6, tradeNo);
                    if (i(t, "giftAmount") > 0) credit(acc, sid, i(t, "giftAmount"), 7, tradeNo);
                    return;
                }
            }
        }
        throw no("充值单不存在");
    }

    /**
     * The supplier decides an after-sale. Agreeing refunds a refund-only request at once (status 4)
     * and moves a return to "returning" (1) until it is agreed again; refusing closes it (5, cancelType "1").
     */
    public synchronized void decideAfterSale(String number, boolean agree, String rejectReason) {
        for (Account acc : accounts.values()) {
            for (JsonObject as : acc.afterSales) {
                if (!number.equals(s(as, "orderAfterSaleNumber"))) continue;
                int st = i(as, "status");
                if (st >= 4) throw no("售后单已关闭");
                JsonObject order = acc.order(s(as, "orderNumber"));
                if (!agree) {
                    as.addProperty("status", 5);
                    as.addProperty("cancelType", "1");
                    as.addProperty("rejectReason", rejectReason == null ? "商家拒绝" : rejectReason);
                    as.addProperty("supplierRefuseTime", now());
                } else if (i(as, "type") == 1 && st == 0) {
                    as.addProperty("status", 1);
                    as.addProperty("supplierDealTime", now());
                } else {
                    as.addProperty("status", 4);
                    as.addProperty("supplierDealTime", now());
                    as.addProperty("finishTime", now());
                    refund(acc, order, i(as, "refundAmount"), number);
                    if (i(as, "allAfterSale") == 1) order.addProperty("status", 12);
                }
                refreshAfterSaleStatus(acc, order);
                return;
            }
        }
        throw no("售后单不存在");
    }

    // ---------------------------------------------------------------- lookups

    JsonObject purchaserByPhone(String phone) {
        for (JsonObject p : purchasers.values()) if (phone != null && phone.equals(s(p, "phone"))) return p;
        return null;
    }

    JsonObject supplier(String id) {
        JsonObject sup = id == null ? null : suppliers.get(id);
        if (sup == null) throw no("供应商不存在");
        return sup;
    }

    JsonObject product(int id) {
        JsonObject p = products.get(id);
        if (p == null) throw no("商品不存在");
        return p;
    }

    JsonObject comb(int id) {
        JsonObject c = combs.get(id);
        if (c == null) throw no("商品规格不存在");
        return c;
    }

    boolean bound(Account acc, String supplierId) {
        for (JsonElement e : a(acc.purchaser, "suppliers")) if (e.getAsString().equals(supplierId)) return true;
        return false;
    }

    JsonObject address(Account acc, int id) {
        for (JsonObject ad : acc.addresses) if (i(ad, "id") == id) return ad;
        throw no("收货地址不存在");
    }

    JsonObject category(int id) {
        for (JsonObject c : categories) {
            if (i(c, "id") == id) return c;
            for (JsonElement ch : a(c, "children")) if (i(ch.getAsJsonObject(), "id") == id) return ch.getAsJsonObject();
        }
        return null;
    }

    /** The category ids a front type covers: itself and its children. */
    Set<Integer> categoryIds(int id) {
        Set<Integer> ids = new HashSet<>();
        ids.add(id);
        JsonObject c = category(id);
        if (c != null) for (JsonElement ch : a(c, "children")) ids.add(i(ch.getAsJsonObject(), "id"));
        return ids;
    }

    Object[] findOrder(String number) {
        for (Account acc : accounts.values()) {
            JsonObject o = acc.order(number);
            if (o != null) return new Object[]{acc, o};
        }
        throw no("订单不存在");
    }

    int nextSeq() {
        return ++seq;
    }

    String number(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date(now())) + String.format("%06d", nextSeq());
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    // ---------------------------------------------------------------- prices, stock, promotions

    /** The running price promotion item for a comb, with the promotion's name and end, or null. */
    JsonObject promoItem(JsonObject comb) {
        int pid = i(comb, "productSaleId");
        JsonObject p = product(pid);
        for (JsonElement e : a(supplier(s(p, "supplierId")), "productPromotions")) {
            JsonObject pr = e.getAsJsonObject();
            if (now() < l(pr, "validBegan", 0) || now() > l(pr, "validEnded", 0)) continue;
            for (JsonElement x : a(pr, "items")) {
                JsonObject it = x.getAsJsonObject();
                if (i(it, "combId") == i(comb, "id")) {
                    JsonObject r = it.deepCopy();
                    r.addProperty("promotionName", s(pr, "name"));
                    r.addProperty("validEnded", l(pr, "validEnded", 0));
                    return r;
                }
            }
        }
        return null;
    }

    int unitPrice(JsonObject comb) {
        JsonObject pi = promoItem(comb);
        return pi == null ? i(comb, "sellPrice") : i(pi, "price");
    }

    /** A comb line's total: the promotion price up to its limit, the normal price beyond it. */
    int lineTotal(JsonObject comb, int num) {
        JsonObject pi = promoItem(comb);
        if (pi == null) return num * i(comb, "sellPrice");
        int limit = i(pi, "catchLimit");
        int cheap = limit > 0 ? Math.min(num, limit) : num;
        return cheap * i(pi, "price") + (num - cheap) * i(comb, "sellPrice");
    }

    boolean enough(JsonObject p) {
        return i(p, "stockQuantity") > 0 || i(p, "oversold") == 1;
    }

    int cartNum(Account acc, int combId) {
        if (acc == null) return 0;
        for (JsonObject c : acc.cart) if (i(c, "combId") == combId) return i(c, "num");
        return 0;
    }

    /** Refuses when a product is off the shelf or the base units asked for exceed its stock. */
    void checkStock(JsonObject p, int units) {
        if (i(p, "status") != 1) throw no("此商品已下架：" + s(p, "name"));
        if (i(p, "oversold") != 1 && units > i(p, "stockQuantity")) throw no(s(p, "name") + "库存不足");
    }

    // ---------------------------------------------------------------- views (shapes the app's entities parse)

    JsonObject combView(Account acc, JsonObject p, JsonObject c) {
        int n = cartNum(acc, i(c, "id"));
        int total = 0;
        for (JsonElement x : a(p, "combs")) total += cartNum(acc, i(x.getAsJsonObject(), "id"));
        JsonObject pi = promoItem(c);
        return obj("id", i(c, "id"), "combId", i(c, "id"), "productSaleId", i(p, "id"), "supplierId", s(p, "supplierId"),
                "name", s(c, "name"), "sellPrice", unitPrice(c), "showPrice", pi == null ? i(c, "showPrice") : i(c, "sellPrice"),
                "quantity", i(c, "quantity", 1), "unit", s(c, "unit"), "cartCount", n, "num", n, "totalCartCount", total,
                "syncState", n > 0 ? 1 : 2, "promotionFlag", pi == null ? 0 : 1, "catchLimit", pi == null ? 0 : i(pi, "catchLimit"),
                "showDesc", pi == null ? "" : s(pi, "promotionName"), "validEnded", pi == null ? 0 : l(pi, "validEnded", 0),
                "enoughFlag", enough(p) ? 1 : 0, "sellTotal", lineTotal(c, n), "checked", false);
    }

    /** A product row as every product list parses it (ItemClass, Search, Collection, Track, ProductBean, RecommendList). */
    JsonObject productView(Account acc, JsonObject p) {
        JsonArray cs = new JsonArray();
        int low = Integer.MAX_VALUE, cartCount = 0;
        List<String> labels = new ArrayList<>(Js.strings(p.get("activityLabels")));
        for (JsonElement e : a(p, "combs")) {
            JsonObject c = e.getAsJsonObject();
            cs.add(combView(acc, p, c));
            low = Math.min(low, unitPrice(c));
            cartCount += cartNum(acc, i(c, "id"));
            JsonObject pi = promoItem(c);
            if (pi != null && !labels.contains(s(pi, "promotionName"))) labels.add(s(pi, "promotionName"));
        }
        List<JsonObject> lableList = new ArrayList<>();
        for (String t : labels) lableList.add(obj("name", t));
        String img = s(p, "homePageImg");
        return obj("id", i(p, "id"), "productSaleId", i(p, "id"), "supplierId", s(p, "supplierId"), "productCode", s(p, "productCode"),
                "name", s(p, "name"), "homePageImg", img, "img", img, "status", i(p, "status"), "stockQuantity", i(p, "stockQuantity"),
                "oversold", i(p, "oversold"), "enoughFlag", enough(p) ? 1 : 0, "lowPrice", low == Integer.MAX_VALUE ? 0 : low,
                "price", low == Integer.MAX_VALUE ? 0 : low, "label", has(p, "label") ? obj("name", s(p, "label")) : null,
                "activityLableList", lableList, "productCombs", cs, "cartCount", cartCount);
    }

    List<JsonObject> productViews(Account acc, List<JsonObject> ps) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : ps) out.add(productView(acc, p));
        return out;
    }

    List<JsonObject> productsOf(String supplierId, boolean onShelfOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (p.get("supplierId").getAsString().equals(supplierId) && (!onShelfOnly || i(p, "status") == 1)) out.add(p);
        }
        return out;
    }

    JsonObject merchGuy(JsonObject sup) {
        return obj("id", s(sup, "id"), "name", s(sup, "name"), "nickname", s(sup, "nickname"), "logoImg", s(sup, "logoImg"),
                "phone", s(sup, "phone"), "address", s(sup, "address"));
    }

    JsonObject addressView(Account acc, JsonObject ad, String supplierId) {
        JsonObject v = ad.deepCopy();
        JsonObject sup = supplierId == null ? null : suppliers.get(supplierId);
        v.addProperty("minimumDeliveryAmount", sup == null ? 0 : i(sup, "minimumDeliveryAmount"));
        v.addProperty("inDeliveryArea", sup == null || inArea(sup, ad) ? 1 : 0);
        return v;
    }

    JsonObject couponView(JsonObject rec, int goodsTotal) {
        JsonObject t = coupons.get(i(rec, "couponId"));
        boolean timeOk = now() >= l(t, "validBegan", 0) && now() <= l(t, "validEnded", 0);
        int used = i(rec, "used") == 1 ? 1 : (timeOk || now() < l(t, "validBegan", 0) ? 0 : 2);
        JsonObject v = templateView(t);
        v.addProperty("couponGetRecordId", i(rec, "id"));
        v.addProperty("used", used);
        v.addProperty("valid", used == 0 && timeOk && goodsTotal >= i(t, "conditionAmount") ? 1 : 0);
        return v;
    }

    JsonObject templateView(JsonObject t) {
        String sid = s(t, "supplierId");
        JsonObject sup = suppliers.get(sid);
        return obj("id", i(t, "id"), "couponGetRecordId", 0, "name", s(t, "name"), "supplierId", sid,
                "supplierName", sup == null ? "全平台" : s(sup, "nickname"), "type", i(t, "type"),
                "conditionAmount", i(t, "conditionAmount"), "reduceAmount", i(t, "reduceAmount"),
                "validBegan", l(t, "validBegan", 0), "validEnded", l(t, "validEnded", 0), "used", 0, "valid", 1,
                "rangeType", 0, "rangeDesc", "全部商品可用", "rangeRestDesc", new JsonArray(), "isChoose", 0, "satisfy", false);
    }

    /** A coupon as the popup and content lists carry it (CouponEntity). */
    JsonObject couponEntity(JsonObject t) {
        return obj("couponId", i(t, "id"), "couponName", s(t, "name"),
                "couponDesc", i(t, "conditionAmount") > 0 ? "满" + i(t, "conditionAmount") / 100 + "元可用" : "无门槛",
                "validBegan", l(t, "validBegan", 0), "validEnded", l(t, "validEnded", 0), "couponType", i(t, "type"),
                "couponAmount", i(t, "reduceAmount"));
    }

    // ---------------------------------------------------------------- cart

    /**
     * Sets (syncState 1) or adds to (syncState 2) the cart count of each comb; a count at or
     * below 0 removes the line. Returns popup texts for counts past a promotion's limit.
     */
    List<String> syncCart(Account acc, int productSaleId, String supplierId, JsonArray combNums, int syncState) {
        JsonObject p = product(productSaleId);
        List<String> popups = new ArrayList<>();
        Map<Integer, Integer> wanted = new LinkedHashMap<>();
        for (JsonElement e : combNums) {
            JsonObject cn = e.getAsJsonObject();
            JsonObject c = comb(i(cn, "combId"));
            if (i(c, "productSaleId") != productSaleId) throw no("商品规格不存在");
            int n = syncState == 2 ? cartNum(acc, i(c, "id")) + i(cn, "num") : i(cn, "num");
            wanted.put(i(c, "id"), n);
        }
        if (i(p, "status") != 1) throw no("此商品已下架");
        int units = 0, before = 0;
        for (JsonElement e : a(p, "combs")) {
            JsonObject c = e.getAsJsonObject();
            int n = wanted.containsKey(i(c, "id")) ? wanted.get(i(c, "id")) : cartNum(acc, i(c, "id"));
            units += Math.max(0, n) * i(c, "quantity", 1);
            before += cartNum(acc, i(c, "id")) * i(c, "quantity", 1);
        }
        if (units > before) checkStock(p, units);
        for (Map.Entry<Integer, Integer> w : wanted.entrySet()) {
            JsonObject c = comb(w.getKey());
            JsonObject pi = promoItem(c);
            if (pi != null && i(pi, "catchLimit") > 0 && w.getValue() > i(pi, "catchLimit")) {
                popups.add(s(pi, "promotionName") + "限购" + i(pi, "catchLimit") + "件，超出部分按原价购买");
            }
            JsonObject line = null;
            for (JsonObject x : acc.cart) if (i(x, "combId") == w.getKey()) line = x;
            if (w.getValue() <= 0) {
                acc.cart.remove(line);
            } else if (line == null) {
                acc.cart.add(obj("supplierId", s(p, "supplierId"), "productSaleId", productSaleId, "combId", w.getKey(),
                        "num", w.getValue(), "time", now()));
            } else {
                line.addProperty("num", w.getValue());
            }
        }
        return popups;
    }

    /** Removes the lines of a supplier, a product, or the listed combs; returns how many went. */
    int removeFromCart(Account acc, String supplierId, Integer productSaleId, List<Integer> combIds) {
        int before = acc.cart.size();
        acc.cart.removeIf(x -> (supplierId == null || supplierId.isEmpty() || supplierId.equals(s(x, "supplierId")))
                && (productSaleId == null || productSaleId == i(x, "productSaleId"))
                && (combIds == null || combIds.isEmpty() || combIds.contains(i(x, "combId"))));
        return before - acc.cart.size();
    }

    /** The cart grouped per supplier (NewCartData). */
    JsonArray cartView(Account acc) {
        JsonArray out = new JsonArray();
        for (JsonObject sup : suppliers.values()) {
            String sid = s(sup, "id");
            Map<Integer, JsonObject> byProduct = new LinkedHashMap<>();
            int cost = 0;
            List<JsonObject> lines = new ArrayList<>(acc.cart);
            Collections.reverse(lines);
            for (JsonObject line : lines) {
                if (!sid.equals(s(line, "supplierId"))) continue;
                JsonObject p = product(i(line, "productSaleId"));
                JsonObject c = comb(i(line, "combId"));
                JsonObject pv = byProduct.get(i(p, "id"));
                if (pv == null) {
                    JsonObject full = productView(acc, p);
                    pv = obj("supplierId", sid, "productSaleId", i(p, "id"), "homePageImg", s(p, "homePageImg"), "name", s(p, "name"),
                            "productStockId", i(p, "id"), "stockQuantity", i(p, "stockQuantity"), "overSold", i(p, "oversold"),
                            "status", i(p, "status"), "sellTotal", 0, "checked", false, "activityLableList", full.get("activityLableList"),
                            "combVOList", new JsonArray());
                    byProduct.put(i(p, "id"), pv);
                }
                JsonObject cv = combView(acc, p, c);
                pv.getAsJsonArray("combVOList").add(cv);
                pv.addProperty("sellTotal", i(pv, "sellTotal") + i(cv, "sellTotal"));
                cost += i(cv, "sellTotal");
            }
            if (byProduct.isEmpty()) continue;
            JsonArray gifts = new JsonArray();
            for (JsonElement g : a(sup, "giftActivities")) {
                JsonObject ga = g.getAsJsonObject();
                List<JsonObject> rules = new ArrayList<>();
                for (JsonElement r : a(ga, "rules")) {
                    JsonObject ru = r.getAsJsonObject();
                    rules.add(obj("giftProductId", i(ru, "giftId"), "needAmount", i(ru, "needAmount"), "name", s(ru, "name")));
                }
                gifts.add(obj("id", i(ga, "id"), "name", s(ga, "name"), "expand", false, "cost", 0, "rules", rules));
            }
            out.add(obj("supplierId", sid, "name", s(sup, "nickname"), "logo", s(sup, "logoImg"), "cost", cost, "checked", false,
                    "overSold", i(sup, "overSold"), "promotionFreight", o(sup, "promotionFreight"), "giftActivityDetailList", gifts,
                    "productSaleVOList", new ArrayList<>(byProduct.values())));
        }
        return out;
    }

    // ---------------------------------------------------------------- settlement

    /** One priced line: {product, comb, num, total} plus the seckill item for flash-sale lines. */
    JsonObject line(JsonObject comb, int num, JsonObject seckillItem) {
        JsonObject p = product(i(comb, "productSaleId"));
        int total = seckillItem == null ? lineTotal(comb, num) : num * i(seckillItem, "discountPrice");
        return obj("product", p, "comb", comb, "num", num, "total", total, "seckill", seckillItem);
    }

    /**
     * Lines from any of the app's product list forms: {"productSales":[{productSaleId,
     * productCombNums:[{combId,num}]}]}, that array alone, or flash-sale [{activityProductId,combId,buyNum}],
     * each possibly sent as JSON text. Refuses off-shelf products, short stock and foreign suppliers.
     */
    List<JsonObject> lines(Account acc, String supplierId, JsonElement list) {
        JsonElement x = Js.loose(list);
        if (x != null && x.isJsonObject()) x = Js.loose(x.getAsJsonObject().get("productSales"));
        List<JsonObject> out = new ArrayList<>();
        if (x == null || !x.isJsonArray()) return out;
        Map<Integer, Integer> units = new HashMap<>();
        for (JsonElement e : x.getAsJsonArray()) {
            JsonObject ps = e.getAsJsonObject();
            if (has(ps, "activityProductId")) {
                Object[] sk = seckillItem(s(ps, "activityProductId"));
                JsonObject item = (JsonObject) sk[1];
                out.add(line(comb(i(item, "combId")), Math.max(1, i(ps, "buyNum", i(ps, "num", 1))), item));
                continue;
            }
            for (JsonElement c : Js.a(ps, "productCombNums")) {
                JsonObject cn = c.getAsJsonObject();
                if (i(cn, "num") <= 0) continue;
                JsonObject comb = comb(i(cn, "combId"));
                out.add(line(comb, i(cn, "num"), null));
                units.merge(i(comb, "productSaleId"), i(cn, "num") * i(comb, "quantity", 1), Integer::sum);
            }
        }
        for (JsonObject ln : out) {
            JsonObject p = ln.getAsJsonObject("product");
            if (supplierId != null && !supplierId.equals(s(p, "supplierId"))) throw no(s(p, "name") + "不属于该供应商");
        }
        for (Map.Entry<Integer, Integer> u : units.entrySet()) checkStock(product(u.getKey()), u.getValue());
        return out;
    }

    int goodsTotal(List<JsonObject> lines) {
        int t = 0;
        for (JsonObject ln : lines) t += i(ln, "total");
        return t;
    }

    /** Settled lines grouped per product (CartSettleEntity.ProductSaleVOListBean). */
    List<JsonObject> settleProducts(Account acc, List<JsonObject> lines) {
        Map<Integer, JsonObject> byProduct = new LinkedHashMap<>();
        for (JsonObject ln : lines) {
            JsonObject p = ln.getAsJsonObject("product"), c = ln.getAsJsonObject("comb");
            JsonObject sk = has(ln, "seckill") ? ln.getAsJsonObject("seckill") : null;
            JsonObject pv = byProduct.computeIfAbsent(i(p, "id"), k -> obj("productSaleId", i(p, "id"), "name", s(p, "name"),
                    "homePageImg", s(p, "homePageImg"), "productStockId", i(p, "id"), "supplierId", s(p, "supplierId"), "sellTotal", 0,
                    "combVOList", new JsonArray()));
            JsonObject pi = sk == null ? promoItem(c) : null;
            int canBuy = sk == null ? 0 : Math.min(i(sk, "remainingStock"), i(sk, "limitCount") > 0 ? i(sk, "limitCount") - seckillBought(acc, sk) : i(sk, "remainingStock"));
            pv.getAsJsonArray("combVOList").add(obj("productSaleId", i(p, "id"), "combId", i(c, "id"), "name", s(c, "name"),
                    "num", i(ln, "num"), "sellPrice", sk == null ? unitPrice(c) : i(sk, "discountPrice"), "quantity", i(c, "quantity", 1),
                    "unit", s(c, "unit"), "promotionFlag", pi == null ? 0 : 1, "catchLimit", pi == null ? 0 : i(pi, "catchLimit"),
                    "buyFlag", sk == null ? 0 : 1, "canBuyCount", canBuy, "combActivityStock", sk == null ? 0 : i(sk, "remainingStock"),
                    "validEnded", sk != null ? l(sk, "endTime", 0) : pi == null ? 0 : l(pi, "validEnded", 0),
                    "sellTotal", i(ln, "total"), "supplierId", s(p, "supplierId")));
            pv.addProperty("sellTotal", i(pv, "sellTotal") + i(ln, "total"));
        }
        return new ArrayList<>(byProduct.values());
    }

    /** The purchaser's unused, unexpired coupon records usable at a supplier (its own or platform "-1"). */
    List<JsonObject> usableRecords(Account acc, String supplierId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : acc.couponRecords) {
            JsonObject t = coupons.get(i(r, "couponId"));
            String ts = s(t, "supplierId");
            if (i(r, "used") == 0 && now() <= l(t, "validEnded", 0) && ("-1".equals(ts) || ts.equals(supplierId))) out.add(r);
        }
        return out;
    }

    static String category(JsonObject template) {
        int type = i(template, "type");
        return type == 1 ? "percentage" : type == 2 ? "cash" : "totalReduce";
    }

    /** What a coupon takes off a goods total: nothing below its threshold; type 1 is a discount in tenths (90 = 9折). */
    int reduction(JsonObject t, int goodsTotal) {
        if (goodsTotal < i(t, "conditionAmount") || now() < l(t, "validBegan", 0) || now() > l(t, "validEnded", 0)) return 0;
        if (i(t, "type") == 1) return goodsTotal * (100 - i(t, "reduceAmount")) / 100;
        return Math.min(i(t, "reduceAmount"), goodsTotal);
    }

    /** The coupons of an order split per kind (PayCouponEntity); valid 1 where the goods total qualifies. */
    JsonObject payCoupons(Account acc, String supplierId, int goodsTotal, List<Integer> alsoRecords) {
        JsonObject out = obj("totalReduce", new JsonArray(), "percentage", new JsonArray(), "cash", new JsonArray());
        List<JsonObject> recs = usableRecords(acc, supplierId);
        for (JsonObject r : acc.couponRecords) if (alsoRecords.contains(i(r, "id")) && !recs.contains(r)) recs.add(r);
        for (JsonObject r : recs) {
            JsonObject t = coupons.get(i(r, "couponId"));
            JsonObject v = couponView(r, goodsTotal);
            if (alsoRecords.contains(i(r, "id"))) {
                v.addProperty("used", 0);
                v.addProperty("isChoose", 1);
            }
            out.getAsJsonArray(category(t)).add(v);
        }
        return out;
    }

    /** Takes off the chosen coupon records; one per kind, each must be the purchaser's and usable. */
    int couponReduction(Account acc, String supplierId, List<Integer> recordIds, int goodsTotal, List<Integer> alsoAllowed) {
        Set<String> kinds = new HashSet<>();
        int sum = 0;
        List<JsonObject> usable = usableRecords(acc, supplierId);
        for (int rid : recordIds) {
            JsonObject rec = null;
            for (JsonObject r : acc.couponRecords) if (i(r, "id") == rid) rec = r;
            if (rec == null || !(usable.contains(rec) || alsoAllowed.contains(rid))) throw no("优惠券不可用");
            JsonObject t = coupons.get(i(rec, "couponId"));
            if (!kinds.add(category(t))) throw no("同类优惠券只能使用一张");
            int cut = reduction(t, goodsTotal);
            if (cut == 0) throw no("未满足优惠券使用条件：" + s(t, "name"));
            sum += cut;
        }
        return Math.min(sum, goodsTotal);
    }

    /** The best coupon per kind for a goods total (CartSettleEntity.couponOptimal). */
    JsonObject couponOptimal(Account acc, String supplierId, int goodsTotal) {
        JsonObject best = new JsonObject();
        Map<String, Integer> cut = new HashMap<>();
        for (JsonObject r : usableRecords(acc, supplierId)) {
            JsonObject t = coupons.get(i(r, "couponId"));
            int c = reduction(t, goodsTotal);
            String k = category(t);
            if (c > 0 && c > cut.getOrDefault(k, 0)) {
                cut.put(k, c);
                best.add(k, couponView(r, goodsTotal));
                best.addProperty(k + "Amount", c);
            }
        }
        return best;
    }

    /** Gift rules met by a goods total: {launched, met, remain, products (GiftActivityProductBean)}. */
    JsonObject gifts(JsonObject sup, int goodsTotal) {
        JsonArray acts = a(sup, "giftActivities");
        List<JsonObject> list = new ArrayList<>();
        boolean remain = true;
        for (JsonElement g : acts) {
            JsonObject ga = g.getAsJsonObject();
            for (JsonElement r : a(ga, "rules")) {
                JsonObject ru = r.getAsJsonObject();
                if (goodsTotal < i(ru, "needAmount")) continue;
                JsonObject gp = giftProducts.get(i(ru, "giftId"));
                if (i(gp, "remainingStock") < i(ru, "giftsCount")) {
                    remain = false;
                    continue;
                }
                list.add(obj("id", i(gp, "id"), "giftActivityId", i(ga, "id"), "giftActivityRuleId", i(ru, "id"),
                        "productSaleId", i(gp, "productSaleId"), "productStockId", i(gp, "productSaleId"), "productCode", "", "barcode", "",
                        "name", s(gp, "name"), "homePageImg", s(gp, "homePageImg"), "combId", i(gp, "combId"), "combName", s(gp, "combName"),
                        "quantity", i(ru, "giftsCount"), "giftsCount", i(ru, "giftsCount"), "stock", i(gp, "stock"),
                        "remainingStock", i(gp, "remainingStock"), "combUnit", s(gp, "combUnit"), "sortingUnitState", 0, "deleted", 0,
                        "createTime", now()));
            }
        }
        return obj("launched", acts.size() > 0 ? 1 : 0, "met", list.isEmpty() && remain ? 0 : 1,
                "remain", list.isEmpty() ? 0 : 1, "products", list);
    }

    int freight(JsonObject sup, int method) {
        String key = method == 1 ? "locationPayFirst" : method == 2 ? "locationPayLater" : method == 3 ? "logistics" : null;
        if (key == null) throw no("请选择配送方式");
        JsonObject cfg = o(o(sup, "delivery"), key);
        if (i(cfg, "disabled", 1) == 1) throw no("该配送方式暂不可用");
        return i(cfg, "calculateFreight") == 1 ? i(cfg, "freight") : 0;
    }

    boolean inArea(JsonObject sup, JsonObject address) {
        String adcode = s(address, "adcode", s(address, "tdAdcode", ""));
        for (JsonElement e : a(sup, "deliveryAdcodes")) if (adcode.startsWith(e.getAsString())) return true;
        return false;
    }

    boolean open(JsonObject sup) {
        if (Js.b(sup, "resting")) return false;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now());
        String hm = String.format("%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        JsonArray h = a(sup, "hours");
        return h.size() < 2 || (hm.compareTo(h.get(0).getAsString()) >= 0 && hm.compareTo(h.get(1).getAsString()) <= 0);
    }

    long todayAt(String hm) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now());
        String[] p = hm.split(":");
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(p[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(p[1]));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    // ---------------------------------------------------------------- orders

    /**
     * Prices an order: items, coupon cut, freight (waived when the supplier's free-freight
     * promotion is met) and the amount to pay. Nothing is stored or taken from stock here.
     */
    JsonObject priceOrder(Account acc, JsonObject sup, List<JsonObject> lines, int method, JsonObject address,
                          List<Integer> couponRecordIds, String remark, int orderType, String changing) {
        int items = goodsTotal(lines);
        int cut = couponReduction(acc, s(sup, "id"), couponRecordIds, items, heldBy(acc, changing));
        int freight = freight(sup, method);
        JsonObject pf = o(sup, "promotionFreight");
        if (Js.b(pf, "processing") && items >= i(pf, "conditionAmount")) freight = 0;
        JsonArray items2 = new JsonArray();
        for (JsonObject ln : lines) {
            JsonObject p = ln.getAsJsonObject("product"), c = ln.getAsJsonObject("comb");
            int num = i(ln, "num");
            items2.add(obj("orderItemId", nextSeq(), "productSaleId", i(p, "id"), "combId", i(c, "id"), "productName", s(p, "name"),
                    "img", s(p, "homePageImg"), "name", s(c, "name"), "unit", s(c, "unit"), "combQuantity", i(c, "quantity", 1),
                    "quantity", num, "sellPrice", i(c, "sellPrice"), "discountPrice", i(ln, "total") - num * i(c, "sellPrice"),
                    "dealAmount", 0, "total", i(ln, "total"), "pointsRequired", 0, "itemsType", 0, "afterSaleNumber", null));
        }
        return obj("number", null, "supplierId", s(sup, "id"), "orderType", orderType, "status", 1, "payState", method == 2 ? 1 : 2,
                "payStatus", 0, "paidType", 0, "deliveryMethod", method, "addressId", i(address, "id"),
                "address", s(address, "formatAddress") + s(address, "detailAddress", ""), "addressReceiveName", s(address, "receiveName"),
                "addressPhone", s(address, "phone"), "remark", remark == null ? "" : remark, "itemsTotal", items,
                "adjustmentsTotal", cut, "freight", freight, "amount", items - cut + freight, "receiveAmount", 0, "usedBalance", 0,
                "balanceAmount", 0, "refundAmount", 0, "pointsRequired", 0, "integral", 0, "afterSaleStatus", 0, "cancelType", 0,
                "driverPhone", "", "coupons", couponRecordIds, "lines", items2, "gifts", new JsonArray(), "track", new JsonArray(),
                "createTime", now());
    }

    /** Coupon records an order already holds, so they stay usable while it is changed. */
    List<Integer> heldBy(Account acc, String orderNumber) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject r : acc.couponRecords) if (orderNumber != null && orderNumber.equals(s(r, "orderNumber"))) out.add(i(r, "id"));
        return out;
    }

    /** Checks shared by creating and changing an order: shop open, address, delivery area, minimum amount. */
    void checkOrder(JsonObject sup, JsonObject address, int method, int goods, int orderType) {
        if (!open(sup)) throw no(s(sup, "businessRemind"));
        if (address == null) throw no("请选择地址");
        if (method != 3 && !inArea(sup, address)) throw no("该地址不可配送");
        if (orderType == 1 && goods < i(sup, "minimumDeliveryAmount")) {
            throw no("差" + String.format("%.2f", (i(sup, "minimumDeliveryAmount") - goods) / 100.0) + "元起送");
        }
    }

    /** Stores a priced order: numbers it, takes stock and coupons, and starts its payment window. */
    JsonObject placeOrder(Account acc, JsonObject order, List<JsonObject> lines) {
        order.addProperty("number", number(""));
        for (JsonObject ln : lines) {
            JsonObject p = ln.getAsJsonObject("product"), c = ln.getAsJsonObject("comb");
            p.addProperty("stockQuantity", i(p, "stockQuantity") - i(ln, "num") * i(c, "quantity", 1));
            p.addProperty("soldQuantity", i(p, "soldQuantity") + i(ln, "num"));
        }
        useCoupons(acc, Js.ints(order.get("coupons")), s(order, "number"));
        boolean cod = i(order, "payState") == 1;
        order.addProperty("status", cod ? 2 : 1);
        order.addProperty("afterSaleStatus", cod ? 1 : 0);
        order.addProperty("payDeadline", now() + PAY_WINDOW);
        track(order, now(), "订单已提交");
        acc.orders.add(0, order);
        acc.lastDeliveryMethod.put(s(order, "supplierId"), i(order, "deliveryMethod"));
        if (!cod && i(order, "amount") == 0 && i(order, "orderType") == 3) markPaid(acc, order, 0, 4);
        return order;
    }

    void useCoupons(Account acc, List<Integer> ids, String orderNumber) {
        for (JsonObject r : acc.couponRecords) {
            if (ids.contains(i(r, "id"))) {
                r.addProperty("used", 1);
                r.addProperty("orderNumber", orderNumber);
            }
        }
    }

    void releaseCoupons(Account acc, String orderNumber) {
        for (JsonObject r : acc.couponRecords) {
            if (orderNumber.equals(s(r, "orderNumber"))) {
                r.addProperty("used", 0);
                r.add("orderNumber", null);
            }
        }
    }

    void track(JsonObject order, long time, String context) {
        if (!order.has("track")) order.add("track", new JsonArray());
        order.getAsJsonArray("track").add(obj("time", fmt(time), "context", context));
    }

    static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    /** Pays an order: the balance part is taken from the wallet, the order moves to "to be shipped". */
    void markPaid(Account acc, JsonObject order, int balancePart, int paidType) {
        String sid = s(order, "supplierId");
        if (balancePart > 0) {
            acc.balance.put(sid, acc.balance(sid) - balancePart);
            acc.balanceLedger.add(0, ledger(sid, -balancePart, 2, s(order, "number"), now()));
            order.addProperty("usedBalance", 1);
            order.addProperty("balanceAmount", -balancePart);
        }
        order.addProperty("payStatus", 2);
        order.addProperty("paidType", balancePart >= i(order, "amount") && i(order, "amount") > 0 ? 3 : paidType);
        order.addProperty("paidTime", now());
        order.addProperty("receiveAmount", i(order, "amount"));
        if (i(order, "status") == 1) {
            order.addProperty("status", 2);
            order.addProperty("afterSaleStatus", 1);
        }
        track(order, now(), "订单已支付");
        for (JsonObject d : acc.debts) if (s(order, "number").equals(s(d, "orderNumber")) && owed(d)) settleDebt(acc, d);
    }

    /** A debt not yet repaid: the app's status 1 (未还); settleDebt makes it 2 (已还). */
    static boolean owed(JsonObject debt) {
        return i(debt, "status") == 1;
    }

    void settleDebt(Account acc, JsonObject debt) {
        debt.addProperty("status", 2);
        debt.addProperty("paymentTime", now());
    }

    JsonObject ledger(String supplierId, int amount, int state, String linkNo, long time) {
        return obj("supplierId", supplierId, "amount", amount, "state", state, "linkNo", linkNo, "createTime", time);
    }

    void credit(Account acc, String supplierId, int amount, int state, String linkNo) {
        acc.balance.put(supplierId, acc.balance(supplierId) + amount);
        acc.balanceLedger.add(0, ledger(supplierId, amount, state, linkNo, now()));
    }

    /** Sends money back to the wallet and records the refund. */
    void refund(Account acc, JsonObject order, int amount, String linkNo) {
        if (amount <= 0) return;
        String sid = s(order, "supplierId");
        credit(acc, sid, amount, 4, s(order, "number"));
        order.addProperty("refundAmount", i(order, "refundAmount") + amount);
        acc.refunds.add(0, obj("supplierId", sid, "orderNumber", s(order, "number"), "amount", amount, "orderAmount", i(order, "amount"),
                "confirmedTime", now(), "linkNo", linkNo));
    }

    /** Cancels an order that is not shipped yet: stock, coupons, points and paid money come back. */
    void cancel(Account acc, JsonObject order, int cancelType) {
        int st = i(order, "status");
        if (st != 1 && st != 2) throw no("订单状态发生变化，无法取消");
        for (JsonElement e : a(order, "lines")) {
            JsonObject ln = e.getAsJsonObject();
            if (i(order, "orderType") == 3) {
                JsonObject ip = integralProducts.get(i(ln, "productSaleId"));
                ip.addProperty("remainingStock", i(ip, "remainingStock") + i(ln, "quantity"));
                acc.integralBought.merge(i(ip, "id"), -i(ln, "quantity"), Integer::sum);
                continue;
            }
            JsonObject p = products.get(i(ln, "productSaleId"));
            p.addProperty("stockQuantity", i(p, "stockQuantity") + i(ln, "quantity") * i(ln, "combQuantity", 1));
        }
        for (JsonElement e : a(order, "gifts")) {
            JsonObject g = giftProducts.get(i(e.getAsJsonObject(), "giftId"));
            g.addProperty("remainingStock", i(g, "remainingStock") + i(e.getAsJsonObject(), "quantity"));
        }
        if (has(order, "activityProductId")) {
            JsonObject item = (JsonObject) seckillItem(s(order, "activityProductId"))[1];
            item.addProperty("remainingStock", i(item, "remainingStock") + i(a(order, "lines").get(0).getAsJsonObject(), "quantity"));
        }
        releaseCoupons(acc, s(order, "number"));
        String sid = s(order, "supplierId");
        if (i(order, "pointsRequired") > 0) {
            addPoints(acc, sid, i(order, "pointsRequired"), "3", s(order, "number"));
        }
        if (i(order, "payStatus") == 2) refund(acc, order, i(order, "amount"), s(order, "number"));
        order.addProperty("status", 11);
        order.addProperty("cancelType", cancelType);
        order.addProperty("cancelTime", now());
        order.addProperty("afterSaleStatus", 0);
        track(order, now(), cancelType == 3 ? "超时未支付，订单已取消" : "订单已取消");
    }

    /** Unpaid orders past their payment window are cancelled (cancelType 3). */
    void expireOrders() {
        for (Account acc : accounts.values()) {
            for (JsonObject o : acc.orders) {
                if (i(o, "status") == 1 && i(o, "payStatus") == 0 && now() > l(o, "payDeadline", Long.MAX_VALUE)) cancel(acc, o, 3);
            }
        }
    }

    /** Receipt confirmed or transaction finished: the order completes and earns points; unpaid COD becomes a debt. */
    void complete(Account acc, JsonObject order, boolean finish) {
        int st = i(order, "status");
        if (finish ? st < 8 || st > 9 : st < 6 || st > 9) throw no("订单状态发生变化");
        String sid = s(order, "supplierId");
        order.addProperty("status", 10);
        if (!finish) order.addProperty("receiveTime", now());
        order.addProperty("fulfilledTime", now());
        order.addProperty("confirmedTime", now());
        track(order, now(), finish ? "交易完成" : "已确认收货");
        if (i(order, "payStatus") != 2) {
            acc.debts.add(0, obj("supplierId", sid, "orderNumber", s(order, "number"), "amount", i(order, "amount"),
                    "confirmedTime", now(), "paymentTime", 0, "status", 1));
        }
        if (i(order, "orderType") != 3) {
            int earned = i(order, "amount") / 100 * i(o(supplier(sid), "integralConfig"), "pointRate");
            if (earned > 0) {
                order.addProperty("integral", earned);
                addPoints(acc, sid, earned, "0", s(order, "number"));
            }
        }
    }

    /** type: 0 earned by an order, 1 a points product, 2 a points coupon, 3 given back by a cancel (the codes the app titles). */
    void addPoints(Account acc, String supplierId, int amount, String type, String orderNumber) {
        acc.points.put(supplierId, acc.points(supplierId) + amount);
        acc.pointsLedger.add(0, obj("supplierId", supplierId, "type", type, "amount", amount, "orderNumber", orderNumber,
                "createTime", fmt(now())));
    }

    /** Order detail (OrderDetailEntity): lines grouped per product, gifts apart, live countdown. */
    JsonObject orderDetail(JsonObject order) {
        JsonObject v = order.deepCopy();
        for (String k : new String[]{"lines", "gifts", "track", "coupons", "payDeadline"}) v.remove(k);
        JsonObject sup = supplier(s(order, "supplierId"));
        v.addProperty("supplierName", s(sup, "nickname"));
        v.addProperty("logo", s(sup, "logoImg"));
        v.addProperty("remainPayTime", i(order, "status") == 1 ? Math.max(0, l(order, "payDeadline", 0) - now()) : 0);
        v.addProperty("cancelEndedTime", l(order, "payDeadline", 0));
        v.addProperty("confirmedTime", l(order, "createTime", 0));   // the app shows it as 下单时间
        v.addProperty("needPay", i(order, "amount") + i(order, "balanceAmount"));
        v.addProperty("paymentAmount", i(order, "amount"));
        v.addProperty("debtAmount", 0);
        int st = i(order, "status");
        v.addProperty("canUpdate", (st == 1 || (st == 2 && i(order, "payState") == 1)) && i(order, "orderType") == 1 ? 1 : 0);
        if (!v.has("logisticsInfoList")) v.add("logisticsInfoList", new JsonArray());
        Map<Integer, JsonObject> byProduct = new LinkedHashMap<>();
        for (JsonElement e : a(order, "lines")) {
            JsonObject ln = e.getAsJsonObject();
            JsonObject pv = byProduct.computeIfAbsent(i(ln, "productSaleId"), k -> obj("productSaleId", i(ln, "productSaleId"),
                    "productName", s(ln, "productName"), "img", s(ln, "img"), "itemsType", 0, "giftProductId", 0, "combVOList", new JsonArray()));
            JsonObject cv = ln.deepCopy();
            cv.addProperty("standard", 1); // the app reads 1 as a counted item, 0 as a weighed one
            cv.addProperty("actualQuantity", i(ln, "quantity") * i(ln, "combQuantity", 1));
            cv.addProperty("needQuantity", i(ln, "quantity") * i(ln, "combQuantity", 1));
            cv.addProperty("afterSaleFinished", afterSaleFinished(order, s(ln, "afterSaleNumber")));
            pv.getAsJsonArray("combVOList").add(cv);
        }
        v.add("orderItemsVOList", Js.el(new ArrayList<>(byProduct.values())));
        JsonArray gifts = new JsonArray();
        for (JsonElement e : a(order, "gifts")) {
            JsonObject g = e.getAsJsonObject();
            gifts.add(obj("productSaleId", i(g, "productSaleId"), "productName", s(g, "name"), "img", s(g, "img"), "itemsType", 2,
                    "giftProductId", i(g, "giftId"), "combVOList", Collections.singletonList(obj("name", s(g, "combName"),
                            "unit", s(g, "unit"), "quantity", i(g, "quantity"), "combQuantity", 1, "standard", 1, "sellPrice", 0,
                            "combId", i(g, "combId"), "itemsType", 2, "discountPrice", 0, "dealAmount", 0, "pointsRequired", 0))));
        }
        v.add("giftOrderItemsVOList", gifts);
        return v;
    }

    /** Whether the after-sale with this number is still being handled. */
    boolean afterSaleOpen(String asNumber) {
        return "0".equals(afterSaleFinished(null, asNumber));
    }

    private String afterSaleFinished(JsonObject order, String asNumber) {
        if (asNumber == null) return null;
        for (Account acc : accounts.values()) {
            for (JsonObject as : acc.afterSales) if (asNumber.equals(s(as, "orderAfterSaleNumber"))) return i(as, "status") >= 4 ? "1" : "0";
        }
        return null;
    }

    /** An order row of the order list (OrderListEntity.ResultsBean). */
    JsonObject orderRow(JsonObject order) {
        JsonObject d = orderDetail(order);
        JsonArray items = new JsonArray();
        for (JsonElement e : a(d, "orderItemsVOList")) {
            JsonObject it = e.getAsJsonObject();
            JsonArray cs = new JsonArray();
            for (JsonElement c : a(it, "combVOList")) {
                JsonObject cv = c.getAsJsonObject();
                cs.add(obj("combId", i(cv, "combId"), "name", s(cv, "name"), "quantity", String.valueOf(i(cv, "quantity")),
                        "unit", s(cv, "unit"), "sellPrice", i(cv, "sellPrice")));
            }
            items.add(obj("productSaleId", i(it, "productSaleId"), "productName", s(it, "productName"), "img", s(it, "img"), "combVOList", cs));
        }
        return obj("orderNumber", s(d, "number"), "supplierId", s(d, "supplierId"), "supplierName", s(d, "supplierName"),
                "logo", s(d, "logo"), "amount", i(d, "amount"), "paymentAmount", i(d, "amount"), "receiveAmount", i(d, "receiveAmount"),
                "usedBalance", i(d, "usedBalance"), "balanceAmount", i(d, "balanceAmount"), "orderType", i(d, "orderType"),
                "pointsRequired", i(d, "pointsRequired"), "status", i(d, "status"), "deliveryMethod", i(d, "deliveryMethod"),
                "afterSaleStatus", i(d, "afterSaleStatus"), "driverPhone", s(d, "driverPhone", ""), "canUpdate", i(d, "canUpdate"),
                "address", s(d, "address"), "createTime", l(d, "createTime", 0), "itemsVOList", items);
    }

    // ---------------------------------------------------------------- flash sales, points

    /** {activity, item} of a flash-sale product. */
    Object[] seckillItem(String activityProductId) {
        for (JsonObject sup : suppliers.values()) {
            for (JsonElement k : a(sup, "seckills")) {
                for (JsonElement x : a(k.getAsJsonObject(), "products")) {
                    JsonObject it = x.getAsJsonObject();
                    if (s(it, "activityProductId").equals(activityProductId)) {
                        JsonObject full = it.deepCopy();
                        JsonObject act = k.getAsJsonObject();
                        full.addProperty("activityId", i(act, "activityId"));
                        full.addProperty("startTime", l(act, "startTime", 0));
                        full.addProperty("endTime", l(act, "endTime", 0));
                        full.addProperty("supplierId", s(sup, "id"));
                        return new Object[]{act, it, full};
                    }
                }
            }
        }
        throw no("秒杀商品不存在");
    }

    int seckillStatus(JsonObject act) {
        return now() < l(act, "startTime", 0) ? 0 : now() > l(act, "endTime", 0) ? 2 : 1;
    }

    int seckillBought(Account acc, JsonObject item) {
        int n = 0;
        for (JsonObject o : acc.orders) {
            if (s(item, "activityProductId").equals(s(o, "activityProductId")) && i(o, "status") != 11) {
                n += i(a(o, "lines").get(0).getAsJsonObject(), "quantity");
            }
        }
        return n;
    }

    JsonObject seckillProductView(Object[] sk) {
        JsonObject act = (JsonObject) sk[0], it = (JsonObject) sk[1];
        JsonObject c = comb(i(it, "combId"));
        JsonObject p = product(i(it, "productSaleId"));
        JsonObject sup = supplier(s(p, "supplierId"));
        return obj("activityProductId", s(it, "activityProductId"), "activityId", i(act, "activityId"), "productSaleId", i(p, "id"),
                "supplierId", s(p, "supplierId"), "combId", i(c, "id"), "combName", s(c, "name"), "combUnit", s(c, "unit"),
                "name", s(p, "name"), "homePageImg", s(p, "homePageImg"), "introduce", Collections.singletonList(s(p, "homePageImg")),
                "showPrice", String.valueOf(i(c, "sellPrice")), "discountPrice", i(it, "discountPrice"),
                "stock", i(it, "stock"), "remainingStock", i(it, "remainingStock"), "limitCount", i(it, "limitCount"),
                "startTime", l(act, "startTime", 0), "endTime", l(act, "endTime", 0), "activityStatus", seckillStatus(act),
                "shareUrl", baseUrl + "h5/index.html#/seckill?id=" + s(it, "activityProductId"), "shareContent", s(p, "name"),
                "imUsername", s(sup, "imUsername"), "supplierName", s(sup, "nickname"));
    }

    JsonObject seckillActivityView(JsonObject sup, JsonObject act) {
        List<JsonObject> ps = new ArrayList<>();
        for (JsonElement x : a(act, "products")) ps.add(seckillProductView(new Object[]{act, x.getAsJsonObject()}));
        return obj("activityId", i(act, "activityId"), "name", s(act, "name"), "image", s(act, "image"), "supplierId", s(sup, "id"),
                "status", seckillStatus(act), "startTime", l(act, "startTime", 0), "endTime", l(act, "endTime", 0), "products", ps,
                "indicatoIndex", 0, "shareUrl", baseUrl + "h5/index.html#/seckillList?id=" + i(act, "activityId"), "shareContent", s(act, "name"));
    }

    // ---------------------------------------------------------------- after-sales

    void refreshAfterSaleStatus(Account acc, JsonObject order) {
        boolean whole = false, part = false;
        for (JsonObject as : acc.afterSales) {
            if (s(order, "number").equals(s(as, "orderNumber")) && i(as, "status") < 4) {
                if (i(as, "allAfterSale") == 1) whole = true;
                else part = true;
            }
        }
        int st = i(order, "status");
        order.addProperty("afterSaleStatus", whole ? 3 : part ? 2 : st >= 2 && st <= 10 ? 1 : 0);
    }

    JsonObject afterSaleView(JsonObject as) {
        JsonObject v = as.deepCopy();
        JsonObject sup = supplier(s(as, "supplierId"));
        v.addProperty("supplierName", s(sup, "nickname"));
        v.addProperty("supplierLogo", s(sup, "logoImg"));
        v.addProperty("productStatus", i(as, "productReceived") == 1 ? "已收到货" : "未收到货");
        v.add("returnAddress", obj("receiveName", s(sup, "nickname"), "phone", s(sup, "phone"), "addr", s(sup, "address")));
        return v;
    }

    JsonObject afterSaleRow(JsonObject as) {
        JsonObject sup = supplier(s(as, "supplierId"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : a(as, "orderAfterSaleItems")) {
            JsonObject it = e.getAsJsonObject();
            items.add(obj("productImg", s(it, "productImg"), "productName", s(it, "productName"), "combName", s(it, "combName"),
                    "standard", i(it, "standard"), "combQuantity", i(it, "combQuantity"), "afterSaleCount", i(it, "afterSaleCount"),
                    "refundAmount", i(it, "refundAmount")));
        }
        return obj("number", s(as, "orderAfterSaleNumber"), "orderNumber", s(as, "orderNumber"), "supplierName", s(sup, "nickname"),
                "supplierLogo", s(sup, "logoImg"), "type", i(as, "type"), "status", i(as, "status"), "refundAmount", i(as, "refundAmount"),
                "freight", i(as, "freight"), "freightIncluded", i(as, "freightIncluded"), "afterSaleItems", items);
    }

    // ---------------------------------------------------------------- helpers for the dispatcher

    static long parseTime(String t, long def) {
        if (t == null || t.isEmpty()) return def;
        try {
            return new SimpleDateFormat(t.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(t).getTime();
        } catch (Exception e) {
            try {
                return Long.parseLong(t);
            } catch (NumberFormatException x) {
                return def;
            }
        }
    }

    /** -1, 0 or 1 for dotted versions ("1.2.10" > "1.2.9"). */
    static int compareVersions(String x, String y) {
        String[] p = x.split("\\."), q = y.split("\\.");
        for (int k = 0; k < Math.max(p.length, q.length); k++) {
            int a = k < p.length ? num(p[k]) : 0, b = k < q.length ? num(q[k]) : 0;
            if (a != b) return a < b ? -1 : 1;
        }
        return 0;
    }

    private static int num(String t) {
        String d = t.replaceAll("\\D.*", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }
}
