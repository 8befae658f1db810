/*
 * Passes each call down the chain and clears the stored user on a 401, while still returning that
 * response. Any exception thrown further down becomes a made-up 500 response with a JSON body, so
 * callers get a reply instead of an error.
 */
package com.lormetix.fenpingllq.fenpingmanager

import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        return try {
            val response = chain.proceed(originalRequest)

            // 特殊状态码处理
            when (response.code) {
                401 -> {
                    UserManager.deleteUser()
                }
            }

            response
        } catch (e: Exception) {
            buildErrorResponse(originalRequest, e)
        }
    }

    private fun buildErrorResponse(request: Request, e: Exception): Response {

        val responseBody = createErrorBody(e)

        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(500)
            .message("Server Error")
            .body(responseBody)
            .header("Content-Type", "application/json")
            .build()
    }

    private fun createErrorBody(e: Exception): ResponseBody {
        // SocketTimeoutException is an IOException, so it must be checked first to get 102 rather
        // than 101.
        val errorCode = when (e) {
            is SocketTimeoutException -> 102 // 超时错误
            is IOException -> 101      // 网络错误
            else -> 100                // 未知错误
        }

        // 转义后再写入 JSON 字符串
        val message = (e.message ?: "未知错误")
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")

        val errorJson = """
            {
                "code": $errorCode,
                "message": "$message",
                "data": null
            }
        """.trimIndent()

        return errorJson.toResponseBody("application/json".toMediaType())
    }
}
