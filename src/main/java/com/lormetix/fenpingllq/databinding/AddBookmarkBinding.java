/*
 * Gives typed access to the add-bookmark layout: two EditText fields and two Buttons under a
 * RelativeLayout root. The static inflate methods create the tree from R.layout.add_bookmark and
 * pass it to bind. bind checks that each of the four ids exists before building the immutable
 * holder.
 */
package com.lormetix.fenpingllq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetix.fenpingllq.R;

public final class AddBookmarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancle;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edUrl;

  @NonNull
  public final Button sure;

  private AddBookmarkBinding(@NonNull RelativeLayout rootView, @NonNull Button cancle,
      @NonNull EditText edName, @NonNull EditText edUrl, @NonNull Button sure) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.edName = edName;
    this.edUrl = edUrl;
    this.sure = sure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent layout params; the caller must place it.
   */
  @NonNull
  public static AddBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; passing true with a null parent fails
   * at addView.
   */
  @NonNull
  public static AddBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBookmarkBinding bind(@NonNull View rootView) {
    // Lookups run in the order cancle, ed_name, ed_url, sure. The first null stops the sequence,
    // and id keeps that view's id for the message below.
    int id;
    missingId: {
      id = R.id.cancle;
      Button cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_url;
      EditText edUrl = ViewBindings.findChildViewById(rootView, id);
      if (edUrl == null) {
        break missingId;
      }

      id = R.id.sure;
      Button sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the root is of another class, even
      // though every child was found.
      return new AddBookmarkBinding((RelativeLayout) rootView, cancle, edName, edUrl, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
