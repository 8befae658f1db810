package com.lormetix.fenpingllq

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lormetix.fenpingllq.fenpingmanager.AdSdkManager
import com.lormetix.fenpingllq.fenpingmanager.ConfigModel
import com.lormetix.fenpingllq.fenpingmanager.UserManager
import org.greenrobot.eventbus.EventBus
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Drives the main looper while the app's background requests run in real time: idles the looper
 * in steps of simulated time, with a short real pause between steps, until the condition holds.
 */
fun waitUntil(seconds: Long = 30, stepMillis: Long = 100, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        if (condition()) return true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
        Thread.sleep(10)
    }
    return condition()
}

/** Waits for the activity to start another one and returns that intent. */
fun nextStarted(activity: Activity, seconds: Long = 30): Intent? {
    var next: Intent? = null
    waitUntil(seconds) {
        next = shadowOf(activity).nextStartedActivity
        next != null
    }
    return next
}

/** The names the grid's tiles show, bound through its adapter. */
fun tileNames(grid: RecyclerView): List<String> {
    val adapter = grid.adapter!!
    return (0 until adapter.itemCount).map { position ->
        val holder = adapter.createViewHolder(grid, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        holder.itemView.findViewById<TextView>(R.id.name).text.toString()
    }
}

private fun clearStatic(owner: Class<*>, field: String) =
    owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)

/**
 * Robolectric keeps one class loader for all tests, so the app's singletons outlive a test: this
 * puts them back to a new process's state (each test gets new preferences and a new database).
 */
fun resetApp() {
    AdSdkManager.adModelList = null
    clearStatic(AdSdkManager::class.java, "appContext")
    UserManager.urlList = null
    UserManager.appConfig = emptyMap()
    UserManager.topOnAppId = ""
    UserManager.topOnKey = ""
    UserManager.bf_status = 0
    UserManager.splashEcpm = 0
    UserManager.chaEcpm = 0
    UserManager.configModel = ConfigModel()
    clearStatic(UserManager::class.java, "_currentUser")
    clearStatic(EventBus::class.java, "defaultInstance")
}

/** A later launch: consent stored, then what FenPingMyApp.onCreate does with it. */
fun agreedLaunch(): Application {
    val app = RuntimeEnvironment.getApplication()
    app.getSharedPreferences("appStatus", Context.MODE_PRIVATE).edit().putString("privacyStatus", "true").commit()
    UserManager.init(app)
    return app
}
