/*
 * Shows the consent text with the two agreement names made tappable, and reports every user choice
 * to one optional listener. A tap made before setOnPrivacyActionListener runs reaches nobody. Each
 * button closes the dialog before it calls the listener.
 */
package com.lormetix.fenpingllq.fenpingcommon.fenpingbase.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lormetix.fenpingllq.R

/**
 * First-launch consent dialog. It cannot be dismissed except through its two buttons; the
 * agreement names in its text open the agreements.
 */
class PrivacyDialog(context: Context) : Dialog(context, R.style.PrivacyThemeDialog) {
    private var listener: OnPrivacyActionListener? = null

    interface OnPrivacyActionListener {
        fun onUserAgreementClicked()
        fun onPrivacyPolicyClicked()
        fun onExitClicked()
        fun onEnterClicked()
    }

    fun setOnPrivacyActionListener(listener: OnPrivacyActionListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val tips = context.getString(R.string.privacy_tips)
        val text = SpannableString(tips)
        link(text, tips, "《用户协议》") { listener?.onUserAgreementClicked() }
        link(text, tips, "《隐私政策》") { listener?.onPrivacyPolicyClicked() }
        val tipsView = findViewById<TextView>(R.id.tv_privacy_tips)
        tipsView.text = text
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the agreement names would not respond.
        tipsView.movementMethod = LinkMovementMethod.getInstance()

        // Dismissing first means the dialog is already gone when the listener starts the next
        // screen or exits.
        findViewById<Button>(R.id.btn_exit).setOnClickListener {
            dismiss()
            listener?.onExitClicked()
        }
        findViewById<Button>(R.id.btn_enter).setOnClickListener {
            dismiss()
            listener?.onEnterClicked()
        }
    }

    /**
     * Marks only the first occurrence of name in tips. If the string resource does not contain the
     * name, that part of the text stays plain and no link is added.
     */
    private fun link(text: SpannableString, tips: String, name: String, onClick: () -> Unit) {
        val start = tips.indexOf(name)
        if (start < 0) return
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
