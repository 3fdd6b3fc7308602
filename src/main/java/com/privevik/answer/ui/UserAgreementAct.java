/*
 * Shows the user agreement page in a WebView, from a URL that carries the app's package name, with
 * a spinner that is hidden once the page reports full progress. initData loads the page, the back
 * arrow finishes the activity, and onDestroy destroys the WebView.
 */
package com.privevik.answer.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cytalia.uicommon.base.BaseActivity;
import com.privevik.answer.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class UserAgreementAct extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.spin_kit)
    SpinKitView spin_kit;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_back)
    ImageView iv_back;


    /**
     * Enables JavaScript, script-opened windows and DOM storage; the plain WebViewClient keeps
     * link navigation inside this WebView instead of handing it to a browser.
     */
    protected void loadPage(String url) {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setDomStorageEnabled(true);//启用本地DOM存储API
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new ProgressChromeClient());
        webview.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return 2131492905;
    }

    @Override
    protected void initData() {
        loadPage("http://privacy.quizapp.example/users.php?app=" + getPackageName());
    }

    @Override
    protected void initListeners() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        tv_title.setText(getResources().getString(2131755219));
        Sprite sk = SpriteFactory.create(Style.CIRCLE);
        sk.setColor(getResources().getColor(2131099906));
        spin_kit.setIndeterminateDrawable(sk);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view may already be null if the binding was cleared, hence the check.
        if (webview != null) {
            webview.destroy();
        }
    }

    /**
     * Hides the spinner at 100 and shows it again when a later load reports less, for example
     * after following a link.
     */
    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged( WebView view, int newProgress) {
            if (newProgress == 100) {
                if (spin_kit != null) {
                    spin_kit.setVisibility(View.GONE);
                }
            } else {
                if ( spin_kit != null && spin_kit.getVisibility() == View.GONE) {
                    spin_kit.setVisibility(View.VISIBLE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
