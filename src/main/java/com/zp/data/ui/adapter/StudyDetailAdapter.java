/*
 * Binds the question groups of an exam detail. Each row sets a subtitle from the group's option
 * key and per-question score. It then fills an inner, non-scrolling list with a TopicAdapter built
 * for the group's questions and key.
 */
package com.zp.data.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.StudyDetailBean;
import com.zp.data.ui.widget.ItemView;

import java.util.List;

public class StudyDetailAdapter extends BaseQuickAdapter<StudyDetailBean, BaseViewHolder> {
    /**
     * Set from the constructor and used instead of the inherited mContext for the inner layout
     * manager and TopicAdapter.
     */
    private Context mContext;

    public StudyDetailAdapter(@Nullable List<StudyDetailBean> data, Context context) {
        super(R.layout.adapter_study_detail_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StudyDetailBean item) {
        ItemView subView = helper.getView(R.id.id_adapter_study_detail_item_sub);
        // Keys "1", "2" and "3" select the single-choice, multiple-choice and true/false labels.
        // For example, key "2" with value 5 gives "多选题（每题5分）". Any other key leaves the subtitle
        // as it was.
        if ("1".equals(item.getOptionKey())) {
            subView.setSubTitle("单选题（每题" + item.getOptionValue() + "分）");
        } else if ("2".equals(item.getOptionKey())) {
            subView.setSubTitle("多选题（每题" + item.getOptionValue() + "分）");
        } else if ("3".equals(item.getOptionKey())) {
            subView.setSubTitle("判断题（每题" + item.getOptionValue() + "分）");
        }
        RecyclerView recy = helper.getView(R.id.id_adapter_study_detail_item_recy);
        // A new TopicAdapter and layout manager are created on every bind of the row.
        TopicAdapter topicAdapter = new TopicAdapter(item.getExamQuestions(), item.getOptionKey(),mContext);
        // Vertical scrolling is turned off so the inner list lays out all its questions and the
        // outer list does the scrolling.
        recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recy.setAdapter(topicAdapter);
    }
}
