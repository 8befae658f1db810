/*
 * Runs the app's launch screen. On first run it shows a privacy dialog and starts only after the
 * user accepts. After that it animates a loading bar and resolves the device OAID. It then makes
 * sure a user account exists and gets the ad configuration, either from the cache or from the
 * server, before loading a splash ad. The ad's load, show and dismiss callbacks lead to one of
 * three outcomes: the main screen, a fresh copy of this screen for another ad, or simply
 * finishing. The loading bar reaching full width also leads to the main screen, so whichever of
 * the bar and the ad flow ends first decides when navigation happens.
 */
package com.lormetix.fenpingllq

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.google.gson.Gson
import com.lormetix.fenpingllq.databinding.ActivitySplashBinding
import com.lormetix.fenpingllq.fenpingactivity.FenPingFenPingBaseWebActivity
import com.lormetix.fenpingllq.fenpingapi.AdApi
import com.lormetix.fenpingllq.fenpingapi.AdClickParams
import com.lormetix.fenpingllq.fenpingapi.AdErrorParams
import com.lormetix.fenpingllq.fenpingapi.AdViewModel
import com.lormetix.fenpingllq.fenpingapi.AdViewParams
import com.lormetix.fenpingllq.fenpingapi.LoginApi
import com.lormetix.fenpingllq.fenpingcommon.fenpingbase.dialog.PrivacyDialog
import com.lormetix.fenpingllq.fenpingcommon.fenpingconstants.FenPingUrlConstants
import com.lormetix.fenpingllq.fenpingmanager.AdDataModel
import com.lormetix.fenpingllq.fenpingmanager.AdListModel
import com.lormetix.fenpingllq.fenpingmanager.AdSdkManager
import com.lormetix.fenpingllq.fenpingmanager.ServiceResponse
import com.lormetix.fenpingllq.fenpingmanager.UserInfoModel
import com.lormetix.fenpingllq.fenpingmanager.UserManager
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class FenPingSplashActivity : AppCompatActivity(), ATSplashAdListener {

    private lateinit var binding: ActivitySplashBinding

    /**
     * Highest eCPM seen among ad sources that filled during this load. onAdLoaded compares it with
     * the stored splash threshold.
     */
    private var nowEcpm: Double = 0.0
    /**
     * Zero means a normal launch that goes on to the main screen. Any other value makes
     * jumpActivity just finish this screen instead.
     */
    private var backInForeground = 0

    /**
     * Number of splash ads already shown, carried across relaunches in an intent extra. A positive
     * value starts the bar at half width with a shorter duration, and it stops continueInit from
     * initialising the ad SDK again.
     */
    internal var adShowCount = 0
    // 开屏广告配置
    internal var adListModel: AdListModel? = null
    /**
     * Created in showAd. onDestroy detaches its listeners.
     */
    private var splashAd: ATSplashAd? = null
    /**
     * Set when an ad finishes loading while this screen is paused, so that onResume can act on it
     * later.
     */
    private var needShowSplashAd = false
    /**
     * Server reply to the impression report sent from showAgain. onAdDismiss relaunches this
     * screen for another ad when its count is above zero.
     */
    internal var nowAdViewModel: AdViewModel? = null
    /**
     * True only between onResume and onPause. onAdLoaded uses it to avoid showing an ad while the
     * screen is in the background.
     */
    private var inForeground = false

    /**
     * isRunning and isCancelled are checked at the start of every frame callback, and either one
     * stops the bar animation.
     */
    private var isRunning = false
    private var isCancelled = false
    /**
     * Set by the first jumpActivity, so a later one (a slow ad-list reply after the bar ended)
     * neither starts the main screen again nor loads an ad.
     */
    private var jumped = false
    private var startWidth = 0
    private var targetWidth = 0
    private var startTime = 0L
    /**
     * Time in milliseconds for the loading bar to go from startWidth to targetWidth. When it ends,
     * the screen navigates away.
     */
    private var dongDuration = 11000L
    /**
     * Passed to the ATSplashAd constructor in showAd.
     */
    private var adDuration = 15000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras default to 0 when they are absent, which is the cold-launch case.
        backInForeground = intent.getIntExtra("backInForeground", 0)
        adShowCount = intent.getIntExtra("adShowCount", 0)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val prefs: SharedPreferences = this.getSharedPreferences("appStatus", Context.MODE_PRIVATE)
        val privacyStatus = prefs.getString("privacyStatus", null)

        // A missing or empty privacyStatus means the user has not accepted yet. In that case
        // begainInit runs only from the dialog's enter button.
        if (privacyStatus == null || privacyStatus.length == 0) {
            showPrivacy()
        } else {
            begainInit()
        }
    }

    /**
     * The measurement runs inside post so that it happens after layout; before layout the
     * container width would be 0.
     */
    private fun begainAnimator() {
        binding.splashLoadingBg.post {
            // 获取实际布局后的宽度
            targetWidth = binding.splashLoadingLlBg.width
            // 如果宽度为0，设置保底值
            if (targetWidth <= 0) {
                // Fallback width in pixels, used when the container still reports no width.
                targetWidth = 914
            }

            // For example, with targetWidth 914 and a previous ad shown, the bar starts at 457 and
            // fills over 9000 ms instead of 11000 ms.
            if (adShowCount > 0){
                startWidth = targetWidth / 2
                dongDuration = 9000L
            }else{
                startWidth = 0
            }

            val params = binding.splashLoadingLlLine.layoutParams
            params.width = startWidth
            binding.splashLoadingLlLine.layoutParams = params

            // 启动 Choreographer
            isCancelled = false
            isRunning = true
            startTime = System.currentTimeMillis()
            // Each frame callback re-posts itself until the bar is full or the animation is
            // cancelled.
            Choreographer.getInstance().postFrameCallback(frameCallback)
        }
    }

    /**
     * Starts the bar animation first so the user sees progress while the SDK setup and the OAID
     * lookup run.
     */
    private fun begainInit(): Unit {

        begainAnimator()

        UserManager.init(this)

        val appKey = "YOUR_UMENG_APPKEY"
        val channel = UserManager.chanelType
        // Initialises analytics with the channel that UserManager reports. This comes before
        // getOaid, which relies on this setup.
        UMConfigure.init(this, appKey, channel, 1, "")

        // oaid 为空时间隔 1 秒重试，最多获取三次
        UMConfigure.getOaid(this) { oaid ->
            System.out.println("onGetOaid1: $oaid")
            if (oaid == null || oaid.length == 0) {
                Handler(Looper.getMainLooper()).postDelayed({
                    // 重新获取一次
                    UMConfigure.getOaid(this) { oaid2 ->
                        System.out.println("onGetOaid2: $oaid2")
                        if (oaid2 == null || oaid2.length == 0) { // 获取oaid失败
                            Handler(Looper.getMainLooper()).postDelayed({
                                UMConfigure.getOaid(this) { oaid3 ->
                                    System.out.println("onGetOaid3: $oaid3")
                                    if (oaid3 != null && oaid3.length != 0) {
                                        UserManager.saveOaid(oaid3)
                                    }
                                    continueInit()
                                }
                            }, 1000L)
                        } else {
                            UserManager.saveOaid(oaid2)
                            continueInit()
                        }

                    }
                }, 1000L)
            } else {
                UserManager.saveOaid(oaid)
                continueInit()
            }
        }
    }

    /**
     * Picks one of two ad-config paths. A cached ad list is used directly when its splash entry is
     * enabled, otherwise the list is fetched from the server. Every failure ends in jumpActivity,
     * and each description it passes is reported to the server.
     */
    private fun continueInit(): Unit {
        val userId = UserManager.currentUser.account_id
        // createUser runs in its own coroutine and is not awaited, so the ad flow below continues
        // at the same time as account creation.
        if (userId.length == 0) {
            createUser()
        }
        // The SDK is initialised here only on a cold first launch with a stored key. Relaunches
        // for extra ads reuse the SDK that is already set up.
        if (adShowCount == 0 && backInForeground == 0 && UserManager.topOnKey.length > 0){
            AdSdkManager.initSDK(this)
        }
        val adList = AdSdkManager.getAdModelList()
        // 检查是否存在有效数据
        if (adList != null && adList.size > 0) {
            adListModel = AdSdkManager.getAdModel("splash_ad")
            if (adListModel != null && adListModel!!.status == 1){
                showAd()
            } else {
                // The cache exists, but the splash entry is missing or its status is not 1, so the
                // list is fetched again. On this path an HTTP failure or an exception goes
                // straight to the main screen, with no retry.
                CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response = AdApi.getInstance().getAdList()
                    if (response.isSuccessful) {
                        // The HTTP status and the envelope's own status field must both show
                        // success.
                        if (response.body() != null && response.body()!!.status == 200) {
                            // The untyped data field is serialised back to JSON so that Gson can
                            // parse it as an AdDataModel.
                            val json = Gson().toJson(response.body()!!.data)
                            val model = Gson().fromJson(json, AdDataModel::class.java)
                            // The app id, the app key and a non-empty list are all needed, because
                            // the SDK cannot be initialised or an ad id chosen without them.
                            if (model.toponAppid.length > 0 && model.toponAppKey.length > 0 && model.list.isNotEmpty()) {
                                // The steps are ordered: the config is persisted, the SDK is
                                // initialised with it, and then the in-memory and stored lists are
                                // replaced before the splash entry is looked up.
                                UserManager.saveAdToPrefs(model)
                                AdSdkManager.initSDK(this@FenPingSplashActivity)
                                val adModelArray = model.list.toTypedArray()
                                AdSdkManager.setAdModelList(adModelArray)
                                AdSdkManager.saveAdListArr(adModelArray)
                                adListModel = AdSdkManager.getAdModel("splash_ad")
                                if (adListModel != null && adListModel!!.status == 1){
                                    showAd()
                                } else {
                                    jumpActivity("12没有广告配置")
                                }
                            } else {
                                jumpActivity("12toponAppid或toponAppKey为空")
                            }
                        } else {
                            jumpActivity("12广告列表: " + response + ".body()")
                        }
                    } else {
                        jumpActivity("12请求失败: " + response.errorBody()?.string())
                    }
                } catch (e: Exception) {
                    jumpActivity("12网络请求异常: " + e.message)
                }
            }
            }
        } else {
            // No cached list exists. An envelope error goes to the main screen, while an HTTP
            // failure or an exception gets one more attempt through againRequestAd.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response = AdApi.getInstance().getAdList()
                    if (response.isSuccessful) {
                        if (response.body() != null && response.body()!!.status == 200) {
                            val json = Gson().toJson(response.body()!!.data)
                            val model = Gson().fromJson(json, AdDataModel::class.java)
                            if (model.toponAppid.length > 0 && model.toponAppKey.length > 0 && model.list.isNotEmpty()) {
                                UserManager.saveAdToPrefs(model)
                                AdSdkManager.initSDK(this@FenPingSplashActivity)
                                val adModelArray = model.list.toTypedArray()
                                AdSdkManager.setAdModelList(adModelArray)
                                AdSdkManager.saveAdListArr(adModelArray)
                                adListModel = AdSdkManager.getAdModel("splash_ad")
                                if (adListModel != null && adListModel!!.status == 1){
                                    showAd()
                                } else {
                                    jumpActivity("没有广告配置2")
                                }
                            } else {
                                jumpActivity("toponAppid或toponAppKey为空")
                            }
                        } else {
                            jumpActivity("网络请求错误")
                            println("广告列表: " + response + ".body()")
                        }
                    } else {
                        againRequestAd()
                        println("请求失败: " + response.errorBody()?.string())
                    }
                } catch (e: Exception) {
                    againRequestAd()
                    println("网络请求异常: " + e.message)
                }
            }
        }

    }

    /**
     * Makes up to two attempts at creating an account. The second runs after either an
     * unsuccessful HTTP response or an exception. User data is updated only when the data is not
     * an empty JSON array and mentions "account".
     */
    private fun createUser() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = LoginApi.getInstance().createUserAPI()
                if (response.isSuccessful) {
                    if (response.body() != null && response.body()!!.status == 200) {
                        val json = Gson().toJson(response.body()!!.data)

                        // The check against "[]" skips replies whose data holds no object, so an
                        // empty result never overwrites the stored user.
                        if (json != "[]") {
                            if (json.contains("account")) {
                                val model = Gson().fromJson(json, UserInfoModel::class.java)
                                UserManager.updateUser(model) // 更新用户数据
                            }
                        }

                    } else {
                        println(" 创建账号: " + response + ".body()")
                    }
                } else {
                    println("请求失败: " + response.errorBody()?.string())

                    // Single retry after an unsuccessful HTTP status. An envelope error on this
                    // retry is ignored without logging.
                    val response = LoginApi.getInstance().createUserAPI()
                    if (response.isSuccessful) {
                        if (response.body() != null && response.body()!!.status == 200) {
                            val json = Gson().toJson(response.body()!!.data)

                            if (json != "[]") {
                                if (json.contains("account")) {
                                    val model = Gson().fromJson(json, UserInfoModel::class.java)
                                    UserManager.updateUser(model) // 更新用户数据
                                }
                            }

                        }
                    }

                }
            } catch (e: Exception) {
                println("网络请求异常: " + e.message)

                // Single retry after an exception in the first attempt, using the same success
                // checks.
                val response = LoginApi.getInstance().createUserAPI()
                if (response.isSuccessful) {
                    if (response.body() != null && response.body()!!.status == 200) {
                        val json = Gson().toJson(response.body()!!.data)

                        if (json != "[]") {
                            if (json.contains("account")) {
                                val model = Gson().fromJson(json, UserInfoModel::class.java)
                                UserManager.updateUser(model) // 更新用户数据
                            }
                        }

                    }
                }

            }
        }
    }

    /**
     * Uses this activity as the ATSplashAdListener, so the load result comes back through
     * onAdLoaded, onAdLoadTimeout or onNoAdError.
     */
    private fun showAd() {
        if (jumped) return
        splashAd = ATSplashAd(this, adListModel?.adId ?: "", this, adDuration)
        splashAd!!.loadAd()
        println("开屏广告：开始加载")

        splashAd!!.setAdSourceStatusListener(object : ATAdSourceStatusListener {
            override fun onAdSourceAttempt(adInfo: ATAdInfo) {
                println("开屏广告：onAdSourceAttempt Info: $adInfo")
            }

            // Keeps the maximum. For example, fills at 2.5 and then 4.0 leave nowEcpm at 4.0.
            override fun onAdSourceLoadFilled(adInfo: ATAdInfo) {
                println("开屏广告：onAdSourceLoadFilled Info: $adInfo")
                if (adInfo.ecpm > nowEcpm){
                    nowEcpm = adInfo.ecpm
                }
            }

            override fun onAdSourceLoadFail(adInfo: ATAdInfo, adError: AdError) {
                println("开屏广告：onAdSourceLoadFail Info: $adInfo")
                println("开屏广告：onAdSourceLoadFail error: " + adError.fullErrorInfo)
            }

            override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo) {
                println("开屏广告：onAdSourceBiddingAttempt Info: $adInfo")
            }

            override fun onAdSourceBiddingFilled(adInfo: ATAdInfo) {
                println("开屏广告：onAdSourceBiddingFilled Info: $adInfo")
            }

            override fun onAdSourceBiddingFail(adInfo: ATAdInfo, adError: AdError) {
                println("开屏广告：onAdSourceBiddingFail Info: $adInfo")
                println("开屏广告：onAdSourceBiddingFail error:" + adError.fullErrorInfo)
            }

        })
    }

    /**
     * The one retry used by the no-cache path in continueInit. Unlike that path, every failure
     * here, including HTTP errors and exceptions, goes to the main screen.
     */
    private fun againRequestAd() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = AdApi.getInstance().getAdList()
                if (response.isSuccessful) {
                    if (response.body() != null && response.body()!!.status == 200) {
                        val json = Gson().toJson(response.body()!!.data)
                        val model = Gson().fromJson(json, AdDataModel::class.java)
                        if (model.toponAppid.length > 0 && model.toponAppKey.length > 0 && model.list.isNotEmpty()) {
                            UserManager.saveAdToPrefs(model)
                            AdSdkManager.initSDK(this@FenPingSplashActivity)
                            val adModelArray = model.list.toTypedArray()
                            AdSdkManager.setAdModelList(adModelArray)
                            AdSdkManager.saveAdListArr(adModelArray)
                            adListModel = AdSdkManager.getAdModel("splash_ad")
                            if (adListModel != null && adListModel!!.status == 1){
                                showAd()
                            } else {
                                jumpActivity("没有广告配置22")
                            }
                        } else {
                            jumpActivity("toponAppid或toponAppKey为空2")
                        }
                    } else {
                        jumpActivity("网络请求错误2")
                        println("广告列表: " + response + ".body()")
                    }
                } else {
                    jumpActivity("网络请求错误3")
                    println("请求失败: " + response.errorBody()?.string())
                }
            } catch (e: Exception) {
                jumpActivity("网络请求异常33")
                println("网络请求异常: " + e.message)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        inForeground = true

        // The flag is cleared before it is checked again, so this runs once per load that ended in
        // the background. A ready ad goes through onAdLoaded again; one that is not ready leads to
        // navigation.
        if (needShowSplashAd) {
            needShowSplashAd = false
            if (splashAd != null) {
                if (!splashAd!!.isAdReady) {
                    jumpActivity("跳转")
                } else {
                    onAdLoaded(false)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        inForeground = false
    }

    /**
     * Detaching the listeners stops ad callbacks from reaching a destroyed activity. stopAnimator
     * makes any frame callback still pending return at once.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (splashAd != null) {
            splashAd!!.setAdListener(null)
            splashAd!!.setAdDownloadListener(null)
            splashAd!!.setAdSourceStatusListener(null)
        }

        stopAnimator()
    }

    /**
     * Hides the bar and sets both flags, so the next frame callback exits without posting another
     * frame.
     */
    private fun stopAnimator() {
        binding.splashLoadingBg.visibility = View.INVISIBLE
        isCancelled = true
        isRunning = false
    }

    /**
     * Linear interpolation by wall-clock time. For example, with startWidth 0, targetWidth 914 and
     * 11000 ms, at 5500 ms the progress is 0.5 and the width is 457.
     */
    private val frameCallback: Choreographer.FrameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            if (!isRunning || isCancelled) return

            val currentTime = System.currentTimeMillis()
            // 计算进度 (0.0 到 1.0)
            val progress = (currentTime - startTime).toFloat() / dongDuration
            // The progress is capped at 1, so a late frame cannot push the width past targetWidth.
            val fraction = progress.coerceAtMost(1.0f)

            // 计算当前帧的宽度
            val newWidth = (startWidth + (targetWidth - startWidth) * fraction).toInt()

            val params = binding.splashLoadingLlLine.layoutParams
            params.width = newWidth
            binding.splashLoadingLlLine.layoutParams = params
            // 检查是否结束
            if (fraction >= 1.0f) {
                isRunning = false
                // 动画结束，跳转页面
                jumpActivity("动画结束")
            } else {
                // 继续申请下一帧
                Choreographer.getInstance().postFrameCallback(this)
            }
        }
    }

    /**
     * Shared exit for every path. It may be called from IO coroutines, which is why the navigation
     * is posted to the main looper.
     */
    private fun jumpActivity(desc: String) {
        if (jumped) return
        jumped = true
        if (backInForeground == 0) {
            isCancelled = true
            isRunning = false
            // A non-empty description is sent to the server as a splash ad error with code "-1".
            // Callers that already reported their own error pass an empty string.
            if (desc.length > 0) {
                CoroutineScope(Dispatchers.IO).launch {
                    AdApi.getInstance().setAdError(AdErrorParams("-1", desc, "", "", "开屏广告"))
                }
            }
            // The short delay comes before the main screen starts and this screen finishes, with
            // transition animations turned off.
            Handler(Looper.getMainLooper()).postDelayed({
                startActivity(Intent(this, MainActivityFenPing::class.java))
                overridePendingTransition(0, 0)
                finish()
            }, 100L)
        } else {
            // When the screen was not opened by a normal launch, it simply closes and shows
            // whatever was beneath it.
            this.finish()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * The ad is shown only when it is ready and the screen is in the foreground. Otherwise the
     * show is deferred or the screen navigates away.
     */
    override fun onAdLoaded(isTimeout: Boolean) {
        println("开屏广告：onAdLoaded---------isTimeout:" + isTimeout)

        if (splashAd!!.isAdReady) {
            if (!inForeground) {
                needShowSplashAd = true
                return
            }
            // The bar is stopped before the ad is shown, so the animation cannot navigate away
            // while the ad is on screen.
            stopAnimator()
            // A stored threshold of 0 means there is no minimum. Otherwise, with a threshold of 5
            // and nowEcpm 3.2, the ad is skipped and "3.2" is reported as the error description.
            if (UserManager.splashEcpm == 0 || nowEcpm > UserManager.splashEcpm) {
                splashAd!!.show(this, binding.splashAdShow)
            } else {
                jumpActivity(nowEcpm.toString())
            }
        } else {
            jumpActivity("跳转2")
        }
    }

    override fun onAdLoadTimeout() {
        println("开屏广告：onAdLoadTimeout---------")
        jumpActivity("开屏广告：onAdLoadTimeout")
    }

    /**
     * Sends the SDK's error fields itself, using empty strings where the error is null, and then
     * passes an empty description so jumpActivity does not report a second time.
     */
    override fun onNoAdError(error: AdError?) {
        println("开屏广告：onNoAdError---------:" + error?.fullErrorInfo)
        CoroutineScope(Dispatchers.IO).launch {
            val params = AdErrorParams(
                error?.code ?: "", error?.desc ?: "", error?.platformCode ?: "", error?.platformMSG ?: "", "开屏广告"
            )
            AdApi.getInstance().setAdError(params)
        }
        jumpActivity("")
    }

    /**
     * nowAdViewModel is cleared first, so a reply left over from an earlier show cannot trigger a
     * relaunch.
     */
    override fun onAdShow(adInfo: ATAdInfo?) {
        println("开屏广告：onAdShow:\n$adInfo")
        nowAdViewModel = null
        if (adInfo != null) {
            adShowCount += 1
            // The count is incremented before the report, so the server receives the new total.
            // The revenue value is converted to a Double.
            showAgain(adInfo.showId, adInfo.publisherRevenue!!.toDouble(), adInfo.isHeaderBiddingAdsource(), adInfo.networkName, adInfo.ecpm)
        }
    }

    /**
     * Reports the click by show id in the background. A null info sends nothing.
     */
    override fun onAdClick(adInfo: ATAdInfo?) {
        println("开屏广告：onAdClick:\n$adInfo")
        if (adInfo != null) {
            CoroutineScope(Dispatchers.IO).launch {
                AdApi.getInstance().getAdClick(AdClickParams(adInfo.showId))
            }
        }
    }

    /**
     * A positive count in the server's reply relaunches this screen with the same extras and the
     * updated count, so another ad can play. A null reply, for example before showAgain has
     * returned, leads to jumpActivity.
     */
    override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
        println("开屏广告：onAdDismiss type:" + extraInfo?.dismissType + '\n' + adInfo)
        if (nowAdViewModel != null && nowAdViewModel!!.count > 0){
            val intent = Intent(this, FenPingSplashActivity::class.java)
            intent.putExtra("backInForeground", this.backInForeground)
            intent.putExtra("adShowCount", this.adShowCount)
            this.startActivity(intent)
            this.overridePendingTransition(0, 0)
            finish()
        } else {
            jumpActivity("")
        }
    }

    /**
     * Reports the impression with the price formatted to six decimals and the eCPM to two. For
     * example, 0.0123 becomes "0.012300" and 3.456 becomes "3.46".
     */
    private fun showAgain(showId: String, price: Double, isHeaderBidding: Int, networkName: String, eCpm: Double) {
        CoroutineScope(Dispatchers.IO).launch {
            val params = AdViewParams(showId,adListModel!!.id,"%.6f".format(price),adShowCount,isHeaderBidding,networkName,"%.2f".format(eCpm))
            val response: Response<ServiceResponse<AdViewModel?>?> = AdApi.getInstance().getAdView(params)
            if (response.isSuccessful) {
                if (response.body() != null && response.body()!!.status == 200) {
                    // After a successful report, the ad list and the URL list are refreshed
                    // through their managers.
                    AdSdkManager.getAdList()
                    UserManager.fetchUrlList()
                    val json = Gson().toJson(response.body()!!.data)
                    // Assigned on the IO thread and read later in onAdDismiss.
                    nowAdViewModel = Gson().fromJson<AdViewModel>(json, AdViewModel::class.java)
                }
            }
        }
    }



    /**
     * The agreement and policy buttons open the web screen with a title and a URL, and the dialog
     * stays up. Exit closes this screen without saving anything.
     */
    private fun showPrivacy() {
        val dialog = PrivacyDialog(this)
        dialog.setOnPrivacyActionListener(object : PrivacyDialog.OnPrivacyActionListener {
            override fun onUserAgreementClicked() {
                val intent = Intent(this@FenPingSplashActivity, FenPingFenPingBaseWebActivity::class.java)
                intent.putExtra("title", "用户协议") // 传递标题
                intent.putExtra("urlStr", FenPingUrlConstants.user_XieYi)
                startActivity(intent)
            }

            override fun onPrivacyPolicyClicked() {
                val intent = Intent(this@FenPingSplashActivity, FenPingFenPingBaseWebActivity::class.java)
                intent.putExtra("title", "隐私协议") // 传递标题
                intent.putExtra("urlStr", FenPingUrlConstants.privaty_XieYi) // 传递 URL
                startActivity(intent)
            }

            override fun onExitClicked() {
                finish() // 关闭页面
            }

            // Stores acceptance so later launches skip the dialog in onCreate, then starts the
            // same setup that an accepted launch runs.
            override fun onEnterClicked() {
                val prefs: SharedPreferences = this@FenPingSplashActivity.getSharedPreferences("appStatus", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putString("privacyStatus", "true")
                editor.apply()
                begainInit()
            }
        })

        dialog.show()
    }



}
