/*
 * Declares DataSet, a public class with no fields or methods.
 */
package com.hj.jinkao.security.utils;

public class DataSet {

}
