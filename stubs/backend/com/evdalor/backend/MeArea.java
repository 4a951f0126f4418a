// Stand-in for the app's backend: the "me" area (the user's e-mail, addresses and the regions to pick them from (seed data), earnings (seed data), real-name certification with the JuHe ID-card check, friends by invitation, feedback with photos, enterprise certification with its photos, the avatar), kept in memory beside the account area's users.
package com.evdalor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeArea implements Area {

    /** A complaint or suggestion as the feedback screen sends it. */
    public static class Feedback {
        public final String content;
        public final String phone;
        public final int photos;

        Feedback(String content, String phone, int photos) {
            this.content = content;
            this.phone = phone;
            this.photos = photos;
        }
    }

    /** An enterprise certification as the user submitted it; the photos are names of uploaded images. */
    public static class Enterprise {
        public final String name;
        public final String licenseNumber;
        public final String license;
        public final String idCardFront;
        public final String idCardReverse;

        Enterprise(String name, String licenseNumber, String license, String idCardFront, String idCardReverse) {
            this.name = name;
            this.licenseNumber = licenseNumber;
            this.license = license;
            this.idCardFront = idCardFront;
            this.idCardReverse = idCardReverse;
        }
    }

    private final List<Feedback> feedback = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<Integer, Enterprise> enterprises = new HashMap<>();
    private final Map<Integer, String> emails = new HashMap<>();
    private final Map<Integer, JsonArray> earnings = new HashMap<>();
    private final Map<Integer, List<JsonObject>> addresses = new HashMap<>();
    private int lastAddressId;
    private Backend backend;

    @Override
    public void install(Backend backend) {
        this.backend = backend;
        for (JsonElement element : backend.seed("earnings")) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            int userId = row.remove("user_id").getAsInt();
            earnings.computeIfAbsent(userId, id -> new JsonArray()).add(row);
        }
        backend.on("/Mall/earnings/getEarnings.do", this::earnings);
        backend.on("/Mall/storeapp/getAddressNew.do", this::addressList);
        backend.on("/Mall/storeapp/getFourForSelect.do", this::regions);
        backend.on("/Mall/storeapp/getFiveForSelect.do", this::regions);
        backend.on("/Mall/storeapp/addAddressNew.do", this::saveAddress);
        backend.on("/Mall/storeapp/deleteAddressNew.do", this::deleteAddress);
        backend.on("/Mall/notice/saveComplainApp.do", this::saveFeedback);
        backend.on("/Mall/user/updateEmail.do", this::changeEmail);
        backend.on("/Mall/subsidy/searchFriendsCircle.do", this::friendsCircle);
        backend.on("/idcard/query", this::checkIdCard);
        backend.on("/Mall/user/changIsRealName.do", this::certifyRealName);
        backend.on("/enterprise/edEPAuthen/imageFileLoad.do", this::uploadImage);
        backend.on("/logistics/edUserAuthen/saveUserAuthen.do", this::saveEnterprise);
        backend.on("/logistics/edUserAuthen/searchUserAuthenStatus.do", this::searchEnterprise);
        backend.on("/Mall/user/updateUserPhoto.do", this::updateAvatar);
    }

    /** The feedback stored so far, oldest first. */
    public List<Feedback> feedback() {
        return feedback;
    }

    /** The enterprise certification a user submitted, or null. */
    public Enterprise enterprise(int userId) {
        return enterprises.get(userId);
    }

    /** The e-mail a user set, or null. */
    public String email(int userId) {
        return emails.get(userId);
    }

    /** An uploaded image by the name it was stored under, or null. */
    public byte[] image(String name) {
        return images.get(name);
    }

    /** The user's stored address of that id, or null. */
    public JsonObject address(int userId, int addressId) {
        for (JsonObject address : addresses.getOrDefault(userId, new ArrayList<>())) {
            if (address.get("address_id").getAsInt() == addressId) {
                return address;
            }
        }
        return null;
    }

    /** A stored address as one line: "province city county,detail". */
    public static String place(JsonObject address) {
        return (address.get("province").getAsString() + " " + address.get("city").getAsString() + " "
                + address.get("county").getAsString()).trim() + "," + address.get("detail").getAsString();
    }

    /**
     * content, phone, token (may be empty); files "null" when there are no photos, else the photos as multipart "files"
     * with the text in the query (content2) and the form fields in the query too.
     */
    private JsonObject saveFeedback(Request request) {
        String content = request.param("content");
        if (content.isEmpty()) {
            return Reply.refuse("建议不能为空");
        }
        if (!request.param("phone").matches("1\\d{10}")) {
            return Reply.refuse("请输入正确的手机号码");
        }
        feedback.add(new Feedback(content, request.param("phone"), request.files("files").size()));
        // the feedback screen closes on CODE 201
        JsonObject reply = Reply.ok("提交成功，感谢您的建议", new JsonPrimitive(feedback.size()));
        reply.addProperty("CODE", 201);
        return reply;
    }

    /** token, emali (sic). */
    private JsonObject changeEmail(Request request) {
        AccountArea.User user = backend.area(AccountArea.class).user(request.param("token"));
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        String email = request.param("emali");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.refuse("邮箱格式不正确");
        }
        emails.put(user.id, email);
        // the e-mail screen takes the new address on CODE 201
        JsonObject reply = Reply.ok("邮箱设置成功", new JsonPrimitive(email));
        reply.addProperty("CODE", 201);
        return reply;
    }

    /** One photo as multipart "files"; DATA is the name it is kept under, which the screen sends back with the form. */
    private JsonObject uploadImage(Request request) {
        List<Request.Upload> files = request.files("files");
        if (files.isEmpty()) {
            return Reply.refuse("请选择图片");
        }
        String name = "ep_" + (images.size() + 1) + ".png";
        images.put(name, files.get(0).bytes);
        return Reply.ok("上传成功", new JsonPrimitive(name));
    }

    /** token, the photo as multipart "photo": kept as the user's avatar, which sign-in returns from then on; DATA its image_path and the url the app puts before it, where the stand-in serves it. */
    private JsonObject updateAvatar(Request request) {
        AccountArea.User user = backend.area(AccountArea.class).user(request.param("token"));
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        List<Request.Upload> files = request.files("photo");
        if (files.isEmpty()) {
            return Reply.refuse("请选择图片");
        }
        String name = "avatar_" + user.id + "_" + (images.size() + 1) + ".png";
        images.put(name, files.get(0).bytes);
        backend.file("/images/" + name, files.get(0).bytes);
        user.avatars = name;
        JsonObject data = new JsonObject();
        data.addProperty("image_path", name);
        data.addProperty("url", backend.url() + "images/");
        return Reply.ok("上传成功", data);
    }

    /** id, token, ep_name, business_license_number, business_license, idcard_facade, idcard_reverse (names of uploaded photos), ep_type, business_tax. */
    private JsonObject saveEnterprise(Request request) {
        AccountArea.User user = backend.area(AccountArea.class).user(request.param("token"));
        if (user == null || !String.valueOf(user.id).equals(request.param("id"))) {
            return Reply.refuse("请先登录");
        }
        for (String photo : new String[]{"business_license", "idcard_facade", "idcard_reverse"}) {
            if (!images.containsKey(request.param(photo))) {
                return Reply.refuse("请上传证件照片");
            }
        }
        if (request.param("ep_name").isEmpty()) {
            return Reply.refuse("请输入公司名字");
        }
        // the app reads the number back as a long
        if (!request.param("business_license_number").matches("\\d{1,18}")) {
            return Reply.refuse("营业执照号码格式不正确");
        }
        enterprises.put(user.id, new Enterprise(request.param("ep_name"), request.param("business_license_number"),
                request.param("business_license"), request.param("idcard_facade"), request.param("idcard_reverse")));
        // the certification screen closes on CODE 201
        JsonObject reply = Reply.ok("提交成功，等待审核", new JsonPrimitive(user.id));
        reply.addProperty("CODE", 201);
        return reply;
    }

    /** id, token: the user's submitted certification, for the screen to show it again. */
    private JsonObject searchEnterprise(Request request) {
        AccountArea.User user = backend.area(AccountArea.class).user(request.param("token"));
        if (user == null || !String.valueOf(user.id).equals(request.param("id"))) {
            return Reply.refuse("请先登录");
        }
        Enterprise enterprise = enterprises.get(user.id);
        if (enterprise == null) {
            return Reply.refuse("未提交企业认证");
        }
        JsonObject data = new JsonObject();
        data.addProperty("ep_name", enterprise.name);
        data.addProperty("business_license_number", Long.parseLong(enterprise.licenseNumber));
        data.addProperty("business_license", enterprise.license);
        data.addProperty("idcard_facade", enterprise.idCardFront);
        data.addProperty("idcard_reverse", enterprise.idCardReverse);
        // nobody reviews submissions here, so there is no reason for a refusal
        data.addProperty("ep_reson", "");
        return Reply.ok("", data);
    }

    /** token: first the user who invited this one (fx_type 1), then the users this one invited (fx_type 2). */
    private JsonObject friendsCircle(Request request) {
        AccountArea accounts = backend.area(AccountArea.class);
        AccountArea.User user = accounts.user(request.param("token"));
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        JsonArray friends = new JsonArray();
        for (AccountArea.User other : accounts.users()) {
            if (other.invitationCode.equals(user.invitedBy)) {
                friends.add(friend(other, 1));
            }
        }
        for (AccountArea.User other : accounts.users()) {
            if (user.invitationCode.equals(other.invitedBy)) {
                friends.add(friend(other, 2));
            }
        }
        return Reply.ok("", friends);
    }

    private static JsonObject friend(AccountArea.User user, int type) {
        JsonObject friend = new JsonObject();
        friend.addProperty("fx_type", type);
        friend.addProperty("user_id", String.valueOf(user.id));
        friend.addProperty("username", user.username);
        friend.addProperty("phone", user.phone);
        friend.addProperty("avatars", user.avatars);
        return friend;
    }

    /**
     * JuHe's ID-card check (key, idcard, realname), in JuHe's own reply shape: result.res 1 when the number is a valid
     * mainland ID number (check digit of GB 11643) and a name is given, else 2.
     */
    private JsonObject checkIdCard(Request request) {
        JsonObject result = new JsonObject();
        result.addProperty("realname", request.param("realname"));
        result.addProperty("idcard", request.param("idcard"));
        result.addProperty("res", validIdCard(request.param("idcard")) && !request.param("realname").trim().isEmpty() ? 1 : 2);
        JsonObject reply = new JsonObject();
        reply.addProperty("error_code", 0);
        reply.addProperty("reason", "成功");
        reply.add("result", result);
        return reply;
    }

    /** token, username (the real name), idcard, type 2: the user is certified under that name. */
    private JsonObject certifyRealName(Request request) {
        AccountArea.User user = backend.area(AccountArea.class).user(request.param("token"));
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        if (!validIdCard(request.param("idcard")) || request.param("username").trim().isEmpty()) {
            return Reply.refuse("身份证信息不匹配");
        }
        user.username = request.param("username");
        user.idcard = request.param("idcard").toUpperCase();
        // the certification screen takes the name on CODE 201
        JsonObject reply = Reply.ok("实名认证成功", user.toJson());
        reply.addProperty("CODE", 201);
        return reply;
    }

    private static boolean validIdCard(String number) {
        if (!number.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(number.charAt(17));
    }

    /** token: the user's earnings, one row a role (roleName, roleAddress, cTotal, cToday, mTotal, mToday). */
    private JsonObject earnings(Request request) {
        AccountArea.User user = backend.area(AccountArea.class).user(request.param("token"));
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        return Reply.ok("", earnings.getOrDefault(user.id, new JsonArray()));
    }

    /** token: the user's addresses, the default one first. */
    private JsonObject addressList(Request request) {
        AccountArea.User user = backend.area(AccountArea.class).user(request.param("token"));
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        JsonArray list = new JsonArray();
        for (JsonObject address : addresses.getOrDefault(user.id, new ArrayList<>())) {
            if (address.get("is_default").getAsInt() == 1) {
                list.add(address);
            }
        }
        for (JsonObject address : addresses.getOrDefault(user.id, new ArrayList<>())) {
            if (address.get("is_default").getAsInt() != 1) {
                list.add(address);
            }
        }
        return Reply.ok("", list);
    }

    /**
     * address_id (0 for a new one), token, name, phone, province, city, county, town, detail, supplementary, longitude,
     * latitude, is_default (1 makes it the only default); DATA is the saved list, MESSAGE what the form shows.
     */
    private JsonObject saveAddress(Request request) {
        AccountArea.User user = backend.area(AccountArea.class).user(request.param("token"));
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        if (request.param("name").isEmpty() || !request.param("phone").matches("1\\d{10}")) {
            return Reply.refuse("请填写正确的收货人和手机号码");
        }
        List<JsonObject> list = addresses.computeIfAbsent(user.id, id -> new ArrayList<>());
        JsonObject address = null;
        int id = Integer.parseInt(request.param("address_id").isEmpty() ? "0" : request.param("address_id"));
        for (JsonObject existing : list) {
            if (existing.get("address_id").getAsInt() == id) {
                address = existing;
            }
        }
        if (address == null) {
            if (id != 0) {
                return Reply.refuse("地址不存在");
            }
            address = new JsonObject();
            address.addProperty("address_id", ++lastAddressId);
            list.add(address);
        }
        boolean isDefault = request.param("is_default").equals("1") || list.size() == 1;
        if (isDefault) {
            for (JsonObject other : list) {
                other.addProperty("is_default", 0);
            }
        }
        for (String field : new String[]{"name", "phone", "province", "city", "county", "town", "detail", "supplementary", "longitude", "latitude"}) {
            address.addProperty(field, request.param(field));
        }
        address.addProperty("is_default", isDefault ? 1 : 0);
        address.addProperty("type", 0);
        JsonObject reply = addressList(request);
        reply.addProperty("MESSAGE", "保存成功");
        return reply;
    }

    /** token, address_id; the deleted default passes to the first address left. */
    private JsonObject deleteAddress(Request request) {
        AccountArea.User user = backend.area(AccountArea.class).user(request.param("token"));
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        List<JsonObject> list = addresses.getOrDefault(user.id, new ArrayList<>());
        JsonObject deleted = null;
        for (JsonObject address : list) {
            if (address.get("address_id").getAsString().equals(request.param("address_id"))) {
                deleted = address;
            }
        }
        if (deleted == null) {
            return Reply.refuse("地址不存在");
        }
        list.remove(deleted);
        if (deleted.get("is_default").getAsInt() == 1 && !list.isEmpty()) {
            list.get(0).addProperty("is_default", 1);
        }
        // the address list reloads on CODE 201
        JsonObject reply = Reply.ok("删除成功", new JsonPrimitive(list.size()));
        reply.addProperty("CODE", 201);
        return reply;
    }

    /** code (the parent's, "0" for the provinces), type (the level asked for): the regions under that code, as {code, name}. */
    private JsonObject regions(Request request) {
        JsonArray children = new JsonArray();
        for (JsonElement element : backend.seed("regions")) {
            JsonObject region = element.getAsJsonObject();
            if (region.get("parent").getAsString().equals(request.param("code"))) {
                JsonObject child = new JsonObject();
                child.addProperty("code", region.get("code").getAsString());
                child.addProperty("name", region.get("name").getAsString());
                child.addProperty("isCheck", 0);
                children.add(child);
            }
        }
        return Reply.ok("", children);
    }
}
