/*
 * Shows a family's members as a vertical list, with an add action that opens
 * HelpPoorAddMemberActivity for the household given by hbh, area and areaId. getInstance packs the
 * member list and those three values into a Bundle, and the overridden setArguments unpacks them
 * into fields at once. init later builds the adapter over that same list object. Tapping a row
 * opens HelpPoorPersonalDetailInfoAct for that member, and reFresh swaps the rows in place so the
 * adapter and the click handler keep reading one shared list.
 */
package com.zp.data.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zp.data.R;
import com.zp.data.bean.PoorFramilDetailBean;
import com.zp.data.ui.adapter.HelpPoorFrailyDetailMemberAdapter;
import com.zp.data.ui.view.HelpPoorAddMemberActivity;
import com.zp.data.ui.view.HelpPoorPersonalDetailInfoAct;

import java.io.Serializable;
import java.util.List;

public class HelpPoorFrailyDetailMemberFm extends BaseFm {
    @BindView(R.id.id__help_poor_framily_detail_member_recy)
    RecyclerView mRecy;
    @BindView(R.id.id__help_poor_framily_detail_member_add)
    TextView addTxt;

    private List<PoorFramilDetailBean.FamilyMembersBean> list;

    private HelpPoorFrailyDetailMemberAdapter adapter;

    private String hbh = "";
    private String area = "";
    private int areaId = 0;

    /**
     * The list is cast to Serializable, so at runtime it must be a Serializable List
     * implementation or the cast throws ClassCastException; its Bundle key is the member bean's
     * class name.
     */
    public static HelpPoorFrailyDetailMemberFm getInstance(List<PoorFramilDetailBean.FamilyMembersBean> list, String hbh, String area, int areaId) {
        HelpPoorFrailyDetailMemberFm memberFm = new HelpPoorFrailyDetailMemberFm();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PoorFramilDetailBean.FamilyMembersBean.class.getName(), (Serializable) list);
        bundle.putString("hbh", hbh);
        bundle.putString("area", area);
        bundle.putInt("areaId", areaId);
        memberFm.setArguments(bundle);
        return memberFm;
    }

    @OnClick(R.id.id__help_poor_framily_detail_member_add)
    public void addMember(View view) {
        // The binding attaches this method only to the add view, so the id check passes for every
        // click it routes here.
        if (view.getId() == R.id.id__help_poor_framily_detail_member_add) {
            HelpPoorAddMemberActivity.open(getActivity(), hbh, area, areaId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm__help_poor_framily_detail_member;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Runs inside getInstance, so the fields are filled before init; args must be non-null and
        // carry the same keys getInstance writes.
        list = (List<PoorFramilDetailBean.FamilyMembersBean>) args.getSerializable(PoorFramilDetailBean.FamilyMembersBean.class.getName());
        hbh = args.getString("hbh");
        area = args.getString("area");
        areaId = args.getInt("areaId");
    }

    @Override
    protected void init() {
        addTxt.setVisibility(View.VISIBLE);
        adapter = new HelpPoorFrailyDetailMemberAdapter(list);
        // The subclass only defers to super, so scrolling behaves as a plain vertical
        // LinearLayoutManager; with nested scrolling off, the list moves with its scrolling
        // parent.
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        });
        mRecy.setAdapter(adapter);
        mRecy.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter displays, so the row tapped and the
                // bean opened match.
                PoorFramilDetailBean.FamilyMembersBean bean = list.get(position);
                HelpPoorPersonalDetailInfoAct.open(mContext, bean);
            }
        });
    }

    /**
     * A null argument leaves the rows unchanged; otherwise the contents are replaced in the
     * existing list object, which the adapter holds. This needs init to have run, since the
     * adapter is created there.
     */
    public void reFresh(List<PoorFramilDetailBean.FamilyMembersBean> list) {
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}
