/*
 * Wraps the inflated settings layout so callers reach its fourteen child views through typed final
 * fields instead of repeated id lookups. Both inflate methods build the view tree from
 * R.layout.activity_setting and hand it to bind. bind looks up each required child by id in a
 * fixed order and throws as soon as one is absent. A successful bind yields one immutable instance
 * whose fields point into that single view tree, and getRoot returns its ConstraintLayout root.
 */
package com.lormetix.fenpingllq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeView;
import com.lormetix.fenpingllq.R;

/**
 * Implements ViewBinding so generic code can call getRoot. Every public field is final and set
 * once by the private constructor, so instances come only from inflate or bind.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageEditBack;

  @NonNull
  public final TextView ipName;

  @NonNull
  public final LinearLayout llBb;

  @NonNull
  public final LinearLayout llFk;

  @NonNull
  public final LinearLayout llKf;

  @NonNull
  public final LinearLayout llYh;

  @NonNull
  public final LinearLayout llYs;

  @NonNull
  public final LinearLayout llZc;

  @NonNull
  public final LinearLayout llZx;

  @NonNull
  public final ATNativeView nativeAdView;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvBuild;

  @NonNull
  public final TextView ysStatus;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null. It only stores references and does no lookups.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageEditBack, @NonNull TextView ipName, @NonNull LinearLayout llBb,
      @NonNull LinearLayout llFk, @NonNull LinearLayout llKf, @NonNull LinearLayout llYh,
      @NonNull LinearLayout llYs, @NonNull LinearLayout llZc, @NonNull LinearLayout llZx,
      @NonNull ATNativeView nativeAdView, @NonNull RelativeLayout rl1, @NonNull TextView titleTv,
      @NonNull TextView tvBuild, @NonNull TextView ysStatus) {
    this.rootView = rootView;
    this.imageEditBack = imageEditBack;
    this.ipName = ipName;
    this.llBb = llBb;
    this.llFk = llFk;
    this.llKf = llKf;
    this.llYh = llYh;
    this.llYs = llYs;
    this.llZc = llZc;
    this.llZx = llZx;
    this.nativeAdView = nativeAdView;
    this.rl1 = rl1;
    this.titleTv = titleTv;
    this.tvBuild = tvBuild;
    this.ysStatus = ysStatus;
  }

  /**
   * Returns the same view that was passed to bind, not a new tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater applies no parent layout params and nothing is attached, so the
   * caller must add the returned root somewhere itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView below is called
   * without a null check.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated layout root even when a parent is given.
    // With true the inflater would return the parent, and bind would then search the wrong tree.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null, the labeled break leaves
    // the block with id still naming that view, so the message below reports the first missing
    // one. Example: if image_edit_back, ip_name and ll_bb are found but ll_fk is not, id equals
    // R.id.ll_fk at the break and the later ids are never checked.
    int id;
    missingId: {
      id = R.id.image_edit_back;
      // findChildViewById returns a generic type, so assigning it to an ImageView casts
      // implicitly. A view of another class under this id throws ClassCastException here instead
      // of taking the missing-id path.
      ImageView imageEditBack = ViewBindings.findChildViewById(rootView, id);
      if (imageEditBack == null) {
        break missingId;
      }

      id = R.id.ip_name;
      TextView ipName = ViewBindings.findChildViewById(rootView, id);
      if (ipName == null) {
        break missingId;
      }

      id = R.id.ll_bb;
      LinearLayout llBb = ViewBindings.findChildViewById(rootView, id);
      if (llBb == null) {
        break missingId;
      }

      id = R.id.ll_fk;
      LinearLayout llFk = ViewBindings.findChildViewById(rootView, id);
      if (llFk == null) {
        break missingId;
      }

      id = R.id.ll_kf;
      LinearLayout llKf = ViewBindings.findChildViewById(rootView, id);
      if (llKf == null) {
        break missingId;
      }

      id = R.id.ll_yh;
      LinearLayout llYh = ViewBindings.findChildViewById(rootView, id);
      if (llYh == null) {
        break missingId;
      }

      id = R.id.ll_ys;
      LinearLayout llYs = ViewBindings.findChildViewById(rootView, id);
      if (llYs == null) {
        break missingId;
      }

      id = R.id.ll_zc;
      LinearLayout llZc = ViewBindings.findChildViewById(rootView, id);
      if (llZc == null) {
        break missingId;
      }

      id = R.id.ll_zx;
      LinearLayout llZx = ViewBindings.findChildViewById(rootView, id);
      if (llZx == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      ATNativeView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_build;
      TextView tvBuild = ViewBindings.findChildViewById(rootView, id);
      if (tvBuild == null) {
        break missingId;
      }

      id = R.id.ys_status;
      TextView ysStatus = ViewBindings.findChildViewById(rootView, id);
      if (ysStatus == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivitySettingBinding((ConstraintLayout) rootView, imageEditBack, ipName, llBb,
          llFk, llKf, llYh, llYs, llZc, llZx, nativeAdView, rl1, titleTv, tvBuild, ysStatus);
    }
    // Turns the numeric id into its resource name so the message is readable. The failure then
    // surfaces at bind time rather than as a null field used later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
