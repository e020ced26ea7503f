/*
 * Binds the activity_nfc_detect layout. The layout needs no child lookups, so the binding keeps
 * only its ConstraintLayout root. inflate() inflates the layout unattached, optionally adds it to
 * a parent, and passes the root to bind().
 */
package pl.pellelin.foris_control_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.pellelin.foris_control_app.R;

public final class ActivityNfcDetectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityNfcDetectBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nfc_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcDetectBinding bind(@NonNull View rootView) {
    // This null check is the only validation; a null root fails here with the parameter name
    // rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new ActivityNfcDetectBinding((ConstraintLayout) rootView);
  }
}
