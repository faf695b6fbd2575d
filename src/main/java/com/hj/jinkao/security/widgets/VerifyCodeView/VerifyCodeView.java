/*
 * Inflates its layout into itself and shows the EditText's text one character per box. After each
 * change a TextWatcher copies the text into the box TextViews, then tells the listener whether the
 * code is complete. The boxes are the first six children of ll_verify_code_boxes and are found
 * once in the constructor, so that layout must hold at least six TextViews there. getEditContent
 * reads the same EditText.
 */
package com.hj.jinkao.security.widgets.VerifyCodeView;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.jinkao.security.R;

/**
 * 六位验证码输入框。
 * A see-through EditText lies over six boxes; each typed digit shows in the next box. When the
 * sixth digit is typed inputComplete is called, and any change that leaves fewer than six digits
 * calls invalidContent.
 */
public class VerifyCodeView extends RelativeLayout {
    private static final int CODE_LENGTH = 6;
    private EditText etVerifyCode;
    private TextView[] tvCodes = new TextView[CODE_LENGTH];
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's views as children, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_verify_code, this);
        etVerifyCode = (EditText) findViewById(R.id.et_verify_code);
        LinearLayout llBoxes = (LinearLayout) findViewById(R.id.ll_verify_code_boxes);
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Each of the first six children is cast to TextView; a layout with fewer children
            // leaves null slots that afterTextChanged would then use.
            tvCodes[i] = (TextView) llBoxes.getChildAt(i);
        }
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Empties the boxes past the end of the text, so deleting a digit clears its
                    // box; "123" fills boxes 0 to 2 and empties 3 to 5. Characters past the sixth
                    // are not shown.
                    tvCodes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                if (inputCompleteListener != null) {
                    // Only a length of exactly six counts as complete; any other length, longer
                    // included, calls invalidContent.
                    if (code.length() == CODE_LENGTH) {
                        inputCompleteListener.inputComplete();
                    } else {
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
    }

    /**
     * The digits typed so far.
     */
    public String getEditContent() {
        return etVerifyCode.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
