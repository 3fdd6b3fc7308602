/*
 * Builds the wrong-answer dialog from values read out of the arguments in onCreate and binds them
 * in initViews. The confirm button reports action 1 to an ErrorActionListener, or dismisses the
 * dialog when none is set. With ads enabled the button is greyed; if no icon was supplied, a
 * native ad also fills the container and an AnswerGetRedbagActivity host is told the dialog is
 * shown.
 */
package com.privevik.answer.ui.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.cytalia.uicommon.view.FontsTextView;
import com.privevik.answer.R;
import com.privevik.answer.ui.base.IBaseDialogFragment;
import com.privevik.answer.ui.channel.AnswerGetRedbagActivity;
import com.privevik.answer.utils.ConfigUtil;

/**
 * Shown after a wrong answer. Icon, title, message and button text come from the constructor (kept
 * in the arguments, so a restored dialog has them), and a value that is 0 or empty leaves the
 * layout's default in place.
 */
public class AnswerResultErrorDialog extends IBaseDialogFragment {

    ImageView iconView;
    FontsTextView titleView;
    FontsTextView contentView;
    FontsTextView confirmView;
    /**
     * 0 keeps the layout's icon, and it is the only case in which an ad is loaded.
     */
    int iconRes;
    String title;
    String message;
    String buttonText;

    /**
     * Needed for system recreation; the restored arguments then supply the values.
     */
    public AnswerResultErrorDialog() {
    }

    public AnswerResultErrorDialog(int iconRes, String title, String message, String buttonText){
        Bundle args = new Bundle();
        args.putInt("iconRes", iconRes);
        args.putString("title", title);
        args.putString("message", message);
        args.putString("buttonText", buttonText);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iconRes = requireArguments().getInt("iconRes");
        title = requireArguments().getString("title");
        message = requireArguments().getString("message");
        buttonText = requireArguments().getString("buttonText");
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_error_dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back key and outside taps can't cancel it.
        setCancelable(false);

        initWindow();


    }

    /**
     * Not in the arguments, so after recreation it is null and confirm just dismisses.
     */
    private ErrorActionListener listener;

    public void setListener(ErrorActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initViews(View view) {

        titleView = view.findViewById(R.id.show_title);
        contentView = view.findViewById(R.id.hint_title);
        confirmView = view.findViewById(R.id.go_view);
        iconView = view.findViewById(R.id.jbicon1);

        // An empty or null button text falls back to the play_again string rather than the
        // layout's own text.
        if(!TextUtils.isEmpty(buttonText)){
            confirmView.setText(buttonText);
        } else {
            confirmView.setText(getResources().getString(R.string.play_again));
        }
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Confirm always reports action 1; the listener decides what that means.
                    listener.onErrorAction(1);
                } else {
                    // Restored without its page's listener: the page has loaded its question again.
                    dismiss();
                }

            }
        });

        if(iconRes != 0) {
            iconView.setBackgroundResource(iconRes);
        }

        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if(!TextUtils.isEmpty(message)){
            contentView.setText(message);
        }

        // With ads enabled, the confirm button gets a light grey background and grey text whatever
        // the icon.
        if(ConfigUtil.isAdEnabled()){
            confirmView.setBackgroundResource(R.drawable.btn_round_light_gray);
            confirmView.setTextColor(getResources().getColor(R.color.gray));

            // 没有图标时才加载广告
            if(iconRes == 0) {
                FrameLayout flContainer = view.findViewById(R.id.container);
                loadNativeAd(getActivity(), "YOUR_AD_SLOT_ID", flContainer, R.layout.ad_native_result);
                if(getActivity() instanceof AnswerGetRedbagActivity){
                    ((AnswerGetRedbagActivity) getActivity()).onResultDialogShown();
                }
            }
        }
    }
}
