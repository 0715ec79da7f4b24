/*
 * Renders the field-level entries of one change application in one of two modes chosen through
 * setDataType. With data type "0", each row shows a field name with its old and new display
 * values. Any other value hides those views and parses the entry's new value as a JSON array of
 * photo records into a three-column PictureInfoAdapter grid. setState supplies the application
 * state; the state "新增" hides the comparison layout, and for empty new values it also hides the
 * title and value.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.PhotoBean;
import com.zp.data.bean.PoorDetailBean;
import com.zp.data.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HelpPoorChangeRauditDetailAdapter extends BaseQuickAdapter<PoorDetailBean.ApplyRecordDetailListBean, BaseViewHolder> {

    private String dataType = "0";
    /**
     * Assigned only in setDataType, so that method must be called before picture rows bind, or the
     * nested grid receives a null context.
     */
    private Context mContext;
    private String state = "";

    public HelpPoorChangeRauditDetailAdapter(@Nullable List<PoorDetailBean.ApplyRecordDetailListBean> data) {
        super(R.layout.adapter_help_poor_change_raudit_detail, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PoorDetailBean.ApplyRecordDetailListBean item) {
        LinearLayout infoLayout = helper.getView(R.id.id_help_poor_framily_detail_info);
        RecyclerView imgRecy = helper.getView(R.id.id_help_poor_framily_detail_img_recy);
        LinearLayout pictureLayout = helper.getView(R.id.id_help_poor_framily_detail_picture_layout);
        if ("0".equals(dataType)) {
            infoLayout.setVisibility(View.VISIBLE);
            pictureLayout.setVisibility(View.GONE);

            helper.setText(R.id.id_adapter_help_poor_change_raudit_detail_title, item.getTableFieldName());
            helper.setText(R.id.id_adapter_help_poor_change_raudit_detail_qian, item.getOldDisplayValue());
            helper.setText(R.id.id_adapter_help_poor_change_raudit_detail_hou, item.getNewDisplayValue());
            LinearLayout layout = helper.getView(R.id.id_adapter_help_poor_change_raudit_detail_layout);
            // Title and new value are made visible again on every bind, because a recycled holder
            // may have hidden them for an earlier empty added field.
            helper.getView(R.id.id_adapter_help_poor_change_raudit_detail_title).setVisibility(View.VISIBLE);
            helper.getView(R.id.id_adapter_help_poor_change_raudit_detail_hou).setVisibility(View.VISIBLE);
            // For added records the layout with this id is hidden; for any other state it is shown
            // again, undoing what a previous bind may have done.
            if (state.equals("新增")) {
                layout.setVisibility(View.GONE);
                //新增的字段如果没有值,则直接隐藏
                if("".equals(item.getNewDisplayValue())){
                    TextView txtTitle = helper.getView(R.id.id_adapter_help_poor_change_raudit_detail_title);
                    TextView txtData = helper.getView(R.id.id_adapter_help_poor_change_raudit_detail_hou);
                    txtData.setVisibility(View.GONE);
                    txtTitle.setVisibility(View.GONE);
                }
            } else {
                layout.setVisibility(View.VISIBLE);
            }
        } else {
            infoLayout.setVisibility(View.GONE);
            pictureLayout.setVisibility(View.VISIBLE);

            List<PhotoBean> list = new ArrayList<>();
            // Each array element becomes a PhotoBean with type 1, state 1 and the del flag false,
            // taking remark, fileUrl and id. An empty array yields an empty grid.
            JSONArray newValuesArray = GsonUtils.getJSONArray(item.getNewValue());
            for (int i = 0; i < newValuesArray.length(); i++) {
                JSONObject newValueObj = GsonUtils.getJSONObject(newValuesArray, i);
                PhotoBean photoBean = new PhotoBean();
                photoBean.setType(1);
                photoBean.setState(1);
                photoBean.setRemark(GsonUtils.getString(newValueObj, "remark"));
                photoBean.setUrl(GsonUtils.getString(newValueObj, "fileUrl"));
                photoBean.setId(GsonUtils.getInt(newValueObj, "id"));
                photoBean.setDel(false);
                list.add(photoBean);
            }
            // A new adapter and layout manager are built on every bind, so rows never share a
            // picture list.
            PictureInfoAdapter adapter = new PictureInfoAdapter(list, mContext);
            imgRecy.setLayoutManager(new GridLayoutManager(mContext, 3));
            imgRecy.setAdapter(adapter);
            // Disabling nested scrolling lets the grid scroll with the outer list instead of on
            // its own.
            imgRecy.setNestedScrollingEnabled(false);
        }
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setDataType(Context context, String dataType) {
        this.mContext = context;
        this.dataType = dataType;
    }
}
