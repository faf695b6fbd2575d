/*
 * Marker event with no data, posted when the replay button is clicked.
 */
package com.hj.jinkao.security.calculator.EventMessage;

public class ReplayEvent {

    /**
     * 重置计算
     */
    public ReplayEvent() {

    }
}
