/*
 * Shows a feedback dialog with four selectable problem-type rows and a three-column grid of
 * images. The chosen type is kept in the field type; tapping a row sets it and calls changeType to
 * redraw the selection icons. The grid is driven by FeedBackImgAdapter over feedBackImgBeanList,
 * which starts with one bean whose end flag is set.
 */
package com.hj.jinkao.security.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.my.adapter.FeedBackImgAdapter;
import com.hj.jinkao.security.my.bean.FeedBackImgBean;

import java.util.ArrayList;
import java.util.List;

public class ProblemFeedBackDialog extends Dialog {
    private LinearLayout llType1;
    private LinearLayout llType2;
    private LinearLayout llType3;
    private LinearLayout llType4;
    private ImageView ivType1;
    private ImageView ivType2;
    private ImageView ivType3;
    private ImageView ivType4;
    private RecyclerView recyclerView;
    /**
     * The adapter is built on this same list instance, so it reads whatever entries the list
     * holds.
     */
    private List<FeedBackImgBean> feedBackImgBeanList = new ArrayList<>();
    private FeedBackImgAdapter feedBackImgAdapter;
    private Button btnOk;
    /**
     * An empty string means no type has been chosen yet; the row handlers set it to "1" through
     * "4".
     */
    private String type = "";

    public ProblemFeedBackDialog(@NonNull Context context) {
        // The dialog is built with the CustomDialog style from resources.
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_problem_feed_back);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        llType1 = (LinearLayout) findViewById(R.id.ll_type_1);
        llType2 = (LinearLayout) findViewById(R.id.ll_type_2);
        llType3 = (LinearLayout) findViewById(R.id.ll_type_3);
        llType4 = (LinearLayout) findViewById(R.id.ll_type_4);
        ivType1 = (ImageView) findViewById(R.id.iv_type_1);
        ivType2 = (ImageView) findViewById(R.id.iv_type_2);
        ivType3 = (ImageView) findViewById(R.id.iv_type_3);
        ivType4 = (ImageView) findViewById(R.id.iv_type_4);
        btnOk = (Button) findViewById(R.id.btn_ok);
        recyclerView = (RecyclerView) findViewById(R.id.rv_imgs);
        // The list is seeded before the adapter is made, so the grid starts with exactly one item,
        // the entry marked end.
        FeedBackImgBean imgBean = new FeedBackImgBean();
        imgBean.setEnd(true);
        feedBackImgBeanList.add(imgBean);
        feedBackImgAdapter = new FeedBackImgAdapter(R.layout.item_feed_back, feedBackImgBeanList);
        feedBackImgAdapter = new FeedBackImgAdapter(R.layout.item_feed_back, feedBackImgBeanList);
        // The grid has three columns, so with four entries the fourth wraps onto a second row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(feedBackImgAdapter);
        // Each row stores its own code in type and then passes it to changeType, so the field and
        // the icons stay in step.
        llType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "1";
                changeType(type);
            }
        });
        llType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "2";
                changeType(type);
            }
        });
        llType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "3";
                changeType(type);
            }
        });
        llType4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "4";
                changeType(type);
            }
        });
    }

    /**
     * All four icons are first reset to unselected, then at most one is set to selected. For "3",
     * only ivType3 shows ic_selected_cfa. Any value other than "1" to "4", including "", leaves
     * every icon unselected.
     */
    private void changeType(String type) {
        ivType1.setImageResource(R.mipmap.ic_selected_cfa_no);
        ivType2.setImageResource(R.mipmap.ic_selected_cfa_no);
        ivType3.setImageResource(R.mipmap.ic_selected_cfa_no);
        ivType4.setImageResource(R.mipmap.ic_selected_cfa_no);
        if ("1".equals(type)) {
            ivType1.setImageResource(R.mipmap.ic_selected_cfa);
        } else if ("2".equals(type)) {
            ivType2.setImageResource(R.mipmap.ic_selected_cfa);
        } else if ("3".equals(type)) {
            ivType3.setImageResource(R.mipmap.ic_selected_cfa);
        } else if ("4".equals(type)) {
            ivType4.setImageResource(R.mipmap.ic_selected_cfa);
        }
    }

    public interface OnClick {
        void onSelectImgsClick(int position, String imgPath);
    }
}
