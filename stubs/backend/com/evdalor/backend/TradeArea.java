// Stand-in for the app's backend: the trade area (orders to buy and sell E points at a price, matched against each other; the market's figures, entrusted orders, cancelling, records), with its state kept in memory.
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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeArea implements Area {

    /** The market's opening price and the seeded users' accounts, relative to the project root as {@link Backend#SEED}. */
    public static final String SEED = "stubs/backend/trade.json";

    private static final int BUY = 1;
    private static final int SELL = 2;
    private static final int SUCCESS = 1;
    private static final int CANCELLED = 2;
    private static final int PAGE_SIZE = 10;

    /** A user's E points and mall subsidy money; what the user's open orders hold is taken off until they are dealt or cancelled. */
    public static class Account {
        public BigDecimal points = BigDecimal.ZERO;
        public BigDecimal money = BigDecimal.ZERO;
    }

    /** An open order; num is what is left of it. */
    private static class Order {
        final int id;
        final int userId;
        final int type;
        final BigDecimal price;
        final String time;
        BigDecimal num;

        Order(int id, int userId, int type, BigDecimal price, BigDecimal num, String time) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.price = price;
            this.num = num;
            this.time = time;
        }
    }

    /** A deal of the market, of the type of the order that made it; or a line of a user's record, with its result. */
    private static class Deal {
        final int id;
        final int userId;
        final int type;
        final int result;
        final BigDecimal price;
        final BigDecimal num;
        final String time;

        Deal(int id, int userId, int type, int result, BigDecimal price, BigDecimal num, String time) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.result = result;
            this.price = price;
            this.num = num;
            this.time = time;
        }
    }

    private final Map<Integer, Account> accounts = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Deal> deals = new ArrayList<>();
    private final List<Deal> records = new ArrayList<>();
    private AccountArea users;
    private BigDecimal openingPrice;
    private int lastOrderId;
    private int lastDealId;

    @Override
    public void install(Backend backend) {
        users = backend.area(AccountArea.class);
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(Paths.get(SEED), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        openingPrice = seed.get("opening_price").getAsBigDecimal();
        for (JsonElement element : seed.getAsJsonArray("accounts")) {
            JsonObject seeded = element.getAsJsonObject();
            Account account = account(seeded.get("user_id").getAsInt());
            account.points = seeded.get("e_integral").getAsBigDecimal();
            account.money = seeded.get("user_money").getAsBigDecimal();
        }
        backend.on("/Business/business/searchAll.do", this::market);
        backend.on("/Business/business/searchBuyOrSellBusinness.do", this::tradePage);
        backend.on("/Business/business/buyOrBusiness.do", this::place);
        backend.on("/Business/business/seasrchEntrust.do", this::entrusted);
        backend.on("/Business/business/updateCancel.do", this::cancel);
        backend.on("/Business/business/seasrchUserBusiness.do", this::record);
    }

    /** The trade account of a user, opened empty on first use. */
    public Account account(AccountArea.User user) {
        return account(user.id);
    }

    private Account account(int userId) {
        return accounts.computeIfAbsent(userId, id -> new Account());
    }

    /**
     * business_type (1 open buy orders, best price first; 2 open sell orders, best price first; 3 the market's deals, newest first,
     * ten after history_id unless it is 0), token. DATA: user (the market's figures of today and the user's money and points) and list.
     */
    private JsonObject market(Request request) {
        AccountArea.User user = users.user(request.param("token"));
        if (user == null) {
            return signedOut();
        }
        Account account = account(user.id);
        String type = request.param("business_type");
        JsonArray list = new JsonArray();
        if (type.equals("3")) {
            int after = Integer.parseInt(request.param("history_id"));
            int count = 0;
            for (int i = deals.size() - 1; i >= 0 && count < PAGE_SIZE; i--) {
                Deal deal = deals.get(i);
                if (after == 0 || deal.id < after) {
                    JsonObject item = new JsonObject();
                    item.addProperty("history_id", deal.id);
                    item.addProperty("integral_price", deal.price);
                    item.addProperty("integral_num", deal.num);
                    item.addProperty("business_time", deal.time);
                    item.addProperty("business_type", deal.type);
                    list.add(item);
                    count++;
                }
            }
        } else {
            for (Order order : book(Integer.parseInt(type))) {
                JsonObject item = new JsonObject();
                item.addProperty("history_id", order.id);
                item.addProperty("integral_price", order.price);
                item.addProperty("integral_num", order.num);
                item.addProperty("business_time", order.time);
                item.addProperty("business_type", order.type);
                list.add(item);
            }
        }
        String today = Reply.now().substring(0, 10);
        BigDecimal high = null;
        BigDecimal low = null;
        BigDecimal sum = BigDecimal.ZERO;
        for (Deal deal : deals) {
            if (deal.time.startsWith(today)) {
                high = high == null || deal.price.compareTo(high) > 0 ? deal.price : high;
                low = low == null || deal.price.compareTo(low) < 0 ? deal.price : low;
                sum = sum.add(deal.num);
            }
        }
        BigDecimal price = price();
        JsonObject figures = new JsonObject();
        figures.addProperty("new_price", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
        figures.addProperty("max_price", (high == null ? price : high).setScale(2, RoundingMode.HALF_UP).toPlainString());
        figures.addProperty("min_price", (low == null ? price : low).setScale(2, RoundingMode.HALF_UP).toPlainString());
        figures.addProperty("sum_num", sum.setScale(4, RoundingMode.HALF_UP).toPlainString());
        figures.addProperty("subsidy_money", account.money);
        figures.addProperty("e_integral", account.points.toPlainString());
        JsonObject data = new JsonObject();
        data.add("user", figures);
        data.add("list", list);
        return Reply.ok("", data);
    }

    /** token. DATA: the user's money and points, the latest price, and the open buy and sell orders summed by price, best first. */
    private JsonObject tradePage(Request request) {
        AccountArea.User user = users.user(request.param("token"));
        if (user == null) {
            return signedOut();
        }
        Account account = account(user.id);
        JsonObject data = new JsonObject();
        data.addProperty("user_money", account.money);
        data.addProperty("e_integral", account.points);
        data.addProperty("new_price", price().setScale(2, RoundingMode.HALF_UP).toPlainString());
        data.add("buy_data", levels(BUY));
        data.add("sell_data", levels(SELL));
        return Reply.ok("", data);
    }

    /**
     * integral_num, integral_price, business_type (1 buy, 2 sell), token. A buy order holds num × price of the user's money, a sell
     * order num of the user's points; the order is dealt at once with the other users' open orders of the other side whose price
     * meets it (at their price, best first), and what is left stays open.
     */
    private JsonObject place(Request request) {
        AccountArea.User user = users.user(request.param("token"));
        if (user == null) {
            return signedOut();
        }
        BigDecimal num;
        BigDecimal price;
        try {
            num = new BigDecimal(request.param("integral_num"));
            price = new BigDecimal(request.param("integral_price"));
        } catch (NumberFormatException e) {
            return Reply.refuse("请输入正确的价格和数量");
        }
        int type = Integer.parseInt(request.param("business_type"));
        if (num.signum() <= 0 || price.signum() <= 0) {
            return Reply.refuse("请输入正确的价格和数量");
        }
        Account account = account(user.id);
        if (type == BUY) {
            BigDecimal cost = num.multiply(price);
            if (cost.compareTo(account.money) > 0) {
                return Reply.refuse("商城补贴金不足");
            }
            account.money = account.money.subtract(cost);
        } else {
            if (num.compareTo(account.points) > 0) {
                return Reply.refuse("E积分不足");
            }
            account.points = account.points.subtract(num);
        }
        Order order = new Order(++lastOrderId, user.id, type, price, num, Reply.now());
        for (Order other : book(type == BUY ? SELL : BUY)) {
            boolean meets = type == BUY ? other.price.compareTo(price) <= 0 : other.price.compareTo(price) >= 0;
            if (order.num.signum() == 0 || !meets) {
                break;
            }
            if (other.userId != user.id) {
                deal(order, other);
            }
        }
        if (order.num.signum() > 0) {
            orders.add(order);
            return Reply.ok("委托成功", new JsonPrimitive(order.id));
        }
        return Reply.ok("交易成功", new JsonPrimitive(order.id));
    }

    /** business_id (0, or the last one the app holds), business_type (0 both, 1 buy, 2 sell), token. DATA: ten of the user's open orders, newest first. */
    private JsonObject entrusted(Request request) {
        AccountArea.User user = users.user(request.param("token"));
        if (user == null) {
            return signedOut();
        }
        int after = Integer.parseInt(request.param("business_id"));
        int type = Integer.parseInt(request.param("business_type"));
        JsonArray list = new JsonArray();
        for (int i = orders.size() - 1; i >= 0 && list.size() < PAGE_SIZE; i--) {
            Order order = orders.get(i);
            if (order.userId == user.id && (type == 0 || order.type == type) && (after == 0 || order.id < after)) {
                JsonObject item = new JsonObject();
                item.addProperty("business_id", order.id);
                item.addProperty("business_type", order.type);
                item.addProperty("integral_num", order.num);
                item.addProperty("integral_price", order.price);
                item.addProperty("create_time", order.time);
                list.add(item);
            }
        }
        return Reply.ok("", list);
    }

    /** integral_price, business_id, token: cancels what is left of the user's open order and gives back what it held. */
    private JsonObject cancel(Request request) {
        AccountArea.User user = users.user(request.param("token"));
        if (user == null) {
            return signedOut();
        }
        for (Order order : orders) {
            if (String.valueOf(order.id).equals(request.param("business_id")) && order.userId == user.id) {
                Account account = account(user.id);
                if (order.type == BUY) {
                    account.money = account.money.add(order.num.multiply(order.price));
                } else {
                    account.points = account.points.add(order.num);
                }
                orders.remove(order);
                records.add(new Deal(++lastDealId, user.id, order.type, CANCELLED, order.price, order.num, Reply.now()));
                return Reply.ok("撤销成功", null);
            }
        }
        return Reply.refuse("该委托已成交或已撤销");
    }

    /** type (3 all, 1 dealt, 2 cancelled), token, page (from 1). DATA: ten lines of the user's record, newest first. */
    private JsonObject record(Request request) {
        AccountArea.User user = users.user(request.param("token"));
        if (user == null) {
            return signedOut();
        }
        int result = Integer.parseInt(request.param("type"));
        int skip = (Integer.parseInt(request.param("page")) - 1) * PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (int i = records.size() - 1; i >= 0 && list.size() < PAGE_SIZE; i--) {
            Deal line = records.get(i);
            if (line.userId == user.id && (result == 3 || line.result == result) && skip-- <= 0) {
                JsonObject item = new JsonObject();
                item.addProperty("business_type", line.type);
                item.addProperty("result_type", line.result);
                item.addProperty("business_time", line.time);
                item.addProperty("integral_price", line.price);
                item.addProperty("integral_num", line.num);
                list.add(item);
            }
        }
        return Reply.ok("", list);
    }

    /** Deals an incoming order with an open one of the other side, at the open one's price. */
    private void deal(Order incoming, Order open) {
        BigDecimal num = incoming.num.min(open.num);
        BigDecimal price = open.price;
        Order buy = incoming.type == BUY ? incoming : open;
        Order sell = incoming.type == BUY ? open : incoming;
        Account buyer = account(buy.userId);
        Account seller = account(sell.userId);
        buyer.points = buyer.points.add(num);
        // the buy order held num × its own price
        buyer.money = buyer.money.add(num.multiply(buy.price.subtract(price)));
        seller.money = seller.money.add(num.multiply(price));
        incoming.num = incoming.num.subtract(num);
        open.num = open.num.subtract(num);
        if (open.num.signum() == 0) {
            orders.remove(open);
        }
        String time = Reply.now();
        deals.add(new Deal(++lastDealId, 0, incoming.type, SUCCESS, price, num, time));
        records.add(new Deal(++lastDealId, buy.userId, BUY, SUCCESS, price, num, time));
        records.add(new Deal(++lastDealId, sell.userId, SELL, SUCCESS, price, num, time));
    }

    /** The open orders of one side, best price first, then oldest first. */
    private List<Order> book(int type) {
        List<Order> side = new ArrayList<>();
        for (Order order : orders) {
            if (order.type == type) {
                side.add(order);
            }
        }
        Comparator<Order> byPrice = Comparator.comparing(order -> order.price);
        side.sort((type == BUY ? byPrice.reversed() : byPrice).thenComparingInt(order -> order.id));
        return side;
    }

    /** The open orders of one side summed by price, best first, as the trade page lists them. */
    private JsonArray levels(int type) {
        JsonArray levels = new JsonArray();
        BigDecimal price = null;
        BigDecimal num = BigDecimal.ZERO;
        for (Order order : book(type)) {
            if (price != null && order.price.compareTo(price) != 0) {
                levels.add(level(price, num));
                num = BigDecimal.ZERO;
            }
            price = order.price;
            num = num.add(order.num);
        }
        if (price != null) {
            levels.add(level(price, num));
        }
        return levels;
    }

    private static JsonObject level(BigDecimal price, BigDecimal num) {
        JsonObject level = new JsonObject();
        level.addProperty("integral_num", num.toPlainString());
        level.addProperty("integral_price", price.toPlainString());
        return level;
    }

    /** The price of the latest deal, or the seed's opening price before the first. */
    private BigDecimal price() {
        return deals.isEmpty() ? openingPrice : deals.get(deals.size() - 1).price;
    }

    /** A token no user holds: CODE 408, on which the app signs the user out. */
    private static JsonObject signedOut() {
        JsonObject reply = Reply.refuse("登录已失效，请重新登录");
        reply.addProperty("CODE", 408);
        return reply;
    }
}
