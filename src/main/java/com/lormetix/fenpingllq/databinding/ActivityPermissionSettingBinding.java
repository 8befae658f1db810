/*
 * Binds the activity_permission_setting layout. inflate creates the view tree from that resource
 * and passes its root to bind. bind resolves 23 required child views by ID and builds the binding
 * only when every one is present; otherwise it throws with the name of the first absent ID. The
 * views are six ImageViews, a RelativeLayout and sixteen TextViews, all fixed once bound.
 */
package com.lormetix.fenpingllq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetix.fenpingllq.R;

/**
 * Each public field is final and declared non-null. This rests on bind, since the private
 * constructor is the only way to build an instance and bind calls it only after every lookup
 * succeeds.
 */
public final class ActivityPermissionSettingBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; typed as ConstraintLayout because bind casts the given root
     * to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageEditBack;

    /**
     * Numbering of the imgSwitch fields starts at 2, and bind neither looks up nor stores any view
     * named img_switch1.
     */
    @NonNull
    public final ImageView imgSwitch2;

    @NonNull
    public final ImageView imgSwitch3;

    @NonNull
    public final ImageView imgSwitch4;

    @NonNull
    public final ImageView imgSwitch5;

    @NonNull
    public final ImageView imgSwitch6;

    @NonNull
    public final RelativeLayout rl1;

    /**
     * The t fields are declared in string order of their names, so t10 through t18 come before t4
     * through t9. Constructor parameters and lookups follow the same order.
     */
    @NonNull
    public final TextView t10;

    @NonNull
    public final TextView t11;

    @NonNull
    public final TextView t12;

    @NonNull
    public final TextView t13;

    @NonNull
    public final TextView t14;

    @NonNull
    public final TextView t15;

    @NonNull
    public final TextView t16;

    @NonNull
    public final TextView t17;

    @NonNull
    public final TextView t18;

    @NonNull
    public final TextView t4;

    @NonNull
    public final TextView t5;

    @NonNull
    public final TextView t6;

    @NonNull
    public final TextView t7;

    @NonNull
    public final TextView t8;

    @NonNull
    public final TextView t9;

    @NonNull
    public final TextView titleTv;

    /**
     * Private; reached only from bind with 24 arguments: the root plus 23 views, each already
     * checked non-null.
     */
    private ActivityPermissionSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageEditBack, @NonNull ImageView imgSwitch2,
            @NonNull ImageView imgSwitch3, @NonNull ImageView imgSwitch4,
            @NonNull ImageView imgSwitch5, @NonNull ImageView imgSwitch6,
            @NonNull RelativeLayout rl1, @NonNull TextView t10, @NonNull TextView t11,
            @NonNull TextView t12, @NonNull TextView t13, @NonNull TextView t14,
            @NonNull TextView t15, @NonNull TextView t16, @NonNull TextView t17,
            @NonNull TextView t18, @NonNull TextView t4, @NonNull TextView t5, @NonNull TextView t6,
            @NonNull TextView t7, @NonNull TextView t8, @NonNull TextView t9,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.imageEditBack = imageEditBack;
        this.imgSwitch2 = imgSwitch2;
        this.imgSwitch3 = imgSwitch3;
        this.imgSwitch4 = imgSwitch4;
        this.imgSwitch5 = imgSwitch5;
        this.imgSwitch6 = imgSwitch6;
        this.rl1 = rl1;
        this.t10 = t10;
        this.t11 = t11;
        this.t12 = t12;
        this.t13 = t13;
        this.t14 = t14;
        this.t15 = t15;
        this.t16 = t16;
        this.t17 = t17;
        this.t18 = t18;
        this.t4 = t4;
        this.t5 = t5;
        this.t6 = t6;
        this.t7 = t7;
        this.t8 = t8;
        this.t9 = t9;
        this.titleTv = titleTv;
    }

    /**
     * Returns the exact view passed to bind; no lookup or inflation happens here.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent while passing false lets the inflater derive layout params from parent
        // and still return the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_permission_setting, parent, false);
        // Attachment is a separate step, so a true flag requires a non-null parent; it happens
        // before bind, so a failed bind can leave the root already added.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any absent view is reported from bind as a NullPointerException naming its ID.
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionSettingBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block stops at the first failed lookup with id still set to that ID. Only
        // when all 23 lookups succeed does control reach the return inside the block.
        missingId: {
            // Each typed assignment casts the generic result, so a view of the wrong class under
            // an ID throws ClassCastException instead of being reported missing.
            id = R.id.image_edit_back;
            ImageView imageEditBack = ViewBindings.findChildViewById(rootView, id);
            if (imageEditBack == null) {
                break missingId;
            }

            id = R.id.img_switch2;
            ImageView imgSwitch2 = ViewBindings.findChildViewById(rootView, id);
            if (imgSwitch2 == null) {
                break missingId;
            }

            id = R.id.img_switch3;
            ImageView imgSwitch3 = ViewBindings.findChildViewById(rootView, id);
            if (imgSwitch3 == null) {
                break missingId;
            }

            id = R.id.img_switch4;
            ImageView imgSwitch4 = ViewBindings.findChildViewById(rootView, id);
            if (imgSwitch4 == null) {
                break missingId;
            }

            id = R.id.img_switch5;
            ImageView imgSwitch5 = ViewBindings.findChildViewById(rootView, id);
            if (imgSwitch5 == null) {
                break missingId;
            }

            id = R.id.img_switch6;
            ImageView imgSwitch6 = ViewBindings.findChildViewById(rootView, id);
            if (imgSwitch6 == null) {
                break missingId;
            }

            id = R.id.rl1;
            RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
            if (rl1 == null) {
                break missingId;
            }

            // Because lookups follow name-string order, a layout lacking both t4 and t10 reports
            // t10: it is checked eighth, and t4 seventeenth.
            id = R.id.t10;
            TextView t10 = ViewBindings.findChildViewById(rootView, id);
            if (t10 == null) {
                break missingId;
            }

            id = R.id.t11;
            TextView t11 = ViewBindings.findChildViewById(rootView, id);
            if (t11 == null) {
                break missingId;
            }

            id = R.id.t12;
            TextView t12 = ViewBindings.findChildViewById(rootView, id);
            if (t12 == null) {
                break missingId;
            }

            id = R.id.t13;
            TextView t13 = ViewBindings.findChildViewById(rootView, id);
            if (t13 == null) {
                break missingId;
            }

            id = R.id.t14;
            TextView t14 = ViewBindings.findChildViewById(rootView, id);
            if (t14 == null) {
                break missingId;
            }

            id = R.id.t15;
            TextView t15 = ViewBindings.findChildViewById(rootView, id);
            if (t15 == null) {
                break missingId;
            }

            id = R.id.t16;
            TextView t16 = ViewBindings.findChildViewById(rootView, id);
            if (t16 == null) {
                break missingId;
            }

            id = R.id.t17;
            TextView t17 = ViewBindings.findChildViewById(rootView, id);
            if (t17 == null) {
                break missingId;
            }

            id = R.id.t18;
            TextView t18 = ViewBindings.findChildViewById(rootView, id);
            if (t18 == null) {
                break missingId;
            }

            id = R.id.t4;
            TextView t4 = ViewBindings.findChildViewById(rootView, id);
            if (t4 == null) {
                break missingId;
            }

            id = R.id.t5;
            TextView t5 = ViewBindings.findChildViewById(rootView, id);
            if (t5 == null) {
                break missingId;
            }

            id = R.id.t6;
            TextView t6 = ViewBindings.findChildViewById(rootView, id);
            if (t6 == null) {
                break missingId;
            }

            id = R.id.t7;
            TextView t7 = ViewBindings.findChildViewById(rootView, id);
            if (t7 == null) {
                break missingId;
            }

            id = R.id.t8;
            TextView t8 = ViewBindings.findChildViewById(rootView, id);
            if (t8 == null) {
                break missingId;
            }

            id = R.id.t9;
            TextView t9 = ViewBindings.findChildViewById(rootView, id);
            if (t9 == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // fails here, after every child lookup has passed.
            return new ActivityPermissionSettingBinding((ConstraintLayout) rootView, imageEditBack,
                    imgSwitch2, imgSwitch3, imgSwitch4, imgSwitch5, imgSwitch6, rl1, t10, t11, t12,
                    t13, t14, t15, t16, t17, t18, t4, t5, t6, t7, t8, t9, titleTv);
        }
        // Reached only through a break. getResourceName gives the package:type/entry form, for
        // example com.lormetix.fenpingllq:id/t10 when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
