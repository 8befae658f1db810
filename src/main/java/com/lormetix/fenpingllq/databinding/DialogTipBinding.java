/*
 * Binds the tip dialog layout, whose LinearLayout root is also exposed as lLayoutBg, along with
 * two plain View fields and four TextViews. inflate builds the tree from R.layout.dialog_tip and
 * calls bind. bind takes lLayoutBg from the root itself and looks up the other six children by id,
 * throwing on the first one that is absent.
 */
package com.lormetix.fenpingllq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetix.fenpingllq.R;

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; it is not a separate child.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  /**
   * Typed as plain View, so any view class at this id is accepted without a cast failure.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvTitle;

  private DialogTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lLayoutBg,
      @NonNull View lineBottom, @NonNull View lineCenter, @NonNull TextView tvAgree,
      @NonNull TextView tvContent, @NonNull TextView tvDisagree, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lLayoutBg = lLayoutBg;
    this.lineBottom = lineBottom;
    this.lineCenter = lineCenter;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the dialog's LinearLayout root. Otherwise bind would receive
    // the parent and the root cast would apply to it.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    // After a break, id names the failing lookup. Example: if line_bottom and line_center are
    // found but tv_agree is missing, id is R.id.tv_agree and tv_content onward is not checked.
    int id;
    missingId: {
      // Obtained by casting the root rather than by lookup, so it can never take the missing-id
      // path. A root that is not a LinearLayout throws ClassCastException here, before any child
      // is checked.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_center;
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and lLayoutBg end up as the same
      // LinearLayout.
      return new DialogTipBinding((LinearLayout) rootView, lLayoutBg, lineBottom, lineCenter,
          tvAgree, tvContent, tvDisagree, tvTitle);
    }
    // Only the six looked-up children can reach this line, since lLayoutBg never breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
