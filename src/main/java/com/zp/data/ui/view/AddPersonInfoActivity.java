/*
 * A form screen where tapping a row opens a choice popup, and one row opens a date-and-time
 * picker. init sets the title and the back button, and gives each row a click listener. Each list
 * row builds a fresh XPopup bottom list from a fixed string array on every tap. initEvent builds
 * the single DatePickDialog that the date row shows, so it must have run before that row is
 * tapped. The picker writes its formatted result into et_duzhengriqi, and a pick from the
 * rl_hukousuoshupaichusuo list is written into et_hukousuoshupaichusuo.
 */
package com.zp.data.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.zp.data.R;
import com.zp.data.utils.DateUtils;

import java.util.Date;

public class AddPersonInfoActivity extends BaseAct {

    /**
     * ivBack starts with its default visibility; init makes it visible and makes a tap close the
     * screen.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Each rl_ field is a tappable row; init gives it a listener that opens the matching array_
     * list or, for rl_duzhengriqi, the date dialog.
     */
    @BindView(R.id.rl_hukousuoshupaichusuo)
    RelativeLayout rl_hukousuoshupaichusuo;
    @BindView(R.id.rl_hukousuozaidi)
    RelativeLayout rl_hukousuozaidi;
    @BindView(R.id.rl_yuhuzhuguanxi)
    RelativeLayout rl_yuhuzhuguanxi;
    @BindView(R.id.rl_minzu)
    RelativeLayout rl_minzu;
    @BindView(R.id.rl_renkoushuxing)
    RelativeLayout rl_renkoushuxing;
    @BindView(R.id.rl_renkouquxiang)
    RelativeLayout rl_renkouquxiang;
    @BindView(R.id.rl_wenhuachengdu)
    RelativeLayout rl_wenhuachengdu;

    @BindView(R.id.rl_hunyin)
    RelativeLayout rl_hunyin;
    @BindView(R.id.rl_hukouxingzhi)
    RelativeLayout rl_hukouxingzhi;
    @BindView(R.id.rl_job)
    RelativeLayout rl_job;
    @BindView(R.id.rl_duzhengriqi)
    RelativeLayout rl_duzhengriqi;
    /**
     * Receives the picker's result as text in the form yyyy-MM-dd HH:mm.
     */
    @BindView(R.id.et_duzhengriqi)
    EditText et_duzhengriqi;
    @BindView(R.id.rl_jiankangzhuangkuang)
    RelativeLayout rl_jiankangzhuangkuang;
    @BindView(R.id.rl_dushengzinv)
    RelativeLayout rl_dushengzinv;
    /**
     * Receives the entry the user picks from array_hukousuoshupaichusuo, replacing any earlier
     * text.
     */
    @BindView(R.id.et_hukousuoshupaichusuo)
    EditText et_hukousuoshupaichusuo;


    /**
     * Fixed option lists, one per row. Each array is passed whole to asBottomList, so the popup
     * shows its entries in array order, and the position handed to onSelect indexes the same
     * array: position 1 in array_hunyin is its second entry.
     */
    private String[] array_hukousuoshupaichusuo = {"派出所1" , "派出所2" , "派出所3"};
    private String[] array_hukousuozaidi = {"户口所在地1" , "户口所在地2" , "户口所在地3"};
    private String[] array_yuhuzhuguanxi = {"关系1" , "关系2" , "关系3"};
    private String[] array_minzu = {"民族1" , "民族2" , "民族3"};
    private String[] array_renkoushuxing = {"人口属性1" , "人口属性2" , "人口属性3"};
    private String[] array_renkouquxiang = {"人口去向1" , "人口去向2" , "人口去向3"};
    private String[] array_wenhuachengdu = {"小学" , "初中", "高中", "大学"};
    private String[] array_hunyin = {"未婚" , "已婚"};
    private String[] array_hukouxingzhi = {"户口性质1" , "户口性质2"};
    private String[] array_job = {"职业1" , "职业2"};
    private String[] array_jiankangzhuangkuang = {"优" , "良", "差"};
    private String[] array_dushengzinv = {"是" , "否"};

    /**
     * The layout must contain every ID bound above, because the binding class looks each one up as
     * required.
     */
    @Override
    public int setLayoutId() {
        return R.layout.act_addpersoninfo;
    }

    /**
     * Created once in initDateDialog and reused on every tap of rl_duzhengriqi; it stays null
     * until initEvent has run.
     */
    private DatePickDialog dateDialog;


    /**
     * Builds the dialog once. TYPE_YMDHM lets the user pick year, month, day, hour and minute,
     * which are the same fields the callback formats, so only seconds are left out of the text.
     */
    public void initDateDialog() {
        dateDialog = new DatePickDialog(this);
        dateDialog.setYearLimt(5);
        dateDialog.setType(DateType.TYPE_YMDHM);
        //设置回调
        dateDialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The pattern pads month, day, hour and minute to two digits and uses a 24-hour
                // clock, so a pick of 9:05 in the evening is written as 21:05.
                String time = DateUtils.getTime(date, "yyyy-MM-dd HH:mm");
                et_duzhengriqi.setText(time);
            }
        });
    }

    /**
     * Only prepares the date dialog; all row listeners are set in init.
     */
    @Override
    public void initEvent() {
        initDateDialog();
    }

    /**
     * The listeners only capture the arrays and fields. Each popup is built on the tap itself and
     * shows whatever its array holds at that moment.
     */
    @Override
    public void init() {
        tvTitle.setText("新增个人基本信息");
        ivBack.setVisibility(View.VISIBLE);
        // finish() closes this activity and returns to the previous screen on the back stack.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each tap builds a new popup listing the two entries of array_dushengzinv.
        rl_dushengzinv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(AddPersonInfoActivity.this)
                        .asBottomList("", array_dushengzinv,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                    }
                                }).show();
            }
        });

        // Lists the three entries of array_jiankangzhuangkuang.
        rl_jiankangzhuangkuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(AddPersonInfoActivity.this)
                        .asBottomList("", array_jiankangzhuangkuang,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                    }
                                }).show();
            }
        });

        // The chosen string arrives in onSelect and is written straight into
        // et_hukousuoshupaichusuo, overwriting whatever was there.
        rl_hukousuoshupaichusuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(AddPersonInfoActivity.this)
                        .asBottomList("", array_hukousuoshupaichusuo,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        et_hukousuoshupaichusuo.setText(text);
                                    }
                                }).show();
            }
        });
        rl_hukousuozaidi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(AddPersonInfoActivity.this)
                        .asBottomList("", array_hukousuozaidi,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                    }
                                }).show();
            }
        });
        rl_yuhuzhuguanxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(AddPersonInfoActivity.this)
                        .asBottomList("", array_yuhuzhuguanxi,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                    }
                                }).show();
            }
        });
        rl_minzu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(AddPersonInfoActivity.this)
                        .asBottomList("", array_minzu,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                    }
                                }).show();
            }
        });
        rl_renkoushuxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(AddPersonInfoActivity.this)
                        .asBottomList("", array_renkoushuxing,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                    }
                                }).show();
            }
        });
        rl_renkouquxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(AddPersonInfoActivity.this)
                        .asBottomList("", array_renkouquxiang,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                    }
                                }).show();
            }
        });
        // array_wenhuachengdu has four entries, so this popup shows four rows.
        rl_wenhuachengdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(AddPersonInfoActivity.this)
                        .asBottomList("", array_wenhuachengdu,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                    }
                                }).show();
            }
        });
        rl_hunyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(AddPersonInfoActivity.this)
                        .asBottomList("", array_hunyin,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                    }
                                }).show();
            }
        });
        rl_hukouxingzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(AddPersonInfoActivity.this)
                        .asBottomList("", array_hukouxingzhi,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                    }
                                }).show();
            }
        });
        rl_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(AddPersonInfoActivity.this)
                        .asBottomList("", array_job,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                    }
                                }).show();
            }
        });
        // Shows the dialog built in initDateDialog. If initEvent had not run first, dateDialog
        // would still be null here.
        rl_duzhengriqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.show();
            }
        });
    }
}
