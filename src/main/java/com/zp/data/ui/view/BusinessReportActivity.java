/*
 * Collects a business-handling report for one person and submits it. Entering a valid ID card
 * number and pressing Enter looks the person up, which fills in the name, village text and village
 * code. Two server lists, application types and work items, are shown as tap-to-toggle,
 * single-choice lists. Submit checks the fields in order and saves the record. Every request
 * carries a code that showSuccess uses to route its response: 1 types, 2 projects, 3 person
 * lookup, 4 save. The village code can be set either by the lookup or by the result of the village
 * picker, and the later one wins.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.ReportTypeBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.ReportTypeAdapter;
import com.zp.data.ui.widget.InfoView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.IDCardUtils;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 业务办理上报
 */
public class BusinessReportActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.id_title_bg)
    RelativeLayout titleLayout;

    @BindView(R.id.id_business_report_content_edt)
    EditText cardNoInfo;
    @BindView(R.id.id_business_report_name)
    InfoView nameInfo;
    @BindView(R.id.id_business_report_village)
    InfoView villageInfo;

    @BindView(R.id.id_business_report_type_recy)
    RecyclerView typeRecy;
    private List<ReportTypeBean> typeList;
    private ReportTypeAdapter typeAdapter;

    @BindView(R.id.id_business_report_project_recy)
    RecyclerView projectRecy;
    private List<ReportTypeBean> projectList;
    private ReportTypeAdapter projectAdapter;

    @BindView(R.id.id_business_report_remark_edt)
    EditText remarkEdt;
    /**
     * Village code sent on submit. It starts at -1, and submitData rejects anything below 1.
     */
    private int village = -1;

    public static void open(Context context) {
        context.startActivity(new Intent(context, BusinessReportActivity.class));
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        tvTitle.setTextColor(getResources().getColor(R.color.color_text_black));
        tvTitle.setText("业务办理上报");
        ivBack.setImageResource(R.drawable.ic_title_back_black);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));

        nameInfo.setTitle("姓名");
        nameInfo.setContentHint("请输入");
        // The name can be typed in; the village field below is not typed and is filled by the
        // lookup or the picker.
        nameInfo.setCanInput(true);
        nameInfo.setCanCheck(false);
        nameInfo.setChange(true);

        villageInfo.setTitle("所在行政村");
        villageInfo.setContentHint("请选择");
        villageInfo.setCanInput(false);
        villageInfo.setCanCheck(true);
        villageInfo.setChange(false);

        //业务申请类别
        typeList = new ArrayList<>();
        typeAdapter = new ReportTypeAdapter(typeList,0);
        typeRecy.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        typeRecy.setAdapter(typeAdapter);

        //办事项目
        projectList = new ArrayList<>();
        projectAdapter = new ReportTypeAdapter(projectList,1);
        // GridLayoutManager.VERTICAL is the inherited LinearLayoutManager constant. Vertical
        // scrolling is turned off so this list does not scroll on its own.
        projectRecy.setLayoutManager(new LinearLayoutManager(mContext,GridLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        projectRecy.setAdapter(projectAdapter);
    }

    @Override
    public void initEvent() {
        cardNoInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the unspecified or search action is handled, and only when a KeyEvent comes
                // with it, such as the Enter key. A valid number triggers lookup request 3, and an
                // invalid one shows a toast.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {
                        //回车键事件
                        if (IDCardUtils.isVerify(cardNoInfo.getText().toString().trim())) {
                            mPresent.fectch(3, ClientBeanUtils.getPersonInfoById(cardNoInfo.getText().toString().trim()));
                        } else {
                            T.showToast("身份证校验失败");
                        }
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        // Single choice with toggle-off: tapping the checked item clears every item, and tapping
        // another clears all and then checks it. For example, with A checked, tapping B leaves
        // only B checked, and tapping B again leaves none.
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReportTypeBean typeBean = typeList.get(position);
                if(typeBean.isCheck()){
                    for(ReportTypeBean bean : typeList){
                        bean.setCheck(false);
                    }
                }else{
                    for(ReportTypeBean bean : typeList){
                        bean.setCheck(false);
                    }
                    typeBean.setCheck(true);
                }
                typeAdapter.notifyDataSetChanged();
            }
        });
        // The same single-choice toggle as the type list, applied to the work items.
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReportTypeBean typeBean = projectList.get(position);
                if(typeBean.isCheck()){
                    for(ReportTypeBean bean : projectList){
                        bean.setCheck(false);
                    }
                }else{
                    for(ReportTypeBean bean : projectList){
                        bean.setCheck(false);
                    }
                    typeBean.setCheck(true);
                }
                projectAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.id_title_img,R.id.id_business_report_village,R.id.id_business_report_submit_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;
            case R.id.id_business_report_village:
                VillageSelectActivity.open(mContext);
                break;
            case R.id.id_business_report_submit_txt:
                submitData();
                break;
        }
    }

    /**
     * Checks run in the order ID card, name, village, type, work item. The first failure shows a
     * toast and stops, so no request is sent.
     */
    private void submitData(){
        String cardNo = cardNoInfo.getText().toString().trim();
        String name = nameInfo.getContrntString();

        if (!IDCardUtils.isVerify(cardNoInfo.getText().toString().trim())) {
            T.showToast("身份证校验失败");
            return;
        }

        if("".equals(name)){
            T.showToast("请输入姓名");
            return;
        }

        // The initial -1, or any code of 0 or below, counts as no village chosen.
        if(village < 1){
            T.showToast("请选择所在行政村");
            return;
        }
        String type = "";
        // The first checked item's value is used; the click handlers keep at most one item
        // checked.
        for(ReportTypeBean bean : typeList){
            if(bean.isCheck()){
                type = bean.getValue();
                break;
            }
        }
        if("".equals(type)){
            T.showToast("请选择业务类型");
            return;
        }

        String project = "";
        for(ReportTypeBean bean : projectList){
            if(bean.isCheck()){
                project = bean.getValue();
                break;
            }
        }
        if("".equals(project)){
            T.showToast("请选择办事项目");
            return;
        }
        // The village code is sent as a string, and the remark may be empty.
        mPresent.fectch(4,ClientBeanUtils.saveBizRecord(cardNo,name,village+"",type,project,remarkEdt.getText().toString().trim()));

    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // Both lists are fetched under separate codes, and showSuccess routes each response to its
        // own list.
        mPresent.fectch(1, ClientBeanUtils.getTypeList());
        mPresent.fectch(2, ClientBeanUtils.getHandleList());
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.json(new Gson().toJson(result));
        if (result.requestCode == 1) {
            typeList.clear();
            // Each list response replaces the whole list, which also clears any choice made in it.
            List<ReportTypeBean> list = result.getList(ReportTypeBean.class);
            if (list.size() > 0) {
                typeList.addAll(list);
            }
            typeAdapter.notifyDataSetChanged();
        }
        if (result.requestCode == 2) {
            projectList.clear();
            List<ReportTypeBean> list = result.getList(ReportTypeBean.class);
            if (list.size() > 0) {
                projectList.addAll(list);
            }
            projectAdapter.notifyDataSetChanged();
        }
        if (result.requestCode == 3) {
            // The person lookup fills the name, the village text and the numeric village code from
            // the response fields.
            JSONObject json = GsonUtils.getJSONObject(result.result);
            nameInfo.setContent(GsonUtils.getString(json,"name"));
            villageInfo.setContent(GsonUtils.getString(json,"villageTxt"));
            village = GsonUtils.getInt(json,"village");
        }
        // A successful save opens the finish screen and closes this form.
        if(result.requestCode == 4){
            ReportFinishActivity.open(mContext);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lists load only while one is still empty, so returning from the village picker keeps
        // the type and project choices.
        if (typeList.isEmpty() || projectList.isEmpty()) {
            // If only one list is empty, both are fetched again and both are replaced, so a choice
            // in the loaded list is cleared too.
            getData();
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
        return R.layout.activity_business_report;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // A result is applied only for request code 0 and result code 0 with data present. A
        // non-numeric "code" extra makes parseInt throw.
        if(requestCode == 0 && resultCode ==0 && data!= null){
            villageInfo.setContent(data.getStringExtra("name"));
            village = Integer.parseInt(data.getStringExtra("code"));
        }
    }
}
