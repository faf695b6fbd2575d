/*
 * Builds a popup with a half-transparent black backdrop holding a vertical RecyclerView that fills
 * its height, and tracks how far the given player view has played. During construction, initView
 * lays out the views and registers a listener on the player view. From then on, each
 * CurrentPosition info event overwrites videoCurrentTime with the play position in whole seconds.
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

import com.aliyun.player.bean.InfoBean;
import com.hj.jinkao.security.aliyunplayer.bean.CourseInfoBean;
import com.hj.jinkao.security.aliyunplayer.listener.AliVodDefaultPlayerViewListener;
import com.hj.jinkao.security.aliyunplayer.utils.DensityUtil;
import com.hj.jinkao.security.aliyunplayer.view.AliVodPlayerView;
import com.fenvera.commonlibrary.utils.DisplayUtil;

import java.util.LinkedList;

import org.w3c.dom.Node;

public class AliVodSwitchItemPopupWindow extends PopupWindow {

    private Context context;
    private AliVodPlayerView aliVodPlayerView;
    private RecyclerView listView;

    public AliVodSwitchItemPopupWindow(Context context, AliVodPlayerView aliVodPlayerView) {
        super(context);
        this.context = context;
        this.aliVodPlayerView = aliVodPlayerView;
        initView();
    }


    public void initView() {
        setOutsideTouchable(true);

        // 设置宽高
        setWidth(DensityUtil.dip2px(context, 254));
        // This cast requires the context to be an Activity. The height equals the display width in
        // pixels.
        setHeight(DensityUtil.getDisplayMetrics((Activity) context).widthPixels);

        setBackgroundDrawable(null);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setBackgroundColor(Color.parseColor("#80000000"));

        listView = new RecyclerView(context);
        // The list wraps its width, matches the backdrop's height and keeps 10 dp clear at top and
        // bottom.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0,DisplayUtil.dip2px(context,10),0,DisplayUtil.dip2px(context,10));
        relativeLayout.addView(listView, layoutParams);

        listView.setLayoutManager(new LinearLayoutManager(context));

        setContentView(relativeLayout);

        // Each constructed instance registers its own listener. That listener refers back to this
        // popup, since it writes videoCurrentTime.
        aliVodPlayerView.addAliVodPlayerViewListener(new AliVodDefaultPlayerViewListener() {
            @Override
            public void onAliVodPlayerInfoListener(InfoBean infoBean) {
                // The default listener's handling runs first. Only the CurrentPosition code is
                // examined here, and all other codes fall through untouched.
                super.onAliVodPlayerInfoListener(infoBean);
                switch (infoBean.getCode()){
                    case CurrentPosition:
                        //获取当前视频当前播放到的时间
                        long currentTime = infoBean.getExtraValue();
                        // The long is divided by 1000 before narrowing to int, so milliseconds
                        // become whole seconds rounded down. For example, 125700 becomes 125.
                        videoCurrentTime = (int) (currentTime / 1000);
                        break;
                }
            }
        });
    }

    private LinkedList<Node> mLinkedList = new LinkedList<>();
    private LinkedList<Node> clickNode = new LinkedList<>();
    /**
     * Field initializers run right after super(context) and before the constructor calls initView.
     * This therefore starts at 0 before the listener can write to it.
     */
    private int videoCurrentTime = 0;
    private CourseInfoBean courseInfoBean;

    public void setListView() {
    }

    private void detailCourseInfo(Node data) {
    }


    public Node getNode(Node selectNode) {
        return null;
    }

    private void detailWordInfo(Node data) {

    }

}
