/*
 * Banner page holder that shows one string per page: createView inflates the describe item layout
 * and keeps its text view, and UpdateUI writes the page's string into it. createView must
 * therefore run on an instance before its UpdateUI.
 */
package com.hj.jinkao.security.questions.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.hj.jinkao.security.R;

public class ExamItemView implements Holder<String> {
    TextView tvExamDescribe;
    LinearLayout llExamDescribeImgs;
    TextView tvExamTitle;
    LinearLayout llExamTitleImgs;
    LinearLayout llAnswerItems;
    TextView tvTariff;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exam_describe, null);
        tvExamDescribe = (TextView) view.findViewById(R.id.tv_exam_describe);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        tvExamDescribe.setText(data);
    }
}
