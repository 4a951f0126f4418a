// Stand-in for the app's backend: the home and logistics area (notices, express companies and their price table, sending a parcel, the sender's orders, tracking, rating), with its orders kept in memory.
package com.evdalor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LogisticsArea implements Area {

    /** An express or logistics company of the seed, with its price table. */
    static class Company {
        final int id;
        final String code;
        final String name;
        final int type;
        final double firstPrice;
        final double extraPrice;

        Company(JsonObject seed) {
            id = seed.get("enterprise_user_id").getAsInt();
            code = seed.get("code").getAsString();
            name = seed.get("name").getAsString();
            type = seed.get("type").getAsInt();
            firstPrice = seed.get("first_kg_price").getAsDouble();
            extraPrice = seed.get("extra_kg_price").getAsDouble();
        }

        /** The first kilogram, then each further kilogram begun. */
        double price(double weight) {
            double extraKg = Math.max(0, Math.ceil(weight) - 1);
            return firstPrice + extraKg * extraPrice;
        }
    }

    /**
     * A parcel sent, with the tracking steps it went through (oldest first). Sent without a company it waits for
     * the offers of the express companies (each at its price for the weight) until the sender accepts one.
     * States as the app's order lists read them: 9 to pay, 1 waiting (for offers), 7 cancelled.
     */
    static class Order {
        final int id;
        final int userId;
        final double weight;
        Company company;
        String trackingNumber;
        final int senderId;
        final int recipId;
        final String goodsType;
        final String goodsWeight;
        final String goodsDetail;
        double price;
        final String orderTime;
        final List<String[]> steps = new ArrayList<>();
        int state;
        int evaluated;
        int starLevel;
        String serviceLabel = "";
        String serviceFeeling = "";

        Order(int id, int userId, double weight, int senderId, int recipId,
              String goodsType, String goodsWeight, String goodsDetail, String orderTime) {
            this.id = id;
            this.userId = userId;
            this.weight = weight;
            this.senderId = senderId;
            this.recipId = recipId;
            this.goodsType = goodsType;
            this.goodsWeight = goodsWeight;
            this.goodsDetail = goodsDetail;
            this.orderTime = orderTime;
        }

        /** The company takes the parcel at its price: the order gets its tracking number and first step. */
        void carriedBy(Company company, String time) {
            this.company = company;
            price = company.price(weight);
            state = 9;
            trackingNumber = company.code + String.format("%010d", 7300000000L + id);
            steps.add(new String[]{time, "【" + company.name + "】已下单，等待快递员揽收"});
        }

        JsonObject toJson() {
            JsonObject data = new JsonObject();
            data.addProperty("id", id);
            data.addProperty("order_id", id);
            if (company != null) {
                data.addProperty("return_order_on", trackingNumber);
                data.addProperty("return_order_code", company.code);
                data.addProperty("return_exp_name", company.name);
                data.addProperty("express_company", company.name);
                data.addProperty("express_type", company.type);
            }
            data.addProperty("sender_id", senderId);
            data.addProperty("recip_id", recipId);
            data.addProperty("goods_type", goodsType);
            data.addProperty("goods_weight", goodsWeight);
            data.addProperty("express_price", price);
            data.addProperty("order_time", orderTime);
            data.addProperty("state", state);
            data.addProperty("pay_status", 0);
            data.addProperty("is_evaluate", evaluated);
            data.addProperty("star_level", starLevel);
            data.addProperty("service_label", serviceLabel);
            data.addProperty("service_feeling", serviceFeeling);
            return data;
        }
    }

    private final JsonArray notices = new JsonArray();
    private final Map<Integer, Company> companies = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private Backend backend;
    private int lastOrderId;

    @Override
    public void install(Backend backend) {
        this.backend = backend;
        for (JsonElement element : backend.seed("express_companies")) {
            Company company = new Company(element.getAsJsonObject());
            companies.put(company.id, company);
        }
        notices.addAll(backend.seed("notices"));
        backend.on("/Mall/notice/searchNoticeListApp.do", this::notices);
        backend.on("/logistics/edUserAuthen/searchEpList.do", this::companies);
        backend.on("/logistics/expressNew/SendWLOrderJT.do", this::send);
        backend.on("/logistics/express/confirmInvite.do", this::acceptOffer);
        backend.on("/logistics/expressNew/searchUnpaidPendCurAS.do", this::ordersOfTab);
        backend.on("/logistics/expressNew/searchOrderCurAS.do", this::ordersOfTab);
        backend.on("/logistics/express/searchOrderOneByOId.do", this::order);
        backend.on("/logistics/express/deleteOrderByTId.do", this::cancel);
        backend.on("/logistics/express/searchNotEvaluate.do", this::notEvaluated);
        backend.on("/logistics/express/updateEvaluate.do", this::evaluate);
        backend.on("/expressage/base/autonumber.do", this::recognise);
        backend.on("/expressage/base/query.do", this::track);
        backend.on("/ApiService/api/integral/getCourierShipperCode", this::shipper);
        backend.on("/ApiService/api/integral/getCourierDetails", this::details);
    }

    private AccountArea.User user(Request request) {
        return backend.area(AccountArea.class).user(request.param("token"));
    }

    /** page_size (the page, from 1, of ten), type (1 customer service, 2 notifications, 3 promotions, 7 home): the notices of that type. */
    private JsonObject notices(Request request) {
        int page = Integer.parseInt(request.param("page_size"));
        JsonArray ofType = new JsonArray();
        for (JsonElement notice : notices) {
            if (notice.getAsJsonObject().get("type").getAsString().equals(request.param("type"))) {
                ofType.add(notice);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(ofType.size(), page * 10); i++) {
            list.add(ofType.get(i));
        }
        return Reply.ok("", list);
    }

    /** token, type (0 express, 1 logistics), sender_id, recip_id: the companies of that type. */
    private JsonObject companies(Request request) {
        if (user(request) == null) {
            return Reply.refuse("请先登录");
        }
        JsonArray list = new JsonArray();
        for (Company company : companies.values()) {
            if (String.valueOf(company.type).equals(request.param("type"))) {
                JsonObject data = new JsonObject();
                data.addProperty("username", company.name);
                data.addProperty("ep_address", "");
                data.addProperty("enterpriseUserId", company.id);
                data.addProperty("avatars", "");
                list.add(data);
            }
        }
        return Reply.ok("", list);
    }

    /**
     * token, sender_id, recip_id, goods_type, goods_weight, goods_detail, goods_image, express_price, exp_qt_id (the company,
     * or 0 to wait for offers): the order is stored with the company's price for that weight.
     */
    private JsonObject send(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        Company company = companies.get(Integer.valueOf(request.param("exp_qt_id")));
        if (company == null && !request.param("exp_qt_id").equals("0")) {
            return Reply.refuse("请选择快递公司");
        }
        double weight;
        try {
            weight = Double.parseDouble(request.param("goods_weight"));
        } catch (NumberFormatException e) {
            return Reply.refuse("请填写物品重量");
        }
        int senderId = Integer.parseInt(request.param("sender_id"));
        int recipId = Integer.parseInt(request.param("recip_id"));
        int id = ++lastOrderId;
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Order order = new Order(id, user.id, weight, senderId, recipId, request.param("goods_type"),
                request.param("goods_weight"), request.param("goods_detail"), now);
        if (company != null) {
            order.carriedBy(company, now);
        } else {
            order.state = 1;
        }
        orders.put(id, order);
        JsonObject data = new JsonObject();
        data.addProperty("id", String.valueOf(id));
        data.addProperty("order_id", String.valueOf(id));
        data.addProperty("express_price", String.valueOf(order.price));
        return Reply.ok("下单成功", data);
    }

    /** token, id (the order waiting for offers), opl_id (the offering company), offer_price: the sender accepts that offer. */
    private JsonObject acceptOffer(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        Order order = orders.get(Integer.valueOf(request.param("id")));
        if (order == null || order.userId != user.id) {
            return Reply.refuse("订单不存在");
        }
        if (order.company != null || order.state != 1) {
            return Reply.refuse("该订单已有快递公司承运");
        }
        Company company = companies.get(Integer.valueOf(request.param("opl_id")));
        if (company == null || company.type != 0
                || Math.abs(company.price(order.weight) - Double.parseDouble(request.param("offer_price"))) > 0.001) {
            return Reply.refuse("报价已失效");
        }
        order.carriedBy(company, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject reply = new JsonObject();
        reply.addProperty("STATUS", true);
        reply.addProperty("CODE", 200);
        reply.addProperty("MESSAGE", "已接受邀请");
        return reply;
    }

    /** The states each tab of the order lists shows (or_page 1 to pay, 2 waiting, 3 accepted and picked up, 4 done). */
    private static final int[][] TAB_STATES = {{9}, {1}, {2, 8}, {6}};

    /** token, pageSize, id (0, or the last id of the page before), or_page: the user's orders of that tab, newest first, ten a page. */
    private JsonObject ordersOfTab(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        int[] states = TAB_STATES[Integer.parseInt(request.param("or_page")) - 1];
        int before = Integer.parseInt(request.param("id"));
        List<Order> mine = new ArrayList<>(orders.values());
        Collections.reverse(mine);
        JsonArray list = new JsonArray();
        for (Order order : mine) {
            boolean inTab = false;
            for (int state : states) {
                inTab |= order.state == state;
            }
            if (order.userId == user.id && inTab && (before == 0 || order.id < before) && list.size() < 10) {
                list.add(order.toJson());
            }
        }
        return Reply.ok("", list);
    }

    /** token, id: the user's order (DATA [order]). */
    private JsonObject order(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        Order order = orders.get(Integer.valueOf(request.param("id")));
        if (order == null || order.userId != user.id) {
            return Reply.refuse("订单不存在");
        }
        JsonArray list = new JsonArray();
        list.add(order.toJson());
        return Reply.ok("", list);
    }

    /** token, id: cancels an order not paid yet or still waiting. */
    private JsonObject cancel(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        Order order = orders.get(Integer.valueOf(request.param("id")));
        if (order == null || order.userId != user.id) {
            return Reply.refuse("订单不存在");
        }
        if (order.state != 9 && order.state != 1) {
            return Reply.refuse("该订单不能取消");
        }
        order.state = 7;
        if (order.company != null) {
            order.steps.add(new String[]{new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "订单已取消"});
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("STATUS", true);
        reply.addProperty("CODE", 200);
        reply.addProperty("MESSAGE", "订单已取消");
        return reply;
    }

    /** token, order_id (0, or the last id of the page before), pageSize: the user's orders not rated yet, newest first. */
    private JsonObject notEvaluated(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        long before = request.param("order_id").isEmpty() ? 0 : Long.parseLong(request.param("order_id"));
        int pageSize = request.param("pageSize").isEmpty() ? 10 : Integer.parseInt(request.param("pageSize"));
        List<Order> mine = new ArrayList<>(orders.values());
        Collections.reverse(mine);
        JsonArray list = new JsonArray();
        for (Order order : mine) {
            if (order.userId == user.id && order.evaluated == 0 && order.state != 7 && (before == 0 || order.id < before) && list.size() < pageSize) {
                list.add(order.toJson());
            }
        }
        return Reply.ok("", list);
    }

    /** user_id, token, order_id, star_level, service_label, service_feeling: rates an order of the user once. */
    private JsonObject evaluate(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        Order order = orders.get(Integer.valueOf(request.param("order_id")));
        if (order == null || order.userId != user.id) {
            return Reply.refuse("订单不存在");
        }
        if (order.evaluated == 1) {
            return Reply.refuse("该订单已评价");
        }
        int star = Integer.parseInt(request.param("star_level"));
        if (star < 1 || star > 5) {
            return Reply.refuse("请选择星级");
        }
        order.evaluated = 1;
        order.starLevel = star;
        order.serviceLabel = request.param("service_label");
        order.serviceFeeling = request.param("service_feeling");
        JsonObject reply = new JsonObject();
        reply.addProperty("STATUS", true);
        reply.addProperty("CODE", 200);
        reply.addProperty("MESSAGE", "评价成功");
        return reply;
    }

    private Order byNumber(String number) {
        for (Order order : orders.values()) {
            if (number.equals(order.trackingNumber)) {
                return order;
            }
        }
        return null;
    }

    /** expressageno: the company that carries that number (DATA [{com_code, com_name}]). */
    private JsonObject recognise(Request request) {
        Order order = byNumber(request.param("expressageno"));
        if (order == null) {
            return Reply.refuse("无法识别该单号");
        }
        JsonObject company = new JsonObject();
        company.addProperty("com_code", order.company.code);
        company.addProperty("com_name", order.company.name);
        JsonArray list = new JsonArray();
        list.add(company);
        return Reply.ok("", list);
    }

    /** expressageno, com_code: the order's steps, newest first (DATA [{ftime, context}]). */
    private JsonObject track(Request request) {
        Order order = byNumber(request.param("expressageno"));
        if (order == null || !order.company.code.equals(request.param("com_code"))) {
            return Reply.refuse("暂无该单号的物流信息");
        }
        JsonArray list = new JsonArray();
        for (int i = order.steps.size() - 1; i >= 0; i--) {
            JsonObject step = new JsonObject();
            step.addProperty("ftime", order.steps.get(i)[0]);
            step.addProperty("context", order.steps.get(i)[1]);
            list.add(step);
        }
        return Reply.ok("", list);
    }

    /** courierNumber: DATA [{ShipperCode, ShipperName}]. */
    private JsonObject shipper(Request request) {
        Order order = byNumber(request.param("courierNumber"));
        if (order == null) {
            return Reply.refuse("无法识别该单号");
        }
        JsonObject shipper = new JsonObject();
        shipper.addProperty("ShipperCode", order.company.code);
        shipper.addProperty("ShipperName", order.company.name);
        JsonArray list = new JsonArray();
        list.add(shipper);
        return Reply.ok("", list);
    }

    /** courierNumber, type: data {courierInfo: [{AcceptTime, AcceptStation}]}, newest first. */
    private JsonObject details(Request request) {
        Order order = byNumber(request.param("courierNumber"));
        if (order == null) {
            return Reply.refuse("暂无该单号的物流信息");
        }
        JsonArray steps = new JsonArray();
        for (int i = order.steps.size() - 1; i >= 0; i--) {
            JsonObject step = new JsonObject();
            step.addProperty("AcceptTime", order.steps.get(i)[0]);
            step.addProperty("AcceptStation", order.steps.get(i)[1]);
            steps.add(step);
        }
        JsonObject data = new JsonObject();
        data.add("courierInfo", steps);
        JsonObject reply = Reply.ok("", null);
        reply.add("data", data);
        return reply;
    }
}
