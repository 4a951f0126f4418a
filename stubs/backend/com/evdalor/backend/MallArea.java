// Stand-in for the app's backend: the mall area (seed stores, goods types, banners and goods with their specs and stock; a cart per user, orders and their states, payment, reviews per good), kept in memory.
package com.evdalor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MallArea implements Area {

    /** Seed data of the mall, relative to the project root. */
    public static final String SEED = "stubs/backend/mall.json";

    /** Order states as the app's order tabs name them. */
    public static final int UNPAID = 1;
    public static final int PAID = 2;
    public static final int SHIPPED = 3;
    public static final int RECEIVED = 4;
    public static final int REVIEWED = 5;
    public static final int CLOSED = 6;

    /** One bought spec of a good: a row of an order. */
    static class Row {
        int detailId;
        JsonObject goods;
        JsonObject spec;
        JsonObject specDetail;
        int num;
    }

    /** An order of one user. */
    public static class Order {
        public final int id;
        public final String no;
        public int state = UNPAID;
        final AccountArea.User user;
        final String addressId;
        final String remarks;
        final String created;
        String paid = "";
        final List<Row> rows = new ArrayList<>();
        BigDecimal price = BigDecimal.ZERO;

        Order(int id, String no, AccountArea.User user, String addressId, String remarks, String created) {
            this.id = id;
            this.no = no;
            this.user = user;
            this.addressId = addressId;
            this.remarks = remarks;
            this.created = created;
        }
    }

    /** A review of a good, from a row of an order. */
    static class Review {
        final int rownum;
        final int orderId;
        final int orderDetailId;
        final AccountArea.User user;
        final int score;
        final String content;
        final String images;
        final String created;

        Review(int rownum, int orderId, int orderDetailId, AccountArea.User user, int score, String content, String images, String created) {
            this.rownum = rownum;
            this.orderId = orderId;
            this.orderDetailId = orderDetailId;
            this.user = user;
            this.score = score;
            this.content = content;
            this.images = images;
            this.created = created;
        }
    }

    /** A row of a user's cart: a spec of a good (its stock id) and how many. */
    static class CartRow {
        final int id;
        final JsonObject goods;
        final JsonObject spec;
        final JsonObject specDetail;
        int num;

        CartRow(int id, JsonObject goods, JsonObject spec, JsonObject specDetail, int num) {
            this.id = id;
            this.goods = goods;
            this.spec = spec;
            this.specDetail = specDetail;
            this.num = num;
        }
    }

    private Backend backend;
    private JsonObject seed;
    private final Map<Integer, List<CartRow>> carts = new HashMap<>();
    private int lastCartRowId;
    private final Map<Integer, JsonObject> goods = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> specDetails = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<Integer, List<Review>> reviewsByGoods = new HashMap<>();
    private int lastOrderId;
    private int lastRowId;
    private int lastReviewId;

    @Override
    public void install(Backend backend) {
        this.backend = backend;
        try (Reader reader = Files.newBufferedReader(Paths.get(SEED), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement element : seed.getAsJsonArray("goods")) {
            JsonObject good = element.getAsJsonObject();
            goods.put(good.get("c_id").getAsInt(), good);
            for (JsonElement spec : good.getAsJsonArray("specs")) {
                for (JsonElement detail : spec.getAsJsonObject().getAsJsonArray("details")) {
                    specDetails.put(detail.getAsJsonObject().get("detail_id").getAsInt(), detail.getAsJsonObject());
                }
            }
        }
        backend.on("/Mall/storeapp/searchType.do", this::goodsTypes);
        backend.on("/Mall/storeapp/getCommodityNav.do", this::stores);
        backend.on("/Mall/storeapp/searchAdsPic.do", this::banners);
        backend.on("/Mall/storeapp/searchCommoditys.do", this::searchGoods);
        backend.on("/Mall/storeapp/searchCommodityByCId.do", this::goodsById);
        backend.on("/Mall/storeapp/searchCommodityPicByCId.do", this::goodsPictures);
        backend.on("/Mall/storeapp/searchCommoditySpecMainByCId.do", this::specs);
        backend.on("/Mall/storeapp/searchCommoditySkuByCId.do", this::stockOfSpecs);
        backend.on("/Mall/storeapp/getGoodsCar.do", this::cart);
        backend.on("/Mall/storeapp/addGoodsCar.do", this::addToCart);
        backend.on("/Mall/storeapp/updateGoodsCar.do", this::changeCartRow);
        backend.on("/Mall/storeapp/deleteGoodsCar.do", this::removeCartRows);
        backend.on("/Mall/storeapp/getGoodsCarNum.do", this::cartCount);
        backend.on("/Mall/pay/saveNews.do", this::saveOrder);
        backend.on("/Mall/pay/searchUserMoney.do", this::userMoney);
        backend.on("/Mall/pay/gatPayNew.do", this::pay);
        backend.on("/Mall/storeapp/getTypeOrder.do", this::ordersOfState);
        backend.on("/Mall/storeapp/getOrderDetail.do", this::orderDetail);
        backend.on("/Mall/storeapp/deleteOrder.do", this::deleteOrder);
        backend.on("/Mall/storeapp/AffirmReceiving.do", this::confirmReceipt);
        backend.on("/Mall/storeapp/saveAppraises.do", this::saveReviews);
        backend.on("/Mall/storeapp/getAppraises.do", this::reviewsOfOrder);
        backend.on("/Mall/storeapp/searchGoodsAppraisesByCId.do", this::reviewsOfGoods);
        backend.on("/Mall/storeapp/searchForAppraises.do", this::reviewCounts);
    }

    /** The seller ships a paid order. */
    public void ship(String orderNo) {
        Order order = order(orderNo);
        if (order.state == PAID) {
            order.state = SHIPPED;
        }
    }

    public Order order(String orderNo) {
        for (Order order : orders) {
            if (order.no.equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    /** The stock left of a spec of a good. */
    public int stock(int detailId) {
        return specDetails.get(detailId).get("stock").getAsInt();
    }

    /** DATA the goods types (c_type_id, c_type_name). */
    private JsonObject goodsTypes(Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("goods_types")) {
            JsonObject json = new JsonObject();
            json.addProperty("c_type_id", element.getAsJsonObject().get("type_id").getAsString());
            json.addProperty("c_type_name", element.getAsJsonObject().get("type_name").getAsString());
            list.add(json);
        }
        return Reply.ok("查询成功", list);
    }

    /** DATA the stores, as the mall's navigation (id, nav_name). */
    private JsonObject stores(Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("stores")) {
            JsonObject json = new JsonObject();
            json.addProperty("id", element.getAsJsonObject().get("ct_id").getAsInt());
            json.addProperty("nav_name", element.getAsJsonObject().get("ct_name").getAsString());
            list.add(json);
        }
        return Reply.ok("查询成功", list);
    }

    /** DATA the banner pictures (ads_url). */
    private JsonObject banners(Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("banners")) {
            JsonObject json = new JsonObject();
            json.addProperty("ads_url", element.getAsJsonObject().get("pic").getAsString());
            list.add(json);
        }
        return Reply.ok("查询成功", list);
    }

    /**
     * cName (part of the name), c_type_id, c_show_where (a store), rownum (the last seen), pagesize: DATA the goods
     * that match every one given.
     */
    private JsonObject searchGoods(Request request) {
        String name = request.param("cName");
        String type = request.param("c_type_id");
        String store = request.param("c_show_where");
        int after = number(request.param("rownum"), 0);
        int size = number(request.param("pagesize"), 10);
        JsonArray list = new JsonArray();
        int rownum = 0;
        for (JsonObject good : goods.values()) {
            if (good.get("c_name").getAsString().contains(name)
                    && (type.isEmpty() || good.get("type_id").getAsString().equals(type))
                    && (store.isEmpty() || store.equals("0") || good.get("ct_id").getAsString().equals(store))
                    && ++rownum > after && list.size() < size) {
                list.add(shopping(good, rownum));
            }
        }
        return Reply.ok("查询成功", list);
    }

    /** c_id: DATA the one good. */
    private JsonObject goodsById(Request request) {
        JsonObject good = goods.get(number(request.param("c_id"), 0));
        if (good == null) {
            return Reply.refuse("商品不存在");
        }
        JsonArray list = new JsonArray();
        list.add(shopping(good, 1));
        return Reply.ok("查询成功", list);
    }

    /** c_id: DATA the good's pictures (c_detail_pic_url). */
    private JsonObject goodsPictures(Request request) {
        JsonObject good = goods.get(number(request.param("c_id"), 0));
        JsonArray list = new JsonArray();
        if (good != null) {
            JsonObject json = new JsonObject();
            json.addProperty("c_detail_pic_url", good.get("c_pic").getAsString());
            list.add(json);
        }
        return Reply.ok("查询成功", list);
    }

    /** c_id: DATA the good's specs, each with its detail_list. */
    private JsonObject specs(Request request) {
        JsonObject good = goods.get(number(request.param("c_id"), 0));
        if (good == null) {
            return Reply.refuse("商品不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : good.getAsJsonArray("specs")) {
            JsonObject spec = element.getAsJsonObject();
            JsonObject json = new JsonObject();
            json.addProperty("c_spec_id", spec.get("spec_id").getAsInt());
            json.addProperty("c_main_id", good.get("c_id").getAsInt());
            json.addProperty("c_spec_name", spec.get("spec_name").getAsString());
            json.addProperty("c_spec_state", 1);
            JsonArray details = new JsonArray();
            for (JsonElement detailElement : spec.getAsJsonArray("details")) {
                JsonObject detail = detailElement.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("c_spec_id", spec.get("spec_id").getAsString());
                item.addProperty("c_main_id", good.get("c_id").getAsString());
                item.addProperty("c_spec_name", spec.get("spec_name").getAsString());
                item.addProperty("c_spec_state", "1");
                item.addProperty("c_spec_detail_id", detail.get("detail_id").getAsString());
                item.addProperty("c_spec_detail_name", detail.get("name").getAsString());
                item.addProperty("c_spec_detail_price", detail.get("price").getAsString());
                item.addProperty("c_spec_detail_state", "1");
                details.add(item);
            }
            json.add("detail_list", details);
            list.add(json);
        }
        return Reply.ok("查询成功", list);
    }

    /** c_id: DATA the stock per spec (s_id the spec detail's id, spec its ids, s_total what is left); CODE 201 when none is left. */
    private JsonObject stockOfSpecs(Request request) {
        JsonObject good = goods.get(number(request.param("c_id"), 0));
        if (good == null) {
            return Reply.refuse("商品不存在");
        }
        JsonArray list = new JsonArray();
        int total = 0;
        for (JsonElement spec : good.getAsJsonArray("specs")) {
            for (JsonElement detailElement : spec.getAsJsonObject().getAsJsonArray("details")) {
                JsonObject detail = detailElement.getAsJsonObject();
                JsonObject json = new JsonObject();
                json.addProperty("s_id", detail.get("detail_id").getAsInt());
                json.addProperty("c_id", good.get("c_id").getAsInt());
                json.addProperty("spec", detail.get("detail_id").getAsString());
                json.addProperty("spec_detail_id_a", detail.get("detail_id").getAsString());
                json.addProperty("s_total", detail.get("stock").getAsInt());
                json.addProperty("s_url", good.get("c_pic").getAsString());
                json.addProperty("s_state", 1);
                list.add(json);
                total += detail.get("stock").getAsInt();
            }
        }
        JsonObject reply = Reply.ok(total == 0 ? "无库存" : "查询成功", list);
        if (total == 0) {
            reply.addProperty("CODE", 201);
        }
        return reply;
    }

    /** token: DATA the rows of the user's cart. */
    private JsonObject cart(Request request) {
        AccountArea.User user = backend.area(AccountArea.class).user(request.param("token"));
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        JsonArray list = new JsonArray();
        for (CartRow row : carts.getOrDefault(user.id, new ArrayList<>())) {
            JsonObject json = new JsonObject();
            json.addProperty("id", row.id);
            json.addProperty("user_id", user.id);
            json.addProperty("c_id", row.goods.get("c_id").getAsInt());
            json.addProperty("ct_id", row.goods.get("ct_id").getAsInt());
            json.addProperty("c_name", row.goods.get("c_name").getAsString());
            json.addProperty("s_url", row.goods.get("c_pic").getAsString());
            json.addProperty("s_id", row.specDetail.get("detail_id").getAsInt());
            json.addProperty("s_total", row.specDetail.get("stock").getAsInt());
            json.addProperty("c_spec_id", row.spec.get("spec_id").getAsString());
            json.addProperty("c_spec_detail_id", row.specDetail.get("detail_id").getAsString());
            json.addProperty("c_spec_detail_name", row.specDetail.get("name").getAsString());
            json.addProperty("c_spec_detail_price", row.specDetail.get("price").getAsBigDecimal());
            json.addProperty("order_detail_num", row.num);
            json.addProperty("select_state", 0);
            json.addProperty("only_money", 0);
            list.add(json);
        }
        return Reply.ok("查询成功", list);
    }

    /** token, c_id, s_id (a spec's stock id), order_detail_num: adds to the row of that spec or a new one; CODE 201. */
    private JsonObject addToCart(Request request) {
        AccountArea.User user = backend.area(AccountArea.class).user(request.param("token"));
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        JsonObject good = goods.get(number(request.param("c_id"), 0));
        JsonObject detail = specDetails.get(number(request.param("s_id"), 0));
        int num = number(request.param("order_detail_num"), 0);
        JsonObject spec = null;
        if (good != null) {
            for (JsonElement candidate : good.getAsJsonArray("specs")) {
                if (candidate.getAsJsonObject().getAsJsonArray("details").contains(detail)) {
                    spec = candidate.getAsJsonObject();
                }
            }
        }
        if (spec == null || num <= 0) {
            return Reply.refuse("商品规格不存在");
        }
        List<CartRow> rows = carts.computeIfAbsent(user.id, key -> new ArrayList<>());
        for (CartRow row : rows) {
            if (row.specDetail == detail) {
                if (row.num + num > detail.get("stock").getAsInt()) {
                    return Reply.refuse("库存不足");
                }
                row.num += num;
                return done("加入购物车成功");
            }
        }
        if (num > detail.get("stock").getAsInt()) {
            return Reply.refuse("库存不足");
        }
        rows.add(new CartRow(++lastCartRowId, good, spec, detail, num));
        return done("加入购物车成功");
    }

    /** token, id (a cart row), order_detail_num: the row's new count; CODE 201. */
    private JsonObject changeCartRow(Request request) {
        AccountArea.User user = backend.area(AccountArea.class).user(request.param("token"));
        int num = number(request.param("order_detail_num"), 0);
        for (CartRow row : user == null ? new ArrayList<CartRow>() : carts.getOrDefault(user.id, new ArrayList<>())) {
            if (row.id == number(request.param("id"), -1)) {
                if (num <= 0 || num > row.specDetail.get("stock").getAsInt()) {
                    return Reply.refuse("库存不足");
                }
                row.num = num;
                return done("修改成功");
            }
        }
        return Reply.refuse("购物车没有该商品");
    }

    /** token, id (the cart rows' ids, comma-separated): removes them; CODE 201. */
    private JsonObject removeCartRows(Request request) {
        AccountArea.User user = backend.area(AccountArea.class).user(request.param("token"));
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        List<String> ids = java.util.Arrays.asList(request.param("id").split(","));
        carts.getOrDefault(user.id, new ArrayList<>()).removeIf(row -> ids.contains(String.valueOf(row.id)));
        return done("删除成功");
    }

    /** token: DATA the count of goods in the user's cart (order_detail_num). */
    private JsonObject cartCount(Request request) {
        AccountArea.User user = backend.area(AccountArea.class).user(request.param("token"));
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        int count = 0;
        for (CartRow row : carts.getOrDefault(user.id, new ArrayList<>())) {
            count += row.num;
        }
        JsonObject json = new JsonObject();
        json.addProperty("order_detail_num", count);
        return Reply.ok("查询成功", json);
    }

    private static JsonObject shopping(JsonObject good, int rownum) {
        JsonObject json = new JsonObject();
        json.addProperty("c_id", good.get("c_id").getAsInt());
        json.addProperty("ct_id", good.get("ct_id").getAsInt());
        json.addProperty("c_name", good.get("c_name").getAsString());
        json.addProperty("c_describe", good.get("c_describe").getAsString());
        json.addProperty("c_pic", good.get("c_pic").getAsString());
        json.addProperty("c_url", "goods_" + good.get("c_id").getAsInt() + ".html");
        json.addProperty("c_price", good.get("c_price").getAsBigDecimal());
        json.addProperty("c_price_yh", good.get("c_price_yh").getAsBigDecimal());
        json.addProperty("c_is_special", 0);
        json.addProperty("c_only_money", 0);
        json.addProperty("rownum", rownum);
        return json;
    }

    /**
     * token, address_id, order_remarks, car_id (the cart rows ordered, comma-separated, if from the cart), order_data {"ct_id":[{"c_id","spec_id","detail_id","num"}]}: one order of the
     * rows, which takes them from the stock; DATA is its number and price.
     */
    private JsonObject saveOrder(Request request) {
        AccountArea.User user = backend.area(AccountArea.class).user(request.param("token"));
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        JsonObject data;
        try {
            data = new JsonParser().parse(request.param("order_data")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.refuse("订单数据有误");
        }
        List<Row> rows = new ArrayList<>();
        for (Map.Entry<String, JsonElement> store : data.entrySet()) {
            for (JsonElement element : store.getValue().getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                Row row = new Row();
                row.goods = goods.get(item.get("c_id").getAsInt());
                row.specDetail = specDetails.get(item.get("detail_id").getAsInt());
                row.num = item.get("num").getAsInt();
                if (row.goods == null || row.specDetail == null || row.num <= 0) {
                    return Reply.refuse("商品不存在");
                }
                for (JsonElement spec : row.goods.getAsJsonArray("specs")) {
                    if (spec.getAsJsonObject().get("spec_id").getAsInt() == item.get("spec_id").getAsInt()) {
                        row.spec = spec.getAsJsonObject();
                    }
                }
                if (row.spec == null || !row.spec.getAsJsonArray("details").contains(row.specDetail)) {
                    return Reply.refuse("商品规格不存在");
                }
                if (row.specDetail.get("stock").getAsInt() < row.num) {
                    return Reply.refuse(row.goods.get("c_name").getAsString() + " 库存不足");
                }
                rows.add(row);
            }
        }
        if (rows.isEmpty()) {
            return Reply.refuse("请选择商品");
        }
        int id = ++lastOrderId;
        Order order = new Order(id, String.format("E%s%04d", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), id),
                user, request.param("address_id"), request.param("order_remarks"), Reply.now());
        for (Row row : rows) {
            row.detailId = ++lastRowId;
            row.specDetail.addProperty("stock", row.specDetail.get("stock").getAsInt() - row.num);
            order.price = order.price.add(row.specDetail.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(row.num)));
            order.rows.add(row);
        }
        orders.add(order);
        if (!request.param("car_id").isEmpty()) {
            List<String> ids = java.util.Arrays.asList(request.param("car_id").split(","));
            carts.getOrDefault(user.id, new ArrayList<>()).removeIf(row -> ids.contains(String.valueOf(row.id)));
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("order_price", order.price);
        saved.addProperty("order_no", order.no);
        return Reply.ok("下单成功", saved);
    }

    /** token: the user's money to pay with; CODE 200. */
    private JsonObject userMoney(Request request) {
        AccountArea.User user = backend.area(AccountArea.class).user(request.param("token"));
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        JsonObject money = backend.area(WalletArea.class).money(user.id);
        money.addProperty("integral_price", 0);
        return Reply.ok("查询成功", money);
    }

    /**
     * token, order_no, sp_price, pt_zf_fs (the ways of paying, comma-separated: 1 points, which count nothing at
     * price 0, 2 consumer gold, 3 shop gold, 4 balance, 5 WeChat, 6 Alipay), security_password: paid as
     * {@link WalletArea#pay} says, which marks the order paid (type 0, CODE 201).
     */
    private JsonObject pay(Request request) {
        AccountArea.User user = backend.area(AccountArea.class).user(request.param("token"));
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        Order order = order(request.param("order_no"));
        if (order == null || order.user != user) {
            return Reply.refuse("订单不存在");
        }
        if (order.state != UNPAID) {
            return Reply.refuse("订单已支付");
        }
        JsonObject unpaid = backend.area(WalletArea.class).pay(user.id, order.no, order.price,
                java.util.Arrays.asList(request.param("pt_zf_fs").split(",")), request.param("security_password"));
        if (unpaid != null) {
            return unpaid;
        }
        order.state = PAID;
        order.paid = Reply.now();
        JsonObject reply = Reply.ok("支付成功", new JsonObject());
        reply.addProperty("CODE", 201);
        reply.addProperty("type", 0);
        return reply;
    }

    /** token, state (0 all, else one state), rownum (the last row seen), pagesize: DATA the orders, newest first. */
    private JsonObject ordersOfState(Request request) {
        AccountArea.User user = backend.area(AccountArea.class).user(request.param("token"));
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        int state = number(request.param("state"), 0);
        int after = number(request.param("rownum"), 0);
        int size = number(request.param("pagesize"), 10);
        JsonArray list = new JsonArray();
        int rownum = 0;
        for (int i = orders.size() - 1; i >= 0 && list.size() < size; i--) {
            Order order = orders.get(i);
            if (order.user == user && (state == 0 || order.state == state) && ++rownum > after) {
                JsonObject json = toJson(order, rownum);
                json.add("dateiln_list", rows(order));
                list.add(json);
            }
        }
        return Reply.ok("查询成功", list);
    }

    /** token, order_no: DATA the one order with its detail_list and its receiver (name, phone, address). */
    private JsonObject orderDetail(Request request) {
        AccountArea.User user = backend.area(AccountArea.class).user(request.param("token"));
        Order order = order(request.param("order_no"));
        if (user == null || order == null || order.user != user) {
            return Reply.refuse("订单不存在");
        }
        JsonObject json = toJson(order, 1);
        json.add("detail_list", rows(order));
        JsonObject address = backend.area(MeArea.class).address(user.id, number(order.addressId, 0));
        if (address != null) {
            json.addProperty("name", address.get("name").getAsString());
            json.addProperty("phone", address.get("phone").getAsString());
            json.addProperty("address", MeArea.place(address));
        }
        JsonArray list = new JsonArray();
        list.add(json);
        return Reply.ok("查询成功", list);
    }

    /** token, order_id: an unpaid order is cancelled (its rows go back to the stock), a closed one removed; CODE 201. */
    private JsonObject deleteOrder(Request request) {
        Order order = ownOrder(request);
        if (order == null) {
            return Reply.refuse("订单不存在");
        }
        if (order.state == UNPAID) {
            for (Row row : order.rows) {
                row.specDetail.addProperty("stock", row.specDetail.get("stock").getAsInt() + row.num);
            }
        } else if (order.state != CLOSED && order.state != REVIEWED) {
            return Reply.refuse("订单不能删除");
        }
        orders.remove(order);
        return done("删除成功");
    }

    /** token, order_id: a shipped order is received; CODE 201. */
    private JsonObject confirmReceipt(Request request) {
        Order order = ownOrder(request);
        if (order == null) {
            return Reply.refuse("订单不存在");
        }
        if (order.state != SHIPPED) {
            return Reply.refuse("订单未发货");
        }
        order.state = RECEIVED;
        return done("确认收货成功");
    }

    /**
     * token, json [{"order_id","order_detail_id","goods_id","goods_score","content","images"}], and the photos as
     * "files" parts (or files "null"): stores a review per row of a received order; CODE 201.
     */
    private JsonObject saveReviews(Request request) {
        AccountArea.User user = backend.area(AccountArea.class).user(request.param("token"));
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        JsonArray sent;
        try {
            sent = new JsonParser().parse(request.param("json")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.refuse("评价数据有误");
        }
        List<Object[]> accepted = new ArrayList<>();
        for (JsonElement element : sent) {
            JsonObject item = element.getAsJsonObject();
            Order order = null;
            for (Order candidate : orders) {
                if (candidate.id == item.get("order_id").getAsInt() && candidate.user == user) {
                    order = candidate;
                }
            }
            if (order == null || order.state != RECEIVED) {
                return Reply.refuse("订单不能评价");
            }
            Row row = null;
            for (Row candidate : order.rows) {
                if (candidate.detailId == item.get("order_detail_id").getAsInt()) {
                    row = candidate;
                }
            }
            if (row == null || row.goods.get("c_id").getAsInt() != item.get("goods_id").getAsInt()) {
                return Reply.refuse("订单不能评价");
            }
            String content = item.has("content") && !item.get("content").isJsonNull() ? item.get("content").getAsString() : "";
            int score = item.has("goods_score") ? item.get("goods_score").getAsInt() : 0;
            if (content.isEmpty() || score < 1 || score > 5) {
                return Reply.refuse("请填写评价内容和评分");
            }
            accepted.add(new Object[]{order, row, score, content});
        }
        String images = "";
        for (Request.Upload upload : request.files("files")) {
            images = images + upload.filename + ",";
        }
        for (Object[] review : accepted) {
            Order order = (Order) review[0];
            Row row = (Row) review[1];
            reviewsByGoods.computeIfAbsent(row.goods.get("c_id").getAsInt(), key -> new ArrayList<>())
                    .add(new Review(++lastReviewId, order.id, row.detailId, user, (Integer) review[2], (String) review[3], images, Reply.now()));
            order.state = REVIEWED;
        }
        return done("评价成功");
    }

    /** token, order_id: DATA the reviews of the order's rows. */
    private JsonObject reviewsOfOrder(Request request) {
        Order order = ownOrder(request);
        if (order == null) {
            return Reply.refuse("订单不存在");
        }
        JsonArray list = new JsonArray();
        for (List<Review> reviews : reviewsByGoods.values()) {
            for (Review review : reviews) {
                if (review.orderId == order.id) {
                    JsonObject json = new JsonObject();
                    json.addProperty("order_detail_id", review.orderDetailId);
                    json.addProperty("goods_score", review.score);
                    json.addProperty("content", review.content);
                    json.addProperty("images", review.images);
                    list.add(json);
                }
            }
        }
        return Reply.ok("查询成功", list);
    }

    /** c_id, type (0 all, 1 with photos, 2 good, 3 ordinary, 4 bad), rownum (the last seen), pagesize: DATA the reviews. */
    private JsonObject reviewsOfGoods(Request request) {
        int type = number(request.param("type"), 0);
        int after = number(request.param("rownum"), 0);
        int size = number(request.param("pagesize"), 15);
        JsonArray list = new JsonArray();
        for (Review review : reviewsByGoods.getOrDefault(number(request.param("c_id"), 0), new ArrayList<>())) {
            if (review.rownum > after && list.size() < size && kind(review, type)) {
                JsonObject json = new JsonObject();
                json.addProperty("username", review.user.username);
                json.addProperty("create_time", review.created);
                json.addProperty("avatars", "");
                json.addProperty("goods_score", review.score);
                json.addProperty("content", review.content);
                json.addProperty("images", review.images);
                json.addProperty("rownum", review.rownum);
                list.add(json);
            }
        }
        return Reply.ok("查询成功", list);
    }

    /** c_id: DATA one row of counts per kind and the share of good reviews in percent. */
    private JsonObject reviewCounts(Request request) {
        List<Review> reviews = reviewsByGoods.getOrDefault(number(request.param("c_id"), 0), new ArrayList<>());
        int[] counts = new int[5];
        for (Review review : reviews) {
            for (int type = 0; type < 5; type++) {
                if (kind(review, type)) {
                    counts[type]++;
                }
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("count", counts[0]);
        json.addProperty("countPic", counts[1]);
        json.addProperty("countSatisfaction", counts[2]);
        json.addProperty("countOrdinary", counts[3]);
        json.addProperty("countDejected", counts[4]);
        json.addProperty("countRate", counts[0] == 0 ? 0 : counts[2] * 100 / counts[0]);
        JsonArray list = new JsonArray();
        list.add(json);
        return Reply.ok("查询成功", list);
    }

    private static boolean kind(Review review, int type) {
        switch (type) {
            case 1:
                return !review.images.isEmpty();
            case 2:
                return review.score >= 4;
            case 3:
                return review.score == 3;
            case 4:
                return review.score <= 2;
            default:
                return true;
        }
    }

    private JsonObject toJson(Order order, int rownum) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", order.user.id);
        json.addProperty("order_id", order.id);
        json.addProperty("order_no", order.no);
        json.addProperty("order_state", order.state);
        json.addProperty("order_price", order.price);
        json.addProperty("order_freight", 0);
        json.addProperty("order_create_time", order.created);
        json.addProperty("order_pay_time", order.paid);
        json.addProperty("order_remarks", order.remarks);
        json.addProperty("address_id", number(order.addressId, 0));
        json.addProperty("rownum", rownum);
        return json;
    }

    private static JsonArray rows(Order order) {
        JsonArray list = new JsonArray();
        for (Row row : order.rows) {
            JsonObject json = new JsonObject();
            json.addProperty("order_detail_id", row.detailId);
            json.addProperty("order_no", order.no);
            json.addProperty("c_id", row.goods.get("c_id").getAsInt());
            json.addProperty("c_name", row.goods.get("c_name").getAsString());
            json.addProperty("s_url", row.goods.get("c_pic").getAsString());
            json.addProperty("c_spec_id", row.spec.get("spec_id").getAsInt());
            json.addProperty("c_spec_detail_id", row.specDetail.get("detail_id").getAsInt());
            JsonObject spec = new JsonObject();
            spec.addProperty("c_main_id", row.goods.get("c_id").getAsInt());
            spec.addProperty("c_spec_id", row.spec.get("spec_id").getAsInt());
            spec.addProperty("c_spec_name", row.spec.get("spec_name").getAsString());
            spec.addProperty("c_spec_state", 1);
            spec.addProperty("c_spec_detail_id", row.specDetail.get("detail_id").getAsInt());
            spec.addProperty("c_spec_detail_name", row.specDetail.get("name").getAsString());
            spec.addProperty("c_spec_detail_state", 1);
            spec.addProperty("c_spec_detail_price", row.specDetail.get("price").getAsBigDecimal());
            JsonArray specs = new JsonArray();
            specs.add(spec);
            // the app reads this text as the JSON list of the row's specs
            json.addProperty("order_detail_spec", specs.toString());
            json.addProperty("order_detail_num", row.num);
            json.addProperty("order_detail_price", row.specDetail.get("price").getAsBigDecimal());
            list.add(json);
        }
        return list;
    }

    private Order ownOrder(Request request) {
        AccountArea.User user = backend.area(AccountArea.class).user(request.param("token"));
        int id = number(request.param("order_id"), -1);
        for (Order order : orders) {
            if (order.id == id && order.user == user && user != null) {
                return order;
            }
        }
        return null;
    }

    private static JsonObject done(String message) {
        JsonObject reply = Reply.ok(message, new JsonObject());
        reply.addProperty("CODE", 201);
        return reply;
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
