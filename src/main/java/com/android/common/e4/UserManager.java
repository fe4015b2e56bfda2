/*
 * Holds the logged-in user, the cookie string, a session id taken from it, and a Retrofit UserApi
 * built on the shared OkHttp client. The constructor restores the saved user, rebuilds the cookies
 * from CookieStore, then builds the API. refreshLogin clears the stored cookies, logs in again
 * synchronously with the saved user UUID and saves the user it gets back. The session id is the
 * text after SHAREJSESSIONID= in the first segment that contains it, whether set through setCookie
 * or rebuilt by loadCookies.
 */
package com.android.common.e4;

import android.text.TextUtils;

import com.android.common.store.CookieStore;
import com.android.common.d4.UserContract;
import com.android.common.util.SharedPrefs;
import com.android.common.network.ApiClient;
import com.android.common.z3.UserApi;
import com.velverio.sleepwell.base.BaseResponse;
import com.velverio.sleepwell.bean.request.LoginUserRequest;
import com.velverio.sleepwell.bean.response.UserInfo;

import java.util.HashSet;

import okhttp3.OkHttpClient;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UserManager implements UserContract {
    public static volatile UserManager instance;
    public UserApi api;
    public String sessionId = "";
    public String cookies = "";
    public UserInfo userInfo;

    public UserManager() {
        // Passing false restores the stored user and writes it back without setting the auto-login
        // flag; a null stored user stays null.
        saveUserInfo(CookieStore.getUserInfo(), false);
        SharedPrefs.getGlobal().getBoolean("canautoLogin", true);
        loadCookies();
        initApi();
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void clearSession() {
        // loadCookies then reads the empty set and sets both cookies and sessionId to empty
        // strings.
        CookieStore.setCookies(new HashSet<String>());
        loadCookies();
    }

    @Override
    public void setCookie(String cookie) {
        // An empty or null cookie leaves both fields untouched.
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        cookies = cookie;
        // Starts from the current session id, so a cookie without the session segment replaces
        // cookies but keeps the old id. For example, "a=1; SHAREJSESSIONID=xyz" gives " xyz" with
        // the leading space kept, because only the key text is removed.
        String sessionId = this.sessionId;
        String[] segs = cookie.split(";");
        if (segs.length > 0) {
            for (String seg : segs) {
                if (seg.contains("SHAREJSESSIONID=")) {
                    sessionId = seg.replace("SHAREJSESSIONID=", "");
                    break;
                }
            }
        }
        this.sessionId = sessionId;
    }

    @Override
    public void initApi() {
        OkHttpClient client = ApiClient.getInstance().getOkHttpClient();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(client);
        builder.baseUrl(ApiClient.userBaseUrl);
        builder.addConverterFactory(com.android.common.x3.GsonConverterFactory.create());
        // Replaces api on each call; requests go to userBaseUrl through the shared client.
        api = builder.build().create(UserApi.class);
    }

    public final void loadCookies() {
        String sessionId = "";
        // The cast requires the store to return a HashSet; set order is unspecified, and entries
        // are joined with ";".
        HashSet<String> cookieSet = (HashSet<String>) CookieStore.getCookies();
        // A null set leaves cookies unchanged but still resets sessionId to an empty string.
        if (cookieSet != null) {
            StringBuilder builder = new StringBuilder();
            for (String next : cookieSet) {
                builder.append(next).append(";");
            }
            cookies = builder.toString();
            // Without a session cookie the whole cookie string is kept as the session id
            sessionId = cookies;

            String[] segs = cookies.split(";");
            if (segs.length > 0) {
                for (String seg : segs) {
                    if (seg.contains("SHAREJSESSIONID=")) {
                        // For example, the set {"A=1", "SHAREJSESSIONID=abc"} joins to a string
                        // such as "A=1;SHAREJSESSIONID=abc;", and the id becomes "abc". Only the
                        // first matching segment counts.
                        sessionId = seg.replace("SHAREJSESSIONID=", "");
                        break;
                    }
                }
            }
        }
        this.sessionId = sessionId;
    }

    public boolean refreshLogin() {
        // Throws NullPointerException if no user is held. An empty UUID returns false before any
        // stored cookies are cleared.
        if (TextUtils.isEmpty(userInfo.getUserUuid())) {
            return false;
        }
        CookieStore.setCookies(new HashSet());
        loadCookies();
        LoginUserRequest request = new LoginUserRequest();
        request.setUserUuid(userInfo.getUserUuid());
        try {
            // execute() blocks until the response arrives, so Android will not allow this on the
            // main thread. Any exception, including one from a null body, is printed and ends in
            // false.
            Response<BaseResponse<UserInfo>> response = api.login(request).execute();
            // Success needs code "200" and non-null data. Any other response returns false with
            // the cookies already cleared.
            if (response.body().getCode().equals("200")) {
                if (response.body().getData() != null) {
                    setUserInfo(response.body().getData());
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setUserInfo(UserInfo userInfo) {
        saveUserInfo(userInfo, true);
    }

    public void saveUserInfo(UserInfo userInfo, boolean canAutoLogin) {
        this.userInfo = userInfo;
        CookieStore.saveUserInfo(this.userInfo);
        if (this.userInfo != null) {
            this.userInfo.getRoleId();
            if (canAutoLogin) {
                // The flag is only ever set to true here; nothing in this class sets it back to
                // false.
                SharedPrefs.getGlobal().putBoolean("canautoLogin", true);
            }
        }
    }

    @Override
    public String getCookie() {
        return cookies;
    }
}
