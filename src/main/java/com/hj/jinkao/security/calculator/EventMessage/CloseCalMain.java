/*
 * Marker event with no data, which StatisticsActivity posts on EventBus when it closes.
 */
package com.hj.jinkao.security.calculator.EventMessage;

public class CloseCalMain {

    /**
     * 关闭计算器
     */
    public CloseCalMain() {

    }
}
