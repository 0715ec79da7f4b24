/*
 * Binds person search records, setting each row's name, area and ID card text. It picks the avatar
 * image from the soucse value given through setSoucse.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.PersoninfoSearchBean;

import java.util.List;

public class PersoninfoSearchAdapter extends BaseQuickAdapter<PersoninfoSearchBean.RecordsBean, BaseViewHolder> {


    /**
     * Defaults to 0, for which convert leaves the image view untouched. Values 1 and 2 both set
     * the man drawable.
     */
    private int soucse=0;

    public PersoninfoSearchAdapter(@Nullable List<PersoninfoSearchBean.RecordsBean> data) {
        super(R.layout.adapter_person_search_info, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PersoninfoSearchBean.RecordsBean item) {
        holder.setText(R.id.id_adapter_help_poor_framily_name, item.getName());
        holder.setText(R.id.id_adapter_personinfo_search_add, item.getArea());
        holder.setText(R.id.id_adapter_help_poor_framily_time, item.getIdCard());
        ImageView imageView = holder.getView(R.id.id_adapter_help_poor_framily_img);

        // Any other value leaves whatever image a recycled row already had.
        if (soucse==1){
            imageView.setImageResource(R.drawable.man);
        }else if (soucse==2){
            imageView.setImageResource(R.drawable.man);
        }
    }

    /**
     * Only stores the value; rows already bound keep their image until they are bound again.
     */
    public void setSoucse(int soucse) {
        this.soucse = soucse;
    }
}
