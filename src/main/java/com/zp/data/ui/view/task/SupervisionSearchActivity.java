/*
 * Lets the user build a search over supervision tasks from a keyword, one task status and a start
 * and end date, then passes those values to TaskResultSearchActivity and closes itself. open()
 * puts a PermissionBean in the intent extras, and init() reads it back and turns its status list
 * into selectable grid items. One shared date picker fills either the start or the end field,
 * depending on typeDate. The keyboard search action sends only the keyword, while the search
 * button checks the dates and sends every filter. The presenter callbacks only log, show a toast
 * or toggle the loading view.
 */
package com.zp.data.ui.view.task;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.PermissionBean;
import com.zp.data.bean.SupervisionStatusBean;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.SupervisionStatusAdapter;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.DateUtils;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SupervisionSearchActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_supervision_search_content_edt)
    EditText contentEdt;
    @BindView(R.id.id_supervision_search_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_supervision_search_status_recy)
    RecyclerView mRecy;
    @BindView(R.id.id_supervision_search_start_time_txt)
    TextView startTimeTxt;
    @BindView(R.id.id_supervision_search_end_time_txt)
    TextView endTimeTxt;

    /**
     * Starts the screen with the bean stored under the "permissionBean" key; init() reads it back
     * with the same key, so the two keys must match.
     */
    public static void open(Context mContext, PermissionBean bean) {
        Intent intent = new Intent(mContext, SupervisionSearchActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("permissionBean",bean);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    private PermissionBean bean;
    private SupervisionStatusAdapter adapter;
    private List<SupervisionStatusBean> list;
    private TimePickerView pvStartTime;
    /**
     * Both stay null until the user picks a date; a null date is sent to the result screen as an
     * empty string.
     */
    private Date startDate, endDate;
    /**
     * Chooses which field the shared picker writes to: 0 for start, any other value for end.
     * onViewClicked sets it just before showing the picker.
     */
    private int typeDate = 0;

    @Override
    public int setLayoutId() {
        return R.layout.activity_supervision_search;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        // Expects the intent to carry extras holding a serializable PermissionBean, as open()
        // provides.
        bean= (PermissionBean) getIntent().getExtras().getSerializable("permissionBean");
        mRefresh.setPullLoadNone();
        list=new ArrayList<>();
        list.clear();
        // Inside this loop the local bean hides the field of the same name. Each status entry is
        // copied into a new SupervisionStatusBean, so the checked flags live only in this screen's
        // list.
        for (PermissionBean.StatusListEntity entity:bean.getStatusList()){
            SupervisionStatusBean bean=new SupervisionStatusBean();
            bean.setTaskStatus(entity.getTaskStatus());
            bean.setTaskStatusDesc(entity.getTaskStatusDesc());
            list.add(bean);
        }
        adapter=new SupervisionStatusAdapter(list);
        // Lays the status items out four to a row, filling rows vertically.
        mRecy.setLayoutManager(new GridLayoutManager(mContext,4, LinearLayoutManager.VERTICAL,false));
        mRecy.setAdapter(adapter);
        initTimePicker();
    }

    @Override
    public void initEvent() {
        // Pulling down only stops the refresh indicator at once; nothing is reloaded.
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                mRefresh.stop();
            }
        });
        // Status choice is single-select with toggle: tapping the checked item clears it, and
        // tapping another item clears all and checks that one. For example, with item 0 checked,
        // tapping item 2 leaves only 2 checked, and tapping 2 again leaves none checked.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SupervisionStatusBean entity=list.get(position);
                if(entity.isCheck()){
                    entity.setCheck(false);
                }else{
                    for (SupervisionStatusBean beanStatus:list){
                        beanStatus.setCheck(false);
                    }
                    entity.setCheck(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        contentEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts only when a key event comes with the action. Returning false lets the
                // editor carry on with its default handling.
                if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) && event != null) {
                    String content = contentEdt.getText().toString().trim();
                    if("".equals(content)){
                        T.showToast("请输入任务关键词");
                    }else{
                        // The keyword search passes mode 1 with status and both dates empty, then
                        // closes this screen.
                        TaskResultSearchActivity.open(mContext,1,bean,content,"","","");
                        finish();
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void getData() {
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @OnClick({R.id.id_supervision_search_start_time_txt, R.id.id_supervision_search_end_time_txt, R.id.id_supervision_search_cancel_txt, R.id.id_supervision_search_search_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_supervision_search_start_time_txt:
                // Both date fields share one picker, so typeDate must be set before show() for
                // onTimeSelect to write to the right field.
                if (pvStartTime != null) {
                    typeDate = 0;
                    pvStartTime.setTitleText("选择开始时间");
                    pvStartTime.show();
                }
                break;
            case R.id.id_supervision_search_end_time_txt:
                if (pvStartTime != null) {
                    typeDate = 1;
                    pvStartTime.setTitleText("选择结束时间");
                    pvStartTime.show();
                }
                break;
            case R.id.id_supervision_search_cancel_txt:
                finish();
                break;
            case R.id.id_supervision_search_search_txt:
                // Date order is checked only when both dates are chosen; with one date or none,
                // the search goes ahead. The millisecond comparison lets equal dates pass.
                if(startDate!=null && endDate!=null) {
                    if (startDate.getTime() > endDate.getTime()) {
                        T.showToast("对不起，开始时间不能大于结束时间");
                        return;
                    }
                }
                // Takes the first checked status; the single-choice click handler keeps at most
                // one item checked.
                String status="";
                for (SupervisionStatusBean beanStatus:list){
                    if(beanStatus.isCheck()){
                        status=beanStatus.getTaskStatus();
                        break;
                    }
                }
                String startTime="";
                String endTime="";
                if(startDate!=null){
                    startTime= DateUtils.getTime(this.startDate,DateUtils.DAY_TIME);
                }
                if(endDate!=null){
                    endTime= DateUtils.getTime(this.endDate,DateUtils.DAY_TIME);
                }
                String content = contentEdt.getText().toString().trim();
                // At least one filter must be given. Otherwise a toast asks for a keyword, a
                // status or a date, and the screen stays open.
                if("".equals(content) && "".equals(status) && "".equals(startTime) && "".equals(endTime)){
                    T.showToast("请输入任务关键词或者选择任务状态、发布时间");
                }else{
                    // The button search passes mode 2 with all four filters, and any of them may
                    // be empty.
                    TaskResultSearchActivity.open(mContext,2,bean,content,status,startTime,endTime);
                    finish();
                }
                break;
        }
    }

    /**
     * Builds the one picker used for both dates and styles its dialog to slide up from the bottom
     * across the full width.
     */
    private void initTimePicker() {
        // The setType flags show only the year, month and day columns, and isDialog makes the
        // picker appear in a dialog.
        pvStartTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Shows the chosen date in the matching text view and keeps the Date for the order
                // check and the search.
                if (typeDate == 0) {
                    startTimeTxt.setText(DateUtils.getTime(date, DateUtils.DAY_TIME));
                    startDate = date;
                } else {
                    endTimeTxt.setText(DateUtils.getTime(date, DateUtils.DAY_TIME));
                    endDate = date;
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .build();
        // The dialog exists because isDialog(true) was set. Its container is pinned to the bottom
        // at full width with no side margins.
        Dialog mDialog = pvStartTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvStartTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Dims the content behind the picker to 30 percent.
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // Only logs the result as JSON.
        KLog.d(new Gson().toJson(result.result));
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
}
