/*
 * Shows a popup over the full-screen player controls: a half-transparent black backdrop with one
 * centred row of two equal-width icon-and-label buttons. The constructor builds the whole view
 * tree through initView, which then wires the clicks in initListener. Each click forwards a share
 * request to the player view, reached through the control view, and closes the popup. show places
 * the popup at the left edge of the control view's window, so the constructor must have run first.
 */
package com.hj.jinkao.security.aliyunplayer.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.aliyunplayer.utils.DensityUtil;
import com.hj.jinkao.security.aliyunplayer.view.AliVodFullScreenControlView;
import com.hj.jinkao.security.aliyunplayer.view.AliVodImageTextView;
import com.fenvera.commonlibrary.utils.DisplayUtil;

public class AliVodSharePopupWindow extends PopupWindow {

    private Context context;
    private AliVodFullScreenControlView aliVodFullScreenControlView;
    private AliVodImageTextView shareCircle;
    private AliVodImageTextView shareFriend;
    private ListView listView;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public AliVodSharePopupWindow(Context context, AliVodFullScreenControlView aliVodFullScreenControlView) {
        super(context);
        this.context = context;
        this.aliVodFullScreenControlView = aliVodFullScreenControlView;
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void initView() {
        setOutsideTouchable(true);

        // 设置宽高
        setWidth(DensityUtil.dip2px(context, 254));
        // Reading display metrics requires the context to be an Activity, or this cast throws
        // ClassCastException. The height is the display's width in pixels, not its height, while
        // the width is a fixed 254 dp.
        setHeight(DensityUtil.getDisplayMetrics((Activity) context).widthPixels);

        // No window background is set. The dimming comes from the content layout's own colour
        // below.
        setBackgroundDrawable(null);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        // #80000000 is black at alpha 0x80, about half opacity, covering the whole popup area.
        relativeLayout.setBackgroundColor(Color.parseColor("#80000000"));

        LinearLayout linearLayout = new LinearLayout(context);
        // The button row spans the backdrop's width less 20 dp on each side and is centred both
        // ways inside it.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams1.setMargins(DisplayUtil.dip2px(context,20),0,DisplayUtil.dip2px(context,20),0);
        relativeLayout.addView(linearLayout, layoutParams1);

        shareCircle = new AliVodImageTextView(context);
        // A width of 0 with weight 1 on both buttons makes the row split its width equally between
        // them, whatever the label lengths.
        LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams0.weight = 1;
        shareCircle.setText("微信好友");
        shareCircle.setImageSize(46,46);
        shareCircle.setImage(R.drawable.share_wx);
        shareCircle.setLayoutParams(layoutParams0);
        linearLayout.addView(shareCircle);

        shareFriend = new AliVodImageTextView(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.weight = 1;
        shareFriend.setText("朋友圈");
        shareFriend.setImageSize(46,46);
        shareFriend.setImage(R.drawable.share_circle);
        shareFriend.setLayoutParams(layoutParams2);
        linearLayout.addView(shareFriend);

        setContentView(relativeLayout);

        // Listeners are attached last because initListener dereferences shareCircle and
        // shareFriend, which are only assigned above. Calling it earlier would throw
        // NullPointerException.
        initListener();
    }

    public void initListener() {
        shareCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the first button asks the player view for the WeChat-friend share and
                // then dismisses. The player view is looked up at click time through the control
                // view, not cached here.
                aliVodFullScreenControlView.getAliVodPlayerView().onFullScreenControlShareWechatFriend();
                dismiss();
            }
        });

        shareFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second button triggers the WeChat-space share the same way and also
                // dismisses the popup.
                aliVodFullScreenControlView.getAliVodPlayerView().onFullScreenControlShareWechatSpace();
                dismiss();
            }
        });
    }

    public void show() {
        // Gravity.LEFT with zero offsets pins the popup to the left edge of the window that holds
        // the control view.
        showAtLocation(aliVodFullScreenControlView, Gravity.LEFT, 0, 0);
    }

}
