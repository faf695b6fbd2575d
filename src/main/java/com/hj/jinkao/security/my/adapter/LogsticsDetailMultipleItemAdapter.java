/*
 * Binds shipment-tracking rows of two item types, each with its own layout, and fills their date,
 * time and status text in convert. In both types, digit runs in the status text that look like
 * phone numbers become clickable spans that lead to call. call asks for the CALL_PHONE permission,
 * confirms in a dialog and then starts a call intent. For type 2 rows, and for type 1 rows whose
 * delivery status is not "0", a global layout listener waits for the row's first measured height
 * and then sizes the vertical connector v_line to match it.
 */
package com.hj.jinkao.security.my.adapter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.my.bean.LogsticsDetailMultipleItem;
import com.hj.jinkao.security.utils.CommonDialogUtils;
import com.fenvera.commonlibrary.utils.DisplayUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description:物流详情列表MultipleItemAdapter
 */
public class LogsticsDetailMultipleItemAdapter extends BaseMultiItemQuickAdapter<LogsticsDetailMultipleItem, BaseViewHolder> {
    /**
     * getItemType() on each item selects one of the two layouts registered here, and convert binds
     * only types 1 and 2. Each layout must contain every view id that its branch in convert looks
     * up.
     */
    public LogsticsDetailMultipleItemAdapter(List<LogsticsDetailMultipleItem> data) {
        super(data);
        addItemType(1, R.layout.item_logistics_detail_list_type_1);
        addItemType(2, R.layout.item_logistics_detail_list_type_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogsticsDetailMultipleItem item) {
        if (item != null) {
            switch (item.getItemType()) {
                case 1:
                    if (item.getListBean() != null) {
                        // The time string is read by position, as in "yyyy-MM-dd HH:mm:ss":
                        // characters 5–9 give "MM-dd" for tv_date and characters 11–15 give
                        // "HH:mm" for tv_time. substring(11, 16) needs at least 16 characters. For
                        // a time of 16 characters or fewer, both views keep whatever text the
                        // recycled row already held.
                        if (item.getListBean().getTime().length() > 16) {
                            helper.setText(R.id.tv_date, item.getListBean().getTime().substring(5, 10));
                            helper.setText(R.id.tv_time, item.getListBean().getTime().substring(11, 16));
                        }
                        ImageView imageView = (ImageView) helper.getView(R.id.iv_tip);
                        // deliverystatus "0" is shown as shipped, "1" as in transit, "2" as out
                        // for delivery and "3" as signed for. Only "0" and "3" set iv_tip here;
                        // for "1" and "2" it keeps its current image.
                        if ("0".equals(item.getListBean().getDeliverystatus())) {
                            helper.setText(R.id.tv_state, "已发货");
                            // The icon depends on the size of the whole adapter list, not on this
                            // row's position. With two or more entries the shipped row gets
                            // ic_cfa_collect; when it is the only entry it gets ic_cfa_collected.
                            if (getData().size() > 1) {
                                imageView.setImageResource(R.mipmap.ic_cfa_collect);
                            } else {
                                imageView.setImageResource(R.mipmap.ic_cfa_collected);
                            }
                        } else if ("1".equals(item.getListBean().getDeliverystatus())) {
                            helper.setText(R.id.tv_state, "运输中");
                        } else if ("2".equals(item.getListBean().getDeliverystatus())) {
                            helper.setText(R.id.tv_state, "派送中");
                        } else if ("3".equals(item.getListBean().getDeliverystatus())) {
                            helper.setText(R.id.tv_state, "已签收");
                            imageView.setImageResource(R.mipmap.ic_sign_success_cfa);
                        }

                        String content = item.getListBean().getStatus();
                        // The alternatives are tried left to right at each position: 10–12 plain
                        // digits, then a 3–4 digit area code, a hyphen and 7–8 digits, then 7–8
                        // plain digits. For "010-12345678", the first alternative fails on the
                        // hyphen and the second matches the whole string. In a 13-digit run, the
                        // first alternative takes 12 digits and the last digit is left unlinked.
                        Pattern p = Pattern.compile("(\\d{10,12})|(\\d{3,4}-\\d{7,8})|(\\d{7,8})");
                        Matcher m = p.matcher(content);

                        SpannableString spanableInfo = new SpannableString(content);
                        // Each match gets its own span and captures its own matched text, so
                        // tapping a number dials exactly that number. SPAN_EXCLUSIVE_EXCLUSIVE
                        // keeps text inserted at either edge out of the span.
                        while (m.find()) {
                            final String number = m.group();
                            spanableInfo.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    call(number);
                                }

                                @Override
                                public void updateDrawState(TextPaint paint) {
                                    // Draws each number in the btn_normal colour without the
                                    // default link underline, so it stands out without looking
                                    // like a web link.
                                    paint.setColor(mContext.getResources().getColor(R.color.btn_normal));
                                    paint.setUnderlineText(false);
                                }
                            }, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }
                        TextView textView = (TextView) helper.getView(R.id.tv_content);
                        // ClickableSpan.onClick only fires when the TextView has
                        // LinkMovementMethod. Without it the numbers would still be coloured but
                        // taps would do nothing.
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        helper.setText(R.id.tv_content, spanableInfo);

                        // A one-element array lets the anonymous layout listener store the
                        // measured height while the local reference itself stays final.
                        final int[] itemviewHeight = {0};

                        final BaseViewHolder holder = helper;
                        final View itemview = helper.getView(R.id.id_item);
                        // In this library, setGone's boolean means visible: true shows v_line, and
                        // false (status "0") sets it to GONE and skips the resize.
                        if (!"0".equals(item.getListBean().getDeliverystatus())) {
                            helper.setGone(R.id.v_line, true);
                            ViewTreeObserver observer = itemview.getViewTreeObserver();
                            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // The listener is removed once the row has a measured
                                    // height. The zero check applies the size once, on the first
                                    // pass where the row has a measured height.
                                    if (itemviewHeight[0] == 0) {
                                        itemviewHeight[0] = itemview.getHeight();
                                        View view = holder.getView(R.id.v_line);
                                        //在layout加载后myView的getHeight才有值
                                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1, itemviewHeight[0] - imageView.getHeight());
                                        params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_date);
                                        params.addRule(RelativeLayout.BELOW, R.id.iv_tip);
                                        params.leftMargin = DisplayUtil.dip2px(mContext, 21);
                                        view.setLayoutParams(params);
                                        // If getHeight() still returned 0, the stored value stays
                                        // 0. The listener then stays registered, and the next
                                        // layout pass tries again.
                                        if (itemviewHeight[0] != 0) {
                                            itemview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                        }
                                    }

                                }
                            });
                        } else {
                            helper.setGone(R.id.v_line, false);
                        }
                    }
                    break;
                case 2:
                    // Type 2 rows build their status text and connector only when the time string
                    // is longer than 16 characters. Otherwise the content and the line are left as
                    // the recycled row had them.
                    if (item.getListBean().getTime().length() > 16) {
                        helper.setText(R.id.tv_date, item.getListBean().getTime().substring(5, 10));
                        helper.setText(R.id.tv_time, item.getListBean().getTime().substring(11, 16));

                        String content = item.getListBean().getStatus();
                        // Uses the same phone-number pattern and span handling as type 1, so
                        // numbers in both row types look and act alike.
                        Pattern p = Pattern.compile("(\\d{10,12})|(\\d{3,4}-\\d{7,8})|(\\d{7,8})");
                        Matcher m = p.matcher(content);

                        SpannableString spanableInfo = new SpannableString(content);
                        while (m.find()) {
                            final String number = m.group();
                            spanableInfo.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    call(number);
                                }

                                @Override
                                public void updateDrawState(TextPaint paint) {
                                    paint.setColor(mContext.getResources().getColor(R.color.btn_normal));
                                    paint.setUnderlineText(false);
                                }
                            }, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }
                        TextView textView = (TextView) helper.getView(R.id.tv_content);
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        helper.setText(R.id.tv_content, spanableInfo);

                        final BaseViewHolder holder = helper;
                        final View itemview = helper.getView(R.id.id_item);
                        final int[] itemviewHeight = {0};
                        ViewTreeObserver observer = itemview.getViewTreeObserver();
                        // The line takes the full row height, with no BELOW rule. As in type 1 it
                        // is sized once: new params on every pass would request a layout each frame.
                        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (itemviewHeight[0] == 0) {
                                    itemviewHeight[0] = itemview.getHeight();
                                    View view = holder.getView(R.id.v_line);
                                    //在layout加载后myView的getHeight才有值
                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1, itemview.getHeight());
                                    params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_date);
                                    params.leftMargin = DisplayUtil.dip2px(mContext, 21);
                                    view.setLayoutParams(params);
                                    if (itemviewHeight[0] != 0) {
                                        itemview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    }
                                }
                            }
                        });
                    }
                    break;
            }
        }
    }


    /**
     * 拨打电话
     *
     * @param phone
     */
    private void call(final String phone) {
        // Asks for CALL_PHONE under request code 100, and both callbacks act only on that code. If
        // the permission is granted, a two-button dialog shows the number; the positive button
        // places the call and the negative button does nothing. If it is denied, a short toast
        // reports that the call permission request failed.
        AndPermission.with(mContext)
                .permission(Manifest.permission.CALL_PHONE)
                .requestCode(100)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        switch (requestCode) {
                            case 100:
                                CommonDialogUtils.showDoubleButtonDialoag(mContext, "您确定要拨打电话：" + phone, "系统提示",
                                        new CommonDialogUtils.ButtonOnClick() {
                                            @Override
                                            public void onPositiveClick() {

                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_CALL);
                                                // The number goes into the tel: URI exactly as
                                                // matched, so any area-code hyphen stays in it.
                                                Uri data = Uri.parse("tel:" + phone);
                                                intent.setData(data);
                                                mContext.startActivity(intent);

                                            }

                                            @Override
                                            public void onNegtiveClick() {
                                            }
                                        });
                                break;
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        switch (requestCode) {
                            case 100:
                                ToastUtils.showShort(mContext, "申请打电话权限失败");
                                break;
                        }
                    }
                })
                .start();

    }
}
