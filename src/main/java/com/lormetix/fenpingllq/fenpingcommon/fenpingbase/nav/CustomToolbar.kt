/*
 * Inflates its layout into itself and reads the XML attributes once. They decide which of the back
 * button, right-hand button and right-hand image are shown, and what title appears at the start.
 * After construction, only the title and the back click can be changed in code.
 */
package com.lormetix.fenpingllq.fenpingcommon.fenpingbase.nav

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lormetix.fenpingllq.R
import com.lormetix.fenpingllq.databinding.CustomToolbarBinding

/**
 * Title bar of the web and history screens: back button, centred title and optional right-hand
 * button or image, set through the CustomToolbar attributes.
 */
class CustomToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = CustomToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar)
        // The back button shows unless the attribute is false, while both right-hand views stay
        // hidden unless theirs is true.
        binding.navBack.visibility = if (a.getBoolean(R.styleable.CustomToolbar_showBackButton, true)) View.VISIBLE else View.GONE
        binding.navRightButton.visibility = if (a.getBoolean(R.styleable.CustomToolbar_showRightButton, false)) View.VISIBLE else View.GONE
        binding.navRightImagell.visibility = if (a.getBoolean(R.styleable.CustomToolbar_showRightImage, false)) View.VISIBLE else View.GONE
        // A missing titleText gives an empty title rather than null.
        binding.navTitle.text = a.getString(R.styleable.CustomToolbar_titleText) ?: ""
        a.recycle()
    }

    fun setTitle(title: String) {
        binding.navTitle.text = title
    }

    fun setOnBackClickListener(listener: View.OnClickListener) {
        binding.navBack.setOnClickListener(listener)
    }
}
