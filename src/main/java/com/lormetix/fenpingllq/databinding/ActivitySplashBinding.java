/*
 * Binds the splash layout to four typed LinearLayout fields under a FrameLayout root. inflate
 * builds the tree from R.layout.activity_splash and delegates to bind. bind resolves each child by
 * id in declaration order and throws a NullPointerException naming the first id it cannot find.
 * Once bind returns, the instance is immutable.
 */
package com.lormetix.fenpingllq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetix.fenpingllq.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout splashAdShow;

  @NonNull
  public final LinearLayout splashLoadingBg;

  @NonNull
  public final LinearLayout splashLoadingLlBg;

  @NonNull
  public final LinearLayout splashLoadingLlLine;

  /**
   * Only stores the references; bind has already done the null checks.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout splashAdShow,
      @NonNull LinearLayout splashLoadingBg, @NonNull LinearLayout splashLoadingLlBg,
      @NonNull LinearLayout splashLoadingLlLine) {
    this.rootView = rootView;
    this.splashAdShow = splashAdShow;
    this.splashLoadingBg = splashLoadingBg;
    this.splashLoadingLlBg = splashLoadingLlBg;
    this.splashLoadingLlLine = splashLoadingLlLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the inflated FrameLayout even when a parent is
    // given. With true the inflater would return the parent, and bind would look up the ids
    // against it.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it identifies the failing view.
    // Example: if splash_ad_show and splash_loading_bg are found but splash_loading_ll_bg is
    // missing, the message names splash_loading_ll_bg.
    int id;
    missingId: {
      id = R.id.splash_ad_show;
      LinearLayout splashAdShow = ViewBindings.findChildViewById(rootView, id);
      if (splashAdShow == null) {
        break missingId;
      }

      id = R.id.splash_loading_bg;
      LinearLayout splashLoadingBg = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadingBg == null) {
        break missingId;
      }

      id = R.id.splash_loading_ll_bg;
      LinearLayout splashLoadingLlBg = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadingLlBg == null) {
        break missingId;
      }

      id = R.id.splash_loading_ll_line;
      LinearLayout splashLoadingLlLine = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadingLlLine == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only here. A layout whose root is another class fails with
      // ClassCastException, and only after all four children were found.
      return new ActivitySplashBinding((FrameLayout) rootView, splashAdShow, splashLoadingBg,
          splashLoadingLlBg, splashLoadingLlLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
