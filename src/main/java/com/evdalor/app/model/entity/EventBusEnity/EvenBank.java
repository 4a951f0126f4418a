package com.evdalor.app.model.entity.EventBusEnity;

/**
 * 功　　能：银行实体类
 */
public class EvenBank {

}
