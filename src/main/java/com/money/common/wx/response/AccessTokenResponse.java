package com.money.common.wx.response;

/**
 * WeChat's answer to the exchange of a sign-in code for an access token.
 */
public class AccessTokenResponse {
    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
}
