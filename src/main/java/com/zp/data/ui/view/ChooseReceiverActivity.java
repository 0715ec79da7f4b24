/*
 * Lets the user pick receivers from department tabs and hands the picked list back to the screen
 * that opened it. init reads the isNotice flag and the "receiver" extra, then requests the
 * department list. When that request succeeds, it builds one tab title, one department id and one
 * ReceiverFm page per department, after a leading "全部" tab with id 0. setReceiverBeanSelected adds
 * or removes receivers in listTags, keeps them unique by user id and refreshes the selected strip
 * and the finish-button count. Finishing returns listTags under "receiverBean" with result code
 * 33. Tapping the search field opens SelectReceiverActivity with request code 32, and a code-33
 * result from it is passed straight on to this screen's caller.
 */
package com.zp.data.ui.view;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zp.data.R;
import com.zp.data.bean.ReceiverBean;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientListener;
import com.zp.data.ui.adapter.SelectedReceiverAdapter;
import com.zp.data.ui.adapter.ViewPagerAdapter;
import com.zp.data.ui.fragment.ReceiverFm;
import com.zp.data.ui.widget.CustomViewPager;
import com.zp.data.ui.widget.MagicIndicatorView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChooseReceiverActivity extends BaseAct{

    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.id_choose_receiver_search_ed)
    EditText searchEdt;
    @BindView(R.id.choose_receiver_magic_view)
    MagicIndicatorView magicView;
    @BindView(R.id.choose_receiver_view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.id_choose_receiver_recy)
    public RecyclerView selectRecy;
    @BindView(R.id.tv_finish)
    public TextView tvFinish;
    /**
     * listTitle, listId and listFm are parallel: index i holds a tab's title, its department id
     * and its page.
     */
    private List<String> listTitle = new ArrayList<>();
    private List<Integer> listId = new ArrayList<>();
    private List<Fragment> listFm = new ArrayList<>();
    /**
     * Current selection; adapterTag wraps this same list instance, so changes here show after
     * notifyDataSetChanged.
     */
    public List<ReceiverBean> listTags = new ArrayList<>();
    private SelectedReceiverAdapter adapterTag;
    /**
     * Chooses the title text and is forwarded to the search screen; it stays true when the extra
     * is absent.
     */
    private boolean isNotice = true;

    @Override
    public int setLayoutId() {
        return R.layout.activity_choose_receiver;
    }

    /**
     * Static, so it outlives each instance; after init it holds whatever the "receiver" extra
     * carried, which is null when that extra is absent.
     */
    public static ArrayList<ReceiverBean> receiverList = new ArrayList<>();
    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.colorPrimary);
        isNotice = getIntent().getBooleanExtra("isNotice",true);
        if (isNotice){
            tvTitle.setText("选择通知对象");
        }else{
            tvTitle.setText("选择具办人");
        }
        // The clear acts on the previously held list object before the reference is replaced
        // below, so any other holder of that object sees it emptied.
        receiverList.clear();
        receiverList = (ArrayList<ReceiverBean>) getIntent().getSerializableExtra("receiver");
        // The request is asynchronous: the tabs and pages exist only after onSuccess runs, while
        // the selected strip set up below is ready at once.
        Client.sendHttp(ClientBeanUtils.getDeptList(), new ClientListener() {
            @Override
            public void onSuccess(String data) {
                JSONObject object = GsonUtils.getJSONObject(data);
                JSONArray array = GsonUtils.getJSONArray(object, "data");
                // The "全部" tab goes first with id 0, so department entry i lands at tab index i+1;
                // for two departments A and B the lists become titles [全部, A, B] and ids [0, idA,
                // idB].
                listTitle.add("全部");
                listId.add(0);
                for (int i = 0;i < array.length();i ++){
                    JSONObject dept = GsonUtils.getJSONObject(array, i);
                    listTitle.add(GsonUtils.getString(dept, "name"));
                    listId.add(GsonUtils.getInt(dept, "deptId"));
                }
                // Pages are created in listId order, so tab i and page i always refer to the same
                // department.
                for (int i = 0; i < listId.size(); i++) {
                    listFm.add(ReceiverFm.getInstance(listId.get(i)));
                }
                magicView.setColorId(R.color.font_black_3, R.color.colorPrimary);
                magicView.setTextBold(true);
                magicView.setData(viewPager, listTitle);
                viewPager.setCanMove(true);
                ViewPagerAdapter adapter = new ViewPagerAdapter(
                        getSupportFragmentManager(), listFm);
                viewPager.setAdapter(adapter);
                // Keeping as many offscreen pages as there are pages stops the ViewPager from
                // destroying pages and losing their state while the user swipes.
                viewPager.setOffscreenPageLimit(listFm.size());
            }

            @Override
            public void onFailure(String err) {
                // The error text is parsed as JSON for a "msg" field; if that is empty, the
                // generic MyConfig.REQUEST_ERROR text is shown instead.
                String msg = GsonUtils.getString(GsonUtils.getJSONObject(err), "msg");
                T.showToast(TextUtils.isEmpty(msg) ? MyConfig.REQUEST_ERROR : msg);

            }
        });
        // A fresh list is created before the adapter, so the adapter and later edits share this
        // instance.
        listTags = new ArrayList<>();
        adapterTag = new SelectedReceiverAdapter(listTags);
        selectRecy.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        selectRecy.setAdapter(adapterTag);
    }

    @Override
    public void initEvent() {

    }

    /**
     * Back closes without setting a result. Finish needs at least one receiver. The search field
     * opens the search screen rather than taking typed input.
     */
    @OnClick({R.id.id_title_img, R.id.tv_finish, R.id.id_choose_receiver_search_ed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;
            case R.id.tv_finish:
                if (listTags.size() == 0){
                    T.showToast("请先选择通知对象");
                    return;
                }
                Intent intent = new Intent();
                // The live listTags instance is put in the intent; an ArrayList is Serializable,
                // which the cast relies on.
                intent.putExtra("receiverBean",(Serializable) listTags);
                // Callers recognise a selection by result code 33; the search screen's result uses
                // the same code.
                setResult(33,intent);
                finish();
                break;
            case R.id.id_choose_receiver_search_ed:
                Intent intent1 = new Intent(this, SelectReceiverActivity.class);
                intent1.putExtra("tag",(Serializable) listTags);
                intent1.putExtra("isNotice",isNotice);
                // Request code 32 is what onActivityResult matches to forward the search screen's
                // answer.
                startActivityForResult(intent1,32);
                break;
        }
    }

    /**
     * With selected true, each bean whose userId is not yet in listTags is appended. Duplicates
     * inside beanList collapse too, because each check runs against the growing list. Example:
     * listTags holds users 1 and 2; adding [2, 3] gives [1, 2, 3] and the label "确定（3）". With
     * selected false, the code confirms a matching userId exists and then calls List.remove with
     * the passed bean. An empty beanList changes nothing but still refreshes the view.
     */
    public void setReceiverBeanSelected(List<ReceiverBean> beanList, boolean selected){
        if (selected){
            if (beanList.size() > 0){
                //去重
                for (ReceiverBean receiverBean : beanList) {
                    boolean isRepeat = false;
                    for (ReceiverBean bean : listTags) {
                        if (receiverBean.getUserId() == bean.getUserId()){
                            //已经存在
                            isRepeat = true;
                            break;
                        }
                    }
                    if (!isRepeat){
                        listTags.add(receiverBean);
                    }
                }
            }
        }else{
            if (beanList.size() > 0){
                //去除已存在的
                for (ReceiverBean receiverBean : beanList) {
                    boolean isHave = false;
                    for (ReceiverBean bean : listTags) {
                        if (receiverBean.getUserId() == bean.getUserId()){
                            //已经存在
                            isHave = true;
                            break;
                        }
                    }
                    if (isHave){
                        listTags.remove(receiverBean);
                    }
                }
            }
        }
        // The strip is redrawn and the button shows the count in parentheses, or the bare label
        // when nothing is selected.
        adapterTag.notifyDataSetChanged();
        if (listTags.size() > 0){
            tvFinish.setText("确定（" + listTags.size() + "）");
        }else{
            tvFinish.setText("确定");
        }
    }

    /**
     * Only a code-33 answer to request 32 is handled. The search screen's list is forwarded
     * unchanged with code 33 and this screen closes, so the caller receives that list rather than
     * listTags.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 32 && resultCode == 33){
            ArrayList<ReceiverBean> receiver = (ArrayList<ReceiverBean>) data.getSerializableExtra("receiverBean");
            Intent intent1 = new Intent();
            intent1.putExtra("receiverBean",receiver);
            setResult(33,intent1);
            finish();
        }
    }
}
