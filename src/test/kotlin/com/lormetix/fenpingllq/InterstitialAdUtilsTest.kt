/*
 * Drives InterstitialAdUtils under Robolectric with the backend rule in place. load builds the ad
 * for a placement, records each listener callback as a short string in events, starts loading and
 * drains the main looper so the outcome is known on return. Tests then check the callback order,
 * the eCPM floor set through UserManager.chaEcpm, and the ad/error and ad/click lines that reach
 * FenPingBackend.log.
 */
package com.lormetix.fenpingllq

import android.app.Activity
import android.os.Looper
import backend.FenPingBackend
import com.anythink.core.api.ATAdInfo
import com.anythink.interstitial.api.ATInterstitialExListener
import com.lormetix.fenpingllq.fenpingcommon.fenpingutils.InterstitialAdUtils
import com.lormetix.fenpingllq.fenpingmanager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterstitialAdUtilsTest {
    /**
     * Callbacks in arrival order; a failure carries its error text, so a floor rejection reads
     * "failed -100".
     */
    private val events = mutableListOf<String>()
    private lateinit var activity: Activity

    @get:Rule
    val backend = WithBackend()

    @Before
    fun setUp() {
        agreedLaunch()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun load(placement: String): InterstitialAdUtils {
        val ad = InterstitialAdUtils(placement, activity, activity)
        ad.setAdEventListener(object : InterstitialAdUtils.AdEventListener {
            override fun interstitialFinishExtra(adInfo: ATAdInfo?) { events.add("closed") }
            override fun interstitialFinishLoadingShow(adInfo: ATAdInfo?) { events.add("shown") }
            override fun interstitialFinishLoadingAD() { events.add("loaded") }
            override fun interstitialFailed(error: String?, adInfo: ATAdInfo?) { events.add("failed $error") }
        })
        ad.loadAd()
        // Runs everything queued on the main looper, so the load outcome is already in events when
        // load returns.
        shadowOf(Looper.getMainLooper()).idle()
        return ad
    }

    @Test
    fun anAdAboveNoFloorLoadsAndShowsOnTheGivenActivity() {
        val ad = load("b0000000000002")
        assertEquals(listOf("loaded"), events)
        assertTrue(ad.isAdReady())
        ad.showAd()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded", "shown", "closed"), events)
    }

    @Test
    fun anAdNotAboveTheFloorIsRejectedAndReportedAsMinus100() {
        // Sets the floor to 10 before loading. The test ad is not above it, so it is refused with
        // code -100, and the report carries the floor as desc "10.0".
        UserManager.chaEcpm = 10
        load("b0000000000002")
        assertEquals(listOf("failed -100"), events)
        assertTrue(waitUntil { FenPingBackend.log.any { it.startsWith("ad/error") && it.contains("\"code\":\"-100\"") && it.contains("\"desc\":\"10.0\"") } })
    }

    @Test
    fun loadErrorsAndClicksAreReported() {
        val ad = load("")
        assertTrue(events.single().startsWith("failed code:4001"))
        assertTrue(waitUntil { FenPingBackend.log.any { it.startsWith("ad/error") && it.contains("\"code\":\"4001\"") } })

        // Reaches the SDK ad and its listener through the private fields mInterstitialAd and
        // listener, so renaming either breaks this test. Calling onInterstitialAdClicked directly
        // shows that a click is reported with the ad info's show id, here show-1.
        val sdkAd = InterstitialAdUtils::class.java.getDeclaredField("mInterstitialAd").apply { isAccessible = true }.get(ad)
        val listener = sdkAd.javaClass.getDeclaredField("listener").apply { isAccessible = true }.get(sdkAd) as ATInterstitialExListener
        listener.onInterstitialAdClicked(ATAdInfo("show-1", 1.0))
        assertTrue(waitUntil { FenPingBackend.log.any { it == "ad/click {\"showId\":\"show-1\"}" } })
    }
}
