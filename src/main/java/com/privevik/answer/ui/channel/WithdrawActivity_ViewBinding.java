/*
 * Binds nine views of WithdrawActivity into its fields from the root view and nulls them all on
 * unbind. Each lookup fails with an error naming the field if the id is absent or the view has
 * another class. target stays set until the first unbind, and a second call throws.
 */
package com.privevik.answer.ui.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytalia.uicommon.view.FontsTextView;
import com.cytalia.uicommon.view.NumberRollingView;
import com.privevik.answer.R;

import org.lucasr.twowayview.widget.TwoWayView;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_withdraw_record = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_record, "field 'tv_withdraw_record'", TextView.class);
    // tv_cur_redbag must be a NumberRollingView in the layout.
    target.tv_cur_redbag = Utils.findRequiredViewAsType(source, R.id.tv_cur_redbag, "field 'tv_cur_redbag'", NumberRollingView.class);
    target.ll_rule_detail = Utils.findRequiredViewAsType(source, R.id.ll_rule_detail, "field 'll_rule_detail'", LinearLayout.class);
    target.ll_reward_detail = Utils.findRequiredViewAsType(source, R.id.ll_reward_detail, "field 'll_reward_detail'", LinearLayout.class);
    // tv_withdraw is bound as a LinearLayout, so the view with this id must be a container, not a
    // text view.
    target.tv_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tv_withdraw'", LinearLayout.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", FontsTextView.class);
    // The field twowayView takes the view whose id is twoWayView; the names differ only in letter
    // case. The quoted string uses the field's spelling for error messages.
    target.twowayView = Utils.findRequiredViewAsType(source, R.id.twoWayView, "field 'twowayView'", TwoWayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_withdraw_record = null;
    target.tv_cur_redbag = null;
    target.ll_rule_detail = null;
    target.ll_reward_detail = null;
    target.tv_withdraw = null;
    target.tv_level = null;
    target.twowayView = null;
  }
}
