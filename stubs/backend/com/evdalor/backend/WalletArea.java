// Stand-in for the app's backend: the wallet area (balance, subsidy, shop gold, consumer gold, points, payment password, transfers and their records, the joint bank card), kept per user in memory.
package com.evdalor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WalletArea implements Area {

    /** Seed data of this area, relative to the project root: wallets of the seeded users and the points' price history. */
    public static final String SEED = "stubs/backend/wallet.json";

    private static final int PAGE_SIZE = 10;

    /** A user's amounts and records; the payment password is kept as the app sends it (MD5 hex), null until set. */
    public static class Wallet {
        public BigDecimal balance = BigDecimal.ZERO;
        public BigDecimal commission = BigDecimal.ZERO;
        public BigDecimal subsidyMoney = BigDecimal.ZERO;
        public BigDecimal balanceC = BigDecimal.ZERO;
        public BigDecimal eIntegral = BigDecimal.ZERO;
        public BigDecimal eIntegralFreeze = BigDecimal.ZERO;
        public String paymentPassword;
        /** Balance records, newest first, as BalanceDetail reads them (type, add_time, money). */
        final List<JsonObject> balanceRecords = new ArrayList<>();
        /** Shop gold records, newest first, as SearchConsumptionDetailBean reads them (type_name, time, money, business_cost). */
        final List<JsonObject> subsidyRecords = new ArrayList<>();
        /** Points records, newest first, as EIntegralDetail reads them (type_name, crate_time, integral). */
        final List<JsonObject> integralRecords = new ArrayList<>();
        /** The nest's egg rebate, and its plumes: earnings of a day (date yyyy-MM-dd), of a type (data_type 1 to 3) and an amount (money). */
        public BigDecimal eggRebate = BigDecimal.ZERO;
        final List<JsonObject> plumes = new ArrayList<>();
        /** The daily sign-in points, the day of the last sign-in (yyyy-MM-dd) and their log, newest first (createTime, integral). */
        int signInPoints;
        String lastSignIn = "";
        final List<JsonObject> signInLog = new ArrayList<>();
        /** The joint bank card applied for, null until the user applies. */
        public JointCard card;
    }

    /**
     * A joint bank card: state 1 is applied for and waits for its first payment (Alipay and WeChat answer unpaid, so
     * an application stays there), 2 is paid and checked by the bank, 3 is open.
     */
    public static class JointCard {
        int state = 1;
        String userName;
        String phone;
        String idCard = "";
        String accountNumber = "";
        String money;
        String createTime;
        String freezeTime = "";
        String unfreezeTime = "";

        JsonObject toJson() {
            JsonObject data = new JsonObject();
            data.addProperty("card_state", state);
            data.addProperty("apply_state", state);
            data.addProperty("user_name", userName);
            data.addProperty("phone", phone);
            data.addProperty("id_card", idCard);
            data.addProperty("e_protocol_ac_no", accountNumber);
            data.addProperty("card_money", money);
            data.addProperty("create_time", createTime);
            data.addProperty("freeze_time", freezeTime);
            data.addProperty("unfreeze_time", unfreezeTime);
            data.addProperty("is_valid", state == 3 ? 1 : 0);
            return data;
        }
    }

    private final Map<Integer, Wallet> wallets = new HashMap<>();
    private final JsonArray integralPrices = new JsonArray();
    private final JsonArray bankAccount = new JsonArray();
    /** Recharges asked for and not paid (Alipay and WeChat answer unpaid, bank transfers wait for a check), as the form was sent. */
    private final List<Map<String, String>> pendingRecharges = new ArrayList<>();
    private int lastOrderNumber;
    private int signInReward;
    private Backend backend;

    @Override
    public void install(Backend backend) {
        this.backend = backend;
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(Paths.get(SEED), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement element : seed.getAsJsonArray("wallets")) {
            JsonObject item = element.getAsJsonObject();
            Wallet wallet = wallet(item.get("user_id").getAsInt());
            wallet.balance = item.get("balance").getAsBigDecimal();
            wallet.commission = item.get("commission").getAsBigDecimal();
            wallet.subsidyMoney = item.get("subsidy_money").getAsBigDecimal();
            wallet.balanceC = item.get("balance_c").getAsBigDecimal();
            wallet.eIntegral = item.get("e_integral").getAsBigDecimal();
            wallet.eIntegralFreeze = item.get("e_integralfreeze").getAsBigDecimal();
            wallet.paymentPassword = item.get("payment_password").getAsString();
            wallet.eggRebate = item.get("egg_rebate").getAsBigDecimal();
            for (JsonElement plume : item.getAsJsonArray("plumes")) {
                wallet.plumes.add(plume.getAsJsonObject());
            }
            for (JsonElement record : item.getAsJsonArray("integral_records")) {
                wallet.integralRecords.add(record.getAsJsonObject());
            }
            if (item.has("joint_card")) {
                JsonObject card = item.getAsJsonObject("joint_card");
                wallet.card = new JointCard();
                wallet.card.state = card.get("card_state").getAsInt();
                wallet.card.userName = card.get("user_name").getAsString();
                wallet.card.phone = card.get("phone").getAsString();
                wallet.card.idCard = card.get("id_card").getAsString();
                wallet.card.accountNumber = card.get("e_protocol_ac_no").getAsString();
                wallet.card.money = card.get("card_money").getAsString();
                wallet.card.createTime = card.get("create_time").getAsString();
                wallet.card.freezeTime = card.get("freeze_time").getAsString();
                wallet.card.unfreezeTime = card.get("unfreeze_time").getAsString();
            }
        }
        integralPrices.addAll(seed.getAsJsonArray("integral_prices"));
        bankAccount.addAll(seed.getAsJsonArray("bank_account"));
        signInReward = seed.get("sign_in_points").getAsInt();
        backend.on("/Mall/user/getUserBalance.do", this::userBalance);
        backend.on("/Mall/user/reset_security_password.do", this::setPaymentPassword);
        backend.on("/Mall/contract/balancelist.do", this::balanceList);
        backend.on("/Mall/contract/rechargelist.do", this::consumerGold);
        backend.on("/Mall/user/selectFriendsTransfer.do", this::friend);
        backend.on("/Mall/user/friendsTransfer.do", this::friendsTransfer);
        backend.on("/Mall/user/updateUserTransmitSubsidyMoney.do", this::commissionToSubsidy);
        backend.on("/Mall/subsidy/searchSubsidyUserMoney.do", this::subsidyMoney);
        backend.on("/Mall/subsidy/searchByIdUser.do", this::subsidyPayee);
        backend.on("/Mall/subsidy/transfer_accounts.do", this::subsidyTransfer);
        backend.on("/Mall/subsidy/transfer_user_banlan.do", this::subsidyToBalance);
        backend.on("/Mall/subsidy/searchConsumptionDetail.do", this::subsidyRecords);
        backend.on("/Mall/user/searchAppIndexIntegral.do", this::integral);
        backend.on("/Mall/user/searchIntegralDetail.do", this::integralRecords);
        backend.on("/ApiService/api/integral/getIntegral", this::signInPoints);
        backend.on("/ApiService/api/integral/getIntegralLog", this::signInLog);
        backend.on("/ApiService/api/integral/addIntegral", this::signIn);
        backend.on("/JNameCard/card/searchBird.do", this::nest);
        backend.on("/JNameCard/card/searchPlumeByUserIDAndDateSum.do", this::plumesOfDay);
        backend.on("/Mall/pay/searchGsBank.do", request -> Reply.ok("查询成功", bankAccount));
        backend.on("/Mall/pay/saveBankPay.do", this::bankRecharge);
        backend.on("/Mall/pay/gateway.do", this::alipayOrder);
        backend.on("/Mall/pay/getUnifiedOrder.do", this::wechatOrder);
        backend.on("/Mall/card/add.do", this::applyForCard);
        backend.on("/JNameCard/card/searchJoinNamecard.do", this::jointCard);
    }

    /** The wallet of a user id, created empty on first use: for other areas that pay or credit. */
    public Wallet wallet(int userId) {
        return wallets.computeIfAbsent(userId, id -> new Wallet());
    }

    private AccountArea.User user(Request request) {
        return backend.area(AccountArea.class).user(request.param("token"));
    }

    /** token, security_password (MD5 hex as the app sends it): sets the payment password that payments are checked against. */
    private JsonObject setPaymentPassword(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        if (request.param("security_password").isEmpty()) {
            return Reply.refuse("安全码不能为空");
        }
        wallet(user.id).paymentPassword = request.param("security_password");
        return Reply.ok("设置成功", null);
    }

    private JsonObject userBalance(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        Wallet wallet = wallet(user.id);
        JsonObject data = new JsonObject();
        data.addProperty("balance", wallet.balance);
        data.addProperty("commission", wallet.commission);
        return Reply.ok("查询成功", data);
    }

    /** token, page: the balance records, ten a page. */
    private JsonObject balanceList(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        return Reply.ok("查询成功", page(wallet(user.id).balanceRecords, request.param("page")));
    }

    /** token, page: the consumer gold, as Recharge reads it; its list holds no grants until an area grants some. */
    private JsonObject consumerGold(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        Wallet wallet = wallet(user.id);
        JsonObject data = new JsonObject();
        data.addProperty("total", 0);
        data.addProperty("freeze_total", 0);
        data.addProperty("available_total", wallet.balanceC);
        data.add("rslist", new JsonArray());
        return Reply.ok("查询成功", data);
    }

    /** token, opposite_party_id: the payee of a balance transfer. */
    private JsonObject friend(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        AccountArea.User payee = payee(request.param("opposite_party_id"));
        String refusal = payeeRefusal(user, payee);
        if (refusal != null) {
            return Reply.refuse(refusal);
        }
        JsonObject data = new JsonObject();
        data.addProperty("username", payee.username);
        data.addProperty("id", payee.id);
        return Reply.ok("查询成功", data);
    }

    /** token, opposite_party_id, security_password, money: moves money from the user's balance to the payee's. */
    private JsonObject friendsTransfer(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        AccountArea.User payee = payee(request.param("opposite_party_id"));
        String refusal = payeeRefusal(user, payee);
        if (refusal != null) {
            return Reply.refuse(refusal);
        }
        Wallet from = wallet(user.id);
        refusal = checkPayment(from, request, from.balance);
        if (refusal != null) {
            return Reply.refuse(refusal);
        }
        BigDecimal money = new BigDecimal(request.param("money"));
        Wallet to = wallet(payee.id);
        from.balance = from.balance.subtract(money);
        to.balance = to.balance.add(money);
        from.balanceRecords.add(0, balanceRecord("转账给" + payee.username, money.negate()));
        to.balanceRecords.add(0, balanceRecord(user.username + "转入", money));
        return Reply.ok("转账成功", null);
    }

    /** token, security_password, money: moves money from the user's accumulated subsidy into the shop gold. */
    private JsonObject commissionToSubsidy(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        Wallet wallet = wallet(user.id);
        String refusal = checkPayment(wallet, request, wallet.commission);
        if (refusal != null) {
            return Reply.refuse(refusal);
        }
        BigDecimal money = new BigDecimal(request.param("money"));
        wallet.commission = wallet.commission.subtract(money);
        wallet.subsidyMoney = wallet.subsidyMoney.add(money);
        wallet.subsidyRecords.add(0, subsidyRecord("补贴转入", money));
        return Reply.ok("转账成功", null);
    }

    /** token: DATA is the shop gold, with six decimals. */
    private JsonObject subsidyMoney(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        return Reply.ok("查询成功", new JsonPrimitive(sixDecimals(wallet(user.id).subsidyMoney)));
    }

    /** token, to_user_id: the payee of a shop gold transfer. */
    private JsonObject subsidyPayee(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        AccountArea.User payee = payee(request.param("to_user_id"));
        String refusal = payeeRefusal(user, payee);
        if (refusal != null) {
            return Reply.refuse(refusal);
        }
        JsonObject data = new JsonObject();
        data.addProperty("username", payee.username);
        data.addProperty("id", String.valueOf(payee.id));
        return Reply.ok("查询成功", data);
    }

    /** token, security_password, to_user_id, money: moves shop gold from the user to the payee. */
    private JsonObject subsidyTransfer(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        AccountArea.User payee = payee(request.param("to_user_id"));
        String refusal = payeeRefusal(user, payee);
        if (refusal != null) {
            return Reply.refuse(refusal);
        }
        Wallet from = wallet(user.id);
        refusal = checkPayment(from, request, from.subsidyMoney);
        if (refusal != null) {
            return Reply.refuse(refusal);
        }
        BigDecimal money = new BigDecimal(request.param("money"));
        Wallet to = wallet(payee.id);
        from.subsidyMoney = from.subsidyMoney.subtract(money);
        to.subsidyMoney = to.subsidyMoney.add(money);
        from.subsidyRecords.add(0, subsidyRecord("转账给" + payee.username, money.negate()));
        to.subsidyRecords.add(0, subsidyRecord(user.username + "转入", money));
        return Reply.ok("转账成功", null);
    }

    /** token, security_password, money: withdraws shop gold into the balance. */
    private JsonObject subsidyToBalance(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        Wallet wallet = wallet(user.id);
        String refusal = checkPayment(wallet, request, wallet.subsidyMoney);
        if (refusal != null) {
            return Reply.refuse(refusal);
        }
        BigDecimal money = new BigDecimal(request.param("money"));
        wallet.subsidyMoney = wallet.subsidyMoney.subtract(money);
        wallet.balance = wallet.balance.add(money);
        wallet.subsidyRecords.add(0, subsidyRecord("提现到余额", money.negate()));
        wallet.balanceRecords.add(0, balanceRecord("商城补贴金提现", money));
        return Reply.ok("提现成功", null);
    }

    /** token, page: the shop gold records, ten a page. */
    private JsonObject subsidyRecords(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        return Reply.ok("查询成功", page(wallet(user.id).subsidyRecords, request.param("page")));
    }

    /** token, start_date, end_date: the user's points and the price history (all of it when the dates are empty). */
    private JsonObject integral(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        Wallet wallet = wallet(user.id);
        JsonObject userData = new JsonObject();
        userData.addProperty("integral_price", integralPrice());
        userData.addProperty("e_integral", wallet.eIntegral);
        userData.addProperty("e_integralfreeze", wallet.eIntegralFreeze);
        String start = request.param("start_date");
        String end = request.param("end_date");
        JsonArray prices = new JsonArray();
        for (JsonElement price : integralPrices) {
            String day = price.getAsJsonObject().get("wtime").getAsString().substring(0, 10);
            if ((start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0)) {
                prices.add(price);
            }
        }
        JsonObject data = new JsonObject();
        data.add("user_data", userData);
        data.add("integral_data", prices);
        return Reply.ok("查询成功", data);
    }

    /** token, page_num: the points records, ten a page. */
    private JsonObject integralRecords(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        return Reply.ok("查询成功", page(wallet(user.id).integralRecords, request.param("page_num")));
    }

    /** token: the nest, with the egg's rebate and the plumes of all days (sum_count) and of today (sum_day). */
    private JsonObject nest(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        Wallet wallet = wallet(user.id);
        JsonObject egg = new JsonObject();
        egg.addProperty("rebate", wallet.eggRebate);
        JsonObject plume = new JsonObject();
        plume.addProperty("sum_count", plumeSum(wallet, null));
        plume.addProperty("sum_day", plumeSum(wallet, today()));
        JsonObject data = new JsonObject();
        data.add("egg", egg);
        data.add("feeding", new JsonObject());
        data.add("plume", plume);
        return Reply.ok("查询成功", data);
    }

    /** token, date_str (yyyy-MM-dd): the plumes of that day, summed per type, and their total (map.sum_day). */
    private JsonObject plumesOfDay(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        Wallet wallet = wallet(user.id);
        String day = request.param("date_str");
        JsonArray list = new JsonArray();
        for (int type = 1; type <= 3; type++) {
            BigDecimal money = BigDecimal.ZERO;
            boolean any = false;
            for (JsonObject plume : wallet.plumes) {
                if (plume.get("date").getAsString().equals(day) && plume.get("data_type").getAsInt() == type) {
                    money = money.add(plume.get("money").getAsBigDecimal());
                    any = true;
                }
            }
            if (any) {
                JsonObject item = new JsonObject();
                item.addProperty("data_type", type);
                item.addProperty("money", money.toPlainString());
                list.add(item);
            }
        }
        JsonObject map = new JsonObject();
        map.addProperty("sum_day", plumeSum(wallet, day));
        JsonObject data = new JsonObject();
        data.add("map", map);
        data.add("list", list);
        return Reply.ok("查询成功", data);
    }

    /** The plumes of that day, or of all days when day is null. */
    private static BigDecimal plumeSum(Wallet wallet, String day) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject plume : wallet.plumes) {
            if (day == null || plume.get("date").getAsString().equals(day)) {
                sum = sum.add(plume.get("money").getAsBigDecimal());
            }
        }
        return sum;
    }

    /** userId, token: the daily sign-in points and whether the user signed in today (type 1), in the code/msg/data shape. */
    private JsonObject signInPoints(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return apiRefuse("请先登录");
        }
        Wallet wallet = wallet(user.id);
        JsonObject balance = new JsonObject();
        balance.addProperty("balance", wallet.signInPoints);
        balance.addProperty("type", wallet.lastSignIn.equals(today()) ? 1 : 0);
        JsonObject data = new JsonObject();
        data.add("balance", balance);
        return apiOk(data);
    }

    /** userId, token, page, length: the sign-in points log. */
    private JsonObject signInLog(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return apiRefuse("请先登录");
        }
        List<JsonObject> log = wallet(user.id).signInLog;
        int page = Math.max(1, Integer.parseInt(request.param("page")));
        int length = Integer.parseInt(request.param("length"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * length; i < Math.min(log.size(), page * length); i++) {
            list.add(log.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("balanceLog", list);
        return apiOk(data);
    }

    /** userId, token, integral, type: type 1 is the daily sign-in, which adds the seed's sign_in_points once a day. */
    private JsonObject signIn(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return apiRefuse("请先登录");
        }
        Wallet wallet = wallet(user.id);
        int points = Integer.parseInt(request.param("integral"));
        if (request.param("type").equals("1")) {
            if (wallet.lastSignIn.equals(today())) {
                return apiRefuse("今天已经签到，明天再来!");
            }
            wallet.lastSignIn = today();
            points = signInReward;
        }
        wallet.signInPoints += points;
        JsonObject entry = new JsonObject();
        entry.addProperty("createTime", Reply.now());
        entry.addProperty("integral", points);
        wallet.signInLog.add(0, entry);
        return apiOk(null);
    }

    private static JsonObject apiOk(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 2000);
        reply.addProperty("msg", "成功");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject apiRefuse(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 4000);
        reply.addProperty("msg", message);
        return reply;
    }

    /** token, money, user_id, user_name, card_number and the proof photos (files) of a bank transfer: kept for a check, the balance stays as it was. */
    private JsonObject bankRecharge(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        if (request.files("files").isEmpty()) {
            return Reply.refuse("至少需要一张证明信息");
        }
        try {
            if (new BigDecimal(request.param("money")).signum() <= 0) {
                return Reply.refuse("金额必须大于0");
            }
        } catch (NumberFormatException e) {
            return Reply.refuse("金额格式不正确");
        }
        Map<String, String> recharge = new HashMap<>();
        recharge.put("user_id", String.valueOf(user.id));
        recharge.put("money", request.param("money"));
        recharge.put("card_number", request.param("card_number"));
        pendingRecharges.add(recharge);
        return Reply.ok("提交成功，请等待审核", null);
    }

    /** total_fee, user_id, body_desc, ...: an Alipay order string; the Alipay stand-in answers it unpaid. */
    private JsonObject alipayOrder(Request request) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result_code", "SUCCESS");
        reply.addProperty("data", "out_trade_no=" + pendingOrder(request) + "&total_amount=" + request.param("total_fee")
                + "&subject=" + request.param("body_desc"));
        return reply;
    }

    /** total_fee, user_id, body_desc, ...: a WeChat prepay order; WeChat answers it unpaid. */
    private JsonObject wechatOrder(Request request) {
        JsonObject reply = prepay(pendingOrder(request));
        reply.addProperty("result_code", "SUCCESS");
        return reply;
    }

    /** WeChat's prepay order for a pending order, as the app hands it to WeChat. */
    private JsonObject prepay(String orderNo) {
        JsonObject order = new JsonObject();
        order.addProperty("appid", "app_id");
        order.addProperty("partnerid", "partner_id");
        order.addProperty("prepayid", orderNo);
        order.addProperty("noncestr", Integer.toHexString(lastOrderNumber));
        order.addProperty("timestamp", System.currentTimeMillis() / 1000);
        order.addProperty("sign", "unsigned");
        return order;
    }

    private String pendingOrder(Request request) {
        return pendingOrder(request.param("user_id"), request.param("total_fee"));
    }

    private String pendingOrder(String userId, String money) {
        Map<String, String> recharge = new HashMap<>();
        recharge.put("order_no", "CZ" + (++lastOrderNumber));
        recharge.put("user_id", userId);
        recharge.put("money", money);
        pendingRecharges.add(recharge);
        return recharge.get("order_no");
    }

    /**
     * token, pay_type (5 WeChat, 6 Alipay), money, address_id and the ID card photos (multipart front_path and
     * opposite_path): the application for the joint card, which waits for its first payment of money. The reply is
     * that payment's order, as ShoppingPay reads it: type 1 with WeChat's prepay order in DATA1, type 2 with Alipay's order string in DATA.
     */
    private JsonObject applyForCard(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        Wallet wallet = wallet(user.id);
        if (wallet.card != null && wallet.card.state > 1) {
            return Reply.refuse("您已申请过联名卡");
        }
        if (request.files("front_path").isEmpty() || request.files("opposite_path").isEmpty()) {
            return Reply.refuse("请上传身份证正反面照片");
        }
        if (request.param("address_id").isEmpty() || request.param("address_id").equals("0")) {
            return Reply.refuse("请选择收货地址");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(request.param("money"));
        } catch (NumberFormatException e) {
            return Reply.refuse("金额格式不正确");
        }
        if (money.signum() <= 0) {
            return Reply.refuse("金额必须大于0");
        }
        String payType = request.param("pay_type");
        if (!payType.equals("5") && !payType.equals("6")) {
            return Reply.refuse("请选择支付的方式");
        }
        JointCard card = new JointCard();
        card.userName = user.username;
        card.phone = user.phone;
        card.money = money.toPlainString();
        card.createTime = Reply.now();
        wallet.card = card;
        String orderNo = pendingOrder(String.valueOf(user.id), card.money);
        JsonObject reply;
        if (payType.equals("5")) {
            reply = Reply.ok("申请成功", new JsonObject());
            reply.addProperty("type", 1);
            reply.add("DATA1", prepay(orderNo));
        } else {
            reply = Reply.ok("申请成功", new JsonPrimitive("out_trade_no=" + orderNo + "&total_amount=" + card.money + "&subject=联名卡开卡"));
            reply.addProperty("type", 2);
        }
        return reply;
    }

    /** token: the user's joint card, or CODE 201 without DATA when the user has not applied. */
    private JsonObject jointCard(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        JointCard card = wallet(user.id).card;
        if (card == null) {
            JsonObject reply = Reply.ok("未申请联名卡", null);
            reply.addProperty("CODE", 201);
            return reply;
        }
        return Reply.ok("查询成功", card.toJson());
    }

    /** The refusal for paying from the wallet with that payment password, or null when it is the wallet's. */
    static String passwordRefusal(Wallet wallet, String password) {
        if (wallet.paymentPassword == null) {
            return "请先设置支付密码";
        }
        if (!wallet.paymentPassword.equals(password)) {
            return "支付密码错误";
        }
        return null;
    }

    /** The user's money to pay with, as the pay sheets read it. */
    JsonObject money(int userId) {
        Wallet wallet = wallet(userId);
        JsonObject money = new JsonObject();
        money.addProperty("subsidy_money", wallet.subsidyMoney);
        money.addProperty("balance_c", wallet.balanceC);
        money.addProperty("balance", wallet.balance);
        money.addProperty("e_integral", wallet.eIntegral);
        return money;
    }

    /**
     * Pays an order's price with the ways of paying named (2 consumer gold, 3 shop gold, 4 balance, 5 WeChat, 6 Alipay).
     * WeChat (type 1, its prepay order in DATA1) and Alipay (type 2, its order string in DATA2) hand over a payment that
     * stays unpaid; the wallet's amounts need its payment password and are taken in the order shop gold, consumer gold, balance.
     *
     * @return that hand-over or a refusal, or null when the wallet paid
     */
    JsonObject pay(int userId, String orderNo, BigDecimal price, List<String> ways, String password) {
        if (ways.contains("5")) {
            JsonObject reply = Reply.ok("请在微信中支付", new JsonObject());
            reply.addProperty("type", 1);
            reply.add("DATA1", prepay(orderNo));
            return reply;
        }
        if (ways.contains("6")) {
            JsonObject reply = Reply.ok("请在支付宝中支付", new JsonObject());
            reply.addProperty("type", 2);
            reply.addProperty("DATA2", "out_trade_no=" + orderNo + "&total_amount=" + price);
            return reply;
        }
        Wallet wallet = wallet(userId);
        String refusal = passwordRefusal(wallet, password);
        if (refusal != null) {
            return Reply.refuse(refusal);
        }
        BigDecimal shopGold = ways.contains("3") ? wallet.subsidyMoney : BigDecimal.ZERO;
        BigDecimal consumerGold = ways.contains("2") ? wallet.balanceC : BigDecimal.ZERO;
        BigDecimal balance = ways.contains("4") ? wallet.balance : BigDecimal.ZERO;
        if (shopGold.add(consumerGold).add(balance).compareTo(price) < 0) {
            return Reply.refuse("余额不足");
        }
        BigDecimal fromShopGold = shopGold.min(price);
        wallet.subsidyMoney = wallet.subsidyMoney.subtract(fromShopGold);
        BigDecimal left = price.subtract(fromShopGold);
        BigDecimal fromConsumerGold = consumerGold.min(left);
        wallet.balanceC = wallet.balanceC.subtract(fromConsumerGold);
        wallet.balance = wallet.balance.subtract(left.subtract(fromConsumerGold));
        return null;
    }

    /** The refusal for a payment of money from that amount, or null when the password and the amount are right. */
    private static String checkPayment(Wallet wallet, Request request, BigDecimal available) {
        String refusal = passwordRefusal(wallet, request.param("security_password"));
        if (refusal != null) {
            return refusal;
        }
        BigDecimal money;
        try {
            money = new BigDecimal(request.param("money"));
        } catch (NumberFormatException e) {
            return "金额格式不正确";
        }
        if (money.signum() <= 0) {
            return "金额必须大于0";
        }
        if (money.compareTo(available) > 0) {
            return "余额不足";
        }
        return null;
    }

    /** The refusal for transferring to that payee (null when none was found), or null when it is another user. */
    private static String payeeRefusal(AccountArea.User user, AccountArea.User payee) {
        if (payee == null) {
            return "该用户不存在";
        }
        if (payee == user) {
            return "不能转账给自己";
        }
        return null;
    }

    /** The user of an id as typed (user id or invitation code), or null. */
    private AccountArea.User payee(String id) {
        return backend.area(AccountArea.class).find(id);
    }

    private double integralPrice() {
        if (integralPrices.size() == 0) {
            return 0;
        }
        return integralPrices.get(integralPrices.size() - 1).getAsJsonObject().get("amount").getAsDouble();
    }

    private static JsonArray page(List<JsonObject> records, String page) {
        int number = page.isEmpty() ? 1 : Integer.parseInt(page);
        JsonArray list = new JsonArray();
        for (int i = (number - 1) * PAGE_SIZE; i < Math.min(records.size(), number * PAGE_SIZE); i++) {
            list.add(records.get(i));
        }
        return list;
    }

    static JsonObject balanceRecord(String type, BigDecimal money) {
        JsonObject record = new JsonObject();
        record.addProperty("type", type);
        record.addProperty("add_time", Reply.now());
        record.addProperty("money", money.toPlainString());
        return record;
    }

    private static JsonObject subsidyRecord(String typeName, BigDecimal money) {
        JsonObject record = new JsonObject();
        record.addProperty("type_name", typeName);
        record.addProperty("time", Reply.now());
        record.addProperty("money", money.toPlainString());
        record.addProperty("business_cost", "0");
        return record;
    }

    private static String sixDecimals(BigDecimal amount) {
        return amount.setScale(6, RoundingMode.HALF_UP).toPlainString();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
