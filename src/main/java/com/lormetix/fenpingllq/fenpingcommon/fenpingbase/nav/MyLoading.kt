/*
 * Keeps the current loading dialog in a static field so any screen can show or close it. Showing a
 * new one always closes the previous one first, and closing when none is open does nothing.
 */
package com.lormetix.fenpingllq.fenpingcommon.fenpingbase.nav

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import com.lormetix.fenpingllq.R
import com.lormetix.fenpingllq.databinding.LoadingLayoutNewBinding

/**
 * One loading dialog at a time, with a spinning image.
 */
object MyLoading {
    private var dialog: Dialog? = null

    @JvmStatic
    fun showLoadingDialog(context: Context) {
        // The old dialog may belong to another activity's context; it is closed before the new one
        // is made.
        closeDialog()
        val binding = LoadingLayoutNewBinding.inflate(LayoutInflater.from(context))
        binding.loadingShow.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading))
        dialog = Dialog(context, R.style.LoadingDialog).apply {
            setContentView(binding.root)
            setCancelable(false)
            show()
        }
    }

    @JvmStatic
    fun closeDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
