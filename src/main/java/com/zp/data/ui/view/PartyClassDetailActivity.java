/*
 * Shows the detail of one class record, chosen by the "id" intent extra. getData requests
 * ClientBeanUtils.getPubClassDetail(id). showSuccess parses the reply into
 * PartyPubClassDetailBean, fills the header and the optional meeting fields, and appends
 * attachments to two lists. Files appear in a one-column list and images in a four-column grid,
 * and both use PartyClassFileItemAdapter over FilesBean lists created in init. Most optional text
 * fields are set only when non-empty, leaving the layout's own text otherwise. Host and place
 * instead hide both the value and its label.
 */
package com.zp.data.ui.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.FilesBean;
import com.zp.data.bean.PartyPubClassDetailBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PartyClassFileItemAdapter;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

public class PartyClassDetailActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.class_time)
    TextView classTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.class_type)
    TextView classType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_meeting_time)
    TextView tvMeetingTime;
    @BindView(R.id.tv_population)
    TextView tvPopulation;
    @BindView(R.id.tv_host)
    TextView tvHost;
    @BindView(R.id.tv_meeting_area)
    TextView tvMeetingArea;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_view_file)
    RecyclerView rvViewFile;
    @BindView(R.id.rv_view_pic)
    RecyclerView rvViewPic;
    /**
     * Label for tvHost. It is shown or hidden together with that value.
     */
    @BindView(R.id.tv_host_title)
    TextView tvHostTitle;
    @BindView(R.id.tv_area_title)
    TextView tvAreaTitle;


    /**
     * fileList and imageList are the instances their adapters were built with, so items are only
     * ever added to them in place.
     */
    private List<FilesBean> fileList;
    private PartyClassFileItemAdapter filesAdapter;
    private List<FilesBean> imageList;
    private PartyClassFileItemAdapter imagesAdapter;
    /**
     * -1 is the fallback when the intent carries no "id" extra. getData sends whatever value ends
     * up here.
     */
    private int id = -1;

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.color_patry_theme);
        // Read here so that getData can build the request from it.
        id = getIntent().getIntExtra("id", -1);

        fileList = new ArrayList<>();
        filesAdapter = new PartyClassFileItemAdapter(fileList, this);
        rvViewFile.setLayoutManager(new LinearLayoutManager(this));
        rvViewFile.setAdapter(filesAdapter);

        imageList = new ArrayList<>();
        imagesAdapter = new PartyClassFileItemAdapter(imageList, this);
        // Four images per row. For example, six images fill one row of four and a second row of
        // two.
        rvViewPic.setLayoutManager(new GridLayoutManager(this, 4));
        rvViewPic.setAdapter(imagesAdapter);
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.getPubClassDetail(id));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));
        PartyPubClassDetailBean detailBean = result.getObj(PartyPubClassDetailBean.class);
        // Release time followed by " 发布". For example, a time T shows as "T 发布".
        classTime.setText(detailBean.getMeetingReleaseTime() + " 发布");
        tvName.setText(detailBean.getMeetingReleaserName());
        // Shows the area alone when the post is null, and otherwise area, a space, then post. For
        // example, area "A" with post "B" gives "A B".
        tvRole.setText(detailBean.getMeetingReleaserArea() + (detailBean.getMeetingReleaserPost() == null ? "" : " " + detailBean.getMeetingReleaserPost()));
        tvGroup.setText(detailBean.getPartyBranchString());

        /*三会一课名称*/
        if (!TextUtils.isEmpty(detailBean.getTheme())) {
            tvTheme.setText(detailBean.getTheme());
        }
        /*三会一课类型*/
        if (!TextUtils.isEmpty(detailBean.getMeetingTypeString())) {
            classType.setText(detailBean.getMeetingTypeString());
        }
        /*三会一课开始时间*/
        if (!TextUtils.isEmpty(detailBean.getMeetingStartTime())) {
            tvStartTime.setText(detailBean.getMeetingStartTime());
        }
        /*三会一课结束时间*/
        if (!TextUtils.isEmpty(detailBean.getMeetingEndTime())) {
            tvEndTime.setText(detailBean.getMeetingEndTime());
        }
        /*三会一课会议时间*/
        if (!TextUtils.isEmpty(detailBean.getMeetingElapsed())) {
            tvMeetingTime.setText(detailBean.getMeetingElapsed());
        }
        /*三会一课参会人数*/
        if (detailBean.getMeetingCount() > 0) {
            tvPopulation.setText(detailBean.getMeetingCount() + "人");
        }
        /*三会一课主持人*/
        if (!TextUtils.isEmpty(detailBean.getMeetingHost())) {
            // Unlike the fields above, the host's title is toggled with its value. An empty host
            // removes both views with GONE, so no bare label remains.
            tvHost.setVisibility(View.VISIBLE);
            tvHostTitle.setVisibility(View.VISIBLE);
            tvHost.setText(detailBean.getMeetingHost());
        } else {
            tvHost.setVisibility(View.GONE);
            tvHostTitle.setVisibility(View.GONE);
        }

        /*三会一课会议地点*/
        if (!TextUtils.isEmpty(detailBean.getMeetingPlace())) {
            // Same pairing as for the host: the place label and value become visible or GONE
            // together.
            tvAreaTitle.setVisibility(View.VISIBLE);
            tvMeetingArea.setVisibility(View.VISIBLE);
            tvMeetingArea.setText(detailBean.getMeetingPlace());
        } else {
            tvAreaTitle.setVisibility(View.GONE);
            tvMeetingArea.setVisibility(View.GONE);
        }
        /*三会一课会议内容*/
        if (!TextUtils.isEmpty(detailBean.getMeetingContent())) {
            tvContent.setText(detailBean.getMeetingContent());
        }

        /*三会一课附件*/
        if (detailBean.getFiles().size() > 0) {
            // Each nested file entry is copied into a com.zp.data.bean.FilesBean (name, type, url)
            // and appended to fileList, and the adapter is notified after every add.
            for (PartyPubClassDetailBean.FilesBean bean : detailBean.getFiles()) {
                fileList.add(new FilesBean(bean.getFileName(), bean.getFileType(), bean.getFileUrl()));
                filesAdapter.notifyDataSetChanged();
            }
        }
        if (detailBean.getImages().size() > 0) {
            // Images go through the same conversion into imageList, which feeds the four-column
            // grid.
            for (PartyPubClassDetailBean.ImagesBean bean : detailBean.getImages()) {
                imageList.add(new FilesBean(bean.getFileName(), bean.getFileType(), bean.getFileUrl()));
                imagesAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_party_class_detail;
    }

    @Override
    public void initEvent() {
    }
}
