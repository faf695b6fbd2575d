/*
 * Screen that shows a title bar and an empty-state view only. start launches it; onCreate sets the
 * layout and binds the views. initView sets the title, shows the back arrow and inserts an
 * EmptyView into llEmp, and the back arrow closes the screen.
 */
package com.hj.jinkao.security.questions.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.widgets.EmptyView;
import com.fenvera.commonlibrary.ActivityManager;

public class MegagameActivity extends BaseActivity {


    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.ll_emp)
    LinearLayout llEmp;

    public static void start(Context context) {
        Intent intent = new Intent(context, MegagameActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_megagame);
        // Binding must come before any use of the annotated fields, such as in initView and
        // initBar.
        ButterKnife.bind(this);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initView() {
        initBar();

        EmptyView emptyView = new EmptyView(this, true);
        // The EmptyView is created in code and added to llEmp, so llEmp holds one more child each
        // time initView runs.
        llEmp.addView(emptyView);
    }

    private void initBar() {
        mybarTvTitle.setText("模考大赛");
        mybarIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.mybar_iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mybar_iv_back:
                finish();
                // Besides finishing, the activity is also removed from the shared ActivityManager.
                ActivityManager.getInstance().killActivity(this);
                break;
        }
    }
}
