/*
 * Wraps the activity_history layout in a holder with typed references to its toolbar, list and
 * text view. inflate builds the tree and hands it to bind, which checks the three children one
 * after another and returns the holder only when all exist. Each missing child gets its own
 * exception naming its ID. getRoot returns the ConstraintLayout root.
 */
package com.lormetix.fenpingllq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetix.fenpingllq.R;
import com.lormetix.fenpingllq.fenpingcommon.fenpingbase.nav.CustomToolbar;

public final class ActivityHistoryBinding implements ViewBinding {
    public final CustomToolbar customToolbar;
    private final ConstraintLayout rootView;
    public final RecyclerView rv;
    public final TextView tv;

    /**
     * Each child reference is fixed here and cannot change after construction.
     */
    private ActivityHistoryBinding(ConstraintLayout constraintLayout, CustomToolbar customToolbar, RecyclerView recyclerView, TextView textView) {
        this.rootView = constraintLayout;
        this.customToolbar = customToolbar;
        this.rv = recyclerView;
        this.tv = textView;
    }

    public static ActivityHistoryBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the view stays detached.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is always inflated unattached and added manually when z is true, so z true with
        // a null viewGroup throws.
        View inflate = layoutInflater.inflate(R.layout.activity_history, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityHistoryBinding bind(View view) {
        // The order is toolbar, then rv, then tv, and the first one missing decides which message
        // is thrown.
        CustomToolbar customToolbar = (CustomToolbar) ViewBindings.findChildViewById(view, R.id.customToolbar);
        if (customToolbar != null) {
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv);
            if (recyclerView != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv);
                if (textView != null) {
                    // The cast requires the view given to bind to be the layout's ConstraintLayout
                    // root.
                    return new ActivityHistoryBinding((ConstraintLayout) view, customToolbar, recyclerView, textView);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.customToolbar)));
    }

    /**
     * Exposes the root with its ConstraintLayout type, which is narrower than the View that the
     * interface declares.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
