// Stand-in for the app's backend: the contract area (the partner contracts on offer with their documents, and each user's contract orders: confirmed and paid from the wallet, then signed with an uploaded signature).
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
import java.util.List;

public class ContractArea implements Area {

    /** Seed data of this area, relative to the project root: the partner contracts on offer. */
    public static final String SEED = "stubs/backend/contract.json";

    private static final int PAGE_SIZE = 10;

    /** States of an order as the app shows them: 2 paid and not signed, 3 signed. */
    public static final int UNSIGNED = 2;
    public static final int SIGNED = 3;

    /** A contract a user confirmed and paid for; the signature is the image uploaded when signing. */
    public static class Order {
        public final String orderSn;
        public final JsonObject contract;
        public final AccountArea.User user;
        public final BigDecimal price;
        public final long addTime;
        public int state = UNSIGNED;
        public byte[] signature;

        Order(String orderSn, JsonObject contract, AccountArea.User user, BigDecimal price) {
            this.orderSn = orderSn;
            this.contract = contract;
            this.user = user;
            this.price = price;
            this.addTime = System.currentTimeMillis();
        }

        JsonObject toJson() {
            JsonObject data = new JsonObject();
            data.addProperty("order_sn", orderSn);
            data.addProperty("cid", contract.get("id").getAsInt());
            data.addProperty("contract_name", contract.get("contract_name").getAsString());
            data.addProperty("this_price", price);
            data.addProperty("add_time", String.valueOf(addTime));
            data.addProperty("state", state);
            return data;
        }
    }

    private final JsonArray contracts = new JsonArray();
    /** Every user's orders, newest first. */
    private final List<Order> orders = new ArrayList<>();
    private int lastOrderNumber;
    private Backend backend;

    @Override
    public void install(Backend backend) {
        this.backend = backend;
        try (Reader reader = Files.newBufferedReader(Paths.get(SEED), StandardCharsets.UTF_8)) {
            contracts.addAll(new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("contracts"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        backend.on("/Mall/partnerContract/getPartnerContractList.do", request -> Reply.ok("查询成功", contracts));
        backend.on("/Mall/partnerContract/confirm_info.do", this::confirm);
        backend.on("/Mall/partnerContract/submit_contract.do", this::sign);
        backend.on("/Mall/partnerContract/searchMyContractOrder.do", this::myOrders);
        backend.document("/Mall/partnerContract/show_word.do", this::document);
    }

    /** The user's orders, newest first: for tests and other areas. */
    public List<Order> orders(AccountArea.User user) {
        List<Order> mine = new ArrayList<>();
        for (Order order : orders) {
            if (order.user == user) {
                mine.add(order);
            }
        }
        return mine;
    }

    private AccountArea.User user(Request request) {
        return backend.area(AccountArea.class).user(request.param("token"));
    }

    private JsonObject contract(String id) {
        for (JsonElement element : contracts) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * token, cid, security_password, zf_fs (2 the balance; 1,2 consumer gold for partnerPercent per cent of the price,
     * where the contract allows it, and the balance for the rest), price, address, addressJson (the region), partnerPercent.
     * The contract's own price is paid; DATA is the new order's number, which the signing sends back.
     */
    private JsonObject confirm(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        JsonObject contract = contract(request.param("cid"));
        if (contract == null) {
            return Reply.refuse("合同不存在");
        }
        if (request.param("address").isEmpty() || request.param("addressJson").equals("null")) {
            return Reply.refuse("请填写代理区和身份住址信息");
        }
        WalletArea.Wallet wallet = backend.area(WalletArea.class).wallet(user.id);
        String refusal = WalletArea.passwordRefusal(wallet, request.param("security_password"));
        if (refusal != null) {
            return Reply.refuse(refusal);
        }
        BigDecimal price = contract.get("price").getAsBigDecimal();
        BigDecimal gold = BigDecimal.ZERO;
        if (request.param("zf_fs").equals("1,2")) {
            String percentParam = request.param("partnerPercent");
            int percent = percentParam.isEmpty() ? 0 : Integer.parseInt(percentParam);
            if (!contract.get("percent").getAsBoolean() || percent > contract.get("partner_percent").getAsInt()) {
                return Reply.refuse("消费金比例超出范围");
            }
            gold = price.multiply(BigDecimal.valueOf(percent)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        }
        BigDecimal cash = price.subtract(gold);
        if (gold.compareTo(wallet.balanceC) > 0) {
            return Reply.refuse("消费金不足");
        }
        if (cash.compareTo(wallet.balance) > 0) {
            return Reply.refuse("余额不足");
        }
        wallet.balanceC = wallet.balanceC.subtract(gold);
        wallet.balance = wallet.balance.subtract(cash);
        wallet.balanceRecords.add(0, WalletArea.balanceRecord("购买" + contract.get("contract_name").getAsString(), cash.negate()));
        Order order = new Order(String.format("HT%08d", ++lastOrderNumber), contract, user, price);
        orders.add(0, order);
        return Reply.ok("确认成功", new JsonPrimitive(order.orderSn));
    }

    /** token, cid, order_sn, and the signature image as the part "pictures": signs a paid order. */
    private JsonObject sign(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        Order order = null;
        for (Order each : orders(user)) {
            if (each.orderSn.equals(request.param("order_sn")) && each.contract.get("id").getAsString().equals(request.param("cid"))) {
                order = each;
            }
        }
        if (order == null) {
            return Reply.refuse("合同订单不存在");
        }
        if (order.state != UNSIGNED) {
            return Reply.refuse("该合同已签名");
        }
        List<Request.Upload> uploads = request.files("pictures");
        if (uploads.isEmpty() || uploads.get(0).bytes.length == 0) {
            return Reply.refuse("请上传签名");
        }
        order.signature = uploads.get(0).bytes;
        order.state = SIGNED;
        return Reply.ok("签名成功", new JsonPrimitive(order.orderSn));
    }

    /** cid: the contract's text as a one-page PDF (its name as the document's title), or none for an unknown contract. */
    private byte[] document(Request request) {
        JsonObject contract = contract(request.param("cid"));
        if (contract == null) {
            return null;
        }
        StringBuilder title = new StringBuilder("FEFF");
        for (char c : contract.get("contract_name").getAsString().toCharArray()) {
            title.append(String.format("%04X", (int) c));
        }
        String text = "BT /F1 14 Tf 72 760 Td (Partner contract " + contract.get("id").getAsInt()
                + ", price " + contract.get("price").getAsString() + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Title <" + title + "> >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R /Info 6 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** token, page: the user's orders, ten a page. */
    private JsonObject myOrders(Request request) {
        AccountArea.User user = user(request);
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        List<Order> mine = orders(user);
        int page = request.param("page").isEmpty() ? 1 : Integer.parseInt(request.param("page"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            list.add(mine.get(i).toJson());
        }
        return Reply.ok("查询成功", list);
    }
}
