package com.lormetix.fenpingllq.fenpingcommon.fenpingconstants

import android.os.Build

/**
 * Device facts that go into the request headers.
 */
object FenPingNormalConstants {
    val deviceModel: String = Build.MODEL
    val deviceBrand: String = Build.BRAND
    val deviceManufacturer: String = Build.MANUFACTURER
    val SDKVersion: Int = Build.VERSION.SDK_INT
    val OSVersion: String = Build.VERSION.RELEASE
}
