/*
 * Shows a half-transparent black panel with a centred list of every EAliVodSpeed value, used to
 * pick the playback speed. The inner Adapter builds one text row per position and colours the row
 * whose speed equals the speed in the player view's config. initListener maps a tapped position
 * back through EAliVodSpeed.getIndex and hands the result to the player view. Both read the
 * current speed from the player config on each call, rather than from a value cached in the popup.
 */
package com.hj.jinkao.security.aliyunplayer.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.security.aliyunplayer.enums.EAliVodSpeed;
import com.hj.jinkao.security.aliyunplayer.utils.DensityUtil;
import com.hj.jinkao.security.aliyunplayer.view.AliVodFullScreenControlView;

public class AliVodSpeedPopupWindow extends PopupWindow {

    private Context context;
    private AliVodFullScreenControlView aliVodFullScreenControlView;
    private ListView listView;

    public AliVodSpeedPopupWindow(Context context, AliVodFullScreenControlView aliVodFullScreenControlView) {
        super(context);
        this.context = context;
        this.aliVodFullScreenControlView = aliVodFullScreenControlView;
        initView();
    }

    public void initView() {
        setOutsideTouchable(true);
        // 设置宽高
        setWidth(DensityUtil.dip2px(context, 254));
        // This cast requires the context to be an Activity. The popup's height equals the display
        // width in pixels.
        setHeight(DensityUtil.getDisplayMetrics((Activity) context).widthPixels);
        setBackgroundDrawable(null);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setBackgroundColor(Color.parseColor("#80000000"));
        listView = new ListView(context);
        // Dividers are removed, so rows are separated only by their 15 dp top and bottom padding.
        listView.setDivider(null);
        // The list wraps its content and is centred in the backdrop.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        listView.setAdapter(new Adapter());
        relativeLayout.addView(listView, layoutParams2);
        setContentView(relativeLayout);

        // Called last because the click listener is set on the listView created above.
        initListener();
    }

    public void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EAliVodSpeed aliVodSpeed = EAliVodSpeed.getIndex(position);
                // A tap acts only if the picked speed differs from the configured one, or if
                // getIndex gave null, in which case that null is passed straight to
                // onControlSpeed. Tapping the speed already set leaves the popup open. For
                // example, with the config at 1.0, tapping the 1.0 row does nothing.
                if (aliVodSpeed == null || aliVodSpeed.getSpeed() != aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodSpeed().getSpeed()) {
                    aliVodFullScreenControlView.getAliVodPlayerView().onControlSpeed(aliVodSpeed);
                    dismiss();
                }
            }
        });
    }

    /**
     * Rows come straight from the enum. The count is the number of EAliVodSpeed values and each
     * position is resolved with getIndex, so list order follows the position mapping in getIndex.
     */
    public class Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return EAliVodSpeed.values().length;
        }

        @Override
        public Object getItem(int position) {
            return EAliVodSpeed.getIndex(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0. The click listener works from the position, not the id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so a new RelativeLayout and TextView are built each time a
            // row is bound.
            RelativeLayout relativeLayout = new RelativeLayout(context);
            int padding = DensityUtil.dip2px(context,15);
            relativeLayout.setPadding(0,padding,0,padding);
            final TextView textView = new TextView(context);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            EAliVodSpeed aliVodSpeed = EAliVodSpeed.getIndex(position);
            textView.setText(aliVodSpeed.getDesc());
            // The row is drawn in blue when its speed equals the config speed, otherwise in white.
            // getIndex must return non-null for every position below getCount, or getDesc above
            // throws.
            if (aliVodSpeed.getSpeed() == aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodSpeed().getSpeed()) {
                textView.setTextColor(Color.parseColor("#55AFFF"));
            } else {
                textView.setTextColor(Color.WHITE);
            }
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            relativeLayout.addView(textView, layoutParams1);
            return relativeLayout;
        }
    }

}
