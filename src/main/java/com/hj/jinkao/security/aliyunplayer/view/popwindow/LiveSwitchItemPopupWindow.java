/*
 * Creates a popup sized like the other player panels: a 254 dp wide, half-transparent black
 * backdrop holding a vertical RecyclerView. The list keeps 10 dp margins at top and bottom. The
 * whole view tree is built in the constructor through initView, and the player view reference is
 * only stored.
 */
package com.hj.jinkao.security.aliyunplayer.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.hj.jinkao.security.aliyunplayer.utils.DensityUtil;
import com.hj.jinkao.security.aliyunplayer.view.AliVodPlayerView;
import com.fenvera.commonlibrary.utils.DisplayUtil;

public class LiveSwitchItemPopupWindow extends PopupWindow {

    private Context context;
    private AliVodPlayerView aliVodPlayerView;

    private RecyclerView listView;

    public LiveSwitchItemPopupWindow(Context context, AliVodPlayerView aliVodPlayerView) {
        super(context);
        this.context = context;
        this.aliVodPlayerView = aliVodPlayerView;
        initView();
    }


    public void initView() {
        setOutsideTouchable(true);

        // 设置宽高
        setWidth(DensityUtil.dip2px(context, 254));
        // Reading display metrics requires the context to be an Activity. The height is the
        // display's width in pixels.
        setHeight(DensityUtil.getDisplayMetrics((Activity) context).widthPixels);

        setBackgroundDrawable(null);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setBackgroundColor(Color.parseColor("#80000000"));

        listView = new RecyclerView(context);
        // The list wraps its width and matches the backdrop's height, leaving 10 dp free above and
        // below.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0,DisplayUtil.dip2px(context,10),0,DisplayUtil.dip2px(context,10));
        relativeLayout.addView(listView, layoutParams);

        listView.setLayoutManager(new LinearLayoutManager(context));

        setContentView(relativeLayout);
    }

}
