/*
 * Builds a centered icon-over-label widget entirely in code: a vertical LinearLayout centered
 * inside this RelativeLayout holds an ImageView and, 5dp below it, a 12sp white TextView. Both
 * constructors build the children, so callers can size the image, set the drawable, text or text
 * colour right after construction. The getters hand out the children for any styling the setters
 * don't cover.
 */
package com.hj.jinkao.security.aliyunplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.security.aliyunplayer.utils.DensityUtil;

/**
 * 阿里云点播(图片在上,文字在下)
 */

public class AliVodImageTextView extends RelativeLayout {
    /**
     * Created in initView with WRAP_CONTENT params; setImageSize later replaces only its width and
     * height.
     */
    private ImageView imageView;
    private TextView textView;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public AliVodImageTextView(Context context) {
        super(context);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public AliVodImageTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Builds the view tree and assigns both fields; each call appends another inner column with
     * new children and points the fields at the newest ones. RequiresApi matches
     * View.generateViewId below, which needs API 17, and is why both constructors carry the same
     * annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void initView() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(linearLayout, layoutParams);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(getContext());
        // Gives the image a runtime-unique id, since it is created in code rather than inflated
        // from XML.
        imageView.setId(View.generateViewId());
        LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(imageView, linearParams1);
        textView = new TextView(getContext());
        // The single-argument setTextSize treats 12 as scaled pixels (sp), so it follows the
        // user's font-size setting.
        textView.setTextSize(12);
        textView.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The gap goes on the text's top margin, so it sits between image and label and not above
        // the image.
        linearParams2.topMargin = DensityUtil.dip2px(getContext(), 5);
        linearLayout.addView(textView, linearParams2);
    }

    /**
     * Both arguments are passed through DensityUtil.dip2px before use, so callers give dp-style
     * values, not raw pixels. The cast holds because initView added imageView to a LinearLayout,
     * so its params are LinearLayout.LayoutParams.
     */
    public void setImageSize(int with, int height) {
        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        linearParams1.width = DensityUtil.dip2px(getContext(), with);
        linearParams1.height = DensityUtil.dip2px(getContext(), height);
        imageView.setLayoutParams(linearParams1);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(@ColorInt int textColor) {
        textView.setTextColor(textColor);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setImage(@DrawableRes int id) {
        // The drawable goes in as the background, not the image source, so it is stretched to the
        // view bounds instead of scaled by scaleType. View.setBackground needs API 16, hence the
        // annotation.
        imageView.setBackground(getResources().getDrawable(id));
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
