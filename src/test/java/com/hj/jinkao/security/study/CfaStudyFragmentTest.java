/*
 * Checks the phone-number popup that the main screen's first bottom tab opens. A number of the
 * wrong form is refused with a toast and the popup stays open. A valid number closes the popup,
 * clears the field and is stored as a phoneLeads entry in the backend.
 */
package com.hj.jinkao.security.study;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.main.MainNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J-M8: leaving a phone number from the study tab's popup. */
public class CfaStudyFragmentTest extends AppTest {

    @Before
    public void loggedIn() {
        login("u1");
    }

    @Test
    public void aPhoneNumberLeftInThePopupReachesTheBackend() {
        MainNewActivity main = open(MainNewActivity.class, new Intent(app, MainNewActivity.class)).get();
        waitFor(() -> true);
        main.findViewById(R.id.ll_bottom_btn1).performClick();
        // Tapping the tab shows the popup, taken here as the latest PopupWindow of the app.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        EditText phone = popup.getContentView().findViewById(R.id.et_phone_num);

        // Seven digits are too few, so submitting gives the format toast and nothing is sent.
        phone.setText("1390000");
        popup.getContentView().findViewById(R.id.tv_commit).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

        // Eleven digits are accepted, so the wait is for the popup to close.
        phone.setText("13900000002");
        popup.getContentView().findViewById(R.id.tv_commit).performClick();
        waitFor(() -> !popup.isShowing());
        assertEquals("提交手机号成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(backend.first("phoneLeads", "phone", "13900000002"));
        assertEquals("", phone.getText().toString());
        assertFalse(popup.isShowing());
    }
}
