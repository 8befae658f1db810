/*
 * Binds the toolbar layout, exposing navBack, navTitle and the three right-side views
 * navRightButton, navRightImage and navRightImagell as typed fields under a ConstraintLayout root.
 * inflate builds the tree from R.layout.custom_toolbar and calls bind. bind can also be called
 * directly on a toolbar tree already present inside another layout, provided the view passed is
 * that tree's root. Any absent id stops binding with a NullPointerException naming it.
 */
package com.lormetix.fenpingllq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetix.fenpingllq.R;

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final Button navRightButton;

  @NonNull
  public final ImageView navRightImage;

  @NonNull
  public final LinearLayout navRightImagell;

  @NonNull
  public final TextView navTitle;

  /**
   * Stores references only; nullness was checked by bind.
   */
  private CustomToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView navBack,
      @NonNull Button navRightButton, @NonNull ImageView navRightImage,
      @NonNull LinearLayout navRightImagell, @NonNull TextView navTitle) {
    this.rootView = rootView;
    this.navBack = navBack;
    this.navRightButton = navRightButton;
    this.navRightImage = navRightImage;
    this.navRightImagell = navRightImagell;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the toolbar's own root as the returned view, so bind searches the
    // toolbar tree and not the parent. Attachment, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // Lookups run navBack, navRightButton, navRightImage, navRightImagell, navTitle. Example: if
    // the first three succeed and navRightImagell is absent, id is R.id.navRightImagell when the
    // break fires, so that name appears in the message.
    int id;
    missingId: {
      id = R.id.navBack;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.navRightButton;
      Button navRightButton = ViewBindings.findChildViewById(rootView, id);
      if (navRightButton == null) {
        break missingId;
      }

      id = R.id.navRightImage;
      ImageView navRightImage = ViewBindings.findChildViewById(rootView, id);
      if (navRightImage == null) {
        break missingId;
      }

      // navRightImage and navRightImagell are separate ids. Both must be present for bind to
      // succeed.
      id = R.id.navRightImagell;
      LinearLayout navRightImagell = ViewBindings.findChildViewById(rootView, id);
      if (navRightImagell == null) {
        break missingId;
      }

      id = R.id.navTitle;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last check and throws ClassCastException for a root of
      // another class.
      return new CustomToolbarBinding((ConstraintLayout) rootView, navBack, navRightButton,
          navRightImage, navRightImagell, navTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
