/*
 * Shows one person's details: the name and ID card from the record in the intent, a four-column
 * grid of tags, and a list of form fields loaded by getData. The tag grid always ends with a blank
 * tile that opens the add-tag screen, and other tiles open that screen to edit their own tag.
 * Users with permission flag "1" or "2" get a title action that opens PersoninfoSearchAddPersonAct
 * in edit mode. Returning with request code 3 reloads the data, and the events posted after saving
 * close this screen.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zp.data.R;
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.bean.FormFieldsBean;
import com.zp.data.bean.PersonalInfoSerachDetailBean;
import com.zp.data.bean.PersoninfoSearchBean;
import com.zp.data.bean.TableTagListBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PersonInfoSeachDetailBaseInfoAdapter;
import com.zp.data.ui.adapter.PersonInfoSeachDetailTagAdapter;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.L;
import com.zp.data.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersoninfoSearchDetailAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {


    @BindView(R.id.id_party_roster_detail_title)
    Title mTitle;

    @BindView(R.id.id_party_roster_detail_refresh)
    PullRefreshView mRefresh;

    @BindView(R.id.id_personal_info_detail_name)
    TextView mTePersonalName;

    @BindView(R.id.id_personal_info_detail_id_card)
    TextView mTePersonalIdCard;

    @BindView(R.id.id_personal_info_detail_recy_tag)
    RecyclerView mRecyTag;

    @BindView(R.id.id_personal_info_detail_recy_base_info)
    RecyclerView mRecyBaseInfo;


    private PersoninfoSearchBean.RecordsBean mRecordsBean;

    private PersonInfoSeachDetailTagAdapter adapterTag;

    private PersonInfoSeachDetailBaseInfoAdapter adapterBaseInfo;

    private List<TableTagListBean> listTags;

    private List<FormFieldsBean> listFormFields;

    private PersonalInfoSerachDetailBean mDetailBean;

    public static void open(Context context, PersoninfoSearchBean.RecordsBean bean) {
        Intent intent = new Intent(context, PersoninfoSearchDetailAct.class);
        intent.putExtra(PersoninfoSearchBean.RecordsBean.class.getName(), bean);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        // Registered here and unregistered in onDestroy; in between, handleEvent receives the save
        // events on the main thread.
        EventBus.getDefault().register(this);

        // The record must have been stored under this key by open. Its ID card is used for every
        // request and for the edit screen.
        mRecordsBean = (PersoninfoSearchBean.RecordsBean) getIntent().getSerializableExtra(PersoninfoSearchBean.RecordsBean.class.getName());

        checkPermission();


        mRefresh.setPullNoneView();
        mTePersonalName.setText(mRecordsBean.getName());
        mTePersonalIdCard.setText(mRecordsBean.getIdCard());


        listTags = new ArrayList<>();
        adapterTag = new PersonInfoSeachDetailTagAdapter(listTags);

        mRecyTag.setLayoutManager(new GridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false));
        mRecyTag.setAdapter(adapterTag);

        listFormFields = new ArrayList<>();
        adapterBaseInfo = new PersonInfoSeachDetailBaseInfoAdapter(listFormFields);

        mRecyBaseInfo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyBaseInfo.setAdapter(adapterBaseInfo);
    }

    @Override
    public void initEvent() {

        adapterTag.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last tile is the blank one added in showSuccess. It opens the tag screen
                // with no tag and mode 0, while any other tile passes its own tag and mode 1. Both
                // pass the detail's full tag list, including tags filtered out of the grid, and
                // request code 3.
                if (listTags.size() > 0 && position == (listTags.size() - 1)) {
                    PersoninfoSearchDetailAddTagAct.open(mContext, mRecordsBean, null, mDetailBean.getTagList(), 0, 3);
                } else {
                    TableTagListBean tagListBean = listTags.get(position);
                    PersoninfoSearchDetailAddTagAct.open(mContext, mRecordsBean, tagListBean, mDetailBean.getTagList(), 1, 3);
                }
            }
        });

        adapterBaseInfo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }


    private void checkPermission() {
        // The flag is read with an empty default, so when no flag is stored the edit action is not
        // added.
        String permissionFlag = (String) SPUtils.get(mContext, "permissionFlag", "");
        if ("1".equals(permissionFlag) || "2".equals(permissionFlag)) {
            mTitle.setRightText("修改", R.drawable.ic_pub, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 3 matches onActivityResult, so returning from the edit screen
                    // triggers a reload.
                    PersoninfoSearchAddPersonAct.open(mContext, mRecordsBean.getIdCard(), 3);
                }
            });
        }
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.getProseonInfoSearchDetail(mRecordsBean.getIdCard()));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        L.e(result.toString());
        // A null result leaves both lists unchanged.
        mDetailBean = result.getObj(PersonalInfoSerachDetailBean.class);
        if (mDetailBean != null) {
            listTags.clear();
            List<TableTagListBean> tagList = mDetailBean.getTagList();
            if (tagList != null && tagList.size() > 0) {
                for (TableTagListBean bean : tagList) {
                    // Only tags whose isExist is true are shown. The list is cleared first, so a
                    // reload replaces the tiles instead of appending.
                    if (bean.isExist()) {
                        listTags.add(bean);
                    }
                }
            }
            // The blank tile is appended even when there are no tags, so the grid is never empty
            // and the add entry is always last.
            listTags.add(new TableTagListBean());
            adapterTag.notifyDataSetChanged();

            // Cleared before refilling so that a reload replaces the rows.
            listFormFields.clear();
            listFormFields.addAll(mDetailBean.getFormFields());
            adapterBaseInfo.notifyDataSetChanged();
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        com.zp.data.utils.T.showToast(result.result);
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3, used by both screens opened from here, triggers a reload, and the
        // result code is not checked.
        if (requestCode == 3) {
            getData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier eventBusCaaier) {
        // Either event type closes this screen. The add-person event is posted by
        // PersoninfoSearchAddPersonAct after a successful save.
        if (eventBusCaaier.getEventType().equals("finish_add_person_info")) {
            finish();
        }

        if (eventBusCaaier.getEventType().equals("finish_add_person_tag")) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops a finished activity from receiving further
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_personinfo_search_detail;
    }
}
