/*
 * Connects ExamFragment to its layout: the constructor finds the four views by id, stores them in
 * the fragment's fields and routes clicks on the previous and next buttons to onViewClicked.
 * unbind reverses this and may run once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.zp.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zp.data.R;

public class ExamFragment_ViewBinding implements Unbinder {
  private ExamFragment target;
  private View viewUpTxt;
  private View viewDownTxt;

  @UiThread
  public ExamFragment_ViewBinding(final ExamFragment target, View source) {
    this.target = target;

    target.titltTxt = Utils.findRequiredViewAsType(source, R.id.id_fragment_exam_title_txt, "field 'titltTxt'", TextView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_fragment_exam_recy, "field 'mRecy'", RecyclerView.class);
    viewUpTxt = Utils.findRequiredView(source, R.id.exam_list_up_txt, "field 'upTxt' and method 'onViewClicked'");
    target.upTxt = Utils.castView(viewUpTxt, R.id.exam_list_up_txt, "field 'upTxt'", TextView.class);
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap does not
    // move two questions at once.
    viewUpTxt.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewDownTxt = Utils.findRequiredView(source, R.id.exam_list_down_txt, "field 'downTxt' and method 'onViewClicked'");
    target.downTxt = Utils.castView(viewDownTxt, R.id.exam_list_down_txt, "field 'downTxt'", TextView.class);
    viewDownTxt.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titltTxt = null;
    target.mRecy = null;
    target.upTxt = null;
    target.downTxt = null;

    // Listeners are removed before the references are dropped so the views no longer reach back to
    // the fragment.
    viewUpTxt.setOnClickListener(null);
    viewUpTxt = null;
    viewDownTxt.setOnClickListener(null);
    viewDownTxt = null;
  }
}
