/*
 * Fills each scoring-item row with a self-assessment block and a supervision block. The permission
 * and task status given to the constructor decide which blocks show, their score text, their icon
 * size and their attachment strip. convert takes one of three branches, for permission "1", "2" or
 * "4", and then attaches click listeners that post EventBusCarrier events. Each event carries the
 * row's data copied by toChildObj into a ChildrenObj, so whichever subscriber handles the event
 * type can open the matching add, edit or view screen. Attachments are shown in a nested
 * horizontal PhotoStrAdapter built from each attachment's file URL, in list order.
 */
package com.zp.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zp.data.R;
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.bean.SupervisionDetailBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter for the child scoring items of a supervision detail. Every row uses the same layout, and
 * the visibility of its parts is decided again on each bind.
 */
public class SupervisionSecondAdapter extends BaseQuickAdapter<SupervisionDetailBean.ChildrenEntity, BaseViewHolder> {
    /**
     * Selects the row mode: "1" for the institution's self-assessment, "2" for the supervisor, and
     * "4" for viewing only. For any other value, convert sets no visibility, text or icon beyond
     * the title.
     */
    private String permission;
    /**
     * Task status checked after the mode branch: only "11" keeps the self-assessment add and edit
     * controls, and only "22" keeps the supervision add and edit controls.
     */
    private String taskStatus;

    public SupervisionSecondAdapter(@Nullable List<SupervisionDetailBean.ChildrenEntity> data, String permission, String taskStatus) {
        super(R.layout.adapter_supervision_detail_third, data);
        this.permission = permission;
        this.taskStatus = taskStatus;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final SupervisionDetailBean.ChildrenEntity item) {
        // Title is number, name and maximum score. For example, no "1.2", name "A" and score 5
        // give "1.2 A  【5分】".
        helper.setText(R.id.id_adapter_supervision_detail_third_item_title, item.getNo() + " " + item.getNormName() + "  " + "【" + item.getScore() + "分】");//标题
        LinearLayout selfLayout = helper.getView(R.id.id_adapter_supervision_detail_third_item_self_Layout);//自评分数
        TextView selfScope = helper.getView(R.id.id_adapter_supervision_detail_third_item_self_scope);//自评分数
        ImageView selfWrite = helper.getView(R.id.id_adapter_supervision_detail_third_item_self_write);//自评修改
        TextView selfContent = helper.getView(R.id.id_adapter_supervision_detail_third_item_self_content);//材料与备注
        RecyclerView selfRecy = helper.getView(R.id.id_adapter_supervision_detail_third_item_self_recy);//材料与备注
        LinearLayout selfWriteLayout = helper.getView(R.id.id_adapter_supervision_detail_third_item_self_write_Layout);//自评新增

        LinearLayout itemLayout = helper.getView(R.id.id_adapter_supervision_detail_third_item_Layout);//督导分数
        TextView scope = helper.getView(R.id.id_adapter_supervision_detail_third_item_scope);//督导分数
        LinearLayout writeLayout = helper.getView(R.id.id_adapter_supervision_detail_third_item_write_layout);//督导框
        ImageView write = helper.getView(R.id.id_adapter_supervision_detail_third_item_write);//督导图标
        TextView content = helper.getView(R.id.id_adapter_supervision_detail_third_item_content);//材料与备注
        RecyclerView recy = helper.getView(R.id.id_adapter_supervision_detail_third_item_recy);//材料与备注
        LinearLayout otherWriteLayout = helper.getView(R.id.id_adapter_supervision_detail_third_item_other_write_Layout);//督导新增

        // Institution mode: the self-assessment block depends on selfEditStatus, and the
        // supervision block is only viewed, never added.
        if ("1".equals(permission)) {//机构
            /*自评*/
            if ("0".equals(item.getSelfEditStatus())) {
                // selfEditStatus "0" shows the self score read-only and hides both the add entry
                // and the edit icon.
                selfLayout.setVisibility(View.VISIBLE);
                selfWriteLayout.setVisibility(View.GONE);
                selfWrite.setVisibility(View.GONE);
                // A non-null selfMsg replaces the numeric score. Otherwise a null or empty
                // selfMark shows "0分", and a mark of "8" shows "8分".
                if (item.getSelfMsg() == null) {//未录入选自评
                    String selfMarkStr = item.getSelfMark();
                    selfScope.setText((TextUtils.isEmpty(selfMarkStr) ? "0" : selfMarkStr) + "分");
                } else {//已录入优先显示
                    selfScope.setText(item.getSelfMsg());
                }
                if (TextUtils.isEmpty(item.getMarkRemark())) {//备注
                    selfContent.setText("暂无备注");
                } else {
                    selfContent.setText(item.getMarkRemark());
                }
                // A null or empty attachment list hides the strip. Otherwise every attachment's
                // file URL is collected in order for the thumbnail adapter.
                if (item.getAttachmentList() == null || item.getAttachmentList().size() == 0) {//附件
                    selfRecy.setVisibility(View.GONE);
                } else {
                    selfRecy.setVisibility(View.VISIBLE);
                    List<String> list = new ArrayList<>();
                    for (SupervisionDetailBean.ChildrenEntity.ChildrenObj.Attachment attachment : item.getAttachmentList()) {
                        list.add(attachment.getFileUrl());
                    }
                    // A new adapter and layout manager are set on each bind, because the holder
                    // and its RecyclerView may be reused for another item.
                    PhotoStrAdapter photoStrAdapter = new PhotoStrAdapter(list);
                    selfRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    selfRecy.setAdapter(photoStrAdapter);
                }
            } else {
                // A null selfSubtaskDetailId means no self-assessment record exists yet, so the
                // add entry replaces the score block.
                if (item.getSelfSubtaskDetailId() == null) {
                    //未录入自评信息
                    selfLayout.setVisibility(View.GONE);
                    selfWriteLayout.setVisibility(View.VISIBLE);
                } else {
                    //已录入自评信息
                    selfLayout.setVisibility(View.VISIBLE);
                    selfWriteLayout.setVisibility(View.GONE);
                    String slefMarkStr = item.getSelfMark();
                    // Only null falls back to "0" here, so an empty mark shows just "分", unlike
                    // the TextUtils.isEmpty check used elsewhere.
                    selfScope.setText((slefMarkStr == null ? "0" : slefMarkStr) + "分");
                    if (TextUtils.isEmpty(item.getMarkRemark())) {//备注
                        selfContent.setText("暂无备注");
                    } else {
                        selfContent.setText(item.getMarkRemark());
                    }
                    if (item.getAttachmentList() == null || item.getAttachmentList().size() == 0) {//附件
                        selfRecy.setVisibility(View.GONE);
                    } else {
                        selfRecy.setVisibility(View.VISIBLE);
                        List<String> list = new ArrayList<>();
                        for (SupervisionDetailBean.ChildrenEntity.ChildrenObj.Attachment attachment : item.getAttachmentList()) {
                            list.add(attachment.getFileUrl());
                        }
                        PhotoStrAdapter photoStrAdapter = new PhotoStrAdapter(list);
                        selfRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        selfRecy.setAdapter(photoStrAdapter);
                    }
                }
            }
            /*自评新增样式*/
            if (!"11".equals(taskStatus)) {//非填报中
                // Runs after the branch above so that it overrides it: outside status "11", both
                // the add entry and the edit icon stay hidden whatever selfEditStatus said.
                selfWriteLayout.setVisibility(View.GONE);
                selfWrite.setVisibility(View.GONE);
            }
            /*---------------------*/
            otherWriteLayout.setVisibility(View.GONE);
            /*督导*/
            if (item.getSupervisionMsg() == null) {//未录入优先显示综合评分
                // With no supervisionMsg, the row shows the supervision mark, or "0分" if it is
                // null, labelled "综合评分", with a small arrow icon.
                itemLayout.setVisibility(View.VISIBLE);
                write.setImageResource(R.drawable.ic_arrow_right_b4);
                // The cast needs the icon's parent to be a LinearLayout. The size is reset on
                // every bind because supervisor mode sets the same reused view to 18dp.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) write.getLayoutParams();//改变布局
                layoutParams.width = UIUtil.dip2px(mContext, 10);
                layoutParams.height = UIUtil.dip2px(mContext, 10);
                write.setLayoutParams(layoutParams);
                String supervisionMarkStr = item.getSupervisionMark();
                scope.setText((supervisionMarkStr == null ? "0" : supervisionMarkStr) + "分");
                content.setText("综合评分");
                recy.setVisibility(View.GONE);
            } else if ("未开始".equals(item.getSupervisionMsg())) {
                // A "未开始" message hides the whole supervision block.
                itemLayout.setVisibility(View.GONE);
            } else {
                itemLayout.setVisibility(View.VISIBLE);
                write.setImageResource(R.drawable.ic_arrow_right_b4);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) write.getLayoutParams();//改变布局
                layoutParams.width = UIUtil.dip2px(mContext, 10);
                layoutParams.height = UIUtil.dip2px(mContext, 10);
                write.setLayoutParams(layoutParams);
                scope.setText(item.getSupervisionMsg());
                // INVISIBLE rather than GONE keeps the label's space, so the score and arrow stay
                // in the same place.
                content.setVisibility(View.INVISIBLE);
                recy.setVisibility(View.GONE);
            }
            /*----------------*/
        } else if ("2".equals(permission)) {//督导
            /*自评*/
            selfLayout.setVisibility(View.VISIBLE);
            selfWriteLayout.setVisibility(View.GONE);
            selfWrite.setVisibility(View.GONE);
            if (item.getSelfMsg() == null) {//未录入选自评
                String selfMarkStr = item.getSelfMark();
                selfScope.setText((TextUtils.isEmpty(selfMarkStr) ? "0" : selfMarkStr) + "分");
            } else {//已录入优先显示
                selfScope.setText(item.getSelfMsg());
            }
            if (TextUtils.isEmpty(item.getMarkRemark())) {//备注
                selfContent.setText("暂无备注");
            } else {
                selfContent.setText(item.getMarkRemark());
            }
            if (item.getAttachmentList() == null || item.getAttachmentList().size() == 0) {//附件
                selfRecy.setVisibility(View.GONE);
            } else {
                selfRecy.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                for (SupervisionDetailBean.ChildrenEntity.ChildrenObj.Attachment attachment : item.getAttachmentList()) {
                    list.add(attachment.getFileUrl());
                }
                PhotoStrAdapter photoStrAdapter = new PhotoStrAdapter(list);
                selfRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                selfRecy.setAdapter(photoStrAdapter);
            }
            /*----------*/
            /*督导*/
            if ("未开始".equals(item.getSupervisionMsg())) {//未开始
                itemLayout.setVisibility(View.GONE);
                otherWriteLayout.setVisibility(View.GONE);
            } else {
                // A null subtaskDetailId means no supervision record yet, so only the add entry is
                // offered.
                if (item.getSubtaskDetailId() == null) {//未录入显示新增档案
                    itemLayout.setVisibility(View.GONE);
                    otherWriteLayout.setVisibility(View.VISIBLE);
                } else {//已录入显示
                    itemLayout.setVisibility(View.VISIBLE);
                    otherWriteLayout.setVisibility(View.GONE);
                    // Editable record: an 18dp edit icon replaces the 10dp arrow used in the other
                    // modes.
                    write.setImageResource(R.drawable.ic_pub);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) write.getLayoutParams();//改变布局
                    layoutParams.width = UIUtil.dip2px(mContext, 18);
                    layoutParams.height = UIUtil.dip2px(mContext, 18);
                    write.setLayoutParams(layoutParams);
                    // supervisionMsg wins over the mark when present. A null mark shows "0分", so
                    // "6" shows "6分".
                    if (item.getSupervisionMsg() == null) {//未录入选综合评分
                        String supervisionMarkStr = item.getSupervisionMark();
                        scope.setText((supervisionMarkStr == null ? "0" : supervisionMarkStr) + "分");
                    } else {//已录入优先显示
                        scope.setText(item.getSupervisionMsg());
                    }
                    if (TextUtils.isEmpty(item.getSupervisionRemark())) {//备注
                        content.setText("暂无备注");
                    } else {
                        content.setText(item.getSupervisionRemark());
                    }
                    if (item.getSupervisionAttachmentList() == null || item.getSupervisionAttachmentList().size() == 0) {//附件
                        recy.setVisibility(View.GONE);
                    } else {
                        recy.setVisibility(View.VISIBLE);
                        List<String> list = new ArrayList<>();
                        for (SupervisionDetailBean.ChildrenEntity.ChildrenObj.Attachment attachment : item.getSupervisionAttachmentList()) {
                            list.add(attachment.getFileUrl());
                        }
                        PhotoStrAdapter photoStrAdapter = new PhotoStrAdapter(list);
                        recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        recy.setAdapter(photoStrAdapter);
                    }
                }
            }
            /*--------*/
            if (!"22".equals(taskStatus)) {//非督导中
                otherWriteLayout.setVisibility(View.GONE);
                write.setVisibility(View.GONE);
            }
        } else if ("4".equals(permission)) {//纯看
            /*自评*/
            selfLayout.setVisibility(View.VISIBLE);
            selfWriteLayout.setVisibility(View.GONE);

            /*-----------*/
            /*督导*/
            itemLayout.setVisibility(View.VISIBLE);
            otherWriteLayout.setVisibility(View.GONE);
            /*--------*/
            selfWrite.setVisibility(View.GONE);
            if (item.getSelfMsg() == null) {//未录入选自评
                String selfMarkStr = item.getSelfMark();
                selfScope.setText((TextUtils.isEmpty(selfMarkStr) ? "0" : selfMarkStr) + "分");
            } else {//已录入优先显示
                selfScope.setText(item.getSelfMsg());
            }
            if (TextUtils.isEmpty(item.getMarkRemark())) {//备注
                selfContent.setText("暂无备注");
            } else {
                selfContent.setText(item.getMarkRemark());
            }
            if (item.getAttachmentList() == null || item.getAttachmentList().size() == 0) {//附件
                selfRecy.setVisibility(View.GONE);
            } else {
                selfRecy.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                for (SupervisionDetailBean.ChildrenEntity.ChildrenObj.Attachment attachment : item.getAttachmentList()) {
                    list.add(attachment.getFileUrl());
                }
                PhotoStrAdapter photoStrAdapter = new PhotoStrAdapter(list);
                selfRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                selfRecy.setAdapter(photoStrAdapter);
            }
            /*--------------*/
            if (item.getSupervisionMsg() == null) {//未录入优先显示综合评分
                write.setImageResource(R.drawable.ic_arrow_right_b4);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) write.getLayoutParams();//改变布局
                layoutParams.width = UIUtil.dip2px(mContext, 10);
                layoutParams.height = UIUtil.dip2px(mContext, 10);
                write.setLayoutParams(layoutParams);
                String supervisionMarkStr = item.getSupervisionMark();
                scope.setText((supervisionMarkStr == null ? "0" : supervisionMarkStr) + "分");
                content.setText("综合评分");
                recy.setVisibility(View.GONE);
            } else {
                write.setImageResource(R.drawable.ic_arrow_right_b4);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) write.getLayoutParams();//改变布局
                layoutParams.width = UIUtil.dip2px(mContext, 10);
                layoutParams.height = UIUtil.dip2px(mContext, 10);
                write.setLayoutParams(layoutParams);
                scope.setText(item.getSupervisionMsg());
                content.setVisibility(View.INVISIBLE);
                recy.setVisibility(View.GONE);
            }
        }
        // Listeners are set again on every bind, so the final item they capture is always the
        // row's current item, not one from an earlier use of the holder.
        selfWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusCarrier eventBusCarrier = new EventBusCarrier();
                eventBusCarrier.setEventType("supervision_task_self_scope_modify");
                // The event carries a ChildrenObj copy rather than the list item itself.
                eventBusCarrier.setObject(toChildObj(item));
                EventBus.getDefault().post(eventBusCarrier);
            }
        });
        // Add self-assessment, posted as "supervision_task_self_scope". It is reachable only while
        // this layout is visible.
        selfWriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusCarrier eventBusCarrier = new EventBusCarrier();
                eventBusCarrier.setEventType("supervision_task_self_scope");
                eventBusCarrier.setObject(toChildObj(item));
                EventBus.getDefault().post(eventBusCarrier);
            }
        });
        // Add supervision record. Only supervisor mode ever shows this entry, and only in status
        // "22".
        otherWriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusCarrier eventBusCarrier = new EventBusCarrier();//督导新增
                eventBusCarrier.setEventType("supervision_task_scope");
                eventBusCarrier.setObject(toChildObj(item));
                EventBus.getDefault().post(eventBusCarrier);
            }
        });
        writeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guard on the icon's visibility: when a status check has hidden it, tapping the
                // area posts nothing.
                if (write.getVisibility() == View.VISIBLE) {
                    EventBusCarrier eventBusCarrier = new EventBusCarrier();
                    // Supervisor mode posts a modify event. Modes "1" and "4" post a request to
                    // view all scores.
                    if ("2".equals(permission)) {//督导-修改
                        eventBusCarrier.setEventType("supervision_task_scope_modify");
                    } else {//查看全部评分
                        eventBusCarrier.setEventType("supervision_look_all_scope");
                    }
                    eventBusCarrier.setObject(toChildObj(item));
                    EventBus.getDefault().post(eventBusCarrier);
                }
            }
        });
    }

    /**
     * Copies every field of a list item into a new ChildrenObj, which is the payload of each event
     * posted above. The children value is turned into a String by concatenation, so null becomes
     * "null".
     */
    public SupervisionDetailBean.ChildrenEntity.ChildrenObj toChildObj(SupervisionDetailBean.ChildrenEntity source) {
        SupervisionDetailBean detailBean = new SupervisionDetailBean();
        // ChildrenEntity and ChildrenObj are inner classes, so each needs an enclosing instance.
        // The new detailBean and childrenEntity serve only that purpose.
        SupervisionDetailBean.ChildrenEntity childrenEntity = detailBean.new ChildrenEntity();
        SupervisionDetailBean.ChildrenEntity.ChildrenObj childObj = childrenEntity.new ChildrenObj();
        childObj.setAttach(source.getAttach());
        childObj.setAttachmentList(source.getAttachmentList());
        childObj.setChildren("" + source.getChildren());
        childObj.setId(source.getId());
        childObj.setLevel(source.getLevel());
        childObj.setMarkRemark(source.getMarkRemark());
        childObj.setNo(source.getNo());
        childObj.setNormName(source.getNormName());
        childObj.setParentId(source.getParentId());
        childObj.setParentName(source.getParentName());
        childObj.setRemark(source.getRemark());
        childObj.setScore(source.getScore());
        childObj.setSelfEditStatus(source.getSelfEditStatus());
        childObj.setSelfMark(source.getSelfMark());
        childObj.setSelfMsg(source.getSelfMsg());
        childObj.setSelfSubtaskDetailId(source.getSelfSubtaskDetailId());
        childObj.setSelfSubtaskId(source.getSelfSubtaskId());
        childObj.setSubtaskDetailId(source.getSubtaskDetailId());
        childObj.setSubtaskId(source.getSubtaskId());
        childObj.setSupervisionAttach(source.getSupervisionAttach());
        childObj.setSupervisionAttachmentList(source.getSupervisionAttachmentList());
        childObj.setSupervisionEditStatus(source.getSupervisionEditStatus());
        childObj.setSupervisionMark(source.getSupervisionMark());
        childObj.setSupervisionMsg(source.getSupervisionMsg());
        childObj.setSupervisionRemark(source.getSupervisionRemark());
        return childObj;
    }
}
