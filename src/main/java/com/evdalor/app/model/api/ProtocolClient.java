/*
 * Sends Retrofit calls asynchronously and turns each JSON reply into a success or failure report
 * on a ResultCallback, tagged with the caller's request id. On success the body is deserialized
 * with Gson into the caller's class and handed over in a Message's obj, with what set by the
 * caller. The reply's text decides the branch: a result_code form, a special payment form for
 * request 317, a STATUS form, or a lowercase code form. A STATUS reply with CODE 408 or 409 also
 * resets the cached login before the failure is reported.
 */
package com.evdalor.app.model.api;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import retrofit2.Response;

import com.google.gson.JsonObject;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.wall.ShoppingPay;
import com.evdalor.app.util.cache.DataCache;

import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolClient {
    private Context context;
    /**
     * Obtained once in the constructor; callers build Call objects from it and pass them back to
     * request.
     */
    private MallApi service;

    public MallApi getService() {
        return service;
    }

    /**
     * Receives the outcome of one request; requestId echoes the value passed to request, so one
     * callback can serve several calls.
     */
    public interface ResultCallback {
        void onSuccess(int requestId, Message msg);

        void onFailure(int requestId, String msg);
    }

    public ProtocolClient(Context context) {
        this.context = context;
        service = ApiClient2.getApi();
    }

    /**
     * Enqueues the call, so this returns at once and the callback fires later from Retrofit's
     * callback executor; clazz is the Gson target for success bodies and what is copied onto the
     * Message.
     */
    public <T> void request(retrofit2.Call<JsonObject> call, final ResultCallback callback, final int requestId, final Class<T> clazz, final int what) {
        call.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response) {

                    // Retrofit leaves the body null for non-2xx HTTP responses, so those are
                    // reported as a network error below.
                    if (response.body() != null) {

                        // The body was already parsed by Gson; it is turned back into text so it
                        // can be probed by substring and parsed again with org.json and Gson.
                        String json = response.body().toString();
                        Log.i("BaseProtocol", "json length: " + json.length());
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // These are substring checks on the whole body text, so a matching
                            // word anywhere, in a key or in a value, selects the branch; this one
                            // takes replies that carry result_code and appid but no type.
                            if (json.contains("result_code") && json.contains("appid") && !json.contains("type")) {
                                String status = jsonObject.getString("result_code");
                                // result_code SUCCESS yields a typed object, FAIL forwards the
                                // server's msg, and any other value reports a fixed
                                // payment-failure text.
                                if (status.equals("SUCCESS")) {
                                    com.google.gson.Gson gson=new com.google.gson.Gson();
                                    T t=gson.fromJson(json,clazz);
                                    if (callback != null) {
                                        Message msg = new Message();
                                        msg.obj = t;
                                        msg.what = what;
                                        callback.onSuccess(requestId, msg);
                                    }
                                } else if (status.equals("FAIL")) {
                                    String msgInfo = jsonObject.getString("msg");
                                    if (callback != null) {
                                        callback.onFailure(requestId, msgInfo);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onFailure(requestId, "支付失败!");
                                    }
                                }
                            } else if (json.contains("result_code") && json.contains("data")) {
                                // Same result_code handling for replies that carry data; a reply
                                // that matched the appid test above never reaches this one.
                                String status = jsonObject.getString("result_code");
                                if (status.equals("SUCCESS")) {
                                    com.google.gson.Gson gson=new com.google.gson.Gson();
                                    T t=gson.fromJson(json,clazz);
                                    if (callback != null) {
                                        Message msg = new Message();
                                        msg.obj = t;
                                        msg.what = what;
                                        callback.onSuccess(requestId, msg);
                                    }
                                } else if (status.equals("FAIL")) {
                                    String msgInfo = jsonObject.getString("msg");
                                    if (callback != null) {
                                        callback.onFailure(requestId, msgInfo);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onFailure(requestId, "支付失败!");
                                    }
                                }
                            } else {
                                // Request 317 gets its own handling before the generic STATUS and
                                // code checks.
                                if (requestId == 317) {
                                    // CODE is compared as text, so both the number 200 and the
                                    // string "200" match.
                                    if (jsonObject.get("CODE").toString().equals("200")) {
                                        int type = jsonObject.getInt("type");
                                        // Only type 1 returns early; another type, or a null
                                        // callback, falls through to the STATUS or code handling
                                        // below.
                                        if (type == 1) {
                                            com.google.gson.Gson gson=new com.google.gson.Gson();
                                            ShoppingPay pay=gson.fromJson(json,ShoppingPay.class);
                                            ShoppingPay.DATA1Bean data1Bean = new ShoppingPay.DATA1Bean();
                                            String data=jsonObject.getString("DATA");
                                            // DATA is read as text and parsed again; the setters
                                            // run in order, so if a key is missing the
                                            // JSONException stops the copy and the bean is still
                                            // sent with the later fields unset.
                                            try {
                                                JSONObject object=new JSONObject(data);
                                                data1Bean.setAppid(object.getString("appid"));
                                                data1Bean.setNoncestr(object.getString("noncestr"));
                                                data1Bean.setPackageX(object.getString("package"));
                                                data1Bean.setPartnerid(object.getString("partnerid"));
                                                data1Bean.setSign(object.getString("sign"));
                                                data1Bean.setTimestamp(object.getString("timestamp"));
                                                data1Bean.setPrepayid(object.getString("prepayid"));
                                                data1Bean.setResult_code(object.getString("result_code"));
                                                data1Bean.setReturn_code(object.getString("return_code"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            if (callback != null) {
                                                Message message = new Message();
                                                // The hand-filled bean overwrites DATA1 on the
                                                // object Gson built.
                                                pay.setDATA1(data1Bean);
                                                message.obj = pay;
                                                message.what = what;
                                                callback.onSuccess(requestId, message);
                                                return;
                                            }
                                        }
                                    } else {
                                        // A CODE other than 200 ends the 317 handling, with the
                                        // server's MESSAGE as the failure text.
                                        callback.onFailure(requestId, jsonObject.get("MESSAGE").toString());
                                        return;
                                    }
                                }
                                // 其余情况按 STATUS 或 code 字段继续处理
                                if (json.contains("STATUS")) {
                                    // STATUS is compared with the text "true"; getString turns a
                                    // JSON boolean true into that same text, so both forms match.
                                    String status = jsonObject.getString("STATUS");
                                    if (status.equals("true")) {
                                        com.google.gson.Gson gson=new com.google.gson.Gson();
                                        T t=gson.fromJson(json,clazz);
                                        if (callback != null) {
                                            Message msg = new Message();
                                            msg.obj = t;
                                            msg.what = what;
                                            callback.onSuccess(requestId, msg);
                                        }
                                    } else {
                                        String msgInfo = jsonObject.getString("MESSAGE");
                                        int code = jsonObject.getInt("CODE");
                                        // Codes 408 and 409 are the only ones that touch the login
                                        // cache, and the reset login is written before the
                                        // callback runs, so code in onFailure already reads the
                                        // reset state.
                                        if (code == 408 || code == 409) {//失败，数据缓存清除
                                            Log.e("异常", "408");

                                            //清除登录信息并保存空的登录数据
                                            DataCache.clear(Login.sharedPreferences);
                                            Login.DATABean dataBean = new Login.DATABean();//登录结果BEAN
                                            Login.getInstance().setDATA(dataBean);
                                            DataCache.save(Login.sharedPreferences, Login.getInstance());

                                            callback.onFailure(requestId, msgInfo);
                                        } else {
                                            if (callback != null) {
                                                Log.e("捕获", "40082");
                                                callback.onFailure(requestId, msgInfo);
                                            }
                                        }
                                    }
                                } else {
                                    // Replies without STATUS text must carry an integer code; 2000
                                    // means success and anything else forwards msg, while a
                                    // missing code throws and is reported by the catch below.
                                    int code = jsonObject.getInt("code");
                                    if (code == 2000) {
                                        com.google.gson.Gson gson=new com.google.gson.Gson();
                                        T t=gson.fromJson(json,clazz);
                                        if (callback != null) {
                                            Message msg = new Message();
                                            msg.obj = t;
                                            msg.what = what;
                                            callback.onSuccess(requestId, msg);
                                        }
                                    } else {
                                        String msgInfo = jsonObject.getString("msg");
                                        if (callback != null) {
                                            Log.e("捕获", "4008");
                                            callback.onFailure(requestId, msgInfo);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any JSON or Gson error in the branches above, including a missing
                            // key, ends here and is reported with the exception's message as text.
                            e.printStackTrace();
                            if (callback != null) {
                                Log.e("捕获", e.getMessage());
                                callback.onFailure(requestId, e.getMessage());
                            }
                        }
                    } else {
                        callback.onFailure(requestId, "网络异常");
                    }
            }

            @Override
            public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
                // Transport failures, such as no connection or a timeout, carry no server message,
                // so one fixed network-error text is reported.
                if (callback == null) {
                    return;
                }
                callback.onFailure(requestId, "网络异常");
            }
        });
    }

    /**
     * Shorter form that tags the result Message with what set to 0.
     */
    public <T> void request(retrofit2.Call<JsonObject> call, final ResultCallback callback, final int requestId, final Class<T> clazz) {
        request(call, callback, requestId, clazz, 0);
    }
}
