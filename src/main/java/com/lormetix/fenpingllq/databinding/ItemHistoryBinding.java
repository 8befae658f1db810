/*
 * Binds one history item layout: two ImageViews and two TextViews under a LinearLayout root.
 * inflate creates the tree from R.layout.item_history. bind resolves img_url, jump_img, tv_name
 * and tv_url in that order and throws a NullPointerException naming the first id that is absent.
 * Each successful call yields a new immutable holder for the tree it was given.
 */
package com.lormetix.fenpingllq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetix.fenpingllq.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUrl;

  @NonNull
  public final ImageView jumpImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUrl;

  /**
   * Keeps references only; bind guarantees none are null.
   */
  private ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUrl,
      @NonNull ImageView jumpImg, @NonNull TextView tvName, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.imgUrl = imgUrl;
    this.jumpImg = jumpImg;
    this.tvName = tvName;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the row still gets layout params generated from the
   * parent, but the caller stays responsible for attaching it.
   */
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater returns the row root itself, which is what bind and
    // getRoot need.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // id is updated before every lookup. Example: if img_url and jump_img resolve but tv_name does
    // not, the break leaves id at R.id.tv_name and that name goes into the exception.
    int id;
    missingId: {
      id = R.id.img_url;
      ImageView imgUrl = ViewBindings.findChildViewById(rootView, id);
      if (imgUrl == null) {
        break missingId;
      }

      id = R.id.jump_img;
      ImageView jumpImg = ViewBindings.findChildViewById(rootView, id);
      if (jumpImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // Reached only when all four views exist. The LinearLayout cast throws ClassCastException if
      // the row root is another class.
      return new ItemHistoryBinding((LinearLayout) rootView, imgUrl, jumpImg, tvName, tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
