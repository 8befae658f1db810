package com.lormetix.fenpingllq.fenpingmanager

/**
 * The backend's ad configuration. All defaults give a no-arg constructor, so Gson keeps defaults
 * for missing keys.
 */
data class AdDataModel(
    val toponAppid: String = "",
    val toponAppKey: String = "",
    val list: List<AdListModel> = emptyList(),
    val appConfig: Map<String, String> = emptyMap(),
    val backInForeground: Int = 0,
    val splashEcpm: Int = 0,
    val chaEcpm: Int = 0
)

/**
 * One ad placement: adId is the SDK placement id, adKey names its use ("splash_ad"), status 1
 * enables it.
 */
data class AdListModel(
    val id: Int = 0,
    val adId: String = "",
    val status: Int = 0,
    val adKey: String = ""
)
