/*
 * Application entry point that sets up user state only once a privacy answer is stored,
 * initialises the LitePal database, and sends the user back through the splash screen when the
 * process returns from the background. An activity callback tracks the last resumed activity. A
 * process lifecycle observer sets a flag on stop and reads it on start, so the splash launch
 * happens only after a real trip to the background, never on first launch.
 */
package com.lormetix.fenpingllq

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.lormetix.fenpingllq.fenpingmanager.AdSdkManager
import com.lormetix.fenpingllq.fenpingmanager.UserManager
import org.litepal.LitePal

class FenPingMyApp : Application(), LifecycleObserver {

    /**
     * Set on each resume and never cleared here; used both as the Intent context and to tell
     * whether the splash screen is already on top.
     */
    private var currentActivity: Activity? = null
    /**
     * False at process start, so the first ON_START does nothing; ON_STOP sets it true, and every
     * ON_START clears it after checking.
     */
    private var isAppBackInForeground = false

    override fun onCreate() {
        super.onCreate()
        //已同意隐私协议时才初始化用户信息
        val sp = getSharedPreferences("appStatus", Context.MODE_PRIVATE)
        val privacyStatus = sp.getString("privacyStatus", null)
        // Any non-empty stored value counts as agreement; a missing or empty value leaves
        // UserManager uninitialised.
        if (!privacyStatus.isNullOrEmpty()) {
            UserManager.init(this)
        }
        LitePal.initialize(this)

        // Activity生命周期回调，记录当前Activity
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })

        // 注册App生命周期观察者
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    // 应用进入前台（仅触发一次）
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        // 只有当App从后台回来时，才需要检查
        if (isAppBackInForeground && currentActivity != null) {
            //如果目前不是开机页才做处理
            if (currentActivity !is FenPingSplashActivity) {
                Log.d("MainActivity--", "应用进入前台（仅触发一次）")

                //判断状态 为1 直接打开开机屏即可
                if (UserManager.bf_status > 0 && AdSdkManager.adModelList != null && AdSdkManager.adModelList!!.isNotEmpty()) {
                    val adModel = AdSdkManager.getAdModel("splash_ad")
                    if (adModel != null && adModel.status == 1) {
                        val intent = Intent(currentActivity, FenPingSplashActivity::class.java)
                        // NEW_TASK is needed because startActivity is called on the Application
                        // context, not on an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Tags this launch for FenPingSplashActivity as coming back from the
                        // background.
                        intent.putExtra("backInForeground", 1)
                        startActivity(intent)
                    }
                }
            }
        }
        // Cleared even when no splash is shown, so a later start without an intervening stop
        // cannot relaunch it.
        isAppBackInForeground = false
    }

    // 应用进入后台（仅触发一次）
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        Log.d("MainActivity--", "应用进入后台（仅触发一次）")
        isAppBackInForeground = true
    }
}
