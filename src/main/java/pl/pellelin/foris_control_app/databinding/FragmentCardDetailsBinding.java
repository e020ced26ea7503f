/*
 * Binds the fragment_card_details layout: a FrameLayout root holding a LinearLayout and two
 * FragmentContainerView children. inflate() inflates it unattached, optionally adds it to a
 * parent, and calls bind(). bind() finds the three children by id in order and throws a
 * NullPointerException naming the first missing one.
 */
package pl.pellelin.foris_control_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.pellelin.foris_control_app.R;

public final class FragmentCardDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardDetailsLayout;

  @NonNull
  public final FragmentContainerView personalDataFragment;

  @NonNull
  public final FragmentContainerView reductionsFragment;

  /**
   * Private: bind() is the only caller and passes only views it found, so no field is null.
   */
  private FragmentCardDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cardDetailsLayout,
      @NonNull FragmentContainerView personalDataFragment,
      @NonNull FragmentContainerView reductionsFragment) {
    this.rootView = rootView;
    this.cardDetailsLayout = cardDetailsLayout;
    this.personalDataFragment = personalDataFragment;
    this.reductionsFragment = reductionsFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is this layout, not the parent; with attachToParent
    // true, a null parent throws.
    View root = inflater.inflate(R.layout.fragment_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this block leaves id set to the view that was not found, checked in the order
    // card_details_layout, personal_data_fragment, reductions_fragment.
    missingId: {
      id = R.id.card_details_layout;
      LinearLayout cardDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsLayout == null) {
        break missingId;
      }

      id = R.id.personal_data_fragment;
      FragmentContainerView personalDataFragment = ViewBindings.findChildViewById(rootView, id);
      if (personalDataFragment == null) {
        break missingId;
      }

      id = R.id.reductions_fragment;
      FragmentContainerView reductionsFragment = ViewBindings.findChildViewById(rootView, id);
      if (reductionsFragment == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new FragmentCardDetailsBinding((FrameLayout) rootView, cardDetailsLayout,
          personalDataFragment, reductionsFragment);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
