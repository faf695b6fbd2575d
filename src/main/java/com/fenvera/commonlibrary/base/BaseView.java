package com.fenvera.commonlibrary.base;

/**
 * T is the presenter type that is bound through setPresenter.
 */
public interface BaseView<T> {

    /**
     * P层 V层 绑定
     *
     * @param presenter
     */
    void setPresenter(T presenter);
}
