/*
 * Lists party members with the name, party age, a hamlet-and-role line and the phone number, plus
 * a settings control whose visibility follows isPermit.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.PartyRosterBean;

import java.util.List;

public class PartyRosterAdapter extends BaseQuickAdapter<PartyRosterBean, BaseViewHolder> {

    private boolean isPermit = true;//是否具备设置权限

    public PartyRosterAdapter(@Nullable List<PartyRosterBean> data) {
        super(R.layout.adapter_party_roster, data);
    }

    /**
     * Rebinds every row so visible rows pick up the new visibility, because convert reads isPermit
     * only while binding.
     */
    public void setPermit(boolean permit) {
        isPermit = permit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PartyRosterBean item) {
        // An empty or null age shows as "党龄  0  年" (party age 0 years).
        String age = item.getPartyAge();
        if (TextUtils.isEmpty(age)) {
            age = "0";
        }
        // The hamlet is followed by two spaces only when it is present. For example, hamlet "A"
        // with role "B" gives "A  B", and with no hamlet the line is just "B".
        StringBuffer state = new StringBuffer();
        if (!TextUtils.isEmpty(item.getHamlet())) {
            state.append(item.getHamlet()).append("  ");
        }
        if (!TextUtils.isEmpty(item.getRoleName())) {
            state.append(item.getRoleName());
        }
        String phone = item.getPhone();
        if (TextUtils.isEmpty(phone)) {
            phone = "";
        }
        // In BaseQuickAdapter, setVisible switches between VISIBLE and INVISIBLE, so the hidden
        // control still takes up its space.
        helper.setVisible(R.id.id_adapter_party_roster_permit, isPermit);
        helper.setText(R.id.id_adapter_party_roster_name, item.getName())
                .setText(R.id.id_adapter_party_roster_time, "党龄  " + age + "  年")
                .setText(R.id.id_adapter_party_roster_state, state.toString())
                .setText(R.id.id_adapter_party_roster_phone, "联系电话  " + phone);
    }
}
