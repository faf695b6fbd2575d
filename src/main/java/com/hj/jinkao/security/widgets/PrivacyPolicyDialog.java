/*
 * Shows a consent dialog whose body is built from three SpannableStrings: an intro, a tappable
 * link and a closing sentence. Tapping the link opens a bundled HTML page in WebViewActivity.
 * Refuse finishes the host Activity. Agree stores first_open as false in shared preferences and
 * dismisses the dialog. The host is kept as an Activity because both the refuse handler and the
 * link need it.
 */
package com.hj.jinkao.security.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.WebViewActivity;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

public class PrivacyPolicyDialog extends Dialog {
    private TextView tv_title;
    private TextView tv_context;
    private TextView tv_refuse;
    private TextView tv_agree;
    /**
     * This is an Activity rather than a Context because the refuse handler calls finish() and the
     * link starts WebViewActivity from it.
     */
    private Activity context;

    public PrivacyPolicyDialog(@NonNull Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, because initView finds the views in it,
        // and setClick needs those found views.
        setContentView(R.layout.dialog_privacy_policy);
        initView();
        setClick();
    }


    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_context = (TextView) findViewById(R.id.tv_context);
        tv_refuse = (TextView) findViewById(R.id.tv_refuse);
        tv_agree = (TextView) findViewById(R.id.tv_agree);
        SpannableString spanStrStart = new SpannableString("请您审慎阅读、充分理解“用户协议和隐私政策”各条款，鉴于网络的特性，本应用将无可避免地与用户产生直接或间接的互动关系，故特此说明本应用对用户个人信息所采取的收集、使用和保护政策，请你务必仔细阅读");
        SpannableString spanStrClick = new SpannableString("《用户协议和隐私政策》");
        // The span covers the whole link string, from 0 to its length, and EXCLUSIVE_EXCLUSIVE
        // keeps it from spreading to the text appended next to it.
        spanStrClick.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // The page is a local asset, shown under the title 用户协议和隐私政策.
                String url = "file:///android_asset/kaoShi.html";
                WebViewActivity.start(context, url, "用户协议和隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link is drawn in the color_agree color with no underline, after the default
                // link styling is applied.
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.color_agree));
                ds.setUnderlineText(false);
            }
        }, 0, spanStrClick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spanStrEnd = new SpannableString("了解详细信息，如果您同意，请点击“同意”开始接受我们的服务");
        // The three parts are appended in order, so the link sits between the intro and the
        // closing sentence.
        tv_context.append(spanStrStart);
        tv_context.append(spanStrClick);
        tv_context.append(spanStrEnd);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // link would do nothing.
        tv_context.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setClick() {
        tv_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing only finishes the host Activity; no preference is written.
                context.finish();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreement is stored under the key first_open as false before the dialog closes.
                SharePreferencesUtil.saveData(context,"first_open",false);
                dismiss();
            }
        });
    }
}
