/*
 * Holds typed references to the fourteen buttons and the editable result field of the
 * fragment_api_test layout, whose root is a FrameLayout. inflate() inflates the layout unattached,
 * adds it to the parent only when asked, and hands the root to bind(). bind() looks up every child
 * by id in a fixed order and stops at the first one not found, throwing a NullPointerException
 * that names that resource. Only when all fifteen are found does it build the binding.
 */
package pl.pellelin.foris_control_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.pellelin.foris_control_app.R;

public final class FragmentApiTestBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot(); the public fields below are views found under it by
   * id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public button field is bound from the id spelled as its snake_case form, e.g. this one
   * from api_test_card_info_button.
   */
  @NonNull
  public final Button apiTestCardInfoButton;

  @NonNull
  public final Button apiTestCardInfoForOfflineCheckButton;

  @NonNull
  public final Button apiTestCardListButton;

  @NonNull
  public final Button apiTestConnectedButton;

  @NonNull
  public final Button apiTestDocumentsButton;

  @NonNull
  public final Button apiTestGetPinButton;

  @NonNull
  public final Button apiTestGetUrlButton;

  @NonNull
  public final Button apiTestPhotoButton;

  @NonNull
  public final Button apiTestReductionsButton;

  @NonNull
  public final Button apiTestRegisterButton;

  @NonNull
  public final Button apiTestRegisterOfflineCheckButton;

  @NonNull
  public final Button apiTestUseReductionButton;

  @NonNull
  public final Button apiTestWhatToCheck;

  @NonNull
  public final Button dbTestSelectAll;

  /**
   * Found as an AppCompatEditText under the id resultTextMultiLine, which keeps its camelCase
   * spelling.
   */
  @NonNull
  public final AppCompatEditText resultTextMultiLine;

  /**
   * Private: only bind() constructs the binding, and only after every lookup succeeded, so no
   * field is ever null.
   */
  private FragmentApiTestBinding(@NonNull FrameLayout rootView,
      @NonNull Button apiTestCardInfoButton,
      @NonNull Button apiTestCardInfoForOfflineCheckButton, @NonNull Button apiTestCardListButton,
      @NonNull Button apiTestConnectedButton, @NonNull Button apiTestDocumentsButton,
      @NonNull Button apiTestGetPinButton, @NonNull Button apiTestGetUrlButton,
      @NonNull Button apiTestPhotoButton, @NonNull Button apiTestReductionsButton,
      @NonNull Button apiTestRegisterButton, @NonNull Button apiTestRegisterOfflineCheckButton,
      @NonNull Button apiTestUseReductionButton, @NonNull Button apiTestWhatToCheck,
      @NonNull Button dbTestSelectAll, @NonNull AppCompatEditText resultTextMultiLine) {
    this.rootView = rootView;
    this.apiTestCardInfoButton = apiTestCardInfoButton;
    this.apiTestCardInfoForOfflineCheckButton = apiTestCardInfoForOfflineCheckButton;
    this.apiTestCardListButton = apiTestCardListButton;
    this.apiTestConnectedButton = apiTestConnectedButton;
    this.apiTestDocumentsButton = apiTestDocumentsButton;
    this.apiTestGetPinButton = apiTestGetPinButton;
    this.apiTestGetUrlButton = apiTestGetUrlButton;
    this.apiTestPhotoButton = apiTestPhotoButton;
    this.apiTestReductionsButton = apiTestReductionsButton;
    this.apiTestRegisterButton = apiTestRegisterButton;
    this.apiTestRegisterOfflineCheckButton = apiTestRegisterOfflineCheckButton;
    this.apiTestUseReductionButton = apiTestUseReductionButton;
    this.apiTestWhatToCheck = apiTestWhatToCheck;
    this.dbTestSelectAll = dbTestSelectAll;
    this.resultTextMultiLine = resultTextMultiLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApiTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; attaching by hand afterwards lets the
    // method return the layout root instead of the parent. With attachToParent true, a null parent
    // throws.
    View root = inflater.inflate(R.layout.fragment_api_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApiTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: any failed lookup breaks out with id still set to that view's id.
    missingId: {
      // Lookups run in this order, so when several views are missing, the error names the first
      // missing one here.
      id = R.id.api_test_card_info_button;
      Button apiTestCardInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (apiTestCardInfoButton == null) {
        break missingId;
      }

      id = R.id.api_test_card_info_for_offline_check_button;
      Button apiTestCardInfoForOfflineCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (apiTestCardInfoForOfflineCheckButton == null) {
        break missingId;
      }

      id = R.id.api_test_card_list_button;
      Button apiTestCardListButton = ViewBindings.findChildViewById(rootView, id);
      if (apiTestCardListButton == null) {
        break missingId;
      }

      id = R.id.api_test_connected_button;
      Button apiTestConnectedButton = ViewBindings.findChildViewById(rootView, id);
      if (apiTestConnectedButton == null) {
        break missingId;
      }

      id = R.id.api_test_documents_button;
      Button apiTestDocumentsButton = ViewBindings.findChildViewById(rootView, id);
      if (apiTestDocumentsButton == null) {
        break missingId;
      }

      id = R.id.api_test_get_pin_button;
      Button apiTestGetPinButton = ViewBindings.findChildViewById(rootView, id);
      if (apiTestGetPinButton == null) {
        break missingId;
      }

      id = R.id.api_test_get_url_button;
      Button apiTestGetUrlButton = ViewBindings.findChildViewById(rootView, id);
      if (apiTestGetUrlButton == null) {
        break missingId;
      }

      id = R.id.api_test_photo_button;
      Button apiTestPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (apiTestPhotoButton == null) {
        break missingId;
      }

      id = R.id.api_test_reductions_button;
      Button apiTestReductionsButton = ViewBindings.findChildViewById(rootView, id);
      if (apiTestReductionsButton == null) {
        break missingId;
      }

      id = R.id.api_test_register_button;
      Button apiTestRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (apiTestRegisterButton == null) {
        break missingId;
      }

      id = R.id.api_test_register_offline_check_button;
      Button apiTestRegisterOfflineCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (apiTestRegisterOfflineCheckButton == null) {
        break missingId;
      }

      id = R.id.api_test_use_reduction_button;
      Button apiTestUseReductionButton = ViewBindings.findChildViewById(rootView, id);
      if (apiTestUseReductionButton == null) {
        break missingId;
      }

      id = R.id.api_test_what_to_check;
      Button apiTestWhatToCheck = ViewBindings.findChildViewById(rootView, id);
      if (apiTestWhatToCheck == null) {
        break missingId;
      }

      id = R.id.db_test_select_all;
      Button dbTestSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (dbTestSelectAll == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below means all fifteen views were found.
      id = R.id.resultTextMultiLine;
      AppCompatEditText resultTextMultiLine = ViewBindings.findChildViewById(rootView, id);
      if (resultTextMultiLine == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException.
      return new FragmentApiTestBinding((FrameLayout) rootView, apiTestCardInfoButton,
          apiTestCardInfoForOfflineCheckButton, apiTestCardListButton, apiTestConnectedButton,
          apiTestDocumentsButton, apiTestGetPinButton, apiTestGetUrlButton, apiTestPhotoButton,
          apiTestReductionsButton, apiTestRegisterButton, apiTestRegisterOfflineCheckButton,
          apiTestUseReductionButton, apiTestWhatToCheck, dbTestSelectAll, resultTextMultiLine);
    }
    // Turns the failing numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
