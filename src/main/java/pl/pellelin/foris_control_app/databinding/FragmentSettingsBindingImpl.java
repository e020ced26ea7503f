/*
 * Keeps the settings screen in step with a SettingsViewModel: seven of its observable fields drive
 * four switches, the last-synchronization text, the download progress bar and caption, and which
 * of two layouts shows, while switch toggles and the logout click go back to view model methods.
 * onFieldChange, setViewModel and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock, reads only the values
 * whose bits are set, re-registers the observables it read and writes the views. The nested
 * listener classes hold the current view model and are reused across rebinds.
 */
package pl.pellelin.foris_control_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.pellelin.foris_control_app.R;

/**
 * The view fields it fills (beepOn, downloadOn, the spinners and the rest) are inherited from
 * FragmentSettingsBinding, whose constructor receives them below.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    /**
     * No other layouts are included, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, with their slot in the bindings
        // array: the two spinners go to slots 12 and 13 and are never touched by executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinner, 12);
        sViewsWithIds.put(R.id.spinner2, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnCheckedChangeListenerImpl mViewModelOnBeepOnChangeAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * Like the beep listener above, this field and the three after it start null, are created the
     * first time executeBindings runs with a non-null view model, and are then reused by calling
     * setValue on each later rebind.
     */
    @Nullable
    private OnCheckedChangeListenerImpl1 mViewModelOnQrOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnClickListenerImpl mViewModelOnLogoutClickAndroidViewViewOnClickListener;
    @Nullable
    private OnCheckedChangeListenerImpl2 mViewModelOnRememberPinCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnCheckedChangeListenerImpl3 mViewModelOnDownloadOnChangeAndroidWidgetCompoundButtonOnCheckedChangeListener;

    /**
     * mapBindings walks the inflated root and fills an array of 14 view slots, 0 to 13, placing
     * the two spinners at the slots listed in sViewsWithIds.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observables this binding can watch at once, matching local field
        // ids 0 to 6 used with updateRegistration and onFieldChange. Slot 0 is the root layout,
        // kept in mboundView0 below.
        super(bindingComponent, root, 7
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Switch) bindings[5]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.Spinner) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.Switch) bindings[3]
            );
        // Clears the tag each bound view carried so mapBindings could find it. The spinners were
        // found by id, so their tags are left alone.
        this.beepOn.setTag(null);
        this.downloadLabelTextView.setTag(null);
        this.downloadOn.setTag(null);
        this.downloadProgressBar.setTag(null);
        this.downloadingLayout.setTag(null);
        this.lastSynchronizationLayout.setTag(null);
        this.lastSynchronizationTextView.setTag(null);
        this.logoutButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rememberPinSwitch.setTag(null);
        this.systemIdEdit.setTag(null);
        this.useQrReaderSwitch.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is flag 8, which no field uses. Every mask in executeBindings includes it
                // (for example 0x182 & 0x100 = 0x100), so this one bit makes every block re-read
                // and re-apply its value.
                mDirtyFlags = 0x100L;
        }
        // Only schedules executeBindings; the views change when that runs, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including flag 8 from invalidateAll, means executeBindings still has
            // work. The read is locked because the change callbacks set bits under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the viewModel variable, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id returns false, telling the caller this layout has no such
        // variable.
        if (1 == variableId) {
            setViewModel((pl.pellelin.foris_control_app.application.view_models.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable pl.pellelin.foris_control_app.application.view_models.SettingsViewModel ViewModel) {
        // Flag 7 (0x80) is part of every mask in executeBindings. Setting a new view model, or
        // null, therefore makes the next pass re-read every field and deviceId, re-register all
        // seven observables, and re-point or drop every listener.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 1 changed, before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 beepOn, 1
        // lastSynchronization, 2 autoSignIn, 3 downloadOn, 4 downloadedPercents, 5 showQrScanner,
        // 6 downloaded. Returning true asks for a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBeepOn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLastSynchronization((androidx.databinding.ObservableField<java.util.Calendar>) object, fieldId);
            case 2 :
                return onChangeViewModelAutoSignIn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDownloadOn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDownloadedPercents((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
            case 5 :
                return onChangeViewModelShowQrScanner((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelDownloaded((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBeepOn(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBeepOn, int fieldId) {
        // fieldId 0 is the id sent when an ObservableField's whole value is set. Other ids are
        // ignored and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0 (0x1) is tested only by the 0x181 masks, so only the beep switch's
                    // checked state is recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastSynchronization(androidx.databinding.ObservableField<java.util.Calendar> ViewModelLastSynchronization, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 1 (0x2) belongs to the 0x182 masks, which rebuild the
                    // last-synchronization text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoSignIn(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAutoSignIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 2 (0x4) belongs to the 0x184 masks, which set the remember-PIN switch
                    // from autoSignIn.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadOn(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDownloadOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 3 (0x8) feeds the 0x188 masks for the download switch.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadedPercents(androidx.databinding.ObservableField<java.lang.Double> ViewModelDownloadedPercents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 4 (0x10) feeds the 0x190 masks for the progress bar and its caption.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowQrScanner(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowQrScanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 5 (0x20) feeds the 0x1a0 masks for the QR reader switch.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloaded(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDownloaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 6 (0x40) feeds the 0x1c0 masks that swap the downloading and
                    // last-synchronization layouts.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // being written sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local is assigned inside the same mask that later applies it. With a null view
        // model the switches end unchecked, deviceId and the listeners are null, and progress is
        // 0.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBeepOnGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAutoSignInGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelBeepOn = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowQrScannerGet = false;
        java.lang.Double androidDatabindingViewDataBindingSafeUnboxDownloadedPercentsGet = null;
        int viewModelDownloadedPercentsIntValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDownloadedGet = false;
        androidx.databinding.ObservableField<java.lang.Double> viewModelDownloadedPercents = null;
        androidx.databinding.ObservableField<java.util.Calendar> viewModelLastSynchronization = null;
        // The view model is read once, so the whole pass works on one instance even if
        // setViewModel runs meanwhile.
        pl.pellelin.foris_control_app.application.view_models.SettingsViewModel viewModel = mViewModel;
        int viewModelDownloadedViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDeviceId = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAutoSignIn = null;
        int viewModelDownloadedViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelDownloadOn = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDownloadedPercentsInvokeGetResourcesGetStringIdLastSynchronization = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelDownloaded = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDownloadOnGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowQrScanner = null;
        OnClickListenerImpl viewModelOnLogoutClickAndroidViewViewOnClickListener = null;
        OnCheckedChangeListenerImpl viewModelOnBeepOnChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl1 viewModelOnQrOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl2 viewModelOnRememberPinCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl3 viewModelOnDownloadOnChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        // 0x1ff covers flags 0 to 8, that is every field, the view model and invalidateAll. With
        // none of them set, nothing is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is flag 0, 7 or 8: beepOn changed, the view model was replaced, or everything
            // was invalidated.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.beepOn
                        viewModelBeepOn = viewModel.beepOn;
                    }
                    // Moves watcher slot 0 onto the current beepOn field and drops any earlier
                    // one. With a null view model the slot is cleared, so changes to an old field
                    // no longer reach onFieldChange.
                    updateRegistration(0, viewModelBeepOn);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.beepOn.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBeepOnGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBeepOn != null ? viewModelBeepOn.get() : null);
            }
            // 0x180 has no field bit, because the listeners and deviceId are plain reads. A
            // changed deviceId reaches the text field only when the view model is replaced or
            // invalidateAll runs.
            if ((dirtyFlags & 0x180L) != 0) {



                    // Each listener object is made once and reused, and setValue points it at the
                    // current view model. With a null view model the locals stay null, so the
                    // views below lose their listeners.
                    if (viewModel != null) {
                        // read viewModel::onLogoutClick
                        viewModelOnLogoutClickAndroidViewViewOnClickListener = (((mViewModelOnLogoutClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLogoutClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnLogoutClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onBeepOnChange
                        viewModelOnBeepOnChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnBeepOnChangeAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnBeepOnChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnBeepOnChangeAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                        // read viewModel.deviceId
                        viewModelDeviceId = viewModel.deviceId;
                        // read viewModel::onQrOnCheckedChange
                        viewModelOnQrOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnQrOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnQrOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl1()) : mViewModelOnQrOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                        // read viewModel::onRememberPinCheckedChange
                        viewModelOnRememberPinCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnRememberPinCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnRememberPinCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl2()) : mViewModelOnRememberPinCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                        // read viewModel::onDownloadOnChange
                        viewModelOnDownloadOnChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnDownloadOnChangeAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnDownloadOnChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl3()) : mViewModelOnDownloadOnChangeAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastSynchronization
                        viewModelLastSynchronization = viewModel.lastSynchronization;
                    }
                    // After registering slot 1, the text is built as the last_synchronization
                    // string, a space, and whatever BasicPresenters.present returns for the
                    // Calendar. A missing field passes null to present.
                    updateRegistration(1, viewModelLastSynchronization);


                    // read pl.pellelin.foris_control_app.infrastructure.view.presenters.BasicPresenters.present(viewModel.lastSynchronization.get())
                    androidxDatabindingViewDataBindingSafeUnboxDownloadedPercentsInvokeGetResourcesGetStringIdLastSynchronization = pl.pellelin.foris_control_app.infrastructure.view.presenters.BasicPresenters.present(viewModelLastSynchronization != null ? viewModelLastSynchronization.get() : null);
                    // read @string/last_synchronization + ' ' + (pl.pellelin.foris_control_app.infrastructure.view.presenters.BasicPresenters.present(viewModel.lastSynchronization.get()))
                    androidxDatabindingViewDataBindingSafeUnboxDownloadedPercentsInvokeGetResourcesGetStringIdLastSynchronization = lastSynchronizationTextView.getResources().getString(R.string.last_synchronization) + " " + androidxDatabindingViewDataBindingSafeUnboxDownloadedPercentsInvokeGetResourcesGetStringIdLastSynchronization;
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autoSignIn
                        viewModelAutoSignIn = viewModel.autoSignIn;
                    }
                    // safeUnbox turns a null Boolean, or a missing field, into false, so the
                    // remember-PIN switch stays unchecked until autoSignIn holds true.
                    updateRegistration(2, viewModelAutoSignIn);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.autoSignIn.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAutoSignInGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAutoSignIn != null ? viewModelAutoSignIn.get() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadOn
                        viewModelDownloadOn = viewModel.downloadOn;
                    }
                    updateRegistration(3, viewModelDownloadOn);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.downloadOn.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDownloadOnGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDownloadOn != null ? viewModelDownloadOn.get() : null);
            }
            // The Double is read once for two uses. The raw value, possibly null, goes to
            // setProgressCaption, and intValue, which truncates, goes to the progress bar: 42.9
            // gives progress 42, and null gives 0.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadedPercents
                        viewModelDownloadedPercents = viewModel.downloadedPercents;
                    }
                    updateRegistration(4, viewModelDownloadedPercents);


                    // read viewModel.downloadedPercents.get()
                    androidDatabindingViewDataBindingSafeUnboxDownloadedPercentsGet = (viewModelDownloadedPercents != null) ? viewModelDownloadedPercents.get() : null;
                    // read viewModel.downloadedPercents.get().intValue()
                    viewModelDownloadedPercentsIntValue = (androidDatabindingViewDataBindingSafeUnboxDownloadedPercentsGet != null) ? androidDatabindingViewDataBindingSafeUnboxDownloadedPercentsGet.intValue() : 0;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showQrScanner
                        viewModelShowQrScanner = viewModel.showQrScanner;
                    }
                    updateRegistration(5, viewModelShowQrScanner);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showQrScanner.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowQrScannerGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowQrScanner != null ? viewModelShowQrScanner.get() : null);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloaded
                        viewModelDownloaded = viewModel.downloaded;
                    }
                    // After this, downloaded true makes lastSynchronizationLayout VISIBLE and
                    // downloadingLayout GONE, while false or null does the reverse, so exactly one
                    // of the two layouts shows.
                    updateRegistration(6, viewModelDownloaded);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.downloaded.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDownloadedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDownloaded != null ? viewModelDownloaded.get() : null);
                    if((dirtyFlags & 0x1c0L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelDownloadedGet) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.downloaded.get()) ? View.VISIBLE : View.GONE
                        viewModelDownloadedViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewModelDownloadedGet) ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.downloaded.get()) ? View.GONE : View.VISIBLE
                        viewModelDownloadedViewGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxViewModelDownloadedGet) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.beepOn, androidxDatabindingViewDataBindingSafeUnboxViewModelBeepOnGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Listeners are attached with a null InverseBindingListener, so toggles never write
            // back into the observable fields; only the view model methods learn of them. A later
            // setChecked in this pass that flips a switch also calls its listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.beepOn, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnBeepOnChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.downloadOn, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnDownloadOnChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            this.logoutButton.setOnClickListener(viewModelOnLogoutClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rememberPinSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnRememberPinCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemIdEdit, viewModelDeviceId);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.useQrReaderSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnQrOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // setProgressCaption is a static method on SettingsViewModel that receives the caption
            // view and the raw, possibly null, percentage.
            pl.pellelin.foris_control_app.application.view_models.SettingsViewModel.setProgressCaption(this.downloadLabelTextView, androidDatabindingViewDataBindingSafeUnboxDownloadedPercentsGet);
            this.downloadProgressBar.setProgress(viewModelDownloadedPercentsIntValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.downloadOn, androidxDatabindingViewDataBindingSafeUnboxViewModelDownloadOnGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.downloadingLayout.setVisibility(viewModelDownloadedViewGONEViewVISIBLE);
            this.lastSynchronizationLayout.setVisibility(viewModelDownloadedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastSynchronizationTextView, androidxDatabindingViewDataBindingSafeUnboxDownloadedPercentsInvokeGetResourcesGetStringIdLastSynchronization);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rememberPinSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelAutoSignInGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.useQrReaderSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelShowQrScannerGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private pl.pellelin.foris_control_app.application.view_models.SettingsViewModel value;
        /**
         * Returns null for a null view model, so the caller attaches no listener. Otherwise it
         * returns this same instance, now forwarding to the new view model.
         */
        public OnClickListenerImpl setValue(pl.pellelin.foris_control_app.application.view_models.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here as long as this instance was handed out by setValue with a
            // non-null view model.
            this.value.onLogoutClick(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl. This class and the three numbered ones each forward a
     * switch's checked change, with the switch and its new state, to one view model method: beep,
     * QR reader, remember PIN and download in turn.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private pl.pellelin.foris_control_app.application.view_models.SettingsViewModel value;
        public OnCheckedChangeListenerImpl setValue(pl.pellelin.foris_control_app.application.view_models.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onBeepOnChange(arg0, arg1); 
        }
    }
    public static class OnCheckedChangeListenerImpl1 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private pl.pellelin.foris_control_app.application.view_models.SettingsViewModel value;
        public OnCheckedChangeListenerImpl1 setValue(pl.pellelin.foris_control_app.application.view_models.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onQrOnCheckedChange(arg0, arg1); 
        }
    }
    public static class OnCheckedChangeListenerImpl2 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private pl.pellelin.foris_control_app.application.view_models.SettingsViewModel value;
        public OnCheckedChangeListenerImpl2 setValue(pl.pellelin.foris_control_app.application.view_models.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onRememberPinCheckedChange(arg0, arg1); 
        }
    }
    public static class OnCheckedChangeListenerImpl3 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private pl.pellelin.foris_control_app.application.view_models.SettingsViewModel value;
        public OnCheckedChangeListenerImpl3 setValue(pl.pellelin.foris_control_app.application.view_models.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onDownloadOnChange(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.beepOn
        flag 1 (0x2L): viewModel.lastSynchronization
        flag 2 (0x4L): viewModel.autoSignIn
        flag 3 (0x8L): viewModel.downloadOn
        flag 4 (0x10L): viewModel.downloadedPercents
        flag 5 (0x20L): viewModel.showQrScanner
        flag 6 (0x40L): viewModel.downloaded
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.downloaded is false
        flag 10 (0x400L): viewModel.downloaded is true
        flag 11 (0x800L): viewModel.downloaded is false
        flag 12 (0x1000L): viewModel.downloaded is true
    flag mapping end*/
}
