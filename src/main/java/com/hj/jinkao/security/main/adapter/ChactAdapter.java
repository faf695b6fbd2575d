/*
 * Binds live-room chat messages to list rows, showing the sender name and the message text colored
 * by the sender's role. Publisher and teacher messages get fixed colors. For student messages the
 * sender id is compared with a "liveRoomId" value read from shared preferences and cached in a
 * field, so that id's lines get their own color. Message text passes through
 * FaceStringUtil.parseFaceMsg before display.
 */
package com.hj.jinkao.security.main.adapter;

import android.graphics.Color;
import android.text.SpannableString;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.utils.FaceStringUtil;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import java.util.List;

public class ChactAdapter extends BaseQuickAdapter<ChatMessage, BaseViewHolder> {

    public ChactAdapter(int layoutResId, List<ChatMessage> data) {
        super(layoutResId, data);
    }

    /**
     * Cached id that student senders are compared against; it starts empty so the first student
     * row reads it from preferences.
     */
    private String liveRoomUserID = "";

    @Override
    protected void convert(BaseViewHolder helper, ChatMessage item) {

        if (item != null) {
            //用户名
            helper.setText(R.id.tv_user_name, item.getUserName() + " : ");

            //用户角色
            if (item.getUserRole().equals("publisher")) {
                helper.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(R.color.btn_normal));
                helper.setTextColor(R.id.tv_chact_content, mContext.getResources().getColor(R.color.btn_normal));
            } else if (item.getUserRole().equals("teacher")) {
                helper.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(R.color.tv_yellow));
                helper.setTextColor(R.id.tv_chact_content, mContext.getResources().getColor(R.color.tv_yellow));
            } else if (item.getUserRole().equals("student")) {

                // The preference is read again on every student row unless the cached value is
                // "-1", the default passed to getData, so a newly stored id takes effect on the
                // next bind.
                if ("".equals(liveRoomUserID) || !liveRoomUserID.equals("-1")) {
                    liveRoomUserID = (String) SharePreferencesUtil.getData(mContext, "liveRoomId", "-1");
                }

                // A sender whose id equals the stored liveRoomId is shown in violet; every other
                // student is shown in black.
                if (item.getUserId().equals(liveRoomUserID)) {
                    helper.setTextColor(R.id.tv_user_name, mContext.getResources().getColor(R.color.liget_violet));
                    helper.setTextColor(R.id.tv_chact_content, mContext.getResources().getColor(R.color.liget_violet));
                } else {
                    helper.setTextColor(R.id.tv_user_name, Color.BLACK);
                    helper.setTextColor(R.id.tv_chact_content,Color.BLACK);
                }

            }
            //内容
            String msg = item.getUserName() + ": " + item.getMessage();
            SpannableString ss = new SpannableString(msg);
            // The content view repeats the sender name, so user "Tom" sending "hi" shows "Tom : "
            // in the name view and "Tom: hi" in the content view.
            helper.setText(R.id.tv_chact_content, FaceStringUtil.parseFaceMsg(mContext, ss.toString()));
        }
    }
}
