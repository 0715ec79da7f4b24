/*
 * Shows one letter, identified by the id passed to open, together with its reply. The detail is
 * requested with request code 1 on every resume and on every pull-down refresh. showSuccess then
 * fills the sender, body, images, counts and either the reply section or an empty placeholder.
 * Confirming delete sends request code 2, and when it succeeds the screen closes. Opening the
 * reply screen and returning triggers onResume, which reloads the detail.
 */
package com.zp.data.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.squareup.picasso.Picasso;
import com.zp.data.R;
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PhotoStrAdapter;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class MailBoxDetailActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_title_bg)
    RelativeLayout titleLayout;
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.id_mail_box_detail_photo)
    ImageView photoImg;
    @BindView(R.id.id_mail_box_detail_name)
    TextView nameTxt;
    @BindView(R.id.id_mail_box_detail_area)
    TextView areaTxt;
    @BindView(R.id.id_mail_box_detail_del)
    LinearLayout delLayout;
    @BindView(R.id.id_mail_box_detail_date)
    TextView dateTxt;
    @BindView(R.id.id_mail_box_detail_title)
    TextView titleTxt;
    @BindView(R.id.id_mail_box_detail_content)
    TextView contentTxt;
    @BindView(R.id.id_mail_box_detail_frist_recy)
    RecyclerView fristRecy;
    @BindView(R.id.id_mail_box_detail_look)
    TextView lookTxt;
    @BindView(R.id.id_mail_box_detail_help)
    TextView helpTxt;
    @BindView(R.id.id_mail_box_detail_reply)
    LinearLayout replyLayout;
    @BindView(R.id.id_mail_box_detail_data)
    LinearLayout dataLayout;
    @BindView(R.id.id_mail_box_detail_empty)
    LinearLayout emptyLayout;
    @BindView(R.id.id_mail_box_detail_reply_date)
    TextView replyDateTxt;
    @BindView(R.id.id_mail_box_detail_reply_content)
    TextView replyContentTxt;
    @BindView(R.id.id_mail_box_detail_second_recy)
    RecyclerView secondRecy;
    @BindView(R.id.id_mail_box_detail_reply_help)
    TextView replyHelpTxt;
    @BindView(R.id.id_mail_box_detail_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    /**
     * Each adapter keeps its list object; showSuccess clears and refills that same list and then
     * calls notifyDataSetChanged, so the list must never be replaced.
     */
    PhotoStrAdapter adapterFrist;
    PhotoStrAdapter adapterSecond;
    List<String> picFristList =new ArrayList<>();
    List<String> picSecondList =new ArrayList<>();
    /**
     * Stays -1 when the intent has no "id" extra, and that value is then sent in both the detail
     * and delete requests.
     */
    private int id=-1;
    /**
     * The id goes into the "id" extra, which init reads back.
     */
    public static void open(Context context,int id) {
        Intent intent = new Intent(context, MailBoxDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    @Override
    public void init() {
        setStatusBarBgColor(this,R.color.white);
        mRefresh.setPullLoadNone();
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(mContext)) {
            EventBus.getDefault().register(mContext);
        }
        id=getIntent().getIntExtra("id",-1);
        tvTitle.setText("代表信箱");
        tvTitle.setTextColor(getResources().getColor(R.color.color_text_black));
        ivBack.setImageResource(R.drawable.ic_title_back_black);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
        adapterFrist=new PhotoStrAdapter(picFristList);
        // Both image strips scroll horizontally and show the URL lists gathered from "fileList".
        fristRecy.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        fristRecy.setAdapter(adapterFrist);
        adapterSecond=new PhotoStrAdapter(picSecondList);
        secondRecy.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        secondRecy.setAdapter(adapterSecond);
    }

    @Override
    public void initEvent() {
        // A pull-down runs the same detail request as onResume, and showLoadDismiss stops the
        // spinner.
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener(){
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                getDataRefresh();
            }
        });
    }

    private void getDataRefresh(){
        // Code 1 tags the detail load, and showSuccess uses it to pick the rendering branch.
        mPresent.fectch(1, ClientBeanUtils.getLetterBoxDetail(id));
    }
    @Override
    protected void getData() {

    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result));
        if (result.requestCode==1){
            // Scrolls back to the top so a reloaded letter is shown from its start.
            nsView.scrollTo(0,0);
            JSONObject jsonObject=GsonUtils.getJSONObject(result.result);
            Picasso.with(mContext).load(GsonUtils.getString(jsonObject,"headPortrait")).error(R.drawable.icon_default).into(photoImg);
            String senderName="";
            // An anonymousFlag of "1" hides the name and the area and leaves senderName empty, so
            // the reply line later reads "回复：…" with no name.
            if ("1".equals(GsonUtils.getString(jsonObject,"anonymousFlag"))){
                nameTxt.setText("匿名用户");
                areaTxt.setVisibility(View.GONE);
            }else {
                senderName=GsonUtils.getString(jsonObject,"name");
                nameTxt.setText(senderName);
                areaTxt.setVisibility(View.VISIBLE);
                areaTxt.setText(GsonUtils.getString(jsonObject,"area"));
            }
            // The delete button is shown only when the server sets deleteFlag.
            if (GsonUtils.getBoolean(jsonObject,"deleteFlag")){
                delLayout.setVisibility(View.VISIBLE);
            }else {
                delLayout.setVisibility(View.GONE);
            }
            dateTxt.setText( GsonUtils.getString(jsonObject,"releaseTime"));
            titleTxt.setText(GsonUtils.getString(jsonObject,"title"));
            contentTxt.setText( GsonUtils.getString(jsonObject,"content"));
            // Clearing first stops repeated refreshes from adding the same images again.
            picFristList.clear();
            JSONArray jsonArray=GsonUtils.getJSONArray(jsonObject,"fileList");
            // A missing or empty "fileList" leaves the list empty, and the strip below is then
            // hidden.
            if (jsonArray!=null&&jsonArray.length()>0){
                for (int i = 0; i <jsonArray.length() ; i++) {
                    JSONObject json=GsonUtils.getJSONObject(jsonArray,i);
                    picFristList.add(GsonUtils.getString(json,"fileUrl"));
                }
            }
            if (picFristList.size()>0)fristRecy.setVisibility(View.VISIBLE);
            else fristRecy.setVisibility(View.GONE);
            adapterFrist.notifyDataSetChanged();
            // The view and like counts are shown after fixed labels, for example viewTimes 12
            // gives "浏览 12".
            lookTxt.setText("浏览 "+GsonUtils.getInt(jsonObject,"viewTimes"));
            helpTxt.setText("点赞 "+GsonUtils.getInt(jsonObject,"praiseCount"));
            JSONObject replyJsonObject= GsonUtils.getJSONObject(jsonObject,"letterBoxReplyVO");
            // No reply object means no reply yet: the reply data is hidden, the empty placeholder
            // is shown, and replyFlag decides whether the reply button appears.
            if (replyJsonObject==null){
                dataLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                replyLayout.setVisibility(View.VISIBLE);
                if (GsonUtils.getBoolean(jsonObject,"replyFlag")){
                    replyLayout.setVisibility(View.VISIBLE);
                }else {
                    replyLayout.setVisibility(View.GONE);
                }
            }else {
                // When a reply exists, its content is shown and the reply button is hidden.
                dataLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                replyLayout.setVisibility(View.GONE);
                replyDateTxt.setText(GsonUtils.getString(replyJsonObject,"replyTime"));
                // The sender's name is put into the reply line; for example, senderName "A" and
                // replyContent "OK" give "回复A：OK".
                replyContentTxt.setText("回复"+senderName+"："+GsonUtils.getString(replyJsonObject,"replyContent"));
                picSecondList.clear();
                JSONArray jsonArrayReply=GsonUtils.getJSONArray(replyJsonObject,"fileList");
                if (jsonArrayReply!=null&&jsonArrayReply.length()>0){
                    for (int i = 0; i <jsonArrayReply.length() ; i++) {
                        JSONObject json=GsonUtils.getJSONObject(jsonArrayReply,i);
                        picSecondList.add(GsonUtils.getString(json,"fileUrl"));
                    }
                }
                if (picSecondList.size()>0)secondRecy.setVisibility(View.VISIBLE);
                else secondRecy.setVisibility(View.GONE);
                adapterSecond.notifyDataSetChanged();
                replyHelpTxt.setText("点赞 "+GsonUtils.getInt(replyJsonObject,"praiseCount"));
            }
        }
        // Code 2 means the delete succeeded, so a toast is shown and the screen closes.
        if (result.requestCode==2){
            com.zp.data.utils.T.showToast("操作成功！");
            finish();
        }
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Failures of any request are shown only as a toast of the result text.
        com.zp.data.utils.T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
        // Stopping the refresh here ends the pull-down spinner whenever the presenter reports that
        // loading has finished.
        mRefresh.stop();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_mail_box_detail;
    }

    @OnClick({R.id.id_title_img, R.id.id_mail_box_detail_del,R.id.id_mail_box_detail_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;
            case R.id.id_mail_box_detail_del:
                android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(mContext);
                builder.setMessage("确定删除该信件？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete request is sent only after the user confirms; code 2 routes
                        // its success to the finishing branch.
                        mPresent.fectch(2,ClientBeanUtils.removeLetter(id));
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
                break;
            case R.id.id_mail_box_detail_reply:
                // The same letter id is passed on; when the user comes back, onResume reloads the
                // detail so a new reply appears.
                MailBoxReplyActivity.open(mContext,id);
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start too, after init has read the id, so every time the screen
        // becomes visible it shows fresh data.
        getDataRefresh();
    }

    /**
     * 处理eventbus 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier event) {

    }
}
