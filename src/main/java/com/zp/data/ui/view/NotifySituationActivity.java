/*
 * Shows which people have and have not read a notice, using two name lists and a total passed in
 * the starting Intent. Each list fills its own RecyclerView, and each header shows that list's
 * count over the total.
 */
package com.zp.data.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zp.data.R;
import com.zp.data.ui.adapter.NotifyPersonItemAdapter;
import com.zp.data.ui.widget.FlowLayoutManager;
import com.zp.data.ui.widget.SpaceItemDecoration;

import java.util.List;

/**
 * 通知情况
 */
public class NotifySituationActivity extends BaseAct {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_has_read)
    TextView tvHasRead;
    @BindView(R.id.rv_view_ensure)
    RecyclerView rvViewEnsure;
    @BindView(R.id.tv_unread)
    TextView tvUnread;
    @BindView(R.id.rv_view_unsure)
    RecyclerView rvViewUnsure;
    private List<String> hasReadPerson;
    private List<String> unReadPerson;
    private NotifyPersonItemAdapter adapterEnsure;
    private NotifyPersonItemAdapter adapterUnsure;
    private int totalPerson;

    @Override
    public void init() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("通知情况");
        // Without "total", the headers show -1 as the denominator. Both "ensure" and "unsure"
        // lists must be present, because their sizes are read directly.
        totalPerson = getIntent().getIntExtra("total", -1);
        hasReadPerson = getIntent().getStringArrayListExtra("ensure");
        unReadPerson = getIntent().getStringArrayListExtra("unsure");
        // For example, 3 read out of 10 shows "已读（3/10）", and 7 unread shows "未读（7/10）".
        tvHasRead.setText("已读（" + hasReadPerson.size() + "/" + totalPerson + "）");
        tvUnread.setText("未读（" + unReadPerson.size() + "/" + totalPerson + "）");
        //已读
        adapterEnsure = new NotifyPersonItemAdapter(hasReadPerson, NotifySituationActivity.this);
        rvViewEnsure.addItemDecoration(new SpaceItemDecoration(2));
        rvViewEnsure.setLayoutManager(new FlowLayoutManager());
        rvViewEnsure.setAdapter(adapterEnsure);
        //未读
        adapterUnsure = new NotifyPersonItemAdapter(unReadPerson, NotifySituationActivity.this);
        rvViewUnsure.addItemDecoration(new SpaceItemDecoration(2));
        rvViewUnsure.setLayoutManager(new FlowLayoutManager());
        rvViewUnsure.setAdapter(adapterUnsure);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_notify_situation;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
