/*
 * Checks the study materials list and the file reader. The list must ask the backend with fileType
 * 30. Its second row opens the reader with the file's name as title and its asset page loaded in a
 * WebView inside a frame. The reader's consult button opens the chat screen, whose shown text must
 * carry the client's phone and avatar.
 */
package com.hj.jinkao.security.my;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.my.ui.CommonFileListActivity;
import com.hj.jinkao.security.reisttantion.ui.ReadFileActivity;
import com.meiqia.meiqiasdk.util.MQChatActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Study materials (J21), reading a file (J22) and the online consult it offers (J16).
 */
public class StudyMaterialsTest extends AppTest {

    @Before
    public void loggedIn() {
        login("u1");
    }

    @Test
    public void materialsListOpensTheChosenFile() {
        CommonFileListActivity.start(host());
        CommonFileListActivity list = next(CommonFileListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_common_file_list);
        waitFor(() -> rows(rv) == 2);
        assertEquals("30", backend.last("/tg/app/commonFileList.htm").get("fileType"));
        TextView name = item(rv, 1).findViewById(R.id.tv_file_name);
        assertEquals("金融市场基础知识思维导图", name.getText().toString());

        item(rv, 1).performClick();
        ReadFileActivity file = next(ReadFileActivity.class);
        assertEquals("金融市场基础知识思维导图", text(file, R.id.mybar_tv_title));
        // The reader places its WebView inside fl_file_content, so the page is found as that
        // frame's first child.
        WebView page = (WebView) ((FrameLayout) file.findViewById(R.id.fl_file_content)).getChildAt(0);
        assertEquals("file:///android_asset/study/basics.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void consultOpensTheChatWithTheClientInfo() {
        // The storage permission is granted before the consult click, so the path to the chat
        // screen does not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReadFileActivity.start(host(), "报考指南", "file:///android_asset/study/guide.html");
        ReadFileActivity file = next(ReadFileActivity.class);

        file.findViewById(R.id.iv_study_consult).performClick();
        Activity chat = next(MQChatActivity.class);
        // The chat screen's info is read from the first child of its content view, taken as a text
        // view.
        String text = ((TextView) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        assertTrue(text, text.startsWith("在线客服"));
        assertTrue(text, text.contains("tel: 13800000001"));
        assertTrue(text, text.contains("avatar: http://crm.example/"));
    }
}
