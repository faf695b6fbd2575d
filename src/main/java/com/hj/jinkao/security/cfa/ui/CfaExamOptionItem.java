/*
 * A compound view that draws one answer choice of an exam question: a code label such as A,
 * followed by a content area built from text and image pieces. Tapping the option row flips the
 * selected state, restyles the label according to single- or multiple-choice mode, and reports the
 * code and new state to the registered listener. setClick(false) stops taps from changing
 * anything. setSelected and setSingle restyle the label without notifying the listener. Call
 * setOptionCode before any tap, or the listener receives a null code.
 */
package com.hj.jinkao.security.cfa.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.hj.jinkao.security.cfa.bean.ExamContentBean;
import com.fenvera.commonlibrary.imageloader.ImageLoader;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.LogUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;

import java.util.List;

/**
 * Description: 选择题选项item项  适用于单选和多选
 */

public class CfaExamOptionItem extends LinearLayout implements View.OnClickListener {

    /**
     * Gate checked in onClick; when false, taps on the option row are ignored entirely.
     */
    private boolean isClick = true;
    private Context mContext;
    private View rootView;

    private TextView tvOptionCode;
    private LinearLayout llOptionContent, llOption;
    /**
     * 是否单选
     * true：单选 | false：多选
     */
    private boolean isSingle;

    /**
     * 是否选择
     * true：选中 | false：未选
     */
    private boolean isSelected;

    /**
     * 选项码A、B、C或者1、2、3
     */
    private String optionCode;

    private OnOptionItemOnClick onOptionItemOnClick;

    /**
     * Only one listener is held; setting a new one replaces the old, and null silences reporting.
     */
    public void setOnOptionItemOnClick(OnOptionItemOnClick onOptionItemOnClick) {
        this.onOptionItemOnClick = onOptionItemOnClick;
    }

    public CfaExamOptionItem(Context context) {
        super(context);
        initView(context);
    }

    public CfaExamOptionItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflating with this view as the root attaches the layout to this view, so rootView
        // refers to this same view.
        rootView = View.inflate(context, R.layout.item_cfa_exam_option, this);
        tvOptionCode = (TextView) rootView.findViewById(R.id.tv_exam_option_code);
        llOptionContent = (LinearLayout) rootView.findViewById(R.id.ll_option_content);
        llOption = (LinearLayout) rootView.findViewById(R.id.ll_exam_option);
        // Only the inner option row listens for taps, not this outer layout.
        llOption.setOnClickListener(this);
        // New items start unselected and in single-choice style until the caller says otherwise.
        isSelected = false;
        isSingle = true;
        setOptionStyle(isSelected, isSingle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_exam_option:
                if(isClick){
                    // Each tap just toggles this item; this view never touches the other options,
                    // so keeping a single-choice question to one answer is left to whoever
                    // listens.
                    isSelected = !isSelected;
                    setOptionStyle(isSelected, isSingle);

                    if(onOptionItemOnClick != null) {
                        onOptionItemOnClick.onClick(optionCode, isSelected);
                    }
                }
                break;
        }
    }

    /**
     * 设置选项码
     *
     * @param optionCode
     */
    public void setOptionCode(String optionCode) {
        // The code is stored as well as shown, because onClick reports the stored value.
        tvOptionCode.setText(optionCode);
        this.optionCode = optionCode;
    }

    /**
     * 设置选项码字体的颜色
     *
     * @param color e.g., mContext.getResources().getcolor(R.color.btn_normal) 或者 Color.RED
     */
    public void setOptionCodeColor(int color) {
        tvOptionCode.setTextColor(color);
    }

    /**
     * 设置选项码背景
     *
     * @param res
     */
    public void setOptionCodeBg(int res) {
        tvOptionCode.setBackgroundResource(res);
    }

    /**
     * 更改选项的样式
     *
     * @param isSelected 是否为选中状态
     * @param isSingle   true:单选 false:多选
     */
    public void setOptionStyle(boolean isSelected, boolean isSingle) {
        // Four backgrounds are chosen from two flags. Selected items get white text on a focused
        // background, round for single choice and square-style for multiple choice. Unselected
        // items use the normal background and the btn_normal color.
        if (isSelected) {
            //选中状态
            if (isSingle) {
                //单选
                setOptionCodeBg(R.drawable.dot_exam_single_option_focused);
            } else {
                //多选
                setOptionCodeBg(R.drawable.exam_multiselect_option_focused);
            }
            setOptionCodeColor(Color.WHITE);
        } else {
            //非选中状态
            if (isSingle) {
                //单选
                setOptionCodeBg(R.drawable.dot_exam_single_option_normal);
            } else {
                //多选
                setOptionCodeBg(R.drawable.exam_multiselect_option_normal);
            }
            setOptionCodeColor(mContext.getResources().getColor(R.color.btn_normal));
        }
    }

    /**
     * 设置选项内容
     *
     * @param listBeans
     */
    public void setOpentionContent(List<ExamContentBean> listBeans) {
        // A null or empty list adds nothing. Views are appended without clearing old ones, so
        // calling this twice shows the content twice.
        if (listBeans != null && listBeans.size() > 0) {
            for (ExamContentBean bean : listBeans) {
                // Type "A" becomes a text piece and "B" becomes an image; beans of any other type
                // are skipped.
                if ("A".equals(bean.getType())) {
                    TextView textView = new TextView(mContext);
                    textView.setText(bean.getContent());
                    llOptionContent.addView(textView);
                } else if ("B".equals(bean.getType())) {
                    ImageView imageView = new ImageView(mContext);
                    LayoutParams l = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    //计算宽高
                    int scanWidth = ScreenUtils.getScreenWidth(mContext);
                    // Images may be at most the screen width minus 105dp. For example, a 1080px
                    // screen at density 3 gives 1080 − 315 = 765px.
                    int imgMaxWidth = scanWidth - DisplayUtil.dip2px(mContext, 105);
                    LogUtils.e("sreenW" + scanWidth + ", 间隙" + DisplayUtil.dip2px(mContext, 105));
                    // A wider image is scaled down keeping its aspect ratio. A 1530×1000 image
                    // gives rate 1.53 and height 765 / 1.53 = 500, so it is shown at 765×500.
                    // Narrower images keep their own size.
                    if (bean.getW() > imgMaxWidth) {
                        double rate = MathExtendUtils.divide(bean.getW(), bean.getH());
                        double imgHeight = MathExtendUtils.divide(imgMaxWidth, rate);
                        l.width = imgMaxWidth;
                        // The cast truncates any fraction of a pixel in the height.
                        l.height = (int) imgHeight;
                    } else {
                        l.width = bean.getW();
                        l.height = bean.getH();
                    }
                    imageView.setLayoutParams(l);
                    ImageLoader.loadNormalImg(mContext, bean.getUrl(), imageView);
                    llOptionContent.addView(imageView);
                }
            }
        }
    }

    /**
     * The overrides use this class's own flag; super.setSelected is never called, so the View's
     * built-in selected state stays unchanged.
     */
    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
        setOptionStyle(isSelected, isSingle);
    }

    public boolean isSingle() {
        return isSingle;
    }

    public void setSingle(boolean single) {
        // Switching mode restyles the label at once but keeps the current selection.
        isSingle = single;
        setOptionStyle(isSelected, isSingle);
    }

    public void setClick(boolean isClick){
        this.isClick = isClick;
    }

    public String getOptionCode() {
        return optionCode;
    }

    /**
     * Called after every accepted tap with the option's code and its state after the toggle.
     */
    public interface OnOptionItemOnClick {
        void onClick(String optionCode, boolean isSelected);
    }
}
