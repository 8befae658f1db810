package com.lormetix.fenpingllq.fenpingapi

import com.lormetix.fenpingllq.fenpingmanager.NetworkManager
import com.lormetix.fenpingllq.fenpingmanager.ServiceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Ad calls to the app's backend: the ad configuration, and the view, click, error and point
 * reports.
 */
interface AdApi {
    @GET("ad/list")
    suspend fun getAdList(): Response<ServiceResponse<Any>>

    @POST("ad/view")
    suspend fun getAdView(@Body params: AdViewParams): Response<ServiceResponse<AdViewModel?>?>

    @POST("ad/click")
    suspend fun getAdClick(@Body params: AdClickParams): Response<ServiceResponse<Any>>

    @POST("ad/error")
    suspend fun setAdError(@Body params: AdErrorParams): Response<ServiceResponse<Any>>

    @POST("ad/point")
    suspend fun setAdPoint(@Body params: AdPointParams): Response<ServiceResponse<Any>>

    companion object {
        private val api: AdApi by lazy { NetworkManager.retrofit.create(AdApi::class.java) }

        fun getInstance(): AdApi = api
    }
}

data class AdViewParams(
    val showId: String,
    val adListId: Int,
    val price: String,
    val adShowCount: Int,
    val isHeaderBidding: Int,
    val networkName: String,
    val ecpm: String
)

data class AdClickParams(val showId: String)

data class AdErrorParams(
    val code: String,
    val desc: String,
    val platformCode: String,
    val platformMsg: String,
    val adType: String
)

data class AdPointParams(val title: String, val type: Int, val content: String)

/**
 * Reply to the view report: how many more splash ads this launch may show.
 */
data class AdViewModel(val count: Int = 0)
