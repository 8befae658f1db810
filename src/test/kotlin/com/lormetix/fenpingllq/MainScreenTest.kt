/*
 * Exercises the split-screen main activity: two panes, each with an address field, a web view and
 * a tile grid, split by a draggable divider. Helpers open the activity after consent, submit text
 * from a field, read the URL that the platform WebView behind each X5 view last loaded, and find a
 * grid tile by its label. Tests cover address handling, the default and backend tile lists,
 * adding, collecting and deleting bookmarks, error-page recovery and divider sizing, with
 * FenPingBackend.log checked for reports.
 */
package com.lormetix.fenpingllq

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.FenPingBackend
import com.lormetix.fenpingllq.fenpingmanager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * The nine tiles a grid shows before any list arrives from the backend; a fresh grid lists
     * these followed by the "添加" tile.
     */
    private val defaults = listOf("小说", "短剧", "热搜", "电影", "腾讯视频", "小红书", "微博", "有道词典", "百度")

    @get:Rule
    val backend = WithBackend()

    private fun open(): MainActivityFenPing {
        agreedLaunch()
        val main = Robolectric.buildActivity(MainActivityFenPing::class.java).setup().get()
        // Also runs main-looper work posted up to 400 ms ahead, so delayed setup is done before a
        // test reads the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        return main
    }

    private fun type(field: EditText, text: String) {
        field.setText(text)
        // Submits the text through the field's done action, the same path the keyboard takes.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /**
     * The X5 WebView wraps a platform WebView here, and that view's shadow records the last URL
     * passed to loadUrl.
     */
    private fun loaded(web: com.tencent.smtt.sdk.WebView) = shadowOf(web.view as android.webkit.WebView).lastLoadedUrl

    private fun tile(grid: RecyclerView, name: String): View {
        // Idling lets the RecyclerView bind and lay out its children. Only laid-out children are
        // searched, and first throws if no tile has that label.
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == name }
    }

    private fun addBookmark(main: MainActivityFenPing, name: String, url: String) {
        // Opens the add dialog from the "添加" tile of the top grid. Saved bookmarks show in both
        // grids, so later tests read them from either grid.
        tile(main.binding.topRv, "添加").performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.ed_name).setText(name)
        dialog.findViewById<EditText>(R.id.ed_url).setText(url)
        dialog.findViewById<Button>(R.id.sure).performClick()
    }

    @Test
    fun aTypedBareDomainLoadsOverHttpIsReportedAndHomeShowsTheTilesAgain() {
        val b = open().binding
        type(b.topEt, "example.com")
        assertEquals("http://example.com", loaded(b.topWebView))
        assertEquals("http://example.com", b.topEt.text.toString())
        assertEquals(View.VISIBLE, b.topWebView.visibility)
        assertEquals(View.GONE, b.topRv.visibility)
        assertTrue(waitUntil { FenPingBackend.log.any { it.startsWith("ad/point") && it.contains("http://example.com") } })

        // Home brings the grid back, hides the web view and empties the field.
        b.topHome.performClick()
        assertEquals(View.VISIBLE, b.topRv.visibility)
        assertEquals(View.GONE, b.topWebView.visibility)
        assertEquals("", b.topEt.text.toString())
    }

    @Test
    fun addressRulesKeepValidUrlsAndSearchOtherWordsWithTheConfiguredPrefix() {
        val b = open().binding
        type(b.bottomEt, "https://example.org/a?b=1")
        assertEquals("https://example.org/a?b=1", loaded(b.bottomWebView))
        // Text that is not a URL is searched: searchUrl followed by the raw words, here 天气.
        type(b.bottomEt, "天气")
        assertEquals(UserManager.searchUrl + "天气", loaded(b.bottomWebView))
        UserManager.appConfig = mapOf("searchUrl" to "https://search.example/?q=")
        type(b.topEt, "天气")
        assertEquals("https://search.example/?q=天气", loaded(b.topWebView))
        // Refresh calls reload on the platform WebView exactly once.
        b.topRefresh.performClick()
        assertEquals(1, shadowOf(b.topWebView.view as android.webkit.WebView).reloadInvocations)
    }

    @Test
    fun theGridsShowTheDefaultTilesOnceThenTheBackendsList() {
        // With the backend down no list arrives, so after UserManager.init and changeData the grid
        // holds the defaults plus 添加.
        FenPingBackend.stop()
        val main = open()
        UserManager.init(main.application)
        main.changeData()
        assertEquals(defaults + "添加", tileNames(main.binding.topRv))

        // Once the backend runs, fetchUrlList replaces the defaults in both grids with its five
        // entries plus 添加. The wait keys on the bottom grid reaching six tiles led by 百度.
        FenPingBackend.start()
        UserManager.fetchUrlList()
        assertTrue(waitUntil { tileNames(main.binding.bottomRv).first() == "百度" && tileNames(main.binding.bottomRv).size == 6 })
        assertEquals(listOf("百度", "微博", "有道", "淘宝", "知乎", "添加"), tileNames(main.binding.topRv))
    }

    @Test
    fun theAddDialogSavesBookmarksNewestFirstOnceEachAndNeedsBothFields() {
        val main = open()
        // A missing name or URL is refused with a toast naming the empty field, and the dialog
        // stays open.
        addBookmark(main, "", "https://a.example/")
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast())
        addBookmark(main, "甲", "")
        assertEquals("请输入网址", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        addBookmark(main, "甲", "https://a.example/")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        addBookmark(main, "乙", "https://b.example/")
        addBookmark(main, "甲2", "https://a.example/")
        assertEquals(defaults + listOf("乙", "甲", "添加"), tileNames(main.binding.bottomRv))
    }

    @Test
    fun collectSavesTheCurrentPageAndALongPressDeletesItAfterConfirmingWithoutOpeningIt() {
        val main = open()
        val b = main.binding
        // Before a page has loaded the panes have no title or URL, and nothing is saved.
        val before = tileNames(b.topRv)
        b.topCollect.performClick()
        b.bottomCollect.performClick()
        assertEquals(before, tileNames(b.topRv))
        type(b.topEt, "https://c.example/")
        b.topCollect.performClick()
        // The collected page becomes the first tile after the defaults. Its label comes from the
        // loaded page, so the test reads it from the grid instead of naming it.
        val saved = tileNames(b.topRv)[defaults.size]
        b.topHome.performClick()

        // A long press on a saved tile in the other grid is handled (returns true), leaves that
        // pane's web view hidden and asks for confirmation. Agreeing removes the bookmark from
        // both grids.
        assertTrue(tile(b.bottomRv, saved).performLongClick())
        assertEquals(View.GONE, b.bottomWebView.visibility)
        val confirm = ShadowDialog.getLatestDialog()
        confirm.findViewById<TextView>(R.id.tv_agree).performClick()
        assertEquals(defaults + "添加", tileNames(b.topRv))
        // A default tile does not take a long press, so it cannot be deleted this way.
        assertFalse(tile(b.topRv, "百度").performLongClick())
    }

    @Test
    fun anErrorTitleSendsAPaneBackToItsLastLinkButDoesNotReloadThatLinkWhenItIsTheOneFailing() {
        val b = open().binding
        for ((field, pane) in listOf(b.topEt to b.topWebView, b.bottomEt to b.bottomWebView)) {
            type(field, "https://a.example/")
            val web = pane.view as android.webkit.WebView
            val shadow = shadowOf(web)
            val link = "http://unreachable.example/"
            // false means the client lets the WebView load the link itself.
            assertFalse(shadow.webViewClient.shouldOverrideUrlLoading(web, link))
            // The WebView loads the link that the client let through; its headers tell that load
            // apart from a reload by the app.
            val headers = mapOf("Referer" to "https://a.example/")
            web.loadUrl(link, headers)
            // An error title while the failing link is current must not start another load, so the
            // last additional headers are still the test's own.
            shadow.webChromeClient.onReceivedTitle(web, "网页无法访问")
            assertEquals(headers, shadow.lastAdditionalHttpHeaders)

            // After the pane moves elsewhere, the same error title sends it back to the last link
            // the client let through.
            web.loadUrl("http://elsewhere.example/")
            shadow.webChromeClient.onReceivedTitle(web, "网页无法访问")
            assertEquals(link, shadow.lastLoadedUrl)
        }
    }

    @Test
    fun theDividerResizesTheTopPaneWithinItsLimitsAndResetAnimatesToHalf() {
        val main = open()
        val b = main.binding
        val height = main.resources.displayMetrics.heightPixels
        shadowOf(Looper.getMainLooper()).idle()
        // The top pane starts at half the screen height.
        assertEquals(height / 2, b.topLayout.layoutParams.height)

        // The events differ only in their y coordinate; the divider follows the change from the
        // down position.
        fun drag(action: Int, y: Float) = b.divider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, y, 0))
        drag(MotionEvent.ACTION_DOWN, 1000f)
        drag(MotionEvent.ACTION_MOVE, 1250f)
        // Moving from y 1000 to y 1250 grows the top pane by 250 pixels.
        assertEquals(height / 2 + 250, b.topLayout.layoutParams.height)
        drag(MotionEvent.ACTION_MOVE, 5000f)
        // The top height is clamped to the range 300 to height − 300: a drag to y 5000 stops at
        // height − 300, and a drag to y −5000 stops at 300.
        assertEquals(height - 300, b.topLayout.layoutParams.height)
        drag(MotionEvent.ACTION_MOVE, -5000f)
        assertEquals(300, b.topLayout.layoutParams.height)

        // Reset animates back to half height; idling for 400 ms lets the animation end before the
        // check.
        b.bottomBarYuan.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(height / 2, b.topLayout.layoutParams.height)
    }
}
