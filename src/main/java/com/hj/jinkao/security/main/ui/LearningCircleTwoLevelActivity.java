/*
 * Opens the same web page screen as LearningCircleActivity, but with its own layout. That layout
 * adds a title bar container and emoji and keyboard icons, which are bound here. start names this
 * class, so the Intent opens this screen rather than the parent.
 */
package com.hj.jinkao.security.main.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.hj.jinkao.security.R;

/**
 * 学习圈子二级页面（消息中心等）：与学习圈子相同，另有表情与键盘切换图标
 */
public class LearningCircleTwoLevelActivity extends LearningCircleActivity {
    @BindView(R.id.mybar)
    RelativeLayout mybar;
    @BindView(R.id.iv_chat_emotion)
    ImageView ivChatEmotion;
    @BindView(R.id.iv_keyboard)
    ImageView ivKeyboard;
    @BindView(R.id.activity_learning_circle_two_level)
    LinearLayout activityLearningCircleTwoLevel;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, LearningCircleTwoLevelActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * The parent's onCreate calls this method, so this layout, not the parent's, is the one set
     * for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_learning_circle_two_level;
    }
}
