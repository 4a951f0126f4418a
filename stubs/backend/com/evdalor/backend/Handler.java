// Stand-in for the app's backend: answers one path, from the area's state and the request.
package com.evdalor.backend;

import com.google.gson.JsonObject;

public interface Handler {

    /** @return the JSON reply, in one of the shapes the app's ProtocolClient parses (see {@link Reply}) */
    JsonObject handle(Request request);
}
