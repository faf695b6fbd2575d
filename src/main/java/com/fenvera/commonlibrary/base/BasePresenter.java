/*
 * Presenter contract with a single start method for implementers to define.
 */
package com.fenvera.commonlibrary.base;

public interface BasePresenter {
    void start();
}
