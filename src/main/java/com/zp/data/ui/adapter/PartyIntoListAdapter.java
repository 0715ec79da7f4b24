/*
 * Renders one row per party application, with the applicant's name, the apply time and three stage
 * labels, the first two each followed by a connecting line. Each bind first resets every label and
 * line to the colours the layout was inflated with. It then colours the stages named in the item's
 * audit list by their audit status, and finally paints the item's current node in the theme
 * colour. The reset is needed because holders are recycled: without it, a row whose item has fewer
 * audits would keep colours left by a previous item.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.PartyIntoListBean;

import java.util.List;

public class PartyIntoListAdapter extends BaseQuickAdapter<PartyIntoListBean, BaseViewHolder> {

    private List<PartyIntoListBean> list;
    private Context mContext;

    public PartyIntoListAdapter(Context context, @Nullable List<PartyIntoListBean> data) {
        super(R.layout.adapter_party_into_list, data);
        this.mContext = context;
        this.list = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PartyIntoListBean item) {
        helper.setText(R.id.id_adapter_party_into_list_name, item.getName());
        helper.setText(R.id.id_adapter_party_into_list_time, item.getApplyTime());

        // Recycled rows start again from the colours the layout was inflated with.
        restoreDefault(helper.getView(R.id.id_adapter_party_into_list_state1),
                helper.getView(R.id.id_adapter_party_into_list_state_line1));
        restoreDefault(helper.getView(R.id.id_adapter_party_into_list_state2),
                helper.getView(R.id.id_adapter_party_into_list_state_line2));
        // The third stage has no connecting line, so only its text colour is saved and restored.
        restoreDefault(helper.getView(R.id.id_adapter_party_into_list_state3), null);

        // Audit nodes 0, 1 and 2 map to labels 1, 2 and 3, and any other node is ignored. If two
        // audits share a node, the later one's colour wins.
        for (PartyIntoListBean.PartyApplyAuditListBean audit : item.getPartyApplyAuditList()) {
            switch (audit.getNode()) {
                case 0:
                    TextView state1 = helper.getView(R.id.id_adapter_party_into_list_state1);
                    View line1 = helper.getView(R.id.id_adapter_party_into_list_state_line1);
                    changeTextColor(state1, line1, audit.getAuditStatus());
                    break;
                case 1:
                    TextView state2 = helper.getView(R.id.id_adapter_party_into_list_state2);
                    View line2 = helper.getView(R.id.id_adapter_party_into_list_state_line2);
                    changeTextColor(state2, line2, audit.getAuditStatus());
                    break;
                case 2:
                    TextView state3 = helper.getView(R.id.id_adapter_party_into_list_state3);
                    changeTextColor(state3, null, audit.getAuditStatus());
                    break;
            }
        }

        switch (item.getNode()) {
            case 0:
                TextView state1 = helper.getView(R.id.id_adapter_party_into_list_state1);
                state1.setTextColor(ActivityCompat.getColor(mContext, R.color.color_patry_theme));
                break;
            case 1:
                TextView state2 = helper.getView(R.id.id_adapter_party_into_list_state2);
                state2.setTextColor(ActivityCompat.getColor(mContext, R.color.color_patry_theme));
                break;
            case 2:
                TextView state3 = helper.getView(R.id.id_adapter_party_into_list_state3);
                state3.setTextColor(ActivityCompat.getColor(mContext, R.color.color_patry_theme));
                break;
        }
    }

    /**
     * Status 0 gives black text and status 1 gives gray; any other status leaves the restored text
     * colour. A line, when given, always turns black, whatever the status.
     */
    private void changeTextColor(TextView textView, View line, int status) {
        if (status == 0) {
            textView.setTextColor(ActivityCompat.getColor(mContext, R.color.color_text_black));
        } else if (status == 1) {
            textView.setTextColor(ActivityCompat.getColor(mContext, R.color.color_text_999));
        }
        if (line != null)
            line.setBackgroundColor(ActivityCompat.getColor(mContext, R.color.color_text_black));
    }

    /**
     * Saves the inflated text colour and line background on first bind, and restores them on later binds.
     */
    private void restoreDefault(TextView textView, View line) {
        // A null tag means this view has not been bound yet, so its current colours are saved in
        // the tag. The tag is the only store for them, so nothing else may set a tag on these
        // views.
        if (textView.getTag() == null) {
            textView.setTag(textView.getTextColors());
        } else {
            textView.setTextColor((ColorStateList) textView.getTag());
        }
        if (line == null) {
            return;
        }
        if (line.getTag() == null) {
            Drawable background = line.getBackground();
            // The one-element array keeps the tag non-null even when there is no background, which
            // separates "saved, and nothing was there" from "not saved yet".
            line.setTag(new Drawable.ConstantState[]{background == null ? null : background.getConstantState()});
        } else {
            Drawable.ConstantState saved = ((Drawable.ConstantState[]) line.getTag())[0];
            // A fresh drawable is built from the saved state instead of reusing the current
            // background, which setBackgroundColor may have replaced or recoloured.
            ViewCompat.setBackground(line, saved == null ? null : saved.newDrawable(mContext.getResources()));
        }
    }
}
