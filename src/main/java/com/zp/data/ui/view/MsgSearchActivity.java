/*
 * Runs a paged keyword search and shows the matching records in a list, with an empty view while
 * nothing is found. A search starts from the keyboard action, a pull-down refresh, a load-more, or
 * a change of type in the drop-down popup. Each of these sets pageIndex and then calls
 * getDataByClick, which hands the request to the presenter. The presenter answers through
 * showSuccess or showErr and then showLoadDismiss. pageIndex, list and type are shared by all of
 * these callbacks, so each entry point must set pageIndex before it asks for data.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.zp.data.R;
import com.zp.data.bean.EventBusCarrier;
import com.zp.data.bean.PersoninfoSearchBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.PersoninfoSearchAdapter;
import com.zp.data.ui.widget.PullRefreshView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as its own IBaseView, so the presenter created in createPresent reports loading, success
 * and error back into this activity.
 */
public class MsgSearchActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_msg_search_title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.id_msg_search_select_txt)
    TextView selectTxt;
    @BindView(R.id.id_msg_search_select_img)
    ImageView selectImg;
    @BindView(R.id.id_msg_search_content_edt)
    EditText contentEdt;
    @BindView(R.id.id_msg_search_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.id_msg_search_recy)
    RecyclerView mRecy;
    /**
     * The same list object is handed to the adapter, so the code changes it in place and then
     * calls notifyDataSetChanged; item clicks index straight into it.
     */
    private List<PersoninfoSearchBean.RecordsBean> list;
    private PersoninfoSearchAdapter adapter;
    /**
     * Stays at MyConfig.START_SIZE for a fresh search and goes up by one for each load-more;
     * showErr lowers it again after a failed load-more.
     */
    private int pageIndex = MyConfig.START_SIZE;
    /**
     * type changes only the title label, the popup highlighting and which detail screen an item
     * opens; the search request itself does not read it.
     */
    private int type = 0;//0 个人信息  1 补贴信息

    /**
     * Passes type as an int extra, which init reads back with a default of 0.
     */
    public static void open(Context context, int type) {
        Intent intent = new Intent(context, MsgSearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_msg_search;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        // register here and unregister in onDestroy use the same mContext, so the two calls must
        // stay paired for handleEvent to be attached and later detached.
        EventBus.getDefault().register(mContext);
        type = getIntent().getIntExtra("type", 0);
        list = new ArrayList<>();
        adapter = new PersoninfoSearchAdapter(list);
        adapter.setSoucse(1);
        // Vertical scrolling is turned off on the list's own layout manager.
        mRecy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecy.setAdapter(adapter);
        // Starts with the empty view showing; only a non-empty result in showSuccess swaps in the
        // list.
        mRecy.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        if (type == 0) {
            selectTxt.setText("个人信息");
        } else {
            selectTxt.setText("补贴信息");
        }
    }

    @Override
    public void initEvent() {
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // A pull-down throws away the current paging and fetches the first page again.
                pageIndex = MyConfig.START_SIZE;
                getDataByClick();
            }

            @Override
            public void onLoadMore(boolean isSilent) {
                super.onLoadMore(isSilent);
                // Asks for the next page; showSuccess appends it to the list instead of replacing
                // it.
                pageIndex++;
                getDataByClick();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position refers to list, which is the same object the adapter shows, so the two
                // stay aligned.
                PersoninfoSearchBean.RecordsBean recordsBean = list.get(position);
                if (type == 0) {
                    PersoninfoSearchDetailAct.open(mContext, recordsBean);
                } else {
                    PersoninfoAllowanceDetailAct.open(mContext, recordsBean);
                }
            }
        });
        contentEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the search key or a plain enter key (IME_NULL) and starts a fresh
                // search from the first page.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // When no KeyEvent comes with the action, false is returned and no search
                    // starts.
                    if (event != null) {
                        pageIndex = MyConfig.START_SIZE;
                        getDataByClick();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @OnClick({R.id.id_msg_search_cancel_txt, R.id.id_msg_search_select_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_msg_search_cancel_txt:
                finish();
                break;
            case R.id.id_msg_search_select_txt:
                showDialogWindow();
                break;
        }
    }

    /**
     * A blank or whitespace-only keyword sends no request; the refresh view is stopped directly,
     * because no showLoadDismiss will come to stop it.
     */
    protected void getDataByClick() {
        String keyWord = contentEdt.getText().toString().trim();
        if (!"".equals(keyWord)) {
            mPresent.fectch(ClientBeanUtils.getPersoninfoSearchList(keyWord, pageIndex));
        } else {
            mRefresh.stop();
        }
    }

    /**
     * 选择信息类型的弹窗
     */
    public void showDialogWindow() {
        // A new popup and content view are built on every call, so the highlighting below always
        // reflects the current type.
        PopupWindow popupWindow = new PopupWindow(mContext);
        View view = View.inflate(mContext, R.layout.view_dialog_msg_search, null);
        LinearLayout personLayout = (LinearLayout) view.findViewById(R.id.id_msg_search_dialog_person_layout);
        TextView personTxt = (TextView) view.findViewById(R.id.id_msg_search_dialog_person_txt);
        ImageView personImg = (ImageView) view.findViewById(R.id.id_msg_search_dialog_person_img);
        LinearLayout msgLayout = (LinearLayout) view.findViewById(R.id.id_msg_search_dialog_msg_layout);
        TextView msgTxt = (TextView) view.findViewById(R.id.id_msg_search_dialog_msg_txt);
        ImageView msgImg = (ImageView) view.findViewById(R.id.id_msg_search_dialog_msg_img);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside-touchable and focusable together with a background drawable let a tap outside
        // the popup, or the back key, dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setContentView(view);
        // Highlights the current type's row with the accent color and check image and greys out
        // the other row.
        if (type == 0) {
            personTxt.setTextColor(Color.parseColor("#435BFF"));
            personImg.setVisibility(View.VISIBLE);
            msgTxt.setTextColor(Color.parseColor("#333333"));
            msgImg.setVisibility(View.GONE);
        } else {
            personTxt.setTextColor(Color.parseColor("#333333"));
            personImg.setVisibility(View.GONE);
            msgTxt.setTextColor(Color.parseColor("#435BFF"));
            msgImg.setVisibility(View.VISIBLE);
        }
        personLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when the choice differs from the current type. Picking the option
                // that is already selected just closes the popup. The search is sent before type
                // is updated, but the request does not read type, so the order has no effect on
                // it.
                if (type == 1) {
                    pageIndex = MyConfig.START_SIZE;
                    getDataByClick();
                }
                type = 0;
                popupWindow.dismiss();
            }
        });
        msgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the personal row: a new search runs only when type actually changes
                // from 0 to 1.
                if (type == 0) {
                    pageIndex = MyConfig.START_SIZE;
                    getDataByClick();
                }
                type = 1;
                popupWindow.dismiss();
            }
        });
        // The arrow points up while the popup is open; the dismiss listener below turns it back
        // down and refreshes the title label from the possibly changed type.
        selectImg.setImageResource(R.drawable.icon_search_up);
        popupWindow.showAsDropDown(titleLayout);
        // The listener is attached after the popup is shown but before any dismiss can happen, so
        // each close path, whether a row tap, an outside tap or back, updates the title.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                selectImg.setImageResource(R.drawable.icon_search_down);
                if (type == 0) {
                    selectTxt.setText("个人信息");
                } else {
                    selectTxt.setText("补贴信息");
                }
            }
        });
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        KLog.d(new Gson().toJson(result.result));
        JSONObject jsonObject = GsonUtils.getJSONObject(result.result);
        // Shows a last-page notice only on a load-more page that equals the server's "pages"
        // count. For example, with pages = 3, reaching page 3 by load-more shows it, while the
        // first page never does.
        if (pageIndex != MyConfig.START_SIZE && pageIndex == GsonUtils.getInt(jsonObject, "pages")) {
            T.showToast("最后一页");
        }
        // Parses the "records" array of the response into beans for the list.
        List<PersoninfoSearchBean.RecordsBean> list1 = GsonUtils.getList(GsonUtils.getString(jsonObject, "records"), PersoninfoSearchBean.RecordsBean.class);
        if (list1 != null && list1.size() > 0) {
            // The first page replaces the old results and later pages are appended. An empty later
            // page leaves the existing list untouched.
            if (pageIndex == MyConfig.START_SIZE) {
                list.clear();
            }
            mRecy.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            list.addAll(list1);
            adapter.notifyDataSetChanged();
        } else if (pageIndex == MyConfig.START_SIZE) {
            mRecy.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Reverts the load-more increment so the next load-more asks for the same page again. For
        // example, a failure at START_SIZE + 1 goes back to START_SIZE, while a first-page failure
        // leaves it as it is.
        if (pageIndex > MyConfig.START_SIZE) {
            pageIndex--;
        }
        T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
        // Stops the pull or load-more animation after each request, whether it succeeded or
        // failed.
        mRefresh.stop();
    }

    /**
     * Runs on the main thread and closes this screen when either of two finish events is posted;
     * any other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        if (carrier.getEventType().equals("finish_add_person_info")) {
            finish();
        }

        if (carrier.getEventType().equals("finish_add_person_tag")) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(mContext);
        super.onDestroy();
    }
}
