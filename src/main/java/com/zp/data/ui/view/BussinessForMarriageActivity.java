/*
 * Presents an application form, pre-filled from intent extras, that collects applicant details and
 * a delivery address and submits them as a business request. init builds the two request objects
 * and the address picker. getData asks the presenter for the region tree (request code 1) and an
 * HTML work description (code 3), and showSuccess dispatches each reply by its request code.
 * Picking a region in the three-level picker fills province, city and area. Commit checks the
 * three applicant fields, embeds the address part as JSON inside the outer request and sends it as
 * code 2, leaving the button disabled unless an error re-enables it.
 */
package com.zp.data.ui.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.BussinessMarriageReq;
import com.zp.data.bean.BussinessReq;
import com.zp.data.bean.ProvTreeBean;
import com.zp.data.bean.WorkInfoBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

public class BussinessForMarriageActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_apply_name)
    EditText etApplyName;
    @BindView(R.id.et_apply_id)
    EditText etApplyId;
    @BindView(R.id.et_apply_phone)
    EditText etApplyPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.et_receiver_name)
    EditText etReceiverName;
    @BindView(R.id.et_receiver_phone)
    EditText etReceiverPhone;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Built once in init, but its data arrives only with the code 1 reply. Until then a selection
     * does nothing, because the listener returns on an empty province list.
     */
    private OptionsPickerView pickerAddr;

    /**
     * province, city and area are set only by the picker listener. They stay null if the user
     * never picks a region, and are sent that way.
     */
    private String province;

    private String city;

    private String area;

    /**
     * Outer request that is sent on commit. The applicant fields are copied in from the intent in
     * init and overwritten from the inputs on commit.
     */
    private BussinessReq req;

    /**
     * Holds the address and receiver details; on commit it is serialised to JSON and stored in req
     * as formInfo.
     */
    private BussinessMarriageReq cReq;

    /**
     * Parallel lists: provinces[i] names province i, cities[i][j] names city j of that province,
     * and areas[i][j][k] names area k of that city. These match the picker's three column indices.
     */
    private List<ProvTreeBean> provs = null;
    private List<String> provinces = null;
    private List<List<String>> cities = null;
    private List<List<List<String>>> areas = null;

    @Override
    public void initEvent() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_bussiness_for_marrige;
    }

    @Override
    public void init() {

        setStatusBarBgColor(this,R.color.colorPrimary);

        tvTitle.setText("流动人口婚育证明");

        String userName = getIntent().getStringExtra("userName");
        String userNo = getIntent().getStringExtra("userNo");
        String village = getIntent().getStringExtra("village");
        String villageTxt = getIntent().getStringExtra("villageTxt");
        String phone = getIntent().getStringExtra("phone");
        // Falls back to 3 when the extra is missing.
        int workId = getIntent().getIntExtra("workId",3);

        req = new BussinessReq();
        cReq = new BussinessMarriageReq();

        // Concatenating with "" turns the int into text; for example, 3 becomes "3".
        req.setWorkConfigureId(workId+"");
        req.setApplyUserName(userName);
        req.setApplyUserNo(userNo);
        // village is sent as the location id and villageTxt as its display text.
        req.setLocationId(village);
        req.setLocation(villageTxt);

        etApplyName.setText(userName);
        etApplyId.setText(userNo);
        etApplyPhone.setText(phone);

        provs = new ArrayList<>();
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        areas = new ArrayList<>();

        // The picker must exist before the code 1 reply arrives, because that reply calls
        // setPicker on it.
        initAddrPicker();
    }

    @Override
    protected void getData() {
        // Each call is tagged with a request code so showSuccess can tell the replies apart. The
        // work description is requested with id 3.
        mPresent.fectch(1, ClientBeanUtils.getCityTree());
        mPresent.fectch(3,ClientBeanUtils.getWorkInfo(3));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result));

        if (result.requestCode == 1) {

            // For one province with two cities holding 3 and 1 areas, the loop below builds
            // provinces of size 1, cities [[c1, c2]] and areas [[[a, b, c], [d]]].
            provs.addAll(result.getList(ProvTreeBean.class));

            for (ProvTreeBean provBean : provs) {
                provinces.add(provBean.getName());

                List<String> cityNames = new ArrayList<>();
                List<List<String>> cityAreas = new ArrayList<>();

                for (ProvTreeBean.ChildrenBeanX cityBean : provBean.getChildren()) {
                    cityNames.add(cityBean.getName());

                    List<String> areaNames = new ArrayList<>();
                    for (ProvTreeBean.ChildrenBeanX.ChildrenBean childBean : cityBean.getChildren()) {
                        areaNames.add(childBean.getName());
                    }

                    cityAreas.add(areaNames);
                }
                cities.add(cityNames);
                areas.add(cityAreas);
            }

            // Hands the three parallel lists to the picker so its columns follow the selected
            // province and city.
            pickerAddr.setPicker(provinces, cities, areas);
        }

        if (result.requestCode == 2){
            // The commit button stays disabled here, since only showErr turns it back on.
            startActivity(new Intent(this,CommitSuccActivity.class));
        }
        if (result.requestCode == 3){
            WorkInfoBean workInfoBean = result.getObj(WorkInfoBean.class);
            String workInfo = workInfoBean.getWorkInfo();
            // The fromHtml overload with a mode flag exists from API 24 (N); older devices use the
            // single-argument form.
            Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(workInfo, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(workInfo);
            tvContent.setText(spanned);
        }
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // This runs for a failed reply with any request code, so the commit button is re-enabled
        // even when the failure came from the region or description load.
        T.showToast(result.result);
        tvCommit.setEnabled(true);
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
     * One handler covers back, the area row and commit; the clicked view's id selects the branch.
     */
    @OnClick({R.id.id_title_img, R.id.ll_area, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;
            case R.id.ll_area:
                pickerAddr.show();
                break;
            case R.id.tv_commit:
                // The checks run in order and stop at the first empty field, showing a toast for
                // it. The address and receiver inputs are not checked.
                if (TextUtils.isEmpty(etApplyName.getText())) {
                    T.showToast("请输入姓名");
                    return;
                }

                if (TextUtils.isEmpty(etApplyId.getText())) {
                    T.showToast("请输入身份证号");
                    return;
                }

                if (TextUtils.isEmpty(etApplyPhone.getText())) {
                    T.showToast("请输入联系电话");
                    return;
                }

                // These come from the last picker selection, or are null if none was made.
                cReq.setProvince(province);
                cReq.setCity(city);
                cReq.setArea(area);
                cReq.setReceiptAddress(etAddr.getText().toString());
                cReq.setReceiptName(etReceiverName.getText().toString());
                cReq.setReceiptPhone(etReceiverPhone.getText().toString());

                // The address object is embedded as a JSON string, so formInfo carries it as text
                // rather than as nested fields.
                req.setFormInfo(new Gson().toJson(cReq));
                // The values typed now replace the ones copied from the intent in init.
                req.setApplyUserNo(etApplyId.getText().toString());
                req.setApplyUserName(etApplyName.getText().toString());
                req.setPhone(etApplyPhone.getText().toString());

                mPresent.fectch(2,ClientBeanUtils.addBussiness(req));
                // Disabled after sending so another tap cannot send a second request while this
                // one is pending.
                tvCommit.setEnabled(false);
                break;
        }
    }

    private void initAddrPicker() {
        // The listener maps the three selected column indices back to names through the parallel
        // lists filled in showSuccess.
        pickerAddr = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (provinces.isEmpty()) {
                    // Returns while the region data has not loaded, so an early selection changes
                    // nothing.
                    return;
                }
                // options1 always indexes a province here. City and area fall back to "" when
                // option2 or options3 runs past the end of their list.
                province = provinces.get(options1);
                // Example: with cities[0] = ["X", "Y"] and option2 = 2, city becomes "". Because
                // areas[0] also has size 2, area becomes "" as well.
                city = cities.get(options1).size() > option2 ? cities.get(options1).get(option2) : "";
                area = areas.get(options1).size() > option2 && areas.get(options1).get(option2).size() > options3
                        ? areas.get(options1).get(option2).get(options3) : "";

                // Shows the names joined without separators; a selection with an empty area shows
                // only province and city.
                tvArea.setText(province + city + area);
            }
        })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.LTGRAY)
                .setCancelColor(Color.BLUE)
                .setSubmitColor(Color.BLUE)
                .build();
    }
}
