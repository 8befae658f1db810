/*
 * User record; RequestInterceptor sends account_id as a header only when it is non-empty.
 */
package com.lormetix.fenpingllq.fenpingmanager

data class UserInfoModel(
    val uid: Long = 0,
    val adid: String = "",
    val isShenhe: Int = 0,
    val account_id: String = ""
)
