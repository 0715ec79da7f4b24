/*
 * Searches contacts by the typed text, lists the matches, and opens the detail screen when a row
 * is tapped. Typing, pressing the search button and pulling to refresh all call getData(), which
 * sends the trimmed edit-text contents and tags the request with an increasing sequence number.
 * Only the reply carrying the latest number rebuilds the shared list, so a slow earlier reply
 * cannot overwrite newer results. list is the same object handed to ContactAdapter, so it is
 * changed in place and followed by notifyDataSetChanged.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zp.data.R;
import com.zp.data.bean.ContactBean;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientListener;
import com.zp.data.ui.adapter.ContactAdapter;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ContactSearchActivity extends BaseAct {
    @BindView(R.id.id_title_bg)
    RelativeLayout titleLayout;
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.id_contact_search_ed)
    EditText searchEdt;
    @BindView(R.id.pr_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    private ContactAdapter adapter;
    /**
     * Backs the adapter; it must be changed in place and never reassigned, or the adapter would
     * keep showing the old list.
     */
    private List<ContactBean> list;
    /**
     * Count of requests sent; getData increments it and its callback compares against it to detect
     * stale replies.
     */
    private int requestSeq;

    public static void open(Context context) {
        context.startActivity(new Intent(context, ContactSearchActivity.class));
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        tvTitle.setText("搜索联系人");
        tvTitle.setTextColor(getResources().getColor(R.color.color_text_black));
        ivBack.setImageResource(R.drawable.ic_title_back_black);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // Load-more is turned off; onLoadMore below only calls super.
        mRefresh.setPullLoadNone();
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean b) {
                super.onRefresh(b);
                // list and adapter are assigned at the end of init(), so this listener relies on
                // no refresh firing before then; clearing first hides stale rows while the new
                // request runs.
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
            }

            @Override
            public void onLoadMore(boolean b) {
                super.onLoadMore(b);
            }
        });
        list = new ArrayList<>();
        rvView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ContactAdapter(list, mContext);
        rvView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every edit, including clearing the field, empties the list and sends a new search
            // with the current text; earlier replies still in flight are then dropped by the
            // sequence check.
            @Override
            public void afterTextChanged(Editable editable) {
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        // Only rows with flag 2 open details; getData sets flag 2 on each row it builds, so a
        // tapped search result opens the detail screen for its userId.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                ContactBean bean = list.get(i);
                if (bean.getFlag() == 2) {
                    ContactDetailActivity.open(mContext, bean.getUserId());
                }
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_contact_search;
    }

    @OnClick({R.id.id_title_img, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;
            case R.id.tv_search:
                getData();
                break;
        }
    }

    /**
     * Example: typing two characters fires twice, with seq 1 and then 2; if reply 1 arrives after
     * reply 2, seq 1 differs from requestSeq 2 and reply 1 is dropped.
     */
    private void getData() {
        final int seq = ++requestSeq;
        Client.sendHttp(ClientBeanUtils.getUserList(searchEdt.getText().toString().trim()), new ClientListener() {
            @Override
            public void onSuccess(String response) {
                // stopRefresh runs before the staleness check so the refresh indicator ends even
                // when the reply is discarded.
                mRefresh.stopRefresh();
                if (seq != requestSeq) {
                    return;
                }
                // Cleared here as well because the search-button path, unlike the edit and refresh
                // paths, does not clear the list before sending.
                list.clear();
                JSONArray array = GsonUtils.getJSONArray(GsonUtils.getJSONObject(response), "data");
                for (int i = 0; i < array.length(); i++) {
                    ContactBean bean = new ContactBean();
                    bean.setFlag(2);
                    bean.setParentId(0);
                    // post may come back null or as the literal "null"; both become an empty
                    // position string, while the other fields are stored as returned.
                    String job = GsonUtils.getString(GsonUtils.getJSONObject(array, i), "post");
                    if (job == null) {
                        job = "";
                    }
                    if ("null".equals(job)) {
                        job = "";
                    }
                    bean.setPosition(job);
                    bean.setDeptName(GsonUtils.getString(GsonUtils.getJSONObject(array, i), "deptName"));
                    bean.setUserId(GsonUtils.getInt(GsonUtils.getJSONObject(array, i), "userId"));
                    bean.setUserName(GsonUtils.getString(GsonUtils.getJSONObject(array, i), "realName"));
                    list.add(bean);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String response) {
                // A failure leaves the list as it is, which is already empty on the edit and
                // refresh paths.
                mRefresh.stopRefresh();
            }
        });
    }
}
