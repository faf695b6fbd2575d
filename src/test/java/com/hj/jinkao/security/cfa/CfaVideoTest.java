/*
 * Drives the CFA video screens against the test backend, with u1 logged in by CfaTest and the
 * network set to wifi before each test. The first test opens the player for course c1, stage s1,
 * runs the main looper's clock a little past five seconds, then moves to the next point and checks
 * the saved watch record and the exam's launch intent. The second binds one real DownloadService
 * instance into the app, opens the download list, taps the third point, hands the captured start
 * intent to that service and waits for the point's database row to change state.
 */
package com.hj.jinkao.security.cfa;

import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.cfa.ui.CfaDownloadActivity;
import com.hj.jinkao.security.cfa.ui.CfaExamActivity;
import com.hj.jinkao.security.cfa.ui.VideoPlayActivity;
import com.hj.jinkao.security.db.dao.CfaPointDao;
import com.hj.jinkao.security.service.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The CFA video player with its point list, and the download of a point. */
public class CfaVideoTest extends CfaTest {

    @Before
    public void wifi() {
        network(ConnectivityManager.TYPE_WIFI);
    }

    @Test
    public void aPointPlaysItsProgressIsKeptAndItsExamOpens() {
        VideoPlayActivity.start(host(), "c1", "s1");
        VideoPlayActivity player = next(VideoPlayActivity.class);
        waitFor(() -> texts(player.findViewById(R.id.videoIdText)).contains("职业道德准则"));
        // 5300 ms rather than exactly 5000 leaves slack so the shown position has passed 00:05
        // when it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5300));
        assertTrue(texts(player.findViewById(R.id.playDuration)).contains("00:05"));

        // The next point is the exam: the video's progress is saved and the exam shown.
        click(player.findViewById(R.id.tv_next));
        // Polls until the backend has logged a request to this path, so the reads below see the
        // request that was sent.
        waitFor(() -> backend.last("/tg/cfa/saveUserSeeCfaCourseRecord.htm") != null);
        assertEquals("p1", backend.last("/tg/cfa/saveUserSeeCfaCourseRecord.htm").get("pointid"));
        // The five-odd seconds played are saved as whole seconds, so seetime is "5".
        assertEquals("5", backend.last("/tg/cfa/saveUserSeeCfaCourseRecord.htm").get("seetime"));
        assertEquals(View.VISIBLE, player.findViewById(R.id.iv_exam_bg).getVisibility());

        RecyclerView points = player.findViewById(R.id.rv_video_list);
        // Row 3 of the point list holds the exam point's button; the intent it starts is read back
        // from the app's record of started activities, not run.
        click(item(points, 3).findViewById(R.id.tv_exam_type_2));
        Intent exam = shadowOf(app).getNextStartedActivity();
        assertEquals(CfaExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("1", exam.getStringExtra("mode"));
        assertEquals("e1", exam.getStringExtra("examId"));
    }

    @Test
    public void aPointIsDownloadedThroughTheDownloadService() {
        // The service is built by Robolectric and registered for bindService, so the list screen
        // binds to this same instance and the test can drive it.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));
        CfaDownloadActivity.start(host(), "c1", "s1");
        CfaDownloadActivity download = next(CfaDownloadActivity.class);
        // The list view is null-checked because the condition is polled before the screen may have
        // set its content; three rows are the stage's points.
        waitFor(() -> download.findViewById(R.id.rv_video_list) != null
                && rows((RecyclerView) download.findViewById(R.id.rv_video_list)) == 3);
        RecyclerView points = download.findViewById(R.id.rv_video_list);
        assertTrue(texts(item(points, 2)).contains("30.00M"));

        click(item(points, 2));
        // The first DownloadService intent is the one the list binds with.
        Intent start;
        do {
            start = shadowOf(app).getNextStartedService();
        } while (start.getStringExtra("videoId") == null);
        assertTrue(start.getBooleanExtra("isCfaDown", false));
        // The captured intent is handed to the bound instance directly, with flags 0 and start id
        // 1.
        service.onStartCommand(start, 0, 1);
        CfaPointDao dao = new CfaPointDao(app);
        // Polls the row keyed by the video id until its download state reads "2", then checks that
        // the file at its stored path is not empty and the row's label has changed.
        waitFor(() -> "2".equals(dao.isHasPiontByCCid("CCV0001").getDownLoadState()));
        assertTrue(new File(dao.isHasPiontByCCid("CCV0001").getPath()).length() > 0);
        assertTrue(texts(item(points, 2)).contains("本地"));
    }
}
