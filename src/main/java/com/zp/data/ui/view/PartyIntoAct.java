/*
 * Collects a person's data for a party membership application and submits it through a presenter.
 * Typing an 18-character ID that passes verification requests the person's record under
 * CODE_GET_INFO. showSuccess stores that record in mPersonalBean, and setPersonal fills name, age,
 * birth date, sex and nation. Nation, education and occupation come from a picker screen whose
 * result lands in onActivityResult, where checkState, set when the picker opened, selects which
 * InfoShowBean receives the code and name. The submit button validates all required items and
 * sends the form under CODE_GET_INTO; a true data flag in the reply opens the application list and
 * closes this screen.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XScrollView;
import com.zp.data.R;
import com.zp.data.bean.InfoShowBean;
import com.zp.data.bean.PersonalBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.widget.InfoView;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.IDCardUtils;
import com.zp.data.utils.L;
import com.zp.data.utils.T;
import com.zp.data.utils.TimeUtils;

/**
 * Description:入党页面
 */
public class PartyIntoAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    /**
     * Request codes passed to the presenter and compared in showSuccess to tell the identity
     * lookup from the submission.
     */
    final private int CODE_GET_INFO = 0;
    final private int CODE_GET_INTO = 1;
    @BindView(R.id.id_party_into_scroll)
    XScrollView mScroll;
    @BindView(R.id.id_party_into_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_party_into_title)
    Title mTitle;
    @BindView(R.id.id_party_into_card_id)
    InfoView mItemCardId;
    @BindView(R.id.id_party_into_name)
    InfoView mItemName;
    @BindView(R.id.id_party_into_age)
    InfoView mItemAge;
    @BindView(R.id.id_party_into_birth_date)
    InfoView mItemBirthDate;
    @BindView(R.id.id_party_into_sex)
    InfoView mItemSex;
    @BindView(R.id.id_party_into_national)
    InfoView mItemNational;
    @BindView(R.id.id_party_into_school)
    InfoView mItemSchool;
    @BindView(R.id.id_party_into_professional)
    InfoView mItemProfessional;
    @BindView(R.id.id_party_into_unit)
    InfoView mItemUnit;
    @BindView(R.id.id_party_into_address)
    InfoView mItemAddress;
    @BindView(R.id.id_party_into_ccr)
    InfoView mItemCcr;
    @BindView(R.id.id_party_into_phone)
    InfoView mItemPhone;
    @BindView(R.id.id_party_into_time_jj)
    InfoView mItemTimeJj;
    @BindView(R.id.id_party_into_time_sq)
    InfoView mItemTimeSq;
    @BindView(R.id.id_party_into_bz)
    InfoView mItemBz;

    /**
     * Identity record from the last successful lookup. It is null until one arrives and is reset
     * on every ID edit, and submission refuses to run while it is null.
     */
    private PersonalBean mPersonalBean;

    public static void open(Context ctx) {
        Intent intent = new Intent(ctx, PartyIntoAct.class);
        ctx.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.act_party_into;
    }

    @Override
    protected void getData() {

    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.color_patry_theme);

        mRefresh.setPullNoneView();
        mScroll.smoothScrollTo(0, 0);
    }

    @Override
    public void initEvent() {
        mTitle.setRightText("申请记录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PartyIntoListAct.open(mContext);

            }
        });
        mItemCardId.setOnTextChangeListener(new InfoView.OnTextChangeListener() {
            @Override
            public void changeText(String cardId) {
                // Only an exact 18-character value is verified and looked up. Shorter input is
                // left alone as still being typed, and anything longer is reported as wrong. For
                // example, 17 characters trigger nothing, while 19 show the error toast.
                if (cardId.length() == 18) {
                    if (IDCardUtils.verify(cardId)) {
                        mPresent.fectch(CODE_GET_INFO, ClientBeanUtils.getPartyInfoOnCardId(cardId));
                    } else {
                        T.showToast("身份证号码错误，请重新输入");
                    }
                } else if (cardId.length() > 18) {
                    T.showToast("身份证号码错误，请重新输入");
                }
                // This reset runs on every change, including the one that just started a lookup.
                // Editing the number therefore always discards the previous person and the shown
                // details until a new CODE_GET_INFO success refills them.
                mPersonalBean = null;
                mItemName.setContent("");
                mItemAge.setContent("");
                mItemBirthDate.setContent("");
                mItemSex.setContent("");
                mItemNational.setContent("");
            }
        });
    }

    @OnClick({R.id.id_party_into_but,
            R.id.id_party_into_national,
            R.id.id_party_into_school,
            R.id.id_party_into_professional,
            R.id.id_party_into_time_sq,
            R.id.id_party_into_time_jj
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_party_into_national://选择民族
                SingleCheckAct.open(mContext, "选择民族", "minzu");
                // checkState remembers which picker was opened, so onActivityResult knows which
                // bean the returned code and name belong to; opening another picker before a
                // result returns overwrites it.
                checkState = CHECK_NATIONAL;
                break;
            case R.id.id_party_into_school:
                SingleCheckAct.open(mContext, "选择学历", "xl");
                checkState = CHECK_SCHOOL;
                break;
            case R.id.id_party_into_professional://选择职业
                SingleCheckAct.open(mContext, "选择职业", "gzgw");
                checkState = CHECK_PROF;
                break;
            case R.id.id_party_into_time_sq://申请时间
                // Date items are filled straight from the picker callback and are not stored in a
                // bean; their shown text is what gets submitted.
                TimeUtils.checkTime(mContext,
                        "写申请书时间",
                        new TimeUtils.OnTimeListener() {
                            @Override
                            public void time(String time) {
                                mItemTimeSq.setContent(time);
                            }
                        });
                break;
            case R.id.id_party_into_time_jj://成为积极分子时间
                TimeUtils.checkTime(mContext,
                        "成为积极分子时间",
                        new TimeUtils.OnTimeListener() {
                            @Override
                            public void time(String time) {
                                mItemTimeJj.setContent(time);
                            }
                        });
                break;
            case R.id.id_party_into_but:
                intoParty();
                break;

        }

    }

    /**
     * 申请入党
     */
    private void intoParty() {
        // intoParty relies on checkIntoParty to guarantee a non-null mPersonalBean before its
        // getters are called.
        if (!checkIntoParty()) {
            return;
        }
        // The looked-up person's nation wins; the picked nation key is used only when the record's
        // nation is empty or null.
        String national = mPersonalBean.getNation();//民族
        if (TextUtils.isEmpty(national)) {
            national = checkInfoNational.getKey();
        }
        // Education and occupation are sent as picked keys, while the other fields go as their
        // shown text. Age becomes a string by concatenation, so 25 is sent as "25".
        mPresent.fectch(CODE_GET_INTO, ClientBeanUtils.getPartyInTo(//申请入党
                mItemCardId.getContrntString(),
                mPersonalBean.getName(),
                mPersonalBean.getSex(),
                mPersonalBean.getBirthday(),
                "" + mPersonalBean.getAge(),
                national,
                checkInfoSchool.getKey(),
                checkInfoProfessional.getKey(),
                mItemUnit.getContrntString(),
                mItemAddress.getContrntString(),
                mItemCcr.getContrntString(),
                mItemPhone.getContrntString(),
                mItemTimeJj.getContrntString(),
                mItemTimeSq.getContrntString(),
                mItemBz.getContrntString()));
    }

    /**
     * 判断申请入党信息是否完善
     */
    private Boolean checkIntoParty() {
        // Checks run in a fixed order and stop at the first empty item, which gets a toast and
        // focus, so the user fixes one field per tap. The ID and the looked-up record come first
        // because intoParty reads the record.
        if (TextUtils.isEmpty(mItemCardId.getContrntString())) {
            T.showToast("请先输入身份证号码");
            mItemCardId.setContentFocusable();
            return false;
        }
        if (mPersonalBean == null) {
            T.showToast("请先获取身份信息");
            return false;
        }
        // Nation counts as filled when either setPersonal or a picker result put text in the item,
        // since only the displayed text is tested here.
        if (TextUtils.isEmpty(mItemNational.getContrntString())) {
            T.showToast("请选择入党人员民族");
            mItemNational.setContentFocusable();
            return false;
        }
        if (TextUtils.isEmpty(mItemSchool.getContrntString())) {
            T.showToast("请填写学历");
            mItemSchool.setContentFocusable();
            return false;
        }
        if (TextUtils.isEmpty(mItemProfessional.getContrntString())) {
            T.showToast("请填写职业");
            mItemProfessional.setContentFocusable();
            return false;
        }
        if (TextUtils.isEmpty(mItemUnit.getContrntString())) {
            T.showToast("请填写工作单位");
            mItemUnit.setContentFocusable();
            return false;
        }
        if (TextUtils.isEmpty(mItemAddress.getContrntString())) {
            T.showToast("请填写家庭住址");
            mItemAddress.setContentFocusable();
            return false;
        }
        if (TextUtils.isEmpty(mItemCcr.getContrntString())) {
            T.showToast("请填写培养参考人");
            mItemCcr.setContentFocusable();
            return false;
        }
        if (TextUtils.isEmpty(mItemPhone.getContrntString())) {
            T.showToast("请填写联系电话");
            mItemPhone.setContentFocusable();
            return false;
        }
        if (TextUtils.isEmpty(mItemTimeSq.getContrntString())) {
            T.showToast("请选择写申请书时间");
            mItemTimeSq.setContentFocusable();
            return false;
        }
        if (TextUtils.isEmpty(mItemTimeJj.getContrntString())) {
            T.showToast("请选择成为积极分子时间");
            mItemTimeJj.setContentFocusable();
            return false;
        }
        return true;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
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
    public void showSuccess(ClientSuccessResult result) throws Exception {
        L.e(result.toString());
        // The lookup reply becomes the stored person and is shown at once.
        if (result.requestCode == CODE_GET_INFO) {
            mPersonalBean = result.getObj(PersonalBean.class);
            setPersonal();
        } else if (CODE_GET_INTO == result.requestCode) {
            // Submission counts as accepted only when the reply's data flag reads true; otherwise
            // nothing happens here and the form stays open.
            if (GsonUtils.getBoolean(GsonUtils.getJSONObject(result.resultAll), "data")) {//data为true时
                PartyIntoListAct.open(mContext);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 0 with result code 0 and a returned intent; the code and name
        // extras go into the bean chosen by checkState.
        if (requestCode == 0) {//选择结果返回
            if (resultCode == 0 && data != null) {//有数据返回时
                switch (checkState) {
                    case CHECK_NATIONAL:
                        checkInfoNational.setKey(data.getStringExtra("code"));
                        checkInfoNational.setValue(data.getStringExtra("name"));
                        break;
                    case CHECK_SCHOOL:
                        checkInfoSchool.setKey(data.getStringExtra("code"));
                        checkInfoSchool.setValue(data.getStringExtra("name"));
                        break;
                    case CHECK_PROF:
                        checkInfoProfessional.setKey(data.getStringExtra("code"));
                        checkInfoProfessional.setValue(data.getStringExtra("name"));
                        break;
                }
                // All three picker items are redrawn from their beans after any pick, not only the
                // one just chosen.
                mItemNational.setContent(checkInfoNational.getValue());
                mItemSchool.setContent(checkInfoSchool.getValue());
                mItemProfessional.setContent(checkInfoProfessional.getValue());
            }
        }
    }

    /**
     * 设置基本信息
     */
    private void setPersonal() {
        // Skips the display when no record is held, leaving the items as the last ID edit cleared
        // them.
        if (mPersonalBean == null) {
            return;
        }
        mItemName.setContent(mPersonalBean.getName());
        mItemAge.setContent(mPersonalBean.getAge() + "");
        mItemBirthDate.setContent(mPersonalBean.getBirthday());
        mItemSex.setContent(mPersonalBean.getSexStr());
        mItemNational.setContent(mPersonalBean.getNationString());
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Errors from either request are shown only as a toast of the result text; stored state is
        // not changed.
        T.showToast(result.result);
    }

    /**
     * Picked code and display name for each picker item; for education and occupation, the
     * submission sends these keys.
     */
    private InfoShowBean checkInfoNational = new InfoShowBean();
    private InfoShowBean checkInfoSchool = new InfoShowBean();
    private InfoShowBean checkInfoProfessional = new InfoShowBean();
    /**
     * Picker identifiers for checkState; CHECK_NATIONAL is also its starting value.
     */
    private final int CHECK_NATIONAL = 0;
    private final int CHECK_SCHOOL = 1;
    private final int CHECK_PROF = 2;
    private int checkState = CHECK_NATIONAL;
}
