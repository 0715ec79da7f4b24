/*
 * Looks up the views of AddPersonInfoActivity by ID, stores them in its fields, and clears those
 * fields again on unbind. The one-argument constructor passes the window's decor view as the root
 * to search, and the two-argument constructor does the lookups. unbind may be called only once; a
 * second call throws because target has already been set to null.
 */
package com.zp.data.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zp.data.R;

public class AddPersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it as the flag for whether bindings
   * are still live.
   */
  private AddPersonInfoActivity target;

  @UiThread
  public AddPersonInfoActivity_ViewBinding(AddPersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPersonInfoActivity_ViewBinding(AddPersonInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required. findRequiredViewAsType throws if the ID is missing under source or
    // the view is not of the given class, and the quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_hukousuoshupaichusuo = Utils.findRequiredViewAsType(source, R.id.rl_hukousuoshupaichusuo, "field 'rl_hukousuoshupaichusuo'", RelativeLayout.class);
    target.rl_hukousuozaidi = Utils.findRequiredViewAsType(source, R.id.rl_hukousuozaidi, "field 'rl_hukousuozaidi'", RelativeLayout.class);
    target.rl_yuhuzhuguanxi = Utils.findRequiredViewAsType(source, R.id.rl_yuhuzhuguanxi, "field 'rl_yuhuzhuguanxi'", RelativeLayout.class);
    target.rl_minzu = Utils.findRequiredViewAsType(source, R.id.rl_minzu, "field 'rl_minzu'", RelativeLayout.class);
    target.rl_renkoushuxing = Utils.findRequiredViewAsType(source, R.id.rl_renkoushuxing, "field 'rl_renkoushuxing'", RelativeLayout.class);
    target.rl_renkouquxiang = Utils.findRequiredViewAsType(source, R.id.rl_renkouquxiang, "field 'rl_renkouquxiang'", RelativeLayout.class);
    target.rl_wenhuachengdu = Utils.findRequiredViewAsType(source, R.id.rl_wenhuachengdu, "field 'rl_wenhuachengdu'", RelativeLayout.class);
    target.rl_hunyin = Utils.findRequiredViewAsType(source, R.id.rl_hunyin, "field 'rl_hunyin'", RelativeLayout.class);
    target.rl_hukouxingzhi = Utils.findRequiredViewAsType(source, R.id.rl_hukouxingzhi, "field 'rl_hukouxingzhi'", RelativeLayout.class);
    target.rl_job = Utils.findRequiredViewAsType(source, R.id.rl_job, "field 'rl_job'", RelativeLayout.class);
    target.rl_duzhengriqi = Utils.findRequiredViewAsType(source, R.id.rl_duzhengriqi, "field 'rl_duzhengriqi'", RelativeLayout.class);
    target.et_duzhengriqi = Utils.findRequiredViewAsType(source, R.id.et_duzhengriqi, "field 'et_duzhengriqi'", EditText.class);
    target.rl_jiankangzhuangkuang = Utils.findRequiredViewAsType(source, R.id.rl_jiankangzhuangkuang, "field 'rl_jiankangzhuangkuang'", RelativeLayout.class);
    target.rl_dushengzinv = Utils.findRequiredViewAsType(source, R.id.rl_dushengzinv, "field 'rl_dushengzinv'", RelativeLayout.class);
    target.et_hukousuoshupaichusuo = Utils.findRequiredViewAsType(source, R.id.et_hukousuoshupaichusuo, "field 'et_hukousuoshupaichusuo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied into a local so this.target can be nulled before the view fields are
    // cleared. The null check turns a second unbind into an IllegalStateException.
    AddPersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field means the activity no longer holds references into the view
    // hierarchy after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.rl_hukousuoshupaichusuo = null;
    target.rl_hukousuozaidi = null;
    target.rl_yuhuzhuguanxi = null;
    target.rl_minzu = null;
    target.rl_renkoushuxing = null;
    target.rl_renkouquxiang = null;
    target.rl_wenhuachengdu = null;
    target.rl_hunyin = null;
    target.rl_hukouxingzhi = null;
    target.rl_job = null;
    target.rl_duzhengriqi = null;
    target.et_duzhengriqi = null;
    target.rl_jiankangzhuangkuang = null;
    target.rl_dushengzinv = null;
    target.et_hukousuoshupaichusuo = null;
  }
}
