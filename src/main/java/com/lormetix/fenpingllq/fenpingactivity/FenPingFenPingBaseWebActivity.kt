/*
 * Generic web screen that reads a title and address from the Intent and shows the address in the
 * Tencent X5 WebView with scripting and storage turned on. When the address has no query string,
 * it first appends app details to it. The toolbar back button finishes the activity, and a script
 * bridge named android is exposed to the page.
 */
package com.lormetix.fenpingllq.fenpingactivity

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.lormetix.fenpingllq.databinding.ActivityBaseWebBinding
import com.lormetix.fenpingllq.fenpingcommon.fenpingbase.FenPingBaseActivity

class FenPingFenPingBaseWebActivity : FenPingBaseActivity() {
    private var urlStr = ""
    private var title = ""
    private lateinit var binding: ActivityBaseWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.customToolbar.setOnBackClickListener {
            finish()
        }

        title = "${intent.getStringExtra("title")}"

        urlStr = "${intent.getStringExtra("urlStr")}"
        // Only an address without '?' gets parameters; e.g. page/a becomes
        // page/a?packageName=…&terminal=Android&channel=…&versionBuild=…, while an address with
        // its own query is loaded unchanged.
        if (!urlStr.contains("?")){

            // 没有参数时拼接包名、渠道和版本号
            var versionCode: Int = 0
            var channel: String = ""
            var info = packageManager.getPackageInfo(packageName, 0)
            // longVersionCode exists from API 28; toInt keeps its low 32 bits, which match
            // versionCode when no major version is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = info.longVersionCode.toInt()
            } else {
                versionCode = info.versionCode
            }
            val appInfo = packageManager
                .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            // CHANNEL comes from the manifest meta-data loaded with GET_META_DATA; the string
            // template turns a missing key into the text null.
            channel = "${appInfo.metaData.getString("CHANNEL")}"
            urlStr += "?packageName=" + packageName + "&terminal=Android&channel=" + channel + "&versionBuild=" + versionCode

        }


        binding.customToolbar.setTitle(title)

        // 获取 WebSettings 对象
        val webSettings: WebSettings = binding.webView.settings

        // 启用 JavaScript，如果你需要使用 JavaScript
        webSettings.javaScriptEnabled = true

        // 启用文件访问
        webSettings.allowFileAccess = true

        // 其他设置
        webSettings.setSupportZoom(true)
        webSettings.databaseEnabled = true
        webSettings.allowFileAccess = true
        webSettings.domStorageEnabled = true
        // Page script closes this screen through android.back().
        binding.webView.addJavascriptInterface(WebAppInterface(this), "android")

        // 加载网页
        binding.webView.loadUrl(urlStr)

        // 设置 WebViewClient 以更好地控制网页加载
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

            }
        }

    }
}
