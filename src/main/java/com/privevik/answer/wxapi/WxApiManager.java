/*
 * Lazily creates one shared holder for the WeChat SDK handle and the app credentials, sends login
 * requests and checks the state value that comes back. register must run before sendAuthRequest,
 * and before WXEntryActivity uses api. Each request stores a fresh random state, which
 * consumeAuthState accepts only once.
 */
package com.privevik.answer.wxapi;

import android.content.Context;

import java.math.BigInteger;
import java.security.SecureRandom;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 初始化微信sdk
 */
public class WxApiManager {

    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly built
     * object.
     */
    public static volatile WxApiManager instance;
    public String appId = "YOUR_WECHAT_APP_ID";
    public String appSecret = "YOUR_WECHAT_APP_SECRET";
    public IWXAPI api;
    private String authState;

    public static WxApiManager getInstance(){
        if (instance == null){
            synchronized (WxApiManager.class){
                if (instance == null){
                    instance = new WxApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * 注册微信
     * @param context 上下文
     */
    public void register(Context context){
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    /**
     * 发送登录请求，返回数据在WXEntryActivity中
     */
    public void sendAuthRequest(){
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // 130 random bits written in base 32 (up to 26 characters), so the callback can tie a
        // response to this request.
        authState = new BigInteger(130, new SecureRandom()).toString(32);
        req.state = authState;
        api.sendReq(req);
    }

    /**
     * 校验授权返回的state是否与最近一次请求一致, 校验后即失效
     * @param state 授权返回的state
     * @return 是否一致
     */
    boolean consumeAuthState(String state) {
        String expected = authState;
        // Cleared before the comparison, so a state is accepted at most once and a repeat call
        // with the same value returns false.
        authState = null;
        return expected != null && expected.equals(state);
    }
}
