/*
 * Lists video tutorials page by page and lets the user narrow them to a category through a popup.
 * Each getData call sends two requests: one for a page of videos filtered by classifyId, and one
 * for the category tree. showSuccess tells the two replies apart by request code. Pull-down,
 * onResume and a confirmed category all reset pageIndex to the first page, which makes showSuccess
 * clear the list before adding rows; load-more increments it and showErr rolls it back on failure.
 * The popup edits the checked flags on the shared category beans plus selectId and
 * selectClassifyName, and only Finish copies that choice into classifyId.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.VideoClassifyBean;
import com.zp.data.bean.VideoTutorialBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.VideoClassifyAdapter;
import com.zp.data.ui.adapter.VideoTutorialAdapter;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频教程
 */

public class VideoTutorialActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.video_tutorial_title)
    Title mTitle;
    @BindView(R.id.id_video_tutorial_all_type)
    LinearLayout mAllTypeLayout;
    @BindView(R.id.id_video_tutorial_all_type_txt)
    TextView mAllTypeTxt;
    @BindView(R.id.video_tutorial_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.video_tutorial_recy)
    RecyclerView mRecy;
    /**
     * Adapter over the same list object as the list field, so adding rows to list and calling
     * notifyDataSetChanged is how new pages appear.
     */
    private VideoTutorialAdapter adapter;
    /**
     * Rebuilt every time the popup opens; the Reset button uses it to redraw the parent grid.
     */
    private VideoClassifyAdapter classifyAdapter;
    /**
     * Request code for a page of videos; showErr only rolls pageIndex back for this code.
     */
    private final int CODE_GET = 0;
    /**
     * Request code for the category tree; its reply only refills classifyBeanList.
     */
    private final int CODE_GET_CLASSIFY = 1;

    /**
     * Starts this screen with a plain intent carrying no extras.
     */
    public static void open(Context mContext) {

        mContext.startActivity(new Intent(mContext, VideoTutorialActivity.class));
    }

    /**
     * Videos loaded so far across all pages, shared by reference with adapter, so a tapped
     * position indexes this list directly.
     */
    private List<VideoTutorialBean> list = new ArrayList<>();
    /**
     * Page to request next; a value equal to MyConfig.START_SIZE marks a fresh first page, which
     * makes showSuccess clear list before adding.
     */
    private int pageIndex = MyConfig.START_SIZE;
    /**
     * Category filter sent with every video request; -1 matches the all-videos entry and is the
     * starting filter.
     */
    private int classifyId = -1;
    /**
     * Pending choice inside the popup: 0 means nothing chosen and blocks Finish, -1 means all
     * videos, and any other value is a parent or child category id.
     */
    private int selectId = 0;
    /**
     * Label copied onto mAllTypeTxt when Finish applies selectId.
     */
    private String selectClassifyName = "";

    @Override
    public void init() {
        setStatusBarBgColor(VideoTutorialActivity.this, R.color.white);
        mTitle.setLeftImg(R.drawable.ic_title_back_black);
        mTitle.setmTeTitleColor(R.color.color_text_black);
        adapter = new VideoTutorialAdapter(list, mContext);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);
        // Seeds the category list with an all-videos entry of id -1, so the popup has an entry to
        // show before the category reply arrives.
        VideoClassifyBean bean0 = new VideoClassifyBean();
        bean0.setId(-1);
        bean0.setClassifyName("全部视频");
        classifyBeanList.add(bean0);
    }

    @Override
    public void initEvent() {
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Pulling down restarts at the first page, so showSuccess replaces the rows
                // instead of appending them.
                pageIndex = MyConfig.START_SIZE;
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Advances before fetching; if the request fails, showErr steps back so the same
                // page is asked for again next time.
                pageIndex++;
                getData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the player for the tapped video's id.
                VideoLookActivity.open(mContext, list.get(position).getId());
            }
        });
    }

    @OnClick(R.id.id_video_tutorial_all_type)
    public void selectAllType() {
        showPopWindow(mAllTypeLayout);
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }

    @Override
    protected void getData() {
        // Both requests go out on every refresh, load-more and resume, so the category tree is
        // fetched again with each page.
        mPresent.fectch(CODE_GET, ClientBeanUtils.getVideoAppList(pageIndex, classifyId));
        mPresent.fectch(CODE_GET_CLASSIFY, ClientBeanUtils.getVideoClassify());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen reloads from the first page with the current classifyId,
        // dropping any later pages already loaded.
        pageIndex = MyConfig.START_SIZE;
        getData();
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // Logs the raw reply as JSON.
        KLog.d(new Gson().toJson(result.result));
        if (result.requestCode == CODE_GET) {
            // On the first page the old rows are dropped before the new ones are added; on later
            // pages the rows accumulate.
            if (pageIndex == MyConfig.START_SIZE) {
                list.clear();
            }
            // The reply's pages field holds the page count, so reaching it on a later page shows a
            // last-page toast. For example, pages = 3 with pageIndex = 3 shows the toast, while
            // the first page never does, even when it is the only page.
            if (pageIndex != MyConfig.START_SIZE && pageIndex == GsonUtils.getInt(GsonUtils.getJSONObject(result.result), "pages")) {
                T.showToast("最后一页");
            }
            // Video rows sit under records in the reply object.
            List<VideoTutorialBean> list1 = GsonUtils.getList(GsonUtils.getJSONArray(GsonUtils.getJSONObject(result.result), "records"), VideoTutorialBean.class);
            if (list1 != null && list1.size() > 0) {
                mRecy.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                list.addAll(list1);
                adapter.notifyDataSetChanged();
            } else {
                // An empty page switches to the empty view only when nothing was loaded before, so
                // an empty later page keeps the earlier rows visible.
                if (list.size() == 0) {
                    mRecy.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
        if (result.requestCode == CODE_GET_CLASSIFY) {
            // The category reply is parsed as a bare array, unlike the paged video reply.
            List<VideoClassifyBean> list1 = GsonUtils.getList(result.result, VideoClassifyBean.class);
            // A missing or empty reply keeps the current list, so the seeded all-videos entry
            // stays. A non-empty reply replaces every entry and puts a fresh all-videos entry back
            // at position 0.
            if (list1 != null && list1.size() > 0) {
                classifyBeanList.clear();
                VideoClassifyBean bean0 = new VideoClassifyBean();
                bean0.setId(-1);
                bean0.setClassifyName("全部视频");
                classifyBeanList.add(bean0);
                classifyBeanList.addAll(list1);
            }
        }
    }


    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Only a failed video page beyond the first undoes the load-more increment. For example,
        // pageIndex 3 that fails goes back to 2, and the next load-more asks for 3 again.
        if (result.requestCode == CODE_GET && pageIndex > MyConfig.START_SIZE) {
            pageIndex--;
        }
        T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
        // Also ends the pull-to-refresh or load-more animation once a request finishes.
        mRefresh.stop();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_video_tutorial;
    }

    /**
     * Category tree for the popup. The checked flags on these beans and their children persist
     * between openings and are how the last choice is restored. Like the other field initializers,
     * this runs at construction, before init adds the all-videos entry.
     */
    private List<VideoClassifyBean> classifyBeanList = new ArrayList<>();

    /**
     * Builds a new popup on each call. selectId starts at 0 and is rebuilt from whichever parent
     * and child beans are still checked, so reopening shows the previous choice and lets Finish
     * accept it again.
     */
    private void showPopWindow(View v) {
        selectId = 0;
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.popup_window_video_classify, null, false);
        TextView resetTxt = (TextView) contentView.findViewById(R.id.popup_window_reset_txt);//重置
        TextView finishTxt = (TextView) contentView.findViewById(R.id.popup_window_finish_txt);//完成
        TextView classifyTxt = (TextView) contentView.findViewById(R.id.popup_window_video_classify_txt);
        RecyclerView classifyRecy = (RecyclerView) contentView.findViewById(R.id.popup_window_video_classify_recy);
        TextView detailTxt = (TextView) contentView.findViewById(R.id.popup_window_video_detail_txt);
        RecyclerView detailRecy = (RecyclerView) contentView.findViewById(R.id.popup_window_video_detail_recy);

        // With no categories, both sections are hidden and only Reset and Finish remain.
        if (classifyBeanList.size() == 0) {
            classifyTxt.setVisibility(View.GONE);
            classifyRecy.setVisibility(View.GONE);
            detailTxt.setVisibility(View.GONE);
            detailRecy.setVisibility(View.GONE);
        } else {
            classifyTxt.setVisibility(View.VISIBLE);
            classifyRecy.setVisibility(View.VISIBLE);
            // The detail section starts hidden; setChildrenClassify shows it only when the checked
            // parent has children.
            detailTxt.setVisibility(View.GONE);
            detailRecy.setVisibility(View.GONE);
            // Restores the checked parent's children and selectId; if several parents were
            // checked, the last one wins.
            for (VideoClassifyBean bean : classifyBeanList) {
                if (bean.isCheck()) {
                    setChildrenClassify(bean, detailTxt, detailRecy);
                }
            }

            classifyAdapter = new VideoClassifyAdapter(mContext, classifyBeanList, 0);
            // Parents are laid out four per row.
            classifyRecy.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
            classifyRecy.setAdapter(classifyAdapter);
            classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Single-choice toggle: tapping the checked parent clears every parent, while
                    // tapping another clears all of them and checks only the tapped one.
                    if (classifyBeanList.get(position).isCheck()) {
                        for (VideoClassifyBean bean : classifyBeanList) {
                            bean.setCheck(false);
                        }
                    } else {
                        for (VideoClassifyBean bean : classifyBeanList) {
                            bean.setCheck(false);
                        }
                        classifyBeanList.get(position).setCheck(true);
                    }
                    classifyAdapter.notifyDataSetChanged();

                    if (classifyBeanList.get(position).isCheck()) {
                        // The all-videos entry has no detail section and selects -1 directly.
                        if (classifyBeanList.get(position).getId() == -1) {
                            detailTxt.setVisibility(View.GONE);
                            detailRecy.setVisibility(View.GONE);
                            selectId = -1;
                            selectClassifyName = "全部视频";
                        } else {
                            // A real parent becomes the pending choice, or one of its children
                            // does if that child is still checked from before.
                            setChildrenClassify(classifyBeanList.get(position), detailTxt, detailRecy);
                        }
                    } else {
                        // Unchecking the parent leaves nothing chosen, so Finish will refuse.
                        selectId = 0;
                        selectClassifyName = "";
                        detailTxt.setVisibility(View.GONE);
                        detailRecy.setVisibility(View.GONE);
                    }
                }
            });
        }

        // The last argument makes the popup focusable; together with setOutsideTouchable, this
        // lets a touch outside the popup close it.
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置背景
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#40000000")));
        //设置点击弹窗外隐藏自身
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        //设置位置
        window.showAsDropDown(v, 0, 22);
        // Reset clears every parent and child check and the pending choice, but keeps the popup
        // open and leaves classifyId unchanged.
        resetTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (VideoClassifyBean bean : classifyBeanList) {
                    bean.setCheck(false);
                    if (bean.getChildren() != null) {
                        for (VideoClassifyBean bean2 : bean.getChildren()) {
                            bean2.setCheck(false);
                        }
                    }
                }
                classifyAdapter.notifyDataSetChanged();
                selectId = 0;
                selectClassifyName = "";
                detailTxt.setVisibility(View.GONE);
                detailRecy.setVisibility(View.GONE);
            }
        });
        finishTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finish is refused while nothing is chosen, for example right after Reset or
                // after unchecking a child.
                if (selectId == 0) {
                    T.showToast("请先选择视频分类并选择详细栏目！！！");
                } else {
                    // Applying the choice restarts at the first page and fetches only the video
                    // list, not the categories, before closing the popup.
                    classifyId = selectId;
                    mAllTypeTxt.setText(selectClassifyName);
                    pageIndex = MyConfig.START_SIZE;
                    mPresent.fectch(CODE_GET, ClientBeanUtils.getVideoAppList(pageIndex, classifyId));
                    window.dismiss();
                }
            }
        });


    }

    /**
     * Makes bean the pending choice, then prefers its first checked child, and fills the detail
     * list with its children. For example, parent 5 with checked child 12 yields selectId 12.
     * Without children, the detail section is hidden and the parent id alone is used.
     */
    private void setChildrenClassify(VideoClassifyBean bean, TextView detailTxt, RecyclerView detailRecy) {
        final List<VideoClassifyBean> list = bean.getChildren();
        selectId = bean.getId();
        selectClassifyName = bean.getClassifyName();
        if (list != null && list.size() > 0) {
            for (VideoClassifyBean bean1 : list) {
                if (bean1.isCheck()) {
                    selectId = bean1.getId();
                    selectClassifyName = bean1.getClassifyName();
                    break;
                }
            }
            detailTxt.setVisibility(View.VISIBLE);
            detailRecy.setVisibility(View.VISIBLE);
            final VideoClassifyAdapter adapter = new VideoClassifyAdapter(mContext, list, 1);
            // Vertical scrolling is turned off for the detail list.
            detailRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            detailRecy.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Child taps toggle like the parents do. Unchecking a child sets selectId to 0
                    // rather than back to the parent id, so Finish then asks for a choice;
                    // checking a child selects its id and name.
                    if (list.get(position).isCheck()) {
                        for (VideoClassifyBean bean : list) {
                            bean.setCheck(false);
                        }
                        selectId = 0;
                        selectClassifyName = "";
                    } else {
                        for (VideoClassifyBean bean : list) {
                            bean.setCheck(false);
                        }
                        list.get(position).setCheck(true);
                        selectId = list.get(position).getId();
                        selectClassifyName = list.get(position).getClassifyName();
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            detailTxt.setVisibility(View.GONE);
            detailRecy.setVisibility(View.GONE);
        }
    }

}
