/*
 * Declares the account, configuration, URL-list and feedback endpoints as suspend Retrofit calls.
 * Each returns the raw Response, so callers can check the HTTP status before they read the
 * ServiceResponse body.
 */
package com.lormetix.fenpingllq.fenpingapi

import com.lormetix.fenpingllq.fenpingmanager.NetworkManager
import com.lormetix.fenpingllq.fenpingmanager.ServiceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Account, app configuration, URL list and feedback calls to the app's backend.
 */
interface LoginApi {
    @POST("user/create")
    suspend fun createUserAPI(): Response<ServiceResponse<Any>>

    @GET("user/info")
    suspend fun getUserInfo(): Response<ServiceResponse<Any>>

    @GET("app/config")
    suspend fun getConfig(): Response<ServiceResponse<Any>>

    @GET("app/urlList")
    suspend fun getUrlList(): Response<ServiceResponse<Any>>

    @POST("user/feedback")
    suspend fun feedbackAPI(@Body params: FeedbackParams): Response<ServiceResponse<Any>>

    companion object {
        // The proxy is created from NetworkManager.retrofit on the first getInstance call and
        // reused after that, so every call goes through that client's interceptors and base URL.
        private val api: LoginApi by lazy { NetworkManager.retrofit.create(LoginApi::class.java) }

        fun getInstance(): LoginApi = api
    }
}

data class FeedbackParams(val feedback: String, val phone: String)
