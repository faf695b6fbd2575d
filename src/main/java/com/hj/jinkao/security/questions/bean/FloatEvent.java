/*
 * A marker type with no state; only its class identifies it.
 */
package com.hj.jinkao.security.questions.bean;

public class FloatEvent {
}
