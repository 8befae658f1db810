/*
 * Builds one shared Retrofit instance on a single OkHttp client that runs the header interceptor,
 * then the response interceptor, then body logging, with Gson parsing the JSON replies.
 */
package com.lormetix.fenpingllq.fenpingmanager

import com.lormetix.fenpingllq.fenpingcommon.fenpingconstants.FenPingUrlConstants
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkManager {

    // 配置日志
    private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    /**
     * Order matters: the response interceptor runs inside the header one, so it wraps logging and
     * the network call and turns their exceptions into error responses.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(RequestInterceptor())   // 固定请求头
        .addInterceptor(ResponseInterceptor())  // 固定返回拦截
        .addInterceptor(loggingInterceptor)     // 日志信息
        .connectTimeout(15, TimeUnit.SECONDS)   // 链接地址超时
        .readTimeout(15, TimeUnit.SECONDS)      // 返回超时
        .build()

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(FenPingUrlConstants.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()) // JSON转换器
        .client(client)       // 设置OkHttpClient
        .build()
}
