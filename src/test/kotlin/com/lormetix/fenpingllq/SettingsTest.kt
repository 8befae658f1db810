/*
 * Covers the settings area: the settings screen, the privacy hub and its permission screen,
 * feedback, and the shared web-page screen. click taps a view and returns the next activity it
 * started. assertWebPage checks that such an intent opens FenPingFenPingBaseWebActivity with the
 * expected title and urlStr extras, the two extras that screen reads. Three of the four tests call
 * agreedLaunch first, and the backend rule answers the config and feedback calls.
 */
package com.lormetix.fenpingllq

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.FenPingBackend
import com.lormetix.fenpingllq.fenpingactivity.FenPingFenPingBaseWebActivity
import com.lormetix.fenpingllq.fenpingactivity.fenpingset.FenPingFeedBackActivityFenPing
import com.lormetix.fenpingllq.fenpingactivity.fenpingset.FenPingPermissionActivityFenPing
import com.lormetix.fenpingllq.fenpingactivity.fenpingset.FenPingPrivacyActivityFenPing
import com.lormetix.fenpingllq.fenpingactivity.fenpingset.FenPingSettingActivityFenPing
import com.lormetix.fenpingllq.fenpingcommon.fenpingbase.nav.CustomToolbar
import com.lormetix.fenpingllq.fenpingcommon.fenpingconstants.FenPingUrlConstants
import com.lormetix.fenpingllq.fenpingmanager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val backend = WithBackend()

    /**
     * Builds the activity through its whole lifecycle up to resumed; a null intent gets
     * Robolectric's default one.
     */
    private fun <T : Activity> open(screen: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(screen, intent).setup().get()

    private fun click(activity: Activity, id: Int): Intent? {
        activity.findViewById<View>(id).performClick()
        // nextStartedActivity takes the intent off the shadow's queue, so each click sees only
        // what it started itself, or null when it started nothing.
        return shadowOf(activity).nextStartedActivity
    }

    private fun assertWebPage(intent: Intent?, title: String, url: String) {
        // The !! make a missing intent or component fail here instead of as a mismatch further on.
        assertEquals(FenPingFenPingBaseWebActivity::class.java.name, intent!!.component!!.className)
        assertEquals(title, intent.getStringExtra("title"))
        assertEquals(url, intent.getStringExtra("urlStr"))
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun settingsShowTheToggleTheVersionAndTheBackendsIcpTextAndOpenTheirPages() {
        agreedLaunch()
        // The ICP text comes from the backend config, so waiting for configModel to fill ensures
        // the settings screen reads loaded values.
        assertTrue(waitUntil { UserManager.configModel.icpApp.isNotEmpty() })
        val settings = open(FenPingSettingActivityFenPing::class.java)
        assertEquals("ICP备案号：示例ICP备00000000号-1A", text(settings, R.id.ip_name))
        assertEquals("V1.0.0", text(settings, R.id.tv_build))
        assertEquals("已开启", text(settings, R.id.ys_status))
        // The toggle flips the label and stores "0". A fresh settings screen shows the stored
        // state, not a default.
        settings.findViewById<View>(R.id.ll_ys).performClick()
        assertEquals("已关闭", text(settings, R.id.ys_status))
        assertEquals("0", UserManager.getYs())
        assertEquals("已关闭", text(open(FenPingSettingActivityFenPing::class.java), R.id.ys_status))

        assertWebPage(click(settings, R.id.ll_zc), "隐私政策", FenPingUrlConstants.privaty_XieYi)
        assertWebPage(click(settings, R.id.ll_yh), "用户协议", FenPingUrlConstants.user_XieYi)
        // The account and feedback rows open their own screens; their extras are not checked.
        assertEquals(FenPingPrivacyActivityFenPing::class.java.name, click(settings, R.id.ll_zx)!!.component!!.className)
        assertEquals(FenPingFeedBackActivityFenPing::class.java.name, click(settings, R.id.ll_fk)!!.component!!.className)
    }

    @Test
    fun thePrivacyHubAndPermissionScreenShowGrantsAndOpenTheirPages() {
        agreedLaunch()
        val hub = open(FenPingPrivacyActivityFenPing::class.java)
        assertEquals(FenPingPermissionActivityFenPing::class.java.name, click(hub, R.id.btn1)!!.component!!.className)
        assertWebPage(click(hub, R.id.btn2), "个人信息收集清单", FenPingUrlConstants.user_Info)
        assertWebPage(click(hub, R.id.btn3), "SDK共享清单", FenPingUrlConstants.sdk_Share)

        // The grants are set before the screen opens, so its switches read them when it is
        // created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val permissions = open(FenPingPermissionActivityFenPing::class.java)
        // createdFromResId tells which mipmap a switch's background was built from, q_open or
        // q_close.
        fun switch(id: Int) = shadowOf(permissions.findViewById<View>(id).background).createdFromResId
        assertEquals(R.mipmap.q_open, switch(R.id.img_switch6))
        assertEquals(R.mipmap.q_close, switch(R.id.img_switch3))
        assertEquals(R.mipmap.q_close, switch(R.id.img_switch5))

        // Tapping switch 3 opens the system app-details page for this package,
        // package:com.lormetix.fenpingllq.
        val system = click(permissions, R.id.img_switch3)!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.action)
        assertEquals("package:com.lormetix.fenpingllq", system.dataString)
        assertWebPage(click(permissions, R.id.t12), "隐私政策", FenPingUrlConstants.privaty_XieYi)
    }

    @Test
    fun feedbackCountsNeedsTextAndSendsTextAndPhone() {
        agreedLaunch()
        val feedback = open(FenPingFeedBackActivityFenPing::class.java)
        // An empty submit is refused with a toast.
        feedback.findViewById<View>(R.id.submit_btn).performClick()
        assertEquals("反馈信息不能为空", ShadowToast.getTextOfLatestToast())

        feedback.findViewById<EditText>(R.id.feedback_text).setText("分屏很好用")
        // The counter shows the characters typed against a limit of 200: 分屏很好用 is five characters,
        // so it reads 5/200.
        assertEquals("5/200", text(feedback, R.id.num_text))
        feedback.findViewById<EditText>(R.id.ed_phone).setText("13800000000")
        feedback.findViewById<View>(R.id.submit_btn).performClick()
        // A dialog is showing while the request runs. On success the screen finishes, a thank-you
        // toast shows, and the backend has logged both the text and the phone number.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(waitUntil { feedback.isFinishing })
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertTrue(FenPingBackend.log.any { it.startsWith("user/feedback") && it.contains("分屏很好用") && it.contains("13800000000") })
    }

    @Test
    fun theWebPageScreenAddsTheAppToAQuerylessUrlAndPageScriptCanCloseIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FenPingFenPingBaseWebActivity::class.java)
            .putExtra("title", "用户协议").putExtra("urlStr", "https://h5.example/agreement")
        val page = open(FenPingFenPingBaseWebActivity::class.java, intent)
        assertEquals("用户协议", page.findViewById<CustomToolbar>(R.id.customToolbar).findViewById<TextView>(R.id.navTitle).text)
        val web = (page.findViewById<com.tencent.smtt.sdk.WebView>(R.id.webView)).view as android.webkit.WebView
        // A URL without a query gets packageName, terminal, channel and versionBuild appended
        // after a question mark.
        assertEquals("https://h5.example/agreement?packageName=com.lormetix.fenpingllq&terminal=Android&channel=guanwang&versionBuild=1",
            shadowOf(web).lastLoadedUrl)

        val withQuery = open(FenPingFenPingBaseWebActivity::class.java, Intent(intent).putExtra("urlStr", "https://h5.example/a?x=1"))
        // A URL that already has a query is loaded unchanged.
        assertEquals("https://h5.example/a?x=1", shadowOf(withQuery.findViewById<com.tencent.smtt.sdk.WebView>(R.id.webView).view as android.webkit.WebView).lastLoadedUrl)

        // Page script sees an object named android. Calling its back method finishes only the
        // screen that registered it.
        val script = shadowOf(web).getJavascriptInterface("android")
        script.javaClass.getMethod("back").invoke(script)
        assertTrue(page.isFinishing)
        assertFalse(withQuery.isFinishing)
        // The toolbar's back button also finishes the screen.
        withQuery.findViewById<View>(R.id.navBack).performClick()
        assertTrue(withQuery.isFinishing)
    }
}
