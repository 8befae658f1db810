/*
 * Binds the activity_privacy_setting layout in two steps. inflate builds the tree from that
 * resource, then bind resolves six required child views by ID. These are three LinearLayouts, an
 * ImageView, a RelativeLayout and a TextView, and bind constructs the binding only if all are
 * found. Otherwise it throws, naming the first missing ID in lookup order.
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

import com.lormetix.fenpingllq.R;

/**
 * Final, non-null fields are guaranteed by bind, the only caller of the private constructor.
 */
public final class ActivityPrivacySettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btn1;

    @NonNull
    public final LinearLayout btn2;

    @NonNull
    public final LinearLayout btn3;

    @NonNull
    public final ImageView imageEditBack;

    @NonNull
    public final RelativeLayout rl1;

    @NonNull
    public final TextView titleTv;

    /**
     * Private; bind is the sole caller and passes the root plus six views already checked
     * non-null.
     */
    private ActivityPrivacySettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btn1, @NonNull LinearLayout btn2, @NonNull LinearLayout btn3,
            @NonNull ImageView imageEditBack, @NonNull RelativeLayout rl1,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.imageEditBack = imageEditBack;
        this.rl1 = rl1;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attaching is left to the next step, which needs a
        // non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // If btn1 and title_tv are both absent, the first break fires with id still R.id.btn1.
        // title_tv is then never queried and the message names btn1.
        missingId: {
            id = R.id.btn1;
            LinearLayout btn1 = ViewBindings.findChildViewById(rootView, id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.btn2;
            LinearLayout btn2 = ViewBindings.findChildViewById(rootView, id);
            if (btn2 == null) {
                break missingId;
            }

            id = R.id.btn3;
            LinearLayout btn3 = ViewBindings.findChildViewById(rootView, id);
            if (btn3 == null) {
                break missingId;
            }

            id = R.id.image_edit_back;
            ImageView imageEditBack = ViewBindings.findChildViewById(rootView, id);
            if (imageEditBack == null) {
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

            // The root is cast, not looked up, so a root of another class throws
            // ClassCastException even after all six lookups succeed.
            return new ActivityPrivacySettingBinding((ConstraintLayout) rootView, btn1, btn2, btn3,
                    imageEditBack, rl1, titleTv);
        }
        // Reached only through a break. The resource name reads like
        // com.lormetix.fenpingllq:id/btn2 when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
