package com.lormetix.fenpingllq

import android.os.Looper
import android.widget.Button
import com.lormetix.fenpingllq.fenpingcommon.fenpingbase.dialog.PrivacyDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun firstLaunchAgreesAndReachesMainScreen() {
        val splash = Robolectric.buildActivity(FenPingSplashActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        dialog.findViewById<Button>(R.id.btn_enter).performClick()
        var next = shadowOf(splash.get()).nextStartedActivity
        val end = System.currentTimeMillis() + 30000
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
            next = shadowOf(splash.get()).nextStartedActivity
        }
        assertEquals(MainActivityFenPing::class.java.name, next.component!!.className)
        Robolectric.buildActivity(MainActivityFenPing::class.java, next).setup()
    }
}
