/*
 * Shows a server-defined form for adding or editing a household member and submits the changed
 * fields. getData asks for the field definitions under CODE_GET, and showSuccess prefills the
 * village and household-number rows from the launch extras and flags which rows trigger lookups of
 * other rows. Edits come from the adapter's change listener, item clicks (dictionary, date and
 * address pickers) and onActivityResult; each stores newValue/newValueCode in the shared
 * listFormFields, mostly at the shared position index, then calls checkInfoChange to toggle the
 * submit button. Lookups go out as CODE_DATA and the save as CODE_UPDATA, and the adapter's edit
 * flag stays off while a picker or lookup is pending.
 */
package com.zp.data.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zp.data.R;
import com.zp.data.bean.AddressBean;
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.bean.FormFieldsBean;
import com.zp.data.bean.PersonalInfoSerachDetailBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.HelpPoorAddMemberAdapter;
import com.zp.data.ui.widget.InfoView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.AddressCheckUtils;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class HelpPoorAddMemberActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_help_poor_add_member_title)
    Title mTitle;
    @BindView(R.id.id_help_poor_add_member_btu)
    Button mBut;
    @BindView(R.id.id_help_poor_add_member_recy)
    RecyclerView mRecy;
    private PersonalInfoSerachDetailBean mDetailBean;
    private HelpPoorAddMemberAdapter adapterBaseInfo;
    private List<FormFieldsBean> listFormFields;
    /**
     * Request codes passed to mPresent.fectch and matched on result.requestCode in showSuccess to
     * tell the three responses apart.
     */
    private final int CODE_GET = 0;
    private final int CODE_UPDATA = 1;
    private final int CODE_DATA = 2;
    private String idCard;
    private AddressCheckUtils mAddressCheckUtils; // 省市区
    /**
     * Row that the next picker or lookup result is written to; -1 means no row is pending.
     */
    private int position = -1;
    private boolean infoChange = false;
    /**
     * Household number, village name and village id from the launch extras, used only to prefill
     * two rows when the field list arrives.
     */
    String hbh = "";
    String area = "";
    int areaId = 0;

    /**
     * Add mode: starts without a result and sets no idCard, so the title keeps its layout text.
     */
    public static void open(Context context, String hbh, String area, int areaId) {
        Intent intent = new Intent(context, HelpPoorAddMemberActivity.class);
        intent.putExtra("hbh", hbh);
        intent.putExtra("area", area);
        intent.putExtra("areaId", areaId);
        context.startActivity(intent);
    }

    /**
     * Edit mode: the context is cast to Activity so that startActivityForResult can be used, so a
     * non-Activity context fails here.
     */
    public static void open(Context context, String idCard, int request) {
        Intent intent = new Intent(context, HelpPoorAddMemberActivity.class);
        intent.putExtra("idCard", idCard);
        ((Activity) context).startActivityForResult(intent, request);
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.colorPrimary);
        idCard = getIntent().getStringExtra("idCard");
        hbh = getIntent().getStringExtra("hbh");
        area = getIntent().getStringExtra("area");
        // Extras missing for the chosen open() variant come back as null strings, and areaId
        // defaults to 0.
        areaId = getIntent().getIntExtra("areaId", 0);

        if (!TextUtils.isEmpty(idCard)) {
            mTitle.setTitle("修改成员信息");
        }

        listFormFields = new ArrayList();
        adapterBaseInfo = new HelpPoorAddMemberAdapter(listFormFields);
        // The list never scrolls on its own; together with nested scrolling being off below, every
        // row is laid out at full height.
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecy.setAdapter(adapterBaseInfo);
        mRecy.setNestedScrollingEnabled(false);

        adapterBaseInfo.setListener(new HelpPoorAddMemberAdapter.OnChangeListener() {
            @Override
            public void change(FormFieldsBean field, InfoView infoView) {
                // Re-checks the button on every typed change, then may start a lookup for
                // dependent rows.
                checkInfoChange();
                getDataByData(field, infoView);
            }
        });

        adapterBaseInfo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int itemPosition) {
                FormFieldsBean field = listFormFields.get(itemPosition);
                // Read-only rows ignore clicks entirely.
                if (!field.isModifyFlag()) return;

                // 字典类
                if (field.getDataType() == 3) {
                    //禁止编辑
                    adapterBaseInfo.setEdCanChange(false);
                    // Remembers the row for onActivityResult; typing stays disabled until that
                    // callback re-enables it.
                    position = itemPosition;
                    SingleCheckAct.open(mContext, field.getTableFieldName(), field.getDicKey());
                }

                // 时间
                if (field.getDataType() == 4) {
                    checkDate(field);
                }

                // 地址
                if (field.getDataType() == 5) {
                    // Row remembered for the address callback below, which writes only into this
                    // index.
                    position = itemPosition;
                    mAddressCheckUtils.show();
                }
            }
        });

        mAddressCheckUtils = new AddressCheckUtils(mContext, "", new AddressCheckUtils.OnAddressCheckListener() {
            @Override
            public void check(AddressBean province, AddressBean city, AddressBean area) {
                // Only the lowest level (area) name and id are stored; province and city are
                // dropped.
                listFormFields.get(position).setNewValue(area.getName());
                listFormFields.get(position).setNewValueCode(area.getId());
                adapterBaseInfo.notifyDataSetChanged();
                checkInfoChange();
            }
        });
    }

    /**
     * The callback closes over the clicked item itself, so no position is needed; the picked time
     * string is used as both display value and code.
     */
    private void checkDate(FormFieldsBean item) {
        TimeUtils.checkTime(mContext, item.getTableFieldName(), new TimeUtils.OnTimeListener() {
            @Override
            public void time(String time) {
                item.setChange(true);
                item.setNewValue(time);
                item.setNewValueCode(time);
                checkInfoChange();
                adapterBaseInfo.notifyDataSetChanged();
            }
        });
    }

    /**
     * A row is required when pcRequired is "1" and counts as filled if either its new value or its
     * existing displayed value is non-empty; e.g. a required row with an empty new value but
     * display value "x" passes.
     */
    private boolean checkMandatory() {
        for (FormFieldsBean item : listFormFields) {
            if ("1".equals(item.getPcRequired()) && TextUtils.isEmpty(item.getNewValue())
                    && TextUtils.isEmpty(item.getDisplayTableFieldValue())) {
                return false;
            }
        }
        return true;
    }

    // 检测信息是否有变更
    private void checkInfoChange() {
        // Any unfilled required row disables the button regardless of changes.
        if (!checkMandatory()) {  // 必填
            mBut.setBackgroundResource(R.drawable.btn_no_can_click);
            mBut.setEnabled(false);
            return;
        }

        // Reset before the scan, so reverting the only edit back to the displayed value disables
        // the button again; e.g. display "a", new "b" enables, new "a" disables.
        infoChange = false;
        for (FormFieldsBean item : listFormFields) {
            if (!TextUtils.isEmpty(item.getNewValue()) && !item.getNewValue().equals(item.getDisplayTableFieldValue()))
                infoChange = true;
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no pending row the result is dropped and editing is not re-enabled here.
        if (position == -1) return;
        // Only a result with request code 0 and result code 0 carrying data is applied, as name
        // for display and code for submission.
        if (requestCode == 0 && resultCode == 0 && data != null) {
            listFormFields.get(position).setNewValue(data.getStringExtra("name"));
            listFormFields.get(position).setNewValueCode(data.getStringExtra("code"));
            adapterBaseInfo.notifyDataSetChanged();
            checkInfoChange();
        }

        // 可编辑
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 300 ms later after any result while a row is pending, including a cancelled
                // pick, so typing is restored either way.
                adapterBaseInfo.setEdCanChange(true);
            }
        }, 300);
    }

    @Override
    public void initEvent() {
        mBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row with a non-empty code becomes one object of tableCode, tableFieldCode
                // and newValue, where newValue is the code, not the displayed text; rows with no
                // code are left out.
                JSONArray jsonArray = new JSONArray();
                String idCard = "";
                for (FormFieldsBean item : listFormFields) {
                    if (!TextUtils.isEmpty(item.getNewValueCode())) {
                        JSONObject jsonObject = new JSONObject();
                        GsonUtils.put(jsonObject, "tableCode", item.getTableCode());
                        GsonUtils.put(jsonObject, "tableFieldCode", item.getTableFieldCode());
                        GsonUtils.put(jsonObject, "newValue", item.getNewValueCode());
                        GsonUtils.put(jsonArray, jsonObject);

                        // The ID number sent alongside the array comes from the form row with this
                        // name, using its display value, not from the launch extra.
                        if ("身份证号码".equals(item.getTableFieldName()))
                            idCard = item.getNewValue();
                    }
                }

                mPresent.fectch(CODE_UPDATA, ClientBeanUtils.addPoorInfo(idCard, hbh, jsonArray));
            }
        });
    }

    private void getDataByData(FormFieldsBean item, InfoView v) {
        // Only rows flagged isByCond 1 in showSuccess start lookups; for data type 7 the lookup
        // waits until the value is exactly 18 characters, so 17 characters does nothing and the
        // 18th triggers it.
        if (item.getIsByCond() == 1) {
            if (item.getDataType() == 7) { // 身份证
                if (item.getNewValue().length() == 18)
                    setAdapterView(item, v);
            } else {
                setAdapterView(item, v);
            }
        }
    }

    private void setAdapterView(FormFieldsBean item, InfoView v) {
        //找到匹配的位置
        position = -1;
        for (int i = 0; i < listFormFields.size(); i++) {
            // The first row whose refTableFilterFieldCode equals this field's code becomes the
            // target of the lookup.
            if (item.getTableFieldCode().equals(listFormFields.get(i).getRefTableFilterFieldCode())) {
                position = i;
                break;
            }
        }

        if (position != -1 && !TextUtils.isEmpty(item.getNewValue())) {
            //禁止编辑
            adapterBaseInfo.setEdCanChange(false);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            String tableCode = listFormFields.get(position).getRefTableCode();
            String tableFieldCode = listFormFields.get(position).getRefTableFilterFieldCode();
            // Queries the target row's reference table, filtered on its filter field, with the
            // value just typed.
            mPresent.fectch(CODE_DATA, ClientBeanUtils.byCond(tableCode, tableFieldCode, item.getNewValue()));
        }
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // Requests the field definitions; the response is handled under CODE_GET in showSuccess.
        mPresent.fectch(CODE_GET, ClientBeanUtils.getTable("69"));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        if (result.requestCode == CODE_GET) {
            List list = result.getList(FormFieldsBean.class);
            for (FormFieldsBean item : (List<FormFieldsBean>) list) {
                // 居住地
                if ("家庭所在行政村".equals(item.getTableFieldName())) {
                    item.setNewValue(area);
                    item.setNewValueCode(areaId + "");
                }

                // 户编号
                if ("户编号".equals(item.getTableFieldName())) {
                    item.setNewValue(hbh);
                    item.setNewValueCode(hbh);
                }

                // A row carrying all three reference codes is filled by lookup: it starts with
                // isByCond 0, and each row whose code it references is flagged 1 and lends its
                // data type and name as relation type and hint; e.g. row B filtering on "X" and
                // row A with code "X" give A isByCond 1 and B the hint of A's name.
                if (!TextUtils.isEmpty(item.getRefTableCode()) && !TextUtils.isEmpty(item.getRefTableFilterFieldCode())
                        && !TextUtils.isEmpty(item.getRetTableFieldCode())) { // 需要根据条件去请求的
                    item.setIsByCond(0);
                    for (FormFieldsBean itemHave : (List<FormFieldsBean>) list) {
                        if (item.getRefTableFilterFieldCode().equals(itemHave.getTableFieldCode())) {
                            itemHave.setIsByCond(1);
                            item.setDataTypeRelation(itemHave.getDataType());
                            item.setContentHint(itemHave.getTableFieldName());
                        }
                    }
                }
            }
            if (list != null) {
                listFormFields.addAll(list);
                adapterBaseInfo.notifyDataSetChanged();
            }
        } else if (result.requestCode == CODE_UPDATA) {
            // After a save, listeners of the refresh event are notified and the screen closes.
            com.zp.data.utils.T.showToast("新增成功");
            EventBusCarrier carrier = new EventBusCarrier();
            carrier.setEventType("refresh_add_poor_family_member");
            EventBus.getDefault().post(carrier);
            finish();
        } else if (result.requestCode == CODE_DATA) {
            //关联数据
            String value = GsonUtils.getString(GsonUtils.getJSONObject(result.result), listFormFields.get(position).getRetTableFieldCode());
            // An empty lookup leaves the field unchanged and editing enabled again.
            if (value == null || "".equals(value)) { // 无信息
                adapterBaseInfo.setEdCanChange(true);
                return;
            }
            // Value is used for both display and code, and the row is marked as changed.
            listFormFields.get(position).setChange(true);
            listFormFields.get(position).setNewValue(value);
            listFormFields.get(position).setNewValueCode(value);
            adapterBaseInfo.notifyDataSetChanged();
            checkInfoChange();

            /* 可编辑 */
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapterBaseInfo.setEdCanChange(true);
                }
            }, 300);
        }

    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Shows the server message and restores typing, since a lookup may have disabled it.
        com.zp.data.utils.T.showToast(result.result);
        adapterBaseInfo.setEdCanChange(true);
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
        return R.layout.act_help_poor_add_member;
    }
}
