/*
 * Collects a view, size fractions and cancelability through chained setters, then showCenter
 * builds and shows a centred Dialog from them. getInstance returns a new builder each time. The
 * click helpers hand listeners the dialog that showCenter last created, read at the moment of the
 * click, so they can be attached before or after showing.
 */
package com.lormetix.fenpingllq.fenpingcommon.fenpingutils

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.lormetix.fenpingllq.R

/**
 * A dialog around a view the caller inflated. setWindow takes the width and height as fractions
 * of the screen; 0 keeps the view's own size.
 */
class BaseDialog private constructor() {
    private var layoutView: View? = null
    private var widthScale = 0.0
    private var heightScale = 0.0
    /**
     * Passed to setCancelable in showCenter; with true, the back key can close the dialog.
     */
    private var cancelable = true
    private var dialog: Dialog? = null

    fun setLayoutView(view: View?): BaseDialog {
        // A view reused from an earlier dialog is still attached to that dialog's window.
        (view?.parent as? ViewGroup)?.removeView(view)
        layoutView = view
        return this
    }

    /**
     * On a screen 1080 pixels wide, a widthScale of 0.8 gives an 864-pixel window. A fraction of
     * zero or below leaves WRAP_CONTENT.
     */
    fun setWindow(widthScale: Double, heightScale: Double): BaseDialog {
        this.widthScale = widthScale
        this.heightScale = heightScale
        return this
    }

    fun isCancelable(cancelable: Boolean): BaseDialog {
        this.cancelable = cancelable
        return this
    }

    fun showCenter(): BaseDialog {
        // With no view set, nothing is shown and the dialog field keeps its previous value.
        val view = layoutView ?: return this
        val metrics = view.context.resources.displayMetrics
        dialog = Dialog(view.context, R.style.custom_dialog2).apply {
            setContentView(view)
            setCancelable(cancelable)
            window?.setGravity(Gravity.CENTER)
            window?.setLayout(
                if (widthScale > 0) (metrics.widthPixels * widthScale).toInt() else WindowManager.LayoutParams.WRAP_CONTENT,
                if (heightScale > 0) (metrics.heightPixels * heightScale).toInt() else WindowManager.LayoutParams.WRAP_CONTENT
            )
            show()
        }
        return this
    }

    fun setOnSureClickListener(view: View, listener: OnSureClickListener) {
        // If showCenter has not run yet, the listener receives null.
        view.setOnClickListener { listener.onClick(dialog) }
    }

    fun setOnCancelClickListener(view: View, listener: OnCancelClickListener) {
        view.setOnClickListener { listener.onClick(dialog) }
    }

    interface OnSureClickListener {
        fun onClick(dialog: Dialog?)
    }

    interface OnCancelClickListener {
        fun onClick(dialog: Dialog?)
    }

    companion object {
        @JvmStatic
        fun getInstance(): BaseDialog = BaseDialog()
    }
}
