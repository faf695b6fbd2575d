/*
 * Marker event with no data, which StatisticsActivity posts whenever the tab changes.
 */
package com.hj.jinkao.security.calculator.EventMessage;

public class ClosePopCalcEvent {

    /**
     * 关闭输入框计算器
     */
    public ClosePopCalcEvent() {

    }


}
