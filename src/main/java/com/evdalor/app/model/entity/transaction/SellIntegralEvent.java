/*
 * Declares no fields or methods, so instances carry no data beyond their type.
 */
package com.evdalor.app.model.entity.transaction;

public class SellIntegralEvent {

}
