/*
 * Drives the profile screen of user u1 through a full save. It checks the shown user data, picks a
 * head image through the gallery intent, edits the nickname and saves. It then checks the
 * multipart request the backend got, the event posted on the EventBus and the values kept in
 * shared preferences. The test instance subscribes to the default EventBus, registered before each
 * test and unregistered after, so the saved-profile event lands in posted. A second case checks
 * that a blank nickname stops the save before any request.
 */
package com.hj.jinkao.security.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.my.bean.SetImgHeadMessageEvent;
import com.hj.jinkao.security.my.ui.SetMyInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My profile (J23): the user's data, a new nickname and head image saved to the backend.
 */
public class MyProfileTest extends AppTest {

    @Before
    public void loggedIn() {
        login("u1");
    }
    /**
     * Set by onEvent when the screen posts its SetImgHeadMessageEvent; null until then, and that
     * change is what the save test waits on.
     */
    private SetImgHeadMessageEvent posted;

    @Subscribe
    public void onEvent(SetImgHeadMessageEvent event) {
        posted = event;
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // Without unregistering, the bus would keep this test instance and deliver later events to
        // it.
        EventBus.getDefault().unregister(this);
    }

    private SetMyInfoActivity open() {
        SetMyInfoActivity.start(host());
        return next(SetMyInfoActivity.class);
    }

    @Test
    public void profileSavesANewNicknameAndHeadImage() throws IOException {
        // The screen reads the id card number from shared preferences, so it must be stored before
        // the screen opens.
        SharePreferencesUtil.saveData(app, "userIdCard", "110101199001011234");
        SetMyInfoActivity info = open();
        assertEquals("张三", text(info, R.id.tv_user_name));
        assertEquals("13800000001", text(info, R.id.tv_user_phone));
        assertEquals("110101199001011234", text(info, R.id.tv_user_idcard));
        EditText nickname = info.findViewById(R.id.edt_nike_name);
        assertEquals("学员一", nickname.getText().toString());

        // a head image picked from the gallery
        info.findViewById(R.id.rl_my_info_head_bg).performClick();
        // The head row opens a dialog, and its gallery choice starts an ACTION_PICK activity for a
        // result.
        ShadowDialog.getLatestDialog().findViewById(R.id.choosePhoto).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        byte[] image = {1, 2, 3, 4, 5};
        File file = new File(app.getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image);
        }
        // The picked file's uri comes back as the result; its five bytes must later arrive
        // unchanged as the imageFile part of the upload.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        nickname.setText("新昵称");
        info.findViewById(R.id.mybar_tv_menu).performClick();
        // The save is asynchronous; posted turns non-null only once the screen has handled the
        // backend's reply.
        waitFor(() -> posted != null);
        assertEquals("u1", backend.last("/tg/app/setUserInfo.htm").get("userid"));
        assertEquals("新昵称", backend.last("/tg/app/setUserInfo.htm").get("nickname"));
        assertArrayEquals(image, backend.last("/tg/app/setUserInfo.htm").files.get("imageFile"));
        assertEquals("新昵称", posted.getNikeName());
        assertTrue(posted.getImgUrl(), posted.getImgUrl().contains("/upload/head_u1"));
        assertEquals(posted.getImgUrl(), SharePreferencesUtil.getData(app, "userHeadImg", ""));
        assertEquals("新昵称", SharePreferencesUtil.getData(app, "userNikeName", ""));
        assertEquals("新昵称", backend.first("users", "userid", "u1").get("nickname").getAsString());
    }

    @Test
    public void anEmptyNicknameIsNotSent() {
        SetMyInfoActivity info = open();
        ((EditText) info.findViewById(R.id.edt_nike_name)).setText(" ");
        // A single space must be rejected as an empty nickname, with a toast and no setUserInfo
        // request.
        info.findViewById(R.id.mybar_tv_menu).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/tg/app/setUserInfo.htm"));
    }
}
