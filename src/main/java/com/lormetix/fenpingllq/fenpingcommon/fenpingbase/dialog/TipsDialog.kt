/*
 * Wraps a Dialog built from the DialogTipBinding layout behind chained setters. Each setter writes
 * straight into the bound views, so a later call replaces an earlier one. Button taps do not close
 * the dialog; the caller's listener has to call cancel() itself.
 */
package com.lormetix.fenpingllq.fenpingcommon.fenpingbase.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.lormetix.fenpingllq.R
import com.lormetix.fenpingllq.databinding.DialogTipBinding

/**
 * Confirmation dialog with a title, a message and two buttons. builder() must run first.
 */
class TipsDialog(private val context: Context) {
    private lateinit var binding: DialogTipBinding
    private lateinit var dialog: Dialog

    /**
     * Calling builder() again makes a fresh binding and dialog and drops the old ones without
     * closing them.
     */
    fun builder(): TipsDialog {
        binding = DialogTipBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(context, R.style.AlertDialogStyle)
        dialog.setContentView(binding.root)
        return this
    }

    fun setTitle(title: String): TipsDialog {
        binding.tvTitle.text = title
        return this
    }

    fun setMsg(msg: String): TipsDialog {
        binding.tvContent.text = msg
        return this
    }

    fun setLeftButton(text: String, listener: View.OnClickListener): TipsDialog {
        binding.tvDisagree.text = text
        binding.tvDisagree.setOnClickListener(listener)
        return this
    }

    fun setRightButton(text: String, listener: View.OnClickListener): TipsDialog {
        binding.tvAgree.text = text
        binding.tvAgree.setOnClickListener(listener)
        return this
    }

    fun show() {
        dialog.show()
    }

    fun cancel() {
        dialog.cancel()
    }
}
