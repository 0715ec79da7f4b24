/*
 * Shows the details of one approval record, chosen by an integer id, and lets the user pass,
 * reject or close it. open() puts the id into the Intent, init() reads it back and sets up the
 * four lists, and getData() asks for the record under CODE_GET_INFO. showSuccess() reads that one
 * response twice: as PersonalInfoSerachDetailBean for the tag grid and as ManagementApprovalBean
 * for everything else, which setData() then spreads across the base, agent and photo lists and the
 * result panel, depending on the workflow name and stateVal. The action button sends a
 * CODE_GET_STEP request, and when it succeeds the screen closes. setData() also fills
 * mRecordsBean, which the tag-click handler passes on to the tag screen.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.ImgFilesBean;
import com.zp.data.bean.InfoShowBean;
import com.zp.data.bean.ManagementApprovalBean;
import com.zp.data.bean.PersonalInfoSerachDetailBean;
import com.zp.data.bean.PersoninfoSearchBean;
import com.zp.data.bean.TableTagListBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.ManagementApprovalAdapter;
import com.zp.data.ui.adapter.ManagementApprovalPhotoAdapter;
import com.zp.data.ui.adapter.PersonInfoSeachTagAdapter;
import com.zp.data.ui.widget.InfoView;
import com.zp.data.ui.widget.ItemView;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc  : 审批管理详情
 */

public class ManagementApprovalAct extends BaseIAct<IBaseView,BasePersenter2<IBaseView>> implements IBaseView {

    /**
     * Top title bar; setData() changes its text only for preAuditProcess records.
     */
    @BindView(R.id.id_approval_title)
    Title mTitle;
    /**
     * Header of the base-info list; it is retitled only in the preAuditProcess branch.
     */
    @BindView(R.id.id_approval_base_title)
    ItemView mBaseTitle;
    @BindView(R.id.id_approval_base_recy)
    RecyclerView mBaseRecy;
    /**
     * Header of the agent list; the flowPopuProcess branch retitles it as recipient info.
     */
    @BindView(R.id.id_approval_agent_title)
    ItemView mAgentTitle;
    /**
     * The agent list is made visible only by the flowPopuProcess and deformedProcess branches, and
     * only once enough rows were added.
     */
    @BindView(R.id.id_approval_agent_recy)
    RecyclerView mAgentRecy;
    @BindView(R.id.id_approval_photo_title)
    ItemView mPhotoTitle;
    /**
     * The photo grid is made visible only when the form's "files" entry parses to a non-empty
     * list.
     */
    @BindView(R.id.id_approval_photo_recy)
    RecyclerView mPhotoRecy;


    //操作结果相关控件
    @BindView(R.id.id_approval_result_title)
    ItemView mResultTitle;
    /**
     * Shows the reviewer's name. For stateVal 1 and above, node loops overwrite it, so the last
     * matching node in the list decides what it shows.
     */
    @BindView(R.id.id_approval_result_personal)
    InfoView mResultPersonal;
    @BindView(R.id.id_approval_result_time)
    InfoView mResultTime;
    /**
     * The opinion group; it is hidden only when a pending record has isAudit "1".
     */
    @BindView(R.id.id_approval_result_yj_group)
    LinearLayout mResultYjGroup;
    /**
     * The pass/reject toggle row; it is visible only for pending (stateVal "0") records that are
     * not isAudit "1".
     */
    @BindView(R.id.id_approval_result_cz_group)
    RelativeLayout mResultCzGroup;

    @BindView(R.id.id_person_tag_title)
    ItemView tagTitle;
    //审核
    @BindView(R.id.id_approval_result_frist)
    InfoView mResultFrist;
    @BindView(R.id.id_approval_result_er)
    InfoView mResultEr;
    @BindView(R.id.id_approval_result_jg)
    InfoView mResultJg;

    @BindView(R.id.id_approval_result_yj_key)
    TextView mResultYjKey;
    /**
     * Its text becomes the remark sent with every step request. Outside stateVal 0 and 1 it only
     * displays stored text and cannot be edited.
     */
    @BindView(R.id.id_approval_result_yj)
    EditText mResultYj;

    /**
     * Reject and pass (next field) work as a two-way toggle; onViewClicked swaps their colours and
     * sets isTg.
     */
    @BindView(R.id.id_approval_result_bh)
    TextView mResultBh;
    @BindView(R.id.id_approval_result_tg)
    TextView mResultTg;
    @BindView(R.id.id_approval_result_but)
    Button mResultBut;
    @BindView(R.id.id_approval_refresh)
    PullRefreshView mRefresh;

    /**
     * Tag grid, four columns wide; it holds only the tags marked as existing.
     */
    @BindView(R.id.id_personal_info_detail_recy_tag)
    RecyclerView mRecyTag;

    //综合评价
    @BindView(R.id.id_approval_result_from_person)
    TextView fromPersonTxt;
    /**
     * Rating section; it is hidden when evaluateStatus is "0" and shown for any other value.
     */
    @BindView(R.id.id_approval_rating)
    LinearLayout ratingLayout;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;


    /**
     * Starts this screen for one record; init() reads the same "id" extra and uses -1 when it is
     * missing.
     */
    public static void open(Context context,int id){
        Intent intent = new Intent(context, ManagementApprovalAct.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * Stays null until the CODE_GET_INFO response arrives. The action button reads it, so it must
     * be set before a submit is possible.
     */
    private ManagementApprovalBean mApprovalBean;
    //基本信息
    private ManagementApprovalAdapter adapterBase;
    /**
     * Rows of the base-info list; setData() clears them and rebuilds them on every info response.
     */
    private List<InfoShowBean> listBase;

    //经办人信息
    private List<InfoShowBean> listAgent;
    private ManagementApprovalAdapter adapterAgent;

    //上传图片
    private List<ImgFilesBean> listPhoto;
    private ManagementApprovalPhotoAdapter adapterPhoto;

    private int id;
    /**
     * The same info response parsed as a second bean type; it supplies the tag list and is handed
     * to the tag screen.
     */
    private PersonalInfoSerachDetailBean mDetailBean;

    /**
     * Holds the subset of mDetailBean's tags whose isExist() is true; the click position indexes
     * into this list.
     */
    private List<TableTagListBean> listTags ;
    private PersonInfoSeachTagAdapter adapterTag ;//标签

    @Override
    public void init() {
        setStatusBarBgColor(this,R.color.colorPrimary);
        // With no extra, id is -1, and getData() then sends "-1" as the record id.
        id = getIntent().getIntExtra("id",-1);

        mRefresh.setPullNoneView();
        listTags = new ArrayList<>();
        adapterTag = new PersonInfoSeachTagAdapter(listTags);
        // Four tags per row, vertical.
        mRecyTag.setLayoutManager(new GridLayoutManager(mContext,4, GridLayoutManager.VERTICAL,false));
        mRecyTag.setAdapter(adapterTag);

        listBase = new ArrayList<>();
        adapterBase= new ManagementApprovalAdapter(listBase);
        // Returning false here means the RecyclerView never scrolls on its own, so all rows stay
        // laid out and only an enclosing container can move them; the agent and photo lists do the
        // same.
        mBaseRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mBaseRecy.setAdapter(adapterBase);

        listAgent = new ArrayList<>();
        adapterAgent = new ManagementApprovalAdapter(listAgent);
        mAgentRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAgentRecy.setAdapter(adapterAgent);

        listPhoto = new ArrayList<>();
        adapterPhoto = new ManagementApprovalPhotoAdapter(mContext,listPhoto);
        // Photo groups are shown three per row.
        mPhotoRecy.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mPhotoRecy.setAdapter(adapterPhoto);
    }

    /**
     * Name, id card and area of the person concerned. Each workflow branch in setData() fills them
     * differently, and the tag screen receives them.
     */
    PersoninfoSearchBean.RecordsBean mRecordsBean = new PersoninfoSearchBean.RecordsBean();

    @Override
    public void initEvent() {
        // Opens the tag screen read-only with request code 3, and onActivityResult reloads on that
        // code. The list has items only after mDetailBean was set, so any tap comes after that
        // assignment.
        adapterTag.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PersoninfoSearchDetailAddTagAct.openOnlyLook(mContext,mRecordsBean,listTags.get(position),mDetailBean.getTagList(),PersoninfoSearchDetailAddTagAct.STATE_LOOK,3);
            }
        });
    }

    @Override
    protected void getData() {
        // The id goes out as a String. The reply returns through showSuccess with requestCode
        // CODE_GET_INFO.
        mPresent.fectch(CODE_GET_INFO, ClientBeanUtils.getBussinessDetail(String.valueOf(id)));
    }

    @OnClick({R.id.id_approval_result_tg, R.id.id_approval_result_bh, R.id.id_approval_result_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // "Pass" was chosen: reject is drawn in outline style and pass is filled.
            case R.id.id_approval_result_tg:
                mResultBh.setTextColor(ActivityCompat.getColor(mContext,R.color.color_text_primary));
                mResultBh.setBackgroundResource(R.drawable.bg_primary_rec_stroke);
                mResultTg.setBackgroundResource(R.drawable.bg_help_poor_raudit);
                mResultTg.setTextColor(ActivityCompat.getColor(mContext,R.color.color_text_write));
                isTg = true;
                break;
            // "Reject" was chosen: the styles above are mirrored.
            case R.id.id_approval_result_bh:
                mResultTg.setTextColor(ActivityCompat.getColor(mContext,R.color.color_text_primary));
                mResultTg.setBackgroundResource(R.drawable.bg_primary_rec_stroke);
                mResultBh.setBackgroundResource(R.drawable.bg_help_poor_raudit);
                mResultBh.setTextColor(ActivityCompat.getColor(mContext,R.color.color_text_write));
                isTg = false;
                break;
            case R.id.id_approval_result_but:
                // Remark typed by the user; it is sent with whichever step request applies.
                String remark = mResultYj.getText().toString();
                //待审核
                if("0".equals(mApprovalBean.getStateVal())){
                    if(isTg){
                        //通过
                        mPresent.fectch(CODE_GET_STEP,ClientBeanUtils.getApprovalStep(String.valueOf(mApprovalBean.getId()),remark));
                    }else{
                        if (TextUtils.isEmpty(remark)){
                            T.showToast("请填写审核意见");
                            return;
                        }
                        //驳回
                        mPresent.fectch(CODE_GET_STEP,ClientBeanUtils.getApprovalReject(String.valueOf(mApprovalBean.getId()),remark));
                    }
                }else if("1".equals(mApprovalBean.getStateVal())){
                    mPresent.fectch(CODE_GET_STEP,ClientBeanUtils.getApprovalEnd(String.valueOf(mApprovalBean.getId()),remark));
                }
                break;
        }
    }


    /**
     * Request codes that showSuccess uses to tell the replies apart; every code other than 0 and 2
     * is treated as a completed step.
     */
    private final int CODE_GET_INFO = 0;

    private final int CODE_GET_STEP = 1;

    private final int CODE_GET_CHECK = 2;


    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        //保存信息加载，刷新操作完结的界面
        KLog.json(new Gson().toJson(result));
        // Detail load: the tag grid is rebuilt first, then setData() fills the rest of the screen.
        if (result.requestCode == CODE_GET_INFO) {
            mDetailBean = result.getObj(PersonalInfoSerachDetailBean.class);
            if(mDetailBean!=null) {
                listTags.clear();
                List<TableTagListBean> tagList = mDetailBean.getTagList();
                // A null or empty tag list hides the tag section. A non-empty list whose entries
                // all fail isExist() leaves the section visible but empty.
                if(tagList!=null&&tagList.size()>0){
                    for(TableTagListBean bean:tagList){
                        if(bean.isExist()){
                            listTags.add(bean);
                        }
                    }
                }else{
                    tagTitle.setVisibility(View.GONE);
                    mRecyTag.setVisibility(View.GONE);
                }
                adapterTag.notifyDataSetChanged();
            } else {
                tagTitle.setVisibility(View.GONE);
                mRecyTag.setVisibility(View.GONE);
            }

            // The same result is parsed again as ManagementApprovalBean; setData() handles the
            // case where this returns null.
            mApprovalBean = result.getObj(ManagementApprovalBean.class);;
            setData();
            // Read straight from the raw result JSON instead of a bean. A missing field does not
            // equal "0", so in that case the rating stays visible.
            String evaluateStatus=GsonUtils.getString(GsonUtils.getJSONObject(result.result), "evaluateStatus");
            if ("0".equals(evaluateStatus)) {
                ratingLayout.setVisibility(View.GONE);
            } else {
                ratingLayout.setVisibility(View.VISIBLE);
                String evaluate=GsonUtils.getString(GsonUtils.getJSONObject(result.result), "evaluate");
                if (!TextUtils.isEmpty(evaluate)){
                    try{
                        // For example, "4" gives 4.0 stars and the label 满意. "4.5" sets 4.5 stars
                        // but matches none of the five labels, so the text keeps its earlier
                        // value.
                        float rating=Float.parseFloat(evaluate);
                        ratingBar.setRating(rating);
                    }catch(NumberFormatException e){
                        e.printStackTrace();
                    }
                    // The checks are separate ifs, but the strings are compared exactly, so at
                    // most one label is applied.
                    if ("1".equals(evaluate)){
                        fromPersonTxt.setText("非常不满意");

                    }if ("2".equals(evaluate)){
                        fromPersonTxt.setText("不满意");
                    }if ("3".equals(evaluate)){
                        fromPersonTxt.setText("基本满意");
                    }if ("4".equals(evaluate)){
                        fromPersonTxt.setText("满意");
                    }if ("5".equals(evaluate)){
                        fromPersonTxt.setText("非常满意");
                    }
                }
            }
        } else if(CODE_GET_CHECK == result.requestCode){
            //判断是否初审
            if("true".equals(result.result)){
                //是初审
                mResultFrist.setVisibility(View.VISIBLE);
            }else{
                mResultFrist.setVisibility(View.GONE);
            }
        }else {
            // Any other request code means a step request (pass, reject or close) succeeded, so
            // the screen closes.
            T.showToast("操作成功");
            finish();
        }
    }

    /**
     * Defaults to pass, so submitting without touching the toggle sends a pass request.
     */
    private boolean isTg = true;

    /**
     * Rebuilds the lists and the result panel from mApprovalBean. The workflow name picks which
     * fields fill the rows, and stateVal picks the panel's mode.
     */
    private void setData() {
        if(mApprovalBean == null){
            T.showToast("数据异常");
            return;
        }
        // The agent and photo adapters are notified right away so that old rows disappear even if
        // this load adds none. The base adapter is notified after the workflow branches.
        listBase.clear();
        listAgent.clear();
        listPhoto.clear();
        adapterAgent.notifyDataSetChanged();
        adapterPhoto.notifyDataSetChanged();
        // formInfo is a JSON string; the key-based addBaseInfo overload and mRecordsBean read
        // their fields from this object.
        JSONObject jsonObject = GsonUtils.getJSONObject(mApprovalBean.getFormInfo());


        // The workflow checks are independent ifs. A name matching none of them leaves the base
        // list empty but still handles photos and the result panel.
        if ("neonatusProcess".equals(mApprovalBean.getWorkflowName())) {
           //新生儿审批
            try {
                // jsonObject.getString throws when the key is absent, which skips the rest of the
                // try block. For example, without newbornIdCard only the name is updated, and the
                // id card and area keep their earlier values.
                mRecordsBean.setName(jsonObject.getString("newbornName"));
                mRecordsBean.setIdCard(jsonObject.getString("newbornIdCard"));
                mRecordsBean.setArea(mApprovalBean.getLocation());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            addBaseInfo("新生儿姓名", "newbornName", jsonObject, listBase);
            addBaseInfo("新生儿身份证", "newbornIdCard", jsonObject, listBase);
            addBaseInfo("父亲身份证", "fatherIdCard", jsonObject, listBase);
            addBaseInfo("父亲姓名", "fatherName", jsonObject, listBase);
            addBaseInfo("母亲身份证", "motherIdCard", jsonObject, listBase);
            addBaseInfo("母亲姓名", "motherName", jsonObject, listBase);
        }
        if("flowPopuProcess".equals(mApprovalBean.getWorkflowName())){
            //流动人口

            addBaseInfo("姓名",mApprovalBean.getApplyUserName(),listBase);
            addBaseInfo("身份证",mApprovalBean.getApplyUserNo(),listBase);
            addBaseInfo("联系电话",mApprovalBean.getPhone(),listBase);
            mAgentTitle.setTitle("收件人信息");
            addBaseInfo("收件人姓名","receiptName",jsonObject,listAgent);
            addBaseInfo("收件人手机号","receiptPhone",jsonObject,listAgent);
            // The three parts are joined with two spaces, so the string is never empty and this
            // region row is always added.
            addBaseInfo("所在地区",GsonUtils.getString(jsonObject,"province")+"  "+
                    GsonUtils.getString(jsonObject,"city")+"  "+
                    GsonUtils.getString(jsonObject,"area"),listAgent);
            addBaseInfo("详细地址","receiptAddress",jsonObject,listAgent);


            mRecordsBean.setName(mApprovalBean.getApplyUserName());
            mRecordsBean.setIdCard(mApprovalBean.getApplyUserNo());
            mRecordsBean.setArea(GsonUtils.getString(jsonObject,"province")+"  "+
                    GsonUtils.getString(jsonObject,"city")+"  "+
                    GsonUtils.getString(jsonObject,"area"));

            // The region row alone already gives one entry, so the threshold is >1: the section
            // appears only if at least one other recipient field exists.
            if(listAgent.size()>1){
                mAgentTitle.setVisibility(View.VISIBLE);
                mAgentRecy.setVisibility(View.VISIBLE);
                adapterAgent.notifyDataSetChanged();
            }
        }
        if("deformedProcess".equals(mApprovalBean.getWorkflowName())){
            //残疾人审批

            addBaseInfo("性别",mApprovalBean.getSex(),listBase);
            // This overload looks the key up in formInfo; a missing or empty value simply leaves
            // the row out.
            addBaseInfo("户籍类别","householdTypeString",jsonObject,listBase);
            addBaseInfo("出生年月",mApprovalBean.getBirth(),listBase);
            addBaseInfo("家庭人口","population",jsonObject,listBase);
            addBaseInfo("残疾等级","gradeString",jsonObject,listBase);
            addBaseInfo("残疾类别","categoryString",jsonObject,listBase);
            addBaseInfo("第二代残疾证号","secondGenerationCard",jsonObject,listBase);
            addBaseInfo("补贴类别","subsidyCategoryString",jsonObject,listBase);
            addBaseInfo("是否享受低保政策",mApprovalBean.getIsAllowances(),listBase);
            addBaseInfo("是否需要长期照护","isNeedLongCare",jsonObject,listBase);
            addBaseInfo("开户行(具体到支行)","openBank",jsonObject,listBase);
            addBaseInfo("银行卡号","bankCardNum",jsonObject,listBase);
            addBaseInfo("户籍地址",mApprovalBean.getLocation(),listBase);
            addBaseInfo("家庭住址","address",jsonObject,listBase);
            addBaseInfo("联系电话",mApprovalBean.getPhone(),listBase);

            addBaseInfo("姓名",mApprovalBean.getAgentName(),listAgent);
            addBaseInfo("身份证号",mApprovalBean.getAgent(),listAgent);
            addBaseInfo("出生日期",mApprovalBean.getAgentBirth(),listAgent);
            addBaseInfo("与补贴对象的关系","relationship",jsonObject,listAgent);

            try {
                mRecordsBean.setName(mApprovalBean.getAgentName());
                mRecordsBean.setIdCard(mApprovalBean.getAgent());
                // A missing "address" key throws before setArea, leaving the area unchanged while
                // name and id card are already set.
                mRecordsBean.setArea(jsonObject.getString("address"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Here any agent row is enough to show the section, because no row is always present.
            if(listAgent.size()>0){
                mAgentTitle.setVisibility(View.VISIBLE);
                mAgentRecy.setVisibility(View.VISIBLE);
                adapterAgent.notifyDataSetChanged();
            }
        }
        if("oldProcess".equals(mApprovalBean.getWorkflowName())){
            //老年人

            addBaseInfo("姓名",mApprovalBean.getApplyUserName(),listBase);
            addBaseInfo("性别",mApprovalBean.getSex(),listBase);
            addBaseInfo("籍贯","nativePlace",jsonObject,listBase);
            addBaseInfo("民族","nationString",jsonObject,listBase);
            addBaseInfo("联系电话","phone",jsonObject,listBase);
            addBaseInfo("身份证号",mApprovalBean.getApplyUserNo(),listBase);
            addBaseInfo("职业","job",jsonObject,listBase);
            addBaseInfo("出生日期","birth",jsonObject,listBase);
            addBaseInfo("年龄","userAge",jsonObject,listBase);
            addBaseInfo("家庭住址","curAddress",jsonObject,listBase);
            addBaseInfo("开户行(具体到支行)","openBank",jsonObject,listBase);
            addBaseInfo("银行卡号","bankCardNum",jsonObject,listBase);
            try {
                mRecordsBean.setName(mApprovalBean.getApplyUserName());
                mRecordsBean.setIdCard(mApprovalBean.getApplyUserNo());
                // The area comes from curAddress; if that key is absent, mRecordsBean keeps its
                // earlier area.
                mRecordsBean.setArea(jsonObject.getString("curAddress"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if("preAuditProcess".equals(mApprovalBean.getWorkflowName())){
            //预审
            addBaseInfo("姓名","name",jsonObject,listBase);
            addBaseInfo("性别","sex",jsonObject,listBase);
            addBaseInfo("身份证号码","idCard",jsonObject,listBase);
            addBaseInfo("户籍类型","houseHoldType",jsonObject,listBase);
            addBaseInfo("年龄","age",jsonObject,listBase);
            addBaseInfo("民族","nation",jsonObject,listBase);


            // Only pre-audit records change the section header and the screen title.
            mBaseTitle.setTitle("个人基本信息");
            mTitle.setTitle("预审详情");

            try {
                mRecordsBean.setName(jsonObject.getString("name"));
                mRecordsBean.setIdCard(jsonObject.getString("idCard"));
                mRecordsBean.setArea(mApprovalBean.getLocation());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        adapterBase.notifyDataSetChanged();



        // "files" holds a JSON array string of image groups. Groups whose getImgs() is empty are
        // dropped, but the section is shown whenever the parsed list is non-empty, even if every
        // group was dropped.
        String files = GsonUtils.getString(jsonObject,"files");
        List<ImgFilesBean> importImgFiles = GsonUtils.getList(files, ImgFilesBean.class);
        if(importImgFiles!=null&&importImgFiles.size()>0){
            for(ImgFilesBean bean:importImgFiles){
                if(bean.getImgs().size()!=0){
                    listPhoto.add(bean);
                }
            }
            adapterPhoto.notifyDataSetChanged();
            mPhotoTitle.setVisibility(View.VISIBLE);
            mPhotoRecy.setVisibility(View.VISIBLE);
        }

        // Pending: the action button, toggle row and current reviewer are shown, and the reviewer
        // field is read-only.
        if("0".equals(mApprovalBean.getStateVal())){
            //待审批：初审：通过 驳回。审核就直接通过。
            mResultBut.setVisibility(View.VISIBLE);
            mResultCzGroup.setVisibility(View.VISIBLE);
            mResultPersonal.setVisibility(View.VISIBLE);
            mResultPersonal.setContent(mApprovalBean.getExamineUserName());
            mResultPersonal.setCanInput(false);
            //判断如果有初审  就显示初审信息
            for(ManagementApprovalBean.NodeEntitiesBean bean :mApprovalBean.getNodeEntities()){
                if("审核".equals(bean.getNodeName()) &&
                        mApprovalBean.getWorkConfigureId() != 1 && !TextUtils.isEmpty(bean.getFinishDate())){
                    mResultFrist.setVisibility(View.VISIBLE);
                    mResultFrist.setContent(bean.getExamineIdea());
                }
            }
            // isAudit "1" turns the pending view read-only, hiding the button, the toggle and the
            // opinion group.
            if("1".equals(mApprovalBean.getIsAudit())){
                //审核结果不用显示操作按钮,只用显示审核结果
                mResultBut.setVisibility(View.GONE);
                mResultCzGroup.setVisibility(View.GONE);
                mResultYjGroup.setVisibility(View.GONE);
            }
        }else if("1".equals(mApprovalBean.getStateVal())){
            //待办结：办结
            mResultBut.setVisibility(View.VISIBLE);
            mResultBut.setText("办结");
            mResultCzGroup.setVisibility(View.GONE);
            mResultYjKey.setText("备注");
            mResultYj.setHint("请输入备注");
            mResultPersonal.setVisibility(View.VISIBLE);
            mResultPersonal.setTitle("当前审核人");
            mResultPersonal.setContent(mApprovalBean.getExamineUserName());
            //判断初审复审的 显示各自的信息
            for(ManagementApprovalBean.NodeEntitiesBean bean :mApprovalBean.getNodeEntities()){
                if("审核".equals(bean.getNodeName())){
                    mResultFrist.setVisibility(View.VISIBLE);
                    mResultFrist.setContent(bean.getExamineIdea());
                    mResultPersonal.setContent(bean.getAuditor());
                    mResultTime.setVisibility(View.VISIBLE);
                    mResultTime.setTitle("审核时间");
                    mResultTime.setContent(bean.getFinishDate());
                }
                if("复审".equals(bean.getNodeName())){
                    mResultEr.setVisibility(View.VISIBLE);
                    mResultEr.setContent(bean.getExamineIdea());
                    mResultPersonal.setContent(bean.getAuditor());
                    mResultTime.setVisibility(View.VISIBLE);
                    mResultTime.setTitle("审核时间");
                    mResultTime.setContent(bean.getFinishDate());
                }
            }
            mResultJg.setVisibility(View.VISIBLE);
            // The label comes from getState(), not getStateVal(); it is mapped by
            // getBussinessStatus.
            mResultJg.setContent(getBussinessStatus(mApprovalBean.getState()));

        }else{
            //已拒绝或已办结 只读
            mResultPersonal.setVisibility(View.VISIBLE);
            mResultPersonal.setTitle("当前审核人");
            mResultBut.setVisibility(View.GONE);
            mResultCzGroup.setVisibility(View.GONE);
            mResultFrist.setVisibility(View.GONE);
            mResultEr.setVisibility(View.GONE);
            mResultJg.setVisibility(View.VISIBLE);
            if("2".equals(mApprovalBean.getStateVal())){
                //显示审核意见
                mResultJg.setContent("已拒绝");
                mResultJg.getEdContent().setTextColor(ActivityCompat.getColor(mContext,R.color.colorAccent));
                mResultYjKey.setText("审核意见");
                // The opinion and time come from any node with status 4; if several match, the
                // last one wins.
                for (ManagementApprovalBean.NodeEntitiesBean en : mApprovalBean.getNodeEntities()) {
                    if(en.getStatus()==4){
                        mResultTime.setVisibility(View.VISIBLE);
                        mResultTime.setTitle("审核时间");
                        mResultTime.setContent(en.getFinishDate());
                        mResultYj.setText(en.getExamineIdea());
                    }
                }

            }else if("3".equals(mApprovalBean.getStateVal())){
                //显示备注
                mResultJg.setContent("已办结");
                mResultYjKey.setText("备注");
                // With no remark, the field is made INVISIBLE, so it keeps its layout space.
                if(mApprovalBean.getRemark()!=null){
                    mResultYj.setText(mApprovalBean.getRemark());
                }else{
                    mResultYj.setVisibility(View.INVISIBLE);
                }
            }
            //意见不能修改
            mResultYj.setClickable(false);
            mResultYj.setFocusable(false);
            mResultYj.setFocusableInTouchMode(false);

            // The reviewer is set from the last 审核 or 复审 node. A 办结 node's finish date overwrites
            // the time, even the rejection time set above.
            for (ManagementApprovalBean.NodeEntitiesBean en : mApprovalBean.getNodeEntities()) {
                if("审核".equals(en.getNodeName())){
                    mResultPersonal.setContent(en.getAuditor());
                }
                if("复审".equals(en.getNodeName())){
                    mResultPersonal.setContent(en.getAuditor());
                }
                if("办结".equals(en.getNodeName())){
                    mResultTime.setContent(en.getFinishDate());
                }
            }

            //审核结果Only see
            if("preAuditProcess".equals(mApprovalBean.getWorkflowName())){
                mResultFrist.setVisibility(View.GONE);
            }

        }
    }






    //间接状态  数字转中文  页面显示
    public String getBussinessStatus(String status) {
        String result = "";
        switch (status) {
            case "0":
                result = "待审核";
                break;
            case "1":
                result = "已通过";
                break;
            case "2":
                result = "已拒绝";
                break;
            case "3":
                result = "已办结";
                break;
        }
        return result;
    }



    /**
     * Adds a row only when the given value is non-empty, so missing data never shows as a blank
     * row.
     */
    private void addBaseInfo(String title,String value,List<InfoShowBean> list){
        if(!TextUtils.isEmpty(value)){
            list.add(new InfoShowBean(title,value));
        }
    }
    /**
     * Looks the key up in formInfo and adds a row only for a non-empty value. Any exception is
     * printed and the row is skipped, so one bad field does not stop the rest.
     */
    private void addBaseInfo(String title,String key,JSONObject object,List<InfoShowBean> list){
        try {
            String value = GsonUtils.getString(object,key);
            if(!TextUtils.isEmpty(value)){
                list.add(new InfoShowBean(title,value));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Shows the error text from the failed request; nothing else on the screen changes.
        T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        // Loading indicator shown while a request runs; showLoadDismiss hides it.
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3 matches the tag screen launched from the tag grid. Any return from it, whatever
        // its resultCode, reloads the whole record.
        if(requestCode==3){
            //新增标签后回调
            getData();
        }
    }

    @Override
    public int setLayoutId() {
        // Layout that holds all the views bound above.
        return R.layout.act_management_approval;
    }
}
