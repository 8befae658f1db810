/*
 * Exposes a back method to page JavaScript that finishes the Activity passed in at construction.
 */
package com.lormetix.fenpingllq.fenpingactivity;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public class WebAppInterface {

    private Activity activity;

    public WebAppInterface(Activity context) {
        activity = context;
    }

     //供页面脚本调用，关闭当前页面
    @JavascriptInterface
    public void back()
    {
        activity.finish();
    }
}
