/*
 * A placeholder view for lists with no content: it shows either a tip message with an image, or a
 * reload link whose clicks go to an optional Reload listener. Every constructor inflates
 * view_empty into this layout. Only the constructors that take isEmpty also call initView, which
 * sets which parts are visible, wires the reload click and applies the message. With the XML or
 * single-Context constructors the layout's own visibility stays, and the reload link gets no click
 * listener.
 */
package com.hj.jinkao.security.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.security.R;

public class EmptyView extends RelativeLayout {
    /**
     * True means "no data" mode, which shows the tip message and hides the reload link.
     */
    private boolean isEmpty = true;
    private TextView tvTipMessage;
    private TextView tvReLoad;

    private ImageView ivTips;
    private Reload reload;
    private String message = "";

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_empty, this);
        tvTipMessage = (TextView) view.findViewById(R.id.tv_tip_massge);
        tvReLoad = (TextView) view.findViewById(R.id.tv_reload);
        ivTips = (ImageView) view.findViewById(R.id.iv_tip);
    }

    public EmptyView(Context context) {
        this(context, null);
    }

    /**
     * @param context
     * @param isEmpty 是true显示没有数据，显示有提示文字
     */
    public EmptyView(Context context, boolean isEmpty) {
        this(context, null);
        this.isEmpty = isEmpty;
        initView();
    }

    public EmptyView(Context context, boolean isEmpty, String message) {
        this(context, null);
        this.isEmpty = isEmpty;
        this.message = message;
        initView();
    }

    public EmptyView(Context context, boolean isEmpty, String message, int imgResourseId) {
        this(context, null);
        this.isEmpty = isEmpty;
        this.message = message;
        initView();
        // The image is applied after initView; initView never touches the image, so the order does
        // not matter.
        setTipImg(imgResourseId);
    }

    private void initView() {
        // When isEmpty is false, the reload link becomes visible but the tip message keeps its
        // layout visibility.
        if (!isEmpty) {
            tvReLoad.setVisibility(VISIBLE);
        } else {
            tvTipMessage.setVisibility(VISIBLE);
            tvReLoad.setVisibility(GONE);
        }
        tvReLoad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up at click time, so setReload may be called after
                // construction.
                if (reload != null) {
                    reload.onReload();
                }
            }
        });

        // A null or empty message keeps the layout's default tip text.
        if (message != null && !"".equals(message)) {
            setMessage(message);
        }
    }

    public void setReload(Reload reload) {
        this.reload = reload;
    }

    public void setMessage(String message) {
        tvTipMessage.setText(message);
    }

    public void setTipImg(int idResource) {
        ivTips.setImageResource(idResource);
    }

    public void setReloadText(String text) {
        tvReLoad.setText(text);
    }

    public interface Reload {
        void onReload();
    }



}
