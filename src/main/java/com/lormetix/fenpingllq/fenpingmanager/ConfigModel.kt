package com.lormetix.fenpingllq.fenpingmanager

/**
 * App configuration from the backend; icpApp is the ICP filing text the settings screen shows.
 */
data class ConfigModel(val icpApp: String = "")
