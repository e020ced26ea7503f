/*
 * Declares the settings screen's binding: thirteen non-null view references fixed at construction,
 * plus a bindable SettingsViewModel slot whose setter a subclass supplies. Both inflate methods
 * and bind pass the fragment_settings layout id and a null binding component to ViewDataBinding,
 * which chooses the concrete binding class for that layout. The casts assume the result is a
 * FragmentSettingsBinding. Callers inflate or bind first and then hand over the model with
 * setViewModel; getViewModel returns whatever is stored, or null before that.
 */
package pl.pellelin.foris_control_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.pellelin.foris_control_app.R;
import pl.pellelin.foris_control_app.application.view_models.SettingsViewModel;

/**
 * Typed references to the views of fragment_settings and its viewModel variable; the binding logic
 * lives in FragmentSettingsBindingImpl. The views are passed in the order of the fields below.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Switch beepOn;

  @NonNull
  public final TextView downloadLabelTextView;

  @NonNull
  public final Switch downloadOn;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final LinearLayout downloadingLayout;

  @NonNull
  public final FrameLayout lastSynchronizationLayout;

  @NonNull
  public final TextView lastSynchronizationTextView;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final Switch rememberPinSwitch;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final AppCompatEditText systemIdEdit;

  @NonNull
  public final Switch useQrReaderSwitch;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel only reads this field.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed expression fields
   * by it. Each view argument is stored as given into the final field of the same name.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch beepOn, TextView downloadLabelTextView, Switch downloadOn,
      ProgressBar downloadProgressBar, LinearLayout downloadingLayout,
      FrameLayout lastSynchronizationLayout, TextView lastSynchronizationTextView,
      Button logoutButton, Switch rememberPinSwitch, Spinner spinner, Spinner spinner2,
      AppCompatEditText systemIdEdit, Switch useQrReaderSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beepOn = beepOn;
    this.downloadLabelTextView = downloadLabelTextView;
    this.downloadOn = downloadOn;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadingLayout = downloadingLayout;
    this.lastSynchronizationLayout = lastSynchronizationLayout;
    this.lastSynchronizationTextView = lastSynchronizationTextView;
    this.logoutButton = logoutButton;
    this.rememberPinSwitch = rememberPinSwitch;
    this.spinner = spinner;
    this.spinner2 = spinner2;
    this.systemIdEdit = systemIdEdit;
    this.useQrReaderSwitch = useQrReaderSwitch;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters for the binding's root view.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // No default DataBindingComponent is set in this app, so none is passed.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root view gets no
    // layout parameters from a parent.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, null);
  }

  /**
   * Creates a binding for an already inflated fragment_settings root. The root must still carry
   * its "layout/fragment_settings_0" tag, i.e. must not have been bound before.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    // The protected ViewDataBinding.bind overload resolves the binding for this layout id. The
    // cast throws ClassCastException if that resolution yields another binding type.
    return (FragmentSettingsBinding)bind(null, view, R.layout.fragment_settings);
  }
}
