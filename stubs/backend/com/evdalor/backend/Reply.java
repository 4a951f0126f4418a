// Stand-in for the app's backend: the reply shape that the app's ProtocolClient reads as STATUS, CODE, MESSAGE and DATA.
package com.evdalor.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class Reply {

    private Reply() {
    }

    /** STATUS true: the app maps the whole reply onto the request's entity class and calls onSuccess. */
    public static JsonObject ok(String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("STATUS", true);
        reply.addProperty("CODE", 200);
        reply.addProperty("MESSAGE", message);
        reply.add("DATA", data);
        return reply;
    }

    /** STATUS false: the app calls onFailure with MESSAGE (CODE 408 and 409 would also sign the user out). */
    public static JsonObject refuse(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("STATUS", false);
        reply.addProperty("CODE", 400);
        reply.addProperty("MESSAGE", message);
        return reply;
    }

    /** The time of now as the replies show times (yyyy-MM-dd HH:mm:ss). */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
