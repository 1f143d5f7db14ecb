/*
 * The constructor builds every endpoint as a lambda in the routes map, and call() runs it under
 * the object's lock once reset() has loaded the seed; an unknown key gets a failure envelope. Most
 * endpoints find their user through withUser, which falls back on the last user a request named,
 * so a login or a named request sets the session that later calls reuse. Custody payments go
 * through orders: order() stores the request, and payPage() completes it only when the paid flag
 * is set, marking it done on success so it runs once. Interest, received sums and due dates are
 * recomputed from plan() against today's date on each call.
 */
package standin;

import com.google.gson.Gson;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The stand-in backend's state and endpoints (see StandInServer): users, projects, investments, balances,
 * records, coupons/red envelopes/rate tickets, messages, auto-bid rules and payment orders, in memory, seeded from
 * standin/seed.json. Each endpoint answers {result, errInfo, resultObject[, flagObject]} computed from the state.
 */
final class Backend {

    // ---- state (field names are the seed file's keys) ----
    static class User {
        String userId, u, m, p, payP = "", realName = "", idCard = "", img = "", address = "", referrer = "",
                vipLevel = "1", cardId = "", bankName = "", gateId = "", regDate = "2026-01-01";
        double balance;
        int point;
        boolean start, reg, card, fast, nopass, sign;
    }

    static class Project {
        String id, name, type = "1", kind = "dingqi", status = "2", repay = "按月付息，到期还本", purpose = "经营周转",
                mortgage = "车辆抵押", company = "某某商贸有限公司", pwd, start = "2026-12-01", fromInvest, level = "A";
        double amount, left, rate, discount;
        int period, min = 100, multiple = 100, days = 10;
    }

    static class Invest {
        String id, userId, projectId, date, couponIds = "", ticketId = "", morerateId = "", transfer = "", soldDate;
        double amount, cash, red, moreRate, ticket, sold;
    }

    static class Coupon {
        String id, userId, kind, status = "unused", date = "2026-12-01", expire = "2027-06-30", remarks = "",
                rule = "", name = "", type = "0", code = ""; // a gift's type: 0 goods, 1 to share, 2 a code
        double amount, rate;
        int need;
    }

    static class Msg {
        String id, userId, date, content, status = "0";
    }

    static class Rule {
        String id, userId;
        Map<String, String> v;
    }

    static class Code {
        String code, codeType, name = "";
        double amount, rate;
        int need;
        boolean used;
    }

    static class Rec {
        String userId, kind, title, time;
        double amount, balance;
    }

    static class Order {
        String id, kind, userId, retUrl;
        Map<String, String> p;
        boolean done;
    }

    static class Seed {
        List<User> users;
        List<Project> projects;
        List<Invest> investments;
        List<Coupon> coupons;
        List<Msg> messages;
        List<Rule> rules;
        List<Code> codes;
        List<Rec> records;
        List<Map<String, Object>> banners, slides, reports;
        Map<String, Object> advert, activity;
        Map<String, String> banks, proportion, version;
        String siteStart;
        double turnover;
        Map<String, String> onlineConfig; // the Umeng stand-ins': online parameters, feedback replies
        List<Map<String, String>> feedback;
    }

    Seed s;
    final Map<String, String> smsCodes = new java.util.concurrent.ConcurrentHashMap<>();
    final Map<String, Order> orders = new HashMap<>();
    final Map<String, String> withdrawKeys = new HashMap<>();
    volatile boolean paid;
    private User session;
    private int seq = 100000;
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();

    static final String BASE = "http://www.lending-app.example";
    static final String SITE = BASE + "/site";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");

    synchronized void reset() {
        String json;
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } else {
                Path f = Paths.get(System.getProperty("standin.seed", "stubs/server/standin/seed.json"));
                json = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException("stand-in seed not found", e);
        }
        s = new Gson().fromJson(json, Seed.class);
        smsCodes.clear();
        orders.clear();
        withdrawKeys.clear();
        paid = false;
        session = null;
        seq = 100000;
    }

    synchronized Object call(String key, Map<String, String> p) {
        Function<Map<String, String>, Object> f = routes.get(key);
        if (f == null) {
            return fail("接口不存在: " + key);
        }
        return f.apply(p);
    }

    // ---- envelope and helpers ----
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return r;
    }

    static Map<String, Object> ok(Object ro) {
        return m("result", 1, "errInfo", "", "resultObject", ro);
    }

    static Map<String, Object> okMsg(String msg, Object ro) {
        return m("result", 1, "errInfo", msg, "resultObject", ro);
    }

    static Map<String, Object> fail(String msg) {
        return m("result", 0, "errInfo", msg, "resultObject", null); // no resultObject: Gson/Moshi beans read null
    }

    static String f2(double d) {
        return String.format("%.2f", d);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String page(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + body + "</body></html>";
    }

    /** A site page; a project's details pages (*_details.jsp?id=) show its fields from the state, others as site(). */
    synchronized String sitePage(String path, Map<String, String> p) {
        boolean details = path.endsWith("_details.jsp");
        Project pr = details ? project(s(p, "id")) : null;
        if (pr == null) {
            return details ? page(title(path), "<p>项目不存在</p>") : site(path);
        }
        boolean t = "2".equals(pr.type);
        String[] f = {"项目名称", pr.name, "项目金额", f2(pr.amount) + "元", "剩余可投", f2(pr.left) + "元", "年化利率",
                pr.rate + "%", t ? "剩余期限" : "项目期限", t ? timeLeft(pr) : pr.period + unit(pr), "还款方式", pr.repay,
                t ? "转让说明" : "借款用途", pr.purpose, "借款企业", pr.company, "抵押信息", pr.mortgage, "起投金额",
                pr.min + "元", "折让金额", f2(pr.discount) + "元"};
        StringBuilder b = new StringBuilder("<table>");
        for (int k = 0; k < f.length; k += 2) {
            b.append("<tr><th>").append(f[k]).append("</th><td>").append(f[k + 1].replace("&", "&amp;")
                    .replace("<", "&lt;")).append("</td></tr>");
        }
        return page(title(path), b.append("</table>").toString());
    }

    static final Map<String, String> TITLES = Map.ofEntries(Map.entry("new_hand", "新手指引"),
            Map.entry("safe_ensure", "安全保障"), Map.entry("notice", "网站公告"), Map.entry("news", "新闻资讯"),
            Map.entry("new_nav", "新手导航"), Map.entry("signintroduce", "签到说明"),
            Map.entry("business_model", "业务模式"), Map.entry("my_level", "我的等级"),
            Map.entry("secret_agreement", "隐私协议"), Map.entry("addressInfo", "收货地址"),
            Map.entry("ump_proxy", "托管协议"), Map.entry("coupons_rule", "使用规则"), Map.entry("date_project", "约标"),
            Map.entry("project_other_content", "项目详情"), Map.entry("transfer_illus", "转让说明"),
            Map.entry("auto_invest_illus", "自动投标说明"), Map.entry("shake_sign", "摇一摇签到"),
            Map.entry("share_redirect", "邀请好友"), Map.entry("ump_money_recharge", "充值说明"),
            Map.entry("ump_money_cash", "提现说明"), Map.entry("coupon_market", "兑换商城"),
            Map.entry("recharge_info", "充值说明"), Map.entry("friends_rule", "邀请规则"),
            Map.entry("invest_success", "投资成功"), Map.entry("sharenew", "分享"), Map.entry("partner", "合作伙伴"),
            Map.entry("register_referrer", "注册"), Map.entry("report", "运营报告"),
            Map.entry("transfer_project_details", "项目详情"), Map.entry("new_project_details", "项目详情"),
            Map.entry("project_other_details", "项目详情"));

    /** A site page; the invest success page carries the links to the app's page bridge (JavascriptBridge.call). */
    static String site(String path) {
        String body = !path.endsWith("/invest_success.jsp") ? "" : bridgeLink("分享有礼", "investFinishToShare",
                "JSON.stringify({link:'" + BASE + "/static/sharenew.jsp',title:'投资成功，分享有礼',desc:'我刚完成了一笔投资，"
                        + "一起来赚收益吧',imgUrl:'" + StandInServer.IMAGE_URL + "'})")
                + bridgeLink("查看我的礼品", "investFinishToMyGift", "'{}'")
                + bridgeLink("个人中心", "investFinishToUserCenter", "'{}'") + bridgeLink("继续投资", "invest", "'{}'");
        return page(title(path), body);
    }

    static String bridgeLink(String text, String name, String args) {
        return "<p><a href=\"javascript:JavascriptBridge.call('" + name + "'," + args + ")\">" + text + "</a></p>";
    }

    static String title(String path) {
        String n = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\.(jsp|html)$", "");
        return TITLES.getOrDefault(n, n);
    }

    static String s(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    static double d(Map<String, String> p, String k) {
        try {
            return Double.parseDouble(s(p, k));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static int i(Map<String, String> p, String k, int def) {
        try {
            return (int) Double.parseDouble(s(p, k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static <T> List<T> pageOf(List<T> all, Map<String, String> p, String pageKey, String sizeKey) {
        int size = Math.max(1, i(p, sizeKey, 10));
        int from = Math.max(0, (i(p, pageKey, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    String id() {
        return String.valueOf(++seq);
    }

    User byName(String v) {
        for (User u : s.users) {
            if (!v.isEmpty() && (v.equals(u.userId) || v.equals(u.u) || v.equals(u.m))) {
                return u;
            }
        }
        return null;
    }

    /** The user a request names (userId, u, loginName, userName, …); a request naming none: the last one named. */
    User user(Map<String, String> p) {
        boolean named = false;
        for (String k : new String[]{"userId", "u", "loginName", "userName", "username", "user", "m"}) {
            User u = byName(s(p, k));
            if (u != null) {
                return session = u;
            }
            named |= !s(p, k).isEmpty();
        }
        return named ? null : session;
    }

    Project project(String id) {
        for (Project pr : s.projects) {
            if (pr.id.equals(id)) {
                return pr;
            }
        }
        return null;
    }

    Invest invest(String id) {
        for (Invest v : s.investments) {
            if (v.id.equals(id)) {
                return v;
            }
        }
        return null;
    }

    List<Invest> invests(User u) {
        return s.investments.stream().filter(v -> v.userId.equals(u.userId)).collect(Collectors.toList());
    }

    List<Coupon> coupons(User u, String kinds, String status) {
        return s.coupons.stream().filter(c -> c.userId.equals(u.userId) && kinds.contains(c.kind)
                && (status == null || status.equals(c.status))).collect(Collectors.toList());
    }

    void record(User u, String kind, String title, double amount) {
        Rec r = new Rec();
        r.userId = u.userId;
        r.kind = kind;
        r.title = title;
        r.amount = amount;
        r.balance = u.balance;
        r.time = now();
        s.records.add(0, r);
    }

    // ---- money rules ----
    static String unit(Project pr) {
        return "个月";
    }

    /** A project's status as its invest button names it (status 2: on sale). */
    static final Map<String, String> STATUS_NAMES = Map.of("2", "立即投资", "9", "敬请期待", "3", "流标", "6", "流标",
            "4", "回款中", "5", "回款中", "12", "回款中", "7", "已结清");

    /** When a project's loans end: a transfer's with the claim it sells, others a term after they start. */
    LocalDate end(Project pr) {
        if (pr.fromInvest == null) {
            return LocalDate.parse(pr.start).plusMonths(pr.period);
        }
        Invest src = invest(pr.fromInvest);
        return LocalDate.parse(src.date.substring(0, 10)).plusMonths(project(src.projectId).period);
    }

    long daysLeft(Project pr) {
        return Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), end(pr)));
    }

    /** The time to a project's end as the legacy screens show it, e.g. "7月26天". */
    String timeLeft(Project pr) {
        java.time.Period left = java.time.Period.between(LocalDate.now(), end(pr));
        if (left.isNegative()) {
            return "0天";
        }
        return (left.toTotalMonths() > 0 ? left.toTotalMonths() + "月" : "") + left.getDays() + "天";
    }

    /** The next payback date of an investment still ahead, or "". */
    String nextPayment(Invest v) {
        return plan(v).stream().map(e -> (LocalDate) e[0]).filter(dd -> dd.isAfter(LocalDate.now())).findFirst()
                .map(dd -> dd.format(DAY)).orElse("");
    }

    /** An investment's extra rate as its badge shows it; "" (no badge) without one. */
    static String moreRate(Invest v) {
        return v.moreRate > 0 ? String.valueOf(v.moreRate) : "";
    }

    double totalRate(Invest v) {
        return project(v.projectId).rate + v.moreRate;
    }

    /** The principal still held: what was invested less what was sold by transfer. */
    static double held(Invest v) {
        return v.amount - v.sold;
    }

    /**
     * Payment plan of one investment: {due date, interest, principal} per month; monthly interest on the principal
     * held then, principal (and a ticket's bonus) with the last one.
     */
    List<Object[]> plan(Invest v) {
        Project pr = project(v.projectId);
        List<Object[]> r = new ArrayList<>();
        LocalDate start = LocalDate.parse(v.date.substring(0, 10));
        for (int k = 1; k <= pr.period; k++) {
            LocalDate due = start.plusMonths(k);
            boolean last = k == pr.period, after = v.soldDate != null && due.isAfter(LocalDate.parse(v.soldDate));
            double base = after ? held(v) : v.amount;
            r.add(new Object[]{due, base * totalRate(v) / 100 / 12 + (last ? v.ticket : 0), last ? held(v) : 0.0});
        }
        return r;
    }

    boolean frozen(Invest v) {
        return "2".equals(project(v.projectId).status);
    }

    double interest(Invest v) {
        return plan(v).stream().mapToDouble(e -> (double) e[1]).sum();
    }

    double received(Invest v, boolean principal) {
        if (frozen(v)) {
            return 0;
        }
        double sum = 0;
        for (Object[] e : plan(v)) {
            if (!((LocalDate) e[0]).isAfter(LocalDate.now())) {
                sum += principal ? (double) e[2] : (double) e[1];
            }
        }
        return sum;
    }

    boolean finished(Invest v) {
        return !frozen(v) && (received(v, true) >= held(v) || "7".equals(project(v.projectId).status));
    }

    double frozenSum(User u) {
        return invests(u).stream().filter(this::frozen).mapToDouble(v -> v.cash).sum();
    }

    double pendingSum(User u) {
        return invests(u).stream().filter(v -> !frozen(v))
                .mapToDouble(v -> held(v) + interest(v) - received(v, true) - received(v, false)).sum();
    }

    double earned(User u) {
        return invests(u).stream().mapToDouble(v -> received(v, false)).sum();
    }

    /** What an amount of a project costs: a transfer's discount lowers the price pro rata. */
    static double price(Project pr, double amount) {
        return amount * (1 - pr.discount / pr.amount);
    }

    /** Checks an investment; returns the error the app shows, or null. */
    String checkInvest(User u, Project pr, double amount, List<Coupon> used) {
        if (u == null) {
            return "请先登录";
        }
        if (pr == null) {
            return "项目不存在";
        }
        if (!"2".equals(pr.status) || pr.left <= 0) {
            return "项目已满标或已结束";
        }
        if (pr.fromInvest != null && invest(pr.fromInvest).userId.equals(u.userId)) {
            return "不能购买自己转让的债权";
        }
        if (amount <= 0) {
            return "请输入投资金额";
        }
        if (amount < Math.min(pr.min, pr.left)) {
            return "投资金额不能少于起投金额" + pr.min + "元";
        }
        if (amount > pr.left) {
            return "投资金额超过项目剩余可投金额" + f2(pr.left) + "元";
        }
        if (amount < pr.left && pr.multiple > 0 && Math.round(amount) % pr.multiple != 0) {
            return "投资金额须为" + pr.multiple + "元的整数倍";
        }
        for (Coupon c : used) {
            if (!c.userId.equals(u.userId) || !"unused".equals(c.status)) {
                return "优惠券不可用";
            }
            if (amount < c.need) {
                return "投资金额未达到优惠券使用条件（满" + c.need + "元可用）";
            }
        }
        double red = used.stream().filter(c -> "red coupon".contains(c.kind)).mapToDouble(c -> c.amount).sum();
        if (price(pr, amount) - red > u.balance) {
            return "账户余额不足，请先充值";
        }
        return null;
    }

    List<Coupon> usedCoupons(Map<String, String> p) {
        List<Coupon> r = new ArrayList<>();
        String ids = s(p, "couponId") + "," + s(p, "ticketId") + "," + s(p, "morerateId");
        for (String id : ids.split(",")) {
            for (Coupon c : s.coupons) {
                if (!id.trim().isEmpty() && c.id.equals(id.trim())) {
                    r.add(c);
                }
            }
        }
        return r;
    }

    /** Completes a paid custody invest: moves the money, lowers what the project has left, uses the coupons. */
    String doInvest(User u, Map<String, String> p) {
        Project pr = project(s(p, "loanId"));
        double amount = d(p, "amount");
        List<Coupon> used = usedCoupons(p);
        String err = checkInvest(u, pr, amount, used);
        if (err != null) {
            return err;
        }
        Invest v = new Invest();
        v.id = id();
        v.userId = u.userId;
        v.projectId = pr.id;
        v.date = now();
        v.amount = amount;
        for (Coupon c : used) {
            c.status = "used";
            if ("red coupon".contains(c.kind)) {
                v.red += c.amount;
                v.couponIds += (v.couponIds.isEmpty() ? "" : ",") + c.id;
            } else if ("morerate".equals(c.kind)) {
                v.moreRate += c.rate;
                v.morerateId = c.id;
            } else {
                v.ticket += c.amount;
                v.ticketId = c.id;
            }
        }
        v.cash = price(pr, amount) - v.red;
        u.balance -= v.cash;
        pr.left -= amount;
        s.investments.add(v);
        record(u, "invest", "投资 " + pr.name, -v.cash);
        if (pr.fromInvest != null) {
            Invest src = invest(pr.fromInvest);
            User seller = byName(src.userId);
            seller.balance += price(pr, amount);
            src.sold += amount;
            src.soldDate = LocalDate.now().format(DAY);
            record(seller, "transfer", "债权转让 " + pr.name, price(pr, amount));
        }
        if (pr.left <= 0) {
            pr.status = "4";
        }
        return null;
    }

    // ---- views of projects, investments, coupons ----
    Map<String, Object> licai(Project pr) {
        double sold = pr.amount - pr.left;
        boolean transfer = "2".equals(pr.type); // a transfer's term: the days its claim has left
        return m("createDate", pr.start, "income", f2(10000 * pr.rate / 100 * pr.period / 12), "loanAmount",
                f2(pr.amount), "projectBalance", f2(pr.left), "formatProjectBalance", f2(pr.left), "projectID", pr.id,
                "projectName", pr.name, "projectStartDate", pr.start, "projectType", pr.type, "repaymentWay", pr.repay,
                "userCreditLevel", pr.level, "status", pr.status, "unit", transfer ? "天" : unit(pr), "discountAmount",
                f2(pr.discount), "bid_award_source", "", "projectMinNum", String.valueOf(pr.min), "projectMaxNum",
                String.valueOf((int) pr.left), "loanPeriod", String.valueOf(transfer ? daysLeft(pr) : pr.period),
                "loanRate", String.valueOf(pr.rate), "projectPercent", String.valueOf((int) (sold * 100 / pr.amount)),
                "award", "0", "loanRate_split", String.valueOf(pr.rate), "lockupPeriodRate", String.valueOf(pr.rate),
                "reserve1", "", "remainTime", String.valueOf("2".equals(pr.status) ? pr.days * 86400L : 0)); // seconds left
    }

    Map<String, Object> product(Project pr) {
        String progress = String.valueOf((int) ((pr.amount - pr.left) * 100 / pr.amount));
        return m("projectPeriod", String.valueOf(pr.period), "rate", String.valueOf(pr.rate), "periodUnitType",
                unit(pr), "projectStatus", pr.status, "totleMoney", f2(pr.amount), "totalAmount", f2(pr.amount),
                "projectName", pr.name, "projectId", pr.id, "projectType", pr.type, "levleImgUrl", StandInServer.IMAGE_URL,
                "projectTypeImgUrl", StandInServer.IMAGE_URL, "typeImgUrl", StandInServer.IMAGE_URL,
                "discountAmount", f2(pr.discount), "investedMoney", f2(pr.amount - pr.left), "progress", progress,
                "deadlineDetail", unit(pr), "subsidyRate", "", "subsidyDesc", "", "projectStatusDescName",
                STATUS_NAMES.getOrDefault(pr.status, ""), "isSoldOut", pr.left <= 0 ? "1" : "0", "yield",
                String.valueOf(pr.rate), "minInvestAmount", String.valueOf(pr.min), "period",
                String.valueOf(pr.period), "availableInvestAmount", f2(pr.left), "moneyUnit", "元", "type", "bid",
                "status", "2".equals(pr.status) ? "1" : "0");
    }

    Map<String, Object> investRecord(Invest v) {
        Project pr = project(v.projectId);
        // "id" is the loan's: 投标中 rows open it as projectID, TransferActivity sends it as loanId
        return m("loanAmount", (int) pr.amount, "loanPeriod", pr.period, "loanRate", pr.rate, "rate", totalRate(v),
                "morerateRate", v.moreRate, "unit", unit(pr), "projectId", pr.id, "id", pr.id, "investTime", v.date,
                "overTime", LocalDate.parse(v.date.substring(0, 10)).plusMonths(pr.period).format(DAY), "income",
                f2(interest(v)), "projectType", pr.type, "projectName", pr.name, "totalInvestAmount", f2(v.amount),
                "startTime", v.date.substring(0, 10), "investIncome", f2(received(v, false)), "paymentTime",
                nextPayment(v), "fromEndTime", pr.start,
                "couponAmount", f2(v.red), "redPacketAmount", f2(v.red), "ticketAmount", f2(v.ticket), "manageFee",
                "0.00", "transferAmount", f2(project(v.transfer) == null ? 0 : project(v.transfer).amount),
                "investAmount", f2(v.amount), "transferFinishAmount", f2(v.sold),
                "isTransfer", !v.transfer.isEmpty(), "isUseCoupon", v.red > 0 ? 1 : 0, "isUseTicket",
                v.ticket > 0 || v.moreRate > 0 ? 1 : 0);
    }

    Map<String, Object> myInvestItem(Invest v) {
        Project pr = project(v.projectId);
        List<String> reds = new ArrayList<>();
        if (v.red > 0) {
            reds.add(f2(v.red));
        }
        return m("projectId", pr.id, "projectLevelImgUrl", StandInServer.IMAGE_URL, "projectName", pr.name,
                "projectTypeImgUrl", StandInServer.IMAGE_URL, "projectProgressRate",
                String.valueOf((pr.amount - pr.left) / pr.amount), "moreRate", moreRate(v),
                "projectPeriod", String.valueOf(pr.period), "deadlineDetail", unit(pr), "periodUnitType", unit(pr),
                "investMoney", f2(v.amount), "amountMoney", f2(held(v) + interest(v)), "dueinMoney",
                f2(held(v) + interest(v) - received(v, true) - received(v, false)), "investTime", v.date,
                "projectAllAmount", f2(pr.amount), "projectType", pr.type, "projectAmountCast",
                f2(pr.amount - pr.left), "redEnvelopeList", reds);
    }

    Map<String, Object> youhq(Coupon c) {
        boolean t = "ticket".equals(c.kind);
        return m("type", t ? "ticket" : "morerate", "unit", t ? "元" : "%", "amount", f2(t ? c.amount : c.rate),
                "ticketId", t ? c.id : "", "morerateId", t ? "" : c.id, "rate", t ? 0.0 : c.rate, "remarks", c.remarks,
                "rule", c.rule, "dueDate", c.expire, "date", c.date, "status", st(c));
    }

    /** The list a coupon is in, as the adapters compare it: unuseds, useds, expires. */
    static String st(Coupon c) {
        return "expired".equals(c.status) ? "expires" : c.status + "s";
    }

    Map<String, Object> redEnvelope(Coupon c) {
        return m("amount", f2(c.amount), "needUseMoney", c.need, "couponId", c.id, "rule", c.rule, "unit", "元",
                "remarks", c.remarks, "date", c.expire, "beizhu", c.need == 0 ? "可提现" : "", "reserve1", "",
                "status", st(c));
    }

    Map<String, Object> gift(Coupon c) {
        boolean rate = "morerate".equals(c.kind);
        return m("imgUrl", StandInServer.IMAGE_URL, "discount", rate ? String.valueOf(c.rate) : c.code, "targetUrl",
                SITE + "/coupon_market.jsp", "icon", StandInServer.IMAGE_URL, "title",
                c.name.isEmpty() ? c.remarks : c.name, "content", c.rule, "url", SITE + "/coupon_market.jsp",
                "giftName", c.name, "source", c.remarks, "type", "gift".equals(c.kind) ? c.type : c.kind, "unit",
                rate ? "%" : "元", "amount", f2(rate ? c.rate : c.amount), "validity", c.expire, "startMoney",
                c.need > 0 ? "单笔投资满" + c.need + "元可用" : "", "rule", c.rule, "giftType", "red".equals(c.kind) ? "1"
                : "gift".equals(c.kind) ? "3" : "2", "status", st(c));
    }

    /** member/income: total assets, 待收本金 principal, 待收利息 interest, frozen, ic 累计收益, isEnable 自动投标. */
    Map<String, Object> incomeOf(User u) {
        double principal = 0, interest = 0;
        for (Invest v : invests(u)) {
            if (!frozen(v)) {
                principal += held(v) - received(v, true);
                interest += interest(v) - received(v, false);
            }
        }
        double frozen = frozenSum(u), total = u.balance + frozen + principal + interest;
        boolean auto = s.rules.stream().anyMatch(r -> r.userId.equals(u.userId) && "true".equals(s(r.v, "enable")));
        return m("u", u.u, "img", u.img, "realName", u.realName, "mobile", u.m, "b", f2(u.balance), "vipLevel",
                u.vipLevel, "deliveryAddress", u.address, "total", f2(total), "principal", f2(principal), "interest",
                f2(interest), "frozen", f2(frozen), "ic", f2(earned(u)), "investCount",
                String.valueOf(invests(u).size()), "point", String.valueOf(u.point), "isEnable", auto, "isSign",
                u.sign ? "1" : "0", "isVerifyID", u.realName.isEmpty() ? "0" : "1", "totalMoney", f2(total), "userId",
                u.userId);
    }

    Map<String, Object> regStatus(User u) {
        return m("liandongStart", u.start ? "1" : "0", "liandongRegister", u.reg ? "1" : "0", "liandongBankcard",
                u.card ? "1" : "0", "accountBalance", f2(u.balance), "isOpenFastPayment", u.fast ? "1" : "0",
                "noPassWordInvest", u.nopass ? "1" : "0", "realname", u.realName, "realName", u.realName);
    }

    /** A payment order and the custody page URL the app opens for it. */
    Map<String, Object> order(String kind, User u, Map<String, String> p) {
        Order o = new Order();
        o.id = id();
        o.kind = kind;
        o.userId = u.userId;
        o.p = new HashMap<>(p);
        o.retUrl = s(p, "retUrl").isEmpty() ? "http://success" : s(p, "retUrl");
        orders.put(o.id, o);
        return ok(m("url", BASE + "/app/controller/ump/pay?order=" + o.id));
    }

    /** The custody page: unpaid unless a test set paid; when paid the order completes and it goes to retUrl. */
    String payPage(Map<String, String> p) {
        Order o = orders.get(s(p, "order"));
        if (o == null) {
            return page("支付", "<p>订单不存在</p>");
        }
        String title = Map.of("invest", "投资支付", "recharge", "充值", "withdraw", "提现", "card", "绑定银行卡",
                "payment", "开通协议").get(o.kind);
        if (!paid) {
            return page(title, "<p>未支付</p><p>订单 " + o.id + " 状态：未支付</p>");
        }
        if (!o.done) {
            User u = byName(o.userId);
            String err = null;
            double amount = d(o.p, "amount");
            switch (o.kind) {
                case "invest":
                    err = doInvest(u, o.p);
                    break;
                case "recharge":
                    u.balance += amount;
                    record(u, "recharge", "充值", amount);
                    break;
                case "withdraw":
                    if (amount > u.balance) {
                        err = "账户余额不足";
                    } else {
                        u.balance -= amount;
                        record(u, "withdraw", "提现", -amount);
                    }
                    break;
                case "card":
                    u.card = true;
                    u.fast = u.fast || "1".equals(s(o.p, "isOpenFastPayment"));
                    u.cardId = s(o.p, "cardId");
                    u.gateId = s(o.p, "cardCode");
                    u.bankName = s.banks.entrySet().stream().filter(e -> e.getValue().equals(u.gateId))
                            .map(Map.Entry::getKey).findFirst().orElse(u.gateId);
                    break;
                default:
                    if ("ZTBB0G00".equals(s(o.p, "payment"))) {
                        u.nopass = true;
                    } else {
                        u.fast = true;
                    }
            }
            if (err != null) {
                return page(title, "<p>支付失败：" + err + "</p>");
            }
            o.done = true;
        }
        return page(title, "<p>已支付</p><script>location.href='" + o.retUrl + "';</script>");
    }

    static List<Map<String, Object>> labels(String... lv) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (int k = 0; k < lv.length; k += 2) {
            r.add(m("label", lv[k], "value", lv[k + 1]));
        }
        return r;
    }

    /** The labels of a picker's values ("12,3"), joined as the picker joins them. */
    static String label(List<Map<String, Object>> l, String values) {
        return java.util.Arrays.stream(values.split(",")).map(value -> l.stream().filter(e -> e.get("value")
                .equals(value.trim())).map(e -> (String) e.get("label")).findFirst().orElse("不限"))
                .collect(Collectors.joining(","));
    }

    // the multi-choice lists start with 不限 (-1), which the picker clears the other choices for
    static final List<Map<String, Object>> LOAN_TYPES = labels("不限", "-1", "定期宝", "1", "债权转让", "2");
    static final List<Map<String, Object>> INVEST_TYPES = labels("余额全投", "0", "固定金额", "1");
    static final List<Map<String, Object>> PERIODS = labels("不限", "-1", "1个月", "1", "3个月", "3", "6个月", "6",
            "12个月", "12");
    static final List<Map<String, Object>> REPAY_TYPES = labels("不限", "-1", "按月付息，到期还本", "1", "到期还本付息", "2");

    Map<String, Object> ruleDetail(Rule r) {
        Map<String, String> v = r.v;
        return m("autoBidId", r.id, "investType", i(v, "investType", 1), "repaymentWay", s(v, "repaymentWay"),
                "isNoLimitRate", "true".equals(s(v, "isNoLimitRate")) || "1".equals(s(v, "isNoLimitRate")),
                "enable", "true".equals(s(v, "enable")) || "1".equals(s(v, "enable")), "reserve", i(v, "reserve", 0),
                "projectType", s(v, "projectType"), "period", s(v, "period"), "rateMin", i(v, "rateMin", 0), "rateMax",
                i(v, "rateMax", 0), "investMax", i(v, "investMax", 0), "investMin", i(v, "investMin", 0),
                "investType_label", label(INVEST_TYPES, s(v, "investType")), "projectType_label",
                label(LOAN_TYPES, s(v, "projectType")), "repaymentWay_label",
                label(REPAY_TYPES, s(v, "repaymentWay")), "period_label", label(PERIODS, s(v, "period")));
    }

    // ---- endpoints ----
    Backend() {
        // 启动广告, 侧滑菜单, 首页活动, banner, 版本
        routes.put("advertisment/advertisment", p -> ok(img(s.advert, "urlImg")));
        routes.put("active/sideslip", p -> ok(s.slides.stream().map(e -> img(img(e, "BGSrc"), "imgSrc"))
                .collect(Collectors.toList())));
        routes.put("active/homepageActivitiy", p -> withUser(p, u -> { // the badge: the user's unused red envelopes
            Map<String, Object> r = img(s.activity, "imgsrc");
            r.put("visible", "image".equals(s(p, "type")) && Boolean.TRUE.equals(s.activity.get("visible")));
            r.put("count", String.valueOf(coupons(u, "red", "unused").size()));
            return ok(r);
        }));
        routes.put("banner", p -> ok(s.banners.stream().map(e -> img(e, "imgSrc")).collect(Collectors.toList())));
        routes.put("appasyn/version", p -> { // VersionChecker reads version and url at the top level
            Map<String, Object> r = ok(s.version);
            r.putAll(s.version);
            return r;
        });
        routes.put("global/config", p -> ok(m("reports", s.reports, "isShowArticle", true, "financingPageItem",
                List.of(m("xinshou", kindRates("xinshou")), m("dingqi", kindRates("dingqi"))))));
        routes.put("loan/index", p -> ok(m("turnover", f2(s.turnover + s.investments.stream()
                .mapToDouble(v -> v.amount).sum()), "interest", f2(s.users.stream().mapToDouble(this::earned).sum()),
                "runTime", String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(s.siteStart),
                        LocalDate.now())))));
        routes.put("appHomepage/getHomeInfo", p -> {
            List<Object> banners = new ArrayList<>();
            for (Map<String, Object> b : s.banners) {
                banners.add(m("bannerImageUrl", StandInServer.IMAGE_URL, "shareContent", b.get("title"),
                        "shareImageUrl", StandInServer.IMAGE_URL, "shareTitle", b.get("title"), "shareUrl",
                        b.get("url"), "webTitle", b.get("title"), "webUrl", b.get("url")));
            }
            return ok(m("bannerList", banners, "noviceUrl", SITE + "/new_hand.jsp", "recommendUrl",
                    SITE + "/share_redirect.jsp", "securityUrl", SITE + "/safe_ensure.jsp", "totalTradingAmount",
                    f2(s.turnover + s.investments.stream().mapToDouble(v -> v.amount).sum()), "operationDate",
                    String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(s.siteStart),
                    LocalDate.now())), "operationReportUrl", SITE + "/report.jsp", "projectInfoList",
                    s.projects.stream().filter(pr -> "1".equals(pr.type) && "2".equals(pr.status))
                            .map(this::product).collect(Collectors.toList())));
        });

        // 注册, 登录, 密码
        routes.put("member/regMobile", p -> byName(s(p, "m")) == null ? okMsg("手机号可以注册", null)
                : fail("该手机号已注册"));
        routes.put("member/gencode", p -> {
            if (!s(p, "m").matches("1\\d{10}")) {
                return fail("请输入正确的手机号");
            }
            smsCodes.put(s(p, "m"), String.format("%06d", new Random().nextInt(1000000)));
            return okMsg("验证码已发送", null);
        });
        routes.put("member/sendAudio", p -> {
            smsCodes.put(s(p, "m"), String.format("%06d", new Random().nextInt(1000000)));
            return okMsg("语音验证码已发送，请注意接听", null);
        });
        routes.put("member/reg", p -> {
            String mobile = s(p, "m").isEmpty() ? s(p, "u") : s(p, "m");
            if (byName(mobile) != null || byName(s(p, "u")) != null) {
                return fail("该手机号已注册");
            }
            if (!s(p, "c").equals(smsCodes.get(mobile))) {
                return fail("验证码错误");
            }
            if (s(p, "p").length() < 6) {
                return fail("密码长度不能少于6位");
            }
            if (!s(p, "referrer").isEmpty() && byName(s(p, "referrer")) == null) {
                return fail("推荐人不存在");
            }
            User u = new User();
            u.userId = id();
            u.u = s(p, "u").isEmpty() ? mobile : s(p, "u");
            u.m = mobile;
            u.p = s(p, "p");
            u.regDate = LocalDate.now().format(DAY);
            User ref = byName(s(p, "referrer"));
            u.referrer = ref == null ? "" : ref.u;
            s.users.add(u);
            smsCodes.remove(mobile);
            session = u;
            return okMsg("注册成功", m("userId", u.userId, "u", u.u, "m", u.m));
        });
        routes.put("member/login", p -> {
            User u = byName(s(p, "u"));
            if (u == null) {
                return fail("用户不存在");
            }
            if (!u.p.equals(s(p, "p"))) {
                return fail("用户名或密码错误");
            }
            session = u;
            return okMsg("登录成功", m("u", u.u, "m", u.m, "userId", u.userId));
        });
        routes.put("member/findPW", p -> {
            User u = byName(s(p, "m"));
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (!s(p, "c").equals(smsCodes.get(s(p, "m")))) {
                return fail("验证码错误");
            }
            if (s(p, "p").length() < 6 || (!s(p, "r").isEmpty() && !s(p, "r").equals(s(p, "p")))) {
                return fail("两次输入的密码不一致或少于6位");
            }
            u.p = s(p, "p");
            smsCodes.remove(s(p, "m"));
            return okMsg("密码已重置", null);
        });
        routes.put("member/changel", p -> changePw(p, false));
        routes.put("member/changep", p -> changePw(p, true));
        routes.put("member/findOldM", p -> withUser(p, u -> ok(m("m", u.m))));
        routes.put("member/income", p -> user(p) == null // LoginActivity takes resultObject "" as no user
                ? m("result", 0, "errInfo", "用户不存在", "resultObject", "") : ok(incomeOf(user(p))));
        routes.put("member/checkRegisterStatus", p -> withPw(p, u -> ok(regStatus(u))));
        routes.put("member/pic", p -> withPw(p, u -> {
            if (s(p, "pic").isEmpty()) {
                return fail("请选择头像");
            }
            u.img = s(p, "pic");
            return okMsg("头像修改成功", null);
        }));
        routes.put("member/authenticationIdentity", p -> withUser(p, u -> !u.realName.equals(s(p, "realName"))
                || !u.idCard.equalsIgnoreCase(s(p, "cardNo")) ? fail("姓名或身份证号不正确")
                : !s(p, "c").equals(smsCodes.get(u.m)) ? fail("验证码错误") : okMsg("身份验证通过", null)));
        routes.put("user/getUserCenter", p -> withUser(p, u -> ok(m("hasNoRead", unread(u) ? "1" : "0",
                "avatarUrl", u.img.isEmpty() ? StandInServer.IMAGE_URL : u.img, "vipLevel", u.vipLevel, "totalAsset",
                f2(u.balance + frozenSum(u) + pendingSum(u)), "pendingAsset", f2(pendingSum(u)), "freezingAsset",
                f2(frozenSum(u)), "accumulatedEarning", f2(earned(u)), "realName", u.realName, "accountBalance",
                f2(u.balance)))));

        // 托管账户 (UMPay/LianLian): 开户、绑卡、充值、提现、协议、投资 are billing pages
        routes.put("ump/checkRegisterStatus", p -> withPw(p, u -> ok(regStatus(u))));
        routes.put("ump/reg", p -> withUser(p, u -> {
            if (s(p, "realName").isEmpty() || !s(p, "cardNo").matches("\\d{17}[\\dXx]")) {
                return fail("请输入正确的姓名和身份证号");
            }
            if (!paid) {
                return fail("托管账户开户未完成（未支付）");
            }
            u.realName = s(p, "realName");
            u.idCard = s(p, "cardNo");
            u.start = u.reg = true;
            return okMsg("开户成功", null);
        }));
        routes.put("ump/myBandCard", p -> withUser(p, u -> u.card ? ok(m("bankName", u.bankName, "cardId",
                u.cardId.substring(Math.max(0, u.cardId.length() - 4)), "gateId", u.gateId)) // 尾号 + its last 4 digits
                : fail("未绑定银行卡")));
        routes.put("ump/bandCardLists", p -> ok(s.banks));
        routes.put("ump/bandCard", p -> bindCard(p, false));
        routes.put("ump/replaceBankCard", p -> bindCard(p, true));
        routes.put("ump/recharge", p -> withUser(p, u -> {
            if (!u.reg) {
                return fail("请先开通托管账户");
            }
            return d(p, "amount") <= 0 ? fail("请输入充值金额") : order("recharge", u, p);
        }));
        routes.put("ump/withdraw", p -> withUser(p, u -> {
            if (!u.card) {
                return fail("请先绑定银行卡");
            }
            double a = d(p, "amount");
            return a <= 0 ? fail("请输入提现金额") : a > u.balance ? fail("提现金额超过账户余额") : order("withdraw", u, p);
        }));
        routes.put("ump/openPayment", p -> withUser(p, u -> u.reg ? order("payment", u, p) : fail("请先开通托管账户")));
        routes.put("ump/changePayPassword", p -> withUser(p, u -> {
            if (!u.reg) {
                return fail("请先开通托管账户");
            }
            u.payP = String.format("%06d", new Random().nextInt(1000000));
            smsCodes.put(u.m, u.payP); // the SMS that carries it to the phone
            return okMsg("支付密码已重置，新密码已发送至您尾号为" + u.m.substring(Math.min(5, u.m.length())) + "的手机",
                    null);
        }));
        routes.put("ump/pay", this::payPage);
        Function<Map<String, String>, Object> invest = p -> withUser(p, u -> {
            if (!u.reg) {
                return fail("请先开通托管账户");
            }
            String err = checkInvest(u, project(s(p, "loanId")), d(p, "amount"), usedCoupons(p));
            return err != null ? fail(err) : order("invest", u, p);
        });
        routes.put("ump/invest", invest);
        routes.put("transfer/invest", invest);

        // 项目
        routes.put("loan/loansV2", p -> ok(pageOf(s.projects.stream().filter(pr -> "1".equals(pr.type)
                && ("guoqi".equals(s(p, "type")) ? !"2".equals(pr.status) : pr.kind.equals(s(p, "type"))
                && "2".equals(pr.status))).map(this::licai).collect(Collectors.toList()), p, "index", "size")));
        routes.put("transfer/loans", p -> ok(pageOf(s.projects.stream().filter(pr -> "2".equals(pr.type)
                && ("1".equals(s(p, "type")) == "2".equals(pr.status))).map(this::licai)
                .collect(Collectors.toList()), p, "index", "size")));
        routes.put("loan/newLoan", p -> s.projects.stream().filter(pr -> "xinshou".equals(pr.kind)
                && "2".equals(pr.status)).findFirst().map(pr -> (Object) ok(m("projectName", pr.name, "projectType",
                pr.type, "lockupPeriodRate", String.valueOf(pr.rate), "loanRate", String.valueOf(pr.rate),
                "bid_award_source", "", "loanPeriod", String.valueOf(pr.period), "unit", unit(pr),
                "projectStartDate", pr.start + " 10:00:00", "financingDays", pr.days, "projectID", pr.id, "status",
                pr.status)))
                .orElse(fail("暂无新手标")));
        Function<Map<String, String>, Object> vloan = p -> {
            Project pr = project(s(p, "k").isEmpty() ? s(p, "projectId") : s(p, "k"));
            if (pr == null) {
                return fail("项目不存在");
            }
            Map<String, Object> r = licai(pr);
            r.putAll(m("legalName", pr.company, "moneyPurpose", pr.purpose, "mortgageInfo", pr.mortgage,
                    "repaymentSource", "经营收入", "fromEndTime", timeLeft(pr), "manageFee", "0.00", "discountRate",
                    String.valueOf(pr.discount / pr.amount), "transferFee", "0.00", "remark", "2".equals(pr.type)
                            ? pr.purpose : "", "textTooltip", pr.min + "元起投，" + pr.multiple + "元整数倍递增",
                    "financingDays", pr.days, "investCount", (int) s.investments.stream()
                            .filter(v -> v.projectId.equals(pr.id)).count(), "multiple", pr.multiple,
                    "isTransferProject", "2".equals(pr.type), "isNeedContribution", pr.pwd != null));
            return ok(r);
        };
        routes.put("loan/vloan", vloan);
        routes.put("transfer/vloan", vloan);
        routes.put("loan/checkContributionPwd", p -> {
            Project pr = project(s(p, "projectId"));
            return pr != null && (pr.pwd == null || pr.pwd.equals(s(p, "password"))) ? okMsg("验证通过", null)
                    : fail("约标密码错误");
        });
        routes.put("loan/withInvestmentProportion", p -> ok(s.proportion));
        Function<Map<String, String>, Object> loanRecord = p -> {
            String id = s(p, "k").isEmpty() ? s(p, "projectId") : s(p, "k");
            return ok(s.investments.stream().filter(v -> v.projectId.equals(id)).map(v -> m("name",
                    mask(byName(v.userId).u), "amount", f2(v.amount), "channel", "APP", "date", v.date))
                    .collect(Collectors.toList()));
        };
        routes.put("loan/record", loanRecord);
        routes.put("transfer/record", loanRecord);
        routes.put("invest/getIncomeByInvestAmount", p -> {
            Project pr = project(s(p, "projectId"));
            double a = d(p, "amount");
            return pr == null || a < 0 ? fail("参数错误") : ok(m("rate", String.valueOf(pr.rate), "income",
                    f2(a * pr.rate / 100 * pr.period / 12)));
        });
        routes.put("appLoan/getProjectsList", p -> {
            List<Object> all = s.projects.stream().filter(pr -> pr.type.equals(s(p, "projectType").isEmpty() ? "1"
                    : s(p, "projectType"))).map(this::product).collect(Collectors.toList());
            return paged("productsList", all, p);
        });
        routes.put("appLoan/getLoanDetail", p -> {
            Project pr = project(s(p, "projectId"));
            if (pr == null) {
                return fail("项目不存在");
            }
            Map<String, Object> r = product(pr);
            r.putAll(m("residualAmount", f2(pr.left), "remainingTime", String.valueOf(pr.days), "paymentMethod", pr.repay,
                    "companyName", pr.company, "fundPurpose", pr.purpose, "paymentSource", "经营收入", "mortgageInfo",
                    pr.mortgage, "authRegisterInfo", "已登记", "transferLimit", "持有30天后可转让", "proofUrlList",
                    List.of(StandInServer.IMAGE_URL), "guaranteeInstitution", "某某担保有限公司",
                    "guaranteeInstitutionIntro", "本金保障", "safeguard1", "本息保障", "safeguard2", "资金托管",
                    "safeguard3", "风险准备金", "incomePerMyriad", f2(10000 * pr.rate / 100 * pr.period / 12),
                    "discountAmount", pr.discount > 0 ? f2(pr.discount) : "", "discountDesc", "", "minInvestMoney",
                    String.valueOf(pr.min), "minInvestDesc",
                    pr.min + "元起投", "multiple", String.valueOf(pr.multiple)));
            return ok(r);
        });
        routes.put("appInvest/getRyInvestList", p -> ok(m("ryInvestList", pageOf(s.investments.stream()
                .filter(v -> v.projectId.equals(s(p, "projectId"))).map(v -> m("investorName",
                        mask(byName(v.userId).u), "investorAvatarUrl", StandInServer.IMAGE_URL, "investAmount",
                        f2(v.amount), "investDate", v.date)).collect(Collectors.toList()), p, "currentPage",
                "pageSize"))));

        // 优惠券、红包、加息券
        routes.put("coupon/getCouponList", p -> withUser(p, u -> {
            double a = d(p, "investAmount");
            List<Object> l = new ArrayList<>();
            for (Coupon c : coupons(u, "red coupon morerate", "unused")) {
                if (a < 0 || a >= c.need) {
                    boolean rate = "morerate".equals(c.kind);
                    l.add(m("couponId", c.id, "couponType", rate ? "2" : "1", "couponAmount",
                            rate ? String.valueOf(c.rate) : f2(c.amount), "validity", c.expire));
                }
            }
            return ok(m("couponList", l));
        }));
        routes.put("coupon/couponRecord", p -> withUser(p, u -> {
            List<Object> unuseds = new ArrayList<>();
            double a = d(p, "investAmount");
            for (Coupon c : coupons(u, "coupon", "unused")) {
                if (a < 0 || a >= c.need) {
                    unuseds.add(m("couponId", c.id, "amount", (int) c.amount, "selected", "", "date", c.expire));
                }
            }
            List<Object> totals = coupons(u, "coupon", null).stream().map(c -> m("remarks", c.remarks, "date",
                    c.date, "amount", f2(c.amount))).collect(Collectors.toList());
            return ok(m("unuseds", unuseds, "total", coupons(u, "coupon", null).size(), "unused", unuseds.size(),
                    "expire", coupons(u, "coupon", "expired").size(), "totals", totals));
        }));
        routes.put("ticket/ticketRecord", p -> withUser(p, u -> {
            Map<String, Object> r = new LinkedHashMap<>();
            for (String kind : new String[]{"ticket", "morerate"}) {
                Map<String, List<Object>> l = new HashMap<>();
                for (String st : new String[]{"expired", "unused", "used"}) {
                    l.put(st, coupons(u, kind, st).stream().map(this::youhq).collect(Collectors.toList()));
                }
                // ticket: counts expire/unused/used and lists expires/unuseds/useds; morerate: the used list is "used"
                r.put(kind, m("expire", l.get("expired").size(), "unused", l.get("unused").size(), "expires",
                        l.get("expired"), "unuseds", l.get("unused"), "used",
                        kind.equals("ticket") ? (Object) l.get("used").size() : l.get("used"), "useds", l.get("used")));
            }
            return ok(r);
        }));
        routes.put("coupon/redEnvelopeRecord", p -> withUser(p, u -> {
            Map<String, Object> r = new LinkedHashMap<>();
            for (String st : new String[]{"expired", "unused", "used"}) {
                r.put(st.equals("expired") ? "expires" : st + "s", coupons(u, "red", st).stream()
                        .map(this::redEnvelope).collect(Collectors.toList()));
            }
            return ok(r);
        }));
        routes.put("user/userAward", p -> withUser(p, u -> giftList(p, coupons(u, "gift", null))));
        routes.put("coupon/redEnvelopeRecordNew", p -> withUser(p, u -> giftList(p, coupons(u, "red", null))));
        routes.put("ticket/ticketRecordNew", p -> withUser(p, u -> giftList(p, coupons(u, "morerate ticket", null))));
        routes.put("coupon/withdrawalMoney", p -> withUser(p, u -> {
            double money = cashReds(u).stream().mapToDouble(c -> c.amount).sum();
            String key = Long.toHexString(new Random().nextLong());
            withdrawKeys.put(u.userId, key);
            return ok(m("money", f2(money), "withdrawalKey", key));
        }));
        routes.put("coupon/addWithdrawalMoney", p -> withUser(p, u -> {
            List<Coupon> reds = cashReds(u);
            double money = reds.stream().mapToDouble(c -> c.amount).sum();
            if (!s(p, "withdrawalKey").equals(withdrawKeys.get(u.userId))) {
                return fail("提现信息已过期，请重新获取");
            }
            if (money <= 0 || Math.abs(d(p, "amount") - money) > 0.001) {
                return fail("可提现红包金额不足");
            }
            reds.forEach(c -> c.status = "used");
            u.balance += money;
            withdrawKeys.remove(u.userId);
            record(u, "red", "红包提现", money);
            return okMsg("红包已提现到账户余额", null);
        }));
        routes.put("activity/exchangeCode", p -> withUser(p, u -> {
            for (Code c : s.codes) {
                if (c.code.equalsIgnoreCase(s(p, "code")) && c.codeType.equals(s(p, "codeType"))) {
                    if (c.used) {
                        return fail("兑换码已使用");
                    }
                    c.used = true;
                    Coupon n = new Coupon();
                    n.id = id();
                    n.userId = u.userId;
                    n.kind = Map.of("1", "red", "2", "morerate", "3", "gift").get(c.codeType);
                    n.amount = c.amount;
                    n.rate = c.rate;
                    n.need = c.need;
                    n.name = c.name;
                    n.remarks = "兑换码兑换";
                    n.date = LocalDate.now().format(DAY);
                    s.coupons.add(n);
                    return okMsg("兑换成功", m("unuseds", List.of()));
                }
            }
            return fail("兑换码无效");
        }));

        // 我的投资、回款、收益、资金
        routes.put("invest/myInvest", p -> withUser(p, u -> {
            // s lists invest states joined by "-": 1 投标中, 5 回款中, 7 已结清
            List<String> states = List.of(s(p, "s").split("-"));
            return ok(invests(u).stream().filter(v -> v.transfer.isEmpty() && states.contains(frozen(v) ? "1"
                    : finished(v) ? "7" : "5")).map(this::investRecord).collect(Collectors.toList()));
        }));
        routes.put("transfer/myInvest", p -> withUser(p, u -> ok(invests(u).stream().filter(v -> {
            Project tp = project(v.transfer);
            return tp != null && ("start".equals(s(p, "status")) == "2".equals(tp.status));
        }).map(v -> { // the record names the transfer project (DescriptionActivity / TransferRecordActivity show it)
            Map<String, Object> r = investRecord(v);
            r.put("projectId", v.transfer);
            return r;
        }).collect(Collectors.toList()))));
        routes.put("transfer/transferList", p -> withUser(p, u -> ok(invests(u).stream().filter(this::transferable)
                .map(this::investRecord).collect(Collectors.toList()))));
        routes.put("transfer/transferProject", p -> withUser(p, u -> {
            // loanId is the loan (project) id the records give (an investment's id is taken too)
            Invest v = invests(u).stream().filter(x -> transferable(x) && (x.id.equals(s(p, "loanId"))
                    || x.projectId.equals(s(p, "loanId")))).findFirst().orElse(null);
            if (v == null) {
                return fail("该投资不可转让");
            }
            double a = d(p, "loanAmount"), disc = Math.max(0, d(p, "discountAmount"));
            if (a <= 0 || a > held(v) - received(v, true) || disc >= a) {
                return fail("转让金额不正确");
            }
            Project src = project(v.projectId), t = new Project();
            t.id = id();
            t.name = src.name + "-转让";
            t.type = "2";
            t.kind = "transfer";
            t.amount = t.left = a;
            t.discount = disc;
            t.rate = totalRate(v);
            t.period = Math.max(1, src.period - (int) java.time.temporal.ChronoUnit.MONTHS.between(
                    LocalDate.parse(v.date.substring(0, 10)), LocalDate.now()));
            t.min = 1;
            t.multiple = 1;
            t.start = LocalDate.now().format(DAY);
            t.purpose = s(p, "description");
            t.fromInvest = v.id;
            s.projects.add(t);
            v.transfer = t.id;
            return okMsg("转让申请已提交", m("projectId", t.id));
        }));
        routes.put("invest/paymentPlan", p -> withUser(p, u -> {
            TreeMap<String, double[]> byMonth = new TreeMap<>();
            for (Invest v : invests(u)) {
                for (Object[] e : frozen(v) ? List.<Object[]>of() : plan(v)) {
                    double[] c = byMonth.computeIfAbsent(((LocalDate) e[0]).format(MONTH), k -> new double[2]);
                    c[0]++;
                    c[1] += (double) e[1] + (double) e[2];
                }
            }
            List<Object> l = new ArrayList<>();
            byMonth.forEach((k, c) -> l.add(m("due_date", k, "due_date_format", k.replace("-", "年") + "月",
                    "count", (int) c[0], "amount", Math.round(c[1] * 100) / 100.0)));
            return ok(l);
        }));
        routes.put("invest/paymentPlanOfMonth", p -> withUser(p, u -> {
            List<Object> l = new ArrayList<>();
            for (Invest v : invests(u)) {
                Project pr = project(v.projectId);
                for (Object[] e : frozen(v) ? List.<Object[]>of() : plan(v)) {
                    if (((LocalDate) e[0]).format(MONTH).equals(s(p, "paymentDate"))) {
                        l.add(m("loan_id", pr.id, "project_name", pr.name, "project_type", pr.type, "due_date",
                                ((LocalDate) e[0]).format(DAY), "invest_date", v.date.substring(0, 10), "over_date",
                                LocalDate.parse(v.date.substring(0, 10)).plusMonths(pr.period).format(DAY),
                                "payment_amount", Math.round(((double) e[1] + (double) e[2]) * 100) / 100.0,
                                "invest_total", v.amount));
                    }
                }
            }
            return ok(l);
        }));
        routes.put("appInvest/getMyInvestHeaderData", p -> withUser(p, u -> {
            LocalDate next = null;
            double nextMoney = 0;
            for (Invest v : invests(u)) {
                for (Object[] e : frozen(v) ? List.<Object[]>of() : plan(v)) {
                    LocalDate dd = (LocalDate) e[0];
                    if (dd.isAfter(LocalDate.now()) && (next == null || !dd.isAfter(next))) {
                        nextMoney = (next != null && dd.equals(next) ? nextMoney : 0) + (double) e[1] + (double) e[2];
                        next = dd;
                    }
                }
            }
            return ok(m("frozenFunds", f2(frozenSum(u)), "nextPaymentDate", next == null ? "" : next.format(DAY),
                    "nextPaymentMoney", f2(nextMoney), "receivedMoney", f2(earned(u) + invests(u).stream()
                            .mapToDouble(v -> received(v, true)).sum()), "receivedPrincipal", f2(invests(u).stream()
                            .mapToDouble(v -> received(v, true)).sum()), "accumulatedEarnings", f2(earned(u))));
        }));
        routes.put("appInvest/myInvestList", p -> withUser(p, u -> {
            String t = s(p, "loanType");
            Predicate<Invest> f = "1".equals(t) ? this::frozen : "2".equals(t) ? v -> !frozen(v) && !finished(v)
                    : "3".equals(t) ? this::finished : "4".equals(t) ? this::transferable
                    : "5".equals(t) ? v -> project(v.transfer) != null && "2".equals(project(v.transfer).status)
                    : v -> project(v.transfer) != null && !"2".equals(project(v.transfer).status);
            List<Object> all = invests(u).stream().filter(f).map(this::myInvestItem).collect(Collectors.toList());
            return paged("myInvestList", all, p);
        }));
        routes.put("appInvest/getTransferHeaderData", p -> withUser(p, u -> {
            List<Invest> ok = invests(u).stream().filter(this::transferable).collect(Collectors.toList());
            double ing = 0, ed = 0;
            for (Invest v : invests(u)) {
                Project tp = project(v.transfer);
                if (tp != null) {
                    ing += "2".equals(tp.status) ? tp.left : 0;
                    ed += tp.amount - tp.left;
                }
            }
            return ok(m("transferableCount", String.valueOf(ok.size()), "transferableMoney", f2(ok.stream()
                    .mapToDouble(v -> held(v) - received(v, true)).sum()), "transferingMoney", f2(ing),
                    "transferedMoeny", f2(ed)));
        }));
        routes.put("appInvest/getMyInvestDetail", p -> withUser(p, u -> {
            Invest v = invests(u).stream().filter(x -> x.projectId.equals(s(p, "projectId"))).findFirst()
                    .orElse(null);
            if (v == null) {
                return fail("投资记录不存在");
            }
            Project pr = project(v.projectId), tp = project(v.transfer);
            // the screen's states: 1 投标中, 2 收益中, 3 可转让, 4 转让中, 5 已结清/已转让
            String state = frozen(v) ? "1" : transferable(v) ? "3" : tp != null && "2".equals(tp.status) ? "4"
                    : finished(v) || tp != null ? "5" : "2";
            List<Object> statuses = new ArrayList<>();
            for (Object[] e : plan(v)) {
                statuses.add(m("month", ((LocalDate) e[0]).format(MONTH), "projectStatus", frozen(v) ? "101"
                        : ((LocalDate) e[0]).isAfter(LocalDate.now()) ? "105" : "106"));
            }
            List<Object> reds = v.red > 0 ? List.of(m("redEnvelope", f2(v.red))) : List.of();
            return ok(m("redEnvelopeList", reds, "projectStatusList", statuses, "myInvestDescResult", m(
                    "projectName", pr.name, "projectDeadline", String.valueOf(pr.period), "projectAllAmount",
                    f2(pr.amount), "projectAmountCast", f2(pr.amount - pr.left), "projectDeadlineDetail",
                    pr.period + unit(pr), "projectTypeImgUrl", StandInServer.IMAGE_URL, "projectLevelImgUrl",
                    StandInServer.IMAGE_URL, "projectProgressRate", String.valueOf((pr.amount - pr.left)
                            / pr.amount), "accumulatedIncome", f2(received(v, false)), "dueinMoney",
                    f2(held(v) + interest(v) - received(v, true) - received(v, false)), "discountMoeny", f2(pr.discount),
                    "additionalRemark", "", "certainYear", String.valueOf(totalRate(v)), "remainTime", pr.days + "天",
                    "transferMoney", f2(project(v.transfer) == null ? 0 : project(v.transfer).amount), "investMoney",
                    f2(v.amount), "investStatus", state, "moreRate", moreRate(v), "redEnvelope",
                    f2(v.red), "investTime", v.date, "calculation", f2(interest(v)), "transferExplation",
                    "持有30天后可转让")));
        }));
        routes.put("account/getEarningInfo", p -> withUser(p, u -> {
            double inv = 0, more = 0, transfer = 0;
            for (Invest v : invests(u)) {
                double got = received(v, false), share = v.moreRate / totalRate(v);
                if ("2".equals(project(v.projectId).type)) {
                    transfer += got;
                } else {
                    more += got * share;
                    inv += got * (1 - share);
                }
            }
            double red = redEarned(u);
            return ok(m("totalEarning", f2(inv + more + red + transfer), "debtCessionEarning", f2(transfer),
                    "raiseInterestEarning", f2(more), "redEnvelopeEarning", f2(red), "investEarning", f2(inv)));
        }));
        routes.put("account/getEarningList", p -> withUser(p, u -> {
            String t = s(p, "dataType");
            List<Object> l = new ArrayList<>();
            for (Invest v : invests(u)) {
                if (("0".equals(t) || "1".equals(t) || ("3".equals(t) && v.moreRate > 0)) && received(v, false) > 0) {
                    l.add(m("itemTitle", project(v.projectId).name, "earningAmount", f2(received(v, false)
                            * ("3".equals(t) ? v.moreRate / totalRate(v) : 1)), "earningTime", v.date,
                            "accountBalance", f2(u.balance)));
                }
            }
            if ("0".equals(t) || "4".equals(t)) {
                invests(u).stream().filter(v -> v.red > 0).forEach(v -> l.add(m("itemTitle", "投资红包 "
                        + project(v.projectId).name, "earningAmount", f2(v.red), "earningTime", v.date,
                        "accountBalance", f2(u.balance))));
                s.records.stream().filter(r -> r.userId.equals(u.userId) && "red".equals(r.kind)).forEach(r ->
                        l.add(m("itemTitle", r.title, "earningAmount", f2(r.amount), "earningTime", r.time,
                                "accountBalance", f2(r.balance))));
            }
            return ok(m("earningList", pageOf(l, p, "currentPage", "pageSize")));
        }));
        routes.put("account/getFreezingList", p -> withUser(p, u -> ok(m("freezingList", pageOf("3".equals(
                s(p, "dataType")) ? List.of() : invests(u).stream().filter(this::frozen).map(v -> m("itemTitle",
                "投资冻结 " + project(v.projectId).name, "freezingAmount", f2(v.cash), "freezingTime", v.date,
                "accountBalance", f2(u.balance))).collect(Collectors.toList()), p, "currentPage", "pageSize")))));
        routes.put("account/getFundList", p -> withUser(p, u -> {
            String t = s(p, "dataType");
            String kinds = Map.of("10", "recharge withdraw red transfer invest", "11", "recharge", "12", "withdraw",
                    "20", "invest transfer", "21", "invest", "22", "transfer").getOrDefault(t, "recharge withdraw");
            List<Object> l = recs(u, kinds).stream().map(r -> m("itemTitle", r.title, "incomeAmount", f2(r.amount),
                    "accountBalance", f2(r.balance), "operationTime", r.time)).collect(Collectors.toList());
            return ok(m("totalMoney", f2(u.balance), "fundItemList", pageOf(l, p, "currentPage", "pageSize")));
        }));
        routes.put("account/accountRecord", p -> withUser(p, u -> ok(recs(u, "recharge withdraw red transfer invest")
                .stream().map(r -> m("type", r.title, "date", r.time, "amount", f2(r.amount)))
                .collect(Collectors.toList()))));
        routes.put("account/incomeRecord", p -> withUser(p, u -> ok(invests(u).stream() // RecordActivity: a list
                .filter(v -> received(v, false) > 0).map(v -> m("type", project(v.projectId).name, "date",
                        v.date, "amount", f2(received(v, false)))).collect(Collectors.toList()))));
        routes.put("account/rechargeRecord", p -> withUser(p, u -> ok(recs(u, "recharge").stream().map(r -> m(
                "status", "充值成功", "date", r.time, "amount", f2(r.amount))).collect(Collectors.toList()))));
        routes.put("account/withdrawRecord", p -> withUser(p, u -> ok(recs(u, "withdraw").stream().map(r -> m(
                "status", "提现成功", "date", r.time, "amount", f2(-r.amount))).collect(Collectors.toList()))));

        // Umeng stand-ins (stubs/lib/com/umeng): online parameters, update check against s.version, feedback
        routes.put("umeng/onlineconfig", p -> ok(s.onlineConfig));
        routes.put("umeng/update", p -> ok(m("update", newer(s.version.get("version"), s(p, "version")),
                "version", s.version.get("version"), "url", s.version.get("url"))));
        routes.put("umeng/feedback", p -> { // keeps the user's replies, answers the developer's for the contact
            List<Map<String, String>> sent = new Gson().fromJson(s(p, "replies"),
                    new com.google.gson.reflect.TypeToken<List<Map<String, String>>>() { }.getType());
            for (Map<String, String> r : sent) {
                r.put("date", now());
                s.feedback.add(r);
            }
            return ok(s.feedback.stream().filter(r -> "dev_reply".equals(r.get("type"))
                    && s(p, "contact").equals(r.get("contact"))).collect(Collectors.toList()));
        });

        // 消息
        routes.put("message/messageCenter", p -> withUser(p, u -> ok(msgs(u).stream().map(x -> m("id", x.id,
                "date", x.date, "content", x.content, "status", x.status)).collect(Collectors.toList()))));
        routes.put("message/checkIsHasNoReadMessage", p -> withUser(p, u -> ok(m("hasNoRead", unread(u) ? "1"
                : "0"))));
        routes.put("message/changeSingleMessageState", p -> withUser(p, u -> {
            List<String> ids = List.of(s(p, "ids").split(","));
            msgs(u).stream().filter(x -> ids.contains(x.id)).forEach(x -> x.status = "1");
            return okMsg("", null);
        }));
        routes.put("message/changeMessageState", p -> withUser(p, u -> {
            msgs(u).forEach(x -> x.status = "1");
            return okMsg("全部标记为已读", null);
        }));
        routes.put("message/deleteSingleMessage", p -> withUser(p, u ->
                s.messages.removeIf(x -> x.userId.equals(u.userId) && x.id.equals(s(p, "id"))) ? okMsg("删除成功", null)
                        : fail("消息不存在")));
        routes.put("message/deleteMessage", p -> withUser(p, u -> {
            s.messages.removeIf(x -> x.userId.equals(u.userId));
            return okMsg("消息已清空", null);
        }));

        // 自动投标
        routes.put("autoBid/dict", p -> withUser(p, u -> ok(m("accountBalance", f2(u.balance), "auto_bid_loan_type",
                LOAN_TYPES, "auto_bid_invest_type", INVEST_TYPES, "auto_bid_loan_period", PERIODS,
                "auto_bid_repayment_way_type", REPAY_TYPES))));
        routes.put("autoBid/query", p -> withUser(p, u -> {
            List<Rule> rules = s.rules.stream().filter(r -> r.userId.equals(u.userId)).collect(Collectors.toList());
            if (!s(p, "autoBidId").isEmpty()) {
                return rules.stream().filter(r -> r.id.equals(s(p, "autoBidId"))).findFirst()
                        .map(r -> (Object) ok(ruleDetail(r))).orElse(fail("规则不存在"));
            }
            List<Object> l = new ArrayList<>();
            for (int k = 0; k < rules.size(); k++) {
                Map<String, Object> d = ruleDetail(rules.get(k));
                l.add(m("autoBidId", rules.get(k).id, "rank", String.valueOf(k + 1), "desc", d.get("projectType_label")
                        + " " + d.get("period_label") + " " + (d.get("investType").equals(0)
                        ? d.get("investType_label") : d.get("investMin") + "-" + d.get("investMax") + "元"),
                        "enable", d.get("enable")));
            }
            return ok(l);
        }));
        routes.put("autoBid/save", p -> withUser(p, u -> {
            int min = i(p, "investMin", 0), max = i(p, "investMax", 0);
            if (i(p, "reserve", -1) < 0 || "1".equals(s(p, "investType")) && (min < 100 || max < min)) {
                return fail("请正确填写保留金额和投资金额范围（最低100元）");
            }
            if (!"true".equals(s(p, "isNoLimitRate")) && i(p, "rateMin", 0) > i(p, "rateMax", 0)) {
                return fail("利率范围不正确");
            }
            Rule r = s.rules.stream().filter(x -> x.userId.equals(u.userId) && x.id.equals(s(p, "autoBidId")))
                    .findFirst().orElse(null);
            if (r == null) {
                r = new Rule();
                r.id = id();
                r.userId = u.userId;
                s.rules.add(r);
            }
            r.v = new HashMap<>(p);
            return okMsg("保存成功", null);
        }));
        routes.put("autoBid/delete", p -> withUser(p, u -> s.rules.removeIf(r -> r.userId.equals(u.userId) // ids "a,b"
                && List.of(s(p, "autoBidId").split(",")).contains(r.id)) ? okMsg("删除成功", null) : fail("规则不存在")));

        // 推荐、分享
        routes.put("reference/referenceFriend", p -> withUser(p, u -> {
            List<User> friends = friends(u);
            return ok(m("point", friends.size() * 10, "coupon", friends.size(), "returnMoney",
                    friends.stream().mapToDouble(f -> invests(f).stream().mapToDouble(v -> v.amount).sum()).sum()
                            * 0.001));
        }));
        routes.put("reference/referenceRecord", p -> withUser(p, u -> {
            double total = 0;
            List<Map<String, Object>> l = new ArrayList<>();
            for (User f : friends(u)) {
                double a = invests(f).stream().mapToDouble(v -> v.amount).sum();
                total += a;
                l.add(m("loginName", mask(f.u), "registerDate", f.regDate, "investAmount", f2(a)));
            }
            l.add(m("totalInvestAmount", f2(total))); // ReferenceInfoCallback: the last entry holds the total
            return ok(l);
        }));
        routes.put("shareAward", p -> withUser(p, u -> shareAward(u, s(p, "shareType"))));
        routes.put("shareAward2", p -> withUser(p, u -> { // isShare "true": a project was shared
            Map<String, Object> r = "true".equals(s(p, "isShare")) ? shareAward(u, "project") : ok(null);
            r.put("resultObject", m("img1_url", StandInServer.IMAGE_URL, "img2_url", StandInServer.IMAGE_URL,
                    "img3_url", StandInServer.IMAGE_URL));
            return r;
        }));
    }

    /** What is shared, by shareType: 5 recharge, 6 invest, 8 withdraw, 10 bind card; project (shareAward2). */
    static final Map<String, String> SHARE_TYPES = Map.of("5", "充值", "6", "投资", "8", "提现", "10", "绑卡",
            "project", "项目");

    /** Grants a share type's reward once per user: a red envelope (10 yuan for an invest, else 5) named by remarks. */
    Map<String, Object> shareAward(User u, String type) {
        if (!SHARE_TYPES.containsKey(type)) {
            return fail("分享类型不正确");
        }
        String remarks = SHARE_TYPES.get(type) + "分享奖励";
        if (coupons(u, "red", null).stream().anyMatch(c -> remarks.equals(c.remarks))) {
            return fail("您已领取过" + remarks);
        }
        Coupon c = new Coupon();
        c.id = id();
        c.userId = u.userId;
        c.kind = "red";
        c.amount = "6".equals(type) ? 10 : 5;
        c.need = 1000;
        c.rule = "单笔投资满1000元可用";
        c.remarks = remarks;
        c.date = LocalDate.now().format(DAY);
        s.coupons.add(c);
        return okMsg("分享成功，获得" + (int) c.amount + "元红包", null);
    }

    // ---- helpers for endpoints ----
    /** Whether dotted version a is above b (3.6.0.10 above 3.6.0.9). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int c = Integer.compare(k < x.length ? Integer.parseInt(x[k]) : 0,
                    k < y.length ? Integer.parseInt(y[k]) : 0);
            if (c != 0) {
                return c > 0;
            }
        }
        return false;
    }

    /** The custody orders of a kind taken so far: for tests. */
    synchronized int orderCount(String kind) {
        return (int) orders.values().stream().filter(o -> o.kind.equals(kind)).count();
    }

    /** A seed entry of the state (a Seed field) as JSON, and its replacement from JSON: for tests. */
    synchronized String state(String key) throws ReflectiveOperationException {
        return new Gson().toJson(Seed.class.getDeclaredField(key).get(s));
    }

    synchronized void state(String key, String json) throws ReflectiveOperationException {
        java.lang.reflect.Field f = Seed.class.getDeclaredField(key);
        f.set(s, new Gson().fromJson(json, f.getGenericType()));
    }

    Object withUser(Map<String, String> p, Function<User, Object> f) {
        User u = user(p);
        return u == null ? fail("用户不存在，请先登录") : f.apply(u);
    }

    /** As withUser, and a login password sent as p must be right. */
    Object withPw(Map<String, String> p, Function<User, Object> f) {
        return withUser(p, u -> !s(p, "p").isEmpty() && !u.p.equals(s(p, "p")) ? fail("密码错误") : f.apply(u));
    }

    Object changePw(Map<String, String> p, boolean pay) {
        return withUser(p, u -> {
            if (!u.p.equals(s(p, "o"))) { // both forms confirm with the login password (登录密码)
                return fail("原密码错误");
            }
            if (s(p, "p").length() < 6) {
                return fail("新密码长度不能少于6位");
            }
            if (pay) {
                u.payP = s(p, "p");
            } else {
                u.p = s(p, "p");
            }
            return okMsg("密码修改成功", null);
        });
    }

    Object bindCard(Map<String, String> p, boolean replace) {
        return withUser(p, u -> {
            if (!u.reg) {
                return fail("请先开通托管账户");
            }
            if (!s(p, "cardId").matches("\\d{12,19}")) {
                return fail("请输入正确的银行卡号");
            }
            if (!s.banks.containsValue(s(p, "cardCode"))) {
                return fail("请选择开户银行");
            }
            if (replace != u.card) {
                return fail(replace ? "尚未绑定银行卡" : "已绑定银行卡");
            }
            return order("card", u, p);
        });
    }

    /**
     * One page of a list; flagObject counts the rows from this page on (the callers take "flag - rows of the page
     * &gt; 0" as: there is a next page).
     */
    static Map<String, Object> paged(String key, List<Object> all, Map<String, String> p) {
        Map<String, Object> r = ok(m(key, pageOf(all, p, "currentPage", "pageSize")));
        int from = (Math.max(1, i(p, "currentPage", 1)) - 1) * Math.max(1, i(p, "pageSize", 10));
        r.put("flagObject", String.valueOf(Math.max(0, all.size() - from)));
        return r;
    }

    Object giftList(Map<String, String> p, List<Coupon> l) {
        List<Object> all = l.stream().map(this::gift).collect(Collectors.toList());
        return paged("giftList", all, p);
    }

    List<Coupon> cashReds(User u) {
        return coupons(u, "red", "unused").stream().filter(c -> c.need == 0).collect(Collectors.toList());
    }

    double redEarned(User u) {
        return recs(u, "red").stream().mapToDouble(r -> r.amount).sum()
                + invests(u).stream().mapToDouble(v -> v.red).sum();
    }

    List<Rec> recs(User u, String kinds) {
        return s.records.stream().filter(r -> r.userId.equals(u.userId) && kinds.contains(r.kind))
                .collect(Collectors.toList());
    }

    List<Msg> msgs(User u) {
        return s.messages.stream().filter(x -> x.userId.equals(u.userId)).collect(Collectors.toList());
    }

    boolean unread(User u) {
        return msgs(u).stream().anyMatch(x -> "0".equals(x.status));
    }

    List<User> friends(User u) {
        return s.users.stream().filter(f -> u.u.equals(f.referrer)).collect(Collectors.toList());
    }

    boolean transferable(Invest v) {
        return !frozen(v) && !finished(v) && v.transfer.isEmpty() && !"2".equals(project(v.projectId).type);
    }

    List<Map<String, Object>> kindRates(String kind) {
        return s.projects.stream().filter(pr -> kind.equals(pr.kind) && "2".equals(pr.status)).map(pr -> m("rate",
                String.valueOf(pr.rate), "period", String.valueOf(pr.period))).collect(Collectors.toList());
    }

    static String mask(String name) {
        return name.length() < 7 ? name.charAt(0) + "**" : name.substring(0, 3) + "****" + name.substring(7);
    }

    /** A copy of a seed map whose image key points at the placeholder image. */
    static Map<String, Object> img(Map<String, Object> e, String key) {
        Map<String, Object> r = new LinkedHashMap<>(e);
        if (r.containsKey(key)) {
            r.put(key, StandInServer.IMAGE_URL);
        }
        return r;
    }
}
