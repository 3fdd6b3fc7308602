/*
 * Gives every page the same start-up order and ties the view binding to the activity's life. The
 * window hook runs before super.onCreate so window flags and features still apply. The binding
 * made after setContentView is released in onDestroy. Helpers start other pages by class, with
 * optional extras, with or without a result.
 */
package com.cytalia.uicommon.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page built from its hooks: initWindow before the content, then the layout of getLayoutId with
 * its views bound, handleIntent, initViews, initData and initListeners in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, because window features such as no title
        // must be requested before any content is set.
        initWindow();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the views created by setContentView above, so it must follow it; the hooks
        // below can then use the bound fields.
        unbinder = ButterKnife.bind(this);
        handleIntent(getIntent());
        initViews();
        initData();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where onCreate never reached the bind call; unbinding clears the bound
        // view fields.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected void initWindow() {
    }

    protected abstract int getLayoutId();

    protected void handleIntent(Intent intent) {
    }

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    /** Reloads what the page shows. */
    public void refresh() {
    }

    /**
     * Hides the status bar and lets the layout draw under it; the stable layout flag keeps insets
     * fixed while the bars change.
     */
    protected void setFullScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Null extras start the page with a bare intent.
     */
    public void startActivity(Class<?> target, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> target, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
