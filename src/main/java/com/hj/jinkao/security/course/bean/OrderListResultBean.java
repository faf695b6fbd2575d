/*
 * One order as a read-only record: its id, its price, its payment state, its creation time as a
 * String and its list of items. Only getters are declared.
 */
package com.hj.jinkao.security.course.bean;

import java.util.List;

/**
 * One order with its items; state is the order's payment state.
 */
public class OrderListResultBean {
    private String order_id;
    private double dprice;
    private int state;
    private String create_time;
    private List<OrderItemsBean> order_items;

    public String getOrder_id() {
        return order_id;
    }

    public double getDprice() {
        return dprice;
    }

    public int getState() {
        return state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<OrderItemsBean> getOrder_items() {
        return order_items;
    }

    /**
     * One item of an order, with its own price beside the order's dprice, its subject name and its
     * picture; only getters are declared.
     */
    public static class OrderItemsBean {
        private String subjectName;
        private double price;
        private String subjectImg;

        public String getSubjectName() {
            return subjectName;
        }

        public double getPrice() {
            return price;
        }

        public String getSubjectImg() {
            return subjectImg;
        }
    }
}
