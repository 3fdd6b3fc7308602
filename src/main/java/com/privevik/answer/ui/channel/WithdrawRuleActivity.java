/*
 * Shows the withdraw rules page in the layout given by getLayoutId, fills the title and the rule
 * text from string resources, and lets the back arrow close the page.
 */
package com.privevik.answer.ui.channel;

import android.view.View;
import android.widget.TextView;

import com.privevik.answer.R;
import com.privevik.answer.ui.base.IBaseActivity;

/**
 * The withdraw rules.
 */
public class WithdrawRuleActivity extends IBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_rule;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.withdraw_rule_title);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_rules)).setText(R.string.withdraw_rules);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is passed back, so finishing is all the back arrow needs to do.
                finish();
            }
        });
    }
}
