/*
 * Declares a class with no fields or methods, so an instance carries only its type.
 */
package com.hj.jinkao.security.login.bean;

public class LoginEventFlutterMessage {
}
