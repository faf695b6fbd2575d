/*
 * Carries no data; only the type of the event serves as the signal.
 */
package com.hj.jinkao.security.cfa.event;

public class ChangeExamEvent {

    public ChangeExamEvent() {

    }
}
