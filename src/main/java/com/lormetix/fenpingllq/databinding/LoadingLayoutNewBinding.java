/*
 * Binds the views of the loading_layout_new layout. inflate builds it detached, adds it to a
 * parent only when asked, and then calls bind. bind looks up the background frame, the image and
 * the text view by id and wraps them with the RelativeLayout root. A missing child ends the lookup
 * with a NullPointerException naming that id.
 */
package com.lormetix.fenpingllq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetix.fenpingllq.R;

public final class LoadingLayoutNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout loadingBg;

  @NonNull
  public final ImageView loadingShow;

  @NonNull
  public final TextView loadingTxt;

  private LoadingLayoutNewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout loadingBg,
      @NonNull ImageView loadingShow, @NonNull TextView loadingTxt) {
    this.rootView = rootView;
    this.loadingBg = loadingBg;
    this.loadingShow = loadingShow;
    this.loadingTxt = loadingTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_layout_new, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutNewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // Checks run in the order loadingBg, loadingShow, loading_txt, and only the first missing one
    // is reported.
    missingId: {
      id = R.id.loadingBg;
      FrameLayout loadingBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingBg == null) {
        break missingId;
      }

      id = R.id.loadingShow;
      ImageView loadingShow = ViewBindings.findChildViewById(rootView, id);
      if (loadingShow == null) {
        break missingId;
      }

      id = R.id.loading_txt;
      TextView loadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingTxt == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a RelativeLayout.
      return new LoadingLayoutNewBinding((RelativeLayout) rootView, loadingBg, loadingShow,
          loadingTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
