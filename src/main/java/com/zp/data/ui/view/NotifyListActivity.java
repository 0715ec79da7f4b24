/*
 * Shows notices in three swipeable tabs, each a NotifyFm page for category 0, 1 or 2, and reveals
 * a publish entry in the header only when a server check allows it. init sets the header and
 * starts that check. initEvent builds the titles and pages in matching order and wires them to the
 * indicator and pager. When the activity restarts, the current page's onResume is called again.
 */
package com.zp.data.ui.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zp.data.R;
import com.zp.data.client.Client;
import com.zp.data.client.ClientBeanUtils;
import com.zp.data.client.ClientListener;
import com.zp.data.ui.adapter.ViewPagerAdapter;
import com.zp.data.ui.fragment.NotifyFm;
import com.zp.data.ui.widget.CustomViewPager;
import com.zp.data.ui.widget.MagicIndicatorView;
import com.zp.data.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知
 */

public class NotifyListActivity extends BaseAct {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.magic_view)
    MagicIndicatorView magicView;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    private List<String> listTitle;
    private List<Fragment> listFm;


    @Override
    public void init() {
        //初始化标题信息
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("工作通知");
        ivRight.setImageResource(R.drawable.ic_pub);
        tvRight.setText("发布");
        // INVISIBLE keeps the entry's space in the header, so the bar does not shift if the check
        // later reveals it.
        rl_right.setVisibility(View.INVISIBLE);

        Client.sendHttp(ClientBeanUtils.releaseFlag(), new ClientListener() {
            @Override
            public void onSuccess(String s) {
                //data为true时显示发布入口
                JSONObject jsonObject = GsonUtils.getJSONObject(s);
                // A missing or non-boolean data field throws JSONException, which is caught and
                // logged, leaving the entry hidden.
                try {
                    if (jsonObject.getBoolean("data")) {
                        rl_right.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String s) {
                // The parsed object is discarded, so a failed check also leaves the entry hidden.
                GsonUtils.getJSONObject(s);
            }
        });
    }

    @Override
    public void initEvent() {
        //初始化标签页
        listTitle = new ArrayList<>();
        // Title i labels the page built with getInstance(i), so both lists must keep the same
        // order and length.
        listTitle.add("全部通知");
        listTitle.add("扶贫通知");
        listTitle.add("党建通知");

        listFm = new ArrayList<>();
        listFm.add(NotifyFm.getInstance(0));
        listFm.add(NotifyFm.getInstance(1));
        listFm.add(NotifyFm.getInstance(2));

        magicView.setColorId(R.color.font_black_3, R.color.colorPrimary);
        magicView.setTextBold(true);
        magicView.setData(viewPager, listTitle);
        viewPager.setCanMove(true);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), listFm);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, 3, so all pages stay alive while swiping between tabs.
        viewPager.setOffscreenPageLimit(listFm.size());

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_notify_list;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // getCurrentItem indexes listFm, so the visible tab reruns its onResume when the user
        // comes back from another screen, such as the publish screen.
        listFm.get(viewPager.getCurrentItem()).onResume();
    }

    @OnClick({R.id.iv_back, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_right:
                //跳转到发布通知界面
                startActivity(new Intent(this, NotifyPubActivity.class));
                break;
        }
    }
}
