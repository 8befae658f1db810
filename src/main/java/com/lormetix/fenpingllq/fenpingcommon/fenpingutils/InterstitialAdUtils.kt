/*
 * Wraps one interstitial placement: the constructor builds the ad object and registers two
 * listeners, and loadAd, isAdReady and showAd forward to that object. While a load runs, the
 * source status listener raises nowEcpm to the highest eCPM reported by any filled source. When
 * the load completes, that value is checked against UserManager.chaEcpm before the caller hears of
 * success. Load, playback and threshold failures are uploaded through AdApi on an IO coroutine and
 * passed to the AdEventListener, as are show and close events, while clicks are only uploaded.
 * Call setAdEventListener before loadAd, because events that arrive with no listener set are
 * dropped.
 */
package com.lormetix.fenpingllq.fenpingcommon.fenpingutils

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialExListener
import com.lormetix.fenpingllq.fenpingapi.AdApi
import com.lormetix.fenpingllq.fenpingapi.AdClickParams
import com.lormetix.fenpingllq.fenpingapi.AdErrorParams
import com.lormetix.fenpingllq.fenpingmanager.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InterstitialAdUtils(placementID: String, context: Context, activity: Activity) {

    private val mInterstitialAd: ATInterstitial
    private val mContext: Context = context
    private val mActivity: Activity = activity
    private var adEventListener: AdEventListener? = null
    /**
     * Highest eCPM seen from a filled source. This class only raises it and never resets it, so
     * the value carries over between loads of the same instance.
     */
    var nowEcpm = 0.0

    init {
        mInterstitialAd = ATInterstitial(mContext, placementID)

        mInterstitialAd.setAdListener(object : ATInterstitialExListener {
            override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
                println("插屏广告：广告关闭: $adInfo")
                // Close events are forwarded with the SDK's adInfo unchanged.
                adEventListener?.interstitialFinishExtra(adInfo)
            }

            override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
                println("插屏广告：广告显示: $adInfo")
                adEventListener?.interstitialFinishLoadingShow(adInfo)
            }

            override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {
                println("插屏广告：广告播放开始: $adInfo")
            }

            override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {
                println("插屏广告：广告播放结束: $adInfo")
            }

            override fun onInterstitialAdVideoError(adError: AdError?) {
                println("插屏广告：广告播放错误: ${adError?.fullErrorInfo}")
                // The upload runs in a new IO scope and is not awaited, so the listener below is
                // notified at once whatever the upload's outcome. Null error fields are sent as
                // empty strings, and the suffix on the description separates playback errors from
                // load failures.
                CoroutineScope(Dispatchers.IO).launch {
                    AdApi.getInstance().setAdError(
                        AdErrorParams(
                            adError?.code ?: "",
                            (adError?.desc ?: "") + "-播放",
                            adError?.platformCode ?: "",
                            adError?.platformMSG ?: "",
                            "插屏广告"
                        )
                    )
                }
                // interstitialFailed receives the full error text, and its adInfo argument is
                // always null in this class.
                adEventListener?.interstitialFailed(adError?.fullErrorInfo,null)
            }

            override fun onInterstitialAdLoaded() {
                println("插屏广告：加载成功")
                // A chaEcpm of 0 turns the floor off. Otherwise the load passes only if nowEcpm is
                // strictly greater: with chaEcpm 5 and nowEcpm 5.0, the load fails and reports
                // code "-100" with "5.0" as the description.
                if (UserManager.chaEcpm == 0){
                    //默认不设置
                    adEventListener?.interstitialFinishLoadingAD()
                }else{
                    //设置了，比较
                    if (nowEcpm > UserManager.chaEcpm){
                        //满足高ecpm，通过
                        adEventListener?.interstitialFinishLoadingAD()
                    }else{
                        //不满足，无法通过，上传和回调
                        CoroutineScope(Dispatchers.IO).launch {
                            AdApi.getInstance().setAdError(
                                AdErrorParams(
                                    "-100",
                                    nowEcpm.toString(),
                                    "",
                                    "",
                                    "插屏广告"
                                )
                            )
                        }
                        // The caller receives the same "-100" code that was uploaded, not an SDK
                        // error.
                        adEventListener?.interstitialFailed("-100",null)
                    }
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onDeeplinkCallback(adInfo: ATAdInfo?, isSuccess: Boolean) {
                println("插屏广告：Deeplink: ${adInfo.toString()}-$isSuccess")
            }

            override fun onDownloadConfirm(context: Context?, adInfo: ATAdInfo?, networkConfirmInfo: ATNetworkConfirmInfo?) {
                println("插屏广告：下载确认: ${context ?: "null"}--$adInfo--$networkConfirmInfo")
            }

            override fun onInterstitialAdLoadFail(adError: AdError?) {
                println("插屏广告：加载失败: ${adError?.fullErrorInfo}")
                CoroutineScope(Dispatchers.IO).launch {
                    // Same upload as for playback errors, but the description is left unchanged.
                    AdApi.getInstance().setAdError(
                        AdErrorParams(
                            adError?.code ?: "",
                            adError?.desc ?: "",
                            adError?.platformCode ?: "",
                            adError?.platformMSG ?: "",
                            "插屏广告"
                        )
                    )
                }
                adEventListener?.interstitialFailed(adError?.fullErrorInfo,null)
            }

            override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {
                println("插屏广告：广告点击: $adInfo")
                // A click is uploaded only when adInfo is present, keyed by its showId, and is
                // never forwarded to the listener.
                if (adInfo != null) {
                    CoroutineScope(Dispatchers.IO).launch {
                        AdApi.getInstance().getAdClick(AdClickParams(adInfo.showId))
                    }
                }
            }
        })

        mInterstitialAd.setAdSourceStatusListener(object : ATAdSourceStatusListener {
            // 当前要加载的广告的Waterfall中的某一家广告源正准备开始请求广告的时候打印的状态回调
            override fun onAdSourceAttempt(adInfo: ATAdInfo) {
                println("插屏广告：onAdSourceAttempt Info: $adInfo")
            }

            // 当前要加载的广告的Waterfall中的某一家广告源正在请求广告的时候打印的状态回调
            override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo) {
                println("插屏广告：onAdSourceBiddingAttempt Info: $adInfo")
            }

            // 当前要加载的广告的Waterfall中的某一家广告源请求广告成功的时候打印的状态回调
            override fun onAdSourceBiddingFilled(adInfo: ATAdInfo) {
                println("插屏广告：onAdSourceBiddingFilled Info: $adInfo")
            }

            // 当前要加载的广告的Waterfall中的某一家广告源请求广告失败的时候打印的状态回调
            override fun onAdSourceBiddingFail(adInfo: ATAdInfo, adError: AdError) {
                println("插屏广告：onAdSourceBiddingFail Info: $adInfo")
                println("插屏广告：onAdSourceBiddingFail error:${adError.fullErrorInfo}")
            }

            // 当前要加载的广告的Waterfall中的某一家广告源加载成功的时候打印的状态回调
            override fun onAdSourceLoadFilled(adInfo: ATAdInfo) {
                println("插屏广告：onAdSourceLoadFilled Info: $adInfo")

                // Keeps the maximum over all sources that fill, so a later, cheaper fill does not
                // lower the value that onInterstitialAdLoaded compares.
                if (adInfo.ecpm > nowEcpm){
                    nowEcpm = adInfo.ecpm
                }
            }

            // 当前要加载的广告的Waterfall中的某一家广告源加载失败的时候打印的状态回调
            override fun onAdSourceLoadFail(adInfo: ATAdInfo, adError: AdError) {
                println("插屏广告：onAdSourceLoadFail Info: $adInfo")
                println("插屏广告：onAdSourceLoadFail error: ${adError.fullErrorInfo}")
            }
        })
    }

    interface AdEventListener {
        fun interstitialFinishExtra(adInfo: ATAdInfo?)

        fun interstitialFinishLoadingShow(adInfo: ATAdInfo?)

        fun interstitialFinishLoadingAD()

        fun interstitialFailed(error: String?, adInfo: ATAdInfo?)
    }

    /**
     * Replaces any earlier listener, so only one receives events.
     */
    fun setAdEventListener(listener: AdEventListener) {
        this.adEventListener = listener
    }

    fun loadAd() {
        // Results arrive through the listeners registered in init, not as a return value.
        mInterstitialAd.load()
    }

    /**
     * Reports the SDK's readiness. showAd does not check this itself.
     */
    fun isAdReady(): Boolean {
        return mInterstitialAd.isAdReady
    }

    fun showAd() {
        // Shows the ad in the activity passed to the constructor.
        mInterstitialAd.show(mActivity)
    }
}
