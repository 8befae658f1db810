/*
 * Shows a short toast, and looks up the platform's status bar height in pixels by resource name,
 * returning 0 when that resource is absent.
 */
package com.lormetix.fenpingllq.fenpingcommon.fenpingutils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    @JvmStatic
    fun showTip(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
