/*
 * The constructor builds the popup in three steps that must stay in this order. init inflates
 * popup_home, finds its views and wires the close icon. bindClick wires the customer-service link
 * to views that init found. setPopupWindow installs the inflated view and sets the window's size,
 * focus, animation and dismiss handling. The phone EditText is public, and the commit button's
 * listener comes from the caller through commitPhoneClick, so submitting the number is left to the
 * host. Dismissing by any route restores the host window's alpha.
 */
package com.hj.jinkao.security.widgets;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hj.jinkao.security.Myapplication;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.login.ui.RegisterActivity;
import com.hj.jinkao.security.utils.MeiQiaUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Full-width popup with phone entry and a customer-service link.
 */
public class HomePopup extends PopupWindow {
    /**
     * The host activity. It is used for inflation, the login check, launching other screens and
     * resetting its window alpha on dismiss.
     */
    private Activity context;
    private View mPopView;
    public EditText et_phone_num;
    private TextView tv_commit, tv_online_customer;
    private ImageView img_close;

    public HomePopup(Activity context) {
        super(context);
        this.context = context;
        init();
        bindClick();
        setPopupWindow();
    }

    private void init() {
        // Inflated with no parent because the view becomes the popup's own content in
        // setPopupWindow.
        mPopView = LayoutInflater.from(context).inflate(R.layout.popup_home, null);
        et_phone_num = (EditText) mPopView.findViewById(R.id.et_phone_num);
        tv_commit = (TextView) mPopView.findViewById(R.id.tv_commit);
        tv_online_customer = (TextView) mPopView.findViewById(R.id.tv_online_customer);
        img_close = (ImageView) mPopView.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(List<String> topBanner) {}

    /**
     * This replaces any earlier commit listener. The caller reads the number from et_phone_num.
     */
    public void commitPhoneClick(View.OnClickListener onClickListener) {
        tv_commit.setOnClickListener(onClickListener);
    }

    private void bindClick() {
        tv_online_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //联系客服
                if (isLogin()) {
                    MobclickAgent.onEvent(context, "startQQ");
                    MeiQiaUtils.startMeiQia(context, "首页学习页面");
                    dismiss();
                }
            }
        });
    }

    private void setPopupWindow() {
        this.setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the EditText get the soft keyboard and lets the back key dismiss the
        // popup.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        // A background drawable is set so that, on older platform versions, PopupWindow honours
        // outside touches and back-key dismissal.
        ColorDrawable dw = new ColorDrawable(0x0000000);
        this.setBackgroundDrawable(dw);
        mPopView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // The panel's top and event.getY are both measured in mPopView's coordinates.
                // Releasing a touch above the panel dismisses the popup, while touches on the
                // panel do not.
                int height = mPopView.findViewById(R.id.rl_popup).getTop();

                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch that reaches the root view is consumed. Child views with their own
                // click listeners still receive their touches first.
                return true;
            }
        });
        this.setOnDismissListener(new OnDismissListener() {
            // 在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                // This runs on every dismissal route: the close icon, an outside tap, the back key
                // or a customer-service launch.
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1.0f;
                context.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Reads the login flag from the application object. If the user is not logged in, it starts
     * the registration screen and returns false.
     */
    private boolean isLogin() {
        Myapplication myapplication = (Myapplication) context.getApplicationContext();
        if (!myapplication.isLogin) {
            RegisterActivity.start(context, true);
            return false;
        } else {
            return true;
        }
    }
}
