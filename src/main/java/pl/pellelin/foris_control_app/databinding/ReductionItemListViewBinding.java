/*
 * Wraps the views of one reduction row layout. inflate turns the layout into a View tree, and bind
 * finds the four text views and the button inside it and keeps them in final fields, so callers
 * reach each view without their own lookups. getRoot hands back the top ConstraintLayout for
 * adding to a list or a parent. A binding is only made through bind, which throws before
 * construction if any required view is absent.
 */
package pl.pellelin.foris_control_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.pellelin.foris_control_app.R;

/**
 * A view binding class for the {@code reduction_item_list_view.xml}
 */
public final class ReductionItemListViewBinding implements ViewBinding {


    private final ConstraintLayout rootView;

    public final TextView reductionDescriptionTextView;

    public final TextView reductionNameTextView;

    public final TextView reductionValidDateTextView;

    public final TextView reductionValueTextView;

    public final Button useReductionButton;

    private ReductionItemListViewBinding(
            final ConstraintLayout rootView,
            final TextView reductionDescriptionTextView,
            final TextView reductionNameTextView,
            final TextView reductionValidDateTextView,
            final TextView reductionValueTextView,
            final Button useReductionButton
    ) {

        this.rootView = rootView;
        this.reductionDescriptionTextView = reductionDescriptionTextView;
        this.reductionNameTextView = reductionNameTextView;
        this.reductionValidDateTextView = reductionValidDateTextView;
        this.reductionValueTextView = reductionValueTextView;
        this.useReductionButton = useReductionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReductionItemListViewBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes no parent and no attach flag, so the returned root gets no layout params from a
        // parent and is not attached anywhere.
        return inflate(
                inflater,
                null,
                false
        );
    }

    @NonNull
    public static ReductionItemListViewBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflating against the parent with attach set to false lets the parent supply layout
        // params, while the attachment itself is done below only on request.
        final var root = inflater.inflate(
                R.layout.reduction_item_list_view,
                parent,
                false
        );
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (
                attachToParent
        ) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReductionItemListViewBinding bind(
            @NonNull final View rootView
    ) {
        int id;
        // Labeled block: each lookup sets id first, so a break leaves id holding the missing
        // view's id and the code after the block can name it.
        missingId:
        {
            id = R.id.reduction_description_textView;
            final TextView reductionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (reductionDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.reduction_name_textView;
            final TextView reductionNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (reductionNameTextView == null) {
                break missingId;
            }

            id = R.id.reduction_valid_date_textView;
            final TextView reductionValidDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (reductionValidDateTextView == null) {
                break missingId;
            }

            id = R.id.reduction_value_textView;
            final TextView reductionValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (reductionValueTextView == null) {
                break missingId;
            }

            id = R.id.use_reduction_button;
            final Button useReductionButton = ViewBindings.findChildViewById(rootView, id);
            if (useReductionButton == null) {
                break missingId;
            }

            // Reached only when all five views were found; the root must be a ConstraintLayout or
            // the cast throws a ClassCastException.
            return new ReductionItemListViewBinding((ConstraintLayout) rootView, reductionDescriptionTextView, reductionNameTextView, reductionValidDateTextView, reductionValueTextView, useReductionButton);
        }
        // getResourceName gives the full resource name, so a failed button lookup yields a message
        // ending in id/use_reduction_button.
        final var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
