/*
 * Builds the agreement text from string resources and turns the user agreement and privacy policy
 * titles into tappable links. Link taps go to an OnPolicyClickListener, and the agree and disagree
 * buttons go to an OnAgreementListener. The dialog can't be cancelled by back or by an outside
 * tap, and it never dismisses itself, so it ends only through what the listeners do. Both
 * listeners must be set before the user taps.
 */
package com.privevik.answer.ui.fragment.dialog;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privevik.answer.R;
import com.privevik.answer.ui.base.IBaseDialogFragment;

/**
 * The user agreement and privacy policy on first launch: its two links open the pages, and the
 * user agrees or refuses.
 */
public class UserAgreementDialog extends IBaseDialogFragment {
    private OnAgreementListener listener;
    private OnPolicyClickListener policyClickListener;

    public void setListener(OnAgreementListener listener) {
        this.listener = listener;
    }

    public void setPolicyClickListener(OnPolicyClickListener policyClickListener) {
        this.policyClickListener = policyClickListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        initWindow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_agreement;
    }

    @Override
    protected void initViews(View view) {
        TextView content = view.findViewById(R.id.tv_content);
        // Order matters: each link's span is placed at the builder's current end, so the pieces
        // must be appended in reading order.
        SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.agreement_intro));
        appendLink(text, getString(R.string.user_agreement_link), new Runnable() {
            @Override
            public void run() {
                policyClickListener.onUserAgreementClick();
            }
        });
        text.append(getString(R.string.agreement_and));
        appendLink(text, getString(R.string.privacy_policy_link), new Runnable() {
            @Override
            public void run() {
                policyClickListener.onPrivacyClick();
            }
        });
        text.append(getString(R.string.agreement_end));
        content.setText(text);
        // Without LinkMovementMethod the TextView ignores taps on ClickableSpans, so both links
        // would do nothing.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAgree();
            }
        });
        view.findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDisagree();
            }
        });
    }

    private void appendLink(SpannableStringBuilder text, String link, final Runnable onClick) {
        // The span covers just the appended link. If the text so far has 40 characters and the
        // link has 6, it spans 40 to 46, and EXCLUSIVE_EXCLUSIVE keeps later appends from joining
        // it.
        int start = text.length();
        text.append(link);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClick.run();
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
