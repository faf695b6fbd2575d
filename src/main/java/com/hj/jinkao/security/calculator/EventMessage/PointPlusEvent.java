/*
 * Marker event with no data, posted when the point-plus button is clicked.
 */
package com.hj.jinkao.security.calculator.EventMessage;

public class PointPlusEvent {

    public PointPlusEvent() {
    }
}
