/*
 * A plain Dialog on the given context, adding nothing to the platform Dialog.
 */
package com.hj.jinkao.security.aliyunplayer.view;

import android.app.Dialog;
import android.content.Context;

/**
 * 视频答题弹窗。播放页持有它的引用，目前没有弹出它的地方。
 */
public class VideoAnswerDialog extends Dialog {

    public VideoAnswerDialog(Context context) {
        super(context);
    }
}
