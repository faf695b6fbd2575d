/*
 * Builds a title bar as a RelativeLayout holding a left icon, a close icon, a title, a right text,
 * a right icon and a bottom line, all taken from the my_title_bar layout. The constructor inflates
 * that layout into this view, then initView looks up the children and applies the XML attributes,
 * then initListener wires the clicks. That order matters, since the lookups need the inflated
 * children and the listeners need the looked-up fields. Every click is forwarded to one
 * OnChildViewClick that is read at click time, and the public setters change the same child views
 * at run time.
 */
package com.hj.jinkao.security.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.security.R;
import com.fenvera.commonlibrary.utils.DisplayUtil;

/**
 * 自定义控件，标题栏
 */
public class MytitleBar extends RelativeLayout {
    /**
     * Child views from the inflated layout; they are null until initView assigns them in the
     * constructor.
     */
    private ImageView ivMyTitleBarLeft;
    private ImageView ivMyTitleBarClose;
    private TextView tvMyTitleBarTitle;
    private TextView tvMyTitleBarRight;
    private ImageView ivMyTitleBarRight;
    private View viewBottomLine;

    /**
     * Only one listener is held; while it is null, taps on the icons and right text do nothing.
     */
    private OnChildViewClick onChildViewClick;//子View点击监听


    /**
     * The only constructor takes an AttributeSet, so the bar is built when a layout is inflated.
     * attachToRoot is true, so the children become children of this view before initView searches
     * them with findViewById.
     */
    public MytitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.my_title_bar, this, true);
        initView(context, attrs);
        initListener();
    }

    /**
     * Each listener reads onChildViewClick when the tap happens, not when it is registered, so
     * setOnChildViewClick can be called at any time after construction.
     */
    private void initListener() {
        ivMyTitleBarLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildViewClick != null) {
                    onChildViewClick.onLeftClick(v);
                }
            }
        });

        ivMyTitleBarClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildViewClick != null) {
                    onChildViewClick.onClose(v);
                }
            }
        });

        //右侧图标和右侧文字都回调右侧点击
        ivMyTitleBarRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildViewClick != null) {
                    onChildViewClick.onRightClick(v);
                }
            }
        });

        tvMyTitleBarRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildViewClick != null) {
                    onChildViewClick.onRightClick(v);
                }
            }
        });
    }

    /**
     * getIndexCount and getIndex cover only the attributes the layout actually sets. Children
     * whose attribute is absent keep the text, image and visibility from my_title_bar.
     */
    private void initView(Context context, AttributeSet attrs) {
        ivMyTitleBarLeft = (ImageView) findViewById(R.id.mybar_iv_left);
        ivMyTitleBarClose = (ImageView) findViewById(R.id.mybar_iv_close);
        tvMyTitleBarTitle = (TextView) findViewById(R.id.mybar_tv_title);
        tvMyTitleBarRight = (TextView) findViewById(R.id.mybar_tv_right);
        ivMyTitleBarRight = (ImageView) findViewById(R.id.mybar_iv_right);
        viewBottomLine = findViewById(R.id.mybar_bottom_line);
        // The background comes from the bg_navigationbar color resource, and none of the
        // attributes below changes it.
        this.setBackgroundColor(getResources().getColor(R.color.bg_navigationbar));
        //获取所有属性集合
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MytitleBar);
        //遍历属性
        if (ta != null) {
            for (int attrIndex = 0; attrIndex < ta.getIndexCount(); attrIndex++) {
                //根据下标获取属性（R.styleable.MytitleBar 中的序号）
                int atrr = ta.getIndex(attrIndex);

                // The case numbers are positions in the R.styleable.MytitleBar array, so any
                // change to that array changes which case handles which attribute.
                switch (atrr) {

                    case 0:
                        String titleText = ta.getText(atrr).toString();
                        if (!TextUtils.isEmpty(titleText)) {
                            tvMyTitleBarTitle.setText(ta.getText(atrr));
                        }
                        break;
                    case 1:
                        tvMyTitleBarTitle.setTextColor(ta.getColor(atrr, Color.BLACK));
                        break;
                    case 2:
                        // getDimension returns pixels. The fallback is 16sp turned into pixels and
                        // cut to an int, e.g. 48 px at a scaled density of 3. The pixels are
                        // turned back with DisplayUtil.px2sp because setTextSize(float) reads its
                        // argument as sp.
                        float titleTextSize = ta.getDimension(atrr,
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                                        getResources().getDisplayMetrics()));
                        tvMyTitleBarTitle.setTextSize(DisplayUtil.px2sp(getContext(), titleTextSize));
                        break;
                    case 3:
                        String rightText = ta.getText(atrr).toString();
                        if (!TextUtils.isEmpty(rightText)) {
                            tvMyTitleBarRight.setText(rightText);
                        }
                        break;
                    case 4:
                        float rightTextSize = ta.getDimension(atrr, (int)
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
                        tvMyTitleBarRight.setTextSize(DisplayUtil.px2sp(getContext(), rightTextSize));
                        break;
                    case 5:
                        tvMyTitleBarRight.setTextColor(ta.getColor(atrr, Color.BLACK));
                        break;
                    case 6:
                        // -1 is the fallback when the attribute has no resource id, and in that
                        // case the layout's image is kept.
                        int leftSrc = ta.getResourceId(atrr, -1);
                        if (leftSrc != -1) {
                            ivMyTitleBarLeft.setImageResource(leftSrc);
                        }
                        break;
                    case 7:
                        int rightSrc = ta.getResourceId(atrr, -1);
                        if (rightSrc != -1) {
                            ivMyTitleBarRight.setImageResource(rightSrc);
                        }
                        break;
                    case 8:
                        // A false flag uses INVISIBLE rather than GONE, so the hidden view still
                        // takes its space and the other children keep their positions.
                        if (ta.getBoolean(atrr, true)) {
                            ivMyTitleBarLeft.setVisibility(VISIBLE);
                        } else ivMyTitleBarLeft.setVisibility(INVISIBLE);
                        break;
                    case 9:
                        if (ta.getBoolean(atrr, false)) {
                            ivMyTitleBarClose.setVisibility(VISIBLE);
                        } else ivMyTitleBarClose.setVisibility(INVISIBLE);
                        break;
                    case 10:
                        if (ta.getBoolean(atrr, true)) {
                            tvMyTitleBarTitle.setVisibility(VISIBLE);
                        } else tvMyTitleBarTitle.setVisibility(INVISIBLE);
                        break;
                    case 11:
                        if (ta.getBoolean(atrr, false)) {
                            tvMyTitleBarRight.setVisibility(VISIBLE);
                        } else tvMyTitleBarRight.setVisibility(INVISIBLE);
                        break;
                    case 12:
                        if (ta.getBoolean(atrr, false)) {
                            ivMyTitleBarRight.setVisibility(VISIBLE);
                        } else ivMyTitleBarRight.setVisibility(INVISIBLE);
                        break;
                    case 13:
                        if (ta.getBoolean(atrr, true)) {
                            viewBottomLine.setVisibility(VISIBLE);
                        } else viewBottomLine.setVisibility(INVISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }
        // recycle hands the TypedArray back to the system, so ta must not be read after this line.
        ta.recycle();
    }

    //设置子View点击监听
    public void setOnChildViewClick(OnChildViewClick onChildViewClick) {
        // This replaces any earlier listener, and passing null turns all the callbacks off.
        this.onChildViewClick = onChildViewClick;
    }

    //监听接口
    public interface OnChildViewClick {
        /**
         * onRightClick serves both the right icon and the right text, and the View argument tells
         * which one was tapped.
         */
        void onClose(View v);

        void onLeftClick(View v);

        void onRightClick(View v);
    }

    /**
     * 设置标题内容
     */
    public void setTitleText(String title) {
        // A null or empty title is ignored, so the title cannot be cleared through this method.
        if (!TextUtils.isEmpty(title)) {
            tvMyTitleBarTitle.setText(title);
        }
    }

    /**
     * 设置左侧图标
     */
    public void setLeftImgSrc(int resId) {
        ivMyTitleBarLeft.setImageResource(resId);
    }

    /**
     * 设置右侧图标
     */
    public void setRightImgSrc(int resId) {
        ivMyTitleBarRight.setImageResource(resId);
    }

    /**
     * 设置右侧的文字
     */
    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvMyTitleBarRight.setText(text);
        }
    }

    /**
     * 设置右侧的文字颜色
     */
    public void setRightTextColor(int colorid) {
        // colorid must be a color resource id, not an ARGB value, because it is looked up with
        // getResources().getColor.
        tvMyTitleBarRight.setTextColor(getContext().getResources().getColor(colorid));
    }

    /**
     * 设置标题的文字颜色
     */
    public void setTitleTextColor(int colorid) {
        tvMyTitleBarTitle.setTextColor(getContext().getResources().getColor(colorid));
    }

    /**
     * 设置右侧的文字大小
     */
    public void setRightTextSize(float textSize) {
        // Unlike the XML attribute, which is a dimension, textSize here is taken as sp.
        tvMyTitleBarRight.setTextSize(textSize);
    }

    /**
     * 设置标题的文字大小
     */
    public void setTitleTextSize(float textSize) {
        tvMyTitleBarTitle.setTextSize(textSize);
    }

    /**
     * 是否显示右侧文字
     */
    public void isShowRightText(boolean isShow) {
        // This toggles only the right text; the right icon keeps its own visibility.
        if (isShow) {
            tvMyTitleBarRight.setVisibility(VISIBLE);
        } else {
            tvMyTitleBarRight.setVisibility(INVISIBLE);
        }
    }

    /**
     * 是否显示底部的线
     */
    public void isShowBottomLine(boolean isShow) {
        // The line is hidden with INVISIBLE, so the bar's height does not change.
        if (isShow) {
            viewBottomLine.setVisibility(VISIBLE);
        } else {
            viewBottomLine.setVisibility(INVISIBLE);
        }
    }

}
