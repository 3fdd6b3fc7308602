package com.privevik.answer.ui;

import com.privevik.answer.R;

/**
 * The privacy policy page: the user-agreement page with the policy's title and address.
 */
public class PrivatePolicyAct extends UserAgreementAct {

    @Override
    protected void initData() {
        loadPage("http://privacy.quizapp.example/privacy.php?app=" + getPackageName());
    }

    @Override
    protected void initViews() {
        super.initViews();
        tv_title.setText(R.string.privacy_policy_title);
    }
}
