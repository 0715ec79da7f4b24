/*
 * Shows a video's details, plays it from the last watched position, and lists its watch records in
 * a pull-to-refresh list. getData requests the detail under CODE_GET. When that succeeds,
 * showSuccess fills in the title, watch count and player, stores the resume position, and only
 * then requests the record list under CODE_LIST. Player start events from EventBus send a
 * CODE_START request, whose answer becomes uploadId. In onDestroy, the saved position is sent back
 * in whole seconds with that id. Every server response arrives in showSuccess and is told apart by
 * its request code.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.LookRecordBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.LookRecordAdapter;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.Utils;
import fm.jiecao.jcvideoplayer_lib.VideoEvents;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VideoLookActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    /**
     * Request codes that showSuccess matches responses against; CODE_START is used both for the
     * start request and for the final position report.
     */
    private final int CODE_GET = 0;
    private final int CODE_START = 1;
    private final int CODE_LIST = 3;
    private int videoId = 0;
    /**
     * -1 means no start response has arrived; onEventMainThread and onDestroy both test against
     * it.
     */
    private int uploadId = -1;

    private List<LookRecordBean> list = new ArrayList<>();
    private LookRecordAdapter adapter;
    /**
     * Page number sent with each list request; while it equals MyConfig.START_SIZE, a response
     * replaces the list instead of appending to it.
     */
    private int pageIndex = MyConfig.START_SIZE;

    @BindView(R.id.video_look_title)
    Title mTitle;
    @BindView(R.id.id_video_look_title_txt)
    TextView mTitleTxt;
    @BindView(R.id.video_look_number_txt)
    TextView mNumberTxt;
    @BindView(R.id.video_look_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.video_look_player)
    JCVideoPlayer niceVideoPlayer;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.video_look_recy)
    RecyclerView mRecy;

    /**
     * The id travels as the "id" extra, which init reads back with 0 as default.
     */
    public static void open(Context context, int id) {
        Intent intent = new Intent(context, VideoLookActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        // Registration lets onEventMainThread receive VideoEvents from the player; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        mRefresh.setPullLoadNone();
        mTitle.setLeftImg(R.drawable.ic_title_back_black);
        mTitle.setmTeTitleColor(R.color.color_text_black);
        videoId = getIntent().getIntExtra("id", 0);
        adapter = new LookRecordAdapter(list);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);
        // The count shows 0 until the detail response sets watchTimes.
        mNumberTxt.setText("" + 0);
    }

    @Override
    public void initEvent() {
        // Pull-to-refresh and load-more both re-request the list with the current pageIndex.
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                getLookList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                getLookList();
            }
        });
    }


    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }

    @Override
    protected void getData() {
        // Only the detail is requested here; the list follows from its success in showSuccess.
        mPresent.fectch(CODE_GET, ClientBeanUtils.getVideoDetail(videoId));
    }

    private void getLookList() {
        mPresent.fectch(CODE_LIST, ClientBeanUtils.getUserVideo(videoId, pageIndex));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));
        if (result.requestCode == CODE_GET) {
            JSONObject jsonObject = GsonUtils.getJSONObject(result.result);
            mTitleTxt.setText(GsonUtils.getString(jsonObject, "title"));
            mNumberTxt.setText("" + GsonUtils.getString(GsonUtils.getJSONObject(result.result), "watchTimes"));

            String url2 = GsonUtils.getString(GsonUtils.getJSONObject(jsonObject, "imageUrlFile"), "fileUrl");
            // Kept in a field because onEventMainThread and onDestroy use it as the key for the
            // saved play position.
            mUrl = GsonUtils.getString(GsonUtils.getJSONObject(jsonObject, "urlFile"), "fileUrl");
            niceVideoPlayer.setUp(mUrl, url2, "");
            int watchBar = GsonUtils.getInt(jsonObject, "watchBar");
            // watchBar is read as seconds and stored in milliseconds, e.g. 75 becomes 75000, so
            // the player resumes from there.
            fm.jiecao.jcvideoplayer_lib.Utils.savePlayPosition(mContext, mUrl, watchBar*1000);
            getLookList();
        }
        if (result.requestCode == CODE_START) {
            // The response body is taken as the numeric upload id; a non-numeric body makes
            // parseInt throw out of showSuccess.
            uploadId = Integer.parseInt(result.result);
        }
        if (result.requestCode == CODE_LIST) {
            // The first page clears old rows so a refresh does not duplicate them.
            if (pageIndex == MyConfig.START_SIZE) {
                list.clear();
            }
            // On any page after the first, reaching the server's "pages" total shows a last-page
            // toast.
            if (pageIndex != MyConfig.START_SIZE && pageIndex == GsonUtils.getInt(GsonUtils.getJSONObject(result.result), "pages")) {
                T.showToast("最后一页");
            }
            List<LookRecordBean> bean = GsonUtils.getList(GsonUtils.getJSONArray(GsonUtils.getJSONObject(result.result), "records"), LookRecordBean.class);
            // An empty page shows the empty view only if nothing is loaded yet; otherwise the
            // existing rows stay visible.
            if (bean == null || bean.size() <= 0) {
                if (list.size() == 0) {
                    mRecy.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                mRecy.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                list.addAll(bean);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
        // Stopping the refresh indicator here ends the pull or load-more animation whenever a
        // request finishes.
        mRefresh.stop();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback once the activity leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_video_look;
    }


    public void onEventMainThread(VideoEvents event) {
        // The icon and the thumbnail start events both request a start only while uploadId is
        // still -1.
        if (event.type == VideoEvents.POINT_START_ICON) {
            if (-1 == uploadId) {
                mPresent.fectch(CODE_START, ClientBeanUtils.startVideo(videoId, "",0));
            }
            Log.i("Video Event", "POINT_START_ICON title is : " + event.obj + " url is : " + event.obj1);
        } else if (event.type == VideoEvents.POINT_START_THUMB) {
            if (-1 == uploadId) {
                mPresent.fectch(CODE_START, ClientBeanUtils.startVideo(videoId, "",0));
            }
            Log.i("Video Event", "POINT_START_THUMB title is : " + event.obj + " url is : " + event.obj1);
        } else if (event.type == VideoEvents.POINT_STOP) {
            Log.i("Video Event", "POINT_STOP title is : " + event.obj + " url is : " + event.obj1);
        } else if (event.type == VideoEvents.POINT_STOP_FULLSCREEN) {
            Log.i("Video Event", "POINT_STOP_FULLSCREEN title is : " + event.obj + " url is : " + event.obj1);
        } else if (event.type == VideoEvents.POINT_RESUME) {
            Log.i("Video Event", "POINT_RESUME title is : " + event.obj + " url is : " + event.obj1);
        } else if (event.type == VideoEvents.POINT_RESUME_FULLSCREEN) {
            Log.i("Video Event", "POINT_RESUME_FULLSCREEN title is : " + event.obj + " url is : " + event.obj1);
        } else if (event.type == VideoEvents.POINT_CLICK_BLANK) {
            Log.i("Video Event", "POINT_CLICK_BLANK title is : " + event.obj + " url is : " + event.obj1);
        } else if (event.type == VideoEvents.POINT_CLICK_BLANK_FULLSCREEN) {
            Log.i("Video Event", "POINT_CLICK_BLANK_FULLSCREEN title is : " + event.obj + " url is : " + event.obj1);
        } else if (event.type == VideoEvents.POINT_CLICK_SEEKBAR) {
            Log.i("Video Event", "POINT_CLICK_SEEKBAR title is : " + event.obj + " url is : " + event.obj1);
        } else if (event.type == VideoEvents.POINT_CLICK_SEEKBAR_FULLSCREEN) {
            Log.i("Video Event", "POINT_CLICK_SEEKBAR_FULLSCREEN title is : " + event.obj + " url is : " + event.obj1);
        } else if (event.type == VideoEvents.POINT_AUTO_COMPLETE) {
            // On completion, the media player's current position is saved under mUrl, which
            // onDestroy reads back.
            Utils.savePlayPosition(mContext, mUrl, JCMediaManager.intance().mediaPlayer.getCurrentPosition());
            Log.i("Video Event", "POINT_AUTO_COMPLETE title is : " + event.obj + " url is : " + event.obj1);
        } else if (event.type == VideoEvents.POINT_AUTO_COMPLETE_FULLSCREEN) {
            Log.i("Video Event", "POINT_AUTO_COMPLETE_FULLSCREEN title is : " + event.obj + " url is : " + event.obj1);
        } else if (event.type == VideoEvents.POINT_ENTER_FULLSCREEN) {
            Log.i("Video Event", "POINT_ENTER_FULLSCREEN title is : " + event.obj + " url is : " + event.obj1);
        } else if (event.type == VideoEvents.POINT_QUIT_FULLSCREEN) {
            Log.i("Video Event", "POINT_QUIT_FULLSCREEN title is : " + event.obj + " url is : " + event.obj1);
        }
    }

    /**
     * Empty until the detail response sets it, so position lookups before then use an empty key.
     */
    public String mUrl = "";

    @Override
    protected void onDestroy() {
        // The stored value is in milliseconds, as written by savePlayPosition above.
        long savedPlayPosition = fm.jiecao.jcvideoplayer_lib.Utils.getSavedPlayPosition(mContext, mUrl);
        // position in ms, rounded to whole seconds
        int miao = (int) savedPlayPosition / 1000;
        // Round half up, except that exactly 500 rounds down. For example, 75600 ms gives 75 with
        // remainder 600, so the result is 76. 75500 ms stays at 75.
        if (((int) savedPlayPosition) % 1000 > 500) {
            miao++;
        }
        // The position is reported only if a start was registered, sending the seconds with the id
        // the server returned.
        if (-1 !=uploadId){
            mPresent.fectch(CODE_START, ClientBeanUtils.startVideo(videoId, "" + miao, uploadId));
        }
        super.onDestroy();
        // Unregistering stops further VideoEvents from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
