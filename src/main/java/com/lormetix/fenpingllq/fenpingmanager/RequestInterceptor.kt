/*
 * Adds identifying headers to every outgoing request before passing it on: a seconds timestamp
 * with an MD5 signature over it, app details from UserManager, device details from
 * FenPingNormalConstants, and the account id when one is set. It keeps no state, so each call
 * reads the current values.
 */
package com.lormetix.fenpingllq.fenpingmanager

import com.efs.sdk.base.core.util.secure.EncodeUtil
import com.lormetix.fenpingllq.fenpingcommon.fenpingconstants.FenPingNormalConstants
import java.io.IOException
import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RequestInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // Seconds, not milliseconds, since the epoch; the signKey header hashes this same string,
        // so both must use one value.
        val timeStamp = (System.currentTimeMillis() / 1000).toString()
        // 在请求头 加上参数
        val builder = request.newBuilder()
            .addHeader("timeStamp", timeStamp)
            .addHeader("signKey", EncodeUtil.md5(timeStamp + "YOUR_SIGN_KEY"))
        builder.addHeader("oaId", UserManager.getOaid())
        builder.addHeader("chanelType", UserManager.chanelType)
        builder.addHeader("packageName", UserManager.packageName)
        builder.addHeader("versionName", UserManager.versionName)
        builder.addHeader("versionBuild", UserManager.versionCode.toString())
        builder.addHeader("network", UserManager.networkName)
        // URL-encoding with UTF-8 turns spaces into '+' and non-ASCII text into percent escapes,
        // so the device strings fit in header values.
        val terminal = URLEncoder.encode("Android", "UTF-8")
        val channel = URLEncoder.encode(FenPingNormalConstants.deviceModel, "UTF-8")
        val deviceBrand = URLEncoder.encode(FenPingNormalConstants.deviceBrand, "UTF-8")
        val deviceManufacturer = URLEncoder.encode(FenPingNormalConstants.deviceManufacturer, "UTF-8")
        builder.addHeader("terminal", terminal)
        builder.addHeader("channel", channel)
        builder.addHeader("deviceBrand", deviceBrand)
        builder.addHeader("deviceManufacturer", deviceManufacturer)
        builder.addHeader("SDKVersion", FenPingNormalConstants.SDKVersion.toString())
        builder.addHeader("OSVersion", FenPingNormalConstants.OSVersion)

        val account_id = UserManager.currentUser.account_id
        // An empty account id leaves the header out entirely instead of sending a blank value.
        if (account_id.length > 0) {
            builder.addHeader("accountId", account_id)
        }
        return chain.proceed(builder.build())
    }
}
