/*
 * UserManager is an app-wide singleton that keeps user, device, ad and URL-list state in memory
 * and mirrors most of it in one SharedPreferences file named by PREFS_NAME. init must run before
 * any other member is used, because every method reads appContext. init loads the stored user,
 * reads package, network and channel info, and restores the ad values from preferences. It then
 * starts the config download and builds the default site list. Network calls run in coroutines on
 * Dispatchers.IO and write their results into the public vars and preferences; fetchUrlList also
 * posts a UrlEvent through EventBus when a new list arrives.
 */
package com.lormetix.fenpingllq.fenpingmanager

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lormetix.fenpingllq.FenPingSplashActivity
import com.lormetix.fenpingllq.MainActivityFenPing
import com.lormetix.fenpingllq.fenpingactivity.fenpingmodel.MainModel
import com.lormetix.fenpingllq.fenpingapi.AdApi
import com.lormetix.fenpingllq.fenpingapi.AdPointParams
import com.lormetix.fenpingllq.fenpingapi.FeedbackParams
import com.lormetix.fenpingllq.fenpingapi.LoginApi
import com.lormetix.fenpingllq.fenpingcommon.fenpingutils.UrlEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

object UserManager {
    /**
     * Assigned only by init; reading it earlier throws UninitializedPropertyAccessException, so
     * all preference access and activity starts depend on init having run.
     */
    private lateinit var appContext: Context
    private const val PREFS_NAME = "user_prefs"
    private const val KEY_USER = "user_data"
    /**
     * Holds the in-memory user; it is null before init and after deleteUser.
     */
    private var _currentUser: UserInfoModel? = null
    /**
     * appContext must be set before the loaders below, since each one opens the preferences file.
     * getConfig returns at once, and configModel keeps its defaults until that coroutine finishes.
     */
    fun init(context: Context) {
        appContext = context
        _currentUser = loadUserFromPrefs() // 初始化时加载
        getDeviceInfo()
        getTopOn()
        getConfig()
        loadDefaultUrlList()
    }

    /**
     * Tries the cached user, then the stored JSON, then a new default UserInfoModel, so the result
     * is never null. After deleteUser nothing is cached or stored, so each read builds a fresh
     * default object.
     */
    val currentUser: UserInfoModel
        get() = _currentUser ?: loadUserFromPrefs() ?: UserInfoModel()

    fun updateUser(user: UserInfoModel) {
        // The memory copy changes first; apply writes to disk asynchronously, so currentUser sees
        // the new user at once.
        _currentUser = user
        saveUserToPrefs(user)
    }

    fun deleteUser() {
        _currentUser = null
        clearUserFromPrefs()
        // NEW_TASK is needed because appContext need not be an Activity context, and CLEAR_TASK
        // drops the existing back stack, so the splash screen becomes the only screen.
        val intent = Intent(appContext, FenPingSplashActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        appContext.startActivity(intent)
    }

    fun navigateToHome() {
        // Same flags as deleteUser, so home replaces the whole task.
        val intent = Intent(appContext, MainActivityFenPing::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        appContext.startActivity(intent)
    }

    private const val Key_Oaid = "oaid"
    private const val Key_Ys = "ys_status"

    /**
     * Every save re-runs fetchUrlList, which reloads the cache and refetches the list.
     */
    fun saveOaid(oaid: String) {
        val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(Key_Oaid, oaid)
        editor.apply()
        fetchUrlList()
    }

    fun getOaid(): String {
        val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val jsonString = prefs.getString(Key_Oaid, null)
        // A missing or empty value returns "", so callers never receive null.
        return if (jsonString.isNullOrEmpty()) "" else jsonString
    }

    private fun saveUserToPrefs(user: UserInfoModel) {
        val sharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val userJson = Gson().toJson(user)
        editor.putString(KEY_USER, userJson)
        editor.apply()
    }

    /**
     * With the key absent, Gson returns null for the null input; malformed JSON throws and is
     * caught, so both cases yield null.
     */
    private fun loadUserFromPrefs(): UserInfoModel? {
        val sharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val userJson = sharedPreferences.getString(KEY_USER, null)
        return try {
            Gson().fromJson(userJson, UserInfoModel::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A missing or empty value reads as "1", so despite the nullable type this never returns null.
     */
    fun getYs(): String? {
        val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val jsonString = prefs.getString(Key_Ys, null)
        return if (jsonString.isNullOrEmpty()) "1" else jsonString
    }

    fun saveYs(status: String) {
        val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(Key_Ys, status)
        editor.apply()
        // Like saveOaid, each status change reloads the cached URL list and refetches it.
        fetchUrlList()
    }

    private fun clearUserFromPrefs() {
        val sharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.remove(KEY_USER)
        editor.apply()
    }

    //获取APP基础信息
    var packageName = ""
    var versionName = ""
    var versionCode = 0
    var networkName = ""
    var chanelType: String = ""

    /**
     * Lint's NewApi check is suppressed here; the longVersionCode branch below is guarded by an
     * SDK check.
     */
    @SuppressLint("NewApi")
    private fun getDeviceInfo() {
        packageName = appContext.packageName
        val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        versionName = packageInfo.versionName.toString()
        versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // toInt keeps only the low 32 bits of the long version code.
            packageInfo.longVersionCode.toInt()
        } else {
            packageInfo.versionCode
        }
        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // With no active network the capabilities are null, giving "". Wi-Fi is checked first, so
        // a network that reports both Wi-Fi and cellular counts as "Wi-Fi".
        if (capabilities == null) {
            networkName = ""
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            networkName = "Wi-Fi"
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            networkName = "4G/5G"
        } else {
            networkName = "else"
        }
        val ai = appContext.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        // A missing CHANNEL entry makes getString return null, and toString on that null gives the
        // text "null".
        chanelType = ai.metaData.getString("CHANNEL").toString()
    }

    //TopOn信息
    var appConfig: Map<String, String> = emptyMap()
    var topOnAppId = ""
    var topOnKey = ""
    var bf_status = 0
    var splashEcpm = 0
    private const val KEY_TopOnId = "topon_appId"
    private const val KEY_TopOnKey = "topon_key"
    private const val Key_Bf = "bf_status"
    private const val Key_SplashEcpm = "splash_ecpm"
    private const val Key_ChaEcpm = "cha_ecpm"
    var chaEcpm = 0
    private const val Key_AppConfig = "app_config"

    /**
     * Updates the in-memory fields first, then persists them. An empty appConfig is kept in memory
     * but not written, so the previously stored config is restored on the next launch.
     */
    fun saveAdToPrefs(adDataModel: AdDataModel) {
        appConfig = adDataModel.appConfig
        topOnAppId = adDataModel.toponAppid
        topOnKey = adDataModel.toponAppKey
        bf_status = adDataModel.backInForeground
        splashEcpm = adDataModel.splashEcpm
        chaEcpm = adDataModel.chaEcpm
        val sharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(KEY_TopOnId, topOnAppId)
        editor.putString(KEY_TopOnKey, topOnKey)
        editor.putInt(Key_Bf, bf_status)
        editor.putInt(Key_SplashEcpm, splashEcpm)
        editor.putInt(Key_ChaEcpm, chaEcpm)
        if (appConfig.isNotEmpty()) {
            editor.putString(Key_AppConfig, Gson().toJson(appConfig))
        }
        editor.apply()
    }

    /**
     * Restores the ad settings saved by saveAdToPrefs. The id and key replace the current values
     * only when non-empty, and bf_status only when positive; a stored 0 leaves the field at its
     * default.
     */
    private fun getTopOn() {
        val sharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val toponAppId = sharedPreferences.getString(KEY_TopOnId, "")
        val toponAppKey = sharedPreferences.getString(KEY_TopOnKey, "")
        val toponAppStatus = sharedPreferences.getInt(Key_Bf, 0)
        val appConfigStr = sharedPreferences.getString(Key_AppConfig, "")
        splashEcpm = sharedPreferences.getInt(Key_SplashEcpm, 0)
        chaEcpm = sharedPreferences.getInt(Key_ChaEcpm, 0)
        // Gson parses into a raw Map, and the cast to Map<String, String> is not checked at
        // runtime.
        this.appConfig = if (appConfigStr.isNullOrEmpty()) emptyMap() else Gson().fromJson(appConfigStr, Map::class.java) as Map<String, String>
        if (!toponAppId.isNullOrEmpty()) {
            topOnAppId = toponAppId
        }
        if (!toponAppKey.isNullOrEmpty()) {
            topOnKey = toponAppKey
        }
        if (toponAppStatus > 0) {
            bf_status = toponAppStatus
        }
    }

    //获取配置信息
    var configModel: ConfigModel = ConfigModel()
    /**
     * configModel changes only on an HTTP success with body status 200 and non-collection data.
     * The data is converted to JSON and back to turn the generic body into a ConfigModel. A
     * conversion failure leaves the previous configModel.
     */
    private fun getConfig() {
        CoroutineScope(Dispatchers.IO).launch {
            val responseConfig = LoginApi.getInstance().getConfig()
            if (responseConfig.isSuccessful) {
                if (responseConfig.body()?.status == 200) {
                    responseConfig.body()?.data?.let {
                        // A list-shaped payload such as an empty array is skipped.
                        if (it is Collection<*>) {
                            null
                        } else {
                            try {
                                val jsonStr = Gson().toJson(it)
                                val config: ConfigModel = Gson().fromJson(jsonStr, ConfigModel::class.java)
                                configModel = config
                            } catch (e: Exception) {
                                null
                            }
                        }
                    }
                }
            }
        }
    }

    //上传反馈
    fun postFeedBack(feedback: String, phone: String) {
        // The response is not inspected; the call is fire-and-forget.
        CoroutineScope(Dispatchers.IO).launch {
            LoginApi.getInstance().feedbackAPI(FeedbackParams(feedback, phone))
        }
    }

    fun postAdPoint(title: String, type: Int, content: String) {
        // Fire-and-forget like postFeedBack; no result reaches the caller.
        CoroutineScope(Dispatchers.IO).launch {
            AdApi.getInstance().setAdPoint(AdPointParams(title, type, content))
        }
    }

    //获取地址列表
    var urlList: Array<UrlModel>? = null
    fun fetchUrlList() {
        // The cached list loads synchronously first, so urlList can be used before the network
        // refresh completes.
        getUrlListFromPrefs()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = LoginApi.getInstance().getUrlList()
                // 检查请求是否成功并处理返回的列表
                if (response.isSuccessful) {
                    if (response.body()?.status == 200) {
                        val jsonString = Gson().toJson(response.body()?.data)
                        // An empty server list serializes to "[]". That case removes the cached
                        // key but leaves urlList as it was, so the old list stays in memory for
                        // this session.
                        if (jsonString != "[]") {
                            // Null data leaves the loaded list and the cache as they are.
                            urlList = Gson().fromJson(jsonString, Array<UrlModel>::class.java) ?: return@launch
                            saveUrlListArr(urlList!!)
                            // Subscribers are notified only when a non-empty list replaces
                            // urlList.
                            EventBus.getDefault().post(UrlEvent())
                        } else {
                            val sharedPreferences = appContext.getSharedPreferences(PREFS_NAME,
                                Context.MODE_PRIVATE)
                            val editor = sharedPreferences.edit()
                            editor.remove(Key_UrlList)
                            editor.apply()
                        }
                    } else {
                        // Responses with a non-200 body status are only logged; the cache is
                        // untouched.
                        println("列表: ${response}.body()")
                    }
                } else {
                    println("请求失败: ${response.errorBody()?.string()}")
                }
            } catch (e: Exception) {
                // Network or parsing errors are logged and leave urlList and the cache as they
                // were.
                println("网络请求异常: ${e.message}")
            }
        }
    }

    fun saveUrlListArr(urlList: Array<UrlModel>) {
        val sharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(Key_UrlList, Gson().toJson(urlList))
        editor.apply()
    }

    private const val Key_UrlList = "url_list"
    /**
     * Replaces urlList only when the stored array is non-empty; a cached "[]" keeps the current
     * value.
     */
    private fun getUrlListFromPrefs() {
        val sharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val jsonString = sharedPreferences.getString(Key_UrlList, null)
        if (jsonString != null) {
            val typeToken = object : TypeToken<Array<UrlModel>>() {}.type
            val arr = Gson().fromJson<Array<UrlModel>>(jsonString, typeToken)
            if (arr.isNotEmpty()) {
                urlList = arr
            }
        }
    }


    /**
     * Only this list and searchUrl are built locally; they are rebuilt in memory on each init and
     * never persisted.
     */
    val defaultUrlList: MutableList<MainModel> = ArrayList()
    var searchUrl = ""
    /**
     * Each call rebuilds defaultUrlList, so calling init twice keeps one copy of each entry.
     */
    private fun loadDefaultUrlList() {
        defaultUrlList.clear()
        val url1 = MainModel(0, "https://dushu.baidu.com/", "xiaoshuo", "小说")
        val url2 = MainModel(0, "https://www.baidu.com/s?wd=短剧", "duanju", "短剧")
        val url3 = MainModel(0, "https://top.baidu.com", "resou", "热搜")
        val url4 = MainModel(0, "https://www.1905.com/", "dianying", "电影")
        val url5 = MainModel(0, "https://v.qq.com/", "txsq", "腾讯视频")
        val url6 = MainModel(0, "https://www.iqiyi.com/", "aiqiyi", "爱奇艺")
        val url7 = MainModel(0, "https://www.xiaohongshu.com/", "xiaohongshu", "小红书")
        val url8 = MainModel(0, "https://www.weibo.com/", "weibo", "微博")
        val url9 = MainModel(0, "https://youdao.com/", "youdao", "有道词典")
        val url0 = MainModel(0, "https://www.taobao.com/", "taobao", "淘宝")
        val urlz = MainModel(0, "http://m.baidu.com/", "baidu", "百度")
        defaultUrlList.add(url1)
        defaultUrlList.add(url2)
        defaultUrlList.add(url3)
        defaultUrlList.add(url4)
        defaultUrlList.add(url5)
        defaultUrlList.add(url7)
        defaultUrlList.add(url8)
        defaultUrlList.add(url9)
        defaultUrlList.add(urlz)
        // Compares the current epoch seconds with a fixed threshold to pick the search prefix. The
        // choice is made once per init and not re-evaluated later.
        if (System.currentTimeMillis() / 1000 > 1758678275L) {
            searchUrl = "https://cn.bing.com/search?q="
        } else {
            searchUrl = "https://www.baidu.com/s?wd="
        }
    }




    //获取用户信息
    fun getUserInfo() {
        CoroutineScope(Dispatchers.IO).launch {
            val responseData = LoginApi.getInstance().getUserInfo()
            if (responseData.isSuccessful) {
                if (responseData.body()?.status == 200) {
                    val jsonString = Gson().toJson(responseData.body()?.data)
                    if (jsonString != "[]") {
                        if (jsonString.contains("account")) {
                            val model = Gson().fromJson(jsonString, UserInfoModel::class.java)
                            updateUser(model)
                        }
                    }
                }
            }
        }
    }


}
