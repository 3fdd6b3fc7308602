/*
 * Fills RewardDetailActivity's four @BindView fields from the given root view and nulls them on
 * unbind. Each lookup fails with an error naming the field if the id is missing or the view has
 * another class. unbind may run only once; a second call throws because target is already null.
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
import com.privevik.answer.R;

import org.lucasr.twowayview.widget.TwoWayView;

public class RewardDetailActivity_ViewBinding implements Unbinder {
  private RewardDetailActivity target;

  @UiThread
  public RewardDetailActivity_ViewBinding(RewardDetailActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.twoWayView = Utils.findRequiredViewAsType(source, R.id.twoWayView, "field 'twoWayView'", TwoWayView.class);
    target.borderLoading = Utils.findRequiredViewAsType(source, R.id.borderLoading, "field 'borderLoading'", BorderLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a repeated unbind fails instead of nulling the
    // fields twice.
    RewardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.twoWayView = null;
    target.borderLoading = null;
  }
}
