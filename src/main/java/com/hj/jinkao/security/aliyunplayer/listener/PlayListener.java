/*
 * Click handler whose onClick is empty, so a view it is set on does nothing when clicked.
 */
package com.hj.jinkao.security.aliyunplayer.listener;

import android.view.View;

public class PlayListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
