/*
 * Binds SwipeVideoAct's single @BindView field, the spinner, from the root view and nulls it on
 * unbind. The activity finds its other views by id in its own code. A second unbind throws.
 */
package com.privevik.answer.ui.channel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privevik.answer.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class SwipeVideoAct_ViewBinding implements Unbinder {
  private SwipeVideoAct target;

  @UiThread
  public SwipeVideoAct_ViewBinding(SwipeVideoAct target, View source) {
    this.target = target;

    target.spin_kit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwipeVideoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spin_kit = null;
  }
}
