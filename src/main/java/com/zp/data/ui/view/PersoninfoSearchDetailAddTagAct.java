/*
 * Shows one tag's form for a person and lets the user add, view or edit it, chosen by the state
 * extra: STATE_ADD, STATE_LOOK or STATE_UPDATE. init reads the person, the current tag and the
 * existing tags from the intent. Outside add state, getData requests the form fields for the tag's
 * table codes; in add state the form loads only after a tag is picked. The response is flattened
 * into list, grouped under table-name headers, and edited through a choice activity, a date picker
 * or an address picker; each writes newValue and newValueCode and re-runs checkInfoChange to
 * enable the submit button. submit sends only changed fields and, on success, posts a
 * finish_add_person_tag event that closes every registered instance of this screen.
 */
package com.zp.data.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zp.data.R;
import com.zp.data.bean.AddressBean;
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
import com.zp.data.ui.adapter.PersonInfoSeachDetailAddPersonAdapter;
import com.zp.data.ui.widget.InfoView;
import com.zp.data.ui.widget.ItemView;
import com.zp.data.ui.widget.Title;
import com.zp.data.ui.widget.itemdecoration.group.GroupItem;
import com.zp.data.ui.widget.itemdecoration.group.GroupItemDecoration;
import com.zp.data.utils.AddressCheckUtils;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.T;
import com.zp.data.utils.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新增人员信息
 */
@SuppressWarnings({"unused", "RedundantCast"})
public class PersoninfoSearchDetailAddTagAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {


    @BindView(R.id.id_party_roster_detail_title)
    Title mTitle;
    // Tag chooser row; clicking it opens the tag list, but only in add state.
    @BindView(R.id.id_party_roster_detail_info)
    InfoView mInfoView;
    // Name and id card group, made visible only in view state.
    @BindView(R.id.id_party_roster_detail_info_name_group)
    RelativeLayout mNameGroup;
    @BindView(R.id.id_personal_info_detail_name)
    TextView mTeName;
    @BindView(R.id.id_personal_info_detail_id_card)
    TextView mTeIdCard;
    // Holds the submit button; hidden in view state.
    @BindView(R.id.id_approval_result_but_group)
    RelativeLayout mButGroup;
    @BindView(R.id.id_approval_result_but)
    Button mBut;
    @BindView(R.id.id_party_roster_detail_recy)
    RecyclerView mRecy;

    // Request codes passed to the presenter and matched in showSuccess; they are separate from the
    // activity request codes 0, 1 and 3 handled in onActivityResult.
    private final int CODE_GET_TAG = 0;
    private final int CODE_UPDATA_TAG = 1;


    // Screen modes passed as the state extra; init falls back to STATE_ADD when the extra is
    // missing.
    public static final int STATE_ADD = 0;
    public static final int STATE_LOOK = 1;
    public static final int STATE_UPDATE = 2;
    private int state = STATE_ADD;
    // Set from the onlyLook extra; in view state it keeps the edit action out of the title bar.
    public boolean onlyLook = false;

    private TableTagListBean mTagBean;
    private PersoninfoSearchBean.RecordsBean mRecordsBean;
    // Created in initEvent; a click on a type-5 field calls show on it.
    private AddressCheckUtils mAddressCheckUtils;

    private PersonInfoSeachDetailAddPersonAdapter adapter;

    // Flat list of all form fields across tables, shared with the adapter; it is cleared and
    // refilled in place so the adapter keeps pointing at the same list.
    private List<FormFieldsBean> list;

    // Index in list of the field waiting for a picker result; -1 means no pick has been started,
    // and onActivityResult then ignores field-pick results.
    private int position = -1;

    // Recomputed by checkInfoChange: true when any field has a non-empty newValue that differs
    // from its displayed value.
    private boolean infoChange = false;

    // Form grouped by table as returned by the server; submit walks this rather than list so each
    // table's changes go under its own tableCode.
    private List<PersonalInfoSerachDetailBean> listAll;

    // Tags the person already has, passed on to the tag chooser and to the edit screen.
    List<TableTagListBean> listTags;
    // Kept so a reload can remove the previous decoration before adding a new one.
    private GroupItemDecoration groupItemDecoration;


    /**
     * @param context
     * @param mRecordsBean 个人风息
     * @param mTagBean     当前标签
     * @param list         已存在的标签
     * @param state        当前状态
     * @param CODE
     */
    public static void open(Context context, PersoninfoSearchBean.RecordsBean mRecordsBean, TableTagListBean mTagBean, List<TableTagListBean> list, int state, int CODE) {
        // The context is cast to Activity, so it must be one; the list is cast to Serializable and
        // must be a serializable List such as ArrayList. CODE is the request code for the result.
        Intent intent = new Intent(context, PersoninfoSearchDetailAddTagAct.class);
        intent.putExtra("mRecordsBean", mRecordsBean);
        intent.putExtra("listTags", (Serializable) list);
        intent.putExtra("mTagBean", mTagBean);
        intent.putExtra("state", state);
        ((Activity) context).startActivityForResult(intent, CODE);
    }

    /**
     * @param context
     * @param mRecordsBean 个人风息
     * @param mTagBean     当前标签
     * @param list         已存在的标签
     * @param state        当前状态
     * @param CODE
     */
    public static void openOnlyLook(Context context, PersoninfoSearchBean.RecordsBean mRecordsBean, TableTagListBean mTagBean, List<TableTagListBean> list, int state, int CODE) {
        Intent intent = new Intent(context, PersoninfoSearchDetailAddTagAct.class);
        intent.putExtra("mRecordsBean", mRecordsBean);
        intent.putExtra("listTags", (Serializable) list);
        intent.putExtra("mTagBean", mTagBean);
        intent.putExtra("state", state);
        // Same as open except for this flag, which keeps view state from offering the edit action.
        intent.putExtra("onlyLook", true);
        ((Activity) context).startActivityForResult(intent, CODE);
    }


    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        EventBus.getDefault().register(this);
        // mTagBean may be null in add state, but getData needs it in the other states.
        mTagBean = (TableTagListBean) getIntent().getSerializableExtra("mTagBean");
        state = getIntent().getIntExtra("state", STATE_ADD);
        mRecordsBean = (PersoninfoSearchBean.RecordsBean) getIntent().getSerializableExtra("mRecordsBean");
        listTags = (List<TableTagListBean>) getIntent().getSerializableExtra("listTags");
        onlyLook = getIntent().getBooleanExtra("onlyLook", false);
        // The adapter is built on the empty list; later loads fill that same list and notify the
        // adapter.
        list = new ArrayList<>();
        adapter = new PersonInfoSeachDetailAddPersonAdapter(list);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);

        // In update state the tag chooser is locked to the current tag and shows its label; add
        // state keeps the layout's default title and an open chooser.
        if (state == STATE_LOOK) {
            setStateLook();
        } else if (state == STATE_UPDATE) {
            mTitle.setTitle("修改标签信息");
            mInfoView.setCanCheck(false);
            if (mTagBean != null) {
                mInfoView.setContent(mTagBean.getLabel());
            }

        }
    }

    // Turns the screen read-only: hides the chooser and submit button, shows the person's name and
    // id card (so mRecordsBean must not be null), and stops the adapter from editing.
    private void setStateLook() {
        mTitle.setTitle("标签详情");
        mInfoView.setVisibility(View.GONE);
        mButGroup.setVisibility(View.GONE);
        mNameGroup.setVisibility(View.VISIBLE);
        mTeName.setText(mRecordsBean.getName());
        mTeIdCard.setText(mRecordsBean.getIdCard());

        if (!onlyLook) {
            // Opens this screen again in update state with request code 3; onActivityResult
            // reloads the form for that code, and a successful save there also posts the finish
            // event this instance listens for.
            mTitle.setRightText("修改", R.drawable.ic_pub, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //修改标签信息
                    open(mContext, mRecordsBean, mTagBean, listTags, STATE_UPDATE, 3);
                }
            });
        }

        adapter.setCanChange(false);
    }

    @Override
    public void initEvent() {
        // In view state no click or change listener is attached, so fields cannot be edited.
        if (state != STATE_LOOK) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FormFieldsBean item = list.get(position);
                    // Field kinds by dataType: 3 opens a single-choice screen with request code 1,
                    // 4 a date picker, 5 the address picker; other types get no picker. For 3 and
                    // 5 the index is stored in position so the result can be written back.
                    if (item.getDataType() == 3) {
                        // Adapter editing is switched off while the choice screen is open and
                        // switched back on 300 ms after its result reaches onActivityResult.
                        PersoninfoSearchDetailAddTagAct.this.adapter.setEdCanChange(false);
                        PersoninfoSearchDetailAddTagAct.this.position = position;
                        SingleCheckAct.open(mContext, item.getTableFieldName(), item.getDicKey(), 1);
                    }
                    if (item.getDataType() == 4) {
                        checkDate(item);
                    }
                    if (item.getDataType() == 5) {
                        PersoninfoSearchDetailAddTagAct.this.position = position;
                        mAddressCheckUtils.show();
                    }
                }
            });
            adapter.setListener(new PersonInfoSeachDetailAddPersonAdapter.OnChangeListener() {
                @Override
                public void change() {
                    checkInfoChange();
                }
            });
        }

        // Created even in view state; its callback writes the district name and id into the field
        // at position, which a type-5 click must have set.
        mAddressCheckUtils = new AddressCheckUtils(mContext, "", new AddressCheckUtils.OnAddressCheckListener() {
            @Override
            public void check(AddressBean provinceBean, AddressBean cityBean, AddressBean districtBean) {
                list.get(position).setNewValue(districtBean.getName());
                list.get(position).setNewValueCode(districtBean.getId());
                adapter.notifyDataSetChanged();
                checkInfoChange();
            }
        });
    }

    // The chosen time string becomes both code and display value and the field is marked changed;
    // the item is captured directly, so no position is needed.
    private void checkDate(FormFieldsBean item) {
        TimeUtils.checkTime(mContext, item.getTableFieldName(), new TimeUtils.OnTimeListener() {
            @Override
            public void time(String time) {
                item.setChange(true);
                item.setNewValueCode(time);
                item.setNewValue(time);
                adapter.notifyDataSetChanged();
                checkInfoChange();
            }
        });
    }

    /**
     * 检查必填字段
     *
     * @return
     */
    private boolean checkMandatory() {
        // A required field (pcRequired "1") passes if either its new value or its stored display
        // value is non-empty; an empty list passes.
        for (FormFieldsBean item : list) {
            if ("1".equals(item.getPcRequired()) && TextUtils.isEmpty(item.getNewValue()) && TextUtils.isEmpty(item.getDisplayTableFieldValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查改变
     */
    private void checkInfoChange() {
        // Missing required data disables the button before any change detection runs.
        if (!checkMandatory()) {
            mBut.setBackgroundResource(R.drawable.btn_no_can_click);
            mBut.setEnabled(false);
            return;
        }
        // Reset before the scan so a field changed back to its original value clears the flag.
        // Example: display value "A" with newValue "B" enables the button; setting newValue back
        // to "A" disables it; an empty newValue is ignored.
        infoChange = false;
        for (FormFieldsBean bean : list) {
            if (!TextUtils.isEmpty(bean.getNewValue())) {
                if (!bean.getNewValue().equals(bean.getDisplayTableFieldValue())) {
                    infoChange = true;
                }
            }
        }
        if (infoChange) {
            mBut.setBackgroundResource(R.drawable.btn_can_click);
            mBut.setEnabled(true);
        } else {
            mBut.setBackgroundResource(R.drawable.btn_no_can_click);
            mBut.setEnabled(false);
        }
    }


    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        if (state != STATE_ADD) {
            // Needs mTagBean outside add state; each table code becomes a string element of the
            // request's JSON array.
            List<String> listTag = mTagBean.getTableCodeList();
            JSONArray jsonArray = new JSONArray();
            for (String str : listTag) {
                GsonUtils.put(jsonArray, str);
            }
            mPresent.fectch(CODE_GET_TAG, ClientBeanUtils.getProseonInfoAddForm(mRecordsBean.getIdCard(), jsonArray));

        }
    }


    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        if (result.requestCode == CODE_GET_TAG) {
            // Each table's fields are appended in server order and tagged with the table name
            // through setDesc, which the group decoration reads to place headers.
            list.clear();
            listAll = result.getList(PersonalInfoSerachDetailBean.class);
            for (PersonalInfoSerachDetailBean item : listAll) {
                for (FormFieldsBean fields : item.getFormFields()) {
                    fields.setDesc(item.getTableName());
                    list.add(fields);
                }
            }
            // The decoration is rebuilt on every load so headers match the new grouping.
            addItemDecoration();
            adapter.notifyDataSetChanged();

        } else if (result.requestCode == CODE_UPDATA_TAG) {
            if (state == STATE_ADD) {
                T.showToast("新增成功");
            } else {
                T.showToast("修改成功");
            }
            // The event reaches every registered instance, including this one and any view-state
            // screen that opened it, and each finishes.
            EventBusCarrier eventBusCarrier = new EventBusCarrier();
            eventBusCarrier.setEventType("finish_add_person_tag");
            EventBus.getDefault().post(eventBusCarrier);
            finish();
        }
    }


    private void addItemDecoration() {
        if (groupItemDecoration != null) {
            mRecy.removeItemDecoration(groupItemDecoration);
        }
        ItemView itemView = new ItemView(mContext);
        itemView.setStyle(1);
        groupItemDecoration = new GroupItemDecoration(mContext, itemView, new GroupItemDecoration.DecorationCallback() {
            @Override
            public void setGroup(List<GroupItem> groupList) {
                // A header starts at index 0 and at each index whose desc differs from the one
                // before; for descs A, A, B, A headers go at 0, 2 and 3. The table name is stored
                // under the key "time" and read back in buildGroupView.
                if (list == null || list.size() == 0) {
                    return;
                }
                String old = "";
                for (int i = 0; i < list.size(); i++) {
                    String desc = list.get(i).getDesc();
                    if (TextUtils.isEmpty(old)) {
                        GroupItem groupItem = new GroupItem(i);
                        groupItem.setData("time", desc);
                        groupList.add(groupItem);
                        old = desc;
                    }
                    if (!old.equals(desc)) {
                        GroupItem groupItem = new GroupItem(i);
                        groupItem.setData("time", desc);
                        groupList.add(groupItem);
                        old = desc;
                    }
                }

            }

            @Override
            public void buildGroupView(View groupView, GroupItem groupItem) {
                ItemView itemView = (ItemView) groupView;
                String str = groupItem.getData("time").toString();
                itemView.setSubTitle(str);
                itemView.setLeftLineBg(R.drawable.bg_item_view_line);
            }
        });
        mRecy.addItemDecoration(groupItemDecoration);
    }


    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Re-evaluating the button restores it after submit disabled it, as long as the form is
        // still valid and changed.
        T.showToast(result.result);
        checkInfoChange();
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
    public int setLayoutId() {
        return R.layout.act_personinfo_search_add_tag;
    }


    @OnClick({R.id.id_party_roster_detail_info, R.id.id_approval_result_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_party_roster_detail_info:
                // The tag chooser opens only in add state; onActivityResult handles its pick under
                // request code 0.
                if (state == STATE_ADD) {
                    SingleCheckAct.openTabList(mContext, "选择标签", listTags);
                }
                break;
            case R.id.id_approval_result_but:
                submit();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Disabled at once so repeated taps cannot send twice; showErr re-enables it through
        // checkInfoChange.
        mBut.setEnabled(false);
        JSONArray jsonArrayAll = new JSONArray();
        for (PersonalInfoSerachDetailBean bean : listAll) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (FormFieldsBean list : bean.getFormFields()) {
                // A field is sent only when it has a new code and its new display value differs
                // from the stored one; every table is still sent, with an empty formFields array
                // if none of its fields changed.
                if (!TextUtils.isEmpty(list.getNewValueCode())) {
                    if (!list.getNewValue().equals(list.getDisplayTableFieldValue())) {
                        JSONObject jsonObject2 = new JSONObject();
                        GsonUtils.put(jsonObject2, "tableCode", list.getTableCode());
                        GsonUtils.put(jsonObject2, "tableFieldCode", list.getTableFieldCode());
                        GsonUtils.put(jsonObject2, "tableFieldName", list.getTableFieldName());
                        GsonUtils.put(jsonObject2, "tableFieldValue", list.getNewValueCode());
                        GsonUtils.put(jsonObject2, "displayTableFieldValue", list.getNewValue());
                        GsonUtils.put(jsonObject2, "dicKey", list.getDicKey());
                        GsonUtils.put(jsonObject2, "dataType", list.getDataType());
                        GsonUtils.put(jsonArray, jsonObject2);
                    }
                }
            }
            GsonUtils.put(jsonObject, "tableCode", bean.getTableCode());
            GsonUtils.put(jsonObject, "formFields", jsonArray);
            GsonUtils.put(jsonArrayAll, jsonObject);
        }
        mPresent.fectch(CODE_UPDATA_TAG, ClientBeanUtils.updatePersonAndTagInfo(false, mRecordsBean.getIdCard(), jsonArrayAll));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the tag pick: its name labels the chooser and its code string is
        // parsed into the JSON array of table codes used to load the form.
        if (requestCode == 0 && resultCode == 0 && data != null) {
            mInfoView.setContent(data.getStringExtra("name"));
            String s = data.getStringExtra("code");
            JSONArray mJSONArray = GsonUtils.getJSONArray(s);
            mPresent.fectch(CODE_GET_TAG, ClientBeanUtils.getProseonInfoAddForm(mRecordsBean.getIdCard(), mJSONArray));
        } else if (requestCode == 3) {
            getData();
        }else {
            // Field-pick results need a stored index; without one nothing is written and editing
            // is not switched back on.
            if (position == -1) {
                return;
            }
            if (requestCode == 1 && resultCode == 0 && data != null) {
                list.get(position).setNewValue(data.getStringExtra("name"));
                list.get(position).setNewValueCode(data.getStringExtra("code"));
                adapter.notifyDataSetChanged();
                checkInfoChange();
            }
            // Re-enables adapter editing after a short delay, both for a returned value and for a
            // cancelled pick.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.setEdCanChange(true);
                }
            }, 300);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier event) {
        // Finishes on the event posted after a successful save, whether from this instance or
        // another one.
        if (event.getEventType().equals("finish_add_person_tag")) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in init so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
