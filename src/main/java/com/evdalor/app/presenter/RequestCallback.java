package com.evdalor.app.presenter;

import com.evdalor.app.model.api.BaseApi;

public interface RequestCallback extends BaseApi.ResultCallback {}
