/*
 * Wraps the activity_base_web layout in a holder with typed references to its toolbar and web
 * view. Both inflate overloads build the view tree and pass it to bind, which finds each child by
 * ID, throws if one is absent, and otherwise returns the holder. getRoot then gives back the
 * outermost view that bind received.
 */
package com.lormetix.fenpingllq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.smtt.sdk.WebView;
import com.lormetix.fenpingllq.R;
import com.lormetix.fenpingllq.fenpingcommon.fenpingbase.nav.CustomToolbar;

public final class ActivityBaseWebBinding implements ViewBinding {
    public final CustomToolbar customToolbar;
    private final ConstraintLayout rootView;
    public final WebView webView;

    private ActivityBaseWebBinding(ConstraintLayout constraintLayout, CustomToolbar customToolbar, WebView webView) {
        this.rootView = constraintLayout;
        this.customToolbar = customToolbar;
        this.webView = webView;
    }

    public static ActivityBaseWebBinding inflate(LayoutInflater layoutInflater) {
        // A null parent and false mean the view is built without a parent's layout params and is
        // never attached.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityBaseWebBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is always inflated unattached and added by hand only when z is true, so z true
        // with a null viewGroup throws.
        View inflate = layoutInflater.inflate(R.layout.activity_base_web, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityBaseWebBinding bind(View view) {
        // The toolbar is checked before the web view, so when both are missing the message names
        // the toolbar.
        CustomToolbar customToolbar = (CustomToolbar) ViewBindings.findChildViewById(view, R.id.customToolbar);
        if (customToolbar != null) {
            WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
            if (webView != null) {
                // The cast assumes the view passed to bind is the layout's ConstraintLayout root;
                // any other view type throws ClassCastException.
                return new ActivityBaseWebBinding((ConstraintLayout) view, customToolbar, webView);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.webView)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.customToolbar)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
