// A plain stand-in for the app's HTTP backend (a game's server, not rebuilt): in-memory, on 127.0.0.1, for tests and the start command.
package vkm.style.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Every path of api/Api.kt under /api/v1/, plus imb/create_order.php, the IMB payment page and the
 * result chart page. Settings, markets, rates, banners, results and quiz come from backend-data.json
 * (path: system property vkm.stub.data, else stubs/backend/vkm/style/stub/backend-data.json from the
 * working directory, else the class path); members and all they send are kept in memory. Answers use
 * the keys of the app's data/response classes. Wallet changes are kept as passbook rows whose
 * transaction_type is "add" (credit) or "sub" (debit), dated yyyy-MM-dd HH:mm:ss.
 */
public class StubBackend {
    public static final String BASE_PATH = "/api/v1/";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static StubBackend running;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private final HttpServer server;
    private final int port;

    // State, all replaced by reset()
    private JsonObject data;
    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, Boolean> otpVerified = new HashMap<>();
    private final List<JsonObject> bets = new ArrayList<>();
    private final List<JsonObject> transactions = new ArrayList<>();
    private final List<JsonObject> funds = new ArrayList<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    private final Map<String, JsonArray> quizAnswers = new HashMap<>();
    private final List<Map<String, String>> requests = new ArrayList<>();
    private int nextId;
    private String failPath;
    private int failStatus;

    /** Starts the one server of this JVM on vkm.stub.port (default 8089), or returns the running one. */
    public static synchronized StubBackend start() {
        if (running == null) {
            try {
                running = new StubBackend(Integer.getInteger("vkm.stub.port", 8089));
            } catch (IOException e) {
                throw new IllegalStateException("stub backend cannot listen", e);
            }
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) running.server.stop(0);
        running = null;
    }

    private StubBackend(int port) throws IOException {
        this.port = port;
        reset();
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    // ---------------------------------------------------------------- helpers for tests

    /** Back to the data file's state: no members, bets, funds, OTPs, notifications or recorded requests. */
    public synchronized void reset() {
        data = loadData();
        members.clear(); otps.clear(); otpVerified.clear(); bets.clear(); transactions.clear();
        funds.clear(); notifications.clear(); quizAnswers.clear(); requests.clear();
        nextId = 1;
        failPath = null;
    }

    /** The live data file contents (admin, app_update, markets, results, banners, quiz…); edits last until reset(). */
    public synchronized JsonObject data() { return data; }

    public String baseUrl() { return "http://127.0.0.1:" + port + BASE_PATH; }

    /** Adds a member as userRegistration.php would, with the given status; returns the member id. */
    public synchronized String registerMember(String name, String mobile, String password, String mpin, String status) {
        String id = String.valueOf(nextId++);
        JsonObject m = obj("member_id", id, "member_name", name, "member_mobile", mobile, "member_status", status,
                "member_wallet_balance", 0, "password", password, "mpin", mpin);
        for (String k : new String[]{"google_pay_no", "phone_pay_no", "paytm_no", "amazon_pay_n",
                "ac_holder_name", "account_no", "ifsc_code", "bank_name", "branch_name"}) m.addProperty(k, "");
        members.put(id, m);
        return id;
    }

    public synchronized String memberId(String mobile) {
        JsonObject m = byMobile(mobile);
        return m == null ? null : str(m, "member_id");
    }

    /** The member's stored record: profile keys plus password, mpin and token. A copy. */
    public synchronized JsonObject member(String memberId) {
        JsonObject m = members.get(memberId);
        return m == null ? null : m.deepCopy();
    }

    public synchronized String lastOtp(String mobile) { return otps.get(mobile); }

    public synchronized int wallet(String memberId) { return members.get(memberId).get("member_wallet_balance").getAsInt(); }

    /** Sets the wallet, kept in the passbook as an admin credit or debit of the difference. */
    public synchronized void setWallet(String memberId, int amount) {
        int diff = amount - wallet(memberId);
        if (diff != 0) changeWallet(memberId, diff, "Admin wallet update", null);
    }

    /** Marks the member's latest unpaid IMB order paid, as the gateway would; returns its order id or null. */
    public synchronized String markImbPaid(String memberId) {
        for (int i = funds.size() - 1; i >= 0; i--) {
            JsonObject f = funds.get(i);
            if (memberId.equals(str(f, "member_id")) && "IMB".equals(str(f, "title")) && !f.get("paid").getAsBoolean()) {
                f.addProperty("paid", true);
                return str(f, "transaction_id");
            }
        }
        return null;
    }

    public synchronized List<JsonObject> bets(String memberId) { return ofMember(bets, memberId, null); }
    public synchronized List<JsonObject> transactions(String memberId) { return ofMember(transactions, memberId, null); }
    public synchronized List<JsonObject> deposits(String memberId) { return ofMember(funds, memberId, "deposit"); }
    public synchronized List<JsonObject> withdrawals(String memberId) { return ofMember(funds, memberId, "withdraw"); }

    public synchronized void addNotification(String memberId, String title, String description) {
        notifications.add(obj("id", nextId++, "member_id", memberId, "title", title, "description", description,
                "date", LocalDateTime.now().format(TIME)));
    }

    /** The fields (form, query or JSON body; raw body under "_body") of each request to a path such as "userLogin.php". */
    public synchronized List<Map<String, String>> requests(String path) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : requests) if (path.equals(r.get("_path"))) out.add(new HashMap<>(r));
        return out;
    }

    /** The next request to path (any path when null) answers this HTTP status with {"status":"failure","message":…}. */
    public synchronized void failNext(String path, int status) { failPath = path == null ? "*" : path; failStatus = status; }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        routes.put("admin_details.php", p -> obj("status", "success", "admin_Details", list(data.get("admin"))));
        routes.put("fetchAppDetails.php", p -> with(data.getAsJsonObject("app_update").deepCopy(), "status", "success"));
        routes.put("offerTable.php", p -> obj("status", "success", "alloffercode", data.get("banners")));
        routes.put("getMarketDetails.php", p -> obj("status", "success", "marketList", data.get("markets")));
        routes.put("gameRate.php", p -> obj("status", "success", "gameRateList", data.get("game_rates")));
        routes.put("gatewayStatus.php", p -> obj("status", "success"));
        routes.put("starLineRate.php", p -> obj("status", "failure"));
        routes.put("starLineMarketList.php", p -> obj("status", "failure"));
        routes.put("starLineBid.php", p -> obj("status", "failure", "msg", "Star line is not open"));
        routes.put("starLineTrasectionHistory.php", p -> obj("status", "success", "transectionHistoryList", new JsonArray()));
        routes.put("userRegistration.php", this::register);
        routes.put("otpVerificationRegistration.php", this::registrationOtp);
        routes.put("sendOtp.php", this::forgotOtp);
        routes.put("verifyOtp.php", p -> obj("status", checkOtp(p.get("mobileNum"), p.get("otp")) ? "success" : "failure"));
        routes.put("userLogin.php", this::login);
        routes.put("passcode.php", p -> {
            JsonObject m = members.get(p.get("memberId"));
            return obj("status", m != null && str(m, "mpin").equals(p.get("passcode")) ? "success" : "failure");
        });
        routes.put("forgatePassword.php", this::forgotPassword);
        routes.put("change_password.php", this::changePassword);
        routes.put("passCodeManipulation.php", this::changeMpin);
        routes.put("membeProfileDetails.php", p -> {
            JsonObject m = members.get(p.get("member_id"));
            return m == null ? obj("status", "failure", "profile_details", new JsonArray())
                    : obj("status", "success", "profile_details", list(profile(m)));
        });
        routes.put("userDetails.php", p -> {
            JsonObject m = members.get(p.get("user_id"));
            return m == null ? obj("status", "failure") : obj("status", "success", "userData",
                    obj("user_id", str(m, "member_id"), "usrname", str(m, "member_name"), "phone", str(m, "member_mobile")));
        });
        routes.put("sendNotficationDetails.php", p -> {
            JsonObject m = members.get(p.get("member_id"));
            if (m == null) return obj("status", "failure");
            m.addProperty("token", p.get("token"));
            return obj("status", "success");
        });
        routes.put("getNotificationList.php", this::notificationList);
        routes.put("openGame.php", this::openGame);
        routes.put("sangamBat.php", this::sangam);
        routes.put("transectionHistory.php", p -> history(p, false));
        routes.put("GetWinningTransactionDetails.php", p -> history(p, true));
        routes.put("GetWalletTransactionHistory.php", p -> {
            if (!members.containsKey(p.get("member_id"))) return obj("status", "failure");
            return obj("status", "success", "transectionHistoryList",
                    newestFirst(inRange(transactions, p.get("member_id"), p.get("from_date"), p.get("to_date"))));
        });
        routes.put("transectionId.php", p -> obj("status", members.containsKey(p.get("member_id")) ? "success" : "failure"));
        routes.put("updateMemberPaymentDetails.php", this::paymentDetails);
        routes.put("withdrawalrequest.php", this::withdraw);
        routes.put("addMoney.php", this::addMoney);
        routes.put("ManualDeposit.php", p -> {
            if (!members.containsKey(p.get("user_id"))) return obj("status", "failure", "message", "Member not found");
            addFund(p.get("user_id"), "deposit", "Manual " + p.getOrDefault("type", ""), p.get("amount"), "pending", p.get("transaction_id"));
            return obj("status", "success", "message", "Deposit request received");
        });
        routes.put("GetDepositeHistory.php", p -> fundHistory(p.get("member_id"), "deposit"));
        routes.put("GetWithDrawHistory.php", p -> fundHistory(p.get("member_id"), "withdraw"));
        routes.put("imb/create_order.php", this::createImbOrder);
        routes.put("verify_order_imb.php", p -> verifyOrder(p, true));
        routes.put("verify_order.php", p -> verifyOrder(p, false));
        routes.put("imb/pay.php", p -> html("IMB payment", "Order " + esc(p.get("order_id")) + " is waiting for payment."
                + "<p><a href=\"success.php\">Paid</a> · <a href=\"failed.php\">Cancel</a></p>"));
        routes.put("imb/success.php", p -> html("IMB payment", "Payment finished. Return to the app."));
        routes.put("imb/failed.php", p -> html("IMB payment", "Payment failed."));
        routes.put("result_chart.php", this::resultChart);
        routes.put("get_questions.php", p -> questions());
        routes.put("play_again.php", p -> questions());
        routes.put("submit_quiz.php", this::submitQuiz);
        routes.put("get_quiz_results.php", this::quizResults);
    }

    private Object register(Map<String, String> p) {
        String mobile = p.getOrDefault("mobileNum", "");
        if (mobile.isEmpty() || p.getOrDefault("password", "").isEmpty())
            return obj("status", "failure", "msg", "Mobile number and password are required");
        if (byMobile(mobile) != null) return obj("status", "failure", "msg", "Mobile number already registered");
        JsonObject n = data.getAsJsonObject("new_member");
        String id = registerMember(p.getOrDefault("name", ""), mobile, p.get("password"), p.getOrDefault("member_passcode", ""), str(n, "status"));
        int wallet = n.get("wallet").getAsInt();
        if (wallet != 0) changeWallet(id, wallet, "Welcome bonus", null);
        return obj("status", "success", "msg", "Registration successful");
    }

    // With otp: checks it; without: issues one for any 10-digit mobile (Resend posts here in both flows).
    private Object registrationOtp(Map<String, String> p) {
        String mobile = p.getOrDefault("mobileNum", "");
        if (p.containsKey("otp")) return obj("status", checkOtp(mobile, p.get("otp")) ? "success" : "failure");
        if (mobile.length() != 10) return obj("status", "failure");
        issueOtp(mobile);
        return obj("status", "success");
    }

    private Object forgotOtp(Map<String, String> p) {
        JsonObject m = byMobile(p.getOrDefault("mobileNum", ""));
        if (m == null) return obj("status", "failure");
        issueOtp(str(m, "member_mobile"));
        return obj("status", "success", "mobile", str(m, "member_mobile"), "name", str(m, "member_name"), "member_id", str(m, "member_id"));
    }

    private Object login(Map<String, String> p) {
        JsonObject m = byMobile(p.getOrDefault("mobileNum", ""));
        if (m == null || !str(m, "password").equals(p.get("password")))
            return obj("status", "failure", "msg", "Mobile number or password is wrong");
        return obj("status", "success", "msg", "Login successful", "memberId", str(m, "member_id"));
    }

    // Allowed once after an OTP of the member's mobile was verified.
    private Object forgotPassword(Map<String, String> p) {
        JsonObject m = members.get(p.get("member_id"));
        String pass = p.getOrDefault("new_password", "");
        if (m == null || pass.isEmpty() || otpVerified.remove(str(m, "member_mobile")) == null) return obj("status", "failure");
        m.addProperty("password", pass);
        return obj("status", "success");
    }

    private Object changePassword(Map<String, String> p) {
        JsonObject m = members.get(p.get("member_id"));
        String pass = p.getOrDefault("new_password", "");
        if (m == null || pass.isEmpty() || !str(m, "password").equals(p.get("member_password_old"))) return obj("status", "failure");
        m.addProperty("password", pass);
        return obj("status", "success");
    }

    // action "forget" sets the MPIN; any other action needs the old one.
    private Object changeMpin(Map<String, String> p) {
        JsonObject m = members.get(p.get("user_id"));
        String mpin = p.getOrDefault("new_passcode", "");
        if (m == null) return obj("status", "failure", "message", "Member not found");
        if (!mpin.matches("\\d{4}")) return obj("status", "failure", "message", "MPIN must be 4 digits");
        if (!"forget".equals(p.get("action")) && !str(m, "mpin").equals(p.get("old_passcode")))
            return obj("status", "failure", "message", "Old MPIN is wrong");
        m.addProperty("mpin", mpin);
        return obj("status", "success", "message", "MPIN updated");
    }

    // Newest first, every one newer than lastid (0 = all), the id of the newest one the app holds.
    private Object notificationList(Map<String, String> p) {
        String id = p.get("memberid");
        if (!members.containsKey(id)) return obj("status", "failure");
        long last = parseLong(p.get("lastid"));
        JsonArray out = new JsonArray();
        for (int i = notifications.size() - 1; i >= 0; i--) {
            JsonObject n = notifications.get(i);
            if (id.equals(str(n, "member_id")) && n.get("id").getAsLong() > last) out.add(n.deepCopy());
        }
        return obj("status", "success", "notificationList", out);
    }

    // The openGame_bet_datails JSON (OpenGameParam): every bet recorded and debited, or none when the total is above the wallet.
    private Object openGame(Map<String, String> p) {
        JsonObject g;
        try {
            g = JsonParser.parseString(p.getOrDefault("openGame_bet_datails", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return obj("status", "failure", "msg", "Bad bet details");
        }
        String id = str(g, "member_id");
        JsonArray list = g.has("bets") && g.get("bets").isJsonArray() ? g.getAsJsonArray("bets") : new JsonArray();
        if (!members.containsKey(id) || list.isEmpty()) return obj("status", "failure", "msg", "No bets");
        int total = 0;
        for (JsonElement b : list) {
            int a = (int) parseLong(str(b.getAsJsonObject(), "amount"));
            if (a <= 0) return obj("status", "failure", "msg", "Bad amount");
            total += a;
        }
        if (total > wallet(id)) return obj("status", "failure", "msg", "Insufficient balance");
        for (JsonElement b : list)
            placeBet(g, id, str(b.getAsJsonObject(), "number"), (int) parseLong(str(b.getAsJsonObject(), "amount")));
        return obj("status", "success", "msg", "Bet placed");
    }

    private Object sangam(Map<String, String> p) {
        String id = p.get("member_id");
        int amount = (int) parseLong(p.get("bat_amount"));
        if (!members.containsKey(id) || amount <= 0) return obj("status", "failure", "msg", "Bad bet");
        if (amount > wallet(id)) return obj("status", "failure", "msg", "Insufficient balance");
        JsonObject g = obj("market_id", p.get("market_id"), "market_name", p.get("market_name"), "game_name", p.get("game_name"),
                "game_id", p.get("game_id"), "bet_type", p.get("bet_type"));
        placeBet(g, id, p.get("bat_number_sangam_one") + "-" + p.get("bat_number_sangam_second"), amount);
        return obj("status", "success", "msg", "Bet placed");
    }

    private void placeBet(JsonObject g, String memberId, String number, int amount) {
        String now = LocalDateTime.now().format(TIME);
        bets.add(obj("member_id", memberId, "market_id", str(g, "market_id"), "market_name", str(g, "market_name"),
                "game_name", str(g, "game_name"), "game_id", str(g, "game_id"), "bet_type", str(g, "bet_type"),
                "bat_number", number, "amount", amount, "date", now));
        JsonObject t = changeWallet(memberId, -amount, str(g, "game_name"), number);
        t.addProperty("market_name", str(g, "market_name"));
        t.addProperty("game_name", str(g, "game_name"));
        t.addProperty("bet_type", str(g, "bet_type"));
    }

    // Bids (or, with wins, the bids that the data file's results make wins, at amount x win rate) between the two dates.
    private Object history(Map<String, String> p, boolean wins) {
        String id = p.get("member_id");
        if (!members.containsKey(id)) return obj("status", "failure");
        JsonArray out = new JsonArray();
        for (JsonObject b : inRange(bets, id, p.get("date_from"), p.get("date_to"))) {
            int amount = b.get("amount").getAsInt();
            if (wins) {
                int won = winAmount(b);
                if (won == 0) continue;
                amount = won;
            }
            out.add(obj("transaction_title", (wins ? "Win " : "") + str(b, "game_name"), "transaction_amount", String.valueOf(amount),
                    "transaction_type", wins ? "add" : "sub", "transaction_update_date", str(b, "date"), "bat_number", str(b, "bat_number"),
                    "market_name", str(b, "market_name"), "game_name", str(b, "game_name"), "bet_type", str(b, "bet_type")));
        }
        return obj("status", "success", "transectionHistoryList", newestFirst(out));
    }

    // status "bank" saves the bank fields; any other status names a UPI app whose number comes in mobileno.
    private Object paymentDetails(Map<String, String> p) {
        JsonObject m = members.get(p.get("member_id"));
        String type = p.getOrDefault("status", "").toLowerCase().replaceAll("[^a-z]", "");
        if (m == null) return obj("status", "failure");
        if (type.equals("bank")) {
            for (String k : new String[]{"ac_holder_name", "account_no", "ifsc_code", "bank_name", "branch_name"})
                m.addProperty(k, p.getOrDefault(k, ""));
            return obj("status", "success");
        }
        String key = type.contains("google") || type.contains("gpay") ? "google_pay_no"
                : type.contains("phone") ? "phone_pay_no" : type.contains("paytm") ? "paytm_no"
                : type.contains("amazon") ? "amazon_pay_n" : null;
        if (key == null) return obj("status", "failure");
        m.addProperty(key, p.getOrDefault("mobileno", ""));
        return obj("status", "success");
    }

    // A pending request; the amount is held (debited) at once.
    private Object withdraw(Map<String, String> p) {
        String id = p.get("member_id");
        int amount = (int) parseLong(p.get("amount"));
        if (!members.containsKey(id) || amount <= 0) return obj("status", "failure");
        JsonElement enabled = data.getAsJsonObject("admin").get("iswithdrawalenabled");
        if (enabled != null && !enabled.getAsBoolean()) return obj("status", "failure");
        if (amount > wallet(id)) return obj("status", "failure");
        changeWallet(id, -amount, "Withdrawal request", null);
        addFund(id, "withdraw", "Withdraw", String.valueOf(amount), "pending", "WD" + nextId++);
        return obj("status", "success");
    }

    // Credits a client-reported payment once per transection_id.
    private Object addMoney(Map<String, String> p) {
        String id = p.get("member_id"), txn = p.getOrDefault("transection_id", "");
        int amount = (int) parseLong(p.get("amount"));
        if (!members.containsKey(id) || amount <= 0 || txn.isEmpty()) return obj("status", "failure", "Message", "Bad request");
        for (JsonObject f : funds) if (txn.equals(str(f, "transaction_id"))) return obj("status", "failure", "Message", "Already added");
        addFund(id, "deposit", p.getOrDefault("PaymentType", "Deposit"), String.valueOf(amount), "approved", txn);
        changeWallet(id, amount, "Deposit " + txn, null);
        return obj("status", "success", "Message", "Points added");
    }

    private Object fundHistory(String memberId, String kind) {
        if (!members.containsKey(memberId)) return obj("status", "failure");
        JsonArray out = new JsonArray();
        for (JsonObject f : ofMember(funds, memberId, kind))
            out.add(obj("title", str(f, "title"), "amount", str(f, "amount"), "status", str(f, "status"),
                    "transaction_id", str(f, "transaction_id"), "update_date", str(f, "update_date")));
        return obj("status", "success", "depositHistories", newestFirst(out));
    }

    // Volley JSON or a form; the answer fits both OrderResponse (data.result.payment_url) and CreateOrderResponse (result.paymentUrl).
    private Object createImbOrder(Map<String, String> p) {
        String id = p.get("user_id");
        int amount = (int) parseLong(p.get("amount"));
        if (!members.containsKey(id)) return obj("status", false, "message", "Member not found");
        if (amount <= 0) return obj("status", false, "message", "Invalid amount");
        String order = "IMB" + (100000 + nextId++);
        addFund(id, "deposit", "IMB", String.valueOf(amount), "pending", order).addProperty("paid", false);
        String url = baseUrl() + "imb/pay.php?order_id=" + order;
        return obj("status", true, "message", "Order created", "result", obj("paymentUrl", url, "order_id", order),
                "data", obj("result", obj("payment_url", url, "order_id", order)));
    }

    // The member's IMB order with that id, else the latest one: unpaid → failure; paid → the wallet is credited once.
    private Object verifyOrder(Map<String, String> p, boolean imb) {
        String id = p.get("member_id"), orderId = p.get("order_id");
        JsonObject order = null;
        for (JsonObject f : ofMember(funds, id, "deposit")) {
            if (!"IMB".equals(str(f, "title"))) continue;
            if (str(f, "transaction_id").equals(orderId)) { order = f; break; }
            if (imb) order = f;
        }
        if (order == null) return obj("status", "failure", "message", "Order not found");
        JsonObject live = null;
        for (JsonObject f : funds) if (str(f, "transaction_id").equals(str(order, "transaction_id"))) live = f;
        if (!live.get("paid").getAsBoolean()) return obj("status", "failure", "message", "Payment not received yet");
        if (!"approved".equals(str(live, "status"))) {
            live.addProperty("status", "approved");
            live.addProperty("update_date", LocalDateTime.now().format(TIME));
            changeWallet(id, (int) parseLong(str(live, "amount")), "Deposit " + str(live, "transaction_id"), null);
        }
        return obj("status", "success", "message", "Payment successful");
    }

    private Object resultChart(Map<String, String> p) {
        String id = p.getOrDefault("market_id", "");
        JsonObject market = find(data.getAsJsonArray("markets"), "marketId", id);
        if (market == null) return html("Result chart", "No such market.");
        JsonObject r = find(data.getAsJsonArray("results"), "market_id", id);
        String row = r == null ? "No result declared." : "<table border=\"1\"><tr><th>Open</th><th>Jodi</th><th>Close</th></tr><tr><td>"
                + esc(str(r, "open_pana")) + "</td><td>" + digit(str(r, "open_pana")) + digit(str(r, "close_pana")) + "</td><td>"
                + esc(str(r, "close_pana")) + "</td></tr></table>";
        return html(str(market, "marketName") + " result chart", row);
    }

    // QuestionsData without the correct options.
    private Object questions() {
        JsonObject q = data.getAsJsonObject("quiz").deepCopy();
        for (JsonElement e : q.getAsJsonArray("questions")) e.getAsJsonObject().remove("correct");
        return q;
    }

    // SelectedAnswers body; unanswered questions count as wrong.
    private Object submitQuiz(Map<String, String> p) {
        JsonObject body;
        try {
            body = JsonParser.parseString(p.getOrDefault("_body", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return obj("msg", "Bad answers", "correct", 0, "wrong", 0);
        }
        String id = str(body, "user_id");
        if (!members.containsKey(id)) return obj("msg", "Member not found", "correct", 0, "wrong", 0);
        JsonArray answers = body.has("answers") && body.get("answers").isJsonArray() ? body.getAsJsonArray("answers") : new JsonArray();
        quizAnswers.put(id, answers);
        JsonArray qs = data.getAsJsonObject("quiz").getAsJsonArray("questions");
        int correct = 0;
        for (JsonElement q : qs) if (chosen(answers, q.getAsJsonObject()) == q.getAsJsonObject().get("correct").getAsInt()) correct++;
        return obj("msg", "Quiz submitted successfully", "correct", correct, "wrong", qs.size() - correct);
    }

    private Object quizResults(Map<String, String> p) {
        JsonArray answers = quizAnswers.get(p.get("user_id"));
        JsonArray out = new JsonArray();
        if (answers != null) for (JsonElement e : data.getAsJsonObject("quiz").getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            int sel = chosen(answers, q), cor = q.get("correct").getAsInt();
            JsonObject row = obj("question", str(q, "text"), "selectedOption", optionText(q, sel),
                    "correctOption", optionText(q, cor), "correctOptionId", cor);
            if (sel >= 0) row.addProperty("selectedOptionId", sel);
            out.add(row);
        }
        return obj("results", out);
    }

    // ---------------------------------------------------------------- plumbing

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.startsWith(BASE_PATH) ? path.substring(BASE_PATH.length()) : path.replaceFirst("^/", "");
        Map<String, String> p = params(ex);
        p.put("_path", name);
        requests.add(p);
        if (failPath != null && (failPath.equals("*") || failPath.equals(name))) {
            failPath = null;
            send(ex, failStatus, obj("status", "failure", "message", "Server error " + failStatus));
            return;
        }
        Function<Map<String, String>, Object> route = routes.get(name);
        if (route == null) {
            send(ex, 404, obj("status", "failure", "message", "Not found: " + name));
            return;
        }
        Object out;
        try {
            out = route.apply(p);
        } catch (RuntimeException e) {
            send(ex, 500, obj("status", "failure", "message", String.valueOf(e)));
            return;
        }
        send(ex, 200, out);
    }

    // Query, then form fields or the top-level values of a JSON body; the raw body is under "_body".
    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), p);
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        p.put("_body", body);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") || body.trim().startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
                    if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
            } catch (RuntimeException ignored) {
                // not JSON after all
            }
        } else {
            decodeForm(body, p);
        }
        return p;
    }

    private static void decodeForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private void send(HttpExchange ex, int status, Object out) throws IOException {
        boolean page = out instanceof String;
        byte[] bytes = (page ? (String) out : gson.toJson((JsonElement) out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonObject loadData() {
        Path file = Path.of(System.getProperty("vkm.stub.data", "stubs/backend/vkm/style/stub/backend-data.json"));
        try (Reader r = Files.exists(file) ? Files.newBufferedReader(file, StandardCharsets.UTF_8)
                : new InputStreamReader(StubBackend.class.getResourceAsStream("backend-data.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("backend-data.json not found at " + file.toAbsolutePath(), e);
        }
    }

    private JsonObject profile(JsonObject m) {
        JsonObject out = m.deepCopy();
        out.remove("password"); out.remove("mpin"); out.remove("token");
        return out;
    }

    private JsonObject byMobile(String mobile) {
        for (JsonObject m : members.values()) if (str(m, "member_mobile").equals(mobile)) return m;
        return null;
    }

    private void issueOtp(String mobile) {
        int len = data.has("otp_length") ? data.get("otp_length").getAsInt() : 4;
        StringBuilder otp = new StringBuilder();
        for (int i = 0; i < len; i++) otp.append(i == 0 ? 1 + random.nextInt(9) : random.nextInt(10));
        otps.put(mobile, otp.toString());
        otpVerified.remove(mobile);
    }

    // Only the last OTP issued for the mobile, once.
    private boolean checkOtp(String mobile, String otp) {
        String issued = otps.get(mobile);
        if (issued == null || !issued.equals(otp)) return false;
        otps.remove(mobile);
        otpVerified.put(mobile, true);
        return true;
    }

    /** Changes the wallet by amount and keeps the passbook row. */
    private JsonObject changeWallet(String memberId, int amount, String title, String number) {
        JsonObject m = members.get(memberId);
        m.addProperty("member_wallet_balance", m.get("member_wallet_balance").getAsInt() + amount);
        JsonObject t = obj("member_id", memberId, "transaction_title", title, "transaction_amount", String.valueOf(Math.abs(amount)),
                "transaction_type", amount < 0 ? "sub" : "add", "transaction_update_date", LocalDateTime.now().format(TIME));
        if (number != null) t.addProperty("bat_number", number);
        transactions.add(t);
        return t;
    }

    private JsonObject addFund(String memberId, String kind, String title, String amount, String status, String txn) {
        JsonObject f = obj("member_id", memberId, "kind", kind, "title", title, "amount", amount, "status", status,
                "transaction_id", txn, "update_date", LocalDateTime.now().format(TIME));
        funds.add(f);
        return f;
    }

    // 0 when the bet is not a win; kinds follow the number: 1 digit, 2 digits jodi, 3 a pana, "a-b" a sangam.
    private int winAmount(JsonObject bet) {
        JsonObject r = find(data.getAsJsonArray("results"), "market_id", str(bet, "market_id"));
        if (r == null) return 0;
        String open = str(r, "open_pana"), close = str(r, "close_pana"), n = str(bet, "bat_number");
        boolean isOpen = "open".equalsIgnoreCase(str(bet, "bet_type"));
        String kind;
        boolean win;
        if (n.contains("-")) {
            String a = n.substring(0, n.indexOf('-')), b = n.substring(n.indexOf('-') + 1);
            kind = a.length() == 1 ? "half_sangam" : "full_sangam";
            win = a.length() == 1 ? (isOpen ? a.equals(digit(open)) && b.equals(close) : a.equals(digit(close)) && b.equals(open))
                    : a.equals(open) && b.equals(close);
        } else if (n.length() == 1) {
            kind = "single_digit";
            win = n.equals(digit(isOpen ? open : close));
        } else if (n.length() == 2) {
            kind = "jodi_digit";
            win = n.equals(digit(open) + digit(close));
        } else {
            long same = n.chars().distinct().count();
            kind = same == 1 ? "triple_pana" : same == 2 ? "double_pana" : "single_pana";
            win = n.equals(isOpen ? open : close);
        }
        JsonElement rate = data.getAsJsonObject("win_rates").get(kind);
        return win && rate != null ? (int) Math.round(bet.get("amount").getAsInt() * rate.getAsDouble()) : 0;
    }

    // The last digit of a pana's digit sum; "" when not declared.
    private static String digit(String pana) {
        if (pana == null || !pana.matches("\\d{3}")) return "";
        return String.valueOf(pana.chars().map(c -> c - '0').sum() % 10);
    }

    private static int chosen(JsonArray answers, JsonObject q) {
        for (JsonElement a : answers) {
            JsonObject o = a.getAsJsonObject();
            if (o.has("question_id") && o.has("option_id") && o.get("question_id").getAsInt() == q.get("id").getAsInt())
                return o.get("option_id").getAsInt();
        }
        return -1;
    }

    private static String optionText(JsonObject q, int optionId) {
        JsonObject o = find(q.getAsJsonArray("options"), "id", String.valueOf(optionId));
        return o == null ? null : str(o, "text");
    }

    private static List<JsonObject> inRange(List<JsonObject> rows, String memberId, String from, String to) {
        LocalDate a = date(from), b = date(to);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : ofMember(rows, memberId, null)) {
            String at = r.has("date") ? str(r, "date") : str(r, "transaction_update_date");
            LocalDate d = LocalDate.parse(at.substring(0, 10));
            if ((a == null || !d.isBefore(a)) && (b == null || !d.isAfter(b))) out.add(r);
        }
        return out;
    }

    private static LocalDate date(String s) {
        if (s == null) return null;
        for (String f : new String[]{"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy", "yyyy/MM/dd"}) {
            try {
                return LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern(f));
            } catch (RuntimeException ignored) {
                // try the next format
            }
        }
        return null;
    }

    private static List<JsonObject> ofMember(List<JsonObject> rows, String memberId, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows)
            if (str(r, "member_id").equals(memberId) && (kind == null || kind.equals(str(r, "kind")))) out.add(r.deepCopy());
        return out;
    }

    private static JsonArray newestFirst(Iterable<? extends JsonElement> rows) {
        JsonArray out = new JsonArray();
        List<JsonElement> all = new ArrayList<>();
        rows.forEach(all::add);
        for (int i = all.size() - 1; i >= 0; i--) out.add(all.get(i));
        return out;
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        if (rows == null) return null;
        for (JsonElement e : rows) if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonArray list(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e.deepCopy());
        return a;
    }

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement
                ? ((JsonElement) kv[i + 1]).deepCopy() : gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject with(JsonObject o, String key, String value) {
        o.addProperty(key, value);
        return o;
    }

    private static String html(String title, String body) {
        return "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
