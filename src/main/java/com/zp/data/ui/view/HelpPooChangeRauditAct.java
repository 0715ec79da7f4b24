/*
 * Hosts a four-tab pager of HelpPoorChangeRauditFm pages. The type passed to open picks the title
 * and is handed to every page, and each page also gets a status filter. The indicator and the
 * fragment list use the same tab order, so labels and pages must stay in step.
 */
package com.zp.data.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zp.data.R;
import com.zp.data.ui.adapter.ViewPagerAdapter;
import com.zp.data.ui.fragment.HelpPoorChangeRauditFm;
import com.zp.data.ui.widget.MagicIndicatorView;
import com.zp.data.ui.widget.Title;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HelpPooChangeRauditAct extends BaseAct {//贫困户信息审核几贫困变更审核
    public static void open(Context context, int type) {
        Intent intent = new Intent(context, HelpPooChangeRauditAct.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    public static final int TYPE_RAUDIT = 0;//贫困户审核
    public static final int TYPE_CHANGE = 1;//扶贫变更审核
    public static final int TYPE_POOR = 2;//贫困户审核

    /**
     * Read from the intent in init; an intent without the extra falls back to TYPE_RAUDIT.
     */
    public int type = TYPE_RAUDIT;

    @Override
    public int setLayoutId() {
        return R.layout.act_help_poor_change_raudit;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.colorPrimary);
        type = getIntent().getIntExtra("type", TYPE_RAUDIT);
        if (type == TYPE_RAUDIT) {
            mTitle.setTitle("贫困户信息审核");
        } else if (type == TYPE_CHANGE) {
            mTitle.setTitle("扶贫变更");
        } else {
            mTitle.setTitle("贫困户信息审核");
        }
        mitIndicator.setColorId(R.color.color_text_black, R.color.colorAccent);
        mitIndicator.setTextBold(true);
        mitIndicator.setData(mPager, Arrays.asList("全部", "待审核", "已通过", "已退回"));
        List<Fragment> fragments = new ArrayList<>();
        // Status filters line up with the indicator labels: empty for the first, all-items tab,
        // then "0", "1" and "2" for the next three.
        fragments.add(HelpPoorChangeRauditFm.getInstance(type, ""));
        fragments.add(HelpPoorChangeRauditFm.getInstance(type, "0"));
        fragments.add(HelpPoorChangeRauditFm.getInstance(type, "1"));
        fragments.add(HelpPoorChangeRauditFm.getInstance(type, "2"));
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mPager.setAdapter(adapter);
        // A limit of 3 keeps all four pages in memory at once, so switching tabs does not rebuild
        // them.
        mPager.setOffscreenPageLimit(3);
    }

    @Override
    public void initEvent() {

    }

    @BindView(R.id.id_help_poor_change_raudit_title)
    Title mTitle;
    @BindView(R.id.id_help_poor_change_raudit_indicator)
    MagicIndicatorView mitIndicator;
    @BindView(R.id.id_help_poor_change_raudit_pager)
    ViewPager mPager;
}
