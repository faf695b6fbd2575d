/*
 * Fills the feedback form with an email, text and one album photo, submits it from the title bar,
 * then checks the multipart request, the stored record and the reset form. The photo is a small
 * file in the app cache whose bytes are later compared with the uploaded part. The album pick is
 * answered by feeding a result back to the screen.
 */
package com.hj.jinkao.security.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.my.ui.FeedBackActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J-M2: feedback with a photo from the album reaches the backend; the form is then cleared. */
public class FeedBackActivityTest extends AppTest {

    @Before
    public void loggedIn() {
        login("u1");
    }

    @Test
    public void feedbackWithAPhotoReachesTheBackend() throws Exception {
        File photo = new File(app.getCacheDir(), "shot.jpg");
        // Arbitrary bytes; only their unchanged round trip to the upload is checked.
        byte[] bytes = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, 4, (byte) 0xff, (byte) 0xd9};
        Files.write(photo.toPath(), bytes);
        FeedBackActivity.start(host());
        FeedBackActivity screen = next(FeedBackActivity.class);
        // Read permission is granted so the album pick can go ahead.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);

        RecyclerView imgs = screen.findViewById(R.id.rv_imgs);
        // The image list holds one item before any photo is added. Tapping it opens a sheet whose
        // choosePhoto entry starts an ACTION_PICK for a result.
        item(imgs, 0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.choosePhoto).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick is answered with RESULT_OK and the file's URI, after which the list holds the
        // photo plus the first item, two in all.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(2, imgs.getAdapter().getItemCount());

        EditText email = screen.findViewById(R.id.edt_email);
        email.setText("student@example.com");
        ((EditText) screen.findViewById(R.id.edt_feed_content)).setText("视频偶尔卡顿");
        screen.findViewById(R.id.mybar_tv_menu).performClick();
        // The email box being emptied marks the submit as finished.
        waitFor(() -> email.getText().length() == 0);

        Backend.Req sent = backend.last("/tg/app/saveYijian.htm");
        assertEquals("u1", sent.get("userid"));
        assertEquals("student@example.com", sent.get("text1"));
        assertEquals("视频偶尔卡顿", sent.get("text2"));
        // The photo goes up as the file part fileimg1 with its bytes unchanged.
        assertArrayEquals(bytes, sent.files.get("fileimg1"));
        assertEquals(1, backend.find("feedbacks", "userid", "u1").size());
        assertEquals("", ((EditText) screen.findViewById(R.id.edt_feed_content)).getText().toString());
        // After success the image list is back to its single item.
        assertEquals(1, imgs.getAdapter().getItemCount());
    }
}
