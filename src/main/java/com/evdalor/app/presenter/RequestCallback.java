/*
 * Adds nothing to ProtocolClient.ResultCallback; it names the callback type every request class
 * here accepts.
 */
package com.evdalor.app.presenter;

import com.evdalor.app.model.api.ProtocolClient;

public interface RequestCallback extends ProtocolClient.ResultCallback {}
