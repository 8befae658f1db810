package com.lormetix.fenpingllq

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import backend.FenPingBackend
import com.lormetix.fenpingllq.fenpingcommon.fenpingbase.dialog.PrivacyDialog
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start (README): starts the backend stand-in, then, as Android would, creates
 * FenPingMyApp and launches FenPingSplashActivity; agrees in the privacy dialog on a first launch
 * and follows the screens until the main screen is up. Prints each screen and the tiles of both
 * grids.
 */
@RunWith(RobolectricTestRunner::class)
class FenPingLauncher {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = FenPingBackend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = FenPingBackend.stop()
    }

    @Test
    fun start() {
        var activity: android.app.Activity = Robolectric.buildActivity(FenPingSplashActivity::class.java).setup().get()
        println("[start] screen: ${activity.javaClass.simpleName}")
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog is PrivacyDialog && dialog.isShowing) {
            println("[start] privacy dialog: agree")
            dialog.findViewById<Button>(R.id.btn_enter).performClick()
        }
        while (activity !is MainActivityFenPing) {
            val next = nextStarted(activity, 60) ?: error("no screen followed ${activity.javaClass.simpleName}")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
            println("[start] screen: ${activity.javaClass.simpleName}")
        }
        waitUntil(5) { false }
        println("[start] top tiles: " + tileNames(activity.findViewById<RecyclerView>(R.id.topRv)))
        println("[start] bottom tiles: " + tileNames(activity.findViewById<RecyclerView>(R.id.bottomRv)))
    }
}
