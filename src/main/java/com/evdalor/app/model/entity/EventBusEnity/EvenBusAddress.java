package com.evdalor.app.model.entity.EventBusEnity;

/**
 * 功　　能：收货地址
 */
public class EvenBusAddress {

}
