/*
 * Builds an editable form for a person record. With no ID card number the form starts blank for
 * adding; with one it edits that person. getData requests the field definitions, showSuccess fills
 * listFormFields, and the adapter shows them. Clicking a row opens a picker chosen by the row's
 * data type, and the result is written into that row's newValue and newValueCode. After each
 * change, checkInfoChange enables the submit button only when every required field has a value and
 * at least one field differs from its shown value. On submit, the rows that have a code are sent;
 * on success an event is posted and the screen finishes.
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
import com.zp.data.ui.adapter.PersonInfoSeachDetailAddPersonAdapter;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.AddressCheckUtils;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.IDCardUtils;
import com.zp.data.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class PersoninfoSearchAddPersonAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {


    @BindView(R.id.id_personinfo_search_add_person_title)
    Title mTitle;

    @BindView(R.id.id_personinfo_search_add_person_form_recy)
    RecyclerView mRecyBaseInfo;

    @BindView(R.id.id_personinfo_search_add_person_but)
    Button mBut;

    private PersonInfoSeachDetailAddPersonAdapter adapterBaseInfo;

    private List<FormFieldsBean> listFormFields;


    private final int CODE_GET = 0;

    private String idCard;

    private final int CODE_UPDATA = 1;

    private PersonalInfoSerachDetailBean mDetailBean;

    /**
     * Index of the row whose picker is open. It stays -1 until a row of data type 3 or 5 is
     * clicked, and onActivityResult ignores results while it is -1.
     */
    private int position = -1;

    /**
     * Recomputed from false on every checkInfoChange call.
     */
    private boolean infoChange = false;

    private AddressCheckUtils mAddressCheckUtils;


    public static void open(Context context) {
        Intent intent = new Intent(context, PersoninfoSearchAddPersonAct.class);
        context.startActivity(intent);
    }


    /**
     * The context is cast to Activity, so it must be one. The caller then receives
     * onActivityResult with the given requestCode.
     */
    public static void open(Context context, String idCard, int requestCode) {
        Intent intent = new Intent(context, PersoninfoSearchAddPersonAct.class);
        intent.putExtra("idCard", idCard);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }


    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);

        // An empty or missing idCard means add mode and keeps the layout's title. Any other value
        // switches to the edit title and is also sent with both requests.
        idCard = getIntent().getStringExtra("idCard");
        if (!TextUtils.isEmpty(idCard)) {
            mTitle.setTitle("修改个人基本信息");
        }

        listFormFields = new ArrayList();
        adapterBaseInfo = new PersonInfoSeachDetailAddPersonAdapter(listFormFields);


        mRecyBaseInfo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyBaseInfo.setAdapter(adapterBaseInfo);
        mRecyBaseInfo.setNestedScrollingEnabled(false);

        // The adapter calls change after a row is edited in place, so the button state follows
        // typed input as well as picker results.
        adapterBaseInfo.setListener(new PersonInfoSeachDetailAddPersonAdapter.OnChangeListener() {
            @Override
            public void change() {
                checkInfoChange();
            }
        });

        adapterBaseInfo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FormFieldsBean bean = listFormFields.get(position);

                // Type 3 opens a single-choice screen for the field's dictionary key, 4 a date
                // picker and 5 an address picker; other types do nothing here. In-place editing is
                // switched off while the choice screen is open and switched back on in
                // onActivityResult.
                if (bean.getDataType() == 3) {
                    adapterBaseInfo.setEdCanChange(false);
                    PersoninfoSearchAddPersonAct.this.position = position;
                    SingleCheckAct.open(mContext, bean.getTableFieldName(), bean.getDicKey());
                }

                if (bean.getDataType() == 4) {
                    checkDate(bean);
                }

                if (bean.getDataType() == 5) {
                    PersoninfoSearchAddPersonAct.this.position = position;
                    mAddressCheckUtils.show();
                }
            }
        });

        mAddressCheckUtils = new AddressCheckUtils(mContext, "", new AddressCheckUtils.OnAddressCheckListener() {
            @Override
            public void check(AddressBean provinceBean, AddressBean cityBean, AddressBean countyBean) {

                // Only the county level of the picked address is stored. For example, a county
                // named X with id 12 gives newValue X and newValueCode 12.
                listFormFields.get(position).setNewValue(countyBean.getName());
                listFormFields.get(position).setNewValueCode(countyBean.getId());
                adapterBaseInfo.notifyDataSetChanged();

                checkInfoChange();

            }
        });

    }

    /**
     * Only this picker marks the row as changed, and it uses the same time string as both the
     * shown value and the code.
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
     * Returns false at the first row with pcRequired "1" whose newValue and displayTableFieldValue
     * are both empty. A required row that has only its old display value still counts as filled,
     * and an empty list returns true.
     */
    private boolean checkMandatory() {
        for (int i = 0; i < listFormFields.size(); i++) {
            FormFieldsBean bean = listFormFields.get(i);
            if ("1".equals(bean.getPcRequired())) {
                if (!TextUtils.isEmpty(bean.getNewValue()) || !TextUtils.isEmpty(bean.getDisplayTableFieldValue())) {

                } else {
                    return false;
                }
            }
        }

        return true;
    }

    private void checkInfoChange() {

        if (!checkMandatory()) {
            mBut.setBackgroundResource(R.drawable.btn_no_can_click);
            mBut.setEnabled(false);
            return;
        }

        infoChange = false;
        for (int i = 0; i < listFormFields.size(); i++) {
            FormFieldsBean bean = listFormFields.get(i);
            // Rows with an empty newValue are skipped. For example, newValue B against display
            // value A sets the flag, while newValue A against A does not.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before any picker row was chosen are dropped, and this return also
        // skips re-enabling editing below.
        if (position == -1) {
            return;
        }

        // A result is written into the row only when both the request code and the result code are
        // 0. The returned name becomes the shown value and the returned code the stored value.
        if (requestCode == 0 && resultCode == 0) {
            if (data != null) {
                String name = data.getStringExtra("name");
                String code = data.getStringExtra("code");
                listFormFields.get(position).setNewValue(name);
                listFormFields.get(position).setNewValueCode(code);
                adapterBaseInfo.notifyDataSetChanged();
                checkInfoChange();
            }
        }

        // re-enable editing after a short delay
        (new Handler()).postDelayed(new Runnable() {
            public void run() {
                // This runs whatever the result was, undoing the setEdCanChange(false) made when
                // the choice screen opened.
                adapterBaseInfo.setEdCanChange(true);
            }
        }, 300);
    }

    @Override
    public void initEvent() {

        mBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so repeated taps do not send twice. It is re-enabled here when
                // ID card validation fails, and in showErr when the request fails.
                mBut.setEnabled(false);
                // The body has the shape [{tableCode: "81", formFields: [...]}]. formfields2
                // collects one object per sent row, object wraps it, and formfields holds that
                // wrapper.
                JSONArray formfields = new JSONArray();
                JSONObject object = new JSONObject();
                JSONArray formfields2 = new JSONArray();
                for (int i = 0; i < listFormFields.size(); i++) {
                    FormFieldsBean bean = listFormFields.get(i);
                    // Only rows with a non-empty code are sent, so a row with a shown value but no
                    // code is left out.
                    if (!TextUtils.isEmpty(bean.getNewValueCode())) {
                        JSONObject jsonObject = new JSONObject();
                        GsonUtils.put(jsonObject, "tableCode", bean.getTableCode());
                        GsonUtils.put(jsonObject, "tableFieldCode", bean.getTableFieldCode());
                        GsonUtils.put(jsonObject, "tableFieldName", bean.getTableFieldName());
                        GsonUtils.put(jsonObject, "tableFieldValue", bean.getNewValueCode());
                        GsonUtils.put(jsonObject, "displayTableFieldValue", bean.getNewValue());
                        GsonUtils.put(jsonObject, "dicKey", bean.getDicKey());
                        GsonUtils.put(jsonObject, "dataType", bean.getDataType());

                        // Rows of data type 7 are checked with IDCardUtils on their shown value,
                        // and one failure stops the whole submit before any request is made.
                        if (bean.getDataType() == 7) {
                            if (!IDCardUtils.isVerify(bean.getNewValue())) {
                                com.zp.data.utils.T.showToast("身份证校验失败");
                                mBut.setEnabled(true);
                                return;
                            }
                        }

                        GsonUtils.put(formfields2, jsonObject);
                    }
                }


                GsonUtils.put(object, "tableCode", "81");
                GsonUtils.put(object, "formFields", formfields2);
                GsonUtils.put(formfields, object);

                mPresent.fectch(CODE_UPDATA, ClientBeanUtils.updatePersonAndTagInfo(true, idCard, formfields));
            }
        });
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        JSONArray jsonArray = new JSONArray();
        // The form for table "81" is requested, the same table code used when submitting.
        jsonArray.put("81");

        mPresent.fectch(CODE_GET, ClientBeanUtils.getProseonInfoAddForm(idCard, jsonArray));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        if (result.requestCode == CODE_GET) {
            List<PersonalInfoSerachDetailBean> list = result.getList(PersonalInfoSerachDetailBean.class);
            // Only the first element of the returned list is used, and its form fields are
            // appended to the rows.
            mDetailBean = list.get(0);
            if (mDetailBean != null) {
                listFormFields.addAll(mDetailBean.getFormFields());
                adapterBaseInfo.notifyDataSetChanged();
            }
        } else if (result.requestCode == CODE_UPDATA) {
            // The message depends on whether the screen is in add or edit mode, decided by idCard
            // as in init.
            if (TextUtils.isEmpty(idCard)) {
                com.zp.data.utils.T.showToast("新增成功");
            } else {
                com.zp.data.utils.T.showToast("修改成功");
            }
            // PersoninfoSearchDetailAct listens for this event type and finishes too, so that
            // screen also closes after a save.
            EventBusCarrier eventBusCarrier = new EventBusCarrier();
            eventBusCarrier.setEventType("finish_add_person_info");
            EventBus.getDefault().post(eventBusCarrier);
            finish();
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        com.zp.data.utils.T.showToast(result.result);
        // Rechecks the form, so the button that was disabled on click is enabled again if the form
        // is still valid and changed.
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
        return R.layout.act_personinfo_search_add_person;
    }
}
