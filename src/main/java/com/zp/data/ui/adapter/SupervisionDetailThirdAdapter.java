/*
 * Binds each ChildrenObj item of a supervision detail list into a row with a self-evaluation
 * section and a supervision section. The permission and taskStatus strings given to the
 * constructor decide which parts are shown, read-only or tappable. convert fills the title, then
 * runs one branch for each permission value "1", "2" or "4" to set visibility, scores, remarks and
 * attachment strips, and finally wires the click listeners. Taps change no data here: each posts
 * an EventBusCarrier holding an event-type string and the tapped item on the default EventBus, so
 * a subscriber elsewhere handles the edit or view.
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
 * Rows are inflated from adapter_supervision_detail_third and the views are recycled, so each
 * permission branch sets the visibility of the views it decides on explicitly rather than relying
 * on layout defaults.
 */
public class SupervisionDetailThirdAdapter extends BaseQuickAdapter<SupervisionDetailBean.ChildrenEntity.ChildrenObj, BaseViewHolder> {
    /**
     * Set once at construction, then read on every bind and again inside the write_layout click
     * handler.
     */
    private String permission, taskStatus;

    /**
     * permission and taskStatus are compared as strings, for example "1" and "11", and are never
     * parsed as numbers.
     */
    public SupervisionDetailThirdAdapter(@Nullable List<SupervisionDetailBean.ChildrenEntity.ChildrenObj> data, String permission, String taskStatus) {
        super(R.layout.adapter_supervision_detail_third, data);
        this.permission = permission;
        this.taskStatus = taskStatus;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SupervisionDetailBean.ChildrenEntity.ChildrenObj item) {
        // The title joins number, name and maximum score: no "1.2", normName "Safety" and score 5
        // give "1.2 Safety  【5分】".
        helper.setText(R.id.id_adapter_supervision_detail_third_item_title, item.getNo() + " " + item.getNormName() + "  【" + item.getScore() + "分】");
        //自评layout
        LinearLayout self_layout = helper.getView(R.id.id_adapter_supervision_detail_third_item_self_Layout);
        //自评分数
        TextView self_scope = helper.getView(R.id.id_adapter_supervision_detail_third_item_self_scope);
        //自评修改分数按钮
        ImageView self_write = helper.getView(R.id.id_adapter_supervision_detail_third_item_self_write);
        //自评内容
        TextView self_content = helper.getView(R.id.id_adapter_supervision_detail_third_item_self_content);
        //自评图片
        RecyclerView self_recy = helper.getView(R.id.id_adapter_supervision_detail_third_item_self_recy);
        //自评填写layout
        LinearLayout self_writeLayout = helper.getView(R.id.id_adapter_supervision_detail_third_item_self_write_Layout);
        //检查（考核）
        LinearLayout item_layout = helper.getView(R.id.id_adapter_supervision_detail_third_item_Layout);
        //考核分数
        TextView scope = helper.getView(R.id.id_adapter_supervision_detail_third_item_scope);
        //填写考核分数，看所有的
        LinearLayout write_layout = helper.getView(R.id.id_adapter_supervision_detail_third_item_write_layout);
        //填写考核按钮
        ImageView write = helper.getView(R.id.id_adapter_supervision_detail_third_item_write);
        //考核自评内容
        TextView content = helper.getView(R.id.id_adapter_supervision_detail_third_item_content);
        //考核图片
        RecyclerView recy = helper.getView(R.id.id_adapter_supervision_detail_third_item_recy);
        //负责人修改分数
        LinearLayout write_other_layout = helper.getView(R.id.id_adapter_supervision_detail_third_item_other_write_Layout);

        //负责人
        if ("1".equals(permission)) {
            // Permission "1": a selfEditStatus of "0" shows the submitted self score read-only
            // with its edit icon hidden. Any other status falls through to a check of whether a
            // self score exists at all.
            if ("0".equals(item.getSelfEditStatus())) {//未审批通过
                self_layout.setVisibility(View.VISIBLE);
                self_writeLayout.setVisibility(View.GONE);
                self_write.setVisibility(View.GONE);
                // A non-null selfMsg replaces the numeric score. Otherwise an empty or null
                // selfMark shows as "0分", and "7" becomes "7分".
                if (item.getSelfMsg() == null) {
                    String selfMark = item.getSelfMark();
                    self_scope.setText((TextUtils.isEmpty(selfMark) ? "0" : selfMark) + "分");
                } else {
                    self_scope.setText(item.getSelfMsg());
                }
                if (TextUtils.isEmpty(item.getMarkRemark())) {
                    self_content.setText("暂无备注");
                } else {
                    self_content.setText(item.getMarkRemark());
                }
                // The strip is hidden for a null or empty list. Otherwise each attachment's
                // fileUrl becomes one entry of a horizontal PhotoStrAdapter. A fresh adapter and
                // layout manager are set on every bind, so a recycled row does not keep the
                // previous item's images.
                if (item.getAttachmentList() == null || item.getAttachmentList().size() == 0) {
                    self_recy.setVisibility(View.GONE);
                } else {
                    self_recy.setVisibility(View.VISIBLE);
                    List<String> str_list = new ArrayList<>();
                    for (SupervisionDetailBean.ChildrenEntity.ChildrenObj.Attachment attachment : item.getAttachmentList()) {
                        str_list.add(attachment.getFileUrl());
                    }
                    PhotoStrAdapter photoStrAdapter = new PhotoStrAdapter(str_list);
                    self_recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    self_recy.setAdapter(photoStrAdapter);
                }
            } else {//审批通过或者未填写分数
                // A null selfSubtaskDetailId means no self score was entered, so the entry layout
                // takes the place of the score display.
                if (item.getSelfSubtaskDetailId() == null) {//未填写分数
                    self_layout.setVisibility(View.GONE);
                    self_writeLayout.setVisibility(View.VISIBLE);
                } else {
                    self_layout.setVisibility(View.VISIBLE);
                    self_writeLayout.setVisibility(View.GONE);
                    String selfMark = item.getSelfMark();
                    // Unlike the other branches, only null becomes "0" here, so an empty selfMark
                    // shows as just "分".
                    if (selfMark == null) {
                        selfMark = "0";
                    }
                    self_scope.setText(selfMark + "分");
                    if (TextUtils.isEmpty(item.getMarkRemark())) {
                        self_content.setText("暂无备注");
                    } else {
                        self_content.setText(item.getMarkRemark());
                    }
                    if (item.getAttachmentList() == null || item.getAttachmentList().size() == 0) {
                        self_recy.setVisibility(View.GONE);
                    } else {
                        self_recy.setVisibility(View.VISIBLE);
                        List<String> str_list = new ArrayList<>();
                        for (SupervisionDetailBean.ChildrenEntity.ChildrenObj.Attachment attachment : item.getAttachmentList()) {
                            str_list.add(attachment.getFileUrl());
                        }
                        PhotoStrAdapter photoStrAdapter = new PhotoStrAdapter(str_list);
                        self_recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        self_recy.setAdapter(photoStrAdapter);
                    }
                }
            }

            // Self-scoring stays editable only while taskStatus is "11"; otherwise both entry
            // points are hidden after the branch above. Example: no self score with taskStatus
            // "12" leaves self_layout and self_writeLayout both GONE, so the self section
            // disappears.
            if (!"11".equals(taskStatus)) {
                self_writeLayout.setVisibility(View.GONE);
                self_write.setVisibility(View.GONE);
            }
            // Permission "1" never gets the scorer entry layout. Its supervision row is reached
            // through write_layout, which posts "supervision_look_all_scope" for any permission
            // other than "2".
            write_other_layout.setVisibility(View.GONE);
            //负责人
            if (item.getSupervisionMsg() == null) {
                // With no supervision message the row shows the combined mark: supervisionMark 85
                // gives "85分" above the "综合评分" label.
                item_layout.setVisibility(View.VISIBLE);
                write.setImageResource(R.drawable.ic_arrow_right_b4);
                // The cast requires write's parent to be a LinearLayout. The icon is sized to 10dp
                // square, converted to pixels for the screen density.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) write.getLayoutParams();
                params.width = UIUtil.dip2px(mContext, 10);//width是ImageView显示的实际宽度
                params.height = UIUtil.dip2px(mContext, 10);//height是ImageView显示的实际高度
                write.setLayoutParams(params);
                scope.setText(item.getSupervisionMark() + "分");
                content.setText("综合评分");
                recy.setVisibility(View.GONE);
            } else {
                //已有得分
                if ("未开始".equals(item.getSupervisionMsg())) {//上级未开始评分
                    item_layout.setVisibility(View.GONE);
                } else {
                    item_layout.setVisibility(View.VISIBLE);
                    write.setImageResource(R.drawable.ic_arrow_right_b4);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) write.getLayoutParams();
                    params.width = UIUtil.dip2px(mContext, 10);//width是ImageView显示的实际宽度
                    params.height = UIUtil.dip2px(mContext, 10);//height是ImageView显示的实际高度
                    write.setLayoutParams(params);
                    scope.setText(item.getSupervisionMsg());
                    content.setVisibility(View.INVISIBLE);
                    recy.setVisibility(View.GONE);
                }
            }
        } else if ("2".equals(permission)) {//秘书
            // Permission "2" always shows the self-evaluation read-only, built the same way as in
            // the permission "1" branch.
            self_layout.setVisibility(View.VISIBLE);
            self_writeLayout.setVisibility(View.GONE);
            self_write.setVisibility(View.GONE);
            if (item.getSelfMsg() == null) {
                String selfMark = item.getSelfMark();
                self_scope.setText((TextUtils.isEmpty(selfMark) ? "0" : selfMark) + "分");
            } else {
                self_scope.setText(item.getSelfMsg());
            }
            if (TextUtils.isEmpty(item.getMarkRemark())) {
                self_content.setText("暂无备注");
            } else {
                self_content.setText(item.getMarkRemark());
            }
            if (item.getAttachmentList() == null || item.getAttachmentList().size() == 0) {
                self_recy.setVisibility(View.GONE);
            } else {
                self_recy.setVisibility(View.VISIBLE);
                List<String> str_list = new ArrayList<>();
                for (SupervisionDetailBean.ChildrenEntity.ChildrenObj.Attachment attachment : item.getAttachmentList()) {
                    str_list.add(attachment.getFileUrl());
                }
                PhotoStrAdapter photoStrAdapter = new PhotoStrAdapter(str_list);
                self_recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                self_recy.setAdapter(photoStrAdapter);
            }
            // The supervision part has three states. "未开始" hides everything. A null
            // subtaskDetailId shows only the scorer's entry layout. Anything else shows the filled
            // score with the ic_pub edit icon.
            if ("未开始".equals(item.getSupervisionMsg())) {//未开始
                item_layout.setVisibility(View.GONE);
                write_other_layout.setVisibility(View.GONE);
            } else if (item.getSubtaskDetailId() == null) {//未填写
                item_layout.setVisibility(View.GONE);
                write_other_layout.setVisibility(View.VISIBLE);
            } else {//已开始已有得分
                item_layout.setVisibility(View.VISIBLE);
                write_other_layout.setVisibility(View.GONE);
                write.setImageResource(R.drawable.ic_pub);
                // ic_pub is drawn at 18dp, larger than the 10dp arrow. Every branch above that
                // makes item_layout visible resets both write's icon and its size, because a
                // recycled row may carry the other one.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) write.getLayoutParams();
                params.width = UIUtil.dip2px(mContext, 18);//width是ImageView显示的实际宽度
                params.height = UIUtil.dip2px(mContext, 18);//height是ImageView显示的实际高度
                write.setLayoutParams(params);

                // At this point supervisionMsg is either null or a text other than "未开始", and a
                // text wins over the numeric mark.
                if (item.getSupervisionMsg() == null) {
                    scope.setText(item.getSupervisionMark() + "分");
                } else {
                    scope.setText(item.getSupervisionMsg());
                }
                if (TextUtils.isEmpty(item.getSupervisionRemark())) {
                    content.setText("暂无备注");
                } else {
                    content.setText(item.getSupervisionRemark());
                }
                // Supervision attachments feed the lower strip the same way the self attachments
                // feed the upper one.
                if (item.getSupervisionAttachmentList() == null || item.getSupervisionAttachmentList().size() == 0) {
                    recy.setVisibility(View.GONE);
                } else {
                    recy.setVisibility(View.VISIBLE);
                    List<String> str_list = new ArrayList<>();
                    for (SupervisionDetailBean.ChildrenEntity.ChildrenObj.Attachment attachment : item.getSupervisionAttachmentList()) {
                        str_list.add(attachment.getFileUrl());
                    }
                    PhotoStrAdapter photoStrAdapter = new PhotoStrAdapter(str_list);
                    recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    recy.setAdapter(photoStrAdapter);
                }
            }
            // Scoring by permission "2" is open only while taskStatus is "22". Hiding write also
            // disables the tap on write_layout, whose listener checks write's visibility.
            if (!"22".equals(taskStatus)) {
                write_other_layout.setVisibility(View.GONE);
                write.setVisibility(View.GONE);
            }
        } else if ("4".equals(permission)) {//考核对象负责人
            // Permission "4" shows both sections read-only, with no self entry and no scorer
            // entry, so the arrow only leads to the view of all scores.
            self_layout.setVisibility(View.VISIBLE);
            self_writeLayout.setVisibility(View.GONE);
            item_layout.setVisibility(View.VISIBLE);
            write_other_layout.setVisibility(View.GONE);

            self_write.setVisibility(View.GONE);
            if (item.getSelfMsg() == null) {
                String selfMark = item.getSelfMark();
                self_scope.setText((TextUtils.isEmpty(selfMark) ? "0" : selfMark) + "分");
            } else {
                self_scope.setText(item.getSelfMsg());
            }
            if (TextUtils.isEmpty(item.getMarkRemark())) {
                self_content.setText("暂无备注");
            } else {
                self_content.setText(item.getMarkRemark());
            }
            if (item.getAttachmentList() == null || item.getAttachmentList().size() == 0) {
                self_recy.setVisibility(View.GONE);
            } else {
                self_recy.setVisibility(View.VISIBLE);
                List<String> str_list = new ArrayList<>();
                for (SupervisionDetailBean.ChildrenEntity.ChildrenObj.Attachment attachment : item.getAttachmentList()) {
                    str_list.add(attachment.getFileUrl());
                }
                PhotoStrAdapter photoStrAdapter = new PhotoStrAdapter(str_list);
                self_recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                self_recy.setAdapter(photoStrAdapter);
            }
            // Same display as permission "1", except there is no "未开始" check: the row stays
            // visible and shows that text as the score.
            if (item.getSupervisionMsg() == null) {
                write.setImageResource(R.drawable.ic_arrow_right_b4);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) write.getLayoutParams();
                params.width = UIUtil.dip2px(mContext, 10);//width是ImageView显示的实际宽度
                params.height = UIUtil.dip2px(mContext, 10);//height是ImageView显示的实际高度
                write.setLayoutParams(params);
                scope.setText(item.getSupervisionMark() + "分");
                content.setText("综合评分");
                recy.setVisibility(View.GONE);
            } else {
                write.setImageResource(R.drawable.ic_arrow_right_b4);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) write.getLayoutParams();
                params.width = UIUtil.dip2px(mContext, 10);//width是ImageView显示的实际宽度
                params.height = UIUtil.dip2px(mContext, 10);//height是ImageView显示的实际高度
                write.setLayoutParams(params);
                scope.setText(item.getSupervisionMsg());
                content.setVisibility(View.INVISIBLE);
                recy.setVisibility(View.GONE);
            }
        }

        // Listeners are reassigned on every bind, so each closure captures the current item and a
        // recycled row posts the item it now shows. A tap on the self edit icon posts
        // "supervision_task_self_scope_modify".
        self_write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusCarrier carrier = new EventBusCarrier();
                carrier.setEventType("supervision_task_self_scope_modify");
                carrier.setObject(item);
                EventBus.getDefault().post(carrier);
            }
        });
        // A tap on the self entry layout asks for a first self score with
        // "supervision_task_self_scope".
        self_writeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusCarrier carrier = new EventBusCarrier();
                carrier.setEventType("supervision_task_self_scope");
                carrier.setObject(item);
                EventBus.getDefault().post(carrier);
            }
        });
        // The scorer entry layout posts "supervision_task_scope"; among the branches above, only
        // permission "2" makes it visible.
        write_other_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusCarrier carrier = new EventBusCarrier();
                carrier.setEventType("supervision_task_scope");
                carrier.setObject(item);
                EventBus.getDefault().post(carrier);
            }
        });
        // The whole supervision row is tappable but acts only while the write icon is visible.
        // Permission "2" opens editing of its own score, and every other permission opens the view
        // of all scores.
        write_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (write.getVisibility() == View.VISIBLE) {
                    EventBusCarrier carrier = new EventBusCarrier();
                    if ("2".equals(permission)) {
                        carrier.setEventType("supervision_task_scope_modify");
                    } else {
                        carrier.setEventType("supervision_look_all_scope");
                    }
                    carrier.setObject(item);
                    EventBus.getDefault().post(carrier);
                }
            }
        });
    }
}
