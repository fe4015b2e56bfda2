package com.android.common.network;

import com.android.common.store.CookieStore;
import com.android.common.x3.GsonConverterFactory;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The backend client: one OkHttp client that sends and keeps the session cookies, and the Retrofit
 * service over it. The backend's address is the setting {@link #BASE_URL_PROPERTY} (a system
 * property), by default the backend stand-in on this machine.
 */
public class ApiClient {

    public static final String BASE_URL_PROPERTY = "sleepwell.api.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:18080/";

    /** The user calls' address; the same backend. */
    public static String userBaseUrl = baseUrl();

    public static ApiClient instance;

    public final OkHttpClient okHttpClient;
    public ApiService apiService;
    public String apiServiceUrl;

    public ApiClient() {
        // 10 s to connect and 10 s per read; a stalled backend fails the call with a timeout
        // IOException.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new CookieInterceptor())
                .build();
    }

    /**
     * Synchronized so concurrent first calls share one client and its cookie interceptor.
     * userBaseUrl is refreshed on every call, so it follows a changed setting.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        userBaseUrl = baseUrl();
        return instance;
    }

    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static ApiService getApiService() {
        return getInstance().service();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** The service for the current address; built again when the setting changes. */
    public synchronized ApiService service() {
        String url = baseUrl();
        // Compared with the normalized URL, so the setting with or without its slash reuses the
        // same service.
        if (apiService == null || !url.equals(apiServiceUrl)) {
            apiService = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            apiServiceUrl = url;
        }
        return apiService;
    }

    /** Sends the stored cookies with every call and stores the ones the backend sets. */
    public static class CookieInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder request = chain.request().newBuilder();
            Set<String> cookies = CookieStore.getCookies();
            if (cookies != null && !cookies.isEmpty()) {
                StringBuilder header = new StringBuilder();
                for (String cookie : cookies) {
                    // Cookies are joined into one header as "a=1; b=2".
                    if (header.length() > 0) {
                        header.append("; ");
                    }
                    header.append(cookie);
                }
                request.header("Cookie", header.toString());
            }
            Response response = chain.proceed(request.build());
            List<String> received = response.headers("Set-Cookie");
            // A response without Set-Cookie leaves the stored cookies as they were.
            if (!received.isEmpty()) {
                HashSet<String> kept = new HashSet<>();
                for (String cookie : received) {
                    // Only name=value is kept and attributes after the first ';' are dropped:
                    // "sid=abc; Path=/" keeps "sid=abc".
                    kept.add(cookie.split(";", 2)[0]);
                }
                CookieStore.setCookies(kept);
            }
            return response;
        }
    }
}
