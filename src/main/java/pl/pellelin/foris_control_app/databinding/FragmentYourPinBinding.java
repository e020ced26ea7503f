/*
 * Wraps the fragment_your_pin layout: inflate inflates it and hands the root to bind, which finds
 * the confirm button and PIN text view by id and keeps them with the FrameLayout root. bind fails
 * at once when either view is absent.
 */
package pl.pellelin.foris_control_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.pellelin.foris_control_app.R;

public final class FragmentYourPinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button okIWroteDownPinButton;

  @NonNull
  public final TextView yourPinTextView;

  private FragmentYourPinBinding(@NonNull FrameLayout rootView,
      @NonNull Button okIWroteDownPinButton, @NonNull TextView yourPinTextView) {
    this.rootView = rootView;
    this.okIWroteDownPinButton = okIWroteDownPinButton;
    this.yourPinTextView = yourPinTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the parent's layout params size the root, then
    // adds the view itself. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_your_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourPinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first missing view for the exception below.
    missingId: {
      id = R.id.ok_i_wrote_down_pin_button;
      Button okIWroteDownPinButton = ViewBindings.findChildViewById(rootView, id);
      if (okIWroteDownPinButton == null) {
        break missingId;
      }

      id = R.id.your_pin_text_view;
      TextView yourPinTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourPinTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout.
      return new FragmentYourPinBinding((FrameLayout) rootView, okIWroteDownPinButton,
          yourPinTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
