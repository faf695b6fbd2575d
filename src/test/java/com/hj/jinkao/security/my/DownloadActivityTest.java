/*
 * Downloads a course video through a DownloadService built by Robolectric and bound in place of
 * the system's, then checks the file, the local database state and the list row. open waits for
 * the list's five rows and stores the list. download taps a row and hands the matching start
 * intent to the service by hand. state reads a row's status text. download and state read the list
 * field that open sets, so open must come first. A third test switches the network to mobile and
 * expects a confirm dialog.
 */
package com.hj.jinkao.security.my;

import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.aliyunplayer.view.AliVodPlayerView;
import com.hj.jinkao.security.course.ui.CoursePlayerAliActivity;
import com.hj.jinkao.security.course.VideoLessonTest;
import com.hj.jinkao.security.db.dao.ChapterTestCenterDao;
import com.hj.jinkao.security.my.ui.DownloadActivity;
import com.hj.jinkao.security.service.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** J36: downloading a course video for offline use, deleting it, the mobile-network confirm. */
public class DownloadActivityTest extends VideoLessonTest {
    /**
     * Created fresh for each test and returned for any bind to DownloadService, so the screen and
     * the test drive the same instance.
     */
    private DownloadService service;
    private RecyclerView list;

    /** The download service the screen binds to, run the way the system runs it. */
    @Before
    public void downloadService() {
        service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadService.class), service.onBind(null));
    }

    private DownloadActivity open() {
        DownloadActivity.start(host(), "s1", "金融市场基础知识");
        DownloadActivity screen = next(DownloadActivity.class);
        list = screen.findViewById(R.id.rv_course_subject_chapter);
        // Waiting for all five rows keeps the row indexes used by the tests stable.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        return screen;
    }

    /** Taps a video row and hands the service the start the screen asked for. */
    private void download(int row) {
        item(list, row).performClick();
        // the binding is listed too; the start is the one naming the video
        Intent start;
        // Robolectric lists both the bind and the start as started services. Intents without a
        // videoId extra are skipped until the one naming the video turns up, and an intent for any
        // other service fails the assertion.
        do {
            start = shadowOf(app).getNextStartedService();
            assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        } while (start.getStringExtra("videoId") == null);
        // No framework starts the service here, so onStartCommand is called directly with that
        // intent, flags 0 and start id 1.
        service.onStartCommand(start, 0, 1);
    }

    private String state(int row) {
        return ((TextView) item(list, row).findViewById(R.id.tv_state_or_size)).getText().toString();
    }

    @Test
    public void aDownloadCompletesAndIsDeletedAgain() {
        open();
        download(1);
        waitFor(() -> "本地".equals(state(1)));
        ChapterTestCenterDao dao = new ChapterTestCenterDao(app);
        // The DAO maps video id ve1 to its downloaded file path and its state; after the download
        // the file holds 320 × 1024 bytes and the state is "2".
        File file = new File(dao.getTestPathByTestId("ve1"));
        assertEquals(320 * 1024, file.length());
        assertEquals("2", dao.getStateByTestId("ve1"));

        // Deleting removes the file and shows the size again: 327680 bytes / 1048576 is 0.3125,
        // shown as "0.31M". It also brings back the download icon and sets the state to "0".
        item(list, 1).findViewById(R.id.iv_delete).performClick();
        assertFalse(file.exists());
        assertEquals("0.31M", state(1));
        assertEquals(View.VISIBLE, item(list, 1).findViewById(R.id.iv_down_state).getVisibility());
        assertEquals("0", dao.getStateByTestId("ve1"));
    }

    @Test
    public void aDownloadedVideoPlaysFromItsFile() {
        DownloadActivity screen = open();
        download(1);
        waitFor(() -> "本地".equals(state(1)));
        // The download screen is closed first, so the player is the only screen opened on top.
        close(screen);

        CoursePlayerAliActivity.start(host(), "s1", "金融市场基础知识", "");
        CoursePlayerAliActivity player = next(CoursePlayerAliActivity.class);
        until(((AliVodPlayerView) player.findViewById(R.id.alivod_player))::isPlaying);
        // no play credential was fetched: the file was played
        for (Backend.Req req : backend.requests()) {
            assertNotEquals("/tg/app/video/getStsVideoAuth.htm", req.path);
        }
    }

    @Test
    public void onMobileDataTheDownloadsAskToGoOn() {
        open();
        network(ConnectivityManager.TYPE_MOBILE);
        // After the network type is set to mobile, the broadcast a network change sends is sent by
        // hand, so the screen reacts with its confirm dialog.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> true);
        dialog("当前正在使用移动网络，确定继续下载视频？");
    }
}
