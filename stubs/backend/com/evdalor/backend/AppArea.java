// Stand-in for the app's backend: the app area (the newest app version, which the app's update check compares with its own, and its package to download).
package com.evdalor.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public class AppArea implements Area {

    /** The newest version this backend offers; set with -Devdalor.backend.appVersion, "1.0" when not set. */
    public String version = System.getProperty("evdalor.backend.appVersion", "1.0");

    @Override
    public void install(Backend backend) {
        backend.on("/Mall/other/searchAppVersion.do", request -> {
            String path = "app/evdalor-" + version + ".apk";
            backend.file("/" + path, ("stand-in package of version " + version).getBytes(StandardCharsets.UTF_8));
            JsonObject data = new JsonObject();
            data.addProperty("version", version);
            data.addProperty("down_url", backend.url() + path);
            return Reply.ok("", data);
        });
    }
}
