/*
 * Checks two cases on the main screen, given a back-in-foreground status of 1 and an enabled
 * splash placement. When the app returns from the background, the main screen sends the user to
 * the splash screen for an ad. On the first start, it does not.
 */
package com.lormetix.fenpingllq

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.lormetix.fenpingllq.fenpingmanager.AdListModel
import com.lormetix.fenpingllq.fenpingmanager.AdSdkManager
import com.lormetix.fenpingllq.fenpingmanager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BackInForegroundTest {
    @Before
    fun setUp() = resetApp()

    @Test
    fun returningFromTheBackgroundOpensTheSplashForAnAdButTheFirstStartDoesNot() {
        val app = agreedLaunch()
        UserManager.bf_status = 1
        AdSdkManager.setAdModelList(arrayOf(AdListModel(1, "b0000000000001", 1, "splash_ad")))
        // Starting the lifecycle-process initializer installs ProcessLifecycleOwner, which
        // delivers the app-level start and stop events that the return depends on.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "com.lormetix.fenpingllq.lifecycle-process")

        val main = Robolectric.buildActivity(MainActivityFenPing::class.java).setup()
        assertNull(shadowOf(app).nextStartedActivity)

        main.pause().stop()
        // ProcessLifecycleOwner reports the app as stopped only after a short delay, so the looper
        // runs a second ahead before the screen comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.restart().start().resume()
        val splash = shadowOf(app).nextStartedActivity
        assertEquals(FenPingSplashActivity::class.java.name, splash.component!!.className)
        assertEquals(1, splash.getIntExtra("backInForeground", 0))
        assertTrue(splash.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
