/*
 * Binds UserAgreementAct's four view fields by looking each one up by id in source; a missing
 * view, or one of another type, throws. unbind clears the fields and the stored target, and
 * calling it a second time throws IllegalStateException.
 */
package com.privevik.answer.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privevik.answer.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class UserAgreementAct_ViewBinding implements Unbinder {
  private UserAgreementAct target;

  @UiThread
  public UserAgreementAct_ViewBinding(UserAgreementAct target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.spin_kit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementAct target = this.target;
    // A null target means unbind already ran on this binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.webview = null;
    target.spin_kit = null;
  }
}
