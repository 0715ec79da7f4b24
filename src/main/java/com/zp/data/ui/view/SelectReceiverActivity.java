/*
 * Lets the user pick one or more users from a searchable list and returns them to the caller. The
 * intent's "isNotice" flag picks the title, and "tag" preloads earlier picks into listTags, which
 * feeds the horizontal strip of selections. getData() fetches users matching the search text and
 * rebuilds list, marking entries already in listTags as checked, while a sequence counter drops
 * stale responses. setReceiverBeanSelected() keeps listTags free of duplicate user ids and updates
 * the finish button's count. Finishing puts listTags into the result intent under "receiverBean"
 * with result code 33.
 */
package com.zp.data.ui.view;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.zp.data.R;
import com.zp.data.bean.ReceiverBean;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientListener;
import com.zp.data.ui.adapter.ReceiverEditAdapter;
import com.zp.data.ui.adapter.SelectedReceiverAdapter;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.T;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectReceiverActivity extends BaseAct {

    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.pr_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    @BindView(R.id.id_choose_receiver_search_ed)
    EditText searchEdt;
    @BindView(R.id.tv_finish)
    public TextView tvFinish;
    @BindView(R.id.id_choose_receiver_recy)
    public RecyclerView selectRecy;

    private ReceiverEditAdapter adapter;
    private List<ReceiverBean> list;
    /**
     * Incremented on each getData() call. A response is applied only if no newer request has
     * started since it was sent.
     */
    private int requestSeq;
    private SelectedReceiverAdapter adapterTag;
    /**
     * The current selections, displayed by adapterTag and returned as the result.
     */
    public List<ReceiverBean> listTags = new ArrayList<>();
    private boolean isNotice = true;

    @Override
    public int setLayoutId() {
        return R.layout.activity_select_receiver;
    }

    @Override
    public void init() {
        setStatusBarBgColor( this, R.color.colorPrimary);

        isNotice = getIntent().getBooleanExtra("isNotice", true);
        if (isNotice) {
            tvTitle.setText("选择通知对象");
        } else {
            tvTitle.setText("选择具办人");
        }

        // The cast is unchecked. A null or empty extra leaves listTags empty.
        List<ReceiverBean> selectedTags = (List<ReceiverBean>) getIntent().getSerializableExtra("tag");
        if (selectedTags != null && selectedTags.size() > 0)
            listTags.addAll(selectedTags);
        // Pull-to-load is turned off, so only pull-to-refresh triggers a reload.
        mRefresh.setPullLoadNone();
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean b) {
                super.onRefresh(b);
                // Empties the list before refetching so that old rows disappear at once.
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
            }

            @Override
            public void onLoadMore(boolean b) {
                super.onLoadMore(b);
            }
        });

        // list and adapter are created after the refresh listener is registered. The listener
        // touches them only when a refresh later fires.
        list = new ArrayList<>();
        rvView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReceiverEditAdapter(list, this);
        rvView.setAdapter(adapter);
        adapterTag = new SelectedReceiverAdapter(listTags);
        selectRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        selectRecy.setAdapter(adapterTag);
    }

    @Override
    public void initEvent() {
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including each typed character, clears the rows and starts a new
                // request. requestSeq keeps only the result of the latest one.
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @OnClick({R.id.id_title_img, R.id.tv_search, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;
            case R.id.tv_search:
                getData();
                break;
            case R.id.tv_finish:
                // Finishing needs at least one pick. Otherwise a toast is shown and the screen
                // stays open.
                if (listTags.size() == 0) {
                    T.showToast("请先选择通知对象");
                    return;
                }
                Intent intent = new Intent();
                // listTags is an ArrayList, which is Serializable, so this cast holds.
                intent.putExtra("receiverBean", (Serializable) listTags);
                setResult(33, intent);
                finish();
                break;
        }
    }

    private void getData() {
        // Example: typing "ab" sends seq 1 and then seq 2. If seq 1 answers last, it still stops
        // the refresh but is dropped, because requestSeq is now 2.
        final int seq = ++requestSeq;
        Client.sendHttp(ClientBeanUtils.getUserList(searchEdt.getText().toString().trim()), new ClientListener() {
            @Override
            public void onSuccess(String s) {
                // The refresh indicator stops on every response, stale or not.
                mRefresh.stopRefresh();
                if (seq != requestSeq) {
                    return;
                }
                list.clear();
                JSONObject json = GsonUtils.getJSONObject(s);
                GsonUtils.getJSONArray(json, "data");
                JSONArray dataArray = GsonUtils.getJSONArray(json, "data");
                for (int i = 0; i < dataArray.length(); i++) {
                    ReceiverBean receiver = new ReceiverBean();
                    receiver.setCheck(false);
                    receiver.setFlag(2);
                    receiver.setParentId(0);
                    // A missing post, or the literal text "null", becomes an empty position.
                    String post = GsonUtils.getString(GsonUtils.getJSONObject(dataArray, i), "post");
                    if (post == null)
                        post = "";
                    if ("null".equals(post))
                        post = "";
                    receiver.setPosition(post);
                    receiver.setDeptName(GsonUtils.getString(GsonUtils.getJSONObject(dataArray, i), "deptName"));
                    receiver.setUserId(GsonUtils.getInt(GsonUtils.getJSONObject(dataArray, i), "userId"));
                    receiver.setUserName(GsonUtils.getString(GsonUtils.getJSONObject(dataArray, i), "realName"));
                    // Marks the new row as checked if any current pick has the same userId, so
                    // selections carry over to a new search.
                    Iterator<ReceiverBean> tagIterator = listTags.iterator();
                    while (tagIterator.hasNext()) {
                        ReceiverBean bean = tagIterator.next();
                        if (bean.getUserId() == receiver.getUserId())
                            receiver.setCheck(true);
                    }
                    list.add(receiver);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String s) {
                mRefresh.stopRefresh();
            }
        });
    }

    public void setReceiverBeanSelected(ReceiverBean bean) {
        boolean check = bean.isCheck();
        Iterator<ReceiverBean> tagIterator;
        boolean found;
        // For an unchecked bean, removal is attempted only when some pick has the same userId.
        if (!check) {
            tagIterator = listTags.iterator();
            found = false;
            while (tagIterator.hasNext()) {
                if (bean.getUserId() == tagIterator.next().getUserId()) {
                    found = true;
                    break;
                }
            }
            if (found)
                listTags.remove(bean);
        } else if (bean != null) {
            tagIterator = listTags.iterator();
            found = false;
            while (tagIterator.hasNext()) {
                if (bean.getUserId() == tagIterator.next().getUserId()) {
                    found = true;
                    break;
                }
            }
            if (!found)
                listTags.add(bean);
        }
        adapterTag.notifyDataSetChanged();
        // The finish label shows the count, for example 确定（3） for three picks, and drops the count
        // when there are none.
        if (listTags.size() > 0)
            tvFinish.setText("确定（" + listTags.size() + "）");
        else
            tvFinish.setText("确定");
    }
}
