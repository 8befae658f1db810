package com.lormetix.fenpingllq.fenpingcommon.fenpingconstants

/**
 * Addresses of the app's backend and of its agreement pages. BASE_URL must end in '/'.
 */
object FenPingUrlConstants {
    const val BASE_URL = "http://127.0.0.1:18080/"
    val user_XieYi = BASE_URL + "h5/userAgreement"
    val privaty_XieYi = BASE_URL + "h5/privacyPolicy"
    val user_Info = BASE_URL + "h5/personalInfo"
    val sdk_Share = BASE_URL + "h5/sdkShare"
}
