/*
 * A compound row for one answer option in module practice: a code label plus either a text
 * description or an image. The host sets the code, then the content. setOptionDes hides the image,
 * while setOptionImg and addImg hide the description. setOptionStyle switches the code label
 * between checked and unchecked looks for single or multiple choice. A tap on the inner option row
 * is passed to one registered callback.
 */
package com.hj.jinkao.security.questions.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.jinkao.security.R;
import com.fenvera.commonlibrary.imageloader.ImageLoader;

/**
 * 模块练习中选项
 */


public class ModuleExamOptionItem extends LinearLayout implements View.OnClickListener {
    private View rootView;
    private TextView tvOptionCode, tvOpeionDes;
    private Context mContext;
    private LinearLayout llOption;
    private ImageView ivOpetion;

    public ModuleExamOptionItem(Context context) {
        super(context);
        this.initView(context);
    }

    public ModuleExamOptionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflating with this as root adds the layout's children into this LinearLayout, and the
        // call returns that root, so the lookups below search this view.
        rootView = View.inflate(context, R.layout.item_exam_option, this);
        tvOptionCode = rootView.findViewById(R.id.tv_exam_option_code);
        tvOpeionDes = rootView.findViewById(R.id.tv_exam_option_des);
        llOption = rootView.findViewById(R.id.ll_exam_option);
        ivOpetion = rootView.findViewById(R.id.iv_options);
        // Only the inner row forwards clicks; taps on other parts of this layout outside it reach
        // no callback.
        llOption.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_exam_option:
                // With no callback registered, the click is ignored.
                if (onOptionItemOnClick != null) {
                    onOptionItemOnClick.onClick();
                }
                break;
        }
    }

    public void setOptionCode(String optionDes) {
        tvOptionCode.setText(optionDes);
    }

    public void setOptionCodeColor(int colorRes) {
        // The value is passed to setTextColor, so it must be an ARGB color value, not a resource
        // id.
        tvOptionCode.setTextColor(colorRes);
    }

    public void setOptionCodeBg(int resID) {
        tvOptionCode.setBackgroundResource(resID);
    }

    public void setOptionDes(String optionDes) {
        tvOpeionDes.setText(optionDes);
        // Showing text hides the image view, so an option shows either a description or an image.
        ivOpetion.setVisibility(GONE);
    }

    /**
     * 设置选项图片
     */
    public void setOptionImg(String img) {
        ImageLoader.loadNormalImg(mContext, img, ivOpetion);
        tvOpeionDes.setVisibility(GONE);
    }

    /**
     * 设置选项选中或未选中的样式
     */
    public void setOptionStyle(boolean isOptionCheckedColor, boolean isSingle) {
        // For example, a checked single-choice option gets the focused dot background and white
        // code text. An unchecked multi-choice option gets the normal multiselect background and
        // the btn_normal color.
        if (isOptionCheckedColor) {
            if (isSingle) {
                setOptionCodeBg(R.drawable.dot_exam_single_option_focused);
            } else {
                setOptionCodeBg(R.drawable.exam_multiselect_option_focused);
            }
            setOptionCodeColor(0xFFFFFFFF);
        } else {
            if (isSingle) {
                setOptionCodeBg(R.drawable.dot_exam_single_option_normal);
            } else {
                setOptionCodeBg(R.drawable.exam_multiselect_option_normal);
            }
            // Resolves the color resource to a color value before passing it on, unlike the
            // literal white above.
            setOptionCodeColor(mContext.getResources().getColor(R.color.btn_normal));
        }
    }

    /**
     * 添加图片
     */
    public void addImg(ImageView imageView) {
        // The image is appended after the row's existing children, and the description is hidden.
        llOption.addView(imageView);
        tvOpeionDes.setVisibility(GONE);
    }


    private OnOptionItemOnClick onOptionItemOnClick;

    public void setOnOptionItemOnClick(OnOptionItemOnClick onOptionItemOnClick) {
        this.onOptionItemOnClick = onOptionItemOnClick;
    }

    /**
     * The callback carries no arguments, so each host must register a separate listener per item
     * to know which option was tapped.
     */
    public interface OnOptionItemOnClick {
        void onClick();
    }


}
