/*
 * Receives the WeChat login result and checks its state against the one WxApiManager issued. It
 * then trades the returned code for an access token and openid over HTTP, stores both through
 * ScreenManager and broadcasts that authorization is done. The activity only handles this
 * callback: after an auth response, every branch calls finish, either at once or when the token
 * request returns.
 */
package com.privevik.answer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import base.common.app.log.Logger2;

import com.privevik.answer.MainApp;
import com.privevik.answer.api.ApiClient;
import com.privevik.answer.utils.ScreenManager;
import com.privevik.answer.wxapi.entity.AccessTokenInfo;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Format template: the app id, app secret and auth code fill %1$s, %2$s and %3$s in that
     * order.
     */
    private String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
            "appid=%1$s&secret=%2$s&code=%3$s&grant_type=authorization_code";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the incoming intent to the SDK handle, which calls onResp on this activity;
        // WxApiManager.register must have run so that api is set.
        WxApiManager.getInstance().api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                int type = baseResp.getType();
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                    // Ends the activity without using the code when the state does not match the
                    // last request; a second response for the same request also fails, because
                    // consumeAuthState clears the stored state.
                    if (!WxApiManager.getInstance().consumeAuthState(authResp.state)) {
                        finish();
                        break;
                    }
                    String code = authResp.code;
                    // The formatted URL overwrites the template field, so one activity instance
                    // can build only one token request.
                    accessTokenUrl = String.format(accessTokenUrl, WxApiManager.getInstance().appId, WxApiManager.getInstance().appSecret, code);
                    // Masks the secret before the URL is logged.
                    Logger2.log("test------access_token_url->" + accessTokenUrl.replace(WxApiManager.getInstance().appSecret, "***"));
                    // The request callback is given the app-wide context from MainApp.holder, not
                    // this activity.
                    ApiClient.getInstance().get(accessTokenUrl, AccessTokenInfo.class, new ApiClient.RequestCallback<AccessTokenInfo>(MainApp.holder.get()) {

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onSuccess(AccessTokenInfo response) {
                            ScreenManager.saveAccessToken(WXEntryActivity.this, response.getAccess_token());
                            ScreenManager.saveOpenId(WXEntryActivity.this, response.getOpenid());
                            // Tells receivers of this action that the token and openid are now
                            // stored.
                            sendBroadcast(new Intent("android.authorize.withdraw.action"));
                            finish();
                        }

                        @Override
                        public void onError() {
                            // On a failed token request, shows an authorization-failed toast and
                            // closes.
                            Toast.makeText(WXEntryActivity.this, "授权失败", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    });
                }
                break;
            // User cancel, denial and unsupported each show their own toast before closing; any
            // other error code closes without a message.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "取消授权", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, "拒绝授权", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                Toast.makeText(this, "不支持", Toast.LENGTH_LONG).show();
                finish();
                break;
            default:
                finish();
                break;
        }
    }
}
