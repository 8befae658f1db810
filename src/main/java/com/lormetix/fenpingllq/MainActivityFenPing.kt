/*
 * Runs a split-screen browser with a top and a bottom web pane, each with its own address field,
 * toolbar and shortcut grid, separated by a divider that can be dragged. Typed text and tapped
 * tiles go through begainTopWeb or begainBottomWeb, which build a URL, load it and swap the pane's
 * grid for its web view; the home buttons reverse that swap. Each finished page is written to the
 * LitePal history unless UserManager.getYs() returns "1", and bookmarks are saved through
 * saveNameUrl. changeData rebuilds both grids from remote, default and saved entries, and it runs
 * after a save, after a delete and on each UrlEvent. oldTopUrl and oldBottomUrl hold each pane's
 * last allowed http request, which serves as the fallback for non-http links and for error titles.
 */
package com.lormetix.fenpingllq

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.Button
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.lormetix.fenpingllq.databinding.ActivityMainBinding
import com.lormetix.fenpingllq.fenpingactivity.FenPingHistoryActivityFenPing
import com.lormetix.fenpingllq.fenpingactivity.fenpingmodel.HistoryModel
import com.lormetix.fenpingllq.fenpingactivity.fenpingmodel.MainModel
import com.lormetix.fenpingllq.fenpingactivity.fenpingset.FenPingSettingActivityFenPing
import com.lormetix.fenpingllq.fenpingadapter.FenPingMainAdapter
import com.lormetix.fenpingllq.fenpingcommon.fenpingbase.FenPingBaseActivity
import com.lormetix.fenpingllq.fenpingcommon.fenpingutils.BaseDialog
import com.lormetix.fenpingllq.fenpingcommon.fenpingutils.ToastUtils
import com.lormetix.fenpingllq.fenpingcommon.fenpingutils.UrlEvent
import com.lormetix.fenpingllq.fenpingmanager.UserManager
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

class MainActivityFenPing : FenPingBaseActivity() {
    lateinit var binding:ActivityMainBinding
    /**
     * Full display height in pixels, read once in onCreate; resetToInitialHeight uses it as the
     * base for the 50% split.
     */
    private var screenHeight = 0
    private val initialTopHeightPercent = 0.5f // 初始上半区域占屏幕的50%
    private var initialY = 0f // 记录按下时的手指位置
    private var initialTopHeight = 0 // 记录按下时的上半区域高度
    /**
     * Inflated on the first addBookView call and reused after that; later calls only clear its two
     * fields, so saveBook reads whatever this view currently holds.
     */
    private var bookView:View?=null
    /**
     * Set only in shouldOverrideUrlLoading when a request starts with "http", and reset to "" by
     * begainTopWeb; oldBottomUrl follows the same rules for the bottom pane.
     */
    var oldTopUrl = ""
    var oldBottomUrl = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so onMessageEvent receives UrlEvents only
        // while the activity exists.
        EventBus.getDefault().register(this)
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(arg0: Boolean) {
                // x5內核初始化完成的回调，为true表示x5內核加载成功，否则表示x5內核加载失败，会自动切换到系统内核。
            }

            override fun onCoreInitFinished() {}
        })
        binding=ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Content is drawn under the status bar, which is why the container is padded by the
        // status bar height just below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.WHITE
        val statusBarHeight = ToastUtils.getStatusBarHeight(this)
        binding.fragmentContainer.setPadding(0,statusBarHeight,0,0)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels

        // 初始化时设置上半区域占50%
        resetToInitialHeight()

        // 设置Divider的触摸监听
        binding.divider.setOnTouchListener { _, event ->
            when (event.action) {
                // Returning true on DOWN is what lets the divider receive the MOVE events that
                // follow.
                MotionEvent.ACTION_DOWN -> {
                    // 记录按下时的手指位置和上半区域高度
                    initialY = event.rawY
                    initialTopHeight = binding.topLayout.height
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // 计算手指移动的距离
                    val deltaY = event.rawY - initialY

                    // 计算新的上半区域高度
                    val newTopHeight = initialTopHeight + deltaY.toInt()

                    // 更新布局高度
                    updateLayoutHeights(newTopHeight)
                    true
                }
                else -> false
            }
        }

        // Restores the 50/50 split with the same animation used at startup.
        binding.bottomBarYuan.setOnClickListener {
            resetToInitialHeight()
        }
        binding.bottomBarHistory.setOnClickListener {
            UserManager.postAdPoint("点击", 3,"历史记录")
            // Launched through getUrlResult so the chosen history entry comes back and is opened
            // in the pane recorded with it.
            getUrlResult.launch(Intent(this, FenPingHistoryActivityFenPing::class.java))
        }
        binding.bottomBarSet.setOnClickListener {
            startActivity(Intent(this, FenPingSettingActivityFenPing::class.java))
        }
        topWeb()
        bottomWeb()
        // Together with the raw text input type, this makes the keyboard's enter key send
        // IME_ACTION_DONE, which the listeners below handle.
        binding.topEt.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.topEt.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.bottomEt.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.bottomEt.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.topEt.setOnEditorActionListener { v, actionId, event ->
            var isDone = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val content = binding.topEt.text.toString()
                // Empty input loads nothing, but the keyboard is still hidden and the action is
                // still consumed.
                if(content.length>0){
                    begainTopWeb(content)
                }
                Log.d("EditText", "输入的网址: $content")
                // 收起键盘
                hideKeyboard(this)
                isDone = true
            }
            isDone
        }
        // Puts the pane back in grid mode. Loading about:blank clears the page, and onPageFinished
        // skips that URL, so it is never recorded as history.
        binding.topHome.setOnClickListener {
            hideKeyboard(this)
            binding.topEt.setText("")
            binding.topWebView.visibility = View.GONE
            binding.topHome.visibility = View.GONE
            binding.topRefresh.visibility = View.GONE
            binding.topCollect.visibility = View.GONE
            binding.topSearchBack.setImageResource(R.mipmap.search)
            binding.topRv.visibility = View.VISIBLE
            binding.topWebView.loadUrl("about:blank")
        }
        // Steps back only inside the web view's own history; when it cannot go back, tapping this
        // does nothing but hide the keyboard.
        binding.topSearchBack.setOnClickListener {
            hideKeyboard(this)
            if(binding.topWebView.canGoBack()){
                binding.topWebView.goBack()
            }
        }
        binding.topRefresh.setOnClickListener {
            hideKeyboard(this)
            binding.topWebView.reload()
        }
        binding.topCollect.setOnClickListener {
            hideKeyboard(this)
            val title = binding.topWebView.title
            val url = binding.topWebView.url
            // Saved only when both title and URL are non-empty; before a page loads both are null.
            saveNameUrl(title ?: "", url ?: "")
        }
        binding.bottomEt.setOnEditorActionListener { v, actionId, event ->
            var isDone = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val content = binding.bottomEt.text.toString()
                if(content.length>0){
                    begainBottomWeb(content)
                }
                Log.d("EditText", "输入的网址: $content")
                // 收起键盘
                hideKeyboard(this)
                isDone = true
            }
            isDone
        }
        binding.bottomHome.setOnClickListener {
            hideKeyboard(this)
            binding.bottomEt.setText("")
            binding.bottomWebView.visibility = View.GONE
            binding.bottomHome.visibility = View.GONE
            binding.bottomRefresh.visibility = View.GONE
            binding.bottomCollect.visibility = View.GONE
            binding.bottomSearchBack.setImageResource(R.mipmap.search)
            binding.bottomRv.visibility = View.VISIBLE
            binding.bottomWebView.loadUrl("about:blank")
        }
        binding.bottomSearchBack.setOnClickListener {
            hideKeyboard(this)
            if(binding.bottomWebView.canGoBack()){
                binding.bottomWebView.goBack()
            }
        }
        binding.bottomRefresh.setOnClickListener {
            hideKeyboard(this)
            binding.bottomWebView.reload()
        }
        binding.bottomCollect.setOnClickListener {
            hideKeyboard(this)
            val title = binding.bottomWebView.title
            val url = binding.bottomWebView.url
            saveNameUrl(title ?: "", url ?: "")
        }
        // Fills both shortcut grids on startup.
        changeData()
    }


    private fun begainTopWeb(content: String,type:Int = 0){
        var key = UserManager.searchUrl
        // A "searchUrl" entry in the remote appConfig takes precedence over UserManager.searchUrl
        // as the search prefix.
        if(UserManager.appConfig.containsKey("searchUrl")){
            key = UserManager.appConfig["searchUrl"] as String
        }
        var curUrl = content
        if(type <= 0){
            if(!URLUtil.isValidUrl(content)){
                val suffixes = listOf(".com",".cn",".net",".org",".gov",".edu",".com/",".cn/",".net/",".org/",".gov/",".edu/")
                val containsAnySuffix = suffixes.any { content.contains(it) }
                if(containsAnySuffix){
                    if(!content.contains("http")){
                        curUrl = "http://$content"
                    }
                }else{
                    curUrl = key + content
                }
            }
        }
        // Clears the fallback for this pane; it is set again only when shouldOverrideUrlLoading
        // lets through an http request.
        oldTopUrl = ""
        UserManager.postAdPoint("浏览器", 2,curUrl)
        binding.topWebView.loadUrl(curUrl)
        // The field shows the resolved URL rather than the text that was typed.
        binding.topEt.setText(curUrl)
        // These steps are the exact reverse of the topHome click handler; change both together.
        binding.topWebView.visibility = View.VISIBLE
        binding.topHome.visibility = View.VISIBLE
        binding.topRefresh.visibility = View.VISIBLE
        binding.topCollect.visibility = View.VISIBLE
        binding.topSearchBack.setImageResource(R.mipmap.back_ll)
        binding.topRv.visibility = View.GONE
    }

    /**
     * Mirrors begainTopWeb for the bottom pane's views and oldBottomUrl, so any change to URL
     * conversion has to be made in both.
     */
    private fun begainBottomWeb(content: String,type:Int = 0){
        var key = UserManager.searchUrl
        if(UserManager.appConfig.containsKey("searchUrl")){
            key = UserManager.appConfig["searchUrl"] as String
        }
        var curUrl = content
        if(type <= 0){
            if(!URLUtil.isValidUrl(content)){
                val suffixes = listOf(".com",".cn",".net",".org",".gov",".edu",".com/",".cn/",".net/",".org/",".gov/",".edu/")
                val containsAnySuffix = suffixes.any { content.contains(it) }
                if(containsAnySuffix){
                    if(!content.contains("http")){
                        curUrl = "http://$content"
                    }
                }else{
                    curUrl = key + content
                }
            }
        }
        oldBottomUrl = ""
        UserManager.postAdPoint("浏览器", 2,curUrl)
        binding.bottomWebView.loadUrl(curUrl)
        binding.bottomEt.setText(curUrl)
        binding.bottomWebView.visibility = View.VISIBLE
        binding.bottomHome.visibility = View.VISIBLE
        binding.bottomRefresh.visibility = View.VISIBLE
        binding.bottomCollect.visibility = View.VISIBLE
        binding.bottomSearchBack.setImageResource(R.mipmap.back_ll)
        binding.bottomRv.visibility = View.GONE
    }

    /**
     * Called once from onCreate, before anything loads, to configure the top pane's settings and
     * clients and its 4-column grid.
     */
    private fun topWeb(){
        val settings = binding.topWebView.settings
        //允许js执行
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        // 设置支持缩放
        settings.setSupportZoom(true)
        //启动数据库
        settings.databaseEnabled = true
        settings.allowFileAccess = true
        //启动dom存储
        settings.domStorageEnabled = true
        // 更改请求标识
        settings.userAgentString = "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Mobile Safari/537.36 TBS/045855"
        binding.topWebView.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // about:blank and empty URLs are not recorded. The last argument 0 tags the
                // history entry as belonging to the top pane, and getUrlResult reads that tag
                // back.
                if(url != "about:blank" && view != null && view.url  != null){
                    if(view.url.length>0){
                        saveHistory(view.title,view.url,0)
                    }
                }
            }
            // Non-http requests, such as a "mailto:" link, are cancelled by returning true, and
            // the pane reloads oldTopUrl. http and https requests are remembered and allowed by
            // returning false, and about:blank passes through without changing the fallback.
            override fun shouldOverrideUrlLoading(view: WebView?, request: String): Boolean{
                Log.i("网络连接",request)
                if(!request.contains("about:blank")){
                    if(!request.startsWith("http")){
                        binding.topWebView.loadUrl(oldTopUrl)
                        return true
                    }else{
                        oldTopUrl = request
                        return false
                    }
                }else{
                    return false
                }
            }
        }
        binding.topWebView.webChromeClient = object :WebChromeClient(){
            override fun onReceivedTitle(view: WebView, title: String) {
                // A title containing "无法访问" sends the pane back to its last http URL, unless that
                // URL is the page failing, which would reload it over and over.
                if(title.contains("无法访问") && view.url != oldTopUrl){
                    binding.topWebView.loadUrl(oldTopUrl)
                }
            }
        }
        binding.topRv.layoutManager = GridLayoutManager(this,4)
    }

    /**
     * Configures the bottom pane the same way as topWeb. History entries from this pane are tagged
     * 1, and its fallback uses oldBottomUrl.
     */
    private fun bottomWeb(){
        val settings = binding.bottomWebView.settings
        //允许js执行
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        // 设置支持缩放
        settings.setSupportZoom(true)
        //启动数据库
        settings.databaseEnabled = true
        settings.allowFileAccess = true
        //启动dom存储
        settings.domStorageEnabled = true
        // 更改请求标识
        settings.userAgentString = "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Mobile Safari/537.36 TBS/045855"
        binding.bottomWebView.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if(url != "about:blank" && view != null && view.url  != null){
                    if(view.url.length>0){
                        saveHistory(view.title,view.url,1)
                    }
                }
            }
            override fun shouldOverrideUrlLoading(view: WebView?, request: String): Boolean{
                Log.i("网络连接",request)
                if(!request.contains("about:blank")){
                    if(!request.startsWith("http")){
                        binding.bottomWebView.loadUrl(oldBottomUrl)
                        return true
                    }else{
                        oldBottomUrl = request
                        return false
                    }
                }else{
                    return false
                }
            }
        }
        binding.bottomWebView.webChromeClient = object :WebChromeClient(){
            override fun onReceivedTitle(view: WebView, title: String) {
                // Same error-title fallback as the top pane, but using oldBottomUrl.
                if(title.contains("无法访问") && view.url != oldBottomUrl){
                    binding.bottomWebView.loadUrl(oldBottomUrl)
                }
            }
        }
        binding.bottomRv.layoutManager = GridLayoutManager(this,4)
    }

    /**
     * Builds the tile list in this order: remote urlList entries as type 2, or defaultUrlList when
     * there are none; then saved bookmarks, newest id first; then one type 3 "add" tile. With no
     * remote entries, 2 defaults and 3 saved bookmarks, that makes 6 tiles with "add" last. Both
     * adapters share this one list instance.
     */
    fun changeData(){
        val list = mutableListOf<MainModel>()
        if(UserManager.urlList != null && UserManager.urlList!!.isNotEmpty()){
            for(item in UserManager.urlList!!){
                list.add(MainModel(2,item.url,item.imgBg,item.name))
            }
        }
        // Queried before the fallback check, but appended after the remote or default entries, so
        // saved bookmarks always follow them.
        val find = LitePal.order("id desc").find(MainModel::class.java)
        if(list.size==0){
            list.addAll(UserManager.defaultUrlList)
        }
        if(find.isNotEmpty()){
            list.addAll(find)
        }
        list.add(MainModel(3,"","add_web","添加"))
        val topAdapter = FenPingMainAdapter(this,
            list,
            { model ->
                if (model.type == 3) {
                    addBookView()
                } else {
                    // Passes 1 so the stored URL is loaded as it is, without search or scheme
                    // conversion.
                    begainTopWeb(model.url,1)
                }
            },
            { pos ->
                LitePal.delete(MainModel::class.java,list[pos].id)
                changeData()
            }
        )
        binding.topRv.adapter = topAdapter

        val bottomAdapter = FenPingMainAdapter(
            this,
            list,
            { model ->
                if (model.type == 3) {
                    addBookView()
                } else {
                    begainBottomWeb(model.url,1)
                }
            },
            { pos ->
                LitePal.delete(MainModel::class.java,list[pos].id)
                changeData()
            }
        )
        binding.bottomRv.adapter = bottomAdapter
    }

    /**
     * Opens the add-bookmark dialog. The dialog's buttons are bound again on every call, because
     * the view is reused across calls.
     */
    private fun addBookView(){
        if (bookView == null) {
            bookView = LayoutInflater.from(this).inflate(R.layout.add_bookmark, null)
        } else {
            val ed_name = bookView!!.findViewById<EditText>(R.id.ed_name)
            val ed_url = bookView!!.findViewById<EditText>(R.id.ed_url)
            ed_name.setText("")
            ed_url.setText("")
        }
        val baseDialog = BaseDialog.getInstance()
        baseDialog?.setLayoutView(bookView)?.setWindow(0.73,0.0)?.isCancelable(true)?.showCenter()
        val sure = bookView!!.findViewById<Button>(R.id.sure)
        val cancel = bookView!!.findViewById<Button>(R.id.cancle)
        baseDialog?.setOnSureClickListener(sure,object :BaseDialog.OnSureClickListener{
            override fun onClick(dialog: Dialog?) {
                val ed_name = bookView!!.findViewById<EditText>(R.id.ed_name)
                val ed_url = bookView!!.findViewById<EditText>(R.id.ed_url)
                val name = ed_name.text.toString()
                // A missing name or URL shows a tip and returns without dismissing, so the dialog
                // stays open. The dialog closes and saves only when both fields are filled.
                if(name.length == 0){
                    ToastUtils.showTip(this@MainActivityFenPing,"请输入名称")
                    return
                }
                val url = ed_url.text.toString()
                if(url.length == 0){
                    ToastUtils.showTip(this@MainActivityFenPing,"请输入网址")
                    return
                }
                dialog?.dismiss()
                saveBook()
            }
        })
        baseDialog?.setOnCancelClickListener(cancel,object :BaseDialog.OnCancelClickListener{
            override fun onClick(dialog: Dialog?) {
                dialog?.dismiss()
            }
        })
    }

    /**
     * Reads from bookView, so it needs addBookView to have inflated it first.
     */
    private fun saveBook(){
        val ed_name = bookView!!.findViewById<EditText>(R.id.ed_name)
        val ed_url = bookView!!.findViewById<EditText>(R.id.ed_url)
        val title = ed_name.text.toString()
        val url = ed_url.text.toString()
        saveNameUrl(title,url)
    }

    /**
     * Saves a type 1 bookmark unless a row with the same URL already exists. The "added" tip and
     * the grid rebuild happen in both cases. An empty name or URL does nothing at all.
     */
    private fun saveNameUrl(name:String,url:String){
        if(name.length>0 && url.length>0){
            val model = MainModel(1,url,"",name)
            ToastUtils.showTip(this,"添加成功")
            val list = LitePal.where("url = ?", url).find(MainModel::class.java)
            if(list.isEmpty()){
                model.save()
            }
            changeData()
        }
    }

    /**
     * Skipped entirely when getYs() returns "1". Revisiting a URL already in history refreshes
     * only that entry's time and keeps its original title; a new URL creates an entry tagged with
     * the pane (0 top, 1 bottom). API 26 is required by java.time.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun saveHistory(name:String,url:String,type:Int){
        if(UserManager.getYs() != "1"){
            if(!url.contains("about:blank")){
                val model = HistoryModel(type,url,getCurrentDateTime(),name)
                val list = LitePal.where("url = ?", url).find(HistoryModel::class.java)
                if(list.isNotEmpty()){
                    list[0].time = getCurrentDateTime()
                    list[0].save()
                }else{
                    model.save()
                }
            }
        }
    }
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getCurrentDateTime(): String {
        val currentDateTime = LocalDateTime.now()
        // A zero-padded, fixed-width pattern, so sorting these strings as text also sorts them by
        // time.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        return currentDateTime.format(formatter)
    }
    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the result API requires. A missing "type" extra reads as 0 and opens in the top pane; any
     * other value opens in the bottom pane. A result without a "url" extra is ignored.
     */
    private val getUrlResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if(result.resultCode == RESULT_OK){
                val data = result.data?.getStringExtra("url")
                val type = result.data?.getIntExtra("type",0)
                if(data != null){
                    if(type != null && type == 0){
                        begainTopWeb(data,1)
                    }else{
                        begainBottomWeb(data,1)
                    }
                }
            }
        }

    /**
     * Keeps the top pane between 300 px and the display height minus 300. On a 2400 px display a
     * request for 2200 becomes 2100, and a request for 100 becomes 300.
     */
    private fun updateLayoutHeights(newTopHeight: Int) {
        val minTopHeight = 300 // 最小上半区域高度
        val maxTopHeight = resources.displayMetrics.heightPixels - 300 // 最大上半区域高度

        // 只限制上半区域高度，底部区域会自动撑满剩余空间
        val clampedTopHeight = newTopHeight.coerceIn(minTopHeight, maxTopHeight)

        // 更新上半区域高度
        val topParams = binding.topLayout.layoutParams as ConstraintLayout.LayoutParams
        topParams.height = clampedTopHeight
        binding.topLayout.layoutParams = topParams
    }

    /**
     * Animates from the current height to half of screenHeight over 300 ms. Every frame goes
     * through updateLayoutHeights, so the same limits apply as when dragging.
     */
    private fun resetToInitialHeight() {
        // 动画效果，更平滑
        ValueAnimator.ofInt(
            binding.topLayout.height,
            (screenHeight * initialTopHeightPercent).toInt()
        ).apply {
            duration = 300
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                updateLayoutHeights(value)
            }
            start()
        }
    }
    /**
     * Without an explicit view it uses the activity's focused view; when nothing has focus, it
     * does nothing.
     */
    fun hideKeyboard(activity: Activity, view: View? = null) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val targetView = view ?: activity.currentFocus
        targetView?.let {
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Runs on the main thread and rebuilds both grids for any UrlEvent; the event's contents are
     * not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UrlEvent) {
        changeData()
    }

    /**
     * Balances the register call in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
