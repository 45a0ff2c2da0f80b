/*
 * Stand-in (not the real service): the state and rules of the app's PHP backend and machine controller,
 * kept in memory and seeded from stubs/backend/seed.json. BackendServer carries the requests to it.
 * Every JSON answer has STATUS, a numeric-string CODE and MESSAGE (and DATA where the app reads it).
 */
package backend;

import com.google.gson.Gson;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Future;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

final class Store {
    static final int PAGE = 10;
    static final String TOKEN_BAD = "token无效请重新登录";

    static class User { long user_id; String phone, nickname, avatars = "", pw = "", token; BigDecimal balance = BigDecimal.ZERO;
        List<String> openids = new ArrayList<>(); List<Claim> coupons = new ArrayList<>(); Set<Integer> claimed = new HashSet<>(); }
    static class Claim { int coupon_id, tpl; }
    static class Shop { int id; String shop_name, full_address, shop_logo, coupon; double lat, lon; }
    static class Machine { int id, shop_id, status; String code; List<Integer> meals = new ArrayList<>(); }
    static class Meal { int id, money, minute; }
    static class Tpl { int id, full; String name; long end_time; }
    static class Tier { String yuan, song; }
    static class Order { int id, shop_id, meal_id, pay_type_id, coupon_id, state; long user_id, add_time;
        String order_sn, code, address, wash_code; BigDecimal total; }
    static class Recharge { int id, pay_type, status; long user_id, add_time; String order_sn; BigDecimal money, song; }
    static class Text { int id; String title, content; long add_time; }
    static class Seed { List<User> users; List<Shop> shops; List<Meal> meals; List<Machine> machines; List<Tpl> coupons;
        List<Tier> tiers; List<Order> orders; List<Recharge> recharges; List<Text> messages, articles; }
    /** A wash running on a machine after a socket start frame. */
    static class Wash { String code; long uid; int meal, minute; BigDecimal money; long start, millis; boolean done; Runnable stop; Future<?> hb, end; }
    static class Part { String name, filename; byte[] data; }
    static class Raw { final int status; final String type; final byte[] body;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; } }
    static class Fail extends RuntimeException { final String code;
        Fail(String code, String msg) { super(msg); this.code = code; } }

    private final Seed s;
    private final Map<String, long[]> tokens = new HashMap<>();          // token -> {user_id, expiry millis}
    private final Map<String, String> codes = new HashMap<>();           // phone -> last verification code
    private final Map<String, String[]> pending = new HashMap<>();       // "type:openid" -> {avatars, nickname}
    private final Map<String, byte[]> files = new HashMap<>();           // uploaded path -> bytes
    private final Map<String, byte[]> pngs = new HashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<String, Wash> washing = new HashMap<>();                   // machine code -> running wash
    private final Random rnd = new Random();
    private int nextOrder, nextRecharge, nextClaim = 1001;
    private long nextUser = 1;

    Store(Seed seed) {
        s = seed;
        for (User u : s.users) {
            nextUser = Math.max(nextUser, u.user_id + 1);
            for (Claim c : u.coupons) { u.claimed.add(c.tpl); nextClaim = Math.max(nextClaim, c.coupon_id + 1); }
            if (u.token != null) tokens.put(u.token, new long[]{u.user_id, Long.MAX_VALUE});
        }
        for (Order o : s.orders) nextOrder = Math.max(nextOrder, o.id);
        for (Recharge r : s.recharges) nextRecharge = Math.max(nextRecharge, r.id);
    }

    /** Seed from the file system (system property backend.seed, default stubs/backend/seed.json), else the class path. */
    static Store load() {
        File f = new File(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        try (InputStream in = f.isFile() ? new FileInputStream(f) : Store.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("backend seed not found: " + f.getAbsolutePath());
            Reader r = new InputStreamReader(in, StandardCharsets.UTF_8);
            return new Store(new Gson().fromJson(r, Seed.class));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ HTTP routes
    synchronized Object call(String host, String path, Map<String, String> q, List<Part> parts) {
        if (path.endsWith("/Aindex.php")) return ok("欢迎使用", m("show", 0));
        if (path.startsWith("/api/Login/login")) return ok("登录成功", m("user", p(q, "user")));
        if (!path.endsWith("/app.php")) return file(path);
        switch (p(q, "c").toLowerCase() + "." + p(q, "act").toLowerCase()) {
            case "register.get_verification_code": return verification(q);
            case "login.login": return login(user(p(q, "account"), true));
            case "login.logout": auth(q); tokens.remove(p(q, "token")); return ok("退出成功", null);
            case "user.index": { User u = auth(q);
                return ok("获取成功", m("avatars", u.avatars, "username", u.phone, "nickname", u.nickname, "balance", yuan(u.balance), "user_id", u.user_id)); }
            case "user.me_wallet": return ok("获取成功", m("balance", yuan(auth(q).balance)));
            case "user.save_secondary_pw": { User u = auth(q); String pw = p(q, "pw");
                if (!pw.matches("[0-9a-fA-F]{32}")) throw new Fail("1", "支付密码格式错误");
                if ("1".equals(p(q, "state")) && !u.pw.isEmpty()) throw new Fail("1", "支付密码已设置");
                if ("2".equals(p(q, "state")) && u.pw.isEmpty()) throw new Fail("1", "未设置支付密码");
                u.pw = pw.toLowerCase(); return ok("设置成功", null); }
            case "user.inspection_secondary_pw": { User u = auth(q);
                if (u.pw.isEmpty()) throw new Fail("1", "未设置支付密码");
                if (!u.pw.equalsIgnoreCase(p(q, "pw"))) throw new Fail("1", "支付密码错误");
                return ok("验证成功", null); }
            case "user.uploadimg": return avatar(auth(q), parts);
            case "user.insert_feedback_second": return feedback(auth(q), q, parts);
            case "oauth.oauthlogin": return oauthLogin(q);
            case "oauth.oauthbindphone": return oauthBind(q);
            case "oauth.bindoauthaccount": { User u = auth(q); String k = openid(q); User o = byOpenid(k);
                if (o != null && o != u) throw new Fail("1", "该第三方账号已绑定其他用户");
                if (o == null) u.openids.add(k);
                return ok("绑定成功", null); }
            case "equipmentgoods.location": return location(q);
            case "equipmentgoods.location_list": return locationList(q);
            case "equipmentgoods.store_details": return storeDetails(i(q, "store_id", 0));
            case "goodslist.terminal_list": {
                List<Object> l = new ArrayList<>();
                for (int id : machine(p(q, "code")).meals) { Meal x = meal(id); l.add(m("id", x.id, "money", x.money, "minute", x.minute)); }
                return ok("获取成功", l); }
            case "equipmentgoods.select_equipment_type": { Machine mc = machine(p(q, "code"));
                return ok("获取成功", m("status", String.valueOf(mc.status), "code", mc.code)); }
            case "equipmentgoods.save_info": { Machine mc = machine(p(q, "code")); int st = i(q, "status", 0);
                if (st < 1 || st > 4) throw new Fail("1", "状态错误");
                if (st != 2 || washing.containsKey(mc.code)) mc.status = st;   // status 2 belongs to a running socket wash
                return ok("修改成功", null); }
            case "equipmentgoods.equipment_details": { Machine mc = null;
                for (Machine x : s.machines) if (x.id == i(q, "equipment_id", 0)) mc = x;
                if (mc == null) throw new Fail("1", "设备不存在");
                return ok("获取成功", m("id", mc.id, "code", mc.code, "status", String.valueOf(mc.status), "shop_id", mc.shop_id,
                        "shop_name", shop(mc.shop_id).shop_name)); }
            case "user.stop_equipt_balance": { User u = auth(q); Machine mc = machine(p(q, "code")); Wash w = washing.get(mc.code);
                if (w == null || w.uid != u.user_id) throw new Fail("1", "该设备没有您进行中的洗车");
                if (w.stop != null) w.stop.run();
                return ok("已下机，余额" + yuan(u.balance) + "元", m("balance", yuan(u.balance))); }
            case "order.insert_order": return insertOrder(q);
            case "order.get_insert_order_sgin": { User u = auth(q); Order o = null;
                for (Order x : s.orders) if (x.id == i(q, "order_id", 0) && x.user_id == u.user_id) o = x;
                if (o == null) throw new Fail("1", "订单不存在");
                if (o.state != 1) throw new Fail("1", "订单已支付");
                int pt = i(q, "pay_type", 0);
                if (pt < 1 || pt > 3) throw new Fail("1", "支付方式错误");
                if (pt == 1) pay(u, o);
                o.pay_type_id = pt;
                return payAnswer(o, pt); }
            case "order.get_order": return q.containsKey("order_id") ? orderState(auth(q), i(q, "order_id", 0)) : orders(q);
            case "order.scan_pay": { User u = auth(q); Machine mc = machine(p(q, "code")); Meal ml = meal(mc, p(q, "meal_id"));
                if (mc.status == 3 || mc.status == 4) throw new Fail("1", "设备暂停使用");
                Order o = order(u, mc, ml, "", new BigDecimal(ml.money), 1, null);
                pay(u, o); s.orders.add(o);
                return ok("支付成功", m("code", mc.code, "wash_code", o.wash_code, "order_id", String.valueOf(o.id))); }
            case "order.chongzhi": return ok("获取成功", s.tiers);
            case "order.top_up_alipay": return topUp(q);
            case "order.get_top_up_alipay_sgin": { User u = auth(q); Recharge r = null;
                for (Recharge x : s.recharges) if (x.id == i(q, "order_id", 0) && x.user_id == u.user_id) r = x;
                if (r == null) throw new Fail("1", "充值订单不存在");
                if (r.status != 1) throw new Fail("1", "该充值已完成");
                r.pay_type = payType(q);
                return rechargeAnswer(r); }
            case "order.get_up_order": { User u = auth(q); List<Object> l = new ArrayList<>();
                for (Recharge r : matching(s.recharges, x -> x.user_id == u.user_id))
                    l.add(m("id", r.id, "order_sn", r.order_sn, "money", yuan(r.money), "song", r.song.toPlainString(),
                            "add_time", r.add_time, "pay_type", r.pay_type, "status", r.status));
                return ok("获取成功", page(l, q)); }
            case "notify.pay": return notifyPaid(p(q, "order_sn"));
            case "couponinfo.coupon_list": { User u = auth(q); List<Object> l = new ArrayList<>();
                for (Tpl t : s.coupons)
                    l.add(m("id", t.id, "name", t.name, "full", t.full, "end_time", t.end_time, "is_empty", u.claimed.contains(t.id) ? 1 : 0));
                return ok("获取成功", page(l, q)); }
            case "user.insert_coupon": { User u = auth(q); Tpl t = tpl(i(q, "coupon_id", 0));
                if (t == null) throw new Fail("1", "优惠券不存在");
                if (u.claimed.contains(t.id)) throw new Fail("1", "已领取");
                if (t.end_time < now()) throw new Fail("1", "优惠券已过期");
                Claim c = new Claim(); c.coupon_id = nextClaim++; c.tpl = t.id;
                u.coupons.add(0, c); u.claimed.add(t.id);
                return ok("领取成功", m("coupon_id", c.coupon_id)); }
            case "couponinfo.get_coupon": { User u = auth(q); List<Object> l = new ArrayList<>();
                for (Claim c : u.coupons) { Tpl t = tpl(c.tpl);
                    l.add(m("id", t.id, "coupon_id", c.coupon_id, "name", t.name, "full", t.full, "end_time", t.end_time)); }
                return ok("获取成功", page(l, q)); }
            case "user.del_coupon": { User u = auth(q); Set<String> ids = new HashSet<>();
                for (String x : p(q, "coupon_id").split(",")) ids.add(x.trim());
                if (!u.coupons.removeIf(c -> ids.contains(String.valueOf(c.coupon_id)))) throw new Fail("1", "请选择要删除的优惠券");
                return ok("删除成功", null); }
            case "test.get_info": { List<Object> l = new ArrayList<>();
                for (Text t : s.messages) l.add(m("id", t.id, "title", t.title, "add_time", t.add_time));
                return ok("获取成功", page(l, q)); }
            case "test.get_text": return html(text(s.messages, i(q, "id", 0)));
            case "test.": return html(text(s.articles, i(q, "article_id", 0)));
            default: return null;
        }
    }

    synchronized String code(String phone) { return codes.get(phone); }

    private Object verification(Map<String, String> q) {
        String phone = p(q, "telphone");
        if (!phone.matches("\\d{5,15}")) throw new Fail("1", "手机号码格式不正确");
        if (!p(q, "token").isEmpty()) auth(q);
        String code = String.format("%04d", rnd.nextInt(10000));
        codes.put(phone, code);
        if (Boolean.getBoolean("backend.verbose")) System.out.println("[backend] code for " + phone + ": " + code);
        return ok("验证码已发送", code);
    }

    private User user(String phone, boolean create) {
        if (!phone.matches("\\d{5,15}")) throw new Fail("1", "手机号码格式不正确");
        for (User u : s.users) if (u.phone.equals(phone)) return u;
        if (!create) return null;
        if (nextUser > 99999999) throw new Fail("1", "注册已满");
        User u = new User();
        u.user_id = nextUser++; u.phone = phone; u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.balance = new BigDecimal(System.getProperty("backend.newUserBalance", "100.00"));
        s.users.add(u);
        return u;
    }

    private Object login(User u) {
        String t = Long.toHexString(rnd.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(t, new long[]{u.user_id, System.currentTimeMillis() + Long.getLong("backend.tokenTtlMillis", 7 * 86400000L)});
        return ok("登录成功", m("username", u.phone, "user_id", String.valueOf(u.user_id), "token", t, "nickname", u.nickname,
                "secondary", u.pw.isEmpty() ? 0 : 1, "avatars", u.avatars, "balance", yuan(u.balance)));
    }

    private User auth(Map<String, String> q) {
        long[] t = tokens.get(p(q, "token"));
        if (t != null && t[1] < System.currentTimeMillis()) { tokens.remove(p(q, "token")); t = null; }
        if (t != null) for (User u : s.users) if (u.user_id == t[0]) return u;
        throw new Fail("409", TOKEN_BAD);
    }

    private String openid(Map<String, String> q) {
        if (p(q, "openid").isEmpty()) throw new Fail("1", "授权信息错误");
        return p(q, "type") + ":" + p(q, "openid");
    }

    private User byOpenid(String k) {
        for (User u : s.users) if (u.openids.contains(k)) return u;
        return null;
    }

    private Object oauthLogin(Map<String, String> q) {
        String k = openid(q);
        User u = byOpenid(k);
        if (u != null) return login(u);
        pending.put(k, new String[]{p(q, "avatars"), p(q, "nickname")});
        return m("STATUS", true, "CODE", "201", "MESSAGE", "未绑定手机");
    }

    private Object oauthBind(Map<String, String> q) {
        String k = openid(q);
        User o = byOpenid(k);
        if (o != null && !o.phone.equals(p(q, "phone"))) throw new Fail("1", "该第三方账号已绑定其他手机号");
        boolean isNew = user(p(q, "phone"), false) == null;
        User u = user(p(q, "phone"), true);
        String[] pd = pending.remove(k);
        if (pd != null && u.avatars.isEmpty()) u.avatars = pd[0];
        if (pd != null && isNew && !pd[1].isEmpty()) u.nickname = pd[1];
        if (o == null) u.openids.add(k);
        return login(u);
    }

    private Object avatar(User u, List<Part> parts) {
        Part f = null;
        for (Part x : parts) if ("pictures[]".equals(x.name)) f = x;
        if (f == null || f.data.length == 0) throw new Fail("1", "请选择图片");
        String ext = f.filename.matches(".*\\.(?i)(png|gif|jpe?g|webp)$") ? f.filename.substring(f.filename.lastIndexOf('.')) : ".jpg";
        u.avatars = "uploads/avatar/" + u.user_id + "_" + System.currentTimeMillis() + ext.toLowerCase();
        files.put(u.avatars, f.data);
        return ok("上传成功", m("avatars", u.avatars));
    }

    private Object feedback(User u, Map<String, String> q, List<Part> parts) {
        int type = i(q, "type_id", 0);
        if (type < 1 || type > 5) throw new Fail("1", "请选择反馈类型");
        if (p(q, "content").trim().isEmpty()) throw new Fail("1", "请填写反馈内容");
        List<String> pics = new ArrayList<>();
        for (Part x : parts) if ("pictures[]".equals(x.name) && x.data.length > 0) {
            String path = "uploads/feedback/" + (feedback.size() + 1) + "_" + pics.size() + ".jpg";
            files.put(path, x.data); pics.add(path);
        }
        feedback.add(m("user_id", u.user_id, "type_id", type, "content", p(q, "content"), "pictures", pics, "add_time", now()));
        return ok("提交成功，感谢您的反馈", null);
    }

    // ------------------------------------------------------------------ shops
    private Object location(Map<String, String> q) {
        List<Object> l = new ArrayList<>();
        for (Shop sh : near(q)) l.add(m("id", sh.id, "shop_name", sh.shop_name, "lat", String.valueOf(sh.lat), "lon", String.valueOf(sh.lon),
                "is_empty", idle(sh), "distance", km(q, sh)));
        return m("STATUS", true, "CODE", "200", "MESSAGE", l.isEmpty() ? "附近暂无洗车点" : "获取成功", "DATA", l);
    }

    private Object locationList(Map<String, String> q) {
        String kw = p(q, "keyword").trim(), st = p(q, "state");
        List<Object> l = new ArrayList<>();
        for (Shop sh : near(q)) {
            int idle = idle(sh);
            if (!kw.isEmpty() && !sh.shop_name.contains(kw) && !sh.full_address.contains(kw)) continue;
            if ("1".equals(st) && idle == 0 || "2".equals(st) && idle > 0) continue;
            l.add(m("id", sh.id, "shop_name", sh.shop_name, "shop_logo", sh.shop_logo, "full_address", sh.full_address,
                    "is_empty", idle > 0 ? "1" : "0", "lat", String.valueOf(sh.lat), "lon", String.valueOf(sh.lon), "distance", km(q, sh)));
        }
        return ok("获取成功", page(l, q));
    }

    private Object storeDetails(int id) {
        Shop sh = shop(id);
        List<Object> eq = new ArrayList<>();
        for (Machine mc : s.machines) if (mc.shop_id == id) eq.add(m("id", mc.id, "code", mc.code, "status", String.valueOf(mc.status)));
        return ok("获取成功", m("id", sh.id, "shop_logo", sh.shop_logo, "shop_name", sh.shop_name, "full_address", sh.full_address,
                "coupon", sh.coupon, "lat", String.valueOf(sh.lat), "lon", String.valueOf(sh.lon), "equipent", eq));
    }

    private List<Shop> near(Map<String, String> q) {
        double km = d(q, "km", 50);
        List<Shop> l = matching(s.shops, sh -> dist(q, sh) <= km);
        l.sort((a, b) -> Double.compare(dist(q, a), dist(q, b)));
        return l;
    }

    private double dist(Map<String, String> q, Shop sh) {
        double la1 = Math.toRadians(d(q, "lat", Double.NaN)), la2 = Math.toRadians(sh.lat);
        double dl = Math.toRadians(sh.lon - d(q, "lon", Double.NaN));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dl / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private String km(Map<String, String> q, Shop sh) { return String.format("%.2f", dist(q, sh)); }

    private int idle(Shop sh) {
        int n = 0;
        for (Machine mc : s.machines) if (mc.shop_id == sh.id && mc.status == 1) n++;
        return n;
    }

    private Shop shop(int id) {
        for (Shop sh : s.shops) if (sh.id == id) return sh;
        throw new Fail("1", "店铺不存在");
    }

    private Machine machine(String code) {
        for (Machine mc : s.machines) if (mc.code.equals(code)) return mc;
        throw new Fail("1", "设备不存在");
    }

    private Meal meal(int id) {
        for (Meal x : s.meals) if (x.id == id) return x;
        throw new Fail("1", "套餐不存在");
    }

    private Meal meal(Machine mc, String id) {
        for (int x : mc.meals) if (String.valueOf(x).equals(id)) return meal(x);
        throw new Fail("1", "套餐不存在");
    }

    private Tpl tpl(int id) {
        for (Tpl t : s.coupons) if (t.id == id) return t;
        return null;
    }

    // ------------------------------------------------------------------ wash orders
    private Object insertOrder(Map<String, String> q) {
        User u = auth(q);
        Machine mc = machine(p(q, "code"));
        Meal ml = meal(mc, p(q, "meal_id"));
        int pt = i(q, "pay_type_id", 0);
        if (pt < 1 || pt > 4) throw new Fail("1", "支付方式错误");
        Claim cl = null;
        String cid = p(q, "coupon_id");
        if (!cid.isEmpty() && !"null".equals(cid) && !"0".equals(cid)) {
            for (Claim c : u.coupons) if (String.valueOf(c.coupon_id).equals(cid)) cl = c;
            if (cl == null) throw new Fail("1", "优惠券不可用");
            if (tpl(cl.tpl).end_time < now()) throw new Fail("1", "优惠券已过期");
        }
        BigDecimal total = new BigDecimal(ml.money - (cl == null ? 0 : tpl(cl.tpl).full)).max(BigDecimal.ZERO);
        Order o = order(u, mc, ml, p(q, "address"), total, pt, cl);
        if (pt == 1) pay(u, o);
        if (pt == 4) {
            if (total.signum() > 0) throw new Fail("1", "优惠券不足以抵扣订单金额");
            paid(o);
        }
        s.orders.add(o);
        return payAnswer(o, pt);
    }

    private Order order(User u, Machine mc, Meal ml, String address, BigDecimal total, int pt, Claim cl) {
        Order o = new Order();
        o.id = ++nextOrder; o.order_sn = sn("W", o.id); o.user_id = u.user_id; o.shop_id = mc.shop_id; o.code = mc.code;
        o.meal_id = ml.id; o.total = total; o.pay_type_id = pt; o.coupon_id = cl == null ? 0 : cl.coupon_id; o.state = 1;
        o.add_time = now(); o.wash_code = String.format("%06d", rnd.nextInt(1000000));
        o.address = address.isEmpty() || "null".equals(address) ? shop(mc.shop_id).full_address : address;
        return o;
    }

    private void pay(User u, Order o) {
        if (u.balance.compareTo(o.total) < 0) throw new Fail("1", "余额不足");
        u.balance = u.balance.subtract(o.total);
        paid(o);
    }

    private void paid(Order o) {
        o.state = 2;
        for (User u : s.users) if (u.user_id == o.user_id) u.coupons.removeIf(c -> c.coupon_id == o.coupon_id);
    }

    private Object payAnswer(Order o, int pt) {
        if (pt == 1 || pt == 4)
            return ok(pt == 1 ? "支付成功" : "下单成功", m("code", o.code, "wash_code", o.wash_code, "order_id", String.valueOf(o.id)));
        Map<String, Object> r = m("STATUS", true, "CODE", "200", "MESSAGE", "下单成功", "order_id", String.valueOf(o.id),
                "order_sn", o.order_sn, "code", o.code, "wash_code", o.wash_code);
        r.put("sgin", pt == 2 ? alipay(o.order_sn, "自助洗车", o.total) : wechat(o.order_sn, o.total));
        return r;
    }

    private Object orders(Map<String, String> q) {
        User u = auth(q);
        String st = p(q, "state");
        List<Object> l = new ArrayList<>();
        for (Order o : matching(s.orders, x -> x.user_id == u.user_id && (st.isEmpty() || st.equals(String.valueOf(x.state)))))
            l.add(m("id", o.id, "order_sn", o.order_sn, "shop_name", shop(o.shop_id).shop_name, "add_time", o.add_time,
                    "address", o.address, "total_price", yuan(o.total), "state", o.state, "wash_code", o.wash_code, "code", o.code,
                    "pay_type_id", o.pay_type_id, "meal_id", o.meal_id));
        return ok("获取成功", page(l, q));
    }

    private Object orderState(User u, int id) {
        for (Order o : s.orders) if (o.id == id && o.user_id == u.user_id)
            return ok(o.state == 1 ? "未支付" : "已支付", m("order_id", String.valueOf(o.id), "order_sn", o.order_sn, "state", o.state,
                    "is_pay", o.state == 1 ? 0 : 1, "code", o.code, "wash_code", o.wash_code, "total_price", yuan(o.total)));
        throw new Fail("1", "订单不存在");
    }

    /** Dev hook standing in for the Alipay/WeChat payment notify: c=Notify&act=pay&order_sn=... */
    synchronized Object notifyPaid(String sn) {
        for (Order o : s.orders) if (o.order_sn.equals(sn) && o.state == 1) { paid(o); return ok("支付成功", null); }
        for (Recharge r : s.recharges) if (r.order_sn.equals(sn) && r.status == 1) {
            r.status = 2;
            for (User u : s.users) if (u.user_id == r.user_id) u.balance = u.balance.add(r.money).add(r.song);
            return ok("充值成功", null);
        }
        throw new Fail("1", "订单不存在或已支付");
    }

    // ------------------------------------------------------------------ recharge
    private int payType(Map<String, String> q) {
        int pt = i(q, "pay_type", 0);
        if (pt != 1 && pt != 2) throw new Fail("1", "支付方式错误");
        return pt;
    }

    private Object topUp(Map<String, String> q) {
        User u = auth(q);
        BigDecimal money;
        try { money = new BigDecimal(p(q, "money_number")); } catch (NumberFormatException e) { money = BigDecimal.ZERO; }
        if (money.signum() <= 0) throw new Fail("1", "充值金额错误");
        Recharge r = new Recharge();
        r.pay_type = payType(q);
        r.id = ++nextRecharge; r.order_sn = sn("R", r.id); r.user_id = u.user_id; r.money = money; r.song = BigDecimal.ZERO;
        r.status = 1; r.add_time = now();
        for (Tier t : s.tiers) if (new BigDecimal(t.yuan).compareTo(money) == 0) r.song = new BigDecimal(t.song);
        s.recharges.add(r);
        return rechargeAnswer(r);
    }

    private Object rechargeAnswer(Recharge r) {
        return m("STATUS", true, "CODE", "200", "MESSAGE", "下单成功", "order_id", String.valueOf(r.id), "order_sn", r.order_sn,
                "sgin", r.pay_type == 2 ? wechat(r.order_sn, r.money) : alipay(r.order_sn, "钱包充值", r.money));
    }

    /** Alipay payload: Base64 of an order-info string (stand-in values, not a real signature). */
    private String alipay(String sn, String subject, BigDecimal amount) {
        String info = "app_id=2016000000000000&biz_content={\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + yuan(amount)
                + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}&charset=utf-8"
                + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())
                + "&version=1.0";
        return Base64.getEncoder().encodeToString((info + "&sign=" + md5(info)).getBytes(StandardCharsets.UTF_8));
    }

    /** WeChat payload: the PayReq fields (stand-in values, not a real signature). */
    private Map<String, Object> wechat(String sn, BigDecimal amount) {
        Map<String, Object> w = m("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000000", "prepayid", "wx" + sn,
                "noncestr", md5(sn + rnd.nextLong()), "timestamp", now(), "package", "Sign=WXPay");
        // WeChat Pay signs the request fields sorted by key as key=value pairs joined by &, with
        // the merchant key appended. This stub instead hashes the map's toString plus the amount,
        // so the sign only has the right shape: 32 upper-case hex characters.
        w.put("sign", md5(w.toString() + yuan(amount)).toUpperCase());
        return w;
    }

    // ------------------------------------------------------------------ machine controller
    /** Checks a start frame; on reply 1 the machine turns busy and the started wash is put in out[0]. */
    synchronized int start(byte[] f, int n, Wash[] out) {
        if (n != 20 || (f[0] & 255) != 0xAA || (f[1] & 255) != 0xBB || (f[2] & 255) != 0xA2 || f[3] != 0x0C
                || (f[18] & 255) != 0xBB || (f[19] & 255) != 0xAA) return 2;
        String uid = bcd(f, 4, 4), code = bcd(f, 8, 4), meal = bcd(f, 16, 2);
        if (uid == null || code == null || meal == null) return 2;
        for (int k = 12; k < 16; k++) if (f[k] < 0 || f[k] > 9) return 2;
        Machine mc = null;
        for (Machine x : s.machines) if (x.code.equals(code)) mc = x;
        if (mc == null || mc.status == 3) return 3;
        if (mc.status == 4) return 5;
        if (mc.status == 2 || washing.containsKey(code)) return 0x0B;
        Meal ml;
        try { ml = meal(mc, String.valueOf(Integer.parseInt(meal))); } catch (Fail e) { return 2; }
        BigDecimal money = new BigDecimal(f[12] * 1000 + f[13] * 100 + f[14] * 10 + f[15]).movePointLeft(1);
        if (money.compareTo(new BigDecimal(ml.money)) != 0) return 2;
        User u = null;
        for (User x : s.users) if (x.user_id == Long.parseLong(uid)) u = x;
        if (u == null || u.balance.compareTo(money) < 0) return 4;
        Wash w = new Wash();
        w.code = code; w.uid = u.user_id; w.meal = ml.id; w.minute = ml.minute; w.money = money; w.start = System.currentTimeMillis();
        w.millis = Long.getLong("backend.washMillis", 3000);
        mc.status = 2;
        washing.put(code, w);
        out[0] = w;
        return 1;
    }

    /** Ends a wash: charges (the whole meal, or the used share when stopped early), records a finished order, frees the machine. */
    synchronized BigDecimal finish(Wash w) {
        double used = Math.min(1, (System.currentTimeMillis() - w.start) / (double) Math.max(1, w.millis));
        BigDecimal spent = w.money.multiply(new BigDecimal(used)).setScale(1, RoundingMode.DOWN);
        if (used >= 1) spent = w.money;
        Machine mc = machine(w.code);
        User u = null;
        for (User x : s.users) if (x.user_id == w.uid) u = x;
        if (u != null) spent = spent.min(u.balance.max(BigDecimal.ZERO));
        if (u != null) {
            u.balance = u.balance.subtract(spent);
            Order o = order(u, mc, meal(w.meal), "", spent, 1, null);
            o.state = 3;
            s.orders.add(o);
        }
        mc.status = 1;
        washing.remove(w.code);
        return spent;
    }

    private static String bcd(byte[] f, int off, int len) {
        StringBuilder b = new StringBuilder();
        for (int k = off; k < off + len; k++) {
            int hi = (f[k] >> 4) & 15, lo = f[k] & 15;
            if (hi > 9 || lo > 9) return null;
            b.append(hi).append(lo);
        }
        return b.toString();
    }

    // ------------------------------------------------------------------ pages and files
    private Raw html(Text t) {
        if (t == null) return new Raw(404, "text/html; charset=utf-8", "<html><body>页面不存在</body></html>".getBytes(StandardCharsets.UTF_8));
        String h = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + t.title + "</title></head><body><h3>" + t.title + "</h3><p>" + t.content + "</p></body></html>";
        return new Raw(200, "text/html; charset=utf-8", h.getBytes(StandardCharsets.UTF_8));
    }

    private Text text(List<Text> l, int id) {
        for (Text t : l) if (t.id == id) return t;
        return null;
    }

    /** Uploaded files as stored; any other image path gets a small solid-colour PNG. */
    private Raw file(String path) {
        String k = path.replaceFirst("^/+", "");
        byte[] b = files.get(k);
        if (b != null) return new Raw(200, k.endsWith(".png") ? "image/png" : "image/jpeg", b);
        if (!k.matches("(?i).*\\.(png|jpe?g|gif|webp|bmp)$")) return new Raw(404, "text/plain; charset=utf-8", "not found".getBytes());
        b = pngs.get(k);
        if (b == null) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((k.hashCode() & 1023) / 1024f, 0.55f, 0.85f);
            for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            try { ImageIO.write(img, "png", o); } catch (IOException e) { throw new IllegalStateException(e); }
            pngs.put(k, b = o.toByteArray());
        }
        return new Raw(200, "image/png", b);
    }

    // ------------------------------------------------------------------ helpers
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) r.put((String) kv[k], kv[k + 1]);
        return r;
    }

    static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> r = m("STATUS", true, "CODE", "200", "MESSAGE", msg);
        if (data != null) r.put("DATA", data);
        return r;
    }

    static Map<String, Object> fail(String code, String msg) { return m("STATUS", false, "CODE", code, "MESSAGE", msg); }

    private static String p(Map<String, String> q, String k) { String v = q.get(k); return v == null ? "" : v; }

    private static int i(Map<String, String> q, String k, int def) {
        try { return Integer.parseInt(p(q, k).trim()); } catch (NumberFormatException e) { return def; }
    }

    private static double d(Map<String, String> q, String k, double def) {
        if (p(q, k).trim().isEmpty() && !Double.isNaN(def)) return def;
        try { return Double.parseDouble(p(q, k).trim()); } catch (NumberFormatException e) { throw new Fail("1", "参数错误: " + k); }
    }

    /** One page of rows; the page size is read per request from backend.pageSize (default PAGE). */
    private static List<Object> page(List<Object> l, Map<String, String> q) {
        int size = Integer.getInteger("backend.pageSize", PAGE), from = (Math.max(1, i(q, "page", 1)) - 1) * size;
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    /** Matching rows, newest (highest id) first for orders/recharges; shops keep seed order. */
    private static <T> List<T> matching(List<T> l, Predicate<T> p) {
        List<T> r = l.stream().filter(p).collect(Collectors.toList());
        if (!r.isEmpty() && !(r.get(0) instanceof Shop)) Collections.reverse(r);
        return r;
    }

    private static long now() { return System.currentTimeMillis() / 1000; }

    private static String yuan(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    private static String sn(String prefix, int id) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", id % 10000);
    }

    static String md5(String t) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(t.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
