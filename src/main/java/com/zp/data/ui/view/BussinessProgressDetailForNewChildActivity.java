/*
 * Shows one application's progress for a child and its parents, using the "id" extra from the
 * launching Intent. init stores that id and sets the title. initEvent creates the node list and
 * the photo list, each wrapped by an adapter over the same list instance. getData asks the
 * presenter to fetch the detail, and the presenter answers through showSuccess or showErr.
 * showSuccess fills the header, the child and parent fields, the node list and the photo grid, so
 * initEvent must have run before a response arrives.
 */
package com.zp.data.ui.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.BussinessChildReq;
import com.zp.data.bean.BussinessDetailBean;
import com.zp.data.bean.ImgFilesBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.ManagementApprovalPhotoAdapter;
import com.zp.data.ui.adapter.NodeEntityAdapter;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 新生儿业务
 */
public class BussinessProgressDetailForNewChildActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {


    @BindView(R.id.id_title_text)
    TextView tvTitle;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_town)
    TextView tvTown;

    @BindView(R.id.tv_id)
    TextView tvId;

    @BindView(R.id.rv_view_node)
    RecyclerView rvViewNode;

    @BindView(R.id.tv_child_name)
    TextView tvChildName;

    @BindView(R.id.tv_child_id)
    TextView tvChildId;

    @BindView(R.id.tv_father_id)
    TextView tvFatherId;

    @BindView(R.id.tv_father_name)
    TextView tvFatherName;

    @BindView(R.id.tv_mother_id)
    TextView tvMotherId;

    @BindView(R.id.tv_mother_name)
    TextView tvMotherName;

    @BindView(R.id.rv_view)
    RecyclerView rvView;




    /**
     * Application id read from the Intent extra "id" in init and passed as is to the detail
     * request; it is null when the extra is absent.
     */
    private String id;


    /**
     * Backing list of adapterNode; the adapter holds this same instance, so showSuccess changes it
     * in place and then notifies.
     */
    private List<BussinessDetailBean.NodeEntitiesBean> listNode;
    private NodeEntityAdapter adapterNode;
    private ManagementApprovalPhotoAdapter adapterPhoto;
    /**
     * Backing list of adapterPhoto, shared with the adapter in the same way; showSuccess only
     * appends to it.
     */
    private List<ImgFilesBean> listPhoto;


    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.colorPrimary);
        tvTitle.setText("办事进度");
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initEvent() {

        listNode = new ArrayList<>();
        adapterNode = new NodeEntityAdapter(mContext, listNode);
        rvViewNode.setLayoutManager(new LinearLayoutManager(this));
        rvViewNode.setAdapter(adapterNode);

        listPhoto = new ArrayList<>();
        adapterPhoto = new ManagementApprovalPhotoAdapter(mContext,listPhoto);
        // Three photos per row: for example, 7 photos fill rows of 3, 3 and 1, so the grid takes
        // three rows.
        rvView.setLayoutManager(new GridLayoutManager(mContext,3,GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        });

        rvView.setAdapter(adapterPhoto);

    }

    @Override
    protected void getData() {
        // The request is built from the id stored in init; its outcome comes back through
        // showSuccess, showErr and the loading callbacks below.
        mPresent.fectch(ClientBeanUtils.getBussinessDetail(id));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_bussiness_progress_detail_for_new_child;
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        Gson gson = new Gson();
        // Logs the whole raw result as JSON before it is converted, which is useful when a field
        // shows up empty.
        KLog.d(gson.toJson(result.result));
        // The result is turned into the detail bean; its formInfo string supplies the person
        // fields and the photo files.
        BussinessDetailBean bean = result.getObj(BussinessDetailBean.class);
        // formInfo is a JSON string inside the bean. It is parsed a second time here, and the
        // child's and parents' names and ID numbers come from it; the header comes from the bean.
        BussinessChildReq req = gson.fromJson(bean.getFormInfo(),BussinessChildReq.class);

        tvName.setText(bean.getApplyUserName());
        tvTown.setText(bean.getLocation());
        tvId.setText(bean.getApplyUserNo());

        tvChildId.setText(req.getNewbornIdCard());
        tvChildName.setText(req.getNewbornName());

        tvFatherId.setText(req.getFatherIdCard());
        tvFatherName.setText(req.getFatherName());

        tvMotherId.setText(req.getMotherIdCard());
        tvMotherName.setText(req.getMotherName());



        ///节点
        listNode.clear();
        // The list is cleared first, so a repeated response replaces the nodes instead of adding
        // to them.
        listNode.addAll(bean.getNodeEntities());
        // Called after addAll, so the adapter gets the new count, e.g. 4 when the response holds
        // four nodes.
        adapterNode.setDataSize(listNode.size());
        adapterNode.notifyDataSetChanged();


        // formInfo is parsed again here: its "files" value is read as a string and then turned
        // into a list of ImgFilesBean.
        List<ImgFilesBean> listBean = GsonUtils.getList(GsonUtils.getString(GsonUtils.getJSONObject(bean.getFormInfo()), "files"),ImgFilesBean.class);
        // A null or empty list leaves the photo grid as it was and skips the notify.
        if (listBean != null && listBean.size() > 0){
            listPhoto.addAll(listBean);
            adapterPhoto.notifyDataSetChanged();

        }



    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Shows the error result's text as a toast; the fields already shown are left unchanged.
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


    /**
     * Tapping the title image closes the screen.
     */
    @OnClick(R.id.id_title_img)
    public void onViewClicked() {
        finish();
    }

}
