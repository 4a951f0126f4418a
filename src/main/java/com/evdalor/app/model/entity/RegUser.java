/*
 * Empty Serializable class with no fields or methods of its own.
 */
package com.evdalor.app.model.entity;

import java.io.Serializable;

public class RegUser implements Serializable {
}
