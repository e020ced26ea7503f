/*
 * Holds typed references to the views of the activity_main layout, whose root is a
 * ConstraintLayout. inflate() inflates the layout unattached, adds it to the parent only when
 * asked, and hands the root to bind(). bind() looks up five required children by id in a fixed
 * order and builds the binding only if all are found. Otherwise it stops at the first missing one
 * and throws a NullPointerException naming that resource.
 */
package pl.pellelin.foris_control_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.pellelin.foris_control_app.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageButton mainBackButton;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Private: instances come only from bind(), which passes a found view for every field, so none
   * is null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentLayout, @NonNull LinearLayout linearLayout,
      @NonNull ImageButton mainBackButton, @NonNull ImageButton settingsButton,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.linearLayout = linearLayout;
    this.mainBackButton = mainBackButton;
    this.settingsButton = settingsButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching by hand afterwards means the returned root is this
    // layout rather than the parent. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id names the
    // first missing view in lookup order.
    missingId: {
      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.main_back_button;
      ImageButton mainBackButton = ViewBindings.findChildViewById(rootView, id);
      if (mainBackButton == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.title_textView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, fragmentLayout, linearLayout,
          mainBackButton, settingsButton, titleTextView);
    }
    // Converts the failing numeric id into its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
