/*
 * Shows a person's name, area and ID card from the PoorDetailBean passed in the intent and lists
 * its apply-record rows in a RecyclerView, where the user can change values through a picker
 * screen (data types 3 and 5) or a date picker (type 4). After each edit, checkInfoChange
 * recomputes infoChange and sets the submit button's state to match. Picker results come back
 * through onActivityResult and are written into the row held in checkBean. Submitting sends only
 * the changed rows as a JSON array through the presenter, and on success the screen sets result 0
 * and closes.
 */
package com.zp.data.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zp.data.R;
import com.zp.data.bean.PoorDetailBean;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.mvp.BaseIAct;
import com.zp.data.mvp.BasePersenter2;
import com.zp.data.mvp.ClientErrorResult;
import com.zp.data.mvp.ClientSuccessResult;
import com.zp.data.mvp.IBaseView;
import com.zp.data.ui.adapter.HelpPoorModifyRauditAdapter;
import com.zp.data.ui.widget.ItemView;
import com.zp.data.ui.widget.Title;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.L;
import com.zp.data.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HelpPoorModifyRauditAct extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView{
	@BindView(R.id.id_help_poor_modify_raudit_title)
	Title mTitle;
	@BindView(R.id.id_help_poor_modify_raudit_name)
	TextView mInfoName;
	@BindView(R.id.id_help_poor_modify_raudit_add)
	TextView mInfoAdd;
	@BindView(R.id.id_help_poor_modify_raudit_card_id)
	TextView mInfoCardId;
	@BindView(R.id.id_help_poor_modify_raudit_item)
	ItemView mInfoItem;
	@BindView(R.id.id_help_poor_modify_raudit_recy)
	RecyclerView mRecy;
	@BindView(R.id.id_help_poor_modify_raudit_btu)
	Button mBut;

	private PoorDetailBean mPoorDetailBean;
	private List<PoorDetailBean.ApplyRecordDetailListBean> list;
	private HelpPoorModifyRauditAdapter adapter;
	/**
	 * Row whose picker screen is open; onActivityResult writes the picked name and code into it
	 * and ignores results while it is null.
	 */
	private PoorDetailBean.ApplyRecordDetailListBean checkBean;
	/**
	 * Result of the last checkInfoChange; the submit handler does nothing while it is false, so
	 * the button state and the submit guard agree.
	 */
	private boolean infoChange = false;

	/**
	 * Started for a result with request code 0, so the context must be an Activity or the cast
	 * throws; on success the opener receives result code 0.
	 */
	public static void open(Context context, PoorDetailBean mPoorDetailBean) {
		Intent intent = new Intent(context, HelpPoorModifyRauditAct.class);
		intent.putExtra(PoorDetailBean.class.getName(),mPoorDetailBean);
		((Activity)context).startActivityForResult(intent,0);
	}

	@Override
	public void init() {
		setStatusBarBgColor(this, R.color.colorPrimary);
		// Null if the activity was started without this extra, and the setText calls below would
		// then throw.
		mPoorDetailBean = (PoorDetailBean) getIntent().getSerializableExtra(PoorDetailBean.class.getName());
		mInfoName.setText(mPoorDetailBean.getTargetUserName());
		mInfoAdd.setText(mPoorDetailBean.getTargetUserArea());
		mInfoCardId.setText(mPoorDetailBean.getIdCard());
		// Only the references are copied, so edits made to these rows also change the row objects
		// inside mPoorDetailBean.
		list = new ArrayList<>();
		list.addAll(mPoorDetailBean.getApplyRecordDetailList());
		adapter = new HelpPoorModifyRauditAdapter(list);
		mRecy.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false){
			@Override
			public boolean canScrollVertically() {
				return super.canScrollVertically();
			}
		});
		mRecy.setAdapter(adapter);
		mRecy.setNestedScrollingEnabled(false);
	}

	@Override
	public void initEvent() {
		// The adapter reports each edit made inside a row, and the button state is recomputed from
		// all rows.
		adapter.setListener(new HelpPoorModifyRauditAdapter.OnChangeListener() {
			@Override
			public void change() {
				checkInfoChange();
			}
		});

		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
				PoorDetailBean.ApplyRecordDetailListBean item = list.get(position);
				//弹选
				if(item.getDataType()==3){
					adapter.setChange(false);
					checkBean = item;
					SingleCheckAct.open(mContext,item.getTableFieldName(),item.getDicKey());
				}

				//日期
				if(item.getDataType()==4){
					checkDate(item);
				}

				if(item.getDataType()==5){
					adapter.setChange(false);
					checkBean = item;
					SingleCheckAct.open(mContext,item.getTableFieldName());
				}
			}
		});
	}

	private void checkDate(PoorDetailBean.ApplyRecordDetailListBean item) {
		// The picked date is stored only as modifyName, with no code, so submit sends the date
		// text itself as newDisplayValue.
		TimeUtils.checkTime(mContext, item.getTableFieldName(), new TimeUtils.OnTimeListener() {
			@Override
			public void time(String time) {
				item.setModifyName(time);
				checkInfoChange();
				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * The button is enabled only if some row has a non-empty modifyName that differs from
	 * oldDisplayValue, the same test the submit uses.
	 */
	private void checkInfoChange() {
		// Starts from false, so one changed row is enough to enable the button. For example, a row
		// with modifyName "B" and oldDisplayValue "A" counts as changed, while an empty modifyName
		// never does.
		infoChange = false;
		for (PoorDetailBean.ApplyRecordDetailListBean item :list) {
			if(!TextUtils.isEmpty(item.getModifyName())){
				if(!item.getModifyName().equals(item.getOldDisplayValue())){
					infoChange = true;
				}
			}
		}
		if(infoChange) {
			mBut.setBackgroundResource(R.drawable.btn_can_click);
			mBut.setEnabled(true);
		}
		else {
			mBut.setBackgroundResource(R.drawable.btn_no_can_click);
			mBut.setEnabled(false);
		}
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
		return R.layout.act_help_poor_modify_raudit;
	}

	@OnClick(R.id.id_help_poor_modify_raudit_btu)
	public void onViewClicked() {
		L.e("id_help_poor_modify_raudit_btu");
		// The click still arrives when the button is disabled by code paths that skip the view, so
		// the same flag guards the submit.
		if(!infoChange) return;

		JSONArray message = new JSONArray();
		for (PoorDetailBean.ApplyRecordDetailListBean item :list) {
			//判断信息修改
			if(!TextUtils.isEmpty(item.getModifyName())){
				if(!item.getModifyName().equals(item.getOldDisplayValue())) {
					JSONObject json = new JSONObject();
					GsonUtils.put(json,"id",item.getId());
					// Prefers the code when one was picked: a picker row with name "X" and code
					// "02" sends "02", while a date row sends its text.
					GsonUtils.put(json,"newDisplayValue",TextUtils.isEmpty(item.getModifyCode())?item.getModifyName():item.getModifyCode());
					GsonUtils.put(json,"tableCode",item.getTableCode());
					GsonUtils.put(json,"tableFieldCode",item.getTableFieldCode());
					GsonUtils.put(message,json);
				}
			}
		}

		// The request carries the record id, the ID card and the changed rows; the presenter then
		// calls showLoad, then showSuccess or showErr.
		mPresent.fectch(ClientBeanUtils.changeBackInfo(mPoorDetailBean.getId(),mPoorDetailBean.getIdCard(),message));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results that arrive when no picker row was chosen are ignored, and the adapter is not
		// re-enabled in that case.
		if(checkBean==null) return;
		// Only request code 0 with result code 0 is applied; any other pair leaves the row
		// unchanged.
		if(requestCode==0&&resultCode==0){
			if(data!=null) {
				checkBean.setModifyName(data.getStringExtra("name"));
				checkBean.setModifyCode(data.getStringExtra("code"));
				checkInfoChange();
				adapter.notifyDataSetChanged();
			}
		}
		// Posted on every handled result, including ones with no data, so the adapter resumes
		// reporting edits after the picker closes.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				adapter.setChange(true);
			}
		},300);
	}


	@Override
	public void showSuccess(ClientSuccessResult result) throws Exception {
		// Result code 0 is what the opener receives before this screen finishes.
		setResult(0);
		com.zp.data.utils.T.showToast("修改成功");
		finish();
	}

	@Override
	public void showErr(ClientErrorResult result) throws Exception {
		com.zp.data.utils.T.showToast(result.result);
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
