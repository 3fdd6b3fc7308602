/*
 * Binds the views of a quiz answer screen into fields of ParentAnswerActivity and later clears
 * them. The constructor looks up each view by id inside the given root view and assigns it
 * straight into the activity's fields. unbind reverses this by nulling every field the constructor
 * set. The binding holds the activity in target until the first unbind, and a second unbind throws
 * because target is already null. Construction must happen after a layout containing all these ids
 * is in place under source.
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

import com.cytalia.uicommon.view.BorderLoadingView;
import com.cytalia.uicommon.view.FontsTextView;
import com.cytalia.uicommon.view.NumberRollingView;
import com.privevik.answer.R;

public class ParentAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value marks the bindings as cleared.
   */
  private ParentAnswerActivity target;

  @UiThread
  public ParentAnswerActivity_ViewBinding(ParentAnswerActivity target, View source) {
    this.target = target;

    target.ll_answer_content = Utils.findRequiredViewAsType(source, R.id.ll_answer_content, "field 'll_answer_content'", LinearLayout.class);
    target.ft_q_title = Utils.findRequiredViewAsType(source, R.id.ft_q_title, "field 'ft_q_title'", FontsTextView.class);
    // The view with this id must be a FontsTextView in the layout, not an image view, whatever the
    // field's prefix suggests.
    target.iv_q_type = Utils.findRequiredViewAsType(source, R.id.iv_q_type, "field 'iv_q_type'", FontsTextView.class);
    // Options a to f each have four matching views: a row container, an option label, an answer
    // text and an image. An added option has to appear in all four groups here and again in
    // unbind.
    target.ll_a = Utils.findRequiredViewAsType(source, R.id.ll_a, "field 'll_a'", LinearLayout.class);
    target.ll_b = Utils.findRequiredViewAsType(source, R.id.ll_b, "field 'll_b'", LinearLayout.class);
    target.ll_c = Utils.findRequiredViewAsType(source, R.id.ll_c, "field 'll_c'", LinearLayout.class);
    target.ll_d = Utils.findRequiredViewAsType(source, R.id.ll_d, "field 'll_d'", LinearLayout.class);
    target.ll_e = Utils.findRequiredViewAsType(source, R.id.ll_e, "field 'll_e'", LinearLayout.class);
    target.ll_f = Utils.findRequiredViewAsType(source, R.id.ll_f, "field 'll_f'", LinearLayout.class);
    // The option labels must be FontsTextView, while the answer texts below are plain TextView and
    // the markers are ImageView.
    target.tv_answer_a_option = Utils.findRequiredViewAsType(source, R.id.tv_answer_a_option, "field 'tv_answer_a_option'", FontsTextView.class);
    target.tv_answer_b_option = Utils.findRequiredViewAsType(source, R.id.tv_answer_b_option, "field 'tv_answer_b_option'", FontsTextView.class);
    target.tv_answer_c_option = Utils.findRequiredViewAsType(source, R.id.tv_answer_c_option, "field 'tv_answer_c_option'", FontsTextView.class);
    target.tv_answer_d_option = Utils.findRequiredViewAsType(source, R.id.tv_answer_d_option, "field 'tv_answer_d_option'", FontsTextView.class);
    target.tv_answer_e_option = Utils.findRequiredViewAsType(source, R.id.tv_answer_e_option, "field 'tv_answer_e_option'", FontsTextView.class);
    target.tv_answer_f_option = Utils.findRequiredViewAsType(source, R.id.tv_answer_f_option, "field 'tv_answer_f_option'", FontsTextView.class);
    target.tv_answer_a = Utils.findRequiredViewAsType(source, R.id.tv_answer_a, "field 'tv_answer_a'", TextView.class);
    target.tv_answer_b = Utils.findRequiredViewAsType(source, R.id.tv_answer_b, "field 'tv_answer_b'", TextView.class);
    target.tv_answer_c = Utils.findRequiredViewAsType(source, R.id.tv_answer_c, "field 'tv_answer_c'", TextView.class);
    target.tv_answer_d = Utils.findRequiredViewAsType(source, R.id.tv_answer_d, "field 'tv_answer_d'", TextView.class);
    target.tv_answer_e = Utils.findRequiredViewAsType(source, R.id.tv_answer_e, "field 'tv_answer_e'", TextView.class);
    target.tv_answer_f = Utils.findRequiredViewAsType(source, R.id.tv_answer_f, "field 'tv_answer_f'", TextView.class);
    target.iv_answer_a = Utils.findRequiredViewAsType(source, R.id.iv_answer_a, "field 'iv_answer_a'", ImageView.class);
    target.iv_answer_b = Utils.findRequiredViewAsType(source, R.id.iv_answer_b, "field 'iv_answer_b'", ImageView.class);
    target.iv_answer_c = Utils.findRequiredViewAsType(source, R.id.iv_answer_c, "field 'iv_answer_c'", ImageView.class);
    target.iv_answer_d = Utils.findRequiredViewAsType(source, R.id.iv_answer_d, "field 'iv_answer_d'", ImageView.class);
    target.iv_answer_e = Utils.findRequiredViewAsType(source, R.id.iv_answer_e, "field 'iv_answer_e'", ImageView.class);
    target.iv_answer_f = Utils.findRequiredViewAsType(source, R.id.iv_answer_f, "field 'iv_answer_f'", ImageView.class);
    target.borderLoading = Utils.findRequiredViewAsType(source, R.id.borderLoading, "field 'borderLoading'", BorderLoadingView.class);
    target.iv_back_qdb = Utils.findRequiredViewAsType(source, R.id.iv_back_qdb, "field 'iv_back_qdb'", ImageView.class);
    // tv_money must be a NumberRollingView in the layout, not a plain text view.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", NumberRollingView.class);
    target.tv_money_unit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tv_money_unit'", FontsTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so the fields can still be cleared after this.target is nulled.
    // Nulling it first is what makes a repeated unbind throw instead of touching the activity
    // again.
    ParentAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor so the activity keeps no view references
    // after unbind. Any field bound above must also be cleared here.
    target.ll_answer_content = null;
    target.ft_q_title = null;
    target.iv_q_type = null;
    target.ll_a = null;
    target.ll_b = null;
    target.ll_c = null;
    target.ll_d = null;
    target.ll_e = null;
    target.ll_f = null;
    target.tv_answer_a_option = null;
    target.tv_answer_b_option = null;
    target.tv_answer_c_option = null;
    target.tv_answer_d_option = null;
    target.tv_answer_e_option = null;
    target.tv_answer_f_option = null;
    target.tv_answer_a = null;
    target.tv_answer_b = null;
    target.tv_answer_c = null;
    target.tv_answer_d = null;
    target.tv_answer_e = null;
    target.tv_answer_f = null;
    target.iv_answer_a = null;
    target.iv_answer_b = null;
    target.iv_answer_c = null;
    target.iv_answer_d = null;
    target.iv_answer_e = null;
    target.iv_answer_f = null;
    target.borderLoading = null;
    target.iv_back_qdb = null;
    target.tv_money = null;
    target.tv_money_unit = null;
  }
}
