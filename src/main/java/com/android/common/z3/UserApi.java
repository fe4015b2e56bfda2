package com.android.common.z3;

import com.velverio.sleepwell.base.BaseResponse;
import com.velverio.sleepwell.bean.request.LoginUserRequest;
import com.velverio.sleepwell.bean.response.UserInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The backend's user calls.
 */
public interface UserApi {

    /**
     * The path is resolved against the Retrofit base URL. The body is serialised by the configured
     * converter.
     */
    @POST("api/user/login")
    Call<BaseResponse<UserInfo>> login(@Body LoginUserRequest request);
}
