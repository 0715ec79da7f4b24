/*
 * Exercises the video tutorial list and the playback screen under Robolectric, against the test
 * server. openVideos signs in as admin, opens the tutorials from the MineFm fragment and waits for
 * the four seeded videos. The category filter is a popup whose finish control refuses to close
 * without a usable choice. The watching test plays a video through ShadowMediaPlayer, then checks
 * the server's uservideo store and the player library's saved position for the viewing record and
 * the resume point.
 */
package com.zp.data.study;

import static com.zp.data.TestSupport.click;
import static com.zp.data.TestSupport.idle;
import static com.zp.data.TestSupport.latestToast;
import static com.zp.data.TestSupport.server;
import static com.zp.data.TestSupport.signIn;
import static com.zp.data.TestSupport.startNext;
import static com.zp.data.TestSupport.text;
import static com.zp.data.TestSupport.waitFor;
import static com.zp.data.notice.Ui.count;
import static com.zp.data.notice.Ui.fragment;
import static com.zp.data.notice.Ui.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.zp.data.R;
import com.zp.data.TestSupport;
import com.zp.data.notice.Ui;
import com.zp.data.ui.fragment.MineFm;
import com.zp.data.ui.view.IndexAct;
import com.zp.data.ui.view.VideoLookActivity;
import com.zp.data.ui.view.VideoTutorialActivity;

import fm.jiecao.jcvideoplayer_lib.Utils;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Video tutorials by category, watching one (its viewing record and resume position). */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /** 视频教程 on the 我的 tab. */
    private static VideoTutorialActivity openVideos() {
        IndexAct main = signIn("admin", "123456");
        TestSupport.click(fragment(main, MineFm.class, null, null).getView(), R.id.rl_spjc_xzt);
        VideoTutorialActivity videos = startNext(VideoTutorialActivity.class);
        // Four rows once loaded is the unfiltered list that both tests start from.
        waitFor(() -> count(videos.getWindow().getDecorView(), R.id.video_tutorial_recy) == 4);
        return videos;
    }

    @Test
    public void videosByCategoryAndSubCategory() throws Exception {
        VideoTutorialActivity videos = openVideos();
        View page = videos.getWindow().getDecorView();
        assertEquals("百年党史回顾（一）", TestSupport.text(row(page, R.id.video_tutorial_recy, 0), R.id.id_adapter_video_tutorial_title_txt));

        click(videos, R.id.id_video_tutorial_all_type);
        View popup = shadowOf(videos.getApplication()).getLatestPopupWindow().getContentView();
        // Finishing the popup with nothing chosen is refused with a toast.
        TestSupport.click(popup, R.id.popup_window_finish_txt);
        assertEquals("请先选择视频分类并选择详细栏目！！！", latestToast());
        // Picks category row 2; idle lets its sub-category list fill before sub-category row 0 is
        // chosen.
        row(popup, R.id.popup_window_video_classify_recy, 2).performClick();
        idle();
        row(popup, R.id.popup_window_video_detail_recy, 0).performClick();
        TestSupport.click(popup, R.id.popup_window_finish_txt);
        assertEquals("系统操作", text(videos, R.id.id_video_tutorial_all_type_txt));
        // That sub-category leaves two videos.
        waitFor(() -> count(page, R.id.video_tutorial_recy) == 2);
        assertEquals("办事代办操作演示", TestSupport.text(row(page, R.id.video_tutorial_recy, 0), R.id.id_adapter_video_tutorial_title_txt));

        // a category takes in the videos of its sub-categories
        click(videos, R.id.id_video_tutorial_all_type);
        popup = shadowOf(videos.getApplication()).getLatestPopupWindow().getContentView();
        row(popup, R.id.popup_window_video_classify_recy, 1).performClick();
        idle();
        // Tapping sub-category row 1 twice leaves it unselected, so finishing is refused again.
        row(popup, R.id.popup_window_video_detail_recy, 1).performClick();
        row(popup, R.id.popup_window_video_detail_recy, 1).performClick();
        TestSupport.allowNextToast();
        TestSupport.click(popup, R.id.popup_window_finish_txt);
        assertEquals("请先选择视频分类并选择详细栏目！！！", latestToast());
        // After two taps on category row 1, finishing succeeds with the category alone, and the
        // list then holds two videos.
        row(popup, R.id.popup_window_video_classify_recy, 1).performClick();
        row(popup, R.id.popup_window_video_classify_recy, 1).performClick();
        TestSupport.click(popup, R.id.popup_window_finish_txt);
        assertEquals("党建学习", text(videos, R.id.id_video_tutorial_all_type_txt));
        waitFor(() -> count(page, R.id.video_tutorial_recy) == 2 && "基层党建理论讲座".equals(
                TestSupport.text(row(page, R.id.video_tutorial_recy, 1), R.id.id_adapter_video_tutorial_title_txt)));
    }

    @Test
    public void watchingLogsARecordAndKeepsThePosition() {
        VideoTutorialActivity videos = openVideos();
        row(videos.getWindow().getDecorView(), R.id.video_tutorial_recy, 0).performClick();
        // The row tap only records an intent; building the activity from it, kept as a controller,
        // lets the test drive its lifecycle later.
        ActivityController<VideoLookActivity> screen = Robolectric.buildActivity(VideoLookActivity.class,
                TestSupport.nextStarted(VideoLookActivity.class)).setup();
        VideoLookActivity look = screen.get();
        View page = look.getWindow().getDecorView();
        waitFor(() -> count(page, R.id.video_look_recy) == 2);
        assertEquals("百年党史回顾（一）", text(look, R.id.id_video_look_title_txt));
        // Two viewers so far; the first record shows 1 minute 20 seconds watched.
        assertEquals("2", text(look, R.id.video_look_number_txt));
        assertEquals("张建国", TestSupport.text(row(page, R.id.video_look_recy, 0), R.id.look_record_item_name_txt));
        assertEquals("看了1分20秒", TestSupport.text(row(page, R.id.video_look_recy, 0), R.id.look_record_item_time_txt));
        // where I stopped last time (75 s) is where playback resumes
        assertEquals(75000L, Utils.getSavedPlayPosition(look, look.mUrl));

        // the player: a ten-minute video that the media framework can prepare
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(look.mUrl), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        ViewGroup player = look.findViewById(R.id.video_look_player);
        // Child 3 of the player view starts playback, and the start writes a fourth uservideo
        // record for user 1.
        player.getChildAt(3).performClick();
        waitFor(() -> server.store("uservideo").list().size() == 4);
        JsonObject record = server.store("uservideo").get(4);
        assertEquals(1, record.get("userId").getAsInt());
        // Ten seconds of playback pass on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // Closing the screen saves the position: the 75 s resume point plus 10 s played gives a
        // watchBar of 85.
        screen.pause().stop().destroy();
        waitFor(() -> record.get("watchBar").getAsInt() == 85);

        // the next visit counts the view, lists it and resumes at 85 s
        VideoLookActivity again = Robolectric.buildActivity(VideoLookActivity.class, look.getIntent()).setup().get();
        waitFor(() -> count(again.getWindow().getDecorView(), R.id.video_look_recy) == 3);
        assertEquals("3", text(again, R.id.video_look_number_txt));
        assertEquals(85000L, Utils.getSavedPlayPosition(again, again.mUrl));
    }
}
