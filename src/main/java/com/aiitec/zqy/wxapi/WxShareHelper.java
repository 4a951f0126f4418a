/*
 * Shares a registration web page through the WeChat open SDK. The constructor creates and
 * registers one SDK handle. Each share() call builds a webpage message whose link ends with the
 * logged-in user's id, wraps it in a send request and passes it to that same handle.
 */
package com.aiitec.zqy.wxapi;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.Login;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享：把带邀请人id的注册页分享给微信好友或朋友圈
 */
public class WxShareHelper {

    private Context context;
    private IWXAPI api;

    public WxShareHelper(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("app_id");
    }

    /**
     * @param scene 0 微信好友，1 朋友圈
     */
    public void share(int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        // Login's DATA must already be set, because its id is read from it directly to build the
        // link.
        webpage.webpageUrl = "https://share.example/Mall/app_html/app_register.html?invitation_id=" + Login.getInstance().getDATA().getId();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "示例快送";
        msg.description = "邀请您注册示例快送";
        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current time in milliseconds gives each request a transaction tag that
        // differs from earlier ones.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 0 goes to WXSceneTimeline, so 1 and also 7 both post to the
        // timeline.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // The request goes out through the handle registered in the constructor.
        api.sendReq(req);
    }
}
