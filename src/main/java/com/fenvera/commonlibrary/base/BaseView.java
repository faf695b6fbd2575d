package com.fenvera.commonlibrary.base;

/**
 * T names the view's presenter type; setPresenter takes an Object, as every view implements it.
 */
public interface BaseView<T> {

    /**
     * P层 V层 绑定
     *
     * @param presenter
     */
    void setPresenter(Object presenter);
}
