/*
 * Lets the user edit a person's form fields and submit only the changed ones. Each FormFieldsBean
 * row holds a shown value and an edited newValue, plus an optional newValueCode. Rows with
 * dataType 3 or 5 open SingleCheckAct and receive the pick in onActivityResult at the saved
 * position, while dataType 4 opens a TimeUtils time picker. After each edit, checkInfoChange
 * rescans all rows and enables the submit button only if one differs. onViewClicked sends the
 * differing rows under request code 2; on success the fragment posts "refresh_examine_person_poor"
 * and finishes its activity.
 */
package com.zp.data.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.bean.FormFieldsBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIFm;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.HelpPoorPersonalBaseAdapter;
import com.zp.data.ui.view.SingleCheckAct;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.L;
import com.zp.data.utils.T;
import com.zp.data.utils.TimeUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class HelpPoorPersonalBaseFm extends BaseIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_help_personal_scoll)
    NestedScrollView mScoll;
    @BindView(R.id.id_help_personal_change)
    Button mBut;
    @BindView(R.id.id_help_personal_recy)
    RecyclerView mRecy;

    private List<FormFieldsBean> list;

    /**
     * Index of the row waiting for a SingleCheckAct result; -1 means no pick is pending, and
     * onActivityResult then ignores results.
     */
    private int position = -1;

    private String idCard;

    private HelpPoorPersonalBaseAdapter adapter;

    /**
     * True when at least one row has a non-empty newValue that differs from its displayed value;
     * only checkInfoChange recomputes it.
     */
    private boolean infoChange = false;

    /**
     * The list must be a Serializable implementation at runtime for the cast to succeed.
     */
    public static HelpPoorPersonalBaseFm getInstance(List<FormFieldsBean> list, String idCard) {
        HelpPoorPersonalBaseFm frailyFm = new HelpPoorPersonalBaseFm();
        Bundle bundle = new Bundle();
        bundle.putSerializable(FormFieldsBean.class.getName(), (Serializable) list);
        bundle.putString("idCard", idCard);
        frailyFm.setArguments(bundle);
        return frailyFm;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        list = (List<FormFieldsBean>) args.getSerializable(FormFieldsBean.class.getName());
        idCard = args.getString("idCard");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm__help_poor_personal_baser;
    }

    @Override
    protected void init() {
        adapter = new HelpPoorPersonalBaseAdapter(list);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        });
        mRecy.setAdapter(adapter);
        mRecy.setNestedScrollingEnabled(false);
        // Starts the form scrolled to the top.
        mScoll.smoothScrollTo(0, 0);
        // Any edit the adapter reports triggers the same full rescan that date picks and picker
        // results use.
        adapter.setListener(new HelpPoorPersonalBaseAdapter.OnChangeListener() {
            @Override
            public void change() {
                checkInfoChange();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FormFieldsBean bean = list.get(position);
                // Only dataType 3, 4 and 5 react to a tap; type 3 also passes the row's dic key to
                // the picker, and type 5 does not.
                if (bean.getDataType() == 3) {
                    // Turned off before the picker opens and turned back on by the delayed task in
                    // onActivityResult.
                    HelpPoorPersonalBaseFm.this.adapter.setChanhe(false);
                    HelpPoorPersonalBaseFm.this.position = position;
                    SingleCheckAct.open(mContext, bean.getTableFieldName(), bean.getDicKey());
                }
                // Date rows save no position because the picker callback receives the bean itself.
                if (bean.getDataType() == 4) {
                    checkDate(bean);
                }
                if (bean.getDataType() == 5) {
                    HelpPoorPersonalBaseFm.this.adapter.setChanhe(false);
                    HelpPoorPersonalBaseFm.this.position = position;
                    SingleCheckAct.open(mContext, bean.getTableFieldName());
                }
            }
        });
        mBut.setEnabled(false);

    }

    private void checkDate(FormFieldsBean item) {
        // The callback sets the picked text as newValue and flags the row changed, then rescans so
        // the button state follows the edit.
        TimeUtils.checkTime(mContext, item.getTableFieldName(), new TimeUtils.OnTimeListener() {
            @Override
            public void time(String time) {
                item.setChange(true);
                item.setNewValue(time);
                checkInfoChange();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.id_help_personal_change)
    public void onViewClicked() {
        L.e("id_help_personal_change");
        // The click does nothing when no row differs, which matches the disabled button.
        if (!infoChange) {
            return;
        }
        JSONArray array = new JSONArray();
        for (FormFieldsBean bean : list) {
            // A row is left out when newValue is empty or equals the displayed value: shown "A"
            // with new "A" is skipped, new "B" is sent.
            if (TextUtils.isEmpty(bean.getNewValue()) || bean.getNewValue().equals(bean.getDisplayTableFieldValue())) {
                continue;
            } else {
                JSONObject object = new JSONObject();
                // A non-empty newValueCode wins over newValue, so rows filled from the picker send
                // the picked "code" extra and not the "name" text.
                GsonUtils.put(object, "newValue", TextUtils.isEmpty(bean.getNewValueCode()) ? bean.getNewValue() : bean.getNewValueCode());
                GsonUtils.put(object, "tableCode", bean.getTableCode());
                GsonUtils.put(object, "tableFieldCode", bean.getTableFieldCode());
                GsonUtils.put(array, object);
            }
        }
        // Request code 2 is the only one showSuccess acts on.
        mPresent.fectch(2, ClientBeanUtils.changePersonalInfo(idCard, array));


    }

    private void checkInfoChange() {
        // Reset before the scan so a row reverted to its old value can turn the flag off again;
        // the loop never breaks, so it checks every row.
        infoChange = false;
        for (FormFieldsBean bean : list) {
            if (TextUtils.isEmpty(bean.getNewValue()) || bean.getNewValue().equals(bean.getDisplayTableFieldValue())) {
                continue;
            } else {
                infoChange = true;
            }
        }
        // Background and enabled state change together so the button's look always matches whether
        // it responds.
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
        if (position == -1) {
            return;
        }
        // Only request code 0 with result code 0 updates the row; whatever the codes, the delayed
        // re-enable below still runs once a position is set.
        if (requestCode == 0 && resultCode == 0) {
            if (data != null) {
                // The "name" extra becomes the visible newValue and "code" becomes newValueCode,
                // which onViewClicked prefers when sending.
                list.get(position).setNewValue(data.getStringExtra("name"));
                list.get(position).setNewValueCode(data.getStringExtra("code"));
                L.e("onActivityResult------>" + list.get(position).getTableFieldName() + "     " + list.get(position).getNewValue() + "     " + list.get(position).getDisplayTableFieldValue());
                adapter.notifyDataSetChanged();
                checkInfoChange();
            }
        }
        // re-enable change tracking in the adapter after the list has settled
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.setChanhe(true);
            }
        }, 300);
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // Fetches with request code 1, which showSuccess does not handle.
        mPresent.fectch(1, ClientBeanUtils.getArea());
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // Only the submit response is handled; it posts the refresh event before finishing the
        // activity.
        if (result.requestCode == 2) {
            T.showToast(result.result);
            KLog.d(new Gson().toJson(result.result));
            EventBusCarrier carrier = new EventBusCarrier();
            carrier.setEventType("refresh_examine_person_poor");
            EventBus.getDefault().post(carrier);
            getActivity().finish();
        }

    }

    @Override
    public void showLoad() throws Exception {
        // Delegates to the base fragment's loading display while a request runs.
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        T.showToast(result.result);
    }

}
