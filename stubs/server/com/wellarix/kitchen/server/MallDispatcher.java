/*
 * Answers requests to the mock server from one shared MallStore. Uploads go straight to Storage.
 * Any other request becomes a Req and is looked up first by its exact "METHOD path" key, then
 * against the regex routes in the order they were registered; a regex match stores its groups as
 * p1, p2 and so on. While holding the store's lock, dispatch expires orders, runs guard and calls
 * the handler, whose result type picks the reply. A Refusal becomes its own code and message, and
 * any other RuntimeException becomes code 500. Every envelope goes out with HTTP status 200.
 */
package com.wellarix.kitchen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import com.wellarix.kitchen.server.MallStore.Account;
import com.wellarix.kitchen.server.MallStore.Refusal;

import static com.wellarix.kitchen.server.Js.a;
import static com.wellarix.kitchen.server.Js.has;
import static com.wellarix.kitchen.server.Js.i;
import static com.wellarix.kitchen.server.Js.l;
import static com.wellarix.kitchen.server.Js.o;
import static com.wellarix.kitchen.server.Js.obj;
import static com.wellarix.kitchen.server.Js.s;
import static com.wellarix.kitchen.server.MallStore.no;

/**
 * Stand-in for the shop backend: the one mockwebserver Dispatcher. It routes method + path (as
 * ApiServer declares them) to handlers over the {@link MallStore}, checks the whcc_token and the
 * server-side states (503 blacklist, 507 supplier, 911 version) and wraps answers in the app's
 * BaseModel envelope {code, msg, data, rest} (200 = success). Popup list and cart/sync/another
 * answer without the envelope, as their ApiServer return types do.
 */
public final class MallDispatcher extends Dispatcher {

    private interface Handler {
        Object handle(Req r);
    }

    /** A body sent as it is, without the envelope. */
    private static final class Raw {
        final JsonElement body;

        Raw(JsonElement body) {
            this.body = body;
        }
    }

    /** Data plus the envelope's rest part. */
    private static final class WithRest {
        final JsonElement data, rest;

        WithRest(JsonElement data, JsonElement rest) {
            this.data = data;
            this.rest = rest;
        }
    }

    /** One request: path, query, JSON body, and the purchaser it belongs to. */
    private static final class Req {
        final RecordedRequest raw;
        final String method, path;
        final HttpUrl url;
        final Map<String, String> vars = new HashMap<>();
        Account acc;
        private JsonElement body;

        Req(RecordedRequest raw) {
            this.raw = raw;
            this.method = raw.getMethod();
            this.url = raw.getRequestUrl();
            this.path = url.encodedPath().replaceAll("^/+", "");
            try {
                String text = raw.getBody().readUtf8().trim();
                this.body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            } catch (RuntimeException e) {
                this.body = new JsonObject();
            }
        }

        String q(String k) {
            String v = url.queryParameter(k);
            return v == null && body.isJsonObject() ? s(body.getAsJsonObject(), k) : v;
        }

        int qi(String k, int def) {
            String v = q(k);
            try {
                return v == null || v.isEmpty() ? def : (int) Math.round(Double.parseDouble(v));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JsonObject b() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        JsonArray arr() {
            return body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        }

        String header(String k) {
            return raw.getHeader(k);
        }

        /** supplierId from the query or body, else the supplier_Id header the app always sends. */
        String sid() {
            String v = q("supplierId");
            return v == null || v.isEmpty() ? header("supplier_Id") : v;
        }
    }

    private final MallStore store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<Pattern, Handler> patterns = new LinkedHashMap<>();
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "GET user/purchaser/phone/check", "POST others/sms/code", "POST others/sms/register_code", "POST user/purchaser/login",
            "POST user/purchaser/register", "POST user/purchaser/register/single", "GET user/supplier/tourist_list",
            "GET others/v2/version", "GET others/platform-config", "GET others/upload_token"));
    /** Calls that still answer when the selected supplier is closed, so the user can pick another one. */
    private static final Set<String> NO_507 = new HashSet<>(Arrays.asList(
            "GET user/supplier/open/list", "GET user/supplier/purchaser_list", "GET user/purchaser/tag/list",
            "PUT others/purchaser/notice/record", "GET user/supplier/info/logo"));

    public MallDispatcher(MallStore store) {
        this.store = store;
        account();
        suppliers();
        home();
        catalogue();
        cart();
        checkout();
        orders();
        afterSales();
        addresses();
        wallet();
        points();
    }

    private void on(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    private void onPattern(String method, String regex, Handler h) {
        patterns.put(Pattern.compile(method + " " + regex), h);
    }

    @Override
    public MockResponse dispatch(RecordedRequest raw) {
        if (Storage.isUpload(raw)) { // the photo storage shares the port
            synchronized (store) {
                return Storage.upload(raw, store);
            }
        }
        Req r = new Req(raw);
        String key = r.method + " " + r.path;
        Handler h = routes.get(key);
        if (h == null) {
            for (Map.Entry<Pattern, Handler> e : patterns.entrySet()) {
                Matcher m = e.getKey().matcher(key);
                if (m.matches()) {
                    h = e.getValue();
                    for (int g = 1; g <= m.groupCount(); g++) r.vars.put("p" + g, m.group(g));
                    break;
                }
            }
        }
        if (h == null) return envelope(404, "接口不存在：" + key, JsonNull.INSTANCE, null);
        synchronized (store) {
            try {
                store.expireOrders();
                guard(r, key);
                Object out = h.handle(r);
                if (out instanceof MockResponse) return (MockResponse) out;
                if (out instanceof Raw) return json(((Raw) out).body);
                if (out instanceof WithRest) return envelope(200, "success", ((WithRest) out).data, ((WithRest) out).rest);
                return envelope(200, "success", Js.el(out), null);
            } catch (Refusal e) {
                return envelope(e.code, e.getMessage(), JsonNull.INSTANCE, null);
            } catch (RuntimeException e) {
                return envelope(500, "服务器错误：" + e, JsonNull.INSTANCE, null);
            }
        }
    }

    /** Token, blacklist (503), app version (911) and selected-supplier (507) checks. */
    private void guard(Req r, String key) {
        String ver = r.header("version");
        JsonObject v = store.version(1);
        if (!key.startsWith("GET img/") && !"GET others/v2/version".equals(key) && ver != null && ver.matches("\\d+(\\.\\d+)*")
                && MallStore.compareVersions(ver, s(v, "minimumVersion", "0")) < 0) {
            throw new Refusal(911, "当前版本过低，请更新到最新版本");
        }
        if (PUBLIC.contains(key) || key.startsWith("GET img/")) return;
        String pid = store.tokens.get(r.header("whcc_token"));
        if (pid == null) throw new Refusal(401, "登录已过期，请重新登录");
        r.acc = store.accounts.get(pid);
        if (Js.b(r.acc.purchaser, "blacklisted")) throw new Refusal(503, "您已被关进小黑屋，请联系客服");
        String sel = r.header("supplier_Id");
        if (sel != null && !sel.isEmpty() && !NO_507.contains(key)) {
            JsonObject sup = store.suppliers.get(sel);
            if (sup == null || Js.b(sup, "closed") || !store.bound(r.acc, sel)) throw new Refusal(507, "该供应商已停止合作，请选择其他供应商");
        }
    }

    private static MockResponse envelope(int code, String msg, JsonElement data, JsonElement rest) {
        JsonObject o = obj("code", code, "msg", msg, "data", data);
        if (rest != null) o.add("rest", rest);
        return json(o);
    }

    private static MockResponse json(JsonElement body) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    private JsonObject paged(Req r, List<? extends JsonElement> all) {
        return Js.page(all, r.qi("pageNum", 1), r.qi("pageSize", 10));
    }

    private Account acc(Req r) {
        return r.acc;
    }

    // ---------------------------------------------------------------- account

    private void account() {
        on("GET", "user/purchaser/phone/check", r -> {
            String phone = r.q("phone");
            if (phone == null || phone.isEmpty()) throw no("手机号不能为空");
            JsonObject p = store.purchaserByPhone(phone);
            return obj("hadRegistered", p == null ? 0 : i(p, "registered"), "isCustomer", p == null ? 0 : i(p, "customer"),
                    "underReview", p == null ? 0 : i(p, "underReview"));
        });
        Handler sms = r -> {
            String phone = s(r.b(), "phone", "");
            if (!phone.matches("1\\d{10}")) throw no("请输入正确的手机号码");
            String code = store.newCode();
            store.smsCodes.put(phone, code);
            return obj("phone", phone, "expireSeconds", 300);
        };
        on("POST", "others/sms/code", sms);
        on("POST", "others/sms/register_code", sms);
        on("POST", "user/purchaser/login", r -> {
            String phone = s(r.b(), "phone", ""), code = s(r.b(), "code", "");
            if (phone.isEmpty()) throw no("手机号不能为空");
            if (code.isEmpty()) throw no("验证码不能为空");
            JsonObject p = store.purchaserByPhone(phone);
            if (p == null || i(p, "registered") != 1) throw no("该手机号未注册");
            if (Js.b(p, "blacklisted")) throw new Refusal(503, "您已被关进小黑屋，请联系客服");
            if (!code.equals(store.smsCodes.get(phone))) throw no("验证码错误");
            if (i(p, "customer") != 1) throw no(i(p, "underReview") == 1 ? "您的资料正在审核中" : "您还不是客户，请先申请入驻");
            store.smsCodes.remove(phone);
            String token = UUID.randomUUID().toString().replace("-", "");
            store.tokens.put(token, s(p, "id"));
            return obj("token", token, "id", s(p, "id"), "phone", phone, "nickname", s(p, "nickname"));
        });
        Handler register = r -> {
            JsonObject b = r.b();
            String phone = s(b, "concatPhone", "");
            if (s(b, "storeName", "").isEmpty()) throw no("请输入门店名称");
            if (!phone.matches("1\\d{10}")) throw no("请输入正确的手机号码");
            if (r.path.endsWith("register") && !s(b, "code", "").equals(store.smsCodes.get(phone))) throw no("验证码错误");
            JsonObject p = store.purchaserByPhone(phone);
            if (p != null && i(p, "customer") == 1) throw no("该手机号已注册");
            if (p == null) {
                p = obj("id", "P" + store.nextSeq(), "phone", phone, "nickname", s(b, "storeName"), "createTime", store.now());
                store.purchasers.put(s(p, "id"), p);
                store.accounts.put(s(p, "id"), new Account(p));
            }
            p.addProperty("registered", 1);
            p.addProperty("customer", 0);
            p.addProperty("underReview", 1);
            p.add("application", b);
            p.add("suppliers", Js.el(has(b, "sourceSupplierId") ? Collections.singletonList(s(b, "sourceSupplierId")) : new ArrayList<>()));
            store.smsCodes.remove(phone);
            return s(p, "id");
        };
        on("POST", "user/purchaser/register", register);
        on("POST", "user/purchaser/register/single", register);
        on("GET", "others/upload_token", r -> {
            String token = "upload-" + UUID.randomUUID();
            store.uploadTokens.add(token);
            return obj("uploadToken", token, "domain", store.baseUrl + "img/");
        });
        on("PUT", "user/purchaser", r -> {
            JsonObject p = acc(r).purchaser;
            String nick = s(r.b(), "nickname");
            if (nick != null) {
                if (nick.trim().isEmpty()) throw no("昵称不能为空");
                p.addProperty("nickname", nick.trim());
            }
            if (s(r.b(), "avatar") != null) p.addProperty("avatar", s(r.b(), "avatar"));
            p.addProperty("updateTime", store.now());
            return s(p, "id");
        });
        on("PUT", "user/purchaser/phone", r -> {
            String phone = s(r.b(), "phone", ""), code = s(r.b(), "code", "");
            if (phone.isEmpty()) throw no("手机号不能为空");
            if (code.isEmpty()) throw no("验证码不能为空");
            if (!code.equals(store.smsCodes.get(phone))) throw no("验证码错误");
            JsonObject other = store.purchaserByPhone(phone);
            if (other != null && other != acc(r).purchaser) throw no("该手机号已被使用");
            acc(r).purchaser.addProperty("phone", phone);
            store.smsCodes.remove(phone);
            return phone;
        });
        on("POST", "others/feedback", r -> {
            String content = s(r.b(), "content", "").trim();
            if (content.length() < 8) throw no("内容不能少于8个字");
            JsonObject f = r.b().deepCopy();
            f.addProperty("id", store.nextSeq());
            f.addProperty("createTime", store.now());
            acc(r).feedback.add(0, f);
            return i(f, "id");
        });
        on("GET", "others/purchaser/order_notice/config", r -> acc(r).noticeConfig);
        on("PUT", "others/purchaser/order_notice/config", r -> {
            JsonObject c = acc(r).noticeConfig;
            for (String k : new String[]{"isOpen", "msgIsOpen"}) if (has(r.b(), k)) c.addProperty(k, i(r.b(), k) == 1 ? 1 : 0);
            if (has(r.b(), "noticeTime")) c.addProperty("noticeTime", l(r.b(), "noticeTime", 0));
            return c;
        });
        on("GET", "others/v2/version", r -> {
            JsonObject v = store.version(r.qi("type", 1));
            if (v.size() == 0) throw no("暂无版本信息");
            JsonObject out = v.deepCopy();
            out.addProperty("brandName", r.q("brandName"));
            return out;
        });
        on("PUT", "others/purchaser/notice/record", r -> {
            if (s(r.b(), "deviceToken", "").isEmpty()) throw no("deviceToken不能为空");
            JsonObject rec = r.b().deepCopy();
            rec.addProperty("updateTime", store.now());
            acc(r).pushRecord = rec;
            return rec;
        });
        on("GET", "user/purchaser/tag/list", r -> a(acc(r).purchaser, "tags"));
        on("GET", "user/purchaser/info/v3", r -> info(acc(r), r.sid()));
        on("GET", "user/purchaser", r -> info(acc(r), r.sid()));
        on("GET", "others/platform-config", r -> {
            String v = s(store.platformConfig, r.q("name"));
            if (v == null) throw no("配置不存在");
            return v;
        });
        onPattern("GET", "img/(.+)", r -> image(r.vars.get("p1")));
    }

    private JsonObject info(Account acc, String sid) {
        JsonObject p = acc.purchaser;
        int pay = 0, send = 0, receive = 0, refund = 0, all = 0, debt = 0;
        for (JsonObject o : acc.orders) {
            if (sid != null && !sid.isEmpty() && !sid.equals(s(o, "supplierId"))) continue;
            int st = i(o, "status");
            all++;
            if (st == 1) pay++;
            else if (st >= 2 && st <= 5) send++;
            else if (st >= 6 && st <= 9) receive++;
        }
        for (JsonObject as : acc.afterSales) if (i(as, "status") < 4 && (sid == null || sid.equals(s(as, "supplierId")))) refund++;
        for (JsonObject d : acc.debts) if (MallStore.owed(d) && (sid == null || sid.equals(s(d, "supplierId")))) debt += i(d, "amount");
        JsonObject sup = sid == null ? null : store.suppliers.get(sid);
        return obj("id", s(p, "id"), "phone", s(p, "phone"), "nickname", s(p, "nickname"), "avatar", s(p, "avatar"), "disabled", 0,
                "createTime", l(p, "createTime", 0), "updateTime", l(p, "updateTime", l(p, "createTime", 0)), "integral", acc.points(sid),
                "balanceAmount", acc.balance(sid), "debtAmount", debt, "overSold", sup == null ? 0 : i(sup, "overSold"),
                "recommendExistVO", sup == null || !has(sup, "invite") ? obj("exist", 0, "ruleUrl", "") : o(sup, "invite"),
                "integralConfig", obj("pointRate", sup == null ? 0 : i(o(sup, "integralConfig"), "pointRate")),
                "orderStatusCount", obj("waitPayCount", pay, "waitSendCount", send, "waitReceiveCount", receive, "refundCount", refund, "allCount", all));
    }

    /** A generated picture for an image path of the stand-in; its colour follows the name. */
    private static MockResponse image(String name) {
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x40_40_40 | (name.hashCode() & 0xBF_BF_BF)));
        g.fillRect(0, 0, 160, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw no("图片生成失败");
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }

    // ---------------------------------------------------------------- suppliers

    private void suppliers() {
        on("GET", "user/supplier/open/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sup : store.suppliers.values()) {
                if (store.bound(acc(r), s(sup, "id")) && !Js.b(sup, "closed")) out.add(store.merchGuy(sup));
            }
            return out;
        });
        Handler search = r -> {
            String name = r.q("name");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sup : store.suppliers.values()) {
                if (Js.b(sup, "closed")) continue;
                if (name != null && !name.isEmpty() && !s(sup, "name").contains(name) && !s(sup, "nickname").contains(name)) continue;
                JsonObject v = store.merchGuy(sup);
                v.addProperty("bound", r.acc != null && store.bound(r.acc, s(sup, "id")) ? 1 : 0);
                out.add(v);
            }
            return paged(r, out);
        };
        on("GET", "user/supplier/purchaser_list", search);
        on("GET", "user/supplier/tourist_list", search);
        on("GET", "user/supplier/concat/info", r -> {
            JsonObject sup = store.supplier(r.sid());
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : a(sup, "servicePhones")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("supplierId", s(sup, "id"));
                list.add(c);
            }
            return obj("phone", s(sup, "phone"), "customerList", list);
        });
        on("GET", "user/supplier/info/logo", r -> {
            JsonObject sup = store.supplier(r.sid());
            return obj("logoImg", s(sup, "logoImg"), "name", s(sup, "nickname"));
        });
        onPattern("GET", "user/supplier/([^/]+)/business_hours", r -> {
            JsonObject sup = store.supplier(r.vars.get("p1"));
            JsonArray h = a(sup, "hours");
            return obj("supplierId", s(sup, "id"), "beganTime", store.todayAt(h.get(0).getAsString()),
                    "endedTime", store.todayAt(h.get(1).getAsString()), "open", store.open(sup) ? 1 : 0, "businessRemind", s(sup, "businessRemind"));
        });
        on("GET", "user/purchaser/supplier/delivery", r -> {
            JsonObject d = o(store.supplier(r.sid()), "delivery");
            JsonObject out = new JsonObject();
            for (String k : new String[]{"logistics", "locationPayLater", "locationPayFirst"}) {
                out.add(k, obj("calculateFreight", i(o(d, k), "calculateFreight"), "disabled", i(o(d, k), "disabled", 1)));
            }
            return out;
        });
        on("GET", "user/supplier/delivery/area/check", r -> {
            JsonObject ad = store.address(acc(r), r.qi("purchaserAddressId", 0));
            return obj("isExist", store.inArea(store.supplier(r.sid()), ad) ? 1 : 0);
        });
    }

    // ---------------------------------------------------------------- home page

    private void home() {
        Handler homeTypes = r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : store.categories) {
                if (s(c, "supplierId").equals(r.sid()) && Js.b(c, "home")) out.add(categoryView(c));
            }
            return out;
        };
        on("GET", "mall/front_type/supplier/home/v2", homeTypes);
        on("GET", "mall/front_type/supplier/home", homeTypes);
        on("GET", "others/v2/supplier/carousels", r -> a(store.supplier(r.sid()), "carousels"));
        on("GET", "others/v2/purchaser/admin/column/list", r -> store.adminColumns);
        on("GET", "others/v2/purchaser/supplier/column", r -> a(store.supplier(r.sid()), "columns"));
        on("GET", "others/notice", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : a(store.supplier(r.sid()), "notices")) out.add(e.getAsJsonObject());
            out.sort((x, y) -> Long.compare(l(y, "createTime", 0), l(x, "createTime", 0)));
            return out;
        });
        on("GET", "activity/v2/coupons/valid", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : store.coupons.values()) {
                String ts = s(t, "supplierId");
                if (!Js.b(t, "claimable") || !("-1".equals(ts) || ts.equals(r.sid())) || store.now() > l(t, "validEnded", 0)) continue;
                JsonObject v = store.templateView(t);
                v.addProperty("used", held(acc(r), i(t, "id")) ? 0 : 2);
                out.add(v);
            }
            return out;
        });
        on("POST", "activity/coupon/record", r -> {
            JsonObject t = store.coupons.get(i(r.b(), "couponId"));
            if (t == null || !Js.b(t, "claimable") || store.now() > l(t, "validEnded", 0)) throw no("优惠券不可领取");
            if (held(acc(r), i(t, "id"))) throw no("您已领取过该优惠券");
            return store.couponView(grant(acc(r), i(t, "id")), 0);
        });
        on("GET", "activity/seckill/purchaser/activity/list/notStart", r -> {
            JsonObject sup = store.supplier(r.sid());
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : a(sup, "seckills")) {
                if (store.seckillStatus(e.getAsJsonObject()) < 2) out.add(store.seckillActivityView(sup, e.getAsJsonObject()));
            }
            return out;
        });
        Handler recommend = r -> {
            List<JsonObject> sections = new ArrayList<>();
            for (JsonElement e : a(store.supplier(r.sid()), "recommendations")) {
                JsonObject rec = e.getAsJsonObject();
                sections.add(obj("id", i(rec, "id"), "type", i(rec, "type"), "name", s(rec, "name"), "img", s(rec, "img"),
                        "contentDTO", o(rec, "contentDTO"), "page", 1, "productListVOPage", recommendPage(acc(r), rec, 1, i(rec, "pageSize", 10))));
            }
            return r.path.endsWith("list/pur") ? paged(r, sections) : obj("results", sections);
        };
        on("GET", "others/v2/recommendation/purchaser/list", recommend);
        on("GET", "others/recommendation/list/pur", recommend);
        on("GET", "others/recommendation/product/list", r -> {
            for (JsonObject sup : store.suppliers.values()) {
                for (JsonElement e : a(sup, "recommendations")) {
                    if (i(e.getAsJsonObject(), "id") == r.qi("recommendationId", -1)) {
                        return recommendPage(acc(r), e.getAsJsonObject(), r.qi("pageNum", 1), r.qi("pageSize", 10));
                    }
                }
            }
            throw no("推荐位不存在");
        });
        on("GET", "mall/product/optimization/list", r -> {
            List<JsonObject> ps = store.productsOf(store.supplier(r.sid()).get("id").getAsString(), true);
            ps.sort((x, y) -> i(y, "soldQuantity") - i(x, "soldQuantity"));
            return paged(r, store.productViews(acc(r), ps));
        });
        on("GET", "others/v2/popups/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : a(store.supplier(r.sid()), "popups")) {
                JsonObject pop = e.getAsJsonObject();
                List<Integer> cids = Js.ints(pop.get("couponIds"));
                boolean allHeld = true;
                for (int c : cids) allHeld &= held(acc(r), c);
                int type = i(pop, "contentType");
                if (acc(r).seenPopups.contains(i(pop, "id")) || (type == 2 && !cids.isEmpty() && allHeld)) continue;
                if (type == 7) for (int c : cids) if (!held(acc(r), c)) grant(acc(r), c);
                if (type != 2) acc(r).seenPopups.add(i(pop, "id"));
                out.add(popupView(r.sid(), pop));
            }
            return new Raw(obj("code", 200, "msg", "success", "data", out));
        });
        on("POST", "others/popups/coupons/receive", r -> {
            for (JsonObject sup : store.suppliers.values()) {
                for (JsonElement e : a(sup, "popups")) {
                    JsonObject pop = e.getAsJsonObject();
                    if (i(pop, "id") != i(r.b(), "id")) continue;
                    List<JsonObject> got = new ArrayList<>();
                    for (int c : Js.ints(pop.get("couponIds"))) if (!held(acc(r), c)) got.add(store.couponView(grant(acc(r), c), 0));
                    if (got.isEmpty()) throw no("您已领取过该优惠券");
                    acc(r).seenPopups.add(i(pop, "id"));
                    return got;
                }
            }
            throw no("活动不存在");
        });
    }

    private JsonObject categoryView(JsonObject c) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonElement e : a(c, "children")) children.add(categoryView(e.getAsJsonObject()));
        return obj("id", s(c, "id"), "name", s(c, "name"), "img", s(c, "img"), "choose", false, "children", children);
    }

    private JsonObject recommendPage(Account acc, JsonObject rec, int pageNum, int pageSize) {
        List<JsonObject> ps = new ArrayList<>();
        for (int id : Js.ints(rec.get("productSaleIds"))) {
            JsonObject p = store.products.get(id);
            if (p != null && i(p, "status") == 1) ps.add(store.productView(acc, p));
        }
        return Js.page(ps, pageNum, pageSize);
    }

    private JsonObject popupView(String sid, JsonObject pop) {
        List<JsonObject> list = new ArrayList<>();
        for (int c : Js.ints(pop.get("couponIds"))) list.add(store.couponEntity(store.coupons.get(c)));
        JsonObject dto = o(pop, "contentDTO").deepCopy();
        dto.add("couponList", Js.el(list));
        return obj("id", i(pop, "id"), "name", s(pop, "name"), "image", s(pop, "image"), "contentType", i(pop, "contentType"),
                "supplierId", sid, "contentDTO", dto);
    }

    private boolean held(Account acc, int couponId) {
        for (JsonObject rec : acc.couponRecords) if (i(rec, "couponId") == couponId) return true;
        return false;
    }

    private JsonObject grant(Account acc, int couponId) {
        JsonObject rec = obj("id", store.nextSeq(), "couponId", couponId, "used", 0, "createTime", store.now(), "orderNumber", null);
        acc.couponRecords.add(0, rec);
        return rec;
    }

    // ---------------------------------------------------------------- catalogue

    private void catalogue() {
        on("GET", "mall/front_type/supplier", r -> {
            // no supplier chosen yet (a first login): no categories, not an error
            if (r.sid() != null && !r.sid().isEmpty()) store.supplier(r.sid());
            int parent = r.qi("parentId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : store.categories) {
                if (!s(c, "supplierId").equals(r.sid())) continue;
                if (parent <= 0) out.add(categoryView(c));
                else if (i(c, "id") == parent) for (JsonElement e : a(c, "children")) out.add(categoryView(e.getAsJsonObject()));
            }
            return out;
        });
        on("GET", "mall/front_type/products/sale", r -> {
            Set<Integer> ids = store.categoryIds(r.qi("frontTypeId", -1));
            boolean all = "true".equals(r.q("listAll"));
            List<JsonObject> ps = new ArrayList<>();
            for (JsonObject p : store.products.values()) {
                if (ids.contains(i(p, "frontTypeId")) && (all || i(p, "status") == 1)) ps.add(p);
            }
            return paged(r, store.productViews(acc(r), ps));
        });
        on("GET", "others/hot_word/supplier", r -> {
            List<String> words = Js.strings(store.supplier(r.sid()).get("hotWords"));
            words.sort((x, y) -> store.searchCounts.getOrDefault(y, 0) - store.searchCounts.getOrDefault(x, 0));
            List<JsonObject> out = new ArrayList<>();
            for (String w : words) out.add(obj("content", w, "count", store.searchCounts.getOrDefault(w, 0)));
            return out;
        });
        on("GET", "mall/products/purchaser", r -> {
            String kw = r.q("keyword") == null ? "" : r.q("keyword").trim();
            if (!kw.isEmpty()) store.searchCounts.merge(kw, 1, Integer::sum);
            List<JsonObject> ps = new ArrayList<>();
            for (JsonObject p : store.productsOf(r.sid(), true)) if (s(p, "name").contains(kw)) ps.add(p);
            return paged(r, store.productViews(acc(r), ps));
        });
        on("GET", "mall/product/detail", r -> detail(acc(r), store.product(r.qi("id", -1))));
        on("GET", "mall/product/code", r -> {
            for (JsonObject p : store.products.values()) if (s(p, "productCode").equals(r.q("productCode"))) return detail(acc(r), p);
            throw no("未找到该商品");
        });
        on("GET", "mall/gift/product/detail", r -> {
            JsonObject g = store.giftProducts.get(r.qi("id", -1));
            if (g == null) throw no("赠品不存在");
            JsonObject out = i(g, "itemsType") == 1 ? detail(acc(r), store.product(i(g, "productSaleId"))) : new JsonObject();
            out.addProperty("id", i(g, "id"));
            out.addProperty("itemsType", i(g, "itemsType"));
            out.addProperty("name", s(g, "name"));
            if (i(g, "itemsType") != 1) {
                out.add("introduce", Js.el(Collections.singletonList(s(g, "homePageImg"))));
                out.add("saleCombList", Js.el(Collections.singletonList(obj("name", s(g, "combName"), "check", true))));
                out.add("attrs", a(g, "attrs"));
                out.addProperty("homePageImg", s(g, "homePageImg"));
                out.addProperty("remainingStock", i(g, "remainingStock"));
            }
            return out;
        });
        on("GET", "mall/product/detail/description", r -> {
            JsonObject p = store.product(r.qi("productSaleId", -1));
            StringBuilder html = new StringBuilder("<p>" + s(p, "name") + "</p>");
            for (JsonElement e : a(p, "combs")) {
                JsonObject c = e.getAsJsonObject();
                html.append("<p>").append(s(c, "name")).append("：").append(i(c, "quantity", 1)).append(s(c, "unit")).append("</p>");
            }
            return html.append("<p>商品编码：").append(s(p, "productCode")).append("</p>").toString();
        });
        on("GET", "activity/supplier/promotions", r -> a(store.supplier(r.sid()), "promotions"));
        on("POST", "mall/product/collect", r -> {
            int id = i(r.b(), "productSaleId");
            store.product(id);
            if (acc(r).favourites.containsKey(id)) throw no("已收藏该商品");
            acc(r).favourites.put(id, store.now());
            return acc(r).favourites.size();
        });
        on("DELETE", "mall/product/collect", r -> {
            if (acc(r).favourites.remove(r.qi("productSaleId", -1)) == null) throw no("未收藏该商品");
            return acc(r).favourites.size();
        });
        on("GET", "mall/products/collect", r -> paged(r, store.productViews(acc(r), newestFirst(acc(r).favourites))));
        on("GET", "mall/product/record/list", r -> paged(r, store.productViews(acc(r), newestFirst(acc(r).history))));
        on("DELETE", "mall/product/record", r -> {
            if (acc(r).history.remove(r.qi("productSaleId", -1)) == null) throw no("浏览记录不存在");
            return acc(r).history.size();
        });
        on("GET", "mall/product/recent/list", r -> {
            Map<Integer, Integer> bought = new LinkedHashMap<>();
            for (JsonObject o : acc(r).orders) {
                if (i(o, "status") == 11 || i(o, "orderType") == 3 || !s(o, "supplierId").equals(r.sid())) continue;
                Set<Integer> held = new HashSet<>();   // bought counts the orders that held the product
                for (JsonElement e : a(o, "lines")) if (held.add(i(e.getAsJsonObject(), "productSaleId"))) bought.merge(i(e.getAsJsonObject(), "productSaleId"), 1, Integer::sum);
            }
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<Integer, Integer> b : bought.entrySet()) {
                JsonObject v = store.productView(acc(r), store.product(b.getKey()));
                v.addProperty("buyCount", b.getValue());
                out.add(v);
            }
            return paged(r, out);
        });
        onPattern("GET", "activity/pur/promotion/product/detail/(\\d+)", r -> {
            int id = Integer.parseInt(r.vars.get("p1"));
            for (JsonObject sup : store.suppliers.values()) {
                for (JsonElement e : a(sup, "productPromotions")) {
                    JsonObject pr = e.getAsJsonObject();
                    if (i(pr, "id") != id) continue;
                    List<JsonObject> ps = new ArrayList<>();
                    for (JsonElement x : a(pr, "items")) {
                        JsonObject pv = store.productView(acc(r), store.product(i(x.getAsJsonObject(), "productSaleId")));
                        JsonArray only = new JsonArray();
                        for (JsonElement c : pv.getAsJsonArray("productCombs")) {
                            if (i(c.getAsJsonObject(), "id") == i(x.getAsJsonObject(), "combId")) {
                                JsonObject cv = c.getAsJsonObject();
                                cv.addProperty("promotionFlag", 1);
                                cv.addProperty("sellPrice", i(x.getAsJsonObject(), "price"));
                                cv.addProperty("catchLimit", i(x.getAsJsonObject(), "catchLimit"));
                                cv.addProperty("showDesc", s(pr, "name"));
                                only.add(cv);
                            }
                        }
                        pv.add("productCombs", only);
                        ps.add(pv);
                    }
                    long now = store.now();
                    int status = now < l(pr, "validBegan", 0) ? 0 : now > l(pr, "validEnded", 0) ? 2 : 1;
                    return obj("id", id, "name", s(pr, "name"), "img", s(pr, "img"), "status", status, "validBegan", l(pr, "validBegan", 0),
                            "validEnded", l(pr, "validEnded", 0), "supplierId", s(sup, "id"), "productSaleList", ps);
                }
            }
            throw no("活动不存在");
        });
        on("GET", "activity/seckill/purchaser/activity", r -> {
            for (JsonObject sup : store.suppliers.values()) {
                for (JsonElement e : a(sup, "seckills")) {
                    if (i(e.getAsJsonObject(), "activityId") == r.qi("activityId", -1)) return store.seckillActivityView(sup, e.getAsJsonObject());
                }
            }
            throw no("秒杀活动不存在");
        });
        on("GET", "activity/seckill/purchaser/activity/product", r -> {
            Object[] sk = store.seckillItem(r.q("activityProductId"));
            JsonObject v = store.seckillProductView(sk);
            v.addProperty("hadBuyNum", store.seckillBought(acc(r), (JsonObject) sk[2]));
            return v;
        });
    }

    private List<JsonObject> newestFirst(Map<Integer, Long> stamped) {
        List<Map.Entry<Integer, Long>> es = new ArrayList<>(stamped.entrySet());
        es.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : es) if (store.products.containsKey(e.getKey())) out.add(store.products.get(e.getKey()));
        return out;
    }

    /** Product detail (MerchDetailEntity); viewing it records the browsing history. */
    private JsonObject detail(Account acc, JsonObject p) {
        acc.history.remove(i(p, "id"));
        acc.history.put(i(p, "id"), store.now());
        JsonObject sup = store.supplier(s(p, "supplierId"));
        JsonObject pv = store.productView(acc, p);
        String promo = null;
        for (JsonElement e : a(p, "combs")) {
            JsonObject pi = store.promoItem(e.getAsJsonObject());
            if (pi != null) promo = s(pi, "promotionName");
        }
        List<JsonObject> attrs = new ArrayList<>();
        for (JsonElement e : a(p, "attrs")) attrs.add(e.getAsJsonObject());
        JsonObject cat = store.category(i(p, "frontTypeId"));
        if (cat != null) attrs.add(obj("title", "分类", "content", s(cat, "name")));
        attrs.add(obj("title", "商品编码", "content", s(p, "productCode")));
        List<JsonObject> recs = new ArrayList<>();
        for (JsonObject o : store.productsOf(s(p, "supplierId"), true)) {
            if (i(o, "id") != i(p, "id") && recs.size() < 6) recs.add(store.productView(acc, o));
        }
        return obj("id", i(p, "id"), "supplierId", s(p, "supplierId"), "name", s(p, "name"), "homePageImg", s(p, "homePageImg"),
                "status", i(p, "status"), "saleCombList", pv.get("productCombs"), "promotionName", promo, "includeDesc", 1,
                "attrs", attrs, "recommendedProducts", recs, "imUsername", s(sup, "imUsername"), "supplierName", s(sup, "nickname"),
                "supplierAddress", s(sup, "address"), "soldQuantity", String.valueOf(i(p, "soldQuantity")), "overSold", i(p, "oversold"),
                "stockQuantity", i(p, "stockQuantity"), "enoughFlag", pv.get("enoughFlag"), "lowPrice", pv.get("lowPrice"),
                "productSaleCombList", new JsonArray(), "introduce", Collections.singletonList(s(p, "homePageImg")),
                "isCollect", acc.favourites.containsKey(i(p, "id")) ? 1 : 0,
                "shareUrl", store.baseUrl + "h5/index.html#/product?id=" + i(p, "id"), "shareContent", s(p, "name") + " " + s(sup, "nickname"));
    }

    // ---------------------------------------------------------------- cart

    private void cart() {
        on("PUT", "mall/cart/sync", r -> {
            JsonObject b = r.b();
            int pid = i(b, "productSaleId");
            String sid = s(b, "supplierId", s(store.product(pid), "supplierId"));
            List<String> popups = store.syncCart(acc(r), pid, sid, Js.a(b, "productCombNumList"), i(b, "syncState", 1));
            return new WithRest(obj("success", 1, "countNum", countNum(acc(r), null)),
                    popups.isEmpty() ? null : obj("popupDesc", popups));
        });
        on("DELETE", "mall/cart/delete", r -> {
            String comb = r.q("combId");
            List<Integer> combIds = comb == null || comb.isEmpty() ? null : Collections.singletonList(r.qi("combId", -1));
            int n = store.removeFromCart(acc(r), r.q("supplierId"), r.qi("productSaleId", -1), combIds);
            if (n == 0) throw no("购物车中没有该商品");
            return obj("removed", n, "countNum", countNum(acc(r), null));
        });
        on("POST", "mall/cart/delete/list", r -> {
            int n = 0;
            for (JsonElement e : r.arr()) {
                JsonObject sup = e.getAsJsonObject();
                JsonArray ps = Js.a(sup, "products");
                if (ps.size() == 0) n += store.removeFromCart(acc(r), s(sup, "supplierId"), null, null);
                for (JsonElement p : ps) {
                    JsonObject po = p.getAsJsonObject();
                    n += store.removeFromCart(acc(r), s(sup, "supplierId"), i(po, "productSaleId"), Js.ints(po.get("combIdList")));
                }
            }
            if (n == 0) throw no("请选择要删除的商品");
            return obj("removed", n, "countNum", countNum(acc(r), null));
        });
        on("GET", "mall/cart/get", r -> store.cartView(acc(r)));
        on("GET", "mall/cart/get/counts", r -> obj("countNum", countNum(acc(r), r.q("supplierId"))));
        on("POST", "mall/product/cart/gift", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : r.arr()) {
                JsonObject en = e.getAsJsonObject();
                JsonObject sup = store.supplier(s(en, "supplierId"));
                int total = store.goodsTotal(store.lines(acc(r), s(sup, "id"), en.get("productList")));
                List<JsonObject> data = new ArrayList<>();
                for (JsonElement g : a(sup, "giftActivities")) data.add(obj("activityId", i(g.getAsJsonObject(), "id"), "amount", total));
                out.add(obj("supplierId", s(sup, "id"), "dataList", data));
            }
            return out;
        });
        on("GET", "mall/cart/sync/another", r -> {
            JsonArray lines = acc(r).anotherKeys.remove(r.q("redisKey"));
            if (lines == null) return new Raw(obj("code", 500, "msg", "操作已失效，请重新再来一单"));
            int n = 0;
            for (JsonElement e : lines) {
                JsonObject ln = e.getAsJsonObject();
                store.syncCart(acc(r), i(ln, "productSaleId"), s(ln, "supplierId"),
                        Js.el(Collections.singletonList(obj("combId", i(ln, "combId"), "num", i(ln, "num")))).getAsJsonArray(), 2);
                n++;
            }
            return new Raw(obj("code", 200, "msg", "添加成功", "data", obj("added", n)));
        });
    }

    private int countNum(Account acc, String sid) {
        int n = 0;
        for (JsonObject c : acc.cart) if (sid == null || sid.isEmpty() || sid.equals(s(c, "supplierId"))) n += i(c, "num");
        return n;
    }

    // ---------------------------------------------------------------- checkout

    private void checkout() {
        on("GET", "order/order/location/status", r -> {
            int need = 0;
            for (JsonObject o : acc(r).orders) {
                if (s(o, "supplierId").equals(r.sid()) && i(o, "status") == 1 && i(o, "payStatus") == 0) need = 1;
            }
            return obj("needPay", need);
        });
        on("POST", "mall/product/cart", r -> {
            JsonObject sup = store.supplier(s(r.b(), "supplierId"));
            List<JsonObject> lines = store.lines(acc(r), s(sup, "id"), r.b().get("productList"));
            return obj("supplierId", s(sup, "id"), "name", s(sup, "nickname"), "logo", s(sup, "logoImg"), "sellTotal", store.goodsTotal(lines),
                    "productSaleVOList", store.settleProducts(acc(r), lines));
        });
        on("GET", "mall/product/cart/activity", r -> {
            String x = r.q("supplierId"), y = r.q("activityProductList");
            JsonObject sup = store.suppliers.containsKey(x) ? store.supplier(x) : store.supplier(y);
            List<JsonObject> lines = store.lines(acc(r), s(sup, "id"), Js.el(sup.get("id").getAsString().equals(x) ? y : x));
            return obj("supplierId", s(sup, "id"), "name", s(sup, "nickname"), "logo", s(sup, "logoImg"), "sellTotal", store.goodsTotal(lines),
                    "productSaleVOList", store.settleProducts(acc(r), lines));
        });
        on("GET", "user/purchaser/address/default", r -> {
            for (JsonObject ad : acc(r).addresses) if (i(ad, "isDefault") == 1) return store.addressView(acc(r), ad, r.q("supplierId"));
            throw no("请设置默认收货地址");
        });
        on("POST", "mall/purchaser/settle/coupon", r -> {
            JsonObject b = r.b();
            return store.payCoupons(acc(r), s(b, "supplierId"), store.goodsTotal(settleLines(r, b)), new ArrayList<>());
        });
        on("POST", "mall/purchaser/settle/coupon/reduce", r -> {
            JsonObject b = r.b();
            int goods = store.goodsTotal(settleLines(r, b));
            return obj("reduceAmount", store.couponReduction(acc(r), s(b, "supplierId"), Js.ints(b.get("couponGetRecordIdList")), goods, new ArrayList<>()),
                    "goodsTotal", goods);
        });
        on("GET", "order/latest/delivery_method", r -> {
            for (JsonObject o : acc(r).orders) {
                if (s(o, "supplierId").equals(r.sid())) return obj("have", 1, "orderNumber", s(o, "number"), "deliveryMethod", i(o, "deliveryMethod"));
            }
            return obj("have", 0, "orderNumber", null, "deliveryMethod", 0);
        });
        on("POST", "mall/v2/product/cart/settle", this::settle);
        Handler freight = r -> {
            JsonObject b = r.b();
            JsonObject sup = store.supplier(s(b, "supplierId"));
            int method = i(b, "deliveryMethod");
            if (i(b, "addressId") <= 0) throw no("请先选择收货地址");
            JsonObject ad = store.address(acc(r), i(b, "addressId"));
            if (method != 3 && !store.inArea(sup, ad)) throw no("该地址不可配送");
            int goods = i(b, "orderType", 1) == 3 ? 0 : store.goodsTotal(store.lines(acc(r), s(sup, "id"),
                    has(b, "cartProductList") ? b.get("cartProductList") : b.get("activityProductList")));
            return obj("freight", store.freight(sup, method), "deliveryMethod", method, "goodsTotal", goods);
        };
        on("POST", "order/order/freight/calculate/1.6.0", freight);
        on("POST", "order/order/freight/calculate/activity/1.6.0", freight);
        on("POST", "order/order/create", this::createOrder);
        on("POST", "activity/seckill/commit", this::seckillCommit);
    }

    /** Lines of a settlement body: productList for normal orders, activityProductList for flash sales. */
    private List<JsonObject> settleLines(Req r, JsonObject b) {
        JsonElement list = i(b, "orderType", 1) == 2 ? b.get("activityProductList") : b.get("productList");
        return store.lines(acc(r), s(b, "supplierId"), list);
    }

    /** Settlement (CartSettleEntity): lines, totals, best coupons, gifts; points products for orderType 3. */
    private Object settle(Req r) {
        JsonObject b = r.b();
        JsonObject sup = store.supplier(s(b, "supplierId"));
        String sid = s(sup, "id");
        int orderType = i(b, "orderType", 1);
        JsonObject out = obj("supplierId", sid, "name", s(sup, "nickname"), "logo", s(sup, "logoImg"), "overSold", i(sup, "overSold"),
                "promotionFreight", o(sup, "promotionFreight"));
        if (orderType == 3) {
            JsonObject ip = Js.o(b, "integralProduct");
            JsonObject prod = integralProduct(ip, sid);
            int qty = i(ip, "quantity");
            out.addProperty("sellTotal", i(prod, "payPrice") * qty);
            out.addProperty("pointsRequired", i(prod, "pointsRequired") * qty);
            out.add("productSaleVOList", Js.el(Collections.singletonList(obj("productSaleId", i(prod, "id"), "name", s(prod, "name"),
                    "homePageImg", s(prod, "homePageImg"), "productStockId", i(prod, "id"), "supplierId", sid, "sellTotal", i(prod, "payPrice") * qty,
                    "combVOList", Collections.singletonList(obj("productSaleId", i(prod, "id"), "combId", 0, "name", "1" + s(prod, "combUnit"),
                            "num", qty, "sellPrice", i(prod, "payPrice"), "quantity", 1, "unit", s(prod, "combUnit"),
                            "pointsRequired", i(prod, "pointsRequired"), "sellTotal", i(prod, "payPrice") * qty, "supplierId", sid))))));
            out.addProperty("giftActivityLaunched", 0);
            return out;
        }
        List<JsonObject> lines = settleLines(r, b);
        if (lines.isEmpty()) throw no("请选择要购买的商品");
        int goods = store.goodsTotal(lines);
        out.addProperty("sellTotal", goods);
        out.addProperty("pointsRequired", 0);
        out.add("productSaleVOList", Js.el(store.settleProducts(acc(r), lines)));
        out.add("couponOptimal", store.couponOptimal(acc(r), sid, goods));
        JsonObject g = store.gifts(sup, goods);
        boolean join = orderType == 1 && i(b, "joinGift") == 1;
        out.addProperty("giftActivityLaunched", join ? i(g, "launched") : 0);
        out.addProperty("giftConditionMet", i(g, "met"));
        out.addProperty("isGiftRemain", i(g, "remain"));
        out.add("giftActivityRuleProductList", g.get("products"));
        out.add("giftActivityProduct", g.getAsJsonArray("products").size() > 0 ? g.getAsJsonArray("products").get(0) : JsonNull.INSTANCE);
        return out;
    }

    private JsonObject integralProduct(JsonObject ref, String sid) {
        JsonObject prod = store.integralProducts.get(i(ref, "id"));
        if (prod == null || !s(prod, "supplierId").equals(sid)) throw no("积分商品不存在");
        int qty = i(ref, "quantity");
        if (qty < 1) throw no("最少兑换1" + s(prod, "combUnit"));
        if (qty > i(prod, "remainingStock")) throw no("超出库存数量");
        return prod;
    }

    private JsonObject orderAddress(Req r, JsonObject b) {
        int id = i(b, "purchaserAddressId");
        return id > 0 ? store.address(acc(r), id) : null;
    }

    /** Creates an order from cart lines (orderType 1) or a points product (orderType 3). */
    private Object createOrder(Req r) {
        JsonObject b = r.b();
        Account acc = acc(r);
        JsonObject sup = store.supplier(s(b, "supplierId"));
        int method = i(b, "deliveryMethod"), orderType = i(b, "orderType", 1);
        if (method == 0) throw no("请选择配送方式");
        JsonObject address = orderAddress(r, b);
        if (orderType == 3) return integralOrder(acc, sup, Js.o(b, "integralProduct"), method, address, s(b, "remark", ""));
        List<JsonObject> lines = store.lines(acc, s(sup, "id"), b.get("cartProductList"));
        if (lines.isEmpty()) throw no("请选择要购买的商品");
        int goods = store.goodsTotal(lines);
        store.checkOrder(sup, address, method, goods, 1);
        JsonObject order = store.priceOrder(acc, sup, lines, method, address, Js.ints(b.get("couponGetRecordList")), s(b, "remark", ""), 1, null);
        List<Integer> giftIds = i(b, "joinGift") == 1 ? Js.ints(b.get("giftActivityProductIdList")) : new ArrayList<>();
        JsonArray offered = store.gifts(sup, goods).getAsJsonArray("products");
        for (int gid : giftIds) {
            JsonObject gift = null;
            for (JsonElement e : offered) if (i(e.getAsJsonObject(), "id") == gid) gift = e.getAsJsonObject();
            if (gift == null) throw no("赠品不可用，请重新结算");
        }
        for (int gid : giftIds) {
            for (JsonElement e : offered) {
                JsonObject gift = e.getAsJsonObject();
                if (i(gift, "id") != gid) continue;
                JsonObject gp = store.giftProducts.get(gid);
                gp.addProperty("remainingStock", i(gp, "remainingStock") - i(gift, "giftsCount"));
                order.getAsJsonArray("gifts").add(obj("giftId", gid, "productSaleId", i(gp, "productSaleId"), "combId", i(gp, "combId"),
                        "name", s(gp, "name"), "img", s(gp, "homePageImg"), "combName", s(gp, "combName"), "unit", s(gp, "combUnit"),
                        "quantity", i(gift, "giftsCount")));
            }
        }
        store.placeOrder(acc, order, lines);
        if (i(b, "syncCart") == 1) {
            for (JsonObject ln : lines) {
                store.removeFromCart(acc, s(sup, "id"), i(ln.getAsJsonObject("product"), "id"),
                        Collections.singletonList(i(ln.getAsJsonObject("comb"), "id")));
            }
        }
        return obj("orderNumber", s(order, "number"), "amount", i(order, "amount"), "status", i(order, "status"));
    }

    private Object integralOrder(Account acc, JsonObject sup, JsonObject ref, int method, JsonObject address, String remark) {
        String sid = s(sup, "id");
        JsonObject prod = integralProduct(ref, sid);
        int qty = i(ref, "quantity");
        int had = acc.integralBought.getOrDefault(i(prod, "id"), 0);
        if (i(prod, "limitCount") > 0 && had + qty > i(prod, "limitCount")) throw no("限兑" + i(prod, "limitCount") + s(prod, "combUnit"));
        int points = i(prod, "pointsRequired") * qty;
        if (acc.points(sid) < points) throw no("积分不足");
        store.checkOrder(sup, address, method, 0, 3);
        JsonObject order = store.priceOrder(acc, sup, new ArrayList<>(), method, address, new ArrayList<>(), remark, 3, null);
        int items = i(prod, "payPrice") * qty;
        JsonObject pf = o(sup, "promotionFreight");
        int freight = Js.b(pf, "processing") && items >= i(pf, "conditionAmount") && items > 0 ? 0 : i(order, "freight");
        order.addProperty("itemsTotal", items);
        order.addProperty("freight", freight);
        order.addProperty("amount", items + freight);
        order.addProperty("pointsRequired", points);
        order.add("lines", Js.el(Collections.singletonList(obj("orderItemId", store.nextSeq(), "productSaleId", i(prod, "id"), "combId", 0,
                "productName", s(prod, "name"), "img", s(prod, "homePageImg"), "name", "1" + s(prod, "combUnit"), "unit", s(prod, "combUnit"),
                "combQuantity", 1, "quantity", qty, "sellPrice", i(prod, "payPrice"), "discountPrice", 0, "dealAmount", 0, "total", items,
                "pointsRequired", i(prod, "pointsRequired"), "itemsType", 0, "afterSaleNumber", null))));
        prod.addProperty("remainingStock", i(prod, "remainingStock") - qty);
        acc.integralBought.put(i(prod, "id"), had + qty);
        store.placeOrder(acc, order, new ArrayList<>());
        store.addPoints(acc, sid, -points, "1", s(order, "number"));
        return obj("orderNumber", s(order, "number"), "amount", i(order, "amount"), "status", i(order, "status"));
    }

    private Object seckillCommit(Req r) {
        JsonObject b = r.b();
        Account acc = acc(r);
        Object[] sk = store.seckillItem(s(b, "activityProductId"));
        JsonObject act = (JsonObject) sk[0], item = (JsonObject) sk[1], full = (JsonObject) sk[2];
        int st = store.seckillStatus(act), num = i(b, "buyNum");
        if (st == 0) throw no("活动未开始");
        if (st == 2) throw no("活动已结束");
        if (num < 1) throw no("最少抢购1件");
        if (num > i(item, "remainingStock")) throw no("超出库存数量");
        if (i(item, "limitCount") > 0 && store.seckillBought(acc, full) + num > i(item, "limitCount")) throw no("限购" + i(item, "limitCount") + "件");
        int method = i(b, "deliveryMethod");
        if (method == 2) throw no("秒杀商品不支持货到付款");
        if (method == 0) throw no("请选择配送方式");
        JsonObject sup = store.supplier(s(full, "supplierId"));
        JsonObject comb = store.comb(i(item, "combId"));
        store.checkStock(store.product(i(comb, "productSaleId")), num * i(comb, "quantity", 1));
        List<JsonObject> lines = Collections.singletonList(store.line(comb, num, full));
        JsonObject address = orderAddress(r, b);
        store.checkOrder(sup, address, method, store.goodsTotal(lines), 2);
        JsonObject order = store.priceOrder(acc, sup, lines, method, address, Js.ints(b.get("couponGetRecordList")), s(b, "remark", ""), 2, null);
        order.addProperty("activityProductId", s(item, "activityProductId"));
        item.addProperty("remainingStock", i(item, "remainingStock") - num);
        store.placeOrder(acc, order, lines);
        return obj("orderNumber", s(order, "number"), "amount", i(order, "amount"));
    }

    // ---------------------------------------------------------------- orders and payment

    private void orders() {
        on("GET", "order/order/list/new", r -> {
            List<Integer> statuses = Js.ints(Js.el(r.q("statusList"))), types = Js.ints(Js.el(r.q("orderTypeList")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : acc(r).orders) {
                if ((statuses.isEmpty() || statuses.contains(i(o, "status"))) && (types.isEmpty() || types.contains(i(o, "orderType")))) {
                    out.add(store.orderRow(o));
                }
            }
            return paged(r, out);
        });
        on("GET", "order/order", r -> store.orderDetail(order(r, r.q("orderNumber"))));
        on("GET", "order/order/status", r -> {
            JsonObject o = order(r, r.q("orderNumber"));
            return obj("orderStatus", i(o, "status"), "payState", i(o, "payState"), "payStatus", i(o, "payStatus"));
        });
        on("POST", "order/order/ship_company/search", r -> {
            String num = s(r.b(), "num", "");
            for (JsonObject o : acc(r).orders) {
                for (JsonElement e : a(o, "logisticsInfoList")) {
                    if (num.equals(s(e.getAsJsonObject(), "logisticsId"))) {
                        List<JsonElement> trace = new ArrayList<>();
                        for (JsonElement t : a(o, "track")) trace.add(0, t);
                        return obj("status", "200", "message", "ok", "com", s(r.b(), "com"), "nu", num, "data", trace);
                    }
                }
            }
            return obj("status", "201", "message", "暂无物流信息", "data", new JsonArray());
        });
        on("PUT", "order/order/cancel/pur", r -> {
            JsonObject o = order(r, s(r.b(), "orderNumber"));
            store.cancel(acc(r), o, 1);
            return s(o, "number");
        });
        on("PUT", "order/order/confirm", r -> {
            JsonObject o = order(r, s(r.b(), "orderNumber"));
            store.complete(acc(r), o, false);
            return s(o, "number");
        });
        on("PUT", "order/order/finish", r -> {
            JsonObject o = order(r, s(r.b(), "orderNumber"));
            store.complete(acc(r), o, true);
            return s(o, "number");
        });
        on("PUT", "order/order/apply_refund", r -> {
            JsonObject o = order(r, s(r.b(), "orderNumber"));
            JsonArray reasons = a(store.supplier(s(o, "supplierId")), "reasons");
            return afterSale(r, o, obj("afterSaleType", 0, "refundAmount", i(o, "receiveAmount") - i(o, "refundAmount"),
                    "refundReasonId", reasons.size() == 0 ? 0 : i(reasons.get(0).getAsJsonObject(), "id"), "description", "申请退款"), true);
        });
        on("GET", "order/order/update", r -> changeView(order(r, r.q("orderNumber"))));
        on("PUT", "order/order/update", this::changeOrder);
        on("GET", "activity/v2/purchaser/coupons/valid", r -> {
            JsonObject o = order(r, r.q("orderNumber"));
            return store.payCoupons(acc(r), s(o, "supplierId"), i(o, "itemsTotal"), store.heldBy(acc(r), s(o, "number")));
        });
        on("GET", "order/order/another", r -> buyAgain(acc(r), order(r, r.q("orderNumber"))));
        on("GET", "user/purchaser/balance", r -> obj("amount", acc(r).balance(r.sid()), "freezeAmount", acc(r).freeze.getOrDefault(r.sid(), 0)));
        on("GET", "order/debt", r -> {
            int owed = 0;
            for (JsonObject d : acc(r).debts) if (MallStore.owed(d) && s(d, "supplierId").equals(r.sid())) owed += i(d, "amount");
            return obj("amount", -owed);
        });
        on("GET", "order/order/pay/info/v3", r -> {
            JsonObject o = order(r, r.q("orderNumber"));
            if (!payable(o)) throw no("订单无需支付");
            String channel = r.q("channelType");
            if (!"ALI".equals(channel) && !"WX".equals(channel)) throw no("请选择支付方式");
            int bal = Math.max(0, r.qi("balanceAmount", 0));
            if (bal > acc(r).balance(s(o, "supplierId"))) throw new Refusal(508, "可用余额不足");
            String uid = "PAY" + store.nextSeq();
            int owed = 0;   // the payment settles the supplier's open debts too, as the app's total shows
            for (JsonObject d : acc(r).debts) if (MallStore.owed(d) && s(d, "supplierId").equals(s(o, "supplierId"))) owed += i(d, "amount");
            acc(r).payments.add(0, obj("payUid", uid, "orderNumber", s(o, "number"), "channel", channel, "balanceAmount", Math.min(bal, i(o, "amount")),
                    "amount", Math.max(0, i(o, "amount") + owed - bal), "status", 0, "createTime", store.now()));
            return obj("payUid", uid, "orderNumber", s(o, "number"), "qrCodeUrl", store.baseUrl + "pay/" + uid);
        });
        on("POST", "order/order/pay/zero/v2", r -> {
            JsonObject o = order(r, s(r.b(), "orderNumber"));
            if (!payable(o)) throw no("订单状态发生变化");
            int need = i(o, "amount"), offered = i(r.b(), "balanceAmount");
            if (need > 0 && (offered < need || acc(r).balance(s(o, "supplierId")) < need)) throw new Refusal(508, "可用余额不足");
            store.markPaid(acc(r), o, need, 3);
            return obj("orderNumber", s(o, "number"), "balance", acc(r).balance(s(o, "supplierId")));
        });
        on("GET", "order/order/pay/status", r -> obj("payStatus", i(order(r, r.q("orderNumber")), "payStatus")));
    }

    private JsonObject order(Req r, String number) {
        JsonObject o = acc(r).order(number);
        if (o == null) throw no("订单不存在");
        return o;
    }

    private static boolean payable(JsonObject o) {
        int st = i(o, "status");
        return i(o, "payStatus") == 0 && (st == 1 || (i(o, "payState") == 1 && st >= 2 && st <= 9));
    }

    /** An order as the change screen reads it (ChangeOrderEntity). */
    private JsonObject changeView(JsonObject order) {
        JsonObject d = store.orderDetail(order);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : a(d, "orderItemsVOList")) {
            JsonObject it = e.getAsJsonObject();
            List<JsonObject> cs = new ArrayList<>();
            for (JsonElement c : a(it, "combVOList")) {
                JsonObject cv = c.getAsJsonObject();
                int q = Math.max(1, i(cv, "quantity"));
                cs.add(obj("combId", i(cv, "combId"), "name", s(cv, "name"), "sellPrice", i(cv, "total") / q, "quantity", i(cv, "quantity"), "unit", s(cv, "unit")));
            }
            items.add(obj("productSaleId", i(it, "productSaleId"), "productName", s(it, "productName"), "img", s(it, "img"), "combVOList", cs));
        }
        List<JsonObject> coupons = new ArrayList<>();
        for (int rid : Js.ints(order.get("coupons"))) {
            for (JsonObject rec : accountOf(order).couponRecords) {
                if (i(rec, "id") == rid) coupons.add(obj("couponGetRecordId", rid, "name", s(store.coupons.get(i(rec, "couponId")), "name")));
            }
        }
        JsonObject sup = store.supplier(s(order, "supplierId"));
        return obj("orderNumber", s(order, "number"), "supplierId", s(sup, "id"), "supplierName", s(sup, "nickname"),
                "promotionFreight", o(sup, "promotionFreight"), "orderItemsVOList", items, "addressReceiveName", s(order, "addressReceiveName"),
                "addressPhone", s(order, "addressPhone"), "address", s(order, "address"), "addressId", l(order, "addressId", 0),
                "itemsTotal", i(order, "itemsTotal"), "remark", s(order, "remark"), "adjustmentsTotal", i(order, "adjustmentsTotal"),
                "freight", i(order, "freight"), "payState", i(order, "payState"), "deliveryMethod", i(order, "deliveryMethod"),
                "couponGetRecordList", coupons);
    }

    private Account accountOf(JsonObject order) {
        return (Account) store.findOrder(s(order, "number"))[0];
    }

    /** Changes an unshipped order: its lines, delivery, address, remark and coupons are priced again. */
    private Object changeOrder(Req r) {
        JsonObject b = r.b();
        Account acc = acc(r);
        JsonObject order = order(r, s(b, "orderNumber"));
        int st = i(order, "status");
        if (i(order, "orderType") != 1 || !(st == 1 || (st == 2 && i(order, "payState") == 1))) throw no("订单状态发生变化");
        JsonObject sup = store.supplier(s(order, "supplierId"));
        int method = i(b, "deliveryMethod", i(order, "deliveryMethod"));
        JsonObject address = store.address(acc, i(b, "purchaserAddressId", i(order, "addressId")));
        moveStock(order, +1);
        try {
            List<JsonObject> lines = store.lines(acc, s(sup, "id"), b.get("cartProductList"));
            if (lines.isEmpty()) throw no("修改订单不得少于一个规格一个数量");
            store.checkOrder(sup, address, method, store.goodsTotal(lines), 1);
            JsonObject priced = store.priceOrder(acc, sup, lines, method, address, Js.ints(b.get("couponGetRecordList")),
                    s(b, "remark", s(order, "remark")), 1, s(order, "number"));
            for (String k : new String[]{"payState", "deliveryMethod", "addressId", "address", "addressReceiveName", "addressPhone", "remark",
                    "itemsTotal", "adjustmentsTotal", "freight", "amount", "coupons", "lines"}) {
                order.add(k, priced.get(k));
            }
        } finally {
            moveStock(order, -1);
        }
        store.releaseCoupons(acc, s(order, "number"));
        store.useCoupons(acc, Js.ints(order.get("coupons")), s(order, "number"));
        boolean cod = i(order, "payState") == 1;
        order.addProperty("status", cod ? 2 : 1);
        order.addProperty("afterSaleStatus", cod ? 1 : 0);
        if (!cod && st != 1) order.addProperty("payDeadline", store.now() + MallStore.PAY_WINDOW);
        store.track(order, store.now(), "订单已修改");
        return obj("orderNumber", s(order, "number"), "amount", i(order, "amount"));
    }

    /** Gives an order's stock back (+1) or takes it again (-1). */
    private void moveStock(JsonObject order, int sign) {
        for (JsonElement e : a(order, "lines")) {
            JsonObject ln = e.getAsJsonObject();
            JsonObject p = store.product(i(ln, "productSaleId"));
            p.addProperty("stockQuantity", i(p, "stockQuantity") + sign * i(ln, "quantity") * i(ln, "combQuantity", 1));
        }
    }

    /** Buy again: all lines go to the cart, or the missing ones are listed and the rest wait behind a key. */
    private JsonObject buyAgain(Account acc, JsonObject order) {
        if (i(order, "orderType") == 3) throw no("积分订单不支持再来一单");
        JsonArray ok = new JsonArray();
        List<JsonObject> missing = new ArrayList<>();
        for (JsonElement e : a(order, "lines")) {
            JsonObject ln = e.getAsJsonObject();
            JsonObject p = store.products.get(i(ln, "productSaleId"));
            boolean fine = p != null && i(p, "status") == 1 && (i(p, "oversold") == 1
                    || i(p, "stockQuantity") >= i(ln, "quantity") * i(ln, "combQuantity", 1));
            if (fine) {
                ok.add(obj("supplierId", s(order, "supplierId"), "productSaleId", i(ln, "productSaleId"), "combId", i(ln, "combId"), "num", i(ln, "quantity")));
            } else {
                missing.add(obj("id", i(ln, "productSaleId"), "name", s(ln, "productName"), "combName", s(ln, "name"), "homePageImg", s(ln, "img")));
            }
        }
        if (missing.isEmpty()) {
            for (JsonElement e : ok) {
                JsonObject ln = e.getAsJsonObject();
                store.syncCart(acc, i(ln, "productSaleId"), s(ln, "supplierId"),
                        Js.el(Collections.singletonList(obj("combId", i(ln, "combId"), "num", i(ln, "num")))).getAsJsonArray(), 2);
            }
            return obj("orderNumber", s(order, "number"), "anotherResultType", 1, "randomKey", null, "productSaleVOList", new JsonArray());
        }
        String key = UUID.randomUUID().toString();
        acc.anotherKeys.put(key, ok);
        return obj("orderNumber", s(order, "number"), "anotherResultType", 2, "randomKey", key, "productSaleVOList", missing);
    }

    // ---------------------------------------------------------------- after-sales

    private void afterSales() {
        on("GET", "order/order/after/sale/supplier/reasons", r -> {
            List<JsonObject> out = new ArrayList<>();
            int type = r.qi("type", -1);
            for (JsonElement e : a(store.supplier(r.sid()), "reasons")) {
                JsonObject re = e.getAsJsonObject();
                if (type < 0 || Js.ints(re.get("types")).contains(type)) out.add(obj("id", i(re, "id"), "reason", s(re, "reason"), "checked", false));
            }
            return out;
        });
        on("POST", "order/order/after/sale/all", r -> afterSale(r, order(r, s(r.b(), "orderNumber")), r.b(), true));
        on("POST", "order/order/after/sale", r -> afterSale(r, order(r, s(r.b(), "orderNumber")), r.b(), false));
        on("PUT", "order/order/after/sale", r -> {
            JsonObject b = r.b();
            JsonObject as = afterSaleOf(r, s(b, "orderAfterSaleNumber"));
            if (i(as, "status") != 0) throw no("商家已处理");
            JsonObject order = order(r, s(as, "orderNumber"));
            int amount = money(b, "refundAmount", i(as, "refundAmount"));
            int cap = 0;
            for (JsonElement e : a(as, "orderAfterSaleItems")) cap += i(e.getAsJsonObject(), "receiveAmount");
            if (amount <= 0 || amount > cap) throw no("退款金额不能大于购买金额");
            if (i(as, "allAfterSale") != 1) {
                JsonObject it = a(as, "orderAfterSaleItems").get(0).getAsJsonObject();
                if (has(b, "afterSaleCount")) {
                    if (i(b, "afterSaleCount") < 1 || i(b, "afterSaleCount") > i(it, "quantity")) throw no("售后数量不正确");
                    it.addProperty("afterSaleCount", i(b, "afterSaleCount"));
                }
                it.addProperty("refundAmount", amount);
            }
            as.addProperty("refundAmount", amount);
            fillAfterSale(as, b, store.supplier(s(order, "supplierId")));
            return s(as, "orderAfterSaleNumber");
        });
        onPattern("GET", "order/order/after/sale/(?!list$)([^/]+)", r -> store.afterSaleView(afterSaleOf(r, r.vars.get("p1"))));
        on("GET", "order/order/after/sale/list", r -> {
            boolean finished = r.qi("finished", 0) == 1;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject as : acc(r).afterSales) if ((i(as, "status") >= 4) == finished) out.add(store.afterSaleRow(as));
            return paged(r, out);
        });
        on("PUT", "order/order/after/sale/cancel", r -> {
            JsonObject as = afterSaleOf(r, s(r.b(), "afterSaleNumber"));
            if (i(as, "status") >= 3) throw no("商家已处理，无法撤销");
            as.addProperty("status", 5);
            as.addProperty("cancelType", "0");
            as.addProperty("purchaserCancelTime", store.now());
            JsonObject order = order(r, s(as, "orderNumber"));
            for (JsonElement e : a(order, "lines")) {
                JsonObject ln = e.getAsJsonObject();
                if (s(as, "orderAfterSaleNumber").equals(s(ln, "afterSaleNumber"))) ln.add("afterSaleNumber", JsonNull.INSTANCE);
            }
            store.refreshAfterSaleStatus(acc(r), order);
            return s(as, "orderAfterSaleNumber");
        });
        Handler sender = r -> {
            JsonObject b = r.b();
            JsonObject as = afterSaleOf(r, s(b, "orderAfterSaleNumber"));
            if (i(as, "type") != 1 || i(as, "status") < 1 || i(as, "status") > 2) throw no("当前状态无需填写退货信息");
            if (s(b, "logisticsId", "").trim().isEmpty()) throw no("快递单号不能为空");
            JsonObject old = Js.o(as, "senderAddress");
            if ("PUT".equals(r.method) && (old.size() == 0 || i(old, "id") != i(b, "id"))) throw no("退货信息不存在");
            JsonObject sa = obj("id", "PUT".equals(r.method) ? i(old, "id") : store.nextSeq());
            for (String k : new String[]{"logisticsId", "adcode", "citycode", "detailAddress", "formatAddress", "phone", "receiveName", "location"}) {
                sa.addProperty(k, s(b, k, ""));
            }
            sa.addProperty("addr", s(b, "formatAddress", "") + s(b, "detailAddress", ""));
            as.add("senderAddress", sa);
            as.addProperty("status", 2);
            return i(sa, "id");
        };
        on("POST", "order/order/after/sale/sender/address", sender);
        on("PUT", "order/order/after/sale/sender/address", sender);
    }

    private JsonObject afterSaleOf(Req r, String number) {
        for (JsonObject as : acc(r).afterSales) if (s(as, "orderAfterSaleNumber").equals(number)) return as;
        throw no("售后单不存在");
    }

    /** Amounts the refund screen sends in fen as a decimal (e.g. 1999.9999); rounded to whole fen. */
    private static int money(JsonObject b, String k, int def) {
        return (int) l(b, k, def);
    }

    private void fillAfterSale(JsonObject as, JsonObject b, JsonObject sup) {
        int reasonId = i(b, "refundReasonId", i(as, "refundReasonId"));
        String reason = s(as, "refundReason");
        for (JsonElement e : a(sup, "reasons")) if (i(e.getAsJsonObject(), "id") == reasonId) reason = s(e.getAsJsonObject(), "reason");
        if (reason == null) throw no("请选择退款原因");
        as.addProperty("refundReasonId", reasonId);
        as.addProperty("refundReason", reason);
        as.addProperty("returnMethod", i(b, "returnMethod", i(as, "returnMethod")));
        as.addProperty("productReceived", i(b, "productReceived", i(as, "productReceived")));
        as.addProperty("description", s(b, "description", s(as, "description", "")));
        if (has(b, "imgListStr")) as.add("img", Js.el(Js.strings(b.get("imgListStr"))));
    }

    /** A refund (whole order or one line) or a return request on a paid order. */
    private Object afterSale(Req r, JsonObject order, JsonObject b, boolean whole) {
        Account acc = acc(r);
        int st = i(order, "status");
        if (i(order, "payStatus") != 2 || st < 2 || st > 10) throw no("该订单不能申请售后");
        if (i(order, "orderType") == 3) throw no("积分订单不支持售后");
        if (i(order, "afterSaleStatus") == 3) throw no("该订单已在售后中");
        List<JsonObject> items = new ArrayList<>();
        int cap = 0;
        for (JsonElement e : a(order, "lines")) {
            JsonObject ln = e.getAsJsonObject();
            if (!whole && i(ln, "orderItemId") != i(b, "orderItemId")) continue;
            if (store.afterSaleOpen(s(ln, "afterSaleNumber"))) throw no("该商品已在售后中");
            int count = whole ? i(ln, "quantity") : i(b, "afterSaleCount", i(ln, "quantity"));
            if (count < 1 || count > i(ln, "quantity")) throw no("售后数量不正确");
            cap += i(ln, "total");
            items.add(obj("orderItemId", i(ln, "orderItemId"), "productName", s(ln, "productName"), "productImg", s(ln, "img"),
                    "combName", s(ln, "name"), "combQuantity", i(ln, "quantity"), "standard", 1, "unit", s(ln, "unit"),
                    "quantity", i(ln, "quantity"), "afterSaleCount", count, "refundAmount", i(ln, "total"), "receiveAmount", i(ln, "total")));
        }
        if (items.isEmpty()) throw no("订单商品不存在");
        if (whole) cap = i(order, "receiveAmount") - i(order, "refundAmount");
        int amount = money(b, "refundAmount", 0);
        if (amount <= 0) throw no("请输入退款金额");
        if (amount > cap) throw no("退款金额不能大于购买金额");
        if (!whole) items.get(0).addProperty("refundAmount", amount);   // the amount applied for
        String number = store.number("9");
        JsonObject as = obj("orderAfterSaleNumber", number, "orderNumber", s(order, "number"), "supplierId", s(order, "supplierId"),
                "type", i(b, "afterSaleType") == 1 ? 1 : 0, "allAfterSale", whole ? 1 : 0, "status", 0, "cancelType", null,
                "refundAmount", amount, "freight", i(order, "freight"), "freightIncluded", whole && amount > i(order, "itemsTotal") - i(order, "adjustmentsTotal") ? 1 : 0,
                "returnMethod", 0, "productReceived", 0, "img", new JsonArray(), "createTime", store.now(), "supplierDealTime", 0, "finishTime", 0,
                "supplierRefuseTime", 0, "purchaserCancelTime", 0, "rejectReason", null, "orderAfterSaleItems", items, "senderAddress", null);
        fillAfterSale(as, b, store.supplier(s(order, "supplierId")));
        acc.afterSales.add(0, as);
        for (JsonElement e : a(order, "lines")) {
            JsonObject ln = e.getAsJsonObject();
            for (JsonObject it : items) if (i(it, "orderItemId") == i(ln, "orderItemId")) ln.addProperty("afterSaleNumber", number);
        }
        store.refreshAfterSaleStatus(acc, order);
        return number;
    }

    // ---------------------------------------------------------------- addresses

    private void addresses() {
        on("GET", "user/purchaser/addresses", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ad : acc(r).addresses) {
                JsonObject v = store.addressView(acc(r), ad, r.q("supplierId"));
                if (i(ad, "isDefault") == 1) out.add(0, v);
                else out.add(v);
            }
            return paged(r, out);
        });
        on("GET", "user/purchaser/address", r -> store.address(acc(r), r.qi("id", -1)));
        on("POST", "user/purchaser/address", r -> {
            JsonObject ad = obj("id", store.nextSeq());
            fillAddress(ad, r.b());
            acc(r).addresses.add(ad);
            fixDefault(acc(r), ad);
            return i(ad, "id");
        });
        on("PUT", "user/purchaser/address", r -> {
            JsonObject ad = store.address(acc(r), i(r.b(), "id"));
            fillAddress(ad, r.b());
            fixDefault(acc(r), ad);
            return i(ad, "id");
        });
        on("DELETE", "user/purchaser/address", r -> {
            JsonObject ad = store.address(acc(r), r.qi("id", -1));
            acc(r).addresses.remove(ad);
            if (i(ad, "isDefault") == 1 && !acc(r).addresses.isEmpty()) acc(r).addresses.get(0).addProperty("isDefault", 1);
            return i(ad, "id");
        });
    }

    private static void fillAddress(JsonObject ad, JsonObject b) {
        String[][] required = {{"receiveName", "名字不能为空"}, {"phone", "电话不能为空"}, {"formatAddress", "地址不能为空"}, {"detailAddress", "门牌号不能为空"}};
        for (String[] k : required) if (s(b, k[0], "").trim().isEmpty()) throw no(k[1]);
        for (String k : new String[]{"receiveName", "phone", "formatAddress", "detailAddress", "location"}) ad.addProperty(k, s(b, k, s(ad, k, "")).trim());
        ad.addProperty("adcode", s(b, "adcode", s(b, "tdAdcode", s(ad, "adcode", ""))));
        ad.addProperty("citycode", s(b, "citycode", s(b, "tdCitycode", s(ad, "citycode", ""))));
        ad.addProperty("isDefault", i(b, "isDefault") == 1 ? 1 : 0);
    }

    /** One default address: a new default clears the others; the only address is the default. */
    private static void fixDefault(Account acc, JsonObject ad) {
        if (i(ad, "isDefault") == 1) {
            for (JsonObject x : acc.addresses) if (x != ad) x.addProperty("isDefault", 0);
        }
        boolean any = false;
        for (JsonObject x : acc.addresses) any |= i(x, "isDefault") == 1;
        if (!any) acc.addresses.get(0).addProperty("isDefault", 1);
    }

    // ---------------------------------------------------------------- coupons, wallet, bills

    private void wallet() {
        on("GET", "activity/v2/purchaser/coupons", r -> {
            int tab = r.qi("usedType", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : acc(r).couponRecords) {
                JsonObject v = store.couponView(rec, 0);
                if (i(v, "used") == tab) out.add(v);
            }
            return paged(r, out);
        });
        on("GET", "user/purchaser/balance/config/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : a(store.supplier(r.sid()), "balanceConfigs")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("selected", false);
                out.add(c);
            }
            return out;
        });
        on("POST", "order/trade/order/balance", r -> {
            JsonObject b = r.b();
            JsonObject sup = store.supplier(s(b, "supplierId"));
            int amount = i(b, "amount"), gift = 0;
            if (i(b, "balanceConfigId") > 0) {
                JsonObject cfg = null;
                for (JsonElement e : a(sup, "balanceConfigs")) if (i(e.getAsJsonObject(), "id") == i(b, "balanceConfigId")) cfg = e.getAsJsonObject();
                if (cfg == null) throw no("充值档位不存在");
                amount = i(cfg, "amount");
                gift = i(cfg, "giftAmount");
            }
            if (amount <= 0) throw no("请输入自定义金额");
            String tradeNo = store.number("T");
            acc(r).trades.add(0, obj("tradeNo", tradeNo, "supplierId", s(sup, "id"), "amount", amount, "giftAmount", gift,
                    "channel", i(b, "tradePayState") == 2 ? "WX" : "ALI", "status", 0, "createTime", store.now()));
            return obj("orderNumber", tradeNo, "payUid", tradeNo, "qrCodeUrl", store.baseUrl + "pay/" + tradeNo);
        });
        on("GET", "order/trade/order/pay/status", r -> {
            for (JsonObject t : acc(r).trades) if (s(t, "tradeNo").equals(r.q("tradeNo"))) return obj("payStatus", i(t, "status"));
            throw no("充值单不存在");
        });
        on("GET", "user/purchaser/balance/page", r -> paged(r, bySupplier(acc(r).balanceLedger, r.sid())));
        on("GET", "order/debt/record/list", r -> {
            List<JsonObject> list = bySupplier(acc(r).debts, r.sid());
            int owed = 0;
            for (JsonObject d : list) if (MallStore.owed(d)) owed += i(d, "amount");
            JsonObject page = paged(r, list);
            page.add("rest", obj("amount", owed));
            return page;
        });
        on("GET", "order/refund_record/list", r -> paged(r, bySupplier(acc(r).refunds, r.sid())));
        on("GET", "order/purchaser/bill", r -> {
            Map<String, JsonObject> days = new LinkedHashMap<>();
            JsonObject total = obj("sumAmount", 0, "orderAmount", 0, "reduceAmount", 0, "debtAmount", 0, "refundAmount", 0);
            for (JsonObject o : billOrders(r)) {
                String day = MallStore.fmt(l(o, "createTime", 0)).substring(0, 10);
                JsonObject d = days.computeIfAbsent(day, k -> obj("dayTime", k, "isView", 0, "sumAmount", 0, "orderAmount", 0,
                        "reduceAmount", 0, "debtAmount", 0, "refundAmount", 0));
                int debt = 0;
                for (JsonObject x : acc(r).debts) if (s(x, "orderNumber").equals(s(o, "number")) && MallStore.owed(x)) debt += i(x, "amount");
                int[] add = {i(o, "amount") - i(o, "refundAmount"), i(o, "itemsTotal"), i(o, "adjustmentsTotal"), debt, i(o, "refundAmount")};
                String[] keys = {"sumAmount", "orderAmount", "reduceAmount", "debtAmount", "refundAmount"};
                for (int k = 0; k < keys.length; k++) {
                    d.addProperty(keys[k], i(d, keys[k]) + add[k]);
                    total.addProperty(keys[k], i(total, keys[k]) + add[k]);
                }
            }
            return obj("totalRecord", total, "recordList", new ArrayList<>(days.values()));
        });
        on("GET", "order/purchaser/bill/record", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : billOrders(r)) {
                StringBuilder desc = new StringBuilder();
                for (JsonElement e : a(o, "lines")) {
                    JsonObject ln = e.getAsJsonObject();
                    desc.append(desc.length() == 0 ? "" : "，").append(s(ln, "productName")).append(s(ln, "name")).append("x").append(i(ln, "quantity"));
                }
                out.add(obj("orderNumber", s(o, "number"), "amount", i(o, "amount") - i(o, "refundAmount"),
                        "confirmedTime", l(o, "receiveTime", l(o, "createTime", 0)), "orderItemDesc", desc.toString()));
            }
            return out;
        });
    }

    private static List<JsonObject> bySupplier(List<JsonObject> list, String sid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : list) if (sid == null || sid.isEmpty() || sid.equals(s(x, "supplierId"))) out.add(x);
        return out;
    }

    /** Orders of a bill: the supplier and address asked for, placed in the period, not cancelled. */
    private List<JsonObject> billOrders(Req r) {
        long from = MallStore.parseTime(r.q("beganTime"), 0), to = MallStore.parseTime(r.q("endedTime"), Long.MAX_VALUE);
        int addressId = r.qi("purchaserAddressId", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : acc(r).orders) {
            long t = l(o, "createTime", 0);
            if (s(o, "supplierId").equals(r.sid()) && (addressId <= 0 || i(o, "addressId") == addressId) && t >= from && t <= to
                    && i(o, "status") != 11 && i(o, "status") != 1) {
                out.add(o);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- points shop

    private void points() {
        on("GET", "order/integral/config/purchaser/query", r -> o(store.supplier(r.sid()), "integralConfig"));
        on("GET", "mall/integral/product/purchaser/page", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : store.integralProducts.values()) {
                if (!s(p, "supplierId").equals(r.sid())) continue;
                JsonObject v = p.deepCopy();
                v.addProperty("hadBuyNum", acc(r).integralBought.getOrDefault(i(p, "id"), 0));
                out.add(v);
            }
            return paged(r, out);
        });
        on("GET", "mall/integral/coupon/purchaser/page", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ic : store.integralCoupons.values()) {
                if (!s(ic, "supplierId").equals(r.sid())) continue;
                JsonObject v = couponRecordView(store.coupons.get(i(ic, "couponId")));
                v.add("integralCoupon", obj("id", i(ic, "id"), "pointsRequired", i(ic, "pointsRequired"), "purchaseLimit", i(ic, "purchaseLimit"),
                        "hadBuyNum", acc(r).integralCouponBought.getOrDefault(i(ic, "id"), 0)));
                out.add(v);
            }
            return paged(r, out);
        });
        on("GET", "mall/integral/coupon/purchaser/redeemed/page", r -> paged(r, bySupplier(acc(r).redeemed, r.sid())));
        on("POST", "mall/integral/coupon/purchaser/exchange", r -> {
            JsonObject ic = store.integralCoupons.get(i(r.b(), "id"));
            String sid = s(r.b(), "supplierId", r.sid());
            if (ic == null || !s(ic, "supplierId").equals(sid)) throw no("积分优惠券不存在");
            int had = acc(r).integralCouponBought.getOrDefault(i(ic, "id"), 0);
            if (i(ic, "purchaseLimit") > 0 && had >= i(ic, "purchaseLimit")) throw no("已达兑换上限");
            if (acc(r).points(sid) < i(ic, "pointsRequired")) throw no("积分不足");
            JsonObject rec = grant(acc(r), i(ic, "couponId"));
            acc(r).integralCouponBought.put(i(ic, "id"), had + 1);
            store.addPoints(acc(r), sid, -i(ic, "pointsRequired"), "2", String.valueOf(i(rec, "id")));
            JsonObject sup = store.supplier(sid);
            acc(r).redeemed.add(0, obj("supplierId", sid, "supplierName", s(sup, "nickname"), "pointsRequired", i(ic, "pointsRequired"),
                    "createTime", MallStore.fmt(store.now()), "couponGetRecordId", i(rec, "id"), "record", couponRecordView(store.coupons.get(i(ic, "couponId")))));
            return store.couponView(rec, 0);
        });
        on("GET", "user/purchaser/integral/record/page", r -> paged(r, bySupplier(acc(r).pointsLedger, r.sid())));
    }

    /** A coupon template as the points shop lists it (PurchaserCouponData / RecordDTO). */
    private JsonObject couponRecordView(JsonObject t) {
        JsonObject v = store.templateView(t);
        long days = (l(t, "validEnded", 0) - store.now()) / MallStore.DAY;
        v.addProperty("validDays", String.valueOf(Math.max(0, days)));
        return v;
    }
}
