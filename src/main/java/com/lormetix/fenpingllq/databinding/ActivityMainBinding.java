/*
 * Binds the activity_main layout to typed, non-null view references. inflate builds the view tree
 * from that resource and passes its root to bind. bind looks up each required child by ID and
 * either builds the binding or throws, naming the first ID it could not find. The fields form two
 * mirrored groups, top and bottom, each with an EditText, a RecyclerView, a WebView, a
 * LinearLayout and four ImageViews. They sit beside a bottom bar with three ImageViews, a
 * FrameLayout divider and a ConstraintLayout fragment container. All references are fixed once the
 * binding is built.
 */
package com.lormetix.fenpingllq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.smtt.sdk.WebView;
import com.lormetix.fenpingllq.R;

/**
 * Every public field is final and declared non-null. That promise holds only because bind refuses
 * to build an instance while any lookup is unresolved.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; typed as ConstraintLayout because bind casts the root
     * it is given to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ImageView bottomBarHistory;

    @NonNull
    public final ImageView bottomBarSet;

    @NonNull
    public final ImageView bottomBarYuan;

    @NonNull
    public final ImageView bottomCollect;

    @NonNull
    public final EditText bottomEt;

    @NonNull
    public final ImageView bottomHome;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView bottomRefresh;

    @NonNull
    public final RecyclerView bottomRv;

    @NonNull
    public final ImageView bottomSearchBack;

    /**
     * Typed as the WebView class imported from com.tencent.smtt.sdk, not android.webkit.WebView.
     * The view with this ID in the layout must be an instance of that class, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final WebView bottomWebView;

    @NonNull
    public final FrameLayout divider;

    @NonNull
    public final ConstraintLayout fragmentContainer;

    @NonNull
    public final ImageView topCollect;

    @NonNull
    public final EditText topEt;

    @NonNull
    public final ImageView topHome;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final ImageView topRefresh;

    @NonNull
    public final RecyclerView topRv;

    @NonNull
    public final ImageView topSearchBack;

    @NonNull
    public final WebView topWebView;

    /**
     * Private, so instances come only from bind, after each of the 22 looked-up views has been
     * checked non-null; the constructor only stores references.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomBar,
            @NonNull ImageView bottomBarHistory, @NonNull ImageView bottomBarSet,
            @NonNull ImageView bottomBarYuan, @NonNull ImageView bottomCollect,
            @NonNull EditText bottomEt, @NonNull ImageView bottomHome,
            @NonNull LinearLayout bottomLayout, @NonNull ImageView bottomRefresh,
            @NonNull RecyclerView bottomRv, @NonNull ImageView bottomSearchBack,
            @NonNull WebView bottomWebView, @NonNull FrameLayout divider,
            @NonNull ConstraintLayout fragmentContainer, @NonNull ImageView topCollect,
            @NonNull EditText topEt, @NonNull ImageView topHome, @NonNull LinearLayout topLayout,
            @NonNull ImageView topRefresh, @NonNull RecyclerView topRv,
            @NonNull ImageView topSearchBack, @NonNull WebView topWebView) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.bottomBarHistory = bottomBarHistory;
        this.bottomBarSet = bottomBarSet;
        this.bottomBarYuan = bottomBarYuan;
        this.bottomCollect = bottomCollect;
        this.bottomEt = bottomEt;
        this.bottomHome = bottomHome;
        this.bottomLayout = bottomLayout;
        this.bottomRefresh = bottomRefresh;
        this.bottomRv = bottomRv;
        this.bottomSearchBack = bottomSearchBack;
        this.bottomWebView = bottomWebView;
        this.divider = divider;
        this.fragmentContainer = fragmentContainer;
        this.topCollect = topCollect;
        this.topEt = topEt;
        this.topHome = topHome;
        this.topLayout = topLayout;
        this.topRefresh = topRefresh;
        this.topRv = topRv;
        this.topSearchBack = topSearchBack;
        this.topWebView = topWebView;
    }

    /**
     * Returns the same view object that was handed to bind, already cast, so no lookup happens
     * here.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root carries no layout params derived
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while still returning the layout's own root. With true it would return the
        // parent, and bind would receive the parent instead of this root.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Attaching is a separate step here, so a true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view surfaces as the NullPointerException from bind, which runs after the root
        // may already have been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block gives an early exit without nested ifs. Each failed lookup breaks out
        // with id still holding the ID just tried, and only a run where all 22 lookups succeed
        // reaches the return inside the block.
        missingId: {
            // Lookups run in alphabetical order of field name, which decides which ID is reported.
            // If both bottomEt and topEt are absent, checking stops at bottomEt and topEt is never
            // queried.
            id = R.id.bottom_bar;
            // findChildViewById is generic, so the cast to LinearLayout happens at this
            // assignment. A view of another class under this ID throws ClassCastException rather
            // than being reported missing.
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.bottom_bar_history;
            ImageView bottomBarHistory = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarHistory == null) {
                break missingId;
            }

            id = R.id.bottom_bar_set;
            ImageView bottomBarSet = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarSet == null) {
                break missingId;
            }

            id = R.id.bottom_bar_yuan;
            ImageView bottomBarYuan = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarYuan == null) {
                break missingId;
            }

            id = R.id.bottomCollect;
            ImageView bottomCollect = ViewBindings.findChildViewById(rootView, id);
            if (bottomCollect == null) {
                break missingId;
            }

            id = R.id.bottomEt;
            EditText bottomEt = ViewBindings.findChildViewById(rootView, id);
            if (bottomEt == null) {
                break missingId;
            }

            id = R.id.bottomHome;
            ImageView bottomHome = ViewBindings.findChildViewById(rootView, id);
            if (bottomHome == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.bottomRefresh;
            ImageView bottomRefresh = ViewBindings.findChildViewById(rootView, id);
            if (bottomRefresh == null) {
                break missingId;
            }

            id = R.id.bottomRv;
            RecyclerView bottomRv = ViewBindings.findChildViewById(rootView, id);
            if (bottomRv == null) {
                break missingId;
            }

            id = R.id.bottomSearchBack;
            ImageView bottomSearchBack = ViewBindings.findChildViewById(rootView, id);
            if (bottomSearchBack == null) {
                break missingId;
            }

            id = R.id.bottomWebView;
            WebView bottomWebView = ViewBindings.findChildViewById(rootView, id);
            if (bottomWebView == null) {
                break missingId;
            }

            id = R.id.divider;
            FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.topCollect;
            ImageView topCollect = ViewBindings.findChildViewById(rootView, id);
            if (topCollect == null) {
                break missingId;
            }

            id = R.id.topEt;
            EditText topEt = ViewBindings.findChildViewById(rootView, id);
            if (topEt == null) {
                break missingId;
            }

            id = R.id.topHome;
            ImageView topHome = ViewBindings.findChildViewById(rootView, id);
            if (topHome == null) {
                break missingId;
            }

            id = R.id.top_layout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.topRefresh;
            ImageView topRefresh = ViewBindings.findChildViewById(rootView, id);
            if (topRefresh == null) {
                break missingId;
            }

            id = R.id.topRv;
            RecyclerView topRv = ViewBindings.findChildViewById(rootView, id);
            if (topRv == null) {
                break missingId;
            }

            id = R.id.topSearchBack;
            ImageView topSearchBack = ViewBindings.findChildViewById(rootView, id);
            if (topSearchBack == null) {
                break missingId;
            }

            id = R.id.topWebView;
            WebView topWebView = ViewBindings.findChildViewById(rootView, id);
            if (topWebView == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root that is not a ConstraintLayout throws
            // ClassCastException here, after every child lookup has already succeeded.
            return new ActivityMainBinding((ConstraintLayout) rootView, bottomBar, bottomBarHistory,
                    bottomBarSet, bottomBarYuan, bottomCollect, bottomEt, bottomHome, bottomLayout,
                    bottomRefresh, bottomRv, bottomSearchBack, bottomWebView, divider,
                    fragmentContainer, topCollect, topEt, topHome, topLayout, topRefresh, topRv,
                    topSearchBack, topWebView);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry form, for example com.lormetix.fenpingllq:id/bottom_bar_set when that
        // lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
