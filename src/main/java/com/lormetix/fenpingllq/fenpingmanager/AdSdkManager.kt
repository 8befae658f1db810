/*
 * Keeps the ad placements in memory, falls back to the JSON copy in preferences when memory is
 * empty, and refreshes both from the backend. initSDK must run first. It stores the application
 * context that every preferences read and write goes through, and it starts the ad SDK with the
 * keys UserManager already holds.
 */
package com.lormetix.fenpingllq.fenpingmanager

import android.content.Context
import com.anythink.core.api.ATSDK
import com.google.gson.Gson
import com.lormetix.fenpingllq.fenpingapi.AdApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the ad placements and initialises the ad SDK. The list is cached in the "user_prefs"
 * file, so a later launch can show the splash ad before the backend answers.
 */
object AdSdkManager {
    private const val PREFS_NAME = "user_prefs"
    private const val Key_AdList = "ad_list"
    private var appContext: Context? = null

    @JvmField
    var adModelList: Array<AdListModel>? = null

    fun initSDK(context: Context) {
        appContext = context.applicationContext
        ATSDK.init(context.applicationContext, UserManager.topOnAppId, UserManager.topOnKey)
    }

    fun getAdModelList(): Array<AdListModel>? {
        // Only an empty cache reads preferences. Before initSDK runs, or with nothing saved, the
        // result stays null.
        if (adModelList == null) {
            val json = appContext?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)?.getString(Key_AdList, null)
            if (json != null) {
                adModelList = Gson().fromJson(json, Array<AdListModel>::class.java)
            }
        }
        return adModelList
    }

    fun setAdModelList(list: Array<AdListModel>) {
        adModelList = list
    }

    /**
     * Returns the first placement whose adKey matches, or null; the status flag is not checked
     * here.
     */
    fun getAdModel(key: String): AdListModel? = getAdModelList()?.firstOrNull { it.adKey == key }

    fun saveAdListArr(list: Array<AdListModel>) {
        appContext?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)?.edit()
            ?.putString(Key_AdList, Gson().toJson(list))?.apply()
    }

    /**
     * Refreshes the placements and the saved ad configuration from the backend in the background.
     */
    fun getAdList() {
        // The coroutine is not tied to any lifecycle. The caller returns at once, and later reads
        // see the new list once it lands.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = AdApi.getInstance().getAdList()
                if (response.isSuccessful && response.body()?.status == 200) {
                    // The data field arrives untyped, so it is written back to JSON and parsed
                    // again as AdDataModel.
                    val model = Gson().fromJson(Gson().toJson(response.body()?.data), AdDataModel::class.java)
                    // A reply missing either SDK key, or with no placements, changes nothing, so
                    // the cached list and the saved configuration stay as they were.
                    if (model.toponAppid.isNotEmpty() && model.toponAppKey.isNotEmpty() && model.list.isNotEmpty()) {
                        UserManager.saveAdToPrefs(model)
                        val adModelArray = model.list.toTypedArray()
                        setAdModelList(adModelArray)
                        saveAdListArr(adModelArray)
                    }
                }
            } catch (e: Exception) {
                println("网络请求异常: ${e.message}")
            }
        }
    }
}
