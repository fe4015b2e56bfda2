package com.android.common.e4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.android.common.network.ApiClient;
import com.android.common.store.CookieStore;
import com.google.gson.Gson;
import com.velverio.sleepwell.bean.response.UserInfo;
import com.velverio.sleepwell.http.Exception.TokenExpiredException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import backend.BackendServer;

/**
 * Login against the backend stand-in on this machine: the user and the session cookie are kept,
 * a failed login says so, and an expired session ends the login.
 */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and the property points ApiClient at it.
        backend = BackendServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl());
        // Clearing the singleton makes getInstance build a new one that reads the stored cookies
        // again. tearDown clears it too, so tests never share an instance.
        UserManager.instance = null;
        // Only userUuid is set here; roleId stays 0 until the login answer gives 1.
        UserManager.getInstance().setUserInfo(new Gson().fromJson("{\"userUuid\":\"u-42\"}", UserInfo.class));
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        UserManager.instance = null;
    }

    @Test
    public void refreshLoginKeepsUserAndSessionCookie() {
        assertTrue(UserManager.getInstance().refreshLogin());

        assertEquals("u-42", CookieStore.getUserInfo().getUserUuid());
        assertEquals(1, CookieStore.getUserInfo().getRoleId());
        String cookie = CookieStore.getCookies().iterator().next();
        assertTrue(cookie.startsWith("SHAREJSESSIONID="));
        // the next start of the app picks the session up from the store
        UserManager.instance = null;
        assertEquals(cookie.substring("SHAREJSESSIONID=".length()), UserManager.getInstance().sessionId);
        assertEquals("u-42", UserManager.getInstance().userInfo.getUserUuid());
    }

    @Test
    public void failedLoginReportsAndDropsTheOldSession() {
        CookieStore.setCookies(new HashSet<>(Collections.singleton("SHAREJSESSIONID=old")));
        UserManager.instance = null;
        assertEquals("old", UserManager.getInstance().sessionId);
        // With the backend stopped, the login request cannot succeed.
        backend.stop();

        assertFalse(UserManager.getInstance().refreshLogin());
        // A failed login leaves both the session id and the cookie as empty strings.
        assertEquals("", UserManager.getInstance().sessionId);
        assertEquals("", UserManager.getInstance().getCookie());
    }

    @Test
    public void storedCookiesAreSeparatedWhenRead() {
        // Of the two stored cookies, only the SHAREJSESSIONID value becomes the session id.
        CookieStore.setCookies(new HashSet<>(Arrays.asList("theme=dark", "SHAREJSESSIONID=abc")));
        UserManager.instance = null;
        assertEquals("abc", UserManager.getInstance().sessionId);
    }

    @Test
    public void expiredSessionEndsTheLogin() {
        CookieStore.setCookies(new HashSet<>(Collections.singleton("SHAREJSESSIONID=unknown")));
        UserManager.instance = null;
        try {
            ApiClient.getApiService().getItems().blockingFirst();
            fail("an expired session must raise TokenExpiredException");
        } catch (TokenExpiredException expected) {
            // the backend answered "401"
        }
        // Besides raising the exception, the 401 empties the cookie store and the session id.
        assertTrue(CookieStore.getCookies().isEmpty());
        assertEquals("", UserManager.getInstance().sessionId);
    }
}
