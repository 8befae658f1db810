/*
 * Exercises the app's HTTP client and UserManager against real sockets. It covers the headers
 * added to every request, the reaction to user-info replies, the conversion of transport failures
 * into 500 answers with an error code, and what UserManager.init reads back from preferences.
 * Tests that start FenPingBackend rely on tearDown to stop it.
 */
package com.lormetix.fenpingllq

import android.content.Intent
import backend.FenPingBackend
import com.lormetix.fenpingllq.fenpingapi.LoginApi
import com.lormetix.fenpingllq.fenpingcommon.fenpingconstants.FenPingUrlConstants
import com.lormetix.fenpingllq.fenpingmanager.AdDataModel
import com.lormetix.fenpingllq.fenpingmanager.ResponseInterceptor
import com.lormetix.fenpingllq.fenpingmanager.UrlModel
import com.lormetix.fenpingllq.fenpingmanager.UserInfoModel
import com.lormetix.fenpingllq.fenpingmanager.UserManager
import com.sun.net.httpserver.Headers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigInteger
import java.net.SocketTimeoutException
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class BackendClientTest {
    @Before
    fun setUp() = resetApp()

    @After
    fun tearDown() = FenPingBackend.stop()

    /** Headers of each URL list request that reaches a bare server in the backend's place. */
    private fun capturedHeaders(call: suspend () -> Unit): List<Headers> =
        BareServer { 200 to OK_REPLY }.use { server ->
            runBlocking { call() }
            // Requests to other paths are dropped, so single() below sees exactly one URL-list
            // request per call.
            server.requests.filter { it.path.endsWith("app/urlList") }.map { it.headers }
        }

    @Test
    fun everyRequestCarriesTheAppHeadersAndTheAccountOnceKnown() {
        agreedLaunch()
        val before = capturedHeaders { LoginApi.getInstance().getUrlList() }.single()
        val timeStamp = before.getFirst("timeStamp")
        // signKey must equal the lowercase hex MD5 of the timeStamp header followed by the fixed
        // key. The digest is zero-padded to 32 digits, so one with leading zero bytes still
        // matches.
        val md5 = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest((timeStamp + "YOUR_SIGN_KEY").toByteArray())))
        assertEquals(md5, before.getFirst("signKey"))
        assertEquals("guanwang", before.getFirst("chanelType"))
        assertEquals("com.lormetix.fenpingllq", before.getFirst("packageName"))
        assertEquals("1.0.0", before.getFirst("versionName"))
        assertEquals("1", before.getFirst("versionBuild"))
        assertEquals("Android", before.getFirst("terminal"))
        // Before any account is known, the header is left out entirely rather than sent empty.
        assertFalse(before.containsKey("accountId"))

        // Headers are built per request, so the account set here appears on the very next call.
        UserManager.updateUser(UserInfoModel(account_id = "fp00000042"))
        assertEquals("fp00000042", capturedHeaders { LoginApi.getInstance().getUrlList() }.single().getFirst("accountId"))
    }

    @Test
    fun getUserInfoRefreshesTheUserAndAnUnknownAccountsReplyRestartsAtTheSplash() {
        FenPingBackend.start()
        val app = agreedLaunch()
        // Called directly so the backend holds an account before the app asks about one.
        runBlocking { LoginApi.getInstance().createUserAPI() }
        UserManager.updateUser(UserInfoModel(account_id = "fp00000001"))
        UserManager.getUserInfo()
        // getUserInfo returns at once, so the test drives the looper until the refreshed user with
        // uid 1 arrives.
        assertTrue(waitUntil { UserManager.currentUser.uid == 1L })

        UserManager.updateUser(UserInfoModel(account_id = "fp99999999"))
        UserManager.getUserInfo()
        var splash: Intent? = null
        // nextStartedActivity is consumed when read, so the intent is captured inside the wait.
        assertTrue(waitUntil { shadowOf(app).nextStartedActivity?.also { splash = it } != null })
        assertEquals(FenPingSplashActivity::class.java.name, splash!!.component!!.className)
        assertTrue(splash!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("", UserManager.currentUser.account_id)
    }

    @Test
    fun aFailedRequestBecomesA500WithItsErrorCode() {
        agreedLaunch()
        // No backend runs in this test, so the connection to BASE_URL fails and comes back as a
        // 500 carrying code 101 instead of throwing.
        val unreachable = runBlocking { LoginApi.getInstance().getConfig() }
        assertEquals(500, unreachable.code())
        assertTrue(unreachable.errorBody()!!.string().contains("\"code\": 101"))

        // ResponseInterceptor is added first, so it wraps the interceptor that throws and sees its
        // exception without any network.
        fun failWith(e: Exception) = OkHttpClient.Builder().addInterceptor(ResponseInterceptor()).addInterceptor { throw e }.build()
            .newCall(Request.Builder().url(FenPingUrlConstants.BASE_URL).build()).execute()
        assertTrue(failWith(SocketTimeoutException("slow")).body!!.string().contains("\"code\": 102"))
        val unknown = failWith(IllegalStateException("say \"no\""))
        assertEquals(500, unknown.code)
        // The exception message is JSON-escaped into the body, with each quote becoming a
        // backslash and a quote.
        assertTrue(unknown.body!!.string().contains("\"code\": 100,\n    \"message\": \"say \\\"no\\\"\""))
    }

    @Test
    fun theSavedAdConfigAndUrlListSurviveANewInit() {
        val app = agreedLaunch()
        UserManager.saveAdToPrefs(AdDataModel("a1", "k1", emptyList(), mapOf("searchUrl" to "https://s.example/?q="), 2, 5, 7))
        UserManager.saveUrlListArr(arrayOf(UrlModel(1, "甲", "https://a.example/", "")))
        // resetApp clears the in-memory copies, so the values checked below can only come from
        // preferences.
        resetApp()
        UserManager.init(app)
        assertEquals("k1", UserManager.topOnKey)
        assertEquals(2, UserManager.bf_status)
        assertEquals(5, UserManager.splashEcpm)
        assertEquals(7, UserManager.chaEcpm)
        assertEquals("https://s.example/?q=", UserManager.appConfig["searchUrl"])

        // Saving a configuration whose appConfig is empty keeps the earlier entries, as the search
        // URL still present after the next init shows.
        UserManager.saveAdToPrefs(AdDataModel("a1", "k1", emptyList(), emptyMap(), 0, 0, 0))
        resetApp()
        UserManager.init(app)
        assertEquals("https://s.example/?q=", UserManager.appConfig["searchUrl"])
        // init does not restore the URL list; fetchUrlList fills it from the saved copy before it
        // returns, with no backend running.
        assertNull(UserManager.urlList)
        UserManager.fetchUrlList()
        assertEquals("甲", UserManager.urlList!!.single().name)
    }
}
