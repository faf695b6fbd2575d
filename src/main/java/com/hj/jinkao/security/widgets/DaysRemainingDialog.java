/*
 * A full-screen countdown dialog that shows how many days remain before a course exam, with a
 * "study now" button whose clicks go to an optional OnClick listener. The window is stretched to
 * fill the screen and its decor padding is removed. It is not cancelable, so it closes only when
 * code calls dismiss, typically from the listener.
 */
package com.hj.jinkao.security.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hj.jinkao.security.R;

public class DaysRemainingDialog extends Dialog {
    private OnClick mOnClick;
    private String mCourseName;
    private String mDay = "30";

    public DaysRemainingDialog(@NonNull Context context, String day, String courseName) {
        super(context, R.style.CustomDialog);
        mDay = day;
        this.mCourseName = courseName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_days_remaining);
        Window dialogWindow = this.getWindow();
        // Removing the decor view padding lets the MATCH_PARENT size below reach the screen edges
        // instead of leaving the theme's inset.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // Blocks both the back key and outside taps from closing the dialog.
        setCancelable(false);
        initView();
    }

    private void initView() {
        TextView textView = (TextView) findViewById(R.id.tv_day);
        TextView toStudy = (TextView) findViewById(R.id.tv_now_study);
        TextView tvCourseName = (TextView) findViewById(R.id.tv_course_name);
        // A null day or course name keeps the text from the layout, not the field's default.
        if (mDay!=null){
            textView.setText(mDay);
        }
        if (mCourseName != null) {
            // Only the sentence around the course name is built here; the number of days appears
            // separately in tv_day.
            tvCourseName.setText("距离" + mCourseName + "考试还有");
        }
        toStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClick != null) {
                    mOnClick.OnToStudyClick();
                }
            }
        });

    }

    public void setmOnClick(OnClick mOnClick) {
        this.mOnClick = mOnClick;
    }


    public interface OnClick {
        void OnToStudyClick();
    }

}
