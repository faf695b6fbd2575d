/*
 * Opens each in-app web page screen through its start method, then checks the title bar text and
 * the URL loaded into its WebView. Robolectric's ShadowWebView records loads, back steps and
 * evaluated scripts in place of a real page. Back navigation is tested by setting the shadow's
 * canGoBack flag. The learning circle's reply box is tested through the JavaScript string the
 * screen evaluates in its page.
 */
package com.hj.jinkao.security.main.ui;

import android.webkit.WebView;
import android.widget.EditText;

import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-app web pages: course detail and banner links (J19), articles and partner sites, and the
 * learning circle with its reply input (J31).
 */
public class WebPagesTest extends AppTest {

    @Test
    public void aLinkOpensInTheWebPageAndBackGoesBackInItFirst() {
        ConsultationNewActivity.start(host(), "课程详情", "http://www.course-site.example/app/zjapp.html");
        ConsultationNewActivity page = next(ConsultationNewActivity.class);
        assertEquals("课程详情", text(page, R.id.mybar_tv_title));
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        assertEquals("http://www.course-site.example/app/zjapp.html", web.getLastLoadedUrl());

        // With history present, the back arrow must step the WebView back once and leave the
        // screen open; with no history, the same click finishes the screen.
        web.setCanGoBack(true);
        page.findViewById(R.id.mybar_iv_left).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        web.setCanGoBack(false);
        page.findViewById(R.id.mybar_iv_left).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void anArticleOpensInTheWebPage() {
        ConsultationActivity.start(host(), "示例学校", "http://www.edu.example/mobiles/index.htm");
        ConsultationActivity page = next(ConsultationActivity.class);
        assertEquals("示例学校", text(page, R.id.mybar_tv_title));
        WebView web = page.findViewById(R.id.wv_consultation_info);
        assertEquals("http://www.edu.example/mobiles/index.htm", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void learningCircleSendsTheReplyToThePage() {
        LearningCircleActivity.start(host(), "http://api.example/luntan/index.html", "学习圈子");
        LearningCircleActivity circle = next(LearningCircleActivity.class);
        assertEquals("学习圈子", text(circle, R.id.mybar_tv_title));
        ShadowWebView web = shadowOf((WebView) circle.findViewById(R.id.webView));
        assertEquals("http://api.example/luntan/index.html", web.getLastLoadedUrl());

        // An empty reply is refused with a toast and no script runs, so getLastEvaluatedJavascript
        // stays null.
        click(circle.findViewById(R.id.iv_send));
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(web.getLastEvaluatedJavascript());
        EditText reply = circle.findViewById(R.id.edt_replay);
        // The reply holds double quotes to test escaping: the evaluated call must carry them
        // backslash-escaped inside the sendMessage string, and the box is emptied after sending.
        reply.setText("同问\"VaR\"");
        circle.findViewById(R.id.iv_send).performClick();
        assertEquals("sendMessage(\"同问\\\"VaR\\\"\")", web.getLastEvaluatedJavascript());
        assertEquals("", reply.getText().toString());

        // The message centre opens as a separate second-level screen, and its close button, not
        // back, finishes it.
        LearningCircleTwoLevelActivity.start(host(), "http://api.edu.example/luntan/message/messageCenter.html", "消息");
        LearningCircleTwoLevelActivity messages = next(LearningCircleTwoLevelActivity.class);
        assertEquals("消息", text(messages, R.id.mybar_tv_title));
        assertEquals("http://api.edu.example/luntan/message/messageCenter.html",
                shadowOf((WebView) messages.findViewById(R.id.webView)).getLastLoadedUrl());
        messages.findViewById(R.id.mybar_iv_close).performClick();
        assertTrue(messages.isFinishing());
    }
}
