/*
 * Callback that passes a phone number once the user confirms it.
 */
package com.hj.jinkao.security.utils.other;

public interface PhoneClickListener {
    void phoneClickSure(String phone);
}
