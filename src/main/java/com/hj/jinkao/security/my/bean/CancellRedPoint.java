/*
 * An empty class with no fields or methods; an instance carries nothing but its type.
 */
package com.hj.jinkao.security.my.bean;

public class CancellRedPoint {
}
