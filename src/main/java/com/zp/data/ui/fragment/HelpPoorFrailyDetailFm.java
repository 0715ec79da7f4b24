/*
 * Loads the subsidy records for one id card number and subsidy type and shows them as a flat list.
 * getInstance and setArguments carry the two values into fields, and init sets up the list.
 * getData requests the records through the presenter, and showSuccess flattens the grouped
 * response into rows and refreshes the adapter. No loading indicator is shown for this request.
 */
package com.zp.data.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zp.data.R;
import com.zp.data.bean.PoorFramilyDetailBean;
import com.zp.data.bean.PovertyInfoBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIFm;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.HelpPoorFrailyDetailAdapter;
import com.zp.data.ui.widget.itemdecoration.group.GroupItemDecoration;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HelpPoorFrailyDetailFm extends BaseIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id__help_poor_framily_detail_member_recy)
    RecyclerView mRecy;

    private HelpPoorFrailyDetailAdapter adapter;
    private GroupItemDecoration groupItemDecoration;
    private List<PoorFramilyDetailBean> list = new ArrayList<>();
    private List<PovertyInfoBean> poorFamilyInfos;
    private String subsidyType = "2";
    private String idCard = "";

    public static HelpPoorFrailyDetailFm getInstance(String idCard,String subsidyType){
        HelpPoorFrailyDetailFm fm = new HelpPoorFrailyDetailFm();
        Bundle bundle = new Bundle();
        // The strings are stored with putSerializable; since String is Serializable, getString in
        // setArguments reads them back.
        bundle.putSerializable("idCard",idCard);
        bundle.putSerializable("subsidyType",subsidyType);
        fm.setArguments(bundle);
        return fm;
    }
    public void setArguments(Bundle args) {
        super.setArguments(args);
        idCard = args.getString("idCard");
        subsidyType = args.getString("subsidyType");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fm__help_poor_framily_detail_member;
    }

    @Override
    protected void init() {

        adapter = new HelpPoorFrailyDetailAdapter(list);
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);
        // Nested scrolling is off, so inside a scrolling parent the list moves with the parent
        // instead of scrolling on its own.
        mRecy.setNestedScrollingEnabled(false);

    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.getSubsidyList(idCard,subsidyType));
    }

    @Override
    public void showSuccess(ClientSuccessResult res) throws Exception {
        // The response is an array of groups, each with a subsidyName and a subsidyList; every
        // entry in a group becomes one row carrying the group name plus its remark, grantMoney and
        // grantTime.
        JSONArray jsonArray = GsonUtils.getJSONArray(res.result);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = GsonUtils.getJSONObject(jsonArray,i);
            JSONArray jsonArray1 = GsonUtils.getJSONArray(object,"subsidyList");
            for(int y = 0;y < jsonArray1.length();y++) {
                PoorFramilyDetailBean bean = new PoorFramilyDetailBean();
                // The first row of each group gets show 0 and the rest get 1, marking where a
                // group starts. E.g. groups with 2 and 1 entries give rows with show 0, 1, 0.
                if(y == 0)
                    bean.setShow(0);
                else
                    bean.setShow(1);
                bean.setName(GsonUtils.getString(object,"subsidyName"));
                bean.setRemark(GsonUtils.getString(GsonUtils.getJSONObject(jsonArray1,y),"remark"));
                bean.setMoney(GsonUtils.getString(GsonUtils.getJSONObject(jsonArray1,y),"grantMoney"));
                bean.setTime(GsonUtils.getString(GsonUtils.getJSONObject(jsonArray1,y),"grantTime"));
                // Rows are appended, and list is not cleared here, so each successful call adds to
                // what is already shown.
                list.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErr(ClientErrorResult res) throws Exception {
        T.showToast(res.result);
    }

    @Override
    public void showLoad() throws Exception {

    }

    @Override
    public void showLoadDismiss() throws Exception {

    }
}
