/*
 * Binds SplashAct's three view fields: the constructor looks each one up by id in source, and
 * findRequiredViewAsType throws if a view is missing or has another type. unbind nulls those
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package com.privevik.answer.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytalia.uicommon.view.FontsTextView;
import com.cytalia.uicommon.view.SaundSeekBar;
import com.privevik.answer.R;

public class SplashAct_ViewBinding implements Unbinder {
  private SplashAct target;

  @UiThread
  public SplashAct_ViewBinding(SplashAct target, View source) {
    this.target = target;

    target.tv_process = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tv_process'", FontsTextView.class);
    target.mSaundSeekBar = Utils.findRequiredViewAsType(source, R.id.mSaundSeekBar, "field 'mSaundSeekBar'", SaundSeekBar.class);
    target.rl_progress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rl_progress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_process = null;
    target.mSaundSeekBar = null;
    target.rl_progress = null;
  }
}
