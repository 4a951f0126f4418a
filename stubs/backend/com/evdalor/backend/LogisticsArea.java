// Stand-in for the app's backend: the home and logistics area (notices, express companies and their price table, sending a parcel and paying for it, the sender's orders and the home page's counts of them, tracking, rating, courier applications), with its orders kept in memory.
package com.evdalor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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

        /** The first kilogram, then each further kilogram begun and each step of the route (see {@link #steps}) at the further kilogram's price. */
        double price(double weight, int steps) {
            double extraKg = Math.max(0, Math.ceil(weight) - 1) + steps;
            return firstPrice + extraKg * extraPrice;
        }
    }

    /** The steps of a route between two places given as "province,city": 0 in the same city, 1 in the same province, 2 to another. */
    static int steps(String from, String to) {
        if (from.equals(to)) {
            return 0;
        }
        return from.split(",")[0].equals(to.split(",")[0]) ? 1 : 2;
    }

    /** The steps of a route between two points given as "latitude,longitude": one for each 10 km begun, straight. */
    static int steps(double[] from, double[] to) {
        double dLat = Math.toRadians(to[0] - from[0]);
        double dLng = Math.toRadians(to[1] - from[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(to[0])) * Math.pow(Math.sin(dLng / 2), 2);
        double km = 6371 * 2 * Math.asin(Math.sqrt(a));
        return (int) Math.ceil(km / 10);
    }

    private static double[] point(String latLng) {
        String[] parts = latLng.split(",");
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    /**
     * A parcel sent, with the tracking steps it went through (oldest first). Sent without a company it waits for
     * the offers of the express companies (each at its price for the weight and route) until the sender accepts one.
     * States as the app's order lists read them: 9 to pay, 1 waiting (for offers), 2 taken by the company (paid), 8 picked up, 6 done, 11 cancelled.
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
        String goodsImage;
        double price;
        /** The steps of the route between the sender's and the recipient's addresses. */
        int route;
        final String orderTime;
        final List<String[]> steps = new ArrayList<>();
        int state;
        /** When the company took the parcel, when the sender paid for it and when it was confirmed done (null until then). */
        String takenTime;
        String paidTime;
        String completedTime;
        int evaluated;
        int starLevel;
        String serviceLabel = "";
        String serviceFeeling = "";
        /** The sender's and the recipient's stored addresses (null when not stored). */
        JsonObject sender;
        JsonObject recipient;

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
            price = company.price(weight, route);
            state = 9;
            takenTime = time;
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
                data.addProperty("enterpriseUserId", company.id);
                data.addProperty("username", company.name);
            }
            data.addProperty("sender_id", senderId);
            data.addProperty("recip_id", recipId);
            party(data, "s_", sender);
            party(data, "r_", recipient);
            data.addProperty("goods_type", goodsType);
            data.addProperty("goods_weight", goodsWeight);
            data.addProperty("goods_image", goodsImage);
            data.addProperty("express_price", price);
            data.addProperty("order_time", orderTime);
            data.addProperty("completion_time", completedTime);
            data.addProperty("state", state);
            data.addProperty("order_taking_time", takenTime);
            data.addProperty("payment_time", paidTime);
            data.addProperty("pay_status", state == 2 || state == 8 || state == 6 ? 1 : 0);
            data.addProperty("is_evaluate", evaluated);
            data.addProperty("star_level", starLevel);
            data.addProperty("service_label", serviceLabel);
            data.addProperty("service_feeling", serviceFeeling);
            return data;
        }

        /** A party's name, phone, place ("province city county,detail") and its parts, under that prefix. */
        private static void party(JsonObject data, String prefix, JsonObject address) {
            if (address == null) {
                return;
            }
            for (String field : new String[]{"name", "phone", "province", "city", "county", "town", "detail"}) {
                data.addProperty(prefix + field, address.get(field).getAsString());
            }
            data.addProperty(prefix + "address", MeArea.place(address));
        }
    }

    private final JsonArray notices = new JsonArray();
    private final Map<Integer, Company> companies = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    /** How many photos of goods were uploaded: each gets the next name. */
    private int lastPhoto;
    /** Courier applications by phone, as RegUserEnity reads them (is_state 1 under review). */
    private final Map<String, JsonObject> couriers = new LinkedHashMap<>();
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
        backend.on("/logistics/expressNew/SendWLOrderJT.do", request -> send(request, request.param("exp_qt_id"), ++lastOrderId));
        backend.on("/logistics/expressNew/SendKDOrderAF.do", request -> send(request, String.valueOf(logistics().id), ++lastOrderId));
        backend.on("/logistics/cityWide/CityWideOrderJTF.do", request -> send(request, String.valueOf(logistics().id), ++lastOrderId));
        backend.on("/logistics/express/updateSGOrderJTF.do", this::resend);
        backend.on("/logistics/express/searchSenderAddress.do", this::served);
        backend.on("/logistics/express/searchSourceGoods.do", this::goodsTypes);
        backend.on("/logistics/other/getLogisticsPrice.do", this::logisticsQuote);
        backend.on("/logistics/express/imageFileLoad.do", this::uploadPhotos);
        backend.on("/Delivery/user/searchDeliveryUser.do", this::courier);
        backend.on("/Delivery/user/regUser.do", this::applyCourier);
        backend.on("/logistics/express/confirmInvite.do", this::acceptOffer);
        backend.on("/logistics/expressNew/searchUnpaidPendCurAS.do", this::ordersOfTab);
        backend.on("/logistics/expressNew/searchOrderCurAS.do", this::ordersOfTab);
        backend.on("/logistics/express/searchPendOrderCurJTF.do", request -> listed(request, "id", 1));
        backend.on("/logistics/express/searchOrderCurJTF.do",
                request -> request.param("complete_state").equals("1") ? listed(request, "id", 2, 8) : listed(request, "id", 6, 11));
        backend.on("/logistics/express/searchUnpaidCursor.do", request -> listed(request, "id", 9));
        backend.on("/logistics/express/searchOnTheWay.do", request -> listed(request, "order_id", 2, 8));
        backend.on("/logistics/express/searchOrderOneByOId.do", this::order);
        backend.on("/logistics/express/deleteOrderByTId.do", request -> cancel(request, "id"));
        backend.on("/logistics/express/cancleOrder.do", request -> cancel(request, "id"));
        backend.on("/logistics/express/revokeOrder.do", request -> cancel(request, "order_id"));
        backend.on("/logistics/express/updateOrderCompleteByT.do", this::complete);
        backend.on("/logistics/express/searchNotEvaluate.do", this::notEvaluated);
        backend.on("/Mall/other/searchIndexCountNum.do", this::counts);
        backend.on("/logistics/express/updateEvaluate.do", this::evaluate);
        backend.on("/logistics/other/getExpressPrice.do", this::quote);
        backend.on("/logistics/other/getExpressPriceCityWide.do", this::cityWideQuote);
        backend.on("/logistics/pay/searchUserMoney.do", this::userMoney);
        backend.on("/logistics/pay/gatPay.do", this::pay);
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

    /** token, type (as the company chooser sends it: 1 express, 0 logistics), sender_id, recip_id: the companies of that way of sending. */
    private JsonObject companies(Request request) {
        if (user(request) == null) {
            return Reply.refuse("请先登录");
        }
        JsonArray list = new JsonArray();
        for (Company company : companies.values()) {
            if (company.type == (request.param("type").equals("1") ? 0 : 1)) {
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
     * or 0 to wait for offers; parcels priced by volume or in the city go with the logistics company): the order is stored
     * under that id with the company's price for that weight and the route between the two addresses.
     */
    private JsonObject send(Request request, String companyId, int id) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        Company company = companies.get(Integer.valueOf(companyId));
        if (company == null && !companyId.equals("0")) {
            return Reply.refuse("请选择快递公司");
        }
        double weight;
        try {
            weight = Double.parseDouble(request.param("goods_weight").replace("kg", ""));
        } catch (NumberFormatException e) {
            return Reply.refuse("请填写物品重量");
        }
        int senderId = Integer.parseInt(request.param("sender_id"));
        int recipId = Integer.parseInt(request.param("recip_id"));
        String now = Reply.now();
        Order order = new Order(id, user.id, weight, senderId, recipId, request.param("goods_type"),
                request.param("goods_weight"), request.param("goods_detail"), now);
        order.sender = backend.area(MeArea.class).address(user.id, senderId);
        order.recipient = backend.area(MeArea.class).address(user.id, recipId);
        order.route = route(order.sender, order.recipient);
        order.goodsImage = request.param("goods_image");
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

    /** The steps between two stored addresses by their "province,city" (none when one is not stored). */
    private static int route(JsonObject from, JsonObject to) {
        if (from == null || to == null) {
            return 0;
        }
        return steps(from.get("province").getAsString() + "," + from.get("city").getAsString(),
                to.get("province").getAsString() + "," + to.get("city").getAsString());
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
                || Math.abs(company.price(order.weight, order.route) - Double.parseDouble(request.param("offer_price"))) > 0.001) {
            return Reply.refuse("报价已失效");
        }
        order.carriedBy(company, Reply.now());
        JsonObject reply = new JsonObject();
        reply.addProperty("STATUS", true);
        reply.addProperty("CODE", 200);
        reply.addProperty("MESSAGE", "已接受邀请");
        return reply;
    }

    /** token, start_address, end_address ("province,city"), weight: each express company's price for that weight and route (pre_price in the same city). */
    private JsonObject quote(Request request) {
        if (user(request) == null) {
            return Reply.refuse("请先登录");
        }
        double weight = Double.parseDouble(request.param("weight"));
        int steps = steps(request.param("start_address"), request.param("end_address"));
        JsonArray list = new JsonArray();
        for (Company company : companies.values()) {
            if (company.type == 0) {
                JsonObject price = new JsonObject();
                price.addProperty("id", company.id);
                price.addProperty("sta_price", company.price(weight, steps));
                price.addProperty("pre_price", company.price(weight, 0));
                price.addProperty("express_name", company.name);
                list.add(price);
            }
        }
        return Reply.ok("", list);
    }

    /** start_address, end_address ("latitude,longitude"), weight, goods_value, traffic_type: the logistics company's price in the city for that weight and distance (count_price); the value and the tool do not change it. */
    private JsonObject cityWideQuote(Request request) {
        Company company = logistics();
        double weight = Double.parseDouble(request.param("weight"));
        int steps = steps(point(request.param("start_address")), point(request.param("end_address")));
        JsonObject price = new JsonObject();
        price.addProperty("weight_price", (int) company.price(weight, 0));
        price.addProperty("distance_price", (int) (company.price(weight, steps) - company.price(weight, 0)));
        price.addProperty("count_price", company.price(weight, steps));
        return Reply.ok("", price);
    }

    /** The seed's first logistics company, which carries what is sent without an express company. */
    private Company logistics() {
        for (Company company : companies.values()) {
            if (company.type == 1) {
                return company;
            }
        }
        return null;
    }

    /** address (the destination city), weight, length, width, height: the logistics company's price for that weight (DATA). */
    private JsonObject logisticsQuote(Request request) {
        JsonObject reply = Reply.ok("", null);
        reply.addProperty("DATA", logistics().price(Double.parseDouble(request.param("weight")), 0));
        return reply;
    }

    /** sg_xh: the seed's goods types of that way of sending. */
    private JsonObject goodsTypes(Request request) {
        JsonArray types = new JsonArray();
        for (JsonElement type : backend.seed("goods_types")) {
            if (type.getAsJsonObject().get("sg_xh").getAsString().equals(request.param("sg_xh"))) {
                types.add(type);
            }
        }
        return Reply.ok("", types);
    }

    /** sender_province, sender_city, sender_district: CODE 201 when the sender's city is one of the seed's regions, which are served. */
    private JsonObject served(Request request) {
        for (JsonElement region : backend.seed("regions")) {
            if (region.getAsJsonObject().get("name").getAsString().equals(request.param("sender_city"))) {
                JsonObject reply = Reply.ok("", null);
                reply.addProperty("CODE", 201);
                return reply;
            }
        }
        return Reply.refuse("该地区暂未开通服务");
    }

    /** token, id, and the fields of a parcel sent, with enterpriseUserId (the company, or 0): a cancelled order of the user is sent again under its id. */
    private JsonObject resend(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        Order order = orders.get(Integer.valueOf(request.param("id")));
        if (order == null || order.userId != user.id) {
            return Reply.refuse("订单不存在");
        }
        if (order.state != 11) {
            return Reply.refuse("该订单不能修改");
        }
        return send(request, request.param("enterpriseUserId"), order.id);
    }

    /** token, order_id: the sender confirms the parcel taken by the company arrived (state 6). */
    private JsonObject complete(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        Order order = orders.get(Integer.valueOf(request.param("order_id")));
        if (order == null || order.userId != user.id) {
            return Reply.refuse("订单不存在");
        }
        if (order.state != 2 && order.state != 8) {
            return Reply.refuse("该订单不能完成");
        }
        order.state = 6;
        order.completedTime = Reply.now();
        order.steps.add(new String[]{order.completedTime, "已签收"});
        return Reply.ok("订单已完成", null);
    }

    /** files: the goods' photos; DATA is the names they get, comma-separated, which the order then holds as its goods_image. */
    private JsonObject uploadPhotos(Request request) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < request.files("files").size(); i++) {
            names.add("goods_" + (++lastPhoto) + ".png");
        }
        if (names.isEmpty()) {
            return Reply.refuse("请选择图片");
        }
        return Reply.ok("上传成功", new JsonPrimitive(String.join(",", names)));
    }

    /** user_phone: the courier application of that phone, or is_state 4 when there is none. */
    private JsonObject courier(Request request) {
        JsonObject application = couriers.get(request.param("user_phone"));
        if (application == null) {
            application = new JsonObject();
            application.addProperty("is_state", 4);
        }
        return Reply.ok("", application);
    }

    /** token, user_name, user_phone, cert_number, unique_code, dispa_tool, type and the photos: the application waits for review. */
    private JsonObject applyCourier(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        JsonObject application = new JsonObject();
        application.addProperty("user_id", user.id);
        for (String field : new String[]{"user_name", "user_phone", "cert_number", "unique_code"}) {
            application.addProperty(field, request.param(field));
        }
        application.addProperty("dispa_tool", Integer.parseInt(request.param("dispa_tool")));
        application.addProperty("is_state", 1);
        couriers.put(request.param("user_phone"), application);
        return Reply.ok("资料提交成功", application);
    }

    /** token: the user's money to pay with. */
    private JsonObject userMoney(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        return Reply.ok("查询成功", backend.area(WalletArea.class).money(user.id));
    }

    /**
     * token, order_no (the order's id), zf_fs (the ways of paying, comma-separated, numbered as for the mall),
     * security_password: paid as {@link WalletArea#pay} says, and the company takes the paid order (state 2, type 0).
     */
    private JsonObject pay(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        Order order = orders.get(Integer.valueOf(request.param("order_no")));
        if (order == null || order.userId != user.id) {
            return Reply.refuse("订单不存在");
        }
        if (order.state != 9) {
            return Reply.refuse("该订单不是待支付订单");
        }
        JsonObject unpaid = backend.area(WalletArea.class).pay(user.id, String.valueOf(order.id), BigDecimal.valueOf(order.price),
                Arrays.asList(request.param("zf_fs").split(",")), request.param("security_password"));
        if (unpaid != null) {
            return unpaid;
        }
        order.state = 2;
        order.paidTime = Reply.now();
        order.steps.add(new String[]{order.paidTime, "订单已支付，等待快递员揽收"});
        JsonObject reply = Reply.ok("支付成功", new JsonObject());
        reply.addProperty("type", 0);
        return reply;
    }

    /** The states each tab of the order lists shows (or_page 1 to pay, 2 waiting, 3 accepted and picked up, 4 done). */
    private static final int[][] TAB_STATES = {{9}, {1}, {2, 8}, {6}};

    /** token, pageSize, id (0, or the last id of the page before), or_page: the user's orders of that tab, newest first, ten a page. */
    private JsonObject ordersOfTab(Request request) {
        return listed(request, "id", TAB_STATES[Integer.parseInt(request.param("or_page")) - 1]);
    }

    /** token, pageSize, and the last id of the page before (0 for the first) under that name: the user's orders in those states, newest first, ten a page. */
    private JsonObject listed(Request request, String afterParam, int... states) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        int before = Integer.parseInt(request.param(afterParam));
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

    /** token, id (or order_id): cancels an order not paid yet or still waiting. */
    private JsonObject cancel(Request request, String idParam) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        Order order = orders.get(Integer.valueOf(request.param(idParam)));
        if (order == null || order.userId != user.id) {
            return Reply.refuse("订单不存在");
        }
        if (order.state != 9 && order.state != 1) {
            return Reply.refuse("该订单不能取消");
        }
        order.state = 11;
        if (order.company != null) {
            order.steps.add(new String[]{Reply.now(), "订单已取消"});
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
            if (order.userId == user.id && order.evaluated == 0 && order.state != 11 && (before == 0 || order.id < before) && list.size() < pageSize) {
                list.add(order.toJson());
            }
        }
        return Reply.ok("", list);
    }

    /** user_id: the home page's counts, the user's orders on the way (as searchOnTheWay lists them) and not rated yet (as searchNotEvaluate). */
    private JsonObject counts(Request request) {
        int zt = 0;
        int dpj = 0;
        for (Order order : orders.values()) {
            if (String.valueOf(order.userId).equals(request.param("user_id"))) {
                zt += order.state == 2 || order.state == 8 ? 1 : 0;
                dpj += order.evaluated == 0 && order.state != 11 ? 1 : 0;
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("zt_num", zt);
        count.addProperty("dpj_num", dpj);
        return Reply.ok("", count);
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

    /** The company that carries the order, as a one-item list under those keys. */
    private static JsonArray company(Order order, String codeKey, String nameKey) {
        JsonObject company = new JsonObject();
        company.addProperty(codeKey, order.company.code);
        company.addProperty(nameKey, order.company.name);
        JsonArray list = new JsonArray();
        list.add(company);
        return list;
    }

    /** The order's steps, newest first, their time and text under those keys. */
    private static JsonArray steps(Order order, String timeKey, String textKey) {
        JsonArray list = new JsonArray();
        for (int i = order.steps.size() - 1; i >= 0; i--) {
            JsonObject step = new JsonObject();
            step.addProperty(timeKey, order.steps.get(i)[0]);
            step.addProperty(textKey, order.steps.get(i)[1]);
            list.add(step);
        }
        return list;
    }

    /** expressageno: the company that carries that number (DATA [{com_code, com_name}]). */
    private JsonObject recognise(Request request) {
        Order order = byNumber(request.param("expressageno"));
        if (order == null) {
            return Reply.refuse("无法识别该单号");
        }
        return Reply.ok("", company(order, "com_code", "com_name"));
    }

    /** expressageno, com_code: the order's steps, newest first (DATA [{ftime, context}]). */
    private JsonObject track(Request request) {
        Order order = byNumber(request.param("expressageno"));
        if (order == null || !order.company.code.equals(request.param("com_code"))) {
            return Reply.refuse("暂无该单号的物流信息");
        }
        return Reply.ok("", steps(order, "ftime", "context"));
    }

    /** courierNumber: DATA [{ShipperCode, ShipperName}]. */
    private JsonObject shipper(Request request) {
        Order order = byNumber(request.param("courierNumber"));
        if (order == null) {
            return Reply.refuse("无法识别该单号");
        }
        return Reply.ok("", company(order, "ShipperCode", "ShipperName"));
    }

    /** courierNumber, type: data {courierInfo: [{AcceptTime, AcceptStation}]}, newest first. */
    private JsonObject details(Request request) {
        Order order = byNumber(request.param("courierNumber"));
        if (order == null) {
            return Reply.refuse("暂无该单号的物流信息");
        }
        JsonObject data = new JsonObject();
        data.add("courierInfo", steps(order, "AcceptTime", "AcceptStation"));
        JsonObject reply = Reply.ok("", null);
        reply.add("data", data);
        return reply;
    }
}
