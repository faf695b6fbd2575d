/*
 * Shows a half-transparent black panel with a centred list of every EAliVodTimer value, for
 * choosing a timer on the player. The inner Adapter turns each position into a text row through
 * EAliVodTimer.getIndex and marks the row equal to the player config's current timer. initListener
 * resolves a tapped position the same way and passes the result to the player view's
 * onControlTimer. Both compare against the config on every call, so the popup itself stores
 * nothing about the selected timer.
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

import com.hj.jinkao.security.aliyunplayer.enums.EAliVodTimer;
import com.hj.jinkao.security.aliyunplayer.utils.DensityUtil;
import com.hj.jinkao.security.aliyunplayer.view.AliVodFullScreenControlView;

public class AliVodTimerPopupWindow extends PopupWindow {

    private Context context;
    private AliVodFullScreenControlView aliVodFullScreenControlView;
    private ListView listView;

    public AliVodTimerPopupWindow(Context context, AliVodFullScreenControlView aliVodFullScreenControlView) {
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
        // width in pixels, and its width is 254 dp.
        setHeight(DensityUtil.getDisplayMetrics((Activity) context).widthPixels);
        setBackgroundDrawable(null);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setBackgroundColor(Color.parseColor("#80000000"));
        listView = new ListView(context);
        // No dividers, so rows are separated only by their 15 dp top and bottom padding.
        listView.setDivider(null);
        listView.setAdapter(new Adapter());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(listView, layoutParams);
        setContentView(relativeLayout);
        // Runs last because the listener is set on the listView created above.
        initListener();
    }

    public void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = (Adapter) listView.getAdapter();
                EAliVodTimer aliVodTimer = EAliVodTimer.getIndex(position);
                // Enum values are compared by identity. Choosing the timer already set does
                // nothing and leaves the popup open. Any other choice, CANCEL included, is
                // forwarded and the popup closes. If CANCEL is already configured, tapping it
                // again is ignored.
                if (aliVodTimer != aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodTimer()) {
                    aliVodFullScreenControlView.getAliVodPlayerView().onControlTimer(aliVodTimer);
                    dismiss();
                }
            }
        });
    }

    /**
     * The row count equals the number of EAliVodTimer values. Each row's enum comes from
     * getIndex(position), so display order follows that mapping.
     */
    public class Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return EAliVodTimer.values().length;
        }

        @Override
        public Object getItem(int position) {
            return EAliVodTimer.getIndex(position);
        }

        @Override
        public long getItemId(int position) {
            // All rows report id 0. Only positions are used by the click listener.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not reused, so every bind builds a new row layout and TextView.
            RelativeLayout relativeLayout = new RelativeLayout(context);
            int padding = DensityUtil.dip2px(context,15);
            relativeLayout.setPadding(0,padding,0,padding);
            final TextView textView = new TextView(context);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            EAliVodTimer aliVodTimer = EAliVodTimer.getIndex(position);
            textView.setText(aliVodTimer.getDesc());
            // CANCEL is never highlighted, even when it is the configured timer. Any other entry
            // matching the config is drawn in red (#E9425A) and the rest in white. getIndex must
            // be non-null for every position below getCount, or getDesc above throws.
            if (aliVodTimer != EAliVodTimer.CANCEL && aliVodTimer == aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodTimer()) {
                textView.setTextColor(Color.parseColor("#E9425A"));
            } else {
                textView.setTextColor(Color.WHITE);
            }
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            relativeLayout.addView(textView, layoutParams1);
            return relativeLayout;
        }
    }

}
