/*
 * Wraps the activity_feedbacks layout in a holder with typed fields for its two text inputs, back
 * image, count and title labels, container and submit button. inflate builds the tree and calls
 * bind, which looks up seven children in a fixed order and returns the holder only when all seven
 * are found. A missing child ends in one shared throw that names the ID that failed. getRoot
 * returns the ConstraintLayout root.
 */
package com.lormetix.fenpingllq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetix.fenpingllq.R;

public final class ActivityFeedbacksBinding implements ViewBinding {
    public final EditText edPhone;
    public final EditText feedbackText;
    public final ImageView imageEditBack;
    public final TextView numText;
    public final RelativeLayout rl1;
    private final ConstraintLayout rootView;
    public final Button submitBtn;
    public final TextView titleTv;

    /**
     * The two EditText and two TextView arguments differ only by position: edPhone comes before
     * feedbackText, and numText comes before titleTv.
     */
    private ActivityFeedbacksBinding(ConstraintLayout constraintLayout, EditText editText, EditText editText2, ImageView imageView, TextView textView, RelativeLayout relativeLayout, Button button, TextView textView2) {
        this.rootView = constraintLayout;
        this.edPhone = editText;
        this.feedbackText = editText2;
        this.imageEditBack = imageView;
        this.numText = textView;
        this.rl1 = relativeLayout;
        this.submitBtn = button;
        this.titleTv = textView2;
    }

    public static ActivityFeedbacksBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the result is left detached for the caller to place.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityFeedbacksBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Adding by hand after an unattached inflate means a true z needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_feedbacks, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityFeedbacksBinding bind(View view) {
        // i holds the ID of the current lookup and is set before each one, so a null result falls
        // through the nested ifs to the final throw with i still naming that view. For example, if
        // ed_phone and feedback_text are found but image_edit_back is not, i equals
        // R.id.image_edit_back when the exception is built.
        int i = R.id.ed_phone;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.ed_phone);
        if (editText != null) {
            i = R.id.feedback_text;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.feedback_text);
            if (editText2 != null) {
                i = R.id.image_edit_back;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image_edit_back);
                if (imageView != null) {
                    i = R.id.num_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.num_text);
                    if (textView != null) {
                        i = R.id.rl1;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl1);
                        if (relativeLayout != null) {
                            i = R.id.submit_btn;
                            Button button = (Button) ViewBindings.findChildViewById(view, R.id.submit_btn);
                            if (button != null) {
                                i = R.id.title_tv;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title_tv);
                                if (textView2 != null) {
                                    // Reached only when all seven lookups have succeeded; the root
                                    // must be a ConstraintLayout or the cast throws.
                                    return new ActivityFeedbacksBinding((ConstraintLayout) view, editText, editText2, imageView, textView, relativeLayout, button, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
