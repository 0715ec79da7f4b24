/*
 * Loads one notice by the id passed in the starting Intent and fills the detail screen from the
 * reply: type label, sender and time, content, meeting time and place for meeting notices, read
 * count and attached files. getData sends request code 1, and showSuccess parses the reply into
 * bean and three name lists. The read-status row later hands those lists to
 * NotifySituationActivity. When the reply marks the notice as released by the current user, the
 * right header action becomes a delete that sends request code 2 and closes the screen on success.
 */
package com.zp.data.ui.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.NotifyDetailBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.NotifyFileItemAdapter;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotifyDetailActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_has_read)
    TextView tvHasRead;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.rl_read)
    RelativeLayout rlRead;
    @BindView(R.id.rl_meeting_time)
    RelativeLayout rlMeetingTime;
    @BindView(R.id.rl_meeting_area)
    RelativeLayout rlMeetingArea;
    /**
     * Parsed detail reply; stays null until a request code 1 success arrives.
     */
    private NotifyDetailBean bean;
    private NotifyFileItemAdapter adapter;
    /**
     * Attachment rows; init hands this instance to the adapter, and showSuccess refills it in
     * place rather than replacing it, so the adapter keeps the same list.
     */
    private List<NotifyDetailBean.FileListBean> list;
    /**
     * True only when the reply's releaseFlag is set; while false, including before the reply
     * arrives, the right header action does nothing.
     */
    private boolean releaseFlag = false;
    /**
     * Names split from the reply's comma separated unsure, ensure and receiver fields; they start
     * empty, so the read-status row can be opened before any reply.
     */
    private ArrayList<String> unReadPerson;
    private ArrayList<String> hasReadPerson;
    private ArrayList<String> totalPerson;
    /**
     * Notice id from the Intent, or -1 when the extra is absent, which getData treats as nothing
     * to load.
     */
    private int id;

    @Override
    public void init() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("通知详情");
        id = getIntent().getIntExtra("id", -1);
        totalPerson = new ArrayList<>();
        hasReadPerson = new ArrayList<>();
        unReadPerson = new ArrayList<>();
        list = new ArrayList<>();
        adapter = new NotifyFileItemAdapter(list, this);
        rvView.setLayoutManager(new LinearLayoutManager(this));
        rvView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_notify_detail;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }


    @Override
    protected void getData() {
        // A missing id leaves the screen empty with no request sent.
        if (id < 0) {
            return;
        }

        // Request code 1 marks this as the detail load, which showSuccess matches on.
        mPresent.fectch(1, ClientBeanUtils.getNotifyDetail(id));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));
        // Replies are told apart by the request code given to fectch: 1 is the detail load from
        // getData, 2 is the delete from the confirm dialog.
        if (result.requestCode == 1) {
            bean = result.getObj(NotifyDetailBean.class);
            // Kept in a field so onViewClicked can decide later whether the right action may
            // delete.
            releaseFlag = bean.isReleaseFlag();
            if (releaseFlag) {
                //您发布的
                tvRight.setText("删除");
                ivRight.setImageResource(R.drawable.ic_del_notify);
            }
            // Type 0 is a work notice; any other value is treated as a meeting notice.
            tvType.setText(bean.getType() == 0 ? "工作通知" : "会议通知");
            tvName.setText(bean.getReleaseUserName() + " | " + bean.getReleaseTime());
            tvContent.setText(bean.getContent());
            // Meeting rows are hidden with GONE for work notices so they take no space; otherwise
            // they are shown and filled.
            if (bean.getType() == 0) {
                rlMeetingTime.setVisibility(View.GONE);
                rlMeetingArea.setVisibility(View.GONE);
            } else {
                rlMeetingTime.setVisibility(View.VISIBLE);
                rlMeetingArea.setVisibility(View.VISIBLE);
                tvTime.setText(bean.getMeetingTime());
                tvAddr.setText(bean.getMeetingPlace());
            }

            // The empty check matters because splitting an empty string yields one empty element,
            // which would count as a person; receiver "A,B,C" gives three names.
            if (!TextUtils.isEmpty(bean.getReceiverName())) {
                totalPerson.addAll(Arrays.asList(bean.getReceiverName().split(",")));
            }
            if (!TextUtils.isEmpty(bean.getEnsureName())) {
                hasReadPerson.addAll(Arrays.asList(bean.getEnsureName().split(",")));
            }
            if (!TextUtils.isEmpty(bean.getUnsureName())) {
                unReadPerson.addAll(Arrays.asList(bean.getUnsureName().split(",")));
            }

            // Read count over total; ensure "A" with receiver "A,B,C" shows 1/3.
            tvHasRead.setText(hasReadPerson.size() + "/" + totalPerson.size());

            // Old attachment rows are dropped before the new ones are added.
            list.clear();
            if (bean.getFileList() != null && bean.getFileList().size() > 0) {
                list.addAll(bean.getFileList());
                adapter.notifyDataSetChanged();
            }
        }
        // A successful delete leaves nothing to show, so the screen closes.
        if (result.requestCode == 2) {
            T.showToast("操作成功");
            finish();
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
    }

    /**
     * Clicks on the back icon, the read-status row and the right header action all arrive here;
     * rl_right has no bound field, only this click.
     */
    @OnClick({R.id.iv_back, R.id.rl_read, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            // Opens the read-status screen with the read and unread names and the receiver count;
            // before a reply arrives both lists are empty and the count is 0.
            case R.id.rl_read:
                //查看已读
                Intent intent = new Intent(this, NotifySituationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("ensure", hasReadPerson);
                bundle.putStringArrayList("unsure", unReadPerson);
                bundle.putInt("total", totalPerson.size());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_right:
                // Only notices released by the current user can be deleted; for any other notice
                // the tap is ignored.
                if (releaseFlag) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("确定删除当前通知？");
                    // Confirming sends the delete as request code 2; the screen closes only once
                    // showSuccess receives that reply.
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            //删除当前通知
                            mPresent.fectch(2, ClientBeanUtils.delNotify(id));
                        }
                    });
                    // Cancel does nothing beyond the dialog closing.
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    builder.show();
                }
                break;
        }
    }
}
