/*
 * The constructor fills the target's list, back button, title, loading view and hint from the
 * source view and keeps the target. unbind nulls the same fields and the stored target, and a
 * second unbind throws IllegalStateException. A view that has a bound id but another class also
 * throws at binding time.
 */
package com.privevik.answer.ui.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytalia.uicommon.view.BorderLoadingView;
import com.cytalia.uicommon.view.FontsTextView;
import com.privevik.answer.R;
import org.lucasr.twowayview.widget.TwoWayView;

/**
 * Binds the five view fields of WithdrawRecordActivity. Each id is required, so a layout missing one
 * throws when the activity binds.
 */
public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the guard checks.
   */
  private WithdrawRecordActivity target;

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
    this.target = target;

    // The layout must declare this view as the library's TwoWayView or a subclass of it.
    target.twoWayView = Utils.findRequiredViewAsType(source, R.id.twoWayView, "field 'twoWayView'", TwoWayView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // borderLoading and ft_hint likewise need the uicommon view classes in the layout.
    target.borderLoading = Utils.findRequiredViewAsType(source, R.id.borderLoading, "field 'borderLoading'", BorderLoadingView.class);
    target.ft_hint = Utils.findRequiredViewAsType(source, R.id.ft_hint, "field 'ft_hint'", FontsTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws.
    this.target = null;

    target.twoWayView = null;
    target.iv_back = null;
    target.tv_title = null;
    target.borderLoading = null;
    target.ft_hint = null;
  }
}
