package com.android.common.wechat;

import com.android.common.callback.ResponseCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.money.common.wx.response.AccessTokenResponse;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WxAuthHelper {
    /**
     * Static and never assigned here, so these must be set before requestAccessToken builds its
     * query.
     */
    public static String appId;
    public static String appSecret;

    public IWXAPI api;

    /**
     * INSTANCE is created when this holder class initializes, which the JVM does once and
     * thread-safely.
     */
    public static class InstanceHolder {
        public static final WxAuthHelper INSTANCE = new WxAuthHelper();

        public static WxAuthHelper getInstance() {
            return INSTANCE;
        }
    }

    public static WxAuthHelper getInstance() {
        return WxAuthHelper.InstanceHolder.getInstance();
    }

    public IWXAPI getApi() {
        return this.api;
    }

    public WxAuthHelper() {
    }

    /**
     * Sends the code with grant_type authorization_code to exchange it for an access token.
     */
    public void requestAccessToken(String code, String extra) {
        OkGo.<AccessTokenResponse>get("https://api.weixin.qq.com/sns/oauth2/access_token").params("appid", appId).params("secret", appSecret).params("code", code).params("grant_type", "authorization_code").execute(new ResponseCallback<AccessTokenResponse>() {
            @Override
            public void onError(Response<AccessTokenResponse> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<AccessTokenResponse> response) {
                // The token is not used here.
            }
        });
    }
}
