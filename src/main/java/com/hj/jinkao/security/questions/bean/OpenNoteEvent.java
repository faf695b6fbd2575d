/*
 * A marker type with no state, so only its class distinguishes it.
 */
package com.hj.jinkao.security.questions.bean;

public class OpenNoteEvent {
}
