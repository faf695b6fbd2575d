/*
 * Marker event with no data, posted when the point-reduce button is clicked.
 */
package com.hj.jinkao.security.calculator.EventMessage;

public class PointReduceEvent {

    public PointReduceEvent() {
    }
}
