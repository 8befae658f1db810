/*
 * Checks browsing history across the main screen and the history screen. It covers which finished
 * pages land in the LitePal table, their newest-first order, reopening one in the pane it came
 * from through an activity result, and deleting a row after confirmation.
 */
package com.lormetix.fenpingllq

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lormetix.fenpingllq.fenpingactivity.FenPingHistoryActivityFenPing
import com.lormetix.fenpingllq.fenpingactivity.fenpingmodel.HistoryModel
import com.lormetix.fenpingllq.fenpingmanager.UserManager
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @Before
    fun setUp() = resetApp()

    private fun open(): MainActivityFenPing {
        agreedLaunch()
        return Robolectric.buildActivity(MainActivityFenPing::class.java).setup().get()
    }

    /** Loads the URL in the pane and lets its page finish, as the web view would. */
    private fun visit(web: WebView, url: String) {
        web.loadUrl(url)
        // Robolectric loads no pages, so the test calls onPageFinished on the system WebView
        // inside the wrapper, which is where a visit gets recorded.
        val view = web.view as android.webkit.WebView
        shadowOf(view).webViewClient.onPageFinished(view, url)
    }

    private fun urls() = LitePal.order("time desc").find(HistoryModel::class.java).map { it.url }

    private fun rows(history: Activity): List<String> {
        val list = history.findViewById<RecyclerView>(R.id.rv)
        // Idling lets the RecyclerView lay out, so its children are the visible rows in adapter
        // order.
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_url).text.toString() }
    }

    @Test
    fun finishedPagesAreListedNewestFirstAndATapOpensOneBackInItsPane() {
        val main = open()
        // Saving "0" leaves traceless mode; without it, no row would be written.
        UserManager.saveYs("0")
        visit(main.binding.topWebView, "https://top.example/")
        // Visit times are stored to the second, so the pause keeps the two rows from sharing a
        // time and makes the newest-first order certain.
        Thread.sleep(1100)
        visit(main.binding.bottomWebView, "https://bottom.example/")

        main.binding.bottomBarHistory.performClick()
        // The history screen is opened for a result, which is how a tapped row reaches back to the
        // main screen.
        val request = shadowOf(main).nextStartedActivityForResult
        val history = Robolectric.buildActivity(FenPingHistoryActivityFenPing::class.java, request.intent).setup().get()
        assertEquals(listOf("https://bottom.example/", "https://top.example/"), rows(history))

        // Row 1 is the older top-pane visit; tapping it ends the history screen with a result.
        history.findViewById<RecyclerView>(R.id.rv).getChildAt(1).performClick()
        assertTrue(history.isFinishing)
        val result = shadowOf(history).resultIntent
        // Robolectric does not pass results between activities on its own, so the result is handed
        // back here.
        shadowOf(main).receiveResult(request.intent, shadowOf(history).resultCode, result)
        assertEquals(0, result.getIntExtra("type", -1))
        assertEquals("https://top.example/", shadowOf(main.binding.topWebView.view as android.webkit.WebView).lastLoadedUrl)
        assertEquals(View.VISIBLE, main.binding.topWebView.visibility)
    }

    @Test
    fun nothingIsRecordedInTracelessModeAndARevisitUpdatesTheOneRow() {
        val main = open()
        // Before saveYs("0") the default mode is traceless, so this visit leaves the table empty.
        visit(main.binding.topWebView, "https://a.example/")
        assertEquals(emptyList<String>(), urls())

        UserManager.saveYs("0")
        visit(main.binding.topWebView, "https://a.example/")
        Thread.sleep(1100)
        visit(main.binding.topWebView, "https://b.example/")
        Thread.sleep(1100)
        // The same URL from the other pane updates the existing row's time instead of adding a
        // row, which moves it ahead of b.example.
        visit(main.binding.bottomWebView, "https://a.example/")
        assertEquals(listOf("https://a.example/", "https://b.example/"), urls())
    }

    @Test
    fun aLongPressDeletesAfterConfirmingAndAnEmptyListShowsTheEmptyText() {
        agreedLaunch()
        HistoryModel(1, "https://a.example/", "2026-01-01 10:00:00", "A").save()
        val history = Robolectric.buildActivity(FenPingHistoryActivityFenPing::class.java, Intent()).setup().get()
        assertEquals(View.GONE, history.findViewById<View>(R.id.tv).visibility)
        // Lays out the rows so there is a child to long-press.
        rows(history)

        assertTrue(history.findViewById<RecyclerView>(R.id.rv).getChildAt(0).performLongClick())
        // tv_agree is the confirm button of the dialog that the long press opened.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_agree).performClick()
        assertEquals(emptyList<String>(), urls())
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.tv).visibility)
        assertEquals(View.GONE, history.findViewById<View>(R.id.rv).visibility)
    }
}
