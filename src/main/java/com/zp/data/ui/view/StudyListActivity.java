/*
 * Shows a paged list of study records fetched through a presenter, filling a RecyclerView and
 * switching to an empty placeholder when there are no rows. init sets up the title bar, the
 * adapter and the pull-to-refresh listener: refresh resets pageIndex to the start page and
 * load-more increments it, and both then call getData to request that page. Replies come back
 * through showSuccess, which clears the shared list on the start page, appends the page's records
 * and redraws; showErr steps the page counter back. onResume reloads from the start page every
 * time the screen comes to the front.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.StudyListBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.StudyAdapter;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

public class StudyListActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_title_bg)
    RelativeLayout titleLayout;
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.id_title_text_right)
    TextView tvRight;
    @BindView(R.id.id_title_img_right)
    ImageView ivRight;
    @BindView(R.id.id_title_right_group)
    LinearLayout llStartBussiness;
    @BindView(R.id.id_study_list_recy)
    RecyclerView mRecy;
    @BindView(R.id.id_study_list_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Backing list shared with the adapter, which was built with this instance; it is changed in
     * place with clear and addAll rather than replaced, so the adapter keeps seeing the current
     * rows.
     */
    private List<StudyListBean> list;
    private StudyAdapter adapter;
    /**
     * Page to request next: reset to MyConfig.START_SIZE on refresh and on resume, advanced on
     * load-more, stepped back on error.
     */
    private int pageIndex = MyConfig.START_SIZE;


    public static void open(Context context) {
        context.startActivity(new Intent(context, StudyListActivity.class));
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        tvTitle.setText("学习考试");
        tvTitle.setTextColor(getResources().getColor(R.color.color_text_black));
        ivBack.setImageResource(R.drawable.ic_title_back_black);
        llStartBussiness.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));

        list = new ArrayList<>();
        adapter = new StudyAdapter(list);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The field list is the adapter's data, so the clicked position maps directly to
                // its bean.
                StudyListBean bean = list.get(position);
                int status = bean.getResult();
                // A result of 1 opens the exam list, 5 does nothing, and any other value opens the
                // study detail, each keyed by the bean id.
                switch (status) {
                    case 1://考试
                        ExamListActivity.open(mContext, bean.getId());
                        break;
                    case 5:
                        break;
                    default:
                        StudyDetailActivity.open(mContext, bean.getId());
                        break;
                }
            }
        });


        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Returning to the start page makes showSuccess clear the old rows before
                // appending, so a refresh replaces the list.
                pageIndex = MyConfig.START_SIZE;
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Incremented before the request; if the request fails, showErr decrements it so
                // the next load-more asks for the same page again.
                pageIndex++;
                getData();
            }
        });
    }


    @OnClick({R.id.id_title_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_study_list;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }

    @Override
    protected void getData() {
        // Fetches exactly the page held in pageIndex; the reply arrives in showSuccess or showErr.
        mPresent.fectch(ClientBeanUtils.myExamPage(pageIndex));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.json(new Gson().toJson(result));
        // On the start page the previous rows are dropped; on any later page the new records are
        // appended to them.
        if (pageIndex == MyConfig.START_SIZE) {
            this.list.clear();
        }
        if (pageIndex != MyConfig.START_SIZE) {
            // Total page count from the response; the toast appears only when a non-start page
            // equals it, for example when page 3 of 3 is loaded.
            int pages = GsonUtils.getInt(GsonUtils.getJSONObject(result.result), "pages");//页码总数
            if (pageIndex == pages) {
                T.showToast("最后一页");
            }
        }
        String record = GsonUtils.getString(GsonUtils.getJSONObject(result.result), "records");
        // This local list shadows the field. The empty/list visibility below depends on the
        // accumulated rows, not only on this response's records.
        List<StudyListBean> list = GsonUtils.getList(record, StudyListBean.class);
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        // Called even when nothing was added, so a list cleared by a refresh is redrawn as empty.
        adapter.notifyDataSetChanged();
        if (this.list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            mRecy.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            mRecy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the start page on every resume, so the rows are refreshed when this screen
        // comes back to the front.
        pageIndex = MyConfig.START_SIZE;
        getData();

    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Undoes the load-more increment but never goes below the start page, so a failed refresh
        // leaves pageIndex at the start.
        if (pageIndex > MyConfig.START_SIZE) {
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
        // Also stops the refresh view's pull or load-more indicator along with the loading dialog.
        mRefresh.stop();
    }
}
