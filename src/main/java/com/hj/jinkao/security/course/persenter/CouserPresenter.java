/*
 * Declares an empty class with no fields or methods.
 */
package com.hj.jinkao.security.course.persenter;

public class CouserPresenter {
}
