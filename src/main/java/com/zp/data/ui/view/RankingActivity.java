/*
 * Paged ranking list for an id passed in the launching Intent, with a search box. pageIndex is the
 * shared cursor: refresh, search and onResume reset it to MyConfig.START_SIZE, and load-more
 * increments it. Each getData() sends the page, the id and the trimmed search text. showSuccess()
 * replaces the list on the first page and appends on later pages. showErr() undoes a failed page
 * increment, and showLoadDismiss() stops the pull view.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.RankingBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.RankingAdapter;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

/*
 * 排名Activity
 * */
public class RankingActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {


    @BindView(R.id.id_ranking_list_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.rv_recy)
    RecyclerView mRecy;
    @BindView(R.id.id_title_bg)
    RelativeLayout titleLayout;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText edSearch;

    private RankingAdapter adapter;

    /**
     * The page being requested. It is changed before getData() runs, and showSuccess and showErr
     * read it afterwards to decide how to treat the response.
     */
    private int pageIndex = MyConfig.START_SIZE;

    private List<RankingBean> list;
    /**
     * Replaced in init() by the Intent extra, which is null if the activity was started without
     * "id".
     */
    private String id = "";

    public static void open(Context cxt, String id) {
        Intent intent = new Intent(cxt, RankingActivity.class);
        intent.putExtra("id", id);
        cxt.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);//设置状态栏颜色
        // The title bar is restyled with dark text and a dark back icon on a white background.
        tvTitle.setTextColor(getResources().getColor(R.color.color_text_black));
        tvTitle.setText("排名");
        ivBack.setImageResource(R.drawable.ic_title_back_black);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));

        id = getIntent().getStringExtra("id");
        list = new ArrayList<>();
        adapter = new RankingAdapter(list);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Pull-down starts again from the first page; showSuccess then clears the old
                // items.
                pageIndex = MyConfig.START_SIZE;
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The increment happens before the request. If the request fails, showErr steps
                // back, so the next load-more asks for the same page again.
                pageIndex++;
                getData();
            }
        });
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a Enter key press (IME_NULL) or the search action starts a search, and only
                // when a KeyEvent is present; calls with a null event are ignored. Returning false
                // leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (null != event) {
                        pageIndex = MyConfig.START_SIZE;
                        getData();
                    }
                }
                return false;
            }
        });
    }


    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // The current search text goes with every request, including load-more, so paging stays
        // within the filtered results.
        mPresent.fectch(ClientBeanUtils.examRange(pageIndex, id, edSearch.getText().toString().trim()));
    }

    @Override
    public void showSuccess(ClientSuccessResult clientSuccessResult) throws Exception {
        KLog.json(new Gson().toJson(clientSuccessResult));
        // The first page replaces the shown items; any later page is appended.
        if (pageIndex == MyConfig.START_SIZE) {
            list.clear();
        }
        // Compares the page just loaded with the server's "pages" total. For example, with pages
        // 3, loading page 3 shows the last-page message, and its records are still appended.
        if (pageIndex != MyConfig.START_SIZE && pageIndex == GsonUtils.getInt(GsonUtils.getJSONObject(clientSuccessResult.result), "pages")) {
            T.showToast("最后一页");
        }
        List<RankingBean> list_ = GsonUtils.getList(GsonUtils.getString(GsonUtils.getJSONObject(clientSuccessResult.result), "records"), RankingBean.class);
        // A missing or empty "records" list adds nothing, but the adapter is still notified.
        if (list_ != null && list_.size() > 0) {
            list.addAll(list_);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, including the first, restarting at the first page.
        pageIndex = MyConfig.START_SIZE;
        getData();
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
    public void showErr(ClientErrorResult clientErrorResult) throws Exception {
        // Only rolls back a load-more increment; a failed first-page request leaves pageIndex
        // unchanged.
        if (pageIndex > MyConfig.START_SIZE) {
            pageIndex--;
        }
        T.showToast(clientErrorResult.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
        // Stops the pull view's refresh or load-more state along with hiding the loading
        // indicator.
        mRefresh.stop();
    }
}
