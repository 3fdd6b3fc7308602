/*
 * Shows the loading_da layout with nothing bound; the constructor sets a dim amount of 0 for the
 * window behind it.
 */
package com.privevik.answer.ui.fragment.dialog;

import android.view.View;

import com.cytalia.uicommon.base.BaseDialogFragment;
import com.privevik.answer.R;

public class LoadingDialog extends BaseDialogFragment {

    public LoadingDialog(){
        setDimAmount(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.loading_da;
    }


    @Override
    protected void initViews(View view) {

    }

}
