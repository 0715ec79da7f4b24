/*
 * Shows a read-only summary of one supervision result: a progress bar of mark against scope, the
 * mark text, a remark, and attachment images in a five-column grid. All work happens in init from
 * the arguments set by getInstance. getData and showSuccess are empty, so this fragment starts no
 * request of its own. When the bean has no subtask id, only the empty view is shown and nothing
 * else is set up.
 */
package com.zp.data.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zp.data.R;
import com.zp.data.bean.SupervisionAllBean;
import com.zp.data.mvp.BaseIFm;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PhotoStrAdapter;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡察范围
 */

public class SupervisionScopeFragment extends BaseIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {


    @BindView(R.id.id_fragment_supervision_data)
    LinearLayout dataLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyLayout;
    @BindView(R.id.id_fragment_supervision_scope_progress_bar)
    SeekBar progressBar;
    @BindView(R.id.id_fragment_supervision_scope_scope)
    TextView scopeTxt;
    @BindView(R.id.id_fragment_supervision_scope_remark)
    TextView remarkTxt;
    @BindView(R.id.id_fragment_supervision_scope_picture)
    LinearLayout pictureLayout;
    @BindView(R.id.id_fragment_supervision_scope_recy)
    RecyclerView mRecy;

    /**
     * Holds the mark, remark, attachments and subtask id shown by init.
     */
    private SupervisionAllBean bean;
    private PhotoStrAdapter adapter;
    private List<String> list;
    /**
     * Maximum score as text, parsed in init; a non-numeric value counts as 0.
     */
    private String scope;

    /**
     * Both values go into the arguments bundle, and setArguments reads them back under the same
     * keys.
     */
    public static SupervisionScopeFragment getInstance(SupervisionAllBean bean, String scope) {
        SupervisionScopeFragment fragment = new SupervisionScopeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("supervisionAllBean", bean);
        bundle.putString("scope", scope);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        bean = (SupervisionAllBean) args.getSerializable("supervisionAllBean");
        scope = args.getString("scope");
    }

    @Override
    protected void init() {
        // With no subtask id there is nothing to show. The early return also leaves list and
        // adapter unset.
        if (TextUtils.isEmpty(bean.getSubtaskId())) {
            dataLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        list = new ArrayList<>();
        adapter = new PhotoStrAdapter(list);
        // Five attachment images per row.
        mRecy.setLayoutManager(new GridLayoutManager(mContext, 5));
        mRecy.setAdapter(adapter);
        // A maximum of 100 matches the percentage computed below.
        progressBar.setMax(100);

        // All four calls keep the seek bar from reacting to touch, so it works only as a display.
        progressBar.setClickable(false);
        progressBar.setEnabled(false);
        progressBar.setSelected(false);
        progressBar.setFocusable(false);

        String mark = bean.getMark();
        // A missing mark counts as "0".
        if (mark == null) {
            mark = "0";
        }
        double scopeValue = 0;
        try {
            // A scope that does not parse as a number leaves 0, which later selects the
            // zero-progress branch.
            scopeValue = Double.parseDouble(scope);
        } catch (NumberFormatException e) {
        }
        double markValue = 0;
        try {
            // A mark that does not parse, such as the text "null", leaves markValue at 0.
            markValue = Double.parseDouble(mark);
        } catch (NumberFormatException e) {
        }
        // Progress is the mark as a percentage of scope, truncated. For example, mark 45 of scope
        // 60 gives 75. The scopeValue > 0 check avoids dividing by zero.
        if (scopeValue > 0) {
            progressBar.setProgress((int) (markValue * 100 / scopeValue));
            // The text shows the raw mark string unless it is empty or the literal "null".
            if (!TextUtils.isEmpty(mark) && !"null".equals(mark)) {
                scopeTxt.setText(mark);
            } else {
                scopeTxt.setText("0");
            }
        } else {
            // With no usable scope, both the bar and the text show 0, whatever the mark is.
            progressBar.setProgress(0);
            scopeTxt.setText("0");
        }
        String remark = bean.getRemark();
        // A literal "null" remark is shown as blank, the same as an empty one.
        if (!TextUtils.isEmpty(remark) && !"null".equals(remark)) {
            remarkTxt.setText(remark);
        } else {
            remarkTxt.setText("");
        }
        // The picture section is hidden when there are no attachments.
        if (bean.getAttachmentList() == null || bean.getAttachmentList().size() == 0) {
            pictureLayout.setVisibility(View.GONE);
        } else {
            pictureLayout.setVisibility(View.VISIBLE);
            // Cleared first so that the grid holds exactly this bean's file URLs.
            list.clear();
            for (SupervisionAllBean.Attachment attachment : bean.getAttachmentList()) {
                list.add(attachment.getFileUrl());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }


    /**
     * Left empty because init fills every view from the arguments.
     */
    @Override
    protected void getData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supervision_scope;
    }

    @Override
    public void showSuccess(ClientSuccessResult clientbaseresult) throws Exception {

    }

    @Override
    public void showErr(ClientErrorResult errorResult) throws Exception {
        T.showToast(errorResult.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
