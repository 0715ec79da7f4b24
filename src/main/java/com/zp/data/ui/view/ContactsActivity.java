/*
 * Shows the contact directory as tabs, one per department plus a leading tab for everyone. init()
 * fetches the department list. On success it builds parallel title and id lists with the extra tab
 * at index 0 and id 0, then creates one ContactFm per id in the same order. It passes the titles
 * to the indicator and the fragments to the pager, so tab i and page i match. Tapping the search
 * field opens ContactSearchActivity instead of searching here.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.zp.data.ui.fragment.ContactFm;
import com.zp.data.ui.widget.CustomViewPager;
import com.zp.data.ui.widget.MagicIndicatorView;
import com.zp.data.utils.GsonUtils;
import com.zp.data.utils.MyConfig;
import com.zp.data.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ContactsActivity extends BaseAct {
    @BindView(R.id.id_title_bg)
    RelativeLayout titleLayout;
    @BindView(R.id.id_title_img)
    ImageView ivBack;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.id_contacts_search_ed)
    EditText searchEdt;
    @BindView(R.id.contacts_magic_view)
    MagicIndicatorView magicView;
    @BindView(R.id.contacts_view_pager)
    CustomViewPager viewPager;
    /**
     * listTitle, listId and listFm are parallel: index i in each refers to the same tab, and all
     * three are filled only in the success callback.
     */
    private List<String> listTitle = new ArrayList<>();
    private List<Integer> listId = new ArrayList<>();
    private List<Fragment> listFm = new ArrayList<>();

    public static void open(Context context) {
        context.startActivity(new Intent(context, ContactsActivity.class));
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        tvTitle.setText("通讯录");
        tvTitle.setTextColor(getResources().getColor(R.color.color_text_black));
        ivBack.setImageResource(R.drawable.ic_title_back_black);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
        Client.sendHttp(ClientBeanUtils.getDeptList(), new ClientListener() {
            @Override
            public void onSuccess(String response) {
                JSONArray array = GsonUtils.getJSONArray(GsonUtils.getJSONObject(response), "data");
                // The leading tab gets id 0. For example, departments A (5) and B (9) give ids [0,
                // 5, 9], three titles and three fragments.
                listTitle.add("全部");
                listId.add(0);
                for (int i = 0; i < array.length(); i++) {
                    listTitle.add(GsonUtils.getString(GsonUtils.getJSONObject(array, i), "name"));
                    listId.add(GsonUtils.getInt(GsonUtils.getJSONObject(array, i), "deptId"));
                }
                for (int i = 0; i < listId.size(); i++) {
                    listFm.add(ContactFm.getInstance(listId.get(i)));
                }
                magicView.setColorId(R.color.font_black_3, R.color.colorPrimary);
                magicView.setTextBold(true);
                magicView.setData(viewPager, listTitle);
                viewPager.setCanMove(true);
                // The adapter is built only after listFm is complete, so the pager never sees a
                // partial page list.
                ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), listFm);
                viewPager.setAdapter(adapter);
                // The offscreen limit equals the page count, so every page stays alive once
                // created; with 3 pages, all three are kept.
                viewPager.setOffscreenPageLimit(listFm.size());
            }

            @Override
            public void onFailure(String response) {
                // Falls back to the fixed error text when the failure body has no usable "msg"; no
                // tabs are built in that case.
                String msg = GsonUtils.getString(GsonUtils.getJSONObject(response), "msg");
                T.showToast(TextUtils.isEmpty(msg) ? MyConfig.REQUEST_ERROR : msg);
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_contacts;
    }

    /**
     * The search field is a click target here; tapping it opens the separate search screen.
     */
    @OnClick({R.id.id_title_img, R.id.id_contacts_search_ed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_img:
                finish();
                break;
            case R.id.id_contacts_search_ed:
                ContactSearchActivity.open(mContext);
                break;
        }
    }
}
