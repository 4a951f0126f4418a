// Stand-in for the app's backend: the account area (SMS codes, sign-up, sign-in with password or SMS code, password reset, phone change, sign-out), with its users kept in memory.
package com.evdalor.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AccountArea implements Area {

    /** A user as the app's Login.DATABean reads it; the password is kept as the app sends it (MD5 hex). */
    public static class User {
        public final int id;
        public String phone;
        public final String invitationCode;
        public final String invitedBy;
        String password;
        String username;
        String token;
        String avatars = "";
        String idcard;
        // the level and the home region and address of the profile: empty until set (seed data)
        String cateId = "";
        String[] regions = {"", "", ""};
        String address = "";

        User(int id, String phone, String password, String username, String invitationCode, String invitedBy) {
            this.id = id;
            this.phone = phone;
            this.password = password;
            this.username = username;
            this.invitationCode = invitationCode;
            this.invitedBy = invitedBy;
        }

        JsonObject toJson() {
            JsonObject data = new JsonObject();
            data.addProperty("id", id);
            data.addProperty("token", token);
            data.addProperty("username", username);
            data.addProperty("phone", phone);
            data.addProperty("avatars", avatars);
            data.addProperty("is_enterprise", 0);
            data.addProperty("is_real_name", idcard == null ? 0 : 1);
            data.addProperty("idcard", idcard);
            data.addProperty("cate_id", cateId);
            for (int i = 0; i < regions.length; i++) {
                data.addProperty("regions" + (i + 1), regions[i]);
            }
            data.addProperty("address", address);
            return data;
        }
    }

    /** A code texted to a phone, kept until it is used. */
    private static class SmsCode {
        final String id;
        final String code;

        SmsCode(String id, String code) {
            this.id = id;
            this.code = code;
        }
    }

    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, SmsCode> codesByPhone = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private Backend backend;
    private int lastUserId;
    private int lastCodeId;

    @Override
    public void install(Backend backend) {
        this.backend = backend;
        for (JsonElement element : backend.seed("users")) {
            JsonObject seed = element.getAsJsonObject();
            User user = new User(seed.get("id").getAsInt(), seed.get("phone").getAsString(),
                    seed.get("password").getAsString(), seed.get("username").getAsString(),
                    seed.get("invitation_code").getAsString(), null);
            if (seed.has("cate_id")) {
                user.cateId = seed.get("cate_id").getAsString();
                user.regions = new String[]{seed.get("regions1").getAsString(), seed.get("regions2").getAsString(), seed.get("regions3").getAsString()};
                user.address = seed.get("address").getAsString();
            }
            usersByPhone.put(user.phone, user);
            lastUserId = Math.max(lastUserId, user.id);
        }
        backend.on("/Mall/other/sendScode.do", this::sendCode);
        backend.on("/Mall/user/reg.do", this::register);
        backend.on("/Mall/user/login.do", this::login);
        backend.on("/Mall/user/reset_new_password.do", this::resetPassword);
        backend.on("/Mall/user/updateUserPhone.do", this::changePhone);
        backend.on("/Mall/user/submitBusinessInfo.do", this::logout);
    }

    /** The user signed in with that token, or null: for the areas whose requests carry a token. */
    public User user(String token) {
        return usersByToken.get(token);
    }

    /** The user of an id as typed on a screen, its user id or its invitation code, or null: for the areas that move something from one user to another. */
    public User find(String id) {
        for (User user : usersByPhone.values()) {
            if (String.valueOf(user.id).equals(id) || user.invitationCode.equals(id)) {
                return user;
            }
        }
        return null;
    }

    /** Every signed-up user, for the areas that list users (e.g. the friends of an invitation). */
    public Collection<User> users() {
        return usersByPhone.values();
    }

    /** The code last texted to that phone and not used yet, or null: what the phone's owner reads in the SMS. */
    public String textedCode(String phone) {
        SmsCode sms = codesByPhone.get(phone);
        return sms == null ? null : sms.code;
    }

    /**
     * phone, state (1 sign-up and 4 new phone: must be free; 2 SMS sign-in and 7 change password: must be signed up), action, scode, scode_id.
     * DATA is the code itself and scode_id its id: the app's screens compare what the user types with DATA.
     */
    private JsonObject sendCode(Request request) {
        String phone = request.param("phone");
        String state = request.param("state");
        if (!phone.matches("1\\d{10}")) {
            return Reply.refuse("手机号码格式不正确");
        }
        if ((state.equals("1") || state.equals("4")) && usersByPhone.containsKey(phone)) {
            return Reply.refuse("该手机号已注册");
        }
        if ((state.equals("2") || state.equals("7")) && !usersByPhone.containsKey(phone)) {
            return Reply.refuse("该手机号未注册");
        }
        SmsCode sms = new SmsCode(String.valueOf(++lastCodeId), String.format("%06d", random.nextInt(1000000)));
        codesByPhone.put(phone, sms);
        System.out.println("SMS to " + phone + ": 【Evdalor】您的验证码是" + sms.code + "，请勿泄露给他人。");
        JsonObject reply = Reply.ok("验证码已发送", new JsonPrimitive(sms.code));
        reply.addProperty("scode_id", sms.id);
        return reply;
    }

    /** phone, scode, scode_id, password, cfm_password, invitation_id (an existing user's invitation code), phone_type. */
    private JsonObject register(Request request) {
        String phone = request.param("phone");
        String password = request.param("password");
        if (usersByPhone.containsKey(phone)) {
            return Reply.refuse("该手机号已注册");
        }
        if (password.isEmpty() || !password.equals(request.param("cfm_password"))) {
            return Reply.refuse("两次输入的密码不符");
        }
        User inviter = null;
        for (User user : usersByPhone.values()) {
            if (user.invitationCode.equals(request.param("invitation_id"))) {
                inviter = user;
            }
        }
        if (inviter == null) {
            return Reply.refuse("邀请码不存在");
        }
        if (!useCode(phone, request.param("scode"), request.param("scode_id"))) {
            return Reply.refuse("验证码错误");
        }
        int id = ++lastUserId;
        User user = new User(id, phone, password, phone, String.valueOf(6000000 + id), inviter.invitationCode);
        usersByPhone.put(phone, user);
        return Reply.ok("注册成功", new JsonPrimitive(id));
    }

    /** phone, then password (MD5 hex) with scode empty, or scode and scode_id of a code texted to that phone; phone_type. */
    private JsonObject login(Request request) {
        String phone = request.param("phone");
        User user = usersByPhone.get(phone);
        if (user == null) {
            return Reply.refuse("该手机号未注册");
        }
        String scode = request.param("scode");
        if (!scode.isEmpty()) {
            if (!useCode(phone, scode, request.param("scode_id"))) {
                return Reply.refuse("验证码错误");
            }
        } else if (!user.password.equals(request.param("password"))) {
            return Reply.refuse("密码错误");
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(user.token, user);
        JsonObject data = user.toJson();
        // the payment password is kept with the wallet; the app shows whether one is set
        String paymentPassword = backend.area(WalletArea.class).wallet(user.id).paymentPassword;
        data.addProperty("security_password", paymentPassword == null ? "" : paymentPassword);
        return Reply.ok("登录成功", data);
    }

    /** phone, new_password (MD5 hex), scode_id of a code texted to that phone (state 7), which the screen checked against DATA. */
    private JsonObject resetPassword(Request request) {
        String phone = request.param("phone");
        User user = usersByPhone.get(phone);
        if (user == null) {
            return Reply.refuse("该手机号未注册");
        }
        if (request.param("new_password").isEmpty()) {
            return Reply.refuse("密码不能为空");
        }
        if (!useCodeId(phone, request.param("scode_id"))) {
            return Reply.refuse("验证码已失效");
        }
        user.password = request.param("new_password");
        return Reply.ok("密码修改成功", new JsonPrimitive(user.id));
    }

    /** token, new_phone, scode_id of a code texted to the new phone (state 4). */
    private JsonObject changePhone(Request request) {
        User user = usersByToken.get(request.param("token"));
        String phone = request.param("new_phone");
        if (user == null) {
            return Reply.refuse("请先登录");
        }
        if (usersByPhone.containsKey(phone)) {
            return Reply.refuse("该手机号已注册");
        }
        if (!useCodeId(phone, request.param("scode_id"))) {
            return Reply.refuse("验证码已失效");
        }
        usersByPhone.remove(user.phone);
        user.phone = phone;
        usersByPhone.put(phone, user);
        // AmendPhoneActivity takes the new phone on CODE 201
        JsonObject reply = Reply.ok("手机号修改成功", user.toJson());
        reply.addProperty("CODE", 201);
        return reply;
    }

    /** user_id, token: signs that user out, so the token no longer works. */
    private JsonObject logout(Request request) {
        User user = usersByToken.get(request.param("token"));
        if (user == null || !String.valueOf(user.id).equals(request.param("user_id"))) {
            return Reply.refuse("请先登录");
        }
        usersByToken.remove(user.token);
        user.token = null;
        return Reply.ok("退出成功", new JsonPrimitive(user.id));
    }

    /** Checks that a code with that id was texted to the phone and forgets it: for the screens that compare the code themselves and send only its id. */
    private boolean useCodeId(String phone, String codeId) {
        SmsCode sms = codesByPhone.get(phone);
        if (sms == null || !sms.id.equals(codeId)) {
            return false;
        }
        codesByPhone.remove(phone);
        return true;
    }

    /** Checks the code texted to the phone (and its id, when given) and forgets it once it matched. */
    private boolean useCode(String phone, String code, String codeId) {
        SmsCode sms = codesByPhone.get(phone);
        if (sms == null || !sms.code.equals(code) || !(codeId.isEmpty() || sms.id.equals(codeId))) {
            return false;
        }
        codesByPhone.remove(phone);
        return true;
    }
}
