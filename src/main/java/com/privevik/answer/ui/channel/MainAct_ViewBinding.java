/*
 * The constructor stores the target and fills twenty-three of its fields from the source view,
 * each looked up by id and cast to the declared class. unbind nulls the same fields and drops the
 * target, so a second unbind throws IllegalStateException. A view that has the id but is of
 * another class also throws at binding time. A field added or removed must change in both the
 * constructor and unbind to keep them in step.
 */
package com.privevik.answer.ui.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cytalia.uicommon.view.FontsTextView;
import com.cytalia.uicommon.view.NumberRollingView;
import com.cytalia.uicommon.view.SaundSeekBar;
import com.privevik.answer.R;
import com.privevik.answer.view.IdiomContentView;

/**
 * Binds the view fields of MainAct. Each id is required, so a layout missing one throws when the
 * activity binds.
 */
public class MainAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it also serves as the "not yet unbound" flag.
   */
  private MainAct target;

  @UiThread
  public MainAct_ViewBinding(MainAct target, View source) {
    // The source view need not be the activity's root, but it must contain every bound id.
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is missing or the view
    // has another class.
    target.idiomview = Utils.findRequiredViewAsType(source, R.id.idiomview, "field 'idiomview'", IdiomContentView.class);
    target.iv_mc = Utils.findRequiredViewAsType(source, R.id.iv_mc, "field 'iv_mc'", ImageView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", FontsTextView.class);
    target.rl_withdraw = Utils.findRequiredViewAsType(source, R.id.rl_withdraw, "field 'rl_withdraw'", RelativeLayout.class);
    target.rl_topbar_mask = Utils.findRequiredViewAsType(source, R.id.rl_topbar_mask, "field 'rl_topbar_mask'", RelativeLayout.class);
    target.rl_open_redbag = Utils.findRequiredViewAsType(source, R.id.rl_open_redbag, "field 'rl_open_redbag'", RelativeLayout.class);
    target.rl_everyday = Utils.findRequiredViewAsType(source, R.id.rl_everyday, "field 'rl_everyday'", RelativeLayout.class);
    target.iv_withdraw_hint = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_hint, "field 'iv_withdraw_hint'", ImageView.class);
    // seekbar, tv_money and lt_main_floor7 use library view classes, so the layout must declare
    // those classes or their subclasses.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SaundSeekBar.class);
    target.tv_withdraw_hint = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_hint, "field 'tv_withdraw_hint'", FontsTextView.class);
    target.tv_everyday_withdraw_hint = Utils.findRequiredViewAsType(source, R.id.tv_everyday_withdraw_hint, "field 'tv_everyday_withdraw_hint'", FontsTextView.class);
    target.tv_everyday_withdraw_progress = Utils.findRequiredViewAsType(source, R.id.tv_everyday_withdraw_progress, "field 'tv_everyday_withdraw_progress'", FontsTextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", NumberRollingView.class);
    target.iv_settings = Utils.findRequiredViewAsType(source, R.id.iv_settings, "field 'iv_settings'", ImageView.class);
    target.iv_signin = Utils.findRequiredViewAsType(source, R.id.iv_signin, "field 'iv_signin'", ImageView.class);
    target.tv_money_unit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tv_money_unit'", FontsTextView.class);
    target.lt_main_floor7 = Utils.findRequiredViewAsType(source, R.id.lt_main_floor7, "field 'lt_main_floor7'", LottieAnimationView.class);
    target.ll_swipe_answer = Utils.findRequiredViewAsType(source, R.id.ll_swipe_answer, "field 'll_swipe_answer'", LinearLayout.class);
    target.iv_answer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'iv_answer'", ImageView.class);
    target.iv_swipe = Utils.findRequiredViewAsType(source, R.id.iv_swipe, "field 'iv_swipe'", ImageView.class);
    target.iv_ling = Utils.findRequiredViewAsType(source, R.id.iv_ling, "field 'iv_ling'", ImageView.class);
    target.rl_skip_curlevel = Utils.findRequiredViewAsType(source, R.id.rl_skip_curlevel, "field 'rl_skip_curlevel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAct target = this.target;
    // Unbinding twice is an error, not a quiet no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind hits the guard.
    this.target = null;

    // Nulls the same twenty-three fields in binding order, so the activity holds no views
    // afterwards; touching one after unbind gives a NullPointerException.
    target.idiomview = null;
    target.iv_mc = null;
    target.rl_content = null;
    target.tv_level = null;
    target.rl_withdraw = null;
    target.rl_topbar_mask = null;
    target.rl_open_redbag = null;
    target.rl_everyday = null;
    target.iv_withdraw_hint = null;
    target.seekbar = null;
    target.tv_withdraw_hint = null;
    target.tv_everyday_withdraw_hint = null;
    target.tv_everyday_withdraw_progress = null;
    target.tv_money = null;
    target.iv_settings = null;
    target.iv_signin = null;
    target.tv_money_unit = null;
    target.lt_main_floor7 = null;
    target.ll_swipe_answer = null;
    target.iv_answer = null;
    target.iv_swipe = null;
    target.iv_ling = null;
    target.rl_skip_curlevel = null;
  }
}
