/*
 * Shows a person's family photos in a three-column grid, keyed by idCard. init registers for
 * EventBus events and seeds the list with one placeholder bean of type 0 with an empty URL.
 * getData asks the presenter for the images under CODE_GET. showSuccess then appends one type 1
 * bean per returned JSON object after that placeholder. The "refresh_add_poor_family_picture"
 * event resets the list to the single placeholder and fetches again, and onDestroy unregisters
 * from the bus.
 */
package com.zp.data.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.bean.PhotoBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIFm;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PictureAdapter;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class HelpPoorFrailyPictureFm extends BaseIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id__help_poor_framily_detail_member_recy)
    RecyclerView mRecy;

    private List<PhotoBean> list;
    private PictureAdapter adapter;
    /**
     * Request code passed to fectch when loading the image list.
     */
    private final int CODE_GET = 0;
    private final int CODE_UPDATA = 1;
    private String idCard = "";

    public static HelpPoorFrailyPictureFm getInstance(String idCard) {
        HelpPoorFrailyPictureFm fm = new HelpPoorFrailyPictureFm();
        Bundle bundle = new Bundle();
        bundle.putString("idCard", idCard);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        idCard = args.getString("idCard");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_help_poor_framily_picture;
    }

    @Override
    protected void init() {
        // greenrobot EventBus throws if the same subscriber registers twice, so the check keeps a
        // repeated init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        list = new ArrayList<>();
        adapter = new PictureAdapter(list, getActivity(), idCard);
        mRecy.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecy.setAdapter(adapter);
        mRecy.setNestedScrollingEnabled(false);
        // The placeholder always sits at index 0; fetched photos are appended behind it.
        PhotoBean bean = new PhotoBean();
        bean.setType(0);
        bean.setState(0);
        bean.setRemark("");
        bean.setUrl("");
        list.add(bean);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        mPresent.fectch(CODE_GET, ClientBeanUtils.getFamilyImgs(idCard));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));
        JSONArray array = GsonUtils.getJSONArray(result.result);
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = GsonUtils.getJSONObject(array, i);
            PhotoBean bean = new PhotoBean();
            bean.setType(1);
            // org.json returns the text "null" for a JSON null, so a null audit status gives state
            // 1 and any other value gives state 0.
            String auditStatus = object.getString("auditStatus");
            if (auditStatus == null || "null".equals(auditStatus)) {
                bean.setState(1);
            } else {
                bean.setState(0);
            }
            bean.setRemark(object.getString("remark"));
            bean.setUrl(object.getString("fileUrl"));
            String id = object.getString("id");
            // The id is set only when the field holds a real value; a JSON null leaves the bean's
            // id unset.
            if (id != null && !"null".equals(id)) {
                bean.setId(object.getInt("id"));
            }
            bean.setDel(false);
            list.add(bean);
        }
        // The adapter is notified once after the loop rather than once per row.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoad() throws Exception {

    }

    @Override
    public void showLoadDismiss() throws Exception {

    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        T.showToast(result.result);
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops events reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN thread mode runs the handler on the UI thread, where the list and adapter may be
     * changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        if (carrier.getEventType().equals("refresh_add_poor_family_picture")) {
            // Clearing first matters because showSuccess only appends; without it a refetch would
            // duplicate every photo.
            list.clear();
            PhotoBean bean = new PhotoBean();
            bean.setType(0);
            bean.setState(0);
            bean.setRemark("");
            bean.setUrl("");
            list.add(bean);
            adapter.notifyDataSetChanged();
            getData();
        }

    }


}
