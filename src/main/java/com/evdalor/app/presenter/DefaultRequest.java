/*
 * Adds no requests of its own; it only exposes the inherited client and relay listener.
 */
package com.evdalor.app.presenter;

import android.content.Context;

public class DefaultRequest extends BaseRequest {
    public DefaultRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
}
