package com.lormetix.fenpingllq

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.FenPingBackend
import com.lormetix.fenpingllq.fenpingcommon.fenpingconstants.FenPingUrlConstants
import com.lormetix.fenpingllq.fenpingmanager.AdSdkManager
import com.lormetix.fenpingllq.fenpingmanager.ConfigModel
import com.lormetix.fenpingllq.fenpingmanager.UserManager
import org.greenrobot.eventbus.EventBus
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.URI
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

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

/** Each test on a new process's state, with the backend stand-in serving stubs/backend.json. */
class WithBackend : ExternalResource() {
    override fun before() {
        resetApp()
        FenPingBackend.start()
    }

    override fun after() = FenPingBackend.stop()
}

/** A later launch: consent stored, then what FenPingMyApp.onCreate does with it. */
fun agreedLaunch(): Application {
    val app = RuntimeEnvironment.getApplication()
    app.getSharedPreferences("appStatus", Context.MODE_PRIVATE).edit().putString("privacyStatus", "true").commit()
    UserManager.init(app)
    return app
}

/** A request that reached a BareServer. */
class Received(val path: String, val headers: Headers, val body: String)

/**
 * A bare server in the backend's place, on BASE_URL's host and port: records every request and
 * answers each path with reply's status and JSON.
 */
class BareServer(reply: (String) -> Pair<Int, String>) : AutoCloseable {
    val requests = CopyOnWriteArrayList<Received>()
    private val server = URI(FenPingUrlConstants.BASE_URL).let { HttpServer.create(InetSocketAddress(it.host, it.port), 0) }

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            requests.add(Received(path, exchange.requestHeaders, exchange.requestBody.readBytes().toString(Charsets.UTF_8)))
            val (status, json) = reply(path)
            val bytes = json.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    fun count(path: String) = requests.count { it.path.endsWith(path) }

    override fun close() = server.stop(0)
}

const val OK_REPLY = "{\"status\":200,\"code\":0,\"msg\":\"ok\"}"
