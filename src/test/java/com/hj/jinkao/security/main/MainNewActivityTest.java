/*
 * Opens the native home as user u1 and checks its tab switching and its update flow. The tab test
 * clicks each bottom tab and, through shown, asserts that the matching fragment is added and
 * visible while the previous one is hidden. The update test follows the offer from the dialog,
 * through the download service and the unknown-sources permission, to the install intent and the
 * file on disk.
 */
package com.hj.jinkao.security.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fenvera.commonlibrary.utils.SDUtils;
import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.my.ui.FeedBackActivity;
import com.hj.jinkao.security.my.ui.MyFragment;
import com.hj.jinkao.security.questions.ui.QuestionsFragment;
import com.hj.jinkao.security.reisttantion.ui.RegistrationFragment;
import com.hj.jinkao.security.service.UpdataVersionService;
import com.hj.jinkao.security.study.ui.CfaStudyFragment;
import com.hj.jinkao.security.widgets.UpAppDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J-M8: the native home with its four tabs, and the app update it offers. */
public class MainNewActivityTest extends AppTest {

    @Before
    public void loggedIn() {
        login("u1");
    }

    /**
     * Builds MainNewActivity with the given intent through open and returns the activity.
     */
    private MainNewActivity home(Intent intent) {
        return open(MainNewActivity.class, intent).get();
    }

    /**
     * Returns the first added fragment of the class, failing if that fragment is hidden or if none
     * is added; waitFor runs with an always-true condition before the fragments are read.
     */
    private static <T extends Fragment> T shown(MainNewActivity main, Class<T> cls) {
        waitFor(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                assertFalse(cls.getSimpleName() + " hidden", f.isHidden());
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not added");
    }

    @Test
    public void eachTabShowsItsFragment() {
        MainNewActivity main = home(new Intent(app, MainNewActivity.class));
        CfaStudyFragment study = shown(main, CfaStudyFragment.class);
        RecyclerView grid = study.getView().findViewById(R.id.recycle_view);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals("FRM一级精讲", text(study.getView(), R.id.tv_title));
        ViewPager banner = (ViewPager) ((ViewGroup) study.getView().findViewById(R.id.convenientBanner)).getChildAt(0);
        waitFor(() -> banner.getAdapter().getCount() == 2);

        // The questions tab shows RegistrationFragment and hides the study tab; its statistics
        // fill in once loaded.
        main.findViewById(R.id.ll_questions_main).performClick();
        RegistrationFragment guide = shown(main, RegistrationFragment.class);
        assertTrue(study.isHidden());
        waitFor(() -> "120".equals(text(guide.getView(), R.id.tv_hour_num)));
        assertEquals("86", text(guide.getView(), R.id.tv_number_of_day));
        assertEquals("460", text(guide.getView(), R.id.tv_knowledge_point_num));

        main.findViewById(R.id.ll_my_main).performClick();
        MyFragment my = shown(main, MyFragment.class);
        assertTrue(guide.isHidden());
        assertEquals("学员一", text(my.getView(), R.id.tv_nick_name));
        // Feedback is started through the application, so after a wait the started activity is
        // read from its record.
        my.getView().findViewById(R.id.rl_feedback).performClick();
        waitFor(() -> true);
        assertEquals(FeedBackActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.ll_first_main).performClick();
        shown(main, CfaStudyFragment.class);
        assertTrue(my.isHidden());

        // the bottom banner (terminal_type 22) switches to the question bank tab
        study.getView().findViewById(R.id.img_boutique).performClick();
        shown(main, QuestionsFragment.class);
        assertTrue(study.isHidden());
    }

    @Test
    public void theUpdateDownloadsTheApkAndInstallsItOnceAllowed() throws Exception {
        // The storage permissions and the SD directory must be in place before the service writes
        // the APK.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new File(SDUtils.getSDPath()).mkdirs();
        // The download URL points at the backend, so the service fetches a real file.
        String url = backend.base() + "/download/app.apk";
        MainNewActivity main = home(new Intent(app, MainNewActivity.class)
                .putExtra("isUpdata", "1").putExtra("desp", "修复已知问题").putExtra("url", url));

        // The isUpdata extra of 1 makes the home show UpAppDialog with the desp text.
        Dialog up = ShadowDialog.getLatestDialog();
        assertTrue(up instanceof UpAppDialog);
        assertEquals("修复已知问题", text(up.getWindow().getDecorView(), R.id.tv_up_content));
        // Going ahead starts UpdataVersionService with the URL as apkUrl.
        up.findViewById(R.id.tv_to_go).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(UpdataVersionService.class.getName(), start.getComponent().getClassName());
        assertEquals(url, start.getStringExtra("apkUrl"));

        // Robolectric only records started services, so the test builds and runs the service
        // itself with the recorded intent.
        Robolectric.buildService(UpdataVersionService.class, start).create().startCommand(0, 1);
        // no install permission yet: the home asks for it, and installs once it is given
        waitFor(() -> ShadowDialog.getLatestDialog() != up);
        // The permission dialog's confirm opens the unknown-sources settings for a result; once
        // installs are allowed and the result is returned, the home sends the install intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_positive).performClick();
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Exactly one APK is saved under JinkaoDownload, named Jinkao followed by digits.
        File[] apks = new File(SDUtils.getSDPath(), "JinkaoDownload").listFiles();
        assertEquals(1, apks.length);
        assertTrue(apks[0].getName().matches("Jinkao\\d+\\.apk"));
        // The expected bytes cycle a to z over 4096 bytes: index 0 is a, 25 is z and 26 is a
        // again. The saved file must match them byte for byte.
        byte[] served = new byte[4096];
        for (int i = 0; i < served.length; i++) {
            served[i] = (byte) ('a' + i % 26);
        }
        assertTrue(java.util.Arrays.equals(served, Files.readAllBytes(apks[0].toPath())));
        // The install intent shares the saved file through the app's FileProvider, under its
        // download path and by the file name.
        assertEquals("content://com.hj.jinkao.cfafrm.fileprovider/download/" + apks[0].getName(), install.getDataString());
    }
}
