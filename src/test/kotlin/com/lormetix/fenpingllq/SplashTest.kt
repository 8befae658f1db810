/*
 * Follows app launch through FenPingSplashActivity: the consent dialog, account and ad setup
 * against the backend, splash ads, and the hand-off to MainActivityFenPing. agree launches the
 * splash and accepts the dialog. splashesUntilMain then relaunches each started splash intent
 * until the main screen starts, and returns how many splash screens it passed. The splash count is
 * steered through splashAdLimit in FenPingBackend.data: the ad/view reply lets another splash run
 * while its count is positive. The appStatus and user_prefs preferences hold consent and the
 * cached ad list.
 */
package com.lormetix.fenpingllq

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.TextView
import backend.FenPingBackend
import com.lormetix.fenpingllq.fenpingactivity.FenPingFenPingBaseWebActivity
import com.lormetix.fenpingllq.fenpingcommon.fenpingbase.dialog.PrivacyDialog
import com.lormetix.fenpingllq.fenpingcommon.fenpingconstants.FenPingUrlConstants
import com.lormetix.fenpingllq.fenpingmanager.AdListModel
import com.lormetix.fenpingllq.fenpingmanager.AdSdkManager
import com.lormetix.fenpingllq.fenpingmanager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * Consent is stored here under privacyStatus, as the string "true" once the user agrees.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("appStatus", Context.MODE_PRIVATE)

    @get:Rule
    val backend = WithBackend()

    private fun launch(intent: Intent? = null) =
        Robolectric.buildActivity(FenPingSplashActivity::class.java, intent).setup().get()

    private fun agree(): FenPingSplashActivity {
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        dialog.findViewById<Button>(R.id.btn_enter).performClick()
        return splash
    }

    /** Follows the screens until the main screen starts; returns the splash screens passed. */
    private fun splashesUntilMain(first: Activity): Int {
        var activity = first
        var splashes = 1
        while (true) {
            // The !! fails the test when a screen starts nothing, so a stalled launch is caught
            // instead of looped on.
            val next = nextStarted(activity)!!
            if (next.component!!.className == MainActivityFenPing::class.java.name) return splashes
            assertEquals(FenPingSplashActivity::class.java.name, next.component!!.className)
            // Each further splash is built from the intent the previous one started, so it keeps
            // that intent's extras.
            activity = launch(next)
            splashes++
        }
    }

    @Test
    fun consentLinksOpenTheAgreementsAndExitCloses() {
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        assertTrue(dialog.isShowing)
        val tips = dialog.findViewById<TextView>(R.id.tv_privacy_tips)
        // The tip text carries exactly two ClickableSpan links: the user agreement first, then the
        // privacy policy.
        val links = (tips.text as Spanned).getSpans(0, tips.text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)

        links[0].onClick(tips)
        val agreement = shadowOf(splash).nextStartedActivity
        assertEquals(FenPingFenPingBaseWebActivity::class.java.name, agreement.component!!.className)
        assertEquals("用户协议", agreement.getStringExtra("title"))
        assertEquals(FenPingUrlConstants.user_XieYi, agreement.getStringExtra("urlStr"))
        links[1].onClick(tips)
        assertEquals(FenPingUrlConstants.privaty_XieYi, shadowOf(splash).nextStartedActivity.getStringExtra("urlStr"))
        // Opening the agreements leaves the dialog up, so consent is still pending.
        assertTrue(dialog.isShowing)

        // Exit finishes the splash and stores no consent.
        dialog.findViewById<Button>(R.id.btn_exit).performClick()
        assertTrue(splash.isFinishing)
        assertNull(prefs.getString("privacyStatus", null))
    }

    @Test
    fun agreeStoresConsentAndALaterLaunchSkipsTheDialog() {
        agree()
        assertEquals("true", prefs.getString("privacyStatus", null))
        // Once consent is stored, a second launch shows no further dialog.
        val shown = ShadowDialog.getShownDialogs().size
        launch()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun launchSetupCreatesTheAccountShowsTheSplashAdAndEndsOnTheMainScreen() {
        // Limit 1: the first ad/view sends adShowCount 1 and gets count max(0, 1 − 1) = 0, so the
        // main screen follows the first splash.
        FenPingBackend.data.addProperty("splashAdLimit", 1)
        assertEquals(1, splashesUntilMain(agree()))
        // The backend names its first account with fp%08d of 1, which gives fp00000001. The TopOn
        // key and the splash_ad id come from the backend data.
        assertEquals("fp00000001", UserManager.currentUser.account_id)
        assertEquals("k0000000000000000000000000000001", UserManager.topOnKey)
        assertEquals("b0000000000001", AdSdkManager.getAdModel("splash_ad")!!.adId)
        assertTrue(FenPingBackend.log.any { it.startsWith("ad view") && it.contains("\"adShowCount\":1") })
    }

    @Test
    fun aPositiveCountFromTheBackendShowsAnotherSplashAd() {
        // Limit 2: the first view reports 1 and gets count 1, so a second splash runs. Its view
        // reports 2 and gets 0, and the launch ends.
        FenPingBackend.data.addProperty("splashAdLimit", 2)
        assertEquals(2, splashesUntilMain(agree()))
        assertEquals(2, FenPingBackend.log.count { it.startsWith("ad view") })
    }

    @Test
    fun theEcpmFloorSkipsAdsAtOrBelowIt() {
        // A floor of 10 skips the splash ad: no ad/view is sent, and ad/error carries the floor as
        // desc 10.0.
        FenPingBackend.data.getAsJsonObject("ad").addProperty("splashEcpm", 10)
        splashesUntilMain(agree())
        assertFalse(FenPingBackend.log.any { it.startsWith("ad view") })
        assertTrue(FenPingBackend.log.any { it.startsWith("ad/error") && it.contains("\"desc\":\"10.0\"") })

        // Resetting the app and clearing user_prefs drop what the first run cached, such as the ad
        // list, so the lower floor of 5 is fetched and an ad view follows.
        resetApp()
        RuntimeEnvironment.getApplication().getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit().clear().commit()
        FenPingBackend.data.getAsJsonObject("ad").addProperty("splashEcpm", 5)
        splashesUntilMain(launch())
        assertTrue(FenPingBackend.log.any { it.startsWith("ad view") })
    }

    @Test
    fun theCachedAdListIsUsedWhileItsSplashAdIsEnabledAndRefetchedOtherwise() {
        FenPingBackend.data.addProperty("splashAdLimit", 1)
        splashesUntilMain(agree())
        // A new process: the cache in the preferences is all that is left.
        resetApp()
        FenPingBackend.log.clear()
        splashesUntilMain(launch())
        // With the cache in place, the splash ad is viewed before the ad list is fetched again.
        assertTrue(FenPingBackend.log.indexOfFirst { it.startsWith("ad view") } < FenPingBackend.log.indexOf("ad list fetched"))

        resetApp()
        // A cached list whose splash_ad entry has status 0 is not used: the list is fetched before
        // any ad view.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit()
            .putString("ad_list", "[{\"id\":1,\"adId\":\"b0000000000001\",\"status\":0,\"adKey\":\"splash_ad\"}]").commit()
        FenPingBackend.log.clear()
        splashesUntilMain(launch())
        assertTrue(FenPingBackend.log.indexOf("ad list fetched") < FenPingBackend.log.indexOfFirst { it.startsWith("ad view") })
    }

    @Test
    fun withoutTheBackendTheLaunchStillEndsOnTheMainScreen() {
        FenPingBackend.stop()
        // With no backend the launch still ends after one splash, and the account id stays empty.
        assertEquals(1, splashesUntilMain(agree()))
        assertEquals("", UserManager.currentUser.account_id)
    }

    @Test
    fun anHttpFailureOfTheAdListIsRetriedOnceAndAnEnvelopeErrorIsNot() {
        FenPingBackend.stop()
        // An HTTP 500 on ad/list is retried once, so two requests arrive.
        BareServer { path -> if (path.endsWith("ad/list")) 500 to "{}" else 200 to OK_REPLY }.use { server ->
            splashesUntilMain(agree())
            assertEquals(2, server.count("ad/list"))
        }
        // A 200 reply whose envelope says status 500 is not retried. One request arrives, followed
        // by an ad/error report containing 网络请求错误.
        BareServer { path -> 200 to (if (path.endsWith("ad/list")) "{\"status\":500,\"code\":1,\"msg\":\"busy\"}" else OK_REPLY) }.use { server ->
            splashesUntilMain(launch())
            assertEquals(1, server.count("ad/list"))
            assertTrue(waitUntil { server.requests.any { it.path.endsWith("ad/error") && it.body.contains("网络请求错误") } })
        }
    }

    @Test
    fun backInForegroundTheSplashShowsAnAdAndJustCloses() {
        FenPingBackend.data.addProperty("splashAdLimit", 1)
        agreedLaunch()
        // Sets the ad list in memory with a splash_ad entry of status 1 before the splash starts.
        AdSdkManager.setAdModelList(arrayOf(AdListModel(1, "b0000000000001", 1, "splash_ad")))
        // backInForeground 1 makes the splash show its ad and finish without starting the main
        // screen.
        val splash = launch(Intent(RuntimeEnvironment.getApplication(), FenPingSplashActivity::class.java).putExtra("backInForeground", 1))
        assertTrue(waitUntil { splash.isFinishing })
        assertTrue(FenPingBackend.log.any { it.startsWith("ad view") })
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
