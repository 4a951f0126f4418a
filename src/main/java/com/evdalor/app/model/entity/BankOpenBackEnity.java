/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.evdalor.app.model.entity;

public class BankOpenBackEnity {
}
